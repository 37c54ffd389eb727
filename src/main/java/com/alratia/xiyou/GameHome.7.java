package com.alratia.xiyou;

/**
 *@content  家园(庭院)界面
 **/
public class GameHome extends ICanvas {

	MainCanvas igMainCanvas = null;

	public boolean ifCaidi = false;
	public byte isFire = 0;
	
	public MyBottom[] myboto;//底部按钮
	
	@Override
	public void igPointerPressed(int x, int y) {//按下
		// While the game menu is open (gamequit == 2), presses on this screen are ignored.
		if (igMainCanvas.gamePlaying.gamequit == 2)return; //显示游戏这的菜单时禁用本画面
		
		if(ifCaidi)return;
		// The popup takes priority over the game UI.
		if (igMainCanvas.gamePlaying.gamePopUp.isGameUI()) {
			igMainCanvas.gamePlaying.gamePopUp.igPointerPressed(x, y);
			return;
		}
		if (igMainCanvas.gamePlaying.gameui.isGameUI()) {
			igMainCanvas.gamePlaying.gameui.igPointerPressed(x, y);
			return;
		}
		
		switch (igGameStatus) {
		case 65:
		case 67:
		case 70:
		case 125:
		case 126:
			break;
		default:
			if(igMainCanvas.gameKeting != null && igMainCanvas.buylose == 2){
				if(igMainCanvas.isCollide(x, y, igMainGame.ogMember.drawX,igMainGame.ogMember.drawY,60,60))
					igMainCanvas.gameKeting.igKeyPress(0x4000);
			}
			int ww = 0;
			// The bottom bar is split into fifths. The leftmost fifth sends 0x0400 and the
			// rightmost fifth sends 0x0800.
			if (y > ICanvas.ScreenHeight - igMainCanvas.menuDown.getHeight()) {
				ww = igMainCanvas.menuDown.getWidth() / 5;
				if (x < ww) {
					igKeyPress(0x0400);
				} else if (x > ScreenWidth - ww) {
					igKeyPress(0x0800);
				}
			}
			break;
		}
		
	}

	@Override
	public void igPointerReleased(int x, int y) {//抬起
		// A result of 1 means the mission list used the tap.
		if (igMainCanvas.gamePlaying.gamemiss.missPointer(x, y) == 1) return; // 处理任务列表

		// While a tip or a buy prompt is showing, any release only dismisses it.
		if (igMainCanvas.isTiShi > 0) {
			igMainCanvas.isTiShi = 0;
			return;
		}else if (igMainCanvas.buylose > 0) {
			igMainCanvas.buylose = 0;
			return;
		}
		
		if (igMainCanvas.gamePlaying.gamequit == 2 && !igMainCanvas.gamePlaying.gamePopUp.isGameUI()) {
			igMainCanvas.menuIcon(x, y);
			return;
		}
		if (igGameStatus == 120 || igGameStatus == 119
				|| igGameStatus == 70 || igGameStatus == 126
				|| igGameStatus == 125) {
			return;
		}

		if(ifCaidi){
			// Cells are 66 px squares on a 3x3 grid, offset 8 px right and 6 px down from
			// startx/starty. For example, x = startx + 8 + 70 gives mx = 1.
			int mx = (x - igMainCanvas.startx - 8) / 66 ;
			int my = (y - igMainCanvas.starty - 6) / 66 ;

			if (mx <= 2 && mx >= 0 && my <= 2 && my >= 0) {

				// The cell index runs 0..8 row by row, but seleteNum is 1-based. For example, my =
				// 1 and mx = 2 give xx = 5, which is stored as seleteNum 6.
				int xx = my * 3 + mx ;

				// Tapping the cell that is already selected confirms it through keyMenu. Tapping
				// any other cell only moves the selection.
				if(xx == igMainCanvas.seleteNum-1){
					this.keyMenu();
				}else{
					igMainCanvas.seleteNum =  (byte)(my * 3 + mx + 1);
				}
			}
		}else if (!igMainCanvas.ac.ifKeyUP) {
			igMainCanvas.ac
					.igPointerReleased(x, y);
		} else if (!igMainCanvas.ac1.ifKeyUP && (igMainCanvas.gamePlaying.gameui.igGameMenu != 1049 || igMainCanvas.gameKeting.jiaju_type != 2)) {
			igMainCanvas.ac1
					.igPointerReleased(x, y);
		} else if (!igMainCanvas.ac2.ifKeyUP) {
			igMainCanvas.ac2
			.igPointerReleased(x, y);
		} else if (igMainCanvas.gamePlaying.gamePopUp.isGameUI()) {
			igMainCanvas.gamePlaying.gamePopUp
					.igPointerReleased(x, y);
		} else if (igMainCanvas.gamePlaying.gameui.isGameUI()) {
			igMainCanvas.gamePlaying.gameui
					.igPointerReleased(x, y);
		} else if (igMainCanvas.isCollide(x, y, ScreenWidth
				- igMainCanvas.liaotiankuang0.getWidth(), 0, igMainCanvas.liaotiankuang0.getWidth() - (igMainCanvas.trangle.getWidth() + 30), igMainCanvas.trangle.getHeight() + 30)){
			igMainCanvas.gamePlaying.gameui.toGameUI(
					60, -1);
		} 
		else {
		
			if (igMainCanvas.isliaotiankuang) {
				int H = igMainCanvas.liaotiankuang1.getHeight();
				if (igMainCanvas.isCollide(x, y, ScreenWidth
						- (igMainCanvas.trangle.getWidth() + 15), 0,
						igMainCanvas.trangle.getWidth() + 30, H + 30)) {
					igMainCanvas.isliaotiankuang = false;      
					return;
				}
			} else if (igMainCanvas.isliaotiankuang==false) {
				int H = igMainCanvas.liaotiankuang0.getHeight();
				if (igMainCanvas.isCollide(x, y, ScreenWidth
						- (igMainCanvas.trangle.getWidth() + 15), 0,
						igMainCanvas.trangle.getWidth() + 30, H + 30)) {
					igMainCanvas.isliaotiankuang = true;
					return;
				}
			}	
			if((x > ScreenWidth - igMainCanvas.gamePlaying.renwu1.getHeight() && y >ScreenHeight- igMainCanvas.gamePlaying.renwu1.getWidth())){
				// A pending message opens UI 54, but only when there is no mission step or the
				// level is above 12. Otherwise the mission list opens.
				if(igMainGame.isMSG > -1 && ((igMainCanvas.gamePlaying.gamemiss.getMissStep() == -1 || igMainGame.ogMember.ogmLevel > 12))){
					igMainGame.isMSG = -1;
					igMainCanvas.gamePlaying.gameui.toGameUI(
							54, -1);
				}else{
					igMainCanvas.gamePlaying.gameui.toGameUI(
							41, -1);
					igMainCanvas.keyMissList();
				}
				return;
			}
			switch (igGameStatus) {
				case 65: // 鱼塘
					// Bottom buttons get the tap first, and the first one that matches consumes
					// it. Only taps that miss every button reach the scene.
					for(int i = 0;i < myboto.length;i ++){
						if(myboto[i].getKeyTurn(x, y)){
							keyBottom(i);
							return;
						}
					}
					igMainCanvas.gameYutang.igPointerReleased(x, y);
					break;
				case 66: // 客厅
					for(int i = 0;i < myboto.length;i ++){
						if(myboto[i].getKeyTurn(x, y)){
							keyBottom(i);
							return;
						}
					}
					igMainCanvas.gameKeting.igPointerReleased(x, y);
					break;
				case 67: // 农场
					for(int i = 0;i < myboto.length;i ++){
						if(myboto[i].getKeyTurn(x, y)){
							keyBottom(i);
							return;
						}
					}
					igMainCanvas.gameNongchang.igPointerReleased(x, y);
					break;

				case 69:
				case 99:
				case 101:

					for(int i = 0;i < myboto.length;i ++){
						if(myboto[i].getKeyTurn(x, y)){
							keyBottom(i);
							return;
						}
					}

					igMainCanvas.gameDining.igPointerReleased(x, y);
					break;
				default:
					// 切换地图或点击移动
					if (igMainCanvas.isTask != 1 && igMainCanvas.buylose != 8
							&& isFire != 1 && igMainCanvas.isMeun == 1 && igMainCanvas.buylose != 1) {
					 
						if (igMainCanvas.M_GoMap != null) {
							for (int z = 0; z < igMainCanvas.M_GoMap.length; z++) {
								// A map gate is used only when both the player and the tap lie
								// within ±50 px in x and ±35 px in y of the gate. The tap's y is
								// first shifted into map space by subtracting ViewMapY. For
								// example, a gate at drawX 200 accepts x from 151 to 249.
								if (igMainCanvas.M_GoMap[z].drawX + 50 > igMainGame.ogMember.drawX
										&& igMainCanvas.M_GoMap[z].drawX - 50 < igMainGame.ogMember.drawX
										&& igMainCanvas.M_GoMap[z].drawY + 35 > igMainGame.ogMember.drawY
										&& igMainCanvas.M_GoMap[z].drawY - 35 < igMainGame.ogMember.drawY
										&& igMainCanvas.M_GoMap[z].drawX + 50 > x
										&& igMainCanvas.M_GoMap[z].drawX - 50 < x
										&& igMainCanvas.M_GoMap[z].drawY + 35 > y - MainCanvas.ViewMapY
										&& igMainCanvas.M_GoMap[z].drawY - 35 < y - MainCanvas.ViewMapY) {
									// 判断切换地图
									if(igMainCanvas.buylose != 2){
										igMainCanvas.gamePlaying.gamequit = 2;
			
										switch(igGameStatus){
											case 65:
												igMainCanvas.menuSelectAngle = 3;
												break;
											case 66:
												igMainCanvas.menuSelectAngle = 0;
												break;
											case 67:
												igMainCanvas.menuSelectAngle = 2;
												break;
											case 69:
												igMainCanvas.menuSelectAngle = 4;
												break;
											case 99:
												igMainCanvas.menuSelectAngle = 5;
												break;
											case 101:
												igMainCanvas.menuSelectAngle = 6;
												break;
										}
									}
									return;
								}
							}
						}
						if(igMainCanvas.isTiShi > 0 ){
							igMainCanvas.isTiShi = 0;
						}
						
						// While the living-room scene exists and ifKEY is false, taps are ignored
						// here.
						if(igMainCanvas.gameKeting != null && !igMainCanvas.gameKeting.ifKEY) {
							return;
						}
						boolean ifbaoB = false;
						// Movement is blocked while buylose is set or ifBiGuan is non-zero. The
						// one exception is buylose == 2 when gameKeting exists.
						if(igMainCanvas.buylose > 0 || igMainGame.ifBiGuan != 0){
							if(igMainCanvas.buylose == 2){
								if(igMainCanvas.gameKeting == null)ifbaoB = true;
							}else{
								ifbaoB = true;
							}
						}
						
						if (!ifbaoB) {
							if (igMainCanvas.gameYutang != null && igGameStatus == 65
									&& igMainGame.ifBiGuan == 0) {
								if (igMainGame.ogMember.drawX > (short)x	&& y - MainCanvas.ViewMapY < igMainGame.ogMember.drawY) {
									igMainCanvas.gamePlaying.isLEFT = true;
									igMainCanvas.gamePlaying.isRIGHT = false;
								} else if (igMainGame.ogMember.drawX < (short)x && y - MainCanvas.ViewMapY < igMainGame.ogMember.drawY) {
									igMainCanvas.gamePlaying.isRIGHT = true;
									igMainCanvas.gamePlaying.isLEFT = false;
							
								} else {
									igMainCanvas.gamePlaying.isLEFT = false;
									igMainCanvas.gamePlaying.isRIGHT = false;
								}
								if (y - MainCanvas.ViewMapY > igMainGame.ogMember.drawY) {
									igMainCanvas.gamePlaying.isDOWN = true;
									igMainCanvas.gamePlaying.isUP = false;
								}
								return;
							} else {
								// Only taps inside the map area, and above the bottom 50 px, set a
								// walk target.
								if(y >= MainCanvas.ViewMapY && y < ICanvas.ScreenHeight - 50  && igMainCanvas.gameYutang == null) {
									igMainCanvas.gamePlaying.mubiaoPlayer = new Member();
									// The target's x is stored in world coordinates by adding the
									// camera offset m_camPosX. drawX keeps the screen x.
									igMainCanvas.gamePlaying.mubiaoPlayer.newX =  igMainCanvas.gamePlaying.mubiaoPlayer.moveX = (short)(igMainCanvas.gamePlaying.m_camPosX + x);
									igMainCanvas.gamePlaying.mubiaoPlayer.drawX = (short)x;
									// 乱点保存xy
									igMainCanvas.gamePlaying.mubiaoPlayer.drawY = (short) (y- MainCanvas.ViewMapY);
									igMainCanvas.gamePlaying.mubiaoPlayer.type = 6;
									igMainCanvas.gamePlaying.autoMove = true;
								}else if(y < MainCanvas.ViewMapY && igMainCanvas.gameYutang == null){
									igMainCanvas.gamePlaying.mubiaoPlayer = new Member();
									igMainCanvas.gamePlaying.mubiaoPlayer.newX =  igMainCanvas.gamePlaying.mubiaoPlayer.moveX = (short)(igMainCanvas.gamePlaying.m_camPosX + x);
									igMainCanvas.gamePlaying.mubiaoPlayer.drawX = (short)x;
									// 乱点保存xy
									igMainCanvas.gamePlaying.mubiaoPlayer.drawY = 0;
									igMainCanvas.gamePlaying.mubiaoPlayer.type = 6;
									igMainCanvas.gamePlaying.autoMove = true;
								}
							}
						}
					}		
					// 取消快捷菜单 重置栏目为-1
					igMainCanvas.selectedKuaiJieIndex = -1;
					break;
			}
		}
	}

	/**
	 * Four tabs, each 60 px wide, start at box_X + 38. They share a row 30 px tall that ends 2 px
	 * above box_Y. The bounds are strict, so a tap exactly on a shared edge hits no tab.
	 */
	private void topkey(int x, int y) {

		int bjDMianX = MainCanvas.box_X;
		int bjDMianY = MainCanvas.box_Y;
		
		 
		int btDX = 60;
		int dy = 30;
		int btDY = 0;
		int dyy = 2;
		if(igMainCanvas.ifMyEquip){
			if (x > bjDMianX + 38
					&& x < bjDMianX + 38 + btDX
					&& y > bjDMianY - dy + btDY - dyy
					&& y < bjDMianY - dy + btDY - dyy + 30) {
				igMainCanvas.igGameMenu = 49;
				
			}
			if (x > bjDMianX + 38 + btDX
					&& x < bjDMianX + 38 + btDX * 2
					&& y > bjDMianY - dy + btDY - dyy
					&& y < bjDMianY - dy + btDY - dyy + 30) {
				igMainCanvas.igGameMenu = 46;
				
			}
			if (x > bjDMianX + 38 + btDX * 2
					&& x < bjDMianX + 38 + btDX * 3
					&& y > bjDMianY - dy + btDY - dyy
					&& y < bjDMianY - dy + btDY - dyy + 30) {
				igMainCanvas.igGameMenu = 44;
				
			}

			if (x > bjDMianX + 38 + btDX * 3
					&& x < bjDMianX + 38 + btDX * 4
					&& y > bjDMianY - dy + btDY - dyy
					&& y < bjDMianY - dy + btDY - dyy + 30) {
				igMainCanvas.igGameMenu = 43;

				// The current status is saved before command 33706 is sent.
				igMainCanvas.oldIgGameStus = igGameStatus;
				igMainGame.gameSendCmd(33706, true);
			}
		}
		// igLRkey runs on every tap, whether or not the equipment tabs are shown.
		igMainCanvas.igLRkey(x, y);
	}

}
