package com.alratia.xiyou;
import com.alratia.android.util.lcdui.Graphics;
import com.alratia.android.util.lcdui.Image;
import java.util.Random;
import java.util.Vector;

/**
 * Builds the images and list layouts for each sub-screen. Each init method loads its own images
 * and then places igMainCanvas.ac or ac1 for the screen it opens.
 */
public class GameUI extends ICanvas{

	public String[] img_String;
	public Image[]	ui_Images;
	public Image	ui_back;
	public Image resizeBG = null;
	public Image frame_select = null;
	public Image frame_unselect = null;
	public int		gameMenuSubStatus = 0;
	
	public String	pve_Describe;
	public byte		pve_meNum;
	public byte		pve_higNum;
	
	public int		bet_tempSum;
	
	public Image	bet_three_close;
	public Image	bet_three_pic;
	public Image[]	bet_three_pmArr = new Image[4];
	public Image	bet_three_pm;
	public Image	bet_three_start;
	public Image	bet_three_machinebg;
	public Image	bet_three_machine;
	public Image	bet_three_soha;
	public Image	bet_three_picSmall;
	public Image[]	bet_three_picArr = new Image[10];
	private int		picY = 0;
	private int		oldPicY = 0;
	public Random	r = new Random();
	private int[]	randomNum = new int[3];
	private int		keepTime = 0;
	private int		speed = 0;
	private int		a_Speed = 0;
	private int		maxSpeed = 0;
	public boolean	initStartGame = false;
	public Image	bet_three_picBg;
	
	public Image	bet_rec_bg;
	public Image	bet_rec_close;
	
	public Image	buy_xz;
	public Image	buy_pm;
	public Image	buy_name;
	public Image	buy_select;
	public Image	buy_unselect;
	public Image	buy_serch;
	public Image	buy_bg;
	public Image	buy_c;
	public Image	buy_buy;
	public Image	buy_signl;
	public Image	buy_signr;
	public Image	shop_goodsBg;
	
	public Image	nf_close;
	public Image	nf_select;
	public Image	nf_unselect;

	//售卖
	public Image	bagdi;
	public Image	bagxu;
	public Image	sale_close;
	public Image	sale_gl;
	public Image	sale_select;
	public Image	sale_unselect;
	public Image	sale_tm;
	public Image	sale_gl_xg;
	public Image	sale_gl_kt;
	public Image	sale_gl_kc;
	public Image	sale_gl_bg;
	public Image	sale_gl_gl;
	public Image	sale_gl_close;
	public Image	sale_gl_xf;
	public Image	sale_get;
	public Image	sale_bg;
	public Image	sale_c;
	public Image	sale_tmbutton;
	//合成
	public Image	jiasu;
	public Image	shouqu;
	public Image	tianjia;
	public Image	zhulian;
	public Image	hechengBg;
	public Image	jindu;
	public Image	bangchu;
	public Image	close;
	
	/**
	 * Builds a nine-level grid. Cells are named 11, 21, … 91, and equipKind marks each as open (0)
	 * or locked (1).
	 */
	public void initPVEtiaozhan(){
		int bgw = 480;
		int bwh = 320;
		resizeBG = Image.resizeImage(igMainCanvas.dikuangimg, bgw, bwh);
		//pve挑战界面
		img_String = new String[]{"bh_gonggao_bg", "pve_tzimg", "pve_xgimg", "close", "g_s_points_02",
				"g_s_points_03", "bh_icon", "pve_tiaozhan", "pve_xuanguan", "public_dikuang"};
		initUIImage(img_String);
		// The text is wrapped to this panel's width minus 40, so the resize has to come before the
		// wrap. That gives 330 - 40 = 290.
		ui_Images[0] = Image.resizeImage(ui_Images[0], 330.0F, 230.0F);
		igMainCanvas.commonString = igMainCanvas.addStrbuffer_1(pve_Describe, ui_Images[0].getWidth() - 40);
		gameMenuSubStatus = 0;
		igMainCanvas.cmdDatas = null;
		igMainCanvas.cmdDatas = new Vector<Goods>();
		for (int i = 1; i < 10; i++) {
			Goods goods = new Goods();
			int name = i * 10 + 1; 
			goods.EquipName = name + "";
			goods.equipKind = 0;
			// Levels from pve_meNum + 1 through pve_higNum + 1 stay open. With meNum 20 and higNum
			// 40, cell 11 is locked, cells 21, 31 and 41 are open, and cells 51 and up are locked.
			if(pve_meNum == pve_higNum && name - 1 == pve_meNum){
				goods.equipKind = 0;
			}else if(name < pve_meNum + 1 || pve_higNum + 1 < name){
				goods.equipKind = 1;
			}
			igMainCanvas.cmdDatas.addElement(goods);
		}
		// bgw and bwh are reused here as the grid area. The grid uses 75x75 cells with 5-pixel
		// gaps.
		bgw = 250;
		bwh = 300;
		ui_Images[9] = Image.resizeImage(ui_Images[9], bgw, bwh);
		int w = ui_Images[9].getWidth();
		int h = ui_Images[9].getHeight();
		int x = (ScreenWidth - w) / 2;
		int y = (ScreenHeight - h) / 2;
		igMainCanvas.ac.initGrid(x + 5, y + 50, bgw, bwh, 75, 75, 5, 5, igMainCanvas.cmdDatas.size());
	}

	/**
	 * The reel starts at one sixth of the symbol height, speeds up by the same step and is capped
	 * at half the height. A 60-pixel symbol gives speed 10, a step of 10 and a maximum of 30.
	 */
	public void initThreeField(int fieldIndex) {
		keepTime = 40;
		// This reads bet_three_picSmall, so it may only run after initThree has loaded and scaled
		// that image.
		speed  = bet_three_picSmall.getHeight() / 6;
		a_Speed = bet_three_picSmall.getHeight() / 6;
		maxSpeed = bet_three_picSmall.getHeight() / 2;
	}

	public void initThree(int menus) {
		bet_tempSum = igMainGame.diamond;
		initStartGame = true;
		bet_three_close = Image.createImage("/close.png");
		bet_three_pic = Image.createImage("/bet_three_pic.png");
		bet_three_pm = Image.createImage("/jiajian2.png");
		bet_three_start = Image.createImage("/bet_three_start.png");
		bet_three_machinebg = Image.createImage("/liaotiankuang1.png");
		bet_three_machine = Image.createImage("/pai_4.png");
		bet_three_soha = Image.createImage("/bet_three_soha.png");
		bet_three_picSmall = Image.createImage("/b_i_002.png");
		bet_three_picBg = Image.createImage("/public_dikuang.png");
		// 480 is the base width. Only wider screens get these images scaled here.
		if(ScreenWidth > 480){
			bet_three_close = ICanvas.resizeImage(bet_three_close, 0);
			bet_three_pic = ICanvas.resizeImage(bet_three_pic, 0);
			bet_three_start = ICanvas.resizeImage(bet_three_start, 0);
			bet_three_machine = ICanvas.resizeImage(bet_three_machine, 0);
			// The machine background is sized from the machine height, so it must follow that
			// resize. A machine height of 80 gives 100.
			bet_three_machinebg = Image.resizeImage(bet_three_machinebg, 560.0F,
					bet_three_machine.getHeight() * 5 / 4);
			bet_three_soha = ICanvas.resizeImage(bet_three_soha, 0);
			bet_three_picSmall = ICanvas.resizeImage(bet_three_picSmall, 0);
			bet_three_picBg = Image.resizeImage(bet_three_picBg, 480.0F, 360.0F);
		}
		for (int i = 0; i < bet_three_pmArr.length; i++) {
			// Each button is a 33x33 slice at x = i * 33, so the sheet has to be at least 132
			// pixels wide. Slices are cut from the unscaled sheet and then scaled one by one.
			bet_three_pmArr[i] = Image.createImage(bet_three_pm, i * 33, 0, 33, 33, 0);
			if(ScreenWidth > 480)
			bet_three_pmArr[i] = ICanvas.resizeImage(bet_three_pmArr[i], 0);
		}
		for (int i = 0; i < bet_three_picArr.length; i++) {
			// The ten reel symbols are equip images 390 to 399.
			bet_three_picArr[i] = MainCanvas.getEquipImg(i + 390);
			if(ScreenWidth > 480)
			bet_three_picArr[i] = ICanvas.resizeImage(bet_three_picArr[i], 0, false);
		}
		for (int i = 0; i < 3; i++) {
			// Values are 0 to 9, which matches the indexes of bet_three_picArr.
			randomNum[i] = r.nextInt(10);
			initThreeField(i);
		}
		// This centres the symbol in the machine, the machine in the background and the background
		// on the screen, then lifts it by 4. With a 320 screen, a 100 background, an 80 machine
		// and a 60 symbol: 110 + 10 + 10 - 4 = 126. It must run after every resize above.
		picY = (ScreenHeight - bet_three_machinebg.getHeight()) / 2 + 
		(bet_three_machinebg.getHeight() - bet_three_machine.getHeight()) / 2 +
		(bet_three_machine.getHeight() - bet_three_picSmall.getHeight()) / 2 - 4;
		oldPicY = picY;
	}
	
	public void initOneLife(int menus){
		igMainCanvas.gameWorld.inputTransation();
	}
	
	public void initRecord(int menus){
		//初始化的数据
		bet_rec_bg = Image.createImage("/public_dikuang.png");
		bet_rec_close = Image.createImage("/close.png");
		if(ICanvas.ScreenWidth > 480){
			bet_rec_bg = Image.resizeImage(bet_rec_bg, 480.0F, 360.0F);
			bet_rec_close = ICanvas.resizeImage(bet_rec_close, 0);
		}
		// The height works out to bgHeight - 7 * fontHeight - 13, because the centring offset
		// cancels. A 360 background with a 20 font gives 207.
		igMainCanvas.ac1.init((ScreenWidth - bet_rec_bg.getWidth()) / 2 + 20,
				(ScreenHeight - bet_rec_bg.getHeight()) / 2 + font.getHeight() * 3,
				bet_rec_bg.getWidth() - 40,
				(ScreenHeight - bet_rec_bg.getHeight()) / 2 + bet_rec_bg.getHeight() - font.getHeight() * 3 - 5 - ((ScreenHeight - bet_rec_bg.getHeight()) / 2 +
						font.getHeight() * 4 + 4) - 4,
				menus);
	}
	
	public void initReceive(int menus){
	}

	public void initDiamond(int menus){
	}
	
	public void initBuy(int menus){
		buy_pm = Image.createImage("/buy_pm.png");
		buy_name = Image.createImage("/buy_name.png");
		buy_xz = Image.createImage("/buy_xz.png");
		buy_select = Image.createImage("/buy_select.png");
		buy_unselect = Image.createImage("/buy_unselect.png");
		buy_serch = Image.createImage("/buy_serch.png");
		buy_bg = Image.createImage("/sale_bg.png");
		buy_c = Image.createImage("/close.png");
		buy_buy = Image.createImage("/buy_buy.png");
		buy_signl = Image.createImage("/buy_signl.png");
		buy_signr = Image.createImage("/buy_signr.png");
		shop_goodsBg = Image.createImage("/bh_gonggao_bg.png");
		// These images are scaled on any width other than 480, smaller or larger. The other
		// screens here scale only above 480.
		if(ScreenWidth != 480){
			buy_pm = ICanvas.resizeImage(buy_pm, 0);
			buy_name = ICanvas.resizeImage(buy_name, 0);
			buy_xz = ICanvas.resizeImage(buy_xz, 0);
			buy_select = ICanvas.resizeImage(buy_select, 0);
			buy_unselect = ICanvas.resizeImage(buy_unselect, 0);
			buy_serch = ICanvas.resizeImage(buy_serch, 0);
			buy_bg = ICanvas.resizeImage(buy_bg, 0);
			buy_c = ICanvas.resizeImage(buy_c, 0);
			buy_buy = ICanvas.resizeImage(buy_buy, 0);
			buy_signl = ICanvas.resizeImage(buy_signl, 0);
			buy_signr = ICanvas.resizeImage(buy_signr, 0);
			shop_goodsBg = ICanvas.resizeImage(shop_goodsBg, 0);
		}
		// frame_select and frame_unselect point at the images of whichever screen was opened last.
		frame_unselect = buy_unselect;
		frame_select = buy_select;
		
		// This layout reads ui_back, which this method never sets, so ui_back must already be
		// loaded.
		igMainCanvas.ac.init((ScreenWidth - ui_back.getWidth()) / 2 + 
				(ui_back.getWidth() - buy_select.getWidth()) / 2,
				((ScreenHeight - ui_back.getHeight()) >> 1) + 25 + buy_name.getHeight() + 10,
				buy_select.getWidth(), buy_select.getHeight() * 4, menus);
		// The list height comes to bgHeight - 30. A 300 background gives 270.
		igMainCanvas.ac1.init((ICanvas.ScreenWidth - shop_goodsBg.getWidth()) / 2 + 8,
				(ICanvas.ScreenHeight - shop_goodsBg.getHeight()) / 2 + 20,
				shop_goodsBg.getWidth() - 16,
				(ICanvas.ScreenHeight - shop_goodsBg.getHeight()) / 2 + shop_goodsBg.getHeight() - 10 - (
						(ICanvas.ScreenHeight - shop_goodsBg.getHeight()) / 2 + 20),
				menus);
		// The badge is drawn half above the panel's top edge. ac1 was measured from the panel
		// before this replaces it.
		Image tempImg = Image.createImage("/wupism.png");
		shop_goodsBg = Image.InDawImage(shop_goodsBg, tempImg, shop_goodsBg.getWidth() / 2 - tempImg.getWidth() / 2, -tempImg.getHeight() / 2);
		tempImg.clear();
	}
	
	public void initNearfriends(int menus) {
		nf_close = Image.createImage("/close.png");
		nf_select = Image.createImage("/buy_select.png");
		nf_unselect = Image.createImage("/buy_unselect.png");
		if(ICanvas.ScreenWidth > 480){
			nf_close = ICanvas.resizeImage(nf_close, 0);
			nf_select = ICanvas.resizeImage(nf_select, 0);
			nf_unselect = ICanvas.resizeImage(nf_unselect, 0);
		}
		frame_unselect = nf_unselect;
		frame_select = nf_select;
		
		igMainCanvas.ac.init((ICanvas.ScreenWidth - nf_select.getWidth()) / 2,
				(ICanvas.ScreenHeight - ui_back.getHeight()) / 2 + nf_close.getHeight(),
				nf_select.getWidth(), nf_select.getHeight() * 5, menus);
	}

	public void initSale(int menus){
		
		gotoGameStatus(0, 0, 0);
		igMainCanvas.payPre= 0;
		igMainCanvas.commonString = null;
		
		e_select_index = 0;
		pointMove_Y = 0;
		img_String = new String[]{"t_xuanzhewupin", "b_goumai","b_i_002","p_e_003","bh_gonggao_bg",
				"b_cunru", "b_quchu" };
		this.initUIImage(img_String);
		
		bagdi = ui_Images[2];
		bagxu = ui_Images[3];
		// The 47 or 65 choice decides cell_W and cell_H below. The values from 279 are always
		// overwritten.
		bagdi = Image.resizeImage(ui_Images[2], 47.0F, 47.0F);
		bagxu = Image.resizeImage(ui_Images[3], 47.0F, 47.0F);
		if(ScreenWidth != 480){
			ui_Images[1] = ICanvas.resizeImage(ui_Images[1], 0);
			ui_Images[5] = ICanvas.resizeImage(ui_Images[5], 0);
			ui_Images[6] = ICanvas.resizeImage(ui_Images[6], 0);
			bagdi = Image.resizeImage(ui_Images[2], 65.0F, 65.0F);
			bagxu = Image.resizeImage(ui_Images[3], 65.0F, 65.0F);
			// The clip box is only set on widths other than 480.
			box_Clip_W = 290;
			box_Clip_H = 213;
			ui_Images[4] = Image.resizeImage(ui_Images[4], 210.0F, 260.0F);
		}
		cell_W = bagdi.getWidth();
		cell_H = bagdi.getHeight();
		m_b_W_0 = ui_back.getWidth();
		m_b_H_0 = ui_back.getHeight();
		m_b_X_0 = (ICanvas.ScreenWidth - m_b_W_0) / 2;
		m_b_Y_0 = (ICanvas.ScreenHeight - m_b_H_0) / 2;
		
		sale_close = Image.createImage("/sale_close.png");
		sale_gl = Image.createImage("/sale_gl.png");
	    sale_select = Image.createImage("/buy_select.png");
		sale_unselect = Image.createImage("buy_unselect.png");
		sale_tm = Image.createImage("/sale_tm.png");
		sale_gl_xg= Image.createImage("/sale_gl_xg.png");
		sale_gl_kt= Image.createImage("/sale_gl_kt.png");
		sale_gl_kc= Image.createImage("/sale_gl_kc.png");
		sale_gl_bg = Image.createImage("/bjdimian.png");
		// This is sized to 345x239 first and then scaled again on widths other than 480.
		sale_gl_bg = Image.resizeImage(sale_gl_bg, 345.0F, 239.0F); 
		sale_gl_gl= Image.createImage("/sale_gl_gl.png");
		sale_gl_close = Image.createImage("/close.png");
		sale_gl_xf = Image.createImage("/sale_gl_xf.png");		
		sale_get = Image.createImage("/sale_get.png");
		sale_bg = Image.createImage("/sale_bg.png");
		sale_c = Image.createImage("/close.png");		
		sale_tmbutton = Image.createImage("/sale_tmbutton.png");		
		shop_goodsBg = Image.createImage("/bh_gonggao_bg.png");
		if(ScreenWidth != 480){
		sale_close = ICanvas.resizeImage(sale_close, 0);
		sale_gl = ICanvas.resizeImage(sale_gl, 0);
		sale_select  = ICanvas.resizeImage(sale_select, 0);
		sale_unselect  = ICanvas.resizeImage(sale_unselect, 0);
		sale_tm = ICanvas.resizeImage(sale_tm, 0);
		sale_gl_xg= ICanvas.resizeImage(sale_gl_xg, 0);
		sale_gl_kt= ICanvas.resizeImage(sale_gl_kt, 0);
		sale_gl_kc= ICanvas.resizeImage(sale_gl_kc, 0);
		sale_gl_bg = ICanvas.resizeImage(sale_gl_bg, 0);
		sale_gl_gl= ICanvas.resizeImage(sale_gl_gl, 0);
		sale_gl_close= ICanvas.resizeImage(sale_gl_close, 0);
		sale_gl_xf = ICanvas.resizeImage(sale_gl_xf, 0);
		sale_get = ICanvas.resizeImage(sale_get, 0);
		sale_bg = ICanvas.resizeImage(sale_bg, 0);
		sale_c = ICanvas.resizeImage(sale_c, 0);
		sale_tmbutton = ICanvas.resizeImage(sale_tmbutton, 0);
		shop_goodsBg = ICanvas.resizeImage(shop_goodsBg, 0);
		}
		frame_unselect = sale_unselect;
		frame_select = sale_select;
		
		igMainCanvas.ac.init((ScreenWidth - ui_back.getWidth()) / 2 + 
				(ui_back.getWidth() - sale_select.getWidth()) / 2,
				((ScreenHeight - ui_back.getHeight()) >> 1) + 25 + sale_gl_gl.getHeight() + 25,
						sale_select.getWidth(), sale_select.getHeight() * 4, menus);
		igMainCanvas.ac1.init((ICanvas.ScreenWidth - shop_goodsBg.getWidth()) / 2 + 8,
				(ICanvas.ScreenHeight - shop_goodsBg.getHeight()) / 2 + 20,
				shop_goodsBg.getWidth() - 16,
				(ICanvas.ScreenHeight - shop_goodsBg.getHeight()) / 2 + shop_goodsBg.getHeight() - 10 - (
						(ICanvas.ScreenHeight - shop_goodsBg.getHeight()) / 2 + 20),
				menus);
		Image tempImg = Image.createImage("/wupism.png");
		shop_goodsBg = Image.InDawImage(shop_goodsBg, tempImg, shop_goodsBg.getWidth() / 2 - tempImg.getWidth() / 2, -tempImg.getHeight() / 2);
		// The badge goes onto ui_Images[4] after its resize at 291. tempImg is cleared only after
		// both overlays.
		ui_Images[4] = Image.InDawImage(ui_Images[4], tempImg, ui_Images[4].getWidth() / 2 - tempImg.getWidth() / 2, -tempImg.getHeight() / 2);
		tempImg.clear();
	}
	
	public void initCook(int menus){
		gotoGameStatus(0, 0, 0);
		jiasu  = Image.createImage("/jiasu.png");
		shouqu  = Image.createImage("/shouqu.png");
		tianjia  = Image.createImage("/tianjia.png");
		zhulian  = Image.createImage("/zhulian.png");
		hechengBg  = Image.createImage("/bjdimian.png");
		hechengBg = Image.resizeImage(hechengBg, 345.0F, 239.0F);
		jindu  = Image.createImage("/jindu.png");
		bangchu  = Image.createImage("/bangchu.png");
		close  = Image.createImage("/close.png");
		
		if(ScreenWidth != 480){
			jiasu = ICanvas.resizeImage(jiasu, 0);
			shouqu =  ICanvas.resizeImage(shouqu, 0);
			tianjia =  ICanvas.resizeImage(tianjia, 0);
			zhulian =  ICanvas.resizeImage(zhulian, 0);
			hechengBg =  ICanvas.resizeImage(hechengBg, 0);
			jindu =  ICanvas.resizeImage(jindu, 0);
			bangchu =  ICanvas.resizeImage(bangchu, 0);
			close =  ICanvas.resizeImage(close, 0);
		}
		
		// The list holds four rows of button height plus 5. A 40-pixel button gives 180.
		igMainCanvas.ac.init(((ScreenWidth - hechengBg.getWidth()) >> 1) + 12,
				((ScreenHeight - hechengBg.getHeight()) >> 1) + jindu.getHeight() + 19,
				hechengBg.getWidth() - 24, (shouqu.getHeight() + 5) * 4, menus);
	}
	
	@Override
	public void igKeyPress(int keyCode) {
		
	}

	@Override
	public void igKeyReleased(int keyCode) {

	}
	
	/**
	 * 各个界面进行拖动的时候,初始化被拖动的物品
	 */
	public void initDragged(Vector v, int index, int x,int y){
			// An index past the end leaves DraggedGoods as it was.
			if(index < v.size()){
				DraggedGoods = ((Goods) v.elementAt(index)).clone();
				DraggedGoods.fallDownX = x;
				DraggedGoods.fallDownY = y;
			}
	}
	
	//当前图片是否被检测到有拖动的动作
	public boolean isDragged = false;
	//当前被拖动到的物体的信息
	public Goods DraggedGoods = null;
	//被拖动物品的图片
	public Image DraggedImg = null;
	//当前检测到的Goods
	public Goods goods = null;
	
	/**
	 * Returns true while a drag is under way. Otherwise it starts one once the pointer moves more
	 * than 5 pixels vertically or 10 horizontally. This method never sets isDragged, and isDragged
	 * must not be true while DraggedGoods is null.
	 */
	public boolean setDragged(int x, int y){
		boolean dragged = false;
		
		if(isDragged){
			DraggedGoods.fallDownX = x;
			DraggedGoods.fallDownY = y;
			dragged = true;
		}else{
			if(DraggedGoods == null){
				dragged = false;
			}else{
				if(Math.abs(MainCanvas.pointMoveY) > 5
						|| Math.abs(MainCanvas.pointMoveX) > 10){
					Image img = MainCanvas.getEquipImg(DraggedGoods.ImgID );
					// The drag image is loaded only once, when the threshold is first crossed.
					DraggedImg = Image.resizeImage(img, 60.0F, 60.0F);
					dragged = true;
				}
			}
		}
	
		
		return dragged;
	}
	
	public void drawDragged(Graphics g){
		if(DraggedGoods != null && DraggedImg != null){
			// The image is drawn with its bottom-right corner at the pointer. The clip stays
			// narrowed to that box after the call.
			g.setClip(DraggedGoods.fallDownX - DraggedImg.getWidth(), 
					(DraggedGoods.fallDownY - DraggedImg.getHeight()), 
					DraggedImg.getWidth(), DraggedImg.getHeight());
			g.drawImage(DraggedImg, DraggedGoods.fallDownX - DraggedImg.getWidth(), 
					(DraggedGoods.fallDownY - DraggedImg.getHeight()), 0);
		}
	}
	
	/**
	 * Resets all drag state, so the next setDragged call returns false until initDragged runs
	 * again.
	 */
	public void clearDragged(){
		isDragged = false;
		DraggedGoods = null;
		DraggedImg = null;
	}
}
