package com.alratia.xiyou;
import com.alratia.android.util.lcdui.Graphics;
import com.alratia.android.util.lcdui.Image;

/**
 * Draws several dialog screens and handles their taps; gameMenuSubStatus selects the popup drawn
 * over each base screen, 0 meaning none.
 */
public class GameUI extends ICanvas{
	public Image[]ui_Images;
	public Image resizeBG = null;
	public int dialogH = 0;
	public int gameMenuSubStatus = 0;
	public byte pve_maxNum;
	public byte pve_higNum;
	public byte pve_meNum;
	public byte pve_ifSelet;
	public boolean isdialogf;
	public int x;
	public int y;
	
	public void drawPVEtiaozhan(Graphics g)
	{
		int w = resizeBG.getWidth();
		int h = resizeBG.getHeight();	
		// These locals hide the x and y fields, which stay unchanged.
		int x = (ScreenWidth-w) / 2;
		int y = (ScreenHeight-h) / 2;		
		// All drawing in this method goes to the inherited graphics field; the g parameter is not
		// read.
		graphics.drawImage(resizeBG, x, y, 0);
		graphics.drawImage(ui_Images[3], x+w-ui_Images[3].getWidth()-10, y+10, 0);
		int bhW = ui_Images[6].getWidth();
		int bhH = ui_Images[6].getHeight();
		graphics.drawImage(ui_Images[6], x+30, y+50, 0);
		graphics.drawImage(ui_Images[1], x+30+(bhW-ui_Images[1].getWidth())/2, y+50+(bhH-ui_Images[1].getHeight())/2, 0);
		graphics.drawImage(ui_Images[7], x+30+(bhW-ui_Images[7].getWidth())/2, y+50+ui_Images[6].getHeight(), 0);
		graphics.drawImage(ui_Images[6], x+30, y+150, 0);
		graphics.drawImage(ui_Images[2], x+30+(bhW-ui_Images[2].getWidth())/2, y+150+(bhH-ui_Images[2].getHeight())/2, 0);
		graphics.drawImage(ui_Images[8], x+30+(bhW-ui_Images[7].getWidth())/2, y+150+ui_Images[6].getHeight(), 0);
		graphics.setColor(0);
		// pve_meNum can reach pve_maxNum once every level is cleared, so the shown level is
		// capped; max 10 and meNum 10 show "10/10".
		int m = pve_meNum;
		if(m>=pve_maxNum)
		{
			m = (byte)(pve_maxNum - 1);
		}
		String dqstr = "当前关卡："+(m+1)+"/"+pve_maxNum;
		graphics.drawString(dqstr, x+w/2-font.stringWidth(dqstr)-10, y+h-40, 0);
		graphics.drawString("最高记录："+pve_higNum, x+w/2+10, y+h-40, 0);
		graphics.drawImage(ui_Images[0], x+w-ui_Images[0].getWidth()-35, y+35, 0);
		igMainCanvas.drawScrollLine(graphics, igMainCanvas.commonString, x+w-ui_Images[0].getWidth()-35+20, y+35+20, 
				ui_Images[0].getWidth()-40, ui_Images[0].getHeight()-40, 1);
		if(gameMenuSubStatus == 1){
			w = ui_Images[9].getWidth();
			h = ui_Images[9].getHeight();	
			x = (ScreenWidth-w) / 2;
			y = (ScreenHeight-h) / 2;
			// This clip is not reset before returning, so later drawing stays confined to the
			// popup until setClip is called again.
			graphics.setClip(x, y, ui_Images[9].getWidth(), ui_Images[9].getHeight());
			graphics.drawImage(ui_Images[9], x, y, 0);
			graphics.drawImage(ui_Images[3], x+w-ui_Images[3].getWidth()-5, y+8, 0);
			
			graphics.setColor(0x000000);
			graphics.drawString("选关点", (w-font.stringWidth("选关点"))/2+x, y+20, 0);
			if(igMainCanvas.cmdDatas!=null)
			{
				igMainCanvas.ac.drawGrid(graphics, igMainCanvas.cmdDatas, ui_Images[4], ui_Images[5]);
			}
		}
	}
	
	public int skillIndex1=0;
	/**
	 * Draws a target list with a checkbox, a five-slot skill row with its checkbox, and in
	 * sub-status 1 a picker over skillList.
	 */
	public void drawZiDongDaGuai(Graphics g)
	{
		g.setClip(0, 0, ScreenWidth,ScreenHeight);
		if(resizeBG==null)return;
		int w = resizeBG.getWidth();
		int h = resizeBG.getHeight();	
		int x = (ScreenWidth-w) / 2;
		int y = (ScreenHeight-h) / 2;
		g.drawImage(resizeBG, x, y, 0);
		g.drawImage(ui_Images[0], x+w-ui_Images[0].getWidth()-5, y+5, 0);
		
		g.drawImage(ui_Images[3], (w-ui_Images[3].getWidth())/2+x, y+15, 0);

		if(igMainCanvas.cmdDatas.size()>0)
		{
			g.setColor(0x000000);
			g.drawRect(x+30, igMainCanvas.ac.clip_Y, 
					w-60, igMainCanvas.ac.clip_H);
			// Checkbox square of side fontHeight, 5 pixels left of the label.
			g.drawRect(igMainCanvas.ac.clip_X+50-fontHeight-5, igMainCanvas.ac.clip_Y-fontHeight-5, fontHeight, fontHeight);
			g.drawString("选择目标", igMainCanvas.ac.clip_X+50,
					igMainCanvas.ac.clip_Y-fontHeight-5, 0);
			if(igMainCanvas.ifselete){
				g.setColor(0x731c02);
				g.drawString("√", igMainCanvas.ac.clip_X+50-fontHeight-5,
						igMainCanvas.ac.clip_Y-fontHeight-5, 0,fontHeight+15);
			}
		}
		igMainCanvas.ac.drawVerticalFrame(g, igMainCanvas.cmdDatas, igGameMenu);
		w = resizeBG.getWidth();
		// Height left under the target list: subtracts the close icon, two label rows with their 5
		// pixel gaps, the list height and a 15 pixel bottom margin.
		h = resizeBG.getHeight()- (ui_Images[0].getHeight()+fontHeight+igMainCanvas.ac.clip_H+5+fontHeight+5) -15;
		x = (ScreenWidth-w) / 2;
		// Starts below the skill checkbox row under the target list.
		y = igMainCanvas.ac.clip_Y+igMainCanvas.ac.clip_H+5+fontHeight+5;
		g.setColor(0x000000);
		g.drawRect(x+30, y, w-60, h);
		
		g.drawRect(igMainCanvas.ac.clip_X+50-fontHeight-5, igMainCanvas.ac.clip_Y+igMainCanvas.ac.clip_H+5, fontHeight, fontHeight);
		g.drawString("点击设置使用技能", igMainCanvas.ac.clip_X+50,
				igMainCanvas.ac.clip_Y+igMainCanvas.ac.clip_H+5, 0);
		if(igMainCanvas.ifjineng){
			g.setColor(0x731c02);
			g.drawString("√", igMainCanvas.ac.clip_X+50-fontHeight-5,
					igMainCanvas.ac.clip_Y+igMainCanvas.ac.clip_H+5, 0,fontHeight+15);
		}
		
		int imgw = igMainCanvas.gamePlaying.kuaijie[0].img.getWidth();
		int imgh = igMainCanvas.gamePlaying.kuaijie[0].img.getHeight();
		// Gap that spreads five slots with six equal gaps over w-60; w=400 and imgw=50 give
		// (340-250)/6 = 15, so slot i starts at x+30+15+65*i.
		int n = (w-60-imgw*5)/6;
		for(int i=0;i<5;i++)
		{
		  g.drawImage(igMainCanvas.gamePlaying.kuaijie[i].img, x+30+n+(imgw+n)*i, (h-imgh)/2+y, 0);
		}
		// Skill i always lands in slot i of the row above; a null entry or one without
		// magic_isExist leaves that slot empty.
		for(int i=0;igMainCanvas.skillStorage!=null&&i<igMainCanvas.skillStorage.size();i++)
		{
			if(igMainCanvas.skillStorage.elementAt(i)!=null&&
					((Magic)igMainCanvas.skillStorage.elementAt(i)).magic_isExist)
			{
				Image skill = igMainCanvas.getSkillIcon(
						((Magic)igMainCanvas.skillStorage.elementAt(i)).ImgID);
				g.drawImage(skill, x+30+n+(imgw+n)*i+(imgw-skill.getWidth())/2, (h-imgh)/2+y+(imgh-skill.getHeight())/2, 0);
			}
		}
		if(gameMenuSubStatus == 1)
		{
			// Icons start one close-icon width in from the frame's left edge.
			int sx = (ScreenWidth-igMainCanvas.dikuangimg.getWidth())/2+ui_Images[0].getWidth();
			int sy = igMainCanvas.ac.clip_Y+igMainCanvas.ac.clip_H-igMainCanvas.dikuangimg.getHeight();
			g.drawImage(igMainCanvas.dikuangimg, (ScreenWidth-igMainCanvas.dikuangimg.getWidth())/2, sy, 0);
			g.drawImage(ui_Images[0], 
					(ScreenWidth-igMainCanvas.dikuangimg.getWidth())/2+igMainCanvas.dikuangimg.getWidth()-ui_Images[0].getWidth(),
					sy,
					0);
			sy += 20;
			for(int i=0;igMainCanvas.skillList!=null&&i<igMainCanvas.skillList.size();i++)
			{
				Image skill = igMainCanvas.getSkillIcon(
						((Magic)igMainCanvas.skillList.elementAt(i)).ImgID);
				// kuaijie is indexed by the skillList position, so skillList must not hold more
				// entries than kuaijie.
				g.drawImage(igMainCanvas.gamePlaying.kuaijie[i].img, (imgw+10)*i+sx,(igMainCanvas.dikuangimg.getHeight()-imgh)/2+sy, 0);
				g.drawImage(skill, (imgw+10)*i+sx+(imgw-skill.getWidth())/2, (igMainCanvas.dikuangimg.getHeight()-skill.getHeight())/2+sy, 0);
				if(skillIndex1==i)
				{
					g.setColor(0x000000);
					// 1|0x10 is HCENTER|TOP in the lcdui anchors, so the selected skill's name is
					// centred on screen.
					g.drawString(((Magic)igMainCanvas.skillList.elementAt(i)).EquipName,
							ScreenWidth/2, sy, 1|0x10);
					g.drawImage(ui_Images[4], (imgw+10)*i+sx+(imgw-ui_Images[4].getWidth())/2, (igMainCanvas.dikuangimg.getHeight()-ui_Images[4].getHeight())/2+sy, 0);
				}
			}
		}
	}
	public String sellOrbuy="";
	public Image bg_lq,bg_qd,bg_fh,bg_cx,bg_close;
	public void drawNPCDialog(Graphics g)
	{
		g.setClip(0, 0, ScreenWidth,ScreenHeight);
		// Leaves the dialog when there is no target player, unless SCType is set with 314 first; a
		// null SCType keeps the dialog open.
		if(igMainCanvas.gamePlaying.mubiaoPlayer==null&&igMainCanvas.SCType!=null
				&&igMainCanvas.SCType[0]!=314)
		{
			backGameUI();
			return;
		}
		if(resizeBG==null)return;
		int w = resizeBG.getWidth();
		int h = resizeBG.getHeight();	
		int x = (ScreenWidth-w) / 2;
		int y = (ScreenHeight-h) / 2;		
		g.drawImage(resizeBG, x, y, 0);
		g.drawImage(ui_Images[0], x+w-ui_Images[0].getWidth(), y, 0);
		g.setColor(0xb07950);
		g.fillRoundRect(x+18, y+53, w-36, dialogH, 10, 10);
		
		g.setColor(0x843807);
		g.drawString(igMainCanvas.npcMember.ogmName, (w-font.stringWidth(igMainCanvas.npcMember.ogmName))/2+x, 
				y+12, 0);
		g.setColor(0x000000);
		if(igMainCanvas.gamePlaying.mubiaoPlayer!=null&&igMainCanvas.gamePlaying.mubiaoPlayer.ogmUID==22&&igMainGame.ifBiGuan==0)
		{
			igMainCanvas.cutString.drawRowText(g, 
					"您当前没有闭关经验可以领取！", 
					null, x+28, y+53+10, w-56, dialogH, true, false,0);
		}
		else
		{
		igMainCanvas.cutString.drawRowText(g, 
			(isdialogf?igMainCanvas.stringTitle:igMainCanvas.npcMember.MianDlg), 
			null, x+28, y+53+3, w-56, dialogH, true, true,0);
		}
		
		// Exact negation of the condition above; the menu is hidden only while the fixed message
		// is shown, so change both together.
		if(igMainCanvas.gamePlaying.mubiaoPlayer==null||igMainCanvas.gamePlaying.mubiaoPlayer.ogmUID!=22||igMainGame.ifBiGuan!=0)
		{
			igMainCanvas.ac.drawVerticalFrame(g, igMainCanvas.taskMenu, igGameMenu);
		}
		
		if(gameMenuSubStatus == 1)
		{	
				g.setClip(0, 0, ScreenWidth,ScreenHeight);
				// Needs mubiaoPlayer set while the sub-status is 1; the npcType entry at
				// ac.lineIndex picks the panel.
				switch (igMainCanvas.gamePlaying.mubiaoPlayer.npcType[igMainCanvas.ac.lineIndex]) {
				case 314:
					// Subtraction binds tighter than >>, so this is (ScreenWidth - width) / 2; a
					// 480 screen and a 300 wide image give 90.
					g.drawImage( bg_cx, ScreenWidth - bg_cx.getWidth() >> 1, ScreenHeight - bg_cx.getHeight() >> 1, 0);
					g.setColor(0);
					igMainCanvas.cutString2.drawRowText(graphics, 
							igMainGame.biguanStrng, 
							null, (ScreenWidth - bg_cx.getWidth() >> 1) + 12,
								(ScreenHeight - bg_cx.getHeight() >> 1) + 10,
								bg_cx.getWidth() - 15,
								bg_cx.getHeight() - 20, false ,true , 0x731c02);
					
			      	g.drawImage(bg_close, (ScreenWidth - bg_cx.getWidth() >> 1) + bg_cx.getWidth() - bg_close.getWidth(), 
			      			ScreenHeight - bg_cx.getHeight() >> 1, 0);
					break;
				case 315:
					
						// 315 and 316 draw the same panel with buyloseinfo.
						drawBiGuanMoney(g,igMainCanvas.gameHome.buyloseinfo);
					break;
				case 316:
					drawBiGuanMoney(g,igMainCanvas.gameHome.buyloseinfo);
					break;
				}
		}
		else if(gameMenuSubStatus == 2)
		{	
			igMainCanvas.gamePlaying.gamePopUp.drawGameTishi(g, sellOrbuy, "确定", "返回", -1);
		}
		else if(gameMenuSubStatus == 3)
		{	
			// Redraws the background over the dialog so the record list covers it.
			g.drawImage(resizeBG, x, y, 0);
			g.drawImage(ui_Images[0], x+w-ui_Images[0].getWidth(), y+10, 0);
			g.setColor(0x843807);
			g.drawString("消费记录", (w-font.stringWidth("消费记录"))/2+x, y+12, 0);
			
			igMainCanvas.ac1.drawScrollScreen(g, igMainCanvas.cmdDatas, igGameMenu, igMainCanvas.ac1);
		}

	}
	/**
	 * Centred panel with the given text and two buttons at its bottom corners.
	 */
	public void drawBiGuanMoney(Graphics g,String moneyInfo)
	{
        g.drawImage(bg_lq, ScreenWidth - bg_lq.getWidth() >> 1 , 
        		ScreenHeight - bg_lq.getHeight() >> 1, 0);
        g.setColor(0);
		igMainCanvas.cutString2.drawRowText(graphics, 
				moneyInfo, 
				null, (ScreenWidth - bg_lq.getWidth() >> 1) + 15,
						(ScreenHeight - bg_lq.getHeight() >> 1) + 25,
						bg_lq.getWidth() - 30,
						bg_lq.getHeight() - 10, false ,true , 0x731c02);
		g.drawImage(bg_qd, (ScreenWidth - bg_lq.getWidth() >> 1) + 10,
				(ScreenHeight - bg_lq.getHeight() >> 1) + bg_lq.getHeight() - bg_qd.getHeight() - 10, 0);
		g.drawImage(bg_fh, (ScreenWidth - bg_lq.getWidth() >> 1) + bg_lq.getWidth() - bg_fh.getWidth() - 10, 
				(ScreenHeight - bg_lq.getHeight() >> 1) + bg_lq.getHeight() - bg_fh.getHeight() - 10, 0);
	}
	public void drawDie(Graphics g)
	{
		g.setClip(0, 0, ScreenWidth,ScreenHeight);
		if(resizeBG==null)return;
		// The dujie check comes first, so it wins over copyType 103; any other case falls back to
		// the NPC dialog.
		if(igMainCanvas.gamePlaying.judgeDujie(igMainGame.copyType)&&igMainGame.toMap==igMainCanvas.gamePlaying.dujieMap)
		{
			// Writes sellOrbuy, the same text sub-status 2 of drawNPCDialog shows.
			if(igMainCanvas.gamePlaying.ifDujie)
				sellOrbuy = "渡劫成功！开启新的征程！点击【确定】或者【返回】回到上一个城市！";
			else
			sellOrbuy = "渡劫失败！请收集法宝，重新来过！点击【确定】或者【返回】回到上一个城市！";
			igMainCanvas.gamePlaying.gamePopUp.drawGameTishi(g, sellOrbuy, "确定", "返回", -1);		
		}
		else if(igMainGame.copyType==103)
			igMainCanvas.gamePlaying.gamePopUp.drawGameTishi(g, "阵亡点任意键复活", "确定", "返回", -1);
		else
			drawNPCDialog(g);
	}
	/**
	 * Picks the first item in V_jiaju whose image holds the tap; the image is centred on drawX and
	 * rises upward from drawY+ViewMapY, and edges do not count.
	 */
	public void doYidongJiaju(int x,int y)
	{
		for(int i=0;i<igMainCanvas.gameHome.V_jiaju.size();i++)
		{
			Member mjj = (Member) igMainCanvas.gameHome.V_jiaju.elementAt(i);
			if(mjj.drawX-mjj.iImageRole.getWidth()/2<x&&
					mjj.drawX+mjj.iImageRole.getWidth()/2>x)
				if(mjj.drawY+MainCanvas.ViewMapY-mjj.iImageRole.getHeight()<y&&
						mjj.drawY+MainCanvas.ViewMapY>y)
				{
					igMainCanvas.gameKeting.M_jiaju = mjj;
					igMainCanvas.gameKeting.jiaju_type = 2;
					break;
				}
		}
	}
	public void doPVEtiaozhan(int x,int y)
	{
		if(gameMenuSubStatus == 0)
		{
			int w = resizeBG.getWidth();
			int h = resizeBG.getHeight();	
			int a = (ScreenWidth-w) / 2;
			int b = (ScreenHeight-h) / 2;
			// These hit boxes must match where drawPVEtiaozhan draws the close icon and the two
			// buttons, or taps miss what is shown.
			if(igMainCanvas.isCollide(x, y,
					a+w-ui_Images[3].getWidth()-10, b+10, ui_Images[3].getWidth(), ui_Images[3].getHeight()))
			{
				backGameUI();
			}
			else if(igMainCanvas.isCollide(x, y,
					a+30, b+50, ui_Images[6].getWidth(), ui_Images[6].getHeight()))
			{
				// meNum at or past maxNum means every level is cleared; otherwise the next level
				// is meNum+1, as in the display.
				if(pve_meNum>=pve_maxNum)
				{
					igMainGame.gameInfo = "轮回副本已通关，请明日再来~";
					igMainCanvas.isTiShi = 1;
				}
				else
				{
					igMainCanvas.gamePlaying.gamePopUp.scInfo = "是否挑战第"+(pve_meNum+1)+"层关卡";
					igMainCanvas.gamePlaying.gamePopUp.scInfoType = 11;
					igMainCanvas.gamePlaying.gamePopUp.toGameUI(1043, -1);
				}
			}
			else if(igMainCanvas.isCollide(x, y,
					a+30, b+150, ui_Images[6].getWidth(), ui_Images[6].getHeight()))
			{
				// Level selection opens only while pve_ifSelet is 0.
				if(pve_ifSelet==0)
				{
					gameMenuSubStatus = 1;
				}
				else
				{
					igMainGame.gameInfo = "每天只可选关一次";
					igMainCanvas.isTiShi = 1;
				}
			}
		}
		else if(gameMenuSubStatus ==1)
		{
			int w = ui_Images[9].getWidth();
			int h = ui_Images[9].getHeight();	
			int a = (ScreenWidth-w) / 2;
			int b = (ScreenHeight-h) / 2;
			if(igMainCanvas.isCollide(x, y,
					a+w-ui_Images[3].getWidth()-5, b+8, ui_Images[3].getWidth(), ui_Images[3].getHeight()))
			{
				gameMenuSubStatus=0;
			}
			else  
			{
				// Any tap in the popup other than the close icon goes to the grid.
				igMainCanvas.ac.doGrid(x,y);
			}
		}
	}
}
