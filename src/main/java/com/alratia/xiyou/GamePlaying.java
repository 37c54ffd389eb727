package com.alratia.xiyou;
import com.alratia.android.util.lcdui.Image;

import java.util.Vector;
import com.alratia.android.XiYou;
import com.alratia.android.util.lcdui.Graphics;
import android.content.Intent;
import com.alratia.android.UIActivity;

/**
 * This is the in-game screen state: images, entity lists, input flags, card-flip, shop and
 * tutorial data.
 */
/**
 * Screen handling for the in-game map: NPC function dispatch and the back-key handling.
 */
/**
 * Play screen state. Monster, V_Player and V_BOSS hold Member objects, V_HP holds HPelement
 * objects and downEquiment holds IEquip objects.
 */
public class GamePlaying extends ICanvas {
// 新消息图标闪烁计数

	 // 是否使用技能
	
	public GamePopUpMenu gamePopUp;
	public static final int TOP_MENU_NUM = 15;

	Image fightinfo;// 战斗场景上方菜单
	Image fighthp;// 头像模块
	public Image touBj = null;// 头像背景
	public Image touLv = null;// 头像类型图片

	String[] img_String;

	public Image[] magicImages;// 人物技能
	public Image[] tsImages;// 特殊技能

	Image jialevelbjimg;// 人物等级背景
	Image jialevelzhiimg;// 人物等级指
	Image levelbj;// 头像等级背景
	Image jiakuangimg;// 经验外框
	Image jiantou = null;// 发光箭头
	MyBottom[] kuaijie = null;

	Image kuaijie_yinying = null;// 快捷键影子

	Image hpimg = null;// 血的闪光效果
	Image hp_baoji = null;// 血包图片
	Image hp_fashu = null;// 法树图片

	Image touxiang = null;// 头像
	Image yuwen = null;
	Image shuzImage = null;
 // 当前玩家
	
// 数值
	Image lvImage = null;
    //法术攻击效果
// 等级
	Image magic0 = null;// 法术图标快捷
	Image magic1 = null;// 法术图标快捷
	Image magic2 = null;// 法术图标快捷
	Image msg_lt = null;// 临时邮件
	Image msg_jy = null;// 交易邮件
	Image msg_normal = null;// 普通邮件
	int emailFlickerCount = 0;//邮件闪烁等待
	public Image[][] f_i_Images;// 关系图标
	public Image[] f_s_Images;

	public static int up_X = 0;
	public Image xuekuang = null;
	public Image xueHp = null;
	public Image xueMp = null;
	public Image xueBody = null;
 // LV
	
	public Image xueLevel = null;
	Image[] playerState = new Image[5];

	Image playerS = null;
	Image playerFight = null;
	Image playerBuff = null;

	public Member drankMagic;
//渡劫地图
	
	//喝药、法术
	
	public Member drankPlayer;

	int aix = 2;
	int aiy = 2;
 // 需要绘制的所有人物、怪物、NPC

	
	/** 是否按下攻击* */
	
	boolean isFIRE = false;
	public boolean isLEFT = false;
// 左
	
	public boolean isRIGHT = false;
 // 右
	
	public boolean isUP = false;
 // 上下左右移动判断
	
	public boolean isDOWN = false;
	
	/** ture 为开始连续移动 */
	
	boolean autoMove = false;
    //npc,怪物,玩家数据
	public Vector Monster = new Vector();
	/**
	 * Members on the current map, searched by zhandouID when a fight reply arrives.
	 */
	

	// 其他玩家成员列表
	
	public Vector V_Player = new Vector();
	// npc成员列表
	
	public Vector V_NPC = new Vector();
          //记录地图上的人
	/**
	 * Boss members. Searched before V_Player for zhandouID, and scanned by name for auto
	 * targeting.
	 */
	// 组队的玩家
	
	public Vector V_BOSS = new Vector();
//记录boss
	/**
	 * Grows by one entry, the player's own member, on every 55175 reply.
	 */
	    //所有存活的怪物
    

    //所有成员的引用
	public Vector<Member> all_Element = new Vector<Member>();

	public byte isAssi = 0;// 是否自动挂机

	String[][] s = {

		{"狼", "2", "2", "50", "50", "50", "100"},

		{"虎", "2", "1", "190", "100", "50", "100"}};

	public byte gamequit = 0; // 退出列表对话框的状态
	public Image gmImage = null;
	String TiShikuang = " ";

	public String playerName = ""; // 临时用来存放玩家的名字
	public int playerUID = -1;
	public byte playerWorld = -1;

	public byte inQuicEquip = 0;

	public byte liaotiankuanindex = 0;

	public Vector v_JiaZu = new Vector();

	public Image tishiImage = null;
 // 增益buff
	
	public Image chongfengImage = null;

	public Image yinshen = null;
 // 隐身
	
	public Image shunyi = null;
 // 自动移动
	
	public byte magicType = 0;
//魔法的类型
	
	public int magicAddDamage = 0;
//魔法的加成伤害
	 // 给自己增加的属性伤害
	
	public int magicTime = 0;
//魔法的持续时间
	 // 增加时间
	
	public int magicRange = 0;
  //小地图上的图标
	public Vector V_magic = new Vector();
  //进入 地图特效  如雨滴、雪花 、心... 
	public Vector V_HP = new Vector();

	public boolean isToMap = true;
	public Member upLV = null;
      //显示伤害数值
	public Member mubiao = null;
//魔法的杀伤范围
	 
	
 // 自动挂机时给当前指定个目标

	Vector killerList = new Vector();
	/**
	 * -1 means no skill is pending.
	 */
	
	public int magicID = -1;
 // 所用到的技能ID
	//法术编号
	
	public int magicLevel = -1;
 // 菜单状态, 为1或2时显示选择图标
	//所有元素
	 // 属性范围
	/**
	 * Potion cooldowns. A value above 0 blocks potions of the matching subtype.
	 */
	
	public int xue_time = 0;
 // 血药冷却时间
	
	public int fa_time = 0;
 // 魔法药冷却时间
	
	public int xue_fa_time = 0;

	public byte MonsterNum = 0;
 // 自动打怪数量
	
	public Vector MonsterDid = new Vector();
 // 已打的怪物, 数量达到自动打怪数量时通知服务器
	//死亡的怪物
	
	public Vector HeroEq = new Vector();
//人物捡取的装备
	
// 保存需要穿戴上的装备
	public Vector downEquiment = new Vector();
  //鼠标选中的目标 till动画 
// 大招需要的技能人物
	//地图上掉落的装备
	//法术等级
	
	
// 装备下来，还没有穿上

	public Member mubiaoPlayer = null;

	public int mubiaoPlayerIndex = 0;
// 目标
	//目标
	
	public Vector V_LR = new Vector();// 连状状态

	public byte missNum = 0;

	public String[] worldName = {

		"中立", "正义", "邪恶"

	};
	public String[] raceName = {

		"人", "佛", "仙", "魔", "妖", "散"

	};
	public String[] workName = {

		"无", "密宗", "修罗", "禅宗", "妖星", "医仙", "血魔", "剑仙", "杀星", "散仙"

	};

	public String[] isconName = {

		"没帮会", "帮主", "副帮主", "军师", "护法", "帮众"

	};
//目标玩家/怪物
	/**
	 * Guided equip flow step: -1 idle, 1 -> 2 when the bag arrives, 3 -> 4 on 33065 or 33090.
	 */
	
	public byte ifEquipJiao = -1;

	public byte tecType = -1;

	public byte isYoujian = -1;

	public Image workImage = null;

	public Image drank_C = null;
	public boolean ifDownE = true;
 //设置为目标状态的玩家
	
// 是否有装备掉下来了

	public boolean ifDie = false;// 是否自己死了
	public boolean ifFightLose = false;// 是否比武失败了
	public boolean ifDuoBaoLose = false;//夺宝失败了
	public boolean ifSpLess = false;//法术不够了
	public boolean ifBuyWenDie = false;
	public boolean ifToMoney = false;
 //是否死亡
	
	public int killerID = 0;
 //杀死自己的敌人id
	//是否拾取掉落的装备
	
	public boolean ifSetMubiao = false;
    /**
     * Set to 50 on a hit and to 0 when the target dies.
     */
// 鼠标有没有点上

	public byte killTime = 0;
	/**
	 * Set to 3 to ask the next 33901 reply to look for a usable item. It ends at 4 if one is found
	 * and -1 otherwise.
	 */
	
// 你被打的次数

	public byte fabaoType = -1;

	public int jineng = -1;
 // 倒计时, 归零时清除 killerID 和目标设置
	
	long starttime = System.currentTimeMillis();

	public int[] BossACT = {

		0, 1, 2, 5, 4, 4, 4, 4, 4, 4, 0, 0, 1, 3, 1,

	};

	public int[] PlayerACT = {

		0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14,

	};
	  //*************************怪物技能状态计时************************//
	
	public int index = -1;

	public static Image m_Shuzi;

	public Image resizeBG = null;

	public Member Dog = null;

	long starttime666 = System.currentTimeMillis();

	public Image renwu = null;
	public Image renwu1 = null;

	public GameMiss gamemiss = null;

	public Image shiFuTX = null;

	public Image[] tuDiTX = null;

	//////////////////////////////////////////////翻牌/////////////////////////////////////////////////

	public String reqPayUrl = ""; // 充值URL
	
	private String tipsInfo = "";
	
	private int tipsStep=0;
	
	/*
	 * 扑克牌参数
	 * */
	public byte[] fanPaiId = null;//卡牌id
	public byte[] fanPaiGrid=null;//卡片下标
	public byte[] fanPaiType=null;//卡片最终状态
	public short[] fanPaiImg=null;//卡片图标号
	public String[] fanPaiName=null;//卡片名
	public int[] fanPaiCount=null;//卡片次数
	public byte fanPaiIndex = 0;//卡片位置
	
	public byte fanPaiStatus=0;//卡片状态
	public byte fanPaiSubStatus=0;//卡片子状态
	public byte fanPaiStep=0;//卡片节点
	
	public int start_x[]=new int[6];//起点坐标
	public int start_y[]=new int[6];//起点坐标
	public int start_x_temp[]=new int[6];//翻牌时消失点坐标
	public int start_y_temp[]=new int[6];//翻牌时消失点坐标
	
	public String[] fanPaiInfo=null;//扑克牌描述
	public int[] fanPaiFangqi=null;//卡牌反馈
	
	public int fanPaiSelect=666;//卡片选中状态

	public byte fanPaiLock=0;//翻牌锁屏
	public byte[] fanPaiIsTrans=null;//是否可以被翻
	public boolean fanPaiPlay=false;//播放出牌
	public String[] fanPai_str=null;//描述
	
	public int fanPaiRestart=200;//重新开始的时间
	public int fanPaiNum=5;//奖励的牌数
	
	public Image drank_magic_off = null;
	public Image drank_magic_on = null;

	public byte shopBag = 0;//0:选择背包，1:选择商店
	public byte buyStats = 0;//0:不允许点，1点确定
	public String shopName = "";//商帮名称
	public int shopTop=0;//商品上移位置
	public int shopTime=0;//计时
	public int shopNum=0;//商帮数量
	
	public Image yingziImage = null;
//地图所用影子
	 // 人物下边的阴影

	
	public Image mayingziImage = null;
//马影子
	 // 坐骑下边的阴影

	
	public Image deadImage = null;
	//新的技能点和装备
	
	public boolean newJineng = false;
	public byte newJinengNum = 0;
//死亡 碑
	
	public boolean newZhuangbei = false;
	public byte newZhuangbeiNum = 0;
	
	public Image ui_Bg_001;
	public Image ui_maindown;
	public Image top_Menu;
	public int top_s_move=0;//顶部菜单移动位置
	
	public boolean ifDujie=false;//是否是渡劫地图
	public int [] dujiecopyType=new int[]{100,101,102};
 // 目标玩家
	
	public int dujieMap=0;//是否是渡劫地图
	
	public boolean ifUpzhenfa=false;
	/**
	 * 5 makes the next 34032 reply fill the magic slots and then reset to -1. 33065 sets it to 10.
	 */
	
	public int assID=-1;
	
	public int timeCount=-1;
	
	public boolean ifConfusion=false;//是否迷惑状态
	
	public int distance=8;//寻找距离
	
	public int npcFuncId=0;
	
	public Member dianMaoNPC=null;
	
	public int jinengCount=0;
	boolean ifzuduiJT=true;
	String[] string={"恭喜你已经成功加入门派，现在你可以学习本门派的技能了，10级之后每升一级都可以获得一个技能点，现在我们来看看怎么学习这些技能。",
			"按$2菜单@进入菜单","选择$2人物信息@",
			"选择$2技能管理@",
			"左上角是你可以分配的技能点，现在我们看看绿框选中的这个技能，按确定键进入。",
			"你可以升级技能，或将这个技能设到快捷栏里。现在学着升级技能，选择升级技能。",
			"这些都是技能的详细说明了，点击$2确定@就可以升级了。"};
	int	xI = 0;
	int	yI = 0;
 // 在渡劫地图上
	
	boolean	ifjineng = false;
	boolean	isJN = false;
	public int[] magicInjurys ={26,45,46,47,18,20,30,17,24,33,44,55};
	int m_camPosX;
	int m_camPosY;
	public int pointerKEY=0;
	public int pointNUM=0;
 //玩家是否在使用技能, 人物状态重置时清除
	
	public GameUI gameui=null;
	/**
	 * This only stores the canvas and game and builds the UI helper. gamePopUp and gamemiss stay
	 * null until init runs.
	 */
	public GamePlaying(MainCanvas mcav, MainGame mgame) {
		super();
		igMainCanvas = mcav;
		igMainGame = mgame;
		gameui=new GameUI(igMainCanvas, igMainGame);
	}

	/**
	 * Each call puts the screen into status 68, records that as the previous status, and replaces
	 * the popup menu and mission objects.
	 */
	public void init(){
		igGameValues = 0;
		igGameStatus = 68;
		igMainCanvas.isMeun =1;
		igMainCanvas.oldIgGameStus = igGameStatus;
		//实例化部分
		this.gamePopUp = new GamePopUpMenu(igMainCanvas, igMainGame);
		gamemiss = new GameMiss(igMainCanvas, igMainGame);
	}
	
	/**
	 * 游戏相关主要图片加载
	 */
	public void loadChangImage() {
		// Images are loaded only once and kept, so repeated calls reuse them. m_Shuzi is static,
		// so every instance shares one copy.
		if (ui_Bg_001 == null) {
			// Image.createImage is called with a resource path, so these files must be present on
			// the classpath.
			ui_Bg_001 = Image.createImage("/ui_bg_001.png");
		}
		m_b_W_0 = ui_Bg_001.getWidth();
		m_b_H_0 = ui_Bg_001.getHeight();
		// This centres the background on the screen. If the image is larger than the screen, the
		// offset is negative and the edges are cut off.
		m_b_X_0 = (ScreenWidth - m_b_W_0) / 2;
        m_b_Y_0 = (ScreenHeight - m_b_H_0) / 2;
		// backProp is a rectangle as x, y, width, height: a 45x45 box in the top-right corner of
		// the centred background. Width is set before x because x is computed from it.
		backProp =new int[4];
        backProp[2] = 45;
        backProp[3] = 45;
        // For example, with a 480-wide screen and a 400-wide background, m_b_X_0 is 40 and x is 40
        // + 400 - 45 = 395.
        backProp[0] = m_b_X_0 + m_b_W_0 - backProp[2];
        backProp[1] = m_b_Y_0;
		if (m_Shuzi == null) {
			m_Shuzi = Image.createImage("/m_shuzi.png");
		}
		// The digit sheet holds ten equal-width glyphs side by side, so one cell is the width
		// divided by ten. For example, a 200-pixel sheet gives 20-pixel digits; any remainder
		// pixels are dropped.
		m_img_Width = m_Shuzi.getWidth() / 10;
		m_img_Height = m_Shuzi.getHeight();
		if (ui_maindown == null) {
			ui_maindown = Image.createImage("/main_down.png");
		}
		if (menu_tiao == null) {
			menu_tiao = Image.createImage("/menu_tiao.png");
		}
		if(tishi_Image==null){
			tishi_Image = Image.createImage("/g_tishi.png");
		}	
		if (top_Menu == null) {
			top_Menu = Image.createImage("/top_menu.png");
		}
		if(renwu==null)
			renwu = Image.createImage("/renwu.png");
		if(renwu1==null)
			renwu1 = Image.createImage("/renwu1.png");
		
		// This runs on every call, so the relation icons are reloaded even when the other images
		// were already cached.
		loadRelationIcon();
	}
	/**
	 * 加载关系图片
	 */
	public void loadRelationIcon() {
		// Both arrays are created fresh on every call, so the null checks below always pass and
		// all fourteen icons are loaded again each time.
		f_i_Images = new Image[6][2];
		f_s_Images = new Image[2];
		for (int i = 0; i < f_i_Images.length; i++) {
			for (int j = 0; j < f_i_Images[i].length; j++) {
				if (f_i_Images[i][j] == null) {
					// Row and column are joined without a separator: i runs 0 to 5 and j runs 0 to
					// 1, giving "/f_i_00.png" through "/f_i_51.png".
					f_i_Images[i][j] = Image.createImage("/f_i_" + i + j
							+ ".png");
				}
			}
		}
		if (f_s_Images[0] == null) {
			f_s_Images[0] = Image.createImage("/f_s_" + 0 + ".png");
		}
		if (f_s_Images[1] == null) {
			f_s_Images[1] = Image.createImage("/f_s_" + 1 + ".png");
		}
	}

	/**
	 * 绘制游戏场景并处理每帧的游戏逻辑
	 */
	@Override
	public void igDisplays() {
		if (igGameStatus == 125) {
			cmdWhile();
		}

		// Earlier frames leave small clip regions, so a full-screen clip is restored before
		// drawing the map.
		graphics.setClip(0.0F, 0.0F, ScreenWidth, ScreenHeight);
		igMainCanvas.showMap(graphics);

		// The first pass draws the map exits' animations with a wide margin, from -160 to 1.5 ×
		// ScreenWidth. The name pass below repeats this condition and draws names only on screen,
		// after members, so names sit on top. Keep the two conditions in step.
		if ((((igMainGame.copyType == 103) || (igMainGame.copyType == 0)) || ((V_BOSS.size() == 0) && (Monster
				.size() == 0)))
				&& ((igMainCanvas.M_GoMap != null) && (igMainGame.netCmd != 33075))
				&& (igMainGame.netCmd != 55175) && (igMainGame.netCmd != 33275)
				&& (igMainGame.netCmd != 33375)) {
			for (int i = 0; i < igMainCanvas.M_GoMap.length; i++) {
				if ((igMainCanvas.M_GoMap[i].ani != null)
						&& (igMainCanvas.M_GoMap[i].ani.iImageRole != null)) {
					if ((igMainCanvas.M_GoMap[i].drawX + 50 > -160)
							&& (igMainCanvas.M_GoMap[i].drawX - 50 < ScreenWidth * 1.5d)) {
						igMainCanvas.M_GoMap[i].ani.setPosition(
								igMainCanvas.M_GoMap[i].drawX,
								igMainCanvas.M_GoMap[i].drawY + MainCanvas.ViewMapY);
						igMainCanvas.M_GoMap[i].ani.paint(graphics);
						igMainCanvas.M_GoMap[i].ani.nextFrame();
						igMainCanvas.M_GoMap[i].ani.setAction(0);

						if (igMainCanvas.npcAssignment != null
								&& igMainCanvas.npcAssignment.tecID == 8
								&& igMainGame.copyType == 1
								&& igMainGame.toMap == 0
								&& gamemiss.getMissStep() == 103) {
							// Drawing an exit here moves the guided mission from step 103 to 104.
							gamemiss.setMissStep(104);
						}
					}
				}
			}
		}

		if (downEquiment != null && downEquiment.size() > 0)
			zhuangbei();

		set_member();
		drawMubiao(graphics);

		for (int i = 0; i < all_Element.size(); i++) {
			// AttackNum counts down for every element, including off-screen ones. Drawing is
			// limited to ±100 pixels of the screen.
			if (all_Element.elementAt(i).AttackNum > 0) {
				all_Element.elementAt(i).AttackNum--;
			}
			if (all_Element.elementAt(i).drawX + 100 > 0
					&& all_Element.elementAt(i).drawX - 100 < ScreenWidth) {
					if ((all_Element.elementAt(i).type == 0)
							|| (all_Element.elementAt(i).type == 5)) {
						drawHero(graphics, all_Element.elementAt(i));
					} else if ((all_Element.elementAt(i).type == 2)
							|| (all_Element.elementAt(i).type == 101)) {
						drawMonster(graphics, all_Element.elementAt(i));
					} else if ((all_Element.elementAt(i).type == 3)
							|| (all_Element.elementAt(i).type == 100)) {
						igMainCanvas
								.drawNPC(graphics, all_Element.elementAt(i));
					}
			}
		}

		drawHP(graphics);

		// Cooldowns, skills and AI advance only in status 68.
		if (igGameStatus == 68) {
			yaopin_time();
			fightMagic_time();
			jinengKeHuDuan();
			if (igMainGame.CS_is) {
				gameui.backGameUI();
				gamePopUp.backGameUI();

				igMainGame.CS_is = false;
				igMainGame.copyType = igMainGame.CS_copyType;
				igMainGame.toMap = igMainGame.CS_toMap;
				// Returns right after requesting the map change, so the AI and the rest of this
				// frame's drawing are skipped.
				igMainGame.gameSendCmd(33075, true);
				return;
			}
			MonsterAI();
			PlayerAI();
			BossAI();
			ZiDongDaGuai();
		}

		if (igMainCanvas.SetupIndex0[2] == 0) {
			drawMiniMap(graphics);
		}
		
		long timetaken = System.currentTimeMillis() - starttime;
		if(timetaken > SYNC_TIME) { // 定时同步位置
			// When SYNC_TIME is 15000, the position is sent every time the interval passes.
			// Otherwise it is sent only while other players or bosses are present and the hero's
			// new coordinates differ from its move or draw coordinates. starttime is reset only on
			// a send, so once the interval passes this check runs every frame.
			if (SYNC_TIME == 15000 || (V_Player.size() != 0 || V_BOSS.size() != 0) && (SYNC_TIME == 15000 || ((igMainGame.ogMember.newX != igMainGame.ogMember.moveX) || (igMainGame.ogMember.drawY != igMainGame.ogMember.newY)))) {
				igMainGame.gameSendCmd(33089, false);
				starttime = System.currentTimeMillis();
			}
		}

		if ((((igMainGame.copyType == 103) || (igMainGame.copyType == 0)) || ((V_BOSS.size() == 0) && (Monster
				.size() == 0)))
				&& ((igMainCanvas.M_GoMap != null) && (igMainGame.netCmd != 33075))
				&& (igMainGame.netCmd != 55175) && (igMainGame.netCmd != 33275)
				&& (igMainGame.netCmd != 33375)) {
			for (int i = 0; i < igMainCanvas.M_GoMap.length; i++) {
				if ((igMainCanvas.M_GoMap[i].ani != null)
						&& (igMainCanvas.M_GoMap[i].ani.iImageRole != null)) {
					if ((igMainCanvas.M_GoMap[i].drawX + 50 > 0)
							&& (igMainCanvas.M_GoMap[i].drawX - 50 < ScreenWidth)) {
						graphics.setClip(igMainCanvas.M_GoMap[i].drawX - font
								.stringWidth(igMainCanvas.M_GoMap[i].ogmName) / 2,
								igMainCanvas.M_GoMap[i].drawY + MainCanvas.ViewMapY - 50,
								font.stringWidth(igMainCanvas.M_GoMap[i].ogmName), fontHeight);

						igMainCanvas.drawFont(
								graphics,
								igMainCanvas.M_GoMap[i].ogmName,
								igMainCanvas.M_GoMap[i].drawX
										- font.stringWidth(igMainCanvas.M_GoMap[i].ogmName)
										/ 2,
								igMainCanvas.M_GoMap[i].drawY + MainCanvas.ViewMapY - 50,
								0x711900, 0xF8FF9F);
					}
				}
			}
		}

		if (mubiaoPlayer != null && mubiaoPlayer.type == 3
				&& jiantou != null) {
			if (mubiaoPlayer.ogmSex == 7) {
				graphics.setClip(mubiaoPlayer.drawX - 8, mubiaoPlayer.drawY
						+ MainCanvas.ViewMapY
						- fontHeight
						- jiantou.getHeight() - 70, jiantou
						.getWidth(), jiantou.getHeight());
				graphics.drawImage(jiantou, mubiaoPlayer.drawX-8, mubiaoPlayer.drawY
						+ MainCanvas.ViewMapY
						- fontHeight
						- jiantou.getHeight() - 70, 20);
			} else {
				graphics.setClip(mubiaoPlayer.drawX - 8, mubiaoPlayer.drawY
						+ MainCanvas.ViewMapY
						- mubiaoPlayer.iImageRole.getHeight() - fontHeight - 15
						- jiantou.getHeight(), jiantou
						.getWidth(), jiantou.getHeight());
				graphics.drawImage(jiantou, mubiaoPlayer.drawX-8, mubiaoPlayer.drawY
						+ MainCanvas.ViewMapY
						- mubiaoPlayer.iImageRole.getHeight() - fontHeight - 15
						- jiantou.getHeight(), 20);
			}
		} 
		
		// The target is dropped only after its arrow has been drawn this frame.
		if (mubiaoPlayer != null
				&& mubiaoPlayer.playerState[6]) {
			mubiaoPlayer = null;
		}

		if (igMainGame.Drank != null && igMainGame.Drank.size() > 0)
			drawDrankBlood();

		if (MonsterDid.size() >= MonsterNum || HeroEq.size() >= MonsterNum)
			igMainGame.gameSendCmd(33062, false);
		
		if(killTime>0){
			killTime--;
			// Once the countdown reaches zero, the killer and the target setting are cleared
			// together.
			if(killTime==0){
				ifSetMubiao = false;
				killerID = 0;
			}
		}
		
		// npcXY 为 5 时重置人物状态和各项冷却
		if(igMainGame.ogMember.npcXY==5){
			setMemberAction(igMainGame.ogMember, 3);
			igMainGame.initogMemberState();
			igMainCanvas.taskStatus = 0;// 任务状态重置
			igMainCanvas.isTask=0;
			
			for (int i = 0; igMainCanvas.magicType != null && i < igMainCanvas.magicType.length; i++) { //清除所有法术cd
				if (igMainCanvas.magicType[i] == 2 && ((Magic)igMainCanvas.magicVectors.elementAt(i)) != null
						&& ((Magic)igMainCanvas.magicVectors.elementAt(i)).freetimeCD > 0) {
					((Magic)igMainCanvas.magicVectors.elementAt(i)).freetimeCD = 0;
                    ((Magic)igMainCanvas.magicVectors.elementAt(i)).h_time = 1;
                    ((Magic)igMainCanvas.magicVectors.elementAt(i)).icon_time = 0;
					((Magic)igMainCanvas.magicVectors.elementAt(i)).h = ((Magic)igMainCanvas.magicVectors.elementAt(i)).h_time;
				}
			}
			
			if (xue_time > 0) { //恢复血药
				xue_time = 0;
			} 
			if (fa_time > 0) { //恢复魔法药
				fa_time = 0;
			} 
			if (xue_fa_time > 0) { //恢复血魔药
				xue_fa_time = 0;
			}
			
			for (int i = 0; igMainCanvas.magicType != null && i < igMainCanvas.magicType.length; i++) { //清除物品cd
				if (igMainCanvas.magicType[i] == 1) {
                    ((Goods)igMainCanvas.magicVectors.elementAt(i)).h_time = 1;
                    ((Goods)igMainCanvas.magicVectors.elementAt(i)).icon_time = 0;
					((Goods)igMainCanvas.magicVectors.elementAt(i)).h = ((Goods)igMainCanvas.magicVectors.elementAt(i)).h_time;
				}
			}

			isFIRE = false;
			isJN = false;

			// UI 81 is opened unless it is already open, or menu 123 is showing NPC 33102.
			if(gameui.igGameMenu != 81 && !(gameui.igGameMenu == 123 && igMainCanvas.npcMember.ogmUID == 33102)){
			    gamemiss.ifYinDao = false;
			    gamemiss.setMissStep(-1);
				gameui.backGameUI();
				gamePopUp.backGameUI();
				gameui.toGameUI(81, -1);
			}
		} else if(ifDie || igMainGame.ogMember.meHP <= 0) {
			// Movement and attack flags are cleared so the dead hero does not keep acting on held
			// input.
			setNextAction(igMainGame.ogMember, 13, 3);
			isFIRE = false;
			isLEFT = false;
			isRIGHT = false;
			isUP = false;
			isDOWN = false;
			autoMove = false;
		}

		String strName = igMainGame.nowSvrName + "-" + igMainGame.mapName;
		graphics.setClip(ScreenWidth
				- graphics.getFont().stringWidth(strName) - 3,
				igMainCanvas.liaotiankuang0.getHeight(),
				graphics.getFont().stringWidth(strName),
				graphics.getFont().getHeight() + 3);
		graphics.setColor(0xffffff);
		// White copies drawn at ±1 pixel on both axes, under the coloured text drawn at the
		// centre, give the server and map name a white outline.
		graphics.drawString(strName, ScreenWidth
				- graphics.getFont().stringWidth(strName) - 4,
				igMainCanvas.liaotiankuang0.getHeight() - 1, 0);
		graphics.drawString(strName, ScreenWidth
				- graphics.getFont().stringWidth(strName) - 2,
				igMainCanvas.liaotiankuang0.getHeight() - 1, 0);
		graphics.drawString(strName, ScreenWidth
				- graphics.getFont().stringWidth(strName) - 4,
				igMainCanvas.liaotiankuang0.getHeight() + 1, 0);
		graphics.drawString(strName, ScreenWidth
				- graphics.getFont().stringWidth(strName) - 2,
				igMainCanvas.liaotiankuang0.getHeight() + 1, 0);
		graphics.setColor(172, 87, 30);
		graphics.drawString(strName, ScreenWidth
				- graphics.getFont().stringWidth(strName) - 3,
				igMainCanvas.liaotiankuang0.getHeight(), 0);
		// The clock is placed by the width of "00:00", not the actual string, so it stays in the
		// same spot.
		igMainCanvas.drawFont(graphics, XiYou.getTime(), ScreenWidth
				- graphics.getFont().stringWidth("00:00") - 3, igMainCanvas.liaotiankuang0
				.getHeight()
				+ fontHeight + 3, 0, 0x00FF00);
		if (igMainCanvas.SetupIndex2[0] == 0) {
			igMainCanvas.drawQuanKuang(graphics);
		}

		if (igGameStatus == 68) {
			badState();
			keyRepeated();
			if (V_Player != null) 
				for (int i = 0; i < V_Player.size(); i++) {
					if (((Member) V_Player.elementAt(i)).magicType != -1) {
						fightMagic((Member) V_Player.elementAt(i),
								((Member) V_Player.elementAt(i)).magicType);
					}
				}
			if (igMainGame.ogMember.magicType != -1) {
				fightMagic(igMainGame.ogMember, igMainGame.ogMember.magicType);
			}
			if (autoMove)
				HeroAI();
			if(isJN)
            	magicFight(igMainGame.ogMember);
			if (isFIRE)
				fightSpeed(igMainGame.ogMember);
			
			if(gamemiss.getMissStep() == -1 && !gameui.isGameUI() && !gamePopUp.isGameUI()){
				// The count is tested before it is decremented, so the bubble shows one frame more
				// than the count. For example, a count of 3 shows it for 4 frames and leaves the
				// count at -1. It appears only with no guide step and no UI open.
				if(newJineng && igMainGame.ogMember.ogmLevel > 12){
					if(newJinengNum <= 0)
						newJineng = false;
					newJinengNum-- ;
					drawQiPao("您当前有可分配的技能点！");
				}else if(newZhuangbei){
					if(newZhuangbeiNum <= 0)
						newZhuangbei = false;
					newZhuangbeiNum-- ;
					drawQiPao("背包中有更好的装备！");
				}
			}
		}
		
		// The name drawing above leaves a narrow clip, so a full-screen clip is restored for the
		// icons.
		graphics.setClip(0.0F, 0.0F, ScreenWidth, ScreenHeight);
		if(igMainGame.isMSG>-1&&gamemiss.getMissStep()<0){
			// 新消息图标闪烁
			if (emailFlickerCount++ < 10 )				
			{
				if (igMainGame.isMSG == 2){
					graphics.drawImage(msg_normal,ScreenWidth-msg_normal.getWidth()-15, ScreenHeight-msg_normal.getHeight()-10, 0);
				} else if (igMainGame.isMSG == 0){
					graphics.drawImage(msg_jy,ScreenWidth-msg_jy.getWidth()-15, ScreenHeight-msg_jy.getHeight()-10, 0);
				} else if (igMainGame.isMSG == 1) {//聊天
					graphics.drawImage(msg_lt,ScreenWidth-msg_lt.getWidth()-15, ScreenHeight-msg_lt.getHeight()-10, 0);
				} else {
					graphics.drawImage(msg_normal,ScreenWidth-msg_normal.getWidth()-15, ScreenHeight-msg_normal.getHeight()-10, 0);
				}
			}				
			else
			{
				if (emailFlickerCount++ > 16){
					emailFlickerCount = 0;
				}
			}
		}else{
			// The task icon switches to renwu1 every 6th frame while a task is complete.
			// igGameValues wraps above 1000.
			igGameValues++;			
			
			if(igGameValues%6==0&&igMainCanvas.ifRenWuWanCheng){
				graphics.drawImage(renwu1, ScreenWidth-renwu1.getWidth()-10, ScreenHeight-renwu1.getHeight(), 20);
			}else{
				graphics.drawImage(renwu, ScreenWidth-renwu.getWidth()-10, ScreenHeight-renwu.getHeight(), 20);
			}
		}

		graphics.drawImage(igMainCanvas.menuDown, 0.0F, ScreenHeight, 36);

		drawBlood(graphics);
		drawogMemberState(graphics);
		igMainCanvas.drawIcon(graphics);

		if (igGameValues > 1000)
			igGameValues = 0;

		if (gamequit == 2 || gamequit == 1)
			igMainCanvas.drawSelectIcon(graphics);

		if (gameui.isGameUI())
			gameui.igDisplays();
		if (gamePopUp.isGameUI())
			gamePopUp.igDisplays();
		
		drawTips(graphics);

		switch (igGameStatus) {
		case 70:
			break;
		case 120:
			String dot = "重新连接服务器中，请等待..";
			// The first matching divisor wins. For example, 21 matches %3 and gets three dots, and
			// 14 matches %7 before %14.
			if (igGameValues % 3 == 0) {
				dot = "重新连接服务器中，请等待...";
			} else if (igGameValues % 7 == 0) {
				dot = "重新连接服务器中，请等待.....";
			} else if (igGameValues % 11 == 0) {
				dot = "重新连接服务器中，请等待.......";
			} else if (igGameValues % 14 == 0) {
				dot = "重新连接服务器中，请等待.......";
			}
			igGameValues++;
			// After 60 frames, QQGame moves the session id to reNetData and resends on it. Other
			// builds return to the game menu. Setting igGameValues to 1 restarts the count.
			if (igGameValues >= 60) {
				if (QQGame.ifQQGame) {
					if (igMainGame.netData != null
							&& igMainGame.netData.isExistSession()) {
						igGameValues = 1;
						igMainGame.reNetData.sessionID = igMainGame.netData.sessionID;
						igMainGame.netData.sessionID = -2;
						igMainGame.netData = igMainGame.reNetData;
						igMainGame.gameSendCmd(0x8235, true);
					}
				} else {
					gameui.backGameUI();
					gamePopUp.backGameUI();
					if (igMainGame.Drank != null) {
						igMainGame.Drank.removeAllElements();
					}
					igClear();
					igMainCanvas.gameMenu.init();
					igMainCanvas.gameMenu.igInit();
					igMainCanvas.iCanvas = igMainCanvas.gameMenu;
					if (igMainGame.netData != null
							&& igMainGame.netData.isExistSession()) {
						igGameValues = 1;
						igMainGame.gameSendCmd(0x8232, true);
					}
				}
			}
			igMainCanvas.drawNetInfo(graphics, dot);
			break;
		case 125: // 可取消的数据传送
			igGameValues++;
			if (ifSending) {
				// 42 * 28 = 1176 frames of sending before the network is reinitialised.
				if (igGameValues > 42 * 28) {
					igMainGame.reInitNet();
				}
				igMainCanvas.drawNetInfo(graphics, igMainGame.netInfo);
			} else {
				igMainCanvas.drawNetInfo(graphics, "是否终止当前数据传送!");
			}
			break;
		case 126:
			igMainCanvas.drawNetInfo(graphics, igMainGame.gameInfo);			
			break;
		case 119:
			dot = "初始化中，请等待..";
			if (igGameValues % 3 == 0) {
				dot = "初始化中，请等待...";
			} else if (igGameValues % 7 == 0) {
				dot = "初始化中，请等待.....";
			} else if (igGameValues % 11 == 0) {
				dot = "初始化中，请等待.......";
			} else if (igGameValues % 14 == 0) {
				dot = "初始化中，请等待.......";
			}
			igMainCanvas.drawNetInfo(graphics, dot);
			if (igMainGame.netData == null) {
				igMainCanvas.gameMenu.init();
				igMainCanvas.loading.loadNext(this, igMainCanvas.gameMenu);
				break;
			}
			igGameValues++;
			// After 96 frames without progress, netData is dropped and loading falls back to the
			// game menu.
			if (igGameValues >= 96) {
				igMainGame.netData = null;
				igMainCanvas.gameMenu.init();
				igMainCanvas.loading.loadNext(this, igMainCanvas.gameMenu);
			}
			break;
		default:
			igMainCanvas.igDisplays(graphics, igGameStatus);
			break;
		}

		igMainCanvas.gameWorld.igDisplays();
		gamemiss.igDisplays();

		if (igMainGame.msgVector.size() > 0)
			igMainCanvas.drawMsgV(graphics);
	}
	
	/**
	 * 绘制小提示
	 * @param graphics
	 */
	private void drawTips(Graphics graphics){
		// tipsStep is the number of frames the tip remains visible.
		if(tipsStep > 0){
			tipsStep-- ;
			int w = font.stringWidth(tipsInfo);
			int h = font.getHeight();
			graphics.setClip(ScreenWidth / 2 - igMainCanvas.liaotiankuang0.getWidth() / 2, ScreenHeight / 2 - igMainCanvas.liaotiankuang0.getHeight() / 2, igMainCanvas.liaotiankuang0.getWidth() + 20, igMainCanvas.liaotiankuang0.getHeight() * 2);
			graphics.drawImage(igMainCanvas.liaotiankuang0, ScreenWidth / 2 - igMainCanvas.liaotiankuang0.getWidth() / 2, ScreenHeight / 2 - igMainCanvas.liaotiankuang0.getHeight() / 2, 0);
			graphics.setColor(0x5CFF4B);
            igMainCanvas.drawComplex(graphics, tipsInfo, (ScreenWidth - w) / 2, (ScreenHeight - h) / 2, 0x5CFF4B);
		}
	}

	/**
	 * Every call restarts tipsStep at 40, even when the text is unchanged. Returns true only when
	 * the text differs from the current tip. str must not be null, because equals is called on it.
	 */
	public boolean setTips(String str){
		boolean result = false;
		tipsStep = 40;
		if(str.equals(tipsInfo))
			return result ; 
		tipsInfo = str;
		result = true;
		return result;
	}
	@Override
	public void igInit() {
		// Loads every image this screen draws. A resource that cannot be loaded fails here, not
		// while drawing.
		igMainCanvas.initimg(64);
		igGameValues = 0;
		hp_baoji =Image.createImage("/baoji.png");
		hp_fashu =Image.createImage("/fashu.png");
		drank_C= Image. createImage("/t_drank.png");
		drank_magic_off = Image.createImage("/drank_magic_off.png");
		drank_magic_on = Image.createImage("/drank_magic_on.png");
		yingziImage = Image.createImage("/yingzi.png");
		mayingziImage = Image.createImage("/mayingzi.png");
		deadImage = Image.createImage("/dead.png");
		// Eleven Icon slots, all starting at 100. The map-load reply (33075) rewrites the last
		// three.
		igMainCanvas.Icon = new int[]{100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100};
	}
	
	/**
	 * True when map appears in dujiecopyType. dujiecopyType must be set before the first call,
	 * because a null array throws.
	 */
	public boolean judgeDujie(int map){
		boolean result=false;
		for(int i =0;i<dujiecopyType.length;i++){
			if(map==dujiecopyType[i]){
				result =true;
				return result;
			}
		}
		return result;
	}

    // 处理服务器返回的命令
    public void cmdWhile() {
        if (this.igMainGame.ifRecFinish) {
            // commonString survives into the next reply only while gameui is on menu 1037. Every
            // other menu gets it cleared before the switch, while commonString2 is always cleared.
            if (this.gameui.igGameMenu != 1037) {
                igMainCanvas.commonString = null;
            }
            igMainCanvas.commonString2 = null;
            switch (this.igMainGame.netCmd) {
                case -1:
                    igGameStatus = 68;
                    break;
                case 2244:
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    break;
                case 2245:
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    break;
                case 33027:
                    igGameStatus = 68;
                    this.gameui.toGameUI(80, -1);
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
                    igGameStatus = 68;
                    if (this.igMainGame.netStatus == 0) {
                        this.gameui.gotoGameStatus(1, 0, 0);
                    }
                    break;
                case 33033:
                    if (this.igMainGame.netStatus == 0) {
                        igMainCanvas.cmdDatas = this.igMainGame.onlineUserList;
                        igMainCanvas.igGameMenu = 56;
                        igMainCanvas.initimg(56);
                        igMainCanvas.initFriend();
                    }
                    igGameStatus = 68;
                    break;
                case 33034:
                    igMainCanvas.isTiShi = 1;
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    break;
                case 33040:
                    igGameStatus = 68;
                    if (this.igMainGame.netStatus >= 0) {
                        this.igMainGame.gameInfo = "\u4fee\u6539\u6210\u529f";
                    }
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 33045:
                    igGameStatus = 68;
                    break;
                case 33053:
                    igGameStatus = 68;
                    if (this.igMainGame.netStatus > 0) {
                        this.gameui.gameMenuSubStatus = 3;
                        int w = this.gameui.resizeBG.getWidth();
                        int h = this.gameui.resizeBG.getHeight();
                        int sx = (ScreenWidth - w) / 2;
                        int sy = (ScreenHeight - h) / 2;
                        // Centres the frame on screen and insets the list 10 px on each side, 63
                        // px at the top and 15 px at the bottom. Example: an 800x480 screen with a
                        // 500x300 frame gives sx 150, sy 90 and a 480x222 list at (160, 153).
                        igMainCanvas.ac1.init(sx + 10, sy + 53 + 10, w - 20, h - 63 - 15, this.gameui.igGameMenu);
                        igMainCanvas.commonString = igMainCanvas.addStrbuffer_2(this.igMainGame.allTops, 0);
                        igMainCanvas.cmdDatas = new Vector();
                        for (int i = 0; i < igMainCanvas.commonString.length; i++) {
                            igMainCanvas.cmdDatas.addElement(igMainCanvas.commonString[i]);
                        }
                        // The fallback message is reached only when netStatus is 0 or below.
                        break;
                    }
                    this.igMainGame.gameInfo = "\u6682\u65e0\u6d88\u8d39\u8bb0\u5f55\uff01";
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 33062:
                    // toMap -1 leaves the map for gameHome and asks for 34079. Otherwise the map
                    // loads via 33075. V_mName survives only while ifmissName is set.
                    if (this.igMainGame.toMap == -1) {
                        igClear();
                        igMainCanvas.iCanvas = igMainCanvas.gameHome;
                        igMainCanvas.gameHome.playerLandID = this.igMainGame.ogMember.ogmUID;
                        this.igMainGame.gameSendCmd(34079, true);
                        break;
                    }
                    if (!igMainCanvas.ifmissName) {
                        igMainCanvas.V_mName.removeAllElements();
                    }
                    this.igMainGame.gameSendCmd(33075, true);
                    break;
                case 33063:
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    if (this.igMainGame.netStatus == 0) {
                        this.igMainGame.points = ICanvas.s_Number;
                        break;
                    }
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 33064:
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 33065:
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    // tecType 12 ends this guided step: both flags go back to -1 and assID becomes
                    // 10. Any other tecType advances ifEquipJiao to 4.
                    if (ifEquipJiao == 3) {
                        if (tecType == 12) {
                            tecType = -1;
                            ifEquipJiao = -1;
                            assID = 10;
                        } else {
                            ifEquipJiao = 4;
                        }
                        igMainCanvas.isMeun = 1;
                        igMainCanvas.gameHome.isFire = 0;
                        igMainCanvas.gameHome.Goods.removeAllElements();
                        igMainCanvas.clearimg(52);
                        igMainCanvas.openLeftMenu = 0;
                        igMainCanvas.gameShop.init();
                    }
                    break;
                case 33068:
                    igGameStatus = 68;
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 33069:
                    this.gameui.isdialogf = true;
                    this.gameui.toGameUI(123, -1);
                    igGameStatus = 68;
                    break;
                case 33075:
                    {
                        if (this.igMainGame.copyType > 0) {
                            igMainCanvas.V_mName.removeAllElements();
                        }
                        igMainCanvas.ifauto = false;
                        // Eleven Icon slots: the first eight are 100 and the last three carry
                        // their own values. The next step of the map load is 55175.
                        int[] iii = new int[11];
                        iii[0] = 100;
                        iii[1] = 100;
                        iii[2] = 100;
                        iii[3] = 100;
                        iii[4] = 100;
                        iii[5] = 100;
                        iii[6] = 100;
                        iii[7] = 100;
                        iii[8] = 10011;
                        iii[9] = 10010;
                        iii[10] = 10009;
                        igMainCanvas.Icon = iii;
                        this.igMainGame.gameSendCmd(55175, true);
                        break;
                    }
                case 33076:
                    igGameStatus = 68;
                    if (gamePopUp.igGameMenu == 23) {
                        gamePopUp.backGameUI();
                    }
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 33077:
                case 33223:
                    igGameStatus = 68;
                    break;
                case 33078:
                    igGameStatus = 68;
                    break;
                case 33080:
                    igGameStatus = 68;
                    igMainCanvas.gamePlaying.gameui.toGameUI(1053, -1);
                    break;
                case 33083:
                case 34067:
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    break;
                case 33084:
                    igGameStatus = 68;
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 33085:
                    igGameStatus = 68;
                    if (this.igMainGame.netStatus < 0) {
                        gamePopUp.toGameUI(55, -1);
                        break;
                    }
                    // NPCID must be present and numeric, or parseInt throws. 101-105 and 112 open
                    // menu 1037 with select_small_icon set as 101 -> 0, 102 -> 2, 104 -> 3, 105 ->
                    // 4, 112 -> 1. 103 leaves the previous value. Other NPCs open the goods list
                    // in menu 53.
                    if (Integer.parseInt((String) this.igMainGame.mgHasttable.get("NPCID")) >= 101
                            && Integer.parseInt((String) this.igMainGame.mgHasttable.get("NPCID")) <= 105
                            || Integer.parseInt((String) this.igMainGame.mgHasttable.get("NPCID")) == 112) {
                        if (Integer.parseInt((String) this.igMainGame.mgHasttable.get("NPCID")) != 101
                                && Integer.parseInt((String) this.igMainGame.mgHasttable.get("NPCID")) != 104
                                && Integer.parseInt((String) this.igMainGame.mgHasttable.get("NPCID")) != 105) {
                            if (Integer.parseInt((String) this.igMainGame.mgHasttable.get("NPCID")) == 102) {
                                select_small_icon = 2;
                            } else if (Integer.parseInt((String) this.igMainGame.mgHasttable.get("NPCID")) == 112) {
                                select_small_icon = 1;
                            }
                        } else {
                            select_small_icon = Integer.parseInt((String) this.igMainGame.mgHasttable.get("NPCID"))
                                    - 101;
                        }
                        this.gameui.toGameUI(1037, -1);
                        break;
                    }
                    igMainCanvas.cmdDatas = igMainCanvas.gameHome.Goods;
                    this.gameui.toGameUI(53, -1);
                    break;
                case 33087:
                case 34087:
                    igGameStatus = 68;
                    igMainCanvas.gameShop.buyEndInit();
                    // Menus 79, 83, 84, 85 and 115 refresh the bag through 54052 with operation
                    // 10. Menu 101 refreshes through 34032. netStatus -2 suppresses the result
                    // popup.
                    if (this.gameui.igGameMenu != 79 && this.gameui.igGameMenu != 84 && this.gameui.igGameMenu != 83
                            && this.gameui.igGameMenu != 85 && this.gameui.igGameMenu != 115) {
                        if (this.gameui.igGameMenu == 101) {
                            this.igMainGame.mgHasttable.put("bagType", "0");
                            this.igMainGame.mgHasttable.put("operation", "10");
                            this.igMainGame.gameSendCmd(34032, true);
                        }
                    } else {
                        this.igMainGame.mgHasttable.put("bagType", "0");
                        this.igMainGame.mgHasttable.put("operation", "10");
                        this.igMainGame.gameSendCmd(54052, true);
                    }
                    if (this.igMainGame.netStatus != -2) {
                        gamePopUp.toGameUI(55, -1);
                    }
                    break;
                case 33088:
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    igMainCanvas.openSubMenu = 15;
                    break;
                case 33090:
                    igGameStatus = 68;
                    if (ifEquipJiao == 3) {
                        ifEquipJiao = 4;
                    }
                    break;
                case 33091:
                    igGameStatus = 68;
                    break;
                case 33097:
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    break;
                case 33098:
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    igMainCanvas.isTiShi = 1;
                    break;
                case 33100:
                    igGameStatus = 68;
                    if (this.igMainGame.netStatus == 0) {
                        igMainCanvas.cmdDatas = this.igMainGame.recipeListVector;
                        if (igMainCanvas.cmdDatas.size() > 0) {
                            // friendSelect indexes recipeListVector, so it must be below the list
                            // size.
                            igMainCanvas.gameHome.buyGoods = (Goods) igMainCanvas.cmdDatas.elementAt(igMainCanvas.friendSelect);
                            this.igMainGame.gameSendCmd(33107, true);
                            this.gameui.toGameUI(76, -1);
                        }
                        break;
                    }
                    this.igMainGame.gameInfo = "\u6682\u65e0\u6570\u636e.";
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 33101:
                    igGameStatus = 68;
                    gamePopUp.toGameUI(55, -1);
                    // The banggong key must be present and numeric. Value 1 only resets
                    // e_select_index. Otherwise -1 resets the shop state and 0 reloads the list
                    // with 33100.
                    if (Integer.parseInt((String) this.igMainGame.mgHasttable.get("banggong")) == 1) {
                        GameUI.e_select_index = 0;
                        break;
                    }
                    if (this.igMainGame.netStatus == -1) {
                        igMainCanvas.gameShop.goodsStatus = 0;
                        break;
                    }
                    if (this.igMainGame.netStatus == 0) {
                        this.igMainGame.gameSendCmd(33100, true);
                    }
                    break;
                case 33102:// 充值信息
                    if (this.gameui.igGameMenu == 81) {
                        igMainCanvas.ifauto = false;
                    }
                    igGameStatus = 68;
                    // netStatus 0 or below shows the closed-feature message and stops.
                    if (this.igMainGame.netStatus <= 0) {
                        this.igMainGame.gameInfo = "\u5145\u503c\u529f\u80fd\u6682\u672a\u5f00\u653e\uff01";
                        gamePopUp.toGameUI(55, -1);
                        break;
                    }
                    if (QQGame.ifQQGame) {
                        this.igMainGame.gameInfo = "\u8bf7\u7a0d\u5019\uff0c\u52a0\u8f7d\u4e2d....";
                        igMainCanvas.isTiShi = 2;
                        XiYou.qqGame.getPayPage(XiYou.qqGame.getFeedBackUrl());
                        break;
                    }
                    if (this.gameui.isGameUI()) {
                        this.gameui.backGameUI();
                    }
                    if (gamePopUp.isGameUI()) {
                        gamePopUp.backGameUI();
                    }
                    // Builds a stand-alone member with ogmUID 33102 to drive the dialog. npcType
                    // is filled in parallel with taskMenu, so payType needs at least as many
                    // entries as payMenu.
                    igMainCanvas.npcMember = new Member();
                    igMainCanvas.npcMember.ogmName = "\u5145\u503c";
                    igMainCanvas.npcMember.ogmUID = 33102;
                    igMainCanvas.npcAssignment = null;
                    mubiaoPlayer = igMainCanvas.npcMember;
                    this.gameui.isdialogf = false;
                    igMainCanvas.npcMember.MianDlg = "\u9009\u62e9\u5145\u503c\u65b9\u5f0f\u540e\uff0c\u8bf7\u6b63\u786e\u586b\u5199\u76f8\u5e94\u5185\u5bb9\u3002";
                    igMainCanvas.taskMenu.removeAllElements();
                    mubiaoPlayer.npcType = new short[igMainCanvas.gameMenu.payMenu.length];
                    for (int i = 0; i < igMainCanvas.gameMenu.payMenu.length; i++) {
                        igMainCanvas.taskMenu.addElement(igMainCanvas.gameMenu.payMenu[i]);
                        mubiaoPlayer.npcType[i] = igMainCanvas.gameMenu.payType[i];
                    }
                    this.gameui.toGameUI(123, -1);
                    break;
                case 33104:
                    igGameStatus = 68;
                    if (this.igMainGame.netStatus == 0) {
                        // orderType 54 hands orderInfo to startLeShua. orderType 51 clears both
                        // input fields and starts UIActivity with status 99996. Any other type
                        // does nothing.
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
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 33107:
                    igGameStatus = 68;
                    if (this.igMainGame.netStatus == 0 && igMainCanvas.gameHome.buyGoods != null) {
                        break;
                    }
                    igMainCanvas.commonString = null;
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
                    igGameStatus = 68;
                    if (Integer.parseInt((String) this.igMainGame.mgHasttable.get("bbsType")) == 1) {
                        this.gameui.toGameUI(77, -1);
                        break;
                    }
                    this.gameui.toGameUI(1047, -1);
                    break;
                case 33112:
                case 33113:
                    this.igMainGame.gameSendCmd(33111, true);
                    break;
                case 33118:
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    if (this.gameui.igGameMenu != 57) {
                        this.gameui.toGameUI(57, -1);
                        break;
                    }
                    igMainCanvas.ac.init();
                    break;
                case 33132:
                    igGameStatus = 68;
                    if (this.igMainGame.netStatus != 0) {
                        // Any non-zero status sets the mission step to 999.
                        gamemiss.setMissStep(999);
                    }
                    break;
                case 33200:
                    igGameStatus = 68;
                    gamePopUp.toGameUI(1031, -1);
                    break;
                case 33201:
                    igGameStatus = 68;
                    if (this.igMainGame.netStatus >= 0) {
                        this.igMainGame.gameInfo = "\u60a8\u7b26\u5408\u5efa\u5e2e\u8981\u6c42\uff0c\u8bf7\u70b9\u51fb\u786e\u5b9a\u952e\u8f93\u5165\u5e2e\u4f1a\u540d\u79f0\uff01";
                        gamePopUp.gameMenuSubStatus = 1;
                        break;
                    }
                    gamePopUp.gameMenuSubStatus = 0;
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 33202:
                    igGameStatus = 68;
                    gamePopUp.gameMenuSubStatus = 0;
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 33203:
                    if (this.igMainGame.netStatus >= 0) {
                        igMainCanvas.comsubStatus = 2;
                        igMainCanvas.friendSelect = 0;
                        igGameStatus = 68;
                        igMainCanvas.igGameMenu = 47;
                        break;
                    }
                    igMainCanvas.isTiShi = 1;
                    igGameStatus = 68;
                    break;
                case 33204:
                    igMainCanvas.isTiShi = 1;
                    igGameStatus = 68;
                    break;
                case 33206:
                    igGameStatus = 68;
                    if (this.igMainGame.netStatus >= 0) {
                        if (this.gameui.igGameMenu == 47) {
                            this.gameui.gotoGameStatus(7, 0, this.gameui.gameSelectIndex1);
                            break;
                        }
                        this.igMainGame.mgHasttable.put("baType", "0");
                        this.gameui.toGameUI(1064, -1);
                        break;
                    }
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 33207:
                    igGameStatus = 68;
                    if (this.igMainGame.netStatus >= 0) {
                        Vector v_temp = new Vector();
                        igMainCanvas.commonString = igMainCanvas.addStrbuffer_2(this.igMainGame.gameInfo,
                                ScreenWidth - 16);
                        for (int i = 0; i < igMainCanvas.commonString.length; i++) {
                            if (i != 2 && i != 9) {
                                igMainCanvas.commonString[i] = igMainCanvas.commonString[i]
                                        .substring(5, igMainCanvas.commonString[i].length());
                            } else {
                                igMainCanvas.commonString[i] = igMainCanvas.commonString[i]
                                        .substring(3, igMainCanvas.commonString[i].length());
                            }
                            if (i != 7 && i != 8) {
                                v_temp.addElement(igMainCanvas.commonString[i]);
                            }
                        }
                        v_temp.addElement("");
                        igMainCanvas.cmdDatas = v_temp;
                        this.gameui.gotoGameStatus(1, 0, 0);
                        break;
                    }
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 33208:
                    igGameStatus = 68;
                    if (this.igMainGame.gameInfo.equals("\u76ee\u524d\u6ca1\u6709\u5e2e\u4f1a")) {
                        gamePopUp.toGameUI(55, -1);
                        break;
                    }
                    gamePopUp.toGameUI(90, -1);
                    break;
                case 33209:
                    igGameStatus = 68;
                    gamePopUp.toGameUI(55, gamePopUp.igGameMenu);
                    break;
                case 33210:
                    igGameStatus = 68;
                    if (this.igMainGame.netStatus >= 0) {
                        if (this.igMainGame.gameInfo.equals("\u6682\u65e0\u7533\u8bf7\u4eba")) {
                            gamePopUp.toGameUI(55, -1);
                            break;
                        }
                        this.gameui.gotoGameStatus(17, 4, 0);
                        break;
                    }
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 33211:
                    igGameStatus = 68;
                    this.gameui.gotoGameStatus(0, 0, 0);
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 33212:
                    igGameStatus = 68;
                    this.gameui.backGameUI();
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 33213:
                    igGameStatus = 68;
                    gamePopUp.toGameUI(55, -1);
                    if (this.igMainGame.netStatus >= 0) {
                        this.gameui.gotoGameStatus(0, 0, 0);
                    }
                    break;
                case 33214:
                    igGameStatus = 68;
                    gamePopUp.toGameUI(55, -1);
                    if (this.igMainGame.netStatus >= 0 && this.gameui.igGameMenu == 47) {
                        this.gameui.gotoGameStatus(0, 0, 0);
                    }
                    break;
                case 33215:
                    igGameStatus = 68;
                    gamePopUp.toGameUI(55, -1);
                    if (this.igMainGame.netStatus >= 0 && this.gameui.igGameMenu == 47) {
                        this.gameui.gotoGameStatus(0, 0, 0);
                    }
                    break;
                case 33216:
                    igGameStatus = 68;
                    if (this.igMainGame.netStatus >= 0) {
                        this.gameui.gotoGameStatus(15, 2, 0);
                        igMainCanvas.commonTips = this.igMainGame.gameInfo;
                        Vector v = new Vector();
                        v.addElement(igMainCanvas.commonTips);
                        igMainCanvas.ac.addVector(v);
                        break;
                    }
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 33217:
                    igGameStatus = 68;
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 33218:
                    igGameStatus = 68;
                    if (this.igMainGame.netStatus >= 0) {
                        if (this.gameui.igGameMenu == 47) {
                            int sub_x = (ICanvas.ScreenWidth - this.gameui.images_layout[15][2]) / 2;
                            int sub_y = (ICanvas.ScreenHeight - this.gameui.images_layout[15][3]) / 2;
                            // Centres on the layout entry [15] size and places a 200x213 list 19
                            // px in and 53 px down. Popup menu 90 does the same with ui_Images[6]
                            // and the other list.
                            igMainCanvas.ac1.init(sub_x + 19, sub_y + 53, 200, 213, 47);
                            this.gameui.gotoGameStatus(16, 0, 0);
                            break;
                        }
                        if (gamePopUp.igGameMenu == 90) {
                            int sub_x = (ICanvas.ScreenWidth - gamePopUp.ui_Images[6].getWidth()) / 2;
                            int sub_y = (ICanvas.ScreenHeight - gamePopUp.ui_Images[6].getHeight()) / 2;
                            igMainCanvas.ac2.init(sub_x + 19, sub_y + 53, 200, 213, 47);
                            gamePopUp.gameMenuSubStatus = 2;
                        }
                        break;
                    }
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 33219:
                    igGameStatus = 68;
                    if (this.igMainGame.netStatus >= 0) {
                        gamePopUp.gameMenuSubStatus = 3;
                        igMainCanvas.ac1.init();
                        // The reply text is wrapped to the list's clip width.
                        igMainCanvas.cmdDatas = igMainCanvas.ac1.addStrbuffer(this.igMainGame.gameInfo,
                                igMainCanvas.ac1.clip_W);
                        break;
                    }
                    gamePopUp.toGameUI(55, gamePopUp.igGameMenu);
                    break;
                case 33220:
                    igGameStatus = 68;
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 33221:
                    igGameStatus = 68;
                    igMainCanvas.igGameMenu = 47;
                    if (this.igMainGame.netStatus >= 0) {
                        igMainCanvas.initFriend();
                        igMainCanvas.comsubStatus = 6;
                        // banghui is created on first use, then refilled from bhFun_conquer so it
                        // never keeps stale entries.
                        if (this.igMainGame.banghui == null) {
                            this.igMainGame.banghui = new Vector();
                        }
                        if (this.igMainGame.banghui.size() > 0) {
                            this.igMainGame.banghui.removeAllElements();
                        }
                        for (int i = 0; i < this.igMainGame.bhFun_conquer.length; i++) {
                            this.igMainGame.banghui.addElement(this.igMainGame.bhFun_conquer[i]);
                        }
                        igMainCanvas.cmdDatas = this.igMainGame.banghui;
                        break;
                    }
                    igMainCanvas.isTiShi = 1;
                    break;
                case 33222:
                    igGameStatus = 68;
                    igMainCanvas.igGameMenu = 47;
                    igMainCanvas.isTiShi = 1;
                    break;
                case 33224:
                    igGameStatus = 68;
                    if (this.igMainGame.netStatus > 0) {
                        this.gameui.gotoGameStatus(12, 0, 0);
                        break;
                    }
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 33225:
                    igGameStatus = 68;
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 33226:
                    igGameStatus = 68;
                    igMainCanvas.isTiShi = 1;
                    break;
                case 33227:
                    igGameStatus = 68;
                    if (this.igMainGame.netStatus > 0) {
                        gamePopUp.toGameUI(90, -1);
                        gamePopUp.gameMenuSubStatus = 4;
                        break;
                    }
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 33228:
                    {
                        igGameStatus = 68;
                        if (gamePopUp.gameMenuSubStatus == 4) {
                            if (this.igMainGame.netStatus >= 0) {
                                Vector v_temp = new Vector();
                                igMainCanvas.commonString = igMainCanvas.addStrbuffer_2(this.igMainGame.gameInfo,
                                        igMainCanvas.ac1.clip_W - 16);
                                for (int i = 0; i < igMainCanvas.commonString.length; i++) {
                                    // Each wrapped line overwrites isWar, so the last line decides
                                    // it: 1 if it contains the marker text, 2 otherwise. A failure
                                    // reply sets isWar to 0.
                                    if (igMainCanvas.commonString[i].indexOf("\u5f81\u670d") != -1) {
                                        this.igMainGame.ogMember.isWar = 1;
                                    } else {
                                        this.igMainGame.ogMember.isWar = 2;
                                    }
                                    v_temp.addElement(igMainCanvas.commonString[i]);
                                }
                                igMainCanvas.cmdDatas = v_temp;
                            } else {
                                this.igMainGame.ogMember.isWar = 0;
                            }
                            gamePopUp.gameMenuSubStatus = 5;
                            break;
                        }
                        if (this.igMainGame.netStatus >= 0) {
                            Vector v_temp = new Vector();
                            igMainCanvas.commonString = igMainCanvas.addStrbuffer_2(this.igMainGame.gameInfo,
                                    ScreenWidth - 16);
                            for (int i = 0; i < igMainCanvas.commonString.length; i++) {
                                if (i == 0) {
                                    if (igMainCanvas.commonString[i].indexOf("\u5f81\u670d") != -1) {
                                        this.igMainGame.ogMember.isWar = 1;
                                    } else {
                                        this.igMainGame.ogMember.isWar = 2;
                                    }
                                    igMainCanvas.commonString[i] = igMainCanvas.commonString[i]
                                            .substring(4, igMainCanvas.commonString[i].length());
                                } else {
                                    igMainCanvas.commonString[i] = igMainCanvas.commonString[i]
                                            .substring(5, igMainCanvas.commonString[i].length());
                                }
                                v_temp.addElement(igMainCanvas.commonString[i]);
                            }
                            igMainCanvas.cmdDatas = v_temp;
                        } else {
                            this.igMainGame.ogMember.isWar = 0;
                        }
                        int sub_x = (ICanvas.ScreenWidth - igMainCanvas.confirmKuang.getWidth()) / 2;
                        int sub_y = (ICanvas.ScreenHeight - igMainCanvas.confirmKuang.getHeight()) / 2;
                        // List height is 213 minus twice the height of ui_Images[17]. Example: a
                        // 20 px image gives 173.
                        igMainCanvas.ac.init(sub_x + 19, sub_y + 53, igMainCanvas.confirmKuang.getWidth() - 38,
                                213 - this.gameui.ui_Images[17].getHeight() * 2, 47);
                        this.gameui.gotoGameStatus(2, 1, 0);
                        break;
                    }
                case 33229:
                case 33230:
                    igGameStatus = 68;
                    if (this.igMainGame.netStatus >= 0) {
                        igMainCanvas.ac1.init();
                        gamePopUp.gameMenuSubStatus = 0;
                        break;
                    }
                    gamePopUp.toGameUI(55, gamePopUp.igGameMenu);
                    break;
                case 33231:
                    igGameStatus = 68;
                    if (this.igMainGame.netStatus <= 0) {
                        gamePopUp.toGameUI(55, -1);
                    }
                    // On failure cmdDatas is cleared, but the status switch below runs on both
                    // paths.
                    if (this.igMainGame.netStatus <= 0) {
                        igMainCanvas.cmdDatas = null;
                    }
                    this.gameui.gotoGameStatus(4, 3, 0);
                    break;
                case 33232:
                    igGameStatus = 68;
                    if (this.igMainGame.netStatus >= 0) {
                        this.igMainGame.gameSendCmd(33231, true);
                        break;
                    }
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 33233:
                    igGameStatus = 68;
                    if (this.igMainGame.netStatus > 0) {
                        this.gameui.gotoGameStatus(13, 0, 0);
                        break;
                    }
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 33234:
                    igGameStatus = 68;
                    if (this.igMainGame.netStatus > 0) {
                        this.gameui.gotoGameStatus(10, 2, 0);
                        break;
                    }
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 33235:
                    igGameStatus = 68;
                    this.gameui.gotoGameStatus(0, 2, 0);
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 33236:
                    igGameStatus = 68;
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 33237:
                    igGameStatus = 68;
                    if (this.igMainGame.netStatus < 0) {
                        gamePopUp.toGameUI(55, -1);
                    } else {
                        // The stored commonTips text is wrapped at 150 px for the guild info
                        // panel.
                        this.gameui.banghuiInfo = igMainCanvas.addStrbuffer_1(igMainCanvas.commonTips, 150);
                    }
                    this.gameui.toGameUI(47, -1);
                    break;
                case 33238:
                    igGameStatus = 68;
                    this.gameui.gotoGameStatus(3, 2, 0);
                    if (this.igMainGame.netStatus >= 0) {
                        this.igMainGame.gameSendCmd(33237, true);
                        break;
                    }
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 33239:
                    igGameStatus = 68;
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 33240:
                    igGameStatus = 68;
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 33241:
                    if (this.igMainGame.netStatus < 0) {
                        igGameStatus = 68;
                        gamePopUp.toGameUI(55, -1);
                        break;
                    }
                    this.igMainGame.gameSendCmd(33075, true);
                    break;
                case 33243:
                case 33244:
                    igGameStatus = 68;
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 33245:
                    igGameStatus = 68;
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 33246:
                    igGameStatus = 68;
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 33300:
                    if (this.igMainGame.gameInfo.equals("\u76ee\u524d\u6ca1\u6709\u53ef\u5b66\u9635\u6cd5")) {
                        igMainCanvas.isTiShi = 1;
                        igGameStatus = 68;
                        break;
                    }
                    igGameStatus = 68;
                    igMainCanvas.isTask = 0;
                    igMainCanvas.openLeftMenu = 1;
                    igMainCanvas.igGameMenu = 95;
                    igMainCanvas.initFriend();
                    break;
                case 33301:
                    igMainCanvas.isTask = 0;
                    igMainCanvas.openLeftMenu = 1;
                    igMainCanvas.openSubMenu = 0;
                    igMainCanvas.zhenfaDetails = 0;
                    igMainCanvas.ifNpc = true;
                    igGameStatus = 68;
                    igMainCanvas.igGameMenu = 96;
                    if (this.igMainGame.netStatus == 0) {
                        igMainCanvas.commonString = igMainCanvas.addStrbuffer_1(this.igMainGame.gameInfo,
                                ScreenWidth - 16);
                        break;
                    }
                    igMainCanvas.commonString = null;
                    break;
                case 33302:
                    igGameStatus = 68;
                    igMainCanvas.isTask = 0;
                    igMainCanvas.openLeftMenu = 1;
                    igMainCanvas.igGameMenu = 95;
                    igMainCanvas.initimg(igMainCanvas.igGameMenu);
                    igMainCanvas.initFriend();
                    igMainCanvas.isTiShi = 1;
                    break;
                case 33303:
                    igGameStatus = 68;
                    if (this.igMainGame.netStatus == 0) {
                        this.gameui.toGameUI(97, -1);
                        break;
                    }
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 33304:
                    igMainCanvas.openLeftMenu = 1;
                    igMainCanvas.zhenfaDetails = 1;
                    igMainCanvas.openSubMenu = 0;
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    igMainCanvas.igGameMenu = 96;
                    break;
                case 33305:
                    igGameStatus = 68;
                    if (this.igMainGame.netStatus == 0) {
                        this.gameui.gameMenuSubStatus = 1;
                        // Same 450x300 frame as the other lists. Example: an 800x480 screen puts
                        // the list at x 185, y 130, 430 px wide and 245 px tall.
                        igMainCanvas.dikuangimg = Image.resizeImage(igMainCanvas.dikuangimg, 450.0F, 300.0F);
                        int sub_x = (ICanvas.ScreenWidth - igMainCanvas.dikuangimg.getWidth()) / 2;
                        int sub_y = (ICanvas.ScreenHeight - igMainCanvas.dikuangimg.getHeight()) / 2;
                        igMainCanvas.ac1.init(sub_x + 10, sub_y + 40, igMainCanvas.dikuangimg.getWidth() - 20,
                                igMainCanvas.dikuangimg.getHeight() - 40 - 15, 97);
                        igMainCanvas.ac1.select = Image.createImage("/f_i_image_005.png");
                        igMainCanvas.ac1.unselect = Image.createImage("/f_i_image_004.png");
                        igMainCanvas.ac1.select = Image.resizeImage(igMainCanvas.ac1.select, 440.0F,
                                igMainCanvas.ac1.select.getHeight());
                        igMainCanvas.ac1.unselect = Image.resizeImage(igMainCanvas.ac1.unselect, 430.0F,
                                igMainCanvas.ac1.unselect.getHeight());
                        break;
                    }
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 33306:
                    igMainCanvas.openLeftMenu = 1;
                    igMainCanvas.isTiShi = 1;
                    igGameStatus = 68;
                    igMainCanvas.igGameMenu = 97;
                    break;
                case 33307:
                    igGameStatus = 68;
                    if (this.igMainGame.netStatus == 0) {
                        Member m = (Member) this.igMainGame.zhenfaVc.elementAt(igMainCanvas.ac.lineIndex);
                        Member m1 = (Member) igMainCanvas.cmdDatas.elementAt(igMainCanvas.ac1.lineIndex);
                        // The indexes into zhenfaVc, cmdDatas and HeroMagic all come from the
                        // current list selections and the zhenfagrid key, so they must still point
                        // at existing entries.
                        Member m2 = (Member) m.HeroMagic.elementAt(Byte.parseByte((String) this.igMainGame.mgHasttable.get("zhenfagrid")));
                        // faceIndex maps workID 1..8 to the face number in the portrait file name:
                        // 1 -> 8, 2 -> 9, 3 -> 2, 4 -> 3, 5 -> 6, 6 -> 7, 7 -> 4, 8 -> 5. Example:
                        // ogmSex 1 with workID 3 loads "/ttou1_2.png". A workID outside 1..8
                        // throws.
                        int[] faceIndex = new int[8];
                        faceIndex[0] = 8;
                        faceIndex[1] = 9;
                        faceIndex[2] = 2;
                        faceIndex[3] = 3;
                        faceIndex[4] = 6;
                        faceIndex[5] = 7;
                        faceIndex[6] = 4;
                        faceIndex[7] = 5;
                        m2.touxiang = Image.createImage("/ttou" + (int) m1.ogmSex + "_" + faceIndex[m1.workID - 1]
                                + ".png");
                        m2.youhaodu = m1.youhaodu;
                    }
                    this.gameui.gameMenuSubStatus = 0;
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 33308:
                    igGameStatus = 68;
                    GameUI.e_select_index = 0;
                    this.gameui.toGameUI(46, this.gameui.igGameMenu);
                    break;
                case 33309:
                    igGameStatus = 68;
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 33310:
                    igGameStatus = 68;
                    if (this.igMainGame.netStatus == 0) {
                        this.gameui.gameMenuSubStatus = 2;
                        igMainCanvas.dikuangimg = Image.resizeImage(igMainCanvas.dikuangimg, 450.0F, 300.0F);
                        int sub_x = (ICanvas.ScreenWidth - igMainCanvas.dikuangimg.getWidth()) / 2;
                        int sub_y = (ICanvas.ScreenHeight - igMainCanvas.dikuangimg.getHeight()) / 2;
                        // The list height also leaves room for ui_Images[15] and a 15 px margin:
                        // 300 - 40 - 15 - h - 15 = 230 - h.
                        igMainCanvas.ac1.init(sub_x + 10, sub_y + 40, igMainCanvas.dikuangimg.getWidth() - 20,
                                igMainCanvas.dikuangimg.getHeight() - 40 - 15 - this.gameui.ui_Images[15].getHeight()
                                - 15, 97);
                        igMainCanvas.cutString2.textVector.removeAllElements();
                        // Text wraps at 450 - 30 = 420 px.
                        igMainCanvas.cutString2.maxCanvasWidth = igMainCanvas.dikuangimg.getWidth() - 20 - 10;
                        igMainCanvas.cutString2.initTextVer(this.igMainGame.gameInfo);
                        igMainCanvas.cmdDatas = igMainCanvas.cutString2.textVector;
                        break;
                    }
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 33311:
                    igGameStatus = 68;
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 33324:
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    if (this.igMainGame.netStatus == 0) {
                        gamePopUp.toGameUI(1050, -1);
                        break;
                    }
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 33325:
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    break;
                case 33326:
                    igGameStatus = 68;
                    break;
                case 33333:
                    this.igMainGame.reNetData = null;
                    // reNetData is dropped on every 33333 reply. netStatus -1 also closes both
                    // UIs, empties Drank if present, returns to gameMenu and sends 33330.
                    if (this.igMainGame.netStatus == -1) {
                        this.gameui.backGameUI();
                        gamePopUp.backGameUI();
                        if (this.igMainGame.Drank != null) {
                            this.igMainGame.Drank.removeAllElements();
                        }
                        igClear();
                        igMainCanvas.gameMenu.init();
                        igMainCanvas.gameMenu.igInit();
                        igMainCanvas.iCanvas = igMainCanvas.gameMenu;
                        this.igMainGame.gameSendCmd(33330, true);
                        break;
                    }
                    igGameStatus = 68;
                    break;
                case 33335:
                    if (this.igMainGame.netStatus == -1) {
                        // netStatus -1 sets the mission step to -1 and shows the message.
                        gamemiss.setMissStep(-1);
                        gamePopUp.toGameUI(55, -1);
                    }
                    igGameStatus = 68;
                    break;
                case 33342:
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    break;
                case 33351:
                    igGameStatus = 68;
                    // netStatus 1 opens popup 1056. Below 1 shows the message. Above 1 only sets
                    // the status.
                    if (this.igMainGame.netStatus == 1) {
                        gamePopUp.toGameUI(1056, -1);
                        break;
                    }
                    if (this.igMainGame.netStatus < 1) {
                        gamePopUp.toGameUI(55, -1);
                    }
                    break;
                case 33352:
                    igGameStatus = 68;
                    break;
                case 33353:
                    igGameStatus = 68;
                    if (this.igMainGame.netStatus < 0) {
                        gamePopUp.toGameUI(55, -1);
                    }
                    break;
                case 33374:
                    igGameStatus = 68;
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 33381:
                    igMainCanvas.isTiShi = 1;
                    igGameStatus = 68;
                    break;
                case 33402:
                    igGameStatus = 68;
                    if (this.igMainGame.netStatus == 0) {
                        this.gameui.toGameUI(118, -1);
                        break;
                    }
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 33403:
                    igGameStatus = 68;
                    if (this.igMainGame.ogMember.ogmUID
                            == Integer.parseInt((String) this.igMainGame.mgHasttable.get("petOwner"))) {
                        // When the pet is the player's own, both list positions are saved before
                        // being reset to 0, so the previous scroll can be restored later.
                        this.gameui.oldV_Y = igMainCanvas.ac.v_Y;
                        this.gameui.oldLineIndex = igMainCanvas.ac.lineIndex;
                        this.gameui.oldV_Y_ac1 = igMainCanvas.ac1.v_Y;
                        this.gameui.oldLineIndex_ac1 = igMainCanvas.ac1.lineIndex;
                        igMainCanvas.ac.v_Y = 0;
                        igMainCanvas.ac.lineIndex = 0;
                        igMainCanvas.ac1.v_Y = 0;
                        igMainCanvas.ac1.lineIndex = 0;
                        this.gameui.gameMenuSubStatus = 6;
                        if (this.igMainGame.netStatus != 0) {
                            igMainCanvas.isTiShi = 1;
                        }
                        break;
                    }
                    if (this.igMainGame.netStatus == 0) {
                        this.gameui.toGameUI(118, -1);
                        this.gameui.gameMenuSubStatus = 21;
                        break;
                    }
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 33404:
                case 33415:
                case 33416:
                case 33418:
                case 33419:
                    igGameStatus = 68;
                    break;
                case 33406:
                    igGameStatus = 68;
                    if (this.igMainGame.netStatus == 0) {
                        igMainCanvas.petStatus = 3;
                        igMainCanvas.initFriend();
                        igMainCanvas.openSubMenu = 0;
                        break;
                    }
                    igMainCanvas.isTiShi = 1;
                    break;
                case 33407:
                case 33410:
                case 33413:
                case 33417:
                    igGameStatus = 68;
                    // Of this group, only a successful 33413 replaces gameInfo before the popup.
                    if (this.igMainGame.netCmd == 33413 && this.igMainGame.netStatus == 0) {
                        this.igMainGame.gameInfo = "\u518d\u751f\u6210\u529f\uff01";
                    }
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 33408:
                    igGameStatus = 68;
                    igMainCanvas.isTiShi = 1;
                    if (this.igMainGame.netStatus == 0) {
                        this.igMainGame.gameSendCmd(33406, true);
                        break;
                    }
                    if (this.igMainGame.netStatus == -2) {
                        igMainCanvas.isTiShi = 0;
                        buyLose();
                    }
                    break;
                case 33409:
                    igGameStatus = 68;
                    igMainCanvas.isTiShi = 1;
                    break;
                case 33412:
                    igGameStatus = 68;
                    if (this.igMainGame.netStatus == -2) {
                        // netStatus -2 turns the reply into a confirm prompt in sub status 20
                        // instead of a popup.
                        this.gameui.sellOrbuy = this.igMainGame.gameInfo;
                        this.gameui.gameMenuSubStatus = 20;
                        break;
                    }
                    if (this.igMainGame.netStatus == 0) {
                        this.igMainGame.gameInfo = "\u518d\u751f\u6210\u529f\uff01";
                    }
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 33422:
                    igGameStatus = 68;
                    // orderType is shown inside the confirm text.
                    this.gameui.sellOrbuy = "\u786e\u8ba4\u82b1\u8d39" + this.igMainGame.orderType
                            + "\u661f\u5e01\u9501\u5b9a\u8be5\u6280\u80fd\uff1f";
                    this.gameui.gameMenuSubStatus = 8;
                    break;
                case 33444:
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    if (this.igMainGame.netStatus == 0) {
                        igMainCanvas.gamePlaying.gameui.initStartGame = false;
                        igMainCanvas.gamePlaying.gameui.startGame = true;
                    }
                    break;
                case 33445:
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    if (this.igMainGame.netStatus == 0) {
                        this.igMainGame.gameInfo = "\u9009\u53f7\u6210\u529f\uff01\u60a8\u9009\u62e9\u7684\u53f7\u7801\u4e3a\uff1a"
                                + this.igMainGame.onlyLifeStr;
                        igMainCanvas.isTiShi = 1;
                    }
                    break;
                case 33446:
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    break;
                case 33447:
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    this.gameui.toGameUI(1060, -1);
                    break;
                case 33475:
                    igGameStatus = 68;
                    break;
                case 33600:
                    igGameStatus = 68;
                    if (this.igMainGame.netStatus == 0) {
                        fanPaiSubStatus = -1;
                        fanPaiStatus = 11;
                        break;
                    }
                    // netStatus 0 moves fanPaiStatus to 11. -1 and -2 set fanPaiSubStatus to 20.
                    // Other codes leave both unchanged.
                    if (this.igMainGame.netStatus != -1 && this.igMainGame.netStatus != -2) {
                        break;
                    }
                    fanPaiSubStatus = 20;
                    break;
                case 33601:
                    igGameStatus = 68;
                    fanPaiSubStatus = 20;
                    break;
                case 33602:
                    igGameStatus = 68;
                    if (this.igMainGame.netStatus == 0) {
                        fanPaiStatus = 8;
                        fanPaiStep = 1;
                        break;
                    }
                    if (this.igMainGame.netStatus == -1) {
                        fanPaiSubStatus = 20;
                    }
                    break;
                case 33603:
                    igGameStatus = 68;
                    if (this.igMainGame.netStatus != -1 && this.igMainGame.netStatus != -2) {
                        break;
                    }
                    gamePopUp.toGameUI(55, gamePopUp.igGameMenu);
                    break;
                case 33706:
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    // Each ogmTitle entry is a String[] with at least four fields: index 1 feeds
                    // playerTitle and index 3 feeds playerTitleInfo. The local s shadows the field
                    // s.
                    if (this.igMainGame.netStatus >= 0 && this.igMainGame.ogmTitle.size() > 0) {
                        igMainCanvas.playerTitle = new String[this.igMainGame.ogmTitle.size()];
                        igMainCanvas.playerTitleInfo = new String[this.igMainGame.ogmTitle.size()];
                        for (int i = 0; i < igMainCanvas.playerTitle.length; i++) {
                            String[] s = (String[]) this.igMainGame.ogmTitle.elementAt(i);
                            igMainCanvas.playerTitle[i] = s[1];
                            igMainCanvas.playerTitleInfo[i] = s[3];
                        }
                    }
                    this.gameui.toGameUI(1052, -1);
                    break;
                case 33707:
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    if (this.igMainGame.netStatus >= 0) {
                        for (int i = 0; i < this.igMainGame.ogmTitle.size(); i++) {
                            // Field 2 becomes "1" only on the entry whose field 0 equals titleID,
                            // and "0" on every other entry, so at most one title is marked.
                            if (((String[]) this.igMainGame.ogmTitle.elementAt(i))[0]
                                    .equals((String) this.igMainGame.mgHasttable.get("titleID"))) {
                                ((String[]) this.igMainGame.ogmTitle.elementAt(i))[2] = "1";
                            } else {
                                ((String[]) this.igMainGame.ogmTitle.elementAt(i))[2] = "0";
                            }
                        }
                    }
                    break;
                case 33708:
                    igGameStatus = 68;
                    this.gameui.toGameUI(106, -1);
                    break;
                case 33709:
                    igGameStatus = 68;
                    if (this.igMainGame.netStatus == 0 && this.gameui.igGameMenu == 106) {
                        ((Member) this.igMainGame.chouren.elementAt(igMainCanvas.ac.getIndex())).isSeverLock = 1;
                    }
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 33775:
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    igMainCanvas.igGameMenu = 107;
                    // A reply of at most one character is replaced with the default text.
                    if (this.igMainGame.gameInfo.length() <= 1) {
                        this.igMainGame.gameInfo = "\u6682\u65e0\u6b64\u5730\u56fe\u4fe1\u606f";
                    }
                    igMainCanvas.commonTips = this.igMainGame.gameInfo;
                    break;
                case 33800:
                    {
                        igGameStatus = igMainCanvas.oldIgGameStus;
                        this.igMainGame.mgHasttable.put("bagType", "10");
                        this.igMainGame.mgHasttable.put("Goodstype", "19");
                        this.igMainGame.mgHasttable.put("operation", "21");
                        this.igMainGame.gameSendCmd(34032, true);
                        break;
                    }
                case 33801:
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    this.igMainGame.gameSendCmd(33816, true);
                    break;
                case 33802:
                case 33812:
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    // GoodsID 0 closes the popup and reloads the shop list with 33816. -1 does
                    // nothing more. Any other value asks for 33809. The key must fit a byte.
                    if (Byte.parseByte((String) this.igMainGame.mgHasttable.get("GoodsID")) == 0) {
                        gamePopUp.backGameUI();
                        this.igMainGame.gameSendCmd(33816, true);
                        break;
                    }
                    if (Byte.parseByte((String) this.igMainGame.mgHasttable.get("GoodsID")) != -1) {
                        this.igMainGame.gameSendCmd(33809, true);
                    }
                    break;
                case 33803:
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    this.igMainGame.gameSendCmd(33809, true);
                    break;
                case 33804:
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    igMainCanvas.cmdDatas = igMainCanvas.buyList;
                    this.gameui.toGameUI(1000, -1);
                    break;
                case 33805:
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    igMainCanvas.cmdDatas = igMainCanvas.goodsList;
                    break;
                case 33806:
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    if (this.igMainGame.netStatus == 0) {
                        // Everything from the price marker onward is cut off before the sale count
                        // and total are appended, so repeated replies do not stack old price text.
                        if (igMainCanvas.buyGoods.EquipDescribe.indexOf("\u552e\u4ef7") != -1) {
                            igMainCanvas.buyGoods.EquipDescribe = igMainCanvas.buyGoods.EquipDescribe.substring(0,
                                    igMainCanvas.buyGoods.EquipDescribe.indexOf("\u552e\u4ef7"));
                        }
                        if (this.gameui.igGameMenu == 1048) {
                            if (!igMainCanvas.buyGoods.EquipDescribe.equals("")) {
                                // Menu 1048 rows are IEquip, so count and price come from EquipNum
                                // and Price. Menu 1000 rows are OMember, where ogmLevel and type
                                // are read as those two values. An empty description shows
                                // nothing.
                                String equipDescribe = igMainCanvas.buyGoods.EquipDescribe
                                        + "|\u51fa\u552e\u4e2a\u6570\uff1a"
                                        + ((IEquip) igMainCanvas.cmdDatas.elementAt(igMainCanvas.ac.lineIndex)).EquipNum
                                        + " \u4e2a" + "|\u51fa\u552e\u603b\u4ef7\uff1a"
                                        + ((IEquip) igMainCanvas.cmdDatas.elementAt(igMainCanvas.ac.lineIndex)).Price
                                        + " \u94f6";
                                igMainCanvas.cutString3.textVector.removeAllElements();
                                igMainCanvas.cutString3.maxCanvasWidth = this.gameui.shop_goodsBg.getWidth() - 20;
                                igMainCanvas.cutString3.initTextVer(equipDescribe);
                                this.gameui.gameMenuSubStatus = 2;
                            }
                            break;
                        }
                        if (this.gameui.igGameMenu == 1000 && !igMainCanvas.buyGoods.EquipDescribe.equals("")) {
                            String equipDescribe = igMainCanvas.buyGoods.EquipDescribe
                                    + "|\u51fa\u552e\u4e2a\u6570\uff1a"
                                    + ((OMember) igMainCanvas.cmdDatas.elementAt(igMainCanvas.ac.lineIndex)).ogmLevel
                                    + " \u4e2a" + "|\u51fa\u552e\u603b\u4ef7\uff1a"
                                    + ((OMember) igMainCanvas.cmdDatas.elementAt(igMainCanvas.ac.lineIndex)).type
                                    + " \u94f6";
                            igMainCanvas.cutString3.textVector.removeAllElements();
                            igMainCanvas.cutString3.maxCanvasWidth = this.gameui.shop_goodsBg.getWidth() - 20;
                            igMainCanvas.cutString3.initTextVer(equipDescribe);
                            this.gameui.gameMenuSubStatus = 2;
                        }
                        break;
                    }
                    igMainCanvas.isTiShi = 1;
                    break;
                case 33807:
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    if (this.igMainGame.netStatus == 0) {
                        // Removes the selected row and moves the selection up by one.
                        igMainCanvas.cmdDatas.removeElementAt(igMainCanvas.ac.lineIndex);
                        igMainCanvas.ac.lineIndex--;
                    }
                    igMainCanvas.isTiShi = 1;
                    break;
                case 33808:
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    if (this.igMainGame.netStatus == 0) {
                        if (igMainCanvas.findType == 0) {
                            this.igMainGame.gameInfo = "\u5bf9\u4e0d\u8d77\uff0c\u7cfb\u7edf\u672a\u80fd\u641c\u7d22\u5230\u60a8\u8981\u67e5\u627e\u7684\u5546\u94fa\u3002";
                        } else {
                            this.igMainGame.gameInfo = "\u5bf9\u4e0d\u8d77\uff0c\u7cfb\u7edf\u672a\u80fd\u641c\u7d22\u5230\u60a8\u8981\u67e5\u627e\u7684\u5546\u54c1\u3002";
                        }
                        igMainCanvas.isTiShi = 1;
                        break;
                    }
                    igMainCanvas.cmdDatas = igMainCanvas.buyList;
                    this.gameui.toGameUI(1000, -1);
                    break;
                case 33809:
                    if (this.gameui.igGameMenu != 1048) {
                        this.gameui.toGameUI(1048, -1);
                    }
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    break;
                case 33811:
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    this.igMainGame.gameSendCmd(33809, true);
                    break;
                case 33813:
                    igGameStatus = 68;
                    if (this.igMainGame.netStatus == -2) {
                        gamePopUp.toGameUI(116, -1);
                        break;
                    }
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 33814:
                    {
                        igGameStatus = 68;
                        this.igMainGame.mgHasttable.put("bagType", "0");
                        this.igMainGame.mgHasttable.put("operation", "2");
                        this.igMainGame.gameSendCmd(34032, true);
                        break;
                    }
                case 33815:
                    igGameStatus = 68;
                    if (this.igMainGame.netStatus == 0) {
                        gamePopUp.toGameUI(1038, -1);
                        break;
                    }
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 33816:
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    // shopState 0 and 1 send the same request. -1 opens popup 1043 instead. Other
                    // values only restore the status.
                    if (igMainCanvas.shopState == 0) {
                        this.igMainGame.mgHasttable.put("bagType", "12");
                        this.igMainGame.mgHasttable.put("Goodstype", "12");
                        this.igMainGame.mgHasttable.put("operation", "1");
                        this.igMainGame.gameSendCmd(34032, true);
                        break;
                    }
                    if (igMainCanvas.shopState == 1) {
                        this.igMainGame.mgHasttable.put("bagType", "12");
                        this.igMainGame.mgHasttable.put("Goodstype", "12");
                        this.igMainGame.mgHasttable.put("operation", "1");
                        this.igMainGame.gameSendCmd(34032, true);
                        break;
                    }
                    if (igMainCanvas.shopState == -1) {
                        igMainCanvas.enchantStatus = 1048;
                        gamePopUp.scInfoType = 2;
                        gamePopUp.toGameUI(1043, -1);
                    }
                    break;
                case 33900:
                    igGameStatus = 68;
                    if (igMainCanvas.skillList != null && igMainCanvas.skillList.size() > 0) {
                        // Width fits one icon per skill with 10 px gaps and a border on each side.
                        // Example: 3 skills, 60 px icons and a 12 px border give 3*60 + 2*10 +
                        // 2*12 = 224.
                        int dikuangw = igMainCanvas.skillList.size()
                                * igMainCanvas.gamePlaying.kuaijie[0].img.getWidth()
                                + (igMainCanvas.skillList.size() - 1) * 10 + this.gameui.ui_Images[0].getWidth() * 2;
                        int dikuangh = igMainCanvas.gamePlaying.kuaijie[0].img.getHeight()
                                + this.gameui.ui_Images[0].getHeight() * 2;
                        // Resizes only when there is no bitmap or the size differs, so an
                        // unchanged skill count reuses the scaled frame.
                        if (igMainCanvas.dikuangimg.bitmap == null || igMainCanvas.dikuangimg.getWidth() != dikuangw
                                || igMainCanvas.dikuangimg.getHeight() != dikuangh) {
                            igMainCanvas.dikuangimg = Image.resizeImage(igMainCanvas.dikuangimg, dikuangw, dikuangh);
                        }
                        this.gameui.skillIndex1 = 0;
                        this.gameui.gameMenuSubStatus = 1;
                        break;
                    }
                    if (this.igMainGame.netStatus >= 0) {
                        this.igMainGame.gameInfo = "\u6682\u65e0\u9002\u5408\u6280\u80fd\uff01";
                    }
                    igMainCanvas.isTiShi = 1;
                    break;
                case 33901:
                    igGameStatus = 68;
                    if (fabaoType == 3) {
                        if (igMainCanvas.myFaBao.size() > 0) {
                            for (int i = 0; i < igMainCanvas.myFaBao.size(); i++) {
                                // Looks for an item with EquipUID 16001 whose timeM is still below
                                // timeH. fabaoType ends at 4 with friendSelect on the first such
                                // item, or at -1 if none exists or the list is empty.
                                if (((Goods) igMainCanvas.myFaBao.elementAt(i)).EquipUID == 16001
                                        && ((Goods) igMainCanvas.myFaBao.elementAt(i)).timeM
                                        < ((Goods) igMainCanvas.myFaBao.elementAt(i)).timeH) {
                                    igMainCanvas.friendSelect = i;
                                    fabaoType = 4;
                                    break;
                                }
                                fabaoType = -1;
                            }
                        } else {
                            fabaoType = -1;
                        }
                    }
                    if (igMainCanvas.myFaBao.size() > 0) {
                        if (ScreenWidth != 480) {
                            // The shift binds looser than the subtraction, so this is (ScreenWidth
                            // - width) / 2 for a non-negative difference. A 480 px screen gets a
                            // 330x250 grid, every other width gets 412x312.
                            igMainCanvas.ac1.initGrid((ScreenWidth - this.gameui.ui_back.getWidth() >> 1) + 30
                                    + this.gameui.icon_biwu.getWidth() + 50,
                                    (ScreenHeight - this.gameui.ui_back.getHeight() >> 1) + 30
                                    + this.gameui.duishou.getHeight(), 412, 312, this.gameui.g_s_points_02.getWidth(),
                                    this.gameui.g_s_points_02.getHeight(), 20, 20, igMainCanvas.myFaBao.size());
                        } else {
                            igMainCanvas.ac1.initGrid((ScreenWidth - this.gameui.ui_back.getWidth() >> 1) + 30
                                    + this.gameui.icon_biwu.getWidth() + 50,
                                    (ScreenHeight - this.gameui.ui_back.getHeight() >> 1) + 30
                                    + this.gameui.duishou.getHeight(), 330, 250, this.gameui.g_s_points_02.getWidth(),
                                    this.gameui.g_s_points_02.getHeight(), 20, 20, igMainCanvas.myFaBao.size());
                        }
                    }
                    if (this.gameui.igGameMenu == 106) {
                        this.gameui.gotoGameStatus(1, 0, 0);
                        break;
                    }
                    this.gameui.gotoGameStatus(3, 0, 0);
                    break;
                case 33902:
                    igGameStatus = 68;
                    this.gameui.gameMenuSubStatus = 4;
                    break;
                case 33903:
                    igGameStatus = 68;
                    // Sub status 5 opens only on success with at least one entry in yongyouMember.
                    if (this.igMainGame.netStatus == 0 && igMainCanvas.yongyouMember.size() > 0) {
                        this.gameui.gameMenuSubStatus = 5;
                        this.gameui.initDuoBaolist();
                    }
                    break;
                case 33904:
                case 33905:
                    igGameStatus = 68;
                    break;
                case 33906:
                    igGameStatus = 68;
                    igMainCanvas.cmdDatas = igMainCanvas.myFightRecord;
                    this.gameui.toGameUI(77, -1);
                    break;
                case 33912:
                    igGameStatus = 68;
                    break;
                case 33907:
                case 33908:
                case 33909:
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    break;
                case 33911:
                    igGameStatus = 68;
                    this.gameui.toGameUI(1028, -1);
                    // The player's own data is requested with 33901 only when ifBiwu is not set.
                    if (!this.gameui.ifBiwu) {
                        this.igMainGame.mgHasttable.put("playerID",
                                String.valueOf(this.igMainGame.ogMember.ogmUID));
                        this.igMainGame.gameSendCmd(33901, true);
                    }
                    break;
                case 34001:
                    igGameStatus = 66;
                    break;
                case 34004:
                    {
                        igGameStatus = 68;
                        byte caiPaiHang = Byte.parseByte((String) this.igMainGame.mgHasttable.get("caiPaiHang"));
                        // caiPaiHang 1-6 with friendType 0 shows the SNS list. caiPaiHang 0 with
                        // friendType 0 or 1 shows one of the two friend lists. Any other pair only
                        // sets the status. Both keys must fit a byte.
                        byte friendType = Byte.parseByte((String) this.igMainGame.mgHasttable.get("friendType"));
                        if (caiPaiHang >= 1 && caiPaiHang <= 6 && friendType == 0) {
                            igMainCanvas.cmdDatas = this.igMainGame.SNSfrienderList;
                            this.gameui.toGameUI(1029, -1);
                            break;
                        }
                        if (caiPaiHang == 0) {
                            if (friendType == 0) {
                                igMainCanvas.cmdDatas = this.igMainGame.frienderList;
                                // A friend list opened from transfer in menu 118 is shown inside
                                // menu 118, and isfromTrans is consumed here.
                                if (this.gameui.igGameMenu == 118 && this.gameui.isfromTrans) {
                                    this.gameui.isfromTrans = false;
                                    if (igMainCanvas.cmdDatas.size() <= 0) {
                                        this.igMainGame.gameInfo = "\u6682\u65e0\u597d\u53cb\uff01";
                                        igMainCanvas.isTiShi = 1;
                                        break;
                                    }
                                    this.gameui.gameMenuSubStatus = 4;
                                    // The frame is scaled to 450x300. The list sits 10 px in and
                                    // 40 px down, at 430x245. Example: an 800x480 screen gives
                                    // sub_x 175 and sub_y 90.
                                    igMainCanvas.dikuangimg = Image.resizeImage(igMainCanvas.dikuangimg, 450.0F, 300.0F);
                                    int sub_x = (ICanvas.ScreenWidth - igMainCanvas.dikuangimg.getWidth()) / 2;
                                    int sub_y = (ICanvas.ScreenHeight - igMainCanvas.dikuangimg.getHeight()) / 2;
                                    igMainCanvas.ac2.init(sub_x + 10, sub_y + 40,
                                            igMainCanvas.dikuangimg.getWidth() - 20,
                                            igMainCanvas.dikuangimg.getHeight() - 40 - 15, 118);
                                    igMainCanvas.ac2.select = Image.createImage("/f_i_image_005.png");
                                    igMainCanvas.ac2.unselect = Image.createImage("/f_i_image_004.png");
                                    igMainCanvas.ac2.select = Image.resizeImage(igMainCanvas.ac2.select, 440.0F,
                                            igMainCanvas.ac2.select.getHeight());
                                    igMainCanvas.ac2.unselect = Image.resizeImage(igMainCanvas.ac2.unselect, 430.0F,
                                            igMainCanvas.ac2.unselect.getHeight());
                                    break;
                                }
                                if (this.gameui.igGameMenu == 52) {
                                    if (this.igMainGame.frienderList.size() == 0) {
                                        this.igMainGame.gameInfo = "\u60a8\u8fd8\u6ca1\u6709\u597d\u53cb\uff0c\u4e0d\u80fd\u505a\u6b64\u64cd\u505a";
                                        gamePopUp.toGameUI(55, -1);
                                        break;
                                    }
                                    gamePopUp.toGameUI(1051, -1);
                                    break;
                                }
                                this.gameui.toGameUI(48, -1);
                                break;
                            }
                            if (friendType == 1) {
                                igMainCanvas.cmdDatas = this.igMainGame.QQFriend;
                                this.gameui.toGameUI(1039, -1);
                            }
                        }
                        break;
                    }
                case 34031:
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    if (this.igMainGame.netStatus == 0) {
                        igMainCanvas.ifSelect = 1;
                        this.gameui.toGameUI(46, -1);
                    }
                    break;
                case 34032:// 背包物品返回
                    {
                        igGameStatus = 68;
                        // bagType selects the follow-up below. It must be present and fit a byte,
                        // or parseByte throws. enchantStatus is consumed here and reset to -1 at
                        // the end of this block, whatever branch ran.
                        int count = Byte.parseByte((String) this.igMainGame.mgHasttable.get("bagType"));
                        // assID 5 puts qualifying items (GoodsType 20, GoodsSubType not 4) into
                        // magicVectors. The first match goes to slot 0 and later ones to slot 2,
                        // and magicType marks the filled slot with 1. assID then returns to -1 so
                        // this runs once per request.
                        if (assID == 5) {
                            int index = 0;
                            igGameStatus = 68;
                            for (int i = 0; i < this.igMainGame.ogMember.HeroEquiment.size(); i++) {
                                if (((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(i)).GoodsType == 20
                                        && ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(i)).GoodsSubType
                                        != 4 && index <= 1) {
                                    igMainCanvas.magicVectors.setElementAt((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(i),
                                            index * 2);
                                    igMainCanvas.magicType[index * 2] = 1;
                                    index = 1;
                                }
                            }
                            assID = -1;
                            this.igMainGame.writeSkillIcon();
                        } else if (igMainCanvas.enchantStatus == 52) {
                            if (igMainCanvas.npcAssignment != null && igMainCanvas.npcAssignment.tecID == 24) {
                                setGoods(25, 2);
                            } else if (igMainCanvas.npcAssignment != null && igMainCanvas.npcAssignment.tecID == 25) {
                                setGoods(25, 3);
                            } else if (igMainCanvas.npcAssignment != null && igMainCanvas.npcAssignment.tecID == 27) {
                                setGoods(25, 4);
                            } else if (igMainCanvas.npcAssignment != null && igMainCanvas.npcAssignment.tecID == 28) {
                                setGoods(40, -1);
                            } else if (newZhuangbei) {
                                newZhuangbei = false;
                                newZhuangbeiNum = 0;
                                if (this.gameui.equipNot != null) {
                                    for (int i = 0; i < this.gameui.equipNot.length; i++) {
                                        setEquiment(this.gameui.equipNot[i]);
                                    }
                                }
                            }
                            this.gameui.toGameUI(52, -1);
                        } else if (igMainCanvas.enchantStatus == 101) {
                            this.gameui.v_goosd.removeAllElements();
                            for (int j = 0; j < this.igMainGame.ogMember.HeroEquiment.size(); j++) {
                                int jk = ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j)).GoodsSubType;
                                if (jk == 4
                                        && ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j)).GoodsType == 3) {
                                    this.gameui.v_goosd.addElement(this.igMainGame.ogMember.HeroEquiment.elementAt(j));
                                }
                            }
                            if (this.gameui.igGameMenu != 101) {
                                this.gameui.toGameUI(101, -1);
                            }
                        } else if (igMainCanvas.enchantStatus == 111) {
                            igMainCanvas.cmdDatas = new Vector();
                            for (int j = 0; j < this.igMainGame.ogMember.HeroEquiment.size(); j++) {
                                int jk = ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j)).GoodsSubType;
                                if (jk == 5
                                        && ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j)).GoodsType == 36) {
                                    igMainCanvas.cmdDatas.addElement(this.igMainGame.ogMember.HeroEquiment.elementAt(j));
                                }
                            }
                            if (igMainCanvas.cmdDatas.size() == 0) {
                                this.igMainGame.gameInfo = "\u80cc\u5305\u6ca1\u6709\u9053\u5177\uff01";
                                gamePopUp.toGameUI(55, -1);
                            } else {
                                this.gameui.toGameUI(111, -1);
                            }
                        } else if (igMainCanvas.enchantStatus != 79 && igMainCanvas.enchantStatus != 83
                                && igMainCanvas.enchantStatus != 115) {
                            // Trading menus (48, 1006, 1039, or popup 23) list only items whose
                            // bindJiaoyi is not 4. If none remain, popup 23 is closed before the
                            // message is shown.
                            if (this.gameui.igGameMenu == 48 || this.gameui.igGameMenu == 1006
                                    || this.gameui.igGameMenu == 1039 || gamePopUp.igGameMenu == 23) {
                                igGameStatus = 68;
                                Vector vJiaoVector = new Vector();
                                for (int i = 0; i < this.igMainGame.ogMember.HeroEquiment.size(); i++) {
                                    if (((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(i)).bindJiaoyi != 4) {
                                        vJiaoVector.addElement((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(i));
                                    }
                                }
                                if (vJiaoVector.size() > 0) {
                                    igMainCanvas.gameHome.Goods = vJiaoVector;
                                    gamePopUp.toGameUI(23, -1);
                                } else {
                                    if (gamePopUp.igGameMenu == 23) {
                                        gamePopUp.backGameUI();
                                    }
                                    this.igMainGame.gameInfo = "\u80cc\u5305\u65e0\u53ef\u4ee5\u4ea4\u6613\u7269\u54c1\uff01";
                                    gamePopUp.toGameUI(55, -1);
                                }
                            } else if (count == 2) {
                                if (this.igMainGame.netStatus >= 0) {
                                    this.gameui.toGameUI(1036, -1);
                                }
                            } else if (count == 12) {
                                this.igMainGame.gameSendCmd(33809, true);
                            } else if (count == 13) {
                                if (this.igMainGame.ogMember.HeroEquiment.size() == 0) {
                                    this.igMainGame.gameInfo = "\u80cc\u5305\u6ca1\u6709\u5582\u517b\u5ba0\u7269\u7684\u7269\u54c1\uff01";
                                    gamePopUp.toGameUI(55, -1);
                                } else {
                                    igMainCanvas.gameHome.Goods = this.igMainGame.ogMember.HeroEquiment;
                                    this.gameui.gameMenuSubStatus = 1;
                                    gamePopUp.igInit(23);
                                }
                            } else if (count == 14) {
                                if (this.igMainGame.ogMember.HeroEquiment.size() == 0) {
                                    this.igMainGame.gameInfo = "\u80cc\u5305\u91cc\u6ca1\u6709\u5ba0\u7269\u6280\u80fd\u4e66\uff01";
                                    gamePopUp.toGameUI(55, -1);
                                } else {
                                    igMainCanvas.gameHome.Goods = this.igMainGame.ogMember.HeroEquiment;
                                    this.gameui.gameMenuSubStatus = 7;
                                    gamePopUp.igInit(23);
                                }
                            } else {
                                // For the remaining bag types, operation 0 or 21 opens menu 1036.
                                // Every other operation is handled below.
                                int oper = Byte.parseByte((String) this.igMainGame.mgHasttable.get("operation"));
                                if (oper != 0 && oper != 21) {
                                    if (oper == 3) {
                                        this.gameui.upZB();
                                        this.gameui.toGameUI(79, -1);
                                    } else if (oper == 5) {
                                        this.gameui.upZB();
                                        this.gameui.toGameUI(84, -1);
                                    } else if (oper == 6) {
                                        this.gameui.upZB();
                                        this.gameui.toGameUI(83, -1);
                                    } else if (oper == 7) {
                                        this.gameui.upZB();
                                        this.gameui.toGameUI(85, -1);
                                    } else if (oper == 8) {
                                        this.gameui.upZB();
                                        this.gameui.toGameUI(115, -1);
                                    } else if (oper == 4) {
                                        this.gameui.upZB();
                                        if (this.gameui.m_MyBotton[0].gs != null) {
                                            switch (this.gameui.igGameMenu) {
                                                case 79:
                                                    {
                                                        this.igMainGame.mgHasttable.put("EquipIndex",
                                                                String.valueOf(this.gameui.m_MyBotton[0].gs.EquipIndex));
                                                        this.igMainGame.gameSendCmd(54200, true);
                                                        break;
                                                    }
                                                case 83:
                                                    {
                                                        this.igMainGame.mgHasttable.put("EquipIndex",
                                                                String.valueOf(this.gameui.m_MyBotton[0].gs.EquipIndex));
                                                        this.igMainGame.gameSendCmd(54202, true);
                                                        break;
                                                    }
                                                case 85:
                                                    {
                                                        this.igMainGame.mgHasttable.put("EquipIndex",
                                                                String.valueOf(this.gameui.m_MyBotton[0].gs.EquipIndex));
                                                        this.igMainGame.gameSendCmd(54206, true);
                                                        break;
                                                    }
                                                case 115:
                                                    {
                                                        this.igMainGame.mgHasttable.put("EquipIndex",
                                                                String.valueOf(this.gameui.m_MyBotton[0].gs.goodsNot));
                                                        this.igMainGame.gameSendCmd(54218, true);
                                                        break;
                                                    }
                                                default:
                                                    break;
                                            }
                                        }
                                    } else if (oper == 10) {
                                        s_Number = 0;
                                        int j;
                                        switch (this.gameui.igGameMenu) {
                                            case 79:
                                            case 83:
                                            case 85:
                                            case 115:
                                                if (this.gameui.i_en_stat == 1) {
                                                    this.gameui.v_goosd.removeAllElements();
                                                    this.gameui.i_en_num = 0;
                                                    for (j = 0; j < this.igMainGame.ogMember.HeroEquiment.size(); j++) {
                                                        int jk = ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j)).EquipUID;
                                                        if (jk == this.gameui.i_en_id) {
                                                            this.gameui.v_goosd.addElement(this.igMainGame.ogMember.HeroEquiment.elementAt(j));
                                                            this.gameui.i_en_num += ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j)).EquipNum;
                                                        }
                                                    }
                                                    if (this.gameui.igGameMenu != 79) {
                                                        this.gameui.i_en_nummax = 1;
                                                    }
                                                    if (this.gameui.i_en_num >= this.gameui.i_en_nummax) {
                                                        this.gameui.m_MyBotton[1].gs = (Goods) this.gameui.v_goosd.elementAt(0);
                                                    }
                                                    break;
                                                }
                                                if (this.gameui.igGameMenu != 85 && this.gameui.i_en_stat == 2) {
                                                    this.gameui.i_en_nummax1 = 0;
                                                    this.gameui.v_goosd.removeAllElements();
                                                    for (int j1 = 0; j1 < this.igMainGame.ogMember.HeroEquiment.size(); j1++) {
                                                        int jk = ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j1)).EquipUID;
                                                        if (jk == 4007) {
                                                            this.gameui.v_goosd.addElement(this.igMainGame.ogMember.HeroEquiment.elementAt(j1));
                                                            this.gameui.i_en_nummax1 += ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j1)).EquipNum;
                                                        }
                                                    }
                                                }
                                                break;
                                            case 84:
                                                this.gameui.v_goosd.removeAllElements();
                                                this.gameui.i_en_nummax1 = 0;
                                                for (j = 0; j < this.igMainGame.ogMember.HeroEquiment.size(); j++) {
                                                    int jk = ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j)).EquipUID;
                                                    if (jk == this.gameui.i_en_id) {
                                                        this.gameui.v_goosd.addElement(this.igMainGame.ogMember.HeroEquiment.elementAt(j));
                                                        this.gameui.i_en_nummax1 += ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j)).EquipNum;
                                                    }
                                                }
                                                if (this.gameui.i_en_nummax1 >= 1) {
                                                    this.gameui.m_MyBotton[2].gs = (Goods) this.gameui.v_goosd.elementAt(0);
                                                }
                                                break;
                                            case 101:
                                                {
                                                    this.gameui.i_en_num = 0;
                                                    Goods goodstemp = null;
                                                    int j1;
                                                    for (j1 = 0; j1 < this.igMainGame.ogMember.HeroEquiment.size(); j1++) {
                                                        int jk = ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j1)).EquipUID;
                                                        if (jk == this.gameui.i_en_id) {
                                                            goodstemp = (Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j1);
                                                            this.gameui.i_en_num += ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j1)).EquipNum;
                                                        }
                                                    }
                                                    if (this.gameui.i_en_num >= this.gameui.i_en_nummax) {
                                                        this.gameui.m_MyBotton[1].gs = goodstemp;
                                                    }
                                                    this.gameui.m_MyBotton[1].img2 = Image.toGrayscale(MainCanvas.getEquipImg(this.gameui.sh_en_imgid));
                                                    this.gameui.i_en_nummax1 = 0;
                                                    for (j1 = 0; j1 < this.igMainGame.ogMember.HeroEquiment.size(); j1++) {
                                                        int jk = ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j1)).EquipUID;
                                                        if (jk == this.gameui.i_en_id1) {
                                                            goodstemp = (Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j1);
                                                            this.gameui.i_en_nummax1 += ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j1)).EquipNum;
                                                        }
                                                    }
                                                    if (this.gameui.i_en_nummax1 >= this.gameui.i_en_nummax2) {
                                                        this.gameui.m_MyBotton[2].gs = goodstemp;
                                                    }
                                                    this.gameui.m_MyBotton[2].img2 = Image.toGrayscale(MainCanvas.getEquipImg(this.gameui.sh_en_imgid1));
                                                    break;
                                                }
                                            default:
                                                break;
                                        }
                                    } else {
                                        igMainCanvas.gameShop.initVector(this.igMainGame.ogMember.HeroEquiment, 52);
                                        igGameStatus = 68;
                                        igMainCanvas.igGameMenu = 52;
                                        // ifEquipJiao 1 advances to 2 and preselects the first
                                        // item that fits tecType: equipKind 1 for tecType 0,
                                        // GoodsType 22 for tecType 1, GoodsType 17 for tecType 12.
                                        // goodsSelect is a byte, so an index above 127 wraps
                                        // negative.
                                        if (ifEquipJiao == 1) {
                                            ifEquipJiao = 2;
                                            for (int i = 0; i < this.igMainGame.ogMember.HeroEquiment.size(); i++) {
                                                if (tecType == 0
                                                        && ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(i)).equipKind
                                                        == 1) {
                                                    igMainCanvas.gameShop.goodsSelect = (byte) i;
                                                    break;
                                                }
                                                if (tecType == 1
                                                        && ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(i)).GoodsType
                                                        == 22) {
                                                    igMainCanvas.gameShop.goodsSelect = (byte) i;
                                                    break;
                                                }
                                                if (tecType == 12
                                                        && ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(i)).GoodsType
                                                        == 17) {
                                                    igMainCanvas.gameShop.goodsSelect = (byte) i;
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    this.gameui.toGameUI(1036, -1);
                                }
                            }
                        } else {
                            ICanvas.igGameStatus = (byte) igMainCanvas.enchantStatus;
                            gotoBag();
                        }
                        // Reset on every path so the next 34032 reply does not reuse this
                        // request's purpose.
                        igMainCanvas.enchantStatus = -1;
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
                    igGameStatus = 68;
                    if (this.igMainGame.netStatus < 0) {
                        igMainCanvas.isTiShi = 2;
                        break;
                    }
                    this.gameui.toGameUI(78, -1);
                    break;
                case 34064:
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 34073:
                    igGameStatus = 68;
                    if (this.igMainGame.netStatus == 0) {
                        this.gameui.sellOrbuy = this.igMainGame.gameInfo;
                        this.gameui.gameMenuSubStatus = 2;
                        break;
                    }
                    if (this.igMainGame.netStatus < 0) {
                        gamePopUp.toGameUI(55, -1);
                    }
                    break;
                case 34074:
                case 34075:
                case 34079:
                    isFIRE = false;
                    // Rebuilding the sprites from scratch means no equipment layer from the
                    // previous map stays drawn.
                    this.igMainGame.ogMember.wq = null;
                    this.igMainGame.ogMember.tx = null;
                    this.igMainGame.ogMember.ma = null;
                    // Sprites are rebuilt from type and sex. Example: ogmType 2, ogmSex 1 loads
                    // "/jiao2.sprite" with "/jiao1_2.png" and "/tou2.sprite" with "/tou1_2.png".
                    this.igMainGame.ogMember.ani = new SpriteX("/jiao" + (int) this.igMainGame.ogMember.ogmType
                            + ".sprite",
                            "/jiao" + (int) this.igMainGame.ogMember.ogmSex + "_"
                            + (int) this.igMainGame.ogMember.ogmType + ".png");
                    this.igMainGame.ogMember.tou = new SpriteX("/tou" + (int) this.igMainGame.ogMember.ogmType
                            + ".sprite",
                            "/tou" + (int) this.igMainGame.ogMember.ogmSex + "_"
                            + (int) this.igMainGame.ogMember.ogmType + ".png");
                    igGameStatus = 68;
                    igMainCanvas.iCanvas = igMainCanvas.gameHome;
                    break;
                case 34076:
                    igGameStatus = 68;
                    if (this.igMainGame.display_Login) {
                        this.gameui.toGameUI(1004, -1);
                        this.igMainGame.display_Login = false;
                    }
                    break;
                case 34080:
                    igGameStatus = 68;
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 34082:
                    {
                        igGameStatus = 68;
                        igMainCanvas.taskMenu.removeAllElements();
                        this.igMainGame.mgHasttable.put("bagType", "0");
                        this.igMainGame.mgHasttable.put("operation", "2");
                        this.igMainGame.gameSendCmd(34032, false);
                        break;
                    }
                case 34090:
                    gamePopUp.toGameUI(55, -1);
                    igGameStatus = 68;
                    break;
                case 34091:
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    break;
                case 34094:
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    break;
                case 34097:
                    // Menu 118 with confirmType 6 only reloads the goods list. Any other state
                    // opens common menu 74 with the first item selected.
                    if (igMainCanvas.igGameMenu == 118 && igMainCanvas.confirmType == 6) {
                        igGameStatus = 68;
                        igMainCanvas.gameShop.init();
                        igMainCanvas.gameShop.initVector(igMainCanvas.gameHome.Goods, 118);
                        break;
                    }
                    igMainCanvas.isTask = 0;
                    igMainCanvas.gameHome.isFire = 1;
                    igMainCanvas.gameShop.goodsSelect = 0;
                    igMainCanvas.gameShop.initVector(igMainCanvas.gameHome.Goods, 74);
                    igMainCanvas.gameMenu.toCommonMenu(this, igPreGameStatus, (byte) 74);
                    igMainCanvas.isMeun = 0;
                    break;
                // Opens the recipe list directly under status 39.
                case 34100:
                    igMainCanvas.isTask = 0;
                    igMainCanvas.cmdDatas = this.igMainGame.recipeListVector;
                    igGameStatus = 39;
                    igMainCanvas.isMeun = 0;
                    igMainCanvas.initLeft();
                    igMainCanvas.taskMenu.removeAllElements();
                    igMainCanvas.initimg(39);
                    igMainCanvas.gameMenu.toCommonMenu(this, igPreGameStatus, (byte) 39);
                    break;
                case 34107:
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    if (this.igMainGame.netStatus == 0 && igMainCanvas.gameHome.buyGoods != null) {
                        // Detail text lists name, use, ingredients and how many can be crafted
                        // from the carried materials. It is built only on success with buyGoods
                        // set, and commonString is cleared otherwise.
                        this.igMainGame.gameInfo = "\u540d\u79f0:$4" + igMainCanvas.gameHome.buyGoods.EquipName
                                + "@|\u7528\u9014\uff1a$4" + igMainCanvas.gameHome.buyGoods.EquipDescribe
                                + "@|\u914d\u6599\uff1a$4" + igMainCanvas.gameHome.dosingString
                                + "@|\u4f60\u8eab\u4e0a\u7684\u6750\u6599\u53ef\u5408\u6210:$4"
                                + igMainCanvas.gameHome.buyGoods.hechengNum + "@\u4e2a";
                        igMainCanvas.commonString = igMainCanvas.addStrbuffer_1(this.igMainGame.gameInfo,
                                ScreenWidth - 16);
                        break;
                    }
                    igMainCanvas.commonString = null;
                    break;
                case 34208:
                    if (this.igMainGame.netStatus == 0) {
                        if (this.igMainGame.netCmd != 34204) {
                            igMainCanvas.formulas[0] = igMainCanvas.gameHome.buyGoods;
                        }
                        String need_temp;
                        // Text from the marker onward is wrapped into needString. need_temp keeps
                        // only the part before it. Without the marker, the whole reply is used.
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
                            this.igMainGame.gameInfo = igMainCanvas.formulas[0].EquipDescribe + "|" + need_temp;
                        } else {
                            String basicInfo = "";
                            if (igMainCanvas.formulas[0].EquipDescribe.indexOf("\u57fa\u672c\u5c5e\u6027") != -1) {
                                System.out.println("" + igMainCanvas.formulas[0].EquipDescribe);
                                if (igMainCanvas.formulas[0].EquipDescribe.indexOf("\u2605") != -1) {
                                    basicInfo = igMainCanvas.formulas[0].EquipDescribe
                                            .substring(igMainCanvas.formulas[0].EquipDescribe.indexOf("\u2605"),
                                            igMainCanvas.formulas[0].EquipDescribe.lastIndexOf(9733) + 1);
                                }
                                basicInfo = basicInfo + "|" + igMainCanvas.formulas[0].EquipName + "|"
                                        + igMainCanvas.formulas[0].EquipDescribe
                                        .substring(igMainCanvas.formulas[0].EquipDescribe
                                        .indexOf("\u57fa\u672c\u5c5e\u6027"),
                                        igMainCanvas.formulas[0].EquipDescribe.length());
                            } else {
                                basicInfo = igMainCanvas.formulas[0].EquipDescribe;
                            }
                            if (igMainCanvas.formulas[0].GoodsType == 11) {
                                // Shown as 100 minus wastage over 100. Example: wastage 30 gives
                                // "70/100".
                                this.igMainGame.gameInfo = basicInfo + "|\u7075\u6c14:"
                                        + (100 - igMainCanvas.formulas[0].wastage) + "/100"
                                        + "|" + need_temp;
                            } else {
                                this.igMainGame.gameInfo = basicInfo + "|\u8010\u4e45\u5ea6:"
                                        + (100 - igMainCanvas.formulas[0].wastage) + "/100"
                                        + "|" + need_temp;
                            }
                            if (this.igMainGame.netCmd == 34204 && igMainCanvas.formulas[1] != null) {
                                this.igMainGame.gameInfo += "|\u5b9d\u77f3\uff1a" + igMainCanvas.formulas[1].EquipName;
                            }
                        }
                        igMainCanvas.commonString = igMainCanvas.addStrbuffer_1(this.igMainGame.gameInfo,
                                ScreenWidth - 15);
                    } else {
                        igMainCanvas.isTiShi = 5;
                    }
                    igMainCanvas.isMeun = 1;
                    igMainCanvas.gameHome.isFire = 0;
                    igMainCanvas.gameHome.Goods.removeAllElements();
                    igMainCanvas.openLeftMenu = 0;
                    igMainCanvas.isTask = 0;
                    igMainCanvas.payPre = 0;
                    if (this.igMainGame.netCmd == 34200) {
                        // The reply code picks both the menu passed to toCommonMenu and the new
                        // igGameStatus: 34200 -> 79, 34202 -> 83, 34204 -> 84, 34206 -> 85, 34208
                        // -> 87.
                        igMainCanvas.gameMenu.toCommonMenu(this, (byte) 68, (byte) 79);
                        igGameStatus = 79;
                    } else if (this.igMainGame.netCmd == 34202) {
                        igMainCanvas.gameMenu.toCommonMenu(this, (byte) 68, (byte) 83);
                        igGameStatus = 83;
                    } else if (this.igMainGame.netCmd == 34204) {
                        igMainCanvas.gameMenu.toCommonMenu(this, (byte) 68, (byte) 84);
                        igGameStatus = 84;
                    } else if (this.igMainGame.netCmd == 34206) {
                        igMainCanvas.gameMenu.toCommonMenu(this, (byte) 68, (byte) 85);
                        igGameStatus = 85;
                    } else if (this.igMainGame.netCmd == 34208) {
                        igMainCanvas.gameMenu.toCommonMenu(this, (byte) 68, (byte) 87);
                        igGameStatus = 87;
                    } else if (this.igMainGame.netCmd == 34211) {
                        igMainCanvas.gameMenu.toCommonMenu(igMainCanvas.gamePlaying, (byte) 68, (byte) 88);
                    }
                    igMainCanvas.gameShop.goodsStatus = 0;
                    igMainCanvas.initLeft();
                    igMainCanvas.gotoEquipEn = false;
                    // A failed 34204 reply reopens the bag with operation 2 and marks
                    // enchantStatus 84 for the next 34032 reply.
                    if (this.igMainGame.netCmd == 34204 && this.igMainGame.netStatus < 0) {
                        igMainCanvas.select_index = 2;
                        igMainCanvas.gotoEquipEn = true;
                        this.igMainGame.mgHasttable.put("bagType", "0");
                        this.igMainGame.mgHasttable.put("operation", "2");
                        this.igMainGame.gameSendCmd(34032, true);
                        igMainCanvas.enchantStatus = 84;
                    }
                    break;
                case 34209:
                case 34210:
                    gamePopUp.toGameUI(55, -1);
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    break;
                case 34211:
                    if (this.igMainGame.netStatus == 0) {
                        gamePopUp.toGameUI(88, -1);
                    } else {
                        gamePopUp.toGameUI(55, -1);
                    }
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    break;
                case 34213:
                    if (this.igMainGame.netStatus == 0) {
                        this.gameui.i_en_num = 0;
                        Goods goodstemp = null;
                        int j;
                        for (j = 0; j < this.igMainGame.ogMember.HeroEquiment.size(); j++) {
                            int jk = ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j)).EquipUID;
                            if (jk == this.gameui.i_en_id) {
                                goodstemp = (Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j);
                                this.gameui.i_en_num += ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j)).EquipNum;
                            }
                        }
                        if (this.gameui.i_en_num >= this.gameui.i_en_nummax) {
                            this.gameui.m_MyBotton[1].gs = goodstemp;
                        }
                        this.gameui.m_MyBotton[1].img2 = Image.toGrayscale(MainCanvas.getEquipImg(this.gameui.sh_en_imgid));
                        this.gameui.i_en_nummax1 = 0;
                        for (j = 0; j < this.igMainGame.ogMember.HeroEquiment.size(); j++) {
                            int jk = ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j)).EquipUID;
                            if (jk == this.gameui.i_en_id1) {
                                goodstemp = (Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j);
                                this.gameui.i_en_nummax1 += ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j)).EquipNum;
                            }
                        }
                        if (this.gameui.i_en_nummax1 >= this.gameui.i_en_nummax2) {
                            this.gameui.m_MyBotton[2].gs = goodstemp;
                        }
                        this.gameui.m_MyBotton[2].img2 = Image.toGrayscale(MainCanvas.getEquipImg(this.gameui.sh_en_imgid1));
                    } else {
                        this.gameui.m_MyBotton[0].gs = null;
                        gamePopUp.toGameUI(55, -1);
                    }
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    break;
                case 34216:
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    break;
                case 34217:
                    if (this.igMainGame.netStatus >= 0) {
                        igMainCanvas.luckStoneNum = 0;
                        this.igMainGame.gameTips = "";
                        this.gameui.m_MyBotton[0].gs = null;
                        this.gameui.m_MyBotton[1].gs = null;
                        this.gameui.m_MyBotton[2].gs = null;
                        this.gameui.i_en_stat = 0;
                        ICanvas.s_Number = 0;
                        igMainCanvas.enchantStatus = 101;
                        this.igMainGame.mgHasttable.put("bagType", "0");
                        this.igMainGame.mgHasttable.put("operation", "2");
                        this.igMainGame.gameSendCmd(34032, true);
                        break;
                    }
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    break;
                case 34300:
                    igGameStatus = 68;
                    break;
                case 34810:
                    igGameStatus = 68;
                    if (this.igMainGame.netStatus == 0) {
                        this.igMainGame.gameInfo = "\u9080\u8bf7\u5df2\u53d1\u51fa\uff0c\u7b49\u5f85\u5bf9\u65b9\u56de\u5e94";
                    }
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 34811:
                    igGameStatus = 68;
                    if (this.igMainGame.netStatus == -1) {
                        gamePopUp.toGameUI(55, -1);
                    }
                    break;
                case 35033:
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    // MissType picks which stored list becomes MissV. An unknown value leaves
                    // MissV as it was. A non-empty list selects its first entry and asks for
                    // 55034.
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
                    if (this.gameui.igGameMenu != 41) {
                        this.gameui.toGameUI(41, -1);
                    }
                    break;
                case 35035:
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    igMainCanvas.AssignmentInit();
                    if (this.gameui.igGameMenu != 41) {
                        this.gameui.toGameUI(41, -1);
                    }
                    // Misstype 1 on the first entry is changed to -1 on this reply.
                    if (igMainCanvas.MissV != null && igMainCanvas.MissV.size() > 0) {
                        igMainCanvas.npcAssignment = (Assignment) igMainCanvas.MissV.elementAt(0);
                        if (igMainCanvas.npcAssignment.Misstype == 1) {
                            igMainCanvas.npcAssignment.Misstype = -1;
                        }
                    }
                    break;
                case 35036:
                    // On menu 41 the selected category is emptied and requested again through
                    // 35033, using seleteI as MissType.
                    if (this.igMainGame.netStatus == 0 && this.gameui.igGameMenu == 41) {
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
                                String.valueOf(igMainCanvas.seleteI));
                        this.igMainGame.gameSendCmd(35033, true);
                        break;
                    }
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    // Otherwise the mission info flag is set only while the mission step is -1 or
                    // above.
                    if (gamemiss.getMissStep() > -1) {
                        gamemiss.isInfo = true;
                    }
                    break;
                case 35085:
                    igGameStatus = 68;
                    if (this.igMainGame.netStatus == 0) {
                        gamePopUp.gameMenuSubStatus = 0;
                        gamePopUp.toGameUI(1037, -1);
                        break;
                    }
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 54052:
                    {
                        igGameStatus = 68;
                        // operation comes from mgHasttable as a byte string. A missing key makes
                        // parseInt throw, and a value outside -128..127 makes parseByte throw.
                        // Operations 3, 5, 6, 7 and 8 open menus 79, 84, 83, 85 and 115. Operation
                        // 4 resends the check for the item in slot 0. Operation 10 recounts
                        // materials for the open menu.
                        int oper = Byte.parseByte((String) this.igMainGame.mgHasttable.get("operation"));
                        if (oper == 3) {
                            this.gameui.upZB();
                            this.gameui.toGameUI(79, -1);
                            break;
                        }
                        if (oper == 5) {
                            this.gameui.upZB();
                            this.gameui.toGameUI(84, -1);
                            break;
                        }
                        if (oper == 6) {
                            this.gameui.upZB();
                            this.gameui.toGameUI(83, -1);
                            break;
                        }
                        if (oper == 7) {
                            this.gameui.upZB();
                            this.gameui.toGameUI(85, -1);
                            break;
                        }
                        if (oper == 8) {
                            this.gameui.upZB();
                            this.gameui.toGameUI(115, -1);
                            break;
                        }
                        if (oper == 4) {
                            this.gameui.upZB();
                            // The follow-up command depends on the menu still being open: 79 ->
                            // 54200, 83 -> 54202, 85 -> 54206, 115 -> 54218. Menu 115 sends the
                            // item's goodsNot, not its EquipIndex. On any other menu, or with slot
                            // 0 empty, nothing is sent.
                            if (this.gameui.m_MyBotton[0].gs != null) {
                                switch (this.gameui.igGameMenu) {
                                    case 79:
                                        {
                                            this.igMainGame.mgHasttable.put("EquipIndex",
                                                    String.valueOf(this.gameui.m_MyBotton[0].gs.EquipIndex));
                                            this.igMainGame.gameSendCmd(54200, true);
                                            break;
                                        }
                                    case 83:
                                        {
                                            this.igMainGame.mgHasttable.put("EquipIndex",
                                                    String.valueOf(this.gameui.m_MyBotton[0].gs.EquipIndex));
                                            this.igMainGame.gameSendCmd(54202, true);
                                            break;
                                        }
                                    case 85:
                                        {
                                            this.igMainGame.mgHasttable.put("EquipIndex",
                                                    String.valueOf(this.gameui.m_MyBotton[0].gs.EquipIndex));
                                            this.igMainGame.gameSendCmd(54206, true);
                                            break;
                                        }
                                    case 115:
                                        {
                                            this.igMainGame.mgHasttable.put("EquipIndex",
                                                    String.valueOf(this.gameui.m_MyBotton[0].gs.goodsNot));
                                            this.igMainGame.gameSendCmd(54218, true);
                                            break;
                                        }
                                    default:
                                        break;
                                }
                            }
                            break;
                        }
                        if (oper == 10) {
                            s_Number = 0;
                            int j;
                            // Recount of materials after a bag refresh. This must stay in step
                            // with the identical block in the 34032 handler, or the two refresh
                            // paths will fill the slots differently.
                            switch (this.gameui.igGameMenu) {
                                case 79:
                                case 83:
                                case 85:
                                case 115:
                                    // i_en_stat 1 sums every stack whose EquipUID equals i_en_id.
                                    // Menus other than 79 need only 1 unit. Example: stacks of 3
                                    // and 2 give i_en_num 5, so slot 1 takes the first stack when
                                    // the need is 5 or less.
                                    if (this.gameui.i_en_stat == 1) {
                                        this.gameui.v_goosd.removeAllElements();
                                        this.gameui.i_en_num = 0;
                                        for (j = 0; j < this.igMainGame.ogMember.HeroEquiment.size(); j++) {
                                            int jk = ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j)).EquipUID;
                                            if (jk == this.gameui.i_en_id) {
                                                this.gameui.v_goosd.addElement(this.igMainGame.ogMember.HeroEquiment.elementAt(j));
                                                this.gameui.i_en_num += ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j)).EquipNum;
                                            }
                                        }
                                        if (this.gameui.igGameMenu != 79) {
                                            this.gameui.i_en_nummax = 1;
                                        }
                                        if (this.gameui.i_en_num >= this.gameui.i_en_nummax) {
                                            this.gameui.m_MyBotton[1].gs = (Goods) this.gameui.v_goosd.elementAt(0);
                                        }
                                        break;
                                    }
                                    // i_en_stat 2 recounts the stacks with EquipUID 4007 into
                                    // i_en_nummax1. Menu 85 skips this recount.
                                    if (this.gameui.igGameMenu != 85 && this.gameui.i_en_stat == 2) {
                                        this.gameui.i_en_nummax1 = 0;
                                        this.gameui.v_goosd.removeAllElements();
                                        for (int j1 = 0; j1 < this.igMainGame.ogMember.HeroEquiment.size(); j1++) {
                                            int jk = ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j1)).EquipUID;
                                            if (jk == 4007) {
                                                this.gameui.v_goosd.addElement(this.igMainGame.ogMember.HeroEquiment.elementAt(j1));
                                                this.gameui.i_en_nummax1 += ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j1)).EquipNum;
                                            }
                                        }
                                    }
                                    break;
                                case 84:
                                    this.gameui.v_goosd.removeAllElements();
                                    this.gameui.i_en_nummax1 = 0;
                                    for (j = 0; j < this.igMainGame.ogMember.HeroEquiment.size(); j++) {
                                        int jk = ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j)).EquipUID;
                                        if (jk == this.gameui.i_en_id) {
                                            this.gameui.v_goosd.addElement(this.igMainGame.ogMember.HeroEquiment.elementAt(j));
                                            this.gameui.i_en_nummax1 += ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j)).EquipNum;
                                        }
                                    }
                                    // Slot 2 is filled from the first matching stack as soon as at
                                    // least one unit exists.
                                    if (this.gameui.i_en_nummax1 >= 1) {
                                        this.gameui.m_MyBotton[2].gs = (Goods) this.gameui.v_goosd.elementAt(0);
                                    }
                                    break;
                                case 101:
                                    {
                                        // Menu 101 counts two materials. i_en_id feeds i_en_num
                                        // and slot 1, and i_en_id1 feeds i_en_nummax1 and slot 2.
                                        // Each slot takes the last matching stack. The greyed icon
                                        // is set even when the count is short.
                                        this.gameui.i_en_num = 0;
                                        Goods goodstemp = null;
                                        int j1;
                                        for (j1 = 0; j1 < this.igMainGame.ogMember.HeroEquiment.size(); j1++) {
                                            int jk = ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j1)).EquipUID;
                                            if (jk == this.gameui.i_en_id) {
                                                goodstemp = (Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j1);
                                                this.gameui.i_en_num += ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j1)).EquipNum;
                                            }
                                        }
                                        if (this.gameui.i_en_num >= this.gameui.i_en_nummax) {
                                            this.gameui.m_MyBotton[1].gs = goodstemp;
                                        }
                                        this.gameui.m_MyBotton[1].img2 = Image.toGrayscale(MainCanvas.getEquipImg(this.gameui.sh_en_imgid));
                                        this.gameui.i_en_nummax1 = 0;
                                        for (j1 = 0; j1 < this.igMainGame.ogMember.HeroEquiment.size(); j1++) {
                                            int jk = ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j1)).EquipUID;
                                            if (jk == this.gameui.i_en_id1) {
                                                goodstemp = (Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j1);
                                                this.gameui.i_en_nummax1 += ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j1)).EquipNum;
                                            }
                                        }
                                        if (this.gameui.i_en_nummax1 >= this.gameui.i_en_nummax2) {
                                            this.gameui.m_MyBotton[2].gs = goodstemp;
                                        }
                                        this.gameui.m_MyBotton[2].img2 = Image.toGrayscale(MainCanvas.getEquipImg(this.gameui.sh_en_imgid1));
                                        break;
                                    }
                                default:
                                    break;
                            }
                        }
                        break;
                    }
                case 54200:
                    if (this.igMainGame.netStatus == 0) {
                        this.gameui.i_en_num = 0;
                        this.gameui.i_en_nummax2 = 1;
                        Goods goodstemp = null;
                        int j;
                        // Slot 1 takes the last stack with EquipUID i_en_id once the summed count
                        // reaches i_en_nummax. i_en_nummax2 is forced to 1 before the scan. Slot 2
                        // only gets its count (EquipUID 4007) and a greyed icon here, never an
                        // item.
                        for (j = 0; j < this.igMainGame.ogMember.HeroEquiment.size(); j++) {
                            int jk = ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j)).EquipUID;
                            if (jk == this.gameui.i_en_id) {
                                goodstemp = (Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j);
                                this.gameui.i_en_num += ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j)).EquipNum;
                            }
                        }
                        if (this.gameui.i_en_num >= this.gameui.i_en_nummax) {
                            this.gameui.m_MyBotton[1].gs = goodstemp;
                        }
                        this.gameui.m_MyBotton[1].img2 = Image.toGrayscale(MainCanvas.getEquipImg(this.gameui.sh_en_imgid));
                        this.gameui.i_en_nummax1 = 0;
                        for (j = 0; j < this.igMainGame.ogMember.HeroEquiment.size(); j++) {
                            int jk = ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j)).EquipUID;
                            if (jk == 4007) {
                                Goods goods = (Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j);
                                this.gameui.i_en_nummax1 += ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j)).EquipNum;
                            }
                        }
                        this.gameui.m_MyBotton[2].img2 = Image.toGrayscale(MainCanvas.getEquipImg(368));
                    } else {
                        this.gameui.m_MyBotton[0].gs = null;
                    }
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    break;
                case 54201:
                    if (this.igMainGame.netStatus >= 0) {
                        igMainCanvas.luckStoneNum = 0;
                        this.igMainGame.gameTips = "";
                        this.gameui.i_en_num -= this.gameui.i_en_nummax;
                        if (this.igMainGame.netStatus == 2) {
                            this.gameui.m_MyBotton[0].gs = null;
                        }
                        this.gameui.m_MyBotton[1].gs = null;
                        this.gameui.m_MyBotton[2].gs = null;
                        this.gameui.i_en_stat = 0;
                        ICanvas.s_Number = 0;
                        this.igMainGame.mgHasttable.put("bagType", "0");
                        this.igMainGame.mgHasttable.put("operation", "4");
                        this.igMainGame.gameSendCmd(54052, true);
                        // A successful upgrade reply (54201, 54203, 54205, 54207, 54220) clears
                        // slots 1 and 2 and asks for the bag again with operation 4. The 54052
                        // handler then calls upZB and, if slot 0 still holds an item, resends the
                        // per-menu check (54200, 54202, 54206 or 54218). netStatus 2 clears slot 0
                        // first, so that chain stops after the bag refresh.
                        break;
                    }
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    break;
                case 54202:
                    if (this.igMainGame.netStatus == 0) {
                        this.gameui.i_en_num = 0;
                        this.gameui.i_en_nummax2 = 1;
                        this.gameui.i_en_nummax = 1;
                        Goods goodstemp = null;
                        int j;
                        for (j = 0; j < this.igMainGame.ogMember.HeroEquiment.size(); j++) {
                            int jk = ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j)).EquipUID;
                            if (jk == this.gameui.i_en_id) {
                                goodstemp = (Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j);
                                this.gameui.i_en_num += ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j)).EquipNum;
                            }
                        }
                        if (this.gameui.i_en_num >= this.gameui.i_en_nummax) {
                            this.gameui.m_MyBotton[1].gs = goodstemp;
                        }
                        this.gameui.m_MyBotton[1].img2 = Image.toGrayscale(MainCanvas.getEquipImg(this.gameui.sh_en_imgid));
                        this.gameui.i_en_nummax1 = 0;
                        for (j = 0; j < this.igMainGame.ogMember.HeroEquiment.size(); j++) {
                            int jk = ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j)).EquipUID;
                            if (jk == 4007) {
                                Goods goods = (Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j);
                                this.gameui.i_en_nummax1 += ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j)).EquipNum;
                            }
                        }
                        this.gameui.m_MyBotton[2].img2 = Image.toGrayscale(MainCanvas.getEquipImg(368));
                    } else {
                        this.gameui.m_MyBotton[0].gs = null;
                    }
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    break;
                case 54203:
                    if (this.igMainGame.netStatus >= 0) {
                        igMainCanvas.luckStoneNum = 0;
                        this.igMainGame.gameTips = "";
                        if (this.igMainGame.netStatus == 2) {
                            this.gameui.m_MyBotton[0].gs = null;
                        }
                        this.gameui.m_MyBotton[1].gs = null;
                        this.gameui.m_MyBotton[2].gs = null;
                        this.gameui.i_en_stat = 0;
                        ICanvas.s_Number = 0;
                        this.igMainGame.mgHasttable.put("bagType", "0");
                        this.igMainGame.mgHasttable.put("operation", "4");
                        this.igMainGame.gameSendCmd(54052, true);
                        break;
                    }
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    break;
                case 54204:
                    if (this.igMainGame.netStatus == 0) {
                        this.gameui.i_en_nummax1 = 0;
                        this.gameui.i_en_nummax2 = 1;
                        this.gameui.i_en_nummax = 1;
                        Goods goodstemp = null;
                        for (int j = 0; j < this.igMainGame.ogMember.HeroEquiment.size(); j++) {
                            int jk = ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j)).EquipUID;
                            if (jk == this.gameui.i_en_id) {
                                goodstemp = (Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j);
                                this.gameui.i_en_nummax1 += ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j)).EquipNum;
                            }
                        }
                        // Slot 1 must hold an item here, or reading GoodsType throws. When that
                        // item has GoodsType 15, slot 2 is left untouched.
                        if (this.gameui.m_MyBotton[1].gs.GoodsType != 15) {
                            if (this.gameui.i_en_nummax1 >= this.gameui.i_en_nummax2) {
                                this.gameui.m_MyBotton[2].gs = goodstemp;
                            }
                            this.gameui.m_MyBotton[2].img2 = Image.toGrayscale(MainCanvas.getEquipImg(this.gameui.sh_en_imgid));
                        }
                    } else {
                        this.gameui.m_MyBotton[1].gs = null;
                    }
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    break;
                case 54205:
                    if (this.igMainGame.netStatus >= 0) {
                        igMainCanvas.luckStoneNum = 0;
                        this.igMainGame.gameTips = "";
                        if (this.igMainGame.netStatus == 2) {
                            this.gameui.m_MyBotton[0].gs = null;
                        }
                        this.gameui.m_MyBotton[1].gs = null;
                        this.gameui.m_MyBotton[2].gs = null;
                        if (this.gameui.m_MyBotton[2].img2 != null) {
                            this.gameui.m_MyBotton[2].img2.clear();
                        }
                        this.gameui.m_MyBotton[2].img2 = null;
                        this.gameui.i_en_stat = 0;
                        this.igMainGame.mgHasttable.put("bagType", "0");
                        this.igMainGame.mgHasttable.put("operation", "4");
                        this.igMainGame.gameSendCmd(54052, true);
                        break;
                    }
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    break;
                case 54206:
                    if (this.igMainGame.netStatus == 0) {
                        Goods goodstemp = null;
                        this.gameui.i_en_num = 0;
                        this.gameui.i_en_nummax2 = 1;
                        this.gameui.i_en_nummax = 1;
                        for (int j = 0; j < this.igMainGame.ogMember.HeroEquiment.size(); j++) {
                            int jk = ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j)).EquipUID;
                            if (jk == this.gameui.i_en_id) {
                                goodstemp = (Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j);
                                this.gameui.i_en_num += ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j)).EquipNum;
                            }
                        }
                        if (this.gameui.i_en_num >= this.gameui.i_en_nummax) {
                            this.gameui.m_MyBotton[1].gs = goodstemp;
                        }
                        this.gameui.m_MyBotton[1].img2 = Image.toGrayscale(MainCanvas.getEquipImg(this.gameui.sh_en_imgid));
                    } else {
                        this.gameui.m_MyBotton[0].gs = null;
                        gamePopUp.toGameUI(55, -1);
                    }
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    break;
                case 54207:
                    if (this.igMainGame.netStatus >= 0) {
                        igMainCanvas.luckStoneNum = 0;
                        this.igMainGame.gameTips = "";
                        this.gameui.m_MyBotton[0].gs = null;
                        this.gameui.m_MyBotton[1].gs = null;
                        this.gameui.m_MyBotton[2].gs = null;
                        this.gameui.i_en_stat = 0;
                        ICanvas.s_Number = 0;
                        this.igMainGame.mgHasttable.put("bagType", "0");
                        this.igMainGame.mgHasttable.put("operation", "4");
                        this.igMainGame.gameSendCmd(54052, true);
                        break;
                    }
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    break;
                case 54218:
                    if (this.igMainGame.netStatus == 0) {
                        this.gameui.i_en_num = 0;
                        this.gameui.i_en_nummax = 1;
                        this.gameui.i_en_nummax2 = 1;
                        Goods goodstemp = null;
                        int j;
                        for (j = 0; j < this.igMainGame.ogMember.HeroEquiment.size(); j++) {
                            int jk = ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j)).EquipUID;
                            if (jk == this.gameui.i_en_id) {
                                goodstemp = (Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j);
                                this.gameui.i_en_num += ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j)).EquipNum;
                            }
                        }
                        if (this.gameui.i_en_num >= this.gameui.i_en_nummax) {
                            this.gameui.m_MyBotton[1].gs = goodstemp;
                        }
                        this.gameui.m_MyBotton[1].img2 = Image.toGrayscale(MainCanvas.getEquipImg(this.gameui.sh_en_imgid));
                        this.gameui.i_en_nummax1 = 0;
                        for (j = 0; j < this.igMainGame.ogMember.HeroEquiment.size(); j++) {
                            int jk = ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j)).EquipUID;
                            if (jk == 4007) {
                                Goods goods = (Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j);
                                this.gameui.i_en_nummax1 += ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j)).EquipNum;
                            }
                        }
                        this.gameui.m_MyBotton[2].img2 = Image.toGrayscale(MainCanvas.getEquipImg(368));
                    } else {
                        this.gameui.m_MyBotton[0].gs = null;
                    }
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    break;
                case 54219:
                    if (this.igMainGame.netStatus == 0) {
                        int j = 0;
                        // Uses one unit from the first stack matching i_en_id, in both the bag and
                        // v_goosd. A stack that reaches 0 is removed and slot 1 is emptied. The
                        // break stops after one stack, so only one unit is taken from each list.
                        while (j < this.igMainGame.ogMember.HeroEquiment.size()) {
                            int jk = ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j)).EquipUID;
                            if (jk != this.gameui.i_en_id) {
                                j++;
                                continue;
                            }
                            ((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j)).EquipNum--;
                            if (((Goods) this.igMainGame.ogMember.HeroEquiment.elementAt(j)).EquipNum <= 0) {
                                this.igMainGame.ogMember.HeroEquiment.removeElementAt(j);
                                this.gameui.m_MyBotton[1].gs = null;
                            }
                            break;
                        }
                        j = 0;
                        while (j < this.gameui.v_goosd.size()) {
                            int jk = ((Goods) this.gameui.v_goosd.elementAt(j)).EquipUID;
                            if (jk != this.gameui.i_en_id) {
                                j++;
                                continue;
                            }
                            ((Goods) this.gameui.v_goosd.elementAt(j)).EquipNum--;
                            if (((Goods) this.gameui.v_goosd.elementAt(j)).EquipNum <= 0) {
                                this.gameui.v_goosd.removeElementAt(j);
                                this.gameui.m_MyBotton[1].gs = null;
                            }
                            break;
                        }
                        // The shown counters drop by what was used: i_en_nummax for the main
                        // material and s_Number for the extra one. s_Number is then zeroed, so it
                        // must be read before this point.
                        this.gameui.i_en_num -= this.gameui.i_en_nummax;
                        this.gameui.i_en_nummax1 -= ICanvas.s_Number;
                        this.gameui.i_en_stat = 0;
                        ICanvas.s_Number = 0;
                        gamePopUp.toGameUI(1033, -1);
                    } else {
                        ICanvas.s_Number = 0;
                    }
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    break;
                case 54220:
                    if (this.igMainGame.netStatus >= 0) {
                        igMainCanvas.luckStoneNum = 0;
                        this.igMainGame.gameTips = "";
                        if (this.igMainGame.netStatus == 2) {
                            this.gameui.m_MyBotton[0].gs = null;
                        }
                        this.gameui.m_MyBotton[1].gs = null;
                        this.gameui.m_MyBotton[2].gs = null;
                        this.gameui.i_en_stat = 0;
                        ICanvas.s_Number = 0;
                        this.igMainGame.mgHasttable.put("bagType", "0");
                        this.igMainGame.mgHasttable.put("operation", "4");
                        this.igMainGame.gameSendCmd(54052, true);
                        break;
                    }
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    break;
                case 55000:
                    igGameStatus = 68;
                    if (this.igMainGame.netStatus == 0) {
                        this.gameui.toGameUI(1067, -1);
                        break;
                    }
                    gamePopUp.toGameUI(55, -1);
                    break;
                case 55034:
                    igGameStatus = igMainCanvas.oldIgGameStus;
                    igMainCanvas.AssignmentInit();
                    // The first mission is selected and its details requested with 35035. Menu 41
                    // opens if it is not already shown.
                    if (igMainCanvas.MissV != null && igMainCanvas.MissV.size() > 0) {
                        igMainCanvas.npcAssignment = (Assignment) igMainCanvas.MissV.elementAt(0);
                        this.igMainGame.gameSendCmd(35035, true);
                    }
                    if (this.gameui.igGameMenu != 41) {
                        this.gameui.toGameUI(41, -1);
                    }
                    break;
                case 55175:
                    {
                        // The player's own member is appended to all_Element on every 55175 reply.
                        all_Element.addElement(this.igMainGame.ogMember);
                        Member monsterA;
                        // zhandouID is looked up in the player first, then V_BOSS, then V_Player.
                        // The match gets playerState[13] set. zhandouID is reset to -1 so a later
                        // reply does not flag the same member again.
                        if (this.igMainGame.ogMember.ogmUID == this.igMainGame.zhandouID) {
                            monsterA = this.igMainGame.ogMember;
                        } else {
                            monsterA = this.igMainGame.getMember(V_BOSS, this.igMainGame.zhandouID);
                        }
                        if (monsterA == null) {
                            monsterA = this.igMainGame.getMember(V_Player, this.igMainGame.zhandouID);
                        }
                        if (monsterA != null) {
                            monsterA.playerState[13] = true;
                            GameInput.Info("34068+++++++++++++++++++++++name:" + monsterA.ogmName);
                        }
                        this.igMainGame.zhandouID = -1;
                        // On the map given by dujieMap, with a copyType listed in dujiecopyType,
                        // the chain ends with 34070 instead of 34076.
                        if (judgeDujie(this.igMainGame.copyType) && this.igMainGame.toMap == dujieMap) {
                            this.igMainGame.gameSendCmd(34070, false);
                            igGameStatus = 68;
                            break;
                        }
                        // ifmissName is a one-shot flag. It turns auto mode on and, if ifselete is
                        // set, targets the first boss whose name passes isName and fires once at
                        // it.
                        if (igMainCanvas.ifmissName) {
                            igMainCanvas.ifmissName = false;
                            igMainCanvas.ifauto = true;
                            if (igMainCanvas.ifselete && igMainCanvas.V_mName.size() > 0) {
                                for (int i = 0; i < V_BOSS.size(); i++) {
                                    if (igMainCanvas.isName(((Member) V_BOSS.elementAt(i)).ogmName)) {
                                        mubiaoPlayer = (Member) V_BOSS.elementAt(i);
                                        Hero_KeyFire();
                                        break;
                                    }
                                }
                            }
                        }
                        this.igMainGame.gameSendCmd(34076, true);
                        break;
                    }
                case 55176:
                    // npcType() runs only when the target NPC carries an npcType array.
                    if (igMainCanvas.npcMember.npcType != null) {
                        npcType();
                    }
                    igGameStatus = 68;
                    break;
                default:
                    break;
            }
        }
    }
	
	public void buyLose(){
		igGameStatus = 116;
		igMainCanvas.isTask = 0;
		igMainCanvas. select = 0;
		igMainCanvas. moveSelect = 0;
		igMainCanvas.rectorMenu.removeAllElements();
		for(int i=0;i<igMainCanvas.buyLoseMenu.length;i++)
			igMainCanvas.rectorMenu.addElement(igMainCanvas.buyLoseMenu[i]);
		// cmdDatas now refers to the same Vector as rectorMenu, so clearing one also empties the
		// other.
		igMainCanvas.cmdDatas = igMainCanvas.rectorMenu;
	}

	// 清楚数据
	public void clearJie() {
		igMainCanvas.npcAssignment = null;
		igMainCanvas.taskStatus = 0;
		igMainCanvas.select = 0;
		igMainCanvas.moveSelect = 0;
		igMainCanvas.isTask = 0;
		
		// If cmdDatas still refers to rectorMenu, this also empties rectorMenu.
		igMainCanvas.cmdDatas.removeAllElements();
		igMainCanvas.assiSelect0 = 0;
		igMainCanvas.assiSelect1 = 0;
	}

	/**
	 * Needs npcAssignment to be non-null and sets it back to null at the end, so a second call
	 * before a new assignment throws NullPointerException.
	 */
	public void clearHeroTask() {
		if (igMainCanvas.npcAssignment.assiType == null
				&& igMainCanvas.npcAssignment.award == null) {
			igMainGame.gameInfo = "任务完成!";
		} else {
			igMainCanvas.isTiShi =2;
			igMainGame.gameInfo = "您获得了:";
		}
		if (igMainCanvas.npcAssignment.assiType != null) {
			for (int k = 0; k < igMainCanvas.npcAssignment.assiType.length; k++) {
				if (igMainCanvas.npcAssignment.assiType[k][1] > 0) {
					int num = igMainCanvas.npcAssignment.assiType[k][1];
					switch (igMainCanvas.npcAssignment.assiType[k][0]) {
					case 2:
						igMainGame.gameInfo += "奖励物品" + ",";
						break;
					case 3:
						igMainGame.gameInfo += "<9" + num + ">,";
						igMainGame.money += num;
						
						break;
					case 4:
						igMainGame.gameInfo += (num) + "农场经验" + ",";
						if(igMainCanvas.gameHome.HomeStatu==67){
							igMainGame.caiexpMin +=  num;
						}
						break;
					case 5:
						igMainGame.gameInfo += "<2" + num + ">,";
						igMainGame.goldCoin += num;
						break;
					case 11:
						igMainGame.gameInfo += (num) + "点声望" + ",";
						igMainGame.ogMember.titleNum += num;
						break;
					case 40:
						igMainGame.gameInfo += (num) + "道行" + ",";
						igMainGame.ogMember.expMin += num;
						break;
					case 41:
						igMainGame.gameInfo += (num) + "鱼塘经验" + ",";
						if(igMainCanvas.gameHome.HomeStatu==65){
							igMainGame.caiexpMin +=  num;
						}
						break;
					case 42:
						igMainGame.gameInfo += "帮会经验增加"+num + ",";
						break;
					case 43:
						igMainGame.ogMember.banggong += num;
						igMainGame.gameInfo += (num) + "帮贡" + ",";
						break;
					case 44:
						igMainGame.gameInfo += (num) + "烹饪经验"+ ",";
						if(igMainCanvas.gameHome.HomeStatu==69){
							igMainGame.caiexpMin +=  num;
						}
						break;
					case 45:
						igMainGame.gameInfo += (num) + "炼丹经验" + ",";
						// Amounts of zero or less are skipped, and kinds with no case add no text;
						// kinds 2, 42 and 47 only add text and change no field here.
						if(igMainCanvas.gameHome.HomeStatu==99){// 当前科技状态
							igMainGame.caiexpMin +=  num;
						}
						break;
					case 46:
						igMainGame.gameInfo += (num) + "炼器经验" + ",";
						if(igMainCanvas.gameHome.HomeStatu==101){// 当前科技状态
							igMainGame.caiexpMin +=  num;
						}
						break;
					case 47:
						igMainGame.gameInfo += "帮会资金增加"+ num+ ",";
						break;
					case 48:
						igMainGame.gameInfo +=num+ "个钻石" + ",";
						igMainGame.diamond += num;
						break;
					}
				}
			}
		}
		if (igMainCanvas.npcAssignment.award != null) {
			for (int i = 0; i < igMainCanvas.npcAssignment.award.length; i++) {
				igMainGame.gameInfo += igMainCanvas.npcAssignment.award[i][0].EquipName
						+ "x" + 1 + ",";
			}
		}

		
		SysMsg sysMsg = new SysMsg();
		sysMsg.goodsNameColor = 0xff;
		sysMsg.fontColor = 0xff41e6;
		sysMsg.body = "任务:$2"+igMainCanvas.npcAssignment.missTitile+"@已完成!"+igMainGame.gameInfo;

		// The message is sent before the "|" icon section is appended, so it lists award names
		// without icons; gameInfo itself keeps both parts.
		igMainCanvas.setMsg(sysMsg);

		if (igMainCanvas.npcAssignment.award != null) {
			igMainGame.gameInfo +="|";
			for(int c=0;c<igMainCanvas.npcAssignment.award.length;c++){
				igMainGame.gameInfo += "<1"+igMainCanvas.npcAssignment.award[c][0].ImgID+">"
				+igMainCanvas.npcAssignment.award[c][0].EquipName+"x"+igMainCanvas.npcAssignment.award[c][0].EquipNum+"|";
			}
		}

		igMainCanvas.taskStatus=0;
		igMainCanvas.select = 0;
		igMainCanvas.moveSelect = 0;
		igMainCanvas.isTask = 0;
		igMainCanvas.assi = null;
		igMainCanvas.npcAssignment = null;
		igMainCanvas.assiSelect1 = 0;
		igMainCanvas.assiSelect0 = 0;
	}

	public boolean taskNPcMenu() {
		
		// The NPC menu opens only on the player's own land, only when isTask is 0, and only for
		// the first type-3 NPC whose image is loaded.
		if (igMainCanvas.gameHome.playerLandID!=igMainGame.ogMember.ogmUID){
			return false;
		}
		if (igMainCanvas.isTask == 0) {
			for (int i = 0; i < V_NPC.size(); i++) {
				// 取第一个已载入图像的类型3 NPC
				if (((Member) V_NPC.elementAt(i)).type == 3
						&& ((Member) V_NPC.elementAt(i)).ani != null
						&& ((Member) V_NPC.elementAt(i)).ani.iImageRole != null) {
					igMainCanvas.npcMember = (Member) V_NPC.elementAt(i);
					mubiaoPlayer = igMainCanvas.npcMember;	//玩家主角与npc对接
					
					Npc_KeyMenu();
					return true;
				}
			}
		}
		return false;
	}

	public void npcType(){
		// Resetting the mailbox title first keeps "(新)" from being appended again each time the
		// menu is rebuilt.
		int j;
		for (j = 0; j < igMainCanvas.npcMember.npcType.length; j++) {
			if (igMainCanvas.npcMember.npcType[j] == 20000) {
				igMainCanvas.npcMember.npcTitle[j] = "我的邮箱";
			}
		}
		igMainCanvas.initimg(-10);
		
		igMainCanvas.select=0;
		igMainCanvas.moveSelect=0;
		
		missNum=0;
		
		for (j = 0; j < igMainCanvas.npcMember.npcType.length; j++) {
			if (igMainCanvas.npcMember.npcType[j] == 20000) {
				
				if(igMainGame.isMSG>-1){
					igMainCanvas.npcMember.npcTitle[j] += "(新)";
				} else
					igMainCanvas.npcMember.npcTitle[j] = "我的邮箱";
			}
			// Menu entries follow npcType order, so a menu index maps to the same npcType index.
			igMainCanvas.taskMenu.addElement(igMainCanvas.npcMember.npcTitle[j]);
		}
		if(igMainCanvas.npcAssignment!=null){
			switch(igMainCanvas.npcAssignment.tecID) {
			case 4:
			case 10:
			case 19:
				gamemiss.setMissStep(101);
				break;
			case 13:
			// When ogmUID is not 7, the break is skipped and control falls through to default.
			if(igMainCanvas.npcMember.ogmUID==7){
				gamemiss.setMissStep(1301);
				break;
			}
			default:
				gamemiss.getMissStep();
				break;
			}
		}
		gameui.toGameUI(123, -1);
	}

	public void Npc_KeyMenu() {
		igMainCanvas.taskMenu.removeAllElements();
		
		if ((igMainCanvas.gameHome.roomType==2 || igMainCanvas.gameHome.roomType==5
			|| igMainCanvas.gameHome.roomType==6) && igMainCanvas.gameDining!=null) {
			// For these NPCs, the normal menu is replaced by command 34102.
			if(mubiaoPlayer.ogmUID==3 || mubiaoPlayer.ogmUID==20){
				igMainCanvas.chuStatus = 1;
				igMainGame.ifCai = 0;
				igMainGame.gameSendCmd(34102, true);
				return;
			}
			if(mubiaoPlayer.ogmUID==4 || mubiaoPlayer.ogmUID==25
				|| mubiaoPlayer.ogmUID==50){
				igMainCanvas.chuStatus = 2;
				// On the player's own land, this NPC still opens the normal menu below.
				if(igMainCanvas.gameHome.playerLandID!=igMainGame.ogMember.ogmUID){
					igMainGame.gameSendCmd(34102, true);
					return;
				}
			}
		}
		// With no npcType yet, the menu is not built here. The NPC id is sent with command 55176
		// instead.
		if (igMainCanvas.npcMember.npcType == null) {// 请求下载npc
			
			igMainGame.mgHasttable.put("NPCID", mubiaoPlayer.ogmUID+"");
			igMainGame.gameSendCmd(55176, true);
		} else {
			npcType();
		}
	}

	public void gameAction(int key) {
	}

	public void getRandomDirection() {
		int temp = igMainCanvas.getRandomInt(0, 3);
		
		if (igMainGame.ogMember.moveY > igMainGame.ogrinal_drawY - distance) {
			temp = 2;
		}
		if (igMainGame.ogMember.moveY < igMainGame.ogrinal_drawY + distance) {
			temp = 3;
		}
		// The horizontal checks run last and so override the vertical ones. With ogrinal_drawX 100
		// and distance 30, a moveX of 140 is past 130, so temp becomes 0 (left), but only while
		// 130 is below MapMaxX.
		if (igMainGame.ogMember.moveX > igMainGame.ogrinal_drawX + distance) {
			if (igMainGame.ogrinal_drawX + distance < igMainCanvas.MapMaxX)
				temp = 0;
		}
		if (igMainGame.ogMember.moveX < igMainGame.ogrinal_drawX - distance) {
			if (igMainGame.ogrinal_drawX - distance > 0)
				temp = 1;
		}
		
		switch (temp) {
		// Each case clears only the opposite direction and the attack. npcXY is temp + 1, the same
		// code resume() queues in V_LR.
		case 0:
			isLEFT = true;
			isRIGHT = false;
			isFIRE = false;
			autoMove = false;
			igMainGame.ogMember.npcXY = 1;
			break;
		case 1:
			isRIGHT = true;
			isLEFT = false;
			isFIRE = false;
			autoMove = false;
			igMainGame.ogMember.npcXY = 2;
			break;
		case 2:
			isUP = true;
			isDOWN = false;
			isFIRE = false;
			autoMove = false;
			igMainGame.ogMember.npcXY = 3;
			break;
		case 3:
			isDOWN = true;
			isUP = false;
			isFIRE = false;
			autoMove = false;
			igMainGame.ogMember.npcXY = 4;
			break;
		}

	}
	
	public void resume(){
		if(ifConfusion){
			ifConfusion=false;
			// Each direction still held is released, sends action 0 and, when other players or
			// bosses are present, queues its code and sends 34078. Two held directions queue two
			// entries.
			if(isLEFT){
				isLEFT=false;
				setMemberAction(igMainGame.ogMember, 0);
				if (V_Player.size() > 0 || V_BOSS.size()>0) {
					V_LR.addElement("1");
					igMainGame.gameSendCmd(34078, false);
				}
			}
			if (isRIGHT) {
				isRIGHT = false;
				setMemberAction(igMainGame.ogMember, 0);
				if (V_Player.size() > 0 || V_BOSS.size()>0) {
					V_LR.addElement("2");
					igMainGame.gameSendCmd(34078, false);
				}
			}
			if (isUP) {
				isUP = false;
				setMemberAction(igMainGame.ogMember, 0);
				if (V_Player.size() > 0 || V_BOSS.size()>0) {
					V_LR.addElement("3");
					igMainGame.gameSendCmd(34078, false);
				}
			}
			if (isDOWN) {
				isDOWN = false;
				setMemberAction(igMainGame.ogMember, 0);
				if (V_Player.size() > 0 || V_BOSS.size()>0) {
					V_LR.addElement("4");
					igMainGame.gameSendCmd(34078, false);
				}
			}
		}
	}
	
	public void badState(){
		// timeCount counts the calls made while state 5 is set. resume() runs once, on the first
		// call after state 5 clears.
		if(igMainGame.ogMember.playerState[5]){
			ifConfusion = true;
			timeCount++;
			getRandomDirection();
		} else if(ifConfusion){
			resume();
		}
		
		// This runs after the random steering, so state 4 cancels any direction chosen above.
		if(igMainGame.ogMember.playerState[4]){
			isLEFT=false;
			isRIGHT=false;
			isUP=false;
			isDOWN=false;
		}
		
		if(igMainGame.ogMember.playerState[2] || igMainGame.ogMember.playerState[12]){
			isFIRE=false;
			isLEFT=false;
			isRIGHT=false;
			isUP=false;
			isDOWN=false;
			autoMove=false;
		}
		
		// State 10 blocks attack and auto move but leaves the direction keys as they are.
		if(igMainGame.ogMember.playerState[10]){
			isFIRE=false;
			autoMove=false;
		}
	}
    /**
     * Applies one transform to every layer of a member. Nothing happens unless ani is set, so the
     * other layers are never transformed alone. Each optional layer is skipped when null.
     */
    public void setMemberTransform(Member npc,int texpe){
        if(npc.ani!=null){
            npc.ani.setTransform(texpe);
            if(npc.tou!=null){
                npc.tou.setTransform(texpe);	
            }
            if(npc.wq!=null){
                npc.wq.setTransform(texpe);
            }
            if(npc.tx!=null){
                npc.tx.setTransform(texpe);	
            }
            if(npc.ma!=null){
                npc.ma.setTransform(texpe);	
            }
            if(npc.shen!=null){
                npc.shen.setTransform(texpe);	
            }
            if(npc.yftx!=null){
                npc.yftx.setTransform(texpe);	
            }
            if(npc.wqtx!=null){
                npc.wqtx.setTransform(texpe);
            }
        }
    }

    /**
     * Runs the function of npc.npcType[index]. A null or empty npcType does nothing and returns
     * false. index is not range-checked here, so the caller must pass a valid slot. Branch order
     * matters: a value matching an earlier test never reaches a later range, so 26 to 31, 42 to
     * 50, 70 and 71 are handled before the general 11 to 150 range. Only some branches return
     * true. Most branches that send a command fall through to false.
     */
    public boolean chooseNpcAction(Member npc,int index){
        if ((npc.npcType != null) && (npc.npcType.length > 0)){
            // This range is tested first, so 323 to 327 never reach the 200 to 300 or later
            // branches.
            if ((npc.npcType[index] >= 323) && (npc.npcType[index] <= 327)){
                igMainGame.mgHasttable.put("NPCID", new StringBuilder(String.valueOf(npc.npcType[index])).toString());
                igMainGame.gameSendCmd(55000, true);
            }
            else if (npc.npcType[index] == 319){
                igMainGame.gameSendCmd(33326, true);
            }
            else if (npc.npcType[index] == 320){
                igMainCanvas.gameHome.ifShop = true;
                igMainGame.mgHasttable.put("Goodstype", "1");
                igMainGame.gameSendCmd(34097, true);
            }
            else if (npc.npcType[index] == 321){
                // The value under "ifBiGuan" must be a decimal byte string. A missing or
                // non-numeric value makes parseByte throw.
                if (Byte.parseByte((String)igMainGame.mgHasttable.get("ifBiGuan")) == 1) {
                    gameui.initBiGuan();
                } else {
                    igMainGame.gameInfo = "你没有闭关经验可领取！";
                    gamePopUp.toGameUI(55, -1);
                }
                return true;

            }
            else if (npc.npcType[index] == 318){
                // Resting is requested only when HP or MP is below its maximum.
                if ((igMainGame.ogMember.meHP < igMainGame.ogMember.meMaxHP) || (igMainGame.ogMember.meMP < igMainGame.ogMember.meMaxMP)){
                    igMainGame.gameSendCmd(33374, true);
                }
                else{
                    igMainGame.gameInfo = "状态已满，不需要休息！";
                    gamePopUp.toGameUI(55, -1);
                }
            }
            else if (npc.npcType[index] == 20000){
                igMainCanvas.isTask = 0;
                igMainCanvas.igGameMenu = 54;
                igMainCanvas.openLeftMenu = 1;
                igMainCanvas.initFriend();
                igMainCanvas.gameHome.missFinsh(28);
                igMainGame.mgHasttable.put("bbsType", "0");
                // A mailbox holding exactly 25 mails shows the full-mailbox notice. Larger sizes
                // do not trigger it.
                if (igMainGame.mailList.size() == 25){
                    igMainCanvas.isTiShi = 30;
                    igMainGame.gameInfo = "你的邮箱已满,已自动删除初始邮件。";
                }
                // The unread count is rebuilt from scratch by scanning every mail.
                igMainCanvas.msg.msgRemainNumber = 0;
                int i = 0;
                while (i < igMainGame.mailList.size()){
                    if (!((SysMsg)igMainGame.mailList.elementAt(i)).isRead){
                        igMainCanvas.msg.msgRemainNumber++;
                    }
                    i++;
                }
                igMainGame.isMSG = -1;

            }
            else if (npc.npcType[index] == 20001){
                igMainGame.mgHasttable.put("bbsType", "1");
                igMainGame.gameSendCmd(33111, true);

            }
            else if (npc.npcType[index] >= 22000){
                this.npcFuncId = npc.npcType[index];
                igMainGame.mgHasttable.put("NPCID", new StringBuilder(String.valueOf(npc.npcType[index])).toString());
                if ((igGameStatus == 68) && (this.npcFuncId == 22071)){
                    igMainCanvas.openSubMenu = 0;
                }
                // 22062 and 22009 use their own commands and return true. Every other id falls
                // through to 33069.
                if (this.npcFuncId == 22062){
                    igMainGame.gameSendCmd(33804, true);
                    return true;
                }
                if (this.npcFuncId == 22009){
                    igMainGame.gameSendCmd(33816, true);
                    return true;
                }
                igMainGame.gameSendCmd(33069, true);
            }
            else if (npc.npcType[index] == 20002){
                // Only ogmUID 885 selects land "4". Every other uid, including 886, selects "3".
                switch (npc.ogmUID){
                case 885:
                    igMainGame.mgHasttable.put("landID", "4");
                    break;
                case 886:
                    igMainGame.mgHasttable.put("landID", "3");
                    break;
                default:
                    igMainGame.mgHasttable.put("landID", "3");
                }
                igMainGame.gameSendCmd(34111, true);
            }
            else if (npc.npcType[index] == 20009){
                igMainGame.mgHasttable.put("landID", "5");
                igMainGame.gameSendCmd(34111, true);
            }
            else if (npc.npcType[index] == 20010){
                igMainGame.mgHasttable.put("landID", "2");
                igMainGame.gameSendCmd(34111, true);
            }
            else if (npc.npcType[index] == 20011){
                igMainGame.mgHasttable.put("landID", "6");
                igMainGame.gameSendCmd(34111, true);
            }
            else if (npc.npcType[index] == 20012){
                igMainGame.mgHasttable.put("landID", "1");
                igMainGame.gameSendCmd(34111, true);

            }
            else if (npc.npcType[index] == 1){
                igMainGame.mgHasttable.put("bagType", "0");
                igMainCanvas.gameHome.isFire = 1;
                igMainCanvas.isTask = 0;
                igMainCanvas.isMeun = 0;
                igMainCanvas.gameShop.initVector(igMainGame.ogMember.HeroEquiment, 73);
                igMainCanvas.gameMenu.toCommonMenu(igMainCanvas.iCanvas,igMainCanvas.iCanvas.igGameStatus, (byte)73);
                igGameStatus = 73;

            }
            else if (npc.npcType[index] == 2){
                igMainCanvas.gameWorld.inputTransation();
                return true;

            }
            else if (npc.npcType[index] == 3){
                igMainGame.gameSendCmd(34093, true);

            }
            else if ((npc.npcType[index] == 5) || (npc.npcType[index] == 42)){
                igMainGame.mgHasttable.put("NPCID", new StringBuilder(String.valueOf(npc.npcType[index])).toString());
                igMainGame.gameSendCmd(34100, true);

            }
            else if ((npc.npcType[index] == 6) || (npc.npcType[index] == 43)){
                igMainGame.mgHasttable.put("NPCID", new StringBuilder(String.valueOf(npc.npcType[index])).toString());
                igMainGame.gameSendCmd(34102, true);
                // shouType separates the two NPC kinds that share command 34102: 6 gives "0" and
                // 43 gives "1".
                if (npc.npcType[index] == 6){
                    igMainGame.mgHasttable.put("shouType", "0");
                }
                else if (npc.npcType[index] == 43){
                    igMainGame.mgHasttable.put("shouType", "1");
                }
            }
            else if ((npc.npcType[index] == 26) || (npc.npcType[index] == 44)){
                igMainGame.mgHasttable.put("bagType", "0");
                igMainGame.mgHasttable.put("operation", "3");
                igMainGame.mgHasttable.put("qianghuaType", "0");
                igMainGame.gameSendCmd(54052, true);
            }
            else if (npc.npcType[index] == 47){
                igMainGame.gameSendCmd(34216, true);
            }
            else if (npc.npcType[index] == 27){
                igMainGame.mgHasttable.put("bagType", "0");
                igMainGame.mgHasttable.put("operation", "6");
                igMainGame.mgHasttable.put("qianghuaType", "2");
                igMainGame.gameSendCmd(54052, true);
            }
            else if (npc.npcType[index] == 71){
                igMainGame.mgHasttable.put("bagType", "0");
                igMainGame.mgHasttable.put("operation", "8");
                igMainGame.mgHasttable.put("qianghuaType", "4");
                igMainGame.gameSendCmd(54052, true);

            }
            else if (npc.npcType[index] == 28){
                igMainGame.mgHasttable.put("bagType", "0");
                igMainGame.mgHasttable.put("operation", "5");
                igMainGame.mgHasttable.put("qianghuaType", "1");
                igMainGame.gameSendCmd(54052, true);

            }
            else if (npc.npcType[index] == 29){
                igMainGame.mgHasttable.put("bagType", "0");
                igMainGame.mgHasttable.put("operation", "7");
                igMainGame.mgHasttable.put("qianghuaType", "3");
                igMainGame.gameSendCmd(54052, true);
            }
            else if (npc.npcType[index] == 30){
                igMainCanvas.isTask = 0;
                igMainCanvas.gameMenu.toCommonMenu(this, igGameStatus, (byte)87);
                igMainCanvas.select_index = 0;
                if (igMainCanvas.formulas != null){
                    // The formula slots are cleared in place, so the array and its length are
                    // kept.
                    int i = 0;
                    while (i < igMainCanvas.formulas.length){
                        igMainCanvas.formulas[i] = null;
                        i++;
                    }
                }
                igMainCanvas.payPre = 0;
                // The enchant menu starts with a single equipment entry and a "null" placeholder
                // text.
                igMainCanvas.equipEnchant1 = new String[]{"装备"};
                igMainCanvas.equipEnchant2 = new String[]{"null"};
                igGameStatus = 87;
                igMainCanvas.ifconfirm = false;
                igMainCanvas.ifChoiceNum = false;
                igMainCanvas.commonString = null;
                igMainCanvas.needString = null;
                igMainCanvas.chongZhuStatus = -1;

            }
            else if (npc.npcType[index] == 31){
                igMainGame.gameSendCmd(34211, true);
            }
            else if (npc.npcType[index] == 501){
                gamePopUp.gameMenuSubStatus = 0;
                igMainGame.gameSendCmd(33208, true);
            }
            else if (npc.npcType[index] == 502){
                gamePopUp.gameMenuSubStatus = 0;
                igMainGame.gameSendCmd(33200, true);
            }
            else if (npc.npcType[index] == 288){
                igMainGame.gameSendCmd(33067, true);

            }
            else if (npc.npcType[index] == 504){
                igMainGame.gameSendCmd(33227, true);

            }
            else if (npc.npcType[index] == 42){
                igMainGame.mgHasttable.put("NPCID", new StringBuilder(String.valueOf(npc.npcType[index])).toString());
                igMainGame.gameSendCmd(34100, true);
            }
            else if (npc.npcType[index] == 46){
                igMainGame.mgHasttable.put("playerID", new StringBuilder(String.valueOf(igMainGame.ogMember.ogmUID)).toString());
                igMainCanvas.fabaoStatus = -1;
                gameui.ifBiwu = false;
                igMainGame.gameSendCmd(33911, true);
                igMainCanvas.initFriend();
            }
            else if (npc.npcType[index] == 48){
                igMainCanvas.chourenStatus = 6;
                igMainCanvas.oldGameMenu = -1;
                gameui.ifBiwu = true;
                igMainGame.gameSendCmd(33911, true);
            }
            else if (npc.npcType[index] == 49){
                igMainCanvas.openLeftMenu = 1;
                igMainCanvas.ifNPCcon = true;
                igMainCanvas.isTask = 0;
                igMainCanvas.igGameMenu = 93;
                igMainCanvas.fabaoStatus = -1;
                igMainCanvas.initFriend();
                igMainGame.gameSendCmd(33906, true);

            }
            else if (npc.npcType[index] == 50){
                igMainGame.mgHasttable.put("NPCID", new StringBuilder(String.valueOf(npc.npcType[index])).toString());
                igMainGame.gameSendCmd(33098, true);
            }
            else if (npc.npcType[index] == 70){
                dianMaoNPC = npc;
                // Unlike most branches, NPCID here carries the NPC's ogmUID, not its type.
                igMainGame.mgHasttable.put("NPCID", new StringBuilder(String.valueOf(npc.ogmUID)).toString());
                igMainGame.gameSendCmd(33097, true);

            }
            else if ((((npc.npcType[index] >= 11) && (npc.npcType[index] <= 150))) || (npc.npcType[index] == 45)){
                igMainCanvas.isTask = 0;
                // 72 shows a notice and returns false before NPCID is written or any command is
                // sent.
                if (npc.npcType[index] == 72){
                    igMainGame.gameInfo = "功能暂未开放。";
                    igMainCanvas.isTiShi = 2;
                    return false;
                }
                if (npc.npcType[index] == 113){
                    igMainCanvas.openLeftMenu = 0;
                }
                igMainGame.mgHasttable.put("NPCID", new StringBuilder(String.valueOf(npc.npcType[index])).toString());
                igMainGame.mgHasttable.put("Goodstype", "0");
                igMainGame.gameSendCmd(33085, true);

            }
            else if ((npc.npcType[index] >= 200) && (npc.npcType[index] <= 300)){
                if (npc.npcType[index] == 287){
                    igMainCanvas.enchantStatus = 101;
                    igMainGame.mgHasttable.put("bagType", "0");
                    igMainGame.mgHasttable.put("operation", "2");
                    igMainGame.gameSendCmd(34032, true);
                }
                else{
                    igMainGame.mgHasttable.put("NPCID", new StringBuilder(String.valueOf(npc.npcType[index])).toString());
                    igMainGame.gameSendCmd(33100, true);
                }
            }
            else if (npc.npcType[index] == 7){
                igMainCanvas.isTask = 0;
                igMainGame.mgHasttable.put("bagType", "2");
                igMainGame.mgHasttable.put("Goodstype", "9");
                igMainGame.mgHasttable.put("operation", "1");
                igMainCanvas.cmdDatas = new Vector();
                igMainGame.gameSendCmd(34032, true);
            }
            else if (npc.npcType[index] == 8){
                igMainGame.mgHasttable.put("bagType", "0");
                igMainGame.mgHasttable.put("Goodstype", "9");
                igMainGame.mgHasttable.put("operation", "0");
                igMainGame.gameSendCmd(34032, true);
            }
            else if (npc.npcType[index] == 9){
                igMainCanvas.isTask = 0;
                igMainGame.gameSendCmd(33381, true);

            }
            else if (npc.npcType[index] == 10){
                gamePopUp.toGameUI(55, -1);
                igMainGame.gameInfo = "功能暂未开放。";

            }
            else if (npc.npcType[index] == 306){
                igMainCanvas.openLeftMenu = 1;
                igMainCanvas.isTask = 0;
                igMainGame.gameSendCmd(34014, true);

            }
            else if (npc.npcType[index] == 307){
                igMainGame.gameInfo = "功能暂未开放。";
                igMainCanvas.isTiShi = 2;

            }
            else if (npc.npcType[index] == 308){
                igMainGame.gameInfo = "功能暂未开放。";
                igMainCanvas.isTiShi = 2;

            }
            else if (npc.npcType[index] == 309){
                igMainGame.gameInfo = "功能暂未开放。";
                igMainCanvas.isTiShi = 2;

            }
            else if (npc.npcType[index] == 310){
                igMainGame.gameInfo = "功能暂未开放。";
                igMainCanvas.isTiShi = 2;

            }
            else if (npc.npcType[index] == 311){
                igMainGame.gameInfo = "功能暂未开放。";
                igMainCanvas.isTiShi = 2;

            }
            else if (npc.npcType[index] == 312){
                igMainGame.gameInfo = "功能暂未开放。";
                igMainCanvas.isTiShi = 2;

            }
            else if (npc.npcType[index] == 313){
                igMainGame.gameInfo = "功能暂未开放。";
                igMainCanvas.isTiShi = 2;
            }
            else if ((npc.npcType[index] == 401) || (npc.npcType[index] >= 405) && (npc.npcType[index] <= 407)){
                igMainGame.mgHasttable.put("NPCID", new StringBuilder(String.valueOf(npc.ogmUID)).toString());
                igMainGame.gameSendCmd(33475, true);
            }
            else if (npc.npcType[index] == 605){
                igMainCanvas.ifNpc = true;
                igMainCanvas.isTask = 0;
                igMainGame.mgHasttable.put("ZHENFA", "0");
                igMainGame.gameSendCmd(33303, true);
            }
            else if (npc.npcType[index] == 20214){
                // A proposal needs Drank to hold exactly one member. That member's name goes into
                // the prompt.
                if ((igMainGame.Drank != null) && (igMainGame.Drank.size() == 1)){
                    igMainGame.gameTips = ("确认向" + ((Member)igMainGame.Drank.elementAt(0)).ogmName + "求婚吗？");
                    gamePopUp.toGameUI(1055, -1);
                }
                else{
                    igMainGame.gameInfo = "您要和谁结婚呀？你要和你的意中人组成队伍来我这边办理";
                    gamePopUp.toGameUI(55, -1);
                }
                return true;
            }
            else if (npc.npcType[index] == 20215){
                if (igMainGame.ogMember.b_Spouse == 0){
                    igMainGame.gameInfo = "你还没结婚呢。。。";
                    gamePopUp.toGameUI(55, -1);
                }
                else{
                    igMainGame.gameTips = ("您确认和" + igMainGame.ogMember.Spouse + "解除夫妻吗？");
                    gamePopUp.toGameUI(1057, -1);
                }
                return true;
            }
            else if (npc.npcType[index] == 20217){
                gameui.toGameUI(1058, -1);
                return true;
            }
            else if (npc.npcType[index] == 20218){
                igMainCanvas.gameWorld.inputOneLife();
                return true;
            }
            else if (npc.npcType[index] == 20219){
                igMainGame.gameSendCmd(33447, true);
                return true;
            }
            else if (npc.npcType[index] == 20220){
                igMainGame.gameSendCmd(33446, true);
                return true;
            }
            else if (npc.npcType[index] == 20221){
                return true;
            }
            else if (npc.npcType[index] == 20216){
                return true;
            }
            else if (npc.npcType[index] == 505){
                igMainGame.gameSendCmd(33240, true);

            }
            else if (npc.npcType[index] == 506){
                gamePopUp.gameMenuSubStatus = 6;
                igMainGame.gameSendCmd(33208, true);
            }
            else if (npc.npcType[index] == 507){
                igMainGame.mgHasttable.put("baType", "2");
                igMainGame.gameSendCmd(33206, true);

            }
            else if ((npc.npcType[index] > 800) && (npc.npcType[index] < 851)){
                // The copy type is 102 plus the offset above 800. For example, 801 gives 103 and
                // 825 gives 127. The byte cast keeps only the low 8 bits, so 826 gives -128 and
                // 850 gives -104.
                igMainGame.copyType = (byte)(102 + (npc.npcType[index] - 800));
                // toMap is reset to 0 before the instance request is sent.
                igMainGame.toMap = 0;
                igMainGame.gameSendCmd(33075, true);


            }
        }

        return false;
    }
    @Override
    public void igKeyPress(int keyPressed) {
        boolean dujie = false;
        if (keyPressed == 2048){
            // Menu 1004 ignores key 2048 entirely.
            if (gameui.igGameMenu == 1004){
                return;
            }

            // During a dujie, meaning copyType passes judgeDujie and the target map is dujieMap,
            // the menus are not closed. Only the mission-step toggle below applies.
            if (judgeDujie(igMainGame.copyType) && igMainGame.toMap == this.dujieMap) {
                dujie = true;
            }

            // The popup is tested before gameui, so an open popup is closed first. Either close
            // needs the mission step to be -1 or -888 and the status not to be 125.
            if((dujie == false) && (gamePopUp.isGameUI()) && ((gamemiss.getMissStep() == -1 || gamemiss.getMissStep() == -888))  && (igGameStatus != 125)){
                gameui.initShiftDown();
                gamePopUp.backGameUI();
                gamePopUp.gameMenuSubStatus = 0;
            }
            else if((dujie == false) && (gameui.isGameUI()) && ((gamemiss.getMissStep() == -1) || (gamemiss.getMissStep() == -888)) && (igGameStatus != 125) && (gameui.igGameMenu != 0x51)){
                gameui.initShiftDown();
                gameui.backGameUI();
                gameui.gameMenuSubStatus = 0;
            }
            else if (!dujie){
                // If no menu was closed, the step toggles: 888 becomes -888, and any other value,
                // including -1 and -888, becomes 888.
                if (gamemiss.getMissStep() == 888){
                    gamemiss.setMissStep(-888);
                }
                else{
                    gamemiss.setMissStep(888);
                }
            }
            return;
        }
        switch (igGameStatus){
        case 126:
            {
                switch (keyPressed){
                case 1024:
                case 2048:
                case 16384:
                    // A non-negative netStatus is the status to return to. Values of 125 and above
                    // are replaced by 68. A negative value reinitialises the network instead.
                    if (igMainGame.netStatus >= 0 && igMainGame.netStatus != -2){
                        if (igMainGame.netStatus >= 125){
                            igGameStatus = 68;
                        }
                        else{
                            igGameStatus = igMainGame.netStatus;
                        }
                        // The message is cleared only on return, not when the network is
                        // reinitialised.
                        igMainGame.gameInfo = "";
                    }
                    else{
                        igMainGame.reInitNet();
                    }
                    break;
                }
            }
        }
    }
    @Override
    public void igKeyReleased(int keyPressed) {
    }

	public void setMemberFrame(Member ogm, int frame) {
		if (ogm.ani == null) {
			return;
		}

		ogm.ani.setFrame(frame);

		// tou is assumed non-null whenever ani is.
		ogm.tou.setFrame(frame);
		if (ogm.wq != null) {
			ogm.wq.setFrame(frame);
		}
		if (ogm.tx != null) {
			ogm.tx.setFrame(frame);
		}
		if (ogm.ma != null) {
			ogm.ma.setFrame(frame);
		}

	}

	public void setMemberAction(Member ogm, int acti) {
		// playerState[2] freezes the current action.
		if (ogm.playerState[2]) {
			return;
		}
		// Action 1 becomes 12 when a wq part is present, unless playerState[10] is set.
		if (acti == 1) {
			if (ogm.playerState[10])
				acti = 1;
			else if (ogm.wq != null)
				acti = 12;
		}

		ogm.ani.setAction(ogm.ACT[acti]);

		if (ogm.tou != null)
			ogm.tou.setAction(ogm.ACT[acti]);
		if (ogm.wq != null) {
			ogm.wq.setAction(ogm.ACT[acti]);
			ogm.tx.setAction(ogm.ACT[acti]);
			if (ogm.wuqiLV > 0 && ogm.wqtx != null) {
				ogm.wqtx.setAction(ogm.ACT[acti]);
			}
		}
		if (ogm.ma != null) {
			ogm.ma.setAction(ogm.ACT[acti]);

		}

	}

	public void setMemberAction(Member ogm, int acti, boolean loop) {
		if (ogm.playerState[2]) {
			return;
		}
		if (acti == 1) {
			if (ogm.playerState[10])
				acti = 1;
			else if (ogm.wq != null)
				acti = 12;
		}

		// Unlike the two-argument version, this needs tou and, with wq, also tx to be non-null. It
		// does not update wqtx.
		ogm.ani.setAction(ogm.ACT[acti], loop);
		ogm.tou.setAction(ogm.ACT[acti], loop);
		if (ogm.wq != null) {
			ogm.wq.setAction(ogm.ACT[acti], loop);
			ogm.tx.setAction(ogm.ACT[acti], loop);
		}
		if (ogm.ma != null) {
			ogm.ma.setAction(ogm.ACT[acti], loop);
		}
	}

	/**
	 * Slots are set to null, so the size is kept. Callers empty the vector afterwards.
	 */
	public void clearMembers(Vector blr) {
		if (blr != null) {
			for (int i = 0; i < blr.size(); i++) {
				if (blr.elementAt(i) != null) {
					((Member) blr.elementAt(i)).clear();
					blr.setElementAt(null, i);
				}
			}
		}
	}

	public void backMenu() {
		Image.remove(hp_baoji);
		Image.remove(hp_fashu);
		igClear();
	}

	@Override
	public void igClear() {
		gameui.backGameUI();
		gamePopUp.backGameUI();
		igMainCanvas.openLeftMenu = 0;
		igMainCanvas.ViewY = 0;
		// For example, ScreenHeight 320 gives a ViewMapY of 80.
		MainCanvas.ViewMapY = (short) (ScreenHeight - 240);
		ifSetMubiao = false;
		killerID = 0;
		killTime = 0;
		ifDownE = true;
		isFIRE = false;
		isLEFT = false;
		isRIGHT = false;
		isUP = false;
		isDOWN = false;
		autoMove = false;
		mubiaoPlayer = null;

		// Each member list is cleared before it is emptied so that every Member's clear() runs.
		// all_Element and V_HP are only emptied.
		downEquiment.removeAllElements();
		clearMembers(V_Player);
		V_Player.removeAllElements();
		clearMembers(V_NPC);
		V_NPC.removeAllElements();
		clearMembers(Monster);
		Monster.removeAllElements();
		clearMembers(V_BOSS);
		V_BOSS.removeAllElements();

		V_HP.removeAllElements();
		all_Element.removeAllElements();

		inQuicEquip = 0;

		igMainCanvas.gameHome.Fire = false;
		if (igMainGame.ogMember.ani != null)
			igMainGame.ogMember.ani.setAction(igMainGame.ogMember.ACT[0]);
		if (igMainGame.ogMember.tou != null)
			igMainGame.ogMember.tou.setAction(igMainGame.ogMember.ACT[0]);
		if (igMainGame.ogMember.wq != null)
			igMainGame.ogMember.wq.setAction(igMainGame.ogMember.ACT[0]);
		if (igMainGame.ogMember.tx != null)
			igMainGame.ogMember.tx.setAction(igMainGame.ogMember.ACT[0]);
		igMainCanvas.igGameMenu = -1;
		igMainGame.theTrap = null;

		SpriteX.removeAllSpx();
		gameui.clearUIs();
		System.gc();
	}

	public void clearJiao() {
		tecType = -1;
		ifEquipJiao = -1;
		isYoujian = -1;
	}

	public void drawUseRect(int equipIdx) {
	}

	public void set_member() {
		if (all_Element.size() <= 1) {
			return;
		}
		for (int i = 0; i < all_Element.size(); i++) {
			// One bubble pass per call, so the list only settles into drawY order over several
			// frames. Members with type 102 or monsterType 2 are never swapped forward from their
			// own slot, and a monsterType 2 member moves one place toward the front on each call.
			if (i < all_Element.size() - 1) {
				if (all_Element.elementAt(i).type == 102
						|| all_Element.elementAt(i).monsterType == 2) {
					continue;
				}
				int ogmY1 = all_Element.elementAt(i).drawY;
				int ogmY2 = all_Element.elementAt(i + 1).drawY;
				if (ogmY1 <= ogmY2
						&& all_Element.elementAt(i+1).monsterType != 2) {
					continue;
				}
				Member tmpM = new Member();
				tmpM = all_Element.elementAt(i);
				all_Element.setElementAt(all_Element.elementAt(i + 1), i);
				all_Element.setElementAt(tmpM, i + 1);
			} else if (i == all_Element.size() - 1) {
				// The last slot has no successor, so a monsterType 2 member there swaps with the
				// one before it.
				if (all_Element.elementAt(i).monsterType != 2) {
					continue;
				}
				Member tmpM = new Member();
				tmpM = all_Element.elementAt(i);
				all_Element.setElementAt(all_Element.elementAt(i - 1), i);
				all_Element.setElementAt(tmpM, i - 1);
			}
		}
	}

	public void set_mubiao() {
		if (autoMove) {
			return;
		}
		if (ifSetMubiao) {
			return;
		}
		byte ifmubiao = -1; // 无目标标志
		// The 9999 sentinels give an initial sum of 19998, which any in-range candidate (at most
		// 50 + 50) beats.
		int ogmx = 9999;
		int ogmy = 9999;
		for (int i = 0; i < all_Element.size(); i++) {
			if (all_Element.elementAt(i).ogmUID == igMainGame.ogMember.ogmUID
					|| all_Element.elementAt(i).drawX <= -10
					|| all_Element.elementAt(i).drawX >= ScreenWidth + 10
					|| all_Element.elementAt(i).type == 16
					|| all_Element.elementAt(i).type == 64
					|| all_Element.elementAt(i).type == 102
					|| all_Element.elementAt(i).type == 4
					|| all_Element.elementAt(i).type == 100
					|| all_Element.elementAt(i).monsterType == 4
					|| all_Element.elementAt(i).playerState[6]) {
				continue;
			}
			// Only when the player is not playerLandID does the room filter apply, narrowing or
			// excluding types 31 and 32.
			if (igMainCanvas.gameHome.playerLandID != igMainGame.ogMember.ogmUID) {
				if (igMainCanvas.gameKeting != null
						&& igMainCanvas.gameHome.roomType == 1) {
					if (all_Element.elementAt(i).type == 32
							&& all_Element.elementAt(i).monsterType == 3) {

					} else if (all_Element.elementAt(i).type == 3
							&& all_Element.elementAt(i).ogmUID == 21) {

					} else {
						continue;
					}
				} else if (all_Element.elementAt(i).type == 31
						|| all_Element.elementAt(i).type == 32) {
					continue;
				}
			}
			// Horizontal distance uses moveX but vertical distance uses drawY.
			int xx = igMainGame.ogMember.moveX
					- all_Element.elementAt(i).moveX;
			int yy = igMainGame.ogMember.drawY
					- all_Element.elementAt(i).drawY;
			if (xx < 0) {
				xx = -xx;
			}
			if (yy < 0) {
				yy = -yy;
			}
			// ogmUID 885 needs a tighter 30-pixel range on each axis, and an existing 885 target
			// is dropped once it leaves that range.
			if (all_Element.elementAt(i).ogmUID == 885) {
				if (xx > 30 || yy > 30) {
					if (mubiaoPlayer != null && mubiaoPlayer.ogmUID == 885) {
						mubiaoPlayer = null;
					}
					continue;
				}
			} else { // 最多50的误差
				if (xx > 50 || yy > 50) {
					continue;
				}
			}
			// The nearest target wins by the sum of both axis distances. On a tie, the earlier
			// element is kept.
			if (xx + yy < ogmx + ogmy) {
				ogmx = xx;
				ogmy = yy;
				mubiaoPlayer = all_Element.elementAt(i);
				mubiaoPlayerIndex = i;
				ifmubiao = 0;
			}
		}
		// If nothing qualifies, the target is cleared rather than kept.
		if (ifmubiao == -1) {
			mubiaoPlayer = null;
		}
	}

	public void set_Nextmubiao() {
		// The search starts after the current index and wraps around. It tries at most size()
		// steps, so if nothing qualifies, the index returns to where it started and mubiaoPlayer
		// is left unchanged. This check skips fewer kinds than set_mubiao does.
		for (int i = 0; i < all_Element.size(); i++) {
			mubiaoPlayerIndex++;
			if (mubiaoPlayerIndex >= all_Element.size()) {
				mubiaoPlayerIndex = 0;
			}
			if (all_Element.elementAt(mubiaoPlayerIndex).ogmUID == igMainGame.ogMember.ogmUID
					|| all_Element.elementAt(mubiaoPlayerIndex).drawX <= -10
					|| all_Element.elementAt(mubiaoPlayerIndex).drawX >= ScreenWidth + 10
					|| all_Element.elementAt(mubiaoPlayerIndex).type == 16
					|| all_Element.elementAt(mubiaoPlayerIndex).type == 64
					|| all_Element.elementAt(mubiaoPlayerIndex).type == 102
					|| all_Element.elementAt(mubiaoPlayerIndex).type == 4
					|| all_Element.elementAt(mubiaoPlayerIndex).type == 100) {
				continue;
			}
			mubiaoPlayer = all_Element.elementAt(mubiaoPlayerIndex);
			break;
		}
	}

	/**
	 * Draws one member for the current frame: shadow, own-player arrow, labels, body layers,
	 * effects and pet. Every call advances the animations, so a second call in the same frame
	 * doubles their speed. The images used without a null check, and member.ani, must be loaded
	 * before any branch that uses them runs.
	 */
	public void drawHero(Graphics g, Member member) {

		// Earlier drawing may leave a narrow clip, so it is reset before the first draw.
		g.setClip(0, 0, ICanvas.ScreenWidth, ICanvas.ScreenHeight);
		// 隐身的其他玩家不绘制
		if (member.playerState[6] && member.ogmUID != igMainGame.ogMember.ogmUID)
			return;

		if (member.ma == null) {
			if (yingziImage != null) {
				// Each draw clips to its own rectangle. 0x0004 | 0x0010 anchors the image at its
				// top-left corner.
				g.setClip(member.drawX - yingziImage.getWidth() / 2, member.drawY + MainCanvas.ViewMapY
						- yingziImage.getHeight() / 2, yingziImage.getWidth(), yingziImage.getHeight());
				g.drawImage(yingziImage, member.drawX - yingziImage.getWidth() / 2, member.drawY + MainCanvas.ViewMapY
						- yingziImage.getHeight() / 2, 0x0004 | 0x0010);
			}
		} else {
			if (mayingziImage != null) {
				g.setClip(member.drawX - mayingziImage.getWidth() / 2, member.drawY + MainCanvas.ViewMapY
						- mayingziImage.getHeight() / 2, mayingziImage.getWidth(), mayingziImage.getHeight());
				g.drawImage(mayingziImage, member.drawX - mayingziImage.getWidth() / 2, member.drawY
						+ MainCanvas.ViewMapY - mayingziImage.getHeight() / 2, 0x0004 | 0x0010);
			}
		}
		// The arrow is stacked above name, title and buff rows. Example on foot: top = drawY +
		// ViewMapY - 100 - fontHeight - buff height - arrow height. Transformation (19) overrides
		// mount (55) because it is checked last.
		if (member.ogmUID == igMainGame.ogMember.ogmUID) {
			int viewH = 35;
			if (igMainGame.ogMember.isMa != -1)
				viewH = 55;
			if (igMainGame.ogMember.ifbianXing)
				viewH = 19;
			g.setClip(igMainGame.ogMember.drawX - 10, member.drawY + MainCanvas.ViewMapY - 60 - 5 - viewH - fontHeight
					- playerBuff.getHeight() - jiantou.getHeight(), jiantou.getWidth(), jiantou.getHeight());
			g.drawImage(jiantou, igMainGame.ogMember.drawX - 10, member.drawY + MainCanvas.ViewMapY - 60 - 5 - viewH
					- fontHeight - playerBuff.getHeight() - jiantou.getHeight(), 0x0004 | 0x0010);
		}

		// No overhead labels are drawn while the game menu is the active canvas.
		if (igMainCanvas.iCanvas != igMainCanvas.gameMenu) {
			// Label offset: 35 on foot, 55 mounted, 19 transformed. This local hides the field yI.
			int yI = 35;
			if (member.isMa != -1)
				yI = 55;
			if (member.ifbianXing)
				yI = 19;
			if (member.ogmUID != igMainGame.ogMember.ogmUID) {
				// Digits are 16 px wide. Example: level 35 has 2 digits, so the digits start at
				// drawX - 44 and the LV icon sits just left of them. The digits are drawn 2 px
				// higher than the icon.
				g.drawImage(lvImage, member.drawX - 12 - lvImage.getWidth()
						- new StringBuilder(String.valueOf(member.ogmLevel)).toString().length() * 16, member.drawY
						+ MainCanvas.ViewMapY - 35 - yI, 0x0004 | 0x0010);

				igMainCanvas.drawShuZi(g, xueLevel, member.ogmLevel + "", member.drawX - 12
						- new StringBuilder(String.valueOf(member.ogmLevel)).toString().length() * 16, member.drawY
						+ MainCanvas.ViewMapY - 37 - yI, 16, 14);

			}

			// SetupIndex1[1] picks the label style. 0 draws the name only. 2 draws the name 5 px
			// higher plus the title, buffs and state icons. Any other value draws no labels here.
			if (igMainCanvas.SetupIndex1[1] == 0) {
				if (member.B_R != 0) {
					if (member.B_R == 1)
						g.setColor(0, 0, 255);
					else
						g.setColor(255, 0, 0);
					g.setClip(member.drawX - ICanvas.font.stringWidth(member.ogmName) / 2 - 23, member.drawY
							+ MainCanvas.ViewMapY - 60 - yI + 3, font.getHeight(), font.getHeight());
					g.fillRect(member.drawX - ICanvas.font.stringWidth(member.ogmName) / 2 - 23, member.drawY
							+ MainCanvas.ViewMapY - 60 - yI + 3, font.getHeight(), font.getHeight());
				} else {
					if (member.workID != 0) {
						g.setClip(member.drawX - ICanvas.font.stringWidth(member.ogmName) / 2 - 23, member.drawY
								+ MainCanvas.ViewMapY - 60 - yI, 23, 23);
						// worldImage is a strip of 23-px cells. Shifting it left by worldID * 23
						// inside the 23x23 clip shows one cell, so worldID 2 shows the third.
						g.drawImage(igMainCanvas.worldImage, member.drawX - ICanvas.font.stringWidth(member.ogmName)
								/ 2 - 23 - member.worldID * 23, member.drawY + MainCanvas.ViewMapY - 60 - yI,
								0x0004 | 0x0010);
					}
				}
				g.setClip(member.drawX - ICanvas.font.stringWidth(member.ogmName) / 2, member.drawY
						+ MainCanvas.ViewMapY - 60 - yI, ICanvas.font.stringWidth(member.ogmName), ICanvas.fontHeight);
				igMainCanvas.drawFont(g, member.ogmName, member.drawX - ICanvas.font.stringWidth(member.ogmName) / 2,
						member.drawY + MainCanvas.ViewMapY - 60 - yI, 0, 0x81EEFF);
			} else if (igMainCanvas.SetupIndex1[1] == 2) {
				if (member.B_R != 0) {
					if (member.B_R == 1)
						g.setColor(0, 0, 255);
					else
						g.setColor(255, 0, 0);
					g.setClip(member.drawX - ICanvas.font.stringWidth(member.ogmName) / 2 - 23, member.drawY
							+ MainCanvas.ViewMapY - 60 - 2 - yI, font.getHeight(), font.getHeight());
					g.fillRect(member.drawX - ICanvas.font.stringWidth(member.ogmName) / 2 - 23, member.drawY
							+ MainCanvas.ViewMapY - 60 - 2 - yI, font.getHeight(), font.getHeight());
				} else {
					if (member.workID != 0) {
						g.setClip(member.drawX - ICanvas.font.stringWidth(member.ogmName) / 2 - 23, member.drawY
								+ MainCanvas.ViewMapY - 60 - 5 - yI, 23, 23);
						g.drawImage(igMainCanvas.worldImage, member.drawX - ICanvas.font.stringWidth(member.ogmName)
								/ 2 - 23 - member.worldID * 23, member.drawY + MainCanvas.ViewMapY - 60 - 5 - yI,
								0x0004 | 0x0010);
					}
				}
				g.setClip(member.drawX - ICanvas.font.stringWidth(member.ogmName) / 2, member.drawY
						+ MainCanvas.ViewMapY - 60 - 5 - yI, ICanvas.font.stringWidth(member.ogmName), ICanvas.fontHeight);
				igMainCanvas.drawFont(g, member.ogmName, member.drawX - ICanvas.font.stringWidth(member.ogmName) / 2,
						member.drawY + MainCanvas.ViewMapY - 60 - 5 - yI, 0, 0x81EEFF);

				// The title "无" is treated as no title.
				if (!member.titleName.equals("无")) {
					g.setClip(member.drawX - ICanvas.font.stringWidth(member.titleName) / 2, member.drawY
							+ MainCanvas.ViewMapY - 60 - 5 - yI - ICanvas.fontHeight, ICanvas.font
							.stringWidth(member.titleName), ICanvas.fontHeight);
					igMainCanvas.drawFont(g, member.titleName, member.drawX
							- ICanvas.font.stringWidth(member.titleName) / 2, member.drawY + MainCanvas.ViewMapY - 60
							- 5 - yI - ICanvas.fontHeight, 0, 0x81EEFF);
				}

				// playerBuff is a sheet of seven equal cells, and member_buff indices 0 to 6 map
				// onto them. Active cells are packed left to right and centred on drawX. Example:
				// sheet 140 wide, 3 active, so the strip is 60 wide and starts at drawX - 30.
				int sum = 0;
				for (int i = 0; i < member.member_buff.length; i++) {
					if (member.member_buff[i] == 1) {
						sum++;
					}
				}
				if (sum > 0) {
					int start_x = member.drawX - playerBuff.getWidth() * sum / 7 / 2;
					g.setClip(start_x, member.drawY + MainCanvas.ViewMapY - 60 - 5 - yI - ICanvas.fontHeight
							- playerBuff.getHeight(), playerBuff.getWidth() * sum / 7, playerBuff.getHeight());
					// sum is reused as the running cell position.
					sum = 0;
					for (int i = 0; i < member.member_buff.length; i++) {
						if (member.member_buff[i] == 1) {
							g.drawRegion(playerBuff, playerBuff.getWidth() * i / 7 + 0, 0, playerBuff.getWidth() / 7,
									playerBuff.getHeight(), 0, start_x + playerBuff.getWidth() * sum / 7, member.drawY
											+ MainCanvas.ViewMapY - 60 - 5 - yI - ICanvas.fontHeight
											- playerBuff.getHeight(), 0x0000);
							sum++;
						}
					}

				}
				// States 1 to 5 draw playerState[i - 1] stacked leftward past a slot kept for
				// playerFight, and state 13 fills that slot. This local index hides the field of
				// the same name.
				int index = 0;
				for (int i = 1; i < member.playerState.length; i++) {
					if (member.playerState[i]) {
						if (i <= 5) {
							index++;
							g.setClip(member.drawX - ICanvas.font.stringWidth(member.ogmName) / 2 - 23
									- playerFight.getWidth() - playerState[i - 1].getWidth() * index, member.drawY
									+ MainCanvas.ViewMapY - 60 - yI, playerState[i - 1].getWidth(), playerState[i - 1]
									.getHeight());
							g.drawImage(playerState[i - 1], member.drawX - ICanvas.font.stringWidth(member.ogmName) / 2
									- 23 - playerFight.getWidth() - playerState[i - 1].getWidth() * index, member.drawY
									+ MainCanvas.ViewMapY - 60 - yI, 0x0004 | 0x0010);
						} else if (i == 13) {
							g.setClip(member.drawX - ICanvas.font.stringWidth(member.ogmName) / 2 - 23
									- playerFight.getWidth(), member.drawY + MainCanvas.ViewMapY - 60 - yI, playerFight.getWidth(),
									playerFight.getHeight());
							g.drawImage(playerFight, member.drawX - ICanvas.font.stringWidth(member.ogmName) / 2 - 23
									- playerFight.getWidth(), member.drawY + MainCanvas.ViewMapY - 60 - yI, 0x0004 | 0x0010);
						}
					}
				}
				// Restores the full clip after the label draws.
				g.setClip(0, 0, ICanvas.ScreenWidth, ICanvas.ScreenHeight);
			}

			// The HP bar is at most 25 px wide. Example: meHP 40 of meMaxHP 100 gives 10 px.
			// meMaxHP must not be 0, or the integer division throws.
			if (member.ogmUID != igMainGame.ogMember.ogmUID) {
				g.setColor(255, 0, 0);
				g.setClip(member.drawX - 10, member.drawY + MainCanvas.ViewMapY - 35 - yI, member.meHP * 25
						/ member.meMaxHP, 5);
				g.fillRect(member.drawX - 10, member.drawY + MainCanvas.ViewMapY - 35 - yI, member.meHP * 25
						/ member.meMaxHP, 5);
			}

		}
		// Only one body branch runs per call. Charge (8) and flash (9) replace the body, and they
		// share the single jinengCount field with every member. Each state ends after 11 draws
		// counted across all members, not per member.
		if (member.playerState[8]) {

			g.setClip(member.drawX, member.drawY + MainCanvas.ViewMapY - chongfengImage.getHeight(), chongfengImage
					.getWidth(), chongfengImage.getHeight());
			g.drawRegion(chongfengImage, 0, 0, chongfengImage.getWidth(), chongfengImage.getHeight(), 0,
					member.drawX, member.drawY + MainCanvas.ViewMapY - chongfengImage.getHeight(), 0x0000);

			jinengCount++;
			if (jinengCount > 10) {
				jinengCount = 0;
				member.playerState[8] = false;
			}
		} else if (member.playerState[9]) {
			if (member.ma == null) {

				// When mounted the flash image sits 10 px lower.
				g.setClip(member.drawX - 10, member.drawY + MainCanvas.ViewMapY - shunyi.getHeight(), shunyi.getWidth(),
						shunyi.getHeight());

				g.drawImage(shunyi, member.drawX - 10, member.drawY + MainCanvas.ViewMapY - shunyi.getHeight(), 0);
			} else {
				g.setClip(member.drawX - 10, member.drawY + MainCanvas.ViewMapY + 10 - shunyi.getHeight(),
						shunyi.getWidth(), shunyi.getHeight());

				g.drawImage(shunyi, member.drawX - 10, member.drawY + MainCanvas.ViewMapY + 10 - shunyi.getHeight(), 0);
			}
			jinengCount++;
			if (jinengCount > 10) {
				jinengCount = 0;
				member.playerState[9] = false;
			}
		} else if (member.ifbianXing) {
			setMemberTransform(member, member.transform);
			member.ani.setPosition(member.drawX, member.drawY + MainCanvas.ViewMapY);
			member.ani.paint(g);
			member.ani.nextFrame();
		} else if (member.playerState[10]) { // 变身道具变身时播放特效
			// Plays bianxing once, then rewinds it and clears ifTransform. Later frames then draw
			// the plain ani while state 10 stays set.
			if (member.ifTransform && member.bianxing != null) {
				member.bianxing.setLoop(false);
				member.bianxing.setPosition(member.drawX, member.drawY + MainCanvas.ViewMapY);
				member.bianxing.paint(g);
				member.bianxing.nextFrame();
				if (member.bianxing.loopFinished) {
					member.bianxing.sequenceIndex = 0;
					member.ifTransform = false;
				}
			} else {
				setMemberTransform(member, member.transform);
				member.ani.setPosition(member.drawX, member.drawY + MainCanvas.ViewMapY);
				member.ani.paint(g);
				member.ani.nextFrame();
			}

		} else {
			// The full clip is needed because the animations below do not set one.
			setMemberTransform(member, member.transform);
			g.setClip(0, 0, ICanvas.ScreenWidth, ICanvas.ScreenHeight);
			// 死亡
			if (member.ani.actionIndex == 3) {

				g.drawImage(deadImage, member.drawX, member.drawY + MainCanvas.ViewMapY + 5, 0x01
						| 0x20);

			} else {
				// Layers are painted in order body, clothing effect, head, weapon, weapon effect,
				// and later layers cover earlier ones. The mounted path uses tou without a check,
				// so mounted members need it.
				if (member.ma == null) {
					member.ani.setPosition(member.drawX, member.drawY + MainCanvas.ViewMapY);
					member.ani.paint(g);
					member.ani.nextFrame();
					if (member.yifuLV > 0 && member.yftx != null) {
						// yifuLV counts from 1, so level 1 selects action 0.
						member.yftx.setAction(member.yifuLV - 1);
						member.yftx.setPosition(member.drawX, member.drawY + MainCanvas.ViewMapY);
						member.yftx.paint(g);
						member.yftx.nextFrame();
					}

					if (member.tou != null) {
						member.tou.setPosition(member.drawX, member.drawY + MainCanvas.ViewMapY);
						member.tou.paint(g);
						member.tou.nextFrame();
					}

					if (member.wq != null) {
						member.wq.setPosition(member.drawX, member.drawY + MainCanvas.ViewMapY);
						member.wq.paint(g);
						member.wq.nextFrame();

						// The weapon effect tx shows only while the member is alive.
						if (member.meHP > 0) {
							if (member.tx != null) {
								member.tx.setPosition(member.drawX, member.drawY + MainCanvas.ViewMapY);
								member.tx.paint(g);
								member.tx.nextFrame();
							}
						}

						if (member.wuqiLV > 0 && member.wqtx != null) {
							member.wqtx.setPosition(member.drawX, member.drawY + MainCanvas.ViewMapY);
							member.wqtx.paint(g);
							member.wqtx.nextFrame();
						}
					}

				} else {
					member.ma.setPosition(member.drawX, member.drawY + MainCanvas.ViewMapY);
					member.ma.paint(g);
					member.ma.nextFrame();

					member.ani.setPosition(member.drawX, member.drawY + MainCanvas.ViewMapY);
					member.ani.paint(g);
					member.ani.nextFrame();

					if (member.yifuLV > 0 && member.yftx != null) {
						// The clothing effect is raised 25 px for mount ids below 100 other than
						// 21 and 22, and 32 px otherwise.
						int my;
						if (member.isMa < 100 && member.isMa != 21 && member.isMa != 22)
							my = 25;
						else
							my = 32;
						member.yftx.setAction(member.yifuLV - 1);
						member.yftx.setPosition(member.drawX, member.drawY + MainCanvas.ViewMapY - my);
						member.yftx.paint(g);
						member.yftx.nextFrame();
					}

					member.tou.setPosition(member.drawX, member.drawY + MainCanvas.ViewMapY);
					member.tou.paint(g);
					member.tou.nextFrame();

					if (member.wq != null) {
						member.wq.setPosition(member.drawX, member.drawY + MainCanvas.ViewMapY);
						member.wq.paint(g);
						member.wq.nextFrame();

						if (member.meHP > 0) {
							if (member.tx != null) {
								member.tx.setPosition(member.drawX, member.drawY + MainCanvas.ViewMapY);
								member.tx.paint(g);
								member.tx.nextFrame();
							}
						}

						if (member.wuqiLV > 0 && member.wqtx != null) {
							member.wqtx.setPosition(member.drawX, member.drawY + MainCanvas.ViewMapY);
							member.wqtx.paint(g);
							member.wqtx.nextFrame();
						}
					}

				}

				if (member.ogmUID == igMainGame.ogMember.ogmUID) {
					// 升级
					if (igMainCanvas.upNum > 0) {
						upLV.ani.setPosition(member.drawX, member.drawY + MainCanvas.ViewMapY);
						upLV.ani.paint(g);
						upLV.ani.nextFrame();
						upLV.ani.setAction(0);
						igMainCanvas.upNum--;
					}
				}

				// maY is always 0, so mounted and on-foot effects below use the same offset.
				int maY = 0;
				if (member.meHP <= 0) {
					maY = 0;
				}

				// One-shot effects have looping turned off. When the loop finishes they are
				// rewound and their state is cleared.
				if (member.playerState[11] && member.zhiyu != null) { // 治愈术
					member.zhiyu.setLoop(false);
					if (member.ma == null) {
						member.zhiyu.setPosition(member.drawX, member.drawY + MainCanvas.ViewMapY - 36);
					} else {
						member.zhiyu.setPosition(member.drawX, member.drawY + MainCanvas.ViewMapY - maY - 36);
					}
					member.zhiyu.paint(g);
					member.zhiyu.nextFrame();
					if (member.zhiyu.loopFinished) {
						member.zhiyu.sequenceIndex = 0;
						member.playerState[11] = false;
					}
				}
				if (member.playerState[14] && member.leipi != null) { // 雷劈
					member.leipi.setLoop(false);
					if (member.ma == null) {
						member.leipi.setPosition(member.drawX, member.drawY + MainCanvas.ViewMapY - 36);
					} else {
						member.leipi.setPosition(member.drawX, member.drawY + MainCanvas.ViewMapY - maY - 36);
					}
					member.leipi.paint(g);
					member.leipi.nextFrame();

					// magicTime[14] works as a fired flag, so the vibration happens once per
					// strike. The flag is reset only when the animation finishes.
					if (member.ogmUID == igMainGame.ogMember.ogmUID) {
						if (member.magicTime[14] == 0) {
							member.magicTime[14]++;
							if (igMainGame.ifShake) {
								g.vibrator.vibrate(50);
							}
						}
					}
					if (member.leipi.loopFinished) {
						member.leipi.sequenceIndex = 0;
						member.playerState[14] = false;
						member.magicTime[14] = 0;

					}
				}
				// Drawn for as long as the state flag stays set; nothing in this method clears it.
				if (member.playerState[12] && member.bingdong != null) { // 冰冻术
					if (member.ma == null) {
						member.bingdong.setPosition(member.drawX, member.drawY + MainCanvas.ViewMapY);
					} else {
						member.bingdong.setPosition(member.drawX, member.drawY + MainCanvas.ViewMapY - maY);
					}
					member.bingdong.paint(g);
					member.bingdong.nextFrame();
				}
				if (member.playerState[15] && member.chaofeng != null) { // 嘲讽
					if (member.ma == null) {
						member.chaofeng.setPosition(member.drawX, member.drawY + MainCanvas.ViewMapY);
					} else {
						member.chaofeng.setPosition(member.drawX, member.drawY + MainCanvas.ViewMapY - maY);
					}
					member.chaofeng.paint(g);
					member.chaofeng.nextFrame();
				}

				// States 21 to 23 are timed. The counter reaches 51 on the 51st draw, which clears
				// the state but still paints that frame, so the effect shows for 51 draws. States
				// 24 to 27 use the same pattern with 5 and show for 6 draws.
				if (member.playerState[21] && member.huilan != null) {
					member.magicTime[21]++;
					if (member.magicTime[21] > 50) {
						member.magicTime[21] = 0;
						member.playerState[21] = false;
					}
					if (member.ma == null) {
						member.huilan.setPosition(member.drawX, member.drawY + MainCanvas.ViewMapY);
					} else {
						member.huilan.setPosition(member.drawX, member.drawY + MainCanvas.ViewMapY - maY);
					}
					member.huilan.paint(g);
					member.huilan.nextFrame();
				}

				if (member.playerState[22] && member.huixue != null) {
					member.magicTime[22]++;
					if (member.magicTime[22] > 50) {
						member.magicTime[22] = 0;
						member.playerState[22] = false;
					}
					if (member.ma == null) {
						member.huixue.setPosition(member.drawX, member.drawY + MainCanvas.ViewMapY);
					} else {
						member.huixue.setPosition(member.drawX, member.drawY + MainCanvas.ViewMapY - maY);
					}
					member.huixue.paint(g);
					member.huixue.nextFrame();
				}

				if ((member.playerState[16] || member.playerState[19]) && member.jiagong != null) {
					if (member.ma == null) {
						member.jiagong.setPosition(member.drawX, member.drawY + MainCanvas.ViewMapY);
					} else {
						member.jiagong.setPosition(member.drawX, member.drawY + MainCanvas.ViewMapY - maY);
					}
					member.jiagong.paint(g);
					member.jiagong.nextFrame();
				}

				if (member.playerState[17] && member.jiabao != null) {
					if (member.ma == null) {
						member.jiabao.setPosition(member.drawX, member.drawY + MainCanvas.ViewMapY);
					} else {
						member.jiabao.setPosition(member.drawX, member.drawY + MainCanvas.ViewMapY - maY);
					}
					member.jiabao.paint(g);
					member.jiabao.nextFrame();
				}

				if (member.playerState[23] && member.qusan != null) {
					member.magicTime[23]++;
					if (member.magicTime[23] > 50) {
						member.magicTime[23] = 0;
						member.playerState[23] = false;
					}
					if (member.ma == null) {
						member.qusan.setPosition(member.drawX, member.drawY + MainCanvas.ViewMapY);
					} else {
						member.qusan.setPosition(member.drawX, member.drawY + MainCanvas.ViewMapY - maY);
					}
					member.qusan.paint(g);
					member.qusan.nextFrame();
				}

				if (member.playerState[24] && member.qungong1 != null) {
					member.magicTime[24]++;
					if (member.magicTime[24] > 5) {
						member.magicTime[24] = 0;
						member.playerState[24] = false;
					}
					if (member.ma == null) {
						member.qungong1.setPosition(member.drawX, member.drawY + MainCanvas.ViewMapY);
					} else {
						member.qungong1.setPosition(member.drawX, member.drawY + MainCanvas.ViewMapY - maY);
					}
					member.qungong1.paint(g);
					member.qungong1.nextFrame();
				}

				if (member.playerState[25] && member.qungong2 != null) {
					member.magicTime[25]++;
					if (member.magicTime[25] > 5) {
						member.magicTime[25] = 0;
						member.playerState[25] = false;
					}
					if (member.ma == null) {
						member.qungong2.setPosition(member.drawX, member.drawY + MainCanvas.ViewMapY);
					} else {
						member.qungong2.setPosition(member.drawX, member.drawY + MainCanvas.ViewMapY - maY);
					}
					member.qungong2.paint(g);
					member.qungong2.nextFrame();
				}

				if (member.playerState[26] && member.qungong3 != null) {
					member.magicTime[26]++;
					if (member.magicTime[26] > 5) {
						member.magicTime[26] = 0;
						member.playerState[26] = false;
					}
					if (member.ma == null) {
						member.qungong3.setPosition(member.drawX, member.drawY + MainCanvas.ViewMapY);
					} else {
						member.qungong3.setPosition(member.drawX, member.drawY + MainCanvas.ViewMapY - maY);
					}
					member.qungong3.paint(g);
					member.qungong3.nextFrame();
				}

				if (member.playerState[27] && member.shifa != null) {
					member.magicTime[27]++;
					if (member.magicTime[27] > 5) {
						member.magicTime[27] = 0;
						member.playerState[27] = false;
					}
					if (member.ma == null) {
						member.shifa.setPosition(member.drawX, member.drawY + MainCanvas.ViewMapY);
					} else {
						member.shifa.setPosition(member.drawX, member.drawY + MainCanvas.ViewMapY - maY);
					}
					member.shifa.paint(g);
					member.shifa.nextFrame();
				}

			}
		}

		// The pet sits 50 px to the right when transform is 0 and to the left otherwise. It is
		// raised 50 px on foot and 70 px when mounted.
		if (member.shen != null) {
			int chongwuX;
			if (member.transform == 0)
				chongwuX = 50;
			else
				chongwuX = -50;
			int chongwuY;
			if (member.ma == null)
				chongwuY = 50;
			else
				chongwuY = 70;
			member.shen.setPosition(member.drawX + chongwuX, member.drawY + MainCanvas.ViewMapY - chongwuY);
			member.shen.paint(g);
			member.shen.nextFrame();
		}

		if (member.ani.loopFinished) {
			setMemberAction(member, 0);
		}

		// Magic is drawn after the body so that it covers it.
		drawMagic(g, member);

		// Here yI means something else: 35 when mounted, 0 on foot or transformed.
		int yI = 0;
		if (member.isMa != -1)
			yI = 35;
		if (member.ifbianXing)
			yI = 0;

		for (int i = 1; i < member.playerState.length; i++) {
			if (member.playerState[i]) {
				// The invisibility icon is shown only to the own player, since other invisible
				// members returned at the top.
				if (i == 6 && yinshen != null) {
					if (member.ogmUID == igMainGame.ogMember.ogmUID) {
						g.setClip(member.drawX - yinshen.getWidth() / 2, member.drawY + MainCanvas.ViewMapY
								- yinshen.getHeight() - yI, yinshen.getWidth(), yinshen.getHeight());
						g.drawImage(yinshen, member.drawX - yinshen.getWidth() / 2, member.drawY + MainCanvas.ViewMapY
								- yinshen.getHeight() - yI, 0);
					}
				} else if (i == 7 && member.wudi != null) {
					member.wudi.setPosition(member.drawX, member.drawY + MainCanvas.ViewMapY - yI);
					member.wudi.paint(g);
					member.wudi.nextFrame();
				}
			}
		}

		// Action 2 is dropped back to 0 once its sequence is at frame 0 after this draw.
		if (member.ani.actionIndex == 2 && member.ani.sequenceIndex == 0)
			setMemberAction(member, 0);
	}

    public void drawMonster(Graphics g, Member drawMember)
    {
    	// Resets any clip left by earlier drawing so the sprite is not cut off.
    	g.setClip(0.0f, 0.0f, ScreenWidth, ScreenHeight);
        if (drawMember.type == 101)
        {
            if (drawMember.iImageRole != null)
            {
                Image ima = drawMember.iImageRole;
                int w = drawMember.iImageRole.getWidth();
                int h = drawMember.iImageRole.getHeight();
                short xi = drawMember.drawX, yi = drawMember.drawY;
                // Type 101 is a static image anchored at its bottom centre, so drawY is the feet
                // line.
                g.drawRegion(ima, 0, 0, w, h, 0, xi, MainCanvas.ViewMapY + yi, Graphics.HCENTER | Graphics.BOTTOM);
                // Elite levels 3 and 4 pass 0xFF instead of 0xFF0000 as the second colour.
                if (drawMember.elitelevel == (byte) 3 || drawMember.elitelevel == (byte) 4)
                {
                    igMainCanvas.drawFont(g, drawMember.ogmName,
                            drawMember.drawX - font.stringWidth(drawMember.ogmName) / 2,
                            drawMember.drawY + MainCanvas.ViewMapY - drawMember.iImageRole.getHeight() - 5, 0xFFFF00, 0xFF);
                }
                else
                {
                    igMainCanvas.drawFont(g, drawMember.ogmName,
                            drawMember.drawX - font.stringWidth(drawMember.ogmName) / 2,
                            drawMember.drawY + MainCanvas.ViewMapY - drawMember.iImageRole.getHeight() - 5, 0xFFFF00, 0xFF0000);
                }
            }
        }
        else if (drawMember.type == 2)
        {

            // hidden players are not drawn
            if (drawMember.playerState[6])
            {
                return;
            }
            if (drawMember.elitelevel == (byte) 3 || drawMember.elitelevel == (byte) 4)
            {
                // Player names sit fontHeight+80 px above drawY.
                igMainCanvas.drawFont(g, drawMember.ogmName,
                        drawMember.drawX - font.stringWidth(drawMember.ogmName) / 2, drawMember.drawY + MainCanvas.ViewMapY
                                - (fontHeight + 70 + 10), 0xFFFF00, 0xFF);
            }
            else
            {
                igMainCanvas.drawFont(g, drawMember.ogmName,
                        drawMember.drawX - font.stringWidth(drawMember.ogmName) / 2, drawMember.drawY + MainCanvas.ViewMapY
                                - (fontHeight + 70 + 10), 0xFFFF00, 0xFF0000);
            }

            // buff icons above the name, one frame of the 7-frame strip each
            int myState = 0;
            // Counts active buffs (value 1) to size the icon row.
            for (int i = 0; i < drawMember.member_buff.length; i++)
            {
                if (drawMember.member_buff[i] == 1)
                {
                    myState++;
                }
            }
            if (myState > 0)
            {
                // playerBuff is a strip of 7 equal frames. The icon row is centred on drawX: with
                // a 140-px strip and 3 active buffs it is 60 px wide and starts at drawX-30.
                int beginx = drawMember.drawX - playerBuff.getWidth() * myState / 7 / 2;
                g.setClip(beginx, drawMember.drawY + MainCanvas.ViewMapY - (fontHeight + 70 + 10)
                        - fontHeight, playerBuff.getWidth() * myState / 7, playerBuff.getHeight());
                int count = 0;
                for (int i = 0; i < drawMember.member_buff.length; i++)
                {
                    if (drawMember.member_buff[i] == 1)
                    {
                        // Source x selects frame i, so the buff slot index picks the icon.
                        // Destination x uses count, so active icons are packed side by side with
                        // no gaps for inactive slots.
                        g.drawRegion(playerBuff, playerBuff.getWidth() * i / 7, 0, playerBuff.getWidth() / 7,
                                playerBuff.getHeight(), 0, beginx + playerBuff.getWidth() * count / 7, drawMember.drawY
                                        + MainCanvas.ViewMapY - (fontHeight + 70 + 10) - fontHeight, 0);
                        count++;
                    }
                }
            }

            int ii = 0;
            // Only states 1 to 5 (images 0 to 4 of the 5-element array) and 13 get an icon here.
            // Index 0 and all other states are skipped.
            for (int i = 1; i < drawMember.playerState.length; i++)
            {
                if (drawMember.playerState[i])
                {
                    if (i <= 5)
                    {
                        ii++;
                        // State icons grow leftward from the fight icon, which always keeps its
                        // slot left of the name. With a 20-px fight icon and 16-px state icons,
                        // the first active state sits at nameX-36 and the second at nameX-52.
                        g.setClip(drawMember.drawX - font.stringWidth(drawMember.ogmName) / 2
                                - playerFight.getWidth() - playerState[i - 1].getWidth() * ii, drawMember.drawY
                                + MainCanvas.ViewMapY - (fontHeight + 70 + 10), playerState[i - 1]
                                .getWidth(), playerState[i - 1].getHeight());
                        g.drawImage(playerState[i - 1], drawMember.drawX - font.stringWidth(drawMember.ogmName) / 2
                                - playerFight.getWidth() - playerState[i - 1].getWidth() * ii, drawMember.drawY
                                + MainCanvas.ViewMapY - (fontHeight + 70 + 10), Graphics.LEFT | Graphics.TOP);
                    }
                    else if (i == 13)
                    {
                        g.setClip(drawMember.drawX - font.stringWidth(drawMember.ogmName) / 2 - playerFight.getWidth(),
                                drawMember.drawY + MainCanvas.ViewMapY - (fontHeight + 70 + 10), playerFight
                                        .getWidth(), playerFight.getHeight());
                        g.drawImage(playerFight, drawMember.drawX - font.stringWidth(drawMember.ogmName) / 2
                                - playerFight.getWidth(), drawMember.drawY + MainCanvas.ViewMapY
                                - (fontHeight + 70 + 10), Graphics.LEFT | Graphics.TOP);
                    }
                }
            }

            // The state icons left a narrow clip, so the full screen is restored before the bars.
            g.setClip(0.0f, 0.0f, ScreenWidth, ScreenHeight);

            if (drawMember.ogmLevel != -1)
            {
            	if (drawMember.B_R != 0)
                {
                    if (drawMember.B_R == 1)
                    {
                        g.setColor(0, 0, 255);
                    }
                    else
                    {
                        g.setColor(255, 0, 0);
                    }
                    // For a nonzero B_R a side marker is drawn, blue for 1 and red otherwise, with
                    // a 35-px HP bar. meHP 50 of 200 gives 35*50/200 = 8 px. Multiplying first
                    // keeps small ratios from truncating to 0.
                    g.fillRect(drawMember.drawX - font.getHeight() - 3 - 10, drawMember.drawY + MainCanvas.ViewMapY - 75, font.getHeight(),
                            font.getHeight());
                    g.setColor(0xff0000);
                    int width = 35 * drawMember.meHP / drawMember.meMaxHP;
                    g.fillRect(drawMember.drawX - 10, drawMember.drawY + MainCanvas.ViewMapY - 70 - 3, width, 5);
                }
                else
                {

                    // The level badge moves 16 px left per digit, matching the 16-px glyph width
                    // given to drawShuZi. Level 23 shifts it 32 px.
                    g.drawImage(
                            lvImage,
                            drawMember.drawX - lvImage.getWidth() - 2
                                - new StringBuilder(String.valueOf(drawMember.ogmLevel)).toString().length() * 16,
                            drawMember.drawY + MainCanvas.ViewMapY - 75, Graphics.LEFT | Graphics.TOP);

                    igMainCanvas.drawShuZi(g, this.xueLevel, drawMember.ogmLevel + "",
                            drawMember.drawX - 2 - new StringBuilder(String.valueOf(drawMember.ogmLevel)).toString().length() * 16,
                            drawMember.drawY + MainCanvas.ViewMapY - 77, 16, 14);
                    g.setColor(0xff0000);
                    // Without a side marker the HP bar is 25 px at full health.
                    int width = 25 * drawMember.meHP / drawMember.meMaxHP;
                    g.fillRect(drawMember.drawX, drawMember.drawY + MainCanvas.ViewMapY - 70 - 3, width, 5);
                }
            }

            // State 10 first plays the bianxing transform once. After that the normal animation is
            // drawn for the rest of the state.
            if (drawMember.playerState[10])
            {
                if (drawMember.ifTransform && drawMember.bianxing != null)
                {
                    drawMember.bianxing.setLoop(false);
                    drawMember.bianxing.setPosition(drawMember.drawX, drawMember.drawY + MainCanvas.ViewMapY);
                    drawMember.bianxing.paint(g);
                    drawMember.bianxing.nextFrame();
                    // Rewinding to frame 0 lets the next transform play from its start.
                    if (drawMember.bianxing.loopFinished)
                    {
                        drawMember.bianxing.sequenceIndex = 0;
                        drawMember.ifTransform = false;
                    }
                }
                else
                {
                    drawMember.ani.setTransform(drawMember.transform);
                    drawMember.ani.setPosition(drawMember.drawX, drawMember.drawY + MainCanvas.ViewMapY);
                    drawMember.ani.paint(g);
                    drawMember.ani.nextFrame();
                }

                // jinengCount is a single field on this canvas, so every member drawn with state
                // 10 advances it. After 101 advances state 10 and magicTime[10] are cleared and
                // jiechuZhongzhao is called with 31.
                jinengCount++;
                if (jinengCount > 100)
                {
                    jinengCount = 0;
                    drawMember.playerState[10] = false;
                    drawMember.magicTime[10] = 0;
                    igMainGame.jiechuZhongzhao(drawMember, 31, false);
                }
            }
            else
            {
                drawMember.ani.setTransform(drawMember.transform);
                drawMember.ani.setPosition(drawMember.drawX, drawMember.drawY + MainCanvas.ViewMapY);
                drawMember.ani.paint(g);
                drawMember.ani.nextFrame();
            }
            // After action 2 is painted for one frame the animation falls back to action 0.
            if (drawMember.ani != null && drawMember.ani.actionIndex == 2)
            {
                drawMember.ani.setAction(0);
            }
            
            
    		
			// Drawn after the body so magic effects overlay it.
			drawMagic(g, drawMember);

            for (int j = 1; j < drawMember.playerState.length; j++)
            {
                if (drawMember.playerState[j])
                {
                    if (j == 6)
                    {
                        if (yinshen != null)
                        {
                            g.setClip(drawMember.drawX - (yinshen.getWidth() / 2), drawMember.drawY + MainCanvas.ViewMapY
                                    - yinshen.getHeight(), yinshen.getWidth(), yinshen.getHeight());
                            g.drawImage(yinshen, drawMember.drawX - (yinshen.getWidth() / 2), drawMember.drawY
                                    + MainCanvas.ViewMapY - yinshen.getHeight(), 0);
                        }
                    }
                    else if (j == 7)
                    {
                        if (drawMember.wudi != null)
                        {
                            // The sequence is rewound before every paint, so wudi always shows its
                            // first frame.
                            drawMember.wudi.sequenceIndex = 0;
                            drawMember.wudi.setPosition(drawMember.drawX, drawMember.drawY + MainCanvas.ViewMapY);
                            drawMember.wudi.paint(g);
                            drawMember.wudi.nextFrame();
                        }
                    }

                }
            }
            // zhiyu and leipi play once and clear their own state flag when the loop ends. zhiyu
            // is raised 36 px.
            if (drawMember.playerState[11] && drawMember.zhiyu != null)
            {
                drawMember.zhiyu.setLoop(false);
                drawMember.zhiyu.setPosition(drawMember.drawX, drawMember.drawY + MainCanvas.ViewMapY - 36);
                drawMember.zhiyu.paint(g);
                drawMember.zhiyu.nextFrame();
                if (drawMember.zhiyu.loopFinished)
                {
                    drawMember.zhiyu.sequenceIndex = 0;
                    drawMember.playerState[11] = false;
                }
            }
            if (drawMember.playerState[14] && drawMember.leipi != null)
            {
                drawMember.leipi.setLoop(false);
                drawMember.leipi.setPosition(drawMember.drawX, drawMember.drawY + MainCanvas.ViewMapY);
                drawMember.leipi.paint(g);
                drawMember.leipi.nextFrame();
                if (drawMember.leipi.loopFinished)
                {
                    drawMember.leipi.sequenceIndex = 0;
                    drawMember.playerState[14] = false;
                }
            }

        }

        // This and the qungong effects below apply to every member type, not only players.
        // bingdong keeps looping while state 12 stays set.
        if (drawMember.playerState[12] && drawMember.bingdong != null)
        {
            drawMember.bingdong.setPosition(drawMember.drawX, drawMember.drawY + MainCanvas.ViewMapY);
            drawMember.bingdong.paint(g);
            drawMember.bingdong.nextFrame();
        }

        // The counter rises before the check, so the effect is painted on 6 draws. On the sixth
        // draw the counter hits 6, the state is cleared and the frame is still painted.
        if (drawMember.playerState[24] && drawMember.qungong1 != null)
        {
            drawMember.magicDisplayTime[24]++;
            if (drawMember.magicDisplayTime[24] > 5)
            {
                drawMember.magicDisplayTime[24] = 0;
                drawMember.playerState[24] = false;
            }

            drawMember.qungong1.setPosition(drawMember.drawX, drawMember.drawY + MainCanvas.ViewMapY);
            drawMember.qungong1.paint(g);
            drawMember.qungong1.nextFrame();
        }

        if (drawMember.playerState[25] && drawMember.qungong2 != null)
        {
            drawMember.magicDisplayTime[25]++;
            if (drawMember.magicDisplayTime[25] > 5)
            {
                drawMember.magicDisplayTime[25] = 0;
                drawMember.playerState[25] = false;
            }

            drawMember.qungong2.setPosition(drawMember.drawX, drawMember.drawY + MainCanvas.ViewMapY);
            drawMember.qungong2.paint(g);
            drawMember.qungong2.nextFrame();
        }

        if (drawMember.playerState[26] && drawMember.qungong3 != null)
        {
            drawMember.magicDisplayTime[26]++;
            if (drawMember.magicDisplayTime[26] > 5)
            {
                drawMember.magicDisplayTime[26] = 0;
                drawMember.playerState[26] = false;
            }

            drawMember.qungong3.setPosition(drawMember.drawX, drawMember.drawY + MainCanvas.ViewMapY);
            drawMember.qungong3.paint(g);
            drawMember.qungong3.nextFrame();
        }

    }


    /**
     * Draws the team panel. The header image is flipped (transform 2) when ifzuduiJT is false, and
     * the panel then stops after the header. Each row refreshes its stats from the matching
     * visible player by ogmUID, otherwise it uses the stored values.
     */
    public void drawDrankBlood()
    {
        int x = 0;
        int y = touBj.getHeight() - 10;

        int minWidth = 57;
        boolean ifmagic = true;

        graphics.setClip(x, y, igMainCanvas.zuduiJT.getWidth(), igMainCanvas.zuduiJT.getHeight());
        graphics.drawRegion(igMainCanvas.zuduiJT, 0, 0, igMainCanvas.zuduiJT.getWidth(), igMainCanvas.zuduiJT.getHeight(), ifzuduiJT?0:2, x, y,
                Graphics.LEFT | Graphics.TOP);

        if (!ifzuduiJT)
        {
            return;
        }
        y += igMainCanvas.zuduiJT.getHeight();
        for (int i = 0; i < igMainGame.Drank.size(); i++)
        {
            Member D = (Member) igMainGame.Drank.elementAt(i);
            boolean ifnull = true;
            igMainCanvas.drawClipImage(graphics, x, y, igMainCanvas.zuduiBg.getWidth(), igMainCanvas.zuduiBg.getHeight(), 0f, 0f,
                    igMainCanvas.zuduiBg);

            igMainCanvas.drawClipImage(graphics, x + 41, y + igMainCanvas.zuduiBg.getHeight() / 2 + 5,
                    igMainCanvas.zuiXue.getWidth(), igMainCanvas.zuiXue.getHeight(), 0f, 0f, igMainCanvas.zuiXue);

            igMainCanvas.drawClipImage(graphics, x + 10,
                    y + igMainCanvas.zuduiBg.getHeight() - igMainCanvas.zuduiLv.getHeight() - 3, igMainCanvas.zuduiLv
                            .getWidth(), igMainCanvas.zuduiLv.getHeight(), 0f, 0f, igMainCanvas.zuduiLv);

            if (D.touxiang != null)
            {
                graphics.setClip(0f, 0f, ScreenWidth, ScreenHeight);
                graphics.drawImage(D.touxiang, x + 10, y + 4, Graphics.LEFT | Graphics.TOP);
            }

            // season 0 marks the team leader. If the leader is not in slot 0 it is swapped there
            // and the loop ends, so the rows after it are not drawn until the next call.
            if (D.season == 0)
            {
                // the team leader is moved to the first slot
                if (i != 0)
                {
                    Member ds = new Member();
                    ds = (Member) igMainGame.Drank.elementAt(0);
                    igMainGame.Drank.setElementAt(D, 0);
                    igMainGame.Drank.setElementAt(ds, i);
                    break;
                }
                graphics.drawImage(drank_C, x, y, Graphics.LEFT | Graphics.TOP);
            }
            int ii = 0;
            while (ii < V_Player.size())
            {
            	Member P = (Member) V_Player.elementAt(ii);
                if (D.ogmUID != P.ogmUID)
                {
                    ii++;
                    continue;
                }

                D.ogmName = P.ogmName;
                D.meMP = P.meMP;
                D.meMaxMP = P.meMaxMP;
                D.meHP = P.meHP;
                D.meMaxHP = P.meMaxHP;
                D.ogmLevel = P.ogmLevel;
                if (D.touxiang == null)
                {
                    // The portrait is loaded once, on the first match, from the player's sex and
                    // type.
                    D.touxiang = InitIMG.getImage("/ttou" + (int) P.ogmSex + "_" + (int) P.ogmType + ".png");
                }

                igMainCanvas.drawFont(graphics, D.ogmName, x + 40, y + 6, 0, 0xFFF4B7);
                ifnull = false;
                igMainCanvas.drawShuZi(graphics, igMainCanvas.zuduiShuzi, D.ogmLevel + "", x + 10
                        + igMainCanvas.zuduiLv.getWidth(), y + igMainCanvas.zuduiBg.getHeight()
                        - igMainCanvas.zuduiLv.getHeight() - 5, 9, 9);

                if (workImage != null && P.workID > 0)
                {
                    D.workID = P.workID;
                    // workImage holds 15x15 icons in a row. workID 1 reads x=0 and workID 3 reads
                    // x=30, while 0 or less draws nothing.
                    graphics.drawRegion(workImage, 15 * (D.workID - 1), 0, 15, 15, 0, x, y + igMainCanvas.zuduiBg.getHeight()
                            - igMainCanvas.zuduiLv.getHeight() - 3 - workImage.getHeight(), Graphics.LEFT | Graphics.TOP);

                }

                graphics.setClip(x, y, igMainCanvas.zuduiBg.getWidth(), igMainCanvas.zuduiBg.getHeight());
                graphics.setColor(0xff0000);
                // Bars are 57 px at full. HP 30 of 60 gives 28 px. Visible rows use 4-px bars and
                // absent rows 3-px bars.
                graphics.fillRect(x + 57, y + igMainCanvas.zuduiBg.getHeight() / 2 + 5 + 2, (D.meHP * minWidth / D.meMaxHP),
                        4);

                graphics.setColor(0x0000ff);
                graphics.fillRect(x + 57, y + igMainCanvas.zuduiBg.getHeight() / 2 + 5 + 9, (D.meMP * minWidth / D.meMaxMP),
                        4);

                if (drankMagic != null && drankMagic.ogmUID == D.ogmUID)
                {
                    ifmagic = false;
                    // The highlighted member uses the on image, placed and sized by the off
                    // image's dimensions.
                    igMainCanvas.drawClipImage(graphics, x + igMainCanvas.zuduiBg.getWidth(), y
                            + (igMainCanvas.zuduiBg.getHeight() - drank_magic_off.getHeight()) / 2, drank_magic_off
                            .getWidth(), drank_magic_off.getHeight(), 0f, 0f, drank_magic_on);
                }
                else
                {
                    igMainCanvas.drawClipImage(graphics, x + igMainCanvas.zuduiBg.getWidth(), y
                            + (igMainCanvas.zuduiBg.getHeight() - drank_magic_off.getHeight()) / 2, drank_magic_off
                            .getWidth(), drank_magic_off.getHeight(), 0f, 0f, drank_magic_off);
                }

                break;

            }
            // member not found among the visible players
            if (ifnull)
            {
                // The name is centred in a 76-px field starting at x+42.
                igMainCanvas.drawFont(graphics, D.ogmName, x + 42 + (76 - ICanvas.font.stringWidth(D.ogmName)) / 2 - 2, y + 3,
                        0, 0xFFF4B7);

                igMainCanvas.drawShuZi(graphics, igMainCanvas.zuduiShuzi, D.ogmLevel + "", x + 10
                        + igMainCanvas.zuduiLv.getWidth(), y + igMainCanvas.zuduiBg.getHeight()
                        - igMainCanvas.zuduiLv.getHeight() - 5, 9, 9);

                if (workImage != null && D.workID > 0)
                {
                    graphics.drawRegion(workImage, 15 * (D.workID - 1), 0, 15, 15, 0, x, y + igMainCanvas.zuduiBg.getHeight()
                            - igMainCanvas.zuduiLv.getHeight() - 3 - workImage.getHeight(), Graphics.LEFT | Graphics.TOP);

                }

                graphics.setClip(x, y, igMainCanvas.zuduiBg.getWidth(), igMainCanvas.zuduiBg.getHeight());
                graphics.setColor(0xff0000);
                graphics.fillRect(x + 57, y + igMainCanvas.zuduiBg.getHeight() / 2 + 5 + 2, (D.meHP * minWidth / D.meMaxHP),
                        3);

                graphics.setColor(0x0000ff);
                graphics.fillRect(x + 57, y + igMainCanvas.zuduiBg.getHeight() / 2 + 5 + 9, (D.meMP * minWidth / D.meMaxMP),
                        3);

            }
            y += igMainCanvas.zuduiBg.getHeight();
        }

        // ifmagic is only cleared inside a V_Player match. If the selected member is absent from
        // V_Player or its row is not reached, drankMagic is reset.
        if (ifmagic)
        {
            drankMagic = null;
        }


    }

    public void drawBlood(Graphics g)
    {
    	
        int x = 0, y = 0;
        g.drawImage(touBj, x, y, Graphics.LEFT | Graphics.TOP);
        g.drawImage(touxiang, x + 12, y + 8, Graphics.LEFT | Graphics.TOP);

        if (igMainGame.Drank != null && igMainGame.Drank.size() > 0 && igMainGame.ogMember.season == 0)
        {
            g.drawImage(drank_C, x + 4, y + 4, Graphics.LEFT | Graphics.TOP);
        }

        g.setClip(x + 4, y + 46, 15, 15);
        // touLv is a strip of 15-px icons indexed by worldID. The 15x15 clip shows one icon, and
        // shifting the image left by worldID*15 brings that icon into the window (worldID 2 draws
        // at x+4-30).
        g.drawImage(touLv, x + 4 - igMainGame.ogMember.worldID * 15, y + 46, Graphics.LEFT | Graphics.TOP);
        igMainCanvas.drawShuZi(g, xueLevel, igMainGame.ogMember.ogmLevel + "", x + 12 + 15, y + 35 + 22, 16, 14);
        

        x += 62;
        y += 35;
        igMainCanvas.drawFont(g, igMainGame.ogMember.ogmName, x + 5, y - 3-fontHeight, 0x463935, 0xFFF585);
        

        int j = 0;
        // Each bar image is read as two halves, full on the left and empty on the right, behind a
        // 60-px clip, so the image is expected to be 120 px wide. With HP 50 of 100, j = 60*50/100
        // = 30; the image starts 30 px left of the clip and shows 30 px of full and 30 px of
        // empty.
        j = xueHp.getWidth() / 2 * igMainGame.ogMember.meHP / igMainGame.ogMember.meMaxHP;
        g.setClip(x + 24, y + 2, 60f, 5f);
        g.drawImage(xueHp, x + 24 - 60 + j, y + 2, Graphics.LEFT | Graphics.TOP);

        j = xueMp.getWidth() / 2 * igMainGame.ogMember.meMP / igMainGame.ogMember.meMaxMP;
        g.setClip(x + 30, y + 12, 60f, 5f);
        g.drawImage(xueMp, x + 30 - 60 + j, y + 12, Graphics.LEFT | Graphics.TOP);

        // Experience is clamped to expNext so the bar never runs past full.
        int s = igMainGame.ogMember.expMin;
        if (s > igMainGame.expNext)
        {
            s = igMainGame.expNext;
        }
        j = xueBody.getWidth() / 2 * s / igMainGame.expNext;
        g.setClip(x + 29, y + 22, 60f, 5f);
        g.drawImage(xueBody, x + 29 - 60 + j, y + 22, Graphics.LEFT | Graphics.TOP);


        g.setClip(x, y, xuekuang.getWidth(), xuekuang.getHeight());
        g.drawImage(xuekuang, x, y, Graphics.LEFT | Graphics.TOP);
    	g.setClip(0f, 0f, ScreenWidth, ScreenHeight);

    }


    
    /**
     * Lists the names of active states 1 to 7, 12 and 15 to 20, one line each below the portrait
     * frame. h counts the lines drawn.
     */
    public void drawogMemberState(Graphics g)
    {

        int h = -1;
        for (int i = 1; i < igMainGame.ogMember.playerState.length; i++)
        {
            if (!igMainGame.ogMember.playerState[i])
            {
                continue;
            }
            else
            {
                if (!(i >= 1 && i <= 7 || i == 12 || (i >= 15 && i <= 20) ))
                {
                    continue;
                }
                h++;
                igMainCanvas.drawFont(g, playerStateInfo[i], 5, touBj.getHeight() + g.getFont().getHeight() + fontHeight
                        * h, 0, 0xC1FF79);
            }
        }
    }    //选中的目标
    
    /**
     * Each entry is drawn and then its Num is lowered by 10, and it is removed once Num reaches
     * zero or below. The text rises by 10 - Num/10 pixels, so an entry starting at Num 100 climbs
     * 1 pixel per frame.
     */
    public void drawHP(Graphics graph){  ////显示伤害数值
   	 // Digit strips are 10 glyphs wide, so one glyph is width/10. Centering subtracts
   	 // glyph*digits/2: a 100 px strip showing 345 shifts left by 10*3/2 = 15.
   	 if(V_HP.size()>0){
   			 for(int i=0;i<V_HP.size();i++){
   				int digits=1;
   				// Values of 1000 or more are all centred as 4 digits.
   				if (((HPelement)V_HP.elementAt(i)).HPnum>=1000){
   					digits=4;//位数
   				} else if(((HPelement)V_HP.elementAt(i)).HPnum>=100){
   					digits=3;//位数
   				}
   				else if(((HPelement)V_HP.elementAt(i)).HPnum>=10){
   					digits=2;//位数
   				}
   				int offsetX=0;
   				// Type 2 uses the baoji strip, types 1, 3 and 20 use the fashu strip, and types
   				// 11, 23 and the rest of 20..30 draw fightString as text. Type 22 and any other
   				// type use hpimg.
   				if(((HPelement)V_HP.elementAt(i)).attackedType==2){
   					igMainCanvas.drawShuZi(graph, hp_baoji, ""+((HPelement)V_HP.elementAt(i)).HPnum, ((HPelement)V_HP.elementAt(i)).x-hp_baoji.getWidth()/10*digits/2+offsetX, ((HPelement)V_HP.elementAt(i)).y +MainCanvas.ViewMapY- hp_baoji.getHeight()-40-(10-((HPelement)V_HP.elementAt(i)).Num/10)  , hp_baoji.getWidth()/10, hp_baoji.getHeight());	
   				}else if(((HPelement)V_HP.elementAt(i)).attackedType==1 || ((HPelement)V_HP.elementAt(i)).attackedType==3){
   					igMainCanvas.drawShuZi(graph, hp_fashu,""+((HPelement)V_HP.elementAt(i)).HPnum,  ((HPelement)V_HP.elementAt(i)).x-hp_fashu.getWidth()/10*digits/2+offsetX, ((HPelement)V_HP.elementAt(i)).y +MainCanvas.ViewMapY- hp_fashu.getHeight()-40-(10-((HPelement)V_HP.elementAt(i)).Num/10)  , hp_fashu.getWidth()/10, hp_fashu.getHeight());   					
   				}else if(((HPelement)V_HP.elementAt(i)).attackedType==11){
   					igMainCanvas.drawFont(graph, ((HPelement)V_HP.elementAt(i)).fightString,  ((HPelement)V_HP.elementAt(i)).x-font.stringWidth(((HPelement)V_HP.elementAt(i)).fightString)/2,((HPelement)V_HP.elementAt(i)).y +MainCanvas.ViewMapY- hp_fashu.getHeight()-40-(10-((HPelement)V_HP.elementAt(i)).Num/10)+2,0,0xC1FF79);
   				} else if(((HPelement)V_HP.elementAt(i)).attackedType>=20&&((HPelement)V_HP.elementAt(i)).attackedType<=30){
   					if(((HPelement)V_HP.elementAt(i)).attackedType==20)
   						igMainCanvas.drawShuZi(graph, hp_fashu,""+((HPelement)V_HP.elementAt(i)).HPnum,  ((HPelement)V_HP.elementAt(i)).x-hp_fashu.getWidth()/10*digits/2+offsetX, ((HPelement)V_HP.elementAt(i)).y +MainCanvas.ViewMapY- hp_fashu.getHeight()-40-(10-((HPelement)V_HP.elementAt(i)).Num/10)  , hp_fashu.getWidth()/10, hp_fashu.getHeight());   					
   					else if(((HPelement)V_HP.elementAt(i)).attackedType==22)
   						igMainCanvas.drawShuZi(graph, hpimg,""+((HPelement)V_HP.elementAt(i)).HPnum,  ((HPelement)V_HP.elementAt(i)).x-hpimg.getWidth()/10*digits/2+offsetX, ((HPelement)V_HP.elementAt(i)).y +MainCanvas.ViewMapY- hpimg.getHeight()-40-(10-((HPelement)V_HP.elementAt(i)).Num/10)  , hpimg.getWidth()/10, hpimg.getHeight());   					
   					else if(((HPelement)V_HP.elementAt(i)).attackedType==23){
   						// Type 23 text sits one fashu strip height lower than the other text
   						// entries.
   						igMainCanvas.drawFont(graph, ((HPelement)V_HP.elementAt(i)).fightString,  ((HPelement)V_HP.elementAt(i)).x-font.stringWidth(((HPelement)V_HP.elementAt(i)).fightString)/2,((HPelement)V_HP.elementAt(i)).y +MainCanvas.ViewMapY- hp_fashu.getHeight()-40-(10-((HPelement)V_HP.elementAt(i)).Num/10)+hp_fashu.getHeight()+2,0,0xC1FF79);
   					}else
   						igMainCanvas.drawFont(graph, ((HPelement)V_HP.elementAt(i)).fightString,  ((HPelement)V_HP.elementAt(i)).x-font.stringWidth(((HPelement)V_HP.elementAt(i)).fightString)/2,((HPelement)V_HP.elementAt(i)).y +MainCanvas.ViewMapY- hp_fashu.getHeight()-40-(10-((HPelement)V_HP.elementAt(i)).Num/10)+2,0,0xC1FF79);
   				}else{
   					igMainCanvas.drawShuZi(graph, hpimg, ""+((HPelement)V_HP.elementAt(i)).HPnum, ((HPelement)V_HP.elementAt(i)).x-hpimg.getWidth()/10*digits/2+offsetX, ((HPelement)V_HP.elementAt(i)).y +MainCanvas.ViewMapY- hpimg.getHeight()-40-(10-((HPelement)V_HP.elementAt(i)).Num/10)  , hpimg.getWidth()/10, hpimg.getHeight());						
   				}
   		 		((HPelement)V_HP.elementAt(i)).Num-=10;
   		 		if(((HPelement)V_HP.elementAt(i)).Num<=0)
   		 			V_HP.removeElementAt(i);
   			 }
   		 }		   
   }
  
  /**
   * moveNum is lowered once per call for every index. When it reaches zero, index 3 zeroes
   * mubiaoPlayer's HP and any other index zeroes the HP of every monster. Then isMagic is cleared
   * and V_magic is emptied, so mubiaoPlayer must be set before an index 3 effect runs out.
   */
  public void drawMagic(Graphics graph,int index){  //进入特效
    	 Member mSprite;
    	 igMainGame.ogMember.moveNum-=1;  //持续时间帧数
    	 switch(index){
    	 case 0:
    		 for(int i=0;i<V_magic.size();i++){
    			 mSprite = (Member)V_magic.elementAt(i);
    			 mSprite.ani.setLoop(false);// 是否循环播放动画指定关闭
    			 mSprite.ani.setPosition(mSprite.drawX, mSprite.drawY+MainCanvas.ViewMapY);
    			 mSprite.ani.paint(graph);
    			 mSprite.ani.nextFrame();
     			// Past newY the sprite switches to action 1. Once that loop ends, it respawns 10
     			// to 100 px above newY at a random x kept 20 px inside the screen edges.
     			if(mSprite.drawY>mSprite.newY){
     				mSprite.ani.setAction(1);
     				if(mSprite.ani.loopFinished){
     					mSprite.AttackNum=0;
    				    mSprite.drawY=(short)igMainCanvas.getRandomInt(mSprite.newY-100, mSprite.newY-10);
     				    mSprite.drawX=(short)igMainCanvas.getRandomInt(20,ScreenWidth-20);
     				} 
     			
    			}else{
    				// Transform 0 drifts left and any other transform drifts right, 5 px per frame
    				// on each axis.
    				if(mSprite.ani.getTransform()==0)
    					mSprite.drawX-=5;
    				else
    					mSprite.drawX+=5;
    				mSprite.drawY+=5;
    				mSprite.ani.setAction(0);
     			}
    			 
    		 }
    		 break;
    	 case 1:
    		 for(int i = 0; i < V_magic.size(); i++) {
				mSprite = (Member) V_magic.elementAt(i);
				mSprite.ani.setLoop(false);// 是否循环播放动画指定关闭
				mSprite.ani.setPosition(mSprite.drawX, mSprite.drawY + MainCanvas.ViewMapY);
				mSprite.ani.paint(graph);
				mSprite.ani.nextFrame();
				if (mSprite.drawY > mSprite.newY) {
					mSprite.ani.setAction(1);
					if (mSprite.ani.loopFinished) {
						mSprite.AttackNum = 0;
						mSprite.drawY = (short) igMainCanvas.getRandomInt(mSprite.newY - 100, mSprite.newY - 10);
						mSprite.drawX = (short) igMainCanvas.getRandomInt(20, ScreenWidth - 20);
					}
				}else{
					// Index 1 falls straight down with no horizontal drift.
					mSprite.drawY += 5;
					mSprite.ani.setAction(0);
				}    				 
			}
		 break;
         case 2:
				for(int i = 0; i < V_magic.size(); i++) {
					mSprite = (Member) V_magic.elementAt(i);
					mSprite.ani.setPosition(mSprite.drawX, mSprite.drawY + MainCanvas.ViewMapY);
					mSprite.ani.paint(graph);
					mSprite.ani.nextFrame();
					// Position in V_magic picks one of eight outward directions at 10 px per
					// frame. Sprites past index 7 are drawn but never moved.
					switch(i)
					{
					case 0:
						mSprite.drawX -= 10;
						mSprite.drawY -= 10;
						break;
					case 1:
						mSprite.drawY -= 10;
						break;
					case 2:
						mSprite.drawX += 10;
						mSprite.drawY -= 10;
						break;
					case 3:
						mSprite.drawX -= 10;
						break;
					case 4:
						mSprite.drawX += 10;
						break;
					case 5:
						mSprite.drawX -= 10;
						mSprite.drawY += 10;
						break;
					case 6:
						mSprite.drawY += 10;
						break;
					case 7:
						mSprite.drawX += 10;
						mSprite.drawY += 10;
						break;
					}
				}
			 break;
    	 case 3:
    		 for(int i=0;i<V_magic.size();i++){
    			 mSprite = (Member)V_magic.elementAt(i);
    			 mSprite.ani.setLoop(false);// 是否循环播放动画指定关闭
    			 mSprite.ani.setPosition(mSprite.drawX, mSprite.drawY+MainCanvas.ViewMapY);
    			 mSprite.ani.paint(graph);
    			 mSprite.ani.nextFrame();
    			 // One finished sprite loop forces moveNum to zero, so index 3 ends on that same
    			 // frame.
    			 if(mSprite.ani.loopFinished)
    				 igMainGame.ogMember.moveNum=0;
    		 }
    		 break;
    	 case 4:
    		 for(int i=0;i<V_magic.size();i++){
    			 mSprite = (Member)V_magic.elementAt(i);
    			 mSprite.ani.setLoop(false);// 是否循环播放动画指定关闭
    			 mSprite.ani.setPosition(mSprite.drawX, mSprite.drawY+MainCanvas.ViewMapY);
    			 mSprite.ani.paint(graph);
    			 mSprite.ani.nextFrame();
     			if(mSprite.drawY>mSprite.newY){
     				mSprite.ani.setAction(1);
     				if(mSprite.ani.loopFinished){
     					mSprite.AttackNum=0;
    				    // Unlike index 0, this respawns only 80 to 100 px above newY, and the
    				    // horizontal drift per frame comes from npcXY.
    				    mSprite.drawY=(short)igMainCanvas.getRandomInt(mSprite.newY-100, mSprite.newY-80);
     				    mSprite.drawX=(short)igMainCanvas.getRandomInt(20,ScreenWidth-20);
     				} 
     			
    			}else{
    				if(mSprite.ani.getTransform()==0)
 	 					   mSprite.drawX-=mSprite.npcXY;
 	 				   else
 	 					   mSprite.drawX+=mSprite.npcXY;
    				mSprite.drawY+=5;
    				mSprite.ani.setAction(0);
     			}
    			 
    		 }
    		 break;
    	 }
    	 
    	 if(igMainGame.ogMember.moveNum<=0){
    		 if(index==3)
				 mubiaoPlayer.meHP=0;
			   else{
				   for(int i=0;i<Monster.size();i++){
					   Member mSprite2= (Member)Monster.elementAt(i);
					   mSprite2.meHP=0;
				   }
			   }
    		 igMainGame.ogMember.isMagic=false;
    		 V_magic.removeAllElements(); 
    	 }
     }
   
    public void drawMubiao(Graphics graph) {  //鼠标选中的目标显示的TILL
	   // The marker is drawn 9 px below the target's draw point.
	   int till=9;
		if(this.mubiaoPlayer!=null){
			// No marker is drawn for these two specific targets.
			if( (mubiaoPlayer.ogmName.equals("领取闭关经验")&&mubiaoPlayer.ogmUID==22) || mubiaoPlayer.ogmUID==33102){
			}else{
				switch(mubiaoPlayer.type)
				{
				case 0:
				case 5:{
					// The tou marker is used when the player's B_R is nonzero and differs from the
					// target's, or when both worldIDs are nonzero and differ. Otherwise ani is
					// used.
					if(igMainGame.ogMember.B_R!=0 && igMainGame.ogMember.B_R != mubiaoPlayer.B_R){
						mubiao.tou.setPosition(mubiaoPlayer.drawX, mubiaoPlayer.drawY + MainCanvas.ViewMapY + till);
						mubiao.tou.paint(graph);
						mubiao.tou.nextFrame();
					}else if(igMainGame.ogMember.worldID!=0&&mubiaoPlayer.worldID!=0&&mubiaoPlayer.worldID!=igMainGame.ogMember.worldID)
					{
						mubiao.tou.setPosition(mubiaoPlayer.drawX, mubiaoPlayer.drawY + MainCanvas.ViewMapY + till);
						mubiao.tou.paint(graph);
						mubiao.tou.nextFrame();
					}else
					{
						mubiao.ani.setPosition(mubiaoPlayer.drawX, mubiaoPlayer.drawY + MainCanvas.ViewMapY + till);
						mubiao.ani.paint(graph);
						mubiao.ani.nextFrame();
					}
				}
					break;
				case 2:
				case 101:	{
					mubiao.tou.setPosition(mubiaoPlayer.drawX, mubiaoPlayer.drawY + MainCanvas.ViewMapY + till);
					mubiao.tou.paint(graph);
					mubiao.tou.nextFrame();
				}
					break;
				case 3:{
					mubiao.ani.setPosition(mubiaoPlayer.drawX, mubiaoPlayer.drawY + MainCanvas.ViewMapY + till);
					mubiao.ani.paint(graph);
					mubiao.ani.nextFrame();
				}
				break;
				case 6:{
					// The shen marker has its own offset of 2 px right and 7 px down instead of
					// till.
					mubiao.shen.setPosition(mubiaoPlayer.drawX + 2, mubiaoPlayer.drawY + MainCanvas.ViewMapY + 7);
					mubiao.shen.paint(graph);
					mubiao.shen.nextFrame();
					mubiao.shen.setAction(0);
				}
				break;
				case 7:{
					mubiao.tou.setPosition(mubiaoPlayer.drawX, mubiaoPlayer.drawY + MainCanvas.ViewMapY + till);
					mubiao.tou.paint(graph);
					mubiao.tou.nextFrame();
				}
				break;
				default:
				{
					mubiao.ani.setPosition(mubiaoPlayer.drawX, mubiaoPlayer.drawY + MainCanvas.ViewMapY + till);
					mubiao.ani.paint(graph);
					mubiao.ani.nextFrame();
		
				}
			}
			mubiao.ani.setAction(0);
			}  
	 	}
		
   }
   
    public void drawUseEquip(Graphics graph) {}
    
    public void drawMiddString(Graphics graph,String str){
   	 
    }
    
    public void drawReadYou(Graphics graph){}
    
    public void drawMiniMap(Graphics graphics){         //绘制小地图
    	int W = 50;
    	int H = 30;
    	int hy = 9;
    	// The minimap is a 50x34 box in the top-right corner, 9 px from the top.
    	graphics.setClip(ScreenWidth-W, hy,W, H+4);
    	graphics.setColor(255,255,255);
    	graphics.drawRect(ScreenWidth-W, hy, W-1, H+3);
    	// SetupIndex0[3] == 1 gives an opaque black fill, and any other value gives a translucent
    	// overlay.
    	if(igMainCanvas.SetupIndex0[3]==1){
    		graphics.setColor(0);
        	graphics.fillRect(ScreenWidth-W, hy, W, H+4);
    	}else{
    		igMainCanvas.drawAlpImage(graphics, ScreenWidth-W, hy, W, H+4,0x50000000);
    	}
		int x,y;
	    for(int i = 0; i < all_Element.size(); i++) {
			if (igMainGame.ogMember.ogmUID==all_Element.elementAt(i).ogmUID){                //玩家
			    // Scaling works in thousandths to stay in integers. With ScreenWidth 480, drawX
			    // 240 gives 500*50/1000 = 25, minus 2 to centre the 4 px dot, so 23.
			    x = ((all_Element.elementAt(i).drawX*1000/ScreenWidth)*W/1000)-2;
			    // Y is scaled from a 0..100 range: drawY 50 gives 500*30/1000 = 15.
			    y = ((all_Element.elementAt(i).drawY*1000/100)*H/1000) ;
			    graphics.setColor(0xffffff);
			    graphics.fillRect(ScreenWidth-W+x, hy+y, 4, 4);
			    	    
			}else{
				// Only the player's own dot is drawn; other elements add nothing.
				switch(all_Element.elementAt(i).type) {
				    default:
				        break;
				}
			}
	    }
	    for(int i = 0; i < igMainCanvas.M_GoMap.length; i++) {  //地图跳转指针
  		     x = ((igMainCanvas.M_GoMap[i].drawX*1000/ScreenWidth)*W/1000)-2;
  			   y = ((igMainCanvas.M_GoMap[i].drawY*1000/100)*H/1000);
			    graphics.setColor(0x00ffff);
			    graphics.fillRect(ScreenWidth-W+x, hy+y, 4, 4);	    
	    }
    }
    public void drawMagic(Graphics graph, Member hero) {   //绘制主角魔法技能
		graph.setClip(0.0F, 0.0F, ScreenWidth, ScreenHeight);
		Member mBulletSprite;
		// The loop runs backwards so that removing an element does not shift the ones still to be
		// visited.
		for (int i = hero.HeroMagic.size() - 1; i >= 0; i--) {
			mBulletSprite = (Member) hero.HeroMagic.elementAt(i);
			// AttackNum is the remaining life. Ages 5-6 show magic0, ages 3-4 show magic1 and ages
			// 1-2 show magic2, which matches the 3..6 range set in setMagic.
			switch (mBulletSprite.AttackNum) {
			case 1:
			case 2:
				graph.drawImage(magic2, mBulletSprite.drawX, mBulletSprite.drawY + MainCanvas.ViewMapY, 3);
				break;
			case 3:
			case 4:
				graph.drawImage(magic1, mBulletSprite.drawX, mBulletSprite.drawY + MainCanvas.ViewMapY, 3);
				break;
			case 5:
			case 6:
				graph.drawImage(magic0, mBulletSprite.drawX, mBulletSprite.drawY + MainCanvas.ViewMapY, 3);
				break;
			}
			// speedX is applied to both axes on diagonals, so diagonal movement is faster than
			// straight movement.
			switch (mBulletSprite.npcXY) {
			case 1:// 左上
				mBulletSprite.drawX -= mBulletSprite.speedX;
				mBulletSprite.drawY -= mBulletSprite.speedX;
				break;
			case 2:// 左下
				mBulletSprite.drawX -= mBulletSprite.speedX;
				mBulletSprite.drawY += mBulletSprite.speedX;
				break;
			case 3:// 左
				mBulletSprite.drawX -= mBulletSprite.speedX;
				break;
			case 4:// 右上
				mBulletSprite.drawX += mBulletSprite.speedX;
				mBulletSprite.drawY -= mBulletSprite.speedX;
				break;
			case 5:// 右下
				mBulletSprite.drawX += mBulletSprite.speedX;
				mBulletSprite.drawY += mBulletSprite.speedX;
				break;
			case 6:// 右
				mBulletSprite.drawX += mBulletSprite.speedX;
				break;
			case 7:// 上
				mBulletSprite.drawY -= mBulletSprite.speedX;
				break;
			case 8:// 下
				mBulletSprite.drawY += mBulletSprite.speedX;
				break;
			}
			mBulletSprite.AttackNum--;
			if (mBulletSprite.AttackNum <= 0)
				hero.HeroMagic.removeElementAt(i);
		}
	}

	public void drawGongjian(Member member,Member target) {
		int sub = 0;
		if(member.isMa != -1)
			sub = 11;
		graphics.setClip(0.0F, 0.0F, ScreenWidth, ScreenHeight);
		graphics.setColor(0xc4ff);
		// Two adjacent lines give a 2 px thick stroke, drawn 11 px higher when isMa is not -1.
		graphics.drawLine(member.drawX, member.drawY + MainCanvas.ViewMapY-12-sub, target.drawX, target.drawY	+ MainCanvas.ViewMapY-12-sub);
		graphics.drawLine(member.drawX, member.drawY + MainCanvas.ViewMapY-11-sub, target.drawX, target.drawY	+ MainCanvas.ViewMapY-11-sub);
	}
	
	 public void setMagic(Member hero){   //产生主角魔法
	    	// Sparks are not created when SetupIndex0[0] is 1.
	    	if(igMainCanvas.SetupIndex0[0]!=1){
	    	byte top = (byte) igMainCanvas.getRandomInt(3,7+3);
			for(int i=0;i<top;i++)
			{
				 Member bmrSprite = new Member();
				 // Sparks spawn within 10 px of the hero horizontally and 10 to 30 px above.
				 bmrSprite.drawX = (short)igMainCanvas.getRandomInt(hero.drawX - 10, hero.drawX + 10); 
				 bmrSprite.drawY = (short)igMainCanvas.getRandomInt(hero.drawY - 30, hero.drawY - 10); 
				 
				 bmrSprite.speedX = (byte) igMainCanvas.getRandomInt(2,2+2);
				 bmrSprite.AttackNum = (byte) igMainCanvas.getRandomInt(3,3+3) ;

				 
				 // npcXY points each spark away from (hero.drawX, hero.drawY-20). A spark that
				 // lands exactly on that point keeps the npcXY a new Member starts with.
				 if(bmrSprite.drawX<hero.drawX){
					 if(bmrSprite.drawY<hero.drawY-20)
						 bmrSprite.npcXY=1;
					 else if(bmrSprite.drawY>hero.drawY-20)
						 bmrSprite.npcXY=2;
					 else
						 bmrSprite.npcXY=3;
				 }else if(bmrSprite.drawX>hero.drawX){
					 if(bmrSprite.drawY<hero.drawY-20)
						 bmrSprite.npcXY=4;
					 else if(bmrSprite.drawY>hero.drawY-20)
						 bmrSprite.npcXY=5;
					 else
						 bmrSprite.npcXY=6;
				 }else{
					 if(bmrSprite.drawY<hero.drawY-20)
						 bmrSprite.npcXY=7;
					 else if(bmrSprite.drawY>hero.drawY-20)
						 bmrSprite.npcXY=8;
				 }
				 hero.HeroMagic.addElement(bmrSprite);
			}
	    	}
	    }

	/**
	 * Starts the big move of the given type. It sets the hero's moveNum and isMagic and queues
	 * type-300 Members in V_magic, with ogmSex holding the move type.
	 */
	public void setDazhao(byte type) {
		byte cont = 0;
		// When SetupIndex0[1] is 1, every type spawns 3 pieces instead of its own count. An
		// unlisted type leaves cont at 0 and spawns nothing.
		if (igMainCanvas.SetupIndex0[1] == 1) {
			cont = 3;
		} else {
			switch (type) {
			case 0:
				cont = 10;
				break;
			case 1:
				cont = 10;
				break;
			case 2:
				cont = 8;
				break;
			case 3:
				cont = 1;
				break;
			case 4:
				cont = 10;
				break;
			default:
				break;
			}
		}
		switch (type) {
		case 0:
			igMainGame.ogMember.moveNum = 50;
			igMainGame.ogMember.isMagic = true;
			for (int i = 0; i < cont; i++) {
				Member magic = new Member();
				magic.type = 300;
				magic.ogmSex = 0;
				magic.drawX = (short) igMainCanvas.getRandomInt(20,
						(ScreenWidth - 20));
				magic.newY = (short) igMainCanvas.getRandomInt(0, 100);
				// The piece starts between newY-100 and newY-10, above its row. For example, newY
				// 60 gives a start from -40 to 50.
				magic.drawY = (short) igMainCanvas.getRandomInt(magic.newY - 100, magic.newY - 10);
				loadImages(magic);
				V_magic.addElement(magic);
			}
			break;
		case 1:
			igMainGame.ogMember.moveNum = 50;
			igMainGame.ogMember.isMagic = true;
			for (int i = 0; i < cont; i++) {
				Member magic = new Member();
				magic.type = 300;
				magic.ogmSex = 1;
				magic.drawX = (short) igMainCanvas.getRandomInt(20,
						(ScreenWidth - 20));
				magic.newY = (short) igMainCanvas.getRandomInt(0, 100);
				magic.drawY = (short) igMainCanvas.getRandomInt(magic.newY - 100, magic.newY - 10);
				loadImages(magic);
				V_magic.addElement(magic);
			}
			break;

		case 2:
			igMainGame.ogMember.moveNum = 10;
			igMainGame.ogMember.isMagic = true;
			for (int i = 0; i < cont; i++) {
				Member magic = new Member();
				magic.type = 300;
				magic.ogmSex = 2;
				magic.drawX = igMainGame.ogMember.drawX;
				magic.drawY = igMainGame.ogMember.drawY;
				loadImages(magic);
				V_magic.addElement(magic);
			}
			break;

		// mubiaoPlayer must be set here. This case always spawns exactly one piece on the target,
		// whatever cont is.
		case 3:
			igMainGame.ogMember.moveNum = 50;
			igMainGame.ogMember.isMagic = true;
			Member magic = new Member();
			magic.type = 300;
			magic.ogmSex = 3;
			magic.drawX = mubiaoPlayer.drawX;
			magic.drawY = mubiaoPlayer.drawY;
			loadImages(magic);
			V_magic.addElement(magic);
			break;

		case 4:
			igMainGame.ogMember.moveNum = 50;
			igMainGame.ogMember.isMagic = true;
			for (int i = 0; i < cont; i++) {
				// This assigns the `magic` declared under case 3. Switch cases share one scope, so
				// moving or renaming that declaration breaks this case.
				magic = new Member();
				magic.type = 300;
				magic.ogmSex = 4;
				magic.drawX = (short) igMainCanvas.getRandomInt(20,
						(ScreenWidth - 20));
				magic.newY = (short) igMainCanvas.getRandomInt(0, 100);
				// The piece starts 90 to 100 above newY.
				magic.drawY = (short) igMainCanvas.getRandomInt(magic.newY - 100, magic.newY - 90);
				magic.npcXY = (short) igMainCanvas.getRandomInt(3, 8);
				loadImages(magic);
				V_magic.addElement(magic);
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Returns true when every entry of magicType is -1, or when the array is empty.
	 */
	public boolean getIfNull(int index) {
		boolean ifNull = true;
		for (int i = 0; i < igMainCanvas.magicType.length; i++) {
			if (igMainCanvas.magicType[i] != -1) {
				ifNull = false;
				break;
			} else {
				ifNull = true;
			}
		}
		return ifNull;
	}

	/**
	 * npcXY drives each teammate: 1 is manual move, 2 and 3 are auto-move, 4 is arrived, 5 is
	 * action 3, and 6 is fighting.
	 */
	public void PlayerAI() {// 组队的玩家
		if (V_Player == null || V_Player.size() <= 0) {
			return;
		}
		for (int i = 0; i < V_Player.size(); i++) {
			Member member = ((Member) V_Player.elementAt(i));
			// State 5 is tested before death, so a member in state 5 keeps action 3 even at zero
			// HP.
			if (member.npcXY == 5) {
				setMemberAction(member, 3);
			} else if (member.meHP <= 0) {// 死亡
				setNextAction(member, 12, 3);
			} else if (member.npcXY == 6) {// 打怪
				Player_fight(member);
			} else if (member.npcXY == 4) {// 移动完成
				member.npcXY = -1;
				setMemberAction(member, 0);
			} else if (member.npcXY == 1) {// 手动移动
				setMemberAction(member, 1);
				if (member.isLEFT&&member.moveX>0) {
					member.transform = 0;// 左
					member.drawX -= member.speedX;
					member.moveX -= member.speedX;
				}
				// Manual moves stop at moveX 0 and MapMaxX, and at drawY 0 and 100.
				if (member.isRIGHT&&member.moveX<igMainCanvas.MapMaxX) {
					member.transform = 2;// 右
					member.drawX += member.speedX;
					member.moveX += member.speedX;
				}
				if (member.isUP&&member.drawY>0) {
					member.drawY -= member.speedX;
				}
				if (member.isDOWN&&member.drawY<100) {
					member.drawY += member.speedX;
				}
				// Releasing every direction hands over to auto-move toward newX/newY.
				if (!member.isLEFT && !member.isRIGHT && !member.isUP
						&& !member.isDOWN) { // 移动停止
					member.npcXY = 2;
				}

			} else if (member.npcXY == 2 || member.npcXY == 3) {// 自动移动
				setMemberAction(member, 1);
				// The arrival test allows a slack of speedX on each side because each step is
				// speedX long. With speedX 4 and newX 100, any moveX from 96 to 104 counts as
				// arrived, which stops stepping back and forth.
				if (member.newX + member.speedX < member.moveX) {
					member.transform = 0;// 左
					member.drawX -= member.speedX;
					member.moveX -= member.speedX;
				} else if (member.newX - member.speedX > member.moveX) {
					member.transform = 2;// 右
					member.drawX += member.speedX;
					member.moveX += member.speedX;
				} else { // 到X坐标
					member.npcXY = 3;
				}
				if (member.newY + member.speedX < member.drawY) {
					member.drawY -= member.speedX;// 上
				} else if (member.newY - member.speedX > member.drawY) {
					member.drawY += member.speedX;// 下
				} else { // 到Y坐标
					// npcXY 3 means X is reached. It becomes 4 only once Y is reached too, and 4
					// resets to -1 on the next call.
					if (member.npcXY == 3) {
						member.npcXY = 4;
						// ifDiaoyu skips the facing reset once, keeping the current facing.
						if (member.ifDiaoyu) {
							member.ifDiaoyu = false;
						} else {
							if (member.ifTurn) {
								member.transform = 2;
							} else {
								member.transform = 0;
							}
						}
					}
				}
			}
		}
	}

	public void BossAI() {// boss
		if (V_BOSS == null || V_BOSS.size() <= 0) {
			return;
		}
		for (int i = 0; i < V_BOSS.size(); i++) {
			Member member = ((Member) V_BOSS.elementAt(i));

			if ((member.playerState[2] || member.playerState[12])
					&& member.meHP > 0 || member.type == 101) {// 状态2或12且存活时，或类型101时跳过
				continue;
			}
			if (member.meHP <= 0) {// 死亡
				for (int j = 0; j < member.playerState.length; j++) {
					member.playerState[j] = false;
				}
				member.ani.setAction(member.ACT[3]);
				member.NUM++;
				if (member.NUM >= 50) {
					member.NUM = 0;
					for (int j = 0; j < all_Element.size(); j++) {
						if (all_Element.elementAt(j).ogmUID == member.ogmUID) {
							all_Element.removeElementAt(j);
							break;
						}
					}
					// 清除Boss的图片
					InitIMG.clearPlayerImage((Member) V_BOSS.elementAt(i));
					V_BOSS.removeElementAt(i);
				}
			} else {
				if (member.npcXY == 6) {
					if (member.drawX < igMainGame.ogMember.drawX) {
						member.transform = 2;
					} else {
						member.transform = 0;
					}
					Player_fight(member);
				} else {
					if (member.newX + member.speedX >= member.moveX
							&& member.newX - member.speedX <= member.moveX
							&& member.newY + member.speedX >= member.drawY
							&& member.newY - member.speedX <= member.drawY) {// 站立
						member.ani.setAction(member.ACT[0]);
					} else { // 移动
						member.ani.setAction(member.ACT[1]);
						// playerState[4] holds the boss in place but still plays the walk action.
						if (!member.playerState[4]) {
							if (member.newX + member.speedX < member.moveX) {
								member.transform = 0;// 左
								member.drawX -= member.speedX;
								member.moveX -= member.speedX;
							} else if (member.newX - member.speedX > member.moveX) {
								member.transform = 2;// 右
								member.drawX += member.speedX;
								member.moveX += member.speedX;
							}
							if (member.newY + member.speedX < member.drawY) {
								member.drawY -= member.speedX;// 上
							} else if (member.newY - member.speedX > member.drawY) {
								member.drawY += member.speedX;// 下
							}
						}
					}
				}
			}
		}
	}

	public void ZiDongDaGuai() {
		// Stops unless auto-fight and selection are on, the name list is non-empty, and there is
		// no living listed target already. Only bosses are searched, and the first living match
		// wins.
		if (!igMainCanvas.ifauto || !igMainCanvas.ifselete
				|| igMainCanvas.V_mName.size() <= 0
				|| (mubiaoPlayer != null && igMainCanvas.isName(mubiaoPlayer.ogmName) && mubiaoPlayer.meHP > 0)) {
			return;
		}
		for (int i = 0; i < V_BOSS.size(); i++) {
			if (igMainCanvas.isName(((Member) V_BOSS.elementAt(i)).ogmName)) {
				if (((Member) V_BOSS.elementAt(i)).meHP > 0) {
					mubiaoPlayer = (Member) V_BOSS.elementAt(i);
					Hero_KeyFire();
					break;
				}
			}
		}
	}

	/**
	 * AttackNum 0 starts the attack by loading AttackSpeed and playing type. The switch to next
	 * happens when AttackSpeed minus AttackNum equals actionData[type][1], and next 5 also sets
	 * npcXY 5.
	 */
	private void setMonNextAction(Member member, int type, int next) {
		if (member.AttackNum == 0) {
			member.AttackNum = member.AttackSpeed;
			member.ani.setAction(type);
		} else {
			if (member.AttackSpeed - member.AttackNum == member.ani.actionData[type][1]) {
				if (next == 5) {
					member.npcXY = 5;
				}
				member.ani.setAction(next);
			}
		}
	}

	public void MonsterAI() {// 怪物
		if (Monster == null || Monster.size() <= 0) {
			return;
		}
		for (int i = 0; i < Monster.size(); i++) {
			Member member = ((Member) Monster.elementAt(i));
			if ((member.playerState[2] || member.playerState[12])
					&& member.meHP > 0 || member.type != 2) {// 状态2或12且存活时，或不是类型2时跳过
				continue;
			}
			if (member.meHP <= 0) {// 死亡
				for (int j = 0; j < member.playerState.length; j++) {
					member.playerState[j] = false;
				}
				for (int j = 0; j < member.magicTime.length; j++) {
					member.magicTime[j] = 0;
				}
				member.playerState[13] = false;
				member.ani.setAction(member.ACT[3]);
				member.NUM++;
				// The corpse stays for 100 calls, after which NUM restarts from tempNum.
				if (member.NUM >= 100) {
					member.npcXY = 0;
					member.NUM = member.tempNum;
					member.meHP = member.meMaxHP;
					member.drawX = ScreenWidth;
					// moveX is the map position and drawX the screen position, offset by the
					// camera. For example, ScreenWidth 240 with m_camPosX 500 gives moveX 740, so
					// the monster respawns at the right edge.
					member.moveX = (short) (member.drawX + m_camPosX);
				}
			} else {
				// While the hero casts a big move, every living monster plays ACT[2] and neither
				// moves nor attacks.
				if (igMainGame.ogMember.isMagic) {
					member.ani.setAction(member.ACT[2]);
				} else {
					if (member.playerState[13]) {
						boolean isfight = true;
						// Chasing stops within fightSpace-5 of the hero on X and 2 pixels on Y.
						// The monster attacks only when both hold.
						if (member.moveX - member.fightSpace + 5 > igMainGame.ogMember.moveX) {// 左
							if (!member.playerState[4]) {
								member.drawX -= member.speedX;
								member.moveX -= member.speedX;
							}
							member.transform = 0;
							isfight = false;
						} else if (member.moveX + member.fightSpace - 5 < igMainGame.ogMember.moveX) {// 右
							if (!member.playerState[4]) {
								member.drawX += member.speedX;
								member.moveX += member.speedX;
							}
							member.transform = 2;
							isfight = false;
						} else if (member.moveX > igMainGame.ogMember.moveX) {
							member.transform = 0;
						} else if (member.moveX < igMainGame.ogMember.moveX) {
							member.transform = 2;
						}
						if (member.drawY + 2 < igMainGame.ogMember.drawY) {
							if (!member.playerState[4]) {
								member.drawY += member.speedX;// 下
							}
							isfight = false;
						} else if (member.drawY - 2 > igMainGame.ogMember.drawY) {
							if (!member.playerState[4]) {
								member.drawY -= member.speedX;// 上
							}
							isfight = false;
						}
						if (isfight) {
							// playerState[10] keeps the monster standing in range instead of
							// attacking.
							if (member.playerState[10]) {
								member.ani.setAction(member.ACT[0]);
							} else {
								Monster_fightSpeed(member, 4);
							}
						} else {
							member.ani.setAction(member.ACT[1]);
						}
					} else {

						member.playerState[13] = false;
						// A monster that is not chasing is healed to full on every call.
						member.meHP = member.meMaxHP;
						if (member.moveX - 5 <= member.newX
								&& member.moveX + 5 >= member.newX
								&& member.drawY + 2 >= member.newY
								&& member.drawY - 2 <= member.newY) {
							member.ani.setAction(member.ACT[0]);
							// After more than 50 idle calls at its spot, it picks a new spot
							// within moveL..moveR and Y 5..95.
							if (member.numX > 50) {
								member.numX = 0;
								member.newX = (short) igMainCanvas
										.getRandomInt(member.moveL,
												member.moveR);
								member.newY = (short) igMainCanvas
										.getRandomInt(5, 95);
							}
							member.numX++;
						} else {
							if (member.moveX - 5 > member.newX) {
								member.ani.setAction(member.ACT[1]);
								member.drawX -= member.speedX;
								member.moveX -= member.speedX;
								member.transform = 0;
							} else if (member.moveX + 5 < member.newX) {
								member.ani.setAction(member.ACT[1]);
								member.drawX += member.speedX;
								member.moveX += member.speedX;
								member.transform = 2;
							}
							if (member.drawY + 2 < member.newY) {
								member.ani.setAction(member.ACT[1]);
								member.drawY += member.speedX;// 下
							} else if (member.drawY - 2 > member.newY) {
								member.ani.setAction(member.ACT[1]);
								member.drawY -= member.speedX;// 上
							}
						}
					}
				}
			}
		}
	}

	public void HeroAI() {// 玩家自己
		// A pending skill with no target is dropped and reported.
		if (ifjineng && mubiaoPlayer == null) {
			ifjineng = false;
			SysMsg sysMsg = new SysMsg();
			sysMsg.goodsNameColor = 0x00ff00;
			sysMsg.fontColor = 0xff41e6;
			sysMsg.body = "脱离目标，技能未使用成功！";
			igMainCanvas.setMsg(sysMsg);
		}
		if (mubiaoPlayer != null) {

			int fightSpace = igMainGame.ogMember.fightSpace;

			// NPCs (type 3), type 6 and flight points (type 7) need contact. A pending skill
			// always uses a range of 100.
			if (mubiaoPlayer.type == 6 || mubiaoPlayer.type == 7
					|| mubiaoPlayer.type == 3) {
				fightSpace = 0;
			}
			if (ifjineng) {
				fightSpace = 100;
				if (igMainGame.ogMember.workID == 1
						|| igMainGame.ogMember.workID == 2) {
					fightSpace = 100;
				}
			}
			if (igMainGame.ogMember.drawX - fightSpace
					- igMainGame.ogMember.speedX <= mubiaoPlayer.drawX
					&& igMainGame.ogMember.drawX + fightSpace
							+ igMainGame.ogMember.speedX >= mubiaoPlayer.drawX
					&& igMainGame.ogMember.drawY
							+ igMainGame.ogMember.speedX >= mubiaoPlayer.drawY
					&& igMainGame.ogMember.drawY
							- igMainGame.ogMember.speedX <= mubiaoPlayer.drawY) {// 到达目标范围
				if (igMainGame.ogMember.drawX > mubiaoPlayer.drawX) {
					igMainGame.ogMember.transform = 0;// 左
				} else {
					igMainGame.ogMember.transform = 2;// 右
				}
				if (mubiaoPlayer.type == 2 || mubiaoPlayer.type == 0
						|| mubiaoPlayer.type == 101) {
					autoMove = false;
					if (ifjineng) {
						ifjineng = false;
						isJN = true;
						isFIRE = false;
					} else {
						isFIRE = true;
					}
					isLEFT = false;
					isRIGHT = false;
					isUP = false;
					isDOWN = false;

					if (igMainGame.mapType != 2 && igMainGame.mapType != 3) {
						if (mubiaoPlayer.type==0) {
							// PK is allowed on map type -1, when either side has worldID 0, or
							// when both share a world. It cancels the attack and opens UI 1026
							// with the target stored in playerName, playerUID and playerWorld.
							if (igMainGame.mapType==-1||igMainGame.ogMember.worldID == 0
									|| mubiaoPlayer.worldID == 0
									|| mubiaoPlayer.worldID == igMainGame.ogMember.worldID) {//可以PK
								
								setMemberAction(igMainGame.ogMember, 0);
								ifjineng = false;
								isJN = false;
								isFIRE = false;
								playerName = mubiaoPlayer.ogmName;
								playerUID = mubiaoPlayer.ogmUID;
								playerWorld = mubiaoPlayer.worldID;
								gamePopUp.toGameUI(1026, -1);
							}
						}
					}
				} else if (mubiaoPlayer.type == 3) {
					setMemberAction(igMainGame.ogMember, 0);
					autoMove = false;
					if (ifjineng) {
						ifjineng = false;
					}
					isLEFT = false;
					isRIGHT = false;
					isDOWN = false;
					isUP = false;
					igMainCanvas.npcMember = mubiaoPlayer;
					Npc_KeyMenu();

				} else if (mubiaoPlayer.type == 6) {

					setMemberAction(igMainGame.ogMember, 0);
					autoMove = false;
					if (ifjineng) {
						ifjineng = false;
					}
					isLEFT = false;
					isRIGHT = false;
					isDOWN = false;
					isUP = false;

					mubiaoPlayer = null;

				} else if (mubiaoPlayer.type == 7) {// 飞行地图
					setMemberAction(igMainGame.ogMember, 0);
					autoMove = false;
					if (ifjineng) {
						ifjineng = false;
					}
					isLEFT = false;
					isRIGHT = false;
					isDOWN = false;
					isUP = false;

					mubiaoPlayer = null;
					toMap();
				} else if (mubiaoPlayer.type == 32) {
					setMemberAction(igMainGame.ogMember, 0);
					autoMove = false;
					if (ifjineng) {
						ifjineng = false;
					}
					isLEFT = false;
					isRIGHT = false;
					isDOWN = false;
					isUP = false;
					for (int i = 0; i < igMainCanvas.gameHome.V_jiaju.size(); i++) {
						if ((igMainCanvas.gameHome.V_jiaju
								.elementAt(i)).ogmUID == mubiaoPlayer.ogmUID) {
							// The byte cast wraps indices above 127 to negative values.
							igMainCanvas.gameHome.msterIndex = (byte) i;
							if ((igMainCanvas.gameHome.V_jiaju
									.elementAt(i)).monsterType == 3) {
								if (igMainCanvas.gameHome.playerLandID == igMainGame.ogMember.ogmUID) {// 自己的
									igMainCanvas.buylose = 1;
								} else {
									igMainCanvas.buylose = 11;
								}
							} else if ((igMainCanvas.gameHome.V_jiaju
									.elementAt(i)).monsterType == 1) {
								igMainCanvas.buylose = 4;
							} else {
								igMainCanvas.buylose = 3;
							}
							break;
						}
					}
				} else if (mubiaoPlayer.type == 31) {
					setMemberAction(igMainGame.ogMember, 0);
					autoMove = false;
					if (ifjineng) {
						ifjineng = false;
					}
					isLEFT = false;
					isRIGHT = false;
					isDOWN = false;
					isUP = false;
					for (int i = 0; i < igMainCanvas.gameHome.V_jiaju.size(); i++) {
						if ((igMainCanvas.gameHome.V_jiaju
								.elementAt(i)).ogmUID == mubiaoPlayer.ogmUID) {
							igMainCanvas.gameHome.msterIndex = (byte) i;
							igMainCanvas.buylose = 1;
							break;
						}
					}
				} else if (mubiaoPlayer.type == -1) {
					setMemberAction(igMainGame.ogMember, 0);
					mubiaoPlayer = null;
					autoMove = false;
					isFIRE = true;
					isLEFT = false;
					isRIGHT = false;
					isUP = false;
					isDOWN = false;
				}
				// This runs on every call that finds the target in range. While a target is kept
				// (types 0, 2, 3, 31, 32, 101), V_LR gains an entry and command 34078 is sent
				// again on each call.
				V_LR.addElement("1");
				igMainGame.gameSendCmd(34078, false);
			} else {
				isFIRE = false;
				// x
				if (igMainGame.ogMember.drawX - fightSpace
						- igMainGame.ogMember.speedX > mubiaoPlayer.drawX) {// 左
					isLEFT = true;
					isRIGHT = false;
				} else if (igMainGame.ogMember.drawX + fightSpace
						+ igMainGame.ogMember.speedX < mubiaoPlayer.drawX) {// 右
					isRIGHT = true;
					isLEFT = false;
				} else {
					isLEFT = false;
					isRIGHT = false;
				}
				// y
				if (igMainGame.ogMember.drawY + igMainGame.ogMember.speedX < mubiaoPlayer.drawY) {// 下
					isDOWN = true;
					isUP = false;
				} else if (igMainGame.ogMember.drawY - igMainGame.ogMember.speedX > mubiaoPlayer.drawY) {// 上
					isUP = true;
					isDOWN = false;
				} else {
					isDOWN = false;
					isUP = false;
				}
			}
		} else {
			setMemberAction(igMainGame.ogMember, 0);
			autoMove = false;
			isFIRE = false;
			isLEFT = false;
			isRIGHT = false;
			isUP = false;
			isDOWN = false;
		}
	}
	public void Hero_KeyFire() {
		if(mubiaoPlayer!=null)//目标不为空
		{
			switch (mubiaoPlayer.type) {
			case 0:

				if (igMainCanvas.iCanvas == igMainCanvas.gameHome) {
					return;
				}
				// On mapType 2 or 3 any living player target is attacked. Elsewhere, targets from
				// a different non-zero world are attacked only when mapType is neither 0 nor -1.
				if ((igMainGame.mapType == 2 || igMainGame.mapType == 3))
				{
					if (mubiaoPlayer.meHP > 0) {
						autoMove = true;
					}

				} else {
					if (igMainGame.mapType != -1 && igMainGame.ogMember.worldID != 0
							&& mubiaoPlayer.worldID != 0
							&& mubiaoPlayer.worldID != igMainGame.ogMember.worldID) {
						if (igMainGame.mapType != 0) {
							if (mubiaoPlayer.meHP > 0) {
								autoMove = true;
							}
						}
					} else {
						if (mubiaoPlayer.meHP > 0) {
							autoMove = true;
						}

					}

				}
				break;
			case 2:
			case 101:
				if (mubiaoPlayer.meHP > 0) {
					autoMove = true;
					igMainCanvas.ifauto = true;
					// When copyType is 0 and the target's name is new, every boss name is
					// registered, not only the target's.
					if(igMainGame.copyType==0&&igMainCanvas.ifselete&&!igMainCanvas.isName(mubiaoPlayer.ogmName))
					{
						for(int i=0;i<V_BOSS.size();i++)
						{
							Member mb = (Member)V_BOSS.elementAt(i);
							igMainCanvas.addMonsterName(mb.ogmName);
						}
					}
				}

				break;
			case 3:
			case 31:
			case 32:
				if (mubiaoPlayer.meHP > 0) {
					autoMove = true;
				}
				break;
			default:
				break;
			}
			// This runs after the switch so status 65 cancels the move set there for type 2
			// targets.
			if(ICanvas.igGameStatus==65&&mubiaoPlayer.type==2)
			{
				autoMove=false;
			}
		}
	}
	private void Player_fight(Member member)
	{
		if (member != null && member.AttackNum == 0)
		{   
		    if (member.ani != null && member.ani.actionData!=null)
			{
                if (member.attackType < member.ani.actionData.length) {
                    // AttackNum is twice the frame count, and npcXY becomes 4 when it falls back
                    // to the frame count, halfway. For 6 frames that is 12, then 6. The byte cast
                    // wraps for counts above 63.
                    member.AttackNum = (byte) (member.ani.actionData[member.attackType][1] * 2);
                    member.ani.setAction(member.ACT[member.attackType]);
                    //类型2只改变身体动作
                    if (member.type != 2) {
                        member.tou.setAction(member.ACT[member.attackType]);
                        if (member.wq != null) {
                            member.wq.setAction(member.ACT[member.attackType]);
                            member.tx.setAction(member.ACT[member.attackType]);
                        }
                        if (member.ma != null) {
                            member.ma.setAction(member.ACT[member.attackType]);
                        }

                    }
                }
			}
		}
		else if (member.ani != null && member.ani.actionData!=null) {
            if (member.attackType < member.ani.actionData.length) {
                if (member.AttackNum == member.ani.actionData[member.attackType][1])
                    member.npcXY = 4;
            }
		}
	}
	//设置技能变量
	public void setMemberType(int fightType,Member fightMember,Member zhuMember)
	{
		// fightType selects the playerState index: 31→10, 6→12, 44→24/25/26 by attacker workID.
		// Types not listed change nothing.
		if (fightType == 31)// 变形 小猪
		{
			fightMember.playerState[10] = true;
			fightMember.ifTransform = true;
			fightMember.ani = 
				new SpriteX(
						"/pig.sprite", "/pig.png");
			fightMember.ani.setAction(fightMember.ACT[0]);
			fightMember.bianxing = new SpriteX(
					"/bianxing.sprite", "/bianxing.png");
			fightMember.bianxing.setAction(fightMember.ACT[0]);
		}else if (fightType == 2)
		{
			fightMember.playerState[2] = true;
		} else if (fightType == 4)
		{
			fightMember.playerState[4] = true;
		} else if (fightType == 5)
		{
			fightMember.playerState[5] = true;
		} else if (fightType == 6)// 冰冻
		{
			fightMember.playerState[12] = true;
			fightMember.bingdong = new SpriteX(
					"/bingdong.sprite",
					"/bingdong.png");
			fightMember.bingdong.setAction(0);
		}	  else if (fightType == 1)
		{
			fightMember.playerState[1] = true;
		} else if (fightType == 44)// 按职业选择群攻效果
		{
			switch (zhuMember.workID) {
			case 1:
			case 2: {
				fightMember.playerState[24] = true;
				fightMember.qungong1 = new SpriteX(
						"/qungong1.sprite",
						"/qungong1.png");
				fightMember.qungong1
						.setAction(0);
				break;
			}
			case 3:
			case 4: {
				fightMember.playerState[25] = true;
				fightMember.qungong2 = new SpriteX(
						"/qungong2.sprite",
						"/qungong2.png");
				fightMember.qungong2
						.setAction(0);
				break;
			}
			default: {
				fightMember.playerState[26] = true;
				fightMember.qungong3 = new SpriteX(
						"/qungong3.sprite",
						"/qungong3.png");
				fightMember.qungong3
						.setAction(0);
				break;
			}
			}
		}
	}
	public void fightMember(Member[] member,int type,FightMsg fightMsg)
	{
		// Math.abs(type - 1) maps type 0 to index 1 and type 1 to index 0, so member[abs(type-1)]
		// is the attacker and member[type] the one hit. With a two-element array only type 0 or 1
		// stays in range.
		if (member[Math.abs(type - 1)].AttackNum == 0) {
			member[Math.abs(type - 1)].AttackNum = member[Math
					.abs(type - 1)].AttackSpeed;
			member[Math.abs(type - 1)].ani
					.setAction(member[Math.abs(type - 1)].ACT[member[Math
							.abs(type - 1)].attackType]);

			member[Math.abs(type - 1)].tou
					.setAction(member[Math.abs(type - 1)].ACT[member[Math
							.abs(type - 1)].attackType]);

			if (member[Math.abs(type - 1)].wq != null) {
				member[Math.abs(type - 1)].wq
						.setAction(member[Math.abs(type - 1)].ACT[member[Math
								.abs(type - 1)].attackType]);
				member[Math.abs(type - 1)].tx
						.setAction(member[Math.abs(type - 1)].ACT[member[Math
								.abs(type - 1)].attackType]);
			}

			if (member[Math.abs(type - 1)].ma != null) {
				member[Math.abs(type - 1)].ma
						.setAction(member[Math.abs(type - 1)].ACT[member[Math
								.abs(type - 1)].attackType]);
			}

		}
		else if (member[Math.abs(type - 1)].AttackSpeed
				- member[Math.abs(type - 1)].AttackNum - 1 == member[Math
				.abs(type - 1)].ani.actionData[member[Math.abs(type - 1)].attackType][1] / 2) {
			// The state is applied before the hit animation so the playerState[10] check below
			// also sees a transform caused by this same hit. zhuMember is the attacker, whose
			// workID picks the fightType 44 effect.
			setMemberType(fightMsg.fightType,member[type],member[Math.abs(type-1)]);
			if (!member[type].playerState[10]) {// 变形时不切换受击动作
				setMemberAction(member[type], 2);
			}
			setMagic(member[type]);
			AttackHP(member[type],fightMsg);
			//根据反射处理
            if (fightMsg.fanshengHp > 0&&member[Math.abs(type - 1)].playerState[1]) {
                member[Math.abs(type-1)].meHP = (member[Math.abs(type-1)].meHP - fightMsg.fanshengHp);
                AttackHP(member[Math.abs(type-1)],fightMsg);
            }

		}
		else if (member[Math.abs(type - 1)].AttackSpeed
				- member[Math.abs(type - 1)].AttackNum - 1 == member[Math
				.abs(type - 1)].ani.actionData[member[Math.abs(type - 1)].attackType][1]) {
			member[Math.abs(type - 1)].ani
					.setAction(0);

			member[Math.abs(type - 1)].tou
					.setAction(0);

			if (member[Math.abs(type - 1)].wq != null) {
				member[Math.abs(type - 1)].wq
						.setAction(0);
				member[Math.abs(type - 1)].tx
						.setAction(0);
			}

			if (member[Math.abs(type - 1)].ma != null) {
				member[Math.abs(type - 1)].ma
						.setAction(0);
			}
		}
	}
	//魔法攻击
    public void magicFight(Member member) {
        if (!member.playerState[10]) {// 变形不攻击
            if (member.AttackNum == 0) {
                member.AttackNum = member.AttackSpeed;
                member.ani.setAction(member.ACT[member.attackType]);

                member.tou.setAction(member.ACT[member.attackType]);
                if (member.wq != null) {
                    member.wq.setAction(member.ACT[member.attackType]);
                    member.tx.setAction(member.ACT[member.attackType]);
                }
                if (member.ma != null) {
                    member.ma.setAction(member.ACT[member.attackType]);
                }
            }
            else if (member.AttackSpeed - member.AttackNum - 1 == member.ani.actionData[member.attackType][1] / 2)//攻击进行到行为动作时间的一半
            {
                // The hit uses the stored magic fields and igMainGame.ogMember, not the member
                // passed in.
                isFight(igMainGame.ogMember, magicType, magicTime, magicAddDamage, magicRange);
            }
            else if (member.AttackSpeed - member.AttackNum - 1 == member.ani.actionData[member.attackType][1]) {// 攻击结束
                isJN = false;
                // Only magicType 0 re-arms isFIRE when the cast ends.
                if(magicType == 0) {
                        isFIRE = true;
                }

                member.ani.setAction(member.ACT[0]);

                member.tou.setAction(member.ACT[0]);

                if (member.wq != null) {
                    member.wq.setAction(member.ACT[0]);
                    member.tx.setAction(member.ACT[0]);
                }

                if (member.ma != null) {
                    member.ma.setAction(member.ACT[0]);
                }
            }
        }
    }
	public void fightSpeed(Member member)
	{

        if (member.AttackNum == 0) {
            member.AttackNum = member.AttackSpeed;
            member.ani.setAction(member.ACT[member.attackType]);
            if (member.tou != null)
                member.tou.setAction(member.ACT[member.attackType]);
            if (member.wq != null) {
                member.wq.setAction(member.ACT[member.attackType]);
                member.tx.setAction(member.ACT[member.attackType]);
                if (member.wuqiLV > 0 && member.wqtx != null)
                    member.wqtx.setAction(member.ACT[member.attackType]);
            }
            if (member.ma != null) {
                member.ma.setAction(member.ACT[member.attackType]);
            }
        } else if (member.AttackSpeed - member.AttackNum - 1 == member.ani.actionData[member.attackType][1] / 2) {
            //触发技能
            if (igMainCanvas.ifjineng) {
                if (!autoAttack())
                    isFight(member);
            } else
                isFight(member);
        } else if (member.AttackSpeed - member.AttackNum - 1 == member.ani.actionData[member.attackType][1])//攻击结束
        {
            member.ani.setAction(member.ACT[0]);
            if (member.tou != null)
                member.tou.setAction(member.ACT[0]);
            if (member.wq != null) {
                member.wq.setAction(member.ACT[0]);
                member.tx.setAction(member.ACT[0]);
                if (member.wuqiLV > 0 && member.wqtx != null)
                    member.wqtx.setAction(member.ACT[0]);
            }
            if (member.ma != null) {
                member.ma.setAction(member.ACT[0]);
            }

        }
	}
	private void Monster_fightSpeed(Member member,int type)
	{ 
		if (member.AttackNum == 0) {
			member.AttackNum = member.AttackSpeed;
			member.ani.setAction(member.ACT[type]);
		} else if (member.AttackSpeed - member.AttackNum - 1 == member.ani.actionData[type][1] ) {
			Monster_isFight(member);
			member.ani.setAction(member.ACT[0]);
		}
	}
	
	//先播放动作type，播放结束后切换到动作next
	private void setNextAction(Member member,int type,int next) {
		if (member.AttackNum == 0) {
			member.AttackNum = member.AttackSpeed;
			member.ani.setAction(member.ACT[type]);
			if (member.tou != null)
				member.tou.setAction(member.ACT[type]);
			if (member.wq != null) {
				member.wq.setAction(member.ACT[type]);
				member.tx.setAction(member.ACT[1]);
			}
		} else if(type<=member.ani.actionData.length-1){
			// Unlike the other attack timers there is no -1 here, so the switch to next happens
			// one step later than an end check written with -1.
			if (member.AttackSpeed - member.AttackNum == member.ani.actionData[type][1]) {
				if(next==3)
				{
					member.npcXY = 5;
					// The guide and UI changes run only when the member is the local player.
					if(member.ogmUID==igMainGame.ogMember.ogmUID)
					{
						gamemiss.ifYinDao=false;
						gamemiss.setMissStep(-1);
						gameui.backGameUI();
						gamePopUp.backGameUI();
						gameui.toGameUI(81, -1);
					}
				}
				member.ani.setAction(member.ACT[next]);
				if (member.tou != null)
					member.tou.setAction(member.ACT[
							next]);
				if (member.wq != null)
				{
					member.wq.setAction(member.ACT[
							next]);
					member.tx.setAction(member.ACT[
							next]);
				}
			}
		}else if(type>member.ani.actionData.length-1)
		{
			if(next==3)
			{
				member.npcXY = 5;
				if(member.ogmUID==igMainGame.ogMember.ogmUID)
				{
					gamemiss.ifYinDao=false;
					gamemiss.setMissStep(-1);
					gameui.backGameUI();
					gamePopUp.backGameUI();
					gameui.toGameUI(81, -1);
				}
			}
			member.ani.setAction(member.ACT[next]);
			if (member.tou != null)
				member.tou.setAction(member.ACT[
						next]);
			if (member.wq != null)
			{
				member.wq.setAction(member.ACT[
						next]);
				member.tx.setAction(member.ACT[
						next]);
			}
		}
	}
	
	public int getKillMonsterExp(Member npc,Member player)
	{
		int baseicExp = npc.expMin;
		int interZone = player.ogmLevel- npc.ogmLevel;
		if(interZone > -10 && interZone <= 5) {
			// Both branches use integer division. A diff of 5 gives 25 / 100 = 0, and a diff of -9
			// gives -45 / 100 = 0. The factor is 1 in both ranges, so the result always equals
			// npc.expMin.
			baseicExp = (1 - (player.ogmLevel - npc.ogmLevel) * 5 / 100) * baseicExp * 1;
		}else if(interZone>5&&interZone <= 10){
			baseicExp = (1 - (npc.ogmLevel - player.ogmLevel) * 5 / 100) * baseicExp * 1;
		}
		return baseicExp;
		
	}
	
	 
	public void Monster_isFight(Member fighter)
	{//主动攻击
		    int fightL=0;
		    int fightR=0;  
		    
			// The attack box extends right of drawX when transform is 2, otherwise left. Both
			// edges and the ±3 vertical window are exclusive.
			if (fighter.transform == 2) {
				 
				fightL = fighter.drawX;
				fightR = fighter.drawX + fighter.fightSpace;
				 
			} else {
				fightL = fighter.drawX - fighter.fightSpace;
				fightR = fighter.drawX;
			}
			 
			Member monster =  igMainGame.ogMember;
					if ( monster.meHP > 0
							&& (fighter.drawY + 3) > monster.drawY
							&& (fighter.drawY - 3) < monster.drawY
							&& fightL < monster.drawX
							&& fightR > monster.drawX
							&& fighter.ogmUID != monster.ogmUID
							&& !fighter.playerState[6]) {
                        int akHP = isAttackSucessed(fighter,monster);
                        // playerState[7] on the target zeroes the damage but still plays the hit
                        // handling.
                        if(monster.playerState[7]){akHP=0;}
						monster.meHP = monster.meHP - akHP;
						monster.attackedType = 0;
						AttackHP(monster,akHP);
 
						// HP is clamped at 0, and the killer's UID travels in mgHasttable under
						// "monsterID".
						if (monster.meHP <= 0) {
							monster.meHP = 0; 
							ifDie = true;
							igMainGame.mgHasttable.put("monsterID", "" + fighter.ogmUID);
							igMainGame.gameSendCmd(33062, false);
							igMainGame.killerName = fighter.ogmName;//记录击杀者
						} else {
							if (monster.type == 0) {
								// A target already in action 4 keeps it instead of switching to
								// the hit pose.
								if(monster.ani.actionIndex!=4){
								   setMemberAction(monster, 2,false);	
								}
							} else {
								if(monster.ani.actionIndex!=4)
								   monster.ani.setAction(monster.ACT[2]);
							}
						}
						setMagic(monster);
					}
			
		 
		return;
	} 

	public void isFight(Member fighter)
	{
		// The used skill and its level are cleared on every swing, including one with no target.
		magicID = -1;//清空使用的技能
		magicLevel = -1;//清空使用的技能等级
		if (mubiaoPlayer!=null &&mubiaoPlayer.meHP > 0 ) {
			int fightL=0;
		    int fightR=0;   
			if (fighter.transform == 2) {
				 
				fightL = fighter.drawX;
				// Reach is widened by two steps of speedX on the facing side, so a moving attacker
				// can still connect.
				fightR = fighter.drawX + fighter.fightSpace + fighter.speedX * 2;
				 
			} else {
				fightL = fighter.drawX - fighter.fightSpace - fighter.speedX * 2;
				fightR = fighter.drawX;
			}
			
			boolean ifFight = false;
				Member monster;
						if (Monster.size() > 0) {
							
							for (int i = 0; i < Monster.size(); i++) {
								
								monster = (Member) Monster.elementAt(i);
								// Monster targets match on both ogmUID and NUM with no reach
								// check, and their damage is applied locally. Only the first match
								// is hit.
								if (
									mubiaoPlayer.ogmUID == monster.ogmUID&&
								    mubiaoPlayer.NUM == monster.NUM) {
									
									ifFight = true;
									ifSetMubiao=true;
									killTime=50;
									monster.playerState[13] = true;
                                    int akHP = isAttackSucessed(igMainGame.ogMember, monster);
									monster.meHP = monster.meHP - akHP;
									monster.attackedType = 0;
									AttackHP(monster,akHP);
									// Attacking clears playerState 6 and 7, the flags
									// Monster_isFight checks to block attacking and to zero
									// damage.
									if(igMainGame.ogMember.playerState[6]||igMainGame.ogMember.playerState[7]){
										igMainGame.ogMember.playerState[6]=false;
										igMainGame.ogMember.playerState[7]=false;
									}
									if (monster.meHP <= 0) {
										ifSetMubiao=false;
										killTime=0;
										downEquiment(monster);
										monster.meHP = 0;
										MonsterDid.addElement(monster);
										if(monster.playerState[10]){
											igMainGame.jiechuZhongzhao(monster,31,false);
										}
										// playerState[10] is read above before this loop clears
										// every flag, so the transform is undone first. Reordering
										// would skip it.
										for(int j=0;j<monster.playerState.length;j++){
											monster.playerState[j]=false;
										}
										for(int j=0;j<monster.magicTime.length;j++){
											monster.magicTime[j]=0;
										}

									} else {
										if (monster.type == 0) {
											if(monster.ani.actionIndex!=4){
												 
												setMemberAction(igMainGame.ogMember, 2);
												 
											
											}
											
										} else {
											if(monster.ani.actionIndex!=4)
												monster.ani.setAction(monster.ACT[2]);
											
										}
									}
									setMagic(monster);
									// 攻击某个怪
									if (igMainGame.ogMember.attackType == 5) {
										drawGongjian(fighter, monster);
									}
									
									break;
								}
							}
						}				
						// Boss and player targets are only queued into killerList when in reach,
						// using speedX as the vertical tolerance. These scans still run after a
						// Monster hit.
						if(V_BOSS.size()>0)
						{
							for (int i = 0; i < V_BOSS.size(); i++) {
								
								monster = (Member) V_BOSS.elementAt(i);
								
								if (
									
									(fighter.drawY + fighter.speedX) >= monster.drawY
									&& (fighter.drawY - fighter.speedX) <= monster.drawY
									&& fightL < monster.drawX
									&& fightR > monster.drawX
									&&mubiaoPlayer.ogmUID == monster.ogmUID) {
									ifFight = true;
									
										killerList.addElement(monster);
									// 攻击某个怪
									if (igMainGame.ogMember.attackType == 5) {
										drawGongjian(fighter, monster);
									}
									break;
								}
							}
							
						}
						if(V_Player.size()>0)
						{
							for (int i = 0; i < V_Player.size(); i++) {
							
							monster = (Member) V_Player.elementAt(i);
							
							if (
								
								(fighter.drawY + fighter.speedX) >= monster.drawY
								&& (fighter.drawY - fighter.speedX) <= monster.drawY
								&& fightL < monster.drawX
								&& fightR > monster.drawX
								&&mubiaoPlayer.ogmUID == monster.ogmUID) {
								ifFight = true;
								
									killerList.addElement(monster);
								// 攻击某个怪
								if (igMainGame.ogMember.attackType == 5) {
									drawGongjian(fighter, monster);
								}
								break;
							}
						}
						
					}
					// The queued targets go out in one command whenever killerList is non-empty.
					// This method only ever appends to it.
					if(killerList!=null&&killerList.size()>0)//发送攻击协议
						igMainGame.gameSendCmd(34061,false);	
					// No target in reach makes the hero walk toward it.
					if (!ifFight) {
						autoMove =true;
					}

					return ;
				

			
		}
		else {
			setMemberAction(igMainGame.ogMember, 0);
			isFIRE = false;
			return;
		}
		 
	}

    /**
     * Applies a cast by the local member and returns whether it took effect. Monsters are damaged
     * locally. Bosses and players are only collected in killerList for the server command.
     */
    public boolean isFight(Member ogMember, int skillKindID, int magicTime, int addDamage, int magicRange) {
        boolean suc = false;
        // Skill 15 queues only drankMagic when one is set. Otherwise it queues the caster and
        // clears the direction flags.
        if (this.drankMagic != null && skillKindID == 15) {
            this.killerList.removeAllElements();
            this.killerList.addElement(this.drankMagic);
            if (skillKindID != 0) {
                this.autoMove = false;
            }
            igMainGame.gameSendCmd(34061, false);
            suc = true;
        } else if (skillKindID == 15) {
            this.killerList.removeAllElements();
            this.killerList.addElement(igMainGame.ogMember);
            if (skillKindID != 0) {
                this.autoMove = false;
            }
            this.isLEFT = false;
            this.isRIGHT = false;
            this.isUP = false;
            this.isDOWN = false;
            igMainGame.gameSendCmd(34061, false);
            suc = true;
        } else if ((this.mubiaoPlayer == null || this.mubiaoPlayer.meHP <= 0) && skillKindID != 26 && skillKindID != 45 && skillKindID != 46 && skillKindID != 47 && skillKindID != 18 && skillKindID != 20 && skillKindID != 30 && skillKindID != 17 && skillKindID != 24 && skillKindID != 33 && skillKindID != 44 && skillKindID != 55) {
            // no living target for a targeted skill
            this.magicID = -1;
            this.magicLevel = -1;
        } else if (skillKindID == 26 || skillKindID == 45 || skillKindID == 46 || skillKindID == 47 || skillKindID == 18 || skillKindID == 20 || skillKindID == 30 || skillKindID == 17 || skillKindID == 24) {
            this.killerList.removeAllElements();
            this.killerList.addElement(igMainGame.ogMember);
            this.autoMove = false;
            this.isLEFT = false;
            this.isRIGHT = false;
            this.isUP = false;
            this.isDOWN = false;
            igMainGame.gameSendCmd(34061, false);
            suc = true;
        } else {
            int fightSpace = 100;
            if (igMainGame.ogMember.workID == 1 || igMainGame.ogMember.workID == 2) {
                fightSpace = 100;
            }
            int l;
            int r;
            int u;
            int d;
            if (ogMember.transform == 2) {
                l = ogMember.drawX;
                r = ogMember.drawX + 100 + ogMember.speedX;
            } else {
                l = ogMember.drawX - fightSpace - ogMember.speedX;
                r = ogMember.drawX;
            }
            // attack area around the fighter
            u = ogMember.drawY - fightSpace - (ogMember.speedX * 2);
            d = ogMember.drawY + 100 + (ogMember.speedX * 2);
            l = ogMember.drawX - fightSpace - (ogMember.speedX * 2);
            r = ogMember.drawX + 100 + (ogMember.speedX * 2);
            int i;
            int akHP;
            Member tmp;
            // Skills 34 and 35 get here only with a living mubiaoPlayer, because the no-target
            // check above stops them otherwise. Skills 33 and 44 may arrive with no target, so
            // their loops never read mubiaoPlayer.
            if (this.Monster.size() > 0) {
                // Skills 34 and 35 ignore distance and match the monster on both ogmUID and NUM.
                // Only the first match is hit.
                if (skillKindID == 34 || skillKindID == 35) {
                    for (i = 0; i < this.Monster.size(); i++) {
                        tmp = (Member) this.Monster.elementAt(i);
                        if (this.mubiaoPlayer.ogmUID == tmp.ogmUID && this.mubiaoPlayer.NUM == tmp.NUM) {
                            if (igMainGame.ogMember.playerState[6] || igMainGame.ogMember.playerState[7]) {
                                igMainGame.ogMember.playerState[6] = false;
                                igMainGame.ogMember.playerState[7] = false;
                            }
                            if (skillKindID != 0) {
                                this.autoMove = false;
                            }
                            this.ifSetMubiao = true;
                            this.killTime = 50;
                            tmp.playerState[13] = true;
                            akHP = magicAttackHP(addDamage, igMainGame.ogMember, tmp);
                            // Skill 35 deals no damage but still marks the monster, shows a 0 and
                            // moves the caster.
                            if (skillKindID == 35) {
                                akHP = 0;
                            }
                            tmp.meHP -= akHP;
                            tmp.attackedType = 1;
                            suc = true;
                            AttackHP(tmp, akHP);
                            if (skillKindID == 34 || skillKindID == 35) {
                                igMainGame.ogMember.magicType = (byte) skillKindID;
                                if (skillKindID == 35) {
                                    // drawX_temp lands 50 past moveX on the side given by
                                    // transform. It is clamped near the map edges: moveX 30 going
                                    // toward 0 gives -20, so it becomes 20.
                                    if (ogMember.transform == 2) {
                                        igMainGame.ogMember.drawX_temp = (short) (igMainGame.ogMember.moveX + 50);
                                        if (igMainGame.ogMember.moveX + 50 > igMainCanvas.MapMaxX) {
                                            igMainGame.ogMember.drawX_temp = (short) (igMainCanvas.MapMaxX - 20);
                                        }
                                    } else {
                                        igMainGame.ogMember.drawX_temp = (short) (igMainGame.ogMember.moveX - 50);
                                        if (igMainGame.ogMember.moveX - 50 <= 0) {
                                            igMainGame.ogMember.drawX_temp = 20;
                                        }
                                    }
                                }
                            }
                            // Equipment drops before HP is clamped to 0. All states and magic
                            // timers are then cleared, so no effect carries on for a dead monster.
                            if (tmp.meHP <= 0) {
                                this.ifSetMubiao = false;
                                this.killTime = 0;
                                downEquiment(tmp);
                                tmp.meHP = 0;
                                this.MonsterDid.addElement(tmp);
                                for (int ii = 0; ii < tmp.playerState.length; ii++) {
                                    tmp.playerState[ii] = false;
                                }
                                for (int ii2 = 0; ii2 < tmp.magicTime.length; ii2++) {
                                    tmp.magicTime[ii2] = 0;
                                }
                                igMainGame.jiechuZhongzhao(tmp, skillKindID, false);
                            } else if (tmp.type == 0) {
                                if (tmp.ani.actionIndex != 4) {
                                    setMemberAction(igMainGame.ogMember, 2);
                                }
                            } else if (tmp.ani.actionIndex != 4) {
                                tmp.ani.setAction(tmp.ACT[2]);
                            }
                            setMagic(tmp);
                            if (igMainGame.ogMember.attackType == 5) {
                                drawGongjian(ogMember, tmp);
                            }
                            break;
                        }
                    }
                } else if (skillKindID == 33) {
                    igMainGame.execuJiNeng(igMainGame.ogMember, skillKindID);
                    for (i = 0; i < this.Monster.size(); i++) {
                        tmp = (Member) this.Monster.elementAt(i);
                        // Squared distances are compared, so no root is needed. dx 30 and dy 40
                        // give 2500, which is inside for a magicRange of 50.
                        if (tmp.meHP > 0 && ((ogMember.drawX - tmp.drawX) * (ogMember.drawX - tmp.drawX)) + ((ogMember.drawY - tmp.drawY) * (ogMember.drawY - tmp.drawY)) <= magicRange * magicRange) {
                            if (igMainGame.ogMember.playerState[6] || igMainGame.ogMember.playerState[7]) {
                                igMainGame.ogMember.playerState[6] = false;
                                igMainGame.ogMember.playerState[7] = false;
                            }
                            tmp.playerState[13] = true;
                            suc = true;
                        }
                    }
                    if (skillKindID != 0) {
                        this.autoMove = false;
                    }
                } else if (skillKindID == 44) {
                    // Skill 44 damages every living monster in range and has no break.
                    for (i = 0; i < this.Monster.size(); i++) {
                        tmp = (Member) this.Monster.elementAt(i);
                        if (tmp.meHP > 0 && ((ogMember.drawX - tmp.drawX) * (ogMember.drawX - tmp.drawX)) + ((ogMember.drawY - tmp.drawY) * (ogMember.drawY - tmp.drawY)) <= magicRange * magicRange) {
                            if (igMainGame.ogMember.playerState[6] || igMainGame.ogMember.playerState[7]) {
                                igMainGame.ogMember.playerState[6] = false;
                                igMainGame.ogMember.playerState[7] = false;
                            }
                            if (skillKindID != 0) {
                                this.autoMove = false;
                            }
                            this.ifSetMubiao = true;
                            this.killTime = 50;
                            tmp.playerState[13] = true;
                            akHP = magicAttackHP(addDamage, igMainGame.ogMember, tmp);
                            tmp.meHP -= akHP;
                            tmp.attackedType = 1;
                            suc = true;
                            AttackHP(tmp, akHP);
                            if (skillKindID == 34 || skillKindID == 35) {
                                igMainGame.ogMember.magicType = (byte) skillKindID;
                            } else {
                                tmp.magicType = (byte) skillKindID;
                                igMainGame.zhongzhao(igMainGame.ogMember, tmp, skillKindID);
                                igMainGame.zhongzhaoTime(tmp, skillKindID, magicTime);
                            }
                            igMainGame.ogMember.playerState[27] = true;
                            // A failed sprite load is only printed. The damage is already applied.
                            try {
                                igMainGame.ogMember.shifa = new SpriteX("/shifa.sprite", "/shifa.png");
                                igMainGame.ogMember.shifa.setAction(0);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (tmp.meHP <= 0) {
                                this.ifSetMubiao = false;
                                this.killTime = 0;
                                downEquiment(tmp);
                                tmp.meHP = 0;
                                this.MonsterDid.addElement(tmp);
                                for (int ii3 = 0; ii3 < tmp.playerState.length; ii3++) {
                                    tmp.playerState[ii3] = false;
                                }
                                for (int ii4 = 0; ii4 < tmp.magicTime.length; ii4++) {
                                    tmp.magicTime[ii4] = 0;
                                }
                                igMainGame.jiechuZhongzhao(tmp, skillKindID, false);
                            } else if (tmp.type == 0) {
                                if (tmp.ani.actionIndex != 4) {
                                    setMemberAction(igMainGame.ogMember, 2);
                                }
                            } else if (tmp.ani.actionIndex != 4) {
                                tmp.ani.setAction(tmp.ACT[2]);
                            }
                            setMagic(tmp);
                            if (igMainGame.ogMember.attackType == 5) {
                                drawGongjian(ogMember, tmp);
                            }
                        }
                    }
                } else {
                    for (i = 0; i < this.Monster.size(); i++) {
                        tmp = (Member) this.Monster.elementAt(i);
                        if (d >= tmp.drawY && u <= tmp.drawY && l <= tmp.drawX && r >= tmp.drawX && this.mubiaoPlayer.ogmUID == tmp.ogmUID && this.mubiaoPlayer.NUM == tmp.NUM) {
                            if (igMainGame.ogMember.playerState[6] || igMainGame.ogMember.playerState[7]) {
                                igMainGame.ogMember.playerState[6] = false;
                                igMainGame.ogMember.playerState[7] = false;
                            }
                            if (skillKindID != 0) {
                                this.autoMove = false;
                            }
                            this.ifSetMubiao = true;
                            this.killTime = 50;
                            tmp.playerState[13] = true;
                            akHP = 0;
                            // Only skills 0, 6 and 3 deal damage here. Other skills still queue a
                            // 0 number and apply their status.
                            if (skillKindID == 0 || skillKindID == 6 || skillKindID == 3) {
                                akHP = magicAttackHP(addDamage, igMainGame.ogMember, tmp);
                            }
                            tmp.meHP -= akHP;
                            tmp.attackedType = 1;
                            suc = true;
                            AttackHP(tmp, akHP);
                            if (skillKindID == 34 || skillKindID == 35) {
                                igMainGame.ogMember.magicType = (byte) skillKindID;
                            } else {
                                tmp.magicType = (byte) skillKindID;
                                igMainGame.zhongzhao(igMainGame.ogMember, tmp, skillKindID);
                                igMainGame.zhongzhaoTime(tmp, skillKindID, magicTime);
                            }
                            // Skill 1 stores its bonus for later ticks. Skill 5 clears the state
                            // 13 that was just set.
                            if (skillKindID == 1) {
                                tmp.magicAddDamage[1] = addDamage;
                                tmp.magicTimeSum[1] = 1;
                            } else if (skillKindID == 5) {
                                tmp.playerState[13] = false;
                            }
                            if (tmp.meHP <= 0) {
                                this.ifSetMubiao = false;
                                this.killTime = 0;
                                downEquiment(tmp);
                                tmp.meHP = 0;
                                this.MonsterDid.addElement(tmp);
                                for (int ii5 = 0; ii5 < tmp.playerState.length; ii5++) {
                                    tmp.playerState[ii5] = false;
                                }
                                for (int ii6 = 0; ii6 < tmp.magicTime.length; ii6++) {
                                    tmp.magicTime[ii6] = 0;
                                }
                                igMainGame.jiechuZhongzhao(tmp, skillKindID, false);
                            } else if (tmp.type == 0) {
                                if (tmp.ani.actionIndex != 4) {
                                    setMemberAction(igMainGame.ogMember, 2);
                                }
                            } else if (tmp.ani.actionIndex != 4) {
                                tmp.ani.setAction(tmp.ACT[2]);
                            }
                            setMagic(tmp);
                            if (igMainGame.ogMember.attackType == 5) {
                                drawGongjian(ogMember, tmp);
                            }
                            break;
                        }
                    }
                }
            }
            // Skills 33 and 44 always end as a success, even when no monster was in range. They
            // also skip the boss and player searches, which read mubiaoPlayer.
            if (skillKindID == 33 || skillKindID == 44) {
                this.killerList.removeAllElements();
                this.killerList.addElement(igMainGame.ogMember);
                this.autoMove = false;
                this.isLEFT = false;
                this.isRIGHT = false;
                this.isUP = false;
                this.isDOWN = false;
                igMainGame.gameSendCmd(34061, false);
                suc = true;
            } else {
                // Bosses and players are not damaged here. The matched target is only added to
                // killerList, which goes with command 34061. They match on ogmUID alone, while
                // monsters also need NUM.
                if (this.V_BOSS.size() > 0) {
                    if (skillKindID == 34 || skillKindID == 35) {
                        for (i = 0; i < this.V_BOSS.size(); i++) {
                            tmp = (Member) this.V_BOSS.elementAt(i);
                            if (this.mubiaoPlayer.ogmUID == tmp.ogmUID) {
                                this.killerList.addElement(tmp);
                                if (igMainGame.ogMember.attackType == 5) {
                                    drawGongjian(ogMember, tmp);
                                }
                                break;
                            }
                        }
                    } else {
                        for (i = 0; i < this.V_BOSS.size(); i++) {
                            tmp = (Member) this.V_BOSS.elementAt(i);
                            if (d >= tmp.drawY && u <= tmp.drawY && l <= tmp.drawX && r >= tmp.drawX && this.mubiaoPlayer.ogmUID == tmp.ogmUID) {
                                this.killerList.addElement(tmp);
                                if (igMainGame.ogMember.attackType == 5) {
                                    drawGongjian(ogMember, tmp);
                                }
                                break;
                            }
                        }
                    }
                }
                if (this.V_Player.size() > 0) {
                    if (skillKindID == 34 || skillKindID == 35) {
                        for (i = 0; i < this.V_Player.size(); i++) {
                            tmp = (Member) this.V_Player.elementAt(i);
                            if (this.mubiaoPlayer.ogmUID == tmp.ogmUID) {
                                this.killerList.addElement(tmp);
                                if (igMainGame.ogMember.attackType == 5) {
                                    drawGongjian(ogMember, tmp);
                                }
                                break;
                            }
                        }
                    } else {
                        for (int i2 = 0; i2 < this.V_Player.size(); i2++) {
                            tmp = (Member) this.V_Player.elementAt(i2);
                            if (d >= tmp.drawY && u <= tmp.drawY && l <= tmp.drawX && r >= tmp.drawX && this.mubiaoPlayer.ogmUID == tmp.ogmUID) {
                                this.killerList.addElement(tmp);
                                if (igMainGame.ogMember.attackType == 5) {
                                    drawGongjian(ogMember, tmp);
                                }
                                break;
                            }
                        }
                    }
                }
                if (this.killerList != null && this.killerList.size() > 0 && skillKindID != 15) {
                    // Skills 34 and 35 leave autoMove as it was.
                    if (skillKindID != 0 && skillKindID != 34 && skillKindID != 35) {
                        this.autoMove = false;
                    }
                    igMainGame.gameSendCmd(34061, false);
                    suc = true;
                }
            }
        }
        // Any path that ends without success posts a system message. This includes the path where
        // the magic selection was reset.
        if (!suc) {
            SysMsg sysMsg = new SysMsg();
            sysMsg.goodsNameColor = 65280;
            sysMsg.fontColor = 16728550;
            sysMsg.body = "脱离目标，技能未使用成功！";
            igMainCanvas.setMsg(sysMsg);
        }
        return suc;
    }

    /**
     * Damage for a skill. magicAttack is a flat bonus added on top of the stat difference. A
     * negative bonus, a null member, a miss or a non-positive total all give 0.
     */
    public int magicAttackHP(int magicAttack, Member A, Member B) {
        if (magicAttack < 0) {
            return 0;
        }
        if (A == null || B == null) {
            return 0;
        }
        int aA = 0;
        int aCr = 0;
        int bD = 0;
        // For workID 3 to 6 the magic stats are used; any other value uses the physical stats.
        if (A.workID == 3 || A.workID == 4 || A.workID == 5 || A.workID == 6) {
            aA = A.magicAttack;
            aCr = A.magicCriticalRate;
            bD = B.magicDefense;
        } else {
            aA = A.physicalAttack;
            aCr = A.criticalRate;
            bD = B.physicalDefense;
        }
        if (aA == 0 && bD == 0) {
            return 0;
        }
        // hit chance, scaled by the level difference
        int hitChance = (A.hitRate + 90 - B.dodge) * (A.ogmLevel + 60) / (B.ogmLevel + 60);
        if (igMainCanvas.getRandomInt(1, 100) > hitChance) {
            return 0;
        }
        // The spread is applied to the stat difference before it is added to the bonus. Bonus 50,
        // attack 120 and defense 40 give 76..84 added, so 126..134. When defense is higher this
        // term is negative and can cancel the bonus, which then returns 0.
        magicAttack += (aA - bD) * igMainCanvas.getRandomInt(95, 105) / 100;
        if (magicAttack <= 0) {
            return 0;
        }
        if (isPhysicalAttackDouble(aCr)) {
            magicAttack *= 2;
        }
        return magicAttack;
    }

    /**
     * Same roll as magicAttackHP with no bonus. Returns the damage, with 0 for a miss or no
     * damage.
     */
    public int isAttackSucessed(Member A, Member B) {
        if (A == null || B == null) {
            return 0;
        }
        int aA = 0;
        int aCr = 0;
        int bD = 0;
        if (A.workID == 3 || A.workID == 4 || A.workID == 5 || A.workID == 6) {
            aA = A.magicAttack;
            aCr = A.magicCriticalRate;
            bD = B.magicDefense;
        } else {
            aA = A.physicalAttack;
            aCr = A.criticalRate;
            bD = B.physicalDefense;
        }
        if (aA == 0 && bD == 0) {
            return 0;
        }
        // hit chance, scaled by the level difference
        int hitChance = (A.hitRate + 90 - B.dodge) * (A.ogmLevel + 60) / (B.ogmLevel + 60);
        if (igMainCanvas.getRandomInt(1, 100) > hitChance) {
            return 0;
        }
        int damage = (aA - bD) * igMainCanvas.getRandomInt(95, 105) / 100;
        if (damage <= 0) {
            return 0;
        }
        if (isPhysicalAttackDouble(aCr)) {
            damage *= 2;
        }
        return damage;
    }

    public boolean isPhysicalAttackDouble(int criticalRate) {
        // The critical rate is in tenths of a percent: a rate of 250 needs a roll of 25 or less.
        // Rates below 10 truncate to 0.
        if (igMainCanvas.getRandomInt(1, 100) <= criticalRate / 10) {
            return true;
        }
        return false;
    }

    /**
     * Queues a floating number at the target's position at the moment of the hit. Nothing is
     * queued while fabaoStatus is 4 or fightRecord is 3.
     */
    public void AttackHP(Member tmp, int hpTemp) {
        if (!(igMainCanvas.fabaoStatus == 4 || igMainCanvas.fightRecord == 3)) {
            HPelement HP = new HPelement();
            HP.x = tmp.drawX;
            HP.y = tmp.drawY;
            HP.HPnum = hpTemp;
            HP.attackedType = tmp.attackedType;
            this.V_HP.addElement(HP);
        }
    }

    /**
     * Queues a number reported in a FightMsg. Type 15 shows the name with "+hp"; other types show
     * the name only.
     */
    public void AttackHP(Member tmp, FightMsg fightMsg) {
        HPelement HP = new HPelement();
        HP.x = tmp.drawX;
        HP.y = tmp.drawY;
        HP.HPnum = fightMsg.fightHp;
        if (fightMsg.fightType == 15) {
            HP.attackedType = 21;
            HP.fightString = new StringBuilder(String.valueOf(fightMsg.fightName)).append("+").append(fightMsg.fightHp).toString();
        } else {
            HP.attackedType = 20;
            HP.fightString = fightMsg.fightName;
        }
        // A reflected amount replaces the main number, shifted 20 to the right, rather than adding
        // a second one.
        if (fightMsg.fanshengHp > 0 && tmp.playerState[1]) {
            HP.x = tmp.drawX + 20;
            HP.HPnum = fightMsg.fanshengHp;
            HP.attackedType = 22;
        }
        HP.Num = 100;
        this.V_HP.addElement(HP);
    }

    /**
     * Scrolls the view: the player stays put while everything else shifts right by length.
     */
    public void moveEQ_left(int length) {
        int i;
        igMainGame.ogMember.transform = 0;
        set_mubiao();
        setMemberAction(igMainGame.ogMember, 1);
        this.m_camPosX -= length;
        igMainCanvas.beijingX += length;
        if (this.all_Element.size() > 0) {
            for (i = 0; i < this.all_Element.size(); i++) {
                // Only the local player's own member is left in place.
                if (!(this.all_Element.elementAt(i).type == 0 && this.all_Element.elementAt(i).ogmUID == igMainGame.ogMember.ogmUID)) {
                    this.all_Element.elementAt(i).drawX += length;
                }
            }
        }
        if (igMainCanvas.M_GoMap != null) {
            for (i = 0; i < igMainCanvas.M_GoMap.length; i++) {
                igMainCanvas.M_GoMap[i].drawX += length;
            }
        }
        if (this.downEquiment != null) {
            for (i = 0; i < this.downEquiment.size(); i++) {
                ((IEquip) this.downEquiment.elementAt(i)).fallDownX += length;
            }
        }
        // The background wraps once it reaches 0. MapImagX 480, beijingX -4 and length 6 give 2,
        // which is reset to -480.
        if (igMainCanvas.beijingX >= 0) {
            igMainCanvas.beijingX = MainCanvas.MapImagX * -1;
        }
    }
	
//	-------------------------------------------------人物移动-----------------------------------------
	/**
	 * One step of the hero per frame along each held direction (isLEFT/RIGHT/UP/DOWN, set by the
	 * keys, by HeroAI walking to a target and by the confusion state), speedX pixels, kept inside
	 * the map. The camera follows as moveEQ does: the hero is kept at mid-screen and the map
	 * scrolls (moveEQ_left/right), except near the map ends, where the hero's drawX moves.
	 */
	public void keyRepeated() {
		Member hero = igMainGame.ogMember;
		if (hero == null || hero.ani == null || !(isLEFT || isRIGHT || isUP || isDOWN)) {
			return;
		}
		int x = hero.moveX;
		if (isLEFT) {
			x = Math.max(0, x - hero.speedX);
		} else if (isRIGHT) {
			x = Math.min(Math.max(igMainCanvas.MapMaxX, ScreenWidth), x + hero.speedX);
		}
		if (isUP && hero.drawY - hero.speedX >= 0) {
			hero.drawY -= hero.speedX;
		} else if (isDOWN && hero.drawY + hero.speedX + MainCanvas.ViewMapY < ScreenHeight - 50) {
			hero.drawY += hero.speedX;
		}
		hero.moveY = hero.drawY;
		hero.moveX = (short) x;
		int cam = Math.max(0, Math.min(x - ScreenWidth / 2, igMainCanvas.MapMaxX - ScreenWidth));
		int scroll = cam - m_camPosX;
		if (scroll > 0) {
			moveEQ_right(scroll);
		} else if (scroll < 0) {
			moveEQ_left(-scroll);
		}
		// A tapped spot (HeroAI's target) is not in all_Element, so it scrolls here.
		if (scroll != 0 && mubiaoPlayer != null && !all_Element.contains(mubiaoPlayer)) {
			mubiaoPlayer.drawX -= scroll;
		}
		hero.drawX = (short) (x - m_camPosX);
		if (isLEFT) {
			hero.transform = 0;
		} else if (isRIGHT) {
			hero.transform = 2;
		}
		setMemberAction(hero, 1);
	}

	/**
	 * Reopens the equipment list for the legacy enchant screen in igGameStatus (79, 83, 84, 85,
	 * 87, 88, 115): the list is filtered for that operation, enchantStatus remembers the
	 * operation for GameShop's pick, and bag menu 52 is shown. Used by the 34032 replies and by
	 * MainCanvas's enchant key handler.
	 */
	public void gotoBag() {
		MainCanvas mc = igMainCanvas;
		mc.gotoEquipEn = true;
		mc.openLeftMenu = 1;
		mc.gameShop.init();
		if (igGameStatus == 87) {
			Vector jianv = new Vector();
			for (int i = 0; i < igMainGame.ogMember.HeroEquiment.size(); i++) {
				// Status 87 offers only items with equipKind 1 and ifUsed 1.
				if (((Goods) igMainGame.ogMember.HeroEquiment.elementAt(i)).equipKind == 1
						&& ((Goods) igMainGame.ogMember.HeroEquiment.elementAt(i)).ifUsed == 1) {
					jianv.addElement(((Goods) igMainGame.ogMember.HeroEquiment.elementAt(i)));
				}
			}
			mc.gameShop.initVector(jianv, 52);
		} else if (igGameStatus == 88) {
			Vector jianv = new Vector();
			for (int i = 0; i < igMainGame.ogMember.HeroEquiment.size(); i++) {
				// Keeps unused equipKind 1 items whose wastage is above 0. For example, wastage 30
				// gives 70 and is listed, while wastage 0 gives 100 and is left out.
				if (((Goods) igMainGame.ogMember.HeroEquiment.elementAt(i)).equipKind == 1
						&& ((Goods) igMainGame.ogMember.HeroEquiment.elementAt(i)).ifUsed == 0
						&& 100 - ((Goods) igMainGame.ogMember.HeroEquiment.elementAt(i)).wastage < 100) {
					jianv.addElement(((Goods) igMainGame.ogMember.HeroEquiment.elementAt(i)));
				}
			}
			mc.gameShop.initVector(jianv, 52);
		} else if (igGameStatus == 79) {
			Vector jianv = new Vector();
			for (int i = 0; i < mc.playerEquip.size(); i++) {
				// Status 79 offers every player item except GoodsSubType 11.
				if (((Goods) mc.playerEquip.elementAt(i)).GoodsSubType != 11) {
					jianv.addElement(((Goods) mc.playerEquip.elementAt(i)));
				}
			}
			mc.gameShop.initVector(jianv, 52);
		} else {
			mc.gameShop.initVector(mc.playerEquip, 52);
		}
		// enchantStatus records which operation opened the list, and igPreGameStatus records the
		// current screen. Both are saved before the status switches to oldIgGameStus.
		mc.enchantStatus = igGameStatus;
		mc.iCanvas.igPreGameStatus = ICanvas.igGameStatus;
		ICanvas.igGameStatus = mc.oldIgGameStus;
		mc.igGameMenu = 52;
		igMainGame.mgHasttable.put("bagType", "0");
		mc.initimg(52);
	}

	  public void moveEQ_right(int dis)
			    {
					// Shifts the camera right by dis: the background and every drawn element
					// except the hero move left by dis.
					igMainGame.ogMember.transform=2;
			    	set_mubiao();
			    	setMemberAction(igMainGame.ogMember, 1);
			    	m_camPosX+=dis;
			    	igMainCanvas.beijingX-=dis;
			    	int i=0;
		    		if(all_Element.size()>0){
		    			for(i=0;i<all_Element.size();i++){
		    				// The hero itself is skipped here; callers such as moveEQ set its
		    				// drawX themselves afterwards.
		    				if(all_Element.elementAt(i).type==0&&all_Element.elementAt(i).ogmUID==igMainGame.ogMember.ogmUID){
		    					continue;
		    				}
		    				all_Element.elementAt(i).drawX-=dis;
		    			}
		    		}
			    	if(igMainCanvas.M_GoMap != null){
			    		for(i=0;i<igMainCanvas.M_GoMap.length;i++){
			    			igMainCanvas.M_GoMap[i].drawX-=dis; 
			    		}
			    	}
			    	if(downEquiment!=null){
			    		for(i=0;i<downEquiment.size();i++){
			    			((IEquip)downEquiment.elementAt(i)).fallDownX-=dis;
			    		}
			    	}
			    	// Keeps the background offset above -MapImagX so it wraps. With MapImagX 480,
			    	// beijingX -470 and dis 20, it goes to -490 and then back to -10.
			    	if(igMainCanvas.beijingX<=-MainCanvas.MapImagX)
					{
						igMainCanvas.beijingX+=MainCanvas.MapImagX;
					}
			    }
	  public void fightMagic_time() {
		  // Ticks down cooldowns once per call, only for magicVectors slots whose magicType is 2.
		  // Null entries are skipped.
		  for (int i = 0; igMainCanvas.magicType!= null && i < igMainCanvas.magicType.length; i++) {
			  if(igMainCanvas.magicType[i]==2 && (Magic)igMainCanvas.magicVectors.elementAt(i)!=null && ((Magic)igMainCanvas.magicVectors.elementAt(i)).freetimeCD>0){
				  ((Magic)igMainCanvas.magicVectors.elementAt(i)).freetimeCD--;
				  // Any countdown left strictly between 20000 and 29400 is cleared to zero at
				  // once.
				  if(((Magic)igMainCanvas.magicVectors.elementAt(i)).freetimeCD>20000&&((Magic)igMainCanvas.magicVectors.elementAt(i)).freetimeCD<29400){
					  ((Magic)igMainCanvas.magicVectors.elementAt(i)).freetimeCD=0;
				  }
			  }
		  }
		  // Skill storage entries tick only while magic_isExist is set.
		  for (int i = 0; igMainCanvas.skillStorage!= null && i < igMainCanvas.skillStorage.size(); i++) {
				  if(igMainCanvas.skillStorage.elementAt(i)!=null && ((Magic)igMainCanvas.skillStorage.elementAt(i)).magic_isExist && ((Magic)igMainCanvas.skillStorage.elementAt(i)).freetimeCD>0){
					  ((Magic)igMainCanvas.skillStorage.elementAt(i)).freetimeCD--;
					  if(((Magic)igMainCanvas.skillStorage.elementAt(i)).freetimeCD>20000&&((Magic)igMainCanvas.skillStorage.elementAt(i)).freetimeCD<29400){
						  ((Magic)igMainCanvas.skillStorage.elementAt(i)).freetimeCD=0;
					  }
				  }
			  
		  }
	  }
	  /**
	   * magicInjurys must be set before the first call; a null array throws here.
	   */
	  public boolean zhudong(int magicInjury){
		  boolean zhudong = false;
		  for (int i = 0; i < magicInjurys.length; i++) {
			if(magicInjury == magicInjurys[i]){
				zhudong = true;
				break;
			}
		   }
		 return zhudong;
	   }
	  
	  public int getMocaBi(int level){
		   int mocaBi = level;
		   return mocaBi;
	   }
	  
	//////////////////////////////////////////////////////(药品冷却计时)////////////////////////;
	    public void yaopin_time()
		   {
		    	// Each potion counter stops at zero and never goes negative.
		    	if(xue_time>0){
		    		xue_time--;
		    	}
		    	if(fa_time>0){
		    		fa_time--;
		    	}
		    	if(xue_fa_time>0){
		    		xue_fa_time--;
		    	}
		   }
	  /**
	   * Ticks every monster's magic slot timers.
	   */
	  public void jinengKeHuDuan(){
		  for (int i = 0; i < Monster.size(); i++) {
			  for (int j = 0; j < ((Member)Monster.elementAt(i)).magicTime.length; j++) {
				  // A slot with a running timer counts down. A slot already at zero whose state
				  // flag is still set is cleared in the else branches: slots 1 to 5 and 12 release
				  // their own index.
				  if(((Member)Monster.elementAt(i)).magicTime[j]>0){
						((Member)Monster.elementAt(i)).magicTime[j]--;
						// Slot 1 deals magicAddDamage[1] once every 29 ticks while active: the sum
						// climbs 1..29, hits at 29 and restarts.
						if(j==1 && ((Member)Monster.elementAt(i)).playerState[j]){
							((Member)Monster.elementAt(i)).magicTimeSum[1]++;
							if(((Member)Monster.elementAt(i)).magicTimeSum[1]%29 == 0){
								((Member)Monster.elementAt(i)).magicTimeSum[1] = 0;
								((Member)Monster.elementAt(i)).meHP-= ((Member)Monster.elementAt(i)).magicAddDamage[1];
								((Member)Monster.elementAt(i)).attackedType=1;
								AttackHP(((Member)Monster.elementAt(i)), ((Member)Monster.elementAt(i)).magicAddDamage[1]);
								// On death every state and timer is cleared, loot is rolled and
								// the monster goes into MonsterDid. It stays in Monster here.
								if(((Member)Monster.elementAt(i)).meHP<=0){
									((Member)Monster.elementAt(i)).magicTime[j]=0;
									((Member)Monster.elementAt(i)).playerState[j] = false;
									ifSetMubiao = false;
									killTime = 0;
									downEquiment(((Member)Monster.elementAt(i)));
									((Member)Monster.elementAt(i)).meHP = 0;
									MonsterDid.addElement(((Member)Monster.elementAt(i)));
									for (int ii = 0; ii < ((Member)Monster.elementAt(i)).playerState.length; ii++) {
										((Member)Monster.elementAt(i)).playerState[ii] = false;
									}
									for (int ii = 0; ii < ((Member)Monster.elementAt(i)).magicTime.length; ii++) {
										((Member)Monster.elementAt(i)).magicTime[ii] = 0;
									}
									igMainGame.jiechuZhongzhao(((Member)Monster.elementAt(i)),j,false);
								}
							}
						}
					}else if(j>=1 && j<=5 && ((Member)Monster.elementAt(i)).playerState[j]){
						((Member)Monster.elementAt(i)).playerState[j] = false;
						((Member)Monster.elementAt(i)).magicTime[j]=0;
						igMainGame.jiechuZhongzhao(((Member)Monster.elementAt(i)),j,false);
					}else if(j == 12 && ((Member)Monster.elementAt(i)).playerState[12]){
						((Member)Monster.elementAt(i)).playerState[12] = false;
						((Member)Monster.elementAt(i)).magicTime[j]=0;
						igMainGame.jiechuZhongzhao(((Member)Monster.elementAt(i)),j,false);
					}else if(j == 10 && ((Member)Monster.elementAt(i)).playerState[10]){
						// Slot 10 also resets jinengCount and releases with index 31, not 10.
						jinengCount=0;
						((Member)Monster.elementAt(i)).playerState[10] = false;
						((Member)Monster.elementAt(i)).magicTime[j]=0;
						igMainGame.jiechuZhongzhao(((Member)Monster.elementAt(i)),31,false);
					}
					
				}
		  }
		 
		  
	  }
	  
	  public void fightChong(Member member){
		  // One attack cycle. AttackNum 0 starts it, reloads AttackSpeed and plays ACT[4]. Elapsed
		  // ticks are AttackSpeed - AttackNum - 1. With a 8-frame action and AttackSpeed 12, state
		  // 8 turns on at AttackNum 8 and the idle pose returns at AttackNum 3.
		  if (member.AttackNum == 0) {
				member.playerState[8] = false;
				member.AttackNum = member.AttackSpeed;
				member.ani.setAction(member.ACT[4]);
				member.tou.setAction(member.ACT[4]);
				// The effect sprite tx is only touched when a weapon sprite exists, and it plays
				// ACT[1], not ACT[4].
				if(member.wq != null){
					member.wq.setAction(member.ACT[4]);
					member.tx.setAction(member.ACT[1]);
				}
			} else if (member.AttackSpeed - member.AttackNum - 1 == member.ani.actionData[4][1]/2-1) {
				member.playerState[8] = true;
			} else if (member.AttackSpeed - member.AttackNum - 1 == member.ani.actionData[4][1]) {
				member.playerState[8] = false;
				member.ani.setAction(member.ACT[0]);
				member.tou.setAction(member.ACT[0]);
				if(member.wq != null){
					member.wq.setAction(member.ACT[0]);
					member.tx.setAction(member.ACT[0]);
				}
			}
	    }

	  /**
	   * Types 34 and 35 run the same cycle as fightChong, flagging playerState 8 and 9
	   * respectively. Other types only clear a matching magicType.
	   */
	  public void fightMagic(Member member,int type) {
			switch (type) {
			case 34:
				if (member.AttackNum == 0) {
					member.playerState[8] = false;
					member.AttackNum = member.AttackSpeed;
					member.ani.setAction(member.ACT[4]);
					member.tou.setAction(member.ACT[4]);
					if(member.wq != null){
						member.wq.setAction(member.ACT[4]);
						member.tx.setAction(member.ACT[1]);
					}
				} else if (member.AttackSpeed - member.AttackNum - 1 == member.ani.actionData[4][1]/2-1) {
					member.playerState[8] = true;
				} else if (member.AttackSpeed - member.AttackNum - 1 == member.ani.actionData[4][1]) {
					member.playerState[8] = false;
					if(member.magicType == type){
						member.magicType = -1;
					}
					// The hero's isMagic is cleared whichever member finished the cast.
					igMainGame.ogMember.isMagic = false;
					// Only for the hero against a target of type 0 to 2 or 101. The hero lands on
					// the target's row and column, then command 34078 is sent.
					if( mubiaoPlayer != null && (mubiaoPlayer.type >= 0 && mubiaoPlayer.type <= 2 || mubiaoPlayer.type == 101) && igMainGame.ogMember.ogmUID == member.ogmUID){
						member.moveY=mubiaoPlayer.drawY;
						member.drawY = member.moveY;
						int temp = mubiaoPlayer.moveX;
						moveEQ(temp);
						V_LR.addElement("1");
						igMainGame.gameSendCmd(34078, false);
					}
					member.ani.setAction(member.ACT[0]);
					member.tou.setAction(member.ACT[0]);
					if(member.wq != null){
						member.wq.setAction(member.ACT[0]);
						member.tx.setAction(member.ACT[0]);
					}
				}
				return;
			case 35:
				if (member.AttackNum == 0) {
					member.playerState[9] = false;
					member.AttackNum = member.AttackSpeed;
					member.ani.setAction(member.ACT[4]);
					member.tou.setAction(member.ACT[4]);
					if(member.wq != null){
						member.wq.setAction(member.ACT[4]);
						member.tx.setAction(member.ACT[1]);
					}
				} else if (member.AttackSpeed - member.AttackNum - 1 == member.ani.actionData[4][1]/2-1) {
					member.playerState[9] = true;
				} else if (member.AttackSpeed - member.AttackNum - 1 == member.ani.actionData[4][1]) {
					member.playerState[9] = false;
					if(member.magicType == type){
						member.magicType = -1;
					}
					igMainGame.ogMember.isMagic = false;
					// The saved drawX_temp is the return spot for the hero. Both saved coordinates
					// reset to -1 for any member once the target check passes.
					if( mubiaoPlayer != null && (mubiaoPlayer.type >= 0 && mubiaoPlayer.type <= 2 || mubiaoPlayer.type == 101)){
						if(igMainGame.ogMember.ogmUID == member.ogmUID )
						{
							moveEQ(member.drawX_temp);
							V_LR.addElement("1");
							igMainGame.gameSendCmd(34078, false);
						}
						member.drawX_temp = -1;
						member.drawY_temp = -1;
					}
					member.ani.setAction(member.ACT[0]);
					member.tou.setAction(member.ACT[0]);
					if(member.wq != null){
						member.wq.setAction(member.ACT[0]);
						member.tx.setAction(member.ACT[0]);
					}
				}
				return;
			default:
				if(member.magicType == type){
					member.magicType = -1;
				}
				return;
			}
		}

	  /**
	   * Classifies start and destination into three zones: the left edge below ScreenWidth/2, the
	   * middle, and the right edge beyond MapMaxX - ScreenWidth/2. This decides whether the map,
	   * the hero or both move. If no test matches, type stays -1 and nothing changes.
	   */
	  public void moveEQ(int destination_x){
	    	int pianyi=destination_x-igMainGame.ogMember.moveX;
	    	short moveX=igMainGame.ogMember.moveX;
	    	int type = -1;
	    	if((igMainGame.ogMember.moveX < ScreenWidth/2 && destination_x < ScreenWidth/2) || (igMainGame.ogMember.moveX > igMainCanvas.MapMaxX-ScreenWidth/2 && destination_x > igMainCanvas.MapMaxX-ScreenWidth/2) ){
	    		type = 0;
	    		//不用移动
	    	}else if(igMainGame.ogMember.moveX < ScreenWidth/2 && destination_x > ScreenWidth/2 && destination_x<igMainCanvas.MapMaxX-ScreenWidth/2){
	    		type = 1;
	    		//只有地图移动
	    	}else if(destination_x < ScreenWidth/2 && igMainGame.ogMember.moveX > ScreenWidth/2 && igMainGame.ogMember.moveX<igMainCanvas.MapMaxX-ScreenWidth/2){
	    		type = 5;
	    		//只有地图移动需要向左移
	    	}else if(igMainGame.ogMember.moveX < ScreenWidth/2 && destination_x > igMainCanvas.MapMaxX-ScreenWidth/2){
	    		type = 2;
	    		//人物中屏  地图固定某一层
	    	}else if(igMainGame.ogMember.moveX > ScreenWidth/2 && igMainGame.ogMember.moveX<igMainCanvas.MapMaxX-ScreenWidth/2 && destination_x<igMainCanvas.MapMaxX-ScreenWidth/2){
	    		type = 1;
	    		//人物跑动没有达到中屏  而且只有地图移动
	    	}else if(igMainGame.ogMember.moveX > ScreenWidth/2 && igMainGame.ogMember.moveX<igMainCanvas.MapMaxX-ScreenWidth/2 && destination_x > ScreenWidth/2 && destination_x<igMainCanvas.MapMaxX-ScreenWidth/2){
	    		type = 6;
	    		//人物和地图同时移动
	    	}else if(igMainGame.ogMember.moveX > igMainCanvas.MapMaxX-ScreenWidth/2 && destination_x < ScreenWidth/2){
	    		type = 4;
	    		//地图中屏  人物到某一层
	    	}
	    	if(type != -1){
	    		// moveX takes the destination before any scrolling, and is narrowed to short.
	    		igMainGame.ogMember.moveX = (short) destination_x;
	    		switch (type) {
				case 0:
					igMainGame.ogMember.drawX = (short) destination_x;
					break;
				case 1:
					moveEQ_right(destination_x-ScreenWidth/2);
		    		// Example: ScreenWidth 480, hero at 100, destination 600. The map scrolls 360
		    		// and the hero is drawn centred at 240.
		    		igMainGame.ogMember.drawX = (short) (ScreenWidth/2);
					break;
				case 2:
					moveEQ_right(igMainCanvas.MapMaxX-ScreenWidth);
		    		// Pins the hero near the right edge. With MapMaxX 2000 and destination 1900,
		    		// drawX is 480 - 100 = 380.
		    		igMainGame.ogMember.drawX = (short) (ScreenWidth-(igMainCanvas.MapMaxX-destination_x));
					break;
				case 3:
					moveEQ_left(destination_x-ScreenWidth/2);
		    		igMainGame.ogMember.drawX = (short) (ScreenWidth/2);
					break;
				case 4:
					moveEQ_left(igMainCanvas.MapMaxX-ScreenWidth);
		    		igMainGame.ogMember.drawX = (short) (ScreenWidth-(igMainCanvas.MapMaxX-destination_x));
					break;
				case 5:
					moveEQ_left(destination_x-ScreenWidth/2);
		    		igMainGame.ogMember.drawX = (short) destination_x;
					break;
				case 6:
					if(pianyi>0){
						moveEQ_right(destination_x-ScreenWidth/2);
					}else {
						moveEQ_left(destination_x-ScreenWidth/2);
					}
		    		igMainGame.ogMember.drawX = (short) (ScreenWidth/2);
					break;
				default:
					break;
				}
	    	}
	    }
	  
	  /**
	   * Picks one random entry from the monster's list and drops a copy if a 1 to 100 roll is at
	   * most its percent. An empty list drops nothing.
	   */
	  public void downEquiment(Member mb){
		  if(mb.HeroEquiment.size()>0){
			  int rand = igMainCanvas.getRandomInt(0, mb.HeroEquiment.size()-1);
			  int ifrand = igMainCanvas.getRandomInt(1, 100);
			  int p = ((Goods)mb.HeroEquiment.elementAt(rand)).percent;
			    if(ifrand <= p ){
			    	Goods equiment = ((Goods)mb.HeroEquiment.elementAt(rand)).clone();
			    	// The drop appears where the monster was drawn.
			    	equiment.fallDownX = mb.drawX;
			    	equiment.fallDownY = mb.drawY;
					 downEquiment.addElement(equiment);
			    }
		  }
	 }
	    
	    
	    private void zhuangbei(){
	    	// Each drop is drawn and then picked up in the same pass. Money (goodsType 3) is
	    	// always taken and shows resNum only when positive. Other goods are taken only while
	    	// ifDownE is set.
	    	for (int i = 0; i < downEquiment.size(); i++) {
	    		Goods zb=(Goods)downEquiment.elementAt(i);
	    		int index = zb.ImgID; 
	  			// The clip is reset to the full screen before each item is drawn.
	  			graphics.setClip(0,0,ScreenWidth,ScreenHeight);
	  			graphics.drawImage(MainCanvas.getEquipImg(index), zb.fallDownX,zb.fallDownY+MainCanvas.ViewMapY, 20);
	  			SysMsg sysMsg = new SysMsg();
	            sysMsg.goodsNameColor = 0xff;
	            sysMsg.fontColor = 0xFF41E6;
	            if(((IEquip)downEquiment.elementAt(i)).goodsType==3){
	            	sysMsg.body = "您拾取了:";
	            	int yin=((IEquip)downEquiment.elementAt(i)).resNum;
	            	if(yin>0){
	            		sysMsg.body += "<9"+yin+">";
	            	}
	            	HeroEq.addElement(zb);
	        		downEquiment.removeElementAt(i);
	        		igMainCanvas.setMsg(sysMsg);
	            }else if(ifDownE){
	            	sysMsg.body = "您拾取了$2"+((IEquip)downEquiment.elementAt(i)).EquipName+"@";
	            	HeroEq.addElement(zb);
	        		downEquiment.removeElementAt(i);
	        		igMainCanvas.setMsg(sysMsg);
	            }
			}
	    }
	    
	    
	    public void loadImages(Member player) {
			try 
			{
				// Chooses sprites or images by type. Any failure is swallowed, which can leave a
				// member with only some fields assigned.
				if (player.type == 2) 
				{
					player.ani = new SpriteX("/monster_" + player.ogmSex + ".sprite",
							"/monster_" + player.ogmSex + ".png");
					player.ACT = BossACT;
				    player.ani.setAction(player.ACT[0]); 
				    player.wudi = new SpriteX("/wudi.sprite", "/wudi.png");
					player.wudi.setAction(-1);
				} 
				else if(player.type == 101){
					player.iImageRole = InitIMG.getImage("/monster_" + player.ogmSex + ".png");
				}
				else if(player.type == 3 || player.type==100) 
				{
					// UIDs 885 to 890 use the hero's sex and the home's purenType, not their own.
					if (player.ogmUID >= 885 && player.ogmUID <= 890) {
						player.iImageRole = Image.createImage("/npc" + igMainGame.ogMember.ogmSex+ "_" + igMainCanvas.gameHome.purenType + ".png");
					} else if (player.ogmSex != 7) {// 7号无图片
						player.iImageRole = Image.createImage("/npc_" + player.ogmSex + ".png");
					}

				} 
				else if (player.type == 300) {
					player.ani = new SpriteX("/magic_" + player.ogmSex + ".sprite",
							"/magic_" + player.ogmSex + ".png");
					player.ani.setAction(0);
				} 
				else if (player.type == 32 || player.type == 31)
				{
					player.iImageRole = InitIMG.getImage("/home_" + player.ogmSex + ".png");
					// Falls back to home_0 when the home image for this ogmSex cannot be found.
					if(player.iImageRole == null)  player.iImageRole = InitIMG.getImage("/home_0.png");
				} 
				else if (player.type == 4) 
				{
					player.iImageRole = Image.createImage("/cai1.png");
				}
				else if(player.type==16)
				{
					player.iImageRole=Image.createImage("/yu"+player.ogmSex+"2.png");
				}
				else if(player.type==160)
				{
					player.iImageRole=Image.createImage("/yugan0.png");
				}
				else if(player.type==161)
				{
					player.iImageRole=Image.createImage("/yugou0.png");
				}
				else if(player.type==64)
				{
					player.iImageRole=Image.createImage("/yu100_"+player.ogmSex+".png");
				}
				else
				{
					if (player.ogmType == 1) 
					{
						// ogmType 1 is loaded as 0 for all the paths below.
						player.ogmType = 0;
					} 
					
					int type;
					
					if(player.isMa != -1 && igMainGame.toMap != -1)
					{
						// yifu -1 means no outfit override, so ogmType picks the body image.
						if (player.yifu == -1)
							type = player.ogmType;
						else
							type = player.yifu;
						// Mounts below 100, except 21 and 22, use the normal riding sprites; the
						// rest use the "zhan" set.
						if (player.isMa < 100 && player.isMa != 21 && player.isMa != 22)
						{
							player.ani = new SpriteX("/majiao" + player.ogmType + ".sprite",
									"/majiao" + player.ogmSex + "_" + type + ".png");
							player.tou = new SpriteX("/matou" + player.ogmType + ".sprite",
									"/tou" + player.ogmSex + "_" + player.ogmType + ".png");
							player.ma = new SpriteX("/ma.sprite", "/ma" + player.isMa + ".png");
						} 
						else 
						{
							player.ani = new SpriteX("/majiaozhan" + player.ogmType + ".sprite",
									"/majiaozhan" + player.ogmSex + "_" + type + ".png");
							player.tou = new SpriteX("/matouzhan" + player.ogmType + ".sprite",
									"/tou" + player.ogmSex + "_" + player.ogmType + ".png");
							player.ma = new SpriteX("/mazhan.sprite", "/ma" + player.isMa + ".png");
						}
					}
					else
					{
						player.ma = null;
						
						if (player.yifu == -1)
							type = player.ogmType;
						else
							type = player.yifu;
						player.ani = new SpriteX("/jiao" + player.ogmType + ".sprite",
								"/jiao" + player.ogmSex + "_" + type + ".png");
						player.tou = new SpriteX("/tou" + player.ogmType + ".sprite",
								"/tou" + player.ogmSex + "_" + player.ogmType + ".png");
					}

					if (player.grassState > -1) 
					{
						player.shen = new SpriteX("/chongwu_" + player.grassState + ".sprite",
								"/chongwu_" + player.grassState + ".png");
					}				
					
					player.ACT = PlayerACT;
					player.ani.setAction(player.ACT[0]);
					player.tou.setAction(player.ACT[0]);
					if (player.ma != null) {
						player.ma.setAction(player.ACT[0]);
					}
					if (player.shen != null) {
						player.shen.setAction(0);
					}
					
					// A transformed player swaps only ani for a monster sprite with BossACT. tou
					// keeps its PlayerACT action.
					if (player.ifbianXing) {
						player.ani = new SpriteX("/monster_" + player.imgIndex + ".sprite",
								"/monster_" + player.imgIndex + ".png");
						player.ACT = BossACT;
						player.ani.setAction(player.ACT[0]);
					}
				}
				
			} catch (Exception e) {
				// 图片加载失败时忽略
			}
		}

		public void loadTX(Member player) {
			try {
				// Both effect sprites start at action 0, while boss loading in loadImages starts
				// wudi hidden at -1.
				player.wudi = new SpriteX("/wudi.sprite", "/wudi.png");
				player.wudi.setAction(0);
				
				player.bianxing = new SpriteX("/bianxing.sprite", "/bianxing.png");
				player.bianxing.setAction(0);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

    /**
     * Rebuilds the weapon sprite wq and its effect sprite tx from wuqiType, wuqi, ogmType and
     * isMa. Example: no mount, ogmType 2, wuqiType 3, wuqi 2 loads "/wq3.sprite" with "/wq3_2.png"
     * and "/tx3.sprite" with "/tx3.png". Exceptions are printed and swallowed, so a missing
     * resource leaves wq or tx null.
     */
    public void loadWq(Member player)
    {
    	try
    	{
	        // Cleared first so that with wuqiType -1 or toMap -1 the member ends with no weapon
	        // sprites.
	        player.wq = null;
	        player.tx = null;
            //没武器或不在地图中
            if (player.wuqiType != -1 && igMainGame.toMap != -1)
            {
                if (player.isMa == -1) //非马
                {
                    // ogmType 0 and 1 always use the shared san sprites, whatever wuqiType and
                    // wuqi are.
                    if (player.ogmType == 0 || player.ogmType == 1)
                    {
                        player.wq = new SpriteX("/wqsan.sprite", "/wqsan.png");
                        player.tx = new SpriteX("/txsan.sprite", "/txsan.png");
                    } else
                    {
                        player.wq = new SpriteX("/wq" + player.wuqiType + ".sprite",
                                "/wq" + player.wuqiType + "_" + player.wuqi + ".png");
                        player.tx = new SpriteX("/tx" + player.wuqiType + ".sprite",
                                "/tx" + player.wuqiType + ".png");
                    }
                    if (player.wq != null)
                    {
                        player.wq.setAction(0);
                        player.tx.setAction(0);
                    }
                } else //骑马
                {
                    if (player.ogmType == 0 || player.ogmType == 1)
                    {
                        // isMa of 100 or more, or exactly 21 or 22, picks the zhan set. Every
                        // other mounted value picks the plain riding set. loadWqTX uses the same
                        // test, so keep the two in step.
                        if (player.isMa < 100 && player.isMa != 21 && player.isMa != 22)//非战马
                        {
                            player.wq = new SpriteX("/mawqsan.sprite", "/wqsan.png");
                            player.tx = new SpriteX("/matxsan.sprite", "/txsan.png");
                        } else
                        {
                            player.wq = new SpriteX("/mawqsanzhan.sprite", "/wqsan.png");
                            player.tx = new SpriteX("/matxsanzhan.sprite", "/txsan.png");
                        }
                    } else
                    {
                        if (player.isMa < 100 && player.isMa != 21 && player.isMa != 22)//非战马
                        {
                            player.wq = new SpriteX("/mawq" + player.wuqiType + ".sprite",
                                    "/wq" + player.wuqiType + "_" + player.wuqi + ".png");
                            player.tx = new SpriteX("/matx" + player.wuqiType + ".sprite",
                                    "/tx" + player.wuqiType + ".png");
                        } else
                        {
                            player.wq = new SpriteX("/mawqzhan" + player.wuqiType + ".sprite",
                                    "/wq" + player.wuqiType + "_" + player.wuqi + ".png");
                            player.tx = new SpriteX("/matxzhan" + player.wuqiType + ".sprite",
                                    "/tx" + player.wuqiType + ".png");
                        }
                    }
                }
                // Only wq is checked, because every branch above assigns wq and tx together.
                // ACT[0] replaces the action 0 set earlier.
                if (player.wq != null)
                {
                    player.wq.setAction(player.ACT[0]);
                    player.tx.setAction(player.ACT[0]);
                }
                switch (player.attackType)
                {
                    // attackType 4 gets fightSpace 100 for every workID. Other attack types keep
                    // their fightSpace.
                    case 4:
                        if (player.workID == 2 || player.workID == 6)
                        {
                    		player.fightSpace =100;
                        } else
                        {
                    		player.fightSpace =100;

                        }
                        break;
                }
                /*装备强化特效*/
                if (player.wuqiLV > 0)
                {
                    loadWqTX(player);
                }
            }
    	}catch(Exception ex)
    	{
    		ex.printStackTrace();
    	}
    }

    /**
     * Picks the sprite by wuqiType and mount, and the image by wuqiLV. Example: wuqiType 2, wuqiLV
     * 5, isMa 21 loads "/zhanwqtx2.sprite" with "/wqtx5.png". Nothing is caught here, so errors go
     * to the caller.
     */
    public void loadWqTX(Member player)
    {
        if (player.isMa == -1) //非马
        {
            player.wqtx = new SpriteX("/wqtx" + player.wuqiType + ".sprite",
                    "/wqtx" + player.wuqiLV + ".png");
        } else
        {
            if (player.isMa < 100 && player.isMa != 21 && player.isMa != 22) //在马身上
            {
                player.wqtx = new SpriteX("/mawqtx" + player.wuqiType + ".sprite",
                        "/wqtx" + player.wuqiLV + ".png");
            } else //在战马身上
            {
                player.wqtx = new SpriteX("/zhanwqtx" + player.wuqiType + ".sprite",
                        "/wqtx" + player.wuqiLV + ".png");
            }
        }
        player.wqtx.setAction(player.ACT[0]);
    }

    /**
     * Turns a horizontal drag into a new scroll offset for the icon strip: the offset at press
     * plus the distance moved. With width at or below zero the result stays within width..0.
     * Example: pointNUM -40, press at 200, finger now at 170 gives newOffset -70. With width -120,
     * newOffset -70 is returned as is, newOffset -150 becomes -120 and newOffset 30 becomes 0. A key
     * of 0 or less means no press was recorded, so num comes back unchanged.
     */
    public int getPointerDragged(int key, int point, int num, int width)
    {
        if (key > 0)
        {
            int newOffset = pointNUM + (point - key);
            if (num >= width && newOffset >= width)
                {
                    if (num <= 0 && newOffset <= 0)
                    {
                        num = newOffset;
                    } else
                    {
                        num = 0;
                    }
                } else
                {
                    num = width;
                }
        }
        return num;
    }

    @Override
    public void igPointerDragged(int x, int y)
    {
        // Drags are ignored in these states or while a new miss is pending.
        if (gamemiss.ifHaveNewMiss() || igGameStatus == 120 || igGameStatus == 119 || igGameStatus == 70
                || igGameStatus == 70)
            return;
        // With gamequit 2 only the popup takes drags.
        if (gamequit == 2 && !gamePopUp.isGameUI())
            return;
        if (gamePopUp.isGameUI())
        {
            gamePopUp.igPointerDragged(x, y);
        } else if (gameui.isGameUI())
        {
            gameui.igPointerDragged(x, y);
        } else
        {
            switch (igGameStatus)
            {
                case 68:
                    // Drags count only in the bottom 50 px between x 137 and 137 + iconWidth. This
                    // is the same box where a press records pointerKEY and pointNUM, so each drag
                    // is measured from that press.
                    if (y > ScreenHeight - 50 && x > 137 && x < 137 + igMainCanvas.iconWidth)
                    {
                        igMainCanvas.iconNum = getPointerDragged(pointerKEY, x,
                                igMainCanvas.iconNum, igMainCanvas.iconWidth - (kuaijie[0].img.getWidth() * 8));
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void igPointerPressed(int x, int y)
    {
        if (gamemiss.ifHaveNewMiss())
            return;
        // In these states any press is turned into key 16384 and handled no further.
        if (igGameStatus == 120 || igGameStatus == 119 || igGameStatus == 70 || igGameStatus == 126
                || igGameStatus == 125)
        {
            igKeyPress(16384);
            return;
        }
        if (gamequit == 2 && !gamePopUp.isGameUI())
            return;
        if (gamePopUp.isGameUI())
        {
            gamePopUp.igPointerPressed(x, y);
        } else if (gameui.isGameUI())
        {
            gameui.igPointerPressed(x, y);
        } else
        {
            switch (igGameStatus)
            {
                case 68:
                    if (y > ScreenHeight - 50 && x > 137 && x < 137 + igMainCanvas.iconWidth)
                    {
                        // Keep the start offset and x of the press for getPointerDragged.
                        pointNUM = igMainCanvas.iconNum;
                        pointerKEY = x;
                    }
                    break;
                default:
                    break;
            }
            //底部菜单栏
            if (y > ICanvas.ScreenHeight - igMainCanvas.menuDown.getHeight())
            {
                int width = igMainCanvas.menuDown.getWidth() / 5;
                if (x < width)
                {
                    igKeyPress(1024);
                } else
                {
                    pointIcon(x, y);
                }
            } else if (!igMainGame.ogMember.playerState[5] && !igMainGame.ogMember.playerState[4]
                    && !igMainGame.ogMember.playerState[2] && igMainGame.ogMember.playerState[12])
            {
            }
        }
    }

    /**
     * Portal check around the own member. In copyType 103 or 0 it always runs. In other copy types
     * it runs only once V_BOSS and Monster are both empty.
     */
    private void toMap()
    {
        if (igMainGame.copyType == 103 || igMainGame.copyType == 0)
        {
        } else
        {
            if (V_BOSS.size() == 0 && Monster.size() == 0)
            {
            } else
            {
                return;
            }
        }
        for (int i = 0; i < igMainCanvas.M_GoMap.length; i++)
        {
            // The bounds are strict: within 40 px on x and 50 px on y. Example: a portal at drawX
            // 300 matches member drawX 261 to 339.
            if (igMainCanvas.M_GoMap[i].drawX + 40 >
                    igMainGame.ogMember.drawX &&
                    igMainCanvas.M_GoMap[i].drawX - 40 <
                    igMainGame.ogMember.drawX &&
                    igMainCanvas.M_GoMap[i].drawY + 50 >
                    igMainGame.ogMember.drawY &&
                    igMainCanvas.M_GoMap[i].drawY - 50 <
                    igMainGame.ogMember.drawY)
            {
                isFIRE = false;
                isToMap = false;
                //只显示
                if (igMainCanvas.M_GoMap[i].ogmUID == -1)
                {
                	if(igMainCanvas.buylose != 2)
                	{
                		gamequit = 2;
                	}
                    return;
                }
                // ogmSex carries the copy type and ogmUID the target map, and both are set before
                // command 0x8126 goes out.
                igMainGame.copyType = (byte) igMainCanvas.M_GoMap[i].ogmSex;
                igMainGame.toMap = (short) igMainCanvas.M_GoMap[i].ogmUID;
                igMainGame.gameSendCmd(0x8126, true);
                return;
            }
            // Every portal that misses sets isToMap true again. Only a hit clears it and returns.
            // With an empty M_GoMap isToMap keeps the caller's value.
            isToMap = true;
        }
    }

    public void taskPoint(int x, int y)
    {
    }

    /**
     * Keys for the text menu a home screen opens with isTask 1 (taskMenu in cmdDatas): up and down
     * move the selection, OK runs the selected shop entry (taskStatus 12, GameKeting.buyType), and
     * back closes the menu.
     */
    public void taskKey(int key) {
        switch (key) {
        case -1:
        case -2:
            igMainCanvas.minKey(key);
            break;
        case 1024:
        case 16384:
            if (igMainCanvas.taskStatus == 12 && igMainCanvas.gameKeting != null
                    && igMainCanvas.select < igMainCanvas.gameKeting.buyType.length) {
                igMainCanvas.gameKeting.buyTitleAction(igMainCanvas.select);
            }
            break;
        case 2048:
            igMainCanvas.isTask = 0;
            igMainCanvas.taskStatus = 0;
            igMainCanvas.select = 0;
            igMainCanvas.moveSelect = 0;
            igMainCanvas.taskMenu.removeAllElements();
            break;
        }
    }

    /**
     * Release dispatch, where the first handler that matches takes the tap. indujie is set when
     * judgeDujie accepts copyType and toMap equals dujieMap. While it holds, most map taps only
     * show the blocking message through popup menu 55.
     */
    @Override
    public void igPointerReleased(int x, int y)
    {
        try
        {
            boolean indujie = false;
            if (judgeDujie(igMainGame.copyType))
            {
                if (igMainGame.toMap == dujieMap)
                {
                    indujie = true;
                }
            }
            // Menu 1004 takes the release before everything else, except at miss step 888 or while
            // indujie holds.
            if (!indujie && gameui.igGameMenu == 1004 && gamemiss.getMissStep() != 888)
            {
                gameui.igPointerReleased(x, y);
            } else
            {
                // A tap taken by missPointer sets ifKeyUP on ac, ac1 and ac2, so none of them
                // takes this release.
                if (!indujie && gamemiss.missPointer(x, y) == 1)
                {
                    igMainCanvas.ac.ifKeyUP = true;
                    igMainCanvas.ac1.ifKeyUP = true;
                    igMainCanvas.ac2.ifKeyUP = true;
                    return;
                } else if (!indujie && gamequit == 2 && !gamePopUp.isGameUI())
                {
                	igMainCanvas.menuIcon(x, y);
                    return;
                } else if (igGameStatus == 120 || igGameStatus == 119 || igGameStatus == 70 || igGameStatus == 126 || igGameStatus == 125)
                {
                    return;
                }
                // Only the first of ac, ac1 and ac2 whose ifKeyUP is false gets the release, and
                // every later branch is then skipped.
                if (!igMainCanvas.ac.ifKeyUP)
                    igMainCanvas.ac.igPointerReleased(x, y);
                else if (!igMainCanvas.ac1.ifKeyUP)
                    igMainCanvas.ac1.igPointerReleased(x, y);
                else if (!igMainCanvas.ac2.ifKeyUP)
                    igMainCanvas.ac2.igPointerReleased(x, y);
                else if (!indujie && gamePopUp.isGameUI()) //玩家详细信息
                    gamePopUp.igPointerReleased(x, y);
                else if (indujie && gamePopUp.isGameUI()
                        && gamePopUp.igGameMenu == 55)
                    gamePopUp.igPointerReleased(x, y);
                else if (!indujie && gameui.isGameUI())
                    gameui.igPointerReleased(x, y);
                else if(indujie && gameui.isGameUI() && gameui.igGameMenu == 81)
                	gameui.igPointerReleased(x, y);
                else if (indujie || !isPointDrank(x, y)) //鼠标要在地图中
                {
                    // The chat entry box sits at the top right. In either case the tap opens a
                    // menu and ends the release.
                    if (igMainCanvas.isCollide(x, y, ScreenWidth - igMainCanvas.liaotiankuang0.getWidth(), 0,
                            igMainCanvas.liaotiankuang0.getWidth() - (igMainCanvas.trangle.getWidth() + 30),
                            igMainCanvas.trangle.getHeight() + 30))
                    { //判断是否选择聊天状态
                        if (indujie)
                        {
                            igMainGame.gameInfo = "身处渡劫山，操作无效，请专心渡劫！";
                            gamePopUp.toGameUI(55, -1);
                        } else
                        {
                            ogMemberStop();
                            gameui.toGameUI(60, -1);
                        }
                        return;
                    } else if (!indujie && igMainCanvas.isliaotiankuang)
                    { //判断是否点击了聊天框
                        // When open, the toggle box uses liaotiankuang1's height, and when closed
                        // liaotiankuang0's.
                        int H = igMainCanvas.liaotiankuang1.getHeight();
                        if (igMainCanvas.isCollide(x, y, ScreenWidth - (igMainCanvas.trangle.getWidth() + 15), 0,
                                igMainCanvas.trangle.getWidth() + 30, H + 30))
                        {
                            igMainCanvas.isliaotiankuang = false;
                            return;
                        }
                    } else if (!indujie && !igMainCanvas.isliaotiankuang)
                    {
                        int H = igMainCanvas.liaotiankuang0.getHeight();
                        if (igMainCanvas.isCollide(x, y, ScreenWidth - (igMainCanvas.trangle.getWidth() + 15), 0,
                                igMainCanvas.trangle.getWidth() + 30, H + 30))
                        {
                            igMainCanvas.isliaotiankuang = true;
                            return;
                        }
                    }

                    if (igMainCanvas.isCollide(x, y, 0, 0, touBj.getWidth(), touBj.getHeight()))
                    {
                        if (indujie)
                        {
                            igMainGame.gameInfo = "身处渡劫山，操作无效，请专心渡劫！";
                            gamePopUp.toGameUI(55, -1);
                        } else
                        {
                            ogMemberStop();
                            gameui.toGameUI(49, -1);
                        }

                        return;
                    } else if (igMainCanvas.isCollide(x, y,
                            0, ScreenHeight - igMainCanvas.menuDown.getHeight(), igMainCanvas.menuDown.getWidth() / 5,
                            igMainCanvas.menuDown.getHeight()))
                    {
                        if (indujie)
                        {
                            igMainGame.gameInfo = "身处渡劫山，操作无效，请专心渡劫！";
                            gamePopUp.toGameUI(55, -1);
                        } else
                        {
                            ogMemberStop();
                            if (gamemiss.getMissStep() == -1 && !gameui.isGameUI() && !gamePopUp.isGameUI())
                            {
                                // && binds tighter than ||, so this reads (newJineng && ogmLevel >
                                // 12) || newZhuangbei. newJineng wins when both are set.
                                if (newJineng && igMainGame.ogMember.ogmLevel > 12 || newZhuangbei)
                                {
                                    if (newJineng && igMainGame.ogMember.ogmLevel > 12)
                                    {
                                        newJineng = false;
                                        newJinengNum = 0;
                                        igMainGame.gameSendCmd(0x850f, true);
                                    } else if (newZhuangbei)
                                    {
                                        igMainGame.mgHasttable.put("bagType", "0" + "");
                                        igMainGame.mgHasttable.put("operation", "2");
                                        igMainCanvas.enchantStatus = 52;
                                        igMainGame.gameSendCmd(0x84f0, true);
                                    }
                                } else
                                    gamePopUp.toGameUI(1039, -1);
                            } else
                            {
                                gamePopUp.toGameUI(1039, -1);
                            }
                        }
                        return;
                    } else if (!gameui.isGameUI() && !gamePopUp.isGameUI()
                            && x > ScreenWidth - renwu1.getWidth() && y > ScreenHeight - renwu1.getHeight())
                    {
                        if (indujie)
                        {
                            igMainGame.gameInfo = "身处渡劫山，操作无效，请专心渡劫！";
                            gamePopUp.toGameUI(55, -1);
                        } else
                        {
                            ogMemberStop();
                            if (igMainGame.isMSG > -1 && gamemiss.getMissStep() < 0)
                            {
                                igMainGame.isMSG = -1;
                                gameui.toGameUI(54, -1);
                            } else
                                igMainCanvas.keyMissList();
                        }
                        return;
                    } else if (igGameStatus == 68 && igMainCanvas.isTask != 1 && igMainCanvas.gameShop.goodsStatus != 2)
                    {
                        // Self tap: x within 15 px of drawX, and the map y (y minus ViewMapY)
                        // strictly between drawY - 35 and drawY.
                        if (igMainCanvas.gameHome.isFire != 1 && igMainCanvas.isMeun == 1 && igMainCanvas.buylose != 1 && gamequit != 1
                        		&& igMainCanvas.banghuiStatus < 0 && (y - MainCanvas.ViewMapY) > (igMainGame.ogMember.drawY - 35)
                                && (y - MainCanvas.ViewMapY) < igMainGame.ogMember.drawY
                                && (x + 15) > igMainGame.ogMember.drawX && (x - 15) < igMainGame.ogMember.drawX)
                        { //点击了自己
                            if (indujie)
                            {
                                igMainGame.gameInfo = "身处渡劫山，操作无效，请专心渡劫！";
                                gamePopUp.toGameUI(55, -1);
                            } else
                            {
                                // If taskNPcMenu handles the tap nothing else runs. Otherwise the
                                // portal check may clear isToMap, and the member fires only if it
                                // stays true.
                                if (!taskNPcMenu())
                                {
                                    if (igMainCanvas.M_GoMap != null)
                                    {
                                        isToMap = true;
                                        toMap();
                                    } else
                                        isToMap = true;
                                    if (isToMap)
                                    {
                                        Hero_KeyFire();
                                    }
                                }
                            }
                            return;
                        }
                        // Portal taps use the same rule as toMap: always in copyType 103 or 0,
                        // elsewhere only once V_BOSS and Monster are both empty.
                        if (igMainGame.copyType == 103 || igMainGame.copyType == 0
                                || V_BOSS.size() == 0 && Monster.size() == 0)
                        {
                            for (int i = 0; i < igMainCanvas.M_GoMap.length; i++)
                            {
                                // The tap box is ±20 px on x and ±25 px on map y around the
                                // portal. A hit sets a type 7 target there instead of changing map
                                // at once.
                                if (igMainCanvas.M_GoMap[i].drawX + 20 > x &&
                                        igMainCanvas.M_GoMap[i].drawX - 20 < x &&
                                        igMainCanvas.M_GoMap[i].drawY + 25 >
                                        (y - MainCanvas.ViewMapY) && igMainCanvas.M_GoMap[i].drawY - 25 <
                                        (y - MainCanvas.ViewMapY))
                                {
                                    if (indujie)
                                    {
                                        igMainGame.gameInfo = "身处渡劫山，操作无效，请专心渡劫！";
                                        gamePopUp.toGameUI(55, -1);
                                    } else
                                    {
                                        igMainCanvas.ifauto = false;
                                        mubiaoPlayer = new Member();
                                        // The short casts wrap values above 32767.
                                        mubiaoPlayer.newX = mubiaoPlayer.moveX = (short) (m_camPosX + x);
                                        mubiaoPlayer.drawX = (short) x;
                                        mubiaoPlayer.drawY = (short) (y - MainCanvas.ViewMapY);
                                        mubiaoPlayer.type = 7;
                                        autoMove = true;
                                    }
                                    return;
                                }
                            }
                        }
                        // Scan skips the own member, anything within 10 px of either screen edge
                        // and types 16, 64, 102, 4 and 100. The first match in all_Element order
                        // wins when boxes overlap.
                        for (int i = 0; i < all_Element.size(); i++)
                        {
                            if (all_Element.elementAt(i).ogmUID != igMainGame.ogMember.ogmUID
                                    && all_Element.elementAt(i).drawX > 10 &&
                                    all_Element.elementAt(i).drawX < ScreenWidth - 10
                                    && all_Element.elementAt(i).type != 16
                                    && all_Element.elementAt(i).type != 64
                                    && all_Element.elementAt(i).type != 102
                                    && all_Element.elementAt(i).type != 4
                                    && all_Element.elementAt(i).type != 100)
                            {
                                if (all_Element.elementAt(i).type == 3)
                                {
                                    // Type 3 has a wider box: ±50 px on x, and map y strictly
                                    // between drawY - 85 and drawY + 25.
                                    if (x + 50 > (all_Element.elementAt(i)).drawX
                                            && x - 50 < all_Element.elementAt(i).drawX
                                            && (y - MainCanvas.ViewMapY) > (all_Element.elementAt(i).drawY - 65 - 20)
                                            && (y - MainCanvas.ViewMapY) < (all_Element.elementAt(i).drawY + 5 + 20))
                                    {
                                        igMainCanvas.ifauto = false;
                                        if (indujie)
                                        {
                                            igMainGame.gameInfo = "身处渡劫山，操作无效，请专心渡劫！";
                                            gamePopUp.toGameUI(55, -1);
                                        } else
                                        {
                                            setMemberAction(igMainGame.ogMember, 0);
                                            autoMove = false;
                                            if (ifjineng)
                                                ifjineng = false;
                                            isLEFT = false;
                                            isRIGHT = false;
                                            isDOWN = false;
                                            isUP = false;
                                            igMainCanvas.ifauto = false;
                                            mubiaoPlayer = all_Element.elementAt(i);
                                            //若是剧情NPC有对话框
                                            igMainCanvas.npcMember = mubiaoPlayer;
                                            Npc_KeyMenu();
                                        }
                                        return;
                                    }
                                } else
                                {
                                    // All other types use ±25 px on x, and map y strictly between
                                    // drawY - 65 and drawY + 5.
                                    if (x + 25 > (all_Element.elementAt(i)).drawX
                                            && x - 25 < all_Element.elementAt(i).drawX
                                            && (y - MainCanvas.ViewMapY) > (all_Element.elementAt(i).drawY - 65)
                                            && (y - MainCanvas.ViewMapY) < (all_Element.elementAt(i).drawY + 5))
                                    {
                                        if (all_Element.elementAt(i).type == 0)
                                            igMainCanvas.ifauto = false;
                                        if (indujie)
                                        {
                                            igMainGame.gameInfo = "身处渡劫山，操作无效，请专心渡劫！";
                                            gamePopUp.toGameUI(55, -1);
                                        } else
                                        {
                                            // In copyType 103, tapping a member whose B_R equals
                                            // the own member's does nothing.
                                            if (igMainGame.copyType == 103 && igMainGame.ogMember.B_R
                                                    == all_Element.elementAt(i).B_R)
                                                return;
                                            setMemberAction(igMainGame.ogMember, 0);
                                            autoMove = false;
                                            if (ifjineng)
                                                ifjineng = false;
                                            isLEFT = false;
                                            isRIGHT = false;
                                            isDOWN = false;
                                            isUP = false;
                                            mubiaoPlayer = all_Element.elementAt(i);
                                            if (mubiaoPlayer.type == 3) //若是剧情NPC有对话框
                                            {
                                                igMainCanvas.npcMember = mubiaoPlayer;
                                                Npc_KeyMenu();
                                            } else
                                            {
                                                Hero_KeyFire();
                                            }
                                        }
                                        return;
                                    }
                                }
                            }
                        }
                    }
                    //点击空地则走过去
                    if (x > 0 && x < ICanvas.ScreenWidth && y >= MainCanvas.ViewMapY && y < ICanvas.ScreenHeight - 50)
                    {
                        mubiaoPlayer = new Member();
                        mubiaoPlayer.newX = mubiaoPlayer.moveX = (short) (m_camPosX + x);
                        mubiaoPlayer.drawX = (short) x;
                        mubiaoPlayer.drawY = (short) (y - MainCanvas.ViewMapY);
                        mubiaoPlayer.type = 6;
                        autoMove = true;
                        igMainCanvas.ifauto = false;
                    } else if (y < MainCanvas.ViewMapY)
                    {
                        mubiaoPlayer = new Member();
                        mubiaoPlayer.newX = mubiaoPlayer.moveX = (short) (m_camPosX + x);
                        mubiaoPlayer.drawX = (short) x;
                        mubiaoPlayer.drawY = 0;
                        mubiaoPlayer.type = 6;
                        autoMove = true;
                        igMainCanvas.ifauto = false;
                    }
                }
            }
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
    } // 所要到的技能等级
	
	/**
	 *  * @description  鼠标点的什么
	 *   * @param      鼠标的坐标位置
	 */
	
	public void pointIcon(int roundX, int roundY) {
		if (roundX < 137
				|| roundX > 137 + igMainCanvas.iconWidth
				) {
			return;
		}
	
		int px = igMainCanvas.iconNum + 137;
		int py;
		py = ICanvas.ScreenHeight - kuaijie[0].img.getHeight();
		
		// The loop runs one past the last icon, and the slot at index Icon.length is a toggle
		// rather than an item. Slots are spaced by the width of kuaijie[0], starting at iconNum +
		// 137.
		for (int i = 0; i <= igMainCanvas.Icon.length; i++) {
			if(igMainCanvas.isCollide(roundX, roundY, px + (kuaijie[0].img.getWidth() * i), py,
					kuaijie[0].img.getWidth(), kuaijie[0].img.getHeight())) {
				// Hits at index 8 or above never use an item or skill. Only the slot at
				// Icon.length acts: XOR with 1 flips magicIndex between 0 and 1.
				if (i >= 8) {
					if (i == igMainCanvas.Icon.length) {
						igMainCanvas.magicIndex ^= 1;
					}
					return;
				}
				if (igMainCanvas.magicType[i] == 2) { //判断是否为技能	, 快捷栏i
					
					if (((Magic) igMainCanvas.magicVectors.elementAt(i)) != null) {
						Magic magicSelect = (Magic) igMainCanvas.magicVectors
								.elementAt(i); // 获取快捷栏里的技能		
						
						if (judgeDujie(igMainGame.copyType) && igMainGame.toMap == dujieMap) {
							SysMsg sysMsg2 = new SysMsg();
							sysMsg2.goodsNameColor = 0x00FF00;
							sysMsg2.body = "对不起，处于渡劫山，无法使用技能！";
							igMainCanvas.setMsg(sysMsg2);
							return;
						}
						// State checks run before the MP and cooldown checks. These returns come
						// before magicID is set, so there is nothing to reset.
						if (igMainGame.ogMember.playerState[2]) {

							SysMsg sysMsg2 = new SysMsg();
							sysMsg2.goodsNameColor = 0x00FF00;
							sysMsg2.fontColor = 0xFF41E6;
							sysMsg2.body = "对不起，处于眩晕状态，无法使用技能！";
							igMainCanvas.setMsg(sysMsg2);
							return;

						}
						if (igMainGame.ogMember.playerState[5]) {
							SysMsg sysMsg2 = new SysMsg();
							sysMsg2.goodsNameColor = 0x00FF00;
							sysMsg2.fontColor = 0xFF41E6;
							sysMsg2.body = "对不起，处于混乱状态，无法使用技能！";
							igMainCanvas.setMsg(sysMsg2);
							return;

						}
						if (igMainGame.ogMember.playerState[12]) {
							SysMsg sysMsg2 = new SysMsg();
							sysMsg2.goodsNameColor = 0x00FF00;
							sysMsg2.fontColor = 0xFF41E6;
							sysMsg2.body = "对不起，处于冰冻状态，无法使用技能！";
							igMainCanvas.setMsg(sysMsg2);
							return;

						}
						if (igMainGame.ogMember.playerState[10]) {
							SysMsg sysMsg2 = new SysMsg();
							sysMsg2.goodsNameColor = 0x00FF00;
							sysMsg2.fontColor = 0xFF41E6;
							sysMsg2.body = "对不起，处于变形状态，无法使用技能！";
							igMainCanvas.setMsg(sysMsg2);
							return;

						}
						// MP equal to the skill cost is enough. A dead player gets the death
						// message rather than the MP message.
						if (igMainGame.ogMember.meMP >= magicSelect.magicMP // 判断是否有足够的
								// 法术值
								&& igMainGame.ogMember.meHP > 0) { // 判断是否死亡
							
							if (magicSelect.freetimeCD > 0) {
								
								SysMsg sysMsg2 = new SysMsg();
								sysMsg2.goodsNameColor = 0x00FF00;
								sysMsg2.fontColor = 0xFF41E6;
								sysMsg2.body = "对不起，该技能处于冷却中，无法使用！";
								igMainCanvas.setMsg(sysMsg2);
								return;
							}
							magicID = magicSelect.EquipUID; // 获得所要使用的技能ID

							magicType = magicSelect.magicInjury; // 获得技能属性
							magicLevel = magicSelect.level; // 获得技能等级
							// Skill ID 0 is handled apart from the quick-bar skill. In a copy it
							// opens UI 1043. Otherwise it always spends the MP and cooldown of
							// slot 0, whichever slot was tapped.
							if (magicID == 0) {
								if(igMainGame.copyType > 0) {
									gamePopUp.scInfoIndex = 0;
									gamePopUp.scInfoType = 0;
									gamePopUp.toGameUI(1043, -1);
									return;
								}
								if (igMainGame.mapType == -1) {
									SysMsg sysMsg2 = new SysMsg();
									sysMsg2.goodsNameColor = 0x00FF00;
									sysMsg2.fontColor = 0xFF41E6;
									sysMsg2.body = "对不起，该技能在城市中，无法使用！";
									igMainCanvas.setMsg(sysMsg2);
									magicID = -1;
									magicType = -1;
									magicLevel = -1;
									return;
								}

								if (((Magic) igMainCanvas.magicVectors
										.elementAt(0)) != null) {
									Magic ms = (Magic) igMainCanvas.magicVectors
											.elementAt(0);
									// toMap is set to -99 before command 33075 goes out.
									igMainGame.toMap = -99;
									igMainGame.ogMember.meMP -= ms.magicMP;
									// Cooldown is freetime times 10. For example, freetime 3 gives
									// freetimeCD 30. The skill is refused while freetimeCD is
									// above 0.
									ms.freetimeCD = (short) (ms.freetime * 10); // 冷卻時間
									ms.h_time = 1;// 高亮时间
									ms.h = ms.h_time;
									igMainGame
											.gameSendCmd(33075, true); // 通知服务器
									magicID = -1;
									magicType = -1;
									magicLevel = -1;
									return;
								}
							}

							// Type 15 is cast on the player at once. It uses the magicTime,
							// magicAddDamage and magicRange values left from the last skill that
							// set them.
							if (magicSelect.magicInjury == (byte) 15) {
								magicSelect.freetimeCD = (short) (magicSelect.freetime * 10); // 冷卻時間
								magicSelect.h_time = 1;// 高亮时间
								magicSelect.h = magicSelect.h_time;
								SysMsg sysMsg2 = new SysMsg();
								sysMsg2.goodsNameColor = 0x00FF00;
								sysMsg2.fontColor = 0xFF41E6;
								sysMsg2.body = "您使用了：" + magicSelect.EquipName;
								igMainCanvas.setMsg(sysMsg2);
								// MP is clamped at 0 after each deduction.
								igMainGame.ogMember.meMP -= magicSelect.magicMP; // 用掉法术值
								if (igMainGame.ogMember.meMP < 0) {
									igMainGame.ogMember.meMP = 0;
								}
								isFight(igMainGame.ogMember, magicType,
										magicTime, magicAddDamage, magicRange);
								return;
							}
							// This camp check only runs on mapType 1 against a player target (type
							// 0). Exactly one of the three messages below matches the condition
							// that let it in.
							if (igMainGame.mapType == 1
									&& mubiaoPlayer != null
									&& mubiaoPlayer.type == 0
									&& (mubiaoPlayer.worldID == 0
											|| igMainGame.ogMember.workID == 0 || mubiaoPlayer.worldID == igMainGame.ogMember.worldID)
									&& !zhudong(magicSelect.magicInjury)) {
								if (mubiaoPlayer.worldID == 0) { // 中立身份
									SysMsg sysMsg2 = new SysMsg();
									sysMsg2.goodsNameColor = 0x00FF00;
									sysMsg2.fontColor = 0xFF41E6;
									sysMsg2.body = "对不起，对方是中立阵营，攻击无效";
									igMainCanvas.setMsg(sysMsg2);
								} else if (igMainGame.ogMember.workID == 0) { // ogMember身份
									SysMsg sysMsg2 = new SysMsg();
									sysMsg2.goodsNameColor = 0x00FF00;
									sysMsg2.fontColor = 0xFF41E6;
									sysMsg2.body = "对不起，你是中立阵营，攻击无效";
									igMainCanvas.setMsg(sysMsg2);
								} else if (mubiaoPlayer.worldID == igMainGame.ogMember.worldID) {
									SysMsg sysMsg2 = new SysMsg();
									sysMsg2.goodsNameColor = 0x00FF00;
									sysMsg2.fontColor = 0xFF41E6;
									sysMsg2.body = "对不起，对方和你是同一阵营，攻击无效";
									igMainCanvas.setMsg(sysMsg2);
								}
								// Every refusal after magicID is set puts ID, type and level back
								// to -1, so no skill is left pending.
								magicID = -1;
								magicType = -1;
								magicLevel = -1;
								return;
							}

							if (mubiaoPlayer != null
									&& mubiaoPlayer.type == 3
									&& !zhudong(magicSelect.magicInjury)) {
								SysMsg sysMsg2 = new SysMsg();
								sysMsg2.goodsNameColor = 0x00FF00;
								sysMsg2.fontColor = 0xFF41E6;
								sysMsg2.body = "对NPC使用技能无效！";
								igMainCanvas.setMsg(sysMsg2);
								magicID = -1;
								magicType = -1;
								magicLevel = -1;
								return;
							}

							// This check applies to every skill that reaches it, so its position
							// before the immediate-cast branch matters.
							if (igMainGame.mapType == -1) {
								SysMsg sysMsg2 = new SysMsg();
								sysMsg2.goodsNameColor = 0x00FF00;
								sysMsg2.fontColor = 0xFF41E6;
								sysMsg2.body = "非pk场所，攻击无效";
								igMainCanvas.setMsg(sysMsg2);
								magicID = -1;
								magicType = -1;
								magicLevel = -1;
								return;
							}

							if (igMainGame.mapType == 0 && mubiaoPlayer != null
									&& mubiaoPlayer.type == 0
									&& !zhudong(magicSelect.magicInjury)) {
								SysMsg sysMsg2 = new SysMsg();
								sysMsg2.goodsNameColor = 0x00FF00;
								sysMsg2.fontColor = 0xFF41E6;
								sysMsg2.body = "非pk场所，攻击无效";
								igMainCanvas.setMsg(sysMsg2);
								magicID = -1;
								magicType = -1;
								magicLevel = -1;
								return;
							}
							if (mubiaoPlayer == null
									&& !zhudong(magicSelect.magicInjury)) {
								SysMsg sysMsg2 = new SysMsg();
								sysMsg2.goodsNameColor = 0x00FF00;
								sysMsg2.fontColor = 0xFF41E6;
								sysMsg2.body = "请选择一个目标";
								igMainCanvas.setMsg(sysMsg2);
								magicID = -1;
								magicType = -1;
								magicLevel = -1;
								return;
							}

							if (magicSelect.magicInjury == (byte) 31
									&& mubiaoPlayer != null) {
								if (mubiaoPlayer.type == 101) {
									SysMsg sysMsg2 = new SysMsg();
									sysMsg2.goodsNameColor = 0x00FF00;
									sysMsg2.fontColor = 0xFF41E6;
									sysMsg2.body = "对资源无法使用变形术！";
									igMainCanvas.setMsg(sysMsg2);
									magicID = -1;
									magicType = -1;
									magicLevel = -1;
									return;
								}
							}

							// Types 34 and 35, and any type zhudong accepts, take effect at once
							// without a target. Every target check above skips zhudong types, but
							// the mapType == -1 check does not, so these skills are also refused
							// there.
							if ((magicSelect.magicInjury == (byte) 34 || magicSelect.magicInjury == (byte) 35)
									|| zhudong(magicSelect.magicInjury)) {
								magicSelect.freetimeCD = (short) (magicSelect.freetime * 10); // 冷卻時間
								magicSelect.h_time = 1;// 高亮时间
								magicSelect.h = magicSelect.h_time;
								SysMsg sysMsg2 = new SysMsg();
								sysMsg2.goodsNameColor = 0x00FF00;
								sysMsg2.fontColor = 0xFF41E6;
								sysMsg2.body = "您使用了：" + magicSelect.EquipName;
								igMainCanvas.setMsg(sysMsg2);

								igMainGame.ogMember.meMP -= magicSelect.magicMP;
								if (igMainGame.ogMember.meMP < 0) {
									igMainGame.ogMember.meMP = 0;
								}
								igMainGame.magicJugde(magicSelect);
								magicAddDamage = magicSelect.addDamage;
								magicTime = magicSelect.magicTime;
								magicRange = magicSelect.magicRange;
								// Type 55 restores MP by addDamage, capped at meMaxMP, and sets
								// playerState[21]. It then returns without calling isFight.
								if (magicSelect.magicInjury == (byte) 55) {
									igMainGame.ogMember.meMP += magicSelect.addDamage;
									if (igMainGame.ogMember.meMP > igMainGame.ogMember.meMaxMP) {
										igMainGame.ogMember.meMP = igMainGame.ogMember.meMaxMP;
									}
									igMainGame.ogMember.playerState[21] = true;
									igMainGame.execuJiNeng(igMainGame.ogMember, magicSelect.magicInjury);
									return;
								}
								if (magicSelect.magicInjury == (byte) 33) {
									// Type 33 keeps its range in slot 15 of the member's
									// magicAddDamage array.
									igMainGame.ogMember.magicAddDamage[15] = magicRange;
								}
								isFight(igMainGame.ogMember, magicType,
										magicTime, magicAddDamage, magicRange);
								return;
							}

							if (magicID != 0) {
								if (mubiaoPlayer != null) {

									// Targets of type 6 or 7 are ignored without a message and
									// without cost.
									if (mubiaoPlayer.type != 6
											&& mubiaoPlayer.type != 7) {
										// autoMove and ifjineng are set only when MP suffices and
										// the target is alive. The cooldown and MP below are
										// charged even when the target has no HP left.
										if (igMainGame.ogMember.meMP >= magicSelect.magicMP
												&& mubiaoPlayer.meHP > 0) {
											autoMove = true;
											ifjineng = true;
										}

										if (igMainGame.ogMember.ogmSex == 0) {
											igMainCanvas.audioPlayer
													.startAudioMusic((byte) 51);
										} else {
											igMainCanvas.audioPlayer
													.startAudioMusic((byte) 52);
										}
										magicSelect.freetimeCD = (short) (magicSelect.freetime * 10); // 冷卻時間
										magicSelect.h_time = 1;// 高亮时间
										magicSelect.h = magicSelect.h_time;
										igMainGame.ogMember.meMP -= magicSelect.magicMP;
										if (igMainGame.ogMember.meMP < 0) {
											igMainGame.ogMember.meMP = 0;
										}
										igMainGame.magicJugde(magicSelect);
										magicAddDamage = magicSelect.addDamage;
										magicTime = magicSelect.magicTime;
										magicRange = magicSelect.magicRange;

									}
								}
							}
							return;
						} else if (igMainGame.ogMember.meHP > 0) {
							SysMsg sysMsg2 = new SysMsg();
							sysMsg2.goodsNameColor = 0x00FF00;
							sysMsg2.body = "对不起，你的法力值不足！";
							igMainCanvas.setMsg(sysMsg2);
						} else {
							SysMsg sysMsg2 = new SysMsg();
							sysMsg2.goodsNameColor = 0x00FF00;
							sysMsg2.body = "对不起，死亡状态下无法使用技能";
							igMainCanvas.setMsg(sysMsg2);
						}
					}
					return;

				} else {
					
					if (igMainCanvas.magicType[i] == 1) {

						if (judgeDujie(igMainGame.copyType) && igMainGame.toMap == dujieMap) {
							SysMsg sysMsg2 = new SysMsg();
							sysMsg2.goodsNameColor = 0x00FF00;
							sysMsg2.body = "对不起，处于渡劫山，无法使用药品！";
							igMainCanvas.setMsg(sysMsg2);
							return;
						}
						if (igMainGame.ogMember.playerState[2]) {

							SysMsg sysMsg2 = new SysMsg();
							sysMsg2.goodsNameColor = 0x00FF00;
							sysMsg2.body = "对不起，处于眩晕状态，无法使用药品！";
							igMainCanvas.setMsg(sysMsg2);
							return;

						}
						if (igMainGame.ogMember.playerState[5]) {
							SysMsg sysMsg2 = new SysMsg();
							sysMsg2.goodsNameColor = 0x00FF00;
							sysMsg2.body = "对不起，处于混乱状态，无法使用药品！";
							igMainCanvas.setMsg(sysMsg2);
							return;

						}
						if (igMainGame.ogMember.playerState[12]) {
							SysMsg sysMsg2 = new SysMsg();
							sysMsg2.goodsNameColor = 0x00FF00;
							sysMsg2.body = "对不起，处于冰冻状态，无法使用药品！";
							igMainCanvas.setMsg(sysMsg2);
							return;

						}
						
						// Subtype 1 uses xue_time, 2 uses fa_time and 3 uses xue_fa_time. Any
						// other subtype has no cooldown here. The potion checks skip
						// playerState[10], which the skill path tests.
						boolean iftips = false;
						switch(((Goods) igMainCanvas.magicVectors.elementAt(i)).GoodsSubType) {
						case 1:
							if(xue_time > 0) {
								iftips = true;
							}
							break;
						case 2:
							if(fa_time > 0) {
								iftips = true;
							}
							break;
						case 3:
							if(xue_fa_time > 0) {
								iftips = true;
							}
							break;
						}
						if(iftips) {
							SysMsg sysMsg2 = new SysMsg();
							sysMsg2.goodsNameColor = 0x00FF00;
							sysMsg2.body = "对不起，该药品处于冷却中，无法使用！";
							igMainCanvas.setMsg(sysMsg2);
							return;
						}
						// The server command reads these values as strings from mgHasttable, so
						// they must be stored before gameSendCmd.
						igMainGame.mgHasttable.put("EquipIndex",
								"" + (((Goods)igMainCanvas.magicVectors.elementAt(i)).EquipIndex));
						igMainGame.mgHasttable.put("GoodsType",
								"" + (((Goods)igMainCanvas.magicVectors.elementAt(i)).GoodsType));
						igMainGame.mgHasttable.put("GoodsID",
								"" + (((Goods)igMainCanvas.magicVectors.elementAt(i)).EquipUID));
						igMainGame.mgHasttable.put("useType", "1");
						igMainGame.gameSendCmd(33065, false);
						igMainCanvas.audioPlayer.startAudioMusic((byte) 56);
						
						switch(((Goods) igMainCanvas.magicVectors.elementAt(i)).GoodsSubType) {
						case 1:
							// Potion cooldown is 30 * 10 = 300 for the subtype just used.
							xue_time = 30 * 10;
							break;
						case 2:
							fa_time = 30 * 10;
							break;
						case 3:
							xue_fa_time = 30 * 10;
							break;
						}

						// Every quick-bar potion of the same subtype gets the highlight and
						// icon_time -1, not only the tapped slot.
						for ( int k = 0; (
							igMainCanvas.magicType != null) &&(
							k < igMainCanvas.magicType.length); k++) {
							if (igMainCanvas.magicType[k] == 1 && ((Goods)igMainCanvas.magicVectors.elementAt(k)).GoodsSubType == ((Goods)igMainCanvas.magicVectors.elementAt(i)).GoodsSubType) {
								((Goods) igMainCanvas.magicVectors.elementAt(k)).icon_time = -1;
								((Goods) igMainCanvas.magicVectors.elementAt(k)).h_time = 1;
								((Goods) igMainCanvas.magicVectors.elementAt(k)).h = ((Goods) igMainCanvas.magicVectors.elementAt(k)).h_time;
								if(MainGame.ifDebug) 
									System.out.println("快捷栏药品冷却时间：" + (int) ((Goods) igMainCanvas.magicVectors.elementAt(k)).freetimeCD);
							}
						}
					}
					return;
				}
			}
		}
	}
	
	/**
	 * Stops movement and drops the target only when the target is type 3 or 7. Any other target is
	 * kept.
	 */
	public void ogMemberStop() {
		if (mubiaoPlayer != null
				&& ( mubiaoPlayer.type == (byte) 3 || mubiaoPlayer.type == (byte) 7 )) {
			isFIRE = false;
			isLEFT = false;
			isRIGHT = false;
			isUP = false;
			isDOWN = false;
			autoMove = false;
			mubiaoPlayer = null;
			setMemberAction(igMainGame.ogMember, (byte) 0);
		}
		
	}//组队箭头
	//判断是否点击喝药动画
	public boolean isPointDrank(int x, int y)
	{
		boolean ispointdrank = false;
		if(igMainGame.Drank != null && igMainGame.Drank.size() > 0)
		{
		
		int y2 = 0;
		int w = 0;
		int h = 0;
		// The arrow's top edge sits 10 px above the bottom of touBj.
		y2 = touBj.getHeight() - 10;

		if(igMainCanvas.isCollide(x, y, 0, y2,igMainCanvas.zuduiJT.getWidth(), igMainCanvas.zuduiJT.getHeight()))
		{
			ispointdrank = true;
			// A tap on the arrow only expands or collapses the list. While collapsed, no other tap
			// here counts.
			this.ifzuduiJT = !this.ifzuduiJT;
			return ispointdrank;
		}
		else if (!this.ifzuduiJT) {
			return ispointdrank;
		}
		// Rows are stacked under the arrow, each as tall as zuduiBg. For example, touBj height 60,
		// arrow 20 and row 30 put row i at y = 70 + 30*i.
		y2 = touBj.getHeight() - 10 + igMainCanvas.zuduiJT.getHeight();
		w = igMainCanvas.zuduiBg.getWidth();
		h = igMainGame.Drank.size() * igMainCanvas.zuduiBg.getHeight();
		// The toggle column starts 20 px inside the row's right edge. Where the two overlap, the
		// row test runs first and wins.
		int x2 = -20;
		
		
		if(igMainCanvas.isCollide(x, y, 0, y2,w+this.drank_magic_off.getWidth(), h))
		{
			ispointdrank = true;
			for (int i = 0; i < igMainGame.Drank.size(); i++) {
			if(igMainCanvas.isCollide(x, y,0, y2+igMainCanvas.zuduiBg.getHeight()*i, w, 
					igMainCanvas.zuduiBg.getHeight())) {
				drankPlayer = (Member)igMainGame.Drank.elementAt(i);
				//菜单
					gamePopUp.toGameUI(51, -1);
				return ispointdrank;
			}
			else if(igMainCanvas.isCollide(x, y,w+x2, y2+igMainCanvas.zuduiBg.getHeight()*i, this.drank_magic_off.getWidth()+20, 
					igMainCanvas.zuduiBg.getHeight())) {
				// Any toggle tap clears a current selection, whichever row it is on. A second tap
				// is needed to pick a new member.
				if(drankMagic == null) {
				drankMagic = (Member)igMainGame.Drank.elementAt(i);
				}else {
					drankMagic = null;
				}
				return ispointdrank;
			}
			}
		}
		}
		return ispointdrank;
	}
	
	/*自动点击攻击*/	public boolean autoAttack()//自动攻击
	{
		boolean isJiNeng = false;
		if(judgeDujie(igMainGame.copyType)
				&& igMainGame.toMap==dujieMap){//如果在渡劫状态当中
			SysMsg sysMsg = new SysMsg();
			sysMsg.goodsNameColor = 0x00ff00;
			sysMsg.body = "对不起，处于渡劫山，无法使用技能！";
			igMainCanvas.setMsg(sysMsg);
		}
		else if(igMainGame.ogMember.playerState[2])
		{
			SysMsg sysMsg = new SysMsg();
			sysMsg.goodsNameColor = 0x00ff00;
			sysMsg.fontColor = 0xff41e6;
			sysMsg.body = "对不起，处于眩晕状态，无法使用技能！";
			igMainCanvas.setMsg(sysMsg);
		}
		else if(igMainGame.ogMember.playerState[5])
		{
			SysMsg sysMsg = new SysMsg();
			sysMsg.goodsNameColor = 0x00ff00;
			sysMsg.fontColor = 0xff41e6;
			sysMsg.body = "对不起，处于混乱状态，无法使用技能！";
			igMainCanvas.setMsg(sysMsg);
		}
		else if(igMainGame.ogMember.playerState[12])
		{
			SysMsg sysMsg = new SysMsg();
			sysMsg.goodsNameColor = 0x00ff00;
			sysMsg.fontColor = 0xff41e6;
			sysMsg.body = "对不起，处于冰冻状态，无法使用技能！";
			igMainCanvas.setMsg(sysMsg);
		}
		else if(igMainGame.ogMember.playerState[10])
		{
			SysMsg sysMsg = new SysMsg();
			sysMsg.goodsNameColor = 0x00ff00;
			sysMsg.fontColor = 0xff41e6;
			sysMsg.body = "对不起，处于变形状态，无法使用技能！";
			igMainCanvas.setMsg(sysMsg);
		}
		else
		{
			if(igMainGame.ogMember.meHP > 0){
				boolean isUseKuaiJie = false;
				if(igMainCanvas.skillStorage  == null || igMainCanvas.skillStorage.size() <= 0)
				{
					isUseKuaiJie = true;
				}
				else
				{
					for (int i = 0; igMainCanvas.skillStorage != null && i < igMainCanvas.skillStorage.size(); i++) {
						if(igMainCanvas.skillStorage.elementAt(i) != null 
								&& ((Magic)igMainCanvas.skillStorage.elementAt(i)).magic_isExist){
							isUseKuaiJie = false;
							break;
						}
					}
				}
				// With no usable stored skills, hotkey slots are used instead. Only slots whose
				// magicType is 2 count there, and only injury types 0..6, 31 and 44.
				if (isUseKuaiJie) {
					igMainCanvas.skillSelect = igMainCanvas.magicVectors;
				} else {
					igMainCanvas.skillSelect = igMainCanvas.skillStorage;
				} 
				// The first skill with enough MP and a finished cooldown is the one tried. Every
				// path after that ends the loop.
				for (int i = 0; igMainCanvas.skillSelect != null && i < igMainCanvas.skillSelect.size(); i++) {
					if(isUseKuaiJie?(igMainCanvas.skillSelect.elementAt(i)!= null 
							&& igMainCanvas.magicType[i] == 2):(igMainCanvas.skillSelect.elementAt(i)!= null 
							&& ((Magic)igMainCanvas.skillSelect.elementAt(i)).magic_isExist)){
							Magic magic = (Magic) igMainCanvas.skillSelect.elementAt(i);
							if((isUseKuaiJie?((magic.magicInjury >=0 && magic.magicInjury <= 6)
									|| magic.magicInjury == 31 || magic.magicInjury == 44):true) //属性类技能热键无效
									&& igMainGame.ogMember.meMP >= magic.magicMP 
									&& magic.freetimeCD <= 0)
							{
							magicID = magic.EquipUID;
							magicType = magic.magicInjury;
							magicLevel = magic.level;
							// Type 15 is cast before any target or map checks.
							if(magic.magicInjury == 15)
							{

								if(isFight(igMainGame.ogMember, magicType, magicTime, magicAddDamage, magicRange))
								{
									igMainCanvas.skillUse.addElement(magic);
									isJiNeng = true;
								}


								if(isJiNeng){
									// A successful cast sets a 30000 cooldown. Hotkey slots
									// holding the same EquipUID get the same cooldown so both
									// lists agree. The loop reads 8 slots, so magicType and
									// magicVectors need at least 8 entries.
									magic.freetimeCD = (30000);
									magic.h_time = 1;
									magic.h = magic.h_time;

									for (int k = 0; k < 8; k++) {
										if(igMainCanvas.magicType[k] == 2){
											if((Magic)igMainCanvas.magicVectors.elementAt(k) != null){
												Magic magicSelect = (Magic)igMainCanvas.magicVectors.elementAt(k);
												if(magicSelect.EquipUID == magic.EquipUID){
													magicSelect.freetimeCD = (30000);
													magicSelect.h_time = 1;
													magicSelect.h = magic.h_time;
												}
											}
										}
									}

									SysMsg sysMsg = new SysMsg();
									sysMsg.goodsNameColor = 0x00ff00;
									sysMsg.fontColor = 0xff41e6;
									sysMsg.body = "您使用了：" + magic.EquipName;
									igMainCanvas.setMsg(sysMsg);

									// MP is clamped at 0 rather than going negative.
									igMainGame.ogMember.meMP -= magic.magicMP;
									if(igMainGame.ogMember.meMP < 0)
										igMainGame.ogMember.meMP = 0;
								}
								break;
							}
							
							if(igMainGame.mapType == 1
									&& mubiaoPlayer != null && mubiaoPlayer.type == 0
									&& (mubiaoPlayer.worldID == 0
											|| igMainGame.ogMember.workID == 0
											|| mubiaoPlayer.worldID == igMainGame.ogMember.worldID)
									&& !zhudong(magic.magicInjury))
							{

								if(mubiaoPlayer.worldID == 0)
								{
									SysMsg sysMsg = new SysMsg();
									sysMsg.goodsNameColor = 0x00ff00;
									sysMsg.fontColor = 0xff41e6;
									sysMsg.body = "对不起，对方是中立阵营，攻击无效";
									igMainCanvas.setMsg(sysMsg);
								}
								else if(igMainGame.ogMember.workID == 0)
								{
									SysMsg sysMsg = new SysMsg();
									sysMsg.goodsNameColor = 0x00ff00;
									sysMsg.fontColor = 0xff41e6;
									sysMsg.body = "对不起，你是中立阵营，攻击无效";
									igMainCanvas.setMsg(sysMsg);
								}
								else if(mubiaoPlayer.worldID == igMainGame.ogMember.worldID)
								{
									SysMsg sysMsg = new SysMsg();
									sysMsg.goodsNameColor = 0x00ff00;
									sysMsg.fontColor = 0xff41e6;
									sysMsg.body = "对不起，对方和你是同一阵营，攻击无效";
									igMainCanvas.setMsg(sysMsg);
								}
								// A rejected cast resets the selected magic to -1 so no later step
								// uses it.
								magicID = -1;
								magicType = -1;
								magicLevel = -1;
								break;
							}
							else if(mubiaoPlayer != null && mubiaoPlayer.type == 3
									&& !zhudong(magic.magicInjury))//npc特殊
							{
								SysMsg sysMsg = new SysMsg();
								sysMsg.goodsNameColor = 0x00ff00;
								sysMsg.fontColor = 0xff41e6;
								sysMsg.body = "对NPC使用技能无效！";
								igMainCanvas.setMsg(sysMsg);
								magicID = -1;
								magicType = -1;
								magicLevel = -1;
								break;
							}
							else if(igMainGame.mapType == -1)
							{
								SysMsg sysMsg = new SysMsg();
								sysMsg.goodsNameColor = 0x00ff00;
								sysMsg.fontColor = 0xff41e6;
								sysMsg.body = "非pk场所，攻击无效";
								igMainCanvas.setMsg(sysMsg);
								magicID = -1;
								magicType = -1;
								magicLevel = -1;

							}
							else if(igMainGame.mapType == 0
									&& mubiaoPlayer != null && mubiaoPlayer.type == 0
									&& !zhudong(magic.magicInjury))
							{
								SysMsg sysMsg = new SysMsg();
								sysMsg.goodsNameColor = 0x00ff00;
								sysMsg.fontColor = 0xff41e6;
								sysMsg.body = "非pk场所，攻击无效";
								igMainCanvas.setMsg(sysMsg);
								magicID = -1;
								magicType = -1;
								magicLevel = -1;

							}
							else if(mubiaoPlayer == null && !zhudong(magic.magicInjury))
							{
								SysMsg sysMsg = new SysMsg();
								sysMsg.goodsNameColor = 0x00ff00;
								sysMsg.fontColor = 0xff41e6;
								sysMsg.body = "请选择一个目标";
								igMainCanvas.setMsg(sysMsg);
								magicID = -1;
								magicType = -1;
								magicLevel = -1;

							}
							else if(magic.magicInjury == 31 
									&& mubiaoPlayer != null &&mubiaoPlayer.type == 101)//对资源无法使用变形术
							{
								SysMsg sysMsg = new SysMsg();
								sysMsg.goodsNameColor = 0x00ff00;
								sysMsg.fontColor = 0xff41e6;
								sysMsg.body = "对资源无法使用变形术！";
								igMainCanvas.setMsg(sysMsg);
								magicID = -1;
								magicType = -1;
								magicLevel = -1;

							}
							else if(magic.magicInjury == 34 
									|| magic.magicInjury == 35 || zhudong(magic.magicInjury))
							{
								{
									igMainGame.magicJugde(magic);
									magicAddDamage = magic.addDamage;
									magicTime = magic.magicTime;
									magicRange = magic.magicRange;
									// Type 55 restores MP, capped at meMaxMP. It then uses its own
									// cooldown, freetime*10, cast to short. For example, freetime
									// 300 gives 3000; above 3276 the value wraps.
									if(magic.magicInjury == 55){
										igMainGame.ogMember.meMP += magic.addDamage;
										if(igMainGame.ogMember.meMP > igMainGame.ogMember.meMaxMP)
											igMainGame.ogMember.meMP = igMainGame.ogMember.meMaxMP;
										igMainGame.ogMember.playerState[21] = true;
										igMainGame.execuJiNeng(igMainGame.ogMember,magic.magicInjury);
										
										magic.freetimeCD = (short) (magic.freetime*10);
										magic.h_time = 1;
										magic.h = magic.h_time;
										break;
									}
									else if(magic.magicInjury == 33){
										// Type 33 stores its range before isFight reads the
										// member.
										igMainGame.ogMember.magicAddDamage[15] = magicRange;
									}
									if(isFight(igMainGame.ogMember, magicType, magicTime, magicAddDamage, magicRange))
									{
										igMainCanvas.skillUse.addElement(magic);
										isJiNeng = true;
									}


									if(isJiNeng){
										magic.freetimeCD = (30000);
										magic.h_time = 1;
										magic.h = magic.h_time;

										for (int k = 0; k < 8; k++) {
											if(igMainCanvas.magicType[k] == 2){
												if((Magic)igMainCanvas.magicVectors.elementAt(k) != null){
													Magic magicSelect = (Magic)igMainCanvas.magicVectors.elementAt(k);
													if(magicSelect.EquipUID == magic.EquipUID){
														magicSelect.freetimeCD = (30000);
														magicSelect.h_time = 1;
														magicSelect.h = magic.h_time;
													}
												}
											}
										}

										SysMsg sysMsg = new SysMsg();
										sysMsg.goodsNameColor = 0x00ff00;
										sysMsg.fontColor = 0xff41e6;
										sysMsg.body = "您使用了：" + magic.EquipName;
										igMainCanvas.setMsg(sysMsg);

										igMainGame.ogMember.meMP -= magic.magicMP;
										if(igMainGame.ogMember.meMP < 0)
											igMainGame.ogMember.meMP = 0;
									}
									break;
								}
							}
							else if(magicID != 0 && mubiaoPlayer != null && mubiaoPlayer.meHP > 0 && mubiaoPlayer.type != 6 && mubiaoPlayer.type != 7)
							{
								if(igMainGame.ogMember.ogmSex == 0)
									igMainCanvas.audioPlayer.startAudioMusic((byte) 51);
								else
									igMainCanvas.audioPlayer.startAudioMusic((byte) 52);
									
								igMainGame.magicJugde(magic);
								magicAddDamage = magic.addDamage;
								magicTime = magic.magicTime;
								
								magicRange = magic.magicRange;
								if(isFight(igMainGame.ogMember, magicType, magicTime, magicAddDamage, magicRange))
								{
									igMainCanvas.skillUse.addElement(magic);
									isJiNeng = true;
								}


								if(isJiNeng){
									magic.freetimeCD = (30000);
									magic.h_time = 1;
									magic.h = magic.h_time;

									for (int k = 0; k < 8; k++) {
										if(igMainCanvas.magicType[k] == 2){
											if((Magic)igMainCanvas.magicVectors.elementAt(k) != null){
												Magic magicSelect = (Magic)igMainCanvas.magicVectors.elementAt(k);
												if(magicSelect.EquipUID == magic.EquipUID){
													magicSelect.freetimeCD = (30000);
													magicSelect.h_time = 1;
													magicSelect.h = magic.h_time;
												}
											}
										}
									}


								    igMainGame.ogMember.meMP -= magic.magicMP;
									if(igMainGame.ogMember.meMP < 0)
										igMainGame.ogMember.meMP = 0;
								}
								break;
							}
							break;
						}
					}
				}
				}
			else{
				SysMsg sysMsg = new SysMsg();
				sysMsg.goodsNameColor = 0x00ff00;
				sysMsg.body = "对不起，死亡状态下无法使用技能";
				igMainCanvas.setMsg(sysMsg);
			}
		}

		return isJiNeng;
	}
	

	/*装备交换次序*/
	public void setGoods(int goodsType,int goodsSubType)
	{
		for(int i = igMainGame.ogMember.HeroEquiment.size()-1;i>0;i--)
		{
			if(((Goods)igMainGame.ogMember.HeroEquiment.elementAt(i)).equipKind == 2 && ((Goods)igMainGame.ogMember.HeroEquiment.elementAt(i)).GoodsType == goodsType 
					&& (goodsSubType==-1?true:((Goods)igMainGame.ogMember.HeroEquiment.elementAt(i)).GoodsSubType == goodsSubType))
			{
				Goods gs = new Goods();
				gs = (Goods)igMainGame.ogMember.HeroEquiment.elementAt(i);
				igMainGame.ogMember.HeroEquiment.setElementAt(igMainGame.ogMember.HeroEquiment.elementAt(0), i);
				igMainGame.ogMember.HeroEquiment.setElementAt(gs, 0);
				break;
			}
		}
	}
	/**
	 * Same swap-to-front as setGoods, for equipKind 1 items matched by goodsNot.
	 */
	public void setEquiment(int goodsNot)
	{
		for(int i = igMainGame.ogMember.HeroEquiment.size()-1;i>0;i--)
		{
			if(((Goods)igMainGame.ogMember.HeroEquiment.elementAt(i)).equipKind == 1 && ((Goods)igMainGame.ogMember.HeroEquiment.elementAt(i)).goodsNot == goodsNot)
			{
				Goods gs = new Goods();
				gs = (Goods)igMainGame.ogMember.HeroEquiment.elementAt(i);
				igMainGame.ogMember.HeroEquiment.setElementAt(igMainGame.ogMember.HeroEquiment.elementAt(0), i);
				igMainGame.ogMember.HeroEquiment.setElementAt(gs, 0);
				break;
			}
		}
	}
	/**画聊天气泡*/
	public void drawQiPao(String str)
	{

		int w=150;//气泡宽
		int h=fontHeight + 3;//气泡第一行高       
		// For example, fontHeight 16 gives (16+3)*2+10 = 48 px.
		h = h*2 + 10;//气泡高
		int x=5;
		int y=ScreenHeight-igMainCanvas.menuDown.getHeight()-h-10;
		
		// The clip is 15 px taller than the box so the triangle tail is not cut off.
		graphics.setClip(x, y,w, h+15);
		
		igMainCanvas.drawAlpImage(graphics, x, y, w, h,0xa1000000);

		graphics.setColor(0x000000);
		graphics.fillTriangle(x+18, y+h, x+18+20, y+h, x+18+10, y+h+15);

		graphics.setColor(0xffffff);
		// Text is inset 10 px on each side and 5 px top and bottom.
		igMainCanvas.cutString.drawRowText(graphics, str, null, x + 10, y + 5, w - 20, h - 10, false, false, 0,0);
	}
}
