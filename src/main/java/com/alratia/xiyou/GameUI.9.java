package com.alratia.xiyou;

import com.alratia.android.util.lcdui.Image;
import java.util.Vector;

public class GameUI extends ICanvas {
	public String[] img_String;
	public boolean isdialogf ;
	public Image[] ui_Images;
	public Image ui_back;
	public Image resizeBG = null;
	public Image frame_select = null;
	public Image frame_unselect = null;
	public Image bg_qd,bg_fh,bg_cx,bg_lq;
	public Image bg_close;
	//子菜单项
	public int gameMenuSubStatus = 0;
	
	//客栈家具
	public boolean isJiaju34097 = false;
	
	
	
	/**
	 * Touch handler for the furniture screen, driven by gameKeting.jiaju_type: 0 is the list, 1 is
	 * the step after a purchase tap and 2 asks for confirmation.
	 */
	public void doKetingJiaju(int x, int y) {
		if(igMainCanvas.gameKeting.jiaju_type == 0){
			if(resizeBG != null){
				int w = resizeBG.getWidth();
				int h = resizeBG.getHeight();
				int sx = 0;
				int sy = 0;
				//购买按钮
				if(igMainCanvas.isCollide(x, y, (sx+w)-ui_Images[1].getWidth(), sy+10, ui_Images[1].getWidth(), ui_Images[1].getHeight())){
					igMainCanvas.gameKeting.jiaju_type=1;
	            }
				
				if(igMainCanvas.cmdDatas!=null){
					igMainCanvas.ac1.doGrid(x, y);
				}
			}
		}else if(igMainCanvas.gameKeting.jiaju_type == 1){
			//确定
			if (isJiaju34097) {
				isJiaju34097 = false;
				igMainGame.gameSendCmd(34097, true);
			} else {
				if (igMainCanvas.isCollide(x, y, 28, ScreenHeight -4 - ui_Images[5].getHeight(),
						ui_Images[5].getWidth(), ui_Images[5].getHeight())) {
					backGameUI();
				}
			}
			// Every touch in state 1 returns to the list.
			igMainCanvas.gameKeting.jiaju_type=0;
		}else if(igMainCanvas.gameKeting.jiaju_type == 2){
			if(igMainCanvas.gameKeting.M_jiaju != null){
				//确定
				if(igMainCanvas.isCollide(x, y, ScreenWidth - 28 - ui_Images[4].getWidth(), ScreenHeight -4 - ui_Images[4].getHeight(),
						ui_Images[4].getWidth(), ui_Images[4].getHeight())){
					// Arms the follow-up 34097 for the next touch in state 1.
					isJiaju34097=true;
					igMainGame.gameSendCmd(34092, true);
				}else{
					//不确定
					igMainGame.gameSendCmd(34091, true);
				}
			}
			// Confirm and cancel both lead to state 1, so the pending 34097 is sent on the next
			// touch.
			igMainCanvas.gameKeting.jiaju_type=1;
		}
	}

	public void doHomeFriend(int touchX, int touchY) {
		if(resizeBG != null){
			int w = resizeBG.getWidth();
			int h = resizeBG.getHeight();
			int sx = (ScreenWidth-w)/2;
			int sy = (ScreenHeight-h)/2;
			if(igMainCanvas.isCollide(touchX, touchY, (sx+w)-ui_Images[0].getWidth(), sy+10, ui_Images[0].getWidth(), ui_Images[0].getHeight())){
				backGameUI();
            }
			igMainCanvas.ac.igPointerPressed(touchX,touchY);
		}
	}
	public int skillIndex = 0;
	public int skillIndex1 = 0;

	public void doZiDongDaGuai(int touchX, int touchY) {

		if (resizeBG != null) {
			int w = resizeBG.getWidth();
			int h = resizeBG.getHeight();
			int sx = (ScreenWidth - w) / 2;
			int sy = (ScreenHeight - h) / 2;

			int imgw = igMainCanvas.gamePlaying.kuaijie[0].img.getWidth();
			int imgh = igMainCanvas.gamePlaying.kuaijie[0].img.getHeight();
			// State 1 is the skill picker overlay; it consumes every touch (see the return after
			// the loop).
			if (gameMenuSubStatus == 1) {

				sx = (ScreenWidth - igMainCanvas.dikuangimg.getWidth()) / 2
						+ ui_Images[0].getWidth();
				sy = igMainCanvas.ac.clip_Y
						+ igMainCanvas.ac.clip_H
						- igMainCanvas.dikuangimg.getHeight();
				// 关闭
				if (igMainCanvas
						.isCollide(
								touchX,
								touchY,
								(ScreenWidth - igMainCanvas.dikuangimg
										.getWidth())
										/ 2
										+ igMainCanvas.dikuangimg.getWidth()
										- ui_Images[0].getWidth(), sy,
								ui_Images[0].getWidth(),
								ui_Images[0].getHeight())) {
					gameMenuSubStatus = 0;
					return ;
				}
				for (int i = 0; igMainCanvas.skillList != null
						&& i < igMainCanvas.skillList.size(); i++) {
					Magic m = (Magic) igMainCanvas.skillList.elementAt(i);
					if (igMainCanvas.isCollide(touchX, touchY, sx + (imgw + 10)
							* i, sy + (igMainCanvas.dikuangimg.getHeight()-imgh)/2 + 20, imgw, imgh)) {

						// The first tap only highlights an icon; a second tap on the same icon
						// assigns it.
						if (skillIndex1 != i) {
							skillIndex1 = i;

						} else {
							//选定
							if(igMainCanvas.skillStorage == null || igMainCanvas.skillStorage.size()<=0){
								igMainCanvas.skillStorage = new Vector();
								for(int j =0;j<5;j++){
									Magic magic = new Magic();
									igMainCanvas.skillStorage.addElement(magic);
								}
							}
							// Marks any slot already holding this EquipUID as not existing, so one
							// skill is not live in two slots.
							for (int j = 0;j<igMainCanvas.skillStorage.size();j++) {
								if(igMainCanvas.skillStorage.elementAt(j)!=null&&((Magic)igMainCanvas.skillStorage.elementAt(j)).EquipUID == m.EquipUID){
									((Magic)igMainCanvas.skillStorage.elementAt(j)).magic_isExist = false;
								}
							}
							// The slot gets a copy, so later changes to the list entry do not
							// reach the stored slot.
							igMainCanvas.skillStorage.setElementAt(copyMagic(m), skillIndex);
							igMainGame.writeAutoSkill();
							gameMenuSubStatus = 0;
							return ;
						}
						break;
					}
				}
				return ;
				
			}
				w = resizeBG.getWidth();
				h = resizeBG.getHeight();
				sx = (ScreenWidth - w) / 2;
				sy = (ScreenHeight - h) / 2;

			// The two toggles are 60x30 boxes, one above and one below the ac clip area.
			int fa_x =igMainCanvas.ac.clip_X +50- fontHeight - 5;
			int fa_infox = igMainCanvas.ac.clip_Y - fontHeight - 5;
			int quxiao_infox = igMainCanvas.ac.clip_Y
					+ igMainCanvas.ac.clip_H + 5;
			
			// 关闭
			if (igMainCanvas.isCollide(touchX, touchY,
						sx + w - ui_Images[0].getWidth(), sy + 10,
						ui_Images[0].getWidth(), ui_Images[0].getHeight())) {
				backGameUI();
				igMainCanvas.isAutoAttack = true;
			} else if (igMainCanvas.isCollide(touchX, touchY, fa_x, fa_infox,60, 30)) {
				if (igMainCanvas.ifselete) {
					igMainCanvas.ifselete = false;
				} else {
					igMainCanvas.ifselete = true;
				}
				igMainGame.writeZiDong();
			} else if (igMainCanvas.isCollide(touchX, touchY, fa_x,
						quxiao_infox,60, 30)) {
				if (igMainCanvas.ifjineng) {
					igMainCanvas.ifjineng = false;
				} else {
					igMainCanvas.ifjineng = true;
				}
				igMainGame.writeZiDong();
			} else {
				h = resizeBG.getHeight()- (igMainCanvas.ac.clip_Y + igMainCanvas.ac.clip_H)-5;
				sx = (ScreenWidth - w) / 2;
				sy = igMainCanvas.ac.clip_Y+ igMainCanvas.ac.clip_H + 5 + fontHeight +5;
				// Even gaps for five icons after 30 px margins, e.g. w=400, imgw=40:
				// (400-60-200)/6 = 23 with integer division.
				int interval = (w-60-imgw*5)/6;
				for (int i = 0; i < 5; i++) {
					if (igMainCanvas.isCollide(touchX, touchY, sx + 30+interval+(interval+imgw)*i, sy + ( h - imgh) / 2,
								imgw, imgh)) {
						skillIndex = i;
						if(igMainCanvas.skillList != null && igMainCanvas.skillList.size()>0){
							// Picker width fits n icons with 10 px gaps plus a close icon on each
							// side, e.g. n=3, imgw=40, close 30: 120+20+60 = 200.
							int dikuangw = igMainCanvas.skillList.size()*igMainCanvas.gamePlaying.kuaijie[0].img.getWidth()
								+(igMainCanvas.skillList.size()-1)*10+ ui_Images[0].getWidth()*2;
							int dikuangh = igMainCanvas.gamePlaying.kuaijie[0].img.getHeight()+ui_Images[0].getHeight()*2;
							// Resizes only when the size changed, so repeated taps reuse the same
							// image.
							if(igMainCanvas.dikuangimg.bitmap == null || igMainCanvas.dikuangimg.getWidth()!=dikuangw
									||igMainCanvas.dikuangimg.getHeight()!=dikuangh){
								igMainCanvas.dikuangimg = Image.resizeImage(igMainCanvas.dikuangimg, dikuangw, dikuangh);
							}
							skillIndex1 = 0;
							gameMenuSubStatus = 1;
						}else{
							// With no skills learned, sends 33900 instead of opening an empty
							// picker.
							igMainGame.gameSendCmd(33900, true);
						}
						return;
					}
				}
				igMainCanvas.ac.igPointerPressed(touchX,touchY);
			}
		}
	}

	public void doDie(int touchX, int touchY) {
		if (resizeBG != null) {
			// In the dujie case only the two popup buttons react, and both revive the player.
			if (igMainCanvas.gamePlaying.judgeDujie(igMainGame.copyType)&& igMainGame.toMap == igMainCanvas.gamePlaying.dujieMap) {//渡劫
				if (igMainCanvas.isCollide(touchX, touchY,
							igMainCanvas.gamePlaying.gamePopUp.t_p_R_X,
							igMainCanvas.gamePlaying.gamePopUp.t_p_R_Y, 110, 83)
							|| igMainCanvas.isCollide(touchX, touchY,
									igMainCanvas.gamePlaying.gamePopUp.t_p_L_X,
									igMainCanvas.gamePlaying.gamePopUp.t_p_L_Y,
									110, 83)) {
						backGameUI();
						igMainCanvas.gamePlaying.ifDie = false;
						igMainCanvas.gamePlaying.ifDujie = false;
						igMainGame.ogMember.npcXY = 1;
						igMainGame.toMap = -99;
						igMainCanvas.gamePlaying.setMemberAction(igMainGame.ogMember, 0);
						igMainGame.gameSendCmd(33075, true);
					}
				} else if(igMainGame.copyType == 103){
					backGameUI();
					igMainCanvas.gamePlaying.ifDie = false;
					igMainCanvas.gamePlaying.ifDujie = false;
					igMainGame.ogMember.npcXY = 1;
					igMainGame.toMap = 0;
					igMainCanvas.gamePlaying.setMemberAction(igMainGame.ogMember, 0);
					igMainGame.gameSendCmd(33075, true);
				}else{
					doNPCDialog(touchX, touchY);
				}
		}
	}

	public void doNPCDialog(int touchX, int touchY) {
		if (resizeBG != null) {
			int w = resizeBG.getWidth();
			int h = resizeBG.getHeight();
			int sx = (ScreenWidth - w) / 2;
			int sy = (ScreenHeight - h) / 2;
			if (gameMenuSubStatus == 0) {
				// 关闭
				if (igMainCanvas.isCollide(touchX, touchY,
						sx + w - ui_Images[0].getWidth() - 10, sy,
						ui_Images[0].getWidth() + 25,
						ui_Images[0].getHeight() + 25)) {
					isdialogf = false;
					backGameUI();
					// Closing while HP is 0 or lower opens UI 81 straight away.
					if (igMainGame.ogMember.meHP <= 0) {
						toGameUI(81, -1);
					}
				}else if(igMainCanvas.gamePlaying.mubiaoPlayer==null || igMainCanvas.gamePlaying.mubiaoPlayer.ogmUID != 22 || igMainGame.ifBiGuan!=0){
					igMainCanvas.ac.igPointerPressed(touchX, touchY);
				}
			} else if (gameMenuSubStatus == 1) {
				// Assumes mubiaoPlayer is set and lineIndex is a valid index into its npcType.
				switch (igMainCanvas.gamePlaying.mubiaoPlayer.npcType[igMainCanvas.ac.lineIndex]) {
				case 314:
					// Shift binds looser than + and -, so these are (bg_cx width + ScreenWidth)/2
					// and (ScreenHeight - bg_cx height)/2: the right and top edges of the centred
					// bg_cx.
					if(checkRangs(touchX, touchY, (bg_cx.getWidth()+ScreenWidth>>1) - bg_close.getWidth(), ScreenHeight - bg_cx.getHeight()>>1, bg_close.getWidth(), bg_close.getHeight())){
						gameMenuSubStatus = 0;
					}
				break;
				case 315:
					doBiGuanMoney(touchX, touchY);
				break;
				case 316:
					doBiGuanMoney(touchX, touchY);
				break;
				case 317:
					backGameUI();
				break;
				}
			}else if(gameMenuSubStatus == 2){
				if (igMainCanvas.isCollide(touchX, touchY,
						igMainCanvas.gamePlaying.gamePopUp.t_p_L_X,
						igMainCanvas.gamePlaying.gamePopUp.t_p_L_Y, 110, 83)) {
					gameMenuSubStatus = 0;
					// The left button confirms with 34080; the right button only closes.
					igMainGame.gameSendCmd(34080, true);
				}
				if (igMainCanvas.isCollide(touchX, touchY,
						igMainCanvas.gamePlaying.gamePopUp.t_p_R_X,
						igMainCanvas.gamePlaying.gamePopUp.t_p_R_Y, 110, 83)) {
					gameMenuSubStatus = 0;
				}
			}else if(gameMenuSubStatus == 3){

				// 关闭
				if (igMainCanvas.isCollide(touchX, touchY,
						sx + w - ui_Images[0].getWidth() - 10, sy,
						ui_Images[0].getWidth() + 25,
						ui_Images[0].getHeight() + 25)) {
					gameMenuSubStatus = 0;
				}

				// Scrolling runs even after a close tap and needs cmdDatas to be non-null.
				igMainCanvas.ac1.doScrollScreen(touchX, touchY, igMainCanvas.cmdDatas.size(), igMainCanvas.ac1);
			}
		}
	}
	public void doBiGuanMoney(int touchX, int touchY){
		// Confirm is at the bottom-left of the centred bg_lq with a 10 px margin; return is at the
		// bottom-right.
		if(checkRangs(touchX, touchY,(ScreenWidth-bg_lq.getWidth()>>1)+10, (bg_lq.getHeight()+ScreenHeight>>1)-bg_qd.getHeight()-10, bg_qd.getWidth(), bg_qd.getHeight())){
			backGameUI();
			igMainCanvas.ifconfirm = false;
			igMainGame.gameSendCmd(33325, true);
		}else{
			if(checkRangs(touchX, touchY,(bg_lq.getWidth()+ScreenWidth>>1)-bg_fh.getWidth()-10, (bg_lq.getHeight()+ScreenHeight>>1)-bg_fh.getHeight()-10, bg_fh.getWidth(), bg_fh.getHeight())){
				gameMenuSubStatus = 0;
			}
		}
	}
	//多宝
	public void initDuoBaolist(){
		this.resizeBG = Image.resizeImage(igMainCanvas.dikuangimg, 400, 300);
		img_String = new String[] { "close", "frame1", "frame2", "buy_signr" };
		// Must run before ui_Images is used below.
		initUIImage(img_String);
		
		frame_unselect = Image.resizeImage(ui_Images[1], 383, ui_Images[1].getHeight());
		frame_select = Image.resizeImage(ui_Images[2], 391, ui_Images[2].getHeight());
		
		int w = resizeBG.getWidth();
		int h = resizeBG.getHeight();
		int sx = (ScreenWidth-w)/2;
		int sy = (ScreenHeight-h)/2;
		// The list starts below the close icon and is 300 minus two close-icon heights tall.
		igMainCanvas.ac1.init(sx+4, sy+5+ ui_Images[0].getHeight(), 391, 300-2*ui_Images[0].getHeight(), igGameMenu);	
	}

	//初始化日常任务菜单
	public Image[] rw_choice = new Image[3];
	public Image[] rw_choice_black = new Image[3];
	public Image rw_ms,rw_xl,rw_wc,rw_InfoBG,rw_InfoBG0,rw_close;
	public Image[] rw_yn = new Image[2];
	public Image[] rw_sign = new Image[2];
		
	public void initRwImage(int menus) {
		try {
			for (int i = 0; i < rw_choice.length; i++) {
				rw_choice[i] = Image.createImage("rw_" + i + ".png");
				rw_choice_black[i] = Image.createImage("rw_" + i + "_" + i + ".png");
				// Screens wider than 480 get scaled copies of each image.
				if(ScreenWidth >480){
					rw_choice[i] = ICanvas.resizeImage(rw_choice[i], 0);
					rw_choice_black[i] = ICanvas.resizeImage(rw_choice_black[i], 0);
				}
			}
			
			for (int i = 0; i < rw_yn.length; i++) {
				rw_yn[i] = Image.createImage("rw_yn_" + i + ".png");
				if(ScreenWidth >480){
					rw_yn[i] = ICanvas.resizeImage(rw_yn[i], 0);
				}
			}
			for (int i = 0; i < rw_sign.length; i++) {
				rw_sign[i] = Image.createImage("rw_sign_" + i + ".png");
				if(ScreenWidth >480){
					rw_sign[i] = ICanvas.resizeImage(rw_sign[i], 0);
				}
			}
			
			rw_ms = Image.createImage("rw_ms.png");
			rw_xl = Image.createImage("rw_xl.png");
			rw_wc = Image.createImage("rw_wc.png");
			rw_InfoBG = Image.createImage("/bh_gonggao_bg.png");
			rw_InfoBG0 = Image.createImage("/bjdimian.png");
			rw_InfoBG0 = Image.resizeImage(rw_InfoBG0, 232, 281);
			rw_close = Image.createImage("/close.png");
			if (ScreenWidth > 480) {
				rw_xl = ICanvas.resizeImage(rw_xl, 0);
				rw_wc = ICanvas.resizeImage(rw_wc, 0);
				rw_ms = ICanvas.resizeImage(rw_ms, 0);
				rw_InfoBG = ICanvas.resizeImage(rw_InfoBG, 0);
				rw_InfoBG0 = ICanvas.resizeImage(rw_InfoBG0, 0);
				rw_close = ICanvas.resizeImage(rw_close, 0);
			}
			// Needs ui_Back loaded before this call.
			m_b_X_0 = ScreenWidth - ui_back.getWidth() >> 1;
			m_b_Y_0 = ScreenHeight - ui_back.getHeight() >> 1;
			frame_unselect = rw_yn[0];
			frame_select =rw_yn[1];
			
			// Five rows of rw_yn height plus 3 px, minus 25, e.g. 40 px rows give 43*5-25 = 190.
			igMainCanvas.ac.init((ScreenWidth-ui_back.getWidth()>>1)+12, m_b_Y_0+3+rw_choice[0].getHeight()+30, rw_yn[1].getWidth(), (rw_yn[0].getHeight()+3)*5-25, menus);
			igMainCanvas.ac1.init((ScreenWidth-ui_back.getWidth()>>1)+7+rw_choice[0].getWidth()*3+7, m_b_Y_0+54+10, rw_ms.getWidth()-21, rw_ms.getHeight()-35, menus);

			Image tempImg = Image
					.createImage("/wupism.png");

			// Pastes the icon centred horizontally with half of it above the top edge; tempImg is
			// cleared once merged.
			rw_InfoBG = Image.InDawImage(rw_InfoBG, tempImg,
					rw_InfoBG.getWidth() / 2 - tempImg.getWidth() / 2,
					-tempImg.getHeight() / 2);
			tempImg.clear();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void initSiWangImage(int menus) {
			int bgw = 480;
			int bwh = 350;
			// A screen exactly 480 wide uses the smaller 380x300 background.
			if(ScreenWidth==480){
				 bgw = 380;
				 bwh = 300;
			}
			resizeBG = Image.resizeImage(igMainCanvas.dikuangimg, bgw, bwh);
			img_String = new String[] { "close", "frame1", "frame2", "b_qianwang"};
			initUIImage(img_String);
			
			int w = resizeBG.getWidth();
			int h = resizeBG.getHeight();
			int sx = (ScreenWidth-w)/2;
			int sy = (ScreenHeight-h)/2;
			frame_unselect = Image.resizeImage(ui_Images[1], w - 36, ui_Images[1].getHeight());
			frame_select = Image.resizeImage(ui_Images[2], w - 26, ui_Images[2].getHeight());
			// Passes 1066 instead of the menus argument.
			igMainCanvas.ac.init(sx+10, sy+20+ ui_Images[0].getHeight(), w-22, bwh-2*ui_Images[0].getHeight(), 1066);
	}
	
	
}
