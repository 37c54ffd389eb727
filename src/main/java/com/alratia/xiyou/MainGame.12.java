package com.alratia.xiyou;

import com.alratia.net.INet;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

public final class MainGame implements INet {

	// 以下是游戏数据
	public OMember ogMember = null;
	public Vector onlineUserList = null;//在线用户列表

	public Hashtable mgHasttable;
	public String gameInfo = "";
	public byte netStatus = -1;
	public int netCmd = -1;
	public int money = 0;
	private boolean ifPKFinish = true;
	public Vector pkGuy = new Vector();// pk的玩家
	public short mapindex = 0;
	public boolean fanPaiDisplay=true;

	private MainCanvas theCanvas;

	/**
	 * Handles one batch of server replies by command id. Each case reads its fields in exactly the
	 * order the server wrote them, so any skipped or extra read shifts every later field. Returns
	 * false after a normal break; unknown ids go to newcmd3.
	 */
	private boolean newcmd2(int cmd, DataInputStream input2)
	throws IOException {
		int i;
		switch (cmd) {
		case 2910:
			ogMember.meSP = input2.readInt();
			money = input2.readInt();
			ogMember.expMin = input2.readInt();
			ogMember.titleNum = input2.readInt();
			break;
		case 33090:
			netStatus = input2.readByte();
			if (netStatus >= 0) {
				InitIMG.clearPlayerImage(ogMember);
				short newEquipIndex = input2.readShort();
				byte equipID = input2.readByte();
				// With nothing recorded on the body, no item is moved back to the bag, but the
				// matching appearance fields are still reset before the images reload.
				if (ogMember.bodyEquip.size() != 0) {
					for (i = 0; i < ogMember.bodyEquip.size(); i++) {
						if (equipID == ((Goods) ogMember.bodyEquip
								.elementAt(i)).GoodsType) {
							((Goods) ogMember.bodyEquip.elementAt(i)).EquipIndex = newEquipIndex;
							theCanvas.playerEquip.addElement((Goods) ogMember.bodyEquip.elementAt(i));
							ogMember.HeroEquiment
							.addElement((Goods) ogMember.bodyEquip
									.elementAt(i));
							if (((Goods) ogMember.bodyEquip.elementAt(i)).GoodsType == 0) {
								ogMember.wuqiType = -1;
								ogMember.wq = null;
								ogMember.tx = null;
							} else if (((Goods) ogMember.bodyEquip.elementAt(i)).GoodsType == 6) {
								ogMember.yifu = -1;
							} else if (((Goods) ogMember.bodyEquip.elementAt(i)).GoodsType == 10) {

							} else if (((Goods) ogMember.bodyEquip.elementAt(i)).GoodsType == 12) {
								ogMember.isMa = -1;
								ogMember.ma = null;
							}
							// Removing inside the loop shifts later elements down, so the loop
							// stops after the first item whose GoodsType matches equipID.
							ogMember.bodyEquip.removeElementAt(i);
							break;
						}
					}
				} else {
					if (equipID == 0) {
						ogMember.wuqiType = -1;
						ogMember.wq = null;
						ogMember.tx = null;
					} else if (equipID == 6) {
						ogMember.yifu = -1;
					} else if (equipID == 10) {

					} else if (equipID == 12) {
						ogMember.isMa = -1;
						ogMember.ma = null;
					}
				}
				theCanvas.gamePlaying.loadImages(ogMember);
				theCanvas.gamePlaying.loadWq(ogMember);
				// The only early exit from this case: true is returned here only when the pending
				// netCmd is not this reply.
				if (netCmd != cmd) {
					return true;
				}
			} else {
				theCanvas.isTiShi = 2;
				this.gameInfo = input2.readUTF();
			}
			break;
		case 33901:
			theCanvas.curNum = input2.readByte();
			theCanvas.totalNum = input2.readByte();
			theCanvas.curString = input2.readUTF();
			netStatus = input2.readByte();
			theCanvas.myFaBao.removeAllElements();
			Goods readGood=null;
			// netStatus doubles as the item count here. A negative byte makes the loop run zero
			// times, leaving myFaBao empty.
			for (i = 0; i < netStatus; i++) {
				readGood=new Goods();
				readGood.EquipUID = input2.readInt();
				readGood.EquipName = input2.readUTF();
				readGood.ImgID = input2.readShort();
				readGood.timeM = input2.readByte();
				readGood.timeH = input2.readByte();
				// The level arrives as an int but is cast to byte, so only the low 8 bits survive.
				// For example, 300 becomes 44.
				readGood.level = (byte) input2.readInt();
				theCanvas.myFaBao.addElement(readGood);
			}
			break;
		case 33902:
			netStatus = input2.readByte();
			if (netStatus == 0) {
				theCanvas.curSp = input2.readUTF();

				// 这几个字段读出后不使用
				input2.readInt();
				input2.readUTF();
				input2.readInt();
				String str1 = input2.readUTF();
				theCanvas.selfFaBao.EquipDescribe = str1;

				byte jlenth = 0;
				byte len = input2.readByte();
				theCanvas.bujianGoods = new Vector();
				for (i = 0; i < len; i++) {
					Goods bujian = new Goods();
					bujian.EquipUID = input2.readInt();
					bujian.EquipName = input2.readUTF();
					bujian.ImgID = input2.readShort();
					bujian.EquipDescribe = input2.readUTF();
					bujian.ifDie = input2.readInt();
					// Only parts with ifDie > 0 carry the extra image id and timeS, and that
					// second ImgID replaces the one read above.
					if (bujian.ifDie > 0) {
						jlenth++;
						bujian.ImgID = input2.readShort();
						bujian.timeS = input2.readInt();
					}
					theCanvas.bujianGoods.addElement(bujian);
				}
				// timeM on selfFaBao is set to the count of parts with ifDie > 0. For example, 4
				// parts where 3 have ifDie > 0 gives 3.
				theCanvas.selfFaBao.timeM = jlenth;

			} else {
				theCanvas.isTiShi = 2;
				this.gameInfo = input2.readUTF();
			}

			break;
		case 33903:
			netStatus = input2.readByte();
			if (netStatus == 0) {
				byte ncount = input2.readByte();
				theCanvas.yongyouMember.removeAllElements();
				if (ncount > 0) {
					Member ogMem = null;
					for (i = 0; i < ncount; i++) {
						ogMem = new Member();
						ogMem.ogmUID = input2.readInt();
						ogMem.ogmName = input2.readUTF();
						ogMem.workID = input2.readByte();
						ogMem.ogmSex = input2.readByte();
						ogMem.ogmLevel = input2.readInt();
						theCanvas.yongyouMember.addElement(ogMem);
					}
					// cmdDatas refers to the same Vector as yongyouMember, so later changes to
					// either list show in both.
					theCanvas.cmdDatas = theCanvas.yongyouMember;
				} else {
					this.gameInfo = "没有玩家持有此法宝部件！";
					theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
				}
			} else {
				this.gameInfo = input2.readUTF();
				theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
			}
			break;
		case 33904:
			netStatus = input2.readByte();
			if (netStatus >= 0) {
				fanPaiDisplay=false;
				// The count is decremented but clamped at 0, so a reply while curNum is already 0
				// leaves it at 0.
				theCanvas.curNum--;
				if (theCanvas.curNum < 0) {
					theCanvas.curNum = 0;
				}
				if (netStatus == 0) {
					this.gameInfo += "|商城购买装备，可提升实力！";
					money = input2.readInt();
				} else if (netStatus == 1) {
					// With status 1 this byte is read only to advance the stream.
					input2.readByte();
				}

				this.gameInfo = input2.readUTF();
				byte fightFlag = input2.readByte();
				if (fightFlag == 1) {
					initFightMsg(input2);
					theCanvas.goFight(117);
					theCanvas.fightGuo.removeAllElements();
				} else {
					theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
				}
				// These values follow the fight data, so initFightMsg must consume exactly its
				// part of the stream before they are read.
				ogMember.expMin = input2.readInt();
				ogMember.titleNum = input2.readInt();
				if (theCanvas.fightMember != null) {
					theCanvas.fightMember[0].xiuWei = ogMember.xiuWei;
					theCanvas.fightMember[1].xiuWei = input2.readInt();
				}
			} else {
				if (netStatus == -2) {
					theCanvas.gamePlaying.ifSpLess = true;
					this.gameInfo = "对不起，您的体力不足！|快速补充体力请进入云阁商城";
					theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
				} else {
					this.gameInfo = input2.readUTF();
					theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
				}
			}
			break;
		case 33905:
			netStatus = input2.readByte();
			this.gameInfo = input2.readUTF();
			theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
			break;
		case 33906:
			// 胜场次数、负场次数、战斗纪录条数
			int winNum, failNum;
			winNum = input2.readInt();
			failNum = input2.readInt();
			byte count = input2.readByte();
			theCanvas.myFightRecord.removeAllElements();
			SysMsg fightNum = new SysMsg();
			// Slot 0 holds a summary such as "12胜3负". Server record i therefore sits at index i +
			// 1 in myFightRecord.
			fightNum.from = winNum + "胜" + failNum + "负";
			theCanvas.myFightRecord.addElement(fightNum);
			for (i = 0; i < count; i++) {
				SysMsg fightMsg = new SysMsg();
				fightMsg.fromID = input2.readInt();
				fightMsg.from = input2.readUTF();
				theCanvas.myFightRecord.addElement(fightMsg);
			}
			break;
		case 33907:
			netStatus = input2.readByte();
			if (netStatus >= 0) {
				// The row index comes from the "fightRecordIndex" entry in mgHasttable, which must
				// hold a numeric string naming an existing row.
				int index = Integer.parseInt((String) mgHasttable.get("fightRecordIndex"));
				((SysMsg) (theCanvas.myFightRecord)
						.elementAt(index)).type = netStatus;
				((SysMsg) (theCanvas.myFightRecord)
						.elementAt(index)).orderID = input2.readInt();
				((SysMsg) (theCanvas.myFightRecord)
						.elementAt(index)).body = input2.readUTF();
				theCanvas.taskMenu.removeAllElements();
				if (netStatus == 2) {
					theCanvas.taskMenu.addElement("查看该玩家法宝");
					theCanvas.taskMenu.addElement("查看该玩家装备");
					theCanvas.taskMenu.addElement("列为仇人");
					theCanvas.taskMenu.addElement("返回");
				} else if (netStatus == 3) {
					theCanvas.taskMenu.addElement("查看该玩家法宝");
					theCanvas.taskMenu.addElement("查看该玩家装备");
					theCanvas.taskMenu.addElement("邀请好友助拳");
					theCanvas.taskMenu.addElement("列为仇人");
					theCanvas.taskMenu.addElement("返回");
				} else if (netStatus == 4) {
					theCanvas.taskMenu.addElement("发起比武");
					theCanvas.taskMenu.addElement("查看该玩家法宝");
					theCanvas.taskMenu.addElement("查看该玩家装备");
					theCanvas.taskMenu.addElement("列为仇人");
					theCanvas.taskMenu.addElement("返回");
				} else {
					theCanvas.taskMenu.addElement("返回");
				}
				theCanvas.cmdDatas = theCanvas.taskMenu;
			} else {
				theCanvas.isTiShi= 2;
				this.gameInfo = input2.readUTF();
			}
			break;
		case 33908:
			netStatus = input2.readByte();
			// The list is created on first use and emptied on every reply, including failures, so
			// a failed request leaves no stale players.
			if (onlineUserList==null) {
				onlineUserList=new Vector();
			}else {
				onlineUserList.removeAllElements();
			}
			if (netStatus == 0) {
				byte nsize = input2.readByte();
				OMember onlineMember;
				for (i = 0; i < nsize; i++) {
					onlineMember = new OMember();
					onlineMember.ogmUID = input2.readInt();
					onlineMember.ogmName = input2.readUTF();
					onlineMember.workID = input2.readByte();
					onlineMember.ogmSex = input2.readByte();
					onlineMember.ogmLevel = input2.readInt();
					onlineUserList.addElement(onlineMember);
				}
				theCanvas.fabaoStatus = 22;
				theCanvas.initFriend();
			} else {
				if (netStatus == -2) {
					theCanvas.isTiShi=1;
					theCanvas.gamePlaying.ifSpLess = true;
					this.gameInfo = "对不起，您的体力不足！|进入商城，购买体力药品，保证体力充沛！";
				} else {
					theCanvas.isTiShi = 2;
					this.gameInfo = input2.readUTF();
				}
			}
			break;
		case 33909:
			netStatus = input2.readByte();
			if (netStatus == -2) {
				theCanvas.isTiShi=1;
				theCanvas.gamePlaying.ifSpLess = true;
				this.gameInfo = "对不起，您的体力不足！|进入商城，购买体力药品，保证体力充沛！";
			} else {
				theCanvas.isTiShi = 2;
				this.gameInfo = input2.readUTF();
			}
			break;
		case 33910:
			netStatus = input2.readByte();

			if (netStatus == -1) {
				theCanvas.isTiShi = 2;
				this.gameInfo = input2.readUTF();
			}
			break;
		case 33911:
			netStatus = input2.readByte();
			if (netStatus == 0) {
				byte vCount = input2.readByte();
				// A negative count ends the case before pkGuy is cleared, so the previous list
				// stays.
				if (vCount<0) {
					break;
				}
				pkGuy.removeAllElements();
				OMember pkmember = new OMember();
				for (i = 0; i < vCount; i++) {
					pkmember = new OMember();
					pkmember.ogmUID = input2.readInt();
					pkmember.ogmName = input2.readUTF();
					pkmember.workID = input2.readByte();
					pkmember.ogmSex = input2.readByte();
					pkmember.ogmLevel = input2.readInt();
					pkmember.pkMoney = input2.readByte();
					pkGuy.addElement(pkmember);
				}

			} else {
				theCanvas.isTiShi = 2;
				this.gameInfo = input2.readUTF();
			}
			break;
		case 33912:
			// Any exception in this case, including a read failure, is caught and printed. The
			// fields set before the failure keep their new values, and the method carries on to
			// return false.
			try {
				netStatus = input2.readByte();
				if (netStatus >= 0) {
					money = input2.readInt();
					gameInfo = input2.readUTF();

					byte BBBB = input2.readByte();
					if (BBBB == 1) {
						fanPaiDisplay = false;
						// 下面是战斗数据
						initFightMsg(input2);
						if (theCanvas.fightMsg[0].fightID == ogMember.ogmUID) {
							gameInfo+="|商城购买装备，可提升实力！";
						}
						theCanvas.fightGuo.removeAllElements();
						theCanvas.goFight(117);
					} else {
						if (theCanvas.igGameMenu==112) {
							theCanvas.pkStatus=0;// 关闭pk窗口
						}
						theCanvas.gamePlaying.gamePopUp.toGameUI(
								55, -1);
					}

					ogMember.expMin = input2.readInt();
					ogMember.titleNum = input2.readInt();

					if (theCanvas.fightMember != null) {
						theCanvas.fightMember[0].xiuWei = ogMember.xiuWei;
						theCanvas.fightMember[1].xiuWei = input2.readInt();
					}
				} else {
					if (netStatus == -2) {
						theCanvas.gamePlaying.ifSpLess = true;
						this.gameInfo = "对不起，您的体力不足！|快速补充体力请进入云阁商城！";
						theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
					} else {
						this.gameInfo = input2.readUTF();
						theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			break;
		case 34061:
		{
			cmd34061(input2);
			// Unlike most cases, this one returns true directly and marks the PK exchange as
			// finished.
			ifPKFinish = true;
		}

		return true;

		case 34085:
			netStatus = input2.readByte();
			// These items are appended to gameHome.Goods without clearing it first, unlike 34093.
			for (i = 0; i < netStatus; i++) {
				Goods equip1 = new Goods();
				equip1.EquipUID = input2.readInt();
				equip1.ImgID = input2.readShort();
				equip1.EquipName = input2.readUTF();
				equip1.EquipDescribe = input2.readUTF();
				equip1.stat=input2.readByte();
				equip1.Hunger=input2.readShort();

				theCanvas.gameHome.Goods.addElement(equip1);
			}
			break;
		case 34086:
			netStatus = input2.readByte();
			if (netStatus == 0) {
				gameInfo = "装饰成功!";
				mapindex = input2.readShort();
				theCanvas.changMap(mapindex, -1,
						(" "));
			} else {
				gameInfo = input2.readUTF();
			}
			break;
		case 34088://卖出
			netStatus = input2.readByte();
			theCanvas.isTiShi = 1;
			if (netStatus == 0) {
				int mI = input2.readInt();
				// The gain is the new balance minus the old one, taken before money is
				// overwritten. For example, 1500 - 1200 shows 300.
				gameInfo = "出售成功!共获得<9" + (mI - money) + ">";
				money=mI;
				// Items with stat 0 are removed, walking backwards so each removal does not skip
				// the next element.
				for (i = theCanvas.gameHome.Goods.size() - 1; i >= 0; i--) {
					if (((Goods) theCanvas.gameHome.Goods.elementAt(i)).stat==0) {
						theCanvas.gameHome.Goods.removeElementAt(i);
					}
				}
			} else {
				gameInfo = input2.readUTF();
			}
			break;
		case 34090://等于穿戴装备
			netStatus = input2.readByte();
			if (netStatus >= 0) {
				InitIMG.clearPlayerImage(ogMember);
				theCanvas.gamePlaying.ifDownE = true;
				ogMember.wuqiType = input2.readByte();
				ogMember.wuqi = input2.readByte();
				ogMember.yifu = input2.readByte();
				byte str2 = input2.readByte();
				ogMember.isMa = input2.readByte();
				theCanvas.gamePlaying.loadImages(ogMember);
				theCanvas.gamePlaying.loadWq(ogMember);
				// 卸载装备
				IEquip tiGoods = null;
				// Status 1 means the server returns the item that was replaced, and it goes into
				// the bag. Otherwise a flag says whether the worn item's description changes.
				if (netStatus == 1) {
					tiGoods = new Goods();
					initEquip(tiGoods, input2);
					ogMember.HeroEquiment.addElement(tiGoods);
				} else {
					byte ifNew = input2.readByte(); // 0：不更新装备描述
					// 1：更新装备描述
					if (ifNew == 1) {
						theCanvas.equpGoods.EquipDescribe = input2.readUTF();
					}
				}
				// The newly worn item is added first. Then the one other item of the same
				// GoodsType is removed, and the equals check keeps the new one from matching
				// itself.
				ogMember.bodyEquip.addElement(theCanvas.equpGoods);
				Goods goods;
				for (i = 0; i < ogMember.bodyEquip.size(); i++) {
					goods = ((Goods) ogMember.bodyEquip.elementAt(i));
					if (!theCanvas.equpGoods.equals(goods)) {
						if (theCanvas.equpGoods.GoodsType == goods.GoodsType) {
							ogMember.bodyEquip.removeElementAt(i);
							break;
						}
					}
				}
				// ZhuangID in mgHasttable selects which lists are updated: 0 touches only the bag,
				// while 1 also updates playerEquip and downMove.
				if (Integer.parseInt((String) mgHasttable.get("ZhuangID")) == 0) {
					for (i = 0; i < ogMember.HeroEquiment.size(); i++) {
						Goods goods2 = (Goods) ogMember.HeroEquiment
						.elementAt(i);
						if (theCanvas.equpGoods.equals(goods2)) {
							// If the removed bag entry was the last one and was selected, the
							// selection moves back one, but never below 0.
							if (netStatus == 0
									&& theCanvas.gameShop.goodsSelect == ogMember.HeroEquiment
									.size() - 1) {
								theCanvas.gameShop.goodsSelect--;
								theCanvas.gameShop.goodsSelect = theCanvas.gameShop.goodsSelect < 0 ? 0
										: theCanvas.gameShop.goodsSelect;
							}

							ogMember.HeroEquiment.removeElementAt(i);
							break;
						}
					}
				} else if (Integer.parseInt((String) mgHasttable.get("ZhuangID")) == 1) {
					for (i = 0; i < ogMember.HeroEquiment.size(); i++) {
						Goods goods2 = (Goods) ogMember.HeroEquiment
						.elementAt(i);
						if (theCanvas.equpGoods.equals(goods2)) {
							if (netStatus == 0
									&& theCanvas.gameShop.goodsSelect == ogMember.HeroEquiment
									.size() - 1) {

								theCanvas.gameShop.goodsSelect--;
								theCanvas.gameShop.goodsSelect = theCanvas.gameShop.goodsSelect < 0 ? 0
										: theCanvas.gameShop.goodsSelect;
							}

							ogMember.HeroEquiment.removeElementAt(i);
							break;
						}
					}

					for (i = 0; i < theCanvas.playerEquip.size(); i++) {
						Goods goods2 = (Goods) theCanvas.playerEquip
						.elementAt(i);
						if (theCanvas.equpGoods.equals(goods2)) {
							theCanvas.playerEquip.removeElementAt(i);
							break;
						}
					}
					if (tiGoods != null) {
						theCanvas.playerEquip.addElement(tiGoods);
					} else {
						// With no returned item the list shrinks, so downMove steps back, clamped
						// at 0.
						theCanvas.downMove--;
						theCanvas.downMove = theCanvas.downMove < 0 ? 0
								: theCanvas.downMove;
					}

				}
				gameInfo = "装备成功!";
			} else {
				gameInfo = input2.readUTF();
			}
			break;
		case 34091://等于摆放
			netStatus = input2.readByte();
			if (netStatus == 0) {
				gameInfo = "摆放成功!";
			} else {
				gameInfo = input2.readUTF();
			}

			break;
		case 34093:
			netStatus = input2.readByte();
			theCanvas.gameHome.Goods.removeAllElements();

			// In this layout Hunger is a byte read before stat, while 34085 reads stat first and
			// then a short Hunger.
			for (i = 0; i < netStatus; i++) {
				Goods equip11 = new Goods();
				equip11.EquipUID = input2.readInt();
				equip11.ImgID = input2.readShort();
				equip11.EquipName = input2.readUTF();
				equip11.EquipDescribe = input2.readUTF();
				equip11.Hunger=input2.readByte();
				equip11.stat = input2.readByte();
				equip11.foodID=input2.readInt();
				theCanvas.gameHome.Goods.addElement(equip11);
			}
			break;
		case 34095:
			netStatus = input2.readByte();
			if (netStatus < 0) {
				theCanvas.isTiShi = 1;
				gameInfo = input2.readUTF();
			} else {
				if (theCanvas.gameNongchang!=null) {
					// Every item's stat is cleared so that only the selected one carries the new
					// status.
					for (i = 0; i < theCanvas.gameShop.v.size(); i++) {
						((Goods) theCanvas.gameShop.v.elementAt(i)).stat = 0;
					}
					((Goods) theCanvas.gameShop.v.elementAt(theCanvas.gameShop.goodsSelect)).stat = netStatus;
					theCanvas.isTiShi = 1;
					gameInfo = "设置成功~"
						+ ((Goods) theCanvas.gameShop.v
								.elementAt(theCanvas.gameShop.goodsSelect)).EquipName;
					if (netStatus == 1) {
						gameInfo += "正在看家";
						if (theCanvas.gameNongchang.Dog == null) {
							Member Mdog = new Member();
							Mdog.type = 2;
							Mdog.ogmUID = ((Goods) theCanvas.gameShop.v
									.elementAt(theCanvas.gameShop.goodsSelect)).EquipUID;
							Mdog.ogmSex = input2.readByte();
							Mdog.ogmName = ((Goods) theCanvas.gameShop.v
									.elementAt(theCanvas.gameShop.goodsSelect)).EquipName;
							Mdog.index = 1;
							Mdog.ogmLevel=-1;
							// The dog is placed 130 pixels left of the map's right edge, and its
							// draw position is taken relative to the camera. For example, MapMaxX
							// 800 and camera 200 give moveX 670 and drawX 470.
							Mdog.moveX = (short) (theCanvas.MapMaxX - 130);
							Mdog.drawX = Mdog.newX = (short) (Mdog.moveX - theCanvas.gamePlaying.m_camPosX);
							Mdog.drawY = Mdog.newY = Mdog.moveY = 0;
							theCanvas.gamePlaying.loadImages(Mdog);
							theCanvas.gameNongchang.Dog = Mdog;
							theCanvas.gamePlaying.all_Element.addElement(Mdog);

							Mdog.ani.setAction(0);
						} else {
							theCanvas.gameNongchang.Dog.ogmUID = ((Goods) theCanvas.gameShop.v
									.elementAt(theCanvas.gameShop.goodsSelect)).EquipUID;
							theCanvas.gameNongchang.Dog.ogmSex = input2.readByte();
							theCanvas.gameNongchang.Dog.ogmName = ((Goods) theCanvas.gameShop.v
									.elementAt(theCanvas.gameShop.goodsSelect)).EquipName;
							theCanvas.gamePlaying
							.loadImages(theCanvas.gameNongchang.Dog);
						}
					} else {
						gameInfo += "回到窝中";
						if (theCanvas.gameNongchang.Dog != null) {
							// The dog is found in all_Element by ogmUID and removed, and the
							// reference is cleared in the same step.
							for (i = 0; i < theCanvas.gamePlaying.all_Element
							.size(); i++) {
								if (((Member) theCanvas.gamePlaying.all_Element
										.elementAt(i)).ogmUID == theCanvas.gameNongchang.Dog.ogmUID) {
									theCanvas.gamePlaying.all_Element
									.removeElementAt(i);
									theCanvas.gameNongchang.Dog = null;
									break;
								}
							}

						}

					}
				}

			}
			break;
		case 34096:
			netStatus = input2.readByte();
			theCanvas.isTiShi = 1;
			if (netStatus >= 0) {
				byte str4 = Byte.parseByte((String) mgHasttable.get("GoodsNum"));
				Goods goods2 = (Goods) theCanvas.gameShop.v
				.elementAt(theCanvas.gameShop.goodsSelect);
				// Hunger grows by the full requested amount before str4 is reduced by the loop
				// below.
				goods2.Hunger+=str4;
				// i advances only on non-matching entries, because removing an element shifts the
				// next one into slot i.
				for (i = 0; i < ogMember.HeroEquiment.size();) {
					if (((Goods)ogMember.HeroEquiment
						.elementAt(i)).EquipUID==((Goods)theCanvas.gameShop.v
							.elementAt(theCanvas.gameShop.goodsSelect)).foodID) {
						if (str4<=((Goods)ogMember.HeroEquiment
							.elementAt(i)).EquipNum) {
							((Goods)ogMember.HeroEquiment
								.elementAt(i)).EquipNum-=str4;
							if (((Goods)ogMember.HeroEquiment
									.elementAt(i)).EquipNum<=0) {
								ogMember.HeroEquiment
								.removeElementAt(i);
								}

							break;
						}else {
							// A stack smaller than the remaining need is used up and removed. For
							// example, needing 5 with stacks 3 and 4 removes the first and leaves
							// 2 in the second.
							str4-=((Goods)ogMember.HeroEquiment
									.elementAt(i)).EquipNum;
							ogMember.HeroEquiment
							.removeElementAt(i);
						}
					}else {
							i++;
						}
				}
				gameInfo = "喂养成功";
			} else {
				gameInfo = input2.readUTF();
			}

			break;
		case 34097://家园列表
			short hycount1 = input2.readShort();
			theCanvas.gameHome.Goods.removeAllElements();
			for (i = 0; i < hycount1; i++) {

				IEquip equp = new Goods();
				equp.EquipUID = input2.readInt();
				equp.ImgID = input2.readShort();
				equp.EquipName = input2.readUTF();
				equp.EquipDescribe = input2.readUTF();
				equp.Price = input2.readInt();
				equp.EquipNum = input2.readInt();
				equp.stat = input2.readByte();
				// Hunger is present in each record only when the client's "Goodstype" entry is 1.
				// That entry must match the request or the stream falls out of step.
				if (Byte.parseByte((String) mgHasttable.get("Goodstype"))==1) {
					equp.Hunger = input2.readShort();
				}
				theCanvas.gameHome.Goods.addElement(equp);
			}

			break;
		case 34098://出售
			netStatus = input2.readByte();
			if (netStatus == 0) {
				int mI = input2.readInt();
				gameInfo = "出售成功!获得金额<9" + (mI - money) + ">";
				money=mI;
				((Goods)theCanvas.gameHome.Goods.elementAt(GameUI.e_select_index)).EquipNum
						-=Short.parseShort((String) mgHasttable.get("GoodsNum"));
				if (((Goods)theCanvas.gameHome.Goods.elementAt(GameUI.e_select_index)).EquipNum<=0) {
					theCanvas.gameHome.Goods.removeElementAt(GameUI.e_select_index);
				}
				// The selection is reset because the removal may leave the old index past the end.
				GameUI.e_select_index=0;
			} else {
				gameInfo = input2.readUTF();
			}
			theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
			break;
		case 34099:
			netStatus = input2.readByte();
			theCanvas.isTiShi = 1;
			if (netStatus == 0) {
				byte stateFlag = input2.readByte();

				((Goods) theCanvas.gameShop.v
						.elementAt(theCanvas.gameShop.goodsSelect)).stat = stateFlag;
				// The returned flag is stored as stat: 0 means unlocked, and any other value means
				// locked.
				if (stateFlag==0) {
					gameInfo = "解锁成功~";
				}else {
					gameInfo = "锁定成功~";
				}
			} else {
				gameInfo = input2.readUTF();
			}
			break;
		default:
			if (newcmd3(cmd, input2)) {
				return true;
			}
			break;

		}
		return false;
	}
	}
