/*
 * Abstract base for the game's screens: subclasses supply the ig* setup, drawing and input
 * callbacks, while static fields hold state every screen shares, such as screen size, fonts, the
 * off-screen buffer and the status code. Status and menu codes are byte constants, with a separate
 * int group for values past the byte range. drawScreenBuffer copies the shared screenBuffer onto
 * the instance's igGraphics, and resizeImage scales images by a factor from the resize table.
 * Because this state is static, a value set by one screen is seen by every other.
 */
package com.alratia.xiyou;

import com.alratia.android.util.lcdui.Font;
import com.alratia.android.util.lcdui.Graphics;
import com.alratia.android.util.lcdui.Image;

import java.util.Vector;

public abstract class ICanvas {
	public static Image l_Image, r_Image;
	public static int m_img_Width, m_img_Height;
	public static int[] backProp;
	
	public final static int kuangX = 3;
	public final static int kuangY = 10;
	
	public final static byte playerDisplay = 5;
	public final static int waitCount = 588;
	
	// pk address
	public final static byte GAME_DIE = 81, GAME_MASTER = 80;
	// buyLose address
	public final static byte GAME_BUYLOSE = 116;	
	
	/**
	 * Screen status codes that fit in a byte (-128..127); the negative ones other than GAME_GAME
	 * are GAME_CHAT_ codes, and GAME_GAME's -1 is the value igGameStatus and igPreGameStatus start
	 * with.
	 */
	public static final byte	// 系统sysPanel
	GAME_HOME    	   = 66,    //家园
	GAME_TASK_LIST_INFO= 40,	//任务详细
	GAME_INFO          = 42,    //系统设置
	GAME_CHENGJIU      = 43,    //成就
    GAME_WUXING		   = 44,    //基本资料  
    GAME_EQUIP         = 46,    //装备
    GAME_BANGHUI       = 47,    //宗门           
    GAME_FRIEND        = 48,  	//好友 
    GAME_PET           = 50,	//宠物
    GAME_DRANK         = 51,	//属性丹
    GAME_BAG		   = 52,	//背包
    GAME_SHANGCHENG	   = 53,	//商城
    GAME_TASK_LIST	   = 41,	//任务列表
    GAME_SKILL		   = 78,	//技能成长
	GAME_ENCHANT	   = 79,	//附魔
	GAME_INLAY		   = 84,	//镶嵌
	GAME_REMOVE		   = 85,	//摘除
	GAME_YUTANG		   = 65,	//御堂
	GAME_NONGCHANG	   = 67,	//农场
	GAME_PLAY		   = 68,    //游乐
	GAME_DINING		   = 69,	//膳食
	GAME_COOK		   = 39,	//烹调
	GAME_COOK_LIST		= 37,		//烹饪配方
	
	GAME_GAME          = -1,	//游戏
	
	GAME_CHAT          = 60,	//聊天
	GAME_PK_LIST	   = 112,	//pk窗口
	GAME_MAP	       = 61,	//地图
	
	GAME_MY_BAG_MENU	= 94,	//我的背包

	
	GAME_SHOP			= 59,	//查看拍卖行信息
	GAME_DOG			= 72,
	
	GAME_ZENGSONG		= 113,	// 赠送
	GAME_MESSAGE   	    = 77,
	GAME_LEFT_CMD		= 64,	// 左软键对话框
	GAME_RIGHT_CMD      = 34,	// 右软键对话框
	GAME_LOADING        = 70,
    GAME_CHAT_FUJIN		=-27,	//附近
	GAME_WORLDMAP		= 107,	//区域地图
	GAME_ZHUCE_YOUKE	= 110,	//游客注册界面
	GAME_LIANQI_LIST	= 111,	//炼气列表
	GAME_COPYLIST		= 82,
	GAME_PET_SKILL		= 36,
	GAME_CHONGZHU		= 115,	//充值

	GAME_ZHUANG			= 102,	// 装妆

	GAME_CHAT_TEAM		=-14,	//聊天 队伍
	GAME_CHAT_SYSTEM	=-16,	//聊天 系统
	
	
	
	//莲丹
	GAME_LIANDAN		= 99,
	//炼器
	GAME_LIANQI			= 101,
	
	GAME_COMMON			= 89,
	
	
	GAME_CUN			= 105,	//存
	GAME_NPCDIALOG      = 123,
	GAME_EXEPANDYUTANG  = 122,
	COMMON_PAY_WAITING = 30,
	GAME_FIGHTING	= 117,
	COMMON_PAY = 20,
	
	GAME_CHAT_RENWU = -25,
	GAME_CHAT_WUPING = -26,
	GAME_CHAT_ALL = -12,
	GAME_TIPS = 55,

	GAME_BANGHUI_LIST = 90,
	
	GAME_CHAT_SHIJIE = -28,
	GAME_CHAT_BANGHUI = -29,
	
	GAME_CHAT_WORLD = -13,
	GAME_CHAT_MEMBER = -15,
	GAME_CHAT_SET = -17,
	GAME_CHAT_CLOSE = -18,
	GAME_CHAT_XIAZUDUI = -19,
	GAME_CHAT_DIAHUAKUANG = -20,
	GAME_CHAT_CHARU = -21,
	GAME_CHAT_SEND = -22,
	GAME_CHAT_BIAOQING = -24,
	GAME_CHAT_BAG = -30,
	GAME_CHAT_INSERT = 32,
	
	GAME_LOGIN = 9,
	GAME_TRANSATION = 23,
	GAME_DONGTAI = 33,
	GAME_NEWS = 35,
	GAME_PROP = 49,
	GAME_PLAYER_ONLINE = 56,
	GAME_BANK = 57,
	GAME_SYSTEM = 58,
	GAME_PLAYER_RELATION = 62,
	GAME_PLAYER = 63,
	GAME_DLG = 71,
	GAME_SELL_EQUIPMENT = 73,
	GAME_HOUSE = 74,
	GAME_MIXTURE = 76,
	GAME_PUNCH = 83,
	GAME_NEWMISS = 86,
	GAME_JIAN = 87,
	GAME_REPAIR = 88,
	GAME_FABAO_MENU = 91,
	GAME_MY_FABAO = 92,
	GAME_MY_FIGHT_RECORD = 93,
	GAME_ZHENFA_FRIENDS = 98,
	GAME_STORE = 103,
	GAME_EXCESS = 104,
	GAME_CHOUREN = 106,
	GAME_LIPIN = 114,
	GAME_CHONGWU = 118,
	COMMON_PAY_CARD = 27;   //充值卡
	
	/**
	 * Codes from 1000 up, and GAME_TOP_MENU at 129, exceed the byte range, so they must be held in
	 * an int; casting one to byte wraps, e.g. 129 becomes -127 and 1000 becomes -24.
	 */
	public static final int
	GAME_BAG_FRED = 1051,
	
	GAME_BAG_KUAIJIE = 1024,  // 背包快捷购买
	
	GAME_BUY = 1000,  // 快捷购买
	GAME_GOODS = 1001, // 商品信息
	GAME_SHOPTOP = 1002, // 销量排行榜
	GAME_LONGTIME = 1003, // 定时协议
	GAME_LOGINBONUS = 1004, // 登陆奖励
	GAME_QQFRIEND = 1039, // 邀请qq好友
	GAME_COUPLE = 1005, // 显示情侣
	GAME_SEARCH = 1006, // 玩家查找
	GAME_MMO_CANGKU = 1036, // 玩家仓库
	GAME_BANGHUI_DIALOG = 1031, // 点击宗门成员结算
	GAME_PROPADD = 1027,	// 属性增加
	GAME_NINESQUARES = 1026, // 个人信息
	GAME_DISCARD = 1025,	// 只包丢弃
	GAME_SHANGDIAN = 1037,   // 在商店购买
	GAME_ADDWUPIN = 1032,	// 保存添加物品
	GAME_ADDLUCKSI = 1035,	// 保存添加幸运丝
	GAME_CAIBAO = 1034,		// 玩家购买彩包
	GAME_CHONGXUAN = 1033, 	// 洗点
	GAME_SNSCANGKU = 1030,	// 交友平台收获仓库
	GAME_HOMEFRIEND = 1029,	// 查看家园好友
	GAME_BIWU = 1028,	// 查看该玩家的装备
	GAME_INSHANGCHENG = 1037,  // 在商城限时抢
	GAME_BIGUAN = 1050,	// 闭关
	GAME_ONLYONEJOIN = 1038,
	GAME_BAGKUOCHONG = 1038,// 背包扩充
	GAME_DOW_MENU = 1039,	//浮动菜单
	GAME_CHANCHU = 1040,
	GAME_KUODI = 1041,		// 玩家的农场铺地皮
	GAME_FANPAI = 1042,	// 翻牌
	GAME_SECONDCONFIRM = 1043, 	//充值卡二次确认
	GAME_SHIFEI = 1044,
	GAME_GUOSHI = 1045,	// 国师点香的界面
	GAME_HUAFEI_CUISHENG = 1046,  // 浇树界面
	GAME_GM_HELP = 1047,// 客服帮助
	GAME_SALE = 1048,	// 促销
	
	GAME_KETING_JIAJU = 1049, //光宗耀祖 客厅
	GAME_MARRIAGE = 1055,
	GAME_XIDIANQR = 1054, //玩家婚房洗点
	GAME_NEARFRIENDS = 1053, // 添加近距离的好友
	GAME_CHENGHAO = 1052,	// 玩家称号的装备
	GAME_BET_THREE = 1058,  // 新的押硬币界面
	GAME_MARRIAGEN = 1057,	// 点击寻找配偶界面
	GAME_MARRIAGEYN = 1056, // 寻找配偶信息填写界面
	GAME_BET_RECORD = 1060,	// 押注记录
	GAME_BET_DIAMOND = 1062, // 新的押钻界面
	GAME_BET_RECEIVE = 1061, // 接收返利
	GAME_BANGZHANGDW_LIST = 1064, // 宗门答卫的名单
	GAME_BANGZHANG_LIST	= 1063, // 宗门成员名单
	GAME_ZIDONGDAGUAI  = 1065, // 自动打怪的界面
	GAME_PVE_TIAOZHAN  = 1067, // pve 挑战界面
	GAME_SIWANGYINDAO  = 1066, // 死亡指引界面
	GAME_TOP_MENU 	   = 129;	//顶部
	
	public static final byte
	GLOBAL_GETSVR		= 121,
	GLOBAL_RELOGIN		= 120,
	GLOBAL_INITNET		= 119,
	GLOBAL_LOADING		= 126,
	GLOBAL_WAITING		= 125,
	GLOBAL_ROLE			= 100,
	GLOBAL_UPDATE		= 108;
	
	
	
	//排行榜
	public final static byte COMMON_TOPS			= 21;
	//修改窗口
	public final static byte COMMON_MODIFY_INFO	= 22;
	
	public final static byte COMMON_HELP					= 24;
	
	
	//自动组队
	public final static byte COMMON_KINSHIP        = 29;
	//请求对话框
	public final static byte COMMON_EMAIL_LIST  = 54;
	public final static byte GAME_ZHENFA       = (byte)97;
	public final static byte GAME_ZHENFA_EXPLAIN = (byte)96;
	public final static byte GAME_ZHENFA_LIST  = (byte)95;
	public final static byte COMMON_FRIEND_INFO = (byte)28;
    /**
     * Holds a single factor, so the index given to resizeImage must be 0; any other index throws
     * ArrayIndexOutOfBoundsException.
     */
    private static float resize[] = { 1.25f };
	public static String moca = "";
	public Image menu_tiao = null;
	public Image tishi_Image = null;
	/**
	 * Normal text font; fontWidth and fontHeight below are measured from it once, when the class
	 * is initialized.
	 */
	public static Font font = Font.getFont(Font.FACE_SYSTEM, 0, 20);
	public static Font Maxfont = Font.getFont(Font.FACE_SYSTEM, 1, 36);
	public final static Font largeFont	= Font.getFont(Font.FACE_SYSTEM, 1, 24), 
					  smallFont	= Font.getFont(Font.FACE_SYSTEM, 0, 16);
	/**
	 * Width of one CJK character, used as a per-character width; being final, it stays fixed even
	 * if font is later reassigned.
	 */
	public final static int largeFontWidth	= largeFont.stringWidth("国"), fontWidth = font.stringWidth("国");
	/**
	 * Not final, but it is not recomputed when font changes.
	 */
	public static int fontHeight = font.getHeight();
	public int currentStatus = -12;
	public final static int LESHUA = 0X36;
	public final static int SHENGFUTONG = 51;
	
	
	public static boolean GAME_CHARU_CHARRUFLAG = true;
	public static boolean GAME_CHARU_CHARRUBIAOQINGFLAG = false;
	
	public static int GAME_CHARU_CHARRUFLAG_AGAIN = 1;
	
	public static int GAME_XIAZUDUIG_AGAIN = 1;
	public static int GAME_CHAT_CHATRU_BIAOQING = 1;
	
	public static boolean TEMP = false;
	public static int GAME_CHAT_CHATRU_BIAOQING2 = 1;
	
	public static int GAME_CHAT_BIAOQIANG_LIST = 1;
	public static int GAME_CHAT_WUPING_INTO = 1;
	
	public static int GAME_CHAT_CHARUTOBIAOQING = 1; 

	/**
	 * Shared off-screen image that drawScreenBuffer copies; initScreenBuffer is empty here, so it
	 * stays null until something assigns it.
	 */
	public static Image screenBuffer = null;//临时缓冲
	protected static Graphics graphics = null;//临时缓冲
    /**
     * Resets the clip to the full screen first so a clip left by earlier drawing does not crop the
     * copy; igGraphics and screenBuffer must be non-null, and while ScreenWidth and ScreenHeight
     * are still 0 the clip has zero size.
     */
    protected void drawScreenBuffer(){
    	igGraphics.setClip(0f, 0f, ScreenWidth, ScreenHeight);
    	igGraphics.drawImage(ICanvas.screenBuffer, 0f, 0f, 20);
	}
   
    /**
     * Hook with no default work; subclasses override it when they need a buffer.
     */
    protected void initScreenBuffer(){
    }

    /**
     * Scales both sides by resize[i], e.g. a 100x40 image with i 0 becomes 125x50; the float sizes
     * go to Image.resizeImage as they are.
     */
    public static Image resizeImage(Image img, int i) {
    	return Image.resizeImage(img, img.getWidth() * resize[i], img.getHeight() * resize[i]);
    }

    /**
     * Same scaling, with isremove passed through unchanged.
     */
    public static Image resizeImage(Image img, int i, boolean isremove) {
    	return Image.resizeImage(img, img.getWidth() * resize[i], img.getHeight() * resize[i], isremove);
    }

	public static int oldFont_height		= 1;
	public static int SYNC_TIME             = 3000;	//动画播放间隔；
	/**
	 * Callbacks each concrete screen must implement: setup, drawing, key and pointer input, and
	 * clearing.
	 */
	public abstract void igInit();
	public abstract void igDisplays();
	public abstract void igKeyReleased(int keyCode);
	public abstract void igKeyPress(int keyCode);
	public abstract void igPointerDragged(int x, int y);
	public abstract void igPointerReleased(int x, int y);
	public abstract void igPointerPressed(int x, int y);
	public abstract void igClear();

	public static boolean ifSending = true;
	/**
	 * Package-private and static, so the current status is one value shared by every ICanvas
	 * instance.
	 */
	static byte igGameStatus = -1;
	/**
	 * Both start at 0; drawScreenBuffer shows nothing until they hold the real screen size.
	 */
	public static short ScreenHeight	= 0,
						ScreenWidth		= 0;
	
	/**
	 * MAIN_JINGHUOMA and MAIN_RANKING are written in hex as 15 and 14, so with the others they
	 * fill the run 10 to 18.
	 */
	public final static byte MAIN_MENU	= 0, MAIN_MSG = 1, MAIN_SETUP = 2, MAIN_SP		= 3, MAIN_TIPS		= 4, MAIN_EXIT		= 5, MAIN_CR		= 6, MAIN_LIST		= 7,
					  SERVER_LIST = 8, MAIN_LOGIN = 13, MAIN_SELETE	= 10, MAIN_ZHUCE	= 11, MAIN_PW		= 12, MAIN_CMNET	= 16, MAIN_UPDATE	= 17, MAIN_UNZIP	= 18,
					  MAIN_SETUP_INFO = 31, MAIN_JINGHUOMA	= 0xF, MAIN_RANKING = 0xE/*排行榜*/;
	/**
	 * Directional keys use negative codes, so they cannot clash with the character codes below:
	 * '*' is 42, '#' is 35 and the digits are 48 to 57.
	 */
	public final static int Game_UP 		= -1, Game_DOWN 	= -2, Game_LEFT 	= -3, Game_RIGHT	= -4;
	public final static int Game_STAR = 42		, Game_POUND 	= 35;
	
	
	/**
	 * Game_Left_Key (0x400), Game_Right_Key (0x800) and Game_FIRE (16384, 0x4000) are distinct
	 * single bits, so they can be combined or tested in a bit mask; LEFT_KEY and RIGHT_KEY are
	 * plain negative codes instead.
	 */
	public final static int Game_Left_Key 		= 0X00400,Game_Right_Key 	=0X00800,LEFT_KEY 	= -6	, RIGHT_KEY 	= -7;
	public final static int Game_FIRE	= 16384;
	/**
	 * Character codes: Game_NUM0..Game_NUM9 are 48..57 ('0'..'9').
	 */
	public final static int Game_NUM0	=	48,Game_NUM1	=	49, Game_NUM2 =50,Game_NUM3 =51,Game_NUM4 =52,Game_NUM5=53,
	Game_NUM6=54,Game_NUM7 =	55, Game_NUM8 =56,Game_NUM9	=57;

	public final static float 				scalScreen		= 1.5f;		//字体缩放比例；
	/**
	 * Per-instance target of drawScreenBuffer; null until assigned.
	 */
	Graphics igGraphics = null;
	int igGameValues = -1;
	public static final String fanPaiRules = "翻牌规则："
		+ "选择“只要这张”直接获得该道具，"
		+ "选择“舍弃这张”增加其他道具开出几率";
	public static int 
		m_bg_w = 248, m_bg_h = 40,  
		l_Width = 0,  l_Height = 0;
	public byte _c_h = 11;
	// 道具拖动位置信息
	public static int m_b_X_0 = 0, m_b_Y_0 = 0, m_b_W_0 = 0, m_b_H_0 = 0;
	public static final int clip_width = 338,
					  clip_height = 192;
	public static int e_select_index = -1, 
					  pointMove_Y = 0, 
					  cell_W = 47, cell_H = 47,
					  exc_cell_number = 0,
					  exx_clll_H = 0, 
					  box_Clip_W = 218, box_Clip_H = 163, 
					  select_small_icon = 0;//拥有道具遮罩icon特效滚动；
	public static boolean isWhole = false,
						  isTopUp = false;
	public static int shiftDown = 0;
	public static int f_icon_index = 0;
	
					  
	byte igPreGameStatus	= -1;
	int igGameMenu					= -1;
	
	public int tipsIndex = 0;
	
	public static int s_Number			= 1;
	
	Vector igVector						= null;
	
	public static String[] search_String 	= {"按昵称搜索","按ID搜索","按等级搜索"};
	/**
	 * Message for each player state, looked up by state number 0 to 26; entries 0, 8 to 11, 13, 14
	 * and 21 to 26 are empty, while e.g. 12 gives the frozen message and 16 the physical attack
	 * boost.
	 */
	public final static String[] playerStateInfo = { "",
		"您处于中毒状态！！！",
		"您处于眩晕状态！！！",
		"您处于减速状态！！！",
		"您处于定身状态！！！",
		"您处于混乱状态！！！",
		"您处于隐身状态！！！",
		"您处于无敌状态！！！",
		"", "", "", "",
		"您处于冰冻状态！！！",
		"",
		"",
		"您处于嘲讽状态！！！",
		"物攻提升！！！",
		"物暴，魔暴提升！！！",
		 "物防，魔防提升！！！",
		 "物攻，魔攻提升！！！",
		 "物防提升！！！",
		 "","","","","",""
	};

	MainCanvas igMainCanvas						                     = null;
	MainGame igMainGame									             = null;
	public static int clip_item_num	= 0, item_interval	= 0, unClip_item_num	= 0, ptStartIndex	= 0;
}
