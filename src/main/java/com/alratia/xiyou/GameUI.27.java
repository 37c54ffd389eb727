package com.alratia.xiyou;

import android.graphics.Paint;
import com.alratia.android.util.lcdui.Graphics;
import com.alratia.android.util.lcdui.Image;
import java.util.Vector;

public class GameUI extends ICanvas{
	public int i_en_id;//材料物品的ID
	public int i_en_id1;//另一种材料物品的ID
	public short i_en_nummax1;//材料数量
	public int i_fy;//所花费的银币
	MyBottom[] m_MyBotton;
	public Image[] ui_Images;
	public String lqname="";//材料名称，用于提示
	public int i_en_stat=0;//现在进行炼器的第几阶段
	public Vector v_goosd=new Vector();//炼器阶段相应的背包物品
	public int gameSelectIndex=-1;
	public boolean isDragged=false;
	public Goods DraggedGoods=null;
	public int oldhashcode=-1;
	public int UI_height=1;
	public Goods goods=null;
	
	public void igPoinGaiLiang(int x,int y){
		if(!isDragged){
		int size_split=5;
		// Five tabs with six gaps of size_split: for m_b_W_0 = 430, splitWid = (430 - 30) / 5 =
		// 80, so tab i starts at m_b_X_0 + 5 + 80*i. The hit box itself uses the tab image size,
		// not splitWid.
		int splitWid=(m_b_W_0-6*size_split)/5;
		if(igGameMenu!=101)
			for (int i = 0; i < 5; i++) {
				if(igMainCanvas.isCollide(x,y,m_b_X_0+size_split+i*splitWid,m_b_Y_0+size_split,
						ui_Images[i].getWidth(),ui_Images[i].getHeight())){
					// Tapping the tab already shown does nothing; any other tab reloads the bag
					// with operation 3, 5, 6, 7 or 8 and qianghuaType equal to the tab index, then
					// leaves this screen and returns.
					if(gameSelectIndex!=i){
						switch(i){
						case 0:
							igMainGame.mgHasttable.put("bagType", "0");
							igMainGame.mgHasttable.put("operation", "3");
							igMainGame.mgHasttable.put("qianghuaType", "0");
							igMainGame.gameSendCmd(54052, true);
							backGameUI();
							return;
						case 1:
							igMainGame.mgHasttable.put("bagType", "0");
							igMainGame.mgHasttable.put("operation", "5");
							igMainGame.mgHasttable.put("qianghuaType", "1");
							igMainGame.gameSendCmd(54052, true);
							
							backGameUI();
							return;
						case 2:
							igMainGame.mgHasttable.put("bagType", "0");
							igMainGame.mgHasttable.put("operation", "6");
							igMainGame.mgHasttable.put("qianghuaType", "2");
							igMainGame.gameSendCmd(54052, true);
							backGameUI();
							return;
						case 3:
							igMainGame.mgHasttable.put("bagType", "0");
							igMainGame.mgHasttable.put("operation", "7");
							igMainGame.mgHasttable.put("qianghuaType", "3");
							igMainGame.gameSendCmd(54052, true);
							backGameUI();
							return;
						case 4:
							igMainGame.mgHasttable.put("bagType", "0");
							igMainGame.mgHasttable.put("operation", "8");
							igMainGame.mgHasttable.put("qianghuaType", "4");
							igMainGame.gameSendCmd(54052, true);
							backGameUI();
							return;
						}
					}
				}
			}
		for (int i = 0; i < m_MyBotton.length; i++) {
			if(igMainCanvas.isCollide(x,y,m_MyBotton[i].imgX,m_MyBotton[i].imgY,
					m_MyBotton[i].img.getWidth(),m_MyBotton[i].img.getHeight())){
				// Slot 0 resets only when a later stage is active; tapping it in stage 0 is
				// ignored. The reset rebuilds the list from upZB(), or for menu 101 from goods
				// with type 3 and subtype 4.
				if(i==0&&i_en_stat!=0){
					i_en_stat=0;
					v_goosd.removeAllElements();
					if(igGameMenu!=101)
						upZB();
					else {
						for (int j = 0; j < igMainGame.ogMember.HeroEquiment.size(); j++) {
							if(((Goods)igMainGame.ogMember.HeroEquiment.elementAt(j)).GoodsSubType==4
									&&((Goods)igMainGame.ogMember.HeroEquiment.elementAt(j)).GoodsType==3)
								v_goosd.addElement((Goods)igMainGame.ogMember.HeroEquiment.elementAt(j));
						}
					}
				}else if(i==1){
					if(m_MyBotton[0].gs==null){
						igMainGame.gameInfo = "请添加"+m_MyBotton[0].s;
						igMainCanvas.gamePlaying.gamePopUp.toGameUI(55,-1);
						return;
					}
					if(igGameMenu==84){
						v_goosd.removeAllElements();
						for (int j = 0; j < igMainGame.ogMember.HeroEquiment.size(); j++) {							
							int et=((Goods)igMainGame.ogMember.HeroEquiment.elementAt(j)).GoodsType;
							if((et==13||et==15)&&
									((Goods)igMainGame.ogMember.HeroEquiment.elementAt(j)).GoodsSubType!=0)
								v_goosd.addElement((Goods)igMainGame.ogMember.HeroEquiment.elementAt(j));
						}
					}else{
						v_goosd.removeAllElements();
						for (int j = 0; j < igMainGame.ogMember.HeroEquiment.size(); j++) {							
							int et=((Goods)igMainGame.ogMember.HeroEquiment.elementAt(j)).EquipUID;
							if(et==i_en_id){
								v_goosd.addElement((Goods)igMainGame.ogMember.HeroEquiment.elementAt(j));
							}
						}
					}
					i_en_stat=1;		
					// Only one branch runs: menu 84 with nothing found offers the shop, menu 101
					// only warns, and other menus query the server while slot 1 is still empty.
					if(igGameMenu==84&&v_goosd.size()==0){//找不到材料时提示进入商城购买
						igMainCanvas.gamePlaying.gamePopUp.gameMenuSubStatus=2;
						igMainGame.gameInfo="您的材料不足，是否进入商城购买！";
						igMainCanvas.gamePlaying.gamePopUp.toGameUI(1037, -1);
					}else if(igGameMenu==101&&m_MyBotton[1].gs==null){
						igMainGame.gameInfo="背包"+lqname+"不足，请去矿场寻找！";
						igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
					}else if(igGameMenu!=84&&m_MyBotton[1].gs==null){
						igMainGame.mgHasttable.put("GoodsID",i_en_id+"");
						igMainGame.gameSendCmd(35085, true);
					}
				}else if(i==2){
					if(igGameMenu!=101&&m_MyBotton[1].gs==null){
						igMainGame.gameInfo="请添加"+m_MyBotton[1].s;
						igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
						return;
					}else if(m_MyBotton[1].gs!=null&&m_MyBotton[1].gs.GoodsType==15){
						return;
					}
					i_en_stat=2;
					if(igGameMenu==84){
						v_goosd.removeAllElements();
						for (int j = 0; j < igMainGame.ogMember.HeroEquiment.size(); j++) {							
							int et=((Goods)igMainGame.ogMember.HeroEquiment.elementAt(j)).EquipUID;
							if(et==i_en_id){
								v_goosd.addElement((Goods)igMainGame.ogMember.HeroEquiment.elementAt(j));
							}
						}
					}else if(igGameMenu==85){
						v_goosd.removeAllElements();	
						if(igMainCanvas.cmdDatas==null||igMainCanvas.cmdDatas.size()<=0){
							igMainGame.gameInfo="装备没有宝石";
							igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
						}else{
							igMainGame.gameInfo="选择拆除的宝石";
							igMainCanvas.gamePlaying.gamePopUp.toGameUI(1034, -1);	
							i_en_nummax1=1;
						}
					}else if(m_MyBotton[2].s.equals("幸运石")){
						v_goosd.removeAllElements();	
						i_en_nummax1=0;
						for (int j = 0; j < igMainGame.ogMember.HeroEquiment.size(); j++) {							
							int et=((Goods)igMainGame.ogMember.HeroEquiment.elementAt(j)).EquipUID;
							if(et==4007){
								v_goosd.addElement((Goods)igMainGame.ogMember.HeroEquiment.elementAt(j));
								// i_en_nummax1 becomes the total EquipNum over all luck stones
								// (UID 4007), e.g. stacks of 3 and 2 give 5; it is reset to 0
								// first so a count from an earlier stage does not carry over.
								i_en_nummax1+=((Goods)igMainGame.ogMember.HeroEquiment.elementAt(j)).EquipNum;
							}
						}
						if(v_goosd.size()!=0)//有幸运石时自动放入第一个
							igMainCanvas.gamePlaying.gameui.igPoinReAddwp((Goods)v_goosd.elementAt(0));
					}else if(igGameMenu==101){
						v_goosd.removeAllElements();	
						i_en_nummax1=0;
						for (int j = 0; j < igMainGame.ogMember.HeroEquiment.size(); j++) {							
							int et=((Goods)igMainGame.ogMember.HeroEquiment.elementAt(j)).EquipUID;
							if(et==i_en_id1){
								v_goosd.addElement((Goods)igMainGame.ogMember.HeroEquiment.elementAt(j));
								i_en_nummax1+=((Goods)igMainGame.ogMember.HeroEquiment.elementAt(j)).EquipNum;
							}
						}
					}
					// Menu 85 never queries the server here; any other menu with an empty list
					// asks for the missing material with command 35085 and returns, skipping the
					// bag and back handling below.
					if(igGameMenu!=85&&v_goosd.size()==0){//背包中没有材料时向服务器查询
						if(igGameMenu==84){
							igMainGame.mgHasttable.put("GoodsID",i_en_id+"");
							igMainGame.gameSendCmd(35085, true);
						}else if(igGameMenu==101){
							igMainGame.mgHasttable.put("GoodsID",i_en_id1+"");
							igMainGame.gameSendCmd(35085, true);
						}else{
							igMainGame.mgHasttable.put("GoodsID","4007");//幸运石
							igMainGame.gameSendCmd(35085, true);							
						}
						return;
					}
				}else if(i==3){							
					if(!m_MyBotton[0].ifOnkey){
						igMainGame.gameInfo = "请添加"+m_MyBotton[0].s;
						igMainCanvas.gamePlaying.gamePopUp.toGameUI(55,-1);
						return;
					}
					if(!m_MyBotton[1].ifOnkey){
						igMainGame.gameInfo = "请添加"+m_MyBotton[1].s;
						igMainCanvas.gamePlaying.gamePopUp.toGameUI(55,-1);
						return;
					}
					// Slot 2 may stay empty in two cases only: its label is 幸运石, or slot 1 holds a
					// type-15 item.
					if(!m_MyBotton[2].s.equals("幸运石")&&//幸运石可以不添加
							!m_MyBotton[2].ifOnkey&&//格子为空
							!(m_MyBotton[1].gs.GoodsType==15)){
						igMainGame.gameInfo = "请添加"+m_MyBotton[2].s;
						if(igGameMenu==85)
							igMainGame.gameInfo = "请选择拆除的宝石";
						igMainCanvas.gamePlaying.gamePopUp.toGameUI(55,-1);
					}else if(igMainGame.money<i_fy){
						igMainGame.gameInfo = "银币不足！";
						igMainCanvas.gamePlaying.gamePopUp.toGameUI(55,-1);
					}else{
						// isEquip gets "0" when isActo is 1 and "1" for any other value, so the
						// two flags run opposite to each other.
						if(m_MyBotton[0].gs.isActo==1){
							igMainGame.mgHasttable.put("isEquip", "0");
						}else{
							igMainGame.mgHasttable.put("isEquip", "1");
						}
						switch (igGameMenu) {
						case 79:
							igMainGame.gameSendCmd(54201, true);
							break;
						case 83:
							igMainGame.gameSendCmd(54203, true);
							break;
						case 84:
							igMainGame.gameSendCmd(54205, true);
							break;	
						case 85://宝石拆除		
							igMainGame.gameSendCmd(54207, true);
							break;
						case 101:igMainGame.gameSendCmd(34217, true);
							break;
						case 115:
							igMainGame.gameSendCmd(54219, true);
							break;	
						}
					}
				}
			}
		}
		if(igPointrelBag(x,y,true)){
			igMainCanvas.commonString2 = null;
			for (int j = 0; j < v_goosd.size(); j++) {
				if(e_select_index==j){
					clearDragged();
					//先找出选择的物品来
					goods = (Goods) v_goosd.elementAt(j);
					igMainGame.bagGoods = (Goods) v_goosd.elementAt(j);
					// An empty description means the details are not loaded yet, so command 35032
					// requests them before the popup opens.
					if(igMainGame.bagGoods.EquipDescribe.equals("")){//没有描述时向服务器请求物品数据
						igMainGame.gameSendCmd(35032,false);
					}
					igMainCanvas.gamePlaying.gamePopUp.toGameUI(1032, -1);
					break;
				}
			}
		}
		igPoinReBack(x, y);
		}else{//如果正在被拖动
			//落下的位置在背包之内才放入物品
			if(DraggedGoods.fallDownX<m_b_X_0+244){
				igPoinReAddwp(DraggedGoods);			
			}
			clearDragged();
			return;
		}
	}
	
	
	private void drawLoginBonus(Graphics g){
		int chazhi=69;
		g.setClip((ScreenWidth-ui_Images[0].getWidth())/2,
				(ScreenHeight -ui_Images[0].getHeight())/2,ui_Images[0].getWidth(),ui_Images[0].getHeight());
		g.drawImage(ui_Images[0], (ScreenWidth-ui_Images[0].getWidth())/2,
				(ScreenHeight -ui_Images[0].getHeight())/2, 0);
		// The notice is re-wrapped only when its hash differs from the stored one, so unchanged
		// text is not split again every frame.
		if(oldhashcode!=igMainGame.loginbonus_gonggao.hashCode()){
			oldhashcode=igMainGame.loginbonus_gonggao.hashCode();
			igMainCanvas.cutString3.textVector.removeAllElements();
			igMainCanvas.cutString3.maxCanvasWidth = ui_Images[0].getWidth()-20;
			UI_height=igMainCanvas.cutString3.initTextVer(igMainGame.loginbonus_gonggao);
		}
		int textHeight=UI_height*(font.getHeight()+4);//行间距为4
		igMainCanvas.stringType=0;
		g.setColor(0x885520);
		Paint.FontMetrics fm = Graphics.paint.getFontMetrics();
		// Android reports ascent as a negative value, so descent - ascent is the full line height;
		// e.g. -14.2 and 3.5 give ceil(17.7) = 18.
		int font_h= (int) Math.ceil(fm.descent - fm.ascent);
		for (int n = 0; n < igMainCanvas.cutString3.textVector.size(); n++) {
			igMainCanvas.drawComplex(g,igMainCanvas.cutString3.textVector.elementAt(n),
					(ScreenWidth-ui_Images[0].getWidth())/2+10, n*font_h
						  +(ScreenHeight -ui_Images[0].getHeight())/2+74,0x885520);
		}
		int textHeight2=UI_height*(font_h);
		g.setColor(0x885520);
		g.drawString("连续登录5天可额外获得神秘礼物",
				(ScreenWidth-font.stringWidth("连续登录5天可额外获得神秘礼物"))/2,
				(ScreenHeight -ui_Images[0].getHeight())/2+74+chazhi,0);
		for (int i = 0; i < 5; i++) {
			// Five cells with four 5-pixel gaps take 5w + 20; for w = 60 on a 480-wide screen the
			// row starts at 80 and the cells sit at 80, 145, 210, 275 and 340.
			g.drawImage(ui_Images[1],(ScreenWidth-(ui_Images[1].getWidth()*5+20))/2
					+(ui_Images[1].getWidth()+5)*i, 
					(ScreenHeight -ui_Images[0].getHeight())/2+103+chazhi, 
					0);
			String day=(i+1)+"天";
			g.drawString(day,
					(ScreenWidth-(ui_Images[1].getWidth()*5+20))/2+21
						+(ui_Images[1].getWidth()+5)*i, 
				(ScreenHeight -ui_Images[0].getHeight())/2+103+3+chazhi
					,0,15);
			g.drawString(igMainGame.continMoney[i]+"", 
					(ScreenWidth-(ui_Images[1].getWidth()*5+20))/2+(ui_Images[1].getWidth()+5)*i
					+(ui_Images[1].getWidth()-g.getFont().stringWidth(igMainGame.continMoney[i]+""))/2, 
					(ScreenHeight -ui_Images[0].getHeight())/2+103+60+chazhi
					,0,17);
			if(i==4){
				// Day 5 uses its own icon, drawn 4 pixels further right and 5 higher than the
				// others.
				g.drawImage(ui_Images[5],
					(ScreenWidth-(ui_Images[1].getWidth()*5+20))/2
					+23+(ui_Images[1].getWidth()+5)*i+4, 
					(ScreenHeight -ui_Images[0].getHeight())/2+103+32+chazhi-5, 
					0);
			}else{
				g.drawImage(ui_Images[3],
						(ScreenWidth-(ui_Images[1].getWidth()*5+20))/2
						+23+(ui_Images[1].getWidth()+5)*i, 
						(ScreenHeight -ui_Images[0].getHeight())/2+103+32+chazhi, 
						0);
			}
			// Past the streak, every day but day 5 gets the ui_Images[4] overlay; otherwise every
			// day except today (currentDay counts from 1) gets it.
			if(igMainGame.currentDay>igMainGame.continuous){
				if(i!=4){
					g.drawImage(ui_Images[4],
							(ScreenWidth-(ui_Images[1].getWidth()*5+20))/2
							+(ui_Images[1].getWidth()+5)*i, 
							(ScreenHeight -ui_Images[0].getHeight())/2+103+chazhi, 
							0);
				}		
			}else{
				if(i!=igMainGame.currentDay-1)//当前登录的天数是从1开始的数
					g.drawImage(ui_Images[4],
							(ScreenWidth-(ui_Images[1].getWidth()*5+20))/2
							+(ui_Images[1].getWidth()+5)*i, 
							(ScreenHeight -ui_Images[0].getHeight())/2+103+chazhi, 
							0);
			}		
		}	
		g.drawImage(ui_Images[2], (ScreenWidth-ui_Images[2].getWidth())/2,
				(ScreenHeight -ui_Images[0].getHeight())/2+195+chazhi
				, 0);
	}

	public void drawQQFriend(Graphics ui_g){
		
		//绘制背景
		drawMenuBg(ui_g);		
		
		//防止像素溢出          
		ui_g.setClip(m_b_X_0,m_b_Y_0,m_b_W_0,m_b_H_0);
		// Six cells in two columns and three rows: column i % 2, row i / 2.
		for (int i = 0; i < 6; i++) {//循环出格子
			
			if (e_select_index == i) {
				ui_g.drawImage(igMainCanvas.smallBG_select, m_b_X_0 + m_b_W_0 - 15 - igMainCanvas.smallBG_unselect.getWidth()*2 + (i % 2) * (igMainCanvas.smallBG_select.getWidth()),
						  m_b_Y_0 + 70+(i / 2) * (igMainCanvas.smallBG_select.getHeight()), 0);
			}else{
				ui_g.drawImage(igMainCanvas.smallBG_unselect, m_b_X_0 + m_b_W_0 - 15 - igMainCanvas.smallBG_unselect.getWidth()*2 + (i % 2) * (igMainCanvas.smallBG_select.getWidth()),
						  m_b_Y_0 + 70+(i / 2) * (igMainCanvas.smallBG_select.getHeight()), 0);
			}
			if(i<4){
			// The first four icons are sixths of one strip; icon i starts at width * i / 6.
			ui_g.drawRegion(ui_Images[4], ui_Images[4].getWidth()*i/6, 
					0, ui_Images[4].getWidth()/6, ui_Images[4].getHeight(), 
					0,m_b_X_0 + m_b_W_0 - 15+10 - igMainCanvas.smallBG_unselect.getWidth()*2 + (i % 2) * (igMainCanvas.smallBG_select.getWidth()),
					  m_b_Y_0 + 70+(i / 2) * (igMainCanvas.smallBG_select.getHeight()), 0);
			}else if(i==4){
				ui_g.drawImage(ui_Images[11], m_b_X_0 + m_b_W_0 - 15+10 - igMainCanvas.smallBG_unselect.getWidth()*2 + (i % 2) * (igMainCanvas.smallBG_select.getWidth()),
						  m_b_Y_0 + 70+(i / 2) * (igMainCanvas.smallBG_select.getHeight()), 
					0);
			}else if(i==5){
				ui_g.drawImage(ui_Images[12],m_b_X_0 + m_b_W_0 - 15+10 - igMainCanvas.smallBG_unselect.getWidth()*2 + (i % 2) * (igMainCanvas.smallBG_select.getWidth()),
						  m_b_Y_0 + 70+(i / 2) * (igMainCanvas.smallBG_select.getHeight()), 
					0);
			}
		}
		// The empty message needs a non-null list; a null list goes to drawVerticalFrame.
		if(igMainCanvas.cmdDatas!=null&&igMainCanvas.cmdDatas.size()<=0){
			ui_g.setColor(0x731c02);
			ui_g.drawString("暂无社区好友",m_b_X_0+50,m_b_Y_0+150,0);
		}else{
			//绘制好友列表
			igMainCanvas.ac.drawVerticalFrame(ui_g, igMainCanvas.cmdDatas,igGameMenu);	
		}
		//绘制头像等
		drawRelationIcon(ui_g);
	}
}
