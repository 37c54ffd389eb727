package com.alratia.xiyou;
import java.util.Vector;

public class GamePlaying extends ICanvas {

    public GamePopUpMenu gamePopUp;
	boolean isFIRE = false;
	boolean autoMove = false;
	public Vector Monster = new Vector();
	public Vector V_Player = new Vector();
	public Vector V_BOSS = new Vector();
	 
     
    public byte magicType = 0;//魔法的类型
	public int magicAddDamage = 0;//魔法的加成伤害
	public int magicTime = 0;//魔法的持续时间
	public int magicRange = 0;//魔法的杀伤范围
	 
	Vector killerList = new Vector();
	public int magicID = -1;
	public int magicLevel = -1;
	public Vector MonsterDid = new Vector();
	public Vector downEquiment = new Vector();
	public Member mubiaoPlayer = null;

	public GameMiss gamemiss;
	boolean isJN;
	public GameUI gameui;
	public void Hero_KeyFire() {
		if(mubiaoPlayer!=null)//目标不为空
		{
			switch (mubiaoPlayer.type) {
			case 0:

				if (igMainCanvas.iCanvas == igMainCanvas.gameHome) {
					return;
				}
				// On mapType 2 or 3 any living player target is attacked. Elsewhere, targets from
				// a different non-zero world are attacked only when mapType is neither 0 nor -1.
				if ((igMainGame.mapType == 2 || igMainGame.mapType == 3))
				{
					if (mubiaoPlayer.meHP > 0) {
						autoMove = true;
					}

				} else {
					if (igMainGame.mapType != -1 && igMainGame.ogMember.worldID != 0
							&& mubiaoPlayer.worldID != 0
							&& mubiaoPlayer.worldID != igMainGame.ogMember.worldID) {
						if (igMainGame.mapType != 0) {
							if (mubiaoPlayer.meHP > 0) {
								autoMove = true;
							}
						}
					} else {
						if (mubiaoPlayer.meHP > 0) {
							autoMove = true;
						}

					}

				}
				break;
			case 2:
			case 101:
				if (mubiaoPlayer.meHP > 0) {
					autoMove = true;
					igMainCanvas.ifauto = true;
					// When copyType is 0 and the target's name is new, every boss name is
					// registered, not only the target's.
					if(igMainGame.copyType==0&&igMainCanvas.ifselete&&!igMainCanvas.isName(mubiaoPlayer.ogmName))
					{
						for(int i=0;i<V_BOSS.size();i++)
						{
							Member mb = (Member)V_BOSS.elementAt(i);
							igMainCanvas.addMonsterName(mb.ogmName);
						}
					}
				}

				break;
			case 3:
			case 31:
			case 32:
				if (mubiaoPlayer.meHP > 0) {
					autoMove = true;
				}
				break;
			default:
				break;
			}
			// This runs after the switch so status 65 cancels the move set there for type 2
			// targets.
			if(ICanvas.igGameStatus==65&&mubiaoPlayer.type==2)
			{
				autoMove=false;
			}
		}
	}
	private void Player_fight(Member member)
	{
		if (member != null && member.AttackNum == 0)
		{   
		    if (member.ani != null && member.ani.actionData!=null)
			{
                if (member.attackType < member.ani.actionData.length) {
                    // AttackNum is twice the frame count, and npcXY becomes 4 when it falls back
                    // to the frame count, halfway. For 6 frames that is 12, then 6. The byte cast
                    // wraps for counts above 63.
                    member.AttackNum = (byte) (member.ani.actionData[member.attackType][1] * 2);
                    member.ani.setAction(member.ACT[member.attackType]);
                    //类型2只改变身体动作
                    if (member.type != 2) {
                        member.tou.setAction(member.ACT[member.attackType]);
                        if (member.wq != null) {
                            member.wq.setAction(member.ACT[member.attackType]);
                            member.tx.setAction(member.ACT[member.attackType]);
                        }
                        if (member.ma != null) {
                            member.ma.setAction(member.ACT[member.attackType]);
                        }

                    }
                }
			}
		}
		else if (member.ani != null && member.ani.actionData!=null) {
            if (member.attackType < member.ani.actionData.length) {
                if (member.AttackNum == member.ani.actionData[member.attackType][1])
                    member.npcXY = 4;
            }
		}
	}
	//设置技能变量
	public void setMemberType(int fightType,Member fightMember,Member zhuMember)
	{
		// fightType selects the playerState index: 31→10, 6→12, 44→24/25/26 by attacker workID.
		// Types not listed change nothing.
		if (fightType == 31)// 变形 小猪
		{
			fightMember.playerState[10] = true;
			fightMember.ifTransform = true;
			fightMember.ani = 
				new SpriteX(
						"/pig.sprite", "/pig.png");
			fightMember.ani.setAction(fightMember.ACT[0]);
			fightMember.bianxing = new SpriteX(
					"/bianxing.sprite", "/bianxing.png");
			fightMember.bianxing.setAction(fightMember.ACT[0]);
		}else if (fightType == 2)
		{
			fightMember.playerState[2] = true;
		} else if (fightType == 4)
		{
			fightMember.playerState[4] = true;
		} else if (fightType == 5)
		{
			fightMember.playerState[5] = true;
		} else if (fightType == 6)// 冰冻
		{
			fightMember.playerState[12] = true;
			fightMember.bingdong = new SpriteX(
					"/bingdong.sprite",
					"/bingdong.png");
			fightMember.bingdong.setAction(0);
		}	  else if (fightType == 1)
		{
			fightMember.playerState[1] = true;
		} else if (fightType == 44)// 按职业选择群攻效果
		{
			switch (zhuMember.workID) {
			case 1:
			case 2: {
				fightMember.playerState[24] = true;
				fightMember.qungong1 = new SpriteX(
						"/qungong1.sprite",
						"/qungong1.png");
				fightMember.qungong1
						.setAction(0);
				break;
			}
			case 3:
			case 4: {
				fightMember.playerState[25] = true;
				fightMember.qungong2 = new SpriteX(
						"/qungong2.sprite",
						"/qungong2.png");
				fightMember.qungong2
						.setAction(0);
				break;
			}
			default: {
				fightMember.playerState[26] = true;
				fightMember.qungong3 = new SpriteX(
						"/qungong3.sprite",
						"/qungong3.png");
				fightMember.qungong3
						.setAction(0);
				break;
			}
			}
		}
	}
	public void fightMember(Member[] member,int type,FightMsg fightMsg)
	{
		// Math.abs(type - 1) maps type 0 to index 1 and type 1 to index 0, so member[abs(type-1)]
		// is the attacker and member[type] the one hit. With a two-element array only type 0 or 1
		// stays in range.
		if (member[Math.abs(type - 1)].AttackNum == 0) {
			member[Math.abs(type - 1)].AttackNum = member[Math
					.abs(type - 1)].AttackSpeed;
			member[Math.abs(type - 1)].ani
					.setAction(member[Math.abs(type - 1)].ACT[member[Math
							.abs(type - 1)].attackType]);

			member[Math.abs(type - 1)].tou
					.setAction(member[Math.abs(type - 1)].ACT[member[Math
							.abs(type - 1)].attackType]);

			if (member[Math.abs(type - 1)].wq != null) {
				member[Math.abs(type - 1)].wq
						.setAction(member[Math.abs(type - 1)].ACT[member[Math
								.abs(type - 1)].attackType]);
				member[Math.abs(type - 1)].tx
						.setAction(member[Math.abs(type - 1)].ACT[member[Math
								.abs(type - 1)].attackType]);
			}

			if (member[Math.abs(type - 1)].ma != null) {
				member[Math.abs(type - 1)].ma
						.setAction(member[Math.abs(type - 1)].ACT[member[Math
								.abs(type - 1)].attackType]);
			}

		}
		else if (member[Math.abs(type - 1)].AttackSpeed
				- member[Math.abs(type - 1)].AttackNum - 1 == member[Math
				.abs(type - 1)].ani.actionData[member[Math.abs(type - 1)].attackType][1] / 2) {
			// The state is applied before the hit animation so the playerState[10] check below
			// also sees a transform caused by this same hit. zhuMember is the attacker, whose
			// workID picks the fightType 44 effect.
			setMemberType(fightMsg.fightType,member[type],member[Math.abs(type-1)]);
			if (!member[type].playerState[10]) {// 变形时不切换受击动作
				setMemberAction(member[type], 2);
			}
			setMagic(member[type]);
			AttackHP(member[type],fightMsg);
			//根据反射处理
            if (fightMsg.fanshengHp > 0&&member[Math.abs(type - 1)].playerState[1]) {
                member[Math.abs(type-1)].meHP = (member[Math.abs(type-1)].meHP - fightMsg.fanshengHp);
                AttackHP(member[Math.abs(type-1)],fightMsg);
            }

		}
		else if (member[Math.abs(type - 1)].AttackSpeed
				- member[Math.abs(type - 1)].AttackNum - 1 == member[Math
				.abs(type - 1)].ani.actionData[member[Math.abs(type - 1)].attackType][1]) {
			member[Math.abs(type - 1)].ani
					.setAction(0);

			member[Math.abs(type - 1)].tou
					.setAction(0);

			if (member[Math.abs(type - 1)].wq != null) {
				member[Math.abs(type - 1)].wq
						.setAction(0);
				member[Math.abs(type - 1)].tx
						.setAction(0);
			}

			if (member[Math.abs(type - 1)].ma != null) {
				member[Math.abs(type - 1)].ma
						.setAction(0);
			}
		}
	}
	//魔法攻击
    public void magicFight(Member member) {
        if (!member.playerState[10]) {// 变形不攻击
            if (member.AttackNum == 0) {
                member.AttackNum = member.AttackSpeed;
                member.ani.setAction(member.ACT[member.attackType]);

                member.tou.setAction(member.ACT[member.attackType]);
                if (member.wq != null) {
                    member.wq.setAction(member.ACT[member.attackType]);
                    member.tx.setAction(member.ACT[member.attackType]);
                }
                if (member.ma != null) {
                    member.ma.setAction(member.ACT[member.attackType]);
                }
            }
            else if (member.AttackSpeed - member.AttackNum - 1 == member.ani.actionData[member.attackType][1] / 2)//攻击进行到行为动作时间的一半
            {
                // The hit uses the stored magic fields and igMainGame.ogMember, not the member
                // passed in.
                isFight(igMainGame.ogMember, magicType, magicTime, magicAddDamage, magicRange);
            }
            else if (member.AttackSpeed - member.AttackNum - 1 == member.ani.actionData[member.attackType][1]) {// 攻击结束
                isJN = false;
                // Only magicType 0 re-arms isFIRE when the cast ends.
                if(magicType == 0) {
                        isFIRE = true;
                }

                member.ani.setAction(member.ACT[0]);

                member.tou.setAction(member.ACT[0]);

                if (member.wq != null) {
                    member.wq.setAction(member.ACT[0]);
                    member.tx.setAction(member.ACT[0]);
                }

                if (member.ma != null) {
                    member.ma.setAction(member.ACT[0]);
                }
            }
        }
    }
	public void fightSpeed(Member member)
	{

        if (member.AttackNum == 0) {
            member.AttackNum = member.AttackSpeed;
            member.ani.setAction(member.ACT[member.attackType]);
            if (member.tou != null)
                member.tou.setAction(member.ACT[member.attackType]);
            if (member.wq != null) {
                member.wq.setAction(member.ACT[member.attackType]);
                member.tx.setAction(member.ACT[member.attackType]);
                if (member.wuqiLV > 0 && member.wqtx != null)
                    member.wqtx.setAction(member.ACT[member.attackType]);
            }
            if (member.ma != null) {
                member.ma.setAction(member.ACT[member.attackType]);
            }
        } else if (member.AttackSpeed - member.AttackNum - 1 == member.ani.actionData[member.attackType][1] / 2) {
            //触发技能
            if (igMainCanvas.ifjineng) {
                if (!autoAttack())
                    isFight(member);
            } else
                isFight(member);
        } else if (member.AttackSpeed - member.AttackNum - 1 == member.ani.actionData[member.attackType][1])//攻击结束
        {
            member.ani.setAction(member.ACT[0]);
            if (member.tou != null)
                member.tou.setAction(member.ACT[0]);
            if (member.wq != null) {
                member.wq.setAction(member.ACT[0]);
                member.tx.setAction(member.ACT[0]);
                if (member.wuqiLV > 0 && member.wqtx != null)
                    member.wqtx.setAction(member.ACT[0]);
            }
            if (member.ma != null) {
                member.ma.setAction(member.ACT[0]);
            }

        }
	}
	private void Monster_fightSpeed(Member member,int type)
	{ 
		if (member.AttackNum == 0) {
			member.AttackNum = member.AttackSpeed;
			member.ani.setAction(member.ACT[type]);
		} else if (member.AttackSpeed - member.AttackNum - 1 == member.ani.actionData[type][1] ) {
			Monster_isFight(member);
			member.ani.setAction(member.ACT[0]);
		}
	}
	
	//先播放动作type，播放结束后切换到动作next
	private void setNextAction(Member member,int type,int next) {
		if (member.AttackNum == 0) {
			member.AttackNum = member.AttackSpeed;
			member.ani.setAction(member.ACT[type]);
			if (member.tou != null)
				member.tou.setAction(member.ACT[type]);
			if (member.wq != null) {
				member.wq.setAction(member.ACT[type]);
				member.tx.setAction(member.ACT[1]);
			}
		} else if(type<=member.ani.actionData.length-1){
			// Unlike the other attack timers there is no -1 here, so the switch to next happens
			// one step later than an end check written with -1.
			if (member.AttackSpeed - member.AttackNum == member.ani.actionData[type][1]) {
				if(next==3)
				{
					member.npcXY = 5;
					// The guide and UI changes run only when the member is the local player.
					if(member.ogmUID==igMainGame.ogMember.ogmUID)
					{
						gamemiss.ifYinDao=false;
						gamemiss.setMissStep(-1);
						gameui.backGameUI();
						gamePopUp.backGameUI();
						gameui.toGameUI(81, -1);
					}
				}
				member.ani.setAction(member.ACT[next]);
				if (member.tou != null)
					member.tou.setAction(member.ACT[
							next]);
				if (member.wq != null)
				{
					member.wq.setAction(member.ACT[
							next]);
					member.tx.setAction(member.ACT[
							next]);
				}
			}
		}else if(type>member.ani.actionData.length-1)
		{
			if(next==3)
			{
				member.npcXY = 5;
				if(member.ogmUID==igMainGame.ogMember.ogmUID)
				{
					gamemiss.ifYinDao=false;
					gamemiss.setMissStep(-1);
					gameui.backGameUI();
					gamePopUp.backGameUI();
					gameui.toGameUI(81, -1);
				}
			}
			member.ani.setAction(member.ACT[next]);
			if (member.tou != null)
				member.tou.setAction(member.ACT[
						next]);
			if (member.wq != null)
			{
				member.wq.setAction(member.ACT[
						next]);
				member.tx.setAction(member.ACT[
						next]);
			}
		}
	}
	
	public int getKillMonsterExp(Member npc,Member player)
	{
		int baseicExp = npc.expMin;
		int interZone = player.ogmLevel- npc.ogmLevel;
		if(interZone > -10 && interZone <= 5) {
			// Both branches use integer division. A diff of 5 gives 25 / 100 = 0, and a diff of -9
			// gives -45 / 100 = 0. The factor is 1 in both ranges, so the result always equals
			// npc.expMin.
			baseicExp = (1 - (player.ogmLevel - npc.ogmLevel) * 5 / 100) * baseicExp * 1;
		}else if(interZone>5&&interZone <= 10){
			baseicExp = (1 - (npc.ogmLevel - player.ogmLevel) * 5 / 100) * baseicExp * 1;
		}
		return baseicExp;
		
	}
	
	 
	public void Monster_isFight(Member fighter)
	{//主动攻击
		    int fightL=0;
		    int fightR=0;  
		    
			// The attack box extends right of drawX when transform is 2, otherwise left. Both
			// edges and the ±3 vertical window are exclusive.
			if (fighter.transform == 2) {
				 
				fightL = fighter.drawX;
				fightR = fighter.drawX + fighter.fightSpace;
				 
			} else {
				fightL = fighter.drawX - fighter.fightSpace;
				fightR = fighter.drawX;
			}
			 
			Member monster =  igMainGame.ogMember;
					if ( monster.meHP > 0
							&& (fighter.drawY + 3) > monster.drawY
							&& (fighter.drawY - 3) < monster.drawY
							&& fightL < monster.drawX
							&& fightR > monster.drawX
							&& fighter.ogmUID != monster.ogmUID
							&& !fighter.playerState[6]) {
                        int akHP = isAttackSucessed(fighter,monster);
                        // playerState[7] on the target zeroes the damage but still plays the hit
                        // handling.
                        if(monster.playerState[7]){akHP=0;}
						monster.meHP = monster.meHP - akHP;
						monster.attackedType = 0;
						AttackHP(monster,akHP);
 
						// HP is clamped at 0, and the killer's UID travels in mgHasttable under
						// "monsterID".
						if (monster.meHP <= 0) {
							monster.meHP = 0; 
							ifDie = true;
							igMainGame.mgHasttable.put("monsterID", "" + fighter.ogmUID);
							igMainGame.gameSendCmd(33062, false);
							igMainGame.killerName = fighter.ogmName;//记录击杀者
						} else {
							if (monster.type == 0) {
								// A target already in action 4 keeps it instead of switching to
								// the hit pose.
								if(monster.ani.actionIndex!=4){
								   setMemberAction(monster, 2,false);	
								}
							} else {
								if(monster.ani.actionIndex!=4)
								   monster.ani.setAction(monster.ACT[2]);
							}
						}
						setMagic(monster);
					}
			
		 
		return;
	} 

	public void isFight(Member fighter)
	{
		// The used skill and its level are cleared on every swing, including one with no target.
		magicID = -1;//清空使用的技能
		magicLevel = -1;//清空使用的技能等级
		if (mubiaoPlayer!=null &&mubiaoPlayer.meHP > 0 ) {
			int fightL=0;
		    int fightR=0;   
			if (fighter.transform == 2) {
				 
				fightL = fighter.drawX;
				// Reach is widened by two steps of speedX on the facing side, so a moving attacker
				// can still connect.
				fightR = fighter.drawX + fighter.fightSpace + fighter.speedX * 2;
				 
			} else {
				fightL = fighter.drawX - fighter.fightSpace - fighter.speedX * 2;
				fightR = fighter.drawX;
			}
			
			boolean ifFight = false;
				Member monster;
						if (Monster.size() > 0) {
							
							for (int i = 0; i < Monster.size(); i++) {
								
								monster = (Member) Monster.elementAt(i);
								// Monster targets match on both ogmUID and NUM with no reach
								// check, and their damage is applied locally. Only the first match
								// is hit.
								if (
									mubiaoPlayer.ogmUID == monster.ogmUID&&
								    mubiaoPlayer.NUM == monster.NUM) {
									
									ifFight = true;
									ifSetMubiao=true;
									killTime=50;
									monster.playerState[13] = true;
                                    int akHP = isAttackSucessed(igMainGame.ogMember, monster);
									monster.meHP = monster.meHP - akHP;
									monster.attackedType = 0;
									AttackHP(monster,akHP);
									// Attacking clears playerState 6 and 7, the flags
									// Monster_isFight checks to block attacking and to zero
									// damage.
									if(igMainGame.ogMember.playerState[6]||igMainGame.ogMember.playerState[7]){
										igMainGame.ogMember.playerState[6]=false;
										igMainGame.ogMember.playerState[7]=false;
									}
									if (monster.meHP <= 0) {
										ifSetMubiao=false;
										killTime=0;
										downEquiment(monster);
										monster.meHP = 0;
										MonsterDid.addElement(monster);
										if(monster.playerState[10]){
											igMainGame.jiechuZhongzhao(monster,31,false);
										}
										// playerState[10] is read above before this loop clears
										// every flag, so the transform is undone first. Reordering
										// would skip it.
										for(int j=0;j<monster.playerState.length;j++){
											monster.playerState[j]=false;
										}
										for(int j=0;j<monster.magicTime.length;j++){
											monster.magicTime[j]=0;
										}

									} else {
										if (monster.type == 0) {
											if(monster.ani.actionIndex!=4){
												 
												setMemberAction(igMainGame.ogMember, 2);
												 
											
											}
											
										} else {
											if(monster.ani.actionIndex!=4)
												monster.ani.setAction(monster.ACT[2]);
											
										}
									}
									setMagic(monster);
									// 攻击某个怪
									if (igMainGame.ogMember.attackType == 5) {
										drawGongjian(fighter, monster);
									}
									
									break;
								}
							}
						}				
						// Boss and player targets are only queued into killerList when in reach,
						// using speedX as the vertical tolerance. These scans still run after a
						// Monster hit.
						if(V_BOSS.size()>0)
						{
							for (int i = 0; i < V_BOSS.size(); i++) {
								
								monster = (Member) V_BOSS.elementAt(i);
								
								if (
									
									(fighter.drawY + fighter.speedX) >= monster.drawY
									&& (fighter.drawY - fighter.speedX) <= monster.drawY
									&& fightL < monster.drawX
									&& fightR > monster.drawX
									&&mubiaoPlayer.ogmUID == monster.ogmUID) {
									ifFight = true;
									
										killerList.addElement(monster);
									// 攻击某个怪
									if (igMainGame.ogMember.attackType == 5) {
										drawGongjian(fighter, monster);
									}
									break;
								}
							}
							
						}
						if(V_Player.size()>0)
						{
							for (int i = 0; i < V_Player.size(); i++) {
							
							monster = (Member) V_Player.elementAt(i);
							
							if (
								
								(fighter.drawY + fighter.speedX) >= monster.drawY
								&& (fighter.drawY - fighter.speedX) <= monster.drawY
								&& fightL < monster.drawX
								&& fightR > monster.drawX
								&&mubiaoPlayer.ogmUID == monster.ogmUID) {
								ifFight = true;
								
									killerList.addElement(monster);
								// 攻击某个怪
								if (igMainGame.ogMember.attackType == 5) {
									drawGongjian(fighter, monster);
								}
								break;
							}
						}
						
					}
					// The queued targets go out in one command whenever killerList is non-empty.
					// This method only ever appends to it.
					if(killerList!=null&&killerList.size()>0)//发送攻击协议
						igMainGame.gameSendCmd(34061,false);	
					// No target in reach makes the hero walk toward it.
					if (!ifFight) {
						autoMove =true;
					}

					return ;
				

			
		}
		else {
			setMemberAction(igMainGame.ogMember, 0);
			isFIRE = false;
			return;
		}
		 
	}
	public boolean ifDie=false;
	public boolean ifSetMubiao=false;
	public byte killTime=0;
}
