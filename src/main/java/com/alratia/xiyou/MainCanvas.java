/*
 * Central game canvas and render loop: run() redraws about every 100 ms through paint(), which
 * hands each frame to the ICanvas screen held in iCanvas, and key and pointer callbacks are
 * forwarded to the same screen. Setup runs in a fixed order: the constructor sizes the dialog box
 * and the 800x480 scale factors, init() builds MainGame and the menu screens, initImg() builds
 * GamePlaying, GameShop and GameHome, and igInit() then loads GamePlaying's images. The many
 * public fields are UI state shared with the other screens. Server requests store their arguments
 * in theGame.mgHasttable and then call gameSendCmd.
 */
package com.alratia.xiyou;

import com.alratia.android.XiYou;
import com.alratia.android.util.lcdui.Image;
import java.util.Random;
import java.util.Vector;
import com.alratia.android.util.lcdui.Graphics;
import java.io.DataInputStream;
import com.alratia.android.util.lcdui.Font;
import java.lang.reflect.Array;

/**
 * Implements Runnable so that start() can run this object's run() loop on its own Thread.
 */
public class MainCanvas implements Runnable{

public static final float		BAGUA_EXPAND = 2.95F;

/**
 * Equipment subtype codes are not in slot order: ring is 1, necklace 3 and amulet 4, and the
 * weapon code jumps to 21.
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
 * 8192 is 0x2000 and 16384 is 0x4000; drawRegion tests exactly these two bits and turns them into
 * a drawing transform, and drawFighter passes 8192 to mirror the charge image.
 */
static final short FLIP_HORIZONTAL = 8192;
static final short FLIP_VERTICAL = 16384;

/**
 * Filled by initGoodsImg from eight goods sheets; getEquipImg picks the sheet with id/100 and the
 * cell with id%100.
 */
public static Image[][] goodImages;
/**
 * Cut from kuaijieicon.png by initGoodsImg; getEquipImg uses it for id -1 (cell 9) and for ids of
 * 10000 and up (cell id-10000).
 */
public static Image[] iconImages;

/**
 * The active screen: paint, keyPressed, keyReleased and the pointer callbacks all forward to it;
 * init() sets it to gameMenu, and reghtKuai and findMap switch it to other screens.
 */
public ICanvas iCanvas;
private Thread gameThread;
private static final int keyNextLeft = 0;

/**
 * igInit sets it to ScreenHeight - 170; drawNPC and drawACString add it to a member's drawY to
 * turn map coordinates into screen rows.
 */
public static short ViewMapY = 0;
public static int MapImagX = 480;
	

	// 窗口坐标 	// 窗口宽度 
	
public static int box_X = 0;
      //边框坐标以及宽高
public static int box_Y = 0;
/**
 * The constructor sets 350x280, or 460x350 when the screen is wider than 480, and centres the box;
 * igMenuLR, drawLRlist and the tip dialogs lay out from these four values.
 */
public static int box_Width = 0;
public static int box_Height = 0;
/**
 * Where the current touch began; pointerReleased resets it to -1, so the isCollide checks made
 * during drawing stop matching once the finger lifts.
 */
public static int pointStartX = 0;
  //页面触屏幕X坐标,Y坐标
public static int pointStartY = 0;
/**
 * Drag offset from the press point, set by pointerDragged; drawScrollLine adds pointMoveY to the
 * scroll offset while isStirngmove is set.
 */
public static int pointMoveX = 0;
public static int pointMoveY = 0;
/**
 * Set by pointerDragged and cleared on release.
 */
public static boolean isPointMove = false;

public short[] SCType;
public AudioPlayer audioPlayer;
public Vector bujianGoods;
public int buyStatus;
public byte[] byteB;
    //战斗数据以及属性
	
public int count;
private int dlNum;
/**
 * Height of the text area in drawDialg, computed by initDlg from the text width and the number of
 * menu rows.
 */
int dlgHeight;
/**
 * Holds the two fighters; the fight code finds a fighter's opponent as index Math.abs(1-i), so it
 * relies on exactly two entries.
 */
public Member[] fightMember;
/**
 * Per-round fight messages; entry 0 decides the fight type (1 is the artefact duel) and fightID
 * marks the side that loses HP at the end.
 */
public FightMsg[] fightMsg;
public boolean fromEmail;
/**
 * When 1, the shop screens (status 53 and 116) show the low-balance prompt instead of goods and
 * keys go to minKey and the two-row choice.
 */
public byte ifChu;
public Image liaotiankuang0;
public Image liaotiankuang1;
/**
 * Row cursor of the refining auxiliary-material list (0 to strLianQi.length-1), also the row
 * strLianQi help text is read from.
 */
public int line;
public Magic[][] magic;
public Vector magicVectors;
public String[] menuDB;
public int[] menuID;
public Short[] menuImgID;
public String[] menuName;
public int[] menuNum;
public int[] menuNums;
public Magic[] otherMagic;
/**
 * Single scroll offset shared by drawDGLInfo, drawSrollWidth and both drawScrollLine methods; each
 * moves and wraps it on its own rule.
 */
public int payPre;
public int row;
/**
 * Bounds of the last reward cell drawn by drawTaskReward, used there for the touch test.
 */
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

/**
 * paint() reads it: while false, one frame of the startup text is drawn and the flag is set true,
 * so every later frame goes to the active screen.
 */
public boolean isLoginGame = false;	//标识是否正在断线后重连处理

public int selectedKuaiJieIndex = -1;

/**
 * Loop flag for run(); start() creates the thread only while it is false, so repeated start()
 * calls do not spawn a second loop, and clearing it ends the loop and destroys the app.
 */
boolean ifRun = false;

/**
 * Screen objects below are created in init() or initImg(); code that touches gamePlaying or
 * gameHome must run after initImg().
 */
public GameLoading loading = null;

public GameAbout gameAbout = null;

public GameMenu gameMenu = null;

public GamePlaying gamePlaying = null;
// 游戏进行UI类
	
public GameHome gameHome = null;
	// 游戏主界面
	
public GameInput gameWorld = null;
 // 家园
	// 游戏输入
	// 世界

	
public MainGame theGame = null;

public GameKeting gameKeting = null;
public GameNongchang gameNongchang = null;
public GameDining gameDining = null;

public GameYutang gameYutang = null;
public SysMsg msg = null;
public GameShop gameShop = null;

/**
 * Copied from ICanvas in the constructor and kept equal to it by sizeChanged; the layout code
 * mixes this field and ICanvas.ScreenWidth freely.
 */
public short ScreenWidth = 0;
      //屏幕尺寸
	
public short ScreenHeight = 0;
	
/**
 * Frame counter reused as a timer: drawNetInfo derives the lit progress slots from it and
 * drawFight counts waiting frames with it before resetting to 0.
 */
public int igGameValues = 0;

int aix = 2;
int aiy = 2;
boolean isFIRE = false;
boolean isLEFT = false;
boolean isRIGHT = false;
boolean isUP = false;
boolean isDOWN = false;
//游戏刷新的值
	

	//分隔字符
	
public CutString cutString = null;
// 边框文字描述
	
public CutString cutString2 = null;
//切割字符串
	
public CutString cutString3 = null;
	//页面中央对话界面的文字说明
	
public CutString cutString4 = null;
/**
 * Every CutString here is created in initImg(); cutString3 is also created on demand in
 * chatFireKey.
 */
public CutString gameInfoCutString = null;
public CutString gameFight = null;

/**
 * Set elsewhere while dragging; drawScrollLine(String[]) applies pointMoveY once and clears it, so
 * one drag step scrolls once.
 */
public boolean isStirngmove;

 /**
  * Blink counter of drawLianQi; it counts 0..20 and the blueprint frame is highlighted on frames
  * not divisible by 5.
  */
 public int timecount;

public Image xingbie = null;

public Image alphaImg = null;

public Image jiajian = null;
public Image shuzi1 = null;
public Image shuzi2 = null;
// 文字

	
public Image[][] menuIcon = null;
//切割字符串
	
public Image menu_1 = null;
//菜单图
	
public Image menu_2 = null;
/**
 * Farm images loaded lazily by initimg(14).
 */
public Image shouImage = null;
public Image yuImage = null;
public Image lajImage = null;
public Image BJfbtqk = null;
public Image BJDiMian = null;
public Image zibj = null;
public Image triangle = null;
public Image downmenu = null;
public Image zhanghuchongzhi = null;
/**
 * Index of the role icon hit last in menuIcon(); gameHome.keyMenu() is called right after it is
 * set.
 */
public int menuSelectAngle = 2;
public byte ifTipsOption = 0;
/**
 * Image ring used by createImages and getCurrentImage; imageCount is how many slots were used and
 * currentImage is the 1-based position last returned.
 */
public Image[] iImages = null;
public short imageCount = 0;
private String[] upBagMenu_1 = {"\u5347\u7ea7\u80cc\u5305\u5355\u683c\u4e0a\u9650", "\u5f00\u901a\u4ed3\u5e93"};
public String mailHelpInfo = "\u64cd\u4f5c\u63d0\u793a:|$0\u952e@\u5220\u9664\u5f53\u524d\u90ae\u4ef6\u3001\u62d2\u7edd\u5f53\u524d\u8bf7\u6c42.|$#\u952e@\u3001$\u4e2d\u95f4\u952e@\u3001$5\u952e@\u56de\u590d\u90ae\u4ef6\u3002";
public int playerListIndex = 0;
public short currentImage = 0;
public int rollChatLong = 0;
/**
 * The collapsed chat ticker's messages; setMsg and setMsgList drop the oldest entry once it grows
 * past five.
 */
public Vector msgList = new Vector<>();
/**
 * Cleared together with the hero's equipment when reghtKuai logs out.
 */
public Vector playerEquip = new Vector<>();

	/**
	 * The fields below are given their real starting values in the constructor, which runs after
	 * these declarations.
	 */
	public int menuSelect;

	// 副本系统 指引
	public int indexSetup, indexSetupSelect;



public int gameSubStatus;

public Image dikuangimg;
public Image trangle;

/**
 * Three AdapteClip objects made in init(); pointerPressed and pointerDragged copy the touch
 * position and drag offset into each of them.
 */
public AdapteClip ac, ac1, ac2;
/**
 * Cleared when findMap starts a route and when keyMissList requests a mission list.
 */
public boolean ifRenWuWanCheng;

public Image smallBG_unselect;
public Image smallBG_select;
public Image handle_people;
public Image dikuang_new;//new UIdk
public Image confirmKuang;
/**
 * Total height of the mission text and rewards, computed by drawTaskBg1 from the lines drawn, the
 * reward rows and the award rows.
 */
public int maxHeight;// 屏幕高度
	/**
	 * Role-select background, loaded and scaled by the 800x480 coefficients in igInit.
	 */
	public Image selectBgImage;
// 选择角色背景图

	
//选项的图片

	// 屏幕坐标系放大系数
	public float coefficientW, coefficientH;
	// 角色选择
	
	float select_XY_800[][];
	
	/**
	 * Hit boxes {x, y, width, height} in 800x480 coordinates for the seven role icons; menuIcon
	 * scales each by coefficientW/H before testing a touch.
	 */
	float Bottom_XY_800[][];

/**
 * Animated figure on the role-select screen; igInit gives it its sprite and a base position of
 * (428, 460) that drawSelectIcon scales.
 */
public Member toChangan;


/**
 * Touch feedback state for drawPoint: release sets the point and resets time and spread, each
 * frame adds 15 and 7, and past 45 everything returns to 0.
 */
public int released_x, released_y,release_time,release_dis;//点击释放时的坐标、时间与位移
public  boolean isAutoAttack;

public Vector skillList;
public Vector skillStorage;

/**
 * Left/right choice in two-button prompts: 0 selects the left (confirm) button and 1 the right;
 * drawYesNo highlights by it and pkKey, zhengfaKey and reghtKuai act on it.
 */
byte LRselet;

public Vector skillUse;
public Vector skillSelect;
/**
 * List of monster names without duplicates, managed by addMonsterName, removeName and isName and
 * refilled by findMap.
 */
public Vector V_mName;



/**
 * ifauto is set false when findMap walks to an NPC and true when it hunts named monsters;
 * ifmissName is set when a map change is requested for a mission.
 */
public boolean ifselete ,ifjineng,ifauto,ifmissName;






public Vector shenVector;


/**
 * Remembers which enchant screen status opened the bag, so the bag can return to it.
 */
public int enchantStatus;
public byte msgNUM;//系统信息条数
/**
 * Number of blocks in the resource opened by openStream, read from the first two bytes.
 */
private int s_blockNum;
public int s_tilekitImgID;
/**
 * Block end offsets from openStream, four big-endian bytes per block; closeStream drops the table.
 */
public byte[] s_blockOffsets;

boolean ifbanghuilist,ifNpc;


public boolean ifmyfight;
/**
 * Highlighted row of the open cascade-menu level; getMenuIndex, setCaseIndex and keyMenu move it.
 */
public int menuIndex;
/**
 * Rows scrolled off the top of the open menu level; drawCascadeMenu shifts items up by menuMove
 * rows.
 */
public int menuMove;


public String menuInfo[];



		int oldfightMenu;


		int dx1, dy1;//地图卷动一帧移动的距离

public int pich;
		
		/**
		 * Horizontal marquee offset shared by drawLRlist and drawNpcMenu: it drops 4 px per frame
		 * for the selected row when its text is too wide and jumps back when half the text has
		 * passed.
		 */
		public int _x;
//间距
	
		int sunHeight;
		
		/**
		 * Body text shown by drawCommonTips in the guild screen (case 89 of igDisplays).
		 */
		public String commonStr;
		public boolean commonbl;

		
		
		
		/**
		 * Count accumulated by getDishNum.
		 */
		public byte hechengResNum;

		/**
		 * Pixel height of the NPC dialog text beyond the visible lines, from drawNPCDialg.
		 */
		int npcFontH;

		private int max;
		
	    /**
	     * initUpDownKey sets isUpKey to 1 and isView to -1 along with zeroing the scroll counters.
	     */
	    public byte isUpKey;	//针对有关人物已经属性界面的上下键处理
		public byte isView;
		public byte selecyType;
	
		/**
		 * Fight phase driven by drawFight: -1 waits to start, 0 to 4 are the normal round phases,
		 * 0 and 1 the artefact-duel phases, and 4 or 7 end the fight.
		 */
		byte myFightType;
		byte playerFightType;
//阴影
	
		boolean ifFightType;
		/**
		 * True once the fight animation is running; drawFight only advances phases while it is set
		 * and counts idle frames while it is not.
		 */
		boolean ifBegin;



		/**
		 * Pixel height of the visible NPC menu, written by drawNpcMenu; minKey divides it by
		 * fontHeight+2 to get how many rows fit.
		 */
		public int lenMenu;
		/**
		 * When true, drawQuanKuang shows the expanded chat box with the scrolling list instead of
		 * the one-line ticker.
		 */
		public boolean isliaotiankuang;


		/**
		 * Ticker clock of drawQuanKuang: it counts down each frame and wraps from below -360 to
		 * -1; its range decides which recent message is shown.
		 */
		private int wordChatTime;
		/**
		 * Which msgList entry the collapsed ticker shows, recomputed every frame.
		 */
		private byte wordChatIndex;

		/**
		 * Marquee width counter for a ticker line wider than the box, capped at text width - box
		 * width + 60.
		 */
		private int wordW;

		/**
		 * iconNum is the quick-bar scroll offset (drawIcon shows arrows while it is below 0 or
		 * above -220) and iconWidth the visible bar width from igInit.
		 */
		public int iconNum,iconWidth,iconX;

		/**
		 * Labels of the three enchant slots; select_index wraps over twice this length.
		 */
		public String[] equipEnchant1,equipEnchant2;

			 
		/**
		 * Cursor of the enchant screens; the key code skips 1, so it takes 0, 2, 3, 4 or 5 and the
		 * confirm key acts on 0, 2 and 3.
		 */
		public int select_index;


		/**
		 * Up to four selected items for the enchant screens: [0] is the equipment or artefact, [1]
		 * the gem needed by status 84, and [2] must be set before the number chooser opens in
		 * status 79.
		 */
		public Goods []formulas; 
		public String[] commonString;
		
		public String commonString2;
		public String[] commonString1;
 		
		public String[] needString;

		/**
		 * Set when the bag is opened to pick an enchant material; the refining screen clears it
		 * when its goods picker closes.
		 */
		public boolean gotoEquipEn;

		/**
		 * Lucky stones chosen in status 79, kept between 0 and 10 by the left/right keys.
		 */
		public int luckStoneNum;

		/**
		 * True while a confirmation is pending; many key handlers check it first and either send
		 * the queued command or drop it.
		 */
		public boolean ifconfirm;

		/**
		 * True while the quantity chooser is shown; confirm or back just closes it.
		 */
		public boolean ifChoiceNum;
	    /**
	     * Text of the current confirm or info panel, built by the key handlers and drawn by
	     * drawRectTips and the refining confirm.
	     */
	    public String commonTips;

		public String petInfo;

		public boolean isconfirm;

		/**
		 * One row per auxiliary refining material: {panel title, help text, item label};
		 * drawLianQi and the 111 key handler index it with line.
		 */
		String[][] strLianQi;
		/**
		 * Rows parallel to strLianQi: {name, item id or "-1" when nothing is added, count};
		 * created when the auxiliary screen opens.
		 */
		String[][] lianqi;

		
		/**
		 * Currency digit read from a "<n" marker by drawSpecial; it stays set across calls so a
		 * ">" on the next segment can finish the money drawing.
		 */
		int moenyType;

		/**
		 * Colour of a "$n" marker whose "@" was not in the same string; drawSpecial reuses it when
		 * the closing "@" arrives in a later call.
		 */
		int save_color;

		public  int chourenStatus;//仇人系统

		/**
		 * 1 shows the cultivation info text and 2 the stamina text in the PK screen; -1 shows the
		 * list.
		 */
		public byte pkInfoStatus;


		public int leftMenuItem;

		public int  index_row,index_line;

		public Image npcImage1 = null;
	 
	public Image npcImage2 = null;
 //pk弹出的菜单界面
	
		short find_X,find_Y;

		/**
		 * Mission list type sent as MissType: 0, 1 or 2, chosen by keyMissList.
		 */
		int seleteI;

		/**
		 * Menu rows of drawDialg, built on the first draw; exitDlg sets it back to null so the
		 * next dialog is rebuilt.
		 */
		Vector menus;
		/**
		 * Item id parsed from the digits collected in daojuString when drawComplex reaches ">"
		 * after a "<1" marker.
		 */
		public int daojuIndex;
		 

		public String daojuString;
	// 消息
	
public int msgX;
/**
 * The app object; run() calls its destroyApp(true) when the loop ends.
 */
public XiYou midletObject;
	public byte[][] index = { { 0, 0 }, { 1, 9 }, { 2, 5 }, { 3, 8 }, { 4, 6 },
			{ 5, 3 }, { 6, 7 }, { 7, 1 }, { 8, 10 }, { 0, 2 }, { 0, 4 },
			{ 0, 11 }, { 0, 12 } };
//菜单背景
	
	 //图片三角形箭头

	
	public byte isTiShi = 0;
	public byte[][] magcMenuIndex = { { 30, -7 }, { 64, 7 }, { 76, 35 },
			{ 64, 66 }, { 37, 79 }, { -5, 64 }, { -11, 35 }, { -5, 7 },
			{ 48, 32 }, { 38, 45 } };
	/**
	 * Set to 2 by the synthesis handler when it shows a shortage message.
	 */
	public byte buySeedsShop = 0;
	/**
	 * In drawTipsDialg, 0 draws the first label large and red and the second small and blue; any
	 * other value swaps them.
	 */
	public byte seleteNum = 1;
 //游戏信息的确认对话框
	
	public byte buylose = 0;
//提示消息
	
	//购买物品的状态

	
	int igGameMenu = -1;
   //菜单的标志

	
	public byte openLeftMenu = 0;
   //menu的选项
	
	public String[] middleStr = null;
	/**
	 * Other fields in this group hold the current list cursor (select, moveSelect), the open
	 * sub-menu (openSubMenu, middleStr) and the panel chosen by igGameMenu.
	 */
	int selectTop = 0;
	public byte movePlayerProp = 0;
	public int nextPage = 0;
	public byte selectChat = 0;
      //菜单的内容

	// 主场景菜单 选取第3个图标

	
	public Vector cmdDatas = null;
	/**
	 * The status bytes around here start at -1 meaning idle; each screen's handler checks its own
	 * one to know which step or prompt is showing.
	 */
	public String bet_RecStr = null;
	public Vector commonV = null;
	public byte openSubMenu = 0;
//打开次级菜单
	
	public int friendSelect = 0;
	/**
	 * friendSelect is the cursor of every list driven by keyFriend and drawn by drawLRlist.
	 */
	public int friendSelect_temp = 0;
	public int zhenfaSelect = 0;
	public int selectTaskMenu = 0;
	public byte taskStatus = 0;
//任务中心
	public byte banghuiStatus = -1;
//帮会
	public byte comsubStatus = -1;
//竞技场副本
	public byte preComsubStatus = -1;
	/**
	 * requireStatus 1 and chongZhuStatus 1 each mark a pending prompt that the enchant key handler
	 * resolves before any other key action.
	 */
	public byte conquerStatus = -1;
//领土争夺挑战
	public byte preConquerStatus = -1;
	public byte requireStatus = -1;
//请求竞技
	public byte pkStatus = -1;
//PK系统挑战
	public byte chongZhuStatus = -1;
//充值卡
 // pk界面选择状态
	
	public Assignment npcAssignment = null;
	/**
	 * Reward row and column last picked in drawTaskReward.
	 */
	public int assiSelect0 = 0;
	public int assiSelect1 = 0;
	public int leftMenuSelect = 0;
//好友树上的选择；显示排队时的选择
	public int moveMenuSelect = 0;
	/**
	 * leftMenuSelect and moveMenuSelect are the cursor and scroll of the pop-up menu in middleStr,
	 * moved by keyLeft.
	 */
	public int moveFriendSelect = 0;
//好友左右菜单的移动
	public int isTask = 0;
	//记录选中的是那个任务
	public boolean ifNPCcon = false;
	//是否在NPC对话框内，用于处理，战斗结束后的无效点击
	public int moveSelect = 0;
//选择好友界面中的移动
	public int select = 0;
	/**
	 * select and moveSelect are the cursor and first visible row of NPC menus, moved by minKey.
	 */
	Assignment assiWanCheng = null;
	/**
	 * Rows of the current task or shop menu; several handlers refill it and point cmdDatas at it.
	 */
	public Vector taskMenu = new Vector();
	/**
	 * One byte per award row holding the chosen column; AssignmentInit sizes it from
	 * npcAssignment.award and drawTaskReward writes it.
	 */
	public byte[][] assi = null;
	public byte isAttachStatus = -1;
	public byte isMeun = 2;
//人物属性菜单
	
	public byte rightStatus = -1;
//菜单右侧当前状态
	public short addStrength = 0;
	public byte[] shuxingLan = new byte[3];
	public byte[] shuxingArrow = new byte[8];
	public short addIntellegence = 0;
	public short addAgility = 0;
	public short addStamina = 0;
	/**
	 * rightStatus tracks the right-hand menu level for reghtKuai: -1 root, 0 settings, 1, 3
	 * rankings, 5 feedback, 6 search.
	 */
	public int visualMapW = 0, visualMapH = 0, visualTileW = 0,
			visualTileH = 0;
	public byte[] visMapBuf = null;
	public byte[] visMapRotate = null;
	/**
	 * Source for getRandomInt.
	 */
	Random random = new Random();

	/**
	 * Background image of the current map, set by changMap and drawn three times side by side by
	 * showMap starting at beijingX.
	 */
	public Image map = null;
	int beijingX = 0;
	public int MapMaxX = 0;

	public int[] Icon = { 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100 };
	public Member[] M_GoMap = null;
	public Image worldImage = null;

	/**
	 * Layout of the chat action menu interpreted by chatFireKey: 0, 1, 2 or 10, each with its own
	 * row order.
	 */
	public byte chatStation = 0;

	/**
	 * Status to return to after a pop-up; drawIcon also skips slot contents while it is 67 or 65.
	 */
	byte oldIgGameStus = -1;

	/***************************************************************************
	 * 游戏设置菜单数据定义
	 **************************************************************************/
	public String[] setupText0 = { "攻击特效", "魔法效果", "缩略地图", "缩略地图透明度" };
	/**
	 * Each settings group is three parallel arrays: label text, the choices for that label, and
	 * the index of the chosen choice; reghtKuai shows "label(choice)".
	 */
	public String[][] setupValues0 = { { "开", "关" }, { "高", "低" },
			{ "开启", "关闭" }, { "全透明", "不透明" } };
	/**
	 * Starting choices of the first settings group, one per label.
	 */
	public byte[] SetupIndex0 = { 0, 0, 1, 0 };
	public String[] setupText1 = { "个人名字显示", "他人名字显示" };
	public String[][] setupValues1 = { { "关闭", "只显示名字", "全部显示" },
			{ "只显示名字", "关闭", "全部显示" } };
	public byte[] SetupIndex1 = { 0, 2 };
	public String[] setupText2 = { "聊天字幕", "聊天字幕透明度" };
	public String[][] setupValues2 = { { "开启", "关闭" },
			{ "半透明", "不透明", "全透明" } };

	public byte[] SetupIndex2 = { 0, 2 };

	/**
	 * Each chat filter row has an "on" and an "off" label; setChatIndex picks which one
	 * chatFireKey lists.
	 */
	public String[][] setChat = { { "[全服] <开>", "[全服] <关>" },
			{ "[组队] <开>", "[组队] <关>" }, { "[帮会] <开>", "[帮会] <关>" },
			{ "[系统] <开>", "[系统] <关>" } };
//系统设置
	
	public byte[] setChatIndex = new byte[6];

	/**
	 * Stack of open cascade-menu levels: addMenu pushes a MenuClass and saves the cursor of the
	 * level below, setMenu pops and restores it.
	 */
	public Vector menuVector = new Vector();
	public Vector rectorMenu = new Vector();
	public Vector oldVector = new Vector();
	public int xI = 0;
	public int yI = 0;
	public int remNum = 0;
	public String stringTitle = "";

	/**
	 * Menu to reopen when the shop exits with ifSHOP 1; the PK list returns to menu 91 when it is
	 * 91.
	 */
	public byte oldGameMenu = -1;
	public short[] npcType = null;

	public String[] npcTitle = null;
	/**
	 * Logout confirmation state used by reghtKuai key '7'; it flips between 0 and 3.
	 */
	public byte ifJie = -1;
//是否结婚

 /** 显示技能图标 */
	public byte skillByte = -1;
	/**
	 * Skill icons cut from skill_icon.png in initGoodsImg; getSkillIcon falls back to cell 0 for
	 * an empty cell.
	 */
	public Image[] skillIcon = null;

	/**
	 * Kind of each quick-bar slot: -1 empty, 1 an item (Goods) and 2 a skill (Magic); initKuaiJie
	 * makes eight -1 entries.
	 */
	public byte[] magicType = null;
	public byte magicIndex = 0;

	/**
	 * Soft-key image strip loaded in the constructor; drawLR cuts it into five equal cells.
	 */
	public Image menuDown = null;

	public byte newMissIndex = (byte) 100;
	public Goods equpGoods = null;
//预览装备
	public byte ifSelect = -1;
	public byte talkIndex = 0;
	public byte talkLength = 0;
	public boolean ifMyEquip = true;
	public Member playerMember = null;
	public boolean ifReturn = true;
	public boolean ifGoXinshou = true;// 是否在新手村

	/**
	 * Help texts use '|' as the line break between the title and the body, as the text-wrapping
	 * helpers expect.
	 */
	public String strongString = "力量：|密宗与修罗的主要属性，可提升气血、物攻";
	public String genguString = "根骨：|可提升气血、物防";
	public String wuxingString = "悟性：|禅宗与妖星，医仙与血魔的主要属性可提升法力、魔攻、魔防";
	public String minjieString = "敏捷：|剑仙与杀星的主要属性，可提升物暴、魔暴、物攻、命中、闪避";
	public String daohangString = "";
	public String tiliString = "";

	public int ViewY = 0;
	public byte[] buff = new byte[14];

	Member npcMember = null;

	public String[] buyLoseMenu = { "我要充值", "点击返回" };

	public SysMsg mSysMsg = null;

	public String[] playerTitle = {};
	public String[] playerTitleInfo = {};

	public Vector myFaBao = new Vector();
	/**
	 * Shown as the first row of list 0x5c in drawLRlist as current/total counts.
	 */
	public byte totalNum = -1;
	public byte curNum = -1;
	public String curString = "";
	public String curSp = "";

	public Vector myFightRecord = new Vector();
 //恢复体力显示的字符串

	
	public byte fabaoStatus = -1;
	/**
	 * fabaoStatus 1 means the goods picker overlay is open in the refining screens.
	 */
	public byte fightRecord = -1;

	String[] str0 = { "确定", "返回" };
/**
	* 布阵菜单:   玩家名&等级	玩家名称&等级	 玩家名称&等级
		玩家名称&等级	 玩家名称&等级		玩家名称&等级
 */
	String zhenfaTitle = "";
	public byte zhenfaDetails = 0;
	//布阵菜单---阵法介绍按键状态
	public Vector yongyouMember = new Vector();

	/**
	 * Index of the current entry in fightMsg; -1 before the first round, and setZuangTai advances
	 * it without passing the last index.
	 */
	public byte fightIndex = -1;
	/**
	 * Last five fight log lines built by addFightMsg.
	 */
	public Vector fightGuo = new Vector();

	public boolean toChat = false;

	public String[] shuxingString = { "力量", "悟性", "敏捷", "根骨" };
	/**
	 * toChat, set by chatFireKey, marks that the friend list was opened from chat.
	 */
	public byte chuStatus = -1;
	//入地状态标识
	public short buyNum = 1;
	public Vector buyList = new Vector();
	public Vector goodsList = new Vector();
	public Goods buyGoods = new Goods();
	public short shopPage = 1;
	public byte findType = 1;
	public byte shopState = 0;

	/**
	 * Images drawn over fights: the cross mark for the lightning effect and the win and lose
	 * banners.
	 */
	public Image jiaocuoImage = null;
//带斜体的img判别是否需要居中
	public Image winImage = null;
//贏了。
	public Image loseImage = null;
//输了。
	public String buyName = "";
	public String buyMianDlg = "";
	public String titleBank = "";
	public byte upNum = 0;
/**
 * pkMoney is final: it cannot change afterwards.
 */
	public final byte pkMoney = 5;

	/**
	 * Pet state fields follow; they start empty and are filled by other screens.
	 */
	public byte confirmType = -1;

	public byte petStatus = -1;
	public Vector petVector = null;
	public byte petCount = 0;
	public byte petTotalCount = 0;

	public int[] petId = null;

	/** 宠物名称 */
	public String[] petName = null;
	public String[] petGrowthStatus = null;

	public String[] petLocation = null;

	public byte[] petLocationId = null;
	public String[] petLocationName = null;
	public byte[] petLocationLock = null;

	public byte[] petNameOnLocationId = null;
	public String[] petNameOnLocation = null;

	public int[] petOpenLockMoney = null;
	// 组队界面图片
	
	public Image zuduiBg = null;
	/**
	 * Team panel images, loaded once in igInit.
	 */
	public Image zuduiLv = null;
	public Image zuduiShuzi = null;
	public Image zuiXue = null;
	public Image zuduiJT = null;

	public MainCanvas(XiYou myMidlet) {
		// Assignments here run after the field initialisers, so values set both places end up as
		// the constructor sets them, e.g. dchange 20, upMove 12 and countLine 1.
		menuSelect = 0;
		indexSetup = 0;
		indexSetupSelect = 0;
		gameSubStatus = -1;
		dikuangimg = null;
		trangle = null;
		MissLiLian = new Vector();
		MissMeiRi = new Vector();
		MissBangHui = new Vector();
		MissV = new Vector();
		ifLiLian = false;
		ifMeiRi = false;
		ifBangHui = false;
		ac = null;
		ac1 = null;
		ac2 = null;
		ifRenWuWanCheng = false;
		smallBG_unselect = null;
		smallBG_select = null;
		handle_people = null;
		dikuang_new = null;
		confirmKuang = null;
		maxHeight = 0;
		selectBgImage = null;
		coefficientW = 1;
		coefficientH = 1;
		select_XY_800 = new float[][] { { 269, 66 }, { 440, 139 }, { 370, 185 },
				{ 540, 159 }, { 222, 301 }, { 400, 400 }, { 595, 331 } };
		// Hit boxes in 800x480 coordinates, one per entry of select_XY_800, with width and height
		// after x and y.
		Bottom_XY_800 = new float[][] {
				{ 252, 72, 92, 104 },
				{ 413, 70, 101, 104 },
				{ 349, 214, 103, 91 },
				{ 510, 196, 99, 85 },
				{ 189, 327, 159, 113 },
				{ 390, 401, 82, 78 },
				{ 517, 320, 170, 121 } };
		toChangan = new Member();
		released_y = 0;
		release_time = 0;
		release_dis = 0;
		isAutoAttack = false;
		skillList = null;
		skillStorage = null;
		skillUse = new Vector();
		skillSelect = null;
		V_mName = new Vector();
		ifselete = true;
		ifjineng = true;
		ifauto = true;
		ifmissName = false;
		shenVector = new Vector();
		enchantStatus = 0;
		msgNUM = 0;
		s_blockNum = 0;
		s_tilekitImgID = -1;
		ifbanghuilist = false;
		ifNpc = false;
		ifmyfight = false;
		menuIndex = 0;
		menuMove = 0;
		oldfightMenu = -1;
		dx1 = 65;
		dy1 = 73;
		pich = 201;
		_x = 0;
		// Row spacing added to the font height in drawLRlist; with font height 20 each row is 40
		// px apart.
		dchange = 20;
		sunHeight = 3;
		commonStr = "";
		commonbl = false;
		hechengResNum = 0;
		npcFontH = 0;
		max = 0;
		upMove = 12;
		downMove = 0;
		moveH = 0;
		downNum0 = 0;
		downNum1 = 0;
		indexMove = 0;
		isUpKey = 0;
		isView = -1;
		selecyType = 0;
		LRselet = 1;
		ifFightType = false;
		ifBegin = false;
		myFightType = -1;
		playerFightType = -1;
		ifAssiSelect = false;
		countLine = 1;
		lenMenu = 0;
		isliaotiankuang = false;
		wordChatTime = 0;
		wordChatIndex = 0;
		wordW = 0;
		iconNum = 0;
		iconWidth = 0;
		iconX = 0;
		gameCount = 0;
		equipEnchant1 = new String[] { "装备", "幸运石", "防爆石" };
		equipEnchant2 = new String[] { "强化石", "数量", "数量" };
		select_index = 0;
		timecount = 0;
		formulas = new Goods[4];
		commonString = null;
		commonString2 = null;
		commonString1 = null;
		needString = null;
		gotoEquipEn = false;
		luckStoneNum = 0;
		ifconfirm = false;
		ifChoiceNum = false;
		commonTips = "";
		petInfo = "";
		isconfirm = false;
		// 炼器界面提示框
		strLianQi = new String[][] {
				{ "调高品质", "【可选】增加提高品质的道具数量越多，出现蓝色装备的概率越大，最多添加10个道具。",
						"器灵石" },
				{
						"确定职业",
						"【可选】添加指定职业的道具，可以确定最终装备的职业。|不同职业之魂炼制出的装备职业不同；|密宗之魂  禅宗之魂|剑仙之魂  医仙之魂|血魔之魂  修罗之魂|妖星之魂  杀星之魂",
						"职业魂" },
				{
						"确定位置",
						"【可选】添加指定位置的道具，可以确定最终装备的位置。|不同的石头炼制出的装备位置不同；|兵王石(武器)  赤甲石(铠甲)|红冠石(帽子)  绿腰石(腰带)|紫胫石(裤子)  青腕石(护腕)|白履石(鞋子)  星辰石(左戒)|耀月石(右戒)  蓝颈石(项链)|黑曜石(护身符)",
						"位置石" } };
		lianqi = null;
		moenyType = 0;
		save_color = 0;
		chourenStatus = 0;
		pkInfoStatus = -1;
		leftMenuItem = -1;
		index_row = 0;
		index_line = 0;
		find_X = -1;
		find_Y = -1;
		seleteI = 0;
		menus = null;
		stringType = 0;
		moneyType = 0;
		start = false;
		start_count = 0;
		daojuIndex = -1;
		daojuString = "";
		msgX = 480;

		midletObject = myMidlet;
		ScreenWidth = ICanvas.ScreenWidth;
		ScreenHeight = ICanvas.ScreenHeight;

		// 以 800x480 为基准的缩放系数
		coefficientW = ScreenWidth*1.0f / 800;
		coefficientH = ScreenHeight*1.0f /  480;

		// A 480-wide screen switches the shared font to the small font before any layout measures
		// text.
		if (ScreenWidth == 480) {// 小屏需改字体
			ICanvas.font = ICanvas.smallFont;
		}
		menuDown = Image.createImage("/menuicon.png");
		zibj = Image.createImage("/downmenuzibg.png");
		// With box 460x350 on an 800x480 screen, box_X is (800-460)/2 = 170 and box_Y is
		// (480-350)/2 + 44 = 109.
		box_Width = 350;
		box_Height = 280;
		if (ScreenWidth > 480) {
			box_Width = 460;
			box_Height = 350;
		}
		box_X = (ICanvas.ScreenWidth - box_Width) >> 1;
		box_Y = ((ICanvas.ScreenHeight - box_Height) >> 1) + 4 * 11;
		// drawNetInfo needs these two images, so they are loaded here rather than with the game
		// images.
		loading0 = Image.createImage("/loading0.png");
		loading1 = Image.createImage("/loading1.png");

	}

	/**
	 * Builds the game model first because every screen below takes theGame, reads settings before
	 * gameMenu.setMusic uses theGame.ifAudio, and only then makes gameMenu the active screen.
	 */
	public void init() {
		theGame = new MainGame(this);
		theGame.initSelf();
		msg = new SysMsg(this, theGame);
		gameWorld = new GameInput(this, theGame);
		loading = new GameLoading(this);
		gameMenu = new GameMenu(this, theGame);

		gameAbout = new GameAbout(this, theGame);

		ac = new AdapteClip(this, theGame);

		ac1 = new AdapteClip(this, theGame);

		ac2 = new AdapteClip(this, theGame);

		theGame.readifFirst();
		theGame.readServerURL();
		audioPlayer = AudioPlayer.getInstance();
		gameMenu.setMusic(theGame.ifAudio);
		gameMenu.init();
		gameMenu.igInit();

		// From here on paint and input go to the menu screen.
		iCanvas = gameMenu;

	}

	/**
	 * Needs gamePlaying from initImg() and theGame.ogMember for the portrait; each image is loaded
	 * only while its field is null, so a second call reloads nothing. Any exception aborts the
	 * rest of the loading and is printed.
	 */
	public void igInit() {

		try {
			// Leaves 170 px at the bottom of the screen below the map view.
			ViewMapY = (short) (ScreenHeight - 170);

			if (gamePlaying.jiantou == null) {
				gamePlaying.jiantou = Image.createImage("/jiantou.png");
			}

			if (gamePlaying.chongfengImage == null) {
				gamePlaying.chongfengImage = Image.createImage("/chongfeng.png");
			}

			if (gamePlaying.yinshen == null) {
				gamePlaying.yinshen = Image.createImage("/yinshen.png");
			}

			if (gamePlaying.shunyi == null) {
				gamePlaying.shunyi = Image.createImage("/shunyi.png");
			}

			if (gamePlaying.shuzImage == null) {
				gamePlaying.shuzImage = Image.createImage("/shuzi.png");
			}

			if (gamePlaying.lvImage == null) {
				gamePlaying.lvImage = Image.createImage("/lv.png");
			}

			if (gamePlaying.touxiang == null) {
				// The portrait file name uses the hero's sex value, e.g. touxiang1.png for 1.
				gamePlaying.touxiang = Image
						.createImage("/touxiang" + theGame.ogMember.ogmSex + ".png");
			}

			if (gamePlaying.msg_lt == null) {
				gamePlaying.msg_lt = Image.createImage("msg_lt.png");
			}
			if (gamePlaying.msg_jy == null) {
				gamePlaying.msg_jy = Image.createImage("msg_jy.png");
			}
			if (gamePlaying.msg_normal == null) {
				gamePlaying.msg_normal = Image.createImage("msg_normal.png");
			}

			if (gamePlaying.touBj == null) {
				gamePlaying.touBj = Image.createImage("/touxbj.png");
			}
			if (gamePlaying.touLv == null) {
				gamePlaying.touLv = Image.createImage("/toulv.png");
			}

			if (gamePlaying.xuekuang == null) {
				gamePlaying.xuekuang = Image.createImage("/xuekuang.png");
			}
			if (gamePlaying.xueHp == null) {
				gamePlaying.xueHp = Image.createImage("/xuehp.png");
			}
			if (gamePlaying.xueMp == null) {
				gamePlaying.xueMp = Image.createImage("/xuemp.png");
			}
			if (gamePlaying.xueBody == null) {
				gamePlaying.xueBody = Image.createImage("/xuebody.png");
			}
			if (gamePlaying.xueLevel == null) {
				gamePlaying.xueLevel = Image.createImage("/levelsz.png");
			}

			if (gamePlaying.fighthp == null) {
				gamePlaying.fighthp = Image.createImage("/fighthp.png");
			}

			if (gamePlaying.jialevelbjimg == null) {
				gamePlaying.jialevelbjimg = Image
						.createImage("/jialevelbj.png");
			}

			if (gamePlaying.jialevelzhiimg == null) {
				gamePlaying.jialevelzhiimg = Image
						.createImage("/jialevelzhi.png");
			}

			if (gamePlaying.jiakuangimg == null) {
				gamePlaying.jiakuangimg = Image.createImage("/jiakuang.png");
			}

			if (gamePlaying.levelbj == null) {
				gamePlaying.levelbj = Image.createImage("/levelbj.png");
			}

			if (gamePlaying.fightinfo == null) {
				gamePlaying.fightinfo = Image.createImage("/fightinfo.png");
			}

			if (gamePlaying.playerS == null) {
				gamePlaying.playerS = Image.createImage("/players.png");
			}

			if (shuzi2 == null) {
				shuzi2 = Image.createImage("/shuzi2.png");
			}

			if (gamePlaying.playerS == null) {
				gamePlaying.playerS = Image.createImage("/players.png");
			}

			if (gamePlaying.playerBuff == null) {
				gamePlaying.playerBuff = Image.createImage("/add_buff.png");
			}

			// players.png is six equal columns; slice i starts at width*i/6, so a 72 px strip
			// gives 12 px slices at 0, 12, 24 and so on.
			for (int i = 0; i < gamePlaying.playerState.length; i++) {
				gamePlaying.playerState[i] = Image
						.createImage(gamePlaying.playerS,
								(gamePlaying.playerS.getWidth() * i / 6), 0,
								gamePlaying.playerS.getWidth() / 6,
								gamePlaying.playerS.getHeight(), 0);
			}

			// The sixth column is kept separately for the fight state.
			if (gamePlaying.playerFight == null) {
				gamePlaying.playerFight = Image.createImage(
						gamePlaying.playerS,
						(gamePlaying.playerS.getWidth() * 5 / 6), 0,
						gamePlaying.playerS.getWidth() / 6,
						gamePlaying.playerS.getHeight(), 0);
			}

			if (gamePlaying.upLV == null) {
				gamePlaying.upLV = new Member();

				gamePlaying.upLV.ani = new SpriteX("/tishi.sprite",
						"/tishi.png");
			}

			if (gamePlaying.mubiao == null) {
				gamePlaying.mubiao = new Member();
				gamePlaying.mubiao.ani = new SpriteX("/mubiaoquan.sprite",
						"/mubiaoquan1.png");
				gamePlaying.mubiao.tou = new SpriteX("/mubiaoquan.sprite",
						"/mubiaoquan2.png");
				gamePlaying.mubiao.shen = new SpriteX("/mubiaoquan3.sprite",
						"/mubiaoquan3.png");
			}

			if (gamePlaying.magic0 == null) {
				gamePlaying.magic0 = Image.createImage("/magic0_0.png");
			}
			if (gamePlaying.magic1 == null) {
				gamePlaying.magic1 = Image.createImage("/magic0_1.png");
			}
			if (gamePlaying.magic2 == null) {
				gamePlaying.magic2 = Image.createImage("/magic0_2.png");
			}
			if (gamePlaying.hpimg == null) {
				gamePlaying.hpimg = Image.createImage("/hp.png");
			}
			if (gamePlaying.hp_fashu == null) {
				gamePlaying.hp_fashu = Image.createImage("/fashu.png");
			}

			if (gamePlaying.workImage == null) {
				gamePlaying.workImage = Image.createImage("/zhiye.png");
			}

			if (zuduiBg == null) {
				zuduiBg = Image.createImage("/zuduibg.png");
			}
			if (zuduiLv == null) {
				zuduiLv = Image.createImage("/zuduilv.png");
			}
			if (zuduiShuzi == null) {
				zuduiShuzi = Image.createImage("/zuduishuzi.png");
			}
			if (zuiXue == null) {
				zuiXue = Image.createImage("/zuixue.png");
			}
			if (zuduiJT == null) {
				zuduiJT = Image.createImage("/zuduijt.png");
			}
			// The quick bar is created once with eight slots; on wide screens each slot image is
			// scaled to 65x65 and slots sit side by side from x = 137 along the bottom edge.
			if (gamePlaying.kuaijie == null) {
				gamePlaying.kuaijie = new MyBottom[8];
				for (int i = 0; i < 8; i++) {
					gamePlaying.kuaijie[i] = new MyBottom();
					gamePlaying.kuaijie[i].img = Image
							.createImage("/kuaijie.png");
					gamePlaying.kuaijie_yinying = Image
							.createImage("/kuaijie_yinying.png");
					if (ScreenWidth > 480) {
						gamePlaying.kuaijie[i].img = Image.resizeImage(
								gamePlaying.kuaijie[i].img, 65, 65);
						gamePlaying.kuaijie_yinying = Image.resizeImage(
								gamePlaying.kuaijie_yinying, 65, 65);
					}
					gamePlaying.kuaijie[i].imgX = 137
							+ gamePlaying.kuaijie[i].img.getWidth() * i;
					gamePlaying.kuaijie[i].imgY = ScreenHeight
							- gamePlaying.kuaijie[i].img.getHeight();
				}

			}
			// Visible bar width is a whole number of slots: (ScreenWidth - 257) divided by the
			// slot width, times the slot width, capped at eight slots. With 800 px and 65 px
			// slots: 543/65 = 8 slots, 520 px.
			this.iconWidth = (ScreenWidth - 257) / gamePlaying.kuaijie[0].img.getWidth()
					* gamePlaying.kuaijie[0].img.getWidth();
			if (this.iconWidth > gamePlaying.kuaijie[0].img.getWidth() * 8) {
				this.iconWidth = gamePlaying.kuaijie[0].img.getWidth() * 8;
			}

			selectBgImage = Image.createImage("/select_icon_bg.jpg");
			selectImages = Image.createImage("/select_icon_0.png");
			// Both role-select images are scaled by the 800x480 coefficients so they match the
			// scaled hit boxes in menuIcon.
			selectBgImage = Image.resizeImage(selectBgImage, selectBgImage
					.getWidth()
					* this.coefficientW, selectBgImage.getHeight()
					* this.coefficientH);
			selectImages = Image.resizeImage(selectImages, selectImages
					.getWidth()
					* this.coefficientW, selectImages.getHeight()
					* this.coefficientH);
			toChangan.ani = new SpriteX("/gomap.sprite", "/gomap.png");
			toChangan.drawX = 428;
			toChangan.drawY = 460;
			// Slots are set up last, after the images they are drawn with.
			initKuaiJie();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Fills the eight quick-bar slots with null and marks every slot type -1 before the three
	 * theGame readers run, so they find the slots already in place.
	 */
	public void initKuaiJie() {
		magicVectors = new Vector();
		for (int i = 0; i < 8; i++) {
			magicVectors.addElement(null);
		}

		magicType = new byte[8];
		for (int i = 0; (magicType != null) && (i < magicType.length); i++) {
			magicType[i] = -1;
		}
		theGame.readSkillIcon();
		theGame.readAutoSkill();
		theGame.readZiDong();

	}

	/**
	 * Resets the attribute column and arrow flags to zero.
	 */
	public void initShuxing() {
		for (byte i = 0; i < shuxingLan.length; i++) {
			shuxingLan[i] = 0;
		}
		for (byte i = 0; i < shuxingArrow.length; i++) {
			shuxingArrow[i] = 0;
		}
	}

	/**
	 * Runs its body only while gamePlaying is null, so it builds the in-game screens, text
	 * wrappers and shared images once; igInit depends on the gamePlaying made here.
	 */
	public void initImg() {
		if (gamePlaying == null) {
			theGame.getInfo();
			cutString = new CutString(this);
			cutString2 = new CutString(this);
			cutString3 = new CutString(this);
			cutString4 = new CutString(this);
			gameInfoCutString = new CutString(this);
			gameFight = new CutString(this);

			gameShop = new GameShop(this, theGame); 

			gamePlaying = new GamePlaying(this, theGame); 

			gameHome = new GameHome(this, theGame);



			worldImage = Image.createImage("/worldid.png");
			jiaocuoImage = Image.createImage("/jiaocuo.png");
			winImage = Image.createImage("/win.png");
			loseImage = Image.createImage("/lose.png");

			menu_1 = Image.createImage("/menu_1.png");
			menu_2 = Image.createImage("/menu_2.png");
			BJfbtqk = Image.createImage("/bjtaiaxk.png");
			triangle = Image.createImage("/triangle.png");
			downmenu = Image.createImage("/downmenu.png");


			dikuangimg = Image.createImage("/public_dikuang.png");

			// The dialog background is the common frame scaled to 350x280, or 480x350 on wide
			// screens; drawNPCDialg, drawDialg and initDlg size themselves from it.
			zhanghuchongzhi = Image.resizeImage(dikuangimg, 350, 280);
			if (ScreenWidth > 480) {
				zhanghuchongzhi = Image.resizeImage(dikuangimg, 480, 350);
			}

			liaotiankuang0 = Image.createImage("/liaotiankuang0.png");
			liaotiankuang1 = Image.createImage("/liaotiankuang1.png");
			trangle = Image.createImage("/buy_signr.png");
			smallBG_unselect = Image.createImage("/f_select_001.png");
			smallBG_select = Image.createImage("/f_select_002.png");

			handle_people = Image.createImage("/f_i_image_001.png");

			xingbie = Image.createImage("/xingbie.png");

			// Icon sheets are cut before gamePlaying.loadChangImage, the last step.
			initGoodsImg();

			gamePlaying.loadChangImage();

		}
	}

//	屏幕显示
		
	public void igDisplays(Graphics g, int igGameStatus) {
		
	// Draws the panel selected by igGameMenu; the igGameStatus argument is not used. Shop-style
	// panels share a goods box at the 176x208 base layout, x = (ScreenWidth-176)/2 - 6, which is
	// 146 on a 480 px screen.
	switch(igGameMenu){	

	case 72: {
		String titleT = "看家宠窝";
		
		drawTSBg(g,titleT); 
		drawDownMenu(g,"菜单","返回");
		gameShop.paintGoodsBox(g, (ScreenWidth - 176) / 2 - 6, ICanvas.fontHeight + (ScreenHeight - 208) / 2 + 12,
				159, 79);
		// A pending tip (isTiShi > 0) is drawn on top of the goods box.
		if (isTiShi > 0) {
			drawkuang(g, theGame.gameInfo, 5, (ScreenHeight - 50) / 2, ScreenWidth - 10, 50);
		} 
		break;}
		
	case 74: {
		String titleT = "仓库";
		
		// The warehouse title comes from the "Goodstype" entry: 3, 4, 9 and 12 have titles, any
		// other value keeps the default; the entry must be present and numeric or parseInt throws.
		switch(Integer.parseInt((String) theGame.mgHasttable.get("Goodstype"))){
		case 3:{
			titleT = "农场仓库";
			break;
		}
		case 4:{
			titleT = "鱼塘仓库";
			break;
		}
		case 9:{
			titleT = "仓库";
			break;
		}
		case 12:{
			titleT = "托卖商库";
			break;
		}}
		drawTSBg(g,titleT); 
		drawDownMenu(g,"菜单","返回");
		gameShop.paintGoodsBox(g, (ScreenWidth - 176) / 2 - 6, ICanvas.fontHeight + (ScreenHeight - 208) / 2 + 12,
				159, 79);
		if (buylose == 1) {
			drawYesNo(g, gameHome.buyloseinfo, "确定", "取消", 5, (ScreenHeight - 50) / 2,
					ScreenWidth - 10, 50);
		}
		if (isTiShi > 0) {
			drawkuang(g, theGame.gameInfo, 5, (ScreenHeight - 50) / 2, ScreenWidth - 10, 50);
		} 
	break;
	}

	case 102: {
		drawTSBg(g,"装饰");
		drawDownMenu(g,"菜单","返回");
		
		gameShop.paintGoodsBox(g, (ScreenWidth - 176) / 2 - 6, ICanvas.fontHeight + (ScreenHeight - 208) / 2 + 12,
				159, 79);
		if (isTiShi > 0) {
			drawkuang(g, theGame.gameInfo, 5, (ScreenHeight - 50) / 2, ScreenWidth - 10, 50);
		} 
	break;}

	case 53:{
		// With the low-balance flag set the shop is replaced by the top-up prompt and its row
		// menu.
		if(ifChu==1){
			drawTaskBg0(g,"系统提示",theGame.gameInfo + "|"
			+ "对不起，您帐号余额不足，选择$4[我要充值]@然后按$4【确定键】@进入充值界面。",
					rectorMenu,select,moveSelect);
		}else{
		if(theGame.ifSHOP==1){
			drawTSBg(g,"摩游商城");
		}else if(theGame.ifSHOP==2){
			drawTSBg(g,"购买阵法图");
		}else{
			drawTSBg(g,"商店");
		}
		drawDownMenu(g,"菜单","返回");
		
		gameShop.paintGoodsBox(g, (ScreenWidth - 176) / 2 - 6, ICanvas.fontHeight + (ScreenHeight - 208) / 2 + 12,
				159, 79);
		}
	break;}

	case 111:{
	
		// Refining has four views selected by openSubMenu: 3 recipe details, 4 auxiliary
		// materials, 5 special refining, anything else the recipe list.
		if(openSubMenu==3)
		{
			drawBG(g,"炼器详情");
			drawDownMenu(g,"下一步","返回");
				
			cutString.drawRowText(g, 
					((Goods)cmdDatas.elementAt(friendSelect)).EquipDescribe, 
					null, box_X + 15, box_Y + 15, box_Width - 30, box_Height - 30 -ICanvas.fontHeight, false, false,0);
	
			
			// When the text spans pages, "current/total" is drawn centred above the soft keys with
			// arrows on both sides.
			if (cutString.isMoreThanCanvas) {
				// page indicator: current page / page count
				String titleString = cutString
						.getNowPageMemeber(cutString.rightLineIndex)
						+ "/" + cutString.getCurrPageNumber();
				
				g.setClip((ICanvas.ScreenWidth - ICanvas.font.stringWidth(titleString)) / 2 - 15, ICanvas.ScreenHeight - ICanvas.fontHeight * 2-4,
						ICanvas.font.stringWidth(titleString) + 30, ICanvas.fontHeight);
				g.setColor(0xFFFFFF);
				
				g.drawString(titleString, (ICanvas.ScreenWidth - ICanvas.font
						.stringWidth(titleString)) / 2, ICanvas.ScreenHeight-ICanvas.fontHeight * 2-4, 0);
				staticTriangleLR(g, (ICanvas.ScreenWidth - ICanvas.font.stringWidth(titleString))/ 2- 12,
						ICanvas.ScreenHeight - ICanvas.fontHeight * 2-4+(ICanvas.fontHeight-4)/2+1, 30, 0xFFEA00);
			}
		}
		else if(openSubMenu==4)
		{
			drawBG(g,"辅助材料");
			drawDownMenu(g,"开始炼制","返回");
			drawLianQi(g,111,0);
			
			// The goods picker for the current material row is drawn over the materials screen
			// while fabaoStatus is 1.
			if(fabaoStatus==1){
				drawTSBg(g,strLianQi[line][0]);
				drawDownMenu(g,"菜单","返回");
				
				gameShop.paintGoodsBox(g, (ICanvas.ScreenWidth - 176) / 2 - 6, ICanvas.fontHeight + (ICanvas.ScreenHeight - 208) / 2 + 12,
						159, 79);
			}
			if(ifconfirm)
			{
				drawTSBg(g,"确认炼器");
				drawDownMenu(g,"确定","返回");
				cutString.drawRowText(g, 
						commonTips, 
						null, box_X + 15, box_Y + 15, box_Width - 30, box_Height - 30 -ICanvas.fontHeight, false, true,0xFFFF00);
			}
		}	
		else if(openSubMenu==5){
			drawBG(g,"特殊炼制");
			drawDownMenu(g,"开始炼制","返回");
			drawLianQi(g,111,1);
			
			if(fabaoStatus==1){
				drawTSBg(g,"打造图");
				drawDownMenu(g,"菜单","返回");
				
				gameShop.paintGoodsBox(g, (ICanvas.ScreenWidth - 176) / 2 - 6, ICanvas.fontHeight + (ICanvas.ScreenHeight - 208) / 2 + 12,
						159, 79);
			}
		}
		else
		{
			drawBG(g,"炼器列表");
			drawDownMenu(g,"确定","返回");
			drawList(g,cmdDatas,111);
		}
			
	break;}

	case 89:{
		// banghuiStatus 3 or 7 titles the panel as disbanding, 4 to 6 as upgrading, anything else
		// as creating a guild.
		if(banghuiStatus==3||banghuiStatus==7){
			drawCommonTips(g,"解散帮会",commonStr);
		}else if (banghuiStatus==4||banghuiStatus==5||banghuiStatus==6){
			drawCommonTips(g,"升级帮会",commonStr);
		}else{
			drawCommonTips(g,"创建帮会",commonStr);
		}
	break;}
	
	case 116 :	{
	drawTaskBg0(g,"系统提示",theGame.gameInfo + "|"
					+ "对不起，您帐号余额不足，选择$4[我要充值]@然后按$4【确定键】@进入充值界面。",
							rectorMenu,select,moveSelect);
		break;}

		// The fight is drawn while ifFightType is set; once drawFight clears it, the next frame
		// leaves the fight UI.
		case 117: {

			if (ifFightType)
			{
				drawFight(g);
			} else
			{
				backFight();
			}
	
		break;
		}
}
}
	
	
	/**
	 * Draws a titled panel with commonStr wrapped in the dialog box and confirm/back soft keys.
	 */
	public void drawCommonTips(Graphics g,String title,String commonStr){
		g.setClip(0.0F, 0.0F, ICanvas.ScreenWidth, ICanvas.ScreenHeight);
		drawTSBg(g,title);
		cutString.drawRowText(g,commonStr, null,
						box_X + 15, ICanvas.fontHeight + box_Y + 8, box_Width - 30,
						box_Height - 2 * ICanvas.fontHeight - 13, false, true,0xFFFF00);
		drawDownMenu(g,"确定","返回");
	}

	/**
	 * Key handler for the status screens; unlike igDisplays it switches on the igGameStatus
	 * argument. Key codes as used here: -1 and -2 move up and down, -3 and -4 left and right, 1024
	 * and 2048 the left and right soft keys (translateKeyValue's values for -6 and -7), and 16384
	 * or 52 confirm.
	 */
	public void igKeyPress(int key, int igGameStatus) {
		switch (igGameStatus) {
		case 53: {
			// Any key first dismisses a visible tip and does nothing else.
			if (isTiShi > 0) {
				isTiShi = 0;
				break;
			}
			if (ifChu == 1) {
				switch (key) {
				case -2:
				case -1:
					minKey(key);
					break;
				case 1024:
				case 16384: {
					switch (select) {
					// Row 0 sends command 33102 and leaves the shop state; row 1 just closes the
					// prompt.
					case 0: {
						theGame.gameSendCmd(33102, true);
						isMeun = 1;
						gameHome.isFire = 0;
						theGame.ifSHOP = 0;
						ifChu = 0;
					}
						break;
					case 1: {
						select = 0;
						moveSelect = 0;
						ifChu = 0;
					}
						break;
					default:
						break;
					}
				}
					break;
				case 2048: {
					select = 0;
					moveSelect = 0;
					ifChu = 0;
				}
					break;
				default:
					break;
				}
				break;
			}
			// gameShop.isKey handles the key; only results -101 and 10 fall through to the exit
			// code below.
			int keyrest = gameShop.isKey(key);
			if (keyrest != -101 && keyrest != 10) {
				break;
			}
			// When the shop was opened from the house's item shortcut, leaving returns to home
			// status 66 instead of the common menu exit.
			if (gameKeting != null && gameKeting.ifgotoDaoju) {
				isMeun = 1;
				gameHome.isFire = 0;
				GameHome.igGameStatus = 66;
				gameHome.Goods.removeAllElements();
				clearimg(53);
				// Leaving asks the server for the bag again with bagType 0 and operation 2, the
				// same request the other shop exits send.
				theGame.mgHasttable.put("bagType", "0");
				theGame.mgHasttable.put("operation", "2");
				theGame.gameSendCmd(34032, false);
				if (theGame.ifSHOP == 1) {
					igGameMenu = oldGameMenu;
					openLeftMenu = 1;
					theGame.ifSHOP = 0;
				} else {
					theGame.ifSHOP = 0;
				}
				theGame.mgHasttable.put("menu", "0");
				openLeftMenu = 0;
				gameKeting.ifgotoDaoju = false;
				break;
			}
			isMeun = 1;
			gameHome.isFire = 0;
			gameMenu.exitCommonMenu();
			gameHome.Goods.removeAllElements();
			clearimg(53);
			theGame.mgHasttable.put("bagType", "0");
			theGame.mgHasttable.put("operation", "2");
			theGame.gameSendCmd(34032, false);
			if (theGame.ifSHOP == 1) {
				igGameMenu = oldGameMenu;
				openLeftMenu = 1;
				theGame.ifSHOP = 0;
				// When returning to the previous menu, NPC id 22001 is stored for the next
				// request.
				theGame.mgHasttable.put("NPCID", String.valueOf(22001));
			} else {
				theGame.ifSHOP = 0;
			}
			theGame.mgHasttable.put("menu", "0");
		}
			break;
		case 72:
			if (isTiShi > 0) {
				isTiShi = 0;
				break;
			}
			if (gameShop.isKey(key) == 10) {
				isMeun = 1;
				gameHome.isFire = 0;
				gameMenu.exitCommonMenu();
				gameHome.Goods.removeAllElements();
				taskMenu.removeAllElements();
				theGame.mgHasttable.put("bagType", "0");
				theGame.mgHasttable.put("operation", "2");
				theGame.gameSendCmd(34032, false);
			}
			break;
		case 73:
		case 105:
			if (isTiShi > 0) {
				isTiShi = 0;
				break;
			}
			if (gameShop.isKey(key) == 10) {
				// Goodstype 19 means this store was opened from consignment management, so exit
				// rebuilds that menu from buyTitle2 instead of closing.
				if (theGame.mgHasttable.get("Goodstype") != null
						&& Byte.parseByte((String) theGame.mgHasttable.get("Goodstype")) == 19) {
					theGame.mgHasttable.put("Goodstype", "0");
					taskMenu.removeAllElements();
					initimg(-10);
					isTask = 1;
					select = 0;
					moveSelect = 0;			
					taskStatus = 12;				
					buyName = "商库管理";
					buyMianDlg = "可以将想要托卖的物品放到这里卖给其他玩家。";

					for (int j = 0; j < gameKeting.buyTitle2.length; j++) {
						taskMenu.addElement(gameKeting.buyTitle2[j]);
					}	
					gameKeting.buyType = gameKeting.buyType2;
					cmdDatas = taskMenu;
					buylose = 0;
					break;
				}
				isMeun = 1;
				gameHome.isFire = 0;
				gameMenu.exitCommonMenu();
				gameHome.Goods.removeAllElements();
				taskMenu.removeAllElements();
				clearimg(53);
			}
			break;
		case 74:
			if (isTiShi > 0) {
				isTiShi = 0;
				break;
			}
			if (gameShop.isKey(key) == 10) {
				if (Integer.parseInt((String) theGame.mgHasttable.get("Goodstype")) == 12) {
					taskMenu.removeAllElements();
					initimg(-10);
					isTask = 1;
					select = 0;
					moveSelect = 0;
					taskStatus = 12;
					buyName = "商库管理";
					buyMianDlg = "可以将想要托卖的物品放到这里卖给其他玩家。";
					for (int j = 0; j < gameKeting.buyTitle2.length; j++) {
						taskMenu.addElement(gameKeting.buyTitle2[j]);
					}
					gameKeting.buyType = gameKeting.buyType2;
					cmdDatas = taskMenu;
					buylose = 0;
					gameHome.isFire = 0;
					break;
				}
				theGame.mgHasttable.put("ifCang", "0");
				isMeun = 1;
				gameHome.isFire = 0;
				gameMenu.exitCommonMenu();
				gameHome.Goods.removeAllElements();
				taskMenu.removeAllElements();
				theGame.mgHasttable.put("bagType", "0");
				theGame.mgHasttable.put("operation", "2");
				theGame.gameSendCmd(34032, false);
			}
			break;
		case 76:
			// Synthesis has three steps: openSubMenu 3 picks a quantity, 13 is the action menu and
			// any other value is the recipe list.
			if (openSubMenu == 3) {
				switch (key) {
				case -4: {
					// Right raises the quantity up to the recipe's hechengNum and left lowers it
					// to no less than 0.
					int mshuliang2 = ((Goods) cmdDatas.elementAt(friendSelect)).hechengNum;
					remNum++;
					remNum = remNum > mshuliang2 ? mshuliang2 : remNum;
				}
					break;
				case -3:
					remNum--;
					remNum = remNum < 0 ? 0 : remNum;
					break;
				case 1024: {
					String[] str = { "合成", "材料出处" };
					String[] str2 = { "合成" };
					// NPC 208 gets a one-item menu without the material-source entry.
					if (theGame.mgHasttable.get("NPCID") != null
							&& Short.parseShort((String) theGame.mgHasttable.get("NPCID")) == 208) {
						openSubMenu = 13;
						middleStr = str2;
					} else {
						openSubMenu = 13;
						middleStr = str;
					}
				}
					break;
				case 2048:
					isTask = 0;
					openSubMenu = 0;
					initLeft();
					isMeun = 0;
					gameHome.dosingString = "";
					remNum = 0;
					break;
				default:
					break;
				}
				break;
			}
			if (openSubMenu == 13) {
				switch (key) {
				case -2:
				case -1:
					keyLeft(key);
					break;
				case 52:
				case 1024:
				case 16384:
					if (leftMenuSelect == 0) {
						// Synthesis needs hechengNum above 0 and a chosen quantity; the recipe
						// uid, name and quantity are stored before command 33101 is sent.
						if (((Goods) cmdDatas.elementAt(friendSelect)).hechengNum > 0) {
							if (remNum <= 0) {
								theGame.gameInfo = "请选择要合成的数量.";
								openSubMenu = 12;
								openSubMenu = 0;
								initLeft();
								isMeun = 0;
								gameHome.dosingString = "";
								buySeedsShop = 2;
								break;
							}
							Vector vector = ((Goods) cmdDatas.elementAt(friendSelect)).hechengVector;
							theGame.mgHasttable.put("banggong", "0");
							theGame.mgHasttable.put("id",
									"" + ((Goods) cmdDatas.elementAt(friendSelect)).EquipUIDD);
							theGame.mgHasttable.put("name",
									"" + ((Goods) cmdDatas.elementAt(friendSelect)).EquipName);
							theGame.mgHasttable.put("num", "" + remNum);
							theGame.gameSendCmd(33101, true);
							break;
						}
						theGame.gameInfo = "你的材料不够.";
						openSubMenu = 3;
						initLeft();
						isMeun = 0;
						gameHome.dosingString = "";
						buySeedsShop = 2;
						break;
					}
					if (leftMenuSelect == 1) {
						leftMenuSelect = 0;
						openSubMenu = 14;
						middleStr = menuName;
					}
					break;
				case 2048:
					openSubMenu = 3;
					break;
				default:
					break;
				}
				break;
			}
			switch (key) {
			case -4:
			case -3:
			case -2:
			case -1:
				keyFriend(key, cmdDatas);
				break;
			case 52:
			case 1024:
			case 16384:
				if (cmdDatas != null && cmdDatas.size() != 0) {
					openSubMenu = 3;
					gameHome.buyGoods = (Goods) cmdDatas.elementAt(friendSelect);
					theGame.gameSendCmd(33107, true);
				}
				break;
			case 2048:
				openSubMenu = 0;
				initFriend();
				gameMenu.exitCommonMenu();
				isMeun = 1;
				cmdDatas.removeAllElements();
				// Backing out returns to the home status for the room type: 1 to 66, 2 to 69, 5 to
				// 99, 6 to 101, and any other to 69.
				switch (gameHome.roomType) {
				case 1:
					GameHome.igGameStatus = 66;
					break;
				case 2:
					GameHome.igGameStatus = 69;
					break;
				case 5:
					GameHome.igGameStatus = 99;
					break;
				case 6:
					GameHome.igGameStatus = 101;
					break;
				default:
					GameHome.igGameStatus = 69;
					break;
				}
				oldIgGameStus = ICanvas.igGameStatus;
				break;
			default:
				break;
			}
			break;
		case 79:
		case 83:
		case 84:
		case 85:
		case 87:
		case 88:
		case 115:
			switch (key) {
			case -4:
				// In strengthening (79) left/right changes the lucky-stone count; in the other
				// enchant screens they move select_index.
				if (igGameStatus == 79 && !ifconfirm) {
					luckStoneNum++;
					luckStoneNum = luckStoneNum >= 10 ? 10 : luckStoneNum;
					break;
				}
				if (!ifconfirm) {
					if (equipEnchant1.length == 1) {
						select_index++;
						select_index = (select_index + equipEnchant1.length)
								% equipEnchant1.length;
					} else {
						// With three labels the cursor wraps over six positions and 1 is skipped:
						// right from 0 gives 1, replaced by 2; left from 2 gives 1, replaced by 0;
						// left from 0 wraps to 5.
						select_index++;
						select_index = (select_index + equipEnchant1.length * 2)
								% (equipEnchant1.length * 2);
					}
					if (select_index == 1) {
						select_index = 2;
					}
				}
				break;
			case -3:
				if (igGameStatus == 79 && !ifconfirm) {
					luckStoneNum--;
					luckStoneNum = luckStoneNum <= 0 ? 0 : luckStoneNum;
					break;
				}
				if (!ifconfirm) {
					if (equipEnchant1.length == 1) {
						select_index--;
						select_index = (select_index + equipEnchant1.length)
								% equipEnchant1.length;
					} else {
						select_index--;
						select_index = (select_index + equipEnchant1.length * 2)
								% (equipEnchant1.length * 2);
					}
					if (select_index == 1) {
						select_index = 0;
					}
				}
				break;
			case -2:
				// Up and down only scroll the text while a confirmation or recast prompt is
				// showing.
				if (!ifconfirm && chongZhuStatus != 1) {
					break;
				}
				cutString.KeyPress(key);
				break;
			case -1:
				if (!ifconfirm && chongZhuStatus != 1) {
					break;
				}
				cutString.KeyPress(key);
				break;
			case 52:
			case 16384:
				// Confirm resolves prompts in this order: pending recast choice (keep, "baoliu"
				// 1), the requirements pop-up, the pending confirmation, the quantity chooser, and
				// only then the selected row.
				if (chongZhuStatus == 1) {
					chongZhuStatus = -1;
					theGame.mgHasttable.put("baoliu", "1");
					theGame.gameSendCmd(34220, true);
					break;
				}
				if (requireStatus == 1) {
					requireStatus = -1;
					openLeftMenu = 1;
					igGameMenu = -1;
					String[] s = null;
					if (igGameStatus == 84) {
						String[] str = { "需求", "镶嵌" };
						s = str;
					} else if (igGameStatus == 83) {
						String[] str2 = { "需求", "打孔" };
						s = str2;
					} else if (igGameStatus == 115) {
						String[] str2 = { "需求", "重铸" };
						s = str2;
					} else if (igGameStatus == 85) {
						String[] str2 = { "需求", "拆除" };
						s = str2;
					} else if (igGameStatus == 79) {
						String[] str2 = { "需求", "强化" };
						s = str2;
					} else if (igGameStatus == 88) {
						String[] str2 = { "需求", "修复" };
						s = str2;
					}
					openSubMenu = 1;
					leftMenuSelect = 0;
					middleStr = s;
					break;
				}
				if (ifconfirm) {
					ifconfirm = false;
					// Each enchant screen has its own command: 79 sends 34201, 83 34203, 115
					// 34219, 84 34205, 85 34207, 87 34209 and 88 34210.
					if (igGameStatus == 79) {
						theGame.gameSendCmd(34201, true);
					} else if (igGameStatus == 83) {
						theGame.gameSendCmd(34203, true);
					} else if (igGameStatus == 115) {
						theGame.gameSendCmd(34219, true);
					} else if (igGameStatus == 84) {
						theGame.gameSendCmd(34205, true);
					} else if (igGameStatus == 85) {
						theGame.gameSendCmd(34207, true);
					} else if (igGameStatus == 87) {
						theGame.gameSendCmd(34209, true);
					} else if (igGameStatus == 88) {
						theGame.gameSendCmd(34210, true);
					}
					break;
				}
				if (ifChoiceNum) {
					ifChoiceNum = false;
					break;
				}
				// Row 0: screens 84, 87 and 88 go back to the bag to pick an item; the others
				// check that an item (and for 84 a gem) is chosen and then open the requirements
				// menu.
				if (select_index == 0) {
					if (igGameStatus != 79 && igGameStatus != 83
							&& igGameStatus != 115 && igGameStatus != 85) {
						// back to the equipment list to pick the item
						gamePlaying.gotoBag();
						break;
					}
					if (formulas[0] == null) {
						isTiShi = 5;
						theGame.gameInfo = "请重新选择装备！";
						break;
					}
					if (formulas[1] == null && igGameStatus == 84) {
						isTiShi = 5;
						theGame.gameInfo = "请选择宝石！";
						break;
					}
					commonTips = "";
					if (igGameStatus == 79) {
						openLeftMenu = 1;
						igGameMenu = -1;
						String[] str2 = { "需求", "强化" };
						openSubMenu = 1;
						leftMenuSelect = 0;
						middleStr = str2;
					} else if (igGameStatus == 83) {
						openLeftMenu = 1;
						igGameMenu = -1;
						String[] str2 = { "需求", "打孔" };
						openSubMenu = 1;
						leftMenuSelect = 0;
						middleStr = str2;
					} else if (igGameStatus == 115) {
						openLeftMenu = 1;
						igGameMenu = -1;
						String[] str2 = { "需求", "重铸" };
						openSubMenu = 1;
						leftMenuSelect = 0;
						middleStr = str2;
					} else if (igGameStatus == 84) {
						openLeftMenu = 1;
						igGameMenu = -1;
						String[] str2 = { "需求", "镶嵌" };
						openSubMenu = 1;
						leftMenuSelect = 0;
						middleStr = str2;
					} else if (igGameStatus == 85) {
						openLeftMenu = 1;
						igGameMenu = -1;
						String[] str2 = { "需求", "拆除" };
						openSubMenu = 1;
						leftMenuSelect = 0;
						middleStr = str2;
					} else if (igGameStatus == 87) {
						commonTips = commonTips
								+ "是否确认对"
								+ formulas[0].EquipName
								+ "进行鉴定";
					} else if (igGameStatus == 88) {
						openLeftMenu = 1;
						igGameMenu = -1;
						String[] str2 = { "需求", "修复" };
						openSubMenu = 1;
						leftMenuSelect = 0;
						middleStr = str2;
					}
					break;
				}
				if (formulas[0] == null) {
					if (gamePlaying.npcFuncId == 44) {
						theGame.gameInfo = "请先选择法宝";
					} else {
						theGame.gameInfo = "请重新选择装备！";
					}
					isTiShi = 5;
					break;
				}
				// Row 2 opens the requirements menu in 84; elsewhere it opens the bag for a
				// material and remembers the screen in enchantStatus.
				if (select_index == 2) {
					if (igGameStatus == 84) {
						openLeftMenu = 1;
						igGameMenu = -1;
						String[] str2 = { "需求", "镶嵌" };
						openSubMenu = 1;
						leftMenuSelect = 0;
						middleStr = str2;
					} else {
						gotoEquipEn = true;
						theGame.mgHasttable.put("bagType", "0");
						theGame.mgHasttable.put("operation", "2");
						theGame.gameSendCmd(34032, true);
						enchantStatus = igGameStatus;
					}
					break;
				}
				if (select_index == 3 && igGameStatus == 79 && formulas[2] != null) {
					ifChoiceNum = true;
				}
				break;
			// The left soft key skips the row logic and goes straight to the requirements menu
			// after the same checks.
			case 1024:
				if (chongZhuStatus == 1) {
					chongZhuStatus = -1;
					theGame.mgHasttable.put("baoliu", "1");
					theGame.gameSendCmd(34220, true);
					break;
				}
				if (requireStatus == 1) {
					requireStatus = -1;
					openLeftMenu = 1;
					igGameMenu = -1;
					String[] s = null;
					if (igGameStatus == 84) {
						String[] str = { "需求", "镶嵌" };
						s = str;
					} else if (igGameStatus == 83) {
						String[] str2 = { "需求", "打孔" };
						s = str2;
					} else if (igGameStatus == 115) {
						String[] str2 = { "需求", "重铸" };
						s = str2;
					} else if (igGameStatus == 85) {
						String[] str2 = { "需求", "拆除" };
						s = str2;
					} else if (igGameStatus == 79) {
						String[] str2 = { "需求", "强化" };
						s = str2;
					} else if (igGameStatus == 88) {
						String[] str2 = { "需求", "修复" };
						s = str2;
					}
					openSubMenu = 1;
					leftMenuSelect = 0;
					middleStr = s;
					break;
				}
				if (ifconfirm) {
					ifconfirm = false;
					if (igGameStatus == 79) {
						theGame.gameSendCmd(34201, true);
					} else if (igGameStatus == 83) {
						theGame.gameSendCmd(34203, true);
					} else if (igGameStatus == 115) {
						theGame.gameSendCmd(34219, true);
					} else if (igGameStatus == 84) {
						theGame.gameSendCmd(34205, true);
					} else if (igGameStatus == 85) {
						theGame.gameSendCmd(34207, true);
					} else if (igGameStatus == 87) {
						theGame.gameSendCmd(34209, true);
					} else if (igGameStatus == 88) {
						theGame.gameSendCmd(34210, true);
					}
					break;
				}
				if (formulas[0] == null) {
					isTiShi = 5;
					theGame.gameInfo = "请重新选择装备！";
					break;
				}
				if (formulas[1] == null && igGameStatus == 84) {
					isTiShi = 5;
					theGame.gameInfo = "请选择宝石！";
					break;
				}
				commonTips = "";
				if (igGameStatus == 79) {
					openLeftMenu = 1;
					igGameMenu = -1;
					String[] str2 = { "需求", "强化" };
					openSubMenu = 1;
					leftMenuSelect = 0;
					middleStr = str2;
				} else if (igGameStatus == 83) {
					openLeftMenu = 1;
					igGameMenu = -1;
					String[] str2 = { "需求", "打孔" };
					openSubMenu = 1;
					leftMenuSelect = 0;
					middleStr = str2;
				} else if (igGameStatus == 115) {
					openLeftMenu = 1;
					igGameMenu = -1;
					String[] str2 = { "需求", "重铸" };
					openSubMenu = 1;
					leftMenuSelect = 0;
					middleStr = str2;
				} else if (igGameStatus == 84) {
					openLeftMenu = 1;
					igGameMenu = -1;
					String[] str2 = { "需求", "镶嵌" };
					openSubMenu = 1;
					leftMenuSelect = 0;
					middleStr = str2;
				} else if (igGameStatus == 85) {
					openLeftMenu = 1;
					igGameMenu = -1;
					String[] str2 = { "需求", "拆除" };
					openSubMenu = 1;
					leftMenuSelect = 0;
					middleStr = str2;
				} else if (igGameStatus == 87) {
					commonTips = commonTips
							+ "是否确认对"
							+ formulas[0].EquipName
							+ "进行鉴定";
				} else if (igGameStatus == 88) {
					openLeftMenu = 1;
					igGameMenu = -1;
					String[] str2 = { "需求", "修复" };
					openSubMenu = 1;
					leftMenuSelect = 0;
					middleStr = str2;
				}
				break;
			case 2048:
				// Backing out of a recast prompt sends the same command with "baoliu" 0.
				if (chongZhuStatus == 1) {
					chongZhuStatus = -1;
					theGame.mgHasttable.put("baoliu", "0");
					theGame.gameSendCmd(34220, true);
					break;
				}
				if (requireStatus == 1) {
					requireStatus = -1;
					openLeftMenu = 1;
					igGameMenu = -1;
					String[] s = null;
					if (igGameStatus == 84) {
						String[] str = { "需求", "镶嵌" };
						s = str;
					} else if (igGameStatus == 83) {
						String[] str2 = { "需求", "打孔" };
						s = str2;
					} else if (igGameStatus == 115) {
						String[] str2 = { "需求", "重铸" };
						s = str2;
					} else if (igGameStatus == 85) {
						String[] str2 = { "需求", "拆除" };
						s = str2;
					} else if (igGameStatus == 79) {
						String[] str2 = { "需求", "强化" };
						s = str2;
					} else if (igGameStatus == 88) {
						String[] str2 = { "需求", "修复" };
						s = str2;
					}
					openSubMenu = 1;
					leftMenuSelect = 0;
					middleStr = s;
					break;
				}
				if (ifChoiceNum) {
					ifChoiceNum = false;
					break;
				}
				if (ifconfirm) {
					ifconfirm = false;
					break;
				}
				// Only 87 and 88 close the screen here, clearing the chosen items and, when no NPC
				// task menu is open and the hero is on a map with no farm plot selected, calling
				// Hero_KeyFire; the rest go back to the bag.
				if (igGameStatus != 79 && igGameStatus != 83 && igGameStatus != 115
						&& igGameStatus != 84 && igGameStatus != 85) {
					if (formulas != null) {
						for (int i = 0; i < formulas.length; i++) {
							formulas[i] = null;
						}
					}
					gamePlaying.npcFuncId = 0;
					gameMenu.exitCommonMenu();
					isMeun = 1;
					gameHome.isFire = 0;
					if (!gamePlaying.taskNPcMenu() && gamePlaying.isToMap && 
							(gameNongchang == null || gameNongchang.seleteCaidi < 0)) {
						gamePlaying.Hero_KeyFire();
					}
					break;
				}
				gamePlaying.gotoBag();
				break;
			default:
				break;
			}
			break;
		case 89:
			switch (key) {
			case -2:
			case -1:
				cutString.KeyPress(key);
				break;
			case 52:
			case 1024:
			case 16384:
				// Confirm maps the guild step to an action: 0 sends 33201, 4 sends 33217, 1 asks
				// for a name, 3 sends 33212, and 2 or 5 close the panel.
				if (banghuiStatus == 0) {
					theGame.gameSendCmd(33201, true);
					break;
				}
				if (banghuiStatus == 4) {
					theGame.gameSendCmd(33217, true);
					break;
				}
				if (banghuiStatus == 1) {
					gameWorld.inputBangPaiName();
					break;
				}
				if (banghuiStatus == 3) {
					theGame.gameSendCmd(33212, true);
					break;
				}
				if (banghuiStatus == 2 || banghuiStatus == 5) {
					gameMenu.exitCommonMenu();

					if (!gamePlaying.taskNPcMenu() && gamePlaying.isToMap && 
							(gameNongchang == null || gameNongchang.seleteCaidi < 0)) {
						gamePlaying.Hero_KeyFire();
					}
					banghuiStatus = -1;
				}
				break;
			case 2048:
				gameMenu.exitCommonMenu();

				if (!gamePlaying.taskNPcMenu() && gamePlaying.isToMap && 
						(gameNongchang == null || gameNongchang.seleteCaidi < 0)) {
					gamePlaying.Hero_KeyFire();
				}
				banghuiStatus = -1;
				break;
			default:
				break;
			}
			break;
		case 96:
			switch (key) {
			case 1024:
			case 2048:
				isTask = 0;
				ICanvas.igGameStatus = 68;
				openLeftMenu = 1;
				zhenfaDetails = 0;
				break;
			default:
				break;
			}
			break;
		case 102:
			if (isTiShi > 0) {
				isTiShi = 0;
				break;
			}
			if (gameShop.isKey(key) == 10) {
				isMeun = 1;
				gameHome.isFire = 0;
				gameMenu.exitCommonMenu();
				gameHome.Goods.removeAllElements();
				igGameMenu = oldGameMenu;
				openLeftMenu = 1;
			}
			break;
		case 111:
			switch (openSubMenu) {
			case 3:
				switch (key) {
				case -4:
				case -3:
					cutString.KeyPress(key);
					break;
				case 1024:
				case 16384:
					// Going on needs the recipe's timeH to be 1; otherwise a tip is shown and
					// nothing is sent.
					if (((Goods) theGame.recipeListVector
							.elementAt(friendSelect)).timeH != 1) {
						theGame.gameInfo = "基础材料不足，不能进行下一步！";
						isTiShi = 2;
						break;
					}
					theGame.mgHasttable.put("bagType", "0");
					theGame.mgHasttable.put("operation", "2");
					theGame.gameSendCmd(34032, true);
					gameMenu.toCommonMenu(iCanvas, oldIgGameStus, (byte) 111);
					// one row per auxiliary material, "-1" means not added yet
					lianqi = new String[3][];
					for (int i = 0; i < lianqi.length; i++) {
						lianqi[i] = new String[3];
						lianqi[i][1] = "-1";
					}
					line = 0;
					openSubMenu = 4;
					gameShop.buyNumber = 1;
					break;
				case 2048:
					openSubMenu = -1;
					break;
				default:
					break;
				}
				break;
			case 4:
				if (ifconfirm) {
					switch (key) {
					case -2:
					case -1:
						cutString.KeyPress(key);
						break;
					case 1024:
						theGame.gameSendCmd(34215, true);
						ifconfirm = false;
						commonTips = "";
						break;
					case 2048:
						ifconfirm = false;
						commonTips = "";
						break;
					default:
						break;
					}
					break;
				}
				// While the goods picker is open it gets every key; results 10 and -100 close it.
				if (fabaoStatus == 1) {
					int mm = gameShop.isKey(key);
					if (mm == 10 || mm == -100) {
						fabaoStatus = -1;
					}
					break;
				}
				switch (key) {
				case -4:
				case -3:
					cutString4.KeyPress(key);
					break;
				case -2:
					// Down and up cycle the material row with wrap-around over the three rows.
					line++;
					line = line > strLianQi.length - 1 ? 0 : line;
					break;
				case -1:
					line--;
					line = line < 0 ? strLianQi.length - 1 : line;
					break;
				case 1024:
					ifconfirm = true;
					commonTips = "添加提升品质的道具，有一定几率得到蓝色装备！ |辅助材料：|";
					// The summary lists each material row as added or not before asking to start.
					for (int i = 0; i < lianqi.length; i++ ) {
						if (Integer.parseInt(lianqi[i][1]) == -1) {
							commonTips += "  " + strLianQi[i][2] + "  " + "未添加|";
						} else {
							commonTips += "  " + strLianQi[i][2] + "  " + "已添加|";
						}
					}
					commonTips += "是否开始炼制装备？";
					break;
				case 2048:
					openSubMenu = 3;
					break;
				case 16384: {
					Vector vJiaoVector = new Vector();
					// The picker is filled with hero items of GoodsType 3 whose subtype is the row
					// number plus one: 1, 2 or 3.
					if (line == 0) {
						for (int i = 0; i < theGame.ogMember.HeroEquiment
								.size(); i++) {
							if (((Goods) theGame.ogMember.HeroEquiment
									.elementAt(i)).GoodsType == 3
									&& ((Goods) theGame.ogMember.HeroEquiment
											.elementAt(i)).GoodsSubType == 1) {
								vJiaoVector
										.addElement(((Goods) theGame.ogMember.HeroEquiment
												.elementAt(i)));
							}
						}
					} else if (line == 1) {
						for (int i = 0; i < theGame.ogMember.HeroEquiment
								.size(); i++) {
							if (((Goods) theGame.ogMember.HeroEquiment
									.elementAt(i)).GoodsType == 3
									&& ((Goods) theGame.ogMember.HeroEquiment
											.elementAt(i)).GoodsSubType == 2) {
								vJiaoVector
										.addElement(((Goods) theGame.ogMember.HeroEquiment
												.elementAt(i)));
							}
						}
					} else if (line == 2) {
						for (int i = 0; i < theGame.ogMember.HeroEquiment
								.size(); i++) {
							if (((Goods) theGame.ogMember.HeroEquiment
									.elementAt(i)).GoodsType == 3
									&& ((Goods) theGame.ogMember.HeroEquiment
											.elementAt(i)).GoodsSubType == 3) {
								vJiaoVector
										.addElement(((Goods) theGame.ogMember.HeroEquiment
												.elementAt(i)));
							}
						}
					}
					gameShop.goodsSelect = 0;
					gameShop.goodsStatus = 0;
					gameShop.buyNumber = 1;
					gameShop.initVector(vJiaoVector, 111);

					fabaoStatus = 1;
				}
					break;
				default:
					break;
				}
				break;
			case 5:
				if (fabaoStatus == 1) {
					if (gameShop.isKey(key) == -100) {
						gotoEquipEn = false;
						fabaoStatus = -1;
					}
					break;
				}
				switch (key) {
				case -4:
				case -3:
					cutString.KeyPress(key);
					break;
				case 1024:
					if (gameHome.buyGoods != null) {
						// Special refining needs a chosen blueprint whose timeH is 1 before
						// command 34217 is sent.
						if (gameHome.buyGoods.timeH == 1) {
							theGame.gameSendCmd(34217, true);
						} else {
							isTiShi = 2;
							theGame.gameInfo = "你的材料不够不能炼制！";
						}
					} else {
						isTiShi = 2;
						theGame.gameInfo = "请选择打造图！";
					}
					break;
				case 2048:
					isMeun = 1;
					openLeftMenu = -1;
					fabaoStatus = -1;
					gameMenu.exitCommonMenu();
					if (!gamePlaying.taskNPcMenu() && gamePlaying.isToMap && 
							(gameNongchang == null || gameNongchang.seleteCaidi < 0)) {
						gamePlaying.Hero_KeyFire();
					}
					break;
				case 16384: {
					Vector vJiaoVector = new Vector();
					// The blueprint picker lists hero items of GoodsType 3 and subtype 4 and marks
					// enchantStatus 111 so the bag returns here.
					for (int i = 0; i < theGame.ogMember.HeroEquiment.size(); i++) {
						if (((Goods) theGame.ogMember.HeroEquiment
								.elementAt(i)).GoodsType == 3
								&& ((Goods) theGame.ogMember.HeroEquiment
										.elementAt(i)).GoodsSubType == 4) {
							vJiaoVector
									.addElement(((Goods) theGame.ogMember.HeroEquiment
											.elementAt(i)));
						}
					}
					gotoEquipEn = true;
					enchantStatus = 111;
					gameShop.initVector(vJiaoVector, 52);
					gameShop.goodsStatus = 0;

					fabaoStatus = 1;
				}
					break;
				default:
					break;
				}
				break;
			default:
				switch (key) {
				case -2:
				case -1:
					keyFriend(key, theGame.recipeListVector);
					break;
				case 1024:
				case 16384:
					// The chosen recipe's uid is sent in the "NPCID" entry with command 34214, and
					// the details view opens.
					if (theGame.recipeListVector.size() > 0) {
						theGame.mgHasttable
								.put(
										"NPCID",
										""
												+ ((Goods) theGame.recipeListVector
														.elementAt(friendSelect)).EquipUIDD);
						theGame.gameSendCmd(34214, true);
						openSubMenu = 3;
					}
					break;
				case 2048:
					isMeun = 1;
					gameMenu.exitCommonMenu();
					if (!gamePlaying.taskNPcMenu() && gamePlaying.isToMap && 
							(gameNongchang == null || gameNongchang.seleteCaidi < 0)) {
						gamePlaying.Hero_KeyFire();
					}
					break;
				default:
					break;
				}
				break;
			}
			break;
		case 116:
			switch (key) {
			case -2:
			case -1:
				minKey(key);
				break;
			case 52:
			case 1024:
			case 16384:
				switch (select) {
				case 0:
					theGame.gameSendCmd(33102, true);
					isMeun = 1;
					gameHome.isFire = 0;
					theGame.ifSHOP = 0;
					ifChu = 0;
					break;
				case 1:
					select = 0;
					moveSelect = 0;
					ifChu = 0;
					// Backing out returns to the saved status, except that a saved 68 is restored
					// through GamePlaying.
					if (oldIgGameStus != 68) {
						ICanvas.igGameStatus = oldIgGameStus;
						break;
					}
					GamePlaying.igGameStatus = 68;
					break;
				default:
					break;
				}
				break;
			case 2048:
				select = 0;
				moveSelect = 0;
				ifChu = 0;
				if (oldIgGameStus != 68) {
					ICanvas.igGameStatus = oldIgGameStus;
					break;
				}
				GamePlaying.igGameStatus = 68;
				break;
			default:
				break;
			}
			break;
		default:
			break;
		}
	}

	/**
	 * The first call only paints the startup text and sets isLoginGame, so the active screen is
	 * not drawn until the second frame; later frames give the screen the Graphics, draw it and
	 * overlay the touch marker.
	 */
	protected void paint(Graphics g) {
		if (!isLoginGame) {
			g.setColor(0);
			g.fillRect(0, 0, ScreenWidth, ScreenHeight);
			g.setFont(ICanvas.font);
			g.setColor(-1);
			g.drawString("程序启动中...", ScreenWidth / 2, ScreenHeight
					- ICanvas.fontHeight - 3, 17);
			isLoginGame = true;
		} else {
			iCanvas.igGraphics = g;

			ICanvas.graphics = g;
			ICanvas.graphics.setFont(ICanvas.font);
			iCanvas.igDisplays();

			drawPoint(g);
		}
	}

	public void drawTiShiTuBiao(Graphics g) {
	}

	/**
	 * Raw codes -8 and -9 change the audio volume and never reach the screen; all other keys are
	 * translated first.
	 */
	public void keyPressed(int keyCode) {
		if (keyCode == -8 && audioPlayer != null)
			audioPlayer.incVolumn();
		else if (keyCode == -9 && audioPlayer != null)
			audioPlayer.decVolumn();
		else
			iCanvas.igKeyPress(translateKeyValue(keyCode));
	}

	protected void keyRepeated(int keyCode) {

	}

	/**
	 * Releases are translated the same way so press and release codes match.
	 */
	public void keyReleased(int keyCode) {
		iCanvas.igKeyReleased(translateKeyValue(keyCode));
	}

	/**
	 * Maps the two raw soft-key codes -6 and -7 to 1024 and 2048; every other code, including the
	 * digits, '*' and '#', is returned unchanged.
	 */
	private int translateKeyValue(int keyValue) {
		if (keyValue == -6) {
			keyValue = 1024;
		} else if (keyValue == -7) {
			keyValue = 2048;

		} else {
			switch (keyValue) {
			case 35:
				keyValue = 35;
				break;
			case 42:
				keyValue = 42;
				break;
			case 48:
				keyValue = 48;
				break;
			case 49:
				keyValue = 49;
				break;
			case 50:
				keyValue = 50;
				break;
			case 51:
				keyValue = 51;
				break;
			case 52:
				keyValue = 52;
				break;
			case 53:
				keyValue = 53;
				break;
			case 54:
				keyValue = 54;
				break;
			case 55:
				keyValue = 55;
				break;
			case 56:
				keyValue = 56;
				break;
			case 57:
				keyValue = 57;
				break;

			}
		}
		return keyValue;
	}

	/**
	 * Turns a touch below the dialog box into a soft key: the band starts 10 px above the box
	 * bottom offset used here, and each button is the soft-key image width minus two glyphs,
	 * centred, with 10 px slack. A hit on the right button first dismisses a tip if one is shown.
	 */
	public void igMenuLR(int x, int y) {
		int width = box_Width;
		int height = box_Height;

		if (y > (ICanvas.ScreenHeight - height) / 2 - 35 + 8 + height - 10
				&& y < (ICanvas.ScreenHeight - height) / 2 - 35 + 8 + height
						+ ICanvas.fontHeight + 15) {
			if (x > ((ICanvas.ScreenWidth - width) / 2 + 3)
					+ (zibj.getWidth() - (2 * ICanvas.fontWidth))
					/ 2 - 10
					&& x < ((ICanvas.ScreenWidth - width) / 2 + 3)
							+ (zibj.getWidth() - (2 * ICanvas.fontWidth))
							/ 2 + ICanvas.font.stringWidth("确定") + 10) {
				iCanvas.igKeyPress(1024);
			} else if (x > ((ICanvas.ScreenWidth - width) / 2 + width)
					- zibj.getWidth()
					- 3
					+ (zibj.getWidth() - (2 * ICanvas.fontWidth))
					/ 2 - 10
					&& x < ((ICanvas.ScreenWidth - width) / 2 + width)
							- zibj.getWidth()
							- 3
							+ (zibj.getWidth() - (2 * ICanvas.fontWidth))
							/ 2 + ICanvas.font.stringWidth("返回") + 10) {
				if (isTiShi > 0) {
					isTiShi = 0;
				} else {
					iCanvas.igKeyPress(2048);
				}
			}
		}
	}

	public void igLRkey(int x, int y) {

	}

	public void igYesNoKey(int x, int y) {

	}

	/**
	 * Records the press point for the isCollide checks, copies it into the three clip helpers,
	 * then forwards; exceptions from the screen are swallowed and printed only in debug mode.
	 */
	public void pointerPressed(int x, int y) {
		pointStartX = x;
		pointStartY = y;

		if (ac != null) {
			ac.oldX = x;
			ac.oldY = y;
		}
		if (ac1 != null) {
			ac1.oldX = x;
			ac1.oldY = y;
		}
		if (ac2 != null) {
			ac2.oldX = x;
			ac2.oldY = y;
		}
		try {
			iCanvas.igPointerPressed(x, y);
		} catch (Exception e) {
			if (MainGame.ifDebug)
				e.printStackTrace();
		}
	}

	/**
	 * Stores the release point for drawPoint, forwards the release, and only then resets the press
	 * point to -1 so the screen still sees it during its own handler.
	 */
	public void pointerReleased(int x, int y) {
		released_x = x;
		released_y = y;
		release_time = 0;
		release_dis = 0;
		if (isPointMove)
			isPointMove = false;
		try {
			iCanvas.igPointerReleased(x, y);
		} catch (Exception e) {
			if (MainGame.ifDebug)
				e.printStackTrace();
		}
		pointStartX = -1;
		pointStartY = -1;
	}

	/**
	 * The drag offset is measured from the press point, not the previous drag event.
	 */
	public void pointerDragged(int x, int y) {
		isPointMove = true;
		pointMoveX = x - pointStartX;
		pointMoveY = y - pointStartY;

		ac.pointMoveY = pointMoveY;
		ac1.pointMoveY = pointMoveY;
		ac2.pointMoveY = pointMoveY;
		try {
			iCanvas.igPointerDragged(x, y);
		} catch (Exception e) {
			if (MainGame.ifDebug)
				e.printStackTrace();
		}

	}

	/**
	 * Maps an icon id to an image: -1 is iconImages[9], 10000 and up index iconImages at id-10000,
	 * otherwise id/100 picks the goods sheet and id%100 the cell. So 523 is sheet 5 cell 23, and a
	 * cell past the sheet's end falls back to cell 0 of that sheet.
	 */
	public static Image getEquipImg(int eq) {
		Image img = null;
		if ((eq) == -1) {
			img = MainCanvas.iconImages[9];
		} else if (eq >= 10000) {
			img = MainCanvas.iconImages[eq - 10000];
		} else {
			byte index = 0;
			if (eq >= 100) {
				index = (byte) (eq / 100);
				eq -= index * 100;
			}
			if (eq < 0) {
				img = MainCanvas.goodImages[0][0];
			} else {
				if (eq >= MainCanvas.goodImages[index].length) {
					img = MainCanvas.goodImages[index][0];
				} else {
					img = MainCanvas.goodImages[index][eq];
				}
			}
		}
		return img;
	}

	/**
	 * Each sheet is ten square columns wide with side width/10, and the row count is height/side;
	 * a 400x160 sheet gives 40 px cells, 4 rows, 40 icons. The quick-bar sheet steps rows by half
	 * its height, so it is read as two rows.
	 */
	public void initGoodsImg() {
		goodImages = null;
		byte length = 8;
		goodImages = new Image[length][];
		Image img;
		int i;
		for (int g = 0; g < length; g++) {
			img = Image.createImage("/goods" + g + ".png");
			goodImages[g] = new Image[(img.getHeight() / (img.getWidth() / 10)) * 10];
			for (i = 0; i < goodImages[g].length; i++) {
				goodImages[g][i] = Image.createImage(img, (i % 10)
						* (img.getWidth() / 10), (i / 10) * (img.getWidth() / 10),
						img.getWidth() / 10, img.getWidth() / 10, 0);
			}
		}
		img = Image.createImage("/kuaijieicon.png");
		iconImages = new Image[(img.getHeight() / (img.getWidth() / 10)) * 10];
		for (i = 0; i < iconImages.length; i++)
			iconImages[i] = Image
					.createImage(img, (i % 10) * (img.getWidth() / 10),
							(i / 10) * (img.getHeight() / 2),
							img.getWidth() / 10, img.getWidth() / 10, 0);

		img = Image.createImage("/skill_icon.png");
		skillIcon = new Image[(img.getHeight() / (img.getWidth() / 10)) * 10];
		for (i = 0; i < skillIcon.length; i++)
			skillIcon[i] = Image.createImage(img, (i % 10)
					* (img.getWidth() / 10), (i / 10) * (img.getWidth() / 10),
					img.getWidth() / 10, img.getWidth() / 10, 0);

	}

	/**
	 * An empty cell falls back to icon 0; the index must still be inside the array.
	 */
	public Image getSkillIcon(int idx) {
		return skillIcon[idx] == null ? skillIcon[0] : skillIcon[idx];
	}

	/**
	 * Returns a value from startBase to endBase inclusive: for (2, 3) it is |n| % 2 + 2, so 2 or
	 * 3.
	 */
	public final int getRandomInt(int startBase, int endBase) {
		int i = random.nextInt();
		if (i < 0) {
			i = -i;
		}
		return i % (endBase + 1 - startBase) + startBase;
	}

	/**
	 * Also drops the block table read by openStream so it can be collected.
	 */
	public void closeStream(DataInputStream is) throws Exception {
		is.close();
		s_blockOffsets = null;
		System.gc();
	}

	/**
	 * Big-endian: bytes 0x01 0x2C give 300.
	 */
	static final int readUnsignedShort(byte[] buf, int offset) {
		return ((buf[offset] & 0xff) << 8) + ((buf[offset + 1] & 0xff));
	}

	/**
	 * The table holds cumulative end offsets, so a block runs from the previous end (0 for block
	 * 0) to its own end; with ends 100 and 250, block 1 is 150 bytes.
	 */
	public int getBlockSize(int blockID) {
		int offset = 0, endOffset;

		if (blockID > 0)
			offset = readUnsignedInt(s_blockOffsets, (blockID - 1) * 4);
		endOffset = readUnsignedInt(s_blockOffsets, blockID * 4);

		return endOffset - offset;
	}

	/**
	 * Reads the block count and offset table, then skips to where startBlock begins; -1 selects
	 * the last block. Offsets count from the first byte after the table.
	 */
	private DataInputStream openStream(String fn, int startBlock)
			throws Exception {
		// can read Byte,Boolean,Short,Int,long,UTF,line,
		// char,double,float,fully/parts of byte[]...
		DataInputStream is = new DataInputStream(fn.getClass()
				.getResourceAsStream(fn));
		s_blockNum = is.readUnsignedShort();

		s_blockOffsets = new byte[s_blockNum * 4];
		for (int j = 0; j < s_blockNum * 4; j++)
			s_blockOffsets[j] = is.readByte();

		int offset = 0;
		if (startBlock == -1)
			startBlock = s_blockNum - 1;

		if (startBlock > 0)
			offset = readUnsignedInt(s_blockOffsets, (startBlock - 1) * 4);
		is.skip(offset);

		return is;
	}

	/**
	 * Big-endian four-byte read; values of 2^31 and above come out negative in an int.
	 */
	static final int readUnsignedInt(byte[] buf, int offset) {
		return ((buf[offset] & 0xff) << 24) + ((buf[offset + 1] & 0xff) << 16)
				+ ((buf[offset + 2] & 0xff) << 8) + ((buf[offset + 3] & 0xff));
	}

	/**
	 * Loads map_<id>.png; on screens 480 wide or narrower, ids 102 to 104 use map_100.png. A null
	 * image falls back to map_100 for ids above 100 and map_3 otherwise; load errors are printed
	 * only in debug mode.
	 */
	public void changMap(int gmID, int layer, String currentmapmusicnum) {
		try {
			map = Image.createImage("/map_" + gmID + ".png");
			if (ICanvas.ScreenWidth <= 480) {
				if (gmID > 100) {
					if (gmID == 102 || gmID == 103 || gmID == 104) {
						map = Image.createImage("/map_100.png");
					}
				}
			}
			if (map == null) {
				if (gmID > 100) {
					map = Image.createImage("/map_100.png");
				} else {
					map = Image.createImage("/map_3.png");
				}
			}
		} catch (Exception e) {
			if (MainGame.ifDebug)
				e.printStackTrace();
		}
	}

	/**
	 * Draws the background three times side by side from beijingX with the same anchor, so the map
	 * stays covered as beijingX moves left.
	 */
	public void showMap(Graphics g) {
		try {
			g.drawImage(map, beijingX, ScreenHeight + ViewY, 0x20 | 4);// 背景
			int bjx = beijingX + map.getWidth();
			g.drawImage(map, bjx, ScreenHeight + ViewY, 0x20 | 4);// 背景
			bjx += map.getWidth();
			g.drawImage(map, bjx, ScreenHeight + ViewY, 0x20 | 4);
		} catch (Exception ex) {
			GameInput.Info("show map: " + ex.getMessage());
		}
	}

	/**
	 * Missing stamina times 12 minutes, shown as hours and minutes with zero parts left out: 7
	 * missing points is 84 minutes, "1小时24分钟"; full stamina gives "".
	 */
	public String getTiliString() {
		String string = "";
		if ((theGame.ogMember.meMaxSP - theGame.ogMember.meSP) * 12 / 60 <= 0) {

		} else {
			string = (theGame.ogMember.meMaxSP - theGame.ogMember.meSP) * 12
					/ 60 + "小时";
		}
		if ((theGame.ogMember.meMaxSP - theGame.ogMember.meSP) * 12 % 60 <= 0) {

		} else {
			string = string
					+ ((theGame.ogMember.meMaxSP - theGame.ogMember.meSP) * 12 % 60)
					+ "分钟";
		}
		return string;
	}

	/**
	 * Clears the four pending attribute-point additions.
	 */
	public void initAdd() {
		addStrength = 0; // 力量
		addIntellegence = 0; // 智力
		addAgility = 0; // 敏捷
		addStamina = 0; // 体力
	}

	/**
	 * Sorts v in place, highest banggong first for channel 0 and highest level otherwise, and
	 * returns a new vector in that order. Levels [3, 9, 5] become [9, 3, 5] after i = 0 and [9, 5,
	 * 3] after i = 1.
	 */
	public Vector paixu(Vector v, int channel) {
		Vector new_v = new Vector();
		for (int i = 0; i < v.size(); i++) {
			for (int j = i + 1; j <= v.size() - 1; j++) {
				Member m = (Member) v.elementAt(i), n = (Member) v.elementAt(j);
				if (channel == 0) {
					if (m.banggong < n.banggong) {
						v.setElementAt(n, i);
						v.setElementAt(m, j);
					}
				} else {
					if (m.ogmLevel < n.ogmLevel) {
						v.setElementAt(n, i);
						v.setElementAt(m, j);
					}
				}
			}
			new_v.addElement((Member) v.elementAt(i));
		}
		return new_v;
	}

	/**
	 * Opens a pop-up menu with the given rows and the cursor on the first row.
	 */
	public void setMenuItem(String[] Menu) {
		openSubMenu = 1;
		leftMenuSelect = 0;
		this.middleStr = Menu;
	}

	private void coutKey(int igGameMenu) {
		if (igGameMenu != 117) {
			this.openLeftMenu = 0;
		}
	}

	/**
	 * Moves the NPC menu cursor; the rows that fit are lenMenu/(fontHeight+2). With lenMenu 88 and
	 * font height 20 four rows fit, so stepping onto the fifth row scrolls by one, and down from
	 * the last row wraps to the top.
	 */
	public void minKey(int key) {
		switch (key) {
		case -2:
			if (cmdDatas != null) {
				select++;
				if (select + 1 > cmdDatas.size()) {
					select = 0;
					moveSelect = 0;
				}
				if (select + 1 > lenMenu / (ICanvas.fontHeight + 2)) {
					moveSelect++;
				}
			}
			break;
		// Up from the first row wraps to the last and scrolls so the final page is shown.
		case -1:
			select--;
			if (moveSelect > 0) {
				moveSelect--;
			}
			if (select < 0 && cmdDatas != null) {
				moveSelect = cmdDatas.size() - lenMenu
						/ (ICanvas.fontHeight + 2);
				select = cmdDatas.size() - 1;
			}
			break;
		}
	}

	/**
	 * Pop-up menu cursor: the rows that fit are (ScreenHeight-30)/(fontHeight+4) - 1, which is 17
	 * on a 480 px screen with 20 px text; the scroll never goes past length - rows.
	 */
	public void keyLeft(int key) {
		int num = (ScreenHeight - 30) / (ICanvas.fontHeight + 4) - 1;
		switch (key) {
		case -2:
			leftMenuSelect++;
			if (leftMenuSelect > middleStr.length - 1) {
				leftMenuSelect = 0;
				moveMenuSelect = 0;
			}
			if (leftMenuSelect + 1 > num) {
				if (moveMenuSelect < middleStr.length - num) {
					moveMenuSelect++;
				}
			}
			break;
		case -1:
			leftMenuSelect--;
			if (leftMenuSelect < 0) {
				if (middleStr.length > num) {
					moveMenuSelect = middleStr.length - num + 1;
				}
				leftMenuSelect = middleStr.length - 1;
			}
			if (moveMenuSelect > 0) {
				moveMenuSelect--;
			}
			break;
		}
	}

	/**
	 * Same cursor logic for the top cascade-menu level, with (ScreenHeight-60)/(fontHeight+3) rows
	 * visible.
	 */
	public void keyMenu(int key) {
		int num = (ICanvas.ScreenHeight - 60) / (ICanvas.fontHeight + 3);
		int lengh = ((MenuClass) menuVector.elementAt(menuVector.size() - 1)).menuString.length;
		switch (key) {
		case -2:
			menuIndex++;
			if (menuIndex > lengh - 1) {
				menuIndex = 0;
				menuMove = 0;
			}
			if (menuIndex + 1 > num) {
				if (menuMove < lengh - num) {
					menuMove++;
				}
			}
			break;
		case -1:
			menuIndex--;
			if (menuIndex < 0) {
				if (lengh > num) {
					menuMove = lengh - num + 1;
				}
				menuIndex = lengh - 1;
			}
			if (menuMove > 0) {
				menuMove--;
			}
			break;
		}
	}

	/**
	 * Each ranking row sends command 33118 with its own type code in "NPCID": rows 0 to 6 send 0,
	 * 4, 2, 1, 7, 8 and 9, and the title is set for the result screen.
	 */
	public void keyTop(int index) {
		switch (index) {
		case 0:
			titleBank = "道行排行";
			buyNum = 1;
			theGame.mgHasttable.put("NPCID", "0");
			theGame.gameSendCmd(33118, true); // 排行榜
			break;
		case 1:
			titleBank = "财富排行";
			buyNum = 1;
			theGame.mgHasttable.put("NPCID", "4");
			theGame.gameSendCmd(33118, true); // 排行榜
			break;
		case 2:
			titleBank = "鱼塘排行";
			buyNum = 1;
			theGame.mgHasttable.put("NPCID", "2");
			theGame.gameSendCmd(33118, true); // 排行榜
			break;
		case 3:
			titleBank = "农场排行";
			buyNum = 1;
			theGame.mgHasttable.put("NPCID", "1");
			theGame.gameSendCmd(33118, true); // 排行榜
			break;
		case 4:
			titleBank = "烹饪排行";
			buyNum = 1;
			theGame.mgHasttable.put("NPCID", "7");
			theGame.gameSendCmd(33118, true); // 排行榜
			break;
		case 5:
			titleBank = "炼丹排行";
			buyNum = 1;
			theGame.mgHasttable.put("NPCID", "8");
			theGame.gameSendCmd(33118, true); // 排行榜
			break;
		case 6:
			titleBank = "炼器排行";
			buyNum = 1;
			theGame.mgHasttable.put("NPCID", "9");
			theGame.gameSendCmd(33118, true); // 排行榜
			break;
		}
	}

	/**
	 * Digit keys '1' to '9' give rows 1 to 9; '0' and any other code give 0.
	 */
	public int getMenuIndex(int key) {
		int index = 0;
		switch (key) {
		case 49:
			index = 1;
			break;
		case 50:
			index = 2;
			break;
		case 51:
			index = 3;
			break;
		case 52:
			index = 4;
			break;
		case 53:
			index = 5;
			break;
		case 54:
			index = 6;
			break;
		case 55:
			index = 7;
			break;
		case 56:
			index = 8;
			break;
		case 57:
			index = 9;
			break;
		}
		return index;
	}

	/**
	 * Puts the cursor on the digit's row and scrolls only when that row would be below the visible
	 * rows.
	 */
	public void setCaseIndex(int key) {
		menuIndex = getMenuIndex(key);
		int num = (ICanvas.ScreenHeight - 60) / (ICanvas.fontHeight + 3);
		if (menuIndex > num - 1) {
			menuMove = menuIndex - (num - 1);
		} else {
			menuMove = 0;
		}
	}

	/**
	 * List cursor: up/down step with wrap-around, left/right jump a page of (ScreenHeight -
	 * 2*fontHeight - 14)/(fontHeight+4) rows and stop at the ends. Down with a null list resets to
	 * 0.
	 */
	public void keyFriend(int key, Vector v) {
		int num = (ScreenHeight - ICanvas.fontHeight * 2 - 14)
				/ (ICanvas.fontHeight + 4);
		switch (key) {
		case -2:
			if (v == null || friendSelect >= v.size() - 1)
				friendSelect = 0;
			else
				friendSelect++;
			break;
		case -1:
			friendSelect--;
			if (friendSelect < 0) {
				friendSelect = v.size() - 1;
			}
			break;
		case -3:
			friendSelect -= num;
			if (friendSelect < 0)
				friendSelect = 0;
			break;
		case -4:
			friendSelect += num;
			if (friendSelect > v.size() - 1)
				friendSelect = v.size() - 1;
			break;
		}
	}

	public void gameInsert(Graphics g) {
	}

	/**
	 * NPCs with ogmSex 55 are drawn as two images, the second mirrored to its right; others use
	 * their own transform. Type 3 NPCs get a green name, and on another player's home floor
	 * certain type 32 members get the visited player's head above them when "Ifketou" is 0.
	 */
	public void drawNPC(Graphics g, Member Monster) {
		g.setClip(0.0F, 0.0F, ScreenWidth, ScreenHeight);
		if (Monster.iImageRole != null) {
			if (Monster.ogmSex == 55) {
				// left half as is, right half mirrored
				g.drawRegion(Monster.iImageRole, 0, 0,
						Monster.iImageRole.getWidth(),
						Monster.iImageRole.getHeight(), 0, Monster.drawX
								- Monster.iImageRole.getWidth(), Monster.drawY
								+ MainCanvas.ViewMapY, 4 | 0x20);
				g.drawRegion(Monster.iImageRole, 0, 0,
						Monster.iImageRole.getWidth(),
						Monster.iImageRole.getHeight(), 2, Monster.drawX,
						Monster.drawY + MainCanvas.ViewMapY, 4 | 0x20);
			} else {
				g.drawRegion(Monster.iImageRole, 0, 0,
						Monster.iImageRole.getWidth(),
						Monster.iImageRole.getHeight(), Monster.transform,
						Monster.drawX, Monster.drawY + MainCanvas.ViewMapY,
						33);
			}
		}
		if (Monster.type == 3 && Monster.ogmSex != 7)
			drawFont(g, Monster.ogmName, Monster.drawX
					- ICanvas.font.stringWidth(Monster.ogmName) / 2,
					Monster.drawY + MainCanvas.ViewMapY
							- Monster.iImageRole.getHeight()
							- ICanvas.fontHeight - 5, 0, 0xff00);// 名字
		if (gameHome.playerLandID != theGame.ogMember.ogmUID
				&& gameKeting != null && gameHome.roomType == 1
				&& Monster.type == 32 && Monster.monsterType == 3
				&& Byte.parseByte((String) theGame.mgHasttable.get("Ifketou")) == 0) {
			if (gameKeting.playerTou != null)
				drawRegion(g, gameKeting.playerTou, 36, 36, 27, 27, 0,
						Monster.drawX - 12, Monster.drawY + MainCanvas.ViewMapY
								- 60);
		}
	}
	/**
	 * 进入战斗
	 */
	public void goFight(int toMenu)
	{
		// Switches the pop-up UI to the fight menu and resets the fight state so drawFight starts
		// from its waiting phase.
		gamePlaying.gamePopUp.toGameUI(toMenu,-1);
		initFight();
	}
	/**
	 * 战斗返回
	 */
	public void backFight()
	{
		// Clears the fight flag before restoring the game UI, so igDisplays stops calling
		// drawFight.
		ifFightType=false;
		gamePlaying.gamePopUp.backGameUI();
	}
	/**
	 * Puts drawFight back at its waiting phase: not begun, phase -1 and no current message.
	 */
	public void initFight()
	{
		ifFightType=true;
		ifBegin=false;//战斗是否开始
		myFightType=-1;//我的方案
		fightIndex=-1;
	}
	/**
	 * Acts on the chat action menu; chatStation chooses the row order, and rows map to: input a
	 * chat line, invite the sender with command 33054 or add them with 34002, open the friend
	 * list, or open the chat filter settings.
	 */
	public void chatFireKey()
	{
		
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
				// With friends loaded the friend list opens at once; otherwise they are requested
				// with command 34004 and the current home state.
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
						// The message acted on is the one at cutString's chat cursor; acting on
						// one's own message only shows a tip.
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

				 // Looking at a message that links an item requests its details with command 34055
				 // using the sender, link type, item id and name.
				 if(upMsg1.ifGoods>-1)
				 {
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
	
	public void drawLeftMenu(Graphics g,String str[])
	{
	}
	/**
	 * Draws each menu level as a column; levels go left to right, or leftwards from 43 px inside
	 * the right edge when igGameMenu is 34. The open level uses menuIndex/menuMove, lower ones
	 * their saved cursor and scroll.
	 */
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
						g.drawImage(menu_1, x, y+yOffset+j*oHeight-menuMove*oHeight+((menu_2.getHeight()-menu_1.getHeight())>>1), 0x14);	
						
					}
					else{
						g.drawImage(menu_2, x, y+yOffset+j*oHeight-menuMove*oHeight, 0x14);	
					}
					// Rows are numbered from 1; the last row is labelled "0" only when the level
					// has ten or more rows.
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
		
	}//滚动
	int dchange=0;
	/**
	 * Draws one page of the list around friendSelect: rows per page are (box_Height - fontHeight -
	 * 42)/(fontHeight + dchange), so 280 px, 20 px text and 20 spacing give 5, and friendSelect 7
	 * starts the page at row 5.
	 */
	public void drawLRlist(Graphics g,Vector list,int menu)
	{
		if(list==null)return;
		if(list.size()==0)return;
		  int x=box_X+5;
		  int y=box_Y;
		  int rows=(box_Height-ICanvas.fontHeight-42)/(ICanvas.fontHeight+dchange);//每页行数
		  int angle=10;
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
			  // List 0x5c shows the count summary in row 0 and "name done/need level" in the
			  // others; list 0x5d shows senders.
			  case 0x5c:
				  String drawInfo="";
				  if(i==0)drawInfo="[次数："+curNum+"/"+totalNum+"]";
				  else
					  drawInfo=((Goods)list.elementAt(i)).EquipName+" "
						  +((Goods)list.elementAt(i)).timeM+"/"+((Goods)list.elementAt(i)).timeH+" "
						  +"等级："+((Goods)list.elementAt(i)).level;
				  if((i==friendSelect)&&ICanvas.font.stringWidth(drawInfo)>ScreenWidth-65){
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
					  g.drawString(user,x+32,
							  y+18+(i%rows)*(ICanvas.fontHeight+dchange), 0);
				  break;
			  }
				  
		  }
	           
		           // Page arrows appear only when the list is longer than one page: right while
		           // rows follow, left when the page is not the first.
		           if(list.size()> rows){
		        	   gameCount=(byte)(gameCount+1);
		        	   gameCount=gameCount>60?0:gameCount;
		        	   x=box_X+box_Width;
		        	   y=box_Y+box_Height/2;
		        	  if(yBegin+rows<list.size()){
		        	   g.setClip(x-20,y-10,50,50);
		        	   drawTriangleR(g,x,y,0xffe75f);
		        	  }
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
		// Draws the text four times in the outline colour one pixel left, right, up and down, then
		// once in the fill colour on top.
		g.setFont(ICanvas.font);
		g.setColor(r,gg,b);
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
		// Darkens the game screen behind the indicator only when gamePlaying is active and the
		// pending command is not 33375, 33275 or 34076.
		if((gamePlaying!=null)&&(gamePlaying.gamemiss!=null))
		{
			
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
		// Six empty slots with three lit slots at igGameValues%8 - 2 to igGameValues%8; at 0 only
		// slot 0 is lit, and at 7 only slot 5 is inside the clip, so the group slides across.
		int x= ScreenWidth/2 - (loading0.getWidth()+1)*3; 
		int y= (ScreenHeight- loading0.getHeight())/2;
		g.setClip(x, y, (loading0.getWidth()+1)*6, loading0.getHeight());
		for(int i=0;i<6;i++)
			g.drawImage(loading0,x+i*(loading0.getWidth()+1), y,20);
		g.drawImage(loading1,x+(igGameValues%8-2)*(loading0.getWidth()+1), y,20);
		g.drawImage(loading1,x+(igGameValues%8-1)*(loading0.getWidth()+1), y,20);
		g.drawImage(loading1,x+(igGameValues%8+0)*(loading0.getWidth()+1), y,20);
		g.setClip(ScreenWidth/2-ICanvas.font.stringWidth(str)/2-5,y+loading0.getHeight(),ICanvas.font.stringWidth(str)+10, ICanvas.fontHeight+4);
		// The caption sits on a translucent black strip 5 px wider than the text on each side.
		drawAlpImage(g,ScreenWidth/2-ICanvas.font.stringWidth(str)/2-5,y+loading0.getHeight(),ICanvas.font.stringWidth(str)+10, ICanvas.fontHeight+4,0xa1000000);
		g.setColor(0xffffff);
		g.drawString(str , ScreenWidth/2 , y+loading0.getHeight(), 0x11);
	}

	/** Draws a line of text; text wider than 390 pixels scrolls left. */
	public void drawDGLInfo(Graphics g,String info, int x, int y){
		// Text wider than 390 px scrolls left 4 px per frame from the screen centre and restarts
		// just right of the centre once its whole width has passed; shorter text is centred.
		int sw = ICanvas.ScreenWidth - 8;
		g.setFont(ICanvas.font);
		g.setColor(255, 255, 255);
		int infoWidth = ICanvas.font.stringWidth(info);
		if (infoWidth > 390) {
			payPre -= 4;
			g.setClip(x + 5, y, 390, 56);
			g.drawString(info, ScreenWidth / 2 + payPre, y, 20);

			if (payPre < -infoWidth) {
				payPre = ICanvas.fontWidth * 2 + 4;
			}
		} else {
			g.setClip((ScreenWidth-infoWidth)/2-20, y, infoWidth+40, 56);
			g.drawString(info, ScreenWidth / 2, y, 17);
		}
	}
	/** Draws a line of text clipped to the given width; wider text scrolls left. */
	public void drawSrollWidth(Graphics g,String info, int x, int y,int ww,int hh){
		// Same marquee as drawDGLInfo clipped to ww; it starts 80 px left of centre and restarts
		// once the offset is below half the screen width minus the text width.
		int sw = ICanvas.ScreenWidth - 8;
		int infoWidth = ICanvas.font.stringWidth(info);
		g.setClip(x, y, ww, 56);
		if (infoWidth > ww) {
			payPre -= 4;
			g.drawString(info, ScreenWidth/2-80 + payPre, y, 20);

			if (payPre < ScreenWidth/2-infoWidth) {
				payPre = ICanvas.fontWidth * 2 + 4;
			}
		} else {
			g.drawString(info, ScreenWidth / 2, y, 17);
		}
	}
	/**
	 * Draws info centred on a translucent strip in the middle of the screen and restores the full
	 * clip.
	 */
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
			hechengResNum = 0;
			if (g.EquipUID == ((Goods)theGame.ogMember.HeroEquiment.elementAt(k)).EquipUID){
				hechengResNum+=((IObject)theGame.ogMember.HeroEquiment.elementAt(k)).EquipNum;
			}
		}
		return hechengResNum;
	}
	
	
	/**
	 * Draws the panel title and wrapped tips, then the two labels at fixed offsets from the centre
	 * with seleteNum choosing which one is emphasised.
	 */
	public void drawTipsDialg(Graphics g, String title, String tips,String[] pngName){	
		 drawBG(g,title);
		int sw2=ICanvas.ScreenWidth;
		int tw2=ICanvas.font.stringWidth(title);
		int sw3=(sw2-tw2)>>1;
        g.setColor(-1);
        g.setColor(255, 255, 255);
        cutString.drawRowText(g, tips, null, box_X+20, box_Y+15, box_Width-40, box_Height-30-ICanvas.fontHeight, false, false, 0x67E514);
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
			// Same outline as the other drawFont, with top-left anchor and a full-screen clip set
			// first.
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
	/**
	 * Like drawFont with the same anchor, but also resets the clip after drawing.
	 */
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
		// The clip is estimated as character count times fontWidth, so wide glyphs can be cut at
		// the right.
		g.setFont(ICanvas.font);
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
	/**
	 * Only y is used: the strip is always 450 px wide and centred on the screen.
	 */
	public void drawTipImg(Graphics g, int x, int y, int tw) {
		drawAlpImage(g, (ICanvas.ScreenWidth-450)/2, y, 450, 50,0xA1000000);
	}
	
	/**
	 * The text area is the dialog background width; npcFontH records how far the text runs past
	 * what cutString can show.
	 */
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
        npcFontH = (h-cutString.maxArrayCount)*ICanvas.fontHeight;
	}

	/**
	 * Shows one region of img by drawing the whole image shifted by (lx, rx) inside a clip of wh x
	 * hh; drawSelectIcon uses it to cut one of seven icons from a strip.
	 */
	public final void drawClipImage(Graphics g, float pSx0,float pSy0,float wh,float hh,float lx,float rx,Image img){
		if(img==null){
			return;
		}
		g.setClip(pSx0, pSy0, wh, hh);
		g.drawImage(img, pSx0 - lx, pSy0 - rx, 20);
		g.setClip(0, 0, ScreenWidth, ScreenHeight);
	}
	/** Draws the left and right soft-key buttons; nothing is drawn when the left label is empty. */
	public void drawLR(Graphics g, String l, String r) {
		// The strip has five cells in this order: 确定, 菜单, 返回, 查看, 功能. Unknown labels draw nothing,
		// and an empty left label skips the right button too.
		Image dImg=menuDown;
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

	/**
	 * The second clip equals the full screen while ScreenWidth/Height match the ICanvas values.
	 */
	public void drawTSBg(Graphics g, String title) {
		g.setClip(0, 0, ScreenWidth, ScreenHeight);
		g.setClip((ICanvas.ScreenWidth -ScreenWidth)/2, (ICanvas.ScreenHeight -ScreenHeight)/2, ScreenWidth, ScreenHeight);
	}
	public void drawBG(Graphics g, String title){
	}
	/**
	 * Slot names by position; 7 and 9 are both rings, and 13 or any unknown position gives "".
	 */
	public String getPosEquip(int typ){
		String pe="";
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
	/**
	 * Layers are drawn back to front: the mount sprite if present, body, clothes effect, head,
	 * weapon and weapon effect. A transformed member shows only the body, and with a mount the
	 * clothes effect is raised 32 or 25 px depending on isMa.
	 */
	public void drawPlayerEquip(Graphics g,int deadX, int deadY, Member w) {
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
    		if(w.ifbianXing){
    			w.ani.setPosition(deadX, deadY);
    			w.ani.paint(g);
    		}else{
				w.ma.setPosition(deadX, deadY);
				w.ma.paint(g);
	    		w.ani.setPosition(deadX, deadY);
				w.ani.paint(g);
				int plus=0;
				if(w.yifuLV>0&&w.yftx!=null){//衣服特效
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

	/**
	 * The box is always half the screen wide and centred; its height is the wrapped line count
	 * times the font height plus 10. The x, width and height arguments are not used.
	 */
	public void drawkuang(Graphics g,String s,int x,int y,int width,int height) {
		int sw = ICanvas.ScreenWidth/2;
		int topx = (ICanvas.ScreenWidth - sw)/2;
		int topy = y;
		
		g.setClip(topx, topy, ICanvas.ScreenWidth, ICanvas.ScreenHeight);
		int line = gameMenu.getStringLine(s, sw-8);
		int h = line*ICanvas.fontHeight+10;

		
		int circleH = 10;
		g.setClip(0, 0, ICanvas.ScreenWidth, ICanvas.ScreenHeight);
		g.setColor(0xF3B842);
		g.fillRoundRect(topx, topy-11, sw-2, h+21, circleH, circleH);
		g.setColor(0xA48769);
		g.fillRoundRect(topx+2, topy-9, sw-6, h+17, circleH, circleH);
		
		g.setColor(0xE6D7BD);
		g.fillRoundRect(topx+6, topy-5, sw-14, h+9, circleH, circleH);
		
		g.setColor(0x8F3F0A);
		
		cutString4.drawRowText(g, s, null, topx+6, topy, sw-8, h, true, false, 0);
	}

	/**
	 * The dialog is 128 px narrower than the screen and two lines taller than the text; the
	 * buttons sit on its bottom edge and LRselet picks which one uses the highlight image.
	 */
	public void drawYesNo(Graphics g,String s,String l,String r,int x,int y,int width,int height) {
		int w,h;
		w = ICanvas.ScreenWidth-128;
		int i1 = (ICanvas.ScreenWidth - w)>>1;
		
		g.setClip(0, 0, ICanvas.ScreenWidth, ICanvas.ScreenHeight);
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
			if(LRselet==0)
				g.drawImage(zibj, i1+10, y+h-5-downmenu.getHeight(), 20);
			else
				g.drawImage(downmenu, i1+10, y+h-5-downmenu.getHeight(), 20);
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
	
	/**
	 * Runs one frame of the fight: it advances myFightType, draws the background, both fighters'
	 * name, level, HP bar and cultivation, and then the fighters. It returns at once without
	 * fighters or messages.
	 */
	public void drawFight(Graphics g) {
		if (fightMember == null||fightMsg==null)
			return;
		g.setClip(0, 0, ICanvas.ScreenWidth, ICanvas.ScreenHeight);
		g.setColor(0x000000);
		g.fillRect(0, 0, ICanvas.ScreenWidth, ICanvas.ScreenHeight);
		if (!ifBegin) {
			// After a fight ends (phase 4 or 7), 30 idle frames pass before the fight data is
			// cleared and ifFightType drops, which ends the fight screen.
			if (myFightType == 4 || myFightType == 7) {
				if (igGameValues++ > 30) {
					fightMember = null;
					fightMsg = null;
					this.gamePlaying.V_HP.removeAllElements();
					igGameValues = 0;
					openSubMenu = -1;
					ifFightType = false;
				}
			} else if (myFightType == -1) {
				// The fight starts after 15 frames: in an artefact duel the local player gets the
				// artefact sprite and action 9 and the opponent action 0; otherwise both get
				// action 1.
				if (igGameValues++ > 15) {
					for (int i = 0; i < fightMember.length; i++) {
						if(fightMsg[0].fightType==1&&fightMember[i].ogmUID ==theGame.ogMember.ogmUID){
							try {
								fightMember[i].fabao = new SpriteX(
										"/fabao.sprite", "/fabao.png");
								fightMember[i].fabao.setAction(0);
								gamePlaying.setMemberAction(fightMember[i], 9);
								gamePlaying.setMemberAction(fightMember[Math.abs(1-i)], 0);
								} catch (Exception e) {
									e.printStackTrace();
								}
						}else{
							gamePlaying.setMemberAction(fightMember[i], 1);
						}
					}
					myFightType = 0;
					ifBegin = true;
					igGameValues = 0;
				}
			}
		}
		// The map background is hidden during artefact-duel phases 0 and 1 and during phase 3 of a
		// normal fight.
		if(fightMsg!=null&&fightMsg[0].fightType == 1){
			if(myFightType!=0&&myFightType!=1){
				showMap(g);
			}
		}else{
			if(myFightType!=3){
				showMap(g);
			}
		}
		if (ifBegin) 
		if(fightMsg[0].fightType == 1)
			switch (myFightType) {
			// Waits for the artefact animation's last frame, then gives the opponent five
			// projectiles: the first on the opponent, the others at random points up to 70 px
			// away.
			case 0:
				for (int i = 0; i < fightMember.length; i++) {
					if(fightMember[i].fabao!=null&&fightMember[i].fabao.actionData!=null&&fightMember[i].fabao.actionIndex>=0){
						if(fightMember[i].fabao.sequenceIndex>=fightMember[i].fabao.actionData[fightMember[i].fabao.actionIndex][1]-1){
							
							fightMember[i].fabao.sequenceIndex=0;
							fightMember[i].fabao=null;
							try {
							fightMember[Math.abs(1-i)].gongFabao=new SpriteX[5];
							fightMember[Math.abs(1-i)].gongFaBaoIs=new int[5][2];
							for (int j = 0; j <fightMember[Math.abs(1-i)].gongFabao.length;j++) {
								fightMember[Math.abs(1-i)].gongFabao[j] = new SpriteX(
										"/gongfabao.sprite", "/gongfabao.png");
								fightMember[Math.abs(1-i)].gongFabao[j].setAction(0);
								if(j==0){
									fightMember[Math.abs(1-i)].gongFaBaoIs[j][0]=fightMember[Math.abs(1-i)].drawX;
									fightMember[Math.abs(1-i)].gongFaBaoIs[j][1]=fightMember[Math.abs(1-i)].drawY;
								}else{
									fightMember[Math.abs(1-i)].gongFaBaoIs[j][0]=getRandomInt(fightMember[Math.abs(1-i)].drawX-70,fightMember[Math.abs(1-i)].drawX+70);
									fightMember[Math.abs(1-i)].gongFaBaoIs[j][1]=getRandomInt(fightMember[Math.abs(1-i)].drawY-70,fightMember[Math.abs(1-i)].drawY+70);
								}
							}
							} catch (Exception e) {
								e.printStackTrace();
							}
							gamePlaying.setMemberAction(fightMember[Math.abs(1-i)], 0);
							myFightType = 1;
							break;
						}
					}
				}
				break;
			case 1:
				// Once every projectile on the fightID side has finished, that side's HP drops to
				// 0 and the duel ends in phase 7.
				for (int i = 0; i < fightMember.length; i++) {
					if (fightMsg[0].fightID== fightMember[i].ogmUID  ) {
						boolean ifb = true;
						for (int j = 0; j < fightMember[i].gongFabao.length; j++) {
							if (fightMember[i].gongFabao[j] != null)
								ifb = false;
						}
						if(ifb){
							fightMember[Math.abs(1-i)].gongFaBaoIs=null;
							fightMember[i].gongFabao = null;
							fightMember[i].meHP = 0;
							
							gamePlaying.setMemberAction(fightMember[Math.abs(1-i)], 0);
							igGameValues = 0;
							ifBegin = false;
							myFightType = 7;
						}
						break;
					}
				}
				
				break;
			}
		else
			switch (myFightType) {//攻击
			// Both fighters walk towards the centre; as soon as one reaches its stop (50 px left
			// of centre facing right, 30 px right facing left) both are placed there and get buff
			// 2 or 3.
			case 0:
				boolean ifA = false;
				for (int i = 0; i < fightMember.length; i++) {
					if (fightMember[i].transform ==2) {
						fightMember[i].drawX += fightMember[i].speedX;
						if (fightMember[i].drawX >= ICanvas.ScreenWidth / 2 - 50) {
							fightMember[i].drawX = (short) (ICanvas.ScreenWidth / 2 - 50);
							ifA = true;
						}
					} else {
						fightMember[i].drawX -= fightMember[i].speedX;
						if (fightMember[i].drawX <= ICanvas.ScreenWidth / 2 + 30) {
							fightMember[i].drawX = (short) (ICanvas.ScreenWidth / 2 + 30);
							ifA = true;
						}
						
					}
				}	
				if (ifA) {
					myFightType = 1;
					for (int i = 0; i < fightMember.length; i++) {
						initZhan(fightMember[i],getRandomInt(2, 3));
						if (fightMember[i].transform ==2) {
							fightMember[i].drawX = (short) (ICanvas.ScreenWidth / 2 - 50);
						} else {
							fightMember[i].drawX = (short) (ICanvas.ScreenWidth / 2 + 30);
						}
					}
				}
				break;// 战斗前进
			case 1:
				boolean isA = false;
				// Waits until at least one fighter has neither buff animation running, clears both
				// buffs, and starts the charge image (state 8).
				for (int i = 0; i < fightMember.length; i++) {
					if (fightMember[i].playerState[17]||fightMember[i].playerState[19])
						continue;
					else {
						fightMember[i].playerState[17] = false;
						fightMember[i].playerState[19] = false;
						fightMember[i].jiagong = null;
						fightMember[i].jiabao = null;
						isA = true;
					}

				}
				if (isA) {
					for (int i = 0; i < fightMember.length; i++) {
						fightMember[i].playerState[8] = true;
						if (fightMember[i].transform ==2) {
							fightMember[i].drawX = (short) (ICanvas.ScreenWidth / 2 - 50);
						} else {
							fightMember[i].drawX = (short) (ICanvas.ScreenWidth / 2 + 30);
						}
					}
					myFightType = 2;
				}
				break;// 战斗
			case 2:
				
				// drawFighter raises jinengCount once per charging fighter each frame; after more
				// than 10 the fighters swap sides, get a random skill effect and action 4, and the
				// device vibrates when shaking is on.
				if (gamePlaying.jinengCount > 10) {
					for (int i = 0; i < fightMember.length; i++) {
						fightMember[i].playerState[8] = false;
						if (fightMember[i].transform ==2) {
							fightMember[i].drawX = (short) (ICanvas.ScreenWidth / 2 + 40);
						} else {
							fightMember[i].drawX = (short) (ICanvas.ScreenWidth / 2 - 40);
						}
						initJineng(fightMember[i], getRandomInt(1, 4));
						gamePlaying.setMemberAction(fightMember[i], 4);

					}
					gamePlaying.jinengCount = 0;
					myFightType = 3;
					if (theGame.ifShake) {
						g.vibrator.vibrate(50L);
					}
				}
				break;// 战斗
			case 3:
				boolean isB = false;
				// When at least one fighter has no group-attack effect left, the round ends.
				for (int i = 0; i < fightMember.length; i++) {
					if (fightMember[i].playerState[24] || fightMember[i].playerState[25] || fightMember[i].playerState[26]) {

						continue;
					} else {
						isB = true;
						fightMember[i].playerState[14] = false;
						fightMember[i].leipi = null;
					}

				}
				if (isB) {
					myFightType = 4;
					
				}
				break;// 战斗
			// The fighter whose uid equals fightMsg[0].fightID drops to 0 HP, the other goes idle,
			// and ifBegin clears so the waiting branch counts down to the end.
			case 4:
				igGameValues = 0;
				ifBegin = false;
				myFightType = 4;
				for (int i = 0; i < fightMember.length; i++) {
					if(fightMember[i].ogmUID==fightMsg[0].fightID){
						fightMember[i].meHP = 0;
					}
					else{
						gamePlaying.setMemberAction(fightMember[i], 0);
					}
				}
				break;// 战斗回合结束
			}
		if (fightMember != null) {
			drawFont(g,fightMember[0].ogmName, 25, 0, 0, 0XC1FF79);
			int blood = gamePlaying.fighthp.getWidth();
			g.setClip(0, 0, ICanvas.ScreenWidth, ScreenHeight);

			g.drawImage(gamePlaying.jialevelbjimg, 0, ICanvas.fontHeight,
					Graphics.LEFT | Graphics.TOP);
			this.drawShuZi(g, gamePlaying.shuzImage, fightMember[0].ogmLevel+"", 11,
					ICanvas.fontHeight+16, gamePlaying.shuzImage.getWidth()
							/ 11, gamePlaying.shuzImage.getHeight());

			g.drawImage(gamePlaying.jiakuangimg,  35, ICanvas.fontHeight +17,
					Graphics.LEFT | Graphics.TOP);
			g.drawImage(gamePlaying.levelbj,  35, ICanvas.fontHeight +19,
					Graphics.LEFT | Graphics.TOP);
			// The HP bar is clipped to meHP * width / meMaxHP; a 100 px bar at 30/120 HP shows 25
			// px.
			g.setClip(35, ICanvas.fontHeight +18, fightMember[0].meHP
					* blood / fightMember[0].meMaxHP, 15);
			g.drawImage(gamePlaying.fighthp,  35, ICanvas.fontHeight +18,
					Graphics.LEFT | Graphics.TOP);
			String stringHp = fightMember[0].meHP + "/" + fightMember[0].meMaxHP;
			// The HP text is centred by counting characters against the width of "0" and assuming
			// 5 px per digit image.
			drawShuZi(g, gamePlaying.shuzImage, stringHp, blood /2 +30
					- ICanvas.font.stringWidth(stringHp) / ICanvas.font.stringWidth("0") * 5 / 2, ICanvas.fontHeight +20
					+ 1, gamePlaying.shuzImage.getWidth() / 11,
					gamePlaying.shuzImage.getHeight());
			drawFont(g,"修为："+fightMember[0].fightXiuWei, 0, ICanvas.fontHeight+gamePlaying.jialevelbjimg.getHeight() + 2, 0, 0XFFFFFF);
			
			drawFont(g,fightMember[1].ogmName, ICanvas.ScreenWidth - ICanvas.font.stringWidth(fightMember[1].ogmName)-20, 0, 0, 0XC1FF79);
			// transform 2: mirrored
			g.drawRegion(gamePlaying.jialevelbjimg, 0, 0,
					gamePlaying.jialevelbjimg.getWidth(),
					gamePlaying.jialevelbjimg.getHeight(), 2,
					ICanvas.ScreenWidth - gamePlaying.jialevelbjimg.getWidth(), ICanvas.fontHeight,
					Graphics.LEFT | Graphics.TOP);
			this.drawShuZi(g, gamePlaying.shuzImage, fightMember[1].ogmLevel+"",
					ICanvas.ScreenWidth - 30, ICanvas.fontHeight +16,
					gamePlaying.shuzImage.getWidth() / 11,
					gamePlaying.shuzImage.getHeight());
			drawFont(g,"修为："+fightMember[1].xiuWei, ICanvas.ScreenWidth - ICanvas.font.stringWidth("修为："+fightMember[1].xiuWei), ICanvas.fontHeight+gamePlaying.jialevelbjimg.getHeight() + 2, 0, 0XFFFFFF);
			g.drawImage(gamePlaying.jiakuangimg,  ICanvas.ScreenWidth
					- gamePlaying.jialevelbjimg.getWidth() + 12, ICanvas.fontHeight +17,
					Graphics.LEFT | Graphics.TOP);
			g.drawImage(gamePlaying.levelbj,  ICanvas.ScreenWidth
					- gamePlaying.jialevelbjimg.getWidth() + 12, ICanvas.fontHeight +19,
					Graphics.LEFT | Graphics.TOP);
			g.setClip(ICanvas.ScreenWidth - gamePlaying.jialevelbjimg.getWidth()
					+ 12, ICanvas.fontHeight +18, fightMember[1].meHP * blood
					/ fightMember[1].meMaxHP, 15);
			g.drawImage(gamePlaying.fighthp,  ICanvas.ScreenWidth
					- gamePlaying.jialevelbjimg.getWidth() + 12, ICanvas.fontHeight +18,
					Graphics.LEFT | Graphics.TOP);
			g.setClip(0, 0, ScreenWidth, ScreenHeight);
			String stringHp1 = fightMember[1].meHP + "/" + fightMember[1].meMaxHP;
			drawShuZi(g, gamePlaying.shuzImage, stringHp1, ICanvas.ScreenWidth
					- gamePlaying.jialevelbjimg.getWidth() + 12 + blood / 2
					- ICanvas.font.stringWidth(stringHp1) / ICanvas.font.stringWidth("0") * 5 / 2, ICanvas.fontHeight +20
					+ 1, gamePlaying.shuzImage.getWidth() / 11,
					gamePlaying.shuzImage.getHeight());

			drawFighter(g);// 画人物
		}
	}

    /**
     * Draws each fighter in one of four ways (transforming, charging, dead, normal layers), then
     * its active effect sprites, up to five state icons, and the win or lose banner when its HP is
     * gone.
     */
    public void drawFighter(Graphics g) {
        for (int i = 0; i < fightMember.length; i++) {
            // A finished transform animation clears ifTransform so later frames draw the normal
            // body.
            if (fightMember[i].playerState[10]) {
                if (fightMember[i].ifTransform
                        && fightMember[i].bianxing != null) {
                    fightMember[i].bianxing
                            .setPosition(fightMember[i].drawX,
                                    fightMember[i].drawY);
                    fightMember[i].bianxing.paint(g);
                    fightMember[i].bianxing.nextFrame();
                    if (fightMember[i].bianxing.actionData != null) {
                        if (fightMember[i].bianxing.sequenceIndex >= 0) {
                            if (fightMember[i].bianxing.sequenceIndex >= fightMember[i].bianxing.actionData[fightMember[i].bianxing.actionIndex][1] - 1) {
                                fightMember[i].bianxing.sequenceIndex = 0;
                                fightMember[i].ifTransform = false;
                            }
                        }
                    }
                } else {
                    fightMember[i].ani.setPosition(fightMember[i].drawX,
                            fightMember[i].drawY);
                    fightMember[i].ani.paint(g);
                    fightMember[i].ani.nextFrame();
                }
            } else if (fightMember[i].playerState[8]) {
                // The charge image is drawn ahead of the fighter and mirrored (flag 8192) for
                // fighters facing right.
                if (fightMember[i].transform == 2) {
                    g.setClip(fightMember[i].drawX
                            - gamePlaying.chongfengImage.getWidth(),
                            fightMember[i].drawY
                                    - gamePlaying.chongfengImage.getHeight(),
                            gamePlaying.chongfengImage.getWidth(),
                            gamePlaying.chongfengImage.getHeight());
                    drawRegion(g, gamePlaying.chongfengImage, 0, 0,
                            gamePlaying.chongfengImage.getWidth(),
                            gamePlaying.chongfengImage.getHeight(),
                            8192, fightMember[i].drawX
                                    - gamePlaying.chongfengImage
                                    .getWidth(), fightMember[i].drawY
                                    - gamePlaying.chongfengImage
                                    .getHeight());
                } else {
                    g.setClip(fightMember[i].drawX, fightMember[i].drawY
                                    - gamePlaying.chongfengImage.getHeight(),
                            gamePlaying.chongfengImage.getWidth(),
                            gamePlaying.chongfengImage.getHeight());
                    drawRegion(g, gamePlaying.chongfengImage, 0, 0,
                            gamePlaying.chongfengImage.getWidth(),
                            gamePlaying.chongfengImage.getHeight(), 0,
                            fightMember[i].drawX, fightMember[i].drawY
                                    - gamePlaying.chongfengImage.getHeight());
                }
                gamePlaying.jinengCount++;
            } else if (fightMember[i].ani.actionIndex == 3) {
                g.setClip(0, 0, ScreenWidth, ScreenHeight);
                g.drawImage(gamePlaying.deadImage, fightMember[i].drawX,
                        fightMember[i].drawY + 5, 1 | 0x20);
            } else {
                gamePlaying.setMemberTransform(fightMember[i],
                        fightMember[i].transform);
                if (fightMember[i].ma == null) {
                    fightMember[i].ani.setPosition(fightMember[i].drawX,
                            fightMember[i].drawY);
                    fightMember[i].ani.paint(g);
                    fightMember[i].ani.nextFrame();
                    fightMember[i].tou.setPosition(fightMember[i].drawX,
                            fightMember[i].drawY);
                    fightMember[i].tou.paint(g);
                    fightMember[i].tou.nextFrame();
                    if (fightMember[i].wq != null) {
                        fightMember[i].wq.setPosition(fightMember[i].drawX,
                                fightMember[i].drawY);
                        fightMember[i].wq.paint(g);
                        fightMember[i].wq.nextFrame();
                        if (fightMember[i].meHP > 0) {
                            fightMember[i].tx.setPosition(fightMember[i].drawX,
                                    fightMember[i].drawY);
                            fightMember[i].tx.paint(g);
                            fightMember[i].tx.nextFrame();
                        }
                    }
                } else {
                    byte maOffset = 0;
                    if (fightMember[i].meHP <= 0) {
                        maOffset = 0;
                    }
                    fightMember[i].ma.setPosition(fightMember[i].drawX,
                            fightMember[i].drawY);
                    fightMember[i].ma.paint(g);
                    fightMember[i].ma.nextFrame();
                    fightMember[i].ani.setPosition(fightMember[i].drawX,
                            fightMember[i].drawY - maOffset);
                    fightMember[i].ani.paint(g);
                    fightMember[i].ani.nextFrame();
                    fightMember[i].tou.setPosition(fightMember[i].drawX,
                            fightMember[i].drawY - maOffset);
                    fightMember[i].tou.paint(g);
                    fightMember[i].tou.nextFrame();
                    if (fightMember[i].wq != null) {
                        fightMember[i].wq.setPosition(fightMember[i].drawX,
                                fightMember[i].drawY - maOffset);
                        fightMember[i].wq.paint(g);
                        fightMember[i].wq.nextFrame();
                        if (fightMember[i].meHP > 0) {
                            fightMember[i].tx.setPosition(fightMember[i].drawX,
                                    fightMember[i].drawY - maOffset);
                            fightMember[i].tx.paint(g);
                            fightMember[i].tx.nextFrame();
                        }
                    }
                }
            }
            // maOffset is 0 in every branch, so effects with a mount sit at the same height as
            // without.
            byte maOffset = 0;

            if (fightMember[i].ma != null) {
                maOffset = 0;
            }

            if (fightMember[i].playerState[7]) {
                if (fightMember[i].wudi != null) {
                    fightMember[i].wudi.sequenceIndex = 0;
                    fightMember[i].wudi.setPosition(fightMember[i].drawX,
                            fightMember[i].drawY - maOffset);
                    fightMember[i].wudi.paint(g);
                    fightMember[i].wudi.nextFrame();
                    drawFont(g, "无敌", fightMember[i].drawX
                                    - ICanvas.font.stringWidth("无敌") / 2,
                            fightMember[i].drawY - 60 - maOffset,
                            0,
                            8515327);
                }
            }

            if (fightMember[i].playerState[11]) {
                if (fightMember[i].zhiyu != null) {
                    if (fightMember[i].ma == null) {
                        fightMember[i].zhiyu.setPosition(fightMember[i].drawX,
                                fightMember[i].drawY - 36);
                    } else {
                        fightMember[i].zhiyu.setPosition(fightMember[i].drawX,
                                fightMember[i].drawY - maOffset - 36);
                    }
                    fightMember[i].zhiyu.paint(g);
                    fightMember[i].zhiyu.nextFrame();
                    if (fightMember[i].zhiyu.actionData != null) {
                        if (fightMember[i].zhiyu.sequenceIndex >= 0) {
                            if (fightMember[i].zhiyu.sequenceIndex >= fightMember[i].zhiyu.actionData[fightMember[i].zhiyu.actionIndex][1] - 1) {
                                // The end of the heal animation puts the fight back to phase -1.
                                myFightType = -1;
                                fightMember[i].zhiyu.sequenceIndex = 0;
                                fightMember[i].playerState[11] = false;
                            }
                        }
                    }
                }
            }

            if (fightMember[i].playerState[12]) {
                if (fightMember[i].bingdong != null) {
                    if (fightMember[i].ma == null) {
                        fightMember[i].bingdong.setPosition(fightMember[i].drawX,
                                fightMember[i].drawY);
                    } else {
                        fightMember[i].bingdong.setPosition(fightMember[i].drawX,
                                fightMember[i].drawY - maOffset);
                    }
                    fightMember[i].bingdong.paint(g);
                    fightMember[i].bingdong.nextFrame();
                    if (fightMember[i].bingdong.actionData != null) {
                        if (fightMember[i].bingdong.sequenceIndex >= 0) {
                            if (fightMember[i].bingdong.sequenceIndex >= fightMember[i].bingdong.actionData[fightMember[i].bingdong.actionIndex][1] - 1) {
                                fightMember[i].bingdong.sequenceIndex = 0;
                            }
                        }
                    }
                }
            }
            if (fightMember[i].playerState[24]) {
                if (fightMember[i].qungong1 != null) {
                    // Each group-attack effect (states 24, 25, 26) lasts six frames: its counter
                    // passes 5, resets and the state clears.
                    fightMember[i].magicTime[24]++;
                    if (fightMember[i].magicTime[24] > 5) {
                        fightMember[i].magicTime[24] = 0;
                        fightMember[i].playerState[24] = false;
                    }

                    if (fightMember[i].ma == null) {
                        fightMember[i].qungong1.setPosition(
                                fightMember[i].drawX,
                                fightMember[i].drawY);
                    } else {
                        fightMember[i].qungong1.setPosition(
                                fightMember[i].drawX,
                                fightMember[i].drawY - maOffset);
                    }
                    fightMember[i].qungong1.paint(g);
                    fightMember[i].qungong1.nextFrame();
                }
            }

            if (fightMember[i].playerState[21]) {
                if (fightMember[i].huilan != null) {
                    fightMember[i].magicTime[21]++;
                    // The mana and HP regeneration effects last 51 frames before their state
                    // clears.
                    if (fightMember[i].magicTime[21] > 50) {
                        fightMember[i].magicTime[21] = 0;
                        fightMember[i].playerState[21] = false;
                    }

                    if (fightMember[i].ma == null) {
                        fightMember[i].huilan.setPosition(
                                fightMember[i].drawX, fightMember[i].drawY);
                    } else {
                        fightMember[i].huilan.setPosition(
                                fightMember[i].drawX, fightMember[i].drawY
                                        - maOffset);
                    }
                    fightMember[i].huilan.paint(g);
                    fightMember[i].huilan.nextFrame();
                }
            }

            if (fightMember[i].playerState[22]) {
                if (fightMember[i].huixue != null) {
                    fightMember[i].magicTime[22]++;
                    if (fightMember[i].magicTime[22] > 50) {
                        fightMember[i].magicTime[22] = 0;
                        fightMember[i].playerState[22] = false;
                    }

                    if (fightMember[i].ma == null) {
                        fightMember[i].huixue.setPosition(
                                fightMember[i].drawX, fightMember[i].drawY);
                    } else {
                        fightMember[i].huixue.setPosition(
                                fightMember[i].drawX, fightMember[i].drawY
                                        - maOffset);
                    }
                    fightMember[i].huixue.paint(g);
                    fightMember[i].huixue.nextFrame();
                }
            }

            if (fightMember[i].playerState[19]) {
                if (fightMember[i].jiagong != null) {
                    if (fightMember[i].ma == null) {
                        fightMember[i].jiagong.setPosition(
                                fightMember[i].drawX, fightMember[i].drawY);
                    } else {
                        fightMember[i].jiagong.setPosition(
                                fightMember[i].drawX, fightMember[i].drawY
                                        - maOffset);
                    }
                    fightMember[i].jiagong.paint(g);
                    fightMember[i].jiagong.nextFrame();
                    if (fightMember[i].jiagong.actionData != null) {
                        if (fightMember[i].jiagong.sequenceIndex >= 0) {
                            // At the last frame the buff state and sprite are cleared; drawFight
                            // phase 1 waits for this.
                            if (fightMember[i].jiagong.sequenceIndex >= fightMember[i].jiagong.actionData[fightMember[i].jiagong.actionIndex][1] - 1) {
                                fightMember[i].jiagong.sequenceIndex = 0;
                                fightMember[i].playerState[19] = false;
                                fightMember[i].jiagong = null;
                            }
                        }
                    }
                }
            }

            if (fightMember[i].playerState[17]) {
                if (fightMember[i].jiabao != null) {
                    if (fightMember[i].ma == null) {
                        fightMember[i].jiabao.setPosition(
                                fightMember[i].drawX, fightMember[i].drawY);
                    } else {
                        fightMember[i].jiabao.setPosition(
                                fightMember[i].drawX, fightMember[i].drawY
                                        - maOffset);
                    }
                    fightMember[i].jiabao.paint(g);
                    fightMember[i].jiabao.nextFrame();
                    if (fightMember[i].jiabao.actionData != null) {
                        if (fightMember[i].jiabao.sequenceIndex >= 0) {
                            if (fightMember[i].jiabao.sequenceIndex >= fightMember[i].jiabao.actionData[fightMember[i].jiabao.actionIndex][1] - 1) {
                                fightMember[i].jiabao.sequenceIndex = 0;
                                fightMember[i].playerState[17] = false;
                                fightMember[i].jiabao = null;
                            }
                        }
                    }
                }
            }

            if (fightMember[i].playerState[25]) {
                if (fightMember[i].qungong2 != null) {
                    fightMember[i].magicTime[25]++;
                    if (fightMember[i].magicTime[25] > 5) {
                        fightMember[i].magicTime[25] = 0;
                        fightMember[i].playerState[25] = false;
                    }
                    if (fightMember[i].ma == null) {
                        fightMember[i].qungong2.setPosition(
                                fightMember[i].drawX,
                                fightMember[i].drawY);
                    } else {
                        fightMember[i].qungong2.setPosition(
                                fightMember[i].drawX,
                                fightMember[i].drawY - maOffset);
                    }
                    fightMember[i].qungong2.paint(g);
                    fightMember[i].qungong2.nextFrame();
                }
            }

            if (fightMember[i].playerState[14]) {
                if (fightMember[i].leipi != null) {
                    fightMember[i].leipi.paint(g);
                    fightMember[i].leipi.nextFrame();
                    if (fightMember[i].ma == null) {
                        fightMember[i].leipi.setPosition(
                                ICanvas.ScreenWidth / 2,
                                fightMember[i].drawY - 50);
                    } else {
                        fightMember[i].leipi.setPosition(
                                ICanvas.ScreenWidth / 2,
                                fightMember[i].drawY - maOffset - 50);
                    }
                    drawClipImage(g, ICanvas.ScreenWidth / 2
                                    - jiaocuoImage.getWidth() / 2,
                            fightMember[i].drawY - 50 - maOffset,
                            jiaocuoImage.getWidth(),
                            jiaocuoImage.getHeight(), 0, 0, jiaocuoImage);
                }
            }
            if (fightMember[i].playerState[26]) {
                if (fightMember[i].qungong3 != null) {
                    fightMember[i].magicTime[26]++;
                    if (fightMember[i].magicTime[26] > 5) {
                        fightMember[i].magicTime[26] = 0;
                        fightMember[i].playerState[26] = false;
                    }

                    if (fightMember[i].ma == null) {
                        fightMember[i].qungong3.setPosition(
                                fightMember[i].drawX,
                                fightMember[i].drawY);
                    } else {
                        fightMember[i].qungong3.setPosition(
                                fightMember[i].drawX,
                                fightMember[i].drawY - maOffset);
                    }
                    fightMember[i].qungong3.paint(g);
                    fightMember[i].qungong3.nextFrame();
                }
            }

            if (fightMember[i].gongFabao != null) {

                for (int j = 0; j < fightMember[i].gongFabao.length; j++) {
                    if (fightMember[i].ma == null) {
                        fightMember[i].gongFabao[j].setPosition(
                                fightMember[i].gongFaBaoIs[j][0],
                                fightMember[i].gongFaBaoIs[j][1]);
                    } else {
                        fightMember[i].gongFabao[j].setPosition(
                                fightMember[i].gongFaBaoIs[j][0],
                                fightMember[i].gongFaBaoIs[j][1] - maOffset);
                    }

                    fightMember[i].gongFabao[j].paint(g);
                    fightMember[i].gongFabao[j].nextFrame();

                    if (fightMember[i].gongFabao[j].actionData != null) {
                        if (fightMember[i].gongFabao[j].sequenceIndex >= 0) {
                            // Finished projectiles become null; drawFight's duel phase 1 ends when
                            // all are null.
                            if (fightMember[i].gongFabao[j].sequenceIndex >= fightMember[i].gongFabao[j].actionData[fightMember[i].gongFabao[j].actionIndex][1] - 1) {
                                fightMember[i].gongFabao[j].sequenceIndex = 0;
                                fightMember[i].gongFabao[j] = null;
                            }
                        }
                    }
                }
            }

            if (fightMember[i].fabao != null) {
                if (fightMember[i].ma == null) {
                    fightMember[i].fabao.setPosition(fightMember[i].drawX,
                            fightMember[i].drawY);
                } else {
                    fightMember[i].fabao.setPosition(fightMember[i].drawX,
                            fightMember[i].drawY - maOffset);
                }
                fightMember[i].fabao.paint(g);
                fightMember[i].fabao.nextFrame();
            }

            int index = -1;

            // State icons are drawn only for states 1 to 5, 13 px apart above the head, using the
            // icon at index state-1.
            for (int k = 1; k < fightMember[i].playerState.length; k++) {
                if (fightMember[i].playerState[k]) {
                    if (k < 6 ||

                            k > fightMember[i].playerState.length - 1) {
                        index++;
                        g.setClip(fightMember[i].drawX - 12 + index * 13,
                                fightMember[i].drawY - 10 - 36 - maOffset, 12,
                                12);
                        g.drawImage(gamePlaying.playerState[k - 1],
                                fightMember[i].drawX - 12 + index * 13,
                                fightMember[i].drawY - 10 - 36 - maOffset, 0);
                    }
                }
            }

            if (fightMember[i].meHP <= 0) {
                gamePlaying.setMemberAction(fightMember[i], 3);
                fightMember[i].playerState[10] = false;
                // The banner is drawn from the local player's view: losing when
                // fightMsg[0].fightID is the local player, winning otherwise.
                if (fightMsg[0].fightID == theGame.ogMember.ogmUID) {
                    drawClipImage(g, (ICanvas.ScreenWidth - loseImage.getWidth()) / 2,
                            fightMember[0].drawY - 100 - loseImage.getHeight(), loseImage
                            .getWidth(), loseImage.getHeight(), 0, 0,
                            loseImage);
                } else {
                    drawClipImage(g, (ICanvas.ScreenWidth - winImage.getWidth()) / 2,
                            fightMember[0].drawY - 100 - winImage.getHeight(), winImage
                            .getWidth(), winImage.getHeight(), 0, 0,
                            winImage);
                }
            }

        }
    }

    /**
     * Type 3 starts the attack buff (state 19), any other type the other buff (state 17);
     * drawFight calls it with 2 or 3.
     */
    public void initZhan(Member fighter, int type) {
        switch (type) {
            case 2: {
                fighter.playerState[17] = true;
                fighter.jiabao = new SpriteX("/jiabao.sprite", "/jiabao.png");
                fighter.jiabao.setAction(0);
            }
            break;
            case 3: {
                fighter.playerState[19] = true;
                fighter.jiagong = new SpriteX("/jiagong.sprite", "/jiagong.png");
                fighter.jiagong.setAction(0);
            }
            break;
            default: {
                fighter.playerState[17] = true;
                fighter.jiabao = new SpriteX("/jiabao.sprite", "/jiabao.png");
                fighter.jiabao.setAction(0);
            }
            break;
        }
    }

    /**
     * Types 1-2, 3-4 and anything else start group attacks 1, 2 and 3 (states 24, 25, 26); a fight
     * of type 0 also adds the lightning effect (state 14).
     */
    public void initJineng(Member fightMember, int type) {
        switch (type) {
            case 1:
            case 2: {
                fightMember.playerState[24] = true;
                fightMember.qungong1 = new SpriteX("/qungong1.sprite",
                        "/qungong1.png");
                fightMember.qungong1.setAction(0);
            }
            break;
            case 3:
            case 4:
                fightMember.playerState[25] = true;
                fightMember.qungong2 = new SpriteX("/qungong2.sprite",
                        "/qungong2.png");
                fightMember.qungong2.setAction(0);
                break;
            default:
                fightMember.playerState[26] = true;
                fightMember.qungong3 = new SpriteX("/qungong3.sprite",
                        "/qungong3.png");
                fightMember.qungong3.setAction(0);
                break;
        }


        if (fightMsg != null && fightMsg[0].fightType == 0) {
            fightMember.playerState[14] = true;
            fightMember.leipi = new SpriteX("/leipi.sprite", "/leipi.png");
            fightMember.leipi.setAction(0);
        }
    }

    public void drawACString(Graphics g, com.alratia.xiyou.Member ogMember, FightMsg fightMsg) {
        // Parsed as (type not 15 and name non-empty) or artefact use: the name is drawn 60 px
        // above the fighter, 11 px higher when isMa is not -1.
        if (fightMsg.fightType != 15 && fightMsg.fightName.length() > 0 || fightMsg.ifFabao == 1) {
            int nameYOffset = 0;

            if (ogMember.isMa != -1) {
                nameYOffset = 11;
            }
            drawFont(g, fightMsg.fightName, ogMember.drawX
                            - ICanvas.font.stringWidth(fightMsg.fightName)
                            / 2,
                    ogMember.drawY
                            + ViewMapY - 60 - nameYOffset,
                    0, 8515327);
        }
    }

    /**
     * Applies one message's state changes to a fighter: state 10 ends a transform and reloads the
     * body sprite, 7 with type 17 makes it invincible, 11 with type 15 heals and returns true at
     * once, and 2, 4, 5, 12, 24 to 26 are cleared; reflect (1) clears only when no reflected HP
     * came back.
     */
    public boolean setZuangTai(com.alratia.xiyou.FightMsg fightMsg, Member fightMember) {
        for (int z = 0; z < fightMember.playerState.length; z++) {
            if (z == 10) {
                if (fightMember.playerState[z]) {
                    fightMember.playerState[z] = false;
                    if (fightMember.yifu == -1) {
                        fightMember.ani = new SpriteX("/shen"
                                + (int) fightMember.ogmSex + "_"
                                + (int) fightMember.ogmType + ".sprite", "/shen"
                                + (int) fightMember.ogmSex + "_"
                                + (int) fightMember.ogmType + ".png");
                    } else {
                        fightMember.ani = new SpriteX("/shen"
                                + (int) fightMember.ogmSex + "_" + (int) fightMember.yifu
                                + ".sprite", "/shen" + (int) fightMember.ogmSex + "_"
                                + (int) fightMember.yifu + ".png");
                    }
                }
            } else if (z == 7) {
                if (fightMsg.fightType == 17) {
                    gamePlaying.loadTX(fightMember);
                    fightMember.playerState[z] = true;
                    // Advances fightIndex by one but never past the last message: with five
                    // messages 2 becomes 3 and 4 stays 4.
                    fightIndex = (byte) (fightIndex++ >= this.fightMsg.length - 1 ? this.fightMsg.length - 1
                            : (int) fightIndex);
                }
                setPlayer(fightMsg);
            } else if (z == 11) {// 治愈术
                if (fightMsg.fightType == 15) {
                    fightMember.playerState[z] = true;
                    fightMember.zhiyu = new SpriteX("/zhiyu.sprite",
                            "/zhiyu.png");
                    fightMember.zhiyu.setAction(0);

                    gamePlaying.AttackHP(fightMember, fightMsg);
                    fightMember.meHP += fightMsg.fightHp;
                    return true;
                }
            }
            if (z == 2 || z == 4 || z == 5 || z == 12) {// 解除状态，12 为冰冻
                if (fightMember.playerState[z]) {
                    fightMember.playerState[z] = false;
                    if (z == 12) {
                        fightMember.bingdong = null;
                    }
                }
            }

            if (z == 1) {// 反弹解除
                if (fightMember.playerState[z]
                        && fightMsg.fanshengHp == 0) {
                    fightMember.playerState[z] = false;
                }
            }

            if (z == 24) {
                if (fightMember.playerState[z]) {
                    fightMember.qungong1 = null;
                    fightMember.playerState[z] = false;
                }
            }

            if (z == 25) {
                if (fightMember.playerState[z]) {
                    fightMember.qungong2 = null;
                    fightMember.playerState[z] = false;
                }
            }
            if (z == 26) {
                if (fightMember.playerState[z]) {
                    fightMember.qungong3 = null;
                    fightMember.playerState[z] = false;
                }
            }
        }
        return false;
    }

    /**
     * A damaged fighter who was invincible loses that state; only the first match is cleared.
     */
    public void setPlayer(com.alratia.xiyou.FightMsg fightMsg) {
        for (int i = 0; i < fightMember.length; i++) {
            if (fightMsg.beiFightID == fightMember[i].ogmUID
                    && fightMsg.fightHp > 0 && fightMember[i].playerState[7]) {
                fightMember[i].playerState[7] = false;
                return;
            }
        }

    }
	
	/**
	 * Moves the fighter by its own speed plus the message's speed; once it is 43 px past the
	 * centre the phase becomes 2 or -1 depending on whether the attacker is the local player.
	 */
	public void ifFightWan(Member mm, boolean myTurn) {
		if (myTurn) {
			mm.drawX += mm.speedX+fightMsg[fightIndex].speedX;
			if (mm.drawX >= (ICanvas.ScreenWidth / 2)+43) {
				if (fightMsg[fightIndex].fightID == theGame.ogMember.ogmUID) {
					myFightType = 2;
				}
				else {
					myFightType = -1;
				}
			}
		} else {
			mm.drawX -= (mm.speedX+fightMsg[fightIndex].speedX);
			if (mm.drawX <= (ICanvas.ScreenWidth / 2)-43) {
				if (fightMsg[fightIndex].fightID == theGame.ogMember.ogmUID) {
					myFightType = -1;
				}
				else {
					myFightType = 2;
				}
			}
		}
	}
	
	/**
	 * Wraps str so that each row's running width stays below wi, then draws rows from y plus _y
	 * line heights; an empty-width string draws nothing.
	 */
	public void drawString(Graphics g, String str, int x, int y, int wi,
            int he, int _y, int cr) {
			g.setClip(x, y, wi, he);
			int i = 0; // str的开始位置
			if (ICanvas.font.stringWidth(str) == 0)
			return;
			Vector row = new Vector();
			String sub = "";
			for (int j = 0; j < str.length(); j++) {
			if (ICanvas.font.stringWidth(str.substring(i, j + 1)) < wi) {
			sub = sub + str.charAt(j);
			} else {
			i = j;
			row.addElement(sub);
			sub = "";
			sub = sub + str.charAt(j);
			}
			}
			if (sub.equals("")) {
			} else {
			row.addElement(sub);
			}
			g.setColor(cr);
			for (int j = 0; j < row.size(); j++) {
			g.drawString((String) row.elementAt(j), x, j * ICanvas.fontHeight + y+ICanvas.fontHeight*_y, 20);
			}
			g.setClip(0.0F,0.0F,ICanvas.ScreenWidth,ICanvas.ScreenHeight);
	}
	public int upMove = 0;
	public int downMove = 0;
	private int moveH = 0;
	private int downNum0 = 0;
	private int downNum1 = 0;
	public int indexMove = 0;
	
	/**
	 * Resets the property screen scrolling and view state before it opens.
	 */
	public void initUpDownKey()
	{
		isView = -1;
		isUpKey = 1;
		upMove = 0;
		downMove = 0;
		moveH = 0;
		downNum0 = 0;
		downNum1 = 0;
		indexMove = 0;
	}
	// 画区域贴图
		public void drawRegion(Graphics g,Image img, int x_src, int y_src,
				int width, int height, int transform, int x_dest, int y_dest) {
			
			// 把翻转标志换成绘制用的变换值
			if ((transform & 0x2000) != 0) {
				// Flag 0x2000, with or without 0x4000, becomes transform 2; 0x4000 alone or -32768
				// becomes 1; any other value passes through. Nothing is drawn for a null image or
				// negative source x, and the clip is reset either way.
				if ((transform & 0x4000) != 0) {
					transform = 2;
				} else {
					transform = 2;
				}
			} else if ((transform & 0x4000) != 0) {
				transform = 1;
			} else if (transform == -32768) {
				transform = 1;
			}
			
			if (img!=null && x_src>=0)
				g.drawRegion(img, x_src, y_src, width, height, transform, x_dest, y_dest, 20);

			g.setClip(0.0F, 0.0F, ScreenWidth, ScreenHeight);
		}
	
	/**
	 * Returns the icon directly; both indexes must be inside menuIcon.
	 */
	public Image getMenuIcon(int menuSize, int index) {
		return menuIcon[menuSize][index];
	}
	
	/**
	 * 聊天页面背景
	 */
	public void drawGameChatBg(Graphics g ,int selectChat)
	{
	}
	
	/**
	 * The text area starts at five lines plus 4 px and grows by a row for each menu item short of
	 * four; with 20 px text that is 104 px, 148 with two items, 82 with five, and 192 with no
	 * menu.
	 */
	public void drawTaskBg0(Graphics g, String title, String Dlg, Vector v,
			int _select,int _select0) {
		g.setClip(0.0F, 0.0F, ICanvas.ScreenWidth, ICanvas.ScreenHeight);
		drawTSBg(g,title);
		drawDownMenu(g, "确定", "返回");
		
		int w = box_Width;
		int h = box_Height;
		
		int x = box_X;
		int y = box_Y;
		
		int diHeight = ICanvas.fontHeight*5+4;
		if((v != null)&&(v.size() < 6))
		{
			diHeight += ((4-v.size())*(ICanvas.fontHeight+2));
		}
		if(v == null)
		{
			diHeight += ((ICanvas.fontHeight+2)*4);
		}
		g.setColor(0xffffff);
		cutString.drawRowText(g, Dlg, null, x + 3 + 10, y + 8 + 8, w - 16,
		diHeight, true, false, 0xff);
		g.setClip(x/2, y + 8 + 6 , w - 16,diHeight);
		if (v != null)
		drawNpcMenu(g, v, x + 8 + 8, y + 8 + 8 + diHeight + 3 + 3, w
		- 40, h - (ICanvas.fontHeight * 2 + diHeight
		+ 23), _select, _select0);
	
		g.setClip(0.0F, 0.0F, ICanvas.ScreenWidth, ICanvas.ScreenHeight);
	}
	
	/**
	 * Lays out a finished mission's text, its requirement lines and its rewards, and stops drawing
	 * whenever the next line would pass Height; maxHeight records the total for scrolling.
	 */
	public void drawTaskBg1(Graphics g, Assignment miss, int x, int y,
			int Width, int clipY, int Height) {
		String awordString = "";
		Height -= ICanvas.fontHeight;
		if(!miss.finishMessage.equals(""))
		{
		int w = x;
		int h = y;
		g.setClip(0.0F, 0.0F, ScreenWidth, ScreenHeight);
		String strAssiMess = "";
		strAssiMess = miss.finishMessage;
		if (strAssiMess.equals(""))
		strAssiMess = "获取任务详情失败";
		g.setClip(0.0F, 0.0F, ICanvas.ScreenWidth, ICanvas.ScreenHeight);
		g.setColor(0xffffff);
		int count = cutString.drawRowText(g, strAssiMess, null, x + 6 + 4, y + 2,
		Width - 20, (ICanvas.fontHeight + 3)*6+4, false, false, 0xff0000,clipY);
		int otherV = ICanvas.fontHeight*(count + 1)+y-10;
		if(otherV < Height)
		{
		if (miss.task1 != null) {
		for (int i = 0; i < miss.task1.length; i++) {
		String nowMess = miss.task1[i].monsterName + ":"
		+ miss.task1[i].nowNum + "/" + miss.task1[i].needNum;
		
		}
		}
		if (miss.task2 != null) {
		for (int i = 0; i < miss.task2.length; i++) {
		String nowMess = miss.task2[i].monsterName + ":"
		+ miss.task2[i].nowNum + "/" + miss.task2[i].needNum;
		
		}
		}
		strAssiMess = miss.assiMessage;
		g.setClip(x + 6 + 4, clipY,
		g.getFont().stringWidth("需求:"), ScreenHeight);
		g.setColor(0xff0000);
		g.drawString("需求:", x + 6 + 4, (ICanvas.fontHeight + 3)* (count + 1) + y-10,
		Graphics.LEFT | Graphics.TOP);
		g.setColor(0xffff00);
		otherV = (ICanvas.fontHeight + 3)* (count + 1) + y-10;
		if(otherV < Height)
		{
		count += cutString.drawRowText(g, strAssiMess, null, x + 6 + 4
		+ g.getFont().stringWidth("需求:"), y + (ICanvas.fontHeight + 3)
		* (count + 1)-10, Width - 10
		- g.getFont().stringWidth("需求:"), Height - 4, false, false,
		0xff0000,clipY);
		
		// maxHeight adds one row per reward type and 50 px per award row to the text height.
		y += (ICanvas.fontHeight + 3) * (count + 1);
		maxHeight = y;
		if (miss.assiType != null)
			maxHeight += (ICanvas.fontHeight+7)
					* miss.assiType.length;
		if(miss.award != null && miss.award[0].length > 0)
		{
			maxHeight += 50* miss.award.length;
		}
		if(y < Height)
		{
		g.setClip(x + 6 + 4, clipY, g.getFont()
		.stringWidth("奖励:"), ScreenHeight);
		g.setColor(0x00ff00);
		g.drawString("奖励:", x + 6 + 4, y, Graphics.LEFT | Graphics.TOP);
		if(miss.assiType != null)
		{
		for (int i = 0; i < miss.assiType.length; i++) {
		if(miss.assiType[i][1] >= 0)
		{
		// Reward codes map to labels, e.g. 3 silver, 5 star coins, 11 reputation, 40 cultivation,
		// 43 guild contribution, 48 diamonds, 2 items.
		switch (miss.assiType[i][0]) 
		{
		case 3:
		awordString = "银币:";
		break;
		case 11:
		awordString = "声望:";
		break;
		case 40:
		awordString = "道行:";
		break;
		case 41:
		awordString = "鱼塘经验:";
		break;
		case 42:
		awordString = "帮会经验:";
		break;
		case 43:
		awordString = "帮贡:";
		break;
		case 46:
		awordString = "炼器经验:";
		break;
		case 47:
		awordString = "帮会资金:";
		break;
		case 5:
		awordString = "星辰币:";
		break;
		case 45:
		awordString = "炼丹经验:";
		break;
		case 2:
		awordString = "奖励物品:";
		break;
		case 44:
		awordString = "烹饪经验:";
		break;
		case 48:
			awordString = "钻石:";
			break;
		case 4:
			awordString = "农场经验:";
			break;
		default:
		break;
		}
		if(miss.assiType[i][1] >= 0)
		{
		int otherValue = ((i+1)*(ICanvas.fontHeight+6))+y+5;
		if(otherValue >=Height)
		{
		return;
		}
		drawFont(g, awordString, x + 6,
		(i + 1) * (ICanvas.fontHeight+6) + y+5,0, 0x00ff00);
		// Codes 3 and 47 are drawn through the "<9...>" money markup, the currency marker that
		// drawSpecial and drawComplex also read.
		if(miss.assiType[i][0] == 3 || miss.assiType[i][0] == 47)
		cutString2.drawRowText(g, "<9"+miss.assiType[i][1]+">",
		null,x + 13 + ICanvas.font.stringWidth(awordString)
		, (i + 1) * (ICanvas.fontHeight+6) + y+5, 166, ICanvas.fontHeight+3, false, false, 0x000000);
		else
		drawFont(g, ""+miss.assiType[i][1], x + 10 + ICanvas.font.stringWidth(awordString),
		(i + 1) * (ICanvas.fontHeight+6) + y+5,0, 0xffffff);
		}
		}
		}
		// Award items go below the reward lines when there is room.
		int otherTemp = y+6+((miss.assiType == null ? 0 : miss.assiType.length)+2)*(ICanvas.fontHeight+3);
		if(otherTemp < Height)
		drawTaskReward(g, miss, x + 6, otherTemp, assiSelect0, assiSelect1,Height);
		}
		else
		{
				if(miss.award != null)
				{
					g.setClip(x, y, w, h);
					drawTaskReward(g, miss, x + 6, y+6+(ICanvas.fontHeight+3)*1, assiSelect0, assiSelect1,Height);
				}else
				{
					g.setColor(0xffffff);
					g.setClip(x + 6 + 4,ICanvas.fontHeight+3+ y , ICanvas.font.stringWidth("无任务奖励"), ICanvas.fontHeight+3);
					g.drawString("无任务奖励", x + 6 + 4,ICanvas.fontHeight+3+ y, 20);					
				}
		}
		}
		}
		}
		}
	}
	
	public boolean ifAssiSelect = false;
	int countLine = 0;
	byte gameCount = 0;
	
	/**
	 * Draws award rows in 32 px cells; a touch inside a cell records the row and column, stores
	 * the column in assi and sends key 52 to the screen as if confirm was pressed.
	 */
	public void drawTaskReward(Graphics g, Assignment miss, int x, int y,
			int assiSelect0, int assiSelect1,int hhh) {
		if(miss.award != null && miss.award.length > 0)
		{
			if(miss.award[0].length > 0)
			{
			ifAssiSelect = false;
			int wodeSize = 32;
			for (int i = 0; i < miss.award.length; i++) {
				int otherHx = i * wodeSize + y - 4;
				if(otherHx >= hhh)
					return;
				g.setColor(0x00ff00);
				g.fillRoundRect((x - 3)+34, i * wodeSize + (y - 3), wodeSize, wodeSize, 5, 5);
				g.drawRoundRect((x - 3)+34, i * wodeSize + (y - 3), wodeSize, wodeSize, 5, 5);
				for (int j = 0; j < miss.award[i].length; j++) {
					rwGoodsX = x - 2 + j * (wodeSize+2)+34;
					rwGoodsY = y - 2 + i * wodeSize;
					rwGoodsW = wodeSize - 2;
					rwGoodsH = wodeSize - 2;
					g.setColor(0xffffff);
					g.fillRoundRect(x - 2 + j * (wodeSize+2)+34, y - 2 + i * wodeSize, wodeSize-2 , wodeSize-2, 5, 5);
					g.setColor(0xffffff);
					g.drawRoundRect(x - 2 + j * (wodeSize+2)+34, y - 2 + i * wodeSize, wodeSize-2 , wodeSize-2, 5, 5);
					Image im = getEquipImg(miss.award[i][j].ImgID);
					g.drawImage(im, x + j * (wodeSize+2)+34-4,
							y + i * wodeSize-4, Graphics.TOP | Graphics.LEFT);
					if (isCollide(pointStartX, pointStartY, rwGoodsX, rwGoodsY, rwGoodsW,rwGoodsH)) {
						this.assiSelect0 = i;
						this.assiSelect1 = j;
						assi[this.assiSelect0][0] = (byte) this.assiSelect1;
						iCanvas.igKeyPress(52);
					}
				}
			}
			}
	}

		// When isAssi is 1 a tooltip shows the picked award's name and description, at most ten
		// lines, with touchable scroll arrows that send keys -2 and -1.
		if (gamePlaying.isAssi == 1) {
			if (miss.award != null && miss.award[0].length > 0) {
				String chengJiu;
				if (miss.award[(this.assiSelect0)][assi[this.assiSelect0][0]].equipKind == 1)
					chengJiu = miss.award[(this.assiSelect0)][assi[this.assiSelect0][0]].EquipDescribe;
				else
					chengJiu = miss.award[(this.assiSelect0)][assi[this.assiSelect0][0]].EquipName
							+ "|" + miss.award[(this.assiSelect0)][assi[this.assiSelect0][0]].EquipDescribe;
				int ww = ICanvas.fontWidth * 12;
				countLine = gameMenu.getStringLine(chengJiu, ww);
				if (countLine > 10)
					countLine = 10;
				int hh = countLine*ICanvas.fontHeight;
				int xx = ICanvas.ScreenWidth / 2 - ww / 2;
				int yy = ICanvas.ScreenHeight / 2 - hh / 2;
				g.setColor((64 << 16) | (84 << 8) | 109);
				g.setClip(xx-2-1,yy-1,ww+2+2+2,hh+2+1);
				g.fillRoundRect(xx - 2, yy, ww + 4, hh + 1,10,10);
				g.setColor((182 << 16) | (116 << 8) | 0);
				g.drawRoundRect(xx - 2, yy, ww + 4, hh + 1,10,10);
				g.setColor(0xffffff);
				int cuhe = cutString4.drawRowText(g, chengJiu, null, xx + 2, yy,
				ww, hh, false, false,0x00);
				g.setClip(0.0F, 0.0F, ICanvas.ScreenWidth, ICanvas.ScreenHeight);
				
				if((cuhe-cutString4.rightLineIndex) > countLine)
				{
					gameCount++;
					gameCount = gameCount>60?0:gameCount;
					drawTriangleD(g, (ww / 2) + xx, yy + hh-10, (174<<16) | (255<<8) | 0);
					if(isCollide(pointStartX, pointStartY, (ww / 2) + xx-15, yy + hh-10+6, 25.0F, 25.0F))
					{
						iCanvas.igKeyPress(-2);
					}
				}
				if(cutString4.rightLineIndex > 0)
				{
					gameCount++;
					gameCount = gameCount>60?0:gameCount;
					drawTriangleU(g, (ww / 2) + xx, yy-2, (174<<16) | (255<<8) | 0);
					if(isCollide(pointStartX, pointStartY, (ww / 2) + xx-15, yy+6-2, 25.0F, 25.0F))
					{
						iCanvas.igKeyPress(-1);
					}
				}
			}
		}
	}

	/**
	 * Shows as many rows as fit h/(fontHeight+2) and stores their pixel height in lenMenu for
	 * minKey. Rows equal to the two task markers are green, and an over-wide selected row scrolls.
	 */
	public void drawNpcMenu(Graphics g, Vector vet, int x, int y, int width, int height, int _select, int _move) {
		if (vet == null) {
			return;
		}
		g.setClip(0, 0, iCanvas.ScreenWidth, iCanvas.ScreenHeight);
		int x1 = x;
		int y1 = y;
		int w = width;
		int h = height;
		if (height < iCanvas.fontHeight + 2) {
			h = iCanvas.fontHeight + 2;
		}
		int roundx;
		if (vet.size() >= h / (iCanvas.fontHeight + 2)) {
			g.setColor(0xc1ff);
			g.setClip(x1 - 10, y1 - 2, w + 20, h / (iCanvas.fontHeight + 2) * (iCanvas.fontHeight + 2) + 2 + 2);
		} else {
			h = vet.size() * (iCanvas.fontHeight + 2);
			g.setClip(x1 - 10, y - 2, w + 20, vet.size() * (iCanvas.fontHeight + 2) + 4 + 2);
		}
		lenMenu = h;
		roundx = 10;
		for (int i = 0; i < vet.size(); i++) {
			if (i == _select) {
				g.setColor(0xffffd8);
				g.fillRoundRect(x1 - 1, y1 + (iCanvas.fontHeight + 2) * _select - (iCanvas.fontHeight + 2) * _move - 2, w + 4,
						iCanvas.fontHeight + 4 + 2, roundx, roundx);
				g.setColor(0xffba2f);
				g.fillRoundRect(x1 + 2, y1 + 2 + (iCanvas.fontHeight + 2) * _select - (iCanvas.fontHeight + 2) * _move - 2, w - 4 + 4,
						iCanvas.fontHeight + 4 - 2, roundx, roundx);
				g.setColor(0xffffff);
				g.drawRoundRect(x1 + 2, y1 + 2 + (iCanvas.fontHeight + 2) * _select - (iCanvas.fontHeight + 2) * _move - 2, w - 4 + 4,
						iCanvas.fontHeight + 4 - 2, roundx, roundx);
			} else {
				g.setColor(0x946949);
				g.fillRoundRect(x1 + 4, y1 + 2 + (iCanvas.fontHeight + 2) * i - (iCanvas.fontHeight + 2) * _move, w - 4, iCanvas.fontHeight,
						roundx, roundx);
				g.setColor(0xe9b58e);
				g.drawRoundRect(x1 + 4, y1 + 2 + (iCanvas.fontHeight + 2) * i - (iCanvas.fontHeight + 2) * _move, w - 4, iCanvas.fontHeight,
						roundx, roundx);
				g.setColor(0xffffb9);
			}
			if (vet.elementAt(i).equals("(已接任务)") || vet.elementAt(i).equals("(可接任务)")) {
				g.setColor(0x24ff06);
			}
			if (i == _select && iCanvas.font.stringWidth((String) vet.elementAt(i)) > width) {
				g.drawString((String) vet.elementAt(i), w / 2 + x1 - iCanvas.font.stringWidth((String) vet.elementAt(i)) / 2 + _x,
						(iCanvas.fontHeight + 2) * i + y1 - (iCanvas.fontHeight + 2) * _move - 1, 20);
				_x -= 4;
				if (_x < -iCanvas.font.stringWidth((String) vet.elementAt(i)) / 2) {
					_x = x1 + 5;
				}
			} else {
				g.drawString((String) vet.elementAt(i), w / 2 + x1 - iCanvas.font.stringWidth((String) vet.elementAt(i)) / 2, (iCanvas.fontHeight + 2)
						* i + y1 - (iCanvas.fontHeight + 2) * _move - 1, 20);
			}
		}
		g.setClip(0, 0, iCanvas.ScreenWidth, iCanvas.ScreenHeight);

		// Arrows show when rows are hidden; touching them sends -2 or -1 to the screen.
		if (vet.size() > h / (iCanvas.fontHeight + 2)) {
			int xx = iCanvas.ScreenWidth / 2;
			int yy = h / (iCanvas.fontHeight + 2) * (iCanvas.fontHeight + 2) + y + 5;
			gameCount++;
			if (gameCount > 60) {
				gameCount = 0;
			}
			if (_select < vet.size() - 1) {

				if (isCollide(pointStartX, pointStartY, xx - 15, yy + 6 + 5, 25, 25)) {
					iCanvas.igKeyPress(-2);
				}
				drawTriangleD(g, xx, yy + 5, 0xffcf6e);
			}
			if (_move > 0) {
				yy = y - 2;

				if (isCollide(pointStartX, pointStartY, xx - 15, yy - 25, 25, 25)) {
					iCanvas.igKeyPress(-1);
				}
				drawTriangleU(g, xx, yy - 25, 0xffcf6e);
			}
		}
	}

	public void drawIsAbandonTask(Graphics g, int _select0, String is, String[] str) {

	}

	/**
	 * The digit image holds 0-9 and '/' in eleven cells of width w; "30/120" draws cells 3, 0, 10,
	 * 1, 2, 0. '-' keeps its position blank, and any other non-digit makes parseInt throw.
	 */
	public void drawShuZi(Graphics g, Image im, String str, int x, int y, int w, int h) {
		for (int i = 0; i < str.length(); i++) {
			if (str.substring(i, i + 1).equals("/")) {
				g.setClip(i * w + x, y, w, h);
				g.drawImage(im, i * w + x - w * 10, y, 20);
				g.setClip(0, 0, ScreenWidth, ScreenHeight);
				continue;
			} else if (str.substring(i, i + 1).equals("-")) {
				continue;
			}
			int m = Integer.parseInt(str.substring(i, i + 1));
			g.setClip(i * w + x, y, w, h);
			g.drawImage(im, i * w + x - m * w, y, 20);
			g.setClip(0, 0, ScreenWidth, ScreenHeight);
		}
	}

	/**
	 * Identical to drawShuZi.
	 */
	public void drawShuZi2(Graphics g, Image im, String str, int x, int y, int w, int h) {
		for (int i = 0; i < str.length(); i++) {
			if (str.substring(i, i + 1).equals("/")) {
				g.setClip(i * w + x, y, w, h);
				g.drawImage(im, i * w + x - w * 10, y, 20);
				g.setClip(0, 0, ScreenWidth, ScreenHeight);
				continue;
			} else if (str.substring(i, i + 1).equals("-")) {
				continue;
			}
			int m = Integer.parseInt(str.substring(i, i + 1));
			g.setClip(i * w + x, y, w, h);
			g.drawImage(im, i * w + x - m * w, y, 20);
			g.setClip(0, 0, ScreenWidth, ScreenHeight);
		}
	}

	/**
	 * Draws the chat box in the top-right corner: expanded it scrolls all of msgList, collapsed it
	 * shows one of the last three messages.
	 */
	public void drawQuanKuang(Graphics g) {
		int W = liaotiankuang0.getWidth();
		int H;
		if (isliaotiankuang == true) {
			H = liaotiankuang1.getHeight();
		} else {
			H = liaotiankuang0.getHeight();
		}
		g.setClip(ScreenWidth - W, 0, W, H);
		if (isliaotiankuang) {
			g.drawImage(liaotiankuang1, ScreenWidth - W, 0, 20);
			g.setClip(ScreenWidth - W, 5, W - 10, H - 10);
			if (msgList.size() > 0) {
				drawScrollLine(g, msgList, ScreenWidth - W + 10, 5, W - 10, H - 8, 1);
			}
		} else {
			g.drawImage(liaotiankuang0, ScreenWidth - W, 0, 20);
			g.setClip(ScreenWidth - W + 5, 5, W - 15, H - 10);
			// From the last three messages, clock values down to -90 and from -190 to -270 show
			// the newest, -90 to -190 the middle one, and below -270 the oldest; the index is kept
			// inside the list.
			wordChatIndex = (byte) (msgList.size() <= 3 ? 0 : msgList.size() - 3);
			if (wordChatTime < -90 && wordChatTime > -190) {
				wordChatIndex++;
			} else if (wordChatTime > -270) {
				wordChatIndex += 2;
			}
			if (wordChatIndex >= msgList.size()) {
				wordChatIndex = (byte) (msgList.size() - 1);
			}
			if (wordChatIndex >= 0) {
				if (iCanvas.font.stringWidth(((SysMsg) msgList.elementAt(wordChatIndex)).body) - 10 > W) {
					g.setColor(((SysMsg) msgList.elementAt(wordChatIndex)).fontColor);
					drawSpecial(g, ((SysMsg) msgList.elementAt(wordChatIndex)).body, "$", "@", ScreenWidth - W + 10, 5,
							((SysMsg) msgList.elementAt(wordChatIndex)).fontColor, 0, 00, 0, 00);
					if (wordW >= iCanvas.font.stringWidth(((SysMsg) msgList.elementAt(wordChatIndex)).body) - W + 60) {
						wordW = iCanvas.font.stringWidth(((SysMsg) msgList.elementAt(wordChatIndex)).body) - W + 60;
					} else {
						wordW += 5;
					}
				} else {
					wordW = 0;
					g.setColor(((SysMsg) msgList.elementAt(wordChatIndex)).fontColor);
					drawSpecial(g, ((SysMsg) msgList.elementAt(wordChatIndex)).body, "$", "@", ScreenWidth - W + 10, 5,
							((SysMsg) msgList.elementAt(wordChatIndex)).fontColor, 0, 00, 0, 00);
					wordChatTime -= 3;
				}
			}
			wordChatTime--;
			if (wordChatTime < -360) {
				wordChatTime = -1;
			}
		}
		if (isliaotiankuang) {
			g.drawRegion(triangle, 0, 0, triangle.getWidth(), triangle.getHeight(), 3, ScreenWidth - triangle.getWidth() - 7, H
					- triangle.getHeight() - 3, 20);
		} else {
			g.drawImage(triangle, ScreenWidth - triangle.getWidth() - 7, H - triangle.getHeight() - 3, 20);
		}

	}

	/**
	 * Strict bounds, so a point on the box edge or the reset value -1 next to a box at 0 does not
	 * count.
	 */
	public boolean isCollide(float pointX, float pointY, float objX, float objY, float objWidth, float objHeight) {
		if (pointX > objX && pointX < objX + objWidth && pointY > objY && pointY < objY + objHeight) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Draws the eight quick-bar slots shifted by iconNum and clipped to the visible width from x =
	 * 137, then each slot's skill or item icon with a cooldown shade.
	 */
	public void drawIcon(Graphics g) {
		int x = 137;
		if (iconWidth < gamePlaying.kuaijie[0].img.getWidth() * 8) {
			if (iconNum < 0) {
				g
						.drawRegion(triangle, 0, 0, triangle.getWidth(), triangle.getHeight(), 6, iconWidth + x + 10,
								ScreenHeight - 50 + 6, 20);
			}
			if (iconNum > -220) {
				g.drawRegion(triangle, 0, 0, triangle.getWidth(), triangle.getHeight(), 5, x - 10 - triangle.getWidth(), ScreenHeight - 50 + 6, 20);
			}
		}

		g.setClip(x, ScreenHeight - gamePlaying.kuaijie[0].imgY + 5, iconWidth, gamePlaying.kuaijie[0].imgY + 5);

		for (int i = 0; i < gamePlaying.kuaijie.length; i++) {
			g.drawImage(gamePlaying.kuaijie[i].img, iconNum + gamePlaying.kuaijie[i].imgX, gamePlaying.kuaijie[i].imgY, 20);
		}
		int Width = 44;
		int slotWidth = gamePlaying.kuaijie[0].img.getWidth();
		// no skill or item icons in these two game states
		if (oldIgGameStus == 67 || oldIgGameStus == 65) {
			return;
		}
		for (int i = 0; magicType != null && i < magicType.length; i++) {
			// Slots fully outside the visible window are skipped.
			if (iconNum + x + i * slotWidth < 137 - gamePlaying.kuaijie[0].img.getWidth()
					|| iconNum + x + i * slotWidth > iconWidth + 137) {
				continue;
			}
			if (i < magicVectors.size() && magicVectors.elementAt(i) != null) {
				Image im = null;
				if (magicType[i] == 2) {
					if (((Magic) magicVectors.elementAt(i)).ImgID >= 0) {

						boolean iftips = false;
						// During a skill cooldown the covered height grows 3 px every
						// freetimeCD/10 frames; the shade drawn is the shade image height minus h.
						if (((Magic) magicVectors.elementAt(i)).freetimeCD > 0) {
							iftips = true;

							if (((Magic) magicVectors.elementAt(i)).icon_time >= ((Magic) magicVectors.elementAt(i)).freetimeCD / 10) {
								((Magic) magicVectors.elementAt(i)).h = ((Magic) magicVectors.elementAt(i)).h_time;
								((Magic) magicVectors.elementAt(i)).icon_time = 0;
								((Magic) magicVectors.elementAt(i)).h_time += 3;
							}
							((Magic) magicVectors.elementAt(i)).icon_time++;
						} else {

							((Magic) magicVectors.elementAt(i)).h_time = 1;
							((Magic) magicVectors.elementAt(i)).h = slotWidth;
						}
						im = getSkillIcon(((Magic) magicVectors.elementAt(i)).ImgID);
						int clipX = iconNum + x + i * slotWidth, clipW = slotWidth;
						if (clipX < 137) {
							clipX = 137;
						}
						if (clipX + clipW > iconWidth + 137) {
							clipW -= (clipX + clipW - (iconWidth + 137));
						}

						g.setClip(clipX, gamePlaying.kuaijie[i].imgY, clipW,
								gamePlaying.kuaijie[i].img.getHeight());
						g.drawImage(im, iconNum + x + i * slotWidth + slotWidth / 2, ScreenHeight - slotWidth + (slotWidth - Width) / 2, 17);
						if (iftips) {
							Image im_de1;
							im_de1 = gamePlaying.kuaijie_yinying;
							int h = gamePlaying.kuaijie_yinying.getHeight() - ((Magic) magicVectors.elementAt(i)).h;
							int w = gamePlaying.kuaijie_yinying.getWidth();
							g.drawRegion(im_de1, 0, 0, w, h, 0, iconNum + gamePlaying.kuaijie[i].imgX, gamePlaying.kuaijie[i].imgY, 0);
						}
					}
				} else if (magicType[i] == 1) {

					boolean iftips = false;
					// Items share cooldowns by subtype: 1 uses xue_time, 2 fa_time, 3 xue_fa_time,
					// and the shade grows 2 px every freetime frames.
					switch (((Goods) magicVectors.elementAt(i)).GoodsSubType) {
						case 1:
							if (gamePlaying.xue_time > 0) {
								iftips = true;
							}
							break;
						case 2:
							if (gamePlaying.fa_time > 0) {
								iftips = true;
							}
							break;
						case 3:
							if (gamePlaying.xue_fa_time > 0) {
								iftips = true;
							}
							break;
						default:
							break;
					}
					if (iftips) {

						((Goods) magicVectors.elementAt(i)).icon_time++;

						if (((Goods) magicVectors.elementAt(i)).icon_time >= ((Goods) magicVectors.elementAt(i)).freetime) {

							((Goods) magicVectors.elementAt(i)).h_time += 2;
							((Goods) magicVectors.elementAt(i)).h = ((Goods) magicVectors.elementAt(i)).h_time;
							((Goods) magicVectors.elementAt(i)).icon_time = 0;
						} else {

							((Goods) magicVectors.elementAt(i)).h = ((Goods) magicVectors.elementAt(i)).h_time;
						}
					} else {

						((Goods) magicVectors.elementAt(i)).h_time = 1;
						((Goods) magicVectors.elementAt(i)).h = slotWidth;
					}
					im = getEquipImg(((Goods) magicVectors.elementAt(i)).ImgID);
					int clipX = iconNum + x + i * slotWidth, clipW = slotWidth;
					if (clipX < 137) {
						clipX = 137;
					}
					if (clipX + clipW > iconWidth + 137) {
						clipW -= (clipX + clipW - (iconWidth + 137));
					}
					g.setClip(clipX, ScreenHeight - slotWidth, clipW, slotWidth);

					g.drawImage(im, iconNum + x + i * slotWidth + slotWidth / 2, ScreenHeight - slotWidth + (slotWidth - Width) / 2, 17);
					if (iftips) {

						Image im_de1;
						im_de1 = gamePlaying.kuaijie_yinying;
						int h = gamePlaying.kuaijie_yinying.getHeight() - ((Goods) magicVectors.elementAt(i)).h;
						int w = gamePlaying.kuaijie_yinying.getWidth();
						g.drawRegion(im_de1, 0, 0, w, h, 0, iconNum + gamePlaying.kuaijie[i].imgX, gamePlaying.kuaijie[i].imgY, 0);
					}
				}
			}
		}
	}

	/**
	 * Messages containing "您" go to the ticker (five kept) and the system chat list; others reach
	 * that list only if gamePlaying.setTips accepts them. The list is trimmed to maxChatNum.
	 */
	public void setMsg(SysMsg s) {
		if (s.body.indexOf("您") >= 0) {
			msgList.addElement(s);
			theGame.chatList[theGame.chatList.length - 2].addElement(s);
			if (msgList.size() > 5) {
				msgList.removeElementAt(0);
			}
		} else {
			if (gamePlaying.setTips(s.body)) {
				theGame.chatList[theGame.chatList.length - 2].addElement(s);
			}
		}

		if (theGame.chatList[theGame.chatList.length - 2].size() > theGame.maxChatNum) {
			theGame.chatList[theGame.chatList.length - 2].removeElementAt(0);
		}
	}

	/**
	 * Copies the fields into a new SysMsg and sets the ticker clock to -360, which wraps to -1 on
	 * the next frame so the newest line shows.
	 */
	public void setMsgList(SysMsg s) {
		wordChatTime = -360;
		SysMsg msg = new SysMsg();
		msg.fontColor = s.fontColor;
		msg.body = s.body;
		msg.GoodsImg = s.GoodsImg;
		msg.ifGoods = s.ifGoods;
		msg.goodsNameColor = s.goodsNameColor;
		msgList.addElement(msg);
		if (msgList.size() > 5) {
			msgList.removeElementAt(0);
		}
	}

	/**
	 * Builds a log line with the acting member's name, the opponent at index Math.abs(i-1) and the
	 * damage, each wrapped in "$" and "@" colour marks; the last message adds that the opponent
	 * died. Five lines are kept.
	 */
	public void addFightMsg(FightMsg fightMsg) {
		SysMsg sysMsg = new SysMsg();
		sysMsg.goodsNameColor = 0x00ff00;
		sysMsg.fontColor = 0xffffff;
		String guoString = "";
		for (int i = 0; i < fightMember.length; i++) {
			if (fightMsg.fightID == fightMember[i].ogmUID) {
				if (fightMsg.fightType == -1) {
					guoString = "$" + fightMember[i].ogmName + "@攻击$"
							+ fightMember[Math.abs(i - 1)].ogmName + "@，掉了$"
							+ fightMsg.fightHp + "@滴血";
				} else if (fightMsg.fightType == 0) {
					guoString = "$" + fightMember[i].ogmName + "@使用技能$"
							+ fightMsg.fightName + "@攻击$"
							+ fightMember[Math.abs(i - 1)].ogmName + "@，掉了$"
							+ fightMsg.fightHp + "@滴血";
				} else if (fightMsg.fightType == 31) {
					guoString = "$" + fightMember[i].ogmName + "@对$"
							+ fightMember[Math.abs(i - 1)].ogmName + "@使用变形术";
				} else if (fightMsg.fightType == 17) {
					guoString = "$" + fightMember[i].ogmName + "@使用无敌技能";
				} else if (fightMsg.fightType == 15) {// 治愈技能
					guoString = "$" + fightMember[i].ogmName + "@使用治愈技能对自己加了$"
							+ fightMsg.fightHp + "@滴血";
				} else if (fightMsg.fightType == 2) {// 眩晕
					guoString = "$" + fightMember[i].ogmName + "@使用技能$"
							+ fightMsg.fightName + "@攻击$"
							+ fightMember[Math.abs(i - 1)].ogmName + "@，把他眩晕。";
				} else if (fightMsg.fightType == 4) {// 定身
					guoString = "$" + fightMember[i].ogmName + "@使用技能$"
							+ fightMsg.fightName + "@攻击$"
							+ fightMember[Math.abs(i - 1)].ogmName + "@，把他定身。";
				} else if (fightMsg.fightType == 5) {// 混乱
					guoString = "$" + fightMember[i].ogmName + "@使用技能$"
							+ fightMsg.fightName + "@攻击$"
							+ fightMember[Math.abs(i - 1)].ogmName + "@，把他混乱。";
				} else if (fightMsg.fightType == 6) {// 冰冻
					guoString = "$" + fightMember[i].ogmName + "@使用技能$"
							+ fightMsg.fightName + "@攻击$"
							+ fightMember[Math.abs(i - 1)].ogmName + "@，把他冰冻。";
				} else if (fightMsg.fightType == 1) {
					guoString = "$" + fightMember[i].ogmName + "@使用技能$"
							+ fightMsg.fightName + "@攻击$"
							+ fightMember[Math.abs(i - 1)].ogmName + "@，让他持续中毒。";
				} else {
					guoString = "$" + fightMember[i].ogmName + "@攻击$"
							+ fightMember[Math.abs(i - 1)].ogmName + "@，掉了$"
							+ fightMsg.fightHp + "@滴血";
				}
				if (fightIndex == this.fightMsg.length - 1) {
					guoString = guoString + "，$" + fightMember[Math.abs(i - 1)].ogmName
							+ "@死亡战斗结束";
				}
			}
		}
		sysMsg.body = guoString;
		fightGuo.addElement(sysMsg);
		if (fightGuo.size() > 5) {
			fightGuo.removeElementAt(0);
		}
	}

	/**
	 * Draws the triangle image turned left and right, lrWidth + 6 px apart.
	 */
	public void staticTriangleLR(Graphics g, int x, int y, int lrWidth, int colr) {
		g.setColor(colr);
		g.drawRegion(triangle, 0, 0, triangle.getWidth(), triangle.getHeight(), 5, x + 6, y,
				20);
		g.drawRegion(triangle, 0, 0, triangle.getWidth(), triangle.getHeight(), 6, x + lrWidth + 12, y,
				20);

	}

	/**
	 * Filled arrows that shift 3 px outwards on every eighth gameCount value.
	 */
	public void drawTriangleLR(Graphics g, int x, int y, int lrWidth, int colr) {
		g.setColor(colr);
		if (gameCount % 8 != 0) {
			g.fillTriangle(x, y, x + 12, y - 12, x + 12, y + 12);
			g.fillTriangle(x + lrWidth + 12, y - 12, x + lrWidth + 12 + 12, y,
					x + lrWidth + 12, y + 12);
		} else {
			g.fillTriangle(x - 3, y, x + 12 - 3, y - 12, x + 12 - 3, y + 12);
			g.fillTriangle(x + lrWidth + 12 + 3, y - 12, x + lrWidth + 12 + 12 + 3, y,
					x + lrWidth + 12 + 3, y + 12);
		}
	}

	/**
	 * The triangle image turned right; like the other three arrow helpers it moves 3 px on every
	 * eighth gameCount value to blink.
	 */
	public void drawTriangleR(Graphics g, int x, int y, int colr) {
		g.setColor(colr);
		if (gameCount % 8 != 0) {
			g.drawRegion(triangle, 0, 0, triangle.getWidth(), triangle.getHeight(), 6, x - 25, y + 6,
					20);
		} else {
			g.drawRegion(triangle, 0, 0, triangle.getWidth(), triangle.getHeight(), 6, x + 3 - 25, y + 6,
					20);
		}
	}

	public void drawTriangleL(Graphics g, int x, int y, int colr) {
		g.setColor(colr);
		if (gameCount % 8 != 0) {
			g.drawRegion(triangle, 0, 0, triangle.getWidth(), triangle.getHeight(), 5, x - 25, y + 6,
					20);
		} else {
			g.drawRegion(triangle, 0, 0, triangle.getWidth(), triangle.getHeight(), 5, x - 3 - 25, y + 6,
					20);
		}
	}

	public void drawTriangleU(Graphics g, int x, int y, int colr) {
		g.setColor(colr);
		if (gameCount % 8 != 0) {
			g.drawRegion(triangle, 0, 0, triangle.getWidth(), triangle.getHeight(), 3, x - 15, y - 15,
					20);
		} else {
			g.drawRegion(triangle, 0, 0, triangle.getWidth(), triangle.getHeight(), 3, x - 15, y - 15 - 3,
					20);
		}
	}

	public void drawTriangleD(Graphics g, int x, int y, int colr) {
		g.setColor(colr);
		if (gameCount % 8 != 0) {
			g.drawImage(triangle, x - 15, y + 6, 20);
		} else {
			g.drawImage(triangle, x - 15, y + 6 + 3, 20);
		}
	}

	/**
	 * 设置右边菜单效果.
	 */
	public void reghtKuai(int key) {
		// Right-hand menu: rightStatus -1 handles the root items, the other values handle the
		// opened sub-menu, and each root item that opens a level pushes it with addMenu and sets
		// rightStatus.
		if (rightStatus == -1) {
			switch (key) {
			case '7':
				setCaseIndex(key);
				// When ifJie is 0 it becomes 3 and LRselet goes to 1; otherwise it becomes 0, and
				// if LRselet is 0 at that moment the session is dropped: menus, rankings and
				// equipment are cleared and the start menu becomes active.
				if (ifJie == 0) {
					ifJie = 3;
					LRselet = 1;
				} else {
					ifJie = 0;
					if (LRselet == 0) {
						ifJie = 0;
						menuVector.removeAllElements();
						iCanvas.igClear();
						if (theGame.Drank != null) {
							theGame.Drank.removeAllElements();
						}
						theGame.ogMember.HeroEquiment.removeAllElements();
						playerEquip.removeAllElements();
						gameMenu.init();
						gameMenu.igInit();
						iCanvas = gameMenu;
					}
				}
				break;
			case '1':
				oldIgGameStus = ICanvas.igGameStatus;
				theGame.gameSendCmd(33102, true);
				break;
			case '2':// 设置
				setCaseIndex('2');
				String[] ma = new String[3];
				ma[0] = "特效设置";
				ma[1] = "人物设置";
				ma[2] = "聊天设置";
				middleStr = ma;
				addMenu(ma);
				rightStatus = 0;
				initMenuIndex();
				break;
			case '3':// 排行
				setCaseIndex('3');
				String[] men = new String[7];
				men[0] = "道行排行";
				men[1] = "财富排行";
				men[2] = "鱼塘排行";
				men[3] = "农场排行";
				men[4] = "烹饪排行";
				men[5] = "炼丹排行";
				men[6] = "炼器排行";
				middleStr = men;
				addMenu(men);
				rightStatus = 3;
				initMenuIndex();
				break;
			case '4':// 建议问题反馈
				setCaseIndex('4');
				String[] mes = new String[2];
				mes[0] = "提交建议";
				mes[1] = "提交问题";
				middleStr = mes;
				addMenu(mes);
				rightStatus = 5;
				initMenuIndex();
				break;
			case '5':// 搜索
				setCaseIndex('5');
				String[] mer = new String[3];
				mer[0] = "昵称搜索";
				mer[1] = "ID搜索";
				mer[2] = "等级搜索";
				middleStr = mer;
				addMenu(mer);
				rightStatus = 6;
				initMenuIndex();
				break;
			case '0':
				theGame.mgHasttable.put("bbsType", "1");
				theGame.gameSendCmd(33111, true);
				break;
			case '6':
				setCaseIndex('6');
				gameWorld.oldMenu = 34;
				gameWorld.disModifPSW();
				break;
			}
		} else if (rightStatus == 0) {
			// A settings group becomes a "label(choice)" list; the current screen and status are
			// saved in gameMenu so it can return, and status 2 is shown.
			Vector newValue = new Vector();
			initFriend();
			switch (key) {
			case '0':
				setCaseIndex('0');
				for (int i = 0; i < setupText0.length; i++) {
					newValue.addElement(setupText0[i] + "("
							+ setupValues0[i][SetupIndex0[i]] + ")");
				}
				gameMenu.menuSelect = 1;
				break;
			case '1':
				setCaseIndex('1');
				for (int i = 0; i < setupText1.length; i++) {
					newValue.addElement(setupText1[i] + "("
							+ setupValues1[i][SetupIndex1[i]] + ")");
				}
				gameMenu.menuSelect = 2;
				break;
			case '2':
				setCaseIndex('2');
				for (int i = 0; i < setupText2.length; i++) {
					newValue.addElement(setupText2[i] + "("
							+ setupValues2[i][SetupIndex2[i]] + ")");
				}
				gameMenu.menuSelect = 3;
				break;
			}
			cmdDatas = newValue;
			rightStatus = -1;
			openLeftMenu = 0;
			gameMenu.backIGame = iCanvas;
			gameMenu.backGameStatus = ICanvas.igGameStatus;
			iCanvas = gameMenu;
			ICanvas.igGameStatus = 2;
		} else if (rightStatus == 3) {
			switch (key) {
			case '0':
			case '1':
			case '2':
			case '3':
			case '4':
			case '5':
			case '6':
				keyTop(getMenuIndex(key));
				break;
			}
		} else if (rightStatus == 5) {
			switch (key) {
			case '0':
				theGame.mgHasttable.put("bbsType", "2");
				theGame.gameSendCmd(33111, true);
				break;
			case '1':
				theGame.mgHasttable.put("bbsType", "3");
				theGame.gameSendCmd(33111, true);
				break;
			}
		} else if (rightStatus == 1) {
			switch (key) {
			case '0':
				setCaseIndex('0');
				oldIgGameStus = ICanvas.igGameStatus;
				theGame.gameSendCmd(33102, true);
				break;
			}
		} else if (rightStatus == 6) {
			switch (key) {
			case '0':
				setCaseIndex('0');
				gameWorld.oldMenu = 34;
				gameWorld.friendsSearch((byte) 1);
				break;
			case '1':
				setCaseIndex('1');
				gameWorld.oldMenu = 34;
				gameWorld.friendsSearch((byte) 0);
				break;
			case '2':
				setCaseIndex('2');
				gameWorld.oldMenu = 34;
				gameWorld.friendsSearch((byte) 2);
				break;
			}
		}

	}

	/**
	 * Measures the widest label but returns menu_1's width whenever strings is non-null; the text
	 * width is returned only for null.
	 */
	public int getMaxMenuWidth(String[] strings, Font font) {
		int width = font.stringWidth("0哈哈哈哈");
		if (strings != null) {
			width = font.stringWidth("0" + strings[0]);
			for (int i = 0; i < strings.length; i++) {
				int w = font.stringWidth("0" + strings[i]);
				if (w > width) {
					width = w;
				}
			}
			if (width < font.stringWidth("0哈哈哈哈")) {
				width = font.stringWidth("0哈哈哈哈");
			}
			width = menu_1.getWidth();
		}
		return width;
	}

	public int[] getPixels(Image img) {
		int w = img.getWidth();
		int h = img.getHeight();
		int pixels[] = new int[w * h];
		img.getRGB(pixels, 0, w, 0, 0, w, h);
		return pixels;
	}

	/**
	 * Builds a width x height ARGB image of one colour each call; 0xa1000000 is black at alpha
	 * 0xa1, about 63 percent opaque.
	 */
	public void drawAlpImage(Graphics g, int x, int y, int width, int height,
			int color) {
		int[] imgData = new int[width * height];
		for (int i = 0; i < imgData.length; i++) {
			imgData[i] = color;
		}
		Image image = Image.createRGBImage(imgData, width, height, true);
		g.drawImage(image, x, y, 0);
		imgData = null;
	}

	public void initFriend() {
		friendSelect = 0;
	}

	public void initLeft() {
		leftMenuSelect = 0;
		moveMenuSelect = 0;
	}

	public void initMenuIndex() {
		menuIndex = 0;
		menuMove = 0;
	}

	/**
	 * Empties the image ring and resets both counters.
	 */
	protected final void clearImage() {
		for (int i = iImages.length - 1; i >= 0; i--) {
			iImages[i] = null;
		}
		imageCount = 0;
		currentImage = 0;
	}

	/**
	 * Cycles 1..imageCount: with three images it returns slots 0, 1, 2, 0 and so on.
	 */
	protected final Image getCurrentImage() {
		if (++currentImage > imageCount) {
			currentImage = 1;
		}
		return iImages[currentImage - 1];
	}

	/**
	 * The count grows even when loading fails, so that slot stays null.
	 */
	protected final Image createImages(String name) {
		Image img = null;
		try {
			img = Image.createImage(name);
			iImages[imageCount] = img;
		} catch (Exception e) {
		}
		imageCount++;
		return iImages[imageCount - 1];
	}

	/**
	 * Loads images for a status only when they are missing; load errors are ignored.
	 */
	public void initimg(int status) {
		switch (status) {
		case 14:
			try {
				if (xingbie == null) {
					xingbie = Image.createImage("/xingbie.png");
				}
				if (shouImage == null) {
					shouImage = Image.createImage("/shou.png");

				}
				if (yuImage == null) {
					yuImage = Image.createImage("/yu1012.png");
				}
				if (lajImage == null) {
					lajImage = Image.createImage("/yu100_2.png");
				}
				if (gameNongchang.zacaoImage == null) {
					gameNongchang.zacaoImage = Image.createImage("/zacao.png");
				}
				if (gameNongchang.worms == null) {
					gameNongchang.worms = Image.createImage("/chong.png");
				}

			} catch (Exception e) {

			}
			break;
		case 37:
		case 39:
		case 47:
		case 48:
		case 54:
		case 56:
		case 60:
		case 64:
		case 80:
		case 90:
		case 106:
		case 118:
			try {
				if (xingbie == null) {
					xingbie = Image.createImage("/xingbie.png");
				}
			} catch (Exception e) {
			}
			break;

		case 49:
		case 50:
			try {
				if (shuzi1 == null)
					shuzi1 = Image.createImage("/shuzi1.png");
				if (jiajian == null)
					jiajian = Image.createImage("/jiajian.png");
			} catch (Exception e) {
			}
			break;
		}

	}

	/**
	 * Saves the open level's cursor and scroll and marks it inactive before the new level is
	 * pushed as active.
	 */
	public void addMenu(String[] str) {
		if (menuVector.size() > 0) {
			MenuClass lastMenu = (MenuClass) menuVector.elementAt(menuVector
					.size() - 1);
			lastMenu.ifSelect = false;
			lastMenu.selectIndex = menuIndex;
			lastMenu.moveSelectIndex = menuMove;
		}
		MenuClass menoClass = new MenuClass();
		menoClass.menuString = str;
		menoClass.maxWidth = (getMaxMenuWidth(str, ICanvas.font));
		menoClass.ifSelect = true;
		menuVector.addElement(menoClass);
	}

	/**
	 * Pops the top level and restores the cursor and scroll saved in the level below; with one
	 * level left the stack is emptied.
	 */
	public void setMenu() {
		if (menuVector.size() > 1) {
			menuVector.removeElementAt(menuVector.size() - 1);
			((MenuClass) menuVector.elementAt((menuVector.size() - 1))).ifSelect = true;
			menuIndex = ((MenuClass) menuVector.elementAt((menuVector.size() - 1))).selectIndex;
			menuMove = ((MenuClass) menuVector.elementAt((menuVector.size() - 1))).moveSelectIndex;
		} else {
			menuVector.removeAllElements();
		}
	}

	/**
	 * Colour codes of the "$n" markup: 1 white, 2 green, 3 cyan, 4 red, 5 yellow, 6 violet, 7
	 * blue, 8 light blue; any other code gives black.
	 */
	public int getColor(int station) {

		int k = 0;
		switch (station) {
		case 1:
			k = 0xffffff;// 白色
			break;
		case 2:
			k = 0x00ff00;// 绿色
			break;
		case 3:
			k = 0x3AFFEA;
			break;
		case 4:
			k = 0xff0000;
			break;
		case 5:
			k = 0xffff00;
			break;
		case 6:
			k = 0x8A2BE2;
			break;
		case 7:
			k = 0x0000ff;
			break;
		case 8:
			k = 0x5561F9;
			break;
		}
		return k;
	}

	/**
	 * Item kind 2 gives colour code 1, kind 1 gives 2, others 0.
	 */
	public int getChatGoodsColor(IEquip iEquip) {
		int color = 0;
		if (iEquip.equipKind == 2) {
			color = 1;
		} else if (iEquip.equipKind == 1) {
			color = 2;
		} else {
			color = 0;
		}
		return color;
	}

	/**
	 * Drops images that initimg loaded for the same statuses and requests a collection.
	 */
	public void clearimg(int status) {
		switch (status) {
		case 37:
		case 39:
		case 47:
		case 48:
		case 54:
		case 56:
		case 60:
		case 64:
		case 80:
		case 90:
		case 106:
		case 118:
			xingbie = null;
			break;
		case 36:
		case 49:
		case 50:
			jiajian = null;
			break;
		}
		System.gc();
	}

	/**
	 * Starts the loop thread once; errors while starting are ignored.
	 */
	public void start() {
		try {
			if (!ifRun) {
				ifRun = true;
				gameThread = new Thread(this);
				gameThread.start();
			}
		} catch (Exception e) {
		} catch (Throwable e) {
		}
	}

	/**
	 * surfaceEnd runs in finally, so the surface is released even when painting throws or the
	 * surface did not start.
	 */
	public void draw() {
		try {
			if (XiYou.graphics.surfaceStart()) {
				paint(XiYou.graphics);
			}
		} catch (Exception e) {
			if (MainGame.ifDebug) {
				e.printStackTrace();
			}
		} finally {
			XiYou.graphics.surfaceEnd();
		}
	}

	/**
	 * Caps the frame rate near ten per second by waiting out the rest of 100 ms after each draw;
	 * when ifRun goes false the app is destroyed.
	 */
	@Override
	public void run() {
		long timetaken;
		while (ifRun) {
			try {
				long starttime = System.currentTimeMillis();
				draw();
				timetaken = (System.currentTimeMillis() - starttime);
				synchronized (this) {
					if (timetaken < 100) {
						wait(100 - timetaken);
					}
				}
			} catch (Exception e) {
			}
		}
		midletObject.destroyApp(true);

	}

	/**
	 * Keeps the local and shared screen sizes equal; the box and scale factors computed in the
	 * constructor are not recomputed.
	 */
	protected void sizeChanged(int Width, int Height) {
		ScreenWidth  = (short) Width;
		ScreenHeight = (short) Height;
		ICanvas.ScreenWidth = ScreenWidth;
		ICanvas.ScreenHeight = ScreenHeight;
	}

	/**
	 * Draws the number centred with filled arrows 25 px to each side.
	 */
	public void drawChoiceNum(Graphics g, int num) {
		g.setClip((ScreenWidth - 176) / 2, 80.0F, 176.0F, 60.0F);
		g.setColor(0x00FFFF);
		g.fillRect((ScreenWidth - 176) / 2 - 1, 81, 174, 61);
		g.setColor(0x123456);
		g.drawString("数量选择", (ScreenWidth - ICanvas.fontWidth * 4) / 2, 86, 0);
		int x = (ScreenWidth - ICanvas.font.stringWidth("" + num)) / 2;
		int y = ICanvas.fontHeight + 91;
		g.drawString("" + num, x, y, 0);
		// 数量左右两侧的箭头
		g.fillTriangle(x - 30, y + 10, x - 25, y + 5, x - 25, y + 15);
		int z = x + 25 + ICanvas.font.stringWidth("" + num);
		g.fillTriangle(z, y + 10, z - 5, y + 5, z - 5, y + 15);
	}

	/**
	 * When the messages overflow the area they scroll up 2 px per frame starting from half the
	 * area's height and restart once all have passed; otherwise they are drawn one per row.
	 */
	public void drawScrollLine(Graphics g, Vector Message, int oriX, int oriY,
			int canvason, int heightx, int interval) {
		if (Message == null || Message.size() <= 0)
			return;
		g.getColor();
		int height = ICanvas.fontHeight + interval;

		if (height * Message.size() > heightx) {
			g.setClip(oriX, oriY, canvason, heightx);
			payPre = payPre - 2;
			for (int i = 0; i < Message.size(); i++) {
				g.setColor(((SysMsg) Message.elementAt(i)).fontColor);
				drawSpecial(g, ((SysMsg) Message.elementAt(i)).body, "$", "@",
						oriX + 5, oriY + (heightx / 2) + (height * i)
								+ payPre, ((SysMsg) Message.elementAt(i)).fontColor,
						oriX, oriY, canvason, heightx);

			}
			// 如果滚动完成，则重新处理数据
			if (payPre < 0 - (height * Message.size())) {
				payPre = 0;
			}
		} else {
			g.setClip(oriX, oriY, canvason, heightx);
			for (int i = 0; i < Message.size(); i++) {
				g.setColor(((SysMsg) Message.elementAt(i)).fontColor);
				drawSpecial(g, ((SysMsg) Message.elementAt(i)).body, "$", "@",
						oriX + 5, oriY + (height * i),((SysMsg) Message.elementAt(i)).fontColor, oriX,
						oriY + (height * i), canvason, heightx);
			}
		}

	}

	/**
	 * Type 0 draws the three material rows (label and chosen item), the current row's help text
	 * and a red box on the selected row; type 1 draws the blueprint slot, blinking when
	 * select_index is even, and its description.
	 */
	public void drawLianQi(Graphics g, int igGameStatus, int type) {
		g.setClip(0.0F, 0.0F, ICanvas.ScreenWidth, ICanvas.ScreenHeight);
		if(type == 0){
			for(int i = 0; i < strLianQi.length; i++){
				g.setColor(0x7875AB);
				g.fillRect(ICanvas.ScreenWidth/2 - ICanvas.fontWidth * 4 - 10, box_Y + 15 + (ICanvas.fontHeight + 4 + 4) * i, ICanvas.fontWidth * 4, ICanvas.fontHeight + 4);
				g.setColor(0x4F5A7F);
				g.drawRect(ICanvas.ScreenWidth/2 - ICanvas.fontWidth * 4 - 10, box_Y + 15 + (ICanvas.fontHeight + 4 + 4) * i, ICanvas.fontWidth * 4, ICanvas.fontHeight + 4);
				g.setColor(0x00FF00);
				g.drawString(strLianQi[i][0], ICanvas.ScreenWidth/2 - ICanvas.fontWidth * 4 - 10, box_Y + 15 + (ICanvas.fontHeight + 4 + 4) * i + 2, 0);
				g.setColor(0x7875AB);
				g.fillRect(ICanvas.ScreenWidth/2, box_Y + 15 + (ICanvas.fontHeight + 4 + 4) * i, ICanvas.fontWidth * 6, ICanvas.fontHeight + 4);
				g.setColor(0x4F5A7F);
				g.drawRect(ICanvas.ScreenWidth/2, box_Y + 15 + (ICanvas.fontHeight + 4 + 4) * i, ICanvas.fontWidth * 6, ICanvas.fontHeight + 4);
				if(Integer.parseInt(lianqi[i][1]) != -1){
					g.setColor(0xFFFFFF);
					g.drawString(lianqi[i][0] + "x" + lianqi[i][2], ICanvas.ScreenWidth/2, box_Y + 15 + (ICanvas.fontHeight + 4 + 4) * i + 2, 0);
				}
				
			}
			g.setColor(0xFFFF00);
			g.drawRect(box_X + 15, box_Y + 15 + strLianQi.length * (ICanvas.fontHeight + 4 + 4), box_Width - 30, box_Height - (ICanvas.fontHeight + 12 + strLianQi.length * (ICanvas.fontHeight + 8) + ICanvas.fontHeight * 2));
			g.setColor(0xFFFFFF);
			int height = box_Height - (ICanvas.fontHeight + 12 + strLianQi.length * (ICanvas.fontHeight + 8) + ICanvas.fontHeight * 2);
			int totalLine = cutString4.drawRowText(g, strLianQi[line][1],null, box_X + 17, 20 + box_Y + strLianQi.length * (ICanvas.fontHeight + 4 + 4), box_Width - 30, height, false, false, 0);
			if (cutString4.isMoreThanCanvas) {
				gameCount++;
				gameCount = gameCount > 60 ? 0 : gameCount;
				// The right arrow shows while more lines follow than fit, the left one once the
				// text is scrolled.
				if (totalLine - cutString4.rightLineIndex > (height - 4)
						/ ICanvas.fontHeight) {
					drawTriangleR(g, ICanvas.ScreenWidth - 17, ICanvas.fontHeight + 24
							+ strLianQi.length * (ICanvas.fontHeight + 4 + 4)
							+ height / 2, 0x00FF00);
				}
				if (cutString4.rightLineIndex > 0) {
					g.setClip(0.0F, ICanvas.fontHeight + 24 + strLianQi.length * (ICanvas.fontHeight + 4 + 4)
							+ height / 2 - 10, 20.0F, 20.0F);
					drawTriangleL(g, 4, ICanvas.fontHeight + 24
							+ strLianQi.length * (ICanvas.fontHeight + 4 + 4)
							+ height / 2, 0x00FF00);
				}
			}

			g.setColor(0xFF0000);
			g.drawRect(ICanvas.ScreenWidth/2 - 1, box_Y + 17 + line * (ICanvas.fontHeight + 4 + 4) - 1, ICanvas.fontWidth * 6 + 2, ICanvas.fontHeight + 4 + 2);
			return;
		}
		drawFont(g, "打造图", box_X + 15, box_Y + 16, 0, 0x00FF00);
		g.setColor(0xFFFF00);
		g.fillRect(ICanvas.fontWidth * 3 + box_X + 16, box_Y + 14 + (ICanvas.fontHeight - 14) / 2,
				36, 36);
		g.drawRect(ICanvas.fontWidth * 3 + box_X + 14, box_Y + 12 + (ICanvas.fontHeight - 14) / 2,
				39, 39);
		g.setColor(0xFF0000);

		timecount++;
		if (timecount > 20) {
			timecount = 0;
		}
		if (timecount % 5 != 0) {
			if (select_index % 2 == 0) {
				g.drawRect(ICanvas.fontWidth * 3 + box_X + 14, box_Y + 12
						+ (ICanvas.fontHeight - 14) / 2, 39, 39);
			}
		}

		g.setColor(0xFFFF00);
		g.drawRect(box_X + 15, box_Y + 15 + ICanvas.fontHeight + 20, box_Width - 30, box_Height
				- (ICanvas.fontWidth * 5 + 15));

		g.setColor(0xFFFFFF);
		if (gameHome.buyGoods != null) {
			g.drawImage(getEquipImg(gameHome.buyGoods.ImgID), box_X + 16
					+ ICanvas.fontWidth * 3 + 1, box_Y + 14 + (ICanvas.fontHeight - 14) / 2 + 1,
					0);

			cutString.drawRowText(g, gameHome.buyGoods.EquipDescribe, null,
					 box_X + 17,
					box_Y + 15 + ICanvas.fontHeight + 5,
					box_Width - 30, box_Height
							- (ICanvas.fontWidth * 7 + 15), false, false,
					0);
			if (cutString.isMoreThanCanvas) {
				String str = cutString.getNowPageMemeber(cutString.rightLineIndex)
						+ "/" + cutString.getCurrPageNumber();
				g.setColor(0xFFFFFF);
				g.drawString(str, (ICanvas.ScreenWidth - ICanvas.font
						.stringWidth(str)) / 2, ICanvas.ScreenHeight
						- (ICanvas.fontHeight * 2) - 10, 0);
				staticTriangleLR(g,
						(ICanvas.ScreenWidth - ICanvas.font.stringWidth(str)) / 2 - 12,
						ICanvas.ScreenHeight - (ICanvas.fontHeight * 2) - 10 + (ICanvas.fontHeight - 4)
								/ 2 + 1, 30, 0x00FF00);
			}
		}
	}

	/**
	 * Scrolls only by drag: payPre is clamped between -(content height - visible height) and 0.
	 * With 24 px rows, ten lines and heightx 125 (120 after the 5 px cut) it stays between -120
	 * and 0.
	 */
	public void drawScrollLine(Graphics g, String[] str, int oriX, int oriY,
			int canvas, int heightx, int interval) {
		if (str == null)
			return;
		int height = ICanvas.fontHeight + interval + 2;
		heightx = heightx - 5;
		g.getColor();

		if (height * str.length > heightx) {
			g.setClip(oriX, oriY, canvas + 30, heightx);

			if (isStirngmove) {
				payPre += pointMoveY;
				if (payPre < 0 - (height * str.length - heightx)) {
					payPre = 0 - (height * str.length - heightx);
				}
				if (payPre > 0) {
					payPre = 0;
				}

			}

			stringType = 0;
			g.setColor(0xffffff);
			for (int i = 0; i < str.length; i++) {
				drawComplex(g, str[i], oriX + 5, oriY + (height * i)
						+ payPre, 0xffffff);

			}
			cutString2.drawgundong(g, oriX + canvas + 8, oriY, heightx,
					height * str.length, payPre);

			isStirngmove = false;
		} else {
			stringType = 0;
			g.setColor(0xffffff);
			g.setClip(oriX, oriY, canvas, heightx);
			for (int i = 0; i < str.length; i++) {
				drawComplex(g, str[i], oriX + 5, oriY + (height * i)
						, 0xffffff);
			}
		}
	}

	// 转义符
	public void drawSpecial(Graphics graphic, String tempStr,
			String colorStart, String colorEnd, int ori_x, int ori_y,
			int oldClor, int clipx, int clipy, int clipwidth, int clipheight) {
		// Renders one line with markup: "$n" switches to colour n, "@" restores oldClor, and
		// "<tN>" draws amount N as money when t is 9 or 2. "获得$2金币@x" draws "获得" plain, "金币" green
		// and "x" plain. A "<" whose ">" lies in a later call leaves moenyType set for that call.
		if (tempStr.indexOf(colorStart) == -1
				&& tempStr.indexOf(colorEnd) == -1) {

			if (tempStr.indexOf('<') != -1) {
				int tempMoney = 0;
				moenyType = 0;
				String tempString = "";
				String tempString_4 = "";
				int moneyEndX = 0;
				try {
					moenyType = Integer.parseInt(tempStr.substring(
							tempStr.indexOf('<') + 1,
							tempStr.indexOf('<') + 2));
					tempString = tempStr.substring(0, tempStr.indexOf('<'));
					tempMoney = Integer.parseInt(tempStr.substring(tempStr.indexOf('<') + 2,
							tempStr.indexOf('>')));
					if (tempStr.indexOf('>') < tempStr.length() - 1) {
						tempString_4 = tempStr.substring(tempStr.indexOf('>') + 1);
					}
				} catch (Exception e) {
					if (!tempString.equals("")) {
						graphic.drawString(tempString, ori_x, ori_y, 0);
						if (tempStr.indexOf('<') + 1 < tempStr.length()) {
							tempString_4 = tempStr.substring(tempStr
									.indexOf('<') + 2, tempStr.length());
							graphic
									.drawString(
											tempString_4,
											ori_x
													+ ICanvas.font
															.stringWidth(tempString)
													+ 7, ori_y, 0);
						}
						return;
					} else {
						graphic.drawString(tempStr, ori_x, ori_y, 0);
					}
				}
				if (!tempString.equals("")) {
					graphic.drawString(tempString, ori_x, ori_y, 0);
				}
				if (moenyType == 9) {
					moneyEndX = gameShop.drawMoney(graphic, ori_x
							+ ICanvas.font.stringWidth(tempString) + 7, ori_y,
							tempMoney, 0, 0);
				}else if(moenyType == 2){
					moneyEndX = gameShop.drawMoney(graphic, ori_x
							+ ICanvas.font.stringWidth(tempString) + 7, ori_y,
							tempMoney, 1, 0);
				}
				if (!tempString_4.equals("")) {
					graphic
							.drawString(tempString_4,
									(moenyType == 9 || moenyType == 2) ? moneyEndX
											: (ori_x + moneyEndX), ori_y, 0);

					if (moenyType == 8) {
					}
				}
				moenyType = 0;

			} else if (moenyType > 0) {
				if (tempStr.indexOf('<') == -1
						&& tempStr.indexOf('>') != -1) {
					String tempString = "";
					String tempString_4 = "";
					int moneyEndX = 0;
					int tempMoney = -1;
					try {
						tempMoney = Integer.parseInt(tempStr.substring(0, tempStr
								.indexOf('>')));
					} catch (Exception e) {
					}
					if (tempStr.indexOf('>') < tempStr.length() - 1) {
						tempString_4 = tempStr
								.substring(tempStr.indexOf('>') + 1);
					}

					if (moenyType == 9) {
						moneyEndX = gameShop.drawMoney(graphic, ori_x
								+ ICanvas.font.stringWidth(tempString) + 7, ori_y,
								tempMoney, 0, 0);
					}else if(moenyType == 2){
						moneyEndX = gameShop.drawMoney(graphic, ori_x
								+ ICanvas.font.stringWidth(tempString) + 7, ori_y,
								tempMoney, 1, 0);
					}

					if (!tempString_4.equals("")) {
						graphic
								.drawString(
										tempString_4,
										(moenyType == 9 || moenyType == 2) ? moneyEndX
												: (ori_x + moneyEndX), ori_y, 0);

						if (moenyType == 8) {

						}
					}
					moenyType = 0;

				}

			} else {
				graphic.drawString(tempStr, ori_x, ori_y, 20);
			}
		} else {
			int tempColor;
			int tempLen = 0;
			while (true) {

				// Each pass draws the plain part, the coloured part and drops everything up to
				// "@"; an opening "$" without "@" keeps its colour in save_color for the next
				// call.
				if (tempStr.indexOf(colorStart) != -1
						&& tempStr.indexOf(colorEnd) != -1
						&& tempStr.indexOf(colorEnd) > tempStr
								.indexOf(colorStart)) {
					// 色前部分原色输出
					graphic.drawSubstring(tempStr, 0, tempStr
							.indexOf(colorStart),
							ori_x + tempLen, ori_y, 0);

					tempLen += ICanvas.font.stringWidth(tempStr.substring(0,
							tempStr.indexOf(colorStart)));

					try {
						tempColor = getColor(Integer.parseInt(tempStr.substring(
								tempStr.indexOf(colorStart) + 1, tempStr
										.indexOf(colorStart) + 2)));
					} catch (Exception e) {
						tempColor = getColor(1);
					}
					graphic.setColor(tempColor);

					graphic.drawSubstring(tempStr, tempStr
							.indexOf(colorStart)
							+ 2, tempStr.indexOf(colorEnd)
							- tempStr.indexOf(colorStart) - 2, ori_x + tempLen,
							ori_y, 0);
					tempLen += ICanvas.font.stringWidth(tempStr.substring(tempStr
							.indexOf(colorStart) + 2, tempStr
							.indexOf(colorEnd)));

					tempStr = tempStr.substring(tempStr.indexOf(colorEnd) + 1,
							tempStr.length());

					graphic.setColor(oldClor);
				} else if (tempStr.indexOf(colorStart) != -1
						&& tempStr.indexOf(colorEnd) == -1) {
					// 色前部分原色输出
					graphic.drawSubstring(tempStr, 0, tempStr
							.indexOf(colorStart),
							ori_x + tempLen, ori_y, 0);

					tempLen += ICanvas.font.stringWidth(tempStr.substring(0,
							tempStr.indexOf(colorStart)));

					try {
						tempColor = getColor(Integer.parseInt(tempStr.substring(
								tempStr.indexOf(colorStart) + 1, tempStr
										.indexOf(colorStart) + 2)));
						save_color = tempColor;
					} catch (Exception e) {
						tempColor = getColor(1);
					}
					graphic.setColor(tempColor);
					if (tempStr.indexOf(colorStart) == tempStr.length() - 1) {
						tempStr = "";
					} else {
						graphic.drawSubstring(tempStr, tempStr.indexOf(colorStart)+2, tempStr.length() - tempStr.indexOf(colorStart)-2,
								ori_x + tempLen, ori_y, 0);
						tempStr = "";
					}
				} else if (tempStr.indexOf(colorStart) != -1
						&& tempStr.indexOf(colorEnd) != -1
						&& tempStr.indexOf(colorEnd) < tempStr
								.indexOf(colorStart)) {
					try {
						tempColor = getColor(Integer.parseInt(tempStr.substring(
								tempStr.indexOf(colorStart) + 1, tempStr
										.indexOf(colorStart) + 2)));

					} catch (Exception e) {
						tempColor = getColor(1);
					}

					graphic.setColor(tempColor);

					graphic.drawSubstring(tempStr, 0, tempStr.indexOf(colorEnd),ori_x + tempLen, ori_y, 0);
					tempLen += ICanvas.font.stringWidth(tempStr.substring(0,
							tempStr.indexOf(colorEnd)));

					graphic.setColor(oldClor);

					tempStr = tempStr.substring(tempStr.indexOf(colorEnd) + 1,
							tempStr.length());

					graphic.setColor(oldClor);
				} else if (tempStr.indexOf(colorStart) == -1
						&& tempStr.indexOf(colorEnd) != -1) {

					try {
						tempColor = save_color;
					} catch (Exception e) {
						tempColor = getColor(1);
					}
					graphic.setColor(tempColor);
					graphic.drawSubstring(tempStr, 0, tempStr.indexOf(colorEnd),ori_x + tempLen + 5, ori_y, 0);
					tempLen += ICanvas.font.stringWidth(tempStr.substring(0,
							tempStr.indexOf(colorEnd)));

					graphic.setColor(oldClor);
					graphic
							.drawSubstring(
									tempStr,
									tempStr.indexOf(colorEnd) + 1,
									tempStr.length()
											- tempStr.indexOf(colorEnd) - 1,
									ori_x + tempLen, ori_y, 0);

					tempStr = tempStr.substring(tempStr.indexOf(colorEnd) + 1,
							tempStr.length());
				}
				if (tempStr.indexOf(colorStart) == -1
						&& tempStr.indexOf(colorEnd) == -1) {
					break;
				}

			}

			// Plain text after the last colour span may still carry a money marker, handled as in
			// the plain-text case.
			if (tempStr.length() > 0 && tempStr.indexOf(colorStart) == -1
					&& tempStr.indexOf(colorEnd) == -1) {
				if (tempStr.indexOf('<') != -1) {
					int textX = ori_x + tempLen;
					int tempMoney = 0;
					moenyType = 0;
					String tempString = "";
					String tempString_4 = "";
					int moneyEndX = 0;
					try {
						moenyType = Integer.parseInt(tempStr.substring(tempStr
								.indexOf('<') + 1, tempStr.indexOf('<') + 2));

						tempMoney = Integer.parseInt(tempStr.substring(tempStr.indexOf('<') + 2,
								tempStr.indexOf('>')));
						tempString = tempStr.substring(0, tempStr.indexOf('<'));
						if (tempStr.indexOf('>') < tempStr.length() - 1) {
							tempString_4 = tempStr.substring(tempStr
									.indexOf('>') + 1);
						}
					} catch (Exception e) {
						graphic.drawString(tempStr, textX, ori_y, 0);
					}
					if (!tempString.equals("")) {
						graphic.drawString(tempString, textX, ori_y, 0);
					}
					if (moenyType == 9) {
						moneyEndX = gameShop.drawMoney(graphic, textX
								+ ICanvas.font.stringWidth(tempString) + 7, ori_y,
								tempMoney, 0, 0);
					}else if(moenyType == 2){
						moneyEndX = gameShop.drawMoney(graphic, textX
								+ ICanvas.font.stringWidth(tempString) + 7, ori_y,
								tempMoney, 1, 0);
					}

					if (!tempString_4.equals("")) {
						graphic
								.drawString(
										tempString_4,
										(moenyType == 9 || moenyType == 2) ? moneyEndX
												: (textX + moneyEndX),
										ori_y, 0);
						if (moenyType == 8) {

						}

					}
					moenyType = 0;

				} else {
					graphic.setColor(oldClor);
					graphic.drawString(tempStr, ori_x + tempLen, ori_y, 0);
				}
			}
		}

	}
	public Vector MissLiLian = null;
	public Vector MissMeiRi = null;
	public Vector MissBangHui = null;

	public Vector MissV = null;
	public boolean ifLiLian = false;
	public boolean ifMeiRi = false;
	public boolean ifBangHui = false;

	/**
	 * Splits at '|' and when the width passes w, counting '@' as 5 px and '$' as 10 px minus its
	 * glyph; a break is not made at a '$' or right after it, so the colour digit stays with its
	 * marker. Lines are trimmed.
	 */
	public String[] addStrbuffer_1(String info,int w)
	{
		Vector newinfo=new Vector();
		int i,index1=0,index0;
		int connt=0;
		int widthes=0;
		boolean br;
		do
		{
			index0=index1;
			widthes=0;
			br=false;
			for(i=index1;i<info.length();i++)
			{
				if(info.charAt(i)=='|')
				{
					br=true;
					i++;
					break;
				}
				if(info.charAt(i)=='$')
					connt+=2;
				else if(info.charAt(i)=='@')
					connt++;

				widthes+=ICanvas.font.stringWidth(info.charAt(i)+"")-ICanvas.font.stringWidth(info.charAt(i)+"")*connt+connt*5;
				connt=0;
				if(widthes>w)
				{
					if ((info.charAt(i)=='$')||(info.charAt(i - 1)=='$'))
					{
					} else {
						break;
					}
				}
			}

			index1=i;
			if(br)
			{
				newinfo.addElement(info.substring(index0,index1-1));
				connt=0;
			}
			else
			{
				newinfo.addElement(info.substring(index0,index1));
				connt=0;
			}
		}
		while(index1<info.length());

		String[] result=new String[newinfo.size()];
		for(i=0;i<newinfo.size();i++)
			result[i]=((String)newinfo.elementAt(i)).trim();
		return result;
	}

	/**
	 * Splits only at '|': "a|b|c" gives [a, b, c], "a|" gives [a] and "" gives [""].
	 */
	public String[] addStrbuffer_2(String info,int w)
	{
		Vector newinfo=new Vector();
		int i,index1=0,index0;

		do
		{
			index0=index1;
			boolean br=false;
			for(i=index1;i<info.length();i++)
			{
				if(info.charAt(i)=='|')
				{
					br=true;
					i++;
					break;
				}
			}
			index1=i;
			if(br)
				newinfo.addElement(info.substring(index0,index1-1));
			else
				newinfo.addElement(info.substring(index0,index1));

		}
		while(index1<info.length());

		String[] result=new String[newinfo.size()];
		for(i=0;i<newinfo.size();i++)
			result[i]=((String)newinfo.elementAt(i)).trim();
		return result;
	}

	/**
	 * A PK confirmation needs more money than level * 5 before command 33912 is sent for the
	 * selected player. In the list, rows 0 and 1 open the cultivation and stamina texts and later
	 * rows open the action menu for that player.
	 */
	public void pkKey(int key) {
		if (ifconfirm == true){
			switch (key){
				case 1024:
					if (theGame.money > (theGame.ogMember.ogmLevel * 5)){
						theGame.mgHasttable.put("playerID",
								"" + ((Member)theGame.pkGuy.elementAt(friendSelect)).ogmUID);
						theGame.gameSendCmd(33912,true);
						ifconfirm = false;
					} else {
						isTiShi = 2;
						theGame.gameInfo = "对不起你的金币不够，不能进行pk！";
					}
					break;
				case 2048:
					ifconfirm = false;
					break;
			}
		} else {
			if (pkStatus == 2) {
				if (openSubMenu == 30) {
					switch (key) {
						case -3:
							LRselet = 0;
							break;
						case -4:
							LRselet = 1;
							break;
						case 1024:
						case 16384:
						case 2048:
							if (LRselet == 0) {
								pkStatus = 0;
								isTiShi = 2;
								openSubMenu = -1;
								ifBegin = false;
								myFightType = -1;
								fightIndex = -1;
							}
							LRselet = 1;
							openSubMenu = -1;
							break;
					}
				}
			} else {
				switch (key) {
					case -1:
					case -2:
					case -3:
					case -4:
						if (pkInfoStatus == 1 || pkInfoStatus == 2) {
							cutString.KeyPress(key);
						} else {
							keyFriend(key, theGame.pkGuy);
						}
						break;
					case 16384:
					case 1024:
						if (theGame.pkGuy.size() > 0) {
							if ((pkInfoStatus == 1) || (pkInfoStatus == 2)) {
								pkInfoStatus = -1;
							} else {
								if (friendSelect == 0) {
									pkInfoStatus = 1;
									commonTips = "修为：|代表了你的战斗实力，受到个人属性、装备、技能等级、丹药、阵法等因素的影响。";
								} else if (friendSelect == 1) {
									pkInfoStatus = 2;
									// The stamina text adds the time to full from getTiliString or
									// says it is full.
									String tiliString = "体力：|加好友和亲密度会增加体力上限，体力靠时间或者使用体力药恢复。|";
									if (theGame.ogMember.meMaxSP - theGame.ogMember.meSP > 0) {
										tiliString += "$2";
										tiliString += getTiliString();
										tiliString += "@后可恢复满体力。";
									} else {
										tiliString += "体力已满";
									}
									tiliString += "（每12分钟恢复一点体力）|";
									commonTips = tiliString;
								} else if (friendSelect > 1) {
									String[] friendMenu = new String[]{"和他比武", "使用法宝秘技比武", "查看该玩家法宝", "查看该玩家装备"};
									openSubMenu = 1;
									leftMenuSelect = 0;
									middleStr = friendMenu;
								}
							}
						}
						break;
					case 2048:
						if (pkInfoStatus == 1 || pkInfoStatus == 2) {
							pkInfoStatus = -1;
						} else {
							fabaoStatus = -1;
							if (oldGameMenu == 91) {
								oldGameMenu = -1;
								igGameMenu = 91;
								initFriend();
							} else {
								igGameMenu = -1;
								openLeftMenu = -1;
								oldGameMenu = -1;
								if (!gamePlaying.taskNPcMenu()) {
									if (gamePlaying.isToMap) {
										if ((gameNongchang == null || gameNongchang.seleteCaidi < 0)) {
											gamePlaying.Hero_KeyFire();
										}
									}
								}
							}
						}
						break;
				}
			}
		}
	}
	

	
	//阵法 开关
	public void zhengfaKey(int key) {
		// buylose 0 browses the formation list and opens a two-item menu; buylose 5 is the learn
		// prompt, where the left choice sends 33302 with the selected formation id.
		switch (key) {
		case -3:
			if (buylose == 5)
				LRselet = 0;
			break;
		case -4:
			if (buylose == 5)
				LRselet = 1;
			break;
		case -1:
		case -2:
			if (buylose == 0){
				keyFriend(key,cmdDatas);
			}
			break;
		case 1024:
		case 16384:
			if (buylose == 0) {
				if (cmdDatas.size() > 0) {
					String[] friendMenu = { "阵法详情", "申请学习"};
					openSubMenu = 1;
					leftMenuSelect = 0;
					middleStr = friendMenu;
					igGameMenu = 95;
				}
			} else if (buylose == 5) {
				if (LRselet == 0) {
					if (cmdDatas.size() > 0) {
						int zhenfaId = theGame.zhenfaId[friendSelect];
						theGame.mgHasttable.put("zhenfaId", "" + zhenfaId);
						theGame.gameSendCmd(33302, true);
					} else {
						isTiShi = 2;
						theGame.gameInfo = "不能进行此操作!";
					}
					buylose = 0;
				} else {
					buylose = 0;
				}
			} 
			break;
		case 2048:
			if (buylose > 0) {
				buylose = 0;
				break;
			}
			if (!gamePlaying.taskNPcMenu()) {

				if (gamePlaying.isToMap) {
					if ((gameNongchang == null || gameNongchang.seleteCaidi < 0)) {
						gamePlaying.Hero_KeyFire();
					}
				}
			}
			GamePlaying.igGameStatus = 68;// back to gameplay
			openLeftMenu = 0;
			break;
		}
	}
	

	/**
	 * 绘制带标题、内容和左右按键文字的面板
	 * @param g
	 * @param title
	 * @param infoString
	 * @param left
	 * @param right
	 */
	public void drawSkillBG(Graphics g, String title, String infoString, String left, String right) {
		// Draws a fixed 300x320 panel with title, wrapped text, page counter and two arrows;
		// touching an arrow sends -3 or -4 to the screen.
		g.setClip(0, 0, ICanvas.ScreenWidth, ICanvas.ScreenHeight);
		//起始坐标
		int w = 300;
		int h = 320;
		int x = (ICanvas.ScreenWidth - w) / 2;
		int y = (ICanvas.ScreenHeight - h) / 2;

		g.setColor(0x0000C1FF);
		g.fillRect(x, y, w, h);
		g.setColor(0x0040546D);
		g.drawRect(x,y,w,h);

		g.setColor(0x00437CAD);
		g.fillRect(x + 3, y + 3, w - 5, h - 5);
		g.setColor(0x00FFEA00);

		//标题
		g.drawString(title,x+(w-ICanvas.font.stringWidth(title))/2
				,y+4,0);
		g.setColor(0x00162C59);
		g.drawRect(x + 3, y + 4 + ICanvas.fontHeight + 1, w - 6, 1);

		g.setColor(0x00000000);
		//填充内容
		cutString.drawRowText(g,infoString,null,x+5,y+4+ICanvas.fontHeight+4,w-8,h-ICanvas.fontHeight*3-6,false,false,0x00000000);

		//显示 页码
		String titleString = "";
		titleString = cutString.getNowPageMemeber(cutString.rightLineIndex)+"/"+
				cutString.getCurrPageNumber();
		g.setColor(0x00ffffff);
		g.drawString(titleString,(ICanvas.ScreenWidth-ICanvas.font.stringWidth(titleString))/2,y+h-ICanvas.fontHeight*2+2,0);

		int i = ScreenWidth / 2 - ICanvas.fontWidth * 2;
		int y1 = y+h+3-ICanvas.fontHeight*2;
		//菜单覆盖没箭头 闪烁问题，计数变量
		gameCount++;
		gameCount = gameCount > 60 ? (byte)0: gameCount;

		//显示 ＜
		drawTriangleL(g,ICanvas.ScreenWidth / 2 - ICanvas.fontWidth * 3 + triangle.getWidth() / 2, y1-10,0);
		if (isCollide(pointStartX,pointStartY,
				ICanvas.ScreenWidth / 2 - ICanvas.fontWidth * 3 + triangle.getWidth() / 2 - 25, y1-10 + 6, 25, 25)) {
			iCanvas.igKeyPress(-3);
		}

		drawTriangleR(g, ICanvas.ScreenWidth / 2 + ICanvas.fontWidth * 3, y1-10,0);
		if (isCollide(pointStartX,pointStartY,
				ICanvas.ScreenWidth / 2 + ICanvas.fontWidth * 3 - 25,y1-10 + 6, 25, 25)) {
			iCanvas.igKeyPress(-4);
		}


		g.setColor(0x00FFEA00);
		g.setClip(0, 0, ICanvas.ScreenWidth, ICanvas.ScreenHeight);
		g.drawString(left, x+4, y+h-ICanvas.fontHeight-5, 0);
		g.drawString(right, x+w-ICanvas.font.stringWidth(right)-2, y+h-ICanvas.fontHeight-5, 0);
	}

	/**
	 * Splits on a literal separator and keeps empty pieces: split("a,,b", ",") gives [a, "", b],
	 * and text without the separator comes back as one element.
	 */
	public static String[] split(String original, String regex) {
		Vector v = new Vector();
		int index = 0;
		int startIndex = original.indexOf(regex);
		while (startIndex < original.length() && startIndex != -1) {
			String temp = original.substring(index, startIndex);
			v.addElement(temp);
			index = startIndex + regex.length();
			startIndex = original.indexOf(regex, index); // 这个才是关键的一句
		}
		v.addElement(original.substring(index));
		String[] str = new String[v.size()];
		for (int i = 0; i < v.size(); i++) {
			str[i] = (String) v.elementAt(i);
		}
		return str;
	}

	/**
	 * Draws commonTips in the standard box under the given title.
	 */
	public void drawRectTips(Graphics g, String title, String leftItem, String rightItem) {
		//背景
		drawTSBg(g,title);

		drawDownMenu(g, leftItem, rightItem);
		cutString.drawRowText(g,
				commonTips,
				null,
				box_X+15,
				box_Y+15,
				box_Width-30,
				box_Height-30-ICanvas.fontHeight,
				false,true,0xffff00);
	}

	/**
	 * Draws the number in the 176x208 base layout with a yellow arrow 25 px to each side.
	 */
	public void drawTriangle(Graphics graphics, int num) {
		int x = (ScreenWidth - ICanvas.font.stringWidth(num + "")) / 2;
		int yy = ICanvas.fontHeight + (ScreenHeight - 208) / 2 + 8 + ICanvas.fontHeight + 3;
		graphics.setColor(0x0000ffff);
		graphics.drawString(num + "", x, yy, 0);
		graphics.setColor(0x00ffff00);
		graphics.fillTriangle(
				x - 30,
				yy + 10,
				x - 25,
				yy + 5,
				x - 25,
				yy + 15);

		int z = x + 25 + ICanvas.font.stringWidth(num + "");

		graphics.fillTriangle(
				z,
				yy + 10,
				z - 5,
				yy + 5,
				z - 5,
				yy + 15);
	}

	/**
	 * If the hero is already on the mission's map or home floor, it walks to a type 3 NPC within
	 * 20 px of the target or starts hunting the named monster. Otherwise the target is stored and
	 * a floor or map change is requested.
	 */
	public void findMap(Assignment miss) {
		if (((theGame.copyType == miss.copyType) && (theGame.toMap == miss.toMap) && ICanvas.igGameStatus == 68) ||
				((miss.copyType == -6) && (ICanvas.igGameStatus == 101)) ||
				((miss.copyType == -5) && (ICanvas.igGameStatus == 99)) ||
				((miss.copyType == -3) && (ICanvas.igGameStatus == 65)) ||
				((miss.copyType == -1) && (ICanvas.igGameStatus == 66)) ||
				((miss.copyType == -2) && (ICanvas.igGameStatus == 67)) ||
				((miss.copyType == -4) && (ICanvas.igGameStatus == 69))) {
			if (miss.toMap_X != -1) {
				for (int i = 0; i < gamePlaying.V_NPC.size(); i++) {
					Member member = (Member) gamePlaying.V_NPC.elementAt(i);
					if (member.type == 3 && (member.newX + 20) > miss.toMap_X && (member.newX - 20) < miss.toMap_X) {
						if ((member.drawY + 20) > miss.toMap_Y && (member.drawY - 20) < miss.toMap_Y) {
							ifRenWuWanCheng = false;
							gamePlaying.gameui.backGameUI();
							gamePlaying.mubiaoPlayer = member;
							gamePlaying.autoMove = true;
							ifauto = false;
							break;
						}
					}
				}
				if (!miss.name.equals("")) {
					addMonsterName(miss.name);
				}
				return;
			} else {
				ifRenWuWanCheng = false;
				gamePlaying.gamemiss.setMissStep(-1);
				gamePlaying.gameui.backGameUI();
				if (!miss.name.equals("")) {
					ifauto = true;
					V_mName.removeAllElements();
					addMonsterName(miss.name);
				}
			}
		} else {
			gamePlaying.gameui.backGameUI();
			ifRenWuWanCheng = false;
			find_X = miss.toMap_X;
			find_Y = miss.toMap_Y;
			// Home floors by copy type: -1 roomType 1, -4 roomType 2, -5 roomType 5, -6 roomType 6
			// (all command 34074), -2 command 34075, -3 command 34079; any other type moves the
			// hero to another map with 33075 and reloads the hero's images.
			switch (miss.copyType) {
			case -6:
				if (ICanvas.igGameStatus != 101) {
					gamePlaying.igClear();
					iCanvas = gameHome;
					gameHome.playerLandID = theGame.ogMember.ogmUID;
					gameHome.roomType = 6;
					theGame.gameSendCmd(34074, true);
				}
				break;
			case -5:
				if (ICanvas.igGameStatus != 99) {
					gamePlaying.igClear();
					iCanvas = gameHome;
					gameHome.playerLandID = theGame.ogMember.ogmUID;
					gameHome.roomType = 5;
					theGame.gameSendCmd(34074, true);
				}
				break;
			case -4:
				if (ICanvas.igGameStatus != 69) {
					gamePlaying.igClear();
					iCanvas = gameHome;
					gameHome.playerLandID = theGame.ogMember.ogmUID;
					gameHome.roomType = 2;
					theGame.gameSendCmd(34074, true);
				}
				break;
			case -3:
				if (ICanvas.igGameStatus != 65) {
					gamePlaying.igClear();
					iCanvas = gameHome;
					gameHome.playerLandID = theGame.ogMember.ogmUID;
					theGame.gameSendCmd(34079, true);
				}
				break;
			case -2:
				if (ICanvas.igGameStatus != 67) {
					gamePlaying.igClear();
					iCanvas = gameHome;
					gameHome.playerLandID = theGame.ogMember.ogmUID;
					theGame.gameSendCmd(34075, true);
				}
				break;
			case -1:
				if (ICanvas.igGameStatus != 66) {
					gamePlaying.igClear();
					iCanvas = gameHome;
					gameHome.playerLandID = theGame.ogMember.ogmUID;
					gameHome.roomType = 1;
					theGame.gameSendCmd(34074, true);
				}
				break;
			default:
				V_mName.removeAllElements();
				ifmissName = true;
				addMonsterName(miss.name);
				theGame.copyType = miss.copyType;
				theGame.toMap = miss.toMap;
				theGame.gameSendCmd(33075, true);
				if (theGame.ogMember.isMa != -1) {
					gamePlaying.loadImages(theGame.ogMember);
				}
				gamePlaying.loadWq(theGame.ogMember);
				break;
			}
		}
	}

	 /**
	  * Starts every award row on column 0; nothing is built when the mission has no awards.
	  */
	 public void AssignmentInit() {
		
		if (npcAssignment.award == null) {
			return;
		} else {
			assi = new byte[npcAssignment.award.length][1];
			for (int i = 0; i < assi.length; i++) {
				assi[i][0] = 0;
			}
			return;
		}
	 }

	/**
	 * A pending mission step or flag requests that list type (0, 1 or 2) with command 35033; with
	 * no flag and trial missions cached, the first one is shown and its details fetched with 55034
	 * or 35035 depending on whether its finish text is empty.
	 */
	public void keyMissList() {
		if (gamePlaying.gamemiss.getMissStep() > 0) {
			ifLiLian = true;
		}
		if (ifLiLian) {
			ifLiLian = false;
			MissLiLian.removeAllElements();
			seleteI = 0;
			theGame.mgHasttable.put("MissType", Integer.toString(seleteI));
			theGame.gameSendCmd(35033, true);
		} else if (ifMeiRi) {
			ifMeiRi = false;
			MissMeiRi.removeAllElements();
			seleteI = 1;
			theGame.mgHasttable.put("MissType", Integer.toString(seleteI));
			theGame.gameSendCmd(35033, true);
		} else if (ifBangHui) {
			ifBangHui = false;
			MissBangHui.removeAllElements();
			seleteI = 2;
			theGame.mgHasttable.put("MissType", Integer.toString(seleteI));
			theGame.gameSendCmd(35033, true);
		} else if (MissLiLian.size() <= 0) {
			seleteI = 0;
			theGame.mgHasttable.put("MissType", Integer.toString(seleteI));
			theGame.gameSendCmd(35033, true);
		} else {
			seleteI = 0;
			MissV = MissLiLian;
			npcAssignment = (Assignment) MissV.elementAt(0);
			if (npcAssignment.finishMessage.equals("")) {
				theGame.gameSendCmd(55034, true);
			} else
				theGame.gameSendCmd(35035, true);
		}
		ifRenWuWanCheng = false;
	}

	/** 0默认  1  颜色                                        2货币 */
	public int stringType = 0;

	/**
	 * drawComplex keeps its pending colour or money marker in stringType and moneyType across
	 * calls, so a marker split over two lines still applies.
	 */
	public int moneyType = 0;

	/** 遇到'^'开始计数，遇到'#'结束计数，用于补齐对齐 */
	public boolean start = false;

	/** '^'与'#'之间的字数 */
	public int start_count = 0;

	/**
	 * Guild member actions: gameMenuSubStatus 0 confirms command 33212, 10 sends 33235 for the
	 * chosen guild, 8 is the member menu and 9 the appointment list. Ranks run from 1 (leader) to
	 * 5 (member), and a member can act only on lower ranks.
	 */
	public void banghuiSubKey() {
		if (gamePlaying.gameui.gameMenuSubStatus == 0) {
			theGame.gameSendCmd(33212, true);
			ifconfirm = false;
		} else if (gamePlaying.gameui.gameMenuSubStatus == 10) {
			int playerID = theGame.banghuiId[ac.getIndex()];
			theGame.mgHasttable.put("playerID", String.valueOf(playerID));
			theGame.gameSendCmd(33235, true);
			ifconfirm = false;
		} else if (ifconfirm == true) {
			int playerID = ((Member) cmdDatas.elementAt(ac
					.getIndex())).ogmUID;
			theGame.mgHasttable.put("playerID", String.valueOf(playerID));

			if (gamePlaying.gameui.gameMenuSubStatus == 8) {
				switch (ac1.getIndex()) {
				
				case 1:// 传位
					theGame.gameSendCmd(33214, true);
					break;

				case 2:// 驱逐

					theGame.gameSendCmd(33215, true);
					break;
				}
			}
			ifconfirm = false;
		} else {
			// 二级目录
			if (gamePlaying.gameui.gameMenuSubStatus == 8) {
				switch (ac1.getIndex()) {
				case 0:// 任命
					if (theGame.ogMember.isColonel == 5) {
						theGame.gameInfo = "对不起，您是帮众，无此权限！";
						gamePlaying.gamePopUp.toGameUI(55, -1);
						break;
					}
					// A higher isColonel number is a lower rank, so a larger own value means the
					// target outranks the player.
					if (theGame.ogMember.isColonel > ((Member) cmdDatas
							.elementAt(ac.getIndex())).isColonel) {
						theGame.gameInfo = "您不可以操作职位比您高的成员！";
						gamePlaying.gamePopUp.toGameUI(55, -1);
						break;
					}
					if (theGame.ogMember.isColonel == 4) {
						theGame.gameInfo = "护法暂时没有任命权限！";
						gamePlaying.gamePopUp.toGameUI(55, -1);
						break;
					}
					// 弹出二级菜单
					String[] subMenu = { "副帮主", "军师", "护法", "帮众" };
					switch (theGame.ogMember.isColonel) {
					case 1:
						subMenu = new String[] { "副帮主", "军师", "护法", "帮众" };
						break;

					case 2:
						subMenu = new String[] { "军师", "护法", "帮众" };
						break;

					case 3:
						subMenu = new String[] { "护法", "帮众" };
						break;
					}
					ac1.initSubMenu(subMenu, gamePlaying.gameui.frame_unselect
							.getHeight());
					gamePlaying.gameui.gotoGameStatus(9, 0, 0);
					break;
				case 1:// 传位
					if (theGame.ogMember.isColonel != 1) {
						theGame.gameInfo = "对不起，您不是帮主，无此权限！";
						gamePlaying.gamePopUp.toGameUI(55, -1);
						break;
					}
					commonTips = "您确定将帮主职位传给"
							+ ((Member) cmdDatas.elementAt(ac
									.getIndex())).ogmName + "？";
					ifconfirm = true;
					break;
				case 2:// 驱逐
					if (theGame.ogMember.isColonel >= 1
							&& theGame.ogMember.isColonel <= 3) {
						if (theGame.ogMember.isColonel < ((Member) cmdDatas
								.elementAt(ac.getIndex())).isColonel) {
							commonTips = "您确定将"
									+ ((Member) cmdDatas.elementAt(ac
											.getIndex())).ogmName + "驱逐出本帮？";
							ifconfirm = true;
						} else {
							theGame.gameInfo = "您不可以操作职位比您高的成员！";
							gamePlaying.gamePopUp.toGameUI(55, -1);
							break;
						}
					} else {
						theGame.gameInfo = "对不起，您无此权限！";
						gamePlaying.gamePopUp.toGameUI(55, -1);
						break;
					}
					break;
				case 3:// 邀请
					theGame.mgHasttable.put("playerID", String
							.valueOf(((Member) cmdDatas
									.elementAt(ac.getIndex())).ogmUID));
					theGame.gameSendCmd(33054, false);
					theGame.gameInfo = "邀请已发出!";
					gamePlaying.gamePopUp.toGameUI(55, -1);
					break;
				case 4:// 密聊
					gameWorld.inputChat((byte) -2, (((Member) cmdDatas
							.elementAt(ac.getIndex())).ogmUID),
							(((Member) cmdDatas.elementAt(ac
									.getIndex())).ogmName));
					break;
				}
			} else if (gamePlaying.gameui.gameMenuSubStatus == 9) {
				int playerID = ((Member) cmdDatas.elementAt(ac
						.getIndex())).ogmUID;
				theGame.mgHasttable.put("playerID", String.valueOf(playerID));

				// The appointment list starts below the player's own rank, so the row index maps
				// to a different rank per player; the rank code (2 to 5) is sent in "ifDrank" with
				// command 33213.
				switch (theGame.ogMember.isColonel) {
				case 1:// 帮主身份
					switch (ac1.getIndex()) {
					case 0:// 副帮主
						theGame.mgHasttable.put("ifDrank", "2");
						theGame
								.gameSendCmd(33213,
										true);
						break;
					case 1:// 军师
						theGame.mgHasttable.put("ifDrank", "3");
						theGame
								.gameSendCmd(33213,
										true);
						break;
					case 2:// 护法
						theGame.mgHasttable.put("ifDrank", "4");
						theGame
								.gameSendCmd(33213,
										true);
						break;
					case 3:// 帮众
						theGame.mgHasttable.put("ifDrank", "5");
						theGame
								.gameSendCmd(33213,
										true);
						break;
					}
					break;
				case 2:// 副帮主
					switch (ac1.getIndex()) {
					case 0:// 军师
						theGame.mgHasttable.put("ifDrank", "3");
						theGame
								.gameSendCmd(33213,
										true);
						break;
					case 1:// 护法
						theGame.mgHasttable.put("ifDrank", "4");
						theGame
								.gameSendCmd(33213,
										true);
						break;
					case 2:// 帮众
						theGame.mgHasttable.put("ifDrank", "5");
						theGame
								.gameSendCmd(33213,
										true);
						break;
					}
					break;
				case 3:// 军师
					switch (ac1.getIndex()) {
					case 0:// 护法
						theGame.mgHasttable.put("ifDrank", "4");
						theGame
								.gameSendCmd(33213,
										true);
						break;
					case 1:// 帮众
						theGame.mgHasttable.put("ifDrank", "5");
						theGame
								.gameSendCmd(33213,
										true);
						break;
					}
					break;
				}
			}
		}
	}

	/**
	 * Builds the menu rows and layout on the first call, then draws the background, close button,
	 * text area and the menu through the clip helper.
	 */
	public void drawDialg(Graphics g, String title, String info,
			String[] menu, String footer) {

		if (menus == null) {
			menus = new Vector();
			for (int i = 0; i < menu.length; i++) {
				menus.addElement(menu[i]);
			}
			initDlg(info, menus, ICanvas.igGameStatus);
		}
		int w, h, x, y;
		w = zhanghuchongzhi.getWidth();
		h = zhanghuchongzhi.getHeight();
		x = (ScreenWidth - w) / 2;
		y = (ScreenHeight - h) / 2;
		g.drawImage(zhanghuchongzhi, x, y, 0);
		// 绘制关闭
		g.drawImage(gamePlaying.gameui.ui_Images[0], x + w
				- gamePlaying.gameui.ui_Images[0].getWidth(), y + 10, 0);
		// 绘制内容区域边框
		g.setColor(0xb07950);
		g.fillRoundRect(x + 18, y + 53, w - 36, dlgHeight, 10, 10);
		// 绘制标题
		g.setColor(0x843807);
		g.setFont(ICanvas.largeFont);
		g.drawString(title, (w - ICanvas.font.stringWidth(title)) / 2 + x,
				y + 12, 0);
		// 绘制正文
		g.setColor(0x000000);
		g.setFont(ICanvas.font);
		cutString.drawRowText(g, info, null, x + 28, y + 55, w - 56,
				dlgHeight, true, false, 0);
		// 绘制目录
		ac.drawVerticalFrame(g, menus, ICanvas.igGameStatus);
	}

	/**
	 * Loads the dialog images and computes the text height: on a 480 px screen with more than two
	 * rows it is (text width/(w-36) + 2) lines, e.g. 900/314 + 2 = 4 lines, 80 px with 20 px text;
	 * otherwise 205 minus the rows' height. Wider screens use 3 lines and 250.
	 */
	void initDlg(String info, Vector menus, int status) {
		gamePlaying.gameui.img_String = new String[] { "close", "frame1",
				"frame2", "buy_signr" };
		gamePlaying.gameui.initUIImage(gamePlaying.gameui.img_String);

		try {
			gamePlaying.gameui.bg_cx = Image.resizeImage(Image
					.createImage("/bjdimian.png"), 232.0f, 281.0f);
			gamePlaying.gameui.bg_lq = Image.resizeImage(Image
					.createImage("/bjdimian.png"), 358.0f, 118.0f);
			gamePlaying.gameui.bg_qd = Image.createImage("yj_qd.png");
			gamePlaying.gameui.bg_fh = Image.createImage("yj_fh.png");
			if (ScreenWidth > 480) {
				gamePlaying.gameui.bg_cx = ICanvas.resizeImage(
						gamePlaying.gameui.bg_cx, 0);
				gamePlaying.gameui.bg_lq = ICanvas.resizeImage(
						gamePlaying.gameui.bg_lq, 0);
				gamePlaying.gameui.bg_qd = ICanvas.resizeImage(
						gamePlaying.gameui.bg_qd, 0);
				gamePlaying.gameui.bg_fh = ICanvas.resizeImage(
						gamePlaying.gameui.bg_fh, 0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		int sx, sy, w, h, strL;
		w = zhanghuchongzhi.getWidth();
		h = zhanghuchongzhi.getHeight();
		sx = (ScreenWidth - w) / 2;
		sy = (ScreenHeight - h) / 2;
		
		gamePlaying.gameui.frame_unselect = Image.resizeImage(
				gamePlaying.gameui.ui_Images[1],
				w - 34,gamePlaying.gameui.ui_Images[1].getHeight());
		gamePlaying.gameui.frame_select = Image.resizeImage(
				gamePlaying.gameui.ui_Images[2],
				w - 20,gamePlaying.gameui.ui_Images[2].getHeight());
		
		//计算弹框内文字高度
		if(ScreenWidth == 480) {
			if(menus.size()>2) {
				strL = ICanvas.font.stringWidth(info);
				dlgHeight = (strL / (w - 36) + 2)
						* ICanvas.font.getHeight();
			} else {
				dlgHeight = 205 - (menus.size())
				*gamePlaying.gameui.frame_unselect.getHeight();
			}
		} else {
			if(menus.size()>3) {
				strL = ICanvas.font.stringWidth(info);
				dlgHeight = (strL / (w - 36) + 3)
						* ICanvas.font.getHeight();
			} else {
				dlgHeight = 250 - (menus.size())
				*gamePlaying.gameui.frame_unselect.getHeight();
			}
		}
		// The menu rows become cmdDatas, and the area below the text is handed to the first clip
		// helper.
		cmdDatas = menus;
		ac.init(sx + 10, sy + 53 + dlgHeight + 10, w - 20, h
				- (dlgHeight+ 53 + 10)-15, status);
	}

	/**
	 * Dropping menus makes drawDialg rebuild the layout on its next call.
	 */
	void exitDlg() {
		if (menus != null) {
			menus.clear();
		}
		menus = null;
		gamePlaying.gameui.igClear();
	}

	/**
	 * Draws the background, the animated figure and the seven role icons cut from a strip of
	 * seven, all placed by the 800x480 coordinates scaled to this screen.
	 */
	public void drawSelectIcon(Graphics g) {
		g.setClip(0.0f, 0.0f, (float) ICanvas.ScreenWidth,
				(float) ICanvas.ScreenHeight);
		g.drawImage(selectBgImage, 0.0f, 0.0f, 0);// 背景
		// 角色动画
		toChangan.ani.setPosition((int) (toChangan.drawX * coefficientW),
				(int) (toChangan.drawY * coefficientH));
		toChangan.ani.paint(g);
		toChangan.ani.nextFrame();
		toChangan.ani.setAction(0);// 默认选择第一个

		for (int i = 0; i < 7; i++) {
			float xx = select_XY_800[i][0] * coefficientW;// 图标X
			float yy = select_XY_800[i][1] * coefficientH;// 图标Y
			drawClipImage(g, xx, yy, selectImages.getWidth() / 7, selectImages
					.getHeight(), selectImages.getWidth() * i / 7, 0,
					selectImages);
		}
	}

	/**
	 * The first scaled box containing the touch sets menuSelectAngle and triggers gameHome's menu
	 * key.
	 */
	public void menuIcon(int x, int y) {
		for (int i = 0; i < select_XY_800.length; i++) {
			float xx = Bottom_XY_800[i][0] * coefficientW;
			float yy = Bottom_XY_800[i][1] * coefficientH;
			float ww = Bottom_XY_800[i][2] * coefficientW;
			float hh = Bottom_XY_800[i][3] * coefficientH;// 选择框宽高
			if (isCollide(x, y, xx, yy, ww, hh)) {
				menuSelectAngle = i;
				gameHome.keyMenu();
				break;
			}
		}
	}

	/**
	 * 绘制带颜色、货币和道具图标标记的字符串
	 * 
	 * @param g
	 *            画笔
	 * @param s
	 *            字符串
	 * @param x
	 *            横坐标
	 */
	public void drawComplex(Graphics g, String s, int x, int y, int oldcolor) {
		// Draws character by character; "$n" sets colour n, "@" restores oldcolor, and "<n"
		// followed by ">" draws a money icon (9 or 2) or the item whose id lies between them (1).
		// A marker cut at the end of a line is finished at the start of the next call.
		String colorStart = "$";
		String colorEnd = "@";
		char[] ch = s.toCharArray();
		for (int i = 0; i < ch.length; i++) {
			String subString = String.valueOf(ch[i]);
			if (i == 0) {
				if (stringType == 1) {// 特殊颜色
					try {
						int color = getColor(Integer.parseInt(String
								.valueOf(ch[i])));
						g.setColor(color);
					} catch (Exception e) {
						if (MainGame.ifDebug) {
							System.err.println("换行后，上一个'$'字符后面缺少数字");
						}
					}
					stringType = 0;
					continue;
				} else if (stringType == 2) {// 货币
					try {
						int money = Integer
								.parseInt(String.valueOf(ch[i]));
						if (money == 9 || money == 2 || money == 1) {
							moneyType = money;
						}
					} catch (Exception e) {
						if (MainGame.ifDebug) {
							System.err.println("换行后，上一个'<'字符后面缺少数字");
						}
					}
					stringType = 0;
					continue;
				}
			}

			if (subString.equals(colorStart)) {
				if (i + 1 < ch.length) {
					try {
						int color = getColor(Integer.parseInt(String
								.valueOf(ch[i + 1])));
						i++;
						g.setColor(color);
					} catch (Exception e) {
						if (MainGame.ifDebug) {
							System.err.println("'$'字符后面缺少数字");
						}
					}
				} else {
					stringType = 1;
				}
				continue;
			} else if (subString.equals(colorEnd)) {// out特殊颜色
				g.setColor(oldcolor);
				continue;
			} else if (subString.equals("<")) {
				if (i + 1 < ch.length) {
					try {
						int money = Integer
								.parseInt(String.valueOf(ch[i + 1]));
						if (money == 9 || money == 2 || money == 1) {
							moneyType = money;
						}
						i++;
					} catch (Exception e) {
						if (MainGame.ifDebug) {
							System.err.println("'<'字符后面缺少数字");
						}
					}
				} else {
					stringType = 2;
				}
				continue;
			} else if (subString.equals(">")) {
				// 绘制钻石或铜币图标
				if (moneyType == 9) {
					moneyType = 0;
					g.drawImage(gameShop.moneyImage[0], x, y, 0);
					x += gameShop.moneyImage[0].getWidth();
				} else if (moneyType == 2) {
					moneyType = 0;
					g.drawImage(gameShop.moneyImage[1], x, y, 0);
					x += gameShop.moneyImage[1].getWidth();
				} else if (moneyType == 1) {
					moneyType = 0;
					daojuIndex = Integer.parseInt(daojuString);
					g.drawImage(getEquipImg(daojuIndex), x, y
							- (getEquipImg(daojuIndex).getHeight() - ICanvas.font
									.getHeight()) / 2, 0);
					x += getEquipImg(daojuIndex).getWidth();
					daojuString = "";
				}
				continue;
			} else if (gamePlaying.gameui.igGameMenu == 118 
					&& subString
					.equals("^")) {
				// On menu 118 the characters between '^' and '#' are counted, and the next
				// character is pushed right so the field takes five digit widths: "^12#3" adds
				// three digit widths before "3".
				start = true;
				start_count = 0;
				continue;
			} else if (gamePlaying.gameui.igGameMenu == 118 
					&& subString
					.equals("#")) {
				start = false;
				if (i == s.length() - 1) {
					start_count = 0;
				}
				continue;
			} else {
				if (moneyType == 1) {// 道具
					daojuString += subString;
					continue;
				}
			}
			if (start) {
				start_count++;
			}
			if (!start && start_count > 0) {
				x += (5 - start_count) * ICanvas.font.stringWidth("0");
				g.drawString(subString, x, y, 0);
				x += g.getFont().stringWidth(subString);
				start_count = 0;
			} else {
				g.drawString(subString, x, y, 0);
				x += g.getFont().stringWidth(subString);// 每个字符长度
			}
		}
	}

	/**
	 * Splits at '|' and whenever the width would pass width, ignoring '$' and '@'; only segments
	 * closed by a break are returned, so text after the last break is not appended.
	 */
	public Vector splitComplexS(String s, int width) {
		Vector v = new Vector();
		char[] ch = s.toCharArray();
		int w = 0;
		for (int i = 0, index_start = 0; index_start < ch.length
				&& i < ch.length; i++) {
			String subString = String.valueOf(ch[i]);
			if (subString.equals("|")) {
				w = 0;
				String subs = s.substring(index_start, i);
				v.addElement(subs);
				index_start = i + 1;
			} else {
				if (subString.equals("$") || subString.equals("@")) {
				} else {
					w += ICanvas.font.stringWidth(subString);
				}
				if (w > width) {
					w = 0;
					String subs = s.substring(index_start, i);
					v.addElement(subs);
					index_start = i;
				}
			}
		}
		return v;
	}

	/**
	 * After a release it draws a red point and a blue ring that widens by 15 x 7 px per frame for
	 * three frames; the ring is skipped while the target is type 6.
	 */
	public void drawPoint(Graphics graphics) {
		graphics.setClip(0.0f, 0.0f, ScreenWidth, ScreenHeight);
		if (released_x != 0 && released_y != 0) {
			release_time += 15;
			release_dis += 7;
			if (release_time > 45) {
				release_time = 0;
				released_x = 0;
				released_y = 0;
				release_dis = 0;
			}
			graphics.setColor(0xff0000);// 点
			graphics.canvas.drawPoint(released_x, released_y,
					Graphics.paint);
			graphics.setColor(0x0000ff);// 圆圈
			if (release_time > 0 && release_time <= 45) {
				if (gamePlaying == null || gamePlaying.mubiaoPlayer == null
						|| gamePlaying.mubiaoPlayer.type != 6) {
					graphics.drawArc(released_x - release_time / 2, released_y
							- release_dis / 2, release_time, release_dis, 0,
							360);
				}
			}
		}
	}

	/**
	 * Scrolls the first broadcast 5 px per frame from x = 480 across a translucent 480 px strip
	 * and removes it once it has fully left on the left.
	 */
	public void drawMsgV(Graphics graphics) {
		int W = 480, H = ScreenHeight / 2 - 60;
		String str = (String) theGame.msgVector.elementAt(0);

		graphics.setClip((ScreenWidth - W) / 2, H, W, ICanvas.fontHeight + 4);
		drawAlpImage(graphics, (ScreenWidth - W) / 2, H, W,
				ICanvas.fontHeight + 4, 0xa1000000);
		graphics.setColor(0, 255, 0);
		graphics.drawString(str, msgX, H, 0);
		msgX -= 5;
		if (msgX < -ICanvas.font.stringWidth(str)) {
			theGame.msgVector.removeElementAt(0);
			msgX = 480;
		}
	}

	/* 怪物 */
	public void addMonsterName(String name) {
		// Adds the name only if it is not already present.
		if (!isName(name)) {
			V_mName.addElement(name);
		}
	}

	/**
	 * Removes matches while scanning forward, so a match right after a removed one is skipped;
	 * addMonsterName keeps names unique.
	 */
	public void removeName(String name) {
		for (int i = 0; i < V_mName.size(); i++) {
			if (((String) V_mName.elementAt(i)).equals(name)) {
				V_mName.removeElementAt(i);
			}
		}
	}

	/**
	 * Linear scan with String.equals.
	 */
	public boolean isName(String name) {
		for (int i = 0; i < V_mName.size(); i++) {
			if (((String) V_mName.elementAt(i)).equals(name)) {
				return true;
			}
		}
		return false;
	}
}
