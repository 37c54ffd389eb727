package com.alratia.xiyou;

import com.alratia.android.util.lcdui.Graphics;
import com.alratia.android.util.lcdui.Image;

public class GamePlaying extends ICanvas {
	Image jiantou = null; // 当前玩家
	Image lvImage = null; // LV
	public Image xueLevel = null;

	Image[] playerState = new Image[5];
	Image playerFight = null;
	Image playerBuff = null; // 增益buff
	public Image chongfengImage = null;
	public Image yinshen = null; // 隐身
	public Image shunyi = null;
	public Member upLV = null;
	public int index;
	public int[] start_x;

	public Image yingziImage; // 人物下边的阴影

	public Image mayingziImage; // 坐骑下边的阴影

	public Image deadImage;

	public int jinengCount;

	int yI;

	/**
	 * Draws one member for the current frame: shadow, own-player arrow, labels, body layers,
	 * effects and pet. Every call advances the animations, so a second call in the same frame
	 * doubles their speed. The images used without a null check, and member.ani, must be loaded
	 * before any branch that uses them runs.
	 */
	public void drawHero(Graphics g, Member member) {

		// Earlier drawing may leave a narrow clip, so it is reset before the first draw.
		g.setClip(0, 0, ICanvas.ScreenWidth, ICanvas.ScreenHeight);
		// 隐身的其他玩家不绘制
		if (member.playerState[6] && member.ogmUID != igMainGame.ogMember.ogmUID)
			return;

		if (member.ma == null) {
			if (yingziImage != null) {
				// Each draw clips to its own rectangle. 0x0004 | 0x0010 anchors the image at its
				// top-left corner.
				g.setClip(member.drawX - yingziImage.getWidth() / 2, member.drawY + MainCanvas.ViewMapY
						- yingziImage.getHeight() / 2, yingziImage.getWidth(), yingziImage.getHeight());
				g.drawImage(yingziImage, member.drawX - yingziImage.getWidth() / 2, member.drawY + MainCanvas.ViewMapY
						- yingziImage.getHeight() / 2, 0x0004 | 0x0010);
			}
		} else {
			if (mayingziImage != null) {
				g.setClip(member.drawX - mayingziImage.getWidth() / 2, member.drawY + MainCanvas.ViewMapY
						- mayingziImage.getHeight() / 2, mayingziImage.getWidth(), mayingziImage.getHeight());
				g.drawImage(mayingziImage, member.drawX - mayingziImage.getWidth() / 2, member.drawY
						+ MainCanvas.ViewMapY - mayingziImage.getHeight() / 2, 0x0004 | 0x0010);
			}
		}
		// The arrow is stacked above name, title and buff rows. Example on foot: top = drawY +
		// ViewMapY - 100 - fontHeight - buff height - arrow height. Transformation (19) overrides
		// mount (55) because it is checked last.
		if (member.ogmUID == igMainGame.ogMember.ogmUID) {
			int viewH = 35;
			if (igMainGame.ogMember.isMa != -1)
				viewH = 55;
			if (igMainGame.ogMember.ifbianXing)
				viewH = 19;
			g.setClip(igMainGame.ogMember.drawX - 10, member.drawY + MainCanvas.ViewMapY - 60 - 5 - viewH - fontHeight
					- playerBuff.getHeight() - jiantou.getHeight(), jiantou.getWidth(), jiantou.getHeight());
			g.drawImage(jiantou, igMainGame.ogMember.drawX - 10, member.drawY + MainCanvas.ViewMapY - 60 - 5 - viewH
					- fontHeight - playerBuff.getHeight() - jiantou.getHeight(), 0x0004 | 0x0010);
		}

		// No overhead labels are drawn while the game menu is the active canvas.
		if (igMainCanvas.iCanvas != igMainCanvas.gameMenu) {
			// Label offset: 35 on foot, 55 mounted, 19 transformed. This local hides the field yI.
			int yI = 35;
			if (member.isMa != -1)
				yI = 55;
			if (member.ifbianXing)
				yI = 19;
			if (member.ogmUID != igMainGame.ogMember.ogmUID) {
				// Digits are 16 px wide. Example: level 35 has 2 digits, so the digits start at
				// drawX - 44 and the LV icon sits just left of them. The digits are drawn 2 px
				// higher than the icon.
				g.drawImage(lvImage, member.drawX - 12 - lvImage.getWidth()
						- new StringBuilder(String.valueOf(member.ogmLevel)).toString().length() * 16, member.drawY
						+ MainCanvas.ViewMapY - 35 - yI, 0x0004 | 0x0010);

				igMainCanvas.drawShuZi(g, xueLevel, member.ogmLevel + "", member.drawX - 12
						- new StringBuilder(String.valueOf(member.ogmLevel)).toString().length() * 16, member.drawY
						+ MainCanvas.ViewMapY - 37 - yI, 16, 14);

			}

			// SetupIndex1[1] picks the label style. 0 draws the name only. 2 draws the name 5 px
			// higher plus the title, buffs and state icons. Any other value draws no labels here.
			if (igMainCanvas.SetupIndex1[1] == 0) {
				if (member.B_R != 0) {
					if (member.B_R == 1)
						g.setColor(0, 0, 255);
					else
						g.setColor(255, 0, 0);
					g.setClip(member.drawX - ICanvas.font.stringWidth(member.ogmName) / 2 - 23, member.drawY
							+ MainCanvas.ViewMapY - 60 - yI + 3, font.getHeight(), font.getHeight());
					g.fillRect(member.drawX - ICanvas.font.stringWidth(member.ogmName) / 2 - 23, member.drawY
							+ MainCanvas.ViewMapY - 60 - yI + 3, font.getHeight(), font.getHeight());
				} else {
					if (member.workID != 0) {
						g.setClip(member.drawX - ICanvas.font.stringWidth(member.ogmName) / 2 - 23, member.drawY
								+ MainCanvas.ViewMapY - 60 - yI, 23, 23);
						// worldImage is a strip of 23-px cells. Shifting it left by worldID * 23
						// inside the 23x23 clip shows one cell, so worldID 2 shows the third.
						g.drawImage(igMainCanvas.worldImage, member.drawX - ICanvas.font.stringWidth(member.ogmName)
								/ 2 - 23 - member.worldID * 23, member.drawY + MainCanvas.ViewMapY - 60 - yI,
								0x0004 | 0x0010);
					}
				}
				g.setClip(member.drawX - ICanvas.font.stringWidth(member.ogmName) / 2, member.drawY
						+ MainCanvas.ViewMapY - 60 - yI, ICanvas.font.stringWidth(member.ogmName), ICanvas.fontHeight);
				igMainCanvas.drawFont(g, member.ogmName, member.drawX - ICanvas.font.stringWidth(member.ogmName) / 2,
						member.drawY + MainCanvas.ViewMapY - 60 - yI, 0, 0x81EEFF);
			} else if (igMainCanvas.SetupIndex1[1] == 2) {
				if (member.B_R != 0) {
					if (member.B_R == 1)
						g.setColor(0, 0, 255);
					else
						g.setColor(255, 0, 0);
					g.setClip(member.drawX - ICanvas.font.stringWidth(member.ogmName) / 2 - 23, member.drawY
							+ MainCanvas.ViewMapY - 60 - 2 - yI, font.getHeight(), font.getHeight());
					g.fillRect(member.drawX - ICanvas.font.stringWidth(member.ogmName) / 2 - 23, member.drawY
							+ MainCanvas.ViewMapY - 60 - 2 - yI, font.getHeight(), font.getHeight());
				} else {
					if (member.workID != 0) {
						g.setClip(member.drawX - ICanvas.font.stringWidth(member.ogmName) / 2 - 23, member.drawY
								+ MainCanvas.ViewMapY - 60 - 5 - yI, 23, 23);
						g.drawImage(igMainCanvas.worldImage, member.drawX - ICanvas.font.stringWidth(member.ogmName)
								/ 2 - 23 - member.worldID * 23, member.drawY + MainCanvas.ViewMapY - 60 - 5 - yI,
								0x0004 | 0x0010);
					}
				}
				g.setClip(member.drawX - ICanvas.font.stringWidth(member.ogmName) / 2, member.drawY
						+ MainCanvas.ViewMapY - 60 - 5 - yI, ICanvas.font.stringWidth(member.ogmName), ICanvas.fontHeight);
				igMainCanvas.drawFont(g, member.ogmName, member.drawX - ICanvas.font.stringWidth(member.ogmName) / 2,
						member.drawY + MainCanvas.ViewMapY - 60 - 5 - yI, 0, 0x81EEFF);

				// The title "无" is treated as no title.
				if (!member.titleName.equals("无")) {
					g.setClip(member.drawX - ICanvas.font.stringWidth(member.titleName) / 2, member.drawY
							+ MainCanvas.ViewMapY - 60 - 5 - yI - ICanvas.fontHeight, ICanvas.font
							.stringWidth(member.titleName), ICanvas.fontHeight);
					igMainCanvas.drawFont(g, member.titleName, member.drawX
							- ICanvas.font.stringWidth(member.titleName) / 2, member.drawY + MainCanvas.ViewMapY - 60
							- 5 - yI - ICanvas.fontHeight, 0, 0x81EEFF);
				}

				// playerBuff is a sheet of seven equal cells, and member_buff indices 0 to 6 map
				// onto them. Active cells are packed left to right and centred on drawX. Example:
				// sheet 140 wide, 3 active, so the strip is 60 wide and starts at drawX - 30.
				int sum = 0;
				for (int i = 0; i < member.member_buff.length; i++) {
					if (member.member_buff[i] == 1) {
						sum++;
					}
				}
				if (sum > 0) {
					int start_x = member.drawX - playerBuff.getWidth() * sum / 7 / 2;
					g.setClip(start_x, member.drawY + MainCanvas.ViewMapY - 60 - 5 - yI - ICanvas.fontHeight
							- playerBuff.getHeight(), playerBuff.getWidth() * sum / 7, playerBuff.getHeight());
					// sum is reused as the running cell position.
					sum = 0;
					for (int i = 0; i < member.member_buff.length; i++) {
						if (member.member_buff[i] == 1) {
							g.drawRegion(playerBuff, playerBuff.getWidth() * i / 7 + 0, 0, playerBuff.getWidth() / 7,
									playerBuff.getHeight(), 0, start_x + playerBuff.getWidth() * sum / 7, member.drawY
											+ MainCanvas.ViewMapY - 60 - 5 - yI - ICanvas.fontHeight
											- playerBuff.getHeight(), 0x0000);
							sum++;
						}
					}

				}
				// States 1 to 5 draw playerState[i - 1] stacked leftward past a slot kept for
				// playerFight, and state 13 fills that slot. This local index hides the field of
				// the same name.
				int index = 0;
				for (int i = 1; i < member.playerState.length; i++) {
					if (member.playerState[i]) {
						if (i <= 5) {
							index++;
							g.setClip(member.drawX - ICanvas.font.stringWidth(member.ogmName) / 2 - 23
									- playerFight.getWidth() - playerState[i - 1].getWidth() * index, member.drawY
									+ MainCanvas.ViewMapY - 60 - yI, playerState[i - 1].getWidth(), playerState[i - 1]
									.getHeight());
							g.drawImage(playerState[i - 1], member.drawX - ICanvas.font.stringWidth(member.ogmName) / 2
									- 23 - playerFight.getWidth() - playerState[i - 1].getWidth() * index, member.drawY
									+ MainCanvas.ViewMapY - 60 - yI, 0x0004 | 0x0010);
						} else if (i == 13) {
							g.setClip(member.drawX - ICanvas.font.stringWidth(member.ogmName) / 2 - 23
									- playerFight.getWidth(), member.drawY + MainCanvas.ViewMapY - 60 - yI, playerFight.getWidth(),
									playerFight.getHeight());
							g.drawImage(playerFight, member.drawX - ICanvas.font.stringWidth(member.ogmName) / 2 - 23
									- playerFight.getWidth(), member.drawY + MainCanvas.ViewMapY - 60 - yI, 0x0004 | 0x0010);
						}
					}
				}
				// Restores the full clip after the label draws.
				g.setClip(0, 0, ICanvas.ScreenWidth, ICanvas.ScreenHeight);
			}

			// The HP bar is at most 25 px wide. Example: meHP 40 of meMaxHP 100 gives 10 px.
			// meMaxHP must not be 0, or the integer division throws.
			if (member.ogmUID != igMainGame.ogMember.ogmUID) {
				g.setColor(255, 0, 0);
				g.setClip(member.drawX - 10, member.drawY + MainCanvas.ViewMapY - 35 - yI, member.meHP * 25
						/ member.meMaxHP, 5);
				g.fillRect(member.drawX - 10, member.drawY + MainCanvas.ViewMapY - 35 - yI, member.meHP * 25
						/ member.meMaxHP, 5);
			}

		}
		// Only one body branch runs per call. Charge (8) and flash (9) replace the body, and they
		// share the single jinengCount field with every member. Each state ends after 11 draws
		// counted across all members, not per member.
		if (member.playerState[8]) {

			g.setClip(member.drawX, member.drawY + MainCanvas.ViewMapY - chongfengImage.getHeight(), chongfengImage
					.getWidth(), chongfengImage.getHeight());
			g.drawRegion(chongfengImage, 0, 0, chongfengImage.getWidth(), chongfengImage.getHeight(), 0,
					member.drawX, member.drawY + MainCanvas.ViewMapY - chongfengImage.getHeight(), 0x0000);

			jinengCount++;
			if (jinengCount > 10) {
				jinengCount = 0;
				member.playerState[8] = false;
			}
		} else if (member.playerState[9]) {
			if (member.ma == null) {

				// When mounted the flash image sits 10 px lower.
				g.setClip(member.drawX - 10, member.drawY + MainCanvas.ViewMapY - shunyi.getHeight(), shunyi.getWidth(),
						shunyi.getHeight());

				g.drawImage(shunyi, member.drawX - 10, member.drawY + MainCanvas.ViewMapY - shunyi.getHeight(), 0);
			} else {
				g.setClip(member.drawX - 10, member.drawY + MainCanvas.ViewMapY + 10 - shunyi.getHeight(),
						shunyi.getWidth(), shunyi.getHeight());

				g.drawImage(shunyi, member.drawX - 10, member.drawY + MainCanvas.ViewMapY + 10 - shunyi.getHeight(), 0);
			}
			jinengCount++;
			if (jinengCount > 10) {
				jinengCount = 0;
				member.playerState[9] = false;
			}
		} else if (member.ifbianXing) {
			setMemberTransform(member, member.transform);
			member.ani.setPosition(member.drawX, member.drawY + MainCanvas.ViewMapY);
			member.ani.paint(g);
			member.ani.nextFrame();
		} else if (member.playerState[10]) { // 变身道具变身时播放特效
			// Plays bianxing once, then rewinds it and clears ifTransform. Later frames then draw
			// the plain ani while state 10 stays set.
			if (member.ifTransform && member.bianxing != null) {
				member.bianxing.setLoop(false);
				member.bianxing.setPosition(member.drawX, member.drawY + MainCanvas.ViewMapY);
				member.bianxing.paint(g);
				member.bianxing.nextFrame();
				if (member.bianxing.loopFinished) {
					member.bianxing.sequenceIndex = 0;
					member.ifTransform = false;
				}
			} else {
				setMemberTransform(member, member.transform);
				member.ani.setPosition(member.drawX, member.drawY + MainCanvas.ViewMapY);
				member.ani.paint(g);
				member.ani.nextFrame();
			}

		} else {
			// The full clip is needed because the animations below do not set one.
			setMemberTransform(member, member.transform);
			g.setClip(0, 0, ICanvas.ScreenWidth, ICanvas.ScreenHeight);
			// 死亡
			if (member.ani.actionIndex == 3) {

				g.drawImage(deadImage, member.drawX, member.drawY + MainCanvas.ViewMapY + 5, 0x01
						| 0x20);

			} else {
				// Layers are painted in order body, clothing effect, head, weapon, weapon effect,
				// and later layers cover earlier ones. The mounted path uses tou without a check,
				// so mounted members need it.
				if (member.ma == null) {
					member.ani.setPosition(member.drawX, member.drawY + MainCanvas.ViewMapY);
					member.ani.paint(g);
					member.ani.nextFrame();
					if (member.yifuLV > 0 && member.yftx != null) {
						// yifuLV counts from 1, so level 1 selects action 0.
						member.yftx.setAction(member.yifuLV - 1);
						member.yftx.setPosition(member.drawX, member.drawY + MainCanvas.ViewMapY);
						member.yftx.paint(g);
						member.yftx.nextFrame();
					}

					if (member.tou != null) {
						member.tou.setPosition(member.drawX, member.drawY + MainCanvas.ViewMapY);
						member.tou.paint(g);
						member.tou.nextFrame();
					}

					if (member.wq != null) {
						member.wq.setPosition(member.drawX, member.drawY + MainCanvas.ViewMapY);
						member.wq.paint(g);
						member.wq.nextFrame();

						// The weapon effect tx shows only while the member is alive.
						if (member.meHP > 0) {
							if (member.tx != null) {
								member.tx.setPosition(member.drawX, member.drawY + MainCanvas.ViewMapY);
								member.tx.paint(g);
								member.tx.nextFrame();
							}
						}

						if (member.wuqiLV > 0 && member.wqtx != null) {
							member.wqtx.setPosition(member.drawX, member.drawY + MainCanvas.ViewMapY);
							member.wqtx.paint(g);
							member.wqtx.nextFrame();
						}
					}

				} else {
					member.ma.setPosition(member.drawX, member.drawY + MainCanvas.ViewMapY);
					member.ma.paint(g);
					member.ma.nextFrame();

					member.ani.setPosition(member.drawX, member.drawY + MainCanvas.ViewMapY);
					member.ani.paint(g);
					member.ani.nextFrame();

					if (member.yifuLV > 0 && member.yftx != null) {
						// The clothing effect is raised 25 px for mount ids below 100 other than
						// 21 and 22, and 32 px otherwise.
						int my;
						if (member.isMa < 100 && member.isMa != 21 && member.isMa != 22)
							my = 25;
						else
							my = 32;
						member.yftx.setAction(member.yifuLV - 1);
						member.yftx.setPosition(member.drawX, member.drawY + MainCanvas.ViewMapY - my);
						member.yftx.paint(g);
						member.yftx.nextFrame();
					}

					member.tou.setPosition(member.drawX, member.drawY + MainCanvas.ViewMapY);
					member.tou.paint(g);
					member.tou.nextFrame();

					if (member.wq != null) {
						member.wq.setPosition(member.drawX, member.drawY + MainCanvas.ViewMapY);
						member.wq.paint(g);
						member.wq.nextFrame();

						if (member.meHP > 0) {
							if (member.tx != null) {
								member.tx.setPosition(member.drawX, member.drawY + MainCanvas.ViewMapY);
								member.tx.paint(g);
								member.tx.nextFrame();
							}
						}

						if (member.wuqiLV > 0 && member.wqtx != null) {
							member.wqtx.setPosition(member.drawX, member.drawY + MainCanvas.ViewMapY);
							member.wqtx.paint(g);
							member.wqtx.nextFrame();
						}
					}

				}

				if (member.ogmUID == igMainGame.ogMember.ogmUID) {
					// 升级
					if (igMainCanvas.upNum > 0) {
						upLV.ani.setPosition(member.drawX, member.drawY + MainCanvas.ViewMapY);
						upLV.ani.paint(g);
						upLV.ani.nextFrame();
						upLV.ani.setAction(0);
						igMainCanvas.upNum--;
					}
				}

				// maY is always 0, so mounted and on-foot effects below use the same offset.
				int maY = 0;
				if (member.meHP <= 0) {
					maY = 0;
				}

				// One-shot effects have looping turned off. When the loop finishes they are
				// rewound and their state is cleared.
				if (member.playerState[11] && member.zhiyu != null) { // 治愈术
					member.zhiyu.setLoop(false);
					if (member.ma == null) {
						member.zhiyu.setPosition(member.drawX, member.drawY + MainCanvas.ViewMapY - 36);
					} else {
						member.zhiyu.setPosition(member.drawX, member.drawY + MainCanvas.ViewMapY - maY - 36);
					}
					member.zhiyu.paint(g);
					member.zhiyu.nextFrame();
					if (member.zhiyu.loopFinished) {
						member.zhiyu.sequenceIndex = 0;
						member.playerState[11] = false;
					}
				}
				if (member.playerState[14] && member.leipi != null) { // 雷劈
					member.leipi.setLoop(false);
					if (member.ma == null) {
						member.leipi.setPosition(member.drawX, member.drawY + MainCanvas.ViewMapY - 36);
					} else {
						member.leipi.setPosition(member.drawX, member.drawY + MainCanvas.ViewMapY - maY - 36);
					}
					member.leipi.paint(g);
					member.leipi.nextFrame();

					// magicTime[14] works as a fired flag, so the vibration happens once per
					// strike. The flag is reset only when the animation finishes.
					if (member.ogmUID == igMainGame.ogMember.ogmUID) {
						if (member.magicTime[14] == 0) {
							member.magicTime[14]++;
							if (igMainGame.ifShake) {
								g.vibrator.vibrate(50);
							}
						}
					}
					if (member.leipi.loopFinished) {
						member.leipi.sequenceIndex = 0;
						member.playerState[14] = false;
						member.magicTime[14] = 0;

					}
				}
				// Drawn for as long as the state flag stays set; nothing in this method clears it.
				if (member.playerState[12] && member.bingdong != null) { // 冰冻术
					if (member.ma == null) {
						member.bingdong.setPosition(member.drawX, member.drawY + MainCanvas.ViewMapY);
					} else {
						member.bingdong.setPosition(member.drawX, member.drawY + MainCanvas.ViewMapY - maY);
					}
					member.bingdong.paint(g);
					member.bingdong.nextFrame();
				}
				if (member.playerState[15] && member.chaofeng != null) { // 嘲讽
					if (member.ma == null) {
						member.chaofeng.setPosition(member.drawX, member.drawY + MainCanvas.ViewMapY);
					} else {
						member.chaofeng.setPosition(member.drawX, member.drawY + MainCanvas.ViewMapY - maY);
					}
					member.chaofeng.paint(g);
					member.chaofeng.nextFrame();
				}

				// States 21 to 23 are timed. The counter reaches 51 on the 51st draw, which clears
				// the state but still paints that frame, so the effect shows for 51 draws. States
				// 24 to 27 use the same pattern with 5 and show for 6 draws.
				if (member.playerState[21] && member.huilan != null) {
					member.magicTime[21]++;
					if (member.magicTime[21] > 50) {
						member.magicTime[21] = 0;
						member.playerState[21] = false;
					}
					if (member.ma == null) {
						member.huilan.setPosition(member.drawX, member.drawY + MainCanvas.ViewMapY);
					} else {
						member.huilan.setPosition(member.drawX, member.drawY + MainCanvas.ViewMapY - maY);
					}
					member.huilan.paint(g);
					member.huilan.nextFrame();
				}

				if (member.playerState[22] && member.huixue != null) {
					member.magicTime[22]++;
					if (member.magicTime[22] > 50) {
						member.magicTime[22] = 0;
						member.playerState[22] = false;
					}
					if (member.ma == null) {
						member.huixue.setPosition(member.drawX, member.drawY + MainCanvas.ViewMapY);
					} else {
						member.huixue.setPosition(member.drawX, member.drawY + MainCanvas.ViewMapY - maY);
					}
					member.huixue.paint(g);
					member.huixue.nextFrame();
				}

				if ((member.playerState[16] || member.playerState[19]) && member.jiagong != null) {
					if (member.ma == null) {
						member.jiagong.setPosition(member.drawX, member.drawY + MainCanvas.ViewMapY);
					} else {
						member.jiagong.setPosition(member.drawX, member.drawY + MainCanvas.ViewMapY - maY);
					}
					member.jiagong.paint(g);
					member.jiagong.nextFrame();
				}

				if (member.playerState[17] && member.jiabao != null) {
					if (member.ma == null) {
						member.jiabao.setPosition(member.drawX, member.drawY + MainCanvas.ViewMapY);
					} else {
						member.jiabao.setPosition(member.drawX, member.drawY + MainCanvas.ViewMapY - maY);
					}
					member.jiabao.paint(g);
					member.jiabao.nextFrame();
				}

				if (member.playerState[23] && member.qusan != null) {
					member.magicTime[23]++;
					if (member.magicTime[23] > 50) {
						member.magicTime[23] = 0;
						member.playerState[23] = false;
					}
					if (member.ma == null) {
						member.qusan.setPosition(member.drawX, member.drawY + MainCanvas.ViewMapY);
					} else {
						member.qusan.setPosition(member.drawX, member.drawY + MainCanvas.ViewMapY - maY);
					}
					member.qusan.paint(g);
					member.qusan.nextFrame();
				}

				if (member.playerState[24] && member.qungong1 != null) {
					member.magicTime[24]++;
					if (member.magicTime[24] > 5) {
						member.magicTime[24] = 0;
						member.playerState[24] = false;
					}
					if (member.ma == null) {
						member.qungong1.setPosition(member.drawX, member.drawY + MainCanvas.ViewMapY);
					} else {
						member.qungong1.setPosition(member.drawX, member.drawY + MainCanvas.ViewMapY - maY);
					}
					member.qungong1.paint(g);
					member.qungong1.nextFrame();
				}

				if (member.playerState[25] && member.qungong2 != null) {
					member.magicTime[25]++;
					if (member.magicTime[25] > 5) {
						member.magicTime[25] = 0;
						member.playerState[25] = false;
					}
					if (member.ma == null) {
						member.qungong2.setPosition(member.drawX, member.drawY + MainCanvas.ViewMapY);
					} else {
						member.qungong2.setPosition(member.drawX, member.drawY + MainCanvas.ViewMapY - maY);
					}
					member.qungong2.paint(g);
					member.qungong2.nextFrame();
				}

				if (member.playerState[26] && member.qungong3 != null) {
					member.magicTime[26]++;
					if (member.magicTime[26] > 5) {
						member.magicTime[26] = 0;
						member.playerState[26] = false;
					}
					if (member.ma == null) {
						member.qungong3.setPosition(member.drawX, member.drawY + MainCanvas.ViewMapY);
					} else {
						member.qungong3.setPosition(member.drawX, member.drawY + MainCanvas.ViewMapY - maY);
					}
					member.qungong3.paint(g);
					member.qungong3.nextFrame();
				}

				if (member.playerState[27] && member.shifa != null) {
					member.magicTime[27]++;
					if (member.magicTime[27] > 5) {
						member.magicTime[27] = 0;
						member.playerState[27] = false;
					}
					if (member.ma == null) {
						member.shifa.setPosition(member.drawX, member.drawY + MainCanvas.ViewMapY);
					} else {
						member.shifa.setPosition(member.drawX, member.drawY + MainCanvas.ViewMapY - maY);
					}
					member.shifa.paint(g);
					member.shifa.nextFrame();
				}

			}
		}

		// The pet sits 50 px to the right when transform is 0 and to the left otherwise. It is
		// raised 50 px on foot and 70 px when mounted.
		if (member.shen != null) {
			int chongwuX;
			if (member.transform == 0)
				chongwuX = 50;
			else
				chongwuX = -50;
			int chongwuY;
			if (member.ma == null)
				chongwuY = 50;
			else
				chongwuY = 70;
			member.shen.setPosition(member.drawX + chongwuX, member.drawY + MainCanvas.ViewMapY - chongwuY);
			member.shen.paint(g);
			member.shen.nextFrame();
		}

		if (member.ani.loopFinished) {
			setMemberAction(member, 0);
		}

		// Magic is drawn after the body so that it covers it.
		drawMagic(g, member);

		// Here yI means something else: 35 when mounted, 0 on foot or transformed.
		int yI = 0;
		if (member.isMa != -1)
			yI = 35;
		if (member.ifbianXing)
			yI = 0;

		for (int i = 1; i < member.playerState.length; i++) {
			if (member.playerState[i]) {
				// The invisibility icon is shown only to the own player, since other invisible
				// members returned at the top.
				if (i == 6 && yinshen != null) {
					if (member.ogmUID == igMainGame.ogMember.ogmUID) {
						g.setClip(member.drawX - yinshen.getWidth() / 2, member.drawY + MainCanvas.ViewMapY
								- yinshen.getHeight() - yI, yinshen.getWidth(), yinshen.getHeight());
						g.drawImage(yinshen, member.drawX - yinshen.getWidth() / 2, member.drawY + MainCanvas.ViewMapY
								- yinshen.getHeight() - yI, 0);
					}
				} else if (i == 7 && member.wudi != null) {
					member.wudi.setPosition(member.drawX, member.drawY + MainCanvas.ViewMapY - yI);
					member.wudi.paint(g);
					member.wudi.nextFrame();
				}
			}
		}

		// Action 2 is dropped back to 0 once its sequence is at frame 0 after this draw.
		if (member.ani.actionIndex == 2 && member.ani.sequenceIndex == 0)
			setMemberAction(member, 0);
	}

}
