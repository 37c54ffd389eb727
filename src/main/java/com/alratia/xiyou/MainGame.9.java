package com.alratia.xiyou;

import com.alratia.net.INet;
import java.util.Vector;

/*          主游戏流程处理类             */
public final class MainGame implements INet {
    public OMember ogMember = null;
    public short toMap = 0;

    /*战斗容器*/
    public Vector Drank = null;
    /*魔法使用前的原始坐标*/
    public short ogrinal_drawX = -1;
    public short ogrinal_drawY = -1;

    /*场景变量*/
    private MainCanvas theCanvas;


    /**
     * Applies the on-hit state of a spell to defence. Most spell types map to a playerState slot
     * with a different index, for example 6 to 12, 31 to 10 and 99 to 14. Types not listed here
     * change nothing.
     */
    public void zhongzhao(Member mem, Member defence, int MagicType) {
        switch (MagicType) {
            case 0:/*金刚咒*/
                defence.playerState[0] = true;
                break;
            case 1:/*分身法*/
                defence.playerState[1] = true;
                break;
            case 2:/*分筋错骨术*/
                if (defence.playerState[2] == false) {
                    defence.playerState[2] = true;
                }
                break;
            case 3:/*缩地术*/
                defence.playerState[3] = true;
                // A speedX_temp of -1 means no slowed speed is stored. Casting again while slowed
                // keeps the halved value instead of halving twice: 8 becomes 4, and a second cast
                // leaves 4. jiechuZhongzhao case 3 restores the saved value.
                if (defence.speedX_temp == -1) {
                    defence.speedX_temp = defence.speedX;
                    defence.speedX /= 2;
                }
                break;

            case 4:/*吸血*/
                defence.playerState[4] = true;
                break;
            case 5:/*幻身术*/
                defence.playerState[5] = true;
                // The pre-spell position is recorded only for the own member, and only while both
                // coordinates are still -1. This keeps the first position across repeated casts
                // until case 5 is cleared.
                if (defence.ogmUID == ogMember.ogmUID && ogrinal_drawX == -1 && ogrinal_drawY == -1) {
                    ogrinal_drawX = ogMember.moveX;
                    ogrinal_drawY = ogMember.moveY;
                    GameInput.Info("ogrinal_drawX:" + ogrinal_drawX);
                    GameInput.Info("ogrinal_drawY:" + ogrinal_drawY);
                }
                break;
            case 6:
                defence.playerState[12] = true;
                defence.bingdong = null;
                defence.bingdong = new SpriteX("/bingdong.sprite", "/bingdong.png");
                defence.bingdong.setAction(0);
                break;
            case 15:/*治愈术*/
                defence.playerState[11] = true;
                defence.zhiyu = null;
                defence.zhiyu = new SpriteX("/zhiyu.sprite", "/zhiyu.png");
                defence.zhiyu.setAction(0);
                break;
            case 26:/*驱散*/
                defence.playerState[23] = true;
                defence.qusan = null;
                defence.qusan = new SpriteX("/qusan.sprite", "/qusan.png");
                defence.qusan.setAction(0);
                break;
            case 31:/*变形*/
                defence.playerState[10] = true;
                defence.ifTransform = true;
                defence.ani = new SpriteX("/pig.sprite", "/pig.png");
                defence.ani.setAction(0);

                defence.bianxing = new SpriteX("/bianxing.sprite", "/bianxing.png");
                defence.bianxing.setAction(0);
                break;
            case 44:/*全攻咒*/
                // The caster's workID picks the effect tier. 1 and 2 use state 24, 3 and 4 use
                // state 25, and every other value uses state 26.
                switch (mem.workID) {
                    case 1:
                    case 2:
                        defence.playerState[24] = true;
                        defence.qungong1 = new SpriteX("/qungong1.sprite", "/qungong1.png");
                        defence.qungong1.setAction(0);
                        break;
                    case 3:
                    case 4:
                        defence.playerState[25] = true;
                        defence.qungong2 = new SpriteX("/qungong2.sprite", "/qungong2.png");
                        defence.qungong2.setAction(0);
                        break;
                    case 5:
                    case 6:
                    default:
                        defence.playerState[26] = true;
                        defence.qungong3 = new SpriteX("/qungong3.sprite", "/qungong3.png");
                        defence.qungong3.setAction(0);
                        break;
                }
                break;
            case 45:
                if (defence.ogmUID != ogMember.ogmUID) {
                    // Another member gets the state only if its ogmUID is found in Drank. A null
                    // Drank is treated as empty.
                    for (int m = 0; Drank != null && m < Drank.size(); m++) {
                        if (defence.ogmUID == ((Member) Drank.elementAt(m)).ogmUID) {
                            defence.playerState[18] = true;
                            break;
                        }
                    }
                } else {
                    ogMember.playerState[18] = true;
                }
                // These buff slots are set even when the target was not found in Drank.
                defence.member_buff[1] = 1;
                defence.member_buff[3] = 1;
                break;
            case 46:
                if (defence.ogmUID != ogMember.ogmUID) {
                    for (int m = 0; Drank != null && m < Drank.size(); m++) {
                        if (defence.ogmUID == ((Member) Drank.elementAt(m)).ogmUID) {
                            defence.playerState[19] = true;
                            defence.jiagong = new SpriteX("/jiagong.sprite", "/jiagong.png");
                            defence.jiagong.setAction(0);
                            break;
                        }
                    }
                } else {
                    ogMember.playerState[19] = true;
                    defence.jiagong = new SpriteX("/jiagong.sprite", "/jiagong.png");
                    defence.jiagong.setAction(0);
                }
                defence.member_buff[0] = 1;
                defence.member_buff[2] = 1;
                break;
            case 47:
                // The own member is matched by ogmUID first, and the effect goes on ogMember
                // itself. Any other target needs an entry in Drank.
                if (defence.ogmUID == ogMember.ogmUID) {
                    ogMember.playerState[22] = true;
                    ogMember.huixue = new SpriteX("/huixue.sprite", "/huixue.png");
                    ogMember.huixue.setAction(0);
                } else {
                    for (int m = 0; Drank != null && m < Drank.size(); m++) {
                        if (defence.ogmUID == ((Member) Drank.elementAt(m)).ogmUID) {
                            defence.playerState[22] = true;
                            defence.huixue = new SpriteX("/huixue.sprite", "/huixue.png");
                            defence.huixue.setAction(0);
                            break;
                        }
                    }
                }
                break;
            case 99: /*破盾*/
                defence.playerState[14] = true;
                defence.leipi = null;
                defence.leipi = new SpriteX("/leipi.sprite", "/leipi.png");
                defence.leipi.setAction(0);
                // Each cast restarts this effect's timer from zero.
                defence.magicTime[14] = 0;
                break;
        }
    }

    /**
     * Adds duration to an effect's timer in units of ten: a magicTime of 3 adds 30. Each cast
     * stacks onto the time left rather than replacing it. Type 6 is stored in slot 12 and type 31
     * in slot 10, the same slots zhongzhao sets. Any other type gets no timer here.
     */
    public void zhongzhaoTime(Member defence, int MagicType, int magicTime) {
        switch (MagicType) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                defence.magicTime[MagicType] += magicTime * 10;
                break;
            case 6:
                defence.magicTime[12] += magicTime * 10;
                break;
            case 31:
                defence.magicTime[10] += magicTime * 10;
                break;
        }
    }

    /**
     * Clears the state a spell set. For timed types it may also resume automatic fighting
     * afterwards.
     */
    public void jiechuZhongzhao(Member defence, int MagicType, boolean playerOrMon) {
        switch (MagicType) {
            case 0:/*金刚咒*/
                defence.playerState[0] = false;
                break;
            case 1:
                defence.playerState[1] = false;
                break;
            case 2:/*分筋错骨术*/
                defence.playerState[2] = false;
                break;
            case 3: /*缩地术*/
                defence.playerState[3] = false;
                // Restores the speed only if one was saved. The slot is then reset to -1 so the
                // next slow can save the speed again.
                if (defence.speedX_temp != -1) {
                    defence.speedX = defence.speedX_temp;
                    defence.speedX_temp = -1;
                }
                break;
            case 4:
                defence.playerState[4] = false;
                break;
            case 5:
                defence.playerState[5] = false;
                // Reset to -1 so the next cast of type 5 records the position again. This happens
                // whatever the target is.
                ogrinal_drawX = -1;
                ogrinal_drawY = -1;
                break;
            case 6:
                defence.playerState[12] = false;
                break;
            case 17:
                defence.playerState[7] = false;
                break;
            case 18:
                defence.playerState[16] = false;
                defence.member_buff[0] = 0;
                break;
            case 20:
                defence.playerState[20] = false;
                defence.member_buff[1] = 0;
                break;
            case 24:
                defence.playerState[17] = false;
                theCanvas.buff[6] = 0;
                theCanvas.buff[7] = 0;
                break;
            case 30:
                defence.playerState[6] = false;
                break;
            case 31: /*变形*/
                defence.playerState[10] = false;
                defence.ifTransform = false;
                // Any exception while loading sprites is dropped. Steps after the failing call in
                // this block, such as clearing bianxing, are then skipped.
                try {
                    if (playerOrMon) {
                        //自己
                        if (defence.ifbianXing) {//判断变形中的npc
                            defence.ani = null;
                            // A transformed npc gets its monster sprite back by imgIndex, with the
                            // boss action table and attackType 4.
                            defence.ani = new SpriteX("/monster_" + defence.imgIndex + ".sprite", "/monster_" + defence.imgIndex + ".png");
                            defence.ACT = theCanvas.gamePlaying.BossACT;
                            defence.ani.setAction(defence.ACT[0]);
                            defence.attackType = 4;
                        } else {
                            int type;
                            // Either flag at -1 restores the on-foot sprite and drops the mount.
                            // Otherwise a mounted sprite set is used.
                            if (defence.isMa == -1 || toMap == -1) {
                                defence.ma = null;
                                // A yifu of -1 means the image falls back to ogmType. For ogmType
                                // 2, ogmSex 1 and yifu -1, the files are "/jiao2.sprite" and
                                // "/jiao1_2.png".
                                if (defence.yifu == -1)
                                    type = defence.ogmType;
                                else
                                    type = defence.yifu;
                                defence.ani = null;
                                defence.ani = new SpriteX("/jiao" + defence.ogmType + ".sprite", "/jiao" + defence.ogmSex + "_" + type + ".png");
                            } else {
                                if (defence.yifu == -1)
                                    type = defence.ogmType;
                                else
                                    type = defence.yifu;
                                // An isMa of 100 or more, or exactly 21 or 22, selects the
                                // majiaozhan set. Every other mount uses majiao.
                                if (defence.isMa >= 100 || defence.isMa == 21 || defence.isMa == 22) {
                                    defence.ani = null;
                                    defence.ani = new SpriteX("/majiaozhan" + defence.ogmType + ".sprite", "/majiaozhan" + defence.ogmSex + "_" + type + ".png");
                                } else {
                                    defence.ani = null;
                                    defence.ani = new SpriteX("/majiao" + defence.ogmType + ".sprite", "/majiao" + defence.ogmSex + "_" + type + ".png");
                                }
                            }
                        }
                    } else {
                        //怪物
                        defence.ani = null;
                        // For monsters, ogmSex is used as the sprite index. A monster with no HP
                        // left shows ACT[3] and a living one shows ACT[0].
                        defence.ani = new SpriteX("/monster_" + defence.ogmSex + ".sprite", "/monster_" + defence.ogmSex + ".png");
                        if (defence.meHP <= 0)
                            defence.ani.setAction(defence.ACT[3]);
                        else
                            defence.ani.setAction(defence.ACT[0]);
                    }
                    if (defence.bianxing != null) {
                        defence.bianxing = null;
                    }
                } catch (Exception e) {
                }

                break;
            case 33:
                defence.playerState[15] = false;
                break;
            case 45:
                defence.playerState[18] = false;
                defence.member_buff[1] = 0;
                defence.member_buff[3] = 0;
                break;
            case 46:
                defence.playerState[19] = false;
                defence.member_buff[0] = 0;
                defence.member_buff[2] = 0;
                break;
        }
        // After these timed effects end, auto-fight restarts, but only when both ifauto and
        // ifselete are set.
        switch (MagicType) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 31:
                if (theCanvas.ifauto && theCanvas.ifselete) {
                    theCanvas.gamePlaying.isFIRE = true;
                    theCanvas.gamePlaying.ZiDongDaGuai();
                }
                break;
        }
    }

    /* 魔法数据公式判断  */
    public void magicJugde(Magic ogmagic) {
        // Derives damage, duration and range from magic_prop1 and magic_prop2 by spell type. For
        // types not listed, the three fields keep their earlier values.
        switch (ogmagic.magicInjury) {  /*依据魔法类型来判断*/
            case 0/*金刚咒*/:
            case 34:
                ogmagic.addDamage = ogmagic.magic_prop1;
                ogmagic.magicTime = 0;
                ogmagic.magicRange = 0;
                break;
            case 1/*分身咒*/:
            case 3/*缩地术*/:
                ogmagic.addDamage = ogmagic.magic_prop1;
                ogmagic.magicTime = ogmagic.magic_prop2;
                ogmagic.magicRange = 0;
                break;
            case 31:
            case 2/*分筋错骨*/:
            case 4/*吸血咒*/:
            case 5/*幻身术*/:
            case 6:
                ogmagic.addDamage = 0;
                ogmagic.magicTime = ogmagic.magic_prop2;
                ogmagic.magicRange = 0;
                break;
            case 18:
                ogmagic.addDamage = 0;
                // The duration is prop2 times 6000, so a prop2 of 2 gives 12000.
                ogmagic.magicTime = ogmagic.magic_prop2*10*60*10;
                ogmagic.magicRange = 0;
                break;
            case 33:
                ogmagic.addDamage = 0;
                ogmagic.magicTime = ogmagic.magic_prop2;
                ogmagic.magicRange = ogmagic.magic_prop1;
                break;
            case 44/*全攻咒*/:
                ogmagic.addDamage = ogmagic.magic_prop1;
                ogmagic.magicTime = 0;
                ogmagic.magicRange = ogmagic.magic_prop2;
                break;
            case 48:
            case 51:
            case 35:
                ogmagic.addDamage = 0;
                ogmagic.magicTime = 0;
                ogmagic.magicRange = 0;
                break;
            case 55:
                ogmagic.addDamage = ogmagic.magic_prop1;
                ogmagic.magicTime = 0;
                ogmagic.magicRange = 0;
                break;
        }
    }

    /*通过任务 ID 的到对应的任务的信息和数据*/
    public Assignment ReturnMiss(int missID) {
        int i;
        for (i = 0; i < theCanvas.MissLiLian.size(); i++) {
            if (((Assignment) theCanvas.MissLiLian.elementAt(i)).assiUID == missID) {
                return (Assignment) (theCanvas.MissLiLian.elementAt(i));
            }
        }
        for (i = 0; i < theCanvas.MissMeiRi.size(); i++) {
            if (((Assignment) theCanvas.MissMeiRi.elementAt(i)).assiUID == missID) {
                return (Assignment) (theCanvas.MissMeiRi.elementAt(i));
            }
        }
        for (i = 0; i < theCanvas.MissBangHui.size(); i++) {
            if (((Assignment) theCanvas.MissBangHui.elementAt(i)).assiUID == missID) {
                return (Assignment) (theCanvas.MissBangHui.elementAt(i));
            }
        }
        return null;
    }

    /*通过任务 ID 删除任务数据*/
    public void missDelet(int missID) {
        int i;
        for (i = 0; i < theCanvas.MissLiLian.size(); i++) {
            if (((Assignment) theCanvas.MissLiLian.elementAt(i)).assiUID == missID) {
                theCanvas.MissLiLian.removeElementAt(i);
                return;
            }
        }
        for (i = 0; i < theCanvas.MissMeiRi.size(); i++) {
            if (((Assignment) theCanvas.MissMeiRi.elementAt(i)).assiUID == missID) {
                theCanvas.MissMeiRi.removeElementAt(i);
                return;
            }
        }
        for (i = 0; i < theCanvas.MissBangHui.size(); i++) {
            if (((Assignment) theCanvas.MissBangHui.elementAt(i)).assiUID == missID) {
                theCanvas.MissBangHui.removeElementAt(i);
                return;
            }
        }
    }

    /*设置宠物NPC功能并且要根据宠物实际的资料填充宠物功能所需要的数据*/
    public void setNPCFunc(Member mr) {
        // Sets two fixed options. Type 311 pairs with "召回" and type 312 pairs with "喂养", matched
        // by index.
        mr.npcType = new short[2];
        mr.npcTitle = new String[2];
        for (int t = 0; t < 2; t++) {
            mr.npcType[t] = (short) (t + 311);
            if (t == 0)
                mr.npcTitle[t] = "召回";
            else if (t == 1)
                mr.npcTitle[t] = "喂养";
        }
        // The remaining stamina shown in the dialog is taken from Gold.
        mr.MianDlg =
                mr.ogmName + "|" + "剩余体力：" + (mr.Gold) + "(宠物每两个小时消耗一点体力)";
    }
}
