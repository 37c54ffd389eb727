package com.alratia.xiyou;
import com.alratia.android.util.lcdui.Graphics;
import com.alratia.android.util.lcdui.Image;

import java.util.Vector;

public class AdapteClip {
	public int clip_W = 0;
	public int clip_H = 0;
	public int clip_X = 0;
	public int clip_Y = 0;
	private MainCanvas mc = null;
	
	public int lineIndex = 0;

	public int v_Y = 0;
	private int move = 10;
	public int oldY = -1;
	
	private byte pointXY = 0;
	public boolean ifKeyUP = true;
	public int gameStatus = -1;

	public int menuX = 0;
	public int menuY = 0;
	public int menuWidth = 0;
	public int menuHeight = 0;
	public int move_h = 0;

	/**
	 * Shows at most 4 rows. Width is at least five font widths, widened to the longest name.
	 * Example: 320 wide screen, 100 wide menu gives menuX (320-100-7)/2+4 = 110.
	 */
	public void initSubMenu(String[] name,int h){
		mc.middleStr = name;//易物名字
		move_h = h;//每个菜单项的高度
		menuHeight = 4;//显示菜单最大行数
		if (name.length<menuHeight) {
			menuHeight = name.length;
		}
		menuWidth = ICanvas.fontWidth * 5;//菜单的的宽度
		for(int i =0;i<name.length;i++){
			if (ICanvas.font.stringWidth(name[i])>menuWidth) {
				menuWidth = ICanvas.font.stringWidth(name[i]);
			}
		}
		menuX = (ICanvas.ScreenWidth- menuWidth - 7)/2 + 4;//菜单x坐标
		menuY = (ICanvas.ScreenHeight- menuHeight*move_h)/2 + 5;//菜单y坐标
	}
	
	/**
	 * Only drags inside the clip with |pointMoveY| over 5 set a direction. Over 20 also clears
	 * ifKeyUP. Equal y keeps the previous direction.
	 */
	public void igPointerDragged(int x, int y) {
		if (mc.isCollide(x, y, clip_X, clip_Y, clip_W, clip_H) && Math.abs(pointMoveY) > 5) {
			if (Math.abs(pointMoveY) > 20) {
				ifKeyUP = false;
			}
			if (y - oldY < 0) {
				pointXY = 1;
			} else if (y - oldY > 0) {
				pointXY = 2;
			}
			oldY = y;
		}
	}

	public void resetMove() {
		pointXY = 0;
	}
	
	/**
	 * Runs one scroll step per call. pointXY 1 moves content up (v_Y falls) and 2 moves it down,
	 * 10 px per call. Scrolling stops after vDistance (30 px, three calls) or at either end.
	 */
	public void moveXY(int size ) {
		int image_h = 45;
		int s;
		if (this.gameStatus == 37){
			if (ICanvas.ScreenWidth > 480) {
				// Integer math: 45 * 5 / 4 = 56 on screens wider than 480.
				image_h = image_h * 5 / 4;
			}
		}
		else if (this.gameStatus == 1060){
			s = ICanvas.fontHeight + 10;
			if (ICanvas.ScreenWidth > 480) {
				s = s * 5 / 4;
			}
			image_h = s;
		}else {
			image_h = mc.gamePlaying.gameui.frame_unselect.getHeight();
		}
		
		if (gameStatus == 47) {
			if (mc.gamePlaying.gameui.gameMenuSubStatus == 8) {// 个人功法
				image_h += 3;
			} else if (mc.gamePlaying.gameui.gameMenuSubStatus == 7) {// 队伍功法

			}else{
				image_h = ICanvas.fontHeight + 4;
			}
		}else if(gameStatus == 90) {//弹窗
			if (mc.gamePlaying.gamePopUp.gameMenuSubStatus == 1) {
				image_h += 3;
			} else if (mc.gamePlaying.gamePopUp.gameMenuSubStatus == 2 || mc.gamePlaying.gamePopUp.gameMenuSubStatus == 3) {
				image_h = ICanvas.fontHeight + 4;
			}else if (mc.gamePlaying.gamePopUp.gameMenuSubStatus == 5) {
				image_h = ICanvas.fontHeight + 4;
			}
		}else if(gameStatus == 47){//游戏页面
			if (mc.gamePlaying.gameui.gameMenuSubStatus == 1) {
				image_h = ICanvas.fontHeight + 4;
			}else if (mc.gamePlaying.gameui.gameMenuSubStatus== 2 || mc.gamePlaying.gameui.gameMenuSubStatus == 4) {
				image_h = ICanvas.fontHeight + 4;
			} else if (mc.gamePlaying.gameui.gameMenuSubStatus >= 12 && mc.gamePlaying.gameui.gameMenuSubStatus <= 15) {
				 image_h = ICanvas.fontHeight + 4;
			}
		}else {
			if (mc.gamePlaying.gameui.igGameMenu >= -17 && mc.gamePlaying.gameui.igGameMenu <= -12) {
				image_h = ICanvas.fontHeight + 4;
			}else if (mc.gamePlaying.gameui.igGameMenu == 60) {
				image_h = ICanvas.fontHeight + 4;
			}
		}
		// These two overrides come after the status branches, so they win over any row height
		// chosen above.
		if (mc.gamePlaying.gameui.igGameMenu == 46) {
			 image_h = ICanvas.fontHeight + 9;
		 }
		 if (gameStatus == 1065) {
			 image_h = ICanvas.fontHeight + 20;
		 }
		if (pointXY == 1) {
			// Content already ends inside the clip, so no upward scroll. Example: 10 rows of 30
			// against clip_H 200 allow v_Y down to -100.
			if (size*image_h + v_Y <= clip_H) {
				pointXY = 0;
				verticalMove = 0;
				return;
			}
			v_Y -= move;
			verticalMove += move;
			// 界面整页
			if ((size*image_h + v_Y >= clip_H && (size-1)*image_h + v_Y <= clip_H)) {
				pointXY = 0;
				verticalMove = 0;
				v_Y = clip_H - size*image_h;
				return;
			}
			if (verticalMove >= vDistance) {
				pointXY= 0;
				verticalMove= 0;
			}
		} else if (pointXY == 2) {//  down up
			v_Y += move;
			verticalMove += move;
			// Within one row of the top, snap back to 0 so v_Y never goes positive here.
			if (image_h*1 + v_Y >= 0) {
				pointXY = 0;
				verticalMove = 0;
				v_Y = 0;
				return;
			}
			if (verticalMove >= vDistance) {
				pointXY = 0;
				verticalMove = 0;
			}
		} 
	}
	
	/**
	 * Same scrolling as moveXY, but H is the full content height in pixels rather than a row
	 * count.
	 */
	public void moveH(int H ) {
		int image_h = ICanvas.fontHeight ;
		
		if (pointXY == 1) {
			if (v_Y + H <= clip_H) {
				pointXY = 0;
				verticalMove = 0;
				return;
			}
			v_Y -= move;
			verticalMove += move;
			// 界面整页
			if ((v_Y + H >= clip_H && H - image_h*1 + v_Y<= clip_H)) {
				pointXY = 0;
				verticalMove = 0;
				v_Y = clip_H - H;
				return;
			}
			if (verticalMove >= vDistance) {
				pointXY= 0;
				verticalMove= 0;
			}
		} else if (pointXY == 2) {//  down up
			v_Y += move;
			verticalMove += move;
			if (image_h*1 + v_Y >= 0) {
				pointXY = 0;
				verticalMove = 0;
				v_Y = 0;
				return;
			}
			if (verticalMove >= vDistance) {
				pointXY = 0;
				verticalMove = 0;
			}
		} 
	}
	
	
	private int verticalMove = 0;
	private int vDistance = 30;
	
	Vector newV = new Vector();
	public int pointMoveY = (-1);
	
	public int getIndex() {
		return lineIndex;
	}
	
	/**
	 * newV is cleared first, so null or empty input leaves it empty. Lines wrap to mc.ac.clip_W,
	 * not to this object's clip_W.
	 */
	public void addVector(Vector v){
		newV.removeAllElements();
		if (v==null||v.size()==0) {
			return;
		}
		
		for(int i = 0;i<v.size();i++){
			addStrbuffer((String)v.elementAt(i),mc.ac.clip_W);
		}
		
	}
	/**
	 * Wraps txt into lines no wider than Wdith, appending each line to newV as well as to the
	 * returned Vector. A '|' ends the line and is dropped. Otherwise the character that pushes
	 * width past Wdith minus its own width starts the next line. An empty txt still yields one
	 * empty line.
	 */
	public Vector addStrbuffer(String txt, int Wdith) {
		Vector vString = new Vector();
		int line = 0;
		String str = null;
		int len = txt.length();
		int i = 0;
		// '|' forces a line break, otherwise a line ends once it gets too wide
		do {
			int width = 0;
			boolean wrap = false;
			int lineStart = i;
			for (; i < len; ++i) {
				if (txt.charAt(i) == '|') {
					++i;
					wrap = true;
					break;
				}
				// '>' is counted 26 pixels wider than its glyph, so lines holding it wrap earlier.
				if (txt.charAt(i) == '>')
					width += 26;
				width +=  ICanvas.font.stringWidth(String.valueOf(txt.charAt(i)));
				if (width >= Wdith - ICanvas.font.stringWidth(String.valueOf(txt.charAt(i))))
					break;
			}
			line++;
			if (wrap) {
				// i already stepped past the '|', so i-1 leaves it out of the line.
				str = txt.substring(lineStart, i-1);
			} else {
				str = txt.substring(lineStart, i);
			}
			vString.addElement(str);
			newV.addElement(str);
		} while (i < len);
		String middleStr[] = new String[vString.size()];
		for (int j = 0; j < vString.size(); ++j) {
			middleStr[j] = ((String) vString.elementAt(j)).trim();
		}
		return vString;
	}

	
	public Image unselect;
	public void drawCommonVector(Graphics g, Vector v, int index) {//通用vector显示
		if (v == null || v.size() == 0) {
			return;
		}
		Image un = mc.gamePlaying.gameui.frame_unselect;
		g.setClip(clip_X, clip_Y, clip_W + 8, clip_H);
		un.getHeight();
		// Applies this frame's scroll step before drawing, so rows use the updated v_Y.
		moveXY1(v.size());
		if (index == 54 || index == 77 || index == 1047 || index == 1052 || index == 1048 || index == 1000 || index == 76 || index == 1060) {
			int s = ICanvas.fontHeight + 4;
			int color = 0xffffff;
			int sb = 0;
			if (index == 1048 || index == 1000) {
				sb = -10;
			} else if (index == 76) {
				color = 0x000000;
				sb = -10;
			}else if (index == 1060) {
				color = 0x000000;
				sb = -10;
			}
			mc.stringType = 0;
			g.setColor(color);
			for (int i = 0; i < v.size(); i++) {
				String str = (String) v.elementAt(i);
				int s1 = clip_Y + i * s  + v_Y;
				mc.drawComplex(g, str, clip_X + 8, clip_Y + 1 +( ICanvas.fontHeight + 4) * i + v_Y, color);//滚动文字
			}
			// 35 becomes 43 on screens wider than 480.
			int save = 35;
			if (ICanvas.ScreenWidth > 480) {
				save = save * 5 / 4;
			}

			drawScroll(g, clip_X + clip_W - 15 + save + sb, clip_Y, clip_H, v.size() * s, v_Y, mc.ac1);
		}
	}
	
	public void moveXY1(int size ) {
		int image_h = mc.gamePlaying.gameui.frame_unselect.getHeight();
		 if (gameStatus == 54 || gameStatus == 77 || gameStatus == 1047 || gameStatus == 1048 || gameStatus == 1000 || gameStatus == 1060) {
			 image_h = ICanvas.fontHeight + 4;
		 }else if(gameStatus == 76){
			 image_h = ICanvas.fontHeight + 4;
			 // Status 76 counts one extra row, so it can scroll one row further.
			 size++;
		 }
		if (pointXY == 1) {
			if (size*image_h + v_Y <= clip_H) {
				pointXY = 0;
				verticalMove = 0;
				return;
			}
			v_Y -= move;
			verticalMove += move;
			// 界面整页
			if ((size*image_h + v_Y >= clip_H && (size-1)*image_h + v_Y <= clip_H)) {
				pointXY = 0;
				verticalMove = 0;
				v_Y = clip_H - size*image_h;
				return;
			}
			if (verticalMove >= vDistance) {
				pointXY= 0;
				verticalMove= 0;
			}
		} else if (pointXY == 2) {//  down up
			v_Y += move;
			verticalMove += move;
			if (image_h*1 + v_Y >= 0) {
				pointXY = 0;
				verticalMove = 0;
				v_Y = 0;
				return;
			}
			if (verticalMove >= vDistance) {
				pointXY = 0;
				verticalMove = 0;
			}
		} 
	}
	
	int cell_W = 0;
	int cell_H = 0;
	int interval1 = 0;
	int interval2 = 0;
	int gridRowNum = 0;
	int gridTotalNum = 0;
	int gridDispRow = 0;
	int gridExceedRow = 0;
	int gridExceedH = 0;
	
	public void initGrid(int clipX, int clipY, int clipW, int clipH,
			int cellW, int cellH, int interval1, int interval2, int goodsSize
	) {
		clip_X = clipX;
		clip_Y = clipY;
		clip_W = clipW;
		clip_H = clipH;
		cell_W = cellW;
		cell_H = cellH;// 格子的宽、高
		this.interval1 = interval1;
		this.interval2 = interval2;

		// gridRowNum is cells per row. clipW must be at least cellW+interval1, or the modulo below
		// divides by zero. Example: 300 / (60+10) = 4 per row, so 10 goods need 3 rows.
		gridRowNum = clip_W/(cell_W+interval1);
		if (goodsSize%gridRowNum == 0) {
			gridTotalNum = goodsSize/gridRowNum;				
		}else{
			gridTotalNum = goodsSize/gridRowNum + 1;
		}

		// A partly visible last row counts as displayed (ceiling).
		if (clip_H%(cell_H+interval2) == 0) {
			gridDispRow = clip_H/(cell_H+interval2);
		}else{
			gridDispRow = clip_H/(cell_H+interval2) + 1;
		}
		
		
		gridExceedRow = gridTotalNum - gridDispRow;
		if (gridExceedRow<0) {
			gridExceedRow = 0;
		}
		
		gridExceedH = gridExceedRow*(cell_H+interval2);
		init();
	}
	
	public int e_select_index = 0;

	public void drawGrid(Graphics g, Vector v, Image img1, Image img2){				
		int size = v.size();
		img2.getWidth();
		img2.getHeight();

		// Clip extends 15 px to the left.
		g.setClip(clip_X - 15, clip_Y, clip_W + 15, clip_H);// 15px is for the drawing of the moving bar 
		
		// Scroll is applied before the cells are placed with v_Y.
		moveGrid();
		
		for (int i = 0; i < size; i++) {
			Goods goods = (Goods) v.elementAt(i);	
			// Skips rows wholly above the clip or starting below it. Touch handling uses the same
			// test, so hidden cells never take taps.
			if ((i / gridRowNum * (cell_H + interval2) + v_Y < 0 && (i / gridRowNum + 1) * (cell_H + interval2) + v_Y < 0)
					|| (i / gridRowNum * (cell_H + interval2) + v_Y > clip_H)) {
				continue;
			}
			// In menu 1067 the frames are drawn in the 1067 branch instead, chosen by equipKind.
			if(mc.gamePlaying.gameui.igGameMenu != 1067){
			if (e_select_index == i) {
				g.drawImage(img1, clip_X + (i%gridRowNum)*(cell_W+interval1), clip_Y + (i/gridRowNum)*(cell_H + interval2) + v_Y, 0);
				g.drawImage(img2, clip_X + (i%gridRowNum)*(cell_W+interval1), clip_Y + (i/gridRowNum)*(cell_H+interval2)+ v_Y , 0);
			} else {
				g.drawImage(img1, clip_X + (i%gridRowNum)*(cell_W+interval1), clip_Y + (i/gridRowNum)*(cell_H+interval2) + v_Y , 0);


			}}
			Image iconImg = MainCanvas.getEquipImg(goods.ImgID);
			if(mc.gamePlaying.gameui.igGameMenu != 1067)
				g.drawImage(iconImg, clip_X + (i%gridRowNum)*(cell_W+interval1) + img1.getWidth()/2, clip_Y + (i/gridRowNum)*(cell_H+ interval2) + v_Y + img1.getHeight()/2 , 3);
			/* 套装 素材 */
			 if(mc.gamePlaying.gameui.igGameMenu == 1049){
					String s = null;
					if(goods.stat == 1){
						g.setColor(0x000000);
					}else{
						g.setColor(255, 0, 0);
					}
					s = goods.EquipName;
					int x = (clip_X + (i%gridRowNum)*(cell_W+interval1) + img1.getWidth()/2);
					int y = clip_Y + (i/gridRowNum)*(cell_H+ interval2) + v_Y + img1.getHeight();
					g.drawString(s,x,y, 17);
			}else if ( mc.gamePlaying.gameui.igGameMenu == 1028 ||mc.gamePlaying.gameui.igGameMenu == 106) {
				g.setColor(0x000000);
				String strs = goods.EquipName + "(" + goods.timeM +"/"+ goods.timeH +")";
				int x = (clip_X + (i%gridRowNum)*(cell_W+interval1) + img1.getWidth()/2);
				int y = clip_Y + (i/gridRowNum)*(cell_H+ interval2) + v_Y + img1.getHeight();
				g.drawString(strs,x,y,17);
			} else if (mc.gamePlaying.gamePopUp.igGameMenu == 23) {
				String numStr = new StringBuilder().append(((Goods)v.elementAt(i)).EquipNum).toString();
				g.setColor(0x00ff00);
				int mouX = clip_X + (i%gridRowNum)*(cell_W+interval1)  + img1.getWidth() -  g.getFont().stringWidth(numStr) - 8;
				int mouY = clip_Y + (i/gridRowNum)*(cell_H+ interval2) + v_Y +  img1.getHeight() - g.getFont().getHeight() - 8;
				g.drawString(numStr,mouX,mouY,0,12);
			} else if (mc.gamePlaying.gameui.igGameMenu == 118) {//钥匙
				String numStr = new StringBuilder().append(((Goods)v.elementAt(i)).EquipNum).toString();
				g.setColor(0x00ff00);
				int mouX = clip_X + (i%gridRowNum)*(cell_W+interval1)  + img1.getWidth() -  g.getFont().stringWidth(numStr) - 8;
				int mouY = clip_Y + (i/gridRowNum)*(cell_H+ interval2) + v_Y +  img1.getHeight() - g.getFont().getHeight() - 8;
				g.drawString(numStr,mouX,mouY,0,12);
			}else if(mc.gamePlaying.gameui.igGameMenu == 1067){//交易刷新
				String name = "" + ((Goods)v.elementAt(i)).EquipName;
				
				if (((Goods)v.elementAt(i)).equipKind == 0) {
					g.drawImage(img1, clip_X + (i%gridRowNum)*(cell_W+interval1), clip_Y + (i/gridRowNum)*(cell_H + interval2) + v_Y, 0);
					g.drawImage(img2, clip_X + (i%gridRowNum)*(cell_W+interval1), clip_Y + (i/gridRowNum)*(cell_H + interval2) + v_Y, 0);
					g.setColor(0x000000);
				}else {
					g.drawImage(img1, clip_X + (i%gridRowNum)*(cell_W+interval1), clip_Y + (i/gridRowNum)*(cell_H + interval2) + v_Y, 0);
					g.setColor(0xcecece);
				}
				g.drawString(name, clip_X + (i%gridRowNum)*(cell_W+interval1) + (img1.getWidth() - ICanvas.font.stringWidth(name))/2, clip_Y + (i/gridRowNum)*(cell_H+ interval2) + v_Y + (img1.getHeight() - ICanvas.font.getHeight())/2, 0);
			}
			
		}
		
		if(mc.gamePlaying.gameui.igGameMenu != 1049){
			drawGridTrangle(g, v,cell_H + interval2);
		}
	}
	
	public void moveGrid(){
		if (pointXY == 1) {//  up
			// Content height drops the trailing interval2 after the last row.
			if (gridTotalNum*(cell_H+interval2) + v_Y - interval2 <= clip_H) {
				pointXY = 0;
				verticalMove = 0;
				return;
			}
			v_Y -= move;
			verticalMove += move;
			// 界面整页
			if ((gridTotalNum*(cell_H+interval2) + v_Y - interval2 >= clip_H && (gridTotalNum-1)*(cell_H+interval2) + v_Y -interval2 <= clip_H)) {
				pointXY = 0;
				verticalMove = 0;
				v_Y = clip_H - gridTotalNum*(cell_H+interval2);
				return;
			}
			if (verticalMove >= vDistance) {
				pointXY= 0;
				verticalMove= 0;
			}
		} else if (pointXY == 2) {//  down 
			v_Y += move;
			verticalMove += move;
			if ((cell_H+interval2)*1 + v_Y >= 0) {
				pointXY = 0;
				verticalMove = 0;
				v_Y = 0;
				return;
			}
			if (verticalMove >= vDistance) {
				pointXY = 0;
				verticalMove = 0;
			}
		} 
	}

	/*
	 * 家具刷新界面的购买/取出家具
	 * x,y:触屏坐标
	 */
	public void downKetingJiaju(int x, int y) {
		int size = mc.cmdDatas.size();

		for(int i = 0;i < size; i++) {
			//不能按到界面外
			if ((i / gridRowNum * (cell_H + interval2) + v_Y < 0 && (i / gridRowNum + 1) * (cell_H + interval2) + v_Y < 0)
					|| (i / gridRowNum * (cell_H + interval2) + v_Y > clip_H)) {
				continue;
			}			
			if (mc.isCollide(x, y, clip_X + (i%gridRowNum)*(cell_W+interval1),
					clip_Y + (i/gridRowNum)*(cell_H + interval2) + v_Y, cell_W, cell_H)) {
				// payPre is reset on any hit cell. Taking the item needs a tap on the already
				// selected cell with stat 1.
				mc.payPre = 0;
				
				if (e_select_index == i && ((Goods)mc.cmdDatas.elementAt(i)).stat == 1) {
					mc.gameKeting.jiaju_type = 2;
					mc.gameKeting.M_jiaju = new Member();
					getJiaju(mc.gameKeting.M_jiaju, (Goods)mc.cmdDatas.elementAt(i), x, y);
				}
				// Only the first hit cell is handled.
				break;
			}
		}		
	}
    
	/**
	 * drawX is a screen position, while moveX adds the camera offset to get a world position.
	 * Values are cast to short. The member goes into both V_jiaju and all_Element.
	 */
	public void getJiaju(Member npc, Goods npcFun, int x, int y){
		npc.ogmUID = npcFun.EquipUID;
		npc.ogmName = npcFun.EquipName;
		npc.type = 32;
		npc.monsterType = npcFun.Hunger;
       
		npc.ogmSex = (short) (npcFun.ImgID - 700); //家具imgID比monster大700

		npc.drawX = (short) x;
    	npc.moveX = (short) (mc.gamePlaying.m_camPosX + x);
    	npc.moveY = npc.drawY = (short) y;
    	
        mc.gamePlaying.loadImages(npc);
    	mc.gameHome.V_jiaju.addElement(npc);
        mc.gamePlaying.all_Element.addElement(npc);   	
    }


}
