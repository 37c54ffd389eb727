package com.alratia.xiyou;

import com.alratia.android.util.lcdui.Graphics;
import com.alratia.android.util.lcdui.Image;

/**
 * Builds and draws the join, mail and crafting screens. Every panel is placed relative to the
 * top-left corner of the centred ui_back, at ((ScreenWidth - w) >> 1, (ScreenHeight - h) >> 1), so
 * ui_back must be loaded before any init or draw method runs.
 */
public class GameUI extends ICanvas {
	// 资源
	public int x, y;
	public Image resizeBG = null, hc_need_bg, hc_dhList_str, 
			hc_cplist_str, hc_dplist_str, hc_dh, hc_ms_str,
			hc_InfoBG, hc_InfoBG0, close, hc_ms, hc_jg,
			sec_bg,sec_qd,sec_fh;
	public Image yj_hf, yj_lz, yj_sc, yj_sc_qb, yj_sc_yd, yj_qd, yj_fh, yj_ty,yj_jj, yj_tj,
			yj_l_lt, yj_l_jy, yj_l_n_c, yj_l_n_o, frame_select = null,
			frame_unselect = null;
	public Image[] ui_Images, rw_choice = new Image[3], rw_choice_black = new Image[3], yj_yn = new Image[2],jiajianArr = new Image[4], hc_yn = new Image[2];
	public Image jr_jr, jr_ms, jiajian, rw_ms;

	public Image[] jr_choice = new Image[2],jr_choice_black = new Image[2];
	public Image[] jr_yn = new Image[2];
	public Image ui_back;	
	public int hcNum;
	int jionIndex = 0;

	public int gameMenuSubStatus = 0;
	public int oldhashcode = -1;

	public void initJoinImage(int ss) {
		try {
			for (int yn = 0; yn < jr_yn.length; yn++) {
				jr_yn[yn] = Image.createImage("rw_yn_" + yn + ".png");
				// Join images are scaled only above 480 px wide, while the mail and crafting
				// images below are scaled whenever the width is not 480.
				if (ScreenWidth > 480) {
					jr_yn[yn] = resizeImage(jr_yn[yn],0);
				}
				
			}
			for (int jr = 0; jr < jr_choice.length; jr++) {
				jr_choice[jr] = Image.createImage("jr_"
						+ jr + ".png");
				jr_choice_black[jr] = Image.createImage("jr_" + jr + "_" + jr
						+ ".png");
				if (ScreenWidth > 480) {
					jr_choice[jr] = resizeImage(jr_choice[jr],0);
					jr_choice_black[jr] = resizeImage(jr_choice_black[jr],0);
				}
				
			}
			jr_jr = Image.createImage("jr_jr.png");
			// The join panel is forced to 208 x 227 before any screen scaling.
			jr_ms = Image.resizeImage(Image.createImage("bh_gonggao_bg.png"),208, 227);
			if (ScreenWidth > 480) {
				jr_jr = resizeImage(jr_jr,0);
				jr_ms = resizeImage(jr_ms,0);
			}
			
			igMainCanvas.seleteI = igMainCanvas.getRandomInt(0, 1);
			jionIndex = -1;

			// The select and unselect frames are shared across screens, so each init overwrites
			// them and the last screen initialised wins.
			frame_unselect = jr_yn[0];
			frame_select = jr_yn[1];

			// This list region must match the clip in drawJoin. Its height is (row height + 3) * 5
			// - 15, so a 40 px row gives 43 * 5 - 15 = 200.
			igMainCanvas.ac.init((ScreenWidth - ui_back.getWidth() >> 1) + 12,
					(ScreenHeight - ui_back.getHeight() >> 1) + 3 + 41
							+ 30, jr_yn[1].getWidth(), (jr_yn[0].getHeight()+ 3) * 5 - 15, ss);
			
		} catch (Exception e) {

			e.printStackTrace();
		}

		try {
			sec_bg = Image.createImage("sec_bg.png");
			sec_qd = Image.createImage("yj_qd.png");
			sec_fh = Image.createImage("yj_fh.png");
			if (ScreenWidth > 480) {
				sec_bg = resizeImage(sec_bg,0);
				sec_qd = resizeImage(sec_qd,0);
				sec_fh = resizeImage(sec_fh,0);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}


		// This step runs outside the try blocks, so a failed load here, or a null jr_ms, reaches
		// the caller. It has to follow the scaling above because it uses the final width of jr_ms.
		Image tempImg = Image.createImage("/xiangxinr.png");
		// The title image is centred horizontally and shifted up by half its own height.
		jr_ms = Image.InDawImage(jr_ms, tempImg, (jr_ms.getWidth() / 2)
				- (tempImg.getWidth() / 2), -(tempImg.getHeight() / 2));
		tempImg.clear();
		
	}

	public void initYjImage(int ss) {
		try {
			yj_hf = Image.createImage("yj_hf.png");
			yj_lz = Image.createImage("yj_lz.png");
			yj_sc = Image.createImage("yj_sc.png");
			yj_sc_qb = Image.createImage("yj_sc_qb.png");
			yj_sc_yd = Image.createImage("yj_sc_yd.png");
			yj_qd = Image.createImage("yj_qd.png");
			yj_fh = Image.createImage("yj_fh.png");
			yj_ty = Image.createImage("yj_ty.png");
			yj_jj = Image.createImage("yj_jj.png");
			yj_tj = Image.createImage("yj_tj.png");
			yj_l_lt = Image.createImage("yj_l_lt.png");
			yj_l_jy = Image.createImage("yj_l_jy.png");
			yj_l_n_c = Image.createImage("yj_l_n_c.png");
			yj_l_n_o = Image.createImage("yj_l_n_o.png");
			if (ScreenWidth != 480) {
				yj_l_n_o = resizeImage(yj_l_n_o,0);
				yj_l_n_c = resizeImage(yj_l_n_c,0);
				yj_l_jy = resizeImage(yj_l_jy,0);
				yj_l_lt = resizeImage(yj_l_lt,0);
				yj_tj = resizeImage(yj_tj,0);
				yj_jj = resizeImage(yj_jj,0);
				yj_ty = resizeImage(yj_ty,0);
				yj_fh = resizeImage(yj_fh,0);
				yj_qd = resizeImage(yj_qd,0);
				yj_sc_yd = resizeImage(yj_sc_yd,0);
				yj_sc_qb = resizeImage(yj_sc_qb,0);
				yj_sc = resizeImage(yj_sc,0);
				yj_lz = resizeImage(yj_lz,0);
				yj_hf = resizeImage(yj_hf,0);
			}
			for (int yj = 0; yj < yj_yn.length; yj++) {
				yj_yn[yj] = Image.createImage("rw_yn_" + yj + ".png");
				if (ScreenWidth != 480) {
					yj_yn[yj] = resizeImage(yj_yn[yj],0);
				}
			}
			m_b_X_0 = (ScreenWidth - ui_back.getWidth()) >> 1;
			m_b_Y_0 = (ScreenHeight - ui_back.getHeight()) >> 1; 
			frame_unselect = yj_yn[0];
			frame_select = yj_yn[1];

			igMainCanvas.ac.init((ScreenWidth - ui_back.getWidth() >> 1) + 12,
					(ScreenHeight - ui_back.getHeight() >> 1) + 3 + 41
							+ 30, yj_yn[1].getWidth(), (yj_yn[0].getHeight()+3)*5 -15,ss);
			// The detail area starts 300 px into the panel on wide screens and 240 px otherwise.
			if (ScreenWidth > 480) {
				igMainCanvas.ac1.init((ScreenWidth - ui_back.getWidth() >> 1)+7+300+5, (ScreenHeight - ui_back.getHeight() >> 1)+32+20+10, yj_lz.getWidth()-17,yj_lz.getHeight()-30,ss);
			}else
			{
				igMainCanvas.ac1.init((ScreenWidth - ui_back.getWidth() >> 1)+7+240+5, (ScreenHeight - ui_back.getHeight() >> 1)+32+20+10, yj_lz.getWidth()-17,yj_lz.getHeight()-30,ss);
			}			
			judgeSysMsgIndex(0);

		} catch (Exception e) {

			e.printStackTrace();
		}

	}

	public void initHcImage(int ss) {
		try {
			hc_ms = Image.createImage("hc_ms.png");
			hc_need_bg = Image.createImage("hc_need_bg.png");
			jiajian = Image.createImage("jiajian2.png");

			hc_ms_str = Image.createImage("hc_ms_str.png");
			hc_dh = Image.createImage("hc_dh.png");

			hc_dhList_str = Image.createImage("hc_dhlist_str.png");

			hc_cplist_str = Image.createImage("hc_cplist_str.png");

			hc_dplist_str = Image.createImage("hc_dplist_str.png");

			hc_jg = Image.createImage("/hc_jg.png");

			hc_InfoBG = Image.createImage("/bh_gonggao_bg.png");
			hc_InfoBG0 = Image.resizeImage(Image.createImage("/bjdimian.png"),
					232, 281);
			close = Image.createImage("/close.png");
			if (ScreenWidth != 480) {
				hc_dhList_str = resizeImage(hc_dhList_str,0);
				hc_cplist_str = resizeImage(hc_cplist_str,0);
				hc_dplist_str = resizeImage(hc_dplist_str,0);
				hc_dh = resizeImage(hc_dh,0);
				hc_ms_str = resizeImage(hc_ms_str,0);
				hc_need_bg= resizeImage(hc_need_bg,0);
				hc_ms = resizeImage(hc_ms,0);
				hc_jg = resizeImage(hc_jg,0);
				hc_InfoBG =resizeImage(hc_InfoBG,0);
				hc_InfoBG0 = resizeImage(hc_InfoBG0,0);
				close = resizeImage(close,0);
			}
			for (int hc = 0; hc < hc_yn.length; hc++) {
				hc_yn[hc] = Image.createImage("hc_yn_" + hc + ".png");
				if (ScreenWidth != 480) {
					hc_yn[hc] = resizeImage(hc_yn[hc],0);
				}
			}
			
			for (int i = 0; i < jiajianArr.length; i++) {
				// The sheet is cut into 33 x 33 frames at x = i * 33, so four frames need a sheet
				// at least 132 px wide. Cutting happens before scaling so the offsets stay in
				// source pixels.
				jiajianArr[i] = Image
						.createImage(jiajian, i * 33, 0, 33, 33, 0);
				if (ScreenWidth != 480) {
					jiajianArr[i] = resizeImage(jiajianArr[i],0);
				}
			}
			frame_unselect = hc_yn[0];
			frame_select = hc_yn[1];
			int scroffH = 0;
			// On screens other than 480 wide, the detail text moves down 10 px.
			if (ScreenWidth != 480) {
				scroffH = 10;
			}
			// hc
			igMainCanvas.ac.init((ScreenWidth - ui_back.getWidth() >> 1) + 12,
					(ScreenHeight - ui_back.getHeight() >> 1) + 3 + 41
							+ 30, hc_yn[1].getWidth(),(hc_yn[0].getHeight()+3)*5-15, ss);
			// hc 描述 图片>480*800 匹配
			igMainCanvas.ac1.init((ScreenWidth - ui_back.getWidth() >> 1) + 7
					+ hc_yn[1].getWidth() + 20 + 10, (ScreenHeight
					- ui_back.getHeight() >> 1)
					+ 48 + 10+scroffH, hc_ms.getWidth() - 30,(ICanvas.fontHeight+3)*4, ss);
			
			hcNum = 0;		
			
			// The label is stamped after hc_InfoBG is scaled, so it centres on the final width.
			Image tempImg = Image.createImage("/wupism.png");
			hc_InfoBG = Image.InDawImage(hc_InfoBG, tempImg,
					(hc_InfoBG.getWidth() / 2) - (tempImg.getWidth() / 2),
					-(tempImg.getHeight() / 2));
			tempImg.clear();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	private void drawRwHelp(Graphics g) {
		g.setClip(0, 0, ScreenWidth, ScreenHeight);
		// Anchor 3 is HCENTER | VCENTER, which centres ui_back on the screen.
		g.drawImage(ui_back, ScreenWidth >> 1, ScreenHeight >> 1,
				3);
		drawMenuBg(g);
		switch (igMainCanvas.seleteI) {
		// The active tab uses the normal image and the others use the black variant. Tab x
		// positions come from rw_choice widths, so both sets need equal widths.
		case 0:
			g.drawImage(rw_choice[0],
					(ScreenWidth - ui_back.getWidth() >> 1) + 12
							+ rw_choice[0].getWidth() * 0,
					(ScreenHeight - ui_back.getHeight() >> 1) + 30,
					0);
			g.drawImage(rw_choice_black[1],
					(ScreenWidth - ui_back.getWidth() >> 1) + 12
							+ rw_choice[1].getWidth() * 1,
					(ScreenHeight - ui_back.getHeight() >> 1) + 30,
					0);
			g.drawImage(rw_choice_black[2],
					(ScreenWidth - ui_back.getWidth() >> 1) + 12
							+ rw_choice[2].getWidth() * 2,
					(ScreenHeight - ui_back.getHeight() >> 1) + 30,
					0);
			break;
		case 1:
			g.drawImage(rw_choice[1],
					(ScreenWidth - ui_back.getWidth() >> 1) + 12
							+ rw_choice[1].getWidth() * 1,
					(ScreenHeight - ui_back.getHeight() >> 1) + 30,
					0);

			g.drawImage(rw_choice_black[0],
					(ScreenWidth - ui_back.getWidth() >> 1) + 12
							+ rw_choice[0].getWidth() * 0,
					(ScreenHeight - ui_back.getHeight() >> 1) + 30,
					0);
			g.drawImage(rw_choice_black[2],
					(ScreenWidth - ui_back.getWidth() >> 1) + 12
							+ rw_choice[2].getWidth() * 2,
					(ScreenHeight - ui_back.getHeight() >> 1) + 30,
					0);
			break;
		case 2:
			g.drawImage(rw_choice[2],
					(ScreenWidth - ui_back.getWidth() >> 1) + 12
							+ rw_choice[2].getWidth() * 2,
					(ScreenHeight - ui_back.getHeight() >> 1) + 30,
					0);

			g.drawImage(rw_choice_black[0],
					(ScreenWidth - ui_back.getWidth() >> 1) + 12
							+ rw_choice[0].getWidth() * 0,
					(ScreenHeight - ui_back.getHeight() >> 1) + 30,
					0);
			g.drawImage(rw_choice_black[1],
					(ScreenWidth - ui_back.getWidth() >> 1) + 12
							+ rw_choice[1].getWidth() * 1,
					(ScreenHeight - ui_back.getHeight() >> 1) + 30,
					0);
			break;
		default:
			break;
		}

		g.drawImage(rw_ms, (ScreenWidth - ui_back.getWidth() >> 1) + 7
				+ rw_choice[0].getWidth() * 3,
				(ScreenHeight - ui_back.getHeight() >> 1) + 32 + 10,
				0);
		igMainCanvas.ac.drawVerticalFrame(g, igMainCanvas.MissV, igGameMenu);
	}

	
	private void drawSiWang(Graphics g) {
		g.setClip(0, 0, ScreenWidth, ScreenHeight);
		// Nothing is drawn until resizeBG has been set.
		if (resizeBG != null) {
			int w = resizeBG.getWidth();
			int h = resizeBG.getHeight();
			int x = (ScreenWidth - w) / 2;
			int y = (ScreenHeight - h) / 2;

			g.drawImage(resizeBG, x, y, 0);
			// The close icon sits 5 px inside the top-right corner.
			g.drawImage(ui_Images[0], x + w - ui_Images[0].getWidth() - 5,
					y + 5, 0);

			// 标题
			g.setColor(0);
			// 0x10 | 1 is TOP | HCENTER, which centres the title on the panel.
			g.drawString("可接任务", w / 2 + x, y + 20, 0x10 | 1);

			igMainCanvas.ac.drawVerticalFrame(g, igMainCanvas.cmdDatas, igGameMenu);

		}

	}
	
	//加盟界面
	public void drawJoin(Graphics g) {
		int distanceHeight = ICanvas.fontHeight+5;
		int jr_msX = (ScreenWidth - ui_back.getWidth() >> 1) + 7 + jr_yn[1].getWidth() + 20;
		int jr_msY = (ScreenHeight - ui_back.getHeight() >> 1) + 48;
		g.setClip(0, 0, ScreenWidth, ScreenHeight);
		g.drawImage(ui_back, ScreenWidth >> 1, ScreenHeight >> 1, 3);
		g.drawImage(jr_ms, (ScreenWidth - ui_back.getWidth() >> 1) + 7 + jr_yn[1].getWidth() + 20,
				(ScreenHeight - ui_back.getHeight() >> 1) + 48, 0);
		switch (igMainCanvas.seleteI) {
		case 0:
			g.drawImage(jr_choice[0],
					(ScreenWidth - ui_back.getWidth() >> 1) + 20,
					(ScreenHeight - ui_back.getHeight() >> 1) + 22, 0);
			g.drawImage(jr_choice_black[1],
					(ScreenWidth - ui_back.getWidth() >> 1) + 20
							+ jr_choice_black[1].getWidth() + 20,
					(ScreenHeight - ui_back.getHeight() >> 1) + 22, 0);
			break;
		case 1:
			g.drawImage(jr_choice_black[0],
					(ScreenWidth - ui_back.getWidth() >> 1) + 20,
					(ScreenHeight - ui_back.getHeight() >> 1) + 22, 0);
			g.drawImage(jr_choice[1],
					(ScreenWidth - ui_back.getWidth() >> 1) + 20
							+ jr_choice[1].getWidth() + 20,
					(ScreenHeight - ui_back.getHeight() >> 1) + 22, 0);

			break;
		default:
			break;
		}

		g.setClip((ScreenWidth - ui_back.getWidth() >> 1) + 12,
				(ScreenHeight - ui_back.getHeight() >> 1) + 3 + 41
						+ 30, jr_yn[1].getWidth(), (jr_yn[0].getHeight() + 3)
						* 5 - 15);
		int color;
		for (int selet = 0; selet < 4; selet++) {
			// The selected frame is drawn 6 px further left and raised by half the height
			// difference between the two frames, so it stays centred on the row.
			if (jionIndex == selet) {
				color = 0x731C02;
				g.drawImage(
						jr_yn[1],
						(ScreenWidth - ui_back.getWidth() >> 1) + 12,
						(ScreenHeight - ui_back.getHeight() >> 1)
								+ 3
								+ jr_choice[0].getHeight()
								+ 30
								- ((jr_yn[1].getHeight() - jr_yn[0]
										.getHeight()) / 2) + jr_yn[0].getHeight()
								* selet, 0);

			} else {
				color = 0xffffff;
				g.drawImage(jr_yn[0],
						(ScreenWidth - ui_back.getWidth() >> 1) + 12 + 6,
						(ScreenHeight - ui_back.getHeight() >> 1) + 3
								+ jr_choice[0].getHeight() + 30
								+ jr_yn[0].getHeight() * selet, 0);
			}
			g.setColor(color);
			if (igMainCanvas.seleteI == 0) {
				// The label is centred vertically in its row using (row height - font height) / 2.
				g.drawString(strJion[selet][0], (ScreenWidth - ui_back
						.getWidth() >> 1) + 12 + 30,
						(ScreenHeight - ui_back.getHeight() >> 1)
								+ 3
								+ jr_choice[0].getHeight()
								+ 30
								+ jr_yn[0].getHeight()
								* selet
								+ ((jr_yn[0].getHeight() - g.getFont().getHeight()) / 2),
						0);

			} else if (igMainCanvas.seleteI == 1) {
				// Tab 1 reads rows 4 to 7 of strJion and tab 0 reads rows 0 to 3, so strJion needs
				// at least eight rows. Column 0 holds the label and column 1 the description.
				g.drawString(strJion[selet + 4][0], (ScreenWidth - ui_back
						.getWidth() >> 1) + 12 + 30,
						(ScreenHeight - ui_back.getHeight() >> 1)
								+ 3
								+ jr_choice[0].getHeight()
								+ 30
								+ jr_yn[0].getHeight()
								* selet
								+ ((jr_yn[0].getHeight() - g.getFont().getHeight()) / 2),
						0);

			}
		}
		
		int scroffH ;
		if (ScreenWidth != 480) {
			scroffH = 10;
		}else {
			scroffH = 0;
		}
		g.setColor(0xffffff);
		int textHeight = oldFont_height * ICanvas.fontHeight;
		
		// A jionIndex of -1 means no row is selected, which is the value initJoinImage sets, so no
		// description is drawn.
		if (jionIndex!=-1) {
			if(igMainCanvas.seleteI == 0){
				// The description is wrapped again only when the hash of the shown string changes.
				// This avoids rebuilding cutString4's lines on every frame, and oldFont_height
				// keeps the wrapped line count between frames.
				if(oldhashcode != strJion[jionIndex][1].hashCode()){
					oldhashcode = strJion[jionIndex][1].hashCode();
					igMainCanvas.cutString4.maxCanvasWidth = jr_ms.getWidth()-30;
					igMainCanvas.cutString4.textVector.removeAllElements();
					oldFont_height = igMainCanvas.cutString4.initTextVer(strJion[jionIndex][1]);
				}
				// The clip is 2 px taller than the wrapped text, which is lines * (fontHeight +
				// 3).
				int height = oldFont_height*(ICanvas.fontHeight+3);
				g.setClip(jr_msX+15, jr_msY+10+distanceHeight+scroffH, jr_ms.getWidth()-30, height+2);
				igMainCanvas.cutString4.drawCutString(g, strJion[jionIndex][1], jr_msX+15, jr_msY+10+distanceHeight+scroffH, jr_ms.getWidth()-30, height,false);		
		}else if(igMainCanvas.seleteI == 1){			
			if(oldhashcode != strJion[jionIndex+4][1].hashCode()){
				oldhashcode = strJion[jionIndex+4][1].hashCode();
				igMainCanvas.cutString4.maxCanvasWidth = jr_ms.getWidth()-30;
				igMainCanvas.cutString4.textVector.removeAllElements();
				oldFont_height = igMainCanvas.cutString4.initTextVer(strJion[jionIndex+4][1]);
			}
			int height = oldFont_height*(ICanvas.fontHeight+3);
			g.setClip(jr_msX+15, jr_msY+10+distanceHeight+scroffH, jr_ms.getWidth()-30, height+2);
			igMainCanvas.cutString4.drawCutString(g, strJion[jionIndex+4][1], jr_msX+15, jr_msY+10+distanceHeight+scroffH, jr_ms.getWidth()-30, height,false);		
		}
		}
		
		
		// The clip is limited to the join button, which is right-aligned in the description panel
		// and sits 10 px above the bottom of ui_back.
		g.setClip((ScreenWidth - ui_back.getWidth() >> 1) + 7
				+ jr_yn[1].getWidth() + 20 + jr_ms.getWidth()
				- jr_jr.getWidth(), (ScreenHeight - ui_back.getHeight() >> 1)
				+ ui_back.getHeight() - jr_jr.getHeight() - 10, jr_jr
				.getWidth(), jr_jr.getHeight());
		g.drawImage(jr_jr, (ScreenWidth - ui_back.getWidth() >> 1) + 7
				+ jr_yn[1].getWidth() + 20 + jr_ms.getWidth()
				- jr_jr.getWidth(), (ScreenHeight - ui_back.getHeight() >> 1)
				+ ui_back.getHeight() - jr_jr.getHeight() - 10, 0);

		//退出提示框
		if (gameMenuSubStatus == 1) {
			g.setClip(0, 0, ScreenWidth, ScreenHeight);
			int exit_bgX = (ICanvas.ScreenWidth - sec_bg.getWidth()) >> 1;
			int exit_bgY = (ICanvas.ScreenHeight - sec_bg.getHeight()) >> 1;
			int exit_downY = sec_bg.getHeight() + exit_bgY
					- sec_qd.getHeight() - 10;

			graphics.setClip(0, 0, ICanvas.ScreenWidth, ICanvas.ScreenHeight);
			graphics.drawImage(sec_bg, exit_bgX,
					exit_bgY, 0);
			graphics.drawImage(sec_qd, exit_bgX + 10, exit_downY,
					0);
			graphics.drawImage(sec_fh, sec_bg.getWidth() + exit_bgX
					- sec_fh.getWidth() - 10, exit_downY, 0);
		}
	}

}
