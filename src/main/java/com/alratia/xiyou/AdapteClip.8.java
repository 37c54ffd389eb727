package com.alratia.xiyou;

import com.alratia.android.util.lcdui.Graphics;
import com.alratia.android.util.lcdui.Image;

import java.util.Vector;

/**
 * Scrollable list area. Row i is drawn at clip_Y + i*rowHeight + v_Y, so v_Y is zero or negative
 * while scrolled.
 */
public class AdapteClip {
	
	public int clip_W = 0;
	public int clip_H = 0;
	public int clip_X = 0;
	public int clip_Y = 0;
	
	public Image select, unselect;
	private MainCanvas mc  = null;
	private MainGame mg = null;
	public int lineIndex = 0;
	private int verticalMove = 0;
	private int vDistance = 30;
	public int v_Y = 0;
	private int move = 10;
	private byte pointXY = 0;
	/**
	 * Hit-tests the touch point against each row and handles only the first row that contains it.
	 * The bounds are strict, so a touch exactly on a row edge selects nothing.
	 */
	public void doScrollScreen(int x,int y,int size,AdapteClip clip){
		if(mc.isCollide(x, y, clip_X, clip_Y, clip_W, clip_H)&&clip.unselect!=null&&clip.unselect.bitmap!=null){
			int frame_h =  clip.unselect.getHeight();
			int frame_w =  clip.unselect.getWidth();
			for(int i = 0;i < size;i++){
				if(x>clip_X&&x<clip_X+frame_w&&y>clip_Y+i*frame_h+v_Y&&y<clip_Y+i*frame_h+v_Y+frame_h){
					int temp = clip.lineIndex;
					// Selecting a row restarts the horizontal text scroll from the left.
					_x  = 0;
					clip.lineIndex = i;
					if(gameStatus==97){
						// The magic list is reset only when the selection actually changes, and
						// never for ogmType 2.
						if(clip==mc.ac&&temp!=i){
							Member m = (Member)mg.zhenfaVc.elementAt(clip.lineIndex);
							for(int ii = 0;m.ogmType!=2&&ii < m.HeroMagic.size();ii++){
								Member friend = new Member();
								m.HeroMagic.setElementAt(friend,ii);
							}
							
						}else if(clip==mc.ac1){
							Member m = (Member)mg.zhenfaVc.elementAt(mc.ac.lineIndex);
							Member m1 = (Member)mc.cmdDatas.elementAt(clip.lineIndex);
							mg.mgHasttable.put("zhenfaId", m.ogmUID+"");
							mg.mgHasttable.put("uid", m1.ogmUID+"");
							mg.gameSendCmd(33307,true);				
						}
						return;
					}else if(gameStatus==118){
						if(mc.gamePlaying.gameui.gameMenuSubStatus==21){
							Member m = (Member)mg.zhenfaVc.elementAt(mc.ac.lineIndex);
							// A uid of -1 means nothing is selected, so sub-status 22 is never
							// entered.
							if(m.ogmUID!=-1){
								mc.dikuangimg = Image.resizeImage(mc.dikuangimg,mc.gamePlaying.gameui.ui_Images[2].getWidth(),
										mc.gamePlaying.gameui.ui_Images[2].getHeight());
								mc.gamePlaying.gameui.gameMenuSubStatus = 22;
								mc.ac2.init(GameUI.m_b_X_0+GameUI.m_b_W_0-20-mc.gamePlaying.gameui.ui_Images[2].getWidth()+10, 
										GameUI.m_b_Y_0+GameUI.m_b_H_0-15-mc.gamePlaying.gameui.ui_Images[4].getHeight()-mc.gamePlaying.gameui.ui_Images[2].getHeight()+10
										+mc.gamePlaying.gameui.ui_Images[13].getHeight(), 
										mc.gamePlaying.gameui.ui_Images[2].getWidth()-20, 
										mc.gamePlaying.gameui.ui_Images[2].getHeight()-20-mc.gamePlaying.gameui.ui_Images[13].getHeight(), 118);
							}
							return;
						}else if(clip==mc.ac2){
							Member m = (Member)mg.zhenfaVc.elementAt(mc.ac.lineIndex);
							Member m1 = (Member)mc.cmdDatas.elementAt(clip.lineIndex);
							mg.mgHasttable.put("petId", m.ogmUID+"");
							mg.mgHasttable.put("petFriendId", m1.ogmUID+"");
							mc.gameWorld.inputPetMoney();
							return;
						}else{
							mc.ac1.init();
						}
						// Falls back to sub-status 21 if the selected entry has become empty.
						if(mc.gamePlaying.gameui.gameMenuSubStatus==22){
							Member m = (Member)mg.zhenfaVc.elementAt(mc.ac.lineIndex);
							if(m.ogmUID==-1){
								mc.gamePlaying.gameui.gameMenuSubStatus = 21;
							}
						}
							
					}
					return;
				}
			}
		}
	}

	public int gameStatus = -1;
	public int _x = 0;
	/**
	 * Advances one step of a scroll started by pointXY (1 = up, 2 = down). Each call moves 10
	 * pixels and stops after 30, which is three calls. With size 10, image_h 40 and clip_H 200,
	 * v_Y can go no lower than -200.
	 */
	public void dragScrollScreen(int size, int image_h) {
		if(pointXY==1){ //向上
			if(size*image_h+v_Y<=clip_H){
				pointXY = 0 ;
				verticalMove=0;
			}else{
				v_Y-=move;
				verticalMove += move;
				// The last row straddles the bottom edge, so v_Y snaps to the bottom.
				if(size*image_h+v_Y>=clip_H&&(size-1)*image_h+v_Y<=clip_H){
					pointXY = 0 ;
					verticalMove=0;
					v_Y = clip_H-size*image_h;
				}else if(verticalMove>=vDistance){
					pointXY = 0 ;
					verticalMove=0;
				}
			}
		}else if(pointXY==2){ //向下
			v_Y+=move;
			verticalMove += move;
			// Once within one row of the top, v_Y snaps to 0.
			if(image_h*1+v_Y>=0){
				pointXY = 0 ;
				verticalMove=0;
				v_Y = 0;
			}else if(verticalMove>=vDistance){
				pointXY = 0 ;
				verticalMove=0;
			}
		}
	}
	
	public void drawScrollHori(Graphics g, String name,int x,int y, int w, int h) {
		// save and restore keep the clip from affecting later drawing.
		g.canvas.save();
		g.canvas.clipRect(x,y, x+w,y+h+5);
		g.drawString(name, _x+x, y, 0);
		// scroll left by 3 each call, wrap to the right edge once the text has left the area
	    _x = (_x-=3)<-g.getFont().stringWidth(name)?w:_x;
		g.canvas.restore();
	}
	
	
	/**
	 * Returns false when this status was drawn here, and true when the caller must draw it.
	 */
	public boolean drawVerticalFrame1(Graphics g,Vector lists,int gameStatus) {
			int px,py;
			int frame_w, frame_h = 0;
			// frame_h stays 0 for these statuses or when there is no unselect image.
			if(unselect!=null&&gameStatus!=46
					&&gameStatus!=37&&gameStatus!=1060) {
				frame_w = unselect.getWidth(); 
				frame_h = unselect.getHeight();
			}
			
			if(gameStatus==1064){
				// lists gives only the row count. Rows are read from mc.cmdDatas, which must be at
				// least as long.
				for(int i = 0;i < lists.size();i++){
					if((i*frame_h+v_Y>=0||(i+1)*frame_h+v_Y>=0)&&i*frame_h+v_Y<=clip_H){
					g.setClip(clip_X, clip_Y, clip_W, clip_H);
					if(lineIndex==i){
						g.setColor(0x000000);
						g.drawImage(select,clip_X-5, clip_Y-(select.getHeight()-unselect.getHeight())/2+i*frame_h+v_Y, 0);
					} else {
						int color = 0xffffff;
						g.setColor(color);
                        g.drawImage(unselect, clip_X+(select.getWidth()-unselect.getWidth())/2-5, clip_Y +i*frame_h+v_Y, 0);
					}
					OMember v_player = (OMember)mc.cmdDatas.elementAt(i);
					int sy_start = clip_Y+(unselect.getHeight()-ICanvas.font.getHeight())/2+i*frame_h+v_Y;
					px = clip_X + 25;
					
					// worldImage holds three equal frames: workID 9 uses the first, odd IDs the
					// middle and even IDs the last. IDs of 0 or below draw no frame.
					if(mc.worldImage!=null&&v_player.workID>0){
						if(v_player.workID==9){
							g.drawRegion(mc.worldImage, 0 , 0, mc.worldImage.getWidth()/3, 
									mc.worldImage.getHeight(), 
									0, px, sy_start,0);
						} else if(v_player.workID%2==1){
							g.drawRegion(mc.worldImage, mc.worldImage.getWidth()/3 , 0, mc.worldImage.getWidth()/3, 
									mc.worldImage.getHeight(), 
									0, px, sy_start,0);
						} else if(v_player.workID%2==0){
							g.drawRegion(mc.worldImage, mc.worldImage.getWidth()*2/3 , 0, mc.worldImage.getWidth()/3, 
									mc.worldImage.getHeight(), 
									0, px, sy_start,0);
						}
					}
					px = px + mc.worldImage.getWidth()/3+10;
					g.drawString(v_player.ogmName, px, sy_start, 0);
					px = px + ICanvas.font.stringWidth(v_player.ogmName)+20;
					if(v_player.ogmSex==0){
						g.drawRegion(mc.xingbie, 
								0, 0, mc.xingbie.getWidth()/2, 
								mc.xingbie.getHeight(), 
								0, px, sy_start,0);
					}else{
						g.drawRegion(mc.xingbie, 
								mc.xingbie.getWidth()/2, 0, mc.xingbie.getWidth()/2, 
								mc.xingbie.getHeight(), 
								0, px, sy_start,0);
					}
					px = px + 30;
					String v_level = "LV："+v_player.ogmLevel;
					g.drawString(v_level, px, sy_start, 0);
					px = px + 100;
					g.drawString((v_player.ogmIfOnline==0 ? "在线": "离线") , px, sy_start, 0);
				}}
				drawScroll(g, clip_X+clip_W, clip_Y, clip_H,  lists.size()*frame_h, v_Y,mc.ac);
				return false;
			}else if(gameStatus == 1065){
				int px1;
				frame_w = unselect.getWidth()-40;
				// Row height here depends only on the font, not on the images.
				frame_h = ICanvas.fontHeight+20;
				int sidex = ICanvas.fontHeight;
				int color = 0x731c02;
				
				for(int i = 0;i < lists.size();i++){
					if((i*frame_h+v_Y>=0||(i+1)*frame_h+v_Y>=0)&&i*frame_h+v_Y<=clip_H){
					g.setClip(clip_X, clip_Y, clip_W, clip_H);
					px = clip_X + 85-sidex-15;
					py = clip_Y+(unselect.getHeight()-g.getFont().getHeight())/2+i*frame_h+v_Y;
					Member friend = (Member)lists.elementAt(i);
					String name = friend.ogmName;
					g.setColor(0);
					g.drawRect(px, py, sidex, sidex);
					if(mc.isName(name)){
						g.setColor(0x731c02);
						g.drawString("√", px, py, 0,sidex+15);
					}
					px1 = clip_X + 85;
					g.setColor(color);
					g.drawString(name, px1, py, 0);
				}}
				drawScroll(g, clip_X+clip_W-15, clip_Y, clip_H, lists.size()*frame_h, v_Y,mc.ac);
				return false;
			}
			return true;
		}

}
