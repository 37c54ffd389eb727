package com.alratia.xiyou;

import com.alratia.android.util.lcdui.Image;

import java.util.Vector;

/**
 * igInit builds resources and layout for one menu status. Fields such as ui_Images, images_layout
 * and frame_* are shared, so each status overwrites what the last one set.
 */
public class GameUI extends ICanvas {

	int iClearStatus;

	public int[][] images_layout;
	public Vector v_goosd=new Vector(); //属性加点 装备选择
	public Image ui_back;
	public Image resizeBG=null;
	public Image[] ui_Images;
	public Image[] common_text = null;
	public Image frame_unselect = null, frame_select = null;
	/**
	 * dialogH is the height of the text area above the option list in statuses 81 and 123.
	 */
	public int dialogH=0,m_b_X_600400=0,m_b_Y_400400=0;
	public int x;

	public int gameMenuSubStatus = 0;

	// menu states that have been opened
	private Vector uis = new Vector();


	public String[] img_String;

	public Image[] bh_info_text = null;
	public Image[] bh_war_text = null;

	public int gameSelectIndex = -1;
	public Image bagdi, bagxu;
	/**
	 * Sub-page and scroll state saved for statuses 1006 and 1039; -1 means nothing saved.
	 */
	public int gameMenuSubStatusTemp = -1, oldV_Y = 0, oldLineIndex = 0;
	public Image g_s_points_02, g_s_points_03, yj_lz,k_xiuwei,bg_cx,bg_qd,bg_fh,bg_close,bg_lq;
	public Image duishou, icon_duobao, icon_biwu, string_biwu, string_duobao, icon_duobao_un,icon_biwu_un;
	public Image roubo, close, fabaolist,m_Shuzi;
	public Image duobaobujian, duobaoshouhu, duobaoduobao, duobaoshuxing,duobaoshuxingchakan;
	public Image k_roubo, miji, yj_sc, yj_tj;
	/**
	 * Two rectangles as {x, y, width, height}.
	 */
	public int[][] intChu;
	public boolean isdialogf;
	MyBottom[] m_MyBotton;
	

	public void igInit(int menuStatus) {

		// Each status is recorded once; Vector.indexOf compares Integer values with equals, so
		// reopening a menu adds no duplicate.
		if (uis.indexOf(Integer.valueOf(menuStatus)) == -1) {
			uis.add(Integer.valueOf(menuStatus));
		}

		if (igGameMenu != -1) {
			// iClearStatus is set before igClear runs, so during that call it holds the status of
			// the menu being left rather than the one being opened.
			iClearStatus = igGameMenu;
			igClear();
		}



		if (ui_back == null) {

			// ui_back is loaded only once and then kept across menus, so a resize done in one case
			// still applies when a later menu opens.
			ui_back = Image.createImage("/ui_bg_001.png");//背景需要适配:不要办法只能拉伸
			if (ScreenWidth > 480) {
				ui_back = Image.resizeImage(ui_back, 600,400);
			}
		}

		m_b_W_0 = ui_back.getWidth();
		m_b_H_0 = ui_back.getHeight();


		m_b_X_0 = (ScreenWidth - m_b_W_0) / 2;
		m_b_Y_0 = (ScreenHeight - m_b_H_0) / 2;


		switch (menuStatus) {
		
		
		case 41://任务
			initRwImage(menuStatus);
			break;
			
		case 106://比武
			
			
			icon_biwu=Image.createImage("/icon_biwu.png");
			icon_duobao=Image.createImage("/icon_duobao.png");
			icon_duobao_un=Image.createImage("/icon_duobao_un");
			icon_biwu_un=Image.createImage("/icon_biwu_un");
			string_biwu=Image.createImage("/string_biwu.png");
			string_duobao=Image.createImage("/string_duobao.png");
			duishou=Image.createImage("/duishou.png");
			k_xiuwei=Image.createImage("/k_xiuwei.png");
			duobaobujian=Image.createImage("/duobao_bujian");
			duobaoshouhu=Image.createImage("/duobao_shouhu");
			duobaoduobao=Image.createImage("/duobao_duobao");
			duobaoshuxing=Image.createImage("/duobao_shuxing");
			duobaoshuxingchakan=Image.createImage("/bh_gonggao_bg.png");
			k_roubo=Image.resizeImage(Image.createImage("/bjdimian.png"), 294, 86);
			roubo=Image.createImage("/roubo.png");
			miji=Image.createImage("/miji.png");
			
			m_b_W_0 = ui_back.getWidth();
			m_b_H_0 = ui_back.getHeight();
			m_b_X_0 = (ScreenWidth - m_b_W_0) / 2;
			m_b_Y_0 = (ScreenHeight - m_b_H_0) / 2;
			gotoGameStatus(0, 0, 0);	

			img_String = new String[] { "lock", "lock_people","biwu","duobao","cr_title","f_i_image_004","f_i_image_005","g_s_points_02","g_s_points_03" };

			// Each ui_Images index follows the position of its name in img_String.
			initUIImage(img_String);

			images_layout = new int[ui_Images.length][4];
			for (int i = 0; i < ui_Images.length; i++) {
				images_layout[i][2] = ui_Images[i].getWidth();
				images_layout[i][3] = ui_Images[i].getHeight();
			}

			// 边框图片
			frame_unselect = ui_Images[5];
			// These two frames are indices 5 and 6 of the list above.
			frame_select = ui_Images[6];
			
			if (ScreenWidth > 480) {
				// 边框图片
				frame_unselect = Image.resizeImage(frame_unselect, frame_unselect.getWidth() * 5 / 4, frame_unselect.getHeight());
				frame_select = Image.resizeImage(frame_select, frame_select.getWidth() * 5 / 4, frame_select.getHeight());
				
				
				g_s_points_02=resizeImage(ui_Images[7], 0);
				g_s_points_03=resizeImage(ui_Images[8], 0);	
				
				duobaoshuxingchakan=Image.resizeImage(duobaoshuxingchakan, 350, 280);

			}else {
				g_s_points_02=ui_Images[7];//上下箭头
				g_s_points_03=ui_Images[8];
				duobaoshuxingchakan=Image.resizeImage(duobaoshuxingchakan, 300, 250);
			}
			
			int clip_width = 338, clip_height = 192;
				
			if (ScreenWidth > 480) {
				// The wide clip is 338 * 5 / 4 = 422 by 192 * 5 / 4 + 30 = 270.
				igMainCanvas.ac.init(m_b_X_0+92, m_b_Y_0+51,
						clip_width * 5 / 4,
						clip_height * 5 / 4+30, menuStatus);
			} else {
				igMainCanvas.ac.init(m_b_X_0+92, m_b_Y_0+51,
						clip_width, clip_height, 106);
			}
			break;
			
		case 81:
			gotoGameStatus(0, 0, 0);
			int bgw=480,bwh=350;
			if (ScreenWidth == 480) {
				bgw=380;bwh=300;
			}
			// The background is 380x300 only at exactly 480 width and 480x350 on every other
			// width.
			resizeBG=Image.resizeImage(igMainCanvas.dikuangimg, bgw, bwh);
			img_String = new String[] { "close", "frame1", "frame2", "buy_signr" };
			initUIImage(img_String);
			int w 	= resizeBG.getWidth(),
					h 	= resizeBG.getHeight(),
					sx 	= (ScreenWidth - w) / 2,
					sy 	= (ScreenHeight - h) / 2;
			// 边框图片
			frame_unselect = Image.resizeImage(ui_Images[1], w-34, ui_Images[1].getHeight());
			frame_select = Image.resizeImage(ui_Images[2], w-20, ui_Images[2].getHeight());
			dialogH=95;
			// The option list starts below the 53 px header, the 95 px dialog and a 10 px gap. At
			// 300 px height that leaves 300 - 158 - 15 = 127.
			igMainCanvas.ac.init(sx + 10, sy + 53 + dialogH+ 10, w - 20, h - (dialogH +  53+ 10) - 15, menuStatus);
			String money,dlg;
			// dieType 0 quotes the price in 游戏币 and any other value in 摩卡币; '|' separates the
			// dialog lines.
			if (igMainGame.dieType==0) {
				money="("+igMainGame.dieMoney+"游戏币)";
				dlg="您已阵亡！！！|[原地复活]满状态、无任何损失！需要花费"+money+"|[回城复活] 将损失"+igMainGame.dieEXP+"经验|";
			} else {
				money="("+igMainGame.dieMoney+"摩卡币)";
				dlg="您已阵亡！！！|[原地复活]满状态、无任何损失！需要花费"+money+"|[回城复活] 将损失"+igMainGame.dieEXP+"经验|";
			}
			String[] sss=new String[]{"原地复活"+money,"回城复活"};
			addMenuTitle(sss,igMainGame.killerName+"杀死了您",dlg);
			break;
		case 1048://出售
			initSale(menuStatus);
			break;
		case 1037://商城
			m_b_W_0 = ui_back.getWidth();
			m_b_H_0 = ui_back.getHeight();
			m_b_X_0 = (ScreenWidth - m_b_W_0) / 2;
			m_b_Y_0 = (ScreenHeight - m_b_H_0) / 2;
			gameMenuSubStatus = 0;
			e_select_index=0;//当前选中装备
			pointMove_Y=0;
			img_String = new String[] { "sc_title","b_i_002", "b_i_003", "b_i_004","sc_text","sc_buy","bh_gonggao_bg","p_e_003","sc_compare","sc_recharge" }; 
			initUIImage(img_String);
			if (ScreenWidth > 480) {
				ui_Images[1]=Image.resizeImage(ui_Images[1], 65, 65);
				ui_Images[7]=Image.resizeImage(ui_Images[7], 65, 65);
				box_Clip_W = 290;
				box_Clip_H = 213;
				ui_Images[6] = Image.resizeImage(ui_Images[6], 210, 260);
			} else {
				ui_Images[1]=Image.resizeImage(ui_Images[1], 47, 47);
				ui_Images[7]=Image.resizeImage(ui_Images[7], 47, 47);
				ui_Images[6] = Image.resizeImage(ui_Images[6], ui_Images[6].getWidth()-15, ui_Images[6].getHeight());
			}
			igMainCanvas.ac1.initGrid(m_b_X_0+75, m_b_Y_0+75,
					box_Clip_W, box_Clip_H,
					ui_Images[1].getWidth(),
					ui_Images[1].getHeight(), 7,
					7,
					igMainCanvas.gameHome.Goods.size());
			//物品描述info
			if(igMainCanvas.gameHome.Goods.size()>0){
				// Describes the ac1 item chosen by initGrid, and only when Goods is non-empty;
				// fields are joined with '|'.
				String s=((Goods) igMainCanvas.gameHome.Goods.elementAt(igMainCanvas.ac1.e_select_index)).EquipName+"|"+
					((Goods) igMainCanvas.gameHome.Goods.elementAt(igMainCanvas.ac1.e_select_index)).EquipDescribe+"|"+
					"单价：<2"+((Goods) igMainCanvas.gameHome.Goods.elementAt(igMainCanvas.ac1.e_select_index)).Price+">";
				igMainCanvas.payPre = 0;
				igMainCanvas.commonString = igMainCanvas.addStrbuffer_1(s, ui_Images[6].getWidth() - 28);
			}		
			Image tempImg0=Image.createImage("/wupism.png");//物品描述
			// The title image is centred horizontally and placed half above the panel's top edge
			// (y = -height / 2). The source image is cleared once it has been drawn in.
			ui_Images[6]=Image.InDawImage(ui_Images[6], tempImg0, ui_Images[6].getWidth()/2-tempImg0.getWidth()/2, 0-tempImg0.getHeight()/2);
			tempImg0.clear();
			break;
		case 49:
			gotoGameStatus(0, 0, 0);
			gameSelectIndex = 0;
			pointMove_Y = 0;
			m_b_W_0 = ui_back.getWidth();
			m_b_H_0 = ui_back.getHeight();
			m_b_X_0 = (ScreenWidth - m_b_W_0) / 2;
			m_b_Y_0 = (ScreenHeight - m_b_H_0) / 2;

			if (ScreenWidth > 480) {
				m_b_X_600400 = (m_b_W_0 - 480) / 2;
				m_b_Y_400400 = (m_b_Y_0 - 320) / 2;
			}

			img_String = new String[] { "prop_info", "prop_basic",
					"prop_text", "prop_exp1", "prop_exp2", "prop_unselect",
					"prop_select", "prop_text1", "prop_text2", "prop_text3",
					"prop_text4", "prop_text5", "prop_text6", "prop_fenpei",
					"prop_shuxd", "prop_zhanduo", "prop_wenzi1", "banlv" };

			initUIImage(img_String);
			common_text = new Image[23];
			// ui_Images[2] is cut into 13 equal columns and ui_Images[16] into 10, for 23 pieces
			// in all. A 260 px wide image 16 gives 26 px pieces, so common_text[16] starts at x =
			// 78.
			for (int i = 0; i < common_text.length; i++) {
				if (i < 13) {
					common_text[i] = Image.createImage(ui_Images[2], ui_Images[2].getWidth() * i / 13 + 0, 0,
							ui_Images[2].getWidth() / 13,
							ui_Images[2].getHeight(), 0);
				} else {
					common_text[i] = Image.createImage(ui_Images[16], (i - 13)
							* ui_Images[16].getWidth() / 10 + 0, 0,
							ui_Images[16].getWidth() / 10,
							ui_Images[16].getHeight(), 0);
				}
			}
			break;

		case 52:
			img_String = new String[] { "b_i_001", "b_i_002", "b_i_003", "b_i_004", "b_i_005", "b_i_006","bh_gonggao_bg","p_e_003","shuzi1" }; 
			initUIImage(img_String);
			e_select_index=0;//当前选中装备
			pointMove_Y=0;
			gameSelectIndex=0;
			bagdi	 = Image.resizeImage(ui_Images[1], 47, 47);
			bagxu	 = Image.resizeImage(ui_Images[7], 47, 47);
			box_Clip_W = 218;
			box_Clip_H = 163;
			if (ScreenWidth != 480) {
				// ScreenWidth != 480 is also true on screens narrower than 480, so they take the
				// 600x400 branch too; the stretched ui_back stays in the field for every later
				// menu.
				ui_back=Image.resizeImage(ui_back, 600, 400);
				bagdi	 = Image.resizeImage(ui_Images[1], 65, 65);
				bagxu	 = Image.resizeImage(ui_Images[7], 65, 65);
				box_Clip_W = 290;
				box_Clip_H = 213;
				ui_Images[6] = Image.resizeImage(ui_Images[6], 210, 260);
				ui_Images[2] = Image.resizeImage(ui_Images[2], 80, 80);
				ui_Images[3]=Image.resizeImage(ui_Images[3], 80, 80);
				ui_Images[4] = Image.resizeImage(ui_Images[4], 176, 22);
			}
			cell_W	 = bagdi.getWidth();
			cell_H	 = bagdi.getHeight();
			// The origin is recomputed after the possible ui_back resize; with a 600-wide
			// background on an 800-wide screen, m_b_X_0 = (800 - 600) / 2 = 100.
			m_b_W_0 = ui_back.getWidth();
			m_b_H_0 = ui_back.getHeight();
			
			m_b_X_0 = (ScreenWidth - m_b_W_0) / 2;
			m_b_Y_0 = (ScreenHeight - m_b_H_0) / 2;
			m_Shuzi=Image.createImage("/m_shuzi.png");
			igMainCanvas.commonString2=null;
			if (igMainGame.ogMember.HeroEquiment.size() > 0) {
				// The first equipped item is selected by default. Its description is requested
				// only while EquipDescribe is empty.
				igMainGame.bagGoods = (Goods) igMainGame.ogMember.HeroEquiment.elementAt(e_select_index);
				if (igMainGame.bagGoods.EquipDescribe.equals("")) {
					igMainGame.gameSendCmd(35032, false);// 获取物品描述
				}
			}
			Image tempImg=Image.createImage("/wupism.png");
			ui_Images[6]=Image.InDawImage(ui_Images[6], tempImg, ui_Images[6].getWidth()/2-tempImg.getWidth()/2, 0-tempImg.getHeight()/2);
			tempImg.clear();
			break;
    		
		case 1005:
			m_b_W_0 = ui_back.getWidth();
			m_b_H_0 = ui_back.getHeight();
			m_b_X_0 = (ScreenWidth - m_b_W_0) / 2;
			m_b_Y_0 = (ScreenHeight - m_b_H_0) / 2;
			gotoGameStatus(0, 0, 0);
			// UI初始化done
			break;
		case 1006:// 好友资料
		case 1039:// 仇人资料
			e_select_index = -1;
			m_b_W_0 = ui_back.getWidth();
			m_b_H_0 = ui_back.getHeight();
			m_b_X_0 = (ScreenWidth - m_b_W_0) / 2;
			m_b_Y_0 = (ScreenHeight - m_b_H_0) / 2;
			gotoGameStatus(0, 0, 0);
			// UI初始化done
			img_String = new String[] { "s_player_01", "s_player_02", "s_player_03", "f_select_001", "f_i_image_001", "f_i_image_002", "z_qinmi", "f_i_image_004", "f_i_image_005", "f_select_002", "xingbie", "rela_haoyou", "rela_chouren", };
			initUIImage(img_String);

			// 边框图片
			frame_unselect = ui_Images[7];
			frame_select = ui_Images[8];
			images_layout = new int[ui_Images.length][4];// 位置数组
			images_layout[0][0] =m_b_X_0+34;
			images_layout[0][1] =m_b_Y_0+28;
			images_layout[0][2] = ui_Images[0].getWidth();
			images_layout[0][3] = ui_Images[0].getHeight();
						
		
						
			images_layout[1][2] = ui_Images[1].getWidth();
			images_layout[1][3] = ui_Images[1].getHeight();
			images_layout[1][0] =m_b_X_0+(m_b_W_0-images_layout[1][2])/2;
			images_layout[1][1] =m_b_Y_0+69;
			
			images_layout[2][0] = images_layout[1][0]+images_layout[1][2]+12;
			images_layout[2][1] = images_layout[1][1];
			images_layout[2][2] = ui_Images[2].getWidth();
			images_layout[2][3] = ui_Images[2].getHeight();

			if (ScreenWidth > 480) {
				//动态大小
				// 边框图片
				frame_unselect = Image.resizeImage(frame_unselect, frame_unselect.getWidth()*5/4, frame_unselect.getHeight());
				frame_select = Image.resizeImage(frame_select, frame_select.getWidth()*5/4, frame_select.getHeight());
							
				igMainCanvas.ac.init(m_b_X_0+30, m_b_Y_0+70,
						406, 228,
						menuStatus);
			} else {
				igMainCanvas.ac.init(m_b_X_0+10, m_b_Y_0+70,
						325, 179,
						menuStatus);

			}
			// 回复上一个窗口状态 & 光标位置
			if (gameMenuSubStatusTemp > 0  && gameMenuSubStatusTemp < 2) {
				gameMenuSubStatus = gameMenuSubStatusTemp;// 当前页面展示
				igMainCanvas.ac.v_Y = oldV_Y;
				igMainCanvas.ac.lineIndex = oldLineIndex;

				gameMenuSubStatusTemp = 0;
				oldV_Y = 0;
				oldLineIndex = 0;
				
			}
			break;
		case 83:
			img_String = new String[] { "gl_000", "gl_001", "gl_002",
					"gl_003", "gl_004", "gl_l02", "gl_d02", "gl_dikuang",
					"gl_xekuang", "gl_nerokuang" };
			initUIImage(img_String);
			initGailiang();
			// m_MyBotton must already hold at least three entries here, filled by initGailiang or
			// by an earlier 1024 init; otherwise this line throws.
			m_MyBotton[1].s="钻头";
			gameSelectIndex = 2;
			if (v_goosd.size() == 0) {
				igMainGame.gameInfo = "背包里没有装备";
				igMainCanvas.gamePlaying.gamePopUp.toGameUI(
						55, -1);
			}
			break;
		case 54:
			igMainGame.isMSG=-1;
			initYjImage(menuStatus);
			break;
		case 60:// 聊天
			loadChatImage();
			break;
		case 111:
			gotoGameStatus(0, 0, 0);
			igMainCanvas.payPre = 0;
			igMainCanvas.commonString = null;
			e_select_index=0;//当前选中装备
			pointMove_Y=0;
			img_String = new String[] { "t_xuanzhewupin", "b_shiyong", "b_i_002", "p_e_003","bh_gonggao_bg","b_cunru","b_quchu" }; 
			initUIImage(img_String);
			bagdi=ui_Images[2];
			bagxu=ui_Images[3];
			bagdi	 = Image.resizeImage(ui_Images[2], 47, 47);
			bagxu	 = Image.resizeImage(ui_Images[3], 47, 47);
			if (ScreenWidth != 480) {
				ui_Images[1]=resizeImage(ui_Images[1], 0);
				bagdi	 = Image.resizeImage(ui_Images[2], 65, 65);
				bagxu	 = Image.resizeImage(ui_Images[3], 65, 65);	
				box_Clip_W = 290;
				box_Clip_H = 213;
				ui_Images[4] = Image.resizeImage(ui_Images[4], 210, 260);
			} 
			cell_W	 = bagdi.getWidth();
			cell_H	 = bagdi.getHeight();
			m_b_W_0 = ui_back.getWidth();
			m_b_H_0 = ui_back.getHeight();
			m_b_X_0 = (ScreenWidth - m_b_W_0) / 2;
			m_b_Y_0 = (ScreenHeight - m_b_H_0) / 2;
			if (igMainCanvas.cmdDatas.size() > 0) {
				igMainGame.bagGoods = (Goods) igMainCanvas.cmdDatas
						.elementAt(e_select_index);
				if (igMainGame.bagGoods.EquipDescribe.equals("")) {
					igMainGame.gameSendCmd(35032, false);// 获取物品描述
				}
			}
			tempImg0=Image.createImage("/wupism.png");
			ui_Images[4]=Image.InDawImage(ui_Images[4], tempImg0, ui_Images[4].getWidth()/2-tempImg0.getWidth()/2, 0-tempImg0.getHeight()/2);
			tempImg0.clear();
			break;
		case 53:
		case 1036:// 商城购买
			gotoGameStatus(0, 0, 0);
			igMainCanvas.payPre = 0;
			e_select_index=0;//当前选中装备
			pointMove_Y=0;
			img_String = new String[] { "t_xuanzhewupin", "b_goumai", "b_i_002", "p_e_003","bh_gonggao_bg","b_cunru","b_quchu","sale_tuomai","b_yulan" }; 
			initUIImage(img_String);
			bagdi=ui_Images[2];
			bagxu=ui_Images[3];
			bagdi	 = Image.resizeImage(ui_Images[2], 47, 47);
			bagxu	 = Image.resizeImage(ui_Images[3], 47, 47);
			if (ScreenWidth != 480) {
				ui_Images[1]=resizeImage(ui_Images[1], 0);
				ui_Images[5]=resizeImage(ui_Images[5], 0);
				ui_Images[6]=resizeImage(ui_Images[6], 0);
				ui_Images[7]=resizeImage(ui_Images[7], 0);
				ui_Images[8]=resizeImage(ui_Images[8], 0);
		

				bagdi	 = Image.resizeImage(ui_Images[2], 65, 65);
				bagxu	 = Image.resizeImage(ui_Images[3], 65, 65);	
				box_Clip_W = 290;
				box_Clip_H = 213;
				ui_Images[4] = Image.resizeImage(ui_Images[4], 210, 260);
			} 
			cell_W	 = bagdi.getWidth();
			cell_H	 = bagdi.getHeight();
			m_b_W_0 = ui_back.getWidth();
			m_b_H_0 = ui_back.getHeight();
			m_b_X_0 = (ScreenWidth - m_b_W_0) / 2;
			m_b_Y_0 = (ScreenHeight - m_b_H_0) / 2;
			igMainCanvas.commonString = null;
			if (igMainCanvas.cmdDatas.size() > 0) {
				igMainGame.bagGoods = (Goods) igMainCanvas.cmdDatas
						.elementAt(e_select_index);
				if (igMainGame.bagGoods.EquipDescribe.equals("")) {
					igMainGame.gameSendCmd(35032, false);// 获取物品描述
				}
			}
			tempImg0=Image.createImage("/wupism.png");
			ui_Images[4]=Image.InDawImage(ui_Images[4], tempImg0, ui_Images[4].getWidth()/2-tempImg0.getWidth()/2, 0-tempImg0.getHeight()/2);
			tempImg0.clear();
			break;
		case 57:// 充钱
			m_b_W_0 = ui_back.getWidth();
			m_b_H_0 = ui_back.getHeight();
			m_b_X_0 = (ScreenWidth - m_b_W_0) / 2;
			m_b_Y_0 = (ScreenHeight - m_b_H_0) / 2;
			img_String = new String[] { "pm_button", "pm_background","pm_title1", "pm_trangle", "f_i_image_004","f_i_image_005", "pm_title2", "close.png" };
			initUIImage(img_String);

			if (ScreenWidth > 480) {
				ui_Images[0] = Image.resizeImage(ui_Images[0], ui_Images[0].getWidth(), ui_Images[0].getHeight() * 5 / 4);
				ui_Images[1] = resizeImage(ui_Images[1], 0);
				ui_Images[2] = Image.resizeImage(ui_Images[2], ui_Images[2].getWidth() * 5 / 4, ui_Images[2].getHeight());
				ui_Images[3] = resizeImage(ui_Images[3], 0);
				ui_Images[4] = Image.resizeImage(ui_Images[4], ui_Images[4].getWidth() * 5 / 4, ui_Images[4].getHeight());
				ui_Images[5] = Image.resizeImage(ui_Images[5], ui_Images[5].getWidth() * 5 / 4, ui_Images[5].getHeight());
				ui_Images[7] = Image.resizeImage(ui_Images[7], ui_Images[7].getWidth() * 5 / 4, ui_Images[7].getHeight());
				
			}
			frame_unselect = ui_Images[4];
			frame_select = ui_Images[5];
			
			if (ScreenWidth > 480) {
				// The x offset centres ui_Images[2] inside ui_Images[1] after the 114 px inset; y
				// is 57 - 23 + 79 = 113 px below the origin.
				igMainCanvas.ac.init(m_b_X_0 + 114+(ui_Images[1].getWidth()-ui_Images[2].getWidth())/2,
						m_b_Y_0 + 57-23+79,
						418, 228,	57);
			}else {
				igMainCanvas.ac.init(m_b_X_0 + 114+(ui_Images[1].getWidth()-ui_Images[2].getWidth())/2,
						m_b_Y_0 + 57-23+79,
						335, 183,	57);
			}
			break;
		case 1028:
			gameMenuSubStatus = 0;
			icon_biwu=Image.createImage("/icon_biwu.png");
			icon_duobao=Image.createImage("/icon_duobao.png");
			icon_duobao_un=Image.createImage("/icon_duobao_un");
			icon_biwu_un=Image.createImage("/icon_biwu_un");
			string_biwu=Image.createImage("/string_biwu.png");
			string_duobao=Image.createImage("/string_duobao.png");
			duishou=Image.createImage("/duishou.png");
			k_xiuwei=Image.createImage("/k_xiuwei.png");
			duobaobujian=Image.createImage("/duobao_bujian");
			duobaoshouhu=Image.createImage("/duobao_shouhu");
			duobaoduobao=Image.createImage("/duobao_duobao");
			duobaoshuxing=Image.createImage("/duobao_shuxing");
			duobaoshuxingchakan=Image.createImage("/bh_gonggao_bg.png");
			img_String = new String[] { "frame1", "frame2", "buy_signr" };
			initUIImage(img_String);
			frame_unselect = Image.resizeImage(ui_Images[0], 315, ui_Images[0].getHeight());
			frame_select =  Image.resizeImage(ui_Images[1], 340, ui_Images[1].getHeight());
			if (ScreenWidth > 480) {
				//动态大小
				icon_biwu=resizeImage(icon_biwu, 0);
				icon_duobao=resizeImage(icon_duobao, 0);
				icon_duobao_un=resizeImage(icon_duobao_un, 0);
				icon_biwu_un=resizeImage(icon_biwu_un, 0);
				duobaobujian=resizeImage(duobaobujian, 0);
				// 边框图片
				frame_unselect = Image.resizeImage(ui_Images[0], 393, frame_unselect.getHeight());
				frame_select =  Image.resizeImage(ui_Images[1], 425, frame_select.getHeight());
				// Subtraction binds tighter than >>, so this is (ScreenWidth - width) / 2. An 800
				// screen with a 600 background gives 100.
				igMainCanvas.ac.init((ScreenWidth-ui_back.getWidth()>>1)+icon_biwu.getWidth()+50,
						(ScreenHeight-ui_back.getHeight()>>1)+30+duishou.getHeight(),
						425, 300,	
						menuStatus);
			}else {
				igMainCanvas.ac.init((ScreenWidth-ui_back.getWidth()>>1)+30+icon_biwu.getWidth()+50,
						(ScreenHeight-ui_back.getHeight()>>1)+30+duishou.getHeight(),
						340, 250,	
						menuStatus);
			}			
			
			k_roubo=Image.resizeImage(Image.createImage("/bjdimian.png"), 294, 86);
			roubo=Image.createImage("/roubo.png");
			miji=Image.createImage("/miji.png");
			close=Image.createImage("/close.png");
			fabaolist=Image.createImage("/fabaolist.png");//法宝选择列表
			img_String = new String[] { "g_s_points_02", "g_s_points_03", "buy_signr" };
			initUIImage(img_String);
			if (ScreenWidth > 480) {
				g_s_points_02=resizeImage(ui_Images[0], 0);
				g_s_points_03=resizeImage(ui_Images[1], 0);	
				duobaoshuxingchakan=Image.resizeImage(duobaoshuxingchakan, 350, 280);
			}else {
				g_s_points_02=ui_Images[0];//上下箭头
				g_s_points_03=ui_Images[1];
				duobaoshuxingchakan=Image.resizeImage(duobaoshuxingchakan, 300, 250);
			}
		
			
			
			break;
		case 1030:// 商城
			gameMenuSubStatus = 0;
			igMainCanvas.payPre = 0;
			igMainCanvas.commonString = null;
			e_select_index=0;//当前选中装备
			pointMove_Y=0;
			img_String = new String[] { "t_xuanzhewupin", "b_shangdian", "b_shiyong", "b_cangku","b_goumai" ,"b_i_002", "p_e_003","bh_gonggao_bg" }; 
			initUIImage(img_String);
			bagdi	 = Image.resizeImage(ui_Images[5], 47, 47);
			bagxu	 = Image.resizeImage(ui_Images[6], 47, 47);
			if (ScreenWidth != 480) {
				bagdi	 = Image.resizeImage(bagdi, 65, 65);
				bagxu	 = Image.resizeImage(bagxu, 65, 65);
				ui_Images[1]=resizeImage(ui_Images[1], 0);
				ui_Images[2]=resizeImage(ui_Images[2], 0);
				ui_Images[3]=resizeImage(ui_Images[3], 0);
				ui_Images[4]=resizeImage(ui_Images[4], 0);
				ui_Images[7]=resizeImage(ui_Images[7], 0);
				box_Clip_W = 290;
				box_Clip_H = 213;
			} 
			
			cell_W	 = bagdi.getWidth();
			cell_H	 = bagdi.getHeight();
			m_b_W_0 = ui_back.getWidth();
			m_b_H_0 = ui_back.getHeight();
			m_b_X_0 = (ScreenWidth - m_b_W_0) / 2;
			m_b_Y_0 = (ScreenHeight - m_b_H_0) / 2;
			tempImg=Image.createImage("/wupism.png");
			ui_Images[7]=Image.InDawImage(ui_Images[7], tempImg, ui_Images[7].getWidth()/2-tempImg.getWidth()/2, 0-tempImg.getHeight()/2);
			tempImg.clear();
			break;
		case 123:// 任务对话窗
			gotoGameStatus(0, 0, 0);
			int bgww=480,bwhh=350;
			if (ScreenWidth == 480) {
				bgww=350;bwhh=280;
			}
			resizeBG=Image.resizeImage(igMainCanvas.dikuangimg, bgww, bwhh);//背景大小控制
			img_String = new String[] { "close", "frame1", "frame2", "buy_signr" };
			initUIImage(img_String);
			// If any of these loads fails, the trace is printed and setup goes on; fields assigned
			// before the failure hold new images and the rest keep their previous values.
			try{
			bg_cx=Image.resizeImage(Image.createImage("/bjdimian.png"), 232, 281);
			bg_lq=Image.resizeImage(Image.createImage("/bjdimian.png"), 358, 118);		
			bg_qd=Image.createImage("yj_qd.png");
			bg_fh=Image.createImage("yj_fh.png");			
			bg_close=Image.createImage("close.png");			
			if (ScreenWidth > 480) {
				bg_cx=resizeImage(bg_cx, 0);
				bg_lq=resizeImage(bg_lq, 0);
				bg_qd=resizeImage(bg_qd, 0);
				bg_fh=resizeImage(bg_fh, 0);
			}
			
			}catch (Exception e) {
				e.printStackTrace();
			}
			w = resizeBG.getWidth();
			h = resizeBG.getHeight();
			sx = (ScreenWidth - w) / 2;
			sy = (ScreenHeight - h) / 2;
			// 边框图片
			frame_unselect = Image.resizeImage(ui_Images[1], w-34, ui_Images[1].getHeight());
			frame_select = Image.resizeImage(ui_Images[2], w-20, ui_Images[2].getHeight());
			
			if (ScreenWidth == 480) {
				if (igMainCanvas.taskMenu.size() > 2) {
					// With more than two options the text height follows its wrapped width. For
					// example, 900 px of text at w = 350 wraps at 314 px, giving 900 / 314 + 2 = 4
					// lines of font height.
					int strL = font.stringWidth(isdialogf ? igMainCanvas.stringTitle//有选项:NPC or 任务
							: igMainCanvas.npcMember.MianDlg);//常规打招呼：npc
					dialogH = (strL / (w - 36) + 2)* font.getHeight();
				} else {
					// With few options the text area takes what the options leave free. For
					// example, 2 options with 40 px frames give 205 - 80 = 125.
					dialogH = 205-igMainCanvas.taskMenu.size() * frame_unselect.getHeight();
				}
				igMainCanvas.ac1.init(sx + 28, sy + 53+3,
						w - 56, 
						dialogH,
						menuStatus);
			}else {
				if (igMainCanvas.taskMenu.size() > 3) {
					int strL = font.stringWidth(isdialogf ? igMainCanvas.stringTitle//有选项:NPC or 任务
							: igMainCanvas.npcMember.MianDlg);//常规打招呼：npc
					dialogH = (strL / (w - 36) + 3)* font.getHeight();
				} else {
					dialogH = 250-igMainCanvas.taskMenu.size() * frame_unselect.getHeight();
				}
				igMainCanvas.ac1.init(sx + 28, sy + 53+3,
						w - 56, 
						dialogH,
						menuStatus);
			}
			
			// The option list starts 10 px below the text area and fills the rest of the
			// background, leaving 15 px at the bottom.
			igMainCanvas.ac.init(
					sx + 10,
					sy + 53 + dialogH +10,
					w - 20,
					h - (dialogH + 53+10)-15,
					menuStatus);
			// -1 is the default cursor. It becomes 0 for the listed tecID values, or the index of
			// the matching menu line when findType is positive.
			igMainCanvas.ac.lineIndex = -1;
			if (igMainCanvas.npcAssignment!=null) {					
				if(igMainCanvas.npcAssignment.tecID==4||igMainCanvas.npcAssignment.tecID==10||igMainCanvas.npcAssignment.tecID==19||
						(igMainCanvas.npcAssignment.tecID==13&&igMainCanvas.npcMember.ogmUID==7))igMainCanvas.ac.lineIndex =0;
				else if (igMainCanvas.npcAssignment.findType>0) {						
					// The loop stops at the shorter of taskMenu and npcType. The first menu line
					// whose type matches findType gets the cursor, and if nothing matches
					// lineIndex keeps the value set above.
					for(int x=0;x<igMainCanvas.taskMenu.size()&&x<igMainCanvas.gamePlaying.mubiaoPlayer.npcType.length;x++){							
						// Types from 10000 to 14999 and from 15000 to 19999 both hold findType as
						// an offset, so 10003 and 15003 both match findType 3.
						if(igMainCanvas.gamePlaying.mubiaoPlayer.npcType[x] >= 10000&&igMainCanvas.gamePlaying.mubiaoPlayer.npcType[x] <= 14999) {
							if(igMainCanvas.npcAssignment.findType == igMainCanvas.gamePlaying.mubiaoPlayer.npcType[x]-10000){
								igMainCanvas.ac.lineIndex =x;
								break;
							}
						}
						else if(igMainCanvas.gamePlaying.mubiaoPlayer.npcType[x] >= 15000&&igMainCanvas.gamePlaying.mubiaoPlayer.npcType[x] <= 19999){
							if(igMainCanvas.npcAssignment.findType == igMainCanvas.gamePlaying.mubiaoPlayer.npcType[x]-15000){
								igMainCanvas.ac.lineIndex =x;
								break;
							}
						}
						
					}
				}else igMainCanvas.ac.lineIndex =-1;
			}else igMainCanvas.ac.lineIndex =-1;
			break;

		case 85 :
			img_String = new String[] { "gl_000", "gl_001", "gl_002", "gl_003", "gl_004","gl_l03" ,"gl_d03", "gl_dikuang",    "gl_xekuang", "gl_nerokuang" };
			initUIImage(img_String);
			initGailiang();
			m_MyBotton[1].s="拆除符";
			m_MyBotton[2].s="宝石";
			gameSelectIndex = 3;
			if (v_goosd.size() == 0) {
				igMainGame.gameInfo = "背包里没有装备";
				igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
			}
			break;
		case 118:
			initPet(menuStatus);
			break;
		case 79://强化入口
			img_String = new String[] { "gl_000", "gl_001", "gl_002", "gl_003", "gl_004","gl_l00" ,"gl_d00",  "gl_dikuang" , "gl_xekuang", "gl_nerokuang" };
			initUIImage(img_String);
			initGailiang();
			if (v_goosd.size() == 0) {
				igMainGame.gameInfo = "背包里没有装备";
				igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
			}
			break;

		case 80:
			m_b_W_0 = ui_back.getWidth();
			m_b_H_0 = ui_back.getHeight();
			m_b_X_0 = (ScreenWidth - m_b_W_0) / 2;
			m_b_Y_0 = (ScreenHeight - m_b_H_0) / 2;
			gotoGameStatus(0, 0, 0);
			img_String = new String[] { "m_record", "m_arrow1", "m_arrow2", "m_panshi", "m_master", "m_gonggao",
					"m_apprentice", "m_no_activated", "g_s_points_02", "g_s_points_03", "m_zhutu", "f_i_image_001" };
			initUIImage(img_String);
			break;

		case 97: // 阵法
			gameMenuSubStatus = 0;
			m_b_W_0 = ui_back.getWidth();
			m_b_H_0 = ui_back.getHeight();
			m_b_X_0 = (ScreenWidth - m_b_W_0) / 2;
			m_b_Y_0 = (ScreenHeight - m_b_H_0) / 2;
			img_String = new String[] {"rw_yn_0", "rw_yn_1", "zhenfa_di",
					"zhenfa_title", "zhenfa_buzhen", "zhenfa_study",
					"zhenfa_shiyong", "zhenfa_lengque", "zhenfa_xuexi",
					"zhenfa_touxiang1", "zhenfa_touxiang2",
					"zhenfa_touxiang3", "zhenfa_touxiang4", "close",
					"z_qinmi", "fanhui", "yj_fh" };
			initUIImage(img_String);

			if (ScreenWidth > 480) {
				//动态大小
				ui_Images[0] = resizeImage(ui_Images[0], 0);
				ui_Images[1] = resizeImage(ui_Images[1], 0);
				ui_Images[2] = resizeImage(ui_Images[2], 0);
				ui_Images[4] = resizeImage(ui_Images[4], 0);
				ui_Images[5] = resizeImage(ui_Images[5], 0);
				ui_Images[6] = resizeImage(ui_Images[6], 0);
				ui_Images[7] = resizeImage(ui_Images[7], 0);
				ui_Images[8] = resizeImage(ui_Images[8], 0);
				
			}

			// The height fits five rows with 3 px gaps minus 15; 40 px rows give 43 * 5 - 15 =
			// 200.
			igMainCanvas.ac.init(m_b_X_0 + 12 - 10, m_b_Y_0 + 40
					+ ui_Images[3].getHeight() + 5, ui_Images[1].getWidth(),
					(ui_Images[0].getHeight() + 3) * 5 - 15, menuStatus);
			igMainCanvas.ac.unselect = ui_Images[0];
			igMainCanvas.ac.select = ui_Images[1];

			break;

		case 1027:
			// Reads row 9 of images_layout as another menu left it, for example case 78, so that
			// array must already have at least ten rows when this status opens.
			intChu=new int[][]{
					{images_layout[9][0]+33,images_layout[9][1]+42,images_layout[9][2]-66,85},
					  {images_layout[9][0]+33,images_layout[9][1]+170,images_layout[9][2]-66,85}
					};
			break;

		case 1052:// 称号
			m_b_W_0 = ui_back.getWidth();
			m_b_H_0 = ui_back.getHeight();
			m_b_X_0 = (ScreenWidth - m_b_W_0) / 2;
			m_b_Y_0 = (ScreenHeight - m_b_H_0) / 2;
			
			if (ScreenWidth > 480) {
				m_b_X_0 = (ScreenWidth - m_b_W_0) / 2;
				m_b_Y_0 = (ScreenHeight - m_b_H_0) / 2;
			}
			e_select_index = 2;
			img_String = new String[] { "rw_yn_0", "rw_yn_1", "yj_lz", "b_shiyong", "b_shiyongzhong", "chenghao_xz", "g_s_points_07", "g_s_points_08" };
			initUIImage(img_String);

			if (ScreenWidth > 480) {
				//动态大小
				ui_Images[0] = resizeImage(ui_Images[0], 0);
				ui_Images[1] = resizeImage(ui_Images[1], 0);
				ui_Images[2] = resizeImage(ui_Images[2], 0);
				ui_Images[3] = resizeImage(ui_Images[3], 0);
			}  
			// 边框图片
			frame_unselect = ui_Images[0];
			frame_select = ui_Images[1];
			igMainCanvas.ac.init((ScreenWidth-ui_back.getWidth()>>1)+5,
					(ScreenHeight-ui_back.getHeight()>>1)+3+41+30,
					frame_select.getWidth(),
					(frame_unselect.getHeight() + 3) * 5-15,
					menuStatus);
			if (ScreenWidth > 480) {
				igMainCanvas.ac1.init((ScreenWidth-ui_back.getWidth()>>1)-10+300+5,
						(ScreenHeight-ui_back.getHeight()>>1)+32+20+10,
						ui_Images[2].getWidth()-29,
						ui_Images[2].getHeight() -30,
						menuStatus);
				}else {
					igMainCanvas.ac1.init((ScreenWidth-ui_back.getWidth()>>1)-10+240+5,
							(ScreenHeight-ui_back.getHeight()>>1)+32+20+10,
							ui_Images[2].getWidth()-29,
							ui_Images[2].getHeight()-30,
							menuStatus);
				}
			// Only rows 6 and 7 get values. Each arrow cell is a third of its image width, placed
			// 7 px inside the right edge.
			images_layout=new int[8][4];
			images_layout[6][2]=ui_Images[6].getWidth()/3;
			images_layout[6][3]=ui_Images[6].getHeight();
			images_layout[6][0]=m_b_X_0+m_b_W_0-7-images_layout[6][2];
			images_layout[6][1]=m_b_Y_0+54;
			
			images_layout[7][2]=ui_Images[7].getWidth()/3;
			images_layout[7][3]=ui_Images[7].getHeight();
			images_layout[7][0]=m_b_X_0+m_b_W_0-7-images_layout[7][2];
			images_layout[7][1]=m_b_Y_0+54;
			
			if (igMainGame.ogmTitle.size() > 0) {
				// Shows the first title; ac1.init() then resets its selection to 0.
				String[] s1=(String[]) igMainGame.ogmTitle.elementAt(0);
				String strTitle="称号："+s1[1]+"|"+s1[3];
				igMainCanvas.commonV = igMainCanvas.ac.addStrbuffer(strTitle,igMainCanvas.ac1.clip_W + 10);
				igMainCanvas.ac1.init();   //选项置为0
			}
			
				
			break;

		case 1045:// 商城转让
			gameMenuSubStatus = 0;
			igMainCanvas.payPre = 0;
			igMainCanvas.commonString = null;
			e_select_index=0;//当前选中装备
			pointMove_Y=0;
			img_String = new String[] { "t_xuanzhewupin", "b_shangdian", "b_chushou", "b_cangku","b_goumai" ,"b_i_002", "p_e_003","bh_gonggao_bg", "b_yulan" }; 
			initUIImage(img_String);
			bagdi	 = Image.resizeImage(ui_Images[5], 47, 47);
			bagxu	 = Image.resizeImage(ui_Images[6], 47, 47);
			if (ScreenWidth != 480) {
				bagdi	 = Image.resizeImage(bagdi, 65, 65);
				bagxu	 = Image.resizeImage(bagxu, 65, 65);
				ui_Images[1]=resizeImage(ui_Images[1], 0);
				ui_Images[2]=resizeImage(ui_Images[2], 0);
				ui_Images[3]=resizeImage(ui_Images[3], 0);
				ui_Images[4]=resizeImage(ui_Images[4], 0);
				ui_Images[7]=resizeImage(ui_Images[7], 0);
				ui_Images[8]=resizeImage(ui_Images[8], 0);
				box_Clip_W = 290;
				box_Clip_H = 213;
			} 
			
			cell_W	 = bagdi.getWidth();
			cell_H	 = bagdi.getHeight();
			m_b_W_0 = ui_back.getWidth();
			m_b_H_0 = ui_back.getHeight();
			m_b_X_0 = (ScreenWidth - m_b_W_0) / 2;
			m_b_Y_0 = (ScreenHeight - m_b_H_0) / 2;
			Image tempImg1=Image.createImage("/wupism.png");
			ui_Images[7]=Image.InDawImage(ui_Images[7], tempImg1, ui_Images[7].getWidth()/2-tempImg1.getWidth()/2, 0-tempImg1.getHeight()/2);
			tempImg1.clear();
			break;
		case 78://技能查看窗
			m_b_W_0 = ui_back.getWidth();
			m_b_H_0 = ui_back.getHeight();
			m_b_X_0 = (ScreenWidth - m_b_W_0) / 2;
			m_b_Y_0 = (ScreenHeight - m_b_H_0) / 2;

			if (ScreenWidth > 480) {				
				// On wide screens the origin moves right by half the extra width, so a 600-wide
				// background gives (600 - 480) / 2 = 60 and the rows below sit as on a 480-wide
				// panel. setSkill_Layout runs while this shift is in place.
				m_b_X_0 += (m_b_W_0 - 480) / 2;
			}
			e_select_index=1;	//初始化选择技能
			// UI初始化
			img_String = new String[] {
				"g_s_points_01", "g_s_points_02", "g_s_points_03","g_s_points_04","g_s_points_05","g_s_points_06","g_s_points_07","g_s_points_08", "g_s_points_09", "public_dikuang","bh_gonggao_bg","close" };
			initUIImage(img_String);
			
			ui_Images[9] = Image.resizeImage(ui_Images[9], 240, 290);
			ui_Images[10] = Image.resizeImage(ui_Images[10], 240, 290);
			images_layout = new int[ui_Images.length][4];

			images_layout[0][0] =m_b_X_0+25;
			images_layout[0][1] =m_b_Y_0+39;
			images_layout[0][2] = ui_Images[0].getWidth();
			images_layout[0][3] = ui_Images[0].getHeight();

			images_layout[4][2] = ui_Images[4].getWidth();
			images_layout[4][3] = ui_Images[4].getHeight();
			images_layout[4][0] =m_b_X_0+75;
			images_layout[4][1] =m_b_Y_0+m_b_H_0-13-images_layout[4][3];

			images_layout[5][2] = ui_Images[5].getWidth();
			images_layout[5][3] = ui_Images[5].getHeight();
			images_layout[5][0] =m_b_X_0+m_b_W_0/2;
			images_layout[5][1] =m_b_Y_0+m_b_H_0-13-images_layout[5][3];
						
			images_layout[8][2] = ui_Images[8].getWidth();
			images_layout[8][3] = ui_Images[8].getHeight();
			images_layout[8][0] =m_b_X_0+39;
			images_layout[8][1] =m_b_Y_0+238;
			
			setSkill_Layout();//技能布局
				
			if (ScreenWidth > 480) {				
				// The origin is re-centred here, so rows 9, 6 and 7 below use the real background
				// position and the earlier rows keep the shifted one.
				m_b_X_0 =(ScreenWidth - m_b_W_0) / 2;
				m_b_Y_0 =(ScreenHeight - m_b_H_0) / 2;
			}
			
			images_layout[9][2] = ui_Images[9].getWidth();
			images_layout[9][3] = ui_Images[9].getHeight();
			images_layout[9][0] =m_b_X_0+(m_b_W_0-images_layout[9][2])/2;
			images_layout[9][1] =m_b_Y_0+(m_b_H_0-images_layout[9][3])/2;		
			intChu=new int[][]{
					{images_layout[9][0]+33,images_layout[9][1]+42,images_layout[9][2]-66,200},
					  {images_layout[9][0]+33,images_layout[9][1]+170,images_layout[9][2]-66,85}
					};
			
			ui_Images[10] = Image.resizeImage(ui_Images[10], images_layout[9][2]-46, 250);
			
			images_layout[6][2] = ui_Images[6].getWidth()/3;
			images_layout[6][3] = ui_Images[6].getHeight();
			images_layout[6][0] =m_b_X_0+m_b_W_0-7-images_layout[6][2];
			images_layout[6][1] =m_b_Y_0+54;
						
			images_layout[7][2] = ui_Images[7].getWidth()/3;
			images_layout[7][3] = ui_Images[7].getHeight();
			images_layout[7][0] =m_b_X_0+m_b_W_0-7-images_layout[7][2];
			images_layout[7][1] =m_b_Y_0+54;

			break;
		case 46:// 道具
			gameMenuSubStatus = 0;
			img_String = new String[] { "p_e_001", "p_e_002", "p_e_003", "p_e_004", "p_e_005","bh_gonggao_bg", "p_e_007", "p_e_008","close" };
			initUIImage(img_String);
			m_b_W_0 = ui_back.getWidth();
			m_b_H_0 = ui_back.getHeight();
			m_b_X_0 = (ScreenWidth - m_b_W_0) / 2;
			m_b_Y_0 = (ScreenHeight - m_b_H_0) / 2;

			Image tempImg11 = Image.createImage("/wupism.png");
			ui_Images[5] = Image.InDawImage(ui_Images[5], tempImg11,
					ui_Images[5].getWidth() / 2 - tempImg11.getWidth() / 2,
					0 - tempImg11.getHeight() / 2);
			tempImg11.clear();
			if (ScreenWidth != 480) {
				// ui_back is stretched here after the origin was computed above from its old size,
				// so m_b_X_0 and m_b_Y_0 still describe the unstretched background for this menu.
				ui_back = Image.resizeImage(ui_back, 600, 400);
				ui_Images[6] = Image.resizeImage(ui_Images[6], 754, 58);
				ui_Images[2] = Image.resizeImage(ui_Images[2], 58, 58);
				box_Clip_W = 290;
				box_Clip_H = 213;
				ui_Images[5] = Image.resizeImage(ui_Images[5], 210, 280);
			}
			
			if (igMainCanvas.playerMember != null&&igMainCanvas.playerMember.ogmUID!=igMainGame.ogMember.ogmUID) {
				
				bh_info_text = new Image[8];
				for (int i = 0; i < bh_info_text.length; i++) {
					// Image 7 is cut into 8 horizontal strips. This block runs only when the
					// viewed player is someone other than the logged-in member.
					bh_info_text[i] = Image.createImage(ui_Images[7],0, ui_Images[7].getHeight() * i / 8+0, ui_Images[7].getWidth(),ui_Images[7].getHeight() / 8, 0);
				}
				
				igMainCanvas.ac2.init(m_b_X_0+m_b_W_0-15-ui_Images[5].getWidth(),m_b_Y_0+67,
						ui_Images[5].getWidth(),	ui_Images[5].getHeight(), 46);
				resizeBG=Image.resizeImage(igMainCanvas.dikuangimg, ui_Images[5].getWidth(),ui_Images[5].getHeight());
				frame_unselect = ui_Images[5];//边框
				frame_select =  ui_Images[5];
			}
			if (igMainCanvas.playerMember != null) {
				// Only the first worn item whose GoodsType matches the selected slot is loaded.
				// bagType is set to "1" before the request goes out.
				for (int i = 0; i < igMainCanvas.playerMember.bodyEquip.size(); i++) {
					if(((Goods) igMainCanvas.playerMember.bodyEquip.elementAt(i)).GoodsType == igMainCanvas.index[e_select_index][1]){
						//只需要获取某一件具体装备的具体数据描述-获取单个描述
						igMainCanvas.commonString = null;
						igMainGame.bagGoods = (Goods) igMainCanvas.playerMember.bodyEquip.elementAt(i);
						if (igMainGame.bagGoods.EquipDescribe.equals("")) {
							igMainGame.mgHasttable.put("bagType","1");
							igMainGame.gameSendCmd(35032, false);// 获取物品描述
						}
						break;
					}
				}
			}
			break;

		

		case 76:
			initHcImage(menuStatus);
			break;

		case 77:
			m_b_W_0 = ui_back.getWidth();
			m_b_H_0 = ui_back.getHeight();
			m_b_X_0 = (ScreenWidth - m_b_W_0) / 2;
			m_b_Y_0 = (ScreenHeight - m_b_H_0) / 2;

			img_String = new String[] { "rw_yn_0", "rw_yn_1", "yj_lz" };
			initUIImage(img_String);

			
			if (ScreenWidth > 480) {
				//动态大小
				ui_Images[0] = resizeImage(ui_Images[0], 0);
				ui_Images[1] = resizeImage(ui_Images[1], 0);
				ui_Images[2] = resizeImage(ui_Images[2], 0);
			}
			
			// 边框图片
			frame_unselect = ui_Images[0];
			frame_select = ui_Images[1];
			igMainCanvas.ac.init((ScreenWidth-ui_back.getWidth()>>1)+12,
					(ScreenHeight-ui_back.getHeight()>>1)+3+41+30,
					frame_select.getWidth(),
					(frame_unselect.getHeight() + 3) * 5 -15,
					menuStatus);
			if (ScreenWidth > 480) {
				igMainCanvas.ac1.init((ScreenWidth-ui_back.getWidth()>>1)+7+300+5,
						(ScreenHeight-ui_back.getHeight()>>1)+32+20+10,
						ui_Images[2].getWidth()-17,
						ui_Images[2].getHeight() -30,
						menuStatus);
			}else {
				igMainCanvas.ac1.init((ScreenWidth-ui_back.getWidth()>>1)+7+240+5,
						(ScreenHeight-ui_back.getHeight()>>1)+32+20+10,
						ui_Images[2].getWidth()-17,
						ui_Images[2].getHeight() -30,
						menuStatus);
			}
			// cmdDatas is indexed with ac.lineIndex as it stands after the init above, so that
			// value must be a valid position in cmdDatas.
			if (igMainCanvas.cmdDatas.size() > 0) {
				igMainCanvas.commonV = igMainCanvas.ac.addStrbuffer(
						((SysMsg) igMainCanvas.cmdDatas
								.elementAt(igMainCanvas.ac.lineIndex)).body,
						igMainCanvas.ac1.clip_W + 10);
			}
			break;
	case 48: {
			// 好友
			e_select_index = -1;
			m_b_W_0 = ui_back.getWidth();
			m_b_H_0 = ui_back.getHeight();
			m_b_X_0 = (ScreenWidth - m_b_W_0) / 2;
			m_b_Y_0 = (ScreenHeight - m_b_H_0) / 2;
			gotoGameStatus(0, 0, 0);
			// UI初始化done
			img_String = new String[] { "f_select_001",
					"f_i_image_001", "f_i_image_002", "z_qinmi",
					"f_i_image_004", "f_i_image_005"
					, "f_select_002", "xingbie" };
			initUIImage(img_String);

			// 边框图片
			frame_unselect = ui_Images[4];
			frame_select = ui_Images[5];

			images_layout = new int[ui_Images.length][4];// 位置数组
			images_layout[0][2] = ui_Images[0].getWidth();
			images_layout[0][3] = ui_Images[0].getHeight();
			// Two header cells with 4 px gaps are right-aligned 10 px inside the background.
			images_layout[0][0] =m_b_X_0+m_b_W_0 - 10 - (images_layout[0][2] + 4) * 2;
			images_layout[0][1] =m_b_Y_0+53;

			// Width is a sixth of image 1, and for row 7 half of image 7.
			images_layout[1][2] = ui_Images[1].getWidth() / 6;
			images_layout[1][3] = ui_Images[1].getHeight();

			images_layout[2][2] = ui_Images[2].getWidth();
			images_layout[2][3] = ui_Images[2].getHeight();
			images_layout[2][0] =m_b_X_0+(m_b_W_0 - ui_Images[2].getWidth()) / 2;
			images_layout[2][1] =m_b_Y_0+18;

			images_layout[3][2] = ui_Images[3].getWidth();
			images_layout[3][3] = ui_Images[3].getHeight();
			images_layout[4][0] =m_b_X_0+22;
			images_layout[4][1] =m_b_Y_0+73;
			images_layout[4][2] = ui_Images[4].getWidth();
			images_layout[4][3] = ui_Images[4].getHeight();

			images_layout[5][2] = ui_Images[5].getWidth();
			images_layout[5][3] = ui_Images[5].getHeight();

			images_layout[6][2] = ui_Images[6].getWidth();
			images_layout[6][3] = ui_Images[6].getHeight();
			
			images_layout[7][2] = ui_Images[7].getWidth() / 2;
			images_layout[7][3] = ui_Images[7].getHeight();
			
			if (ScreenWidth > 480) {
				//动态大小
				frame_unselect = Image.resizeImage(frame_unselect, frame_unselect.getWidth()*5/4, frame_unselect.getHeight());
				frame_select = Image.resizeImage(frame_select, frame_select.getWidth()*5/4-10, frame_select.getHeight());
				igMainCanvas.ac.init(m_b_X_0+30, m_b_Y_0+70,
						406, 228, menuStatus);
			} else {
				igMainCanvas.ac.init(m_b_X_0, m_b_Y_0+70,
						325, 159, menuStatus);
			}
			
						
		} break;

		case 37:// 炒菜窗口
			initCook(menuStatus);
			break;

		case 115:// 重铸石
			img_String = new String[] { "gl_000", "gl_001", "gl_002", "gl_003", "gl_004","gl_l04" , "gl_d04", "gl_dikuang", "gl_xekuang", "gl_nerokuang" };
			initUIImage(img_String);
			initGailiang();
			m_MyBotton[1].s="重铸石";
			gameSelectIndex = 4;
			if (v_goosd.size() == 0) {
				igMainGame.gameInfo = "背包里没有装备";
				igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
			}
			break;
		case 84:
			img_String = new String[] { "gl_000", "gl_001", "gl_002", "gl_003", "gl_004","gl_l01" ,"gl_d01",    "gl_dikuang", "gl_xekuang", "gl_nerokuang"};
			initUIImage(img_String);
			initGailiang();
			m_MyBotton[2].s="镶嵌符";
			gameSelectIndex = 1;
			if (v_goosd.size() == 0) {
				igMainGame.gameInfo = "背包里没有装备";
				igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
			}
			break;
		case 101:
			img_String = new String[] { "gl_000", "gl_001", "gl_002", "gl_003", "gl_004","gl_l04" ,"gl_d05",  "gl_dikuang", "gl_xekuang", "gl_nerokuang" };
			initUIImage(img_String);
			initGailiang();
			m_MyBotton[0].s="打造图";
			m_MyBotton[1].s="矿石";
			m_MyBotton[2].s="炼晶";
			gameSelectIndex = 0;
			if (v_goosd.size() == 0) {
				igMainGame.gameInfo = "背包里没有打造图";
				igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
			}
			break;

		

		case 47:// 帮会
			m_b_W_0 = ui_back.getWidth();
			m_b_H_0 = ui_back.getHeight();
			m_b_X_0 = (ScreenWidth - m_b_W_0) / 2;
			m_b_Y_0 = (ScreenHeight - m_b_H_0) / 2;
			gotoGameStatus(0, 0, 0);
			// Every ui_Images index used below follows the position of its name in this list, so
			// inserting or removing a name shifts indices such as 33, 44, 48, 49 and 54.
			img_String = new String[] { "bh_gonggao_bg", "bh_gonggao_title", "bh_icon",
					"bh_info", "bh_war" , "bh_manage", "bh_money", "bh_chat", "bh_exit", "bh_info_b", "bh_war_b", "bh_manage_b", "bh_money_b", "bh_chat_b", "bh_exit_b", "bjdimian" ,

					"bh_war_title", "bh_war_join", "bh_war_invite", "bh_war_record", "bjdimian",

					"bh_manage_title", "bh_manage_01", "bh_manage_02", "bh_manage_03", "bh_manage_04", "bh_manage_05", "bh_manage_06", "bh_manage_07", "bh_manage_08", "bh_manage_09", "bh_manage_10",

					"bh_info_title","bh_info_text", "close","bjdimian" ,


					"bh_zijin_title" ,
					"bh_juanzeng", "bh_woyaojuanzeng", "bh_member", "fanhui", "yj_fh" ,
					"bh_manage_xiashu",
					"bh_war_czjl",
					"bh_war_text","bh_levelup",

					"bh_check", "bh_abandon" ,"f_i_image_004" ,		
					"f_i_image_005", "bh_shenqingtitle" ,"bh_tongyi","yj_jj.png",
					"bh_sqlist","s_player_02","bh_xianqian",	
					"bh_xiugaigonggao" ,  "name" , "certain"

			};

			initUIImage(img_String);
			frame_select = ui_Images[49];
			frame_unselect = ui_Images[48];
			if (ScreenWidth > 480) {
				ui_Images[0]=Image.resizeImage(ui_Images[0], ui_Images[0].getWidth(), ui_Images[0].getHeight()*5/4);//中部动态拉伸
			}

			// Width is 259 minus the width of image 38, 18 px of gap and 10 px of margin.
			ui_Images[54] = Image.resizeImage(ui_Images[54], 259 - (ui_Images[38].getWidth()+18)- 10,ui_Images[54].getHeight());

			// 正文
			bh_info_text = new Image[9];
			for (int i = 0; i < bh_info_text.length; i++) {
				// Image 33 is cut into 9 equal horizontal strips; a 270 px tall image gives 30 px
				// strips, with strip i starting at 30 * i.
				bh_info_text[i] = Image.createImage(ui_Images[33],
						0,
						ui_Images[33].getHeight() * i / 9+0,
						ui_Images[33].getWidth(),
						ui_Images[33].getHeight() / 9,
						0);
			}

			// 战争信息
			bh_war_text = new Image[6];
			for (int i = 0; i < bh_war_text.length; i++) {
				// Image 44 is cut the same way into 6 strips.
				bh_war_text[i] = Image.createImage(ui_Images[44],
						0,
						ui_Images[44].getHeight() * i / 6+0,
						ui_Images[44].getWidth(),
						ui_Images[44].getHeight() / 6,
						0);
			}

			ui_Images[20] = Image.resizeImage(ui_Images[20], 358, 118);

			ui_Images[15] = Image.resizeImage(ui_Images[15], 232, 281);

			ui_Images[35] = Image.resizeImage(ui_Images[35], 345, 239);

			// Sizes are captured after the resizes of images 20, 15 and 35, so the layout matches
			// the scaled images.
			images_layout = new int[ui_Images.length][4];// 位置数组
			for (int i = 0; i < ui_Images.length; i++) {
				images_layout[i][2] = ui_Images[i].getWidth();
				images_layout[i][3] = ui_Images[i].getHeight();
			}
			images_layout[0][0] =m_b_X_0+15;
			images_layout[0][1] =m_b_Y_0+36;

			images_layout[1][0] =m_b_X_0+60;
			images_layout[1][1] =m_b_Y_0+27;

			images_layout[2][0] =m_b_X_0+220;
			images_layout[2][1] =m_b_Y_0+54;
			break;
		
		case 1004:// 每日登录奖励
			img_String = new String[] { "bjdimian", "pai_4", "confirm","money_0","loginbonus_zhegai","loginbonus_wenhao" };
			initUIImage(img_String);
			tempImg = Image.createImage("/meiri.png");
			ui_Images[0] = Image.resizeImage(ui_Images[0], 392, 312);
			ui_Images[0]=Image.InDawImage(ui_Images[0], tempImg, ui_Images[0].getWidth()/2-tempImg.getWidth()/2, -49);
			tempImg.clear();
			break;

		
		case 1047:
			yj_lz=Image.createImage("yj_lz.png");
			yj_sc=Image.createImage("yj_sc.png");
			yj_tj=Image.createImage("yj_tj.png");
			m_b_W_0 = ui_back.getWidth();
			m_b_H_0 = ui_back.getHeight();
			m_b_X_0 = (ScreenWidth - m_b_W_0) / 2;
			m_b_Y_0 = (ScreenHeight - m_b_H_0) / 2;

			img_String = new String[] { "rw_yn_0", "rw_yn_1" };
			initUIImage(img_String);

			if (ScreenWidth > 480) {
				//动态大小
				ui_Images[0] = resizeImage(ui_Images[0], 0);
				ui_Images[1] = resizeImage(ui_Images[1], 0);
				yj_lz = resizeImage(yj_lz, 0);
				yj_sc = resizeImage(yj_sc, 0);
				yj_tj = resizeImage(yj_tj, 0);
			}
			
			// 边框图片
			frame_unselect = ui_Images[0];
			frame_select = ui_Images[1];
			igMainCanvas.ac.init((ScreenWidth-ui_back.getWidth()>>1)+12,
					(ScreenHeight-ui_back.getHeight()>>1)+3+41+30,
					frame_select.getWidth(),
					(frame_unselect.getHeight() + 3) * 5 -15,
					menuStatus);

			
			if (ScreenWidth > 480) {
				igMainCanvas.ac1.init((ScreenWidth-ui_back.getWidth()>>1)+7+300+5,
						(ScreenHeight-ui_back.getHeight()>>1)+32+20+10,
						yj_lz.getWidth()-17,
						yj_lz.getHeight() -30,
						menuStatus);
			}else {
				igMainCanvas.ac1.init((ScreenWidth-ui_back.getWidth()>>1)+7+240+5,
						(ScreenHeight-ui_back.getHeight()>>1)+32+20+10,
						yj_lz.getWidth()-17,
						yj_lz.getHeight() -30,
						menuStatus);
			}
			// As in case 77, ac.lineIndex must be a valid index into cmdDatas when this message is
			// wrapped.
			if (igMainCanvas.cmdDatas.size() > 0) {
				igMainCanvas.commonV = igMainCanvas.ac.addStrbuffer(
						((SysMsg) igMainCanvas.cmdDatas
								.elementAt(igMainCanvas.ac.lineIndex)).body,
						igMainCanvas.ac1.clip_W + 10);
			}
			break;
		case 1029:// 采集/抢东西
			setSNSfrienderList(igMainGame.SNSfrienderList);
			int bgw_1=480,bwh_1=350;
			if (ScreenWidth == 480) {
				bgw_1=380;bwh_1=300;
			}
			resizeBG=Image.resizeImage(igMainCanvas.dikuangimg, bgw_1, bwh_1);
			img_String = new String[] { "close", "frame1", "frame2", "buy_signr" ,"z_qinmi" ,"z_shou" ,"z_zacao" ,"z_chong", "yu1012" ,"yu100_2"};
			initUIImage(img_String);
			w 	= resizeBG.getWidth();
			h 	= resizeBG.getHeight();
			sx 	= (ScreenWidth - w) / 2;
			sy 	= (ScreenHeight - h) / 2;
			// 边框图片
			frame_unselect = Image.resizeImage(ui_Images[1], w-36, ui_Images[1].getHeight());
			frame_select = Image.resizeImage(ui_Images[2], w-26, ui_Images[2].getHeight());
			// The list starts below the close image, with that image's height kept free at top and
			// bottom.
			igMainCanvas.ac.init(sx + 10,
					ui_Images[0].getHeight()+sy,
					w - 22,
					bwh_1-ui_Images[0].getHeight()*2,
					menuStatus);
			break;

		case 1049:// 牌子回收

			img_String = new String[] { "bjdimian", "close" ,"g_s_points_02", "g_s_points_03", "b_shouhui", "b_fanhui" }; 
			initUIImage(img_String);
			int bgww1=200,bwhh1=ScreenHeight;
			// The panel is 200 px wide and as tall as the screen.
			resizeBG=Image.resizeImage(ui_Images[0], bgww1, bwhh1);
			break;

		case 1038:// 确定加入
			initJoinImage(menuStatus);
			break;

		case 1024:// 钱和摩卡币图片
			m_MyBotton = new MyBottom[4];// 图片数组大小
			for (int i = 0; i < m_MyBotton.length; i++) {
				m_MyBotton[i] = new MyBottom();
			}

			m_MyBotton[0].img = Image.createImage("/bjdimian.png");
			m_MyBotton[0].img = Image.resizeImage(m_MyBotton[0].img, 302, 80);
			m_MyBotton[1].img = Image.createImage("/kuaiicon.png");
			m_MyBotton[2].img = Image.createImage("/shuzi_big.png");
			m_MyBotton[3].img = Image.createImage("/buy_signr.png");

			// The background is centred. The icon sits 10 px in from its left, and the confirm
			// mark 8 px in from its right, both centred vertically.
			m_MyBotton[0].imgX =(ScreenWidth - m_MyBotton[0].img.getWidth()) / 2; //绘制背景
			m_MyBotton[0].imgY =(ScreenHeight - m_MyBotton[0].img.getHeight())/ 2;

			m_MyBotton[1].imgX =m_MyBotton[0].imgX + 10;
			m_MyBotton[1].imgY =m_MyBotton[0].imgY
					+ (m_MyBotton[0].img.getHeight() - m_MyBotton[1].img.getHeight()) / 2;

			m_MyBotton[3].ifOnkey = false;
			m_MyBotton[3].imgX =m_MyBotton[0].imgX + m_MyBotton[0].img.getWidth() - 8
					- m_MyBotton[3].img.getWidth();
			m_MyBotton[3].imgY =m_MyBotton[0].imgY
					+ (m_MyBotton[0].img.getHeight() - m_MyBotton[3].img.getHeight()) / 2;

			break;
			
			case 1067://PVE挑战
				initPVEtiaozhan();
				break;
		
			case 1064:
				initNearfriends(menuStatus);
				break;
			case 1065://自动打怪系统
				initZiDongDaGuai(menuStatus);
				break;
			case 1066://死亡复活界面
				initSiWangImage(menuStatus);
				break;
			case 1000://购买
				initBuy(menuStatus);
				break;
			case 1062:
				initDiamond(menuStatus);
				break;
			case 1061:
				initReceive(menuStatus);
				break;
			case 1060://战斗记录
				initRecord(menuStatus);
				break;
			case 1058:
				initThree(menuStatus);
				break;
			case 1053:
				initNearfriends(menuStatus);
				break;
			
		
		}
	}

}
