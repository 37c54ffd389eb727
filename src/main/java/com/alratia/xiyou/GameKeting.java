/*
 * Acts as one ICanvas screen whose behaviour is chosen by the shared mode value
 * igMainCanvas.buylose. igKeyPress moves between modes and sends numbered server commands, and
 * igDisplays draws the overlay that matches the current mode. The modes are an item menu, item
 * placement, a timed-stay setup form, a countdown, and a reward menu. igDisplays also sends a
 * periodic position sync, and buyTitleAction turns a chosen shop-menu row into an action through
 * the active buyType table. igInit builds the bottom button set from whether the player owns the
 * current land, and igPointerReleased turns a tap into either an attack target or a move target.
 */
package com.alratia.xiyou;

import com.alratia.android.util.lcdui.Image;

import java.util.Vector;

/**
 * Holds no drawing or input state of its own beyond the fields below. Everything else lives on
 * igMainCanvas and igMainGame, which the constructor stores.
 */
public class GameKeting extends ICanvas {

    /**
     * While false, igDisplays forces the member into action and frame 2 every frame. In the
     * general key branch only key 16384 still gets through, and that key reopens the item menu. It
     * becomes false when seleteNum 1 is used on a monsterType 3 item, and becomes true again from
     * seleteNum 1 or from the buylose 7 dialog.
     */
    public boolean ifKEY = true;
    String[] chuang = {"休息", "移动", "收回", "返回", "闭关", "...", "...", "...", "..."};
    String[] chuang1 = {"起床", "关灯", "开灯", "返回", "...", "...", "...", "...", "..."};
    String[] chuangPlayer = {"吸功", "返回", "...", "...", "...", "...", "...", "...", "..."};
    public byte chooseServantIndex = 0;
    /**
     * Set by seleteNum 2 and cleared by seleteNum 3 while ifKEY is false. While it is true,
     * seleteNum 1 leaves ifKEY false and the member stays where it is.
     */
    public boolean offDeng = false;
    /**
     * Dereferenced by igDisplays in buylose 2 whenever the moved item has monsterType 3, so it
     * must be set before that mode starts with such an item. igClear resets it to null.
     */
    public Member M_beizi = null;
    /**
     * Counts HP and MP restores from seleteNum 1. A restore is granted only while the count is
     * below 3, and the count only rises when a restore actually happens.
     */
    public byte sleepNum = 0;
    /**
     * buyTitleAction case 14 checks for -1 to choose the open-shop menu instead of the manage
     * menu, and case 7 sets it to 0.
     */
    public byte buyStats = 0;
    /**
     * Each title array pairs by position with the int array after it. A row's index in taskMenu is
     * looked up in the matching array by buyTitleAction, and a code of 0 matches no case there.
     */
    public String[] buyTitle0 = {"开通商铺"};
    public int[] buyType0 = {1, 0};
    public String buyTitle1[] = {"商铺信息", "修改商铺名称", "关闭商铺"};
    public int[] buyType1 = {2, 10, 3};
    public String buyTitle2[] = {"增加托售商品", "查看现有商品", "扩充商库容量"};
    public int[] buyType2 = {4, 5, 6, 0};
    public String buyTitle3[] = {"使用默认商铺名", "自由命名商铺名"};
    public int[] buyType3 = {7, 8, 0};
    public String buyTitle4[] = {"转换为贵族商铺"};
    public int[] buyType4 = {9, 0};
    public String buyTitle6[] = {"竞争商铺排名", "延长使用期限"};
    public int[] buyType6 = {12, 13};
    public String buyTitle7[] = {"转换为贵族商铺"};
    public int[] buyType7 = {9};
    public String buyTitle8[] = {"物品托卖", "功能管理"};
    public int[] buyType8 = {11, 14};
    public String buyTitle9[] = {"闲逛商铺", "商品搜索"};
    public int[] buyType9 = {15, 16};
    /**
     * The code table currently in force for buyTitleAction. It is swapped every time a shop menu
     * is rebuilt, so a later selection resolves against the newest menu. It stays null until the
     * first such menu is built.
     */
    public int[] buyType;
    public String shopName = "";
    public byte shopBag = 0;
    /**
     * shopTop is only shown as text in case 12. shopTime is read as minutes and shopNum as a
     * per-hour count in case 13.
     */
    public int shopTop = 0;
    public int shopTime = 0;
    public int shopNum = 0;
    Image playerTou = null;
    /**
     * Start of the current sync interval that igDisplays measures against SYNC_TIME. It is reset
     * only when the sync command is actually sent.
     */
    long starttime = System.currentTimeMillis();
    public byte jiaju_type = 0;
    public Member M_jiaju = null;
    /**
     * Selects which of the two fields in the buylose 8 form is highlighted and which one the 16384
     * key requests. Its only values are 0 and 1.
     */
    public int pwindex = 0;
    /**
     * Display text for the two form fields. An empty string means that field has not been chosen
     * yet, and the 1024 key branches on that.
     */
    public String biguanTime = "";
    public String jiabei = "";
    /**
     * daojuNum is the quantity picked in the number popup. It is kept between 1 and the smaller of
     * daojuZong and 20, or forced to 0 when the "jiabei" hashtable value is 0.
     */
    public int daojuNum = 0;
    public int daojuZong = 0;
    public int daojuId = -1;
    public String daojuName = "";
    /**
     * Overlay flags for buylose 8. igKeyPress handles them in this priority for 1024 and 2048:
     * ifgotoDaoju first, then ifNumDisplay, then ifSecond. The form rows only react to direction
     * keys when all three are false.
     */
    public boolean ifgotoDaoju = false;
    public boolean ifNumDisplay = false;
    public boolean ifSecond = false;
    /**
     * timeCount counts buylose 9 frames, and timeDisplay is the digit last written into commonTips
     * during the countdown.
     */
    public int timeCount = 0;
    public int timeDisplay = 0;
	/**
	 * One horizontal scroll offset shared by both form fields, so the offset carries over when
	 * pwindex changes. It starts at 0.
	 */
	public int _x = 0;

    public GameKeting(MainCanvas mine, MainGame game) {
        igMainCanvas = mine;
        igMainGame = game;
    }

    /**
     * Runs once per frame and the order of its steps matters. It first applies the ifKEY pose. It
     * then draws or updates whatever the current buylose mode or gamequit state needs, and only
     * after that runs the sync check. Because the sync check sits outside the mode chain, it runs
     * in every mode.
     */
    @Override
    public void igDisplays() {
        if (!ifKEY) {
            igMainCanvas.gamePlaying.setMemberAction(igMainGame.ogMember, 2);
            igMainCanvas.gamePlaying.setMemberFrame(igMainGame.ogMember, 2);

        }
        // Modes 1, 3 and 4 are menus whose keys are handled in igKeyPress. Nothing is drawn for
        // them here.
        if (igMainCanvas.buylose == 1 || igMainCanvas.buylose == 3 || igMainCanvas.buylose == 4) {

        } else if (igMainCanvas.buylose == 2) {
            // In placement mode the picked item copies the player's position every frame, so it
            // follows the player. A monsterType 3 item also drags M_beizi along with the same
            // coordinates.
            igMainCanvas.gameHome.m_yuMember.drawX = igMainGame.ogMember.drawX;
            igMainCanvas.gameHome.m_yuMember.moveX = igMainGame.ogMember.moveX;
            igMainCanvas.gameHome.m_yuMember.moveY = igMainCanvas.gameHome.m_yuMember.drawY = igMainGame.ogMember.drawY;
            if (igMainCanvas.gameHome.m_yuMember.monsterType == 3) {
                M_beizi.drawX = igMainCanvas.gameHome.m_yuMember.drawX;
                M_beizi.moveX = igMainCanvas.gameHome.m_yuMember.moveX;
                M_beizi.moveY = M_beizi.drawY = igMainCanvas.gameHome.m_yuMember.drawY;
            }

        } else if (igMainCanvas.gamePlaying.gamequit == 2 || igMainCanvas.gamePlaying.gamequit == 1) {
            igMainCanvas.drawSelectIcon(graphics);
        } else {
            if (igMainCanvas.buylose == 7) {
                igMainCanvas.drawYesNo(graphics, igMainCanvas.gameHome.buyloseinfo, "确定", "取消", 5, (ScreenHeight - 50) / 2, ScreenWidth - 10, 50);
            } else if (igMainCanvas.buylose == 6) {
                // The info box is four font lines tall and shows igMainGame.gameInfo. Any key in
                // buylose 6 closes it.
                igMainCanvas.drawkuang(graphics, igMainGame.gameInfo, 5, (ScreenHeight - 50) / 2, ScreenWidth - 10, fontHeight * 4);
            } else if (igMainCanvas.buylose == 8) {
                igMainCanvas.drawBG(graphics, "闭关修炼");
                igMainCanvas.drawDownMenu(graphics, "确定", "返回");
                graphics.setClip(0, 0, ScreenWidth, ScreenHeight);
                // Rows are spaced fontHeight+intervel apart from starty. The labels sit on rows 2
                // and 4, and the boxes on rows 3 and 5, with the second pair shifted down a
                // further intervel. Example: with fontHeight 16, starty is 32 and the step is 21,
                // so box 0 is at y 95 and box 1 at y 32+105+5 = 142.
                int startx = 5, starty = fontHeight * 2;
                int intervel = 5;
                String[] commonString = igMainCanvas.commonString;
                graphics.setClip(0, 0, ScreenWidth, ScreenHeight);
                graphics.setColor(0xcfcfcf);
                graphics.drawString("闭关时间：", startx, starty + (fontHeight + intervel) * 2, 0);
                graphics.drawString("加倍修炼：", startx, starty + (fontHeight + intervel) * 4 + intervel, 0);
                // Both boxes are filled with the base colour, then the box picked by pwindex is
                // refilled with the highlight colour, and then both are outlined. Doing it in this
                // order keeps the outline on top of either fill.
                graphics.setColor(0x2a3249);
                graphics.fillRoundRect(4, starty + (fontHeight + intervel) * 3, ScreenWidth - 10, font.getHeight() + 4, 10, 10);
                graphics.fillRoundRect(4, starty + (fontHeight + intervel) * 5 + intervel, ScreenWidth - 10, font.getHeight() + 4, 10, 10);
                graphics.setColor(0x836b80);
                switch (pwindex) {
                    case 0:
                        graphics.fillRoundRect(4, starty + (fontHeight + intervel) * 3, ScreenWidth - 10, font.getHeight() + 4, 10, 10);
                        break;
                    case 1:
                        graphics.fillRoundRect(4, starty + (fontHeight + intervel) * 5 + intervel, ScreenWidth - 10, font.getHeight() + 4, 10, 10);
                        break;
                }
                graphics.setColor(0xffffffff);
                graphics.drawRoundRect(4, starty + (fontHeight + intervel) * 3, ScreenWidth - 10, font.getHeight() + 4, 10, 10);
                graphics.drawRoundRect(4, starty + (fontHeight + intervel) * 5 + intervel, ScreenWidth - 10, font.getHeight() + 4, 10, 10);
                graphics.setColor(0xfdff77);
				// w0 is the usable text width inside a box. Text only scrolls when it is at least
				// this wide and its field is selected; otherwise it is drawn still at a 2 px
				// inset.
				int w0 = ScreenWidth - 16;
				int strW0 = font.stringWidth(biguanTime);
				// text wider than the box scrolls horizontally while selected
				if (strW0 >= w0 && pwindex == 0) {
					// The clip is narrowed to the text box for this call and reset to the full
					// screen right after it.
					graphics.setClip(startx, starty + (fontHeight + intervel) * 3+2, ScreenWidth-16, fontHeight+4);
					graphics.drawString(biguanTime, startx + _x+2, starty + (fontHeight + intervel) * 3+2, 0);
					graphics.setClip(0, 0, ScreenWidth, ScreenHeight);
					// The offset moves 2 px left per frame and wraps once it passes minus half the
					// text width. Example: with strW0 200 it goes 0, -2, ..., -100, then -102 is
					// below -100, so it jumps to 100 and continues from there.
					_x -= 2;
					if(_x < -strW0/2){
						_x = strW0 / 2;
					}
				} else {
					graphics.drawString(biguanTime, startx+2, starty + (fontHeight + intervel) * 3+2, 0);
				}
				
				// The second field reuses strW0 and the same _x. Only the field selected by
				// pwindex scrolls, so the two never advance _x in the same frame.
				strW0 = font.stringWidth(jiabei);
				if(strW0 >= w0 && pwindex == 1){
					graphics.setClip(startx, starty + (fontHeight + intervel) * 5+intervel+2, ScreenWidth-16, fontHeight+4);
					graphics.drawString(jiabei, startx + _x+2, starty + (fontHeight + intervel) * 5+intervel+2, 0);
					_x -= 2;
					if(_x < -strW0/2){
						_x = strW0 / 2;
					}
				} else {
					graphics.drawString(jiabei, startx+2, starty + (fontHeight + intervel) * 5+intervel+2, 0);
				}
                // The quantity popup is a 176 px wide panel centred horizontally at y 80. It shows
                // the total, a title and the current daojuNum, with a triangle on each side of the
                // number.
                if (ifNumDisplay) {
                    graphics.setClip((ScreenWidth - 176) / 2, 80, 176, 60);
                    graphics.setColor(0x00ffff);
                    graphics.fillRect((ScreenWidth - 176) / 2 - 1, 81, 174, 61);
                    graphics.setColor(0x123456);
                    graphics.drawString("数量选择", (ScreenWidth - 4 * fontWidth) / 2, 85 + fontHeight, 0);
                    int width = font.stringWidth("道具总数量" + daojuZong);
                    int x, y;
                    graphics.drawString("道具总数量" + daojuZong, (ScreenWidth - width) / 2, 80, 0);
                    width = font.stringWidth(daojuNum + "");
                    x = (ScreenWidth - width) / 2;
                    y = 85 + 2 * fontHeight;
                    graphics.drawString(daojuNum + "", x, y, 0);
                    int z;
                    // The left triangle's tip is at x-30. The right triangle's tip is at z =
                    // x+25+width, so both arrows keep their distance from the number as its width
                    // grows.
                    graphics.fillTriangle(x - 30, y + 10, x - 25, y + 5, x - 25, y + 15);
                    width = font.stringWidth(daojuNum + "");
                    z = x + 25 + width;
                    graphics.fillTriangle(z, y + 10, z - 5, y + 5, z - 5, y + 15);
                }
                // Drawn after the form and the popup, so these confirmation dialogs cover them.
                // Both show the text currently held in igMainCanvas.commonTips.
                if (ifgotoDaoju) {
                    igMainCanvas.drawTSBg(graphics, "是否进入商城");
                    igMainCanvas.drawDownMenu(graphics, "确定", "返回");
                    igMainCanvas.cutString.drawRowText(graphics, igMainCanvas.commonTips, null, (ScreenWidth - 176) / 2 + 5, fontHeight + (ScreenHeight - 208) / 2 + 8, 176 - 10, 208 - 2 * fontHeight - 13, false, true, 0xffff00);
                }
                if (ifSecond) {
                    igMainCanvas.drawTSBg(graphics, "确认闭关");
                    igMainCanvas.drawDownMenu(graphics, "确定", "返回");
                    igMainCanvas.cutString.drawRowText(graphics, igMainCanvas.commonTips, null, (ScreenWidth - 176) / 2 + 5, fontHeight + (ScreenHeight - 208) / 2 + 8, 176 - 10, 208 - 2 * fontHeight - 13, false, true, 0xffff00);
                }
            } else if (igMainCanvas.buylose == 9) {
                // The countdown depends on timeCount rising by one per frame. The checks run from
                // the largest modulus to the smallest because a later value such as 40 is also
                // divisible by 20 and 10. Example: 10→4, 20→3, 30→2, 40→1, 50→0 followed by
                // quitGame. After 50 nothing changes any more.
                igMainCanvas.drawTSBg(graphics, "闭关成功");
                igMainCanvas.drawDownMenu(graphics, "确定", "返回");
                timeCount++;
                if (timeCount <= 50) {
                    if (timeCount % 50 == 0) {
                        timeDisplay = 0;
                        // Replaces the last two characters of commonTips with the new digit and
                        // "s". This requires the tip text to already end in one digit plus "s",
                        // otherwise the wrong characters are cut.
                        igMainCanvas.commonTips = igMainCanvas.commonTips.substring(0, igMainCanvas.commonTips.length() - 2) + timeDisplay + "s";
                        igMainCanvas.gameMenu.quitGame();
                    } else if (timeCount % 40 == 0) {
                        timeDisplay = 1;
                        igMainCanvas.commonTips = igMainCanvas.commonTips.substring(0, igMainCanvas.commonTips.length() - 2) + timeDisplay + "s";
                    } else if (timeCount % 30 == 0) {
                        timeDisplay = 2;
                        igMainCanvas.commonTips = igMainCanvas.commonTips.substring(0, igMainCanvas.commonTips.length() - 2) + timeDisplay + "s";
                    } else if (timeCount % 20 == 0) {
                        timeDisplay = 3;
                        igMainCanvas.commonTips = igMainCanvas.commonTips.substring(0, igMainCanvas.commonTips.length() - 2) + timeDisplay + "s";
                    } else if (timeCount % 10 == 0) {
                        timeDisplay = 4;
                        igMainCanvas.commonTips = igMainCanvas.commonTips.substring(0, igMainCanvas.commonTips.length() - 2) + timeDisplay + "s";
                    }
                }
                graphics.setClip(0, 0, ScreenWidth, ScreenHeight);
                igMainCanvas.cutString.drawRowText(graphics, igMainCanvas.commonTips, null, (ScreenWidth - 176) / 2 + 5, fontHeight + (ScreenHeight - 208) / 2 + 8, 176 - 10, 208 - 2 * fontHeight - 13, false, true, 0xffff00);
            } else if (igMainCanvas.buylose == 10) {
                // Draws the reward menu from taskMenu together with the help text. The yes/no box
                // goes on top once ifconfirm is set by choosing a paid option in igKeyPress.
                String string = "每次离线后自动开启闭关，在此处可以领取闭关经验。40、60、90级时未过天劫无法获得经验。";
                igMainCanvas.drawTaskBg0(graphics, "闭关", string, igMainCanvas.taskMenu, igMainCanvas.select, igMainCanvas.moveSelect);
                if (igMainCanvas.ifconfirm) {
                    igMainCanvas.drawYesNo(graphics, igMainCanvas.gameHome.buyloseinfo, "确定", "取消", 5, (ScreenHeight - 50) / 2, ScreenWidth - 10, 50);
                }
            } else if (igMainCanvas.buylose == 11) {

            } else if (igMainCanvas.buylose == 12) {
            	// Shows igMainGame.biguanStrng in the standard box. The -1 and -2 keys in buylose
            	// 12 scroll it through cutString2.
            	igMainCanvas.drawTSBg(graphics, "闭关修炼");
            	igMainCanvas.drawDownMenu(graphics, "确定", "返回");
            	igMainCanvas.cutString2.drawRowText(graphics, igMainGame.biguanStrng, null, MainCanvas.box_X+15, MainCanvas.box_Y+15, MainCanvas.box_Width-30, MainCanvas.box_Height-30-fontHeight-20, false, true, 0xffff00);
            }

        }
        // The check only starts once SYNC_TIME has passed, and only when SYNC_TIME is 15000 or
        // V_Player is non-empty. When SYNC_TIME is not 15000, the command also needs the position
        // to have changed. If nothing moved, starttime is not reset, so the check runs again on
        // every following frame until the player moves.
        long timetaken = System.currentTimeMillis() - starttime;
        if (timetaken > SYNC_TIME && (SYNC_TIME == 15000 || igMainCanvas.gamePlaying.V_Player.size() != 0)) {
            if (SYNC_TIME == 15000 || igMainGame.ogMember.newX != igMainGame.ogMember.moveX || igMainGame.ogMember.drawY != igMainGame.ogMember.newY) {
                igMainGame.gameSendCmd(0x8141, false);
                starttime = System.currentTimeMillis();
            }
        }
    }

    /**
     * Only forwards to gamePlaying.Hero_KeyFire.
     */
    public void jiaochengAssi() {
        igMainCanvas.gamePlaying.Hero_KeyFire();
    }

    /**
     * Clears nothing here; it only asks the JVM to run garbage collection.
     */
    public void clearJiaoCheng() {
        System.gc();
    }

    /**
     * index is the selected row's position in taskMenu, and buyType maps it to an action code. An
     * index beyond buyType.length throws. Several cases build a new taskMenu and swap buyType,
     * which chains menus together: 14 leads to buyTitle0 or buyTitle1, 11 to buyTitle2, and 7 to
     * buyTitle4.
     */
    public void buyTitleAction(int index) {
        switch (buyType[index]) {
            case 1: {
                // Command parameters are placed in mgHasttable under fixed keys before gameSendCmd
                // is called. The same pattern is used throughout this class.
                igMainGame.mgHasttable.put("GoodsID", 0 + "");
                igMainGame.gameSendCmd(0x840A, true);
                break;
            }
            case 2: {
                igMainGame.gameSendCmd(0x8411, true);
                break;
            }
            case 3: {
                // Cases 3, 6 and 9 differ only in the ifJie value. Each sets LRselet to 1, which
                // the dialogs in igKeyPress treat as the non-confirm choice, so they open with the
                // safe option selected.
                igMainCanvas.ifJie = 7;
                igMainCanvas.LRselet = 1;
                break;
            }
            case 4: {
                // Requests bag 10 with goods type 19 and operation 0, then opens common menu
                // 66/105 backed by the hero's equipment. It then resets the selection, the task
                // state and cmdDatas so no earlier menu remains active.
                igMainGame.mgHasttable.put("bagType", 10 + "");
                igMainGame.mgHasttable.put("Goodstype", 19 + "");
                igMainGame.mgHasttable.put("operation", 0 + "");
                igMainGame.gameSendCmd(0x84F0, false);
                igMainCanvas.isMeun = 0;
                igMainCanvas.gameShop.initVector(igMainGame.ogMember.HeroEquiment, 105);
                igMainCanvas.gameMenu.toCommonMenu(igMainCanvas.gameHome, (byte) 66, (byte) 105);
                igMainCanvas.initimg(52);
                igMainCanvas.buylose = 0;
                igMainCanvas.gameShop.buyNumber = 1;
                igMainCanvas.gameShop.buyMoney = 1;
                igMainCanvas.select = 0;
                igMainCanvas.moveSelect = 0;
                igMainCanvas.isTask = 0;
                igMainCanvas.taskMenu.removeAllElements();
                igMainCanvas.openLeftMenu = 0;
                igMainCanvas.gameHome.ifCaidi = false;
                igMainCanvas.taskStatus = 0;
                igMainCanvas.cmdDatas.removeAllElements();
                break;
            }
            case 5: {
                igMainGame.mgHasttable.put("bagType", 12 + "");
                igMainGame.mgHasttable.put("Goodstype", 12 + "");
                igMainGame.mgHasttable.put("operation", 1 + "");
                // A fresh Vector replaces cmdDatas before the send, which detaches it from
                // taskMenu, and it is cleared again a few lines later.
                igMainCanvas.cmdDatas = new Vector<>();
                igMainGame.gameSendCmd(0x84F0, true);
                igMainCanvas.buylose = 0;
                igMainCanvas.select = 0;
                igMainCanvas.moveSelect = 0;
                igMainCanvas.isTask = 0;
                igMainCanvas.taskMenu.removeAllElements();
                igMainCanvas.openLeftMenu = 0;
                igMainCanvas.gameHome.ifCaidi = false;
                igMainCanvas.taskStatus = 0;
                igMainCanvas.cmdDatas.removeAllElements();
                break;
            }
            case 6: {
                igMainCanvas.ifJie = 6;
                igMainCanvas.LRselet = 1;
                break;
            }

            case 7: {
                buyStats = 0;
                igMainCanvas.taskMenu.removeAllElements();
                igMainCanvas.initimg(-10);
                igMainCanvas.isTask = 1;
                igMainCanvas.select = 0;
                igMainCanvas.moveSelect = 0;
                igMainCanvas.taskStatus = 12;
                igMainCanvas.buyName = "转为贵族";
                igMainCanvas.buyMianDlg = "您成功开通了普通商铺，使用期限为4小时，普通商铺无法参与商铺排名竞争，需要转换为贵族商铺吗？";
                // Builds the one-row upgrade menu, and from then on buyType4 resolves that row to
                // code 9.
                for (int j = 0; j < buyTitle4.length; j++) {
                    igMainCanvas.taskMenu.addElement(buyTitle4[j]);
                }
                buyType = buyType4;
                igMainCanvas.cmdDatas = igMainCanvas.taskMenu;
                break;
            }
            case 8: {
                // Cases 8 and 10 differ only in findType, 0 or 1, which they set before the shared
                // gameWorld.buyName prompt.
                igMainCanvas.findType = 0;
                igMainGame.mgHasttable.put("GoodsNum", "");
                igMainCanvas.gameWorld.buyName();
                break;
            }
            case 9: {
                igMainCanvas.ifJie = 5;
                igMainCanvas.LRselet = 1;
                break;
            }
            case 10: {
                igMainCanvas.findType = 1;
                igMainGame.mgHasttable.put("GoodsNum", "");
                igMainCanvas.gameWorld.buyName();
                break;
            }
            case 11: {
                igMainCanvas.taskMenu.removeAllElements();
                igMainCanvas.initimg(-10);
                igMainCanvas.isTask = 1;
                igMainCanvas.select = 0;
                igMainCanvas.moveSelect = 0;
                igMainCanvas.taskStatus = 12;
                igMainCanvas.buyName = "商库管理";
                igMainCanvas.buyMianDlg = "可以将想要托卖的物品放到这里卖给其他玩家。";
                for (int j = 0; j < buyTitle2.length; j++) {
                    igMainCanvas.taskMenu.addElement(buyTitle2[j]);
                }
                buyType = buyType2;
                igMainCanvas.cmdDatas = igMainCanvas.taskMenu;
                break;
            }
            case 12: {
                // Adds up EquipNum over every equipment entry with equipKind 2 and EquipUID 5031,
                // and uses the sum as the largest amount that can be entered. Example: stacks of 3
                // and 4 give foodMax 7, and no matching entry gives 0.
                int num = 0;
                for (int i = 0; i < igMainGame.ogMember.HeroEquiment.size(); i++) {
                    if (((Goods) igMainGame.ogMember.HeroEquiment.elementAt(i)).equipKind == 2) {
                        if (((Goods) igMainGame.ogMember.HeroEquiment.elementAt(i)).EquipUID == 5031) {
                            num += ((Goods) igMainGame.ogMember.HeroEquiment.elementAt(i)).EquipNum;
                        }
                    }
                }
                igMainCanvas.gameShop.foodMax = num;
                igMainCanvas.gameShop.buyNumber = 1;
                igMainGame.mgHasttable.put("Goodstype", "0");
                igMainCanvas.igGameMenu = 1002;
                igMainCanvas.openLeftMenu = 1;
                igMainCanvas.isTask = 0;
                igMainCanvas.gameShop.status = 1002;
                igMainCanvas.buyGoods.EquipDescribe = "提升商铺排名能让更多人关注您的商铺，大大提高商品售出效率。|您商铺目前排名为：$4" + shopTop + "@|请输入竞争需要消耗的“聚宝盆”数量，数量越多排名越高。";
                break;
            }

            case 13: {
                // The extension amount is capped at 24, a fixed value, unlike case 12 whose cap
                // comes from the inventory.
                igMainCanvas.gameShop.foodMax = 24;
                igMainCanvas.gameShop.buyNumber = 1;
                igMainGame.mgHasttable.put("Goodstype", "0");
                igMainCanvas.igGameMenu = 1003;
                igMainCanvas.openLeftMenu = 1;
                igMainCanvas.isTask = 0;
                igMainCanvas.gameShop.status = 1003;
                String string = "";
                // shopTime is treated as minutes. Negative values are clamped to 0, and the hours
                // part is only written once there are at least 60 minutes. Example: 135 gives 2
                // hours and 15 minutes, 45 gives just 45 minutes, and -5 gives 0 minutes.
                int times = shopTime;
                if (times < 0) {
                    times = 0;
                }
                if (times >= 60) {
                    int M = times / 60;
                    times = times - M * 60;
                    string = string + M + "小时";
                }
                int S = times;
                string = string + S + "分钟";
                igMainCanvas.buyGoods.EquipDescribe = "您的贵族商铺目前剩余使用时间为" + string + "，每延长一小时需消耗" + shopNum + "个“特许经营证”。";
                break;
            }

            // Opens the shop's top menu. A buyStats of -1 shows the single open-shop row, and any
            // other value shows the three management rows. buylose is then set to 0 so the item
            // menu closes.
            case 14: {
                igMainCanvas.taskMenu.removeAllElements();
                igMainCanvas.initimg(-10);
                igMainCanvas.isTask = 1;
                igMainCanvas.select = 0;
                igMainCanvas.moveSelect = 0;
                igMainCanvas.taskStatus = 12;
                if (buyStats == -1) {
                    igMainCanvas.buyName = "开通商铺";
                    igMainCanvas.buyMianDlg = "开通商铺功能可以方便您道具装备的买卖。";
                    for (int j = 0; j < buyTitle0.length; j++) {
                        igMainCanvas.taskMenu.addElement(buyTitle0[j]);
                    }
                    buyType = buyType0;
                } else {
                    igMainCanvas.buyName = "我的商铺";
                    igMainCanvas.buyMianDlg = "开通商铺功能可以对您自己的商铺进行操作。";
                    for (int j = 0; j < buyTitle1.length; j++) {
                        igMainCanvas.taskMenu.addElement(buyTitle1[j]);
                    }
                    buyType = buyType1;
                }
                igMainCanvas.cmdDatas = igMainCanvas.taskMenu;
                igMainCanvas.buylose = 0;
                break;
            }

            case 15: {
                // Both shopping options reset buyNum to 1. Case 15 asks the server for shops,
                // while case 16 sets findType 1 and opens the name search.
                igMainCanvas.buyNum = 1;
                igMainGame.gameSendCmd(0x840C, true);
                break;
            }

            case 16: {
                igMainCanvas.buyNum = 1;
                igMainCanvas.findType = 1;
                igMainCanvas.gameWorld.findName();
                break;
            }
        }
    }

    /**
     * Dispatches on the current mode, checking first the pending ifBiGuan prompt and then buylose.
     * In the mode branches, 1024 and 16384 generally confirm, 2048 backs out, and -1 to -4 are up,
     * down, left and right. The final else handles normal walking and shortcut keys.
     */
    @Override
    public void igKeyPress(int key) {//按键被按下
        // Only fires when no overlay mode is open. The "ifBiGuan" hashtable value must be a
        // numeric string, because Byte.parseByte runs on it.
        if (igMainCanvas.buylose == 0 && igMainGame.ifBiGuan == 1) {//闭关修炼
            switch (key) {
                case -2:
                case -1:
                    igMainCanvas.cutString2.KeyPress(key);
                    break;
                case 1024:
                case 16384:
                    // The flag is cleared before the check, so this prompt cannot fire twice. A
                    // value of "1" opens the reward menu and marks the entry "2"; the seleteNum 5
                    // path later accepts both 1 and 2.
                    igMainGame.ifBiGuan = 0;
                    if (Byte.parseByte((String) igMainGame.mgHasttable.get("ifBiGuan")) == 1) {
                    	igMainCanvas.buylose = 10;
                   	 	igMainCanvas.taskMenu.removeAllElements();
                   	 	igMainCanvas.taskMenu.addElement("查看详情");
                   	 	igMainCanvas.taskMenu.addElement("摩卡币领取（5倍领取）");
                   	 	igMainCanvas.taskMenu.addElement("游戏币领取（2倍领取）");
                   	 	igMainCanvas.taskMenu.addElement("直接领取（原倍经验）");
                   	 	igMainCanvas.cmdDatas = igMainCanvas.taskMenu;
                   	 	igMainCanvas.select = 0;
                   	 	igMainCanvas.moveSelect = 0;
                   	 igMainGame.mgHasttable.put("ifBiGuan", "2");
                   	 	return;
                    }
                    // Without reward data the player only gets the isTiShi 2 tip, and buylose
                    // stays 0.
                    igMainCanvas.isTiShi = 2;
           		 	igMainGame.gameInfo = "你没有闭关经验可领取！";
                   	 break;

                // Dismisses the prompt but still marks the value "2", so the reward menu stays
                // reachable later from the item menu.
                case 2048:
                	igMainGame.ifBiGuan = 0;
                    igMainGame.mgHasttable.put("ifBiGuan", "2");
                    break;

                default:
                    break;
            }
        } else if(igMainCanvas.buylose == 9){
        	
        } else if (igMainCanvas.buylose == 1 || igMainCanvas.buylose == 3 || igMainCanvas.buylose == 4) {
            switch (key) {
                case 2048:
                    igMainCanvas.buylose = 0;
                    break;
                case 16384:
                    switch (igMainCanvas.seleteNum) {
                        case 0:
                            break;
                        case 1:
                            // The first branch runs while the player is free: it snaps the player
                            // onto a monsterType 3 item at offset (-5, -77) and locks movement.
                            // The else branch runs when the player is locked: it puts the player
                            // back at the middle of the screen at y 51, unless offDeng holds them
                            // in place.
                            if (ifKEY) {
                                if (igMainCanvas.gameHome.V_jiaju.elementAt(igMainCanvas.gameHome.msterIndex).monsterType == 3) {
                                    igMainGame.ogMember.drawX = (short) (igMainCanvas.gameHome.V_jiaju.elementAt(igMainCanvas.gameHome.msterIndex).drawX - 5);
                                    igMainGame.ogMember.drawY = (short) (igMainCanvas.gameHome.V_jiaju.elementAt(igMainCanvas.gameHome.msterIndex).drawY - 77);

                                    igMainGame.ogMember.moveX = igMainGame.ogMember.drawX;
                                    igMainGame.ogMember.moveY = igMainGame.ogMember.drawY;
                                    igMainGame.ogMember.transform = 0;
                                    ifKEY = false;
                                    igMainCanvas.gameHome.missFinsh(27);
                                    if (sleepNum < 3) {
                                        // The restore is sent and HP and MP are set to max only
                                        // when one of them is below its maximum. Using the item at
                                        // full health therefore costs no use of sleepNum.
                                        if (igMainGame.ogMember.meHP < igMainGame.ogMember.meMaxHP || igMainGame.ogMember.meMP < igMainGame.ogMember.meMaxMP) {
                                            igMainGame.gameSendCmd(0x825E, false);
                                            igMainGame.ogMember.meHP = igMainGame.ogMember.meMaxHP;
                                            igMainGame.ogMember.meMP = igMainGame.ogMember.meMaxMP;
                                            sleepNum++;
                                        }
                                        igMainCanvas.buylose = 0;
                                    } else {
                                        // The fourth and later uses show the limit message in
                                        // buylose 6 instead of restoring anything.
                                        igMainGame.gameInfo = "恢复次数已满，无法恢复气血、法力";
                                        igMainCanvas.buylose = 6;
                                    }
                                } else {
                                    igMainCanvas.buylose = 0;
                                }
                            } else {
                                if (!offDeng) {
                                    igMainGame.ogMember.drawX = (short) (ScreenWidth / 2);
                                    igMainGame.ogMember.moveX = (short) (ScreenWidth / 2);
                                    igMainGame.ogMember.drawY = 51;
                                    igMainGame.ogMember.moveY = 51;
                                    igMainGame.ogMember.transform = 2;
                                    ifKEY = true;
                                    igMainCanvas.buylose = 0;
                                }
                            }
                            // The movement flags are cleared on every seleteNum 1 path, so the
                            // player does not keep walking after getting into or out of the item.
                            igMainCanvas.gamePlaying.isLEFT = false;
                            igMainCanvas.gamePlaying.isRIGHT = false;
                            igMainCanvas.gamePlaying.isUP = false;
                            igMainCanvas.gamePlaying.isDOWN = false;
                            break;
                        case 2:
                            // When the player is free, the item at msterIndex becomes m_yuMember
                            // and placement mode 2 starts. igDisplays then moves it with the
                            // player until 16384 confirms it in the general key branch.
                            if (ifKEY) {
                                igMainCanvas.gameHome.m_yuMember = igMainCanvas.gameHome.V_jiaju.elementAt(igMainCanvas.gameHome.msterIndex);
                                igMainCanvas.buylose = 2;
                            } else {
                                offDeng = true;
                                igMainCanvas.buylose = 0;
                            }
                            break;
                        case 3:
                            if (ifKEY) {
                                igMainCanvas.gameHome.m_yuMember = igMainCanvas.gameHome.V_jiaju.elementAt(igMainCanvas.gameHome.msterIndex);
                                igMainCanvas.buylose = 0;
                                // m_yuMember is set to the chosen item before the command is sent,
                                // so the send runs with that item selected.
                                igMainGame.gameSendCmd(0x852C, false);
                            } else {
                                offDeng = false;
                                igMainCanvas.buylose = 0;
                            }
                            break;
                        case 4:
                            igMainCanvas.buylose = 0;
                            break;
                        case 5:
                            // Only item menu 1 with a free player opens the reward menu. Otherwise
                            // only mode 4 reacts, by opening the consignment menu backed by
                            // buyTitle8, and modes 1 and 3 in other states do nothing.
                            if (ifKEY && igMainCanvas.buylose == 1) {
                                if (Byte.parseByte((String) igMainGame.mgHasttable.get("ifBiGuan")) == 1 || Byte.parseByte((String) igMainGame.mgHasttable.get("ifBiGuan")) == 2) {
                                    igMainCanvas.buylose = 10;
                                    igMainCanvas.taskMenu.removeAllElements();
                                    igMainCanvas.taskMenu.addElement("查看详情");
                                    igMainCanvas.taskMenu.addElement("摩卡币领取（5倍领取）");
                                    igMainCanvas.taskMenu.addElement("游戏币领取（2倍领取）");
                                    igMainCanvas.taskMenu.addElement("直接领取（原倍经验）");
                                    igMainCanvas.cmdDatas = igMainCanvas.taskMenu;
                                    igMainCanvas.select = 0;
                                    igMainCanvas.moveSelect = 0;
                                } else {
                                    igMainCanvas.isTiShi = 2;
                                    igMainGame.gameInfo = ("你没有闭关经验可领取！");
                                }
                            }else {
                                if (igMainCanvas.buylose == 4) {
                                    igMainCanvas.taskMenu.removeAllElements();
                                    igMainCanvas.initimg(-10);
                                    igMainCanvas.isTask = 1;
                                    igMainCanvas.select = 0;
                                    igMainCanvas.moveSelect = 0;
                                    igMainCanvas.taskStatus = 12;
                                    igMainCanvas.buyName = "商库管理";
                                    igMainCanvas.buyMianDlg = "您可以把自己的物品放在这里卖给其他玩家，每次开启时效为$44小时@。";

                                    for (int j = 0; j < buyTitle8.length; j++) {
                                        igMainCanvas.taskMenu.addElement(buyTitle8[j]);
                                    }
                                    buyType = buyType8;
                                    igMainCanvas.cmdDatas = igMainCanvas.taskMenu;
                                    igMainCanvas.buylose = 0;
                                }
                            }
                            break;
                        // Only mode 4 has a sixth action, which opens the browse/search menu
                        // backed by buyTitle9.
                        case 6:
                            if (igMainCanvas.buylose == 4) {
                                igMainCanvas.taskMenu.removeAllElements();
                                igMainCanvas.initimg(-10);
                                igMainCanvas.isTask = 1;
                                igMainCanvas.select = 0;
                                igMainCanvas.moveSelect = 0;
                                igMainCanvas.taskStatus = 12;
                                igMainCanvas.buyName = "商铺购物";
                                igMainCanvas.buyMianDlg = "您可以随便逛逛或者按照商品名称进行搜索";
                                for (int j = 0; j < buyTitle9.length; j++) {
                                    igMainCanvas.taskMenu.addElement(buyTitle9[j]);
                                }
                                buyType = buyType9;
                                igMainCanvas.cmdDatas = igMainCanvas.taskMenu;
                                igMainCanvas.buylose = 0;
                            }
                            break;
                        case 7:
                            break;
                        case 8:
                            break;
                    }
                    break;
            }
        } else if (igMainCanvas.buylose == 7) {
            switch (key) {
                case -3:
                    igMainCanvas.LRselet = 0;
                    break;
                case -4:
                    igMainCanvas.LRselet = 1;
                    break;
                case 1024:
                case 2048:
                case 16384:
                    if (igMainCanvas.LRselet == 0) {
                        igMainGame.ogMember.drawX = 81;
                        igMainGame.ogMember.moveX = 81;
                        igMainGame.ogMember.drawY = 51;
                        igMainGame.ogMember.moveY = 51;
                        igMainGame.ogMember.transform = 2;
                        ifKEY = true;
                        igMainCanvas.buylose = 0;
                    } else {
                        igMainCanvas.buylose = 0;
                        igMainCanvas.LRselet = 1;
                    }

                    break;
            }
        } else if (igMainCanvas.buylose == 6) {
            igMainCanvas.buylose = 0;
        } else if (igMainCanvas.buylose == 8) {
            switch (key) {
                case -4:
                    // Raises daojuNum up to the smaller of daojuZong and 20. Example: daojuZong 7
                    // caps at 7, and 35 caps at 20. When the "jiabei" value is 0, the count is
                    // forced to 0 instead.
                    if (ifNumDisplay) {
                    	if(Byte.parseByte((String) igMainGame.mgHasttable.get("jiabei")) == 0){
                        	daojuNum = 0;
                        } else if(daojuZong <= 20){
                        	if(++daojuNum > daojuZong) daojuNum = daojuZong;
                        } else {
                        	if(++daojuNum > 20) daojuNum = 20;
                        }
					}
                    break;
                case -3:
                    // Lowers daojuNum to no less than 1, or forces it to 0 when "jiabei" is 0,
                    // matching the rule for raising it.
                    if (ifNumDisplay) {
                        if(Byte.parseByte((String) igMainGame.mgHasttable.get("jiabei")) == 0){
                        	daojuNum = 0;
                        } else if(--daojuNum < 1){
                        	daojuNum = 1;
                        }
					}
                    break;
                case -2:
                	// With no overlay open, up and down just flip pwindex between the two rows.
                	// While the confirm dialog is shown, they scroll its text instead.
                	if(!ifNumDisplay && !ifgotoDaoju && !ifSecond){
                		pwindex = pwindex == 1 ? 0 : 1;
                		break;
                	} else if(ifSecond){
                		igMainCanvas.cutString.KeyPress(key);
                	}
                	break;
				case -1:
					if(!ifNumDisplay && !ifgotoDaoju && !ifSecond){
                		pwindex = pwindex == 0 ? 1 : 0;
                		break;
                	} else if(ifSecond){
                		igMainCanvas.cutString.KeyPress(key);
                	}
					break;
                // Confirms step by step through the overlays. With ifgotoDaoju it sends 0x813D
                // with NPCID 105. With the quantity popup it builds the summary and opens
                // ifSecond. With ifSecond it sends 0x822B. With the bare form it summarises once
                // both fields are filled, requests 0x8229 when only the time is set, or requests
                // 0x8228 when pwindex is 0.
                case 1024:
                	if (ifgotoDaoju) {
                        igMainGame.mgHasttable.put("NPCID", "105");
                        igMainGame
                                .gameSendCmd(0x813D, true);
                	} else if (ifNumDisplay) { 
						ifNumDisplay = false;
                    	// Fields are separated by "|" in the summary, which drawRowText renders in
                    	// the confirm dialog in igDisplays.
                    	igMainCanvas.commonTips = "闭关时间：" + biguanTime +
                    			"|加倍修炼：" + jiabei +
                    			"|道具数量：" + daojuNum +
                    			"|左软键确定，右软键返回" ;
                        ifSecond = true;
					} else if (ifSecond) {
						igMainGame.gameSendCmd(0x822B, true);
					} else {
						if(!biguanTime.equals("") && !jiabei.equals("")){
		                	ifNumDisplay = false;
		                	igMainCanvas.commonTips = "闭关时间：" + biguanTime +
	                    			"|加倍修炼：" + jiabei +
	                    			"|道具数量：" + daojuNum +
	                    			"|左软键确定，右软键返回" ;
							ifSecond = true;
		                } else if(!biguanTime.equals("") && jiabei.equals("")){
		                	igMainGame.gameSendCmd(0x8229, true);
		                } else if(pwindex == 0){
		                	igMainGame.gameSendCmd(0x8228, true);
		                }
					}
                	break;
                // Backs out one layer at a time. ifgotoDaoju closes first, then the quantity
                // popup. The confirm dialog returns to the popup unless "jiabei" is 0. Only the
                // bare form returns to item menu 1.
                case 2048:
                	if(ifgotoDaoju){
						ifgotoDaoju = false;
						break;
                	} else if(ifNumDisplay) {
						ifNumDisplay = false;
						break;
					} else if(ifSecond) {
						if(Byte.parseByte((String) igMainGame.mgHasttable.get("jiabei")) == 0){
							ifNumDisplay = false;
						} else {
							ifNumDisplay = true;
						}
						ifSecond = false;
						break;
					}
                	igMainCanvas.buylose = 1;
                	break;
                // Requests the list for the selected row. Asking on the second row before a time
                // is chosen sends the time request, so the second list is only fetched once
                // biguanTime is set.
                case 16384:
                	if(pwindex == 0){
	                	igMainGame.gameSendCmd(0x8228, true);
	                } else if(pwindex == 1){
	                	if(biguanTime.equals("")){
		                	igMainGame.gameSendCmd(0x8228, true);
	                	} else {
		                	igMainGame.gameSendCmd(0x8229, true);
	                	}
	                }
					break;
                default:
                    break;
            }
        } else if (igMainCanvas.buylose == 10) {
			if (igMainCanvas.ifconfirm) {// 提示
				switch (key) {
				case -3:
					igMainCanvas.LRselet = 0;
					break;
				case -4:
					igMainCanvas.LRselet = 1;
					break;
				case 1024:
				case 16384:
					// Confirming sends 0x822D and closes the menu. Declining only hides the dialog
					// and keeps the chosen biguanType for another try.
					if (igMainCanvas.LRselet == 0) {
						igMainCanvas.ifconfirm = false;
						igMainCanvas.buylose = 0;
	            		igMainGame.gameSendCmd(0x822D, true);
					} else {
						igMainCanvas.ifconfirm = false;
						igMainCanvas.LRselet = 1;
					}
					break;
				default:
					break;
				}
			} else {
				// Left and right scroll the help text, while up and down move the selection
				// through minKey.
				switch (key) {
				case -3:
				case -4:
					igMainCanvas.cutString.KeyPress(key);
					break;
				case -2:
				case -1:
					igMainCanvas.minKey(key);
					break;
				case 16384:
				case 1024:
					// Rows match the order built in the ifBiGuan branch. Row 0 shows the details
					// screen. Rows 1 and 2 set biguanType "2" or "1", send 0x822C and wait for the
					// confirm dialog. Row 3 sets "0" and sends 0x822D straight away, with no
					// dialog.
					switch (igMainCanvas.select) {
					case 0:
						igMainCanvas.buylose = 12;
						break;
                    case 1:// 摩卡币
                        igMainGame.mgHasttable.put("biguanType", "2");
                        igMainGame.gameSendCmd(0x822C, true);
                        igMainCanvas.ifconfirm = true;
                        break;
                    case 2:// 游戏币
                        igMainGame.mgHasttable.put("biguanType", "1");
                        igMainGame.gameSendCmd(0x822C, true);
                        igMainCanvas.ifconfirm = true;
                        break;
                    case 3:// 原
                        igMainGame.mgHasttable.put("biguanType", "0");
                        igMainCanvas.buylose = 0;
                        igMainGame.gameSendCmd(0x822D, true);
                        break;
                    }
                    break;
                case 2048:
                    igMainCanvas.buylose = 0;
                    break;
                }
            }
        } else if (igMainCanvas.buylose == 11) {
            switch (key) {
                case 16384:
                    switch (igMainCanvas.seleteNum) {
                        case 1:
                            igMainCanvas.buylose = 0;
                            igMainGame.gameSendCmd(0x822E, true);
                            break;
                        case 2:
                            igMainCanvas.buylose = 0;
                            break;
                    }
                    break;
                case 2048:
                    igMainCanvas.buylose = 0;
                    break;
            }
        } else if (igMainCanvas.buylose == 12) {//闭关界面
            switch (key) {
            case -2:
            case -1:
                igMainCanvas.cutString2.KeyPress(key);
                break;
            case 1024:
            case 16384:
            case 2048:
            	igMainCanvas.buylose = 10;
                break;
            }
        } else {
            // A locked player (ifKEY false) gets through only with 16384, which reopens item menu
            // 1. Nothing in this branch runs while inQuicEquip is 2.
            if ((ifKEY || key == 16384) && igMainCanvas.gamePlaying.inQuicEquip != 2) {
                switch (key) {
                    case 35:
                        igMainCanvas.openLeftMenu = 1;
                        igMainGame.mgHasttable.put("bagType", "0");
                        igMainGame.mgHasttable.put("operation", "2");
                        igMainGame.gameSendCmd(0x84F0, true);
                        igMainCanvas.ifReturn = false;
                        break;
                    case 42:
                        // Key 42 acts only in the player's own land and outside placement mode.
                        if (igMainCanvas.buylose == 2 || igMainCanvas.gameHome.playerLandID != igMainGame.ogMember.ogmUID) {
                        } else {
                            igMainCanvas.gamePlaying.set_Nextmubiao();
                        }
                        break;
                    case 57:
                        // Uses the cached friend list when there is one; otherwise it requests the
                        // list with caiPaiHang "2" and friendType "0".
                        igMainCanvas.gameHome.ifQuic = true;
                        if (igMainGame.frienderList.size() > 0) {
                            igMainCanvas.igGameMenu = 48;
                            igMainCanvas.openLeftMenu = 1;
                            igMainCanvas.cmdDatas = igMainGame.frienderList;
                            igMainCanvas.initimg(igMainCanvas.igGameMenu);
                            igMainCanvas.initFriend();
                        } else {
                            igMainGame.mgHasttable.put("caiPaiHang", "2");
                            igMainGame.mgHasttable.put("friendType", "0");
                            igMainCanvas.gameHome.homeTitle = "卧室好友";
                            igMainGame.gameSendCmd(0x84D4, true);
                        }
                        break;
                    case 16384:
                        // Checked in order: placement mode confirms the item with 0x84D1, a locked
                        // player reopens menu 1, and otherwise, in the player's own land, the
                        // player's position is tested against type 32 items.
                        if (igMainCanvas.buylose == 2) {
                            igMainGame.gameSendCmd(0x84D1, false);
                            igMainCanvas.buylose = 0;
                        } else if (!ifKEY) {
                            igMainCanvas.buylose = 1;
                            igMainCanvas.gamePlaying.autoMove = false;
                        } else if (igMainCanvas.gameHome.playerLandID == igMainGame.ogMember.ogmUID) { // 对于家具道具的使用
                            for (int i = 0; i < igMainCanvas.gameHome.V_jiaju.size(); i++) {
                                if (igMainCanvas.gameHome.V_jiaju.elementAt(i).type == 32) {
                                    short drawX = igMainGame.ogMember.drawX;
                                    short drawX1 = igMainCanvas.gameHome.V_jiaju.elementAt(i).drawX;
                                    // The player must be within half the image width of the item
                                    // horizontally, and between the image top and 4 px below the
                                    // item's drawY vertically. Example: an item at (100, 200) with
                                    // a 40×60 image accepts x 81 to 119 and y 141 to 204.
                                    if (drawX < drawX1 + igMainCanvas.gameHome.V_jiaju
                                            .elementAt(i).iImageRole.getWidth() / 2
                                            && igMainGame.ogMember.drawX > igMainCanvas.gameHome.V_jiaju
                                            .elementAt(i).drawX - igMainCanvas.gameHome.V_jiaju
                                            .elementAt(i).iImageRole.getWidth() / 2
                                            && igMainGame.ogMember.drawY - 5 < igMainCanvas.gameHome.V_jiaju
                                            .elementAt(i).drawY
                                            && igMainGame.ogMember.drawY > igMainCanvas.gameHome.V_jiaju
                                            .elementAt(i).drawY - igMainCanvas.gameHome.V_jiaju
                                            .elementAt(i).iImageRole.getHeight()) {
                                        igMainCanvas.gamePlaying.autoMove = false;
                                        // The first item that matches wins because of the break.
                                        // Its index is stored as a byte, so index 128 or higher
                                        // would wrap to a negative value.
                                        igMainCanvas.gameHome.msterIndex = (byte) i;
                                        // The menu mode comes from the item's type: monsterType 3
                                        // opens mode 1, 1 opens mode 4, and anything else opens
                                        // mode 3.
                                        if (igMainCanvas.gameHome.V_jiaju.elementAt(i).monsterType == 3) {
                                            igMainCanvas.buylose = 1;
                                        } else if (igMainCanvas.gameHome.V_jiaju.elementAt(i).monsterType == 1) {
                                            igMainCanvas.buylose = 4;
                                        } else {
                                            igMainCanvas.buylose = 3;
                                        }

                                        break;
                                    }
                                }
                            }
                        }
                        break;

                    // Each press stops auto-move, sets one direction and clears its opposite, and
                    // sends 0x851D with npcXY set as follows: right 2, left 1, down 4, up 3.
                    case -4:
                        igMainCanvas.gamePlaying.autoMove = false;
                        igMainCanvas.gamePlaying.isRIGHT = true;
                        igMainCanvas.gamePlaying.isLEFT = false;
                        igMainGame.ogMember.npcXY = 2;
                        igMainGame.gameSendCmd(0x851D, false);
                        break;
                    case -3:

                        igMainCanvas.gamePlaying.autoMove = false;
                        igMainCanvas.gamePlaying.isLEFT = true;
                        igMainCanvas.gamePlaying.isRIGHT = false;
                        igMainGame.ogMember.npcXY = 1;
                        igMainGame.gameSendCmd(0x851D, false);
                        break;
                    case -2:
                        igMainCanvas.gamePlaying.autoMove = false;
                        igMainCanvas.gamePlaying.isDOWN = true;
                        igMainCanvas.gamePlaying.isUP = false;
                        igMainGame.ogMember.npcXY = 4;
                        igMainGame.gameSendCmd(0x851D, false);
                        break;
                    case -1:
                        igMainCanvas.gamePlaying.autoMove = false;
                        igMainCanvas.gamePlaying.isUP = true;
                        igMainCanvas.gamePlaying.isDOWN = false;
                        igMainGame.ogMember.npcXY = 3;
                        igMainGame.gameSendCmd(0x851D, false);
                        break;
                }
            }
        }
    }

    @Override
    public void igKeyReleased(int key) {//按键被松开

    }

    /**
     * The owner of the land gets four buttons and visitors get only the first two. Button 0 sits
     * 28 px from the left and 4 px above the bottom edge. Button 1 is flush right at half the
     * screen height. Buttons 2 and 3 continue the bottom row, each placed from its own image width
     * and spaced 28 px apart.
     */
    @Override
    public void igInit() {
        if (igMainCanvas.gameHome.playerLandID == igMainGame.ogMember.ogmUID) {// 如果自己进入自己的房屋里
            igMainCanvas.gameHome.myboto = new MyBottom[4];
            igMainCanvas.gameHome.myboto[0] = new MyBottom();
            igMainCanvas.gameHome.myboto[0].img = Image.createImage("/homebottom_0.png");
            igMainCanvas.gameHome.myboto[0].imgX = 28;
            igMainCanvas.gameHome.myboto[0].imgY = ScreenHeight - 4
                    - igMainCanvas.gameHome.myboto[0].img.getHeight();

            igMainCanvas.gameHome.myboto[1] = new MyBottom();
            igMainCanvas.gameHome.myboto[1].img = Image.createImage("/homebottom_1.png");
            igMainCanvas.gameHome.myboto[1].imgX = ScreenWidth - igMainCanvas.gameHome.myboto[1].img.getWidth();
            igMainCanvas.gameHome.myboto[1].imgY = ScreenHeight / 2;

            igMainCanvas.gameHome.myboto[2] = new MyBottom();
            igMainCanvas.gameHome.myboto[2].img = Image.createImage("/homebottom_5.png");
            // Example: with a 40 px wide image, button 2 is at x 28+68 = 96, and button 3 with the
            // same width is at x 28+136 = 164.
            igMainCanvas.gameHome.myboto[2].imgX = 28 + (28 + igMainCanvas.gameHome.myboto[2].img.getWidth()) * 1;
            igMainCanvas.gameHome.myboto[2].imgY = ScreenHeight - 4
                    - igMainCanvas.gameHome.myboto[2].img.getHeight();

            igMainCanvas.gameHome.myboto[3] = new MyBottom();
            igMainCanvas.gameHome.myboto[3].img = Image.createImage("/homebottom_6.png");
            igMainCanvas.gameHome.myboto[3].imgX = 28 + (28 + igMainCanvas.gameHome.myboto[3].img.getWidth()) * 2;
            igMainCanvas.gameHome.myboto[3].imgY = ScreenHeight - 4
                    - igMainCanvas.gameHome.myboto[3].img.getHeight();

        } else {// 别人进入只能用一些按钮，不给编辑
            igMainCanvas.gameHome.myboto = new MyBottom[2];
            igMainCanvas.gameHome.myboto[0] = new MyBottom();
            igMainCanvas.gameHome.myboto[0].img = Image.createImage("/homebottom_0.png");
            igMainCanvas.gameHome.myboto[0].imgX = 28;
            igMainCanvas.gameHome.myboto[0].imgY = ScreenHeight - 4
                    - igMainCanvas.gameHome.myboto[0].img.getHeight();

            igMainCanvas.gameHome.myboto[1] = new MyBottom();
            igMainCanvas.gameHome.myboto[1].img = Image.createImage("/homebottom_1.png");
            igMainCanvas.gameHome.myboto[1].imgX = ScreenWidth - igMainCanvas.gameHome.myboto[1].img.getWidth();
            igMainCanvas.gameHome.myboto[1].imgY = ScreenHeight / 2;
        }
    }

    /**
     * Drops only M_beizi and playerTou. Everything else on this screen keeps its value until it is
     * next set.
     */
    @Override
    public void igClear() {
        M_beizi = null;
        playerTou = null;
    }

    @Override
    public void igPointerDragged(int x, int y) {

    }

    @Override
    public void igPointerPressed(int x, int y) {

    }

    /**
     * A tap on another member of type 0 or 3 whose drawX is more than 10 px from either screen
     * edge targets that member and fires. The tap must be within 25 px of it horizontally and
     * within 65 px above to 5 px below it vertically, after removing ViewMapY. The loop returns on
     * the first hit.
     */
    @Override
    public void igPointerReleased(int x, int y) {
        for (int i = 0; i < igMainCanvas.gamePlaying.all_Element.size(); i++) {
            if (igMainCanvas.gamePlaying.all_Element.elementAt(i).ogmUID != igMainGame.ogMember.ogmUID) {
                if (igMainCanvas.gamePlaying.all_Element.elementAt(i).drawX > 10
                        && igMainCanvas.gamePlaying.all_Element.elementAt(i).drawX < ScreenWidth - 10) {
                    if (igMainCanvas.gamePlaying.all_Element.elementAt(i).type == 0
                            || igMainCanvas.gamePlaying.all_Element.elementAt(i).type == 3) {
                        if (x + 25 > igMainCanvas.gamePlaying.all_Element.elementAt(i).drawX
                                && x - 25 < igMainCanvas.gamePlaying.all_Element.elementAt(i).drawX) {
                            if (y - MainCanvas.ViewMapY > igMainCanvas.gamePlaying.all_Element.elementAt(i).drawY - 65
                                    && y - MainCanvas.ViewMapY < igMainCanvas.gamePlaying.all_Element.elementAt(i).drawY + 5) {
                                // Before firing, the player's action is reset, auto-move and the
                                // skill flag are cleared, and all direction flags are cleared, so
                                // the attack is not mixed with an earlier walk.
                                igMainCanvas.gamePlaying.setMemberAction(igMainGame.ogMember, 0);
                                igMainCanvas.gamePlaying.autoMove = false;
                                if (igMainCanvas.gamePlaying.ifjineng) {
                                    igMainCanvas.gamePlaying.ifjineng = false;
                                }
                                igMainCanvas.gamePlaying.isLEFT = false;
                                igMainCanvas.gamePlaying.isRIGHT = false;
                                igMainCanvas.gamePlaying.isDOWN = false;
                                igMainCanvas.gamePlaying.isUP = false;

                                igMainCanvas.gamePlaying.mubiaoPlayer = igMainCanvas.gamePlaying.all_Element
                                        .elementAt(i);
                                igMainCanvas.gamePlaying.Hero_KeyFire();
                                return;
                            }
                        }
                    }
                }
            }
        }
        // A tap that hits no target inside the map area, from ViewMapY to 50 px above the bottom,
        // becomes a move target instead. This is a new type 6 Member whose world x is the camera x
        // plus the tap x. Example: a tap at x 50 with m_camPosX 300 gives moveX 350.
        if (x > 0 && x < ScreenWidth && y >= MainCanvas.ViewMapY && y < ScreenHeight - 50) {
            igMainCanvas.gamePlaying.mubiaoPlayer = new Member();
            igMainCanvas.gamePlaying.mubiaoPlayer.newX = igMainCanvas.gamePlaying.mubiaoPlayer.moveX = (short) (igMainCanvas.gamePlaying.m_camPosX + x);
            igMainCanvas.gamePlaying.mubiaoPlayer.drawX = (short) x;
            igMainCanvas.gamePlaying.mubiaoPlayer.drawY = (short) (y - MainCanvas.ViewMapY);
            igMainCanvas.gamePlaying.mubiaoPlayer.type = 6;
            igMainCanvas.gamePlaying.autoMove = true;
        }
    }

}
