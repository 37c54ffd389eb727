package com.alratia.xiyou;
import com.alratia.android.util.lcdui.Image;

public class GamePopUpMenu extends ICanvas {
	public Image buy_bg;
	public Image buy_cz;
	public Image buy_fh;
	private Image[] common_text;
	public String[] img_String; //引取的图片列表
	public Image img_goum;
	public Image img_wpdk;
	MyBottom[] m_MyBotton;
	public boolean isfresh = false;// 处理孵化等菜单 缩放的效果
	public int gameMenuSubStatus = 0;//**用来处理 在玩游戏玩地状态时要执行的小命令***********************************
	public int jiaoyi_Num = 0; // *******************购买交易书时的数量*************************************
	public int jiaoyi_price = 0; // *******************购买交易书时的总金额*************************************
	public Image[] ui_Images;
	public Image[] gongImage;
	public Image resizeBG, fanPaiBG;//底背景图
	public Image frame_select;//选中框
	public Image frame_unselect;//未选中框
	public int fanPai_x = 0;
	public int fanPai_y = 0;
	public int fanPai_w = 0;
	public int fanPai_h = 0;
	public byte tishiType = 0;//0，为动物移除提示，1为動物放生提示
	public int down_menux = 55;
	/**
	 * This loads images and layout for the popup given by menuStatus. A status with no case here
	 * changes nothing.
	 */
	public void igInit(int menuStatus) {
		switch (menuStatus) {
		case 51://好友  - 帮會
			// The panel is half the screen wide, except that a screen exactly 480 wide uses 350.
			int w = ScreenWidth/2;
			
			if (ScreenWidth == 480) {
				w = 350;
			} 
			resizeBG = Image.resizeImage(igMainCanvas.dikuangimg,
					w, 300);//缩放背景
			img_String = new String[] { "frame1"//s_select 中
			};
			initUIImage(img_String);
			w = resizeBG.getWidth();
			igMainCanvas.gamePlaying.gameui.frame_unselect = Image.resizeImage(ui_Images[0], w - 34, ui_Images[0].getHeight());
			String[] s;
			// A season of 0 gets the four-item leader menu. Any other value gets the two-item
			// menu. Both are stored in the shared middleStr.
			if (igMainGame.ogMember.season==0) { //群主  
				s = new String[4];
				s[0] = "查看信息";
				s[1] = "移交队长";
				s[2] = "驱逐队员";
				s[3] = "离开队伍";
				igMainCanvas.middleStr = s; 
			} else {
				s = new String[2];
				s[0] = "查看信息";
				s[1] = "离开队伍";

				igMainCanvas.middleStr = s; 
			}
			/* 初始化位置*/
			igMainCanvas.ac2.initSubMenu(igMainCanvas.middleStr, igMainCanvas.gamePlaying.gameui.frame_unselect.getHeight());
			
			// The height passed is menuHeight*(move_h+3), taken from ac2 fields as they stand
			// after initSubMenu.
			igMainCanvas.ac2.init(igMainCanvas.ac2.menuX, igMainCanvas.ac2.menuY, igMainCanvas.ac2.menuWidth, igMainCanvas.ac2.menuHeight * (igMainCanvas.ac2.move_h + 3), 51);
			
			
			
			
			break;
		case 113:// 孵化、三彩、七彩 数量选择
		case 1035:// 更换出战灵兽 数量选择
			// Cases 113 and 1035 share this setup, with the count starting at 1.
			s_Number = 1;
			r_Image = Image.createImage("/" + "yj_fh" + ".png");
			l_Image = Image.createImage("/" + "fanhui" + ".png");

			igMainCanvas.jiajian = Image.createImage("/" + "jiajian" + ".png");
			break;
		case 55:// 训练
			igMainCanvas.gamePlaying.gamemiss.missNum = 0; // 清除所有任务信息

			break;
		case 116:
			buy_bg = Image.resizeImage(Image.createImage("/bjdimian.png"), 358, 118);
			buy_cz = Image.createImage("sc_recharge.png");
			buy_fh = Image.createImage("yj_fh.png");
			if (ScreenWidth > 480) {
				buy_bg = ICanvas.resizeImage(buy_bg, 0);
				buy_cz = ICanvas.resizeImage(buy_cz, 0);
				buy_fh = ICanvas.resizeImage(buy_fh, 0);
			}
			break;
		case 129:
			isfresh = false;
			igMainCanvas.gamePlaying.ui_maindown = Image.createImage("/"
					+ "main_down" + ".png");  
			down_menux = 50; // -----------桌面底菜单

	
			init();
			// / 计图片位置
			m_b_W_0 = igMainCanvas.gamePlaying.gameui.ui_back.getWidth();
			m_b_H_0 = igMainCanvas.gamePlaying.gameui.ui_back.getHeight();
			m_b_X_0 = (ScreenWidth - m_b_W_0) / 2;
			m_b_Y_0 = (ScreenHeight - m_b_H_0) / 2;
			break;

	
		case 1031: //芬芳宝盆 公告
		case 90: //好友 --- 帮會
			// Status 6 (change notice) survives re-entry. Every other sub status is reset to 0.
			if (gameMenuSubStatus != 6) {//更改公告
				gameMenuSubStatus = 0; // 用来处理 不同的命令 0:命令
			}
			
			int w_0 = ScreenWidth/2;
			if (ScreenWidth == 480) {
				w_0 = 350;
			}
			resizeBG = Image.resizeImage(igMainCanvas.dikuangimg,//缩放背景
					w_0, 300);
			img_String = new String[] {// 图片
				"close",//关闭菜单
					"frame1",//未选中
					"frame2",//选中
					"buy_signr",//底
					"yj_fh",//右下圆角
					"fanhui",//左下圆角
					"bjdimian", //背景
					"close", //关闭
					"bh_info_text", //帮会信息
					"bh_banghuilist",//帮会列表
			};
			initUIImage(img_String);
			// Index 6 is "bjdimian". ui_Images indexes follow img_String order, so inserting a
			// name shifts every index used below.
			ui_Images[6] = Image.resizeImage(ui_Images[6], 232, 281); 
			int w_1 = resizeBG.getWidth();
			int h_1 = resizeBG.getHeight();
			
			int sx_1 = (ScreenWidth - w_1) / 2;
			int sy_1 = (ScreenHeight - h_1) / 2;
			igMainCanvas.gamePlaying.gameui.frame_unselect = Image.resizeImage(ui_Images[1], w_1 - 34, ui_Images[1].getHeight());
			igMainCanvas.gamePlaying.gameui.frame_select = Image.resizeImage(ui_Images[2], w_1 - 20, ui_Images[2].getHeight());
			igMainCanvas.gamePlaying.gameui.bh_info_text = new Image[9];
			for (int i = 0; i < 9; i ++) {
				// This slices the text strip into 9 equal rows, each with height h/9. For a strip
				// 270 high, the rows start at y 0, 30, 60 and so on up to 240.
				igMainCanvas.gamePlaying.gameui.bh_info_text[i] = Image.createImage(ui_Images[8], 0, 0 + i * ui_Images[8].getHeight() / 9, ui_Images[8].getWidth(), ui_Images[8].getHeight() / 9, 0);
			}
			// Only 90 sets up the ac1 list here. 1031 only loads the images.
			if (menuStatus == 90) {
				igMainCanvas.ac1.init(sx_1 + 10, sy_1 + 55, w_1 - 20, h_1 - 45 - 25, menuStatus);
			}
			break;
		case 1034:// 灵兽包养
		case 1051://亲密度
			// This is a fixed 400x300 panel whatever the screen size. The frame widths 383/391 and
			// the 400-9 list width match it.
			w = 400;
			resizeBG = Image.resizeImage(igMainCanvas.dikuangimg,
					w, 300);//缩放背景
			if (menuStatus == 1051) {
				img_String = new String[] { "close", "frame1", "frame2",//
						"buy_signr","qimiwenzi","z_qinmi", "xingbie"};
			} else {
				img_String = new String[] { "close", "frame1", "frame2",//
						"buy_signr","gl_caibao"};
			}
			
			initUIImage(img_String);
			igMainCanvas.gamePlaying.gameui.frame_unselect = Image.resizeImage(ui_Images[1],
					383, ui_Images[1].getHeight());
			igMainCanvas.gamePlaying.gameui.frame_select = Image.resizeImage(ui_Images[2],
					391, ui_Images[2].getHeight());
			w = resizeBG.getWidth();
			int h_2 = resizeBG.getHeight();
			int sx_2 = (ScreenWidth - w) / 2;
			int sy_2 = (ScreenHeight - h_2) / 2;

			// The list starts 5px below the close button and is two close-button heights shorter
			// than 300.
			igMainCanvas.ac1.init(sx_2 + 4, sy_2 + ui_Images[0].getHeight() + 5, 400 - 9,
					300 - ui_Images[0].getHeight() * 2, menuStatus);
			break;
		case 1024: //道具 -- 快捷拍賣 
			m_MyBotton = new MyBottom[4];
			for (int i = 0; i < m_MyBotton.length; i ++) {
				m_MyBotton[i] = new MyBottom();
			}
			m_MyBotton[0].img = Image.resizeImage(Image.createImage("/bjdimian.png"), 367, 80);//背景
			m_MyBotton[1].img = Image.resizeImage(Image.createImage("/kuaiicon.png"), 65, 65);//icon
			m_MyBotton[2].img = Image.createImage("/shuzi_big.png");//数字
			m_MyBotton[3].img = Image.createImage("/buy_signr.png");//数量底图
			m_MyBotton[0].imgX = (ScreenWidth - m_MyBotton[0].img.getWidth()) / 2;
			m_MyBotton[0].imgY = (ScreenHeight - m_MyBotton[0].img.getHeight()) / 2;
			m_MyBotton[1].imgX = m_MyBotton[0].imgX + 10;
			m_MyBotton[1].imgY = m_MyBotton[0].imgY + (m_MyBotton[0].img.getHeight() - m_MyBotton[1].img.getHeight()) / 2;
			m_MyBotton[3].ifOnkey = false;
			// This right-aligns the quantity box 8px inside the background.
			m_MyBotton[3].imgX = m_MyBotton[0].imgX + m_MyBotton[0].img.getWidth() - 8 - m_MyBotton[3].img.getWidth();
			m_MyBotton[3].imgY = m_MyBotton[0].imgY + (m_MyBotton[0].img.getHeight() - m_MyBotton[3].img.getHeight()) / 2;
			break;
		case 1025:// 初宝图
		case 1041:// 化形 
		case 1043:// 出售灵兽 
		case 1040:// 野外渔岸 --- 灵兽放流海域
		case 1050:// 短信购买道具
			// These cases start the count at 1 and then fall through. 1046 shares the button
			// images but keeps its current s_Number.
			s_Number = 1;
		case 1046:// 修改名字
			r_Image = Image.createImage("/yj_fh.png");
			l_Image = Image.createImage("/fanhui.png");
			igMainCanvas.jiajian = Image.createImage("/jiajian.png");
			break;
		case 1026:// 九宫格 随机传送
			// ui_back is loaded only once. It is scaled to 600x400 when the screen is wider than
			// 480.
			if (igMainCanvas.gamePlaying.gameui.ui_back == null) {
				igMainCanvas.gamePlaying.gameui.ui_back = Image.createImage("/"
						+ "ui_bg_001" + ".png");
				if (ScreenWidth > 480) {
					igMainCanvas.gamePlaying.gameui.ui_back = Image
							.resizeImage(igMainCanvas.gamePlaying.gameui.ui_back, 600, 400);
				}
			}
			Image img_back = igMainCanvas.gamePlaying.gameui.ui_back;
			// / 计图片位置
			m_b_W_0 = img_back.getWidth();
			m_b_H_0 = img_back.getHeight();
			m_b_X_0 = (ScreenWidth - m_b_W_0) / 2;
			m_b_Y_0 = (ScreenHeight - m_b_H_0) / 2;
			igMainCanvas.gamePlaying.gameui.gotoGameStatus(0, 0, 0);
			img_String = new String[] { "nine_button", "nine_text", };
			initUIImage(img_String);
			break;
		case 1027: //单线传送
			// The transfer count starts at the player's points rather than at 1.
			s_Number = igMainGame.points;
			m_MyBotton = new MyBottom[5];
			for (int i = 0; i < m_MyBotton.length; i ++) {
				m_MyBotton[i] = new MyBottom();
			}
			m_MyBotton[0].img = Image.resizeImage(Image.createImage("/public_dikuang.png"), 300, 240);//传送区域背景
			m_MyBotton[2].img = Image.createImage("/yj_fh.png");//右下快捷键
			m_MyBotton[1].img = Image.createImage("/fanhui.png");//左下关闭键
			m_MyBotton[3].img = Image.createImage("/pro_addwenzi.png");//数量底图+数字
			m_MyBotton[4].img = Image.createImage("/jiajian2.png");//减加键
			m_MyBotton[0].imgX = (ScreenWidth - m_MyBotton[0].img.getWidth()) / 2;
			m_MyBotton[0].imgY = (ScreenHeight - m_MyBotton[0].img.getHeight()) / 2;
			m_MyBotton[1].imgX = m_MyBotton[0].imgX + 5;
			m_MyBotton[1].imgY = m_MyBotton[0].imgY + m_MyBotton[0].img.getHeight() - m_MyBotton[1].img.getHeight() - 5;
			m_MyBotton[2].imgX = m_MyBotton[0].imgX + m_MyBotton[0].img.getWidth() - m_MyBotton[1].img.getWidth() - 5;
			m_MyBotton[2].imgY = m_MyBotton[0].imgY + m_MyBotton[0].img.getHeight() - m_MyBotton[1].img.getHeight() - 5;
			m_MyBotton[3].imgX = m_MyBotton[0].imgX + 40;
			m_MyBotton[3].imgY = m_MyBotton[0].imgY + 60;
			// The minus/plus keys sit 10px right of one quarter-width frame of the number strip.
			m_MyBotton[4].imgX = m_MyBotton[3].imgX + m_MyBotton[3].img.getWidth() / 4 + 10;
			m_MyBotton[4].imgY = m_MyBotton[3].imgY + (m_MyBotton[3].img.getHeight() - m_MyBotton[4].img.getHeight()) / 2;
			
			// 切出数字和加减键的各帧
			common_text = new Image[8];
			// Indexes 0-3 are quarter-width frames of the number strip, and 4-7 are quarter-width
			// frames of the minus/plus strip. For a strip 200 wide, each frame is 50 wide,
			// starting at x 0, 50, 100 and 150.
			for (int i = 0; i < common_text.length; i++) {
				if (i < 4) {
					common_text[i] = Image.createImage(m_MyBotton[3].img, m_MyBotton[3].img.getWidth() * i / 4, 0, m_MyBotton[3].img.getWidth() / 4, m_MyBotton[3].img.getHeight(), 0);
				} else {
					common_text[i] = Image.createImage(m_MyBotton[4].img, (i - 4) * m_MyBotton[4].img.getWidth() / 4, 0, m_MyBotton[4].img.getWidth() / 4, m_MyBotton[4].img.getHeight(), 0);
				}
			}
			break;
		case 1028:
			s_Number = 1;
			// The count starts at 1, with an upper limit of 10.
			igMainCanvas.gamePlaying.gameui.maxnum = 10;

			r_Image = Image.createImage("/" + "yj_fh" + ".png");
			l_Image = Image.createImage("/" + "fanhui" + ".png");
			igMainCanvas.jiajian = Image.createImage("/" + "jiajian" + ".png");
			break;
		case 1032://背包出售
			resizeBG = Image.resizeImage(igMainCanvas.dikuangimg,
					240, 280);//缩放背景, 
			r_Image = Image.createImage("/gl_fangru.png");;//右下键
			l_Image = Image.createImage("/bh_gonggao_bg.png");//底能小版
			img_String = new String[] {  "close", };//关闭键
			initUIImage(img_String);
			Image img = Image.createImage("/wupism.png");
			// This draws the label centred across the width at y = -h/2, so half of it sits above
			// the top edge. The result replaces l_Image, and the label image is then freed.
			l_Image = Image.InDawImage(l_Image, img, l_Image.getWidth() / 2
					- img.getWidth() / 2, -img.getHeight() / 2);
			img.clear();
			break;
		case 1037:// 弹幕购买物品
			resizeBG = Image.resizeImage(igMainCanvas.dikuangimg,
					240, 280);//缩放背景, 
			img_goum = Image.createImage("/b_goumai.png");;//购买键
			img_wpdk = Image.createImage("/bh_gonggao_bg.png");//图标下的底能小版
			img_String = new String[] { "close", };//关闭键
			initUIImage(img_String);
			img = Image.createImage("/wupism.png");
			img_wpdk = Image.InDawImage(img_wpdk, img, img_wpdk.getWidth() / 2
					- img.getWidth() / 2, -img.getHeight() / 2);
			img.clear();
			break;
		case 1033://娃娃机
			r_Image = Image.createImage("/gl_baoliu.png");//保留键
			l_Image = Image.createImage("/gl_tihuan.png");//替换键
			resizeBG = Image.createImage("/bh_gonggao_bg.png");//底能小版
			break;
		case 1042://翻牌
			fanPaiBG = Image.resizeImage(igMainCanvas.dikuangimg,
					392, 194);//缩放背景 
			// This replaces the shared igMainCanvas.dikuangimg with a 300x300 copy. fanPaiBG must
			// be cut from it first, while it still has its earlier size. After this runs, every
			// case that resizes dikuangimg starts from the 300x300 copy.
			igMainCanvas.dikuangimg = Image.resizeImage(igMainCanvas.dikuangimg,
					300, 300);//缩放背景, 
			img_String = new String[] { "fanpaititle1", "fanpaistart", "fanpaiselect", // 
					"fanpaiqudiao", "fanpaititle2", "pai_1", "pai_2", "pai_3", "pai_4", // 
					"loginbonus_zhegai", "money_0", "close", "fanpaichakan", "fanpaizailai",};
			initUIImage(img_String);
			fanPai_w = fanPaiBG.getWidth();
			fanPai_h = fanPaiBG.getHeight();
			fanPai_x = (ScreenWidth - fanPai_w) / 2;
			fanPai_y = (ScreenHeight - fanPai_h) / 2;
			break;
		case 1039:
			isWhole = false;
			isfresh = false;
			init();
			igMainCanvas.gamePlaying.ui_maindown = Image.createImage("/"
					+ "game_menu" + ".png");  
			// This scales the 53px offset from the source bar to the stretched width. A 480-wide
			// bar on an 800-wide screen gives 800*53/480 = 88.
			down_menux = ScreenWidth * 53 / igMainCanvas.gamePlaying.ui_maindown.getWidth();
			igMainCanvas.gamePlaying.ui_maindown = Image.resizeImage(igMainCanvas.gamePlaying.ui_maindown,//src
					ScreenWidth, igMainCanvas.gamePlaying.ui_maindown.getHeight()); 
			// / 计图片位置
			m_b_W_0 = ScreenWidth;
			m_b_H_0 = ScreenHeight;
			m_b_X_0 = 0;
			// The bar occupies the bottom 77px. shitDown starts one screen width to the left.
			m_b_Y_0 = ScreenHeight - 77;
			shitDown = - ScreenWidth;
			break;
		case 1044:// 动物移除提示框
			resizeBG =  Image.resizeImage(Image.createImage("/bjdimian.png"), 294, 86);//缩放背景
			// A tishiType other than 0 or 1 leaves frame_select and frame_unselect as they were.
			if (tishiType == 0) {
				frame_select = Image.createImage("/b_shifei.png");
				frame_unselect = Image.createImage("/b_chanchu.png");
			} else if (tishiType == 1) {
				frame_select = Image.createImage("/b_cuisheng.png");
				frame_unselect = Image.createImage("/b_fangsheng.png");
			}
			
		
			break;
		case 23:// 购买道具   交易书交易
			
			jiaoyi_Num = 0;
			jiaoyi_price = 0;
			gameMenuSubStatus = 0;
			gongImage = new Image[5];//  0 为选中框   1为未选中框   2 为字背景   3 为关闭键   4 为使用或交易键
			gongImage[0] = Image.createImage("/b_i_002.png");//选中框
			gongImage[1] = Image.createImage("/p_e_003.png");//未选中框
			gongImage[2] = Image.createImage("/bh_gonggao_bg.png");//底能小版
			gongImage[3] = Image.createImage("/close.png");//关闭键
			// Menu 118 shows the use button. Any other menu shows the trade button.
			if (igMainCanvas.gamePlaying.gameui.igGameMenu == 118) {
				gongImage[4] = Image.createImage("/b_shiyong.png");//使用键
			} else {
				gongImage[4] = Image.createImage("/b_jiaoyi.png");//交易键
			}
			resizeBG = Image.resizeImage(igMainCanvas.dikuangimg,400, 300);//缩放背景
			img_String = new String[] { "jiaoyishuliang", "fanhui", "yj_fh", //注意顺序有关系
					"t_xuanzhewupin", };
			initUIImage(img_String);
			// On screens wider than 480, resizeBG is rebuilt at 600x400 and the cells become
			// 65x65.
			if (ScreenWidth > 480) {
				resizeBG = Image.resizeImage(igMainCanvas.dikuangimg,//src 背景图 缩放
						600, 400);//
				gongImage[0] = Image.resizeImage(gongImage[0], 65, 65);//选中框
				gongImage[1] = Image.resizeImage(gongImage[1], 65, 65);// 未选中
				gongImage[2] = Image.resizeImage(gongImage[2],//src  底能小版 
						gongImage[2].getWidth(), 260);
				gongImage[4] = ICanvas.resizeImage(gongImage[4], 0);//购买或使用图片
			} 
			int sx = (ScreenWidth - resizeBG.getWidth()) / 2;
			int sy = (ScreenHeight - resizeBG.getHeight()) / 2;

			// The grid width is the background width minus the 23 left inset, the item panel and a
			// 15 margin. A 400 background with a 150 panel gives 212. The height is 300-45-15 =
			// 240.
			int box_Clip_W_3 = resizeBG.getWidth() - 15 - gongImage[2].getWidth() - 23;//格子空间宽度
		
			int box_Clip_H_3 = resizeBG.getHeight() - 45 - 15;//
			int cell_W = gongImage[0].getWidth();
			int cell_H = gongImage[0].getHeight();
																	

			// A bagType of 13 or 14 lays the grid out on ac2, and any other value uses ac1. If
			// bagType is missing or not numeric, Byte.parseByte throws NumberFormatException.
			if (Byte.parseByte((String) igMainGame.mgHasttable.get("bagType")) == 13 || Byte.parseByte((String) igMainGame.mgHasttable.get("bagType")) == 14) {
				igMainCanvas.ac2.initGrid(sx + 23 , sy + 45, box_Clip_W_3, box_Clip_H_3,
				cell_W, cell_H, 7, 7, igMainCanvas.gameHome.Goods.size());
			} else {
				igMainCanvas.ac1.initGrid(sx + 23 , sy + 45, box_Clip_W_3, box_Clip_H_3,
				cell_W, cell_H, 7, 7, igMainCanvas.gameHome.Goods.size());
			}
			igMainCanvas.payPre = 0;
			e_select_index = 0;
			igMainCanvas.commonString = null;// 用来表示单个购买
			// An empty Goods list leaves bagGoods untouched. If the first item has an empty
			// EquipDescribe, bagType is reset to "0" and command 35032 is sent. This happens after
			// the grid has already picked ac1 or ac2.
			if (igMainCanvas.gameHome.Goods.size() > 0) {
				// 默认首个指向首个物品
				igMainGame.bagGoods = (Goods) igMainCanvas.gameHome.Goods.elementAt(e_select_index);
				if (igMainGame.bagGoods.EquipDescribe.equals("")) {
					igMainGame.mgHasttable.put("bagType", "0");
					igMainGame.gameSendCmd(35032, false);// 交易书列表
				}
			}
			Image tempImg = Image.createImage("/wupism.png");
			// This uses the same label placement as the sell panel: centred, straddling the top
			// edge of the item panel.
			gongImage[2] = Image.InDawImage(gongImage[2], tempImg, //
					gongImage[2].getWidth() / 2 - tempImg.getWidth() / 2,
					-tempImg.getHeight() / 2);// 道具背景    
			tempImg.clear();
			break;
		}
	}


}
