package com.alratia.xiyou;

import java.util.Vector;

/**
 * Home screen canvas. The fields below record which home is shown and gate which keys reach the
 * room, the player and the menus.
 */
public class GameHome extends ICanvas {
	MainCanvas igMainCanvas = null;

	public boolean ifCaidi = false;

	public Vector Goods = new Vector();

	public int playerLandID = 0;
	public byte roomType = 1;
	public byte isFire = 0;
	public boolean Fire = false;
	public String dosingString = "";
	public ICanvas nowCanvas;

	// Handles key presses on the home screen: prompts, menus, sub-menus and the current room.
	@Override
	public void igKeyPress(int key) {
		// This runs for every key before any prompt check. It closes the game UI, or clears
		// gamequit, or else toggles the mission step. A step of 888 becomes -888, and any other
		// value becomes 888.
		if (igMainCanvas.gamePlaying.gameui.isGameUI()) {
			igMainCanvas.gamePlaying.gameui.initShitDown();
			igMainCanvas.gamePlaying.gameui.backGameUI();
			igMainCanvas.gamePlaying.gameui.gameMenuSubStatus = 0;
		} else {
			if (igMainCanvas.gamePlaying.gamequit != 0) {
				igMainCanvas.gamePlaying.gamequit = 0;
			}else {
				if (igMainCanvas.gamePlaying.gamemiss.getMissStep() == 888) {
					igMainCanvas.gamePlaying.gamemiss.setMissStep(-888);
				} else {
					igMainCanvas.gamePlaying.gamemiss.setMissStep(888);
				}
			}
		}

		igMainCanvas._x = 0;
		if (igMainCanvas.ifJie == 1) {
			igMainCanvas.ifJie = 0;

		} else if (igMainCanvas.ifJie == 2) {
			// Only keys 1024 and 2048 answer this prompt. They send 33055 with ifDrank "0" or "1",
			// so mSysMsg must be non-null here. The prompt and mSysMsg are cleared after the send.
			// Other keys leave the prompt open.
			switch (key) {
			case 1024:
				igMainCanvas.LRselet = 1;

				igMainGame.mgHasttable.put("playerID",
						new StringBuilder().append(
								igMainCanvas.mSysMsg.fromID).toString());
				igMainGame.mgHasttable.put("ifDrank", "0");
				igMainGame.gameSendCmd(33055, false);

				igMainCanvas.ifJie = 0;
				igMainCanvas.mSysMsg = null;
				break;
			case 2048:

				igMainGame.mgHasttable.put("playerID",
						new StringBuilder().append(
								igMainCanvas.mSysMsg.fromID).toString());
				igMainGame.mgHasttable.put("ifDrank", "1");

				igMainGame.gameSendCmd(33055, false);
				igMainCanvas.ifJie = 0;
				igMainCanvas.mSysMsg = null;
				break;
			}

		} else {
			// Prompt states 4 to 9 consume every key; state 3 only consumes left/right.
			if (igMainCanvas.ifJie == 3) {
				switch (key) {
				case -3:
					igMainCanvas.LRselet = 0;
					return;
				case -4:
					igMainCanvas.LRselet = 1;
					return;
				}
			} else if (igMainCanvas.ifJie == 4) {
				// Neither key closes state 4 here; ifJie is left as it is.
				switch (key) {
				case 16384:
					igMainCanvas.gameWorld.zuceziliao();
					return;
				case 1024:
					igMainCanvas.gameWorld.zuceziliao();
					return;
				default:
					return;
				}
			} else if (igMainCanvas.ifJie == 5) {
				switch (key) {
				case -3:
					igMainCanvas.LRselet = 0;
					break;
				case -4:
					igMainCanvas.LRselet = 1;
					break;
				case 16384:
					// 33802 is sent only when LRselet is 0, with GoodsID "1" (state 7 uses "-1").
					// Key 16384 closes the prompt whichever side is selected.
					if (igMainCanvas.LRselet == 0) {
						igMainGame.mgHasttable.put("GoodsID", "1");
						igMainGame.gameSendCmd(33802, true);
					}
					igMainCanvas.ifJie = 0;
					break;
				}
				return;
			} else if (igMainCanvas.ifJie == 6) {
				switch (key) {
				case -3:
					igMainCanvas.LRselet = 0;
					break;
				case -4:
					igMainCanvas.LRselet = 1;
					break;
				case 16384:
					if (igMainCanvas.LRselet == 0) {
						igMainGame.gameSendCmd(33812, true);
					}
					igMainCanvas.ifJie = 0;
					break;
				}
				return;
			} else if (igMainCanvas.ifJie == 7) {
				switch (key) {
				case -3:
					igMainCanvas.LRselet = 0;
					break;
				case -4:
					igMainCanvas.LRselet = 1;
					break;
				case 16384:
					if (igMainCanvas.LRselet == 0) {
						igMainGame.mgHasttable.put("GoodsID", "-1");
						igMainGame.gameSendCmd(33802, true);
					}
					igMainCanvas.ifJie = 0;
					break;
				}
				return;
			} else if (igMainCanvas.ifJie == 9) {

				// Both exits set ifJie to -1 rather than 0. -1 matches none of the prompt states,
				// so later keys reach the normal handling.
				switch (key) {
				case -2:
				case -1:
					igMainCanvas.minKey(key);
					break;
				case 2048:
					igMainCanvas.select = 0;
					igMainCanvas.moveSelect = 0;
					igMainCanvas.ifJie = -1;
					break;
				case 1024:
				case 16384:
					switch (igMainCanvas.select) {
					case 0:
						igMainGame.gameSendCmd(33102, true);
						igMainCanvas.isMeun = 1;
						isFire = 0;
						igMainCanvas.ifJie = -1;
						break;
					case 1:
						igMainCanvas.select = 0;
						igMainCanvas.moveSelect = 0;
						igMainCanvas.ifJie = -1;
						break;
					}
					break;
				}
				return;

			}

			// An open seed shop is closed before tips are looked at, and it takes any key.
			if (igMainCanvas.buySeedsShop > 0) {
				igMainCanvas.buySeedsShop = 0;
			} else if (igMainCanvas.isTiShi > 0) {
				// While a loss or shortage flag is set, only 1024 acts: it clears all three flags
				// and sends 33069 for NPC 22001. The "menu" entry is written after that send call.
				if (igMainCanvas.gamePlaying.ifFightLose
						|| igMainCanvas.gamePlaying.ifDuoBaoLose
						|| igMainCanvas.gamePlaying.ifSpLess) {
					switch (key) {
					case 1024:
						igMainCanvas.isTiShi = 0;
						igMainCanvas.gamePlaying.ifDuoBaoLose = false;
						igMainCanvas.gamePlaying.ifFightLose = false;
						igMainCanvas.gamePlaying.ifSpLess = false;
						igMainGame.mgHasttable.put("NPCID", "22001");
						igMainGame.gameSendCmd(33069, true);
						igMainGame.mgHasttable.put("menu", "-100");
						break;
					case 2048:
						igMainCanvas.gamePlaying.ifDuoBaoLose = false;
						igMainCanvas.gamePlaying.ifFightLose = false;
						igMainCanvas.gamePlaying.ifSpLess = false;
						igMainCanvas.isTiShi = 0;
						break;
					case -2:
					case -1:
						igMainCanvas.cutString2.KeyPress(key);
						break;
					}
				} else if (igMainCanvas.gamePlaying.ifToMoney) {
					switch (key) {
					case 1024:
						igMainCanvas.isTiShi = 0;
						igMainCanvas.gamePlaying.ifToMoney = false;
						igMainGame.gameSendCmd(33102, true);

						break;
					case 2048:
						igMainCanvas.gamePlaying.ifToMoney = false;
						igMainCanvas.isTiShi = 0;
						break;
					case -2:
					case -1:
						igMainCanvas.cutString2.KeyPress(key);
						break;
					}
				} else {
					// A tip with none of these flags set is closed by any key.
					igMainCanvas.isTiShi = 0;
				}
			} else if (jiaoReturn(key)) {
				return;
			} else if (igGameStatus != 125
					&& igMainCanvas.isTask == 1) {
				igMainCanvas.gamePlaying.taskKey(key);
			} else {

				switch (igGameStatus) {
				case 120:
				case 125:
					break;
				case 126:
					switch (key) {
					case 2048:
					case 1024:
					case 16384:
						// 126 is left on confirm keys. A negative netStatus restarts the network.
						// A netStatus of 125 or above restores the room status from nowCanvas. Any
						// lower value becomes the status directly.
						if (igMainGame.netStatus < 0
								|| igMainGame.netStatus == -2) {
							igMainGame.reInitNet();
						} else {

							if (igMainGame.netStatus >= 125) {

								// When nowCanvas is none of the four rooms, the status stays 126.
								if (nowCanvas == igMainCanvas.gameKeting) {
									igGameStatus = 66;
								} else if (nowCanvas == igMainCanvas.gameDining) {
									igGameStatus = 69;
								} else if (nowCanvas == igMainCanvas.gameNongchang) {
									igGameStatus = 67;
								} else if (nowCanvas == igMainCanvas.gameYutang) {
									igGameStatus = 65;
								}
							} else {
								igGameStatus = igMainGame.netStatus;
							}

							igMainGame.gameInfo = "";
						}
						break;
					}
					break;
				default:
					// The break leaves the status switch, so neither sub-menus nor the room see
					// the key while gamequit is 1.
					if (igMainCanvas.gamePlaying.gamequit == 1) {
						switch (key) {
						case 2048:
							igMainCanvas.gamePlaying.gamequit = 0;
							igMainCanvas.isMeun = 1;
							igMainCanvas.gamePlaying.inQuicEquip = 0;
							Fire = false;
							break;
						case 16384:
							keyMenu();
							break;
						}
						break;
					} else if (igMainCanvas.gamePlaying.gamequit == 2) {

						// The wheel wraps over 0..7: from 7, key -4 gives 0; from 0, key -3 gives
						// 7. Keys -1 and -2 select the extra entries 8 and 9. On a first game the
						// navigation keys are ignored.
						switch (key) {
						case 2048:
							igMainCanvas.gamePlaying.gamequit = 0;
							igMainCanvas.isMeun = 1;
							igMainCanvas.menuSelectAngle = 2;
							igMainCanvas.gamePlaying.inQuicEquip = 0;
							Fire = false;
							break;
						case -4:
							if (igMainGame.firstGame) {
								return;
							}
							igMainCanvas.menuSelectAngle++;
							if (igMainCanvas.menuSelectAngle > 7) {
								igMainCanvas.menuSelectAngle = 0;
							}
							break;
						case 16384:
							keyMenu();
							break;
						case -1:
							if (igMainGame.firstGame) {
								return;
							}
							igMainCanvas.menuSelectAngle = 8;
							break;
						case -2:
							if (igMainGame.firstGame) {
								return;
							}
							// Entry 9 is offered only away from the player's own home.
							if (playerLandID != igMainGame.ogMember.ogmUID) {
								igMainCanvas.menuSelectAngle = 9;
							} else {
								SysMsg msgg = new SysMsg();
								msgg.goodsNameColor = 65280;
								msgg.body = "\u5bf9\u4e0d\u8d77\uff0c\u4f60\u6b63\u5728\u5904\u4e8e\u5bb6\u4e2d\uff01";
								igMainCanvas.setMsg(msgg);
							}
							break;
						case -3:
							if (igMainGame.firstGame) {
								return;
							}
							igMainCanvas.menuSelectAngle--;
							if (igMainCanvas.menuSelectAngle < 0) {
								igMainCanvas.menuSelectAngle = 7;
							}
							break;
						}
						break;
					} else if (igMainCanvas.isMeun == 1 && igMainCanvas.buylose == 0
							&& !ifCaidi && igGameStatus != 85 && igGameStatus != 84) {
						switch (key) {
						case -4:
							if (Fire) {
								igMainCanvas.gamePlaying.gameAction(key);
							}
							break;
						case -3:
							if (Fire) {
								igMainCanvas.gamePlaying.gameAction(key);
							}
							break;
						case -2:
							if (Fire) {
								igMainCanvas.gamePlaying.gameAction(key);
							}
							break;
						case -1:
							if (Fire) {
								igMainCanvas.gamePlaying.gameAction(key);
							}
							break;
						case 1024:
							// While ifBiGuan is 1, key 1024 is ignored. The left menu is rebuilt
							// only with no task, but gameAction runs either way.
							if (igMainGame.ifBiGuan != 1) {

								if (igMainCanvas.isTask == 0) {
									igMainCanvas.menuVector.removeAllElements();
									String[] leftMenuStr = { "\u6218\u6597\u7ade\u6280",
											"\u7269\u54c1\u80cc\u5305", "\u793e\u4ea4\u5173\u7cfb",
											"\u4eba\u7269\u4fe1\u606f", "\u804a\u5929\u9891\u9053",
											"\u4efb\u52a1\u67e5\u8be2", "\u7ec4\u961f\u7ba1\u7406",
											"\u90ae\u4ef6\u5217\u8868", "\u6469\u6e38\u5546\u57ce" };
									igMainCanvas.addMenu(leftMenuStr);
									igMainCanvas.openLeftMenu = 1;
									igMainCanvas.initMenuIndex();
									igMainCanvas.initimg(64);
									igMainCanvas.igGameMenu = 64;
								}
								igMainCanvas.gamePlaying.gameAction(key);
							}
							break;
						case 2048:
							// In status 66 with ifBiGuan 1, or while a task is active, key 2048
							// does nothing.
							if (igGameStatus == 66 && igMainGame.ifBiGuan == 1) {
								break;
							}

							if (igMainCanvas.isTask != 0) {
								break;
							}

							// In the player's own home, pending message type 5 sends 34111. A farm
							// canvas wins over a pond canvas. Otherwise roomType picks landID, and
							// unknown types fall back to "1".
							if (igMainGame.isMSG == 5
									&& playerLandID == igMainGame.ogMember.ogmUID) {

								if (igMainCanvas.gameNongchang != null) {
									igMainGame.mgHasttable.put("landID", "3");
								} else if (igMainCanvas.gameYutang != null) {
									igMainGame.mgHasttable.put("landID", "4");
								} else {
									switch (roomType) {
									case 1:
										igMainGame.mgHasttable.put("landID", "1");
										break;
									case 2:
										igMainGame.mgHasttable.put("landID", "2");
										break;
									case 5:
										igMainGame.mgHasttable.put("landID", "5");
										break;
									case 6:
										igMainGame.mgHasttable.put("landID", "6");
										break;
									default:
										igMainGame.mgHasttable.put("landID", "1");
										break;
									}
								}

								igMainGame.isMSG = -1;
								igMainGame.gameSendCmd(34111, true);
								break;

							} else if (igMainGame.isMSG > -1) {

								igMainCanvas.openLeftMenu = 1;

								igMainCanvas.igGameMenu = 54;
								igMainGame.mgHasttable.put("bbsType", "0");

								igMainCanvas.initFriend();
								missFinsh(28);
								// A full list of 25 mails raises tip 30.
								if (igMainGame.mailList.size() == 25) {
									igMainCanvas.isTiShi = 30;
									igMainGame.gameInfo = "\u4f60\u7684\u90ae\u7bb1\u5df2\u6ee1,\u5df2\u81ea\u52a8\u5220\u9664\u521d\u59cb\u90ae\u4ef6\u3002";
								}
								igMainCanvas.msg.msgRemainNumber = 0;

								for (int i = 0; i < igMainGame.mailList.size(); i++) {
									if (!((SysMsg) igMainGame.mailList.elementAt(i)).isRead) {
										igMainCanvas.msg.msgRemainNumber++;
									}
								}
								if (igMainCanvas.msg.msgRemainNumber == 0) {
									igMainGame.isMSG = -1;
								}

								if (igMainCanvas.gamePlaying.isYoujian == 3) {
									igMainCanvas.gamePlaying.isYoujian = -1;
								}
								igMainGame.isMSG = -1;
								// Select the first unread mail, if any.
								int kai = -1;
								for (int i = 0; i < igMainGame.mailList.size(); i++) {
									if (!((SysMsg) igMainGame.mailList.elementAt(i)).isRead) {
										kai = i;
										break;
									}
								}
								// The status and menu 54 are remembered only when an unread mail
								// is selected.
								if (kai > -1) {
									igMainCanvas.friendSelect = kai;
									igMainCanvas.gameWorld.oldMenu = 54;
									igMainCanvas.oldIgGameStus = igGameStatus;
								}
								break;
							} else {
								// With nothing pending, 2048 builds the right menu (menu 34). A
								// quick-equip state of 2 is reset instead of opening it.
								igMainCanvas.menuVector.removeAllElements();
								String[] rightMenu = { "\u6e38\u620f\u516c\u544a",
										"\u8d26\u6237\u5145\u503c", "\u6e38\u620f\u8bbe\u7f6e",
										"\u6e38\u620f\u6392\u884c", "\u5ba2\u670d\u7b54\u7591",
										"\u641c\u7d22\u73a9\u5bb6", "\u4fee\u6539\u5bc6\u7801",
										"\u56de\u4e3b\u83dc\u5355" };
								igMainCanvas.addMenu(rightMenu);
								igMainCanvas.igGameMenu = 34;
								if (igMainCanvas.gamePlaying.inQuicEquip == 2) {
									igMainCanvas.gamePlaying.inQuicEquip = 0;
								} else {
									igMainCanvas.openLeftMenu = 1;
								}
								igMainCanvas.initMenuIndex();

							}

							break;
						case 16384:
							if (isFire == 0) {
								igMainCanvas.gamePlaying.igKeyPress(key);
							}
							break;
						}
					}
					// These sub-menu states take priority over the room. Each branch that ends in
					// break keeps the key from the room.
					if (igMainCanvas.openSubMenu == 8) {
						switch (key) {
						case 2048:
							igMainCanvas.openSubMenu = 0;

							igMainCanvas.gamePlaying.gamequit = 0;
							igMainCanvas.isMeun = 1;
							igMainCanvas.gamePlaying.inQuicEquip = 0;
							Fire = false;
							igMainCanvas.buylose = 0;
							break;
						}
						break;
					} else if (igMainCanvas.openSubMenu == 10) {
						switch (key) {
						case 52:
						case 1024:
						case 16384:
							// The owner and a visitor get different entry lists, so the same
							// leftMenuSelect means different actions in the two branches.
							// friendSelect must be a valid index into hecheng whenever hecheng is
							// not empty.
							if (playerLandID == igMainGame.ogMember.ogmUID) {
								if (igMainCanvas.chuStatus == 2) {
									switch (igMainCanvas.leftMenuSelect) {
									case 0:
										if (igMainGame.hecheng.size() > 0) {
											igMainCanvas.openSubMenu = 11;
										} else {
											igMainGame.gameInfo = "\u4f60\u8fd8\u6ca1\u6709\u5408\u6210\u4e1c\u897f\u3002";
											igMainCanvas.openSubMenu = 12;
										}
										break;
									case 1:
										igMainCanvas.initLeft();
										igMainCanvas.openSubMenu = 0;
										igGameStatus = 37;
										break;
									}
								} else if (igMainCanvas.chuStatus == 1) {
									switch (igMainCanvas.leftMenuSelect) {
									case 0:
										if (igMainGame.hecheng.size() > 0) {
											igMainCanvas.openSubMenu = 11;
										} else {
											igMainGame.gameInfo = "\u4f60\u8fd8\u6ca1\u6709\u5408\u6210\u4e1c\u897f\u3002";
											igMainCanvas.openSubMenu = 12;
										}
										break;
									case 1:
										if (igMainGame.hecheng.size() > 0) {

											Goods go = (Goods) igMainGame.hecheng
													.elementAt(igMainCanvas.friendSelect);
											if (go.isActo == 2) {
												igMainGame.mgHasttable.put("EquipUIDD",
														(new StringBuilder().append(((Goods) igMainGame.hecheng
																.elementAt(igMainCanvas.friendSelect)).EquipUIDD))
																.toString());
												igMainGame.gameSendCmd(34104, true);
											} else {
												igMainGame.gameInfo = "\u4f60\u6ca1\u6709\u53ef\u6536\u83b7\u7684\u7269\u54c1\u3002";
											}

											igMainCanvas.openSubMenu = 12;
										} else {
											igMainGame.gameInfo = "\u4f60\u8fd8\u6ca1\u6709\u5408\u6210\u4e1c\u897f\u3002";
											igMainCanvas.openSubMenu = 12;
										}
										break;
									case 2:
										boolean isB = false;
										for (int i = 0; i < igMainGame.hecheng.size(); i++) {
											Goods go = (Goods) igMainGame.hecheng.elementAt(i);
											if (go.isActo == 2) {
												isB = true;
												break;
											}
										}
										if (isB) {
											igMainGame.gameInfo = "";
											// shouType is set only for room types 2 and 5. For
											// other types, 34114 is sent without setting it here.
											if (roomType == 2) {
												igMainGame.mgHasttable.put("shouType",
														"0");
											} else if (roomType == 5) {
												igMainGame.mgHasttable.put("shouType",
														"1");
											}
											igMainGame.gameSendCmd(34114, true);
											igGameStatus = 37;
										} else {
											igMainGame.gameInfo = "\u4f60\u6ca1\u6709\u53ef\u6536\u83b7\u7684\u7269\u54c1\u3002";
										}

										igMainCanvas.openSubMenu = 12;
										break;
									case 3:
										igMainCanvas.initLeft();
										igMainCanvas.openSubMenu = 0;
										igGameStatus = 37;
										break;
									}
								}
							} else {
								if (igMainCanvas.chuStatus == 2) {
									switch (igMainCanvas.leftMenuSelect) {
									case 0:
										if (igMainGame.hecheng.size() > 0) {
											igMainCanvas.openSubMenu = 11;
										}
										break;
									case 1:
										if (igMainGame.hecheng.size() > 0) {
											igMainCanvas.openSubMenu = 0;
											igMainCanvas.initLeft();
											igMainGame.mgHasttable.put("EquipUIDD",
													(new StringBuilder().append(((Goods) igMainGame.hecheng
															.elementAt(igMainCanvas.friendSelect)).EquipUIDD))
															.toString());
											igMainGame.gameSendCmd(
													34125, true);
										} else {
											igMainGame.gameInfo = "\u6ca1\u6709\u53ef\u4ee5\u5e2e\u53a8\u7684\u4e1c\u897f\u3002";
											igMainCanvas.openSubMenu = 12;
										}
										break;
									case 2:
										igMainCanvas.initLeft();
										igMainCanvas.openSubMenu = 0;
										igGameStatus = 37;
										break;
									}
								} else if (igMainCanvas.chuStatus == 1) {
									switch (igMainCanvas.leftMenuSelect) {
									case 0:
										if (igMainGame.hecheng.size() > 0) {
											igMainCanvas.openSubMenu = 0;
											igMainCanvas.initLeft();
											Goods gg = (Goods) igMainGame.hecheng
													.elementAt(igMainCanvas.friendSelect);
											// A stat of 1 shows tip 5 instead of sending 34124.
											if (gg.stat == 1) {
												igMainCanvas.isTiShi = 5;
												igMainGame.gameInfo = "\u505a\u4eba\u4e0d\u8981\u592a\u8d2a\u5fc3\uff0c\u4f60\u5df2\u62ff\u8fc7\u4e00\u56de\u4e86\uff01";
											} else {
												igMainGame.mgHasttable.put("EquipUIDD",
														(new StringBuilder().append(((Goods) igMainGame.hecheng
																.elementAt(igMainCanvas.friendSelect)).EquipUIDD))
																.toString());
												igMainGame.gameSendCmd(34124, true);
											}

										} else {
											igMainGame.gameInfo = "\u4f60\u8fd8\u6ca1\u6709\u5408\u6210\u4e1c\u897f\u53ef\u4ee5\u62ff\u53d6\u3002";
											igMainCanvas.openSubMenu = 12;
										}
										break;
									case 1:
										igMainCanvas.initLeft();
										igMainCanvas.openSubMenu = 0;
										igGameStatus = 37;
										break;
									}
								}
							}
							break;
						case 2048:
							igMainCanvas.initLeft();
							igMainCanvas.openSubMenu = 0;
							igGameStatus = 37;
							break;
						// Digit keys 48-51 go to cmdKey, and 52 acts as a confirm key.
						case 48:
						case 49:
						case 50:
						case 51:
							cmdKey(key);
							break;
						case -2:
							igMainCanvas.keyLeft(key);
							break;
						case -1:
							igMainCanvas.keyLeft(key);
							break;
						}
						break;
					} else if (igMainCanvas.openSubMenu == 11
							|| igMainCanvas.openSubMenu == 12) {
						igMainCanvas.initLeft();
						igMainCanvas.openSubMenu = 0;
						igGameStatus = 37;
						break;
					} else if (igMainCanvas.openSubMenu == 13
							&& igGameStatus != 76) {
						switch (key) {
						case -1:
							igMainCanvas.keyLeft(key);
							break;
						case -2:
							igMainCanvas.keyLeft(key);
							break;
						case 2048:
							igMainCanvas.openSubMenu = 3;
							break;
						case 16384:
						case 1024:
						case 52:
							if (igMainCanvas.leftMenuSelect == 0) {
								// With a count of 0 or less nothing is sent. The screen returns to
								// sub-menu 3 in status 39 and reopens shop mode 2.
								if (igMainCanvas.remNum <= 0) {
									igMainGame.gameInfo = "\u8bf7\u9009\u62e9\u8981\u5408\u6210\u7684\u6570\u91cf\u3002";
									igMainCanvas.openSubMenu = 3;
									igMainCanvas.initLeft();
									igGameStatus = 39;
									igMainCanvas.isMeun = 0;
									dosingString = "";
									igMainCanvas.buySeedsShop = 2;
									return;
								}
								Vector vv = ((Goods) igMainCanvas.cmdDatas
										.elementAt(igMainCanvas.friendSelect)).hechengVector;
								igMainGame.mgHasttable.put("id", (""
										+ ((Goods) igMainCanvas.cmdDatas
												.elementAt(igMainCanvas.friendSelect)).EquipUIDD));
								igMainGame.mgHasttable.put("name", (""
										+ ((Goods) igMainCanvas.cmdDatas
												.elementAt(igMainCanvas.friendSelect)).EquipName));
								igMainGame.mgHasttable.put("num", ("" + igMainCanvas.remNum));

								igMainGame.gameSendCmd(34101, true);

							} else if (igMainCanvas.leftMenuSelect == 1) {
								igMainCanvas.leftMenuSelect = 0;
								igMainCanvas.openSubMenu = 14;
								igMainCanvas.middleStr = igMainCanvas.menuName;
							}
							break;
						}
						break;
					} else if (igMainCanvas.openSubMenu == 14) {
						switch (key) {
						case -1:
							igMainCanvas.keyLeft(key);
							break;
						case -2:
							igMainCanvas.keyLeft(key);
							break;
						case 2048:
							igMainCanvas.openSubMenu = 3;
							break;
						case 16384:
						case 1024:
						case 52:
							// An empty menuDB slot sends 33088 for that menuID. A filled slot
							// opens sub-menu 15, which only key 2048 leaves.
							if (igMainCanvas.menuDB[igMainCanvas.leftMenuSelect] == null) {
								igMainGame
										.mgHasttable
										.put("GoodsID", ""
												+ igMainCanvas.menuID[igMainCanvas.leftMenuSelect]);
								igMainGame.gameSendCmd(33088, true);
							} else {
								igMainCanvas.openSubMenu = 15;
							}
							break;
						}
						break;
					} else if (igMainCanvas.openSubMenu == 15) {
						switch (key) {
						case 2048:
							igMainCanvas.openSubMenu = 14;
							break;
						}
						break;
					}

					// Pass the key on to the room that is currently shown.
					switch (igGameStatus) {
					// Status 66 skips the room while a task is active or no keting canvas exists.
					// Statuses 67 and 65 expect their canvases to exist.
					case 66:
						if (igMainCanvas.isTask == 1
								|| igMainCanvas.gameKeting == null) {
							break;
						}

						igMainCanvas.gameKeting.igKeyPress(key);
						break;
					case 67:
						igMainCanvas.gameNongchang.igKeyPress(key);
						break;
					case 65:
						igMainCanvas.gameYutang.igKeyPress(key);
						break;
					case 37:
					case 39:
					case 69:
					case 99:
					case 101:
						igMainCanvas.gameDining.igKeyPress(key);
						break;
					// Statuses with no room canvas go to the main canvas along with the status.
					default:
						igMainCanvas.igKeyPress(key, igGameStatus);
						break;
					}
					break;
				}

			}
		}
	}

}
