package com.alratia.xiyou;

import com.alratia.net.INet;
import java.io.DataInputStream;
import java.io.IOException;

public final class MainGame implements INet {
	public static boolean ifDebug = false;
	public OMember ogMember = null;
	public String gameInfo = "";

	public byte netStatus = -1;
	public byte copyType = 0;
	public short toMap = 0;
	public byte country = -1;

	public byte imageindex = -1;
	public String mapName = "";
	public byte mapType = 0;
	public short mapindex = 0;
	public byte tianqi = 0;
	public byte fubenType = 0;
	public byte iffubenTishi = 0;
	private MainCanvas theCanvas;

	private void loadMap(DataInputStream input) {
		try {
			InitIMG.clearAllImage();
			theCanvas.gamePlaying.igClear();
			theCanvas.gamePlaying.loadImages(ogMember);
			theCanvas.gamePlaying.loadWq(ogMember);
			theCanvas.gamePlaying.loadTX(ogMember);
			mapName = input.readUTF();
			ogMember.newX = ogMember.moveX = input.readShort();
			ogMember.newY = ogMember.drawY = input.readShort();
			// The two position shorts above are still read first, so the stream stays aligned when
			// a pending find target replaces them.
			if (theCanvas.find_X > -1) {
				ogMember.newX = ogMember.moveX = theCanvas.find_X;
				ogMember.newY = ogMember.drawY = theCanvas.find_Y;
			}
			mapindex = input.readShort();
			imageindex = input.readByte();
			String zhongjing = input.readUTF();
			tianqi = input.readByte();
			// ----- 地图大小
			theCanvas.MapMaxX = input.readShort();
			if (theCanvas.MapMaxX < ICanvas.ScreenWidth) {
				theCanvas.MapMaxX = ICanvas.ScreenWidth;
			}

			// The camera is clamped at both map edges, and the player is drawn off-centre there.
			// With a 240 px screen, MapMaxX 1000 and moveX 900, 900 is past 880, so drawX = 240 -
			// 100 = 140 and m_camPosX = 760.
			if (ogMember.moveX < ICanvas.ScreenWidth / 2) {
				ogMember.drawX = (short) ogMember.moveX;
				theCanvas.gamePlaying.m_camPosX = 0;
			} else if (theCanvas.MapMaxX - ICanvas.ScreenWidth / 2 < ogMember.moveX) {
				ogMember.drawX = (short) (ICanvas.ScreenWidth - (theCanvas.MapMaxX - ogMember.moveX));
				theCanvas.gamePlaying.m_camPosX = theCanvas.MapMaxX - ICanvas.ScreenWidth;
			} else {
				ogMember.drawX = (short) (ICanvas.ScreenWidth / 2);
				theCanvas.gamePlaying.m_camPosX = ogMember.moveX - ogMember.drawX;
			}

			if (ogMember.moveX > 240) {
				// The background repeats every 480 px, so only the camera offset within one tile
				// matters. For example, a camera at 600 gives beijingX -120.
				theCanvas.beijingX = -(theCanvas.gamePlaying.m_camPosX % 480);
			} else {
				theCanvas.beijingX = 0;
			}
			if(ICanvas.ScreenHeight<=320){
			if(ogMember.drawY<100){
				theCanvas.ViewY=100-ogMember.drawY;
				MainCanvas.ViewMapY+=theCanvas.ViewY;
			}
			}
			theCanvas.changMap(mapindex, imageindex, zhongjing);
			country = input.readByte();
			mapType = input.readByte();
			byte length = input.readByte();
			theCanvas.M_GoMap = new Member[length];
			for (int i = 0; i < length; i++) {
				theCanvas.M_GoMap[i] = new Member();
				theCanvas.M_GoMap[i].ogmName = input.readUTF();
				theCanvas.M_GoMap[i].ogmSex = input.readByte();
				theCanvas.M_GoMap[i].ogmUID = input.readShort();
				theCanvas.M_GoMap[i].drawX = input.readShort();
				// This is converted to screen space with the m_camPosX computed above, so the
				// camera must be set before this loop runs.
				theCanvas.M_GoMap[i].drawX = (short) (theCanvas.M_GoMap[i].drawX - theCanvas.gamePlaying.m_camPosX);
				theCanvas.M_GoMap[i].drawY = input.readShort();
				theCanvas.M_GoMap[i].ani = new SpriteX("/gomap.sprite","/gomap.png");
			}
			fubenType = input.readByte();
			if (fubenType == 2) {
				// The int is read and discarded only to keep the fields that follow aligned.
				input.readInt();
			} else if (fubenType == 1) {
				iffubenTishi = input.readByte();
			}
		} catch (Exception e) {
			gameInfo = "网络连接断开,请重新启动程序.";
			netStatus = -2;
			ICanvas.igGameStatus = 126; // 断开连接时的状态
			if (ifDebug)
				e.printStackTrace();
		}
	}

	private void NPCinfo(DataInputStream input) {
		try {
			byte length1 = input.readByte();
			if (length1 > 0) {
				byte npclength = length1;
				Member npc = theCanvas.npcMember;
				// NPC 888 filters its entries. When the player owns the land, every entry except
				// type 319 is kept. Anyone else gets only the 319 entry, in slot 0.
				if (npc.ogmUID == 888) {
					if (theCanvas.gameHome.playerLandID == ogMember.ogmUID) {
						npclength = (byte) (length1 - 1);
					} else {
						npclength = 1;
					}
				}
				npc.npcType = new short[npclength];
				npc.npcTitle = new String[npclength];
				// All length1 entries are always read, including filtered ones, so that MianDlg is
				// read from the right position.
				for (int t = 0; t < length1; t++) {
					short npcType = input.readShort();
					String npcTitle = input.readUTF();
					if (npc.ogmUID == 888) {
						if (theCanvas.gameHome.playerLandID == ogMember.ogmUID) {
							if (npcType != 319) {
								npc.npcType[t] = npcType;
								npc.npcTitle[t] = npcTitle;
							}
						} else {
							if (npcType == 319) {
								npc.npcType[0] = npcType;
								npc.npcTitle[0] = npcTitle;
							}
						}
					} else {
						npc.npcType[t] = npcType;
						npc.npcTitle[t] = npcTitle;
					}
				}

				npc.MianDlg = input.readUTF();
			}
		} catch (Exception e) {
		}
	}

	private void newLoadNPC(DataInputStream input) {
		try {
			byte npcCout = input.readByte();
			if (npcCout > 0) {
				for (int i = 0; i < npcCout; i++) {
					Member thenpc = new Member();
					thenpc.ogmUID = input.readShort();
					if (thenpc.ogmUID == 885 || thenpc.ogmUID == 886 || thenpc.ogmUID == 887) {
						thenpc.transform = (byte) 2;
					}
					thenpc.ogmName = input.readUTF();
					thenpc.ogmSex = input.readByte();
					thenpc.type = input.readByte();
					thenpc.newX = thenpc.moveX = input.readShort();
					thenpc.drawX = (short) (thenpc.moveX - theCanvas.gamePlaying.m_camPosX);
					short readShort = input.readShort();
					thenpc.drawY = readShort;
					thenpc.moveY = readShort;
					thenpc.newY = readShort;
					thenpc.npcXY = input.readShort();
					theCanvas.gamePlaying.loadImages(thenpc);
					theCanvas.gamePlaying.V_NPC.addElement(thenpc);
					theCanvas.gamePlaying.all_Element.addElement(thenpc);
					// A pending find target matches the first type-3 NPC within 20 px on both
					// axes. A target at x=500 matches newX 481 to 519. On a match, auto-move
					// starts and the target is cleared, so later NPCs are not checked.
					if (theCanvas.find_X > -1) {
						if (thenpc.type==3&&
								thenpc.newX + 20 > theCanvas.find_X
								&& thenpc.newX - 20 < theCanvas.find_X && thenpc.drawY + 20 > theCanvas.find_Y
								&& thenpc.drawY - 20 < theCanvas.find_Y) {

							theCanvas.gamePlaying.mubiaoPlayer = thenpc;

							theCanvas.gamePlaying.autoMove = true;
							theCanvas.find_X = -1;
							theCanvas.find_Y = -1;
						}
					}

				}
			}
		} catch (Exception e) {
		}
	}

	private void loadMonster(DataInputStream input) {
		try {
			byte length = input.readByte();
			if (length > 0) {
				for (int i = 0; i < length; i++) {
					Member Mster = new Member();
					Mster.type = 2;

					Mster.ogmUID = input.readInt();
					Mster.elitelevel = input.readByte();
					Mster.ogmName = input.readUTF();
					Mster.ogmLevel = input.readShort();
					Mster.ogmSex = input.readShort();
					Mster.index = input.readByte();
					if (Mster.index == 101) {
						Mster.type = 101;
					}
					Mster.moveX = input.readShort();
					Mster.newX = Mster.drawX = (short) (Mster.moveX - theCanvas.gamePlaying.m_camPosX);
					Mster.drawY = input.readShort();
					Mster.newY = Mster.moveY = Mster.drawY;
					short moveLR = input.readShort();
					// The patrol range is moveX ± moveLR, with the left end floored at 0. For
					// example, moveX 30 and moveLR 50 give moveL 0 and moveR 80.
					Mster.moveL = (short) (Mster.moveX - moveLR);
					if (Mster.moveL < 0) {
						Mster.moveL = 0;
					}
					Mster.moveR = (short) (Mster.moveX + moveLR);
					Mster.meMaxHP = input.readInt();
					Mster.meHP = Mster.meMaxHP;
					Mster.physicalAttack = input.readInt();
					Mster.physicalDefense = input.readInt();
					Mster.magicAttack = input.readInt();
					Mster.magicDefense = input.readInt();
					Mster.hitRate = input.readShort();
					Mster.dodge = input.readShort();
					Mster.expMin = input.readShort();
					byte count = input.readByte();
					for (int h = 0; h < count; h++) {
						Goods equiment = new Goods();
						equiment.goodsType = input.readByte();
						equiment.EquipUID = input.readInt();
						// Only goods of type 3 carry the extra resNum int. The read order must
						// match the packet.
						if (equiment.goodsType == 3) {
							equiment.resNum = input.readInt();
						}
						equiment.ImgID = input.readShort();
						equiment.EquipName = input.readUTF();
						equiment.percent = input.readByte();
						Mster.HeroEquiment.addElement(equiment);
					}

					// NUM is this monster's position within the packet.
					Mster.NUM = (byte) i;
					Mster.tempNum = Mster.NUM;
					theCanvas.gamePlaying.loadImages(Mster);
					theCanvas.gamePlaying.Monster.addElement(Mster);
					theCanvas.gamePlaying.all_Element.addElement(Mster);
					Mster.ani.setAction(Mster.ACT[1]);
				}

			}
		} catch (Exception e) {
			theCanvas.gamePlaying.Monster.removeAllElements();
		}
	}

	private void loadBOSS(DataInputStream input) {
		try {
			int Length = input.readByte();
			if (Length > 0) {
				for (int i = 0; i < Length; i++) {
					Member thenpc = new Member();
					thenpc.type = 2;
					thenpc.ogmUID = input.readInt();
					thenpc.elitelevel = input.readByte();
					thenpc.ogmName = input.readUTF();
					short lv = input.readShort();
					// In copy type 103, a level below 3 is stored as B_R and ogmLevel is left
					// unset.
					if (copyType == 103 && lv < 3) {
						thenpc.B_R = (byte) lv;
					} else {
						thenpc.ogmLevel = lv;
					}
					thenpc.ogmSex = input.readShort();
					thenpc.index = input.readByte();
					if (thenpc.index == 101) {
						thenpc.type = 101;
					}
					thenpc.newX = thenpc.moveX = input.readShort();
					thenpc.drawX = (short) (thenpc.moveX - theCanvas.gamePlaying.m_camPosX);
					short readShort = input.readShort();
					thenpc.drawY = readShort;
					thenpc.moveY = readShort;
					thenpc.newY = readShort;
					// These second coordinate pairs overwrite newX and newY, so the boss starts
					// moving toward them from the spawn point.
					thenpc.newX = input.readShort();
					thenpc.newY = input.readShort();
					thenpc.meMaxHP = input.readInt();
					thenpc.meHP = input.readInt();
					thenpc.speedX = input.readByte();
					thenpc.expMin = input.readShort();
					theCanvas.gamePlaying.loadImages(thenpc);
					if (theCanvas.gamePlaying.mubiaoPlayer != null) {// BOSS也是目标,死亡后或消失
						if (theCanvas.gamePlaying.mubiaoPlayer.ogmUID == thenpc.ogmUID) {
							theCanvas.gamePlaying.mubiaoPlayer = null;
						}
					}
					int ii;
					// A resent boss replaces any existing entry with the same UID. The old images
					// are released before the new one is added.
					for (ii = 0; ii < theCanvas.gamePlaying.V_BOSS.size(); ii++) {
						if (((Member) theCanvas.gamePlaying.V_BOSS.elementAt(ii)).ogmUID == thenpc.ogmUID) {

							InitIMG.clearPlayerImage(((Member) theCanvas.gamePlaying.V_BOSS.elementAt(ii)));
							theCanvas.gamePlaying.V_BOSS.removeElementAt(ii);
						}
					}
					for (ii = 0; ii < theCanvas.gamePlaying.all_Element.size(); ii++) {
						if (((Member) theCanvas.gamePlaying.all_Element.elementAt(ii)).ogmUID == thenpc.ogmUID) {
							theCanvas.gamePlaying.all_Element.removeElementAt(ii);
						}
					}
					theCanvas.gamePlaying.V_BOSS.addElement(thenpc);
					theCanvas.gamePlaying.all_Element.addElement(thenpc);
				}

			}
		} catch (Exception e) {
		}
	}

	private void loadPlayer(DataInputStream input) {
		try {
			netStatus = input.readByte();
			if (theCanvas.iCanvas != theCanvas.gameHome) {
				if (netStatus == 0) {
					byte coun = input.readByte();
					// When toMap is negative, reading stops once five players are listed, and the
					// remaining records are left unread.
					for (int i = 0; i < coun && (toMap >= 0 || theCanvas.gamePlaying.V_Player.size() < 5); i++) {
						Member thePlayer = new OMember();
						thePlayer.ogmUID = input.readInt();
						thePlayer.ogmName = input.readUTF();
						thePlayer.ogmSex = input.readByte();
						thePlayer.ogmType = input.readByte();
						thePlayer.ogmLevel = input.readShort();
						thePlayer.meMaxHP = input.readInt();
						thePlayer.meHP = input.readInt();
						thePlayer.speedX = input.readByte();
						thePlayer.newX = thePlayer.moveX = input.readShort();
						thePlayer.drawX = (short) (thePlayer.moveX - theCanvas.gamePlaying.m_camPosX);
						short readShort = input.readShort();
						thePlayer.drawY = (short) readShort;
						thePlayer.moveY = readShort;
						thePlayer.newY = readShort;
						// The same wire byte is B_R in copy type 103 and worldID otherwise.
						if (copyType == 103) {
							thePlayer.B_R = input.readByte();
						} else {
							thePlayer.worldID = input.readByte();
						}
						thePlayer.workID = input.readByte();
						thePlayer.wuqiType = input.readByte();
						thePlayer.wuqi = input.readByte();
						thePlayer.yifu = input.readByte();
						// This byte is read only to skip it.
						input.readByte();
						thePlayer.isMa = input.readByte();
						thePlayer.titleName = input.readUTF();
						// Titles of zero or one character are shown as "无".
						if (thePlayer.titleName.length() <= 1) {
							thePlayer.titleName = "无";
						}

						thePlayer.type = 0;
						Member element = getMember(theCanvas.gamePlaying.V_Player, thePlayer.ogmUID);
						// A player already listed under this UID is kept, and the newly read
						// record is dropped.
						if (element == null) {
							theCanvas.gamePlaying.loadImages(thePlayer);
							// Weapon and effect images are loaded only when toMap is non-negative.
							if (toMap >= 0) {
								theCanvas.gamePlaying.loadWq(thePlayer);
								theCanvas.gamePlaying.loadTX(thePlayer);
							}
							theCanvas.gamePlaying.V_Player.addElement(thePlayer);
							theCanvas.gamePlaying.all_Element.addElement(thePlayer);
						}
					}

				}
			}
		} catch (Exception e) {
		}
	}

	// ----保存变化后的数值
	public void changePlayer(byte equipIndex, int change) {
		// Codes not listed here are ignored. Values stored in short or byte fields are truncated
		// by the casts.
		switch (equipIndex) {
			case 1:
				ogMember.meHP = change;
				break;
			case 2:
				ogMember.meMP = change;
				break;
			case 3:
				ogMember.meMaxSP = change;
				break;
			case 4:
				ogMember.strength = (short) change;
				break;
			case 5:
				ogMember.intellegence = (short) change;
				break;
			case 6:
				ogMember.agility = (short) change;
				break;
			case 7:
				ogMember.stamina = (short) change;
				break;
			case 8: // 物理攻击力
				ogMember.physicalAttack = change;
				break;
			case 9:
				ogMember.magicAttack = change;
				break;
			case 10:
				ogMember.physicalDefense = change;
				break;
			case 11:
				ogMember.criticalRate = (short) change;
				break;
			case 12:
				ogMember.magicDefense = change;
				break;
			case 13: // 魔法暴击率
				ogMember.magicCriticalRate = (short) change;
				break;
			case 14: // 闪避率
				ogMember.dodge = (short) change;
				break;
			case 15: // 命中率
				ogMember.hitRate = (short) change;
				break;
			case 23:
				ogMember.AttackSpeed = (byte) change;
				break;
			case 24: ogMember.speedX = (byte) change; break;
		}
	}

	// -------获得装备的属性
	public void initEquip(IEquip equip, DataInputStream input) {
		try {
			equip.equipKind = input.readByte();
			equip.EquipUID = input.readInt();
			equip.EquipIndex = input.readShort();
			equip.ImgID = input.readShort();
			equip.EquipName = input.readUTF();
			equip.EquipDescribe = input.readUTF();
			if (equip.equipKind == 1) {
				if (equip.EquipDescribe.indexOf("种类") != -1) {
					if (equip.EquipDescribe.indexOf("使用限制") != -1) {
						// tempED is the text from three characters after "种类" up to four
						// characters before "使用限制". It is taken only when both markers exist and
						// that range is not inverted.
						if (equip.EquipDescribe.indexOf("使用限制") - 4 >= equip.EquipDescribe.indexOf("种类") + 3) {
							equip.tempED = equip.EquipDescribe.substring(equip.EquipDescribe.indexOf("种类") + 3,
									equip.EquipDescribe.indexOf("使用限制") - 4);
						}
					}
				}
			}
			equip.Price = input.readInt();
			((Goods) equip).GoodsType = input.readByte();
			short bind = input.readShort();
			bind(equip, bind);
			equip.goodsNot = input.readShort();
			equip.level = input.readByte();
			equip.ifUsed = input.readByte();
			equip.wastage = input.readByte();
		} catch (IOException e) {
		}
	}

	// -------战斗以外情况恢复状态
	public void initogMemberState() {
		// speedX_temp -1 means no speed was saved, so speedX is left unchanged.
		if (ogMember.speedX_temp != -1) {
			ogMember.speedX = ogMember.speedX_temp;
			ogMember.speedX_temp = -1;
		}
		for (int i = 0; i < ogMember.playerState.length; i++) {
			ogMember.playerState[i] = false;
		}
		ogMember.ifTransform = false;
	}

	public void execuJiNeng(Member fighter, int MagicType) {
		// Skill types not listed here have no effect.
		switch (MagicType) {
			case 17:
				fighter.playerState[7] = true;
				break;
			case 18:
				// Only the local player's skills update the canvas buff indicators. member_buff is
				// set for any fighter.
				if (fighter.ogmUID == ogMember.ogmUID)
					theCanvas.buff[2] = 1;
				fighter.member_buff[0] = 1;
				fighter.playerState[16] = true;
				fighter.jiagong = new SpriteX("/jiagong.sprite","/jiagong.png");
				fighter.jiagong.setAction(0);
				break; // 攻击力提高
			case 20:
				if (fighter.ogmUID == ogMember.ogmUID) {
					fighter.playerState[20] = true;
					theCanvas.buff[4] = 1;
				}
				fighter.member_buff[1] = 1;
				break;
			case 24:
				if (fighter.ogmUID == ogMember.ogmUID) {
					theCanvas.buff[6] = 1;
					theCanvas.buff[7] = 1;
				}
				fighter.playerState[17] = true;
				fighter.jiabao = new SpriteX("/jiabao.sprite","/jiabao.png");
				fighter.jiabao.setAction(0);
				break;
			case 30:
				fighter.playerState[6] = true;
				break;
			case 33:
				fighter.playerState[15] = true;
				fighter.chaofeng = new SpriteX("/chaofeng.sprite","/chaofeng.png");
				fighter.chaofeng.setAction(0);
				break;

			case 55:
				fighter.playerState[21] = true;
				fighter.huilan = new SpriteX("/huilan.sprite","/huilan.png");
				fighter.huilan.setAction(0);
				break;
		}
	}

}
