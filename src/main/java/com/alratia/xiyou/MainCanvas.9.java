package com.alratia.xiyou;

import com.alratia.android.util.lcdui.Graphics;

/**
 * Holds the state of a two-member fight scene, which drawFight advances by one step on every call.
 */
public class MainCanvas implements Runnable {

	public MainGame theGame = null;
	public GamePlaying gamePlaying = null;
	public short ScreenWidth = 0;
	public short ScreenHeight = 0;
	public byte openSubMenu;
	boolean ifFightType;
	boolean ifBegin;
	/**
	 * Fight step: -1 waits before the start, 0 to 4 are the fight steps, and 4 and 7 count down to
	 * the end. It is used together with ifBegin and fightMsg[0].fightType.
	 */
	byte myFightType;
	
	public Member[] fightMember;

	public FightMsg[] fightMsg;
	/**
	 * Frame counter shared by the waiting steps and reset to 0 whenever the step changes.
	 */
	public int igGameValues=0;
	
	public void drawFight(Graphics g) {
		if (fightMember == null||fightMsg==null)
			return;
		g.setClip(0, 0, ICanvas.ScreenWidth, ICanvas.ScreenHeight);
		g.setColor(0x000000);
		g.fillRect(0, 0, ICanvas.ScreenWidth, ICanvas.ScreenHeight);
		if (!ifBegin) {
			if (myFightType == 4 || myFightType == 7) {
				// The counter is incremented after the comparison, so this fires on the 32nd call.
				// It clears both arrays, which is why the code below checks them for null again.
				if (igGameValues++ > 30) {
					fightMember = null;
					fightMsg = null;
					this.gamePlaying.V_HP.removeAllElements();
					igGameValues = 0;
					openSubMenu = -1;
					ifFightType = false;
				}
			} else if (myFightType == -1) {
				// This fires on the 17th call.
				if (igGameValues++ > 15) {
					for (int i = 0; i < fightMember.length; i++) {
						// Math.abs(1-i) is the other member, which only holds with exactly two
						// members. The later loop pass wins, so the opponent ends on action 1 when
						// the local player is at index 0, and on action 0 otherwise.
						if(fightMsg[0].fightType==1&&fightMember[i].ogmUID ==theGame.ogMember.ogmUID){
							try {
								fightMember[i].fabao = new SpriteX(
										"/fabao.sprite", "/fabao.png");
								fightMember[i].fabao.setAction(0);
								gamePlaying.setMemberAction(fightMember[i], 9);
								gamePlaying.setMemberAction(fightMember[Math.abs(1-i)], 0);
								} catch (Exception e) {
									e.printStackTrace();
								}
						}else{
							gamePlaying.setMemberAction(fightMember[i], 1);
						}
					}
					myFightType = 0;
					ifBegin = true;
					igGameValues = 0;
				}
			}
		}
		if(fightMsg!=null&&fightMsg[0].fightType == 1){
			if(myFightType!=0&&myFightType!=1){
				showMap(g);
			}
		}else{
			if(myFightType!=3){
				showMap(g);
			}
		}
		if (ifBegin) 
		if(fightMsg[0].fightType == 1)
			switch (myFightType) {
			case 0:
				for (int i = 0; i < fightMember.length; i++) {
					if(fightMember[i].fabao!=null&&fightMember[i].fabao.actionData!=null&&fightMember[i].fabao.actionIndex>=0){
						// The fabao is done once sequenceIndex reaches the second entry of the
						// current action row, minus one.
						if(fightMember[i].fabao.sequenceIndex>=fightMember[i].fabao.actionData[fightMember[i].fabao.actionIndex][1]-1){
							
							fightMember[i].fabao.sequenceIndex=0;
							fightMember[i].fabao=null;
							try {
							fightMember[Math.abs(1-i)].gongFabao=new SpriteX[5];
							fightMember[Math.abs(1-i)].gongFaBaoIs=new int[5][2];
							for (int j = 0; j <fightMember[Math.abs(1-i)].gongFabao.length;j++) {
								fightMember[Math.abs(1-i)].gongFabao[j] = new SpriteX(
										"/gongfabao.sprite", "/gongfabao.png");
								fightMember[Math.abs(1-i)].gongFabao[j].setAction(0);
								// The first projectile sits on the target. The others are placed
								// between drawX-70 and drawX+70, so drawX 100 gives 30 to 170.
								if(j==0){
									fightMember[Math.abs(1-i)].gongFaBaoIs[j][0]=fightMember[Math.abs(1-i)].drawX;
									fightMember[Math.abs(1-i)].gongFaBaoIs[j][1]=fightMember[Math.abs(1-i)].drawY;
								}else{
									fightMember[Math.abs(1-i)].gongFaBaoIs[j][0]=getRandomInt(fightMember[Math.abs(1-i)].drawX-70,fightMember[Math.abs(1-i)].drawX+70);
									fightMember[Math.abs(1-i)].gongFaBaoIs[j][1]=getRandomInt(fightMember[Math.abs(1-i)].drawY-70,fightMember[Math.abs(1-i)].drawY+70);
								}
							}
							} catch (Exception e) {
								e.printStackTrace();
							}
							gamePlaying.setMemberAction(fightMember[Math.abs(1-i)], 0);
							myFightType = 1;
							// Only the first finished fabao advances the step.
							break;
						}
					}
				}
				break;
			case 1:
				for (int i = 0; i < fightMember.length; i++) {
					if (fightMsg[0].fightID== fightMember[i].ogmUID  ) {
						boolean ifb = true;
						// This step holds until every gongFabao slot is null.
						for (int j = 0; j < fightMember[i].gongFabao.length; j++) {
							if (fightMember[i].gongFabao[j] != null)
								ifb = false;
						}
						if(ifb){
							fightMember[Math.abs(1-i)].gongFaBaoIs=null;
							fightMember[i].gongFabao = null;
							// The member whose uid equals fightID is shown with 0 HP. Step 7 then
							// runs the 32-frame countdown.
							fightMember[i].meHP = 0;
							
							gamePlaying.setMemberAction(fightMember[Math.abs(1-i)], 0);
							igGameValues = 0;
							ifBegin = false;
							myFightType = 7;
						}
						break;
					}
				}
				
				break;
			}
		else
			switch (myFightType) {//攻击
			case 0:
				boolean ifA = false;
				for (int i = 0; i < fightMember.length; i++) {
					// Members walk toward the centre. On a 240-wide screen they stop at 70 for
					// transform 2 and at 150 for the others. Once either one arrives, both are
					// snapped into place.
					if (fightMember[i].transform ==2) {
						fightMember[i].drawX += fightMember[i].speedX;
						if (fightMember[i].drawX >= ICanvas.ScreenWidth / 2 - 50) {
							fightMember[i].drawX = (short) (ICanvas.ScreenWidth / 2 - 50);
							ifA = true;
						}
					} else {
						fightMember[i].drawX -= fightMember[i].speedX;
						if (fightMember[i].drawX <= ICanvas.ScreenWidth / 2 + 30) {
							fightMember[i].drawX = (short) (ICanvas.ScreenWidth / 2 + 30);
							ifA = true;
						}
						
					}
				}	
				if (ifA) {
					myFightType = 1;
					for (int i = 0; i < fightMember.length; i++) {
						initZhan(fightMember[i],getRandomInt(2, 3));
						if (fightMember[i].transform ==2) {
							fightMember[i].drawX = (short) (ICanvas.ScreenWidth / 2 - 50);
						} else {
							fightMember[i].drawX = (short) (ICanvas.ScreenWidth / 2 + 30);
						}
					}
				}
				break;// 战斗前进
			case 1:
				boolean isA = false;
				for (int i = 0; i < fightMember.length; i++) {
					// Waits until some member has neither state 17 nor state 19.
					if (fightMember[i].playerState[17]||fightMember[i].playerState[19])
						continue;
					else {
						fightMember[i].playerState[17] = false;
						fightMember[i].playerState[19] = false;
						fightMember[i].jiagong = null;
						fightMember[i].jiabao = null;
						isA = true;
					}

				}
				if (isA) {
					for (int i = 0; i < fightMember.length; i++) {
						fightMember[i].playerState[8] = true;
						if (fightMember[i].transform ==2) {
							fightMember[i].drawX = (short) (ICanvas.ScreenWidth / 2 - 50);
						} else {
							fightMember[i].drawX = (short) (ICanvas.ScreenWidth / 2 + 30);
						}
					}
					myFightType = 2;
				}
				break;// 战斗
			case 2:
				
				// After more than 10 skill counts, the members swap sides, to 160 and 80 on a
				// 240-wide screen.
				if (gamePlaying.jinengCount > 10) {
					for (int i = 0; i < fightMember.length; i++) {
						fightMember[i].playerState[8] = false;
						if (fightMember[i].transform ==2) {
							fightMember[i].drawX = (short) (ICanvas.ScreenWidth / 2 + 40);
						} else {
							fightMember[i].drawX = (short) (ICanvas.ScreenWidth / 2 - 40);
						}
						initJineng(fightMember[i], getRandomInt(1, 4));
						gamePlaying.setMemberAction(fightMember[i], 4);

					}
					gamePlaying.jinengCount = 0;
					myFightType = 3;
					if (theGame.ifShake) {
						g.vibrator.vibrate(50L);
					}
				}
				break;// 战斗
			case 3:
				boolean isB = false;
				for (int i = 0; i < fightMember.length; i++) {
					// Waits until some member is in none of states 24, 25 and 26.
					if (fightMember[i].playerState[24] || fightMember[i].playerState[25] || fightMember[i].playerState[26]) {

						continue;
					} else {
						isB = true;
						fightMember[i].playerState[14] = false;
						fightMember[i].leipi = null;
					}

				}
				if (isB) {
					myFightType = 4;
					
				}
				break;// 战斗
			case 4:
				igGameValues = 0;
				ifBegin = false;
				// With ifBegin false, step 4 falls into the 32-frame countdown above before the
				// fight is cleared.
				myFightType = 4;
				for (int i = 0; i < fightMember.length; i++) {
					if(fightMember[i].ogmUID==fightMsg[0].fightID){
						fightMember[i].meHP = 0;
					}
					else{
						gamePlaying.setMemberAction(fightMember[i], 0);
					}
				}
				break;// 战斗回合结束
			}
		if (fightMember != null) {
			drawFont(g,fightMember[0].ogmName, 25, 0, 0, 0XC1FF79);
			int blood = gamePlaying.fighthp.getWidth();
			g.setClip(0, 0, ICanvas.ScreenWidth, ScreenHeight);

			g.drawImage(gamePlaying.jialevelbjimg, 0, ICanvas.fontHeight,
					Graphics.LEFT | Graphics.TOP);
			this.drawShuZi(g, gamePlaying.shuzImage, fightMember[0].ogmLevel+"", 11,
					ICanvas.fontHeight+16, gamePlaying.shuzImage.getWidth()
							/ 11, gamePlaying.shuzImage.getHeight());

			g.drawImage(gamePlaying.jiakuangimg,  35, ICanvas.fontHeight +17,
					Graphics.LEFT | Graphics.TOP);
			g.drawImage(gamePlaying.levelbj,  35, ICanvas.fontHeight +19,
					Graphics.LEFT | Graphics.TOP);
			// The clip width scales the HP bar. For example, 30 of 120 HP on an 80-pixel bar shows
			// 20 pixels. meMaxHP must not be 0.
			g.setClip(35, ICanvas.fontHeight +18, fightMember[0].meHP
					* blood / fightMember[0].meMaxHP, 15);
			g.drawImage(gamePlaying.fighthp,  35, ICanvas.fontHeight +18,
					Graphics.LEFT | Graphics.TOP);
			String stringHp = fightMember[0].meHP + "/" + fightMember[0].meMaxHP;
			// Centres the digits using integer arithmetic. "30/120" is 6 characters wide in "0"
			// units, giving a shift of 6*5/2 = 15.
			drawShuZi(g, gamePlaying.shuzImage, stringHp, blood /2 +30
					- ICanvas.font.stringWidth(stringHp) / ICanvas.font.stringWidth("0") * 5 / 2, ICanvas.fontHeight +20
					+ 1, gamePlaying.shuzImage.getWidth() / 11,
					gamePlaying.shuzImage.getHeight());
			drawFont(g,"修为："+fightMember[0].fightXiuWei, 0, ICanvas.fontHeight+gamePlaying.jialevelbjimg.getHeight() + 2, 0, 0XFFFFFF);
			
			// The name is right-aligned with a 20-pixel margin.
			drawFont(g,fightMember[1].ogmName, ICanvas.ScreenWidth - ICanvas.font.stringWidth(fightMember[1].ogmName)-20, 0, 0, 0XC1FF79);
			// transform 2: mirrored
			g.drawRegion(gamePlaying.jialevelbjimg, 0, 0,
					gamePlaying.jialevelbjimg.getWidth(),
					gamePlaying.jialevelbjimg.getHeight(), 2,
					ICanvas.ScreenWidth - gamePlaying.jialevelbjimg.getWidth(), ICanvas.fontHeight,
					Graphics.LEFT | Graphics.TOP);
			this.drawShuZi(g, gamePlaying.shuzImage, fightMember[1].ogmLevel+"",
					ICanvas.ScreenWidth - 30, ICanvas.fontHeight +16,
					gamePlaying.shuzImage.getWidth() / 11,
					gamePlaying.shuzImage.getHeight());
			drawFont(g,"修为："+fightMember[1].xiuWei, ICanvas.ScreenWidth - ICanvas.font.stringWidth("修为："+fightMember[1].xiuWei), ICanvas.fontHeight+gamePlaying.jialevelbjimg.getHeight() + 2, 0, 0XFFFFFF);
			g.drawImage(gamePlaying.jiakuangimg,  ICanvas.ScreenWidth
					- gamePlaying.jialevelbjimg.getWidth() + 12, ICanvas.fontHeight +17,
					Graphics.LEFT | Graphics.TOP);
			g.drawImage(gamePlaying.levelbj,  ICanvas.ScreenWidth
					- gamePlaying.jialevelbjimg.getWidth() + 12, ICanvas.fontHeight +19,
					Graphics.LEFT | Graphics.TOP);
			g.setClip(ICanvas.ScreenWidth - gamePlaying.jialevelbjimg.getWidth()
					+ 12, ICanvas.fontHeight +18, fightMember[1].meHP * blood
					/ fightMember[1].meMaxHP, 15);
			g.drawImage(gamePlaying.fighthp,  ICanvas.ScreenWidth
					- gamePlaying.jialevelbjimg.getWidth() + 12, ICanvas.fontHeight +18,
					Graphics.LEFT | Graphics.TOP);
			g.setClip(0, 0, ScreenWidth, ScreenHeight);
			String stringHp1 = fightMember[1].meHP + "/" + fightMember[1].meMaxHP;
			drawShuZi(g, gamePlaying.shuzImage, stringHp1, ICanvas.ScreenWidth
					- gamePlaying.jialevelbjimg.getWidth() + 12 + blood / 2
					- ICanvas.font.stringWidth(stringHp1) / ICanvas.font.stringWidth("0") * 5 / 2, ICanvas.fontHeight +20
					+ 1, gamePlaying.shuzImage.getWidth() / 11,
					gamePlaying.shuzImage.getHeight());

			drawFighter(g);// 画人物
		}
	}

}
