package com.alratia.xiyou;
import com.alratia.android.util.lcdui.Graphics;
import com.alratia.android.util.lcdui.Image;

/**
 * Draws the three-reel betting screen: the reels, the balance and bet line, the bet buttons and,
 * optionally, a popup of the ten symbols.
 */
public class GameUI extends ICanvas{

	
	public Image bet_three_close;
	public Image[] bet_three_pmArr     = new Image[4];
	
	public Image bet_three_pic;
	public Image bet_three_picBg;
	public Image[] bet_three_picArr    = new Image[10];
	/**
	 * Labels match bet_three_picArr by index, so both arrays must keep 10 entries in the same
	 * order.
	 */
	public String[] bet_three_picStr   = {"2倍","3倍","4倍","5倍","6倍","10倍","15倍","20倍","30倍","50倍"};
    public Image bet_three_picSmall;
	
	public Image bet_three_machine;
	public Image bet_three_machinebg;
	public Image bet_three_soha;
	public Image bet_three_start;
   
    public CutString cutString;
    
	public int bet_threeNum;		// 当前猜注数
	public int bet_tempSum;         // 当前剩余钻石
	
	private int picY    = 0;
	private int oldPicY = 0;
	public boolean startGame = false;
	private int[] randomNum = new int[3];
	public int []reasultThree = new int[3];
	private int keepTime   = 0;
	public boolean initStartGame = false;
	
	
    public int gameMenuSubStatus = 0;
    public int time = 0;
	public Image ui_back;
	
	/**
	 * Called once per frame. Spin timing depends on the time counter, which advances by one on
	 * each call while startGame is true.
	 */
	public void drawThree(Graphics g) {		
		g.setClip(0.0F, 0.0F, ScreenWidth, ScreenHeight);
		g.drawImage(ui_back, (float) (ScreenWidth>>1), (float) (ScreenHeight>>1), 1 | 2);

		g.setColor(0x000000);
		// The description text is limited to three font lines, in the width left beside the close
		// and picture images.
		igMainCanvas.cutString.drawCutString(g,bet_three_str,
				(ScreenWidth - ui_back.getWidth()) / 2 + 20,
				(ScreenHeight - ui_back.getHeight()) / 2 + bet_three_close.getHeight()- g.getFont().getHeight(),
				ui_back.getWidth() - 30 - bet_three_close.getWidth()- bet_three_pic.getWidth(),
				g.getFont().getHeight() * 3, false);
		g.drawImage(bet_three_pic,
				(ScreenWidth - ui_back.getWidth()) / 2 + ui_back.getWidth()	- bet_three_close.getWidth() - bet_three_pic.getWidth(),
				(ScreenHeight - ui_back.getHeight()) / 2+ bet_three_close.getHeight(), 0);
		g.drawImage(bet_three_machinebg,
				(ScreenWidth - bet_three_machinebg.getWidth()) / 2,
				(ScreenHeight - bet_three_machinebg.getHeight()) / 2, 0);
		// interval0 splits the background width left after three reel frames into four equal gaps.
		// With a 400 px background and 100 px frames, the gaps are 25 px and the frames start at
		// 25, 150 and 275.
		int interval0 = (bet_three_machinebg.getWidth() - 3 * bet_three_machine.getWidth()) / 4;
		int intervalw = (bet_three_machine.getWidth() - bet_three_picSmall.getWidth()) / 2;
		// The symbol window is centred in each frame, then raised 4 px.
		int intervalh = (bet_three_machine.getHeight() - bet_three_picSmall.getHeight()) / 2- 4;
		// 绘制三个转轮框
		int i = 0;
		// i runs from 1 to 3 here, while the later loops run from 0 to 2 and use (i + 1). Both
		// give the same x for the same reel.
		for (i = 1; i <= 3; i++) {
			g.setClip((ScreenWidth - bet_three_machinebg.getWidth()) / 2+ interval0 * i + bet_three_machine.getWidth()* (i - 1),
					(ScreenHeight - bet_three_machinebg.getHeight())/2 + (bet_three_machinebg.getHeight() - bet_three_machine.getHeight()) / 2,
					bet_three_machine.getWidth(),bet_three_machine.getHeight());
			g.drawImage(bet_three_machine,(ScreenWidth - bet_three_machinebg.getWidth()) / 2
					+ interval0 * i + bet_three_machine.getWidth()* (i - 1),
					(ScreenHeight - bet_three_machinebg.getHeight())/ 2 + (bet_three_machinebg.getHeight()- bet_three_machine.getHeight()) / 2, 0);

			// Before a spin starts, the current randomNum symbols are drawn as a still picture in
			// each window.
			if (initStartGame ) {
				
				g.setClip((ScreenWidth - bet_three_machinebg.getWidth()) / 2+ interval0 * i + intervalw+ bet_three_machine.getWidth()* (i - 1),
						(ScreenHeight - bet_three_machinebg.getHeight())/ 2 + (bet_three_machinebg.getHeight()- bet_three_machine.getHeight()) / 2
						+ intervalh, bet_three_picSmall.getWidth(),bet_three_picSmall.getHeight());
				
				g.drawImage(bet_three_picArr[randomNum[i-1]],(ScreenWidth - bet_three_machinebg.getWidth()) / 2
						+ interval0 * i + intervalw + bet_three_machine.getWidth() * (i - 1),
						(ScreenHeight - bet_three_machinebg.getHeight()) / 2 + (bet_three_machinebg.getHeight() - bet_three_machine.getHeight()) / 2
						+ intervalh, 0);		
			}
		}
		// 开始迴旋图片的转动
		if (startGame) {
			time++;
			// The scroll runs a quarter of the symbol height per frame, so one symbol takes four
			// frames. For example, a height of 48 gives 12 px a frame and a step after 4 frames.
			picY += bet_three_picSmall.getHeight() / 4;

			// Each time picY has moved a full symbol height, every reel steps to its next symbol
			// and picY returns to oldPicY. Drawing the previous symbol one height above the
			// current one makes the strip look continuous across the reset.
			if (picY - oldPicY >= bet_three_picSmall.getHeight()) {
				for (int init = 0; init < 3; init++) {
					// Reel indices stay in 0..9 so they are valid for bet_three_picArr's 10
					// entries.
					if (++randomNum[init] > 9)
						randomNum[init] = 0;
				} // end init
				picY = oldPicY;
			}

			// 转动显示图片的转动效果 , 除了得到中奖结果外的其他图片时
			// 显示随机旋转的图片
			if (time < keepTime) {
				
				for (i = 0; i < 3; i++) {
					g.setClip((ScreenWidth - bet_three_machinebg.getWidth()) / 2
							+ (i + 1) * interval0 + intervalw
							+ bet_three_machine.getWidth() * i,
							(ScreenHeight - bet_three_machinebg.getHeight()) / 2
									+ (bet_three_machinebg.getHeight() - bet_three_machine
											.getHeight()) / 2 + intervalh,
							bet_three_picSmall.getWidth(), bet_three_picSmall.getHeight());
					// The symbol above the current one is the previous index. Below 0 it wraps to
					// index 9, the same wrap used when the reel steps forward.
					if(randomNum[i]-1<0) {
						g.drawImage(bet_three_picArr[9],(ScreenWidth - bet_three_machinebg.getWidth()) / 2+ (i + 1) * interval0 + intervalw+ bet_three_machine.getWidth() * i,picY- bet_three_picSmall.getHeight(),0);
					}else {
						g.drawImage(bet_three_picArr[randomNum[i]-1],(ScreenWidth - bet_three_machinebg.getWidth()) / 2+ (i + 1) * interval0 + intervalw+ bet_three_machine.getWidth() * i,picY- bet_three_picSmall.getHeight(),0);
					}
					g.drawImage(bet_three_picArr[randomNum[i]],(ScreenWidth - bet_three_machinebg.getWidth()) / 2+ (i + 1) * interval0 + intervalw+ bet_three_machine.getWidth() * i,picY,0);
				}
			} 
	     
			else {
				// The reels stop left to right, 8 frames apart. Reel 0 spins until keepTime + 8,
				// then shows reasultThree[0].
				if (time < keepTime + 8) {
					for (i = 0; i < 3; i++) {
						g.setClip((ScreenWidth - bet_three_machinebg.getWidth()) / 2
								+ (i + 1) * interval0 + intervalw + bet_three_machine.getWidth()* i,(ScreenHeight - bet_three_machinebg.getHeight()) / 2
								+ (bet_three_machinebg.getHeight() - bet_three_machine.getHeight()) / 2 + intervalh,
								bet_three_picSmall.getWidth(), bet_three_picSmall.getHeight());
						if(randomNum[i]-1<0) {
							g.drawImage(bet_three_picArr[9],(ScreenWidth- bet_three_machinebg.getWidth()) / 2+ (i + 1) * interval0+ intervalw+ bet_three_machine.getWidth() * i, picY- bet_three_picSmall.getHeight(), 0);
						}else {
							g.drawImage(bet_three_picArr[randomNum[i]-1],(ScreenWidth - bet_three_machinebg.getWidth()) / 2+ (i + 1) * interval0 + intervalw+ bet_three_machine.getWidth() * i, picY- bet_three_picSmall.getHeight(), 0);
						}
						g.drawImage(bet_three_picArr[randomNum[i]],(ScreenWidth - bet_three_machinebg.getWidth()) / 2+ (i + 1) * interval0 + intervalw+ bet_three_machine.getWidth() * i, picY,0);
					}
				}
				
				else{
					g.setClip((ScreenWidth - bet_three_machinebg
						.getWidth()) / 2
						+ interval0 * 1 + intervalw + bet_three_machine.getWidth() * 0,
						(ScreenHeight - bet_three_machinebg.getHeight()) / 2
								+ (bet_three_machinebg.getHeight() - bet_three_machine
										.getHeight()) / 2 + intervalh,
								bet_three_picSmall.getWidth(),
								bet_three_picSmall.getHeight());
					g.drawImage(
							bet_three_picArr[reasultThree[0]],
							(ScreenWidth - bet_three_machinebg
									.getWidth()) / 2
									+ interval0
									* 1
									+ intervalw
									+ bet_three_machine.getWidth() * 0, oldPicY, 0);
			} 
				
				// This check runs whether or not the first reel has stopped. After keepTime + 8 it
				// is the only code still spinning reels 1 and 2.
				if (time < keepTime + 16) {
					for (i = 1; i < 3; i++) {
						g.setClip((ScreenWidth - bet_three_machinebg
								.getWidth()) / 2
								+ (i + 1) * interval0
								+ intervalw
								+ bet_three_machine.getWidth()
								* i,
								(ScreenHeight - bet_three_machinebg
										.getHeight()) / 2
										+ (bet_three_machinebg.getHeight() - bet_three_machine
												.getHeight()) / 2 + intervalh,
										bet_three_picSmall.getWidth(),
										bet_three_picSmall.getHeight());
						if(randomNum[i]-1<0) {
							g.drawImage(bet_three_picArr[9],
									(ScreenWidth - bet_three_machinebg
											.getWidth()) / 2
											+ (i + 1) * interval0
											+ intervalw
											+ bet_three_machine.getWidth() * i, picY
											- bet_three_picSmall.getHeight(), 0);

						}else {
							g.drawImage(
									bet_three_picArr[randomNum[i] - 1],
									(ScreenWidth - bet_three_machinebg
											.getWidth()) / 2
											+ (i + 1) * interval0
											+ intervalw
											+ bet_three_machine.getWidth() * i, picY
											- bet_three_picSmall.getHeight(), 0);
						}
						g.drawImage(
								bet_three_picArr[randomNum[i]],(ScreenWidth - bet_three_machinebg.getWidth()) / 2
										+ (i + 1) * interval0+ intervalw+ bet_three_machine.getWidth() * i, picY, 0);
					}
				} 
				
				else {
					g.setClip(
							(ScreenWidth - bet_three_machinebg
									.getWidth()) / 2
									+ interval0 * 2
									+ intervalw
									+ bet_three_machine.getWidth() * 1,
									(ScreenHeight - bet_three_machinebg
											.getHeight()) / 2
											+ (bet_three_machinebg.getHeight() - bet_three_machine
													.getHeight()) / 2 + intervalh,
													bet_three_picSmall.getWidth(),
													bet_three_picSmall.getHeight());
					g.drawImage(
							bet_three_picArr[reasultThree[1]],(ScreenWidth - bet_three_machinebg.getWidth()) / 2
									+ interval0* 2 + intervalw+ bet_three_machine.getWidth() * 1, oldPicY, 0);

				} 
				
				// Only reel 2 is handled here, so it is the last to stop, at keepTime + 24.
				if (time < keepTime + 24) {
					for (i = 2; i < 3; i++) {
						g.setClip((ScreenWidth - bet_three_machinebg
								.getWidth()) / 2
								+ (i + 1) * interval0
								+ intervalw
								+ bet_three_machine.getWidth()
								* i,
								(ScreenHeight - bet_three_machinebg
										.getHeight()) / 2
										+ (bet_three_machinebg.getHeight() - bet_three_machine
												.getHeight()) / 2 + intervalh,
										bet_three_picSmall.getWidth(),
										bet_three_picSmall.getHeight());
						if(randomNum[i]-1<0) {
							g.drawImage(
									bet_three_picArr[9],(ScreenWidth - bet_three_machinebg.getWidth()) / 2
											+ (i + 1) * interval0+ intervalw+ bet_three_machine.getWidth() * i, picY- bet_three_picSmall.getHeight(), 0);
						}else {
							g.drawImage(bet_three_picArr[randomNum[i] - 1],(ScreenWidth- bet_three_machinebg.getWidth()) / 2
											+ (i + 1) * interval0+ intervalw+ bet_three_machine.getWidth() * i, picY- bet_three_picSmall.getHeight(), 0);
						}
						g.drawImage(bet_three_picArr[randomNum[i]],(ScreenWidth - bet_three_machinebg.getWidth()) / 2+ (i + 1) * interval0+ intervalw+ bet_three_machine.getWidth()* i, picY, 0);
					}

				} else {
					g.setClip((ScreenWidth - bet_three_machinebg
							.getWidth()) / 2
							+ interval0 * 3 + intervalw
							+ bet_three_machine.getWidth() * 2,
							(ScreenHeight - bet_three_machinebg
									.getHeight()) / 2
									+ (bet_three_machinebg.getHeight() - bet_three_machine
											.getHeight()) / 2 + intervalh,
											bet_three_picSmall.getWidth(),
											bet_three_picSmall.getHeight());
					g.drawImage(bet_three_picArr[reasultThree[2]],(ScreenWidth - bet_three_machinebg.getWidth()) / 2+ interval0 * 3+ intervalw+ bet_three_machine.getWidth() * 2, oldPicY, 0);
				}
				// The round ends 8 frames after the last reel stops. First the bet is capped at
				// the balance shown. Then the balance is recomputed from igMainGame.diamond, and
				// startGame is cleared so later frames take the idle branch.
				if (time > keepTime + 32) { // 时间溢出
					time = 0;
					picY = oldPicY; // 让迴旋图片再启动的时候是在原来的地方
					// 当显示结果结束 , 要显示当前的中奖结果
					if (bet_threeNum >= bet_tempSum) // 到了边界
						bet_threeNum = bet_tempSum;
					// 重新算出当前的 , 剩下的总钻石
					bet_tempSum = igMainGame.diamond - bet_threeNum;
					igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
					startGame = false;
				}
			} // end} else
		} else {
			// When idle and not in the pre-spin state, the last reasultThree is shown.
			if(!initStartGame){
			for (i = 0; i < 3; i++) {
				g.setClip(
						(ScreenWidth - bet_three_machinebg
								.getWidth()) / 2
								+ (i + 1) * interval0 + intervalw
								+ bet_three_machine.getWidth() * i,
								(ScreenHeight - bet_three_machinebg
										.getHeight()) / 2
										+ (bet_three_machinebg.getHeight() - bet_three_machine
												.getHeight()) / 2 + intervalh,
												bet_three_picSmall.getWidth(),
												bet_three_picSmall.getHeight());
				g.drawImage(
						bet_three_picArr[reasultThree[i]],(ScreenWidth - bet_three_machinebg.getWidth()) / 2
								+ (i + 1) * interval0 + intervalw+  bet_three_machine.getWidth() * i, oldPicY, 0);
			}
			}
		}
		
		// The clip still covers only the last reel's window, so it is widened again before the
		// text and buttons are drawn.
		g.setClip(0.0F, 0.0F, ScreenWidth, ScreenHeight);
		
		int zoom = 0;
		int wordSize = 20;
		// Screens wider than 480 px get the bottom row shifted 30 px right and a larger number
		// font.
		if(ScreenWidth > 480){
			zoom=30;
			wordSize = 25;
		}
		
		String diamondNow = "剩余钻石：" + bet_tempSum + "，已押注："+ bet_threeNum;
		g.drawString(diamondNow,
				ScreenWidth / 2 + zoom - bet_three_pmArr[3].getWidth() * 2 - ScreenWidth/4,
				(ScreenHeight - bet_three_machine.getHeight()) / 2
						+ bet_three_machine.getHeight() + g.getFont().getHeight() + 10, 0);
	
		Graphics.paint.setTextSize(wordSize);
		g.drawString(String.valueOf(bet_threeNum),
				(ScreenWidth - g.getFont().stringWidth(String.valueOf(bet_threeNum))) / 2 + zoom - ScreenWidth/4,
				(ScreenHeight - ui_back.getHeight()) / 2 + ui_back.getHeight()- bet_three_pmArr[3].getHeight() - 30+ (bet_three_pmArr[3].getHeight() - g.getFont().getHeight()) / 2, 0);

		// Branch order matters. A bet of 0 or less is tested first, and a bet of 100 or more comes
		// before the full-balance test. So a full-balance bet of 100 or more uses the second
		// branch. For bets from 1 to 99 that are not the whole balance, none of the four pmArr
		// images is drawn.
		if (bet_threeNum <= 0) { // 只能增加
			g.drawImage(
					bet_three_pmArr[3],
					ScreenWidth / 2 + zoom - bet_three_pmArr[3].getWidth() * 2 - ScreenWidth/4, (ScreenHeight - ui_back.getHeight()) / 2+ ui_back.getHeight()- bet_three_pmArr[3].getHeight() - 30,0);
			g.drawImage(
					bet_three_pmArr[0],
					ScreenWidth / 2 + zoom + bet_three_pmArr[0].getWidth()	- ScreenWidth/4,
					(ScreenHeight - ui_back.getHeight()) / 2 + ui_back.getHeight()	- bet_three_pmArr[0].getHeight() - 30, 0);
		} else if (bet_threeNum >= 100) { // 只能减少
			g.drawImage(
					bet_three_pmArr[1],
					ScreenWidth / 2 + zoom - bet_three_pmArr[3].getWidth() * 2 - ScreenWidth/4,
					(ScreenHeight - ui_back.getHeight()) / 2 + ui_back.getHeight()- bet_three_pmArr[3].getHeight() - 30, 0);
			g.drawImage(
					bet_three_pmArr[0],
					ScreenWidth / 2 + zoom + bet_three_pmArr[0].getWidth()- ScreenWidth/4,
					(ScreenHeight - ui_back.getHeight()) / 2 + ui_back.getHeight()- bet_three_pmArr[0].getHeight() - 30, 0);
		} else if (bet_threeNum == bet_tempSum) { // 全部押
			g.drawImage(
					bet_three_pmArr[1],
					ScreenWidth / 2 + zoom - bet_three_pmArr[3].getWidth() * 2- ScreenWidth/4, (ScreenHeight - ui_back.getHeight()) / 2+ ui_back.getHeight()- bet_three_pmArr[3].getHeight() - 30, 0);
			g.drawImage(
					bet_three_pmArr[2], ScreenWidth / 2 + zoom + bet_three_pmArr[0].getWidth() - ScreenWidth/4,(ScreenHeight - ui_back.getHeight()) / 2+ ui_back.getHeight()- bet_three_pmArr[0].getHeight() - 30, 0);
		}
		g.drawImage(bet_three_soha, ScreenWidth / 2 + zoom + bet_three_pmArr[0].getWidth() * 2 - ScreenWidth / 4
				+ bet_three_pmArr[0].getWidth() / 2,
				(ScreenHeight - ui_back.getHeight()) / 2+ ui_back.getHeight()- bet_three_pmArr[0].getHeight() - 30, 0);

		g.drawImage(bet_three_start,
				ScreenWidth / 2 + zoom + bet_three_pmArr[0].getWidth() * 3, (ScreenHeight- ui_back.getHeight()) / 2+ ui_back.getHeight() - bet_three_start.getHeight() - 20, 0);
		
		// The font is set here before the overlay labels are measured with stringWidth.
		g.setFont(ICanvas.font);
		
		if(gameMenuSubStatus == 1){
    	    	     g.setClip(0.0F, 0.0F, ScreenWidth, ScreenHeight);
    	    	     g.drawImage(bet_three_picBg, (float) (ScreenWidth>>1), (float) (ScreenHeight>>1), 1 | 2); 
		   g.drawImage(bet_three_close,
					(ScreenWidth - bet_three_picBg.getWidth())/2+bet_three_picBg.getWidth()-bet_three_close.getWidth(),
					(ScreenHeight - bet_three_picBg.getHeight())/2,0);
		
		// The overlay splits the popup width into six gaps around five cells. Indices 0 to 4 are
		// centred in the upper half, and 5 to 9 in the third below the middle.
		int intervals = (bet_three_picBg.getWidth() - 5*bet_three_picSmall.getWidth())/6;
		
		for(i = 1;i <= 5;i++){
			g.drawImage(bet_three_picSmall,
					(ScreenWidth - bet_three_picBg.getWidth())/2+intervals*i+bet_three_picSmall.getWidth()*(i-1),
					(ScreenHeight - bet_three_picBg.getHeight())/2+(bet_three_picBg.getHeight()/2-bet_three_picSmall.getHeight())/2,0);
		   g.drawImage(bet_three_picSmall,
				   (ScreenWidth - bet_three_picBg.getWidth())/2+intervals*i+bet_three_picSmall.getWidth()*(i-1),
				   (ScreenHeight - bet_three_picBg.getHeight())/2+bet_three_picBg.getHeight()/2+(bet_three_picBg.getHeight()/3-bet_three_picSmall.getHeight())/2,0);
		   // The x position uses the symbol's own width, so the symbols line up with the cells
		   // only when they are as wide as bet_three_picSmall.
		   g.drawImage(bet_three_picArr[i-1],
		    		(ScreenWidth - bet_three_picBg.getWidth())/2+intervals*i+bet_three_picArr[i-1].getWidth()*(i-1),
		    		(ScreenHeight - bet_three_picBg.getHeight())/2+(bet_three_picBg.getHeight()/2-bet_three_picArr[i-1].getHeight())/2,0);
		   g.drawImage(bet_three_picArr[i-1+5],
		    		(ScreenWidth - bet_three_picBg.getWidth())/2+intervals*i+bet_three_picArr[i-1+5].getWidth()*(i-1),
		    		(ScreenHeight - bet_three_picBg.getHeight())/2+bet_three_picBg.getHeight()/2+(bet_three_picBg.getHeight()/3-bet_three_picArr[i-1+5].getHeight())/2,0);
		   
			// Each label is centred under its cell, 5 px below it.
			g.drawString(bet_three_picStr[i-1], 
					(ScreenWidth - bet_three_picBg.getWidth())/2+(bet_three_picSmall.getWidth()-g.getFont().stringWidth(bet_three_picStr[i-1]))/2+intervals*i+bet_three_picSmall.getWidth()*(i-1),
					(ScreenHeight - bet_three_picBg.getHeight())/2+(bet_three_picBg.getHeight()/2-bet_three_picSmall.getHeight())/2+bet_three_picSmall.getHeight()+5,0);
			g.drawString(bet_three_picStr[i-1+5], 
					(ScreenWidth - bet_three_picBg.getWidth())/2+(bet_three_picSmall.getWidth()-g.getFont().stringWidth(bet_three_picStr[i-1+5]))/2+intervals*i+bet_three_picSmall.getWidth()*(i-1),
					(ScreenHeight - bet_three_picBg.getHeight())/2+bet_three_picBg.getHeight()/2+(bet_three_picBg.getHeight()/3-bet_three_picSmall.getHeight())/2+bet_three_picSmall.getHeight()+5,0);
		    }
    	    	   }
	}

}
