package com.alratia.xiyou;
import java.util.Vector;

/**
 * Holds the menu, dialog and selection state that igKeyPress switches on, alongside references to
 * the screen objects it drives.
 */
public class MainCanvas implements Runnable {

	public ICanvas iCanvas;

	public byte ifChu;

	public int line;

	public String[] menuName;

	public GameMenu gameMenu = null;

	public GamePlaying gamePlaying = null;

	public GameHome gameHome = null;

	public GameInput gameWorld = null;

	public MainGame theGame = null;

	public GameKeting gameKeting = null;

	public GameNongchang gameNongchang = null;

	public GameShop gameShop = null;

	public CutString cutString = null;
	
	public CutString cutString4 = null;
	
	public Vector playerEquip = new Vector();

	public byte isTiShi;

	public byte buySeedsShop;

	public byte buylose;

	int igGameMenu;

	public byte openLeftMenu;

	public String[] middleStr;

	public Vector cmdDatas;

	public byte openSubMenu;

	public int friendSelect;

	public byte taskStatus, banghuiStatus, requireStatus, chongZhuStatus;

	public int leftMenuSelect, isTask, moveSelect, select;

	public Vector taskMenu;

	public byte isMeun;

	byte oldIgGameStus;

	public int remNum;

	public byte oldGameMenu;

	public byte fabaoStatus;

	public byte zhenfaDetails;

	public String buyName, buyMianDlg;

	public int enchantStatus;

	public String[] equipEnchant1;

	public int select_index;

	public Goods formulas[];

	public boolean gotoEquipEn;

	public int luckStoneNum;

	public boolean ifconfirm;

	public boolean ifChoiceNum;

	public String commonTips;

	String[][] strLianQi;
	
	String[][] lianqi;

	/**
	 * Handles one key press for the screen given by igGameStatus. Inside a screen, nested flags
	 * decide which dialog or menu receives the key, and the first match consumes it.
	 */
	public void igKeyPress(int key, int igGameStatus) {
		switch (igGameStatus) {
		case 53: {
			// A visible tip is dismissed first and swallows the key. Several screens below start
			// the same way.
			if (isTiShi > 0) {
				isTiShi = 0;
				break;
			}
			// ifChu 1 is a two-choice dialog. Entry 0 sends 33102 and leaves the shop, while entry
			// 1 or key 2048 only closes the dialog.
			if (ifChu == 1) {
				switch (key) {
				case -2:
				case -1:
					minKey(key);
					break;
				case 1024:
				case 16384: {
					switch (select) {
					case 0: {
						theGame.gameSendCmd(33102, true);
						isMeun = 1;
						gameHome.isFire = 0;
						theGame.ifSHOP = 0;
						ifChu = 0;
					}
						break;
					case 1: {
						select = 0;
						moveSelect = 0;
						ifChu = 0;
					}
						break;
					default:
						break;
					}
				}
					break;
				case 2048: {
					select = 0;
					moveSelect = 0;
					ifChu = 0;
				}
					break;
				default:
					break;
				}
				break;
			}
			// Only results -101 and 10 close the shop; for any other result the key stays with
			// gameShop.
			int keyrest = gameShop.isKey(key);
			if (keyrest != -101 && keyrest != 10) {
				break;
			}
			// When ifgotoDaoju is set, closing returns to status 66 and clears the flag instead of
			// leaving the common menu.
			if (gameKeting != null && gameKeting.ifgotoDaoju) {
				isMeun = 1;
				gameHome.isFire = 0;
				GameHome.igGameStatus = 66;
				gameHome.Goods.removeAllElements();
				clearimg(53);
				theGame.mgHasttable.put("bagType", "0");
				theGame.mgHasttable.put("operation", "2");
				theGame.gameSendCmd(34032, false);
				// ifSHOP 1 brings back the left menu saved in oldGameMenu. ifSHOP is cleared on
				// both paths.
				if (theGame.ifSHOP == 1) {
					igGameMenu = oldGameMenu;
					openLeftMenu = 1;
					theGame.ifSHOP = 0;
				} else {
					theGame.ifSHOP = 0;
				}
				theGame.mgHasttable.put("menu", "0");
				openLeftMenu = 0;
				gameKeting.ifgotoDaoju = false;
				break;
			}
			isMeun = 1;
			gameHome.isFire = 0;
			gameMenu.exitCommonMenu();
			gameHome.Goods.removeAllElements();
			clearimg(53);
			theGame.mgHasttable.put("bagType", "0");
			theGame.mgHasttable.put("operation", "2");
			theGame.gameSendCmd(34032, false);
			if (theGame.ifSHOP == 1) {
				igGameMenu = oldGameMenu;
				openLeftMenu = 1;
				theGame.ifSHOP = 0;
				theGame.mgHasttable.put("NPCID", String.valueOf(22001));
			} else {
				theGame.ifSHOP = 0;
			}
			theGame.mgHasttable.put("menu", "0");
		}
			break;
		case 72:
			if (isTiShi > 0) {
				isTiShi = 0;
				break;
			}
			if (gameShop.isKey(key) == 10) {
				isMeun = 1;
				gameHome.isFire = 0;
				gameMenu.exitCommonMenu();
				gameHome.Goods.removeAllElements();
				taskMenu.removeAllElements();
				theGame.mgHasttable.put("bagType", "0");
				theGame.mgHasttable.put("operation", "2");
				theGame.gameSendCmd(34032, false);
			}
			break;
		case 73:
		case 105:
			if (isTiShi > 0) {
				isTiShi = 0;
				break;
			}
			if (gameShop.isKey(key) == 10) {
				// With Goodstype 19, the close key opens the 商库管理 menu built from buyTitle2
				// instead. Goodstype is reset to "0" so the next close leaves normally.
				if (theGame.mgHasttable.get("Goodstype") != null
						&& Byte.parseByte((String) theGame.mgHasttable.get("Goodstype")) == 19) {
					theGame.mgHasttable.put("Goodstype", "0");
					taskMenu.removeAllElements();
					initimg(-10);
					isTask = 1;
					select = 0;
					moveSelect = 0;			
					taskStatus = 12;				
					buyName = "商库管理";
					buyMianDlg = "可以将想要托卖的物品放到这里卖给其他玩家。";

					for (int j = 0; j < gameKeting.buyTitle2.length; j++) {
						taskMenu.addElement(gameKeting.buyTitle2[j]);
					}	
					gameKeting.buyType = gameKeting.buyType2;
					cmdDatas = taskMenu;
					buylose = 0;
					break;
				}
				isMeun = 1;
				gameHome.isFire = 0;
				gameMenu.exitCommonMenu();
				gameHome.Goods.removeAllElements();
				taskMenu.removeAllElements();
				clearimg(53);
			}
			break;
		case 74:
			if (isTiShi > 0) {
				isTiShi = 0;
				break;
			}
			if (gameShop.isKey(key) == 10) {
				// Goodstype is parsed without a null check, so it must be present here. Value 12
				// opens the same 商库管理 menu.
				if (Integer.parseInt((String) theGame.mgHasttable.get("Goodstype")) == 12) {
					taskMenu.removeAllElements();
					initimg(-10);
					isTask = 1;
					select = 0;
					moveSelect = 0;
					taskStatus = 12;
					buyName = "商库管理";
					buyMianDlg = "可以将想要托卖的物品放到这里卖给其他玩家。";
					for (int j = 0; j < gameKeting.buyTitle2.length; j++) {
						taskMenu.addElement(gameKeting.buyTitle2[j]);
					}
					gameKeting.buyType = gameKeting.buyType2;
					cmdDatas = taskMenu;
					buylose = 0;
					gameHome.isFire = 0;
					break;
				}
				theGame.mgHasttable.put("ifCang", "0");
				isMeun = 1;
				gameHome.isFire = 0;
				gameMenu.exitCommonMenu();
				gameHome.Goods.removeAllElements();
				taskMenu.removeAllElements();
				theGame.mgHasttable.put("bagType", "0");
				theGame.mgHasttable.put("operation", "2");
				theGame.gameSendCmd(34032, false);
			}
			break;
		case 76:
			// openSubMenu 3 is the quantity step and 13 the action menu. Any other value means the
			// recipe list itself has the key.
			if (openSubMenu == 3) {
				switch (key) {
				case -4: {
					int mshuliang2 = ((Goods) cmdDatas.elementAt(friendSelect)).hechengNum;
					remNum++;
					// remNum is capped by the selected recipe's hechengNum. With hechengNum 3, a
					// fourth press leaves remNum at 3.
					remNum = remNum > mshuliang2 ? mshuliang2 : remNum;
				}
					break;
				case -3:
					remNum--;
					remNum = remNum < 0 ? 0 : remNum;
					break;
				case 1024: {
					String[] str = { "合成", "材料出处" };
					String[] str2 = { "合成" };
					if (theGame.mgHasttable.get("NPCID") != null
							&& Short.parseShort((String) theGame.mgHasttable.get("NPCID")) == 208) {
						openSubMenu = 13;
						middleStr = str2;
					} else {
						openSubMenu = 13;
						middleStr = str;
					}
				}
					break;
				case 2048:
					isTask = 0;
					openSubMenu = 0;
					initLeft();
					isMeun = 0;
					gameHome.dosingString = "";
					remNum = 0;
					break;
				default:
					break;
				}
				break;
			}
			if (openSubMenu == 13) {
				switch (key) {
				case -2:
				case -1:
					keyLeft(key);
					break;
				case 52:
				case 1024:
				case 16384:
					// Entry 0 merges only when materials suffice (hechengNum above 0) and a
					// quantity above 0 is chosen. The chosen remNum is sent as num.
					if (leftMenuSelect == 0) {
						if (((Goods) cmdDatas.elementAt(friendSelect)).hechengNum > 0) {
							if (remNum <= 0) {
								theGame.gameInfo = "请选择要合成的数量.";
								openSubMenu = 12;
								openSubMenu = 0;
								initLeft();
								isMeun = 0;
								gameHome.dosingString = "";
								buySeedsShop = 2;
								break;
							}
							Vector vector = ((Goods) cmdDatas.elementAt(friendSelect)).hechengVector;
							theGame.mgHasttable.put("banggong", "0");
							theGame.mgHasttable.put("id",
									"" + ((Goods) cmdDatas.elementAt(friendSelect)).EquipUIDD);
							theGame.mgHasttable.put("name",
									"" + ((Goods) cmdDatas.elementAt(friendSelect)).EquipName);
							theGame.mgHasttable.put("num", "" + remNum);
							theGame.gameSendCmd(33101, true);
							break;
						}
						theGame.gameInfo = "你的材料不够.";
						openSubMenu = 3;
						initLeft();
						isMeun = 0;
						gameHome.dosingString = "";
						buySeedsShop = 2;
						break;
					}
					if (leftMenuSelect == 1) {
						leftMenuSelect = 0;
						openSubMenu = 14;
						middleStr = menuName;
					}
					break;
				case 2048:
					openSubMenu = 3;
					break;
				default:
					break;
				}
				break;
			}
			switch (key) {
			case -4:
			case -3:
			case -2:
			case -1:
				keyFriend(key, cmdDatas);
				break;
			case 52:
			case 1024:
			case 16384:
				// Ignored on an empty or missing list, so elementAt is never called with nothing
				// to pick.
				if (cmdDatas != null && cmdDatas.size() != 0) {
					openSubMenu = 3;
					gameHome.buyGoods = (Goods) cmdDatas.elementAt(friendSelect);
					theGame.gameSendCmd(33107, true);
				}
				break;
			case 2048:
				openSubMenu = 0;
				initFriend();
				gameMenu.exitCommonMenu();
				isMeun = 1;
				cmdDatas.removeAllElements();
				// The return status follows roomType, and unknown types go to 69.
				switch (gameHome.roomType) {
				case 1:
					GameHome.igGameStatus = 66;
					break;
				case 2:
					GameHome.igGameStatus = 69;
					break;
				case 5:
					GameHome.igGameStatus = 99;
					break;
				case 6:
					GameHome.igGameStatus = 101;
					break;
				default:
					GameHome.igGameStatus = 69;
					break;
				}
				oldIgGameStus = ICanvas.igGameStatus;
				break;
			default:
				break;
			}
			break;
		case 79:
		case 83:
		case 84:
		case 85:
		case 87:
		case 88:
		case 115:
			switch (key) {
			case -4:
				if (igGameStatus == 79 && !ifconfirm) {
					luckStoneNum++;
					// For status 79 outside a confirmation, these keys change the stone count
					// instead of the cursor. The count is kept between 0 and 10.
					luckStoneNum = luckStoneNum >= 10 ? 10 : luckStoneNum;
					break;
				}
				if (!ifconfirm) {
					if (equipEnchant1.length == 1) {
						select_index++;
						// With a single entry the modulus is 1, so the index always lands back on
						// 0.
						select_index = (select_index + equipEnchant1.length)
								% equipEnchant1.length;
					} else {
						select_index++;
						// Wraps over twice the entry count. Adding the length first keeps a step
						// below zero positive: with 3 entries, 0 minus 1 gives (-1 + 6) % 6 = 5,
						// and 5 plus 1 gives 12 % 6 = 0. An empty equipEnchant1 would make the
						// modulus 0 and throw.
						select_index = (select_index + equipEnchant1.length * 2)
								% (equipEnchant1.length * 2);
					}
					// Index 1 is never left selected; stepping right onto it jumps to 2.
					if (select_index == 1) {
						select_index = 2;
					}
				}
				break;
			case -3:
				if (igGameStatus == 79 && !ifconfirm) {
					luckStoneNum--;
					luckStoneNum = luckStoneNum <= 0 ? 0 : luckStoneNum;
					break;
				}
				if (!ifconfirm) {
					if (equipEnchant1.length == 1) {
						select_index--;
						select_index = (select_index + equipEnchant1.length)
								% equipEnchant1.length;
					} else {
						select_index--;
						select_index = (select_index + equipEnchant1.length * 2)
								% (equipEnchant1.length * 2);
					}
					// Stepping left onto index 1 jumps to 0, mirroring the right-hand skip.
					if (select_index == 1) {
						select_index = 0;
					}
				}
				break;
			case -2:
				if (!ifconfirm && chongZhuStatus != 1) {
					break;
				}
				cutString.KeyPress(key);
				break;
			case -1:
				if (!ifconfirm && chongZhuStatus != 1) {
					break;
				}
				cutString.KeyPress(key);
				break;
			case 52:
			case 16384:
				// Pending prompts are checked in a fixed order, and the first one found takes the
				// key: recast choice, requirement menu, confirmation, number choice, and only then
				// the cursor position.
				if (chongZhuStatus == 1) {
					// Set to -1 before sending so a further press no longer reaches this branch.
					// The confirm keys send baoliu "1", while key 2048 sends "0".
					chongZhuStatus = -1;
					theGame.mgHasttable.put("baoliu", "1");
					theGame.gameSendCmd(34220, true);
					break;
				}
				if (requireStatus == 1) {
					requireStatus = -1;
					openLeftMenu = 1;
					igGameMenu = -1;
					String[] s = null;
					if (igGameStatus == 84) {
						String[] str = { "需求", "镶嵌" };
						s = str;
					} else if (igGameStatus == 83) {
						String[] str2 = { "需求", "打孔" };
						s = str2;
					} else if (igGameStatus == 115) {
						String[] str2 = { "需求", "重铸" };
						s = str2;
					} else if (igGameStatus == 85) {
						String[] str2 = { "需求", "拆除" };
						s = str2;
					} else if (igGameStatus == 79) {
						String[] str2 = { "需求", "强化" };
						s = str2;
					} else if (igGameStatus == 88) {
						String[] str2 = { "需求", "修复" };
						s = str2;
					}
					openSubMenu = 1;
					leftMenuSelect = 0;
					middleStr = s;
					break;
				}
				// Each equipment status has its own command id. A status not listed sends nothing
				// but still clears the confirmation.
				if (ifconfirm) {
					ifconfirm = false;
					if (igGameStatus == 79) {
						theGame.gameSendCmd(34201, true);
					} else if (igGameStatus == 83) {
						theGame.gameSendCmd(34203, true);
					} else if (igGameStatus == 115) {
						theGame.gameSendCmd(34219, true);
					} else if (igGameStatus == 84) {
						theGame.gameSendCmd(34205, true);
					} else if (igGameStatus == 85) {
						theGame.gameSendCmd(34207, true);
					} else if (igGameStatus == 87) {
						theGame.gameSendCmd(34209, true);
					} else if (igGameStatus == 88) {
						theGame.gameSendCmd(34210, true);
					}
					break;
				}
				if (ifChoiceNum) {
					ifChoiceNum = false;
					break;
				}
				// Index 0 is the equipment slot. Statuses other than 79, 83, 115 and 85 reopen the
				// equipment list; those four go on to check the chosen formulas.
				if (select_index == 0) {
					if (igGameStatus != 79 && igGameStatus != 83
							&& igGameStatus != 115 && igGameStatus != 85) {
						// back to the equipment list to pick the item
						gotoEquipEn = true;
						openLeftMenu = 1;
						gameShop.init();
						if (igGameStatus == 87) {
							Vector jianv = new Vector();
							for (int i = 0; i < theGame.ogMember.HeroEquiment.size(); i++) {
								// Status 87 offers only items with equipKind 1 and ifUsed 1.
								if (((Goods) theGame.ogMember.HeroEquiment.elementAt(i)).equipKind == 1
										&& ((Goods) theGame.ogMember.HeroEquiment.elementAt(i)).ifUsed == 1) {
									jianv.addElement(((Goods) theGame.ogMember.HeroEquiment.elementAt(i)));
								}
							}
							gameShop.initVector(jianv, 52);
						} else if (igGameStatus == 88) {
							Vector jianv = new Vector();
							for (int i = 0; i < theGame.ogMember.HeroEquiment.size(); i++) {
								// Keeps unused equipKind 1 items whose wastage is above 0. For
								// example, wastage 30 gives 70 and is listed, while wastage 0
								// gives 100 and is left out.
								if (((Goods) theGame.ogMember.HeroEquiment.elementAt(i)).equipKind == 1
										&& ((Goods) theGame.ogMember.HeroEquiment.elementAt(i)).ifUsed == 0
										&& 100 - ((Goods) theGame.ogMember.HeroEquiment.elementAt(i)).wastage < 100) {
									jianv.addElement(((Goods) theGame.ogMember.HeroEquiment.elementAt(i)));
								}
							}
							gameShop.initVector(jianv, 52);
						} else if (igGameStatus == 79) {
							Vector jianv = new Vector();
							for (int i = 0; i < playerEquip.size(); i++) {
								// Status 79 offers every player item except GoodsSubType 11.
								if (((Goods) playerEquip.elementAt(i)).GoodsSubType != 11) {
									jianv.addElement(((Goods) playerEquip.elementAt(i)));
								}
							}
							gameShop.initVector(jianv, 52);
						} else {
							gameShop.initVector(playerEquip, 52);
						}
						// enchantStatus records which operation opened the list, and
						// igPreGameStatus records the current screen. Both are saved before the
						// status switches to oldIgGameStus.
						enchantStatus = igGameStatus;
						iCanvas.igPreGameStatus = ICanvas.igGameStatus;
						ICanvas.igGameStatus = oldIgGameStus;
						igGameMenu = 52;
						theGame.mgHasttable.put("bagType", "0");
						initimg(52);
						break;
					}
					// formulas[0] holds the chosen equipment and must be set before any operation.
					// Status 84 also needs formulas[1] filled.
					if (formulas[0] == null) {
						isTiShi = 5;
						theGame.gameInfo = "请重新选择装备！";
						break;
					}
					if (formulas[1] == null && igGameStatus == 84) {
						isTiShi = 5;
						theGame.gameInfo = "请选择宝石！";
						break;
					}
					commonTips = "";
					if (igGameStatus == 79) {
						openLeftMenu = 1;
						igGameMenu = -1;
						String[] str2 = { "需求", "强化" };
						openSubMenu = 1;
						leftMenuSelect = 0;
						middleStr = str2;
					} else if (igGameStatus == 83) {
						openLeftMenu = 1;
						igGameMenu = -1;
						String[] str2 = { "需求", "打孔" };
						openSubMenu = 1;
						leftMenuSelect = 0;
						middleStr = str2;
					} else if (igGameStatus == 115) {
						openLeftMenu = 1;
						igGameMenu = -1;
						String[] str2 = { "需求", "重铸" };
						openSubMenu = 1;
						leftMenuSelect = 0;
						middleStr = str2;
					} else if (igGameStatus == 84) {
						openLeftMenu = 1;
						igGameMenu = -1;
						String[] str2 = { "需求", "镶嵌" };
						openSubMenu = 1;
						leftMenuSelect = 0;
						middleStr = str2;
					} else if (igGameStatus == 85) {
						openLeftMenu = 1;
						igGameMenu = -1;
						String[] str2 = { "需求", "拆除" };
						openSubMenu = 1;
						leftMenuSelect = 0;
						middleStr = str2;
					} else if (igGameStatus == 87) {
						// Status 87 asks for confirmation through commonTips instead of opening
						// the requirement menu.
						commonTips = commonTips
								+ "是否确认对"
								+ formulas[0].EquipName
								+ "进行鉴定";
					} else if (igGameStatus == 88) {
						openLeftMenu = 1;
						igGameMenu = -1;
						String[] str2 = { "需求", "修复" };
						openSubMenu = 1;
						leftMenuSelect = 0;
						middleStr = str2;
					}
					break;
				}
				// Every option past index 0 needs the equipment slot filled. NPC function 44 gets
				// its own prompt text.
				if (formulas[0] == null) {
					if (gamePlaying.npcFuncId == 44) {
						theGame.gameInfo = "请先选择法宝";
					} else {
						theGame.gameInfo = "请重新选择装备！";
					}
					isTiShi = 5;
					break;
				}
				// For status 84, index 2 opens the requirement menu. Other statuses request the
				// bag with bagType 0 and operation 2, and store the operation in enchantStatus.
				if (select_index == 2) {
					if (igGameStatus == 84) {
						openLeftMenu = 1;
						igGameMenu = -1;
						String[] str2 = { "需求", "镶嵌" };
						openSubMenu = 1;
						leftMenuSelect = 0;
						middleStr = str2;
					} else {
						gotoEquipEn = true;
						theGame.mgHasttable.put("bagType", "0");
						theGame.mgHasttable.put("operation", "2");
						theGame.gameSendCmd(34032, true);
						enchantStatus = igGameStatus;
					}
					break;
				}
				// Index 3 enters number choice only for status 79 with formulas[2] filled.
				if (select_index == 3 && igGameStatus == 79 && formulas[2] != null) {
					ifChoiceNum = true;
				}
				break;
			case 1024:
				if (chongZhuStatus == 1) {
					chongZhuStatus = -1;
					theGame.mgHasttable.put("baoliu", "1");
					theGame.gameSendCmd(34220, true);
					break;
				}
				if (requireStatus == 1) {
					requireStatus = -1;
					openLeftMenu = 1;
					igGameMenu = -1;
					String[] s = null;
					if (igGameStatus == 84) {
						String[] str = { "需求", "镶嵌" };
						s = str;
					} else if (igGameStatus == 83) {
						String[] str2 = { "需求", "打孔" };
						s = str2;
					} else if (igGameStatus == 115) {
						String[] str2 = { "需求", "重铸" };
						s = str2;
					} else if (igGameStatus == 85) {
						String[] str2 = { "需求", "拆除" };
						s = str2;
					} else if (igGameStatus == 79) {
						String[] str2 = { "需求", "强化" };
						s = str2;
					} else if (igGameStatus == 88) {
						String[] str2 = { "需求", "修复" };
						s = str2;
					}
					openSubMenu = 1;
					leftMenuSelect = 0;
					middleStr = s;
					break;
				}
				if (ifconfirm) {
					ifconfirm = false;
					if (igGameStatus == 79) {
						theGame.gameSendCmd(34201, true);
					} else if (igGameStatus == 83) {
						theGame.gameSendCmd(34203, true);
					} else if (igGameStatus == 115) {
						theGame.gameSendCmd(34219, true);
					} else if (igGameStatus == 84) {
						theGame.gameSendCmd(34205, true);
					} else if (igGameStatus == 85) {
						theGame.gameSendCmd(34207, true);
					} else if (igGameStatus == 87) {
						theGame.gameSendCmd(34209, true);
					} else if (igGameStatus == 88) {
						theGame.gameSendCmd(34210, true);
					}
					break;
				}
				// Key 1024 ignores the cursor position and goes straight to the checks for the
				// chosen equipment.
				if (formulas[0] == null) {
					isTiShi = 5;
					theGame.gameInfo = "请重新选择装备！";
					break;
				}
				if (formulas[1] == null && igGameStatus == 84) {
					isTiShi = 5;
					theGame.gameInfo = "请选择宝石！";
					break;
				}
				commonTips = "";
				if (igGameStatus == 79) {
					openLeftMenu = 1;
					igGameMenu = -1;
					String[] str2 = { "需求", "强化" };
					openSubMenu = 1;
					leftMenuSelect = 0;
					middleStr = str2;
				} else if (igGameStatus == 83) {
					openLeftMenu = 1;
					igGameMenu = -1;
					String[] str2 = { "需求", "打孔" };
					openSubMenu = 1;
					leftMenuSelect = 0;
					middleStr = str2;
				} else if (igGameStatus == 115) {
					openLeftMenu = 1;
					igGameMenu = -1;
					String[] str2 = { "需求", "重铸" };
					openSubMenu = 1;
					leftMenuSelect = 0;
					middleStr = str2;
				} else if (igGameStatus == 84) {
					openLeftMenu = 1;
					igGameMenu = -1;
					String[] str2 = { "需求", "镶嵌" };
					openSubMenu = 1;
					leftMenuSelect = 0;
					middleStr = str2;
				} else if (igGameStatus == 85) {
					openLeftMenu = 1;
					igGameMenu = -1;
					String[] str2 = { "需求", "拆除" };
					openSubMenu = 1;
					leftMenuSelect = 0;
					middleStr = str2;
				} else if (igGameStatus == 87) {
					commonTips = commonTips
							+ "是否确认对"
							+ formulas[0].EquipName
							+ "进行鉴定";
				} else if (igGameStatus == 88) {
					openLeftMenu = 1;
					igGameMenu = -1;
					String[] str2 = { "需求", "修复" };
					openSubMenu = 1;
					leftMenuSelect = 0;
					middleStr = str2;
				}
				break;
			case 2048:
				if (chongZhuStatus == 1) {
					chongZhuStatus = -1;
					theGame.mgHasttable.put("baoliu", "0");
					theGame.gameSendCmd(34220, true);
					break;
				}
				if (requireStatus == 1) {
					requireStatus = -1;
					openLeftMenu = 1;
					igGameMenu = -1;
					String[] s = null;
					if (igGameStatus == 84) {
						String[] str = { "需求", "镶嵌" };
						s = str;
					} else if (igGameStatus == 83) {
						String[] str2 = { "需求", "打孔" };
						s = str2;
					} else if (igGameStatus == 115) {
						String[] str2 = { "需求", "重铸" };
						s = str2;
					} else if (igGameStatus == 85) {
						String[] str2 = { "需求", "拆除" };
						s = str2;
					} else if (igGameStatus == 79) {
						String[] str2 = { "需求", "强化" };
						s = str2;
					} else if (igGameStatus == 88) {
						String[] str2 = { "需求", "修复" };
						s = str2;
					}
					openSubMenu = 1;
					leftMenuSelect = 0;
					middleStr = s;
					break;
				}
				if (ifChoiceNum) {
					ifChoiceNum = false;
					break;
				}
				if (ifconfirm) {
					ifconfirm = false;
					break;
				}
				// For statuses outside this set, key 2048 leaves the screen and clears every
				// formula slot. The five listed statuses return to the equipment list instead.
				if (igGameStatus != 79 && igGameStatus != 83 && igGameStatus != 115
						&& igGameStatus != 84 && igGameStatus != 85) {
					if (formulas != null) {
						for (int i = 0; i < formulas.length; i++) {
							formulas[i] = null;
						}
					}
					gamePlaying.npcFuncId = 0;
					gameMenu.exitCommonMenu();
					isMeun = 1;
					gameHome.isFire = 0;
					// Hero_KeyFire runs only when no task NPC menu is open, the hero is on the
					// map, and no farm plot is selected (no farm, or seleteCaidi below 0).
					if (!gamePlaying.taskNPcMenu() && gamePlaying.isToMap && 
							(gameNongchang == null || gameNongchang.seleteCaidi < 0)) {
						gamePlaying.Hero_KeyFire();
					}
					break;
				}
				gotoEquipEn = true;
				openLeftMenu = 1;
				gameShop.init();
				if (igGameStatus == 87) {
					Vector jianv = new Vector();
					for (int i = 0; i < theGame.ogMember.HeroEquiment.size(); i++) {
						if (((Goods) theGame.ogMember.HeroEquiment.elementAt(i)).equipKind == 1
								&& ((Goods) theGame.ogMember.HeroEquiment.elementAt(i)).ifUsed == 1) {
							jianv.addElement(((Goods) theGame.ogMember.HeroEquiment.elementAt(i)));
						}
					}
					gameShop.initVector(jianv, 52);
				} else if (igGameStatus == 88) {
					Vector jianv = new Vector();
					for (int i = 0; i < theGame.ogMember.HeroEquiment.size(); i++) {
						if (((Goods) theGame.ogMember.HeroEquiment.elementAt(i)).equipKind == 1
								&& ((Goods) theGame.ogMember.HeroEquiment.elementAt(i)).ifUsed == 0
								&& 100 - ((Goods) theGame.ogMember.HeroEquiment.elementAt(i)).wastage < 100) {
							jianv.addElement(((Goods) theGame.ogMember.HeroEquiment.elementAt(i)));
						}
					}
					gameShop.initVector(jianv, 52);
				} else if (igGameStatus == 79) {
					Vector jianv = new Vector();
					for (int i = 0; i < playerEquip.size(); i++) {
						if (((Goods) playerEquip.elementAt(i)).GoodsSubType != 11) {
							jianv.addElement(((Goods) playerEquip.elementAt(i)));
						}
					}
					gameShop.initVector(jianv, 52);
				} else {
					gameShop.initVector(playerEquip, 52);
				}
				enchantStatus = igGameStatus;
				iCanvas.igPreGameStatus = ICanvas.igGameStatus;
				ICanvas.igGameStatus = oldIgGameStus;
				igGameMenu = 52;
				theGame.mgHasttable.put("bagType", "0");
				initimg(52);
				break;
			default:
				break;
			}
			break;
		case 89:
			switch (key) {
			case -2:
			case -1:
				cutString.KeyPress(key);
				break;
			case 52:
			case 1024:
			case 16384:
				// banghuiStatus selects the step. Values 0, 3 and 4 send a command, 1 asks for a
				// name, and 2 and 5 close the menu and reset the status to -1.
				if (banghuiStatus == 0) {
					theGame.gameSendCmd(33201, true);
					break;
				}
				if (banghuiStatus == 4) {
					theGame.gameSendCmd(33217, true);
					break;
				}
				if (banghuiStatus == 1) {
					gameWorld.inputBangPaiName();
					break;
				}
				if (banghuiStatus == 3) {
					theGame.gameSendCmd(33212, true);
					break;
				}
				if (banghuiStatus == 2 || banghuiStatus == 5) {
					gameMenu.exitCommonMenu();

					if (!gamePlaying.taskNPcMenu() && gamePlaying.isToMap && 
							(gameNongchang == null || gameNongchang.seleteCaidi < 0)) {
						gamePlaying.Hero_KeyFire();
					}
					banghuiStatus = -1;
				}
				break;
			case 2048:
				gameMenu.exitCommonMenu();

				if (!gamePlaying.taskNPcMenu() && gamePlaying.isToMap && 
						(gameNongchang == null || gameNongchang.seleteCaidi < 0)) {
					gamePlaying.Hero_KeyFire();
				}
				banghuiStatus = -1;
				break;
			default:
				break;
			}
			break;
		case 96:
			switch (key) {
			case 1024:
			case 2048:
				isTask = 0;
				// Both keys close the details and return to status 68 with the left menu open.
				ICanvas.igGameStatus = 68;
				openLeftMenu = 1;
				zhenfaDetails = 0;
				break;
			default:
				break;
			}
			break;
		case 102:
			if (isTiShi > 0) {
				isTiShi = 0;
				break;
			}
			if (gameShop.isKey(key) == 10) {
				isMeun = 1;
				gameHome.isFire = 0;
				gameMenu.exitCommonMenu();
				gameHome.Goods.removeAllElements();
				igGameMenu = oldGameMenu;
				openLeftMenu = 1;
			}
			break;
		case 111:
			switch (openSubMenu) {
			case 3:
				switch (key) {
				case -4:
				case -3:
					cutString.KeyPress(key);
					break;
				case 1024:
				case 16384:
					// Only a recipe with timeH 1 may go on to the auxiliary material step.
					if (((Goods) theGame.recipeListVector
							.elementAt(friendSelect)).timeH != 1) {
						theGame.gameInfo = "基础材料不足，不能进行下一步！";
						isTiShi = 2;
						break;
					}
					theGame.mgHasttable.put("bagType", "0");
					theGame.mgHasttable.put("operation", "2");
					theGame.gameSendCmd(34032, true);
					gameMenu.toCommonMenu(iCanvas, oldIgGameStus, (byte) 111);
					// one row per auxiliary material, "-1" means not added yet
					lianqi = new String[3][];
					for (int i = 0; i < lianqi.length; i++) {
						lianqi[i] = new String[3];
						lianqi[i][1] = "-1";
					}
					line = 0;
					openSubMenu = 4;
					gameShop.buyNumber = 1;
					break;
				case 2048:
					openSubMenu = -1;
					break;
				default:
					break;
				}
				break;
			case 4:
				// The confirmation built by key 1024 waits here. Key 1024 sends 34215, key 2048
				// dismisses it, and both clear commonTips.
				if (ifconfirm) {
					switch (key) {
					case -2:
					case -1:
						cutString.KeyPress(key);
						break;
					case 1024:
						theGame.gameSendCmd(34215, true);
						ifconfirm = false;
						commonTips = "";
						break;
					case 2048:
						ifconfirm = false;
						commonTips = "";
						break;
					default:
						break;
					}
					break;
				}
				// While fabaoStatus is 1, the goods picker owns the keys until isKey returns 10 or
				// -100.
				if (fabaoStatus == 1) {
					int mm = gameShop.isKey(key);
					if (mm == 10 || mm == -100) {
						fabaoStatus = -1;
					}
					break;
				}
				switch (key) {
				case -4:
				case -3:
					cutString4.KeyPress(key);
					break;
				case -2:
					line++;
					// line wraps within 0 to strLianQi.length - 1. Past the last row it returns to
					// 0, and below 0 it goes to the last row.
					line = line > strLianQi.length - 1 ? 0 : line;
					break;
				case -1:
					line--;
					line = line < 0 ? strLianQi.length - 1 : line;
					break;
				case 1024:
					ifconfirm = true;
					commonTips = "添加提升品质的道具，有一定几率得到蓝色装备！ |辅助材料：|";
					// Each lianqi row is labelled with strLianQi[i][2], so strLianQi needs at
					// least three rows.
					for (int i = 0; i < lianqi.length; i++ ) {
						if (Integer.parseInt(lianqi[i][1]) == -1) {
							commonTips += "  " + strLianQi[i][2] + "  " + "未添加|";
						} else {
							commonTips += "  " + strLianQi[i][2] + "  " + "已添加|";
						}
					}
					commonTips += "是否开始炼制装备？";
					break;
				case 2048:
					openSubMenu = 3;
					break;
				case 16384: {
					Vector vJiaoVector = new Vector();
					// Row line offers GoodsType 3 items with GoodsSubType line + 1; for example,
					// row 1 lists subtype 2.
					if (line == 0) {
						for (int i = 0; i < theGame.ogMember.HeroEquiment
								.size(); i++) {
							if (((Goods) theGame.ogMember.HeroEquiment
									.elementAt(i)).GoodsType == 3
									&& ((Goods) theGame.ogMember.HeroEquiment
											.elementAt(i)).GoodsSubType == 1) {
								vJiaoVector
										.addElement(((Goods) theGame.ogMember.HeroEquiment
												.elementAt(i)));
							}
						}
					} else if (line == 1) {
						for (int i = 0; i < theGame.ogMember.HeroEquiment
								.size(); i++) {
							if (((Goods) theGame.ogMember.HeroEquiment
									.elementAt(i)).GoodsType == 3
									&& ((Goods) theGame.ogMember.HeroEquiment
											.elementAt(i)).GoodsSubType == 2) {
								vJiaoVector
										.addElement(((Goods) theGame.ogMember.HeroEquiment
												.elementAt(i)));
							}
						}
					} else if (line == 2) {
						for (int i = 0; i < theGame.ogMember.HeroEquiment
								.size(); i++) {
							if (((Goods) theGame.ogMember.HeroEquiment
									.elementAt(i)).GoodsType == 3
									&& ((Goods) theGame.ogMember.HeroEquiment
											.elementAt(i)).GoodsSubType == 3) {
								vJiaoVector
										.addElement(((Goods) theGame.ogMember.HeroEquiment
												.elementAt(i)));
							}
						}
					}
					gameShop.goodsSelect = 0;
					gameShop.goodsStatus = 0;
					gameShop.buyNumber = 1;
					gameShop.initVector(vJiaoVector, 111);

					fabaoStatus = 1;
				}
					break;
				default:
					break;
				}
				break;
			case 5:
				if (fabaoStatus == 1) {
					if (gameShop.isKey(key) == -100) {
						gotoEquipEn = false;
						fabaoStatus = -1;
					}
					break;
				}
				switch (key) {
				case -4:
				case -3:
					cutString.KeyPress(key);
					break;
				case 1024:
					// Crafting needs a chosen design in buyGoods with timeH 1. Otherwise only a
					// tip is shown.
					if (gameHome.buyGoods != null) {
						if (gameHome.buyGoods.timeH == 1) {
							theGame.gameSendCmd(34217, true);
						} else {
							isTiShi = 2;
							theGame.gameInfo = "你的材料不够不能炼制！";
						}
					} else {
						isTiShi = 2;
						theGame.gameInfo = "请选择打造图！";
					}
					break;
				case 2048:
					isMeun = 1;
					openLeftMenu = -1;
					fabaoStatus = -1;
					gameMenu.exitCommonMenu();
					if (!gamePlaying.taskNPcMenu() && gamePlaying.isToMap && 
							(gameNongchang == null || gameNongchang.seleteCaidi < 0)) {
						gamePlaying.Hero_KeyFire();
					}
					break;
				// Subtype 4 items go to the equipment picker, tagged with enchantStatus 111.
				case 16384: {
					Vector vJiaoVector = new Vector();
					for (int i = 0; i < theGame.ogMember.HeroEquiment.size(); i++) {
						if (((Goods) theGame.ogMember.HeroEquiment
								.elementAt(i)).GoodsType == 3
								&& ((Goods) theGame.ogMember.HeroEquiment
										.elementAt(i)).GoodsSubType == 4) {
							vJiaoVector
									.addElement(((Goods) theGame.ogMember.HeroEquiment
											.elementAt(i)));
						}
					}
					gotoEquipEn = true;
					enchantStatus = 111;
					gameShop.initVector(vJiaoVector, 52);
					gameShop.goodsStatus = 0;

					fabaoStatus = 1;
				}
					break;
				default:
					break;
				}
				break;
			default:
				switch (key) {
				case -2:
				case -1:
					keyFriend(key, theGame.recipeListVector);
					break;
				case 1024:
				case 16384:
					if (theGame.recipeListVector.size() > 0) {
						// The selected recipe's EquipUIDD is sent under the NPCID key with command
						// 34214.
						theGame.mgHasttable
								.put(
										"NPCID",
										""
												+ ((Goods) theGame.recipeListVector
														.elementAt(friendSelect)).EquipUIDD);
						theGame.gameSendCmd(34214, true);
						openSubMenu = 3;
					}
					break;
				case 2048:
					isMeun = 1;
					gameMenu.exitCommonMenu();
					if (!gamePlaying.taskNPcMenu() && gamePlaying.isToMap && 
							(gameNongchang == null || gameNongchang.seleteCaidi < 0)) {
						gamePlaying.Hero_KeyFire();
					}
					break;
				default:
					break;
				}
				break;
			}
			break;
		case 116:
			switch (key) {
			case -2:
			case -1:
				minKey(key);
				break;
			case 52:
			case 1024:
			case 16384:
				switch (select) {
				case 0:
					theGame.gameSendCmd(33102, true);
					isMeun = 1;
					gameHome.isFire = 0;
					theGame.ifSHOP = 0;
					ifChu = 0;
					break;
				case 1:
					select = 0;
					moveSelect = 0;
					ifChu = 0;
					// Entry 1 and key 2048 both return to oldIgGameStus. Status 68 is set through
					// GamePlaying instead.
					if (oldIgGameStus != 68) {
						ICanvas.igGameStatus = oldIgGameStus;
						break;
					}
					GamePlaying.igGameStatus = 68;
					break;
				default:
					break;
				}
				break;
			case 2048:
				select = 0;
				moveSelect = 0;
				ifChu = 0;
				if (oldIgGameStus != 68) {
					ICanvas.igGameStatus = oldIgGameStus;
					break;
				}
				GamePlaying.igGameStatus = 68;
				break;
			default:
				break;
			}
			break;
		default:
			break;
		}
	}

}
