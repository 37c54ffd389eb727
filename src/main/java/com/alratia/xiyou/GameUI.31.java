package com.alratia.xiyou;

import com.alratia.android.util.lcdui.Graphics;
import com.alratia.android.util.lcdui.Image;

public class GameUI extends ICanvas {

	public Image nf_close;

	public Image[] ui_Images;

	public Image ui_back;

	public int gameMenuSubStatus = 0;//当前界面状态

	public int UI_height=1;//阵法界面排数
	
	public void dozhenfa(int x,int y){
		int dikuangimagePointX;
		int dikuangimagePointY;
		// Touch handler for the formation screen, chosen by gameMenuSubStatus: 2 is the dialog
		// drawn on dikuangimg, 1 is the list in ac1, and any other value is the formation list in
		// ac.
		if (gameMenuSubStatus ==2) {
			dikuangimagePointX=(ICanvas.ScreenWidth - igMainCanvas.dikuangimg.getWidth()) / 2;
			dikuangimagePointY=(ICanvas.ScreenHeight - igMainCanvas.dikuangimg.getHeight()) / 2;
			// Each dialog hit box is the image size plus 20 on both axes, so it reaches 20 px
			// right of and below the drawn image.
			if (igMainCanvas.isCollide(x,
					y,dikuangimagePointX+igMainCanvas.dikuangimg.getWidth()-ui_Images[13].getWidth(), dikuangimagePointY,
					ui_Images[13].getWidth() + 20, ui_Images[13].getHeight() + 20)) {
				gameMenuSubStatus =0;
			} else if (igMainCanvas.isCollide(x, y, dikuangimagePointX+10,
					dikuangimagePointY+igMainCanvas.dikuangimg.getHeight()-15 - ui_Images[15].getHeight(), ui_Images[15].getWidth() + 20, ui_Images[15].getHeight() + 20)) {
				// Uses the row selected in ac. lineIndex must be a valid index into zhenfaVc, or
				// elementAt throws.
				Member m = (Member)igMainGame.zhenfaVc.elementAt(igMainCanvas.ac.lineIndex);
				igMainGame.mgHasttable.put("zhenfaId",m.ogmUID+"");
				igMainGame.gameSendCmd(33309, true);
				gameMenuSubStatus=0;
			} else if (igMainCanvas.isCollide(x, y, dikuangimagePointX+igMainCanvas.dikuangimg.getWidth()-10-ui_Images[16].getWidth(),
					dikuangimagePointY+igMainCanvas.dikuangimg.getHeight()-15 - ui_Images[16].getHeight(), ui_Images[16].getWidth() + 20, ui_Images[16].getHeight() + 20)) {
				gameMenuSubStatus=0;
			}
		}else if(gameMenuSubStatus == 1){
			if (igMainCanvas.isCollide(x, y, igMainCanvas.ac1.clip_X,
					igMainCanvas.ac1.clip_Y,
					igMainCanvas.ac1.clip_W, igMainCanvas.ac1.clip_H)) {
				igMainCanvas.ac1.doScrollScreen(x, y, igMainCanvas.cmdDatas.size(),igMainCanvas.ac1);
			}else{
				dikuangimagePointX=(ICanvas.ScreenWidth - igMainCanvas.dikuangimg.getWidth()) / 2;
				dikuangimagePointY=(ICanvas.ScreenHeight - igMainCanvas.dikuangimg.getHeight()) / 2;
				if (igMainCanvas.isCollide(x, y, dikuangimagePointX+igMainCanvas.dikuangimg.getWidth()-ui_Images[13].getWidth(), dikuangimagePointY,
						ui_Images[13].getWidth() + 20, ui_Images[13].getHeight() + 20)) {
					gameMenuSubStatus =0;
				}
			}
		}else{
			if (igMainCanvas.isCollide(x, y, igMainCanvas.ac.clip_X,
					igMainCanvas.ac.clip_Y,
					igMainCanvas.ac.clip_W, igMainCanvas.ac.clip_H)) {
				System.out.println("ui press!!!!!!!!!!!!!!!!!!!!!");
				igMainCanvas.ac.doScrollScreen(x, y, igMainGame.zhenfaVc.size(),igMainCanvas.ac);
			}else{
			    // The selected formation is read before any button test, so every tap outside the
			    // list needs a valid lineIndex.
			    Member m = (Member)igMainGame.zhenfaVc.elementAt(igMainCanvas.ac.lineIndex);
			    
			    // zhenfaBantouyH is the first text row above the buttons. The slot row sits
			    // UI_height text lines (font height + 4 each) below it.
			    int zhenfaBantouyH=m_b_Y_0 + m_b_H_0- 15 - ui_Images[4].getHeight()-ui_Images[2].getHeight()+(font.getHeight()+10);
				int b9dy=zhenfaBantouyH+UI_height * (font.getHeight()+4);
				
				// The three slots split ui_Images[2]'s width into four equal gaps. With a width of
				// 200 and a slot width of 40, the gap is 20 and the slots start at base+20,
				// base+80 and base+140. The gap is truncated before it is multiplied.
				if (igMainCanvas.isCollide( x, y,
						m_b_X_0 + m_b_W_0 - 20 -ui_Images[2].getWidth()+(ui_Images[2].getWidth()-ui_Images[9].getWidth()*3)/4, b9dy,
						ui_Images[9].getWidth(), ui_Images[9].getHeight())) {
					if(m.ogmType==4){
						igMainGame.gameInfo="该阵法还未学习！";
						igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
					}
					else if(m.ogmType==2){
						igMainGame.gameInfo="该阵法已在使用中！";
						igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
					}
					else if(m.ogmType==3){
						igMainGame.gameInfo="该阵法在冷却中！";
						igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
					}
					else if(m.banggong>0){
					igMainGame.mgHasttable.put("zhenfaId", m.ogmUID+"");
					igMainGame.mgHasttable.put("zhenfagrid", "0");
					igMainGame.gameSendCmd(33305, true);
					}else{//无阵形,提示直接点击布阵
						igMainGame.gameInfo="无需选择好友结阵！请直接点击布阵";
						igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
					}
				}else if (igMainCanvas.isCollide( x, y,
						m_b_X_0 +  m_b_W_0 - 20 -ui_Images[2].getWidth()+(ui_Images[2].getWidth()-ui_Images[9].getWidth()*3)/4*2+ui_Images[9].getWidth(), b9dy,
						ui_Images[9].getWidth(), ui_Images[9].getHeight())) {
					if(m.ogmType==4){
						igMainGame.gameInfo="该阵法还未学习！";
						igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
					}
					else if(m.ogmType==2){
						igMainGame.gameInfo="该阵法已在使用中！";
						igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
					}
					else if(m.ogmType==3){
						igMainGame.gameInfo="该阵法在冷却中！";
						igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
					}
					else if(m.banggong==2 || m.banggong==3){//加载阵法
						igMainGame.mgHasttable.put("zhenfaId", m.ogmUID+"");
						igMainGame.mgHasttable.put("zhenfagrid", "1");
						igMainGame.gameSendCmd(33305, true);
					}else if(m.banggong==1){
						igMainGame.gameInfo="请选择对应位置结阵！";
						igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
					}
					else if(m.banggong==0){
						igMainGame.gameInfo="无需选择好友结阵！请直接点击布阵";
						igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
					}
					
				}else if (igMainCanvas.isCollide(x,y,m_b_X_0 +  m_b_W_0 -20 - ui_Images[2].getWidth()+ (ui_Images[2].getWidth()-ui_Images[9].getWidth()*3)/4*3+ui_Images[9].getWidth()*2, b9dy,
								ui_Images[9].getWidth(), ui_Images[9].getHeight())) {
					if(m.ogmType==4){
						igMainGame.gameInfo="该阵法还未学习！";
						igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
					}
					else if(m.ogmType==2){
						igMainGame.gameInfo="该阵法已在使用中！";
						igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
					}
					else if(m.ogmType==3){
						igMainGame.gameInfo="该阵法在冷却中！";
						igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
					}
					else if(m.banggong==3){
						igMainGame.mgHasttable.put("zhenfaId", m.ogmUID+"");
						igMainGame.mgHasttable.put("zhenfagrid", "2");
						igMainGame.gameSendCmd(33305, true);
					}else if(m.banggong==1 ||m.banggong==2){
						igMainGame.gameInfo="请选择对应位置结阵！";
						igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
					}
					else if(m.banggong==0){
						igMainGame.gameInfo="无需选择好友结阵！请直接点击布阵";
						igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
					}
				}else if (igMainCanvas.isCollide(x,
						y, m_b_X_0 +  m_b_W_0 -33- ui_Images[4].getWidth(),
						m_b_Y_0 + m_b_H_0-15- ui_Images[4].getHeight(),
						ui_Images[4].getWidth(), ui_Images[4].getHeight())) {//结阵
					// For types 1 and 5, each of the first banggong HeroMagic entries must have a
					// touxiang. HeroMagic must hold at least banggong entries. Any empty slot
					// stops the send.
					if(m.ogmType==1 || m.ogmType==5){
						if (m.banggong > 0) {
							for (int ii = 0; ii < m.banggong; ii++) {
								if (((Member) m.HeroMagic.elementAt(ii)).touxiang == null) {
									igMainGame.gameInfo = "请先选择好友结阵！";
									igMainCanvas.gamePlaying.gamePopUp.toGameUI(55,-1);
									return;
								}
							}
						}
						igMainGame.mgHasttable.put("zhenfaId", m.ogmUID+"");
						igMainGame.gameSendCmd(33311, true);
					}else if(m.ogmType==4){
						igMainGame.mgHasttable.put("zhenfaId", m.ogmUID+"");
						igMainGame.gameSendCmd(33310, true);
					}
				}else if (igMainCanvas.isCollide(x, y,
						m_b_X_0 + m_b_W_0 - 20 -  ui_Images[2].getWidth()+13, m_b_Y_0
								+ m_b_H_0-15 -  ui_Images[8].getHeight(), ui_Images[4].getWidth(),
						ui_Images[4].getHeight())) {//布阵
					if(m.ogmType==1 ){
					igMainGame.mgHasttable.put("zhenfaId", m.ogmUID+"");
					igMainGame.gameSendCmd(33310, true);
					}
				}else {
					// Taps that hit no button fall through to the top icons and the back handler.
					pointTopIcon(x,y);
				    igPoinReBack(x,y);
				}
			}
		}
	}
	public void drawNearFriends(Graphics g) {
		g.setClip(0, 0, ScreenWidth, ScreenHeight);
		g.drawImage(ui_back, ScreenWidth >> 1, ScreenHeight >> 1, 1 | 2);
		g.setColor(0x00);
		g.drawString("附近玩家", (ScreenWidth - g.getFont().stringWidth("附近玩家")) / 2,
				(ScreenHeight - ui_back.getHeight()) / 2 + g.getFont().getHeight(), 0);
		igMainCanvas.ac.drawVerticalFrame(g, igMainCanvas.cmdDatas, igGameMenu);
	}
	public void drawBangzhanH(Graphics g) {
		g.setClip(0, 0, ScreenWidth, ScreenHeight);
		g.drawImage(ui_back, ScreenWidth >> 1, ScreenHeight >> 1, 1 | 2);
		if(igMainCanvas.cmdDatas == null || igMainCanvas.cmdDatas.size() == 0){
			g.setColor(0x00);
			// This label position is tested again in doBangzhanH with a 50x50 box from the text's
			// top-left, so both must change together.
			g.drawString("创建房间", ui_back.getWidth()-g.getFont().stringWidth("创建房间")*2,ui_back.getHeight()-30, 0);
		}
		igMainCanvas.ac.drawVerticalFrame(g, igMainCanvas.cmdDatas, igGameMenu);
	}
	
	public void doBangzhanH(int x, int y){
		if(igMainCanvas.cmdDatas == null || igMainCanvas.cmdDatas.size() == 0){
			if(checkRangs(x, y, ui_back.getWidth()-graphics.getFont().stringWidth("创建房间")*2, ui_back.getHeight()-30, 50, 50)){
				igMainGame.mgHasttable.put("useType", "1");
				igMainGame.gameSendCmd(33240, true);
			}
		}
		if (checkRangs(x, y,
				(ScreenWidth - ui_back.getWidth()>>1) + ui_back.getWidth() - nf_close.getWidth(),
				(ScreenHeight - ui_back.getHeight() )>> 1,
				nf_close.getWidth(), nf_close.getHeight())) {
			// There is no return here, so the press still reaches the list after backGameUI.
			backGameUI();
		}
		igMainCanvas.ac.igPointerPressed(x, y);
	}
	
	public void doNearFriends(int x,int y){
		if (checkRangs(x, y,
				(ScreenWidth - ui_back.getWidth()>>1) + ui_back.getWidth() - nf_close.getWidth(),
				(ScreenHeight - ui_back.getHeight() )>> 1,
				nf_close.getWidth(), nf_close.getHeight())) {
			backGameUI();
		}
		igMainCanvas.ac.igPointerPressed(x, y);
	}
}
