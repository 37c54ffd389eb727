/*
 * Turns key presses on a list of goods into buying, selling, storing, discarding, using, feeding
 * and shortcut actions, and paints the detail and quantity panel for the highlighted entry.
 * initVector sets the list v and the screen code status, init clears the selection, and isKey then
 * runs one step of a state machine keyed on goodsStatus: 0 moves around the grid, 3 shows details,
 * 1, 6, 8, 9 and 10 adjust buyNumber toward a confirm, and 2, 4, 5, 7 and 100 act on the entry
 * chosen in the canvas menu. Actions go out through igMainGame.gameSendCmd after their arguments
 * are put into the shared mgHasttable, whose Goodstype entry also decides which menus, commands
 * and labels appear in both isKey and drawEquipInfo. isKey's return value is a code for the
 * caller, such as -30 while the shortcut bar is being assigned, -50 while a confirmation is open
 * and 0 when nothing else applies.
 */
package com.alratia.xiyou;

import com.alratia.android.util.lcdui.Graphics;
import com.alratia.android.util.lcdui.Image;

import java.util.Vector;

/**
 * Holds the selection, counter and sub-mode for one goods list at a time; the canvas keeps this
 * instance as gameShop and other code reads and resets its goodsStatus directly.
 */
public class GameShop {
	/**
	 * Fixed size of the detail panel; drawEquipInfo centres a panel of this width and height on
	 * the screen and derives the text box height from it.
	 */
	public static int width = 300;
	public static int height = 320;
	/**
	 * Sub-mode inside the current screen; each branch of isKey handles one value, and most of them
	 * return to 0 when 2048 is pressed.
	 */
	public byte goodsStatus = 0;
	/**
	 * Index into v of the highlighted goods; the grid moves keep it between 0 and maxNumber - 1,
	 * and almost every action reads v.elementAt(goodsSelect), so it has to name a real element
	 * whenever v is non-empty.
	 */
	public byte goodsSelect = 0;
	public byte circleSize = 36;
	/**
	 * Row stride of the grid: keys -2 and -1 move goodsSelect by this many items, and while it is
	 * 0 the scroll count rightIndex is left alone by -4, -3 and -2.
	 */
	public int trCircleNumber = 0;
	/**
	 * Row count compared with the selected row number to decide when rightIndex starts to grow;
	 * init sets it back to 0.
	 */
	private int poCircleNumber = 0;
	/**
	 * Number of selectable items; goodsSelect is clamped to maxNumber - 1 after each forward move,
	 * and it also bounds how far rightIndex may grow.
	 */
	public byte maxNumber = 0;
	/**
	 * Number of rows scrolled past, raised and lowered by the grid moves in isKey; forward moves
	 * stop it at (maxNumber - 1) / trCircleNumber + 1 - poCircleNumber and backward moves at 0.
	 */
	public byte rightIndex = 0;
	public byte indexNumber = 0;
	/**
	 * Counter shared by every quantity step and the drawn counter value; init, buyEndInit and the
	 * purchase confirmation set it back to 1, while states 6, 8, 9 and 10 leave it at 0 when they
	 * finish.
	 */
	public int buyNumber = 1;
	/**
	 * Largest count picked in one step: it bounds the state 1 counter for most screens and caps
	 * take-out and feeding counts.
	 */
	private byte bagMax = 20;
	/** 数量选择的上限 */
	public int foodMax = 20;
	/** 喂食实际狗粮的最大数量 */
	public int foodNum = 0;
	/**
	 * Goods currently listed, set by initVector; elements are cast to Goods (and to IEquip in
	 * state 4) wherever they are read, so the list must hold only such objects.
	 */
	public Vector v = null;
	/**
	 * Screen code passed to initVector; it picks which menu, command, label and return code each
	 * key leads to.
	 */
	public int status = -1;
	/**
	 * Set to the EquipIndex of the goods picked on screen 52 while gotoEquipEn is set.
	 */
	public int goodsIndex = -1;
	/**
	 * Two coin images indexed by moneyType 0 and 1, loaded once in the constructor and used by
	 * drawMoney and getMoneyW.
	 */
	public Image[] moneyImage = null;
	/**
	 * Which input row was last chosen in state 1 for Goodstype 19: 0 after key -1 and 1 after key
	 * -2; on screen 105 a confirm key other than 1024 calls gameWorld.buyGoods only when it is 0.
	 */
	private byte seleteB = 0;
	/**
	 * Price sent with command 33800 and drawn by drawEquipInfo in the Goodstype 19 entry panel;
	 * reset to 1 whenever that panel is opened from state 7.
	 */
	public int buyMoney = 1;
	public String buyName = "";
	/**
	 * True while state 10 shows the second, yes-or-no step after a discard count was confirmed;
	 * the choice itself lives in igMainCanvas.LRselet.
	 */
	public boolean isLoseB = false;

	/**
	 * 1 while state 2 is choosing how many bag cells to add, -1 otherwise; while it is 1 the
	 * normal state 2 menu keys are not handled.
	 */
	public byte expandBagStatus = -1;
	/**
	 * Cells to add, kept between 1 and expandTopNum - igMainGame.maxBag; the prompt prices each
	 * cell at 50.
	 */
	public byte expandNum = 1;
	public int expandMoney = -1;
	/**
	 * Prompt built from expandNum and maxBag and wrapped into igMainCanvas.commonString at box
	 * width minus 30 for display.
	 */
	public String expand = "";
	/**
	 * Bag size cap; expansion is refused once igMainGame.maxBag equals it, and the picker range is
	 * measured from it.
	 */
	public int expandTopNum = 80;
	public int expandTopCangKu = 120;

	int minx = 0;

	/**
	 * Canvas whose shared UI fields (menus, messages, counters, shortcut slots, text scrollers)
	 * isKey reads and writes.
	 */
	private MainCanvas igMainCanvas = null;
	/**
	 * Game object holding mgHasttable, gameInfo and the player data, and sending every command
	 * through gameSendCmd.
	 */
	private MainGame igMainGame = null;

	/**
	 * Keeps both collaborators and loads /money_0.png and /money_1.png; drawMoney and getMoneyW
	 * index this array by moneyType, so only types 0 and 1 have images.
	 */
	public GameShop(MainCanvas mainCanvas, MainGame mG) {
		igMainCanvas = mainCanvas;

		igMainGame = mG;

		moneyImage = new Image[2];
		for (int i = 0; i < moneyImage.length; i++) {
			moneyImage[i] = Image.createImage("/money_" + i + ".png");
		}
	}

	/**
	 * Switches the list and screen code without touching goodsSelect or the grid fields; init is
	 * the method that clears those.
	 */
	public void initVector(Vector vector, int status) {
		v = vector;
		this.status = status;
	}

	/**
	 * 卖买的键值操作
	 */
	public int isKey(int key) {
		// While the shortcut bar is being assigned (skillByte 1, entered from entry 3 of state
		// 100), every key is consumed here and -30 is returned, so nothing below runs in that
		// mode. row cycles 0 to 2 and line cycles over the magicVectors slots; confirming on row 2
		// reports success and rewrites the icons without placing anything.
		if (igMainCanvas.skillByte == 1) {
			switch (key) {
			case -4:
				if (igMainCanvas.row < 2) {
					igMainCanvas.line = ++igMainCanvas.line > igMainCanvas.magicVectors
							.size() - 1 ? 0 : igMainCanvas.line;
				}
				break;
			case -3:
				if (igMainCanvas.row < 2) {
					igMainCanvas.line = --igMainCanvas.line < 0 ? igMainCanvas.magicVectors
							.size() - 1 : igMainCanvas.line;
				}
				break;
			case -2:
				igMainCanvas.row = ++igMainCanvas.row > 2 ? 0 : igMainCanvas.row;
				break;
			case -1:
				igMainCanvas.row = --igMainCanvas.row < 0 ? 2 : igMainCanvas.row;
				break;
			case 1024:
			case 16384:
				if (igMainCanvas.row < 2) {
					// Slot 6 of row 0 is reserved: confirming there only shows a notice and leaves
					// the slot and the mode unchanged.
					if (igMainCanvas.line == 6 && igMainCanvas.row == 0) {
						if ((Magic) igMainCanvas.magicVectors
								.elementAt(igMainCanvas.line) != null) {
							igMainGame.gameInfo = "回城技能为常用技能，不能更改。";
						} else {
							igMainGame.gameInfo = "此处为回城术专用快捷，不可更改！";
						}
					} else {
						// Same cooldown test as using a potion from state 100: subtypes 1, 2 and 3
						// are blocked while xue_time, fa_time or xue_fa_time is above zero, and
						// other subtypes are never blocked.
						boolean iftips = false;
						switch (((Goods) v.elementAt(goodsSelect)).GoodsSubType) {
						case 1:
							if (igMainCanvas.gamePlaying.xue_time > 0) {
								iftips = true;
							}
							break;
						case 2:
							if (igMainCanvas.gamePlaying.fa_time > 0) {
								iftips = true;
							}
							break;
						case 3:
							if (igMainCanvas.gamePlaying.xue_fa_time > 0) {
								iftips = true;
							}
							break;
						}
						if (iftips) {
							igMainGame.gameInfo = "药品冷却中，设置失败！";
							igMainCanvas.isTiShi = 5;
						} else {
							// The goods itself is stored in the slot and magicType marks the slot
							// with 1, which the cooldown reset in state 100 checks before casting
							// that slot to Goods.
							igMainCanvas.magicVectors.setElementAt(
									(Goods) v.elementAt(goodsSelect),
									igMainCanvas.line);
							igMainCanvas.magicType[igMainCanvas.line] = 1;
							igMainGame.gameInfo = "设置成功！";
							igMainCanvas.isTiShi = 5;
						}
						igMainCanvas.skillByte = -1;
						igMainCanvas.row = 0;
						igMainCanvas.line = 0;

						igMainGame.writeSkillIcon();
					}
				} else {
					igMainGame.gameInfo = "设置成功！";
					igMainCanvas.isTiShi = 5;

					igMainGame.writeSkillIcon();
				}

				return -30;
			// 2048 leaves shortcut mode without changing any slot.
			case 2048:
				igMainCanvas.skillByte = -1;
				igMainCanvas.row = 0;
				igMainCanvas.line = 0;
				break;
			default:
				break;
			}
			return -30;
		}

		// A confirmation is open: only the scroll keys, 1024 and 2048 act, and -50 is returned for
		// every key so none of the goodsStatus branches below run.
		if (igMainCanvas.ifconfirm) {
			switch (key) {
			case -2:
			case -1:
				igMainCanvas.cutString2.KeyPress(key);
				break;
			case 1024:
				// Command 33076 carries the chosen item's EquipIndex and the current buyNumber,
				// which is then reset to 1 for the next time.
				igMainGame.mgHasttable.put("equipIndex", ""
						+ ((Goods) v.elementAt(goodsSelect)).EquipIndex);
				igMainGame.mgHasttable.put("GoodsNum", buyNumber + "");
				igMainCanvas.ifconfirm = false;
				igMainGame.gameSendCmd(33076, true);
				buyNumber = 1;
				break;
			case 2048:
				igMainCanvas.ifconfirm = false;
				break;
			default:
				break;
			}
			return -50;
		}
		if (goodsStatus == 0) {
			// Sell-all dialog raised from state 7: -4 and -3 pick LRselet 1 or 0, and 1024, 2048
			// and 16384 all close it, sending command 34088 only when LRselet is 0. LRselet goes
			// back to 1 so the next dialog opens on that option.
			if (igMainCanvas.buylose == 1) {
				switch (key) {
				case -4:
					igMainCanvas.LRselet = 1;
					break;
				case -3:
					igMainCanvas.LRselet = 0;
					break;
				case 1024:
				case 2048:
				case 16384:
					if (igMainCanvas.LRselet == 0) {
						igMainGame.gameSendCmd(34088, false);
					}
					igMainCanvas.buylose = 0;
					igMainCanvas.LRselet = 1;
					break;
				}
			} else {
				switch (key) {
				case -4:
					// Example with trCircleNumber 4, poCircleNumber 3 and maxNumber 20: moving
					// from 11 to 12 lands on a row start, 12 / 4 + 1 = 4 exceeds 3 and rightIndex
					// 0 is below 19 / 4 + 1 - 3 = 2, so rightIndex becomes 1. At the last item
					// goodsSelect stays put and that bound keeps rightIndex from growing past 2.
					if (v.size() > 0) {
						goodsSelect++;
						goodsSelect = (byte) (goodsSelect > maxNumber - 1 ? maxNumber - 1
								: goodsSelect);
						if (trCircleNumber != 0) {
							rightIndex = ((goodsSelect / trCircleNumber + 1) > poCircleNumber
									&& rightIndex < (maxNumber - 1)
											/ trCircleNumber + 1 - poCircleNumber
									&& goodsSelect % trCircleNumber == 0 ? ++rightIndex
									: rightIndex);
						}
					}
					break;
				case -3:
					if (v.size() > 0) {
						// rightIndex is tested against the position before the move, so it drops
						// only when stepping back from the first item of a row, for example from
						// 12 to 11 with a stride of 4.
						if (trCircleNumber != 0) {
							rightIndex = (rightIndex > 0
									&& goodsSelect % trCircleNumber == 0 ? --rightIndex
									: rightIndex);
						}
						goodsSelect--;
						goodsSelect = goodsSelect < 0 ? 0 : goodsSelect;
					}
					break;
				case -2:
					if (v.size() > 0) {
						// A whole row forward, clamped to the last item; unlike -4 there is no
						// row-start test, so rightIndex rises on every such move once the row
						// number passes poCircleNumber, up to the same bound.
						try {
							goodsSelect += trCircleNumber;
							goodsSelect = (byte) (goodsSelect > maxNumber - 1 ? maxNumber - 1
									: goodsSelect);
							if (trCircleNumber != 0) {
								rightIndex = ((goodsSelect
										/ trCircleNumber + 1) > poCircleNumber
										&& rightIndex < (maxNumber - 1)
												/ trCircleNumber + 1 - poCircleNumber ? ++rightIndex
										: rightIndex);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					break;
				case -1:
					if (v.size() > 0) {
						// On screen 46 a move above the first row is undone and 100 is returned to
						// the caller instead of clamping; other screens clamp goodsSelect to 0.
						if (status == 46) {
							goodsSelect -= trCircleNumber;
							if (goodsSelect < 0) {
								goodsSelect += trCircleNumber;
								return 100;
							}
						} else {
							goodsSelect -= trCircleNumber;
							goodsSelect = (goodsSelect < 0 ? 0
									: goodsSelect);
						}
						// rightIndex drops by one on every such move and is floored at 0, even
						// when goodsSelect was clamped rather than moved a full row.
						rightIndex = --rightIndex > 0 ? rightIndex : 0;
					}
					break;
				// 1024 opens the menu or quantity step for the screen, but does nothing while
				// ifEquipJiao is 2 or the list is empty.
				case 1024:
					if (v.size() > 0
							&& igMainCanvas.gamePlaying.ifEquipJiao != 2) {
						switch (status) {
						case 53:
						case 73:
						case 102:
							if (v != null && v.size() > 0) {
								goodsStatus = 1;
							}
							break;
						// Screen 60 opens state 4, whose three entries act on the highlighted
						// goods through gameWorld.
						case 60:
							igMainCanvas.middleStr = new String[] { "插入",
									"查看", "返回" };
							goodsStatus = 4;
							igMainCanvas.initLeft();
							break;
						// Screen 72 opens state 5; the first label depends on whether the goods'
						// stat is non-zero, but state 5 sends the same command 34095 for entry 0
						// in both cases.
						case 72:
							igMainCanvas.middleStr = new String[] { "看家",
									"喂养", "返回" };
							if (((Goods) v.elementAt(goodsSelect)).stat != 0) {
								igMainCanvas.middleStr = new String[] { "回窝",
										"喂养", "返回" };
							}
							goodsStatus = 5;
							igMainCanvas.initLeft();
							break;
						// The entries depend on the Goodstype stored in mgHasttable, and state 7
						// reads the same value so that leftMenuSelect maps to the matching action.
						// Byte.parseByte throws when the entry is missing, so the value must be
						// stored before this screen is used.
						case 74:
							byte type = Byte.parseByte((String) igMainGame.mgHasttable
									.get("Goodstype"));
							if (type == 9) {
								igMainCanvas.middleStr = new String[] { "取出",
										"丢弃" };
							} else if (type == 12) {
								igMainCanvas.middleStr = new String[] {
										"取出下架", "查看", "返回" };
							} else if (type == 5 || type == 6) {
								igMainCanvas.middleStr = new String[] { "出售", };
							} else {
								if (((Goods) v.elementAt(goodsSelect)).stat == 0) {
									igMainCanvas.middleStr = new String[] {
											"出售", "取出", "锁定", "全出售", "返回" };
								} else {
									igMainCanvas.middleStr = new String[] {
											"出售", "取出", "解锁", "全出售", "返回" };
								}
							}
							goodsStatus = 7;
							igMainCanvas.initLeft();
							break;
						// Goodstype 19 goes to the state 7 menu; any other type goes straight to
						// the quantity step of state 1.
						case 105:
							if (Byte.parseByte((String) igMainGame.mgHasttable
									.get("Goodstype")) == 19) {
								igMainCanvas.middleStr = new String[] {
										"存入商库", "查看", "返回" };
								goodsStatus = 7;
								igMainCanvas.initLeft();
								break;
							}
							goodsStatus = 1;
							break;
						// Screen 52 with gotoEquipEn set: the chosen goods feeds the pending
						// operation picked by enchantStatus instead of opening a menu, and the
						// branch always ends with the break below.
						case 52:
							if (igMainCanvas.gotoEquipEn) {
								igMainCanvas.gameHome.buyGoods = (Goods) v
										.elementAt(goodsSelect);
								goodsIndex = ((Goods) v
										.elementAt(goodsSelect)).EquipIndex;
								// Equipment (equipKind 1) sends the request that matches
								// enchantStatus; status 84 instead stores it as formulas[0], shows
								// its name and description, resets the menus and requests the bag
								// again with command 34032. The last two cases test
								// igPreGameStatus rather than enchantStatus.
								if (igMainCanvas.gameHome.buyGoods.equipKind == 1) {
									if (igMainCanvas.enchantStatus == 79) {
										igMainGame.gameSendCmd(34200, true);
									} else if (igMainCanvas.enchantStatus == 83) {
										igMainGame.gameSendCmd(34202, true);
									} else if (igMainCanvas.enchantStatus == 115) {
										igMainGame.gameSendCmd(34218, true);
									} else if (igMainCanvas.enchantStatus == 84) {
										igMainCanvas.formulas[0] = igMainCanvas.gameHome.buyGoods;
										igMainGame.gameInfo = igMainCanvas.formulas[0].EquipName
												+ "|"
												+ igMainCanvas.formulas[0].EquipDescribe
												+ "|";
										igMainCanvas.commonString = igMainCanvas
												.addStrbuffer_1(igMainGame.gameInfo,
														igMainCanvas.gamePlaying.ScreenWidth
																- 15);
										igMainCanvas.isMeun = 1;
										igMainCanvas.gameHome.isFire = 0;
										igMainCanvas.gameHome.Goods.removeAllElements();
										igMainCanvas.openLeftMenu = 0;
										igMainCanvas.isTask = 0;
										igMainCanvas.payPre = 0;
										igMainCanvas.gameShop.goodsStatus = 0;
										igMainCanvas.initLeft();
										igMainCanvas.gotoEquipEn = false;
										igMainCanvas.select_index = 2;
										igMainGame.mgHasttable.put("bagType",
												"0");
										igMainGame.mgHasttable.put("operation",
												"2");
										igMainGame.gameSendCmd(34032, true);
										igMainCanvas.enchantStatus = 84;
									} else if (igMainCanvas.enchantStatus == 85) {
										igMainGame.gameSendCmd(34206, true);
									} else if (igMainCanvas.gamePlaying.igPreGameStatus == 87) {
										igMainGame.gameSendCmd(34208, true);
									} else if (igMainCanvas.gamePlaying.igPreGameStatus == 88) {
										igMainGame.gameSendCmd(34211, true);
									}
								} else {
									// 材料
									igMainCanvas.isMeun = 0;
									igMainCanvas.gameHome.isFire = 0;
									igMainCanvas.gameHome.Goods
											.removeAllElements();
									igMainCanvas.openLeftMenu = 0;
									igMainCanvas.isTask = 0;
									igMainCanvas.payPre = 0;

									// Other goods are taken as materials: after the menus are
									// closed igGameStatus is set to the screen named by
									// enchantStatus, 79 also storing it in formulas[2] with
									// luckStoneNum 1 and 84 in formulas[1]. Status 111 sends its
									// command and returns -100 before the reset below.
									if (igMainCanvas.enchantStatus == 79) {
										igMainCanvas.formulas[2] = igMainCanvas.gameHome.buyGoods;
										igMainCanvas.iCanvas.igGameStatus = 79;
										igMainCanvas.luckStoneNum = 1;
									} else if (igMainCanvas.enchantStatus == 83) {
										igMainCanvas.iCanvas.igGameStatus = 83;
									} else if (igMainCanvas.enchantStatus == 115) {
										igMainCanvas.iCanvas.igGameStatus = 115;
									} else if (igMainCanvas.enchantStatus == 84) {
										igMainCanvas.formulas[1] = igMainCanvas.gameHome.buyGoods;
										igMainCanvas.iCanvas.igGameStatus = 84;
										igMainGame.gameSendCmd(34204, true);
									} else if (igMainCanvas.enchantStatus == 85) {
										igMainCanvas.iCanvas.igGameStatus = 85;
									} else if (igMainCanvas.enchantStatus == 87) {
										igMainCanvas.gameMenu.toCommonMenu(
												igMainCanvas.gamePlaying,
												(byte) 68, (byte) 87);
									} else if (igMainCanvas.enchantStatus == 88) {
										igMainCanvas.gameMenu.toCommonMenu(
												igMainCanvas.gamePlaying,
												(byte) 68, (byte) 88);
									} else if (igMainCanvas.enchantStatus == 111) {
										igMainGame.gameSendCmd(34213, true);
										return -100;
									}
									// Clearing gotoEquipEn ends the pick, so later keys on this
									// list take the ordinary paths again.
									igMainCanvas.gameShop.goodsStatus = 0;
									igMainCanvas.initLeft();
									igMainCanvas.gotoEquipEn = false;
								}
								break;
							}

							if (igMainCanvas.gamePlaying.ifEquipJiao == 2) {
								if (igMainCanvas.gamePlaying.tecType == 0) {
									if (((Goods) v.elementAt(goodsSelect)).equipKind == 1) {
										igMainCanvas.gamePlaying.ifEquipJiao = 3;
										goodsStatus = 2;
									} else {
										igMainCanvas.isTiShi = 5;
										igMainGame.gameInfo = "请选择使用装备。";
									}
								} else if (igMainCanvas.gamePlaying.tecType == 1) {
									if (((Goods) v.elementAt(goodsSelect)).GoodsType == 22) {
										igMainCanvas.gamePlaying.ifEquipJiao = 3;
										goodsStatus = 2;
									} else {
										igMainCanvas.isTiShi = 5;
										igMainGame.gameInfo = "请选择使用技能书。";
									}
								}

							}

							else {
								goodsStatus = 2;
							}

							// Labels for the state 2 menu, whose entries 0 and 1 sort the bag and
							// open the expansion picker; with gotoEquipEn set four other labels
							// are shown instead.
							String[] name = new String[] { "整理背包", "扩充背包" };
							if (igMainCanvas.gotoEquipEn) {
								name = new String[] { "使用", "丢弃", "快捷", "选择" };
							}
							igMainCanvas.middleStr = name;
							igMainCanvas.initLeft();
							break;
						}
					}
					break;
				// 16384 is the second action key; for most screens it leads to the same states as
				// 1024, but screens 52 and 60 go to quick-set, details or the item menu of state
				// 100 instead of states 2 and 4.
				case 16384:
					if (v != null && v.size() > 0) {
						switch (status) {
						case 23:
						case 53:
						case 72:
						case 73:
						case 102:
						case 105:
						case 113:
							if (v != null && v.size() > 0) {
								// containsKey guards the parse here, so a missing Goodstype simply
								// leads to the quantity step rather than throwing.
								if (igMainGame.mgHasttable.containsKey("Goodstype")
										&& Byte.parseByte((String) igMainGame.mgHasttable
												.get("Goodstype")) == 19) {
									igMainCanvas.middleStr = new String[] {
											"存入商库", "查看", "返回" };
									goodsStatus = 7;
									igMainCanvas.initLeft();
									break;
								}
								goodsStatus = 1;
							}
							break;
						case 52:
						case 60:
							// Quick-set mode: the picked goods' EquipUID and ImgID are stored in
							// gameHome and Icon, and command 34005, 34115, 34105 or 34116 goes out
							// according to gameHome.igGameStatus (67 or 65) and quicType. The list
							// is then reset and 10 returned.
							if (igMainCanvas.gameHome.ifQuic) {
								if (igMainCanvas.gameHome.igGameStatus == 67) {
									if (igMainCanvas.gameHome.quicType == 4) {
										igMainCanvas.gameHome.goodsIndex = ((Goods) v
												.elementAt(goodsSelect)).EquipUID;
										igMainCanvas.Icon[1] = ((Goods) v
												.elementAt(goodsSelect)).ImgID;
										igMainGame.mgHasttable.put("landID",
												igMainCanvas.gameNongchang.seleteCaidi
														+ "");
										igMainGame.mgHasttable.put("seedID",
												igMainCanvas.gameHome.goodsIndex
														+ "");
										igMainGame.gameSendCmd(34005, false);
									} else if (igMainCanvas.gameHome.quicType == 6) {
										igMainCanvas.gameHome.huafeiIndex = ((Goods) v
												.elementAt(goodsSelect)).EquipUID;
										igMainCanvas.Icon[0] = ((Goods) v
												.elementAt(goodsSelect)).ImgID;
										igMainGame.mgHasttable.put("landID",
												igMainCanvas.gameNongchang.seleteCaidi
														+ "");
										igMainGame.mgHasttable.put("seedID",
												igMainCanvas.gameHome.huafeiIndex
														+ "");
										igMainGame.gameSendCmd(34115, false);
									}
								} else if (igMainCanvas.gameHome.igGameStatus == 65) {
									if (igMainCanvas.gameHome.quicType == 16) {
										igMainCanvas.gameHome.goodsIndex = ((Goods) v
												.elementAt(goodsSelect)).EquipUID;
										igMainCanvas.Icon[1] = ((Goods) v
												.elementAt(goodsSelect)).ImgID;
										igMainGame.mgHasttable.put("seedID",
												igMainCanvas.gameHome.goodsIndex
														+ "");
										igMainGame.gameSendCmd(34105, false);
									} else if (igMainCanvas.gameHome.quicType == 7) {
										igMainCanvas.gameHome.huafeiIndex = ((Goods) v
												.elementAt(goodsSelect)).EquipUID;
										igMainCanvas.Icon[0] = ((Goods) v
												.elementAt(goodsSelect)).ImgID;
										// The V_yu grid is three wide, so the target is the
										// row-major index kuangY * 3 + kuangX; kuangY 1 and kuangX
										// 2 give 5, and the command is sent only when that index
										// exists in V_yu.
										if (igMainCanvas.gameYutang.kuangY * 3
												+ igMainCanvas.gameYutang.kuangX < igMainCanvas.gameYutang.V_yu
												.size()) {
											igMainGame.mgHasttable.put("landID",
													((Member) igMainCanvas.gameYutang.V_yu
															.elementAt(igMainCanvas.gameYutang.kuangY
																	* 3
																	+ igMainCanvas.gameYutang.kuangX)).npcXY
															+ "");
											igMainGame.mgHasttable.put("seedID",
													igMainCanvas.gameHome.huafeiIndex
															+ "");
											igMainGame.gameSendCmd(34116, false);
										}
									}
								}
								init();
								return 10;
							}
							// While gotoEquipEn is set this key only opens the details view.
							if (igMainCanvas.gotoEquipEn) {
								goodsStatus = 3;
								break;
							}

							String[] name0 = new String[] { "使用", "详情", "丢弃",
									"快捷" };
							// Equipment gets a different fourth label; entry 3 of state 100 sends
							// command 33091 for equipment instead of setting a shortcut.
							if (((Goods) v.elementAt(goodsSelect)).equipKind == 1) {
								name0 = new String[] { "使用", "详情",
										"丢弃", "比较" };
							}

							// ifEquipJiao 2 restricts the pick by tecType: 0 needs equipment, 1
							// needs GoodsType 22 and 12 needs GoodsType 17. A matching pick sets
							// ifEquipJiao to 3, which states 2 and 100 test before acting;
							// otherwise a hint appears and the list stays in state 0.
							if (igMainCanvas.gamePlaying.ifEquipJiao == 2) {
								if (igMainCanvas.gamePlaying.tecType == 0) {
									if (((Goods) v.elementAt(goodsSelect)).equipKind == 1) {
										igMainCanvas.gamePlaying.ifEquipJiao = 3;
										goodsStatus = 100;
									} else {
										igMainCanvas.isTiShi = 5;
										igMainGame.gameInfo = "请选择使用装备。";
									}
								} else if (igMainCanvas.gamePlaying.tecType == 1) {
									if (((Goods) v.elementAt(goodsSelect)).GoodsType == 22) {
										igMainCanvas.gamePlaying.ifEquipJiao = 3;
										goodsStatus = 100;
									} else {
										igMainCanvas.isTiShi = 5;
										igMainGame.gameInfo = "请选择使用技能书。";
									}
								} else if (igMainCanvas.gamePlaying.tecType == 12) {
									if (((Goods) v.elementAt(goodsSelect)).GoodsType == 17) {
										igMainCanvas.gamePlaying.ifEquipJiao = 3;
										goodsStatus = 100;
									} else {
										igMainCanvas.isTiShi = 5;
										igMainGame.gameInfo = "请选择使用装备。";
									}
								}

							}

							else {
								goodsStatus = 100;
							}

							igMainCanvas.middleStr = name0;
							igMainCanvas.initLeft();
							break;
						// Same menu choice as the 1024 path for screen 74, so both keys lead to
						// one state 7 layout.
						case 74:
							byte type = Byte.parseByte((String) igMainGame.mgHasttable
									.get("Goodstype"));
							if (type == 9) {
								igMainCanvas.middleStr = new String[] { "取出",
										"丢弃" };
							} else if (type == 12) {
								igMainCanvas.middleStr = new String[] {
										"取出下架", "查看", "返回" };
							} else if (type == 5 || type == 6) {
								igMainCanvas.middleStr = new String[] { "出售", };
							} else {
								if (((Goods) v.elementAt(goodsSelect)).stat == 0) {
									igMainCanvas.middleStr = new String[] {
											"出售", "取出", "锁定", "全出售", "返回" };
								} else {
									igMainCanvas.middleStr = new String[] {
											"出售", "取出", "解锁", "全出售", "返回" };
								}
							}
							goodsStatus = 7;
							igMainCanvas.initLeft();
							break;
						// Screen 111 goes straight to the quantity step and screen 118 to the
						// details view.
						case 111:
							goodsStatus = 1;
							break;
						case 118:
							goodsStatus = 3;
							break;
						}
					}
					break;
				// 2048 clears the grid with init and returns a code for the caller: -102 for
				// screen 118 after confirmType is cleared, 20 for screen 60, -100 while
				// gotoEquipEn is set and 10 otherwise.
				case 2048:
					init();
					if (status == 118) {
						igMainCanvas.confirmType = -1;
						return -102;
					}
					return status == 60 ? 20 : igMainCanvas.gotoEquipEn ? -100
							: 10;
				}
			}
		} else if (goodsStatus == 1) {
			switch (key) {
			case -4:
				buyNumber++;
				if ((status == 73 || status == 105)
						&& buyNumber > ((Goods) v.elementAt(goodsSelect)).EquipNum) {
					buyNumber = 1;
				} else if (status == 111) {
					if (igMainCanvas.line == 0) {
						if (buyNumber > 10
								|| buyNumber > ((Goods) v
										.elementAt(goodsSelect)).EquipNum) {
							buyNumber = 1;
						}
					} else {
						buyNumber = 1;
					}
				}
				else {
					if (buyNumber > bagMax
							|| ((Goods) v.elementAt(goodsSelect)).GoodsType == 8
							|| ((Goods) v.elementAt(goodsSelect)).GoodsType == 32
							|| ((Goods) v.elementAt(goodsSelect)).equipKind == 1
							|| ((Goods) v.elementAt(goodsSelect)).GoodsType == 12) {
						buyNumber = 1;
					}
				}
				break;
			case -3:
				buyNumber--;
				if (buyNumber < 1) {
					if (status == 111) {
						if (igMainCanvas.line == 0) {
							if (((Goods) v.elementAt(goodsSelect)).EquipNum > 10) {
								buyNumber = 10;
							} else {
								buyNumber = ((Goods) v
										.elementAt(goodsSelect)).EquipNum;
							}
						} else {
							buyNumber = 1;
						}
					} else if (((Goods) v.elementAt(goodsSelect)).GoodsType == 32
							|| ((Goods) v.elementAt(goodsSelect)).GoodsType == 8
							|| ((Goods) v.elementAt(goodsSelect)).equipKind == 1
							|| ((Goods) v.elementAt(goodsSelect)).GoodsType == 12) {
						buyNumber = 1;
					} else if (status == 73 || status == 105 || status == 23
							|| status == 113) {
						buyNumber = ((Goods) v
								.elementAt(goodsSelect)).EquipNum;
					} else {
						buyNumber = bagMax;
					}
				}
				break;
			case -2:
			case -1:
				// For Goodstype 19 these keys also choose between the price and count rows,
				// recorded in seleteB; the text view scrolls with the same key either way.
				if (igMainGame.mgHasttable.get("Goodstype") != null
						&& Byte.parseByte((String) igMainGame.mgHasttable
								.get("Goodstype")) == 19) {
					if (key == -1) {
						seleteB = 0;
					} else {
						seleteB = 1;
					}
				}
				igMainCanvas.cutString.KeyPress(key);
				break;
			// Key 52 confirms like 1024 and 16384; each screen below sends its own command using
			// values put into mgHasttable just before the send.
			case 52:
			case 1024:
			case 16384:
				if (status == 73) {
					igMainGame.mgHasttable.put("GoodsID",
							((Goods) v.elementAt(goodsSelect)).EquipIndex
									+ "");
					igMainGame.mgHasttable.put("yaoID",
							((Goods) v.elementAt(goodsSelect)).EquipUID
									+ "");
					igMainGame.mgHasttable.put("GoodsNum", buyNumber + "");
					igMainGame.gameSendCmd(34094, true);
				} else if (status == 72) {
					igMainGame.mgHasttable.put("GoodsID",
							((Goods) v.elementAt(goodsSelect)).EquipUID
									+ "");
					igMainGame.gameSendCmd(34095, false);
				} else if (status == 105) {
					igMainGame.mgHasttable.put("GoodsID",
							((Goods) v.elementAt(goodsSelect)).EquipIndex
									+ "");
					igMainGame.mgHasttable.put("yaoID",
							((Goods) v.elementAt(goodsSelect)).EquipUID
									+ "");
					igMainGame.mgHasttable.put("GoodsNum", buyNumber + "");

					// For Goodstype 19, 1024 submits buyMoney as GoodsMoney with command 33800,
					// while the other confirm keys call gameWorld.buyGoods only when seleteB is 0.
					if (Byte.parseByte((String) igMainGame.mgHasttable
							.get("Goodstype")) == 19) {
						if (key == 1024) {
							igMainGame.mgHasttable.put("GoodsMoney", buyMoney
									+ "");
							igMainGame.gameSendCmd(33800, true);
						} else {
							if (seleteB == 0) {
								igMainCanvas.gameWorld.buyGoods();
							}
						}
					} else {
						igMainGame.gameSendCmd(33084, true);
					}
				} else if (status == 102) {
					// Screen 102 sends the command only for goods whose stat is 0; otherwise a
					// notice appears, and in both cases buyEndInit returns to state 0.
					if (((Goods) v.elementAt(goodsSelect)).stat == 0) {
						igMainGame.mgHasttable.put("GoodsID",
								((Goods) v.elementAt(goodsSelect)).EquipUID
										+ "");
						igMainGame.gameSendCmd(34086, true);
					} else {
						igMainCanvas.isTiShi = 1;
						igMainCanvas.theGame.gameInfo = "该场景已装饰!";
					}
					buyEndInit();
				} else if (status == 23) {
					// Screen 23 hands the goods to gameWorld.inputMoney after setting isFrom and
					// oldMenu: openSubMenu 37 maps to 48, 38 to 56 and anything else to 23.
					igMainCanvas.gameWorld.isFrom = true;
					if (igMainCanvas.openSubMenu == 37) {
						igMainCanvas.gameWorld.oldMenu = 48;
					} else if (igMainCanvas.openSubMenu == 38) {
						igMainCanvas.gameWorld.oldMenu = 56;
					} else {
						igMainCanvas.gameWorld.oldMenu = 23;
					}
					igMainCanvas.gameWorld
							.inputMoney((Goods) v.elementAt(goodsSelect));
				} else if (status == 111) {
					// Screen 111 fills the lianqi row for the current line with the name, EquipUID
					// and count as strings and returns 10 while goodsStatus stays 1.
					igMainCanvas.lianqi[igMainCanvas.line][0] = ((Goods) v
							.elementAt(goodsSelect)).EquipName;
					igMainCanvas.lianqi[igMainCanvas.line][1] = ((Goods) v
							.elementAt(goodsSelect)).EquipUID
							+ "";
					igMainCanvas.lianqi[igMainCanvas.line][2] = buyNumber + "";
					return 10;
				} else if (status == 113) {
					igMainGame.mgHasttable.put("GoodsID",
							((Goods) v.elementAt(goodsSelect)).EquipIndex
									+ "");
					igMainGame.mgHasttable.put("GoodsNum", buyNumber + "");
					igMainGame.gameSendCmd(33066, false);
					return 10;
				} else if (status != 74) {
					if (((Goods) v.elementAt(goodsSelect)).moneyType == 3) {
						igMainGame.mgHasttable.put("banggong", "1");
						igMainGame.mgHasttable.put("id",
								((Goods) v.elementAt(goodsSelect)).EquipUID
										+ "");
						igMainGame.mgHasttable.put("num", buyNumber + "");
						igMainGame.gameSendCmd(33101, true);
					} else {

						igMainGame.mgHasttable.put("Goodstype",
								((Goods) v.elementAt(goodsSelect)).GoodsType
										+ "");
						igMainGame.mgHasttable.put("GoodsID",
								((Goods) v.elementAt(goodsSelect)).EquipUID
										+ "");
						igMainGame.mgHasttable.put("GoodsNum", buyNumber + "");
						igMainGame.mgHasttable.put("GoodsMoney",
								((Goods) v.elementAt(goodsSelect)).Price
										+ "");
						igMainGame.gameSendCmd(34087, true);
					}

				}

				break;
			// 2048 leaves the quantity step and resets the counter to 1 without touching the
			// selection.
			case 2048:
				buyEndInit();
				break;
			}
		} else if (goodsStatus == 2) {
			// Bag expansion picker: with maxBag 60 and expandTopNum 80, expandNum runs 1 to 20 and
			// wraps at both ends, and 3 cells are priced at 150. Every key returns 0 here, so the
			// normal state 2 menu stays inactive until 2048 clears expandBagStatus.
			if (expandBagStatus == 1) {
				switch (key) {
				case -4:
					if (expandNum == expandTopNum - igMainGame.maxBag) {
						expandNum = 1;
					} else {
						expandNum++;
						expandNum = (byte) (expandNum > expandTopNum
								- igMainGame.maxBag ? (expandTopNum - igMainGame.maxBag)
								: expandNum);
					}

					expand = "需要支付$2"
							+ (expandNum * 50)
							+ "@晶石币。|当前背包格数"
							+ igMainGame.maxBag
							+ "格，还可以扩充"
							+ (expandTopNum - igMainGame.maxBag) + "格";
					igMainCanvas.commonString = igMainCanvas.addStrbuffer_1(
							expand, MainCanvas.box_Width - 30);
					break;
				case -3:
					if (expandNum == 1) {
						expandNum = (byte) (expandTopNum - igMainGame.maxBag);
					} else {
						expandNum--;
						expandNum = expandNum < 1 ? 1 : expandNum;
					}

					expand = "需要支付$2"
							+ (expandNum * 50)
							+ "@晶石币。|当前背包格数"
							+ igMainGame.maxBag
							+ "格，还可以扩充"
							+ (expandTopNum - igMainGame.maxBag) + "格";
					igMainCanvas.commonString = igMainCanvas.addStrbuffer_1(
							expand, MainCanvas.box_Width - 30);
					break;

				// The current igGameStatus is saved as igPreGameStatus before command 33813 goes
				// out; expandBagStatus stays 1 here.
				case 1024:
					igMainGame.mgHasttable.put("expandNum", expandNum + "");
					igMainGame.mgHasttable.put("expandType", 1 + "");
					igMainCanvas.iCanvas.igPreGameStatus = igMainCanvas.iCanvas.igGameStatus;
					igMainGame.gameSendCmd(33813, true);
					break;

				case 2048:
					expandBagStatus = -1;
					break;
				}
				return 0;
			}
			switch (key) {
			case -2:
			case -1:
				igMainCanvas.keyLeft(key);
				break;
			case 1024:
			case 16384:
				// While ifEquipJiao is 3 only the first entry is accepted; any other entry returns
				// -10 without acting.
				if (igMainCanvas.gamePlaying.ifEquipJiao == 3
						&& igMainCanvas.leftMenuSelect != 0) {
					return -10;
				}
				switch (igMainCanvas.leftMenuSelect) {
				case 0:
					// 整理背包
					goodsStatus = 0;
					igMainGame.gameSendCmd(33814, true);
					break;
				case 1:
					// 扩充背包
					if (igMainGame.maxBag == expandTopNum) {
						igMainGame.gameInfo = "您的背包格数已达最大" + expandTopNum
								+ "格！无需再扩！";
						igMainCanvas.isTiShi = 1;
					} else {
						expandBagStatus = 1;
						expandNum = 1;
						expand = "需要支付$2"
								+ (expandNum * 50)
								+ "@晶石币。|当前背包格数"
								+ igMainGame.maxBag
								+ "格，还可以扩充"
								+ (expandTopNum - igMainGame.maxBag) + "格";
						igMainCanvas.commonString = igMainCanvas.addStrbuffer_1(
								expand, MainCanvas.box_Width - 30);
					}
					break;
				}

				break;
			case 2048:
				// 2048 is ignored while ifEquipJiao is 3, so the menu cannot be left until that
				// pick is finished.
				if (igMainCanvas.gamePlaying.ifEquipJiao != 3) {
					goodsStatus = 0;
					igMainCanvas.initLeft();
				}
				break;
			}
		} else if (goodsStatus == 3) {
			// State 3 only scrolls the detail text and goes back to the grid with 2048.
			switch (key) {
			case -2:
			case -1:
				igMainCanvas.cutString.KeyPress(key);
				break;
			case 2048:
				goodsStatus = 0;
				igMainCanvas.initLeft();
				break;
			}
		} else if (goodsStatus == 100) {

			// While ifEquipJiao is 3 and the first entry is selected, only 16384 gets through;
			// every other key returns -10 at once.
			if (igMainCanvas.gamePlaying.ifEquipJiao == 3
					&& igMainCanvas.leftMenuSelect == 0 && key != 16384) {
				return -10;
			}

			switch (key) {
			case -2:
			case -1:
				igMainCanvas.keyLeft(key);
				break;
			case 1024:
			case 16384:
				switch (igMainCanvas.leftMenuSelect) {
				case 0:
					// 使用
					if (igMainCanvas.gamePlaying.ifDie) {
						igMainGame.gameInfo = "死亡状态下无法使用！！！";
						igMainCanvas.isTiShi = 1;
						return 0;
					}
					if (((Goods) v.elementAt(goodsSelect)).GoodsType == 32
							|| ((Goods) v.elementAt(goodsSelect)).GoodsType == 31) {
						// Types 31 and 32 can only be placed when the current home's playerLandID
						// equals the player's ogmUID; the goods is kept in gameHome.buyGoods for
						// command 34091.
						if (igMainCanvas.gameHome.playerLandID == igMainGame.ogMember.ogmUID) {
							igMainCanvas.gameHome.buyGoods = (Goods) v
									.elementAt(goodsSelect);
							igMainGame.gameSendCmd(34091, true);
						} else {
							igMainCanvas.isTiShi = 5;
							igMainGame.gameInfo = "家具只能在自家里才能装饰！";
						}

					} else if (((Goods) v.elementAt(goodsSelect)).GoodsType == 18) {
						// Type 18 opens the task menu filled from shuxingString, with taskStatus
						// 13 and cmdDatas pointing at the same vector.
						igMainCanvas.taskMenu.removeAllElements();
						igMainCanvas.initimg(-10);
						igMainCanvas.isTask = 1;
						igMainCanvas.select = 0;
						igMainCanvas.moveSelect = 0;
						igMainCanvas.taskStatus = 13;
						for (int ii = 0; ii < igMainCanvas.shuxingString.length; ii++) {
							igMainCanvas.taskMenu
									.addElement(igMainCanvas.shuxingString[ii]);
						}
						igMainCanvas.cmdDatas = igMainCanvas.taskMenu;
					} else if (((Goods) v.elementAt(goodsSelect)).GoodsType == 21
							|| ((Goods) v.elementAt(goodsSelect)).GoodsType == 22
							|| ((Goods) v.elementAt(goodsSelect)).GoodsType == 23
							|| ((Goods) v.elementAt(goodsSelect)).GoodsType == 30
							|| ((Goods) v.elementAt(goodsSelect)).GoodsType == 29
							|| ((Goods) v.elementAt(goodsSelect)).GoodsType == 17
							|| (((Goods) v.elementAt(goodsSelect)).GoodsType == 20 && ((Goods) v
									.elementAt(goodsSelect)).GoodsSubType == 26)
							|| (((Goods) v.elementAt(goodsSelect)).GoodsType == 25 && ((Goods) v
									.elementAt(goodsSelect)).GoodsSubType == 1)) {
						// These types, plus type 20 subtype 26 and type 25 subtype 1, are used
						// with command 33065 and its second argument true, also passing the goods'
						// name as bagtitlename.
						igMainGame.mgHasttable.put("EquipIndex",
								((Goods) v.elementAt(goodsSelect)).EquipIndex
										+ "");
						igMainGame.mgHasttable.put("GoodsID",
								((Goods) v.elementAt(goodsSelect)).EquipUID
										+ "");
						igMainGame.mgHasttable
								.put("GoodsType",
										((Goods) v
												.elementAt(goodsSelect)).GoodsType
												+ "");
						igMainGame.mgHasttable.put("useType", "0");
						igMainGame.mgHasttable
								.put("bagtitlename",
										((Goods) v
												.elementAt(goodsSelect)).EquipName
												+ "");
						igMainGame.gameSendCmd(33065, true);
					} else if (((Goods) v.elementAt(goodsSelect)).GoodsType == 20
							|| ((Goods) v.elementAt(goodsSelect)).GoodsType == 25) {
						// 药品，先检查冷却
						boolean iftips = false;
						switch (((Goods) v.elementAt(goodsSelect)).GoodsSubType) {
						case 1:
							if (igMainCanvas.gamePlaying.xue_time > 0) {
								iftips = true;
							}
							break;
						case 2:
							if (igMainCanvas.gamePlaying.fa_time > 0) {
								iftips = true;
							}
							break;
						case 3:
							if (igMainCanvas.gamePlaying.xue_fa_time > 0) {
								iftips = true;
							}
							break;
						}
						if (iftips) {
							SysMsg igMainSMsg = new SysMsg();
							igMainSMsg.goodsNameColor = 0xFF00;
							igMainSMsg.body = "对不起，该药品处于冷却中，无法使用！";
							igMainCanvas.setMsg(igMainSMsg);
						} else if (igMainCanvas.gamePlaying.judgeDujie(igMainGame.copyType) && igMainGame.toMap == igMainCanvas.gamePlaying.dujieMap) {
							SysMsg igMainSMsg = new SysMsg();
							igMainSMsg.goodsNameColor = 0xFF00;
							igMainSMsg.body = "对不起，您处于渡劫山，无法使用！";
							igMainCanvas.setMsg(igMainSMsg);
						} else {
							igMainGame.mgHasttable.put("EquipIndex",
									((Goods) v.elementAt(goodsSelect)).EquipIndex
											+ "");
							igMainGame.mgHasttable.put("GoodsID",
									((Goods) v.elementAt(goodsSelect)).EquipUID
											+ "");
							igMainGame.mgHasttable
									.put("GoodsType",
											((Goods) v
													.elementAt(goodsSelect)).GoodsType
													+ "");
							igMainGame.mgHasttable.put("useType", "0");
							igMainGame.gameSendCmd(33065, false);

							// The local cooldown for the subtype is set to 300 right after the
							// send, so a second use of the same subtype is blocked by the test
							// above.
							switch (((Goods) v.elementAt(goodsSelect)).GoodsSubType) {
							case 1:
								igMainCanvas.gamePlaying.xue_time = 300;
								break;
							case 2:
								igMainCanvas.gamePlaying.fa_time = 300;
								break;
							case 3:
								igMainCanvas.gamePlaying.xue_fa_time = 300;
								break;
							}

							// Every shortcut slot of type 1 holding goods of the same subtype
							// restarts its timers (icon_time -1, h_time and h 1), so slots
							// matching the used potion follow the new cooldown.
							for (int mm = 0; igMainCanvas.magicType != null
									&& mm < igMainCanvas.magicType.length; mm++) {
								if (igMainCanvas.magicType[mm] == 1
										&& ((Goods) igMainCanvas.magicVectors
												.elementAt(mm)).GoodsSubType == ((Goods) v
												.elementAt(goodsSelect)).GoodsSubType) {
									((Goods) igMainCanvas.magicVectors
											.elementAt(mm)).icon_time = -1;
									((Goods) igMainCanvas.magicVectors
											.elementAt(mm)).h_time = 1;
									((Goods) igMainCanvas.magicVectors
											.elementAt(mm)).h = ((Goods) igMainCanvas.magicVectors
											.elementAt(mm)).h_time;

									if (MainGame.ifDebug) {
										System.out.println("快捷栏药品冷却时间："
												+ ((Goods) igMainCanvas.magicVectors
														.elementAt(mm)).freetimeCD);
									}

								}
							}
						}
					} else if (((Goods) v.elementAt(goodsSelect)).equipKind == 1) {
						// Equipment is refused when ifUsed is 1 or when 100 - wastage is 0; type
						// 11 gets its own message in the second case.
						if (((Goods) v.elementAt(goodsSelect)).ifUsed == 1) {
							igMainCanvas.isTiShi = 3;
							igMainGame.gameInfo = "此装备未鉴定,请鉴定后再来装备!";
						} else if (100 - ((Goods) v
								.elementAt(goodsSelect)).wastage == 0) {
							igMainCanvas.isTiShi = 3;
							if (((Goods) v.elementAt(goodsSelect)).GoodsType == 11) {
								igMainGame.gameInfo = "法宝装备已损坏无法装备，并无法修复。";
							} else {
								igMainGame.gameInfo = "此装备没有耐久度,修复此装备才能装备!";
							}
						} else {
							// equipIndex here carries the GoodsType and bagIndex the EquipIndex;
							// equpGoods keeps the chosen goods, and the send is skipped with a
							// notice on the dujie map.
							igMainGame.mgHasttable
									.put("equipIndex",
											(((Goods) v
													.elementAt(goodsSelect)).GoodsType)
													+ "");
							igMainGame.mgHasttable
									.put("bagIndex",
											((Goods) v
													.elementAt(goodsSelect)).EquipIndex
													+ "");
							igMainGame.mgHasttable.put("ZhuangID", "1");

							igMainCanvas.equpGoods = ((Goods) v
									.elementAt(goodsSelect));

							if (igMainCanvas.gamePlaying.judgeDujie(igMainGame.copyType) && igMainGame.toMap == igMainCanvas.gamePlaying.dujieMap) {
								igMainGame.gameInfo = "对不起，您处于渡劫中，无法更换装备！";
								igMainCanvas.isTiShi = 1;
							} else {
								igMainGame.gameSendCmd(34090, true);
							}

						}
					} else {
						igMainGame.gameInfo = "此物品当前无法使用！";
						igMainCanvas.isTiShi = 1;
					}
					// Whatever the outcome, entry 0 returns the list to state 0; only the
					// dead-player check returned earlier.
					goodsStatus = 0;
					break;
				case 1:
					// 详情
					goodsStatus = 3;
					break;
				case 2:
					// 丢弃
					igMainGame.mgHasttable.put("Goodstype", "20");
					igMainGame.mgHasttable.put("bagType", "0");
					goodsStatus = 10;
					foodMax = ((Goods) v.elementAt(goodsSelect)).EquipNum;
					break;
				case 3:
					// 快捷
					if (igMainCanvas.gamePlaying.ifDie) {
						igMainGame.gameInfo = "死亡状态下无法使用！！！";
						igMainCanvas.isTiShi = 1;
						return 0;
					}
					// Entry 3: types 4 and 16 with equipKind 2 become quick items only while
					// igGameStatus is 67 or 65, filling Icon[1]; type 20 (except subtype 4) enters
					// shortcut mode through skillByte, equipment sends 33091 and type 6 fills
					// Icon[0].
					if ((((Goods) v.elementAt(goodsSelect)).GoodsType == 4
							|| ((Goods) v.elementAt(goodsSelect)).GoodsType == 16)
							&& ((Goods) v.elementAt(goodsSelect)).equipKind == 2) {
						if (igMainCanvas.iCanvas.igGameStatus != 67
								&& igMainCanvas.iCanvas.igGameStatus != 65) {
							goodsStatus = 0;
							igMainCanvas.isTiShi = 2;
							igMainGame.gameInfo = "此物品只能在鱼塘或农场中设置快捷！";
						} else {
							igMainCanvas.gameHome.goodsIndex = ((Goods) v
									.elementAt(goodsSelect)).EquipIndex;
							goodsStatus = 0;
							igMainCanvas.leftMenuSelect = 0;
							igMainCanvas.Icon[1] = ((Goods) v
									.elementAt(goodsSelect)).ImgID;
						}
					} else if (((Goods) v.elementAt(goodsSelect)).GoodsType == 20) {
						if (((Goods) v.elementAt(goodsSelect)).GoodsSubType == 4) {
							igMainCanvas.isTiShi = 1;
							igMainGame.gameInfo = "此物品无法设置快捷！";
						} else {
							igMainCanvas.skillByte = 1;
						}
					} else if (((Goods) v.elementAt(goodsSelect)).equipKind == 1) {
						if (((Goods) v.elementAt(goodsSelect)).ifUsed == 1) {
							igMainCanvas.isTiShi = 3;
							igMainGame.gameInfo = "此装备未鉴定,请鉴定后再来比较！";
						} else {
							igMainGame.mgHasttable
									.put("equipIndex",
											((Goods) v
													.elementAt(goodsSelect)).GoodsType
													+ "");
							igMainGame.mgHasttable
									.put("bagIndex",
											((Goods) v
													.elementAt(goodsSelect)).EquipIndex
													+ "");
							igMainGame.gameSendCmd(33091, true);
						}
					} else if (((Goods) v.elementAt(goodsSelect)).GoodsType == 6) {
						igMainCanvas.gameHome.huafeiIndex = ((Goods) v
								.elementAt(goodsSelect)).EquipUID;
						goodsStatus = 0;
						igMainCanvas.leftMenuSelect = 0;
						igMainCanvas.Icon[0] = ((Goods) v
								.elementAt(goodsSelect)).ImgID;
					} else {
						igMainCanvas.isTiShi = 1;
						igMainGame.gameInfo = "此物品无法设置快捷！";
					}
					break;
				}
				break;
			case 2048:
				goodsStatus = 0;
				igMainCanvas.initLeft();
				break;
			}
		} else if (goodsStatus == 4) {
			// State 4 also takes 48, 49 and 57, the character codes of the digits 0, 1 and 9, as
			// direct shortcuts for details, back and inserting.
			switch (key) {
			case -2:
			case -1:
				igMainCanvas.keyLeft(key);
				break;
			case 48:
				if (v != null && v.size() > 0) {
					goodsStatus = 3;
				}
				break;
			case 49:
				goodsStatus = 0;
				igMainCanvas.initLeft();
				break;
			case 57:
				if (v != null && v.size() > 0) {
					// Inserting copies the goods into the chat fields: equipment uses goodsNot as
					// its id and number 1, other goods EquipUID and 0, and colorIndex follows that
					// number before addBiaoqing is called.
					igMainCanvas.gameWorld.chatGoodsIndex = ((IEquip) v
							.elementAt(goodsSelect)).ImgID;
					if (((IEquip) v.elementAt(goodsSelect)).equipKind == 1) {
						igMainCanvas.gameWorld.chatGoodsNumber = 1;
						igMainCanvas.gameWorld.chatGoodsID = ((IEquip) v
								.elementAt(goodsSelect)).goodsNot;
					} else {
						igMainCanvas.gameWorld.chatGoodsNumber = 0;
						igMainCanvas.gameWorld.chatGoodsID = ((IEquip) v
								.elementAt(goodsSelect)).EquipUID;
					}
					igMainCanvas.gameWorld.chatGoodsName = ((IEquip) v
							.elementAt(goodsSelect)).EquipName;
					igMainCanvas.gameWorld.colorIndex = igMainCanvas.gameWorld.chatGoodsNumber;
					goodsStatus = 0;
					igMainCanvas.gameWorld.addBiaoqing("/-1");
				}
				break;
			case 1024:
			case 16384:
				switch (igMainCanvas.leftMenuSelect) {
				case 0:
					if (v != null && v.size() > 0) {
						igMainCanvas.gameWorld.chatGoodsIndex = ((IEquip) v
								.elementAt(goodsSelect)).ImgID;
						if (((IEquip) v.elementAt(goodsSelect)).equipKind == 1) {
							igMainCanvas.gameWorld.chatGoodsNumber = 1;
							igMainCanvas.gameWorld.chatGoodsID = ((IEquip) v
									.elementAt(goodsSelect)).goodsNot;
						} else {
							igMainCanvas.gameWorld.chatGoodsNumber = 0;
							igMainCanvas.gameWorld.chatGoodsID = ((IEquip) v
									.elementAt(goodsSelect)).EquipUID;
						}
						igMainCanvas.gameWorld.chatGoodsName = ((IEquip) v
								.elementAt(goodsSelect)).EquipName;
						igMainCanvas.gameWorld.colorIndex = igMainCanvas.gameWorld.chatGoodsNumber;
						goodsStatus = 0;
						igMainCanvas.gameWorld.addBiaoqing("/-1");
					}
					// Entry 0 returns 20 even when the list is empty and nothing was inserted.
					return 20;
				case 1:
					if (v != null && v.size() > 0) {
						goodsStatus = 3;
					}
					break;
				case 2:
					goodsStatus = 0;
					igMainCanvas.initLeft();
					break;
				}
				break;
			case 2048:
				goodsStatus = 0;
				igMainCanvas.initLeft();
				break;
			}
		} else if (goodsStatus == 5) {
			// State 5 is the menu for screen 72 goods: entry 0 sends 34095, entry 1 opens the
			// feeding count of state 6 and entry 2 goes back.
			switch (key) {
			case -1:
			case -2:
				igMainCanvas.keyLeft(key);
				break;
			case 16384:
			case 1024:
				switch (igMainCanvas.leftMenuSelect) {
				case 0:
					if (v != null && v.size() > 0) {
						igMainGame.mgHasttable.put("GoodsID",
								((Goods) v.elementAt(goodsSelect)).EquipUID
										+ "");
						igMainGame.gameSendCmd(34095, false);
						goodsStatus = 0;
						igMainCanvas.initLeft();
					}
					return 20;
				case 1:
					// 喂养
					goodsStatus = 6;
					foodNum = 0;
					// foodNum adds up every HeroEquiment stack whose EquipUID equals the goods'
					// foodID, and foodMax becomes the smallest of foodNum, bagMax and 100 -
					// Hunger. With 35 in stock and Hunger 90 that is min(35, 20, 10) = 10.
					for (int i = 0; i < igMainGame.ogMember.HeroEquiment.size(); i++) {
						if (((Goods) igMainGame.ogMember.HeroEquiment
								.elementAt(i)).EquipUID == ((Goods) v
								.elementAt(goodsSelect)).foodID) {
							foodNum += ((Goods) igMainGame.ogMember.HeroEquiment
									.elementAt(i)).EquipNum;
						}
					}
					byte length = (byte) (100 - ((Goods) v
							.elementAt(goodsSelect)).Hunger);
					if (foodNum < bagMax) {
						foodMax = foodNum;
					} else {
						foodMax = bagMax;
					}
					if (length < foodMax) {
						foodMax = length;
					}
					break;
				case 2:
					goodsStatus = 0;
					igMainCanvas.initLeft();
					break;
				}
				break;
			case 2048:
				goodsStatus = 0;
				igMainCanvas.initLeft();
				break;
			}
		} else if (goodsStatus == 6) {
			// State 6 counts from 0 to foodMax and wraps at both ends; 0 is allowed here, and
			// confirming 0 sends nothing.
			switch (key) {
			case -4:
				if (buyNumber < foodMax) {
					buyNumber++;
				} else {
					buyNumber = 0;
				}
				break;
			case -3:
				if (buyNumber > 0) {
					buyNumber--;
				} else {
					buyNumber = foodMax;
				}
				break;
			case -2:
			case -1:
				igMainCanvas.cutString.KeyPress(key);
				break;
			case 1024:
			case 16384:
				if (buyNumber > 0) {
					igMainGame.mgHasttable.put("GoodsID",
							((Goods) v.elementAt(goodsSelect)).EquipUID
									+ "");
					igMainGame.mgHasttable.put("GoodsNum", buyNumber + "");
					igMainGame.gameSendCmd(34096, false);
				}
				buyNumber = 0;
				goodsStatus = 0;
				igMainCanvas.initLeft();
				break;
			// Backing out also sends command 34032 with bagType 0 and operation 2, which
			// confirming does not.
			case 2048:
				buyNumber = 0;
				goodsStatus = 0;
				igMainCanvas.initLeft();

				igMainGame.mgHasttable.put("bagType", "0");
				igMainGame.mgHasttable.put("operation", "2");
				igMainGame.gameSendCmd(34032, false);
				break;
			}
		} else if (goodsStatus == 7) {
			switch (key) {
			case -2:
			case -1:
				igMainCanvas.keyLeft(key);
				break;
			// Keys 48 to 52, the character codes of the digits 0 to 4, pick entries 0 to 4
			// directly and mirror the confirm branch below, which uses leftMenuSelect instead.
			case 48:
			case 49:
			case 50:
			case 51:
			case 52:
				byte type = Byte.parseByte((String) igMainGame.mgHasttable
						.get("Goodstype"));

				// Goodstype 19: entry 0 opens the price and count entry of state 1 with buyMoney
				// reset to 1, entry 1 the details.
				if (type == 19) {
					switch (key) {
					case 48:
						goodsStatus = 1;
						buyMoney = 1;
						break;
					case 49:
						goodsStatus = 3;
						break;
					case 50:
						goodsStatus = 0;
						igMainCanvas.initLeft();
						break;
					}
					return 0;
				}

				// Goodstype 12: entry 0 sends 33801 by EquipIndex and leaves goodsStatus
				// unchanged.
				if (type == 12) {
					switch (key) {
					case 48:
						igMainGame.mgHasttable.put("GoodsID",
								((Goods) v.elementAt(goodsSelect)).EquipIndex
										+ "");
						igMainGame.gameSendCmd(33801, true);
						break;
					case 49:
						goodsStatus = 3;
						break;
					case 50:
						goodsStatus = 0;
						igMainCanvas.initLeft();
						break;
					}
					return 0;
				}

				// Goodstype 9: entry 0 takes out up to min(EquipNum, bagMax) in state 9, entry 1
				// discards up to the whole stack with bagType 2.
				if (type == 9) {
					switch (key) {
					case 48:
						goodsStatus = 9;
						if (((Goods) v.elementAt(goodsSelect)).EquipNum < bagMax) {
							foodMax = ((Goods) v.elementAt(goodsSelect)).EquipNum;
						} else {
							foodMax = bagMax;
						}
						break;
					case 49:
						igMainGame.mgHasttable.put("bagType", "2");
						goodsStatus = 10;
						foodMax = ((Goods) v.elementAt(goodsSelect)).EquipNum;
						break;
					}
					return 0;
				}
				// General menu: sell up to the whole stack in state 8 (returning 20), take out in
				// state 9, toggle the lock with 34099, sell all through the buylose dialog of
				// state 0, and back.
				switch (key) {
				case 48:
					goodsStatus = 8;
					foodMax = ((Goods) v.elementAt(goodsSelect)).EquipNum;
					return 20;
				case 49:
					goodsStatus = 9;
					if (((Goods) v.elementAt(goodsSelect)).EquipNum < bagMax) {
						foodMax = ((Goods) v.elementAt(goodsSelect)).EquipNum;
					} else {
						foodMax = bagMax;
					}
					break;
				case 50:
					igMainGame.mgHasttable.put("GoodsID",
							((Goods) v.elementAt(goodsSelect)).EquipUID
									+ "");
					igMainGame.gameSendCmd(34099, false);
					goodsStatus = 0;
					break;
				case 51:
					// Sell-all only raises the dialog; state 0 sends the command once LRselet 0 is
					// confirmed there.
					igMainCanvas.buylose = 1;
					igMainCanvas.gameHome.buyloseinfo = "仓库物品全部出售(不包含锁定)|是否全部出售?";
					goodsStatus = 0;
					break;
				case 52:
					goodsStatus = 0;
					igMainCanvas.initLeft();
					break;
				}
				break;
			case 1024:
			case 16384:
				byte type1 = Byte.parseByte((String) igMainGame.mgHasttable
						.get("Goodstype"));

				if (type1 == 19) {
					switch (igMainCanvas.leftMenuSelect) {
					case 0:
						goodsStatus = 1;
						buyMoney = 1;
						break;
					case 1:
						goodsStatus = 3;
						break;
					case 2:
						goodsStatus = 0;
						igMainCanvas.initLeft();
						break;
					}
					return 0;
				}

				if (type1 == 12) {
					switch (igMainCanvas.leftMenuSelect) {
					case 0:
						igMainGame.mgHasttable.put("GoodsID",
								((Goods) v.elementAt(goodsSelect)).EquipIndex
										+ "");
						igMainGame.gameSendCmd(33801, true);
						break;
					case 1:
						goodsStatus = 3;
						break;
					case 2:
						goodsStatus = 0;
						igMainCanvas.initLeft();
						break;
					}
					return 0;
				}

				if (type1 == 9) {
					switch (igMainCanvas.leftMenuSelect) {
					case 0:
						goodsStatus = 9;
						if (((Goods) v.elementAt(goodsSelect)).EquipNum < bagMax) {
							foodMax = ((Goods) v.elementAt(goodsSelect)).EquipNum;
						} else {
							foodMax = bagMax;
						}
						break;
					case 1:
						igMainGame.mgHasttable.put("bagType", "2");
						goodsStatus = 10;
						foodMax = ((Goods) v.elementAt(goodsSelect)).EquipNum;
						break;
					}
					return 0;
				}
				// Goodstype 5 and 6 have a single sell entry, so any other selection does nothing
				// and returns 0.
				if (type1 == 5 || type1 == 6) {
					switch (igMainCanvas.leftMenuSelect) {
					case 0:
						goodsStatus = 8;
						foodMax = ((Goods) v.elementAt(goodsSelect)).EquipNum;
						break;
					}
					return 0;
				}

				switch (igMainCanvas.leftMenuSelect) {
				case 0:
					goodsStatus = 8;
					foodMax = ((Goods) v.elementAt(goodsSelect)).EquipNum;
					return 20;
				case 1:
					goodsStatus = 9;
					if (((Goods) v.elementAt(goodsSelect)).EquipNum < bagMax) {
						foodMax = ((Goods) v.elementAt(goodsSelect)).EquipNum;
					} else {
						foodMax = bagMax;
					}
					break;
				case 2:
					igMainGame.mgHasttable.put("GoodsID",
							((Goods) v.elementAt(goodsSelect)).EquipUID
									+ "");
					igMainGame.gameSendCmd(34099, false);
					goodsStatus = 0;
					break;
				case 3:
					igMainCanvas.buylose = 1;
					igMainCanvas.gameHome.buyloseinfo = "仓库物品全部出售(不包含锁定)|是否全部出售?";
					goodsStatus = 0;
					break;
				case 4:
					goodsStatus = 0;
					igMainCanvas.initLeft();
					break;
				}
				break;
			case 2048:
				goodsStatus = 0;
				igMainCanvas.initLeft();
				break;
			}
		} else if (goodsStatus == 8) {
			// State 8 picks a sell count from 1 to foodMax, wrapping at both ends; Goodstype 9
			// sells by EquipIndex with 34094, every other type by EquipUID with 34098.
			switch (key) {
			case -4:
				if (buyNumber < foodMax) {
					buyNumber++;
				} else {
					buyNumber = 1;
				}
				break;
			case -3:
				if (buyNumber > 1) {
					buyNumber--;
				} else {
					buyNumber = foodMax;
				}
				break;
			case 1024:
			case 16384:
				if (buyNumber > 0) {
					byte type = Byte.parseByte((String) igMainGame.mgHasttable
							.get("Goodstype"));
					if (type == 9) {
						igMainGame.mgHasttable.put("GoodsID",
								((Goods) v.elementAt(goodsSelect)).EquipIndex
										+ "");
						igMainGame.mgHasttable.put("GoodsNum", buyNumber + "");
						igMainGame.gameSendCmd(34094, true);
					} else if (type == 5 || type == 6) {
						igMainGame.mgHasttable.put("GoodsID",
								((Goods) v.elementAt(goodsSelect)).EquipUID
										+ "");
						igMainGame.mgHasttable.put("GoodsNum", buyNumber + "");
						igMainGame.gameSendCmd(34098, false);
					} else {
						igMainGame.mgHasttable.put("GoodsID",
								((Goods) v.elementAt(goodsSelect)).EquipUID
										+ "");
						igMainGame.mgHasttable.put("GoodsNum", buyNumber + "");
						igMainGame.gameSendCmd(34098, false);
					}
				}
				buyNumber = 0;
				goodsStatus = 0;
				igMainCanvas.initLeft();
				break;
			case 2048:
				buyNumber = 0;
				goodsStatus = 0;
				igMainCanvas.initLeft();
				break;
			}
		} else if (goodsStatus == 9) {
			// State 9 picks a take-out count from 1 to foodMax the same way; Goodstype 9 sends
			// 33084 by EquipIndex, others 34089 by EquipUID.
			switch (key) {
			case -4:
				if (buyNumber < foodMax) {
					buyNumber++;
				} else {
					buyNumber = 1;
				}
				break;
			case -3:
				if (buyNumber > 1) {
					buyNumber--;
				} else {
					buyNumber = foodMax;
				}
				break;
			case -2:
			case -1:
				igMainCanvas.cutString.KeyPress(key);
				break;
			case 1024:
			case 16384:
				if (buyNumber > 0) {
					igMainGame.mgHasttable.put("GoodsNum", buyNumber + "");
					byte type = Byte.parseByte((String) igMainGame.mgHasttable
							.get("Goodstype"));
					if (type == 9) {
						igMainGame.mgHasttable.put("GoodsID",
								((Goods) v.elementAt(goodsSelect)).EquipIndex
										+ "");
						igMainGame.gameSendCmd(33084, true);
					} else {
						igMainGame.mgHasttable.put("GoodsID",
								((Goods) v.elementAt(goodsSelect)).EquipUID
										+ "");
						igMainGame.gameSendCmd(34089, false);
					}
				}
				buyNumber = 0;
				goodsStatus = 0;
				igMainCanvas.initLeft();
				break;
			case 2048:
				buyNumber = 0;
				goodsStatus = 0;
				igMainCanvas.initLeft();
				break;
			}
		} else if (goodsStatus == 10) {
			// Second step of a discard: -4 and -3 set LRselet to 1 or 0, and 2048 returns to the
			// count. 1024 sets LRselet to 0 before testing it, so that key always takes the
			// discard path, while 16384 discards only when LRselet is 0. Only goods with bindDiuqi
			// 1 are sent; others get a notice.
			if (isLoseB) {
				switch (key) {
				case -4:
					igMainCanvas.LRselet = 1;
					break;
				case -3:
					igMainCanvas.LRselet = 0;
					break;
				case 1024:
					isLoseB = false;
					igMainCanvas.LRselet = 0;
					if (igMainCanvas.LRselet == 0) {
						if (((Goods) v.elementAt(goodsSelect)).bindDiuqi == 1) {
							igMainGame.mgHasttable
									.put("GoodsID",
											((Goods) v
													.elementAt(goodsSelect)).EquipIndex
													+ "");
							igMainGame.mgHasttable
									.put("yaoID",
											((Goods) v
													.elementAt(goodsSelect)).EquipUID
													+ "");
							igMainGame.mgHasttable.put("GoodsNum", buyNumber
									+ "");
							igMainGame.gameSendCmd(33083, false);
							((Goods) v.elementAt(goodsSelect)).EquipNum = ((Goods) v
									.elementAt(goodsSelect)).EquipNum
									- buyNumber;
							// The count is also taken off the local stack; an emptied stack is
							// removed and goodsSelect steps back when it was at or past the new
							// last index. With five items and the last one selected, removal
							// leaves four and 4 becomes 3; selecting 2 keeps 2, now the next item.
							if (((Goods) v.elementAt(goodsSelect)).EquipNum <= 0) {
								v.removeElementAt(goodsSelect);
								if (goodsSelect >= v.size() - 1) {
									goodsSelect--;
									goodsSelect = (goodsSelect < 0 ? 0
											: goodsSelect);
								}
							}
						} else {
							igMainCanvas.isTiShi = 5;
							igMainGame.gameInfo = "此物品不可丢弃!";
						}
						buyNumber = 0;
						goodsStatus = 0;
						igMainCanvas.initLeft();
					}
					break;
				case 2048:
					isLoseB = false;
					break;
				case 16384:
					isLoseB = false;
					if (igMainCanvas.LRselet == 0) {
						if (((Goods) v.elementAt(goodsSelect)).bindDiuqi == 1) {
							igMainGame.mgHasttable
									.put("GoodsID",
											((Goods) v
													.elementAt(goodsSelect)).EquipIndex
													+ "");
							igMainGame.mgHasttable
									.put("yaoID",
											((Goods) v
													.elementAt(goodsSelect)).EquipUID
													+ "");
							igMainGame.mgHasttable.put("GoodsNum", buyNumber
									+ "");
							igMainGame.gameSendCmd(33083, false);
							((Goods) v.elementAt(goodsSelect)).EquipNum = ((Goods) v
									.elementAt(goodsSelect)).EquipNum
									- buyNumber;
							if (((Goods) v.elementAt(goodsSelect)).EquipNum <= 0) {
								v.removeElementAt(goodsSelect);
								if (goodsSelect >= v.size() - 1) {
									goodsSelect--;
									goodsSelect = (goodsSelect < 0 ? 0
											: goodsSelect);
								}
							}
						} else {
							igMainCanvas.isTiShi = 5;
							igMainGame.gameInfo = "此物品不可丢弃!";
						}
						buyNumber = 0;
						goodsStatus = 0;
						igMainCanvas.initLeft();
					}
					break;
				}
				return 0;
			}
			// Count step of a discard: 1 to foodMax with wrap at both ends; confirming a positive
			// count opens the second step with LRselet 1 preselected.
			switch (key) {
			case -4:
				if (buyNumber < foodMax) {
					buyNumber++;
				} else {
					buyNumber = 1;
				}
				break;
			case -3:
				if (buyNumber > 1) {
					buyNumber--;
				} else {
					buyNumber = foodMax;
				}
				break;
			case -2:
			case -1:
				igMainCanvas.cutString2.KeyPress(key);
				break;
			case 1024:
			case 16384:
				if (buyNumber > 0) {
					isLoseB = true;
					igMainCanvas.LRselet = 1;
				}
				break;
			case 2048:
				buyNumber = 0;
				goodsStatus = 0;
				igMainCanvas.initLeft();
				break;
			}
		}
		// Keys that no branch handles fall through to 0.
		return 0;
	}

	/**
	 * Returns the grid to its first item and state 0 with a fresh counter of 1, zeroes the stride
	 * and bounds so the grid moves clamp to 0 until they are set again, and clears
	 * gameHome.quicType.
	 */
	public void init() {
		goodsStatus = 0;
		goodsSelect = 0;
		circleSize = 36;
		trCircleNumber = 0;
		poCircleNumber = 0;
		maxNumber = 0;
		rightIndex = 0;
		indexNumber = 0;
		buyNumber = 1;

		igMainCanvas.gameHome.quicType = 0;
	}

	/**
	 * Leaves a quantity step, counter back to 1, without touching the selection or the grid.
	 */
	public void buyEndInit() {
		goodsStatus = 0;
		buyNumber = 1;
	}

	public void paintGoodsBox(Graphics g, int x, int y, int w, int h) {
	}

	/**
	 * Draws value (skipped when negative) followed by the coin image for moneyType 0 or 1 and
	 * returns x just past them plus a 5 pixel gap; other money types draw nothing and return x
	 * unchanged. With text 21 pixels wide and a 12 pixel image, x grows by 38.
	 */
	public int drawMoney(Graphics g, int x, int y, int value, int moneyType,
			int anchor) {
		if (moneyType == 0 || moneyType == 1) {
			if (value >= 0) {
				g.drawString(value + "", x, y, anchor);
				x += g.getFont().stringWidth(String.valueOf(value));
			}
			// Anchor 36 drops the image 3 pixels below y; any other anchor centres it on the font
			// height, one pixel lower.
			if (anchor == 36) {
				g.drawImage(moneyImage[moneyType], x, y + 3, anchor);
			} else {
				g.drawImage(
						moneyImage[moneyType],
						x,
						(g.getFont().getHeight() - moneyImage[moneyType]
								.getHeight()) / 2 + y + 1, anchor);
			}

			x += moneyImage[moneyType].getWidth() + 5;
		}

		return x;
	}

	/**
	 * Width drawMoney would advance for the same arguments, measured with the font of
	 * ICanvas.graphics; unlike drawMoney it counts the text even for a negative value.
	 */
	public int getMoneyW(int value, int moneyType) {
		int x = 0;
		if (moneyType == 0 || moneyType == 1) {
			x += ICanvas.graphics.getFont().stringWidth(String.valueOf(value));

			x += moneyImage[moneyType].getWidth() + 5;
		}
		return x;
	}

	/**
	 * Paints the centred detail panel for goods: the label s and the text box height inH are
	 * chosen from Goodstype, status and goodsStatus, then the frame, title, counter with its
	 * arrows, the goods text and, for screen 23, the confirmation overlay are drawn in that order.
	 */
	public void drawEquipInfo(Graphics g, Goods goods) {
		byte type = 0;
		// Without a Goodstype entry type stays 0, which matches none of the special cases, so
		// status alone decides the layout.
		if (igMainGame.mgHasttable.containsKey("Goodstype")) {
			type = Byte.parseByte((String) igMainGame.mgHasttable
					.get("Goodstype"));
		}
		int w = width;
		int h = height;
		int x = (ICanvas.ScreenWidth - w) / 2;
		int y = (ICanvas.ScreenHeight - h) / 2;
		// 147 leaves room under the text box for the counter; detail views stretch it to h minus
		// two font heights, so with fontHeight 20 inH is 280.
		int inH = 147;
		String s = "";
		if (type == 100) {
			s = "";
			inH = h - ICanvas.fontHeight * 2;
		} else if (status == 53) {
			s = "购买数量";
			inH = 147;
		} else if (status == 52 || status == 60) {
			s = "";
			if (goodsStatus == 10) {
				s = "丢弃数量";
				inH = 147;
			} else {
				inH = h - ICanvas.fontHeight * 2;
			}
		} else if (status == 73) {
			s = "出售数量";
		} else if (status == 72 && goodsStatus == 6) {
			s = "添加狗粮";
		} else if (status == 105) {
			// The Goodstype 19 entry panel keeps six font heights free below the text for its
			// price and count rows.
			if (type == 19) {
				if (goodsStatus == 3) {
					inH = h - ICanvas.fontHeight * 2;
				} else {
					inH = h - ICanvas.fontHeight * 6;
				}
			} else {
				s = "存放数量";
			}
		} else if (status == 23) {
			s = "交易数量";
		} else if (status == 113) {
			s = "赠送数量";
		} else if (status == 74) {
			switch (goodsStatus) {
			case 1:
				s = "";
				inH = h - ICanvas.fontHeight * 2;
				break;
			case 3:
				inH = h - ICanvas.fontHeight * 2;
				break;
			case 8:
				s = "出售数量";
				break;
			case 9:
				s = "取出数量";
				break;
			case 10:
				s = "丢弃数量";
				inH = 147;
				break;
			default:
				s = "物品数量";
				inH = h - ICanvas.fontHeight * 2;
				break;
			}
		} else if (status == 111) {
			s = "添加数量";
		} else if (status == 1002) {
			s = "添加玉鼎数量";
		} else if (status == 1003) {
			s = "延长小时数";
		}

		// The clip is widened by 10 pixels on each side so the outer border fits, and reset to the
		// whole screen before the counter is drawn.
		g.setClip(x - 10, y - 10, w + 20, h + 20);
		g.setColor(0xE2A34D);
		g.fillRoundRect(x - 4, y - 4, w + 8, h + 8, 5, 5);
		g.drawRoundRect(x - 4, y - 4, w + 8, h + 8, 5, 5);
		g.setColor(0xBA843D);
		g.fillRoundRect(x - 2, y - 2, w + 4, h + 4, 5, 5);
		g.setColor(0xE28543);
		g.fillRoundRect(x, y, w, h, 5, 5);
		g.setColor(0xE5D5BA);
		g.fillRoundRect(x + 3, y + 3, w - 6, h - 6, 5, 5);
		g.setColor(0xAE9376);
		g.fillRect(x + 3, y + 3, w - 6, ICanvas.fontHeight);
		g.setColor(0xE5D5BA);
		g.drawRect(x + 3, y + ICanvas.fontHeight + 2, w - 7, 0);
		g.setColor(0xD1BFA7);
		g.fillRoundRect(x + 7, y + ICanvas.fontHeight + 10, w - 14, inH, 5, 5);
		g.drawRoundRect(x + 7, y + ICanvas.fontHeight + 10, w - 14, inH, 5, 5);

		g.setColor(0x883B39);
		if (type == 19) {
			g.drawString("托卖详情", ICanvas.ScreenWidth / 2 - ICanvas.fontWidth * 2, y, 20);
		} else if (status == 1002) {
			g.drawString("竞争商铺排名", ICanvas.ScreenWidth / 2 - ICanvas.fontWidth * 3, y, 20);
		} else if (status == 1003) {
			g.drawString("延长商铺时间", ICanvas.ScreenWidth / 2 - ICanvas.fontWidth * 3, y, 20);
		} else {
			g.drawString("物品详情", ICanvas.ScreenWidth / 2 - ICanvas.fontWidth * 2, y, 20);
		}

		// The label sits two font heights plus 10 pixels above the panel bottom and is skipped for
		// Goodstype 19, which draws its own labels.
		if (!s.equals("") && type != 19) {
			g.drawString(s, ICanvas.ScreenWidth / 2 - ICanvas.font.stringWidth(s) / 2, y + h
					- ICanvas.fontHeight * 2 - 10, 20);
		}

		g.setColor(0xFFCF6E);
		g.setClip(0.0F, 0.0F, igMainCanvas.ScreenWidth, igMainCanvas.ScreenHeight);

		int jX = ICanvas.ScreenWidth / 2 - ICanvas.fontWidth * 3 - 5;
		int jY = y + h - ICanvas.fontHeight;

		// The left and right arrows around the counter show outside the details view except on
		// screens 52, 102, 72 and 74; screen 74 still shows them outside state 1 and screen 72 in
		// state 6. Each draw advances the shared gameCount, which wraps after 60.
		if (goodsStatus != 3
				&& (status != 52 && status != 102 && status != 72 && status != 74 || status == 74
						&& goodsStatus != 1)) {
			igMainCanvas.gameCount = ++igMainCanvas.gameCount > 60 ? 0
					: igMainCanvas.gameCount;
			igMainCanvas
					.staticTriangleLR(g, jX, jY, ICanvas.fontWidth * 5, 0xFFCF6E);
		} else if (goodsStatus == 6) {
			igMainCanvas.gameCount = ++igMainCanvas.gameCount > 60 ? 0
					: igMainCanvas.gameCount;
			igMainCanvas.staticTriangleLR(g, jX, jY, ICanvas.fontWidth * 5,
					0xFFCF6E);
		}

		g.setColor(0xFFFFFF);
		// The counter value is centred above the arrows: on screen 52 only while discarding, on
		// screen 74 in states 8 to 10, and elsewhere except in the details view, screen 102,
		// Goodstype 19 and screen 72 outside state 6.
		if (status == 52) {
			if (goodsStatus == 10) {
				g.drawString(buyNumber + "", ICanvas.ScreenWidth / 2
						- ICanvas.font.stringWidth(String.valueOf(buyNumber)) / 2,
						jY - 6, 20);
				igMainCanvas.gameCount = ++igMainCanvas.gameCount > 60 ? 0
						: igMainCanvas.gameCount;
				igMainCanvas
						.staticTriangleLR(g, jX, jY, ICanvas.fontWidth * 5, 0xFFCF6E);
			}
		} else if (status == 74) {
			switch (goodsStatus) {
			case 8:
			case 9:
			case 10:
				g.drawString(buyNumber + "", ICanvas.ScreenWidth / 2
						- ICanvas.font.stringWidth(String.valueOf(buyNumber)) / 2,
						jY - 6, 20);
				break;
			}
		} else if (goodsStatus != 3 && (status != 72 || goodsStatus == 6) && status != 102 && type != 19) {
			g.drawString(buyNumber + "", ICanvas.ScreenWidth / 2
					- ICanvas.font.stringWidth(String.valueOf(buyNumber)) / 2, jY - 6,
					20);
		}

		String info = "";
		// Each screen asks gameHome.getEquipInfo for text in its own mode number; screens 1002 and
		// 1003 share mode 101 and Goodstype 100 overrides them all.
		if (type == 100) {
			info = igMainCanvas.gameHome.getEquipInfo(goods, 100);
		} else if (status == 73 || status == 105) {
			if (type == 19) {
				if (goodsStatus == 3) {
					info = igMainCanvas.gameHome.getEquipInfo(goods, 0);
				} else {
					// Goodstype 19 entry panel: two labels, the count, and a price box whose
					// border changes colour when gameCount is a multiple of 8, giving a blink as
					// gameCount advances.
					g.setColor(0xFFFB46);
					g.drawString("输入价格", ICanvas.ScreenWidth / 2 - ICanvas.fontWidth * 2, jY
							- 3 - ICanvas.fontHeight * 3 - 5, 20);
					g.drawString("托卖数量", ICanvas.ScreenWidth / 2 - ICanvas.fontWidth * 2, jY
							- 3 - ICanvas.fontHeight * 1, 20);
					g.drawString(buyNumber + "", ICanvas.ScreenWidth / 2
							- ICanvas.font.stringWidth(String.valueOf(buyNumber)) / 2,
							jY - 3 - ICanvas.fontHeight * 0, 20);
					if (igMainCanvas.gameCount % 8 != 0) {
						g.setColor(0xFFFB46);
					} else {
						g.setColor(0xC1FF);
					}
					g.drawRect(ICanvas.ScreenWidth / 2 - ICanvas.fontWidth * 6, jY - 3
							- ICanvas.fontHeight * 2, ICanvas.fontWidth * 12, ICanvas.fontHeight);
					info = "物品名称:$4" + goods.EquipName + "@|" + "当前数量:$4"
							+ goods.EquipNum + "@";
					// Prices above six digits shift right by half the extra digits in font widths:
					// 12345678 has two extra digits, so the amount moves one font width.
					int maKaLength = 0;
					if (buyMoney > 999999) {
						maKaLength = (String.valueOf(buyMoney).length() - String
								.valueOf(999999).length()) / 2;
					}
					drawMoney(g, ICanvas.ScreenWidth / 2 - ICanvas.font.stringWidth("999999")
							/ 2 + ICanvas.fontWidth * maKaLength, jY - ICanvas.fontHeight * 2
							- 4 + 3, buyMoney, 0, 0);

				}
			} else {
				info = igMainCanvas.gameHome.getEquipInfo(goods, 2);
			}
		} else if (status == 74) {
			if (type == 12) {
				info = igMainCanvas.gameHome.getEquipInfo(goods, 10);
			} else {
				info = igMainCanvas.gameHome.getEquipInfo(goods, 6);
			}
		} else if (status == 72) {
			if (goodsStatus == 6) {
				info = igMainCanvas.gameHome.getEquipInfo(goods, 5);
			} else {
				info = igMainCanvas.gameHome.getEquipInfo(goods, 4);
			}
		} else if (status == 102) {
			info = igMainCanvas.gameHome.getEquipInfo(goods, 7);
		} else if (status == 1002) {
			info = igMainCanvas.gameHome.getEquipInfo(goods, 101);
		} else if (status == 1003) {
			info = igMainCanvas.gameHome.getEquipInfo(goods, 101);
		} else {
			info = igMainCanvas.gameHome.getEquipInfo(goods, 0);
		}
		g.setColor(0xFFD43D);

		// The discard count on screen 52 draws its text with cutString2, the scroller state 10
		// moves with -2 and -1; everything else uses cutString. The down arrow shows while rows
		// remain below, the up arrow once the text is scrolled.
		if (status == 52 && goodsStatus == 10) {
			igMainCanvas.cutString2.drawRowText(g, info, null, x + 14, y
					+ ICanvas.fontHeight + 13, w - 14, inH, false, false, 0xFFFFFF);
			if (igMainCanvas.cutString2.rightLineIndex < igMainCanvas.cutString2.maxRowCount) {
				igMainCanvas.gameCount = ++igMainCanvas.gameCount > 60 ? 0
						: igMainCanvas.gameCount;
				igMainCanvas.drawTriangleD(g, ICanvas.ScreenWidth / 2, y + ICanvas.fontHeight
						+ inH + 3, 0xFFCF6E);
			}
			if (igMainCanvas.cutString2.rightLineIndex > 0) {
				igMainCanvas.gameCount = ++igMainCanvas.gameCount > 60 ? 0
						: igMainCanvas.gameCount;
				igMainCanvas.drawTriangleU(g, ICanvas.ScreenWidth / 2, y + ICanvas.fontHeight
						+ 5, 0xFFCF6E);
			}
		} else {
			igMainCanvas.cutString.drawRowText(g, info, null, x + 14, y
					+ ICanvas.fontHeight + 13, w - 14, inH, false, false, 0xFFFFFF);
			if (igMainCanvas.cutString.rightLineIndex < igMainCanvas.cutString.maxRowCount) {
				igMainCanvas.gameCount = ++igMainCanvas.gameCount > 60 ? 0
						: igMainCanvas.gameCount;
				igMainCanvas.drawTriangleD(g, ICanvas.ScreenWidth / 2, y + ICanvas.fontHeight
						+ inH + 3, 0xFFCF6E);
			}
			if (igMainCanvas.cutString.rightLineIndex > 0) {
				igMainCanvas.gameCount = ++igMainCanvas.gameCount > 60 ? 0
						: igMainCanvas.gameCount;
				igMainCanvas.drawTriangleU(g, ICanvas.ScreenWidth / 2, y + ICanvas.fontHeight
						+ 5, 0xFFCF6E);
			}
		}

		// The trade confirmation overlay is drawn only for screen 23 while ifconfirm is set, on
		// top of the panel drawn above.
		if (igMainCanvas.ifconfirm) {
			if (status == 23) {
				igMainCanvas.drawTSBg(g, "确认交易");
				igMainCanvas.drawDownMenu(g, "确定", "返回");
				igMainCanvas.cutString2.drawRowText(g, igMainCanvas.commonTips,
						null, MainCanvas.box_X + 15, MainCanvas.box_Y + 15,
						MainCanvas.box_Width - 30, MainCanvas.box_Height - 30
								- ICanvas.fontHeight - 10, false, true,
						0xFFFF00);
			}
		}

	}

	private void drawRightLine(Graphics g, int x, int y, int w, int h) {
		g.setColor(0x2A3249);
		g.fillRect(x, y, w, h);
		g.setColor(0x42D8C6);
		g.fillTriangle(x - 2, y + 5, x + w, y + 5, x + w / 2, y);
		g.fillTriangle(x, y + h - 5, x + w, y + h - 5, x + w / 2, y + h);
		int rightH = (h - 12) / (indexNumber + 1);
		g.fillRect(x + 1, y + 6 + rightIndex * rightH, w - 2, rightH);
	}
}
