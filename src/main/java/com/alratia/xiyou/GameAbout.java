/*
 * A screen whose per-frame drawing is chosen by igGameStatus, with igGameValues as a frame counter
 * and step as a value shared across states. init loads the background image and enters state 7.
 * States 2 and 6 end by handing over to the canvas's gameMenu. Key and pointer input are ignored.
 */
package com.alratia.xiyou;

import com.alratia.android.util.lcdui.Font;
import com.alratia.android.util.lcdui.Graphics;
import com.alratia.android.util.lcdui.Image;

/** 关于界面 */
public final class GameAbout extends ICanvas
{
	Image bk = null;
	public GameAbout(MainCanvas mc, MainGame game)
	{
		igMainCanvas = mc;
	}

	@Override
	public final void igInit()
	{
		try
		{
			bk = Image.createImage("/background1.png");
		}
		catch (Exception e)
		{}
	}
	/**
	 * Lowered by 4 per frame in state 7, reset to 0 in state 5, and counted up in state 6 until it
	 * passes 9.
	 */
	int step=ScreenWidth / 2;
	@Override
	public void igDisplays()
	{
		switch (igGameStatus)
		{
		case 2:
		{
			String dot = "登录游戏,请选择正确接入点..";
			// Three dots show on frames where the counter is a multiple of 3, giving a blinking
			// ellipsis; once the counter passes 8 the menu is initialised.
			if (igGameValues % 3 == 0)
			{
				dot = "登录游戏,请选择正确接入点...";
			}
			drawTips(dot);
			igGameValues++;
			if (igGameValues > 8)
			{
				igMainCanvas.gameMenu.init();
				igMainCanvas.gameMenu.igInit();
				igClear();
			}
		}
			break;
		case 5:
		{

			graphics.setClip(0, 0, ScreenWidth, ScreenHeight);
			// One row of ScreenWidth pixels with a low alpha value is drawn on every screen row,
			// laying a faint white veil over the frame.
			int[] imgInts = new int[ScreenWidth];
			for (int i = 0; i < ScreenWidth; i++){
				imgInts[i] = 0x0bffffff;
			}
			Image lineImg0 = Image.createRGBImage(imgInts, ScreenWidth, 1, true);
			for (int j = 0; j < ScreenHeight; j++){
				graphics.drawImage(lineImg0, ScreenWidth / 2, j, Graphics.TOP | Graphics.HCENTER);// 显示横格
			}		
			igGameValues++;
			// After more than 20 frames, the counter and step restart at 0.
			if (igGameValues > 20)
			{
				igGameValues = 0;
				step=0;
			}	
		}
			break;
		case 6:
		{
			graphics.setClip(0, 0, ScreenWidth, ScreenHeight);
				int y = 0;
				graphics.drawImage(bk, 0, y, Graphics.LEFT | Graphics.TOP);
				igGameValues++;
				// step rises on every second frame; from 0 it passes 9 after about 20 frames, and
				// then the menu takes over and the image is dropped.
				if (igGameValues % 2 == 0)
				{			
					step += 1;
				}
					if(step>9){
				        igMainCanvas.iCanvas = igMainCanvas.gameMenu;
			            bk=null;
					}
		}
			break;
		case 7: 
		{
			// With ScreenWidth 240, the counter starts at 1 from init and climbs by 4 to 121 in 30
			// frames while step falls by 120; the next frame resets the counter to 0 and the climb
			// repeats.
			if (igGameValues < ScreenWidth / 2)
			{
				step-=4;
				igGameValues += 4;
			}
			else
			{
				igGameValues = 0;
			}
			graphics.setColor(0);
			graphics.setClip(0, 0, ScreenWidth, ScreenHeight);
			graphics.fillRect(0, 0, ScreenWidth, ScreenHeight);
			graphics.drawImage(bk,ScreenWidth/2, 0, Graphics.TOP|Graphics.HCENTER);
		}
			break;
		}
	}
	
	private void drawTips(String dot)
	{
		graphics.setFont(font);
		graphics.setColor(0x0);
		graphics.setClip(0, 0, ScreenWidth, ScreenHeight);
		// The black band starts 4 pixels above the tip text and is one text line plus 8 pixels
		// tall, so it covers the tip.
		graphics.fillRect(0, ScreenHeight - fontHeight * 4-4, ScreenWidth, fontHeight + 8);

		graphics.setColor(0xffffffff);
		// Status 126 draws the tip in red; the two contact lines below use a small bold system
		// font.
		if (igGameStatus == 126)
		{
			graphics.setColor(255, 0, 0);
		}
		graphics.drawString(dot, ScreenWidth / 2, ScreenHeight - fontHeight * 4, Graphics.TOP | Graphics.HCENTER);
		graphics.setColor(0xffffffff);
		graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
		graphics.drawString("http://game.example", ScreenWidth / 2, ScreenHeight - 18-fontHeight, Graphics.TOP | Graphics.HCENTER);
		graphics.drawString("400-000-0000", ScreenWidth / 2, ScreenHeight - 30-fontHeight, Graphics.TOP | Graphics.HCENTER);
	}

	@Override
	public void igKeyPress(int key)
	{
	}

	@Override
	public void igKeyReleased(int key)
	{
	}

	@Override
	public void igClear()
	{
	}
	public final void init(){		  		
		igInit();
		igGameValues=1;
		igGameStatus=7;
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
	}
    
}
