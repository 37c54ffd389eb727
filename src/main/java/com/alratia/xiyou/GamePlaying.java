package com.alratia.xiyou;
import com.alratia.android.util.lcdui.Image;

import java.util.Vector;

/**
 * This is the in-game screen state: images, entity lists, input flags, card-flip, shop and
 * tutorial data.
 */
public class GamePlaying extends ICanvas {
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
	Image shuzImage = null;// 数值
	Image lvImage = null;// 等级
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
	public Image xueLevel = null;
	Image[] playerState = new Image[5];

	Image playerS = null;
	Image playerFight = null;
	Image playerBuff = null;

	public Member drankMagic;
	public Member drankPlayer;

	int aix = 2;
	int aiy = 2;
	boolean isFIRE = false;
	public boolean isLEFT = false;
	public boolean isRIGHT = false;
	public boolean isUP = false;
	public boolean isDOWN = false;
	boolean autoMove = false;

	public Vector Monster = new Vector();
	public Vector V_Player = new Vector();
	public Vector V_NPC = new Vector();
	public Vector V_BOSS = new Vector();

	public Vector all_Element = new Vector();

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
	public Image chongfengImage = null;

	public Image yinshen = null;
	public Image shunyi = null;

	public byte magicType = 0;
	public int magicAddDamage = 0;
	public int magicTime = 0;
	public int magicRange = 0;

	public Vector V_magic = new Vector();
	public Vector V_HP = new Vector();

	public boolean isToMap = true;
	public Member upLV = null;

	public Member mubiao = null; // 自动挂机时给当前指定个目标

	Vector killerList = new Vector();

	public int magicID = -1;
	public int magicLevel = -1;

	public int xue_time = 0;
	public int fa_time = 0;
	public int xue_fa_time = 0;

	public byte MonsterNum = 0;

	public Vector MonsterDid = new Vector();

	public Vector HeroEq = new Vector();// 保存需要穿戴上的装备
	public Vector downEquiment = new Vector();// 装备下来，还没有穿上

	public Member mubiaoPlayer = null;

	public int mubiaoPlayerIndex = 0;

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
	public byte ifEquipJiao = -1;

	public byte tecType = -1;

	public byte isYoujian = -1;

	public Image workImage = null;

	public Image drank_C = null;
	public boolean ifDownE = true;// 是否有装备掉下来了

	public boolean ifDie = false;// 是否自己死了
	public boolean ifFightLose = false;// 是否比武失败了
	public boolean ifDuoBaoLose = false;//夺宝失败了
	public boolean ifSpLess = false;//法术不够了
	public boolean ifBuyWenDie = false;
	public boolean ifToMoney = false;

	public int killerID = 0;

	public boolean ifSetMubiao = false;// 鼠标有没有点上

	public byte killTime = 0;// 你被打的次数

	public byte fabaoType = -1;

	public int jineng = -1;

	long starttime = System.currentTimeMillis();

	public int[] BossACT = {

		0, 1, 2, 5, 4, 4, 4, 4, 4, 4, 0, 0, 1, 3, 1,

	};

	public int[] PlayerACT = {

		0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14,

	};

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
	public Image mayingziImage = null;
	public Image deadImage = null;

	public boolean newJineng = false;
	public byte newJinengNum = 0;

	public boolean newZhuangbei = false;
	public byte newZhuangbeiNum = 0;
	
	public Image ui_Bg_001;
	public Image ui_maindown;
	public Image top_Menu;
	public int top_s_move=0;//顶部菜单移动位置
	
	public boolean ifDujie=false;//是否是渡劫地图
	public int [] dujiecopyType=new int[]{100,101,102};
	public int dujieMap=0;//是否是渡劫地图
	
	public boolean ifUpzhenfa=false;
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
	boolean	ifjineng = false;
	boolean	isJN = false;
	public int[] magicInjurys ={26,45,46,47,18,20,30,17,24,33,44,55};
	int m_camPosX;
	int m_camPosY;
	public int pointerKEY=0;
	public int pointNUM=0;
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

}
