package com.alratia.xiyou;
import java.util.Vector;

public class GamePlaying extends ICanvas {
	public GamePopUpMenu gamePopUp;
	boolean isFIRE = false;
	public boolean isLEFT = false;// 左
	public boolean isRIGHT = false; // 右
	public boolean isUP = false;
	public boolean isDOWN = false;
	boolean autoMove = false;
	public Vector Monster = new Vector();
	public Vector V_Player = new Vector();// 组队的玩家
	public Vector V_BOSS = new Vector();
	public Vector all_Element = new Vector();
	public String playerName = "";
	public int playerUID = -1;
	public byte playerWorld = -1;
	public Vector V_magic = new Vector();// 大招需要的技能人物
	public Member mubiaoPlayer = null;// 目标
	public Vector V_LR = new Vector();
	boolean ifjineng;
	boolean isJN;
	int m_camPosX;

	/**
	 * Starts the big move of the given type. It sets the hero's moveNum and isMagic and queues
	 * type-300 Members in V_magic, with ogmSex holding the move type.
	 */
	public void setDazhao(byte type) {
		byte cont = 0;
		// When SetupIndex0[1] is 1, every type spawns 3 pieces instead of its own count. An
		// unlisted type leaves cont at 0 and spawns nothing.
		if (igMainCanvas.SetupIndex0[1] == 1) {
			cont = 3;
		} else {
			switch (type) {
			case 0:
				cont = 10;
				break;
			case 1:
				cont = 10;
				break;
			case 2:
				cont = 8;
				break;
			case 3:
				cont = 1;
				break;
			case 4:
				cont = 10;
				break;
			default:
				break;
			}
		}
		switch (type) {
		case 0:
			igMainGame.ogMember.moveNum = 50;
			igMainGame.ogMember.isMagic = true;
			for (int i = 0; i < cont; i++) {
				Member magic = new Member();
				magic.type = 300;
				magic.ogmSex = 0;
				magic.drawX = (short) igMainCanvas.getRandomInt(20,
						(ScreenWidth - 20));
				magic.newY = (short) igMainCanvas.getRandomInt(0, 100);
				// The piece starts between newY-100 and newY-10, above its row. For example, newY
				// 60 gives a start from -40 to 50.
				magic.drawY = (short) igMainCanvas.getRandomInt(magic.newY - 100, magic.newY - 10);
				loadImages(magic);
				V_magic.addElement(magic);
			}
			break;
		case 1:
			igMainGame.ogMember.moveNum = 50;
			igMainGame.ogMember.isMagic = true;
			for (int i = 0; i < cont; i++) {
				Member magic = new Member();
				magic.type = 300;
				magic.ogmSex = 1;
				magic.drawX = (short) igMainCanvas.getRandomInt(20,
						(ScreenWidth - 20));
				magic.newY = (short) igMainCanvas.getRandomInt(0, 100);
				magic.drawY = (short) igMainCanvas.getRandomInt(magic.newY - 100, magic.newY - 10);
				loadImages(magic);
				V_magic.addElement(magic);
			}
			break;

		case 2:
			igMainGame.ogMember.moveNum = 10;
			igMainGame.ogMember.isMagic = true;
			for (int i = 0; i < cont; i++) {
				Member magic = new Member();
				magic.type = 300;
				magic.ogmSex = 2;
				magic.drawX = igMainGame.ogMember.drawX;
				magic.drawY = igMainGame.ogMember.drawY;
				loadImages(magic);
				V_magic.addElement(magic);
			}
			break;

		// mubiaoPlayer must be set here. This case always spawns exactly one piece on the target,
		// whatever cont is.
		case 3:
			igMainGame.ogMember.moveNum = 50;
			igMainGame.ogMember.isMagic = true;
			Member magic = new Member();
			magic.type = 300;
			magic.ogmSex = 3;
			magic.drawX = mubiaoPlayer.drawX;
			magic.drawY = mubiaoPlayer.drawY;
			loadImages(magic);
			V_magic.addElement(magic);
			break;

		case 4:
			igMainGame.ogMember.moveNum = 50;
			igMainGame.ogMember.isMagic = true;
			for (int i = 0; i < cont; i++) {
				// This assigns the `magic` declared under case 3. Switch cases share one scope, so
				// moving or renaming that declaration breaks this case.
				magic = new Member();
				magic.type = 300;
				magic.ogmSex = 4;
				magic.drawX = (short) igMainCanvas.getRandomInt(20,
						(ScreenWidth - 20));
				magic.newY = (short) igMainCanvas.getRandomInt(0, 100);
				// The piece starts 90 to 100 above newY.
				magic.drawY = (short) igMainCanvas.getRandomInt(magic.newY - 100, magic.newY - 90);
				magic.npcXY = (short) igMainCanvas.getRandomInt(3, 8);
				loadImages(magic);
				V_magic.addElement(magic);
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Returns true when every entry of magicType is -1, or when the array is empty.
	 */
	public boolean getIfNull(int index) {
		boolean ifNull = true;
		for (int i = 0; i < igMainCanvas.magicType.length; i++) {
			if (igMainCanvas.magicType[i] != -1) {
				ifNull = false;
				break;
			} else {
				ifNull = true;
			}
		}
		return ifNull;
	}

	/**
	 * npcXY drives each teammate: 1 is manual move, 2 and 3 are auto-move, 4 is arrived, 5 is
	 * action 3, and 6 is fighting.
	 */
	public void PlayerAI() {// 组队的玩家
		if (V_Player == null || V_Player.size() <= 0) {
			return;
		}
		for (int i = 0; i < V_Player.size(); i++) {
			Member member = ((Member) V_Player.elementAt(i));
			// State 5 is tested before death, so a member in state 5 keeps action 3 even at zero
			// HP.
			if (member.npcXY == 5) {
				setMemberAction(member, 3);
			} else if (member.meHP <= 0) {// 死亡
				setNextAction(member, 12, 3);
			} else if (member.npcXY == 6) {// 打怪
				Player_fight(member);
			} else if (member.npcXY == 4) {// 移动完成
				member.npcXY = -1;
				setMemberAction(member, 0);
			} else if (member.npcXY == 1) {// 手动移动
				setMemberAction(member, 1);
				if (member.isLEFT&&member.moveX>0) {
					member.transform = 0;// 左
					member.drawX -= member.speedX;
					member.moveX -= member.speedX;
				}
				// Manual moves stop at moveX 0 and MapMaxX, and at drawY 0 and 100.
				if (member.isRIGHT&&member.moveX<igMainCanvas.MapMaxX) {
					member.transform = 2;// 右
					member.drawX += member.speedX;
					member.moveX += member.speedX;
				}
				if (member.isUP&&member.drawY>0) {
					member.drawY -= member.speedX;
				}
				if (member.isDOWN&&member.drawY<100) {
					member.drawY += member.speedX;
				}
				// Releasing every direction hands over to auto-move toward newX/newY.
				if (!member.isLEFT && !member.isRIGHT && !member.isUP
						&& !member.isDOWN) { // 移动停止
					member.npcXY = 2;
				}

			} else if (member.npcXY == 2 || member.npcXY == 3) {// 自动移动
				setMemberAction(member, 1);
				// The arrival test allows a slack of speedX on each side because each step is
				// speedX long. With speedX 4 and newX 100, any moveX from 96 to 104 counts as
				// arrived, which stops stepping back and forth.
				if (member.newX + member.speedX < member.moveX) {
					member.transform = 0;// 左
					member.drawX -= member.speedX;
					member.moveX -= member.speedX;
				} else if (member.newX - member.speedX > member.moveX) {
					member.transform = 2;// 右
					member.drawX += member.speedX;
					member.moveX += member.speedX;
				} else { // 到X坐标
					member.npcXY = 3;
				}
				if (member.newY + member.speedX < member.drawY) {
					member.drawY -= member.speedX;// 上
				} else if (member.newY - member.speedX > member.drawY) {
					member.drawY += member.speedX;// 下
				} else { // 到Y坐标
					// npcXY 3 means X is reached. It becomes 4 only once Y is reached too, and 4
					// resets to -1 on the next call.
					if (member.npcXY == 3) {
						member.npcXY = 4;
						// ifDiaoyu skips the facing reset once, keeping the current facing.
						if (member.ifDiaoyu) {
							member.ifDiaoyu = false;
						} else {
							if (member.ifTurn) {
								member.transform = 2;
							} else {
								member.transform = 0;
							}
						}
					}
				}
			}
		}
	}

	public void BossAI() {// boss
		if (V_BOSS == null || V_BOSS.size() <= 0) {
			return;
		}
		for (int i = 0; i < V_BOSS.size(); i++) {
			Member member = ((Member) V_BOSS.elementAt(i));

			if ((member.playerState[2] || member.playerState[12])
					&& member.meHP > 0 || member.type == 101) {// 状态2或12且存活时，或类型101时跳过
				continue;
			}
			if (member.meHP <= 0) {// 死亡
				for (int j = 0; j < member.playerState.length; j++) {
					member.playerState[j] = false;
				}
				member.ani.setAction(member.ACT[3]);
				member.NUM++;
				if (member.NUM >= 50) {
					member.NUM = 0;
					for (int j = 0; j < all_Element.size(); j++) {
						if (((Member) all_Element.elementAt(j)).ogmUID == member.ogmUID) {
							all_Element.removeElementAt(j);
							break;
						}
					}
					// 清除Boss的图片
					InitIMG.clearPlayerImage((Member) V_BOSS.elementAt(i));
					V_BOSS.removeElementAt(i);
				}
			} else {
				if (member.npcXY == 6) {
					if (member.drawX < igMainGame.ogMember.drawX) {
						member.transform = 2;
					} else {
						member.transform = 0;
					}
					Player_fight(member);
				} else {
					if (member.newX + member.speedX >= member.moveX
							&& member.newX - member.speedX <= member.moveX
							&& member.newY + member.speedX >= member.drawY
							&& member.newY - member.speedX <= member.drawY) {// 站立
						member.ani.setAction(member.ACT[0]);
					} else { // 移动
						member.ani.setAction(member.ACT[1]);
						// playerState[4] holds the boss in place but still plays the walk action.
						if (!member.playerState[4]) {
							if (member.newX + member.speedX < member.moveX) {
								member.transform = 0;// 左
								member.drawX -= member.speedX;
								member.moveX -= member.speedX;
							} else if (member.newX - member.speedX > member.moveX) {
								member.transform = 2;// 右
								member.drawX += member.speedX;
								member.moveX += member.speedX;
							}
							if (member.newY + member.speedX < member.drawY) {
								member.drawY -= member.speedX;// 上
							} else if (member.newY - member.speedX > member.drawY) {
								member.drawY += member.speedX;// 下
							}
						}
					}
				}
			}
		}
	}

	public void ZiDongDaGuai() {
		// Stops unless auto-fight and selection are on, the name list is non-empty, and there is
		// no living listed target already. Only bosses are searched, and the first living match
		// wins.
		if (!igMainCanvas.ifauto || !igMainCanvas.ifselete
				|| igMainCanvas.V_mName.size() <= 0
				|| (mubiaoPlayer != null && igMainCanvas.isName(mubiaoPlayer.ogmName) && mubiaoPlayer.meHP > 0)) {
			return;
		}
		for (int i = 0; i < V_BOSS.size(); i++) {
			if (igMainCanvas.isName(((Member) V_BOSS.elementAt(i)).ogmName)) {
				if (((Member) V_BOSS.elementAt(i)).meHP > 0) {
					mubiaoPlayer = (Member) V_BOSS.elementAt(i);
					Hero_KeyFire();
					break;
				}
			}
		}
	}

	/**
	 * AttackNum 0 starts the attack by loading AttackSpeed and playing type. The switch to next
	 * happens when AttackSpeed minus AttackNum equals actionData[type][1], and next 5 also sets
	 * npcXY 5.
	 */
	private void setMonNextAction(Member member, int type, int next) {
		if (member.AttackNum == 0) {
			member.AttackNum = member.AttackSpeed;
			member.ani.setAction(type);
		} else {
			if (member.AttackSpeed - member.AttackNum == member.ani.actionData[type][1]) {
				if (next == 5) {
					member.npcXY = 5;
				}
				member.ani.setAction(next);
			}
		}
	}

	public void MonsterAI() {// 怪物
		if (Monster == null || Monster.size() <= 0) {
			return;
		}
		for (int i = 0; i < Monster.size(); i++) {
			Member member = ((Member) Monster.elementAt(i));
			if ((member.playerState[2] || member.playerState[12])
					&& member.meHP > 0 || member.type != 2) {// 状态2或12且存活时，或不是类型2时跳过
				continue;
			}
			if (member.meHP <= 0) {// 死亡
				for (int j = 0; j < member.playerState.length; j++) {
					member.playerState[j] = false;
				}
				for (int j = 0; j < member.magicTime.length; j++) {
					member.magicTime[j] = 0;
				}
				member.playerState[13] = false;
				member.ani.setAction(member.ACT[3]);
				member.NUM++;
				// The corpse stays for 100 calls, after which NUM restarts from tempNum.
				if (member.NUM >= 100) {
					member.npcXY = 0;
					member.NUM = member.tempNum;
					member.meHP = member.meMaxHP;
					member.drawX = ScreenWidth;
					// moveX is the map position and drawX the screen position, offset by the
					// camera. For example, ScreenWidth 240 with m_camPosX 500 gives moveX 740, so
					// the monster respawns at the right edge.
					member.moveX = (short) (member.drawX + m_camPosX);
				}
			} else {
				// While the hero casts a big move, every living monster plays ACT[2] and neither
				// moves nor attacks.
				if (igMainGame.ogMember.isMagic) {
					member.ani.setAction(member.ACT[2]);
				} else {
					if (member.playerState[13]) {
						boolean isfight = true;
						// Chasing stops within fightSpace-5 of the hero on X and 2 pixels on Y.
						// The monster attacks only when both hold.
						if (member.moveX - member.fightSpace + 5 > igMainGame.ogMember.moveX) {// 左
							if (!member.playerState[4]) {
								member.drawX -= member.speedX;
								member.moveX -= member.speedX;
							}
							member.transform = 0;
							isfight = false;
						} else if (member.moveX + member.fightSpace - 5 < igMainGame.ogMember.moveX) {// 右
							if (!member.playerState[4]) {
								member.drawX += member.speedX;
								member.moveX += member.speedX;
							}
							member.transform = 2;
							isfight = false;
						} else if (member.moveX > igMainGame.ogMember.moveX) {
							member.transform = 0;
						} else if (member.moveX < igMainGame.ogMember.moveX) {
							member.transform = 2;
						}
						if (member.drawY + 2 < igMainGame.ogMember.drawY) {
							if (!member.playerState[4]) {
								member.drawY += member.speedX;// 下
							}
							isfight = false;
						} else if (member.drawY - 2 > igMainGame.ogMember.drawY) {
							if (!member.playerState[4]) {
								member.drawY -= member.speedX;// 上
							}
							isfight = false;
						}
						if (isfight) {
							// playerState[10] keeps the monster standing in range instead of
							// attacking.
							if (member.playerState[10]) {
								member.ani.setAction(member.ACT[0]);
							} else {
								Monster_fightSpeed(member, 4);
							}
						} else {
							member.ani.setAction(member.ACT[1]);
						}
					} else {

						member.playerState[13] = false;
						// A monster that is not chasing is healed to full on every call.
						member.meHP = member.meMaxHP;
						if (member.moveX - 5 <= member.newX
								&& member.moveX + 5 >= member.newX
								&& member.drawY + 2 >= member.newY
								&& member.drawY - 2 <= member.newY) {
							member.ani.setAction(member.ACT[0]);
							// After more than 50 idle calls at its spot, it picks a new spot
							// within moveL..moveR and Y 5..95.
							if (member.numX > 50) {
								member.numX = 0;
								member.newX = (short) igMainCanvas
										.getRandomInt(member.moveL,
												member.moveR);
								member.newY = (short) igMainCanvas
										.getRandomInt(5, 95);
							}
							member.numX++;
						} else {
							if (member.moveX - 5 > member.newX) {
								member.ani.setAction(member.ACT[1]);
								member.drawX -= member.speedX;
								member.moveX -= member.speedX;
								member.transform = 0;
							} else if (member.moveX + 5 < member.newX) {
								member.ani.setAction(member.ACT[1]);
								member.drawX += member.speedX;
								member.moveX += member.speedX;
								member.transform = 2;
							}
							if (member.drawY + 2 < member.newY) {
								member.ani.setAction(member.ACT[1]);
								member.drawY += member.speedX;// 下
							} else if (member.drawY - 2 > member.newY) {
								member.ani.setAction(member.ACT[1]);
								member.drawY -= member.speedX;// 上
							}
						}
					}
				}
			}
		}
	}

	public void HeroAI() {// 玩家自己
		// A pending skill with no target is dropped and reported.
		if (ifjineng && mubiaoPlayer == null) {
			ifjineng = false;
			SysMsg sysMsg = new SysMsg();
			sysMsg.goodsNameColor = 0x00ff00;
			sysMsg.fontColor = 0xff41e6;
			sysMsg.body = "脱离目标，技能未使用成功！";
			igMainCanvas.setMsg(sysMsg);
		}
		if (mubiaoPlayer != null) {

			int fightSpace = igMainGame.ogMember.fightSpace;

			// NPCs (type 3), type 6 and flight points (type 7) need contact. A pending skill
			// always uses a range of 100.
			if (mubiaoPlayer.type == 6 || mubiaoPlayer.type == 7
					|| mubiaoPlayer.type == 3) {
				fightSpace = 0;
			}
			if (ifjineng) {
				fightSpace = 100;
				if (igMainGame.ogMember.workID == 1
						|| igMainGame.ogMember.workID == 2) {
					fightSpace = 100;
				}
			}
			if (igMainGame.ogMember.drawX - fightSpace
					- igMainGame.ogMember.speedX <= mubiaoPlayer.drawX
					&& igMainGame.ogMember.drawX + fightSpace
							+ igMainGame.ogMember.speedX >= mubiaoPlayer.drawX
					&& igMainGame.ogMember.drawY
							+ igMainGame.ogMember.speedX >= mubiaoPlayer.drawY
					&& igMainGame.ogMember.drawY
							- igMainGame.ogMember.speedX <= mubiaoPlayer.drawY) {// 到达目标范围
				if (igMainGame.ogMember.drawX > mubiaoPlayer.drawX) {
					igMainGame.ogMember.transform = 0;// 左
				} else {
					igMainGame.ogMember.transform = 2;// 右
				}
				if (mubiaoPlayer.type == 2 || mubiaoPlayer.type == 0
						|| mubiaoPlayer.type == 101) {
					autoMove = false;
					if (ifjineng) {
						ifjineng = false;
						isJN = true;
						isFIRE = false;
					} else {
						isFIRE = true;
					}
					isLEFT = false;
					isRIGHT = false;
					isUP = false;
					isDOWN = false;

					if (igMainGame.mapType != 2 && igMainGame.mapType != 3) {
						if (mubiaoPlayer.type==0) {
							// PK is allowed on map type -1, when either side has worldID 0, or
							// when both share a world. It cancels the attack and opens UI 1026
							// with the target stored in playerName, playerUID and playerWorld.
							if (igMainGame.mapType==-1||igMainGame.ogMember.worldID == 0
									|| mubiaoPlayer.worldID == 0
									|| mubiaoPlayer.worldID == igMainGame.ogMember.worldID) {//可以PK
								
								setMemberAction(igMainGame.ogMember, 0);
								ifjineng = false;
								isJN = false;
								isFIRE = false;
								playerName = mubiaoPlayer.ogmName;
								playerUID = mubiaoPlayer.ogmUID;
								playerWorld = mubiaoPlayer.worldID;
								gamePopUp.toGameUI(1026, -1);
							}
						}
					}
				} else if (mubiaoPlayer.type == 3) {
					setMemberAction(igMainGame.ogMember, 0);
					autoMove = false;
					if (ifjineng) {
						ifjineng = false;
					}
					isLEFT = false;
					isRIGHT = false;
					isDOWN = false;
					isUP = false;
					igMainCanvas.npcMember = mubiaoPlayer;
					Npc_KeyMenu();

				} else if (mubiaoPlayer.type == 6) {

					setMemberAction(igMainGame.ogMember, 0);
					autoMove = false;
					if (ifjineng) {
						ifjineng = false;
					}
					isLEFT = false;
					isRIGHT = false;
					isDOWN = false;
					isUP = false;

					mubiaoPlayer = null;

				} else if (mubiaoPlayer.type == 7) {// 飞行地图
					setMemberAction(igMainGame.ogMember, 0);
					autoMove = false;
					if (ifjineng) {
						ifjineng = false;
					}
					isLEFT = false;
					isRIGHT = false;
					isDOWN = false;
					isUP = false;

					mubiaoPlayer = null;
					toMap();
				} else if (mubiaoPlayer.type == 32) {
					setMemberAction(igMainGame.ogMember, 0);
					autoMove = false;
					if (ifjineng) {
						ifjineng = false;
					}
					isLEFT = false;
					isRIGHT = false;
					isDOWN = false;
					isUP = false;
					for (int i = 0; i < igMainCanvas.gameHome.V_jiaju.size(); i++) {
						if (((Member) igMainCanvas.gameHome.V_jiaju
								.elementAt(i)).ogmUID == mubiaoPlayer.ogmUID) {
							// The byte cast wraps indices above 127 to negative values.
							igMainCanvas.gameHome.msterIndex = (byte) i;
							if (((Member) igMainCanvas.gameHome.V_jiaju
									.elementAt(i)).monsterType == 3) {
								if (igMainCanvas.gameHome.playerLandID == igMainGame.ogMember.ogmUID) {// 自己的
									igMainCanvas.buylose = 1;
								} else {
									igMainCanvas.buylose = 11;
								}
							} else if (((Member) igMainCanvas.gameHome.V_jiaju
									.elementAt(i)).monsterType == 1) {
								igMainCanvas.buylose = 4;
							} else {
								igMainCanvas.buylose = 3;
							}
							break;
						}
					}
				} else if (mubiaoPlayer.type == 31) {
					setMemberAction(igMainGame.ogMember, 0);
					autoMove = false;
					if (ifjineng) {
						ifjineng = false;
					}
					isLEFT = false;
					isRIGHT = false;
					isDOWN = false;
					isUP = false;
					for (int i = 0; i < igMainCanvas.gameHome.V_jiaju.size(); i++) {
						if (((Member) igMainCanvas.gameHome.V_jiaju
								.elementAt(i)).ogmUID == mubiaoPlayer.ogmUID) {
							igMainCanvas.gameHome.msterIndex = (byte) i;
							igMainCanvas.buylose = 1;
							break;
						}
					}
				} else if (mubiaoPlayer.type == -1) {
					setMemberAction(igMainGame.ogMember, 0);
					mubiaoPlayer = null;
					autoMove = false;
					isFIRE = true;
					isLEFT = false;
					isRIGHT = false;
					isUP = false;
					isDOWN = false;
				}
				// This runs on every call that finds the target in range. While a target is kept
				// (types 0, 2, 3, 31, 32, 101), V_LR gains an entry and command 34078 is sent
				// again on each call.
				V_LR.addElement("1");
				igMainGame.gameSendCmd(34078, false);
			} else {
				isFIRE = false;
				// x
				if (igMainGame.ogMember.drawX - fightSpace
						- igMainGame.ogMember.speedX > mubiaoPlayer.drawX) {// 左
					isLEFT = true;
					isRIGHT = false;
				} else if (igMainGame.ogMember.drawX + fightSpace
						+ igMainGame.ogMember.speedX < mubiaoPlayer.drawX) {// 右
					isRIGHT = true;
					isLEFT = false;
				} else {
					isLEFT = false;
					isRIGHT = false;
				}
				// y
				if (igMainGame.ogMember.drawY + igMainGame.ogMember.speedX < mubiaoPlayer.drawY) {// 下
					isDOWN = true;
					isUP = false;
				} else if (igMainGame.ogMember.drawY - igMainGame.ogMember.speedX > mubiaoPlayer.drawY) {// 上
					isUP = true;
					isDOWN = false;
				} else {
					isDOWN = false;
					isUP = false;
				}
			}
		} else {
			setMemberAction(igMainGame.ogMember, 0);
			autoMove = false;
			isFIRE = false;
			isLEFT = false;
			isRIGHT = false;
			isUP = false;
			isDOWN = false;
		}
	}
}
