package com.alratia.xiyou;

import com.alratia.android.util.lcdui.Graphics;
import com.alratia.android.util.lcdui.Image;

public class GameUI extends ICanvas {

    public Image[] ui_Images;

    MyBottom[] m_MyBotton;

    public void drawShangcheng(Graphics ui_g) {
        drawMoney(ui_g, m_b_X_0 + 32, m_b_Y_0 + m_b_H_0 - 26 - m_bg_h);

        ui_g.setClip(m_b_X_0, m_b_Y_0, m_b_W_0, m_b_H_0);
        ui_g.drawImage(ui_Images[0], m_b_X_0 + 20, m_b_Y_0 + 20, 0);
        ui_g.drawImage(ui_Images[4], m_b_X_0 + m_b_W_0 - 15 - ui_Images[4].getWidth(), m_b_Y_0 + 40, 0);
        ui_g.drawImage(ui_Images[1], m_b_X_0 + m_b_W_0 - ui_Images[4].getWidth() + ui_Images[1].getWidth() + 15, m_b_Y_0 + 40 + ui_Images[4].getHeight() + 10, 0);
        if (Integer.parseInt((String) igMainGame.mgHasttable.get("NPCID")) == 17 || Integer.parseInt((String) igMainGame.mgHasttable.get("NPCID")) == 18)
            ui_g.drawImage(ui_Images[8], m_b_X_0 + m_b_W_0 - ui_Images[4].getWidth(), m_b_Y_0 + 40 + ui_Images[4].getHeight() + 10, 0);

        // When drawbagg returns false, the description panel is drawn. Column count example:
        // box_Clip_W 280 and cell_W 49 give 280 / 56 = 5.
        if (!drawbagg(ui_g, igMainCanvas.cmdDatas, m_b_X_0 + 18, m_b_Y_0 + 66,
                box_Clip_W/(cell_W + 7), 7, igMainCanvas.cmdDatas.size(), m_b_X_0 + 15,
                m_b_Y_0 + 62, box_Clip_W, box_Clip_H)) {
            // The description is built once and cached in commonString. Setting it to null
            // elsewhere forces a rebuild on the next frame.
            if (igMainCanvas.commonString == null) {
                for (int j = 0; j < igMainCanvas.cmdDatas.size(); j++) {
                    Goods goods = (Goods) igMainCanvas.cmdDatas.elementAt(j);
                    if (e_select_index == j) {
                        String str;
                        if (goods.equipKind == 1) {
                            str = goods.EquipDescribe;
                        } else {
                            str = goods.EquipName + "|";
                            str += goods.EquipDescribe;
                        }

                        if (igGameMenu == 111) {
                            // While the description is still empty, commonString stays null, so
                            // this is retried every frame until the text arrives.
                            if (!igMainGame.bagGoods.EquipDescribe.equals("")) {

                                igMainCanvas.commonString = igMainCanvas.addStrbuffer_1(str,
                                        ui_Images[4].getWidth() - 28);
                            }

                        } else {
                            // "B" marks goods with no extra info line.
                            if (!goods.strInfoString.equals("B")) {
                                str = str + "|" + goods.strInfoString;
                            }
                            // Diamond pricing wins over the NPC checks. NPC 113 prices in guild
                            // contribution, and NPC 18 gets a different price markup from all
                            // other NPCs.
                            if (goods.moneyType==4){//钻石
                                str = str + "|价格：" + goods.Price + "钻石";
                            }else if(igMainGame.mgHasttable.get("NPCID")!=null&&Integer.parseInt((String) igMainGame.mgHasttable.get("NPCID")) == 113){//帮贡

                                str = str + "|价格：" + goods.Price + "帮贡";
                            } else if (Integer.parseInt((String) igMainGame.mgHasttable.get("NPCID")) == 18) {
                                str = str + "|价格：<2" + goods.Price + ">";
                            } else {
                                str = str + "|价格：<9" + goods.Price + ">";
                            }
                            igMainCanvas.commonString = igMainCanvas.addStrbuffer_1(str,
                                    ui_Images[4].getWidth() - 28);

                        }
                        // Only the selected entry builds text. If e_select_index is past the end,
                        // commonString stays null and nothing is built.
                        break;

                    }
                }

            }

            igMainCanvas.drawScrollLine(
                    ui_g,
                    igMainCanvas.commonString,
                    m_b_X_0 + m_b_W_0 - 15 - ui_Images[4].getWidth() + 18 - 10,
                    m_b_Y_0 + 40 + 36,
                    ui_Images[4].getWidth() - 28 + 10,
                    ui_Images[4].getHeight() - 45, 1);

        } else {

            // Clearing here makes the text rebuild for whatever is selected once the description
            // panel shows again.
            igMainCanvas.commonString = null;
        }
        // Overlays are drawn last so they cover the panel.
        if (gameMenuSubStatus == 1) {
            igMainCanvas.gamePlaying.gamePopUp.drawGameTishi(ui_g, sellOrbuy, "确定", "返回", 1);

        } else if (gameMenuSubStatus == 2) {
            if (lookGoodsiImage != null) {
                igMainCanvas.gamePlaying.gamemiss.drawDankBk();
                // centred on screen
                ui_g.drawImage(lookGoodsiImage, ScreenWidth / 2, ScreenHeight / 2, 3);
            }
        }
    }

    /**
     * 0 means no overlay, 1 the confirm popup, and 2 the enlarged goods image.
     */
    public int gameMenuSubStatus = 0;
    public String sellOrbuy = "";
    public Image lookGoodsiImage = null;
    public short[] equipNot = null;
    public Goods goods = null;

    public void drawMoney(Graphics ui_g, int _m_x, int _m_y) {
        ui_g.setColor(0x8D5835);
        ui_g.fillRoundRect(_m_x, _m_y, m_bg_w, m_bg_h, 10, 10);
        ui_g.drawRoundRect(_m_x, _m_y, m_bg_w, m_bg_h, 10, 10);


        ui_g.setColor(0xFF00);
        // NPC ids strictly between 700 and 800 show diamonds only. Any other id, or no id, shows
        // gold coins on the left half and money on the right half.
        if(igMainGame.mgHasttable.get("NPCID") != null &&
                Integer.parseInt((String) igMainGame.mgHasttable.get("NPCID"))>700&&
                Integer.parseInt((String) igMainGame.mgHasttable.get("NPCID"))<800){
            ui_g.drawString("钻石:" + igMainGame.diamond, _m_x + 5,
                    _m_y + 10, 0);
        }else {
            igMainCanvas.gameShop.drawMoney(ui_g, _m_x + 5,
                    _m_y+ 10, igMainGame.goldCoin, 1, 0);
            igMainCanvas.gameShop.drawMoney(ui_g, _m_x + m_bg_w / 2,
                    _m_y+ 10, igMainGame.money, 0, 0);
        }

    }


    private void drawKuaijie(Graphics ui_g) {
        ui_g.setClip(m_MyBotton[0].imgX, m_MyBotton[0].imgY,
                m_MyBotton[0].img.getWidth(), m_MyBotton[0].img.getHeight());
        ui_g.drawImage(m_MyBotton[0].img, m_MyBotton[0].imgX, m_MyBotton[0].imgY, 20);
        int index;
        if (m_MyBotton[3].ifOnkey) {
            index = igMainCanvas.magicType.length;
        } else {
            index = 5;
        }
        // Expanded with 10 entries, begin_Index is 5 and slots 5 to 9 are labelled 6 to 10.
        // Because i % 5 is used, they reuse the five collapsed positions.
        int begin_Index = Math.abs(5 - index);

        int sBiaodans_w = 0;
        // The digit image is a strip of ten equal glyphs.
        int shuzi_w = m_MyBotton[2].img.getWidth() / 10;
        int shuzi_h = m_MyBotton[2].img.getHeight();
        int shuzi_d = 0;
        for (int i = begin_Index; i < index; i++) {
            ui_g.drawImage(m_MyBotton[1].img, m_MyBotton[1].imgX + i % 5
                    * (m_MyBotton[1].img.getWidth() + sBiaodans_w), m_MyBotton[0].imgY
                    + (m_MyBotton[0].img.getHeight() - m_MyBotton[1].img.getHeight()) / 2, 20);

            // With 8 px glyphs, "10" is 16 px wide and is centred in its slot.
            int digitsWidth = (String.valueOf(i + 1).toCharArray().length) * (shuzi_d + shuzi_w);
            igMainCanvas.drawShuZi(
                    ui_g,
                    m_MyBotton[2].img,
                    String.valueOf(i + 1),
                    m_MyBotton[1].imgX
                            + i
                            % 5
                            * (m_MyBotton[1].img.getWidth() + sBiaodans_w)
                            + (m_MyBotton[1].img.getWidth() - digitsWidth) / 2,
                    m_MyBotton[0].imgY + (m_MyBotton[0].img.getHeight() - shuzi_h)
                            / 2, shuzi_w, shuzi_h);

        }
        Image k_Image;
        for (int i = 0; igMainCanvas.magicType != null
                && i < igMainCanvas.magicType.length; i++) {

            // 2: skill, 1: bag item
            if (igMainCanvas.magicType[i] == 2) {
                // Entries with a negative ImgID draw no icon. magicType must match the class
                // stored in magicVectors at the same index, or the cast fails.
                if (((Magic) igMainCanvas.magicVectors.elementAt(i)).ImgID >= 0) {
                    k_Image = igMainCanvas
                            .getSkillIcon(((Magic) igMainCanvas.magicVectors
                                    .elementAt(i)).ImgID);
                } else {
                    k_Image = null;
                }
            } else if (igMainCanvas.magicType[i] == 1) {
                if (((Goods) igMainCanvas.magicVectors.elementAt(i)).ImgID >= 0) {
                    k_Image = MainCanvas
                            .getEquipImg(((Goods) igMainCanvas.magicVectors
                                    .elementAt(i)).ImgID);
                } else {
                    k_Image = null;
                }
            } else {
                k_Image = null;
            }
            if (k_Image != null) {
                ui_g.drawImage(k_Image, m_MyBotton[1].imgX + i % 5
                        * (m_MyBotton[1].img.getWidth() + sBiaodans_w)
                        + (m_MyBotton[1].img.getWidth() - k_Image.getWidth()) / 2,
                        (m_MyBotton[0].imgY + (m_MyBotton[0].img.getHeight() - m_MyBotton[1].img.getHeight()) / 2)
                                + (m_MyBotton[1].img.getHeight() - k_Image.getHeight()) / 2, 0
                );
            }
        }
        // When expanded, the toggle is drawn with transform 2 at the left edge. Otherwise it is
        // drawn with 0 at the right edge.
        if (m_MyBotton[3].ifOnkey) {
            {
                igMainCanvas.drawRegion(ui_g, m_MyBotton[3].img, 0, 0,
                        m_MyBotton[3].img.getWidth(), m_MyBotton[3].img.getHeight(), 2,
                        m_MyBotton[0].imgX + 3,
                        m_MyBotton[0].imgY
                                + (m_MyBotton[0].img.getHeight() - m_MyBotton[3].img
                                .getHeight()) / 2);
            }


        } else {
            {
                igMainCanvas.drawRegion(ui_g, m_MyBotton[3].img, 0, 0,
                        m_MyBotton[3].img.getWidth(), m_MyBotton[3].img.getHeight(), 0,
                        m_MyBotton[0].imgX + m_MyBotton[0].img.getWidth() - 3
                                - m_MyBotton[3].img.getWidth(), m_MyBotton[0].imgY
                                + (m_MyBotton[0].img.getHeight() - m_MyBotton[3].img
                                .getHeight()) / 2);
            }

        }

    }

    public void igPoinReEqu(int x, int y) {

        int arrLengh = igMainCanvas.index.length;

        // ui_Images[6] holds one cell per entry of igMainCanvas.index, so each hit box is the
        // width divided by that count.
        int e_i_w = ui_Images[6].getWidth()
                / arrLengh;
        int e_i_h = ui_Images[6].getHeight();
        int gap = 7;
        int i;


        // While the popup is open, a tap on its close area only closes it. Any other tap falls
        // through to the normal handling below.
        if (gameMenuSubStatus == 1 && igMainCanvas.isCollide(x, y, m_b_X_0 + m_b_W_0 - 15 - ui_Images[8].getWidth(),
                m_b_Y_0 + 52, ui_Images[8].getWidth(), ui_Images[8].getHeight())) {
            gameMenuSubStatus = 0;
        } else {
            for (i = 0; i < arrLengh; i++) {


                // The first arrLengh - 4 slots form a 3-column grid. The last 4 sit in one row
                // three rows down. With arrLengh 13, slots 0 to 8 fill a 3x3 grid and slots 9 to
                // 12 form the bottom row.
                if (i < arrLengh - 4) {
                    if (igMainCanvas.isCollide(x, y, m_b_X_0 + 24 + ui_Images[0].getWidth() + 11 + i
                            % 3 * (e_i_w + gap), m_b_Y_0 + 65 + 7 + i
                            / 3 * (e_i_h + gap), e_i_w, e_i_h)) {
                        e_select_index = i;
                        igMainCanvas.payPre = 0;
                        // Selecting a slot while viewing another player opens the popup. On your
                        // own equipment it only selects.
                        if (igMainCanvas.playerMember != null
                                && igMainCanvas.playerMember.ogmUID != igMainGame.ogMember.ogmUID)
                            gameMenuSubStatus = 1;
                        break;
                    }
                } else {
                    if (igMainCanvas.isCollide(x, y, m_b_X_0 + 22 + (i - (arrLengh - 4))
                            * (e_i_w + gap), m_b_Y_0 + 65 + 7
                            + (e_i_h + gap) * 3, e_i_w, e_i_h)) {
                        e_select_index = i;
                        igMainCanvas.payPre = 0;
                        if (igMainCanvas.playerMember != null
                                && igMainCanvas.playerMember.ogmUID != igMainGame.ogMember.ogmUID)
                            gameMenuSubStatus = 1;
                        break;
                    }
                }
            }
            // This runs on every tap. It looks up the worn item matching the selected slot's type
            // and requests its description if it is still empty.
            if (igMainCanvas.playerMember != null)
                for (i = 0; i < igMainCanvas.playerMember.bodyEquip.size(); i++) {

                    if (((Goods) igMainCanvas.playerMember.bodyEquip.elementAt(i)).GoodsType == igMainCanvas.index[e_select_index][1]) {
                        igMainCanvas.commonString = null;
                        igMainGame.bagGoods = (Goods) igMainCanvas.playerMember.bodyEquip.elementAt(i);
                        if (igMainGame.bagGoods.EquipDescribe.equals("")) {
                            igMainGame.mgHasttable.put("bagType", "1");

                            igMainGame.gameSendCmd(35032, false);
                        }
                        break;
                    }
                }


            // This is only available on your own equipment. It sends the selected slot's type as
            // equipIndex.
            if (igMainCanvas.playerMember != null
                    && igMainCanvas.playerMember.ogmUID == igMainGame.ogMember.ogmUID
                    && igMainCanvas.isCollide(x, y, m_b_X_0 + m_b_W_0 - 15 -
                            ui_Images[5].getWidth() - ui_Images[1].getWidth(),
                    m_b_Y_0 + 52 + ui_Images[5].getHeight() - ui_Images[1].getHeight() - 5,
                    ui_Images[1].getWidth(), ui_Images[1].getHeight()
            )) {

                for (i = 0; i < igMainCanvas.playerMember.bodyEquip.size(); i++) {

                    int GoodsType = ((Goods) igMainCanvas.playerMember.bodyEquip.elementAt(i)).GoodsType;

                    if (GoodsType == igMainCanvas.index[e_select_index][1]) {
                        igMainGame.mgHasttable.put("equipIndex", "" + GoodsType);
                        igMainGame.gameSendCmd(33090, true);
                        break;
                    }
                }

            }

            if (igMainCanvas.playerMember != null
                    && igMainCanvas.playerMember.ogmUID == igMainGame.ogMember.ogmUID
                    && igMainCanvas.isCollide(x, y,
                    m_b_X_0 + m_b_W_0 - 42 - ui_Images[3].getWidth(), m_b_Y_0
                            + m_b_H_0 - 14 - ui_Images[3].getHeight(), ui_Images[3]
                            .getWidth(), ui_Images[3].getHeight())) {
                igMainGame.mgHasttable.put("bagType", "0");
                igMainGame.mgHasttable.put("operation", "2");
                igMainCanvas.enchantStatus = 52;
                igMainGame.gameSendCmd(34032, true);
                igMainCanvas.payPre = 0;
                igMainCanvas.commonString = null;
                // The selection is reset because the request rebuilds the equipment view.
                e_select_index = 0;

            }

            // Back is only checked when no popup is open, so a tap cannot both confirm and leave.
            if (gameMenuSubStatus == 0)
                igPoinReBack(x, y);

        }
    }

    public void igPoinReBack(int _pontX, int _pointY) {
        // The hit box is 65 px square, starting 60 px left of the panel's right edge, so it
        // reaches 5 px past it.
        if (igMainCanvas.isCollide(_pontX, _pointY, m_b_X_0 + m_b_W_0 - 60, m_b_Y_0, 65, 65)) {

            backGameUI();
            // NPCID is reset to "0", not removed, so later integer parsing of it still succeeds.
            igMainGame.mgHasttable.put("NPCID", "0");
        }
    }

    public void igPoinReBag(int x, int y) {

        if (igPointrelBag(x, y, true)) {
            igMainCanvas.commonString2 = null;

            if (igMainGame.ogMember.HeroEquiment.size() > e_select_index) {
                igMainGame.bagGoods = (Goods) igMainGame.ogMember.HeroEquiment.elementAt(e_select_index);
                if (igMainGame.bagGoods.EquipDescribe.equals("")) {

                    igMainGame.gameSendCmd(35032, false);
                }
            }
        }

        if (igGameMenu == -30) {
            int i;

            // If no item matches e_select_index, chatGoodsID keeps its previous value.
            for (i = 0; i < igMainGame.ogMember.HeroEquiment.size(); i++) {

                if (e_select_index == i) {
                    Goods goods = (Goods) igMainGame.ogMember.HeroEquiment.elementAt(i);
                    chatGoodsID = goods.EquipUID;
                    break;
                }
            }
            chatGoodsPlayerID = igMainGame.ogMember.ogmUID;
            chatCByte = 0;
            igMainGame.mgHasttable.put("chatGoodsPlayerID", chatGoodsPlayerID);
            igMainGame.mgHasttable.put("chatCByte", chatCByte);
            igMainGame.mgHasttable.put("chatGoodsID", chatGoodsID);
            igMainGame.gameSendCmd(34055, true);

            // After sharing to chat, control returns to the menu that was active before.
            igGameMenu = currentStatus;

        }


        if (igMainCanvas.isCollide(x, y, m_b_X_0 + m_b_W_0 - 42
                - ui_Images[5].getWidth(), m_b_Y_0 + m_b_H_0 - 14
                - ui_Images[5].getHeight(), ui_Images[5].getWidth(),
                ui_Images[5].getHeight())) {
            igMainCanvas.playerMember = igMainGame.ogMember;
            igMainGame.gameSendCmd(34031, true);
            e_select_index = 0;
        }

        // slotW is a quarter of ui_Images[4]'s width, so length is normally 4 (width 202 gives
        // slotW 50 and length 4). A width under 4 makes slotW 0, and the division throws.
        int
                slotW = ui_Images[4].getWidth() / 4,
                slotH = ui_Images[4].getHeight(),
                slotImgW = ui_Images[2].getWidth(),
                slotImgH = ui_Images[2].getHeight(),
                length = ui_Images[4].getWidth() / slotW,
                i;
        for (i = 0; i < length; i++) {
            // Icons step by slotImgH - 8, so neighbours overlap by 8 px. A slotImgH of 48 gives a
            // 40 px step.
            if (igMainCanvas.isCollide(x, y, m_b_X_0 + 17 + box_Clip_W + (slotImgW - ui_Images[3].getWidth()) / 2,

                    m_b_Y_0 + 71 - (200 - box_Clip_H) / 2 + (slotImgH - 8) * i + (slotImgH - ui_Images[3].getHeight()) / 2,

                    slotImgW, slotImgH)) {
                select_small_icon = i;
                // The action only runs when the selection points at an existing item.
                if (e_select_index < igMainGame.ogMember.HeroEquiment.size()) {
                    doZuoBag(select_small_icon);
                }

                break;
            }
        }
        // This is checked before igPoinReBack below, because that call leaves the screen on the
        // same hit box.
        if (igMainCanvas.isCollide(x, y, m_b_X_0 + m_b_W_0 - 60, m_b_Y_0, 65, 65)) {
            // clear the new-equipment marker only when no pending entries remain
            boolean isdelet = true;
            if (equipNot != null) {
                for (i = 0; i < equipNot.length; i++) {
                    if (equipNot[i] > -1) {
                        isdelet = false;
                        break;
                    }
                }
            }
            if (isdelet) {
                igMainCanvas.gamePlaying.newZhuangbei = false;
                igMainCanvas.gamePlaying.newZhuangbeiNum = 0;
                equipNot = null;
            }
        }

        igPoinReBack(x, y);

    }

	public int chatGoodsID;
	public int chatGoodsPlayerID;
	public int chatCByte;

}
