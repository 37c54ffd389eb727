package com.alratia.xiyou;

import com.alratia.android.XiYou;
import com.alratia.net.INet;
import com.alratia.net.NetData;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Builds the request bodies for outgoing messages. Chat history, session ID and several flags are
 * also changed here as a side effect of building certain messages.
 */
public final class MainGame implements INet{
/**
 * Position, HP and name are read from this member in many bodies, so it must be set before most
 * messages are built.
 */
public OMember ogMember = null;

public boolean ifPanshi=false;

public boolean ifBangzhu=false;
/**
 * The per-list chat history cap enforced after each sent chat message.
 */
public byte maxChatNum=25;

/**
 * This is written with writeUTF in 33328, 33329 and 55551, so it must be non-null before any of
 * those is built.
 */
private String userAgent = null;

public NetData netData = null;

/**
 * The chat history lists. writeData writes to slots 0, 1, 2 and 4 and trims every slot, so each
 * must hold a Vector.
 */
public static Vector[] chatList = null;

public	byte copyType = 0;
public short toMap = 0;

/**
 * Sent as an int in 33328, 33329 and 55551.
 */
private int bid =10001000;

/**
 * Sent with writeShort, so only values in -32768..32767 arrive unchanged. 6516 fits.
 */
public static int aid =6516;

private int fromuid = -1;
public static int UID = -1;

/**
 * Sent with writeShort in the login bodies.
 */
public static int fileVer=100;


public int ver=100;

public String phone="0";


/** 聊天类型 */
private String[] chatInfo={"阵营", "全服", "队伍", "帮会", "系统"};
/**
 * Indexed by the selected line. An entry of -1 means there is no role on that line.
 */
public static int[] roleId=null;
private MainCanvas theCanvas;

public SysTrap theTrap;
public String onlyLifeStr=null;
public Hashtable mgHasttable;
private boolean ifPKFinish=true;

public byte ifSHOP = 0;
/**
 * Read by 33409, 33415 and 35032, so it must be set before those are built.
 */
public Goods bagGoods = null;

/**
 * Writes the body for message recvID into dos. IDs that are not listed write nothing, giving an
 * empty body. Values from mgHasttable are cast to String and parsed: a missing key or bad number
 * throws NumberFormatException, and a non-String value throws ClassCastException. Neither is an
 * IOException. writeUTF prefixes a 2-byte length and throws NullPointerException on null. Most
 * fields are written in the caller's order, so adding or reordering a write changes the wire
 * layout.
 */
private void writeData(int recvID, DataOutputStream dos) throws IOException {
    switch(recvID) {

    case 666:
    case 890:
        dos.write(0);
        break;
    // Each group of cases shares one body layout. Keep the field order and widths in step with
    // what the server reads for these IDs.
    case 33025:
    case 33030:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("playerID")));
        break;
    case 33026:
    case 33031:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("playerID")));
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("ifDrank")));
        break;
    case 33027:
        dos.writeByte(0);
        break;
    case 33028:
    case 33029:
        // The flag is set before the player ID is parsed, so it stays true even if parsing throws.
        ifPanshi = true;
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("playerID")));
        break;
    case 33032:
        // toString() accepts any non-null value here, not only Strings.
        dos.writeByte(Byte.parseByte(mgHasttable.get("souType").toString()));
        dos.writeUTF(mgHasttable.get("souString").toString());
        break;
    case 33033:
        dos.writeByte(0);
        break;
    case 33034:
        dos.writeInt(UID);
        dos.writeShort(aid);
        dos.writeUTF(theCanvas.gameMenu.username);
        dos.writeUTF(theCanvas.gameWorld.NameString);
        break;
    case 33035:
        dos.writeUTF(theCanvas.gameWorld.NameString);
        break;
    case 33040:
        dos.writeUTF((String)mgHasttable.get("nicheng"));
        break;
    case 33041:
        dos.writeByte(theCanvas.gameHome.purenType);
        break;
    case 33043:
        dos.writeShort(aid);
        break;
    case 33045:
        dos.writeByte(theCanvas.gameMenu.payType[
                theCanvas.ac.lineIndex]);

        // The pay strings follow the pay-type byte with no count in front. The payType entry is
        // chosen by the selected line index.
        for(int i=0;i<theCanvas.gameWorld.payString.length;i++){
            dos.writeUTF(theCanvas.gameWorld.payString[i]);
        }
        break;
    case 33050:
    case 33053:
        dos.writeByte(0);
        break;
    case 33054:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("playerID")));
        break;
    case 33055:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("playerID")));
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("ifDrank")));
        break;
    case 33056:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("playerID")));
        break;
    case 33057:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("playerID")));
        break;
    case 33058:
        dos.writeByte(theTrap.shiIndex);
        break;
    case 33062:
        dos.writeInt(ogMember.meHP);
        dos.writeInt(ogMember.meMP);
        // The monster ID is present only when meHP is exactly 0, so the reader has to branch on
        // the HP it just read.
        if(ogMember.meHP==0)
        {
            dos.writeInt(Integer.parseInt((String)mgHasttable.get("monsterID")));
        }
        // Each count is a single byte, so MonsterDid and HeroEq must hold at most 255 entries for
        // the count to match the entries that follow it.
        dos.writeByte(theCanvas.gamePlaying.MonsterDid.size());
        for(int i=0;i<theCanvas.gamePlaying.MonsterDid.size();i++)
        {
            dos.writeInt(((Member)theCanvas.gamePlaying.MonsterDid.
                    elementAt(i)).ogmUID);
        }
        dos.writeByte(theCanvas.gamePlaying.HeroEq.size());
        for(int i=0;i<theCanvas.gamePlaying.HeroEq.size();i++)
        {
            dos.writeByte(((IEquip)theCanvas.gamePlaying.HeroEq.
                    elementAt(i)).goodsType);
            // goodsType 3 sends resNum and every other type sends EquipUID. Both are ints, so
            // every entry is 5 bytes.
            if(((IEquip)theCanvas.gamePlaying.HeroEq.
                    elementAt(i)).goodsType==3)
            {
                dos.writeInt(((IEquip)theCanvas.gamePlaying.HeroEq.
                        elementAt(i)).resNum);
            }else{
                dos.writeInt(((IEquip)theCanvas.gamePlaying.HeroEq.
                        elementAt(i)).EquipUID);
            }
        }
        // Clearing happens only after both lists are written, so each entry is reported once. If a
        // write throws first, the lists are kept.
        theCanvas.gamePlaying.MonsterDid.removeAllElements();
        theCanvas.gamePlaying.HeroEq.removeAllElements();
        break;
    case 33063:
        // The four stat increases are sent as shorts in this fixed order.
        dos.writeShort(theCanvas.addStrength);
        dos.writeShort(theCanvas.addIntellegence);
        dos.writeShort(theCanvas.addAgility);
        dos.writeShort(theCanvas.addStamina);
        break;
    case 33064:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("GoodsID")));
        break;
    case 33065:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("useType")));
        dos.writeShort(Short.parseShort((String)mgHasttable.get("EquipIndex")));
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("GoodsID")));
        break;
    case 33066:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("playerID")));
        dos.writeShort(Short.parseShort((String)mgHasttable.get("GoodsID")));
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("GoodsNum")));
        break;
    case 33067:
        dos.writeInt(theCanvas.gameHome.playerLandID);
        break;
    case 33068:
        dos.writeUTF((String)mgHasttable.get("GoodsNum"));
        break;
    case 33069:
        dos.writeShort(Short.parseShort((String)mgHasttable.get("NPCID")));
        break;
    case 33075:
        dos.writeByte(copyType);
        dos.writeShort(toMap);
        // A zero byte always follows the copy type and target map.
        dos.writeByte(0);
        break;
    case 33076:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("playerID")));
        dos.writeShort(Short.parseShort((String)mgHasttable.get("equipIndex")));
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("GoodsNum")));
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("moneyType")));
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("transationMoney")));
        break;
    case 33077:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("sendSelect")));
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("orderID")));
        break;
    case 33078:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("NPCID")));
        break;
    case 33080:
        dos.writeByte(0);
        break;
    case 33083:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("bagType")));
        dos.writeShort(Short.parseShort((String)mgHasttable.get("GoodsID")));
        dos.writeShort(Short.parseShort((String)mgHasttable.get("GoodsNum")));
        break;
    case 33084:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("operation")));
        dos.writeShort(Short.parseShort((String)mgHasttable.get("GoodsID")));
        dos.writeShort(Short.parseShort((String)mgHasttable.get("GoodsNum")));
        break;
    case 33085:
        // && binds tighter than ||, so the second test is (101..150) or 18, 19 or 20. Because 113
        // is checked first, it gets 0 even though it lies in 101..150. Examples: 113 gives 0, 120
        // gives 1, 45 gives 2, 7 gives 0. The NPCID is sent as an int whatever ifSHOP becomes.
        if(Integer.parseInt((String)mgHasttable.get("NPCID"))==113){
            ifSHOP = 0;
        }else if(Integer.parseInt((String)mgHasttable.get("NPCID"))>=101
                &&Integer.parseInt((String)mgHasttable.get("NPCID"))<=150
                ||Integer.parseInt((String)mgHasttable.get("NPCID"))==18
                ||Integer.parseInt((String)mgHasttable.get("NPCID"))==19
                ||Integer.parseInt((String)mgHasttable.get("NPCID"))==20 ){
            ifSHOP = 1;
        } else if(Integer.parseInt((String)mgHasttable.get("NPCID")) == 45) {
            ifSHOP = 2;
        }else{
            ifSHOP = 0;
        }
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("NPCID")));
        break;
    case 33087:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("GoodsID")));
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("GoodsNum")));
        break;
    case 33088:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("GoodsID")));
        break;
    case 33089:
        // The x and y just sent are recorded as newX and newY, so those fields hold the last
        // position reported to the server.
        dos.writeShort(ogMember.moveX);
        dos.writeShort(ogMember.drawY);
        ogMember.newX=ogMember.moveX;
        ogMember.newY=ogMember.drawY;
        break;
    case 33090:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("equipIndex")));
        break;
    case 33091:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("equipIndex")));
        dos.writeShort(Short.parseShort((String)mgHasttable.get("bagIndex")));
        break;
    case 33097:
        dos.writeByte(0);
        break;
    case 33098:
        dos.writeByte(0);
        break;
    case 33100:
    case 34100:
        dos.writeShort(Short.parseShort((String)mgHasttable.get("NPCID")));
        break;
    case 33101:
        // A banggong of 1 sends NPC 113 whatever NPCID holds. Otherwise NPCID is sent as a short.
        if(Integer.parseInt((String)mgHasttable.get("banggong"))==1){
            dos.writeShort(113);
        }else
        {
            dos.writeShort(Short.parseShort((String)mgHasttable.get("NPCID")));
        }

        dos.writeInt(Integer.parseInt((String)mgHasttable.get("id")));
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("num")));
        break;
    case 33102:
        dos.writeByte(0);
        break;
    case 33103:
        dos.writeUTF(XiYou.qqGame.getToken());
        dos.writeUTF(XiYou.qqGame.getTokenSecret());
        break;
    case 33104:
        dos.writeByte(theCanvas.gameMenu.payType[theCanvas.ac.lineIndex]);
        dos.writeShort(Short.parseShort((String)mgHasttable.get("orderMoney")));
        break;
    case 33107:
        dos.writeShort(Short.parseShort((String)mgHasttable.get("NPCID")));
        dos.writeInt(theCanvas.gameHome.buyGoods.EquipUIDD);
        break;
    case 33110:
        dos.writeByte(0);
        break;
    case 33111:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("bbsType")));
        break;
    case 33112:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("bbsType")));
        dos.writeUTF((String)mgHasttable.get("messageBody"));
        break;
    case 33113:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("messageID")));
        break;
    case 33118:
        // NPCID is parsed as a byte here, as a short in 33069 and as an int in 33078. The width
        // belongs to each message ID, so values must fit it.
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("NPCID")));
        dos.writeByte(theCanvas.buyNum);
        break;

    case 33132://创建人物
        // In QQ mode only the name and sex byte are sent.
        if (QQGame.ifQQGame)
        {
            dos.writeUTF(mgHasttable.get("nicheng").toString());
            dos.writeByte(Byte.parseByte((String)mgHasttable.get("sex")));
        }
        else
        {
            // Without QQ mode, two extra strings are always sent. They are empty when the username
            // lacks "游客", and zhanghao and mima when it contains it. The field count stays the
            // same either way.
            if(theCanvas.gameMenu.username.indexOf("游客")==-1){
                dos.writeUTF(mgHasttable.get("nicheng").toString());
                dos.writeByte(Byte.parseByte((String)mgHasttable.get("sex")));
                dos.writeUTF("");
                dos.writeUTF("");
            }else{
                dos.writeUTF(mgHasttable.get("nicheng").toString());
                dos.writeByte(Byte.parseByte((String)mgHasttable.get("sex")));
                dos.writeUTF(mgHasttable.get("zhanghao").toString());
                dos.writeUTF(mgHasttable.get("mima").toString());
            }
        }
        break;
    case 33200:
    case 33201:
        dos.writeByte(0);
        break;
    case 33202:
    case 33203:
        dos.writeUTF((String)mgHasttable.get("modifName"));
        break;
    case 33204:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("playerID")));
        break;
    case 33205:
    case 33223:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("playerID")));
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("ifDrank")));
        break;
    case 33206:
    case 33207:
    case 33208:
        dos.writeByte(0);
        break;
    case 33209:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("playerID")));
        break;
    case 33210:
        dos.writeByte(0);
        break;
    case 33211:
        // The flag is set before parsing, as with ifPanshi.
        ifBangzhu = true;
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("playerID")));
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("ifDrank")));
        break;
    case 33212:
        dos.writeByte(0);
        break;
    case 33213:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("playerID")));
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("ifDrank")));
        break;
    case 33214:
    case 33215:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("playerID")));
        break;
    case 33216:
    case 33217:
        dos.writeByte(0);
        break;
    case 33218:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("playerID")));
        break;
    case 33219:
    case 33220:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("conquer")));
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("playerID")));
        break;
    case 33221:
    case 33222:
    case 33225:
    case 33227:
    case 33231:
        dos.writeByte(0);
        break;
    case 33224:
    case 33233:
    case 33234:
    case 33236:
    case 33237:
        dos.writeByte(0);
        break;
    case 33226:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("playerID")));
        break;
    case 33228:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("playerID")));
        break;
    case 33229:
        dos.writeUTF((String)mgHasttable.get("banghuiName"));
        break;
    case 33230:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("banghuiRank")));
        break;
    case 33232:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("juanzeng")));
        break;
    case 33235:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("playerID")));
        break;
    case 33238:
        dos.writeUTF((String)mgHasttable.get("gongGao"));
        break;
    case 33239:
        dos.writeUTF((String)mgHasttable.get("modifName"));
        break;
    case 33240:
        dos.writeByte(0);
        break;
    case 33241:
        dos.writeShort(Short.parseShort((String)mgHasttable.get("NPCID")));
        break;
    case 33243:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("playerID")));
        break;
    case 33244:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("useType")));
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("orderID")));
        break;
    case 33245:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("playerID")));
        break;
    case 33246:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("sendSelect")));
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("orderID")));
        break;
    case 33300:
        dos.writeShort(Short.parseShort((String)mgHasttable.get("ZHENFA")));
        break;
    case 33301:
    case 33302:
    case 33304:
    case 33306:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("zhenfaId")));
        break;
    case 33303:
        dos.writeByte(0);
        break;
    case 33305:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("zhenfaId")));
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("zhenfagrid")));
        break;
    case 33307:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("zhenfaId")));
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("uid")));
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("zhenfagrid")));
        break;
    case 33308:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("playerID")));
        break;
    case 33309:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("zhenfaId")));
        break;
    case 33310:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("zhenfaId")));
        break;
    case 33311:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("zhenfaId")));
        break;
    case 33320:
        dos.writeByte(0);
        break;
    case 33321:
        dos.writeByte(0);
        break;
    case 33322:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("jiabei")));
        break;
    case 33323:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("biguanTime")));
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("jiabei")));
        // Both branches write an int and a byte, so the body is always 7 bytes. A jiabei of 0
        // sends zeros instead of the item ID and count.
        if(Byte.parseByte((String)mgHasttable.get("jiabei"))==0){
            dos.writeInt(0);
            dos.writeByte(0);
        }else{
            dos.writeInt(theCanvas.gameKeting.daojuId);
            dos.writeByte(theCanvas.gameKeting.daojuNum);
        }
        break;
    case 33324:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("biguanType")));
        break;
    case 33325:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("biguanType")));
        break;
    case 33326:
        dos.writeInt(theCanvas.gameHome.playerLandID);
        break;
    case 33328:
        // This runs before svrID changes and before any field is written.
        theCanvas.gameMenu.getFileVer();
        netData.svrID = 600;

        dos.writeUTF(userAgent);
        dos.writeUTF(theCanvas.gameWorld.NameString);
        dos.writeUTF(phone);
        dos.writeShort(aid);
        dos.writeShort(ver);

        dos.writeInt(bid);
        dos.writeUTF(theCanvas.gameMenu.username);
        dos.writeShort(fileVer);

        // Outside QQ mode two literal "1" strings hold the places of the two open-ID fields, so
        // the body keeps the same shape in both modes.
        if (!QQGame.ifQQGame)
        {
            dos.writeUTF("1");
            dos.writeUTF("1");
        }
        else
        {
            dos.writeUTF(XiYou.qqGame.getUserOpenID());
            dos.writeUTF(XiYou.qqGame.getUserOpenID());
        }

        // The token and token secret are written in both modes, so XiYou.qqGame must be usable
        // even when ifQQGame is false.
        dos.writeUTF(XiYou.qqGame.getToken());
        dos.writeUTF(XiYou.qqGame.getTokenSecret());
        break;
    case 33329:
        // The session is reset to -1 before this body is built. Its field order differs from 33328
        // (phone first, bid before ver, NameString last), so the two layouts are not
        // interchangeable.
        netData.svrID = 600;
        netData.sessionID = -1;

        dos.writeUTF(phone);
        dos.writeUTF(userAgent);
        dos.writeShort(aid);
        dos.writeInt(bid);
        dos.writeShort(ver);
        dos.writeUTF(theCanvas.gameMenu.username);
        dos.writeShort(fileVer);
        dos.writeUTF(theCanvas.gameWorld.NameString);
        break;
    case 33330:
        // The session ID is taken from UID before the same UID is written.
        netData.sessionID = UID;
        dos.writeInt(UID);
        break;
    case 33333:
        dos.writeByte(0);
        break;
    case 33335:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("jion")));
        break;
    case 33342:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("indexNum")));
        dos.writeUTF((String)mgHasttable.get("selectName"));
        dos.writeUTF((String)mgHasttable.get("message"));
        break;
    case 33345:
        byte chatType = Byte.parseByte((String)mgHasttable.get("msgType"));
        String message = (String)mgHasttable.get("message");

        // The chat type and message are written before any local parsing, so the "/#" and "/&"
        // rewriting below never changes the request body. Only type 7 inserts the target player's
        // int between the type byte and the text.
        dos.writeByte(chatType);
        if(chatType == 7){
            dos.writeInt(Integer.parseInt((String)mgHasttable.get("playerChatID")));
        }
        dos.writeUTF(message);

        SysMsg chatMsg = new SysMsg();

        chatMsg.type = chatType;
        chatMsg.fromID = ogMember.ogmUID;
        // Item links embedded in the text are turned into "$name@" markers for the local chat log
        if(message.length()>2&&message.substring(0, 2).equals("/#")){
            try {
                message =  message.substring(2);

                chatMsg.GoodsID = Integer.parseInt(message.substring
                        (message.indexOf("^0")+2, message.indexOf("^1")));
                chatMsg.GoodsImg = Integer.parseInt(message.substring
                        (message.indexOf("^1")+2, message.indexOf("^2")));
                chatMsg.GoodsName = message.substring
                        (message.indexOf("^2")+2, message.indexOf("^3"));
                chatMsg.ifGoods = (byte)Integer.parseInt(message.substring
                        (message.indexOf("^3")+2, message.indexOf("/#")));

                if(chatMsg.ifGoods == 0){
                    chatMsg.goodsNameColor = theCanvas.getColor(1);
                }else{
                    chatMsg.goodsNameColor = theCanvas.getColor(2);
                }
                message =message.substring(0, message.indexOf("^0"))+"^"
                    +"$"+chatMsg.GoodsName+"@"+
                        message.substring(message.indexOf("/#")+2);
            } catch (Exception e) {
                message = (String)mgHasttable.get("message");
            }
        }else if(message.length()>2&&message.substring(0, 2).equals("/&")){
            try {
                message =  message.substring(2);

                chatMsg.GoodsID = Integer.parseInt(message.substring
                        (message.indexOf("^0")+2, message.indexOf("^1")));
                chatMsg.GoodsName = message.substring
                        (message.indexOf("^1")+2, message.indexOf("^2"));
                chatMsg.goodsNameColor = theCanvas.getColor(Integer.parseInt(message.substring
                        (message.indexOf("^2")+2, message.indexOf("/&"))));

                message =message.substring(0, message.indexOf("^0"))+"$"+chatMsg.GoodsName+"@"+
                        message.substring(message.indexOf("/&")+2);
                chatMsg.ifGoods = 2;
            } catch (Exception e) {
                message = (String)mgHasttable.get("message");
            }
        }


        // Only types 9, 8, 5, 6 and 3 are logged locally, into lists 0, 0, 1, 2 and 4. Any other
        // type is sent but not stored, and list 3 never receives an entry here.
        if(chatType==9){
            chatMsg.from = ogMember.ogmName;
            chatMsg.body = chatMsg.fromTitle+ chatMsg.from +
                    "：" + message;
            chatList[0].addElement(chatMsg);
        }else if(chatType==8){
            chatMsg.fromTitle = "[" + chatInfo[1] + "]";
            chatMsg.from = ogMember.ogmName;
            chatMsg.body = chatMsg.fromTitle + chatMsg.from + "：" +
                    message ;
            chatList[0].addElement(chatMsg);
        }else if(chatType==5){
            chatMsg.fromTitle = "[" + chatInfo[2] + "]";
            chatMsg.from=ogMember.ogmName;
            chatMsg.body = chatMsg.fromTitle + chatMsg.from + "：" +
            message;
            chatList[1].addElement(chatMsg);
        }else if(chatType==6){
            chatMsg.fromTitle = "[" + chatInfo[3] + "]";
            chatMsg.from=ogMember.ogmName;
            chatMsg.body = chatMsg.fromTitle + chatMsg.from + "：" +
            message;
            chatList[2].addElement(chatMsg);
        }else if(chatType==3){
            chatMsg.fromTitle = "[" + "附近" + "]";
            chatMsg.from=ogMember.ogmName;
            chatMsg.body = chatMsg.fromTitle + chatMsg.from + "：" +
            message;
            chatList[4].addElement(chatMsg);
        }

        // This runs for every chatList slot, so all of them must be non-null Vectors. It drops at
        // most one oldest entry per list, which keeps a list at maxChatNum only if it held no more
        // than that before this message.
        for(int i=0;i<chatList.length;i++){
            if(chatList[i].size()>maxChatNum){
                chatList[i].removeElementAt(0);
            }
        }
        break;
    case 33348:
        ifPanshi = true;
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("playerID")));
        break;
    case 33351:
        dos.writeByte(0);
        break;
    case 33352:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("qqplayerID")));
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("useType")));
        break;
    case 33353:
        dos.writeByte(0);
        break;
    case 33374:
        dos.writeByte(0);
        break;
    case 33381:
        dos.writeByte(0);
        break;
    case 33400:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("petType")));
        break;
    case 33401:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("petbuyType")));
        break;
    case 33402:
        dos.writeByte(0);
        break;
    case 33403:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("petOwner")));
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("petId")));
        break;
    case 33404:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("petId")));
        break;
    case 33405:
        dos.writeUTF((String)mgHasttable.get("petName"));
        break;
    case 33406:
        dos.writeByte(0);
        break;
    case 33407:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("petId")));
        break;
    case 33409:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("petId")));
        // equipKind 1 sends marker byte 1 and then EquipIndex as an int. Any other kind sends
        // marker 2 and then EquipUID.
        if(bagGoods.equipKind!=1){
            dos.writeByte((byte)2);
        }else{
            dos.writeByte((byte)1);
        }
        if(bagGoods.equipKind!=1){
            dos.writeInt(bagGoods.EquipUID);
        }else{
            dos.writeInt(bagGoods.EquipIndex);
        }
        // writeByte keeps only the low 8 bits of the parsed int.
        dos.writeByte(Integer.parseInt((String)mgHasttable.get("petGoodsNum")));
        break;
    case 33410:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("petId")));
        break;
    case 33411:
        // friendSelect is 1-based here. A value of 0 would index petId at -1.
        dos.writeInt(theCanvas.petId[theCanvas.friendSelect-1]);
        break;
    case 33412:
    case 33413:
    case 33414:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("petId")));
        break;
    case  33415:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("petId")));
        dos.writeInt(bagGoods.EquipUID);
        break;
    case  33416:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("petId")));
        dos.writeByte(theCanvas.ac.lineIndex);
        break;
    case  33417:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("petId")));
        break;
    case  33418:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("petId")));
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("petFriendId")));
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("transationMoney")));
        break;
    case 33419:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("sendSelect")));
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("orderID")));
        break;
    case  33420:
        dos.writeInt(((Goods)theCanvas.gameShop.v.elementAt
                (theCanvas.gameShop.goodsSelect)).EquipUID);
        break;
    case 33421:
        dos.writeShort(((Goods)theCanvas.gameShop.v.elementAt
                (theCanvas.gameShop.goodsSelect)).EquipIndex);
        break;
    case 33422:
        dos.writeByte(0);
        break;
    case 33444:
        dos.writeInt(theCanvas.gamePlaying.gameui.bet_threeNum);
        break;
    case 33445:
        // The raw input is stored before parsing, so onlyLifeStr keeps the text even if it is not
        // a valid short.
        onlyLifeStr=GameInput.inputString;
        dos.writeShort(Short.parseShort(onlyLifeStr));
        break;
    case 33446:
        dos.writeByte(0);
        break;
    case 33447:
        dos.writeByte(0);
        break;
    case 33475:
        dos.writeShort(Short.parseShort((String)mgHasttable.get("NPCID")));
        break;
    case 33500:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("reduceType")));
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("GoodsID")));
        break;
    case 33600:
        dos.writeByte(theCanvas.gamePlaying.fanPaiId[theCanvas.gamePlaying.fanPaiIndex]);
        break;
    case 33601:
        dos.writeByte(theCanvas.gamePlaying.fanPaiId[theCanvas.gamePlaying.fanPaiIndex]);
        break;
    case 33602:
        dos.writeByte(theCanvas.gamePlaying.fanPaiGrid[theCanvas.gamePlaying.fanPaiIndex]);
        break;
    case 33603:
        dos.writeByte(0);
        break;
    case 33706:
        dos.writeByte(0);
        break;
    case 33707:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("titleID")));
        break;
    case 33708:
        dos.writeByte(0);
        break;
    case 33709:
    case 33710:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("playerID")));
        break;
    case 33775:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("feixingtype")));
        dos.writeShort(Short.parseShort((String)mgHasttable.get("feixingid")));
        break;
    case 33800:
        dos.writeShort(Short.parseShort((String)mgHasttable.get("GoodsID")));
        dos.writeShort(Short.parseShort((String)mgHasttable.get("GoodsNum")));
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("GoodsMoney")));
        break;
    case 33801:
        dos.writeShort(Short.parseShort((String)mgHasttable.get("GoodsID")));
        break;
    case 33802:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("GoodsID")));
        break;
    case 33803:
        dos.writeUTF((String)mgHasttable.get("GoodsNum"));
        break;
    case 33804:
        // buyStatus changes before the write, so it is already 1 (2 in 33808) if writing fails.
        theCanvas.buyStatus = 1;
        dos.writeShort(theCanvas.buyNum);
        break;
    case 33805:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("playerID")));
        break;
    case 33806:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("playerID")));
        dos.writeShort(Short.parseShort((String)mgHasttable.get("GoodsID")));
        break;
    case 33807:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("playerID")));
        dos.writeShort(theCanvas.buyGoods.EquipIndex);
        dos.writeByte(theCanvas.buyGoods.equipKind);
        dos.writeInt(theCanvas.buyGoods.EquipUID);
        dos.writeByte(theCanvas.buyGoods.EquipNum);
        dos.writeInt(theCanvas.buyGoods.Price);
        break;
    case 33808:
        theCanvas.buyStatus = 2;
        dos.writeByte(theCanvas.findType);
        dos.writeUTF((String)mgHasttable.get("GoodsNum"));
        dos.writeShort(theCanvas.buyNum);
        break;
    case 33809:
    case 33812:
        dos.writeByte(0);
        break;
    case 33810:
    case 33811:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("GoodsNum")));
        break;
    case 33813:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("expandType")));
        break;
    case 33814:
        dos.writeByte(0);
        break;
    case 33815:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("expandType")));
        break;
    case 33816:
        dos.writeByte(0);
        break;
    case 33900:
        dos.writeByte(0);
        break;
    case 33901:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("playerID")));
        break;
    case 33902:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("playerID")));
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("GoodsID")));
        break;
    case 33903:
        dos.writeInt(theCanvas.selfFaBao.EquipUID);
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("GoodsID")));
        break;
    case 33904:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("fightType")));
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("playerID")));
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("GoodsID")));
        break;
    case 33905:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("GoodsID")));
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("jiachiNum")));
        break;
    case 33906:
        dos.writeByte(0);
        break;
    case 33907:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("fightRecordID")));
        break;
    case 33908:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("fightRecordID")));
        break;
    case 33909:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("fightRecordID")));
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("playerID")));
        break;
    case 33910:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("ifDrank")));
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("playerID")));
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("orderID")));
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("bujianID")));
        break;
    case 33911:
        dos.writeByte(0);
        break;
    case 33912:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("fightType")));
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("playerID")));
        break;
    case 34001:
        dos.writeInt(((Member)theCanvas.gameHome.V_jiaju.
                elementAt(theCanvas.gameHome.msterIndex)).ogmUID);
        dos.writeShort(ogMember.moveX);
        dos.writeShort(ogMember.drawY);
        break;
    case 34002:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("playerID")));
        break;
    case 34003:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("playerID")));
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("ifDrank")));
        break;
    case 34004:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("caiPaiHang")));
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("friendType")));
        break;
    case 34005:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("landID")));
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("seedID")));
        break;
    case 34006:
    case 34106:
        dos.writeInt(theCanvas.gameHome.playerLandID);
        // The first V_landID entry is read but not removed, unlike V_LR in 34078.
        dos.writeByte(Byte.parseByte((String)theCanvas.gameHome.V_landID.elementAt(0)));
        break;
    case 34007:
    case 34013:
    case 34023:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("landID")));
        break;
    case 34008:
    case 34108:
    case 34109:
        dos.writeInt(theCanvas.gameHome.playerLandID);
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("seedID")));
        break;
    case 34009:
        dos.writeInt(theCanvas.gameHome.playerLandID);
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("caoType")));
        break;
    case 34010:
        dos.writeInt(theCanvas.gameHome.playerLandID);
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("landID")));
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("caoType")));
        break;
    case 34011:
    case 34012:
        dos.writeByte(0);
        break;
    case 34014:
    case 34015:
    case 35014:
    case 35015:
        dos.writeByte(0);
        break;
    case 34018:
        dos.writeInt(theCanvas.gameHome.playerLandID);
        break;
    case 34031:
        dos.writeByte(0);
        break;
    case 34032:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("bagType")));
        // For every bagType except 2 and 12, the local equipment lists are emptied after the type
        // byte is written.
        if(Byte.parseByte((String)mgHasttable.get("bagType"))!=2
                &&Byte.parseByte((String)mgHasttable.get("bagType"))!=12){
            ogMember.HeroEquiment.removeAllElements();
            theCanvas.playerEquip.removeAllElements();
        }
        break;
    case 34055:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("chatGoodsPlayerID")));
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("chatCByte")));
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("chatGoodsID")));
        break;
    case 34061:
        dos.writeByte(theCanvas.gamePlaying.magicID);
        if(theCanvas.gamePlaying.killerList!=null&&theCanvas.gamePlaying.killerList.size()>0){
            dos.writeByte(((Member)theCanvas.gamePlaying.killerList.elementAt(0)).type);
            dos.writeInt(((Member)theCanvas.gamePlaying.killerList.elementAt(0)).ogmUID);
            // killerID is latched only the first time ifSetMubiao is false. Later calls refresh
            // killTime to 50 only while the head of killerList is still that same target.
            if(!theCanvas.gamePlaying.ifSetMubiao){
                theCanvas.gamePlaying.ifSetMubiao = true;
                theCanvas.gamePlaying.killerID = ((Member)theCanvas.gamePlaying.killerList.elementAt(0)).ogmUID;
            }
            if(theCanvas.gamePlaying.killerID
                    ==((Member)theCanvas.gamePlaying.killerList.elementAt(0)).ogmUID){
                theCanvas.gamePlaying.killTime = 50;
            }
        }else{
            // With no target, a zero type byte and a zero int keep the body the same length: byte,
            // byte, int, short, short.
            dos.writeByte(0);
            dos.writeInt(0);
        }
        dos.writeShort(ogMember.moveX);
        dos.writeShort(ogMember.drawY);
        // magicID is reset only after it has been written. The reset and the list clear run
        // whether or not a target was sent.
        theCanvas.gamePlaying.magicID = -1;
        theCanvas.gamePlaying.magicLevel = -1;
        if(theCanvas.gamePlaying.killerList!=null&&theCanvas.gamePlaying.killerList.size()>0){
            theCanvas.gamePlaying.killerList.removeAllElements();
        }
        break;
    case 34063:
        dos.writeByte(0);
        break;
    case 34064:
        dos.writeInt(Integer.parseInt(mgHasttable.get("magicID").toString()));
        break;
    case 34067:
        dos.writeByte(0);
        break;
    case 34070:
    case 34073:
    case 34080:
        dos.writeByte(0);
        break;
    case 34074:
        dos.writeInt(theCanvas.gameHome.playerLandID);
        dos.writeByte(theCanvas.gameHome.roomType);
        break;
    case 34075:
        dos.writeInt(theCanvas.gameHome.playerLandID);
        dos.writeByte(1);
        break;
    case 34076:
        dos.writeByte(0);
        break;
    case 34077:
        dos.writeByte(ogMember.npcXY);
        break;
    case 34078: {
        // This consumes the head of V_LR, so V_LR must be non-empty. An empty Vector makes
        // elementAt(0) throw ArrayIndexOutOfBoundsException. The element is removed only after all
        // three writes succeed.
        byte xy = Byte.parseByte((String)theCanvas.gamePlaying.V_LR.elementAt(0));
        dos.writeByte(xy);
        dos.writeShort(ogMember.moveX);
        dos.writeShort(ogMember.drawY);
        theCanvas.gamePlaying.V_LR.removeElementAt(0);
        break;
    }
    case 34079:
        dos.writeInt(theCanvas.gameHome.playerLandID);
        dos.writeByte(2);
        break;
    case 34085:
        dos.writeByte(0);
        break;
    case 34086:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("GoodsID")));
        break;
    case 34087:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("Goodstype")));
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("GoodsID")));
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("GoodsNum")));
        break;
    case 34088:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("Goodstype")));
        break;
    case 34089:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("Goodstype")));
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("GoodsID")));
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("GoodsNum")));
        break;
    case 34090:
        ifPKFinish=true;
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("equipIndex")));
        dos.writeShort(Short.parseShort((String)mgHasttable.get("bagIndex")));
        break;
    case 34091:
        // Here ogMember UID, x and y are each sent as a short. 34092 sends the same UID as an int.
        dos.writeShort(theCanvas.gameKeting.M_jiaju.ogmUID);
        dos.writeShort(theCanvas.gameKeting.M_jiaju.moveX);
        dos.writeShort(theCanvas.gameKeting.M_jiaju.drawY);
        break;
    case 34092:
        dos.writeInt(theCanvas.gameKeting.M_jiaju.ogmUID);
        break;
    case 34093:
        dos.writeByte(0);
        break;
    case 34094:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("bagType")));
        dos.writeShort(Short.parseShort((String)mgHasttable.get("GoodsID")));
        dos.writeShort(Short.parseShort((String)mgHasttable.get("GoodsNum")));
        break;
    case 34095:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("GoodsID")));
        break;
    case 34096:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("GoodsID")));
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("GoodsNum")));
        break;
    case 34097:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("Goodstype")));
        break;
    case 34098:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("Goodstype")));
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("GoodsID")));
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("GoodsNum")));
        break;
    case 34099:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("Goodstype")));
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("GoodsID")));
        break;
    case 34101:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("id")));
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("num")));
        break;
    case 34102:
        dos.writeByte(theCanvas.gameHome.roomType);
        dos.writeInt(theCanvas.gameHome.playerLandID);
        break;
    case 34103:
        dos.writeByte(theCanvas.gameHome.roomType);
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("EquipUIDD")));
        break;
    case 34104:
        dos.writeByte(theCanvas.gameHome.roomType);
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("EquipUIDD")));
        break;
    case 34105:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("seedID")));
        break;
    case 34107:
        dos.writeInt(theCanvas.gameHome.buyGoods.EquipUIDD);
        break;
    case 34110:
        dos.writeInt(theCanvas.gameHome.playerLandID);
        break;
    case 34111:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("landID")));
        break;
    case 34112:
        dos.writeInt(theCanvas.gameHome.playerLandID);
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("caoType")));
        break;
    case 34114:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("shouType")));
        break;
    case 34115:
    case 34116:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("landID")));
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("seedID")));
        break;
    case 34118:
    case 34119:
        dos.writeInt(theCanvas.gameHome.playerLandID);
        break;
    case 34124:
    case 34125:
        dos.writeByte(theCanvas.gameHome.roomType);
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("EquipUIDD")));
        dos.writeInt(theCanvas.gameHome.playerLandID);
        break;
    case 34126:
        dos.writeByte(theCanvas.gameHome.roomType);
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("seedID")));
        dos.writeInt(theCanvas.gameHome.playerLandID);
        break;
    case 34208:
        dos.writeShort(theCanvas.gameShop.goodsIndex);
        break;
    case 34209:
        dos.writeShort(theCanvas.formulas[0].EquipIndex);
        break;
    case 34210:
        dos.writeByte(0);
        break;
    case 34211:
        dos.writeByte(0);
        break;
    case 34212:
        dos.writeShort(Short.parseShort((String)mgHasttable.get("NPCID")));
        break;
    case 34213:
        dos.writeInt(theCanvas.gamePlaying.gameui.m_MyBotton[0].gs.EquipUID);
        break;
    case 34214:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("NPCID")));
        break;
    case 34215:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("NPCID")));
        // This rewrites lianqi in place: a -1 in column 1 becomes "0" in both columns 1 and 2
        // before sending. Row 0 sends an int and a byte, and later rows send an int only. Three
        // rows give 4+1+4+4 = 13 bytes after the NPCID.
        for(int i=0;i<theCanvas.lianqi.length;i++){
            if(Integer.parseInt(theCanvas.lianqi[i][1])==-1){
                theCanvas.lianqi[i][1] = "0";
                theCanvas.lianqi[i][2] = "0";
            }
            if(i==0){
                dos.writeInt(Integer.parseInt(theCanvas.lianqi[i][1]));
                dos.writeByte(Byte.parseByte(theCanvas.lianqi[i][2]));
            }else{
                dos.writeInt(Integer.parseInt(theCanvas.lianqi[i][1]));
            }
        }
        break;
    case 34216:
        dos.writeByte(0);
        break;
    case 34217:
        dos.writeInt(theCanvas.gamePlaying.gameui.m_MyBotton[0].gs.EquipUID);
        break;
    case 34300:
        dos.writeInt(theCanvas.gamePlaying.getMocaBi(ogMember.ogmLevel));
        break;
    case 34404:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("playerID")));
        break;
    case 34600:
    case 34601:
        dos.writeByte(1);
        break;
    case 34602:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("taskCopyid")));
        break;
    case 34603:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("playID")));
        break;
    case 34810:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("playerID")));
        break;
    case 34811:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("ifDrank")));
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("playerID")));
        break;
    case 35032:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("bagType")));
        dos.writeShort(bagGoods.EquipIndex);
        break;
    case 35033:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("MissType")));
        break;
    case 35035:
        dos.writeInt(theCanvas.npcAssignment.assiUID);
        break;
    case 35036:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("missid")));
        // The award UIDs follow with no count in front, so the receiver must know how many to
        // expect. A null or empty award sends only missid.
        if(theCanvas.npcAssignment.award!=null&&theCanvas.npcAssignment.award.length>0){
            for(int i=0;i<theCanvas.npcAssignment.award.length;i++){
                dos.writeInt(theCanvas.npcAssignment.award[i][0].EquipUID);
            }
        }
        break;
    case 35038:
        dos.writeByte(0);
        break;
    case 35085:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("GoodsID")));
        break;
    case 54052:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("qianghuaType")));
        break;
    case 54200:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("isEquip")));
        dos.writeShort(Short.parseShort((String)mgHasttable.get("EquipIndex")));
        break;
    case 54201:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("isEquip")));
        dos.writeShort(theCanvas.gamePlaying.gameui.m_MyBotton[0].gs.EquipIndex);
        // The same s_Number short is sent for 54201, 54203 and 54219.
        dos.writeShort(ICanvas.s_Number);
        break;
    case 54202:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("isEquip")));
        dos.writeShort(Short.parseShort((String)mgHasttable.get("EquipIndex")));
        break;
    case 54203:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("isEquip")));
        dos.writeShort(theCanvas.gamePlaying.gameui.m_MyBotton[0].gs.EquipIndex);
        dos.writeShort(ICanvas.s_Number);
        break;
    case 54204:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("isEquip")));
        dos.writeShort(Short.parseShort((String)mgHasttable.get("EquipIndex")));
        dos.writeShort(theCanvas.gamePlaying.gameui.m_MyBotton[1].gs.EquipIndex);
        break;
    case 54205:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("isEquip")));
        dos.writeShort(theCanvas.gamePlaying.gameui.m_MyBotton[0].gs.EquipIndex);
        dos.writeShort(theCanvas.gamePlaying.gameui.m_MyBotton[1].gs.EquipIndex);
        break;
    case 54206:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("isEquip")));
        dos.writeShort(theCanvas.gamePlaying.gameui.m_MyBotton[0].gs.EquipIndex);
        break;
    case 54207:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("isEquip")));
        dos.writeShort(theCanvas.gamePlaying.gameui.m_MyBotton[0].gs.EquipIndex);
        // Going through String.valueOf and Byte.parseByte makes an index outside -128..127 throw
        // NumberFormatException instead of being truncated as writeByte would do.
        dos.writeByte(Byte.parseByte(String.valueOf(theCanvas.gamePlaying.gameui.m_MyBotton[2].gs.EquipIndex)));
        break;
    case 54218:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("isEquip")));
        dos.writeShort(Short.parseShort((String)mgHasttable.get("EquipIndex")));
        break;
    case 54219:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("isEquip")));
        dos.writeShort(theCanvas.gamePlaying.gameui.m_MyBotton[0].gs.goodsNot);
        dos.writeShort(ICanvas.s_Number);
        break;
    case 54220:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("isEquip")));
        dos.writeShort(theCanvas.gamePlaying.gameui.m_MyBotton[0].gs.goodsNot);
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("baoliu")));
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("chongzhu")));
        break;
    case 55000:
        dos.writeShort(Short.parseShort((String)mgHasttable.get("NPCID")));
        break;
    case 55034:
        dos.writeInt(theCanvas.npcAssignment.assiUID);
        break;
    case 55175:
        dos.writeByte(0);
        break;
    case 55176:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("NPCID")));
        break;
    case 55551:
        dos.writeInt(UID);
        dos.writeInt(fromuid);
        dos.writeUTF(XiYou.qqGame.getToken());
        dos.writeUTF(XiYou.qqGame.getTokenSecret());
        // The role ID is picked by the selected line. A null roleId array or an entry of -1 sends
        // -1 followed by the character-creation fields. Both branches send aid and addFriend in
        // the same position.
        if (roleId != null && roleId[theCanvas.ac.lineIndex] != -1)
        {
            dos.writeInt(roleId[theCanvas.ac.lineIndex]);
            dos.writeShort(aid);
            dos.writeByte(theCanvas.gameMenu.addFriend);
        }
        else
        {
            // No existing role on this line: send the data for creating one
            dos.writeInt(-1);
            dos.writeShort(aid);
            dos.writeByte(theCanvas.gameMenu.addFriend);
            dos.writeUTF(ogMember.ogmName);
            dos.writeByte(ogMember.ogmSex);
            dos.writeByte(ogMember.ogmType);
            dos.writeInt(bid);
            if (!QQGame.ifQQGame) {
                dos.writeUTF(theCanvas.gameMenu.username);
            } else {
                dos.writeUTF(XiYou.qqGame.getUserOpenID());
            }
        }
        // The user agent and version close the body on both branches, so they always sit after the
        // variable-length part.
        dos.writeUTF(userAgent);
        dos.writeShort(ver);
        break;
    default:
        break;
    }
}
}
