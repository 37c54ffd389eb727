package com.alratia.xiyou;
import com.alratia.android.util.lcdui.Graphics;
import com.alratia.android.util.lcdui.Image;
import java.util.Vector;

public class GameUI extends ICanvas {

	public String[] img_String;
	public Image ui_back;
	public Image[] ui_Images;
	public Image resizeBG = null;
	
	//记录查询
	public Image bet_rec_bg;
	public Image bet_rec_close;
	public int oldhashcode = -1;
	public int UI_height = 1;
	
	/**
	 * 记录查询界面
	 */
	public void drawRecord(Graphics g) {
		g.setClip(0, 0, ICanvas.ScreenWidth, ICanvas.ScreenHeight);
		g.drawImage(bet_rec_bg, ICanvas.ScreenWidth>>1, ICanvas.ScreenHeight>>1, 1|2);//背景
		g.drawImage(bet_rec_close, (ICanvas.ScreenWidth-bet_rec_bg.getWidth())/2+bet_rec_bg.getWidth()-bet_rec_close.getWidth(),
				(ICanvas.ScreenHeight-bet_rec_bg.getHeight())/2,0);//关闭图标
		g.setColor(0x000000);
		g.drawString("记录查询",
				(ICanvas.ScreenWidth-g.getFont().stringWidth("记录查询"))/2, 
				(ICanvas.ScreenHeight-bet_rec_bg.getHeight())/2+g.getFont().getHeight(),0);
		// The text is rewrapped only when the record string's hash changes, so wrapping runs once
		// per new text rather than on every frame.
		if(oldhashcode != igMainCanvas.bet_RecStr.hashCode()){
			oldhashcode = igMainCanvas.bet_RecStr.hashCode();
			int a = 40;
			// Wider screens get a larger side margin for the wrapped text.
			if(ICanvas.ScreenWidth > 480){a=60;}
			igMainCanvas.cutString3.maxCanvasWidth = bet_rec_bg.getWidth()-a ;
			// The vector is cleared first so the new wrapped lines replace the old ones instead of
			// being appended to them.
			igMainCanvas.cutString3.textVector.removeAllElements();
			UI_height = igMainCanvas.cutString3.initTextVer(igMainCanvas.bet_RecStr);
		}
		igMainCanvas.ac1.drawCommonVector(g, igMainCanvas.cutString3.textVector ,igGameMenu);
	}
	//領取
		public void drawReceive(Graphics g) {
			g.setClip(0, 0, ICanvas.ScreenWidth, ICanvas.ScreenHeight);
			g.drawImage(ui_back, ICanvas.ScreenWidth>>1, ICanvas.ScreenHeight>>1, 1|2);
		}
	//钻石
		public void drawDiamond(Graphics g) {
			g.setClip(0, 0, ICanvas.ScreenWidth, ICanvas.ScreenHeight);
			g.drawImage(ui_back, ICanvas.ScreenWidth>>1, ICanvas.ScreenHeight>>1, 1|2);
		}

	//追加帮会押注
	public int bet_threeNum;
	public int bet_tempSum;
	public Image bet_three_close;
	public Image bet_three_start;
	public Image bet_three_pic;
	public boolean startGame = false;
	public Image bet_three_soha;
	public Image bet_three_picBg;
	public Image[] bet_three_pmArr = new Image[4];
	
	/**
	 * 处理触屏事件：帮会押注界面
	 */
	public void doThree(int x, int y){
		int zoom = 0;
		if(ICanvas.ScreenWidth > 480){ zoom = 30; }
		if(0 == gameMenuSubStatus){
			// 判断which
			if(checkRangs(x, y, (ICanvas.ScreenWidth-ui_back.getWidth()>>1)-bet_three_close.getWidth()+ui_back.getWidth(), (ICanvas.ScreenHeight-ui_back.getHeight())>>1, bet_three_close.getWidth(), bet_three_close.getHeight())){
				// While startGame is set, every button on this panel is ignored.
				if(!startGame){
					bet_threeNum = 0;
					backGameUI();
				}
			}
				//减
			else if (checkRangs(x, y, ICanvas.ScreenWidth/2+zoom-bet_three_pmArr[3].getWidth()*2-ICanvas.ScreenWidth/4,(ICanvas.ScreenHeight-ui_back.getHeight())/2+ui_back.getHeight()-bet_three_pmArr[3].getHeight()-30, bet_three_pmArr[0].getWidth(), bet_three_pmArr[0].getHeight())){
				if(!startGame){
					// Removing is allowed only when at least 100 is staked, so the bet never goes
					// below zero.
					if(bet_threeNum>=100){
						bet_threeNum = bet_threeNum-100;
						bet_tempSum = bet_tempSum+100;
						if(bet_threeNum<0){
							bet_threeNum = 0;
						}
					}
				}
			}
				//加
			else if(checkRangs(x, y, ICanvas.ScreenWidth/2+zoom+bet_three_pmArr[0].getWidth()-ICanvas.ScreenWidth/4, (ICanvas.ScreenHeight-ui_back.getHeight())/2+ui_back.getHeight()-bet_three_pmArr[0].getHeight()-30, bet_three_pmArr[0].getWidth(), bet_three_pmArr[0].getHeight())){
				if(!startGame){
					// Every add, remove and all-in step moves diamonds between bet_threeNum and
					// bet_tempSum, so their sum stays the same. The bet moves in steps of 100 and
					// is capped at 10000.
					if(10000-bet_threeNum>=100){
						if(bet_tempSum>=100){
							bet_threeNum = bet_threeNum+100;
							bet_tempSum = bet_tempSum-100;
						}else{
							igMainCanvas.theGame.gameInfo = "您的钻石不足，无法继续加注！";
							igMainCanvas.gamePlaying.gamePopUp.toGameUI(55,-1);
						}
					}else{
						igMainCanvas.theGame.gameInfo = "超过最大限额，无法继续加注！";
						igMainCanvas.gamePlaying.gamePopUp.toGameUI(55,-1);
					}
				}
			}
				//梭哈
			else if(checkRangs(x, y, ICanvas.ScreenWidth/2+zoom+bet_three_pmArr[0].getWidth()*2-ICanvas.ScreenWidth/4+bet_three_pmArr[0].getWidth()/2, 
						(ICanvas.ScreenHeight-ui_back.getHeight())/2+ui_back.getHeight()-bet_three_pmArr[0].getHeight()-30,
						bet_three_soha.getWidth(), bet_three_soha.getHeight())){
				if(!startGame){
					if(bet_tempSum>=100){
						if(bet_threeNum<10000){
							// All-in moves the whole pool into the bet, then returns anything over
							// the cap. For example, a bet of 9800 with a pool of 500 gives 10300,
							// so 300 goes back to the pool and the bet becomes 10000.
							bet_threeNum = bet_threeNum+bet_tempSum;
							bet_tempSum = 0;
							if(bet_threeNum>10000){
								bet_tempSum = bet_tempSum+(bet_threeNum-10000);
								bet_threeNum = 10000;
							}
						}else{
							igMainCanvas.theGame.gameInfo = "已达到最大赌注，无法继续加注！";
							igMainCanvas.gamePlaying.gamePopUp.toGameUI(55,-1);
						}
					}else if(bet_tempSum < 100 || bet_threeNum >= 10000){
						igMainCanvas.theGame.gameInfo = "您的钻石数量不足100或已达到最大赌注，无法梭哈！";
						igMainCanvas.gamePlaying.gamePopUp.toGameUI(55,-1);
					}
				}
			}
				//规则
			else if(checkRangs(x, y, (ICanvas.ScreenWidth-ui_back.getWidth())/2+ui_back.getWidth()-bet_three_close.getWidth()-bet_three_pic.getWidth(), 
					(ICanvas.ScreenHeight-ui_back.getHeight())/2+bet_three_close.getHeight(), bet_three_pic.getWidth(), bet_three_pic.getHeight())){
				if(!startGame){
					gameMenuSubStatus = 1;
				}
			}
				//开拍
			else if(checkRangs(x, y, ICanvas.ScreenWidth/2+zoom+bet_three_pmArr[0].getWidth()*3, (ICanvas.ScreenHeight-ui_back.getHeight())/2+ui_back.getHeight()-bet_three_start.getHeight()-20, 
					bet_three_start.getWidth(), bet_three_start.getHeight())){
				if(!startGame){
					igMainGame.gameSendCmd(33444,true);
				}
			}
		}else if(1 == gameMenuSubStatus){
			// As above, the whole difference is halved, which centres the rules picture.
			if(checkRangs(x, y, (ICanvas.ScreenWidth-bet_three_picBg.getWidth()>>1)+bet_three_picBg.getWidth()-bet_three_close.getWidth(), ICanvas.ScreenHeight-bet_three_picBg.getHeight()>>1, bet_three_close.getWidth(), bet_three_close.getHeight())){//关闭
				gameMenuSubStatus = 0;
			}
		}
	}
	
	/**
	 * 处理触屏事件：记录查询界面
	 */
	public void doRecord(int x,int y){
		//判断which
		if((checkRangs(x, y, (ICanvas.ScreenWidth-bet_rec_bg.getWidth())/2+bet_rec_bg.getWidth()-bet_rec_close.getWidth(), 
				(ICanvas.ScreenHeight-bet_rec_bg.getHeight())/2, bet_rec_close.getWidth(), bet_rec_close.getHeight()))){
			backGameUI();
		}else{
			igMainCanvas.ac.igPointerPressed(x, y);
		}
	}
	/**
	 * 处理触屏事件：領取
	 */
	public void doReceive(int x,int y){
	}
	/**
	 * 处理触屏事件：钻石
	 */
	public void doDiamond(int x,int y){
	}
	public int gameMenuSubStatus = 0;
	public Image frame_select = null;
	public Image frame_unselect = null;
	/**
	 * 动态加载图片
	 * 初始化自动打怪
	 */
	public void initZiDongDaGuai(int menuStatus){
		
		int w0 = 480; int h0 = 350;
		// Screens exactly 480 wide get a smaller background than the default 480x350.
		if(ICanvas.ScreenWidth == 480){w0 = 350; h0 = 280; }
		resizeBG = Image.resizeImage(igMainCanvas.dikuangimg, w0, h0);
		img_String = new String[]{"close","frame1","frame2","zidongdaguai","p_e_003"};
		initUIImage(img_String);
		
		int w = resizeBG.getWidth();
		int h = resizeBG.getHeight();
		int lx = (ICanvas.ScreenWidth-w)/2;
		int ly = (ICanvas.ScreenHeight-h)/2;

		frame_unselect = Image.resizeImage(ui_Images[1], w - 34, ui_Images[1].getHeight());
		frame_select = Image.resizeImage(ui_Images[2],  w - 20, ui_Images[2].getHeight());
		
		// The list starts below the close icon plus one line of text, inside the resized
		// background.
		igMainCanvas.ac.init(lx + 10, ui_Images[0].getHeight() + ly + ICanvas.fontHeight, w-22, h0/2, menuStatus);
		igMainCanvas.cmdDatas = new Vector();
		initCmdData(igMainCanvas.cmdDatas, igMainCanvas.gamePlaying.V_BOSS);
		igMainCanvas.skillList = null; 
	}
	/**
	 * Appends each entry of v2 whose ogmName is not already in v1. Entries added earlier are
	 * checked too, so repeated names within v2 are also added only once.
	 */
	public void initCmdData(Vector v1,Vector v2) {

		for (int i = 0; i < v2.size(); i++) {
			if (v1.size() != 0) {
				boolean ifbk = true;
				for (int c = 0; c < v1.size(); c++) {
					if (((Member) v1.elementAt(c)).ogmName.equals(((Member) v2
							.elementAt(i)).ogmName)) {
						ifbk = false;
						break;
					}
				}
				if (ifbk) {
					v1.addElement(v2.elementAt(i));
				}
			} else {
				v1.addElement(v2.elementAt(i));
			}
		}
		gameMenuSubStatus = 0;
	}
	public void initPet(int menuStatus){
		gameMenuSubStatus = 0;
		m_b_W_0 = ui_back.getWidth();
		m_b_H_0 = ui_back.getHeight();
		m_b_X_0 = (ICanvas.ScreenWidth-m_b_W_0)/2;
		m_b_Y_0 = (ICanvas.ScreenHeight-m_b_H_0)/2;
		
		// The order of these names fixes the ui_Images indices used below: 0 and 1 for list items,
		// 2 for the frame, 4 for its height offset, and 13 to 16 kept unscaled.
		img_String = new String[]{"rw_yn_0", "rw_yn_1","zhenfa_di",
				"pet_shuxing", "pet_jineng", "pet_canzhan", "pet_weishi", "pet_zaisheng", "pet_jiaoyi", "pet_fangsheng",
				"pet_xiuxi", "pet_xuexi", "pet_suoding", "close", "z_qinmi", "fanhui", "yj_fh", "pet_jiesuo",
				"pet_shuxing1",  "pet_jineng1" };
		initUIImage(img_String);
		if(ICanvas.ScreenWidth > 480){
			// The loop bound of 20 must match the length of img_String.
			for(int i = 0;i<20;i++){
				// close, z_qinmi, fanhui and yj_fh keep their original size
				if(i >= 13 && i <= 16){
					continue;
				}
				ui_Images[i] = ICanvas.resizeImage(ui_Images[i], 0);
			}
		}
		int w = ui_Images[2].getWidth();
		int h = ui_Images[2].getHeight();
		int lx = (ICanvas.ScreenWidth-m_b_W_0)/2;
		int ly = (ICanvas.ScreenHeight-m_b_H_0)/2;
		
		igMainCanvas.ac.init(lx - 10 +12, ly + 40 + 21 + 5, 
				ui_Images[1].getWidth(), ui_Images[2].getHeight()-20, menuStatus);
		igMainCanvas.ac.unselect = ui_Images[0];
		igMainCanvas.ac.select = ui_Images[1];
		
		igMainCanvas.ac1.init(
				lx + m_b_W_0 - 20 - w + 10, 
				ly + m_b_H_0 - 15 - ui_Images[4].getHeight() - h + 10, 
				w - 20, h-20, 
				menuStatus);
	}

}
