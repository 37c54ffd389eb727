package com.alratia.xiyou;

import com.alratia.android.util.lcdui.Graphics;
import com.alratia.android.util.lcdui.Image;

import java.util.Vector;

public class AdapteClip {
	// 剪切区
	public int clip_W = 0;
	public int clip_H = 0;
	public int clip_X = 0;
	public int clip_Y = 0;
	// 画布引用
	private MainCanvas mc = null;

	private MainGame mg = null;
	// 当前所选行
	public int lineIndex = 0;
	// 滚动轴位置
	public int v_Y = 0;
	// 游戏状态
	public int gameStatus = -1;
	// 被选择的格子下标
	public int e_select_index = 0;
	//选中图片和非选中的图片
	public Image select,unselect;
	// 格子宽
	int cell_W = 0;
	// 格子高
	int cell_H = 0;
	// 格子之间的X方向的间隔
	int interval1 = 0;
	// 格子之间的Y方向的间隔
	int interval2 = 0;
	// 一行能装多少个格子
	int gridRowNum = 0;
	// 总格子数
	int gridTotalNum = 0;
	//滚动条的图片
	public Image scrollBar1=null;
	public Image scrollBar2=null;
	//定时器计数
	public byte time = 0;


	public void doGrid(int key_value1,int key_value2) {
	// This stays 0 for any other menu, so no loop below does anything.
	int vectorSize = 0;
	if (mc.gamePlaying.gamePopUp.igGameMenu==23||mc.gamePlaying.gameui.igGameMenu==1037||mc.gamePlaying.gameui.igGameMenu==118){
		vectorSize = mc.gameHome.Goods.size();
	} else if (mc.gamePlaying.gameui.igGameMenu==1028){
		vectorSize = mc.myFaBao.size();
	}else if (mc.gamePlaying.gameui.igGameMenu==1049||mc.gamePlaying.gameui.igGameMenu==1067){
		vectorSize = mc.cmdDatas.size();
	}

	    if(mc.gamePlaying.gamePopUp.igGameMenu==23||mc.gamePlaying.gameui.igGameMenu==118){
	    		for ( int i = 0; i < vectorSize; i++) {
				// A row is skipped when both its top and bottom lie above the clip (scrolled off
				// the top), or when its top lies below clip_H. gridRowNum must be non-zero because
				// it divides the index.
				if ((i / gridRowNum * (cell_H + interval2) + v_Y < 0 && (i
						/ gridRowNum + 1)
						* (cell_H + interval2) + v_Y < 0) || i
						/ gridRowNum * (cell_H + interval2) + v_Y > clip_H) {
					continue;
				}
				
				// The column x position is i % gridRowNum cells across, and the row is offset by
				// the scroll position v_Y.
				if (mc.isCollide(key_value1,key_value2, clip_X + i
						% gridRowNum
						* (cell_W + interval1), clip_Y + i / gridRowNum
						* (cell_W + interval2) + v_Y, cell_W, cell_H)) {
					mc.payPre=0;
					e_select_index = i;
					
					// A new selection clears the trade quantity, the price and the cached text
					// from the previous item.
					mc.gamePlaying.gamePopUp.jiaoyi_Num=0;
					mc.gamePlaying.gamePopUp.jiaoyi_price=0;
					mc.payPre=0;
					mc.commonString =null;
					mg.bagGoods = (Goods) mc.gameHome.Goods.elementAt(e_select_index);
					// When the description is empty, it is requested from the server with bagType
					// 0 before it can be shown.
					if (mg.bagGoods.EquipDescribe.equals("")) {
						mg.mgHasttable.put("bagType", "0");
						mg.gameSendCmd(35032, false);
					}
					break;
				}
			}
	    }else if(mc.gamePlaying.gameui.igGameMenu==1028){
	    		for ( int i = 0; i < vectorSize; i++) {
				if ((i / gridRowNum * (cell_H + interval2) + v_Y < 0 && (i
						/ gridRowNum + 1)
						* (cell_H + interval2) + v_Y < 0) || i
						/ gridRowNum * (cell_H + interval2) + v_Y > clip_H) {
					continue;
				}
				
				if (mc.isCollide(key_value1,key_value2, clip_X + i
						% gridRowNum
						* (cell_W + interval1), clip_Y + i / gridRowNum
						* (cell_W + interval2) + v_Y, cell_W, cell_H)) {
					mc.payPre=0;
					// The first tap only moves the selection. A second tap on the already selected
					// cell sends 33902 with the player and goods IDs.
					if (e_select_index ==i) {
						mc.selfFaBao = (Goods)(mc.myFaBao.elementAt(i));
						mg.mgHasttable.put("playerID", mg.ogMember.ogmUID+"");
						mg.mgHasttable.put("GoodsID", mc.selfFaBao.EquipUID+"");
						mg.gameSendCmd(33902, true);
						break;
					}else {
						e_select_index = i;
						break;
					}
				}
			}
	    }
	    else if(mc.gamePlaying.gameui.igGameMenu==1037){
	    		// Taps outside the whole clip area leave the current selection untouched.
	    		if(mc.isCollide(key_value1, key_value2, clip_X, clip_Y,clip_W, clip_H)){
	    			 for ( int i = 0; i < vectorSize; i++) {
					if ((i / gridRowNum * (cell_H + interval2) + v_Y < 0 && (i
							/ gridRowNum + 1)
							* (cell_H + interval2) + v_Y < 0) || i
							/ gridRowNum * (cell_H + interval2) + v_Y > clip_H) {
						continue;
					}
					
					if (mc.isCollide(key_value1,key_value2, clip_X + i
							% gridRowNum
							* (cell_W + interval1), clip_Y + i / gridRowNum
							* (cell_W + interval2) + v_Y, cell_W, cell_H)) {
						mc.payPre=0;
						mc.ac1.e_select_index = i; // 当前购买的商品
						mc.payPre = 0;
						String info=((Goods) mc.gameHome.Goods.elementAt(mc.ac1.e_select_index))
								.EquipName +"|"+
								((Goods) mc.gameHome.Goods.elementAt(mc.ac1.e_select_index)).EquipDescribe+"|"+
								"单价："+"<2"+((Goods) mc.gameHome.Goods.elementAt(mc.ac1.e_select_index)).Price+">";
						// The name, description and price are joined with "|" and wrapped to the
						// width of ui_Images[6] minus 28.
						mc.commonString = mc.addStrbuffer_1(info,mc.gamePlaying.gameui.ui_Images[6].getWidth()-28);//加上断行描述
						break;
					}
	    			 }
	    		}
	    }else if(mc.gamePlaying.gameui.igGameMenu==1049){
	    	    for ( int i = 0; i < vectorSize; i++) {
		    	   if ((i / gridRowNum * (cell_H + interval2) + v_Y < 0 && (i
						/ gridRowNum + 1)
						* (cell_H + interval2) + v_Y < 0) || i
						/ gridRowNum * (cell_H + interval2) + v_Y > clip_H) {
					continue;
				}
				
				if (mc.isCollide(key_value1,key_value2, clip_X + i
						% gridRowNum
						* (cell_W + interval1), clip_Y + i / gridRowNum
						* (cell_W + interval2) + v_Y, cell_W, cell_H)) {
					mc.payPre=0;
				if (e_select_index !=i) {
					e_select_index = i;
				}
				// Returning here leaves jiaju_type unchanged, so only a tap that hits no cell
				// resets it to 1.
				return;
				}
	    	 }
	    	    mc.gameKeting.jiaju_type=1;
	       }else if(mc.gamePlaying.gameui.igGameMenu==1067){
	    	   for ( int i = 0; i < vectorSize; i++) {
		    	   if ((i / gridRowNum * (cell_H + interval2) + v_Y < 0 && (i
						/ gridRowNum + 1)
						* (cell_H + interval2) + v_Y < 0) || i
						/ gridRowNum * (cell_H + interval2) + v_Y > clip_H) {
					continue;
				}
				
				if (mc.isCollide(key_value1,key_value2, clip_X + i
						% gridRowNum
						* (cell_W + interval1), clip_Y + i / gridRowNum
						* (cell_W + interval2) + v_Y, cell_W, cell_H)) {
					e_select_index = i;							
					// Each cell maps to a stage level of 10*(i+1)+1. For example, i=0 gives 11 and
					// a toMap of 10, and i=2 gives 31 and a toMap of 30.
					int level=10*(i+1)+1;
				if (((Goods) mc.cmdDatas.elementAt(mc.ac.e_select_index)).equipKind==0){//切换地图直接进入
					mg.copyType =mc.gamePlaying.gameui.pve_copyType;
					mg.toMap = (short)(level-1);
					mg.gameSendCmd(33075, true);
					return;
				} else{
					// For this kind, a level outside pve_meNum+1 through pve_higNum+1 only shows a
					// hint. Every hit returns, so jiaju_type is set only when no cell was hit.
					if (level<(mc.gamePlaying.gameui.pve_meNum+1)) {
						mg.gameInfo="所选关卡应大于当前关卡";
						mc.isTiShi=1;
					} else if((mc.gamePlaying.gameui.pve_higNum+1)<level){
						mg.gameInfo="通关过" + (level - 1) + "关才可开启";
						mc.isTiShi=1;
					}
					return;
				}
	    	   }
	    }
	       mc.gameKeting.jiaju_type=1;
	   }
	}
	public void drawGridTrangle(Graphics g,Vector vec,int cellsIndex2){
		// The content height counts gridTotalNum rows minus the trailing gap. For example, 5 rows
		// of height 40 with a gap of 4 give 216.
		mc.gamePlaying.gameui.drawgundong(g,  clip_X + clip_W,clip_Y, clip_H, gridTotalNum * (cell_H + interval2) - interval2, v_Y);
	}
	public void clearClip() {
		clip_X = 0;
		clip_Y = 0;
		clip_W = 0;
		clip_H = 0;
		gameStatus = -1;

		init();
	}
	// 绘制好友
	public void drawFriend(Graphics g, Vector vec, int cell_H) {
		for (int i = 0; i < vec.size(); i++) {
			if ((i * cell_H + v_Y >= 0 || (i + 1) * cell_H + v_Y >= 0)
					&& i * cell_H + v_Y <= clip_H ) {
				int frontColor = 0xffffff;
				// The clip is set again for every row because the images and text drawn below may
				// change it.
				g.setClip(clip_X, clip_Y, clip_W, clip_H);
				if (lineIndex == i) {
					frontColor = 0x731c02;
					// The selected image is shifted up by half of its extra height, and the
					// unselected one is shifted right by half the width difference, so both line
					// up.
					g.drawImage(select, clip_X, clip_Y -(select.getHeight()-unselect.getHeight())/2 + i * cell_H + v_Y, 0);//这里用于绘制选中
				} else {
					g.drawImage(unselect, clip_X +(select.getWidth()-unselect.getWidth())/2, clip_Y + i * cell_H + v_Y, 0);//这里用于绘制没有选中
				}

				int max_y = clip_Y + (unselect.getHeight()-ICanvas.font.getHeight())/2 + i * cell_H
						+ v_Y;
				OMember fe = (OMember) mg.frienderList.elementAt(i);
				String displayName = fe.ogmName;
				String displayLevel = "LV:"+fe.ogmLevel;
				String degree = fe.youhaodu+"";
				
				//绘制门派
				if(mc.gamePlaying.workImage!=null&&fe.workID>0){
					
					// worldImage holds three equal frames. workID 9 uses the first frame, other
					// odd IDs the second, and even IDs the third.
					if(fe.workID==9)
						g.drawRegion(mc.worldImage, 0, 0,  mc.worldImage.getWidth()/3,  mc.worldImage.getHeight(), 0,  clip_X+25, max_y,0);
					 else if((fe.workID%2)==1)//表示奇数
						g.drawRegion(mc.worldImage, mc.worldImage.getWidth()/3, 0,  mc.worldImage.getWidth()/3,  mc.worldImage.getHeight(), 0,  clip_X+25, max_y,0);
					 else if((fe.workID%2)==0)//表示偶数
						g.drawRegion(mc.worldImage, mc.worldImage.getWidth()*2/3, 0,  mc.worldImage.getWidth()/3,  mc.worldImage.getHeight(), 0,  clip_X+25, max_y,0);
				}

				// 根据在线状态设置名字颜色
				
					if (fe.ogmIfOnline == 1) {// 1,为上线
						// Online friends get grey shades, while offline ones use frontColor.
						if (lineIndex == i) {
							g.setColor(0x545151);
						} else {
							g.setColor(0xc0c0c0);
						}
					} else {
						g.setColor(frontColor);
					}

				g.drawString(displayName,clip_X+25+mc.worldImage.getWidth()/3,max_y,0);
				// 设置性别图片
					if(fe.ogmSex == 0){
						// The right-side columns are laid out right to left from the row edge
						// minus 20: the degree value, the ui_Images[3] label, the level text, then
						// this sex icon. xingbie holds two frames, the left one for sex 0.
						g.drawRegion(mc.xingbie, 0, 0,mc.xingbie.getWidth()/2, mc.xingbie.getHeight(), 0, clip_X-22+(select.getWidth()-unselect.getWidth())/2+unselect.getWidth()-20-ICanvas.font.stringWidth(degree)-mc.gamePlaying.gameui.ui_Images[3].getWidth()-ICanvas.font.stringWidth(displayLevel)-mc.xingbie.getWidth()/2, max_y, 0);
					}else{
						g.drawRegion(mc.xingbie, mc.xingbie.getWidth()/2,0,mc.xingbie.getWidth()/2,  mc.xingbie.getHeight(), 0, clip_X-22+(select.getWidth()-unselect.getWidth())/2+unselect.getWidth()-20-ICanvas.font.stringWidth(degree)-mc.gamePlaying.gameui.ui_Images[3].getWidth()-ICanvas.font.stringWidth(displayLevel)-mc.xingbie.getWidth()/2, max_y, 0);
					}
					//设置等级
					g.drawString(displayLevel, clip_X-22+(select.getWidth()-unselect.getWidth())/2+unselect.getWidth()-20-ICanvas.font.stringWidth(degree)-mc.gamePlaying.gameui.ui_Images[3].getWidth()-ICanvas.font.stringWidth(displayLevel) , max_y, 0);
					g.drawImage(mc.gamePlaying.gameui.ui_Images[3], clip_X-22+(select.getWidth()-unselect.getWidth())/2+unselect.getWidth()-20-ICanvas.font.stringWidth(degree)-mc.gamePlaying.gameui.ui_Images[3].getWidth(), max_y+3, 0);//绘制好感度这几个字
					g.drawString( degree,clip_X-22+(select.getWidth()-unselect.getWidth())/2+unselect.getWidth()-20-ICanvas.font.stringWidth(degree), max_y, 0);//绘制好感度值
					
				}

			}

		drawScroll(g, clip_X + clip_W, clip_Y, clip_H, (vec.size()) * cell_H,v_Y,mc.ac);
	}
	private void drawOthers(Graphics g, Vector vec, int status) {
		int cell_H = unselect.getWidth();
		int cell_W = unselect.getHeight();
		switch (status) {
		case 7:
		case 8:
		case 100:
			
			for (int i = 0; i < vec.size(); i++) {
				if ((i * cell_W + v_Y >= 0 || (i + 1) * cell_W + v_Y >= 0)
						&& i * cell_W + v_Y <= clip_H ) {
					int frontColor = 0xffffff;
					g.setClip(clip_X, clip_Y, clip_W, clip_H);
				
					if (lineIndex == i) {
						frontColor = 0x731c02;
						g.drawImage(select, clip_X, clip_Y -(select.getHeight()-unselect.getHeight())/2 + i * cell_W + v_Y, 0);//这里用于绘制选中
					} else {
						g.drawImage(unselect, clip_X +(select.getWidth()-unselect.getWidth())/2, clip_Y + i * cell_W + v_Y, 0);//这里用于绘制没有选中
					}

					String npcFun = (String) vec.elementAt(i);
					int max_y = clip_Y + (unselect.getHeight()-g.getFont().getHeight())/2 + i * cell_W
							+ v_Y;

					g.setColor(frontColor);

					// Each entry is drawn centred on the screen width, not the clip.
					g.drawString(npcFun, ICanvas.ScreenWidth>>1, max_y, 17);
				}

			}

			drawScroll(g, clip_X + clip_W - 15, clip_Y, clip_H,
					(vec.size()) * cell_W, v_Y,mc.ac);
		}
	}


	private void pointerPressed(int x, int y) {
		switch (gameStatus) {
	
		// Only these statuses act, and they pass the current line index to the server list
		// handler.
		case 7:
		case 8:
		case 100:
			
			mc.gameMenu.doSvrList((byte) gameStatus, (byte) lineIndex);
			break;
		}

	}

	// 滚动条
	public void drawScroll(Graphics g, int x, int y, int H, int maxh, int scroll,AdapteClip adapteClip) {
		// 不够一滚动
		if (maxh < H || maxh <= 0)
			return;

		g.setClip(x-20, adapteClip.clip_Y, 50.0F, adapteClip.clip_H); // 设置绘制剪切区与背景相等,实现裁剪
		//得到图片，并设置高
		if(adapteClip.scrollBar1==null||adapteClip.scrollBar1.getHeight()==0){
			adapteClip.scrollBar1=Image.createImage("/guntiaod.png");
		}
		if (adapteClip.scrollBar1.getHeight() != H){
			adapteClip.scrollBar1=Image.resizeImage(adapteClip.scrollBar1, 12.0F,H);
				
			}
		// The thumb is as tall as the visible fraction of the track. For example, with H=200 and
		// maxh=400 it is 100.
		int guody =(adapteClip.scrollBar1.getHeight() * H / maxh);
		//防止出现误差
		if(maxh<=H)
		{
			guody=adapteClip.scrollBar1.getHeight();
		}
		//得到图片，并设置高
		if(adapteClip.scrollBar2==null||adapteClip.scrollBar2.getHeight()==0){
			adapteClip.scrollBar2=Image.createImage("/guntiaon.png");
		}
		if (adapteClip.scrollBar2.getHeight() != guody){
			adapteClip.scrollBar2=Image.resizeImage(adapteClip.scrollBar2, 6.0F,guody);
			}
		//设置绘制背景
		g.drawImage(adapteClip.scrollBar1, x, y, 17);

		// 绘制第一滚动条
		if(maxh<=H)
			g.drawImage(adapteClip.scrollBar2, x, y , 17);//设置第一个轮的开始
		else 
			g.drawImage(adapteClip.scrollBar2, x,y-(adapteClip.scrollBar1.getHeight() * scroll / maxh), 17);//设置第一个轮的开始

	}

	// 结束时间的合成
	public String hechengInfo(long time) {
		String info = "";
		// 计算天数
		int td = (int) (time / (24 * 60 * 60));
		if (td > 0)
			info += td + ":";
		int rtd = (int) (time % (24 * 60 * 60));
		// 计算小时
		int th = (int) (rtd / (60 * 60));
		if (th > 0)
			info += th + ":";
		rtd %= (60 * 60);
		// 计算分钟
		int tm = (int) (rtd / 60);
		if (tm > 0)
			info += tm + ":";
		rtd %= 60;
		// 计算秒
		int ts = (int) rtd;
		if (ts > 0)
			info += ts;
		if (info.equals("")){
			info = "0";
		}
		else{
			if (rtd <= 0 && td <= 0 && ts <= 0) {
				GameHome gameHome = mc.gameHome;
				if(GameHome.igGameStatus==69){
					mg.mgHasttable.put("NPCID", "6");
					mg.mgHasttable.put("shouType", "0");
					mg.gameSendCmd(34102, true);
					
				}else if(GameHome.igGameStatus==99){
					mg.mgHasttable.put("NPCID", "43");
					mg.mgHasttable.put("shouType", "1");
					mg.gameSendCmd(34102, true);
				}
			}
		}
		return info;

	}

	// 定时器
	public boolean getTime(Goods good) {
		// The time counter runs from 0 to 10, so timeS drops by one every 11th call. It returns
		// true once timeS reaches -1 or below.
		time++;
		if (time > 10) {
			time = 0;
			good.timeS--;
			if (good.timeS <= -1) {
				return true;
			}
		}
		return false;
	}
	
	public void drawBagFriend(Graphics g, Vector vec, int cell_H) {
		for (int i = 0; i < vec.size(); i++) {
			if ((i * cell_H + v_Y >= 0 || (i + 1) * cell_H + v_Y >= 0)
					&& i * cell_H + v_Y <= clip_H ) {
				int frontColor = 0xffffff;
				g.setClip(clip_X, clip_Y, clip_W, clip_H);
				if (lineIndex == i) {
					frontColor = 0x731c02;
					g.drawImage(select, clip_X, clip_Y -(select.getHeight()-unselect.getHeight())/2 + i * cell_H + v_Y, 0);//这里用于绘制选中
				} else {
					g.drawImage(unselect, clip_X +(select.getWidth()-unselect.getWidth())/2, clip_Y + i * cell_H + v_Y, 0);//这里用于绘制没有选中
				}

				int max_y = clip_Y + (unselect.getHeight()-ICanvas.font.getHeight())/2 + i * cell_H
						+ v_Y;
				Member fe = (Member) mg.frienderList.elementAt(i);
				String displayName = fe.ogmName;
				String displayLevel = "LV:"+fe.ogmLevel;
				String degree = fe.youhaodu+"";
				
				
				//绘制门派
				if(mc.gamePlaying.workImage!=null&&fe.workID>0){
					
					if(fe.workID==9)
						g.drawRegion(mc.worldImage, 0, 0,  mc.worldImage.getWidth()/3,  mc.worldImage.getHeight(), 0,  clip_X+25, max_y,0);
					 else if((fe.workID%2)==1)//表示奇数
						g.drawRegion(mc.worldImage, mc.worldImage.getWidth()/3, 0,  mc.worldImage.getWidth()/3,  mc.worldImage.getHeight(), 0,  clip_X+25, max_y,0);
					 else if((fe.workID%2)==0)//表示偶数
						g.drawRegion(mc.worldImage, mc.worldImage.getWidth()*2/3, 0,  mc.worldImage.getWidth()/3,  mc.worldImage.getHeight(), 0,  clip_X+25, max_y,0);
				}

			
					g.setColor(frontColor);

				g.drawString(displayName,clip_X+25+mc.worldImage.getWidth()/3,max_y,0);
				// 设置性别图片
					if(fe.ogmSex == 0){
					
						// This works like drawFriend but uses Member entries and the popup's
						// ui_Images[5] and [6]. Every name uses frontColor.
						g.drawRegion(mc.gamePlaying.gamePopUp.ui_Images[6], 0, 0,mc.gamePlaying.gamePopUp.ui_Images[6].getWidth()/2, mc.gamePlaying.gamePopUp.ui_Images[6].getHeight(), 0, clip_X-22+(select.getWidth()-unselect.getWidth())/2+unselect.getWidth()-20-ICanvas.font.stringWidth(degree)-mc.gamePlaying.gamePopUp.ui_Images[5].getWidth()-ICanvas.font.stringWidth(displayLevel)-mc.gamePlaying.gamePopUp.ui_Images[6].getWidth()/2, max_y, 0);
					}else{
						g.drawRegion(mc.gamePlaying.gamePopUp.ui_Images[6], mc.gamePlaying.gamePopUp.ui_Images[6].getWidth()/2,0,mc.gamePlaying.gamePopUp.ui_Images[6].getWidth()/2,  mc.gamePlaying.gamePopUp.ui_Images[6].getHeight(), 0, clip_X-22+(select.getWidth()-unselect.getWidth())/2+unselect.getWidth()-20-ICanvas.font.stringWidth(degree)-mc.gamePlaying.gamePopUp.ui_Images[5].getWidth()-ICanvas.font.stringWidth(displayLevel)-mc.gamePlaying.gamePopUp.ui_Images[6].getWidth()/2, max_y, 0);
					}
					//设置等级
					g.drawString(displayLevel, clip_X-22+(select.getWidth()-unselect.getWidth())/2+unselect.getWidth()-20-ICanvas.font.stringWidth(degree)-mc.gamePlaying.gamePopUp.ui_Images[5].getWidth()-ICanvas.font.stringWidth(displayLevel) , max_y, 0);
					
					g.drawImage(mc.gamePlaying.gamePopUp.ui_Images[5], clip_X-22+(select.getWidth()-unselect.getWidth())/2+unselect.getWidth()-20-ICanvas.font.stringWidth(degree)-mc.gamePlaying.gamePopUp.ui_Images[5].getWidth(), max_y+3, 0);//绘制好感度这几个字
					g.drawString( degree,clip_X-22+(select.getWidth()-unselect.getWidth())/2+unselect.getWidth()-20-ICanvas.font.stringWidth(degree), max_y, 0);//绘制好感度值
					
				}

			}

		drawScroll(g, clip_X + clip_W-13, clip_Y, clip_H, (vec.size()) * cell_H,v_Y,mc.ac1);
	}
}
