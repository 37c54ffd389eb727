package com.alratia.xiyou;

import com.alratia.android.util.lcdui.Graphics;
import com.alratia.android.util.lcdui.Image;

/**
 * Draws the pop-up dialogs (mission complete, generic prompt, two-column text) and the quick bar.
 * Each dialog records its button corners in the t_p_* fields every frame, so those fields always
 * match the last dialog drawn.
 */
public class GamePopUpMenu extends ICanvas {

	MyBottom[] m_MyBotton;// 快捷栏按钮 0:快捷栏背景 1:格子 2:数字 3:切换
	public Image close = null;
	Assignment missTishi = null;

	// 按钮坐标
	public int t_p_L_X = -1;
	public int t_p_L_Y = -1;
	public int t_p_R_X = -1;
	public int t_p_R_Y = -1;
	public int t_p_Jia_X = -1;
	public int t_p_Jia_Y = -1;
	public int t_p_Jian_X = -1;
	public int t_p_Jian_Y = -1;
	/**
	 * Hash of the last text wrapped into cutString4. Both drawMissTishi and drawGameTishi use it,
	 * so switching between them forces a re-wrap.
	 */
	public int oldhashcode = -1;
	int addH = 0;

	public void drawMissTishi(Graphics g) {
		// 任务描述
		String missInfo = "任务完成|";
		missInfo += missTishi.finishMessage;
		int num = 1;
		if (missTishi.assiType != null) {
			missInfo += "| ";
			for (int t = 0; t < missTishi.assiType.length; t++) {
				missInfo += "| ";
				num++;
			}
		}
		if (missTishi.award != null) {
			if (missTishi.assiType == null) {
				missInfo += "| ";
			}
			// Each award reserves two rows, so num grows by 2 per entry.
			for (int t = 0; t < missTishi.award.length; t++) {
				missInfo += "| | ";
				num += 2;
			}
		}
		// 绘制窗口
		int t_w = 400;
		
		// Re-wrap only when the text changes; otherwise oldFont_height keeps the row count from
		// the earlier wrap.
		if (oldhashcode != missInfo.hashCode()) {
				oldhashcode = missInfo.hashCode();
				igMainCanvas.cutString4.maxCanvasWidth = t_w - 70;
				if (igMainCanvas.cutString4.textVector1 != null)
					igMainCanvas.cutString4.textVector1.removeAllElements();
				oldFont_height = igMainCanvas.cutString4
						.initTextVer1(missInfo);
			}
		// Text height is rows times (fontHeight + 3) plus 10 and the extra height. For example, 3
		// rows with fontHeight 20 give 3*23+10 = 79 before addHeight.
		int fontHeight = oldFont_height * (ICanvas.fontHeight + 3) + 10
				+ igMainCanvas.cutString4.addHeight; 
		// Adds 20 px padding above and below, plus a 33 px button row.
		int t_h = fontHeight + 20 * 2 + 33;
		int t_x = (ScreenWidth - t_w) / 2;
		int t_y = (ScreenHeight - t_h) / 2;
		int fontY = t_y + 3;
		int font_y = fontY;
		
		int round =10;
		// 背景框
		g.setClip(t_x - 20, t_y - 20, t_w + 40, t_h + 40+addH);
		g.setColor(0xf3b842);
		// Three stacked rounded rects, each inset a few pixels more, form the border, the inner
		// edge and the fill. Their order matters.
		g.fillRoundRect(t_x, t_y - 12, t_w - 2, t_h + 23+addH, 10, round);
		g.setColor(0xa48769);
		g.fillRoundRect(t_x + 2, t_y - 9, t_w - 6, t_h + 19+addH, round, round);
		g.setColor(0xe6d7bd);
		g.fillRoundRect(t_x + 6, t_y - 5, t_w - 14, t_h + 11+addH, round, round);
		g.setColor(0x000000);

		int count = igMainCanvas.cutString4.drawRowText(g, missInfo, null,
				t_x, fontY,
				t_w - 70, fontHeight, true, false, 0x000000);
		// 绘制按钮

		if (l_Image == null)
			l_Image = Image.createImage("/yj_tj.png");
		g.drawImage(l_Image, t_x + 10, t_y + t_h - l_Image.getHeight(),
				20);
		t_p_L_X = t_x + 10;
		t_p_L_Y = t_y + t_h - l_Image.getHeight();
		if (r_Image == null)
			r_Image = Image.createImage("/yj_fh.png");
		// The right button's y uses l_Image's height so both buttons share one baseline. This
		// needs l_Image to be loaded before it.
		g.drawImage(r_Image, t_x + t_w - 10 - r_Image.getWidth(), t_y + t_h
				- l_Image.getHeight(), 20);
		t_p_R_X = t_x + t_w - 10 - r_Image.getWidth();
		t_p_R_Y = t_y + t_h - l_Image.getHeight();

		// count is the drawn row count. The reward block starts num rows above the end, on the
		// reserved blank rows.
		font_y += (count - num) * (ICanvas.fontHeight + 3);
		int messX = t_x + 20;
		int messY = font_y + 3;

		String awordString = "";

		igMainCanvas.drawFont(g, "奖励:", messX + 6, messY, 0, 0x00FF00);
		g.setColor(0x000000);

		if (missTishi.assiType != null) {
			for (int t = 0; t < missTishi.assiType.length; t++) {
				// Negative amounts are skipped, but row t+1 stays reserved, so the remaining
				// rewards keep their positions.
				if (missTishi.assiType[t][1] >= 0) {
					switch (missTishi.assiType[t][0]) {
					case 2:
						awordString = "奖励物品:";
						break;
					case 3:
						awordString = "银币:";
						break;
					case 4:
						awordString = "农场经验:";
						break;
					case 5:
						awordString = "摩卡币:";
						break;
					case 11:
						awordString = "声望:";
						break;
					case 40:
						awordString = "道行:";
						break;
					case 41:
						awordString = "鱼塘经验:";
						break;
					case 42:
						awordString = "帮会经验:";
						break;
					case 43:
						awordString = "帮贡:";
						break;
					case 44:
						awordString = "烹饪经验:";
						break;
					case 45:
						awordString = "炼丹经验:";
						break;
					case 46:
						awordString = "炼器经验:";
						break;
					case 47:
						awordString = "帮会资金:";
						break;
					case 48:
						awordString = "钻石:";
						break;
					default:
						break;
					}
					if (missTishi.assiType[t][1] >= 0) {
						igMainCanvas.drawFont(g, awordString, messX + 6,
								messY + (t + 1) * (ICanvas.fontHeight + 3), 0, 0x00FF00);
						// Types 3 and 47 go through cutString2's markup drawer instead of plain
						// drawFont.
						if (missTishi.assiType[t][0] == 3
								|| missTishi.assiType[t][0] == 47) {
							g.setColor(0x000000);
							igMainCanvas.cutString2.drawRowText(
									g,
									"<9" + missTishi.assiType[t][1] + ">",
									null,
									messX + 13 + font.stringWidth(awordString),
									messY + (t + 1) * (ICanvas.fontHeight + 3), 166, ICanvas.fontHeight+3,
									false,false, 0);
						} else {
							igMainCanvas.drawFont(g, missTishi.assiType[t][1]
									+ "", messX + 10 + font.stringWidth(awordString),
									messY + (t + 1) * (ICanvas.fontHeight + 3), 0,
									0xffffff);
						}
					}
				}
			}
			// Item awards go two rows below the last typed reward row.
			igMainCanvas.drawTaskReward(g, missTishi, messX + 6, messY + (missTishi.assiType.length+2)*(ICanvas.fontHeight + 3),
					0, 0, 800);
		}else if(missTishi.award != null){
			g.setClip(messX,messY,ScreenWidth,ScreenHeight);
			igMainCanvas.drawTaskReward(g, missTishi, messX + 6, messY + 6
					+ (ICanvas.fontHeight + 3), 0, 0, 800);
		}else {
			g.setColor(0xffffff);
			g.setClip(messX + 10, (ICanvas.fontHeight + 3) + messY,
					font.stringWidth("无任务奖励"), ICanvas.fontHeight + 3);
			g.drawString("无任务奖励", messX + 10, (ICanvas.fontHeight + 3) + messY, 20);
		}
	}

	/**
	 * 画提示
	 * **/
	public void drawGameTishi(Graphics ui_g, String t_String, 
			String l_String,String r_String,int t_Type) {
		// 绘制窗口
		int t_w = 400; 
		if (oldhashcode != t_String.hashCode()) {
			oldhashcode = t_String.hashCode();
				igMainCanvas.cutString4.maxCanvasWidth = t_w - 70;
				if (igMainCanvas.cutString4.textVector1 != null)
					igMainCanvas.cutString4.textVector1.removeAllElements();
				oldFont_height = igMainCanvas.cutString4
						.initTextVer1(t_String);
			}
		int fontHeight = oldFont_height * (ICanvas.fontHeight + 3)
				+ igMainCanvas.cutString4.addHeight;
		
		int t_h = fontHeight + 20 * 2;
		// Either button label adds a 33 px row; type 1 adds another 33 px for the plus/minus
		// control.
		if(!l_String.equals("")||!r_String.equals(""))
			t_h+=33;
		if(t_Type ==1){
			t_h+=33;
		}
		int t_x = (ScreenWidth - t_w) / 2;
		int t_y = (ScreenHeight - t_h) / 2;
		int fontX = t_x + 35;
		int fontY;
		// Text is top-aligned whenever something is drawn below it.
		if(t_Type==1||!l_String.equals("")||!r_String.equals("")){
			fontY = t_y + 3;
		}else{
			// 无按钮时文字垂直居中
			fontY = t_y + (t_h-fontHeight)/2;
		}
		
		int round =10;
		// 背景框
		ui_g.setClip((float) (t_x - 20), (float) (t_y - 20), (float) (t_w + 40), t_h + 40+addH);
		ui_g.setColor(0xf3b842);
		ui_g.fillRoundRect(t_x, t_y - 12, t_w - 2, t_h + 23+addH, 10, round);
		ui_g.setColor(0xa48769);
		ui_g.fillRoundRect(t_x + 2, t_y - 9, t_w - 6, t_h + 19+addH, round, round);
		ui_g.setColor(0xe6d7bd);
		ui_g.fillRoundRect(t_x + 6, t_y - 5, t_w - 14, t_h + 11+addH, round, round);
		// The close icon replaces the buttons only when both labels are empty.
		if(l_String.equals("")&&r_String.equals("")){
			if(close==null){
				close=Image.createImage("/close.png");
			}
			ui_g.drawImage(this.close, t_x+t_w-2, t_y-12, 24);
		}
		ui_g.setColor(0x000000);
		int count = igMainCanvas.cutString4.drawRowText(ui_g, t_String, null,
				fontX, fontY,
				t_w - 70, fontHeight, true, false, 0x000000);
		addH=0;
		// 绘制按钮
		if(!l_String.equals("")){
			// The image is chosen on the first draw only. Later label values do not change a
			// cached l_Image, and the same holds for r_Image.
			if (l_Image == null){
				if(l_String.equals("提交"))//任务提交
					l_Image = Image.createImage("/yj_tj.png");
				else //其他
					l_Image=Image.createImage("/fanhui.png");
			}
			ui_g.drawImage(l_Image, t_x + 10, t_y + t_h - l_Image.getHeight(),
					20);
			t_p_L_X = t_x + 10;
			t_p_L_Y = t_y + t_h - l_Image.getHeight();
			
		}
		
		if(!r_String.equals("")){
			
			if (r_Image == null){
				switch (igGameMenu) {
				case 0x420:
					r_Image = Image.createImage("/yj_jj.png");
					break;
				default:
					r_Image = Image.createImage("/yj_fh.png");
					break;
				}
				
			}
			// A right label with an empty left label still needs l_Image to be loaded already.
			ui_g.drawImage(r_Image, t_x + t_w - 10 - r_Image.getWidth(), t_y + t_h
					- l_Image.getHeight(), 20);
			
			t_p_R_X = t_x + t_w - 10 - r_Image.getWidth();
			t_p_R_Y = t_y + t_h - l_Image.getHeight();
		}
		if(t_Type ==1){
			//加减按钮
			if(igMainCanvas.jiajian==null){
				igMainCanvas.jiajian = Image.createImage("/jiajian.png");
			}
			// jiajian holds two halves. The left (minus) button takes the right half, with source
			// x = width/2, and the right (plus) button takes the left half.
			igMainCanvas.drawClipImage(ui_g, (t_w - fontWidth*3) /2+t_x - igMainCanvas.jiajian.getWidth()/2 -6, ICanvas.fontHeight*count+fontY+10, igMainCanvas.jiajian.getWidth()/2, igMainCanvas.jiajian.getHeight(),
					igMainCanvas.jiajian.getWidth()/2, 0, igMainCanvas.jiajian);
			igMainCanvas.drawClipImage(ui_g, (t_w - fontWidth*3) /2+t_x+ fontWidth*3+6, ICanvas.fontHeight*count+fontY+10, igMainCanvas.jiajian.getWidth()/2, igMainCanvas.jiajian.getHeight(),
					0, 0, igMainCanvas.jiajian);
			//数字边框
			ui_g.setClip(t_x - 20, t_y - 20, t_w + 40, t_h + 40);
			ui_g.setColor(0x915b49);
			// The number box is three glyphs wide and centered in the dialog. With t_w 400 and
			// fontWidth 20 it starts at t_x+170 and is 60 px wide.
			ui_g.fillRect((t_w - fontWidth*3)/2+t_x, ICanvas.fontHeight*count+fontY+10+(33-ICanvas.fontHeight)/2,fontWidth*3, ICanvas.fontHeight + 3);
			ui_g.setColor(0xffffff);
			
			String s_s=String.valueOf(s_Number);
			ui_g.drawString(s_s, (t_w -font.stringWidth(s_s))/2+t_x, 
					ICanvas.fontHeight*count+fontY+10+(33-ICanvas.fontHeight)/2+(ICanvas.fontHeight + 3-ICanvas.fontHeight)/2, 20);	
			t_p_Jian_X = (t_w - fontWidth*3) /2+t_x - igMainCanvas.jiajian.getWidth()/2 -6;
			t_p_Jian_Y = ICanvas.fontHeight*count+fontY+10;
			t_p_Jia_X = (t_w - fontWidth*3) /2+t_x+ fontWidth*3+6;
			t_p_Jia_Y = ICanvas.fontHeight*count+fontY+10;
		}
		// The row count actually drawn replaces the cached one, and cutString4's hash is cleared,
		// so the next frame sizes the box from it.
		if(count!=oldFont_height){
			oldFont_height = count;	
			igMainCanvas.cutString4.oldHashcode = 0;
		}
	}

	/**
	 * Splits the box into two half-width text columns. l_Image and r_Image must already be loaded.
	 */
	public void drawCongZhu(Graphics ui_g, String Str1, String Str2) {
		int t_x = 40, t_y = 40;
		int t_w = ScreenWidth - t_x * 2, t_h = ScreenHeight - t_y * 2;
		int round =10;
		ui_g.setClip(t_x - 20, t_y - 20, t_w + 40, t_h + 40);
		ui_g.setColor(0xf3b842);
		ui_g.fillRoundRect(t_x, t_y - 12, t_w - 2, t_h + 23, 10, round);
		ui_g.setColor(0xa48769);
		ui_g.fillRoundRect(t_x + 2, t_y - 9, t_w - 6, t_h + 19, round, round);
		ui_g.setColor(0xe6d7bd);
		ui_g.fillRoundRect(t_x + 6, t_y - 5, t_w - 14, t_h + 11, round, round);
		// 绘制文字
		igMainCanvas.cutString4.drawRowText(ui_g, Str1, null, t_x + 20, t_y,  t_w/2, 
				t_h, false, false, 0x00);
		igMainCanvas.cutString4.drawRowText(ui_g, Str2, null, t_x + 20 + t_w/2, t_y,  t_w/2,
				t_h, false, false, 0x00);
		// 绘制按钮
		ui_g.drawImage(l_Image, t_x + 10, t_y + t_h - l_Image.getHeight(),
				20);
		ui_g.drawImage(r_Image, t_x + t_w - 10 - r_Image.getWidth(), t_y + t_h
				- l_Image.getHeight(), 20);
		t_p_L_X = t_x + 10;
		t_p_L_Y = t_y + t_h - l_Image.getHeight();
		t_p_R_X = t_x + t_w - 10 - r_Image.getWidth();
		t_p_R_Y = t_y + t_h - l_Image.getHeight();
	}

	/**
	 * 画快捷栏
	 * **/
	public void drawKuaijie(Graphics ui_g) {
		int end_Index;
		int interval = 0;
		int countOfByte;// 单个数字宽度
		int shuzi_w,shuzi_h;
		

		// 快捷栏背景
		ui_g.setClip(m_MyBotton[0].imgX, m_MyBotton[0].imgY,
				m_MyBotton[0].img.getWidth(), m_MyBotton[0].img.getHeight());
		 ui_g.drawImage(m_MyBotton[0].img, m_MyBotton[0].imgX,
				 m_MyBotton[0].imgY, 20);

		int end_Index_Temp = 0;
		// When toggled, slots from 5 up to magicType.length are shown, otherwise slots 0 to 4. A
		// length of 10 gives begin 5 and end 10. magicType must be non-null when toggled.
		if (m_MyBotton[3].ifOnkey) {
			end_Index_Temp = igMainCanvas.magicType.length;
		} else {
			end_Index_Temp = 5;
		}
		int begin_Index = 0;
		int finish_Index = 5;
		begin_Index = finish_Index - end_Index_Temp;
		begin_Index = Math.abs(begin_Index);
		end_Index = end_Index_Temp;

		// 绘制数字
		countOfByte = m_MyBotton[2].img.getWidth() / 10;
		shuzi_h=m_MyBotton[2].img.getHeight();
		// % binds before -, so the slot offset is i minus (begin_Index % 5). With begin_Index 5
		// that is i itself.
		for (int i = begin_Index; i < end_Index; i++) {
			
			// 绘制常规按钮
			ui_g.drawImage(
					m_MyBotton[1].img,
					m_MyBotton[1].imgX
							+ (i - begin_Index % 5)
							* (m_MyBotton[1].img.getWidth() + interval),
					m_MyBotton[0].imgY
							+ (m_MyBotton[0].img.getHeight() - m_MyBotton[1].img
									.getHeight()) / 2,
					20);

			// The label is centered by digit count. Slot 10 is two glyphs wide.
			shuzi_w=countOfByte * String.valueOf(i + 1).toCharArray().length;
			igMainCanvas.drawShuZi(ui_g, m_MyBotton[2].img, String.valueOf(i + 1), 
					m_MyBotton[1].imgX
					+ (i - begin_Index % 5)
					* (m_MyBotton[1].img.getWidth() + interval) 
					+(m_MyBotton[1].img.getWidth()	-shuzi_w
							)/2,m_MyBotton[0].imgY
					+ (m_MyBotton[0].img.getHeight() - shuzi_h ) / 2,
					countOfByte,shuzi_h);
			}
		// 绘制图标
		Image k_Image = null;
		// magicVectors is indexed in step with magicType: 2 is a Magic, 1 is a Goods, and anything
		// else gets no icon. A negative ImgID also gets no icon.
		for (int i = begin_Index; igMainCanvas.magicType != null && i < end_Index; i++) {
			if (igMainCanvas.magicType[i] == 2) {
				// 绘制技能图标
				if (((Magic) igMainCanvas.magicVectors.elementAt(i)).ImgID >= 0) {
					k_Image = igMainCanvas
							.getSkillIcon(((Magic) igMainCanvas.magicVectors
									.elementAt(i)).ImgID);
				} else {
					k_Image = null;
				}
			} else {
				if (igMainCanvas.magicType[i] == 1) {
					// 绘制物品图标
					if (((Goods) igMainCanvas.magicVectors.elementAt(i)).ImgID >= 0) {
						k_Image = MainCanvas
								.getEquipImg(((Goods) igMainCanvas.magicVectors
										.elementAt(i)).ImgID);
					} else {
						k_Image = null;
					}
				} else
					k_Image = null;
			}

			if (k_Image != null) {
				if (i >= begin_Index)
					ui_g.drawImage(k_Image,
							m_MyBotton[1].imgX
									+ (i - begin_Index % 5)
									* (m_MyBotton[1].img.getWidth() + interval)
									+ (m_MyBotton[1].img.getWidth() - k_Image
											.getWidth()) / 2,
							m_MyBotton[0].imgY
									+ (m_MyBotton[0].img.getHeight() - m_MyBotton[1].img
											.getHeight()) / 2
									+ (m_MyBotton[1].img.getHeight() - k_Image
											.getHeight()) / 2,
							0);

			}
		}

		// 绘制切换按钮
		if (m_MyBotton[3].ifOnkey)
			igMainCanvas.drawRegion(ui_g, m_MyBotton[3].img, 0, 0,
					m_MyBotton[3].img.getWidth(),
					m_MyBotton[3].img.getHeight(), 2,
					m_MyBotton[0].imgX + 3,
					m_MyBotton[0].imgY + (m_MyBotton[0].img.getHeight() - m_MyBotton[3].img.getHeight()) / 2
					);
		else
			igMainCanvas.drawRegion(ui_g, m_MyBotton[3].img, 0, 0,
					m_MyBotton[3].img.getWidth(),
					m_MyBotton[3].img.getHeight(), 0,
					m_MyBotton[0].imgX + m_MyBotton[0].img.getWidth() - 3
							- m_MyBotton[3].img.getWidth(),
							m_MyBotton[0].imgY + (m_MyBotton[0].img.getHeight() - m_MyBotton[3].img.getHeight()) / 2
							);
	}

}
