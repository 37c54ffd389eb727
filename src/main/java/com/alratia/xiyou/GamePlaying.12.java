package com.alratia.xiyou;
import java.util.Vector;

/**
 * Play screen state. Monster, V_Player and V_BOSS hold Member objects, V_HP holds HPelement
 * objects and downEquiment holds IEquip objects.
 */
public class GamePlaying extends ICanvas {
    public Member drankMagic;
    public boolean isLEFT = false;
    public boolean isRIGHT = false;
    public boolean isUP = false;
    public boolean isDOWN = false;
    boolean autoMove = false;
    public Vector Monster = new Vector<>();
    public Vector V_Player = new Vector<>();
    public Vector V_BOSS = new Vector<>();
    public Vector all_Element = new Vector<>();
    public Vector V_HP = new Vector<>();
    Vector killerList = new Vector<>();
    public int magicID = -1;
    public int magicLevel = -1;
    public Vector MonsterDid = new Vector<>();
    public Vector downEquiment = new Vector<>();
    public Member mubiaoPlayer = null;
    public boolean ifSetMubiao = false;
    /**
     * Set to 50 on a hit and to 0 when the target dies.
     */
    public byte killTime = 0;
    int m_camPosX;

    /**
     * Applies a cast by the local member and returns whether it took effect. Monsters are damaged
     * locally. Bosses and players are only collected in killerList for the server command.
     */
    public boolean isFight(Member ogMember, int skillKindID, int magicTime, int addDamage, int magicRange) {
        boolean suc = false;
        // Skill 15 queues only drankMagic when one is set. Otherwise it queues the caster and
        // clears the direction flags.
        if (this.drankMagic != null && skillKindID == 15) {
            this.killerList.removeAllElements();
            this.killerList.addElement(this.drankMagic);
            if (skillKindID != 0) {
                this.autoMove = false;
            }
            igMainGame.gameSendCmd(34061, false);
            suc = true;
        } else if (skillKindID == 15) {
            this.killerList.removeAllElements();
            this.killerList.addElement(igMainGame.ogMember);
            if (skillKindID != 0) {
                this.autoMove = false;
            }
            this.isLEFT = false;
            this.isRIGHT = false;
            this.isUP = false;
            this.isDOWN = false;
            igMainGame.gameSendCmd(34061, false);
            suc = true;
        } else if ((this.mubiaoPlayer == null || this.mubiaoPlayer.meHP <= 0) && skillKindID != 26 && skillKindID != 45 && skillKindID != 46 && skillKindID != 47 && skillKindID != 18 && skillKindID != 20 && skillKindID != 30 && skillKindID != 17 && skillKindID != 24 && skillKindID != 33 && skillKindID != 44 && skillKindID != 55) {
            // no living target for a targeted skill
            this.magicID = -1;
            this.magicLevel = -1;
        } else if (skillKindID == 26 || skillKindID == 45 || skillKindID == 46 || skillKindID == 47 || skillKindID == 18 || skillKindID == 20 || skillKindID == 30 || skillKindID == 17 || skillKindID == 24) {
            this.killerList.removeAllElements();
            this.killerList.addElement(igMainGame.ogMember);
            this.autoMove = false;
            this.isLEFT = false;
            this.isRIGHT = false;
            this.isUP = false;
            this.isDOWN = false;
            igMainGame.gameSendCmd(34061, false);
            suc = true;
        } else {
            int fightSpace = 100;
            if (igMainGame.ogMember.workID == 1 || igMainGame.ogMember.workID == 2) {
                fightSpace = 100;
            }
            int l;
            int r;
            int u;
            int d;
            if (ogMember.transform == 2) {
                l = ogMember.drawX;
                r = ogMember.drawX + 100 + ogMember.speedX;
            } else {
                l = ogMember.drawX - fightSpace - ogMember.speedX;
                r = ogMember.drawX;
            }
            // attack area around the fighter
            u = ogMember.drawY - fightSpace - (ogMember.speedX * 2);
            d = ogMember.drawY + 100 + (ogMember.speedX * 2);
            l = ogMember.drawX - fightSpace - (ogMember.speedX * 2);
            r = ogMember.drawX + 100 + (ogMember.speedX * 2);
            int i;
            int akHP;
            Member tmp;
            // Skills 34 and 35 get here only with a living mubiaoPlayer, because the no-target
            // check above stops them otherwise. Skills 33 and 44 may arrive with no target, so
            // their loops never read mubiaoPlayer.
            if (this.Monster.size() > 0) {
                // Skills 34 and 35 ignore distance and match the monster on both ogmUID and NUM.
                // Only the first match is hit.
                if (skillKindID == 34 || skillKindID == 35) {
                    for (i = 0; i < this.Monster.size(); i++) {
                        tmp = (Member) this.Monster.elementAt(i);
                        if (this.mubiaoPlayer.ogmUID == tmp.ogmUID && this.mubiaoPlayer.NUM == tmp.NUM) {
                            if (igMainGame.ogMember.playerState[6] || igMainGame.ogMember.playerState[7]) {
                                igMainGame.ogMember.playerState[6] = false;
                                igMainGame.ogMember.playerState[7] = false;
                            }
                            if (skillKindID != 0) {
                                this.autoMove = false;
                            }
                            this.ifSetMubiao = true;
                            this.killTime = 50;
                            tmp.playerState[13] = true;
                            akHP = magicAttackHP(addDamage, igMainGame.ogMember, tmp);
                            // Skill 35 deals no damage but still marks the monster, shows a 0 and
                            // moves the caster.
                            if (skillKindID == 35) {
                                akHP = 0;
                            }
                            tmp.meHP -= akHP;
                            tmp.attackedType = 1;
                            suc = true;
                            AttackHP(tmp, akHP);
                            if (skillKindID == 34 || skillKindID == 35) {
                                igMainGame.ogMember.magicType = (byte) skillKindID;
                                if (skillKindID == 35) {
                                    // drawX_temp lands 50 past moveX on the side given by
                                    // transform. It is clamped near the map edges: moveX 30 going
                                    // toward 0 gives -20, so it becomes 20.
                                    if (ogMember.transform == 2) {
                                        igMainGame.ogMember.drawX_temp = (short) (igMainGame.ogMember.moveX + 50);
                                        if (igMainGame.ogMember.moveX + 50 > igMainCanvas.MapMaxX) {
                                            igMainGame.ogMember.drawX_temp = (short) (igMainCanvas.MapMaxX - 20);
                                        }
                                    } else {
                                        igMainGame.ogMember.drawX_temp = (short) (igMainGame.ogMember.moveX - 50);
                                        if (igMainGame.ogMember.moveX - 50 <= 0) {
                                            igMainGame.ogMember.drawX_temp = 20;
                                        }
                                    }
                                }
                            }
                            // Equipment drops before HP is clamped to 0. All states and magic
                            // timers are then cleared, so no effect carries on for a dead monster.
                            if (tmp.meHP <= 0) {
                                this.ifSetMubiao = false;
                                this.killTime = 0;
                                downEquiment(tmp);
                                tmp.meHP = 0;
                                this.MonsterDid.addElement(tmp);
                                for (int ii = 0; ii < tmp.playerState.length; ii++) {
                                    tmp.playerState[ii] = false;
                                }
                                for (int ii2 = 0; ii2 < tmp.magicTime.length; ii2++) {
                                    tmp.magicTime[ii2] = 0;
                                }
                                igMainGame.jiechuZhongzhao(tmp, skillKindID, false);
                            } else if (tmp.type == 0) {
                                if (tmp.ani.actionIndex != 4) {
                                    setMemberAction(igMainGame.ogMember, 2);
                                }
                            } else if (tmp.ani.actionIndex != 4) {
                                tmp.ani.setAction(tmp.ACT[2]);
                            }
                            setMagic(tmp);
                            if (igMainGame.ogMember.attackType == 5) {
                                drawGongjian(ogMember, tmp);
                            }
                            break;
                        }
                    }
                } else if (skillKindID == 33) {
                    igMainGame.execuJiNeng(igMainGame.ogMember, skillKindID);
                    for (i = 0; i < this.Monster.size(); i++) {
                        tmp = (Member) this.Monster.elementAt(i);
                        // Squared distances are compared, so no root is needed. dx 30 and dy 40
                        // give 2500, which is inside for a magicRange of 50.
                        if (tmp.meHP > 0 && ((ogMember.drawX - tmp.drawX) * (ogMember.drawX - tmp.drawX)) + ((ogMember.drawY - tmp.drawY) * (ogMember.drawY - tmp.drawY)) <= magicRange * magicRange) {
                            if (igMainGame.ogMember.playerState[6] || igMainGame.ogMember.playerState[7]) {
                                igMainGame.ogMember.playerState[6] = false;
                                igMainGame.ogMember.playerState[7] = false;
                            }
                            tmp.playerState[13] = true;
                            suc = true;
                        }
                    }
                    if (skillKindID != 0) {
                        this.autoMove = false;
                    }
                } else if (skillKindID == 44) {
                    // Skill 44 damages every living monster in range and has no break.
                    for (i = 0; i < this.Monster.size(); i++) {
                        tmp = (Member) this.Monster.elementAt(i);
                        if (tmp.meHP > 0 && ((ogMember.drawX - tmp.drawX) * (ogMember.drawX - tmp.drawX)) + ((ogMember.drawY - tmp.drawY) * (ogMember.drawY - tmp.drawY)) <= magicRange * magicRange) {
                            if (igMainGame.ogMember.playerState[6] || igMainGame.ogMember.playerState[7]) {
                                igMainGame.ogMember.playerState[6] = false;
                                igMainGame.ogMember.playerState[7] = false;
                            }
                            if (skillKindID != 0) {
                                this.autoMove = false;
                            }
                            this.ifSetMubiao = true;
                            this.killTime = 50;
                            tmp.playerState[13] = true;
                            akHP = magicAttackHP(addDamage, igMainGame.ogMember, tmp);
                            tmp.meHP -= akHP;
                            tmp.attackedType = 1;
                            suc = true;
                            AttackHP(tmp, akHP);
                            if (skillKindID == 34 || skillKindID == 35) {
                                igMainGame.ogMember.magicType = (byte) skillKindID;
                            } else {
                                tmp.magicType = (byte) skillKindID;
                                igMainGame.zhongzhao(igMainGame.ogMember, tmp, skillKindID);
                                igMainGame.zhongzhaoTime(tmp, skillKindID, magicTime);
                            }
                            igMainGame.ogMember.playerState[27] = true;
                            // A failed sprite load is only printed. The damage is already applied.
                            try {
                                igMainGame.ogMember.shifa = new SpriteX("/shifa.sprite", "/shifa.png");
                                igMainGame.ogMember.shifa.setAction(0);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (tmp.meHP <= 0) {
                                this.ifSetMubiao = false;
                                this.killTime = 0;
                                downEquiment(tmp);
                                tmp.meHP = 0;
                                this.MonsterDid.addElement(tmp);
                                for (int ii3 = 0; ii3 < tmp.playerState.length; ii3++) {
                                    tmp.playerState[ii3] = false;
                                }
                                for (int ii4 = 0; ii4 < tmp.magicTime.length; ii4++) {
                                    tmp.magicTime[ii4] = 0;
                                }
                                igMainGame.jiechuZhongzhao(tmp, skillKindID, false);
                            } else if (tmp.type == 0) {
                                if (tmp.ani.actionIndex != 4) {
                                    setMemberAction(igMainGame.ogMember, 2);
                                }
                            } else if (tmp.ani.actionIndex != 4) {
                                tmp.ani.setAction(tmp.ACT[2]);
                            }
                            setMagic(tmp);
                            if (igMainGame.ogMember.attackType == 5) {
                                drawGongjian(ogMember, tmp);
                            }
                        }
                    }
                } else {
                    for (i = 0; i < this.Monster.size(); i++) {
                        tmp = (Member) this.Monster.elementAt(i);
                        if (d >= tmp.drawY && u <= tmp.drawY && l <= tmp.drawX && r >= tmp.drawX && this.mubiaoPlayer.ogmUID == tmp.ogmUID && this.mubiaoPlayer.NUM == tmp.NUM) {
                            if (igMainGame.ogMember.playerState[6] || igMainGame.ogMember.playerState[7]) {
                                igMainGame.ogMember.playerState[6] = false;
                                igMainGame.ogMember.playerState[7] = false;
                            }
                            if (skillKindID != 0) {
                                this.autoMove = false;
                            }
                            this.ifSetMubiao = true;
                            this.killTime = 50;
                            tmp.playerState[13] = true;
                            akHP = 0;
                            // Only skills 0, 6 and 3 deal damage here. Other skills still queue a
                            // 0 number and apply their status.
                            if (skillKindID == 0 || skillKindID == 6 || skillKindID == 3) {
                                akHP = magicAttackHP(addDamage, igMainGame.ogMember, tmp);
                            }
                            tmp.meHP -= akHP;
                            tmp.attackedType = 1;
                            suc = true;
                            AttackHP(tmp, akHP);
                            if (skillKindID == 34 || skillKindID == 35) {
                                igMainGame.ogMember.magicType = (byte) skillKindID;
                            } else {
                                tmp.magicType = (byte) skillKindID;
                                igMainGame.zhongzhao(igMainGame.ogMember, tmp, skillKindID);
                                igMainGame.zhongzhaoTime(tmp, skillKindID, magicTime);
                            }
                            // Skill 1 stores its bonus for later ticks. Skill 5 clears the state
                            // 13 that was just set.
                            if (skillKindID == 1) {
                                tmp.magicAddDamage[1] = addDamage;
                                tmp.magicTimeSum[1] = 1;
                            } else if (skillKindID == 5) {
                                tmp.playerState[13] = false;
                            }
                            if (tmp.meHP <= 0) {
                                this.ifSetMubiao = false;
                                this.killTime = 0;
                                downEquiment(tmp);
                                tmp.meHP = 0;
                                this.MonsterDid.addElement(tmp);
                                for (int ii5 = 0; ii5 < tmp.playerState.length; ii5++) {
                                    tmp.playerState[ii5] = false;
                                }
                                for (int ii6 = 0; ii6 < tmp.magicTime.length; ii6++) {
                                    tmp.magicTime[ii6] = 0;
                                }
                                igMainGame.jiechuZhongzhao(tmp, skillKindID, false);
                            } else if (tmp.type == 0) {
                                if (tmp.ani.actionIndex != 4) {
                                    setMemberAction(igMainGame.ogMember, 2);
                                }
                            } else if (tmp.ani.actionIndex != 4) {
                                tmp.ani.setAction(tmp.ACT[2]);
                            }
                            setMagic(tmp);
                            if (igMainGame.ogMember.attackType == 5) {
                                drawGongjian(ogMember, tmp);
                            }
                            break;
                        }
                    }
                }
            }
            // Skills 33 and 44 always end as a success, even when no monster was in range. They
            // also skip the boss and player searches, which read mubiaoPlayer.
            if (skillKindID == 33 || skillKindID == 44) {
                this.killerList.removeAllElements();
                this.killerList.addElement(igMainGame.ogMember);
                this.autoMove = false;
                this.isLEFT = false;
                this.isRIGHT = false;
                this.isUP = false;
                this.isDOWN = false;
                igMainGame.gameSendCmd(34061, false);
                suc = true;
            } else {
                // Bosses and players are not damaged here. The matched target is only added to
                // killerList, which goes with command 34061. They match on ogmUID alone, while
                // monsters also need NUM.
                if (this.V_BOSS.size() > 0) {
                    if (skillKindID == 34 || skillKindID == 35) {
                        for (i = 0; i < this.V_BOSS.size(); i++) {
                            tmp = (Member) this.V_BOSS.elementAt(i);
                            if (this.mubiaoPlayer.ogmUID == tmp.ogmUID) {
                                this.killerList.addElement(tmp);
                                if (igMainGame.ogMember.attackType == 5) {
                                    drawGongjian(ogMember, tmp);
                                }
                                break;
                            }
                        }
                    } else {
                        for (i = 0; i < this.V_BOSS.size(); i++) {
                            tmp = (Member) this.V_BOSS.elementAt(i);
                            if (d >= tmp.drawY && u <= tmp.drawY && l <= tmp.drawX && r >= tmp.drawX && this.mubiaoPlayer.ogmUID == tmp.ogmUID) {
                                this.killerList.addElement(tmp);
                                if (igMainGame.ogMember.attackType == 5) {
                                    drawGongjian(ogMember, tmp);
                                }
                                break;
                            }
                        }
                    }
                }
                if (this.V_Player.size() > 0) {
                    if (skillKindID == 34 || skillKindID == 35) {
                        for (i = 0; i < this.V_Player.size(); i++) {
                            tmp = (Member) this.V_Player.elementAt(i);
                            if (this.mubiaoPlayer.ogmUID == tmp.ogmUID) {
                                this.killerList.addElement(tmp);
                                if (igMainGame.ogMember.attackType == 5) {
                                    drawGongjian(ogMember, tmp);
                                }
                                break;
                            }
                        }
                    } else {
                        for (int i2 = 0; i2 < this.V_Player.size(); i2++) {
                            tmp = (Member) this.V_Player.elementAt(i2);
                            if (d >= tmp.drawY && u <= tmp.drawY && l <= tmp.drawX && r >= tmp.drawX && this.mubiaoPlayer.ogmUID == tmp.ogmUID) {
                                this.killerList.addElement(tmp);
                                if (igMainGame.ogMember.attackType == 5) {
                                    drawGongjian(ogMember, tmp);
                                }
                                break;
                            }
                        }
                    }
                }
                if (this.killerList != null && this.killerList.size() > 0 && skillKindID != 15) {
                    // Skills 34 and 35 leave autoMove as it was.
                    if (skillKindID != 0 && skillKindID != 34 && skillKindID != 35) {
                        this.autoMove = false;
                    }
                    igMainGame.gameSendCmd(34061, false);
                    suc = true;
                }
            }
        }
        // Any path that ends without success posts a system message. This includes the path where
        // the magic selection was reset.
        if (!suc) {
            SysMsg sysMsg = new SysMsg();
            sysMsg.goodsNameColor = 65280;
            sysMsg.fontColor = 16728550;
            sysMsg.body = "脱离目标，技能未使用成功！";
            igMainCanvas.setMsg(sysMsg);
        }
        return suc;
    }

    /**
     * Damage for a skill. magicAttack is a flat bonus added on top of the stat difference. A
     * negative bonus, a null member, a miss or a non-positive total all give 0.
     */
    public int magicAttackHP(int magicAttack, Member A, Member B) {
        if (magicAttack < 0) {
            return 0;
        }
        if (A == null || B == null) {
            return 0;
        }
        int aA = 0;
        int aCr = 0;
        int bD = 0;
        // For workID 3 to 6 the magic stats are used; any other value uses the physical stats.
        if (A.workID == 3 || A.workID == 4 || A.workID == 5 || A.workID == 6) {
            aA = A.magicAttack;
            aCr = A.magicCriticalRate;
            bD = B.magicDefense;
        } else {
            aA = A.physicalAttack;
            aCr = A.criticalRate;
            bD = B.physicalDefense;
        }
        if (aA == 0 && bD == 0) {
            return 0;
        }
        // hit chance, scaled by the level difference
        int hitChance = (A.hitRate + 90 - B.dodge) * (A.ogmLevel + 60) / (B.ogmLevel + 60);
        if (igMainCanvas.getRandomInt(1, 100) > hitChance) {
            return 0;
        }
        // The spread is applied to the stat difference before it is added to the bonus. Bonus 50,
        // attack 120 and defense 40 give 76..84 added, so 126..134. When defense is higher this
        // term is negative and can cancel the bonus, which then returns 0.
        magicAttack += (aA - bD) * igMainCanvas.getRandomInt(95, 105) / 100;
        if (magicAttack <= 0) {
            return 0;
        }
        if (isPhysicalAttackDouble(aCr)) {
            magicAttack *= 2;
        }
        return magicAttack;
    }

    /**
     * Same roll as magicAttackHP with no bonus. Returns the damage, with 0 for a miss or no
     * damage.
     */
    public int isAttackSucessed(Member A, Member B) {
        if (A == null || B == null) {
            return 0;
        }
        int aA = 0;
        int aCr = 0;
        int bD = 0;
        if (A.workID == 3 || A.workID == 4 || A.workID == 5 || A.workID == 6) {
            aA = A.magicAttack;
            aCr = A.magicCriticalRate;
            bD = B.magicDefense;
        } else {
            aA = A.physicalAttack;
            aCr = A.criticalRate;
            bD = B.physicalDefense;
        }
        if (aA == 0 && bD == 0) {
            return 0;
        }
        // hit chance, scaled by the level difference
        int hitChance = (A.hitRate + 90 - B.dodge) * (A.ogmLevel + 60) / (B.ogmLevel + 60);
        if (igMainCanvas.getRandomInt(1, 100) > hitChance) {
            return 0;
        }
        int damage = (aA - bD) * igMainCanvas.getRandomInt(95, 105) / 100;
        if (damage <= 0) {
            return 0;
        }
        if (isPhysicalAttackDouble(aCr)) {
            damage *= 2;
        }
        return damage;
    }

    public boolean isPhysicalAttackDouble(int criticalRate) {
        // The critical rate is in tenths of a percent: a rate of 250 needs a roll of 25 or less.
        // Rates below 10 truncate to 0.
        if (igMainCanvas.getRandomInt(1, 100) <= criticalRate / 10) {
            return true;
        }
        return false;
    }

    /**
     * Queues a floating number at the target's position at the moment of the hit. Nothing is
     * queued while fabaoStatus is 4 or fightRecord is 3.
     */
    public void AttackHP(Member tmp, int hpTemp) {
        if (!(igMainCanvas.fabaoStatus == 4 || igMainCanvas.fightRecord == 3)) {
            HPelement HP = new HPelement();
            HP.x = tmp.drawX;
            HP.y = tmp.drawY;
            HP.HPnum = hpTemp;
            HP.attackedType = tmp.attackedType;
            this.V_HP.addElement(HP);
        }
    }

    /**
     * Queues a number reported in a FightMsg. Type 15 shows the name with "+hp"; other types show
     * the name only.
     */
    public void AttackHP(Member tmp, FightMsg fightMsg) {
        HPelement HP = new HPelement();
        HP.x = tmp.drawX;
        HP.y = tmp.drawY;
        HP.HPnum = fightMsg.fightHp;
        if (fightMsg.fightType == 15) {
            HP.attackedType = 21;
            HP.fightString = new StringBuilder(String.valueOf(fightMsg.fightName)).append("+").append(fightMsg.fightHp).toString();
        } else {
            HP.attackedType = 20;
            HP.fightString = fightMsg.fightName;
        }
        // A reflected amount replaces the main number, shifted 20 to the right, rather than adding
        // a second one.
        if (fightMsg.fanshengHp > 0 && tmp.playerState[1]) {
            HP.x = tmp.drawX + 20;
            HP.HPnum = fightMsg.fanshengHp;
            HP.attackedType = 22;
        }
        HP.Num = 100;
        this.V_HP.addElement(HP);
    }

    /**
     * Scrolls the view: the player stays put while everything else shifts right by length.
     */
    public void moveEQ_left(int length) {
        int i;
        igMainGame.ogMember.transform = 0;
        set_mubiao();
        setMemberAction(igMainGame.ogMember, 1);
        this.m_camPosX -= length;
        igMainCanvas.beijingX += length;
        if (this.all_Element.size() > 0) {
            for (i = 0; i < this.all_Element.size(); i++) {
                // Only the local player's own member is left in place.
                if (!(((Member) this.all_Element.elementAt(i)).type == 0 && ((Member) this.all_Element.elementAt(i)).ogmUID == igMainGame.ogMember.ogmUID)) {
                    ((Member) this.all_Element.elementAt(i)).drawX += length;
                }
            }
        }
        if (igMainCanvas.M_GoMap != null) {
            for (i = 0; i < igMainCanvas.M_GoMap.length; i++) {
                igMainCanvas.M_GoMap[i].drawX += length;
            }
        }
        if (this.downEquiment != null) {
            for (i = 0; i < this.downEquiment.size(); i++) {
                ((IEquip) this.downEquiment.elementAt(i)).fallDownX += length;
            }
        }
        // The background wraps once it reaches 0. MapImagX 480, beijingX -4 and length 6 give 2,
        // which is reset to -480.
        if (igMainCanvas.beijingX >= 0) {
            igMainCanvas.beijingX = MainCanvas.MapImagX * -1;
        }
    }
}
