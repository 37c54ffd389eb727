package com.alratia.xiyou;

import com.alratia.android.XiYou;
import com.alratia.android.util.lcdui.Image;
import java.util.Random;
import java.util.Vector;

/**
 * Holds menu, shop, pet, task and settings state, and sizes its layout from ICanvas when it is
 * constructed.
 */
public class MainCanvas implements Runnable {
	/**
	 * These box fields are static, so every MainCanvas shares them and each constructor run
	 * overwrites them.
	 */
	public static int box_X = 0;
	public static int box_Y = 0;
	public static int box_Width = 0;
	public static int box_Height = 0;
	public short ScreenWidth = 0;
	public short ScreenHeight = 0;
	public Image zibj = null;

	public byte[][] index = { { 0, 0 }, { 1, 9 }, { 2, 5 }, { 3, 8 }, { 4, 6 },
			{ 5, 3 }, { 6, 7 }, { 7, 1 }, { 8, 10 }, { 0, 2 }, { 0, 4 },
			{ 0, 11 }, { 0, 12 } };
	public byte isTiShi = 0;
	/**
	 * The entries are bytes, so any offset added here must stay within -128..127. Negative values
	 * are allowed.
	 */
	public byte[][] magcMenuIndex = { { 30, -7 }, { 64, 7 }, { 76, 35 },
			{ 64, 66 }, { 37, 79 }, { -5, 64 }, { -11, 35 }, { -5, 7 },
			{ 48, 32 }, { 38, 45 } };
	public byte buySeedsShop = 0;
	public byte seleteNum = 1;
	public byte buylose = 0;
	int igGameMenu = -1;
	public byte openLeftMenu = 0;
	public String[] middleStr = null;
	int selectTop = 0;
	public byte movePlayerProp = 0;
	public int nextPage = 0;
	public byte selectChat = 0;
	public Vector cmdDatas = null;
	public String bet_RecStr = null;
	public Vector commonV = null;
	public byte openSubMenu = 0;
	public int friendSelect = 0;
	public int friendSelect_temp = 0;
	public int zhenfaSelect = 0;
	public int selectTaskMenu = 0;
	public byte taskStatus = 0;
	public byte banghuiStatus = -1;
	public byte comsubStatus = -1;
	public byte preComsubStatus = -1;
	public byte conquerStatus = -1;
	public byte preConquerStatus = -1;
	public byte requireStatus = -1;
	public byte pkStatus = -1;
	public byte chongZhuStatus = -1;
	public Assignment npcAssignment = null;
	public int assiSelect0 = 0;
	public int assiSelect1 = 0;
	public int leftMenuSelect = 0;
	public int moveMenuSelect = 0;
	public int moveFriendSelect = 0;
	public int isTask = 0;
	public boolean ifNPCcon = false;
	public int moveSelect = 0;
	public int select = 0;
	Assignment assiWanCheng = null;
	public Vector taskMenu = new Vector();
	public byte[][] assi = null;
	public byte isAttachStatus = -1;
	public byte isMeun = 2;
	public byte rightStatus = -1;
	public short addStrength = 0;
	public byte[] shuxingLan = new byte[3];
	public byte[] shuxingArrow = new byte[8];
	public short addIntellegence = 0;
	public short addAgility = 0;
	public short addStamina = 0;
	public int visualMapW = 0, visualMapH = 0, visualTileW = 0,
			visualTileH = 0;
	public byte[] visMapBuf = null;
	public byte[] visMapRotate = null;
	Random random = new Random();

	public Image map = null;
	int beijingX = 0;
	public int MapMaxX = 0;

	public int[] Icon = { 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100 };
	public Member[] M_GoMap = null;
	public Image worldImage = null;

	public byte chatStation = 0;

	byte oldIgGameStus = -1;

	/***************************************************************************
	 * 游戏设置菜单数据定义
	 **************************************************************************/
	public String[] setupText0 = { "攻击特效", "魔法效果", "缩略地图", "缩略地图透明度" };
	public String[][] setupValues0 = { { "开", "关" }, { "高", "低" },
			{ "开启", "关闭" }, { "全透明", "不透明" } };
	/**
	 * Each entry indexes the matching row of setupValues0 and must stay within that row. {0, 0, 1,
	 * 0} starts as "开", "高", "关闭", "全透明".
	 */
	public byte[] SetupIndex0 = { 0, 0, 1, 0 };
	public String[] setupText1 = { "个人名字显示", "他人名字显示" };
	public String[][] setupValues1 = { { "关闭", "只显示名字", "全部显示" },
			{ "只显示名字", "关闭", "全部显示" } };
	/**
	 * {0, 2} starts as "关闭" for one's own name and "全部显示" for others' names. The two rows list
	 * their options in different orders, so the same index can mean different things.
	 */
	public byte[] SetupIndex1 = { 0, 2 };
	public String[] setupText2 = { "聊天字幕", "聊天字幕透明度" };
	public String[][] setupValues2 = { { "开启", "关闭" },
			{ "半透明", "不透明", "全透明" } };

	/**
	 * {0, 2} starts as "开启" and setupValues2[1][2], "全透明".
	 */
	public byte[] SetupIndex2 = { 0, 2 };

	public String[][] setChat = { { "[全服] <开>", "[全服] <关>" },
			{ "[组队] <开>", "[组队] <关>" }, { "[帮会] <开>", "[帮会] <关>" },
			{ "[系统] <开>", "[系统] <关>" } };
	public byte[] setChatIndex = new byte[6];

	public Vector menuVector = new Vector();
	public Vector rectorMenu = new Vector();
	public Vector oldVector = new Vector();
	public int xI = 0;
	public int yI = 0;
	public int remNum = 0;
	public String stringTitle = "";

	public byte oldGameMenu = -1;
	public short[] npcType = null;

	public String[] npcTitle = null;
	public byte ifJie = -1;
	public byte skillByte = -1;
	public Image[] skillIcon = null;

	public byte[] magicType = null;
	public byte magicIndex = 0;

	public Image menuDown = null;

	public byte newMissIndex = (byte) 100;
	public Goods equpGoods = null;
	public byte ifSelect = -1;
	public byte talkIndex = 0;
	public byte talkLength = 0;
	public boolean ifMyEquip = true;
	public Member playerMember = null;
	public boolean ifReturn = true;
	public boolean ifGoXinshou = true;// 是否在新手村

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
	public byte totalNum = -1;
	public byte curNum = -1;
	public String curString = "";
	public String curSp = "";

	public Vector myFightRecord = new Vector();
	public byte fabaoStatus = -1;
	public byte fightRecord = -1;

	String[] str0 = { "确定", "返回" };
	String zhenfaTitle = "";
	public byte zhenfaDetails = 0;
	public Vector yongyouMember = new Vector();

	public byte fightIndex = -1;
	public Vector fightGuo = new Vector();

	public boolean toChat = false;

	public String[] shuxingString = { "力量", "悟性", "敏捷", "根骨" };
	public byte chuStatus = -1;
	public short buyNum = 1;
	public Vector buyList = new Vector();
	public Vector goodsList = new Vector();
	public Goods buyGoods = new Goods();
	public short shopPage = 1;
	public byte findType = 1;
	public byte shopState = 0;

	public Image jiaocuoImage = null;
	public Image winImage = null;
	public Image loseImage = null;

	public String buyName = "";
	public String buyMianDlg = "";
	public String titleBank = "";
	public byte upNum = 0;
	public final byte pkMoney = 5;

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

	public Image zuduiBg = null;
	public Image zuduiLv = null;
	public Image zuduiShuzi = null;
	public Image zuiXue = null;
	public Image zuduiJT = null;

	public int released_x = 0;

	public MainCanvas(XiYou myMidlet) {
		// These defaults are set before the screen size is read, so nothing here may depend on
		// ScreenWidth or the scale factors.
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
		// Coordinates on the 800x480 reference layout, the same base that coefficientW and
		// coefficientH are computed from.
		select_XY_800 = new float[][] { { 269, 66 }, { 440, 139 }, { 370, 185 },
				{ 540, 159 }, { 222, 301 }, { 400, 400 }, { 595, 331 } };
		// Seven rows of four values, the same row count as select_XY_800.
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
		// The screen size must be copied before the scale factors below, which read these fields
		// rather than ICanvas.
		ScreenWidth = ICanvas.ScreenWidth;
		ScreenHeight = ICanvas.ScreenHeight;

		// 以 800x480 为基准的缩放系数
		coefficientW = ScreenWidth*1.0f / 800;
		coefficientH = ScreenHeight*1.0f /  480;

		// Only a width of exactly 480 switches to the small font. Narrower screens keep the
		// default font but still get the smaller box below.
		if (ScreenWidth == 480) {// 小屏需改字体
			ICanvas.font = ICanvas.smallFont;
		}
		// These images are loaded on every construction, after the font choice.
		menuDown = Image.createImage("/menuicon.png");
		zibj = Image.createImage("/downmenuzibg.png");
		box_Width = 350;
		box_Height = 280;
		// Widths above 480 get the larger 460x350 box; all others keep 350x280.
		if (ScreenWidth > 480) {
			box_Width = 460;
			box_Height = 350;
		}
		// The shift halves the spare width. On an 800-wide screen this gives (800 - 460) >> 1 =
		// 170. If the screen is narrower than the box the result is negative.
		box_X = (ICanvas.ScreenWidth - box_Width) >> 1;
		// Centred vertically, then pushed down 44 px (4 * 11). On an 800x480 screen with the
		// 460x350 box, box_Y = 65 + 44 = 109, so the box ends at 459, inside the screen.
		box_Y = ((ICanvas.ScreenHeight - box_Height) >> 1) + 4 * 11;
		loading0 = Image.createImage("/loading0.png");
		loading1 = Image.createImage("/loading1.png");

	}

}
