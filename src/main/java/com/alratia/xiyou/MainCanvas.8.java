package com.alratia.xiyou;

import com.alratia.android.util.lcdui.Graphics;
import com.alratia.android.util.lcdui.Image;

/**
 * Holds shared drawing helpers for scrolling text, outlined text, dialog boxes, soft-key buttons
 * and layered character sprites.
 */
public class MainCanvas implements Runnable{
	
	public int payPre;
	public GameMenu gameMenu = null;
	public GamePlaying gamePlaying = null;
	
	public MainGame theGame = null;
	
	public short ScreenWidth = 0;
	public short ScreenHeight = 0;
	public CutString cutString = null;
	public CutString cutString4 = null;
	
	public Image zibj = null;
	public Image downmenu = null;
	public Image zhanghuchongzhi = null;
	public byte seleteNum;
	public Image menuDown;
	public byte hechengResNum;
	int npcFontH;
	byte LRselet;

	/** Draws a line of text; text wider than 390 pixels scrolls left. */
	public void drawDGLInfo(Graphics g,String info, int x, int y){
		int sw = ICanvas.ScreenWidth - 8;
		g.setFont(ICanvas.font);
		g.setColor(255, 255, 255);
		int infoWidth = ICanvas.font.stringWidth(info);
		if (infoWidth > 390) {
			// payPre is shared with drawSrollWidth, so it moves left 4 pixels per call and each
			// method can reset the other's offset.
			payPre -= 4;
			g.setClip(x + 5, y, 390, 56);
			g.drawString(info, ScreenWidth / 2 + payPre, y, 20);

			if (payPre < -infoWidth) {
				// Once the whole string has scrolled past, it restarts to the right of centre. For
				// example, a fontWidth of 12 puts the start at 28 pixels right of centre.
				payPre = ICanvas.fontWidth * 2 + 4;
			}
		} else {
			// The clip is the centred text plus 20 pixels of margin on each side.
			g.setClip((ScreenWidth-infoWidth)/2-20, y, infoWidth+40, 56);
			g.drawString(info, ScreenWidth / 2, y, 17);
		}
	}
	/** Draws a line of text clipped to the given width; wider text scrolls left. */
	public void drawSrollWidth(Graphics g,String info, int x, int y,int ww,int hh){
		int sw = ICanvas.ScreenWidth - 8;
		int infoWidth = ICanvas.font.stringWidth(info);
		g.setClip(x, y, ww, 56);
		if (infoWidth > ww) {
			payPre -= 4;
			g.drawString(info, ScreenWidth/2-80 + payPre, y, 20);

			// The reset point depends on the string width. For example, with ScreenWidth 480 and
			// infoWidth 600, the offset resets once it drops below -360.
			if (payPre < ScreenWidth/2-infoWidth) {
				payPre = ICanvas.fontWidth * 2 + 4;
			}
		} else {
			g.drawString(info, ScreenWidth / 2, y, 17);
		}
	}
	public void drawGameInfo(Graphics g, String info){
		int sh = ScreenHeight;
		int fontWidth = ScreenWidth - 40;
		int sw = ICanvas.ScreenWidth - 8;
		g.setClip(4, (sh - 70) >> 1, sw, 70);
		drawTipImg(g, 4, (sh - 54) >> 1, sw);
		
		g.setFont(ICanvas.font);
		g.setColor(255, 255, 255);
		int infoWidth = ICanvas.font.stringWidth(info);
		int infoX = 12;
		g.setClip(infoX, (sh - 56) >> 1, sw - 16, 56);
		g.drawString(info, ScreenWidth/2 - infoWidth/2, sh/2 - 17, 20);

		g.setClip(0, 0, ICanvas.ScreenWidth, ICanvas.ScreenHeight);
	}


	public void drawNpcTask(Graphics g){
		
	}
	/** Only the first piece of the hero's equipment is compared. */
	public int getDishNum(Goods g){
		int k = 0;
		if (k<theGame.ogMember.HeroEquiment.size()){
			// The total is reset only when the list is non-empty, so an empty list returns
			// whatever hechengResNum already held.
			hechengResNum = 0;
			if (g.EquipUID == ((Goods)theGame.ogMember.HeroEquiment.elementAt(k)).EquipUID){
				hechengResNum+=((IObject)theGame.ogMember.HeroEquiment.elementAt(k)).EquipNum;
			}
		}
		return hechengResNum;
	}
	
	
	public void drawTipsDialg(Graphics g, String title, String tips,String[] pngName){	
		 drawBG(g,title);
		int sw2=ICanvas.ScreenWidth;
		int tw2=ICanvas.font.stringWidth(title);
		int sw3=(sw2-tw2)>>1;
        g.setColor(-1);
        g.setColor(255, 255, 255);
        cutString.drawRowText(g, tips, null, box_X+20, box_Y+15, box_Width-40, box_Height-30-ICanvas.fontHeight, false, false, 0x67E514);
		// This unbraced if covers the whole if/else below. A non-null pngName needs at least two
		// entries. seleteNum 0 shows the first label large and red, and any other value shows the
		// second that way.
		if (pngName != null)
		if(seleteNum==0){
			g.setFont(ICanvas.largeFont);
			g.setColor(255, 0, 0);
			g.drawString(pngName[0], ICanvas.ScreenWidth/2-65, ICanvas.ScreenHeight-55, 20);
			g.setFont(ICanvas.font);
			g.setColor(0, 0, 188);
			g.drawString(pngName[1], ICanvas.ScreenWidth/2+35, ICanvas.ScreenHeight-55, 20);
		}		
		else{
			g.setFont(ICanvas.font);
			g.setColor(0, 0, 188);
			g.drawString(pngName[0], ICanvas.ScreenWidth/2-65, ICanvas.ScreenHeight-55, 20);
			g.setFont(ICanvas.largeFont);
			g.setColor(255, 0, 0);
			g.drawString(pngName[1], ICanvas.ScreenWidth/2+35, ICanvas.ScreenHeight-55, 20);
			g.setFont(ICanvas.font);
		}
	}
	/** Draws text with a one-pixel outline in bgRGB. */
	public void drawFont(Graphics g, String s, int x, int y, int bgRGB, int frontRGB) {
			g.setFont(ICanvas.font);
		g.setClip(0, 0, ScreenWidth, ScreenHeight);
		g.setColor(bgRGB);
		g.drawString(s, x-1, y, 20);
		g.drawString(s, x+1, y, 20);
		g.drawString(s, x, y-1, 20);
		g.drawString(s, x, y+1, 20);
	
		g.setColor(frontRGB);
		g.drawString(s, x, y, 20);


	}
	public void drawFont2(Graphics g, String s, int x, int y, int bgRGB, int frontRGB) {
			g.setFont(ICanvas.font);
		g.setClip(0, 0, ScreenWidth, ScreenHeight);
		g.setColor(bgRGB);
		g.drawString(s, x-1, y, 20);
		g.drawString(s, x+1, y, 20);
		g.drawString(s, x, y-1, 20);
		g.drawString(s, x, y+1, 20);
		g.setColor(frontRGB);
		g.drawString(s, x, y, 20);
		g.setClip(0, 0, ScreenWidth, ScreenHeight);
	}
	/** Draws text with a two-layer outline: bgRGBOut at two pixels, bgRGBIn at one pixel. */
	public void drawDoubleFont(Graphics g, String s, int x, int y, int bgRGBOut, int bgRGBIn,int frontRGB) {
		g.setFont(ICanvas.font);
		// The clip width is the character count times fontWidth, so it assumes every glyph has
		// that same width.
		g.setClip(x-2, y-2, s.length()*ICanvas.fontWidth+2, ICanvas.fontHeight+2);
		g.setColor(bgRGBOut);
		g.drawString(s, x-2, y, 20);
		g.drawString(s, x+2, y, 20);
		g.drawString(s, x, y-2, 20);
		g.drawString(s, x, y+2, 20);
		g.setColor(bgRGBIn);
		g.drawString(s, x-1, y, 20);
		g.drawString(s, x+1, y, 20);
		g.drawString(s, x, y-1, 20);
		g.drawString(s, x, y+1, 20);
		g.setColor(frontRGB);
		g.drawString(s, x, y, 20);
		g.setClip(0, 0, ScreenWidth, ScreenHeight);
	}
	public void drawTipImg(Graphics g, int x, int y, int tw) {
		// x and tw are not used. The band is always 450 by 50 and centred horizontally, with only
		// y taken from the caller.
		drawAlpImage(g, (ICanvas.ScreenWidth-450)/2, y, 450, 50,0xA1000000);
	}


	public static int box_X = 0;
	public static int box_Y = 0;
	public static int box_Width = 0;
	public static int box_Height = 0;
	
	public void drawNPCDialg(Graphics g, String title, String s,String[] pngNames,boolean f) {
		int sw2=ICanvas.ScreenWidth;
		int tw2=ICanvas.font.stringWidth(title);
		int sw3=(sw2-tw2)>>1;
		int barY=25;
		int barX=(ICanvas.ScreenWidth-zhanghuchongzhi.getWidth())/2+5;		
        g.drawImage(zhanghuchongzhi, ICanvas.ScreenWidth/2, 20, 17);
        g.setColor(-1);
        g.drawString(title, sw3, barY+15, 20);
        g.setColor(255, 255, 255);
        int h = cutString.drawRowText(g, s, pngNames, barX+12, barY+37, zhanghuchongzhi.getWidth(), ICanvas.ScreenHeight-95, false, false, 0x67E514);
        // This stores the pixel height of the rows beyond cutString.maxArrayCount. For example, 12
        // rows, a maximum of 8 and a fontHeight of 20 give 80. The value is negative when fewer
        // rows are drawn.
        npcFontH = (h-cutString.maxArrayCount)*ICanvas.fontHeight;
	}

	public final void drawClipImage(Graphics g, float pSx0,float pSy0,float wh,float hh,float lx,float rx,Image img){
		if(img==null){
			return;
		}
		g.setClip(pSx0, pSy0, wh, hh);
		// The image is shifted by (lx, rx), so that point of the image lands on the clip window's
		// top-left corner.
		g.drawImage(img, pSx0 - lx, pSy0 - rx, 20);
		g.setClip(0, 0, ScreenWidth, ScreenHeight);
	}
	/** Draws the left and right soft-key buttons; nothing is drawn when the left label is empty. */
	public void drawLR(Graphics g, String l, String r) {
		Image dImg=menuDown;
		// menuDown is a strip of five equal frames: 确定, 菜单, 返回, 查看, 功能. An empty left label hides
		// both buttons. A left label with no matching frame still lets the right button draw.
		int r_Width=dImg.getWidth()/5;
		if(l.equals("")){
		}else{
			g.setClip(0, ScreenHeight-dImg.getHeight(), ScreenWidth, dImg.getHeight());
			if(l.equals("确定")){
				g.drawRegion(dImg, 0, 0, r_Width, dImg.getHeight(), 0, 0, ICanvas.ScreenHeight-dImg.getHeight(), 20);
			}else if(l.equals("菜单")){
				g.drawRegion(dImg, r_Width, 0, r_Width, dImg.getHeight(), 0, 0, ICanvas.ScreenHeight-dImg.getHeight(), 20);
			}else if(l.equals("返回")){
				g.drawRegion(dImg, r_Width*2, 0, r_Width, dImg.getHeight(), 0, 0, ICanvas.ScreenHeight-dImg.getHeight(), 20);
			}
		
			if(r.equals("返回")){
				g.drawRegion(dImg, r_Width*2, 0,r_Width, dImg.getHeight(), 0, ICanvas.ScreenWidth-r_Width, ICanvas.ScreenHeight-dImg.getHeight(), 20);
			}else if(r.equals("确定")){
				g.drawRegion(dImg, 0, 0, r_Width, dImg.getHeight(), 0, ICanvas.ScreenWidth-r_Width, ICanvas.ScreenHeight-dImg.getHeight(), 20);
			}else if(r.equals("菜单")){
				g.drawRegion(dImg, r_Width, 0, r_Width, dImg.getHeight(), 0, ICanvas.ScreenWidth-r_Width, ICanvas.ScreenHeight-dImg.getHeight(), 20);
			}else if(r.equals("查看")){
				g.drawRegion(dImg, r_Width*3, 0, r_Width, dImg.getHeight(), 0, ICanvas.ScreenWidth-r_Width, ICanvas.ScreenHeight-dImg.getHeight(), 20);
			}else if(r.equals("功能")){
				g.drawRegion(dImg, r_Width*4, 0, r_Width, dImg.getHeight(), 0, ICanvas.ScreenWidth-r_Width, ICanvas.ScreenHeight-dImg.getHeight(), 20);
			}
		}
	}
	public void drawDownMenu(Graphics g, String l, String r) {
	}

	public void drawTSBg(Graphics g, String title) {
		g.setClip(0, 0, ScreenWidth, ScreenHeight);
		g.setClip((ICanvas.ScreenWidth -ScreenWidth)/2, (ICanvas.ScreenHeight -ScreenHeight)/2, ScreenWidth, ScreenHeight);
	}
	public void drawBG(Graphics g, String title){
	}
	public String getPosEquip(int typ){
		String pe="";
		// Slot indexes run from 0 to 12. Slots 7 and 9 share the ring label, and 13 or any unknown
		// value gives an empty string.
		switch (typ){
		case 0:
			pe="兵器";
			break;
		case 1:
			pe="护腕";
			break;
		case 2:
			pe="帽子";
			break;
		case 3:
			pe="护腿";
			break;
		case 4:
			pe="衣服";
			break;
		case 5:
			pe="项链";
			break;
		case 6:
			pe="腰带";
			break;
		case 7:
			pe="戒指";
			break;
		case 8:
			pe="靴子";
			break;
		case 9:
			pe="戒指";
			break;
		case 10:
			pe="护符";
			break;
		case 11:
			pe="法宝";
			break;
		case 12:
			pe="坐骑";
			break;
		case 13:
			break;
		default:
			pe="";
			break;
		}
		return pe;
	}
	public void drawPlayerEquip(Graphics g,int deadX, int deadY, Member w) {
		// Paint order sets the layering, with later layers covering earlier ones: body, clothing
		// effect, head, weapon, then weapon effect.
		gamePlaying.setMemberTransform(w, w.transform);
    	if(w.ma==null){
    		if(w.ani==null)return;
			if(w.ifbianXing) {
				w.ani.setPosition(deadX, deadY);
				w.ani.paint(g);
			} else {	
				w.ani.setPosition(deadX, deadY);
				w.ani.paint(g);
				if(w.yifuLV>0&&w.yftx!=null){//衣服特效
					w.yftx.setAction(w.yifuLV-1);
					w.yftx.setPosition(deadX, deadY);
					w.yftx.paint(g);
				}
				// w.tou is painted without a null check, so a non-transformed member must have a
				// head sprite.
				w.tou.setPosition(deadX, deadY);
				w.tou.paint(g);
				if(w.wq!=null){//武器
					w.wq.setPosition(deadX, deadY);
					w.wq.paint(g);
					if(w.wuqiLV>0&&w.wqtx!=null){//武器特效
						w.wqtx.setPosition(deadX, deadY);
						w.wqtx.paint(g);
					}
				}
			}
    	}else{
    		// A transformed member paints only ani, even when mounted.
    		if(w.ifbianXing){
    			w.ani.setPosition(deadX, deadY);
    			w.ani.paint(g);
    		}else{
				// The mount is painted first so the rider covers it.
				w.ma.setPosition(deadX, deadY);
				w.ma.paint(g);
	    		w.ani.setPosition(deadX, deadY);
				w.ani.paint(g);
				int plus=0;
				if(w.yifuLV>0&&w.yftx!=null){//衣服特效
					// On a mount, the clothing effect is raised 32 pixels when isMa is above 99 or
					// is 21 or 22, and 25 pixels otherwise.
					if(w.isMa>99||w.isMa==21||w.isMa==22){
						plus=32;
					}else{
						plus=25;
					}
					w.yftx.setAction(w.yifuLV-1);
					w.yftx.setPosition(deadX, deadY-plus);
					w.yftx.paint(g);
				}
				w.tou.setPosition(deadX, deadY);
				w.tou.paint(g);
				if(w.wq!=null){//武器
					w.wq.setPosition(deadX, deadY);
					w.wq.paint(g);
					if(w.wuqiLV>0&&w.wqtx!=null){//武器特效
						w.wqtx.setPosition(deadX, deadY);
						w.wqtx.paint(g);
					}
				}
    		}
    	}
		g.setClip(0, 0, ICanvas.ScreenWidth, ICanvas.ScreenHeight);
	}

	public void drawkuang(Graphics g,String s,int x,int y,int width,int height) {
		// x, width and height are ignored. The box is half the screen wide and centred, so a
		// 480-pixel screen gives sw 240 and topx 120.
		int sw = ICanvas.ScreenWidth/2;
		int topx = (ICanvas.ScreenWidth - sw)/2;
		int topy = y;
		
		g.setClip(topx, topy, ICanvas.ScreenWidth, ICanvas.ScreenHeight);
		int line = gameMenu.getStringLine(s, sw-8);
		int h = line*ICanvas.fontHeight+10;

		
		int circleH = 10;
		g.setClip(0, 0, ICanvas.ScreenWidth, ICanvas.ScreenHeight);
		g.setColor(0xF3B842);
		// Three rounded rectangles, each inset further than the last, make the border and the
		// inner panel.
		g.fillRoundRect(topx, topy-11, sw-2, h+21, circleH, circleH);
		g.setColor(0xA48769);
		g.fillRoundRect(topx+2, topy-9, sw-6, h+17, circleH, circleH);
		
		g.setColor(0xE6D7BD);
		g.fillRoundRect(topx+6, topy-5, sw-14, h+9, circleH, circleH);
		
		g.setColor(0x8F3F0A);
		
		cutString4.drawRowText(g, s, null, topx+6, topy, sw-8, h, true, false, 0);
	}

	public void drawYesNo(Graphics g,String s,String l,String r,int x,int y,int width,int height) {
		int w,h;
		// This leaves a 64-pixel margin on each side.
		w = ICanvas.ScreenWidth-128;
		int i1 = (ICanvas.ScreenWidth - w)>>1;
		
		g.setClip(0, 0, ICanvas.ScreenWidth, ICanvas.ScreenHeight);
		// Two extra text lines are reserved for the button row.
		int line = gameMenu.getStringLine(s, w+2)+2;
		
		h = (line)*ICanvas.fontHeight;
		
		g.setClip(i1-8, y-8, w+16, h+16);
		int circleH = 10;
		//边框
		g.setColor(0xE48A4A);
		g.fillRoundRect(i1-4, y-5, w+8, h+8, circleH, circleH);
		g.setColor(0xECB04F);
		g.fillRoundRect(i1-2, y-2, w+4, h+4, circleH, circleH);
		g.setColor(0xAB802C);
		g.fillRoundRect(i1-1, y-1, w+2, h+2, circleH, circleH);
		
		g.setColor(0xAC927E);
		g.fillRoundRect(i1+1, y+1, w-3, h-3, circleH, circleH);
		g.setColor(0xE6D7BD);
		g.fillRoundRect(i1+4, y+4, w-8, h-8, circleH, circleH);
		
		g.setColor(0x9D3A29);
		
		cutString4.drawRowText(g, s, null, i1+6, y+8, w+2, h, true, false, 0x8D410D);
		
		if(!l.equals("")){
			// LRselet 0 marks the left button as selected by drawing it with zibj.
			if(LRselet==0)
				g.drawImage(zibj, i1+10, y+h-5-downmenu.getHeight(), 20);
			else
				g.drawImage(downmenu, i1+10, y+h-5-downmenu.getHeight(), 20);
			// Labels are centred using zibj's size even when downmenu is drawn, so both images
			// need the same dimensions.
			drawFont(g,l, i1+10+(zibj.getWidth()-ICanvas.font.stringWidth(l))/2, y+h-7-downmenu.getHeight()+(zibj.getHeight()-ICanvas.fontHeight)/2, 0, 0xFFEA00);
		}
		if(!r.equals("")){
			if(LRselet==1)
				g.drawImage(zibj, i1+w-10-zibj.getWidth(), y+h-5-zibj.getHeight(), 20);
			else
				g.drawImage(downmenu, i1+w-10-downmenu.getWidth(), y+h-5-downmenu.getHeight(), 20);
			drawFont(g, r, i1+w-10-zibj.getWidth()+(zibj.getWidth()-ICanvas.font.stringWidth(r))/2, y+h-7-downmenu.getHeight()+(zibj.getHeight()-ICanvas.fontHeight)/2, 0, 0xFFEA00);
		}
	}

}
