/*
 * Runs the home screen as an ICanvas: each frame igDisplays draws the map, then hands drawing to
 * the room canvas that HomeStatu selects (gameNongchang, gameYutang, gameKeting or gameDining),
 * and overlays the home level bar, the mail or task icon, menus, popups and network status text.
 * Key and pointer input passes through prompt, tutorial, menu and sub-menu checks before it
 * reaches keyBottom, keyMenu or the current room canvas. Requests are made by putting parameters
 * into igMainGame.mgHasttable and calling gameSendCmd; while igGameStatus is 125, igDisplays calls
 * cmdWhile every frame, and once ifRecFinish is set cmdWhile switches on netCmd to update state
 * shared with MainCanvas, often chaining another request. Room changes are asked for in keyMenu
 * and completed by the 34074, 34075 and 34079 replies, which set igGameStatus, preIgGameStatus,
 * oldIgGameStus and HomeStatu together, while clear and clearHome empty the shared lists on the
 * way out.
 */
package com.alratia.xiyou;
import com.alratia.android.util.lcdui.Image;

import java.util.Vector;
import com.alratia.android.util.lcdui.Graphics;
import android.content.Intent;
import com.alratia.android.UIActivity;
import com.alratia.android.XiYou;

/**
 *@content  家园(庭院)界面
 **/
public class GameHome extends ICanvas{
	
	/**
	 * Shared MainCanvas passed to the constructor. Much of the state this screen reads and changes
	 * lives on it (gamePlaying, the room canvases, menus, selection indexes), so changes made here
	 * are also seen by the other screens.
	 */
	MainCanvas igMainCanvas=null;
	
	String []chuang={"休息","移动","收回","返回","...","...","...","...","..."};
	String []talkMenu={"私聊","加友","组队","拜师","收徒","交易","摊位","查看","返回"};
	String []yidong={"...","移动","收回","返回","...","...","...","...","..."};
	String []cangku={"...","移动","收回","返回","商铺","购物","...","...","..."};
	public String[] menuStr = {"回家","好友","长安","卧室","农场","鱼塘","厨房","炼丹","炼器"};

	private Image 	seedsImage = null; 
	
	/**
	 * While true, igPointerPressed ignores taps, igPointerReleased reads taps as picks in a 3 by 3
	 * grid, and the main room-key block in igKeyPress is skipped. The 33067, 33802, 33803 and
	 * 34111 replies set it back to false.
	 */
	public boolean ifCaidi=false;
	/**购买信息 */
	public String buyloseinfo="";
	
	/**购买物品 */
	public Vector Goods=new Vector();
	
	/**
	 * Bottom button row. drawBottom skips null entries, but igPointerReleased calls getKeyTurn on
	 * every entry with no null check and passes the hit index to keyBottom, so the array and its
	 * entries must be set before taps arrive in statuses 65, 66, 67, 69, 99 or 101.
	 */
	public MyBottom[] myboto;
	public int roll;
	public int rollNumY= 0;//大滚轴偏移
	public int rollY= 0;
	public int rollNum= 0;//左右滚动
	public int rollFont=0;//字高
	/**
	 * ID of the land being shown, compared with igMainGame.ogMember.ogmUID throughout. Equal means
	 * the player is at home, and the owner-only actions in keyBottom and the sub-menu code apply;
	 * unequal means a visit. keyMenu sets it to the player's own ID when entering from gamePlaying
	 * or when returning home.
	 */
	public int playerLandID=0;//角色土地ID
	public String playerName="";
	public int fontNum=0;//滚动时文字个数
	/**
	 * Owner name that homeLevel draws centred at x 95 above the level bar.
	 */
	public String homeName="";
         // 当前所在家园的主人ID
//进入的房间ID
	
	
//用户家名称
	public byte roomType=1;
//进入房间类型
	
	
	Member m_yuMember=null;//鱼塘地图   物体元素对象
	
	public String[] dishMenu={"查看详情","返回"};
	public String[] dishInfoMenu={"查看","收获","全收","返回"};
	/**
	 * Set to 1 while a common menu opened by a 34032, 34085 or 34093 reply is up. While it is 1,
	 * igKeyPress does not pass 16384 to gamePlaying and igPointerReleased does not start a walk.
	 * The 342xx replies, 34086 and the pay choice in prompt 9 set it back to 0.
	 */
	public byte isFire=0;
            // 下一步进入的房间类型
//灶台是否开启
	public boolean Fire=false;
	/**
	 * Ingredient text inserted into getEquipInfo types 1 and 3 and into the 33107 and 34107 recipe
	 * text. The 33101 reply and the zero-quantity path of sub-menu 13 reset it to an empty string.
	 */
	public String dosingString="";//播种种子名称
	/**
	 * Recipe or item whose details the 33107 and 34107 replies describe; neither builds text while
	 * it is null. The 34100 reply sets it to the first recipe in the list, and the 34200, 34202,
	 * 34206, 34208, 34211 and 34218 replies copy it into igMainCanvas.formulas[0].
	 */
	public Goods buyGoods=null;//购买物品
	public byte purenType=0;
	/**
	 * Set when keyBottom opens the friend list, and when the 34032 reply finds goods that match
	 * quicType.
	 */
	public boolean ifQuic=false;//捷径
	/**
	 * Goods type used to filter the bag in the 34032 reply. Above 0, only items with equipKind 2
	 * and a GoodsType equal to it go into Goods, and 0 shows the whole bag. Values 4, 6 and 16
	 * each have their own empty-bag message.
	 */
	public byte quicType=0;//捷径对应状态
	//任务id
	public int[][] missID= {
			{4002,0},{4003,0},{4004,0},{4005,0},{4006,0},{4007,0},{4008,0},{4009,0},
			{4701,0},{4702,0},{4703,0},{4704,0},{4705,0},{4706,0},{4707,0},{4708,0},
			{4502,0},{4503,0},{4504,0},
			{4202,0},{4203,0},{4204,0},{4206,0},{4207,0},{4208,0}};

	Vector V_landID=new Vector();
	/**
	 * Placed furniture members. The 34092 reply removes the first one whose ogmUID matches
	 * gameKeting.M_jiaju, and clear empties the list.
	 */
	Vector<Member> V_jiaju=new Vector<Member>();//家具
	/**
	 * Step of the tutorial that jiaoReturn advances and zouJiCheng draws: 0 or 1 for tecType 8 and
	 * 9, and 0 to 3 for tecType 10. It returns to 0 when the tutorial ends.
	 */
	public int jiaIndex=0;//放置边上家具序号
	/**
	 * Arrow position in map coordinates. jiaoReturn copies it from the M_GoMap entry whose ogmUID
	 * is -2, and zouJiCheng adds ViewMapY to the y value when it draws the arrow.
	 */
	public int jianTouX,jianTouY;
	
	/**
	 * Room canvas currently shown. The 33333 reply and status 126 map it back to status 66, 69, 67
	 * or 65 by comparing identity, and the 33075 reply passes it to clearHome.
	 */
	public ICanvas nowCanvas = null; //用于记录当前目录

	public byte msterIndex=0;
    // 好友分类
//炼器  页面 集合 索引

	public byte homeState=0;
	public String homeTitle="";
	/**
	 * Handed to igMainCanvas.cmdDatas by the 33067 and 34111 replies.
	 */
	public Vector homeList = new Vector();//所有物品容器

	/**
	 * Frame counter used only by getTime. It is one field for every Member passed in, so calls
	 * made for several members all advance the same count.
	 */
	public byte time=0;
	
	public byte homeSpeed=5;//播放速度
	/**
	 * Copied back into ogMember.speedX by the 33075 reply when the player leaves the home.
	 */
	public byte oldSpeed=4;//上次播放速度

	/**
	 * Queue of experience amounts. drawAddExp shows only the first entry and removes it once its
	 * display time is over.
	 */
	Vector V_exp=new Vector();
    /**
     * Frame counter for the experience popup at the head of V_exp. The value -1 marks the single
     * blank frame between two popups.
     */
//经验图片
	private byte V_expNum=-1;//经验包数量
	
	public int huafeiIndex=-1;//化肥下标
	public int goodsIndex=-1;//道具下标
	public byte isZuoCai=-1;
	/**
	 * Pickup members that igDisplays draws in the rooms handled through gameKeting or gameDining.
	 * A pickup is removed when the hero stands close to it, and its npcXY is sent as seedID.
	 */
	Vector V_laji=new Vector();//垃圾   鱼食
	/**
	 * Set to 1 by the 33085 reply for an NPCID other than 17 and 18, and back to 0 by the 34097
	 * reply.
	 */
	public byte isStat = 0; // 设置是否跳转
	
	
	/**
	 * Selects the room igDisplays draws: 67 uses gameNongchang, 65 gameYutang, 66 gameKeting, and
	 * any other value gameDining. The room replies set it together with igGameStatus; init sets it
	 * to 66 and clear sets it to -1.
	 */
	public int HomeStatu = 0;//回家当前状态
	
	/**
	 * When true, the 34097 reply opens UI 1045 rather than UI 1030. keyBottom sets it before the
	 * goods requests it sends from statuses 66, 67 and 65.
	 */
	public boolean ifShop=false;
	
	
	
	long starttime=System.currentTimeMillis();
	
	/**
	 * Status that the 33814 reply restores. The room replies set it to the status of the room
	 * being entered.
	 */
	public byte preIgGameStatus = -1;

	public Image homelvxing;
	public Image homeshuzi;
	public Image homelvtiao;
	public Image homelvtiaotop;
	public Image homedikuang;

	/**
	 * Keeps both shared objects and loads the five images homeLevel needs once, so no loading
	 * happens during per-frame drawing. igMainGame is a field that comes from ICanvas.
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

	/**
	 * Puts the screen in status 66 and records 66 as oldIgGameStus and HomeStatu, so the first
	 * frame draws through gameKeting and replies that restore the old status come back to this
	 * room. gamePlaying's own status becomes 68, and igGameValues restarts at 0.
	 */
	public void init() {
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
		// The cooldown timers advance here, before any drawing, so they keep running while this
		// screen stands in for gamePlaying.
		igMainCanvas.gamePlaying.fightMagic_time();//法术冷却
		igMainCanvas.gamePlaying.yaopin_time();//药品冷却
		// The clip is reset to the full screen first, because the previous frame ends with clips
		// narrowed to single images.
		graphics.setClip(0,0,ScreenWidth,ScreenHeight);
		//绘制地图
		igMainCanvas.showMap(graphics);
		// Replies are polled here, before anything is drawn, so state that a reply changes shows
		// up in the same frame.
		if(igGameStatus==125){
			cmdWhile();
		}
		
		if(HomeStatu==67){//农场
			
			if(igMainCanvas.gameNongchang!=null){
				igMainCanvas.gameNongchang.graphics=graphics;
				// The ground is drawn first, then each element of all_Element by type: 0 and 5
				// with drawHero, 31, 32, 4 and 3 with drawNPC, and 2 with drawMonster. Elements of
				// any other type are not drawn. The bottom buttons and the room's own overlay then
				// go on top.
				igMainCanvas.gameNongchang.drawCaidi();//绘制农场
				//绘制集合中元素
				for (int i = 0; i < igMainCanvas.gamePlaying.all_Element.size(); i++) {//人物   怪        npc
					//人物 
					if (igMainCanvas.gamePlaying.all_Element.elementAt(i).type == 0 || 
							igMainCanvas.gamePlaying.all_Element.elementAt(i).type == 5) {
						igMainCanvas.gamePlaying.drawHero(graphics, igMainCanvas.gamePlaying.all_Element.elementAt(i));
					} else if(igMainCanvas.gamePlaying.all_Element.elementAt(i).type == 32||igMainCanvas.gamePlaying.all_Element.elementAt(i).type==31
							||igMainCanvas.gamePlaying.all_Element.elementAt(i).type==4){//NPC
						igMainCanvas.drawNPC(graphics,igMainCanvas.gamePlaying.all_Element.elementAt(i));
					}
					else if (igMainCanvas.gamePlaying.all_Element.elementAt(i).type == 3) {//NPC
						igMainCanvas.drawNPC(graphics,igMainCanvas.gamePlaying.all_Element.elementAt(i));
					}
					else if (igMainCanvas.gamePlaying.all_Element.elementAt(i).type == 2) {//怪
						igMainCanvas.gamePlaying.drawMonster(graphics, igMainCanvas.gamePlaying.all_Element.elementAt(i));
					}
				}
				
				drawBottom(graphics);//绘制底部
				
				igMainCanvas.gameNongchang.igDisplays();
			}
			
		}
		else if(HomeStatu==65){//鱼塘
			// gameYutang draws its whole scene itself, so this branch draws no element loop and no
			// bottom row.
			if(igMainCanvas.gameYutang!=null){
				igMainCanvas.gameYutang.graphics=graphics;
				igMainCanvas.gameYutang.igDisplays();
			}
			
		}
		else{
		// Any HomeStatu other than 65 and 67 lands here. Status 66 hands graphics to gameKeting
		// and every other value hands it to gameDining; the graphics field is set directly, so
		// that canvas must exist.
		if(HomeStatu==66){//客厅
			igMainCanvas.gameKeting.graphics=graphics;
		}
		else{
			igMainCanvas.gameDining.graphics=graphics;
		}
		// While UI 1049 is open or buylose is 2, the target marker is hidden and set_member is
		// skipped.
		if(igMainCanvas.gamePlaying.gameui.igGameMenu!=1049&&igMainCanvas.buylose!=2){
		igMainCanvas.gamePlaying.set_member();
		igMainCanvas.gamePlaying.drawMubiao(graphics);
		}
		if(igMainCanvas.gameKeting!=null||igMainCanvas.gameDining!=null){
			// Pickups are drawn before characters so the characters cover them, and each y is
			// shifted by ViewMapY.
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
				// A pickup needs the hero strictly within 15 pixels of the item on both axes. An
				// item at (100, 200) with the hero at (110, 190) passes, because 85 < 110 < 115
				// and 185 < 190 < 215; a hero at x 115 does not. Only one item is picked per
				// frame, and it is removed from V_laji right after 34126 is sent, without waiting
				// for a reply.
				if((((Member)V_laji.elementAt(i)).drawX-15)<igMainGame.ogMember.drawX&&(((Member)V_laji.elementAt(i)).drawX+15)>igMainGame.ogMember.drawX
						&&(((Member)V_laji.elementAt(i)).drawY-15)<igMainGame.ogMember.drawY&&(((Member)V_laji.elementAt(i)).drawY+15)>igMainGame.ogMember.drawY){
					igMainGame.mgHasttable.put("seedID", ((Member)V_laji.elementAt(i)).npcXY+"");
					igMainGame.gameSendCmd(34126, false);
					V_laji.removeElementAt(i);
					break;
				}
			}
		}
		
		// Second element pass for these rooms. Heroes and type-3 NPCs are hidden while UI 1049 is
		// open, but other types are still drawn.
		for (int i = 0; i < igMainCanvas.gamePlaying.all_Element.size(); i++) {//人物  npc
			if (igMainCanvas.gamePlaying.all_Element.elementAt(i).type == 0||igMainCanvas.gamePlaying.all_Element.elementAt(i).type == 5) {//人物 
				if(igMainCanvas.gamePlaying.gameui.igGameMenu!=1049)
					igMainCanvas.gamePlaying.drawHero(graphics,igMainCanvas.gamePlaying.all_Element.elementAt(i));
			} else if(igMainCanvas.gamePlaying.all_Element.elementAt(i).type == 32||igMainCanvas.gamePlaying.all_Element.elementAt(i).type==31
					||igMainCanvas.gamePlaying.all_Element.elementAt(i).type==4){//NPC 
				igMainCanvas.drawNPC(graphics,igMainCanvas.gamePlaying.all_Element.elementAt(i));
			}
			else if (igMainCanvas.gamePlaying.all_Element.elementAt(i).type == 3) {//NPC 				
				if(igMainCanvas.gamePlaying.gameui.igGameMenu!=1049)
					igMainCanvas.drawNPC(graphics,igMainCanvas.gamePlaying.all_Element.elementAt(i));
			}
			else if (igMainCanvas.gamePlaying.all_Element.elementAt(i).type == 2) {//怪 
				igMainCanvas.gamePlaying.drawMonster(graphics, igMainCanvas.gamePlaying.all_Element.elementAt(i));
			}
		}
		
		// Key repeat, player AI and, when autoMove is set, HeroAI run once per frame from here, so
		// the hero only moves while this method is being called.
		igMainCanvas.gamePlaying.keyRepeated();
		igMainCanvas.gamePlaying.PlayerAI();//主角AI技能释放监测
		if(igMainCanvas.gamePlaying.autoMove){
			igMainCanvas.gamePlaying.HeroAI();//自动移动
		}
		// With HomeStatu 66 and gameKeting present, the bottom buttons and gameKeting's overlay
		// are drawn unless UI 1049 is open. Every other case, including 66 with gameKeting null,
		// draws gameDining if it exists.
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
		
		// The HUD is drawn only while UI 1049 is not open.
		if(igMainCanvas.gamePlaying.gameui.igGameMenu!=1049){
			//绘制家园等级
			homeLevel(graphics,igMainGame.caiexpMax,igMainGame.caiexpMin,igMainGame.caiLv);
			if(igMainCanvas.SetupIndex2[0]==0)igMainCanvas.drawQuanKuang(graphics);
			//绘制新邮件信息
			
			if(igMainGame.isMSG > -1&&igMainCanvas.gamePlaying.gamemiss.getMissStep()<0){
				// The mail icon blinks on the shared emailFlickerCount, which rises by 1 on shown
				// frames and by 2 on hidden ones. Counts 0 to 9 show the icon for 10 frames.
				// Frames starting at 10, 12, 14 and 16 hide it, and at 16 the second increment
				// gives 17, which is above 16, so the count returns to 0. The result is 10 frames
				// on and 4 off.
				if(igMainCanvas.gamePlaying.emailFlickerCount++ < 10){
					// isMSG 0 uses msg_jy, 1 uses msg_lt, and 2 or any other value uses
					// msg_normal, each placed 15 pixels from the right edge and 10 from the
					// bottom.
					if(igMainGame.isMSG == 2){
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
					if(igMainCanvas.gamePlaying.emailFlickerCount++ > 16) {
						igMainCanvas.gamePlaying.emailFlickerCount = 0;
					}
				}
			}else{//底部任务图标
				// With no mail shown, the task icon goes here. igGameValues is pre-incremented on
				// every frame this branch runs, and renwu1 shows only when the result is a
				// multiple of 6 and ifRenWuWanCheng is true. The same counter drives the 119 and
				// 120 waits below, so this branch also advances those waits.
				Image info=igMainCanvas.gamePlaying.renwu1;//renwu-- undone  ;renwu1-- done
				Image info1=igMainCanvas.gamePlaying.renwu;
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
			// The selection icon is drawn while gamequit is 1 or 2.
			igMainCanvas.drawSelectIcon(graphics);
		}
		 //游戏相关界面
        if(igMainCanvas.gamePlaying.gameui.isGameUI()){
        	// gameui draws before gamePopUp, so popups sit on top of it.
        	igMainCanvas.gamePlaying.gameui.igDisplays();
        }

        //游戏弹出小界面
        if(igMainCanvas.gamePlaying.gamePopUp.isGameUI()){
        	igMainCanvas.gamePlaying.gamePopUp.igDisplays();
        }
        // Overlays for the waiting statuses; any other status goes to default, which handles a
        // pending CS_is transfer.
        switch (igGameStatus) {
          // The number of dots cycles with igGameValues: a multiple of 3 gives three dots,
          // otherwise a multiple of 7 gives five, otherwise a multiple of 11 gives seven, and
          // anything else gives two. For 21 the %3 test wins; for 14 the %7 test does.
          case 119:{//初始化中，请等待..
        	  String netStr="初始化中，请等待..";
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
          	  // With netData set, the message stays until igGameValues reaches 96 (32 times 3);
          	  // then netData is dropped and gameMenu is loaded. With no netData, gameMenu is
          	  // loaded at once.
          	  if(igMainGame.netData != null){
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
        	  // 32*2.5 is 80.0, so from count 80 on this runs every frame. Under QQGame an
        	  // existing session is moved onto reNetData, with the old one marked -2, then 33333
        	  // is sent and the counter restarts at 1, so the next retry waits for the counter to
        	  // climb again; the 33333 reply in cmdWhile completes the move. Otherwise the screen
        	  // is cleared, control returns to gameMenu, and 33330 is sent if a session exists.
        	  if(++igGameValues >= 32*2.5){
        		  if(QQGame.ifQQGame){
        			  if(igMainGame.netData != null&&igMainGame.netData.isExistSession()){
        				igGameValues=1;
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
          // Counts frames while a request is pending. It shows netInfo while ifSending is true and
          // otherwise asks whether to stop the current transfer; igKeyPress ignores keys in this
          // status.
          case 125:{
        	  igGameValues++;
        	  if(ifSending)
	        	  igMainCanvas.drawNetInfo(graphics,igMainGame.netInfo);
        	  else
        		  igMainCanvas.drawNetInfo(graphics,"是否终止当前数据传送!");
        	break;
          }
          // Shows gameInfo; case 126 in igKeyPress leaves this status.
          case 126:{
        	  igMainCanvas.drawNetInfo(graphics,igMainGame.gameInfo);
              break;
            }
          default:
            {
              // A pending transfer takes over: both UIs close, CS_copyType and CS_toMap become
              // copyType and toMap, and 33075 is sent. The method then returns before the world,
              // mission and message layers are drawn for this frame.
              if(igMainGame.CS_is){
            	  	igMainCanvas.gamePlaying.gameui.backGameUI();
      		      	igMainCanvas.gamePlaying.gamePopUp.backGameUI();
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

    @Override
    public void igInit() {
        // Only starts background track 3.
        igMainCanvas.audioPlayer.startBGMusic((byte) 3);
    }

    /**
     * Runs bottom button i, which igPointerReleased finds from the tap. Cases 2 to 4 need
     * playerLandID to equal the player's ID, so on a visit only buttons 0 and 1 do anything.
     */
    public void keyBottom(int selunKey) {
        switch (selunKey) {
            case 0: //主菜单
                // Opens the room menu. On a visit the menu moves to entry 9 and keyMenu runs at
                // once, taking the player home. At home the highlight starts on the entry that
                // keyMenu maps to the current room: 69 gives 3, 99 gives 0, 66 gives 2, 65 gives
                // 4, 67 gives 6 and 101 gives 1.
                igMainCanvas.gamePlaying.gamequit = 2;
                if (playerLandID != igMainGame.ogMember.ogmUID) {
                    igMainCanvas.menuSelectAngle = 9;
                    keyMenu();
                } else {
                    switch (igGameStatus) {
                        case 69:
                            igMainCanvas.menuSelectAngle = 3;
                            break;
                        case 99:
                            igMainCanvas.menuSelectAngle = 0;
                            break;
                        case 66:
                            igMainCanvas.menuSelectAngle = 2;
                            break;
                        case 65:
                            igMainCanvas.menuSelectAngle = 4;
                            break;
                        case 67:
                            igMainCanvas.menuSelectAngle = 6;
                            break;
                        case 101:
                            igMainCanvas.menuSelectAngle = 1;
                            break;
                        default:
                            break;
                    }
                }
                break;
            case 1: {
                // Friend list for the current room, with homeState 1 to 6 following the status;
                // other statuses keep the previous homeState. A cached SNSfrienderList opens UI
                // 1029 at once. Otherwise 34004 asks for the list, and its reply opens UI 1029 for
                // caiPaiHang 1 to 6.
                ifQuic = true;
                if (igGameStatus == 65) {
                    homeState = 4;
                    homeTitle = "鱼塘好友";
                } else if (igGameStatus == 67) {
                    homeState = 3;
                    homeTitle = "农场好友";
                } else if (igGameStatus == 99) {
                    homeState = 5;
                    homeTitle = "炼丹好友";
                } else if (igGameStatus == 101) {
                    homeState = 6;
                    homeTitle = "炼器好友";
                } else if (igGameStatus == 69) {
                    homeState = 2;
                    homeTitle = "厨房好友";
                } else if (igGameStatus == 66) {
                    homeState = 1;
                    homeTitle = "卧室好友";
                }
                // 已有好友列表时直接显示，否则向服务器请求
                if (igMainGame.SNSfrienderList.size() > 0) {
                    igMainCanvas.gamePlaying.gameui.toGameUI(1029, -1);
                    igMainCanvas.cmdDatas = igMainGame.SNSfrienderList;
                    return;
                }
                igMainGame.mgHasttable.put("caiPaiHang", "" + homeState);
                igMainGame.mgHasttable.put("friendType", "0");
                igMainGame.gameSendCmd(34004, true);
                break;
            }
            case 2:
                // Owner-only room actions. 66 opens UI 1049 and asks for goods of type 1, and 67
                // asks for type 3; both set ifShop, so the 34097 reply opens UI 1045. 65 goes to
                // gameYutang.keyMenu(1). 69, 99 and 101 ask for the bag with enchantStatus 0, so
                // the 34032 reply takes its plain bag branch.
                switch (igGameStatus) {
                    case 66:
                        if (playerLandID == igMainGame.ogMember.ogmUID) {
                            igMainCanvas.gamePlaying.gameui.toGameUI(1049, -1);
                            igMainCanvas.gameHome.ifShop = true;
                            igMainGame.mgHasttable.put("Goodstype", "1");
                            igMainGame.gameSendCmd(34097, true);
                        }
                        break;
                    case 65:
                        if (playerLandID == igMainGame.ogMember.ogmUID) {
                            igMainCanvas.gameYutang.keyMenu(1);
                        }
                        break;
                    case 67:
                        if (playerLandID == igMainGame.ogMember.ogmUID) {

                            ifShop = true;
                            igMainGame.mgHasttable.put("Goodstype", "3");
                            igMainGame.gameSendCmd(34097, true);
                        }
                        break;
                    case 69:
                    case 99:
                    case 101:
                        if (playerLandID == igMainGame.ogMember.ogmUID) {
                            igMainCanvas.enchantStatus = 0;
                            igMainGame.mgHasttable.put("bagType", "0");
                            igMainGame.mgHasttable.put("operation", "2");
                            igMainGame.gameSendCmd(34032, true);
                        }
                        break;
                }
                break;
            case 3:
                // Owner-only requests: 65 sends 34014 and 66 sends 35014, and both replies open
                // popup 1041 when netStatus is 0.
                switch (igGameStatus) {
                    case 65:
                        if (playerLandID == igMainGame.ogMember.ogmUID) {
                            igMainGame.gameSendCmd(34014, true);
                        }
                        break;
                    case 66:
                        if (playerLandID == igMainGame.ogMember.ogmUID) {
                            igMainGame.gameSendCmd(35014, true);
                        }
                        break;
                }
                break;
            case 4:
                // Owner-only goods request of type 4, available only in status 65.
                switch (igGameStatus) {
                    case 65:
                        if (playerLandID == igMainGame.ogMember.ogmUID) {
                            ifShop = true;
                            igMainGame.mgHasttable.put("Goodstype", "4");
                            igMainGame.gameSendCmd(34097, true);
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Draws each button that has an image, clipping to the button's rectangle so nothing spills
     * outside it.
     */
    public void drawBottom(Graphics g) {
        for (int i = 0; i < myboto.length; i++) {
            if (myboto[i] != null && myboto[i].img != null) {
                g.setClip(myboto[i].imgX, myboto[i].imgY, myboto[i].img.getWidth(), myboto[i].img.getHeight());
                g.drawImage(myboto[i].img, myboto[i].imgX, myboto[i].imgY, Graphics.TOP | Graphics.LEFT);
            }
        }
    }

    /**
     * Draws the home banner at the top left: the frame, the owner name, a level star holding the
     * level lv in digits, and an experience bar showing lv_nowExp out of lv_exp.
     */
    public void homeLevel(Graphics g, int lv_exp, int lv_nowExp, byte lv) {
        g.setClip(0.0F, 0.0F, ScreenWidth, ScreenHeight);
        int dis_x = 0;
        int dis_y = -7;
        if (homedikuang != null && homelvxing != null) {
            g.drawImage(homedikuang, homelvxing.getWidth() / 2, dis_y + 7, 0);
        }
        g.setColor(0xffffb9);
        g.drawString(homeName, 95, dis_y + 6, Graphics.HCENTER | Graphics.TOP);
        g.drawImage(homelvxing, dis_x, dis_y + 7, 0);
        // Single-digit levels move 4 pixels right so they sit inside the star. homeshuzi holds ten
        // digits side by side, so one digit is a tenth of its width.
        dis_x += lv < 10 ? 4 : 0;
        igMainCanvas.drawShuZi(g, homeshuzi, "" + lv, dis_x + 11, dis_y + 24, homeshuzi.getWidth() / 10, homeshuzi.getHeight());
        dis_x = 35;
        // The bar fill slides homelvtiaotop under a fixed clip that is half its width plus 1. With
        // a bar 100 wide and a fill 120 wide, lv_pic_x starts at (100 - 60) / 2 = 20 and the clip
        // covers x 55 to 115. At 0 experience the image starts at 35 - 60 + 20 = -5, so its right
        // half shows. At full experience lv_pic_x is 80, the image starts at 55, and its left half
        // shows.
        int lv_pic_x = (homelvtiao.getWidth() - homelvtiaotop.getWidth() / 2) / 2;
        g.setClip(dis_x + lv_pic_x, dis_y + 31, homelvtiaotop.getWidth() / 2 + 1, homelvtiaotop.getHeight());

        // A maximum of 0 or less becomes 1, so the division below can never divide by zero.
        lv_exp = lv_exp <= 0 ? 1 : lv_exp;
        // Multiplies before dividing so integer division keeps precision: 30 out of 120 with a
        // half width of 60 moves the fill 15 pixels.
        lv_pic_x += (homelvtiaotop.getWidth() / 2) * lv_nowExp / lv_exp;
        g.drawImage(homelvtiaotop, dis_x - homelvtiaotop.getWidth() / 2 + lv_pic_x, dis_y + 31, 0);
        g.setClip(dis_x, dis_y + 28, homelvtiao.getWidth(), homelvtiao.getHeight());
        // The frame is drawn last so it covers the ends of the fill.
        g.drawImage(homelvtiao, dis_x, dis_y + 28, 0);
    }

    /**
     * Shows the first queued amount as "+n", right-aligned to x. A value of -1 costs one blank
     * call. After that each call counts up and draws, and the entry is removed on the call that
     * takes the count to 11, so each amount shows for 11 frames.
     */
    public void drawAddExp(Graphics g, int x, int y) {
        if (V_expNum < 0) {
            V_expNum = 0;
        } else {
            if (V_exp.size() > 0) {
                V_expNum++;
                g.setColor(0xff0000);
                igMainCanvas.drawFont(g, "+" + V_exp.elementAt(0), x - font.stringWidth("+" + V_exp.elementAt(0)), y, 0xffff00, 0xff0000);
                if (V_expNum > 10) {
                    V_exp.removeElementAt(0);
                    V_expNum = -1;
                }
            }
        }
    }

    /**
     * Builds the markup text for a goods detail box, with type choosing the layout. A null goods
     * or an unlisted type gives an empty string. The '|', '$n…@' and '<…>' pieces are passed
     * through for the text drawing helpers.
     */
    public String getEquipInfo(Goods gg, int type) {
        if (gg == null)
            return "";
        String goodsinfo = "";
        String goodsName = "";
        String goodsUse = "";
        String goodsMaterial = "";
        String goodsHechengNum = "";
        switch (type) {
            case 0://购买
                // Buy view: only goods whose strInfoString is "B" get generated text, and any
                // other value is returned unchanged. When oldPrice is higher than Price, both
                // prices are shown; moneyType 3 prices carry the 帮贡 label instead of the price
                // marker.
                if (gg.strInfoString.equals("B")) {
                    if (igMainGame.ifSHOP == 1) {
                        if (gg.oldPrice > gg.Price)
                            goodsinfo = gg.EquipDescribe + "@|" + "原价格:" + gg.oldPrice + "<23>" + "|现价格:" + gg.Price + "<23>" + "|数量:$4" + gg.EquipNum
                                    + "@";
                        else {
                            if (gg.moneyType == 3)
                                goodsinfo = gg.EquipDescribe + "@|" + "价格:" + gg.Price + "帮贡" + "|数量:$4" + gg.EquipNum
                                        + "@";
                            else
                                goodsinfo = gg.EquipDescribe + "@|" + "价格:" + gg.Price + "<23>" + "|数量:$4" + gg.EquipNum
                                        + "@";
                        }
                    } else {
                        if (gg.oldPrice > gg.Price)
                            goodsinfo = gg.EquipDescribe + "|原价格:<9" + gg.oldPrice + ">" + "|现价格:<9" + gg.Price + ">" + "|数量:$4" + gg.EquipNum
                                    + "@";
                        else if (gg.equipKind == 1 && gg.ifUsed == 0) {
                            // Durability is shown as 100 minus wastage out of 100, so a wastage of
                            // 30 gives 70/100; GoodsType 11 uses the 灵气 label in place of 耐久度.
                            if (gg.moneyType == 3) {
                                if (gg.GoodsType == 11) {
                                    goodsinfo = gg.EquipDescribe + "|单价:+" + gg.Price + "帮贡" + "|数量:$4" + gg.EquipNum + "@"
                                            + "|$1灵气:" + (100 - gg.wastage) + "/100" + "@";
                                } else {
                                    goodsinfo = gg.EquipDescribe + "|单价:+" + gg.Price + "帮贡" + "|数量:$4" + gg.EquipNum + "@"
                                            + "|$1耐久度:" + (100 - gg.wastage) + "/100" + "@";
                                }
                            } else {
                                if (gg.GoodsType == 11) {
                                    goodsinfo = gg.EquipDescribe + "|单价:<9" + gg.Price + ">|数量:$4" + gg.EquipNum + "@"
                                            + "|$1灵气:" + (100 - gg.wastage) + "/100" + "@";
                                } else {
                                    goodsinfo = gg.EquipDescribe + "|单价:<9" + gg.Price + ">|数量:$4" + gg.EquipNum + "@"
                                            + "|$1耐久度:" + (100 - gg.wastage) + "/100" + "@";
                                }
                            }
                        } else {
                            if (gg.moneyType == 3) {
                                goodsinfo = gg.EquipDescribe + "|单价:" + gg.Price + "帮贡" + "|数量:$4" + gg.EquipNum
                                        + "@";
                            } else {
                                goodsinfo = gg.EquipDescribe + "|单价:<9" + gg.Price + ">|数量:$4" + gg.EquipNum + "@";
                            }
                        }
                    }
                } else {
                    goodsinfo = gg.strInfoString;
                }
                break;
            // Synthesis view: name, use, the current dosingString, and how many the carried
            // materials can make (hechengNum).
            case 1://合成
                goodsName = "名称:$4" + gg.EquipName + "@.|";
                goodsUse = "用途:$4" + gg.EquipDescribe + "@.|";
                goodsMaterial = "配料:$4" + dosingString + "@.|";
                goodsHechengNum = "你身上的材料可合成:$4" + gg.hechengNum + "@个.";
                goodsinfo = goodsName + goodsUse + goodsMaterial
                        + goodsHechengNum;
                break;
            case 2://一般
                goodsinfo = gg.EquipDescribe + "|单价:<9" + gg.Price + ">" + "|数量:$4" + gg.EquipNum + "@";
                break;
            case 3:
                goodsName = "名称:$4" + gg.EquipName + "@.|";
                goodsUse = "描述:$4" + gg.EquipDescribe + "@.|";
                goodsMaterial = "需求:$" + dosingString + "@.|";
                goodsHechengNum = "你身上的材料可合成:$4" + gg.hechengNum + "@个.";
                goodsinfo = goodsName + goodsUse + goodsMaterial
                        + goodsHechengNum;
                break;
            // Types 4 and 5 show Hunger and distinguish a stat of 0 from any other value; type 5
            // also adds gameShop.foodNum.
            case 4:
                goodsinfo = gg.EquipName + ":$4" + gg.EquipDescribe + "@|狗粮:$4" + gg.Hunger + "@|状态:$4";
                if (gg.stat == 0) {
                    goodsinfo += "在窝中@";
                } else {
                    goodsinfo += "正在看家@";
                }
                break;
            case 5:
                goodsinfo = gg.EquipName + ":$4" + gg.EquipDescribe + "@|狗粮:$4" + gg.Hunger + "@|状态:$4";
                if (gg.stat == 0) {
                    goodsinfo += "在窝中@";
                } else {
                    goodsinfo += "正在看家@";
                }
                goodsinfo += "|可喂狗粮数量:$4" + igMainCanvas.gameShop.foodNum + "@";
                break;
            // The name prefix is added only for equipKind 2. A stat of 0 reads as unlocked, and
            // any other value as locked.
            case 6:
                if (gg.equipKind == 2) {
                    goodsinfo = gg.EquipName + ":";
                }
                goodsinfo += gg.EquipDescribe + "|单价:<9" + gg.Price + ">|数量:$4" + gg.EquipNum + "@|状态:";
                if (gg.stat == 0) {
                    goodsinfo += "$2未锁定@";
                } else {
                    goodsinfo += "$4已上锁@";
                }
                break;
            case 7:
                goodsName = "名称:$4" + gg.EquipName + "@|状态:";
                if (gg.stat == 0) {
                    goodsName += "$4未装饰@";
                } else {
                    goodsName += "$4已装饰@";
                }
                // A negative Hunger is shown as permanent; otherwise it is shown as a number of
                // days.
                if (gg.Hunger < 0) {
                    goodsName += "|剩余时间:$4永久@";
                } else {
                    goodsName += "|剩余时间:$4" + gg.Hunger + "天@";
                }
                goodsinfo = goodsName;
                break;
            // Sell view, using the same durability rule as the buy view.
            case 8://出售
                goodsinfo = gg.EquipDescribe + "|出售价格:<9" + gg.Price + ">" + "|$1数量:@$4" + gg.EquipNum + "@";
                if (gg.GoodsType == 11) {
                    goodsinfo += "|$1灵气:" + (100 - gg.wastage) + "/100@";
                } else {
                    goodsinfo += "|$1耐久度:" + (100 - gg.wastage) + "/100@";
                }
                break;
            case 9:
                if (gg.equipKind == 1) {
                    goodsinfo = gg.EquipDescribe;
                } else {
                    goodsinfo = gg.EquipName + "|" + gg.EquipDescribe;
                }
                break;
            case 10:
                if (gg.equipKind == 2) {
                    goodsinfo = gg.EquipName + ":";
                }
                goodsinfo += gg.EquipDescribe + "|托卖总价:<9" + gg.Price + ">|托卖数量:$4" + gg.EquipNum + "@";
                break;
            // The count is shown as name x count, so "Herb" with an EquipNum of 3 reads "Herbx3".
            case 100:
                goodsinfo = gg.EquipDescribe + "|价格:<9" + gg.Price + ">|数量:$4" + gg.EquipName + "x" + gg.EquipNum + "@";
                break;
            case 101:
                goodsinfo = gg.EquipDescribe;
                break;
        }
        return goodsinfo;
    }

	/**
	 * Handles the server reply to the current network command once it has been
	 * received completely.
	 */
	public void cmdWhile() {
		// Nothing runs until ifRecFinish is set, so igDisplays keeps calling this every frame
		// while the status is 125. Most branches then put igGameStatus back to
		// igMainCanvas.oldIgGameStus or to a room status, which stops the polling.
		if (this.igMainGame.ifRecFinish) {
			switch (this.igMainGame.netCmd) {
			// Friend-related replies return to the old status and reset the menus; 33027 opens
			// menu 80 and resets homeState.
			case 33027:
				igGameStatus = igMainCanvas.oldIgGameStus;
				igMainCanvas.igGameMenu = 80;
				igMainCanvas.openLeftMenu = 1;
				igMainCanvas.initimg(igMainCanvas.igGameMenu);
				igMainCanvas.initFriend();
				homeState = 0;
				break;
			case 33028:
			case 33029:
			case 33348:
				igGameStatus = igMainCanvas.oldIgGameStus;
				igMainCanvas.openSubMenu = 0;
				igMainCanvas.initFriend();
				igMainCanvas.initLeft();
				break;
			case 33032:
			case 33033:
				// The online list is shown only when netStatus is 0, but the status is restored
				// either way.
				if (this.igMainGame.netStatus == 0) {
					igMainCanvas.cmdDatas = this.igMainGame.onlineUserList;
					igMainCanvas.initFriend();
					igMainCanvas.initimg(56);
					igMainCanvas.igGameMenu = 56;
				}
				igGameStatus = igMainCanvas.oldIgGameStus;
				break;
			case 33034:
				igMainCanvas.isTiShi = 1;
				igGameStatus = igMainCanvas.oldIgGameStus;
				break;
			case 33035:
				igMainCanvas.isTiShi = 1;
				igGameStatus = igMainCanvas.oldIgGameStus;
				break;
			case 33045:
				igGameStatus = 68;
				break;
			case 33053:
				igGameStatus = igMainCanvas.oldIgGameStus;
				// A positive netStatus lays out the allTops list inside resizeBG centred on the
				// screen, with 10-pixel side margins, 63 pixels at the top and 15 at the bottom. A
				// 300 by 200 box on an 800 by 480 screen starts at (250, 140), and its list area
				// starts at (260, 203) and is 280 by 122.
				if (this.igMainGame.netStatus > 0) {
					igMainCanvas.gamePlaying.gameui.gameMenuSubStatus = 3;
					int s_w = igMainCanvas.gamePlaying.gameui.resizeBG
							.getWidth();
					int s_h = igMainCanvas.gamePlaying.gameui.resizeBG
							.getHeight();
					int s_x = (ScreenWidth - s_w) / 2;
					int s_y = (ScreenHeight - s_h) / 2;
					igMainCanvas.ac1.init(s_x + 10, s_y + 53 + 10, s_w - 20, s_h - 63 - 15, igMainCanvas.gamePlaying.gameui.igGameMenu);
					igMainCanvas.commonString = igMainCanvas.addStrbuffer_2(this.igMainGame.allTops, 0);
					igMainCanvas.cmdDatas = new Vector<>();
					for (int i = 0; i < igMainCanvas.commonString.length; i++) {
						igMainCanvas.cmdDatas.addElement(igMainCanvas.commonString[i]);
					}
				} else {
					// Other outcomes set gameInfo and open popup 55, the pattern many failure
					// paths below also use.
					this.igMainGame.gameInfo = "\u6682\u65e0\u6d88\u8d39\u8bb0\u5f55\uff01";
					igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
				}
				break;
			case 33063:
				igGameStatus = igMainCanvas.oldIgGameStus;
				if (this.igMainGame.netStatus != 0) {
					igMainCanvas.isTiShi = 1;
				}
				break;
			case 33064:
				// On success, copies points into propOk, opens menu 49 and chains 34031; on
				// failure only the hint is shown.
				if (this.igMainGame.netStatus == 0) {
					igMainCanvas.isTask = 0;
					igMainCanvas.movePlayerProp = 0;
					igMainCanvas.ifNpc = true;
					igMainCanvas.oldGameMenu = 63;
					igMainCanvas.igGameMenu = 49;
					igMainCanvas.commonString = new String[] { "" };
					igMainCanvas.initimg(49);
					igMainCanvas.initAdd();
					this.igMainGame.propOk = this.igMainGame.points;
					this.igMainGame.gameSendCmd(34031, true);
					igMainCanvas.ifMyEquip = true;
					igMainCanvas.selectTop = 0;
					if (igMainCanvas.gamePlaying.jineng == 3) {
						igMainCanvas.gamePlaying.jineng = 4;
					}
				} else {
					igMainCanvas.isTiShi = 1;
					igGameStatus = igMainCanvas.oldIgGameStus;
				}
				break;
			case 33065:
				igGameStatus = igMainCanvas.oldIgGameStus;
				break;
			case 33067:
				igMainCanvas.select = 0;
				igMainCanvas.moveSelect = 0;
				igMainCanvas.isTask = 0;
				igMainCanvas.taskMenu.removeAllElements();
				ifCaidi = false;
				igMainCanvas.taskStatus = 0;
				igMainCanvas.cmdDatas = homeList;
				igGameStatus = igMainCanvas.oldIgGameStus;
				igMainCanvas.openLeftMenu = 1;
				igMainCanvas.igGameMenu = 114;
				if (this.igMainGame.netStatus == 0)
					igMainCanvas.gamePlaying.gameui.toGameUI(77, -1);
				break;
			case 33069:
				igGameStatus = igMainCanvas.oldIgGameStus;
				igMainCanvas.gamePlaying.gameui.isdialogf = true;
				igMainCanvas.gamePlaying.gameui.toGameUI(123, -1);
				break;
			case 33075:
				// Leaving the home, where the order matters. igClear empties the shared element
				// and UI lists first. clearHome then clears and drops the current room canvas.
				// Only after that does gamePlaying become iCanvas and run igInit. 55175 is sent
				// last, and its reply chains 34076. The hero's speed returns to oldSpeed, and Icon
				// gets a fixed eleven-entry array.
				if (this.igMainGame.netStatus > -1) {
					this.igMainGame.ogMember.speedX = oldSpeed;

					int iii[] = { 0x64, 0x64, 0x64, 0x64, 0x64, 0x64, 0x64, 0x64,
							0x270b, 0x270a, 0x2709 };
					igMainCanvas.Icon = iii;
					igClear();
					clearHome(nowCanvas);
					igMainCanvas.iCanvas = igMainCanvas.gamePlaying;
					igMainCanvas.gamePlaying.igInit();
					igMainCanvas.isMeun = 1;
					igMainCanvas.oldIgGameStus = 68;
					this.igMainGame.gameSendCmd(55175, true);
				} else {
					igGameStatus = igMainCanvas.oldIgGameStus;
				}
				break;
			case 33076:
				igGameStatus = igMainCanvas.oldIgGameStus;
				if (igMainCanvas.igGameMenu != 48 && igMainCanvas.igGameMenu != 56) {
					igMainCanvas.openLeftMenu = 0;
				} else {
					igMainCanvas.openSubMenu = -1;
				}
				igMainCanvas.gameShop.goodsStatus = 0;
				break;
			case 33077:
			case 33132:
			case 33223:
				igGameStatus = igMainCanvas.oldIgGameStus;
				break;
			case 33078:
				igMainCanvas.openLeftMenu = 1;
				igMainCanvas.isTask = 0;
				igMainCanvas.igGameMenu = 59;
				igGameStatus = igMainCanvas.oldIgGameStus;
				break;
			case 33083:
			case 33091:
			case 34067:
				igGameStatus = igMainCanvas.oldIgGameStus;
				break;
			case 33084:
				igMainCanvas.isTiShi = 1;
				// "operation" must be in mgHasttable as a byte string here. 0 leads to status 105
				// and any other value to 74, and gameShop.buyEndInit runs in both cases.
				if (Byte.parseByte((String) this.igMainGame.mgHasttable.get("operation")) == 0) {
					igGameStatus = 105;
				} else {
					igGameStatus = 74;
				}
				igMainCanvas.gameShop.buyEndInit();
				break;
			case 33085:
				igGameStatus = igMainCanvas.oldIgGameStus;
				// Failure opens popup 55. For NPCID 17 or 18 the Goods list opens in UI 53; for
				// any other NPC it only becomes the current list, and isStat is set to 1.
				if (this.igMainGame.netStatus < 0) {
					igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
					break;
				}
				if (Integer.parseInt((String) this.igMainGame.mgHasttable.get("NPCID")) != 17
						&& Integer.parseInt((String) this.igMainGame.mgHasttable.get("NPCID")) != 18) {
					igMainCanvas.commonString = null;
					isStat = 1;
					igMainCanvas.cmdDatas = Goods;
					break;
				}
				igMainCanvas.cmdDatas = Goods;
				igMainCanvas.gamePlaying.gameui.toGameUI(53, -1);
				break;
			case 33088:
				igGameStatus = igMainCanvas.oldIgGameStus;
				igMainCanvas.openSubMenu = 15;
				break;
			case 33090:
				igGameStatus = igMainCanvas.oldIgGameStus;
				break;
			case 33100:
				igMainCanvas.isTask = 0;
				igMainCanvas.cmdDatas = this.igMainGame.recipeListVector;
				igGameStatus = 76;
				igMainCanvas.isMeun = 0;
				igMainCanvas.initLeft();
				igMainCanvas.taskMenu.removeAllElements();
				// The recipe list opens as common menu 76 over this screen, keeping
				// igPreGameStatus as the status to return to.
				igMainCanvas.gameMenu.toCommonMenu(this, igPreGameStatus, (byte) 76);
				break;
			case 33101:
				// A banggong value of 1 only restores the status. Otherwise the quantity picker
				// opens in status 76 with dosingString cleared and buySeedsShop set to 2, which
				// igKeyPress dismisses on the next key.
				if (Integer.parseInt((String) this.igMainGame.mgHasttable.get("banggong")) == 1) {
					igGameStatus = igMainCanvas.oldIgGameStus;
					break;
				}
				igMainCanvas.isTask = 0;
				igMainCanvas.openSubMenu = 0;
				igMainCanvas.initLeft();
				igGameStatus = 76;
				igMainCanvas.isMeun = 0;
				dosingString = "";
				igMainCanvas.buySeedsShop = 2;
				igMainCanvas.remNum = 0;
				break;
			case 33102:
				igGameStatus = igMainCanvas.oldIgGameStus;
				// Three outcomes. A netStatus of 0 or below shows a popup. Under QQGame the pay
				// page opens. Otherwise both UIs close, and a new Member with ogmUID 33102 becomes
				// npcMember and mubiaoPlayer; its taskMenu rows and npcType entries are taken
				// pairwise from gameMenu.payMenu and payType, and its dialog opens as UI 123.
				if (this.igMainGame.netStatus <= 0) {
					this.igMainGame.gameInfo = "\u5145\u503c\u529f\u80fd\u6682\u672a\u5f00\u653e\uff01";
					igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
					break;
				}
				if (QQGame.ifQQGame) {
					this.igMainGame.gameInfo = "\u8bf7\u7a0d\u5019\uff0c\u52a0\u8f7d\u4e2d....";
					igMainCanvas.isTiShi = 2;
					XiYou.qqGame.getPayPage(XiYou.qqGame.getFeedBackUrl());
					break;
				}
				if (igMainCanvas.gamePlaying.gameui.isGameUI()) {
					igMainCanvas.gamePlaying.gameui.backGameUI();
				}
				if (igMainCanvas.gamePlaying.gamePopUp.isGameUI()) {
					igMainCanvas.gamePlaying.gamePopUp.backGameUI();
				}
				igMainCanvas.npcMember = new Member();
				igMainCanvas.npcMember.ogmName = "\u5145\u503c";
				igMainCanvas.npcMember.ogmUID = 33102;
				igMainCanvas.npcAssignment = null;
				igMainCanvas.gamePlaying.mubiaoPlayer = igMainCanvas.npcMember;
				igMainCanvas.gamePlaying.gameui.isdialogf = false;
				igMainCanvas.npcMember.MianDlg = "\u9009\u62e9\u5145\u503c\u65b9\u5f0f\u540e\uff0c\u8bf7\u6b63\u786e\u586b\u5199\u76f8\u5e94\u5185\u5bb9\u3002";
				igMainCanvas.taskMenu.removeAllElements();
				// npcType is sized from payMenu, so payType must have at least as many entries.
				igMainCanvas.gamePlaying.mubiaoPlayer.npcType = new short[igMainCanvas.gameMenu.payMenu.length];
				for (int i = 0; i < igMainCanvas.gameMenu.payMenu.length; i++) {
					igMainCanvas.taskMenu.addElement(igMainCanvas.gameMenu.payMenu[i]);
					igMainCanvas.gamePlaying.mubiaoPlayer.npcType[i] = igMainCanvas.gameMenu.payType[i];
				}
				igMainCanvas.gamePlaying.gameui.toGameUI(123, -1);
				break;
			case 33104:
				igGameStatus = igMainCanvas.oldIgGameStus;
				if (this.igMainGame.netStatus == 0) {
					// On success only orderType 54 and 51 act: 54 starts LeShua with orderInfo,
					// and 51 clears the input fields and starts UIActivity through an Intent with
					// status 99996. Failure opens popup 55.
					if (this.igMainGame.orderType == 54) {
						igMainCanvas.gameWorld.startLeShua(this.igMainGame.orderInfo);
						break;
					}
					if (this.igMainGame.orderType == 51) {
						GameInput.inputCMD = "";
						GameInput.inputString = "";
						UIActivity.status = 99996;
						Intent i = new Intent();
						i.setClass(XiYou.activity, UIActivity.class);
						XiYou.activity.startActivity(i);
					}
					break;
				}
				igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
				break;
			case 33107:
				// Both the current and the old status become 76, so later replies that restore the
				// old status stay in this view. The text is wrapped to box_Width - 15.
				igGameStatus = 76;
				igMainCanvas.oldIgGameStus = 76;
				if (this.igMainGame.netStatus == 0 && buyGoods != null) {
					this.igMainGame.gameInfo = new StringBuilder(String.valueOf(buyGoods.EquipDescribe))
							.append("@|").append("\u9700\u6c42\uff1a$2").append(dosingString).append("@|")
							.append("\u4f60\u8eab\u4e0a\u7684\u6750\u6599\u53ef\u5408\u6210\uff1a$4")
							.append(buyGoods.hechengNum).append("@\u4e2a").toString();
					igMainCanvas.commonString = igMainCanvas.addStrbuffer_1(this.igMainGame.gameInfo,
							MainCanvas.box_Width - 15);
				} else {
					igMainCanvas.commonString = null;
				}
				break;
			case 33110:
				igMainCanvas.moveSelect = 0;
				igMainCanvas.isTask = 0;
				igMainCanvas.select = 0;
				igMainCanvas.openLeftMenu = 1;
				igMainCanvas.igGameMenu = 35;
				igGameStatus = igMainCanvas.oldIgGameStus;
				break;
			case 33111:
				igMainCanvas.openLeftMenu = 1;
				igMainCanvas.isTask = 0;
				igMainCanvas.igGameMenu = 77;
				igGameStatus = igMainCanvas.oldIgGameStus;
				igMainCanvas.initFriend();
				break;
			case 33112:
			case 33113:
				igMainCanvas.msg.msgStatus = 0;
				// Both replies reset msgStatus and chain 33111, whose reply opens menu 77.
				this.igMainGame.gameSendCmd(33111, true);
				break;
			case 33118:
				igGameStatus = igMainCanvas.oldIgGameStus;
				igMainCanvas.igGameMenu = 57;
				igMainCanvas.cmdDatas = this.igMainGame.frienderList;
				igMainCanvas.initimg(48);
				break;
			case 33303: {
				igMainCanvas.openLeftMenu = 1;
				igMainCanvas.initFriend();
				igGameStatus = igMainCanvas.oldIgGameStus;
				igMainCanvas.igGameMenu = 97;
				igMainCanvas.cmdDatas = this.igMainGame.zhenfaVc;

				// A ZHENFA value of 0 picks the first title, and any other value picks the second.
				byte st = Byte.parseByte((String) this.igMainGame.mgHasttable.get("ZHENFA"));
				if (st == 0) {
					igMainCanvas.zhenfaTitle = "\u6218\u6597\u9635\u6cd5";
				} else {
					igMainCanvas.zhenfaTitle = "\u94fa\u52a9\u9635\u6cd5";
				}
				break;
			}
			case 33304:
				igMainCanvas.openLeftMenu = 1;
				igMainCanvas.zhenfaDetails = 1;
				igMainCanvas.openSubMenu = 0;
				igGameStatus = igMainCanvas.oldIgGameStus;
				igMainCanvas.igGameMenu = 96;
				break;
			case 33305:
				// A netStatus of 0 or below shows a hint over menu 97, 1 opens menu 98, 2 shows a
				// hint, and higher values only restore the status.
				if (this.igMainGame.netStatus <= 0) {
					igMainCanvas.openLeftMenu = 1;
					igMainCanvas.isTiShi = 1;
					igMainCanvas.igGameMenu = 97;
				} else if (this.igMainGame.netStatus == 1) {
					igMainCanvas.openLeftMenu = 1;
					igMainCanvas.openSubMenu = 0;
					igMainCanvas.igGameMenu = 98;
					igMainCanvas.initFriend();
				} else if (this.igMainGame.netStatus == 2) {
					igMainCanvas.openLeftMenu = 1;
					igMainCanvas.isTiShi = 1;
				}
				igGameStatus = igMainCanvas.oldIgGameStus;
				break;
			case 33306:
				igMainCanvas.openLeftMenu = 1;
				igMainCanvas.isTiShi = 1;
				igGameStatus = igMainCanvas.oldIgGameStus;
				igMainCanvas.igGameMenu = 97;
				break;
			case 33307:
				igMainCanvas.openLeftMenu = 1;
				igMainCanvas.isTiShi = 1;
				igMainCanvas.openSubMenu = 0;
				igGameStatus = igMainCanvas.oldIgGameStus;
				igMainCanvas.igGameMenu = 98;
				break;
			case 33308:
				igGameStatus = igMainCanvas.oldIgGameStus;
				break;
			case 33320:
				// The status becomes 66 whatever netStatus is; on success
				// gameWorld.inputBiGuanTime then asks for input.
				if (this.igMainGame.netStatus >= 0) {
					igGameStatus = 66;
					igMainCanvas.gameWorld.inputBiGuanTime();
				} else {
					igGameStatus = 66;
					igMainCanvas.isTiShi = 1;
				}
				break;
			case 33322:
				if (this.igMainGame.netStatus >= 0) {
					igGameStatus = 66;
					if (igMainCanvas.gameWorld.biguanTime != null) {
						// The "daoju" value indexes biguanTime and must be in range. Both biguan
						// arrays are dropped afterwards, so a choice is used only once. A
						// netStatus of -1 instead sets ifgotoDaoju and builds a tip around
						// daojuName.
						igMainCanvas.gameKeting.jiabei = igMainCanvas.gameWorld.biguanTime[Byte.parseByte((String) this.igMainGame.mgHasttable.get("daoju"))];
					}
					igMainCanvas.gameWorld.biguanId = null;
					igMainCanvas.gameWorld.biguanTime = null;
					igMainCanvas.gameKeting.ifNumDisplay = true;
				} else if (this.igMainGame.netStatus == -1) {
					igGameStatus = 66;
					igMainCanvas.gameKeting.jiabei = "";
					igMainCanvas.gameKeting.ifgotoDaoju = true;
					igMainCanvas.commonTips = "\u60a8\u76ee\u524d\u6ca1\u6709\u5408\u9002\u7684\u9053\u5177\u3002\u8bf7\u4f7f\u7528"
							+ igMainCanvas.gameKeting.daojuName
							+ "\u9053\u5177\uff0c\u589e\u957f\u4fee\u70bc\u65f6\u95f4\u3002\u5de6\u952e\u8fdb\u5165\u5546\u57ce\uff0c\u53f3\u952e\u8fd4\u56de\u3002";
				} else if (this.igMainGame.netStatus == -2) {
					igGameStatus = 66;
					igMainCanvas.isTiShi = 1;
				} else {
					igGameStatus = 66;
					igMainCanvas.isTiShi = 1;
				}
				break;
			case 33323:
				igGameStatus = 66;
				if (this.igMainGame.netStatus >= 0) {
					// On success a countdown starts from timeDisplay 5, with timeCount reset and
					// buylose set to 9 for the prompt.
					igMainCanvas.gameKeting.timeCount = 0;
					igMainCanvas.gameKeting.timeDisplay = 5;
					igMainCanvas.commonTips = new StringBuilder(String.valueOf(this.igMainGame.gameInfo))
							.append("\uff0c5s\u540e\u9000\u51fa\u6e38\u620f\uff0c\u8fdb\u5165\u95ed\u5173\u4fee\u70bc\u72b6\u6001\uff01|\u5012\u8ba1\u65f6\uff1a|")
							.append(igMainCanvas.gameKeting.timeDisplay).append("s").toString();
					igMainCanvas.buylose = 9;
				} else {
					igMainCanvas.isTiShi = 1;
				}
				break;
			case 33324:
				igGameStatus = igMainCanvas.oldIgGameStus;
				if (this.igMainGame.netStatus == 0) {
					igMainCanvas.gamePlaying.gamePopUp.toGameUI(1050, -1);
				} else {
					igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
				}
				break;
			case 33325:
				igGameStatus = igMainCanvas.oldIgGameStus;
				break;
			case 33326:
			case 33812:
			case 33912:
				igGameStatus = igMainCanvas.oldIgGameStus;
				break;
			case 33333:
				// Reply to the reconnect sent from status 120; reNetData is dropped in both cases.
				// A netStatus of -1 gives up, returns to gameMenu and sends 33330. Otherwise the
				// status is rebuilt from nowCanvas, and if nowCanvas is none of the four rooms the
				// status is left unchanged.
				this.igMainGame.reNetData = null;
				if (this.igMainGame.netStatus == -1) {

					igMainCanvas.gamePlaying.gameui.backGameUI();
					igMainCanvas.gamePlaying.gamePopUp.backGameUI();
					if (this.igMainGame.Drank != null) {
						this.igMainGame.Drank.removeAllElements();
					}
					igClear();
					igMainCanvas.gameMenu.init();
					igMainCanvas.gameMenu.igInit();
					igMainCanvas.iCanvas = igMainCanvas.gameMenu;
					igGameValues = 1;
					this.igMainGame.gameSendCmd(33330, true);
				} else {
					if (nowCanvas == igMainCanvas.gameKeting) {
						igGameStatus = 66;
					} else if (nowCanvas == igMainCanvas.gameDining) {
						igGameStatus = 69;
					} else if (nowCanvas == igMainCanvas.gameNongchang) {
						igGameStatus = 67;
					} else if (nowCanvas == igMainCanvas.gameYutang) {
						igGameStatus = 65;
					}
				}
				break;
			case 33374:
				igGameStatus = igMainCanvas.oldIgGameStus;
				if (this.igMainGame.netStatus == 0) {
					this.igMainGame.ogMember.meHP = this.igMainGame.ogMember.meMaxHP;
					this.igMainGame.ogMember.meMP = this.igMainGame.ogMember.meMaxMP;
				}
				igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
				break;
			case 33381:
				igMainCanvas.ifJie = 1;
				igGameStatus = igMainCanvas.oldIgGameStus;
				break;
			case 33500:
				igGameStatus = igMainCanvas.oldIgGameStus;
				// Statuses 99 and 69 chain 34102, 101 sets ifCai to 1, and any other status stops
				// here.
				if (igGameStatus != 99 && igGameStatus != 69) {
					if (igGameStatus == 101) {
						this.igMainGame.ifCai = 1;
					}
					break;
				}
				this.igMainGame.gameSendCmd(34102, true);
				break;
			case 33706: {
				igGameStatus = igMainCanvas.oldIgGameStus;
				igMainCanvas.igGameMenu = 43;
				String string = "ID\uff1a" + this.igMainGame.ogMember.ogmUID + "|\u6635\u79f0\uff1a"
						+ this.igMainGame.ogMember.ogmName + "|\u7b49\u7ea7\uff1a"
						+ this.igMainGame.ogMember.ogmLevel + "|\u58f0\u671b\uff1a"
						+ this.igMainGame.ogMember.titleNum + "|\u5e2e\u8d21\uff1a"
						+ this.igMainGame.ogMember.banggong + "|\u4fee\u4e3a\uff1a"
						+ this.igMainGame.ogMember.xiuWei;
				igMainCanvas.commonString = igMainCanvas.addStrbuffer_1(string, ICanvas.ScreenWidth - 8);
				// Each ogmTitle entry is a String[] holding the title at index 1 and its info at
				// index 3. The arrays are rebuilt only when netStatus is 0 or more and at least
				// one title exists.
				if (this.igMainGame.netStatus >= 0 && this.igMainGame.ogmTitle.size() > 0) {
					igMainCanvas.playerTitle = new String[this.igMainGame.ogmTitle.size()];
					igMainCanvas.playerTitleInfo = new String[this.igMainGame.ogmTitle.size()];
					for (int i = 0; i < igMainCanvas.playerTitle.length; i++) {
						String[] s = (String[]) this.igMainGame.ogmTitle.elementAt(i);
						igMainCanvas.playerTitle[i] = s[1];
						igMainCanvas.playerTitleInfo[i] = s[3];
					}
				}
				break;
			}
			case 33707:
				igGameStatus = igMainCanvas.oldIgGameStus;
				igMainCanvas.igGameMenu = 43;
				break;
			case 33708:
			case 33709:
				igGameStatus = igMainCanvas.oldIgGameStus;
				if (igMainCanvas.ifmyfight) {
					igMainCanvas.igGameMenu = 93;
				} else {
					igMainCanvas.igGameMenu = 106;
				}
				igMainCanvas.initimg(igMainCanvas.igGameMenu);
				igMainCanvas.initFriend();
				homeState = 0;
				break;
			case 33775:
				igGameStatus = igMainCanvas.oldIgGameStus;
				igMainCanvas.igGameMenu = 107;
				if (this.igMainGame.gameInfo.length() <= 1) {
					this.igMainGame.gameInfo = "\u6682\u65e0\u6b64\u5730\u56fe\u4fe1\u606f";
				}
				igMainCanvas.commonTips = this.igMainGame.gameInfo;
				break;
			// 33800 goes to status 105 and 33801 to 74, each after gameShop.buyEndInit.
			case 33800:
				igGameStatus = 105;
				igMainCanvas.gameShop.buyEndInit();
				break;
			case 33801:
				igGameStatus = 74;
				igMainCanvas.gameShop.buyEndInit();
				break;
			case 33802:
				igGameStatus = igMainCanvas.oldIgGameStus;
				igMainCanvas.select = 0;
				igMainCanvas.moveSelect = 0;
				igMainCanvas.isTask = 0;
				igMainCanvas.taskMenu.removeAllElements();
				igMainCanvas.openLeftMenu = 0;
				ifCaidi = false;
				igMainCanvas.taskStatus = 0;
				// Empties whatever Vector cmdDatas refers to, which may be a list held elsewhere,
				// such as Goods or homeList.
				igMainCanvas.cmdDatas.removeAllElements();
				if (this.igMainGame.netStatus == 0) {
					// On success "GoodsID" decides the outcome: 0 opens the menu built from
					// buyTitle3 and buyType3 with taskStatus 12, 1 does nothing more, and any
					// other value sets buyStats to -1 and shows a hint. Prompts 5 and 7 in
					// igKeyPress send 1 and -1.
					if (Byte.parseByte((String) this.igMainGame.mgHasttable.get("GoodsID")) == 0) {
						igMainCanvas.gameKeting.buyStats = 0;
						igMainCanvas.taskMenu.removeAllElements();
						igMainCanvas.initimg(-10);
						igMainCanvas.isTask = 1;
						igMainCanvas.select = 0;
						igMainCanvas.moveSelect = 0;
						igMainCanvas.taskStatus = 12;
						igMainCanvas.buyName = "\u5546\u94fa\u547d\u540d";
						igMainCanvas.buyMianDlg = "\u60a8\u53ef\u4ee5\u4f7f\u7528\u4ee5\u60a8\u89d2\u8272\u540d\u547d\u540d\u7684\u9ed8\u8ba4\u5546\u94fa\u540d\u79f0\uff0c\u4e5f\u53ef\u4ee5\u81ea\u7531\u547d\u540d\u5e97\u94fa\u540d\u79f0\u3002";
						for (int j = 0; j < igMainCanvas.gameKeting.buyTitle3.length; j++) {
							igMainCanvas.taskMenu.addElement(igMainCanvas.gameKeting.buyTitle3[j]);
						}
						igMainCanvas.gameKeting.buyType = igMainCanvas.gameKeting.buyType3;
						igMainCanvas.cmdDatas = igMainCanvas.taskMenu;
						break;
					}
					if (Byte.parseByte((String) this.igMainGame.mgHasttable.get("GoodsID")) != 1) {
						igMainCanvas.gameKeting.buyStats = -1;
						igMainCanvas.isTiShi = 1;
					}
				}
				break;
			case 33803:
				igGameStatus = igMainCanvas.oldIgGameStus;
				// A findType of 1, or a failure, gives only a hint; otherwise the buyTitle4 menu
				// opens the same way as in the 33802 reply.
				if (igMainCanvas.findType != 1 && this.igMainGame.netStatus == 0) {
					igMainCanvas.taskMenu.removeAllElements();
					igMainCanvas.openLeftMenu = 0;
					ifCaidi = false;
					igMainCanvas.cmdDatas.removeAllElements();
					igMainCanvas.gameKeting.buyStats = 0;
					igMainCanvas.taskMenu.removeAllElements();
					igMainCanvas.initimg(-10);
					igMainCanvas.isTask = 1;
					igMainCanvas.select = 0;
					igMainCanvas.moveSelect = 0;
					igMainCanvas.taskStatus = 12;
					igMainCanvas.buyName = "\u8f6c\u4e3a\u8d35\u65cf";
					igMainCanvas.buyMianDlg = "\u60a8\u6210\u529f\u5f00\u901a\u4e86\u666e\u901a\u5546\u94fa\uff0c\u4f7f\u7528\u671f\u9650\u4e3a4\u5c0f\u65f6\uff0c\u666e\u901a\u5546\u94fa\u65e0\u6cd5\u53c2\u4e0e\u5546\u94fa\u6392\u540d\u7ade\u4e89\uff0c\u9700\u8981\u8f6c\u6362\u4e3a\u8d35\u65cf\u5546\u94fa\u5417\uff1f";
					for (int j = 0; j < igMainCanvas.gameKeting.buyTitle4.length; j++) {
						igMainCanvas.taskMenu.addElement(igMainCanvas.gameKeting.buyTitle4[j]);
					}
					igMainCanvas.gameKeting.buyType = igMainCanvas.gameKeting.buyType4;
					igMainCanvas.cmdDatas = igMainCanvas.taskMenu;
				} else {
					igMainCanvas.isTiShi = 1;
				}
				break;
			case 33804:
			case 33808:
				igGameStatus = igMainCanvas.oldIgGameStus;
				if (this.igMainGame.netStatus == 0) {
					// For 33808 a netStatus of 0 sets a hint whose text depends on whether
					// findType is 0, and stops there. For a successful 33804 the buyList opens as
					// menu 1000 and buyNum drops by one but not below 1, so 1 stays 1. Failure
					// also opens buyList, with the selection reset.
					if (this.igMainGame.netCmd == 33808) {
						igMainCanvas.isTiShi = 1;
						igMainCanvas.openLeftMenu = 0;
						if (igMainCanvas.findType == 0) {
							this.igMainGame.gameInfo = "\u5bf9\u4e0d\u8d77\uff0c\u7cfb\u7edf\u672a\u80fd\u641c\u7d22\u5230\u60a8\u8981\u67e5\u627e\u7684\u5546\u94fa\u3002";
						} else {
							this.igMainGame.gameInfo = "\u5bf9\u4e0d\u8d77\uff0c\u7cfb\u7edf\u672a\u80fd\u641c\u7d22\u5230\u60a8\u8981\u67e5\u627e\u7684\u5546\u54c1\u3002";
						}
						break;
					}
					igMainCanvas.isTask = 0;
					igMainCanvas.igGameMenu = 1000;
					igMainCanvas.openLeftMenu = 1;
					igMainCanvas.cmdDatas = igMainCanvas.buyList;
					igMainCanvas.initimg(igMainCanvas.igGameMenu);
					igMainCanvas.initFriend();
					igMainCanvas.buyNum--;
					if (igMainCanvas.buyNum <= 0) {
						igMainCanvas.buyNum = 1;
					}
					break;
				}
				igMainCanvas.igGameMenu = 1000;
				igMainCanvas.openLeftMenu = 1;
				igMainCanvas.cmdDatas = igMainCanvas.buyList;
				igMainCanvas.initimg(igMainCanvas.igGameMenu);
				igMainCanvas.initFriend();
				igMainCanvas.select = 0;
				igMainCanvas.moveSelect = 0;
				igMainCanvas.isTask = 0;
				break;
			case 33805:
				igGameStatus = igMainCanvas.oldIgGameStus;
				igMainCanvas.igGameMenu = 1001;
				igMainCanvas.openLeftMenu = 1;
				igMainCanvas.cmdDatas = igMainCanvas.goodsList;
				igMainCanvas.initimg(igMainCanvas.igGameMenu);
				igMainCanvas.initFriend();
				break;
			case 33806:
				igGameStatus = igMainCanvas.oldIgGameStus;
				if (this.igMainGame.netStatus == 0) {
					igMainCanvas.openSubMenu = -1;
					igMainCanvas.initimg(-10);
					igMainCanvas.select = 0;
					igMainCanvas.moveSelect = 0;
					igMainCanvas.buyName = igMainCanvas.buyGoods.EquipName;
					igMainCanvas.buyMianDlg = new StringBuilder(String.valueOf(igMainCanvas.buyGoods.EquipDescribe))
							.append("|\u4ef7\u683c:<9").append(igMainCanvas.buyGoods.Price)
							.append(">|\u6570\u91cf:$4").append(igMainCanvas.buyGoods.EquipName).append("x")
							.append(igMainCanvas.buyGoods.EquipNum).append("@").toString();
					igMainCanvas.buylose = 0;
				} else {
					igMainCanvas.isTiShi = 1;
				}
				break;
			case 33807:
				igGameStatus = igMainCanvas.oldIgGameStus;
				if (this.igMainGame.netStatus == 0) {
					// Removes the selected row and moves the selection up by one, so removing row
					// 0 leaves friendSelect at -1.
					igMainCanvas.cmdDatas.removeElementAt(igMainCanvas.friendSelect);
					igMainCanvas.friendSelect--;
				}
				igMainCanvas.isTiShi = 1;
				break;
			case 33809: {
				igGameStatus = igMainCanvas.oldIgGameStus;
				igMainCanvas.taskMenu.removeAllElements();
				igMainCanvas.initimg(-10);
				igMainCanvas.isTask = 1;
				igMainCanvas.select = 0;
				igMainCanvas.moveSelect = 0;
				igMainCanvas.taskStatus = 12;
				igMainCanvas.buyName = "\u5546\u94fa\u4fe1\u606f";
				String sn = "";
				// buyStats 0 and 1 choose the menu rows and the shop-kind text; -1 leaves
				// buyMianDlg as it was, but buylose still becomes 0.
				if (igMainCanvas.gameKeting.buyStats == 0) {
					for (int j = 0; j < igMainCanvas.gameKeting.buyTitle7.length; j++) {
						igMainCanvas.taskMenu.addElement(igMainCanvas.gameKeting.buyTitle7[j]);
					}
					igMainCanvas.gameKeting.buyType = igMainCanvas.gameKeting.buyType7;
					igMainCanvas.cmdDatas = igMainCanvas.taskMenu;
					sn = "\u666e\u901a\u5546\u94fa";
				} else if (igMainCanvas.gameKeting.buyStats == 1) {
					for (int j = 0; j < igMainCanvas.gameKeting.buyTitle6.length; j++) {
						igMainCanvas.taskMenu.addElement(igMainCanvas.gameKeting.buyTitle6[j]);
					}
					igMainCanvas.gameKeting.buyType = igMainCanvas.gameKeting.buyType6;
					igMainCanvas.cmdDatas = igMainCanvas.taskMenu;
					sn = "\u8d35\u65cf\u5546\u94fa";
				}
				if (igMainCanvas.gameKeting.buyStats != -1) {
					String string = "";
					int times = igMainCanvas.gameKeting.shopTime;
					if (times < 0) {
						times = 0;
					}
					// shopTime is in minutes: split into hours and minutes
					if (times >= 60) {
						// 135 minutes give M = 2 with 15 left, so the text holds an hour part of 2
						// and a minute part of 15. Under 60 only the minute part appears, and a
						// negative shopTime shows 0.
						int M = times / 60;
						times -= M * 60;
						string = new StringBuilder(String.valueOf(string)).append(M).append("\u5c0f\u65f6")
								.toString();
					}
					int S1 = times;
					string = new StringBuilder(String.valueOf(string)).append(S1).append("\u5206\u949f")
							.toString();
					igMainCanvas.buyMianDlg = new StringBuilder("\u5546\u94fa\u6027\u8d28:$4").append(sn)
							.append("@|\u5546\u94fa\u540d\u79f0:$4").append(igMainCanvas.gameKeting.shopName)
							.append("@|\u5546\u5e93\u5bb9\u91cf:$4").append(igMainCanvas.gameKeting.shopBag)
							.append("@|\u5546\u94fa\u6392\u540d:$4").append(igMainCanvas.gameKeting.shopTop)
							.append("@|\u5269\u4f59\u65f6\u95f4:$4").append(string).append("@").toString();
				}
				igMainCanvas.buylose = 0;
				break;
			}
			case 33810:
				igGameStatus = igMainCanvas.oldIgGameStus;
				if (this.igMainGame.netStatus == 0) {
					// The bought amount is added to shopNum only when netStatus is 0.
					igMainCanvas.gameKeting.shopNum += igMainCanvas.gameShop.buyNumber;
				}
				break;
			case 33811:
				igGameStatus = igMainCanvas.oldIgGameStus;
				if (this.igMainGame.netStatus == 0) {
					String sn = "";
					if (igMainCanvas.gameKeting.buyStats == 0) {
						sn = "\u666e\u901a\u5546\u94fa";
					} else if (igMainCanvas.gameKeting.buyStats == 1) {
						sn = "\u8d35\u65cf\u5546\u94fa";
					}
					// Same shop text as in the 33809 reply, rebuilt only on success and without
					// touching the menus.
					if (igMainCanvas.gameKeting.buyStats != -1) {
						String string = "";
						int times = igMainCanvas.gameKeting.shopTime;
						if (times < 0) {
							times = 0;
						}
						if (times >= 60) {
							int M = times / 60;
							times -= M * 60;
							string = new StringBuilder(String.valueOf(string)).append(M).append("\u5c0f\u65f6")
									.toString();
						}
						int S1 = times;
						string = new StringBuilder(String.valueOf(string)).append(S1).append("\u5206\u949f")
								.toString();
						igMainCanvas.buyMianDlg = new StringBuilder("\u5546\u94fa\u6027\u8d28:$4").append(sn)
								.append("@|\u5546\u94fa\u540d\u79f0:$4").append(igMainCanvas.gameKeting.shopName)
								.append("@|\u5546\u5e93\u5bb9\u91cf:$4").append(igMainCanvas.gameKeting.shopBag)
								.append("@|\u5546\u94fa\u6392\u540d:$4").append(igMainCanvas.gameKeting.shopTop)
								.append("@|\u5269\u4f59\u65f6\u95f4:$4").append(string).append("@").toString();
					}
				}
				break;
			case 33813:
				igGameStatus = igMainCanvas.oldIgGameStus;
				if (this.igMainGame.netStatus == -2) {
					igMainCanvas.gamePlaying.gamePopUp.toGameUI(116, -1);
				} else {
					igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
				}
				break;
			case 33814:
				// Returns to preIgGameStatus rather than to oldIgGameStus.
				igGameStatus = preIgGameStatus;
				igMainCanvas.openLeftMenu = 0;
				break;
			case 33815:
				igGameStatus = igMainCanvas.oldIgGameStus;
				if (this.igMainGame.netStatus == 0) {
					igMainCanvas.gamePlaying.gamePopUp.toGameUI(1038, -1);
				} else {
					igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
				}
				break;
			case 33901:
				igGameStatus = igMainCanvas.oldIgGameStus;
				break;
			case 33902:
				igGameStatus = igMainCanvas.oldIgGameStus;
				break;
			case 33903:
			case 33904:
			case 33905:
				igGameStatus = igMainCanvas.oldIgGameStus;
				break;
			case 33906:
				igGameStatus = igMainCanvas.oldIgGameStus;
				break;
			case 33907:
			case 33908:
			case 33909:
				igGameStatus = igMainCanvas.oldIgGameStus;
				break;
			case 33911:
				igMainCanvas.openLeftMenu = 1;
				igMainCanvas.isTask = 0;
				igMainCanvas.pkStatus = 0;
				igMainCanvas.igGameMenu = 112;
				igGameStatus = igMainCanvas.oldIgGameStus;
				igMainCanvas.initFriend();
				break;
			case 34001:
				igGameStatus = 66;
				break;
			case 34004: {
				// The return status follows whichever room canvas exists, checking gameNongchang
				// first, then gameYutang, then roomType, and oldIgGameStus is synced to it. Both
				// caiPaiHang and friendType must be in mgHasttable.
				if (igMainCanvas.gameNongchang != null) {
					igGameStatus = 67;
				} else if (igMainCanvas.gameYutang != null) {
					igGameStatus = 65;
				} else {
					switch (roomType) {
					case 1:
						igGameStatus = 66;
						break;
					case 2:
						igGameStatus = 69;
						break;
					case 5:
						igGameStatus = 99;
						break;
					case 6:
						igGameStatus = 101;
						break;
					default:
						igGameStatus = igMainCanvas.oldIgGameStus;
						break;
					}
				}
				igMainCanvas.oldIgGameStus = igGameStatus;
				byte caiPaiHang = Byte.parseByte((String) this.igMainGame.mgHasttable.get("caiPaiHang"));
				byte friendType = Byte.parseByte((String) this.igMainGame.mgHasttable.get("friendType"));
				// caiPaiHang 1 to 6 with friendType 0 shows SNSfrienderList. caiPaiHang 0 with
				// friendType 0 shows frienderList. caiPaiHang 0 with friendType 1 only makes
				// QQFriend the list, without opening a UI.
				if (caiPaiHang >= 1 && caiPaiHang <= 6 && friendType == 0) {
					igMainCanvas.gamePlaying.gameui.toGameUI(1029, -1);
					igMainCanvas.cmdDatas = this.igMainGame.SNSfrienderList;
				} else if (caiPaiHang == 0) {
					if (friendType == 0) {
						igMainCanvas.gamePlaying.gameui.toGameUI(1029, -1);
						igMainCanvas.cmdDatas = this.igMainGame.frienderList;
					} else if (friendType == 1) {
						igMainCanvas.cmdDatas = this.igMainGame.QQFriend;
					}
				}
				homeState = 0;
				break;
			}
			case 34011:
				igGameStatus = igMainCanvas.oldIgGameStus;
				igMainCanvas.gamePlaying.gamePopUp.toGameUI(1041, -1);
				break;
			case 34012:
			case 34015:
			case 35015:
				igGameStatus = igMainCanvas.oldIgGameStus;
				igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
				break;
			case 34014:
				igGameStatus = igMainCanvas.oldIgGameStus;
				if (this.igMainGame.netStatus == 0) {
					this.igMainGame.gameInfo = "\u63d0\u793a\uff1a|\u6269\u5c55\u9c7c\u5858-\u517b\u9c7c\u6570\u91cf+1\uff0c|\u6269\u5c55\u9700\u6c42\uff1a|"
							+ this.igMainGame.gameInfo + "|\u662f\u5426\u6269\u5c55\uff1f";
					igMainCanvas.gamePlaying.gamePopUp.toGameUI(1041, -1);
				} else {
					igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
				}
				break;
			case 34031:
				igGameStatus = igMainCanvas.oldIgGameStus;
				if (this.igMainGame.netStatus == 0) {
					igMainCanvas.ifSelect = 1;
					igMainCanvas.gamePlaying.gameui.toGameUI(46, -1);
				}
				break;
			case 34032: {
				igGameStatus = igMainCanvas.oldIgGameStus;
				// bagType is read before the branches; the values 2 and 12 send the list to common
				// menu 74 further down.
				int count = Byte.parseByte((String) this.igMainGame.mgHasttable.get("bagType"));
				// enchantStatus chooses the branch. 79, 83, 115, 84 and 85 open the bag with that
				// value as the status; 37, 101 and 111 filter the bag; anything else is decided by
				// bagType, operation and quicType.
				if (igMainCanvas.enchantStatus != 79 && igMainCanvas.enchantStatus != 83
						&& igMainCanvas.enchantStatus != 115 && igMainCanvas.enchantStatus != 84
						&& igMainCanvas.enchantStatus != 85) {
					if (igMainCanvas.enchantStatus == 37) {
						Vector cook_v_temp = new Vector<>();
						for (int j = 0; j < this.igMainGame.ogMember.HeroEquiment.size(); j++) {
							if (((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j)).GoodsType == 36) {
								cook_v_temp.addElement((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j));
							}
						}
						if (cook_v_temp.size() == 0) {
							this.igMainGame.gameInfo = "\u60a8\u6ca1\u6709\u3010\u65f6\u95f4\u5377\u8f74\u3011\uff0c\u8bf7\u8fdb\u5165\u5546\u57ce\u8d2d\u4e70\uff01";
							igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
						} else {
							// For 37, the hero's HeroEquiment is replaced by the vector holding
							// only GoodsType 36 items, as long as there are any.
							this.igMainGame.ogMember.HeroEquiment = cook_v_temp;
							igMainCanvas.gamePlaying.gameui.toGameUI(52, -1);
						}
						igMainCanvas.enchantStatus = 0;
					} else if (igMainCanvas.enchantStatus == 101) {
						igMainCanvas.enchantStatus = 0;
						igMainCanvas.gamePlaying.gameui.v_goosd.removeAllElements();
						for (int j = 0; j < this.igMainGame.ogMember.HeroEquiment.size(); j++) {
							int jk = ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j)).GoodsSubType;
							if (jk == 4
									&& ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j)).GoodsType == 3) {
								igMainCanvas.gamePlaying.gameui.v_goosd.addElement(this.igMainGame.ogMember.HeroEquiment.elementAt(j));
							}
						}
						if (igMainCanvas.gamePlaying.gameui.igGameMenu != 101) {
							igMainCanvas.gamePlaying.gameui.toGameUI(101, -1);
						}
					} else if (igMainCanvas.enchantStatus == 111) {
						igMainCanvas.enchantStatus = 0;
						Vector v = new Vector<>();
						for (int j = 0; j < this.igMainGame.ogMember.HeroEquiment.size(); j++) {
							int jk = ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j)).GoodsSubType;
							if (jk == 5
									&& ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j)).GoodsType == 36) {
								v.addElement(this.igMainGame.ogMember.HeroEquiment.elementAt(j));
							}
						}
						// For 111, only GoodsType 36 items with GoodsSubType 5 are listed. An
						// empty result shows one of two messages, chosen by whether roomType is 2,
						// 5 or 6.
						if (v.size() == 0) {
							if (igMainCanvas.gameHome.roomType != 2 && igMainCanvas.gameHome.roomType != 5
									&& igMainCanvas.gameHome.roomType != 6) {
								this.igMainGame.gameInfo = "\u80cc\u5305\u6ca1\u6709\u9053\u5177\uff01";
							} else {
								this.igMainGame.gameInfo = "\u60a8\u6ca1\u6709\u3010\u65f6\u95f4\u5377\u8f74\u3011\uff0c\u8bf7\u8fdb\u5165\u5546\u57ce\u8d2d\u4e70\uff01";
							}
							igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
						} else {
							igMainCanvas.cmdDatas = v;
							igMainCanvas.gamePlaying.gameui.toGameUI(111, -1);
						}
					} else if (count != 2 && count != 12) {
						int oper = Byte.parseByte((String) this.igMainGame.mgHasttable.get("operation"));
						// Operation 10 with UI 101 shown recounts the two material slots. All bag
						// stacks whose EquipUID equals i_en_id are summed: stacks of 3 and 4
						// against an i_en_nummax of 5 give 7, so slot 1 takes the last matching
						// stack, and below the limit the slot keeps its old goods. The grey icon
						// is reset either way, and slot 2 repeats the process with i_en_id1 and
						// i_en_nummax2.
						if (oper == 10 && igMainCanvas.gamePlaying.gameui.igGameMenu == 101) {
							igMainCanvas.gamePlaying.gameui.i_en_num = 0;
							Goods goodstemp = null;
							int j;
							for (j = 0; j < this.igMainGame.ogMember.HeroEquiment.size(); j++) {
								int jk = ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j)).EquipUID;
								if (jk == igMainCanvas.gamePlaying.gameui.i_en_id) {
									goodstemp = (Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j);
									igMainCanvas.gamePlaying.gameui.i_en_num += ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j)).EquipNum;
								}
							}
							if (igMainCanvas.gamePlaying.gameui.i_en_num
									>= igMainCanvas.gamePlaying.gameui.i_en_nummax) {
								igMainCanvas.gamePlaying.gameui.m_MyBotton[1].gs = goodstemp;
							}
							igMainCanvas.gamePlaying.gameui.m_MyBotton[1].img2 = Image.toGrayscale(MainCanvas.getEquipImg(igMainCanvas.gamePlaying.gameui.sh_en_imgid));
							igMainCanvas.gamePlaying.gameui.i_en_nummax1 = 0;
							for (j = 0; j < this.igMainGame.ogMember.HeroEquiment.size(); j++) {
								int jk = ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j)).EquipUID;
								if (jk == igMainCanvas.gamePlaying.gameui.i_en_id1) {
									goodstemp = (Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j);
									igMainCanvas.gamePlaying.gameui.i_en_nummax1 += ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j)).EquipNum;
								}
							}
							if (igMainCanvas.gamePlaying.gameui.i_en_nummax1
									>= igMainCanvas.gamePlaying.gameui.i_en_nummax2) {
								igMainCanvas.gamePlaying.gameui.m_MyBotton[2].gs = goodstemp;
							}
							igMainCanvas.gamePlaying.gameui.m_MyBotton[2].img2 = Image.toGrayscale(MainCanvas.getEquipImg(igMainCanvas.gamePlaying.gameui.sh_en_imgid1));
							break;
						}
						if (quicType > 0) {
							// getGoodsType appends to Goods, and Goods is not cleared here, so
							// earlier entries stay in the list.
							getGoodsType(this.igMainGame.ogMember.HeroEquiment, 2, quicType);
							igMainCanvas.gameShop.initVector(Goods, 52);
							if (Goods.size() > 0) {
								ifQuic = true;
								igMainCanvas.openLeftMenu = 1;
							} else {
								// An empty result shows the buylose 4 message chosen by quicType
								// 4, 6 or 16; other types leave buyloseinfo unchanged.
								igMainCanvas.buylose = 4;
								switch (quicType) {
								case 4:
									buyloseinfo = "\u60a8\u7684\u80cc\u5305\u91cc\u8fd8\u6ca1\u6709\u79cd\u5b50\u53ef\u4ee5\u53bb\u4ec6\u4eba\u8d2d\u4e70\uff01";
									break;
								case 6:
									buyloseinfo = "\u60a8\u7684\u80cc\u5305\u91cc\u8fd8\u6ca1\u6709\u5316\u80a5\uff01";
									break;
								case 16:
									buyloseinfo = "\u60a8\u7684\u80cc\u5305\u91cc\u8fd8\u6ca1\u6709\u9c7c\u82d7\u53ef\u4ee5\u53bb\u4ec6\u4eba\u8d2d\u4e70\uff01";
									break;
								default:
									break;
								}
							}
						} else if (quicType == 0) {
							igMainCanvas.gameShop.initVector(this.igMainGame.ogMember.HeroEquiment, 52);
						}
						// UI 52 opens for every quicType, even when the filtered list came out
						// empty.
						igMainCanvas.gamePlaying.gameui.toGameUI(52, -1);
					} else {
						igMainCanvas.isTask = 0;
						isFire = 1;
						igMainCanvas.gameShop.initVector(igMainCanvas.cmdDatas, 74);
						igMainCanvas.gameMenu.toCommonMenu(this, igPreGameStatus, (byte) 74);
						igMainCanvas.isMeun = 0;
					}
				} else {
					ICanvas.igGameStatus = (byte) igMainCanvas.enchantStatus;
					igMainCanvas.gamePlaying.gotoBag();
				}
				// The shop selection goes back to the first item on every branch of this reply.
				igMainCanvas.gameShop.goodsSelect = 0;
				break;
			}
			case 34034:
				igGameStatus = igMainCanvas.oldIgGameStus;
				igMainCanvas.oldGameMenu = 41;
				igMainCanvas.igGameMenu = 40;
				igMainCanvas.openSubMenu = 0;
				break;
			case 34055:
				igGameStatus = igMainCanvas.oldIgGameStus;
				igMainCanvas.igGameMenu = 60;
				igMainCanvas.openSubMenu = 0;
				igMainCanvas.isAttachStatus = 20;
				break;
			case 34063:
				igMainCanvas.selectTop = 0;
				igMainCanvas.index_row = 0;
				igMainCanvas.index_line = 0;
				igMainCanvas.igGameMenu = 78;
				initimg(49);
				igGameStatus = igMainCanvas.oldIgGameStus;
				if (this.igMainGame.netStatus < 0) {
					igMainCanvas.isTiShi = 2;
				}
				break;
			case 34064:
				igGameStatus = igMainCanvas.oldIgGameStus;
				break;
			case 34074:
				igMainCanvas.isMeun = 1;
				// Enters the room chosen by roomType, which keyMenu set: 1 gives status 66, 2
				// gives 69, 5 gives 99 and 6 gives 101, and any other value leaves the statuses
				// unchanged. Only roomType 1 adds the hero to all_Element here and chains 55175.
				if (roomType == 1) {
					igMainCanvas.gamePlaying.all_Element.addElement(this.igMainGame.ogMember);
					igGameStatus = 66;
					preIgGameStatus = 66;
					igMainCanvas.oldIgGameStus = 66;
					HomeStatu = 66;
					this.igMainGame.gameSendCmd(55175, true);
				} else if (roomType == 2) {
					igGameStatus = 69;
					preIgGameStatus = 69;
					igMainCanvas.oldIgGameStus = 69;
					HomeStatu = 69;
				} else if (roomType == 5) {
					igGameStatus = 99;
					preIgGameStatus = 99;
					igMainCanvas.oldIgGameStus = 99;
					HomeStatu = 99;
				} else if (roomType == 6) {
					igGameStatus = 101;
					preIgGameStatus = 101;
					igMainCanvas.oldIgGameStus = 101;
					HomeStatu = 101;
				}
				initimg(igGameStatus);
				igMainCanvas.M_GoMap = null;
				if (igMainCanvas.ifRenWuWanCheng) {
					igMainCanvas.keyMissList();
				}
				break;
			case 34075:
				igMainCanvas.isMeun = 1;
				// toMap becomes -1, and status 67 is written into all four status fields.
				this.igMainGame.toMap = -1;
				igMainCanvas.openLeftMenu = 0;
				igMainCanvas.openSubMenu = 0;
				igGameStatus = 67;
				preIgGameStatus = 67;
				igMainCanvas.oldIgGameStus = 67;
				HomeStatu = 67;
				initimg(igGameStatus);
				igMainCanvas.M_GoMap = null;
				if (igMainCanvas.ifRenWuWanCheng) {
					igMainCanvas.keyMissList();
				}
				break;
			case 34076:
				igGameStatus = igMainCanvas.oldIgGameStus;
				break;
			case 34079:
				igMainCanvas.isMeun = 1;
				this.igMainGame.toMap = -1;
				igMainCanvas.openLeftMenu = 0;
				igMainCanvas.openSubMenu = 0;
				igGameStatus = 65;
				preIgGameStatus = 65;
				igMainCanvas.oldIgGameStus = 65;
				HomeStatu = 65;
				initimg(65);
				igMainCanvas.M_GoMap = null;
				igGameStatus = 65;
				if (igMainCanvas.ifRenWuWanCheng) {
					igMainCanvas.keyMissList();
				}
				break;
			case 34082:
				igGameStatus = igMainCanvas.oldIgGameStus;
				igMainCanvas.taskMenu.removeAllElements();
				this.igMainGame.mgHasttable.put("bagType", "0");
				this.igMainGame.mgHasttable.put("operation", "2");
				// Reloads the bag, passing false as the second argument, unlike the true used by
				// the other calls here.
				this.igMainGame.gameSendCmd(34032, false);
				break;
			case 34085:
				igMainCanvas.openLeftMenu = 0;
				igMainCanvas.isTask = 0;
				isFire = 1;
				igMainCanvas.isMeun = 0;
				igMainCanvas.gameShop.initVector(Goods, 102);
				igMainCanvas.gameMenu.toCommonMenu(this, igPreGameStatus, (byte) 102);
				break;
			case 34086:
				isFire = 0;
				igMainCanvas.gameMenu.exitCommonMenu();
				Goods.removeAllElements();
				igMainCanvas.taskMenu.removeAllElements();
				igMainCanvas.isTiShi = 1;
				igMainCanvas.isMeun = 1;
				break;
			// The bag is reloaded with operation 10 only while UI 79, 84, 83, 85, 115 or 101 is
			// open; this feeds the material recount in the 34032 reply when UI 101 is shown.
			case 34087:
				if (igMainCanvas.gamePlaying.gameui.igGameMenu != 79
						&& igMainCanvas.gamePlaying.gameui.igGameMenu != 84
						&& igMainCanvas.gamePlaying.gameui.igGameMenu != 83
						&& igMainCanvas.gamePlaying.gameui.igGameMenu != 85
						&& igMainCanvas.gamePlaying.gameui.igGameMenu != 115
						&& igMainCanvas.gamePlaying.gameui.igGameMenu != 101) {
					igGameStatus = igMainCanvas.oldIgGameStus;
					break;
				}
				this.igMainGame.mgHasttable.put("bagType", "0");
				this.igMainGame.mgHasttable.put("operation", "10");
				this.igMainGame.gameSendCmd(34032, true);
				break;
			case 34090:
				igGameStatus = igMainCanvas.oldIgGameStus;
				igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
				break;
			case 34091:
				igGameStatus = igMainCanvas.oldIgGameStus;
				if (this.igMainGame.netStatus == 0) {
					igMainCanvas.gamePlaying.set_member();
					// Removes the first Goods entry whose EquipUID equals the ogmUID of
					// gameKeting.M_jiaju, then shows the list again.
					for (int i = 0; i < Goods.size(); i++) {
						if (((Goods) Goods.elementAt(i)).EquipUID == igMainCanvas.gameKeting.M_jiaju.ogmUID) {
							Goods.removeElementAt(i);
							break;
						}
					}
					igMainCanvas.cmdDatas = Goods;
				}
				igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
				break;
			case 34092:
				igGameStatus = igMainCanvas.oldIgGameStus;
				if (this.igMainGame.netStatus == 0) {
					int i;
					// Removes the first matching member from both all_Element and V_jiaju, so it
					// stops being drawn.
					for (i = 0; i < igMainCanvas.gamePlaying.all_Element.size(); i++) {
						if (igMainCanvas.gamePlaying.all_Element.elementAt(i).ogmUID
								== igMainCanvas.gameKeting.M_jiaju.ogmUID) {
							igMainCanvas.gamePlaying.all_Element.removeElementAt(i);
							break;
						}
					}
					for (i = 0; i < igMainCanvas.gameHome.V_jiaju.size(); i++) {
						if (igMainCanvas.gameHome.V_jiaju.elementAt(i).ogmUID
								== igMainCanvas.gameKeting.M_jiaju.ogmUID) {
							igMainCanvas.gameHome.V_jiaju.removeElementAt(i);
							break;
						}
					}
				}
				igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
				break;
			case 34093:
				igMainCanvas.isTask = 0;
				isFire = 1;
				igMainCanvas.gameShop.initVector(Goods, 72);
				igMainCanvas.gameMenu.toCommonMenu(this, igPreGameStatus, (byte) 72);
				igMainCanvas.isMeun = 0;
				break;
			case 34094:
				igGameStatus = igMainCanvas.oldIgGameStus;
				break;
			case 34097: {
				igGameStatus = igMainCanvas.oldIgGameStus;
				isStat = 0;
				igMainCanvas.commonString = null;
				igMainCanvas.cmdDatas = Goods;
				if (igMainCanvas.gamePlaying.gameui.igGameMenu == 1049) {
					if (igMainCanvas.cmdDatas.size() > 0) {
						// UI 1049 lays the list out as a grid at (15, 50), 200 wide and
						// ScreenHeight - 70 high, with the fixed values 75, 75, 15 and 20 and the
						// item count; on a 480-high screen the height is 410. An empty list skips
						// the layout.
						int bgw = 200;
						int bwh = ScreenHeight - 50 - 20;
						igMainCanvas.ac1.initGrid(15, 50, bgw, bwh, 75, 75, 15, 20,
								igMainCanvas.cmdDatas.size());
					}
					break;
				}
				if (ifShop) {
					igMainCanvas.gamePlaying.gameui.toGameUI(1045, -1);
					break;
				}
				igMainCanvas.gamePlaying.gameui.toGameUI(1030, -1);
				byte type = Byte.parseByte((String) this.igMainGame.mgHasttable.get("Goodstype"));
				// The prompt is shown only when the list is empty and Goodstype is 7 to 10. Every
				// other case has already opened UI 1030 and stops here.
				if (type < 7 || type > 10 || igMainCanvas.cmdDatas.size() > 0) {
					break;
				}
				if (type == 7) {
					this.igMainGame.gameTips = "\u4ed3\u5e93\u6ca1\u6709\u79cd\u5b50,\u662f\u5426\u8fdb\u5165\u5546\u5e97\u8d2d\u4e70?";
				} else if (type == 8) {
					this.igMainGame.gameTips = "\u4ed3\u5e93\u6ca1\u6709\u9c7c\u82d7,\u662f\u5426\u8fdb\u5165\u5546\u5e97\u8d2d\u4e70?";
				} else if (type == 9) {
					this.igMainGame.gameTips = "\u4ed3\u5e93\u6ca1\u6709\u5316\u80a5,\u662f\u5426\u8fdb\u5165\u5546\u57ce\u8d2d\u4e70?";
				} else if (type == 10) {
					this.igMainGame.gameTips = "\u4ed3\u5e93\u6ca1\u6709\u50ac\u751f\u5242,\u662f\u5426\u8fdb\u5165\u5546\u57ce\u8d2d\u4e70?";
				}
				igMainCanvas.gamePlaying.gamePopUp.toGameUI(1046, -1);
				break;
			}
			case 34098:
				igGameStatus = igMainCanvas.oldIgGameStus;
				igMainCanvas.commonString = null;
				break;
			case 34100:
				igGameStatus = igMainCanvas.oldIgGameStus;
				if (this.igMainGame.netStatus == 0) {
					igMainCanvas.cmdDatas = this.igMainGame.recipeListVector;
					if (igMainCanvas.cmdDatas.size() > 0) {
						// The first recipe becomes buyGoods, and 34107 asks for its details at
						// once.
						igMainCanvas.gameHome.buyGoods = (Goods) igMainCanvas.cmdDatas.elementAt(0);
						this.igMainGame.gameSendCmd(34107, true);
					}
				} else {
					this.igMainGame.gameInfo = "\u73b0\u5728\u6ca1\u6709\u53ef\u5151\u6362\u7684\u4e1c\u897f,\u4e0b\u6b21\u518d\u6765\u5427.";
					igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
				}
				break;
			case 34101:
				igGameStatus = igMainCanvas.oldIgGameStus;
				// On success, num is subtracted from the selected recipe's hechengNum, and num
				// times menuNum[i] from each menuNums entry, clamped at 0. A num of 2 with a
				// menuNum of 3 takes 6, so an entry of 5 becomes 0 instead of -1. "num" must be in
				// mgHasttable.
				if (this.igMainGame.netStatus == 0) {
					((Goods) igMainCanvas.cmdDatas.elementAt(igMainCanvas.ac.lineIndex)).hechengNum -= Byte.parseByte((String) this.igMainGame.mgHasttable.get("num"));
					if (((Goods) igMainCanvas.cmdDatas.elementAt(igMainCanvas.ac.lineIndex)).hechengNum < 0) {
						((Goods) igMainCanvas.cmdDatas.elementAt(igMainCanvas.ac.lineIndex)).hechengNum = 0;
					}
					for (int i = 0; i < igMainCanvas.menuNums.length; i++) {
						igMainCanvas.menuNums[i] -= Byte.parseByte((String) this.igMainGame.mgHasttable.get("num")) * igMainCanvas.menuNum[i];
						if (igMainCanvas.menuNums[i] < 0) {
							igMainCanvas.menuNums[i] = 0;
						}
					}
				}
				break;
			case 34102:
				igGameStatus = igMainCanvas.oldIgGameStus;
				igMainCanvas.cmdDatas = this.igMainGame.hecheng;
				// roomType 2 or 5 opens UI 37. roomType 6 on another player's land sends 34125 for
				// the first entry when hecheng is not empty.
				if (igMainCanvas.gameHome.roomType != 2 && igMainCanvas.gameHome.roomType != 5) {
					if (igMainCanvas.gameHome.roomType == 6
							&& igMainCanvas.gameHome.playerLandID != this.igMainGame.ogMember.ogmUID
							&& this.igMainGame.hecheng.size() > 0) {
						this.igMainGame.mgHasttable.put("EquipUIDD",
								"" + ((Goods) this.igMainGame.hecheng.elementAt(0)).EquipUIDD);
						this.igMainGame.gameSendCmd(34125, true);
					}
					break;
				}
				igMainCanvas.gamePlaying.gameui.toGameUI(37, -1);
				break;
			case 34103:
				igGameStatus = igMainCanvas.oldIgGameStus;
				// After the old status returns, 69 asks for 34102 with NPCID 6 and shouType 0, and
				// 99 with NPCID 43 and shouType 1.
				switch (igGameStatus) {
				case 69:
					this.igMainGame.mgHasttable.put("NPCID", "6");
					this.igMainGame.mgHasttable.put("shouType", "0");
					this.igMainGame.gameSendCmd(34102, true);
					break;
				case 99:
					this.igMainGame.mgHasttable.put("NPCID", "43");
					this.igMainGame.mgHasttable.put("shouType", "1");
					this.igMainGame.gameSendCmd(34102, true);
					break;
				default:
					break;
				}
				break;
			case 34018:
			case 34104:
				igGameStatus = igMainCanvas.oldIgGameStus;
				break;
			case 34107:
				igGameStatus = igMainCanvas.oldIgGameStus;
				if (this.igMainGame.netStatus == 0 && buyGoods != null) {
					this.igMainGame.gameInfo = "\u540d\u79f0\uff1a$4" + buyGoods.EquipName
							+ "@|\u7528\u9014\uff1a$4" + buyGoods.EquipDescribe + "@" + dosingString + "|";
					// NPCID 42 selects a different closing phrase. The text is wrapped to
					// box_Width - 15, and UI 76 opens if it is not already shown.
					if (Short.parseShort((String) this.igMainGame.mgHasttable.get("NPCID")) == 42) {
						this.igMainGame.gameInfo = new StringBuilder(String.valueOf(this.igMainGame.gameInfo))
								.append("\u4f60\u8eab\u4e0a\u7684\u6750\u6599\u53ef\u70bc\u4e39\uff1a$4")
								.append(buyGoods.hechengNum).append("@\u4e2a").toString();
					} else {
						this.igMainGame.gameInfo = new StringBuilder(String.valueOf(this.igMainGame.gameInfo))
								.append("\u4f60\u8eab\u4e0a\u7684\u6750\u6599\u53ef\u5408\u6210\uff1a$4")
								.append(buyGoods.hechengNum).append("@\u4e2a").toString();
					}
					igMainCanvas.commonString = igMainCanvas.addStrbuffer_1(this.igMainGame.gameInfo,
							MainCanvas.box_Width - 15);
					if (igMainCanvas.gamePlaying.gameui.igGameMenu != 76) {
						igMainCanvas.gamePlaying.gameui.toGameUI(76, -1);
					}
				} else {
					igMainCanvas.commonString = null;
					igMainCanvas.isTiShi = 1;
				}
				break;
			case 34111:
				igMainCanvas.select = 0;
				igMainCanvas.moveSelect = 0;
				igMainCanvas.isTask = 0;
				igMainCanvas.taskMenu.removeAllElements();
				ifCaidi = false;
				igMainCanvas.taskStatus = 0;
				igMainCanvas.cmdDatas = homeList;
				igMainCanvas.openLeftMenu = 1;
				igMainCanvas.igGameMenu = 33;
				igGameStatus = igMainCanvas.oldIgGameStus;
				igMainCanvas.gamePlaying.gameui.toGameUI(77, -1);
				break;
			case 34124:
			case 34125:
				igGameStatus = igMainCanvas.oldIgGameStus;
				igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
				break;
			case 34200:
			case 34202:
			case 34218:
				if (this.igMainGame.netStatus == 0) {
					// luckStoneNum restarts at 0, and formulas[0] becomes buyGoods.
					igMainCanvas.luckStoneNum = 0;
					if (this.igMainGame.netCmd != 34204) {
						igMainCanvas.formulas[0] = buyGoods;
					}
					String need_temp;
					// gameInfo is split at a fixed marker: the part from the marker on is wrapped
					// into needString at ScreenWidth - 15, and the part before it stays in
					// need_temp. Without the marker, all of gameInfo becomes need_temp.
					if (this.igMainGame.gameInfo.indexOf("\u9700\u6c42") != -1) {
						need_temp = this.igMainGame.gameInfo.substring(this.igMainGame.gameInfo.indexOf("\u9700\u6c42"),
								this.igMainGame.gameInfo.length());
						igMainCanvas.needString = igMainCanvas.addStrbuffer_1(need_temp, ScreenWidth - 15);
						need_temp = this.igMainGame.gameInfo.substring(0,
								this.igMainGame.gameInfo.indexOf("\u9700\u6c42"));
					} else {
						need_temp = this.igMainGame.gameInfo;
					}
					if (this.igMainGame.netCmd != 34218) {
						if (igMainCanvas.formulas[0].ifUsed == 1) {
							this.igMainGame.gameInfo = new StringBuilder(String.valueOf(igMainCanvas.formulas[0].EquipDescribe))
									.append("|").append(need_temp).toString();
						} else {
							String basicInfo = "";
							if (igMainCanvas.formulas[0].EquipDescribe.indexOf("\u57fa\u672c\u5c5e\u6027") != -1) {
								if (igMainCanvas.formulas[0].EquipDescribe.indexOf("\u2605") != -1) {
									basicInfo = igMainCanvas.formulas[0].EquipDescribe
											.substring(igMainCanvas.formulas[0].EquipDescribe.indexOf("\u2605"),
													igMainCanvas.formulas[0].EquipDescribe.lastIndexOf(9733) + 1);
								}
								basicInfo = new StringBuilder(String.valueOf(basicInfo)).append("|")
										.append(igMainCanvas.formulas[0].EquipName).append("|")
										.append(igMainCanvas.formulas[0].EquipDescribe
												.substring(igMainCanvas.formulas[0].EquipDescribe
														.indexOf("\u57fa\u672c\u5c5e\u6027"),
														igMainCanvas.formulas[0].EquipDescribe.length())).toString();
							} else {
								basicInfo = igMainCanvas.formulas[0].EquipDescribe;
							}
							// Durability line as in getEquipInfo: 100 minus wastage out of 100,
							// with GoodsType 11 using the other label.
							if (igMainCanvas.formulas[0].GoodsType == 11) {
								this.igMainGame.gameInfo = new StringBuilder(String.valueOf(basicInfo))
										.append("|\u7075\u6c14:")
										.append(100 - igMainCanvas.formulas[0].wastage).append("/100")
										.append("|").append(need_temp).toString();
							} else {
								this.igMainGame.gameInfo = new StringBuilder(String.valueOf(basicInfo))
										.append("|\u8010\u4e45\u5ea6:")
										.append(100 - igMainCanvas.formulas[0].wastage).append("/100")
										.append("|").append(need_temp).toString();
							}
							if (this.igMainGame.netCmd == 34200) {
								if (igMainCanvas.formulas[0].EquipDescribe.indexOf("\u2605") != -1) {
									basicInfo = igMainCanvas.formulas[0].EquipDescribe
											.substring(igMainCanvas.formulas[0].EquipDescribe.indexOf("\u2605"),
													igMainCanvas.formulas[0].EquipDescribe.lastIndexOf(9733) + 1);
								} else {
									basicInfo = "";
								}
								this.igMainGame.gameInfo = new StringBuilder(String.valueOf(igMainCanvas.formulas[0].EquipName))
										.append(basicInfo).append("|").append(need_temp).toString();
							}
						}
						igMainCanvas.commonString = igMainCanvas.addStrbuffer_1(this.igMainGame.gameInfo,
								MainCanvas.box_Width - 30);
					} else {
						igMainCanvas.commonString = igMainCanvas.addStrbuffer_1(need_temp,
								MainCanvas.box_Width - 30);
					}
					isFire = 0;
					Goods.removeAllElements();
					igMainCanvas.openLeftMenu = 0;
					igMainCanvas.isTask = 0;
					igMainCanvas.payPre = 0;
					// Each reply opens its own view: 34200 goes to status 79, 34202 to 83 and
					// 34218 to 115. Failure sets isTiShi to 5 and the status to 52.
					if (this.igMainGame.netCmd == 34200) {
						igGameStatus = 79;
					} else if (this.igMainGame.netCmd == 34202) {
						igGameStatus = 83;
					} else if (this.igMainGame.netCmd == 34218) {
						igGameStatus = 115;
					} else if (this.igMainGame.netCmd == 34213) {
						igMainCanvas.isMeun = 0;
						igMainCanvas.isTask = 0;
						igMainCanvas.openSubMenu = 5;
						igGameStatus = 111;
					}
					igMainCanvas.gameShop.goodsStatus = 0;
					igMainCanvas.initLeft();
					igMainCanvas.gotoEquipEn = false;
					break;
				}
				igMainCanvas.isTiShi = 5;
				igGameStatus = 52;
				break;
			case 34201:
			case 34203:
			case 34219:
				if (this.igMainGame.netStatus >= 0 && this.igMainGame.netCmd != 34219) {
					int i;
					// On success, except for 34219, every bag entry that shares formulas[0]'s
					// EquipIndex gets gameTips as its new description; this happens before
					// formulas[0] is cleared below.
					for (i = 0; i < this.igMainGame.ogMember.HeroEquiment.size(); i++) {
						if (((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(i)).EquipIndex
								== igMainCanvas.formulas[0].EquipIndex) {
							((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(i)).EquipDescribe = this.igMainGame.gameTips;
						}
					}
					// The luck stones used are taken off the stacks matching formulas[2]. When a
					// stack reaches 0, the shop selection steps back by one but not below 0, so 0
					// stays 0.
					if (igMainCanvas.luckStoneNum > 0 && igMainCanvas.formulas[2] != null) {
						for (i = 0; i < this.igMainGame.ogMember.HeroEquiment.size(); i++) {
							if (((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(i)).EquipIndex
									== igMainCanvas.formulas[2].EquipIndex) {
								((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(i)).EquipNum -= igMainCanvas.luckStoneNum;
								if (((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(i)).EquipNum <= 0) {
									igMainCanvas.gameShop.goodsSelect = --igMainCanvas.gameShop.goodsSelect < 0
											? (byte) 0 : igMainCanvas.gameShop.goodsSelect;
								}
							}
						}
					}
					// gameTips, formulas[0] and needString are dropped only after the bag entries
					// have been updated from them.
					this.igMainGame.gameTips = "";
					igMainCanvas.formulas[0] = null;
					igMainCanvas.needString = null;
				}
				isFire = 0;
				Goods.removeAllElements();
				igMainCanvas.openLeftMenu = 0;
				igMainCanvas.isTask = 0;
				igMainCanvas.payPre = 0;
				// 34201 also clears ifChoiceNum and formulas[2], and 34219 sets chongZhuStatus to
				// 1 on success. luckStoneNum is reset last for every reply here.
				if (this.igMainGame.netCmd == 34201) {
					igMainCanvas.ifChoiceNum = false;
					igGameStatus = 79;
					igMainCanvas.formulas[2] = null;
				} else if (this.igMainGame.netCmd == 34203) {
					igGameStatus = 83;
				} else if (this.igMainGame.netCmd == 34219) {
					igGameStatus = 115;
					if (this.igMainGame.netStatus >= 0) {
						igMainCanvas.chongZhuStatus = 1;
					}
				}
				igMainCanvas.gameShop.goodsStatus = 0;
				igMainCanvas.initLeft();
				igMainCanvas.gotoEquipEn = false;
				igMainCanvas.luckStoneNum = 0;
				break;
			case 34204:
			case 34208:
			case 34211:
				if (this.igMainGame.netStatus == 0) {
					// 34204 keeps the formulas[0] chosen earlier, while 34208 and 34211 take
					// buyGoods.
					if (this.igMainGame.netCmd != 34204) {
						igMainCanvas.formulas[0] = buyGoods;
					}
					String need_temp;
					if (this.igMainGame.gameInfo.indexOf("\u9700\u6c42") != -1) {
						need_temp = this.igMainGame.gameInfo.substring(this.igMainGame.gameInfo.indexOf("\u9700\u6c42"),
								this.igMainGame.gameInfo.length());
						igMainCanvas.needString = igMainCanvas.addStrbuffer_1(need_temp, ScreenWidth - 15);
						need_temp = this.igMainGame.gameInfo.substring(0,
								this.igMainGame.gameInfo.indexOf("\u9700\u6c42"));
					} else {
						need_temp = this.igMainGame.gameInfo;
					}
					if (igMainCanvas.formulas[0].ifUsed == 1) {
						this.igMainGame.gameInfo = new StringBuilder(String.valueOf(igMainCanvas.formulas[0].EquipDescribe))
								.append("|").append(need_temp).toString();
					} else {
						String basicInfo = "";
						if (igMainCanvas.formulas[0].EquipDescribe.indexOf("\u57fa\u672c\u5c5e\u6027") != -1) {
							System.out.println("" + igMainCanvas.formulas[0].EquipDescribe);
							if (igMainCanvas.formulas[0].EquipDescribe.indexOf("\u2605") != -1) {
								basicInfo = igMainCanvas.formulas[0].EquipDescribe
										.substring(igMainCanvas.formulas[0].EquipDescribe.indexOf("\u2605"),
												igMainCanvas.formulas[0].EquipDescribe.lastIndexOf(9733) + 1);
							}
							basicInfo = new StringBuilder(String.valueOf(basicInfo)).append("|")
									.append(igMainCanvas.formulas[0].EquipName).append("|")
									.append(igMainCanvas.formulas[0].EquipDescribe
											.substring(igMainCanvas.formulas[0].EquipDescribe
													.indexOf("\u57fa\u672c\u5c5e\u6027"),
													igMainCanvas.formulas[0].EquipDescribe.length())).toString();
						} else {
							basicInfo = igMainCanvas.formulas[0].EquipDescribe;
						}
						if (igMainCanvas.formulas[0].GoodsType == 11) {
							this.igMainGame.gameInfo = new StringBuilder(String.valueOf(basicInfo))
									.append("|\u7075\u6c14:")
									.append(100 - igMainCanvas.formulas[0].wastage).append("/100")
									.append("|").append(need_temp).toString();
						} else {
							this.igMainGame.gameInfo = new StringBuilder(String.valueOf(basicInfo))
									.append("|\u8010\u4e45\u5ea6:")
									.append(100 - igMainCanvas.formulas[0].wastage).append("/100")
									.append("|").append(need_temp).toString();
						}
						// For 34204, formulas[1]'s name is appended when formulas[1] is set.
						if (this.igMainGame.netCmd == 34204 && igMainCanvas.formulas[1] != null) {
							this.igMainGame.gameInfo = new StringBuilder(String.valueOf(this.igMainGame.gameInfo))
									.append("|\u5b9d\u77f3\uff1a").append(igMainCanvas.formulas[1].EquipName)
									.toString();
						}
					}
					igMainCanvas.commonString = igMainCanvas.addStrbuffer_1(this.igMainGame.gameInfo,
							MainCanvas.box_Width - 30);
				} else {
					igMainCanvas.isTiShi = 5;
				}
				igMainCanvas.isMeun = 1;
				isFire = 0;
				Goods.removeAllElements();
				igMainCanvas.openLeftMenu = 0;
				igMainCanvas.isTask = 0;
				igMainCanvas.payPre = 0;
				// Statuses here: 34204 goes to 84, 34208 to 87 and 34211 to 88. Failure sets
				// isTiShi to 5.
				if (this.igMainGame.netCmd == 34200) {
					igGameStatus = 79;
				} else if (this.igMainGame.netCmd == 34202) {
					igGameStatus = 83;
				} else if (this.igMainGame.netCmd == 34204) {
					igGameStatus = 84;
				} else if (this.igMainGame.netCmd == 34206) {
					igGameStatus = 85;
				} else if (this.igMainGame.netCmd == 34208) {
					igGameStatus = 87;
				} else if (this.igMainGame.netCmd == 34211) {
					igGameStatus = 88;
				}
				igMainCanvas.gameShop.goodsStatus = 0;
				igMainCanvas.initLeft();
				igMainCanvas.gotoEquipEn = false;
				// A failed 34204 reloads the bag with enchantStatus 84 and select_index 2, so the
				// 34032 reply reopens status 84 through the bag.
				if (this.igMainGame.netCmd == 34204 && this.igMainGame.netStatus < 0) {
					igMainCanvas.select_index = 2;
					igMainCanvas.gotoEquipEn = true;
					this.igMainGame.mgHasttable.put("bagType", "0");
					this.igMainGame.mgHasttable.put("operation", "2");
					this.igMainGame.gameSendCmd(34032, true);
					igMainCanvas.enchantStatus = 84;
				}
				break;
			case 34205:
			case 34207:
			case 34209:
			case 34210:
				// Same bookkeeping as 34201 and its siblings. The statuses are 84, 85, 87 and 88,
				// and 34210 also clears ifconfirm.
				if (this.igMainGame.netStatus >= 0) {
					int i;
					for (i = 0; i < this.igMainGame.ogMember.HeroEquiment.size(); i++) {
						if (((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(i)).EquipIndex
								== igMainCanvas.formulas[0].EquipIndex) {
							((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(i)).EquipDescribe = this.igMainGame.gameTips;
						}
					}
					if (igMainCanvas.luckStoneNum > 0 && igMainCanvas.formulas[2] != null) {
						for (i = 0; i < this.igMainGame.ogMember.HeroEquiment.size(); i++) {
							if (((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(i)).EquipIndex
									== igMainCanvas.formulas[2].EquipIndex) {
								((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(i)).EquipNum -= igMainCanvas.luckStoneNum;
								if (((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(i)).EquipNum <= 0) {
									igMainCanvas.gameShop.goodsSelect = --igMainCanvas.gameShop.goodsSelect < 0
											? (byte) 0 : igMainCanvas.gameShop.goodsSelect;
								}
							}
						}
					}
					this.igMainGame.gameTips = "";
					igMainCanvas.formulas[0] = null;
					igMainCanvas.needString = null;
				}
				igMainCanvas.isMeun = 1;
				isFire = 0;
				Goods.removeAllElements();
				igMainCanvas.openLeftMenu = 0;
				igMainCanvas.isTask = 0;
				igMainCanvas.payPre = 0;
				if (this.igMainGame.netCmd == 34201) {
					igMainCanvas.ifChoiceNum = false;
					igGameStatus = 79;
				} else if (this.igMainGame.netCmd == 34203) {
					igGameStatus = 83;
				} else if (this.igMainGame.netCmd == 34205) {
					igGameStatus = 84;
				} else if (this.igMainGame.netCmd == 34207) {
					igGameStatus = 85;
				} else if (this.igMainGame.netCmd == 34209) {
					igGameStatus = 87;
				} else if (this.igMainGame.netCmd == 34210) {
					igGameStatus = 88;
					igMainCanvas.ifconfirm = false;
				}
				igMainCanvas.gameShop.goodsStatus = 0;
				igMainCanvas.initLeft();
				igMainCanvas.gotoEquipEn = false;
				igMainCanvas.luckStoneNum = 0;
				break;
			case 34206:
				if (this.igMainGame.netStatus == 0) {
					if (this.igMainGame.netCmd != 34204) {
						igMainCanvas.formulas[0] = buyGoods;
					}
					String need_temp;
					if (this.igMainGame.gameInfo.indexOf("\u9700\u6c42") != -1) {
						need_temp = this.igMainGame.gameInfo.substring(this.igMainGame.gameInfo.indexOf("\u9700\u6c42"),
								this.igMainGame.gameInfo.length());
						igMainCanvas.needString = igMainCanvas.addStrbuffer_1(need_temp, ScreenWidth - 15);
						need_temp = this.igMainGame.gameInfo.substring(0,
								this.igMainGame.gameInfo.indexOf("\u9700\u6c42"));
					} else {
						need_temp = this.igMainGame.gameInfo;
					}
					if (igMainCanvas.formulas[0].ifUsed == 1) {
						this.igMainGame.gameInfo = new StringBuilder(String.valueOf(igMainCanvas.formulas[0].EquipDescribe))
								.append("|").append(need_temp).toString();
					} else {
						String basicInfo = "";
						if (igMainCanvas.formulas[0].EquipDescribe.indexOf("\u57fa\u672c\u5c5e\u6027") != -1) {
							System.out.println("" + igMainCanvas.formulas[0].EquipDescribe);
							if (igMainCanvas.formulas[0].EquipDescribe.indexOf("\u2605") != -1) {
								basicInfo = igMainCanvas.formulas[0].EquipDescribe
										.substring(igMainCanvas.formulas[0].EquipDescribe.indexOf("\u2605"),
												igMainCanvas.formulas[0].EquipDescribe.lastIndexOf(9733) + 1);
							}
							basicInfo = new StringBuilder(String.valueOf(basicInfo)).append("|")
									.append(igMainCanvas.formulas[0].EquipName).append("|")
									.append(igMainCanvas.formulas[0].EquipDescribe
											.substring(igMainCanvas.formulas[0].EquipDescribe
													.indexOf("\u57fa\u672c\u5c5e\u6027"),
													igMainCanvas.formulas[0].EquipDescribe.length())).toString();
						} else {
							basicInfo = igMainCanvas.formulas[0].EquipDescribe;
						}
						if (igMainCanvas.formulas[0].GoodsType == 11) {
							this.igMainGame.gameInfo = new StringBuilder(String.valueOf(basicInfo))
									.append("|\u7075\u6c14:")
									.append(100 - igMainCanvas.formulas[0].wastage).append("/100")
									.append("|").append(need_temp).toString();
						} else {
							this.igMainGame.gameInfo = new StringBuilder(String.valueOf(basicInfo))
									.append("|\u8010\u4e45\u5ea6:")
									.append(100 - igMainCanvas.formulas[0].wastage).append("/100")
									.append("|").append(need_temp).toString();
						}
						if (this.igMainGame.netCmd == 34204 && igMainCanvas.formulas[1] != null) {
							this.igMainGame.gameInfo = new StringBuilder(String.valueOf(this.igMainGame.gameInfo))
									.append("|\u5b9d\u77f3\uff1a").append(igMainCanvas.formulas[1].EquipName)
									.toString();
						}
					}
					// Unlike its siblings, this reply wraps to ScreenWidth - 15 and lands on
					// status 85 on success; failure goes to status 52 with isTiShi 5.
					igMainCanvas.commonString = igMainCanvas.addStrbuffer_1(this.igMainGame.gameInfo,
							ScreenWidth - 15);
					igMainCanvas.isMeun = 1;
					isFire = 0;
					Goods.removeAllElements();
					igMainCanvas.openLeftMenu = 0;
					igMainCanvas.isTask = 0;
					igMainCanvas.payPre = 0;
					igGameStatus = 85;
					igMainCanvas.gameShop.goodsStatus = 0;
					igMainCanvas.initLeft();
					igMainCanvas.gotoEquipEn = false;
					break;
				}
				igMainCanvas.isTiShi = 5;
				igGameStatus = 52;
				break;
			case 34212:
				igMainCanvas.cmdDatas = this.igMainGame.recipeListVector;
				igMainCanvas.isMeun = 0;
				igMainCanvas.isTask = 0;
				igMainCanvas.openSubMenu = -1;
				igMainCanvas.taskMenu.removeAllElements();
				igMainCanvas.initFriend();
				// Recipe list 111 opens as a common menu over the current iCanvas, returning to
				// oldIgGameStus.
				igMainCanvas.gameMenu.toCommonMenu(igMainCanvas.iCanvas, igMainCanvas.oldIgGameStus, (byte) 111);
				break;
			case 34213: {
				igGameStatus = igMainCanvas.oldIgGameStus;
				// Failure empties slot 0 and shows popup 55; success recounts slots 1 and 2
				// exactly as operation 10 does in the 34032 reply.
				if (this.igMainGame.netStatus != 0) {
					igMainCanvas.gamePlaying.gameui.m_MyBotton[0].gs = null;
					igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
					break;
				}
				igMainCanvas.gamePlaying.gameui.i_en_num = 0;
				Goods goodstemp = null;
				int j;
				for (j = 0; j < this.igMainGame.ogMember.HeroEquiment.size(); j++) {
					int jk = ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j)).EquipUID;
					if (jk == igMainCanvas.gamePlaying.gameui.i_en_id) {
						goodstemp = (Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j);
						igMainCanvas.gamePlaying.gameui.i_en_num += ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j)).EquipNum;
					}
				}
				if (igMainCanvas.gamePlaying.gameui.i_en_num >= igMainCanvas.gamePlaying.gameui.i_en_nummax) {
					igMainCanvas.gamePlaying.gameui.m_MyBotton[1].gs = goodstemp;
				}
				igMainCanvas.gamePlaying.gameui.m_MyBotton[1].img2 = Image.toGrayscale(MainCanvas.getEquipImg(igMainCanvas.gamePlaying.gameui.sh_en_imgid));
				igMainCanvas.gamePlaying.gameui.i_en_nummax1 = 0;
				for (j = 0; j < this.igMainGame.ogMember.HeroEquiment.size(); j++) {
					int jk = ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j)).EquipUID;
					if (jk == igMainCanvas.gamePlaying.gameui.i_en_id1) {
						goodstemp = (Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j);
						igMainCanvas.gamePlaying.gameui.i_en_nummax1 += ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j)).EquipNum;
					}
				}
				if (igMainCanvas.gamePlaying.gameui.i_en_nummax1 >= igMainCanvas.gamePlaying.gameui.i_en_nummax2) {
					igMainCanvas.gamePlaying.gameui.m_MyBotton[2].gs = goodstemp;
				}
				igMainCanvas.gamePlaying.gameui.m_MyBotton[2].img2 = Image.toGrayscale(MainCanvas.getEquipImg(igMainCanvas.gamePlaying.gameui.sh_en_imgid1));
				break;
			}
			case 34214:
				igGameStatus = igMainCanvas.oldIgGameStus;
				break;
			case 34215:
				igGameStatus = igMainCanvas.oldIgGameStus;
				igMainCanvas.openSubMenu = -1;
				break;
			case 34216:
				igGameStatus = igMainCanvas.oldIgGameStus;
				// A netStatus of -1 reloads the bag with enchantStatus 101, and 0 shows popup 55.
				// -2 appends a question to gameInfo, copies it into gameTips and opens popup 111.
				if (this.igMainGame.netStatus == -1) {
					igMainCanvas.enchantStatus = 101;
					this.igMainGame.mgHasttable.put("bagType", "0");
					this.igMainGame.mgHasttable.put("operation", "2");
					this.igMainGame.gameSendCmd(34032, true);
				} else if (this.igMainGame.netStatus == 0) {
					igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
				} else if (this.igMainGame.netStatus == -2) {
					this.igMainGame.gameInfo = new StringBuilder(String.valueOf(this.igMainGame.gameInfo))
							.append("|\u662f\u5426\u4f7f\u7528\u9053\u5177\uff0c\u7f29\u77ed\u5269\u4f59\u65f6\u95f4\uff1f")
							.toString();
					this.igMainGame.gameTips = this.igMainGame.gameInfo;
					igMainCanvas.gamePlaying.gamePopUp.toGameUI(111, -1);
				}
				break;
			case 34217:
				// Success empties all three slots and reloads the bag with enchantStatus 101;
				// failure only restores the status.
				if (this.igMainGame.netStatus >= 0) {
					igMainCanvas.luckStoneNum = 0;
					this.igMainGame.gameTips = "";
					igMainCanvas.gamePlaying.gameui.m_MyBotton[0].gs = null;
					igMainCanvas.gamePlaying.gameui.m_MyBotton[1].gs = null;
					igMainCanvas.gamePlaying.gameui.m_MyBotton[2].gs = null;
					igMainCanvas.gamePlaying.gameui.i_en_stat = 0;
					ICanvas.s_Number = 0;
					igMainCanvas.enchantStatus = 101;
					this.igMainGame.mgHasttable.put("bagType", "0");
					this.igMainGame.mgHasttable.put("operation", "2");
					this.igMainGame.gameSendCmd(34032, true);
				} else {
					igGameStatus = igMainCanvas.oldIgGameStus;
				}
				break;
			case 34220:
				// Always goes to status 115, clears formulas[0], needString and gameTips, and sets
				// chongZhuStatus to -1.
				igGameStatus = 115;
				this.igMainGame.gameTips = "";
				igMainCanvas.formulas[0] = null;
				igMainCanvas.needString = null;
				igMainCanvas.chongZhuStatus = -1;
				break;
			case 34811:
				igGameStatus = igMainCanvas.oldIgGameStus;
				if (this.igMainGame.netStatus == -1) {
					igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
				}
				break;
			case 35014:
				igGameStatus = igMainCanvas.oldIgGameStus;
				if (this.igMainGame.netStatus == 0) {
					igMainCanvas.gamePlaying.gamePopUp.toGameUI(1041, -1);
				} else {
					igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
				}
				break;
			case 35033:
				igGameStatus = igMainCanvas.oldIgGameStus;
				// MissType 0, 1 and 2 choose which list becomes MissV, and other values keep the
				// previous MissV. A non-empty list selects its first assignment and chains 55034,
				// whose reply chains 35035.
				switch (Byte.parseByte((String) this.igMainGame.mgHasttable.get("MissType"))) {
				case 0:
					igMainCanvas.MissV = igMainCanvas.MissLiLian;
					break;
				case 1:
					igMainCanvas.MissV = igMainCanvas.MissMeiRi;
					break;
				case 2:
					igMainCanvas.MissV = igMainCanvas.MissBangHui;
					break;
				default:
					break;
				}
				if (igMainCanvas.MissV.size() > 0) {
					igMainCanvas.ac.init();
					igMainCanvas.npcAssignment = (Assignment) igMainCanvas.MissV.elementAt(0);
					this.igMainGame.gameSendCmd(55034, true);
					break;
				}
				if (igMainCanvas.gamePlaying.gameui.igGameMenu != 41) {
					igMainCanvas.gamePlaying.gameui.toGameUI(41, -1);
				}
				break;
			case 35035:
				igGameStatus = igMainCanvas.oldIgGameStus;
				igMainCanvas.AssignmentInit();
				if (igMainCanvas.gamePlaying.gameui.igGameMenu != 41) {
					igMainCanvas.gamePlaying.gameui.toGameUI(41, -1);
				}
				if (igMainCanvas.MissV != null && igMainCanvas.MissV.size() > 0) {
					igMainCanvas.npcAssignment = (Assignment) igMainCanvas.MissV.elementAt(0);
					if (igMainCanvas.npcAssignment.Misstype == 1) {
						igMainCanvas.npcAssignment.Misstype = -1;
					}
				}
				break;
			case 35036:
				igGameStatus = igMainCanvas.oldIgGameStus;
				// Only on success while UI 41 is shown: the list for seleteI is emptied, and 35033
				// is requested again with MissType set to seleteI, starting the 35033, 55034,
				// 35035 chain that refills the list.
				if (this.igMainGame.netStatus == 0 && igMainCanvas.gamePlaying.gameui.igGameMenu == 41) {
					igMainCanvas.igGameMenu = 41;
					switch (igMainCanvas.seleteI) {
					case 0:
						igMainCanvas.MissLiLian.removeAllElements();
						break;
					case 1:
						igMainCanvas.MissMeiRi.removeAllElements();
						break;
					case 2:
						igMainCanvas.MissBangHui.removeAllElements();
						break;
					default:
						break;
					}
					this.igMainGame.mgHasttable.put("MissType",
							new StringBuilder(String.valueOf(igMainCanvas.seleteI)).toString());
					this.igMainGame.gameSendCmd(35033, true);
				}
				break;
			case 35085:
				igGameStatus = igMainCanvas.oldIgGameStus;
				if (this.igMainGame.netStatus == 0) {
					igMainCanvas.gamePlaying.gamePopUp.gameMenuSubStatus = 0;
					igMainCanvas.gamePlaying.gamePopUp.toGameUI(1037, -1);
				} else {
					igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
				}
				break;
			case 55034:
				igGameStatus = igMainCanvas.oldIgGameStus;
				igMainCanvas.AssignmentInit();
				if (igMainCanvas.MissV != null && igMainCanvas.MissV.size() > 0) {
					igMainCanvas.npcAssignment = (Assignment) igMainCanvas.MissV.elementAt(0);
					this.igMainGame.gameSendCmd(35035, true);
				}
				if (igMainCanvas.gamePlaying.gameui.igGameMenu != 41) {
					igMainCanvas.gamePlaying.gameui.toGameUI(41, -1);
				}
				break;
			case 55175:
				// The 55175 reply only chains 34076, whose reply restores the old status.
				this.igMainGame.gameSendCmd(34076, true);
				break;
			case 55176:
				// npcType runs only when npcMember has an npcType array.
				if (igMainCanvas.npcMember.npcType != null) {
					igMainCanvas.gamePlaying.npcType();
				}
				igGameStatus = igMainCanvas.oldIgGameStus;
				break;
			default:
				break;
			}
		}
	}

    /**
     * Repeated presses reach only the gameYutang room.
     */
    public void keyRepeated() {  // 游戏屏幕点击连续事件
        switch (igGameStatus) {
            case 65:
                if (igMainCanvas.gameYutang != null) {
                    igMainCanvas.gameYutang.keyRepeated();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Acts on menu entry menuSelectAngle while gamequit is 2, and does nothing otherwise.
     */
    public void keyMenu() {  // 点击MENU切回其它页面
        if (this.igMainCanvas.gamePlaying.gamequit == 2) {
            // In the first game only entry 8 proceeds, and because entry 8 has no case below, it
            // only closes the menu.
            if (igMainGame.firstGame && this.igMainCanvas.menuSelectAngle != 8) return;
            // Entry 5, chosen while gamePlaying is iCanvas, only closes the menu.
            if (this.igMainCanvas.iCanvas == this.igMainCanvas.gamePlaying && this.igMainCanvas.menuSelectAngle == 5) {
                this.igMainCanvas.gamePlaying.gamequit = 0;
                return;
            }
            // A failed level check clears ifOff, so the menu stays open with the hint.
            boolean ifOff = true;
            switch (this.igMainCanvas.menuSelectAngle) {
                case 0: {
                    // Entries 0, 1, 2 and 3 ask for a room by setting roomType to 5, 6, 1 and 2
                    // and sending 34074; entries 0 and 3 need level 10 and entry 1 needs level 15.
                    // Coming from gamePlaying, the world is cleared first and this screen becomes
                    // iCanvas on the player's own land. If the player is already in that status,
                    // no request is sent.
                    if (igMainGame.ogMember.ogmLevel < 10) {
                        this.igMainCanvas.isTiShi = 1;
                        igMainGame.gameInfo = " 等级不足!等级达到10级可进入";
                        ifOff = false;
                        break;
                    }
                    if(this.igMainCanvas.iCanvas == this.igMainCanvas.gamePlaying){//传送前清除上个地图
                        this.igMainCanvas.gamePlaying.igClear();
                        this.igMainCanvas.iCanvas = this.igMainCanvas.gameHome;
                        this.igMainCanvas.gameHome.playerLandID = igMainGame.ogMember.ogmUID;
                    }
                    if (igGameStatus != 99) {
                        igMainGame.SNSfrienderList.removeAllElements();
                        roomType = 5;
                        igMainGame.gameSendCmd(34074,true);
                    }
                    break;
                }
                case 1: {
                    if (igMainGame.ogMember.ogmLevel < 15) {
                        this.igMainCanvas.isTiShi = 1;
                        igMainGame.gameInfo = " 等级不足!等级达到15级可进入";
                        ifOff = false;
                        break;
                    }
                    if(this.igMainCanvas.iCanvas == this.igMainCanvas.gamePlaying){//传送前清除上个地图
                        this.igMainCanvas.gamePlaying.igClear();
                        this.igMainCanvas.iCanvas = this.igMainCanvas.gameHome;
                        this.igMainCanvas.gameHome.playerLandID = igMainGame.ogMember.ogmUID;
                    }
                    if (igGameStatus != 101) {
                        igMainGame.SNSfrienderList.removeAllElements();
                        roomType = 6;
                        igMainGame.gameSendCmd(34074,true);
                    }
                    break;
                }
                case 2:
                	if(this.igMainCanvas.iCanvas == this.igMainCanvas.gamePlaying){//传送前清除上个地图
            			this.igMainCanvas.gamePlaying.igClear();
            			this.igMainCanvas.iCanvas = this.igMainCanvas.gameHome;
            			this.igMainCanvas.gameHome.playerLandID = igMainGame.ogMember.ogmUID;
            		} 
                    if (igGameStatus != 66) {
                        igMainGame.SNSfrienderList.removeAllElements();
                        roomType = 1;
                        igMainGame.gameSendCmd(34074,true);
                    }
                    break;
                case 3: {
                    if (igGameStatus != 69) {
                        if (igMainGame.ogMember.ogmLevel < 10) {
                            this.igMainCanvas.isTiShi = 1;
                            igMainGame.gameInfo = " 等级不足!等级达到10级可进入";
                            ifOff = false;
                            break;
                        }
                        if(this.igMainCanvas.iCanvas == this.igMainCanvas.gamePlaying){//传送前清除上个地图
                			this.igMainCanvas.gamePlaying.igClear();
                			this.igMainCanvas.iCanvas = this.igMainCanvas.gameHome;
                			this.igMainCanvas.gameHome.playerLandID = igMainGame.ogMember.ogmUID;
                		} 
                        igMainGame.SNSfrienderList.removeAllElements();
                        roomType = 2;
                        igMainGame.gameSendCmd(34074,true);
                    }
                    break;
                }
                case 4:
                	if(this.igMainCanvas.iCanvas == this.igMainCanvas.gamePlaying){//传送前清除上个地图
            			this.igMainCanvas.gamePlaying.igClear();
            			this.igMainCanvas.iCanvas = this.igMainCanvas.gameHome;
            			this.igMainCanvas.gameHome.playerLandID = igMainGame.ogMember.ogmUID;
            		} 
                    // Entries 4 and 6 use their own requests, 34079 and 34075, whose replies set
                    // status 65 and 67.
                    if (igGameStatus != 65) {
                        igMainGame.SNSfrienderList.removeAllElements();
                        igMainGame.gameSendCmd(34079,true);
                    }
                    break;
                case 5:
                    // Entry 5 leaves the home: roomType, copyType and toMap become 0 before 33075
                    // is sent. loadImages runs when isMa is not -1, and loadWq runs in every case.
                    roomType = 0;
                    igMainGame.copyType = 0;
                    igMainGame.toMap = 0;
                    igMainGame.gameSendCmd(33075,true);
                    if (igMainGame.ogMember.isMa != -1) {
                        this.igMainCanvas.gamePlaying.loadImages(igMainGame.ogMember);
                    }
                    this.igMainCanvas.gamePlaying.loadWq(igMainGame.ogMember);
                    break;
                case 6:
                	if(this.igMainCanvas.iCanvas == this.igMainCanvas.gamePlaying){//传送前清除上个地图
            			this.igMainCanvas.gamePlaying.igClear();
            			this.igMainCanvas.iCanvas = this.igMainCanvas.gameHome;
            			this.igMainCanvas.gameHome.playerLandID = igMainGame.ogMember.ogmUID;
            		} 
                    if (igGameStatus != 67) {
                        igMainGame.SNSfrienderList.removeAllElements();
                        igMainGame.gameSendCmd(34075,true);
                    }
                    break;
                case 9: // 回到自己的家
                    // Entry 9 takes a visitor to the same room on their own land: playerLandID is
                    // reset first, then the request matching the status is sent. At home it only
                    // posts a system message.
                    if (playerLandID != igMainGame.ogMember.ogmUID) {
                            playerLandID = igMainGame.ogMember.ogmUID;
                    	if (igGameStatus == 66) {
                            roomType = 1;
                            igMainGame.gameSendCmd(34074,true);// 重新回到自己的家
                        } else if (igGameStatus == 67) {
                            igMainGame.gameSendCmd(34075,true);// 重新回到自己的家
                        } else if (igGameStatus == 69) {
                            roomType = 2;
                            igMainGame.gameSendCmd(34074,true);// 重新回到自己的家
                        } else if (igGameStatus == 65) {
                            igMainGame.gameSendCmd(34079,true);// 重新回到自己的家
                        } else if (igGameStatus == 99) {
                            roomType = 5;
                            igMainGame.gameSendCmd(34074,true);// 重新回到自己的家
                        } else if (igGameStatus == 101) {
                            roomType = 6;
                            igMainGame.gameSendCmd(34074,true);// 重新回到自己的家
                        }
                    } else {
                        SysMsg sysMsg2 = new SysMsg();
                        sysMsg2.goodsNameColor = 65280;
                        sysMsg2.body = "对不起，你正在处于家中！";
                        this.igMainCanvas.setMsg(sysMsg2);
                    }
                    break;
            }
            if (!ifOff) {
                return;
            }
            // Any entry that did not fail closes the menu and records the current status as
            // oldIgGameStus.
            this.igMainCanvas.oldIgGameStus = igGameStatus;
            this.igMainCanvas.gamePlaying.inQuicEquip = 0;
            this.Fire = false;
            this.igMainCanvas.gamePlaying.gamequit = 0;
            this.igMainCanvas.isMeun = 1;
            this.igMainCanvas.buylose = 0;
            return;
        }

        switch (igGameStatus) {

        }
    }

	// Handles key presses on the home screen: prompts, menus, sub-menus and the current room.
	@Override
	public void igKeyPress(int key) {
		// This runs for every key before any prompt check. It closes the game UI, or clears
		// gamequit, or else, for the back key 2048 alone (as on the world map), toggles the
		// mission step. A step of 888 becomes -888, and any other value becomes 888.
		if (igMainCanvas.gamePlaying.gameui.isGameUI()) {
			igMainCanvas.gamePlaying.gameui.initShiftDown();
			igMainCanvas.gamePlaying.gameui.backGameUI();
			igMainCanvas.gamePlaying.gameui.gameMenuSubStatus = 0;
		} else {
			if (igMainCanvas.gamePlaying.gamequit != 0) {
				igMainCanvas.gamePlaying.gamequit = 0;
			}else if (key == 2048) {
				if (igMainCanvas.gamePlaying.gamemiss.getMissStep() == 888) {
					igMainCanvas.gamePlaying.gamemiss.setMissStep(-888);
				} else {
					igMainCanvas.gamePlaying.gamemiss.setMissStep(888);
				}
			}
		}

		// _x is reset on every key.
		igMainCanvas._x = 0;
		// Prompt 1 swallows one key and clears itself.
		if (igMainCanvas.ifJie == 1) {
			igMainCanvas.ifJie = 0;

		} else if (igMainCanvas.ifJie == 2) {
			switch (key) {
			// Prompt 2 answers a request from mSysMsg.fromID: 1024 sends 33055 with ifDrank 0, and
			// 2048 sends it with ifDrank 1. Either key clears the prompt; other keys leave it
			// open.
			case 1024:
				igMainCanvas.LRselet = 1;

				igMainGame.mgHasttable.put("playerID",
						new StringBuilder().append(
								igMainCanvas.mSysMsg.fromID).toString());
				igMainGame.mgHasttable.put("ifDrank", "0");
				igMainGame.gameSendCmd(33055, false);

				igMainCanvas.ifJie = 0;
				igMainCanvas.mSysMsg = null;
				break;
			case 2048:

				igMainGame.mgHasttable.put("playerID",
						new StringBuilder().append(
								igMainCanvas.mSysMsg.fromID).toString());
				igMainGame.mgHasttable.put("ifDrank", "1");

				igMainGame.gameSendCmd(33055, false);
				igMainCanvas.ifJie = 0;
				igMainCanvas.mSysMsg = null;
				break;
			}

		} else {
			// Prompt states 4 to 9 consume every key; state 3 only consumes left/right.
			if (igMainCanvas.ifJie == 3) {
				switch (key) {
				case -3:
					igMainCanvas.LRselet = 0;
					return;
				case -4:
					igMainCanvas.LRselet = 1;
					return;
				}
			} else if (igMainCanvas.ifJie == 4) {
				switch (key) {
				case 16384:
					igMainCanvas.gameWorld.zuceziliao();
					return;
				case 1024:
					igMainCanvas.gameWorld.zuceziliao();
					return;
				default:
					return;
				}
			} else if (igMainCanvas.ifJie == 5) {
				// Prompts 5, 6 and 7 move LRselet with -3 and -4. 16384 closes them and, when
				// LRselet is 0, sends 33802 with GoodsID 1, 33812, or 33802 with GoodsID -1,
				// respectively.
				switch (key) {
				case -3:
					igMainCanvas.LRselet = 0;
					break;
				case -4:
					igMainCanvas.LRselet = 1;
					break;
				case 16384:
					if (igMainCanvas.LRselet == 0) {
						igMainGame.mgHasttable.put("GoodsID", "1");
						igMainGame.gameSendCmd(33802, true);
					}
					igMainCanvas.ifJie = 0;
					break;
				}
				return;
			} else if (igMainCanvas.ifJie == 6) {
				switch (key) {
				case -3:
					igMainCanvas.LRselet = 0;
					break;
				case -4:
					igMainCanvas.LRselet = 1;
					break;
				case 16384:
					if (igMainCanvas.LRselet == 0) {
						igMainGame.gameSendCmd(33812, true);
					}
					igMainCanvas.ifJie = 0;
					break;
				}
				return;
			} else if (igMainCanvas.ifJie == 7) {
				switch (key) {
				case -3:
					igMainCanvas.LRselet = 0;
					break;
				case -4:
					igMainCanvas.LRselet = 1;
					break;
				case 16384:
					if (igMainCanvas.LRselet == 0) {
						igMainGame.mgHasttable.put("GoodsID", "-1");
						igMainGame.gameSendCmd(33802, true);
					}
					igMainCanvas.ifJie = 0;
					break;
				}
				return;
			} else if (igMainCanvas.ifJie == 9) {

				// Prompt 9: -1 and -2 move the selection, 2048 closes it, and confirm on row 0
				// sends 33102 while confirm on row 1 closes it.
				switch (key) {
				case -2:
				case -1:
					igMainCanvas.minKey(key);
					break;
				case 2048:
					igMainCanvas.select = 0;
					igMainCanvas.moveSelect = 0;
					igMainCanvas.ifJie = -1;
					break;
				case 1024:
				case 16384:
					switch (igMainCanvas.select) {
					case 0:
						igMainGame.gameSendCmd(33102, true);
						igMainCanvas.isMeun = 1;
						isFire = 0;
						igMainCanvas.ifJie = -1;
						break;
					case 1:
						igMainCanvas.select = 0;
						igMainCanvas.moveSelect = 0;
						igMainCanvas.ifJie = -1;
						break;
					}
					break;
				}
				return;

			}

			// The buySeedsShop notice set by the 33101 reply is dismissed by any key, and that key
			// goes no further.
			if (igMainCanvas.buySeedsShop > 0) {
				igMainCanvas.buySeedsShop = 0;
			} else if (igMainCanvas.isTiShi > 0) {
				// The ifFightLose, ifDuoBaoLose and ifSpLess prompt: 1024 clears all three flags
				// and asks for NPC 22001's dialog with 33069, 2048 only clears them, and -1 and -2
				// scroll the text.
				if (igMainCanvas.gamePlaying.ifFightLose
						|| igMainCanvas.gamePlaying.ifDuoBaoLose
						|| igMainCanvas.gamePlaying.ifSpLess) {
					switch (key) {
					case 1024:
						igMainCanvas.isTiShi = 0;
						igMainCanvas.gamePlaying.ifDuoBaoLose = false;
						igMainCanvas.gamePlaying.ifFightLose = false;
						igMainCanvas.gamePlaying.ifSpLess = false;
						igMainGame.mgHasttable.put("NPCID", "22001");
						igMainGame.gameSendCmd(33069, true);
						igMainGame.mgHasttable.put("menu", "-100");
						break;
					case 2048:
						igMainCanvas.gamePlaying.ifDuoBaoLose = false;
						igMainCanvas.gamePlaying.ifFightLose = false;
						igMainCanvas.gamePlaying.ifSpLess = false;
						igMainCanvas.isTiShi = 0;
						break;
					case -2:
					case -1:
						igMainCanvas.cutString2.KeyPress(key);
						break;
					}
				} else if (igMainCanvas.gamePlaying.ifToMoney) {
					switch (key) {
					case 1024:
						igMainCanvas.isTiShi = 0;
						igMainCanvas.gamePlaying.ifToMoney = false;
						igMainGame.gameSendCmd(33102, true);

						break;
					case 2048:
						igMainCanvas.gamePlaying.ifToMoney = false;
						igMainCanvas.isTiShi = 0;
						break;
					case -2:
					case -1:
						igMainCanvas.cutString2.KeyPress(key);
						break;
					}
				} else {
					// Any other hint closes on any key.
					igMainCanvas.isTiShi = 0;
				}
			} else if (jiaoReturn(key)) {
				// The tutorial steps in jiaoReturn can use up the key here.
				return;
			} else if (igGameStatus != 125
					&& igMainCanvas.isTask == 1) {
				// The task view takes every key unless a request is pending in status 125.
				igMainCanvas.gamePlaying.taskKey(key);
			} else {

				switch (igGameStatus) {
				case 120:
				case 125:
					break;
				case 126:
					switch (key) {
					case 2048:
					case 1024:
					case 16384:
						// Dismissing the status-126 message: a negative netStatus reinitialises
						// the network, 125 or more maps nowCanvas back to its room status, and any
						// other value becomes the status itself. gameInfo is then cleared.
						if (igMainGame.netStatus < 0
								|| igMainGame.netStatus == -2) {
							igMainGame.reInitNet();
						} else {

							if (igMainGame.netStatus >= 125) {

								if (nowCanvas == igMainCanvas.gameKeting) {
									igGameStatus = 66;
								} else if (nowCanvas == igMainCanvas.gameDining) {
									igGameStatus = 69;
								} else if (nowCanvas == igMainCanvas.gameNongchang) {
									igGameStatus = 67;
								} else if (nowCanvas == igMainCanvas.gameYutang) {
									igGameStatus = 65;
								}
							} else {
								igGameStatus = igMainGame.netStatus;
							}

							igMainGame.gameInfo = "";
						}
						break;
					}
					break;
				default:
					// Short menu: 2048 closes it, and 16384 runs keyMenu.
					if (igMainCanvas.gamePlaying.gamequit == 1) {
						switch (key) {
						case 2048:
							igMainCanvas.gamePlaying.gamequit = 0;
							igMainCanvas.isMeun = 1;
							igMainCanvas.gamePlaying.inQuicEquip = 0;
							Fire = false;
							break;
						case 16384:
							keyMenu();
							break;
						}
						break;
					} else if (igMainCanvas.gamePlaying.gamequit == 2) {

						switch (key) {
						case 2048:
							igMainCanvas.gamePlaying.gamequit = 0;
							igMainCanvas.isMeun = 1;
							igMainCanvas.menuSelectAngle = 2;
							igMainCanvas.gamePlaying.inQuicEquip = 0;
							Fire = false;
							break;
						// Full menu: -4 and -3 cycle through entries 0 to 7 with wrap-around, so 7
						// plus one gives 0 and 0 minus one gives 7. -1 jumps to 8, and -2 jumps to
						// 9 only on a visit. The first game blocks all movement.
						case -4:
							if (igMainGame.firstGame) {
								return;
							}
							igMainCanvas.menuSelectAngle++;
							if (igMainCanvas.menuSelectAngle > 7) {
								igMainCanvas.menuSelectAngle = 0;
							}
							break;
						case 16384:
							keyMenu();
							break;
						case -1:
							if (igMainGame.firstGame) {
								return;
							}
							igMainCanvas.menuSelectAngle = 8;
							break;
						case -2:
							if (igMainGame.firstGame) {
								return;
							}
							if (playerLandID != igMainGame.ogMember.ogmUID) {
								igMainCanvas.menuSelectAngle = 9;
							} else {
								SysMsg msgg = new SysMsg();
								msgg.goodsNameColor = 65280;
								msgg.body = "\u5bf9\u4e0d\u8d77\uff0c\u4f60\u6b63\u5728\u5904\u4e8e\u5bb6\u4e2d\uff01";
								igMainCanvas.setMsg(msgg);
							}
							break;
						case -3:
							if (igMainGame.firstGame) {
								return;
							}
							igMainCanvas.menuSelectAngle--;
							if (igMainCanvas.menuSelectAngle < 0) {
								igMainCanvas.menuSelectAngle = 7;
							}
							break;
						}
						break;
					} else if (igMainCanvas.isMeun == 1 && igMainCanvas.buylose == 0
							&& !ifCaidi && igGameStatus != 85 && igGameStatus != 84) {
						// Plain room keys, used only when no menu, buy notice, ifCaidi pick or
						// status 84 or 85 blocks them.
						switch (key) {
						case -4:
							if (Fire) {
								igMainCanvas.gamePlaying.gameAction(key);
							}
							break;
						case -3:
							if (Fire) {
								igMainCanvas.gamePlaying.gameAction(key);
							}
							break;
						case -2:
							if (Fire) {
								igMainCanvas.gamePlaying.gameAction(key);
							}
							break;
						case -1:
							if (Fire) {
								igMainCanvas.gamePlaying.gameAction(key);
							}
							break;
						case 1024:
							// 1024 opens left menu 64 when no task view is open; gameAction
							// receives the key either way, but not while ifBiGuan is 1.
							if (igMainGame.ifBiGuan != 1) {

								if (igMainCanvas.isTask == 0) {
									igMainCanvas.menuVector.removeAllElements();
									String[] leftMenuStr = { "\u6218\u6597\u7ade\u6280",
											"\u7269\u54c1\u80cc\u5305", "\u793e\u4ea4\u5173\u7cfb",
											"\u4eba\u7269\u4fe1\u606f", "\u804a\u5929\u9891\u9053",
											"\u4efb\u52a1\u67e5\u8be2", "\u7ec4\u961f\u7ba1\u7406",
											"\u90ae\u4ef6\u5217\u8868", "\u6469\u6e38\u5546\u57ce" };
									igMainCanvas.addMenu(leftMenuStr);
									igMainCanvas.openLeftMenu = 1;
									igMainCanvas.initMenuIndex();
									igMainCanvas.initimg(64);
									igMainCanvas.igGameMenu = 64;
								}
								igMainCanvas.gamePlaying.gameAction(key);
							}
							break;
						case 2048:
							// 2048 is ignored in status 66 while ifBiGuan is 1, and while a task
							// view is open.
							if (igGameStatus == 66 && igMainGame.ifBiGuan == 1) {
								break;
							}

							if (igMainCanvas.isTask != 0) {
								break;
							}

							// isMSG 5 at home sends 34111 with landID taken from the open room
							// canvas or from roomType, defaulting to 1, in the same order the
							// 34004 reply uses.
							if (igMainGame.isMSG == 5
									&& playerLandID == igMainGame.ogMember.ogmUID) {

								if (igMainCanvas.gameNongchang != null) {
									igMainGame.mgHasttable.put("landID", "3");
								} else if (igMainCanvas.gameYutang != null) {
									igMainGame.mgHasttable.put("landID", "4");
								} else {
									switch (roomType) {
									case 1:
										igMainGame.mgHasttable.put("landID", "1");
										break;
									case 2:
										igMainGame.mgHasttable.put("landID", "2");
										break;
									case 5:
										igMainGame.mgHasttable.put("landID", "5");
										break;
									case 6:
										igMainGame.mgHasttable.put("landID", "6");
										break;
									default:
										igMainGame.mgHasttable.put("landID", "1");
										break;
									}
								}

								igMainGame.isMSG = -1;
								igMainGame.gameSendCmd(34111, true);
								break;

							} else if (igMainGame.isMSG > -1) {

								// Any other pending mail opens menu 54. Unread mails are counted,
								// and a full box of 25 shows a hint with isTiShi 30.
								igMainCanvas.openLeftMenu = 1;

								igMainCanvas.igGameMenu = 54;
								igMainGame.mgHasttable.put("bbsType", "0");

								igMainCanvas.initFriend();
								missFinsh(28);
								if (igMainGame.mailList.size() == 25) {
									igMainCanvas.isTiShi = 30;
									igMainGame.gameInfo = "\u4f60\u7684\u90ae\u7bb1\u5df2\u6ee1,\u5df2\u81ea\u52a8\u5220\u9664\u521d\u59cb\u90ae\u4ef6\u3002";
								}
								igMainCanvas.msg.msgRemainNumber = 0;

								for (int i = 0; i < igMainGame.mailList.size(); i++) {
									if (!((SysMsg) igMainGame.mailList.elementAt(i)).isRead) {
										igMainCanvas.msg.msgRemainNumber++;
									}
								}
								if (igMainCanvas.msg.msgRemainNumber == 0) {
									igMainGame.isMSG = -1;
								}

								if (igMainCanvas.gamePlaying.isYoujian == 3) {
									igMainCanvas.gamePlaying.isYoujian = -1;
								}
								igMainGame.isMSG = -1;
								// Select the first unread mail, if any.
								int kai = -1;
								// friendSelect and gameWorld.oldMenu move to the first unread
								// mail, but only when one exists.
								for (int i = 0; i < igMainGame.mailList.size(); i++) {
									if (!((SysMsg) igMainGame.mailList.elementAt(i)).isRead) {
										kai = i;
										break;
									}
								}
								if (kai > -1) {
									igMainCanvas.friendSelect = kai;
									igMainCanvas.gameWorld.oldMenu = 54;
									igMainCanvas.oldIgGameStus = igGameStatus;
								}
								break;
							} else {
								// With no mail, right menu 34 opens; an inQuicEquip of 2 is reset
								// instead of opening the left panel.
								igMainCanvas.menuVector.removeAllElements();
								String[] rightMenu = { "\u6e38\u620f\u516c\u544a",
										"\u8d26\u6237\u5145\u503c", "\u6e38\u620f\u8bbe\u7f6e",
										"\u6e38\u620f\u6392\u884c", "\u5ba2\u670d\u7b54\u7591",
										"\u641c\u7d22\u73a9\u5bb6", "\u4fee\u6539\u5bc6\u7801",
										"\u56de\u4e3b\u83dc\u5355" };
								igMainCanvas.addMenu(rightMenu);
								igMainCanvas.igGameMenu = 34;
								if (igMainCanvas.gamePlaying.inQuicEquip == 2) {
									igMainCanvas.gamePlaying.inQuicEquip = 0;
								} else {
									igMainCanvas.openLeftMenu = 1;
								}
								igMainCanvas.initMenuIndex();

							}

							break;
						case 16384:
							if (isFire == 0) {
								igMainCanvas.gamePlaying.igKeyPress(key);
							}
							break;
						}
					}
					// Separate from the block above, so a key already handled there still reaches
					// these sub-menu checks and, when none of them is open, the room dispatch
					// below.
					if (igMainCanvas.openSubMenu == 8) {
						switch (key) {
						case 2048:
							igMainCanvas.openSubMenu = 0;

							igMainCanvas.gamePlaying.gamequit = 0;
							igMainCanvas.isMeun = 1;
							igMainCanvas.gamePlaying.inQuicEquip = 0;
							Fire = false;
							igMainCanvas.buylose = 0;
							break;
						}
						break;
					} else if (igMainCanvas.openSubMenu == 10) {
						// Sub-menu 10: 52, 1024 and 16384 act on leftMenuSelect, while 48 to 51
						// act through cmdKey as rows 0 to 3. The rows differ for owner and
						// visitor, and for chuStatus 1 and 2.
						switch (key) {
						case 52:
						case 1024:
						case 16384:
							if (playerLandID == igMainGame.ogMember.ogmUID) {
								if (igMainCanvas.chuStatus == 2) {
									switch (igMainCanvas.leftMenuSelect) {
									case 0:
										if (igMainGame.hecheng.size() > 0) {
											igMainCanvas.openSubMenu = 11;
										} else {
											igMainGame.gameInfo = "\u4f60\u8fd8\u6ca1\u6709\u5408\u6210\u4e1c\u897f\u3002";
											igMainCanvas.openSubMenu = 12;
										}
										break;
									case 1:
										igMainCanvas.initLeft();
										igMainCanvas.openSubMenu = 0;
										igGameStatus = 37;
										break;
									}
								} else if (igMainCanvas.chuStatus == 1) {
									switch (igMainCanvas.leftMenuSelect) {
									case 0:
										if (igMainGame.hecheng.size() > 0) {
											igMainCanvas.openSubMenu = 11;
										} else {
											igMainGame.gameInfo = "\u4f60\u8fd8\u6ca1\u6709\u5408\u6210\u4e1c\u897f\u3002";
											igMainCanvas.openSubMenu = 12;
										}
										break;
									case 1:
										if (igMainGame.hecheng.size() > 0) {

											Goods go = (Goods) igMainGame.hecheng
													.elementAt(igMainCanvas.friendSelect);
											if (go.isActo == 2) {
												igMainGame.mgHasttable.put("EquipUIDD",
														(new StringBuilder().append(((Goods) igMainGame.hecheng
																.elementAt(igMainCanvas.friendSelect)).EquipUIDD))
																.toString());
												igMainGame.gameSendCmd(34104, true);
											} else {
												igMainGame.gameInfo = "\u4f60\u6ca1\u6709\u53ef\u6536\u83b7\u7684\u7269\u54c1\u3002";
											}

											igMainCanvas.openSubMenu = 12;
										} else {
											igMainGame.gameInfo = "\u4f60\u8fd8\u6ca1\u6709\u5408\u6210\u4e1c\u897f\u3002";
											igMainCanvas.openSubMenu = 12;
										}
										break;
									case 2:
										// Harvest-all needs at least one item with isActo 2.
										// roomType 2 and 5 set shouType to 0 and 1; other rooms
										// send without setting it, so any earlier value stays in
										// mgHasttable.
										boolean isB = false;
										for (int i = 0; i < igMainGame.hecheng.size(); i++) {
											Goods go = (Goods) igMainGame.hecheng.elementAt(i);
											if (go.isActo == 2) {
												isB = true;
												break;
											}
										}
										if (isB) {
											igMainGame.gameInfo = "";
											if (roomType == 2) {
												igMainGame.mgHasttable.put("shouType",
														"0");
											} else if (roomType == 5) {
												igMainGame.mgHasttable.put("shouType",
														"1");
											}
											igMainGame.gameSendCmd(34114, true);
											igGameStatus = 37;
										} else {
											igMainGame.gameInfo = "\u4f60\u6ca1\u6709\u53ef\u6536\u83b7\u7684\u7269\u54c1\u3002";
										}

										igMainCanvas.openSubMenu = 12;
										break;
									case 3:
										igMainCanvas.initLeft();
										igMainCanvas.openSubMenu = 0;
										igGameStatus = 37;
										break;
									}
								}
							} else {
								if (igMainCanvas.chuStatus == 2) {
									switch (igMainCanvas.leftMenuSelect) {
									case 0:
										if (igMainGame.hecheng.size() > 0) {
											igMainCanvas.openSubMenu = 11;
										}
										break;
									case 1:
										if (igMainGame.hecheng.size() > 0) {
											igMainCanvas.openSubMenu = 0;
											igMainCanvas.initLeft();
											igMainGame.mgHasttable.put("EquipUIDD",
													(new StringBuilder().append(((Goods) igMainGame.hecheng
															.elementAt(igMainCanvas.friendSelect)).EquipUIDD))
															.toString());
											igMainGame.gameSendCmd(
													34125, true);
										} else {
											igMainGame.gameInfo = "\u6ca1\u6709\u53ef\u4ee5\u5e2e\u53a8\u7684\u4e1c\u897f\u3002";
											igMainCanvas.openSubMenu = 12;
										}
										break;
									case 2:
										igMainCanvas.initLeft();
										igMainCanvas.openSubMenu = 0;
										igGameStatus = 37;
										break;
									}
								} else if (igMainCanvas.chuStatus == 1) {
									switch (igMainCanvas.leftMenuSelect) {
									case 0:
										if (igMainGame.hecheng.size() > 0) {
											igMainCanvas.openSubMenu = 0;
											igMainCanvas.initLeft();
											Goods gg = (Goods) igMainGame.hecheng
													.elementAt(igMainCanvas.friendSelect);
											// A stat of 1 means the item was already taken, so the
											// request is sent only for other values.
											if (gg.stat == 1) {
												igMainCanvas.isTiShi = 5;
												igMainGame.gameInfo = "\u505a\u4eba\u4e0d\u8981\u592a\u8d2a\u5fc3\uff0c\u4f60\u5df2\u62ff\u8fc7\u4e00\u56de\u4e86\uff01";
											} else {
												igMainGame.mgHasttable.put("EquipUIDD",
														(new StringBuilder().append(((Goods) igMainGame.hecheng
																.elementAt(igMainCanvas.friendSelect)).EquipUIDD))
																.toString());
												igMainGame.gameSendCmd(34124, true);
											}

										} else {
											igMainGame.gameInfo = "\u4f60\u8fd8\u6ca1\u6709\u5408\u6210\u4e1c\u897f\u53ef\u4ee5\u62ff\u53d6\u3002";
											igMainCanvas.openSubMenu = 12;
										}
										break;
									case 1:
										igMainCanvas.initLeft();
										igMainCanvas.openSubMenu = 0;
										igGameStatus = 37;
										break;
									}
								}
							}
							break;
						case 2048:
							igMainCanvas.initLeft();
							igMainCanvas.openSubMenu = 0;
							igGameStatus = 37;
							break;
						case 48:
						case 49:
						case 50:
						case 51:
							cmdKey(key);
							break;
						case -2:
							igMainCanvas.keyLeft(key);
							break;
						case -1:
							igMainCanvas.keyLeft(key);
							break;
						}
						break;
					} else if (igMainCanvas.openSubMenu == 11
							|| igMainCanvas.openSubMenu == 12) {
						// The result sub-menus close on any key and return to status 37.
						igMainCanvas.initLeft();
						igMainCanvas.openSubMenu = 0;
						igGameStatus = 37;
						break;
					} else if (igMainCanvas.openSubMenu == 13
							&& igGameStatus != 76) {
						switch (key) {
						case -1:
							igMainCanvas.keyLeft(key);
							break;
						case -2:
							igMainCanvas.keyLeft(key);
							break;
						case 2048:
							igMainCanvas.openSubMenu = 3;
							break;
						case 16384:
						case 1024:
						case 52:
							if (igMainCanvas.leftMenuSelect == 0) {
								// Row 0 needs a quantity above 0, otherwise the quantity picker
								// reopens in status 39. The request carries the recipe's EquipUIDD
								// as id, its name, and remNum as num.
								if (igMainCanvas.remNum <= 0) {
									igMainGame.gameInfo = "\u8bf7\u9009\u62e9\u8981\u5408\u6210\u7684\u6570\u91cf\u3002";
									igMainCanvas.openSubMenu = 3;
									igMainCanvas.initLeft();
									igGameStatus = 39;
									igMainCanvas.isMeun = 0;
									dosingString = "";
									igMainCanvas.buySeedsShop = 2;
									return;
								}
								Vector vv = ((Goods) igMainCanvas.cmdDatas
										.elementAt(igMainCanvas.friendSelect)).hechengVector;
								igMainGame.mgHasttable.put("id", (""
										+ ((Goods) igMainCanvas.cmdDatas
												.elementAt(igMainCanvas.friendSelect)).EquipUIDD));
								igMainGame.mgHasttable.put("name", (""
										+ ((Goods) igMainCanvas.cmdDatas
												.elementAt(igMainCanvas.friendSelect)).EquipName));
								igMainGame.mgHasttable.put("num", ("" + igMainCanvas.remNum));

								igMainGame.gameSendCmd(34101, true);

							} else if (igMainCanvas.leftMenuSelect == 1) {
								igMainCanvas.leftMenuSelect = 0;
								igMainCanvas.openSubMenu = 14;
								igMainCanvas.middleStr = igMainCanvas.menuName;
							}
							break;
						}
						break;
					} else if (igMainCanvas.openSubMenu == 14) {
						switch (key) {
						case -1:
							igMainCanvas.keyLeft(key);
							break;
						case -2:
							igMainCanvas.keyLeft(key);
							break;
						case 2048:
							igMainCanvas.openSubMenu = 3;
							break;
						case 16384:
						case 1024:
						case 52:
							// A null menuDB entry means the details are not loaded yet, so 33088
							// asks for them and its reply opens sub-menu 15; otherwise sub-menu 15
							// opens at once.
							if (igMainCanvas.menuDB[igMainCanvas.leftMenuSelect] == null) {
								igMainGame
										.mgHasttable
										.put("GoodsID", ""
												+ igMainCanvas.menuID[igMainCanvas.leftMenuSelect]);
								igMainGame.gameSendCmd(33088, true);
							} else {
								igMainCanvas.openSubMenu = 15;
							}
							break;
						}
						break;
					} else if (igMainCanvas.openSubMenu == 15) {
						switch (key) {
						case 2048:
							igMainCanvas.openSubMenu = 14;
							break;
						}
						break;
					}

					// Pass the key on to the room that is currently shown.
					switch (igGameStatus) {
					// Room keys: 66 is skipped while a task view is open or gameKeting is null. 67
					// and 65 call their canvases without a null check, so those canvases must
					// exist in those statuses. 37 and 39 go to gameDining like 69, 99 and 101, and
					// other statuses go to MainCanvas.igKeyPress.
					case 66:
						if (igMainCanvas.isTask == 1
								|| igMainCanvas.gameKeting == null) {
							break;
						}

						igMainCanvas.gameKeting.igKeyPress(key);
						break;
					case 67:
						igMainCanvas.gameNongchang.igKeyPress(key);
						break;
					case 65:
						igMainCanvas.gameYutang.igKeyPress(key);
						break;
					case 37:
					case 39:
					case 69:
					case 99:
					case 101:
						igMainCanvas.gameDining.igKeyPress(key);
						break;
					default:
						igMainCanvas.igKeyPress(key, igGameStatus);
						break;
					}
					break;
				}

			}
		}
	}
	
	/**
	 * Drives the tutorial for tecType 8, 9 and 10 and returns true when the key is used up. At the
	 * final step it resets tecType to -1 and jiaIndex to 0, and returns false so the confirming
	 * key carries on through igKeyPress.
	 */
	private boolean jiaoReturn(int key){
		boolean isReturn;
		if(igMainCanvas.gamePlaying.tecType <= -1){//无交互可走状态
			isReturn = false;
		}else{
			// tecType 8 and 9 differ only in the menu entry they open, 8 and 2. Step 0 swallows
			// keys until 16384 arrives while the hero is not walking. Step 1 waits for 16384,
			// which ends the tutorial and reaches keyMenu through the open menu.
			if(igMainCanvas.gamePlaying.tecType == 8){
				if(jiaIndex == 0){
					if(!igMainCanvas.gamePlaying.autoMove && key == 16384){
						igMainCanvas.gamePlaying.gamequit = 2;
						igMainCanvas.menuSelectAngle = 8;
						jiaIndex = 1;
					}
					return true;
				}
				if(jiaIndex == 1){
					if(key != 16384)return true;
					igMainCanvas.gamePlaying.tecType = -1;
					jiaIndex = 0;
				}
			}else if(igMainCanvas.gamePlaying.tecType == 9){
				if(jiaIndex == 0){
					if(!igMainCanvas.gamePlaying.autoMove && key == 16384){
						igMainCanvas.gamePlaying.gamequit = 2;
						igMainCanvas.menuSelectAngle = 2;
						jiaIndex = 1;
					}
					return true;
				}
				if(jiaIndex == 1){
					if(key != 16384)return true;
					igMainCanvas.gamePlaying.tecType = -1;
					jiaIndex = 0;
				}
			}else if(igMainCanvas.gamePlaying.tecType == 10){
				// tecType 10, step 0, walks the hero to the M_GoMap entry with ogmUID -2, which
				// M_GoMap must contain. Steps 1 and 2 open the menu on entry 3 and then move to
				// entry 9. Step 3 ends the tutorial on 2048, which is swallowed, or on 16384,
				// which is passed on.
				if(jiaIndex == 0){//自动走向目标点
					jiaIndex = 1;
					for (int i = 0; i < igMainCanvas.M_GoMap.length; i++) {
						if(igMainCanvas.M_GoMap[i].ogmUID == -2){
							jianTouX = igMainCanvas.M_GoMap[i].drawX;
							jianTouY = igMainCanvas.M_GoMap[i].drawY;
							igMainCanvas.gamePlaying.mubiaoPlayer = igMainCanvas.M_GoMap[i];
							igMainCanvas.gamePlaying.mubiaoPlayer.type = -1;
							igMainCanvas.gamePlaying.autoMove = true;
							break;
						}
					}
					return true;
				}
				if(jiaIndex == 1){
					if(!igMainCanvas.gamePlaying.autoMove && key == 16384){
						igMainCanvas.gamePlaying.gamequit = 2;
						igMainCanvas.menuSelectAngle = 3;
						jiaIndex = 2;
					}
					return true;
				}
				if(jiaIndex == 2){
					if(key == 16384){
						igMainCanvas.menuSelectAngle = 9;
						jiaIndex = 3;
					}
					return true;
				}
				if(jiaIndex == 3){
					if(key == 2048){
						igMainCanvas.gamePlaying.tecType = -1;
						jiaIndex = 0;
						return true;
					}
					if(key != 16384)return true;
					igMainCanvas.gamePlaying.tecType = -1;
					jiaIndex = 0;
				}
			}
			isReturn = false;
		}
		return isReturn;
	}
	
	/**
	 * Draws the tutorial hint for jiaIndex: a red arrow made of a 16 by 16 stem above a downward
	 * triangle with its tip at (x + 8, y + 8), plus a text box 60 pixels above.
	 */
	public void zouJiCheng(Graphics g){
		switch(igMainCanvas.gamePlaying.tecType){
		case 8:
		case 9:
			if(jiaIndex == 0 || jiaIndex == 1){
				g.setClip(0, 0, ScreenWidth, ScreenHeight);
				// The arrow sits over the portal in screen coordinates, 7 pixels left of and 30
				// pixels above jianTouX and jianTouY.
				int jjString = jianTouX - 7;
				int jjStringy = jianTouY - 30 + MainCanvas.ViewMapY;
				String guid = "按$4传送点@进入$2八卦@";
				if(jiaIndex == 1){
					if(igMainCanvas.gamePlaying.tecType == 8){
						// Step 1 moves the arrow over the menu entry, placed by font width. With a
						// ScreenWidth of 800 and a two-character width of 40, x is (800 - 120) / 2
						// - 4 + 43 * 2 + 3 = 425.
						jjString = ((ScreenWidth - ICanvas.font.stringWidth("你好")*3) >> 1) - 4 + (ICanvas.font.stringWidth("你好")+3) * 2+3;
						jjStringy = ((ScreenHeight - ICanvas.font.getHeight()*4) >> 1)-18;
						guid = "按$4长安@进入$2长安城@";
					}else{
						jjString = ScreenWidth/2 + 120;
						jjStringy = ((ScreenHeight - ICanvas.font.getHeight()*4) >> 1)+ICanvas.fontHeight-20;
						guid = "按$4农场@进入$2农场@";
					}
				}
				igMainCanvas.drawAlpImage(g, jjString + 16, jjStringy - 60, ICanvas.font.stringWidth(guid), ICanvas.fontHeight + 4, 0x9F000000);
				g.setColor(0xffffff);
				igMainCanvas.cutString.drawRowText(g, guid, null, jjString + 20 , jjStringy - 60 - 1 , ICanvas.font.stringWidth(guid), ICanvas.fontHeight + 4, false, false, 0);
				g.setColor(0xff0000);
				g.fillTriangle(jjString - 16, jjStringy - 16, jjString + 32, jjStringy - 16, jjString + 8, jjStringy + 8);
				g.fillRect(jjString, jjStringy - 32, 16, 16);
			}
			break;
		case 10://教程
			// tecType 10 shows centred text for steps 0, 2 and 3, with arrows at fixed offsets for
			// steps 2 and 3, and the portal arrow for step 1.
			if(jiaIndex == 0 || jiaIndex == 2 || jiaIndex == 3){
				String guid = "使用左下方的$4传送点@可以到达其他场景。";
				if(jiaIndex == 2){
					guid = "【鱼塘】可以到达好友家的鱼塘。";
				}else if(jiaIndex == 3){
					guid = "【回家】返回家园，按任意点退出教程。";
				}
				if(jiaIndex == 2 || jiaIndex == 3){
					int jjString = ScreenWidth/2 + 90;
					int jjStringy = ((ScreenHeight - ICanvas.font.getHeight()*4) >> 1)+ICanvas.fontHeight+60;
					if(jiaIndex == 3){//回家
						jjString = ScreenWidth/2 - 15;
						jjStringy = ((ScreenHeight - ICanvas.font.getHeight()*4) >> 1)+ICanvas.fontHeight;
					}
					g.setColor(0xff0000);
					g.fillTriangle(jjString - 16, jjStringy - 16, jjString + 32, jjStringy - 16, jjString + 8, jjStringy + 8);
					g.fillRect(jjString, jjStringy - 32, 16, 16);
				}
				igMainCanvas.gamePlaying.drawMiddString(g, guid);
				
			}else if(jiaIndex == 1){
				g.setClip(0, 0, ScreenWidth, ScreenHeight);
				int jjString = jianTouX - 7;
				int jjStringy = jianTouY - 30 + MainCanvas.ViewMapY;
				String guid = "按$4传送点@进入$2八卦@";
				g.setColor(0xff0000);
				g.fillTriangle(jjString - 16, jjStringy - 16, jjString + 32, jjStringy - 16, jjString + 8, jjStringy + 8);
				g.fillRect(jjString, jjStringy - 32, 16, 16);
				igMainCanvas.drawAlpImage(g, jjString + 16, jjStringy - 60, ICanvas.font.stringWidth(guid), ICanvas.fontHeight + 4, 0x9F000000);
				g.setColor(0xffffff);
				igMainCanvas.cutString.drawRowText(g, guid, null, jjString + 20 , jjStringy - 60 - 1 , ICanvas.font.stringWidth(guid), ICanvas.fontHeight + 4, false, false, 0);
				
			}
			break;
		}
	}

	public void missFinsh(int tType){
	}

	/**
	 * Digit keys for sub-menu 10: key 48 + n does what row n of the same menu does in igKeyPress,
	 * for owner and visitor and for chuStatus 1 and 2, so the two places carry the same actions.
	 */
	private void cmdKey(int key){
		if(playerLandID == igMainGame.ogMember.ogmUID){//玩家所进的房间是自己的
			if(igMainCanvas.chuStatus == 2){
				switch(key){
				case 49:
					igMainCanvas.initLeft();
					igMainCanvas.openSubMenu = 0;
					igGameStatus = 37;
					break;
				case 48://合成列表
					if(igMainGame.hecheng.size() > 0)igMainCanvas.openSubMenu = 11;
					else {igMainGame.gameInfo = "你还没有合成东西。"; igMainCanvas.openSubMenu = 12;}
					break;
				}
			}else if(igMainCanvas.chuStatus == 1){
				switch(key){
				case 49://领取合成好的东西
					if(igMainGame.hecheng.size() > 0){
						Goods good = ((Goods)igMainGame.hecheng.elementAt(igMainCanvas.friendSelect));
						if(good.isActo == 2){//可以收获
							igMainGame.mgHasttable.put("EquipUIDD", ""+((Goods)igMainGame.hecheng.elementAt(igMainCanvas.friendSelect)).EquipUIDD);
							igMainGame.gameSendCmd(34104, true);
						}else{
							igMainGame.gameInfo = "你没有可收获的物品。";
						}
						igMainCanvas.openSubMenu = 12;
					}else {igMainGame.gameInfo = "你还没有合成东西。"; igMainCanvas.openSubMenu = 12;}
					break;
				case 50://收获全部
					boolean isC = false;
					for (int i = 0; i < igMainGame.hecheng.size(); i++) {
						if(((Goods)igMainGame.hecheng.elementAt(i)).isActo == 2){
							isC = true;
							break;
						}
					}
					if(isC){
						igMainGame.gameInfo = "";
						if(roomType == 2){
							igMainGame.mgHasttable.put("shouType", "0");
						}else if(roomType == 5){
							igMainGame.mgHasttable.put("shouType", "1");
						}
						igMainGame.gameSendCmd(34114, true);
						igGameStatus = 37;
					}else{
						igMainGame.gameInfo = "你没有可收获的物品。";
					}
					igMainCanvas.openSubMenu = 12;
					break;
				case 48://合成列表
					if(igMainGame.hecheng.size() > 0)igMainCanvas.openSubMenu = 11;
					else {igMainGame.gameInfo = "你还没有合成东西。"; igMainCanvas.openSubMenu = 12;}
					break;
				case 51:
					igMainCanvas.initLeft();
					igMainCanvas.openSubMenu = 0;
					igGameStatus = 37;
					break;
				}	
			}
		}else{//玩家所进的房间是别人的
			if(igMainCanvas.chuStatus == 2){
				switch(key){
				case 48://合成列表
					if(igMainGame.hecheng.size() > 0)igMainCanvas.openSubMenu = 11;
					break;
				case 49://帮厨
					if(igMainGame.hecheng.size() > 0){
						igMainCanvas.openSubMenu = 0;
						igMainCanvas.initLeft();
						igMainGame.mgHasttable.put("EquipUIDD", ""+((Goods)igMainGame.hecheng.elementAt(igMainCanvas.friendSelect)).EquipUIDD);
						igMainGame.gameSendCmd(34125, true);
					}else{
						igMainGame.gameInfo = "没有可以帮厨的东西。";
						igMainCanvas.openSubMenu = 12;
					}
					break;
				case 50:
					igMainCanvas.initLeft();
					igMainCanvas.openSubMenu = 0;
					igGameStatus = 37;
					break;
				}	
			}else if(igMainCanvas.chuStatus == 1){
				switch(key){
				case 48://偷取
					if(igMainGame.hecheng.size() > 0){
						igMainCanvas.openSubMenu = 0;
						igMainCanvas.initLeft();
						// Same already-taken check as row 0 in igKeyPress.
						if(((Goods)igMainGame.hecheng.elementAt(igMainCanvas.friendSelect)).stat == 1){
							igMainCanvas.isTiShi = 5;
							igMainGame.gameInfo = "做人不要太贪心，你已偷过一回了！";//已偷过一回
						}else{
							igMainGame.mgHasttable.put("EquipUIDD", ""+((Goods)igMainGame.hecheng.elementAt(igMainCanvas.friendSelect)).EquipUIDD);
							igMainGame.gameSendCmd(34124, true);
						}
					}else {igMainGame.gameInfo = "你还没有合成东西可以偷取。"; igMainCanvas.openSubMenu = 12;}
					break;
				case 49:
					igMainCanvas.initLeft();
					igMainCanvas.openSubMenu = 0;
					igGameStatus = 37;
					break;
				}	
			}
		}
	}
	
	@Override
	public void igKeyReleased(int key) {
		// Key releases are handled by gamePlaying.
		igMainCanvas.gamePlaying.igKeyReleased(key);
	}
	public void initimg(int status) {
		switch(status) {
		default:
			return;
		}
	}
	public void clearimg(int status) {
		switch(status) {
		default:
			return;
		}
	}
	/**
	 * Appends to the Goods field each item whose equipKind equals ifEquip and whose GoodsType
	 * equals type, without clearing Goods first. With ifEquip 2 and type 4, a bag holding two
	 * kind-2 items of type 4 and one of type 6 adds two entries.
	 */
	public void getGoodsType(Vector goods,int ifEquip,int type){
		for (int i = 0; i < goods.size(); i++) {
			if(((Goods)goods.elementAt(i)).equipKind == ifEquip && ((Goods)goods.elementAt(i)).GoodsType == type)Goods.addElement(goods.elementAt(i));
		}
	}

	/**
	 * Counts calls in the shared time field: on the 11th call time passes 10, is reset, and
	 * player.timeS drops by 1. True is returned once timeS is -1 or less, so a timeS of 0 gives
	 * true on the 11th call.
	 */
	public boolean getTime(Member player){
		time ++;
		if(time > 10){
			time = 0;
			player.timeS --;
			if(player.timeS <= -1)return true;
		}
		return false;
	}
	@Override
	public void igClear() {
		clear();
	}
		/**
		 * Resets the screen on leaving: the input and auto-move flags, the target, the shared
		 * element, player, NPC and friend lists, and the menus and UIs. ViewMapY becomes
		 * ScreenHeight - 240, which is 240 on a 480-high screen, and SpriteX.removeAllSpx drops
		 * all sprites before the gc request.
		 */
		public void clear(){
			HomeStatu = -1;
			igMainCanvas.openLeftMenu = 0;
			igMainCanvas.ViewY = 0;
			MainCanvas.ViewMapY = (short)(ScreenHeight-240);
			igMainCanvas.gamePlaying.isFIRE = false;
			igMainCanvas.gamePlaying.isLEFT = false;
			igMainCanvas.gamePlaying.isRIGHT = false;
			igMainCanvas.gamePlaying.isUP = false;
			igMainCanvas.gamePlaying.isDOWN = false;
			igMainCanvas.gamePlaying.autoMove = false;
			igMainCanvas.gamePlaying.mubiaoPlayer = null;
			V_landID.removeAllElements();
			V_jiaju.removeAllElements();
			igMainCanvas.gamePlaying.all_Element.removeAllElements();
			igMainCanvas.gamePlaying.V_Player.removeAllElements();
			igMainCanvas.gamePlaying.V_NPC.removeAllElements();
			igMainGame.frienderList.removeAllElements();
			igMainCanvas.gamePlaying.inQuicEquip = 0;
			Fire = false;
			igMainCanvas.menuVector.removeAllElements();
			igMainCanvas.igGameMenu = -1;
			huafeiIndex = -1;
			goodsIndex = -1;
			m_yuMember = null;
			SpriteX.removeAllSpx();
			igMainCanvas.gamePlaying.gameui.clearUIs();
			System.gc();
		}

		/**
		 * Clears one room canvas and sets the MainCanvas field that held it to null, so igDisplays
		 * and the replies see null and skip it; V_HP is emptied as well. A null argument does
		 * nothing.
		 */
		public void clearHome(ICanvas remove){
			if(remove != null){
				remove.igClear();
				if(remove == igMainCanvas.gameKeting)igMainCanvas.gameKeting = null;
				else if(remove == igMainCanvas.gameDining)igMainCanvas.gameDining = null;
				else if(remove == igMainCanvas.gameNongchang)igMainCanvas.gameNongchang = null;
				else if(remove == igMainCanvas.gameYutang)igMainCanvas.gameYutang = null;
				igMainCanvas.gamePlaying.V_HP.removeAllElements();
			}
		}

		public void gamePlayerListKey(Vector allImages, int sx, int sy) {
			// Rows per page are (box_Height - fontHeight - 42) / (fontHeight + dchange); with
			// box_Height 300, fontHeight 20 and dchange 10 that is 238 / 30 = 7 rows.
			int lesid = (MainCanvas.box_Height-ICanvas.fontHeight-42)/(ICanvas.fontHeight+igMainCanvas.dchange);
			if(sx > MainCanvas.box_X + 60 && sx < MainCanvas.box_X + MainCanvas.box_Width-60 && sy > MainCanvas.box_Y + 20){
				int indY = (sy - MainCanvas.box_Y - 20)/(ICanvas.fontHeight+igMainCanvas.dchange);
				// A tap on a row of the current page selects it, and a tap on the row already
				// selected acts as 16384. With friendSelect 9 and 7 rows, the page starts at 7, so
				// a tap on row 2 picks 9 and confirms it.
				if(indY < lesid && allImages != null && indY < (allImages.size())-(igMainCanvas.friendSelect/lesid)*lesid){
					int l = (igMainCanvas.friendSelect/lesid)*lesid+indY;
					if(igMainCanvas.friendSelect == l){
						igKeyPress(16384);
					}else	igMainCanvas.friendSelect = l;
				}
			}

			// Side arrows sit in a 50-pixel band around the middle of the box. Left goes back a
			// page unless that would go below 0, and right goes forward a page unless it would
			// pass the end of cmdDatas; from 9 with 7 rows, back gives 0 and forward gives 14.
			if(sy > MainCanvas.box_Y + MainCanvas.box_Height/2 -10 && sy < MainCanvas.box_Y + MainCanvas.box_Height/2 + 40){
				if(sx > MainCanvas.box_X -20 && sx < MainCanvas.box_X +10){//上一页
					int lpage = (igMainCanvas.friendSelect/lesid-1)*lesid;
					if(lpage>=0)igMainCanvas.friendSelect = lpage;
				}else if(sx > MainCanvas.box_X + MainCanvas.box_Width && sx < MainCanvas.box_X + MainCanvas.box_Width + 20){//下一页
					int lpage = (igMainCanvas.friendSelect/lesid+1)*lesid;
					if(lpage < igMainCanvas.cmdDatas.size())igMainCanvas.friendSelect = lpage;
				}
			}
		}
		public void shopKey(int sx, int sy) {
			shopKeyList(sx,sy);
		}
		public void shopKeyList(int sx, int sy) {
			for (byte i = 0; i < igMainCanvas.gameShop.maxNumber; i++) {
				int drawX = MainCanvas.box_X + 20;
				int drawY = MainCanvas.box_Y + 20;
				int sWidth = MainCanvas.box_Width-30;
				int sHeight = MainCanvas.box_Height;
				// Cell i sits at column i % trCircleNumber and row i / trCircleNumber, with a
				// pitch of circleSize + 4, scrolled up by rightIndex rows. Only a tap on the cell
				// already selected confirms, sending 16384 to the current iCanvas; with 4 columns,
				// a size of 60 and i of 5, that cell spans x from box_X + 84 to box_X + 144.
				if(sx > (i%igMainCanvas.gameShop.trCircleNumber) * (igMainCanvas.gameShop.circleSize+4) + drawX && sx < (i%igMainCanvas.gameShop.trCircleNumber) * (igMainCanvas.gameShop.circleSize+4) + drawX+igMainCanvas.gameShop.circleSize
						&& sy > (i/igMainCanvas.gameShop.trCircleNumber) * (igMainCanvas.gameShop.circleSize+4) + drawY-igMainCanvas.gameShop.rightIndex * (igMainCanvas.gameShop.circleSize+4) 
				&& sy < (i/igMainCanvas.gameShop.trCircleNumber) * (igMainCanvas.gameShop.circleSize+4) + drawY-igMainCanvas.gameShop.rightIndex * (igMainCanvas.gameShop.circleSize+4) + igMainCanvas.gameShop.circleSize&& igMainCanvas.gameShop.goodsSelect == i){
					igMainCanvas.iCanvas.igKeyPress(16384);
					break;
				}
			}
		}
		public void shopLRkey(int sx, int sy) {
			// Two soft buttons at the bottom corners of the box, each the size of zibj with 10
			// pixels of slack: the left one sends 1024 and the right one 2048 to the current
			// iCanvas.
			if(sy > MainCanvas.box_Y + MainCanvas.box_Height-17 - igMainCanvas.zibj.getHeight()-10 && sy < MainCanvas.box_Y + MainCanvas.box_Height-17 - igMainCanvas.zibj.getHeight() + igMainCanvas.zibj.getHeight()+10){
				if(sx > MainCanvas.box_X + 17-10 && sx < MainCanvas.box_X + 17+igMainCanvas.zibj.getWidth()+10){
					igMainCanvas.iCanvas.igKeyPress(1024);
				}else if(sx > MainCanvas.box_X + MainCanvas.box_Width-17-igMainCanvas.zibj.getWidth()-10 && sx < MainCanvas.box_X + MainCanvas.box_Width-17-igMainCanvas.zibj.getWidth() + igMainCanvas.zibj.getWidth()+10){
					igMainCanvas.iCanvas.igKeyPress(2048);
				}
			}
		}
		@Override
		public void igPointerDragged(int arg0, int arg1) {
			// Drags are ignored while a new mission is shown and in statuses 119, 120 and 70.
			// Otherwise a popup takes them first, then gameui, then the chat scroll in menu 60.
			if(!igMainCanvas.gamePlaying.gamemiss.ifHaveNewMiss()){
				if(igGameStatus != 120 && igGameStatus != 119 && igGameStatus != 70 && igGameStatus != 70){
					if(igMainCanvas.gamePlaying.gamePopUp.isGameUI()){
						igMainCanvas.gamePlaying.gamePopUp.igPointerDragged(arg0, arg1);
					}else if(igMainCanvas.gamePlaying.gameui.isGameUI()){
						igMainCanvas.gamePlaying.gameui.igPointerDragged(arg0, arg1);
					}else if(igMainCanvas.openLeftMenu == 1 && igMainCanvas.igGameMenu == 60 && igMainCanvas.isCollide(arg0, arg1, MainCanvas.box_X, MainCanvas.box_Y, MainCanvas.box_Width, MainCanvas.box_Height)) 
					if(MainCanvas.isPointMove)igMainCanvas.cutString.pointMoveChat(MainCanvas.pointMoveY);
				}
			}
		}//底部按钮
	
	@Override
	public void igPointerPressed(int x, int y) {//按下
		// Presses are ignored while the room menu is open or ifCaidi is set, and a popup or gameui
		// takes them before anything else.
		if (igMainCanvas.gamePlaying.gamequit == 2)return; //显示游戏这的菜单时禁用本画面
		
		if(ifCaidi)return;
		if (igMainCanvas.gamePlaying.gamePopUp.isGameUI()) {
			igMainCanvas.gamePlaying.gamePopUp.igPointerPressed(x, y);
			return;
		}
		if (igMainCanvas.gamePlaying.gameui.isGameUI()) {
			igMainCanvas.gamePlaying.gameui.igPointerPressed(x, y);
			return;
		}
		
		// Statuses 65, 67, 70, 125 and 126 do nothing further on a press.
		switch (igGameStatus) {
		case 65:
		case 67:
		case 70:
		case 125:
		case 126:
			break;
		default:
			// With buylose 2 and gameKeting present, a press inside the 60 by 60 square at the
			// hero's drawX and drawY sends 0x4000 (16384) to gameKeting.
			if(igMainCanvas.gameKeting != null && igMainCanvas.buylose == 2){
				if(igMainCanvas.isCollide(x, y, igMainGame.ogMember.drawX,igMainGame.ogMember.drawY,60,60))
					igMainCanvas.gameKeting.igKeyPress(0x4000);
			}
			int ww = 0;
			// Soft keys along the bottom strip: with menuDown 500 wide each zone is 100 pixels, so
			// an x below 100 sends 1024 and an x above ScreenWidth - 100 sends 2048.
			if (y > ICanvas.ScreenHeight - igMainCanvas.menuDown.getHeight()) {
				ww = igMainCanvas.menuDown.getWidth() / 5;
				if (x < ww) {
					igKeyPress(0x0400);
				} else if (x > ScreenWidth - ww) {
					igKeyPress(0x0800);
				}
			}
			break;
		}
		
	}

	@Override
	public void igPointerReleased(int x, int y) {//抬起
		// Release checks run in order and the first match ends the method: mission list, hint, buy
		// notice, room menu, blocked statuses, ifCaidi grid, active list controllers, popups, chat
		// box, mission corner, and finally the room.
		if (igMainCanvas.gamePlaying.gamemiss.missPointer(x, y) == 1) return; // 处理任务列表

		if (igMainCanvas.isTiShi > 0) {
			igMainCanvas.isTiShi = 0;
			return;
		}else if (igMainCanvas.buylose > 0) {
			igMainCanvas.buylose = 0;
			return;
		}
		
		if (igMainCanvas.gamePlaying.gamequit == 2 && !igMainCanvas.gamePlaying.gamePopUp.isGameUI()) {
			igMainCanvas.menuIcon(x, y);
			return;
		}
		if (igGameStatus == 120 || igGameStatus == 119
				|| igGameStatus == 70 || igGameStatus == 126
				|| igGameStatus == 125) {
			return;
		}

		if(ifCaidi){
			// Grid pick: with startx 100, starty 50 and a tap at (250, 200), mx = 142 / 66 = 2 and
			// my = 144 / 66 = 2, which is cell 8. If seleteNum is already 9, keyMenu runs;
			// otherwise seleteNum becomes 9. Division truncates toward zero, so taps up to 65
			// pixels left of or above the grid still count as column or row 0.
			int mx = (x - igMainCanvas.startx - 8) / 66 ;
			int my = (y - igMainCanvas.starty - 6) / 66 ;

			if (mx <= 2 && mx >= 0 && my <= 2 && my >= 0) {

				int xx = my * 3 + mx ;

				if(xx == igMainCanvas.seleteNum-1){
					this.keyMenu();
				}else{
					igMainCanvas.seleteNum =  (byte)(my * 3 + mx + 1);
				}
			}
		}else if (!igMainCanvas.ac.ifKeyUP) {
			// A list controller whose ifKeyUP is false takes the release; ac1 is skipped while UI
			// 1049 is shown and gameKeting.jiaju_type is 2.
			igMainCanvas.ac
					.igPointerReleased(x, y);
		} else if (!igMainCanvas.ac1.ifKeyUP && (igMainCanvas.gamePlaying.gameui.igGameMenu != 1049 || igMainCanvas.gameKeting.jiaju_type != 2)) {
			igMainCanvas.ac1
					.igPointerReleased(x, y);
		} else if (!igMainCanvas.ac2.ifKeyUP) {
			igMainCanvas.ac2
			.igPointerReleased(x, y);
		} else if (igMainCanvas.gamePlaying.gamePopUp.isGameUI()) {
			igMainCanvas.gamePlaying.gamePopUp
					.igPointerReleased(x, y);
		} else if (igMainCanvas.gamePlaying.gameui.isGameUI()) {
			igMainCanvas.gamePlaying.gameui
					.igPointerReleased(x, y);
		} else if (igMainCanvas.isCollide(x, y, ScreenWidth
				- igMainCanvas.liaotiankuang0.getWidth(), 0, igMainCanvas.liaotiankuang0.getWidth() - (igMainCanvas.trangle.getWidth() + 30), igMainCanvas.trangle.getHeight() + 30)){
			// A tap in the chat box area at the top right opens UI 60.
			igMainCanvas.gamePlaying.gameui.toGameUI(
					60, -1);
		} 
		else {
		
			// The arrow zone at the top right toggles isliaotiankuang, and the zone's height
			// follows the image for the current state.
			if (igMainCanvas.isliaotiankuang) {
				int H = igMainCanvas.liaotiankuang1.getHeight();
				if (igMainCanvas.isCollide(x, y, ScreenWidth
						- (igMainCanvas.trangle.getWidth() + 15), 0,
						igMainCanvas.trangle.getWidth() + 30, H + 30)) {
					igMainCanvas.isliaotiankuang = false;      
					return;
				}
			} else if (igMainCanvas.isliaotiankuang==false) {
				int H = igMainCanvas.liaotiankuang0.getHeight();
				if (igMainCanvas.isCollide(x, y, ScreenWidth
						- (igMainCanvas.trangle.getWidth() + 15), 0,
						igMainCanvas.trangle.getWidth() + 30, H + 30)) {
					igMainCanvas.isliaotiankuang = true;
					return;
				}
			}	
			// The bottom-right corner opens mail UI 54 when mail is pending and either the mission
			// step is -1 or the level is above 12; otherwise it opens mission list UI 41.
			if((x > ScreenWidth - igMainCanvas.gamePlaying.renwu1.getWidth() && y >ScreenHeight- igMainCanvas.gamePlaying.renwu1.getHeight())){
				if(igMainGame.isMSG > -1 && ((igMainCanvas.gamePlaying.gamemiss.getMissStep() == -1 || igMainGame.ogMember.ogmLevel > 12))){
					igMainGame.isMSG = -1;
					igMainCanvas.gamePlaying.gameui.toGameUI(
							54, -1);
				}else{
					igMainCanvas.gamePlaying.gameui.toGameUI(
							41, -1);
					igMainCanvas.keyMissList();
				}
				return;
			}
			// The rooms check the bottom buttons first and pass any other tap to their canvas.
			switch (igGameStatus) {
				case 65: // 鱼塘
					for(int i = 0;i < myboto.length;i ++){
						if(myboto[i].getKeyTurn(x, y)){
							keyBottom(i);
							return;
						}
					}
					igMainCanvas.gameYutang.igPointerReleased(x, y);
					break;
				case 66: // 客厅
					for(int i = 0;i < myboto.length;i ++){
						if(myboto[i].getKeyTurn(x, y)){
							keyBottom(i);
							return;
						}
					}
					igMainCanvas.gameKeting.igPointerReleased(x, y);
					break;
				case 67: // 农场
					for(int i = 0;i < myboto.length;i ++){
						if(myboto[i].getKeyTurn(x, y)){
							keyBottom(i);
							return;
						}
					}
					igMainCanvas.gameNongchang.igPointerReleased(x, y);
					break;

				case 69:
				case 99:
				case 101:

					for(int i = 0;i < myboto.length;i ++){
						if(myboto[i].getKeyTurn(x, y)){
							keyBottom(i);
							return;
						}
					}

					igMainCanvas.gameDining.igPointerReleased(x, y);
					break;
				// Other statuses: a tap near a portal that the hero is also standing near opens
				// the room menu, and otherwise the tap sets a walk target. selectedKuaiJieIndex is
				// reset at the end unless an earlier step returned.
				default:
					// 切换地图或点击移动
					if (igMainCanvas.isTask != 1 && igMainCanvas.buylose != 8
							&& isFire != 1 && igMainCanvas.isMeun == 1 && igMainCanvas.buylose != 1) {
					 
						if (igMainCanvas.M_GoMap != null) {
							for (int z = 0; z < igMainCanvas.M_GoMap.length; z++) {
								// Both the hero and the tap must lie strictly within 50 pixels
								// horizontally and 35 vertically of the portal, with the tap
								// measured in map coordinates (y - ViewMapY). The menu opens
								// unless buylose is 2.
								if (igMainCanvas.M_GoMap[z].drawX + 50 > igMainGame.ogMember.drawX
										&& igMainCanvas.M_GoMap[z].drawX - 50 < igMainGame.ogMember.drawX
										&& igMainCanvas.M_GoMap[z].drawY + 35 > igMainGame.ogMember.drawY
										&& igMainCanvas.M_GoMap[z].drawY - 35 < igMainGame.ogMember.drawY
										&& igMainCanvas.M_GoMap[z].drawX + 50 > x
										&& igMainCanvas.M_GoMap[z].drawX - 50 < x
										&& igMainCanvas.M_GoMap[z].drawY + 35 > y - MainCanvas.ViewMapY
										&& igMainCanvas.M_GoMap[z].drawY - 35 < y - MainCanvas.ViewMapY) {
									// 判断切换地图
									if(igMainCanvas.buylose != 2){
										igMainCanvas.gamePlaying.gamequit = 2;
			
										switch(igGameStatus){
											case 65:
												igMainCanvas.menuSelectAngle = 3;
												break;
											case 66:
												igMainCanvas.menuSelectAngle = 0;
												break;
											case 67:
												igMainCanvas.menuSelectAngle = 2;
												break;
											case 69:
												igMainCanvas.menuSelectAngle = 4;
												break;
											case 99:
												igMainCanvas.menuSelectAngle = 5;
												break;
											case 101:
												igMainCanvas.menuSelectAngle = 6;
												break;
										}
									}
									return;
								}
							}
						}
						if(igMainCanvas.isTiShi > 0 ){
							igMainCanvas.isTiShi = 0;
						}
						
						// With gameKeting present and ifKEY false, walking is blocked and the
						// reset below is skipped.
						if(igMainCanvas.gameKeting != null && !igMainCanvas.gameKeting.ifKEY) {
							return;
						}
						boolean ifbaoB = false;
						// Walking is blocked by any buylose or ifBiGuan other than 0, except
						// buylose 2 with gameKeting present; buylose 2 with gameKeting null blocks
						// as well.
						if(igMainCanvas.buylose > 0 || igMainGame.ifBiGuan != 0){
							if(igMainCanvas.buylose == 2){
								if(igMainCanvas.gameKeting == null)ifbaoB = true;
							}else{
								ifbaoB = true;
							}
						}
						
						if (!ifbaoB) {
							if (igMainCanvas.gameYutang != null && igGameStatus == 65
									&& igMainGame.ifBiGuan == 0) {
								if (igMainGame.ogMember.drawX > (short)x	&& y - MainCanvas.ViewMapY < igMainGame.ogMember.drawY) {
									igMainCanvas.gamePlaying.isLEFT = true;
									igMainCanvas.gamePlaying.isRIGHT = false;
								} else if (igMainGame.ogMember.drawX < (short)x && y - MainCanvas.ViewMapY < igMainGame.ogMember.drawY) {
									igMainCanvas.gamePlaying.isRIGHT = true;
									igMainCanvas.gamePlaying.isLEFT = false;
							
								} else {
									igMainCanvas.gamePlaying.isLEFT = false;
									igMainCanvas.gamePlaying.isRIGHT = false;
								}
								if (y - MainCanvas.ViewMapY > igMainGame.ogMember.drawY) {
									igMainCanvas.gamePlaying.isDOWN = true;
									igMainCanvas.gamePlaying.isUP = false;
								}
								return;
							} else {
								// Taps between ViewMapY and 50 pixels above the bottom set a walk
								// target at camera x plus tap x, so an m_camPosX of 300 and an x
								// of 120 give a moveX of 420, with drawY in map coordinates. Taps
								// above ViewMapY aim at drawY 0, and the bottom 50 pixels are
								// ignored.
								if(y >= MainCanvas.ViewMapY && y < ICanvas.ScreenHeight - 50  && igMainCanvas.gameYutang == null) {
									igMainCanvas.gamePlaying.mubiaoPlayer = new Member();
									igMainCanvas.gamePlaying.mubiaoPlayer.newX =  igMainCanvas.gamePlaying.mubiaoPlayer.moveX = (short)(igMainCanvas.gamePlaying.m_camPosX + x);
									igMainCanvas.gamePlaying.mubiaoPlayer.drawX = (short)x;
									// 乱点保存xy
									igMainCanvas.gamePlaying.mubiaoPlayer.drawY = (short) (y- MainCanvas.ViewMapY);
									igMainCanvas.gamePlaying.mubiaoPlayer.type = 6;
									igMainCanvas.gamePlaying.autoMove = true;
								}else if(y < MainCanvas.ViewMapY && igMainCanvas.gameYutang == null){
									igMainCanvas.gamePlaying.mubiaoPlayer = new Member();
									igMainCanvas.gamePlaying.mubiaoPlayer.newX =  igMainCanvas.gamePlaying.mubiaoPlayer.moveX = (short)(igMainCanvas.gamePlaying.m_camPosX + x);
									igMainCanvas.gamePlaying.mubiaoPlayer.drawX = (short)x;
									// 乱点保存xy
									igMainCanvas.gamePlaying.mubiaoPlayer.drawY = 0;
									igMainCanvas.gamePlaying.mubiaoPlayer.type = 6;
									igMainCanvas.gamePlaying.autoMove = true;
								}
							}
						}
					}		
					// 取消快捷菜单 重置栏目为-1
					igMainCanvas.selectedKuaiJieIndex = -1;
					break;
			}
		}
	}

	private void topkey(int x, int y) {

		int bjDMianX = MainCanvas.box_X;
		int bjDMianY = MainCanvas.box_Y;
		
		 
		int btDX = 60;
		int dy = 30;
		int btDY = 0;
		int dyy = 2;
		if(igMainCanvas.ifMyEquip){
			if (x > bjDMianX + 38
					&& x < bjDMianX + 38 + btDX
					&& y > bjDMianY - dy + btDY - dyy
					&& y < bjDMianY - dy + btDY - dyy + 30) {
				igMainCanvas.igGameMenu = 49;
				
			}
			if (x > bjDMianX + 38 + btDX
					&& x < bjDMianX + 38 + btDX * 2
					&& y > bjDMianY - dy + btDY - dyy
					&& y < bjDMianY - dy + btDY - dyy + 30) {
				igMainCanvas.igGameMenu = 46;
				
			}
			if (x > bjDMianX + 38 + btDX * 2
					&& x < bjDMianX + 38 + btDX * 3
					&& y > bjDMianY - dy + btDY - dyy
					&& y < bjDMianY - dy + btDY - dyy + 30) {
				igMainCanvas.igGameMenu = 44;
				
			}

			if (x > bjDMianX + 38 + btDX * 3
					&& x < bjDMianX + 38 + btDX * 4
					&& y > bjDMianY - dy + btDY - dyy
					&& y < bjDMianY - dy + btDY - dyy + 30) {
				igMainCanvas.igGameMenu = 43;

				igMainCanvas.oldIgGameStus = igGameStatus;
				igMainGame.gameSendCmd(33706, true);
			}
		}
		igMainCanvas.igLRkey(x, y);
	}
}
