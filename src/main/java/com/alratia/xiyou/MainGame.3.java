package com.alratia.xiyou;

import com.alratia.android.util.lcdui.Image;
import com.alratia.net.INet;
import com.alratia.net.Pay;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

public final class MainGame implements INet {

    int[] continMoney;
    private int getAttributeNum(int currentLevel) {
        // Levels 61–100 give 5 and 41–60 give 4. Level 40 and below gives 0, never 1 to 3.
        if (currentLevel > 100) {
            return 6;
        } else if (currentLevel > 60) {
            return 5;
        } else if (currentLevel > 40) {
            return 4;
        } else {
            return 0;
        }
    }

    public String getCut(long cut) {
        String str = "";
        // Units are 6 per 时辰, 72 per 天, 26280 per 年 and 1576800 per 甲子. For example, 26352 gives 1
        // 年 and 1 天. A leftover below 6 is dropped.
        int cutshi = (int) (cut / 1576800);
        if (cutshi > 0)
            str += "$2" + cutshi + "@甲子";
        int cutnian = (int) (cut % 1576800 / 26280);
        if (cutnian > 0)
            str += "$2" + cutnian + "@年";
        int cutyue = (int) ((cut % 1576800 % 26280) / 72);
        if (cutyue > 0)
            str += "$2" + cutyue + "@天";
        int cutday = (int) ((((cut % 1576800 % 26280) % 72) / 6));
        if (cutday > 0)
            str += "$2" + cutday + "@时辰";
        // Returns "0" when no unit is positive, including negative input.
        return str.equals("") ? "0" : str;
    }


    // 人物数据
    public OMember ogMember = null;
    public int money = 0;
    public int goldCoin = 0;
    public short chucaoNum = 0;
    public int points = 0;
    public int skillPoint = 0;
    public int expNext = 0;// 下级所需要的经验
    public byte tomapType = -1;
    public boolean CS_is = false;
    public byte ifBiGuan = 0;
    public String biguanStrng = "";
    private MainCanvas theCanvas;
    public Hashtable mgHasttable;
    public Vector ogmTitle = new Vector();

    boolean display_Login = false;
    byte continuous = 0;
    short currentDay = 0;
    public String loginbonus_gonggao = "";

    /**
     * Reads the enter-game packet field by field, so the read order and widths must match the
     * sender exactly; one missing or extra read shifts every later field.
     */
    private void newEnterGame(DataInputStream istream) throws IOException {
        ogMember = null;
        ogMember = new OMember();
        initogMemberState();
        ogMember.npcXY = 0;
        theCanvas.gamePlaying.ifDie = false;
        ogMember.B_R = 0;
        CS_is = false;
        ogMember.ogmUID = istream.readInt();

        ogMember.ogmName = istream.readUTF();
        ogMember.titleNum = istream.readInt();
        ogMember.ogmSex = istream.readByte();
        ogMember.ogmType = istream.readByte();
        ogMember.ogmLevel = istream.readShort();
        theCanvas.gameHome.purenType = istream.readByte();
        expNext = istream.readInt();
        ogMember.expMin = istream.readInt();
        ogMember.meMaxHP = (int) istream.readInt();
        ogMember.meHP = (int) istream.readInt();
        ogMember.meMaxMP = (int) istream.readInt();
        ogMember.meMP = (int) istream.readInt();
        ogMember.meMaxSP = (int) istream.readInt();
        ogMember.meSP = (int) istream.readInt();
        ogMember.strength = istream.readShort();
        ogMember.agility = istream.readShort();
        ogMember.stamina = istream.readShort();
        ogMember.intellegence = istream.readShort();
        ogMember.physicalAttack = (int) istream.readInt();
        ogMember.magicAttack = (int) istream.readInt();
        ogMember.physicalDefense = (int) istream.readInt();
        ogMember.magicDefense = (int) istream.readInt();
        ogMember.criticalRate = istream.readShort();
        ogMember.magicCriticalRate = istream.readShort();
        ogMember.hitRate = istream.readShort();
        ogMember.dodge = istream.readShort();
        theCanvas.gameHome.oldSpeed = ogMember.speedX = istream.readByte();
        ogMember.AttackSpeed = istream.readByte();
        points = istream.readShort();
        theCanvas.gamePlaying.MonsterNum = istream.readByte();
        money = istream.readInt();
        goldCoin = istream.readInt();
        chucaoNum = istream.readShort();
        Pay.ServerID = istream.readInt();
        ogMember.race = istream.readByte();
        ogMember.workID = istream.readByte();
        ogMember.worldID = istream.readByte();
        skillPoint = istream.readInt();
        // race, workID and worldID index the name arrays directly, so a value outside their range
        // throws here.
        ogMember.raceName = theCanvas.gamePlaying.raceName[ogMember.race];
        ogMember.workName = theCanvas.gamePlaying.workName[ogMember.workID];
        ogMember.worldName = theCanvas.gamePlaying.worldName[ogMember.worldID];
        ogMember.wuqiType = istream.readByte();
        ogMember.wuqi = istream.readByte();
        ogMember.yifu = istream.readByte();
        // Reads and drops one byte to keep the stream aligned.
        istream.readByte();
        ogMember.isMa = istream.readByte();
        ogMember.isColonel = istream.readByte();
        ifBiGuan = istream.readByte();
        biguanStrng = "";
        // biguanStrng is only in the stream when ifBiGuan is 1.
        if (ifBiGuan == 1) {
            mgHasttable.put("ifBiGuan", "1");
            biguanStrng = istream.readUTF();
        } else {
            mgHasttable.put("ifBiGuan", "0");
        }
        ogMember.banggong = istream.readInt();
        if (ogMember.isColonel == 0 && theCanvas.MissBangHui != null) {
            theCanvas.MissBangHui.removeAllElements();
        }
        theCanvas.gamePlaying.loadImages(ogMember);
        theCanvas.gamePlaying.loadWq(ogMember);
        theCanvas.gamePlaying.loadTX(ogMember);
        // Only index 10 of the fresh 14-byte buffer comes from the stream; the rest stay 0.
        theCanvas.buff = new byte[14];
        theCanvas.buff[10] = istream.readByte();
        ogmTitle.removeAllElements();
        ogMember.titleName = istream.readUTF();
        // Titles of length 0 or 1 show as "无".
        if (ogMember.titleName.length() <= 1) {
            ogMember.titleName = "无";
        }
        tomapType = istream.readByte();
        theCanvas.gameHome.playerLandID = ogMember.ogmUID;
        display_Login = istream.readBoolean();
        // The login-bonus block is only in the stream when this flag is true.
        if (display_Login) {
            continuous = istream.readByte();
            currentDay = istream.readShort();
            // With continuous at 0, continMoney is not replaced and keeps any earlier array.
            if (continuous > 0) {
                continMoney = new int[continuous];
                for (int i = 0; i < continuous; i++)
                    continMoney[i] = istream.readInt();
            }
            // Overwrites the money value read earlier in this packet.
            money = istream.readInt();
            loginbonus_gonggao = istream.readUTF();
        }
        if (ogMember.ogmUID <= 11) {
            theCanvas.SetupIndex1[1] = 1;
        } else {
            theCanvas.SetupIndex1[1] = 2;
        }
        ogMember.bangName = istream.readUTF();
        theCanvas.gamePlaying.touxiang = Image.createImage("/touxiang" + ogMember.ogmSex + ".png");
        // Reads and drops one string to keep the stream aligned.
        istream.readUTF();

        // Skill learning is flagged only with both a workID and skill points above 0.
        if (ogMember.workID > 0 && skillPoint > 0) {
            theCanvas.gamePlaying.newJineng = true; //可以学习技能
            theCanvas.gamePlaying.newJinengNum = 50;
        } else {
            theCanvas.gamePlaying.newJineng = false;
        }
    }

}
