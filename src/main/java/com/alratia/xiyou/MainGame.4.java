package com.alratia.xiyou;

import com.alratia.android.util.lcdui.Image;
import com.alratia.net.INet;
import com.alratia.net.NetData;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Receives server replies through INet and applies each one to the player, canvas and static
 * session state.
 */
public final class MainGame implements INet {
    public static boolean ifDemo = false;
    public static boolean ifDebug = false;
    public static boolean ifCanSendActive = false;
    public static Vector[] chatList = null;
    public static String serverURL = "203.0.113.1:8090";
    public static String serverURLbak = "203.0.113.1:8090";
    public static String MID = "";
    public static int UID = -1;
    public static int fileVer = 100;
    public static String fileURL = "http://res.example/android/androidres.jsp?phi=";
    public static int roleId[] = null;
    public static String roleName[] = null;
    /**
     * Stays -1 until command 33330 succeeds.
     */
    public static byte roleNum = -1;
    public static byte roleTopNum = -1;
    LocaList localList[];
    /**
     * Parameters of the pending request, kept as strings and parsed when the reply arrives. Each
     * key a handler reads must be set before its request.
     */
    public Hashtable mgHasttable;
    public OMember ogMember = null;
    public int propOk = 0;
    public Vector onlineUserList = null;
    public Vector recipeListVector = null;
    /**
     * Set once a reply finishes through a break in readData.
     */
    public boolean ifRecFinish = false;
    public String gameInfo = "";
    /**
     * Holds the status byte of the last reply; some handlers overwrite it with local codes such as
     * -2, -44, -66 or -88.
     */
    public byte netStatus = -1;
    /**
     * Chat lists are cut back to this many entries after each line.
     */
    public byte maxChatNum = 25;
    public NetData netData = null;
    public String allTops = "";
    public int netCmd = -1;
    public byte version = -1;
    public String updateURL = "";
    public String updateDesc = "";
    public boolean ifFirst = false;
    public Vector GMList = null;
    /**
     * Channel titles indexed 0 to 4, used for chat types 9, 8, 5, 6 and 10.
     */
    private String[] chatInfo = new String[]{"\u9635\u8425", "\u5168\u670d", "\u961f\u4f0d", "\u5e2e\u4f1a", "\u7cfb\u7edf"};
    public int money = 0;
    public int goldCoin = 0;
    public int diamond = 0;
    /**
     * Items in order; isActo 0 idle, 1 running, 2 finished, as the handlers set them.
     */
    public Vector hecheng = new Vector();
    public byte hechengTop = 0;
    public int points = 0;
    public int caiexpMin = 0;
    public byte ifSHOP = 0;
    public byte ifCai = 0;
    public byte ifDoing = 0;
    public short oldSvrID = 600;
    public String nowSvrName = "";
    public Vector msgVector = new Vector();
    public int orderType = -1;
    public String orderInfo = "";
    /**
     * Controls whether command 0 reports a dropped connection.
     */
    public boolean ifDropLine = true;
    private MainCanvas theCanvas;

    // Handles one server reply; cmd is the command id, dis holds its payload.
    private void readData(int cmd, DataInputStream dis) throws IOException {
        // Every case leaves either by breaking out of this labeled switch, which reaches the
        // ifRecFinish assignment at the end, or by returning, which leaves ifRecFinish as it was.
        // Inner switches use "break commands" to take the first exit. Choose deliberately between
        // the two when adding a case.
        commands: switch (cmd) {
            case 0:
                // The drop message shows only while ifDropLine is set.
                if (ifDropLine) {
                    gameInfo = "\u7f51\u7edc\u5f02\u5e38\u65ad\u5f00,\u8bf7\u7a0d\u5019\u518d\u767b\u5f55\u3002";
                    netStatus = -2;
                    ICanvas.igGameStatus = 126;
                }
                return;
            case 1:
                gameInfo = "\u8fde\u63a5\u670d\u52a1\u5668\u4e2d,\u8bf7\u7a0d\u5019...";
                netStatus = -2;
                ICanvas.igGameStatus = 126;
                return;
            case 505:
                disNetInfo(0);
                return;
            case 666:
                dis.readByte();
                return;
            case 888:
                return;
            case 890:
                // State is reset before the connection closes and netData is dropped. netData
                // stays null until a new one is set.
                dis.readByte();
                ogMember.ogmSex = -1;
                ogMember.shen = null;
                theCanvas.skillStorage = null;
                theCanvas.skillUse = new Vector();
                theCanvas.skillSelect = null;
                ogMember.grassState = -1;
                netData.disConnection();
                netData = null;
                return;
            case 891:
                // Setting ifDropLine lets a later command 0 show the drop message.
                ifDropLine = true;
                ogMember.ogmSex = -1;
                ogMember.shen = null;
                theCanvas.skillStorage = null;
                theCanvas.skillUse = new Vector();
                theCanvas.skillSelect = null;
                ogMember.grassState = -1;
                netData.disConnection();
                netData = null;
                disNetInfo(1);
                return;
            case 900:
                // The session id goes to -1 and the server text is shown in state 126.
                netData.sessionID = -1;
                netStatus = -2;
                gameInfo = dis.readUTF();
                ICanvas.igGameStatus = 126;
                return;
            case 3363:
                ogMember.meSP = dis.readInt();
                return;
            case 3364:
                ogMember.xiuWei = dis.readInt();
                return;
            case 4087:
                // Returns to the screen that was active before.
                ICanvas.igGameStatus = theCanvas.iCanvas.igPreGameStatus;
                gameInfo = dis.readUTF();
                theCanvas.gamePlaying.reqPayUrl = dis.readUTF();
                theCanvas.isTiShi = 122;
                break;
            case 33033: {
                if (onlineUserList == null) {
                    onlineUserList = new Vector();
                } else {
                    onlineUserList.removeAllElements();
                }
                if (GMList == null) {
                    GMList = new Vector();
                } else {
                    GMList.removeAllElements();
                }
                // The first block (byte count) goes into both GMList and onlineUserList as shared
                // objects. The second block (short count) goes only into onlineUserList, after it.
                // Both lists are emptied first, so each reply replaces the whole set.
                byte service = dis.readByte();
                for (int i = 0; i < service; i++) {
                    OMember og = new OMember();
                    og.ogmUID = dis.readInt();
                    og.ogmName = dis.readUTF();
                    og.ogmSex = dis.readByte();
                    og.ogmLevel = dis.readShort();
                    onlineUserList.addElement(og);
                    GMList.addElement(og);
                }
                int cn = dis.readShort();
                for (int i = 0; i < cn; i++) {
                    OMember og = new OMember();
                    og.ogmUID = dis.readInt();
                    og.ogmName = dis.readUTF();
                    og.ogmSex = dis.readByte();
                    og.ogmLevel = dis.readShort();
                    onlineUserList.addElement(og);
                }
                break;
            }
            case 33034: {
                byte br = dis.readByte();
                switch (br) {
                    case -1:
                        gameInfo = "\u4fee\u6539\u5931\u8d25, \u8bf7\u91cd\u8bd5!";
                        ICanvas.igGameStatus = 126;
                        break commands;
                    case 1:
                        gameInfo = "\u4fee\u6539\u6210\u529f, \u65b0\u5bc6\u7801\u4e3a:" + theCanvas.gameWorld.NameString;
                        MID = theCanvas.gameWorld.NameString;
                        writeInfo();
                        break commands;
                    default:
                        break commands;
                }
            }
            case 33035: {
                byte br = dis.readByte();
                switch (br) {
                    case -1:
                        gameInfo = dis.readUTF();
                        break commands;
                    case 0:
                        gameInfo = "\u4fee\u6539\u6210\u529f, \u65b0\u5e10\u53f7\u4e3a:" + theCanvas.gameWorld.NameString;
                        theCanvas.gameMenu.username = theCanvas.gameWorld.NameString;
                        writeInfo();
                        break commands;
                    default:
                        break commands;
                }
            }
            case 33040:
                netStatus = dis.readByte();
                if (netStatus >= 0) {
                    ogMember.ogmName = (String) mgHasttable.get("nicheng");
                    // Only the first GoodsType 35 stack loses one unit, removed at 0 or below.
                    for (int i = 0; i < ogMember.HeroEquiment.size(); i++) {
                        if (((Goods) ogMember.HeroEquiment.elementAt(i)).GoodsType == 35) {
                            Goods goods = (Goods) ogMember.HeroEquiment.elementAt(i);
                            goods.EquipNum = goods.EquipNum - 1;
                            if (((Goods) ogMember.HeroEquiment.elementAt(i)).EquipNum <= 0) {
                                ogMember.HeroEquiment.removeElementAt(i);
                            }
                            break;
                        }
                    }
                }
                gameInfo = dis.readUTF();
                break;
            case 33041:
                netStatus = dis.readByte();
                if (netStatus == -1) {
                    gameInfo = dis.readUTF();
                }
                break;
            case 33043: {
                byte provinceCount = dis.readByte();
                // A negative count is treated as 0, giving empty arrays instead of a
                // NegativeArraySizeException.
                if (provinceCount < 0) {
                    provinceCount = 0;
                }
                localList = new LocaList[provinceCount];
                for (int i = 0; i < provinceCount; i++) {
                    localList[i] = new LocaList();
                    byte count = dis.readByte();
                    if (count < 0) {
                        count = 0;
                    }
                    localList[i].locaID = dis.readByte();
                    localList[i].locaName = dis.readUTF();
                    localList[i].svrList = new LocaList[count];
                    for (int c = 0; c < count; c++) {
                        localList[i].svrList[c] = new LocaList();
                        localList[i].svrList[c].locaID = dis.readShort();
                        localList[i].svrList[c].locaName = dis.readUTF();
                        byte type = dis.readByte();
                        localList[i].svrList[c].svrType = type;
                        // Under QQGame a server entry has no address string. The flag must match
                        // the server's layout or every later field is misread.
                        if (!QQGame.ifQQGame) {
                            localList[i].svrList[c].serverURL = dis.readUTF();
                        }
                    }
                }
                break;
            }
            case 33045: {
                byte s = dis.readByte();
                // Statuses 1, 3 and 5 add mi to goldCoin and clear the card fields; e.g. goldCoin
                // 100 plus mi 50 shows 150. Statuses 2 and 4 read and discard the amount fields.
                switch (s) {
                    case -1:
                        dis.readShort();
                        dis.readInt();
                        gameInfo = dis.readUTF();
                        // netStatus becomes 20 while gameMenu is current, otherwise the current
                        // game status.
                        if (theCanvas.iCanvas == theCanvas.gameMenu) {
                            netStatus = 20;
                        } else {
                            netStatus = ICanvas.igGameStatus;
                        }
                        theCanvas.isTiShi = 1;
                        break commands;
                    case 1: {
                        int ni = dis.readShort();
                        int mi = dis.readInt();
                        goldCoin += mi;
                        gameInfo = dis.readUTF();
                        gameInfo = gameInfo + " \u5145\u503c" + ni + "\u5143\u6210\u529f\uff0c\u83b7\u5f97:" + mi
                                + "\u4e2a\u70b9\u5238\u3002\u60a8\u5f53\u524d\u5e10\u53f7\u70b9\u5238\u4e3a\uff1a"
                                + goldCoin + "\u3002";
                        SysMsg msga = new SysMsg(-1, "\u5145\u503c" + ni + "\u5143", gameInfo, false, (byte) 1);
                        addMSG(msga);
                        theCanvas.gameMenu.cardCode = "";
                        theCanvas.gameMenu.cardPass = "";
                        theCanvas.isTiShi = 1;
                        break commands;
                    }
                    case 2:
                        dis.readShort();
                        dis.readInt();
                        gameInfo = dis.readUTF();
                        gameInfo = gameInfo
                                + "\uff1b\u8bf7\u52ff\u91cd\u590d\u63d0\u4ea4,\u70b9\u51fb\u5c4f\u5e55\u8fd4\u56de\u7ee7\u7eed\u6e38\u620f\u3002";
                        theCanvas.isTiShi = 1;
                        break commands;
                    case 3: {
                        int ni = dis.readShort();
                        // For status 3 the shown value is the short formatted by
                        // GameInput.int2Float.
                        String QB = GameInput.int2Float(ni);
                        int mi = dis.readInt();
                        goldCoin += mi;
                        gameInfo = dis.readUTF();
                        gameInfo = gameInfo + " \u5145\u503c" + QB + "Q\u5e01\u6210\u529f\uff0c\u83b7\u5f97:" + mi
                                + "\u4e2a\u70b9\u5238\u3002\u60a8\u5f53\u524d\u5e10\u53f7\u70b9\u5238\u4e3a\uff1a"
                                + goldCoin + "\u3002";
                        SysMsg msgb = new SysMsg(-1, "\u5145\u503c" + QB + "Q\u5e01", gameInfo, false, (byte) 1);
                        addMSG(msgb);
                        theCanvas.gameMenu.cardCode = "";
                        theCanvas.gameMenu.cardPass = "";
                        theCanvas.isTiShi = 1;
                        break commands;
                    }
                    case 4:
                        dis.readShort();
                        dis.readInt();
                        dis.readUTF();
                        gameInfo = "\u8bf7\u52ff\u91cd\u590d\u63d0\u4ea4,\u70b9\u51fb\u5c4f\u5e55\u8fd4\u56de\u7ee7\u7eed\u6e38\u620f\u3002";
                        theCanvas.isTiShi = 1;
                        break commands;
                    case 5: {
                        int ni = dis.readShort();
                        int mi = dis.readInt();
                        goldCoin += mi;
                        gameInfo = dis.readUTF();
                        gameInfo = gameInfo + " \u5145\u503c" + ni + "\u5143\u6210\u529f\uff0c\u83b7\u5f97:" + mi
                                + "\u4e2a\u70b9\u5238\u3002\u60a8\u5f53\u524d\u5e10\u53f7\u70b9\u5238\u4e3a\uff1a"
                                + goldCoin + "\u3002";
                        SysMsg msga = new SysMsg(-1, "\u5145\u503c" + ni + "\u5143", gameInfo, false, (byte) 1);
                        addMSG(msga);
                        theCanvas.gameMenu.cardCode = "";
                        theCanvas.gameMenu.cardPass = "";
                        theCanvas.isTiShi = 1;
                        // Returns rather than breaking, so ifRecFinish is not set for this status.
                        return;
                    }
                    default:
                        break commands;
                }
            }
            case 33053:
                allTops = "\u5546\u54c1\u540d, \u4e2a\u6570, \u82b1\u8d39, \u65f6\u95f4;|";
                netStatus = dis.readByte();
                for (int kk = 0; kk < netStatus; kk++) {
                    allTops = allTops + dis.readUTF();
                }
                break;
            case 33063:
                netStatus = dis.readByte();
                // Status 0 is the full stat block in fixed order. The four pending attribute
                // additions on the canvas go back to 0 once these values are in.
                if (netStatus == 0) {
                    ogMember.meMaxHP = dis.readInt();
                    ogMember.meHP = dis.readInt();
                    ogMember.meMaxMP = dis.readInt();
                    ogMember.meMP = dis.readInt();
                    ogMember.meMaxSP = dis.readInt();
                    ogMember.meSP = dis.readInt();
                    ogMember.physicalAttack = dis.readInt();
                    ogMember.magicAttack = dis.readInt();
                    ogMember.physicalDefense = dis.readInt();
                    ogMember.magicDefense = dis.readInt();
                    ogMember.criticalRate = dis.readShort();
                    ogMember.magicCriticalRate = dis.readShort();
                    ogMember.hitRate = dis.readShort();
                    ogMember.dodge = dis.readShort();
                    ogMember.HPReg = dis.readShort();
                    ogMember.MPReg = dis.readShort();
                    ogMember.Gold = dis.readInt();
                    ogMember.Wood = dis.readInt();
                    ogMember.Water = dis.readInt();
                    ogMember.Fire = dis.readInt();
                    ogMember.Dust = dis.readInt();
                    theCanvas.gameHome.oldSpeed = dis.readByte();
                    // While gameHome is the current screen, only oldSpeed changes; the live speedX
                    // is kept.
                    if (theCanvas.iCanvas != theCanvas.gameHome) {
                        ogMember.speedX = theCanvas.gameHome.oldSpeed;
                    }
                    ogMember.AttackSpeed = dis.readByte();
                    ogMember.strength = dis.readShort();
                    ogMember.agility = dis.readShort();
                    ogMember.stamina = dis.readShort();
                    ogMember.intellegence = dis.readShort();
                    theCanvas.addStrength = 0;
                    theCanvas.addAgility = 0;
                    theCanvas.addStamina = 0;
                    theCanvas.addIntellegence = 0;
                    ogMember.xiuWei = dis.readInt();
                    // A refresh this client did not ask for (netCmd differs) returns without
                    // setting ifRecFinish. A requested one breaks without reading a message. A
                    // non-zero status reads a message and opens popup 55.
                    if (netCmd != cmd) {
                        return;
                    }
                    break;
                }
                gameInfo = dis.readUTF();
                theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
                break;
            case 33068:
                netStatus = dis.readByte();
                gameInfo = dis.readUTF();
                if (netStatus == 0) {
                    byte leh = dis.readByte();
                    // Each entry is a type byte followed by a payload whose shape depends on the
                    // type. A type not listed here consumes no payload, so every later entry would
                    // be read out of step. Types 3, 5, 11 and 48 also change local totals; 4, 40
                    // and 41 only add text.
                    for (int i = 0; i < leh; i++) {
                        switch (dis.readByte()) {
                            case 1:
                            case 2: {
                                short Imagindx = dis.readShort();
                                String str1 = dis.readUTF();
                                byte num1 = dis.readByte();
                                // "|" starts a new display line. Amount tags here match the
                                // purchase messages: "<9n>" for money, "<2n>" for goldCoin, and
                                // "<1" followed by the short read here for items.
                                gameInfo = gameInfo + "|<1" + Imagindx + ">" + str1 + "x" + num1;
                                break;
                            }
                            case 3: {
                                int num = dis.readInt();
                                money += num;
                                gameInfo = gameInfo + "|<9" + num + ">";
                                break;
                            }
                            case 4: {
                                int num = dis.readInt();
                                gameInfo = gameInfo + "|" + num + "\u70b9\u519c\u573a\u7ecf\u9a8c";
                                break;
                            }
                            case 5: {
                                int num = dis.readInt();
                                goldCoin += num;
                                gameInfo = gameInfo + "|<2" + num + ">";
                                break;
                            }
                            case 11: {
                                int num = dis.readInt();
                                gameInfo = gameInfo + "|" + num + "\u70b9\u58f0\u671b";
                                ogMember.titleNum += num;
                                break;
                            }
                            case 40: {
                                int num = dis.readInt();
                                gameInfo = gameInfo + "|" + num + "\u70b9\u7ecf\u9a8c";
                                break;
                            }
                            case 41: {
                                int num = dis.readInt();
                                gameInfo = gameInfo + "|" + num + "\u70b9\u9c7c\u5858\u7ecf\u9a8c";
                                break;
                            }
                            case 48: {
                                int num = dis.readInt();
                                diamond += num;
                                theCanvas.gamePlaying.gameui.bet_tempSum = diamond;
                                gameInfo = gameInfo + "|" + num + "\u4e2a\u94bb\u77f3";
                                break;
                            }
                            default:
                                break;
                        }
                    }
                }
                break;
            case 33069:
                theCanvas.stringTitle = "";
                // stringTitle is cleared first, so it stays empty unless the count is positive.
                // SCType runs parallel to taskMenu, and cmdDatas then refers to taskMenu.
                netStatus = dis.readByte();
                if (netStatus > 0) {
                    theCanvas.stringTitle = dis.readUTF();
                    theCanvas.taskMenu.removeAllElements();
                    theCanvas.SCType = new short[netStatus];
                    for (int i = 0; i < netStatus; i++) {
                        theCanvas.SCType[i] = dis.readShort();
                        String string2 = dis.readUTF();
                        theCanvas.taskMenu.addElement(string2);
                    }
                    theCanvas.cmdDatas = theCanvas.taskMenu;
                }
                break;
            case 33083:
                netStatus = dis.readByte();
                if (netStatus == 0) {
                    theCanvas.gamePlaying.ifDownE = true;
                    gameInfo = "\u4e22\u5f03\u6210\u529f\uff01";
                    int yaoNum = 0;
                    // Every stack with EquipIndex equal to GoodsID loses ICanvas.s_Number. Quick
                    // slots whose EquipUID equals that id are cleared only when nothing remains.
                    short ID = Short.parseShort((String) mgHasttable.get("GoodsID"));
                    for (int i = 0; i < ogMember.HeroEquiment.size(); i++) {
                        Goods gs = (Goods) ogMember.HeroEquiment.elementAt(i);
                        if (gs.EquipIndex == ID) {
                            gs.EquipNum -= ICanvas.s_Number;
                            yaoNum += gs.EquipNum;
                            if (gs.EquipNum <= 0) {
                                ogMember.HeroEquiment.removeElementAt(i);
                            }
                        }
                    }
                    if (yaoNum == 0) {
                        Magic nullMagic = null;
                        for (int i = 0; theCanvas.magicType != null && i < theCanvas.magicType.length; i++) {
                            if (theCanvas.magicType[i] == 1
                                    && ((Goods) theCanvas.magicVectors.elementAt(i)).EquipUID == ID) {
                                theCanvas.magicVectors.setElementAt(nullMagic, i);
                                theCanvas.magicType[i] = -1;
                            }
                        }
                        writeSkillIcon();
                    }
                } else {
                    gameInfo = "\u4e22\u5f03\u5931\u8d25!";
                }
                theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
                break;
            case 33084:
                netStatus = dis.readByte();
                if (netStatus == 0) {
                    // Operation 0 makes HeroEquiment refer to the cmdDatas Vector and works on it;
                    // any other value works on cmdDatas alone. Both remove GoodsNum units from the
                    // selected row and drop it when empty.
                    if (Byte.parseByte((String) mgHasttable.get("operation")) == 0) {
                        ogMember.HeroEquiment = theCanvas.cmdDatas;
                        theCanvas.gameShop.goodsSelect = (byte) GameUI.e_select_index;
                        boolean isYi = false;
                        Goods goods = (Goods) ogMember.HeroEquiment.elementAt(theCanvas.gameShop.goodsSelect);
                        goods.EquipNum = goods.EquipNum - Short.parseShort((String) mgHasttable.get("GoodsNum"));
                        if (((Goods) ogMember.HeroEquiment.elementAt(theCanvas.gameShop.goodsSelect)).EquipNum <= 0) {
                            // If the emptied row was the last one, the selection moves up one,
                            // never below 0. With 3 rows and row 2 emptied it becomes 1.
                            // GameUI.e_select_index is then synced to it.
                            if (theCanvas.gameShop.goodsSelect == ogMember.HeroEquiment.size() - 1) {
                                isYi = true;
                            }
                            ogMember.HeroEquiment.removeElementAt(theCanvas.gameShop.goodsSelect);
                            if (isYi) {
                                theCanvas.gameShop.goodsSelect--;
                                theCanvas.gameShop.goodsSelect = (theCanvas.gameShop.goodsSelect < 0) ? 0 : theCanvas.gameShop.goodsSelect;
                            }
                        }
                        gameInfo = "\u5b58\u653e\u6210\u529f!";
                        GameUI.e_select_index = theCanvas.gameShop.goodsSelect;
                        int yaoNum = 0;
                        // Once no GoodsType 20 stack with EquipUID equal to yaoID remains, every
                        // quick slot bound to that id is cleared and the slot icons are saved.
                        int ID = Integer.parseInt((String) mgHasttable.get("yaoID"));
                        for (int i = 0; i < ogMember.HeroEquiment.size(); i++) {
                            if (((Goods) ogMember.HeroEquiment.elementAt(i)).EquipUID == ID
                                    && ((Goods) ogMember.HeroEquiment.elementAt(i)).GoodsType == 20) {
                                yaoNum = yaoNum + ((Goods) ogMember.HeroEquiment.elementAt(i)).EquipNum;
                            }
                        }
                        if (yaoNum == 0) {
                            Magic nullMagic = null;
                            for (int i = 0; theCanvas.magicType != null && i < theCanvas.magicType.length; i++) {
                                if (theCanvas.magicType[i] == 1
                                        && ((Goods) theCanvas.magicVectors.elementAt(i)).EquipUID == ID) {
                                    theCanvas.magicVectors.setElementAt(nullMagic, i);
                                    theCanvas.magicType[i] = -1;
                                }
                            }
                            writeSkillIcon();
                        }
                        break;
                    }
                    boolean isYi = false;
                    theCanvas.gameShop.goodsSelect = (byte) GameUI.e_select_index;
                    Goods goods = (Goods) theCanvas.cmdDatas.elementAt(theCanvas.gameShop.goodsSelect);
                    goods.EquipNum = goods.EquipNum - Short.parseShort((String) mgHasttable.get("GoodsNum"));
                    if (((Goods) theCanvas.cmdDatas.elementAt(theCanvas.gameShop.goodsSelect)).EquipNum <= 0) {
                        if (theCanvas.gameShop.goodsSelect == theCanvas.cmdDatas.size() - 1) {
                            isYi = true;
                        }
                        theCanvas.cmdDatas.removeElementAt(theCanvas.gameShop.goodsSelect);
                        if (isYi) {
                            theCanvas.gameShop.goodsSelect--;
                            theCanvas.gameShop.goodsSelect = (theCanvas.gameShop.goodsSelect < 0) ? 0 : theCanvas.gameShop.goodsSelect;
                        }
                    }
                    gameInfo = "\u53d6\u51fa\u6210\u529f!";
                    GameUI.e_select_index = theCanvas.gameShop.goodsSelect;
                    break;
                }
                if (Byte.parseByte((String) mgHasttable.get("operation")) == 0) {
                    gameInfo = "\u5b58\u653e\u5931\u8d25!";
                } else {
                    gameInfo = "\u53d6\u51fa\u5931\u8d25!";
                }
                gameInfo = dis.readUTF();
                break;
            case 33085:
                netStatus = dis.readByte();
                if (netStatus == 0) {
                    theCanvas.gameHome.Goods.removeAllElements();
                    byte count = dis.readByte();
                    for (int i = 0; i < count; i++) {
                        Goods equip = new Goods();
                        equip.EquipUID = dis.readInt();
                        equip.ImgID = dis.readShort();
                        equip.EquipName = dis.readUTF();
                        equip.EquipDescribe = dis.readUTF();
                        equip.strInfoString = dis.readUTF();
                        equip.oldPrice = dis.readInt();
                        equip.Price = dis.readInt();
                        equip.equipKind = dis.readByte();
                        equip.GoodsType = dis.readByte();
                        equip.moneyType = dis.readByte();
                        // For equipKind 1, the text between the two fixed markers goes to tempED.
                        // It starts three characters after the first marker (its two plus one) and
                        // ends four before the second. The last condition keeps begin at or below
                        // end; markers at 0 and 10 give characters 3 to 5.
                        if (equip.equipKind == 1 && equip.EquipDescribe.indexOf("\u79cd\u7c7b") != -1
                                && equip.EquipDescribe.indexOf("\u4f7f\u7528\u9650\u5236") != -1
                                && equip.EquipDescribe.indexOf("\u4f7f\u7528\u9650\u5236") - 4
                                >= equip.EquipDescribe.indexOf("\u79cd\u7c7b") + 3) {
                            equip.tempED = equip.EquipDescribe.substring(equip.EquipDescribe.indexOf("\u79cd\u7c7b") + 3,
                                    equip.EquipDescribe.indexOf("\u4f7f\u7528\u9650\u5236") - 4);
                        }
                        theCanvas.gameHome.Goods.addElement(equip);
                    }
                    break;
                }
                gameInfo = dis.readUTF();
                break;
            case 33087:
            case 34087:
                netStatus = dis.readByte();
                theCanvas.gamePlaying.ifSpLess = false;
                if (netStatus == 0) {
                    // ifBuyWenDie is armed by command 33098 status -2 and is not cleared here.
                    // While it holds, success costs a flat 200 goldCoin, shown as "<2" plus 200,
                    // and no popup opens.
                    if (theCanvas.gamePlaying.ifBuyWenDie) {
                        goldCoin -= 200;
                        gameInfo = "\u8d2d\u4e70\u6210\u529f,\u60a8\u82b1\u8d39\u4e86<2200>";
                        break;
                    }
                    // GoodsNum must parse as a byte. Cost is Price × num, e.g. 30 × 2 = 60. It is
                    // charged to goldCoin when ifSHOP is 1, otherwise to diamond for 33087 and to
                    // money for 34087.
                    byte num = Byte.parseByte((String) mgHasttable.get("GoodsNum"));
                    int Price = Integer.parseInt((String) mgHasttable.get("GoodsMoney"));
                    if (ifSHOP == 1) {
                        goldCoin -= Price * num;
                        gameInfo = "\u8d2d\u4e70\u6210\u529f,\u60a8\u82b1\u8d39\u4e86<2" + Price * num + ">";
                    } else if (cmd == 33087) {
                        diamond -= Price * num;
                        gameInfo = "\u8d2d\u4e70\u6210\u529f,\u60a8\u82b1\u8d39\u4e86" + Price * num + "\u94bb\u77f3";
                    } else {
                        money -= Price * num;
                        gameInfo = "\u8d2d\u4e70\u6210\u529f,\u60a8\u82b1\u8d39\u4e86<9" + Price * num + ">";
                    }
                    theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
                    break;
                }
                // -1 and -3 open popup 55, -2 opens popup 116, and other negatives the plain
                // prompt. A positive status reads nothing more.
                if (netStatus < 0) {
                    gameInfo = dis.readUTF();
                    if (netStatus == -1 || netStatus == -3) {
                        theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
                    } else if (netStatus == -2) {
                        theCanvas.gamePlaying.gamePopUp.toGameUI(116, -1);
                    } else {
                        theCanvas.isTiShi = 1;
                    }
                }
                break;
            case 33091:
                netStatus = dis.readByte();
                gameInfo = dis.readUTF();
                if (!gameInfo.equals(" ")) {
                    theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
                }
                break;
            case 33097:
                netStatus = dis.readByte();
                gameInfo = dis.readUTF();
                // memberDianMao steps 1 to 2, and 2 or 3 to 0.
                if (netStatus >= 0 && theCanvas.gamePlaying.dianMaoNPC != null) {
                    if (theCanvas.gamePlaying.dianMaoNPC.memberDianMao == 1) {
                        theCanvas.gamePlaying.dianMaoNPC.memberDianMao = 2;
                    } else if (theCanvas.gamePlaying.dianMaoNPC.memberDianMao == 3 || theCanvas.gamePlaying.dianMaoNPC.memberDianMao == 2) {
                        theCanvas.gamePlaying.dianMaoNPC.memberDianMao = 0;
                    }
                }
                // A single space as message means no prompt.
                if (!gameInfo.equals(" ")) {
                    theCanvas.isTiShi = 2;
                }
                break;
            case 33098:
                netStatus = dis.readByte();
                gameInfo = dis.readUTF();
                // Status -2 arms ifBuyWenDie, which changes how 33087 and 34087 charge.
                if (netStatus == -2) {
                    theCanvas.gamePlaying.ifBuyWenDie = true;
                    gameInfo = gameInfo
                            + "|\u63d0\u793a\uff1a\u901a\u8fc7\u8d2d\u4e70\u5546\u57ce\u7684\u901a\u5173\u6587\u7252\uff0c\u53ef\u989d\u5916\u589e\u52a0\u4e00\u6b21\u8fdb\u5165\u526f\u672c\u673a\u4f1a\uff0c\u6bcf\u5929\u6700\u591a\u8fdb\u516510\u6b21\u526f\u672c\u3002";
                }
                break;
            case 33100:
                // Emptied before the status is read, so a failure leaves no recipes.
                if (recipeListVector == null) {
                    recipeListVector = new Vector();
                } else {
                    recipeListVector.removeAllElements();
                }
                netStatus = dis.readByte();
                if (netStatus == 0) {
                    // The count is a byte here; command 34100 sends a short.
                    byte Length = dis.readByte();
                    for (int i = 0; i < Length; i++) {
                        Goods goods = new Goods();
                        goods.EquipUIDD = dis.readInt();
                        goods.EquipName = dis.readUTF();
                        recipeListVector.addElement(goods);
                    }
                    theCanvas.initFriend();
                    break;
                }
                theCanvas.isTiShi = 5;
                gameInfo = dis.readUTF();
                break;
            case 33101:
                netStatus = dis.readByte();
                gameInfo = dis.readUTF();
                // Totals are replaced, not added, and only for status 0 or above.
                if (netStatus >= 0) {
                    money = dis.readInt();
                    goldCoin = dis.readInt();
                    ogMember.titleNum = dis.readInt();
                    ogMember.banggong = dis.readInt();
                    ogMember.expMin = dis.readInt();
                }
                break;
            case 33102:
                netStatus = dis.readByte();
                if (netStatus > 0) {
                    // Slot 0 is a fixed local entry with payType -1, so the server's N entries
                    // land in slots 1..N and every array is one longer than the count.
                    theCanvas.gameMenu.payInfo = new String[netStatus + 1];
                    theCanvas.gameMenu.payMenu = new String[netStatus + 1];
                    theCanvas.gameMenu.payType = new byte[netStatus + 1];
                    theCanvas.gameMenu.payNum = new short[netStatus + 1];
                    theCanvas.gameMenu.payURL = new String[netStatus + 1][];
                    theCanvas.gameMenu.payMenu[0] = "\u6d88\u8d39\u67e5\u8be2";
                    theCanvas.gameMenu.payInfo[0] = "\u53ef\u67e5\u8be2\u70b9\u5238\u7684\u6700\u8fd110\u6761\u6d88\u8d39\u8bb0\u5f55\u3002";
                    theCanvas.gameMenu.payType[0] = -1;
                    for (int i = 1; i < netStatus + 1; i++) {
                        theCanvas.gameMenu.payMenu[i] = dis.readUTF();
                        String str = dis.readUTF();
                        theCanvas.gameMenu.payNum[i] = dis.readShort();
                        theCanvas.gameMenu.payType[i] = dis.readByte();
                        // Types above 40 use "@" as separator, the rest "|". The URL count is
                        // clamped to between 0 and the length of the remaining text.
                        if (theCanvas.gameMenu.payType[i] > 40) {
                            // "info@count@url1@url2..." form
                            int in = str.indexOf("@");
                            if (in > 0) {
                                theCanvas.gameMenu.payInfo[i] = str.substring(0, in);
                                str = str.substring(in + 1);
                                in = str.indexOf("@");
                                // A "@" must follow the count. Example: "info@2@a@b" gives payInfo
                                // "info" and URLs "a" and "b". In this form the last URL needs no
                                // trailing separator.
                                int cc = Math.max(0, Math.min(Integer.parseInt(str.substring(0, in)), str.length()));
                                theCanvas.gameMenu.payURL[i] = new String[cc];
                                for (int j = 0; j < cc; j++) {
                                    str = str.substring(in + 1);
                                    in = str.indexOf("@");
                                    if (in > 0) {
                                        theCanvas.gameMenu.payURL[i][j] = str.substring(0, in);
                                    } else if (str.length() > 0) {
                                        theCanvas.gameMenu.payURL[i][j] = str;
                                    }
                                }
                            } else {
                                theCanvas.gameMenu.payInfo[i] = str;
                            }
                        } else {
                            // "info|count|url1|url2|..." form
                            int in = str.indexOf("|");
                            if (in > 0) {
                                theCanvas.gameMenu.payInfo[i] = str.substring(0, in);
                                str = str.substring(in + 1);
                                in = str.indexOf("|");
                                // A URL is taken only when a "|" follows it: "info|2|a|b|" fills
                                // both slots, "info|2|a|b" only the first. Unfilled slots stay
                                // null.
                                int cc = Math.max(0, Math.min(Integer.parseInt(str.substring(0, in)), str.length()));
                                theCanvas.gameMenu.payURL[i] = new String[cc];
                                str = str.substring(in + 1);
                                in = str.indexOf("|");
                                int k = 0;
                                while (in > 0 && k < cc) {
                                    theCanvas.gameMenu.payURL[i][k] = str.substring(0, in);
                                    str = str.substring(in + 1);
                                    in = str.indexOf("|");
                                    k++;
                                }
                            } else {
                                theCanvas.gameMenu.payInfo[i] = str;
                            }
                        }
                    }
                }
                break;
            case 33103:
                if (dis.readByte() == -1) {
                    gameInfo = dis.readUTF();
                    theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
                }
                return;
            case 33104:
                netStatus = dis.readByte();
                if (netStatus == 0) {
                    orderType = dis.readByte();
                    orderInfo = dis.readUTF();
                    break;
                }
                gameInfo = dis.readUTF();
                break;
            case 33107:
                netStatus = dis.readByte();
                if (netStatus == 0) {
                    theCanvas.gameHome.dosingString = "";
                    theCanvas.gameHome.buyGoods.EquipDescribe = dis.readUTF();
                    theCanvas.gameHome.buyGoods.hechengNum = dis.readByte();
                    byte Cont = dis.readByte();
                    if (Cont < 0) {
                        Cont = 0;
                    }
                    theCanvas.menuName = new String[Cont];
                    theCanvas.menuID = new int[Cont];
                    theCanvas.menuDB = new String[Cont];
                    theCanvas.menuNum = new int[Cont];
                    theCanvas.menuNums = new int[Cont];
                    theCanvas.menuInfo = new String[Cont];
                    theCanvas.menuImgID = new Short[Cont];
                    theCanvas.byteB = new byte[Cont];
                    // Types 11, 5, 3, 43 and 40 carry only an int amount and get a local name; any
                    // other type is a full goods record. Only full records fill menuID, menuNums,
                    // menuInfo and menuImgID, so those slots stay 0 or null for amount entries.
                    // hechengVector is appended to, never cleared here.
                    for (int index = 0; index < Cont; index++) {
                        Goods goods = new Goods();
                        byte byteB = dis.readByte();
                        theCanvas.byteB[index] = byteB;
                        if (byteB == 11) {
                            goods.EquipName = "\u58f0\u671b";
                            goods.EquipNum = dis.readInt();
                            theCanvas.menuName[index] = goods.EquipName;
                            theCanvas.menuNum[index] = goods.EquipNum;
                            theCanvas.gameHome.dosingString = theCanvas.gameHome.dosingString
                                    + goods.EquipName + "(" + goods.EquipNum + ")" + ".";
                            theCanvas.gameHome.buyGoods.hechengVector.addElement(goods);
                        } else if (byteB == 5) {
                            goods.EquipName = "\u70b9\u5238";
                            goods.EquipNum = dis.readInt();
                            theCanvas.menuName[index] = goods.EquipName;
                            theCanvas.menuNum[index] = goods.EquipNum;
                            theCanvas.gameHome.dosingString = theCanvas.gameHome.dosingString
                                    + goods.EquipName + "(" + goods.EquipNum + ")" + ".";
                            theCanvas.gameHome.buyGoods.hechengVector.addElement(goods);
                        } else if (byteB == 3) {
                            goods.EquipName = "\u94dc\u5e01";
                            goods.EquipNum = dis.readInt();
                            theCanvas.menuName[index] = goods.EquipName;
                            theCanvas.menuNum[index] = goods.EquipNum;
                            theCanvas.gameHome.dosingString = theCanvas.gameHome.dosingString
                                    + goods.EquipName + "(" + goods.EquipNum + ")" + ".";
                            theCanvas.gameHome.buyGoods.hechengVector.addElement(goods);
                        } else if (byteB == 43) {
                            goods.EquipName = "\u5e2e\u8d21";
                            goods.EquipNum = dis.readInt();
                            theCanvas.menuName[index] = goods.EquipName;
                            theCanvas.menuNum[index] = goods.EquipNum;
                            theCanvas.gameHome.dosingString = theCanvas.gameHome.dosingString
                                    + goods.EquipName + "(" + goods.EquipNum + ")" + ".";
                            theCanvas.gameHome.buyGoods.hechengVector.addElement(goods);
                        } else if (byteB == 40) {
                            goods.EquipName = "\u9053\u884c";
                            goods.EquipNum = dis.readInt();
                            theCanvas.menuName[index] = goods.EquipName;
                            theCanvas.menuNum[index] = goods.EquipNum;
                            theCanvas.gameHome.dosingString = theCanvas.gameHome.dosingString
                                    + goods.EquipName + "(" + getCut(goods.EquipNum) + ")" + ".";
                            theCanvas.gameHome.buyGoods.hechengVector.addElement(goods);
                        } else {
                            goods.EquipUID = dis.readInt();
                            goods.EquipName = dis.readUTF();
                            goods.EquipInfo = dis.readUTF();
                            goods.ImgID = dis.readShort();
                            goods.EquipNum = dis.readInt();
                            goods.EquipNums = dis.readInt();
                            theCanvas.menuName[index] = goods.EquipName;
                            theCanvas.menuID[index] = goods.EquipUID;
                            theCanvas.menuNum[index] = goods.EquipNum;
                            theCanvas.menuNums[index] = goods.EquipNums;
                            theCanvas.menuInfo[index] = goods.EquipInfo;
                            theCanvas.menuImgID[index] = goods.ImgID;
                            theCanvas.gameHome.buyGoods.hechengVector.addElement(goods);
                        }
                    }
                    // The trailing string comes after all entries.
                    String tiaojiString = dis.readUTF();
                    theCanvas.gameHome.dosingString = theCanvas.gameHome.dosingString + tiaojiString;
                    break;
                }
                theCanvas.isTiShi = 5;
                theCanvas.gameHome.dosingString = "";
                gameInfo = dis.readUTF();
                break;
            case 33132:
                netStatus = dis.readByte();
                gameInfo = dis.readUTF();
                if (netStatus == 0) {
                    ogMember.ogmSex = Byte.parseByte((String) mgHasttable.get("sex"));
                    ogMember.ogmName = mgHasttable.get("nicheng").toString();
                    if (!QQGame.ifQQGame && theCanvas.gameMenu.username.indexOf("\u6e38\u5ba2") != -1) {
                        theCanvas.gameMenu.username = mgHasttable.get("zhanghao").toString();
                        MID = mgHasttable.get("mima").toString();
                    }
                    theCanvas.gamePlaying.loadImages(ogMember);
                    theCanvas.gamePlaying.loadWq(ogMember);
                    theCanvas.gamePlaying.loadTX(ogMember);
                    theCanvas.gamePlaying.touxiang = Image.createImage("/touxiang" + (int) ogMember.ogmSex + ".png");
                    writeInfo();
                    theCanvas.ifJie = -1;
                    theCanvas.isTiShi = 5;
                }
                break;
            case 33308: {
                short countnetStatus = dis.readShort();
                // bodyEquip is appended to, not cleared. playerInfo is replaced by exactly 8
                // strings that follow the equipment. A negative count skips both.
                if (countnetStatus >= 0) {
                    for (int i = 0; i < countnetStatus; i++) {
                        IEquip equp = new Goods();
                        equp.equipKind = dis.readByte();
                        equp.EquipUID = dis.readInt();
                        equp.EquipIndex = dis.readShort();
                        equp.ImgID = dis.readShort();
                        equp.EquipName = dis.readUTF();
                        equp.EquipDescribe = dis.readUTF();
                        if (equp.equipKind == 1 && equp.EquipDescribe.indexOf("\u79cd\u7c7b") != -1
                                && equp.EquipDescribe.indexOf("\u4f7f\u7528\u9650\u5236") != -1
                                && equp.EquipDescribe.indexOf("\u4f7f\u7528\u9650\u5236") - 4
                                >= equp.EquipDescribe.indexOf("\u79cd\u7c7b") + 3) {
                            equp.tempED = equp.EquipDescribe.substring(equp.EquipDescribe.indexOf("\u79cd\u7c7b") + 3,
                                    equp.EquipDescribe.indexOf("\u4f7f\u7528\u9650\u5236") - 4);
                        }
                        equp.Price = dis.readInt();
                        ((Goods) equp).GoodsType = dis.readByte();
                        short bind = dis.readShort();
                        bind(equp, bind);
                        equp.goodsNot = dis.readShort();
                        equp.level = dis.readByte();
                        equp.wastage = dis.readByte();
                        theCanvas.playerMember.bodyEquip.addElement(equp);
                    }
                    theCanvas.playerMember.playerInfo.removeAllElements();
                    for (int i = 0; i < 8; i++) {
                        String sss = dis.readUTF();
                        theCanvas.playerMember.playerInfo.add(sss);
                    }
                }
                break;
            }
            case 33328:
                netStatus = dis.readByte();
                // Statuses 0, 1 and 2 share one prefix: version, then its extras, UID, session,
                // names. After that, 0 carries the assigned server, 1 carries nothing more, and 2
                // carries the server list.
                switch (netStatus) {
                    case 0:
                    case 1:
                    case 2:
                        version = dis.readByte();
                        if (version == 1) {
                            gameInfo = "\u53d1\u73b0\u65b0\u7248\u672c\uff0c\u8bf7\u6ce8\u610f\u66f4\u65b0\uff0c\u53f3\u8f6f\u952e\u7ee7\u7eed\u3002";
                            // netStatus is overwritten here, so none of the 0/1/2 tests below will
                            // match. After writeInfo, the trailing server fields of the reply are
                            // left unread, even though UID, session and names still are.
                            netStatus = -66;
                            ICanvas.igGameStatus = 126;
                        } else {
                            if (version == 2) {
                                updateDesc = dis.readUTF();
                                updateURL = dis.readUTF();
                                gameInfo = updateDesc;
                                netStatus = -88;
                                ICanvas.igGameStatus = 126;
                                // Version 2 stops before UID and session are read. Only the update
                                // description and URL are kept.
                                break commands;
                            }
                            if (version == 3) {
                                fileVer = dis.readShort();
                                fileURL = dis.readUTF();
                            }
                        }
                        UID = dis.readInt();
                        netData.sessionID = dis.readInt();
                        MID = theCanvas.gameWorld.NameString;
                        theCanvas.gameMenu.seleteName = dis.readUTF();
                        theCanvas.gameMenu.seleteNum1 = dis.readByte();
                        // Under QQGame the reply has no MID string, so this read must stay inside
                        // the test or every later field is read out of step.
                        if (!QQGame.ifQQGame) {
                            theCanvas.gameMenu.username = theCanvas.gameMenu.seleteName;
                            String s = MID;
                            MID = dis.readUTF();
                        }
                        writeInfo();
                        if (netStatus == 0) {
                            nowSvrName = dis.readUTF();
                            // The assigned server id is stored both as oldSvrID and on netData.
                            oldSvrID = netData.svrID = dis.readShort();
                            if (!QQGame.ifQQGame) {
                                // The old address is saved in serverURLbak first. The new one
                                // joins a string and a short with ":", e.g. "host" and 9000 give
                                // "host:9000".
                                serverURLbak = serverURL;
                                serverURL = dis.readUTF() + ":" + dis.readShort();
                                if (ifDemo) {
                                    serverURL = "203.0.113.2:25001";
                                }
                            }
                            break commands;
                        }
                        if (netStatus == 1) {
                            ogMember.ogmSex = -1;
                            gameInfo = "\u670d\u52a1\u5668\u6ee1\u5458,\u8bf7\u70b9\u51fb\u5c4f\u5e55\u91cd\u8bd5!";
                            ICanvas.igGameStatus = 126;
                            break commands;
                        }
                        if (netStatus == 2) {
                            // Same layout and clamping as command 33043.
                            byte provinceCount = dis.readByte();
                            if (provinceCount < 0) {
                                provinceCount = 0;
                            }
                            localList = new LocaList[provinceCount];
                            for (int i = 0; i < provinceCount; i++) {
                                localList[i] = new LocaList();
                                byte count = dis.readByte();
                                if (count < 0) {
                                    count = 0;
                                }
                                localList[i].locaID = dis.readByte();
                                localList[i].locaName = dis.readUTF();
                                localList[i].svrList = new LocaList[count];
                                for (int c = 0; c < count; c++) {
                                    localList[i].svrList[c] = new LocaList();
                                    localList[i].svrList[c].locaID = dis.readShort();
                                    localList[i].svrList[c].locaName = dis.readUTF();
                                    byte num = dis.readByte();
                                    localList[i].svrList[c].svrType = num;
                                    if (!QQGame.ifQQGame) {
                                        localList[i].svrList[c].serverURL = dis.readUTF();
                                    }
                                }
                            }
                            if (ifDebug) {
                                if (ifDemo) {
                                    serverURL = "203.0.113.2:25001";
                                } else {
                                    serverURL = "192.168.0.207:5001";
                                }
                            }
                        }
                        break commands;
                    // Any other status is an error that carries only a message string.
                    default:
                        ogMember.ogmSex = -1;
                        netStatus = -44;
                        gameInfo = dis.readUTF();
                        theCanvas.isTiShi = 1;
                        break commands;
                }
            case 33329:
                netStatus = dis.readByte();
                switch (netStatus) {
                    case -2:
                        if (ifFirst) {
                            ogMember.ogmSex = -1;
                        }
                        gameInfo = "\u6b64\u8d26\u53f7\u5df2\u88ab\u4f7f\u7528!";
                        theCanvas.isTiShi = 1;
                        break commands;
                    case -1:
                        if (ifFirst) {
                            ogMember.ogmSex = -1;
                        }
                        gameInfo = dis.readUTF();
                        theCanvas.isTiShi = 1;
                        break commands;
                    case 0:
                        version = dis.readByte();
                        if (version == 1) {
                            gameInfo = "\u53d1\u73b0\u65b0\u7248\u672c\uff0c\u8bf7\u6ce8\u610f\u66f4\u65b0\uff0c\u53f3\u8f6f\u952e\u7ee7\u7eed\u3002";
                            netStatus = -66;
                            ICanvas.igGameStatus = 126;
                        } else {
                            if (version == 2) {
                                updateDesc = dis.readUTF();
                                updateURL = dis.readUTF();
                                gameInfo = updateDesc;
                                netStatus = -88;
                                ICanvas.igGameStatus = 126;
                                break commands;
                            }
                            if (version == 3) {
                                fileVer = dis.readShort();
                                // The download base is read and discarded here; only fileVer
                                // changes.
                                dis.readUTF();
                            }
                        }
                        UID = dis.readInt();
                        netData.sessionID = dis.readInt();
                        theCanvas.gameMenu.username = dis.readUTF();
                        writeInfo();
                        break commands;
                    default:
                        break commands;
                }
            case 33330:
                netStatus = dis.readByte();
                switch (netStatus) {
                    case -3:
                        if (ifFirst) {
                            ogMember.ogmSex = -1;
                        }
                        gameInfo = dis.readUTF();
                        theCanvas.isTiShi = 1;
                        ICanvas.igGameStatus = 0;
                        break commands;
                    case -2:
                        if (ifFirst) {
                            ogMember.ogmSex = -1;
                        }
                        gameInfo = dis.readUTF();
                        netStatus = -2;
                        theCanvas.isTiShi = 1;
                        ICanvas.igGameStatus = 0;
                        break commands;
                    case -1:
                        if (ifFirst) {
                            ogMember.ogmSex = -1;
                        }
                        gameInfo = dis.readUTF();
                        netStatus = -44;
                        theCanvas.isTiShi = 1;
                        ICanvas.igGameStatus = 0;
                        break commands;
                    case 0:
                        netData.sessionID = dis.readInt();
                        roleTopNum = dis.readByte();
                        roleNum = dis.readByte();
                        writeInfo();
                        roleId = null;
                        roleName = null;
                        // roleTopNum is the slot count and roleNum the filled count. Filled slots
                        // come first from the stream; the rest get id -1 and the fixed placeholder
                        // name. Example: 3 and 1 read one id/name pair and make two placeholders.
                        // With roleNum 0 both arrays stay null, and a negative roleTopNum gives
                        // empty arrays.
                        if (roleNum != 0) {
                            roleId = new int[Math.max(0, roleTopNum)];
                            roleName = new String[Math.max(0, roleTopNum)];
                            for (byte i = 0; i < roleTopNum; i++) {
                                if (i < roleNum) {
                                    roleId[i] = dis.readInt();
                                    roleName[i] = dis.readUTF();
                                } else {
                                    roleId[i] = -1;
                                    roleName[i] = "\u521b\u5efa\u65b0\u89d2\u8272";
                                }
                            }
                        }
                        break commands;
                    default:
                        break commands;
                }
            case 33332:
                break;
            case 33333:
                netStatus = dis.readByte();
                break;
            case 33335:
                netStatus = dis.readByte();
                if (netStatus == -1) {
                    gameInfo = dis.readUTF();
                    break;
                }
                ogMember.race = dis.readByte();
                ogMember.workID = dis.readByte();
                ogMember.worldID = dis.readByte();
                ogMember.ogmType = dis.readByte();
                theCanvas.gamePlaying.loadImages(ogMember);
                // An index outside a name table keeps the old name.
                if (ogMember.race >= 0 && ogMember.race < theCanvas.gamePlaying.raceName.length) {
                    ogMember.raceName = theCanvas.gamePlaying.raceName[ogMember.race];
                }
                if (ogMember.workID >= 0 && ogMember.workID < theCanvas.gamePlaying.workName.length) {
                    ogMember.workName = theCanvas.gamePlaying.workName[ogMember.workID];
                }
                if (ogMember.worldID >= 0 && ogMember.worldID < theCanvas.gamePlaying.worldName.length) {
                    ogMember.worldName = theCanvas.gamePlaying.worldName[ogMember.worldID];
                }
                // points and propOk restart at 0 for the new character.
                points = 0;
                propOk = 0;
                break;
            case 33342: {
                byte type = dis.readByte();
                int fromID = dis.readInt();
                String string = dis.readUTF();
                String body = dis.readUTF();
                SysMsg sysMsg = new SysMsg(fromID, string, body, false, type);
                // Type 9 carries two extra ints after the body.
                if (type == 9) {
                    sysMsg.orderID = dis.readInt();
                    sysMsg.bujianID = dis.readInt();
                }
                // Types 58, 59 and 60 stay in memory only. All others are also saved with
                // writeSysMsg, and type 51 is also kept as mSysMsg.
                if (type != 59 && type != 58 && type != 60) {
                    if (type == 51) {
                        theCanvas.mSysMsg = sysMsg;
                        addMSG(sysMsg);
                        writeSysMsg();
                        return;
                    }
                    addMSG(sysMsg);
                    writeSysMsg();
                    return;
                }
                addMSG(sysMsg);
                return;
            }
            case 33345: {
                byte chatType = dis.readByte();
                String chatTitle;
                // A non-negative type is an incoming line; fromID, sender and body must be read in
                // this order.
                if (chatType >= 0) {
                    SysMsg chatMSG = new SysMsg();
                    chatMSG.type = chatType;
                    chatMSG.fromID = dis.readInt();
                    chatMSG.from = dis.readUTF();
                    String msgg = dis.readUTF();
                    String tryString = msgg;
                    // "/#...^0id^1img^2name^3flag/#..." embeds a goods link
                    if (msgg.length() > 2 && msgg.substring(0, 2).equals("/#")) {
                        try {
                            msgg = msgg.substring(2);
                            chatMSG.GoodsID = Integer.parseInt(msgg.substring(msgg.indexOf("^0") + 2, msgg.indexOf("^1")));
                            chatMSG.GoodsImg = Integer.parseInt(msgg.substring(msgg.indexOf("^1") + 2, msgg.indexOf("^2")));
                            chatMSG.GoodsName = msgg.substring(msgg.indexOf("^2") + 2, msgg.indexOf("^3"));
                            chatMSG.ifGoods = (byte) Integer.parseInt(msgg.substring(msgg.indexOf("^3") + 2, msgg.indexOf("/#")));
                            if (chatMSG.ifGoods == 0) {
                                chatMSG.goodsNameColor = theCanvas.getColor(1);
                            } else {
                                chatMSG.goodsNameColor = theCanvas.getColor(2);
                            }
                            msgg = msgg.substring(0, msgg.indexOf("^0")) + "^" + "$" + chatMSG.GoodsName + "@"
                                    + msgg.substring(msgg.indexOf("/#") + 2);
                        } catch (Exception e) {
                            msgg = tryString;
                        }
                    } else if (msgg.length() > 2 && msgg.substring(0, 2).equals("/&")) {
                        // "/&...^0id^1name^2color/&..." embeds a colored link
                        try {
                            // Same layout with a color index in place of image and flag.
                            // "/&hi^05^1Bow^23/&!" gives GoodsID 5, name "Bow" and color
                            // getColor(3), and the body becomes "hi$Bow@!" with no "^" before "$".
                            // ifGoods becomes 2 only once the rewrite succeeded.
                            msgg = msgg.substring(2);
                            chatMSG.GoodsID = Integer.parseInt(msgg.substring(msgg.indexOf("^0") + 2, msgg.indexOf("^1")));
                            chatMSG.GoodsName = msgg.substring(msgg.indexOf("^1") + 2, msgg.indexOf("^2"));
                            chatMSG.goodsNameColor = theCanvas.getColor(Integer.parseInt(msgg.substring(msgg.indexOf("^2") + 2,
                                    msgg.indexOf("/&"))));
                            msgg = msgg.substring(0, msgg.indexOf("^0")) + "$" + chatMSG.GoodsName + "@"
                                    + msgg.substring(msgg.indexOf("/&") + 2);
                            chatMSG.ifGoods = 2;
                        } catch (Exception e) {
                            msgg = tryString;
                        }
                    }
                    chatMSG.body = msgg;
                    // Types 9 and 8 go to list 0, type 5 to list 1, type 6 to list 2 and type 10
                    // to list 3, each only while the matching setChatIndex slot is 0. Type 3
                    // always goes to list 4 and type 20 to msgVector. Any other non-negative type
                    // is read and dropped. Titles are chatInfo 0 to 4 for types 9, 8, 5, 6 and 10
                    // in that order.
                    if (chatType == 9 && theCanvas.setChatIndex[0] == 0) {
                        chatTitle = "[" + chatInfo[0] + "]";
                        chatMSG.fromTitle = chatTitle;
                        chatMSG.body = chatTitle + "\u3010" + chatMSG.from + "\u3011" + "\uff1a" + chatMSG.body;
                        chatList[0].addElement(chatMSG);
                        theCanvas.setMsgList(chatMSG);
                    } else if (chatType == 8 && theCanvas.setChatIndex[0] == 0) {
                        chatTitle = "[" + chatInfo[1] + "]";
                        chatMSG.fromTitle = chatTitle;
                        chatMSG.fontColor = 4191487;
                        chatMSG.body = chatTitle + "\u3010" + chatMSG.from + "\u3011" + "\uff1a" + chatMSG.body;
                        chatList[0].addElement(chatMSG);
                        theCanvas.setMsgList(chatMSG);
                    } else if (chatType == 5 && theCanvas.setChatIndex[1] == 0) {
                        chatTitle = "[" + chatInfo[2] + "]";
                        chatMSG.fromTitle = chatTitle;
                        chatMSG.fontColor = 16774755;
                        chatMSG.body = chatTitle + "\u3010" + chatMSG.from + "\u3011" + "\uff1a" + chatMSG.body;
                        chatList[1].addElement(chatMSG);
                        theCanvas.setMsgList(chatMSG);
                    } else if (chatType == 6 && theCanvas.setChatIndex[2] == 0) {
                        chatTitle = "[" + chatInfo[3] + "]";
                        chatMSG.fromTitle = chatTitle;
                        chatMSG.fontColor = 6094667;
                        chatMSG.body = chatTitle + "\u3010" + chatMSG.from + "\u3011" + "\uff1a" + chatMSG.body;
                        chatList[2].addElement(chatMSG);
                        theCanvas.setMsgList(chatMSG);
                    } else if (chatType == 3) {
                        chatTitle = "[\u9644\u8fd1]";
                        chatMSG.fromTitle = chatTitle;
                        chatMSG.fontColor = -1;
                        chatMSG.body = chatTitle + "\u3010" + chatMSG.from + "\u3011" + "\uff1a" + chatMSG.body;
                        chatList[4].addElement(chatMSG);
                        theCanvas.setMsgList(chatMSG);
                    } else if (chatType == 20) {
                        String string2 = "\u3010" + chatMSG.from + "\u3011\uff1a" + chatMSG.body;
                        msgVector.addElement(string2);
                    } else if (chatType == 10 && theCanvas.setChatIndex[3] == 0) {
                        chatTitle = "[" + chatInfo[4] + "]";
                        chatMSG.fromTitle = chatTitle;
                        chatMSG.fontColor = 16728550;
                        // This channel shows only the title before the body, with no sender.
                        chatMSG.body = chatTitle + chatMSG.body;
                        chatList[3].addElement(chatMSG);
                        theCanvas.setMsgList(chatMSG);
                    }
                    // Exactly one chat line is added per call, so dropping the single oldest entry
                    // when a list passes maxChatNum keeps every list at 25 or fewer; a list that
                    // reaches 26 goes back to 25. The loop touches every chatList slot, so all of
                    // them must be non-null. msgVector is not trimmed here.
                    for (int i = 0; i < chatList.length; i++) {
                        if (chatList[i].size() > maxChatNum) {
                            chatList[i].removeElementAt(0);
                        }
                    }
                    return;
                }
                // Negative types answer this client's own send. -1, -2 and -3 show a prompt; any
                // other negative is ignored.
                if (chatType == -1) {
                    chatTitle = "\u53d1\u9001\u5931\u8d25\uff01";
                    theCanvas.isTiShi = 1;
                    gameInfo = chatTitle;
                    return;
                }
                if (chatType == -2) {
                    chatTitle = "\u5bf9\u65b9\u4e0d\u5728\u7ebf\uff01";
                    theCanvas.isTiShi = 1;
                    gameInfo = chatTitle;
                    return;
                }
                if (chatType == -3) {
                    chatTitle = "\u53d1\u9001\u5931\u8d25\uff0c\u4f60\u6ca1\u6709\u5c0f\u5587\u53ed\u4e86\uff01";
                    theCanvas.isTiShi = 1;
                    gameInfo = chatTitle;
                }
                return;
            }
            case 33800:
                netStatus = dis.readByte();
                if (netStatus == 0) {
                    theCanvas.gamePlaying.buyStats = 0;
                    // ac.lineIndex picks the row; GoodsNum units are removed and an emptied row
                    // dropped.
                    Goods goods = (Goods) theCanvas.cmdDatas.elementAt(theCanvas.ac.lineIndex);
                    goods.EquipNum = goods.EquipNum - Short.parseShort((String) mgHasttable.get("GoodsNum"));
                    if (((Goods) theCanvas.cmdDatas.elementAt(theCanvas.ac.lineIndex)).EquipNum <= 0) {
                        theCanvas.cmdDatas.removeElementAt(theCanvas.ac.lineIndex);
                    }
                }
                gameInfo = dis.readUTF();
                theCanvas.isTiShi = 1;
                break;
            case 33801:
                netStatus = dis.readByte();
                if (netStatus == 0) {
                    boolean isYi = false;
                    // Same selection step as 33084: removing the last row moves the index up one,
                    // never below 0.
                    if (theCanvas.ac.lineIndex == theCanvas.cmdDatas.size() - 1) {
                        isYi = true;
                    }
                    theCanvas.cmdDatas.removeElementAt(theCanvas.ac.lineIndex);
                    if (isYi) {
                        theCanvas.ac.lineIndex--;
                        theCanvas.ac.lineIndex = (theCanvas.ac.lineIndex < 0) ? 0 : theCanvas.ac.lineIndex;
                    }
                }
                gameInfo = dis.readUTF();
                theCanvas.isTiShi = 1;
                break;
            case 33802:
                netStatus = dis.readByte();
                gameInfo = dis.readUTF();
                theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
                break;
            case 33803:
                netStatus = dis.readByte();
                gameInfo = dis.readUTF();
                break;
            case 33804:
            case 33808:
                netStatus = dis.readByte();
                // Only a positive count replaces buyList and shopPage; otherwise buyNum steps back
                // one, never below 1.
                if (netStatus > 0) {
                    theCanvas.buyList.removeAllElements();
                    for (int i = 0; i < netStatus; i++) {
                        OMember ogm = new OMember();
                        ogm.type = dis.readInt();
                        ogm.ogmUID = dis.readInt();
                        ogm.ogmName = dis.readUTF();
                        ogm.ogmSex = dis.readByte();
                        theCanvas.buyList.addElement(ogm);
                    }
                    theCanvas.shopPage = dis.readShort();
                    break;
                }
                theCanvas.buyNum--;
                if (theCanvas.buyNum < 1) {
                    theCanvas.buyNum = 1;
                }
                break;
            case 33805:
                netStatus = dis.readByte();
                // goodsList is emptied even when the count is 0 or negative.
                theCanvas.goodsList.removeAllElements();
                if (netStatus > 0) {
                    for (int i = 0; i < netStatus; i++) {
                        OMember ogm = new OMember();
                        ogm.ogmUID = dis.readShort();
                        ogm.ogmSex = dis.readShort();
                        ogm.ogmName = dis.readUTF();
                        ogm.ogmLevel = dis.readByte();
                        ogm.type = dis.readInt();
                        theCanvas.goodsList.addElement(ogm);
                    }
                }
                break;
            case 33806:
                netStatus = dis.readByte();
                if (netStatus == 0) {
                    theCanvas.buyGoods.equipKind = dis.readByte();
                    theCanvas.buyGoods.EquipUID = dis.readInt();
                    theCanvas.buyGoods.EquipDescribe = dis.readUTF();
                    break;
                }
                gameInfo = dis.readUTF();
                break;
            case 33807:
                netStatus = dis.readByte();
                gameInfo = dis.readUTF();
                if (netStatus == 0) {
                    money = dis.readInt();
                }
                break;
            case 33809:
                theCanvas.gamePlaying.buyStats = dis.readByte();
                if (theCanvas.gamePlaying.buyStats > -1) {
                    theCanvas.gamePlaying.shopName = dis.readUTF();
                    theCanvas.gamePlaying.shopBag = dis.readByte();
                    theCanvas.gamePlaying.shopTop = dis.readInt();
                    theCanvas.gamePlaying.shopTime = dis.readInt();
                    theCanvas.gamePlaying.shopNum = dis.readInt();
                }
                break;
            case 33810:
            case 33812:
                netStatus = dis.readByte();
                gameInfo = dis.readUTF();
                theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
                break;
            case 33811:
                netStatus = dis.readByte();
                if (netStatus == 0) {
                    theCanvas.gamePlaying.shopTime = dis.readInt();
                }
                gameInfo = dis.readUTF();
                theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
                break;
            case 33816:
                netStatus = dis.readByte();
                theCanvas.shopState = dis.readByte();
                break;
            case 34031:
                netStatus = dis.readByte();
                if (netStatus == 0) {
                    ogMember.bodyEquip.removeAllElements();
                    short count0 = dis.readShort();
                    for (int i = 0; i < count0; i++) {
                        IEquip equp = new Goods();
                        initEquip(equp, dis);
                        ogMember.bodyEquip.addElement(equp);
                    }
                }
                break;
            case 34055:
                gameInfo = dis.readUTF();
                // Wrapped to the screen width minus 40.
                theCanvas.commonString = theCanvas.addStrbuffer_1(gameInfo, ICanvas.ScreenWidth - 40);
                break;
            case 34094:
                netStatus = dis.readByte();
                if (netStatus == 0) {
                    theCanvas.gamePlaying.ifDownE = true;
                    int Price = dis.readInt();
                    // The reply carries the new money total, not the gain. The message shows the
                    // difference: money 100 and Price 150 shows 50, then money becomes 150.
                    gameInfo = "\u51fa\u552e\u6210\u529f,\u83b7\u5f97\u4e86<9" + (Price - money) + ">";
                    money = Price;
                    // bagType 2 leaves the local bag and quick slots untouched.
                    if (Byte.parseByte((String) mgHasttable.get("bagType")) != 2) {
                        int yaoNum = 0;
                        short ID = Short.parseShort((String) mgHasttable.get("GoodsID"));
                        for (int i = 0; i < ogMember.HeroEquiment.size(); i++) {
                            Goods gs = (Goods) ogMember.HeroEquiment.elementAt(i);
                            // Every stack with this EquipIndex loses ICanvas.s_Number and yaoNum
                            // sums what remains. Quick slots of magicType 1 on the same index then
                            // take that sum, or are cleared when it is 0.
                            if (gs.EquipIndex == ID) {
                                gs.EquipNum -= ICanvas.s_Number;
                                yaoNum += gs.EquipNum;
                                if (gs.EquipNum <= 0) {
                                    ogMember.HeroEquiment.removeElementAt(i);
                                }
                            }
                        }
                        Magic nullMagic = null;
                        for (int i = 0; theCanvas.magicType != null && i < theCanvas.magicType.length; i++) {
                            if (theCanvas.magicType[i] == 1 && ((Goods) theCanvas.magicVectors.elementAt(i)).EquipIndex == ID) {
                                if (yaoNum == 0) {
                                    theCanvas.magicVectors.setElementAt(nullMagic, i);
                                    theCanvas.magicType[i] = -1;
                                } else {
                                    ((Goods) theCanvas.magicVectors.elementAt(i)).EquipNum = yaoNum;
                                }
                            }
                        }
                        writeSkillIcon();
                    }
                } else {
                    gameInfo = dis.readUTF();
                }
                theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
                break;
            case 34100:
                if (recipeListVector == null) {
                    recipeListVector = new Vector();
                } else {
                    recipeListVector.removeAllElements();
                }
                netStatus = dis.readByte();
                if (netStatus == 0) {
                    short Length = dis.readShort();
                    for (int i = 0; i < Length; i++) {
                        Goods goods = new Goods();
                        goods.EquipUIDD = dis.readInt();
                        goods.EquipName = dis.readUTF();
                        recipeListVector.addElement(goods);
                    }
                    theCanvas.initFriend();
                    break;
                }
                gameInfo = dis.readUTF();
                theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
                break;
            case 34101:
                netStatus = dis.readByte();
                if (netStatus == 0) {
                    caiexpMin = dis.readInt();
                    ogMember.meSP = dis.readInt();
                    gameInfo = String.valueOf((String) mgHasttable.get("name")) + "\uff08\u6b63\u5728\u5236\u4f5c\uff09";
                } else if (netStatus == -2) {
                    theCanvas.isTiShi = 1;
                    theCanvas.gamePlaying.ifSpLess = true;
                    gameInfo = "\u5bf9\u4e0d\u8d77\uff0c\u60a8\u7684\u4f53\u529b\u4e0d\u8db3\uff01|\u8fdb\u5165\u5546\u57ce\uff0c\u8d2d\u4e70\u4f53\u529b\u836f\u54c1\uff0c\u4fdd\u8bc1\u4f53\u529b\u5145\u6c9b\uff01";
                } else {
                    gameInfo = dis.readUTF();
                }
                theCanvas.isTiShi = 1;
                break;
            case 34102:
                if (dis.readByte() == 0) {
                    byte hechengNum = dis.readByte();
                    hechengTop = dis.readByte();
                    hecheng.removeAllElements();
                    if (hechengNum > 0) {
                        ifCai = 0;
                        ifDoing = 0;
                        for (int i = 0; i < hechengNum; i++) {
                            Goods g = new Goods();
                            g.EquipUIDD = dis.readInt();
                            g.EquipName = dis.readUTF();
                            g.timeS = dis.readInt();
                            g.isActo = dis.readByte();
                            g.EquipNum = dis.readByte();
                            g.stat = dis.readByte();
                            // ifDoing and ifCai are raised only in roomType 2, 5 or 6 with
                            // gameDining present: isActo 1 sets ifDoing, isActo 2 sets ifCai.
                            if ((theCanvas.gameHome.roomType == 2 || theCanvas.gameHome.roomType == 5
                                    || theCanvas.gameHome.roomType == 6) && theCanvas.gameDining != null) {
                                switch (g.isActo) {
                                    case 1:
                                        ifDoing = 1;
                                        break;
                                    case 2:
                                        ifCai = 1;
                                        break;
                                    default:
                                        break;
                                }
                            }
                            hecheng.addElement(g);
                        }
                        break;
                    }
                    // An empty list prompts only in roomType 6.
                    if (theCanvas.gameHome.roomType == 6) {
                        gameInfo = "\u597d\u53cb\u6ca1\u6709\u5728\u70bc\u5668\uff01";
                        theCanvas.isTiShi = 1;
                    }
                    break;
                }
                gameInfo = dis.readUTF();
                theCanvas.isTiShi = 1;
                break;
            case 34103: {
                byte status = dis.readByte();
                Byte.parseByte((String) mgHasttable.get("EquipUIDD"));
                // Both indexes come from request parameters and must parse as bytes.
                int nextIndex = Byte.parseByte((String) mgHasttable.get("nextIndex"));
                int nowIndex = Byte.parseByte((String) mgHasttable.get("nowIndex"));
                // On status 0 the current item is marked 2 and the next idle one (isActo 0) is
                // promoted to 1 before the current is removed. nextIndex and nowIndex therefore
                // refer to positions before the shift.
                if (status == 0) {
                    ((Goods) hecheng.elementAt(nowIndex)).isActo = 2;
                    if (nextIndex < hecheng.size() && ((Goods) hecheng.elementAt(nextIndex)).isActo == 0) {
                        ((Goods) hecheng.elementAt(nextIndex)).isActo = 1;
                    }
                    ifCai++;
                    hecheng.removeElementAt(nowIndex);
                    break;
                }
                // The server refused the harvest: the item goes back to running with a new
                // remaining time.
                if (status == -2) {
                    ((Goods) hecheng.elementAt(nowIndex)).isActo = 1;
                    ((Goods) hecheng.elementAt(nowIndex)).timeS = dis.readInt();
                    break;
                }
                if (status == -1) {
                    gameInfo = dis.readUTF();
                    theCanvas.isTiShi = 1;
                }
                break;
            }
            case 34104: {
                byte ss = dis.readByte();
                // After removing the first finished item with the requested EquipUIDD, ifCai and
                // ifDoing are recounted from 0 over what remains, under the same room test as
                // 34102.
                if (ss == 0) {
                    ifCai = 0;
                    ifDoing = 0;
                    int jjj = Byte.parseByte((String) mgHasttable.get("EquipUIDD"));
                    for (int i = 0; i < hecheng.size(); i++) {
                        if (((Goods) hecheng.elementAt(i)).EquipUIDD == jjj && ((Goods) hecheng.elementAt(i)).isActo == 2) {
                            hecheng.removeElementAt(i);
                            break;
                        }
                    }
                    for (int i = 0; i < hecheng.size(); i++) {
                        if (((Goods) hecheng.elementAt(i)).isActo == 2 && (theCanvas.gameHome.roomType == 2
                                || theCanvas.gameHome.roomType == 5 || theCanvas.gameHome.roomType == 6)
                                && theCanvas.gameDining != null) {
                            ifCai++;
                        }
                        if (((Goods) hecheng.elementAt(i)).isActo == 1 && (theCanvas.gameHome.roomType == 2
                                || theCanvas.gameHome.roomType == 5 || theCanvas.gameHome.roomType == 6)
                                && theCanvas.gameDining != null) {
                            ifDoing++;
                        }
                    }
                    gameInfo = "\u6536\u83b7\u6210\u529f\uff01";
                    theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
                    break;
                }
                if (ss == -2) {
                    ifCai = 0;
                    ifDoing = 0;
                    int jjj = Byte.parseByte((String) mgHasttable.get("EquipUIDD"));
                    for (int i = 0; i < hecheng.size(); i++) {
                        if (((Goods) hecheng.elementAt(i)).EquipUIDD == jjj && ((Goods) hecheng.elementAt(i)).isActo == 2) {
                            hecheng.removeElementAt(i);
                            break;
                        }
                    }
                    // Status -2 also moves friendSelect back one, stopping at 0.
                    if (theCanvas.friendSelect > 0) {
                        theCanvas.friendSelect--;
                    }
                    for (int i = 0; i < hecheng.size(); i++) {
                        if (((Goods) hecheng.elementAt(i)).isActo == 2 && (theCanvas.gameHome.roomType == 2
                                || theCanvas.gameHome.roomType == 5 || theCanvas.gameHome.roomType == 6)
                                && theCanvas.gameDining != null) {
                            ifCai++;
                        }
                        if (((Goods) hecheng.elementAt(i)).isActo == 1 && (theCanvas.gameHome.roomType == 2
                                || theCanvas.gameHome.roomType == 5 || theCanvas.gameHome.roomType == 6)
                                && theCanvas.gameDining != null) {
                            ifDoing++;
                        }
                    }
                }
                // Every status ends by reading a message and opening popup 55.
                gameInfo = dis.readUTF();
                theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
                break;
            }
            case 34107:
                netStatus = dis.readByte();
                if (netStatus == 0) {
                    theCanvas.gameHome.dosingString = "";
                    theCanvas.gameHome.buyGoods.EquipDescribe = dis.readUTF();
                    theCanvas.gameHome.buyGoods.EquipTime = dis.readUTF();
                    theCanvas.gameHome.buyGoods.hechengNum = dis.readByte();
                    byte Cont = dis.readByte();
                    if (Cont < 0) {
                        Cont = 0;
                    }
                    theCanvas.menuName = new String[Cont];
                    theCanvas.menuID = new int[Cont];
                    theCanvas.menuDB = new String[Cont];
                    theCanvas.menuNum = new int[Cont];
                    theCanvas.menuNums = new int[Cont];
                    theCanvas.menuInfo = new String[Cont];
                    theCanvas.menuImgID = new Short[Cont];
                    // Like 33107, except every entry is a full record, EquipTime precedes the
                    // count, and byteB is not rebuilt.
                    for (int index = 0; index < Cont; index++) {
                        Goods goods = new Goods();
                        goods.EquipUID = dis.readInt();
                        goods.EquipName = dis.readUTF();
                        goods.EquipInfo = dis.readUTF();
                        goods.ImgID = dis.readShort();
                        goods.EquipNum = dis.readInt();
                        goods.EquipNums = dis.readInt();
                        theCanvas.menuName[index] = goods.EquipName;
                        theCanvas.menuID[index] = goods.EquipUID;
                        theCanvas.menuNum[index] = goods.EquipNum;
                        theCanvas.menuNums[index] = goods.EquipNums;
                        theCanvas.menuInfo[index] = goods.EquipInfo;
                        theCanvas.menuImgID[index] = goods.ImgID;
                        theCanvas.gameHome.buyGoods.hechengVector.addElement(goods);
                    }
                    break;
                }
                theCanvas.isTiShi = 5;
                theCanvas.gameHome.dosingString = "";
                gameInfo = dis.readUTF();
                break;
            case 34111: {
                byte lengthB = dis.readByte();
                for (int i = 0; i < lengthB; i++) {
                    SysMsg dongtai = new SysMsg();
                    dongtai.body = dis.readUTF();
                    theCanvas.gameHome.homeList.addElement(dongtai);
                }
                break;
            }
            case 34114:
                netStatus = dis.readByte();
                if (netStatus == 0) {
                    ifCai = 0;
                    hecheng.removeAllElements();
                    theCanvas.initFriend();
                    gameInfo = dis.readUTF();
                    break;
                }
                theCanvas.isTiShi = 5;
                gameInfo = dis.readUTF();
                break;
            case 34124:
                netStatus = dis.readByte();
                if (netStatus == 0) {
                    byte sheNUm = dis.readByte();
                    int jjj = Byte.parseByte((String) mgHasttable.get("EquipUIDD"));
                    // Only the first item with the requested EquipUIDD gets the new count.
                    for (int i = 0; i < hecheng.size(); i++) {
                        if (((Goods) hecheng.elementAt(i)).EquipUIDD == jjj) {
                            ((Goods) hecheng.elementAt(i)).EquipNum = sheNUm;
                            ((Goods) hecheng.elementAt(i)).stat = 1;
                            break;
                        }
                    }
                    gameInfo = dis.readUTF();
                    break;
                }
                gameInfo = dis.readUTF();
                break;
            case 34125:
                netStatus = dis.readByte();
                if (netStatus == 0) {
                    int sheNUm = dis.readInt();
                    int jjj = Byte.parseByte((String) mgHasttable.get("EquipUIDD"));
                    int i = 0;
                    // Only the first item with the requested EquipUIDD is updated. At 0 or less
                    // remaining it finishes as in 34103 status 0. caiexpMin follows the message in
                    // the stream.
                    while (i < hecheng.size()) {
                        if (((Goods) hecheng.elementAt(i)).EquipUIDD != jjj) {
                            i++;
                            continue;
                        }
                        ((Goods) hecheng.elementAt(i)).timeS = sheNUm;
                        if (((Goods) hecheng.elementAt(i)).timeS <= 0) {
                            ((Goods) hecheng.elementAt(i)).isActo = 2;
                            if (i + 1 < hecheng.size() && ((Goods) hecheng.elementAt(i + 1)).isActo == 0) {
                                ((Goods) hecheng.elementAt(i + 1)).isActo = 1;
                            }
                            hecheng.removeElementAt(i);
                            ifCai++;
                        }
                        break;
                    }
                    gameInfo = dis.readUTF();
                    caiexpMin = dis.readInt();
                    break;
                }
                gameInfo = dis.readUTF();
                break;
            case 34126: {
                netStatus = dis.readByte();
                if (netStatus == 0) {
                    gameInfo = dis.readUTF();
                    // expMin is present only on the player's own land; the same test picks the
                    // message prefix.
                    if (theCanvas.gameHome.playerLandID == ogMember.ogmUID) {
                        ogMember.expMin = dis.readInt();
                    }
                    SysMsg sysMsg2 = new SysMsg();
                    sysMsg2.goodsNameColor = 65280;
                    if (theCanvas.gameHome.playerLandID != ogMember.ogmUID) {
                        sysMsg2.body = "\u6e05\u6d01\u597d\u53cb\u5bb6\u5783\u573e\uff0c" + gameInfo;
                    } else {
                        sysMsg2.body = "\u6e05\u6d01\u5783\u573e\uff0c" + gameInfo;
                    }
                    theCanvas.setMsg(sysMsg2);
                    // Floating text at the player, one font height lower.
                    HPelement HP = new HPelement();
                    HP.x = ogMember.drawX;
                    HP.y = ogMember.drawY + ICanvas.fontHeight;
                    HP.attackedType = 11;
                    HP.Num = 220;
                    HP.fightString = gameInfo;
                    theCanvas.gamePlaying.V_HP.addElement(HP);
                    return;
                }
                gameInfo = dis.readUTF();
                SysMsg sysMsg1 = new SysMsg();
                sysMsg1.goodsNameColor = 255;
                sysMsg1.fontColor = 16728550;
                sysMsg1.body = gameInfo;
                theCanvas.setMsg(sysMsg1);
                return;
            }
            case 35085:
                netStatus = dis.readByte();
                if (netStatus == 0) {
                    theCanvas.gamePlaying.gamePopUp.tempgs = new Goods();
                    theCanvas.gamePlaying.gamePopUp.tempgs.EquipUID = Integer.parseInt((String) mgHasttable.get("GoodsID"));
                    theCanvas.gamePlaying.gamePopUp.tempgs.EquipDescribe = dis.readUTF();
                    theCanvas.gamePlaying.gamePopUp.tempgs.EquipName = dis.readUTF();
                    theCanvas.gamePlaying.gamePopUp.tempgs.GoodsType = dis.readByte();
                    theCanvas.gamePlaying.gamePopUp.tempgs.Price = dis.readInt();
                    theCanvas.gamePlaying.gamePopUp.tempgs.moneyType = dis.readByte();
                    // ifSHOP is only ever set to 1 here and nowhere in this class back to 0. Once
                    // set, later purchases are charged to goldCoin.
                    if (theCanvas.gamePlaying.gamePopUp.tempgs.moneyType == 2) {
                        ifSHOP = 1;
                    }
                    break;
                }
                gameInfo = dis.readUTF();
                break;
            case 55551:
                // Status 125 is set before the status byte is read; failures then drop it to 0.
                ICanvas.igGameStatus = 125;
                netStatus = dis.readByte();
                switch (netStatus) {
                    case -2:
                        if (ifFirst) {
                            ogMember.ogmSex = -1;
                        }
                        gameInfo = dis.readUTF();
                        netStatus = -44;
                        theCanvas.isTiShi = 1;
                        ICanvas.igGameStatus = 0;
                        break commands;
                    case -1:
                        if (ifFirst) {
                            ogMember.ogmSex = -1;
                        }
                        gameInfo = dis.readUTF();
                        theCanvas.isTiShi = 1;
                        ICanvas.igGameStatus = 0;
                        break commands;
                    case 0:
                        // Any exception during the enter sequence is printed and swallowed, and
                        // ifRecFinish is still set, so entry can end half applied.
                        ifCanSendActive = true;
                        try {
                            clearPlayer();
                            newEnterGame(dis);
                            readInfo();
                            // ifFirst is cleared and saved only after readInfo returns.
                            if (ifFirst) {
                                ifFirst = false;
                                writeifFirst();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break commands;
                    default:
                        break commands;
                }
            default:
                // true means otherCMD consumed the reply; returning skips ifRecFinish.
                if (otherCMD(cmd, dis)) {
                    return;
                }
                break;
        }
        // Reached only through a break. Cases that return never set the flag: 0, 1, 505, 666, 888,
        // 890, 891, 900, 3363, 3364, 33103, 33342, 33345, 34126, status 5 of 33045, the
        // unrequested path of 33063, and any command otherCMD accepts.
        ifRecFinish = true;
    }

	/**
	 * Maps an option index to a canvas buff slot. Index 3 and unlisted indexes change nothing, but
	 * the mirroring below still runs.
	 */
	public void switchOption(byte ind, byte buff) {
		switch (ind) {
		case 1:
			theCanvas.buff[0] = buff;
			break;
		case 2:
			theCanvas.buff[1] = buff;
			break;
		case 4:
			theCanvas.buff[10] = buff;
			break;
		case 5:
			theCanvas.buff[11] = buff;
			break;
		case 6:
			theCanvas.buff[12] = buff;
			break;
		case 7:
			theCanvas.buff[13] = buff;
			break;
		case 8:
			theCanvas.buff[2] = buff;
			break;
		case 9:
			theCanvas.buff[3] = buff;
			break;
		case 10:
			theCanvas.buff[4] = buff;
			break;
		case 11:
			theCanvas.buff[6] = buff;
			break;
		case 12:
			theCanvas.buff[5] = buff;
			break;
		case 13:
			theCanvas.buff[7] = buff;
			break;
		case 14:
			theCanvas.buff[9] = buff;
			break;
		case 15:
			theCanvas.buff[8] = buff;
			break;
		default:
			break;
		}
		// member_buff takes buff 2, 4, 3 and 5 into slots 0, 1, 2 and 3; slots 1 and 2 are
		// crossed.
		ogMember.member_buff[0] = theCanvas.buff[2];
		ogMember.member_buff[2] = theCanvas.buff[3];
		ogMember.member_buff[1] = theCanvas.buff[4];
		ogMember.member_buff[3] = theCanvas.buff[5];
	}
}
