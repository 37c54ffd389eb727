package com.alratia.xiyou;

public class GamePlaying extends ICanvas {

	MyBottom kuaijie[] = null;
	boolean isFIRE = false;
	public boolean isLEFT = false;
	public boolean isRIGHT = false;
	public boolean isUP = false; // 上下左右移动判断
	public boolean isDOWN = false;
	boolean autoMove = false; // 自动移动
	public byte magicType = 0;
	public int magicAddDamage = 0; // 给自己增加的属性伤害
	public int magicTime = 0; // 增加时间
	public int magicRange = 0; // 属性范围
	/**
	 * Potion cooldowns. A value above 0 blocks potions of the matching subtype.
	 */
	public int xue_time = 0;
	public int fa_time = 0;
	public int xue_fa_time = 0;
	public Member mubiaoPlayer = null; // 目标玩家
	public int dujieMap; // 在渡劫地图上
	boolean ifjineng; // 是否使用技能
	public GamePopUpMenu gamePopUp;
	/**
	 * -1 means no skill is pending.
	 */
	public int magicID = -1; // 所用到的技能ID
	public int magicLevel = -1; // 所要到的技能等级
	
	/**
	 *  * @description  鼠标点的什么
	 *   * @param      鼠标的坐标位置
	 */
	
	public void pointIcon(int roundX, int roundY) {
		if (roundX < 137
				|| roundX > 137 + igMainCanvas.iconWidth
				) {
			return;
		}
	
		int px = igMainCanvas.iconNum + 137;
		int py;
		py = ICanvas.ScreenHeight - kuaijie[0].img.getHeight();
		
		// The loop runs one past the last icon, and the slot at index Icon.length is a toggle
		// rather than an item. Slots are spaced by the width of kuaijie[0], starting at iconNum +
		// 137.
		for (int i = 0; i <= igMainCanvas.Icon.length; i++) {
			if(igMainCanvas.isCollide(roundX, roundY, px + (kuaijie[0].img.getWidth() * i), py,
					kuaijie[0].img.getWidth(), kuaijie[0].img.getHeight())) {
				// Hits at index 8 or above never use an item or skill. Only the slot at
				// Icon.length acts: XOR with 1 flips magicIndex between 0 and 1.
				if (i >= 8) {
					if (i == igMainCanvas.Icon.length) {
						igMainCanvas.magicIndex ^= 1;
					}
					return;
				}
				if (igMainCanvas.magicType[i] == 2) { //判断是否为技能	, 快捷栏i
					
					if (((Magic) igMainCanvas.magicVectors.elementAt(i)) != null) {
						Magic magicSelect = (Magic) igMainCanvas.magicVectors
								.elementAt(i); // 获取快捷栏里的技能		
						
						if (judgeDujie(igMainGame.copyType) && igMainGame.toMap == dujieMap) {
							SysMsg sysMsg2 = new SysMsg();
							sysMsg2.goodsNameColor = 0x00FF00;
							sysMsg2.body = "对不起，处于渡劫山，无法使用技能！";
							igMainCanvas.setMsg(sysMsg2);
							return;
						}
						// State checks run before the MP and cooldown checks. These returns come
						// before magicID is set, so there is nothing to reset.
						if (igMainGame.ogMember.playerState[2]) {

							SysMsg sysMsg2 = new SysMsg();
							sysMsg2.goodsNameColor = 0x00FF00;
							sysMsg2.fontColor = 0xFF41E6;
							sysMsg2.body = "对不起，处于眩晕状态，无法使用技能！";
							igMainCanvas.setMsg(sysMsg2);
							return;

						}
						if (igMainGame.ogMember.playerState[5]) {
							SysMsg sysMsg2 = new SysMsg();
							sysMsg2.goodsNameColor = 0x00FF00;
							sysMsg2.fontColor = 0xFF41E6;
							sysMsg2.body = "对不起，处于混乱状态，无法使用技能！";
							igMainCanvas.setMsg(sysMsg2);
							return;

						}
						if (igMainGame.ogMember.playerState[12]) {
							SysMsg sysMsg2 = new SysMsg();
							sysMsg2.goodsNameColor = 0x00FF00;
							sysMsg2.fontColor = 0xFF41E6;
							sysMsg2.body = "对不起，处于冰冻状态，无法使用技能！";
							igMainCanvas.setMsg(sysMsg2);
							return;

						}
						if (igMainGame.ogMember.playerState[10]) {
							SysMsg sysMsg2 = new SysMsg();
							sysMsg2.goodsNameColor = 0x00FF00;
							sysMsg2.fontColor = 0xFF41E6;
							sysMsg2.body = "对不起，处于变形状态，无法使用技能！";
							igMainCanvas.setMsg(sysMsg2);
							return;

						}
						// MP equal to the skill cost is enough. A dead player gets the death
						// message rather than the MP message.
						if (igMainGame.ogMember.meMP >= magicSelect.magicMP // 判断是否有足够的
								// 法术值
								&& igMainGame.ogMember.meHP > 0) { // 判断是否死亡
							
							if (magicSelect.freetimeCD > 0) {
								
								SysMsg sysMsg2 = new SysMsg();
								sysMsg2.goodsNameColor = 0x00FF00;
								sysMsg2.fontColor = 0xFF41E6;
								sysMsg2.body = "对不起，该技能处于冷却中，无法使用！";
								igMainCanvas.setMsg(sysMsg2);
								return;
							}
							magicID = magicSelect.EquipUID; // 获得所要使用的技能ID

							magicType = magicSelect.magicInjury; // 获得技能属性
							magicLevel = magicSelect.level; // 获得技能等级
							// Skill ID 0 is handled apart from the quick-bar skill. In a copy it
							// opens UI 1043. Otherwise it always spends the MP and cooldown of
							// slot 0, whichever slot was tapped.
							if (magicID == 0) {
								if(igMainGame.copyType > 0) {
									gamePopUp.scInfoIndex = 0;
									gamePopUp.scInfoType = 0;
									gamePopUp.toGameUI(1043, -1);
									return;
								}
								if (igMainGame.mapType == -1) {
									SysMsg sysMsg2 = new SysMsg();
									sysMsg2.goodsNameColor = 0x00FF00;
									sysMsg2.fontColor = 0xFF41E6;
									sysMsg2.body = "对不起，该技能在城市中，无法使用！";
									igMainCanvas.setMsg(sysMsg2);
									magicID = -1;
									magicType = -1;
									magicLevel = -1;
									return;
								}

								if (((Magic) igMainCanvas.magicVectors
										.elementAt(0)) != null) {
									Magic ms = (Magic) igMainCanvas.magicVectors
											.elementAt(0);
									// toMap is set to -99 before command 33075 goes out.
									igMainGame.toMap = -99;
									igMainGame.ogMember.meMP -= ms.magicMP;
									// Cooldown is freetime times 10. For example, freetime 3 gives
									// freetimeCD 30. The skill is refused while freetimeCD is
									// above 0.
									ms.freetimeCD = (short) (ms.freetime * 10); // 冷卻時間
									ms.h_time = 1;// 高亮时间
									ms.h = ms.h_time;
									igMainGame
											.gameSendCmd(33075, true); // 通知服务器
									magicID = -1;
									magicType = -1;
									magicLevel = -1;
									return;
								}
							}

							// Type 15 is cast on the player at once. It uses the magicTime,
							// magicAddDamage and magicRange values left from the last skill that
							// set them.
							if (magicSelect.magicInjury == (byte) 15) {
								magicSelect.freetimeCD = (short) (magicSelect.freetime * 10); // 冷卻時間
								magicSelect.h_time = 1;// 高亮时间
								magicSelect.h = magicSelect.h_time;
								SysMsg sysMsg2 = new SysMsg();
								sysMsg2.goodsNameColor = 0x00FF00;
								sysMsg2.fontColor = 0xFF41E6;
								sysMsg2.body = "您使用了：" + magicSelect.EquipName;
								igMainCanvas.setMsg(sysMsg2);
								// MP is clamped at 0 after each deduction.
								igMainGame.ogMember.meMP -= magicSelect.magicMP; // 用掉法术值
								if (igMainGame.ogMember.meMP < 0) {
									igMainGame.ogMember.meMP = 0;
								}
								isFight(igMainGame.ogMember, magicType,
										magicTime, magicAddDamage, magicRange);
								return;
							}
							// This camp check only runs on mapType 1 against a player target (type
							// 0). Exactly one of the three messages below matches the condition
							// that let it in.
							if (igMainGame.mapType == 1
									&& mubiaoPlayer != null
									&& mubiaoPlayer.type == 0
									&& (mubiaoPlayer.worldID == 0
											|| igMainGame.ogMember.workID == 0 || mubiaoPlayer.worldID == igMainGame.ogMember.worldID)
									&& !zhudong(magicSelect.magicInjury)) {
								if (mubiaoPlayer.worldID == 0) { // 中立身份
									SysMsg sysMsg2 = new SysMsg();
									sysMsg2.goodsNameColor = 0x00FF00;
									sysMsg2.fontColor = 0xFF41E6;
									sysMsg2.body = "对不起，对方是中立阵营，攻击无效";
									igMainCanvas.setMsg(sysMsg2);
								} else if (igMainGame.ogMember.workID == 0) { // ogMember身份
									SysMsg sysMsg2 = new SysMsg();
									sysMsg2.goodsNameColor = 0x00FF00;
									sysMsg2.fontColor = 0xFF41E6;
									sysMsg2.body = "对不起，你是中立阵营，攻击无效";
									igMainCanvas.setMsg(sysMsg2);
								} else if (mubiaoPlayer.worldID == igMainGame.ogMember.worldID) {
									SysMsg sysMsg2 = new SysMsg();
									sysMsg2.goodsNameColor = 0x00FF00;
									sysMsg2.fontColor = 0xFF41E6;
									sysMsg2.body = "对不起，对方和你是同一阵营，攻击无效";
									igMainCanvas.setMsg(sysMsg2);
								}
								// Every refusal after magicID is set puts ID, type and level back
								// to -1, so no skill is left pending.
								magicID = -1;
								magicType = -1;
								magicLevel = -1;
								return;
							}

							if (mubiaoPlayer != null
									&& mubiaoPlayer.type == 3
									&& !zhudong(magicSelect.magicInjury)) {
								SysMsg sysMsg2 = new SysMsg();
								sysMsg2.goodsNameColor = 0x00FF00;
								sysMsg2.fontColor = 0xFF41E6;
								sysMsg2.body = "对NPC使用技能无效！";
								igMainCanvas.setMsg(sysMsg2);
								magicID = -1;
								magicType = -1;
								magicLevel = -1;
								return;
							}

							// This check applies to every skill that reaches it, so its position
							// before the immediate-cast branch matters.
							if (igMainGame.mapType == -1) {
								SysMsg sysMsg2 = new SysMsg();
								sysMsg2.goodsNameColor = 0x00FF00;
								sysMsg2.fontColor = 0xFF41E6;
								sysMsg2.body = "非pk场所，攻击无效";
								igMainCanvas.setMsg(sysMsg2);
								magicID = -1;
								magicType = -1;
								magicLevel = -1;
								return;
							}

							if (igMainGame.mapType == 0 && mubiaoPlayer != null
									&& mubiaoPlayer.type == 0
									&& !zhudong(magicSelect.magicInjury)) {
								SysMsg sysMsg2 = new SysMsg();
								sysMsg2.goodsNameColor = 0x00FF00;
								sysMsg2.fontColor = 0xFF41E6;
								sysMsg2.body = "非pk场所，攻击无效";
								igMainCanvas.setMsg(sysMsg2);
								magicID = -1;
								magicType = -1;
								magicLevel = -1;
								return;
							}
							if (mubiaoPlayer == null
									&& !zhudong(magicSelect.magicInjury)) {
								SysMsg sysMsg2 = new SysMsg();
								sysMsg2.goodsNameColor = 0x00FF00;
								sysMsg2.fontColor = 0xFF41E6;
								sysMsg2.body = "请选择一个目标";
								igMainCanvas.setMsg(sysMsg2);
								magicID = -1;
								magicType = -1;
								magicLevel = -1;
								return;
							}

							if (magicSelect.magicInjury == (byte) 31
									&& mubiaoPlayer != null) {
								if (mubiaoPlayer.type == 101) {
									SysMsg sysMsg2 = new SysMsg();
									sysMsg2.goodsNameColor = 0x00FF00;
									sysMsg2.fontColor = 0xFF41E6;
									sysMsg2.body = "对资源无法使用变形术！";
									igMainCanvas.setMsg(sysMsg2);
									magicID = -1;
									magicType = -1;
									magicLevel = -1;
									return;
								}
							}

							// Types 34 and 35, and any type zhudong accepts, take effect at once
							// without a target. Every target check above skips zhudong types, but
							// the mapType == -1 check does not, so these skills are also refused
							// there.
							if ((magicSelect.magicInjury == (byte) 34 || magicSelect.magicInjury == (byte) 35)
									|| zhudong(magicSelect.magicInjury)) {
								magicSelect.freetimeCD = (short) (magicSelect.freetime * 10); // 冷卻時間
								magicSelect.h_time = 1;// 高亮时间
								magicSelect.h = magicSelect.h_time;
								SysMsg sysMsg2 = new SysMsg();
								sysMsg2.goodsNameColor = 0x00FF00;
								sysMsg2.fontColor = 0xFF41E6;
								sysMsg2.body = "您使用了：" + magicSelect.EquipName;
								igMainCanvas.setMsg(sysMsg2);

								igMainGame.ogMember.meMP -= magicSelect.magicMP;
								if (igMainGame.ogMember.meMP < 0) {
									igMainGame.ogMember.meMP = 0;
								}
								igMainGame.magicJugde(magicSelect);
								magicAddDamage = magicSelect.addDamage;
								magicTime = magicSelect.magicTime;
								magicRange = magicSelect.magicRange;
								// Type 55 restores MP by addDamage, capped at meMaxMP, and sets
								// playerState[21]. It then returns without calling isFight.
								if (magicSelect.magicInjury == (byte) 55) {
									igMainGame.ogMember.meMP += magicSelect.addDamage;
									if (igMainGame.ogMember.meMP > igMainGame.ogMember.meMaxMP) {
										igMainGame.ogMember.meMP = igMainGame.ogMember.meMaxMP;
									}
									igMainGame.ogMember.playerState[21] = true;
									igMainGame.execuJiNeng(igMainGame.ogMember, magicSelect.magicInjury);
									return;
								}
								if (magicSelect.magicInjury == (byte) 33) {
									// Type 33 keeps its range in slot 15 of the member's
									// magicAddDamage array.
									igMainGame.ogMember.magicAddDamage[15] = magicRange;
								}
								isFight(igMainGame.ogMember, magicType,
										magicTime, magicAddDamage, magicRange);
								return;
							}

							if (magicID != 0) {
								if (mubiaoPlayer != null) {

									// Targets of type 6 or 7 are ignored without a message and
									// without cost.
									if (mubiaoPlayer.type != 6
											&& mubiaoPlayer.type != 7) {
										// autoMove and ifjineng are set only when MP suffices and
										// the target is alive. The cooldown and MP below are
										// charged even when the target has no HP left.
										if (igMainGame.ogMember.meMP >= magicSelect.magicMP
												&& mubiaoPlayer.meHP > 0) {
											autoMove = true;
											ifjineng = true;
										}

										if (igMainGame.ogMember.ogmSex == 0) {
											igMainCanvas.audioPlayer
													.startAudioMusic((byte) 51);
										} else {
											igMainCanvas.audioPlayer
													.startAudioMusic((byte) 52);
										}
										magicSelect.freetimeCD = (short) (magicSelect.freetime * 10); // 冷卻時間
										magicSelect.h_time = 1;// 高亮时间
										magicSelect.h = magicSelect.h_time;
										igMainGame.ogMember.meMP -= magicSelect.magicMP;
										if (igMainGame.ogMember.meMP < 0) {
											igMainGame.ogMember.meMP = 0;
										}
										igMainGame.magicJugde(magicSelect);
										magicAddDamage = magicSelect.addDamage;
										magicTime = magicSelect.magicTime;
										magicRange = magicSelect.magicRange;

									}
								}
							}
							return;
						} else if (igMainGame.ogMember.meHP > 0) {
							SysMsg sysMsg2 = new SysMsg();
							sysMsg2.goodsNameColor = 0x00FF00;
							sysMsg2.body = "对不起，你的法力值不足！";
							igMainCanvas.setMsg(sysMsg2);
						} else {
							SysMsg sysMsg2 = new SysMsg();
							sysMsg2.goodsNameColor = 0x00FF00;
							sysMsg2.body = "对不起，死亡状态下无法使用技能";
							igMainCanvas.setMsg(sysMsg2);
						}
					}
					return;

				} else {
					
					if (igMainCanvas.magicType[i] == 1) {

						if (judgeDujie(igMainGame.copyType) && igMainGame.toMap == dujieMap) {
							SysMsg sysMsg2 = new SysMsg();
							sysMsg2.goodsNameColor = 0x00FF00;
							sysMsg2.body = "对不起，处于渡劫山，无法使用药品！";
							igMainCanvas.setMsg(sysMsg2);
							return;
						}
						if (igMainGame.ogMember.playerState[2]) {

							SysMsg sysMsg2 = new SysMsg();
							sysMsg2.goodsNameColor = 0x00FF00;
							sysMsg2.body = "对不起，处于眩晕状态，无法使用药品！";
							igMainCanvas.setMsg(sysMsg2);
							return;

						}
						if (igMainGame.ogMember.playerState[5]) {
							SysMsg sysMsg2 = new SysMsg();
							sysMsg2.goodsNameColor = 0x00FF00;
							sysMsg2.body = "对不起，处于混乱状态，无法使用药品！";
							igMainCanvas.setMsg(sysMsg2);
							return;

						}
						if (igMainGame.ogMember.playerState[12]) {
							SysMsg sysMsg2 = new SysMsg();
							sysMsg2.goodsNameColor = 0x00FF00;
							sysMsg2.body = "对不起，处于冰冻状态，无法使用药品！";
							igMainCanvas.setMsg(sysMsg2);
							return;

						}
						
						// Subtype 1 uses xue_time, 2 uses fa_time and 3 uses xue_fa_time. Any
						// other subtype has no cooldown here. The potion checks skip
						// playerState[10], which the skill path tests.
						boolean iftips = false;
						switch(((Goods) igMainCanvas.magicVectors.elementAt(i)).GoodsSubType) {
						case 1:
							if(xue_time > 0) {
								iftips = true;
							}
							break;
						case 2:
							if(fa_time > 0) {
								iftips = true;
							}
							break;
						case 3:
							if(xue_fa_time > 0) {
								iftips = true;
							}
							break;
						}
						if(iftips) {
							SysMsg sysMsg2 = new SysMsg();
							sysMsg2.goodsNameColor = 0x00FF00;
							sysMsg2.body = "对不起，该药品处于冷却中，无法使用！";
							igMainCanvas.setMsg(sysMsg2);
							return;
						}
						// The server command reads these values as strings from mgHasttable, so
						// they must be stored before gameSendCmd.
						igMainGame.mgHasttable.put("EquipIndex",
								"" + (((Goods)igMainCanvas.magicVectors.elementAt(i)).EquipIndex));
						igMainGame.mgHasttable.put("GoodsType",
								"" + (((Goods)igMainCanvas.magicVectors.elementAt(i)).GoodsType));
						igMainGame.mgHasttable.put("GoodsID",
								"" + (((Goods)igMainCanvas.magicVectors.elementAt(i)).EquipUID));
						igMainGame.mgHasttable.put("useType", "1");
						igMainGame.gameSendCmd(33065, false);
						igMainCanvas.audioPlayer.startAudioMusic((byte) 56);
						
						switch(((Goods) igMainCanvas.magicVectors.elementAt(i)).GoodsSubType) {
						case 1:
							// Potion cooldown is 30 * 10 = 300 for the subtype just used.
							xue_time = 30 * 10;
							break;
						case 2:
							fa_time = 30 * 10;
							break;
						case 3:
							xue_fa_time = 30 * 10;
							break;
						}

						// Every quick-bar potion of the same subtype gets the highlight and
						// icon_time -1, not only the tapped slot.
						for ( int k = 0; (
							igMainCanvas.magicType != null) &&(
							k < igMainCanvas.magicType.length); k++) {
							if (igMainCanvas.magicType[k] == 1 && ((Goods)igMainCanvas.magicVectors.elementAt(k)).GoodsSubType == ((Goods)igMainCanvas.magicVectors.elementAt(i)).GoodsSubType) {
								((Goods) igMainCanvas.magicVectors.elementAt(k)).icon_time = -1;
								((Goods) igMainCanvas.magicVectors.elementAt(k)).h_time = 1;
								((Goods) igMainCanvas.magicVectors.elementAt(k)).h = ((Goods) igMainCanvas.magicVectors.elementAt(k)).h_time;
								if(MainGame.ifDebug) 
									System.out.println("快捷栏药品冷却时间：" + (int) ((Goods) igMainCanvas.magicVectors.elementAt(k)).freetimeCD);
							}
						}
					}
					return;
				}
			}
		}
	}
	
	/**
	 * Stops movement and drops the target only when the target is type 3 or 7. Any other target is
	 * kept.
	 */
	public void ogMemberStop() {
		if (mubiaoPlayer != null
				&& ( mubiaoPlayer.type == (byte) 3 || mubiaoPlayer.type == (byte) 7 )) {
			isFIRE = false;
			isLEFT = false;
			isRIGHT = false;
			isUP = false;
			isDOWN = false;
			autoMove = false;
			mubiaoPlayer = null;
			setMemberAction(igMainGame.ogMember, (byte) 0);
		}
		
	}

}
