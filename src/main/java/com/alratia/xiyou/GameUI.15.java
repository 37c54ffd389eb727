package com.alratia.xiyou;

import com.alratia.android.util.lcdui.Image;

/**
 * Canvas for the goods trading screens. gameMenuSubStatus selects the layer: 0 is the list, 1 the
 * buy popup, 2 the sell popup, and 3 the item image view.
 */
public class GameUI extends ICanvas {
    public Image[] ui_Images;
    public int gameMenuSubStatus = 0;
    /**
     * Popup text, with "|" separating display lines. It is rebuilt after every quantity change.
     */
    public String sellOrbuy = "";
    public Image lookGoodsiImage = null;
    public Goods goods = null;

    /**
     * Handles pointer input for the goods trading popup: buying, selling,
     * quantity adjustment and the item detail view.
     */
    public void igPoinReSnsGuoShi(int _pontX, int _pointY) {
        // This button is tested before the popup state, so it is handled even while a popup is
        // open. It only acts in status 66 for goods type 1.
        if (this.igMainCanvas.isCollide(_pontX, _pointY,
                this.m_b_X_0 + this.m_b_W_0 - this.ui_Images[7].getWidth(),
                this.m_b_Y_0 + 40 + this.ui_Images[7].getHeight() + 10,
                this.ui_Images[1].getWidth(), this.ui_Images[1].getHeight())) {
            switch (GameHome.igGameStatus) {
            case 66:
                if (Byte.parseByte((String) this.igMainGame.mgHasttable
                        .get("Goodstype")) == 1) {
                    int img = ((Goods) this.igMainCanvas.cmdDatas
                            .elementAt(this.e_select_index)).ImgID - 700;
                    // The image name comes from ImgID minus 700, so ImgID 703 loads "/home_3.png".
                    // Status 3 then shows this image until the next tap.
                    this.lookGoodsiImage = Image.createImage("/home_" + img
                            + ".png");
                    this.gameMenuSubStatus = 3;
                }
                break;
            default:
                break;
            }
        } else if (this.gameMenuSubStatus == 0) {
            // This second button sits to the right of the first, offset by the width of
            // ui_Images[2] plus a 15 px gap, on the same row.
            if (this.igMainCanvas
                    .isCollide(
                            _pontX,
                            _pointY,
                            this.m_b_X_0 + this.m_b_W_0
                                    - this.ui_Images[7].getWidth()
                                    + this.ui_Images[2].getWidth() + 15,
                            this.m_b_Y_0 + 40
                                    + this.ui_Images[7].getHeight() + 10,
                            this.ui_Images[2].getWidth(), this.ui_Images[2]
                                    .getHeight())) {
                // Guards the elementAt calls below against an empty list or a selection past its
                // end. The first hit test above reads cmdDatas without this check.
                if (this.igMainCanvas.cmdDatas == null
                        || this.igMainCanvas.cmdDatas.size() <= this.e_select_index) {
                    return;
                }
                byte gt;
                switch (GameHome.igGameStatus) {
                case 65:
                    gt = Byte.parseByte((String) this.igMainGame.mgHasttable
                            .get("Goodstype"));
                    if (this.igMainCanvas.gameHome.isStat == 0) {
                        if (gt == 4) {
                            // The quantity always starts at 1 when a popup opens, so the first
                            // total shown equals the unit price.
                            s_Number = 1;
                            this.sellOrbuy = "选择出售"
                                    + ((Goods) this.igMainCanvas.cmdDatas
                                            .elementAt(this.e_select_index)).EquipName
                                    + "的数量：|出售获得"
                                    + s_Number
                                    * ((Goods) this.igMainCanvas.cmdDatas
                                            .elementAt(this.e_select_index)).Price
                                    + "银";
                            this.gameMenuSubStatus = 2;
                        }
                        // This return skips the bag handling and the info-text rebuild at the end,
                        // unlike the break in the buy branch below, which falls through to them.
                        // Outside goods type 4, a tap here does nothing.
                        return;
                    } else {
                        s_Number = 1;
                        String name = ((Goods) this.igMainCanvas.cmdDatas
                                .elementAt(this.e_select_index)).EquipName;
                        int price = s_Number
                                * ((Goods) this.igMainCanvas.cmdDatas
                                        .elementAt(this.e_select_index)).Price;
                        this.sellOrbuy = "选择购买" + name + "的数量：|需花费" + price
                                + "银";
                        this.gameMenuSubStatus = 1;
                    }
                    break;
                case 66:
                    s_Number = 1;
                    this.sellOrbuy = "选择出售"
                            + ((Goods) this.igMainCanvas.cmdDatas
                                    .elementAt(this.e_select_index)).EquipName
                            + "的数量：|出售获得"
                            + s_Number
                            * ((Goods) this.igMainCanvas.cmdDatas
                                    .elementAt(this.e_select_index)).Price
                            + "银";
                    this.gameMenuSubStatus = 2;
                    return;
                case 67:
                    gt = Byte.parseByte((String) this.igMainGame.mgHasttable
                            .get("Goodstype"));
                    if (this.igMainCanvas.gameHome.isStat == 0) {
                        if (gt == 3) {
                            s_Number = 1;
                            this.sellOrbuy = "选择出售"
                                    + ((Goods) this.igMainCanvas.cmdDatas
                                            .elementAt(this.e_select_index)).EquipName
                                    + "的数量：|出售获得"
                                    + s_Number
                                    * ((Goods) this.igMainCanvas.cmdDatas
                                            .elementAt(this.e_select_index)).Price
                                    + "银";
                            this.gameMenuSubStatus = 2;
                        }
                        // As in case 65, this returns before the bag handling and info rebuild.
                        // Only goods type 3 opens the sell popup here.
                        return;
                    } else {
                        s_Number = 1;
                        String name = ((Goods) this.igMainCanvas.cmdDatas
                                .elementAt(this.e_select_index)).EquipName;
                        int price = s_Number
                                * ((Goods) this.igMainCanvas.cmdDatas
                                        .elementAt(this.e_select_index)).Price;
                        this.sellOrbuy = "选择购买" + name + "的数量：|需花费" + price
                                + "银";
                        this.gameMenuSubStatus = 1;
                    }
                    break;
                default:
                    break;
                }
            }
        } else {
            // Buy popup: cancel, confirm, increase and decrease the quantity
            if (this.gameMenuSubStatus == 1) {
                if (this.igMainCanvas
                        .isCollide(_pontX, _pointY,
                                this.igMainCanvas.gamePlaying.gamePopUp.t_p_R_X,
                                this.igMainCanvas.gamePlaying.gamePopUp.t_p_R_Y,
                                90.0F, 63.0F)) {
                    this.gameMenuSubStatus = 0;
                    return;
                } else if (this.igMainCanvas
                        .isCollide(
                                _pontX,
                                _pointY,
                                this.igMainCanvas.gamePlaying.gamePopUp.t_p_L_X,
                                this.igMainCanvas.gamePlaying.gamePopUp.t_p_L_Y,
                                90.0F, 63.0F)) {
                    // All parameters must be in mgHasttable before gameSendCmd reads them.
                    // GoodsMoney holds the unit price, not the total. In status 66 no buy command
                    // is sent, but the popup still resets below.
                    switch (GameHome.igGameStatus) {
                    case 65:
                        this.igMainGame.mgHasttable.put(
                                "Goodstype",
                                ((Goods) this.igMainCanvas.cmdDatas
                                        .elementAt(this.e_select_index)).GoodsType
                                        + "");
                        this.igMainGame.mgHasttable.put(
                                "GoodsID",
                                ((Goods) this.igMainCanvas.cmdDatas
                                        .elementAt(this.e_select_index)).EquipUID
                                        + "");
                        // The quantity is sent as a string, like every other value in mgHasttable.
                        this.igMainGame.mgHasttable.put("GoodsNum", s_Number
                                + "");
                        this.igMainGame.mgHasttable.put(
                                "GoodsMoney",
                                ((Goods) this.igMainCanvas.cmdDatas
                                        .elementAt(this.e_select_index)).Price
                                        + "");
                        this.igMainGame.gameSendCmd(34087, true);
                        break;
                    case 67:
                        this.igMainGame.mgHasttable.put(
                                "Goodstype",
                                ((Goods) this.igMainCanvas.cmdDatas
                                        .elementAt(this.e_select_index)).GoodsType
                                        + "");
                        this.igMainGame.mgHasttable.put(
                                "GoodsID",
                                ((Goods) this.igMainCanvas.cmdDatas
                                        .elementAt(this.e_select_index)).EquipUID
                                        + "");
                        this.igMainGame.mgHasttable.put("GoodsNum", s_Number
                                + "");
                        this.igMainGame.mgHasttable.put(
                                "GoodsMoney",
                                ((Goods) this.igMainCanvas.cmdDatas
                                        .elementAt(this.e_select_index)).Price
                                        + "");
                        this.igMainGame.gameSendCmd(34087, true);
                        break;
                    default:
                        break;
                    }
                    // The popup text and quantity are reset on every confirm, whether or not a
                    // command was sent.
                    this.sellOrbuy = "";
                    s_Number = 1;
                    this.gameMenuSubStatus = 0;
                    return;
                } else if (this.igMainCanvas.isCollide(_pontX, _pointY,
                        this.igMainCanvas.gamePlaying.gamePopUp.t_p_Jia_X,
                        this.igMainCanvas.gamePlaying.gamePopUp.t_p_Jia_Y, 53.0F,
                        63.0F)) {
                    if (((Goods) this.igMainCanvas.cmdDatas
                            .elementAt(this.e_select_index)).equipKind == 1) {
                        s_Number = 1;
                    } else {
                        // The buy quantity cycles through 1..20. A tap at 20 wraps to 1. An
                        // equipKind of 1 pins the quantity to 1.
                        s_Number = (++s_Number) > 20 ? 1 : s_Number;
                    }
                    // The multiplication binds before the concatenation, so the total is shown.
                    // For example, Price 30 and s_Number 3 give "需花费90银".
                    this.sellOrbuy = "选择购买"
                            + ((Goods) this.igMainCanvas.cmdDatas
                                    .elementAt(this.e_select_index)).EquipName
                            + "的数量：|需花费"
                            + s_Number
                            * ((Goods) this.igMainCanvas.cmdDatas
                                    .elementAt(this.e_select_index)).Price
                            + "银";
                    return;
                } else if (this.igMainCanvas
                        .isCollide(
                                _pontX,
                                _pointY,
                                this.igMainCanvas.gamePlaying.gamePopUp.t_p_Jian_X,
                                this.igMainCanvas.gamePlaying.gamePopUp.t_p_Jian_Y,
                                53.0F, 63.0F)) {
                    if (((Goods) this.igMainCanvas.cmdDatas
                            .elementAt(this.e_select_index)).equipKind == 1) {
                        s_Number = 1;
                    } else {
                        // The decrease wraps from 1 back to 20. The byte cast is harmless because
                        // the result is always within 1..20.
                        s_Number = (byte) ((s_Number -= 1) < 1 ? 20 : s_Number);
                    }
                    this.sellOrbuy = "选择购买"
                            + ((Goods) this.igMainCanvas.cmdDatas
                                    .elementAt(this.e_select_index)).EquipName
                            + "的数量：|需花费"
                            + s_Number
                            * ((Goods) this.igMainCanvas.cmdDatas
                                    .elementAt(this.e_select_index)).Price
                            + "银";
                }
                // Every tap while the buy popup is open returns here, even one that misses all
                // four buttons, so the popup acts as modal and the bag and back handlers below
                // never see it.
                return;
            } else if (this.gameMenuSubStatus == 2) {
                // Sell popup: cancel, confirm, increase and decrease the quantity
                if (this.igMainCanvas
                        .isCollide(_pontX, _pointY,
                                this.igMainCanvas.gamePlaying.gamePopUp.t_p_R_X,
                                this.igMainCanvas.gamePlaying.gamePopUp.t_p_R_Y,
                                90.0F, 63.0F)) {
                    this.gameMenuSubStatus = 0;
                    return;
                } else if (this.igMainCanvas
                        .isCollide(
                                _pontX,
                                _pointY,
                                this.igMainCanvas.gamePlaying.gamePopUp.t_p_L_X,
                                this.igMainCanvas.gamePlaying.gamePopUp.t_p_L_Y,
                                90.0F, 63.0F)) {
                    // The sell request carries only the item UID and the quantity; the price is
                    // not sent.
                    switch (GameHome.igGameStatus) {
                    case 65:
                        this.igMainGame.mgHasttable.put(
                                "GoodsID",
                                ((Goods) this.igMainCanvas.cmdDatas
                                        .elementAt(this.e_select_index)).EquipUID
                                        + "");
                        this.igMainGame.mgHasttable.put("GoodsNum", s_Number
                                + "");
                        this.igMainGame.gameSendCmd(34098, true);
                        break;
                    case 66:
                        this.igMainGame.mgHasttable.put(
                                "GoodsID",
                                ((Goods) this.igMainCanvas.cmdDatas
                                        .elementAt(this.e_select_index)).EquipUID
                                        + "");
                        this.igMainGame.mgHasttable.put("GoodsNum", s_Number
                                + "");
                        this.igMainGame.gameSendCmd(34098, true);
                        break;
                    case 67:
                        this.igMainGame.mgHasttable.put(
                                "GoodsID",
                                ((Goods) this.igMainCanvas.cmdDatas
                                        .elementAt(this.e_select_index)).EquipUID
                                        + "");
                        this.igMainGame.mgHasttable.put("GoodsNum", s_Number
                                + "");
                        this.igMainGame.gameSendCmd(34098, true);
                        break;
                    default:
                        break;
                    }
                    this.sellOrbuy = "";
                    s_Number = 1;
                    this.gameMenuSubStatus = 0;
                    return;
                } else if (this.igMainCanvas.isCollide(_pontX, _pointY,
                        this.igMainCanvas.gamePlaying.gamePopUp.t_p_Jia_X,
                        this.igMainCanvas.gamePlaying.gamePopUp.t_p_Jia_Y, 53.0F,
                        63.0F)) {
                    if (((Goods) this.igMainCanvas.cmdDatas
                            .elementAt(this.e_select_index)).equipKind == 1) {
                        s_Number = 1;
                    } else {

                        // The sell quantity cycles through 1..EquipNum. With EquipNum 5, a tap at
                        // 5 wraps to 1, and a decrease at 1 wraps to 5.
                        s_Number = ((++s_Number) > ((Goods) this.igMainCanvas.cmdDatas
                                .elementAt(this.e_select_index)).EquipNum ? 1
                                : s_Number);
                    }
                    this.sellOrbuy = "选择出售"
                            + ((Goods) this.igMainCanvas.cmdDatas
                                    .elementAt(this.e_select_index)).EquipName
                            + "的数量：|出售获得"
                            + s_Number
                            * ((Goods) this.igMainCanvas.cmdDatas
                                    .elementAt(this.e_select_index)).Price
                            + "银";
                    return;
                } else if (this.igMainCanvas
                        .isCollide(
                                _pontX,
                                _pointY,
                                this.igMainCanvas.gamePlaying.gamePopUp.t_p_Jian_X,
                                this.igMainCanvas.gamePlaying.gamePopUp.t_p_Jian_Y,
                                53.0F, 63.0F)) {
                    if (((Goods) this.igMainCanvas.cmdDatas
                            .elementAt(this.e_select_index)).equipKind == 1) {
                        s_Number = 1;
                    } else {
                        s_Number = ((--s_Number) < 1 ? ((Goods) this.igMainCanvas.cmdDatas
                                .elementAt(this.e_select_index)).EquipNum
                                : s_Number);
                    }
                    this.sellOrbuy = "选择出售"
                            + ((Goods) this.igMainCanvas.cmdDatas
                                    .elementAt(this.e_select_index)).EquipName
                            + "的数量：|出售获得"
                            + s_Number
                            * ((Goods) this.igMainCanvas.cmdDatas
                                    .elementAt(this.e_select_index)).Price
                            + "银";
                }
                // Same modal rule as the buy popup: a tap on the sell popup never reaches the bag
                // list or the back handler.
                return;
            } else if (this.gameMenuSubStatus == 3) {
                // Close the item image view
                this.gameMenuSubStatus = 0;
                if (this.lookGoodsiImage != null) {
                    // Any tap closes the image view. The image is cleared before the reference is
                    // dropped so it does not stay loaded. The tap then falls through to the bag
                    // handling below.
                    this.lookGoodsiImage.clear();
                }
                this.lookGoodsiImage = null;
            }
        }
        // This is reached only from list taps, the image-view close, and the buy-opening break,
        // never from inside a popup.
        this.igPointrelBag(_pontX, _pointY, true);
        // Rebuild the info text of the selected goods
        for (int m = 0; m < this.igMainCanvas.cmdDatas.size(); m++) {
            if (this.e_select_index != m) {
                continue;
            }
            Goods g = (Goods) this.igMainCanvas.cmdDatas.elementAt(m);
            String string = "";
            // With isStat 0 the text is built from the item fields. Otherwise the preformatted
            // strInfoString is used as is.
            if (this.igMainCanvas.gameHome.isStat == 0) {
                string = g.EquipName;
                string += "||数量：" + g.EquipNum + "|";
                string += g.EquipDescribe;
                string += "单价:<9" + g.Price + ">";
            } else {
                string = g.strInfoString;
            }
            // Wraps the text to the width of ui_Images[7], less 28 px of margin.
            this.igMainCanvas.commonString = this.igMainCanvas.addStrbuffer_1(
                    string, this.ui_Images[7].getWidth() - 28);
            break;
        }
        // The back button is checked last, after the selection text has been refreshed.
        this.igPoinReBack(_pontX, _pointY);
    }
}
