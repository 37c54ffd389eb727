package com.alratia.xiyou;

import android.graphics.Paint;
import com.alratia.android.util.lcdui.Graphics;
import com.alratia.android.util.lcdui.Image;

public class GameUI extends ICanvas {

	public int gameMenuSubStatus = 0;
	/**
	 * Hash of the title last wrapped into cutString3. It is compared each frame to decide whether
	 * to rewrap.
	 */
	public int oldhashcode = -1;
	public Image ui_Images[];
	public int UI_height = 1;
	public int y;
	/**
	 * Frame counter that drives the ogmType 2 countdown.
	 */
	public int time = 0;
	
	public void drawZhenFa(Graphics g)
	{
		drawMenuBg(g);
		g.setClip(m_b_X_0, m_b_Y_0, m_b_W_0, m_b_H_0);
		g.setColor(0x000000);
		g.drawImage(ui_Images[3], igMainCanvas.ac.clip_X + igMainCanvas.ac.clip_W / 2,
				m_b_Y_0 + 40, 17);
		g.drawImage(ui_Images[2], m_b_X_0 + m_b_W_0 - 20 - ui_Images[2].getWidth(), m_b_Y_0 + m_b_H_0
				- 15 - ui_Images[4].getHeight() - ui_Images[2].getHeight(), 0);
		igMainCanvas.ac.drawScrollScreen(g, igMainGame.zhenfaVc, igGameMenu, igMainCanvas.ac);
		// Details are drawn only when the list selection points at an existing entry, so an empty
		// list shows only the list.
		if (igMainCanvas.ac.lineIndex >= 0 && igMainCanvas.ac.lineIndex < igMainGame.zhenfaVc.size())
		{
			// Re-apply the panel clip, so the details stay inside the panel whatever clip the list
			// left set.
			g.setClip(m_b_X_0, m_b_Y_0, m_b_W_0, m_b_H_0);
			Member member = (Member) igMainGame.zhenfaVc.elementAt(igMainCanvas.ac.lineIndex);
			// This local y is the top of the detail area above the bottom button. It shadows the
			// field y.
			int y = m_b_Y_0 + m_b_H_0 - 15 - ui_Images[4].getHeight() - ui_Images[2].getHeight();
			
			g.setColor(0x000000);
			g.drawString(member.ogmName, m_b_X_0 + m_b_W_0 - 20 - ui_Images[2].getWidth() / 2,
					y + 10, 17);
			int start_y = y + 10 + font.getHeight();
			// Screens 480 wide or narrower use a 12px paint size so the title fits the panel
			// width.
			if (ScreenWidth <= 480)
			{
				Graphics.paint.setTextSize(12);
			} else
				g.setFont(font);
			// The wrapped title is rebuilt only when the title's hash changes, not on every frame.
			// UI_height keeps the line count from the last wrap.
			if (oldhashcode != member.titleName.hashCode())
			{
				oldhashcode = member.titleName.hashCode();
				igMainCanvas.cutString3.textVector.removeAllElements();
				igMainCanvas.cutString3.maxCanvasWidth = ui_Images[2].getWidth() - 20;
				UI_height = igMainCanvas.cutString3.initTextVer(member.titleName);
			}
			int i = UI_height * (font.getHeight() + 4);
			igMainCanvas.stringType = 0;
			g.setColor(0x000000);
			Paint.FontMetrics fm = Graphics.paint.getFontMetrics();
			// Line spacing comes from the paint's current font metrics, which already carry the
			// 12px size set for narrow screens.
			int font_h = (int) Math.ceil(fm.descent - fm.ascent);
			for (int n = 0; n < igMainCanvas.cutString3.textVector.size(); n++) {
				igMainCanvas.drawComplex(g, igMainCanvas.cutString3.textVector.elementAt(n),
						m_b_X_0 + m_b_W_0 - 20 - ui_Images[2].getWidth() + 10,
						start_y + n * font_h, 0);
			}
			// The slot row is placed below the wrapped title block, so its position depends on
			// UI_height.
			int height = UI_height * font_h;

			if (ScreenWidth <= 480)
			{
				g.setFont(smallFont);
			} else
				g.setFont(font);

			g.setColor(0x000000);
			// Moves past the name line. The slot row starts at y + height.
			y = y + font.getHeight() + 10;
			// x of the first of the three portrait slots
			int touxiang_x = m_b_X_0 + m_b_W_0 - 20 - ui_Images[2].getWidth()
					+ (ui_Images[2].getWidth() - ui_Images[9].getWidth() * 3) / 4;
			// banggong is the number of open slots, counted from the left: 3 opens all three, 2
			// locks slot 2, 1 locks slots 1 and 2, 0 locks all. Any other value draws no slot row.
			// HeroMagic must hold at least banggong entries.
			if (member.banggong == 3) {
				for (int slot=0; slot < 3; slot++) {
					if (slot==0) {
						// Slots are spaced evenly in the ui_Images[2] panel: gap = (panelW -
						// 3*slotW)/4, and slot k starts at gap*(k+1) + slotW*k. With panelW 300
						// and slotW 60, gap is 30 and slots start at 30, 120, 210. The gap is
						// rounded down before it is multiplied.
						touxiang_x = m_b_X_0 + m_b_W_0 - 20 - ui_Images[2].getWidth()
								+ (ui_Images[2].getWidth() - ui_Images[9].getWidth() * 3) / 4;
					} else if (slot==1) {
						touxiang_x = m_b_X_0 +  m_b_W_0 - 20 - ui_Images[2].getWidth()
								+ (ui_Images[2].getWidth() - ui_Images[9].getWidth() * 3) / 4 * 2
								+ ui_Images[9].getWidth();
					} else 
						if (slot==2){
							touxiang_x = m_b_X_0 + m_b_W_0 - 20 - ui_Images[2].getWidth()
									+ (ui_Images[2].getWidth() - ui_Images[9].getWidth() * 3) / 4 * 3
									+ ui_Images[9].getWidth() * 2;
						}
					g.drawImage(ui_Images[9], touxiang_x, y + height, 0);
					if (((Member) member.HeroMagic.elementAt(slot)).touxiang != null)
					{
					    g.drawImage(((Member) member.HeroMagic.elementAt(slot)).touxiang,
								(ui_Images[9].getWidth() - ((Member) member.HeroMagic.elementAt(slot)).touxiang
										.getWidth()) / 2 + touxiang_x,
								(ui_Images[9].getHeight() - ((Member) member.HeroMagic
										.elementAt(slot)).touxiang.getHeight()) / 2 + (y + height),
								0);
						// The icon and the number are centred under the portrait as one unit, so w
						// is their combined width.
						int w = ui_Images[14].getWidth()
								+ font.stringWidth(new StringBuilder(String
										.valueOf(((Member) member.HeroMagic.elementAt(slot)).youhaodu))
										.toString());
						g.drawImage(ui_Images[14], (ui_Images[9].getWidth() - w) / 2 + touxiang_x, y + height
								+ ui_Images[9].getHeight(), 0);
						g.drawString(new StringBuilder(String.valueOf(((Member) member.HeroMagic
								.elementAt(slot)).youhaodu)).toString(),
								(ui_Images[9].getWidth() - w) / 2 + touxiang_x + ui_Images[14].getWidth(), y
										+ height + ui_Images[9].getHeight(), 0);

					} else
						g.drawImage(ui_Images[11],
								(ui_Images[9].getWidth() - ui_Images[11].getWidth()) / 2 + touxiang_x,
								y + height
										+ (ui_Images[9].getHeight() - ui_Images[11].getHeight()) / 2,
								0);
				}
			} else if (member.banggong == 2) {
				for (int slot=0; slot<3 ; slot++ ) {
					if (slot==0) {
						touxiang_x = m_b_X_0 + m_b_W_0 - 20 - ui_Images[2].getWidth()
								+ (ui_Images[2].getWidth() - ui_Images[9].getWidth() * 3) / 4;
					} else if (slot==1) {
						touxiang_x = m_b_X_0 +  m_b_W_0 - 20 - ui_Images[2].getWidth()
								+ (ui_Images[2].getWidth() - ui_Images[9].getWidth() * 3) / 4 * 2
								+ ui_Images[9].getWidth();
					} else if (slot==2) {
						touxiang_x = m_b_X_0 + m_b_W_0 - 20 - ui_Images[2].getWidth()
								+ (ui_Images[2].getWidth() - ui_Images[9].getWidth() * 3) / 4 * 3
								+ ui_Images[9].getWidth() * 2;
						g.drawImage(ui_Images[10], touxiang_x, y + height, 0);
						g.drawImage(ui_Images[12],
								(ui_Images[9].getWidth() - ui_Images[11].getWidth()) / 2 + touxiang_x,
								y + height
										+ (ui_Images[9].getHeight() - ui_Images[11].getHeight())
										/ 2, 0);
						// Skips the open-slot drawing, so a locked slot shows only the locked
						// frame and its mark.
						continue;
						
					} 

					g.drawImage(ui_Images[9], touxiang_x, y + height, 0);
					if (((Member) member.HeroMagic.elementAt(slot)).touxiang != null)
					{
				    	g.drawImage(((Member) member.HeroMagic.elementAt(slot)).touxiang,
								(ui_Images[9].getWidth() - ((Member) member.HeroMagic.elementAt(slot)).touxiang
										.getWidth()) / 2 + touxiang_x,
								(ui_Images[9].getHeight() - ((Member) member.HeroMagic
										.elementAt(slot)).touxiang.getHeight()) / 2 + (y + height),
								0);
						int w = ui_Images[14].getWidth()
								+ font.stringWidth(new StringBuilder(String
										.valueOf(((Member) member.HeroMagic.elementAt(slot)).youhaodu))
										.toString());
						g.drawImage(ui_Images[14], (ui_Images[9].getWidth() - w) / 2 + touxiang_x, y + height
								+ ui_Images[9].getHeight(), 0);
						g.drawString(new StringBuilder(String.valueOf(((Member) member.HeroMagic
								.elementAt(slot)).youhaodu)).toString(),
								(ui_Images[9].getWidth() - w) / 2 + touxiang_x + ui_Images[14].getWidth(), y
										+ height + ui_Images[9].getHeight(), 0);

					} else
						g.drawImage(ui_Images[11],
								(ui_Images[9].getWidth() - ui_Images[11].getWidth()) / 2 + touxiang_x,
								y + height
										+ (ui_Images[9].getHeight() - ui_Images[11].getHeight()) / 2,
								0);
				}
			} else if (member.banggong == 1) {
				for (int slot = 0; slot < 3; slot++) {
					if (slot == 0) {
						touxiang_x = m_b_X_0 + m_b_W_0 - 20 - ui_Images[2].getWidth()
								+ (ui_Images[2].getWidth() - ui_Images[9].getWidth() * 3) / 4;
					} else if (slot == 1) {
							touxiang_x = m_b_X_0 + m_b_W_0 - 20 - ui_Images[2].getWidth()
									+ (ui_Images[2].getWidth() - ui_Images[9].getWidth() * 3) / 4 * 2
									+ ui_Images[9].getWidth();
							g.drawImage(ui_Images[10], touxiang_x, y + height, 0);
							g.drawImage(ui_Images[12],
									(ui_Images[9].getWidth() - ui_Images[11].getWidth()) / 2 + touxiang_x,
									y + height
											+ (ui_Images[9].getHeight() - ui_Images[11].getHeight())
											/ 2, 0);
							continue;
					} else if (slot == 2) {
							touxiang_x = m_b_X_0 + m_b_W_0 - 20 - ui_Images[2].getWidth()
									+ (ui_Images[2].getWidth() - ui_Images[9].getWidth() * 3) / 4 * 3
									+ ui_Images[9].getWidth() * 2;
							g.drawImage(ui_Images[10], touxiang_x, y + height, 0);
							g.drawImage(ui_Images[12],
									(ui_Images[9].getWidth() - ui_Images[11].getWidth()) / 2 + touxiang_x,
									y + height
											+ (ui_Images[9].getHeight() - ui_Images[11].getHeight())
											/ 2, 0);
							continue;
					}
					g.drawImage(ui_Images[9], touxiang_x, y + height, 0);
					if (((Member) member.HeroMagic.elementAt(slot)).touxiang != null)
					{
				    	g.drawImage(((Member) member.HeroMagic.elementAt(slot)).touxiang,
								(ui_Images[9].getWidth() - ((Member) member.HeroMagic.elementAt(slot)).touxiang
										.getWidth()) / 2 + touxiang_x,
								(ui_Images[9].getHeight() - ((Member) member.HeroMagic
										.elementAt(slot)).touxiang.getHeight()) / 2 + (y + height),
								0);
						int w = ui_Images[14].getWidth()
								+ font.stringWidth(new StringBuilder(String
										.valueOf(((Member) member.HeroMagic.elementAt(slot)).youhaodu))
										.toString());
						g.drawImage(ui_Images[14], (ui_Images[9].getWidth() - w) / 2 + touxiang_x, y + height
								+ ui_Images[9].getHeight(), 0);
						g.drawString(new StringBuilder(String.valueOf(((Member) member.HeroMagic
								.elementAt(slot)).youhaodu)).toString(),
								(ui_Images[9].getWidth() - w) / 2 + touxiang_x + ui_Images[14].getWidth(), y
										+ height + ui_Images[9].getHeight(), 0);

					} else
						g.drawImage(ui_Images[11],
								(ui_Images[9].getWidth() - ui_Images[11].getWidth()) / 2 + touxiang_x,
								y + height
										+ (ui_Images[9].getHeight() - ui_Images[11].getHeight()) / 2,
								0);
				}
			} else if (member.banggong == 0) {
				for (int slot = 0; slot < 3; slot++) {
					if (slot ==0 ) {
						touxiang_x = m_b_X_0 + m_b_W_0 - 20 - ui_Images[2].getWidth()
								+ (ui_Images[2].getWidth() - ui_Images[9].getWidth() * 3) / 4;
						g.drawImage(ui_Images[10], touxiang_x, y + height, 0);
						g.drawImage(ui_Images[12],
								(ui_Images[9].getWidth() - ui_Images[11].getWidth()) / 2 + touxiang_x,
								y + height
										+ (ui_Images[9].getHeight() - ui_Images[11].getHeight()) / 2,
								0);
					} else if (slot == 1) {
						touxiang_x = m_b_X_0 + m_b_W_0 - 20 - ui_Images[2].getWidth()
								+ (ui_Images[2].getWidth() - ui_Images[9].getWidth() * 3) / 4 * 2
								+ ui_Images[9].getWidth();
						g.drawImage(ui_Images[10], touxiang_x, y + height, 0);
						g.drawImage(ui_Images[12],
								(ui_Images[9].getWidth() - ui_Images[11].getWidth()) / 2 + touxiang_x,
								y + height
										+ (ui_Images[9].getHeight() - ui_Images[11].getHeight()) / 2,
								0);
					} else if (slot == 2) {
						touxiang_x = m_b_X_0 +  m_b_W_0 - 20 - ui_Images[2].getWidth()
								+ (ui_Images[2].getWidth() - ui_Images[9].getWidth() * 3) / 4 * 3
								+ ui_Images[9].getWidth() * 2;
						g.drawImage(ui_Images[10], touxiang_x, y + height, 0);
						g.drawImage(ui_Images[12],
								(ui_Images[9].getWidth() - ui_Images[11].getWidth()) / 2 + touxiang_x,
								y + height
										+ (ui_Images[9].getHeight() - ui_Images[11].getHeight()) / 2,
								0);
					}
				}
			}
			// ogmType 1 and 5 show the ui_Images[4] button, and only type 1 adds ui_Images[8].
			// Type 2 shows a countdown, and type 4 shows only ui_Images[8].
			if (member.ogmType == 1 || member.ogmType == 5)
			{
				g.drawImage(ui_Images[4], m_b_X_0 + m_b_W_0 - 33 - ui_Images[4].getWidth(),
						m_b_Y_0 + m_b_H_0 - 15 - ui_Images[4].getHeight(), 0);
				if (member.ogmType == 1) {
					g.drawImage(ui_Images[8], m_b_X_0 + m_b_W_0 - 20 - ui_Images[2].getWidth() + 13,
							m_b_Y_0 + m_b_H_0 - 15 - ui_Images[8].getHeight(), 0);
				}
			} else 
				if (member.ogmType == 2) {
					// Ticks only while this screen draws the selected entry, so the countdown
					// pauses elsewhere. The field time is shared by all entries, so a partial
					// count carries over when the selection changes. expMin drops by one every 11
					// calls (time runs 0..10, then resets on the 11th).
					time++;
					if (time > 10)
						{
							time = 0;
							member.expMin--;
							// At zero or below, the entry moves to ogmType 3 and every HeroMagic
							// slot is replaced by a new Member, so the size of HeroMagic is kept.
							if (member.expMin <= 0)
							{
								member.ogmType = 3;
								for (int k = 0; k < member.HeroMagic.size(); k++) {
							    	 Member emptyFriend = new Member();
							    	 member.HeroMagic.setElementAt(emptyFriend, k);						    	
								}
							}
						}
					// This local String shadows the int field time only from here on, so the
					// counter lines above still use the field.
					String time = "剩余时间:"+igMainCanvas.ac.hechengInfo(member.expMin);
					g.drawString(time, m_b_X_0 + m_b_W_0 - 33 - font.stringWidth(time),
							m_b_Y_0 + m_b_H_0 - 15 - ui_Images[8].getHeight(), 0
									| 0);
				    
				} else 
				if (member.ogmType == 4) {
					g.drawImage(ui_Images[8], m_b_X_0 + m_b_W_0 - 33 - ui_Images[8].getWidth(),
							m_b_Y_0 + m_b_H_0 - 15 - ui_Images[8].getHeight(), 0);
				}
		}
		// Status 1 is the help popup and status 2 is a popup titled with the selected entry. Both
		// are drawn over the panel because they come last.
		if (gameMenuSubStatus == 1) // 帮助
		{
			int subx = (ScreenWidth - igMainCanvas.dikuangimg.getWidth()) / 2;
			int suby = (ScreenHeight - igMainCanvas.dikuangimg.getHeight()) / 2;

			g.drawImage(igMainCanvas.dikuangimg, subx, suby, 0);
			g.drawImage(ui_Images[13], igMainCanvas.dikuangimg.getWidth() + subx
					- ui_Images[13].getWidth(), suby, 0);
			g.setColor(0x000000);
			g.drawString("布阵人的亲密度和等级越高，阵法越强", ScreenWidth / 2, suby + 10, 17);

			igMainCanvas.ac1.drawScrollScreen(g, igMainCanvas.cmdDatas, igGameMenu, igMainCanvas.ac1);
		} else if (gameMenuSubStatus == 2) 
		{
			int subx = (ScreenWidth - igMainCanvas.dikuangimg.getWidth()) / 2;
			int suby = (ScreenHeight - igMainCanvas.dikuangimg.getHeight()) / 2;
			g.drawImage(igMainCanvas.dikuangimg, subx, suby, 0);
			g.drawImage(ui_Images[13], igMainCanvas.dikuangimg.getWidth() + subx
					- ui_Images[13].getWidth(), suby, 0);
			g.drawImage(ui_Images[15], subx + 10, igMainCanvas.dikuangimg.getHeight() + suby - 15
					- ui_Images[15].getHeight(), 0);
			g.drawImage(ui_Images[16], igMainCanvas.dikuangimg.getWidth() + subx - 10
					- ui_Images[16].getWidth(), igMainCanvas.dikuangimg.getHeight() + suby - 15
					- ui_Images[16].getHeight(), 0);
			g.setColor(0x000000);
			// Unlike the detail panel, this reads the selected entry with no range check, so
			// lineIndex must point into zhenfaVc whenever the status is 2.
			Member member = (Member) igMainGame.zhenfaVc.elementAt(igMainCanvas.ac.lineIndex);
			g.drawString(member.ogmName, ScreenWidth / 2, suby + 10, 17);

			igMainCanvas.ac1.drawScrollScreen(g, igMainCanvas.cmdDatas, igGameMenu, igMainCanvas.ac1);
		}
	}	
}
