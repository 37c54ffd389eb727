package com.alratia.xiyou;
import com.alratia.android.util.lcdui.Graphics;
import com.alratia.android.util.lcdui.Image;
import java.util.Vector;

public class GameUI extends ICanvas{

	public static int dikuang_x,dikuang_y;
	public static Image[] chat=null;
	public static Image xiazudui=null;
	public Image bagdi;
	public Image bagxu;
	public Image gl_xuanwenzi;
	public int i_en_num;
	public byte i_en_nummax;
	public short i_en_nummax1;
	public byte i_en_nummax2;
	public int i_fy;
	public boolean isdialogf;
	int jiange_x;
	MyBottom[] m_MyBotton;
	public Image[] ui_Images;
	public Image ui_back;
	public String s_en = "";
	public String timeH = "";
	public int i_en_stat = 0;
	public Vector v_goosd = new Vector<>();
	public int gameMenuSubStatus = 0;
	public int gameSelectIndex = -1;
	public boolean isDragged = false;
	public Image duihuakuang = null;

	/**
	 * Handles a touch on the chat bar. The five channel tabs are tested as separate ifs, so where
	 * their areas overlap the last match wins. The send-box test below then dispatches on the
	 * channel this same touch may have just set.
	 */
	public void doChat(int x, int y) {
		int zoomH = 0;
		int zoomW = 0;
		// On screens wider than 480 the input-box hit area is shifted 10 px right and 20 px up.
		// The tabs are not shifted.
		if (ICanvas.ScreenWidth > 480) {
			zoomH = -20;
			zoomW = 10;
		}
		if(igMainCanvas.isCollide(x, y, dikuang_x + jiange_x, dikuang_y - chat[3].getHeight()+12, chat[3].getWidth(), chat[3].getHeight())){
			igMainCanvas.ac.init();
			igGameMenu = -12;
			currentStatus = -12;
		}
		if(igMainCanvas.isCollide(x, y, dikuang_x + jiange_x+chat[3].getWidth(), dikuang_y - chat[4].getHeight()+9, chat[4].getWidth(), chat[4].getHeight())){
			igMainCanvas.ac.init();
			igGameMenu = -13;
			currentStatus = -13;
		}
		if(igMainCanvas.isCollide(x, y, dikuang_x + jiange_x+chat[3].getWidth()+chat[4].getWidth()-14+chat[4].getWidth()/2, dikuang_y - chat[4].getHeight()/2+2, chat[4].getWidth(), chat[4].getHeight())){
			igMainCanvas.ac.init();
			igGameMenu = -14;
			currentStatus = -14;
		}
		if(igMainCanvas.isCollide(x, y, dikuang_x + jiange_x+chat[3].getWidth()+chat[4].getWidth()*2, dikuang_y - chat[4].getHeight()+9, chat[4].getWidth(), chat[4].getHeight())){
			igMainCanvas.ac.init();
			igGameMenu = -15;
			currentStatus = -15;
		}
		if(igMainCanvas.isCollide(x, y, dikuang_x + jiange_x+chat[3].getWidth()+chat[4].getWidth()*3-14+chat[4].getWidth()/2, dikuang_y - chat[4].getHeight()+9, chat[4].getWidth(), chat[4].getHeight())){
			igMainCanvas.ac.init();
			igGameMenu = -16;
			currentStatus = -16;
		}
		if(igMainCanvas.isCollide(x, y,dikuang_x  +chat[1].getWidth()-chat[2].getWidth()+5, dikuang_y  - chat[2].getHeight() -  5,
                chat[2].getWidth() * 3, chat[2].getHeight() * 2)){//按下返回
        	backGameUI();
        }else if(igMainCanvas.isCollide(x, y,dikuang_x+10+xiazudui.getWidth()+3+zoomW,dikuang_y+chat[1].getHeight()-xiazudui.getHeight()-6+zoomH,duihuakuang.getWidth(),duihuakuang.getHeight())){
        	// msgType per channel: 3 nearby, 8 world, 5 team, 6 guild. Menu 60 shares the nearby
        	// channel, and any other value does nothing.
        	switch (igGameMenu) {
    		case -15://帮会聊天
				// Guild chat needs isColonel to be nonzero. Otherwise a notice is shown and no
				// input opens.
				if (igMainGame.ogMember.isColonel == 0) {
					igMainGame.gameInfo = "你没有加入帮会,不能使用帮会频道聊天。";
					igMainCanvas.isTiShi=2;
				} else {
					igMainGame.mgHasttable.put("msgType", "6");
					igMainCanvas.gameWorld.tochat("帮会聊天","请输入聊天内容...");
				}
				break;
    		case -14://队伍聊天
				// Team chat needs Drank to be set.
				if (igMainGame.Drank == null) {
					igMainGame.gameInfo = "你没有加入队伍,不能使用队伍频道聊天。";
					igMainCanvas.isTiShi=2;
				} else {
					igMainGame.mgHasttable.put("msgType", "5");
					igMainCanvas.gameWorld.tochat("队伍内聊天","请输入聊天内容...");
				}
				break;
    		case -12:
    		case 60:
				igMainGame.mgHasttable.put("msgType", "3");
	    		igMainCanvas.gameWorld.tochat("附近聊天","请输入聊天内容...");
				break;
    		case -13:
				igMainGame.mgHasttable.put("msgType", "8");
	    		igMainCanvas.gameWorld.tochat("世界聊天（世界聊天需要小喇叭）","请输入聊天内容...");
				break;
			default:
				break;
			}
        }
	}

	public void drawShangDian(Graphics g) {
		drawMenuBg(g);
		// The clip is reset to the panel after each helper call, so later drawing stays inside the
		// panel whatever clip a helper left.
		g.setClip(m_b_X_0, m_b_Y_0, m_b_W_0, m_b_H_0);
		g.drawImage(ui_Images[0], m_b_X_0 + 20, m_b_Y_0 + 18, 0);
		g.setClip(m_b_X_0, m_b_Y_0, m_b_W_0, m_b_H_0);
		int interval = 0;
		if (ScreenWidth > 480) {
			interval = 15;
		}
		// 分类图标横向排成 5 格
		int _w = ui_Images[4].getWidth() / 5;
		// For a 200 px strip, _w is 40 and length is 5. Rows are 46 px apart, plus 15 on screens
		// wider than 480.
		int _h = ui_Images[4].getHeight();
		ui_Images[2].getWidth();
		ui_Images[2].getHeight();
		int length = ui_Images[4].getWidth() / _w;
		for (int i = 0; i < length; i++) {
			if (select_small_icon == i) {
				g.drawImage(ui_Images[3], m_b_X_0 + 12, m_b_Y_0 + 56 + (interval + 46) * i, 0);
			} else {
				g.drawImage(ui_Images[2], m_b_X_0 + 12, m_b_Y_0 + 56 + (interval + 46) * i, 0);
			}
			g.drawRegion(ui_Images[4], i * _w, 0, _w, _h, 0, m_b_X_0 + 12 + 15,
					(interval + 46) * i + (m_b_Y_0 + 56 + 20), 0);
		}
		drawMoney(g, m_b_X_0 + 74, m_b_Y_0 + m_b_H_0 - 26 - m_bg_h);
		g.setClip(m_b_X_0, m_b_Y_0, m_b_W_0, m_b_H_0);
		g.drawImage(ui_Images[5], m_b_X_0 + m_b_W_0 - 15 - ui_Images[5].getWidth(),
				m_b_Y_0 + igMainCanvas.ac1.clip_Y + igMainCanvas.ac1.clip_H + 10, 0);
		g.drawImage(ui_Images[9], m_b_X_0 + m_b_W_0 - 15 - ui_Images[5].getWidth() * 2,
				m_b_Y_0 + igMainCanvas.ac1.clip_Y + igMainCanvas.ac1.clip_H + 10, 0);
		g.drawImage(ui_Images[6], m_b_X_0 + m_b_W_0 - ui_Images[6].getWidth() - 10, m_b_Y_0 + 44, 0);
		igMainCanvas.ac1.drawGrid(g, igMainCanvas.gameHome.Goods, ui_Images[1], ui_Images[7]);
		g.setClip(m_b_X_0, m_b_Y_0, m_b_W_0, m_b_H_0);
		if (igMainCanvas.commonString != null) {
			igMainCanvas.drawScrollLine(g, igMainCanvas.commonString,
					m_b_X_0 + m_b_W_0 - ui_Images[6].getWidth() - 10 + 10, m_b_Y_0 + 44 + 27,
					ui_Images[6].getWidth() - 24, ui_Images[6].getHeight() - 45, 1);
		}
		g.setClip(m_b_X_0, m_b_Y_0, m_b_W_0, m_b_H_0);
		// 购买确认弹窗
		if (gameMenuSubStatus == 1) {
			Goods goods = (Goods) igMainCanvas.gameHome.Goods.elementAt(igMainCanvas.ac1.e_select_index);
			String s = goods.EquipName;
			int number = GameUI.s_Number;
			// Total cost is Price times s_Number, e.g. 20 × 3 = 60.
			String string = "确定购买" + s + "|需花费"
					+ ((Goods) igMainCanvas.gameHome.Goods.elementAt(igMainCanvas.ac1.e_select_index)).Price * number
					+ "星贝币";
			igMainCanvas.gamePlaying.gamePopUp.drawGameTishi(g, string, "确定", "返回", 1);
		}
	}

	public void drawGaiLiang(Graphics g) {
		graphics.drawImage(ui_back, m_b_X_0, m_b_Y_0, 0);
		graphics.drawImage(ui_Images[7], m_MyBotton[0].imgX + m_MyBotton[0].imgWidth / 2,
				m_MyBotton[0].imgY + m_MyBotton[0].imgHeight + m_MyBotton[0].imgHeight / 2, 3);
		graphics.drawImage(ui_Images[8], m_b_X_0 + ui_Images[7].getWidth() + 25,
				m_b_Y_0 + ui_Images[0].getHeight() + 20, 0);
		graphics.drawImage(gl_xuanwenzi, m_b_X_0 + ui_Images[7].getWidth() + 25 + ui_Images[8].getWidth() / 2,
				m_b_Y_0 + ui_Images[0].getHeight() + 20, 3);
		graphics.drawImage(ui_Images[9], m_b_X_0 + 25, m_MyBotton[3].imgY - 55 + ICanvas.fontHeight - 22, 0);
		// Each of the five top tabs is (m_b_W_0 - 30) / 5 wide, e.g. 114 px on a 600 px panel. The
		// tabs are hidden in menu 101.
		int w = (m_b_W_0 - 30) / 5;
		if (igGameMenu != 101) {
			for (int i = 0; i < 5; i++) {
				graphics.drawImage(ui_Images[i], m_b_X_0 + 5 + i * w, m_b_Y_0 + 5, 0);
				if (gameSelectIndex == i) {
					graphics.drawImage(ui_Images[5], m_b_X_0 + 5 + i * w, m_b_Y_0 + 5, 0);
				}
			}
		}
		String s1;
		for (int j = 0; j < m_MyBotton.length; j++) {
			graphics.drawImage(m_MyBotton[j].img, m_MyBotton[j].imgX, m_MyBotton[j].imgY, 0);
			if (i_en_stat == j) {
				graphics.drawImage(bagxu, m_MyBotton[j].imgX + (m_MyBotton[j].imgWidth - bagxu.getWidth()) / 2,
						m_MyBotton[j].imgY + (m_MyBotton[j].imgHeight - bagxu.getHeight()) / 2, 0);
			}
			// The slot 2 item image is hidden while the slot 1 goods has GoodsType 15. The count
			// line below is blanked in the same case.
			if (m_MyBotton[0].gs != null && m_MyBotton[j].img2 != null
					&& (j != 2 || m_MyBotton[1].gs == null || m_MyBotton[1].gs.GoodsType != 15)) {
				graphics.drawImage(m_MyBotton[j].img2,
						m_MyBotton[j].imgX + (m_MyBotton[j].imgWidth - m_MyBotton[j].img2.getWidth()) / 2,
						m_MyBotton[j].imgY + (m_MyBotton[j].imgHeight - m_MyBotton[j].img2.getHeight()) / 2, 0);
			}
			if (m_MyBotton[0].gs != null && (m_MyBotton[j].gs != null || m_MyBotton[j].img2 != null)) {
				// 数量不足时用 $4...@ 标出
				if (j == 1) {
					// In menu 79 the gem count is marked short until it reaches i_en_nummax, e.g.
					// 2 of 5 gives "$42@/5". Elsewhere it is marked only at 0.
					if (igGameMenu == 79) {
						s1 = (i_en_num >= i_en_nummax ? String.valueOf(i_en_num) : "$4" + i_en_num + "@")
								+ "/" + i_en_nummax;
					} else {
						s1 = (i_en_num >= 1 ? String.valueOf(i_en_num) : "$4" + i_en_num + "@")
								+ "/" + i_en_nummax;
					}
				} else if (j == 2) {
					if (m_MyBotton[j].s.equals("幸运石")) {
						s1 = (i_en_nummax1 > 0 ? String.valueOf(i_en_nummax1) : "$4" + i_en_nummax1 + "@")
								+ "/" + s_Number;
					} else if (m_MyBotton[1].gs != null && m_MyBotton[1].gs.GoodsType == 15) {
						s1 = "";
					} else {
						s1 = (i_en_nummax1 >= 1 ? String.valueOf(i_en_nummax1) : "$4" + i_en_nummax1 + "@")
								+ "/" + i_en_nummax2;
					}
				} else {
					s1 = "";
				}
				if (m_MyBotton[j].gs != null && (j != 2 || m_MyBotton[1].gs == null || m_MyBotton[1].gs.GoodsType != 15)) {
					Image img = MainCanvas.getEquipImg(m_MyBotton[j].gs.ImgID);
					graphics.drawImage(img, m_MyBotton[j].imgX + (m_MyBotton[j].imgWidth - img.getWidth()) / 2,
							m_MyBotton[j].imgY + (m_MyBotton[j].imgHeight - img.getHeight()) / 2, 0);
				}
				graphics.setColor(0);
				igMainCanvas.drawSpecial(graphics, s1, "$", "@",
						m_MyBotton[j].imgX + (m_MyBotton[j].imgWidth - font.stringWidth(s1)) / 2,
						m_MyBotton[j].imgY + m_MyBotton[j].imgHeight + 5, 0, 0, 0, font.stringWidth(s1),
						ICanvas.fontHeight + 4);
			}
			if (j != 3) {
				boolean ifOnkey = m_MyBotton[j].ifOnkey;
			}
		}
		// Enable flags are recomputed on every draw, so touch handling sees the state from the
		// last frame.
		if (m_MyBotton[0].gs != null) {
			m_MyBotton[0].ifOnkey = true;
		} else {
			m_MyBotton[0].ifOnkey = false;
		}
		// Slot 1 needs the full i_en_nummax in every menu, even where its label is only marked at
		// 0.
		if (m_MyBotton[1].gs != null && i_en_num >= i_en_nummax) {
			m_MyBotton[1].ifOnkey = true;
		} else {
			m_MyBotton[1].ifOnkey = false;
		}
		// Slot 2 counts as filled while its label is still "幸运石", as set in initGailiang, even
		// with no goods in it.
		if (!m_MyBotton[2].s.equals("幸运石") && m_MyBotton[2].gs == null) {
			m_MyBotton[2].ifOnkey = false;
		} else {
			m_MyBotton[2].ifOnkey = true;
		}
		// 三个格子都满足时才可点击确认按钮
		if (m_MyBotton[1].ifOnkey && m_MyBotton[0].ifOnkey && m_MyBotton[2].ifOnkey) {
			m_MyBotton[3].ifOnkey = true;
		} else {
			m_MyBotton[3].ifOnkey = false;
		}
		for (int k = 0; k < 2; k++) {
			s1 = null;
			if (k == 0) {
				if (m_MyBotton[0].gs != null) {
					if (igGameMenu == 101) {
						s1 = "用时：" + timeH;
					} else if (igGameMenu == 79) {
						s1 = String.valueOf(s_en);
					} else {
						s1 = "";
					}
				} else {
					s1 = "";
				}
			} else if (k == 1) {
				if (m_MyBotton[0].gs != null) {
					// The cost is wrapped in <9…> markup for drawRowText. With no equipment in
					// slot 0 it shows 0.
					s1 = "费用：<9" + i_fy + ">";
				} else {
					s1 = "费用：<90>";
				}
			}
			graphics.setColor(0);
			if (s1 != null) {
				igMainCanvas.cutString.drawRowText(graphics, s1, null, m_b_X_0 + 50,
						m_MyBotton[3].imgY - 55 + ICanvas.fontHeight * k, 400, ICanvas.fontHeight + 4, false, false, 0);
			}
		}
		// Columns are (bag width - 20) / (slot width + 7), e.g. (312 - 20) / 65 = 4. The area
		// spans 4 rows of slot width + 15.
		drawbagg(graphics, v_goosd, m_b_X_0 + ui_Images[7].getWidth() + 15 + 25,
				m_b_Y_0 + ui_Images[0].getHeight() + 20 + 26, (ui_Images[8].getWidth() - 20) / (bagdi.getWidth() + 7),
				15, 24, m_b_X_0 + ui_Images[7].getWidth() + 15 + 25, m_b_Y_0 + ui_Images[0].getHeight() + 20 + 25,
				(ui_Images[8].getWidth() - 20) / (bagdi.getWidth() + 7) * (bagdi.getWidth() + 15),
				(bagdi.getHeight() + 15) * 4);
		// The dragged item is drawn last so it stays above the grid.
		if (isDragged) {
			drawDragged(graphics);
		}
	}

	public void initBiGuan() {
		igMainCanvas.stringTitle = "每次离线后自动开启闭关，在此处可以领取闭关经验。";
		igMainCanvas.taskMenu.removeAllElements();
		// SCType entries pair by index with the four menu entries added below, so both must stay
		// in the same order.
		igMainCanvas.SCType = new short[4];
		igMainCanvas.SCType[0] = 314;
		igMainCanvas.SCType[1] = 315;
		igMainCanvas.SCType[2] = 316;
		igMainCanvas.SCType[3] = 317;
		igMainCanvas.taskMenu.addElement("查看详情");
		igMainCanvas.taskMenu.addElement("星贝币领取（5倍领取）");
		igMainCanvas.taskMenu.addElement("游戏币领取（2倍领取）");
		igMainCanvas.taskMenu.addElement("直接领取（原倍经验）");
		// cmdDatas refers to the same Vector as taskMenu, not a copy.
		igMainCanvas.cmdDatas = igMainCanvas.taskMenu;
		isdialogf = true;
		toGameUI(123, -1);
	}

	public void initGailiang() {
		// Resets selection and counts so a reopened screen starts empty.
		igMainCanvas.commonString2 = null;
		gameSelectIndex = 0;
		pointMove_Y = 0;
		e_select_index = -1;
		i_en_stat = 0;
		s_Number = 0;
		gl_xuanwenzi = Image.createImage("/t_xuanzhewupin.png");
		bagdi = Image.createImage("/b_i_002.png");
		bagxu = Image.createImage("/p_e_003.png");
		// On any width other than 480, images are scaled to fixed sizes: panel 600×400, slots
		// 58×58, bag 312×328.
		if (ScreenWidth != 480) {
			ui_back = Image.resizeImage(ui_back, 600.0F, 400.0F);
			bagdi = Image.resizeImage(Image.createImage("/b_i_002.png"), 58.0F, 58.0F);
			bagxu = Image.resizeImage(Image.createImage("/p_e_003.png"), 58.0F, 58.0F);
			ui_Images[8] = Image.resizeImage(ui_Images[8], 312.0F, 328.0F);
		}
		// Layout is taken after scaling. For an 800×480 screen and a 600×400 panel, the origin is
		// (100, 40).
		m_b_W_0 = ui_back.getWidth();
		m_b_H_0 = ui_back.getHeight();
		m_b_X_0 = (ICanvas.ScreenWidth - m_b_W_0) / 2;
		m_b_Y_0 = (ICanvas.ScreenHeight - m_b_H_0) / 2;
		// 0:装备 1:宝石 2:幸运石 3:确认按钮
		m_MyBotton = new MyBottom[4];
		for (int i = 0; i < m_MyBotton.length; i++) {
			m_MyBotton[i] = new MyBottom();
		}
		m_MyBotton[0].img = bagdi;
		m_MyBotton[0].imgX = m_b_X_0 + 115;
		m_MyBotton[0].imgY = m_b_Y_0 + 60;
		m_MyBotton[0].imgWidth = m_MyBotton[0].img.getWidth();
		m_MyBotton[0].imgHeight = m_MyBotton[0].img.getHeight();
		m_MyBotton[0].s = "装备";
		m_MyBotton[1].img = bagdi;
		// Slot 1 sits one slot width left of slot 0 and 1.5 slot heights lower. Slot 2 sits one
		// slot width right of slot 0 on the same row as slot 1.
		m_MyBotton[1].imgX = m_MyBotton[0].imgX - m_MyBotton[0].imgWidth;
		m_MyBotton[1].imgY = m_MyBotton[0].imgY + m_MyBotton[0].imgHeight + m_MyBotton[0].imgHeight / 2;
		m_MyBotton[1].imgWidth = m_MyBotton[0].img.getWidth();
		m_MyBotton[1].imgHeight = m_MyBotton[0].img.getHeight();
		m_MyBotton[1].s = "宝石";
		m_MyBotton[2].img = bagdi;
		m_MyBotton[2].imgX = m_MyBotton[1].imgX + m_MyBotton[0].imgWidth * 2;
		m_MyBotton[2].imgY = m_MyBotton[1].imgY;
		m_MyBotton[2].imgWidth = m_MyBotton[0].img.getWidth();
		m_MyBotton[2].imgHeight = m_MyBotton[0].img.getHeight();
		m_MyBotton[2].s = "幸运石";
		m_MyBotton[3].img = ui_Images[6];
		m_MyBotton[3].imgWidth = m_MyBotton[3].img.getWidth();
		m_MyBotton[3].imgHeight = m_MyBotton[3].img.getHeight();
		m_MyBotton[3].imgX = m_b_X_0 + 80;
		// The confirm button sits 20 px above the panel bottom.
		m_MyBotton[3].imgY = m_b_Y_0 + m_b_H_0 - 20 - m_MyBotton[3].imgHeight;
		m_MyBotton[3].s = null;
	}
}
