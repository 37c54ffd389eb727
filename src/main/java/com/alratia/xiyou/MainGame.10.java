package com.alratia.xiyou;

import com.alratia.android.util.lcdui.Image;
import com.alratia.net.INet;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

public final class MainGame implements INet {

	/**
	 * Parallel with banghuiName by index. Replaced by several guild list replies.
	 */
	public int[] banghuiId;
	public String[] banghuiName;
	/**
	 * Parallel with zhenfaName by index. Replaced only by a successful 33300.
	 */
	public int[] zhenfaId;
	public String[] zhenfaName;
	/**
	 * Values are strings; numeric keys read here must parse as int or byte.
	 */
	public Hashtable mgHasttable;

	private MainCanvas theCanvas;

	public OMember ogMember = null;

	public String gameInfo = ""; // 游戏提示信息
	public byte netStatus = -1; // 网络命令状态

	public boolean ifBangzhu = false; // 判断是否帮主发出的指令

	public byte copyType = 0; // 副本类型
	public short toMap = 0;

	public int money = 0;
	public int goldCoin = 0;
	public int diamond = 0;

	/**
	 * Read as signed shorts, so the range is -32768 to 32767.
	 */
	public int diamondMaxNum = 0;
	public int diamondMinNum = 0;
	/**
	 * Upserted by id in 33708, latest last.
	 */
	public Vector chouren = new Vector();

	/**
	 * Shared vector reused by several replies; see the local in cmdOperation.
	 */
	public Vector v_temp = null;

	public Vector zhenfaVc = null; // （阵法）

	public Vector bangHuiList = null; // （帮会列表）
	public Vector bangZhanList = null; // （帮战帮会列表）

	public Vector bangHuiSearch = null; // （帮会搜索列表）

	public Vector banghui = new Vector(); // （帮会）

	public int skillPoint = 0;// (技能点)
	public String killerName = "";// (凶手名字)
	public byte zhenfaUse = 0; // [阵法使用情况]
	public byte ifCai = 0;
	public boolean fanPai2273 = false;

	/**
	 * -1 means no teaching step has been set yet.
	 */
	public int nowTecID = -1;// 当前的教学ID

	public Goods bagGoods = null;

	public int orderType = -1;// 宠物身上的指令

	public String orderInfo = ""; // 指令名称

	public Member petOwner = null; // 动物拥有者

	public String biguanStrng = ""; // 闭关

	public Vector ogmTitle = new Vector();

	/**
	 * Set by 34064; used and cleared by 34063.
	 */
	public Magic levelUPMagic = null;

	/**
	 * Parses one server reply, picked by cmdIndex, from d and updates game and canvas state. Each
	 * case must read fields in the exact order and width the server writes them; one read too many
	 * or too few shifts every later field of that reply. Payloads often differ by status: many
	 * replies carry the message string only on failure, or extra numbers only on success. Returns
	 * true only for 2244, 2245, 3240, 33306, 34071, 34072 and whatever newcmd accepts. Every other
	 * code, handled or not, returns false.
	 */
	public boolean cmdOperation(int cmdIndex, DataInputStream d)
			throws IOException {
		int x, y;
		// This local shadows the v_temp field. Cases that write plain v_temp build a fresh vector
		// each time. Cases that write this.v_temp (33203, 33208, 33210, 33300) clear and refill
		// one shared instance. So bangHuiList, and any cmdDatas set from it, change whenever
		// another of those cases runs.
		Vector v_temp;
		switch (cmdIndex) {

		case 2244:
			diamond = d.readInt();
			return true;
		case 2245:
			diamondMinNum = d.readShort();
			diamondMaxNum = d.readShort();
			return true;
		case 3240:
			ogMember.B_R = d.readByte();
			return true;
		case 33200:
			netStatus = d.readByte(); // 游戏提示
			gameInfo = d.readUTF();

			break;
		case 33201:
			netStatus = d.readByte(); // 游戏提示
			// The message follows only on failure.
			if (netStatus < 0)
				gameInfo = d.readUTF();

			break;
		case 33202:
			netStatus = d.readByte();
			// Success carries money, then the message.
			if (netStatus >= 0) {
				money = d.readInt();
				gameInfo = d.readUTF();
				ogMember.isColonel = 1; // 帮会标示(1.帮主、2.副帮主、3.军师、4.护法、5.帮众、0.帮外)
			} else if (netStatus < 0) {
				gameInfo = d.readUTF();
			}
			break;
		case 33203:
			OMember ogm;
			ogm = new OMember();

			netStatus = d.readByte();
			if (netStatus >= 0) {

				byte name_num = d.readByte();

				if (this.v_temp != null)
					this.v_temp.removeAllElements();
				else
					this.v_temp = new Vector();
				for (int i = 0; i < name_num; i++) {
					ogm = new OMember();
					ogm.ogmUID = d.readInt(); // 玩家ID
					ogm.ogmName = d.readUTF(); // 玩家名称
					ogm.ogmSex = d.readByte(); // 玩家性别
					ogm.ogmLevel = d.readShort(); // 玩家等级
					ogm.ogmIfOnline = d.readByte(); // 玩家是否在线 1 有 0 没有
					this.v_temp.addElement(ogm);
				}

				theCanvas.cmdDatas = this.v_temp;
			} else {
				gameInfo = "查无此人！";
			}

			break;

		case 33204:
			netStatus = d.readByte();
			if (netStatus < 0) {
				gameInfo = d.readUTF();
			} else {
				gameInfo = "成功发送邀请！";
			}
			break;
		case 33205:
			netStatus = d.readByte();
			gameInfo = d.readUTF();
			theCanvas.isTiShi = 2;

			if (netStatus >= 0) {
				// The affected player's id follows only on success. If it is the player, the rank
				// drops to 5.
				x = d.readInt();
				if (ogMember.ogmUID == x)
					ogMember.isColonel = 5;
			}

			break;
		case 33206: // 获取帮会成员列表

			netStatus = d.readByte();
			if (netStatus >= 0) {
				short name_num = d.readShort();
				v_temp = new Vector();

				for (int i = 0; i < name_num; i++) {
					ogm = new OMember();
					ogm.ogmUID = d.readInt(); // 玩家ID
					ogm.isColonel = d.readByte(); // 帮会标示

					// The name follows the rank byte. Ranks 1 to 4 get their title suffix; every
					// other value, 0 included, is shown as an ordinary member.
					if (ogm.isColonel == 1) {
						ogm.ogmName = d.readUTF() + "[帮主]";
					} else if (ogm.isColonel == 2) {
						ogm.ogmName = d.readUTF() + "[副帮主]";
					} else if (ogm.isColonel == 3) {
						ogm.ogmName = d.readUTF() + "[军师]";
					} else if (ogm.isColonel == 4) {
						ogm.ogmName = d.readUTF() + "[护法]";
					} else
						ogm.ogmName = d.readUTF() + "[帮众]";

					ogm.ogmSex = d.readByte(); // 玩家性别
					ogm.ogmLevel = d.readShort(); // 玩家等级
					ogm.ogmIfOnline = d.readByte(); // 玩家是否在线 1 有 0 没有
					ogm.banggong = d.readInt(); // 帮贡
					// The player's own rank and contribution are taken from this list even when
					// the row is filtered out below.
					if (ogMember.ogmUID == ogm.ogmUID) {
						ogMember.isColonel = ogm.isColonel;
						ogMember.banggong = ogm.banggong;
					}
					// With "baType" 2, the player's own row is dropped when it reports offline.
					// "baType" must be numeric when present.
					if (mgHasttable.get("baType") != null
							&& Integer.parseInt((String) (mgHasttable
									.get("baType"))) == 2
							&& ogm.ogmIfOnline == 0
							&& ogMember.ogmUID == ogm.ogmUID)
						continue;
					else
						v_temp.addElement(ogm);
				}

				theCanvas.cmdDatas = v_temp;
			} else {
				gameInfo = d.readUTF();
			}

			break;
		case 33207:
			netStatus = d.readByte();
			gameInfo = d.readUTF();

			break;
		case 33208:
			// 获取帮会列表
		{
			// This reply has no status byte; the count comes first. A count of 0 or less keeps the
			// previous lists and only sets the message.
			int num = d.readInt();
			if (num > 0) {
				if (this.v_temp != null)
					this.v_temp.removeAllElements();
				else
					this.v_temp = new Vector();
				readBanghuiList(d, num, this.v_temp);
				bangHuiList = this.v_temp;
				theCanvas.cmdDatas = this.v_temp;
			} else {
				gameInfo = "目前没有帮会";
			}
			break;
		}
		case 33209:
			netStatus = d.readByte();
			gameInfo = d.readUTF();
			if (netStatus == 0)
				gameInfo = "申请发送成功！";

			break;
		case 33210:
			gameInfo = "";// 获取收到邀请的帮会列表
			netStatus = d.readByte();
			if (netStatus >= 0) {
				int num = d.readInt();
				// isTiShi is 1 for the empty-list notice and 0 when a list is shown.
				if (num == 0) {
					gameInfo = "暂无申请人";
					theCanvas.isTiShi = 1;
				}
				if (num > 0) {
					theCanvas.isTiShi = 0;
					if (this.v_temp != null)
						this.v_temp.removeAllElements();
					else
						this.v_temp = new Vector();
					readBanghuiList(d, num, this.v_temp);

					theCanvas.cmdDatas = this.v_temp;
				}
			} else {
				gameInfo = d.readUTF();
				theCanvas.isTiShi = 1;
			}
			break;
		case 33211:
			netStatus = d.readByte();
			String s = d.readUTF();
			gameInfo = s;
			// ifBangzhu is one-shot: the reply to the leader's own command only clears it. Any
			// other reply demotes the player to rank 5.
			if (ifBangzhu) {
				ifBangzhu = false;
			} else {
				ogMember.isColonel = 5;// 假如不是帮主发出的指令就.变成帮众
				theCanvas.isTiShi = 1;
			}
			break;
		case 33212:
			netStatus = d.readByte();
			gameInfo = d.readUTF();
			if (netStatus >= 0) {
				// Leaving also clears the guild task list, as expulsion does in 33215.
				ogMember.isColonel = 0;
				theCanvas.MissBangHui.removeAllElements();
			}
			break;
		case 33213:
			netStatus = d.readByte();
			if (netStatus >= 0) {
				// The target id is read only on success, after the new rank. Rank 1 has no case
				// below, so the general success text stays.
				byte colonel = d.readByte();
				gameInfo = "任命成功！";

				if (ogMember.ogmUID == d.readInt()) {
					ogMember.isColonel = colonel; // 获得帮会信息//玩家帮会标示
					// 1.帮主2.副帮主3.军师4.护法5.帮众0.无帮会
					switch (ogMember.isColonel) {
					case 2:
						gameInfo = "您被任命为副帮主！";
						break;
					case 3:
						gameInfo = "您被任命为军师！";
						break;
					case 4:
						gameInfo = "您被任命为护法！";
						break;
					case 5:
						gameInfo = "您被任命为帮众！";
						break;
					}
					// The popup opens only when the player is the target, or on failure.
					theCanvas.gamePlaying.gamePopUp
							.toGameUI(55, -1);
				}

			} else {
				gameInfo = d.readUTF();
				theCanvas.gamePlaying.gamePopUp
						.toGameUI(55, -1);
			}
			break;
		case 33214:
			netStatus = d.readByte();
			if (netStatus >= 0) {
				// The new leader's id comes first, then the former leader's.
				y = d.readInt();
				x = d.readInt();
				if (ogMember.ogmUID == y) {
					gameInfo = "您被任命为帮主！";
					ogMember.isColonel = 1;
				} else if (ogMember.ogmUID == x) {
					gameInfo = "传位成功！您现在是帮众！";
					ogMember.isColonel = 5;// 获得帮会信息//玩家帮会标示
					// 1.帮主2.副帮主3.军师4.护法5.帮众0.无帮会
				} else
					gameInfo = "操作成功";
			} else
				gameInfo = d.readUTF();

			break;
		case 33215:
			netStatus = d.readByte();
			if (netStatus >= 0) {
				gameInfo = "驱逐操作成功！";
				if (ogMember.ogmUID == d.readInt()) {
					gameInfo = "您被驱逐出帮会！";
					ogMember.isColonel = 0;
					theCanvas.MissBangHui.removeAllElements();

				}
			} else
				gameInfo = d.readUTF();
			break;
		case 33216:
			netStatus = d.readByte();
			gameInfo = d.readUTF();
			break;
		case 33217:
			netStatus = d.readByte();
			// Money comes only on success; the message always follows.
			if (netStatus >= 0)
				money = d.readInt();

			gameInfo = d.readUTF();
			break;
		case 33218:
			netStatus = d.readByte();
			gameInfo = d.readUTF();
			if (netStatus >= 0) {
				v_temp = new Vector();
				theCanvas.commonString = theCanvas.addStrbuffer_2(gameInfo,
						theCanvas.ScreenWidth - 16);
				for (int i = 0; i < theCanvas.commonString.length; ++i) {
					if (i == 2)
						theCanvas.commonString[i] = theCanvas.commonString[i]
								.substring(3,
										theCanvas.commonString[i].length());
					else
						theCanvas.commonString[i] = theCanvas.commonString[i]
								.substring(5,
										theCanvas.commonString[i].length());
					if (i != 7 && i != 8)
						v_temp.addElement(theCanvas.commonString[i]);
				}
				theCanvas.commonV = v_temp;
			}
			break;
		case 33219:
		case 33220:
		case 33222:
			netStatus = d.readByte();
			gameInfo = d.readUTF();
			break;
		case 33221:
			netStatus = d.readByte();
			if (netStatus < 0) {
				gameInfo = d.readUTF();
			}
			break;
		case 33223:
			netStatus = d.readByte();
			SysMsg sysMsg2 = new SysMsg();
			sysMsg2.goodsNameColor = 0x00ff00; // 字体颜色
			sysMsg2.fontColor = 0xff41e6;// 消息内容字体颜色
			sysMsg2.body = d.readUTF();
			theCanvas.setMsg(sysMsg2);
			break;
		case 33224:
		case 33233:
			netStatus = d.readByte();
			if (netStatus > 0) {
				v_temp = new Vector();
				// The status is the line count here; zero or negative means a message follows
				// instead.
				for (int i = 0; i < netStatus; ++i) {
					v_temp.addElement(d.readUTF());
				}
				theCanvas.cmdDatas = v_temp;
				// Centres on ui_Images[35]. With a 480 by 320 screen and a 400 by 250 image, x is
				// 40 and y is 35, so the list box starts at 53, 78.
				x = (ICanvas.ScreenWidth - theCanvas.gamePlaying.gameui.ui_Images[35]
						.getWidth()) / 2;
				y = (ICanvas.ScreenHeight - theCanvas.gamePlaying.gameui.ui_Images[35]
						.getHeight()) / 2;
				theCanvas.ac.init(x + 13, y + 43, 320, 150, 47);
				theCanvas.ac.addVector(theCanvas.cmdDatas);
				// cmdDatas ends up as the list control's newV, not the raw lines.
				theCanvas.cmdDatas = theCanvas.ac.newV;
			} else
				gameInfo = d.readUTF();
			break;
		case 33225:
			netStatus = d.readByte();
			if (netStatus > 0) {
				v_temp = new Vector();
				for (int i = 0; i < netStatus; ++i) {
					ogm = new OMember();
					ogm.ogmUID = d.readInt();
					ogm.ogmName = d.readUTF();
					ogm.ogmSex = d.readByte();
					ogm.ogmLevel = d.readInt();
					ogm.workID = d.readByte();
					ogm.youhaodu = d.readShort();
					v_temp.addElement(ogm);
				}
				theCanvas.cmdDatas = v_temp;
			} else
				gameInfo = d.readUTF();
			break;
		case 33226:
			theCanvas.openSubMenu = 0;
			netStatus = d.readByte();
			gameInfo = d.readUTF();
			// 修改记录状态
			for (int i = 0; i < theCanvas.cmdDatas.size(); ++i) {
				if (((Member) theCanvas.cmdDatas.elementAt(i)).ogmUID == Integer
						.parseInt((String) mgHasttable.get("playerID"))) {
					((Member) theCanvas.cmdDatas.elementAt(i)).ifInvite = "，已邀请";
				}
			}
			break;
		case 33227:
			netStatus = d.readByte();
			if (netStatus > 0) {
				// The status is the entry count and sizes both parallel arrays.
				banghuiId = new int[netStatus];
				banghuiName = new String[netStatus];
				v_temp = new Vector();
				for (int i = 0; i < netStatus; ++i) {
					banghuiId[i] = d.readInt();
					banghuiName[i] = d.readUTF();
					v_temp.addElement(banghuiName[i]);
				}
				bangZhanList = v_temp;
				theCanvas.cmdDatas = bangZhanList;
			} else
				gameInfo = d.readUTF();
			break;
		case 33228:
			netStatus = d.readByte();
			gameInfo = d.readUTF();
			break;
		case 33229:
		case 33230:
			netStatus = d.readByte();
			if (netStatus >= 0) {
				// The count is read on every non-negative status; zero still replaces the search
				// list with an empty one.
				int num = d.readInt();
				v_temp = new Vector();
				readBanghuiList(d, num, v_temp);
				bangHuiSearch = v_temp;
				theCanvas.cmdDatas = bangHuiSearch;
			} else
				gameInfo = d.readUTF();
			break;
		case 33231:
			netStatus = d.readByte();
			if (netStatus > 0) {
				if (theCanvas.cmdDatas != null)
					theCanvas.cmdDatas.removeAllElements();

				v_temp = new Vector();
				for (int i = 0; i < netStatus; ++i) {
					v_temp.addElement(d.readUTF());
				}
				theCanvas.cmdDatas = v_temp;
				x = (ICanvas.ScreenWidth - theCanvas.gamePlaying.gameui.ui_Images[35]
						.getWidth()) / 2;
				y = (ICanvas.ScreenHeight - theCanvas.gamePlaying.gameui.ui_Images[35]
						.getHeight()) / 2;
				// The list width is the image width less 13 pixels on each side.
				theCanvas.ac.init(x + 13, y + 43,
						theCanvas.gamePlaying.gameui.ui_Images[35].getWidth() - 26, 130, 47);
				theCanvas.ac.addVector(theCanvas.cmdDatas);
				theCanvas.cmdDatas = theCanvas.ac.newV;
			} else
				gameInfo = d.readUTF();
			break;
		case 33232:
			netStatus = d.readByte();
			gameInfo = d.readUTF();
			break;
		case 33234:
			netStatus = d.readByte();
			if (netStatus > 0) {
				banghuiId = new int[netStatus];
				banghuiName = new String[netStatus];
				v_temp = new Vector();
				for (int i = 0; i < netStatus; ++i) {
					banghuiId[i] = d.readInt();
					banghuiName[i] = d.readUTF();
					v_temp.addElement(banghuiName[i]);
				}
				theCanvas.cmdDatas = v_temp;
			} else
				gameInfo = d.readUTF();
			break;
		case 33235:
			netStatus = d.readByte();
			gameInfo = d.readUTF();
			break;
		case 33236:
		case 33238:
		case 33239:
			netStatus = d.readByte();
			gameInfo = d.readUTF();
			break;
		case 33237:
			netStatus = d.readByte();
			gameInfo = d.readUTF();
			theCanvas.commonTips = gameInfo;
			break;
		case 33240:
			netStatus = d.readByte();
			gameInfo = d.readUTF();
			break;
		case 33241:
			netStatus = d.readByte();
			if (netStatus > 0) {
				copyType = d.readByte();
				toMap = d.readShort();
			} else
				gameInfo = d.readUTF();

			break;
		case 33243:
			netStatus = d.readByte();
			gameInfo = d.readUTF();
			break;
		case 33244:
			netStatus = d.readByte();
			gameInfo = d.readUTF();
			break;
		case 33245:
			netStatus = d.readByte();
			gameInfo = d.readUTF();
			break;
		case 33246:
			netStatus = d.readByte();
			gameInfo = d.readUTF();
			break;
		case 33300: // 获取阵法列表

			gameInfo = "";
			byte state;
			state = d.readByte();
			// The count is read before the state check, so it is consumed on failure too. The
			// arrays are replaced only when state is 0.
			short n = d.readShort(); // 阵法数量
			if (state == 0) {
				zhenfaId = new int[n];
				zhenfaName = new String[n];
				if (this.v_temp != null)
					this.v_temp.removeAllElements();
				else
					this.v_temp = new Vector();
				for (short n1 = 0; n1 < n; n1++) {
					zhenfaId[n1] = d.readInt();
					zhenfaName[n1] = d.readUTF();
					this.v_temp.addElement(zhenfaName[n1]);
				}

				theCanvas.cmdDatas = this.v_temp;
			} else {
				gameInfo = "目前没有可学阵法";
			}
			break;
		case 33301:
			netStatus = d.readByte();
			if (netStatus >= 0) {
				gameInfo = d.readUTF();
				theCanvas.commonString = theCanvas.addStrbuffer_1(gameInfo,
						theCanvas.ScreenWidth - 16);
			}
			break;
		case 33302:
			netStatus = d.readByte();
			gameInfo = d.readUTF();
			// Money and experience follow only when status is exactly 0.
			if (netStatus == 0) {
				money = d.readInt();
				ogMember.expMin = d.readInt();
			}
			break;
		case 33303:
			netStatus = d.readByte();
			// zhenfaVc must already exist. It is cleared even when the reply fails.
			if (zhenfaVc.size() > 0)
				zhenfaVc.removeAllElements();
			if (netStatus == 0) {
				short nu = d.readShort();
				for (short k = 0; k < nu; k++) {
					Member zhenfa = new Member();
					Member friend;
					byte jj;
					zhenfa.ogmUID = d.readInt();
					zhenfa.ogmName = d.readUTF();
					zhenfa.ogmType = d.readByte();
					zhenfa.titleName = d.readUTF();
					// banggong holds the slot count here and sets how many slot records follow.
					zhenfa.banggong = d.readByte();
					zhenfa.HeroMagic.removeAllElements();
					// Only type 2 carries experience and one record per slot, with a portrait
					// named by sex and job. Other types get empty slots whose growth is the slot
					// index.
					if (zhenfa.ogmType == 2) // 我的战将
					{
						zhenfa.expMin = d.readInt();

						for (jj = 0; jj < zhenfa.banggong; jj++) // 战将上阵
						{
							friend = new Member();
							friend.growth = jj;
							friend.ogmSex = d.readByte(); // 玩家性别
							friend.workID = d.readByte(); // 职业
							friend.youhaodu = d.readShort(); // 战将友好度

							friend.touxiang = Image.createImage("/ttou"
									+ friend.ogmSex + "_" + friend.workID
									+ ".png");

							zhenfa.HeroMagic.addElement(friend);
						}
					} else { // 上阵的战将
						for (jj = 0; jj < zhenfa.banggong; jj++) {
							friend = new Member();
							friend.growth = jj;
							zhenfa.HeroMagic.addElement(friend);
						}

					}
					zhenfaVc.addElement(zhenfa);
				}
			} else
				gameInfo = d.readUTF();
			break;
		case 33304:
			netStatus = d.readByte();
			gameInfo = d.readUTF();
			if (netStatus >= 0)
				theCanvas.commonString = theCanvas.addStrbuffer_1(gameInfo,
						theCanvas.ScreenWidth - 16);
			else
				gameInfo = "";
			break;
		case 33305:
			netStatus = d.readByte();
			if (netStatus == 0) {
				short peopleNum = d.readShort();
				if (peopleNum > 0)
					theCanvas.cmdDatas = new Vector();
				for (int i = 0; i < peopleNum; ++i) {
					OMember ogm1 = new OMember();
					ogm1.ogmUID = d.readInt();
					ogm1.ogmName = d.readUTF();
					ogm1.workID = d.readByte();
					ogm1.youhaodu = d.readShort();
					ogm1.ogmSex = d.readByte();

					System.out.println("ogm1.ogmSex:" + ogm1.ogmSex);
					System.out.println("ogm1.workID:" + ogm1.workID);

					ogm1.ogmLevel = d.readInt();
					theCanvas.cmdDatas.addElement(ogm1);
				}

			} else
				gameInfo = d.readUTF();
			break;
		case 33306:
			netStatus = d.readByte();
			if (netStatus >= 0) {
				zhenfaUse = d.readByte();
				gameInfo = d.readUTF();
				// The server text is read to keep the stream aligned, but a fixed notice replaces
				// it.
				gameInfo = "关闭成功！";
				theCanvas.buff[10] = 0;
				ogMember.member_buff[4] = 0;
			} else {
				gameInfo = d.readUTF();
			}
			return true;

		case 33307:
			netStatus = d.readByte();
			gameInfo = d.readUTF();
			break;
		case 33309:
			netStatus = d.readByte();
			gameInfo = d.readUTF();
			if (netStatus >= 0) {
				money = d.readInt();
				ogMember.expMin = d.readInt();
				// Updates the row at the list selection, so lineIndex must still point at the
				// formation the request was made for.
				Member m = (Member) zhenfaVc
						.elementAt(theCanvas.ac.lineIndex);
				m.ogmName = d.readUTF();
				m.ogmType = d.readByte();
				m.titleName = d.readUTF();
				m.banggong = d.readByte();
				m.HeroMagic.removeAllElements();
				for (byte jj = 0; jj < m.banggong; jj++) {
					Member friend = new Member();
					friend.growth = jj;
					m.HeroMagic.addElement(friend);
				}
			}
			break;
		case 33310:
			netStatus = d.readByte();
			gameInfo = d.readUTF();
			break;
		case 33311:
			netStatus = d.readByte();
			if (netStatus == 0) {
				Member m = (Member) zhenfaVc
						.elementAt(theCanvas.ac.lineIndex);
				m.ogmType = 2;
				m.expMin = d.readInt();
				ogMember.meSP = d.readInt();
				// Sets the same buff slot that 33306 clears.
				ogMember.member_buff[4] = 1;
			}
			gameInfo = d.readUTF();
			break;
		case 33320:
			netStatus = d.readByte();
			if (netStatus >= 0) {
				short biguanNum = d.readShort();
				// Both arrays are replaced together and keep the same length; a count of zero
				// leaves them empty.
				theCanvas.gameWorld.biguanTime = new String[biguanNum];
				theCanvas.gameWorld.biguanId = new byte[biguanNum];
				for (int i = 0; i < biguanNum; i++) {
					theCanvas.gameWorld.biguanId[i] = d.readByte();
					theCanvas.gameWorld.biguanTime[i] = d.readUTF();
				}

			} else
				gameInfo = d.readUTF();
			break;
		case 33321:
			netStatus = d.readByte();
			if (netStatus >= 0) {
				short biguanNum = d.readShort();
				theCanvas.gameWorld.biguanTime = new String[biguanNum];
				theCanvas.gameWorld.biguanId = new byte[biguanNum];
				for (int i = 0; i < biguanNum; i++) {
					theCanvas.gameWorld.biguanId[i] = d.readByte();
					theCanvas.gameWorld.biguanTime[i] = d.readUTF();
				}

			} else
				gameInfo = d.readUTF();
			break;
		case 33322: // 获取精炼道具数量
			netStatus = d.readByte();
			// Each status has its own payload: 0 gives id and total; -1 id and name; -2 a message;
			// 1 id, total and message. Any other status reads nothing more.
			if (netStatus == 0) {
				theCanvas.gameKeting.daojuId = d.readInt();
				theCanvas.gameKeting.daojuZong = d.readShort();
			} else if (netStatus == -1) {

				theCanvas.gameKeting.daojuId = d.readInt();
				theCanvas.gameKeting.daojuName = d.readUTF();
			} else if (netStatus == -2) {
				gameInfo = d.readUTF();
			} else if (netStatus == 1) {
				theCanvas.gameKeting.daojuId = d.readInt();
				theCanvas.gameKeting.daojuZong = d.readShort();
				gameInfo = d.readUTF();
				theCanvas.isTiShi = 1;
			} else {
				gameInfo = "数据异常！";
				theCanvas.isTiShi = 1;
			}
			break;
		case 33323: // 使用精炼道具
			netStatus = d.readByte();
			if (netStatus == 0) {
				gameInfo = d.readUTF();
				money = d.readInt();
			} else {
				gameInfo = d.readUTF();
			}

			break;
		case 33324:
			netStatus = d.readByte();
			gameInfo = d.readUTF();
			break;
		case 33325:
			netStatus = d.readByte();
			if (netStatus == 0) {

				biguanStrng = "";// 清空闭关显示内容

				mgHasttable.put("ifBiGuan", "0");// 修改闭关状态为非闭关状态

				gameInfo = d.readUTF();
				ogMember.expMin = d.readInt();
				// "biguanType" decides which balance the following int updates: 1 money, 2 coin.
				// For any other type no int is read.
				switch (Byte.parseByte((String) mgHasttable.get("biguanType"))) {
				case 1:
					money = d.readInt();
					break;
				case 2:
					goldCoin = d.readInt();
					break;
				}
				theCanvas.gamePlaying.gamePopUp
						.toGameUI(55, -1);
				theCanvas.gamePlaying.gameui.backGameUI();
			} else if (netStatus == -2) {
				gameInfo = d.readUTF();
				theCanvas.gamePlaying.gamePopUp
						.toGameUI(116, -1);
			} else {
				gameInfo = d.readUTF();
				theCanvas.gamePlaying.gamePopUp
						.toGameUI(55, -1);
			}
			break;
		case 33326:
			netStatus = d.readByte();
			// Status 0 carries only a message and experience, and no fight is started.
			if (netStatus == 0) {
				gameInfo = d.readUTF();
				ogMember.expMin = d.readInt();
				theCanvas.gamePlaying.gamePopUp
						.toGameUI(55, -1);
				break;
			} else if (netStatus == 1) { // 成功
				// This byte decides which value follows the message: 0 money, 1 experience. It
				// also decides, below, whose id goes into the fight record: the player's own for
				// 0, the opponent's for 1. Any other value reads neither.
				byte BBB = d.readByte();// 提示信息类型。0(钱)，1(经验)
				if (BBB == 0) {
					gameInfo = d.readUTF();
					money = d.readInt();
				} else if (BBB == 1) {
					gameInfo = d.readUTF();// 提示信息（失败者）
					ogMember.expMin = d.readInt();
				}

				// 为pk赋值
				theCanvas.fightMember = new Member[2];

				// 玩家自己的信息
				theCanvas.fightMember[0] = new Member();
				theCanvas.fightMember[0].ogmUID = ogMember.ogmUID;
				theCanvas.fightMember[0].ogmName = ogMember.ogmName;
				theCanvas.fightMember[0].ogmSex = ogMember.ogmSex;
				theCanvas.fightMember[0].ogmType = ogMember.ogmType;
				theCanvas.fightMember[0].ogmLevel = ogMember.ogmLevel;
				theCanvas.fightMember[0].meMaxHP = ogMember.meMaxHP;
				// The player enters the fight at full health, whatever the current HP.
				theCanvas.fightMember[0].meHP = ogMember.meMaxHP;
				theCanvas.fightMember[0].worldID = ogMember.worldID;
				theCanvas.fightMember[0].workID = ogMember.workID;
				theCanvas.fightMember[0].wuqiType = ogMember.wuqiType;
				theCanvas.fightMember[0].wuqi = ogMember.wuqi;
				theCanvas.fightMember[0].yifu = ogMember.yifu;
				theCanvas.fightMember[0].xiezi = ogMember.xiezi;
				theCanvas.fightMember[0].isMa = ogMember.isMa;
				// Places the two fighters 75 pixels left and right of centre, facing each other
				// (transform 2 and 0). With a 480 pixel wide screen the x positions are 165 and
				// 315.
				theCanvas.fightMember[0].drawX = (short) (ICanvas.ScreenWidth / 2 - 75);
				theCanvas.fightMember[0].drawY = (short) (ICanvas.ScreenHeight / 2 + 75);
				theCanvas.fightMember[0].transform = 2;
				theCanvas.fightMember[0].speedX = 10;
				theCanvas.fightMember[0].fightXiuWei = ogMember.xiuWei;
				theCanvas.gamePlaying.loadImages(theCanvas.fightMember[0]);
				theCanvas.gamePlaying.loadWq(theCanvas.fightMember[0]);

				// 对手信息
				theCanvas.fightMember[1] = new Member();
				theCanvas.fightMember[1].ogmUID = d.readInt();
				theCanvas.fightMember[1].ogmName = d.readUTF();
				theCanvas.fightMember[1].ogmSex = d.readByte();
				theCanvas.fightMember[1].ogmType = d.readByte();
				theCanvas.fightMember[1].ogmLevel = d.readShort();
				theCanvas.fightMember[1].meMaxHP = d.readInt();
				theCanvas.fightMember[1].meHP = d.readInt();
				theCanvas.fightMember[1].worldID = d.readByte();
				theCanvas.fightMember[1].workID = d.readByte();
				theCanvas.fightMember[1].wuqiType = d.readByte();
				theCanvas.fightMember[1].wuqi = d.readByte();
				theCanvas.fightMember[1].yifu = d.readByte();
				theCanvas.fightMember[1].xiezi = d.readByte();
				theCanvas.fightMember[1].isMa = d.readByte();
				theCanvas.fightMember[1].drawX = (short) (ICanvas.ScreenWidth / 2 + 75);
				theCanvas.fightMember[1].drawY = (short) (ICanvas.ScreenHeight / 2 + 75);
				theCanvas.fightMember[1].transform = 0;
				theCanvas.fightMember[1].speedX = 10;
				theCanvas.gamePlaying.loadImages(theCanvas.fightMember[1]);
				theCanvas.gamePlaying.loadWq(theCanvas.fightMember[1]);
				// The opponent's cultivation int comes after this name in the reply, so these
				// reads must keep their order.
				killerName = d.readUTF(); // 存储失败者(凶手)姓名
				if (theCanvas.fightMember != null) {
					theCanvas.fightMember[0].xiuWei = ogMember.xiuWei; // 玩家的修为
					theCanvas.fightMember[1].xiuWei = d.readInt();
				}

				theCanvas.fightMsg = new FightMsg[1];
				theCanvas.fightMsg[0] = new FightMsg();
				if (BBB == 0)
					theCanvas.fightMsg[0].fightID = ogMember.ogmUID;
				else if (BBB == 1)
					theCanvas.fightMsg[0].fightID = theCanvas.fightMember[1].ogmUID;
				theCanvas.fightMsg[0].fightType = 0;
				theCanvas.goFight(117);
			} else {
				gameInfo = d.readUTF();
				theCanvas.gamePlaying.gamePopUp
						.toGameUI(55, -1);
			}
			break;
		case 33400:
		// These codes consume no bytes and return false.
		case 33405:
		case 33420:
		case 35038:
			break;
		case 33401:
			netStatus = d.readByte();
			if (netStatus == 0) {
				money = d.readInt();
				goldCoin = d.readInt();
			}
			gameInfo = d.readUTF();
			break;
		case 33402:
			netStatus = d.readByte();
			// The total slot count comes before the status and is read on every status, so a
			// failure still yields petSize placeholders.
			byte petSize = d.readByte();
			if (zhenfaVc.size() > 0)
				zhenfaVc.removeAllElements();
			if (netStatus == 0) {
				byte petSize1 = d.readByte();
				for (byte k = 0; k < petSize1; k++) {
					Member zhenfa = new Member();
					zhenfa.ogmUID = d.readInt();
					zhenfa.ogmName = d.readUTF();
					zhenfa.MianDlg = d.readUTF();
					zhenfa.ogmType = d.readByte();
					zhenfa.growth = d.readByte();
					zhenfa.timeS = d.readInt();
					zhenfa.grassState = d.readByte();
					zhenfa.shen = new SpriteX("/chongwu_"
							+ zhenfa.grassState + ".sprite", "/chongwu_"
							+ zhenfa.grassState + ".png");
					zhenfa.ACT = theCanvas.gamePlaying.BossACT;
					zhenfa.shen.setAction(zhenfa.ACT[0]);
					zhenfaVc.addElement(zhenfa);
				}
				// Fills the remaining slots: 4 slots and 1 pet give 3 placeholders with id -1.
				for (byte k = 0; k < petSize - petSize1; k++) {
					Member zhenfa = new Member();
					zhenfa.ogmUID = -1;
					zhenfa.ogmName = "<空>";
					zhenfa.MianDlg = "暂无宠物信息！";
					zhenfaVc.addElement(zhenfa);
				}

			} else {
				gameInfo = d.readUTF();
				for (byte k = 0; k < petSize; k++) {
					Member zhenfa = new Member();
					zhenfa.ogmUID = -1;
					zhenfa.ogmName = "<空>";
					zhenfa.MianDlg = "暂无宠物信息！";
					zhenfaVc.addElement(zhenfa);
				}
			}
			break;
		case 33403:
			netStatus = d.readByte();
			Member pet = null;
			if (netStatus == 0) {
				int size;
				// The "petOwner" entry decides the layout. When it is the player's own id, skills
				// go into the selected pet's HeroMagic. Otherwise they replace the whole zhenfaVc
				// list, and the reply also carries an order name and a sprite id after the order
				// type.
				if (ogMember.ogmUID == Integer.parseInt((String) mgHasttable
						.get("petOwner"))) {
					pet = (Member) zhenfaVc
							.elementAt(theCanvas.ac.lineIndex);
					pet.HeroMagic.removeAllElements();
				} else
					zhenfaVc.removeAllElements();

				size = d.readByte();

				for (int i = 0; i < size; i++) {
					Member jineng = new Member();
					jineng.ogmUID = d.readInt();
					jineng.Attack1 = d.readByte();
					jineng.touxiang = Image.createImage("/petskill_"
							+ jineng.Attack1 + ".png");

					jineng.ogmType = d.readByte();
					jineng.ogmName = d.readUTF();
					jineng.MianDlg = d.readUTF();
					if (ogMember.ogmUID == Integer
							.parseInt((String) mgHasttable.get("petOwner")))
						pet.HeroMagic.addElement(jineng);
					else
						zhenfaVc.addElement(jineng);
				}
				orderType = d.readInt();
				if (ogMember.ogmUID == Integer.parseInt((String) mgHasttable
						.get("petOwner")))
					pet.attackType = orderType;

				if (ogMember.ogmUID != Integer.parseInt((String) mgHasttable
						.get("petOwner"))) {

					petOwner = new Member();
					orderInfo = d.readUTF();
					byte byte1 = d.readByte();
					petOwner.shen = new SpriteX("/chongwu_" + byte1
							+ ".sprite", "/chongwu_" + byte1 + ".png");
					petOwner.ACT = theCanvas.gamePlaying.BossACT;
					petOwner.shen.setAction(petOwner.ACT[0]);
				}

				// Pads the list to ten entries with placeholders of id -1; for 3 skills this adds
				// 7. More than ten skills adds none.
				for (int i = 0; i < 10 - size; i++) {
					Member jineng = new Member();
					jineng.ogmUID = -1;
					jineng.ogmName = "<空>";
					jineng.MianDlg = "暂无宠物技能";

					if (ogMember.ogmUID == Integer.parseInt((String) mgHasttable
							.get("petOwner")))
						pet.HeroMagic.addElement(jineng);
					else
						zhenfaVc.addElement(jineng);
				}
			} else if (netStatus == -1) {
				gameInfo = d.readUTF();
				if (ogMember.ogmUID == Integer.parseInt((String) mgHasttable
						.get("petOwner"))) {
					for (int i = 0; i < 10; i++) {
						Member jineng = new Member();
						jineng.ogmUID = -1;
						jineng.ogmName = "<空>";
						jineng.MianDlg = "暂无宠物技能";

						pet.HeroMagic.addElement(jineng);
					}
				}

			}
			break;
		case 33404: // 宠物更换位置
			netStatus = d.readByte();
			if (netStatus == 0) {
				// The pet list is requested again only while menu 118 is open.
				if (theCanvas.gamePlaying.gameui.igGameMenu == 118) {
					gameSendCmd(33402, true);
				}
			}
			gameInfo = d.readUTF();
			theCanvas.isTiShi = 1;
			break;
		case 33406: // 选择宠物位置
			netStatus = d.readByte();
			if (netStatus == 0) {
				byte locationCount = d.readByte();
				theCanvas.petVector = new Vector();
				theCanvas.petLocationId = new byte[locationCount]; // 地域id
				theCanvas.petLocationName = new String[locationCount]; // 地域id_name
				theCanvas.petNameOnLocationId = new byte[locationCount]; // 地域拥有宠物id
				theCanvas.petNameOnLocation = new String[locationCount]; // 地域拥有宠物name

				for (int i = 0; i < locationCount; i++) {
					theCanvas.petLocationId[i] = d.readByte();
					theCanvas.petLocationName[i] = d.readUTF();
					theCanvas.petNameOnLocationId[i] = d.readByte();

					// A pet name string follows only when the id is non-zero.
					if (theCanvas.petNameOnLocationId[i] == 0)
						theCanvas.petNameOnLocation[i] = "（无宠物）";
					else
						theCanvas.petNameOnLocation[i] = "（" + d.readUTF()
								+ "）";

					String[] pets = new String[2];
					pets[0] = theCanvas.petLocationName[i];
					pets[1] = theCanvas.petNameOnLocation[i];
					theCanvas.petVector.addElement(pets);
				}
			} else {
				gameInfo = d.readUTF();
			}
			break;
		case 33407: // 选择主动宠物
			netStatus = d.readByte();
			if (netStatus == 0) {
				for (int i = 0; i < zhenfaVc.size(); i++) {
					// The pet matching "petId" becomes active (1); all others become 2.
					if (((Member) zhenfaVc.elementAt(i)).ogmUID == Integer
							.parseInt((String) mgHasttable.get("petId"))) {
						((Member) zhenfaVc.elementAt(i)).ogmType = 1;
					} else {
						((Member) zhenfaVc.elementAt(i)).ogmType = 2;
					}
				}
			}
			gameInfo = d.readUTF();
			break;
		case 33408:
			netStatus = d.readByte();
			gameInfo = d.readUTF();
			break;
		case 33409:
			netStatus = d.readByte();
			if (netStatus == 0) {
				((Member) zhenfaVc.elementAt(theCanvas.ac.lineIndex)).MianDlg = d
						.readUTF();

				for (int i = 0; (ogMember.HeroEquiment != null)
						&& (i < ogMember.HeroEquiment.size()); i++) {
					// Kind 1 items are matched by EquipIndex, others by EquipUID. The count
					// removed comes from the "petGoodsNum" entry. An item whose count reaches zero
					// leaves the bag, and the bag selection returns to 0.
					if (bagGoods.equipKind == 1) {
						if (bagGoods.EquipIndex == ((Goods) ogMember.HeroEquiment
								.elementAt(i)).EquipIndex) {
							((Goods) ogMember.HeroEquiment.elementAt(i)).EquipNum -= Integer
									.parseInt((String) mgHasttable
											.get("petGoodsNum"));
							if (((Goods) ogMember.HeroEquiment.elementAt(i)).EquipNum == 0) {
								ogMember.HeroEquiment.removeElementAt(i);
								theCanvas.ac2.e_select_index = 0;
							}
						}
					} else {
						if (bagGoods.EquipUID == ((Goods) ogMember.HeroEquiment
								.elementAt(i)).EquipUID) {
							((Goods) ogMember.HeroEquiment.elementAt(i)).EquipNum -= Integer
									.parseInt((String) mgHasttable
											.get("petGoodsNum"));
							if (((Goods) ogMember.HeroEquiment.elementAt(i)).EquipNum == 0) {
								ogMember.HeroEquiment.removeElementAt(i);
								theCanvas.ac2.e_select_index = 0;
							}
							break;
						}
					}

				}
				// After a change, the first bag item becomes bagGoods and 35032 is sent with
				// bagType "0". An empty bag sends nothing.
				if (ogMember.HeroEquiment != null
						&& ogMember.HeroEquiment.size() > 0) {
					bagGoods = (Goods) ogMember.HeroEquiment.elementAt(0);
					mgHasttable.put("bagType", "0");
					gameSendCmd(35032, false);
				}

			}
			// On success this is a second string; the first one set the pet's description above.
			gameInfo = d.readUTF();
			break;
		case 33410:
			netStatus = d.readByte();
			if (netStatus == 0) {
				for (int i = 0; i < zhenfaVc.size(); i++) {
					((Member) zhenfaVc.elementAt(i)).ogmType = 2;
				}
			}
			gameInfo = d.readUTF();
			break;
		case 33411:
			netStatus = d.readByte();
			if (netStatus == 0) {
				if (theCanvas.gamePlaying.Dog != null
						&& theCanvas.petId[theCanvas.friendSelect - 1] == theCanvas.gamePlaying.Dog.ogmUID) {
					for (int i = 0; i < theCanvas.gamePlaying.all_Element.size(); i++) {
						if (((Member) theCanvas.gamePlaying.all_Element
								.elementAt(i)).type == 3
								&& ((Member) theCanvas.gamePlaying.all_Element
										.elementAt(i)).workID == -100
								&& ((Member) theCanvas.gamePlaying.all_Element
										.elementAt(i)).ogmUID == theCanvas.gamePlaying.Dog.ogmUID) {
							theCanvas.gamePlaying.all_Element.removeElementAt(i);
						}
					}
				}
			}
			gameInfo = d.readUTF();
			break;
		case 33412:// 宠物升级属性
			netStatus = d.readByte();
			gameInfo = d.readUTF();
			if (netStatus == 0) {
				((Member) zhenfaVc.elementAt(theCanvas.ac.lineIndex)).MianDlg = gameInfo;
			}
			break;
		case 33413:// 宠物升级金币
			netStatus = d.readByte();
			if (netStatus == 0) {
				goldCoin = d.readInt();
			}
			gameInfo = d.readUTF();
			if (netStatus == 0) {
				((Member) zhenfaVc.elementAt(theCanvas.ac.lineIndex)).MianDlg = gameInfo;
			}
			break;
		case 33414: // 战将升级属性
			netStatus = d.readByte();
			if (netStatus == 0) {
				goldCoin = d.readInt();
			}
			gameInfo = d.readUTF();
			break;
		case 33415:// 大丹
			netStatus = d.readByte();
			if (netStatus == 0) {
				int index = theCanvas.ac.lineIndex;

				// With a sub-list open (sub-status 6 or more), the pet row is oldLineIndex,
				// because lineIndex then points into the sub-list.
				if (theCanvas.gamePlaying.gameui.gameMenuSubStatus >= 6) {
					index = theCanvas.gamePlaying.gameui.oldLineIndex;
				}
				((Member) zhenfaVc.elementAt(index)).MianDlg = d.readUTF();

				for (int i = 0; (ogMember.HeroEquiment != null)
						&& (i < ogMember.HeroEquiment.size()); i++) {
					if (bagGoods.EquipUID == ((Goods) ogMember.HeroEquiment
							.elementAt(i)).EquipUID) {
						((Goods) ogMember.HeroEquiment.elementAt(i)).EquipNum -= 1;
						if (((Goods) ogMember.HeroEquiment.elementAt(i)).EquipNum == 0) {
							ogMember.HeroEquiment.removeElementAt(i);
							theCanvas.ac2.e_select_index = 0;
						}
						break;
					}
				}
				if (ogMember.HeroEquiment != null
						&& ogMember.HeroEquiment.size() > 0) {
					bagGoods = (Goods) ogMember.HeroEquiment.elementAt(0);
					mgHasttable.put("bagType", "0");
					gameSendCmd(35032, false);
				}
			}
			gameInfo = d.readUTF();
			theCanvas.isTiShi = 1;
			break;
		case 33416:
			netStatus = d.readByte();
			if (netStatus == 0) {
				goldCoin = d.readInt();
				orderType = d.readInt();

				int index = theCanvas.ac.lineIndex;
				if (theCanvas.gamePlaying.gameui.gameMenuSubStatus >= 6) {
					index = theCanvas.gamePlaying.gameui.oldLineIndex;
				}
				Member m = (Member) zhenfaVc.elementAt(index);
				// In that state the target is the entry of the pet's HeroMagic picked by
				// lineIndex, not the pet itself.
				if (theCanvas.gamePlaying.gameui.gameMenuSubStatus >= 6) {
					m = (Member) m.HeroMagic
							.elementAt(theCanvas.ac.lineIndex);
				}

				// Toggles between 0 and 1; any other type stays as it is.
				if (m.ogmType == 0)
					m.ogmType = 1;
				else if (m.ogmType == 1)
					m.ogmType = 0;
			}
			gameInfo = d.readUTF();
			theCanvas.isTiShi = 1;
			break;
		case 33417: // 培养宠物
			netStatus = d.readByte();
			if (netStatus == 0) {
				goldCoin = d.readInt();
				((Member) zhenfaVc.elementAt(theCanvas.ac.lineIndex)).growth = 1;
			}
			gameInfo = d.readUTF();
			break;

 case 33418://商品上架
    netStatus = d.readByte();               
    if(netStatus==1){ //上架失败
    	gameInfo = d.readUTF(); 
    	theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
    }else if(netStatus==2){ //购买物品请求成功确认
        int sendPlayerID=d.readInt();
        String sendInfo =d.readUTF(); 
        int msgID=d.readInt();
        // Status 2 carries the sender id, text and order id; the order id is kept on the message.
        SysMsg sysMsg = new SysMsg(sendPlayerID,"【交易】系统",sendInfo,false,(byte)0x38);
        sysMsg.orderID=msgID;
        addMSG(sysMsg);
        writeSysMsg();
      
    }else{
    	gameInfo = d.readUTF();
    	theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
    }
    break;
case 33419://宠物交易结果

	netStatus = d.readByte();               
    // Status 1 is sold, 2 is bought, -1 is a message only; other statuses read nothing more.
    if(netStatus==1){ //宠物售出成功
    	theCanvas.gamePlaying.ifDownE=true;
    	money = d.readInt();
		gameInfo ="您的宠物售出成功！";
		theCanvas.isTiShi = 1;
        SysMsg sysMsg = new SysMsg(-1,"【交易信息】","您的宠物售出成功！",false,(byte)1);
        sysMsg.fontColor = 0xff41e6;// 消息内容字体颜色
        addMSG(sysMsg);
        writeSysMsg();
        if(theCanvas.gamePlaying.gameui.igGameMenu == 118)
        {
        	gameSendCmd(33402, true);
        }
    }else if(netStatus==2){  //购买宠物成功
    	money = d.readInt();
        gameInfo ="您成功购买获得一只宠物！";
        theCanvas.isTiShi = 1;
        SysMsg sysMsg = new SysMsg(-1,"【交易信息】","您成功购买获得一只宠物！",false,(byte)1);
        sysMsg.fontColor = 0xff41e6;// 消息内容字体颜色
        addMSG(sysMsg);
        writeSysMsg();
        if(theCanvas.gamePlaying.gameui.igGameMenu == 118)
        {
        	gameSendCmd(33402, true);
        }
    }else if(netStatus==-1){
        String body=d.readUTF(); 
        SysMsg sysMsg = new SysMsg(-1,"【交易信息】",body,false,(byte)1);
        sysMsg.fontColor = 0xff41e6;// 消息内容字体颜色
        addMSG(sysMsg);
        writeSysMsg();
    }
    
    break;
 case 33421://珍宝区购买道具
 netStatus = d.readByte();               
    gameInfo = d.readUTF();
    if(netStatus>=0)
    {
    	theCanvas.confirmType=20;
		for(int i=0;theCanvas.gameShop.v!=null&&i<theCanvas.gameShop.v.size();i++)
		{
			// Matches by the EquipIndex of the selected goods, so goodsSelect must be a valid
			// index. Only the first match is changed. At zero or below it is removed and the
			// selection goes back to 0.
			if(((Goods)theCanvas.gameShop.v.elementAt(theCanvas.gameShop.goodsSelect)).EquipIndex==((Goods)theCanvas.gameShop.v.elementAt(i)).EquipIndex)
			{
				((Goods)theCanvas.gameShop.v.elementAt(i)).EquipNum--;
				if(((Goods)theCanvas.gameShop.v.elementAt(i)).EquipNum<=0)
				{
					theCanvas.gameShop.v.removeElementAt(i);
					theCanvas.gameShop.goodsSelect=0;
				}
				break;
			}
		}
    }
    theCanvas.isTiShi = 1;
    break;
 case 33444:
		netStatus = d.readByte();
		if (netStatus == 0) {
			// The number of bytes read is set by the length of reasultThree.
			for (int i = 0; i < theCanvas.gamePlaying.gameui.reasultThree.length; i++) {
				theCanvas.gamePlaying.gameui.reasultThree[i] = d.readByte();
			}
			gameInfo =d.readUTF(); 
			diamond = d.readInt();
		}else{
	    	gameInfo = d.readUTF();
	    	theCanvas.isTiShi = 1;
		}
		break;
	case 33445:
		netStatus = d.readByte();
		if (netStatus == 0) {
			diamond = d.readInt();
		}else{
	    	gameInfo = d.readUTF();
	    	theCanvas.isTiShi = 1;
		}
		break;
    case 33446:
		netStatus = d.readByte();
		if (netStatus == 0) {
			gameInfo =d.readUTF(); 
			diamond = d.readInt();
			theCanvas.isTiShi = 1;
		}else{
	    	gameInfo = d.readUTF();
	    	theCanvas.isTiShi = 1;
		}
		break; 
    case 33447:
    	theCanvas.bet_RecStr =d.readUTF(); 
		break;
    case 33500:
        netStatus = d.readByte();
        gameInfo = d.readUTF();
        // Read on every status, after the message.
        ifCai = d.readByte();//1菜，0叫
        if(netStatus>=0)
        {
        	gameSendCmd(34102, true);
        }
        theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
        break;     
//================================那来血与神=============================
    case 33600://那来血与神选择
    	
    	String inf;
    	netStatus = d.readByte();
    	// The text is always read but shown only on failure.
    	inf = d.readUTF();
        if(netStatus<0)
        {
        	gameInfo=inf;
        }
        if(netStatus==0){
        	goldCoin=d.readInt(); 
        }
        
        break;   
    case  33601:
    	
        netStatus = d.readByte();
        gameInfo = d.readUTF();
        if(netStatus==0){
        	money = d.readInt();
        	theCanvas.gamePlaying.fanPaiIsTrans[theCanvas.gamePlaying.fanPaiIndex]=1;
        }else{
        	// On failure the lock count goes down by one, never below 0.
        	theCanvas.gamePlaying.fanPaiLock--;
        	if(theCanvas.gamePlaying.fanPaiLock<0)
        	{
        		theCanvas.gamePlaying.fanPaiLock=0;
        	}
        }
       
        break;
    case 33602://那来血与神再来一次
    	
        netStatus = d.readByte();
        inf = d.readUTF();
        if(netStatus<0)
        {
        	gameInfo=inf;
        }
        break;
    case 33603://那来血与神结算
        
        netStatus = d.readByte();
        inf = d.readUTF();
        if(netStatus==0)
        {
        	goldCoin=d.readInt();
        }else if(netStatus<0)
        {
        	gameInfo=inf;
        	// Reset only on failure.
        	fanPai2273=false;//重置中暗器后的设置
        }
        
        break;
 
        
        
// ************************************称号*************************************//
	case 33706: // 获取称号列表
			netStatus = d.readByte();
		
			// A positive status is the title count. Status 0 clears the list and shows "无". A
			// negative status leaves the list as it was.
			if (netStatus > 0) {
				ogmTitle.removeAllElements();
				for (int i = 0; i < netStatus; i++) {
					int titleId = d.readInt();
					String titleStr = d.readUTF();
					byte titleState = d.readByte();
					String info = d.readUTF();

					// 只保留从“属性”开始的描述
					 if (info.indexOf("属性") != -1) {
						 info = info.substring(info.indexOf("属性"));
						}
					
					
					if (titleState == 1) {
						ogMember.titleName = titleStr;
					}
					// Row layout is id, name, state, description, all as strings; state 1 marks
					// the title in use.
					String[] ss = new String[4];
					ss[0] = titleId + "";
					ss[1] = titleStr;
					ss[2] = titleState + "";
					ss[3] = info;
					ogmTitle.addElement(ss);
				}
			} else if (netStatus == 0) {
				ogmTitle.removeAllElements();
				ogMember.titleName = "无";
			}
			// These two ints follow on every status, so they are read outside the branches.
			ogMember.banggong = d.readInt();
			ogMember.titleNum = d.readInt();

			theCanvas.cmdDatas = ogmTitle;
			break;
		case 33707: // 更换称号
			netStatus = d.readByte();
			if (netStatus >= 0) {
				gameInfo = "更换称号成功！";
				ogMember.titleName = (String) (mgHasttable.get("titleName"));
				theCanvas.gamePlaying.gamePopUp
						.toGameUI(55, -1);
			} else if (netStatus == 1) {
				ogMember.titleName = "无";
			} else {
				gameInfo = "更换称号失败！";
				theCanvas.gamePlaying.gamePopUp
						.toGameUI(55, -1);
			}

			break;
		case 33708:
			netStatus = d.readByte();
			// The status doubles as the entry count; zero or negative adds nothing.
			for (int i = 0; i < netStatus; ++i) {
				OMember ogm1 = new OMember();
				ogm1.ogmUID = d.readInt();
				ogm1.ogmName = d.readUTF();
				ogm1.ogmSex = d.readByte();
				ogm1.ogmLevel = d.readShort();
				ogm1.workID = d.readByte();
				ogm1.isSeverLock = (byte) 1;

				boolean ifadd = true;
				// Upsert by id: an existing entry is removed and the new one appended. The latest
				// report is always last, and no id appears twice.
				for (int j = 0; j < chouren.size(); j++) {
					if (ogm1.ogmUID == ((Member) chouren.elementAt(j)).ogmUID) {
						ifadd = false;
						chouren.removeElementAt(j);
						chouren.addElement(ogm1);
						break;
					}

				}
				if (ifadd == true)
					chouren.addElement(ogm1);
			}

			break;
		case 33709:

			netStatus = d.readByte();
			gameInfo = d.readUTF();

			break;
		case 33710:
			netStatus = d.readByte();
			break;

		case 33775:
			gameInfo = d.readUTF();
			break;
		case 34063:
			netStatus = d.readByte();
			if (netStatus == 0) {
				theCanvas.magic = new Magic[4][];
				// The reply always holds exactly four skill areas, each a byte count followed by
				// that many records.
				for (int i = 0; i < 4; i++) {
					byte magicArea = d.readByte();
					byte skillSize = d.readByte();
					theCanvas.magic[i] = new Magic[skillSize];
					for (int j = 0; j < skillSize; j++) {
						theCanvas.magic[i][j] = new Magic();
						theCanvas.magic[i][j].magicIndex = d.readByte();// 当前技能是第几个技能
						theCanvas.magic[i][j].EquipUID = d.readInt();// 技能id
						theCanvas.magic[i][j].EquipName = d.readUTF();// 技能名称
						theCanvas.magic[i][j].EquipDescribe = d.readUTF();// 技能描述
						theCanvas.magic[i][j].level = d.readByte(); // 技能等级
						theCanvas.magic[i][j].ImgID = d.readByte();// 技能图片id

						theCanvas.magic[i][j].magicQuYU = magicArea;
						theCanvas.magic[i][j].freetime = d.readShort();// 技能冷却时间
						theCanvas.magic[i][j].magicMP = d.readShort();// 法力值消耗
						theCanvas.magic[i][j].magicKuaiJie = d.readByte();// 是否可设置快捷键
						theCanvas.magic[i][j].magicInjury = d.readByte();// 伤害类型
						theCanvas.magic[i][j].magicType = d.readByte();// 魔法类型
						theCanvas.magic[i][j].magic_prop1 = d.readInt();// 魔法属性

						theCanvas.magic[i][j].magic_prop2 = d.readInt();

						// levelUPMagic is set by 34064. On the next full refresh the upgraded
						// skill replaces the first matching shortcut slot (magicType 2), and
						// levelUPMagic is cleared, so later refreshes leave shortcuts alone.
						// writeSkillIcon runs whenever the ids match, even if no slot held the
						// skill.
						if (levelUPMagic != null) {

							if (levelUPMagic.EquipUID == theCanvas.magic[i][j].EquipUID) {

								for (int m = 0; theCanvas.magicType != null
										&& m < theCanvas.magicType.length; m++) {

									if (theCanvas.magicType[m] == 2
											&& ((Magic) theCanvas.magicVectors
													.elementAt(m)).EquipUID == levelUPMagic.EquipUID) {

										theCanvas.magicVectors.setElementAt(
												theCanvas.magic[i][j], m);
										GameInput.Info(theCanvas.magic[i][j].EquipName);

										levelUPMagic = null;
										break;
									}
								}

								// 重新设置英雄技能显示赖的图片
								writeSkillIcon();
							}
						}
						GameInput.Info("魔法名称:" + theCanvas.magic[i][j].EquipName);
						GameInput.Info("魔法ID:" + theCanvas.magic[i][j].EquipUID);
						GameInput.Info("冷却时间:" + (int) theCanvas.magic[i][j].freetime);
						GameInput.Info("所耗法力值:" + (int) theCanvas.magic[i][j].magicMP);
						GameInput.Info("魔法是否可设置快捷:"
								+ (int) theCanvas.magic[i][j].magicKuaiJie);
						GameInput.Info("伤害类型:" + (int) theCanvas.magic[i][j].magicInjury);
						GameInput.Info("魔法类型:" + (int) theCanvas.magic[i][j].magicType);
						GameInput.Info("魔法属性1:" + theCanvas.magic[i][j].magic_prop1);
						GameInput.Info("魔法属性2:" + theCanvas.magic[i][j].magic_prop2 + "\n");
					}
				}

			} else {
				theCanvas.magic = null;
				gameInfo = d.readUTF();
				theCanvas.gamePlaying.gamePopUp
						.toGameUI(55, -1);

			}
			break;
		// 升级一个技能
		case 34064:
			netStatus = d.readByte();
			if (netStatus == 0) {
				int magicID = d.readInt();
				String magicName = d.readUTF();
				String magicString = d.readUTF();
				byte magicLevel = d.readByte();

				for (int i = 0; i < theCanvas.magic.length; i++) {
					// The break only leaves the inner loop; the outer loop keeps scanning the
					// other areas.
					for (int j = 0; j < theCanvas.magic[i].length; j++) {
						if (magicID == theCanvas.magic[i][j].EquipUID) {
							theCanvas.magic[i][j].EquipName = magicName;
							theCanvas.magic[i][j].EquipDescribe = magicString;
							theCanvas.magic[i][j].level = magicLevel;
							// Kept so that the next 34063 reply can put the new record into the
							// shortcut bar.
							this.levelUPMagic = theCanvas.magic[i][j];
							break;
						}
					}
				}
				// Floors the point count at zero: 0 becomes -1, then back to 0.
				skillPoint--;
				skillPoint = skillPoint < 0 ? 0 : skillPoint;
				gameInfo = "该技能升级成功！";
			} else {
				gameInfo = d.readUTF();
			}
			break;
		case 34067: // 获取别人魔法
			// No status byte here. A positive first byte is the skill count; anything else means a
			// message follows.
			int skillSize = d.readByte();
			if (skillSize > 0) {
				theCanvas.otherMagic = new Magic[skillSize];
				for (int i = 0; i < theCanvas.otherMagic.length; ++i) {
					theCanvas.otherMagic[i] = new Magic();
					theCanvas.otherMagic[i].EquipUID = d.readInt(); // 技能id
					theCanvas.otherMagic[i].EquipName = d.readUTF(); // 技能名称
					theCanvas.otherMagic[i].EquipDescribe = d.readUTF(); // 技能描述
					theCanvas.otherMagic[i].level = d.readByte(); // 技能等级
					theCanvas.otherMagic[i].ImgID = d.readByte(); // 技能图片id
					theCanvas.otherMagic[i].freetime = d.readShort(); // 技能冷却时间
					theCanvas.otherMagic[i].magicMP = d.readShort(); // 消耗真气值
				}
				// Selection restarts at the first skill, whose description, cooldown and cost fill
				// the text, e.g. "desc|冷却时间:5秒|消耗法力值:20".
				theCanvas.index_row = 0;
				theCanvas.index_line = 0;
				gameInfo = "" + theCanvas.otherMagic[theCanvas.index_line].EquipDescribe
						+ "|冷却时间:" + theCanvas.otherMagic[theCanvas.index_line].freetime + "秒"+"|消耗法力值:"
						+ theCanvas.otherMagic[theCanvas.index_line].magicMP;
				theCanvas.commonString = theCanvas.addStrbuffer_1(gameInfo,
						ICanvas.ScreenWidth - 10);
			} else {
				theCanvas.isTiShi = 2;
				gameInfo = d.readUTF();
			}
			break;
		case 34071:
			netStatus = d.readByte();
			if (netStatus == 0) {
				gameInfo = d.readUTF();
				theCanvas.gamePlaying.ifDujie = true;

				theCanvas.gamePlaying.gameui.backGameUI();
				theCanvas.gamePlaying.gamePopUp.backGameUI();
				theCanvas.gamePlaying.gameui
						.toGameUI(81, -1);
			}
			return true;
		case 34072:
			// 刷新金钱
			money = d.readInt();
			// Clears the flag that 34071 sets.
			theCanvas.gamePlaying.ifDujie = false;
			return true;
		case 34073:
		case 34080:

			netStatus = d.readByte();
			gameInfo = d.readUTF();
			break;
		// *******************************任务*****************************************/
		// 请求获取任务
		case 35033:
			byte titlenum = d.readByte();
			Assignment miss;
			boolean isJX = true;
			for (int i = 0; i < titlenum; i++) {
				miss = new Assignment();
				miss.assiUID = d.readInt();// 任务序号id
				miss.missTitile = d.readUTF();// 任务信息名称
				miss.Misstype = d.readByte();// 当前任务状态
				// The mission list kind comes from the "MissType" entry set before the request,
				// not from the reply. Only kind 0 carries an extra int per entry, so the entry
				// must match the request or the remaining entries are misread. A missing or
				// non-numeric entry throws.
				switch (Byte.parseByte((String) mgHasttable.get("MissType"))) {
				case 0:// 获取修仙任务
					theCanvas.ifLiLian = false;
					int idJ = d.readInt();
					int jxID;
					// Only the first non-negative teaching id in one reply is kept; later entries
					// get -1. Example: ids 5, 7, -1 give tecID 5, -1, -1.
					if (isJX && idJ > -1) { // 假如是教学：
						jxID = idJ;
						isJX = false;
					} else
						jxID = -1;

					miss.tecID = jxID; // 是否是教学
					theCanvas.npcAssignment = miss;
					miss.type = 0;
					theCanvas.MissLiLian.addElement(miss);

					// nowTecID stops the same teaching step from being set again on the next list
					// refresh. Id 26 is exempt and is always re-applied.
					if ((jxID == 26 || (jxID != nowTecID && jxID > -1))
							&& theCanvas.gamePlaying != null
							&& theCanvas.gamePlaying.gamemiss != null) {
						if (miss.Misstype == 0 && (jxID == 12 || jxID == 22)) { // 识别当前没有接受囚房任务
							theCanvas.gamePlaying.gamemiss.setMissStep(12);
						} else if (jxID == 2 || jxID == 3 || jxID == 6
								|| jxID == 7 || jxID == 23 || jxID == 24
								|| jxID == 25 || jxID == 27 || jxID == 28
								|| jxID == 29 || jxID == 11 || jxID == 9
								|| jxID == 20 || jxID == 14 || jxID == 17) {
							if (miss.Misstype != 0) {
								theCanvas.gamePlaying.gamemiss
										.setMissStep(12);
							}
							
						}

						else if (jxID == 1 || jxID == 4 || jxID == 5
								|| jxID == 8 || jxID == 10 || jxID == 19
								|| jxID == 13 || jxID == 26) {
							theCanvas.gamePlaying.gamemiss
									.setMissStep(2);
						} else if (jxID == 21) {
							theCanvas.gamePlaying.gamemiss.setMissStep(102);
						}

						nowTecID = jxID;
					}
					break;
				case 1: // 日常任务
					theCanvas.ifMeiRi = false;
					miss.type = 1;
					theCanvas.MissMeiRi.addElement(miss);
					break;
				case 2:// 帮会任务
					theCanvas.ifBangHui = false;
					miss.type = 2;
					theCanvas.MissBangHui.addElement(miss);
					break;
				}
			}

			break;
		case 35035: // 获取任务详情
			netStatus = d.readByte();
			if (netStatus >= 0) {
				theCanvas.npcAssignment.assiMessage = d.readUTF();// 任务详细描述
				theCanvas.AssignmentInit();
			} else {
				gameInfo = d.readUTF();
				theCanvas.isTiShi = 1;
			}
			break;
		case 35036:// 接受任务
			netStatus = d.readByte();
			if (netStatus >= 0) {
				theCanvas.gamePlaying.clearHeroTask();
			} else if (netStatus == -2) {
				gameInfo = d.readUTF();
				theCanvas.isTiShi = 1;
				// On -2, the mission named by "missid" is marked -1 if it is in the lists.
				Assignment miss2 = ReturnMiss(Integer.parseInt((String) mgHasttable
						.get("missid")));
				if (miss2 != null) {
					miss2.Misstype = -1;
				}

			} else {
				gameInfo = d.readUTF();
				theCanvas.isTiShi = 1;
			}
			break;

		case 55034:
			netStatus = d.readByte();
			if (netStatus == 0) {
				theCanvas.npcAssignment.name = d.readUTF();
				theCanvas.npcAssignment.finishMessage = d.readUTF();
				theCanvas.npcAssignment.assiMessage = d.readUTF();

				byte Length;
				Length = d.readByte();
				// Requirement rows hold a type byte and an int. With a count of 0 or less the
				// previous array is kept.
				if (Length > 0) {

					theCanvas.npcAssignment.assiType = new int[Length][2];
					for (int i = 0; i < Length; i++) {
						theCanvas.npcAssignment.assiType[i][0] = (int) (d
								.readByte());
						theCanvas.npcAssignment.assiType[i][1] = d.readInt();
					}

				}

				Length = d.readByte();
				if (Length > 0) {
					// Rewards are jagged: each group has its own item count.
					theCanvas.npcAssignment.award = new Goods[Length][];
					for (int i = 0; i < Length; i++) {
						byte awardCount = d.readByte();
						theCanvas.npcAssignment.award[i] = new Goods[awardCount];
						for (int m = 0; m < awardCount; m++) {
							theCanvas.npcAssignment.award[i][m] = new Goods();
							theCanvas.npcAssignment.award[i][m].EquipUID = d
									.readInt();// 道具ID
							theCanvas.npcAssignment.award[i][m].ImgID = d
									.readShort(); // 道具头像编号
							theCanvas.npcAssignment.award[i][m].EquipName = d
									.readUTF();//
							theCanvas.npcAssignment.award[i][m].EquipDescribe = d
									.readUTF();// 描述
							theCanvas.npcAssignment.award[i][m].EquipNum = d
									.readInt(); // 数量
							theCanvas.npcAssignment.award[i][m].equipKind = d
									.readByte(); // 是否是装备
						}
					}
				}

				theCanvas.npcAssignment.findType = d.readByte();
				// A jump target follows only when findType is 0 or more.
				if (theCanvas.npcAssignment.findType > -1) {

					// 获取跳转信息
					theCanvas.npcAssignment.copyType = d.readByte(); // 副本类型
					theCanvas.npcAssignment.toMap = d.readShort(); // 地图Id
					theCanvas.npcAssignment.toMap_X = d.readShort();
					theCanvas.npcAssignment.toMap_Y = d.readShort();
				}

				theCanvas.AssignmentInit();
			}

			else {
				gameInfo = d.readUTF();
				theCanvas.isTiShi = 1;
			}
			break;
		default:
			if (newcmd(cmdIndex, d) == true)
				return true;

		}
		return false;
	}

	/**
	 * Reads num id/name pairs and appends the names to the given vector. It then rebuilds
	 * banghuiId and banghuiName as parallel arrays of the same length. The names vector must be
	 * empty on entry: the arrays are filled by index from it, so an earlier element would pair the
	 * first id with an older name. Every caller passes a new or just-cleared vector. A num of zero
	 * or less gives empty arrays.
	 */
	private void readBanghuiList(DataInputStream d, int num, Vector names)
			throws IOException {
		Vector ids = new Vector();
		for (int i = 0; i < num; i++) {
			ids.addElement(new Integer(d.readInt()));
			names.addElement(d.readUTF());
		}
		banghuiId = new int[ids.size()];
		banghuiName = new String[ids.size()];
		for (int i = 0; i < banghuiId.length; i++) {
			banghuiId[i] = ((Integer) ids.elementAt(i)).intValue();
			banghuiName[i] = (String) names.elementAt(i);
		}
	}
}
