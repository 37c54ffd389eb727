package com.alratia.xiyou;
import com.alratia.android.util.lcdui.Graphics;
import com.alratia.android.util.lcdui.Image;

import java.util.Vector;

/**
 * Draws and hit-tests the scrolling lists, grids and pop-up sub-menus inside the rectangle clip_X,
 * clip_Y, clip_W, clip_H. v_Y is the vertical scroll offset and lineIndex is the selected row.
 */
public class AdapteClip {

	public int gameStatus = -1;

	/** beibao */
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
	 * Layout depends on gameMenuSubStatus. 0 and 2 draw Member rows with an icon, 5 and 6 draw
	 * Member rows with a work name, 3 draws a three-column grid, and 4 and 7 draw Goods rows. Any
	 * other status draws only the scroll bar.
	 */
	public void drawPK(Graphics g, Vector VKM, int frame_h) {
		int sx_start = 0;
		int sy_start = 0;
		int color = 0xFFFFFF;
		if (mc.gamePlaying.gameui.gameMenuSubStatus == 2 || mc.gamePlaying.gameui.gameMenuSubStatus == 0) {
			for (int i = 0; i < VKM.size(); i++) {
				// only rows that are at least partly inside the clip are drawn
				if ((i*frame_h+v_Y >= 0 || (i+1)*frame_h+v_Y >= 0) && i*frame_h+v_Y <= clip_H) {
					g.setClip(clip_X, clip_Y, clip_W, clip_H);
					Member pk = (Member) VKM.elementAt(i);
					if (lineIndex == i) {
						color = 0x731C02;
						// The taller select image is raised by half the height difference so it
						// stays centred on the row. With a select height of 40 and an unselect
						// height of 30, it is raised 5 px.
						g.drawImage(select, clip_X, clip_Y
								- (select.getHeight()-unselect.getHeight())/2
								+ i * frame_h+v_Y, 0);
						// Drawing the selected row also stores that member's ogmUID under
						// "playerID". This only happens in sub-status 0 or 2, and only while the
						// row is visible.
						mg.mgHasttable.put("playerID", new StringBuilder().append(pk.ogmUID).toString());
					} else {
						color = 0xFFFFFF;
						g.drawImage(unselect, clip_X+(select.getWidth()-unselect.getWidth())/2, clip_Y
								+ i * frame_h+v_Y, 0);
					}
					sx_start = clip_X;
					sy_start = clip_Y+(unselect.getHeight()-ICanvas.fontHeight)/2 + i
							* frame_h+v_Y;
					g.setColor(color);
					String string_Name = pk.ogmName;
					String string_Level = "LV:" + pk.ogmLevel;
					new StringBuilder(String.valueOf(pk.youhaodu)).toString();
					if (mc.gamePlaying.workImage!=null&&pk.workID>0) {
						
						// worldImage is cut into three equal columns. workID 9 uses the first
						// column, other odd IDs the middle one, and even IDs the last one.
						if (pk.workID==9) {
							g.drawRegion(mc.worldImage, 0, 
									0, mc.worldImage.getWidth()/3, mc.worldImage.getHeight(), 0, 
									sx_start+35, sy_start, 0);
						}else{
							if (pk.workID%2==1) {
								g.drawRegion(mc.worldImage, mc.worldImage.getWidth()/3, 
										0, mc.worldImage.getWidth()/3, mc.worldImage.getHeight(), 0, 
										sx_start+35, sy_start, 0);
							}else if (pk.workID%2==0) {
								g.drawRegion(mc.worldImage, mc.worldImage.getWidth()*2/3, 
										0, mc.worldImage.getWidth()/3, mc.worldImage.getHeight(), 0, 
										sx_start+35, sy_start, 0);
							}
						}
					}
					g.setColor(color);
					// The name always starts after a one-third-width icon column, even when no
					// icon is drawn.
					g.drawString(string_Name, sx_start+10 + 35+mc.worldImage.getWidth()/3, sy_start, 0);
					
					// gender icon: left half of the image for ogmSex 0, right half otherwise
					if (pk.ogmSex == 0) {
						g.drawRegion(mc.xingbie, 
								0, 0, mc.xingbie.getWidth()/2, mc.xingbie.getHeight(), 0, sx_start+10 + 45+mc.worldImage.getWidth()/3+ ICanvas.font.stringWidth(string_Name), sy_start, 0);
					} else {
						g.drawRegion(mc.xingbie, 
								mc.xingbie.getWidth()/2, 0, mc.xingbie.getWidth()/2, mc.xingbie.getHeight(), 0, sx_start+10 + 45+mc.worldImage.getWidth()/3+ ICanvas.font.stringWidth(string_Name), sy_start, 0);	
					}
					g.drawString(string_Level, sx_start+10 + 55+mc.worldImage.getWidth()/3+ ICanvas.font.stringWidth(string_Name)+mc.xingbie.getWidth()/2, sy_start, 0);
				}
			}
		} else if (mc.gamePlaying.gameui.gameMenuSubStatus == 3) {
			// Integer division drops a last partial row, so 7 entries give 2 rows of 3. Labels
			// come from mc.myFaBao, which must hold at least that many entries. v_Y is not
			// applied, so this grid does not scroll.
			for (int j = 0; j < VKM.size()/3; j++) {
				for (int i = 0; i < 3; i++) {
					g.setClip(clip_X, clip_Y, clip_W, clip_H);
					// Only the first grid row can show the highlight, and lineIndex is used as the
					// column there.
					if (lineIndex == i && j == 0) {
						g.drawImage(mc.gamePlaying.gameui.g_s_points_03, clip_X
								+ (mc.gamePlaying.gameui.g_s_points_03.getWidth() + 15) * i,clip_Y
								+ (mc.gamePlaying.gameui.g_s_points_02.getHeight() + 20) * j, 0);
					} else {
						g.drawImage(mc.gamePlaying.gameui.g_s_points_02, clip_X
								+ (mc.gamePlaying.gameui.g_s_points_02.getWidth() + 15) * i, clip_Y
								+ (mc.gamePlaying.gameui.g_s_points_02.getHeight() + 20) * j, 0);
					}
					g.drawString(((Goods) mc.myFaBao.elementAt(j*3+i)).EquipName,
							clip_X
									+ (mc.gamePlaying.gameui.g_s_points_02.getWidth() + 15)
									* i, clip_Y
									+ (mc.gamePlaying.gameui.g_s_points_02.getHeight() + 20)
									* j
									+ mc.gamePlaying.gameui.g_s_points_02.getHeight(), 0);
				}
			}
		}else if (mc.gamePlaying.gameui.gameMenuSubStatus == 5 || mc.gamePlaying.gameui.gameMenuSubStatus == 6) {
			for (int i = 0; i < VKM.size(); i++) {
				// The OR reduces to the row's bottom edge being at or below 0. Rows drawn are
				// those overlapping 0..clip_H. With frame_h 30 and v_Y -45, row 0 (-45..-15) is
				// skipped and row 1 is drawn.
				if ((i*frame_h+v_Y >= 0 || (i+1)*frame_h+v_Y >= 0) && i*frame_h+v_Y <= clip_H) {
					g.setClip(clip_X, clip_Y, clip_W, clip_H);
					if (lineIndex == i) {
						color = 0x731C02;
						g.drawImage(select, clip_X, clip_Y
								- (select.getHeight()-unselect.getHeight())/2
								+ i * frame_h+v_Y, 0);
					} else {
						color = 0xFFFFFF;
						g.drawImage(unselect, clip_X+(select.getWidth()-unselect.getWidth())/2, clip_Y
								+ i * frame_h+v_Y, 0);
					}
					sx_start = clip_X+40;
					sy_start = clip_Y+(unselect.getHeight()-ICanvas.fontHeight)/2 + i
							* frame_h+v_Y;
					Member pk = (Member) VKM.elementAt(i);

					// pk.workID must be a valid index into workName.
					String string_Name = "["
							+ mc.gamePlaying.workName[pk.workID] + "]";
					string_Name += pk.ogmName;
					g.setColor(color);
					g.drawString(string_Name,  sx_start, sy_start, 0);
					// The gender icon sits in a fixed column 10 character widths plus 20 px in,
					// whatever the name's length.
					sx_start += ICanvas.fontWidth*10 + 20;
					
					// gender icon: left half of the image for ogmSex 0, right half otherwise
					if (pk.ogmSex == 0) {
						g.drawRegion(mc.xingbie, 0, 
								0, mc.xingbie.getWidth()/2, mc.xingbie.getHeight(), 0, sx_start, sy_start, 0);
					} else {
						g.drawRegion(mc.xingbie, mc.xingbie.getWidth()/2, 
								0, mc.xingbie.getWidth()/2, mc.xingbie.getHeight(), 0, sx_start, sy_start, 0);
					}
					
					sx_start += 50;
					g.drawString("LV:" + pk.ogmLevel,sx_start, sy_start, 0);
				}
			}
		}else if (mc.gamePlaying.gameui.gameMenuSubStatus == 4 || mc.gamePlaying.gameui.gameMenuSubStatus == 7) {
		
			for (int i = 0; i < VKM.size(); i++) {
				if ((i*frame_h+v_Y >= 0 || (i+1)*frame_h+v_Y >= 0) && i*frame_h+v_Y <= clip_H) {
					g.setClip(clip_X, clip_Y, clip_W, clip_H);

					Goods gd = (Goods) VKM.elementAt(i);
					if (lineIndex == i) {
						color = 0x731C02;
						g.drawImage(select, clip_X, clip_Y
								- (select.getHeight()-unselect.getHeight())/2
								+ i * frame_h+v_Y, 0);
					} else {
						color = 0xFFFFFF;
						g.drawImage(unselect, clip_X+(select.getWidth()-unselect.getWidth())/2, clip_Y
								+ i * frame_h+v_Y, 0);
					}

					sx_start = clip_X + 45;
					sy_start = clip_Y+(unselect.getHeight()-ICanvas.fontHeight)/2 + i
							* frame_h+v_Y;
					String string_Name = gd.EquipName + "(" + gd.ifDie + ")";

					g.setColor(color);
					// This is the width left for the name before the two buttons and their gaps.
					// With clip_X 0, clip_W 240, button widths 40 and 40 and sx_start 45, clipw is
					// 240-40-10-40-20-45-5 = 80.
					int clipw = clip_X + clip_W 
				    - mc.gamePlaying.gameui.duobaoduobao.getWidth()-10
					- mc.gamePlaying.gameui.duobaoshouhu.getWidth()-20 - sx_start - 5;

					// names too wide for the space left of the buttons scroll on the selected row
					if (g.getFont().stringWidth(string_Name) > clipw && gd.ifDie > 0) {
						if (i == lineIndex) {
							drawScrollHori(g, string_Name, 
									sx_start, sy_start, clipw, ICanvas.font.getHeight());
						} else {
							g.drawString(string_Name, sx_start, sy_start, 0);
						}
					} else {
						g.drawString(string_Name, sx_start, sy_start, 0);
					}
					g.setClip(clip_X, clip_Y, clip_W, clip_H);
					// Buttons are re-centred on the row using their own height rather than the
					// font height.
					sy_start = clip_Y+(unselect.getHeight()-mc.gamePlaying.gameui.duobaoshouhu.getHeight())/2 + i
					* frame_h+v_Y;
					if (lineIndex == i) {
						// The shouhu button appears only when ifDie > 0. The duobao button is
						// always shown on the selected row.
						if (gd.ifDie > 0) {
							g.drawImage(mc.gamePlaying.gameui.duobaoshouhu, clip_X + clip_W 
								    - mc.gamePlaying.gameui.duobaoduobao.getWidth()-10
									- mc.gamePlaying.gameui.duobaoshouhu.getWidth()-20,  sy_start, 0);
						}
						g.drawImage(mc.gamePlaying.gameui.duobaoduobao, clip_X + clip_W 
							    - mc.gamePlaying.gameui.duobaoduobao.getWidth()-30,  sy_start, 0);
					}
				}
			}
		}
		// The bar measures the full content height, entries times frame_h, against clip_H.
		drawScroll(g, clip_X+clip_W-15, clip_Y, clip_H, VKM.size()*frame_h, v_Y, mc.ac);		
	}
		
	public void drawTrangle(Graphics g,Vector VKM,int h){

		mc.gamePlaying.gameui.drawgundong(g, clip_X+clip_W-15, clip_Y,
				clip_H, VKM.size() * h, v_Y);
	}
	
	

	public void drawOtherInfo(Graphics g, Vector VKM, int gameStatus) {
		if (VKM == null) {
			return;
		}
		if(VKM.size() == 0){
			return;
		}

		g.setClip(clip_X, clip_Y, clip_W, clip_H);
		moveXY(VKM.size());
		int image_h = ICanvas.fontHeight+4;
		// Exactly 7 rows are drawn whatever VKM holds. Any visible row past the end of VKM makes
		// elementAt throw.
		for (int i = 0; i <7; i++) {
			if ((i*image_h+v_Y >= 0 || (i+1)*image_h+v_Y >= 0) && i*image_h+v_Y <= clip_H) {
				String gd = (String) VKM.elementAt(i);
				// Rows 1 to 3 take label images 3, 1 and 2. Every other row uses the label with
				// its own index.
				if(i==1){
					g.drawImage(mc.gamePlaying.gameui.bh_info_text[3], clip_X,
							clip_Y+5 + (ICanvas.fontHeight+4) * i+v_Y, 0);
				}else if(i==2){
					g.drawImage(mc.gamePlaying.gameui.bh_info_text[1], clip_X,
							clip_Y+5 + (ICanvas.fontHeight+4) * i+v_Y, 0);
				}else if(i==3){
					g.drawImage(mc.gamePlaying.gameui.bh_info_text[2], clip_X,
							clip_Y+5 + (ICanvas.fontHeight+4) * i+v_Y, 0);
				}else{
					g.drawImage(mc.gamePlaying.gameui.bh_info_text[i], clip_X,
							clip_Y+5 + (ICanvas.fontHeight+4) * i+v_Y, 0);
				}
				
				g.setColor(0xA46843);
				g.fillRoundRect(clip_X+46, clip_Y+2+(ICanvas.fontHeight+4)*i+v_Y, 122, ICanvas.fontHeight+2, 10, 10);
				g.setColor(0xFFF3D6);
				g.drawString(gd, clip_X + 50, clip_Y +1+ (ICanvas.fontHeight+4) * i+v_Y, 0);
			}
		}
		drawScroll(g, clip_X+clip_W-15, clip_Y, clip_H, VKM.size()*image_h, v_Y, mc.ac);
	}
	
	public void drawSubMenu(Graphics g, String[] VKM) {
		
		g.setClip(0, 0, ICanvas.ScreenWidth, ICanvas.ScreenHeight);
		int image_h = mc.gamePlaying.gameui.frame_unselect.getHeight();
		int image_w = mc.gamePlaying.gameui.frame_unselect.getWidth();
		
		int sx_start = 0;
		int sy_start = 0;
		int color = 0xFFFFFF;
		int backWidth = ICanvas.ScreenWidth;
		int MenuH = (ICanvas.ScreenHeight-30)/image_h-1;
		// at most four rows are shown at once
		MenuH = 4;
		// At most four rows are visible; fewer when there are fewer entries.
		if(VKM.length < MenuH){
			MenuH = VKM.length;
		}
		// Width is at least 5 character widths, widened to the longest entry.
		int MenuWidth = 5*ICanvas.fontWidth;
		for(int i = 0;i < VKM.length;i++){
			if(ICanvas.font.stringWidth(VKM[i]) > MenuWidth){
				MenuWidth = ICanvas.font.stringWidth(VKM[i]);
			}
		}
		int gunWidth1 = 7;
		int gunHeight1 = 7;
		sx_start = 4+(ICanvas.ScreenWidth-MenuWidth-gunWidth1)/2;
		sy_start =(ICanvas.ScreenHeight-MenuH*image_h)/2;
		int gunHeight = 17;
		
		int lineWidth = 4;
		int lineHeight = 4;
		
		// nested rounded frames behind the menu
		g.setColor(0xE4884A);
		// Each later frame is inset 3 to 7 px on every side, giving nested borders.
		g.fillRoundRect((backWidth - MenuWidth - gunWidth1)/2-16, sy_start+gunHeight1-22, MenuWidth+gunWidth1+32, MenuH*image_h+10+gunHeight / 2+32, 10,10);
		g.drawRoundRect((backWidth - MenuWidth - gunWidth1)/2-16, sy_start+gunHeight1-22, MenuWidth+gunWidth1+32, MenuH*image_h+10+gunHeight / 2+32, 10,10);
		
		g.setColor(0xECB04F);
		g.fillRoundRect((backWidth - MenuWidth - gunWidth1)/2-13, sy_start+gunHeight1-19, MenuWidth+gunWidth1+26, MenuH*image_h+10+gunHeight / 2+26, 10,10);
		g.drawRoundRect((backWidth - MenuWidth - gunWidth1)/2-13, sy_start+gunHeight1-19, MenuWidth+gunWidth1+26, MenuH*image_h+10+gunHeight / 2+26, 10,10);
		
		g.setColor(0xAB812C);
		g.fillRoundRect((backWidth - MenuWidth - gunWidth1)/2-10, sy_start+gunHeight1-16, MenuWidth+gunWidth1+20, MenuH*image_h+10+gunHeight / 2+20, 10,10);
		g.drawRoundRect((backWidth - MenuWidth - gunWidth1)/2-10, sy_start+gunHeight1-16, MenuWidth+gunWidth1+20, MenuH*image_h+10+gunHeight / 2+20, 10,10);
		
		g.setColor(0xAC927E);
		g.fillRoundRect((backWidth - MenuWidth - gunWidth1)/2-7, sy_start+gunHeight1-7-6, MenuWidth+gunWidth1+14, MenuH*image_h+10+gunHeight / 2+14, 10,10);
		g.drawRoundRect((backWidth - MenuWidth - gunWidth1)/2-7, sy_start+gunHeight1-7-6, MenuWidth+gunWidth1+14, MenuH*image_h+10+gunHeight / 2+14, 10,10);
		
		g.setColor(0xE6D7BD);
		g.fillRoundRect((backWidth - MenuWidth - gunWidth1)/2-3, sy_start+gunHeight1-3-6, MenuWidth+gunWidth1+6, MenuH*image_h+10+gunHeight / 2+6, 10,10);
		
		g.setClip(clip_X, clip_Y, clip_W, clip_H);
		moveXY(VKM.length);
		for (int i = 0; i < VKM.length; i++) {			
			String gd = VKM[i];
			if (lineIndex == i) {
				g.setColor(0xFFA549);
				// Rows are spaced image_h+3 apart. The selected row starts lineHeight/2 higher and
				// is lineHeight taller than the others.
				int atempY = lineIndex*(image_h+lineHeight-1)+sy_start+5-lineHeight/2;
				g.fillRoundRect(sx_start-1, atempY+v_Y, MenuWidth + lineWidth-2,
						image_h + lineHeight, 8, 8);
				int atempY1 = lineIndex*(image_h+lineHeight-1)+sy_start+5-lineHeight/2;
				g.drawRoundRect(sx_start-10, atempY1+v_Y, MenuWidth + lineWidth-2,
						image_h + lineHeight, 8, 8);
				color = 0xE4FF77;
			} else {
				g.setColor(0xD1BFA7);
				int atempY = sy_start+5+(image_h+lineHeight-1)*i;
				g.fillRoundRect(sx_start, atempY+v_Y,MenuWidth, image_h, 8, 8);
				int atempY1 = sy_start+5+(image_h+lineHeight-1)*i;
				g.drawRoundRect(sx_start, atempY1+v_Y,MenuWidth, image_h, 8, 8);
				color = 0x846351;
			}
			g.setColor(color);
			String gstring = gd;
			int TextHeight = (image_h - ICanvas.fontHeight)/2;
				g.drawString(gstring,sx_start+(MenuWidth - ICanvas.font.stringWidth(gstring))/2,sy_start+5+(image_h+lineHeight-1)*i+TextHeight+v_Y, 20);
		}
		g.setClip(clip_X, clip_Y-40, clip_W, clip_H+80);
		// The scroll state is mc.ac1 for menu 47 sub-status 8, and mc.ac2 otherwise.
		if (mc.gamePlaying.gameui.igGameMenu == 47 && 
				mc.gamePlaying.gameui.gameMenuSubStatus == 8) {
			drawScroll(g, clip_X+clip_W+10, clip_Y, clip_H, VKM.length*image_h, v_Y, mc.ac1);
		}else{
			drawScroll(g, clip_X+clip_W+10, clip_Y, clip_H, VKM.length*image_h, v_Y, mc.ac2);
		}
	}
	
	/**
	 * This hit test must keep the row spacing of drawSubMenu, image_h+3, so taps land on the drawn
	 * rows. The hit width is always 5*fontWidth.
	 */
	public void pointerSubMenu(int x, int y) {
		int MenuWidth = 5*ICanvas.fontWidth;
		int image_h = mc.gamePlaying.gameui.frame_unselect.getHeight();
		int MenuH = 4;
		if(mc.middleStr.length < MenuH){
			MenuH = mc.middleStr.length;
		}
		int sx_start = 4+(ICanvas.ScreenWidth-MenuWidth-7)/2;
		int sy_start = 5+(ICanvas.ScreenHeight-MenuH*image_h)/2;
		
		for (int i = 0; i < mc.middleStr.length; i++) {
			int atempY = sy_start+5+(image_h+3)*i;
			if(x > sx_start && x < sx_start+MenuWidth
					&& y > (atempY+v_Y)&& y < (atempY+v_Y+image_h+3)){
				lineIndex = i;
					// For gameStatus values other than 47, 90 or 51, including the initial -1, a
					// tap only moves the selection.
					if (gameStatus == 47){
						mc.banghuiSubKey();
					}else if (gameStatus == 90) {
						mc.gamePlaying.gamePopUp.doBangHuiList(lineIndex);
					}else if (gameStatus == 51) {
						mc.gamePlaying.gamePopUp.doDrank(lineIndex);
					}
			}
		}
	}

	
	/**
	 * No drag is taken until pointMoveY exceeds 5 in magnitude. It is reset to 0 on release.
	 */
	public void pointerDraggedSubMenu(int x, int y){
		if(mc.isCollide(x, y, clip_X, clip_Y, clip_W, clip_H)
				&& Math.abs(pointMoveY) > 5){
			// The first qualifying event after a release only records the anchor point.
			if(ifKeyUP){
				ifKeyUP = false;
				oldX = x;
				oldY = y;
			}else{
				// 1: dragged up, 2: dragged down
				if(y - oldY < 0 && Math.abs(y - oldY) > 5){
					pointXY = 1;
				}else if(y - oldY > 0 && Math.abs(y - oldY) > 5){
					pointXY = 2;
				}
				// The anchor moves only after a move of more than 5 px, so small jitters add up
				// until they pass the threshold.
				if(Math.abs(y - oldY) > 5){
					oldY = y;
				}
			}
		}
	}
	
	public int oldX = -1;
	public int oldY = -1;
	private byte pointXY = 0;
	public boolean ifKeyUP = true;
	
	/**
	 * Clearing these makes the next drag start by re-anchoring.
	 */
	public void igPointerReleased(int pointerX, int pointerY) {
		ifKeyUP = true;
		pointMoveY = 0;
	}

	public int pointMoveY = -1;
}
