/*
 * Draws one of three work stations (cooking, refining or alchemy) and handles taps on it, choosing
 * the station from the home screen's igGameStatus: 69, 101 or 99. The constructor loads the images
 * once and igClear releases them. igInit rebuilds gameHome's bottom button array, and the layout
 * depends on whether gameHome.playerLandID equals the player's ogmUID. igDisplays centres the
 * station background and places a state icon against its left edge, chosen from igMainGame's
 * ifDoing and ifCai flags. igPointerReleased sends a server command when the background is tapped,
 * and hechengInfo and getTime format and count down a Goods item's timeS in seconds.
 */
package com.alratia.xiyou;

import com.alratia.android.util.lcdui.Image;

//做饭、炼丹、炼器页面
public class GameDining extends ICanvas
{
	/**
	 * Frame counter for getTime. There is one counter per instance, so every Goods passed to
	 * getTime advances the same count.
	 */
	public byte time = 0;
	
	//---------练丹类型页面--------------
	public Image doing = null;//工作中
	public Image undo = null;//未工作
	public Image cooking_bg = null;//做饭
	public Image unCook_bg = null;//做饭
	public Image cf_wc = null;//工作完成(做饭完成)
	public Image lianqi_bg = null;//练器
	public Image lq_wc = null;//练器完成
	public Image liandan_bg = null;//练丹
	public Image ld_wc = null;//练丹完成
	//----------------------------------
	
	
	public GameDining(MainCanvas m, MainGame mg) 
	{
		super.igMainCanvas = m;
		super.igMainGame = mg;
		// These images are loaded here and nowhere else in the class. Once igClear nulls them, the
		// drawing and touch code dereferences null, so neither may run again on this instance.
		doing = Image.createImage("/doing.png");
		undo = Image.createImage("/undo.png");
		unCook_bg = Image.createImage("/uncook.png");
		cooking_bg = Image.createImage("/cooking.png");
		cf_wc = Image.createImage("/cf_wc.png");
		lianqi_bg = Image.createImage("/lianqi.png");
		lq_wc = Image.createImage("/lq_wc.png");
		liandan_bg = Image.createImage("/liandan.png");
		ld_wc = Image.createImage("/ld_wc.png");
	}

	@Override
	public void igDisplays()
	{
		GameHome g=super.igMainCanvas.gameHome;
		// The state is read from gameHome, not from this screen's own igGameStatus. Any value
		// other than the three cases draws only the overlays that follow the switch.
		switch(g.igGameStatus)
		{
		case 69:
			super.graphics.setClip(0, 0, ScreenWidth, ScreenHeight);
			if(igMainGame.ifCai>0)
			{
				// Because - binds tighter than >>, (ScreenWidth-w>>1) is the centred left edge: a
				// 480 screen and a 200-wide background give 140. The finished icon sits just left
				// of that edge, with its bottom on the background's vertical midline.
				super.graphics.drawImage(cf_wc, (ScreenWidth-cooking_bg.getWidth()>>1)-cf_wc.getWidth(), (ScreenHeight-cooking_bg.getHeight()>>1) + (cooking_bg.getHeight()>>1) - cf_wc.getHeight(), 0);
			}
			if(igMainGame.ifDoing>0)
			{
				// When ifCai>0, the finished icon already holds the slot above the midline, so the
				// working icon drops below it. Otherwise the working icon takes the upper slot.
				super.graphics.drawImage(cooking_bg, ScreenWidth-cooking_bg.getWidth()>>1, ScreenHeight-cooking_bg.getHeight()>>1, 0);
				if(igMainGame.ifCai>0)
					super.graphics.drawImage(doing, (ScreenWidth-cooking_bg.getWidth()>>1)-doing.getWidth(), (ScreenHeight-cooking_bg.getHeight()>>1) + (cooking_bg.getHeight()>>1), 0);
				else
					super.graphics.drawImage(doing, (ScreenWidth-cooking_bg.getWidth()>>1)-doing.getWidth(), (ScreenHeight-cooking_bg.getHeight()>>1) + (cooking_bg.getHeight()>>1) - doing.getHeight(), 0);
			}else
			{
				super.graphics.drawImage(unCook_bg, ScreenWidth-cooking_bg.getWidth()>>1, ScreenHeight-cooking_bg.getHeight()>>1, 0);
				// The idle icon follows the same two-slot rule as the working icon.
				if(igMainGame.ifCai>0)
					super.graphics.drawImage(undo, (ScreenWidth-cooking_bg.getWidth()>>1)-undo.getWidth(), (ScreenHeight-cooking_bg.getHeight()>>1) + (cooking_bg.getHeight()>>1), 0);
				else
					super.graphics.drawImage(undo, (ScreenWidth-cooking_bg.getWidth()>>1)-undo.getWidth(), (ScreenHeight-cooking_bg.getHeight()>>1) + (cooking_bg.getHeight()>>1) - undo.getHeight(), 0);
			}
			break;

		case 101:
			super.graphics.setClip(0, 0, ScreenWidth, ScreenHeight);
			// Refining shows only one icon, all in the upper slot. Working takes priority over
			// finished, and finished over idle.
			super.graphics.drawImage(lianqi_bg, ScreenWidth-lianqi_bg.getWidth()>>1, ScreenHeight-lianqi_bg.getHeight()>>1, 0);
			if(igMainGame.ifDoing>0)
			{
				super.graphics.drawImage(doing, (ScreenWidth-lianqi_bg.getWidth()>>1)-doing.getWidth(), (ScreenHeight-lianqi_bg.getHeight()>>1) + (lianqi_bg.getHeight()>>1) - doing.getHeight(), 0);
			}else if(igMainGame.ifCai>0)
			{
				super.graphics.drawImage(lq_wc, (ScreenWidth-lianqi_bg.getWidth()>>1)-lq_wc.getWidth(), (ScreenHeight-lianqi_bg.getHeight()>>1) + (lianqi_bg.getHeight()>>1) - lq_wc.getHeight(), 0);
			}else
				super.graphics.drawImage(undo, (ScreenWidth-lianqi_bg.getWidth()>>1)-undo.getWidth(), (ScreenHeight-lianqi_bg.getHeight()>>1) + (lianqi_bg.getHeight()>>1) - undo.getHeight(), 0);
			break;

		case 99:
			super.graphics.setClip(0, 0, ScreenWidth, ScreenHeight);
			super.graphics.drawImage(liandan_bg, ScreenWidth-liandan_bg.getWidth()>>1, ScreenHeight-liandan_bg.getHeight()>>1, 0);
			// Alchemy uses the cooking layout: the finished icon goes above the midline, and the
			// working or idle icon goes below it when ifCai>0 and above it otherwise. Unlike
			// cooking, the background is drawn first.
			if(igMainGame.ifCai>0)
			{
				super.graphics.drawImage(ld_wc, (ScreenWidth-liandan_bg.getWidth()>>1)-ld_wc.getWidth(), (ScreenHeight-liandan_bg.getHeight()>>1) + (liandan_bg.getHeight()>>1) - ld_wc.getHeight(), 0);
			}
			if(igMainGame.ifDoing>0)
			{
				if(igMainGame.ifCai>0)
					super.graphics.drawImage(doing, (ScreenWidth-liandan_bg.getWidth()>>1)-doing.getWidth(), (ScreenHeight-liandan_bg.getHeight()>>1) + (liandan_bg.getHeight()>>1), 0);
				else
					super.graphics.drawImage(doing, (ScreenWidth-liandan_bg.getWidth()>>1)-doing.getWidth(), (ScreenHeight-liandan_bg.getHeight()>>1) + (liandan_bg.getHeight()>>1) - doing.getHeight(), 0);
			}else
			{
				if(igMainGame.ifCai>0)
					super.graphics.drawImage(undo, (ScreenWidth-liandan_bg.getWidth()>>1)-undo.getWidth(), (ScreenHeight-liandan_bg.getHeight()>>1) + (liandan_bg.getHeight()>>1), 0);
				else
					super.graphics.drawImage(undo, (ScreenWidth-liandan_bg.getWidth()>>1)-undo.getWidth(), (ScreenHeight-liandan_bg.getHeight()>>1) + (liandan_bg.getHeight()>>1) - undo.getHeight(), 0);
			}
			break;
		}
		
		// The select icon and the bottom bar are drawn after the station so they stay on top of
		// it.
		if(super.igMainCanvas.gamePlaying.gamequit==2||super.igMainCanvas.gamePlaying.gamequit==1)
			super.igMainCanvas.drawSelectIcon(super.graphics);
		
		super.igMainCanvas.gameHome.drawBottom(super.graphics);
	}
	
	//计算合成及练丹时间(满一小时只显示小时)
	public String hechengInfo(Goods g)
	{
		// timeS is read as seconds. From an hour upward only whole hours are shown, so 5400 gives
		// "1小时". Below an hour, minutes appear only when nonzero and seconds always do: 125 gives
		// "2分钟5秒", 45 gives "45秒" and 0 gives "0秒".
		String ss = "";
		int times = g.timeS;
		if(times>=60*60)
		{
			int h = times/(60*60);
			times = times - h*60*60;
			ss += h+"小时";
		}
		else
		{
			if(times>=60)
			{
				int m = times/60;
				times = times - m*60;
				ss += m+"分钟";
			}
			int s = times;
			ss += s+"秒";
		}
		
		return ss;
	}
	
	//倒计时是否结束
	public boolean getTime(Goods g)
	{
		// timeS falls by one on every 11th call, since time counts 1 to 11 and then resets. True
		// is returned only on a decrementing call that takes timeS to -1 or below. Starting from
		// timeS 2, that is the third decrement, on the 33rd call.
		time ++;
		if(time>10)
		{
			time=0;
			g.timeS = g.timeS-1;
		
			if(g.timeS<=-1)
				return true;
		}
		return false;
	}
	
	@Override
	public void igKeyPress(int keyCode) 
	{
	}

	@Override
	public void igKeyReleased(int keyCode)
	{
	}
	
	@Override
	public void igInit() 
	{
		// Each call replaces the whole myboto array and loads fresh images. A matching ID gets
		// three buttons including the bag; any other ID gets two.
		if(super.igMainCanvas.gameHome.playerLandID==super.igMainGame.ogMember.ogmUID)
		{
			super.igMainCanvas.gameHome.myboto = new MyBottom[3];
			super.igMainCanvas.gameHome.myboto[0] = new MyBottom();
			super.igMainCanvas.gameHome.myboto[0].img = Image.createImage("/homebottom_0.png");
			super.igMainCanvas.gameHome.myboto[0].imgX = 28;
			// The bottom-row buttons sit 4 px above the screen's bottom edge. Button 1 is flush
			// with the right edge at half the screen height.
			super.igMainCanvas.gameHome.myboto[0].imgY = ScreenHeight-4-super.igMainCanvas.gameHome.myboto[0].img.getHeight();
			
			super.igMainCanvas.gameHome.myboto[1] = new MyBottom();
			super.igMainCanvas.gameHome.myboto[1].img = Image.createImage("/homebottom_1.png");
			super.igMainCanvas.gameHome.myboto[1].imgX = ScreenWidth-super.igMainCanvas.gameHome.myboto[1].img.getWidth() ;
			super.igMainCanvas.gameHome.myboto[1].imgY = ScreenHeight/2;

			super.igMainCanvas.gameHome.myboto[2] = new MyBottom();
			super.igMainCanvas.gameHome.myboto[2].img = Image.createImage("/bag.png");
			// The bag's x is 56 plus the bag image's own width, so its spacing depends on bag.png
			// rather than on button 0.
			super.igMainCanvas.gameHome.myboto[2].imgX = 28 +28 +super.igMainCanvas.gameHome.myboto[2].img.getWidth()*1 ;
			super.igMainCanvas.gameHome.myboto[2].imgY = ScreenHeight-4-super.igMainCanvas.gameHome.myboto[2].img.getHeight();	
		}else
		{
			super.igMainCanvas.gameHome.myboto = new MyBottom[2];
			super.igMainCanvas.gameHome.myboto[0] = new MyBottom();
			super.igMainCanvas.gameHome.myboto[0].img = Image.createImage("/homebottom_0.png");
			super.igMainCanvas.gameHome.myboto[0].imgX = 28;
			super.igMainCanvas.gameHome.myboto[0].imgY = ScreenHeight-4-super.igMainCanvas.gameHome.myboto[0].img.getHeight();
			
			super.igMainCanvas.gameHome.myboto[1] = new MyBottom();
			super.igMainCanvas.gameHome.myboto[1].img = Image.createImage("/homebottom_1.png");
			super.igMainCanvas.gameHome.myboto[1].imgX = ScreenWidth-super.igMainCanvas.gameHome.myboto[1].img.getWidth() ;
			super.igMainCanvas.gameHome.myboto[1].imgY = ScreenHeight/2;
		}
	}
	
	@Override
	public void igClear() 
	{
		// Each image is cleared and then nulled behind a null check, so a second igClear call does
		// nothing.
		if(doing!=null)
		{
			doing.clear();
			doing = null;
		}
		if(lq_wc!=null)
		{
			lq_wc.clear();
			lq_wc = null;
		}
		if(lianqi_bg!=null)
		{
			lianqi_bg.clear();
			lianqi_bg = null;
		}
		if(cf_wc!=null)
		{
			cf_wc.clear();
			cf_wc = null;
		}
		if(unCook_bg!=null)
		{
			unCook_bg.clear();
			unCook_bg = null;
		}
		if(cooking_bg!=null)
		{
			cooking_bg.clear();
			cooking_bg = null;
		}
		if(undo!=null)
		{
			undo.clear();
			undo = null;
		}
		if(liandan_bg!=null)
		{
			liandan_bg.clear();
			liandan_bg = null;
		}
		if(ld_wc!=null)
		{
			ld_wc.clear();
			ld_wc = null;
		}
	}

	@Override
	public void igPointerDragged(int x, int y) 
	{
		
	}

	@Override
	public void igPointerPressed(int x, int y) 
	{
		
	}

	@Override
	public void igPointerReleased(int x, int y) 
	{
		switch(super.igMainCanvas.gameHome.igGameStatus)
		{
		case 69:
			// The cooking hit box has the drawn background's size but is raised 30 px above it.
			// The other two stations test exactly the drawn rectangle.
			if(igMainCanvas.gamePlaying.gameui.checkRangs(x, y, ScreenWidth-cooking_bg.getWidth()>>1, (ScreenHeight-cooking_bg.getHeight()>>1)-30, cooking_bg.getWidth(), cooking_bg.getHeight()))
			{
				// NPCID and shouType are stored in mgHasttable before gameSendCmd is called, so
				// they are in place when the command goes out. Each station uses its own pair.
				igMainGame.mgHasttable.put("NPCID", "6");
				igMainGame.mgHasttable.put("shouType", "0");
				igMainGame.gameSendCmd(34102, true);
			}
			break;

		case 101:
			if(igMainCanvas.gamePlaying.gameui.checkRangs(x, y, ScreenWidth-lianqi_bg.getWidth()>>1, ScreenHeight-lianqi_bg.getHeight()>>1,lianqi_bg.getWidth(),lianqi_bg.getHeight()))
			{
				// On the player's own land, refining sends 34216. Elsewhere it sends 34102 only
				// while ifDoing is 1, shows a pop-up message when ifDoing is 0, and does nothing
				// for any other value.
				if(super.igMainCanvas.gameHome.playerLandID==super.igMainGame.ogMember.ogmUID)				
				{
					igMainGame.mgHasttable.put("NPCID", "51");
					igMainGame.mgHasttable.put("shouType", "2");
					igMainGame.gameSendCmd(34216, true);
				}else if(igMainGame.ifDoing==1)
				{
					igMainGame.mgHasttable.put("NPCID", "51");
					igMainGame.mgHasttable.put("shouType", "2");
					igMainGame.gameSendCmd(34102, true);
				}else if(igMainGame.ifDoing==0)
				{
					// The message says the friend is not refining, so assisting is not possible.
					igMainGame.gameInfo = "好友没有在炼器,不能进行助炼！";
					igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
				}
			}
			break;

		case 99:
			if(igMainCanvas.gamePlaying.gameui.checkRangs(x, y,ScreenWidth-liandan_bg.getWidth()>>1, ScreenHeight-liandan_bg.getHeight()>>1,liandan_bg.getWidth(),liandan_bg.getHeight()))
			{
				igMainGame.mgHasttable.put("NPCID", "43");
				igMainGame.mgHasttable.put("shouType", "1");
				igMainGame.gameSendCmd(34102, true);
			}
			break;
		}
		
	}
	
	
}
