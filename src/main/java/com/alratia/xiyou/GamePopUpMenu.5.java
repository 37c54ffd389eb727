package com.alratia.xiyou;

import com.alratia.android.util.lcdui.Image;

/**
 * 游戏内的UI弹出主菜单界面
 **/

public class GamePopUpMenu extends ICanvas {
    //交易背景图片
    public Image buy_bg, buy_cz, buy_fh;

    private Image[] common_text;

    public Image[] gongImage;// 宫字形图片

    private int iClearStatus;

    public Image img_goum, img_wpdk;

    MyBottom[] m_MyBotton;
    public Goods tempgs;
    public Image[] ui_Images;

    //滑动变量
    public int down_Speed = 18;

    public Image resizeBG = null;
    public Image frame_select = null;
    public Image frame_unselect = null;
    public int gameMenuSubStatus = 0;
    public int v_X = 0;

    public int down_menux = 55;

    @Override
    public void igClear() {
        switch (iClearStatus) {
            case 23:
                if (gongImage != null) {
                    for (int i = 0; i < gongImage.length; i++) {
                        if (gongImage[i] != null) {
                            gongImage[i].clear();
                            gongImage[i] = null;
                        }
                    }
                    gongImage = null;
                }
                break;
            case 88:
            case 1033:
            case 1038:
            case 1054:
                if (l_Image != null) {
                    l_Image.clear();
                    l_Image = null;
                }
                if (r_Image != null) {
                    r_Image.clear();
                    r_Image = null;
                }
                clearImage(iClearStatus);
                break;
            case 113:
            case 1035:
                if (l_Image != null) {
                    l_Image.clear();
                    l_Image = null;
                }
                if (r_Image != null) {
                    r_Image.clear();
                    r_Image = null;
                }
                break;
            //购买列表
            case 116:
                if (buy_bg != null) {
                    buy_bg.clear();
                    buy_bg = null;
                }
                if (buy_cz != null) {
                    buy_cz.clear();
                    buy_cz = null;
                }
                if (buy_fh != null) {
                    buy_fh.clear();
                    buy_fh = null;
                }
                break;
            case 1024:
                // Every element must be non-null here, because clear() is called on each one
                // without a check.
                if (m_MyBotton != null) {
                    for (int i = 0; i < m_MyBotton.length; i++) {
                        m_MyBotton[i].clear();
                        m_MyBotton[i] = null;
                    }
                }
                m_MyBotton = null;
                break;
            case 1025:
            case 1043:
            case 1046:
            case 1055:
            case 1056:
            case 1057:
                if (l_Image != null) {
                    l_Image.clear();
                    l_Image = null;
                }
                if (r_Image != null) {
                    r_Image.clear();
                    r_Image = null;
                }
                break;
            case 1027:
                if (m_MyBotton != null) {
                    for (int i = 0; i < m_MyBotton.length; i++) {
                        m_MyBotton[i].clear();
                        m_MyBotton[i] = null;
                    }
                }
                m_MyBotton = null;
                break;
            case 1032:
                if (l_Image != null) {
                    l_Image.clear();
                    l_Image = null;
                }
                if (r_Image != null) {
                    r_Image.clear();
                    r_Image = null;
                }
                // This status also drops the shared commonString.
                igMainCanvas.commonString = null;
                clearImage(iClearStatus);
                break;
            case 1034:
            case 1051:
                clearImage(iClearStatus);
                if (l_Image != null) {
                    l_Image.clear();
                    l_Image = null;
                }
                if (r_Image != null) {
                    r_Image.clear();
                    r_Image = null;
                }
                break;
            case 1037:
                if (img_goum != null){
                    img_goum.clear();
                }
                img_goum = null;
                if (img_wpdk != null){
                    img_wpdk.clear();
                }
                img_wpdk = null;
                if (l_Image != null) {
                    l_Image.clear();
                    l_Image = null;
                }
                if (r_Image != null) {
                    r_Image.clear();
                    r_Image = null;
                }
                break;
            case 1042:
                clearImage(iClearStatus);
                break;
            case 1044:
                if (resizeBG != null) {
                    resizeBG.clear();
                    resizeBG = null;
                }
                if (l_Image != null) {
                    l_Image.clear();
                    l_Image = null;
                }
                if (frame_select != null) {
                    frame_select.clear();
                    frame_select = null;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void igKeyPress(int keyCode) {

    }

    @Override
    public void igKeyReleased(int keyCode) {

    }

    @Override
    public void igDisplays() {
        // The background is dimmed every frame before any screen is drawn. Cases 55 and 1042 draw
        // it a second time.
        igMainCanvas.gamePlaying.gamemiss.drawDankBk();
        switch (igGameMenu) {
            case 23:
                drawTransation(graphics);
                break;
            case 51:
                igMainCanvas.ac2.drawSubMenu(graphics, igMainCanvas.middleStr);
                break;
            case 55:
                // The timed tip stays up for Snum + 20 frames, counted in missNum. Texts under 20
                // chars use Snum = 40. A 12-char text closes when missNum reaches 61, and a
                // 30-char text when it reaches 51.
                int Snum = igMainGame.gameInfo.length();
                if (Snum < 20) {
                    Snum = 40;
                }

                igMainCanvas.gamePlaying.gamemiss.drawDankBk();
                drawGameTishi(graphics, igMainGame.gameInfo, "", "", -1);
                igMainCanvas.gamePlaying.gamemiss.missNum++;
                if (igMainCanvas.gamePlaying.gamemiss.missNum > (Snum + 20)) {

                    // Only these four mission steps move on when the timed tip closes. Any other
                    // step is left as it is.
                    switch (igMainCanvas.gamePlaying.gamemiss.getMissStep()) {
                        case 57:
                            igMainCanvas.gamePlaying.gamemiss.setMissStep(60);
                            break;
                        case 62:
                            igMainCanvas.gamePlaying.gamemiss.setMissStep(63);
                            break;
                        case 1102:
                            igMainCanvas.gamePlaying.gamemiss.setMissStep(1201);
                            break;
                        case 1203:
                            igMainCanvas.gamePlaying.gamemiss.setMissStep(1204);
                            break;
                        default:
                            break;
                    }
                    backGameUI();
                    // Reset after leaving, so the next timed tip counts from zero.
                    igMainCanvas.gamePlaying.gamemiss.missNum = 0;
                }
                break;

            //画游戏提示
            case 88:
            case 111:
            case 1038:
            case 1054:
                drawGameTishi(graphics, igMainGame.gameTips, "确定", "返回", -1);
                break;

            //帮会列表
            case 90:
                // The list is drawn only when judgeNull() returns false.
                if (!judgeNull())
                    drawBangHuiList(graphics);
                break;
            case 113:
            case 1028:
            case 1035:
                drawGameTishi(graphics, igMainGame.gameInfo, "确定", "返回", 1);
                break;
            case 116:
                drawBuyLose(graphics);
                break;
            case 117:
                // Once the fight is over, leave it and switch to the timed tip of case 55.
                if (igMainCanvas.ifFightType) {
                    igMainCanvas.drawFight(graphics);
                } else {
                    igMainCanvas.backFight();
                    toGameUI(55, -1);

                }
                break;
            // The panel slides down by down_Speed per frame until shitDown reaches 0, where it is
            // clamped and isWhole is set. With the default of 18, an offset of -90 takes 5 frames.
            // While isTopUp is set, the panel slides back up and leaves the menu once it is more
            // than a full image height above.
            case 129:
                if (!isWhole) {
                    shitDown += down_Speed;
                    isWhole = shitDown >= 0;
                    if (shitDown > 0) {
                        shitDown = 0;
                    }
                }
                if (isTopUp) {
                    shitDown += -down_Speed;
                    if (shitDown < -igMainCanvas.gamePlaying.ui_maindown.getHeight()) {
                        igMainCanvas.gamePlaying.gameui.initShitDown();
                        backGameUI();
                    }
                }
                graphics.setClip((m_b_X_0 + (m_b_W_0 - igMainCanvas.gamePlaying.ui_maindown.getWidth()) / 2), m_b_Y_0, m_b_W_0, m_b_H_0);
                graphics.drawImage(igMainCanvas.gamePlaying.ui_maindown, (m_b_X_0 + (m_b_W_0 - igMainCanvas.gamePlaying.ui_maindown.getWidth()) / 2), m_b_Y_0 + shitDown, 0);
                // The menu strip is drawn only once the panel has dropped far enough. With a
                // 200-px panel and a 40-px strip, (200 - 11 - 20) / 2 = 84, so the strip appears
                // once shitDown is above -84.
                if ((m_b_Y_0 + shitDown + ((igMainCanvas.gamePlaying.ui_maindown.getHeight() - 11 - igMainCanvas.gamePlaying.top_Menu.getHeight() / 2) / 2)) > m_b_Y_0) {
                    graphics.setClip((m_b_X_0 + (m_b_W_0 - igMainCanvas.gamePlaying.ui_maindown.getWidth()) / 2 + 50), (m_b_Y_0 + 5 + shitDown), (igMainCanvas.gamePlaying.ui_maindown.getWidth() - 100), igMainCanvas.gamePlaying.top_Menu.getHeight());
                    moveXY();
                    graphics.drawImage(igMainCanvas.gamePlaying.top_Menu, m_b_X_0 + (m_b_W_0 - igMainCanvas.gamePlaying.ui_maindown.getWidth()) / 2 + 50 + v_X, m_b_Y_0 + 5 + shitDown, 0);
                }
                break;
            case 1024:
                drawKuaijie(graphics);
                break;
            case 1025:
                // The reward is s_Number times the goods price, so 4 items at 25 show 100.
                drawGameTishi(graphics, igMainGame.gameInfo + "|可获得" + this.s_Number * this.igMainCanvas.gamePlaying.gameui.goods.Price + "银", "确定", "返回", 1);
                break;
            case 1026:
                drawNines(graphics);
                break;
            // This screen needs at least 5 entries in m_MyBotton and at least 8 in common_text.
            // The four stat rows are spaced two text heights apart.
            case 1027:
                graphics.drawImage(m_MyBotton[0].img, m_MyBotton[0].imgX, m_MyBotton[0].imgY, 0);
                graphics.drawImage(igMainCanvas.gamePlaying.gameui.ui_Images[14], m_MyBotton[3].imgX, m_MyBotton[3].imgY - 40, 0);
                graphics.setColor(0xa66c46);
                graphics.fillRoundRect(m_MyBotton[3].imgX + igMainCanvas.gamePlaying.gameui.ui_Images[14].getWidth() + 20, m_MyBotton[3].imgY - 40, 60, igMainCanvas.gamePlaying.gameui.ui_Images[14].getHeight(), 10, 10);
                graphics.setColor(0xffffff);
                // Anchor 17 centres the text on x, which here is the middle of the 60-px box.
                graphics.drawString(new StringBuilder(String.valueOf(s_Number)).toString(), m_MyBotton[3].imgX + igMainCanvas.gamePlaying.gameui.ui_Images[14].getWidth() + 20 + 30, m_MyBotton[3].imgY - 40 + (igMainCanvas.gamePlaying.gameui.ui_Images[14].getHeight() - ICanvas.fontHeight) / 2, 17);
                String info = null;
                for (int i = 0; i < 4; i++) {
                    graphics.drawImage(common_text[i], m_MyBotton[3].imgX, m_MyBotton[3].imgY + common_text[i].getHeight() * i * 2, 0);
                    graphics.setColor(0xa66c46);
                    graphics.fillRoundRect(m_MyBotton[4].imgX + common_text[4].getWidth() + 10, m_MyBotton[3].imgY + common_text[i].getHeight() * i * 2, 76, m_MyBotton[3].img.getHeight(), 10, 10);
                    // Icon 4 is used while s_Number is positive, and 6 otherwise.
                    graphics.drawImage(common_text[s_Number <= 0 ? 6 : 4], m_MyBotton[4].imgX + common_text[4].getWidth() + 76 + 20, m_MyBotton[4].imgY + common_text[i].getHeight() * i * 2, 0);
                    if (i == 0) {
                        info = new StringBuilder(String.valueOf(igMainGame.ogMember.strength + igMainCanvas.addStrength)).toString();
                        // The shown value is the base stat plus the pending addition. Icon 5 is
                        // used when something was added, and 7 otherwise.
                        graphics.drawImage(common_text[igMainCanvas.addStrength <= 0 ? 7 : 5], m_MyBotton[4].imgX, m_MyBotton[4].imgY + common_text[i].getHeight() * i * 2, 0);
                    } else if (i == 1) {
                        info = new StringBuilder(String.valueOf(igMainGame.ogMember.agility + igMainCanvas.addAgility)).toString();
                        graphics.drawImage(common_text[igMainCanvas.addAgility <= 0 ? 7 : 5], m_MyBotton[4].imgX, m_MyBotton[4].imgY + common_text[i].getHeight() * i * 2, 0);
                    } else if (i == 2) {
                        info = new StringBuilder(String.valueOf(igMainGame.ogMember.intellegence + igMainCanvas.addIntellegence)).toString();
                        graphics.drawImage(common_text[igMainCanvas.addIntellegence <= 0 ? 7 : 5], m_MyBotton[4].imgX, m_MyBotton[4].imgY + common_text[i].getHeight() * i * 2, 0);
                    } else if (i == 3) {
                        info = new StringBuilder(String.valueOf(igMainGame.ogMember.stamina + igMainCanvas.addStamina)).toString();
                        graphics.drawImage(common_text[igMainCanvas.addStamina <= 0 ? 7 : 5], m_MyBotton[4].imgX, m_MyBotton[4].imgY + common_text[i].getHeight() * i * 2, 0);
                    }
                    graphics.setColor(0xffffff);
                    graphics.drawString(info, m_MyBotton[4].imgX + common_text[4].getWidth() + 10 + 38, m_MyBotton[3].imgY + common_text[i].getHeight() * i * 2 + (m_MyBotton[3].img.getHeight() - ICanvas.fontHeight) / 2, 17);
                }
                graphics.drawImage(m_MyBotton[1].img, m_MyBotton[1].imgX, m_MyBotton[1].imgY, 0);
                graphics.drawImage(m_MyBotton[2].img, m_MyBotton[2].imgX, m_MyBotton[2].imgY, 0);
                break;
            case 1031:
                if (!judgeNull()) {
                    drawBangHuiDialog(graphics);
                }
                break;
            case 1032:
                // resizeBG, l_Image, r_Image and ui_Images[0] must already be loaded for this
                // screen, since none of them is null-checked here.
                int w1 = resizeBG.getWidth();
                int h1 = resizeBG.getHeight();
                int x1 = (ICanvas.ScreenWidth - w1) / 2;
                int y1 = (ICanvas.ScreenHeight - h1) / 2;
                graphics.setClip(x1, y1, w1, h1);
                graphics.drawImage(resizeBG, x1, y1, 0);
                graphics.drawImage(ui_Images[0], x1 + w1 - ui_Images[0].getWidth(), y1 + 5, 0);
                graphics.drawImage(l_Image, (w1 - l_Image.getWidth()) / 2 + x1, y1 + 20, 0);

                // The text is built once and cached in commonString2. An empty EquipDescribe
                // leaves it null, so no text is drawn. equipKind 1 shows the description alone,
                // and other kinds prefix the name.
                if (igMainCanvas.commonString2 == null) {
                    if (!igMainCanvas.gamePlaying.gameui.goods.EquipDescribe.equals("")) {
                        if (igMainCanvas.gamePlaying.gameui.goods.equipKind != 1) {
                            igMainCanvas.commonString2 = (igMainCanvas.gamePlaying.gameui.goods.EquipName + "|" + igMainCanvas.gamePlaying.gameui.goods.EquipDescribe);
                        } else {
                            igMainCanvas.commonString2 = (igMainCanvas.gamePlaying.gameui.goods.EquipDescribe);
                        }
                    }
                }
                if (igMainCanvas.commonString2 != null) {
                    igMainCanvas.cutString4.drawRowText(graphics, igMainCanvas.commonString2, null, (w1 - l_Image.getWidth()) / 2 + x1 + 10, y1 + 20 + 30, l_Image.getWidth() - 10, l_Image.getHeight() - 40, false, true, 0);
                }
                graphics.setClip(x1, y1, w1, h1);
                graphics.drawImage(r_Image, x1 + w1 - r_Image.getWidth() - 10, y1 + h1 - 10 - r_Image.getHeight(), 0);

                break;
            case 1033:
                String temp = igMainGame.gameTips;
                if (ScreenWidth > 480) {
                    drawGameTishi(graphics, temp, "确定", "返回", -1);
                } else {
                    // On screens 480 px wide or less, the tip is split at the "$2拓展效果" marker. If
                    // the marker is absent, indexOf gives -1 and substring throws. The catch then
                    // falls back to the single dialog, which also covers a null gameTips.
                    try {
                        String str1 = temp.substring(0, temp.indexOf("$2拓展效果")); //截取拓展效果之前字符串
                        String str2 = temp.substring(temp.indexOf("$2拓展效果")); //截取拓展效果及之后字符串

                        drawCongZhu(graphics, str1, str2);
                    } catch (Exception ex) {
                        drawGameTishi(graphics, temp, "确定", "返回", -1);
                    }
                }
                break;
            case 1034:
            case 1051:
                // Nothing is drawn for these screens until resizeBG is loaded.
                if (resizeBG != null) {
                    int w = resizeBG.getWidth();
                    int h = resizeBG.getHeight();
                    int x = (ScreenWidth - w) / 2;
                    int y = (ScreenHeight - h) / 2;
                    graphics.setClip(x, y, w, h);
                    graphics.drawImage(resizeBG, x, y, 0);
                    graphics.drawImage(ui_Images[4], (w - ui_Images[4].getWidth()) / 2 + x, y + 15, 0);
                    graphics.drawImage(ui_Images[0], x + w - ui_Images[0].getWidth() - 5, y + 5, 0);
                    // 1034 and 1051 share this layout and differ only in the list drawn.
                    if (igGameMenu == 1051) {
                        igMainCanvas.ac1.drawVerticalFrame(graphics, igMainGame.frienderList, 1051);
                    } else {
                        igMainCanvas.ac1.drawVerticalFrame(graphics, igMainCanvas.cmdDatas, 1034);
                    }
                }
                break;
            case 1037:
                switch (gameMenuSubStatus) {
                    case 0: {
                            int w = resizeBG.getWidth();
                            int h = resizeBG.getHeight();
                            int x = (ICanvas.ScreenWidth - w) / 2;
                            int y = (ICanvas.ScreenHeight - h) / 2;
                            graphics.setClip(x, y, w, h);
                            graphics.drawImage(resizeBG, x, y, 0);
                            graphics.drawImage(ui_Images[0], x + w - ui_Images[0].getWidth(), y + 5, 0);
    
                            graphics.drawImage(img_wpdk, (w - img_wpdk.getWidth()) / 2 + x, y + 20, 0);
                            // On the first frame commonString2 is only built, so the text shows
                            // from the next frame on.
                            if (igMainCanvas.commonString2 != null) {
                                igMainCanvas.cutString4.drawRowText(graphics, igMainCanvas.commonString2, null, (w - img_wpdk.getWidth()) / 2 + x + 10, y + 20 + 30, img_wpdk.getWidth() - 10, img_wpdk.getHeight() - 40, false, true, 0);
                            } else {
                                igMainCanvas.commonString2 = (tempgs.EquipName + "|" + tempgs.EquipDescribe + "|" + "单价：" + "<2" + tempgs.Price + ">");
                            }
                            graphics.setClip(x, y, w, h);
                            graphics.drawImage(img_goum, x + w - img_goum.getWidth() - 10, y + h - 10 - img_goum.getHeight(), 0);
                        }
                        break;
                    case 1: {
                            // The cost is s_Number times Price, so 3 items at 50 show 150.
                            drawGameTishi(graphics, "购买" + tempgs.EquipName + "数量|花费<2" + this.s_Number * tempgs.Price + ">", "确定", "返回", 1);
                        }
                        break;
                    case 2: {
                        drawGameTishi(graphics, igMainGame.gameInfo, "确定", "返回", -1);
                    }
                        break;
                    default:
                        break;
                }
                break;
            // Horizontal slide in steps of a third of m_b_W_0 (integer division). Opening snaps to
            // 0 once within one step: with width 300, -300 goes to -200, then -100, then 0.
            // Closing runs 0, -100, -200, -300, -400 and is clamped back to -300 before leaving.
            case 1039:
                if (!isWhole) {
                    shitDown += m_b_W_0 / 3;
                    isWhole = shitDown >= -m_b_W_0 / 3;
                    if (isWhole) {
                        shitDown = 0;
                    }
                }
                if (isTopUp) {
                    shitDown += -m_b_W_0 / 3;
                    if (shitDown < -m_b_W_0) {
                        igMainCanvas.gamePlaying.gameui.initShitDown();
                        shitDown = -m_b_W_0;
                        backGameUI();
                    }
                }
                graphics.setClip(m_b_X_0, m_b_Y_0, m_b_W_0, m_b_H_0);
                graphics.drawImage(igMainCanvas.gamePlaying.ui_maindown, m_b_X_0 + shitDown, m_b_Y_0, 0);

                // The clip is inset by down_menux on each side and shifted by shitDown, so the
                // strip moves with the panel.
                graphics.setClip(m_b_X_0 + (m_b_W_0 - igMainCanvas.gamePlaying.ui_maindown.getWidth()) / 2 + down_menux + shitDown, m_b_Y_0 + 5, igMainCanvas.gamePlaying.ui_maindown.getWidth() - (2 * down_menux), igMainCanvas.gamePlaying.top_Menu.getHeight());
                moveXY();
                graphics.drawImage(igMainCanvas.gamePlaying.top_Menu, m_b_X_0 + (m_b_W_0 - igMainCanvas.gamePlaying.ui_maindown.getWidth()) / 2 + down_menux + v_X + shitDown, m_b_Y_0 + (igMainCanvas.gamePlaying.ui_maindown.getHeight() - igMainCanvas.gamePlaying.top_Menu.getHeight()) / 2, 0);
                break;
            case 1040:
                drawGameTishi(graphics, igMainGame.gameInfo, "确定", "返回", -1);
                break;
            case 1041:
                // The expand button is dropped only when HomeStatu is 67 and either money is below
                // kuomoney or caiLv is below kuoLv.
                if (igMainCanvas.gameHome.HomeStatu != 67) {
                    drawGameTishi(graphics, igMainGame.gameInfo, "扩建", "取消", -1);
                } else if (igMainGame.money >= igMainGame.kuomoney && igMainGame.caiLv >= igMainGame.kuoLv) {
                    drawGameTishi(graphics, igMainGame.gameInfo, "扩建", "取消", -1);
                } else {
                    drawGameTishi(graphics, igMainGame.gameInfo, "", "返回", -1);
                }
                break;
            case 1042:
                // Cards are drawn only while fanPaiDisplay is set.
                if (!judgeNull() && igMainGame.fanPaiDisplay){
                    igMainCanvas.gamePlaying.gamemiss.drawDankBk();
                    drawPai(graphics);
                }
                break;
            case 1043:
                drawSecondConfirm(graphics);
                break;
            case 1044:
                graphics.setClip(0.0F, 0.0F, ScreenWidth, ScreenHeight);
                // Anchor 3 centres the image on the screen centre in both directions.
                graphics.drawImage(resizeBG, ScreenWidth >> 1, ScreenHeight >> 1, 3);
                // Minus binds tighter than >>, so this is (ScreenWidth - width) / 2, the left edge
                // of the centred background.
                graphics.drawImage(frame_select, (ScreenWidth - resizeBG.getWidth() >> 1) + 20, (ScreenHeight - frame_select.getHeight() >> 1) + 5, 0);
                graphics.drawImage(frame_unselect, (ScreenWidth - resizeBG.getWidth() >> 1) + frame_unselect.getWidth() + 50, (ScreenHeight - frame_unselect.getHeight() >> 1) + 5, 0);
                break;
            case 1046:
                drawGameTishi(graphics, igMainGame.gameTips, "确定", "返回", -1);
                break;
            case 1050:
                drawGameTishi(graphics, igMainGame.gameInfo, "确定", "返回", -1);
                break;
            case 1055:
            case 1056:
            case 1057:
                drawGameTishi(graphics, igMainGame.gameTips, "确定", "返回", -1);
                break;
            default:
                break;
        }
    }
}
