package com.alratia.xiyou;

/**
 * The numbers passed to gameSendCmd and toGameUI are request and screen codes. The branches here
 * depend only on which code each case sends.
 */
public class GameUI extends ICanvas {

	MyBottom[] m_MyBotton;

	public short[] equipNot = null;

	public Goods goods = null; // 点住的背包的物品

	public int setType = -1; // 设置的类型：0为物品,1为技能

	/**
	 * Both edges count as inside, so width 10 at srcX 0 accepts touchX 0 through 10, which is 11
	 * pixels.
	 */
	public boolean checkRangs(int touchX, int touchY, int srcX, int srcY,
			int width, int height) {
		if ((touchX >= srcX && touchX <= srcX + width)
				&& (touchY >= srcY && touchY <= srcY + height))
			return true;

		return false;
	}

	/** 包裹下左的4个按钮处理 **/
	public void doZuoBag(int _index) {
		// The selected bag entry is also stored in the goods field because doSetKuaijie later
		// places that same object into a quick slot.
		Goods _goods = (Goods) igMainGame.ogMember.HeroEquiment
				.elementAt(e_select_index);
		goods = _goods;
		switch (_index) {
		case 0: // 使用
			if (igMainCanvas.gamePlaying.ifDie) {
				igMainGame.gameInfo = "死亡状态下无法使用！！！";
				igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
				return;
			}
			// Types 31 and 32 are tested before the bindZengsong flag, so these items never take
			// the bound-item path below.
			if (_goods.GoodsType == 32
					|| _goods.GoodsType == 31) {
				if (igMainCanvas.gameHome.playerLandID == igMainGame.ogMember.ogmUID) {
					igMainCanvas.gameHome.buyGoods = _goods;
					igMainGame.gameSendCmd(34091, true);
				} else {
					igMainGame.gameInfo = "家具只能在自家里才能装饰！";
					igMainCanvas.gamePlaying.gamePopUp.toGameUI(
							55, -1);
				}
				return;
			}
			// A bound item stops here, before any type-specific handling further down.
			if (_goods.bindZengsong == 1) {
				igMainGame.mgHasttable.put("caiPaiHang", "0");
				igMainGame.mgHasttable.put("friendType", "0");
				igMainGame.gameSendCmd(34004, true);
				return;
			}
			if (_goods.GoodsType == 35) {
				igMainCanvas.gameWorld.inputChangName();
				return;
			}
			if (_goods.GoodsType == 37) {
				if (igMainCanvas.iCanvas.igGameStatus == 65) {
					igMainGame.gameSendCmd(34018, true);
					return;
				}
				igMainGame.gameInfo = "只有在鱼塘才可以用此道具！";
				igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
				return;
			}
			if (_goods.GoodsType == 18) {
				igMainGame.gameTips = new StringBuilder(String
						.valueOf(_goods.EquipName)).append("会造成属性点重新分配，是否使用")
						.toString();
				igMainGame.mgHasttable.put("GoodsID", new StringBuilder(String
						.valueOf(_goods.EquipUID)).toString());
				igMainGame.mgHasttable.put("GoodsEquipIndex",
						new StringBuilder(String.valueOf(_goods.EquipIndex))
								.toString());
				igMainCanvas.gamePlaying.gamePopUp.toGameUI(1054, -1);
				return;
			}
			// Type 25 with subtype 1 and type 20 with subtype 26 are caught here. The potion
			// branch below therefore never sees them.
			if (_goods.GoodsType == 21
					|| _goods.GoodsType == 22
					|| _goods.GoodsType == 23
					|| _goods.GoodsType == 30
					|| _goods.GoodsType == 29
					|| _goods.GoodsType == 17
					|| (_goods.GoodsType == 20 && _goods.GoodsSubType == 26)
					|| (_goods.GoodsType == 25 && _goods.GoodsSubType == 1)
					|| _goods.GoodsType == 38 || _goods.GoodsType == 39
					|| _goods.GoodsType == 40) {
				igMainGame.mgHasttable.put("EquipIndex", new StringBuilder(String
						.valueOf(_goods.EquipIndex)).toString());
				igMainGame.mgHasttable.put("GoodsID", new StringBuilder(String
						.valueOf(_goods.EquipUID)).toString());
				igMainGame.mgHasttable.put("GoodsType", new StringBuilder(String
						.valueOf(_goods.GoodsType)).toString());
				igMainGame.mgHasttable.put("useType", "0");
				igMainGame.mgHasttable.put("bagtitlename", new StringBuilder(
						String.valueOf(_goods.EquipName)).toString());
				igMainGame.gameSendCmd(33065, true);
				return;
			}
			// Each of subtypes 1 to 3 has its own cooldown counter. Any positive value blocks use.
			if (_goods.GoodsType == 20
					|| _goods.GoodsType == 25) {
				boolean iftips = false;
				switch (_goods.GoodsSubType) {
				case 1: // 血1
					if (igMainCanvas.gamePlaying.xue_time > 0)
						iftips = true;
					break;
				case 2: // 法1
					if (igMainCanvas.gamePlaying.fa_time > 0)
						iftips = true;
					break;
				case 3: // 血法1
					if (igMainCanvas.gamePlaying.xue_fa_time > 0)
						iftips = true;
					break;
				}
				if (iftips) {
					SysMsg sysMsg2 = new SysMsg();
					sysMsg2.goodsNameColor = 0xff00;
					sysMsg2.body = "对不起，该药品处于冷却中，无法使用！";
					igMainCanvas.setMsg(sysMsg2);
					return;
				}
				if (igMainCanvas.gamePlaying.judgeDujie(igMainGame.copyType)
						&& (igMainGame.toMap == igMainCanvas.gamePlaying.dujieMap)) {
					SysMsg sysMsg2 = new SysMsg();
					sysMsg2.goodsNameColor = 0xff00;
					sysMsg2.body = "对不起，您处于渡劫山，无法使用！";
					igMainCanvas.setMsg(sysMsg2);
					return;
				}
				igMainGame.mgHasttable.put("EquipIndex", new StringBuilder(String
						.valueOf(_goods.EquipIndex)).toString());
				igMainGame.mgHasttable.put("GoodsID", new StringBuilder(String
						.valueOf(_goods.EquipUID)).toString());
				igMainGame.mgHasttable.put("GoodsType", new StringBuilder(String
						.valueOf(_goods.GoodsType)).toString());
				igMainGame.mgHasttable.put("useType", "0");
				// Type 25 items whose matching member_buff entry (index 5 or 6) is already 1 open
				// a confirmation screen instead of being sent.
				if (_goods.GoodsType == 25
						&& (_goods.GoodsSubType == 2
								&& igMainGame.ogMember.member_buff[5] == 1
								|| (_goods.GoodsSubType == 3 && igMainGame.ogMember.member_buff[6] == 1)
								|| (_goods.GoodsSubType == 4 && (igMainGame.ogMember.member_buff[5] == 1 || igMainGame.ogMember.member_buff[6] == 1)))) {
					igMainCanvas.gamePlaying.gamePopUp.scInfoType = 10;
					igMainCanvas.gamePlaying.gamePopUp.toGameUI(1043, -1);
					return;
				}
				// The cooldown is started right after sending, without waiting for a reply. It is
				// set only for type 20, because type 25 is excluded just below.
				igMainGame.gameSendCmd(33065, false);
				if (_goods.GoodsType != 25) {
					switch (_goods.GoodsSubType) {
					case 1: // 血1
						igMainCanvas.gamePlaying.xue_time = 300;
						break;
					case 2: // 法1
						igMainCanvas.gamePlaying.fa_time = 300;
						break;
					case 3: // 血法1
						igMainCanvas.gamePlaying.xue_fa_time = 300;
						break;
					}
				}
				// Every type-1 (item) quick slot with the same subtype is put on its visible
				// cooldown too, not only the slot that was used.
				for (int mm = 0; igMainCanvas.magicType != null
						&& mm < igMainCanvas.magicType.length; mm++) {
					if (igMainCanvas.magicType[mm] == 1) {
						if (((Goods) igMainCanvas.magicVectors.elementAt(mm)).GoodsSubType == _goods.GoodsSubType) {
							((Goods) igMainCanvas.magicVectors.elementAt(mm)).icon_time = -1;
							((Goods) igMainCanvas.magicVectors.elementAt(mm)).h_time = 1;
							((Goods) igMainCanvas.magicVectors.elementAt(mm)).h = ((Goods) igMainCanvas.magicVectors
									.elementAt(mm)).h_time;
							if (MainGame.ifDebug)
								System.out
										.println("快捷栏药品冷却时间："
												+ (int) ((Goods) igMainCanvas.magicVectors
														.elementAt(mm)).freetimeCD);
						}
					}
				}
				return;
			}
			if (_goods.equipKind == 1) {
				if (_goods.ifUsed == 1) {
					igMainGame.gameInfo = "此装备未鉴定,请鉴定后再来装备!";
					igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
					return;
				}
				// The item's GoodsType is sent as the equipment slot index.
				igMainGame.mgHasttable.put("equipIndex", "" + (int) _goods.GoodsType);
				igMainGame.mgHasttable.put("bagIndex", "" + (int) _goods.EquipIndex);
				igMainGame.mgHasttable.put("ZhuangID", "1");
				igMainCanvas.equpGoods = _goods;
				if (igMainCanvas.gamePlaying.judgeDujie(igMainGame.copyType)
						&& (igMainGame.toMap == igMainCanvas.gamePlaying.dujieMap)) {
					igMainGame.gameInfo = "对不起，您处于渡劫中，无法更换装备！";
					igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
					return;
				}
				// Only the first entry that matches goodsNot is set to -2. Later duplicates stay
				// as they are.
				if (equipNot != null) {
					for (int i = 0; i < equipNot.length; i++) {
						if (_goods.goodsNot == equipNot[i]) {
							equipNot[i] = -2;
							break;
						}
					}
				}
				igMainGame.gameSendCmd(34090, true);
				return;
			}
			igMainGame.gameInfo = "此物品当前无法使用！";
			igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
			return;
		case 1: // 比较
			if (_goods.equipKind == 1) {
				if (_goods.ifUsed == 1) {
					igMainGame.gameInfo = "此装备未鉴定,请鉴定后再来比较！";
					igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
					return;
				}
				igMainGame.mgHasttable.put("equipIndex", "" + (int) _goods.GoodsType);
				igMainGame.mgHasttable.put("bagIndex", "" + (int) _goods.EquipIndex);
				igMainGame.gameSendCmd(33091, true);
			} else {
				igMainGame.gameInfo = "选择装备再来比较吧！";
				igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
			}
			return;
		case 2: // 设置快捷
			if (igMainCanvas.gamePlaying.ifDie) {
				igMainGame.gameInfo = "死亡状态下无法使用！！！";
				igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
				return;
			}
			if (_goods.GoodsType == 20) {
				if (_goods.GoodsSubType > 3) {
					igMainGame.gameInfo = "此物品无法设置快捷！";
					igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
					return;
				}
				setType = 0;
				igMainCanvas.gamePlaying.gamePopUp.toGameUI(1024, -1);
				return;
			}
			igMainGame.gameInfo = "此物品无法设置快捷！";
			igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
			return;
		case 3: // 出售
			if (_goods.EquipNum > 1) {
				igMainGame.gameInfo = "选择出售" + _goods.EquipName + "的数量：";
			} else {
				igMainGame.gameInfo = "你确定要出售" + _goods.EquipName;
			}
			// The count is narrowed to a byte, so a stack of 200 becomes -56.
			s_Number = (byte) _goods.EquipNum;
			igMainCanvas.gamePlaying.gamePopUp.toGameUI(1025, -1);
			return;
		}
	}

	private void doSetKuaijie(int x, int y, int set_type) {
		// -1 means nothing is waiting to be placed in a quick slot.
		if (set_type != -1) {
			int length = (m_MyBotton[3].ifOnkey ? igMainCanvas.magicType.length
					: 5);
			// With 10 slots the loop runs from 5 to 9, and with 5 slots from 0 to 4. Using i % 5
			// puts both ranges in the same five screen columns.
			int x_temp = Math.abs(5 - length);
			int between_w = 0;
			int w = m_MyBotton[2].img.getWidth() / 10;
			int h = m_MyBotton[2].img.getHeight();
			for (int i = x_temp; i < length; i++) {
				// All slots share one row, centred vertically inside button 0's image.
				if (igMainCanvas.isCollide(x, y, m_MyBotton[1].imgX + i % 5
						* (m_MyBotton[1].img.getWidth() + between_w),
						m_MyBotton[0].imgY
								+ (m_MyBotton[0].img.getHeight() - m_MyBotton[1].img
										.getHeight()) / 2,
						m_MyBotton[1].img.getWidth(),
						m_MyBotton[1].img.getHeight())) {
					// Type-3 slots are refused before the slot-0 check. Both refusals leave the
					// slot unchanged.
					if (igMainCanvas.magicType[i] == 3) {
						igMainGame.gameInfo = "此快捷不可更改！";
						igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
						return;
					}
					if (i == 0) {
						// 回城
						igMainGame.gameInfo = "回城技能为常用技能，不能更改。";
						igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
						return;
					}
					boolean ifkuaijie = false;
					if (igMainCanvas.magicVectors.elementAt(i) != null
							&& igMainCanvas.magicType[i] != -1) {
						// 有技能===技能
						if (igMainCanvas.magicType[i] == 2) {
							// A skill slot can only be overwritten once that skill's cooldown has
							// reached zero.
							if (((Magic) igMainCanvas.magicVectors.elementAt(i)).freetimeCD <= 0) {
								if (!ifkuaijie) {
									if (set_type == 0)// 物品
									{
										igMainCanvas.magicVectors.setElementAt(
												goods, i);
										igMainCanvas.magicType[i] = 1;
									} else {
										igMainCanvas.magicVectors
												.setElementAt(
														igMainCanvas.magic
																[igMainCanvas.index_row][igMainCanvas.index_line],
														i);
										igMainCanvas.magicType[i] = 2;
									}
									igMainGame.gameInfo = "设置成功！";
									igMainCanvas.gamePlaying.gamePopUp
											.toGameUI(55, -1);
									// The slot layout is saved after every successful change.
									igMainGame.writeSkillIcon();
								}
							} else {
								igMainGame.gameInfo = "技能冷却中，设置失败！";
								igMainCanvas.gamePlaying.gamePopUp.toGameUI(
										55, -1);
							}
							return;
							// 有技能===物品
						} else if (igMainCanvas.magicType[i] == 1) {
							// The cooldown checked here is the one for the goods being placed, not
							// for the item already in the slot.
							switch (goods.GoodsSubType) {
							case 1: // 血1
								if (igMainCanvas.gamePlaying.xue_time > 0)
									ifkuaijie = true;
								break;
							case 2: // 法1
								if (igMainCanvas.gamePlaying.fa_time > 0)
									ifkuaijie = true;
								break;
							case 3: // 血法1
								if (igMainCanvas.gamePlaying.xue_fa_time > 0)
									ifkuaijie = true;
								break;
							}
							if (!ifkuaijie) // 判断冷却
							{
								if (set_type == 0)// 物品
								{
									igMainCanvas.magicVectors
											.setElementAt(goods, i);
									igMainCanvas.magicType[i] = 1;
								} else {
									igMainCanvas.magicVectors
											.setElementAt(
													igMainCanvas.magic[igMainCanvas.index_row][igMainCanvas.index_line],
													i);
									igMainCanvas.magicType[i] = 2;
								}
								igMainGame.gameInfo = "设置成功！";
								igMainCanvas.gamePlaying.gamePopUp.toGameUI(
										55, -1);
								igMainGame.writeSkillIcon();
							} else {
								igMainGame.gameInfo = "药品冷却中，设置失败！";
								igMainCanvas.gamePlaying.gamePopUp.toGameUI(
										55, -1);
							}
							return;
						}
						return;
					} else {
						// 没技能
						if (set_type == 0)// 物品
						{
							igMainCanvas.magicVectors.setElementAt(goods, i);
							igMainCanvas.magicType[i] = 1;
						} else if (set_type == 1)// 技能
						{
							igMainCanvas.magicVectors.setElementAt(
									igMainCanvas.magic[igMainCanvas.index_row][igMainCanvas.index_line],
									i);
							igMainCanvas.magicType[i] = 2;
						}
						igMainGame.gameInfo = "设置成功！";
						igMainCanvas.gamePlaying.gamePopUp.toGameUI(
								55, -1);
						igMainGame.writeSkillIcon();
						return;
					}
				}
			}
		}
	}
}
