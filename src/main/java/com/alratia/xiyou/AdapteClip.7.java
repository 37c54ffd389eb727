package com.alratia.xiyou;
import com.alratia.android.util.lcdui.Graphics;
import com.alratia.android.util.lcdui.Image;

import java.util.Vector;

/**
 * A scrolling list panel. It holds the row highlight images, the box position and size, the
 * selected row (lineIndex) and the vertical scroll offset (v_Y).
 */
public class AdapteClip {

	public Image select;

	public Image unselect;

	private MainCanvas mc = null;

	private MainGame mg = null;

	public int clip_W = 0;

	public int clip_H = 0;

	public int clip_X = 0;

	public int clip_Y = 0;
	
	public int lineIndex = 0;
	
	public int v_Y = 0;

	/**
	 * Draws a list according to gameStatus and to which panel clip is. Geometry, images, selection
	 * and offset are all read from clip, while scrolling is applied through this instance.
	 */
	public void drawScrollScreen(Graphics g, Vector lists, int gameStatus,
			AdapteClip clip) {
		Image unselect = clip.unselect;
		Image select = clip.select;
		int clip_X = clip.clip_X;
		int clip_Y = clip.clip_Y;
		int clip_W = clip.clip_W;
		int clip_H = clip.clip_H;
		int lineI = clip.lineIndex;
		int scrollY = clip.v_Y;

		int lineStep = 0;
		// An empty or null list shows a placeholder text and returns before any clip or scrollbar
		// is set.
		if (lists == null || lists.size() == 0) {
			g.setColor(0x000000);
			g.drawString("暂时无内容", clip_X + clip_W / 2, clip_Y + 10,
					0x10 | 1);
			return;
		}
		g.setClip(clip_X, clip_Y, clip_W, clip_H);
		// Without an unselected image, the row height falls back to font height plus 4 px padding.
		if (unselect == null || unselect.bitmap == null) {
			lineStep = ICanvas.fontHeight + 4;
		} else {
			// 以unselect为准

			int unselectWidth = unselect.getWidth();
			int unselectHeight = unselect.getHeight();
			lineStep = unselectHeight;
		}

		// Panels that show rich text use text row height instead of image row height.
		if (gameStatus == 97) {
			if (mc.gamePlaying.gameui.gameMenuSubStatus == 2) {
				if (clip == mc.ac1) {
					lineStep = ICanvas.fontHeight + 4;
				}
			}
		}
		if (gameStatus == 118) {
			if (clip == mc.ac1) {
				// 副清单的内容用富文本来显示，行高用文本字体高度
				lineStep = ICanvas.fontHeight + 4;
			}
			if (clip == mc.ac2) {
				if (mc.gamePlaying.gameui.gameMenuSubStatus == 22) {

					lineStep = ICanvas.fontHeight + 4;

				}
			}
		}
		// Starts as one row per item. In status 118 the detail panels add rows for space taken by
		// the portrait or animation.
		int lineCount = lists.size();
		if (gameStatus == 118) {
			if (clip == mc.ac1
					|| clip == mc.ac2) {
				int index = mc.ac.lineIndex;
				// In sub-status 6 to 19 the main list shows one hero's magic list. The hero is
				// then found through oldLineIndex, and ac.lineIndex picks the entry inside its
				// HeroMagic.
				if (mc.gamePlaying.gameui.gameMenuSubStatus >= 6
						&& mc.gamePlaying.gameui.gameMenuSubStatus < 20) {
					index = mc.gamePlaying.gameui.oldLineIndex;
				}
				Member m = (Member) mg.zhenfaVc.elementAt(index);
				if (mc.gamePlaying.gameui.gameMenuSubStatus >= 6
						&& mc.gamePlaying.gameui.gameMenuSubStatus < 20) {
					m = (Member) m.HeroMagic
							.elementAt(mc.ac.lineIndex);
				}
				// 头像占用的行数
				if ((mc.gamePlaying.gameui.gameMenuSubStatus >= 0 && mc.gamePlaying.gameui.gameMenuSubStatus < 20)
						|| mc.gamePlaying.gameui.gameMenuSubStatus == 22) {
					if (m.touxiang != null) {
						// Rounds the portrait height up to whole rows so the scroll range covers
						// all of it. For example, height 70 with lineStep 24 gives 70/24 = 2
						// remainder 22, so 3 extra rows. lineStep must be nonzero here or the
						// modulo throws.
						if (m.touxiang.getHeight() % lineStep == 0) {
							lineCount += m.touxiang.getHeight() / lineStep;
						} else {
							lineCount += m.touxiang.getHeight() / lineStep + 1;
						}
					}
				}
				// 角色动画占用的行数
				if ((mc.gamePlaying.gameui.gameMenuSubStatus < 6 || mc.gamePlaying.gameui.gameMenuSubStatus == 20)
						&& m.shen != null && clip == mc.ac1) {
					// The character animation always gets a fixed 50 px band, also rounded up to
					// rows. With lineStep 20, 50/20 = 2 remainder 10, so 3 extra rows.
					int shenHeight = 50;
					if (shenHeight % lineStep == 0) {
						lineCount += shenHeight / lineStep;
					} else {
						lineCount += shenHeight / lineStep + 1;
					}
				}
				// Sub-status 21 reserves the pet owner's animation space instead of the hero's.
				if (mc.gamePlaying.gameui.gameMenuSubStatus == 21
						&& mg.petOwner.shen != null) {
					int shenHeight = 50;
					if (shenHeight % lineStep == 0) {
						lineCount += shenHeight / lineStep;
					} else {
						lineCount += shenHeight / lineStep + 1;
					}
				}
			}
		}
		this.dragScrollScreen(lineCount, lineStep);// 根据项数设置滚动偏移
		if (gameStatus == 97) {

			if (clip == mc.ac) {
				// 在进行逐行绘制
				for (int i = 0; i < lists.size(); i++) {

					// Skips a row only when its bottom edge is also above the box. A partly
					// visible row is still drawn and trimmed by the clip.
					if (i * lineStep + scrollY < 0
							&& (i + 1) * lineStep + scrollY < 0) {

						continue;
					}
					// Rows are laid out top to bottom, so once a row starts below the box height
					// no later row can be visible. This compares against clip_H, not clip_Y +
					// clip_H, because scrollY offsets are relative to the box.
					if (i * lineStep + scrollY > clip_H) {
						break;
					}

					// The clip is reset before each row so every draw in the row stays inside the
					// box.
					g.setClip(clip_X, clip_Y, clip_W, clip_H);
					String zhenfaName = ((Member) lists.elementAt(i)).ogmName;
					int color = 0xffffff;
					byte zhenfaStatus = ((Member) lists.elementAt(i)).ogmType;
					if (lineI == i) {
						// 选中
						color = 0x731c02;
						// Centres the larger selected image on the same row as the unselected one.
						// With select 40 px and unselect 30 px high, it is drawn 5 px higher.
						g.drawImage(
								select,
								clip_X
										- 5,
								clip_Y
										- (select.getHeight() - unselect
												.getHeight())
										/ 2
										+ i * lineStep + scrollY,
								0);
					} else {
						// Shifts the unselected image right by half the width difference, so both
						// images share one horizontal centre.
						g.drawImage(unselect, (select.getWidth() - unselect
								.getWidth())
								/ 2
								+ clip_X - 5, i * lineStep + clip_Y + scrollY,
								0);
					}

					// 绘制战法状态图标
					if (zhenfaStatus == 4) {
						// Status values 4, 2 and 3 pick ui_Images 5, 6 and 7, placed 10 px right
						// of and 5 px below the row image origin.
						g.drawImage(
								mc.gamePlaying.gameui.ui_Images[5],
								(select.getWidth() - unselect.getWidth()) / 2
										+ clip_X - 5 + 10, i * lineStep + clip_Y
										+ scrollY + 5,
								0);
					} else if (zhenfaStatus == 2) {
						g.drawImage(
								mc.gamePlaying.gameui.ui_Images[6],
								(select.getWidth() - unselect.getWidth()) / 2
										+ clip_X - 5 + 10, i * lineStep + clip_Y
										+ scrollY + 5,
								0);
					} else if (zhenfaStatus == 3) {
						g.drawImage(
								mc.gamePlaying.gameui.ui_Images[7],
								(select.getWidth() - unselect.getWidth()) / 2
										+ clip_X - 5 + 10, i * lineStep + clip_Y
										+ scrollY + 5,
								0);
					}
					g.setColor(color);

					// 显示文本
					g
							.drawString(
									zhenfaName,
									(select.getWidth() - unselect.getWidth())
											/ 2 + clip_X - 5 + unselect.getWidth() / 2,
									(unselect
											.getHeight() - g.getFont().getHeight())
											/ 2
											+ clip_Y + i * lineStep + scrollY,
									0x10 | 1);

				}
				this.drawScroll(g, clip_X + clip_W - 15 + 4, clip_Y, clip_H,
						lists.size() * lineStep, scrollY, clip);
			} else if (clip == mc.ac1) {
				if (mc.gamePlaying.gameui.gameMenuSubStatus == 1) {
					// 在进行逐行绘制
					for (int i = 0; i < lists.size(); i++) {
						if (i * lineStep + scrollY < 0
								&& (i + 1) * lineStep + scrollY < 0) {
							continue;
						}
						if (i * lineStep + scrollY > clip_H) {
							break;
						}
						g.setClip(clip_X, clip_Y, clip_W, clip_H);
						int color = 0xffffff;
						if (lineI == i) {
							// 选中
							color = 0x731c02;
							g.drawImage(
									select,
									clip_X
											,
									clip_Y
											- (select.getHeight() - unselect
													.getHeight())
											/ 2
											+ i * lineStep + scrollY,
									0);
						} else {
							g.drawImage(unselect, (select.getWidth() - unselect
									.getWidth())
									/ 2
									+ clip_X , i * lineStep + clip_Y + scrollY,
									0);
						}
						int clipY1 = (unselect.getHeight() - ICanvas.font
								.getHeight())
								/ 2 + clip_Y + i * lineStep + scrollY;
						Member member = (Member) lists.elementAt(i);
                        // One wide glyph is the column unit. The gender icon starts 11 glyph
                        // widths after the name, so name plus bracketed work name should fit in
                        // that space.
                        int fontw = ICanvas.font.stringWidth("摩");
						String string_Name = "[" + mc.gamePlaying.workName[member.workID] + "]";
						string_Name += member.ogmName;
						String string_Level = "LV:" + member.ogmLevel;

						String string_Qingmi = member.youhaodu + "";
						g.setColor(color);
                        g.drawString(string_Name, clip_X + 30,clipY1, 0);
                        if(member.ogmSex == 0){
                        	// xingbie holds two icons side by side: the left half for ogmSex 0,
                        	// the right half otherwise.
                        	g.drawRegion(mc.xingbie, 0, 0, mc.xingbie.getWidth()/2, mc.xingbie.getHeight(), 0, clip_X + 30 + 11*fontw, clipY1, 0);	
                        }else{
                        	g.drawRegion(mc.xingbie, mc.xingbie.getWidth()/2, 0, mc.xingbie.getWidth()/2, mc.xingbie.getHeight(), 0, clip_X + 30 + 11*fontw, clipY1, 0);
                        }
                        // Each field starts where the previous one ends: gender icon, 3 px gap,
                        // level text, 3 px gap, ui_Images[14], then youhaodu.
                        g.drawString(string_Level, clip_X  + 30 + 11*fontw + mc.xingbie.getWidth()/2 + 3, clipY1,0);
                        g.drawImage(mc.gamePlaying.gameui.ui_Images[14], clip_X  + 30 + 11*fontw + mc.xingbie.getWidth()/2 + 3 + ICanvas.font.stringWidth(string_Level) + 3, clipY1 + 3, 0);
                        g.drawString(string_Qingmi, clip_X  + 30 + 11*fontw + mc.xingbie.getWidth()/2 + 3 + ICanvas.font.stringWidth(string_Level) + 3 + mc.gamePlaying.gameui.ui_Images[14].getWidth(), clipY1,0);

					}
					this.drawScroll(g, clip_X + clip_W, clip_Y, clip_H,
							lists.size() * lineStep, scrollY, clip);
				} else if (mc.gamePlaying.gameui.gameMenuSubStatus == 2) {

					// Only this local lineStep changes, so the scrollbar range here uses text row
					// height.
					lineStep = ICanvas.fontHeight + 4;
					mc.stringType = 0;
					int color = 0x000000;
					g.setColor(color);

					for (int i = 0; i < lists.size(); i++) {
						if (i * lineStep + scrollY < 0
								&& (i + 1) * lineStep + scrollY < 0) {
							continue;
						}
						if (i * lineStep + scrollY > clip_H) {
							break;
						}

						String npcFun = (String) lists.elementAt(i);

						mc.drawComplex(g, npcFun, clip_X, clip_Y + 1
								+ (ICanvas.fontHeight + 4) * i + scrollY, 0);
					}
					this.drawScroll(g, clip_X + clip_W, clip_Y, clip_H,
							lists.size() * lineStep, scrollY, clip);
				}

			}
		} else if (gameStatus == 123) {
			for (int i = 0; i < lists.size(); i++) {

				if (i * lineStep + scrollY < 0
						&& (i + 1) * lineStep + scrollY < 0) {

					continue;
				}
				if (i * lineStep + scrollY > clip_H) {
					break;
				}

				g.setClip(clip_X, clip_Y, clip_W, clip_H);
				int color = 0xffffff;
				if (lineI == i) {
					// 选中
					color = 0x731c02;
					g.drawImage(
							select,
							clip_X
									,
							clip_Y
									- (select.getHeight() - unselect
											.getHeight())
									/ 2
									+ i * lineStep + scrollY,
							0);
				} else {
					g.drawImage(unselect, (select.getWidth() - unselect
							.getWidth())
							/ 2
							+ clip_X , i * lineStep + clip_Y + scrollY,
							0);
				}

				String npcFun = (String) lists.elementAt(i);

				int clipY1 = (unselect.getHeight() - g.getFont().getHeight())
						/ 2 + clip_Y + i * lineStep + scrollY;

				g.setColor(color);
				// Text is centred on the screen width, not on the box.
				g.drawString(npcFun, ICanvas.ScreenWidth >> 1, clipY1,
						0x10 | 1);

			}
			this.drawScroll(g, clip_X + clip_W - 15, clip_Y, clip_H, lists
					.size()
					* lineStep, scrollY, mc.ac1);
		} else if (gameStatus == 118) {

			if (clip == mc.ac) {
				// 在进行逐行绘制
				for (int i = 0; i < lists.size(); i++) {

					if (i * lineStep + scrollY < 0
							&& (i + 1) * lineStep + scrollY < 0) {

						continue;
					}
					if (i * lineStep + scrollY > clip_H) {
						break;
					}

					g.setClip(clip_X, clip_Y, clip_W, clip_H);
					Member m = (Member) lists.elementAt(i);
					String zhenfaName = m.ogmName;
					if ((mc.gamePlaying.gameui.gameMenuSubStatus >= 6 && mc.gamePlaying.gameui.gameMenuSubStatus < 20)
							|| mc.gamePlaying.gameui.gameMenuSubStatus == 21
							|| mc.gamePlaying.gameui.gameMenuSubStatus == 22) {

						// 战法清单
						if (m.ogmUID != -1) {
							if (m.ogmType == 1) {
								zhenfaName += new String("(已锁)");
							}
						}

					} else {
						if (m.ogmUID != -1) {
							if (m.ogmType == 1) {
								zhenfaName += new String("(参战)");
							}
						}
					}

					int color = 0xffffff;
					if (lineI == i) {
						// 选中
						color = 0x731c02;
						g.drawImage(
								select,
								clip_X
										- 5,
								clip_Y
										- (select.getHeight() - unselect
												.getHeight())
										/ 2
										+ i * lineStep + scrollY,
								0);
					} else {
						g.drawImage(unselect, (select.getWidth() - unselect
								.getWidth())
								/ 2
								+ clip_X - 5, i * lineStep + clip_Y + scrollY,
								0);
					}

					g.setColor(color);
					// 显示文本
					g
							.drawString(
									zhenfaName,
									(select.getWidth() - unselect.getWidth())
											/ 2 + clip_X - 5 + unselect.getWidth() / 2,
									(unselect
											.getHeight() - g.getFont().getHeight())
											/ 2
											+ clip_Y + i * lineStep + scrollY,
									0x10 | 1);

				}
				this.drawScroll(g, clip_X + clip_W - 15 + 4, clip_Y, clip_H,
						lists.size() * lineStep, scrollY, clip);
			} else if (clip == mc.ac1) {

				lineStep = ICanvas.fontHeight + 4;
				int color = 0x000000;
				g.setColor(color);
				int tempLineIndex = mc.ac.lineIndex;
				if (mc.gamePlaying.gameui.gameMenuSubStatus >= 6
						&& mc.gamePlaying.gameui.gameMenuSubStatus < 20) {
					tempLineIndex = mc.gamePlaying.gameui.oldLineIndex;
				}
				Member m = (Member) mg.zhenfaVc.elementAt(tempLineIndex);
				if (mc.gamePlaying.gameui.gameMenuSubStatus >= 6
						&& mc.gamePlaying.gameui.gameMenuSubStatus < 20) {
					m = (Member) m.HeroMagic
							.elementAt(mc.ac.lineIndex);
				}
				// Text starts below the portrait (sub-status 6 to 19) or below the 50 px animation
				// band, matching the space counted in lineStepCount.
				int startY = clip_Y;
				if (m.touxiang != null) {
					if ((mc.gamePlaying.gameui.gameMenuSubStatus >= 6 && mc.gamePlaying.gameui.gameMenuSubStatus < 20)) {
						startY += m.touxiang.getHeight();
					}
				}
				if (mc.gamePlaying.gameui.gameMenuSubStatus < 6
						|| mc.gamePlaying.gameui.gameMenuSubStatus == 20) {
					if (m.shen != null) {
						int shenHeight = 50;
						startY += shenHeight;
					}
				}
				if (mc.gamePlaying.gameui.gameMenuSubStatus == 21
						&& mg.petOwner.shen != null) {
					int shenHeight = 50;
					startY += shenHeight;
				}
				mc.stringType = 0;
				// Every line is drawn with no visibility test; only the clip limits what shows.
				for (int i = 0; i < lists.size(); i++) {

					String npcFun = (String) lists.elementAt(i);
					int clip_y1 = i * lineStep + clip_Y + scrollY;
					mc.drawComplex(g, npcFun, clip_X, startY + 1
							+ (ICanvas.fontHeight + 4) * i + scrollY, 0);
				}
				int shenHeight = 35;
				if (ICanvas.ScreenWidth > 480) {
					shenHeight = shenHeight * 5 / 4;
				}

				// Total content height in pixels: the text lines plus the same portrait or
				// animation space that was added to startY.
				int lineStepCount = lists.size() * lineStep;
				if (m.touxiang != null) {
					if ((mc.gamePlaying.gameui.gameMenuSubStatus >= 6 && mc.gamePlaying.gameui.gameMenuSubStatus < 20)) {
						lineStepCount += m.touxiang.getHeight();
					}
				}

				if (mc.gamePlaying.gameui.gameMenuSubStatus < 6
						|| mc.gamePlaying.gameui.gameMenuSubStatus == 20) {
					if (m.shen != null) {
						int shenHeight2 = 50;
						lineStepCount += shenHeight2;
					}
				}
				if (mc.gamePlaying.gameui.gameMenuSubStatus == 21
						&& mg.petOwner.shen != null) {
					int shenHeight2 = 50;
					lineStepCount += shenHeight2;
				}
				this.drawScroll(g, clip_X + clip_W + 10, clip_Y, clip_H,
						lineStepCount, scrollY, mc.ac1);
				// The clip is reapplied after the scrollbar, so the portrait and animation drawn
				// next stay inside the box.
				g.setClip(clip_X, clip_Y, clip_W, clip_H);

				if (m.touxiang != null) {
					if ((mc.gamePlaying.gameui.gameMenuSubStatus >= 6 && mc.gamePlaying.gameui.gameMenuSubStatus < 20)) {
						// The portrait sits at the top centre of the box and scrolls with the
						// content.
						g.drawImage(m.touxiang, clip_W / 2 + clip_X, clip_Y
								+ scrollY, 0x10 | 1);
					}
				}
				if (mc.gamePlaying.gameui.gameMenuSubStatus < 6
						|| mc.gamePlaying.gameui.gameMenuSubStatus == 20) {
					if (m.shen != null) {
						// paint is followed by nextFrame, so the animation advances one frame per
						// repaint of this panel.
						m.shen.setTransform(0);
						m.shen.setPosition(clip_W / 2 + clip_X, clip_Y + 35
								+ scrollY);
						m.shen.paint(g);
						m.shen.nextFrame();
					}
				}
				if (mc.gamePlaying.gameui.gameMenuSubStatus == 21) {
					if (mg.petOwner.shen != null) {
						mg.petOwner.shen.setTransform(0);
						mg.petOwner.shen.setPosition(clip_W / 2 + clip_X,
								clip_Y + 35 + scrollY);
						mg.petOwner.shen.paint(g);
						mg.petOwner.shen.nextFrame();
					}
				}
			} else if (clip == mc.ac2) {
				if (mc.gamePlaying.gameui.gameMenuSubStatus == 22) {
					Member m = (Member) mg.zhenfaVc.elementAt(mc.ac.lineIndex);
					lineStep = ICanvas.fontHeight + 4;
					int color = 0x000000;
					g.setColor(color);
					int startY = clip_Y;
					if (m.touxiang != null) {
						startY += m.touxiang.getHeight();
					}
					mc.stringType = 0;
					for (int i = 0; i < lists.size(); i++) {
						String npcFun = (String) lists.elementAt(i);
						int clip_y1 = i * lineStep + clip_Y + scrollY;
						mc.drawComplex(g, npcFun, clip_X, startY + 1
								+ (ICanvas.fontHeight + 4) * i + scrollY, color);
					}
					int shenHeight = 35;
					if (ICanvas.ScreenWidth > 480) {
						shenHeight = shenHeight * 5 / 4;
					}
					int lineStepCount = lists.size() * lineStep;
					if (m.touxiang != null) {
						lineStepCount += m.touxiang.getHeight();
					}
					this.drawScroll(g, clip_X + clip_W + 10, clip_Y, clip_H,
							lineStepCount, scrollY, mc.ac1);
					g.setClip(clip_X, clip_Y, clip_W, clip_H);
					if (m.touxiang != null) {
						g.drawImage(m.touxiang, clip_W / 2 + clip_X, clip_Y
								+ scrollY, 0x10 | 1);
					}
					// Returns so the row-by-row member list below is not drawn for this
					// sub-status.
					return;
				}
				// 在进行逐行绘制
				for (int i = 0; i < lists.size(); i++) {
					if (i * lineStep + scrollY < 0
							&& (i + 1) * lineStep + scrollY < 0) {
						continue;
					}
					if (i * lineStep + scrollY > clip_H) {
						break;
					}
					g.setClip(clip_X, clip_Y, clip_W, clip_H);
					int color = 0xffffff;
					if (lineI == i) {
						// 选中
						color = 0x731c02;
						g.drawImage(
								select,
								clip_X,
								clip_Y
										- (select.getHeight() - unselect
												.getHeight())
										/ 2
										+ i * lineStep + scrollY,
								0);
					} else {
						g.drawImage(unselect, (select.getWidth() - unselect
								.getWidth())
								/ 2
								+ clip_X, i * lineStep + clip_Y + scrollY,
								0);
					}
					int clipY1 = (unselect.getHeight() - ICanvas.font
							.getHeight())
							/ 2 + clip_Y + i * lineStep + scrollY;
					Member member = (Member) lists.elementAt(i);
					int fontw = ICanvas.font.stringWidth("摩");
					String string_Name = "[" + mc.gamePlaying.workName[member.workID] + "]";
					string_Name += member.ogmName;
					String string_Level = "LV:" + member.ogmLevel;

					String string_Qingmi = member.youhaodu + "";
					g.setColor(color);
					g.drawString(string_Name, clip_X + 30,clipY1, 0);
					if(member.ogmSex == 0){
						g.drawRegion(mc.xingbie, 0, 0, mc.xingbie.getWidth()/2, mc.xingbie.getHeight(), 0, clip_X + 30 + 11*fontw, clipY1, 0);
					}else{
						g.drawRegion(mc.xingbie, mc.xingbie.getWidth()/2, 0, mc.xingbie.getWidth()/2, mc.xingbie.getHeight(), 0, clip_X + 30 + 11*fontw, clipY1, 0);
					}
					g.drawString(string_Level, clip_X  + 30 + 11*fontw + mc.xingbie.getWidth()/2 + 3, clipY1,0);
					g.drawImage(mc.gamePlaying.gameui.ui_Images[14], clip_X  + 30 + 11*fontw + mc.xingbie.getWidth()/2 + 3 + ICanvas.font.stringWidth(string_Level) + 3, clipY1 + 3, 0);
					g.drawString(string_Qingmi, clip_X  + 30 + 11*fontw + mc.xingbie.getWidth()/2 + 3 + ICanvas.font.stringWidth(string_Level) + 3 + mc.gamePlaying.gameui.ui_Images[14].getWidth(), clipY1,0);
				}
				this.drawScroll(g, clip_X + clip_W, clip_Y, clip_H,
						lists.size() * lineStep, scrollY, clip);
			}
		}

	}


}
