package com.alratia.xiyou;

import com.alratia.android.util.lcdui.Image;
import com.alratia.net.INet;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

public final class MainGame implements INet {

	public OMember ogMember = null; //玩家自己属性

	public Vector frienderList = null; //存储查询好友结果集
	public Hashtable mgHasttable;

	public boolean ifRecFinish = false;

	// 网络通用变量
	public String gameInfo = ""; // 系统提示或一般提示
	public byte netStatus = -1; // 与服务器返回结果有关的状态
	public byte copyType = 0; // 进入的地图类型
	public short toMap = 0;
	public int netCmd = -1; // 当前请求的指令
	public String mapName = ""; // 当前地图名称
	private MainCanvas theCanvas;
	public int money = 0;
	public int goldCoin = 0;
	public short mapindex = 0;
	public int points = 0; //玩家属性点
	public int skillPoint = 0;
	public int expNext = 0; //升级所用经验
	public int caiexpMin = 0;
	public int caiexpMax = 0;
	public byte caiLv = 1;
	public byte tianqi = 0; //天气
	public byte ifCai = 0;
	public byte ifDoing = 0;

	/**
	 * Dispatches one server reply by command code. Each case must read exactly the fields the
	 * server sent, in order, because the next reply continues on the same stream; a skipped or
	 * extra read misparses everything after it. Cases that end in break return false even when
	 * they handled the reply; only the return-true cases and newcmd2 report true.
	 */
	private boolean newcmd(int cmd, DataInputStream datainputstream)
			throws IOException {
		switch (cmd) {
		case 2162:
			caiLv = datainputstream.readByte();
			caiexpMin = datainputstream.readInt();
			caiexpMax = datainputstream.readInt();
			return true;
		case 2256: {
			money = datainputstream.readInt(); // 金钱
			goldCoin = datainputstream.readInt(); // 元宝
			ogMember.expMin = datainputstream.readInt();
			return true;
		}
		case 2261:
			// 场景玩家活动
			int playerid_Mu = datainputstream.readInt();
			int playerhp_Mu = datainputstream.readInt();
			int palyermp_Mu = datainputstream.readInt();

			// All three ints are read before the identity check so the stream stays aligned
			// whichever branch runs.
			if (ogMember.ogmUID != playerid_Mu) {
				// 不是自己
				for (int i = 0; i < theCanvas.gamePlaying.V_Player.size(); i++) {
					if (playerid_Mu == ((Member) theCanvas.gamePlaying.V_Player
							.elementAt(i)).ogmUID) {
						((Member) theCanvas.gamePlaying.V_Player.elementAt(i)).meHP = playerhp_Mu;
						((Member) theCanvas.gamePlaying.V_Player.elementAt(i)).meMP = palyermp_Mu;
						// A reported HP or MP above the stored maximum raises the maximum, so the
						// bar never shows more than full.
						if (playerhp_Mu > ((Member) theCanvas.gamePlaying.V_Player
								.elementAt(i)).meMaxHP)
							((Member) theCanvas.gamePlaying.V_Player
									.elementAt(i)).meMaxHP = playerhp_Mu;

						if (palyermp_Mu > ((Member) theCanvas.gamePlaying.V_Player
								.elementAt(i)).meMaxMP)
							((Member) theCanvas.gamePlaying.V_Player
									.elementAt(i)).meMaxMP = palyermp_Mu;

						if (playerhp_Mu > 0) {
							theCanvas.gamePlaying
									.setMemberAction(
											(Member) theCanvas.gamePlaying.V_Player
													.elementAt(i),
											0);

							((Member) theCanvas.gamePlaying.V_Player
									.elementAt(i)).npcXY = 0;
						}

						return true;
					}

				}

				// A player not found in V_Player is ignored; the reply has already been fully
				// consumed.
				return true;
			}

			ogMember.meHP = playerhp_Mu;
			ogMember.meMP = palyermp_Mu;
			ogMember.npcXY = 0;
			theCanvas.gamePlaying.ifDie = false;
			return true;
		case 2262:// 升级
			int PlayerID = datainputstream.readInt();
			if (PlayerID == ogMember.ogmUID) {
				theCanvas.upNum = 30;
				SysMsg msg;
				ogMember.ogmLevel = ogMember.ogmLevel + 1;
				// 回满血，满魔
				ogMember.meHP = ogMember.meMaxHP;
				ogMember.meMP = ogMember.meMaxMP;
				// 自己升级了
				// 加点
				if (ogMember.ogmLevel >= 41 || ogMember.race == 0
						&& ogMember.workID == 0) {
					points += getAttributeNum(ogMember.ogmLevel);
				}
				// Only the own-player branch reads these two ints; for another player the reply
				// carries just the ID.
				expNext = datainputstream.readInt(); // 下一级需要经验
				ogMember.expMin = datainputstream.readInt();
				if (ogMember.workID > 0) {
					theCanvas.gamePlaying.newJineng = true;
					theCanvas.gamePlaying.newJinengNum = 50;
				}
				msg = new SysMsg();
				msg.goodsNameColor = 0x00ff;
				msg.fontColor = 0xffffff;
				msg.body = "恭喜您升到$2" + ogMember.ogmLevel + "@级";
				if (ogMember.ogmLevel >= 10 && ogMember.workID != 9) {
					// 升级会增加技能点
					skillPoint++;
					msg.body += "并获得一个技能点。";
				}
				theCanvas.setMsg(msg);
				if (ogMember.ogmLevel >= 20
						&& theCanvas.gameMenu.username.indexOf("游客") >= 0
						&& theCanvas.openLeftMenu == 0) {
					// 提示游客完善注册资料
					theCanvas.isTiShi = -1;
					gameInfo = "为了您账号安全，请完善您的注册资料，请按[确定]进入。";
					theCanvas.ifJie = 4;
				}
				theCanvas.audioPlayer.startAudioMusic((byte) 55);
			} else {
				// An unknown player ID leaves the list unchanged.
				Member member = getMember(theCanvas.gamePlaying.V_Player,
						PlayerID);
				if (member != null) {
					member.ogmLevel += 1;
					member.meHP = member.meMaxHP;
					member.meMP = member.meMaxMP;
				}
			}
			return true;
		case 2264:
			// The three fields are always read, even when they are not applied, to keep the stream
			// aligned.
			byte homeLevel = datainputstream.readByte();
			int homeExpMin = datainputstream.readInt();
			int homeExpMax = datainputstream.readInt();
			// 只有在自己家中才更新
			if (theCanvas.gameHome.playerLandID == ogMember.ogmUID) {
				caiLv = homeLevel;
				caiexpMin = homeExpMin;
				caiexpMax = homeExpMax;
			}
			return true;
		case 2268:// 加属点
			netStatus = datainputstream.readByte();
			if (netStatus == 0) {
				// 更新本地角色信息
				switch (datainputstream.readByte()) {
				case 1:
					ogMember.meMaxHP = datainputstream.readInt();
					break;
				case 2:
					ogMember.meMaxMP = datainputstream.readInt();
					break;
				case 3:
					ogMember.meMaxSP = datainputstream.readInt();
					ogMember.meSP = datainputstream.readInt();
					break;
				case 4:
					ogMember.strength = datainputstream.readShort();
					break;
				case 5:
					ogMember.intellegence = datainputstream.readShort();
					break;
				case 6:
					ogMember.agility = datainputstream.readShort();
					break;
				case 7:
					ogMember.stamina = datainputstream.readShort();
					break;
				case 8:
					ogMember.physicalAttack = datainputstream.readInt();
					break;
				case 9:
					ogMember.magicAttack = datainputstream.readInt();
					break;
				case 10:
					ogMember.physicalDefense = datainputstream.readInt();
					break;
				case 11:
					// The int is narrowed to short, so values outside the short range wrap, e.g.
					// 70000 becomes 4464.
					ogMember.criticalRate = (short) datainputstream.readInt();
					GameInput.Info("物暴：" + ogMember.criticalRate);
					break;
				case 12:
					ogMember.magicDefense = datainputstream.readInt();
					break;
				case 13:
					ogMember.magicCriticalRate = (short) datainputstream
							.readInt();
					GameInput.Info("魔暴：" + ogMember.magicCriticalRate);
					break;
				case 14:
					ogMember.dodge = (short) datainputstream.readInt();
					GameInput.Info("闪避：" + ogMember.dodge);
					break;
				case 15:
					ogMember.hitRate = (short) datainputstream.readInt();
					GameInput.Info("命中：" + ogMember.hitRate);
					break;
				}
			} else {
				gameInfo = datainputstream.readUTF();
				theCanvas.isTiShi = 1;
			}
			return true;
		case 2281:// 完成任务
			int missID = datainputstream.readInt();
			Assignment mymiss = ReturnMiss(missID);
			if (mymiss != null) {
				byte msgType = 0;
				mymiss.Misstype = msgType;
				if (theCanvas.gamePlaying.gameui.igGameMenu != 41) {
					theCanvas.ifRenWuWanCheng = true;
				}
				if (mymiss.tecID > -1) {
					if ((mymiss.tecID != 6 && mymiss.tecID != 11)) {
						theCanvas.gamePlaying.gamemiss.setMissStep(1);
					}
				}
				switch (mymiss.type) {
				case 0:
					theCanvas.ifLiLian = true;
					if (mymiss.tecID != 6 && mymiss.tecID != 11) {
						if (theCanvas.gamePlaying.gameui.igGameMenu != 1028
								&& netCmd != 34074
								&& netCmd != 34075
								&& netCmd != 34079) {
							if (!theCanvas.gamePlaying.judgeDujie(copyType)
									|| toMap != theCanvas.gamePlaying.dujieMap) {
								theCanvas.gamePlaying.gamePopUp.backGameUI();
								theCanvas.keyMissList();
								theCanvas.ifauto = false;
							}
						}
					}
					break;
				case 1:
					theCanvas.ifMeiRi = true;
					break;
				case 2:
					theCanvas.ifBangHui = true;
					break;
				}

			}
			return true;
		case 2282:
			return true;

		case 2362: // 学习技能
			Magic magicNow = new Magic();
			magicNow.EquipUID = datainputstream.readInt();
			magicNow.EquipName = datainputstream.readUTF();
			magicNow.EquipDescribe = datainputstream.readUTF();
			magicNow.level = datainputstream.readByte();
			magicNow.ImgID = datainputstream.readShort();
			magicNow.freetime = datainputstream.readShort();
			magicNow.magicMP = datainputstream.readShort();
			theCanvas.magicIndex = 0;
			theCanvas.stringTitle = magicNow.EquipName;
			// magicVectors must already hold at least 7 elements; setElementAt does not grow the
			// Vector.
			theCanvas.magicVectors.setElementAt(magicNow, 6);
			theCanvas.magicType[6] = 2;
			writeSkillIcon();
			break;

		case 33062:
			netStatus = datainputstream.readByte();
			if (netStatus == 0) {
				// 更新本人的信息
				ogMember.expMin = datainputstream.readInt(); // 经验值
				money = datainputstream.readInt();
				// ifRecFinish is set only when this reply answers the request currently waiting in
				// netCmd.
				if (netCmd == 33062) {
					ifRecFinish = true;
				}
			} else {
				gameInfo = datainputstream.readUTF();
			}
			return true;
		case 33110:
			gameInfo = datainputstream.readUTF();
			break;
		case 33111:// 请求所有消息
			// netStatus doubles as the message count; zero or negative adds no messages.
			netStatus = datainputstream.readByte();
			theCanvas.cmdDatas = new Vector();
			SysMsg mssg = new SysMsg();
			// mgHasttable must hold "bbsType" as a numeric string, set when the request was sent,
			// or parsing throws.
			if (Byte.parseByte((String) mgHasttable.get("bbsType")) == 2) {
				mssg.type = 101; // 提交问题或建议
				mssg.body = "点击提交，提交您的问题或建议，最多提交３个";
				mssg.from = "提交问题或建议";
				theCanvas.cmdDatas.addElement(mssg);
			}
			if (netStatus > 0) {
				for (int i = 0; i < netStatus; i++) {
					mssg = new SysMsg();
					if (Byte.parseByte((String) mgHasttable.get("bbsType")) == 1) {
						mssg.type = 100; // 留言回复
						mssg.fromID = datainputstream.readInt();
						String strbody = datainputstream.readUTF();
						try {
							// The sender is the text between '<' and '>', e.g. "<Ann>hi" gives
							// "Ann". Without a '>' the substring throws and the default sender is
							// used.
							mssg.from = strbody.substring(strbody.indexOf("<") + 1, strbody.indexOf(">"));
						} catch (Exception e) {
							mssg.from = "游戏公告";
						}
						try {
							// With no '>' indexOf gives -1, so the body becomes the whole string.
							mssg.body = strbody.substring(strbody.indexOf(">") + 1);
						} catch (Exception e) {
							mssg.body = strbody;
						}
					} else if (Byte.parseByte((String) mgHasttable
							.get("bbsType")) == 2) {
						mssg.type = 102; // 游戏建议回复
						mssg.fromID = datainputstream.readInt();
						mssg.body = datainputstream.readUTF();
						mssg.from = "提交" + (i + 1);
					}
					// With a bbsType other than 1 or 2, an empty SysMsg is still added and nothing
					// is read for it.
					theCanvas.cmdDatas.addElement(mssg);
				}
			}
			break;
		case 33112:
		case 33113:
			netStatus = datainputstream.readByte();
			break;

		case 33118: // 查询好友
			theCanvas.gamePlaying.gameui.myselfBank = datainputstream.readUTF();
			byte sizew = datainputstream.readByte();
			// frienderList must be created before this reply arrives; it is cleared and refilled,
			// not replaced.
			frienderList.removeAllElements();
			for (int i = 0; i < sizew; i++) {
				// This local hides the ogMember field for the rest of the loop; the field is not
				// changed here.
				OMember ogMember = new OMember();
				ogMember.titleNum = datainputstream.readInt();
				ogMember.ogmUID = datainputstream.readInt(); // ogm编号，UID,区分相同角色名
				ogMember.ogmName = datainputstream.readUTF();
				ogMember.ogmSex = datainputstream.readByte();
				ogMember.workID = datainputstream.readByte(); // 工作编号
				ogMember.ogmLevel = datainputstream.readInt(); // 等级
				frienderList.addElement(ogMember);
			}
			break;

		case 33374:
			netStatus = datainputstream.readByte();
			gameInfo = datainputstream.readUTF();
			break;

		case 2267: // 精力值
			this.ogMember.meSP = datainputstream.readInt();
			String powers = datainputstream.readUTF();
			if (powers != null && powers.length() > 1) {
				mssg = new SysMsg();
				mssg.goodsNameColor = 0xff00;
				mssg.fontColor = 0xff41e6;
				mssg.body = powers;
				theCanvas.setMsg(mssg);
			}
			return true;

		case 34074: { // 进入家园房间
			netStatus = datainputstream.readByte();
			if (netStatus >= 0) {
				if (theCanvas.gameHome.roomType == 1) {
					if (theCanvas.gameHome.playerLandID == ogMember.ogmUID) {
						theCanvas.gameHome.homeName = "我的卧室";
					} else {
						theCanvas.gameHome.homeName = theCanvas.gameHome.playerName + "";
					}
					// The old room canvas is dropped and a fresh one built before any room data is
					// read. Types 5 and 6 reuse GameDining.
					theCanvas.gameHome.clear();
					theCanvas.gameHome.igInit();
					theCanvas.iCanvas = theCanvas.gameHome;
					theCanvas.gameHome.clearHome(theCanvas.gameHome.nowCanvas);
					theCanvas.gameKeting = new GameKeting(theCanvas, this);
					theCanvas.gameKeting.igInit();
					theCanvas.gameHome.nowCanvas = theCanvas.gameKeting;
				} else if (theCanvas.gameHome.roomType == 2) {
					if (theCanvas.gameHome.playerLandID == ogMember.ogmUID) {
						theCanvas.gameHome.homeName = "我的厨房";
					} else {
						theCanvas.gameHome.homeName = theCanvas.gameHome.playerName + "";
					}
					theCanvas.gameHome.clear();
					theCanvas.gameHome.igInit();
					theCanvas.iCanvas = theCanvas.gameHome;
					theCanvas.gameHome.clearHome(theCanvas.gameHome.nowCanvas);
					theCanvas.gameDining = new GameDining(theCanvas, this);
					theCanvas.gameDining.igInit();
					theCanvas.gameHome.nowCanvas = theCanvas.gameDining;
				} else if (theCanvas.gameHome.roomType == 5) {
					if (theCanvas.gameHome.playerLandID == ogMember.ogmUID) {
						theCanvas.gameHome.homeName = "我的炼丹房";
					} else {
						theCanvas.gameHome.homeName = theCanvas.gameHome.playerName + "";
					}
					theCanvas.gameHome.clear();
					theCanvas.gameHome.igInit();
					theCanvas.iCanvas = theCanvas.gameHome;
					theCanvas.gameHome.clearHome(theCanvas.gameHome.nowCanvas);
					theCanvas.gameDining = new GameDining(theCanvas, this);
					theCanvas.gameDining.igInit();
					theCanvas.gameHome.nowCanvas = theCanvas.gameDining;
				} else if (theCanvas.gameHome.roomType == 6) {
					if (theCanvas.gameHome.playerLandID == ogMember.ogmUID) {
						theCanvas.gameHome.homeName = "我的炼器房";
					} else {
						theCanvas.gameHome.homeName = theCanvas.gameHome.playerName + "";
					}
					theCanvas.gameHome.clear();
					theCanvas.gameHome.igInit();
					theCanvas.iCanvas = theCanvas.gameHome;
					theCanvas.gameHome.clearHome(theCanvas.gameHome.nowCanvas);
					theCanvas.gameDining = new GameDining(theCanvas, this);
					theCanvas.gameDining.igInit();
					theCanvas.gameHome.nowCanvas = theCanvas.gameDining;
				}
				// Images are cleared before the player's own images are reloaded, so this order
				// matters.
				InitIMG.clearAllImage();
				copyType = 0;
				toMap = -1;
				theCanvas.gamePlaying.loadImages(ogMember);
				theCanvas.gamePlaying.loadWq(ogMember);
				mapName = "";
				ogMember.moveX = datainputstream.readShort();
				ogMember.drawY = datainputstream.readShort();
				short index = datainputstream.readShort();
				tianqi = datainputstream.readByte();
				if (mapindex != index) {
					mapindex = index;
					theCanvas.changMap(mapindex, mapindex, " ");
				}
				theCanvas.MapMaxX = datainputstream.readShort();
				// 计算镜头位置
				if (ogMember.moveX < ICanvas.ScreenWidth / 2) {
					ogMember.drawX = ogMember.moveX;
					theCanvas.gamePlaying.m_camPosX = 0;
				} else if (theCanvas.MapMaxX - ICanvas.ScreenWidth / 2 < ogMember.moveX) {
					ogMember.drawX = (short) (ICanvas.ScreenWidth - (theCanvas.MapMaxX - ogMember.moveX));
					theCanvas.gamePlaying.m_camPosX = theCanvas.MapMaxX - ICanvas.ScreenWidth;
				} else {
					ogMember.drawX = (short) (ICanvas.ScreenWidth / 2);
					theCanvas.gamePlaying.m_camPosX = ogMember.moveX - ogMember.drawX;
				}
				theCanvas.beijingX = -theCanvas.gamePlaying.m_camPosX;
				// 家具
				byte leng = datainputstream.readByte();
				int i;
				for (i = 0; i < leng; i++) {
					Member Mster = new Member();
					Mster.ogmUID = datainputstream.readInt();
					Mster.ogmName = datainputstream.readUTF();
					Mster.type = datainputstream.readShort();
					Mster.monsterType = datainputstream.readShort();
					Mster.ogmSex = datainputstream.readShort();
					Mster.moveX = datainputstream.readShort();
					// Screen position is world position minus the camera offset computed above.
					Mster.drawX = (short) (Mster.moveX - theCanvas.gamePlaying.m_camPosX);
					Mster.moveY = Mster.drawY = datainputstream.readShort();
					theCanvas.gamePlaying.loadImages(Mster);
					theCanvas.gameHome.V_jiaju.addElement(Mster);
					// Type 102 and monsterType 2 items are kept ahead of all other elements. The
					// new item takes the slot of the first element that is not 102 or monsterType
					// 2 or 3, and that element moves to the end. If every element qualifies, the
					// item is appended.
					if (Mster.type == 102 || Mster.monsterType == 2) {
						// 插到第一个非同类元素的位置，被替换的元素移到末尾
						boolean b = true;
						for (int m = 0; m < theCanvas.gamePlaying.all_Element.size(); m++) {
							if (((Member) theCanvas.gamePlaying.all_Element.elementAt(m)).type == 102
									|| ((Member) theCanvas.gamePlaying.all_Element.elementAt(m)).monsterType == 2
									|| ((Member) theCanvas.gamePlaying.all_Element.elementAt(m)).monsterType == 3) {
								continue;
							}
							Member member = new Member();
							member = (Member) theCanvas.gamePlaying.all_Element.elementAt(m);
							theCanvas.gamePlaying.all_Element.setElementAt(Mster, m);
							theCanvas.gamePlaying.all_Element.addElement(member);
							b = false;
							break;
						}
						if (b) {
							theCanvas.gamePlaying.all_Element.addElement(Mster);
						}
					} else {
						theCanvas.gamePlaying.all_Element.addElement(Mster);
					}
				}
				if (theCanvas.gameHome.roomType == 1) {
					byte num = datainputstream.readByte();
					if (theCanvas.gameKeting != null) {
						theCanvas.gameKeting.sleepNum = num;
					}
					theCanvas.gameKeting.buyStats = datainputstream.readByte();
					caiLv = datainputstream.readByte();
					// The bedroom reply carries no experience values, so both are set to 1.
					caiexpMin = 1;
					caiexpMax = 1;
				} else if (theCanvas.gameHome.roomType == 2) {
					ifCai = datainputstream.readByte();
					ifDoing = datainputstream.readByte();
					caiLv = datainputstream.readByte();
					caiexpMin = datainputstream.readInt();
					caiexpMax = datainputstream.readInt();
					byte dog = datainputstream.readByte();
					// The dog block follows only when its flag byte is positive; otherwise the
					// next field is the trash count.
					if (dog > 0) {
						theCanvas.gamePlaying.Dog = new Member();
						theCanvas.gamePlaying.Dog.type = 3;
						theCanvas.gamePlaying.Dog.workID = -100;
						theCanvas.gamePlaying.Dog.ogmUID = datainputstream.readInt();
						theCanvas.gamePlaying.Dog.ogmSex = datainputstream.readByte();
						theCanvas.gamePlaying.Dog.ogmName = datainputstream.readUTF();
						theCanvas.gamePlaying.Dog.Gold = datainputstream.readInt();
						theCanvas.gamePlaying.Dog.index = 1;
						theCanvas.gamePlaying.Dog.ogmLevel = -1;
						// The dog's X position is fixed per room type: 150 here, 65 in room type
						// 5.
						theCanvas.gamePlaying.Dog.moveX = 150;
						theCanvas.gamePlaying.Dog.newX = theCanvas.gamePlaying.Dog.drawX = (short) (theCanvas.gamePlaying.Dog.moveX
								- theCanvas.gamePlaying.m_camPosX);
						theCanvas.gamePlaying.Dog.drawY = 0;
						theCanvas.gamePlaying.Dog.newY = theCanvas.gamePlaying.Dog.moveY = theCanvas.gamePlaying.Dog.drawY;
						theCanvas.gamePlaying.loadImages(theCanvas.gamePlaying.Dog);
						theCanvas.gamePlaying.all_Element.addElement(theCanvas.gamePlaying.Dog);
						setNPCFunc(theCanvas.gamePlaying.Dog);
					}
				} else if (theCanvas.gameHome.roomType == 5) {
					ifCai = datainputstream.readByte();
					ifDoing = datainputstream.readByte();
					caiLv = datainputstream.readByte();
					caiexpMin = datainputstream.readInt();
					caiexpMax = datainputstream.readInt();
					byte dog = datainputstream.readByte();
					if (dog > 0) {
						theCanvas.gamePlaying.Dog = new Member();
						theCanvas.gamePlaying.Dog.type = 3;
						theCanvas.gamePlaying.Dog.workID = -100;
						theCanvas.gamePlaying.Dog.ogmUID = datainputstream.readInt();
						theCanvas.gamePlaying.Dog.ogmSex = datainputstream.readByte();
						theCanvas.gamePlaying.Dog.ogmName = datainputstream.readUTF();
						theCanvas.gamePlaying.Dog.Gold = datainputstream.readInt();
						theCanvas.gamePlaying.Dog.index = 1;
						theCanvas.gamePlaying.Dog.ogmLevel = -1;
						theCanvas.gamePlaying.Dog.moveX = 65;
						theCanvas.gamePlaying.Dog.newX = theCanvas.gamePlaying.Dog.drawX = (short) (theCanvas.gamePlaying.Dog.moveX
								- theCanvas.gamePlaying.m_camPosX);
						theCanvas.gamePlaying.Dog.drawY = 0;
						theCanvas.gamePlaying.Dog.newY = theCanvas.gamePlaying.Dog.moveY = theCanvas.gamePlaying.Dog.drawY;
						theCanvas.gamePlaying.loadImages(theCanvas.gamePlaying.Dog);
						theCanvas.gamePlaying.all_Element.addElement(theCanvas.gamePlaying.Dog);
						setNPCFunc(theCanvas.gamePlaying.Dog);
					}
				} else if (theCanvas.gameHome.roomType == 6) {
					ifCai = datainputstream.readByte();
					ifDoing = datainputstream.readByte();
					caiLv = datainputstream.readByte();
					caiexpMin = datainputstream.readInt();
					caiexpMax = datainputstream.readInt();
				}
				// 垃圾
				theCanvas.gameHome.V_laji.removeAllElements();
				byte ljleng = datainputstream.readByte();
				for (i = 0; i < ljleng; i++) {
					Member member = new Member();
					member.npcXY = datainputstream.readByte();
					member.type = 64;
					// Trash gets a random sprite variant and position within the map, keeping 55
					// pixels clear on the left and 25 on the right. Only npcXY comes from the
					// server.
					member.ogmSex = (short) theCanvas.getRandomInt(3, 5);
					member.moveX = (short) theCanvas.getRandomInt(55, theCanvas.MapMaxX - 25);
					member.drawX = (short) (member.moveX - theCanvas.gamePlaying.m_camPosX);
					member.drawY = (short) theCanvas.getRandomInt(0, 82);
					theCanvas.gamePlaying.loadImages(member);
					theCanvas.gameHome.V_laji.addElement(member);
					theCanvas.gamePlaying.all_Element.addElement(member);
				}
				if (theCanvas.gameHome.roomType == 1) {
					if (theCanvas.gameHome.playerLandID != ogMember.ogmUID) {
						// Only visitors to a bedroom receive this flag and greeting. The greeting
						// is shown unless it is empty or a single space.
						byte Ifketou = datainputstream.readByte();
						gameInfo = datainputstream.readUTF();
						if (!gameInfo.equals(" ") && gameInfo.length() > 0) {
							SysMsg homeMsg = new SysMsg();
							homeMsg.goodsNameColor = 0xff00;
							homeMsg.body = gameInfo;
							theCanvas.setMsg(homeMsg);
						}
						if (Ifketou == 0) {
							// The head image file is chosen from the "sex" value stored in
							// mgHasttable.
							theCanvas.gameKeting.playerTou = Image.createImage("/tou"
									+ (int) Byte.parseByte((String) mgHasttable.get("sex")) + "_0.png");
						} else {
							theCanvas.gameKeting.playerTou = null;
						}
						// The flag is stored as a string for later lookups; the owner always gets
						// "1".
						mgHasttable.put("Ifketou", "" + Ifketou);
					} else {
						theCanvas.gameKeting.playerTou = null;
						mgHasttable.put("Ifketou", "1");
					}
				}
				if (theCanvas.gameHome.playerLandID == ogMember.ogmUID) {
					// The owner's reply carries one trailing byte that is read and discarded to
					// keep the stream aligned.
					datainputstream.readByte();
				}
			}
			break;
		}

		case 34089:
			netStatus = datainputstream.readByte();
			theCanvas.isTiShi = 1;
			if (netStatus == 0) {
				gameInfo = "取出成功!请查看背包";
				// Goods is scanned backwards so that removing an element does not shift items
				// still to be checked. Only the first match is changed.
				for (int i = theCanvas.gameHome.Goods.size() - 1; i >= 0; i--) {
					// GoodsID and GoodsNum are the values stored in mgHasttable when the request
					// was sent; the reply itself carries only the status.
					if (((Goods) theCanvas.gameHome.Goods.elementAt(i)).EquipUID == Integer
							.parseInt((String) mgHasttable.get("GoodsID"))) {
						((Goods) theCanvas.gameHome.Goods.elementAt(i)).EquipNum -= Integer
								.parseInt((String) mgHasttable.get("GoodsNum"));
						if (((Goods) theCanvas.gameHome.Goods.elementAt(i)).EquipNum <= 0) {
							// When a stack reaches zero it is removed, and the shop selection
							// moves back one place so it still points inside the shorter list.
							theCanvas.gameHome.Goods.removeElementAt(i);
							theCanvas.gameShop.goodsSelect -= 1;
						}
						break;
					}
				}
			} else {
				gameInfo = datainputstream.readUTF();
			}

			break;

		case 34092: // 回收物品
			netStatus = datainputstream.readByte();
			if (netStatus == 0) {
				gameInfo = "收回成功，已放入背包中！";
			} else {
				gameInfo = datainputstream.readUTF();
			}
			break;

		default:
			if (newcmd2(cmd, datainputstream)) {
				return true;
			}
			break;
		}
		return false;
	}

}
