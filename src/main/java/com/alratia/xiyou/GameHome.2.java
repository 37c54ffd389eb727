package com.alratia.xiyou;

import com.alratia.android.util.lcdui.Graphics;
import com.alratia.android.util.lcdui.Image;

import java.util.Vector;

/**
 * Home screen for the player's own or a visited land. It handles the bottom buttons, draws the
 * level and experience bar, and builds goods description text.
 */
public class GameHome extends ICanvas {
    public MyBottom[] myboto;
    MainCanvas igMainCanvas = null;
    public Vector Goods = new Vector();
    public int playerLandID = 0;
    public String homeName = "";
    public String dosingString = "";
    public boolean ifQuic = false;
    // 好友分类
    public byte homeState;
    public String homeTitle;
    Vector V_exp;
    /**
     * Frame counter for the experience popup at the head of V_exp. The value -1 marks the single
     * blank frame between two popups.
     */
    private byte V_expNum;
    public boolean ifShop;
    public Image homelvxing;
    public Image homeshuzi;
    public Image homelvtiao;
    public Image homelvtiaotop;
    public Image homedikuang;

    @Override
    public void igInit() {
        igMainCanvas.audioPlayer.startBGMusic((byte) 3);
    }

    /**
     * Most actions in cases 2 to 4 run only when playerLandID equals the player's own UID, so a
     * visited home ignores them.
     */
    public void keyBottom(int selunKey) {
        switch (selunKey) {
            case 0: //主菜单
                igMainCanvas.gamePlaying.gamequit = 2;
                // On someone else's land, menu 9 is opened through keyMenu. On the player's own
                // land, the current status picks which menu entry is highlighted.
                if (playerLandID != igMainGame.ogMember.ogmUID) {
                    igMainCanvas.menuSelectAngle = 9;
                    keyMenu();
                } else {
                    switch (igGameStatus) {
                        case 69:
                            igMainCanvas.menuSelectAngle = 3;
                            break;
                        case 99:
                            igMainCanvas.menuSelectAngle = 0;
                            break;
                        case 66:
                            igMainCanvas.menuSelectAngle = 2;
                            break;
                        case 65:
                            igMainCanvas.menuSelectAngle = 4;
                            break;
                        case 67:
                            igMainCanvas.menuSelectAngle = 6;
                            break;
                        case 101:
                            igMainCanvas.menuSelectAngle = 1;
                            break;
                        default:
                            break;
                    }
                }
                break;
            case 1: {
                // Each status maps to a friend category and a title. For any other status,
                // homeState and homeTitle keep their previous values and are still sent below.
                ifQuic = true;
                if (igGameStatus == 65) {
                    homeState = 4;
                    homeTitle = "鱼塘好友";
                } else if (igGameStatus == 67) {
                    homeState = 3;
                    homeTitle = "农场好友";
                } else if (igGameStatus == 99) {
                    homeState = 5;
                    homeTitle = "炼丹好友";
                } else if (igGameStatus == 101) {
                    homeState = 6;
                    homeTitle = "炼器好友";
                } else if (igGameStatus == 69) {
                    homeState = 2;
                    homeTitle = "厨房好友";
                } else if (igGameStatus == 66) {
                    homeState = 1;
                    homeTitle = "卧室好友";
                }
                // 已有好友列表时直接显示，否则向服务器请求
                if (igMainGame.SNSfrienderList.size() > 0) {
                    igMainCanvas.gamePlaying.gameui.toGameUI(1029, -1);
                    igMainCanvas.cmdDatas = igMainGame.SNSfrienderList;
                    return;
                }
                // The category goes out as a decimal string. For example, status 67 sends "3".
                igMainGame.mgHasttable.put("caiPaiHang", "" + homeState);
                igMainGame.mgHasttable.put("friendType", "0");
                igMainGame.gameSendCmd(34004, true);
                break;
            }
            case 2:
                // Status 66 and status 67 both request goods through 34097, with Goodstype "1" for
                // 66 and "3" for 67. Status 65 hands off to the fish pond menu instead.
                switch (igGameStatus) {
                    case 66:
                        if (playerLandID == igMainGame.ogMember.ogmUID) {
                            igMainCanvas.gamePlaying.gameui.toGameUI(1049, -1);
                            igMainCanvas.gameHome.ifShop = true;
                            igMainGame.mgHasttable.put("Goodstype", "1");
                            igMainGame.gameSendCmd(34097, true);
                        }
                        break;
                    case 65:
                        if (playerLandID == igMainGame.ogMember.ogmUID) {
                            igMainCanvas.gameYutang.keyMenu(1);
                        }
                        break;
                    case 67:
                        if (playerLandID == igMainGame.ogMember.ogmUID) {

                            ifShop = true;
                            igMainGame.mgHasttable.put("Goodstype", "3");
                            igMainGame.gameSendCmd(34097, true);
                        }
                        break;
                    case 69:
                    case 99:
                    case 101:
                        if (playerLandID == igMainGame.ogMember.ogmUID) {
                            igMainCanvas.enchantStatus = 0;
                            igMainGame.mgHasttable.put("bagType", "0");
                            igMainGame.mgHasttable.put("operation", "2");
                            igMainGame.gameSendCmd(34032, true);
                        }
                        break;
                }
                break;
            case 3:
                switch (igGameStatus) {
                    case 65:
                        if (playerLandID == igMainGame.ogMember.ogmUID) {
                            igMainGame.gameSendCmd(34014, true);
                        }
                        break;
                    case 66:
                        if (playerLandID == igMainGame.ogMember.ogmUID) {
                            igMainGame.gameSendCmd(35014, true);
                        }
                        break;
                }
                break;
            case 4:
                switch (igGameStatus) {
                    case 65:
                        if (playerLandID == igMainGame.ogMember.ogmUID) {
                            ifShop = true;
                            igMainGame.mgHasttable.put("Goodstype", "4");
                            igMainGame.gameSendCmd(34097, true);
                        }
                        break;
                }
                break;
        }
    }

    public void drawBottom(Graphics g) {
        for (int i = 0; i < myboto.length; i++) {
            if (myboto[i] != null && myboto[i].img != null) {
                g.setClip(myboto[i].imgX, myboto[i].imgY, myboto[i].img.getWidth(), myboto[i].img.getHeight());
                g.drawImage(myboto[i].img, myboto[i].imgX, myboto[i].imgY, Graphics.TOP | Graphics.LEFT);
            }
        }
    }

    /**
     * Draws the land name, the level digits and a progress bar filled by lv_nowExp out of lv_exp.
     */
    public void homeLevel(Graphics g, int lv_exp, int lv_nowExp, byte lv) {
        g.setClip(0.0F, 0.0F, ScreenWidth, ScreenHeight);
        int dis_x = 0;
        int dis_y = -7;
        if (homedikuang != null && homelvxing != null) {
            g.drawImage(homedikuang, homelvxing.getWidth() / 2, dis_y + 7, 0);
        }
        g.setColor(0xffffb9);
        g.drawString(homeName, 95, dis_y + 6, Graphics.HCENTER | Graphics.TOP);
        g.drawImage(homelvxing, dis_x, dis_y + 7, 0);
        // A one-digit level is shifted 4 px right so it sits where a two-digit level would be
        // centred.
        dis_x += lv < 10 ? 4 : 0;
        // homeshuzi is read as a strip of ten equal-width digit glyphs.
        igMainCanvas.drawShuZi(g, homeshuzi, "" + lv, dis_x + 11, dis_y + 24, homeshuzi.getWidth() / 10, homeshuzi.getHeight());
        dis_x = 35;
        // The clip window is half the width of homelvtiaotop. Only the part of the image that
        // slides under this window shows.
        int lv_pic_x = (homelvtiao.getWidth() - homelvtiaotop.getWidth() / 2) / 2;
        g.setClip(dis_x + lv_pic_x, dis_y + 31, homelvtiaotop.getWidth() / 2 + 1, homelvtiaotop.getHeight());

        // Treating a zero or negative total as 1 stops the division below from dividing by zero.
        lv_exp = lv_exp <= 0 ? 1 : lv_exp;
        // The multiply comes before the divide, so integer division keeps the precision. For a 100
        // px image (half = 50) and 30 of 60 exp, the image moves 25 px. At 0 exp only its right
        // half falls in the window, and at full exp only its left half does.
        lv_pic_x += (homelvtiaotop.getWidth() / 2) * lv_nowExp / lv_exp;
        g.drawImage(homelvtiaotop, dis_x - homelvtiaotop.getWidth() / 2 + lv_pic_x, dis_y + 31, 0);
        g.setClip(dis_x, dis_y + 28, homelvtiao.getWidth(), homelvtiao.getHeight());
        g.drawImage(homelvtiao, dis_x, dis_y + 28, 0);
    }

    public void drawAddExp(Graphics g, int x, int y) {
        // The reset to 0 draws nothing, which leaves one empty frame before the next popup.
        if (V_expNum < 0) {
            V_expNum = 0;
        } else {
            if (V_exp.size() > 0) {
                V_expNum++;
                g.setColor(0xff0000);
                igMainCanvas.drawFont(g, "+" + V_exp.elementAt(0), x - font.stringWidth("+" + V_exp.elementAt(0)), y, 0xffff00, 0xff0000);
                // Each value stays on screen for about 11 frames (counter 1 to 11) before it is
                // removed.
                if (V_expNum > 10) {
                    V_exp.removeElementAt(0);
                    V_expNum = -1;
                }
            }
        }
    }

    /**
     * Returns "" when gg is null or when type matches no case. Types 1 and 3 read dosingString, so
     * it must be set before the call.
     */
    public String getEquipInfo(Goods gg, int type) {
        if (gg == null)
            return "";
        String goodsinfo = "";
        String goodsName = "";
        String goodsUse = "";
        String goodsMaterial = "";
        String goodsHechengNum = "";
        switch (type) {
            case 0://购买
                // Text is built only when strInfoString is "B". Any other value is returned
                // unchanged, as prepared text.
                if (gg.strInfoString.equals("B")) {
                    if (igMainGame.ifSHOP == 1) {
                        // When the old price is higher than the current one, both prices are
                        // shown. Otherwise the price is shown once, with 帮贡 as the unit when
                        // moneyType is 3.
                        if (gg.oldPrice > gg.Price)
                            goodsinfo = gg.EquipDescribe + "@|" + "原价格:" + gg.oldPrice + "<23>" + "|现价格:" + gg.Price + "<23>" + "|数量:$4" + gg.EquipNum
                                    + "@";
                        else {
                            if (gg.moneyType == 3)
                                goodsinfo = gg.EquipDescribe + "@|" + "价格:" + gg.Price + "帮贡" + "|数量:$4" + gg.EquipNum
                                        + "@";
                            else
                                goodsinfo = gg.EquipDescribe + "@|" + "价格:" + gg.Price + "<23>" + "|数量:$4" + gg.EquipNum
                                        + "@";
                        }
                    } else {
                        if (gg.oldPrice > gg.Price)
                            goodsinfo = gg.EquipDescribe + "|原价格:<9" + gg.oldPrice + ">" + "|现价格:<9" + gg.Price + ">" + "|数量:$4" + gg.EquipNum
                                    + "@";
                        else if (gg.equipKind == 1 && gg.ifUsed == 0) {
                            if (gg.moneyType == 3) {
                                if (gg.GoodsType == 11) {
                                    goodsinfo = gg.EquipDescribe + "|单价:+" + gg.Price + "帮贡" + "|数量:$4" + gg.EquipNum + "@"
                                            + "|$1灵气:" + (100 - gg.wastage) + "/100" + "@";
                                } else {
                                    goodsinfo = gg.EquipDescribe + "|单价:+" + gg.Price + "帮贡" + "|数量:$4" + gg.EquipNum + "@"
                                            + "|$1耐久度:" + (100 - gg.wastage) + "/100" + "@";
                                }
                            } else {
                                if (gg.GoodsType == 11) {
                                    goodsinfo = gg.EquipDescribe + "|单价:<9" + gg.Price + ">|数量:$4" + gg.EquipNum + "@"
                                            + "|$1灵气:" + (100 - gg.wastage) + "/100" + "@";
                                } else {
                                    goodsinfo = gg.EquipDescribe + "|单价:<9" + gg.Price + ">|数量:$4" + gg.EquipNum + "@"
                                            + "|$1耐久度:" + (100 - gg.wastage) + "/100" + "@";
                                }
                            }
                        } else {
                            if (gg.moneyType == 3) {
                                goodsinfo = gg.EquipDescribe + "|单价:" + gg.Price + "帮贡" + "|数量:$4" + gg.EquipNum
                                        + "@";
                            } else {
                                goodsinfo = gg.EquipDescribe + "|单价:<9" + gg.Price + ">|数量:$4" + gg.EquipNum + "@";
                            }
                        }
                    }
                } else {
                    goodsinfo = gg.strInfoString;
                }
                break;
            case 1://合成
                goodsName = "名称:$4" + gg.EquipName + "@.|";
                goodsUse = "用途:$4" + gg.EquipDescribe + "@.|";
                // The text 配料 uses dosingString, not a field of gg.
                goodsMaterial = "配料:$4" + dosingString + "@.|";
                goodsHechengNum = "你身上的材料可合成:$4" + gg.hechengNum + "@个.";
                goodsinfo = goodsName + goodsUse + goodsMaterial
                        + goodsHechengNum;
                break;
            case 2://一般
                goodsinfo = gg.EquipDescribe + "|单价:<9" + gg.Price + ">" + "|数量:$4" + gg.EquipNum + "@";
                break;
            case 3:
                goodsName = "名称:$4" + gg.EquipName + "@.|";
                goodsUse = "描述:$4" + gg.EquipDescribe + "@.|";
                goodsMaterial = "需求:$" + dosingString + "@.|";
                goodsHechengNum = "你身上的材料可合成:$4" + gg.hechengNum + "@个.";
                goodsinfo = goodsName + goodsUse + goodsMaterial
                        + goodsHechengNum;
                break;
            case 4:
                // The state reads 在窝中 when stat is 0 and 正在看家 for any other value.
                goodsinfo = gg.EquipName + ":$4" + gg.EquipDescribe + "@|狗粮:$4" + gg.Hunger + "@|状态:$4";
                if (gg.stat == 0) {
                    goodsinfo += "在窝中@";
                } else {
                    goodsinfo += "正在看家@";
                }
                break;
            case 5:
                goodsinfo = gg.EquipName + ":$4" + gg.EquipDescribe + "@|狗粮:$4" + gg.Hunger + "@|状态:$4";
                if (gg.stat == 0) {
                    goodsinfo += "在窝中@";
                } else {
                    goodsinfo += "正在看家@";
                }
                // The feedable amount comes from the shop screen, not from gg.
                goodsinfo += "|可喂狗粮数量:$4" + igMainCanvas.gameShop.foodNum + "@";
                break;
            case 6:
                // Only kind 2 gets a name prefix. Other kinds start from the empty goodsinfo, so
                // the text begins with the description.
                if (gg.equipKind == 2) {
                    goodsinfo = gg.EquipName + ":";
                }
                goodsinfo += gg.EquipDescribe + "|单价:<9" + gg.Price + ">|数量:$4" + gg.EquipNum + "@|状态:";
                if (gg.stat == 0) {
                    goodsinfo += "$2未锁定@";
                } else {
                    goodsinfo += "$4已上锁@";
                }
                break;
            case 7:
                goodsName = "名称:$4" + gg.EquipName + "@|状态:";
                if (gg.stat == 0) {
                    goodsName += "$4未装饰@";
                } else {
                    goodsName += "$4已装饰@";
                }
                // A negative Hunger here means the item is permanent. Any other value is the
                // number of days left.
                if (gg.Hunger < 0) {
                    goodsName += "|剩余时间:$4永久@";
                } else {
                    goodsName += "|剩余时间:$4" + gg.Hunger + "天@";
                }
                goodsinfo = goodsName;
                break;
            case 8://出售
                goodsinfo = gg.EquipDescribe + "|出售价格:<9" + gg.Price + ">" + "|$1数量:@$4" + gg.EquipNum + "@";
                if (gg.GoodsType == 11) {
                    goodsinfo += "|$1灵气:" + (100 - gg.wastage) + "/100@";
                } else {
                    goodsinfo += "|$1耐久度:" + (100 - gg.wastage) + "/100@";
                }
                break;
            case 9:
                if (gg.equipKind == 1) {
                    goodsinfo = gg.EquipDescribe;
                } else {
                    goodsinfo = gg.EquipName + "|" + gg.EquipDescribe;
                }
                break;
            case 10:
                if (gg.equipKind == 2) {
                    goodsinfo = gg.EquipName + ":";
                }
                goodsinfo += gg.EquipDescribe + "|托卖总价:<9" + gg.Price + ">|托卖数量:$4" + gg.EquipNum + "@";
                break;
            case 100:
                // The quantity line shows the name followed by the count, for example "名称x3".
                goodsinfo = gg.EquipDescribe + "|价格:<9" + gg.Price + ">|数量:$4" + gg.EquipName + "x" + gg.EquipNum + "@";
                break;
            case 101:
                goodsinfo = gg.EquipDescribe;
                break;
        }
        return goodsinfo;
    }
}
