package com.alratia.xiyou;
import com.alratia.android.util.lcdui.Graphics;
import com.alratia.android.util.lcdui.Image;

public class GameUI extends ICanvas {

	public Image[] ui_Images;
	
	public int gameMenuSubStatus = 0;//二级菜单状态
	 
	public String sellOrbuy = "";//购买何出售标记
	
	public int oldhashcode = -1;//前次哈希吗
	public int UI_height = 1;
	public int oldLineIndex = 0;
	
		public void drawPet(Graphics g) {
			drawMenuBg(g);
			g.setClip(m_b_X_0, m_b_Y_0, m_b_W_0, m_b_H_0);
			g.setColor(0);
			g.drawImage(ui_Images[2], m_b_X_0 + m_b_W_0 - 20 - ui_Images[2].getWidth(),
					m_b_Y_0 + m_b_H_0 - 15 - ui_Images[4].getHeight()
							- ui_Images[2].getHeight(), 0);
			if (gameMenuSubStatus == 21 || gameMenuSubStatus == 22) {
				g.drawString("宠物技能",igMainCanvas.ac.clip_X+igMainCanvas.ac.clip_W/2,igMainCanvas.ac.clip_Y-font.getHeight()-5,Graphics.TOP | Graphics.HCENTER);
				igMainCanvas.ac.drawScrollScreen(g, igMainGame.zhenfaVc, igGameMenu,igMainCanvas.ac);
				g.setClip(m_b_X_0, m_b_Y_0, m_b_W_0, m_b_H_0);
				// oldhashcode is shared by every text this method wraps. The shared cutString3
				// buffer is rewrapped whenever the hash differs from that of the last text
				// wrapped, and it always holds the last one.
				if(oldhashcode != igMainGame.orderInfo.hashCode())
				{
					oldhashcode = igMainGame.orderInfo.hashCode();
					igMainCanvas.cutString3.textVector.removeAllElements();
					igMainCanvas.cutString3.maxCanvasWidth = ui_Images[2].getWidth();
					UI_height = igMainCanvas.cutString3.initTextVer(igMainGame.orderInfo);
				}
				// This must draw before the status-22 block, which refills the same buffer with
				// the member's text.
				igMainCanvas.ac1.drawScrollScreen(g, igMainCanvas.cutString3.textVector, igGameMenu,igMainCanvas.ac1);
				g.setClip(m_b_X_0, m_b_Y_0, m_b_W_0, m_b_H_0);
				if (gameMenuSubStatus == 22)// 绘制底框及当前人物的说明
				{
					g.drawImage(
							igMainCanvas.dikuangimg,
							m_b_X_0 + m_b_W_0 - 20 - ui_Images[2].getWidth(),
							m_b_Y_0 + m_b_H_0 - 15 - ui_Images[4].getHeight()
									- ui_Images[2].getHeight(), 0);
					g.drawImage(
							ui_Images[13],
							m_b_X_0 + m_b_W_0 - 20 - ui_Images[13].getWidth(),
							m_b_Y_0 + m_b_H_0 - 15 - ui_Images[4].getHeight()
									- ui_Images[2].getHeight(), 0);
					// Status 22 lays a detail box over the list, with text 20 narrower than the
					// plain description.
					Member m = (Member)igMainGame.zhenfaVc.elementAt(igMainCanvas.ac.lineIndex);//获取一个人物
					if (oldhashcode != m.MianDlg.hashCode()) {
						oldhashcode = m.MianDlg.hashCode();
						igMainCanvas.cutString3.textVector.removeAllElements();
						igMainCanvas.cutString3.maxCanvasWidth = ui_Images[2]
								.getWidth() - 20;
						UI_height = igMainCanvas.cutString3.initTextVer(m.MianDlg);
					}
					igMainCanvas.ac2.drawScrollScreen(g, igMainCanvas.cutString3.textVector,
							igGameMenu, igMainCanvas.ac2);
				}
				
				// Statuses 21 and 22 skip the shortcut icons and popups below.
				return;
			}
			int index = igMainCanvas.ac.lineIndex;
			// In statuses 6 to 19, ac.lineIndex indexes m.HeroMagic, so the member is taken from
			// oldLineIndex instead.
			if(gameMenuSubStatus >= 6 && gameMenuSubStatus<20)
			{
				index = oldLineIndex;
			}
			Member m = (Member)igMainGame.zhenfaVc.elementAt(index);//获取一个人物
			if(gameMenuSubStatus >= 6 && gameMenuSubStatus<20)
			{
				igMainCanvas.ac.drawScrollScreen(g, m.HeroMagic,igGameMenu,igMainCanvas.ac);
			}else
			{
				igMainCanvas.ac.drawScrollScreen(g, igMainGame.zhenfaVc,igGameMenu,igMainCanvas.ac);
			}
			
			// Puts the clip back to the menu box before drawing outside the list.
			g.setClip(m_b_X_0, m_b_Y_0, m_b_W_0, m_b_H_0);
			if(gameMenuSubStatus >= 6 && gameMenuSubStatus<20)//宠物技能状态
			{
				// From here on, m is the selected skill entry, not the member.
				Member n = (Member)m.HeroMagic.elementAt(igMainCanvas.ac.lineIndex);
				m = n;
			}
			if (oldhashcode != m.MianDlg.hashCode()) {
				oldhashcode = m.MianDlg.hashCode();
				igMainCanvas.cutString3.textVector.removeAllElements();
				igMainCanvas.cutString3.maxCanvasWidth = ui_Images[2]
						.getWidth();
				UI_height = igMainCanvas.cutString3.initTextVer(m.MianDlg);
			}

			igMainCanvas.ac1.drawScrollScreen(g, igMainCanvas.cutString3.textVector,
					igGameMenu, igMainCanvas.ac1);
			g.setClip(m_b_X_0, m_b_Y_0, m_b_W_0, m_b_H_0);
			// Spreads five icons with six equal gaps. With a width of 300 and an icon width of 40,
			// the gap is (300-200)/6 = 16. Icon i starts at x+16*(i+1)+40*i, so icon 4 ends at
			// x+280, and the integer remainder is left on the right.
			int left = (m_b_W_0 - ui_Images[8].getWidth() * 5) / 6;
			// 绘制底部的快捷键
			if(gameMenuSubStatus >= 6 && gameMenuSubStatus<20)
			{
				g.drawImage(ui_Images[11],
						igMainCanvas.ac.clip_X+igMainCanvas.ac.clip_W/2,
						m_b_Y_0 + m_b_H_0 -10- ui_Images[8]
								.getHeight(), Graphics.TOP | Graphics.HCENTER);
				// An ogmType other than 0 or 1 draws no right-hand icon.
				if(m.ogmType == 0)
				{
					g.drawImage(ui_Images[12],
							m_b_X_0 + m_b_W_0 -20- ui_Images[2].getWidth()/2,
							m_b_Y_0 + m_b_H_0 -10- ui_Images[8]
									.getHeight(), Graphics.TOP | Graphics.HCENTER);
				}else if(m.ogmType == 1)
				{
					g.drawImage(ui_Images[17],
							m_b_X_0 + m_b_W_0 -20- ui_Images[2].getWidth()/2,
							m_b_Y_0 + m_b_H_0 -10- ui_Images[8]
									.getHeight(), Graphics.TOP | Graphics.HCENTER);
				}
			}else
			{
				for (int i = 0; i < 5; i++) {
					// Slot 0 swaps its icon for ogmType 1 or 2. Otherwise slots use ui_Images[5]
					// to [9].
					if(i == 0 && m.ogmType == 1)
					{
						g.drawImage(ui_Images[10], m_b_X_0 + (i + 1) * left + ui_Images[8].getWidth() * i,
								m_b_Y_0 + m_b_H_0 -10- ui_Images[8].getHeight(), 0);
					}else if(i == 0 && m.ogmType == 2)
					{
						g.drawImage(ui_Images[5], m_b_X_0 + (i + 1) * left + ui_Images[8].getWidth() * i,
								m_b_Y_0 + m_b_H_0 -10- ui_Images[8].getHeight(), 0);
					}
					else
					{
						g.drawImage(ui_Images[i + 5], m_b_X_0 + (i + 1) * left + ui_Images[8].getWidth() * i,
								m_b_Y_0 + m_b_H_0 -10- ui_Images[8].getHeight(), 0);
					}
				}
			}
			
			left = (igMainCanvas.ac.clip_W - ui_Images[8].getWidth() * 2) / 3;
			// 绘制上下页的快捷键
			for (int i = 0; i < 2; i++) {
				if (i == 0) {
					if(gameMenuSubStatus >= 6 && gameMenuSubStatus<20)
					{
						g.drawImage(ui_Images[18],
							m_b_X_0 + (i + 1) * left + ui_Images[8].getWidth() * i,
							igMainCanvas.ac.clip_Y - ui_Images[8].getHeight(), 0);
					}else
					{
						g.drawImage(ui_Images[3],
								m_b_X_0 + (i + 1) * left + ui_Images[8].getWidth() * i,
								igMainCanvas.ac.clip_Y - ui_Images[8].getHeight(), 0);
					}
				} else {
					if(gameMenuSubStatus >= 6 && gameMenuSubStatus<20)
					{
						g.drawImage(ui_Images[4],
							m_b_X_0 + (i + 1) * left + ui_Images[8].getWidth() * i,
							igMainCanvas.ac.clip_Y - ui_Images[8].getHeight(), 0);
					}else
					{
						g.drawImage(ui_Images[19],
								m_b_X_0 + (i + 1) * left + ui_Images[8].getWidth() * i,
								igMainCanvas.ac.clip_Y - ui_Images[8].getHeight(), 0);
					}
				}
			}
			// Popups are drawn last so they cover the menu.
			if (gameMenuSubStatus == 1 || gameMenuSubStatus == 7) {
				igMainCanvas.gamePlaying.gamePopUp.drawTransation(g);
			}
			if (gameMenuSubStatus == 2 || gameMenuSubStatus == 3
					|| gameMenuSubStatus == 5 || gameMenuSubStatus == 8
					|| gameMenuSubStatus == 20)// 提示框
			{
				igMainCanvas.gamePlaying.gamePopUp.drawGameTishi(g, sellOrbuy,
						"确定", "返回", -1);
			}
			if (gameMenuSubStatus == 4)// 如果是选择交易对象
			{
				// Centres the frame on the screen, not on the menu box.
				int subx = (ScreenWidth - igMainCanvas.dikuangimg.getWidth()) / 2;
				int suby = (ScreenHeight - igMainCanvas.dikuangimg.getHeight()) / 2;
				g.drawImage(igMainCanvas.dikuangimg, subx, suby, 0);
				g.drawImage(
						ui_Images[13],
						subx + igMainCanvas.dikuangimg.getWidth()
								- ui_Images[13].getWidth(), suby, 0);

				g.setColor(0);
				g.drawString("选择好友交易", ScreenWidth/2,suby+10,Graphics.TOP | Graphics.HCENTER);
				
				igMainCanvas.ac2.drawScrollScreen(g, igMainCanvas.cmdDatas,igGameMenu, igMainCanvas.ac2);
			}
	}
}
