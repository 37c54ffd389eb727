package com.alratia.xiyou;
import com.alratia.android.util.lcdui.Image;

import java.util.Vector;

/**
 * Home screen canvas. Each frame it draws the current home scene and then the shared overlays,
 * icons and network-status prompts.
 */
public class GameHome extends ICanvas{
	
	MainCanvas igMainCanvas=null;
	
	String []chuang={"休息","移动","收回","返回","...","...","...","...","..."};
	String []talkMenu={"私聊","加友","组队","拜师","收徒","交易","摊位","查看","返回"};
	String []yidong={"...","移动","收回","返回","...","...","...","...","..."};
	String []cangku={"...","移动","收回","返回","商铺","购物","...","...","..."};
	public String[] menuStr = {"回家","好友","长安","卧室","农场","鱼塘","厨房","炼丹","炼器"};

	private Image 	seedsImage = null; 
	
	public boolean ifCaidi=false;
	/**购买信息 */
	public String buyloseinfo="";
	/**购买物品 */
	public Vector Goods=new Vector();
	
	public MyBottom[] myboto;
	public int roll;
	public int rollNumY= 0;//大滚轴偏移
	public int rollY= 0;
	public int rollNum= 0;//左右滚动
	public int rollFont=0;//字高
	public int playerLandID=0;//角色土地ID
	public String playerName="";
	public int fontNum=0;//滚动时文字个数
	public String homeName="";//用户家名称
	public byte roomType=1;
	Member m_yuMember=null;//鱼塘地图   物体元素对象
	
	public String[] dishMenu={"查看详情","返回"};
	public String[] dishInfoMenu={"查看","收获","全收","返回"};
	public byte isFire=0;//灶台是否开启
	public boolean Fire=false;
	public String dosingString="";//播种种子名称
	public Goods buyGoods=null;//购买物品
	public byte purenType=0;
	public boolean ifQuic=false;//捷径
	public byte quicType=0;//捷径对应状态
	//任务id
	public int[][] missID= {
			{4002,0},{4003,0},{4004,0},{4005,0},{4006,0},{4007,0},{4008,0},{4009,0},
			{4701,0},{4702,0},{4703,0},{4704,0},{4705,0},{4706,0},{4707,0},{4708,0},
			{4502,0},{4503,0},{4504,0},
			{4202,0},{4203,0},{4204,0},{4206,0},{4207,0},{4208,0}};

	Vector V_landID=new Vector();
	Vector V_jiaju=new Vector();//家具
	public int jiaIndex=0;//放置边上家具序号
	public int jianTouX,jianTouY;
	
	public ICanvas nowCanvas = null; //用于记录当前目录

	public byte msterIndex=0;//炼器  页面 集合 索引

	public byte homeState=0;
	public String homeTitle="";
	public Vector homeList = new Vector();//所有物品容器

	public byte time=0;
	
	public byte homeSpeed=5;//播放速度
	public byte oldSpeed=4;//上次播放速度

	Vector V_exp=new Vector();//经验图片
	private byte V_expNum=-1;//经验包数量
	
	public int huafeiIndex=-1;//化肥下标
	public int goodsIndex=-1;//道具下标
	public byte isZuoCai=-1;
	Vector V_laji=new Vector();//垃圾   鱼食
	public byte isStat = 0; // 设置是否跳转
	
	
	public int HomeStatu = 0;//回家当前状态
	
	public boolean ifShop=false;
	
	
	
	long starttime=System.currentTimeMillis();
	
	public byte preIgGameStatus = -1;

	public Image homelvxing;
	public Image homeshuzi;
	public Image homelvtiao;
	public Image homelvtiaotop;
	public Image homedikuang;

	/**
	 * The five home overlay images are loaded once here and reused on every frame.
	 */
	public GameHome(MainCanvas igMainCanvas,MainGame mainGame) {
		this.igMainCanvas=igMainCanvas;
		igMainGame=mainGame;
		
		homelvxing= Image.createImage("/homelvxing.png");
		homeshuzi=Image.createImage("/homeshuzi.png");
		homelvtiao=Image.createImage("/homelvtiao.png");
		homelvtiaotop=Image.createImage("/homelvtop.png");
		homedikuang=Image.createImage("/homedikuang.png");
	}

	public void init() {
		// The same status 66 is written in three places so the current, previous and home states
		// agree when the screen opens.
		igGameValues=0;
		igGameStatus=66;
		igMainCanvas.oldIgGameStus = 66;//记录上个状态 
		HomeStatu = 66;//当前状态客厅
		igMainCanvas.gamePlaying.igGameStatus = 68;
		
	}
	
	/**
	 * 绘制
	 */
	@Override
	public void igDisplays() {
		igMainCanvas.gamePlaying.fightMagic_time();//法术冷却
		igMainCanvas.gamePlaying.yaopin_time();//药品冷却
		// The clip is reset to the full screen, since earlier drawing may have narrowed it.
		graphics.setClip(0,0,ScreenWidth,ScreenHeight);
		//绘制地图
		igMainCanvas.showMap(graphics);
		// Status 125 runs cmdWhile before anything is drawn for the frame.
		if(igGameStatus==125){
			cmdWhile();
		}
		
		// HomeStatu picks the scene: 67 is the farm, 65 the pond, 66 the living room, and any
		// other value the dining screen.
		if(HomeStatu==67){//农场
			
			igMainCanvas.gameNongchang.graphics=graphics;
			if(igMainCanvas.gameNongchang!=null){
				igMainCanvas.gameNongchang.drawCaidi();//绘制农场
				//绘制集合中元素
				for (int i = 0; i < igMainCanvas.gamePlaying.all_Element.size(); i++) {//人物   怪        npc
					//人物 
					if (((Member) igMainCanvas.gamePlaying.all_Element.elementAt(i)).type == 0 || 
							((Member) igMainCanvas.gamePlaying.all_Element.elementAt(i)).type == 5) {
						igMainCanvas.gamePlaying.drawHero(graphics, (Member) igMainCanvas.gamePlaying.all_Element.elementAt(i));
					} else if(((Member) igMainCanvas.gamePlaying.all_Element.elementAt(i)).type == 32||((Member) igMainCanvas.gamePlaying.all_Element.elementAt(i)).type==31
							||((Member) igMainCanvas.gamePlaying.all_Element.elementAt(i)).type==4){//NPC
						igMainCanvas.drawNPC(graphics,(Member)igMainCanvas.gamePlaying.all_Element.elementAt(i));
					}
					else if (((Member) igMainCanvas.gamePlaying.all_Element.elementAt(i)).type == 3) {//NPC
						igMainCanvas.drawNPC(graphics,(Member)igMainCanvas.gamePlaying.all_Element.elementAt(i));
					}
					else if (((Member) igMainCanvas.gamePlaying.all_Element.elementAt(i)).type == 2) {//怪
						igMainCanvas.gamePlaying.drawMonster(graphics, (Member) igMainCanvas.gamePlaying.all_Element.elementAt(i));
					}
				}
				
				drawBottom(graphics);//绘制底部
				
				igMainCanvas.gameNongchang.igDisplays();
			}
			
		}
		else if(HomeStatu==65){//鱼塘
			if(igMainCanvas.gameYutang!=null){
				igMainCanvas.gameYutang.graphics=graphics;
				igMainCanvas.gameYutang.igDisplays();
			}
			
		}
		else{
		if(HomeStatu==66){//客厅
			igMainCanvas.gameKeting.graphics=graphics;
		}
		else{
			igMainCanvas.gameDining.graphics=graphics;
		}
		// Target selection and its marker are skipped while menu 1049 is open or buylose is 2.
		if(igMainCanvas.gamePlaying.gameui.igGameMenu!=1049&&igMainCanvas.buylose!=2){
		igMainCanvas.gamePlaying.set_member();
		igMainCanvas.gamePlaying.drawMubiao(graphics);
		}
		// This runs when either the living room or the dining screen exists, not only the one
		// being shown.
		if(igMainCanvas.gameKeting!=null||igMainCanvas.gameDining!=null){
			for (int i = 0; i <V_laji.size(); i++) {
				Member member=(Member) V_laji.elementAt(i);
				graphics.setClip(0,0,ScreenWidth,ScreenHeight);
				graphics.drawRegion(member.iImageRole, 0, 0, member.iImageRole.getWidth(), member.iImageRole.getHeight(), 0,
						member.drawX,
						member.drawY
								+ MainCanvas.ViewMapY, 33);
			}
			//主角靠近时拾取
			for (int i = 0; i < V_laji.size(); i++) {
				// Pickup area is an open box of ±15 px on each axis around the item. A hero
				// exactly 15 px away does not pick it up.
				if((((Member)V_laji.elementAt(i)).drawX-15)<igMainGame.ogMember.drawX&&(((Member)V_laji.elementAt(i)).drawX+15)>igMainGame.ogMember.drawX
						&&(((Member)V_laji.elementAt(i)).drawY-15)<igMainGame.ogMember.drawY&&(((Member)V_laji.elementAt(i)).drawY+15)>igMainGame.ogMember.drawY){
					// The item's npcXY is sent as "seedID" together with command 34126.
					igMainGame.mgHasttable.put("seedID", ((Member)V_laji.elementAt(i)).npcXY+"");
					igMainGame.gameSendCmd(34126, false);
					// Removing shifts later indices, so the loop stops after one pickup. At most
					// one item is collected per frame.
					V_laji.removeElementAt(i);
					break;
				}
			}
		}
		
		// Under menu 1049, heroes and type-3 NPCs are hidden, but types 31, 32 and 4 and monsters
		// are still drawn.
		for (int i = 0; i < igMainCanvas.gamePlaying.all_Element.size(); i++) {//人物  npc
			if (((Member) igMainCanvas.gamePlaying.all_Element.elementAt(i)).type == 0||((Member) igMainCanvas.gamePlaying.all_Element.elementAt(i)).type == 5) {//人物 
				if(igMainCanvas.gamePlaying.gameui.igGameMenu!=1049)
					igMainCanvas.gamePlaying.drawHero(graphics,(Member) igMainCanvas.gamePlaying.all_Element.elementAt(i));
			} else if(((Member) igMainCanvas.gamePlaying.all_Element.elementAt(i)).type == 32||((Member) igMainCanvas.gamePlaying.all_Element.elementAt(i)).type==31
					||((Member) igMainCanvas.gamePlaying.all_Element.elementAt(i)).type==4){//NPC 
				igMainCanvas.drawNPC(graphics,(Member)igMainCanvas.gamePlaying.all_Element.elementAt(i));
			}
			else if (((Member) igMainCanvas.gamePlaying.all_Element.elementAt(i)).type == 3) {//NPC 				
				if(igMainCanvas.gamePlaying.gameui.igGameMenu!=1049)
					igMainCanvas.drawNPC(graphics,(Member)igMainCanvas.gamePlaying.all_Element.elementAt(i));
			}
			else if (((Member) igMainCanvas.gamePlaying.all_Element.elementAt(i)).type == 2) {//怪 
				igMainCanvas.gamePlaying.drawMonster(graphics, (Member) igMainCanvas.gamePlaying.all_Element.elementAt(i));
			}
		}
		
		// Key repeat and both AI steps run only in the living-room and dining branch. The farm and
		// pond screens never reach them.
		igMainCanvas.gamePlaying.keyRepeated();
		igMainCanvas.gamePlaying.PlayerAI();//主角AI技能释放监测
		if(igMainCanvas.gamePlaying.autoMove){
			igMainCanvas.gamePlaying.HeroAI();//自动移动
		}
		if(HomeStatu==66&&igMainCanvas.gameKeting!=null){
			if(igMainCanvas.gamePlaying.gameui.igGameMenu!=1049){
			drawBottom(graphics);//绘制底部
			igMainCanvas.gameKeting.igDisplays();
			}
		}
		else{
			if(igMainCanvas.gameDining!=null)
				igMainCanvas.gameDining.igDisplays();
		}
		}
		
		if(igMainCanvas.gamePlaying.gameui.igGameMenu!=1049){
			//绘制家园等级
			homeLevel(graphics,igMainGame.caiexpMax,igMainGame.caiexpMin,igMainGame.caiLv);
			if(igMainCanvas.SetupIndex2[0]==0)igMainCanvas.drawQuanKuang(graphics);
			//绘制新邮件信息
			
			if(igMainGame.isMSG > -1&&igMainCanvas.gamePlaying.gamemiss.getMissStep()<0){
				// Mail icon blink cycle. It is visible while the counter reads 0 to 9, which is 10
				// frames. In the hidden phase the counter is bumped twice per frame (here and
				// below), so the hidden frames read 10, 12, 14 and 16. At 17 it resets to 0,
				// giving a cycle of 14 frames.
				if(igMainCanvas.gamePlaying.emailFlickerCount++ < 10){
					if(igMainGame.isMSG == 2){
						// The icon sits 15 px from the right edge and 10 px from the bottom. Flag
						// 2 and any value other than 0 or 1 both use msg_normal.
						graphics.setClip(ScreenWidth-igMainCanvas.gamePlaying.msg_normal.getWidth()-15,ScreenHeight-igMainCanvas.gamePlaying.msg_normal.getHeight()-10,
								igMainCanvas.gamePlaying.msg_normal.getWidth(),igMainCanvas.gamePlaying.msg_normal.getHeight());
						graphics.drawImage(igMainCanvas.gamePlaying.msg_normal,ScreenWidth-igMainCanvas.gamePlaying.msg_normal.getWidth()-15,ScreenHeight-igMainCanvas.gamePlaying.msg_normal.getHeight()-10, 0);
					}
					else if(igMainGame.isMSG == 0){
						graphics.setClip(ScreenWidth-igMainCanvas.gamePlaying.msg_jy.getWidth()-15,ScreenHeight-igMainCanvas.gamePlaying.msg_jy.getHeight()-10,
								igMainCanvas.gamePlaying.msg_jy.getWidth(),igMainCanvas.gamePlaying.msg_jy.getHeight());
						graphics.drawImage(igMainCanvas.gamePlaying.msg_jy,ScreenWidth-igMainCanvas.gamePlaying.msg_jy.getWidth()-15,ScreenHeight-igMainCanvas.gamePlaying.msg_jy.getHeight()-10, 0);
					}
					else if(igMainGame.isMSG == 1){
						graphics.setClip(ScreenWidth-igMainCanvas.gamePlaying.msg_lt.getWidth()-15,ScreenHeight-igMainCanvas.gamePlaying.msg_lt.getHeight()-10,
								igMainCanvas.gamePlaying.msg_lt.getWidth(),igMainCanvas.gamePlaying.msg_lt.getHeight());
						graphics.drawImage(igMainCanvas.gamePlaying.msg_lt,ScreenWidth-igMainCanvas.gamePlaying.msg_lt.getWidth()-15,ScreenHeight-igMainCanvas.gamePlaying.msg_lt.getHeight()-10, 0);
					}
					else{
						graphics.setClip(ScreenWidth-igMainCanvas.gamePlaying.msg_normal.getWidth()-15,ScreenHeight-igMainCanvas.gamePlaying.msg_normal.getHeight()-10,
								igMainCanvas.gamePlaying.msg_normal.getWidth(),igMainCanvas.gamePlaying.msg_normal.getHeight());
						graphics.drawImage(igMainCanvas.gamePlaying.msg_normal,ScreenWidth-igMainCanvas.gamePlaying.msg_normal.getWidth()-15,ScreenHeight-igMainCanvas.gamePlaying.msg_normal.getHeight()-10,
								 0);
					}
				}
				else{
					// The post-increment value is compared, so the reset happens when the counter
					// goes from 16 to 17. Removing either increment changes the hidden length.
					if(igMainCanvas.gamePlaying.emailFlickerCount++ > 16) {
						igMainCanvas.gamePlaying.emailFlickerCount = 0;
					}
				}
			}else{//底部任务图标
				Image info=igMainCanvas.gamePlaying.renwu1;//renwu-- undone  ;renwu1-- done
				Image info1=igMainCanvas.gamePlaying.renwu;
				// The counter is pre-incremented here on every frame that takes this branch. When
				// the mission is complete, renwu1 shows on one frame in six and renwu on the rest.
				if((++igGameValues % 6==0)&&igMainCanvas.ifRenWuWanCheng){
					graphics.setClip(ScreenWidth-info.getWidth()-10,ScreenHeight-info.getHeight()-3, info.getWidth(), info.getHeight());
					graphics.drawImage(info, ScreenWidth-info.getWidth()-10,ScreenHeight-info.getHeight()-3, 20);
				}else{
					graphics.setClip(ScreenWidth-info1.getWidth()-10,ScreenHeight-info1.getHeight()-3, info1.getWidth(), info1.getHeight());
					graphics.drawImage(info1, ScreenWidth-info1.getWidth()-10,ScreenHeight-info1.getHeight()-3, 20);
				}				
			}
		}
		
		//菜单
		if(igMainCanvas.gamePlaying.gamequit==2||igMainCanvas.gamePlaying.gamequit==1){
			igMainCanvas.drawSelectIcon(graphics);
		}
		 //游戏相关界面
        if(igMainCanvas.gamePlaying.gameui.isGameUI()){
        	igMainCanvas.gamePlaying.gameui.igDisplays();
        }

        //游戏弹出小界面
        if(igMainCanvas.gamePlaying.gamePopUp.isGameUI()){
        	igMainCanvas.gamePlaying.gamePopUp.igDisplays();
        }
        switch (igGameStatus) {
          case 119:{//初始化中，请等待..
        	  String netStr="初始化中，请等待..";
        	  // The tests run in order, so a multiple of 3 always wins. For example, 21 shows
        	  // three dots, not five.
        	  if(igGameValues%3==0){
        		  netStr="初始化中，请等待...";
        	  }
        	  else if(igGameValues%7==0){
        		  netStr="初始化中，请等待.....";
        	  }
        	  else if(igGameValues%11==0){
        		  netStr="初始化中，请等待.......";
        	  }
        	  else if(igGameValues%14==0){
        		  netStr="初始化中，请等待.......";
        	  }
        	  igMainCanvas.drawNetInfo(graphics,netStr);
          	  if(igMainGame.netData != null){
            	  // While old net data exists, the counter must reach 96 (32*3) before it is
            	  // dropped and the menu loads. With no net data the menu loads on the first
            	  // frame.
            	  if((++igGameValues >= 32*3)){
            		  igMainGame.netData = null;
                  	  igMainCanvas.gameMenu.init();
                  	  igMainCanvas.loading.loadNext(this, igMainCanvas.gameMenu);
                    }
            	}else{
            		  igMainCanvas.gameMenu.init();
               	      igMainCanvas.loading.loadNext(this, igMainCanvas.gameMenu);
              }
            break;
          }
          case 120:{//重新连接服务器中，请等待..
        	  String netStr="重新连接服务器中，请等待..";
        	  if(igGameValues%3==0){
        		  netStr="重新连接服务器中，请等待...";
        	  }
        	  else if(igGameValues%7==0){
        		  netStr="重新连接服务器中，请等待.....";
        	  }
        	  else if(igGameValues%11==0){
        		  netStr="重新连接服务器中，请等待.......";
        	  }
        	  else if(igGameValues%14==0){
        		  netStr="重新连接服务器中，请等待.......";
        	  }
        	  // 32*2.5 is 80.0, so the int counter is compared as a double and the retry starts
        	  // once it reaches 80.
        	  if(++igGameValues >= 32*2.5){
        		  if(QQGame.ifQQGame){
        			  if(igMainGame.netData != null&&igMainGame.netData.isExistSession()){
        				// Resetting to 1 restarts the 80-count wait. Without a live session
        				// nothing is sent, and the check repeats on every later frame.
        				igGameValues=1;
                		// The order matters. The session ID must be copied to reNetData before the
                		// old connection's ID is overwritten with -2 and before netData is
                		// replaced; otherwise the reconnect loses the session.
                		igMainGame.reNetData.sessionID = igMainGame.netData.sessionID;
    	          		igMainGame.netData.sessionID = -2;
    	          		igMainGame.netData = igMainGame.reNetData;//连接上新服务器
    	          		igMainGame.gameSendCmd(33333,true);
        			  }
        		  }
        		  else{
	  	          		igMainCanvas.gamePlaying.gameui.backGameUI();
	  	          		igMainCanvas.gamePlaying.gamePopUp.backGameUI();
	  	          		if(igMainGame.Drank!=null)
	  		            igMainGame.Drank.removeAllElements();
	                	igClear();
			            igMainCanvas.gameMenu.init();
			            igMainCanvas.gameMenu.igInit();
	                	igMainCanvas.iCanvas = igMainCanvas.gameMenu;
	                	if(igMainGame.netData != null&&igMainGame.netData.isExistSession()){
		  	          		igGameValues=1;
		                	igMainGame.gameSendCmd(33330,true);
	                  	}
        		  }
        	  }
        	  igMainCanvas.drawNetInfo(graphics,netStr);
            break;
          }
          case 125:{
        	  igGameValues++;
        	  if(ifSending)
	        	  igMainCanvas.drawNetInfo(graphics,igMainGame.netInfo);
        	  else
        		  igMainCanvas.drawNetInfo(graphics,"是否终止当前数据传送!");
        	break;
          }
          case 126:{
        	  igMainCanvas.drawNetInfo(graphics,igMainGame.gameInfo);
              break;
            }
          default:
            {
              if(igMainGame.CS_is){
            	  	igMainCanvas.gamePlaying.gameui.backGameUI();
      		      	igMainCanvas.gamePlaying.gamePopUp.backGameUI();
      		      	// The flag is cleared before sending, so the transfer command 33075 goes out
      		      	// only once. The return skips the world scroll, mission and message drawing
      		      	// for this frame.
      		      	igMainGame.CS_is=false;
                	igMainGame.copyType=igMainGame.CS_copyType;
                	igMainGame.toMap=igMainGame.CS_toMap;
                	igMainGame.gameSendCmd(33075,true);
                	return ;
              }
            }
        }
		//世界滚动显示
        igMainCanvas.gameWorld.igDisplays();
        igMainCanvas.gamePlaying.gamemiss.igDisplays();
        if(igMainGame.msgVector.size()>0)
        	igMainCanvas.drawMsgV(graphics);
	}
	
}
