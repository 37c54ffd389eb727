package com.alratia.xiyou;
import com.alratia.android.util.lcdui.Graphics;
import com.alratia.android.util.lcdui.Image;

/**
 * Draws the relation menu pages. Each page paints the menu background first and the relation icons
 * last, so the icons stay on top.
 */
public class GameUI extends ICanvas{
	/**
	 * 当前游戏菜单子状态
	 * */
	public int gameMenuSubStatus = 0;
	/**
	 * 子菜单选择
	 * */
	public int gameSelectIndex = -1;
	/**
	 * Selection in the right-hand slots: 0 is the master slot and 1 to 3 are the apprentice slots.
	 * -1 means none.
	 */
	public int gameSelectIndex1 = -1;
	/**
	 * Message text shown by the confirm popup.
	 */
	public String sellOrbuy = "";
	
	public Image k_roubo;
	public Image roubo;
	public Image miji;
	public Image[] ui_Images;
	public Image ui_back;
	/**
	 * Per-image layout rows. Indices 0 and 1 are used as x and y, and index 3 as height.
	 */
	public int[][] images_layout;
	private void drawMaster(Graphics g){
		drawMenuBg(g);
		g.setClip(m_b_X_0, m_b_Y_0, m_b_W_0, m_b_H_0);
		int tempInt = 0;
		// Screens wider than 480 px get 15 px more vertical spacing between rows.
		if(ScreenWidth>480)tempInt = 15;
		for (int i = 0; i < 4; i++) {
			// The clip is reset on every pass because the i==0 branch narrows it to one sixth of
			// handle_people; without the reset, later row backgrounds would be cut off.
			g.setClip(m_b_X_0, m_b_Y_0, m_b_W_0, m_b_H_0);
			if(gameSelectIndex == i){
				// Backgrounds step by image height+6 while the icons below step by a fixed 65.
				// They line up only when the background is 59 px tall.
				g.drawImage(igMainCanvas.smallBG_select, m_b_X_0+20, m_b_Y_0+25+(igMainCanvas.smallBG_select.getHeight()+6+tempInt)*i, 0);
			}else{
				g.drawImage(igMainCanvas.smallBG_unselect, m_b_X_0+20, m_b_Y_0+25+(igMainCanvas.smallBG_select.getHeight()+6+tempInt)*i, 0);
			}
			if(i==0){
				// Clipping to the first sixth of the strip shows only its first frame.
				g.setClip(m_b_X_0+29,m_b_Y_0+25+(65+tempInt)*i, igMainCanvas.handle_people.getWidth()/6, igMainCanvas.handle_people.getHeight());
				g.drawImage(igMainCanvas.handle_people, m_b_X_0+29, m_b_Y_0+25+(65+tempInt)*i, 0);
			}else if(i==1){
				g.drawImage(ui_Images[3], m_b_X_0+29, m_b_Y_0+25+(65+tempInt)*i, 0);
			}else if(i==2){
				g.drawImage(ui_Images[10], m_b_X_0+29, m_b_Y_0+25+(65+tempInt)*i-7, 0);
			}else if(i==3){
				g.drawImage(ui_Images[0], m_b_X_0+29, m_b_Y_0+25+(65+tempInt)*i-7, 0);
			}
		}
		
		// Index 4 is a fifth button placed in the second column, on the same row as index 3.
		if(gameSelectIndex == 4){
			g.drawImage(igMainCanvas.smallBG_select, m_b_X_0+20+(igMainCanvas.smallBG_select.getWidth()+6+tempInt), m_b_Y_0+25+(igMainCanvas.smallBG_select.getHeight()+6+tempInt)*3, 0);
		}else{
			g.drawImage(igMainCanvas.smallBG_unselect, m_b_X_0+20+(igMainCanvas.smallBG_select.getWidth()+6+tempInt), m_b_Y_0+25+(igMainCanvas.smallBG_select.getHeight()+6+tempInt)*3, 0);
		}
		// Draws the second of six frames in ui_Images[11].
		g.drawRegion(ui_Images[11], ui_Images[11].getWidth()/6, 0, ui_Images[11].getWidth()/6, ui_Images[11].getHeight(), 0, m_b_X_0+20+(igMainCanvas.smallBG_select.getWidth()+6+tempInt)+5, m_b_Y_0+25+(igMainCanvas.smallBG_select.getHeight()+6+tempInt)*3, 0);
		
		if(gameSelectIndex1 == 0){
			g.drawImage(ui_Images[9], m_b_X_0+115, m_b_Y_0+55, 0);
		}else{
			g.drawImage(ui_Images[8], m_b_X_0+115, m_b_Y_0+55, 0);
		}
		g.drawImage(ui_Images[4], m_b_X_0+130, m_b_Y_0+50, 0);
		if(igMainCanvas.gamePlaying.shiFuTX != null){
			g.drawImage(igMainCanvas.gamePlaying.shiFuTX, m_b_X_0+115+10, m_b_Y_0+55+6+6, 0);
		}else{
			g.setColor(0);
			g.drawString("暂无", m_b_X_0+115+20, m_b_Y_0+85, 0, 15);
		}
		
		g.drawImage(ui_Images[1], m_b_X_0+185, m_b_Y_0+81, 0);
		g.drawImage(ui_Images[9], m_b_X_0+179, m_b_Y_0+123, 0);
		g.drawImage(igMainCanvas.gamePlaying.touxiang, m_b_X_0+179+10, m_b_Y_0+123+6, 0);
		g.drawImage(ui_Images[2], m_b_X_0+250, m_b_Y_0+156, 0);
		// The three apprentice slots open at levels 35, 45 and 60. gameSelectIndex1 values 1 to 3
		// select them in order.
		for(int i=0;i<3;i++){
			if(i==0){
				if(igMainGame.ogMember.ogmLevel>=35){
					if(gameSelectIndex1 == 1){
						g.drawImage(ui_Images[9], m_b_X_0+247+ui_Images[7].getWidth()*i, m_b_Y_0+200, 0);
					}else{
						g.drawImage(ui_Images[8], m_b_X_0+247+ui_Images[7].getWidth()*i, m_b_Y_0+200, 0);
					}
					g.drawImage(ui_Images[6], m_b_X_0+247+ui_Images[7].getWidth()*i+15, m_b_Y_0+195, 0);
				}else{ 
					g.drawImage(ui_Images[7], m_b_X_0+247+ui_Images[7].getWidth()*i, m_b_Y_0+195, 0);
				}
			}     
			if(i==1){
				if(igMainGame.ogMember.ogmLevel>=45){
					if(gameSelectIndex1 == 2){
						g.drawImage(ui_Images[9], m_b_X_0+247+ui_Images[7].getWidth()*i, m_b_Y_0+200, 0);
					}else{
						g.drawImage(ui_Images[8], m_b_X_0+247+ui_Images[7].getWidth()*i, m_b_Y_0+200, 0);
					}
					g.drawImage(ui_Images[6], m_b_X_0+247+ui_Images[7].getWidth()*i+15, m_b_Y_0+195, 0);
				}else{ 
					g.drawImage(ui_Images[7], m_b_X_0+247+ui_Images[7].getWidth()*i, m_b_Y_0+195, 0);
				}
			}
			if(i==2){
				if(igMainGame.ogMember.ogmLevel>=60){
					if(gameSelectIndex1 == 3){
						g.drawImage(ui_Images[9], m_b_X_0+247+ui_Images[7].getWidth()*i, m_b_Y_0+200, 0);
					}else{
						g.drawImage(ui_Images[8], m_b_X_0+247+ui_Images[7].getWidth()*i, m_b_Y_0+200, 0);
					}
					g.drawImage(ui_Images[6], m_b_X_0+247+ui_Images[7].getWidth()*i+15, m_b_Y_0+195, 0);
				}else{ 
					g.drawImage(ui_Images[7], m_b_X_0+247+ui_Images[7].getWidth()*i, m_b_Y_0+195, 0);
				}
			}
			
			g.setColor(0xebebeb);
			if(i==0){
				if(igMainGame.ogMember.ogmLevel < 35){
					g.drawString("LV."+35, m_b_X_0+247+ui_Images[7].getWidth()*i+15, m_b_Y_0+195+24,  0, 15);
					g.drawString("开启", m_b_X_0+247+ui_Images[7].getWidth()*i+18, m_b_Y_0+195+18+ICanvas.fontHeight,  0, 15);
				}else{
					g.setColor(0);
					g.drawString("暂无", m_b_X_0+247+ui_Images[7].getWidth()*i+18, m_b_Y_0+195+34, 0, 15);
				}
			}else if(i==1){
				if(igMainGame.ogMember.ogmLevel < 45){
					g.drawString("LV."+45, m_b_X_0+247+ui_Images[7].getWidth()*i+15, m_b_Y_0+195+24,  0, 15);
					g.drawString("开启", m_b_X_0+247+ui_Images[7].getWidth()*i+18, m_b_Y_0+195+18+ICanvas.fontHeight,  0, 15);
				}else{
					g.setColor(0);
					g.drawString("暂无", m_b_X_0+247+ui_Images[7].getWidth()*i+18, m_b_Y_0+195+34, 0, 15);
				}
			}else if(i==2){
				if(igMainGame.ogMember.ogmLevel < 60){
					g.drawString("LV."+60, m_b_X_0+247+ui_Images[7].getWidth()*i+15, m_b_Y_0+195+24,  0, 15);
					g.drawString("开启", m_b_X_0+247+ui_Images[7].getWidth()*i+18, m_b_Y_0+195+18+ICanvas.fontHeight,  0, 15);
				}else{
					g.setColor(0);
					g.drawString("暂无", m_b_X_0+247+ui_Images[7].getWidth()*i+18, m_b_Y_0+195+34, 0, 15);
				}
			}
			
			// Guards against a null array, an array shorter than three and null entries, so a
			// missing avatar leaves the slot empty.
			if(igMainCanvas.gamePlaying.tuDiTX != null && i < igMainCanvas.gamePlaying.tuDiTX.length && igMainCanvas.gamePlaying.tuDiTX[i] != null){
				g.drawImage(igMainCanvas.gamePlaying.tuDiTX[i], m_b_X_0+247+ui_Images[7].getWidth()*i+10, m_b_Y_0+195+6+15, 0);
			}
		}
		g.drawImage(ui_Images[5], m_b_X_0+245, m_b_Y_0+43, 0);
		g.setColor(0xe6d7bd);
		g.drawString( "45级后可收第二个徒弟", m_b_X_0+251, m_b_Y_0+50, 0, 17);
		g.drawString("60级后可收第三个徒弟", m_b_X_0+251, m_b_Y_0+50+ICanvas.fontHeight, 0, 17);
		drawRelationIcon(g);
		// Sub-statuses 1 and 2 show the same confirm popup, with sellOrbuy as its message.
		if(gameMenuSubStatus == 1){ 
			igMainCanvas.gamePlaying.gamePopUp.drawGameTishi(g, sellOrbuy, "确定", "返回", -1);
		}else if(gameMenuSubStatus == 2){
			igMainCanvas.gamePlaying.gamePopUp.drawGameTishi(g, sellOrbuy, "确定", "返回", -1);
		}
	}
	
	
	
	private void drawCouple(Graphics g){
		drawMenuBg(g);
		g.setClip(m_b_X_0, m_b_Y_0, m_b_W_0, m_b_H_0);
		String s = "夫妻功能即将开启，敬请期待！！";
		g.setColor(0x731c02);
		g.drawString(s, m_b_X_0+(m_b_W_0-ICanvas.font.stringWidth(s))/2, m_b_Y_0+(m_b_H_0-ICanvas.fontHeight)/2, 0);
		drawRelationIcon(g);
	}

	private void drawChouRen(Graphics g){
		drawMenuBg(g);
		int tempInt = 0;
		if(ScreenWidth>480)tempInt = 15;
		
		g.setClip(m_b_X_0, m_b_Y_0, m_b_W_0, m_b_H_0);
		g.drawImage(ui_Images[4], m_b_X_0+(m_b_W_0-ui_Images[4].getWidth())/2, m_b_Y_0+18, 0); 
		for (int i = 0; i < 4; i++) {
			if(gameSelectIndex == i){
					g.drawImage(igMainCanvas.smallBG_select, m_b_X_0+20, m_b_Y_0+25+(igMainCanvas.smallBG_select.getHeight()+6+tempInt)*i, 0);
			}else{
				g.drawImage(igMainCanvas.smallBG_unselect, m_b_X_0+20, m_b_Y_0+25+(igMainCanvas.smallBG_select.getHeight()+6+tempInt)*i, 0);
			}
			if(i==0){
				g.drawImage(ui_Images[2], m_b_X_0+29, m_b_Y_0+150-65*2+15, 0);
			}else if(i==1){
				g.drawImage(ui_Images[3], m_b_X_0+29, m_b_Y_0+150-65+tempInt, 0);
			}else if(i==2){
				g.drawImage(ui_Images[1], m_b_X_0+29, m_b_Y_0+25+(65+tempInt)*i-7, 0);
			}else if(i==3){
				g.setClip(m_b_X_0+29, m_b_Y_0+25+(65+tempInt)*i-7, igMainCanvas.handle_people.getWidth()/6, igMainCanvas.handle_people.getHeight());
				// The image is shifted left by five sixths of its width so the narrowed clip shows
				// its last frame. For example, a 600 px strip has 100 px frames and is drawn at
				// x-500, so pixels 500 to 599 show.
				g.drawImage(igMainCanvas.handle_people, m_b_X_0+29-igMainCanvas.handle_people.getWidth()*5/6, m_b_Y_0+25+(65+tempInt)*i-7, 0);
			}
		}
		if(gameMenuSubStatus == 0 || gameMenuSubStatus == 2){
			// An empty list shows a placeholder centred on four character widths.
			if(igMainGame.chouren.size() == 0){
				g.setClip(m_b_X_0, m_b_Y_0, m_b_W_0, m_b_H_0);
				g.setColor(0x731c02);
				g.drawString("暂无仇人", m_b_X_0+(m_b_W_0-ICanvas.fontWidth*4)/2, m_b_Y_0+(m_b_H_0-ICanvas.fontHeight)/2, 0);
			}else{
				igMainCanvas.ac.drawVerticalFrame(g, igMainGame.chouren , 106);
			}
			if(gameMenuSubStatus == 2){
				igMainCanvas.gamePlaying.gamemiss.drawDankBk();
				// The overlay covers the whole screen, so the clip is widened past the menu box.
				g.setClip(0.0F, 0.0F,ScreenWidth,ScreenHeight);
				g.drawImage(k_roubo, ScreenWidth>>1, ScreenHeight>>1, 3);
				// Subtraction binds tighter than >>, so this is (ScreenWidth - frame width)/2, the
				// frame's left edge.
				g.drawImage(roubo, (ScreenWidth-k_roubo.getWidth()>>1)+20, ((ScreenHeight-roubo.getHeight()>>1))+5, 0);
				g.drawImage(miji, (ScreenWidth-k_roubo.getWidth()>>1)+roubo.getWidth()+50, ((ScreenHeight-roubo.getHeight()>>1))+5, 0);
			}
		}else if(gameMenuSubStatus == 1){
			g.setColor(0);
			g.drawString("法宝列表", ScreenWidth-ICanvas.font.stringWidth("法宝列表")>>1, (ScreenHeight-ui_back.getHeight()>>1)+30, 1|16);
			igMainCanvas.ac1.drawGrid(g, igMainCanvas.myFaBao, g_s_points_02, g_s_points_03); 
		}
		drawRelationIcon(g);
	}
	

	public Image g_s_points_02;
	public Image g_s_points_03;
	  private void drawSearch(Graphics g){
			drawMenuBg(g);  
			g.setClip(m_b_X_0, m_b_Y_0, m_b_W_0, m_b_H_0);
			g.drawImage(ui_Images[0], images_layout[0][0], images_layout[0][1], 20);
			int j_h = 36;
			if(gameMenuSubStatus == 0){
				g.setColor(0x803922);
				for(int i=0;i<3;i++){
					// Rows step by the box height images_layout[1][3] plus 36. With a 40 px box,
					// rows start at y, y+76 and y+152.
					g.drawImage(ui_Images[1], images_layout[1][0], images_layout[1][1]+(images_layout[1][3]+j_h)*i, 20);
					// The icon is centred vertically inside the box using the difference of the
					// two heights.
					g.drawImage(ui_Images[2], images_layout[2][0], images_layout[2][1]+(images_layout[1][3]+j_h)*i+(images_layout[1][3]-images_layout[2][3])/2, 20);
					// Labels are right-aligned 14 px left of the box.
					g.drawString(search_String[i],  images_layout[1][0]-14-ICanvas.font.stringWidth(search_String[i]), images_layout[1][1]+(images_layout[1][3]+j_h)*i+(images_layout[1][3]-ICanvas.fontHeight)/2, 
							20);
				}
			}else if(gameMenuSubStatus == 1){
				// Six cells in two columns: i%2 picks the column and i/2 the row, so i=3 is column
				// 1, row 1.
				for(int i=0;i<6;i++){
					if(e_select_index == i){
						g.drawImage(igMainCanvas.smallBG_select , m_b_X_0+m_b_W_0-15-igMainCanvas.smallBG_unselect.getWidth()*2+i%2*igMainCanvas.smallBG_select.getWidth(), m_b_Y_0+70+i/2*igMainCanvas.smallBG_select.getHeight(), 0);
					}else{
						g.drawImage(igMainCanvas.smallBG_unselect , m_b_X_0+m_b_W_0-15-igMainCanvas.smallBG_unselect.getWidth()*2+i%2*igMainCanvas.smallBG_select.getWidth(), m_b_Y_0+70+i/2*igMainCanvas.smallBG_select.getHeight(), 0);
					}
					if(i == 0){
						// Cells 0 to 3 each draw frame i of the six-frame strip ui_Images[4].
						g.drawRegion(ui_Images[4], ui_Images[4].getWidth()*i/6, 0, ui_Images[4].getWidth()/6, ui_Images[4].getHeight(), 0, m_b_X_0+m_b_W_0-15+10-igMainCanvas.smallBG_unselect.getWidth()*2+i%2*igMainCanvas.smallBG_select.getWidth(), m_b_Y_0+70+i/2*igMainCanvas.smallBG_select.getHeight(),0);
					}else if(i == 1){
						g.drawRegion(ui_Images[4], ui_Images[4].getWidth()*i/6, 0, ui_Images[4].getWidth()/6, ui_Images[4].getHeight(), 0, m_b_X_0+m_b_W_0-15+10-igMainCanvas.smallBG_unselect.getWidth()*2+i%2*igMainCanvas.smallBG_select.getWidth(), m_b_Y_0+70+i/2*igMainCanvas.smallBG_select.getHeight(),0);
					}else if(i == 2){
						g.drawRegion(ui_Images[4], ui_Images[4].getWidth()*i/6, 0, ui_Images[4].getWidth()/6, ui_Images[4].getHeight(), 0, m_b_X_0+m_b_W_0-15+10-igMainCanvas.smallBG_unselect.getWidth()*2+i%2*igMainCanvas.smallBG_select.getWidth(), m_b_Y_0+70+i/2*igMainCanvas.smallBG_select.getHeight(),0);
					}else if(i == 3){
						g.drawRegion(ui_Images[4], ui_Images[4].getWidth()*i/6, 0, ui_Images[4].getWidth()/6, ui_Images[4].getHeight(), 0, m_b_X_0+m_b_W_0-15+10-igMainCanvas.smallBG_unselect.getWidth()*2+i%2*igMainCanvas.smallBG_select.getWidth(), m_b_Y_0+70+i/2*igMainCanvas.smallBG_select.getHeight(),0);
					}else if(i == 4)g.drawImage(ui_Images[11], m_b_X_0+m_b_W_0-15+10-igMainCanvas.smallBG_unselect.getWidth()*2+i%2*igMainCanvas.smallBG_select.getWidth(), m_b_Y_0+70+i/2*igMainCanvas.smallBG_select.getHeight(), 0);
					else if(i == 5)g.drawImage(ui_Images[12], m_b_X_0+m_b_W_0-15+10-igMainCanvas.smallBG_unselect.getWidth()*2+i%2*igMainCanvas.smallBG_select.getWidth(), m_b_Y_0+70+i/2*igMainCanvas.smallBG_select.getHeight(), 0);
				}
				// With no users online, a placeholder replaces the list.
				if(igMainGame.onlineUserList.size()<=0){
					g.setColor(0x731c02);
					g.drawString("暂无好友", m_b_X_0+50, m_b_Y_0+150, 0);
				}else{
					igMainCanvas.ac.drawVerticalFrame(g, igMainGame.onlineUserList, igGameMenu);
				}
			}
			drawRelationIcon(g);
	  }

	@Override
	public void igInit() {}
}
