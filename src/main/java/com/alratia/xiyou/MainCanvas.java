package com.alratia.xiyou;

import com.alratia.android.XiYou;
import com.alratia.android.util.lcdui.Image;
import java.util.Random;
import java.util.Vector;

/**
 * Implements Runnable, so an instance can run as the body of a Thread. Most fields below have no
 * initializer and start at the Java defaults (null, 0 or false) until set.
 */
public class MainCanvas implements Runnable{

public static final float		BAGUA_EXPAND = 2.95F;

/**
 * Subtype codes are stored as bytes, so any new code must stay within -128..127. Ring, necklace
 * and amulet take 1, 3 and 4, the worn slots take 5 to 13, and the weapon sits apart at 21.
 */
public static final byte		EQUIP_SUBTYPE_RING = 1;//戒指
public static final byte		EQUIP_SUBTYPE__AMULET = 4;//护符
public static final byte		EQUIP_SUBTYPE_NECKLACE = 3;//项链

public static final byte		EQUIP_SUBTYPE_SWAORD = 21;//装备武器
public static final byte 		EQUIP_SUBTYPE_CLOTH = 6;//装备衣服
public static final byte 		EQUIP_SUBTYPE_HAT = 5;//装备头盔
public static final byte 		EQUIP_SUBTYPE_BELT = 7;//装备腰带
public static final byte 		EQUIP_SUBTYPE_PANTALOON = 8;//装备裤子
public static final byte 		EQUIP_SUBTYPE_CUFF = 9;//装备护甲
public static final byte 		EQUIP_SUBTYPE_SHOE = 10;//装备鞋子
public static final byte 		EQUIP_SUBTYPE_ULTMATE = 11;//装备卦袍
public static final byte 		EQUIP_SUBTYPE_RIDER = 12;//坐骑
public static final byte 		EQUIP_SUBTYPE_PET = 13;//宠物

/**
 * These are single bits (0x2000 and 0x4000), so both flags can be OR-ed into one short. 8192 |
 * 16384 = 24576, which is still below the short limit of 32767.
 */
static final short FLIP_HORIZONTAL = 8192;
static final short FLIP_VERTICAL = 16384;

/**
 * The image tables are static, so they are shared by all instances and stay referenced until
 * reassigned.
 */
public static Image[][] goodImages;
public static Image[] iconImages;

public ICanvas iCanvas;
private Thread gameThread;
private static final int keyNextLeft = 0;

/**
 * These view and touch fields are static, so every MainCanvas instance shares them. A new instance
 * sees whatever values the previous one left. ViewMapY is a short and wraps past 32767.
 */
public static short ViewMapY = 0;
public static int MapImagX = 480;
public static int box_X = 0;
public static int box_Y = 0;
public static int box_Width = 0;
public static int box_Height = 0;
public static int pointStartX = 0;
public static int pointStartY = 0;
public static int pointMoveX = 0;
public static int pointMoveY = 0;
public static boolean isPointMove = false;

public short[] SCType;
public AudioPlayer audioPlayer;
public Vector bujianGoods;
public int buyStatus;
/**
 * Byte arrays such as this one start as null, not empty, until assigned, so reading their length
 * first throws NullPointerException.
 */
public byte[] byteB;
public int count;
private int dlNum;
int dlgHeight;
public Member[] fightMember;
public FightMsg[] fightMsg;
public boolean fromEmail;
public byte ifChu;
public Image liaotiankuang0;
public Image liaotiankuang1;
public int line;
public Magic[][] magic;
public Vector magicVectors;
public String[] menuDB;
public int[] menuID;
/**
 * The elements are boxed Short, so an entry can be null, unlike the primitive arrays beside it.
 * Unboxing a null entry throws NullPointerException.
 */
public Short[] menuImgID;
public String[] menuName;
public int[] menuNum;
public int[] menuNums;
public Magic[] otherMagic;
public int payPre;
public int row;
public int rwGoodsH;
public int rwGoodsW;
public int rwGoodsX;
public int rwGoodsY;
Image selectImages;
public Goods selfFaBao;
public String setupTitleString;
public int startx;
public int starty;
public int strY;

public boolean isLoginGame = false;	//标识是否正在断线后重连处理

/**
 * Starts at -1, which is outside any array index. Indexing an array with it before a selection is
 * made throws ArrayIndexOutOfBoundsException.
 */
public int selectedKuaiJieIndex = -1;

boolean ifRun = false;

public GameLoading loading = null;

public GameAbout gameAbout = null;

public GameMenu gameMenu = null;

public GamePlaying gamePlaying = null;

public GameHome gameHome = null;

public GameInput gameWorld = null;

public MainGame theGame = null;

public GameKeting gameKeting = null;
public GameNongchang gameNongchang = null;
public GameDining gameDining = null;

public GameYutang gameYutang = null;
public SysMsg msg = null;
public GameShop gameShop = null;

/**
 * Screen size is held in shorts, so a dimension above 32767 would not fit.
 */
public short ScreenWidth = 0;
public short ScreenHeight = 0;
public int igGameValues = 0;

int aix = 2;
int aiy = 2;
boolean isFIRE = false;
boolean isLEFT = false;
boolean isRIGHT = false;
boolean isUP = false;
boolean isDOWN = false;

public CutString cutString = null;
public CutString cutString2 = null;
public CutString cutString3 = null;
public CutString cutString4 = null;
public CutString gameInfoCutString = null;
public CutString gameFight = null;

public int nextPage;
int igGameMenu;
public String[] shuxingString;

public boolean isStirngmove;

 public int timecount;

public Image xingbie = null;

public Image alphaImg = null;

public Image jiajian = null;
public Image shuzi1 = null;
public Image shuzi2 = null;
public Image[][] menuIcon = null;
public Image menu_1 = null;
public Image menu_2 = null;
public Image shouImage = null;
public Image yuImage = null;
public Image lajImage = null;
public Image BJfbtqk = null;
public Image BJDiMian = null;
public Image zibj = null;
public Image triangle = null;
public Image downmenu = null;
public Image zhanghuchongzhi = null;
public int menuSelectAngle = 2;
public byte ifTipsOption = 0;
public Image[] iImages = null;
public short imageCount = 0;
private String[] upBagMenu_1 = {"\u5347\u7ea7\u80cc\u5305\u5355\u683c\u4e0a\u9650", "\u5f00\u901a\u4ed3\u5e93"};
public String mailHelpInfo = "\u64cd\u4f5c\u63d0\u793a:|$0\u952e@\u5220\u9664\u5f53\u524d\u90ae\u4ef6\u3001\u62d2\u7edd\u5f53\u524d\u8bf7\u6c42.|$#\u952e@\u3001$\u4e2d\u95f4\u952e@\u3001$5\u952e@\u56de\u590d\u90ae\u4ef6\u3002";
public int playerListIndex = 0;
public short currentImage = 0;
public int rollChatLong = 0;
/**
 * These two lists are created with the object, so they are non-null right after construction.
 * Every other Vector field here starts as null until something assigns it.
 */
public Vector msgList = new Vector<>();
public Vector playerEquip = new Vector<>();

/**
 * Two-dimensional byte arrays may be ragged, so each row's length has to be checked on its own.
 */
public byte[][] index;
public byte isTiShi;
public byte[][] magcMenuIndex;
public byte buySeedsShop;
public byte seleteNum;
public byte buylose;
public byte openLeftMenu;
public String[] middleStr;
public byte movePlayerProp;
public byte selectChat;
public Vector cmdDatas;
public String bet_RecStr;
public Vector commonV;
public byte openSubMenu;

public int friendSelect;
public int friendSelect_temp;
public int zhenfaSelect;


public int selectTaskMenu;


public byte taskStatus;//任务中心
public byte	banghuiStatus;//帮会
public byte	comsubStatus;//竞技场副本
public byte preComsubStatus;
public byte	conquerStatus;//领土争夺挑战
public byte preConquerStatus;
public byte	requireStatus;//请求竞技
public byte	pkStatus;//PK系统挑战
public byte	chongZhuStatus;//充值卡
public Assignment npcAssignment;
public int assiSelect0;
public int assiSelect1;
public int leftMenuSelect;//好友树上的选择；显示排队时的选择
public int moveMenuSelect;
public int moveFriendSelect;//好友左右菜单的移动

public int isTask;	//记录选中的是那个任务
public boolean ifNPCcon;	//是否在NPC对话框内，用于处理，战斗结束后的无效点击
public int moveSelect;//选择好友界面中的移动
public int select;
Assignment assiWanCheng;
public Vector taskMenu;
public byte assi[][];
	public byte isAttachStatus;
	public byte isMeun;//人物属性菜单
	public byte rightStatus;//菜单右侧当前状态


public short addStrength;
public byte[] shuxingLan;
public byte[] shuxingArrow;
public short addIntellegence;
public short addAgility;
public short addStamina;


public int visualMapW, visualMapH, visualTileW, visualTileH;
public byte[] visMapBuf;
public byte[] visMapRotate;

 Random random;

 public Image map;
 int beijingX;

 public int MapMaxX;
 public int[] Icon;
 public Member[] M_GoMap;

 public Image worldImage;

 public  byte chatStation;




byte oldIgGameStus;

public String[] setupText0;

public String[][] setupValues0;

public byte[] SetupIndex0;

public String[] setupText1;

public String[][] setupValues1;

public byte[] SetupIndex1;

public String[] setupText2;

public String[][] setupValues2;

public byte[] SetupIndex2;

public String[][] setChat;
public byte[] setChatIndex;


public Vector menuVector;
public Vector rectorMenu;
public Vector oldVector;
public int xI, yI;
int selectTop;
 public int remNum;
 public String stringTitle;

 public byte oldGameMenu;

 public short[] npcType;
 public String[] npcTitle;

 public byte ifJie;//是否结婚

 /** 显示技能图标 */
 public byte skillByte;
 public Image[] skillIcon;
 public byte []magicType;

 public byte magicIndex;
 public Image menuDown;


 public byte newMissIndex;


 public Goods equpGoods;//预览装备


public byte ifSelect;

public byte talkIndex;
public byte talkLength;


public boolean ifMyEquip;
public Member playerMember;



public boolean ifReturn;

public boolean ifGoXinshou;

public String strongString;
public String genguString;
public String wuxingString;
public String minjieString;
public String daohangString;
public String tiliString;

public int ViewY;
public byte[] buff;
Member npcMember;


public String[] buyLoseMenu;


public SysMsg mSysMsg;
public String[] playerTitle;
public String[] playerTitleInfo;


public Vector myFaBao;

/**
 * These counters are bytes, so totals and positions are limited to 127 before wrapping.
 */
public byte totalNum;
public byte curNum;
public String curString;
public String curSp;

public Vector myFightRecord;

public byte fabaoStatus;
public byte fightRecord;

String []str0;

/**
	* 布阵菜单:   玩家名&等级	玩家名称&等级	 玩家名称&等级
		玩家名称&等级	 玩家名称&等级		玩家名称&等级
 */
String zhenfaTitle;



public byte zhenfaDetails;	//布阵菜单---阵法介绍按键状态



public Vector yongyouMember;

public byte fightIndex;
public Vector fightGuo;

public boolean toChat;


public byte chuStatus;	//入地状态标识



public short buyNum;
public Vector buyList;
public Vector goodsList;
public Goods buyGoods;

/**
 * shopPage and buyNum are shorts, so they hold at most 32767.
 */
public short shopPage;
public byte findType;
public byte shopState;


public Image jiaocuoImage;//带斜体的img判别是否需要居中
public Image winImage;//贏了。
public Image loseImage;//输了。


public String buyName;
public String buyMianDlg;

public String titleBank;
public byte upNum;
/**
 * pkMoney is a blank final. Java requires every constructor to assign it exactly once, and it
 * cannot change afterwards.
 */
public final byte pkMoney;
public byte confirmType;



public byte petStatus;
public Vector petVector;


/**
 * Pet counts are bytes, so a count past 127 wraps to a negative value.
 */
public byte petCount;
public byte petTotalCount;

public int[] petId;
public String[] petName;
public String[] petGrowthStatus;

public String[] petLocation;
public byte[] petLocationId;
public String[] petLocationName;
public byte[] petLocationLock;

public byte[] petNameOnLocationId;
public String[] petNameOnLocation;
public int[] petOpenLockMoney;

	// 组队界面图片
	public Image zuduiBg, zuduiLv, zuduiShuzi, zuiXue, zuduiJT;

	public int menuSelect;

	// 副本系统 指引
	public int indexSetup, indexSetupSelect;



public int gameSubStatus;

public Image dikuangimg;
public Image trangle;

public Vector MissLiLian;
public Vector MissMeiRi;
public Vector MissBangHui;
public Vector MissV;
public boolean ifLiLian;
public boolean ifMeiRi;
public boolean ifBangHui;

public AdapteClip ac, ac1, ac2;
public boolean ifRenWuWanCheng;

public Image smallBG_unselect;
public Image smallBG_select;
public Image handle_people;
public Image dikuang_new;//new UIdk
public Image confirmKuang;
public int maxHeight;// 屏幕高度
	public Image selectBgImage;//选项的图片

	// 屏幕坐标系放大系数
	public float coefficientW, coefficientH;

	/**
	 * These coordinate tables are floats. Pixel positions derived from them must be cast back to
	 * int, which truncates toward zero (for example, 2.95 becomes 2).
	 */
	float select_XY_800[][];
	
	float Bottom_XY_800[][];

public Member toChangan;


public int released_x, released_y,release_time,release_dis;//点击释放时的坐标、时间与位移
public  boolean isAutoAttack;

public Vector skillList;
public Vector skillStorage;

byte LRselet;

public Vector skillUse;
public Vector skillSelect;
public Vector V_mName;



public boolean ifselete ,ifjineng,ifauto,ifmissName;






public Vector shenVector;


public int enchantStatus;
public byte msgNUM;//系统信息条数
private int s_blockNum;
public int s_tilekitImgID;
public byte[] s_blockOffsets;

boolean ifbanghuilist,ifNpc;


public boolean ifmyfight;
public int menuIndex;
public int menuMove;


public String menuInfo[];



		int oldfightMenu;


		int dx1, dy1;//地图卷动一帧移动的距离

public int pich;
		
		public int _x;
		
		int dchange;
		int sunHeight;
		
		public String commonStr;
		public boolean commonbl;

		
		
		
		public byte hechengResNum;

		int npcFontH;

		private int max;
		
		public int upMove;
		public int downMove;

		private int moveH;

		private int downNum0,downNum1;
		public int indexMove;
		
	    public byte isUpKey;	//针对有关人物已经属性界面的上下键处理
		public byte isView;
		public byte selecyType;

		byte myFightType;
		byte playerFightType;
		boolean ifFightType;
		boolean ifBegin;

		 
		public boolean ifAssiSelect;



		int countLine;



		public int lenMenu;
		public boolean isliaotiankuang;


		private int wordChatTime;
		private byte wordChatIndex;

		private int wordW;

		public int iconNum,iconWidth,iconX;

	 

		byte gameCount;

		public String[] equipEnchant1,equipEnchant2;

			 
		public int select_index;


		public Goods []formulas; 
		public String[] commonString;
		
		public String commonString2;
		public String[] commonString1;
 		
		public String[] needString;

		public boolean gotoEquipEn;

		public int luckStoneNum;

		public boolean ifconfirm;

		public boolean ifChoiceNum;
	    public String commonTips;

		public String petInfo;

		public boolean isconfirm;

		String[][] strLianQi;
		String[][] lianqi;

		
		int moenyType;

		int save_color;

		public  int chourenStatus;//仇人系统

		public byte pkInfoStatus;


		public int leftMenuItem;

		public int  index_row,index_line;

		public Image npcImage1 = null;
	 
	public Image npcImage2 = null;

		short find_X,find_Y;

		int seleteI;

		Vector menus;

		public int stringType;
		public int moneyType;

		 

		public boolean start;
		public int start_count;
		public int daojuIndex;
		 

		public String daojuString;

public int msgX;
public XiYou midletObject;

public Image loading0;

public Image loading1;

}
