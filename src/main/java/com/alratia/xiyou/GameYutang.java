/*
 * Runs the fish-pond screen. Each frame, igDisplays moves and draws the members held in V_yu and
 * V_laji. It also sends a server command for any fish whose growth timer has run out, and shows a
 * status box for the selected fish. Touch and key input pick a Member, set igMainCanvas.buylose to
 * switch between pop-up modes, and route menu choices through keyMenu. keyMenu sends a different
 * command set depending on whether playerLandID equals the player's own ogmUID. igInit loads the
 * kezhai image that drawYu uses, and igClear nulls the vectors, so drawing may only run between
 * the two.
 */
package com.alratia.xiyou;

import com.alratia.android.util.lcdui.Graphics;
import com.alratia.android.util.lcdui.Image;

import java.util.Vector;

public class GameYutang extends ICanvas {
	/**
	 * Overlay drawn above a member whose growth is 1; it is loaded in igInit.
	 */
	private Image kezhai;
	/**
	 * Each entry is cast to Member; drawDiaoYu removes one after its 30-frame label when its NUM
	 * is 0 or less.
	 */
	Vector V_yu = new Vector();			// 鱼
	Vector V_laji = new Vector();		// 垃圾
	Member M_yugan = new Member();
	Member M_yugou = new Member();
	/**
	 * Labels for a nine-entry menu; key 16384 in igKeyPress replaces the array with one of two
	 * sets, depending on whose pond is shown.
	 */
	String [] yangyu = {"养鱼","清洁","催生","状态","...","返回","退出","...","..."}; 
	/**
	 * While true, the default branch of igKeyPress ignores every key.
	 */
	public boolean diaoyuMove = false;
	boolean ifDiao = true;
	
	/**
	 * Column (0 to 2) and row of the yellow selection frame in drawMenuYU; the arrow keys clamp
	 * the row to 0 through kH-1.
	 */
	int kuangX = 0;
	int kuangY = 0;
	/**
	 * Row count of the fish grid, ceil(V_yu.size()/3): 7 fish give 7/3 + 1 = 3 rows. It starts at
	 * 1.
	 */
	int kH = 1;
	
	public GameYutang(MainCanvas c, MainGame the) {
		igMainCanvas = c;
		igMainGame = the;
	}

	@Override
	public void igDisplays() {
		// Fish and trash are moved and drawn first, so the level bar, the bottom buttons and the
		// info box paint over them.
		drawDiaoYu(igMainGame.yutangState);
		igMainCanvas.gameHome.homeLevel(graphics,igMainGame.caiexpMax,igMainGame.caiexpMin,igMainGame.caiLv);
		for(int i=0;i<V_yu.size();i++){
			// A type 16 fish that is still growing (AttackNum below 4) and has a nonnegative
			// timer, which gameHome.getTime reports as due, gets its npcXY queued in V_landID
			// before command 34106 is sent. This check runs for every fish on every frame.
			if(((Member) V_yu.elementAt(i)).type == 16
					&& ((Member) V_yu.elementAt(i)).AttackNum < 4
					&& ((Member) V_yu.elementAt(i)).timeS > -1
					&& igMainCanvas.gameHome.getTime((Member) V_yu.elementAt(i))){
				igMainCanvas.gameHome.V_landID.addElement(((Member) V_yu.elementAt(i)).npcXY + "");
				igMainGame.gameSendCmd(34106, false);
			}
		}
		igMainCanvas.gameHome.drawBottom(graphics);
		if(igMainCanvas.gameHome.m_yuMember != null && igMainCanvas.gameHome.m_yuMember.type == 16){
			// buyloseinfo is shared with the trash labels and the message modes, so it is
			// rewritten here each frame while a type 16 fish is selected.
			igMainCanvas.gameHome.buyloseinfo = yumiaoInfo(igMainCanvas.gameHome.m_yuMember);
			igMainCanvas.drawkuang(graphics, igMainCanvas.gameHome.buyloseinfo, 5, ScreenHeight - 50, ScreenWidth - 10, 50);
		}
		if(igMainCanvas.gamePlaying.gamequit == 1 || igMainCanvas.gamePlaying.gamequit == 2){
			igMainCanvas.drawSelectIcon(graphics);
		}
	}
	
	/**
	 * Draws a three-column grid with kH rows, each cell 100 by 50 with a 2-pixel gap, filled with
	 * v's images in row-major order. The left edge is (ScreenWidth - 300) >> 1, because the shift
	 * binds after the subtraction. Rows rise by kH*hI - (kH/2)*hI: with kH = 3 that is 150 - 50 =
	 * 100 pixels above mid-screen.
	 */
	public void drawMenuYU(Vector v){
		graphics.setClip(0, 0, ScreenWidth, ScreenHeight);
		int wI = 100;
		int kL = 3;
		int hI = 50;
		for(int j = 0;j < kH;j++){
			for(int i= 0; i < kL;i++){
				graphics.setColor(0x6aa7ff);
				graphics.fillRect((ScreenWidth - wI*3 >> 1) + i%3 * (wI + 2) , ScreenHeight / 2 + j * (hI + 2)- kH * hI + kH / 2 * hI, wI + 1 , hI + 1);
				// Cell (i, j) shows element i + j*kL; the size check leaves trailing cells blank.
				if(v.size() > i+j*kL){
					graphics.drawImage(((Member) v.elementAt(i + j * kL)).iImageRole, (ScreenWidth - wI*3 >> 1) + i%3 * (wI + 2) + wI / 2 , ScreenHeight / 2 + j * (hI + 2) - kH * hI + hI / 2 + kH / 2 * hI, Graphics.VCENTER | Graphics.HCENTER);
				}
				graphics.setColor(0);
				graphics.drawRect((ScreenWidth - wI*3 >> 1) + i%3 * (wI + 2) - 1 , ScreenHeight / 2 + j * (hI + 2) - 1 + kH / 2 * hI - kH * hI , (wI + 2), hI + 2);
			}
		}
		// 选中框
		graphics.setColor(0xffff00);
		// The frame uses the same offsets as the cells, so it lands on column kuangX and row
		// kuangY.
		graphics.drawRect((ScreenWidth - wI*3 >> 1) + (kuangX)%3 * (wI + 2) - 1 , ScreenHeight / 2 + kuangY * (hI + 2) - 1 - kH * hI + kH / 2 * hI, (wI + 2), hI + 2);
		graphics.setClip(0, 0, ScreenWidth, ScreenHeight);
	}
	
	/**
	 * Advances every fish, then every trash item, by one step per call and draws each at its
	 * position before the move.
	 */
	public void drawDiaoYu(byte t){
		graphics.setColor(255, 255, 255);
		for(int i=0;i<V_yu.size();i++){
			drawYu((Member) V_yu.elementAt(i));
			// AttackNum 10 marks a fish showing its MianDlg label. moveNum counts frames, and
			// after 30 frames the fish drops back to AttackNum 4.
			if(((Member) V_yu.elementAt(i)).AttackNum == 10){
				((Member) V_yu.elementAt(i)).moveNum ++;
				if(((Member) V_yu.elementAt(i)).moveNum < 30){
					graphics.setClip(0, 0, ScreenWidth, ScreenHeight);
					igMainCanvas.drawFont(graphics, ((Member) V_yu.elementAt(i)).MianDlg, ((Member) V_yu.elementAt(i)).drawX + ((Member) V_yu.elementAt(i)).iImageRole.getHeight(), ((Member) V_yu.elementAt(i)).drawY, 0xf4da4c, 0xff0000);
				}else{
					((Member) V_yu.elementAt(i)).AttackNum = 4;
					((Member) V_yu.elementAt(i)).moveNum = 0;
					// With NUM at 0 or less, the fish also leaves all_Element, matched by
					// hashCode, and V_yu. The i-- keeps the loop from skipping the element that
					// slides into slot i. The selection is cleared whichever member it held.
					if(((Member) V_yu.elementAt(i)).NUM <= 0){
						for(int j = 0; j < igMainCanvas.gamePlaying.all_Element.size(); j ++){
							if(((Member) V_yu.elementAt(i)).hashCode() == igMainCanvas.gamePlaying.all_Element.elementAt(j).hashCode()){
								igMainCanvas.gamePlaying.all_Element.removeElementAt(j);
								break;
							}
						}
						V_yu.removeElementAt(i);
						i--;
						igMainCanvas.gameHome.m_yuMember = null;
					}
				}
			}else if(((Member) V_yu.elementAt(i)).transform == 0){
				// transform 0 swims right. Past the right edge it turns to 2 and takes a new row
				// from getRandomInt(ScreenHeight - 240, ScreenHeight - 70) and a new speed from
				// getRandomInt(1, 5).
				if(((Member) V_yu.elementAt(i)).drawX > ScreenWidth ){
					((Member) V_yu.elementAt(i)).transform = 2;
					((Member) V_yu.elementAt(i)).drawY = (short) igMainCanvas.getRandomInt(ScreenHeight - 240, ScreenHeight - 70);
                    ((Member) V_yu.elementAt(i)).speedX = (byte)igMainCanvas.getRandomInt(1, 5);
				}else{
					((Member) V_yu.elementAt(i)).drawX += ((Member) V_yu.elementAt(i)).speedX;
				}
			}else if(((Member) V_yu.elementAt(i)).transform == 2){
				// transform 2 swims left until drawX drops below -20, then turns back to 0 with a
				// fresh row and speed.
				if(((Member) V_yu.elementAt(i)).drawX < -20){
					((Member) V_yu.elementAt(i)).transform = 0;
					((Member) V_yu.elementAt(i)).drawY = (short) igMainCanvas.getRandomInt(ScreenHeight - 240, ScreenHeight - 70);
                    ((Member) V_yu.elementAt(i)).speedX = (byte)igMainCanvas.getRandomInt(1, 5);
				}else{
					((Member) V_yu.elementAt(i)).drawX -= ((Member) V_yu.elementAt(i)).speedX;
				}
			}
		}
		
		// Trash follows the same back-and-forth cycle, using the lower band ScreenHeight - 110 to
		// ScreenHeight - 20 and speeds from getRandomInt(1, 3).
		for(int i=0;i<V_laji.size();i++){
			drawYu((Member) V_laji.elementAt(i));
			// Trash at AttackNum 10 shows buyloseinfo for 30 frames and is then removed whatever
			// its NUM.
			if(((Member) V_laji.elementAt(i)).AttackNum == 10){
				((Member) V_laji.elementAt(i)).moveNum ++;
				if(((Member) V_laji.elementAt(i)).moveNum < 30){
					graphics.setClip(0, 0, ScreenWidth, ScreenHeight);
					igMainCanvas.drawFont(graphics, igMainCanvas.gameHome.buyloseinfo, ((Member) V_laji.elementAt(i)).drawX + ((Member) V_laji.elementAt(i)).iImageRole.getHeight(), ((Member) V_laji.elementAt(i)).drawY, 0xf4da4c, 0xff0000);
				}else{
					for(int j = 0; j < igMainCanvas.gamePlaying.all_Element.size(); j ++){
						if(((Member) V_laji.elementAt(i)).hashCode() == igMainCanvas.gamePlaying.all_Element.elementAt(j).hashCode()){
							igMainCanvas.gamePlaying.all_Element.removeElementAt(j);
							break;
						}
					}
					((Member) V_laji.elementAt(i)).moveNum = 0;
					V_laji.removeElementAt(i);
					i--;
					igMainCanvas.gameHome.m_yuMember = null;
				}
			}else if(((Member) V_laji.elementAt(i)).AttackNum == 11){
				((Member) V_laji.elementAt(i)).moveNum ++;
				// AttackNum 11 shows buyloseinfo in a mid-screen box for 30 frames, then resets to
				// 0 and leaves the item in the pond.
				if(((Member) V_laji.elementAt(i)).moveNum < 30){
					graphics.setClip(0, 0, ScreenWidth, ScreenHeight);
					igMainCanvas.drawkuang(graphics, igMainCanvas.gameHome.buyloseinfo, 5, (ScreenHeight - 50)/2, ScreenWidth - 10, 50);
				}else{
					((Member) V_laji.elementAt(i)).moveNum = 0;
					((Member) V_laji.elementAt(i)).AttackNum = 0;
				}
			}else if(((Member) V_laji.elementAt(i)).transform == 0){
				if(((Member) V_laji.elementAt(i)).drawX > ScreenWidth ){
					((Member) V_laji.elementAt(i)).transform = 2;
					((Member) V_laji.elementAt(i)).drawY = (short) igMainCanvas.getRandomInt(ScreenHeight - 110, ScreenHeight - 20);
                    ((Member) V_laji.elementAt(i)).speedX = (byte)igMainCanvas.getRandomInt(1, 3);
				}else{
					((Member) V_laji.elementAt(i)).drawX += ((Member) V_laji.elementAt(i)).speedX;
				}
			}else if(((Member) V_laji.elementAt(i)).transform == 2){
				if(((Member) V_laji.elementAt(i)).drawX < -20){
					((Member) V_laji.elementAt(i)).transform = 0;
					((Member) V_laji.elementAt(i)).drawY = (short) igMainCanvas.getRandomInt(ScreenHeight - 110, ScreenHeight - 20);
                    ((Member) V_laji.elementAt(i)).speedX = (byte)igMainCanvas.getRandomInt(1, 3);
				}else{
					((Member) V_laji.elementAt(i)).drawX -= ((Member) V_laji.elementAt(i)).speedX;
				}
			}
		}
	}
	
	/**
	 * Passes Monster.transform as the region transform, so the direction switches in drawDiaoYu
	 * change how the sprite is drawn. drawY is offset by ViewY, like the hit test in
	 * igPointerReleased.
	 */
	public void drawYu(Member Monster){
		graphics.drawRegion(Monster.iImageRole, 0, 0, Monster.iImageRole.getWidth(), Monster.iImageRole.getHeight(),
				Monster.transform, Monster.drawX, Monster.drawY + igMainCanvas.ViewY, Graphics.TOP | Graphics.LEFT);
		// growth 1 adds the kezhai overlay centred on the sprite's top edge; transform 6
		// suppresses it.
		if(Monster.growth == 1 && Monster.transform != 6){
			graphics.setClip(0, 0, ScreenWidth, ScreenHeight);
			graphics.drawImage(kezhai, Monster.drawX + Monster.iImageRole.getWidth()/2, Monster.drawY+igMainCanvas.ViewY, Graphics.TOP | Graphics.HCENTER);
		}
	}
	
	/**
	 * Builds the status text from timeS in seconds. Under 600 it gives minutes and seconds, so 125
	 * yields 2分钟5秒. From 600 up it gives hours and minutes only, so 3725 yields 1小时2分钟 and the 5
	 * seconds are dropped.
	 */
	private String yumiaoInfo(Member m){
		String s = "";
		int i = m.timeS,k = 0;
		if(i < 600){
			if(i >= 60){
				k = i / 60;
				i = i - k * 60;
				s += k + "分钟";
			}
			s += i + "秒";
		}else{		
			if(i >= 3600){
				k = i / 3600;
				i = i - k * 3600;
				s += k + "小时";
			}
			if(i >= 60){
				k = i / 60;
				i = i - k * 60;
				s += k + "分钟";
			}
		}
		// AttackNum picks the stage text. The name is ogmName cut before its first 苗, so ogmName
		// must contain that character, or substring gets -1 and throws.
		switch (m.AttackNum) {
		case 1:
			s = "鱼苗(" + s+ "小鱼)" + m.ogmName.substring(0, m.ogmName.indexOf("苗"));
			break;
		case 2:
			s = "小鱼(" + s+ "大鱼)" + m.ogmName.substring(0, m.ogmName.indexOf("苗"));
			break;
		case 3:
			s = "大鱼(" + s+ "成熟)" + m.ogmName.substring(0, m.ogmName.indexOf("苗"));
			break;
		case 4:
		case 10:
			// A grown fish lists its produced (maxNUM) and remaining (NUM) counts; growth 2 and 3
			// append a suffix.
			if(m.growth == 2){
				s = m.ogmName.substring(0, m.ogmName.indexOf("苗")) + "成熟(产" + m.maxNUM + " 剩" + m.NUM + ")-已钓取";
			}else if(m.growth == 3){
				s = m.ogmName.substring(0, m.ogmName.indexOf("苗")) + "成熟(产" + m.maxNUM + " 剩" + m.NUM + ")-所剩无几";
			}else{
				s = m.ogmName.substring(0, m.ogmName.indexOf("苗")) + "成熟(产" + m.maxNUM + " 剩" + m.NUM + ")";
			}
			break; 
		// Any other AttackNum discards the time text.
		default:
			s = "操作失败。";
			break;
		}
		return s;
	}
	
	/**
	 * t is 0 on the owner's pond and 1 elsewhere. growth 1 always goes to keyMenu(0). On the
	 * owner's pond, other fish open status via keyMenu(3) when the selection's npcXY matches,
	 * which holds when called from igPointerReleased because it stores yu first.
	 */
	private void ifMenuShow(Member yu, int t){
		if(t == 0){
			if(yu.growth == 1){
				keyMenu(0);
			}else{
				if(igMainCanvas.gameHome.m_yuMember != null){
					if(igMainCanvas.gameHome.m_yuMember.npcXY == yu.npcXY){
						keyMenu(3);
					}
				}
			}
		}else{
			if(yu.growth == 1){
				keyMenu(0);
			}
		}
	}
	// 功能键事件
	public void keyMenu(int t){
		// The same t means different actions on one's own pond and elsewhere. For example, t 2
		// sends 34110 here but opens the fish grid on a visitor's view.
		if(igMainCanvas.gameHome.playerLandID == igMainGame.ogMember.ogmUID){
			switch (t) {
			case 0:{
				// m_yuMember must be non-null here. A member already at AttackNum 10 sends
				// nothing.
				if(igMainCanvas.gameHome.m_yuMember.AttackNum != 10){
					
						igMainGame.mgHasttable.put("seedID",igMainCanvas.gameHome.m_yuMember.npcXY+"");
						// The member's npcXY goes as seedID; type 64 sends 34109 and every other
						// type sends 34108.
						if(igMainCanvas.gameHome.m_yuMember.type == 64){
							igMainGame.gameSendCmd(34109, false);
						}else{
							igMainGame.gameSendCmd(34108, false);
						}
				
				}
				break;
				}
			case 1:{
					igMainCanvas.gameHome.ifShop = false;
					igMainCanvas.gameHome.ifCaidi = false;
					igMainCanvas.gameHome.quicType = 16;
					igMainGame.mgHasttable.put("Goodstype", 8+"");
					igMainGame.gameSendCmd(34097, true);
				break;
			}
			case 2:{
				igMainGame.gameSendCmd(34110, false);
				igMainCanvas.gameHome.ifCaidi = false;
				break;
			}
			case 3:{
					if(V_yu.size() > 0){
						igMainCanvas.gamePlaying.gamePopUp.tishiType = 1;
						igMainCanvas.gamePlaying.gamePopUp.toGameUI(1044, -1);
					}
					else{
						igMainCanvas.buylose = 4;
						igMainCanvas.gameHome.buyloseinfo = "鱼塘里还没有鱼苗~";
					}
				break;
			}
			case 4:{
				if(V_yu.size() > 0){
					igMainCanvas.buylose = 2;
					igMainCanvas.gameHome.ifCaidi = false;
					// buylose 2 hands keys to the grid branch of igKeyPress, and the frame resets
					// to the top-left cell.
					if(V_yu.size() % 3 == 0){
						kH = V_yu.size()/3;
					}else{
						kH = V_yu.size()/3 + 1;
					}
					kuangX = 0;
					kuangY = 0;
				}else{
					igMainCanvas.buylose = 4;
					igMainCanvas.gameHome.buyloseinfo = "鱼塘里还没有鱼苗~";
				}
				break;
			}
			case 5:
				igMainCanvas.gameHome.ifCaidi = false;
				igMainGame.gameSendCmd(34119, false);
				break;
			case 6:
				igMainCanvas.gameHome.ifCaidi = false;
				break;
			default:
				break;
			}
		}else{
			switch (t) {
			case 0:{
				// Unlike the owner's case 0, this sends the command even while AttackNum is 10.
				igMainGame.mgHasttable.put("seedID",igMainCanvas.gameHome.m_yuMember.npcXY+"");
				if(igMainCanvas.gameHome.m_yuMember.type == 64){
					igMainGame.gameSendCmd(34109, false);
				}else{
					igMainGame.gameSendCmd(34108, false);
				}
				break;
			}
			case 1:
				igMainGame.gameSendCmd(34110, false);
				igMainCanvas.gameHome.ifCaidi = false;
				break;
			case 2:
				if(V_yu.size() > 0){
					igMainCanvas.buylose = 2;
					igMainCanvas.gameHome.ifCaidi = false;
					if(V_yu.size() % 3 == 0){
						kH = V_yu.size()/3;
					}else{
						kH = V_yu.size()/3 + 1;
					}
					kuangX = 0;
					kuangY = 0;
				}else{
					igMainCanvas.buylose = 4;
					igMainCanvas.gameHome.buyloseinfo = "鱼塘里还没有鱼苗~";
				}
				break;
			case 4:
				igMainCanvas.gameHome.ifCaidi = false;
				igMainGame.gameSendCmd(34119, false);
				break;
			case 5:
				igMainCanvas.gameHome.ifCaidi = false;
				// caoType is whatever getRandomInt(5, 7) returns, sent along with 34112.
				igMainGame.mgHasttable.put("caoType", igMainCanvas.getRandomInt(5, 7)+"");
				igMainGame.gameSendCmd(34112, false);
				break;
			default:
				// Any other t, including 3, only closes the menu.
				igMainCanvas.gameHome.ifCaidi = false;
				break;
			}
		}
	}
	
	/**
	 * Requests goods type 10 with quicType 7, the same request the confirm keys make in mode 3,
	 * except that ifQuic is left alone.
	 */
	public void doCuiSheng(){
		igMainCanvas.gameHome.ifShop = false;
		igMainCanvas.gameHome.quicType = 7;
		igMainGame.mgHasttable.put("Goodstype", 10+"");
		igMainGame.gameSendCmd(34097,true);
	}

	/**
	 * Opens pop-up 1040 and puts the release question into gameInfo.
	 */
	public void doFangSheng(){
		igMainCanvas.gamePlaying.gamePopUp.toGameUI(1040, -1);
		igMainGame.gameInfo = "鱼苗还没有成熟，真的要放生吗？";
		igMainCanvas.gameHome.ifCaidi = false;
	}

	public void keyRepeated() {
		
	}

	@Override
	public void igKeyPress(int k) {
		// buylose sets the mode. 4 and 7 are messages that any key dismisses, 5 steps to 3, and 1
		// to 3 drive the fish grid. Other values let keys act on the pond unless diaoyuMove is
		// set.
		if(igMainCanvas.buylose == 4 || igMainCanvas.buylose == 7){
			igMainCanvas.buylose = 0;
			igMainCanvas.gameHome.quicType = 0;
		}else if(igMainCanvas.buylose == 5){
			igMainCanvas.buylose = 3;
		}else if(igMainCanvas.buylose == 3 || igMainCanvas.buylose == 2|| igMainCanvas.buylose == 1){
			switch (k) {
			// Key 2048 closes the grid and calls initLeft.
			case 2048:{
					igMainCanvas.buylose = 0;
                    igMainCanvas.initLeft();
				break;
			}
			case 16384:
			case 1024:{
					// Confirm keys move mode 1 to 2. In mode 3 the owner requests goods type 10,
					// while a visitor gets a message in mode 4; mode 2 does nothing.
					if(igMainCanvas.buylose == 1){
						igMainCanvas.buylose = 2;
					}else if(igMainCanvas.buylose == 3){
						if(igMainCanvas.gameHome.playerLandID == igMainGame.ogMember.ogmUID){
							igMainCanvas.gameHome.ifQuic = true;
							igMainCanvas.gameHome.quicType = 7;
							igMainGame.mgHasttable.put("Goodstype", 10+"");
							igMainGame.gameSendCmd(34097, true);
						}else{
							igMainCanvas.buylose = 4;
							igMainCanvas.gameHome.buyloseinfo = "您的背包里还没有催生剂！";
						}
					}
				break;
			}
			// The arrow codes move the frame, clamped to 3 columns and kH rows.
			case -1:{
					if(kuangY > 0){
						kuangY --;
					}
				break;
			}
			case -2:{
					if(kuangY < kH - 1){
						kuangY ++;
					}
				break;
			}
			case -3:{
					if(kuangX > 0){
						kuangX --;
					}
				break;
			}
			case -4:{
					if(kuangX < 2){
						kuangX ++;
					}
				break;
			}
			default:
				break;
			}
		}else{
			if(!diaoyuMove){
				switch (k) {
				case 35:
					igMainCanvas.gameHome.quicType = 0;
					igMainCanvas.openLeftMenu = 1;
					 // 请求包裹
					igMainGame.mgHasttable.put("bagType", "0");
					igMainGame.mgHasttable.put("operation", "2");
					igMainGame.gameSendCmd(34032,true);
					igMainCanvas.ifReturn = false;
					break;
					
				case 48:{
					// The owner gets grid mode 3, where confirm sends a goods request; a visitor
					// gets mode 2, where confirm does nothing.
					if(igMainCanvas.gameHome.playerLandID == igMainGame.ogMember.ogmUID){
							if(V_yu.size() > 0){
								igMainCanvas.buylose = 3;
								igMainCanvas.gameHome.ifCaidi = false;
								if(V_yu.size() % 3 == 0){
									kH = V_yu.size()/3;
								}else{
									kH = V_yu.size()/3 + 1;
								}
								kuangX = 0;
								kuangY = 0;
							}
							else{
								igMainCanvas.buylose = 4;
								igMainCanvas.gameHome.buyloseinfo = "鱼塘里还没有鱼苗~";
							}
					}else{
							if(V_yu.size() > 0){
								igMainCanvas.buylose = 2;
								igMainCanvas.gameHome.ifCaidi = false;
								if(V_yu.size() % 3 == 0){
									kH = V_yu.size()/3;
								}else{
									kH = V_yu.size()/3 + 1;
								}
								kuangX = 0;
								kuangY = 0;
							}
							else{
								igMainCanvas.buylose = 4;
								igMainCanvas.gameHome.buyloseinfo = "鱼塘里还没有鱼苗~";
							}
					}
					break;
				}
				case 49:
					// Owner only. A chosen goodsIndex goes straight out as seedID with 34105; with
					// goodsIndex at -1, the type 8 goods list is requested instead.
					if(igMainCanvas.gameHome.playerLandID == igMainGame.ogMember.ogmUID){
						igMainCanvas.gameHome.quicType = 16;
						if(igMainCanvas.gameHome.goodsIndex != -1){
							igMainGame.mgHasttable.put("seedID", igMainCanvas.gameHome.goodsIndex+"");
							igMainGame.gameSendCmd(34105, false);
						}else{
							igMainGame.mgHasttable.put("Goodstype", 8+"");
							igMainGame.gameSendCmd(34097,true);
						}
					}
					break;
				case 16384:{
						// Opens the menu only when no menu, task, quit dialog or auto-move is
						// active, then picks the owner or visitor label set.
						if(!igMainCanvas.gameHome.ifCaidi && igMainCanvas.isTask == 0 && igMainCanvas.gamePlaying.gamequit == 0 && !igMainCanvas.gamePlaying.autoMove){
							igMainCanvas.gameHome.ifCaidi = true;
							if(igMainCanvas.gameHome.playerLandID == igMainGame.ogMember.ogmUID){
								yangyu = new String[]{"养鱼","清洁","催生","状态","清理","返回","退出","...","..."};
							}else{
								yangyu = new String[]{"清洁","状态","返回","清理","垃圾","...","...","...","..."};
							}
						}
					break;
				}
				case -4:// 右
					if(igMainCanvas.gamePlaying.inQuicEquip != 2){
						igMainCanvas.gamePlaying.isRIGHT = true;
						igMainCanvas.gamePlaying.isLEFT = false;
						igMainCanvas.gamePlaying.autoMove = false;
						// npcXY on the player holds the facing: 2 after right, 1 after left.
						igMainGame.ogMember.npcXY = 2;
					}
					break;
				case -1:// 上
					igMainCanvas.gamePlaying.isUP = true;
					igMainCanvas.gamePlaying.autoMove = false;
					break;
				case 42:
					igMainCanvas.gamePlaying.set_Nextmubiao();
					break;

				case -3:// 左
					if(igMainCanvas.gamePlaying.inQuicEquip != 2){
						igMainCanvas.gamePlaying.isLEFT = true;
						igMainCanvas.gamePlaying.isRIGHT = false;
						igMainCanvas.gamePlaying.autoMove = false;
						igMainGame.ogMember.npcXY = 1;
					}
					break;
				case 57:{
					igMainCanvas.gameHome.ifQuic = true;
					// Uses the cached friend list when it has entries; otherwise requests it with
					// 34004.
					if(igMainGame.frienderList.size() > 0){
						igMainCanvas.igGameMenu = 48;
						igMainCanvas.openLeftMenu = 1;
						igMainCanvas.cmdDatas = igMainGame.frienderList;
						igMainCanvas.initimg(igMainCanvas.igGameMenu);
						igMainCanvas.initFriend();
					}else{
						igMainGame.mgHasttable.put("caiPaiHang", "4");
						igMainGame.mgHasttable.put("friendType", "0");
						igMainCanvas.gameHome.homeTitle = "鱼塘好友";
						igMainGame.gameSendCmd(34004, true);
					}
					break;
				}
				default:
					break;
				}
			}
		}
	}

	@Override
	public void igKeyReleased(int k) {
	}

	@Override
	public void igInit() {
		// Builds gameHome.myboto: five buttons for the owner, two for a visitor. Buttons 0, 2, 3
		// and 4 sit 4 pixels above the bottom at x = 28 + k*(width + 28) for k = 0 to 3. Button 1
		// sits against the right edge at mid-height.
		kezhai = Image.createImage("/yu_kezhai.png");
		if(igMainCanvas.gameHome.playerLandID == igMainGame.ogMember.ogmUID){ // 自己的鱼塘
			igMainCanvas.gameHome.myboto = new MyBottom[5];
			igMainCanvas.gameHome.myboto[0] = new MyBottom();
			igMainCanvas.gameHome.myboto[0].img = Image.createImage("/homebottom_0.png");
			igMainCanvas.gameHome.myboto[0].imgX = 28;
			igMainCanvas.gameHome.myboto[0].imgY = ScreenHeight - 4 - igMainCanvas.gameHome.myboto[0].img.getHeight();
			igMainCanvas.gameHome.myboto[1] = new MyBottom();
			igMainCanvas.gameHome.myboto[1].img = Image.createImage("/homebottom_1.png");
			igMainCanvas.gameHome.myboto[1].imgX = ScreenWidth - igMainCanvas.gameHome.myboto[1].img.getWidth();
			igMainCanvas.gameHome.myboto[1].imgY = ScreenHeight / 2;
			igMainCanvas.gameHome.myboto[2] = new MyBottom();
			igMainCanvas.gameHome.myboto[2].img = Image.createImage("/homebottom_2.png");
			igMainCanvas.gameHome.myboto[2].imgX = 28 + 1 *(igMainCanvas.gameHome.myboto[2].img.getWidth() + 28);
			igMainCanvas.gameHome.myboto[2].imgY = ScreenHeight - 4 - igMainCanvas.gameHome.myboto[2].img.getHeight();
			igMainCanvas.gameHome.myboto[3] = new MyBottom();
			igMainCanvas.gameHome.myboto[3].img = Image.createImage("/homebottom_3.png");
			igMainCanvas.gameHome.myboto[3].imgX = 28 + 2 *(igMainCanvas.gameHome.myboto[3].img.getWidth() + 28);
			igMainCanvas.gameHome.myboto[3].imgY = ScreenHeight - 4 - igMainCanvas.gameHome.myboto[3].img.getHeight();
			igMainCanvas.gameHome.myboto[4] = new MyBottom();
			igMainCanvas.gameHome.myboto[4].img = Image.createImage("/bag.png");
			igMainCanvas.gameHome.myboto[4].imgX = 28 + 3 *(igMainCanvas.gameHome.myboto[4].img.getWidth() + 28);
			igMainCanvas.gameHome.myboto[4].imgY = ScreenHeight - 4 - igMainCanvas.gameHome.myboto[4].img.getHeight();
		}else{
			igMainCanvas.gameHome.myboto = new MyBottom[2];
			igMainCanvas.gameHome.myboto[0] = new MyBottom();
			igMainCanvas.gameHome.myboto[0].img = Image.createImage("/homebottom_0.png");
			igMainCanvas.gameHome.myboto[0].imgX = 28;
			igMainCanvas.gameHome.myboto[0].imgY = ScreenHeight - 4 - igMainCanvas.gameHome.myboto[0].img.getHeight();
			igMainCanvas.gameHome.myboto[1] = new MyBottom();
			igMainCanvas.gameHome.myboto[1].img = Image.createImage("/homebottom_1.png");
			igMainCanvas.gameHome.myboto[1].imgX = ScreenWidth - igMainCanvas.gameHome.myboto[1].img.getWidth();
			igMainCanvas.gameHome.myboto[1].imgY = ScreenHeight / 2;
		}
	}

	@Override
	public void igClear() {
		// After this, igDisplays and any key path that reads V_yu must not run until new vectors
		// are assigned.
		V_yu = null;
		V_laji = null;
		M_yugan = null;
		M_yugou = null;
		kezhai = null;
	}

	@Override
	public void igPointerDragged(int x, int y) {
		
	}

	@Override
	public void igPointerPressed(int x, int y) {
		
	}

	@Override
	public void igPointerReleased(int x, int y) {
		// Scans all_Element rather than V_yu for the first type 16 or 64 member whose image box,
		// offset by ViewY, holds the point. It stores that member as the selection and acts on it,
		// and type 64 goes straight to keyMenu(0).
		boolean isP = true;
		for(int i = 0;i < igMainCanvas.gamePlaying.all_Element.size(); i++){
			Member yu = igMainCanvas.gamePlaying.all_Element.elementAt(i);
			if(yu.type == 16 || yu.type == 64){
				if(x >= yu.drawX && x <= yu.drawX + yu.iImageRole.getWidth()){
					if(y >= yu.drawY + igMainCanvas.ViewY && y <= yu.drawY + igMainCanvas.ViewY + yu.iImageRole.getHeight()){
						isP = false;
						igMainCanvas.gameHome.m_yuMember = yu;
						if(yu.type == 64){
							keyMenu(0);
						}else{
							if(igMainCanvas.gameHome.playerLandID == igMainGame.ogMember.ogmUID){
								ifMenuShow(yu,0);
							}else{
								ifMenuShow(yu,1);
							}
						}
						break;
					}
				}
			}
		}
		// A miss clears the selection. A miss in the bottom 60 pixels with yutangState above 1
		// calls keyMenu(2) for the owner or keyMenu(1) for a visitor, and both send 34110.
		if(isP)igMainCanvas.gameHome.m_yuMember = null;
		if(isP && y > ScreenHeight-60){
			if(igMainCanvas.gameHome.playerLandID == igMainGame.ogMember.ogmUID){
				if(igMainGame.yutangState >1){
					keyMenu(2);
				}
			}else{
				if(igMainGame.yutangState >1){
					keyMenu(1);
				}
			}
		}
	}
}
