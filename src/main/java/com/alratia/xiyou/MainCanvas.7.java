package com.alratia.xiyou;

import com.alratia.android.util.lcdui.Graphics;
import com.alratia.android.util.lcdui.Image;
import java.util.Vector;

public class MainCanvas implements Runnable {

	// 窗口坐标 	// 窗口宽度 
	public static int box_X = 0,box_Y = 0, box_Width = 0, box_Height = 0;
	
	public ICanvas iCanvas;


	public GamePlaying gamePlaying = null;// 游戏进行UI类
	public GameHome gameHome = null;	// 游戏主界面
	public GameInput gameWorld=null;// 游戏输入
	public MainGame theGame = null;
	public short ScreenWidth = 0;
	public short ScreenHeight = 0;

	public int igGameValues = 0;//游戏刷新的值
	public CutString cutString = null;//切割字符串
	public CutString cutString3 = null;//切割字符串
	public Image menu_1 = null;//菜单图
	public Image menu_2=null;//菜单背景
	
	public byte isTiShi;//提示消息
	
	int igGameMenu;
	/**
	 * 进入战斗
	 */
	public void goFight(int toMenu)
	{
		// The UI is switched before initFight resets the fight state.
		gamePlaying.gamePopUp.toGameUI(toMenu,-1);
		initFight();
	}
	/**
	 * 战斗返回
	 */
	public void backFight()
	{
		ifFightType=false;
		gamePlaying.gamePopUp.backGameUI();
	}
	public void initFight()
	{
		ifFightType=true;
		ifBegin=false;//战斗是否开始
		// -1 means no plan or fight entry has been chosen yet.
		myFightType=-1;//我的方案
		fightIndex=-1;
	}
	public void chatFireKey()
	{
		
		// chatStation picks which entries the left menu holds. The same actions therefore sit at
		// different leftMenuSelect indices in each branch.
		if(chatStation==0)
		{
			switch(leftMenuSelect)
			{
			case 0:
				gameWorld.inputChat(selectChat,-1,"");
				break;
			case 1://好友
				openSubMenu=0;
				toChat=true;
				// With no cached friends, the list is requested from the server instead of opening
				// the friend menu.
				if(theGame.frienderList.size()>0)
				{
					igGameMenu=48;
					openLeftMenu=1;
					cmdDatas=theGame.frienderList;
					initimg(igGameMenu);
				}else{
					theGame.mgHasttable.put("caiPaiHang",""+gameHome.homeState);
					theGame.mgHasttable.put("friendType","0");
					theGame.gameSendCmd(34004,true);
				}
				initFriend();
				
				break;
			case 2://系统设置
				initFriend();
				openSubMenu=30;
				cmdDatas=new Vector();
				// Each settings row contributes its currently chosen option. setChatIndex[i] must
				// index into setChat[i].
				for(int i=0;i<setChat.length;i++)
				{
					cmdDatas.addElement(setChat[i][setChatIndex[i]]);
				}
				break;
			}
		}else if(chatStation==1)
		{
			switch(leftMenuSelect)
			 {
				 case 0: 
				gameWorld.inputChat(selectChat,-1,"");
					break;
				 case 1:
					if(MainGame.chatList[selectChat].size()>0)
					{
						SysMsg upMsg=(SysMsg) MainGame.chatList[selectChat].elementAt(cutString.getMoveChatIndex());
						
						// Acting on one's own message only shows a notice. isTiShi=5 shows
						// gameInfo in either case.
						if(upMsg.fromID==theGame.ogMember.ogmUID)
						{
							theGame.gameInfo="不能对自己操作!";
						}else{
							theGame.mgHasttable.put("playerID",String.valueOf(upMsg.fromID));
							theGame.gameSendCmd(33054,false);
							theGame.gameInfo="邀请已发出!";
						}
						isTiShi=5;
						openSubMenu=0;
					}
					break;
				 case 2:
						if(MainGame.chatList[selectChat].size()>0)
						{
							SysMsg upMsg=(SysMsg) MainGame.chatList[selectChat].elementAt(cutString.getMoveChatIndex());
							
							if(upMsg.fromID==theGame.ogMember.ogmUID)
							{
								theGame.gameInfo="不能对自己操作!";
							}else{
								theGame.mgHasttable.put("playerID",String.valueOf(upMsg.fromID));
								theGame.gameSendCmd(34002,false);
								theGame.gameInfo="邀请已发出!";
							}
							isTiShi=5;
							openSubMenu=0;
						}
					 break;
				 case 3://好友
						openSubMenu=0;
						toChat=true;
						if(theGame.frienderList.size()>0)
						{
							igGameMenu=48;
							openLeftMenu=1;
							cmdDatas=theGame.frienderList;
							initimg(igGameMenu);
						}else{
							theGame.mgHasttable.put("caiPaiHang",""+gameHome.homeState);
							theGame.mgHasttable.put("friendType","0");
							theGame.gameSendCmd(34004,true);
						}
						
					initFriend();
						break;
				 case 4://系统设置
					initFriend();
					openSubMenu=30;
					cmdDatas=new Vector();
					for(int i=0;i<setChat.length;i++)
					{
						cmdDatas.addElement(setChat[i][setChatIndex[i]]);
					}
					 break;
			 }
		
		}else if(chatStation==2)
		{
			switch(leftMenuSelect)
			 {
			 case 0:  //查看
				 SysMsg upMsg1 = (SysMsg) MainGame.chatList[selectChat].elementAt(cutString.getMoveChatIndex());

				 if(upMsg1.ifGoods>-1)
				 {
					 // CutString is created lazily on first use.
					 if(cutString3==null)
					 {
						 cutString3=new CutString(this);
					 }
					 
					 theGame.mgHasttable.put("chatGoodsPlayerID", upMsg1.fromID+"");
					 theGame.mgHasttable.put("chatCByte", upMsg1.ifGoods+"");
					 theGame.mgHasttable.put("chatGoodsID", upMsg1.GoodsID+"");
					 theGame.mgHasttable.put("chatGoodsName", upMsg1.GoodsName);
					 theGame.gameSendCmd(34055, true);
				 }
				 break;
				 case 1:

						gameWorld.inputChat(selectChat,-1,"");
					 break;
			  	 case 2:
					if(MainGame.chatList[selectChat].size()>0)
					{
						SysMsg upMsg=(SysMsg) MainGame.chatList[selectChat].elementAt(cutString.getMoveChatIndex());
						
						if(upMsg.fromID==theGame.ogMember.ogmUID)
						{
							theGame.gameInfo="不能对自己操作!";
						}else{
							theGame.mgHasttable.put("playerID",String.valueOf(upMsg.fromID));
							theGame.gameSendCmd(33054,false);
							theGame.gameInfo="邀请已发出!";
						}
						isTiShi=5;
						openSubMenu=0;
					}
					break;
				 case 3:
						if(MainGame.chatList[selectChat].size()>0)
						{
							SysMsg upMsg=(SysMsg) MainGame.chatList[selectChat].elementAt(cutString.getMoveChatIndex());
							
							if(upMsg.fromID==theGame.ogMember.ogmUID)
							{
								theGame.gameInfo="不能对自己操作!";
							}else{
								theGame.mgHasttable.put("playerID",String.valueOf(upMsg.fromID));
								theGame.gameSendCmd(34002,false);
								theGame.gameInfo="邀请已发出!";
							}
							isTiShi=5;
							openSubMenu=0;
						}
					 break;
				 case 4://好友
						openSubMenu=0;
						toChat=true;
						if(theGame.frienderList.size()>0)
						{
							igGameMenu=48;
							openLeftMenu=1;
							cmdDatas=theGame.frienderList;
							initimg(igGameMenu);
						}else{
							theGame.mgHasttable.put("caiPaiHang",""+gameHome.homeState);
							theGame.mgHasttable.put("friendType","0");
							theGame.gameSendCmd(34004,true);
						}
						
					initFriend();
						break;
				 case 5://系统设置
					initFriend();
					openSubMenu=30;
					cmdDatas=new Vector();
					for(int i=0;i<setChat.length;i++)
					{
						cmdDatas.addElement(setChat[i][setChatIndex[i]]);
					}
					 break;
			 }
		
		}else if(chatStation==10)
		{
			switch(leftMenuSelect)
			{
			case 0://系统设置
				initFriend();
				openSubMenu=30;
				cmdDatas=new Vector();
				for(int i=0;i<setChat.length;i++)
				{
					cmdDatas.addElement(setChat[i][setChatIndex[i]]);
				}
				break;
			}
		}
	}
	public byte openLeftMenu;
	public byte selectChat;
	public Vector cmdDatas;
	public byte openSubMenu;//打开次级菜单
	public int friendSelect;
	public int leftMenuSelect;
	public byte chatStation;
	public String setChat[][];//系统设置
	public byte setChatIndex[];
	
	public void drawLeftMenu(Graphics g,String str[])
	{
	}
	public Vector menuVector;
	public byte totalNum;
	public byte curNum;
	public byte fightIndex;
	public boolean toChat;
	public int menuIndex;
	public int menuMove;
	public void drawCascadeMenu(Graphics g)
	{
		g.setClip(0, 0, ScreenWidth, ScreenHeight);
		int oHeight=menu_1.getHeight();
		for(int i=0;i<menuVector.size();i++)
		{
			int tempIndex=(ICanvas.ScreenHeight-60)/oHeight;
			int num=(((MenuClass)menuVector.elementAt(i)).menuString.length<tempIndex)?
					((MenuClass)menuVector.elementAt(i)).menuString.length:((MenuClass)menuVector.elementAt(i)).menuString.length;
					
			int sWidth=((MenuClass)menuVector.elementAt(i)).maxWidth;
			//取x坐标
			int tempWidth=0;int x=0;
			// In menu 34 the columns stack leftwards from ScreenWidth-43, and tempWidth includes
			// column i itself. Otherwise they run rightwards from a 2 px margin. Columns are 4 px
			// apart in both cases.
			if(igGameMenu==34)
			{
				for(int j=0;j<=i;j++)tempWidth+=((MenuClass)menuVector.elementAt(j)).maxWidth;
				x=ICanvas.ScreenWidth-43;
				x-=(tempWidth+i*4);
			}else{
				for(int j=0;j<i;j++)tempWidth+=((MenuClass)menuVector.elementAt(j)).maxWidth;
				x=0;x+=(tempWidth+i*4+2);
			}
			int y=17;
			int yOffset=25;
			g.setColor(0x822474);
			// The open column follows menuIndex and menuMove. The other columns keep their own
			// selectIndex and moveSelectIndex.
			if(((MenuClass)menuVector.elementAt(i)).ifSelect)
			{
				for(int j=0;j<((MenuClass)menuVector.elementAt(i)).menuString.length;j++)
				{
					if(igGameMenu==34)
					{
						x=ScreenWidth-(tempWidth+i*4);
					}else{
						if(i==1)
							x=tempWidth+i*4+2;
						else
							x=0;
					}
					if(j==menuIndex){
						// Centres the shorter highlight image vertically within the height of a
						// normal item.
						g.drawImage(menu_1, x, y+yOffset+j*oHeight-menuMove*oHeight+((menu_2.getHeight()-menu_1.getHeight())>>1), 0x14);	
						
					}
					else{
						g.drawImage(menu_2, x, y+yOffset+j*oHeight-menuMove*oHeight, 0x14);	
					}
					String menu=String.valueOf(j+1)+((MenuClass)menuVector.elementAt(i)).menuString[j];
					// The last item of a list with ten or more entries is labelled with a "0"
					// prefix instead of its number.
					if(j==((MenuClass)menuVector.elementAt(i)).menuString.length-1)
					{
						if(((MenuClass)menuVector.elementAt(i)).menuString.length<10)
						{
							menu=String.valueOf(j+1)+((MenuClass)menuVector.elementAt(i)).menuString[j];
						}else{
							menu="0"+((MenuClass)menuVector.elementAt(i)).menuString[j];
						}
					}
					// x is set again at the top of each item, because this centring offset is
					// added onto it.
					x+=((sWidth-ICanvas.font.stringWidth(menu))/2);
					g.drawString(menu
							,x,j*oHeight+19+yOffset+2-menuMove*oHeight, 0x14);//绘制菜单项
					
				}
			}else{
				
				for(int j=0;j<((MenuClass)menuVector.elementAt(i)).menuString.length;j++)
				{
					if(igGameMenu==34)
					{
						x=ScreenWidth-(tempWidth+i*4);
					}else{
						
						if(i==1)
						{
							x=tempWidth+i*4+2+15;
						}else{
							x=0;
						}
						
						
					}
					if(j==((MenuClass)menuVector.elementAt(i)).selectIndex){
						g.drawImage(menu_1, x, y+yOffset+j*oHeight-menuMove*oHeight+((menu_2.getHeight()-menu_1.getHeight())>>1), 0x14);
						
					}
					else{
						g.drawImage(menu_2, x, y+yOffset+j*oHeight-menuMove*oHeight, 0x14);	
					}
					String menu=String.valueOf(j+1)+((MenuClass)menuVector.elementAt(i)).menuString[j];
					if(j==((MenuClass)menuVector.elementAt(i)).menuString.length-1)
					{
						if(((MenuClass)menuVector.elementAt(i)).menuString.length<10)
						{
							menu=String.valueOf(j+1)+((MenuClass)menuVector.elementAt(i)).menuString[j];
						}else{
							menu="0"+((MenuClass)menuVector.elementAt(i)).menuString[j];
						}
					}
					x+=((sWidth-ICanvas.font.stringWidth(menu))/2);
					
					g.drawString(menu
							,x,j*oHeight+19+yOffset+2-((MenuClass)menuVector.elementAt(i)).moveSelectIndex*oHeight, 0x14);//绘制菜单项
				}
			
			}
			
			
		}
		
	}
	public int _x;//滚动
	int dchange=0;//间距
	int sunHeight;//阴影
	boolean ifFightType;
	boolean ifBegin;
	byte myFightType;
	byte gameCount;
	public void drawLRlist(Graphics g,Vector list,int menu)
	{
		if(list==null)return;
		if(list.size()==0)return;
		  int x=box_X+5;
		  int y=box_Y;
		  // Rows per page. box_Height must leave room for at least one row, because rows is used
		  // as a divisor below. With box_Height 200, fontHeight 16 and dchange 0, this gives
		  // (200-16-42)/16 = 8.
		  int rows=(box_Height-ICanvas.fontHeight-42)/(ICanvas.fontHeight+dchange);//每页行数
		  int angle=10;
		  // Listing goes by whole pages. With 8 rows, friendSelect 10 starts the page at row 8.
		  int yBegin=(friendSelect/rows)*rows;//起始行
		  for(int i=yBegin;i<list.size()&&i<(yBegin+rows);i++){
	           
			  if(i==friendSelect){
				  g.setColor(0xffffd8);
				  g.fillRoundRect(x+30, y+20+(i%rows)
						  *(ICanvas.fontHeight+dchange), box_Width-60, ICanvas.fontHeight+dchange-sunHeight, 
						  angle, angle);
				  g.setColor(0xffba2f);
				  g.fillRoundRect(x+30, y+20+(i%rows)
						  *(ICanvas.fontHeight+dchange), box_Width-60, ICanvas.fontHeight+dchange-sunHeight, 
						  angle, angle);
				  g.setColor(0xffffff);
				  g.drawRoundRect(x+30, y+20+(i%rows)
						  *(ICanvas.fontHeight+dchange), box_Width-60, ICanvas.fontHeight+dchange-sunHeight, 
						  angle, angle);
				  g.setColor(0xe4ff77);

	           }else{
	        	   g.setColor(0xb27c55);
	        	   g.fillRoundRect(x+32, y+20+(i%rows)*(ICanvas.fontHeight+dchange),box_Width-60,ICanvas.fontHeight+dchange-sunHeight,angle,angle);
	        	   g.setColor(0xffffff);
	        	   g.drawRoundRect(x+32, y+20+(i%rows)*(ICanvas.fontHeight+dchange), box_Width-60, ICanvas.fontHeight+dchange-sunHeight, angle, angle);
	        	   g.setColor(0xbfbfbf);
	           }
			  switch(menu)
			  {
			  case 0x5c:
				  String drawInfo="";
				  // Row 0 of this list is a use counter, not a Goods, so it is never cast.
				  if(i==0)drawInfo="[次数："+curNum+"/"+totalNum+"]";
				  else
					  drawInfo=((Goods)list.elementAt(i)).EquipName+" "
						  +((Goods)list.elementAt(i)).timeM+"/"+((Goods)list.elementAt(i)).timeH+" "
						  +"等级："+((Goods)list.elementAt(i)).level;
				  if((i==friendSelect)&&ICanvas.font.stringWidth(drawInfo)>ScreenWidth-65){
					  // Only the selected entry scrolls, and only when it is wider than
					  // ScreenWidth-65. It moves 4 px per frame and restarts at 20 once it has
					  // moved past half its width. All entries share _x.
					  _x=_x-4;
					  if(_x<-ICanvas.font.stringWidth(drawInfo)/2)_x=20;
					  g.drawString(drawInfo,x+32+_x, y+18+(i%rows)*(ICanvas.fontHeight+dchange), 0);
				  }else
				  g.drawString(drawInfo,x+32, y+18+(i%rows)*(ICanvas.fontHeight+dchange), 0);
				  break;
			  case 0x5d:
				  String user=((SysMsg)list.elementAt(i)).from;
				  if((i==friendSelect)&&ICanvas.font.stringWidth(user)>ScreenWidth-65){
					  _x=_x-4;
					  if(_x<-ICanvas.font.stringWidth(user)/2)_x=20;
				  
					  g.drawString(user,
							  x+32+_x,
							  y+18+(i%rows)*(ICanvas.fontHeight+dchange), 0);
					  }else
					  g.drawString(user,x+32+_x,
							  y+18+(i%rows)*(ICanvas.fontHeight+dchange), 0);
				  break;
			  }
				  
		  }
	           
		           if(list.size()> rows){
		        	   gameCount=(byte)(gameCount+1);
		        	   // gameCount stays within 0 to 60.
		        	   gameCount=gameCount>60?0:gameCount;
		        	   x=box_X+box_Width;
		        	   y=box_Y+box_Height/2;
		        	  // The right arrow shows only when entries follow this page.
		        	  if(yBegin+rows<list.size()){
		        	   g.setClip(x-20,y-10,50,50);
		        	   drawTriangleR(g,x,y,0xffe75f);
		        	  }
		        	  // This is true only when yBegin is above 0, so the left arrow is hidden on
		        	  // the first page.
		        	  if(yBegin+rows>rows){
		        		  x=box_X+5;
		        		  g.setClip(x-20,y-10,50,50);  
		        		   drawTriangleL(g,x,y,0xffe75f);
		                   }
		           }
		      }

	public void drawList(Graphics g,Vector list,int menu)
	{	

	}

	/**
	 * 绘制描边字
	 */
	public void drawFont(Graphics g,String str,int x,int y,int r,int gg,int b,int sr,int sg,int sb,int anchor)
	{
		g.setFont(ICanvas.font);
		g.setColor(r,gg,b);
		// The four offset copies in the first colour form the outline. The fill colour must be
		// drawn last so that it lands on top.
		g.drawString(str ,x-1 ,y  ,anchor);
		g.drawString(str ,x+1,y,anchor);
		g.drawString(str ,x,y-1 ,anchor);
		g.drawString(str ,x,y+1 ,anchor);
		g.setColor(sr,sg,sb);
		g.drawString(str,x,y,anchor);
	}
	
	public Image loading0 = null;
	public Image loading1 = null;

	/**
	 * 绘制网络等待进度条及提示
	 */
	public void drawNetInfo(Graphics g,String str)
	{
		if((gamePlaying!=null)&&(gamePlaying.gamemiss!=null))
		{
			
			// The background is darkened only while gamePlaying is the active canvas and the
			// pending command is not one of these three.
			if((gamePlaying==iCanvas)&&
				(theGame.netCmd!=33375)&&
				(theGame.netCmd!=33275)&&
				(theGame.netCmd!=34076)
			)
			{
				gamePlaying.gamemiss.drawDankBk();
			}
		}
		
		igGameValues++;
		// Centres six slots, each one image width plus a 1 px gap. With a 10 px image the bar is
		// 66 px wide and starts 33 px left of centre.
		int x= ScreenWidth/2 - (loading0.getWidth()+1)*3; 
		int y= (ScreenHeight- loading0.getHeight())/2;
		g.setClip(x, y, (loading0.getWidth()+1)*6, loading0.getHeight());
		for(int i=0;i<6;i++)
			g.drawImage(loading0,x+i*(loading0.getWidth()+1), y,20);
		// The six-slot bar is clipped, and igGameValues%8 runs 0 to 7, so the three highlights sit
		// at slots n-2, n-1 and n. At n=0 only slot 0 shows; at n=7 only slot 5 shows, so the
		// highlight slides in, across and out.
		g.drawImage(loading1,x+(igGameValues%8-2)*(loading0.getWidth()+1), y,20);
		g.drawImage(loading1,x+(igGameValues%8-1)*(loading0.getWidth()+1), y,20);
		g.drawImage(loading1,x+(igGameValues%8+0)*(loading0.getWidth()+1), y,20);
		// The text backing is 5 px wider than the string on each side and fontHeight+4 tall, and
		// sits just below the bar. The clip matches that rectangle.
		g.setClip(ScreenWidth/2-ICanvas.font.stringWidth(str)/2-5,y+loading0.getHeight(),ICanvas.font.stringWidth(str)+10, ICanvas.fontHeight+4);
		drawAlpImage(g,ScreenWidth/2-ICanvas.font.stringWidth(str)/2-5,y+loading0.getHeight(),ICanvas.font.stringWidth(str)+10, ICanvas.fontHeight+4,0xa1000000);
		g.setColor(0xffffff);
		g.drawString(str , ScreenWidth/2 , y+loading0.getHeight(), 0x11);
	}

}
