package com.alratia.xiyou;
import com.alratia.android.util.lcdui.Image;

/**
 * Touch handling for the pet screens; doPet dispatches on gameMenuSubStatus, and each branch
 * hit-tests its own buttons and moves to the next state.
 */
public class GameUI extends ICanvas {
	public Image[] ui_Images;

	public int gameMenuSubStatus = 0;
	/**
	 * Text of the pending confirm prompt; it is always filled in before switching to a state that
	 * shows a confirm dialog (2, 3, 5, 8).
	 */
	public String sellOrbuy = "";

	public boolean isfromTrans = false;
	
	/**
	 * Handles one tap at (gs_X, gs_Y); the first matching hit area wins and the rest of the branch
	 * is skipped. Every pet lookup assumes the list index points at an existing element of
	 * zhenfaVc.
	 */
	public void doPet(int gs_X, int gs_Y) {
		if (gameMenuSubStatus == 22) {
			if (igMainCanvas
					.isCollide(
							gs_X,
							gs_Y,
							m_b_X_0 + m_b_W_0 - 20
									- ui_Images[13].getWidth(),
							m_b_Y_0 + m_b_H_0 - 15
									- ui_Images[4].getHeight() - ui_Images[2].getHeight(),
							65, 65)) {
				gameMenuSubStatus = 21;
			}

			else if (igMainCanvas.isCollide(gs_X, gs_Y,
					igMainCanvas.ac.clip_X,
					igMainCanvas.ac.clip_Y,
					igMainCanvas.ac.clip_W,
					igMainCanvas.ac.clip_H)) {
				igMainCanvas.ac.doScrollScreen(gs_X, gs_Y,
						igMainGame.zhenfaVc.size(),
						igMainCanvas.ac);
			} 
		}
		else if (gameMenuSubStatus == 21) {
			if (igMainCanvas.isCollide(gs_X, gs_Y,
					m_b_X_0 + m_b_W_0 - 60, m_b_Y_0, 65, 65)) {
				backGameUI();
			}

			else if (igMainCanvas.isCollide(gs_X, gs_Y,
					igMainCanvas.ac.clip_X,
					igMainCanvas.ac.clip_Y,
					igMainCanvas.ac.clip_W,
					igMainCanvas.ac.clip_H)) {

				igMainCanvas.ac.doScrollScreen(gs_X, gs_Y,
						igMainGame.zhenfaVc.size(),
						igMainCanvas.ac);

			} 
			else {
				pointTopIcon(gs_X, gs_Y);
			}
		}
		else if (gameMenuSubStatus== 20){
			if (igMainCanvas
					.isCollide(gs_X, gs_Y,
							igMainCanvas.gamePlaying.gamePopUp.t_p_R_X,
							igMainCanvas.gamePlaying.gamePopUp.t_p_R_Y, 110, 83)) {// cancel
				gameMenuSubStatus = 0;
			} 
			else if (igMainCanvas.isCollide(gs_X, gs_Y,
					igMainCanvas.gamePlaying.gamePopUp.t_p_L_X,
					igMainCanvas.gamePlaying.gamePopUp.t_p_L_Y, 110, 83)) {// confirm
				gameMenuSubStatus = 0;

				// State 20 is outside 6 to 19, so ac.lineIndex still points at the pet row here.
				igMainGame.mgHasttable.put("petId", "" + ((Member) igMainGame.zhenfaVc.elementAt(igMainCanvas.ac.lineIndex)).ogmUID);
				igMainGame.gameSendCmd(33413, true);
			}
	

		}
		else if (gameMenuSubStatus == 8) { // confirm dialog for locking or unlocking a skill
			if (igMainCanvas.isCollide(gs_X, gs_Y,
					igMainCanvas.gamePlaying.gamePopUp.t_p_R_X,
					igMainCanvas.gamePlaying.gamePopUp.t_p_R_Y, 110, 83)) {// cancel
				gameMenuSubStatus = 6;
			} 
			else if (igMainCanvas.isCollide(gs_X, gs_Y,
					igMainCanvas.gamePlaying.gamePopUp.t_p_L_X,
					igMainCanvas.gamePlaying.gamePopUp.t_p_L_Y, 110, 83)) {// confirm
				int id = igMainCanvas.ac.lineIndex;
				// This is always true inside state 8, so id is always oldLineIndex. In states 6 to
				// 19, ac.lineIndex indexes the pet's HeroMagic list, not zhenfaVc, so the pet row
				// must come from the saved index.
				if (gameMenuSubStatus >= 6 && gameMenuSubStatus < 20) {
					id = oldLineIndex;
				}

				Member nl = (Member) igMainGame.zhenfaVc
						.elementAt(id);
				gameMenuSubStatus = 6;
				igMainGame.mgHasttable.put("petId", "" + nl.ogmUID);
				igMainGame.gameSendCmd(33416, true);
			}	
		}
		else if (gameMenuSubStatus == 7) { // learning a skill from a book
			if (igMainCanvas.gamePlaying.gamePopUp.gameMenuSubStatus == 3) { // confirm dialog is open
				if (igMainCanvas.isCollide(gs_X, gs_Y,
						igMainCanvas.gamePlaying.gamePopUp.t_p_R_X,
						igMainCanvas.gamePlaying.gamePopUp.t_p_R_Y, 110, 83)) {// cancel
					igMainCanvas.gamePlaying.gamePopUp.gameMenuSubStatus = 0;
				} 
				else if (igMainCanvas.isCollide(gs_X, gs_Y,
						igMainCanvas.gamePlaying.gamePopUp.t_p_L_X,
						igMainCanvas.gamePlaying.gamePopUp.t_p_L_Y, 110, 83)) {// confirm
					int id = igMainCanvas.ac.lineIndex;
					if (gameMenuSubStatus >= 6 && gameMenuSubStatus < 20) {
						id = oldLineIndex;
					}
					Member nl = (Member) igMainGame.zhenfaVc
							.elementAt(id);
					igMainCanvas.gamePlaying.gamePopUp.gameMenuSubStatus = 0;
					igMainGame.mgHasttable.put("petId", "" + nl.ogmUID);
					igMainGame.gameSendCmd(33415, true);
				}	
			}
			else {
				if (igMainCanvas
						.isCollide(gs_X, gs_Y,
								m_b_X_0 + m_b_W_0 - 60, m_b_Y_0, 65, 65)) {
					int id = igMainCanvas.ac.lineIndex;
					if (gameMenuSubStatus >= 6 && gameMenuSubStatus < 20) {
						id = oldLineIndex;
					}

					Member mStatus = (Member) igMainGame.zhenfaVc
							.elementAt(id);
					// Restore both lists' saved scroll state before sending, so the pet list
					// reappears where it was left.
					igMainCanvas.ac.v_Y = oldV_Y;
					igMainCanvas.ac.lineIndex = oldLineIndex;
					
					igMainCanvas.ac1.v_Y = oldV_Y_ac1;
					igMainCanvas.ac1.lineIndex = oldLineIndex_ac1;
					igMainGame.mgHasttable.put("petOwner", "" + igMainGame.ogMember.ogmUID);
					igMainGame.mgHasttable.put("petId", ""
							+ mStatus.ogmUID);
					igMainGame.gameSendCmd(33403, true);
				}
				else if (igMainCanvas.isCollide(gs_X, gs_Y, 
						m_b_X_0 + (m_b_W_0 - 15 - igMainCanvas.gamePlaying.gamePopUp.gongImage[2].getWidth())
						+ (igMainCanvas.gamePlaying.gamePopUp.gongImage[2].getWidth() 
						- igMainCanvas.gamePlaying.gamePopUp.gongImage[4].getWidth())/2, 
						m_b_Y_0 + 42 + igMainCanvas.gamePlaying.gamePopUp.gongImage[2].getHeight() 
						+ (( m_b_H_0 - (igMainCanvas.gamePlaying.gamePopUp.gongImage[2].getHeight() + 42 + 15) 
								- igMainCanvas.gamePlaying.gamePopUp.gongImage[4].getHeight())/2), 
						igMainCanvas.gamePlaying.gamePopUp.gongImage[4].getWidth()+20,
						igMainCanvas.gamePlaying.gamePopUp.gongImage[4].getHeight()+20)){// use button
					// The check is on the player's own HeroEquiment, not on the selected pet.
					if (igMainGame.ogMember.HeroEquiment.size() > 0) {
						
						int id = igMainCanvas.ac.lineIndex;
						if (gameMenuSubStatus >= 6 && gameMenuSubStatus < 20) {
							id = oldLineIndex;
						}

						Member nl = (Member) igMainGame.zhenfaVc
								.elementAt(id);
						igMainCanvas.gamePlaying.gameui.sellOrbuy = nl.ogmName
								+ "\u771f\u7684\u8981\u5b66\u4e60" + igMainGame.bagGoods.EquipName
								+ "\u6280\u80fd\u5417\uff1f";
						// Opens the inner confirm dialog that the branch above handles while
						// gamePopUp is in state 3.
						igMainCanvas.gamePlaying.gamePopUp.gameMenuSubStatus = 3;
					}
					else {
						igMainCanvas.commonString = null;
						igMainGame.gameInfo = "\u80cc\u5305\u91cc\u6ca1\u6709\u6280\u80fd\u4e66\uff01";
						igMainCanvas.isTiShi = 1;
					}
				}
				else {
					igMainCanvas.ac2.doGrid(gs_X, gs_Y);
				}
			}
			
		}
		else if (gameMenuSubStatus == 6) { // skill list of the selected pet
			if (igMainCanvas.isCollide(gs_X, gs_Y,
							m_b_X_0 + m_b_W_0 - 60, m_b_Y_0, 65, 65)) {
				gameMenuSubStatus = 0;
				igMainCanvas.ac.v_Y = oldV_Y;
				igMainCanvas.ac.lineIndex = oldLineIndex;
				
				igMainCanvas.ac1.v_Y = oldV_Y_ac1;
				igMainCanvas.ac1.lineIndex = oldLineIndex_ac1;
				return;
			}
			// Even spacing for two buttons across the clip width, with three equal gaps. With
			// clip_W 300 and a 60-wide image, the gap is 60 and button 0 starts at m_b_X_0 + 60.
			int sellBuyDis = (igMainCanvas.ac.clip_W - ui_Images[8].getWidth() * 2)
			/ 3;
			// Only button 0 (back) is tested in this state.
			for (int k = 0; k < 1; k++) {

				if (igMainCanvas
						.isCollide(gs_X, gs_Y,
								m_b_X_0 + sellBuyDis * (k + 1)
										+ ui_Images[8].getWidth() * k,
								igMainCanvas.ac.clip_Y - ui_Images[8].getHeight(),
								ui_Images[8].getWidth(), ui_Images[8].getHeight())) {
					if (k == 0) {
						gameMenuSubStatus = 0;
						
						igMainCanvas.ac.v_Y = oldV_Y;
						igMainCanvas.ac.lineIndex = oldLineIndex;
						
						igMainCanvas.ac1.v_Y = oldV_Y_ac1;
						igMainCanvas.ac1.lineIndex = oldLineIndex_ac1;
						
						return;
					}

				}

			}
			if (igMainCanvas
					.isCollide(
							gs_X,
							gs_Y,
							igMainCanvas.ac.clip_X
									+ igMainCanvas.ac.clip_W / 2,
							m_b_Y_0 + m_b_H_0 - 10
									- ui_Images[8].getHeight(),
							ui_Images[8].getWidth(), ui_Images[8].getHeight())) {

				igMainGame.mgHasttable.put("bagType", "14");
				igMainGame.mgHasttable.put("operation", "2");
				igMainGame.gameSendCmd(34032, true);
			}
			else if(igMainCanvas.isCollide(gs_X, gs_Y, 
					m_b_X_0 + m_b_W_0 - 20 - ui_Images[2].getWidth() / 2,
					m_b_Y_0 + m_b_H_0 - 10 - ui_Images[8].getHeight(),
					ui_Images[8].getWidth(), ui_Images[8].getHeight())) {
				
				int id = igMainCanvas.ac.lineIndex;
				if (gameMenuSubStatus >= 6 && gameMenuSubStatus < 20) {
					id = oldLineIndex;
				}

				Member mh = (Member) igMainGame.zhenfaVc
						.elementAt(id);
				igMainGame.mgHasttable.put("petId", ""
						+ mh.ogmUID);
				
				Member mS = mh;
				// Always taken in state 6. The target becomes the skill at ac.lineIndex, while
				// petId above stays the pet's UID.
				if (gameMenuSubStatus >= 6 && gameMenuSubStatus < 20) {
					mS = (Member) mh.HeroMagic
					.elementAt(igMainCanvas.ac.lineIndex);
				}
				if(mS.ogmUID==-1){
					igMainGame.gameInfo = "\u64cd\u4f5c\u5931\u8d25\uff01";
					igMainCanvas.isTiShi = 1;
					return;
				}
				
				// ogmType 0 leads to the lock prompt and any other value to the unlock prompt. An
				// orderType of -1 blocks locking with a message; otherwise its value is embedded
				// in the prompt.
				if(mS.ogmType==0){// skill is not locked yet
					if(igMainGame.orderType==-1){
						igMainGame.gameInfo = "\u5df2\u8fbe\u9501\u5b9a\u4e0a\u9650\uff01";
						igMainCanvas.isTiShi = 1;
						return;
					}
					gameMenuSubStatus = 8;
					sellOrbuy = "\u786e\u8ba4\u82b1\u8d39"
						+ igMainGame.orderType+ "\u661f\u5e01\u9501\u5b9a\u8be5\u6280\u80fd\uff1f";
					return;
				}
				gameMenuSubStatus = 8;
				sellOrbuy = "\u786e\u8ba4\u89e3\u9501\u8be5\u6280\u80fd\uff1f";
				return;

			} else {
				
				
				int id = igMainCanvas.ac.lineIndex;
				if (gameMenuSubStatus >= 6 && gameMenuSubStatus < 20) {
					id = oldLineIndex;
				}

				Member n2 = (Member) igMainGame.zhenfaVc
				.elementAt(id);
				if (igMainCanvas.isCollide(gs_X, gs_Y, igMainCanvas.ac.clip_X, igMainCanvas.ac.clip_Y, igMainCanvas.ac.clip_W, igMainCanvas.ac.clip_H)) {
					// In the skill view the scroll range is the pet's skill count, not the pet
					// count.
					igMainCanvas.ac.doScrollScreen(gs_X, gs_Y,
							n2.HeroMagic.size(),
							igMainCanvas.ac);
				}


			}

		}else if (gameMenuSubStatus == 1) { // feeding the selected pet
			if (igMainCanvas.gamePlaying.gamePopUp.gameMenuSubStatus == 2) {
				if (igMainCanvas
						.isCollide(
								gs_X,
								gs_Y,
								igMainCanvas.gamePlaying.gamePopUp.t_p_R_X,
								igMainCanvas.gamePlaying.gamePopUp.t_p_R_Y, 110, 83)) {// cancel
					igMainCanvas.gamePlaying.gamePopUp.gameMenuSubStatus = 0;
				} else if (igMainCanvas
						.isCollide(
								gs_X,
								gs_Y,
								igMainCanvas.gamePlaying.gamePopUp.t_p_L_X,
								igMainCanvas.gamePlaying.gamePopUp.t_p_L_Y, 110, 83)) {// confirm
					igMainCanvas.gamePlaying.gamePopUp.gameMenuSubStatus = 0;
					igMainGame.mgHasttable.put("petId", ""
							+ ((Member) igMainGame.zhenfaVc.elementAt(igMainCanvas.ac.lineIndex)).ogmUID);
					igMainGame.mgHasttable.put("petGoodsNum", ""
							+ s_Number);
					igMainGame.gameSendCmd(33409, true);
				}
				// This is a separate if, not an else-if, so it is tested even after cancel or
				// confirm matched. The plus and minus areas must not overlap those buttons, or the
				// dialog reopens.
				if (igMainCanvas.isCollide(gs_X, gs_Y,
						igMainCanvas.gamePlaying.gamePopUp.t_p_Jia_X,
						igMainCanvas.gamePlaying.gamePopUp.t_p_Jia_Y, 53, 63)) {// plus one
					// equipKind 1 pins the count at 1. Otherwise plus wraps past EquipNum back to
					// 1: with EquipNum 3, the sequence goes 1, 2, 3, 1.
					if (igMainGame.bagGoods.equipKind == 1) {
						s_Number = 1;
					} else {
						s_Number++;
						if (s_Number > igMainGame.bagGoods.EquipNum)
							s_Number = 1;
					}
					String kindS = "\u5fe0\u8bda\u5ea6";
					if(igMainGame.bagGoods.GoodsType==20&&igMainGame.bagGoods.GoodsSubType==26){
						kindS = "\u7ecf\u9a8c";
					}
					else if(igMainGame.bagGoods.GoodsType==41){
						kindS = "\u54c1\u8d28\u7ecf\u9a8c";
					}
					// For GoodsType 41 the prompt shows Price once. For other goods it shows Price
					// * s_Number, so Price 5 with count 3 shows 15.
					if(igMainGame.bagGoods.GoodsType==41){
						igMainCanvas.gamePlaying.gameui.sellOrbuy = "\u786e\u8ba4\u7ed9"
							+ ((Member) igMainGame.zhenfaVc.elementAt(igMainCanvas.ac.lineIndex)).ogmName + "\u5582\u98df"
							+ igMainGame.bagGoods.EquipName + "\uff1f|\u589e\u52a0"
							+ igMainGame.bagGoods.Price + kindS;

					}
					else {
						igMainCanvas.gamePlaying.gameui.sellOrbuy = "\u786e\u8ba4\u7ed9"
							+ ((Member) igMainGame.zhenfaVc.elementAt(igMainCanvas.ac.lineIndex)).ogmName + "\u5582\u98df"
							+ igMainGame.bagGoods.EquipName + "\uff1f|\u589e\u52a0"
							+ igMainGame.bagGoods.Price * s_Number + kindS;
					}
					igMainCanvas.gamePlaying.gamePopUp.gameMenuSubStatus = 2;
				} else if (igMainCanvas.isCollide(gs_X, gs_Y,
						igMainCanvas.gamePlaying.gamePopUp.t_p_Jian_X,
						igMainCanvas.gamePlaying.gamePopUp.t_p_Jian_Y, 53, 63)) {// minus one
					String kindS = "\u5fe0\u8bda\u5ea6";
					if (igMainGame.bagGoods.equipKind == 1) {
						s_Number = 1;
					} else {
						// Minus wraps below 1 to EquipNum: with EquipNum 3, the sequence goes 1,
						// 3, 2. If EquipNum is 0, the count becomes 0.
						s_Number--;
						if (s_Number < 1)
							s_Number = igMainGame.bagGoods.EquipNum;
					}
					if(igMainGame.bagGoods.GoodsType==20&&igMainGame.bagGoods.GoodsSubType==26){
						kindS = "\u7ecf\u9a8c";
					}
					else if(igMainGame.bagGoods.GoodsType==41){
						kindS = "\u54c1\u8d28\u7ecf\u9a8c";
					}
					if(igMainGame.bagGoods.GoodsType==41){
						igMainCanvas.gamePlaying.gameui.sellOrbuy = "\u786e\u8ba4\u7ed9"
							+ ((Member) igMainGame.zhenfaVc.elementAt(igMainCanvas.ac.lineIndex)).ogmName + "\u5582\u98df"
							+ igMainGame.bagGoods.EquipName + "\uff1f|\u589e\u52a0"
							+ igMainGame.bagGoods.Price + kindS;
					}
					else {
						igMainCanvas.gamePlaying.gameui.sellOrbuy = "\u786e\u8ba4\u7ed9"
							+ ((Member) igMainGame.zhenfaVc.elementAt(igMainCanvas.ac.lineIndex)).ogmName + "\u5582\u98df"
							+ igMainGame.bagGoods.EquipName + "\uff1f|\u589e\u52a0"
							+ igMainGame.bagGoods.Price * s_Number + kindS;
					}
					igMainCanvas.gamePlaying.gamePopUp.gameMenuSubStatus = 2;
				}
			} else {
				if (igMainCanvas
						.isCollide(gs_X, gs_Y, m_b_X_0 + m_b_W_0 - 60,
								m_b_Y_0, 65, 65)) {
					gameMenuSubStatus = 0;
				}
				else if(igMainCanvas.isCollide(gs_X, gs_Y, 
						m_b_X_0 + (m_b_W_0 - 15 - igMainCanvas.gamePlaying.gamePopUp.gongImage[2].getWidth())
						+ (igMainCanvas.gamePlaying.gamePopUp.gongImage[2].getWidth() 
						- igMainCanvas.gamePlaying.gamePopUp.gongImage[4].getWidth())/2, 
						m_b_Y_0 + 42 + igMainCanvas.gamePlaying.gamePopUp.gongImage[2].getHeight() 
						+ (( m_b_H_0 - (igMainCanvas.gamePlaying.gamePopUp.gongImage[2].getHeight() + 42 + 15) 
								- igMainCanvas.gamePlaying.gamePopUp.gongImage[4].getHeight())/2), 
						igMainCanvas.gamePlaying.gamePopUp.gongImage[4].getWidth()+20,
						igMainCanvas.gamePlaying.gamePopUp.gongImage[4].getHeight()+20)){// use button
					if (igMainGame.ogMember.HeroEquiment.size() > 0) { 
						// Each new feed prompt starts from a count of 1.
						s_Number = 1;
						
						String kindS = "\u5fe0\u8bda\u5ea6";
						if(igMainGame.bagGoods.GoodsType==20&&igMainGame.bagGoods.GoodsSubType==26){
							kindS = "\u7ecf\u9a8c";
						}
						else if(igMainGame.bagGoods.GoodsType==41){
							kindS = "\u54c1\u8d28\u7ecf\u9a8c";
						}
						if(igMainGame.bagGoods.GoodsType==41){
							igMainCanvas.gamePlaying.gameui.sellOrbuy = "\u786e\u8ba4\u7ed9"
								+ ((Member) igMainGame.zhenfaVc.elementAt(igMainCanvas.ac.lineIndex)).ogmName + "\u5582\u98df"
								+ igMainGame.bagGoods.EquipName + "\uff1f|\u589e\u52a0"
								+ igMainGame.bagGoods.Price + kindS;

						}
						else {
							igMainCanvas.gamePlaying.gameui.sellOrbuy = "\u786e\u8ba4\u7ed9"
								+ ((Member) igMainGame.zhenfaVc.elementAt(igMainCanvas.ac.lineIndex)).ogmName + "\u5582\u98df"
								+ igMainGame.bagGoods.EquipName + "\uff1f|\u589e\u52a0"
								+ igMainGame.bagGoods.Price * s_Number + kindS;
						}
						
						igMainCanvas.gamePlaying.gamePopUp.gameMenuSubStatus = 2;
					}
					else {
						igMainCanvas.commonString = null;
						igMainGame.gameInfo = "\u80cc\u5305\u91cc\u6ca1\u6709\u5408\u9002\u7684\u7269\u54c1\uff01";
						igMainCanvas.isTiShi = 1;
					}
					
				}
				else {
					igMainCanvas.ac2.doGrid(gs_X, gs_Y);
				}
			}

		} else if (gameMenuSubStatus == 2 || gameMenuSubStatus == 3 || gameMenuSubStatus == 5) { // confirm dialogs for regenerate, unbind and discard
			if (igMainCanvas
					.isCollide(gs_X, gs_Y,
							igMainCanvas.gamePlaying.gamePopUp.t_p_R_X,
							igMainCanvas.gamePlaying.gamePopUp.t_p_R_Y, 110, 83)) {// cancel
				gameMenuSubStatus = 0;
			} 
			else if (igMainCanvas
					.isCollide(gs_X, gs_Y,
							igMainCanvas.gamePlaying.gamePopUp.t_p_L_X,
							igMainCanvas.gamePlaying.gamePopUp.t_p_L_Y, 110, 83)) {// confirm
				// States 2, 3 and 5 share one dialog and differ only in the command sent on
				// confirm. All three return to state 0 afterwards.
				if (gameMenuSubStatus == 2) {
					igMainGame.mgHasttable.put("petId", ""
							+ ((Member) igMainGame.zhenfaVc.elementAt(igMainCanvas.ac.lineIndex)).ogmUID);
					igMainGame.gameSendCmd(33412, true);
				}
				else if (gameMenuSubStatus == 3) {
					igMainGame.mgHasttable.put("petId", ""
							+ ((Member) igMainGame.zhenfaVc.elementAt(igMainCanvas.ac.lineIndex)).ogmUID);
					igMainGame.gameSendCmd(33417, true);
				}
				else if (gameMenuSubStatus == 5) {
					igMainGame.mgHasttable.put("petId", ""
							+ ((Member) igMainGame.zhenfaVc.elementAt(igMainCanvas.ac.lineIndex)).ogmUID);
					igMainGame.gameSendCmd(33404, true);
				}
				
				gameMenuSubStatus = 0;
			}

		}else if (gameMenuSubStatus == 4) {
			if (igMainCanvas
					.isCollide(gs_X, gs_Y,
							igMainCanvas.ac2.clip_X,
							igMainCanvas.ac2.clip_Y,
							igMainCanvas.ac2.clip_W,
							igMainCanvas.ac2.clip_H)) {
				igMainCanvas.ac2
						.doScrollScreen(gs_X, gs_Y,
								igMainCanvas.cmdDatas.size(),
								igMainCanvas.ac2);
			} else {
				// Origin of the centred frame image. The close button sits at its top-right
				// corner, with a hit area enlarged by 20 in each direction.
				int gameMenu_fxZuoBiao = (ScreenWidth - igMainCanvas.dikuangimg
						.getWidth()) / 2;
				int gameMenu_fyZuoBiao = (ScreenHeight - igMainCanvas.dikuangimg
						.getHeight()) / 2;
				if (igMainCanvas.isCollide(gs_X, gs_Y,
					igMainCanvas.dikuangimg.getWidth() + gameMenu_fxZuoBiao
						- ui_Images[13].getWidth(),
						gameMenu_fyZuoBiao, ui_Images[13].getWidth() + 20,
						ui_Images[13].getHeight() + 20)) {
					gameMenuSubStatus = 0;
				}

			}

		}
		else {

			if (igMainCanvas.isCollide(gs_X, gs_Y,
					igMainCanvas.ac.clip_X,
					igMainCanvas.ac.clip_Y,
					igMainCanvas.ac.clip_W,
					igMainCanvas.ac.clip_H)) {
				igMainCanvas.ac.doScrollScreen(gs_X, gs_Y,
						igMainGame.zhenfaVc.size(),
						igMainCanvas.ac);
			} 
			else {
				// Five buttons along the bottom edge with six equal gaps. With m_b_W_0 460 and a
				// 60-wide image, the gap is 26, so button k starts at m_b_X_0 + 26(k+1) + 60k.
				int sellBuyDis = (m_b_W_0 - ui_Images[8]
						.getWidth() * 5) / 6;
				for (int k = 0; k < 5; k++) {
					if (igMainCanvas.isCollide(gs_X, gs_Y,
									m_b_X_0 + sellBuyDis * (k + 1) + ui_Images[8].getWidth() * k,
									m_b_Y_0 + m_b_H_0 - 10 - ui_Images[8].getHeight(),
									ui_Images[8].getWidth(),
									ui_Images[8].getHeight())) {
						// A row whose ogmUID is -1 rejects every bottom button with a message.
						if (((Member) igMainGame.zhenfaVc
								.elementAt(igMainCanvas.ac.lineIndex)).ogmUID == -1) {
							igMainGame.gameInfo = "\u64cd\u4f5c\u5931\u8d25\uff01";
							igMainCanvas.isTiShi = 1;
							return;
						}
						if (k == 0) {
							// ogmType 2 selects command 33407; any other type selects 33410.
							if (((Member) igMainGame.zhenfaVc
									.elementAt(igMainCanvas.ac.lineIndex)).ogmType == 2) {
								igMainGame.mgHasttable.put("petId", ""
										+ ((Member) igMainGame.zhenfaVc.elementAt(igMainCanvas.ac.lineIndex)).ogmUID);
								igMainGame.gameSendCmd(33407, true);
							}
							else {
								igMainGame.mgHasttable
										.put("petId", ""
												+ ((Member) igMainGame.zhenfaVc.elementAt(igMainCanvas.ac.lineIndex)).ogmUID);
							igMainGame.gameSendCmd(33410, true);
							}
							return;
						} else if (k == 1) {
							
							// Reset the count before opening bag 13, so a later feed dialog starts
							// at 1.
							s_Number = 1;
							igMainGame.mgHasttable.put("bagType", "13");
							igMainGame.mgHasttable.put("operation", "2");
							igMainGame.gameSendCmd(34032, true);
							return;
						} else if (k == 2) {
							// regenerate
							sellOrbuy = "\u786e\u5b9a\u5bf9"
									+ ((Member) igMainGame.zhenfaVc.elementAt(igMainCanvas.ac.lineIndex)).ogmName +
											"\u8fdb\u884c\u518d\u751f\u5417\uff1f\u518d\u751f\u540e\u5ba0\u7269\u6027\u683c\u3001\u5c5e\u6027\u968f\u673a\u751f\u6210\uff0c\u5ba0\u7269\u7b49\u7ea7\u53d8\u4e3a1\u7ea7";
							gameMenuSubStatus = 2;
							return;

						} else if (k == 3) {
							
							// growth 0 opens the unbind confirm (state 3). growth 1 sets
							// isfromTrans and requests the friend list instead. Any other growth
							// value does nothing.
							if(((Member) igMainGame.zhenfaVc.
									elementAt(igMainCanvas.ac.lineIndex)).growth==0){
								sellOrbuy = "\u4ea4\u6613\u5ba0\u7269\u9700\u8981\u89e3\u7ed1\uff0c\u89e3\u7ed1\u82b1\u8d39"+
								((Member) igMainGame.zhenfaVc.elementAt(igMainCanvas.ac.lineIndex)).timeS+
								"\u661f\u5e01\uff0c\u771f\u7684\u8981\u89e3\u7ed1"
								+ ((Member) igMainGame.zhenfaVc.elementAt(igMainCanvas.ac.lineIndex)).ogmName + "\u5417\uff1f";

								gameMenuSubStatus = 3;
							}
							
							else if(((Member) igMainGame.zhenfaVc.
									elementAt(igMainCanvas.ac.lineIndex)).growth==1){
								isfromTrans = true;
								
								igMainGame.mgHasttable.put("caiPaiHang", "0");
								igMainGame.mgHasttable.put("friendType", "0");
								igMainGame.gameSendCmd(34004, true);
								f_icon_index = 0;
							}
							return;

						} else if(k==4){
							// discard
							sellOrbuy = "\u60a8\u771f\u7684\u8981\u4e22\u5f03"
								+ ((Member) igMainGame.zhenfaVc.elementAt(igMainCanvas.ac.lineIndex)).ogmName +
								"\u5417\uff1f";
							// Unlike the other buttons, this one has no return, so the second
							// button row, pointTopIcon and igPoinReBack are still tested for this
							// tap.
							gameMenuSubStatus = 5;
						}
					}
				}
				// Two buttons above the list, spaced like those in state 6; button 0 returns to
				// state 0.
				sellBuyDis = (igMainCanvas.ac.clip_W - ui_Images[8]
				                       						.getWidth() * 2) / 3;
				for (int k = 0; k < 2; k++) {

					if (igMainCanvas.isCollide(gs_X, gs_Y, m_b_X_0 + sellBuyDis
							* (k + 1) + ui_Images[8].getWidth() * k,
							igMainCanvas.ac.clip_Y - ui_Images[8].getHeight(),
							ui_Images[8].getWidth(), ui_Images[8].getHeight())) {
						if (((Member) igMainGame.zhenfaVc
								.elementAt(igMainCanvas.ac.lineIndex)).ogmUID == -1) {
							igMainGame.gameInfo = "\u64cd\u4f5c\u5931\u8d25\uff01";
							igMainCanvas.isTiShi = 1;
							return;
						}
						if (k == 0) {
							gameMenuSubStatus = 0;
							return;
						} else {

							igMainGame.mgHasttable.put("petOwner", ""
									+ igMainGame.ogMember.ogmUID);
							igMainGame.mgHasttable.put("petId", ""
									+ ((Member) igMainGame.zhenfaVc.elementAt(igMainCanvas.ac.lineIndex)).ogmUID);
							igMainGame.gameSendCmd(33403, true);
							return;
						}
					}

				}
				// Reached only when no list or button area matched.
				pointTopIcon(gs_X, gs_Y);
				igPoinReBack(gs_X, gs_Y);
				return;

			}
		}

		
	}

	// scroll state of the ac and ac1 lists, restored when leaving the skill views
	public int oldV_Y = 0;
	public int oldLineIndex = 0;
	public int oldV_Y_ac1 = 0;
	public int oldLineIndex_ac1 = 0;

	/**
	 * Copies the listed fields one by one into a new Magic. Any field not listed keeps the value
	 * that new Magic() gives it, and a null argument throws a NullPointerException.
	 */
	public Magic copyMagic(Magic magic) {
		Magic mag = new Magic();
		mag.magicIndex = magic.magicIndex;
		mag.EquipUID = magic.EquipUID;
		mag.EquipName = magic.EquipName;
		mag.EquipDescribe = magic.EquipDescribe;
		mag.level = magic.level;
		mag.ImgID = magic.ImgID;
		mag.freetime = magic.freetime;
		mag.magicMP = magic.magicMP;
		mag.magicKuaiJie = magic.magicKuaiJie;
		mag.magicInjury = magic.magicInjury;
		mag.magicType = magic.magicType;
		
		mag.magic_prop1 = magic.magic_prop1;
		mag.magic_prop2 = magic.magic_prop2;
		mag.magic_isExist = magic.magic_isExist;
		
		
		return mag;
	}

}
