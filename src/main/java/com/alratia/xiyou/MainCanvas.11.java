package com.alratia.xiyou;

import com.alratia.android.util.lcdui.Graphics;
import com.alratia.android.util.lcdui.Image;
import java.util.Vector;

public class MainCanvas implements Runnable{
	
    public static int box_X = 0;      //边框坐标以及宽高
    public static int box_Y = 0;
    public static int box_Width = 0;
    public static int box_Height = 0;
    
    public static int pointStartX = 0;  //页面触屏幕X坐标,Y坐标
    public static int pointStartY = 0;
    
	public FightMsg [] fightMsg;    //战斗数据以及属性
	public int count;
	public ICanvas iCanvas;    
	
	public int rwGoodsX,rwGoodsY,rwGoodsW,rwGoodsH;
	
	/**
	 * Moves the acting sprite one step toward the far side, by its own speed plus the step's extra
	 * speed. Once it is 43 px past the centre (163 on a 240-wide screen), myFightType becomes 2 or
	 * -1, depending on whether this step's fightID is the player's own member. fightIndex must
	 * index fightMsg.
	 */
	public void ifFightWan(Member mm, boolean myTurn) {
		if (myTurn) {
			mm.drawX += mm.speedX+fightMsg[fightIndex].speedX;
			if (mm.drawX >= (ICanvas.ScreenWidth / 2)+43) {
				if (fightMsg[fightIndex].fightID == theGame.ogMember.ogmUID) {
					myFightType = 2;
				}
				else {
					myFightType = -1;
				}
			}
		} else {
			mm.drawX -= (mm.speedX+fightMsg[fightIndex].speedX);
			if (mm.drawX <= (ICanvas.ScreenWidth / 2)-43) {
				if (fightMsg[fightIndex].fightID == theGame.ogMember.ogmUID) {
					myFightType = -1;
				}
				else {
					myFightType = 2;
				}
			}
		}
	}
	
	public void drawString(Graphics g, String str, int x, int y, int wi,
            int he, int _y, int cr) {
			g.setClip(x, y, wi, he);
			int i = 0; // str的开始位置
			if (ICanvas.font.stringWidth(str) == 0)
			return;
			Vector row = new Vector();
			String sub = "";
			for (int j = 0; j < str.length(); j++) {
			// Measures from the current row start up to and including j, and keeps a row only
			// while it is strictly narrower than wi. A wider piece starts a new row at j.
			if (ICanvas.font.stringWidth(str.substring(i, j + 1)) < wi) {
			sub = sub + str.charAt(j);
			} else {
			i = j;
			row.addElement(sub);
			sub = "";
			sub = sub + str.charAt(j);
			}
			}
			if (sub.equals("")) {
			} else {
			row.addElement(sub);
			}
			g.setColor(cr);
			for (int j = 0; j < row.size(); j++) {
			// Row j is drawn at y + fontHeight*(j + _y), so _y shifts the whole block down by
			// whole lines.
			g.drawString((String) row.elementAt(j), x, j * ICanvas.fontHeight + y+ICanvas.fontHeight*_y, 20);
			}
			g.setClip(0.0F,0.0F,ICanvas.ScreenWidth,ICanvas.ScreenHeight);
	}
	
	public int maxHeight;
	public int upMove = 0;
	public int downMove = 0;
	private int moveH = 0;
	private int downNum0 = 0;
	private int downNum1 = 0;
	public int indexMove = 0;
	public byte isUpKey;
	public byte isView;
	
	public void initUpDownKey()
	{
		isView = -1;
		isUpKey = 1;
		upMove = 0;
		downMove = 0;
		moveH = 0;
		downNum0 = 0;
		downNum1 = 0;
		indexMove = 0;
	};
	// 画区域贴图
		public void drawRegion(Graphics g,Image img, int x_src, int y_src,
				int width, int height, int transform, int x_dest, int y_dest) {
			
			// 把翻转标志换成绘制用的变换值
			if ((transform & 0x2000) != 0) {
				// Both flag bits give 2, the same as 0x2000 alone. Values without these flags,
				// other than -32768, pass through unchanged.
				if ((transform & 0x4000) != 0) {
					transform = 2;
				} else {
					transform = 2;
				}
			} else if ((transform & 0x4000) != 0) {
				transform = 1;
			} else if (transform == -32768) {
				transform = 1;
			}
			
			if (img!=null && x_src>=0)
				g.drawRegion(img, x_src, y_src, width, height, transform, x_dest, y_dest, 20);

			// The clip is reset even when nothing was drawn. It uses this object's
			// ScreenWidth/ScreenHeight, not ICanvas's.
			g.setClip(0.0F, 0.0F, ScreenWidth, ScreenHeight);
		}
		
public GameMenu gameMenu = null;
	
	public GamePlaying gamePlaying = null;
	
	public MainGame theGame = null;
	
	public short ScreenWidth = 0;
	
	public short ScreenHeight = 0;
	
	public CutString cutString = null;// 边框文字描述
	public CutString cutString2 = null;
	//页面中央对话界面的文字说明
	public CutString cutString4 = null;
	
	public Image[][] menuIcon = null;
	
	public Image getMenuIcon(int menuSize, int index) {
		return menuIcon[menuSize][index];
	}
	
	/**
	 * 聊天页面背景
	 */
	public void drawGameChatBg(Graphics g ,int selectChat)
	{
	}
	
	public int assiSelect0;
	public int assiSelect1;
	public byte [][] assi;
	
	public void drawTaskBg0(Graphics g, String title, String Dlg, Vector v,
			int _select,int _select0) {
		g.setClip(0.0F, 0.0F, ICanvas.ScreenWidth, ICanvas.ScreenHeight);
		drawTSBg(g,title);
		drawDownMenu(g, "确定", "返回");
		
		int w = box_Width;
		int h = box_Height;
		
		int x = box_X;
		int y = box_Y;
		
		int diHeight = ICanvas.fontHeight*5+4;
		if((v != null)&&(v.size() < 6))
		{
			// The added height shrinks as the list grows and turns negative past four entries.
			// With fontHeight 12 the base is 64, two entries give 92, five give 50, and a null
			// list gives 120.
			diHeight += ((4-v.size())*(ICanvas.fontHeight+2));
		}
		if(v == null)
		{
			diHeight += ((ICanvas.fontHeight+2)*4);
		}
		g.setColor(0xffffff);
		cutString.drawRowText(g, Dlg, null, x + 3 + 10, y + 8 + 8, w - 16,
		diHeight, true, false, 0xff);
		g.setClip(x/2, y + 8 + 6 , w - 16,diHeight);
		if (v != null)
		drawNpcMenu(g, v, x + 8 + 8, y + 8 + 8 + diHeight + 3 + 3, w
		- 40, h - (ICanvas.fontHeight * 2 + diHeight
		+ 23), _select, _select0);
	
		g.setClip(0.0F, 0.0F, ICanvas.ScreenWidth, ICanvas.ScreenHeight);
	}
	
	public void drawTaskBg1(Graphics g, Assignment miss, int x, int y,
			int Width, int clipY, int Height) {
		String awordString = "";
		// Keeps one text line free at the bottom. Every later block is drawn only while its top
		// stays above this limit.
		Height -= ICanvas.fontHeight;
		if(!miss.finishMessage.equals(""))
		{
		int w = x;
		int h = y;
		g.setClip(0.0F, 0.0F, ScreenWidth, ScreenHeight);
		String strAssiMess = "";
		strAssiMess = miss.finishMessage;
		if (strAssiMess.equals(""))
		strAssiMess = "获取任务详情失败";
		g.setClip(0.0F, 0.0F, ICanvas.ScreenWidth, ICanvas.ScreenHeight);
		g.setColor(0xffffff);
		int count = cutString.drawRowText(g, strAssiMess, null, x + 6 + 4, y + 2,
		Width - 20, (ICanvas.fontHeight + 3)*6+4, false, false, 0xff0000,clipY);
		int otherV = ICanvas.fontHeight*(count + 1)+y-10;
		if(otherV < Height)
		{
		if (miss.task1 != null) {
		for (int i = 0; i < miss.task1.length; i++) {
		String nowMess = miss.task1[i].monsterName + ":"
		+ miss.task1[i].nowNum + "/" + miss.task1[i].needNum;
		
		}
		}
		if (miss.task2 != null) {
		for (int i = 0; i < miss.task2.length; i++) {
		String nowMess = miss.task2[i].monsterName + ":"
		+ miss.task2[i].nowNum + "/" + miss.task2[i].needNum;
		
		}
		}
		strAssiMess = miss.assiMessage;
		g.setClip(x + 6 + 4, clipY,
		g.getFont().stringWidth("需求:"), ScreenHeight);
		g.setColor(0xff0000);
		g.drawString("需求:", x + 6 + 4, (ICanvas.fontHeight + 3)* (count + 1) + y-10,
		Graphics.LEFT | Graphics.TOP);
		g.setColor(0xffff00);
		otherV = (ICanvas.fontHeight + 3)* (count + 1) + y-10;
		if(otherV < Height)
		{
		count += cutString.drawRowText(g, strAssiMess, null, x + 6 + 4
		+ g.getFont().stringWidth("需求:"), y + (ICanvas.fontHeight + 3)
		* (count + 1)-10, Width - 10
		- g.getFont().stringWidth("需求:"), Height - 4, false, false,
		0xff0000,clipY);
		
		y += (ICanvas.fontHeight + 3) * (count + 1);
		// maxHeight adds fontHeight+7 per reward-type line and 50 per award row below the
		// requirement text.
		maxHeight = y;
		if (miss.assiType != null)
			maxHeight += (ICanvas.fontHeight+7)
					* miss.assiType.length;
		if(miss.award != null && miss.award[0].length > 0)
		{
			maxHeight += 50* miss.award.length;
		}
		if(y < Height)
		{
		g.setClip(x + 6 + 4, clipY, g.getFont()
		.stringWidth("奖励:"), ScreenHeight);
		g.setColor(0x00ff00);
		g.drawString("奖励:", x + 6 + 4, y, Graphics.LEFT | Graphics.TOP);
		if(miss.assiType != null)
		{
		for (int i = 0; i < miss.assiType.length; i++) {
		// Negative amounts hide the line. Codes not listed keep the previous label.
		if(miss.assiType[i][1] >= 0)
		{
		switch (miss.assiType[i][0]) 
		{
		case 3:
		awordString = "银币:";
		break;
		case 11:
		awordString = "声望:";
		break;
		case 40:
		awordString = "道行:";
		break;
		case 41:
		awordString = "鱼塘经验:";
		break;
		case 42:
		awordString = "帮会经验:";
		break;
		case 43:
		awordString = "帮贡:";
		break;
		case 46:
		awordString = "炼器经验:";
		break;
		case 47:
		awordString = "帮会资金:";
		break;
		case 5:
		awordString = "星辰币:";
		break;
		case 45:
		awordString = "炼丹经验:";
		break;
		case 2:
		awordString = "奖励物品:";
		break;
		case 44:
		awordString = "烹饪经验:";
		break;
		case 48:
			awordString = "钻石:";
			break;
		case 4:
			awordString = "农场经验:";
			break;
		default:
		break;
		}
		if(miss.assiType[i][1] >= 0)
		{
		int otherValue = ((i+1)*(ICanvas.fontHeight+6))+y+5;
		if(otherValue >=Height)
		{
		// Stops the whole drawing at the first line that would reach Height, so the award icons
		// after it are skipped too.
		return;
		}
		drawFont(g, awordString, x + 6,
		(i + 1) * (ICanvas.fontHeight+6) + y+5,0, 0x00ff00);
		// Codes 3 and 47 go through cutString2 with its own markup. The rest are drawn as plain
		// numbers.
		if(miss.assiType[i][0] == 3 || miss.assiType[i][0] == 47)
		cutString2.drawRowText(g, "<9"+miss.assiType[i][1]+">",
		null,x + 13 + ICanvas.font.stringWidth(awordString)
		, (i + 1) * (ICanvas.fontHeight+6) + y+5, 166, ICanvas.fontHeight+3, false, false, 0x000000);
		else
		drawFont(g, ""+miss.assiType[i][1], x + 10 + ICanvas.font.stringWidth(awordString),
		(i + 1) * (ICanvas.fontHeight+6) + y+5,0, 0xffffff);
		}
		}
		}
		// Places the award icons two rows below the last reward-type line.
		int otherTemp = y+6+(miss.assiType.length+2)*(ICanvas.fontHeight+3);
		if(otherTemp < Height)
		drawTaskReward(g, miss, x + 6, otherTemp, assiSelect0, assiSelect1,Height);
		}
		else
		{
				if(miss.award != null)
				{
					g.setClip(x, y, w, h);
					drawTaskReward(g, miss, x + 6, y+6+(ICanvas.fontHeight+3)*1, assiSelect0, assiSelect1,Height);
				}else
				{
					g.setColor(0xffffff);
					g.setClip(x + 6 + 4,ICanvas.fontHeight+3+ y , ICanvas.font.stringWidth("无任务奖励"), ICanvas.fontHeight+3);
					g.drawString("无任务奖励", x + 6 + 4,ICanvas.fontHeight+3+ y, 20);					
				}
		}
		}
		}
		}
		}
	}
	
	public boolean ifAssiSelect = false;
	int countLine = 0;
	byte gameCount = 0;
	
	public void drawTaskReward(Graphics g, Assignment miss, int x, int y,
			int assiSelect0, int assiSelect1,int hhh) {
		if(miss.award != null && miss.award.length > 0)
		{
			if(miss.award[0].length > 0)
			{
			ifAssiSelect = false;
			int wodeSize = 32;
			// Each award row is 32 px high. Its slots are 34 px apart, starting 34 px right of x.
			// With x=10 and y=100, slot j=1 in row 0 sits at (76, 98).
			for (int i = 0; i < miss.award.length; i++) {
				int otherHx = i * wodeSize + y - 4;
				if(otherHx >= hhh)
					return;
				g.setColor(0x00ff00);
				g.fillRoundRect((x - 3)+34, i * wodeSize + (y - 3), wodeSize, wodeSize, 5, 5);
				g.drawRoundRect((x - 3)+34, i * wodeSize + (y - 3), wodeSize, wodeSize, 5, 5);
				for (int j = 0; j < miss.award[i].length; j++) {
					// Left holding the last slot drawn, which is the one hit-tested just below.
					rwGoodsX = x - 2 + j * (wodeSize+2)+34;
					rwGoodsY = y - 2 + i * wodeSize;
					rwGoodsW = wodeSize - 2;
					rwGoodsH = wodeSize - 2;
					g.setColor(0xffffff);
					g.fillRoundRect(x - 2 + j * (wodeSize+2)+34, y - 2 + i * wodeSize, wodeSize-2 , wodeSize-2, 5, 5);
					g.setColor(0xffffff);
					g.drawRoundRect(x - 2 + j * (wodeSize+2)+34, y - 2 + i * wodeSize, wodeSize-2 , wodeSize-2, 5, 5);
					Image im = getEquipImg(miss.award[i][j].ImgID);
					g.drawImage(im, x + j * (wodeSize+2)+34-4,
							y + i * wodeSize-4, Graphics.TOP | Graphics.LEFT);
					if (isCollide(pointStartX, pointStartY, rwGoodsX, rwGoodsY, rwGoodsW,rwGoodsH)) {
						this.assiSelect0 = i;
						this.assiSelect1 = j;
						// Remembers the tapped column per award row, so assi needs at least one
						// row per award row. The popup below reads it back as the column index,
						// and key 52 goes to iCanvas as if it were pressed.
						assi[this.assiSelect0][0] = (byte) this.assiSelect1;
						iCanvas.igKeyPress(52);
					}
				}
			}
			}
	}

		if (gamePlaying.isAssi == 1) {
			if (miss.award != null && miss.award[0].length > 0) {
				String chengJiu;
				// Kind 1 shows only the description. Other kinds show "name|description".
				if (miss.award[(this.assiSelect0)][assi[this.assiSelect0][0]].equipKind == 1)
					chengJiu = miss.award[(this.assiSelect0)][assi[this.assiSelect0][0]].EquipDescribe;
				else
					chengJiu = miss.award[(this.assiSelect0)][assi[this.assiSelect0][0]].EquipName
							+ "|" + miss.award[(this.assiSelect0)][assi[this.assiSelect0][0]].EquipDescribe;
				// The popup is 12 character widths wide, at most 10 lines high, and centred. With
				// fontWidth 12 on a 240-wide screen, ww is 144 and xx is 48.
				int ww = ICanvas.fontWidth * 12;
				countLine = gameMenu.getStringLine(chengJiu, ww);
				if (countLine > 10)
					countLine = 10;
				int hh = countLine*ICanvas.fontHeight;
				int xx = ICanvas.ScreenWidth / 2 - ww / 2;
				int yy = ICanvas.ScreenHeight / 2 - hh / 2;
				g.setColor((64 << 16) | (84 << 8) | 109);
				g.setClip(xx-2-1,yy-1,ww+2+2+2,hh+2+1);
				g.fillRoundRect(xx - 2, yy, ww + 4, hh + 1,10,10);
				g.setColor((182 << 16) | (116 << 8) | 0);
				g.drawRoundRect(xx - 2, yy, ww + 4, hh + 1,10,10);
				g.setColor(0xffffff);
				int cuhe = cutString4.drawRowText(g, chengJiu, null, xx + 2, yy,
				ww, hh, false, false,0x00);
				g.setClip(0.0F, 0.0F, ICanvas.ScreenWidth, ICanvas.ScreenHeight);
				
				// The down arrow shows while unread lines remain below. Tapping it sends key -2.
				if((cuhe-cutString4.rightLineIndex) > countLine)
				{
					gameCount++;
					// Counts up to 60 and wraps to 0.
					gameCount = gameCount>60?0:gameCount;
					drawTriangleD(g, (ww / 2) + xx, yy + hh-10, (174<<16) | (255<<8) | 0);
					if(isCollide(pointStartX, pointStartY, (ww / 2) + xx-15, yy + hh-10+6, 25.0F, 25.0F))
					{
						iCanvas.igKeyPress(-2);
					}
				}
				// The up arrow shows once the text has scrolled. Tapping it sends key -1.
				if(cutString4.rightLineIndex > 0)
				{
					gameCount++;
					gameCount = gameCount>60?0:gameCount;
					drawTriangleU(g, (ww / 2) + xx, yy-2, (174<<16) | (255<<8) | 0);
					if(isCollide(pointStartX, pointStartY, (ww / 2) + xx-15, yy+6-2, 25.0F, 25.0F))
					{
						iCanvas.igKeyPress(-1);
					}
				}
			}
		}
	}
	
	byte myFightType;
	public byte fightIndex;
	
	
}
