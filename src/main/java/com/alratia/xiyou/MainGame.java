package com.alratia.xiyou;

import com.alratia.android.XiYou;
import com.alratia.android.util.lcdui.Image;
import com.alratia.net.INet;
import com.alratia.net.NetData;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Hashtable;
import java.util.Vector;
import java.io.IOException;
import com.alratia.net.Pay;
import com.alratia.android.util.rms.RecordStore;
import com.alratia.android.util.rms.RecordStoreException;
import java.io.FileNotFoundException;
import android.view.WindowManager;

/**
 * Holds the session and player state and implements INet. Outgoing commands are serialized in
 * sendData, and incoming ones are parsed in recData.
 */
/**
 * Builds the request bodies for outgoing messages. Chat history, session ID and several flags are
 * also changed here as a side effect of building certain messages.
 */
/**
 * Receives server replies through INet and applies each one to the player, canvas and static
 * session state.
 */
/**
 * Handles incoming game packets for the local player and keeps the player's message list and saved
 * login info.
 */
/**
 * Holds session and settings state and saves it to record stores. Each write deletes its store,
 * then recreates it with a single record, so getRecord(1) on read always returns the newest bytes.
 */
/**
 * 游戏主逻辑：处理服务器网络命令，并更新玩家、队伍、农场、鱼塘、制作和装备等状态。
 */
public final class MainGame implements INet {
	public static final byte CRASH = -44;
	public static final byte UPDATE = -88;
	public boolean ifDir = false;
	public boolean ifcmwap = false;
	public static final byte RELOGIN = -2;
	public static final byte NEW_VERSION = -66;
	public static boolean ifDemo = false;
	public static boolean ifDebug = false;
	public static boolean ifCanSendActive = false; // 是否可以发送激活消息
	public boolean firstGame = true;
	public static short lastSVRID = 1;
/**
 * The chat history lists. writeData writes to slots 0, 1, 2 and 4 and trims every slot, so each
 * must hold a Vector.
 */
	public static Vector chatList[] = null;
    /**
     * readServerURL replaces this default with the stored value unless ifDebug is set.
     */
	public static String serverURL = "203.0.113.10:8090";
	public static String serverURLbak = "203.0.113.10:8090";
	public static String serverURLDirect = "203.0.113.10:8090";

	public static final byte NETOK = 0;

	public static String netURL[][] = null;

	public static String serverNames[] = null;

	public static byte netSvrID[]  = null;
	public static byte netTagID[]  = null;

	public static byte urlIndex = 0;
	public static byte urlNetIndex = 0;
/**
 * Sent with writeShort, so only values in -32768..32767 arrive unchanged. 6516 fits.
 */
	public static int aid = 6516; // 渠道号
	public static String MID            = "";
	public static String MID1           = "";

	public static int UID  = -1;
/**
 * Sent with writeShort in the login bodies.
 */
	public static int fileVer = 100; // 程序版本号
	public static String fileURL = "http://download.example/android/androidres.jsp?phi=";
 // 当前请求的指令
	
 // 下载 地址

	public String mapName="";
	public byte mapBin=-1;
	public byte mapType=0;
	
	public static boolean ifUC = false;
	public static boolean ifXianWang = true;
/**
 * Indexed by the selected line. An entry of -1 means there is no role on that line.
 */
	
	public static int roleId[] = null;
	public static String roleName[] = null;
	public static int roleIndex = 0;
    /**
     * Stays -1 until command 33330 succeeds.
     */
	public static byte roleNum = -1;
	public static byte roleTopNum = -1;
    /**
     * Same value as the marker byte that writeSkillIcon writes first and readSkillIcon checks,
     * though both use the literal 101.
     */
	public static final byte readSkillIcon = 101;
/**
 * Position, HP and name are read from this member in many bodies, so it must be set before most
 * messages are built.
 */



    // 人物数据


	// 以下是游戏数据
	
	/**********************************************************************/
	/** 玩家数据 */

	public OMember ogMember = null;
 //玩家本人
	
	/** 保护装备可使用数,0为雷量值 */
	public int propOk = 0;
 //玩家自己属性

	
	/** 好友链表数据 */
	public Vector frienderList = null;
	public Vector SNSfrienderList = null;
	public Vector QQFriend = null;
//(临时自由属性点存储)
	
	public Vector mailList = null;

	public String[] zhenfaName;
	public String[] zhenfaCanString;
	/**
	 * Parallel with zhenfaName by index. Replaced only by a successful 33300.
	 */
	
	public int[] zhenfaId;

	int[] continMoney;

	LocaList[] localList;

	/** 当前在线名单 */
	public Vector onlineUserList = null;
//邮件列表
	
	/** 配方链表数据 */
	public Vector recipeListVector = null;
	/**
	 * Parallel with banghuiName by index. Replaced by several guild list replies.
	 */
	
	/** 阵营相关 */
	public int[] banghuiId;
	public String[] banghuiName;
    /**
     * Set once a reply finishes through a break in readData.
     */
	public boolean ifRecFinish = false;// 是否是数据接收处理中
	public String netInfo = "";
	// 网络通用变量
			 	//制作列表
	//游戏过程中的提示内容
	// Own player
	
// 加载中>>>> 加载中<<<<

	public String gameInfo = "", gameTips = "";
    /**
     * Holds the status byte of the last reply; some handlers overwrite it with local codes such as
     * -2, -44, -66 or -88.
     */
 // 游戏提示信息
	 // 系统提示或一般提示
	//说明建议
	/**
	 * Holds the status byte of the last reply that carried one. The meaning of its values depends
	 * on the command.
	 */
	
// 错误类型,错误文字信息
	public byte netStatus = -1; // 网路错误时所需从哪个状态跳转
	public boolean ifPanshi = false;
 // 网络命令状态

	
	public boolean ifBangzhu = false;
	public boolean ifzhenfa = false;
/**
 * The per-list chat history cap enforced after each sent chat message.
 */

    /**
     * Chat lists are cut back to this many entries after each line.
     */
	public byte maxChatNum = 25;
  /**
   * Most messages kept in mailList; addMSG drops the last entry once this count is reached.
   */
	public byte maxMSGNum = 20;
/**
 * This is written with writeUTF in 33328, 33329 and 55551, so it must be non-null before any of
 * those is built.
 */
	/** 网络相关变量 */
	private String userAgent = null;

	public String feeURL[] = { "", "", "" };// 短信接口

	public NetData netData = null;
	public NetData reNetData = null;
 // 判断是否帮主发出的指令

	 // 与服务器返回结果有关的状态
	
	public byte copyType = 0;
 // 副本类型
	 // 进入的地图类型
	
	public short toMap = 0;

	
	public boolean firstPlay = false;
	public boolean ifTouch = false;
	
	public  String allTops = "";

	public int netCmd = -1;

	public int openMusicState = 1;
/**
 * Sent as an int in 33328, 33329 and 55551.
 */
	private int bid            = 10001000;

	private int fromuid        = -1;

	public String union        = "";

	public int ver = 100;
	protected String imei = "-1";
	public String phone = "0";

	public byte version = -1;

	public String[] payInfo = new String[3];

	public int autoCount = 0;
	public int payCount = 0;

	public String sTel = "";

	public String updateURL = "", updateDesc = "";

	public boolean ifFirst = false;// 是否第一次成功登陆
	public int tipsCount = 3;
	public String tipsInfo = "";

	// 购买元宝数
	public int payMoney = 0;

	/** 人物数据 */
	public byte country = -1;
	public byte imageindex = -1;
	public byte isMSG = -1;
    /*战斗容器*/

	
	//队伍
	
//-1为关闭 0为打开正常 1为闭关中
	/** 物品链表 */
	public Vector Drank = null;
	public Vector GMList = null;
/** 聊天类型 */

    /**
     * Channel titles indexed 0 to 4, used for chat types 9, 8, 5, 6 and 10.
     */
	/** 频道字符串 */
	private String[] chatInfo = { "阵营", "全服", "队伍", "帮会", "系统" };
	String svrType[] = { "推荐", "新", "火爆", "满员", "" };

	public byte localID = -1;
//队伍成员列表
	
 // 当前局部id
	public int money = 0;
//铜币
	
 // 总游戏币
	public int goldCoin=0;
//魔卡币
	
	public int diamond=0;
	/**
	 * Read as signed shorts, so the range is -32768 to 32767.
	 */
	
	public int diamondMaxNum=0;
	public int diamondMinNum=0;
	
	
	public String onlyLifeStr = null;//情缘信息

	public short  chucaoNum = 0;//一颗养分的值
	private boolean ifPKFinish = true;
  /**
   * Members that killed the local player; cmd34061 adds each UID at most once.
   */

	/**
	 * Upserted by id in 33708, latest last.
	 */
	
	public Vector chouren = new Vector();// 仇人字符串的链表
	public Vector pkGuy = new Vector();
	/**
	 * Shared vector reused by several replies; see the local in cmdOperation.
	 */
	
// 附近的对象
	public Vector v_temp = null;
//钻石
	
	public Vector master = null;
//师傅
	
	public Vector student = null;
	public Vector zhenfaVc = null;
 // （阵法）

	 // （帮会列表）
	 // （帮战帮会列表）

	
	
	/** 帮会变量 */
	public Vector bangHuiList = null,
					bangZhanList = null,
					bangZhanListDW = null,
					bangHuiSearch = null;
	
	public String[] bhFun_zhu = { "帮会信息", "帮会公告", "邀请成员", "成员列表",
			"捐赠银两", "帮会战", "帮战记录", "帮会升级", "下属帮会管理", "申请人列表", "修改名称" };
	public String[] bhFun_Fu = { "帮会信息", "帮会公告", "邀请成员", "成员列表", "捐赠银两",
								 "帮会战", "帮战记录", "申请人列表", "修改名称", "退出帮会" };
	public String[] bhFun_JunShi = { "帮会信息", "帮会公告", "邀请成员", "成员列表",
			"捐赠银两", "帮会战", "帮战记录", "申请人列表", "退出帮会" };
	public String[] bhFun_zhong = { "帮会信息", "帮会公告", "成员列表", "捐赠银两",
			"帮会战", "帮战记录", "退出帮会" };

	public String[] bhFun_conquer = { "邀请好友援助", "参战记录", "帮战实况", "参加帮战" };
	public String[] bhFun_conquerInfo = { "帮众信息", "好友援助信息" };
 // （帮会搜索列表）

	
	
	public Vector banghui = new Vector(); // 帮会成员列表
	public byte newSelect = 0;
// pk的玩家
	
	public short mapindex = 0;
    /**
     * Items in order; isActo 0 idle, 1 running, 2 finished, as the handlers set them.
     */
	/** 物品合成信息 */
	public Vector hecheng = new Vector(); // 合成

	public byte hechengTop = 0;
//徒弟
	
	public int points = 0;
 // （帮会）

	 //玩家属性点
	
 // 可分配战斗点

	public int skillPoint = 0; // 武功点

	public int expNext = 0;
 //升级所用经验
	
	
		//农场
		
	public int caiexpMin = 0; // 采集经验

	public int caiexpMax = 0;
//农场经验
		
 // 采集经验

	public byte caiLv = 1;
//农场等级
		/**
		 * Farm level needed for the next expansion, filled by command 34011. It starts at -1, so
		 * the caiLv >= kuoLv check cannot fail before a reply arrives.
		 */
		
 // 采集等级

	public byte kuoLv = -1;
//扩地需要
		
 // 阔地
	/**扩地后的材料购买情况**/
	public int kuomoney= 0;	
	
	public byte tianqi = 0;

	public byte yutangState = -1;

	public byte ifSHOP = 0;
// (技能点)
	
	public String killerName = "";// 击杀我的人或者怪物的名称

	public Image imagerole_temp = null;
	// 管理变量
	public String[] cuxiao_string = {"心动特价", "实惠大礼", "温情回馈" };
// (凶手名字)
	
	
	public byte zhenfaUse = 0;
//鱼塘状态
		
	
	//背包
	
	
	public short maxBag=0;
 // [阵法使用情况]
	 //天气
	//背包容量
	
	//厨房
	
	public byte ifCai=0;
//是否有在做的菜
	
		// 1在采集，别的表示没有
	public byte ifDoing=0;
// 下级所需要的经验
 // 是否连击
	public byte tomapType = -1;
	public byte fubenType = 0;
	public byte iffubenTishi = 0;
//是否可以做菜
	
	//翻牌
	
	
	public boolean fanPaiDisplay = true;	//发牌奖
	public boolean fanPai2273     = false;
	/** 玩家所在服务器 */
	public boolean ifchangSvr = false;
	
	public short oldSvrID = 600;
	/** 玩家当前服务器 */
	public String nowSvrName = "";

	public int dieEXP = 0;
	
	//死亡后
	
	public byte dieType = 0;
//0是魔卡币复活,1是铜币复活
	/**
	 * Revival cost, taken from goldCoin or money according to dieType once command 34300 succeeds.
	 */
	
	public int dieMoney = 0;
	/**
	 * -1 means no teaching step has been set yet.
	 */
	
	
	public int nowTecID = -1;

	/***************** 语音 *********************/
	public boolean ifAudio = false;

	public boolean ifShake = true; // 是否震动

	public int lightprogress = 120;

	public Vector msgVector = new Vector();
/**
 * Read by 33409, 33415 and 35032, so it must be set before those are built.
 */
// 当前的教学ID

	
	public Goods bagGoods = null;


	public int orderType = -1;
// 宠物身上的指令

	
	public String orderInfo = "";
 // 指令名称

	
	public Member petOwner = null;

	public byte CS_copyType = 0;
	public short CS_toMap = 0;
	public boolean CS_is = false;

	long startTime = 0;
	long startTime_1 = 0;

	public byte ifBiGuan=0;
 // 动物拥有者

	
	public String biguanStrng="";
 // 闭关

	
	
	public  Vector ogmTitle = new Vector();	

	boolean display_Login = false;

	byte continuous = 0;
	short currentDay = 0;

	public String loginbonus_gonggao = "";
    /**
     * Controls whether command 0 reports a dropped connection.
     */
						
	public boolean ifDropLine = true;
	
	String s_temp = ""; // 返回指令

	public int zhandouID = -1;
	/**
	 * Set by 34064; used and cleared by 34063.
	 */
	
	/** 升级特效技能 */
	public Magic levelUPMagic = null;
    /*魔法使用前的原始坐标*/
	public short ogrinal_drawX = -1;
	public short ogrinal_drawY = -1;
	
	
	String challengerTips	= "";
	String victorTips		= "";
	
	public boolean isFirstSkill=true;
    /*场景变量*/
 // 当前地图名称
	
//Main class
	
	private MainCanvas theCanvas;

	public static short HOME_WIDTH;

	public MainGame(MainCanvas can) {
		theCanvas = can;
		try {
			// A missing or non-numeric Aid property falls to the catch and picks a channel by
			// QQGame.ifQQGame.
			aid = Integer.parseInt(XiYou.getAppProperty("Aid"));
		} catch (Exception e) {
			 if(QQGame.ifQQGame)		aid = 6511;	
			 else						aid = 6516;
		}
		try {
			bid = Integer.parseInt(XiYou.getAppProperty("Bid"));
		} catch (Exception e) {
			// ver is still 100 here because getInfo sets it later, so the default is 100 * 100000
			// + 7777 = 10007777.
			bid = ver * 100000 + 7777;
		}

		union = bid + "";
		// Swaps the two four-character halves of bid. For the default 10007777 this gives "7777" +
		// "1000" = "77771000". Bid needs at least eight digits, or substring throws inside the
		// constructor.
		union = union.substring(4, 8)+union.substring(0, 4);  // 前后四位互换

		if (ifDebug) {
			serverURL="192.168.15.207:5000";
			serverURL="192.168.15.218:5000";
			if(ifDemo) serverURL = "203.0.113.20:25000"; // 测试
			aid=6511;
			serverURLDirect = serverURL;
			serverURLbak = serverURL;
		}
	}

	/**
	 * 从适配器读取 电话号码等信息
	 */
	public void getInfo() {
		try {
			phone = XiYou.getPhone();
		} catch (Exception e) {
			phone = "0";
			if (ifDebug)
				e.printStackTrace();
		}
		try {
			userAgent = XiYou.getUA();
		} catch (Exception e) {
			userAgent = "";
			if (ifDebug)
				e.printStackTrace();
		}
		String str = XiYou.getVer();

		// Reads the single digits at positions 0, 2 and 4 of a dotted version string, so "1.2.3"
		// becomes 123. The string must be at least five characters long, or charAt throws.
		ver = (short) ((str.charAt(0) - '0') * 100
				+ (str.charAt(2) - '0') * 10 + (str.charAt(4) - '0'));


		// Applies the QQGame channel again, overriding whatever the constructor read from Aid.
		if (QQGame.ifQQGame)				aid = 6511;
	}

	public void initSelf() {
		initV();
	}

	private void initV() {

		mgHasttable = new Hashtable();

		ogMember = new OMember();

		frienderList = new Vector();
		SNSfrienderList = new Vector();
		QQFriend = new Vector();
		mailList = new Vector();
		// Five channels, one for each entry of chatInfo. chatList is static, so every new instance
		// replaces the shared array.
		chatList = new Vector[5];

		for (int i = 0; i < chatList.length; i++) {
			chatList[i] = new Vector();
		}
		master = new Vector();
		student = new Vector();

		// 阵法
		zhenfaVc = new Vector();
	}

	// 读档新账号时需 清理数据
	public void clearPlayer() {
		// Uses ogMember, so initSelf must have run.
		ogMember.HeroEquiment.removeAllElements();
		theCanvas.MissLiLian.removeAllElements();
		theCanvas.MissMeiRi.removeAllElements();
		theCanvas.MissBangHui.removeAllElements();
		ogMember.HeroMagic.removeAllElements();
		ogMember.HeroDazhao.removeAllElements();
		ogMember.bodyEquip.removeAllElements();
		chouren.removeAllElements();
		isMSG = -1;
	}

	/*
	 * 重新联网
	 */
	public void gameReInitNet() {
		ifRecFinish = false;
		netInfo = "登录游戏服务器...";
		theCanvas.iCanvas.igGameStatus = 119;
		theCanvas.iCanvas.igGameValues = 0;
		if (netData != null) {
			disConnection();
		}
	}

	/*
	 * 开始联网
	 */
	public final void gameInitNet() {
		// An existing connection goes through gameReInitNet, which only disconnects and leaves
		// netData pointing at the old object.
		if (netData != null) {
			gameReInitNet();
		} else {
			theCanvas.iCanvas.igGameValues = 0;
			theCanvas.iCanvas.igGameStatus = 120;
			// Always uses entry 0 of netURL, netTagID and netSvrID. These arrays must be filled
			// before the call, with the address at [0][1] and the second argument at [0][0].
			netData = NetData.initNet(netURL[0][1], ifcmwap, this, netURL[0][0], netTagID[0], netSvrID[0]);
			netData.svrID = oldSvrID;
			// A new connection: the server dropping it (890) is news again, which disConnection muted.
			ifDropLine = true;
			setTimeOuts(8);
			clearGameStatus();
		}
	}

	/** 退回登录页面 */
	public final void loginGame(){
		writeServerURL();
		
		if (netData != null) disConnection();
		theCanvas.iCanvas.igGameValues = 0;
		theCanvas.iCanvas.igGameStatus = 120;
		// Uses the entry at urlIndex, and unlike gameInitNet it sets svrID to the fixed 600
		// instead of oldSvrID.
		netData = NetData.initNet(netURL[urlIndex][1], ifcmwap, this, netURL[urlIndex][0], netTagID[urlIndex], netSvrID[urlIndex]);
		netData.svrID = 600;
		setTimeOuts(8);
		clearGameStatus();
	}
	/**
	 * Needs ogMember and mailList, so initSelf must have run first. The "cuxiao" entry is stored
	 * as the string "-44".
	 */
	private void clearGameStatus() {
		if (mgHasttable != null) {
			mgHasttable.put("cuxiao", CRASH + "");
		}
		ogMember.LegionName = "";
		mailList.removeAllElements();
	}

	/************************ NET接口 ************************************/

	public void reInitNet() {
		theCanvas.openLeftMenu = 0;
		theCanvas.isTiShi = -1;
		theCanvas.iCanvas.igGameValues = -1;
		theCanvas.iCanvas.igGameStatus = 120;
		// This branch builds a second connection in reNetData and keeps netData. The setTimeOuts
		// call below acts on netData, not on reNetData.
		if (QQGame.ifQQGame) {
			reNetData = NetData.initNet(netURL[0][1], ifcmwap, this, netURL[0][0], netTagID[0], netSvrID[0]);
			reNetData.svrID = oldSvrID;
		} else {
			disConnection();
			// disConnection never throws, so netData is always replaced, even when closing the old
			// session failed.
			netData = null;
			netData = NetData.initNet(netURL[0][1], ifcmwap, this, netURL[0][0], netTagID[0], netSvrID[0]);
			netData.svrID = oldSvrID;
			ifDropLine = true; // as in gameInitNet
		}
		setTimeOuts(8);
	}

	/**
	 * netData must already be set, or this throws.
	 */
	public final void setTimeOuts(long timeOut) {
		netData.setTimeOut(timeOut);
	}

	// 清除所有信息
	public void clearAll() {
		ogMember.ogmSex = -1;
		ogMember.shen = null;

		theCanvas.skillStorage = null;
		theCanvas.skillUse = new Vector();
		theCanvas.skillSelect = null;

		ogMember.grassState = -1;
		ogMember.member_buff[0] = 0;
		ogMember.member_buff[2] = 0;
		ogMember.member_buff[1] = 0;
		ogMember.member_buff[3] = 0;
		ogMember.member_buff[5] = 0;
		ogMember.member_buff[6] = 0;
		theCanvas.msgList.removeAllElements();

		for (int i = 0; i < chatList.length; i++) {
			chatList[i].removeAllElements();
		}
		if (this.Drank != null) {
			Drank.removeAllElements();
		}
		
		theCanvas.gamePlaying.newJineng	= false;
		theCanvas.gamePlaying.newJinengNum= 0;
		theCanvas.gamePlaying.newZhuangbei= false;
		theCanvas.gamePlaying.newZhuangbeiNum= 0;
	}

	/*
	 * 断开与服务器的连接
	 */
	public final void disConnection() {
		// Every exception in here is swallowed. If netData is null or closing fails, clearAll and
		// the serverURL reset are skipped silently.
		try {
				ifDropLine = false;
				if (netData.isExistSession()) {
					netData.disConnection();
				}
				
			clearAll();
			if(!QQGame.ifQQGame)
				serverURL = serverURLbak;

			try {
				// Blocks the calling thread for 1.5 seconds after the session is closed.
				Thread.sleep(1500);
	        } catch (InterruptedException e) {
	        }
		} catch (Exception exception) {

		}
	}

	public final void disInfo(String info) {
		// An empty string hides the tip box, and any other text shows it. A null info throws.
		if (info.equals("")) {
			theCanvas.isTiShi = -1;
		} else {
			gameInfo = info;
			theCanvas.isTiShi = 1;
		}
	}

	/*
	 * 网络断开
	 */
	public final void disNetInfo(int type) {
		// Any type other than 0, 1 or 2 keeps the previous gameInfo but still switches to status
		// 126.
		if (type == 0)
			gameInfo = "您已超过10分钟未进行操作，系统自动断线，请点击屏幕重新连接";
		else if (type == 1)
			gameInfo = "网络连接断开，请点击屏幕重新连接";
		else if (type == 2)
			gameInfo = "登录失败，由于网络繁忙，请点击屏幕重新连接...";
		netStatus = RELOGIN;
		theCanvas.iCanvas.igGameStatus = 126;
	}

	/***************************************************************************
	 * 封装指令发包
	 * 
	 * @para cmd 发包指令
	 * @para isWait 是否需要等待
	 **************************************************************************/
	public final void gameSendCmd(int cmd, boolean isWait) {
		// clearAll sets ogmSex back to -1, so after every disconnect only the listed commands go
		// out until role data arrives again.
		if (cmd == 34077 || cmd == 34078) {
			// 搜索猪脸和搜索boss的指令不发送
			return;
		} else if (cmd != 33043 && cmd != 33034 && cmd != 33329 && cmd != 33328
				&& cmd != 33330 && cmd != 55551 && cmd != 33332 && ogMember.ogmSex == -1) {
			// 角色数据未就绪时只发送这几条指令
			return;
		}
		// Saves the current status so it can be restored later, and records cmd so sendData and
		// recData update netInfo for this command.
		if (isWait) {
			theCanvas.iCanvas.igGameValues = -1;
			theCanvas.iCanvas.igPreGameStatus = ICanvas.igGameStatus;
			theCanvas.iCanvas.igGameStatus = 125;
			ifRecFinish = false;
			netCmd = cmd;
		}
		sendData(cmd);
	}

	/** 发送数据 */
	private synchronized void sendData(int cmd) {
		// Synchronized so that packets from different threads are serialized and written one at a
		// time.
		if (cmd == netCmd) {
			netInfo = "加载中>>>>";
		}

		DataOutputStream dataoutputstream = null;
		ByteArrayOutputStream infoBAS = new ByteArrayOutputStream();
		dataoutputstream = new DataOutputStream(infoBAS);
		try {
			// The payload is built in memory first. If writeData fails, nothing reaches netData.
			writeData(cmd, dataoutputstream);
			netData.writeMsgs(cmd, infoBAS.toByteArray());
		} catch (Exception e) {
			if (ifDebug) {
				GameInput.Info("SendData Data Error in " + cmd + " with: " + e);
				e.printStackTrace();
			}
			// Any failure while building or writing switches to status 126 with the command number
			// shown in the message.
			gameInfo = "网络错误,请点击屏幕重新登陆(" + cmd + ").";
			netStatus = 125;
			theCanvas.iCanvas.igGameStatus = 126;
			return;
		}
		// These commands are left out of the debug log.
		if (ifDebug && cmd != 33089 && cmd != 34077 && cmd != 34078) {
			GameInput.Info("\n###########ready buffer with := " + cmd);
		}
	}

	/** 接收数据 */
	public final void recData(int cmd, byte data[]) {
		if (cmd == netCmd) {
			netInfo = "加载中<<<<";
		}
		DataInputStream datainputstream = null;
		ByteArrayInputStream infoBAS = new ByteArrayInputStream(data);
		datainputstream = new DataInputStream(infoBAS);
		try {
			readData(cmd, datainputstream);
		} catch (Exception e) {
			if (ifDebug) {
				GameInput.Info("recData Error in " + cmd + " with: " + e);
				e.printStackTrace();
			}
			gameInfo = "数据异常，请点击屏幕继续(" + cmd + ").";
			netStatus = 125;
			theCanvas.iCanvas.igGameStatus = 126;

			// Clears the awaited command, so a later packet with the same number does not update
			// netInfo.
			netCmd = -1;
			return;
		}
		// These commands are left out of the debug log.
		if (ifDebug && cmd != 4088 && cmd != 33345 && 4077 != cmd 
				&& 4078 != cmd && cmd != 34077 && 34078 != cmd) {
			GameInput.Info("handle -" + cmd + ":" + gameInfo);
		}
	}

/**
 * Writes the body for message recvID into dos. IDs that are not listed write nothing, giving an
 * empty body. Values from mgHasttable are cast to String and parsed: a missing key or bad number
 * throws NumberFormatException, and a non-String value throws ClassCastException. Neither is an
 * IOException. writeUTF prefixes a 2-byte length and throws NullPointerException on null. Most
 * fields are written in the caller's order, so adding or reordering a write changes the wire
 * layout.
 */
private void writeData(int recvID, DataOutputStream dos) throws IOException {
    switch(recvID) {

    case 666:
    case 890:
        dos.write(0);
        break;
    // Each group of cases shares one body layout. Keep the field order and widths in step with
    // what the server reads for these IDs.
    case 33025:
    case 33030:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("playerID")));
        break;
    case 33026:
    case 33031:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("playerID")));
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("ifDrank")));
        break;
    case 33027:
        dos.writeByte(0);
        break;
    case 33028:
    case 33029:
        // The flag is set before the player ID is parsed, so it stays true even if parsing throws.
        ifPanshi = true;
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("playerID")));
        break;
    case 33032:
        // toString() accepts any non-null value here, not only Strings.
        dos.writeByte(Byte.parseByte(mgHasttable.get("souType").toString()));
        dos.writeUTF(mgHasttable.get("souString").toString());
        break;
    case 33033:
        dos.writeByte(0);
        break;
    case 33034:
        dos.writeInt(UID);
        dos.writeShort(aid);
        dos.writeUTF(theCanvas.gameMenu.username);
        dos.writeUTF(theCanvas.gameWorld.NameString);
        break;
    case 33035:
        dos.writeUTF(theCanvas.gameWorld.NameString);
        break;
    case 33040:
        dos.writeUTF((String)mgHasttable.get("nicheng"));
        break;
    case 33041:
        dos.writeByte(theCanvas.gameHome.purenType);
        break;
    case 33043:
        dos.writeShort(aid);
        break;
    case 33045:
        dos.writeByte(theCanvas.gameMenu.payType[
                theCanvas.ac.lineIndex]);

        // The pay strings follow the pay-type byte with no count in front. The payType entry is
        // chosen by the selected line index.
        for(int i=0;i<theCanvas.gameWorld.payString.length;i++){
            dos.writeUTF(theCanvas.gameWorld.payString[i]);
        }
        break;
    case 33050:
    case 33053:
        dos.writeByte(0);
        break;
    case 33054:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("playerID")));
        break;
    case 33055:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("playerID")));
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("ifDrank")));
        break;
    case 33056:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("playerID")));
        break;
    case 33057:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("playerID")));
        break;
    case 33058:
        dos.writeByte(theTrap.shiIndex);
        break;
    case 33062:
        dos.writeInt(ogMember.meHP);
        dos.writeInt(ogMember.meMP);
        // The monster ID is present only when meHP is exactly 0, so the reader has to branch on
        // the HP it just read.
        if(ogMember.meHP==0)
        {
            dos.writeInt(Integer.parseInt((String)mgHasttable.get("monsterID")));
        }
        // Each count is a single byte, so MonsterDid and HeroEq must hold at most 255 entries for
        // the count to match the entries that follow it.
        dos.writeByte(theCanvas.gamePlaying.MonsterDid.size());
        for(int i=0;i<theCanvas.gamePlaying.MonsterDid.size();i++)
        {
            dos.writeInt(((Member)theCanvas.gamePlaying.MonsterDid.
                    elementAt(i)).ogmUID);
        }
        dos.writeByte(theCanvas.gamePlaying.HeroEq.size());
        for(int i=0;i<theCanvas.gamePlaying.HeroEq.size();i++)
        {
            dos.writeByte(((IEquip)theCanvas.gamePlaying.HeroEq.
                    elementAt(i)).goodsType);
            // goodsType 3 sends resNum and every other type sends EquipUID. Both are ints, so
            // every entry is 5 bytes.
            if(((IEquip)theCanvas.gamePlaying.HeroEq.
                    elementAt(i)).goodsType==3)
            {
                dos.writeInt(((IEquip)theCanvas.gamePlaying.HeroEq.
                        elementAt(i)).resNum);
            }else{
                dos.writeInt(((IEquip)theCanvas.gamePlaying.HeroEq.
                        elementAt(i)).EquipUID);
            }
        }
        // Clearing happens only after both lists are written, so each entry is reported once. If a
        // write throws first, the lists are kept.
        theCanvas.gamePlaying.MonsterDid.removeAllElements();
        theCanvas.gamePlaying.HeroEq.removeAllElements();
        break;
    case 33063:
        // The four stat increases are sent as shorts in this fixed order.
        dos.writeShort(theCanvas.addStrength);
        dos.writeShort(theCanvas.addIntellegence);
        dos.writeShort(theCanvas.addAgility);
        dos.writeShort(theCanvas.addStamina);
        break;
    case 33064:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("GoodsID")));
        break;
    case 33065:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("useType")));
        dos.writeShort(Short.parseShort((String)mgHasttable.get("EquipIndex")));
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("GoodsID")));
        break;
    case 33066:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("playerID")));
        dos.writeShort(Short.parseShort((String)mgHasttable.get("GoodsID")));
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("GoodsNum")));
        break;
    case 33067:
        dos.writeInt(theCanvas.gameHome.playerLandID);
        break;
    case 33068:
        dos.writeUTF((String)mgHasttable.get("GoodsNum"));
        break;
    case 33069:
        dos.writeShort(Short.parseShort((String)mgHasttable.get("NPCID")));
        break;
    case 33075:
        dos.writeByte(copyType);
        dos.writeShort(toMap);
        // A zero byte always follows the copy type and target map.
        dos.writeByte(0);
        break;
    case 33076:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("playerID")));
        dos.writeShort(Short.parseShort((String)mgHasttable.get("equipIndex")));
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("GoodsNum")));
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("moneyType")));
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("transationMoney")));
        break;
    case 33077:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("sendSelect")));
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("orderID")));
        break;
    case 33078:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("NPCID")));
        break;
    case 33080:
        dos.writeByte(0);
        break;
    case 33083:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("bagType")));
        dos.writeShort(Short.parseShort((String)mgHasttable.get("GoodsID")));
        dos.writeShort(Short.parseShort((String)mgHasttable.get("GoodsNum")));
        break;
    case 33084:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("operation")));
        dos.writeShort(Short.parseShort((String)mgHasttable.get("GoodsID")));
        dos.writeShort(Short.parseShort((String)mgHasttable.get("GoodsNum")));
        break;
    case 33085:
        // && binds tighter than ||, so the second test is (101..150) or 18, 19 or 20. Because 113
        // is checked first, it gets 0 even though it lies in 101..150. Examples: 113 gives 0, 120
        // gives 1, 45 gives 2, 7 gives 0. The NPCID is sent as an int whatever ifSHOP becomes.
        if(Integer.parseInt((String)mgHasttable.get("NPCID"))==113){
            ifSHOP = 0;
        }else if(Integer.parseInt((String)mgHasttable.get("NPCID"))>=101
                &&Integer.parseInt((String)mgHasttable.get("NPCID"))<=150
                ||Integer.parseInt((String)mgHasttable.get("NPCID"))==18
                ||Integer.parseInt((String)mgHasttable.get("NPCID"))==19
                ||Integer.parseInt((String)mgHasttable.get("NPCID"))==20 ){
            ifSHOP = 1;
        } else if(Integer.parseInt((String)mgHasttable.get("NPCID")) == 45) {
            ifSHOP = 2;
        }else{
            ifSHOP = 0;
        }
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("NPCID")));
        break;
    case 33087:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("GoodsID")));
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("GoodsNum")));
        break;
    case 33088:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("GoodsID")));
        break;
    case 33089:
        // The x and y just sent are recorded as newX and newY, so those fields hold the last
        // position reported to the server.
        dos.writeShort(ogMember.moveX);
        dos.writeShort(ogMember.drawY);
        ogMember.newX=ogMember.moveX;
        ogMember.newY=ogMember.drawY;
        break;
    case 33090:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("equipIndex")));
        break;
    case 33091:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("equipIndex")));
        dos.writeShort(Short.parseShort((String)mgHasttable.get("bagIndex")));
        break;
    case 33097:
        dos.writeByte(0);
        break;
    case 33098:
        dos.writeByte(0);
        break;
    case 33100:
    case 34100:
        dos.writeShort(Short.parseShort((String)mgHasttable.get("NPCID")));
        break;
    case 33101:
        // A banggong of 1 sends NPC 113 whatever NPCID holds. Otherwise NPCID is sent as a short.
        if(Integer.parseInt((String)mgHasttable.get("banggong"))==1){
            dos.writeShort(113);
        }else
        {
            dos.writeShort(Short.parseShort((String)mgHasttable.get("NPCID")));
        }

        dos.writeInt(Integer.parseInt((String)mgHasttable.get("id")));
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("num")));
        break;
    case 33102:
        dos.writeByte(0);
        break;
    case 33103:
        dos.writeUTF(XiYou.qqGame.getToken());
        dos.writeUTF(XiYou.qqGame.getTokenSecret());
        break;
    case 33104:
        dos.writeByte(theCanvas.gameMenu.payType[theCanvas.ac.lineIndex]);
        dos.writeShort(Short.parseShort((String)mgHasttable.get("orderMoney")));
        break;
    case 33107:
        dos.writeShort(Short.parseShort((String)mgHasttable.get("NPCID")));
        dos.writeInt(theCanvas.gameHome.buyGoods.EquipUIDD);
        break;
    case 33110:
        dos.writeByte(0);
        break;
    case 33111:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("bbsType")));
        break;
    case 33112:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("bbsType")));
        dos.writeUTF((String)mgHasttable.get("messageBody"));
        break;
    case 33113:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("messageID")));
        break;
    case 33118:
        // NPCID is parsed as a byte here, as a short in 33069 and as an int in 33078. The width
        // belongs to each message ID, so values must fit it.
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("NPCID")));
        dos.writeByte(theCanvas.buyNum);
        break;

    case 33132://创建人物
        // In QQ mode only the name and sex byte are sent.
        if (QQGame.ifQQGame)
        {
            dos.writeUTF(mgHasttable.get("nicheng").toString());
            dos.writeByte(Byte.parseByte((String)mgHasttable.get("sex")));
        }
        else
        {
            // Without QQ mode, two extra strings are always sent. They are empty when the username
            // lacks "游客", and zhanghao and mima when it contains it. The field count stays the
            // same either way.
            if(theCanvas.gameMenu.username.indexOf("游客")==-1){
                dos.writeUTF(mgHasttable.get("nicheng").toString());
                dos.writeByte(Byte.parseByte((String)mgHasttable.get("sex")));
                dos.writeUTF("");
                dos.writeUTF("");
            }else{
                dos.writeUTF(mgHasttable.get("nicheng").toString());
                dos.writeByte(Byte.parseByte((String)mgHasttable.get("sex")));
                dos.writeUTF(mgHasttable.get("zhanghao").toString());
                dos.writeUTF(mgHasttable.get("mima").toString());
            }
        }
        break;
    case 33200:
    case 33201:
        dos.writeByte(0);
        break;
    case 33202:
    case 33203:
        dos.writeUTF((String)mgHasttable.get("modifName"));
        break;
    case 33204:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("playerID")));
        break;
    case 33205:
    case 33223:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("playerID")));
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("ifDrank")));
        break;
    case 33206:
    case 33207:
    case 33208:
        dos.writeByte(0);
        break;
    case 33209:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("playerID")));
        break;
    case 33210:
        dos.writeByte(0);
        break;
    case 33211:
        // The flag is set before parsing, as with ifPanshi.
        ifBangzhu = true;
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("playerID")));
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("ifDrank")));
        break;
    case 33212:
        dos.writeByte(0);
        break;
    case 33213:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("playerID")));
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("ifDrank")));
        break;
    case 33214:
    case 33215:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("playerID")));
        break;
    case 33216:
    case 33217:
        dos.writeByte(0);
        break;
    case 33218:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("playerID")));
        break;
    case 33219:
    case 33220:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("conquer")));
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("playerID")));
        break;
    case 33221:
    case 33222:
    case 33225:
    case 33227:
    case 33231:
        dos.writeByte(0);
        break;
    case 33224:
    case 33233:
    case 33234:
    case 33236:
    case 33237:
        dos.writeByte(0);
        break;
    case 33226:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("playerID")));
        break;
    case 33228:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("playerID")));
        break;
    case 33229:
        dos.writeUTF((String)mgHasttable.get("banghuiName"));
        break;
    case 33230:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("banghuiRank")));
        break;
    case 33232:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("juanzeng")));
        break;
    case 33235:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("playerID")));
        break;
    case 33238:
        dos.writeUTF((String)mgHasttable.get("gongGao"));
        break;
    case 33239:
        dos.writeUTF((String)mgHasttable.get("modifName"));
        break;
    case 33240:
        dos.writeByte(0);
        break;
    case 33241:
        dos.writeShort(Short.parseShort((String)mgHasttable.get("NPCID")));
        break;
    case 33243:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("playerID")));
        break;
    case 33244:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("useType")));
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("orderID")));
        break;
    case 33245:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("playerID")));
        break;
    case 33246:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("sendSelect")));
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("orderID")));
        break;
    case 33300:
        dos.writeShort(Short.parseShort((String)mgHasttable.get("ZHENFA")));
        break;
    case 33301:
    case 33302:
    case 33304:
    case 33306:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("zhenfaId")));
        break;
    case 33303:
        dos.writeByte(0);
        break;
    case 33305:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("zhenfaId")));
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("zhenfagrid")));
        break;
    case 33307:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("zhenfaId")));
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("uid")));
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("zhenfagrid")));
        break;
    case 33308:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("playerID")));
        break;
    case 33309:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("zhenfaId")));
        break;
    case 33310:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("zhenfaId")));
        break;
    case 33311:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("zhenfaId")));
        break;
    case 33320:
        dos.writeByte(0);
        break;
    case 33321:
        dos.writeByte(0);
        break;
    case 33322:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("jiabei")));
        break;
    case 33323:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("biguanTime")));
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("jiabei")));
        // Both branches write an int and a byte, so the body is always 7 bytes. A jiabei of 0
        // sends zeros instead of the item ID and count.
        if(Byte.parseByte((String)mgHasttable.get("jiabei"))==0){
            dos.writeInt(0);
            dos.writeByte(0);
        }else{
            dos.writeInt(theCanvas.gameKeting.daojuId);
            dos.writeByte(theCanvas.gameKeting.daojuNum);
        }
        break;
    case 33324:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("biguanType")));
        break;
    case 33325:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("biguanType")));
        break;
    case 33326:
        dos.writeInt(theCanvas.gameHome.playerLandID);
        break;
    case 33328:
        // This runs before svrID changes and before any field is written.
        theCanvas.gameMenu.getFileVer();
        netData.svrID = 600;

        dos.writeUTF(userAgent);
        dos.writeUTF(theCanvas.gameWorld.NameString);
        dos.writeUTF(phone);
        dos.writeShort(aid);
        dos.writeShort(ver);

        dos.writeInt(bid);
        dos.writeUTF(theCanvas.gameMenu.username);
        dos.writeShort(fileVer);

        // Outside QQ mode two literal "1" strings hold the places of the two open-ID fields, so
        // the body keeps the same shape in both modes.
        if (!QQGame.ifQQGame)
        {
            dos.writeUTF("1");
            dos.writeUTF("1");
        }
        else
        {
            dos.writeUTF(XiYou.qqGame.getUserOpenID());
            dos.writeUTF(XiYou.qqGame.getUserOpenID());
        }

        // The token and token secret are written in both modes, so XiYou.qqGame must be usable
        // even when ifQQGame is false.
        dos.writeUTF(XiYou.qqGame.getToken());
        dos.writeUTF(XiYou.qqGame.getTokenSecret());
        break;
    case 33329:
        // The session is reset to -1 before this body is built. Its field order differs from 33328
        // (phone first, bid before ver, NameString last), so the two layouts are not
        // interchangeable.
        netData.svrID = 600;
        netData.sessionID = -1;

        dos.writeUTF(phone);
        dos.writeUTF(userAgent);
        dos.writeShort(aid);
        dos.writeInt(bid);
        dos.writeShort(ver);
        dos.writeUTF(theCanvas.gameMenu.username);
        dos.writeShort(fileVer);
        dos.writeUTF(theCanvas.gameWorld.NameString);
        break;
    case 33330:
        // The session ID is taken from UID before the same UID is written.
        netData.sessionID = UID;
        dos.writeInt(UID);
        break;
    case 33333:
        dos.writeByte(0);
        break;
    case 33335:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("jion")));
        break;
    case 33342:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("indexNum")));
        dos.writeUTF((String)mgHasttable.get("selectName"));
        dos.writeUTF((String)mgHasttable.get("message"));
        break;
    case 33345:
        byte chatType = Byte.parseByte((String)mgHasttable.get("msgType"));
        String message = (String)mgHasttable.get("message");

        // The chat type and message are written before any local parsing, so the "/#" and "/&"
        // rewriting below never changes the request body. Only type 7 inserts the target player's
        // int between the type byte and the text.
        dos.writeByte(chatType);
        if(chatType == 7){
            dos.writeInt(Integer.parseInt((String)mgHasttable.get("playerChatID")));
        }
        dos.writeUTF(message);

        SysMsg chatMsg = new SysMsg();

        chatMsg.type = chatType;
        chatMsg.fromID = ogMember.ogmUID;
        // Item links embedded in the text are turned into "$name@" markers for the local chat log
        if(message.length()>2&&message.substring(0, 2).equals("/#")){
            try {
                message =  message.substring(2);

                chatMsg.GoodsID = Integer.parseInt(message.substring
                        (message.indexOf("^0")+2, message.indexOf("^1")));
                chatMsg.GoodsImg = Integer.parseInt(message.substring
                        (message.indexOf("^1")+2, message.indexOf("^2")));
                chatMsg.GoodsName = message.substring
                        (message.indexOf("^2")+2, message.indexOf("^3"));
                chatMsg.ifGoods = (byte)Integer.parseInt(message.substring
                        (message.indexOf("^3")+2, message.indexOf("/#")));

                if(chatMsg.ifGoods == 0){
                    chatMsg.goodsNameColor = theCanvas.getColor(1);
                }else{
                    chatMsg.goodsNameColor = theCanvas.getColor(2);
                }
                message =message.substring(0, message.indexOf("^0"))+"^"
                    +"$"+chatMsg.GoodsName+"@"+
                        message.substring(message.indexOf("/#")+2);
            } catch (Exception e) {
                message = (String)mgHasttable.get("message");
            }
        }else if(message.length()>2&&message.substring(0, 2).equals("/&")){
            try {
                message =  message.substring(2);

                chatMsg.GoodsID = Integer.parseInt(message.substring
                        (message.indexOf("^0")+2, message.indexOf("^1")));
                chatMsg.GoodsName = message.substring
                        (message.indexOf("^1")+2, message.indexOf("^2"));
                chatMsg.goodsNameColor = theCanvas.getColor(Integer.parseInt(message.substring
                        (message.indexOf("^2")+2, message.indexOf("/&"))));

                message =message.substring(0, message.indexOf("^0"))+"$"+chatMsg.GoodsName+"@"+
                        message.substring(message.indexOf("/&")+2);
                chatMsg.ifGoods = 2;
            } catch (Exception e) {
                message = (String)mgHasttable.get("message");
            }
        }


        // Only types 9, 8, 5, 6 and 3 are logged locally, into lists 0, 0, 1, 2 and 4. Any other
        // type is sent but not stored, and list 3 never receives an entry here.
        if(chatType==9){
            chatMsg.from = ogMember.ogmName;
            chatMsg.body = chatMsg.fromTitle+ chatMsg.from +
                    "：" + message;
            chatList[0].addElement(chatMsg);
        }else if(chatType==8){
            chatMsg.fromTitle = "[" + chatInfo[1] + "]";
            chatMsg.from = ogMember.ogmName;
            chatMsg.body = chatMsg.fromTitle + chatMsg.from + "：" +
                    message ;
            chatList[0].addElement(chatMsg);
        }else if(chatType==5){
            chatMsg.fromTitle = "[" + chatInfo[2] + "]";
            chatMsg.from=ogMember.ogmName;
            chatMsg.body = chatMsg.fromTitle + chatMsg.from + "：" +
            message;
            chatList[1].addElement(chatMsg);
        }else if(chatType==6){
            chatMsg.fromTitle = "[" + chatInfo[3] + "]";
            chatMsg.from=ogMember.ogmName;
            chatMsg.body = chatMsg.fromTitle + chatMsg.from + "：" +
            message;
            chatList[2].addElement(chatMsg);
        }else if(chatType==3){
            chatMsg.fromTitle = "[" + "附近" + "]";
            chatMsg.from=ogMember.ogmName;
            chatMsg.body = chatMsg.fromTitle + chatMsg.from + "：" +
            message;
            chatList[4].addElement(chatMsg);
        }

        // This runs for every chatList slot, so all of them must be non-null Vectors. It drops at
        // most one oldest entry per list, which keeps a list at maxChatNum only if it held no more
        // than that before this message.
        for(int i=0;i<chatList.length;i++){
            if(chatList[i].size()>maxChatNum){
                chatList[i].removeElementAt(0);
            }
        }
        break;
    case 33348:
        ifPanshi = true;
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("playerID")));
        break;
    case 33351:
        dos.writeByte(0);
        break;
    case 33352:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("qqplayerID")));
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("useType")));
        break;
    case 33353:
        dos.writeByte(0);
        break;
    case 33374:
        dos.writeByte(0);
        break;
    case 33381:
        dos.writeByte(0);
        break;
    case 33400:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("petType")));
        break;
    case 33401:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("petbuyType")));
        break;
    case 33402:
        dos.writeByte(0);
        break;
    case 33403:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("petOwner")));
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("petId")));
        break;
    case 33404:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("petId")));
        break;
    case 33405:
        dos.writeUTF((String)mgHasttable.get("petName"));
        break;
    case 33406:
        dos.writeByte(0);
        break;
    case 33407:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("petId")));
        break;
    case 33409:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("petId")));
        // equipKind 1 sends marker byte 1 and then EquipIndex as an int. Any other kind sends
        // marker 2 and then EquipUID.
        if(bagGoods.equipKind!=1){
            dos.writeByte((byte)2);
        }else{
            dos.writeByte((byte)1);
        }
        if(bagGoods.equipKind!=1){
            dos.writeInt(bagGoods.EquipUID);
        }else{
            dos.writeInt(bagGoods.EquipIndex);
        }
        // writeByte keeps only the low 8 bits of the parsed int.
        dos.writeByte(Integer.parseInt((String)mgHasttable.get("petGoodsNum")));
        break;
    case 33410:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("petId")));
        break;
    case 33411:
        // friendSelect is 1-based here. A value of 0 would index petId at -1.
        dos.writeInt(theCanvas.petId[theCanvas.friendSelect-1]);
        break;
    case 33412:
    case 33413:
    case 33414:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("petId")));
        break;
    case  33415:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("petId")));
        dos.writeInt(bagGoods.EquipUID);
        break;
    case  33416:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("petId")));
        dos.writeByte(theCanvas.ac.lineIndex);
        break;
    case  33417:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("petId")));
        break;
    case  33418:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("petId")));
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("petFriendId")));
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("transationMoney")));
        break;
    case 33419:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("sendSelect")));
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("orderID")));
        break;
    case  33420:
        dos.writeInt(((Goods)theCanvas.gameShop.v.elementAt
                (theCanvas.gameShop.goodsSelect)).EquipUID);
        break;
    case 33421:
        dos.writeShort(((Goods)theCanvas.gameShop.v.elementAt
                (theCanvas.gameShop.goodsSelect)).EquipIndex);
        break;
    case 33422:
        dos.writeByte(0);
        break;
    case 33444:
        dos.writeInt(theCanvas.gamePlaying.gameui.bet_threeNum);
        break;
    case 33445:
        // The raw input is stored before parsing, so onlyLifeStr keeps the text even if it is not
        // a valid short.
        onlyLifeStr=GameInput.inputString;
        dos.writeShort(Short.parseShort(onlyLifeStr));
        break;
    case 33446:
        dos.writeByte(0);
        break;
    case 33447:
        dos.writeByte(0);
        break;
    case 33475:
        dos.writeShort(Short.parseShort((String)mgHasttable.get("NPCID")));
        break;
    case 33500:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("reduceType")));
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("GoodsID")));
        break;
    case 33600:
        dos.writeByte(theCanvas.gamePlaying.fanPaiId[theCanvas.gamePlaying.fanPaiIndex]);
        break;
    case 33601:
        dos.writeByte(theCanvas.gamePlaying.fanPaiId[theCanvas.gamePlaying.fanPaiIndex]);
        break;
    case 33602:
        dos.writeByte(theCanvas.gamePlaying.fanPaiGrid[theCanvas.gamePlaying.fanPaiIndex]);
        break;
    case 33603:
        dos.writeByte(0);
        break;
    case 33706:
        dos.writeByte(0);
        break;
    case 33707:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("titleID")));
        break;
    case 33708:
        dos.writeByte(0);
        break;
    case 33709:
    case 33710:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("playerID")));
        break;
    case 33775:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("feixingtype")));
        dos.writeShort(Short.parseShort((String)mgHasttable.get("feixingid")));
        break;
    case 33800:
        dos.writeShort(Short.parseShort((String)mgHasttable.get("GoodsID")));
        dos.writeShort(Short.parseShort((String)mgHasttable.get("GoodsNum")));
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("GoodsMoney")));
        break;
    case 33801:
        dos.writeShort(Short.parseShort((String)mgHasttable.get("GoodsID")));
        break;
    case 33802:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("GoodsID")));
        break;
    case 33803:
        dos.writeUTF((String)mgHasttable.get("GoodsNum"));
        break;
    case 33804:
        // buyStatus changes before the write, so it is already 1 (2 in 33808) if writing fails.
        theCanvas.buyStatus = 1;
        dos.writeShort(theCanvas.buyNum);
        break;
    case 33805:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("playerID")));
        break;
    case 33806:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("playerID")));
        dos.writeShort(Short.parseShort((String)mgHasttable.get("GoodsID")));
        break;
    case 33807:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("playerID")));
        dos.writeShort(theCanvas.buyGoods.EquipIndex);
        dos.writeByte(theCanvas.buyGoods.equipKind);
        dos.writeInt(theCanvas.buyGoods.EquipUID);
        dos.writeByte(theCanvas.buyGoods.EquipNum);
        dos.writeInt(theCanvas.buyGoods.Price);
        break;
    case 33808:
        theCanvas.buyStatus = 2;
        dos.writeByte(theCanvas.findType);
        dos.writeUTF((String)mgHasttable.get("GoodsNum"));
        dos.writeShort(theCanvas.buyNum);
        break;
    case 33809:
    case 33812:
        dos.writeByte(0);
        break;
    case 33810:
    case 33811:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("GoodsNum")));
        break;
    case 33813:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("expandType")));
        break;
    case 33814:
        dos.writeByte(0);
        break;
    case 33815:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("expandType")));
        break;
    case 33816:
        dos.writeByte(0);
        break;
    case 33900:
        dos.writeByte(0);
        break;
    case 33901:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("playerID")));
        break;
    case 33902:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("playerID")));
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("GoodsID")));
        break;
    case 33903:
        dos.writeInt(theCanvas.selfFaBao.EquipUID);
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("GoodsID")));
        break;
    case 33904:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("fightType")));
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("playerID")));
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("GoodsID")));
        break;
    case 33905:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("GoodsID")));
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("jiachiNum")));
        break;
    case 33906:
        dos.writeByte(0);
        break;
    case 33907:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("fightRecordID")));
        break;
    case 33908:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("fightRecordID")));
        break;
    case 33909:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("fightRecordID")));
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("playerID")));
        break;
    case 33910:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("ifDrank")));
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("playerID")));
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("orderID")));
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("bujianID")));
        break;
    case 33911:
        dos.writeByte(0);
        break;
    case 33912:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("fightType")));
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("playerID")));
        break;
    case 34001:
        dos.writeInt((theCanvas.gameHome.V_jiaju.
                elementAt(theCanvas.gameHome.msterIndex)).ogmUID);
        dos.writeShort(ogMember.moveX);
        dos.writeShort(ogMember.drawY);
        break;
    case 34002:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("playerID")));
        break;
    case 34003:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("playerID")));
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("ifDrank")));
        break;
    case 34004:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("caiPaiHang")));
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("friendType")));
        break;
    case 34005:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("landID")));
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("seedID")));
        break;
    case 34006:
    case 34106:
        dos.writeInt(theCanvas.gameHome.playerLandID);
        // The first V_landID entry is read but not removed, unlike V_LR in 34078.
        dos.writeByte(Byte.parseByte((String)theCanvas.gameHome.V_landID.elementAt(0)));
        break;
    case 34007:
    case 34013:
    case 34023:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("landID")));
        break;
    case 34008:
    case 34108:
    case 34109:
        dos.writeInt(theCanvas.gameHome.playerLandID);
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("seedID")));
        break;
    case 34009:
        dos.writeInt(theCanvas.gameHome.playerLandID);
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("caoType")));
        break;
    case 34010:
        dos.writeInt(theCanvas.gameHome.playerLandID);
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("landID")));
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("caoType")));
        break;
    case 34011:
    case 34012:
        dos.writeByte(0);
        break;
    case 34014:
    case 34015:
    case 35014:
    case 35015:
        dos.writeByte(0);
        break;
    case 34018:
        dos.writeInt(theCanvas.gameHome.playerLandID);
        break;
    case 34031:
        dos.writeByte(0);
        break;
    case 34032:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("bagType")));
        // For every bagType except 2 and 12, the local equipment lists are emptied after the type
        // byte is written.
        if(Byte.parseByte((String)mgHasttable.get("bagType"))!=2
                &&Byte.parseByte((String)mgHasttable.get("bagType"))!=12){
            ogMember.HeroEquiment.removeAllElements();
            theCanvas.playerEquip.removeAllElements();
        }
        break;
    case 34055:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("chatGoodsPlayerID")));
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("chatCByte")));
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("chatGoodsID")));
        break;
    case 34061:
        dos.writeByte(theCanvas.gamePlaying.magicID);
        if(theCanvas.gamePlaying.killerList!=null&&theCanvas.gamePlaying.killerList.size()>0){
            dos.writeByte(((Member)theCanvas.gamePlaying.killerList.elementAt(0)).type);
            dos.writeInt(((Member)theCanvas.gamePlaying.killerList.elementAt(0)).ogmUID);
            // killerID is latched only the first time ifSetMubiao is false. Later calls refresh
            // killTime to 50 only while the head of killerList is still that same target.
            if(!theCanvas.gamePlaying.ifSetMubiao){
                theCanvas.gamePlaying.ifSetMubiao = true;
                theCanvas.gamePlaying.killerID = ((Member)theCanvas.gamePlaying.killerList.elementAt(0)).ogmUID;
            }
            if(theCanvas.gamePlaying.killerID
                    ==((Member)theCanvas.gamePlaying.killerList.elementAt(0)).ogmUID){
                theCanvas.gamePlaying.killTime = 50;
            }
        }else{
            // With no target, a zero type byte and a zero int keep the body the same length: byte,
            // byte, int, short, short.
            dos.writeByte(0);
            dos.writeInt(0);
        }
        dos.writeShort(ogMember.moveX);
        dos.writeShort(ogMember.drawY);
        // magicID is reset only after it has been written. The reset and the list clear run
        // whether or not a target was sent.
        theCanvas.gamePlaying.magicID = -1;
        theCanvas.gamePlaying.magicLevel = -1;
        if(theCanvas.gamePlaying.killerList!=null&&theCanvas.gamePlaying.killerList.size()>0){
            theCanvas.gamePlaying.killerList.removeAllElements();
        }
        break;
    case 34063:
        dos.writeByte(0);
        break;
    case 34064:
        dos.writeInt(Integer.parseInt(mgHasttable.get("magicID").toString()));
        break;
    case 34067:
        dos.writeByte(0);
        break;
    case 34070:
    case 34073:
    case 34080:
        dos.writeByte(0);
        break;
    case 34074:
        dos.writeInt(theCanvas.gameHome.playerLandID);
        dos.writeByte(theCanvas.gameHome.roomType);
        break;
    case 34075:
        dos.writeInt(theCanvas.gameHome.playerLandID);
        dos.writeByte(1);
        break;
    case 34076:
        dos.writeByte(0);
        break;
    case 34077:
        dos.writeByte(ogMember.npcXY);
        break;
    case 34078: {
        // This consumes the head of V_LR, so V_LR must be non-empty. An empty Vector makes
        // elementAt(0) throw ArrayIndexOutOfBoundsException. The element is removed only after all
        // three writes succeed.
        byte xy = Byte.parseByte((String)theCanvas.gamePlaying.V_LR.elementAt(0));
        dos.writeByte(xy);
        dos.writeShort(ogMember.moveX);
        dos.writeShort(ogMember.drawY);
        theCanvas.gamePlaying.V_LR.removeElementAt(0);
        break;
    }
    case 34079:
        dos.writeInt(theCanvas.gameHome.playerLandID);
        dos.writeByte(2);
        break;
    case 34085:
        dos.writeByte(0);
        break;
    case 34086:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("GoodsID")));
        break;
    case 34087:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("Goodstype")));
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("GoodsID")));
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("GoodsNum")));
        break;
    case 34088:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("Goodstype")));
        break;
    case 34089:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("Goodstype")));
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("GoodsID")));
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("GoodsNum")));
        break;
    case 34090:
        ifPKFinish=true;
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("equipIndex")));
        dos.writeShort(Short.parseShort((String)mgHasttable.get("bagIndex")));
        break;
    case 34091:
        // Here ogMember UID, x and y are each sent as a short. 34092 sends the same UID as an int.
        dos.writeShort(theCanvas.gameKeting.M_jiaju.ogmUID);
        dos.writeShort(theCanvas.gameKeting.M_jiaju.moveX);
        dos.writeShort(theCanvas.gameKeting.M_jiaju.drawY);
        break;
    case 34092:
        dos.writeInt(theCanvas.gameKeting.M_jiaju.ogmUID);
        break;
    case 34093:
        dos.writeByte(0);
        break;
    case 34094:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("bagType")));
        dos.writeShort(Short.parseShort((String)mgHasttable.get("GoodsID")));
        dos.writeShort(Short.parseShort((String)mgHasttable.get("GoodsNum")));
        break;
    case 34095:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("GoodsID")));
        break;
    case 34096:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("GoodsID")));
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("GoodsNum")));
        break;
    case 34097:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("Goodstype")));
        break;
    case 34098:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("Goodstype")));
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("GoodsID")));
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("GoodsNum")));
        break;
    case 34099:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("Goodstype")));
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("GoodsID")));
        break;
    case 34101:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("id")));
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("num")));
        break;
    case 34102:
        dos.writeByte(theCanvas.gameHome.roomType);
        dos.writeInt(theCanvas.gameHome.playerLandID);
        break;
    case 34103:
        dos.writeByte(theCanvas.gameHome.roomType);
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("EquipUIDD")));
        break;
    case 34104:
        dos.writeByte(theCanvas.gameHome.roomType);
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("EquipUIDD")));
        break;
    case 34105:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("seedID")));
        break;
    case 34107:
        dos.writeInt(theCanvas.gameHome.buyGoods.EquipUIDD);
        break;
    case 34110:
        dos.writeInt(theCanvas.gameHome.playerLandID);
        break;
    case 34111:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("landID")));
        break;
    case 34112:
        dos.writeInt(theCanvas.gameHome.playerLandID);
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("caoType")));
        break;
    case 34114:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("shouType")));
        break;
    case 34115:
    case 34116:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("landID")));
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("seedID")));
        break;
    case 34118:
    case 34119:
        dos.writeInt(theCanvas.gameHome.playerLandID);
        break;
    case 34124:
    case 34125:
        dos.writeByte(theCanvas.gameHome.roomType);
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("EquipUIDD")));
        dos.writeInt(theCanvas.gameHome.playerLandID);
        break;
    case 34126:
        dos.writeByte(theCanvas.gameHome.roomType);
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("seedID")));
        dos.writeInt(theCanvas.gameHome.playerLandID);
        break;
    case 34208:
        dos.writeShort(theCanvas.gameShop.goodsIndex);
        break;
    case 34209:
        dos.writeShort(theCanvas.formulas[0].EquipIndex);
        break;
    case 34210:
        dos.writeByte(0);
        break;
    case 34211:
        dos.writeByte(0);
        break;
    case 34212:
        dos.writeShort(Short.parseShort((String)mgHasttable.get("NPCID")));
        break;
    case 34213:
        dos.writeInt(theCanvas.gamePlaying.gameui.m_MyBotton[0].gs.EquipUID);
        break;
    case 34214:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("NPCID")));
        break;
    case 34215:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("NPCID")));
        // This rewrites lianqi in place: a -1 in column 1 becomes "0" in both columns 1 and 2
        // before sending. Row 0 sends an int and a byte, and later rows send an int only. Three
        // rows give 4+1+4+4 = 13 bytes after the NPCID.
        for(int i=0;i<theCanvas.lianqi.length;i++){
            if(Integer.parseInt(theCanvas.lianqi[i][1])==-1){
                theCanvas.lianqi[i][1] = "0";
                theCanvas.lianqi[i][2] = "0";
            }
            if(i==0){
                dos.writeInt(Integer.parseInt(theCanvas.lianqi[i][1]));
                dos.writeByte(Byte.parseByte(theCanvas.lianqi[i][2]));
            }else{
                dos.writeInt(Integer.parseInt(theCanvas.lianqi[i][1]));
            }
        }
        break;
    case 34216:
        dos.writeByte(0);
        break;
    case 34217:
        dos.writeInt(theCanvas.gamePlaying.gameui.m_MyBotton[0].gs.EquipUID);
        break;
    case 34300:
        dos.writeInt(theCanvas.gamePlaying.getMocaBi(ogMember.ogmLevel));
        break;
    case 34404:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("playerID")));
        break;
    case 34600:
    case 34601:
        dos.writeByte(1);
        break;
    case 34602:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("taskCopyid")));
        break;
    case 34603:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("playID")));
        break;
    case 34810:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("playerID")));
        break;
    case 34811:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("ifDrank")));
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("playerID")));
        break;
    case 35032:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("bagType")));
        dos.writeShort(bagGoods.EquipIndex);
        break;
    case 35033:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("MissType")));
        break;
    case 35035:
        dos.writeInt(theCanvas.npcAssignment.assiUID);
        break;
    case 35036:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("missid")));
        // The award UIDs follow with no count in front, so the receiver must know how many to
        // expect. A null or empty award sends only missid.
        if(theCanvas.npcAssignment.award!=null&&theCanvas.npcAssignment.award.length>0){
            for(int i=0;i<theCanvas.npcAssignment.award.length;i++){
                dos.writeInt(theCanvas.npcAssignment.award[i][0].EquipUID);
            }
        }
        break;
    case 35038:
        dos.writeByte(0);
        break;
    case 35085:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("GoodsID")));
        break;
    case 54052:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("qianghuaType")));
        break;
    case 54200:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("isEquip")));
        dos.writeShort(Short.parseShort((String)mgHasttable.get("EquipIndex")));
        break;
    case 54201:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("isEquip")));
        dos.writeShort(theCanvas.gamePlaying.gameui.m_MyBotton[0].gs.EquipIndex);
        // The same s_Number short is sent for 54201, 54203 and 54219.
        dos.writeShort(ICanvas.s_Number);
        break;
    case 54202:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("isEquip")));
        dos.writeShort(Short.parseShort((String)mgHasttable.get("EquipIndex")));
        break;
    case 54203:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("isEquip")));
        dos.writeShort(theCanvas.gamePlaying.gameui.m_MyBotton[0].gs.EquipIndex);
        dos.writeShort(ICanvas.s_Number);
        break;
    case 54204:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("isEquip")));
        dos.writeShort(Short.parseShort((String)mgHasttable.get("EquipIndex")));
        dos.writeShort(theCanvas.gamePlaying.gameui.m_MyBotton[1].gs.EquipIndex);
        break;
    case 54205:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("isEquip")));
        dos.writeShort(theCanvas.gamePlaying.gameui.m_MyBotton[0].gs.EquipIndex);
        dos.writeShort(theCanvas.gamePlaying.gameui.m_MyBotton[1].gs.EquipIndex);
        break;
    case 54206:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("isEquip")));
        dos.writeShort(theCanvas.gamePlaying.gameui.m_MyBotton[0].gs.EquipIndex);
        break;
    case 54207:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("isEquip")));
        dos.writeShort(theCanvas.gamePlaying.gameui.m_MyBotton[0].gs.EquipIndex);
        // Going through String.valueOf and Byte.parseByte makes an index outside -128..127 throw
        // NumberFormatException instead of being truncated as writeByte would do.
        dos.writeByte(Byte.parseByte(String.valueOf(theCanvas.gamePlaying.gameui.m_MyBotton[2].gs.EquipIndex)));
        break;
    case 54218:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("isEquip")));
        dos.writeShort(Short.parseShort((String)mgHasttable.get("EquipIndex")));
        break;
    case 54219:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("isEquip")));
        dos.writeShort(theCanvas.gamePlaying.gameui.m_MyBotton[0].gs.goodsNot);
        dos.writeShort(ICanvas.s_Number);
        break;
    case 54220:
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("isEquip")));
        dos.writeShort(theCanvas.gamePlaying.gameui.m_MyBotton[0].gs.goodsNot);
        dos.writeByte(Byte.parseByte((String)mgHasttable.get("baoliu")));
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("chongzhu")));
        break;
    case 55000:
        dos.writeShort(Short.parseShort((String)mgHasttable.get("NPCID")));
        break;
    case 55034:
        dos.writeInt(theCanvas.npcAssignment.assiUID);
        break;
    case 55175:
        dos.writeByte(0);
        break;
    case 55176:
        dos.writeInt(Integer.parseInt((String)mgHasttable.get("NPCID")));
        break;
    case 55551:
        dos.writeInt(UID);
        dos.writeInt(fromuid);
        dos.writeUTF(XiYou.qqGame.getToken());
        dos.writeUTF(XiYou.qqGame.getTokenSecret());
        // The role ID is picked by the selected line. A null roleId array or an entry of -1 sends
        // -1 followed by the character-creation fields. Both branches send aid and addFriend in
        // the same position.
        if (roleId != null && roleId[theCanvas.ac.lineIndex] != -1)
        {
            dos.writeInt(roleId[theCanvas.ac.lineIndex]);
            dos.writeShort(aid);
            dos.writeByte(theCanvas.gameMenu.addFriend);
        }
        else
        {
            // No existing role on this line: send the data for creating one
            dos.writeInt(-1);
            dos.writeShort(aid);
            dos.writeByte(theCanvas.gameMenu.addFriend);
            dos.writeUTF(ogMember.ogmName);
            dos.writeByte(ogMember.ogmSex);
            dos.writeByte(ogMember.ogmType);
            dos.writeInt(bid);
            if (!QQGame.ifQQGame) {
                dos.writeUTF(theCanvas.gameMenu.username);
            } else {
                dos.writeUTF(XiYou.qqGame.getUserOpenID());
            }
        }
        // The user agent and version close the body on both branches, so they always sit after the
        // variable-length part.
        dos.writeUTF(userAgent);
        dos.writeShort(ver);
        break;
    default:
        break;
    }
}
    private int getAttributeNum(int currentLevel) {
        // Levels 61–100 give 5 and 41–60 give 4. Level 40 and below gives 0, never 1 to 3.
        if (currentLevel > 100) {
            return 6;
        } else if (currentLevel > 60) {
            return 5;
        } else if (currentLevel > 40) {
            return 4;
        } else {
            return 0;
        }
    }

    public String getCut(long cut) {
        String str = "";
        // Units are 6 per 时辰, 72 per 天, 26280 per 年 and 1576800 per 甲子. For example, 26352 gives 1
        // 年 and 1 天. A leftover below 6 is dropped.
        int cutshi = (int) (cut / 1576800);
        if (cutshi > 0)
            str += "$2" + cutshi + "@甲子";
        int cutnian = (int) (cut % 1576800 / 26280);
        if (cutnian > 0)
            str += "$2" + cutnian + "@年";
        int cutyue = (int) ((cut % 1576800 % 26280) / 72);
        if (cutyue > 0)
            str += "$2" + cutyue + "@天";
        int cutday = (int) ((((cut % 1576800 % 26280) % 72) / 6));
        if (cutday > 0)
            str += "$2" + cutday + "@时辰";
        // Returns "0" when no unit is positive, including negative input.
        return str.equals("") ? "0" : str;
    }

    /**
     * Reads the enter-game packet field by field, so the read order and widths must match the
     * sender exactly; one missing or extra read shifts every later field.
     */
    private void newEnterGame(DataInputStream istream) throws IOException {
        ogMember = null;
        ogMember = new OMember();
        initogMemberState();
        ogMember.npcXY = 0;
        theCanvas.gamePlaying.ifDie = false;
        ogMember.B_R = 0;
        CS_is = false;
        ogMember.ogmUID = istream.readInt();

        ogMember.ogmName = istream.readUTF();
        ogMember.titleNum = istream.readInt();
        ogMember.ogmSex = istream.readByte();
        ogMember.ogmType = istream.readByte();
        ogMember.ogmLevel = istream.readShort();
        theCanvas.gameHome.purenType = istream.readByte();
        expNext = istream.readInt();
        ogMember.expMin = istream.readInt();
        ogMember.meMaxHP = istream.readInt();
        ogMember.meHP = istream.readInt();
        ogMember.meMaxMP = istream.readInt();
        ogMember.meMP = istream.readInt();
        ogMember.meMaxSP = istream.readInt();
        ogMember.meSP = istream.readInt();
        ogMember.strength = istream.readShort();
        ogMember.agility = istream.readShort();
        ogMember.stamina = istream.readShort();
        ogMember.intellegence = istream.readShort();
        ogMember.physicalAttack = istream.readInt();
        ogMember.magicAttack = istream.readInt();
        ogMember.physicalDefense = istream.readInt();
        ogMember.magicDefense = istream.readInt();
        ogMember.criticalRate = istream.readShort();
        ogMember.magicCriticalRate = istream.readShort();
        ogMember.hitRate = istream.readShort();
        ogMember.dodge = istream.readShort();
        theCanvas.gameHome.oldSpeed = ogMember.speedX = istream.readByte();
        ogMember.AttackSpeed = istream.readByte();
        points = istream.readShort();
        theCanvas.gamePlaying.MonsterNum = istream.readByte();
        money = istream.readInt();
        goldCoin = istream.readInt();
        chucaoNum = istream.readShort();
        Pay.ServerID = istream.readInt();
        ogMember.race = istream.readByte();
        ogMember.workID = istream.readByte();
        ogMember.worldID = istream.readByte();
        skillPoint = istream.readInt();
        // race, workID and worldID index the name arrays directly, so a value outside their range
        // throws here.
        ogMember.raceName = theCanvas.gamePlaying.raceName[ogMember.race];
        ogMember.workName = theCanvas.gamePlaying.workName[ogMember.workID];
        ogMember.worldName = theCanvas.gamePlaying.worldName[ogMember.worldID];
        ogMember.wuqiType = istream.readByte();
        ogMember.wuqi = istream.readByte();
        ogMember.yifu = istream.readByte();
        // Reads and drops one byte to keep the stream aligned.
        istream.readByte();
        ogMember.isMa = istream.readByte();
        ogMember.isColonel = istream.readByte();
        ifBiGuan = istream.readByte();
        biguanStrng = "";
        // biguanStrng is only in the stream when ifBiGuan is 1.
        if (ifBiGuan == 1) {
            mgHasttable.put("ifBiGuan", "1");
            biguanStrng = istream.readUTF();
        } else {
            mgHasttable.put("ifBiGuan", "0");
        }
        ogMember.banggong = istream.readInt();
        if (ogMember.isColonel == 0 && theCanvas.MissBangHui != null) {
            theCanvas.MissBangHui.removeAllElements();
        }
        theCanvas.gamePlaying.loadImages(ogMember);
        theCanvas.gamePlaying.loadWq(ogMember);
        theCanvas.gamePlaying.loadTX(ogMember);
        // Only index 10 of the fresh 14-byte buffer comes from the stream; the rest stay 0.
        theCanvas.buff = new byte[14];
        theCanvas.buff[10] = istream.readByte();
        ogmTitle.removeAllElements();
        ogMember.titleName = istream.readUTF();
        // Titles of length 0 or 1 show as "无".
        if (ogMember.titleName.length() <= 1) {
            ogMember.titleName = "无";
        }
        tomapType = istream.readByte();
        theCanvas.gameHome.playerLandID = ogMember.ogmUID;
        display_Login = istream.readBoolean();
        // The login-bonus block is only in the stream when this flag is true.
        if (display_Login) {
            continuous = istream.readByte();
            currentDay = istream.readShort();
            // With continuous at 0, continMoney is not replaced and keeps any earlier array.
            if (continuous > 0) {
                continMoney = new int[continuous];
                for (int i = 0; i < continuous; i++)
                    continMoney[i] = istream.readInt();
            }
            // Overwrites the money value read earlier in this packet.
            money = istream.readInt();
            loginbonus_gonggao = istream.readUTF();
        }
        if (ogMember.ogmUID <= 11) {
            theCanvas.SetupIndex1[1] = 1;
        } else {
            theCanvas.SetupIndex1[1] = 2;
        }
        ogMember.bangName = istream.readUTF();
        theCanvas.gamePlaying.touxiang = Image.createImage("/touxiang" + ogMember.ogmSex + ".png");
        // Reads and drops one string to keep the stream aligned.
        istream.readUTF();

        // Skill learning is flagged only with both a workID and skill points above 0.
        if (ogMember.workID > 0 && skillPoint > 0) {
            theCanvas.gamePlaying.newJineng = true; //可以学习技能
            theCanvas.gamePlaying.newJinengNum = 50;
        } else {
            theCanvas.gamePlaying.newJineng = false;
        }
    }

    // Handles one server reply; cmd is the command id, dis holds its payload.
    private void readData(int cmd, DataInputStream dis) throws IOException {
        // Every case leaves either by breaking out of this labeled switch, which reaches the
        // ifRecFinish assignment at the end, or by returning, which leaves ifRecFinish as it was.
        // Inner switches use "break commands" to take the first exit. Choose deliberately between
        // the two when adding a case.
        commands: switch (cmd) {
            case 0:
                // The drop message shows only while ifDropLine is set.
                if (ifDropLine) {
                    gameInfo = "\u7f51\u7edc\u5f02\u5e38\u65ad\u5f00,\u8bf7\u7a0d\u5019\u518d\u767b\u5f55\u3002";
                    netStatus = -2;
                    ICanvas.igGameStatus = 126;
                }
                return;
            case 1:
                gameInfo = "\u8fde\u63a5\u670d\u52a1\u5668\u4e2d,\u8bf7\u7a0d\u5019...";
                netStatus = -2;
                ICanvas.igGameStatus = 126;
                return;
            case 505:
                disNetInfo(0);
                return;
            case 666:
                dis.readByte();
                return;
            case 888:
                return;
            case 890:
                // State is reset before the connection closes and netData is dropped. netData
                // stays null until a new one is set.
                dis.readByte();
                ogMember.ogmSex = -1;
                ogMember.shen = null;
                theCanvas.skillStorage = null;
                theCanvas.skillUse = new Vector();
                theCanvas.skillSelect = null;
                ogMember.grassState = -1;
                netData.disConnection();
                netData = null;
                return;
            case 891:
                // Setting ifDropLine lets a later command 0 show the drop message.
                ifDropLine = true;
                ogMember.ogmSex = -1;
                ogMember.shen = null;
                theCanvas.skillStorage = null;
                theCanvas.skillUse = new Vector();
                theCanvas.skillSelect = null;
                ogMember.grassState = -1;
                netData.disConnection();
                netData = null;
                disNetInfo(1);
                return;
            case 900:
                // The session id goes to -1 and the server text is shown in state 126.
                netData.sessionID = -1;
                netStatus = -2;
                gameInfo = dis.readUTF();
                ICanvas.igGameStatus = 126;
                return;
            case 3363:
                ogMember.meSP = dis.readInt();
                return;
            case 3364:
                ogMember.xiuWei = dis.readInt();
                return;
            case 4087:
                // Returns to the screen that was active before.
                ICanvas.igGameStatus = theCanvas.iCanvas.igPreGameStatus;
                gameInfo = dis.readUTF();
                theCanvas.gamePlaying.reqPayUrl = dis.readUTF();
                theCanvas.isTiShi = 122;
                break;
            case 33033: {
                if (onlineUserList == null) {
                    onlineUserList = new Vector();
                } else {
                    onlineUserList.removeAllElements();
                }
                if (GMList == null) {
                    GMList = new Vector();
                } else {
                    GMList.removeAllElements();
                }
                // The first block (byte count) goes into both GMList and onlineUserList as shared
                // objects. The second block (short count) goes only into onlineUserList, after it.
                // Both lists are emptied first, so each reply replaces the whole set.
                byte service = dis.readByte();
                for (int i = 0; i < service; i++) {
                    OMember og = new OMember();
                    og.ogmUID = dis.readInt();
                    og.ogmName = dis.readUTF();
                    og.ogmSex = dis.readByte();
                    og.ogmLevel = dis.readShort();
                    onlineUserList.addElement(og);
                    GMList.addElement(og);
                }
                int cn = dis.readShort();
                for (int i = 0; i < cn; i++) {
                    OMember og = new OMember();
                    og.ogmUID = dis.readInt();
                    og.ogmName = dis.readUTF();
                    og.ogmSex = dis.readByte();
                    og.ogmLevel = dis.readShort();
                    onlineUserList.addElement(og);
                }
                break;
            }
            case 33034: {
                byte br = dis.readByte();
                switch (br) {
                    case -1:
                        gameInfo = "\u4fee\u6539\u5931\u8d25, \u8bf7\u91cd\u8bd5!";
                        ICanvas.igGameStatus = 126;
                        break commands;
                    case 1:
                        gameInfo = "\u4fee\u6539\u6210\u529f, \u65b0\u5bc6\u7801\u4e3a:" + theCanvas.gameWorld.NameString;
                        MID = theCanvas.gameWorld.NameString;
                        writeInfo();
                        break commands;
                    default:
                        break commands;
                }
            }
            case 33035: {
                byte br = dis.readByte();
                switch (br) {
                    case -1:
                        gameInfo = dis.readUTF();
                        break commands;
                    case 0:
                        gameInfo = "\u4fee\u6539\u6210\u529f, \u65b0\u5e10\u53f7\u4e3a:" + theCanvas.gameWorld.NameString;
                        theCanvas.gameMenu.username = theCanvas.gameWorld.NameString;
                        writeInfo();
                        break commands;
                    default:
                        break commands;
                }
            }
            case 33040:
                netStatus = dis.readByte();
                if (netStatus >= 0) {
                    ogMember.ogmName = (String) mgHasttable.get("nicheng");
                    // Only the first GoodsType 35 stack loses one unit, removed at 0 or below.
                    for (int i = 0; i < ogMember.HeroEquiment.size(); i++) {
                        if (((Goods) ogMember.HeroEquiment.elementAt(i)).GoodsType == 35) {
                            Goods goods = (Goods) ogMember.HeroEquiment.elementAt(i);
                            goods.EquipNum = goods.EquipNum - 1;
                            if (((Goods) ogMember.HeroEquiment.elementAt(i)).EquipNum <= 0) {
                                ogMember.HeroEquiment.removeElementAt(i);
                            }
                            break;
                        }
                    }
                }
                gameInfo = dis.readUTF();
                break;
            case 33041:
                netStatus = dis.readByte();
                if (netStatus == -1) {
                    gameInfo = dis.readUTF();
                }
                break;
            case 33043: {
                byte provinceCount = dis.readByte();
                // A negative count is treated as 0, giving empty arrays instead of a
                // NegativeArraySizeException.
                if (provinceCount < 0) {
                    provinceCount = 0;
                }
                localList = new LocaList[provinceCount];
                for (int i = 0; i < provinceCount; i++) {
                    localList[i] = new LocaList();
                    byte count = dis.readByte();
                    if (count < 0) {
                        count = 0;
                    }
                    localList[i].locaID = dis.readByte();
                    localList[i].locaName = dis.readUTF();
                    localList[i].svrList = new LocaList[count];
                    for (int c = 0; c < count; c++) {
                        localList[i].svrList[c] = new LocaList();
                        localList[i].svrList[c].locaID = dis.readShort();
                        localList[i].svrList[c].locaName = dis.readUTF();
                        byte type = dis.readByte();
                        localList[i].svrList[c].svrType = type;
                        // Under QQGame a server entry has no address string. The flag must match
                        // the server's layout or every later field is misread.
                        if (!QQGame.ifQQGame) {
                            localList[i].svrList[c].serverURL = dis.readUTF();
                        }
                    }
                }
                break;
            }
            case 33045: {
                byte s = dis.readByte();
                // Statuses 1, 3 and 5 add mi to goldCoin and clear the card fields; e.g. goldCoin
                // 100 plus mi 50 shows 150. Statuses 2 and 4 read and discard the amount fields.
                switch (s) {
                    case -1:
                        dis.readShort();
                        dis.readInt();
                        gameInfo = dis.readUTF();
                        // netStatus becomes 20 while gameMenu is current, otherwise the current
                        // game status.
                        if (theCanvas.iCanvas == theCanvas.gameMenu) {
                            netStatus = 20;
                        } else {
                            netStatus = ICanvas.igGameStatus;
                        }
                        theCanvas.isTiShi = 1;
                        break commands;
                    case 1: {
                        int ni = dis.readShort();
                        int mi = dis.readInt();
                        goldCoin += mi;
                        gameInfo = dis.readUTF();
                        gameInfo = gameInfo + " \u5145\u503c" + ni + "\u5143\u6210\u529f\uff0c\u83b7\u5f97:" + mi
                                + "\u4e2a\u70b9\u5238\u3002\u60a8\u5f53\u524d\u5e10\u53f7\u70b9\u5238\u4e3a\uff1a"
                                + goldCoin + "\u3002";
                        SysMsg msga = new SysMsg(-1, "\u5145\u503c" + ni + "\u5143", gameInfo, false, (byte) 1);
                        addMSG(msga);
                        theCanvas.gameMenu.cardCode = "";
                        theCanvas.gameMenu.cardPass = "";
                        theCanvas.isTiShi = 1;
                        break commands;
                    }
                    case 2:
                        dis.readShort();
                        dis.readInt();
                        gameInfo = dis.readUTF();
                        gameInfo = gameInfo
                                + "\uff1b\u8bf7\u52ff\u91cd\u590d\u63d0\u4ea4,\u70b9\u51fb\u5c4f\u5e55\u8fd4\u56de\u7ee7\u7eed\u6e38\u620f\u3002";
                        theCanvas.isTiShi = 1;
                        break commands;
                    case 3: {
                        int ni = dis.readShort();
                        // For status 3 the shown value is the short formatted by
                        // GameInput.int2Float.
                        String QB = GameInput.int2Float(ni);
                        int mi = dis.readInt();
                        goldCoin += mi;
                        gameInfo = dis.readUTF();
                        gameInfo = gameInfo + " \u5145\u503c" + QB + "Q\u5e01\u6210\u529f\uff0c\u83b7\u5f97:" + mi
                                + "\u4e2a\u70b9\u5238\u3002\u60a8\u5f53\u524d\u5e10\u53f7\u70b9\u5238\u4e3a\uff1a"
                                + goldCoin + "\u3002";
                        SysMsg msgb = new SysMsg(-1, "\u5145\u503c" + QB + "Q\u5e01", gameInfo, false, (byte) 1);
                        addMSG(msgb);
                        theCanvas.gameMenu.cardCode = "";
                        theCanvas.gameMenu.cardPass = "";
                        theCanvas.isTiShi = 1;
                        break commands;
                    }
                    case 4:
                        dis.readShort();
                        dis.readInt();
                        dis.readUTF();
                        gameInfo = "\u8bf7\u52ff\u91cd\u590d\u63d0\u4ea4,\u70b9\u51fb\u5c4f\u5e55\u8fd4\u56de\u7ee7\u7eed\u6e38\u620f\u3002";
                        theCanvas.isTiShi = 1;
                        break commands;
                    case 5: {
                        int ni = dis.readShort();
                        int mi = dis.readInt();
                        goldCoin += mi;
                        gameInfo = dis.readUTF();
                        gameInfo = gameInfo + " \u5145\u503c" + ni + "\u5143\u6210\u529f\uff0c\u83b7\u5f97:" + mi
                                + "\u4e2a\u70b9\u5238\u3002\u60a8\u5f53\u524d\u5e10\u53f7\u70b9\u5238\u4e3a\uff1a"
                                + goldCoin + "\u3002";
                        SysMsg msga = new SysMsg(-1, "\u5145\u503c" + ni + "\u5143", gameInfo, false, (byte) 1);
                        addMSG(msga);
                        theCanvas.gameMenu.cardCode = "";
                        theCanvas.gameMenu.cardPass = "";
                        theCanvas.isTiShi = 1;
                        // Returns rather than breaking, so ifRecFinish is not set for this status.
                        return;
                    }
                    default:
                        break commands;
                }
            }
            case 33053:
                allTops = "\u5546\u54c1\u540d, \u4e2a\u6570, \u82b1\u8d39, \u65f6\u95f4;|";
                netStatus = dis.readByte();
                for (int kk = 0; kk < netStatus; kk++) {
                    allTops = allTops + dis.readUTF();
                }
                break;
            case 33063:
                netStatus = dis.readByte();
                // Status 0 is the full stat block in fixed order. The four pending attribute
                // additions on the canvas go back to 0 once these values are in.
                if (netStatus == 0) {
                    ogMember.meMaxHP = dis.readInt();
                    ogMember.meHP = dis.readInt();
                    ogMember.meMaxMP = dis.readInt();
                    ogMember.meMP = dis.readInt();
                    ogMember.meMaxSP = dis.readInt();
                    ogMember.meSP = dis.readInt();
                    ogMember.physicalAttack = dis.readInt();
                    ogMember.magicAttack = dis.readInt();
                    ogMember.physicalDefense = dis.readInt();
                    ogMember.magicDefense = dis.readInt();
                    ogMember.criticalRate = dis.readShort();
                    ogMember.magicCriticalRate = dis.readShort();
                    ogMember.hitRate = dis.readShort();
                    ogMember.dodge = dis.readShort();
                    ogMember.HPReg = dis.readShort();
                    ogMember.MPReg = dis.readShort();
                    ogMember.Gold = dis.readInt();
                    ogMember.Wood = dis.readInt();
                    ogMember.Water = dis.readInt();
                    ogMember.Fire = dis.readInt();
                    ogMember.Dust = dis.readInt();
                    theCanvas.gameHome.oldSpeed = dis.readByte();
                    // While gameHome is the current screen, only oldSpeed changes; the live speedX
                    // is kept.
                    if (theCanvas.iCanvas != theCanvas.gameHome) {
                        ogMember.speedX = theCanvas.gameHome.oldSpeed;
                    }
                    ogMember.AttackSpeed = dis.readByte();
                    ogMember.strength = dis.readShort();
                    ogMember.agility = dis.readShort();
                    ogMember.stamina = dis.readShort();
                    ogMember.intellegence = dis.readShort();
                    theCanvas.addStrength = 0;
                    theCanvas.addAgility = 0;
                    theCanvas.addStamina = 0;
                    theCanvas.addIntellegence = 0;
                    ogMember.xiuWei = dis.readInt();
                    // A refresh this client did not ask for (netCmd differs) returns without
                    // setting ifRecFinish. A requested one breaks without reading a message. A
                    // non-zero status reads a message and opens popup 55.
                    if (netCmd != cmd) {
                        return;
                    }
                    break;
                }
                gameInfo = dis.readUTF();
                theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
                break;
            case 33068:
                netStatus = dis.readByte();
                gameInfo = dis.readUTF();
                if (netStatus == 0) {
                    byte leh = dis.readByte();
                    // Each entry is a type byte followed by a payload whose shape depends on the
                    // type. A type not listed here consumes no payload, so every later entry would
                    // be read out of step. Types 3, 5, 11 and 48 also change local totals; 4, 40
                    // and 41 only add text.
                    for (int i = 0; i < leh; i++) {
                        switch (dis.readByte()) {
                            case 1:
                            case 2: {
                                short Imagindx = dis.readShort();
                                String str1 = dis.readUTF();
                                byte num1 = dis.readByte();
                                // "|" starts a new display line. Amount tags here match the
                                // purchase messages: "<9n>" for money, "<2n>" for goldCoin, and
                                // "<1" followed by the short read here for items.
                                gameInfo = gameInfo + "|<1" + Imagindx + ">" + str1 + "x" + num1;
                                break;
                            }
                            case 3: {
                                int num = dis.readInt();
                                money += num;
                                gameInfo = gameInfo + "|<9" + num + ">";
                                break;
                            }
                            case 4: {
                                int num = dis.readInt();
                                gameInfo = gameInfo + "|" + num + "\u70b9\u519c\u573a\u7ecf\u9a8c";
                                break;
                            }
                            case 5: {
                                int num = dis.readInt();
                                goldCoin += num;
                                gameInfo = gameInfo + "|<2" + num + ">";
                                break;
                            }
                            case 11: {
                                int num = dis.readInt();
                                gameInfo = gameInfo + "|" + num + "\u70b9\u58f0\u671b";
                                ogMember.titleNum += num;
                                break;
                            }
                            case 40: {
                                int num = dis.readInt();
                                gameInfo = gameInfo + "|" + num + "\u70b9\u7ecf\u9a8c";
                                break;
                            }
                            case 41: {
                                int num = dis.readInt();
                                gameInfo = gameInfo + "|" + num + "\u70b9\u9c7c\u5858\u7ecf\u9a8c";
                                break;
                            }
                            case 48: {
                                int num = dis.readInt();
                                diamond += num;
                                theCanvas.gamePlaying.gameui.bet_tempSum = diamond;
                                gameInfo = gameInfo + "|" + num + "\u4e2a\u94bb\u77f3";
                                break;
                            }
                            default:
                                break;
                        }
                    }
                }
                break;
            case 33069:
                theCanvas.stringTitle = "";
                // stringTitle is cleared first, so it stays empty unless the count is positive.
                // SCType runs parallel to taskMenu, and cmdDatas then refers to taskMenu.
                netStatus = dis.readByte();
                if (netStatus > 0) {
                    theCanvas.stringTitle = dis.readUTF();
                    theCanvas.taskMenu.removeAllElements();
                    theCanvas.SCType = new short[netStatus];
                    for (int i = 0; i < netStatus; i++) {
                        theCanvas.SCType[i] = dis.readShort();
                        String string2 = dis.readUTF();
                        theCanvas.taskMenu.addElement(string2);
                    }
                    theCanvas.cmdDatas = theCanvas.taskMenu;
                }
                break;
            case 33083:
                netStatus = dis.readByte();
                if (netStatus == 0) {
                    theCanvas.gamePlaying.ifDownE = true;
                    gameInfo = "\u4e22\u5f03\u6210\u529f\uff01";
                    int yaoNum = 0;
                    // Every stack with EquipIndex equal to GoodsID loses ICanvas.s_Number. Quick
                    // slots whose EquipUID equals that id are cleared only when nothing remains.
                    short ID = Short.parseShort((String) mgHasttable.get("GoodsID"));
                    for (int i = 0; i < ogMember.HeroEquiment.size(); i++) {
                        Goods gs = (Goods) ogMember.HeroEquiment.elementAt(i);
                        if (gs.EquipIndex == ID) {
                            gs.EquipNum -= ICanvas.s_Number;
                            yaoNum += gs.EquipNum;
                            if (gs.EquipNum <= 0) {
                                ogMember.HeroEquiment.removeElementAt(i);
                            }
                        }
                    }
                    if (yaoNum == 0) {
                        Magic nullMagic = null;
                        for (int i = 0; theCanvas.magicType != null && i < theCanvas.magicType.length; i++) {
                            if (theCanvas.magicType[i] == 1
                                    && ((Goods) theCanvas.magicVectors.elementAt(i)).EquipUID == ID) {
                                theCanvas.magicVectors.setElementAt(nullMagic, i);
                                theCanvas.magicType[i] = -1;
                            }
                        }
                        writeSkillIcon();
                    }
                } else {
                    gameInfo = "\u4e22\u5f03\u5931\u8d25!";
                }
                theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
                break;
            case 33084:
                netStatus = dis.readByte();
                if (netStatus == 0) {
                    // Operation 0 makes HeroEquiment refer to the cmdDatas Vector and works on it;
                    // any other value works on cmdDatas alone. Both remove GoodsNum units from the
                    // selected row and drop it when empty.
                    if (Byte.parseByte((String) mgHasttable.get("operation")) == 0) {
                        ogMember.HeroEquiment = theCanvas.cmdDatas;
                        theCanvas.gameShop.goodsSelect = (byte) GameUI.e_select_index;
                        boolean isYi = false;
                        Goods goods = (Goods) ogMember.HeroEquiment.elementAt(theCanvas.gameShop.goodsSelect);
                        goods.EquipNum = goods.EquipNum - Short.parseShort((String) mgHasttable.get("GoodsNum"));
                        if (((Goods) ogMember.HeroEquiment.elementAt(theCanvas.gameShop.goodsSelect)).EquipNum <= 0) {
                            // If the emptied row was the last one, the selection moves up one,
                            // never below 0. With 3 rows and row 2 emptied it becomes 1.
                            // GameUI.e_select_index is then synced to it.
                            if (theCanvas.gameShop.goodsSelect == ogMember.HeroEquiment.size() - 1) {
                                isYi = true;
                            }
                            ogMember.HeroEquiment.removeElementAt(theCanvas.gameShop.goodsSelect);
                            if (isYi) {
                                theCanvas.gameShop.goodsSelect--;
                                theCanvas.gameShop.goodsSelect = (theCanvas.gameShop.goodsSelect < 0) ? 0 : theCanvas.gameShop.goodsSelect;
                            }
                        }
                        gameInfo = "\u5b58\u653e\u6210\u529f!";
                        GameUI.e_select_index = theCanvas.gameShop.goodsSelect;
                        int yaoNum = 0;
                        // Once no GoodsType 20 stack with EquipUID equal to yaoID remains, every
                        // quick slot bound to that id is cleared and the slot icons are saved.
                        int ID = Integer.parseInt((String) mgHasttable.get("yaoID"));
                        for (int i = 0; i < ogMember.HeroEquiment.size(); i++) {
                            if (((Goods) ogMember.HeroEquiment.elementAt(i)).EquipUID == ID
                                    && ((Goods) ogMember.HeroEquiment.elementAt(i)).GoodsType == 20) {
                                yaoNum = yaoNum + ((Goods) ogMember.HeroEquiment.elementAt(i)).EquipNum;
                            }
                        }
                        if (yaoNum == 0) {
                            Magic nullMagic = null;
                            for (int i = 0; theCanvas.magicType != null && i < theCanvas.magicType.length; i++) {
                                if (theCanvas.magicType[i] == 1
                                        && ((Goods) theCanvas.magicVectors.elementAt(i)).EquipUID == ID) {
                                    theCanvas.magicVectors.setElementAt(nullMagic, i);
                                    theCanvas.magicType[i] = -1;
                                }
                            }
                            writeSkillIcon();
                        }
                        break;
                    }
                    boolean isYi = false;
                    theCanvas.gameShop.goodsSelect = (byte) GameUI.e_select_index;
                    Goods goods = (Goods) theCanvas.cmdDatas.elementAt(theCanvas.gameShop.goodsSelect);
                    goods.EquipNum = goods.EquipNum - Short.parseShort((String) mgHasttable.get("GoodsNum"));
                    if (((Goods) theCanvas.cmdDatas.elementAt(theCanvas.gameShop.goodsSelect)).EquipNum <= 0) {
                        if (theCanvas.gameShop.goodsSelect == theCanvas.cmdDatas.size() - 1) {
                            isYi = true;
                        }
                        theCanvas.cmdDatas.removeElementAt(theCanvas.gameShop.goodsSelect);
                        if (isYi) {
                            theCanvas.gameShop.goodsSelect--;
                            theCanvas.gameShop.goodsSelect = (theCanvas.gameShop.goodsSelect < 0) ? 0 : theCanvas.gameShop.goodsSelect;
                        }
                    }
                    gameInfo = "\u53d6\u51fa\u6210\u529f!";
                    GameUI.e_select_index = theCanvas.gameShop.goodsSelect;
                    break;
                }
                if (Byte.parseByte((String) mgHasttable.get("operation")) == 0) {
                    gameInfo = "\u5b58\u653e\u5931\u8d25!";
                } else {
                    gameInfo = "\u53d6\u51fa\u5931\u8d25!";
                }
                gameInfo = dis.readUTF();
                break;
            case 33085:
                netStatus = dis.readByte();
                if (netStatus == 0) {
                    theCanvas.gameHome.Goods.removeAllElements();
                    byte count = dis.readByte();
                    for (int i = 0; i < count; i++) {
                        Goods equip = new Goods();
                        equip.EquipUID = dis.readInt();
                        equip.ImgID = dis.readShort();
                        equip.EquipName = dis.readUTF();
                        equip.EquipDescribe = dis.readUTF();
                        equip.strInfoString = dis.readUTF();
                        equip.oldPrice = dis.readInt();
                        equip.Price = dis.readInt();
                        equip.equipKind = dis.readByte();
                        equip.GoodsType = dis.readByte();
                        equip.moneyType = dis.readByte();
                        // For equipKind 1, the text between the two fixed markers goes to tempED.
                        // It starts three characters after the first marker (its two plus one) and
                        // ends four before the second. The last condition keeps begin at or below
                        // end; markers at 0 and 10 give characters 3 to 5.
                        if (equip.equipKind == 1 && equip.EquipDescribe.indexOf("\u79cd\u7c7b") != -1
                                && equip.EquipDescribe.indexOf("\u4f7f\u7528\u9650\u5236") != -1
                                && equip.EquipDescribe.indexOf("\u4f7f\u7528\u9650\u5236") - 4
                                >= equip.EquipDescribe.indexOf("\u79cd\u7c7b") + 3) {
                            equip.tempED = equip.EquipDescribe.substring(equip.EquipDescribe.indexOf("\u79cd\u7c7b") + 3,
                                    equip.EquipDescribe.indexOf("\u4f7f\u7528\u9650\u5236") - 4);
                        }
                        theCanvas.gameHome.Goods.addElement(equip);
                    }
                    break;
                }
                gameInfo = dis.readUTF();
                break;
            case 33087:
            case 34087:
                netStatus = dis.readByte();
                theCanvas.gamePlaying.ifSpLess = false;
                if (netStatus == 0) {
                    // ifBuyWenDie is armed by command 33098 status -2 and is not cleared here.
                    // While it holds, success costs a flat 200 goldCoin, shown as "<2" plus 200,
                    // and no popup opens.
                    if (theCanvas.gamePlaying.ifBuyWenDie) {
                        goldCoin -= 200;
                        gameInfo = "\u8d2d\u4e70\u6210\u529f,\u60a8\u82b1\u8d39\u4e86<2200>";
                        break;
                    }
                    // GoodsNum must parse as a byte. Cost is Price × num, e.g. 30 × 2 = 60. It is
                    // charged to goldCoin when ifSHOP is 1, otherwise to diamond for 33087 and to
                    // money for 34087.
                    byte num = Byte.parseByte((String) mgHasttable.get("GoodsNum"));
                    int Price = Integer.parseInt((String) mgHasttable.get("GoodsMoney"));
                    if (ifSHOP == 1) {
                        goldCoin -= Price * num;
                        gameInfo = "\u8d2d\u4e70\u6210\u529f,\u60a8\u82b1\u8d39\u4e86<2" + Price * num + ">";
                    } else if (cmd == 33087) {
                        diamond -= Price * num;
                        gameInfo = "\u8d2d\u4e70\u6210\u529f,\u60a8\u82b1\u8d39\u4e86" + Price * num + "\u94bb\u77f3";
                    } else {
                        money -= Price * num;
                        gameInfo = "\u8d2d\u4e70\u6210\u529f,\u60a8\u82b1\u8d39\u4e86<9" + Price * num + ">";
                    }
                    theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
                    break;
                }
                // -1 and -3 open popup 55, -2 opens popup 116, and other negatives the plain
                // prompt. A positive status reads nothing more.
                if (netStatus < 0) {
                    gameInfo = dis.readUTF();
                    if (netStatus == -1 || netStatus == -3) {
                        theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
                    } else if (netStatus == -2) {
                        theCanvas.gamePlaying.gamePopUp.toGameUI(116, -1);
                    } else {
                        theCanvas.isTiShi = 1;
                    }
                }
                break;
            case 33091:
                netStatus = dis.readByte();
                gameInfo = dis.readUTF();
                if (!gameInfo.equals(" ")) {
                    theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
                }
                break;
            case 33097:
                netStatus = dis.readByte();
                gameInfo = dis.readUTF();
                // memberDianMao steps 1 to 2, and 2 or 3 to 0.
                if (netStatus >= 0 && theCanvas.gamePlaying.dianMaoNPC != null) {
                    if (theCanvas.gamePlaying.dianMaoNPC.memberDianMao == 1) {
                        theCanvas.gamePlaying.dianMaoNPC.memberDianMao = 2;
                    } else if (theCanvas.gamePlaying.dianMaoNPC.memberDianMao == 3 || theCanvas.gamePlaying.dianMaoNPC.memberDianMao == 2) {
                        theCanvas.gamePlaying.dianMaoNPC.memberDianMao = 0;
                    }
                }
                // A single space as message means no prompt.
                if (!gameInfo.equals(" ")) {
                    theCanvas.isTiShi = 2;
                }
                break;
            case 33098:
                netStatus = dis.readByte();
                gameInfo = dis.readUTF();
                // Status -2 arms ifBuyWenDie, which changes how 33087 and 34087 charge.
                if (netStatus == -2) {
                    theCanvas.gamePlaying.ifBuyWenDie = true;
                    gameInfo = gameInfo
                            + "|\u63d0\u793a\uff1a\u901a\u8fc7\u8d2d\u4e70\u5546\u57ce\u7684\u901a\u5173\u6587\u7252\uff0c\u53ef\u989d\u5916\u589e\u52a0\u4e00\u6b21\u8fdb\u5165\u526f\u672c\u673a\u4f1a\uff0c\u6bcf\u5929\u6700\u591a\u8fdb\u516510\u6b21\u526f\u672c\u3002";
                }
                break;
            case 33100:
                // Emptied before the status is read, so a failure leaves no recipes.
                if (recipeListVector == null) {
                    recipeListVector = new Vector();
                } else {
                    recipeListVector.removeAllElements();
                }
                netStatus = dis.readByte();
                if (netStatus == 0) {
                    // The count is a byte here; command 34100 sends a short.
                    byte Length = dis.readByte();
                    for (int i = 0; i < Length; i++) {
                        Goods goods = new Goods();
                        goods.EquipUIDD = dis.readInt();
                        goods.EquipName = dis.readUTF();
                        recipeListVector.addElement(goods);
                    }
                    theCanvas.initFriend();
                    break;
                }
                theCanvas.isTiShi = 5;
                gameInfo = dis.readUTF();
                break;
            case 33101:
                netStatus = dis.readByte();
                gameInfo = dis.readUTF();
                // Totals are replaced, not added, and only for status 0 or above.
                if (netStatus >= 0) {
                    money = dis.readInt();
                    goldCoin = dis.readInt();
                    ogMember.titleNum = dis.readInt();
                    ogMember.banggong = dis.readInt();
                    ogMember.expMin = dis.readInt();
                }
                break;
            case 33102:
                netStatus = dis.readByte();
                if (netStatus > 0) {
                    // Slot 0 is a fixed local entry with payType -1, so the server's N entries
                    // land in slots 1..N and every array is one longer than the count.
                    theCanvas.gameMenu.payInfo = new String[netStatus + 1];
                    theCanvas.gameMenu.payMenu = new String[netStatus + 1];
                    theCanvas.gameMenu.payType = new byte[netStatus + 1];
                    theCanvas.gameMenu.payNum = new short[netStatus + 1];
                    theCanvas.gameMenu.payURL = new String[netStatus + 1][];
                    theCanvas.gameMenu.payMenu[0] = "\u6d88\u8d39\u67e5\u8be2";
                    theCanvas.gameMenu.payInfo[0] = "\u53ef\u67e5\u8be2\u70b9\u5238\u7684\u6700\u8fd110\u6761\u6d88\u8d39\u8bb0\u5f55\u3002";
                    theCanvas.gameMenu.payType[0] = -1;
                    for (int i = 1; i < netStatus + 1; i++) {
                        theCanvas.gameMenu.payMenu[i] = dis.readUTF();
                        String str = dis.readUTF();
                        theCanvas.gameMenu.payNum[i] = dis.readShort();
                        theCanvas.gameMenu.payType[i] = dis.readByte();
                        // Types above 40 use "@" as separator, the rest "|". The URL count is
                        // clamped to between 0 and the length of the remaining text.
                        if (theCanvas.gameMenu.payType[i] > 40) {
                            // "info@count@url1@url2..." form
                            int in = str.indexOf("@");
                            if (in > 0) {
                                theCanvas.gameMenu.payInfo[i] = str.substring(0, in);
                                str = str.substring(in + 1);
                                in = str.indexOf("@");
                                // A "@" must follow the count. Example: "info@2@a@b" gives payInfo
                                // "info" and URLs "a" and "b". In this form the last URL needs no
                                // trailing separator.
                                int cc = Math.max(0, Math.min(Integer.parseInt(str.substring(0, in)), str.length()));
                                theCanvas.gameMenu.payURL[i] = new String[cc];
                                for (int j = 0; j < cc; j++) {
                                    str = str.substring(in + 1);
                                    in = str.indexOf("@");
                                    if (in > 0) {
                                        theCanvas.gameMenu.payURL[i][j] = str.substring(0, in);
                                    } else if (str.length() > 0) {
                                        theCanvas.gameMenu.payURL[i][j] = str;
                                    }
                                }
                            } else {
                                theCanvas.gameMenu.payInfo[i] = str;
                            }
                        } else {
                            // "info|count|url1|url2|..." form
                            int in = str.indexOf("|");
                            if (in > 0) {
                                theCanvas.gameMenu.payInfo[i] = str.substring(0, in);
                                str = str.substring(in + 1);
                                in = str.indexOf("|");
                                // A URL is taken only when a "|" follows it: "info|2|a|b|" fills
                                // both slots, "info|2|a|b" only the first. Unfilled slots stay
                                // null.
                                int cc = Math.max(0, Math.min(Integer.parseInt(str.substring(0, in)), str.length()));
                                theCanvas.gameMenu.payURL[i] = new String[cc];
                                str = str.substring(in + 1);
                                in = str.indexOf("|");
                                int k = 0;
                                while (in > 0 && k < cc) {
                                    theCanvas.gameMenu.payURL[i][k] = str.substring(0, in);
                                    str = str.substring(in + 1);
                                    in = str.indexOf("|");
                                    k++;
                                }
                            } else {
                                theCanvas.gameMenu.payInfo[i] = str;
                            }
                        }
                    }
                }
                break;
            case 33103:
                if (dis.readByte() == -1) {
                    gameInfo = dis.readUTF();
                    theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
                }
                return;
            case 33104:
                netStatus = dis.readByte();
                if (netStatus == 0) {
                    orderType = dis.readByte();
                    orderInfo = dis.readUTF();
                    break;
                }
                gameInfo = dis.readUTF();
                break;
            case 33107:
                netStatus = dis.readByte();
                if (netStatus == 0) {
                    theCanvas.gameHome.dosingString = "";
                    theCanvas.gameHome.buyGoods.EquipDescribe = dis.readUTF();
                    theCanvas.gameHome.buyGoods.hechengNum = dis.readByte();
                    byte Cont = dis.readByte();
                    if (Cont < 0) {
                        Cont = 0;
                    }
                    theCanvas.menuName = new String[Cont];
                    theCanvas.menuID = new int[Cont];
                    theCanvas.menuDB = new String[Cont];
                    theCanvas.menuNum = new int[Cont];
                    theCanvas.menuNums = new int[Cont];
                    theCanvas.menuInfo = new String[Cont];
                    theCanvas.menuImgID = new Short[Cont];
                    theCanvas.byteB = new byte[Cont];
                    // Types 11, 5, 3, 43 and 40 carry only an int amount and get a local name; any
                    // other type is a full goods record. Only full records fill menuID, menuNums,
                    // menuInfo and menuImgID, so those slots stay 0 or null for amount entries.
                    // hechengVector is appended to, never cleared here.
                    for (int index = 0; index < Cont; index++) {
                        Goods goods = new Goods();
                        byte byteB = dis.readByte();
                        theCanvas.byteB[index] = byteB;
                        if (byteB == 11) {
                            goods.EquipName = "\u58f0\u671b";
                            goods.EquipNum = dis.readInt();
                            theCanvas.menuName[index] = goods.EquipName;
                            theCanvas.menuNum[index] = goods.EquipNum;
                            theCanvas.gameHome.dosingString = theCanvas.gameHome.dosingString
                                    + goods.EquipName + "(" + goods.EquipNum + ")" + ".";
                            theCanvas.gameHome.buyGoods.hechengVector.addElement(goods);
                        } else if (byteB == 5) {
                            goods.EquipName = "\u70b9\u5238";
                            goods.EquipNum = dis.readInt();
                            theCanvas.menuName[index] = goods.EquipName;
                            theCanvas.menuNum[index] = goods.EquipNum;
                            theCanvas.gameHome.dosingString = theCanvas.gameHome.dosingString
                                    + goods.EquipName + "(" + goods.EquipNum + ")" + ".";
                            theCanvas.gameHome.buyGoods.hechengVector.addElement(goods);
                        } else if (byteB == 3) {
                            goods.EquipName = "\u94dc\u5e01";
                            goods.EquipNum = dis.readInt();
                            theCanvas.menuName[index] = goods.EquipName;
                            theCanvas.menuNum[index] = goods.EquipNum;
                            theCanvas.gameHome.dosingString = theCanvas.gameHome.dosingString
                                    + goods.EquipName + "(" + goods.EquipNum + ")" + ".";
                            theCanvas.gameHome.buyGoods.hechengVector.addElement(goods);
                        } else if (byteB == 43) {
                            goods.EquipName = "\u5e2e\u8d21";
                            goods.EquipNum = dis.readInt();
                            theCanvas.menuName[index] = goods.EquipName;
                            theCanvas.menuNum[index] = goods.EquipNum;
                            theCanvas.gameHome.dosingString = theCanvas.gameHome.dosingString
                                    + goods.EquipName + "(" + goods.EquipNum + ")" + ".";
                            theCanvas.gameHome.buyGoods.hechengVector.addElement(goods);
                        } else if (byteB == 40) {
                            goods.EquipName = "\u9053\u884c";
                            goods.EquipNum = dis.readInt();
                            theCanvas.menuName[index] = goods.EquipName;
                            theCanvas.menuNum[index] = goods.EquipNum;
                            theCanvas.gameHome.dosingString = theCanvas.gameHome.dosingString
                                    + goods.EquipName + "(" + getCut(goods.EquipNum) + ")" + ".";
                            theCanvas.gameHome.buyGoods.hechengVector.addElement(goods);
                        } else {
                            goods.EquipUID = dis.readInt();
                            goods.EquipName = dis.readUTF();
                            goods.EquipInfo = dis.readUTF();
                            goods.ImgID = dis.readShort();
                            goods.EquipNum = dis.readInt();
                            goods.EquipNums = dis.readInt();
                            theCanvas.menuName[index] = goods.EquipName;
                            theCanvas.menuID[index] = goods.EquipUID;
                            theCanvas.menuNum[index] = goods.EquipNum;
                            theCanvas.menuNums[index] = goods.EquipNums;
                            theCanvas.menuInfo[index] = goods.EquipInfo;
                            theCanvas.menuImgID[index] = goods.ImgID;
                            theCanvas.gameHome.buyGoods.hechengVector.addElement(goods);
                        }
                    }
                    // The trailing string comes after all entries.
                    String tiaojiString = dis.readUTF();
                    theCanvas.gameHome.dosingString = theCanvas.gameHome.dosingString + tiaojiString;
                    break;
                }
                theCanvas.isTiShi = 5;
                theCanvas.gameHome.dosingString = "";
                gameInfo = dis.readUTF();
                break;
            case 33132:
                netStatus = dis.readByte();
                gameInfo = dis.readUTF();
                if (netStatus == 0) {
                    ogMember.ogmSex = Byte.parseByte((String) mgHasttable.get("sex"));
                    ogMember.ogmName = mgHasttable.get("nicheng").toString();
                    if (!QQGame.ifQQGame && theCanvas.gameMenu.username.indexOf("\u6e38\u5ba2") != -1) {
                        theCanvas.gameMenu.username = mgHasttable.get("zhanghao").toString();
                        MID = mgHasttable.get("mima").toString();
                    }
                    theCanvas.gamePlaying.loadImages(ogMember);
                    theCanvas.gamePlaying.loadWq(ogMember);
                    theCanvas.gamePlaying.loadTX(ogMember);
                    theCanvas.gamePlaying.touxiang = Image.createImage("/touxiang" + (int) ogMember.ogmSex + ".png");
                    writeInfo();
                    theCanvas.ifJie = -1;
                    theCanvas.isTiShi = 5;
                }
                break;
            case 33308: {
                short countnetStatus = dis.readShort();
                // bodyEquip is appended to, not cleared. playerInfo is replaced by exactly 8
                // strings that follow the equipment. A negative count skips both.
                if (countnetStatus >= 0) {
                    for (int i = 0; i < countnetStatus; i++) {
                        IEquip equp = new Goods();
                        equp.equipKind = dis.readByte();
                        equp.EquipUID = dis.readInt();
                        equp.EquipIndex = dis.readShort();
                        equp.ImgID = dis.readShort();
                        equp.EquipName = dis.readUTF();
                        equp.EquipDescribe = dis.readUTF();
                        if (equp.equipKind == 1 && equp.EquipDescribe.indexOf("\u79cd\u7c7b") != -1
                                && equp.EquipDescribe.indexOf("\u4f7f\u7528\u9650\u5236") != -1
                                && equp.EquipDescribe.indexOf("\u4f7f\u7528\u9650\u5236") - 4
                                >= equp.EquipDescribe.indexOf("\u79cd\u7c7b") + 3) {
                            equp.tempED = equp.EquipDescribe.substring(equp.EquipDescribe.indexOf("\u79cd\u7c7b") + 3,
                                    equp.EquipDescribe.indexOf("\u4f7f\u7528\u9650\u5236") - 4);
                        }
                        equp.Price = dis.readInt();
                        ((Goods) equp).GoodsType = dis.readByte();
                        short bind = dis.readShort();
                        bind(equp, bind);
                        equp.goodsNot = dis.readShort();
                        equp.level = dis.readByte();
                        equp.wastage = dis.readByte();
                        theCanvas.playerMember.bodyEquip.addElement(equp);
                    }
                    theCanvas.playerMember.playerInfo.removeAllElements();
                    for (int i = 0; i < 8; i++) {
                        String sss = dis.readUTF();
                        theCanvas.playerMember.playerInfo.add(sss);
                    }
                }
                break;
            }
            case 33328:
                netStatus = dis.readByte();
                // Statuses 0, 1 and 2 share one prefix: version, then its extras, UID, session,
                // names. After that, 0 carries the assigned server, 1 carries nothing more, and 2
                // carries the server list.
                switch (netStatus) {
                    case 0:
                    case 1:
                    case 2:
                        version = dis.readByte();
                        if (version == 1) {
                            gameInfo = "\u53d1\u73b0\u65b0\u7248\u672c\uff0c\u8bf7\u6ce8\u610f\u66f4\u65b0\uff0c\u53f3\u8f6f\u952e\u7ee7\u7eed\u3002";
                            // netStatus is overwritten here, so none of the 0/1/2 tests below will
                            // match. After writeInfo, the trailing server fields of the reply are
                            // left unread, even though UID, session and names still are.
                            netStatus = -66;
                            ICanvas.igGameStatus = 126;
                        } else {
                            if (version == 2) {
                                updateDesc = dis.readUTF();
                                updateURL = dis.readUTF();
                                gameInfo = updateDesc;
                                netStatus = -88;
                                ICanvas.igGameStatus = 126;
                                // Version 2 stops before UID and session are read. Only the update
                                // description and URL are kept.
                                break commands;
                            }
                            if (version == 3) {
                                fileVer = dis.readShort();
                                fileURL = dis.readUTF();
                            }
                        }
                        UID = dis.readInt();
                        netData.sessionID = dis.readInt();
                        MID = theCanvas.gameWorld.NameString;
                        theCanvas.gameMenu.seleteName = dis.readUTF();
                        theCanvas.gameMenu.seleteNum1 = dis.readByte();
                        // Under QQGame the reply has no MID string, so this read must stay inside
                        // the test or every later field is read out of step.
                        if (!QQGame.ifQQGame) {
                            theCanvas.gameMenu.username = theCanvas.gameMenu.seleteName;
                            String s = MID;
                            MID = dis.readUTF();
                        }
                        writeInfo();
                        if (netStatus == 0) {
                            nowSvrName = dis.readUTF();
                            // The assigned server id is stored both as oldSvrID and on netData.
                            oldSvrID = netData.svrID = dis.readShort();
                            if (!QQGame.ifQQGame) {
                                // The old address is saved in serverURLbak first. The new one
                                // joins a string and a short with ":", e.g. "host" and 9000 give
                                // "host:9000".
                                serverURLbak = serverURL;
                                serverURL = dis.readUTF() + ":" + dis.readShort();
                                if (ifDemo) {
                                    serverURL = "203.0.113.2:25001";
                                }
                            }
                            break commands;
                        }
                        if (netStatus == 1) {
                            ogMember.ogmSex = -1;
                            gameInfo = "\u670d\u52a1\u5668\u6ee1\u5458,\u8bf7\u70b9\u51fb\u5c4f\u5e55\u91cd\u8bd5!";
                            ICanvas.igGameStatus = 126;
                            break commands;
                        }
                        if (netStatus == 2) {
                            // Same layout and clamping as command 33043.
                            byte provinceCount = dis.readByte();
                            if (provinceCount < 0) {
                                provinceCount = 0;
                            }
                            localList = new LocaList[provinceCount];
                            for (int i = 0; i < provinceCount; i++) {
                                localList[i] = new LocaList();
                                byte count = dis.readByte();
                                if (count < 0) {
                                    count = 0;
                                }
                                localList[i].locaID = dis.readByte();
                                localList[i].locaName = dis.readUTF();
                                localList[i].svrList = new LocaList[count];
                                for (int c = 0; c < count; c++) {
                                    localList[i].svrList[c] = new LocaList();
                                    localList[i].svrList[c].locaID = dis.readShort();
                                    localList[i].svrList[c].locaName = dis.readUTF();
                                    byte num = dis.readByte();
                                    localList[i].svrList[c].svrType = num;
                                    if (!QQGame.ifQQGame) {
                                        localList[i].svrList[c].serverURL = dis.readUTF();
                                    }
                                }
                            }
                            if (ifDebug) {
                                if (ifDemo) {
                                    serverURL = "203.0.113.2:25001";
                                } else {
                                    serverURL = "192.168.0.207:5001";
                                }
                            }
                        }
                        break commands;
                    // Any other status is an error that carries only a message string.
                    default:
                        ogMember.ogmSex = -1;
                        netStatus = -44;
                        gameInfo = dis.readUTF();
                        theCanvas.isTiShi = 1;
                        break commands;
                }
            case 33329:
                netStatus = dis.readByte();
                switch (netStatus) {
                    case -2:
                        if (ifFirst) {
                            ogMember.ogmSex = -1;
                        }
                        gameInfo = "\u6b64\u8d26\u53f7\u5df2\u88ab\u4f7f\u7528!";
                        theCanvas.isTiShi = 1;
                        break commands;
                    case -1:
                        if (ifFirst) {
                            ogMember.ogmSex = -1;
                        }
                        gameInfo = dis.readUTF();
                        theCanvas.isTiShi = 1;
                        break commands;
                    case 0:
                        version = dis.readByte();
                        if (version == 1) {
                            gameInfo = "\u53d1\u73b0\u65b0\u7248\u672c\uff0c\u8bf7\u6ce8\u610f\u66f4\u65b0\uff0c\u53f3\u8f6f\u952e\u7ee7\u7eed\u3002";
                            netStatus = -66;
                            ICanvas.igGameStatus = 126;
                        } else {
                            if (version == 2) {
                                updateDesc = dis.readUTF();
                                updateURL = dis.readUTF();
                                gameInfo = updateDesc;
                                netStatus = -88;
                                ICanvas.igGameStatus = 126;
                                break commands;
                            }
                            if (version == 3) {
                                fileVer = dis.readShort();
                                // The download base is read and discarded here; only fileVer
                                // changes.
                                dis.readUTF();
                            }
                        }
                        UID = dis.readInt();
                        netData.sessionID = dis.readInt();
                        theCanvas.gameMenu.username = dis.readUTF();
                        writeInfo();
                        break commands;
                    default:
                        break commands;
                }
            case 33330:
                netStatus = dis.readByte();
                switch (netStatus) {
                    case -3:
                        if (ifFirst) {
                            ogMember.ogmSex = -1;
                        }
                        gameInfo = dis.readUTF();
                        theCanvas.isTiShi = 1;
                        ICanvas.igGameStatus = 0;
                        break commands;
                    case -2:
                        if (ifFirst) {
                            ogMember.ogmSex = -1;
                        }
                        gameInfo = dis.readUTF();
                        netStatus = -2;
                        theCanvas.isTiShi = 1;
                        ICanvas.igGameStatus = 0;
                        break commands;
                    case -1:
                        if (ifFirst) {
                            ogMember.ogmSex = -1;
                        }
                        gameInfo = dis.readUTF();
                        netStatus = -44;
                        theCanvas.isTiShi = 1;
                        ICanvas.igGameStatus = 0;
                        break commands;
                    case 0:
                        netData.sessionID = dis.readInt();
                        roleTopNum = dis.readByte();
                        roleNum = dis.readByte();
                        writeInfo();
                        roleId = null;
                        roleName = null;
                        // roleTopNum is the slot count and roleNum the filled count. Filled slots
                        // come first from the stream; the rest get id -1 and the fixed placeholder
                        // name. Example: 3 and 1 read one id/name pair and make two placeholders.
                        // With roleNum 0 both arrays stay null, and a negative roleTopNum gives
                        // empty arrays.
                        if (roleNum != 0) {
                            roleId = new int[Math.max(0, roleTopNum)];
                            roleName = new String[Math.max(0, roleTopNum)];
                            for (byte i = 0; i < roleTopNum; i++) {
                                if (i < roleNum) {
                                    roleId[i] = dis.readInt();
                                    roleName[i] = dis.readUTF();
                                } else {
                                    roleId[i] = -1;
                                    roleName[i] = "\u521b\u5efa\u65b0\u89d2\u8272";
                                }
                            }
                        }
                        break commands;
                    default:
                        break commands;
                }
            case 33332:
                break;
            case 33333:
                netStatus = dis.readByte();
                break;
            case 33335:
                netStatus = dis.readByte();
                if (netStatus == -1) {
                    gameInfo = dis.readUTF();
                    break;
                }
                ogMember.race = dis.readByte();
                ogMember.workID = dis.readByte();
                ogMember.worldID = dis.readByte();
                ogMember.ogmType = dis.readByte();
                theCanvas.gamePlaying.loadImages(ogMember);
                // An index outside a name table keeps the old name.
                if (ogMember.race >= 0 && ogMember.race < theCanvas.gamePlaying.raceName.length) {
                    ogMember.raceName = theCanvas.gamePlaying.raceName[ogMember.race];
                }
                if (ogMember.workID >= 0 && ogMember.workID < theCanvas.gamePlaying.workName.length) {
                    ogMember.workName = theCanvas.gamePlaying.workName[ogMember.workID];
                }
                if (ogMember.worldID >= 0 && ogMember.worldID < theCanvas.gamePlaying.worldName.length) {
                    ogMember.worldName = theCanvas.gamePlaying.worldName[ogMember.worldID];
                }
                // points and propOk restart at 0 for the new character.
                points = 0;
                propOk = 0;
                break;
            case 33342: {
                byte type = dis.readByte();
                int fromID = dis.readInt();
                String string = dis.readUTF();
                String body = dis.readUTF();
                SysMsg sysMsg = new SysMsg(fromID, string, body, false, type);
                // Type 9 carries two extra ints after the body.
                if (type == 9) {
                    sysMsg.orderID = dis.readInt();
                    sysMsg.bujianID = dis.readInt();
                }
                // Types 58, 59 and 60 stay in memory only. All others are also saved with
                // writeSysMsg, and type 51 is also kept as mSysMsg.
                if (type != 59 && type != 58 && type != 60) {
                    if (type == 51) {
                        theCanvas.mSysMsg = sysMsg;
                        addMSG(sysMsg);
                        writeSysMsg();
                        return;
                    }
                    addMSG(sysMsg);
                    writeSysMsg();
                    return;
                }
                addMSG(sysMsg);
                return;
            }
            case 33345: {
                byte chatType = dis.readByte();
                String chatTitle;
                // A non-negative type is an incoming line; fromID, sender and body must be read in
                // this order.
                if (chatType >= 0) {
                    SysMsg chatMSG = new SysMsg();
                    chatMSG.type = chatType;
                    chatMSG.fromID = dis.readInt();
                    chatMSG.from = dis.readUTF();
                    String msgg = dis.readUTF();
                    String tryString = msgg;
                    // "/#...^0id^1img^2name^3flag/#..." embeds a goods link
                    if (msgg.length() > 2 && msgg.substring(0, 2).equals("/#")) {
                        try {
                            msgg = msgg.substring(2);
                            chatMSG.GoodsID = Integer.parseInt(msgg.substring(msgg.indexOf("^0") + 2, msgg.indexOf("^1")));
                            chatMSG.GoodsImg = Integer.parseInt(msgg.substring(msgg.indexOf("^1") + 2, msgg.indexOf("^2")));
                            chatMSG.GoodsName = msgg.substring(msgg.indexOf("^2") + 2, msgg.indexOf("^3"));
                            chatMSG.ifGoods = (byte) Integer.parseInt(msgg.substring(msgg.indexOf("^3") + 2, msgg.indexOf("/#")));
                            if (chatMSG.ifGoods == 0) {
                                chatMSG.goodsNameColor = theCanvas.getColor(1);
                            } else {
                                chatMSG.goodsNameColor = theCanvas.getColor(2);
                            }
                            msgg = msgg.substring(0, msgg.indexOf("^0")) + "^" + "$" + chatMSG.GoodsName + "@"
                                    + msgg.substring(msgg.indexOf("/#") + 2);
                        } catch (Exception e) {
                            msgg = tryString;
                        }
                    } else if (msgg.length() > 2 && msgg.substring(0, 2).equals("/&")) {
                        // "/&...^0id^1name^2color/&..." embeds a colored link
                        try {
                            // Same layout with a color index in place of image and flag.
                            // "/&hi^05^1Bow^23/&!" gives GoodsID 5, name "Bow" and color
                            // getColor(3), and the body becomes "hi$Bow@!" with no "^" before "$".
                            // ifGoods becomes 2 only once the rewrite succeeded.
                            msgg = msgg.substring(2);
                            chatMSG.GoodsID = Integer.parseInt(msgg.substring(msgg.indexOf("^0") + 2, msgg.indexOf("^1")));
                            chatMSG.GoodsName = msgg.substring(msgg.indexOf("^1") + 2, msgg.indexOf("^2"));
                            chatMSG.goodsNameColor = theCanvas.getColor(Integer.parseInt(msgg.substring(msgg.indexOf("^2") + 2,
                                    msgg.indexOf("/&"))));
                            msgg = msgg.substring(0, msgg.indexOf("^0")) + "$" + chatMSG.GoodsName + "@"
                                    + msgg.substring(msgg.indexOf("/&") + 2);
                            chatMSG.ifGoods = 2;
                        } catch (Exception e) {
                            msgg = tryString;
                        }
                    }
                    chatMSG.body = msgg;
                    // Types 9 and 8 go to list 0, type 5 to list 1, type 6 to list 2 and type 10
                    // to list 3, each only while the matching setChatIndex slot is 0. Type 3
                    // always goes to list 4 and type 20 to msgVector. Any other non-negative type
                    // is read and dropped. Titles are chatInfo 0 to 4 for types 9, 8, 5, 6 and 10
                    // in that order.
                    if (chatType == 9 && theCanvas.setChatIndex[0] == 0) {
                        chatTitle = "[" + chatInfo[0] + "]";
                        chatMSG.fromTitle = chatTitle;
                        chatMSG.body = chatTitle + "\u3010" + chatMSG.from + "\u3011" + "\uff1a" + chatMSG.body;
                        chatList[0].addElement(chatMSG);
                        theCanvas.setMsgList(chatMSG);
                    } else if (chatType == 8 && theCanvas.setChatIndex[0] == 0) {
                        chatTitle = "[" + chatInfo[1] + "]";
                        chatMSG.fromTitle = chatTitle;
                        chatMSG.fontColor = 4191487;
                        chatMSG.body = chatTitle + "\u3010" + chatMSG.from + "\u3011" + "\uff1a" + chatMSG.body;
                        chatList[0].addElement(chatMSG);
                        theCanvas.setMsgList(chatMSG);
                    } else if (chatType == 5 && theCanvas.setChatIndex[1] == 0) {
                        chatTitle = "[" + chatInfo[2] + "]";
                        chatMSG.fromTitle = chatTitle;
                        chatMSG.fontColor = 16774755;
                        chatMSG.body = chatTitle + "\u3010" + chatMSG.from + "\u3011" + "\uff1a" + chatMSG.body;
                        chatList[1].addElement(chatMSG);
                        theCanvas.setMsgList(chatMSG);
                    } else if (chatType == 6 && theCanvas.setChatIndex[2] == 0) {
                        chatTitle = "[" + chatInfo[3] + "]";
                        chatMSG.fromTitle = chatTitle;
                        chatMSG.fontColor = 6094667;
                        chatMSG.body = chatTitle + "\u3010" + chatMSG.from + "\u3011" + "\uff1a" + chatMSG.body;
                        chatList[2].addElement(chatMSG);
                        theCanvas.setMsgList(chatMSG);
                    } else if (chatType == 3) {
                        chatTitle = "[\u9644\u8fd1]";
                        chatMSG.fromTitle = chatTitle;
                        chatMSG.fontColor = -1;
                        chatMSG.body = chatTitle + "\u3010" + chatMSG.from + "\u3011" + "\uff1a" + chatMSG.body;
                        chatList[4].addElement(chatMSG);
                        theCanvas.setMsgList(chatMSG);
                    } else if (chatType == 20) {
                        String string2 = "\u3010" + chatMSG.from + "\u3011\uff1a" + chatMSG.body;
                        msgVector.addElement(string2);
                    } else if (chatType == 10 && theCanvas.setChatIndex[3] == 0) {
                        chatTitle = "[" + chatInfo[4] + "]";
                        chatMSG.fromTitle = chatTitle;
                        chatMSG.fontColor = 16728550;
                        // This channel shows only the title before the body, with no sender.
                        chatMSG.body = chatTitle + chatMSG.body;
                        chatList[3].addElement(chatMSG);
                        theCanvas.setMsgList(chatMSG);
                    }
                    // Exactly one chat line is added per call, so dropping the single oldest entry
                    // when a list passes maxChatNum keeps every list at 25 or fewer; a list that
                    // reaches 26 goes back to 25. The loop touches every chatList slot, so all of
                    // them must be non-null. msgVector is not trimmed here.
                    for (int i = 0; i < chatList.length; i++) {
                        if (chatList[i].size() > maxChatNum) {
                            chatList[i].removeElementAt(0);
                        }
                    }
                    return;
                }
                // Negative types answer this client's own send. -1, -2 and -3 show a prompt; any
                // other negative is ignored.
                if (chatType == -1) {
                    chatTitle = "\u53d1\u9001\u5931\u8d25\uff01";
                    theCanvas.isTiShi = 1;
                    gameInfo = chatTitle;
                    return;
                }
                if (chatType == -2) {
                    chatTitle = "\u5bf9\u65b9\u4e0d\u5728\u7ebf\uff01";
                    theCanvas.isTiShi = 1;
                    gameInfo = chatTitle;
                    return;
                }
                if (chatType == -3) {
                    chatTitle = "\u53d1\u9001\u5931\u8d25\uff0c\u4f60\u6ca1\u6709\u5c0f\u5587\u53ed\u4e86\uff01";
                    theCanvas.isTiShi = 1;
                    gameInfo = chatTitle;
                }
                return;
            }
            case 33800:
                netStatus = dis.readByte();
                if (netStatus == 0) {
                    theCanvas.gamePlaying.buyStats = 0;
                    // ac.lineIndex picks the row; GoodsNum units are removed and an emptied row
                    // dropped.
                    Goods goods = (Goods) theCanvas.cmdDatas.elementAt(theCanvas.ac.lineIndex);
                    goods.EquipNum = goods.EquipNum - Short.parseShort((String) mgHasttable.get("GoodsNum"));
                    if (((Goods) theCanvas.cmdDatas.elementAt(theCanvas.ac.lineIndex)).EquipNum <= 0) {
                        theCanvas.cmdDatas.removeElementAt(theCanvas.ac.lineIndex);
                    }
                }
                gameInfo = dis.readUTF();
                theCanvas.isTiShi = 1;
                break;
            case 33801:
                netStatus = dis.readByte();
                if (netStatus == 0) {
                    boolean isYi = false;
                    // Same selection step as 33084: removing the last row moves the index up one,
                    // never below 0.
                    if (theCanvas.ac.lineIndex == theCanvas.cmdDatas.size() - 1) {
                        isYi = true;
                    }
                    theCanvas.cmdDatas.removeElementAt(theCanvas.ac.lineIndex);
                    if (isYi) {
                        theCanvas.ac.lineIndex--;
                        theCanvas.ac.lineIndex = (theCanvas.ac.lineIndex < 0) ? 0 : theCanvas.ac.lineIndex;
                    }
                }
                gameInfo = dis.readUTF();
                theCanvas.isTiShi = 1;
                break;
            case 33802:
                netStatus = dis.readByte();
                gameInfo = dis.readUTF();
                theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
                break;
            case 33803:
                netStatus = dis.readByte();
                gameInfo = dis.readUTF();
                break;
            case 33804:
            case 33808:
                netStatus = dis.readByte();
                // Only a positive count replaces buyList and shopPage; otherwise buyNum steps back
                // one, never below 1.
                if (netStatus > 0) {
                    theCanvas.buyList.removeAllElements();
                    for (int i = 0; i < netStatus; i++) {
                        OMember ogm = new OMember();
                        ogm.type = dis.readInt();
                        ogm.ogmUID = dis.readInt();
                        ogm.ogmName = dis.readUTF();
                        ogm.ogmSex = dis.readByte();
                        theCanvas.buyList.addElement(ogm);
                    }
                    theCanvas.shopPage = dis.readShort();
                    break;
                }
                theCanvas.buyNum--;
                if (theCanvas.buyNum < 1) {
                    theCanvas.buyNum = 1;
                }
                break;
            case 33805:
                netStatus = dis.readByte();
                // goodsList is emptied even when the count is 0 or negative.
                theCanvas.goodsList.removeAllElements();
                if (netStatus > 0) {
                    for (int i = 0; i < netStatus; i++) {
                        OMember ogm = new OMember();
                        ogm.ogmUID = dis.readShort();
                        ogm.ogmSex = dis.readShort();
                        ogm.ogmName = dis.readUTF();
                        ogm.ogmLevel = dis.readByte();
                        ogm.type = dis.readInt();
                        theCanvas.goodsList.addElement(ogm);
                    }
                }
                break;
            case 33806:
                netStatus = dis.readByte();
                if (netStatus == 0) {
                    theCanvas.buyGoods.equipKind = dis.readByte();
                    theCanvas.buyGoods.EquipUID = dis.readInt();
                    theCanvas.buyGoods.EquipDescribe = dis.readUTF();
                    break;
                }
                gameInfo = dis.readUTF();
                break;
            case 33807:
                netStatus = dis.readByte();
                gameInfo = dis.readUTF();
                if (netStatus == 0) {
                    money = dis.readInt();
                }
                break;
            case 33809:
                theCanvas.gamePlaying.buyStats = dis.readByte();
                if (theCanvas.gamePlaying.buyStats > -1) {
                    theCanvas.gamePlaying.shopName = dis.readUTF();
                    theCanvas.gamePlaying.shopBag = dis.readByte();
                    theCanvas.gamePlaying.shopTop = dis.readInt();
                    theCanvas.gamePlaying.shopTime = dis.readInt();
                    theCanvas.gamePlaying.shopNum = dis.readInt();
                }
                break;
            case 33810:
            case 33812:
                netStatus = dis.readByte();
                gameInfo = dis.readUTF();
                theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
                break;
            case 33811:
                netStatus = dis.readByte();
                if (netStatus == 0) {
                    theCanvas.gamePlaying.shopTime = dis.readInt();
                }
                gameInfo = dis.readUTF();
                theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
                break;
            case 33816:
                netStatus = dis.readByte();
                theCanvas.shopState = dis.readByte();
                break;
            case 34031:
                netStatus = dis.readByte();
                if (netStatus == 0) {
                    ogMember.bodyEquip.removeAllElements();
                    short count0 = dis.readShort();
                    for (int i = 0; i < count0; i++) {
                        IEquip equp = new Goods();
                        initEquip(equp, dis);
                        ogMember.bodyEquip.addElement(equp);
                    }
                }
                break;
            case 34055:
                gameInfo = dis.readUTF();
                // Wrapped to the screen width minus 40.
                theCanvas.commonString = theCanvas.addStrbuffer_1(gameInfo, ICanvas.ScreenWidth - 40);
                break;
            case 34094:
                netStatus = dis.readByte();
                if (netStatus == 0) {
                    theCanvas.gamePlaying.ifDownE = true;
                    int Price = dis.readInt();
                    // The reply carries the new money total, not the gain. The message shows the
                    // difference: money 100 and Price 150 shows 50, then money becomes 150.
                    gameInfo = "\u51fa\u552e\u6210\u529f,\u83b7\u5f97\u4e86<9" + (Price - money) + ">";
                    money = Price;
                    // bagType 2 leaves the local bag and quick slots untouched.
                    if (Byte.parseByte((String) mgHasttable.get("bagType")) != 2) {
                        int yaoNum = 0;
                        short ID = Short.parseShort((String) mgHasttable.get("GoodsID"));
                        for (int i = 0; i < ogMember.HeroEquiment.size(); i++) {
                            Goods gs = (Goods) ogMember.HeroEquiment.elementAt(i);
                            // Every stack with this EquipIndex loses ICanvas.s_Number and yaoNum
                            // sums what remains. Quick slots of magicType 1 on the same index then
                            // take that sum, or are cleared when it is 0.
                            if (gs.EquipIndex == ID) {
                                gs.EquipNum -= ICanvas.s_Number;
                                yaoNum += gs.EquipNum;
                                if (gs.EquipNum <= 0) {
                                    ogMember.HeroEquiment.removeElementAt(i);
                                }
                            }
                        }
                        Magic nullMagic = null;
                        for (int i = 0; theCanvas.magicType != null && i < theCanvas.magicType.length; i++) {
                            if (theCanvas.magicType[i] == 1 && ((Goods) theCanvas.magicVectors.elementAt(i)).EquipIndex == ID) {
                                if (yaoNum == 0) {
                                    theCanvas.magicVectors.setElementAt(nullMagic, i);
                                    theCanvas.magicType[i] = -1;
                                } else {
                                    ((Goods) theCanvas.magicVectors.elementAt(i)).EquipNum = yaoNum;
                                }
                            }
                        }
                        writeSkillIcon();
                    }
                } else {
                    gameInfo = dis.readUTF();
                }
                theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
                break;
            case 34100:
                if (recipeListVector == null) {
                    recipeListVector = new Vector();
                } else {
                    recipeListVector.removeAllElements();
                }
                netStatus = dis.readByte();
                if (netStatus == 0) {
                    short Length = dis.readShort();
                    for (int i = 0; i < Length; i++) {
                        Goods goods = new Goods();
                        goods.EquipUIDD = dis.readInt();
                        goods.EquipName = dis.readUTF();
                        recipeListVector.addElement(goods);
                    }
                    theCanvas.initFriend();
                    break;
                }
                gameInfo = dis.readUTF();
                theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
                break;
            case 34101:
                netStatus = dis.readByte();
                if (netStatus == 0) {
                    caiexpMin = dis.readInt();
                    ogMember.meSP = dis.readInt();
                    gameInfo = String.valueOf((String) mgHasttable.get("name")) + "\uff08\u6b63\u5728\u5236\u4f5c\uff09";
                } else if (netStatus == -2) {
                    theCanvas.isTiShi = 1;
                    theCanvas.gamePlaying.ifSpLess = true;
                    gameInfo = "\u5bf9\u4e0d\u8d77\uff0c\u60a8\u7684\u4f53\u529b\u4e0d\u8db3\uff01|\u8fdb\u5165\u5546\u57ce\uff0c\u8d2d\u4e70\u4f53\u529b\u836f\u54c1\uff0c\u4fdd\u8bc1\u4f53\u529b\u5145\u6c9b\uff01";
                } else {
                    gameInfo = dis.readUTF();
                }
                theCanvas.isTiShi = 1;
                break;
            case 34102:
                if (dis.readByte() == 0) {
                    byte hechengNum = dis.readByte();
                    hechengTop = dis.readByte();
                    hecheng.removeAllElements();
                    if (hechengNum > 0) {
                        ifCai = 0;
                        ifDoing = 0;
                        for (int i = 0; i < hechengNum; i++) {
                            Goods g = new Goods();
                            g.EquipUIDD = dis.readInt();
                            g.EquipName = dis.readUTF();
                            g.timeS = dis.readInt();
                            g.isActo = dis.readByte();
                            g.EquipNum = dis.readByte();
                            g.stat = dis.readByte();
                            // ifDoing and ifCai are raised only in roomType 2, 5 or 6 with
                            // gameDining present: isActo 1 sets ifDoing, isActo 2 sets ifCai.
                            if ((theCanvas.gameHome.roomType == 2 || theCanvas.gameHome.roomType == 5
                                    || theCanvas.gameHome.roomType == 6) && theCanvas.gameDining != null) {
                                switch (g.isActo) {
                                    case 1:
                                        ifDoing = 1;
                                        break;
                                    case 2:
                                        ifCai = 1;
                                        break;
                                    default:
                                        break;
                                }
                            }
                            hecheng.addElement(g);
                        }
                        break;
                    }
                    // An empty list prompts only in roomType 6.
                    if (theCanvas.gameHome.roomType == 6) {
                        gameInfo = "\u597d\u53cb\u6ca1\u6709\u5728\u70bc\u5668\uff01";
                        theCanvas.isTiShi = 1;
                    }
                    break;
                }
                gameInfo = dis.readUTF();
                theCanvas.isTiShi = 1;
                break;
            case 34103: {
                byte status = dis.readByte();
                Byte.parseByte((String) mgHasttable.get("EquipUIDD"));
                // Both indexes come from request parameters and must parse as bytes.
                int nextIndex = Byte.parseByte((String) mgHasttable.get("nextIndex"));
                int nowIndex = Byte.parseByte((String) mgHasttable.get("nowIndex"));
                // On status 0 the current item is marked 2 and the next idle one (isActo 0) is
                // promoted to 1 before the current is removed. nextIndex and nowIndex therefore
                // refer to positions before the shift.
                if (status == 0) {
                    ((Goods) hecheng.elementAt(nowIndex)).isActo = 2;
                    if (nextIndex < hecheng.size() && ((Goods) hecheng.elementAt(nextIndex)).isActo == 0) {
                        ((Goods) hecheng.elementAt(nextIndex)).isActo = 1;
                    }
                    ifCai++;
                    hecheng.removeElementAt(nowIndex);
                    break;
                }
                // The server refused the harvest: the item goes back to running with a new
                // remaining time.
                if (status == -2) {
                    ((Goods) hecheng.elementAt(nowIndex)).isActo = 1;
                    ((Goods) hecheng.elementAt(nowIndex)).timeS = dis.readInt();
                    break;
                }
                if (status == -1) {
                    gameInfo = dis.readUTF();
                    theCanvas.isTiShi = 1;
                }
                break;
            }
            case 34104: {
                byte ss = dis.readByte();
                // After removing the first finished item with the requested EquipUIDD, ifCai and
                // ifDoing are recounted from 0 over what remains, under the same room test as
                // 34102.
                if (ss == 0) {
                    ifCai = 0;
                    ifDoing = 0;
                    int jjj = Byte.parseByte((String) mgHasttable.get("EquipUIDD"));
                    for (int i = 0; i < hecheng.size(); i++) {
                        if (((Goods) hecheng.elementAt(i)).EquipUIDD == jjj && ((Goods) hecheng.elementAt(i)).isActo == 2) {
                            hecheng.removeElementAt(i);
                            break;
                        }
                    }
                    for (int i = 0; i < hecheng.size(); i++) {
                        if (((Goods) hecheng.elementAt(i)).isActo == 2 && (theCanvas.gameHome.roomType == 2
                                || theCanvas.gameHome.roomType == 5 || theCanvas.gameHome.roomType == 6)
                                && theCanvas.gameDining != null) {
                            ifCai++;
                        }
                        if (((Goods) hecheng.elementAt(i)).isActo == 1 && (theCanvas.gameHome.roomType == 2
                                || theCanvas.gameHome.roomType == 5 || theCanvas.gameHome.roomType == 6)
                                && theCanvas.gameDining != null) {
                            ifDoing++;
                        }
                    }
                    gameInfo = "\u6536\u83b7\u6210\u529f\uff01";
                    theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
                    break;
                }
                if (ss == -2) {
                    ifCai = 0;
                    ifDoing = 0;
                    int jjj = Byte.parseByte((String) mgHasttable.get("EquipUIDD"));
                    for (int i = 0; i < hecheng.size(); i++) {
                        if (((Goods) hecheng.elementAt(i)).EquipUIDD == jjj && ((Goods) hecheng.elementAt(i)).isActo == 2) {
                            hecheng.removeElementAt(i);
                            break;
                        }
                    }
                    // Status -2 also moves friendSelect back one, stopping at 0.
                    if (theCanvas.friendSelect > 0) {
                        theCanvas.friendSelect--;
                    }
                    for (int i = 0; i < hecheng.size(); i++) {
                        if (((Goods) hecheng.elementAt(i)).isActo == 2 && (theCanvas.gameHome.roomType == 2
                                || theCanvas.gameHome.roomType == 5 || theCanvas.gameHome.roomType == 6)
                                && theCanvas.gameDining != null) {
                            ifCai++;
                        }
                        if (((Goods) hecheng.elementAt(i)).isActo == 1 && (theCanvas.gameHome.roomType == 2
                                || theCanvas.gameHome.roomType == 5 || theCanvas.gameHome.roomType == 6)
                                && theCanvas.gameDining != null) {
                            ifDoing++;
                        }
                    }
                }
                // Every status ends by reading a message and opening popup 55.
                gameInfo = dis.readUTF();
                theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
                break;
            }
            case 34107:
                netStatus = dis.readByte();
                if (netStatus == 0) {
                    theCanvas.gameHome.dosingString = "";
                    theCanvas.gameHome.buyGoods.EquipDescribe = dis.readUTF();
                    theCanvas.gameHome.buyGoods.EquipTime = dis.readUTF();
                    theCanvas.gameHome.buyGoods.hechengNum = dis.readByte();
                    byte Cont = dis.readByte();
                    if (Cont < 0) {
                        Cont = 0;
                    }
                    theCanvas.menuName = new String[Cont];
                    theCanvas.menuID = new int[Cont];
                    theCanvas.menuDB = new String[Cont];
                    theCanvas.menuNum = new int[Cont];
                    theCanvas.menuNums = new int[Cont];
                    theCanvas.menuInfo = new String[Cont];
                    theCanvas.menuImgID = new Short[Cont];
                    // Like 33107, except every entry is a full record, EquipTime precedes the
                    // count, and byteB is not rebuilt.
                    for (int index = 0; index < Cont; index++) {
                        Goods goods = new Goods();
                        goods.EquipUID = dis.readInt();
                        goods.EquipName = dis.readUTF();
                        goods.EquipInfo = dis.readUTF();
                        goods.ImgID = dis.readShort();
                        goods.EquipNum = dis.readInt();
                        goods.EquipNums = dis.readInt();
                        theCanvas.menuName[index] = goods.EquipName;
                        theCanvas.menuID[index] = goods.EquipUID;
                        theCanvas.menuNum[index] = goods.EquipNum;
                        theCanvas.menuNums[index] = goods.EquipNums;
                        theCanvas.menuInfo[index] = goods.EquipInfo;
                        theCanvas.menuImgID[index] = goods.ImgID;
                        theCanvas.gameHome.buyGoods.hechengVector.addElement(goods);
                    }
                    break;
                }
                theCanvas.isTiShi = 5;
                theCanvas.gameHome.dosingString = "";
                gameInfo = dis.readUTF();
                break;
            case 34111: {
                byte lengthB = dis.readByte();
                theCanvas.gameHome.homeList.removeAllElements();
                for (int i = 0; i < lengthB; i++) {
                    SysMsg dongtai = new SysMsg();
                    dongtai.from = dongtai.body = dis.readUTF();
                    theCanvas.gameHome.homeList.addElement(dongtai);
                }
                break;
            }
            case 34114:
                netStatus = dis.readByte();
                if (netStatus == 0) {
                    ifCai = 0;
                    hecheng.removeAllElements();
                    theCanvas.initFriend();
                    gameInfo = dis.readUTF();
                    break;
                }
                theCanvas.isTiShi = 5;
                gameInfo = dis.readUTF();
                break;
            case 34124:
                netStatus = dis.readByte();
                if (netStatus == 0) {
                    byte sheNUm = dis.readByte();
                    int jjj = Byte.parseByte((String) mgHasttable.get("EquipUIDD"));
                    // Only the first item with the requested EquipUIDD gets the new count.
                    for (int i = 0; i < hecheng.size(); i++) {
                        if (((Goods) hecheng.elementAt(i)).EquipUIDD == jjj) {
                            ((Goods) hecheng.elementAt(i)).EquipNum = sheNUm;
                            ((Goods) hecheng.elementAt(i)).stat = 1;
                            break;
                        }
                    }
                    gameInfo = dis.readUTF();
                    break;
                }
                gameInfo = dis.readUTF();
                break;
            case 34125:
                netStatus = dis.readByte();
                if (netStatus == 0) {
                    int sheNUm = dis.readInt();
                    int jjj = Byte.parseByte((String) mgHasttable.get("EquipUIDD"));
                    int i = 0;
                    // Only the first item with the requested EquipUIDD is updated. At 0 or less
                    // remaining it finishes as in 34103 status 0. caiexpMin follows the message in
                    // the stream.
                    while (i < hecheng.size()) {
                        if (((Goods) hecheng.elementAt(i)).EquipUIDD != jjj) {
                            i++;
                            continue;
                        }
                        ((Goods) hecheng.elementAt(i)).timeS = sheNUm;
                        if (((Goods) hecheng.elementAt(i)).timeS <= 0) {
                            ((Goods) hecheng.elementAt(i)).isActo = 2;
                            if (i + 1 < hecheng.size() && ((Goods) hecheng.elementAt(i + 1)).isActo == 0) {
                                ((Goods) hecheng.elementAt(i + 1)).isActo = 1;
                            }
                            hecheng.removeElementAt(i);
                            ifCai++;
                        }
                        break;
                    }
                    gameInfo = dis.readUTF();
                    caiexpMin = dis.readInt();
                    break;
                }
                gameInfo = dis.readUTF();
                break;
            case 34126: {
                netStatus = dis.readByte();
                if (netStatus == 0) {
                    gameInfo = dis.readUTF();
                    // expMin is present only on the player's own land; the same test picks the
                    // message prefix.
                    if (theCanvas.gameHome.playerLandID == ogMember.ogmUID) {
                        ogMember.expMin = dis.readInt();
                    }
                    SysMsg sysMsg2 = new SysMsg();
                    sysMsg2.goodsNameColor = 65280;
                    if (theCanvas.gameHome.playerLandID != ogMember.ogmUID) {
                        sysMsg2.body = "\u6e05\u6d01\u597d\u53cb\u5bb6\u5783\u573e\uff0c" + gameInfo;
                    } else {
                        sysMsg2.body = "\u6e05\u6d01\u5783\u573e\uff0c" + gameInfo;
                    }
                    theCanvas.setMsg(sysMsg2);
                    // Floating text at the player, one font height lower.
                    HPelement HP = new HPelement();
                    HP.x = ogMember.drawX;
                    HP.y = ogMember.drawY + ICanvas.fontHeight;
                    HP.attackedType = 11;
                    HP.Num = 220;
                    HP.fightString = gameInfo;
                    theCanvas.gamePlaying.V_HP.addElement(HP);
                    return;
                }
                gameInfo = dis.readUTF();
                SysMsg sysMsg1 = new SysMsg();
                sysMsg1.goodsNameColor = 255;
                sysMsg1.fontColor = 16728550;
                sysMsg1.body = gameInfo;
                theCanvas.setMsg(sysMsg1);
                return;
            }
            case 35085:
                netStatus = dis.readByte();
                if (netStatus == 0) {
                    theCanvas.gamePlaying.gamePopUp.tempgs = new Goods();
                    theCanvas.gamePlaying.gamePopUp.tempgs.EquipUID = Integer.parseInt((String) mgHasttable.get("GoodsID"));
                    theCanvas.gamePlaying.gamePopUp.tempgs.EquipDescribe = dis.readUTF();
                    theCanvas.gamePlaying.gamePopUp.tempgs.EquipName = dis.readUTF();
                    theCanvas.gamePlaying.gamePopUp.tempgs.GoodsType = dis.readByte();
                    theCanvas.gamePlaying.gamePopUp.tempgs.Price = dis.readInt();
                    theCanvas.gamePlaying.gamePopUp.tempgs.moneyType = dis.readByte();
                    // ifSHOP is only ever set to 1 here and nowhere in this class back to 0. Once
                    // set, later purchases are charged to goldCoin.
                    if (theCanvas.gamePlaying.gamePopUp.tempgs.moneyType == 2) {
                        ifSHOP = 1;
                    }
                    break;
                }
                gameInfo = dis.readUTF();
                break;
            case 55551:
                // Status 125 is set before the status byte is read; failures then drop it to 0.
                ICanvas.igGameStatus = 125;
                netStatus = dis.readByte();
                switch (netStatus) {
                    case -2:
                        if (ifFirst) {
                            ogMember.ogmSex = -1;
                        }
                        gameInfo = dis.readUTF();
                        netStatus = -44;
                        theCanvas.isTiShi = 1;
                        ICanvas.igGameStatus = 0;
                        break commands;
                    case -1:
                        if (ifFirst) {
                            ogMember.ogmSex = -1;
                        }
                        gameInfo = dis.readUTF();
                        theCanvas.isTiShi = 1;
                        ICanvas.igGameStatus = 0;
                        break commands;
                    case 0:
                        // Any exception during the enter sequence is printed and swallowed, and
                        // ifRecFinish is still set, so entry can end half applied.
                        ifCanSendActive = true;
                        try {
                            clearPlayer();
                            newEnterGame(dis);
                            readInfo();
                            // ifFirst is cleared and saved only after readInfo returns.
                            if (ifFirst) {
                                ifFirst = false;
                                writeifFirst();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break commands;
                    default:
                        break commands;
                }
            default:
                // true means otherCMD consumed the reply; returning skips ifRecFinish.
                if (otherCMD(cmd, dis)) {
                    return;
                }
                break;
        }
        // Reached only through a break. Cases that return never set the flag: 0, 1, 505, 666, 888,
        // 890, 891, 900, 3363, 3364, 33103, 33342, 33345, 34126, status 5 of 33045, the
        // unrequested path of 33063, and any command otherCMD accepts.
        ifRecFinish = true;
    }

	/**
	 * Maps an option index to a canvas buff slot. Index 3 and unlisted indexes change nothing, but
	 * the mirroring below still runs.
	 */
	public void switchOption(byte ind, byte buff) {
		switch (ind) {
		case 1:
			theCanvas.buff[0] = buff;
			break;
		case 2:
			theCanvas.buff[1] = buff;
			break;
		case 4:
			theCanvas.buff[10] = buff;
			break;
		case 5:
			theCanvas.buff[11] = buff;
			break;
		case 6:
			theCanvas.buff[12] = buff;
			break;
		case 7:
			theCanvas.buff[13] = buff;
			break;
		case 8:
			theCanvas.buff[2] = buff;
			break;
		case 9:
			theCanvas.buff[3] = buff;
			break;
		case 10:
			theCanvas.buff[4] = buff;
			break;
		case 11:
			theCanvas.buff[6] = buff;
			break;
		case 12:
			theCanvas.buff[5] = buff;
			break;
		case 13:
			theCanvas.buff[7] = buff;
			break;
		case 14:
			theCanvas.buff[9] = buff;
			break;
		case 15:
			theCanvas.buff[8] = buff;
			break;
		default:
			break;
		}
		// member_buff takes buff 2, 4, 3 and 5 into slots 0, 1, 2 and 3; slots 1 and 2 are
		// crossed.
		ogMember.member_buff[0] = theCanvas.buff[2];
		ogMember.member_buff[2] = theCanvas.buff[3];
		ogMember.member_buff[1] = theCanvas.buff[4];
		ogMember.member_buff[3] = theCanvas.buff[5];
	}

	private static byte checkIndex(byte index, int length) throws IOException {
		if (index < 0 || index >= length) {
			throw new IOException("index out of range: " + index);
		}
		return index;
	}

	private boolean otherCMD(int cmd, DataInputStream d)
			throws IOException {
		switch (cmd) {
		case 2255:
			d.readByte();
			this.toMap = -99;
			gameSendCmd(33075, true);
			return true;
		case 2258: {
			SysTrap theTrap = new SysTrap();

			theTrap.shiIndex = d.readByte();
			String shiStr = d.readUTF();
			theTrap.shiType = d.readByte();
			theTrap.shiCount = d.readInt();
			theTrap.shiRate = d.readByte();
			String purl = d.readUTF();

			// "count|url1|url2|..." list of payment addresses
			if (purl.indexOf("|") > 0) {
				int pIndex = purl.indexOf("|");
				int cc = Integer.parseInt(purl.substring(0, pIndex));
				theTrap.payURL = new String[Math.max(cc, 0)];
				purl = purl.substring(pIndex + 1);
				pIndex = purl.indexOf("|");
				int k = 0;
				while (pIndex > 0 && k < theTrap.payURL.length) {
					theTrap.payURL[k] = purl.substring(0, pIndex);
					purl = purl.substring(pIndex + 1);
					pIndex = purl.indexOf("|");
					k++;
				}
			}

			this.s_temp = this.cuxiao_string[this.theCanvas.getRandomInt(0, 2)];

			SysMsg theMsg = new SysMsg(-2, "【抢购】系统", shiStr, false, (byte) 99);

			theMsg.setTheTrap(theTrap);
			addMSG(theMsg);
			writeSysMsg();
			return true;
		}
		case 2275: {
			if ((this.toMap < 0) && (this.theCanvas.gamePlaying.V_Player.size() >= 5)) {
				return true;
			}
			Member thePlayer = new OMember();

			thePlayer.worldID = 1;
			thePlayer.ogmUID = d.readInt();
			thePlayer.ogmName = d.readUTF();
			thePlayer.ogmSex = d.readByte();
			thePlayer.ogmType = d.readByte();
			thePlayer.ogmLevel = d.readShort();
			thePlayer.meMaxHP = d.readInt();
			thePlayer.meHP = d.readInt();
			thePlayer.speedX = d.readByte();

			short posX = d.readShort();

			thePlayer.moveX = posX;
			thePlayer.newX = posX;
			thePlayer.drawX = (short)(thePlayer.moveX - this.theCanvas.gamePlaying.m_camPosX);
			short posY = d.readShort();
			thePlayer.drawY = posY;
			thePlayer.moveY = posY;
			thePlayer.newY = posY;
			if (this.copyType == 103)
				thePlayer.B_R = d.readByte();
			else {
				thePlayer.worldID = d.readByte();
			}
			thePlayer.workID = d.readByte();
			thePlayer.wuqiType = d.readByte();
			thePlayer.wuqi = d.readByte();
			thePlayer.yifu = d.readByte();
			
			d.readByte();
			thePlayer.isMa = d.readByte();

			thePlayer.titleName = d.readUTF();

			if (thePlayer.titleName.length() <= 1)
				thePlayer.titleName = "无";
			thePlayer.type = 0;
			Member membe = getMember(this.theCanvas.gamePlaying.V_Player, thePlayer.ogmUID);
			if(membe==null){
				this.theCanvas.gamePlaying.loadImages(thePlayer);
			    if (this.toMap >= 0) {
			    	this.theCanvas.gamePlaying.loadWq(thePlayer);
				    this.theCanvas.gamePlaying.loadTX(thePlayer);
				}

			    this.theCanvas.gamePlaying.V_Player.addElement(thePlayer);
			    this.theCanvas.gamePlaying.all_Element.addElement(thePlayer);
		  }
					
			if ((this.theCanvas.gameKeting != null) && (this.theCanvas.gameHome.roomType == 1) && (this.theCanvas.gameHome.playerLandID != this.ogMember.ogmUID) && (this.theCanvas.gameHome.playerLandID == thePlayer.ogmUID))
			{

				this.mgHasttable.put("Ifketou", "1");

				this.theCanvas.gameKeting.playerTou = null;
			}
			return true;
		}
		case 2276: {
				int num1 = d.readInt();
				if (this.theCanvas.gamePlaying.mubiaoPlayer != null) {
					if (this.theCanvas.gamePlaying.mubiaoPlayer.ogmUID == num1) {
						this.theCanvas.gamePlaying.mubiaoPlayer = null;
					}
				}
				int i;
				for ( i = 0; i < this.theCanvas.gamePlaying.V_Player.size(); i++)
				{
					if (((Member)this.theCanvas.gamePlaying.V_Player.elementAt(i)).ogmUID == num1)
					{
						InitIMG.clearPlayerImage((Member)this.theCanvas.gamePlaying.V_Player.elementAt(i));
						InitIMG.clearPlayerMofa((Member)this.theCanvas.gamePlaying.V_Player.elementAt(i));
						this.theCanvas.gamePlaying.V_Player.removeElementAt(i);
						break;
					}  
				}

				for (i = 0; i < this.theCanvas.gamePlaying.all_Element.size(); i++) {
					if (this.theCanvas.gamePlaying.all_Element.elementAt(i).ogmUID == num1) {
						this.theCanvas.gamePlaying.all_Element.removeElementAt(i);

						break;
					}
				}
				return true;
		}
		case 2277: {
				this.gameInfo = d.readUTF();
				byte leth = d.readByte();
				
				if(this.fubenType == 3)
					 this.theCanvas.ifJie = 0;
				boolean ifUpdate = false;
				for (int pIndex = 0; pIndex < leth; pIndex++)
				{
					byte t = d.readByte();
						switch (t){
							case 1:
							case 2:{
								ifUpdate = true;
								short Imagindx = d.readShort();
								
								String str1 = d.readUTF();
								byte num = d.readByte();
								this.gameInfo +=(  "|<1" + Imagindx + ">" + str1 + "x" + num);
							}break;
							case 3:{
								int num = d.readInt();
								this.money += num;
								this.gameInfo += ("|<9"+ num + ">");
							}break;
							case 4:{
								int num = d.readInt();
								this.caiexpMin += num;
								this.gameInfo += ("|" + num + "点农场经验");
							}break;
							case 5:{
								int num = d.readInt();
								this.goldCoin += num;
								this.gameInfo += ("|<2" + num + ">");
							}break;
							case 11:{
								int num = d.readInt();
								this.gameInfo += ("|" + num + "点声望");
								this.ogMember.titleNum += num;
							}break;
							case 40:{
								int num = d.readInt();
								
								this.ogMember.expMin += num;
								if (num <= 0) {
								   this.theCanvas.ifJie = 0;
								   num = -num;
							    }
								   this.gameInfo += (  "|" + num + "道行");
							}break;
							case 41:{
								int num = d.readInt();
								
								this.caiexpMin += num;
								this.gameInfo += ("|" + num + "点鱼塘经验");
							}break;
							case 43:{
								int num = d.readInt();
								
								this.ogMember.banggong += num;
								this.gameInfo += ("|" + num + "点帮贡");
								}break;
							case 44:{
								int num = d.readInt();
								
								this.caiexpMin += num;
								this.gameInfo += ("|" + num + "点烹饪经验");
							}        break;
							case 45:
							{
								int num = d.readInt();
								
								this.caiexpMin += num;
								this.gameInfo += ("|" + num + "点炼丹经验");
								
								}
								break;
							case 46:
							{
								int num = d.readInt();
								
								this.caiexpMin += num;
								this.gameInfo += ("|" + num + "点炼器经验");
								
								}
								break;
							case 47:
							{
								int num = d.readInt();
								
								this.gameInfo += ("|<9" + num + ">");
								
								}
								break;
							case 48:
							{
								int num = d.readInt();
								
								 this.diamond += num;
								 this.theCanvas.gamePlaying.gameui.bet_tempSum = this.diamond;
								 this.gameInfo+= ("|" + num + "个钻石");
								}
							break;
						}
				}
				if (this.theCanvas.gamePlaying.gameui.igGameMenu != 1004) {
					this.theCanvas.gamePlaying.gamePopUp.toGameUI(55,this.theCanvas.gamePlaying.gamePopUp.igGameMenu);
				}
				if(ifUpdate && this.theCanvas.gamePlaying.gameui.igGameMenu == 52)
				{
					this.mgHasttable.put("bagType","0");
					this.mgHasttable.put("operation","2");
					gameSendCmd(34032,false);
				}
			return true;
		}
		case 2278:
			this.ogMember.meHP = 0;
			this.theCanvas.gamePlaying.ifDie = true;
			this.dieEXP = d.readInt();
		    this.dieType = d.readByte();
			this.dieMoney = d.readInt();
			if(this.ogMember.ogmSex==0){
				  this.theCanvas.audioPlayer.startAudioMusic((byte)53);
			  }else{
				  this.theCanvas.audioPlayer.startAudioMusic((byte)54);
			  }
			return true;
		default:
			if(cmdOperation(cmd,d))
				return true;
			break;
		case 2290:{
		     int thePlayerID = d.readInt();
		     byte wuqitype = d.readByte();
		     byte wuqi = d.readByte();
		     byte yifu = d.readByte();
			 d.readByte();
			 byte isMa = d.readByte();
			Member Player = getMember(this.theCanvas.gamePlaying.V_Player, thePlayerID);
			if (Player != null) {
				InitIMG.clearPlayerImage(Player);
				Player.wuqiType = wuqitype;
				Player.wuqi = wuqi;
				Player.yifu = yifu;
				Player.isMa = isMa;
				this.theCanvas.gamePlaying.loadImages(Player);

				if (wuqitype == -1)
					Player.wq = null;
				this.theCanvas.gamePlaying.loadWq(Player);
			}
			return true;
		}
		case 4001: {
			int type = d.readInt();
			short X = d.readShort();
			short Y = d.readShort();
			Member member = getMember(this.theCanvas.gameHome.V_jiaju, type);

			if (member == null) {
				return true;
			}
			member.drawX = X;
			member.drawY = Y;
			return true;
		}
		case 4060: {
			int exp = d.readInt();
			String ssmsg = d.readUTF();
			SysMsg sysMsg2 = new SysMsg();
			sysMsg2.goodsNameColor = 16711680;
			sysMsg2.fontColor = 16728550;
			sysMsg2.body = ("您获得了" + ssmsg + ":" + exp + "道行");
			this.theCanvas.setMsg(sysMsg2);
			this.ogMember.expMin += exp;
			return true;
		}
		case 4061: {
			byte size = d.readByte();
			for (int i = 0; i < size; i++) {
				Goods equiment = new Goods();

				equiment.goodsType = d.readByte();
				int ID = d.readInt();
				if (equiment.goodsType == 3)
					equiment.resNum = d.readInt();
				equiment.EquipUID = ID;
				equiment.ImgID = d.readShort();
				equiment.EquipName = d.readUTF();
				equiment.fallDownX = d.readShort();
				equiment.fallDownX = (short)(equiment.fallDownX - this.theCanvas.gamePlaying.m_camPosX);
				equiment.fallDownY = d.readShort();
				this.theCanvas.gamePlaying.downEquiment.addElement(equiment);
			}
			byte b = d.readByte();
			if (b == 1) {
				this.theCanvas.gamePlaying.ifDownE = false;
				SysMsg sysMsgb = new SysMsg();
				sysMsgb.body = "拾取失败,你的背包已满";
				this.theCanvas.setMsg(sysMsgb);
			}
			return true;
		}
		case 4075: {
			Member thenpc = new Member();
			thenpc.type = 2;
			thenpc.index = d.readByte();
			if(thenpc.index==(byte)101)
				thenpc.type = 101;
			thenpc.ogmUID = d.readInt();
			thenpc.elitelevel = d.readByte();
			thenpc.ogmName = d.readUTF();
			thenpc.ogmLevel = d.readShort();
			thenpc.ogmSex = d.readShort();
			short posX = d.readShort();
			thenpc.moveX = posX;
			thenpc.newX = posX;
			thenpc.drawX = (short)(thenpc.moveX - this.theCanvas.gamePlaying.m_camPosX);
			short posY = d.readShort();
			thenpc.drawY = posY;
			thenpc.moveY = posY;
			thenpc.newY = posY;
			thenpc.meMaxHP = d.readInt();
			thenpc.meHP = d.readInt();
			thenpc.speedX = d.readByte();

			if (this.theCanvas.gamePlaying.mubiaoPlayer != null) {
				if (this.theCanvas.gamePlaying.mubiaoPlayer.ogmUID == thenpc.ogmUID) {
					this.theCanvas.gamePlaying.mubiaoPlayer = null;
				}
			}

			for (int i = 0; i < this.theCanvas.gamePlaying.V_BOSS.size(); i++) {
				if (((Member)this.theCanvas.gamePlaying.V_BOSS
						.elementAt(i)).ogmUID == thenpc.ogmUID) {
					InitIMG.clearPlayerImage((Member)this.theCanvas.gamePlaying.V_BOSS.elementAt(i));
					this.theCanvas.gamePlaying.V_BOSS.removeElementAt(i);
				}
			}
			for (int i = 0; i < this.theCanvas.gamePlaying.all_Element.size(); i++) {
				if ((this.theCanvas.gamePlaying.all_Element
						.elementAt(i)).ogmUID == thenpc.ogmUID) {
					this.theCanvas.gamePlaying.all_Element.removeElementAt(i);
				}
			}
			if (!this.mapName.equals("")) {
				this.theCanvas.gamePlaying.loadImages(thenpc);
				this.theCanvas.gamePlaying.V_BOSS.addElement(thenpc);
				this.theCanvas.gamePlaying.all_Element.addElement(thenpc);
			}
			return true;
		}
		case 4076: {
			int BOSSID = d.readInt();
			if (this.theCanvas.gamePlaying.mubiaoPlayer != null) {
				if (this.theCanvas.gamePlaying.mubiaoPlayer.ogmUID == BOSSID) {
					this.theCanvas.gamePlaying.mubiaoPlayer = null;
				}
			}
			for (int i = 0; i < this.theCanvas.gamePlaying.V_BOSS.size(); i++) {
				if (((Member)this.theCanvas.gamePlaying.V_BOSS.elementAt(i)).ogmUID == BOSSID) {
					InitIMG.clearPlayerImage((Member)this.theCanvas.gamePlaying.V_BOSS.elementAt(i));
					this.theCanvas.gamePlaying.V_BOSS.removeElementAt(i);
					break;
				}

			}

			for (int i = 0; i < this.theCanvas.gamePlaying.all_Element.size(); i++) {
				if (this.theCanvas.gamePlaying.all_Element.elementAt(i).ogmUID == BOSSID) {
					this.theCanvas.gamePlaying.all_Element.removeElementAt(i);
					break;
				}
			}

			return true;
		}
		case 4077: {
			int playID = d.readInt();
			byte xy = d.readByte();
			Member member = getMember(this.theCanvas.gamePlaying.V_Player, playID);

			if (member == null) {
				return true;
			}
			member.npcXY = 1;
			switch (xy) {
			case 1:
				member.isLEFT = true;
				member.isRIGHT = false;
				member.ifTurn = false;
				break;
			case 2:
				member.isRIGHT = true;
				member.isLEFT = false;
				member.ifTurn = true;
				break;
			case 3:
				member.isUP = true;
				member.isDOWN = false;
				break;
			case 4:
				member.isDOWN = true;
				member.isUP = false;
			}
			return true;
		}
		case 4078: {
			int playID = d.readInt();
			byte xy = d.readByte();
			short X = d.readShort();
			short Y = d.readShort();
			Member member = getMember(this.theCanvas.gamePlaying.V_Player, playID);
			if (member == null) {
				return true;
			}
			switch (xy) {
			case 1:
				member.isLEFT = false;
				break;
			case 2:
				member.isRIGHT = false;
				break;
			case 3:
				member.isUP = false;
				break;
			case 4:
				member.isDOWN = false;
			}
			member.npcXY = 2;
			member.newX = X;
			member.newY = Y;
			return true;
		}
		case 4088: {
			int bossid = d.readInt();
			short x = d.readShort();
			short y = d.readShort();
			Member member = getMember(this.theCanvas.gamePlaying.V_BOSS, bossid);
			if (member == null) {
				return true;
			}
			member.newX = x;
			member.newY = y;
			member.npcXY = 0;
			return true;
		}
		case 4400: {
			OMember ogm = new OMember();
			ogm.ogmUID = d.readInt();
			ogm.ogmName = d.readUTF();
			ogm.ogmSex = d.readByte();
			ogm.ogmLevel = d.readShort();
			ogm.ogmIfOnline = 0;

			if (this.frienderList.size() > 0) {
				boolean ifadd = true;
				for (int i = 0; i < this.frienderList.size(); i++) {
					if (((OMember)this.frienderList.elementAt(i)).ogmUID == ogm.ogmUID) {
						ifadd = false;
						break;
					}
				}
				if (ifadd)
					this.frienderList.addElement(ogm);

			}

			return true;
		}
		case 33032: {
			short Lenght = d.readShort();
			if (Lenght > 0) {
				this.netStatus = 0;
				if (this.onlineUserList == null) {
					this.onlineUserList = new Vector();
				} else {
					this.onlineUserList.removeAllElements();
				}

				for (int i = 0; i < Lenght; i++) {
					OMember ogmer = new OMember();

					ogmer.ogmUID = d.readInt();
					ogmer.ogmName = d.readUTF();
					ogmer.ogmSex = d.readByte();
					ogmer.ogmLevel = d.readInt();
					ogmer.workID = d.readByte();

					this.onlineUserList.addElement(ogmer);
				}
				this.theCanvas.isTiShi = -1;
			} else {
				this.netStatus = -1;
				this.gameInfo = d.readUTF();
				this.theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
			}
			break;
		}
		case 33088:
			this.theCanvas.menuDB[this.theCanvas.leftMenuSelect] = ("材料名称:$2"
					+ this.theCanvas.menuName[this.theCanvas.leftMenuSelect] + "@|"
					+ "材料出处:$2" + d.readUTF() + "@");
			break;
		case 33089: {
			int playID = d.readInt();
			short X = d.readShort();
			short Y = d.readShort();
			Member member = getMember(this.theCanvas.gamePlaying.V_Player, playID);
			if (member == null) {
				this.mgHasttable.put("playID", playID + "");
				gameSendCmd(34603, false);
				return true;
			}
			member.ifDiaoyu = true;
			member.npcXY = 2;
			member.newX = X;
			member.newY = Y;
			return true;
		}
		case 33348:
			this.netStatus = d.readByte();
			if (this.netStatus == 0) {
				if (this.ifPanshi) {
					this.ifPanshi = false;

					for (int i = 0; (this.frienderList != null) && (i < this.frienderList.size()); i++) {
						if (((Member)this.frienderList.elementAt(i)).ogmUID == Integer.parseInt((String)this.mgHasttable.get("playerID"))) {
							this.frienderList.removeElementAt(i);
							break;
						}
					}
				}
				this.theCanvas.ac.init();
				this.gameInfo = "删除成功！";
				this.theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
			} else if (this.netStatus == -1) {
				this.gameInfo = d.readUTF();
				this.theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
			}
			break;
		case 34001: 
			this.netStatus = d.readByte();
			break;
		case 34002: 
			this.netStatus = d.readByte();
			if (this.netStatus < 0) {
				this.gameInfo = d.readUTF();
				this.theCanvas.isTiShi = 1;
			}
			break;
		case 34003: 
			this.netStatus = d.readByte();
			break;
		case 34004: {
			byte caiPaiHang = Byte.parseByte((String)this.mgHasttable.get("caiPaiHang"));
			byte friendType = Byte.parseByte((String)this.mgHasttable.get("friendType"));
			this.netStatus = d.readByte();
			short count = d.readShort();

			if ((caiPaiHang >= 1) && (caiPaiHang <= 6) && (friendType == 0)) {
				this.SNSfrienderList.removeAllElements();
			} else if (caiPaiHang == 0) {
				if (friendType == 0) {
					this.frienderList.removeAllElements();
				} else if (friendType == 1) {
					this.QQFriend.removeAllElements();
				}
			}
			OMember ogm = new OMember();
			int i;
			for (i = 0; i < count; i++) {
				ogm = new OMember();

				ogm.ogmUID = d.readInt();
				ogm.ogmName = d.readUTF();
				ogm.ogmSex = d.readByte();
				ogm.ogmLevel = d.readInt();
				ogm.ogmIfOnline = d.readByte();
				ogm.ogmCaimature = d.readByte();

				if (Byte.parseByte((String)this.mgHasttable.get("caiPaiHang")) == 0) {
					ogm.workID = d.readByte();
				}
				if ((caiPaiHang >= 1) && (caiPaiHang <= 6) && (friendType == 0)) {
					this.SNSfrienderList.addElement(ogm);
				} else if (caiPaiHang == 0) {
					if (friendType == 0) {
						this.frienderList.addElement(ogm);
					}
					else if (friendType == 1) {
						this.QQFriend.addElement(ogm);
					}
				}
			}
			for (i = 0; i < count; i++) {
				 if ((caiPaiHang >= 1) && (caiPaiHang <= 6) && (friendType == 0)) {
					ogm = (OMember)this.SNSfrienderList.elementAt(i);
				} else if (caiPaiHang == 0) {
					if (friendType == 0) {
						ogm = (OMember)this.frienderList.elementAt(i);
					}
					else
						ogm = (OMember)this.QQFriend.elementAt(i);
				}
			     ogm.youhaodu = d.readShort();
			}
			break;
		}
		case 34005:
			this.netStatus = d.readByte();
			if (this.netStatus == 0) {
				byte landID = checkIndex(d.readByte(), Math.min(this.theCanvas.gameNongchang.V_seed.length, this.theCanvas.gameNongchang.caidi.length));
				this.theCanvas.gameNongchang.V_seed[landID].timeS = d.readInt();
				byte jingyan = d.readByte();

				this.theCanvas.gameNongchang.V_seed[landID].growth = 0;
				if (this.theCanvas.gameHome.Goods.size() > 0) {
					for (int i = 0; i < this.theCanvas.gameHome.Goods.size(); i++) {
						if (((Goods)this.theCanvas.gameHome.Goods.elementAt(i)).EquipUID == Integer.parseInt((String)this.mgHasttable.get("seedID"))) {
							this.theCanvas.gameNongchang.V_seed[landID].ogmName =((IEquip)this.theCanvas.gameHome.Goods.elementAt(i)).EquipName;
							this.theCanvas.gameNongchang.V_seed[landID].ogmSex =((IEquip)this.theCanvas.gameHome.Goods.elementAt(i)).ImgID;
							((IEquip)this.theCanvas.gameHome.Goods.elementAt(i)).EquipNum -= 1;
							if (((IEquip)this.theCanvas.gameHome.Goods.elementAt(i)).EquipNum <= 0) {
								this.theCanvas.gameHome.goodsIndex = -1;
								this.theCanvas.gameHome.Goods.removeElementAt(i);
								this.theCanvas.Icon[1] = 10009;
							}
							break;
						}
					}
				}this.theCanvas.gameNongchang.caidi[landID] = 1;
				this.theCanvas.gameNongchang.V_seed[landID].type = 4;
				this.theCanvas.gameNongchang.V_seed[landID].AttackNum = 1;
				this.theCanvas.gameNongchang.V_seed[landID].drawX = ((short)((ICanvas.ScreenWidth - 480) / 2 + 12 + (landID / 3 * 66) + 33));
				this.theCanvas.gameNongchang.V_seed[landID].drawY = ((short)(landID % 3 * 53 + 45));
				this.theCanvas.gameNongchang.V_seed[landID].npcXY = (short)landID;
				this.theCanvas.gamePlaying.loadImages(this.theCanvas.gameNongchang.V_seed[landID]);
				this.theCanvas.gameNongchang.V_cai.addElement(this.theCanvas.gameNongchang.V_seed[landID]);
				this.theCanvas.gamePlaying.all_Element.addElement(this.theCanvas.gameNongchang.V_seed[landID]);
				this.caiexpMin += jingyan;
				this.theCanvas.gameHome.V_exp.addElement(""+jingyan);
			} else if (this.netStatus == -1) {
				this.theCanvas.gameHome.goodsIndex = -1;
				this.theCanvas.Icon[1] = 10009;
				this.theCanvas.isTiShi = 5;
				this.gameInfo = d.readUTF();
			}
			break;
		case 34006: {
			this.netStatus = d.readByte();
			byte index = Byte.parseByte((String)this.theCanvas.gameHome.V_landID.elementAt(0));
			Member seed = this.theCanvas.gameNongchang.V_seed[index];
			this.theCanvas.gameHome.V_landID.removeElementAt(0);
			byte zt = 0;
			if (this.netStatus == 0) {
				zt = d.readByte();
				seed.timeS = d.readInt();
			} else if (this.netStatus == 1) {
				seed.growth = 1;
				zt = d.readByte();
				seed.maxNUM = d.readByte();
				seed.NUM = d.readByte();
				seed.chongNum = 0;
				seed.caoNum = 0;
				seed.grassState = 0;
			}
			if (seed.AttackNum != zt) {
				seed.AttackNum = zt;
				seed.iImageRole = Image.createImage("/cai" + seed.ogmSex + "" + seed.AttackNum + ".png");
				if (seed.iImageRole == null){
					seed.iImageRole = Image.createImage("/cai" + seed.ogmSex + "2.png");
				}
			}
			break;
		}
		case 34007:
			this.netStatus = d.readByte();
			if (this.netStatus == 0) {
				int nnnI = 0;
				this.gameInfo = "";
				this.gameInfo = d.readUTF();
				for (int i = 0; i < this.theCanvas.gameNongchang.caidi.length; i++) {
					if (this.theCanvas.gameNongchang.caidi[i] == 6) {
						this.theCanvas.gameNongchang.caidi[i] = 0;
						nnnI += 2;
					}
				}
				this.caiexpMin += nnnI;
				this.theCanvas.gameHome.V_exp.addElement(nnnI+"");
				if ((!this.gameInfo.equals(" ")) && (this.gameInfo.length() > 0)) {
					this.theCanvas.gameHome.buyloseinfo = this.gameInfo;
					this.theCanvas.buylose = 4;
				}
			} else if (this.netStatus == -1) {
				this.theCanvas.isTiShi = 5;
				this.gameInfo = d.readUTF();
			}
			break;
		case 34013: {
			this.netStatus = d.readByte();
			Member mebb = this.theCanvas.gameNongchang.V_seed[this.theCanvas.gameNongchang.seleteCaidi];
			if (this.netStatus == 0) {
				for (int i = 0; i < this.theCanvas.gamePlaying.all_Element.size(); i++) {
					if ((this.theCanvas.gamePlaying.all_Element.elementAt(i).type != 4) || (this.theCanvas.gamePlaying.all_Element.elementAt(i).npcXY != this.theCanvas.gameNongchang.seleteCaidi)) {
						continue;
					}
					this.theCanvas.gamePlaying.all_Element.removeElementAt(i);
					mebb.AttackNum = 0;
					mebb.growth = -1;
					mebb.season = 1;
					mebb.caoNum = 0;
					mebb.chongNum = 0;
					mebb.grassState = 0;

					this.theCanvas.gameNongchang.caidi[Byte.parseByte((String)this.mgHasttable.get("landID"))] = 0;
					break;
				}

				this.gameInfo = "铲除成功!";
				this.theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
			} else {
				this.gameInfo = d.readUTF();
				this.theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
			}
			break;
		}
		case 35014: 
		case 34014: 
			this.netStatus = d.readByte();
			this.gameInfo = d.readUTF();
			break;
		case 34015: 
			this.netStatus = d.readByte();
			this.gameInfo = d.readUTF();
			if (this.netStatus == 0)
				this.money = d.readInt();
			break;
		case 34023: {
			this.netStatus = d.readByte();
			Member mebb = this.theCanvas.gameHome.m_yuMember;
			if (this.netStatus == 0) {
				int i;
				for (i = 0; i < this.theCanvas.gamePlaying.all_Element.size(); i++) {
					if ((this.theCanvas.gamePlaying.all_Element.elementAt(i).type != 16) || (this.theCanvas.gamePlaying.all_Element.elementAt(i).npcXY != mebb.npcXY)) {
						continue;
					}
					this.theCanvas.gamePlaying.all_Element.removeElementAt(i);
					break;
				}

				for (i = 0; i < this.theCanvas.gameYutang.V_yu.size(); i++) {
					if ((((Member)this.theCanvas.gameYutang.V_yu.elementAt(i)).type != 16) || (((Member)this.theCanvas.gameYutang.V_yu.elementAt(i)).npcXY != mebb.npcXY)) {
						continue;
					}
					this.theCanvas.gameYutang.V_yu.removeElementAt(i);
					break;
				}

				this.theCanvas.gameHome.m_yuMember = null;
				this.gameInfo = "放生成功!";
				this.theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
			} else {
				this.gameInfo = d.readUTF();
				this.theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
			}
			break;
		}
		case 34404:
			this.gameInfo = d.readUTF();
			break;
		case 34062:{
			int AttacktedID = d.readInt();
			byte MagicType = d.readByte();
			Member monster;
			boolean playerOrMon;
			if (this.ogMember.ogmUID == AttacktedID) {
					monster = this.ogMember;
					playerOrMon = true;
			} else {
					monster = getMember(this.theCanvas.gamePlaying.V_Player,  AttacktedID);
					playerOrMon = true;
			}

			if (monster == null) {
					monster = getMember(this.theCanvas.gamePlaying.V_BOSS,  AttacktedID);
					playerOrMon = false;
			}
			if (monster != null) {
					jiechuZhongzhao(monster, MagicType, playerOrMon);
				    GameInput.Info("name:" + monster.ogmName );
				    GameInput.Info("魔法伤害类型:" + MagicType);
			}
			return true;
		}
		case 34068:{
			this.zhandouID = d.readInt();
			int AttacktedID = this.zhandouID ;
			Member monsterA;
			if (this.ogMember.ogmUID == AttacktedID)
			{
					monsterA = this.ogMember;
				 
			} else {
					monsterA = getMember(this.theCanvas.gamePlaying.V_BOSS,  AttacktedID);
			}

			if (monsterA == null) {
					monsterA = getMember(this.theCanvas.gamePlaying.V_Player,  AttacktedID);
			}
			if (monsterA != null) {
					monsterA.playerState[13] = true;
				    GameInput.Info("34069+++++++++++++++++++++++name:" + monsterA.ogmName );
			}
			return true;
		}
		case 34069: {
			int AttacktedID = d.readInt();
			Member monsterA;
			if (this.ogMember.ogmUID == AttacktedID)
			{
					monsterA = this.ogMember;
				 
			} else {
					monsterA = getMember(this.theCanvas.gamePlaying.V_BOSS,  AttacktedID);
			}

			if (monsterA == null) {
					monsterA = getMember(this.theCanvas.gamePlaying.V_Player,  AttacktedID);
			}
			if (monsterA != null) {
					monsterA.playerState[13] = false;
				    GameInput.Info("34069+++++++++++++++++++++++name:" + monsterA.ogmName );
			}
			return true;
		}		
		case 34075: 
			this.netStatus = d.readByte();
			if (this.netStatus == 0) {
				this.copyType = 0;
				this.toMap = -1;
				if (this.theCanvas.gameHome.playerLandID == this.ogMember.ogmUID)
					this.theCanvas.gameHome.homeName = "我的农场";
				else {
					this.theCanvas.gameHome.homeName = ("" + this.theCanvas.gameHome.playerName);
				}
				this.theCanvas.gameHome.clear();
				this.theCanvas.gameHome.igInit();
				this.theCanvas.gameHome.clearHome(this.theCanvas.gameHome.nowCanvas);
				this.theCanvas.gameNongchang = new GameNongchang(this.theCanvas, this);
				this.theCanvas.gameNongchang.igInit();
				this.theCanvas.gameHome.nowCanvas = this.theCanvas.gameNongchang;

				MainCanvas.ViewMapY = ((short)(ICanvas.ScreenHeight - 230));
				InitIMG.clearAllImage();
				Member Mster = new Member();
				Mster.ogmName = "菜地";
				Mster.type = 102;
				Mster.drawX = ((short)((ICanvas.ScreenWidth - 480) / 2 + 12));
				Mster.drawY = MainCanvas.ViewMapY;

				this.theCanvas.gamePlaying.all_Element.addElement(Mster);

				this.ogMember.moveX = d.readShort();
				this.ogMember.drawY = d.readShort();
				this.theCanvas.beijingX = (-this.theCanvas.gamePlaying.m_camPosX);
				this.mapindex = d.readShort();
				this.tianqi = d.readByte();

				this.theCanvas.changMap(this.mapindex, -1, " ");
				this.theCanvas.MapMaxX = d.readShort();

				// the farm's width is fixed locally, not taken from the server value read above
				this.theCanvas.MapMaxX = ((int)(HOME_WIDTH*1.2));
				
				if (this.ogMember.moveX < ICanvas.ScreenWidth / 2) {
					this.ogMember.drawX = this.ogMember.moveX;
					this.theCanvas.gamePlaying.m_camPosX = 0;
				}
				else if (this.theCanvas.MapMaxX - ICanvas.ScreenWidth / 2 < this.ogMember.moveX) {
					this.ogMember.drawX = ((short)(ICanvas.ScreenWidth - (this.theCanvas.MapMaxX - this.ogMember.moveX)));

					this.theCanvas.gamePlaying.m_camPosX = (this.theCanvas.MapMaxX - ICanvas.ScreenWidth);
				} else {
					this.ogMember.drawX =(short)(ICanvas.ScreenWidth / 2);

					this.theCanvas.gamePlaying.m_camPosX = (this.ogMember.moveX - this.ogMember.drawX);
				}
				this.caiLv = d.readByte();
				this.caiexpMin = d.readInt();
				this.caiexpMax = d.readInt();

				byte a = d.readByte();
				if (a > 0) {
					Member Mdog = new Member();
					Mdog.type = 2;
					Mdog.ogmUID = d.readInt();
					Mdog.ogmSex = d.readByte();
					Mdog.ogmName = d.readUTF();
					Mdog.index = 1;
					Mdog.ogmLevel = -1;
					Mdog.moveX = ((short)(this.theCanvas.MapMaxX - 130));
					short s = (short)(Mdog.moveX - this.theCanvas.gamePlaying.m_camPosX);
					Mdog.newX = s;
					Mdog.drawX = s;
					Mdog.drawY = 0;
					Mdog.newY = (Mdog.moveY = Mdog.drawY);
					this.theCanvas.gamePlaying.loadImages(Mdog);
					this.theCanvas.gameNongchang.Dog = Mdog;
					this.theCanvas.gamePlaying.all_Element.addElement(Mdog);
					Mdog.ani.setAction(0);
				}
				byte leng = d.readByte();
				if ((this.theCanvas.gameHome.playerLandID == this.ogMember.ogmUID) && (leng < this.theCanvas.gameNongchang.caidi.length)) {
					this.theCanvas.gameNongchang.caidi[leng] = 7;
				}
				if ((leng > this.theCanvas.gameNongchang.caidi.length) || (leng > this.theCanvas.gameNongchang.V_seed.length)) {
					throw new IOException("land count out of range: " + leng);
				}
				for (int i = 0; i < leng; i++) {
					byte b = d.readByte();
					this.theCanvas.gameNongchang.caidi[i] = b;

					if ((b != 0) && (b != 6)) {
						Member seed = this.theCanvas.gameNongchang.V_seed[i];
						seed.ogmName = d.readUTF();
						seed.type = d.readShort();
						seed.ogmSex = d.readShort();
						seed.season = d.readByte();

						seed.growth = d.readByte();
						if (seed.growth == 0) {
							seed.caoNum = d.readByte();
							seed.chongNum = d.readByte();
							seed.grassState = d.readByte();
						}
						seed.AttackNum = d.readByte();

						seed.drawX = ((short)((ICanvas.ScreenWidth - 480) / 2 + 12 + (i / 3 * 66) + 33));
						seed.drawY = (short)(i % 3 * 53 + 45);
						seed.npcXY = ((short)i);
						
						if (seed.growth == 0) {
							seed.timeS = d.readInt();
						} else if ((seed.growth == 1) || (seed.growth == 2) || (seed.growth == 3)) {
							seed.chongNum = 0;
							seed.caoNum = 0;
							seed.grassState = 0;
							seed.maxNUM = d.readByte();
							seed.NUM = d.readByte();
							if (seed.growth == 2) {
								if (this.theCanvas.gameHome.playerLandID == this.ogMember.ogmUID) {
									this.theCanvas.gameNongchang.V_seed[i].ifDiaoyu = false;
								}
								else {
									this.theCanvas.gameNongchang.V_seed[i].ifDiaoyu = true;
								}
							}
						}
						if (seed.AttackNum <= 1) {
							seed.iImageRole = Image.createImage("/cai" + seed.AttackNum + ".png");
							if (seed.iImageRole == null)
								seed.iImageRole = Image.createImage("/cai1.png");
						}
						else {
							seed.iImageRole = Image.createImage("/cai"+ seed.ogmSex + seed.AttackNum + ".png");
							if (seed.iImageRole == null) {
								seed.iImageRole = Image.createImage("/cai"+ seed.ogmSex + "2.png");
							}
						}
						this.theCanvas.gameNongchang.V_cai.addElement(seed);
						this.theCanvas.gamePlaying.all_Element.addElement(seed);
					}
				}
				if (this.theCanvas.gameHome.playerLandID == this.ogMember.ogmUID) {
					d.readByte();
				}
			}
			break;
		case 34076:
			loadPlayer(d);
			break;
		case 34077: 
			this.netStatus = d.readByte();
			break;
		case 34078: 
			this.netStatus = d.readByte();
			break;
		case 34079: 
			this.netStatus = d.readByte();
			if (this.netStatus == 0) {
				this.copyType = 0;
				this.toMap = -1;
				if (this.theCanvas.gameHome.playerLandID == this.ogMember.ogmUID)
					this.theCanvas.gameHome.homeName = "我的鱼塘";
				else {
					this.theCanvas.gameHome.homeName = ("" + this.theCanvas.gameHome.playerName);
				}
				this.theCanvas.gameHome.clear();
				this.theCanvas.gameHome.igInit();
				this.theCanvas.gameHome.clearHome(this.theCanvas.gameHome.nowCanvas);
				this.theCanvas.gameYutang = new GameYutang(this.theCanvas, this);
				this.theCanvas.gameYutang.igInit();
				this.theCanvas.gameHome.nowCanvas = this.theCanvas.gameYutang;

				InitIMG.clearAllImage();

				this.ogMember.moveX = d.readShort();
				this.ogMember.drawY = d.readShort();
				this.theCanvas.beijingX = (-this.theCanvas.gamePlaying.m_camPosX);
				// the fish pond always uses map 201; the server's map index is skipped
				short index = 201;
				d.readShort();
				this.tianqi = d.readByte();

				if (this.mapindex != index) {
					this.mapindex = index;
					this.theCanvas.changMap(this.mapindex, this.mapindex, " ");
				}
				this.theCanvas.MapMaxX = d.readShort();
				if (this.ogMember.moveX < ICanvas.ScreenWidth / 2) {
					this.ogMember.drawX = this.ogMember.moveX;
					this.theCanvas.gamePlaying.m_camPosX = 0;
				}
				else if (this.theCanvas.MapMaxX - ICanvas.ScreenWidth / 2 < this.ogMember.moveX) {
					this.ogMember.drawX =(short)(ICanvas.ScreenWidth - (this.theCanvas.MapMaxX - this.ogMember.moveX));

					this.theCanvas.gamePlaying.m_camPosX = (this.theCanvas.MapMaxX - ICanvas.ScreenWidth);
				} else {
					this.ogMember.drawX = (short)(ICanvas.ScreenWidth / 2);

					this.theCanvas.gamePlaying.m_camPosX = (this.ogMember.moveX - this.ogMember.drawX);
				}
				this.yutangState = d.readByte();
				this.caiLv = d.readByte();
				this.caiexpMin = d.readInt();
				this.caiexpMax = d.readInt();

				byte leng = 0;
				leng = d.readByte();
				int i;
				for (i = 0; i < leng; i++) {
					Member Mster = new Member();

					Mster.npcXY = d.readByte();
					Mster.ogmName = d.readUTF();
					Mster.type = d.readShort();
					Mster.ogmSex = d.readShort();
					Mster.growth = d.readByte();
					Mster.AttackNum = d.readByte();
					if (Mster.growth == 0)
						Mster.timeS = d.readInt();
					else {
						Mster.maxNUM = d.readByte();	
					    Mster.NUM = d.readByte();
					}
					if (this.theCanvas.getRandomInt(0, 1) == 0)
						Mster.transform = 0;
					else
						Mster.transform = 2;
					Mster.drawX = ((short)this.theCanvas.getRandomInt(0, ICanvas.ScreenWidth));

					Mster.drawY = ((short)this.theCanvas.getRandomInt(ICanvas.ScreenHeight - 240, ICanvas.ScreenHeight - 70));

					Mster.speedX = ((byte)this.theCanvas.getRandomInt(1, 5));

					if (Mster.AttackNum <= 1) {
						Mster.iImageRole = InitIMG.getImage("/yu" + Mster.ogmSex + "2.png");
						if (Mster.iImageRole == null)
							Mster.iImageRole = InitIMG.getImage("/yu1012.png");
					}
					else {
						Mster.iImageRole = InitIMG.getImage("/yu" + Mster.ogmSex + Mster.AttackNum + ".png");

						if (Mster.iImageRole == null){
							Mster.iImageRole = Image.createImage("/yu" + Mster.ogmSex + "2.png");
						}
					}

					this.theCanvas.gameYutang.V_yu.addElement(Mster);
					this.theCanvas.gamePlaying.all_Element.addElement(Mster);
				}

				byte ljleng = 0;
				ljleng = d.readByte();
				for (i = 0; i < ljleng; i++) {
					Member member = new Member();

					member.npcXY = d.readByte();
					member.ogmName = d.readUTF();
					member.type = d.readShort();
					member.ogmSex = d.readShort();
					if (this.theCanvas.getRandomInt(0, 1) == 0)
						member.transform = 0;
					else
						member.transform = 2;
					member.drawX = ((short)this.theCanvas.getRandomInt(0, ICanvas.ScreenWidth));

					member.drawY = ((short)this.theCanvas.getRandomInt(ICanvas.ScreenHeight - 240, ICanvas.ScreenHeight - 70));

					member.speedX = ((byte)this.theCanvas.getRandomInt(1, 3));
					this.theCanvas.gamePlaying.loadImages(member);

					this.theCanvas.gameYutang.V_laji.addElement(member);
					this.theCanvas.gamePlaying.all_Element.addElement(member);
				}

				if (d.readByte() > 0) {
					this.theCanvas.gamePlaying.Dog = new Member();
					this.theCanvas.gamePlaying.Dog.type = 3;
					this.theCanvas.gamePlaying.Dog.workID = -100;
					this.theCanvas.gamePlaying.Dog.ogmUID = d.readInt();
					this.theCanvas.gamePlaying.Dog.ogmSex = d.readByte();
					this.theCanvas.gamePlaying.Dog.ogmName = d.readUTF();
					this.theCanvas.gamePlaying.Dog.Gold = d.readInt();
					this.theCanvas.gamePlaying.Dog.index = 1;
					this.theCanvas.gamePlaying.Dog.ogmLevel = -1;
					this.theCanvas.gamePlaying.Dog.moveX =(short)(this.theCanvas.MapMaxX - 130);
					this.theCanvas.gamePlaying.Dog.newX = this.theCanvas.gamePlaying.Dog.drawX = (short)(this.theCanvas.gamePlaying.Dog.moveX - this.theCanvas.gamePlaying.m_camPosX);

					this.theCanvas.gamePlaying.Dog.drawY = 1;

					this.theCanvas.gamePlaying.Dog.newY = (this.theCanvas.gamePlaying.Dog.moveY = this.theCanvas.gamePlaying.Dog.drawY);

					this.theCanvas.gamePlaying.loadImages(this.theCanvas.gamePlaying.Dog);
					this.theCanvas.gamePlaying.all_Element.addElement(this.theCanvas.gamePlaying.Dog);
					setNPCFunc(this.theCanvas.gamePlaying.Dog);
				}
				if (this.theCanvas.gameHome.playerLandID == this.ogMember.ogmUID) {
					d.readByte();
				}
				
			}
			break;
		case 34105:
			this.netStatus = d.readByte();
			if (this.netStatus == 0) {
				byte landID = d.readByte();
				Member Mster = new Member();
				Mster.timeS = d.readInt();
				Mster.growth = 0;
				Mster.npcXY = ((short)landID);

				byte yangB = d.readByte();
				if (this.theCanvas.gameHome.Goods.size() > 0) {
					for (int i = 0; i < this.theCanvas.gameHome.Goods.size(); i++) {
						if (((Goods)this.theCanvas.gameHome.Goods.elementAt(i)).EquipUID == Integer.parseInt((String)this.mgHasttable.get("seedID"))) {
							Mster.ogmName = ((IEquip)this.theCanvas.gameHome.Goods.elementAt(i)).EquipName;
							Mster.ogmSex =((IEquip)this.theCanvas.gameHome.Goods.elementAt(i)).ImgID;

							((IEquip)this.theCanvas.gameHome.Goods.elementAt(i)).EquipNum -= 1;
							if (((IEquip)this.theCanvas.gameHome.Goods.elementAt(i)).EquipNum <= 0) {
								this.theCanvas.gameHome.Goods.removeElementAt(i);
								this.theCanvas.gameHome.goodsIndex = -1;
								this.theCanvas.Icon[1] = 10009;
								this.theCanvas.commonString = null;
							}
							break;
						}
					}
				}
				Mster.type = 16;
				Mster.AttackNum = 1;
				if (this.theCanvas.getRandomInt(0, 1) == 0)
					Mster.transform = 0;
				else {
					Mster.transform = 2;
				}
				Mster.drawX = ((short)this.theCanvas.getRandomInt(0, ICanvas.ScreenWidth));

				Mster.drawY = ((short)this.theCanvas.getRandomInt(ICanvas.ScreenHeight - 240, ICanvas.ScreenHeight - 70));

				Mster.speedX = ((byte)this.theCanvas.getRandomInt(1, 5));
				this.theCanvas.gamePlaying.loadImages(Mster);
				this.theCanvas.gameYutang.V_yu.addElement(Mster);
				this.theCanvas.gamePlaying.all_Element.addElement(Mster);

				this.caiexpMin += yangB;
				this.theCanvas.gameHome.V_exp.addElement(yangB+"");
				this.gameInfo = ("养" + Mster.ogmName + "成功!");
				this.theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
			} else {
				this.theCanvas.gameHome.goodsIndex = -1;
				this.theCanvas.Icon[1] = 10009;
				this.gameInfo = d.readUTF();
				this.theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
			}
			break;
		case 34106: {
			this.netStatus = d.readByte();
			byte index = Byte.parseByte((String)this.theCanvas.gameHome.V_landID.elementAt(0));
			this.theCanvas.gameHome.V_landID.removeElementAt(0);
			Member m = null;
			for (int i = 0; i < this.theCanvas.gamePlaying.all_Element.size(); i++) {
				if ((this.theCanvas.gamePlaying.all_Element.elementAt(i).type == 16) && (this.theCanvas.gamePlaying.all_Element.elementAt(i).npcXY == index)) {
					m = this.theCanvas.gamePlaying.all_Element.elementAt(i);
				}
			}
			byte zt = 0;
			if (this.netStatus == 0) {
				zt = d.readByte();
				m.timeS = d.readInt();
			} else if (this.netStatus == 1) {
				zt = d.readByte();
				m.maxNUM = d.readByte();
				m.NUM = d.readByte();
				m.growth = 1;
			}
			if (m.AttackNum != zt) {
				m.AttackNum = zt;
				m.iImageRole = InitIMG.getImage("/yu" + m.ogmSex + m.AttackNum + ".png");
				if (m.iImageRole == null)
					m.iImageRole = Image.createImage("/yu" + m.ogmSex + "2.png");
			}
			break;
		}
		case 34115:
			this.netStatus = d.readByte();
			if (this.netStatus >= 0) {
				byte landID = checkIndex(d.readByte(), this.theCanvas.gameNongchang.V_seed.length);
				byte zt = d.readByte();
				Member seed = this.theCanvas.gameNongchang.V_seed[landID];
				if (this.netStatus == 0) {
					this.theCanvas.gameNongchang.V_seed[landID].timeS = d.readInt();
				} else if (this.netStatus == 1) {
					// one byte sets both the maximum and the current count
					byte num = d.readByte();
					seed.maxNUM = num;
					seed.NUM = num;
					seed.growth = 1;
					seed.chongNum = 0;
					seed.caoNum = 0;
					seed.grassState = 0;
				}
				if (seed.AttackNum != zt) {
					seed.AttackNum = zt;
					seed.iImageRole = Image.createImage("/cai" + seed.ogmSex + seed.AttackNum + ".png");
					if (seed.iImageRole == null){
						seed.iImageRole = Image.createImage("/cai" + seed.ogmSex + "2.png");
					}
				}
				this.gameInfo = "施肥成功!";
				this.theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
			} else if (this.netStatus == -1) {
				this.theCanvas.gameHome.huafeiIndex = -1;
				this.theCanvas.Icon[0] = 10008;
				this.gameInfo = d.readUTF();
				this.theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
			}
			break;
		case 34116:
			this.netStatus = d.readByte();
			if (this.netStatus >= 0) {
				byte landID = d.readByte();
				byte zt = d.readByte();
				Member yu = null;
				for (int i = 0; i < this.theCanvas.gameYutang.V_yu.size(); i++) {
					if (((Member)this.theCanvas.gameYutang.V_yu.elementAt(i)).npcXY == landID) {
						yu = (Member)this.theCanvas.gameYutang.V_yu.elementAt(i);
						break;
					}
				}
				if (this.netStatus == 0) {
					yu.timeS = d.readInt();
				} else if (this.netStatus == 1) {
					// one byte sets both the maximum and the current count
					byte num = d.readByte();
					yu.maxNUM = num;
					yu.NUM = num;
					yu.growth = 1;
				}
				if (yu.AttackNum != zt) {
					yu.AttackNum = zt;
					yu.iImageRole = InitIMG.getImage("/yu" + yu.ogmSex + yu.AttackNum + ".png");
					if (yu.iImageRole == null){
						yu.iImageRole = Image.createImage("/yu" + yu.ogmSex + "2.png");
					}
				}
				this.gameInfo = "催生成功!";
				this.theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
			} else if (this.netStatus == -1) {
				this.theCanvas.Icon[0] = 10008;
				this.gameInfo = d.readUTF();
				this.theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
			}
			break;
		case 35015:
			this.netStatus = d.readByte();
			this.gameInfo = d.readUTF();
			if (this.netStatus == 0) {
				this.money = d.readInt();
				this.ogMember.expMin = d.readInt();

				this.caiLv += 1;
			}
			break;	
		}
		
		return false;
	}

  /**
   * Reads one attack packet. The stream has no length prefix, so every field must be read in order
   * even when no member matches.
   */
  private void cmd34061(DataInputStream dataIn)
      throws IOException {
    byte attackType = dataIn.readByte();
    int AttackID = dataIn.readInt();
    Member fighter;
    short X;
    short Y;
    // Coordinates follow the attacker ID for the local player and ordinary players, but not for a
    // type-2 boss.
    if (ogMember.ogmUID == AttackID) {
      fighter = ogMember;
      X = dataIn.readShort();
      Y = dataIn.readShort();
      fighter.newX = X;
      fighter.newY = Y;
    } else if (attackType == 2) {
      fighter = getMember(theCanvas.gamePlaying.V_BOSS, AttackID);
      if (fighter != null) {
        fighter.npcXY = 6;
      }
    } else {
      // X and Y are read even if the player is not found, so the later fields stay aligned.
      fighter = getMember(theCanvas.gamePlaying.V_Player, AttackID);
      X = dataIn.readShort();
      Y = dataIn.readShort();
      if (fighter != null) {
        fighter.npcXY = 6;
        fighter.newX = X;
        fighter.newY = Y;
      }
    }
    byte MagicType = dataIn.readByte();
    int i;
    // Cooldowns restart only for the local player's own casts. A pending skillUse entry is matched
    // by magicInjury, and its freetime is stored times ten, e.g. 3 becomes 30.
    if ((fighter != null) && (fighter.ogmUID == ogMember.ogmUID)) {
      for (i = 0; i < theCanvas.skillUse.size(); i++) {
        if (MagicType == ((Magic) theCanvas.skillUse
            .elementAt(i)).magicInjury) {
          boolean isremove = false;
          int j;
          for (j = 0; (theCanvas.skillStorage != null)
              && (j < theCanvas.skillStorage
              .size()); j++) {
            Magic magicSelect = (Magic) theCanvas.skillStorage
                .elementAt(j);
            if (magicSelect.EquipUID == ((Magic) theCanvas.skillUse
                .elementAt(i)).EquipUID) {
              magicSelect.freetimeCD = ((short) (((Magic) theCanvas.skillUse
                  .elementAt(i)).freetime * 10));
              magicSelect.h_time = 1;
              magicSelect.h = ((Magic) theCanvas.skillUse
                  .elementAt(i)).h_time;
              isremove = true;
            }
          }
          // Equipped skill slots (magicType 2) get the same cooldown as the stored copy.
          for (j = 0; j < 8; j++) {
            if ((theCanvas.magicType[j] == 2)
                && ((Magic) theCanvas.magicVectors
                .elementAt(j) != null)) {

              Magic magicSelect = (Magic) theCanvas.magicVectors
                  .elementAt(j);
              if (magicSelect.EquipUID == ((Magic) theCanvas.skillUse
                  .elementAt(i)).EquipUID) {
                magicSelect.freetimeCD = ((short) (((Magic) theCanvas.skillUse
                    .elementAt(i)).freetime * 10));
                magicSelect.h_time = 1;
                magicSelect.h = ((Magic) theCanvas.skillUse
                    .elementAt(i)).h_time;

              }
            }
          }

          // The pending entry is removed only when skillStorage held the matching EquipUID.
          if (isremove) {
            theCanvas.skillUse.removeElementAt(i);
          }

        }
      }
    }
    byte cont = dataIn.readByte();
    GameInput.Info(new StringBuilder().append(
        "魔法类型：").append(MagicType).toString());
    GameInput.Info(new StringBuilder().append(
        "挨打数量：").append(cont).toString());
    if (fighter != null) {
      GameInput.Info(new StringBuilder().append(
          "fighter name:").append(fighter.ogmName)
          .toString());
      execuJiNeng(fighter, MagicType);
    }
    // One record per target, read as type, ID, HP value and hit type.
    for (i = 0; i < cont; i++) {
      byte typeB = dataIn.readByte();
      int AttacktedID = dataIn.readInt();
      // This is the target's HP after the hit, not the damage. It is assigned to meHP below, so
      // damage is meHP minus this value, e.g. 500 and 420 give 80.
      int ReduceHP = dataIn.readInt();
      byte attackedType = dataIn.readByte();
      int ogmUID = ogMember.ogmUID;

      // A locked target that reaches zero HP clears the lock and its timer.
      if ((ReduceHP <= 0) && (theCanvas.gamePlaying.ifSetMubiao)
          && (theCanvas.gamePlaying.killerID == AttacktedID)) {

        theCanvas.gamePlaying.ifSetMubiao = false;
        theCanvas.gamePlaying.killerID = 0;
        theCanvas.gamePlaying.killTime = 0;
      }
      Member monster;
      if (ogMember.ogmUID == AttacktedID) {
        monster = ogMember;
        if (ReduceHP <= 0) {
          theCanvas.gamePlaying.ifDie = true;
          // Records the attacker's name so the death screen can show who killed the local player.
          for (int e = 0; e < theCanvas.gamePlaying.all_Element
              .size(); e++) {
            if ((theCanvas.gamePlaying.all_Element
                .elementAt(e)).ogmUID == AttackID) {
              this.killerName = (theCanvas.gamePlaying.all_Element
                  .elementAt(e)).ogmName;
              break;
            }
          }

        }

      } else if (typeB == 2) {
        monster = getMember(theCanvas.gamePlaying.V_BOSS,
            AttacktedID);
        // A boss listed as its own target with hit type 0 goes back to npcXY 0.
        if ((fighter != null)
            && (monster != null)
            && (fighter.ogmUID == monster.ogmUID)
            && (attackedType == 0)) {
          fighter.npcXY = 0;
        }
      } else {
        monster = getMember(theCanvas.gamePlaying.V_Player,
            AttacktedID);
      }
      if (monster != null) {
        monster.attackedType = attackedType;

        if ((monster.attackedType != 3) && (MagicType != -1)
            && (fighter != null)) {
          fighter.magicType = MagicType;
          zhongzhao(fighter, monster, fighter.magicType);
        }
        // Each non-type-3 hit on the local player queues an entry in V_LR and sends 34078.
        if ((monster.attackedType != 3) && (MagicType != -1)
            && (monster.ogmUID == ogMember.ogmUID)) {
          theCanvas.gamePlaying.V_LR.addElement("1");
          gameSendCmd(34078, false);
        }

        // Hit animation and HP display run only if the new HP is not above the current HP, and
        // either the attacker is someone else or MagicType is 1.
        if (((fighter != null) && (monster != null)
            && (monster.meHP >= ReduceHP) && (fighter.ogmUID != monster.ogmUID))
            || ((monster != null) && (monster.meHP >= ReduceHP) && (MagicType == 1))) {
          if (typeB == 0) {
            if ((monster.ani != null)
                && (monster.ani.actionIndex != 4)) {
              theCanvas.gamePlaying.setMemberAction(monster, 2);
            }
            theCanvas.gamePlaying.setMagic(monster);
          } else {
            if ((monster.ani != null)
                && (monster.ani.actionIndex != 4)) {
              monster.ani.setAction(monster.ACT[2]);
            }
            theCanvas.gamePlaying.setMagic(monster);
          }
          theCanvas.gamePlaying.AttackHP(monster, monster.meHP
              - ReduceHP);
        }
        if (monster != null) {
          GameInput.Info(new StringBuilder().append(
              "monster id:")
              .append(monster.ogmUID)
              .append(",monster name:")
              .append(monster.ogmName)
              .append(",掉了").append(monster.meHP - ReduceHP)
              .append("血！！！").append("攻击类型：")
              .append((int) monster.attackedType).toString());
        }
        // Must come after the damage display above, which still needs the old meHP.
        monster.meHP = ReduceHP;
        int ii;
        // A type-0 member other than the local player that brings the local player to zero HP is
        // remembered in chouren.
        if ((monster.ogmUID == ogMember.ogmUID)
            && (fighter != null) && (fighter.type == 0)
            && (fighter.ogmUID != ogMember.ogmUID)
            && (monster.meHP <= 0)) {
          boolean ifchouren = false;
          for (ii = 0; ii < this.chouren.size(); ii++) {
            if (((Member) this.chouren.elementAt(ii)).ogmUID == fighter.ogmUID) {
              ifchouren = true;
              break;
            }
          }
          if (!ifchouren) {
            this.chouren.addElement(fighter);
          }
        }
      }
    }
  }

  /**
   * Unpacks five decimal digits, e.g. 10110 gives flags 1, 0, 1, 1, 0 from bindDiuqi to
   * bindJiaoyi. A short caps the top digit at 3.
   */
  public void bind(IEquip equip, short bind) {
    equip.bindDiuqi = ((byte) (bind / 10000));
    equip.bindChushou = ((byte) (bind % 10000 / 1000));
    equip.bindZengsong = ((byte) (bind % 1000 / 100));
    equip.bindJuntuan = ((byte) (bind % 100 / 10));
    equip.bindJiaoyi = ((byte) (bind % 10));
  }

  /**
   * The local player's UID always returns ogMember, whatever vector is passed. Returns null if the
   * UID is not in the vector.
   */
  public Member getMember(Vector members, int playID) {
    if (ogMember.ogmUID != playID) {
      for (int i = 0; i < members.size(); i++) {
        if (((Member) members.elementAt(i)).ogmUID == playID) {
          return (Member) members.elementAt(i);
        }
      }
    } else {
      return ogMember;
    }
    return null;
  }

  /**
   * Ones digit goes to qiangduo and tens digit to yinshen, e.g. 21 gives 1 and 2.
   */
  private void buff(Member thePlayer, int buff) {
    thePlayer.qiangduo = ((byte) (buff % 10));
    thePlayer.yinshen = ((byte) (buff / 10));

  }

  /**
   * Sets up a duel. Slot 0 is copied from the local player at full HP, left of centre. Slot 1 is
   * read from the stream, right of centre.
   */
  private void initFightMsg(DataInputStream dataIn)
      throws IOException {
    theCanvas.fightMember = new Member[2];
    theCanvas.fightMember[0] = new Member();
    theCanvas.fightMember[0].ogmUID = ogMember.ogmUID;
    theCanvas.fightMember[0].ogmName = ogMember.ogmName;
    theCanvas.fightMember[0].ogmSex = ogMember.ogmSex;
    theCanvas.fightMember[0].ogmType = ogMember.ogmType;
    theCanvas.fightMember[0].ogmLevel = ogMember.ogmLevel;
    theCanvas.fightMember[0].meMaxHP = ogMember.meMaxHP;
    theCanvas.fightMember[0].meHP = ogMember.meMaxHP;
    theCanvas.fightMember[0].worldID = ogMember.worldID;
    theCanvas.fightMember[0].workID = ogMember.workID;
    theCanvas.fightMember[0].wuqiType = ogMember.wuqiType;
    theCanvas.fightMember[0].wuqi = ogMember.wuqi;
    theCanvas.fightMember[0].yifu = ogMember.yifu;
    theCanvas.fightMember[0].isMa = ogMember.isMa;

    theCanvas.fightMember[0].drawX = ((short) (ICanvas.ScreenWidth / 2 - 75));
    theCanvas.fightMember[0].drawY = ((short) (ICanvas.ScreenHeight / 2 + 75));
    theCanvas.fightMember[0].transform = 2;
    theCanvas.fightMember[0].speedX = 10;
    theCanvas.fightMember[0].ifbianXing = false;

    theCanvas.gamePlaying.loadImages(theCanvas.fightMember[0]);
    theCanvas.gamePlaying.loadWq(theCanvas.fightMember[0]);
    theCanvas.fightMember[0].ACT = theCanvas.gamePlaying.PlayerACT;

    theCanvas.fightMember[1] = new Member();
    theCanvas.fightMember[1].ogmUID = dataIn.readInt();
    theCanvas.fightMember[1].ogmName = dataIn.readUTF();
    theCanvas.fightMember[1].ogmSex = dataIn.readByte();
    theCanvas.fightMember[1].ogmType = dataIn.readByte();
    theCanvas.fightMember[1].ogmLevel = dataIn.readShort();
    theCanvas.fightMember[1].meMaxHP = dataIn.readInt();
    theCanvas.fightMember[1].meHP = dataIn.readInt();
    theCanvas.fightMember[1].worldID = dataIn.readByte();
    theCanvas.fightMember[1].workID = dataIn.readByte();
    theCanvas.fightMember[1].wuqiType = dataIn.readByte();
    theCanvas.fightMember[1].wuqi = dataIn.readByte();
    theCanvas.fightMember[1].yifu = dataIn.readByte();
    // Skipped byte keeps the stream aligned for isMa.
    dataIn.readByte();
    theCanvas.fightMember[1].isMa = dataIn.readByte();

    theCanvas.fightMember[1].drawX = ((short) (ICanvas.ScreenWidth / 2 + 75));
    theCanvas.fightMember[1].drawY = ((short) (ICanvas.ScreenHeight / 2 + 75));
    theCanvas.fightMember[1].transform = 0;
    theCanvas.fightMember[1].speedX = 10;
    theCanvas.fightMember[1].ifbianXing = false;

    theCanvas.gamePlaying.loadImages(theCanvas.fightMember[1]);
    theCanvas.gamePlaying.loadWq(theCanvas.fightMember[1]);
    theCanvas.fightMember[1].ACT = theCanvas.gamePlaying.PlayerACT;

    this.killerName = dataIn.readUTF();

    // Pet fields follow only when the flag byte is 1. The image path is built from the pet number.
    for (int i = 0; i < 2; i++) {
      theCanvas.fightMember[i].fightHavePet = dataIn.readByte();
      if (theCanvas.fightMember[i].fightHavePet == 1) {
        theCanvas.fightMember[i].fightPetImg = dataIn.readByte();
        theCanvas.fightMember[i].fightPetName = dataIn
            .readUTF();
        theCanvas.fightMember[i].fightPet = Image
            .createImage(new StringBuilder().append(
                "/pet_").append(
                (int) theCanvas.fightMember[i].fightPetImg)
                .append(".png").toString());
      }
    }
    theCanvas.fightMember[0].fightXiuWei = dataIn.readInt();
    this.challengerTips = dataIn.readUTF();
    this.victorTips = dataIn.readUTF();

    theCanvas.fightMsg = new FightMsg[1];
    theCanvas.fightMsg[0] = new FightMsg();
    // Any netStatus other than 0 or 1 leaves fightID at its default.
    if (this.netStatus == 0) {
      theCanvas.fightMsg[0].fightID = ogMember.ogmUID;
    } else if (this.netStatus == 1) {
      theCanvas.fightMsg[0].fightID = theCanvas.fightMember[1].ogmUID;

    }
    // fightType must be present in mgHasttable as a numeric string, or parseByte throws
    // NumberFormatException.
    if (Byte.parseByte((String) this.mgHasttable.get("fightType")) == 0) {
      theCanvas.fightMsg[0].fightType = 0;
    } else if (this.netStatus == 1) {
      theCanvas.fightMsg[0].fightType = 1;
      // For a non-zero fight type with netStatus 1, slot 0 is set to isMa -1, and its images are
      // reloaded to match.
      theCanvas.fightMember[0].isMa = -1;
      theCanvas.gamePlaying.loadImages(theCanvas.fightMember[0]);
      theCanvas.gamePlaying.loadWq(theCanvas.fightMember[0]);
    } else {
      theCanvas.fightMsg[0].fightType = 0;

    }
  }

  public void addMSG(SysMsg sysMsg) {
    if (!sysMsg.isRead) {
      if (sysMsg.type == 1) {
        isMSG = 2;
      } else if ((sysMsg.type == 4) || (sysMsg.type == 56)) {
        isMSG = 0;
      } else if (sysMsg.type == 2) {
        isMSG = 1;
      } else {
        isMSG = 2;
      }
    }
    theCanvas.msg.msgRemainNumber = 0;
    boolean isHave = false;
    int i;
    if ((sysMsg.type != 0) || (sysMsg.type != 10)) {
      for (i = 0; i < this.mailList.size(); i++) {
        // A message with the same sender ID replaces an earlier one if the body matches or the
        // sender is the fixed reward name. Nothing is added in that case.
        if ((sysMsg.type > 0)
            && (sysMsg.fromID == ((SysMsg) this.mailList.elementAt(i)).fromID)
            && ((sysMsg.body.equals(((SysMsg) this.mailList.elementAt(i)).body)) || (sysMsg.from
            .equals("领奖消息")))) {
          this.mailList.setElementAt(sysMsg, i);
          isHave = true;
          break;
        }
      }
    }
    if (!isHave) {
      // The list is newest first, so the last entry is dropped when full.
      if (this.mailList.size() >= this.maxMSGNum) {
        this.mailList.removeElementAt(this.maxMSGNum - 1);
      }
      this.mailList.insertElementAt(sysMsg, 0);
    }
    for (i = 0; i < this.mailList.size(); i++) {
      if (!((SysMsg) this.mailList.elementAt(i)).isRead) {
        theCanvas.msg.msgRemainNumber += 1;
      }
    }
    if (theCanvas.msg.msgRemainNumber == 0) {
      isMSG = -1;
    }
    // When menu 54 is open, the selection moves down one so it stays on the same message after the
    // insert.
    if ((theCanvas.gamePlaying.gameui != null)
        && (theCanvas.gamePlaying.gameui.igGameMenu == 54)
        && (!isHave)) {
      isMSG = -1;
      if (this.mailList.size() == 1) {
        theCanvas.ac.lineIndex = 0;
      } else {
        theCanvas.ac.lineIndex += 1;
      }
      theCanvas.gamePlaying.gameui
          .judgeSysMsgIndex(theCanvas.ac.getIndex());
    }
    // The sound plays on every call, including each message restored by readSysMsg.
    theCanvas.audioPlayer.startAudioMusic((byte) 58);
  }

  /**
   * Restores saved messages from a store named per UID. Each one passes through addMSG, so the cap
   * and duplicate rules apply.
   */
  public void readSysMsg() {
    byte[] recordData = (byte[]) null;
    try {
      RecordStore recordStore = RecordStore.openRecordStore(new StringBuilder().append(
          "YMZY_").append(ogMember.ogmUID).toString(), false);
      recordData = recordStore.getRecord(1);
      recordStore.closeRecordStore();
    } catch (RecordStoreException localRecordStoreException) {
      return;
    } catch (FileNotFoundException localFileNotFoundException) {
      // no stored messages; recordData stays null
    }

    if (recordData != null) {
      ByteArrayInputStream byteIn = new ByteArrayInputStream(
          recordData);
      DataInputStream dataIn = new DataInputStream(byteIn);
      try {
        // The count byte is signed, so a negative value reads no messages.
        int msgCount = dataIn.readByte();
        for (int i = 0; i < msgCount; i++) {
          SysMsg msg = new SysMsg();
          msg.type = dataIn.readByte();
          msg.fromID = dataIn.readInt();
          msg.fromTitle = dataIn.readUTF();
          msg.from = dataIn.readUTF();
          msg.body = dataIn.readUTF();

          msg.orderID = dataIn.readInt();
          msg.isRead = dataIn.readBoolean();
          // Sender ID -2 marks a trap message. It carries four extra fields and is forced to type
          // 99.
          if (msg.fromID == -2) {
            SysTrap theTrap = new SysTrap();
            theTrap.shiIndex = dataIn.readByte();
            theTrap.shiType = dataIn.readByte();
            theTrap.shiCount = dataIn.readInt();
            theTrap.shiRate = dataIn.readByte();
            msg.type = 99;
            msg.setTheTrap(theTrap);
          }
          // Type 9 stores a second orderID, which overwrites the first, and then bujianID.
          if (msg.type == 9) {
            msg.orderID = dataIn.readInt();
            msg.bujianID = dataIn.readInt();
          }

          addMSG(msg);
        }
        // The music setting is the last value after all messages.
        this.openMusicState = dataIn.readInt();
        dataIn.close();
        byteIn.close();
      } catch (IOException localIOException1) {
        // a truncated record ends reading silently
      }
    }
  }

  /**
   * Reads saved login info. If reading fails partway, the fields read so far keep their new
   * values.
   */
  public void readInfo() {
    byte[] userInfo = null;
    try {
      RecordStore recordStore = RecordStore.openRecordStore(
          "MYZY_UID", false);
      userInfo = recordStore.getRecord(1);
      recordStore.closeRecordStore();
      if (userInfo == null) {
        return;
      }
    } catch (Exception e) {
      return;
    }
    ByteArrayInputStream byteIn = new ByteArrayInputStream(userInfo);
    DataInputStream dataIn = new DataInputStream(byteIn);
    try {
      UID = dataIn.readInt();
      theCanvas.gameMenu.username = dataIn.readUTF();
      GameInput.inputString = theCanvas.gameMenu.username;
      theCanvas.gameWorld.NameString = MID = dataIn.readUTF();
      GameInput.inputString1 = MID;
      // "0" means no MID, but NameString and inputString1 keep "0".
      if (MID.equals("0")) {
        MID = "";
      }
      localID = dataIn.readByte();
      urlNetIndex = dataIn.readByte();
      // Negative indexes are reset to 0.
      if (urlNetIndex < 0) {
        urlNetIndex = 0;
      }
      urlIndex = dataIn.readByte();
      if (urlIndex < 0) {
        urlIndex = 0;
      }
      this.firstGame = dataIn.readBoolean();
      // Any player above level 1 is never treated as a first game.
      if (this.ogMember.ogmLevel > 1) {
        this.firstGame = false;
      }
      theCanvas.ifGoXinshou = dataIn.readBoolean();
      dataIn.close();
      byteIn.close();
    } catch (Exception localException1) {
    }
  }

    /**
     * Record layout: int UID, UTF username, UTF MID, byte localID, byte server id, byte urlIndex,
     * boolean firstGame, boolean ifGoXinshou. Any reader must take the fields in this order.
     */
    public final void writeInfo() {
        ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
        DataOutputStream dataoutputstream = new DataOutputStream(bytearrayoutputstream);
        try {
            dataoutputstream.writeInt(UID);
            dataoutputstream.writeUTF(theCanvas.gameMenu.username);
            dataoutputstream.writeUTF(MID);
            dataoutputstream.writeByte(localID);
            // netSvrID must be non-null and hold an entry at urlIndex. Otherwise the exception
            // ends the try, and only the fields written so far are stored.
            dataoutputstream.writeByte(netSvrID[urlIndex]);
            dataoutputstream.writeByte(urlIndex);
            dataoutputstream.writeBoolean(firstGame);
            dataoutputstream.writeBoolean(theCanvas.ifGoXinshou);

            dataoutputstream.close();
            bytearrayoutputstream.close();
        } catch (Exception exception) {
        }
        byte abyte0[] = bytearrayoutputstream.toByteArray();
        try {
            // Deleting first matters because addRecord appends. Without it the old record would
            // stay as record 1.
            RecordStore.deleteRecordStore("MYZY_UID");
        } catch (RecordStoreException recordstoreexception) {
        }
        try {
            RecordStore recordstore = RecordStore.openRecordStore("MYZY_UID", true);
            recordstore.addRecord(abyte0, 0, abyte0.length);
            recordstore.closeRecordStore();
        } catch (RecordStoreException recordstoreexception1) {
        } catch (FileNotFoundException exception1) {
        }
    }

    /**
     * If the store is missing, serverURL and ifcmwap keep their current values. If the read fails
     * after readUTF, serverURL is updated but ifcmwap is not.
     */
    public void readServerURL() {
        if (ifDebug) {
            return;
        }
        byte abyte0[] = (byte[]) null;
        try {
            RecordStore recordstore = RecordStore.openRecordStore("MYZY_URL", false);
            abyte0 = recordstore.getRecord(1);
            recordstore.closeRecordStore();
        } catch (RecordStoreException recordstoreexception) {
            return;
        } catch (FileNotFoundException exception) {
        }
        ByteArrayInputStream bytearrayinputstream = new ByteArrayInputStream(abyte0);
        DataInputStream datainputstream = new DataInputStream(bytearrayinputstream);
        try {
            serverURL = datainputstream.readUTF();
            serverURLDirect = serverURLbak = serverURL;
            ifcmwap = datainputstream.readBoolean();
            datainputstream.close();
            bytearrayinputstream.close();
        } catch (Exception ioexception) {
        }
    }

    /**
     * Reads the per-member slot list saved by writeSkillIcon. The fields of each entry must match
     * the write order exactly.
     */
    public void readSkillIcon() {
        byte abyte0[] = (byte[]) null;
        try {
            RecordStore recordstore = RecordStore.openRecordStore("MYZY_Skill" + ogMember.ogmUID, false);
            abyte0 = recordstore.getRecord(1);
            recordstore.closeRecordStore();
        } catch (RecordStoreException recordstoreexception) {
            // With no saved store there is nothing to parse, so only the fixed entry in slot 0 is
            // installed.
            addFixed();
            return;
        } catch (FileNotFoundException exception) {
        }
        ByteArrayInputStream bytearrayinputstream = new ByteArrayInputStream(abyte0);
        DataInputStream datainputstream = new DataInputStream(bytearrayinputstream);
        try {
            // the record starts with the marker byte 101
            if (datainputstream.readByte() == 101) {
                theCanvas.magicVectors = null;
                theCanvas.magicType = null;

                // The count comes back as a signed byte, so it matches the written length only
                // while that length stays below 128.
                byte size = datainputstream.readByte();
                theCanvas.magicVectors = new Vector<Object>();
                theCanvas.magicType = new byte[size];

                for (int i = 0; i < theCanvas.magicType.length; i++) {
                    theCanvas.magicType[i] = datainputstream.readByte();
                    if (theCanvas.magicType[i] != -1) {
                        if (theCanvas.magicType[i] == 2) {
                            Magic temp = new Magic();
                            temp.magicIndex = datainputstream.readByte();
                            temp.EquipUID = datainputstream.readInt();
                            temp.EquipName = datainputstream.readUTF();
                            temp.EquipDescribe = datainputstream.readUTF();
                            temp.level = datainputstream.readByte();
                            temp.ImgID = datainputstream.readByte();
                            temp.magicQuYU = datainputstream.readByte();
                            temp.freetime = datainputstream.readShort();
                            temp.magicMP = datainputstream.readShort();
                            temp.magicKuaiJie = datainputstream.readByte();
                            temp.magicInjury = datainputstream.readByte();
                            temp.magic_prop1 = datainputstream.readInt();
                            temp.magic_prop2 = datainputstream.readInt();
                            theCanvas.magicVectors.addElement(temp);
                        } else if (theCanvas.magicType[i] == 1) {
                            Goods temp = new Goods();
                            temp.equipKind = datainputstream.readByte();
                            temp.EquipUID = datainputstream.readInt();
                            temp.EquipIndex = datainputstream.readShort();
                            temp.ImgID = datainputstream.readShort();
                            temp.EquipName = datainputstream.readUTF();
                            temp.EquipDescribe = datainputstream.readUTF();
                            temp.GoodsSubType = datainputstream.readByte();
                            temp.EquipNum = datainputstream.readInt();
                            theCanvas.magicVectors.addElement(temp);
                        }
                    } else {
                        Magic temp = null;
                        theCanvas.magicVectors.addElement(temp);
                    }
                }
                // Placed after the loop, so slot 0 always holds the fixed entry, whatever was
                // saved there.
                addFixed();
                theCanvas.magicIndex = datainputstream.readByte();
                isFirstSkill = datainputstream.readBoolean();
                datainputstream.close();
                bytearrayinputstream.close();
            } else {
                // A record without the marker is dropped, so the next read takes the missing-store
                // path.
                addFixed();
                try {
                    RecordStore.deleteRecordStore("MYZY_Skill" + ogMember.ogmUID);
                } catch (Exception e) {
                }
            }
        } catch (IOException ioexception) {
            // The store is deleted on a parse failure, so the next call falls back to addFixed.
            // This call returns without installing the fixed entry.
            try {
                RecordStore.deleteRecordStore("MYZY_Skill" + ogMember.ogmUID);
            } catch (Exception e) {
            }
            return;
        }
    }

    /**
     * Overwrites slot 0 with a fixed type-2 entry. magicVectors must already have at least one
     * element and magicType must be non-empty, because setElementAt does not grow the Vector.
     */
    public void addFixed() {
        Magic temp = new Magic();
        temp.EquipUID = 0;
        temp.EquipName = "回城术";
        temp.ImgID = 12;
        temp.freetime = 120;
        temp.magicMP = 10;
        theCanvas.magicVectors.setElementAt(temp, 0);
        theCanvas.magicType[0] = 2;
    }

    public void writeSkillIcon() {
        try {
            // The first save skips the delete. If the delete throws, the flag goes back to true
            // and nothing is written, so the next call writes without deleting.
            if (!isFirstSkill) {
                RecordStore.deleteRecordStore("MYZY_Skill" + ogMember.ogmUID);
            }
        } catch (Exception ex) {
            isFirstSkill = true;
            return;
        }

        ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
        DataOutputStream dataoutputstream = new DataOutputStream(bytearrayoutputstream);
        try {
            dataoutputstream.writeByte(101);
            dataoutputstream.writeByte(theCanvas.magicType.length);
            for (int i = 0; i < theCanvas.magicType.length; i++) {
                dataoutputstream.writeByte(theCanvas.magicType[i]);
                if (theCanvas.magicType[i] != -1) {
                    if (theCanvas.magicType[i] == 2) {
                        dataoutputstream.writeByte(((Magic) theCanvas.magicVectors.elementAt(i)).magicIndex);
                        dataoutputstream.writeInt(((Magic) theCanvas.magicVectors.elementAt(i)).EquipUID);
                        dataoutputstream.writeUTF(((Magic) theCanvas.magicVectors.elementAt(i)).EquipName);
                        dataoutputstream.writeUTF(((Magic) theCanvas.magicVectors.elementAt(i)).EquipDescribe);
                        dataoutputstream.writeByte(((Magic) theCanvas.magicVectors.elementAt(i)).level);
                        dataoutputstream.writeByte(((Magic) theCanvas.magicVectors.elementAt(i)).ImgID);
                        dataoutputstream.writeByte(((Magic) theCanvas.magicVectors.elementAt(i)).magicQuYU);
                        // A nonzero freetime_temp is saved in place of freetime. readSkillIcon
                        // then loads it back into freetime.
                        if (((Magic) theCanvas.magicVectors.elementAt(i)).freetime_temp == 0) {
                            dataoutputstream.writeShort(((Magic) theCanvas.magicVectors.elementAt(i)).freetime);
                        } else {
                            dataoutputstream.writeShort(((Magic) theCanvas.magicVectors.elementAt(i)).freetime_temp);
                        }
                        dataoutputstream.writeShort(((Magic) theCanvas.magicVectors.elementAt(i)).magicMP);
                        dataoutputstream.writeByte(((Magic) theCanvas.magicVectors.elementAt(i)).magicKuaiJie);
                        dataoutputstream.writeByte(((Magic) theCanvas.magicVectors.elementAt(i)).magicInjury);
                        dataoutputstream.writeInt(((Magic) theCanvas.magicVectors.elementAt(i)).magic_prop1);
                        dataoutputstream.writeInt(((Magic) theCanvas.magicVectors.elementAt(i)).magic_prop2);
                    } else if (theCanvas.magicType[i] == 1) {
                        dataoutputstream.writeByte(((Goods) theCanvas.magicVectors.elementAt(i)).equipKind);
                        dataoutputstream.writeInt(((Goods) theCanvas.magicVectors.elementAt(i)).EquipUID);
                        dataoutputstream.writeShort(((Goods) theCanvas.magicVectors.elementAt(i)).EquipIndex);
                        dataoutputstream.writeShort(((Goods) theCanvas.magicVectors.elementAt(i)).ImgID);
                        dataoutputstream.writeUTF(((Goods) theCanvas.magicVectors.elementAt(i)).EquipName);
                        dataoutputstream.writeUTF(((Goods) theCanvas.magicVectors.elementAt(i)).EquipDescribe);
                        dataoutputstream.writeByte(((Goods) theCanvas.magicVectors.elementAt(i)).GoodsSubType);
                        dataoutputstream.writeInt(((Goods) theCanvas.magicVectors.elementAt(i)).EquipNum);
                    }
                }
            }
            dataoutputstream.writeByte(theCanvas.magicIndex);
            // Cleared before being written, so the stored flag is always false and later saves
            // delete the old store first.
            isFirstSkill = false;
            dataoutputstream.writeBoolean(isFirstSkill);
            dataoutputstream.close();
            bytearrayoutputstream.close();
        } catch (IOException exception) {
            return;
        }
        byte abyte0[] = bytearrayoutputstream.toByteArray();

        try {
            RecordStore recordstore = RecordStore.openRecordStore("MYZY_Skill" + ogMember.ogmUID, true);
            recordstore.addRecord(abyte0, 0, abyte0.length);
            recordstore.closeRecordStore();
        } catch (RecordStoreException recordstoreexception) {
        } catch (FileNotFoundException exception) {
        }
    }

    public final void writeServerURL() {
        if (ifDebug) {
            return;
        }
        try {
            RecordStore.deleteRecordStore("MYZY_URL");
        } catch (Exception exception) {
        }
        ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
        DataOutputStream dataoutputstream = new DataOutputStream(bytearrayoutputstream);
        try {
            dataoutputstream.writeUTF(serverURL);
            dataoutputstream.writeBoolean(ifcmwap);
            dataoutputstream.close();
            bytearrayoutputstream.close();
        } catch (Exception exception) {
            return;
        }
        byte abyte0[] = bytearrayoutputstream.toByteArray();

        try {
            // The store is deleted a second time just before it is recreated, so this path matches
            // the other write methods.
            RecordStore.deleteRecordStore("MYZY_URL");
        } catch (RecordStoreException recordstoreexception) {
        }
        try {
            RecordStore recordstore = RecordStore.openRecordStore("MYZY_URL", true);
            recordstore.addRecord(abyte0, 0, abyte0.length);
            recordstore.closeRecordStore();
        } catch (RecordStoreException recordstoreexception1) {
        } catch (FileNotFoundException exception1) {
        }
    }

    /**
     * A missing store is treated as a first run: ifFirst becomes true and the other settings keep
     * their field defaults.
     */
    public void readifFirst() {
        byte abyte0[] = (byte[]) null;
        try {
            RecordStore recordstore = RecordStore.openRecordStore("MYZY_First", false);
            abyte0 = recordstore.getRecord(1);
            recordstore.closeRecordStore();
        } catch (RecordStoreException recordstoreexception) {
            ifFirst = true;
            return;
        } catch (FileNotFoundException exception) {
        }
        ByteArrayInputStream bytearrayinputstream = new ByteArrayInputStream(abyte0);
        DataInputStream datainputstream = new DataInputStream(bytearrayinputstream);
        try {
            ifFirst = datainputstream.readBoolean();
            imei = datainputstream.readUTF();
            ifAudio = datainputstream.readBoolean();
            ifShake = datainputstream.readBoolean();
            lightprogress = datainputstream.readInt();
            // The music setting is applied only when the menu exists. The fields are loaded either
            // way.
            if (theCanvas != null && theCanvas.gameMenu != null) {
                if (ifAudio) {
                    theCanvas.gameMenu.setMusic(true);
                } else {
                    theCanvas.gameMenu.setMusic(false);
                }
            }
            // The division is done in float so it does not truncate to 0. Worked example: the
            // default 120 gives 120 / 300 = 0.4. A stored 15 gives 0.05, which is raised to the
            // 0.1 floor.
            float l = lightprogress;
            WindowManager.LayoutParams lp = XiYou.activity.getWindow().getAttributes();
            lp.screenBrightness = l / 300;
            if (lp.screenBrightness < 0.1f)
                lp.screenBrightness = 0.1f;
            XiYou.activity.getWindow().setAttributes(lp);
            datainputstream.close();
            bytearrayinputstream.close();
        } catch (Exception ioexception) {
        }
    }

    /**
     * Field order must match readifFirst: boolean ifFirst, UTF imei, boolean ifAudio, boolean
     * ifShake, int lightprogress.
     */
    public final void writeifFirst() {
        ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
        DataOutputStream dataoutputstream = new DataOutputStream(bytearrayoutputstream);
        try {
            dataoutputstream.writeBoolean(ifFirst);
            dataoutputstream.writeUTF(imei);
            dataoutputstream.writeBoolean(ifAudio);
            dataoutputstream.writeBoolean(ifShake);
            dataoutputstream.writeInt(lightprogress);
            dataoutputstream.close();
            bytearrayoutputstream.close();
        } catch (Exception exception) {
        }
        byte abyte0[] = bytearrayoutputstream.toByteArray();

        try {
            RecordStore.deleteRecordStore("MYZY_First");
        } catch (RecordStoreException recordstoreexception) {
        }
        try {
            RecordStore recordstore = RecordStore.openRecordStore("MYZY_First", true);
            recordstore.addRecord(abyte0, 0, abyte0.length);
            recordstore.closeRecordStore();
        } catch (RecordStoreException recordstoreexception1) {
        } catch (FileNotFoundException exception1) {
        }
    }

    public final void writeSysMsg() {
        SysMsg omessage = null;
        ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
        DataOutputStream dataoutputstream = new DataOutputStream(bytearrayoutputstream);
        try {
            // The leading count is the number of entries written, as a byte: the types skipped
            // below are not counted.
            int tmpsize = mailList.size();
            for (int i = 0; i < mailList.size(); i++) {
                int type = ((SysMsg) mailList.elementAt(i)).type;
                if (type == 59 || type == 58 || type == 60) tmpsize--;
            }
            dataoutputstream.writeByte(tmpsize);
            // Oldest first, so that readSysMsg's addMSG, which puts each at the top, restores the
            // list newest first.
            for (int i = mailList.size() - 1; i >= 0; i--) {
                omessage = (SysMsg) mailList.elementAt(i);
                if (omessage.type == 59 || omessage.type == 58 || omessage.type == 60) {
                    // messages of these types are not saved
                } else {
                    dataoutputstream.writeByte(omessage.type);
                    dataoutputstream.writeInt(omessage.fromID);
                    dataoutputstream.writeUTF(omessage.fromTitle);
                    dataoutputstream.writeUTF(omessage.from);
                    dataoutputstream.writeUTF(omessage.body);
                    dataoutputstream.writeInt(omessage.orderID);
                    dataoutputstream.writeBoolean(omessage.isRead);
                    // Entries with fromID -2 carry four extra fields from their SysTrap, after the
                    // common fields.
                    if (omessage.fromID == -2) {
                        SysTrap theTrap = omessage.getTheTrap();
                        dataoutputstream.writeByte(theTrap.shiIndex);
                        dataoutputstream.writeByte(theTrap.shiType);
                        dataoutputstream.writeInt(theTrap.shiCount);
                        dataoutputstream.writeByte(theTrap.shiRate);
                    }
                    // Type 9 entries append orderID a second time, followed by bujianID.
                    if (omessage.type == 9) {
                        dataoutputstream.writeInt(omessage.orderID);
                        dataoutputstream.writeInt(omessage.bujianID);
                    }
                }
            }
            // openMusicState follows the message entries, after the last one.
            dataoutputstream.writeInt(openMusicState);
            dataoutputstream.close();
            bytearrayoutputstream.close();
        } catch (IOException ioexception) {
        }
        byte abyte0[] = bytearrayoutputstream.toByteArray();

        try {
            // The store name is keyed by ogMember.ogmUID, so ogMember must be set before this
            // runs.
            RecordStore.deleteRecordStore("YMZY_" + ogMember.ogmUID);
        } catch (RecordStoreException recordstoreexception) {
        }
        try {
            RecordStore recordstore = RecordStore.openRecordStore("YMZY_" + ogMember.ogmUID, true);
            recordstore.addRecord(abyte0, 0, abyte0.length);
            recordstore.closeRecordStore();
        } catch (RecordStoreException recordstoreexception1) {
        } catch (FileNotFoundException exception1) {
        }
    }

    /**
     * Mirrors writeSetup: four groups, each a byte count followed by that many byte indexes. If
     * the store is missing, the current indexes are kept.
     */
    public void readSetup() {
        byte abyte0[] = (byte[]) null;
        try {
            RecordStore recordstore = RecordStore.openRecordStore("MYZY_Setup", false);
            abyte0 = recordstore.getRecord(1);
            recordstore.closeRecordStore();
        } catch (RecordStoreException recordstoreexception) {
            return;
        } catch (FileNotFoundException exception) {
        }
        ByteArrayInputStream bytearrayinputstream = new ByteArrayInputStream(abyte0);
        DataInputStream datainputstream = new DataInputStream(bytearrayinputstream);
        try {
            int size = datainputstream.readByte();
            for (int i = 0; i < size; i++) {
                theCanvas.SetupIndex0[i] = datainputstream.readByte();
                // A saved index past the end of its option list is reset to 0. For example, 5
                // against a three-option list becomes 0. A saved count larger than the array
                // throws, and the remaining groups are left unread.
                if (theCanvas.SetupIndex0[i] >= theCanvas.setupValues0[i].length) {
                    theCanvas.SetupIndex0[i] = 0;
                }
            }
            size = datainputstream.readByte();
            for (int i = 0; i < size; i++) {
                theCanvas.SetupIndex1[i] = datainputstream.readByte();
                if (theCanvas.SetupIndex1[i] >= theCanvas.setupValues1[i].length) {
                    theCanvas.SetupIndex1[i] = 0;
                }
            }
            size = datainputstream.readByte();
            for (int i = 0; i < size; i++) {
                theCanvas.SetupIndex2[i] = datainputstream.readByte();
                if (theCanvas.SetupIndex2[i] >= theCanvas.setupValues2[i].length) {
                    theCanvas.SetupIndex2[i] = 0;
                }
            }
            size = datainputstream.readByte();
            for (int i = 0; i < size; i++) {
                theCanvas.setChatIndex[i] = datainputstream.readByte();
                if (theCanvas.setChatIndex[i] >= theCanvas.setChat[i].length) {
                    theCanvas.setChatIndex[i] = 0;
                }
            }
            datainputstream.close();
            bytearrayinputstream.close();
        } catch (Exception ioexception) {
        }
    }

    public final void writeSetup() {
        ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
        DataOutputStream dataoutputstream = new DataOutputStream(bytearrayoutputstream);
        try {
            // Each length is written as a byte, so arrays must stay below 128 entries to be read
            // back as a positive count.
            dataoutputstream.writeByte(theCanvas.SetupIndex0.length);
            for (int i = 0; i < theCanvas.SetupIndex0.length; i++) {
                dataoutputstream.writeByte(theCanvas.SetupIndex0[i]);
            }
            dataoutputstream.writeByte(theCanvas.SetupIndex1.length);
            for (int i = 0; i < theCanvas.SetupIndex1.length; i++) {
                dataoutputstream.writeByte(theCanvas.SetupIndex1[i]);
            }
            dataoutputstream.writeByte(theCanvas.SetupIndex2.length);
            for (int i = 0; i < theCanvas.SetupIndex2.length; i++) {
                dataoutputstream.writeByte(theCanvas.SetupIndex2[i]);
            }
            dataoutputstream.writeByte(theCanvas.setChatIndex.length);
            for (int i = 0; i < theCanvas.setChatIndex.length; i++) {
                dataoutputstream.writeByte(theCanvas.setChatIndex[i]);
            }
            dataoutputstream.close();
            bytearrayoutputstream.close();
        } catch (Exception exception) {
        }
        byte abyte0[] = bytearrayoutputstream.toByteArray();

        try {
            RecordStore.deleteRecordStore("MYZY_Setup");
        } catch (RecordStoreException recordstoreexception) {
        }
        try {
            RecordStore recordstore = RecordStore.openRecordStore("MYZY_Setup", true);
            recordstore.addRecord(abyte0, 0, abyte0.length);
            recordstore.closeRecordStore();
        } catch (RecordStoreException recordstoreexception1) {
        } catch (FileNotFoundException exception1) {
        }
    }

	private void loadMap(DataInputStream input) {
		try {
			InitIMG.clearAllImage();
			theCanvas.gamePlaying.igClear();
			theCanvas.gamePlaying.loadImages(ogMember);
			theCanvas.gamePlaying.loadWq(ogMember);
			theCanvas.gamePlaying.loadTX(ogMember);
			mapName = input.readUTF();
			ogMember.newX = ogMember.moveX = input.readShort();
			ogMember.newY = ogMember.drawY = input.readShort();
			// The two position shorts above are still read first, so the stream stays aligned when
			// a pending find target replaces them.
			if (theCanvas.find_X > -1) {
				ogMember.newX = ogMember.moveX = theCanvas.find_X;
				ogMember.newY = ogMember.drawY = theCanvas.find_Y;
			}
			mapindex = input.readShort();
			imageindex = input.readByte();
			String zhongjing = input.readUTF();
			tianqi = input.readByte();
			// ----- 地图大小
			theCanvas.MapMaxX = input.readShort();
			if (theCanvas.MapMaxX < ICanvas.ScreenWidth) {
				theCanvas.MapMaxX = ICanvas.ScreenWidth;
			}

			// The camera is clamped at both map edges, and the player is drawn off-centre there.
			// With a 240 px screen, MapMaxX 1000 and moveX 900, 900 is past 880, so drawX = 240 -
			// 100 = 140 and m_camPosX = 760.
			if (ogMember.moveX < ICanvas.ScreenWidth / 2) {
				ogMember.drawX = ogMember.moveX;
				theCanvas.gamePlaying.m_camPosX = 0;
			} else if (theCanvas.MapMaxX - ICanvas.ScreenWidth / 2 < ogMember.moveX) {
				ogMember.drawX = (short) (ICanvas.ScreenWidth - (theCanvas.MapMaxX - ogMember.moveX));
				theCanvas.gamePlaying.m_camPosX = theCanvas.MapMaxX - ICanvas.ScreenWidth;
			} else {
				ogMember.drawX = (short) (ICanvas.ScreenWidth / 2);
				theCanvas.gamePlaying.m_camPosX = ogMember.moveX - ogMember.drawX;
			}

			if (ogMember.moveX > 240) {
				// The background repeats every 480 px, so only the camera offset within one tile
				// matters. For example, a camera at 600 gives beijingX -120.
				theCanvas.beijingX = -(theCanvas.gamePlaying.m_camPosX % 480);
			} else {
				theCanvas.beijingX = 0;
			}
			if(ICanvas.ScreenHeight<=320){
			if(ogMember.drawY<100){
				theCanvas.ViewY=100-ogMember.drawY;
				MainCanvas.ViewMapY+=theCanvas.ViewY;
			}
			}
			theCanvas.changMap(mapindex, imageindex, zhongjing);
			country = input.readByte();
			mapType = input.readByte();
			byte length = input.readByte();
			theCanvas.M_GoMap = new Member[length];
			for (int i = 0; i < length; i++) {
				theCanvas.M_GoMap[i] = new Member();
				theCanvas.M_GoMap[i].ogmName = input.readUTF();
				theCanvas.M_GoMap[i].ogmSex = input.readByte();
				theCanvas.M_GoMap[i].ogmUID = input.readShort();
				theCanvas.M_GoMap[i].drawX = input.readShort();
				// This is converted to screen space with the m_camPosX computed above, so the
				// camera must be set before this loop runs.
				theCanvas.M_GoMap[i].drawX = (short) (theCanvas.M_GoMap[i].drawX - theCanvas.gamePlaying.m_camPosX);
				theCanvas.M_GoMap[i].drawY = input.readShort();
				theCanvas.M_GoMap[i].ani = new SpriteX("/gomap.sprite","/gomap.png");
			}
			fubenType = input.readByte();
			if (fubenType == 2) {
				// The int is read and discarded only to keep the fields that follow aligned.
				input.readInt();
			} else if (fubenType == 1) {
				iffubenTishi = input.readByte();
			}
		} catch (Exception e) {
			gameInfo = "网络连接断开,请重新启动程序.";
			netStatus = -2;
			ICanvas.igGameStatus = 126; // 断开连接时的状态
			if (ifDebug)
				e.printStackTrace();
		}
	}

	private void NPCinfo(DataInputStream input) {
		try {
			byte length1 = input.readByte();
			if (length1 > 0) {
				byte npclength = length1;
				Member npc = theCanvas.npcMember;
				// NPC 888 filters its entries. When the player owns the land, every entry except
				// type 319 is kept. Anyone else gets only the 319 entry, in slot 0.
				if (npc.ogmUID == 888) {
					if (theCanvas.gameHome.playerLandID == ogMember.ogmUID) {
						npclength = (byte) (length1 - 1);
					} else {
						npclength = 1;
					}
				}
				npc.npcType = new short[npclength];
				npc.npcTitle = new String[npclength];
				// All length1 entries are always read, including filtered ones, so that MianDlg is
				// read from the right position.
				for (int t = 0; t < length1; t++) {
					short npcType = input.readShort();
					String npcTitle = input.readUTF();
					if (npc.ogmUID == 888) {
						if (theCanvas.gameHome.playerLandID == ogMember.ogmUID) {
							if (npcType != 319) {
								npc.npcType[t] = npcType;
								npc.npcTitle[t] = npcTitle;
							}
						} else {
							if (npcType == 319) {
								npc.npcType[0] = npcType;
								npc.npcTitle[0] = npcTitle;
							}
						}
					} else {
						npc.npcType[t] = npcType;
						npc.npcTitle[t] = npcTitle;
					}
				}

				npc.MianDlg = input.readUTF();
			}
		} catch (Exception e) {
		}
	}

	private void newLoadNPC(DataInputStream input) {
		try {
			byte npcCout = input.readByte();
			if (npcCout > 0) {
				for (int i = 0; i < npcCout; i++) {
					Member thenpc = new Member();
					thenpc.ogmUID = input.readShort();
					if (thenpc.ogmUID == 885 || thenpc.ogmUID == 886 || thenpc.ogmUID == 887) {
						thenpc.transform = (byte) 2;
					}
					thenpc.ogmName = input.readUTF();
					thenpc.ogmSex = input.readByte();
					thenpc.type = input.readByte();
					thenpc.newX = thenpc.moveX = input.readShort();
					thenpc.drawX = (short) (thenpc.moveX - theCanvas.gamePlaying.m_camPosX);
					short readShort = input.readShort();
					thenpc.drawY = readShort;
					thenpc.moveY = readShort;
					thenpc.newY = readShort;
					thenpc.npcXY = input.readShort();
					theCanvas.gamePlaying.loadImages(thenpc);
					theCanvas.gamePlaying.V_NPC.addElement(thenpc);
					theCanvas.gamePlaying.all_Element.addElement(thenpc);
					// A pending find target matches the first type-3 NPC within 20 px on both
					// axes. A target at x=500 matches newX 481 to 519. On a match, auto-move
					// starts and the target is cleared, so later NPCs are not checked.
					if (theCanvas.find_X > -1) {
						if (thenpc.type==3&&
								thenpc.newX + 20 > theCanvas.find_X
								&& thenpc.newX - 20 < theCanvas.find_X && thenpc.drawY + 20 > theCanvas.find_Y
								&& thenpc.drawY - 20 < theCanvas.find_Y) {

							theCanvas.gamePlaying.mubiaoPlayer = thenpc;

							theCanvas.gamePlaying.autoMove = true;
							theCanvas.find_X = -1;
							theCanvas.find_Y = -1;
						}
					}

				}
			}
		} catch (Exception e) {
		}
	}

	private void loadMonster(DataInputStream input) {
		try {
			byte length = input.readByte();
			if (length > 0) {
				for (int i = 0; i < length; i++) {
					Member Mster = new Member();
					Mster.type = 2;

					Mster.ogmUID = input.readInt();
					Mster.elitelevel = input.readByte();
					Mster.ogmName = input.readUTF();
					Mster.ogmLevel = input.readShort();
					Mster.ogmSex = input.readShort();
					Mster.index = input.readByte();
					if (Mster.index == 101) {
						Mster.type = 101;
					}
					Mster.moveX = input.readShort();
					Mster.newX = Mster.drawX = (short) (Mster.moveX - theCanvas.gamePlaying.m_camPosX);
					Mster.drawY = input.readShort();
					Mster.newY = Mster.moveY = Mster.drawY;
					short moveLR = input.readShort();
					// The patrol range is moveX ± moveLR, with the left end floored at 0. For
					// example, moveX 30 and moveLR 50 give moveL 0 and moveR 80.
					Mster.moveL = (short) (Mster.moveX - moveLR);
					if (Mster.moveL < 0) {
						Mster.moveL = 0;
					}
					Mster.moveR = (short) (Mster.moveX + moveLR);
					Mster.meMaxHP = input.readInt();
					Mster.meHP = Mster.meMaxHP;
					Mster.physicalAttack = input.readInt();
					Mster.physicalDefense = input.readInt();
					Mster.magicAttack = input.readInt();
					Mster.magicDefense = input.readInt();
					Mster.hitRate = input.readShort();
					Mster.dodge = input.readShort();
					Mster.expMin = input.readShort();
					byte count = input.readByte();
					for (int h = 0; h < count; h++) {
						Goods equiment = new Goods();
						equiment.goodsType = input.readByte();
						equiment.EquipUID = input.readInt();
						// Only goods of type 3 carry the extra resNum int. The read order must
						// match the packet.
						if (equiment.goodsType == 3) {
							equiment.resNum = input.readInt();
						}
						equiment.ImgID = input.readShort();
						equiment.EquipName = input.readUTF();
						equiment.percent = input.readByte();
						Mster.HeroEquiment.addElement(equiment);
					}

					// NUM is this monster's position within the packet.
					Mster.NUM = (byte) i;
					Mster.tempNum = Mster.NUM;
					theCanvas.gamePlaying.loadImages(Mster);
					theCanvas.gamePlaying.Monster.addElement(Mster);
					theCanvas.gamePlaying.all_Element.addElement(Mster);
					Mster.ani.setAction(Mster.ACT[1]);
				}

			}
		} catch (Exception e) {
			theCanvas.gamePlaying.Monster.removeAllElements();
		}
	}

	private void loadBOSS(DataInputStream input) {
		try {
			int Length = input.readByte();
			if (Length > 0) {
				for (int i = 0; i < Length; i++) {
					Member thenpc = new Member();
					thenpc.type = 2;
					thenpc.ogmUID = input.readInt();
					thenpc.elitelevel = input.readByte();
					thenpc.ogmName = input.readUTF();
					short lv = input.readShort();
					// In copy type 103, a level below 3 is stored as B_R and ogmLevel is left
					// unset.
					if (copyType == 103 && lv < 3) {
						thenpc.B_R = (byte) lv;
					} else {
						thenpc.ogmLevel = lv;
					}
					thenpc.ogmSex = input.readShort();
					thenpc.index = input.readByte();
					if (thenpc.index == 101) {
						thenpc.type = 101;
					}
					thenpc.newX = thenpc.moveX = input.readShort();
					thenpc.drawX = (short) (thenpc.moveX - theCanvas.gamePlaying.m_camPosX);
					short readShort = input.readShort();
					thenpc.drawY = readShort;
					thenpc.moveY = readShort;
					thenpc.newY = readShort;
					// These second coordinate pairs overwrite newX and newY, so the boss starts
					// moving toward them from the spawn point.
					thenpc.newX = input.readShort();
					thenpc.newY = input.readShort();
					thenpc.meMaxHP = input.readInt();
					thenpc.meHP = input.readInt();
					thenpc.speedX = input.readByte();
					thenpc.expMin = input.readShort();
					theCanvas.gamePlaying.loadImages(thenpc);
					if (theCanvas.gamePlaying.mubiaoPlayer != null) {// BOSS也是目标,死亡后或消失
						if (theCanvas.gamePlaying.mubiaoPlayer.ogmUID == thenpc.ogmUID) {
							theCanvas.gamePlaying.mubiaoPlayer = null;
						}
					}
					int ii;
					// A resent boss replaces any existing entry with the same UID. The old images
					// are released before the new one is added.
					for (ii = 0; ii < theCanvas.gamePlaying.V_BOSS.size(); ii++) {
						if (((Member) theCanvas.gamePlaying.V_BOSS.elementAt(ii)).ogmUID == thenpc.ogmUID) {

							InitIMG.clearPlayerImage(((Member) theCanvas.gamePlaying.V_BOSS.elementAt(ii)));
							theCanvas.gamePlaying.V_BOSS.removeElementAt(ii);
						}
					}
					for (ii = 0; ii < theCanvas.gamePlaying.all_Element.size(); ii++) {
						if (theCanvas.gamePlaying.all_Element.elementAt(ii).ogmUID == thenpc.ogmUID) {
							theCanvas.gamePlaying.all_Element.removeElementAt(ii);
						}
					}
					theCanvas.gamePlaying.V_BOSS.addElement(thenpc);
					theCanvas.gamePlaying.all_Element.addElement(thenpc);
				}

			}
		} catch (Exception e) {
		}
	}

	private void loadPlayer(DataInputStream input) {
		try {
			netStatus = input.readByte();
			if (theCanvas.iCanvas != theCanvas.gameHome) {
				if (netStatus == 0) {
					byte coun = input.readByte();
					// When toMap is negative, reading stops once five players are listed, and the
					// remaining records are left unread.
					for (int i = 0; i < coun && (toMap >= 0 || theCanvas.gamePlaying.V_Player.size() < 5); i++) {
						Member thePlayer = new OMember();
						thePlayer.ogmUID = input.readInt();
						thePlayer.ogmName = input.readUTF();
						thePlayer.ogmSex = input.readByte();
						thePlayer.ogmType = input.readByte();
						thePlayer.ogmLevel = input.readShort();
						thePlayer.meMaxHP = input.readInt();
						thePlayer.meHP = input.readInt();
						thePlayer.speedX = input.readByte();
						thePlayer.newX = thePlayer.moveX = input.readShort();
						thePlayer.drawX = (short) (thePlayer.moveX - theCanvas.gamePlaying.m_camPosX);
						short readShort = input.readShort();
						thePlayer.drawY = readShort;
						thePlayer.moveY = readShort;
						thePlayer.newY = readShort;
						// The same wire byte is B_R in copy type 103 and worldID otherwise.
						if (copyType == 103) {
							thePlayer.B_R = input.readByte();
						} else {
							thePlayer.worldID = input.readByte();
						}
						thePlayer.workID = input.readByte();
						thePlayer.wuqiType = input.readByte();
						thePlayer.wuqi = input.readByte();
						thePlayer.yifu = input.readByte();
						// This byte is read only to skip it.
						input.readByte();
						thePlayer.isMa = input.readByte();
						thePlayer.titleName = input.readUTF();
						// Titles of zero or one character are shown as "无".
						if (thePlayer.titleName.length() <= 1) {
							thePlayer.titleName = "无";
						}

						thePlayer.type = 0;
						Member element = getMember(theCanvas.gamePlaying.V_Player, thePlayer.ogmUID);
						// A player already listed under this UID is kept, and the newly read
						// record is dropped.
						if (element == null) {
							theCanvas.gamePlaying.loadImages(thePlayer);
							// Weapon and effect images are loaded only when toMap is non-negative.
							if (toMap >= 0) {
								theCanvas.gamePlaying.loadWq(thePlayer);
								theCanvas.gamePlaying.loadTX(thePlayer);
							}
							theCanvas.gamePlaying.V_Player.addElement(thePlayer);
							theCanvas.gamePlaying.all_Element.addElement(thePlayer);
						}
					}

				}
			}
		} catch (Exception e) {
		}
	}

	// ----保存变化后的数值
	public void changePlayer(byte equipIndex, int change) {
		// Codes not listed here are ignored. Values stored in short or byte fields are truncated
		// by the casts.
		switch (equipIndex) {
			case 1:
				ogMember.meHP = change;
				break;
			case 2:
				ogMember.meMP = change;
				break;
			case 3:
				ogMember.meMaxSP = change;
				break;
			case 4:
				ogMember.strength = (short) change;
				break;
			case 5:
				ogMember.intellegence = (short) change;
				break;
			case 6:
				ogMember.agility = (short) change;
				break;
			case 7:
				ogMember.stamina = (short) change;
				break;
			case 8: // 物理攻击力
				ogMember.physicalAttack = change;
				break;
			case 9:
				ogMember.magicAttack = change;
				break;
			case 10:
				ogMember.physicalDefense = change;
				break;
			case 11:
				ogMember.criticalRate = (short) change;
				break;
			case 12:
				ogMember.magicDefense = change;
				break;
			case 13: // 魔法暴击率
				ogMember.magicCriticalRate = (short) change;
				break;
			case 14: // 闪避率
				ogMember.dodge = (short) change;
				break;
			case 15: // 命中率
				ogMember.hitRate = (short) change;
				break;
			case 23:
				ogMember.AttackSpeed = (byte) change;
				break;
			case 24: ogMember.speedX = (byte) change; break;
		}
	}

	// -------获得装备的属性
	public void initEquip(IEquip equip, DataInputStream input) {
		try {
			equip.equipKind = input.readByte();
			equip.EquipUID = input.readInt();
			equip.EquipIndex = input.readShort();
			equip.ImgID = input.readShort();
			equip.EquipName = input.readUTF();
			equip.EquipDescribe = input.readUTF();
			if (equip.equipKind == 1) {
				if (equip.EquipDescribe.indexOf("种类") != -1) {
					if (equip.EquipDescribe.indexOf("使用限制") != -1) {
						// tempED is the text from three characters after "种类" up to four
						// characters before "使用限制". It is taken only when both markers exist and
						// that range is not inverted.
						if (equip.EquipDescribe.indexOf("使用限制") - 4 >= equip.EquipDescribe.indexOf("种类") + 3) {
							equip.tempED = equip.EquipDescribe.substring(equip.EquipDescribe.indexOf("种类") + 3,
									equip.EquipDescribe.indexOf("使用限制") - 4);
						}
					}
				}
			}
			equip.Price = input.readInt();
			((Goods) equip).GoodsType = input.readByte();
			short bind = input.readShort();
			bind(equip, bind);
			equip.goodsNot = input.readShort();
			equip.level = input.readByte();
			equip.ifUsed = input.readByte();
			equip.wastage = input.readByte();
		} catch (IOException e) {
		}
	}

	// -------战斗以外情况恢复状态
	public void initogMemberState() {
		// speedX_temp -1 means no speed was saved, so speedX is left unchanged.
		if (ogMember.speedX_temp != -1) {
			ogMember.speedX = ogMember.speedX_temp;
			ogMember.speedX_temp = -1;
		}
		for (int i = 0; i < ogMember.playerState.length; i++) {
			ogMember.playerState[i] = false;
		}
		ogMember.ifTransform = false;
	}

	public void execuJiNeng(Member fighter, int MagicType) {
		// Skill types not listed here have no effect.
		switch (MagicType) {
			case 17:
				fighter.playerState[7] = true;
				break;
			case 18:
				// Only the local player's skills update the canvas buff indicators. member_buff is
				// set for any fighter.
				if (fighter.ogmUID == ogMember.ogmUID)
					theCanvas.buff[2] = 1;
				fighter.member_buff[0] = 1;
				fighter.playerState[16] = true;
				fighter.jiagong = new SpriteX("/jiagong.sprite","/jiagong.png");
				fighter.jiagong.setAction(0);
				break; // 攻击力提高
			case 20:
				if (fighter.ogmUID == ogMember.ogmUID) {
					fighter.playerState[20] = true;
					theCanvas.buff[4] = 1;
				}
				fighter.member_buff[1] = 1;
				break;
			case 24:
				if (fighter.ogmUID == ogMember.ogmUID) {
					theCanvas.buff[6] = 1;
					theCanvas.buff[7] = 1;
				}
				fighter.playerState[17] = true;
				fighter.jiabao = new SpriteX("/jiabao.sprite","/jiabao.png");
				fighter.jiabao.setAction(0);
				break;
			case 30:
				fighter.playerState[6] = true;
				break;
			case 33:
				fighter.playerState[15] = true;
				fighter.chaofeng = new SpriteX("/chaofeng.sprite","/chaofeng.png");
				fighter.chaofeng.setAction(0);
				break;

			case 55:
				fighter.playerState[21] = true;
				fighter.huilan = new SpriteX("/huilan.sprite","/huilan.png");
				fighter.huilan.setAction(0);
				break;
		}
	}


    /**
     * Applies the on-hit state of a spell to defence. Most spell types map to a playerState slot
     * with a different index, for example 6 to 12, 31 to 10 and 99 to 14. Types not listed here
     * change nothing.
     */
    public void zhongzhao(Member mem, Member defence, int MagicType) {
        switch (MagicType) {
            case 0:/*金刚咒*/
                defence.playerState[0] = true;
                break;
            case 1:/*分身法*/
                defence.playerState[1] = true;
                break;
            case 2:/*分筋错骨术*/
                if (defence.playerState[2] == false) {
                    defence.playerState[2] = true;
                }
                break;
            case 3:/*缩地术*/
                defence.playerState[3] = true;
                // A speedX_temp of -1 means no slowed speed is stored. Casting again while slowed
                // keeps the halved value instead of halving twice: 8 becomes 4, and a second cast
                // leaves 4. jiechuZhongzhao case 3 restores the saved value.
                if (defence.speedX_temp == -1) {
                    defence.speedX_temp = defence.speedX;
                    defence.speedX /= 2;
                }
                break;

            case 4:/*吸血*/
                defence.playerState[4] = true;
                break;
            case 5:/*幻身术*/
                defence.playerState[5] = true;
                // The pre-spell position is recorded only for the own member, and only while both
                // coordinates are still -1. This keeps the first position across repeated casts
                // until case 5 is cleared.
                if (defence.ogmUID == ogMember.ogmUID && ogrinal_drawX == -1 && ogrinal_drawY == -1) {
                    ogrinal_drawX = ogMember.moveX;
                    ogrinal_drawY = ogMember.moveY;
                    GameInput.Info("ogrinal_drawX:" + ogrinal_drawX);
                    GameInput.Info("ogrinal_drawY:" + ogrinal_drawY);
                }
                break;
            case 6:
                defence.playerState[12] = true;
                defence.bingdong = null;
                defence.bingdong = new SpriteX("/bingdong.sprite", "/bingdong.png");
                defence.bingdong.setAction(0);
                break;
            case 15:/*治愈术*/
                defence.playerState[11] = true;
                defence.zhiyu = null;
                defence.zhiyu = new SpriteX("/zhiyu.sprite", "/zhiyu.png");
                defence.zhiyu.setAction(0);
                break;
            case 26:/*驱散*/
                defence.playerState[23] = true;
                defence.qusan = null;
                defence.qusan = new SpriteX("/qusan.sprite", "/qusan.png");
                defence.qusan.setAction(0);
                break;
            case 31:/*变形*/
                defence.playerState[10] = true;
                defence.ifTransform = true;
                defence.ani = new SpriteX("/pig.sprite", "/pig.png");
                defence.ani.setAction(0);

                defence.bianxing = new SpriteX("/bianxing.sprite", "/bianxing.png");
                defence.bianxing.setAction(0);
                break;
            case 44:/*全攻咒*/
                // The caster's workID picks the effect tier. 1 and 2 use state 24, 3 and 4 use
                // state 25, and every other value uses state 26.
                switch (mem.workID) {
                    case 1:
                    case 2:
                        defence.playerState[24] = true;
                        defence.qungong1 = new SpriteX("/qungong1.sprite", "/qungong1.png");
                        defence.qungong1.setAction(0);
                        break;
                    case 3:
                    case 4:
                        defence.playerState[25] = true;
                        defence.qungong2 = new SpriteX("/qungong2.sprite", "/qungong2.png");
                        defence.qungong2.setAction(0);
                        break;
                    case 5:
                    case 6:
                    default:
                        defence.playerState[26] = true;
                        defence.qungong3 = new SpriteX("/qungong3.sprite", "/qungong3.png");
                        defence.qungong3.setAction(0);
                        break;
                }
                break;
            case 45:
                if (defence.ogmUID != ogMember.ogmUID) {
                    // Another member gets the state only if its ogmUID is found in Drank. A null
                    // Drank is treated as empty.
                    for (int m = 0; Drank != null && m < Drank.size(); m++) {
                        if (defence.ogmUID == ((Member) Drank.elementAt(m)).ogmUID) {
                            defence.playerState[18] = true;
                            break;
                        }
                    }
                } else {
                    ogMember.playerState[18] = true;
                }
                // These buff slots are set even when the target was not found in Drank.
                defence.member_buff[1] = 1;
                defence.member_buff[3] = 1;
                break;
            case 46:
                if (defence.ogmUID != ogMember.ogmUID) {
                    for (int m = 0; Drank != null && m < Drank.size(); m++) {
                        if (defence.ogmUID == ((Member) Drank.elementAt(m)).ogmUID) {
                            defence.playerState[19] = true;
                            defence.jiagong = new SpriteX("/jiagong.sprite", "/jiagong.png");
                            defence.jiagong.setAction(0);
                            break;
                        }
                    }
                } else {
                    ogMember.playerState[19] = true;
                    defence.jiagong = new SpriteX("/jiagong.sprite", "/jiagong.png");
                    defence.jiagong.setAction(0);
                }
                defence.member_buff[0] = 1;
                defence.member_buff[2] = 1;
                break;
            case 47:
                // The own member is matched by ogmUID first, and the effect goes on ogMember
                // itself. Any other target needs an entry in Drank.
                if (defence.ogmUID == ogMember.ogmUID) {
                    ogMember.playerState[22] = true;
                    ogMember.huixue = new SpriteX("/huixue.sprite", "/huixue.png");
                    ogMember.huixue.setAction(0);
                } else {
                    for (int m = 0; Drank != null && m < Drank.size(); m++) {
                        if (defence.ogmUID == ((Member) Drank.elementAt(m)).ogmUID) {
                            defence.playerState[22] = true;
                            defence.huixue = new SpriteX("/huixue.sprite", "/huixue.png");
                            defence.huixue.setAction(0);
                            break;
                        }
                    }
                }
                break;
            case 99: /*破盾*/
                defence.playerState[14] = true;
                defence.leipi = null;
                defence.leipi = new SpriteX("/leipi.sprite", "/leipi.png");
                defence.leipi.setAction(0);
                // Each cast restarts this effect's timer from zero.
                defence.magicTime[14] = 0;
                break;
        }
    }

    /**
     * Adds duration to an effect's timer in units of ten: a magicTime of 3 adds 30. Each cast
     * stacks onto the time left rather than replacing it. Type 6 is stored in slot 12 and type 31
     * in slot 10, the same slots zhongzhao sets. Any other type gets no timer here.
     */
    public void zhongzhaoTime(Member defence, int MagicType, int magicTime) {
        switch (MagicType) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                defence.magicTime[MagicType] += magicTime * 10;
                break;
            case 6:
                defence.magicTime[12] += magicTime * 10;
                break;
            case 31:
                defence.magicTime[10] += magicTime * 10;
                break;
        }
    }

    /**
     * Clears the state a spell set. For timed types it may also resume automatic fighting
     * afterwards.
     */
    public void jiechuZhongzhao(Member defence, int MagicType, boolean playerOrMon) {
        switch (MagicType) {
            case 0:/*金刚咒*/
                defence.playerState[0] = false;
                break;
            case 1:
                defence.playerState[1] = false;
                break;
            case 2:/*分筋错骨术*/
                defence.playerState[2] = false;
                break;
            case 3: /*缩地术*/
                defence.playerState[3] = false;
                // Restores the speed only if one was saved. The slot is then reset to -1 so the
                // next slow can save the speed again.
                if (defence.speedX_temp != -1) {
                    defence.speedX = defence.speedX_temp;
                    defence.speedX_temp = -1;
                }
                break;
            case 4:
                defence.playerState[4] = false;
                break;
            case 5:
                defence.playerState[5] = false;
                // Reset to -1 so the next cast of type 5 records the position again. This happens
                // whatever the target is.
                ogrinal_drawX = -1;
                ogrinal_drawY = -1;
                break;
            case 6:
                defence.playerState[12] = false;
                break;
            case 17:
                defence.playerState[7] = false;
                break;
            case 18:
                defence.playerState[16] = false;
                defence.member_buff[0] = 0;
                break;
            case 20:
                defence.playerState[20] = false;
                defence.member_buff[1] = 0;
                break;
            case 24:
                defence.playerState[17] = false;
                theCanvas.buff[6] = 0;
                theCanvas.buff[7] = 0;
                break;
            case 30:
                defence.playerState[6] = false;
                break;
            case 31: /*变形*/
                defence.playerState[10] = false;
                defence.ifTransform = false;
                // Any exception while loading sprites is dropped. Steps after the failing call in
                // this block, such as clearing bianxing, are then skipped.
                try {
                    if (playerOrMon) {
                        //自己
                        if (defence.ifbianXing) {//判断变形中的npc
                            defence.ani = null;
                            // A transformed npc gets its monster sprite back by imgIndex, with the
                            // boss action table and attackType 4.
                            defence.ani = new SpriteX("/monster_" + defence.imgIndex + ".sprite", "/monster_" + defence.imgIndex + ".png");
                            defence.ACT = theCanvas.gamePlaying.BossACT;
                            defence.ani.setAction(defence.ACT[0]);
                            defence.attackType = 4;
                        } else {
                            int type;
                            // Either flag at -1 restores the on-foot sprite and drops the mount.
                            // Otherwise a mounted sprite set is used.
                            if (defence.isMa == -1 || toMap == -1) {
                                defence.ma = null;
                                // A yifu of -1 means the image falls back to ogmType. For ogmType
                                // 2, ogmSex 1 and yifu -1, the files are "/jiao2.sprite" and
                                // "/jiao1_2.png".
                                if (defence.yifu == -1)
                                    type = defence.ogmType;
                                else
                                    type = defence.yifu;
                                defence.ani = null;
                                defence.ani = new SpriteX("/jiao" + defence.ogmType + ".sprite", "/jiao" + defence.ogmSex + "_" + type + ".png");
                            } else {
                                if (defence.yifu == -1)
                                    type = defence.ogmType;
                                else
                                    type = defence.yifu;
                                // An isMa of 100 or more, or exactly 21 or 22, selects the
                                // majiaozhan set. Every other mount uses majiao.
                                if (defence.isMa >= 100 || defence.isMa == 21 || defence.isMa == 22) {
                                    defence.ani = null;
                                    defence.ani = new SpriteX("/majiaozhan" + defence.ogmType + ".sprite", "/majiaozhan" + defence.ogmSex + "_" + type + ".png");
                                } else {
                                    defence.ani = null;
                                    defence.ani = new SpriteX("/majiao" + defence.ogmType + ".sprite", "/majiao" + defence.ogmSex + "_" + type + ".png");
                                }
                            }
                        }
                    } else {
                        //怪物
                        defence.ani = null;
                        // For monsters, ogmSex is used as the sprite index. A monster with no HP
                        // left shows ACT[3] and a living one shows ACT[0].
                        defence.ani = new SpriteX("/monster_" + defence.ogmSex + ".sprite", "/monster_" + defence.ogmSex + ".png");
                        if (defence.meHP <= 0)
                            defence.ani.setAction(defence.ACT[3]);
                        else
                            defence.ani.setAction(defence.ACT[0]);
                    }
                    if (defence.bianxing != null) {
                        defence.bianxing = null;
                    }
                } catch (Exception e) {
                }

                break;
            case 33:
                defence.playerState[15] = false;
                break;
            case 45:
                defence.playerState[18] = false;
                defence.member_buff[1] = 0;
                defence.member_buff[3] = 0;
                break;
            case 46:
                defence.playerState[19] = false;
                defence.member_buff[0] = 0;
                defence.member_buff[2] = 0;
                break;
        }
        // After these timed effects end, auto-fight restarts, but only when both ifauto and
        // ifselete are set.
        switch (MagicType) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 31:
                if (theCanvas.ifauto && theCanvas.ifselete) {
                    theCanvas.gamePlaying.isFIRE = true;
                    theCanvas.gamePlaying.ZiDongDaGuai();
                }
                break;
        }
    }

    /* 魔法数据公式判断  */
    public void magicJugde(Magic ogmagic) {
        // Derives damage, duration and range from magic_prop1 and magic_prop2 by spell type. For
        // types not listed, the three fields keep their earlier values.
        switch (ogmagic.magicInjury) {  /*依据魔法类型来判断*/
            case 0/*金刚咒*/:
            case 34:
                ogmagic.addDamage = ogmagic.magic_prop1;
                ogmagic.magicTime = 0;
                ogmagic.magicRange = 0;
                break;
            case 1/*分身咒*/:
            case 3/*缩地术*/:
                ogmagic.addDamage = ogmagic.magic_prop1;
                ogmagic.magicTime = ogmagic.magic_prop2;
                ogmagic.magicRange = 0;
                break;
            case 31:
            case 2/*分筋错骨*/:
            case 4/*吸血咒*/:
            case 5/*幻身术*/:
            case 6:
                ogmagic.addDamage = 0;
                ogmagic.magicTime = ogmagic.magic_prop2;
                ogmagic.magicRange = 0;
                break;
            case 18:
                ogmagic.addDamage = 0;
                // The duration is prop2 times 6000, so a prop2 of 2 gives 12000.
                ogmagic.magicTime = ogmagic.magic_prop2*10*60*10;
                ogmagic.magicRange = 0;
                break;
            case 33:
                ogmagic.addDamage = 0;
                ogmagic.magicTime = ogmagic.magic_prop2;
                ogmagic.magicRange = ogmagic.magic_prop1;
                break;
            case 44/*全攻咒*/:
                ogmagic.addDamage = ogmagic.magic_prop1;
                ogmagic.magicTime = 0;
                ogmagic.magicRange = ogmagic.magic_prop2;
                break;
            case 48:
            case 51:
            case 35:
                ogmagic.addDamage = 0;
                ogmagic.magicTime = 0;
                ogmagic.magicRange = 0;
                break;
            case 55:
                ogmagic.addDamage = ogmagic.magic_prop1;
                ogmagic.magicTime = 0;
                ogmagic.magicRange = 0;
                break;
        }
    }

    /*通过任务 ID 的到对应的任务的信息和数据*/
    public Assignment ReturnMiss(int missID) {
        int i;
        for (i = 0; i < theCanvas.MissLiLian.size(); i++) {
            if (((Assignment) theCanvas.MissLiLian.elementAt(i)).assiUID == missID) {
                return (Assignment) (theCanvas.MissLiLian.elementAt(i));
            }
        }
        for (i = 0; i < theCanvas.MissMeiRi.size(); i++) {
            if (((Assignment) theCanvas.MissMeiRi.elementAt(i)).assiUID == missID) {
                return (Assignment) (theCanvas.MissMeiRi.elementAt(i));
            }
        }
        for (i = 0; i < theCanvas.MissBangHui.size(); i++) {
            if (((Assignment) theCanvas.MissBangHui.elementAt(i)).assiUID == missID) {
                return (Assignment) (theCanvas.MissBangHui.elementAt(i));
            }
        }
        return null;
    }

    /*通过任务 ID 删除任务数据*/
    public void missDelet(int missID) {
        int i;
        for (i = 0; i < theCanvas.MissLiLian.size(); i++) {
            if (((Assignment) theCanvas.MissLiLian.elementAt(i)).assiUID == missID) {
                theCanvas.MissLiLian.removeElementAt(i);
                return;
            }
        }
        for (i = 0; i < theCanvas.MissMeiRi.size(); i++) {
            if (((Assignment) theCanvas.MissMeiRi.elementAt(i)).assiUID == missID) {
                theCanvas.MissMeiRi.removeElementAt(i);
                return;
            }
        }
        for (i = 0; i < theCanvas.MissBangHui.size(); i++) {
            if (((Assignment) theCanvas.MissBangHui.elementAt(i)).assiUID == missID) {
                theCanvas.MissBangHui.removeElementAt(i);
                return;
            }
        }
    }

    /*设置宠物NPC功能并且要根据宠物实际的资料填充宠物功能所需要的数据*/
    public void setNPCFunc(Member mr) {
        // Sets two fixed options. Type 311 pairs with "召回" and type 312 pairs with "喂养", matched
        // by index.
        mr.npcType = new short[2];
        mr.npcTitle = new String[2];
        for (int t = 0; t < 2; t++) {
            mr.npcType[t] = (short) (t + 311);
            if (t == 0)
                mr.npcTitle[t] = "召回";
            else if (t == 1)
                mr.npcTitle[t] = "喂养";
        }
        // The remaining stamina shown in the dialog is taken from Gold.
        mr.MianDlg =
                mr.ogmName + "|" + "剩余体力：" + (mr.Gold) + "(宠物每两个小时消耗一点体力)";
    }

	/**
	 * Parses one server reply, picked by cmdIndex, from d and updates game and canvas state. Each
	 * case must read fields in the exact order and width the server writes them; one read too many
	 * or too few shifts every later field of that reply. Payloads often differ by status: many
	 * replies carry the message string only on failure, or extra numbers only on success. Returns
	 * true only for 2244, 2245, 3240, 33306, 34071, 34072 and whatever newcmd accepts. Every other
	 * code, handled or not, returns false.
	 */
	public boolean cmdOperation(int cmdIndex, DataInputStream d)
			throws IOException {
		int x, y;
		// This local shadows the v_temp field. Cases that write plain v_temp build a fresh vector
		// each time. Cases that write this.v_temp (33203, 33208, 33210, 33300) clear and refill
		// one shared instance. So bangHuiList, and any cmdDatas set from it, change whenever
		// another of those cases runs.
		Vector v_temp;
		switch (cmdIndex) {

		case 2244:
			diamond = d.readInt();
			return true;
		case 2245:
			diamondMinNum = d.readShort();
			diamondMaxNum = d.readShort();
			return true;
		case 3240:
			ogMember.B_R = d.readByte();
			return true;
		case 33200:
			netStatus = d.readByte(); // 游戏提示
			gameInfo = d.readUTF();

			break;
		case 33201:
			netStatus = d.readByte(); // 游戏提示
			// The message follows only on failure.
			if (netStatus < 0)
				gameInfo = d.readUTF();

			break;
		case 33202:
			netStatus = d.readByte();
			// Success carries money, then the message.
			if (netStatus >= 0) {
				money = d.readInt();
				gameInfo = d.readUTF();
				ogMember.isColonel = 1; // 帮会标示(1.帮主、2.副帮主、3.军师、4.护法、5.帮众、0.帮外)
			} else if (netStatus < 0) {
				gameInfo = d.readUTF();
			}
			break;
		case 33203:
			OMember ogm;
			ogm = new OMember();

			netStatus = d.readByte();
			if (netStatus >= 0) {

				byte name_num = d.readByte();

				if (this.v_temp != null)
					this.v_temp.removeAllElements();
				else
					this.v_temp = new Vector();
				for (int i = 0; i < name_num; i++) {
					ogm = new OMember();
					ogm.ogmUID = d.readInt(); // 玩家ID
					ogm.ogmName = d.readUTF(); // 玩家名称
					ogm.ogmSex = d.readByte(); // 玩家性别
					ogm.ogmLevel = d.readShort(); // 玩家等级
					ogm.ogmIfOnline = d.readByte(); // 玩家是否在线 1 有 0 没有
					this.v_temp.addElement(ogm);
				}

				theCanvas.cmdDatas = this.v_temp;
			} else {
				gameInfo = "查无此人！";
			}

			break;

		case 33204:
			netStatus = d.readByte();
			if (netStatus < 0) {
				gameInfo = d.readUTF();
			} else {
				gameInfo = "成功发送邀请！";
			}
			break;
		case 33205:
			netStatus = d.readByte();
			gameInfo = d.readUTF();
			theCanvas.isTiShi = 2;

			if (netStatus >= 0) {
				// The affected player's id follows only on success. If it is the player, the rank
				// drops to 5.
				x = d.readInt();
				if (ogMember.ogmUID == x)
					ogMember.isColonel = 5;
			}

			break;
		case 33206: // 获取帮会成员列表

			netStatus = d.readByte();
			if (netStatus >= 0) {
				short name_num = d.readShort();
				v_temp = new Vector();

				for (int i = 0; i < name_num; i++) {
					ogm = new OMember();
					ogm.ogmUID = d.readInt(); // 玩家ID
					ogm.isColonel = d.readByte(); // 帮会标示

					// The name follows the rank byte. Ranks 1 to 4 get their title suffix; every
					// other value, 0 included, is shown as an ordinary member.
					if (ogm.isColonel == 1) {
						ogm.ogmName = d.readUTF() + "[帮主]";
					} else if (ogm.isColonel == 2) {
						ogm.ogmName = d.readUTF() + "[副帮主]";
					} else if (ogm.isColonel == 3) {
						ogm.ogmName = d.readUTF() + "[军师]";
					} else if (ogm.isColonel == 4) {
						ogm.ogmName = d.readUTF() + "[护法]";
					} else
						ogm.ogmName = d.readUTF() + "[帮众]";

					ogm.ogmSex = d.readByte(); // 玩家性别
					ogm.ogmLevel = d.readShort(); // 玩家等级
					ogm.ogmIfOnline = d.readByte(); // 玩家是否在线 1 有 0 没有
					ogm.banggong = d.readInt(); // 帮贡
					// The player's own rank and contribution are taken from this list even when
					// the row is filtered out below.
					if (ogMember.ogmUID == ogm.ogmUID) {
						ogMember.isColonel = ogm.isColonel;
						ogMember.banggong = ogm.banggong;
					}
					// With "baType" 2, the player's own row is dropped when it reports offline.
					// "baType" must be numeric when present.
					if (mgHasttable.get("baType") != null
							&& Integer.parseInt((String) (mgHasttable
									.get("baType"))) == 2
							&& ogm.ogmIfOnline == 0
							&& ogMember.ogmUID == ogm.ogmUID)
						continue;
					else
						v_temp.addElement(ogm);
				}

				theCanvas.cmdDatas = v_temp;
			} else {
				gameInfo = d.readUTF();
			}

			break;
		case 33207:
			netStatus = d.readByte();
			gameInfo = d.readUTF();

			break;
		case 33208:
			// 获取帮会列表
		{
			// This reply has no status byte; the count comes first. A count of 0 or less keeps the
			// previous lists and only sets the message.
			int num = d.readInt();
			if (num > 0) {
				if (this.v_temp != null)
					this.v_temp.removeAllElements();
				else
					this.v_temp = new Vector();
				readBanghuiList(d, num, this.v_temp);
				bangHuiList = this.v_temp;
				theCanvas.cmdDatas = this.v_temp;
			} else {
				gameInfo = "目前没有帮会";
			}
			break;
		}
		case 33209:
			netStatus = d.readByte();
			gameInfo = d.readUTF();
			if (netStatus == 0)
				gameInfo = "申请发送成功！";

			break;
		case 33210:
			gameInfo = "";// 获取收到邀请的帮会列表
			netStatus = d.readByte();
			if (netStatus >= 0) {
				int num = d.readInt();
				// isTiShi is 1 for the empty-list notice and 0 when a list is shown.
				if (num == 0) {
					gameInfo = "暂无申请人";
					theCanvas.isTiShi = 1;
				}
				if (num > 0) {
					theCanvas.isTiShi = 0;
					if (this.v_temp != null)
						this.v_temp.removeAllElements();
					else
						this.v_temp = new Vector();
					readBanghuiList(d, num, this.v_temp);

					theCanvas.cmdDatas = this.v_temp;
				}
			} else {
				gameInfo = d.readUTF();
				theCanvas.isTiShi = 1;
			}
			break;
		case 33211:
			netStatus = d.readByte();
			String s = d.readUTF();
			gameInfo = s;
			// ifBangzhu is one-shot: the reply to the leader's own command only clears it. Any
			// other reply demotes the player to rank 5.
			if (ifBangzhu) {
				ifBangzhu = false;
			} else {
				ogMember.isColonel = 5;// 假如不是帮主发出的指令就.变成帮众
				theCanvas.isTiShi = 1;
			}
			break;
		case 33212:
			netStatus = d.readByte();
			gameInfo = d.readUTF();
			if (netStatus >= 0) {
				// Leaving also clears the guild task list, as expulsion does in 33215.
				ogMember.isColonel = 0;
				theCanvas.MissBangHui.removeAllElements();
			}
			break;
		case 33213:
			netStatus = d.readByte();
			if (netStatus >= 0) {
				// The target id is read only on success, after the new rank. Rank 1 has no case
				// below, so the general success text stays.
				byte colonel = d.readByte();
				gameInfo = "任命成功！";

				if (ogMember.ogmUID == d.readInt()) {
					ogMember.isColonel = colonel; // 获得帮会信息//玩家帮会标示
					// 1.帮主2.副帮主3.军师4.护法5.帮众0.无帮会
					switch (ogMember.isColonel) {
					case 2:
						gameInfo = "您被任命为副帮主！";
						break;
					case 3:
						gameInfo = "您被任命为军师！";
						break;
					case 4:
						gameInfo = "您被任命为护法！";
						break;
					case 5:
						gameInfo = "您被任命为帮众！";
						break;
					}
					// The popup opens only when the player is the target, or on failure.
					theCanvas.gamePlaying.gamePopUp
							.toGameUI(55, -1);
				}

			} else {
				gameInfo = d.readUTF();
				theCanvas.gamePlaying.gamePopUp
						.toGameUI(55, -1);
			}
			break;
		case 33214:
			netStatus = d.readByte();
			if (netStatus >= 0) {
				// The new leader's id comes first, then the former leader's.
				y = d.readInt();
				x = d.readInt();
				if (ogMember.ogmUID == y) {
					gameInfo = "您被任命为帮主！";
					ogMember.isColonel = 1;
				} else if (ogMember.ogmUID == x) {
					gameInfo = "传位成功！您现在是帮众！";
					ogMember.isColonel = 5;// 获得帮会信息//玩家帮会标示
					// 1.帮主2.副帮主3.军师4.护法5.帮众0.无帮会
				} else
					gameInfo = "操作成功";
			} else
				gameInfo = d.readUTF();

			break;
		case 33215:
			netStatus = d.readByte();
			if (netStatus >= 0) {
				gameInfo = "驱逐操作成功！";
				if (ogMember.ogmUID == d.readInt()) {
					gameInfo = "您被驱逐出帮会！";
					ogMember.isColonel = 0;
					theCanvas.MissBangHui.removeAllElements();

				}
			} else
				gameInfo = d.readUTF();
			break;
		case 33216:
			netStatus = d.readByte();
			gameInfo = d.readUTF();
			break;
		case 33217:
			netStatus = d.readByte();
			// Money comes only on success; the message always follows.
			if (netStatus >= 0)
				money = d.readInt();

			gameInfo = d.readUTF();
			break;
		case 33218:
			netStatus = d.readByte();
			gameInfo = d.readUTF();
			if (netStatus >= 0) {
				v_temp = new Vector();
				theCanvas.commonString = theCanvas.addStrbuffer_2(gameInfo,
						theCanvas.ScreenWidth - 16);
				for (int i = 0; i < theCanvas.commonString.length; ++i) {
					if (i == 2)
						theCanvas.commonString[i] = theCanvas.commonString[i]
								.substring(3,
										theCanvas.commonString[i].length());
					else
						theCanvas.commonString[i] = theCanvas.commonString[i]
								.substring(5,
										theCanvas.commonString[i].length());
					if (i != 7 && i != 8)
						v_temp.addElement(theCanvas.commonString[i]);
				}
				theCanvas.commonV = v_temp;
			}
			break;
		case 33219:
		case 33220:
		case 33222:
			netStatus = d.readByte();
			gameInfo = d.readUTF();
			break;
		case 33221:
			netStatus = d.readByte();
			if (netStatus < 0) {
				gameInfo = d.readUTF();
			}
			break;
		case 33223:
			netStatus = d.readByte();
			SysMsg sysMsg2 = new SysMsg();
			sysMsg2.goodsNameColor = 0x00ff00; // 字体颜色
			sysMsg2.fontColor = 0xff41e6;// 消息内容字体颜色
			sysMsg2.body = d.readUTF();
			theCanvas.setMsg(sysMsg2);
			break;
		case 33224:
		case 33233:
			netStatus = d.readByte();
			if (netStatus > 0) {
				v_temp = new Vector();
				// The status is the line count here; zero or negative means a message follows
				// instead.
				for (int i = 0; i < netStatus; ++i) {
					v_temp.addElement(d.readUTF());
				}
				theCanvas.cmdDatas = v_temp;
				// Centres on ui_Images[35]. With a 480 by 320 screen and a 400 by 250 image, x is
				// 40 and y is 35, so the list box starts at 53, 78.
				x = (ICanvas.ScreenWidth - theCanvas.gamePlaying.gameui.ui_Images[35]
						.getWidth()) / 2;
				y = (ICanvas.ScreenHeight - theCanvas.gamePlaying.gameui.ui_Images[35]
						.getHeight()) / 2;
				theCanvas.ac.init(x + 13, y + 43, 320, 150, 47);
				theCanvas.ac.addVector(theCanvas.cmdDatas);
				// cmdDatas ends up as the list control's newV, not the raw lines.
				theCanvas.cmdDatas = theCanvas.ac.newV;
			} else
				gameInfo = d.readUTF();
			break;
		case 33225:
			netStatus = d.readByte();
			if (netStatus > 0) {
				v_temp = new Vector();
				for (int i = 0; i < netStatus; ++i) {
					ogm = new OMember();
					ogm.ogmUID = d.readInt();
					ogm.ogmName = d.readUTF();
					ogm.ogmSex = d.readByte();
					ogm.ogmLevel = d.readInt();
					ogm.workID = d.readByte();
					ogm.youhaodu = d.readShort();
					v_temp.addElement(ogm);
				}
				theCanvas.cmdDatas = v_temp;
			} else
				gameInfo = d.readUTF();
			break;
		case 33226:
			theCanvas.openSubMenu = 0;
			netStatus = d.readByte();
			gameInfo = d.readUTF();
			// 修改记录状态
			for (int i = 0; i < theCanvas.cmdDatas.size(); ++i) {
				if (((Member) theCanvas.cmdDatas.elementAt(i)).ogmUID == Integer
						.parseInt((String) mgHasttable.get("playerID"))) {
					((Member) theCanvas.cmdDatas.elementAt(i)).ifInvite = "，已邀请";
				}
			}
			break;
		case 33227:
			netStatus = d.readByte();
			if (netStatus > 0) {
				// The status is the entry count and sizes both parallel arrays.
				banghuiId = new int[netStatus];
				banghuiName = new String[netStatus];
				v_temp = new Vector();
				for (int i = 0; i < netStatus; ++i) {
					banghuiId[i] = d.readInt();
					banghuiName[i] = d.readUTF();
					v_temp.addElement(banghuiName[i]);
				}
				bangZhanList = v_temp;
				theCanvas.cmdDatas = bangZhanList;
			} else
				gameInfo = d.readUTF();
			break;
		case 33228:
			netStatus = d.readByte();
			gameInfo = d.readUTF();
			break;
		case 33229:
		case 33230:
			netStatus = d.readByte();
			if (netStatus >= 0) {
				// The count is read on every non-negative status; zero still replaces the search
				// list with an empty one.
				int num = d.readInt();
				v_temp = new Vector();
				readBanghuiList(d, num, v_temp);
				bangHuiSearch = v_temp;
				theCanvas.cmdDatas = bangHuiSearch;
			} else
				gameInfo = d.readUTF();
			break;
		case 33231:
			netStatus = d.readByte();
			if (netStatus > 0) {
				if (theCanvas.cmdDatas != null)
					theCanvas.cmdDatas.removeAllElements();

				v_temp = new Vector();
				for (int i = 0; i < netStatus; ++i) {
					v_temp.addElement(d.readUTF());
				}
				theCanvas.cmdDatas = v_temp;
				x = (ICanvas.ScreenWidth - theCanvas.gamePlaying.gameui.ui_Images[35]
						.getWidth()) / 2;
				y = (ICanvas.ScreenHeight - theCanvas.gamePlaying.gameui.ui_Images[35]
						.getHeight()) / 2;
				// The list width is the image width less 13 pixels on each side.
				theCanvas.ac.init(x + 13, y + 43,
						theCanvas.gamePlaying.gameui.ui_Images[35].getWidth() - 26, 130, 47);
				theCanvas.ac.addVector(theCanvas.cmdDatas);
				theCanvas.cmdDatas = theCanvas.ac.newV;
			} else
				gameInfo = d.readUTF();
			break;
		case 33232:
			netStatus = d.readByte();
			gameInfo = d.readUTF();
			break;
		case 33234:
			netStatus = d.readByte();
			if (netStatus > 0) {
				banghuiId = new int[netStatus];
				banghuiName = new String[netStatus];
				v_temp = new Vector();
				for (int i = 0; i < netStatus; ++i) {
					banghuiId[i] = d.readInt();
					banghuiName[i] = d.readUTF();
					v_temp.addElement(banghuiName[i]);
				}
				theCanvas.cmdDatas = v_temp;
			} else
				gameInfo = d.readUTF();
			break;
		case 33235:
			netStatus = d.readByte();
			gameInfo = d.readUTF();
			break;
		case 33236:
		case 33238:
		case 33239:
			netStatus = d.readByte();
			gameInfo = d.readUTF();
			break;
		case 33237:
			netStatus = d.readByte();
			gameInfo = d.readUTF();
			theCanvas.commonTips = gameInfo;
			break;
		case 33240:
			netStatus = d.readByte();
			gameInfo = d.readUTF();
			break;
		case 33241:
			netStatus = d.readByte();
			if (netStatus > 0) {
				copyType = d.readByte();
				toMap = d.readShort();
			} else
				gameInfo = d.readUTF();

			break;
		case 33243:
			netStatus = d.readByte();
			gameInfo = d.readUTF();
			break;
		case 33244:
			netStatus = d.readByte();
			gameInfo = d.readUTF();
			break;
		case 33245:
			netStatus = d.readByte();
			gameInfo = d.readUTF();
			break;
		case 33246:
			netStatus = d.readByte();
			gameInfo = d.readUTF();
			break;
		case 33300: // 获取阵法列表

			gameInfo = "";
			byte state;
			state = d.readByte();
			// The count is read before the state check, so it is consumed on failure too. The
			// arrays are replaced only when state is 0.
			short n = d.readShort(); // 阵法数量
			if (state == 0) {
				zhenfaId = new int[n];
				zhenfaName = new String[n];
				if (this.v_temp != null)
					this.v_temp.removeAllElements();
				else
					this.v_temp = new Vector();
				for (short n1 = 0; n1 < n; n1++) {
					zhenfaId[n1] = d.readInt();
					zhenfaName[n1] = d.readUTF();
					this.v_temp.addElement(zhenfaName[n1]);
				}

				theCanvas.cmdDatas = this.v_temp;
			} else {
				gameInfo = "目前没有可学阵法";
			}
			break;
		case 33301:
			netStatus = d.readByte();
			if (netStatus >= 0) {
				gameInfo = d.readUTF();
				theCanvas.commonString = theCanvas.addStrbuffer_1(gameInfo,
						theCanvas.ScreenWidth - 16);
			}
			break;
		case 33302:
			netStatus = d.readByte();
			gameInfo = d.readUTF();
			// Money and experience follow only when status is exactly 0.
			if (netStatus == 0) {
				money = d.readInt();
				ogMember.expMin = d.readInt();
			}
			break;
		case 33303:
			netStatus = d.readByte();
			// zhenfaVc must already exist. It is cleared even when the reply fails.
			if (zhenfaVc.size() > 0)
				zhenfaVc.removeAllElements();
			if (netStatus == 0) {
				short nu = d.readShort();
				for (short k = 0; k < nu; k++) {
					Member zhenfa = new Member();
					Member friend;
					byte jj;
					zhenfa.ogmUID = d.readInt();
					zhenfa.ogmName = d.readUTF();
					zhenfa.ogmType = d.readByte();
					zhenfa.titleName = d.readUTF();
					// banggong holds the slot count here and sets how many slot records follow.
					zhenfa.banggong = d.readByte();
					zhenfa.HeroMagic.removeAllElements();
					// Only type 2 carries experience and one record per slot, with a portrait
					// named by sex and job. Other types get empty slots whose growth is the slot
					// index.
					if (zhenfa.ogmType == 2) // 我的战将
					{
						zhenfa.expMin = d.readInt();

						for (jj = 0; jj < zhenfa.banggong; jj++) // 战将上阵
						{
							friend = new Member();
							friend.growth = jj;
							friend.ogmSex = d.readByte(); // 玩家性别
							friend.workID = d.readByte(); // 职业
							friend.youhaodu = d.readShort(); // 战将友好度

							friend.touxiang = Image.createImage("/ttou"
									+ friend.ogmSex + "_" + friend.workID
									+ ".png");

							zhenfa.HeroMagic.addElement(friend);
						}
					} else { // 上阵的战将
						for (jj = 0; jj < zhenfa.banggong; jj++) {
							friend = new Member();
							friend.growth = jj;
							zhenfa.HeroMagic.addElement(friend);
						}

					}
					zhenfaVc.addElement(zhenfa);
				}
			} else
				gameInfo = d.readUTF();
			break;
		case 33304:
			netStatus = d.readByte();
			gameInfo = d.readUTF();
			if (netStatus >= 0)
				theCanvas.commonString = theCanvas.addStrbuffer_1(gameInfo,
						theCanvas.ScreenWidth - 16);
			else
				gameInfo = "";
			break;
		case 33305:
			netStatus = d.readByte();
			if (netStatus == 0) {
				short peopleNum = d.readShort();
				if (peopleNum > 0)
					theCanvas.cmdDatas = new Vector();
				for (int i = 0; i < peopleNum; ++i) {
					OMember ogm1 = new OMember();
					ogm1.ogmUID = d.readInt();
					ogm1.ogmName = d.readUTF();
					ogm1.workID = d.readByte();
					ogm1.youhaodu = d.readShort();
					ogm1.ogmSex = d.readByte();

					System.out.println("ogm1.ogmSex:" + ogm1.ogmSex);
					System.out.println("ogm1.workID:" + ogm1.workID);

					ogm1.ogmLevel = d.readInt();
					theCanvas.cmdDatas.addElement(ogm1);
				}

			} else
				gameInfo = d.readUTF();
			break;
		case 33306:
			netStatus = d.readByte();
			if (netStatus >= 0) {
				zhenfaUse = d.readByte();
				gameInfo = d.readUTF();
				// The server text is read to keep the stream aligned, but a fixed notice replaces
				// it.
				gameInfo = "关闭成功！";
				theCanvas.buff[10] = 0;
				ogMember.member_buff[4] = 0;
			} else {
				gameInfo = d.readUTF();
			}
			return true;

		case 33307:
			netStatus = d.readByte();
			gameInfo = d.readUTF();
			break;
		case 33309:
			netStatus = d.readByte();
			gameInfo = d.readUTF();
			if (netStatus >= 0) {
				money = d.readInt();
				ogMember.expMin = d.readInt();
				// Updates the row at the list selection, so lineIndex must still point at the
				// formation the request was made for.
				Member m = (Member) zhenfaVc
						.elementAt(theCanvas.ac.lineIndex);
				m.ogmName = d.readUTF();
				m.ogmType = d.readByte();
				m.titleName = d.readUTF();
				m.banggong = d.readByte();
				m.HeroMagic.removeAllElements();
				for (byte jj = 0; jj < m.banggong; jj++) {
					Member friend = new Member();
					friend.growth = jj;
					m.HeroMagic.addElement(friend);
				}
			}
			break;
		case 33310:
			netStatus = d.readByte();
			gameInfo = d.readUTF();
			break;
		case 33311:
			netStatus = d.readByte();
			if (netStatus == 0) {
				Member m = (Member) zhenfaVc
						.elementAt(theCanvas.ac.lineIndex);
				m.ogmType = 2;
				m.expMin = d.readInt();
				ogMember.meSP = d.readInt();
				// Sets the same buff slot that 33306 clears.
				ogMember.member_buff[4] = 1;
			}
			gameInfo = d.readUTF();
			break;
		case 33320:
			netStatus = d.readByte();
			if (netStatus >= 0) {
				short biguanNum = d.readShort();
				// Both arrays are replaced together and keep the same length; a count of zero
				// leaves them empty.
				theCanvas.gameWorld.biguanTime = new String[biguanNum];
				theCanvas.gameWorld.biguanId = new byte[biguanNum];
				for (int i = 0; i < biguanNum; i++) {
					theCanvas.gameWorld.biguanId[i] = d.readByte();
					theCanvas.gameWorld.biguanTime[i] = d.readUTF();
				}

			} else
				gameInfo = d.readUTF();
			break;
		case 33321:
			netStatus = d.readByte();
			if (netStatus >= 0) {
				short biguanNum = d.readShort();
				theCanvas.gameWorld.biguanTime = new String[biguanNum];
				theCanvas.gameWorld.biguanId = new byte[biguanNum];
				for (int i = 0; i < biguanNum; i++) {
					theCanvas.gameWorld.biguanId[i] = d.readByte();
					theCanvas.gameWorld.biguanTime[i] = d.readUTF();
				}

			} else
				gameInfo = d.readUTF();
			break;
		case 33322: // 获取精炼道具数量
			netStatus = d.readByte();
			// Each status has its own payload: 0 gives id and total; -1 id and name; -2 a message;
			// 1 id, total and message. Any other status reads nothing more.
			if (netStatus == 0) {
				theCanvas.gameKeting.daojuId = d.readInt();
				theCanvas.gameKeting.daojuZong = d.readShort();
			} else if (netStatus == -1) {

				theCanvas.gameKeting.daojuId = d.readInt();
				theCanvas.gameKeting.daojuName = d.readUTF();
			} else if (netStatus == -2) {
				gameInfo = d.readUTF();
			} else if (netStatus == 1) {
				theCanvas.gameKeting.daojuId = d.readInt();
				theCanvas.gameKeting.daojuZong = d.readShort();
				gameInfo = d.readUTF();
				theCanvas.isTiShi = 1;
			} else {
				gameInfo = "数据异常！";
				theCanvas.isTiShi = 1;
			}
			break;
		case 33323: // 使用精炼道具
			netStatus = d.readByte();
			if (netStatus == 0) {
				gameInfo = d.readUTF();
				money = d.readInt();
			} else {
				gameInfo = d.readUTF();
			}

			break;
		case 33324:
			netStatus = d.readByte();
			gameInfo = d.readUTF();
			break;
		case 33325:
			netStatus = d.readByte();
			if (netStatus == 0) {

				biguanStrng = "";// 清空闭关显示内容

				mgHasttable.put("ifBiGuan", "0");// 修改闭关状态为非闭关状态
				ifBiGuan = 0;

				gameInfo = d.readUTF();
				ogMember.expMin = d.readInt();
				// "biguanType" decides which balance the following int updates: 1 money, 2 coin.
				// For any other type no int is read.
				switch (Byte.parseByte((String) mgHasttable.get("biguanType"))) {
				case 1:
					money = d.readInt();
					break;
				case 2:
					goldCoin = d.readInt();
					break;
				}
				theCanvas.gamePlaying.gamePopUp
						.toGameUI(55, -1);
				theCanvas.gamePlaying.gameui.backGameUI();
			} else if (netStatus == -2) {
				gameInfo = d.readUTF();
				theCanvas.gamePlaying.gamePopUp
						.toGameUI(116, -1);
			} else {
				gameInfo = d.readUTF();
				theCanvas.gamePlaying.gamePopUp
						.toGameUI(55, -1);
			}
			break;
		case 33326:
			netStatus = d.readByte();
			// Status 0 carries only a message and experience, and no fight is started.
			if (netStatus == 0) {
				gameInfo = d.readUTF();
				ogMember.expMin = d.readInt();
				theCanvas.gamePlaying.gamePopUp
						.toGameUI(55, -1);
				break;
			} else if (netStatus == 1) { // 成功
				// This byte decides which value follows the message: 0 money, 1 experience. It
				// also decides, below, whose id goes into the fight record: the player's own for
				// 0, the opponent's for 1. Any other value reads neither.
				byte BBB = d.readByte();// 提示信息类型。0(钱)，1(经验)
				if (BBB == 0) {
					gameInfo = d.readUTF();
					money = d.readInt();
				} else if (BBB == 1) {
					gameInfo = d.readUTF();// 提示信息（失败者）
					ogMember.expMin = d.readInt();
				}

				// 为pk赋值
				theCanvas.fightMember = new Member[2];

				// 玩家自己的信息
				theCanvas.fightMember[0] = new Member();
				theCanvas.fightMember[0].ogmUID = ogMember.ogmUID;
				theCanvas.fightMember[0].ogmName = ogMember.ogmName;
				theCanvas.fightMember[0].ogmSex = ogMember.ogmSex;
				theCanvas.fightMember[0].ogmType = ogMember.ogmType;
				theCanvas.fightMember[0].ogmLevel = ogMember.ogmLevel;
				theCanvas.fightMember[0].meMaxHP = ogMember.meMaxHP;
				// The player enters the fight at full health, whatever the current HP.
				theCanvas.fightMember[0].meHP = ogMember.meMaxHP;
				theCanvas.fightMember[0].worldID = ogMember.worldID;
				theCanvas.fightMember[0].workID = ogMember.workID;
				theCanvas.fightMember[0].wuqiType = ogMember.wuqiType;
				theCanvas.fightMember[0].wuqi = ogMember.wuqi;
				theCanvas.fightMember[0].yifu = ogMember.yifu;
				theCanvas.fightMember[0].xiezi = ogMember.xiezi;
				theCanvas.fightMember[0].isMa = ogMember.isMa;
				// Places the two fighters 75 pixels left and right of centre, facing each other
				// (transform 2 and 0). With a 480 pixel wide screen the x positions are 165 and
				// 315.
				theCanvas.fightMember[0].drawX = (short) (ICanvas.ScreenWidth / 2 - 75);
				theCanvas.fightMember[0].drawY = (short) (ICanvas.ScreenHeight / 2 + 75);
				theCanvas.fightMember[0].transform = 2;
				theCanvas.fightMember[0].speedX = 10;
				theCanvas.fightMember[0].fightXiuWei = ogMember.xiuWei;
				theCanvas.gamePlaying.loadImages(theCanvas.fightMember[0]);
				theCanvas.gamePlaying.loadWq(theCanvas.fightMember[0]);

				// 对手信息
				theCanvas.fightMember[1] = new Member();
				theCanvas.fightMember[1].ogmUID = d.readInt();
				theCanvas.fightMember[1].ogmName = d.readUTF();
				theCanvas.fightMember[1].ogmSex = d.readByte();
				theCanvas.fightMember[1].ogmType = d.readByte();
				theCanvas.fightMember[1].ogmLevel = d.readShort();
				theCanvas.fightMember[1].meMaxHP = d.readInt();
				theCanvas.fightMember[1].meHP = d.readInt();
				theCanvas.fightMember[1].worldID = d.readByte();
				theCanvas.fightMember[1].workID = d.readByte();
				theCanvas.fightMember[1].wuqiType = d.readByte();
				theCanvas.fightMember[1].wuqi = d.readByte();
				theCanvas.fightMember[1].yifu = d.readByte();
				theCanvas.fightMember[1].xiezi = d.readByte();
				theCanvas.fightMember[1].isMa = d.readByte();
				theCanvas.fightMember[1].drawX = (short) (ICanvas.ScreenWidth / 2 + 75);
				theCanvas.fightMember[1].drawY = (short) (ICanvas.ScreenHeight / 2 + 75);
				theCanvas.fightMember[1].transform = 0;
				theCanvas.fightMember[1].speedX = 10;
				theCanvas.gamePlaying.loadImages(theCanvas.fightMember[1]);
				theCanvas.gamePlaying.loadWq(theCanvas.fightMember[1]);
				// The opponent's cultivation int comes after this name in the reply, so these
				// reads must keep their order.
				killerName = d.readUTF(); // 存储失败者(凶手)姓名
				if (theCanvas.fightMember != null) {
					theCanvas.fightMember[0].xiuWei = ogMember.xiuWei; // 玩家的修为
					theCanvas.fightMember[1].xiuWei = d.readInt();
				}

				theCanvas.fightMsg = new FightMsg[1];
				theCanvas.fightMsg[0] = new FightMsg();
				if (BBB == 0)
					theCanvas.fightMsg[0].fightID = ogMember.ogmUID;
				else if (BBB == 1)
					theCanvas.fightMsg[0].fightID = theCanvas.fightMember[1].ogmUID;
				theCanvas.fightMsg[0].fightType = 0;
				theCanvas.goFight(117);
			} else {
				gameInfo = d.readUTF();
				theCanvas.gamePlaying.gamePopUp
						.toGameUI(55, -1);
			}
			break;
		case 33400:
		// These codes consume no bytes and return false.
		case 33405:
		case 33420:
		case 35038:
			break;
		case 33401:
			netStatus = d.readByte();
			if (netStatus == 0) {
				money = d.readInt();
				goldCoin = d.readInt();
			}
			gameInfo = d.readUTF();
			break;
		case 33402:
			netStatus = d.readByte();
			// The total slot count comes before the status and is read on every status, so a
			// failure still yields petSize placeholders.
			byte petSize = d.readByte();
			if (zhenfaVc.size() > 0)
				zhenfaVc.removeAllElements();
			if (netStatus == 0) {
				byte petSize1 = d.readByte();
				for (byte k = 0; k < petSize1; k++) {
					Member zhenfa = new Member();
					zhenfa.ogmUID = d.readInt();
					zhenfa.ogmName = d.readUTF();
					zhenfa.MianDlg = d.readUTF();
					zhenfa.ogmType = d.readByte();
					zhenfa.growth = d.readByte();
					zhenfa.timeS = d.readInt();
					zhenfa.grassState = d.readByte();
					zhenfa.shen = new SpriteX("/chongwu_"
							+ zhenfa.grassState + ".sprite", "/chongwu_"
							+ zhenfa.grassState + ".png");
					zhenfa.ACT = theCanvas.gamePlaying.BossACT;
					zhenfa.shen.setAction(zhenfa.ACT[0]);
					zhenfaVc.addElement(zhenfa);
				}
				// Fills the remaining slots: 4 slots and 1 pet give 3 placeholders with id -1.
				for (byte k = 0; k < petSize - petSize1; k++) {
					Member zhenfa = new Member();
					zhenfa.ogmUID = -1;
					zhenfa.ogmName = "<空>";
					zhenfa.MianDlg = "暂无宠物信息！";
					zhenfaVc.addElement(zhenfa);
				}

			} else {
				gameInfo = d.readUTF();
				for (byte k = 0; k < petSize; k++) {
					Member zhenfa = new Member();
					zhenfa.ogmUID = -1;
					zhenfa.ogmName = "<空>";
					zhenfa.MianDlg = "暂无宠物信息！";
					zhenfaVc.addElement(zhenfa);
				}
			}
			break;
		case 33403:
			netStatus = d.readByte();
			Member pet = null;
			if (netStatus == 0) {
				int size;
				// The "petOwner" entry decides the layout. When it is the player's own id, skills
				// go into the selected pet's HeroMagic. Otherwise they replace the whole zhenfaVc
				// list, and the reply also carries an order name and a sprite id after the order
				// type.
				if (ogMember.ogmUID == Integer.parseInt((String) mgHasttable
						.get("petOwner"))) {
					pet = (Member) zhenfaVc
							.elementAt(theCanvas.ac.lineIndex);
					pet.HeroMagic.removeAllElements();
				} else
					zhenfaVc.removeAllElements();

				size = d.readByte();

				for (int i = 0; i < size; i++) {
					Member jineng = new Member();
					jineng.ogmUID = d.readInt();
					jineng.Attack1 = d.readByte();
					jineng.touxiang = Image.createImage("/petskill_"
							+ jineng.Attack1 + ".png");

					jineng.ogmType = d.readByte();
					jineng.ogmName = d.readUTF();
					jineng.MianDlg = d.readUTF();
					if (ogMember.ogmUID == Integer
							.parseInt((String) mgHasttable.get("petOwner")))
						pet.HeroMagic.addElement(jineng);
					else
						zhenfaVc.addElement(jineng);
				}
				orderType = d.readInt();
				if (ogMember.ogmUID == Integer.parseInt((String) mgHasttable
						.get("petOwner")))
					pet.attackType = orderType;

				if (ogMember.ogmUID != Integer.parseInt((String) mgHasttable
						.get("petOwner"))) {

					petOwner = new Member();
					orderInfo = d.readUTF();
					byte byte1 = d.readByte();
					petOwner.shen = new SpriteX("/chongwu_" + byte1
							+ ".sprite", "/chongwu_" + byte1 + ".png");
					petOwner.ACT = theCanvas.gamePlaying.BossACT;
					petOwner.shen.setAction(petOwner.ACT[0]);
				}

				// Pads the list to ten entries with placeholders of id -1; for 3 skills this adds
				// 7. More than ten skills adds none.
				for (int i = 0; i < 10 - size; i++) {
					Member jineng = new Member();
					jineng.ogmUID = -1;
					jineng.ogmName = "<空>";
					jineng.MianDlg = "暂无宠物技能";

					if (ogMember.ogmUID == Integer.parseInt((String) mgHasttable
							.get("petOwner")))
						pet.HeroMagic.addElement(jineng);
					else
						zhenfaVc.addElement(jineng);
				}
			} else if (netStatus == -1) {
				gameInfo = d.readUTF();
				if (ogMember.ogmUID == Integer.parseInt((String) mgHasttable
						.get("petOwner"))) {
					for (int i = 0; i < 10; i++) {
						Member jineng = new Member();
						jineng.ogmUID = -1;
						jineng.ogmName = "<空>";
						jineng.MianDlg = "暂无宠物技能";

						pet.HeroMagic.addElement(jineng);
					}
				}

			}
			break;
		case 33404: // 宠物更换位置
			netStatus = d.readByte();
			if (netStatus == 0) {
				// The pet list is requested again only while menu 118 is open.
				if (theCanvas.gamePlaying.gameui.igGameMenu == 118) {
					gameSendCmd(33402, true);
				}
			}
			gameInfo = d.readUTF();
			theCanvas.isTiShi = 1;
			break;
		case 33406: // 选择宠物位置
			netStatus = d.readByte();
			if (netStatus == 0) {
				byte locationCount = d.readByte();
				theCanvas.petVector = new Vector();
				theCanvas.petLocationId = new byte[locationCount]; // 地域id
				theCanvas.petLocationName = new String[locationCount]; // 地域id_name
				theCanvas.petNameOnLocationId = new byte[locationCount]; // 地域拥有宠物id
				theCanvas.petNameOnLocation = new String[locationCount]; // 地域拥有宠物name

				for (int i = 0; i < locationCount; i++) {
					theCanvas.petLocationId[i] = d.readByte();
					theCanvas.petLocationName[i] = d.readUTF();
					theCanvas.petNameOnLocationId[i] = d.readByte();

					// A pet name string follows only when the id is non-zero.
					if (theCanvas.petNameOnLocationId[i] == 0)
						theCanvas.petNameOnLocation[i] = "（无宠物）";
					else
						theCanvas.petNameOnLocation[i] = "（" + d.readUTF()
								+ "）";

					String[] pets = new String[2];
					pets[0] = theCanvas.petLocationName[i];
					pets[1] = theCanvas.petNameOnLocation[i];
					theCanvas.petVector.addElement(pets);
				}
			} else {
				gameInfo = d.readUTF();
			}
			break;
		case 33407: // 选择主动宠物
			netStatus = d.readByte();
			if (netStatus == 0) {
				for (int i = 0; i < zhenfaVc.size(); i++) {
					// The pet matching "petId" becomes active (1); all others become 2.
					if (((Member) zhenfaVc.elementAt(i)).ogmUID == Integer
							.parseInt((String) mgHasttable.get("petId"))) {
						((Member) zhenfaVc.elementAt(i)).ogmType = 1;
					} else {
						((Member) zhenfaVc.elementAt(i)).ogmType = 2;
					}
				}
			}
			gameInfo = d.readUTF();
			break;
		case 33408:
			netStatus = d.readByte();
			gameInfo = d.readUTF();
			break;
		case 33409:
			netStatus = d.readByte();
			if (netStatus == 0) {
				((Member) zhenfaVc.elementAt(theCanvas.ac.lineIndex)).MianDlg = d
						.readUTF();

				for (int i = 0; (ogMember.HeroEquiment != null)
						&& (i < ogMember.HeroEquiment.size()); i++) {
					// Kind 1 items are matched by EquipIndex, others by EquipUID. The count
					// removed comes from the "petGoodsNum" entry. An item whose count reaches zero
					// leaves the bag, and the bag selection returns to 0.
					if (bagGoods.equipKind == 1) {
						if (bagGoods.EquipIndex == ((Goods) ogMember.HeroEquiment
								.elementAt(i)).EquipIndex) {
							((Goods) ogMember.HeroEquiment.elementAt(i)).EquipNum -= Integer
									.parseInt((String) mgHasttable
											.get("petGoodsNum"));
							if (((Goods) ogMember.HeroEquiment.elementAt(i)).EquipNum == 0) {
								ogMember.HeroEquiment.removeElementAt(i);
								theCanvas.ac2.e_select_index = 0;
							}
						}
					} else {
						if (bagGoods.EquipUID == ((Goods) ogMember.HeroEquiment
								.elementAt(i)).EquipUID) {
							((Goods) ogMember.HeroEquiment.elementAt(i)).EquipNum -= Integer
									.parseInt((String) mgHasttable
											.get("petGoodsNum"));
							if (((Goods) ogMember.HeroEquiment.elementAt(i)).EquipNum == 0) {
								ogMember.HeroEquiment.removeElementAt(i);
								theCanvas.ac2.e_select_index = 0;
							}
							break;
						}
					}

				}
				// After a change, the first bag item becomes bagGoods and 35032 is sent with
				// bagType "0". An empty bag sends nothing.
				if (ogMember.HeroEquiment != null
						&& ogMember.HeroEquiment.size() > 0) {
					bagGoods = (Goods) ogMember.HeroEquiment.elementAt(0);
					mgHasttable.put("bagType", "0");
					gameSendCmd(35032, false);
				}

			}
			// On success this is a second string; the first one set the pet's description above.
			gameInfo = d.readUTF();
			break;
		case 33410:
			netStatus = d.readByte();
			if (netStatus == 0) {
				for (int i = 0; i < zhenfaVc.size(); i++) {
					((Member) zhenfaVc.elementAt(i)).ogmType = 2;
				}
			}
			gameInfo = d.readUTF();
			break;
		case 33411:
			netStatus = d.readByte();
			if (netStatus == 0) {
				if (theCanvas.gamePlaying.Dog != null
						&& theCanvas.petId[theCanvas.friendSelect - 1] == theCanvas.gamePlaying.Dog.ogmUID) {
					for (int i = 0; i < theCanvas.gamePlaying.all_Element.size(); i++) {
						if ((theCanvas.gamePlaying.all_Element
								.elementAt(i)).type == 3
								&& (theCanvas.gamePlaying.all_Element
										.elementAt(i)).workID == -100
								&& (theCanvas.gamePlaying.all_Element
										.elementAt(i)).ogmUID == theCanvas.gamePlaying.Dog.ogmUID) {
							theCanvas.gamePlaying.all_Element.removeElementAt(i);
						}
					}
				}
			}
			gameInfo = d.readUTF();
			break;
		case 33412:// 宠物升级属性
			netStatus = d.readByte();
			gameInfo = d.readUTF();
			if (netStatus == 0) {
				((Member) zhenfaVc.elementAt(theCanvas.ac.lineIndex)).MianDlg = gameInfo;
			}
			break;
		case 33413:// 宠物升级金币
			netStatus = d.readByte();
			if (netStatus == 0) {
				goldCoin = d.readInt();
			}
			gameInfo = d.readUTF();
			if (netStatus == 0) {
				((Member) zhenfaVc.elementAt(theCanvas.ac.lineIndex)).MianDlg = gameInfo;
			}
			break;
		case 33414: // 战将升级属性
			netStatus = d.readByte();
			if (netStatus == 0) {
				goldCoin = d.readInt();
			}
			gameInfo = d.readUTF();
			break;
		case 33415:// 大丹
			netStatus = d.readByte();
			if (netStatus == 0) {
				int index = theCanvas.ac.lineIndex;

				// With a sub-list open (sub-status 6 or more), the pet row is oldLineIndex,
				// because lineIndex then points into the sub-list.
				if (theCanvas.gamePlaying.gameui.gameMenuSubStatus >= 6) {
					index = theCanvas.gamePlaying.gameui.oldLineIndex;
				}
				((Member) zhenfaVc.elementAt(index)).MianDlg = d.readUTF();

				for (int i = 0; (ogMember.HeroEquiment != null)
						&& (i < ogMember.HeroEquiment.size()); i++) {
					if (bagGoods.EquipUID == ((Goods) ogMember.HeroEquiment
							.elementAt(i)).EquipUID) {
						((Goods) ogMember.HeroEquiment.elementAt(i)).EquipNum -= 1;
						if (((Goods) ogMember.HeroEquiment.elementAt(i)).EquipNum == 0) {
							ogMember.HeroEquiment.removeElementAt(i);
							theCanvas.ac2.e_select_index = 0;
						}
						break;
					}
				}
				if (ogMember.HeroEquiment != null
						&& ogMember.HeroEquiment.size() > 0) {
					bagGoods = (Goods) ogMember.HeroEquiment.elementAt(0);
					mgHasttable.put("bagType", "0");
					gameSendCmd(35032, false);
				}
			}
			gameInfo = d.readUTF();
			theCanvas.isTiShi = 1;
			break;
		case 33416:
			netStatus = d.readByte();
			if (netStatus == 0) {
				goldCoin = d.readInt();
				orderType = d.readInt();

				int index = theCanvas.ac.lineIndex;
				if (theCanvas.gamePlaying.gameui.gameMenuSubStatus >= 6) {
					index = theCanvas.gamePlaying.gameui.oldLineIndex;
				}
				Member m = (Member) zhenfaVc.elementAt(index);
				// In that state the target is the entry of the pet's HeroMagic picked by
				// lineIndex, not the pet itself.
				if (theCanvas.gamePlaying.gameui.gameMenuSubStatus >= 6) {
					m = (Member) m.HeroMagic
							.elementAt(theCanvas.ac.lineIndex);
				}

				// Toggles between 0 and 1; any other type stays as it is.
				if (m.ogmType == 0)
					m.ogmType = 1;
				else if (m.ogmType == 1)
					m.ogmType = 0;
			}
			gameInfo = d.readUTF();
			theCanvas.isTiShi = 1;
			break;
		case 33417: // 培养宠物
			netStatus = d.readByte();
			if (netStatus == 0) {
				goldCoin = d.readInt();
				((Member) zhenfaVc.elementAt(theCanvas.ac.lineIndex)).growth = 1;
			}
			gameInfo = d.readUTF();
			break;

 case 33418://商品上架
    netStatus = d.readByte();               
    if(netStatus==1){ //上架失败
    	gameInfo = d.readUTF(); 
    	theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
    }else if(netStatus==2){ //购买物品请求成功确认
        int sendPlayerID=d.readInt();
        String sendInfo =d.readUTF(); 
        int msgID=d.readInt();
        // Status 2 carries the sender id, text and order id; the order id is kept on the message.
        SysMsg sysMsg = new SysMsg(sendPlayerID,"【交易】系统",sendInfo,false,(byte)0x38);
        sysMsg.orderID=msgID;
        addMSG(sysMsg);
        writeSysMsg();
      
    }else{
    	gameInfo = d.readUTF();
    	theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
    }
    break;
case 33419://宠物交易结果

	netStatus = d.readByte();               
    // Status 1 is sold, 2 is bought, -1 is a message only; other statuses read nothing more.
    if(netStatus==1){ //宠物售出成功
    	theCanvas.gamePlaying.ifDownE=true;
    	money = d.readInt();
		gameInfo ="您的宠物售出成功！";
		theCanvas.isTiShi = 1;
        SysMsg sysMsg = new SysMsg(-1,"【交易信息】","您的宠物售出成功！",false,(byte)1);
        sysMsg.fontColor = 0xff41e6;// 消息内容字体颜色
        addMSG(sysMsg);
        writeSysMsg();
        if(theCanvas.gamePlaying.gameui.igGameMenu == 118)
        {
        	gameSendCmd(33402, true);
        }
    }else if(netStatus==2){  //购买宠物成功
    	money = d.readInt();
        gameInfo ="您成功购买获得一只宠物！";
        theCanvas.isTiShi = 1;
        SysMsg sysMsg = new SysMsg(-1,"【交易信息】","您成功购买获得一只宠物！",false,(byte)1);
        sysMsg.fontColor = 0xff41e6;// 消息内容字体颜色
        addMSG(sysMsg);
        writeSysMsg();
        if(theCanvas.gamePlaying.gameui.igGameMenu == 118)
        {
        	gameSendCmd(33402, true);
        }
    }else if(netStatus==-1){
        String body=d.readUTF(); 
        SysMsg sysMsg = new SysMsg(-1,"【交易信息】",body,false,(byte)1);
        sysMsg.fontColor = 0xff41e6;// 消息内容字体颜色
        addMSG(sysMsg);
        writeSysMsg();
    }
    
    break;
 case 33421://珍宝区购买道具
 netStatus = d.readByte();               
    gameInfo = d.readUTF();
    if(netStatus>=0)
    {
    	theCanvas.confirmType=20;
		for(int i=0;theCanvas.gameShop.v!=null&&i<theCanvas.gameShop.v.size();i++)
		{
			// Matches by the EquipIndex of the selected goods, so goodsSelect must be a valid
			// index. Only the first match is changed. At zero or below it is removed and the
			// selection goes back to 0.
			if(((Goods)theCanvas.gameShop.v.elementAt(theCanvas.gameShop.goodsSelect)).EquipIndex==((Goods)theCanvas.gameShop.v.elementAt(i)).EquipIndex)
			{
				((Goods)theCanvas.gameShop.v.elementAt(i)).EquipNum--;
				if(((Goods)theCanvas.gameShop.v.elementAt(i)).EquipNum<=0)
				{
					theCanvas.gameShop.v.removeElementAt(i);
					theCanvas.gameShop.goodsSelect=0;
				}
				break;
			}
		}
    }
    theCanvas.isTiShi = 1;
    break;
 case 33444:
		netStatus = d.readByte();
		if (netStatus == 0) {
			// The number of bytes read is set by the length of reasultThree.
			for (int i = 0; i < theCanvas.gamePlaying.gameui.reasultThree.length; i++) {
				theCanvas.gamePlaying.gameui.reasultThree[i] = d.readByte();
			}
			gameInfo =d.readUTF(); 
			diamond = d.readInt();
		}else{
	    	gameInfo = d.readUTF();
	    	theCanvas.isTiShi = 1;
		}
		break;
	case 33445:
		netStatus = d.readByte();
		if (netStatus == 0) {
			diamond = d.readInt();
		}else{
	    	gameInfo = d.readUTF();
	    	theCanvas.isTiShi = 1;
		}
		break;
    case 33446:
		netStatus = d.readByte();
		if (netStatus == 0) {
			gameInfo =d.readUTF(); 
			diamond = d.readInt();
			theCanvas.isTiShi = 1;
		}else{
	    	gameInfo = d.readUTF();
	    	theCanvas.isTiShi = 1;
		}
		break; 
    case 33447:
    	theCanvas.bet_RecStr =d.readUTF(); 
		break;
    case 33500:
        netStatus = d.readByte();
        gameInfo = d.readUTF();
        // Read on every status, after the message.
        ifCai = d.readByte();//1菜，0叫
        if(netStatus>=0)
        {
        	gameSendCmd(34102, true);
        }
        theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
        break;     
//================================那来血与神=============================
    case 33600://那来血与神选择
    	
    	String inf;
    	netStatus = d.readByte();
    	// The text is always read but shown only on failure.
    	inf = d.readUTF();
        if(netStatus<0)
        {
        	gameInfo=inf;
        }
        if(netStatus==0){
        	goldCoin=d.readInt(); 
        }
        
        break;   
    case  33601:
    	
        netStatus = d.readByte();
        gameInfo = d.readUTF();
        if(netStatus==0){
        	money = d.readInt();
        	theCanvas.gamePlaying.fanPaiIsTrans[theCanvas.gamePlaying.fanPaiIndex]=1;
        }else{
        	// On failure the lock count goes down by one, never below 0.
        	theCanvas.gamePlaying.fanPaiLock--;
        	if(theCanvas.gamePlaying.fanPaiLock<0)
        	{
        		theCanvas.gamePlaying.fanPaiLock=0;
        	}
        }
       
        break;
    case 33602://那来血与神再来一次
    	
        netStatus = d.readByte();
        inf = d.readUTF();
        if(netStatus<0)
        {
        	gameInfo=inf;
        }
        break;
    case 33603://那来血与神结算
        
        netStatus = d.readByte();
        inf = d.readUTF();
        if(netStatus==0)
        {
        	goldCoin=d.readInt();
        }else if(netStatus<0)
        {
        	gameInfo=inf;
        	// Reset only on failure.
        	fanPai2273=false;//重置中暗器后的设置
        }
        
        break;
 
        
        
// ************************************称号*************************************//
	case 33706: // 获取称号列表
			netStatus = d.readByte();
		
			// A positive status is the title count. Status 0 clears the list and shows "无". A
			// negative status leaves the list as it was.
			if (netStatus > 0) {
				ogmTitle.removeAllElements();
				for (int i = 0; i < netStatus; i++) {
					int titleId = d.readInt();
					String titleStr = d.readUTF();
					byte titleState = d.readByte();
					String info = d.readUTF();

					// 只保留从“属性”开始的描述
					 if (info.indexOf("属性") != -1) {
						 info = info.substring(info.indexOf("属性"));
						}
					
					
					if (titleState == 1) {
						ogMember.titleName = titleStr;
					}
					// Row layout is id, name, state, description, all as strings; state 1 marks
					// the title in use.
					String[] ss = new String[4];
					ss[0] = titleId + "";
					ss[1] = titleStr;
					ss[2] = titleState + "";
					ss[3] = info;
					ogmTitle.addElement(ss);
				}
			} else if (netStatus == 0) {
				ogmTitle.removeAllElements();
				ogMember.titleName = "无";
			}
			// These two ints follow on every status, so they are read outside the branches.
			ogMember.banggong = d.readInt();
			ogMember.titleNum = d.readInt();

			theCanvas.cmdDatas = ogmTitle;
			break;
		case 33707: // 更换称号
			netStatus = d.readByte();
			if (netStatus >= 0) {
				gameInfo = "更换称号成功！";
				ogMember.titleName = (String) (mgHasttable.get("titleName"));
				theCanvas.gamePlaying.gamePopUp
						.toGameUI(55, -1);
			} else if (netStatus == 1) {
				ogMember.titleName = "无";
			} else {
				gameInfo = "更换称号失败！";
				theCanvas.gamePlaying.gamePopUp
						.toGameUI(55, -1);
			}

			break;
		case 33708:
			netStatus = d.readByte();
			// The status doubles as the entry count; zero or negative adds nothing.
			for (int i = 0; i < netStatus; ++i) {
				OMember ogm1 = new OMember();
				ogm1.ogmUID = d.readInt();
				ogm1.ogmName = d.readUTF();
				ogm1.ogmSex = d.readByte();
				ogm1.ogmLevel = d.readShort();
				ogm1.workID = d.readByte();
				ogm1.isSeverLock = (byte) 1;

				boolean ifadd = true;
				// Upsert by id: an existing entry is removed and the new one appended. The latest
				// report is always last, and no id appears twice.
				for (int j = 0; j < chouren.size(); j++) {
					if (ogm1.ogmUID == ((Member) chouren.elementAt(j)).ogmUID) {
						ifadd = false;
						chouren.removeElementAt(j);
						chouren.addElement(ogm1);
						break;
					}

				}
				if (ifadd == true)
					chouren.addElement(ogm1);
			}

			break;
		case 33709:

			netStatus = d.readByte();
			gameInfo = d.readUTF();

			break;
		case 33710:
			netStatus = d.readByte();
			break;

		case 33775:
			gameInfo = d.readUTF();
			break;
		case 34063:
			netStatus = d.readByte();
			if (netStatus == 0) {
				theCanvas.magic = new Magic[4][];
				// The reply always holds exactly four skill areas, each a byte count followed by
				// that many records.
				for (int i = 0; i < 4; i++) {
					byte magicArea = d.readByte();
					byte skillSize = d.readByte();
					theCanvas.magic[i] = new Magic[skillSize];
					for (int j = 0; j < skillSize; j++) {
						theCanvas.magic[i][j] = new Magic();
						theCanvas.magic[i][j].magicIndex = d.readByte();// 当前技能是第几个技能
						theCanvas.magic[i][j].EquipUID = d.readInt();// 技能id
						theCanvas.magic[i][j].EquipName = d.readUTF();// 技能名称
						theCanvas.magic[i][j].EquipDescribe = d.readUTF();// 技能描述
						theCanvas.magic[i][j].level = d.readByte(); // 技能等级
						theCanvas.magic[i][j].ImgID = d.readByte();// 技能图片id

						theCanvas.magic[i][j].magicQuYU = magicArea;
						theCanvas.magic[i][j].freetime = d.readShort();// 技能冷却时间
						theCanvas.magic[i][j].magicMP = d.readShort();// 法力值消耗
						theCanvas.magic[i][j].magicKuaiJie = d.readByte();// 是否可设置快捷键
						theCanvas.magic[i][j].magicInjury = d.readByte();// 伤害类型
						theCanvas.magic[i][j].magicType = d.readByte();// 魔法类型
						theCanvas.magic[i][j].magic_prop1 = d.readInt();// 魔法属性

						theCanvas.magic[i][j].magic_prop2 = d.readInt();

						// levelUPMagic is set by 34064. On the next full refresh the upgraded
						// skill replaces the first matching shortcut slot (magicType 2), and
						// levelUPMagic is cleared, so later refreshes leave shortcuts alone.
						// writeSkillIcon runs whenever the ids match, even if no slot held the
						// skill.
						if (levelUPMagic != null) {

							if (levelUPMagic.EquipUID == theCanvas.magic[i][j].EquipUID) {

								for (int m = 0; theCanvas.magicType != null
										&& m < theCanvas.magicType.length; m++) {

									if (theCanvas.magicType[m] == 2
											&& ((Magic) theCanvas.magicVectors
													.elementAt(m)).EquipUID == levelUPMagic.EquipUID) {

										theCanvas.magicVectors.setElementAt(
												theCanvas.magic[i][j], m);
										GameInput.Info(theCanvas.magic[i][j].EquipName);

										levelUPMagic = null;
										break;
									}
								}

								// 重新设置英雄技能显示赖的图片
								writeSkillIcon();
							}
						}
						GameInput.Info("魔法名称:" + theCanvas.magic[i][j].EquipName);
						GameInput.Info("魔法ID:" + theCanvas.magic[i][j].EquipUID);
						GameInput.Info("冷却时间:" + (int) theCanvas.magic[i][j].freetime);
						GameInput.Info("所耗法力值:" + (int) theCanvas.magic[i][j].magicMP);
						GameInput.Info("魔法是否可设置快捷:"
								+ (int) theCanvas.magic[i][j].magicKuaiJie);
						GameInput.Info("伤害类型:" + (int) theCanvas.magic[i][j].magicInjury);
						GameInput.Info("魔法类型:" + (int) theCanvas.magic[i][j].magicType);
						GameInput.Info("魔法属性1:" + theCanvas.magic[i][j].magic_prop1);
						GameInput.Info("魔法属性2:" + theCanvas.magic[i][j].magic_prop2 + "\n");
					}
				}

			} else {
				theCanvas.magic = null;
				gameInfo = d.readUTF();
				theCanvas.gamePlaying.gamePopUp
						.toGameUI(55, -1);

			}
			break;
		// 升级一个技能
		case 34064:
			netStatus = d.readByte();
			if (netStatus == 0) {
				int magicID = d.readInt();
				String magicName = d.readUTF();
				String magicString = d.readUTF();
				byte magicLevel = d.readByte();

				for (int i = 0; i < theCanvas.magic.length; i++) {
					// The break only leaves the inner loop; the outer loop keeps scanning the
					// other areas.
					for (int j = 0; j < theCanvas.magic[i].length; j++) {
						if (magicID == theCanvas.magic[i][j].EquipUID) {
							theCanvas.magic[i][j].EquipName = magicName;
							theCanvas.magic[i][j].EquipDescribe = magicString;
							theCanvas.magic[i][j].level = magicLevel;
							// Kept so that the next 34063 reply can put the new record into the
							// shortcut bar.
							this.levelUPMagic = theCanvas.magic[i][j];
							break;
						}
					}
				}
				// Floors the point count at zero: 0 becomes -1, then back to 0.
				skillPoint--;
				skillPoint = skillPoint < 0 ? 0 : skillPoint;
				gameInfo = "该技能升级成功！";
			} else {
				gameInfo = d.readUTF();
			}
			break;
		case 34067: // 获取别人魔法
			// No status byte here. A positive first byte is the skill count; anything else means a
			// message follows.
			int skillSize = d.readByte();
			if (skillSize > 0) {
				theCanvas.otherMagic = new Magic[skillSize];
				for (int i = 0; i < theCanvas.otherMagic.length; ++i) {
					theCanvas.otherMagic[i] = new Magic();
					theCanvas.otherMagic[i].EquipUID = d.readInt(); // 技能id
					theCanvas.otherMagic[i].EquipName = d.readUTF(); // 技能名称
					theCanvas.otherMagic[i].EquipDescribe = d.readUTF(); // 技能描述
					theCanvas.otherMagic[i].level = d.readByte(); // 技能等级
					theCanvas.otherMagic[i].ImgID = d.readByte(); // 技能图片id
					theCanvas.otherMagic[i].freetime = d.readShort(); // 技能冷却时间
					theCanvas.otherMagic[i].magicMP = d.readShort(); // 消耗真气值
				}
				// Selection restarts at the first skill, whose description, cooldown and cost fill
				// the text, e.g. "desc|冷却时间:5秒|消耗法力值:20".
				theCanvas.index_row = 0;
				theCanvas.index_line = 0;
				gameInfo = "" + theCanvas.otherMagic[theCanvas.index_line].EquipDescribe
						+ "|冷却时间:" + theCanvas.otherMagic[theCanvas.index_line].freetime + "秒"+"|消耗法力值:"
						+ theCanvas.otherMagic[theCanvas.index_line].magicMP;
				theCanvas.commonString = theCanvas.addStrbuffer_1(gameInfo,
						ICanvas.ScreenWidth - 10);
			} else {
				theCanvas.isTiShi = 2;
				gameInfo = d.readUTF();
			}
			break;
		case 34071:
			netStatus = d.readByte();
			if (netStatus == 0) {
				gameInfo = d.readUTF();
				theCanvas.gamePlaying.ifDujie = true;

				theCanvas.gamePlaying.gameui.backGameUI();
				theCanvas.gamePlaying.gamePopUp.backGameUI();
				theCanvas.gamePlaying.gameui
						.toGameUI(81, -1);
			}
			return true;
		case 34072:
			// 刷新金钱
			money = d.readInt();
			// Clears the flag that 34071 sets.
			theCanvas.gamePlaying.ifDujie = false;
			return true;
		case 34073:
		case 34080:

			netStatus = d.readByte();
			gameInfo = d.readUTF();
			break;
		// *******************************任务*****************************************/
		// 请求获取任务
		case 35033:
			byte titlenum = d.readByte();
			Assignment miss;
			boolean isJX = true;
			for (int i = 0; i < titlenum; i++) {
				miss = new Assignment();
				miss.assiUID = d.readInt();// 任务序号id
				miss.missTitile = d.readUTF();// 任务信息名称
				miss.Misstype = d.readByte();// 当前任务状态
				// The mission list kind comes from the "MissType" entry set before the request,
				// not from the reply. Only kind 0 carries an extra int per entry, so the entry
				// must match the request or the remaining entries are misread. A missing or
				// non-numeric entry throws.
				switch (Byte.parseByte((String) mgHasttable.get("MissType"))) {
				case 0:// 获取修仙任务
					theCanvas.ifLiLian = false;
					int idJ = d.readInt();
					int jxID;
					// Only the first non-negative teaching id in one reply is kept; later entries
					// get -1. Example: ids 5, 7, -1 give tecID 5, -1, -1.
					if (isJX && idJ > -1) { // 假如是教学：
						jxID = idJ;
						isJX = false;
					} else
						jxID = -1;

					miss.tecID = jxID; // 是否是教学
					theCanvas.npcAssignment = miss;
					miss.type = 0;
					theCanvas.MissLiLian.addElement(miss);

					// nowTecID stops the same teaching step from being set again on the next list
					// refresh. Id 26 is exempt and is always re-applied.
					if ((jxID == 26 || (jxID != nowTecID && jxID > -1))
							&& theCanvas.gamePlaying != null
							&& theCanvas.gamePlaying.gamemiss != null) {
						if (miss.Misstype == 0 && (jxID == 12 || jxID == 22)) { // 识别当前没有接受囚房任务
							theCanvas.gamePlaying.gamemiss.setMissStep(12);
						} else if (jxID == 2 || jxID == 3 || jxID == 6
								|| jxID == 7 || jxID == 23 || jxID == 24
								|| jxID == 25 || jxID == 27 || jxID == 28
								|| jxID == 29 || jxID == 11 || jxID == 9
								|| jxID == 20 || jxID == 14 || jxID == 17) {
							if (miss.Misstype != 0) {
								theCanvas.gamePlaying.gamemiss
										.setMissStep(12);
							}
							
						}

						else if (jxID == 1 || jxID == 4 || jxID == 5
								|| jxID == 8 || jxID == 10 || jxID == 19
								|| jxID == 13 || jxID == 26) {
							theCanvas.gamePlaying.gamemiss
									.setMissStep(2);
						} else if (jxID == 21) {
							theCanvas.gamePlaying.gamemiss.setMissStep(102);
						}

						nowTecID = jxID;
					}
					break;
				case 1: // 日常任务
					theCanvas.ifMeiRi = false;
					miss.type = 1;
					theCanvas.MissMeiRi.addElement(miss);
					break;
				case 2:// 帮会任务
					theCanvas.ifBangHui = false;
					miss.type = 2;
					theCanvas.MissBangHui.addElement(miss);
					break;
				}
			}

			break;
		case 35035: // 获取任务详情
			netStatus = d.readByte();
			if (netStatus >= 0) {
				theCanvas.npcAssignment.assiMessage = d.readUTF();// 任务详细描述
				theCanvas.AssignmentInit();
			} else {
				gameInfo = d.readUTF();
				theCanvas.isTiShi = 1;
			}
			break;
		case 35036:// 接受任务
			netStatus = d.readByte();
			if (netStatus >= 0) {
				theCanvas.gamePlaying.clearHeroTask();
			} else if (netStatus == -2) {
				gameInfo = d.readUTF();
				theCanvas.isTiShi = 1;
				// On -2, the mission named by "missid" is marked -1 if it is in the lists.
				Assignment miss2 = ReturnMiss(Integer.parseInt((String) mgHasttable
						.get("missid")));
				if (miss2 != null) {
					miss2.Misstype = -1;
				}

			} else {
				gameInfo = d.readUTF();
				theCanvas.isTiShi = 1;
			}
			break;

		case 55034:
			netStatus = d.readByte();
			if (netStatus == 0) {
				theCanvas.npcAssignment.name = d.readUTF();
				theCanvas.npcAssignment.finishMessage = d.readUTF();
				theCanvas.npcAssignment.assiMessage = d.readUTF();

				byte Length;
				Length = d.readByte();
				// Requirement rows hold a type byte and an int. With a count of 0 or less the
				// previous array is kept.
				if (Length > 0) {

					theCanvas.npcAssignment.assiType = new int[Length][2];
					for (int i = 0; i < Length; i++) {
						theCanvas.npcAssignment.assiType[i][0] = (int) (d
								.readByte());
						theCanvas.npcAssignment.assiType[i][1] = d.readInt();
					}

				}

				Length = d.readByte();
				if (Length > 0) {
					// Rewards are jagged: each group has its own item count.
					theCanvas.npcAssignment.award = new Goods[Length][];
					for (int i = 0; i < Length; i++) {
						byte awardCount = d.readByte();
						theCanvas.npcAssignment.award[i] = new Goods[awardCount];
						for (int m = 0; m < awardCount; m++) {
							theCanvas.npcAssignment.award[i][m] = new Goods();
							theCanvas.npcAssignment.award[i][m].EquipUID = d
									.readInt();// 道具ID
							theCanvas.npcAssignment.award[i][m].ImgID = d
									.readShort(); // 道具头像编号
							theCanvas.npcAssignment.award[i][m].EquipName = d
									.readUTF();//
							theCanvas.npcAssignment.award[i][m].EquipDescribe = d
									.readUTF();// 描述
							theCanvas.npcAssignment.award[i][m].EquipNum = d
									.readInt(); // 数量
							theCanvas.npcAssignment.award[i][m].equipKind = d
									.readByte(); // 是否是装备
						}
					}
				}

				theCanvas.npcAssignment.findType = d.readByte();
				// A jump target follows only when findType is 0 or more.
				if (theCanvas.npcAssignment.findType > -1) {

					// 获取跳转信息
					theCanvas.npcAssignment.copyType = d.readByte(); // 副本类型
					theCanvas.npcAssignment.toMap = d.readShort(); // 地图Id
					theCanvas.npcAssignment.toMap_X = d.readShort();
					theCanvas.npcAssignment.toMap_Y = d.readShort();
				}

				theCanvas.AssignmentInit();
			}

			else {
				gameInfo = d.readUTF();
				theCanvas.isTiShi = 1;
			}
			break;
		default:
			if (newcmd(cmdIndex, d) == true)
				return true;

		}
		return false;
	}

	/**
	 * Reads num id/name pairs and appends the names to the given vector. It then rebuilds
	 * banghuiId and banghuiName as parallel arrays of the same length. The names vector must be
	 * empty on entry: the arrays are filled by index from it, so an earlier element would pair the
	 * first id with an older name. Every caller passes a new or just-cleared vector. A num of zero
	 * or less gives empty arrays.
	 */
	private void readBanghuiList(DataInputStream d, int num, Vector names)
			throws IOException {
		Vector ids = new Vector();
		for (int i = 0; i < num; i++) {
			ids.addElement(new Integer(d.readInt()));
			names.addElement(d.readUTF());
		}
		banghuiId = new int[ids.size()];
		banghuiName = new String[ids.size()];
		for (int i = 0; i < banghuiId.length; i++) {
			banghuiId[i] = ((Integer) ids.elementAt(i)).intValue();
			banghuiName[i] = (String) names.elementAt(i);
		}
	}

	/**
	 * Dispatches one server reply by command code. Each case must read exactly the fields the
	 * server sent, in order, because the next reply continues on the same stream; a skipped or
	 * extra read misparses everything after it. Cases that end in break return false even when
	 * they handled the reply; only the return-true cases and newcmd2 report true.
	 */
	private boolean newcmd(int cmd, DataInputStream datainputstream)
			throws IOException {
		switch (cmd) {
		case 2162:
			caiLv = datainputstream.readByte();
			caiexpMin = datainputstream.readInt();
			caiexpMax = datainputstream.readInt();
			return true;
		case 2256: {
			money = datainputstream.readInt(); // 金钱
			goldCoin = datainputstream.readInt(); // 元宝
			ogMember.expMin = datainputstream.readInt();
			return true;
		}
		case 2261:
			// 场景玩家活动
			int playerid_Mu = datainputstream.readInt();
			int playerhp_Mu = datainputstream.readInt();
			int palyermp_Mu = datainputstream.readInt();

			// All three ints are read before the identity check so the stream stays aligned
			// whichever branch runs.
			if (ogMember.ogmUID != playerid_Mu) {
				// 不是自己
				for (int i = 0; i < theCanvas.gamePlaying.V_Player.size(); i++) {
					if (playerid_Mu == ((Member) theCanvas.gamePlaying.V_Player
							.elementAt(i)).ogmUID) {
						((Member) theCanvas.gamePlaying.V_Player.elementAt(i)).meHP = playerhp_Mu;
						((Member) theCanvas.gamePlaying.V_Player.elementAt(i)).meMP = palyermp_Mu;
						// A reported HP or MP above the stored maximum raises the maximum, so the
						// bar never shows more than full.
						if (playerhp_Mu > ((Member) theCanvas.gamePlaying.V_Player
								.elementAt(i)).meMaxHP)
							((Member) theCanvas.gamePlaying.V_Player
									.elementAt(i)).meMaxHP = playerhp_Mu;

						if (palyermp_Mu > ((Member) theCanvas.gamePlaying.V_Player
								.elementAt(i)).meMaxMP)
							((Member) theCanvas.gamePlaying.V_Player
									.elementAt(i)).meMaxMP = palyermp_Mu;

						if (playerhp_Mu > 0) {
							theCanvas.gamePlaying
									.setMemberAction(
											(Member) theCanvas.gamePlaying.V_Player
													.elementAt(i),
											0);

							((Member) theCanvas.gamePlaying.V_Player
									.elementAt(i)).npcXY = 0;
						}

						return true;
					}

				}

				// A player not found in V_Player is ignored; the reply has already been fully
				// consumed.
				return true;
			}

			ogMember.meHP = playerhp_Mu;
			ogMember.meMP = palyermp_Mu;
			ogMember.npcXY = 0;
			theCanvas.gamePlaying.ifDie = false;
			return true;
		case 2262:// 升级
			int PlayerID = datainputstream.readInt();
			if (PlayerID == ogMember.ogmUID) {
				theCanvas.upNum = 30;
				SysMsg msg;
				ogMember.ogmLevel = ogMember.ogmLevel + 1;
				// 回满血，满魔
				ogMember.meHP = ogMember.meMaxHP;
				ogMember.meMP = ogMember.meMaxMP;
				// 自己升级了
				// 加点
				if (ogMember.ogmLevel >= 41 || ogMember.race == 0
						&& ogMember.workID == 0) {
					points += getAttributeNum(ogMember.ogmLevel);
				}
				// Only the own-player branch reads these two ints; for another player the reply
				// carries just the ID.
				expNext = datainputstream.readInt(); // 下一级需要经验
				ogMember.expMin = datainputstream.readInt();
				if (ogMember.workID > 0) {
					theCanvas.gamePlaying.newJineng = true;
					theCanvas.gamePlaying.newJinengNum = 50;
				}
				msg = new SysMsg();
				msg.goodsNameColor = 0x00ff;
				msg.fontColor = 0xffffff;
				msg.body = "恭喜您升到$2" + ogMember.ogmLevel + "@级";
				if (ogMember.ogmLevel >= 10 && ogMember.workID != 9) {
					// 升级会增加技能点
					skillPoint++;
					msg.body += "并获得一个技能点。";
				}
				theCanvas.setMsg(msg);
				if (ogMember.ogmLevel >= 20
						&& theCanvas.gameMenu.username.indexOf("游客") >= 0
						&& theCanvas.openLeftMenu == 0) {
					// 提示游客完善注册资料
					theCanvas.isTiShi = -1;
					gameInfo = "为了您账号安全，请完善您的注册资料，请按[确定]进入。";
					theCanvas.ifJie = 4;
				}
				theCanvas.audioPlayer.startAudioMusic((byte) 55);
			} else {
				// An unknown player ID leaves the list unchanged.
				Member member = getMember(theCanvas.gamePlaying.V_Player,
						PlayerID);
				if (member != null) {
					member.ogmLevel += 1;
					member.meHP = member.meMaxHP;
					member.meMP = member.meMaxMP;
				}
			}
			return true;
		case 2264:
			// The three fields are always read, even when they are not applied, to keep the stream
			// aligned.
			byte homeLevel = datainputstream.readByte();
			int homeExpMin = datainputstream.readInt();
			int homeExpMax = datainputstream.readInt();
			// 只有在自己家中才更新
			if (theCanvas.gameHome.playerLandID == ogMember.ogmUID) {
				caiLv = homeLevel;
				caiexpMin = homeExpMin;
				caiexpMax = homeExpMax;
			}
			return true;
		case 2268:// 加属点
			netStatus = datainputstream.readByte();
			if (netStatus == 0) {
				// 更新本地角色信息
				switch (datainputstream.readByte()) {
				case 1:
					ogMember.meMaxHP = datainputstream.readInt();
					break;
				case 2:
					ogMember.meMaxMP = datainputstream.readInt();
					break;
				case 3:
					ogMember.meMaxSP = datainputstream.readInt();
					ogMember.meSP = datainputstream.readInt();
					break;
				case 4:
					ogMember.strength = datainputstream.readShort();
					break;
				case 5:
					ogMember.intellegence = datainputstream.readShort();
					break;
				case 6:
					ogMember.agility = datainputstream.readShort();
					break;
				case 7:
					ogMember.stamina = datainputstream.readShort();
					break;
				case 8:
					ogMember.physicalAttack = datainputstream.readInt();
					break;
				case 9:
					ogMember.magicAttack = datainputstream.readInt();
					break;
				case 10:
					ogMember.physicalDefense = datainputstream.readInt();
					break;
				case 11:
					// The int is narrowed to short, so values outside the short range wrap, e.g.
					// 70000 becomes 4464.
					ogMember.criticalRate = (short) datainputstream.readInt();
					GameInput.Info("物暴：" + ogMember.criticalRate);
					break;
				case 12:
					ogMember.magicDefense = datainputstream.readInt();
					break;
				case 13:
					ogMember.magicCriticalRate = (short) datainputstream
							.readInt();
					GameInput.Info("魔暴：" + ogMember.magicCriticalRate);
					break;
				case 14:
					ogMember.dodge = (short) datainputstream.readInt();
					GameInput.Info("闪避：" + ogMember.dodge);
					break;
				case 15:
					ogMember.hitRate = (short) datainputstream.readInt();
					GameInput.Info("命中：" + ogMember.hitRate);
					break;
				}
			} else {
				gameInfo = datainputstream.readUTF();
				theCanvas.isTiShi = 1;
			}
			return true;
		case 2281:// 完成任务
			int missID = datainputstream.readInt();
			Assignment mymiss = ReturnMiss(missID);
			if (mymiss != null) {
				byte msgType = 0;
				mymiss.Misstype = msgType;
				if (theCanvas.gamePlaying.gameui.igGameMenu != 41) {
					theCanvas.ifRenWuWanCheng = true;
				}
				if (mymiss.tecID > -1) {
					if ((mymiss.tecID != 6 && mymiss.tecID != 11)) {
						theCanvas.gamePlaying.gamemiss.setMissStep(1);
					}
				}
				switch (mymiss.type) {
				case 0:
					theCanvas.ifLiLian = true;
					if (mymiss.tecID != 6 && mymiss.tecID != 11) {
						if (theCanvas.gamePlaying.gameui.igGameMenu != 1028
								&& netCmd != 34074
								&& netCmd != 34075
								&& netCmd != 34079) {
							if (!theCanvas.gamePlaying.judgeDujie(copyType)
									|| toMap != theCanvas.gamePlaying.dujieMap) {
								theCanvas.gamePlaying.gamePopUp.backGameUI();
								theCanvas.keyMissList();
								theCanvas.ifauto = false;
							}
						}
					}
					break;
				case 1:
					theCanvas.ifMeiRi = true;
					break;
				case 2:
					theCanvas.ifBangHui = true;
					break;
				}

			}
			return true;
		case 2282:
			return true;

		case 2362: // 学习技能
			Magic magicNow = new Magic();
			magicNow.EquipUID = datainputstream.readInt();
			magicNow.EquipName = datainputstream.readUTF();
			magicNow.EquipDescribe = datainputstream.readUTF();
			magicNow.level = datainputstream.readByte();
			magicNow.ImgID = datainputstream.readShort();
			magicNow.freetime = datainputstream.readShort();
			magicNow.magicMP = datainputstream.readShort();
			theCanvas.magicIndex = 0;
			theCanvas.stringTitle = magicNow.EquipName;
			// magicVectors must already hold at least 7 elements; setElementAt does not grow the
			// Vector.
			theCanvas.magicVectors.setElementAt(magicNow, 6);
			theCanvas.magicType[6] = 2;
			writeSkillIcon();
			break;

		case 33062:
			netStatus = datainputstream.readByte();
			if (netStatus == 0) {
				// 更新本人的信息
				ogMember.expMin = datainputstream.readInt(); // 经验值
				money = datainputstream.readInt();
				// ifRecFinish is set only when this reply answers the request currently waiting in
				// netCmd.
				if (netCmd == 33062) {
					ifRecFinish = true;
				}
			} else {
				gameInfo = datainputstream.readUTF();
			}
			return true;
		case 33110:
			gameInfo = datainputstream.readUTF();
			break;
		case 33111:// 请求所有消息
			// netStatus doubles as the message count; zero or negative adds no messages.
			netStatus = datainputstream.readByte();
			theCanvas.cmdDatas = new Vector();
			SysMsg mssg = new SysMsg();
			// mgHasttable must hold "bbsType" as a numeric string, set when the request was sent,
			// or parsing throws.
			if (Byte.parseByte((String) mgHasttable.get("bbsType")) == 2) {
				mssg.type = 101; // 提交问题或建议
				mssg.body = "点击提交，提交您的问题或建议，最多提交３个";
				mssg.from = "提交问题或建议";
				theCanvas.cmdDatas.addElement(mssg);
			}
			if (netStatus > 0) {
				for (int i = 0; i < netStatus; i++) {
					mssg = new SysMsg();
					if (Byte.parseByte((String) mgHasttable.get("bbsType")) == 1) {
						mssg.type = 100; // 留言回复
						mssg.fromID = datainputstream.readInt();
						String strbody = datainputstream.readUTF();
						try {
							// The sender is the text between '<' and '>', e.g. "<Ann>hi" gives
							// "Ann". Without a '>' the substring throws and the default sender is
							// used.
							mssg.from = strbody.substring(strbody.indexOf("<") + 1, strbody.indexOf(">"));
						} catch (Exception e) {
							mssg.from = "游戏公告";
						}
						try {
							// With no '>' indexOf gives -1, so the body becomes the whole string.
							mssg.body = strbody.substring(strbody.indexOf(">") + 1);
						} catch (Exception e) {
							mssg.body = strbody;
						}
					} else if (Byte.parseByte((String) mgHasttable
							.get("bbsType")) == 2) {
						mssg.type = 102; // 游戏建议回复
						mssg.fromID = datainputstream.readInt();
						mssg.body = datainputstream.readUTF();
						mssg.from = "提交" + (i + 1);
					}
					// With a bbsType other than 1 or 2, an empty SysMsg is still added and nothing
					// is read for it.
					theCanvas.cmdDatas.addElement(mssg);
				}
			}
			break;
		case 33112:
		case 33113:
			netStatus = datainputstream.readByte();
			break;

		case 33118: // 查询好友
			theCanvas.gamePlaying.gameui.myselfBank = datainputstream.readUTF();
			byte sizew = datainputstream.readByte();
			// frienderList must be created before this reply arrives; it is cleared and refilled,
			// not replaced.
			frienderList.removeAllElements();
			for (int i = 0; i < sizew; i++) {
				// This local hides the ogMember field for the rest of the loop; the field is not
				// changed here.
				OMember ogMember = new OMember();
				ogMember.titleNum = datainputstream.readInt();
				ogMember.ogmUID = datainputstream.readInt(); // ogm编号，UID,区分相同角色名
				ogMember.ogmName = datainputstream.readUTF();
				ogMember.ogmSex = datainputstream.readByte();
				ogMember.workID = datainputstream.readByte(); // 工作编号
				ogMember.ogmLevel = datainputstream.readInt(); // 等级
				frienderList.addElement(ogMember);
			}
			break;

		case 33374:
			netStatus = datainputstream.readByte();
			gameInfo = datainputstream.readUTF();
			break;

		case 2267: // 精力值
			this.ogMember.meSP = datainputstream.readInt();
			String powers = datainputstream.readUTF();
			if (powers != null && powers.length() > 1) {
				mssg = new SysMsg();
				mssg.goodsNameColor = 0xff00;
				mssg.fontColor = 0xff41e6;
				mssg.body = powers;
				theCanvas.setMsg(mssg);
			}
			return true;

		case 34074: { // 进入家园房间
			netStatus = datainputstream.readByte();
			if (netStatus >= 0) {
				if (theCanvas.gameHome.roomType == 1) {
					if (theCanvas.gameHome.playerLandID == ogMember.ogmUID) {
						theCanvas.gameHome.homeName = "我的卧室";
					} else {
						theCanvas.gameHome.homeName = theCanvas.gameHome.playerName + "";
					}
					// The old room canvas is dropped and a fresh one built before any room data is
					// read. Types 5 and 6 reuse GameDining.
					theCanvas.gameHome.clear();
					theCanvas.gameHome.igInit();
					theCanvas.iCanvas = theCanvas.gameHome;
					theCanvas.gameHome.clearHome(theCanvas.gameHome.nowCanvas);
					theCanvas.gameKeting = new GameKeting(theCanvas, this);
					theCanvas.gameKeting.igInit();
					theCanvas.gameHome.nowCanvas = theCanvas.gameKeting;
				} else if (theCanvas.gameHome.roomType == 2) {
					if (theCanvas.gameHome.playerLandID == ogMember.ogmUID) {
						theCanvas.gameHome.homeName = "我的厨房";
					} else {
						theCanvas.gameHome.homeName = theCanvas.gameHome.playerName + "";
					}
					theCanvas.gameHome.clear();
					theCanvas.gameHome.igInit();
					theCanvas.iCanvas = theCanvas.gameHome;
					theCanvas.gameHome.clearHome(theCanvas.gameHome.nowCanvas);
					theCanvas.gameDining = new GameDining(theCanvas, this);
					theCanvas.gameDining.igInit();
					theCanvas.gameHome.nowCanvas = theCanvas.gameDining;
				} else if (theCanvas.gameHome.roomType == 5) {
					if (theCanvas.gameHome.playerLandID == ogMember.ogmUID) {
						theCanvas.gameHome.homeName = "我的炼丹房";
					} else {
						theCanvas.gameHome.homeName = theCanvas.gameHome.playerName + "";
					}
					theCanvas.gameHome.clear();
					theCanvas.gameHome.igInit();
					theCanvas.iCanvas = theCanvas.gameHome;
					theCanvas.gameHome.clearHome(theCanvas.gameHome.nowCanvas);
					theCanvas.gameDining = new GameDining(theCanvas, this);
					theCanvas.gameDining.igInit();
					theCanvas.gameHome.nowCanvas = theCanvas.gameDining;
				} else if (theCanvas.gameHome.roomType == 6) {
					if (theCanvas.gameHome.playerLandID == ogMember.ogmUID) {
						theCanvas.gameHome.homeName = "我的炼器房";
					} else {
						theCanvas.gameHome.homeName = theCanvas.gameHome.playerName + "";
					}
					theCanvas.gameHome.clear();
					theCanvas.gameHome.igInit();
					theCanvas.iCanvas = theCanvas.gameHome;
					theCanvas.gameHome.clearHome(theCanvas.gameHome.nowCanvas);
					theCanvas.gameDining = new GameDining(theCanvas, this);
					theCanvas.gameDining.igInit();
					theCanvas.gameHome.nowCanvas = theCanvas.gameDining;
				}
				// Images are cleared before the player's own images are reloaded, so this order
				// matters.
				InitIMG.clearAllImage();
				copyType = 0;
				toMap = -1;
				theCanvas.gamePlaying.loadImages(ogMember);
				theCanvas.gamePlaying.loadWq(ogMember);
				mapName = "";
				ogMember.moveX = datainputstream.readShort();
				ogMember.drawY = datainputstream.readShort();
				short index = datainputstream.readShort();
				tianqi = datainputstream.readByte();
				if (mapindex != index) {
					mapindex = index;
					theCanvas.changMap(mapindex, mapindex, " ");
				}
				theCanvas.MapMaxX = datainputstream.readShort();
				// 计算镜头位置
				if (ogMember.moveX < ICanvas.ScreenWidth / 2) {
					ogMember.drawX = ogMember.moveX;
					theCanvas.gamePlaying.m_camPosX = 0;
				} else if (theCanvas.MapMaxX - ICanvas.ScreenWidth / 2 < ogMember.moveX) {
					ogMember.drawX = (short) (ICanvas.ScreenWidth - (theCanvas.MapMaxX - ogMember.moveX));
					theCanvas.gamePlaying.m_camPosX = theCanvas.MapMaxX - ICanvas.ScreenWidth;
				} else {
					ogMember.drawX = (short) (ICanvas.ScreenWidth / 2);
					theCanvas.gamePlaying.m_camPosX = ogMember.moveX - ogMember.drawX;
				}
				theCanvas.beijingX = -theCanvas.gamePlaying.m_camPosX;
				// 家具
				byte leng = datainputstream.readByte();
				int i;
				for (i = 0; i < leng; i++) {
					Member Mster = new Member();
					Mster.ogmUID = datainputstream.readInt();
					Mster.ogmName = datainputstream.readUTF();
					Mster.type = datainputstream.readShort();
					Mster.monsterType = datainputstream.readShort();
					Mster.ogmSex = datainputstream.readShort();
					Mster.moveX = datainputstream.readShort();
					// Screen position is world position minus the camera offset computed above.
					Mster.drawX = (short) (Mster.moveX - theCanvas.gamePlaying.m_camPosX);
					Mster.moveY = Mster.drawY = datainputstream.readShort();
					theCanvas.gamePlaying.loadImages(Mster);
					theCanvas.gameHome.V_jiaju.addElement(Mster);
					// Type 102 and monsterType 2 items are kept ahead of all other elements. The
					// new item takes the slot of the first element that is not 102 or monsterType
					// 2 or 3, and that element moves to the end. If every element qualifies, the
					// item is appended.
					if (Mster.type == 102 || Mster.monsterType == 2) {
						// 插到第一个非同类元素的位置，被替换的元素移到末尾
						boolean b = true;
						for (int m = 0; m < theCanvas.gamePlaying.all_Element.size(); m++) {
							if (theCanvas.gamePlaying.all_Element.elementAt(m).type == 102
									|| theCanvas.gamePlaying.all_Element.elementAt(m).monsterType == 2
									|| theCanvas.gamePlaying.all_Element.elementAt(m).monsterType == 3) {
								continue;
							}
							Member member = new Member();
							member = theCanvas.gamePlaying.all_Element.elementAt(m);
							theCanvas.gamePlaying.all_Element.setElementAt(Mster, m);
							theCanvas.gamePlaying.all_Element.addElement(member);
							b = false;
							break;
						}
						if (b) {
							theCanvas.gamePlaying.all_Element.addElement(Mster);
						}
					} else {
						theCanvas.gamePlaying.all_Element.addElement(Mster);
					}
				}
				if (theCanvas.gameHome.roomType == 1) {
					byte num = datainputstream.readByte();
					if (theCanvas.gameKeting != null) {
						theCanvas.gameKeting.sleepNum = num;
					}
					theCanvas.gameKeting.buyStats = datainputstream.readByte();
					caiLv = datainputstream.readByte();
					// The bedroom reply carries no experience values, so both are set to 1.
					caiexpMin = 1;
					caiexpMax = 1;
				} else if (theCanvas.gameHome.roomType == 2) {
					ifCai = datainputstream.readByte();
					ifDoing = datainputstream.readByte();
					caiLv = datainputstream.readByte();
					caiexpMin = datainputstream.readInt();
					caiexpMax = datainputstream.readInt();
					byte dog = datainputstream.readByte();
					// The dog block follows only when its flag byte is positive; otherwise the
					// next field is the trash count.
					if (dog > 0) {
						theCanvas.gamePlaying.Dog = new Member();
						theCanvas.gamePlaying.Dog.type = 3;
						theCanvas.gamePlaying.Dog.workID = -100;
						theCanvas.gamePlaying.Dog.ogmUID = datainputstream.readInt();
						theCanvas.gamePlaying.Dog.ogmSex = datainputstream.readByte();
						theCanvas.gamePlaying.Dog.ogmName = datainputstream.readUTF();
						theCanvas.gamePlaying.Dog.Gold = datainputstream.readInt();
						theCanvas.gamePlaying.Dog.index = 1;
						theCanvas.gamePlaying.Dog.ogmLevel = -1;
						// The dog's X position is fixed per room type: 150 here, 65 in room type
						// 5.
						theCanvas.gamePlaying.Dog.moveX = 150;
						theCanvas.gamePlaying.Dog.newX = theCanvas.gamePlaying.Dog.drawX = (short) (theCanvas.gamePlaying.Dog.moveX
								- theCanvas.gamePlaying.m_camPosX);
						theCanvas.gamePlaying.Dog.drawY = 0;
						theCanvas.gamePlaying.Dog.newY = theCanvas.gamePlaying.Dog.moveY = theCanvas.gamePlaying.Dog.drawY;
						theCanvas.gamePlaying.loadImages(theCanvas.gamePlaying.Dog);
						theCanvas.gamePlaying.all_Element.addElement(theCanvas.gamePlaying.Dog);
						setNPCFunc(theCanvas.gamePlaying.Dog);
					}
				} else if (theCanvas.gameHome.roomType == 5) {
					ifCai = datainputstream.readByte();
					ifDoing = datainputstream.readByte();
					caiLv = datainputstream.readByte();
					caiexpMin = datainputstream.readInt();
					caiexpMax = datainputstream.readInt();
					byte dog = datainputstream.readByte();
					if (dog > 0) {
						theCanvas.gamePlaying.Dog = new Member();
						theCanvas.gamePlaying.Dog.type = 3;
						theCanvas.gamePlaying.Dog.workID = -100;
						theCanvas.gamePlaying.Dog.ogmUID = datainputstream.readInt();
						theCanvas.gamePlaying.Dog.ogmSex = datainputstream.readByte();
						theCanvas.gamePlaying.Dog.ogmName = datainputstream.readUTF();
						theCanvas.gamePlaying.Dog.Gold = datainputstream.readInt();
						theCanvas.gamePlaying.Dog.index = 1;
						theCanvas.gamePlaying.Dog.ogmLevel = -1;
						theCanvas.gamePlaying.Dog.moveX = 65;
						theCanvas.gamePlaying.Dog.newX = theCanvas.gamePlaying.Dog.drawX = (short) (theCanvas.gamePlaying.Dog.moveX
								- theCanvas.gamePlaying.m_camPosX);
						theCanvas.gamePlaying.Dog.drawY = 0;
						theCanvas.gamePlaying.Dog.newY = theCanvas.gamePlaying.Dog.moveY = theCanvas.gamePlaying.Dog.drawY;
						theCanvas.gamePlaying.loadImages(theCanvas.gamePlaying.Dog);
						theCanvas.gamePlaying.all_Element.addElement(theCanvas.gamePlaying.Dog);
						setNPCFunc(theCanvas.gamePlaying.Dog);
					}
				} else if (theCanvas.gameHome.roomType == 6) {
					ifCai = datainputstream.readByte();
					ifDoing = datainputstream.readByte();
					caiLv = datainputstream.readByte();
					caiexpMin = datainputstream.readInt();
					caiexpMax = datainputstream.readInt();
				}
				// 垃圾
				theCanvas.gameHome.V_laji.removeAllElements();
				byte ljleng = datainputstream.readByte();
				for (i = 0; i < ljleng; i++) {
					Member member = new Member();
					member.npcXY = datainputstream.readByte();
					member.type = 64;
					// Trash gets a random sprite variant and position within the map, keeping 55
					// pixels clear on the left and 25 on the right. Only npcXY comes from the
					// server.
					member.ogmSex = (short) theCanvas.getRandomInt(3, 5);
					member.moveX = (short) theCanvas.getRandomInt(55, theCanvas.MapMaxX - 25);
					member.drawX = (short) (member.moveX - theCanvas.gamePlaying.m_camPosX);
					member.drawY = (short) theCanvas.getRandomInt(0, 82);
					theCanvas.gamePlaying.loadImages(member);
					theCanvas.gameHome.V_laji.addElement(member);
					theCanvas.gamePlaying.all_Element.addElement(member);
				}
				if (theCanvas.gameHome.roomType == 1) {
					if (theCanvas.gameHome.playerLandID != ogMember.ogmUID) {
						// Only visitors to a bedroom receive this flag and greeting. The greeting
						// is shown unless it is empty or a single space.
						byte Ifketou = datainputstream.readByte();
						gameInfo = datainputstream.readUTF();
						if (!gameInfo.equals(" ") && gameInfo.length() > 0) {
							SysMsg homeMsg = new SysMsg();
							homeMsg.goodsNameColor = 0xff00;
							homeMsg.body = gameInfo;
							theCanvas.setMsg(homeMsg);
						}
						if (Ifketou == 0) {
							// The head image file is chosen from the "sex" value stored in
							// mgHasttable.
							theCanvas.gameKeting.playerTou = Image.createImage("/tou"
									+ (int) Byte.parseByte((String) mgHasttable.get("sex")) + "_0.png");
						} else {
							theCanvas.gameKeting.playerTou = null;
						}
						// The flag is stored as a string for later lookups; the owner always gets
						// "1".
						mgHasttable.put("Ifketou", "" + Ifketou);
					} else {
						theCanvas.gameKeting.playerTou = null;
						mgHasttable.put("Ifketou", "1");
					}
				}
				if (theCanvas.gameHome.playerLandID == ogMember.ogmUID) {
					// The owner's reply carries one trailing byte that is read and discarded to
					// keep the stream aligned.
					datainputstream.readByte();
				}
			}
			break;
		}

		case 34089:
			netStatus = datainputstream.readByte();
			theCanvas.isTiShi = 1;
			if (netStatus == 0) {
				gameInfo = "取出成功!请查看背包";
				// Goods is scanned backwards so that removing an element does not shift items
				// still to be checked. Only the first match is changed.
				for (int i = theCanvas.gameHome.Goods.size() - 1; i >= 0; i--) {
					// GoodsID and GoodsNum are the values stored in mgHasttable when the request
					// was sent; the reply itself carries only the status.
					if (((Goods) theCanvas.gameHome.Goods.elementAt(i)).EquipUID == Integer
							.parseInt((String) mgHasttable.get("GoodsID"))) {
						((Goods) theCanvas.gameHome.Goods.elementAt(i)).EquipNum -= Integer
								.parseInt((String) mgHasttable.get("GoodsNum"));
						if (((Goods) theCanvas.gameHome.Goods.elementAt(i)).EquipNum <= 0) {
							// When a stack reaches zero it is removed, and the shop selection
							// moves back one place so it still points inside the shorter list.
							theCanvas.gameHome.Goods.removeElementAt(i);
							theCanvas.gameShop.goodsSelect -= 1;
						}
						break;
					}
				}
			} else {
				gameInfo = datainputstream.readUTF();
			}

			break;

		case 34092: // 回收物品
			netStatus = datainputstream.readByte();
			if (netStatus == 0) {
				gameInfo = "收回成功，已放入背包中！";
			} else {
				gameInfo = datainputstream.readUTF();
			}
			break;

		default:
			if (newcmd2(cmd, datainputstream)) {
				return true;
			}
			break;
		}
		return false;
	}

	/**
	 * Handles one batch of server replies by command id. Each case reads its fields in exactly the
	 * order the server wrote them, so any skipped or extra read shifts every later field. Returns
	 * false after a normal break; unknown ids go to newcmd3.
	 */
	private boolean newcmd2(int cmd, DataInputStream input2)
	throws IOException {
		int i;
		switch (cmd) {
		case 2910:
			ogMember.meSP = input2.readInt();
			money = input2.readInt();
			ogMember.expMin = input2.readInt();
			ogMember.titleNum = input2.readInt();
			break;
		case 33090:
			netStatus = input2.readByte();
			if (netStatus >= 0) {
				InitIMG.clearPlayerImage(ogMember);
				short newEquipIndex = input2.readShort();
				byte equipID = input2.readByte();
				// With nothing recorded on the body, no item is moved back to the bag, but the
				// matching appearance fields are still reset before the images reload.
				if (ogMember.bodyEquip.size() != 0) {
					for (i = 0; i < ogMember.bodyEquip.size(); i++) {
						if (equipID == ((Goods) ogMember.bodyEquip
								.elementAt(i)).GoodsType) {
							((Goods) ogMember.bodyEquip.elementAt(i)).EquipIndex = newEquipIndex;
							theCanvas.playerEquip.addElement((Goods) ogMember.bodyEquip.elementAt(i));
							ogMember.HeroEquiment
							.addElement((Goods) ogMember.bodyEquip
									.elementAt(i));
							if (((Goods) ogMember.bodyEquip.elementAt(i)).GoodsType == 0) {
								ogMember.wuqiType = -1;
								ogMember.wq = null;
								ogMember.tx = null;
							} else if (((Goods) ogMember.bodyEquip.elementAt(i)).GoodsType == 6) {
								ogMember.yifu = -1;
							} else if (((Goods) ogMember.bodyEquip.elementAt(i)).GoodsType == 10) {

							} else if (((Goods) ogMember.bodyEquip.elementAt(i)).GoodsType == 12) {
								ogMember.isMa = -1;
								ogMember.ma = null;
							}
							// Removing inside the loop shifts later elements down, so the loop
							// stops after the first item whose GoodsType matches equipID.
							ogMember.bodyEquip.removeElementAt(i);
							break;
						}
					}
				} else {
					if (equipID == 0) {
						ogMember.wuqiType = -1;
						ogMember.wq = null;
						ogMember.tx = null;
					} else if (equipID == 6) {
						ogMember.yifu = -1;
					} else if (equipID == 10) {

					} else if (equipID == 12) {
						ogMember.isMa = -1;
						ogMember.ma = null;
					}
				}
				theCanvas.gamePlaying.loadImages(ogMember);
				theCanvas.gamePlaying.loadWq(ogMember);
				// The only early exit from this case: true is returned here only when the pending
				// netCmd is not this reply.
				if (netCmd != cmd) {
					return true;
				}
			} else {
				theCanvas.isTiShi = 2;
				this.gameInfo = input2.readUTF();
			}
			break;
		case 33901:
			theCanvas.curNum = input2.readByte();
			theCanvas.totalNum = input2.readByte();
			theCanvas.curString = input2.readUTF();
			netStatus = input2.readByte();
			theCanvas.myFaBao.removeAllElements();
			Goods readGood=null;
			// netStatus doubles as the item count here. A negative byte makes the loop run zero
			// times, leaving myFaBao empty.
			for (i = 0; i < netStatus; i++) {
				readGood=new Goods();
				readGood.EquipUID = input2.readInt();
				readGood.EquipName = input2.readUTF();
				readGood.ImgID = input2.readShort();
				readGood.timeM = input2.readByte();
				readGood.timeH = input2.readByte();
				// The level arrives as an int but is cast to byte, so only the low 8 bits survive.
				// For example, 300 becomes 44.
				readGood.level = (byte) input2.readInt();
				theCanvas.myFaBao.addElement(readGood);
			}
			break;
		case 33902:
			netStatus = input2.readByte();
			if (netStatus == 0) {
				theCanvas.curSp = input2.readUTF();

				// 这几个字段读出后不使用
				input2.readInt();
				input2.readUTF();
				input2.readInt();
				String str1 = input2.readUTF();
				theCanvas.selfFaBao.EquipDescribe = str1;

				byte jlenth = 0;
				byte len = input2.readByte();
				theCanvas.bujianGoods = new Vector();
				for (i = 0; i < len; i++) {
					Goods bujian = new Goods();
					bujian.EquipUID = input2.readInt();
					bujian.EquipName = input2.readUTF();
					bujian.ImgID = input2.readShort();
					bujian.EquipDescribe = input2.readUTF();
					bujian.ifDie = input2.readInt();
					// Only parts with ifDie > 0 carry the extra image id and timeS, and that
					// second ImgID replaces the one read above.
					if (bujian.ifDie > 0) {
						jlenth++;
						bujian.ImgID = input2.readShort();
						bujian.timeS = input2.readInt();
					}
					theCanvas.bujianGoods.addElement(bujian);
				}
				// timeM on selfFaBao is set to the count of parts with ifDie > 0. For example, 4
				// parts where 3 have ifDie > 0 gives 3.
				theCanvas.selfFaBao.timeM = jlenth;

			} else {
				theCanvas.isTiShi = 2;
				this.gameInfo = input2.readUTF();
			}

			break;
		case 33903:
			netStatus = input2.readByte();
			if (netStatus == 0) {
				byte ncount = input2.readByte();
				theCanvas.yongyouMember.removeAllElements();
				if (ncount > 0) {
					Member ogMem = null;
					for (i = 0; i < ncount; i++) {
						ogMem = new Member();
						ogMem.ogmUID = input2.readInt();
						ogMem.ogmName = input2.readUTF();
						ogMem.workID = input2.readByte();
						ogMem.ogmSex = input2.readByte();
						ogMem.ogmLevel = input2.readInt();
						theCanvas.yongyouMember.addElement(ogMem);
					}
					// cmdDatas refers to the same Vector as yongyouMember, so later changes to
					// either list show in both.
					theCanvas.cmdDatas = theCanvas.yongyouMember;
				} else {
					this.gameInfo = "没有玩家持有此法宝部件！";
					theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
				}
			} else {
				this.gameInfo = input2.readUTF();
				theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
			}
			break;
		case 33904:
			netStatus = input2.readByte();
			if (netStatus >= 0) {
				fanPaiDisplay=false;
				// The count is decremented but clamped at 0, so a reply while curNum is already 0
				// leaves it at 0.
				theCanvas.curNum--;
				if (theCanvas.curNum < 0) {
					theCanvas.curNum = 0;
				}
				if (netStatus == 0) {
					this.gameInfo += "|商城购买装备，可提升实力！";
					money = input2.readInt();
				} else if (netStatus == 1) {
					// With status 1 this byte is read only to advance the stream.
					input2.readByte();
				}

				this.gameInfo = input2.readUTF();
				byte fightFlag = input2.readByte();
				if (fightFlag == 1) {
					initFightMsg(input2);
					theCanvas.goFight(117);
					theCanvas.fightGuo.removeAllElements();
				} else {
					theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
				}
				// These values follow the fight data, so initFightMsg must consume exactly its
				// part of the stream before they are read.
				ogMember.expMin = input2.readInt();
				ogMember.titleNum = input2.readInt();
				if (theCanvas.fightMember != null) {
					theCanvas.fightMember[0].xiuWei = ogMember.xiuWei;
					theCanvas.fightMember[1].xiuWei = input2.readInt();
				}
			} else {
				if (netStatus == -2) {
					theCanvas.gamePlaying.ifSpLess = true;
					this.gameInfo = "对不起，您的体力不足！|快速补充体力请进入云阁商城";
					theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
				} else {
					this.gameInfo = input2.readUTF();
					theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
				}
			}
			break;
		case 33905:
			netStatus = input2.readByte();
			this.gameInfo = input2.readUTF();
			theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
			break;
		case 33906:
			// 胜场次数、负场次数、战斗纪录条数
			int winNum, failNum;
			winNum = input2.readInt();
			failNum = input2.readInt();
			byte count = input2.readByte();
			theCanvas.myFightRecord.removeAllElements();
			SysMsg fightNum = new SysMsg();
			// Slot 0 holds a summary such as "12胜3负". Server record i therefore sits at index i +
			// 1 in myFightRecord.
			fightNum.from = fightNum.body = winNum + "胜" + failNum + "负";
			theCanvas.myFightRecord.addElement(fightNum);
			for (i = 0; i < count; i++) {
				SysMsg fightMsg = new SysMsg();
				fightMsg.fromID = input2.readInt();
				fightMsg.from = fightMsg.body = input2.readUTF();
				theCanvas.myFightRecord.addElement(fightMsg);
			}
			break;
		case 33907:
			netStatus = input2.readByte();
			if (netStatus >= 0) {
				// The row index comes from the "fightRecordIndex" entry in mgHasttable, which must
				// hold a numeric string naming an existing row.
				int index = Integer.parseInt((String) mgHasttable.get("fightRecordIndex"));
				((SysMsg) (theCanvas.myFightRecord)
						.elementAt(index)).type = netStatus;
				((SysMsg) (theCanvas.myFightRecord)
						.elementAt(index)).orderID = input2.readInt();
				((SysMsg) (theCanvas.myFightRecord)
						.elementAt(index)).body = input2.readUTF();
				theCanvas.taskMenu.removeAllElements();
				if (netStatus == 2) {
					theCanvas.taskMenu.addElement("查看该玩家法宝");
					theCanvas.taskMenu.addElement("查看该玩家装备");
					theCanvas.taskMenu.addElement("列为仇人");
					theCanvas.taskMenu.addElement("返回");
				} else if (netStatus == 3) {
					theCanvas.taskMenu.addElement("查看该玩家法宝");
					theCanvas.taskMenu.addElement("查看该玩家装备");
					theCanvas.taskMenu.addElement("邀请好友助拳");
					theCanvas.taskMenu.addElement("列为仇人");
					theCanvas.taskMenu.addElement("返回");
				} else if (netStatus == 4) {
					theCanvas.taskMenu.addElement("发起比武");
					theCanvas.taskMenu.addElement("查看该玩家法宝");
					theCanvas.taskMenu.addElement("查看该玩家装备");
					theCanvas.taskMenu.addElement("列为仇人");
					theCanvas.taskMenu.addElement("返回");
				} else {
					theCanvas.taskMenu.addElement("返回");
				}
				theCanvas.cmdDatas = theCanvas.taskMenu;
			} else {
				theCanvas.isTiShi= 2;
				this.gameInfo = input2.readUTF();
			}
			break;
		case 33908:
			netStatus = input2.readByte();
			// The list is created on first use and emptied on every reply, including failures, so
			// a failed request leaves no stale players.
			if (onlineUserList==null) {
				onlineUserList=new Vector();
			}else {
				onlineUserList.removeAllElements();
			}
			if (netStatus == 0) {
				byte nsize = input2.readByte();
				OMember onlineMember;
				for (i = 0; i < nsize; i++) {
					onlineMember = new OMember();
					onlineMember.ogmUID = input2.readInt();
					onlineMember.ogmName = input2.readUTF();
					onlineMember.workID = input2.readByte();
					onlineMember.ogmSex = input2.readByte();
					onlineMember.ogmLevel = input2.readInt();
					onlineUserList.addElement(onlineMember);
				}
				theCanvas.fabaoStatus = 22;
				theCanvas.initFriend();
			} else {
				if (netStatus == -2) {
					theCanvas.isTiShi=1;
					theCanvas.gamePlaying.ifSpLess = true;
					this.gameInfo = "对不起，您的体力不足！|进入商城，购买体力药品，保证体力充沛！";
				} else {
					theCanvas.isTiShi = 2;
					this.gameInfo = input2.readUTF();
				}
			}
			break;
		case 33909:
			netStatus = input2.readByte();
			if (netStatus == -2) {
				theCanvas.isTiShi=1;
				theCanvas.gamePlaying.ifSpLess = true;
				this.gameInfo = "对不起，您的体力不足！|进入商城，购买体力药品，保证体力充沛！";
			} else {
				theCanvas.isTiShi = 2;
				this.gameInfo = input2.readUTF();
			}
			break;
		case 33910:
			netStatus = input2.readByte();

			if (netStatus == -1) {
				theCanvas.isTiShi = 2;
				this.gameInfo = input2.readUTF();
			}
			break;
		case 33911:
			netStatus = input2.readByte();
			if (netStatus == 0) {
				byte vCount = input2.readByte();
				// A negative count ends the case before pkGuy is cleared, so the previous list
				// stays.
				if (vCount<0) {
					break;
				}
				pkGuy.removeAllElements();
				OMember pkmember = new OMember();
				for (i = 0; i < vCount; i++) {
					pkmember = new OMember();
					pkmember.ogmUID = input2.readInt();
					pkmember.ogmName = input2.readUTF();
					pkmember.workID = input2.readByte();
					pkmember.ogmSex = input2.readByte();
					pkmember.ogmLevel = input2.readInt();
					pkmember.pkMoney = input2.readByte();
					pkGuy.addElement(pkmember);
				}

			} else {
				theCanvas.isTiShi = 2;
				this.gameInfo = input2.readUTF();
			}
			break;
		case 33912:
			// Any exception in this case, including a read failure, is caught and printed. The
			// fields set before the failure keep their new values, and the method carries on to
			// return false.
			try {
				netStatus = input2.readByte();
				if (netStatus >= 0) {
					money = input2.readInt();
					gameInfo = input2.readUTF();

					byte BBBB = input2.readByte();
					if (BBBB == 1) {
						fanPaiDisplay = false;
						// 下面是战斗数据
						initFightMsg(input2);
						if (theCanvas.fightMsg[0].fightID == ogMember.ogmUID) {
							gameInfo+="|商城购买装备，可提升实力！";
						}
						theCanvas.fightGuo.removeAllElements();
						theCanvas.goFight(117);
					} else {
						if (theCanvas.igGameMenu==112) {
							theCanvas.pkStatus=0;// 关闭pk窗口
						}
						theCanvas.gamePlaying.gamePopUp.toGameUI(
								55, -1);
					}

					ogMember.expMin = input2.readInt();
					ogMember.titleNum = input2.readInt();

					if (theCanvas.fightMember != null) {
						theCanvas.fightMember[0].xiuWei = ogMember.xiuWei;
						theCanvas.fightMember[1].xiuWei = input2.readInt();
					}
				} else {
					if (netStatus == -2) {
						theCanvas.gamePlaying.ifSpLess = true;
						this.gameInfo = "对不起，您的体力不足！|快速补充体力请进入云阁商城！";
						theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
					} else {
						this.gameInfo = input2.readUTF();
						theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			break;
		case 34061:
		{
			cmd34061(input2);
			// Unlike most cases, this one returns true directly and marks the PK exchange as
			// finished.
			ifPKFinish = true;
		}

		return true;

		case 34085:
			netStatus = input2.readByte();
			// These items are appended to gameHome.Goods without clearing it first, unlike 34093.
			for (i = 0; i < netStatus; i++) {
				Goods equip1 = new Goods();
				equip1.EquipUID = input2.readInt();
				equip1.ImgID = input2.readShort();
				equip1.EquipName = input2.readUTF();
				equip1.EquipDescribe = input2.readUTF();
				equip1.stat=input2.readByte();
				equip1.Hunger=input2.readShort();

				theCanvas.gameHome.Goods.addElement(equip1);
			}
			break;
		case 34086:
			netStatus = input2.readByte();
			if (netStatus == 0) {
				gameInfo = "装饰成功!";
				mapindex = input2.readShort();
				theCanvas.changMap(mapindex, -1,
						(" "));
			} else {
				gameInfo = input2.readUTF();
			}
			break;
		case 34088://卖出
			netStatus = input2.readByte();
			theCanvas.isTiShi = 1;
			if (netStatus == 0) {
				int mI = input2.readInt();
				// The gain is the new balance minus the old one, taken before money is
				// overwritten. For example, 1500 - 1200 shows 300.
				gameInfo = "出售成功!共获得<9" + (mI - money) + ">";
				money=mI;
				// Items with stat 0 are removed, walking backwards so each removal does not skip
				// the next element.
				for (i = theCanvas.gameHome.Goods.size() - 1; i >= 0; i--) {
					if (((Goods) theCanvas.gameHome.Goods.elementAt(i)).stat==0) {
						theCanvas.gameHome.Goods.removeElementAt(i);
					}
				}
			} else {
				gameInfo = input2.readUTF();
			}
			break;
		case 34090://等于穿戴装备
			netStatus = input2.readByte();
			if (netStatus >= 0) {
				InitIMG.clearPlayerImage(ogMember);
				theCanvas.gamePlaying.ifDownE = true;
				ogMember.wuqiType = input2.readByte();
				ogMember.wuqi = input2.readByte();
				ogMember.yifu = input2.readByte();
				byte str2 = input2.readByte();
				ogMember.isMa = input2.readByte();
				theCanvas.gamePlaying.loadImages(ogMember);
				theCanvas.gamePlaying.loadWq(ogMember);
				// 卸载装备
				IEquip tiGoods = null;
				// Status 1 means the server returns the item that was replaced, and it goes into
				// the bag. Otherwise a flag says whether the worn item's description changes.
				if (netStatus == 1) {
					tiGoods = new Goods();
					initEquip(tiGoods, input2);
					ogMember.HeroEquiment.addElement(tiGoods);
				} else {
					byte ifNew = input2.readByte(); // 0：不更新装备描述
					// 1：更新装备描述
					if (ifNew == 1) {
						theCanvas.equpGoods.EquipDescribe = input2.readUTF();
					}
				}
				// The newly worn item is added first. Then the one other item of the same
				// GoodsType is removed, and the equals check keeps the new one from matching
				// itself.
				ogMember.bodyEquip.addElement(theCanvas.equpGoods);
				Goods goods;
				for (i = 0; i < ogMember.bodyEquip.size(); i++) {
					goods = ((Goods) ogMember.bodyEquip.elementAt(i));
					if (!theCanvas.equpGoods.equals(goods)) {
						if (theCanvas.equpGoods.GoodsType == goods.GoodsType) {
							ogMember.bodyEquip.removeElementAt(i);
							break;
						}
					}
				}
				// ZhuangID in mgHasttable selects which lists are updated: 0 touches only the bag,
				// while 1 also updates playerEquip and downMove.
				if (Integer.parseInt((String) mgHasttable.get("ZhuangID")) == 0) {
					for (i = 0; i < ogMember.HeroEquiment.size(); i++) {
						Goods goods2 = (Goods) ogMember.HeroEquiment
						.elementAt(i);
						if (theCanvas.equpGoods.equals(goods2)) {
							// If the removed bag entry was the last one and was selected, the
							// selection moves back one, but never below 0.
							if (netStatus == 0
									&& theCanvas.gameShop.goodsSelect == ogMember.HeroEquiment
									.size() - 1) {
								theCanvas.gameShop.goodsSelect--;
								theCanvas.gameShop.goodsSelect = theCanvas.gameShop.goodsSelect < 0 ? 0
										: theCanvas.gameShop.goodsSelect;
							}

							ogMember.HeroEquiment.removeElementAt(i);
							break;
						}
					}
				} else if (Integer.parseInt((String) mgHasttable.get("ZhuangID")) == 1) {
					for (i = 0; i < ogMember.HeroEquiment.size(); i++) {
						Goods goods2 = (Goods) ogMember.HeroEquiment
						.elementAt(i);
						if (theCanvas.equpGoods.equals(goods2)) {
							if (netStatus == 0
									&& theCanvas.gameShop.goodsSelect == ogMember.HeroEquiment
									.size() - 1) {

								theCanvas.gameShop.goodsSelect--;
								theCanvas.gameShop.goodsSelect = theCanvas.gameShop.goodsSelect < 0 ? 0
										: theCanvas.gameShop.goodsSelect;
							}

							ogMember.HeroEquiment.removeElementAt(i);
							break;
						}
					}

					for (i = 0; i < theCanvas.playerEquip.size(); i++) {
						Goods goods2 = (Goods) theCanvas.playerEquip
						.elementAt(i);
						if (theCanvas.equpGoods.equals(goods2)) {
							theCanvas.playerEquip.removeElementAt(i);
							break;
						}
					}
					if (tiGoods != null) {
						theCanvas.playerEquip.addElement(tiGoods);
					} else {
						// With no returned item the list shrinks, so downMove steps back, clamped
						// at 0.
						theCanvas.downMove--;
						theCanvas.downMove = theCanvas.downMove < 0 ? 0
								: theCanvas.downMove;
					}

				}
				gameInfo = "装备成功!";
			} else {
				gameInfo = input2.readUTF();
			}
			break;
		case 34091://等于摆放
			netStatus = input2.readByte();
			if (netStatus == 0) {
				gameInfo = "摆放成功!";
			} else {
				gameInfo = input2.readUTF();
			}

			break;
		case 34093:
			netStatus = input2.readByte();
			theCanvas.gameHome.Goods.removeAllElements();

			// In this layout Hunger is a byte read before stat, while 34085 reads stat first and
			// then a short Hunger.
			for (i = 0; i < netStatus; i++) {
				Goods equip11 = new Goods();
				equip11.EquipUID = input2.readInt();
				equip11.ImgID = input2.readShort();
				equip11.EquipName = input2.readUTF();
				equip11.EquipDescribe = input2.readUTF();
				equip11.Hunger=input2.readByte();
				equip11.stat = input2.readByte();
				equip11.foodID=input2.readInt();
				theCanvas.gameHome.Goods.addElement(equip11);
			}
			break;
		case 34095:
			netStatus = input2.readByte();
			if (netStatus < 0) {
				theCanvas.isTiShi = 1;
				gameInfo = input2.readUTF();
			} else {
				if (theCanvas.gameNongchang!=null) {
					// Every item's stat is cleared so that only the selected one carries the new
					// status.
					for (i = 0; i < theCanvas.gameShop.v.size(); i++) {
						((Goods) theCanvas.gameShop.v.elementAt(i)).stat = 0;
					}
					((Goods) theCanvas.gameShop.v.elementAt(theCanvas.gameShop.goodsSelect)).stat = netStatus;
					theCanvas.isTiShi = 1;
					gameInfo = "设置成功~"
						+ ((Goods) theCanvas.gameShop.v
								.elementAt(theCanvas.gameShop.goodsSelect)).EquipName;
					if (netStatus == 1) {
						gameInfo += "正在看家";
						if (theCanvas.gameNongchang.Dog == null) {
							Member Mdog = new Member();
							Mdog.type = 2;
							Mdog.ogmUID = ((Goods) theCanvas.gameShop.v
									.elementAt(theCanvas.gameShop.goodsSelect)).EquipUID;
							Mdog.ogmSex = input2.readByte();
							Mdog.ogmName = ((Goods) theCanvas.gameShop.v
									.elementAt(theCanvas.gameShop.goodsSelect)).EquipName;
							Mdog.index = 1;
							Mdog.ogmLevel=-1;
							// The dog is placed 130 pixels left of the map's right edge, and its
							// draw position is taken relative to the camera. For example, MapMaxX
							// 800 and camera 200 give moveX 670 and drawX 470.
							Mdog.moveX = (short) (theCanvas.MapMaxX - 130);
							Mdog.drawX = Mdog.newX = (short) (Mdog.moveX - theCanvas.gamePlaying.m_camPosX);
							Mdog.drawY = Mdog.newY = Mdog.moveY = 0;
							theCanvas.gamePlaying.loadImages(Mdog);
							theCanvas.gameNongchang.Dog = Mdog;
							theCanvas.gamePlaying.all_Element.addElement(Mdog);

							Mdog.ani.setAction(0);
						} else {
							theCanvas.gameNongchang.Dog.ogmUID = ((Goods) theCanvas.gameShop.v
									.elementAt(theCanvas.gameShop.goodsSelect)).EquipUID;
							theCanvas.gameNongchang.Dog.ogmSex = input2.readByte();
							theCanvas.gameNongchang.Dog.ogmName = ((Goods) theCanvas.gameShop.v
									.elementAt(theCanvas.gameShop.goodsSelect)).EquipName;
							theCanvas.gamePlaying
							.loadImages(theCanvas.gameNongchang.Dog);
						}
					} else {
						gameInfo += "回到窝中";
						if (theCanvas.gameNongchang.Dog != null) {
							// The dog is found in all_Element by ogmUID and removed, and the
							// reference is cleared in the same step.
							for (i = 0; i < theCanvas.gamePlaying.all_Element
							.size(); i++) {
								if ((theCanvas.gamePlaying.all_Element
										.elementAt(i)).ogmUID == theCanvas.gameNongchang.Dog.ogmUID) {
									theCanvas.gamePlaying.all_Element
									.removeElementAt(i);
									theCanvas.gameNongchang.Dog = null;
									break;
								}
							}

						}

					}
				}

			}
			break;
		case 34096:
			netStatus = input2.readByte();
			theCanvas.isTiShi = 1;
			if (netStatus >= 0) {
				byte str4 = Byte.parseByte((String) mgHasttable.get("GoodsNum"));
				Goods goods2 = (Goods) theCanvas.gameShop.v
				.elementAt(theCanvas.gameShop.goodsSelect);
				// Hunger grows by the full requested amount before str4 is reduced by the loop
				// below.
				goods2.Hunger+=str4;
				// i advances only on non-matching entries, because removing an element shifts the
				// next one into slot i.
				for (i = 0; i < ogMember.HeroEquiment.size();) {
					if (((Goods)ogMember.HeroEquiment
						.elementAt(i)).EquipUID==((Goods)theCanvas.gameShop.v
							.elementAt(theCanvas.gameShop.goodsSelect)).foodID) {
						if (str4<=((Goods)ogMember.HeroEquiment
							.elementAt(i)).EquipNum) {
							((Goods)ogMember.HeroEquiment
								.elementAt(i)).EquipNum-=str4;
							if (((Goods)ogMember.HeroEquiment
									.elementAt(i)).EquipNum<=0) {
								ogMember.HeroEquiment
								.removeElementAt(i);
								}

							break;
						}else {
							// A stack smaller than the remaining need is used up and removed. For
							// example, needing 5 with stacks 3 and 4 removes the first and leaves
							// 2 in the second.
							str4-=((Goods)ogMember.HeroEquiment
									.elementAt(i)).EquipNum;
							ogMember.HeroEquiment
							.removeElementAt(i);
						}
					}else {
							i++;
						}
				}
				gameInfo = "喂养成功";
			} else {
				gameInfo = input2.readUTF();
			}

			break;
		case 34097://家园列表
			short hycount1 = input2.readShort();
			theCanvas.gameHome.Goods.removeAllElements();
			for (i = 0; i < hycount1; i++) {

				IEquip equp = new Goods();
				equp.EquipUID = input2.readInt();
				equp.ImgID = input2.readShort();
				equp.EquipName = input2.readUTF();
				equp.EquipDescribe = input2.readUTF();
				equp.Price = input2.readInt();
				equp.EquipNum = input2.readInt();
				equp.stat = input2.readByte();
				// Hunger is present in each record only when the client's "Goodstype" entry is 1.
				// That entry must match the request or the stream falls out of step.
				if (Byte.parseByte((String) mgHasttable.get("Goodstype"))==1) {
					equp.Hunger = input2.readShort();
				}
				theCanvas.gameHome.Goods.addElement(equp);
			}

			break;
		case 34098://出售
			netStatus = input2.readByte();
			if (netStatus == 0) {
				int mI = input2.readInt();
				gameInfo = "出售成功!获得金额<9" + (mI - money) + ">";
				money=mI;
				((Goods)theCanvas.gameHome.Goods.elementAt(GameUI.e_select_index)).EquipNum
						-=Short.parseShort((String) mgHasttable.get("GoodsNum"));
				if (((Goods)theCanvas.gameHome.Goods.elementAt(GameUI.e_select_index)).EquipNum<=0) {
					theCanvas.gameHome.Goods.removeElementAt(GameUI.e_select_index);
				}
				// The selection is reset because the removal may leave the old index past the end.
				GameUI.e_select_index=0;
			} else {
				gameInfo = input2.readUTF();
			}
			theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
			break;
		case 34099:
			netStatus = input2.readByte();
			theCanvas.isTiShi = 1;
			if (netStatus == 0) {
				byte stateFlag = input2.readByte();

				((Goods) theCanvas.gameShop.v
						.elementAt(theCanvas.gameShop.goodsSelect)).stat = stateFlag;
				// The returned flag is stored as stat: 0 means unlocked, and any other value means
				// locked.
				if (stateFlag==0) {
					gameInfo = "解锁成功~";
				}else {
					gameInfo = "锁定成功~";
				}
			} else {
				gameInfo = input2.readUTF();
			}
			break;
		default:
			if (newcmd3(cmd, input2)) {
				return true;
			}
			break;

		}
		return false;
	}
    /**
     * Parameters of the pending request, kept as strings and parsed when the reply arrives. Each
     * key a handler reads must be set before its request.
     */

	/**
	 * Values are strings; numeric keys read here must parse as int or byte.
	 */
	 //存储查询好友结果集
	//在线用户列表

	
	/**
	 * Request parameters are stored here as strings. Several handlers below parse them back with
	 * parseInt, parseByte or parseShort, so every key a handler reads must hold a numeric string
	 * when the reply arrives.
	 */
	public Hashtable mgHasttable = null;
	public SysTrap theTrap = null;


	/**
	 * 处理网络命令包
	 * @throws IOException 
	 */
	private boolean newcmd3(int cmd,DataInputStream datainputstream) throws IOException
	{

		// Each case must read exactly the fields the server sent for that command, in the same
		// order and with the same widths. One missed or extra read shifts every later field of the
		// packet. Cases ending in "return true" yield true; cases ending in break, and the map and
		// item-use paths that return directly, yield false. Unmatched commands go to newcmd4, and
		// only its true result is passed on.
		switch(cmd)
		{
		// Any server error forces the canvas into status 126.
		case 500:	//服务器错误
			gameInfo = "服务器错误。";
			netStatus = -1;
			theCanvas.iCanvas.igGameStatus = 126;
			return true;

		case 2237:{//任务完成提示
			byte typeC=datainputstream.readByte();
			// The completion flag is not raised while menu 41 is open. The type flag below is set
			// either way.
			if(theCanvas.gamePlaying.gameui.igGameMenu!=41)
				theCanvas.ifRenWuWanCheng=true;
			switch(typeC){
			case 0:
				theCanvas.ifLiLian=true;
				break;
			case 1:
				theCanvas.ifMeiRi=true;
				break;
			case 2:
				theCanvas.ifBangHui=true;
				break;
			}
			return true;
		}
		case 2251:// 更新最新的配偶信息
			ogMember.b_Spouse = datainputstream.readByte();
			ogMember.Spouse = datainputstream.readUTF();
			return true;
		case 2257:{//更换队长
			// season 0 marks the captain and 1 marks a plain member, both for ogMember and for
			// every Member in Drank.
			int Cid=datainputstream.readInt();
			if(Cid==ogMember.ogmUID){
				ogMember.season=0;
				SysMsg msg=new SysMsg();
				msg.body="$2您成为了队长@";
				msg.goodsNameColor=0xff41e6;
				theCanvas.setMsg(msg);
				// When the player becomes captain, every other member is demoted.
				for(int i=0;i<Drank.size();i++){
					((Member)Drank.elementAt(i)).season = 1;
				}
				return true;
			}
			ogMember.season=1;
			for(int i=0;i<Drank.size();i++){
				if(Cid == ((Member)Drank.elementAt(i)).ogmUID){
					((Member)Drank.elementAt(i)).season = 0;
					SysMsg msg=new SysMsg();
					msg.body="$2"+((Member)Drank.elementAt(i)).ogmName+"@成为了队长";
					msg.goodsNameColor=0xff41e6;
					theCanvas.setMsg(msg);
				}else{
					((Member)Drank.elementAt(i)).season = 1;
				}
			}
			return true;
		}
		case 2265:{				// 恢复属性
			// A count byte is followed by pairs of (type byte, int value). The int is read even
			// for types not listed below, so unknown types do not shift the stream.
			byte con=datainputstream.readByte();
			for(int i=0;i<con;i++){
				byte typ= datainputstream.readByte();
				int valle=datainputstream.readInt();
				switch(typ){
				case 1://加HP
					ogMember.meHP=ogMember.meHP+valle;
					// HP and MP are capped at their maximums. A heal of 500 on 900/1000 HP leaves
					// 1000, but the message still reports 500.
					if (ogMember.meHP>ogMember.meMaxHP) {
						ogMember.meHP=ogMember.meMaxHP;
					}
					SysMsg sysMsg=new SysMsg();
					sysMsg.fontColor=0xff00;
					sysMsg.body="您恢复了"+valle+"气血！";
					theCanvas.setMsg(sysMsg);
					theCanvas.gamePlaying.xue_time=100;
					break;
				case 2:
					ogMember.meMP+=valle;
					if (ogMember.meMP>ogMember.meMaxMP) {
						ogMember.meMP=ogMember.meMaxMP;
					}
					SysMsg sysMsg2=new SysMsg();
					sysMsg2.fontColor=0xff00;
					sysMsg2.body="您恢复了"+valle+"法力！";
					theCanvas.setMsg(sysMsg2);
					theCanvas.gamePlaying.fa_time=100;
					break;
				case 3:
					theCanvas.gamePlaying.xue_fa_time=100;
					break;
				case 4://加体力
					ogMember.meSP+=valle;
					if (ogMember.meSP>=ogMember.meMaxSP) {
						ogMember.meSP=ogMember.meMaxSP;
					}
					SysMsg sysMsg3=new SysMsg();
					sysMsg3.fontColor=0xff00;
					// 99999 is treated as a full stamina restore, but only in the message text.
					// The clamp above has already limited the value.
					if(valle==99999)
						sysMsg3.body="您恢复了全部体力！";
					else
						sysMsg3.body="您恢复了"+valle+"体力！";
					theCanvas.setMsg(sysMsg3);
					theCanvas.gamePlaying.xue_fa_time=100;
					break;
				case 26://加道行
					ogMember.expMin=ogMember.expMin+valle;
					SysMsg sysMsg5=new SysMsg();
					sysMsg5.fontColor=0xff00;
					sysMsg5.body="您增加了"+valle+"道行！";
					theCanvas.setMsg(sysMsg5);
					break;
					
				case 27://恢复夺宝次数
					SysMsg sysMsg4=new SysMsg();
					sysMsg4.fontColor=0xff00;
					sysMsg4.body="您恢复了"+valle+"次夺宝次数！";
					theCanvas.setMsg(sysMsg4);					
					break;
				}
			}
			return true;
		}
		case 2266:{// 玩家BUFF状态
			// A buff byte of 0 switches the listed flags on (1), and any other value switches them
			// off. The flag indices are 1-based.
			byte buff = datainputstream.readByte();
			byte size = datainputstream.readByte();
			byte ind;
			for(int i = 0;i < size;i ++) {
				ind = datainputstream.readByte();
				// Indices outside 1..buff.length are read and then skipped, which keeps the stream
				// aligned without writing out of range.
				if(ind<1 || ind>theCanvas.buff.length) {
					continue;
				}
				if(buff==0) {
					theCanvas.buff[ind-1] = 1;
				} else {
					theCanvas.buff[ind-1] = 0;
				}
			}

			// Only some canvas flags are mirrored into member_buff, and not in matching order:
			// buff[3] goes to slot 2 and buff[4] to slot 1. This needs theCanvas.buff to have at
			// least 13 entries.
			ogMember.member_buff[0]=theCanvas.buff[2];
			ogMember.member_buff[2]=theCanvas.buff[3];
			ogMember.member_buff[1]=theCanvas.buff[4];
			ogMember.member_buff[3]=theCanvas.buff[5];
			ogMember.member_buff[5]=theCanvas.buff[11];
			ogMember.member_buff[6]=theCanvas.buff[12];
			
			return true;
		}
		case 2269:{// 更新 变形状态
			Member fighter;
			byte bianXing=datainputstream.readByte();
			short imgIndex=datainputstream.readShort();
			// This short is read only to keep alignment; its value is not used.
			datainputstream.readShort();
			int playerBXID=datainputstream.readInt();
			if(ogMember.ogmUID==playerBXID)
			{
				fighter=ogMember;
				fighter.imgIndex=imgIndex;
			}
			else
			{
				fighter=getMember(theCanvas.gamePlaying.V_Player, playerBXID);
				if(fighter!=null)
					fighter.imgIndex=imgIndex;
			}

			// A bianXing of 0 turns the fighter into the monster sprite for imgIndex, with Boss
			// actions. Any other value restores the normal body. Nothing changes when the id
			// matches neither the player nor anyone in V_Player.
			if (bianXing==0 && fighter!=null) 
			{
				//变形
				fighter.ani = new SpriteX("/monster_"+fighter.imgIndex+".sprite", "/monster_"+fighter.imgIndex+".png");
				fighter.ACT=theCanvas.gamePlaying.BossACT;//Boss动作
				fighter.ani.setAction(fighter.ACT[0]);
				fighter.ifbianXing=true;
				fighter.attackType=4;
			} 
			else if(fighter!=null)
			{
				//取消变形
				fighter.ifbianXing=false;
				int type;
				// The walking sprite is used when the fighter has no mount or toMap is -1. A yifu
				// of -1 falls back to ogmType, so ogmType 2, ogmSex 1 and yifu -1 give
				// "/jiao2.sprite" and "/jiao1_2.png".
				if (fighter.isMa==-1 || toMap==-1) {
					if(fighter.yifu==-1)
						type=fighter.ogmType;
					else
						type=fighter.yifu;					
					fighter.ani = new SpriteX("/jiao" + fighter.ogmType + ".sprite", "/jiao" + fighter.ogmSex + "_" + type + ".png");
				}else{
					
					if(fighter.yifu==-1)
						type=fighter.ogmType;
					else
						type=fighter.yifu;
					
					// Mount values below 100, other than 21 and 22, use the majiao sprite. The
					// rest, including 100 and above, use majiaozhan.
					if(fighter.isMa<100 && fighter.isMa!=21 && fighter.isMa!=22){
						fighter.ani = new SpriteX("/majiao" + fighter.ogmType + ".sprite", "/majiao" + fighter.ogmSex + "_" + type + ".png");
					}else {
						fighter.ani = new SpriteX("/majiaozhan" + fighter.ogmType + ".sprite", "/majiaozhan" + fighter.ogmSex + "_" + type + ".png");
					}		
				}

				
				fighter.ACT=theCanvas.gamePlaying.PlayerACT;//人物动作
				fighter.ani.setAction(fighter.ACT[0]);
				// The weapon is reloaded only when the body is restored, because the monster
				// sprite has no weapon layer.
				theCanvas.gamePlaying.loadWq(fighter);

			}
			return true;
		}
		case 2270:{//显示，隐藏其他玩家
			byte buff = datainputstream.readByte();
			byte size = datainputstream.readByte();
			byte ind;
			for(int i = 0;i < size;i ++) {
				ind = datainputstream.readByte();
				// The polarity is inverted: a flag of 0 calls switchOption with 1, and any other
				// flag calls it with 0.
				if(buff==0) {
					switchOption(ind,(byte)1);
				} else {
					switchOption(ind,(byte)0);
				}
			}
			return true;
		}

		case 2271:{//客户端主动弹窗协议

			SysMsg sysMsg27=new SysMsg();
			sysMsg27.goodsNameColor=0xff00;
			sysMsg27.fontColor=0xff41e6;
			sysMsg27.body=datainputstream.readUTF();
			theCanvas.setMsg(sysMsg27);
			// The pending tip is cleared so it does not appear on top of this message. An open
			// menu 55 is closed for the same reason.
			if(theCanvas.isTiShi>0)
				theCanvas.isTiShi=0;
			if(theCanvas.gamePlaying.gamePopUp.isGameUI()&&theCanvas.gamePlaying.gamePopUp.igGameMenu==55)
				theCanvas.gamePlaying.gamePopUp.backGameUI();
		
			return true;
		}
		case 2272:
			return true;
		
		case 2273:{	//翻牌数据
			fanPai2273 = true;
			theCanvas.gamePlaying.fanPaiPlay = false;
			theCanvas.gamePlaying.fanPaiStatus = 1;
			theCanvas.gamePlaying.fanPaiIndex = -1;
			theCanvas.gamePlaying.fanPaiSubStatus = 0;
			theCanvas.gamePlaying.fanPaiStep = 0;
			theCanvas.gamePlaying.fanPaiLock = 0;
			theCanvas.gamePlaying.fanPai_str = theCanvas.addStrbuffer_1("翻牌规则：选择“只要这张”直接获得该道具，选择“舍弃这张”增加其他道具开出几率", 382);

			// The draw always has exactly 5 cards, whatever the server holds. fanPaiGrid and
			// fanPaiId share one array, so writing either one changes the other.
			int painum=5;
			theCanvas.gamePlaying.fanPaiGrid = theCanvas.gamePlaying.fanPaiId = new byte[painum];
			theCanvas.gamePlaying.fanPaiType = new byte[painum];
			theCanvas.gamePlaying.fanPaiImg = new short[painum];
			theCanvas.gamePlaying.fanPaiName = new String[painum];
			theCanvas.gamePlaying.fanPaiCount = new int[painum];
			theCanvas.gamePlaying.fanPaiInfo = new String[painum];
			theCanvas.gamePlaying.fanPaiFangqi = new int[painum];
			theCanvas.gamePlaying.fanPaiIsTrans = new byte[painum];
			theCanvas.gamePlaying.fanPaiSelect = datainputstream.readInt();
			for(int i=0; i<painum; i++){

				theCanvas.gamePlaying.fanPaiIsTrans[i] = 0;
				theCanvas.gamePlaying.fanPaiId[i] = datainputstream.readByte();
				theCanvas.gamePlaying.fanPaiType[i] = datainputstream.readByte();
				
				theCanvas.gamePlaying.fanPaiInfo[i] = datainputstream.readUTF();

				// Card types 1, 2 and 0x28 carry an image short and a name. Every other type
				// carries an int count instead. Type 2 also gets its name put in front of the
				// info, as "name|info".
				if(theCanvas.gamePlaying.fanPaiType[i]==1 || theCanvas.gamePlaying.fanPaiType[i]==2 || theCanvas.gamePlaying.fanPaiType[i]==0x28){
					theCanvas.gamePlaying.fanPaiImg[i] = datainputstream.readShort();
					theCanvas.gamePlaying.fanPaiName[i] = datainputstream.readUTF();
					
					if(theCanvas.gamePlaying.fanPaiType[i]==0x02)
						theCanvas.gamePlaying.fanPaiInfo[i] = theCanvas.gamePlaying.fanPaiName[i]+"|"+theCanvas.gamePlaying.fanPaiInfo[i];
				}else{
					theCanvas.gamePlaying.fanPaiCount[i] = datainputstream.readInt();
				}
			}
			// The 5 discard values come after all 5 cards, followed by the single restart value.
			for(int i=0; i<painum; i++){
				theCanvas.gamePlaying.fanPaiFangqi[i] = datainputstream.readInt();
			}
			theCanvas.gamePlaying.fanPaiRestart = datainputstream.readInt();
			
			// The data is always stored, but the card UI opens only when fanPaiDisplay is set.
			if(fanPaiDisplay)
				theCanvas.gamePlaying.gamePopUp.toGameUI(1042, theCanvas.gamePlaying.gamePopUp.igGameMenu);

			return true;
		}
		case 2288:{ //称号更换
			int playerTitleID = datainputstream.readInt();
			String playerTitleName = datainputstream.readUTF();
			if (ogMember.ogmUID==playerTitleID) {
				ogMember.titleName = playerTitleName;
			}else if(theCanvas.gamePlaying.V_Player!=null && theCanvas.gamePlaying.V_Player.size()>0 ){
				for (int i = 0; i < theCanvas.gamePlaying.V_Player.size(); i++) {
					if (playerTitleID==((Member)theCanvas.gamePlaying.V_Player.elementAt(i)).ogmUID ) {
						((Member)theCanvas.gamePlaying.V_Player.elementAt(i)).titleName = playerTitleName;
					}
				}
			}
			// A title change for an id that matches neither the player nor anyone in V_Player is
			// read and then ignored.
			break;
		}
		case 2365:{//删除魔法
			int lanID = datainputstream.readInt();
			
			Magic np=null;
			// Every magic slot whose goods carry the given EquipUID is emptied: the element
			// becomes null and its type becomes -1. The skill icons are then rebuilt from the
			// remaining slots.
			for(int i=0;(theCanvas.magicType!=null)&&(i<theCanvas.magicType.length); i++){
				if(theCanvas.magicType[i]==1){
					Goods good=(Goods)theCanvas.magicVectors.elementAt(i);
					if(good.EquipUID==lanID){
						theCanvas.magicVectors.setElementAt(np, i);
						theCanvas.magicType[i]=-1;
					}
				}
			}
			writeSkillIcon();
			break;
		}
		case 4810:
			CS_copyType=datainputstream.readByte();
			CS_toMap=datainputstream.readShort();
			CS_is=true;
			return true;
		case 33025:
		case 33030:
			// The message string follows only when the status is negative.
			netStatus=datainputstream.readByte();	
			if(netStatus<0)
			{
				gameInfo =datainputstream.readUTF();//错误信息
				theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
				
			}
			break;

		case 33026:
		case 33031:
			gameInfo=datainputstream.readUTF();
			theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
			break;	

		case 33027:{//师徒列表
			// master and student must already exist when their counts are above zero, since
			// entries are added to them without a null check.
			if(master!=null)
				master.removeAllElements();
			if(student!=null)
				student.removeAllElements();
			theCanvas.gamePlaying.shiFuTX=null;
			theCanvas.gamePlaying.tuDiTX=null;

			short MasterNum=datainputstream.readShort();
			for (int i = 0; i < MasterNum; i++) {
				OMember ogm = new OMember();
				ogm.ogmUID=datainputstream.readInt();
				ogm.ogmName = datainputstream.readUTF()+"[师]";
				ogm.ogmSex=datainputstream.readByte();
				ogm.ogmLevel=datainputstream.readShort();
				ogm.ogmIfOnline=datainputstream.readByte();
				ogm.workID=datainputstream.readByte();
				// shiFuTX holds a single avatar, so with several masters only the last one's image
				// is kept.
				theCanvas.gamePlaying.shiFuTX=Image.createImage("/touxiang"+ogm.ogmSex+".png");
				master.addElement(ogm);
			}

			short StudentNum=datainputstream.readShort();
			// tuDiTX is filled in step with student, so tuDiTX[i] is the avatar of
			// student.elementAt(i). Case 33029 relies on this index match.
			theCanvas.gamePlaying.tuDiTX=new Image[StudentNum];
			for (int i = 0; i < StudentNum; i++) {
				OMember ogm = new OMember();
				ogm.ogmUID=datainputstream.readInt();
				ogm.ogmName = datainputstream.readUTF()+"[徒]";
				ogm.ogmSex=datainputstream.readByte();
				ogm.ogmLevel=datainputstream.readShort();
				ogm.ogmIfOnline=datainputstream.readByte();
				ogm.workID=datainputstream.readByte();
				theCanvas.gamePlaying.tuDiTX[i]=Image.createImage("/touxiang"+ogm.ogmSex+".png");
				student.addElement(ogm);
			}

			break;
		}
		case 33028://解除师徒关系
			netStatus=datainputstream.readByte();			
			if(netStatus==0)
			{
				// The money int is read only while ifPanshi is set. That local flag therefore has
				// to match whether the server appends it.
				if(ifPanshi)
				{
					money = datainputstream.readInt();
					ifPanshi=false;
					master.removeElementAt(0);
					theCanvas.gamePlaying.shiFuTX.clear();
					theCanvas.gamePlaying.shiFuTX=null;
				}
				gameInfo="解除师徒关系成功！";
			   theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
			}
			else if (netStatus<0) {
				gameInfo =datainputstream.readUTF();//错误信息
				theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
			}
			break;	
		case 33029://驱逐徒弟
			netStatus=datainputstream.readByte();
			
			if(netStatus==0){
				if(ifPanshi){
					ifPanshi=false;
					for (int i = 0; i < student.size(); i++) {
						// The student to remove is the one whose id equals the "playerID" string
						// kept in mgHasttable.
						if(((Member)student.elementAt(i)).ogmUID==Integer.parseInt((String)mgHasttable.get("playerID"))){
							student.removeElementAt(i);
							theCanvas.gamePlaying.tuDiTX[i].clear();
							theCanvas.gamePlaying.tuDiTX[i]=null;
							break;
						}
					}
				}
			gameInfo="解除师徒关系成功！";
			theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
		  }else if (netStatus<0) {
			  gameInfo =datainputstream.readUTF();//错误信息
			  theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
		  }
			break;
		case 33054:
			netStatus=datainputstream.readByte();
			// A message follows only for status -1 exactly.
			if(netStatus==-1){
			gameInfo=datainputstream.readUTF();			
			theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
			}
			return true;
		case 33055://队伍列表
			netStatus=datainputstream.readByte();
			if(netStatus==0){
				int cid = datainputstream.readInt();
				byte cc = datainputstream.readByte();
				
				if(cc>0){
					if(Drank == null){
						Drank = new Vector();
						// The job icon sheet is loaded once, when the first team list creates
						// Drank.
						if(theCanvas.gamePlaying.workImage==null){
							theCanvas.gamePlaying.workImage=Image.createImage("/zhiye.png");
						}
					}
					// ifC lets only the first member whose id equals cid be marked as captain.
					// After the loop, ogMember is captain only if cid is the player's id and no
					// listed member already took it.
					boolean ifC = true;
					for (int i = 0; i < cc; i++) {
						Member player = new Member();
						player.ogmUID = datainputstream.readInt();
						player.ogmName = datainputstream.readUTF();
						player.ogmSex = datainputstream.readByte();
						player.ogmLevel = datainputstream.readShort();
							if (player.ogmUID == cid && ifC) {
								//判断是否是队长．
								player.season = 0;
								ifC=false;
							}else{
								player.season = 1;								
							}
							Drank.addElement(player);		
							//显示队员进入队伍
							SysMsg sysMsg=new SysMsg();
							sysMsg.goodsNameColor=0xff00;
							sysMsg.body = "$2"+player.ogmName+"@加入了队伍";
							theCanvas.setMsg(sysMsg);
					}
					if (ogMember.ogmUID == cid && ifC) {
						ogMember.season = 0;
					}else{
						ogMember.season = 1;								
					}
				}
			}else{
				String msgg=datainputstream.readUTF();
				SysMsg sysMsg=new SysMsg();
				sysMsg.body=msgg;
				theCanvas.setMsg(sysMsg);
			}
			return true;
		case 33056://退出队伍
			netStatus=datainputstream.readByte();
			// Status values: -1 error text, 1 another member left (leaver id and captain id
			// follow), 0 you left, 3 a member was kicked (id follows), 2 you were kicked.
			if(netStatus==-1){

				SysMsg sysMsg=new SysMsg();
				sysMsg.body=datainputstream.readUTF();//错误信息
				theCanvas.setMsg(sysMsg);	

			}else if(netStatus==1){

				int playerid=datainputstream.readInt();//离开人的id
				int Cid=datainputstream.readInt();//队长id
				for(int i=0;i<Drank.size();i++){
					if( playerid == ((Member)Drank.elementAt(i)).ogmUID ){
						SysMsg msg=new SysMsg();
						msg.body="$2"+((Member)Drank.elementAt(i)).ogmName+"@离开队伍";
						msg.goodsNameColor=0xff41e6;
						theCanvas.setMsg(msg);
						// drankMagic is dropped whenever it points at the member who left, so it
						// never refers to someone outside the team.
						if(theCanvas.gamePlaying.drankMagic!=null
								&&theCanvas.gamePlaying.drankMagic.ogmUID==playerid)
							theCanvas.gamePlaying.drankMagic = null;
						Drank.removeElementAt(i);
					}
					else{
						if(Cid == ((Member)Drank.elementAt(i)).ogmUID)
							((Member)Drank.elementAt(i)).season = 0;
						else
							((Member)Drank.elementAt(i)).season = 1;
					}
				}
				// An empty member list dissolves the team. Drank goes back to null and the player
				// loses captain status.
				if(Drank.size()==0){
					//收回队长权利；
					ogMember.season=1;
					Drank = null;
					theCanvas.gamePlaying.drankMagic=null;
					SysMsg msg=new SysMsg();
					msg.body="$2队伍解散了@";
					msg.goodsNameColor=0xff41e6;
					theCanvas.setMsg(msg);
				}else
				if(Cid == ogMember.ogmUID)
					ogMember.season=0;
			
			}else if(netStatus==0){//表示自已离开
				//收回队长权利；
				ogMember.season=1;
				Drank = null;
				theCanvas.gamePlaying.drankMagic=null;
				SysMsg msg2=new SysMsg();
				msg2.body="$2您离开了队伍@";
				theCanvas.setMsg(msg2);
			}else if(netStatus==3){//队员被踢出

				int playerid=datainputstream.readInt();//离开人的id
				for(int i=0;i<Drank.size();i++){
					if(playerid == ((Member)Drank.elementAt(i)).ogmUID ){
						SysMsg msg=new SysMsg();
						msg.body="$2"+((Member)Drank.elementAt(i)).ogmName+"@被队长驱逐出了队伍";
						msg.goodsNameColor=0xff41e6;
						theCanvas.setMsg(msg);
						if(theCanvas.gamePlaying.drankMagic!=null
								&&theCanvas.gamePlaying.drankMagic.ogmUID==playerid)
							theCanvas.gamePlaying.drankMagic = null;
						Drank.removeElementAt(i);
						break;
					}
				}
				if(Drank.size()==0){
					//收回队长权利；
					ogMember.season=1;
					Drank = null;	
					theCanvas.gamePlaying.drankMagic=null;
					SysMsg msg=new SysMsg();
					msg.body="$2队伍解散了@";
					msg.goodsNameColor=0xff41e6;
					theCanvas.setMsg(msg);
				}

			}else if(netStatus==2){//自已被踢出

				//收回队长权利；
				ogMember.season=1;
				Drank = null;
				theCanvas.gamePlaying.drankMagic=null;
				SysMsg msg=new SysMsg();
				msg.body="$2您被队长驱逐出了队伍@";
				theCanvas.setMsg(msg);
			}

			return true;
		case 33057://申请加入队伍

			netStatus=datainputstream.readByte();

			if(netStatus==-1){
				gameInfo=datainputstream.readUTF();
				theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
			}

			break;
		case 33058://领取奖励

			netStatus=datainputstream.readByte();
			
			
			if(netStatus>=0){
				// Only the mail whose trap has the same shiIndex as theTrap is removed, and the UI
				// index is adjusted to match. Mails without a trap are skipped.
				for (int i = 0; i < mailList.size(); i++) {
					if(((SysMsg)mailList.elementAt(i)).getTheTrap()==null)
						continue;
					if(((SysMsg)mailList.elementAt(i)).getTheTrap().shiIndex==theTrap.shiIndex){
						mailList.removeElementAt(i);
						theCanvas.gamePlaying.gameui.judgeSysMsgIndex(i);
						break;
					}
				}
				// The cost is taken from goldCoin for shiType 0 and from money for shiType 1, and
				// never drops below 0. A cost of 300 against 200 money leaves 0.
				switch(theTrap.shiType){
				case 0:
					//点卷
					goldCoin-=theTrap.shiCount;
					if(goldCoin<0)
						goldCoin=0;
				break;
				case 1:
					//铜钱
					money-=theTrap.shiCount;
					if(money<0)
						money=0;
				break;
				}

			}else if(netStatus<0)
			{
				gameInfo=datainputstream.readUTF();
				// Status -2 opens menu 116. Any other negative status only raises a tip.
				if(netStatus==-2)
					theCanvas.gamePlaying.gamePopUp.toGameUI(116, -1);
				else
				theCanvas.isTiShi=1;
			}

			return true;
		case 33064:{// 初始属性和请求自由属性点
			netStatus=datainputstream.readByte();
			if(netStatus==0){
				points= datainputstream.readShort();
				propOk = points;// 属性点
				gameInfo="属性点重新分配成功";
				
				// "GoodsEquipIndex" must hold a number even when menu 52 is not open, because it
				// is parsed first.
				int EquipIndex=Integer.parseInt((String)mgHasttable.get("GoodsEquipIndex"));
				
				if(theCanvas.gamePlaying.gameui.igGameMenu == 52){
					for(int i=0;i<ogMember.HeroEquiment.size();i++){
						if(((Goods)ogMember.HeroEquiment.elementAt(i)).EquipIndex==EquipIndex){
							((Goods)ogMember.HeroEquiment.elementAt(i)).EquipNum--;
							if(((Goods)ogMember.HeroEquiment.elementAt(i)).EquipNum<=0)
								ogMember.HeroEquiment.removeElementAt(i);						
							break;
						}
					}
				}
				
			}
			else{
				gameInfo=datainputstream.readUTF();//错误信息
			}
			break;
		}
		case 33065:{ //使用道具
			netStatus=datainputstream.readByte();
			if(netStatus==0){
				theCanvas.gamePlaying.ifDownE = true;
				short EquipIndex=datainputstream.readShort();
				// A "useType" of 1 marks an automatic use, which shows no popup on success. On
				// failure its message goes to the chat line instead of a popup.
				if(Integer.parseInt((String)mgHasttable.get("useType"))==1){
					//自动使用不提示
				}else{
					int gt = Integer.parseInt((String)mgHasttable.get("GoodsType"));
					// GoodsType 29 only resets the shop selection and returns false. Nothing is
					// removed from the bag and no message appears.
					if(gt==29){
						theCanvas.gameShop.goodsSelect = 0;
						return false;
					} else if(theCanvas.gamePlaying.gameui.igGameMenu == 52){
						for(int i=0;i<ogMember.HeroEquiment.size();i++){
							if(((Goods)ogMember.HeroEquiment.elementAt(i)).EquipIndex!=EquipIndex)
								continue;
							((Goods)ogMember.HeroEquiment.elementAt(i)).EquipNum--;
							if(((Goods)ogMember.HeroEquiment.elementAt(i)).EquipNum<=0)
								ogMember.HeroEquiment.removeElementAt(i);	
							break;
						}
						// GoodsType 21 is consumed silently. Types 22, 17 and 40 each show their
						// own message, whatever menu is open.
						if(Integer.parseInt((String)mgHasttable.get("GoodsType"))!=21){
						gameInfo="使用成功!";
						theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
						}
					}
					if(Integer.parseInt((String)mgHasttable.get("GoodsType"))==22){//书籍
						gameInfo="学习成功!";
						theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
					}
					if(Integer.parseInt((String)mgHasttable.get("GoodsType"))==17){//title
						gameInfo="更换称号成功！";
						// The new title comes from "bagtitlename", which has to be set when the
						// request is made.
						ogMember.titleName=(String)mgHasttable.get("bagtitlename");
						theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
					}
					if(Integer.parseInt((String)mgHasttable.get("GoodsType"))==40){
						gameInfo="使用成功！";	
						theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
					}

				}
								
			}else if(netStatus==-1){
				gameInfo=datainputstream.readUTF();
				if(Integer.parseInt((String)mgHasttable.get("useType"))==1){
					//自动使用不弹窗
					SysMsg sysMsg=new SysMsg();
					sysMsg.goodsNameColor=0xff00;
					sysMsg.body=gameInfo;
					theCanvas.setMsg(sysMsg);
				}else
					theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
			}
			break;
		}
		case 33066: // 丢弃道具
			netStatus=datainputstream.readByte();
			if(netStatus==0){
				gameInfo=datainputstream.readUTF();
				for(int i=0;i<ogMember.HeroEquiment.size();i++){
					// The item is matched by the "GoodsID" parameter and reduced by "GoodsNum". It
					// is dropped from the bag once its count reaches 0 or below.
					if(((Goods)ogMember.HeroEquiment.elementAt(i)).EquipIndex!=Short.parseShort((String)mgHasttable.get("GoodsID")))
						continue;
					((Goods)ogMember.HeroEquiment.elementAt(i)).EquipNum-=Byte.parseByte((String)mgHasttable.get("GoodsNum"));
					if(((Goods)ogMember.HeroEquiment.elementAt(i)).EquipNum<=0){
						ogMember.HeroEquiment.removeElementAt(i);
						break;
					}
				}
			}
			else{
				gameInfo=datainputstream.readUTF();
			}						
			theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
			return true;
			
		case 33067:
			netStatus=datainputstream.readByte();
			if(netStatus==0){
				byte sizeC=datainputstream.readByte();

				theCanvas.gameHome.homeList.removeAllElements();
				for(int i=0;i<sizeC;i++){
					SysMsg lipi=new SysMsg();
					lipi.fromID = datainputstream.readInt();
					lipi.from=lipi.body=datainputstream.readUTF();
					theCanvas.gameHome.homeList.addElement(lipi);
				}
			}
			else{
				theCanvas.isTiShi=2;
				gameInfo=datainputstream.readUTF();//错误信息
			}
			
			break;			
		case 33075: // 进入地图
			netStatus=datainputstream.readByte();
			// copyType and toMap follow the status on failure as well, so they are read in both
			// branches.
			if(netStatus>-1){
				copyType=datainputstream.readByte();
				toMap=datainputstream.readShort();

				// Every copy type except 103 resets B_R when the map is entered.
				if(copyType!=103)
				ogMember.B_R = 0;
				
				// firstPlay is set only on the first entry to copy 0, map 0, and only when it is
				// not already set and ifTouch is false.
				if(!firstPlay && !ifTouch && copyType==0 && toMap==0)
					firstPlay = true;
				if(theCanvas.gamePlaying.gamemiss.getMissStep()==104)
					theCanvas.gamePlaying.gamemiss.setMissStep(-1);
				loadMap(datainputstream);
			}
			else{
				gameInfo=datainputstream.readUTF();//错误信息
				copyType=datainputstream.readByte();
				toMap=datainputstream.readShort();
				// A message about low stamina gets a hint to visit the shop appended, and it
				// raises ifSpLess.
				if(gameInfo.indexOf("体力不足")!=-1){
					theCanvas.gamePlaying.ifSpLess =true;
					gameInfo = gameInfo + "|进入商城，购买体力药品，保证体力充沛！";
				}				
				netCmd = -1;			
				theCanvas.gamePlaying.igGameStatus= 68;
				theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
			}	
			return false;
		case 33076: // 接受交易邀请
			netStatus=datainputstream.readByte();
			if(netStatus==1){
				int sendPlayerID=datainputstream.readInt();
				String sendInfo=datainputstream.readUTF();
				int msgID = datainputstream.readInt();
				
				SysMsg sysMsg=new SysMsg(sendPlayerID, "【交易】系统",sendInfo, false , (byte)4); 
				
				sysMsg.orderID = msgID;
				addMSG(sysMsg);		
				writeSysMsg();
			}else{
				gameInfo=datainputstream.readUTF();//错误信息
			}			
			break;	
			
		case 33077:// 接受交易状态协议
			netStatus=datainputstream.readByte();
			if(netStatus==1){
				theCanvas.gamePlaying.ifDownE = true;
				money = datainputstream.readInt();	//铜钱
				goldCoin = datainputstream.readInt();//魔卡币
				short equipIndex = datainputstream.readShort();
				byte numC = datainputstream.readByte();
				// On status 1 the traded goods are subtracted from the shop list. When their count
				// reaches 0 they are removed, and the selection moves back one, never below 0.
				if(theCanvas.gameShop.v !=null){
					for (int i = 0; i < theCanvas.gameShop.v.size(); i++) {
						if(((Goods)theCanvas.gameShop.v.elementAt(i)).EquipIndex ==equipIndex ){
							((Goods)theCanvas.gameShop.v.elementAt(i)).EquipNum -=numC;
							if( ((Goods)theCanvas.gameShop.v.elementAt(i)).EquipNum<=0 ){
								theCanvas.gameShop.v.removeElementAt(i);
								theCanvas.gameShop.goodsSelect = (-- theCanvas.gameShop.goodsSelect)<0?0:theCanvas.gameShop.goodsSelect;
							}
							break;
						}
					}
				}
			}else if(netStatus==2){
				money = datainputstream.readInt();	//铜钱
				goldCoin = datainputstream.readInt();//魔卡币
			}else if(netStatus==-1){

				String body=datainputstream.readUTF();
				SysMsg sysMsg=new SysMsg(-1,"【交易信息】",body, false, (byte)1);
				sysMsg.fontColor=0xff41e6;
				addMSG(sysMsg);	
				writeSysMsg();				
			}
			break;
		case 33078:// 拒绝交易
			netStatus=datainputstream.readByte();
			if(netStatus==-1){
				gameInfo=datainputstream.readUTF();
				theCanvas.isTiShi=1;
			}
			break;
		case 33080:{//称号榜
			netStatus=datainputstream.readByte();
			// The status byte is read only to keep alignment. The int that follows is the entry
			// count.
			int netStatus1=datainputstream.readInt();
				
				ogmTitle = new Vector();
				for (int i = 0; i < netStatus1; i++) {
					OMember ogm = new OMember();
					ogm.ogmUID = datainputstream.readInt();
					ogm.worldID = datainputstream.readByte();
					ogm.ogmName = datainputstream.readUTF();
					ogm.ogmSex = datainputstream.readByte();
					ogm.ogmLevel = datainputstream.readShort();
					ogm.workID = datainputstream.readByte();
					// Ranked players are placed at -500 so they stay off screen until positioned.
					ogm.moveX = -500;
					ogm.newX = -500;
					ogm.drawX = (short)(ogm.moveX - theCanvas.gamePlaying.m_camPosX);
					ogm.drawY = -500;
					ogm.moveY = -500;
					ogm.newY = -500;
					ogmTitle.addElement(ogm);
				}
				
				theCanvas.cmdDatas=ogmTitle;
			break;	
		}
		case 33275://怪
			loadMonster(datainputstream);
			break;
		case 33351://请求qq排行
			netStatus = datainputstream.readByte();
			if(netStatus == 1){
				mgHasttable.put("qqplayerID", datainputstream.readInt()+"");
				gameTips = datainputstream.readUTF();
				theCanvas.gamePlaying.gamePopUp.toGameUI(1056, -1);

			}else{
				gameInfo = datainputstream.readUTF();
			}
			break;
		case 33352://QQ兑换道具
			netStatus=datainputstream.readByte();
			if(netStatus==0){
				money = datainputstream.readInt();	//铜钱
			}
			gameInfo=datainputstream.readUTF();
			theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);			
			break;
		case 33353:
			netStatus=datainputstream.readByte();
			if(netStatus==0){
				money = datainputstream.readInt();	//铜钱
				break;	
			}else{
				gameInfo=datainputstream.readUTF();
			}
			break;
		case 33381:{//收获奖励
			netStatus=datainputstream.readByte();
			gameInfo=datainputstream.readUTF();//消息
			byte num1;String str1;short Imagindx;
			// Only the listed reward types have their payload parsed. The server's type list has
			// to match, since each payload's length is known only here. For example, a message of
			// "收获" with a type 3 reward of 200 becomes "收获|<9200>", and money grows by 200.
			if(netStatus==0){
				byte leh = datainputstream.readByte();
				for(int i=0;i<leh;i++){		
				 byte type1 = datainputstream.readByte();
				 
				 switch(type1){
				 case 1:
				 case 2:
					 Imagindx = datainputstream.readShort();
					 str1 = datainputstream.readUTF();
					 num1=datainputstream.readByte();
					 gameInfo=gameInfo+"|<1"+Imagindx+">"+str1+"x"+num1;
					 break;	
				 case 3:
					 int num=datainputstream.readInt();
					 money+=num;
					 gameInfo=gameInfo+"|<9"+num+">";
					 break;
				 case 4:
					 int num2=datainputstream.readInt();
					 gameInfo=gameInfo+"|"+num2+"点农场经验";
					 break;
				 case 5:
					 int num3=datainputstream.readInt();
					 goldCoin+=num3;
					 gameInfo=gameInfo+"|<2"+num3+">";
					 break;	 
				 case 11:
					 int num6=datainputstream.readInt();
					 gameInfo=gameInfo+"|"+num6+"点声望";
					 ogMember.titleNum+=num6;
					 break;	 
				case 40:
					int num7=datainputstream.readInt();
					 gameInfo=gameInfo+"|"+num7+"点经验";
					 break;
				case 44:
					int num8=datainputstream.readInt();
					 gameInfo=gameInfo+"|"+num8+"点烹饪经验";
					 break;
				case 45:
					int num9=datainputstream.readInt();
					 gameInfo=gameInfo+"|"+num9+"点炼丹经验";
					 break;
				case 46:
					int num0=datainputstream.readInt();
					 gameInfo=gameInfo+"|"+num0+"点炼器经验";
					 break;
				// Type 47 shows a money tag but does not change money. Type 48 adds to diamond and
				// mirrors the total into bet_tempSum.
				case 47:
					int num10=datainputstream.readInt();
					 gameInfo=gameInfo+"|<9"+num10+">";
					 break;
				case 48:
					int num11=datainputstream.readInt();
					 diamond+=num11;
					 theCanvas.gamePlaying.gameui.bet_tempSum = diamond; 
					 gameInfo=gameInfo+"|"+num11+"个钻石";
					 break;
				 }
				}
			}
			break;	
		}
		case 33475:{//好友列表
			theCanvas.cmdDatas=new Vector();
			byte contC=datainputstream.readByte();
			for(int i=0;i<contC;i++){
				OMember cp=new OMember();
				cp.ogmSex=datainputstream.readByte();
				// Friend ids arrive as shorts, and the trailing byte of each entry is read and
				// dropped.
				cp.ogmUID=datainputstream.readShort();
				cp.ogmName=datainputstream.readUTF();
				cp.yifu=datainputstream.readByte();
				datainputstream.readByte();
				theCanvas.cmdDatas.addElement(cp);
			}
			theCanvas.isTask=0;
			theCanvas.openLeftMenu=1;
			theCanvas.igGameMenu=82;
			theCanvas.initFriend();
			break;
		}
			case 33813://扩充背包
	            netStatus = datainputstream.readByte();
	            gameInfo = datainputstream.readUTF();
	           if(netStatus==0)
	           {
		            theCanvas.gamePlaying.ifDownE = true;
		            goldCoin = datainputstream.readInt();
		            // Each successful expansion adds 4 slots, so a 40-slot bag becomes 44.
		            maxBag=(short)(maxBag+4);//背包增加4格
	           }
		       break;
			case 33814://整理背包
	            netStatus = datainputstream.readByte();
	            gameInfo = "背包整理完成！";
	            theCanvas.isTiShi=1;
	            theCanvas.gamePlaying.ifDownE = true;
					break;
			case 33815://vip提示

					netStatus = datainputstream.readByte();
					if(netStatus==0){
						gameTips=datainputstream.readUTF();
					}
					else{
						gameInfo=datainputstream.readUTF();//错误信息
					}
					break;
		case 34009:{//拔草除虫浇水
			netStatus=datainputstream.readByte();
			theCanvas.gameHome.buyloseinfo="";
			if(netStatus==0)
			{
				byte lv= datainputstream.readByte();
				byte lenght= datainputstream.readByte();
				// caoType 1 is weeding, 2 is pest removal and 4 is watering. "landID" is parsed
				// here but not used on success.
				byte b=Byte.parseByte((String)mgHasttable.get("caoType"));
				Byte.parseByte((String)mgHasttable.get("landID"));
				if (b==1) {//除草
					for (int i = 0; i < lenght; i++) {
						byte ladIndex=datainputstream.readByte();
						byte numB=datainputstream.readByte();							
						// Plot indices outside V_seed are still read, which keeps the stream
						// aligned, and then ignored.
						if(ladIndex>=0 && ladIndex<theCanvas.gameNongchang.V_seed.length)
							theCanvas.gameNongchang.V_seed[ladIndex].caoNum=numB;
					}
					theCanvas.gameHome.buyloseinfo = "除草成功~";
				}else if (b==2) {//除虫
					for (int i = 0; i < lenght; i++) {
						byte ladIndex=datainputstream.readByte();
						byte numB=datainputstream.readByte();							
						if(ladIndex>=0 && ladIndex<theCanvas.gameNongchang.V_seed.length)
							theCanvas.gameNongchang.V_seed[ladIndex].chongNum=numB;
					}
					theCanvas.gameHome.buyloseinfo = "杀虫成功~";
				}else if (b==4) {//浇水
					for (int i = 0; i < lenght; i++) {
						byte ladIndex=datainputstream.readByte();
						byte numB=datainputstream.readByte();							
						if(ladIndex>=0 && ladIndex<theCanvas.gameNongchang.V_seed.length)
							theCanvas.gameNongchang.V_seed[ladIndex].grassState=numB;
					}
					theCanvas.gameHome.buyloseinfo = "浇水成功~";
				}
				
				if(lv>0){
					theCanvas.buylose=4; 
					//种植经验；
					theCanvas.gameHome.buyloseinfo+="获得"+lv+"点农场经验！";
					
					// Farm experience is added to caiexpMin only on the player's own farm. The
					// message shows it in either case.
					if(theCanvas.gameHome.playerLandID==ogMember.ogmUID){
						caiexpMin+=lv;//农场经验
						theCanvas.gameHome.V_exp.addElement(""+lv);
					}
				}				
				break;
			}
			else if(netStatus<0){
				gameInfo=datainputstream.readUTF();
				theCanvas.buylose=4; 
				theCanvas.gameHome.buyloseinfo=gameInfo;
				// On status -1, the counter for the chosen action is reset to 0 on every plot, not
				// only the requested one.
				if(netStatus==-1){
					byte b=Byte.parseByte((String)mgHasttable.get("caoType"));
					byte land=Byte.parseByte((String)mgHasttable.get("landID"));
					if (b==1) {//除草
						for (int i = 0; i < theCanvas.gameNongchang.V_seed.length; i++) {
							theCanvas.gameNongchang.V_seed[i].caoNum=0;
						}
					}else if (b==2) {//除虫
						for (int i = 0; i < theCanvas.gameNongchang.V_seed.length; i++) {
							theCanvas.gameNongchang.V_seed[i].chongNum=0;
						}
						if (theCanvas.gameNongchang.V_seed[land].chongNum==0) {
							theCanvas.gameNongchang.V_seed[land].chongNum=0;
						}
					}else if (b==4) {//浇水
						for (int i = 0; i < theCanvas.gameNongchang.V_seed.length; i++) {
							theCanvas.gameNongchang.V_seed[i].grassState=0;
						}
					}
				}
			}
			break;
		}
		case 34010:{
			byte b=datainputstream.readByte();//0成功
			if(b==0){
				byte seedIndex=datainputstream.readByte();
				if(seedIndex>=0 && seedIndex<theCanvas.gameNongchang.V_seed.length){
					if(Byte.parseByte((String)mgHasttable.get("caoType"))==1){
						theCanvas.gameNongchang.V_seed[seedIndex].caoNum++;
					}else if(Byte.parseByte((String)mgHasttable.get("caoType"))==2){
						theCanvas.gameNongchang.V_seed[seedIndex].chongNum++;
					}
				}
			}
			else{
				gameInfo=datainputstream.readUTF();
				theCanvas.buylose=4; 
				theCanvas.gameHome.buyloseinfo=gameInfo;
			}
			break;			
		}
		case 34011:// 请求扩建状态
			kuoLv=datainputstream.readByte();
			kuomoney=datainputstream.readInt();
		// The level requirement is shown in colour $2 when both checks pass and $4 otherwise. The
		// level shortfall is reported before any lack of money.
		if( money>=kuomoney && caiLv>=kuoLv){
			gameInfo = "扩这块地农场等级需要$2"+kuoLv+"@级|和<9"+kuomoney+">";
			}
		else{
			gameInfo = "扩这块地农场等级需要$4"+kuoLv+"@级|和<9"+kuomoney+">";
			
			if(caiLv<kuoLv)
				gameInfo+="|$4对不起，您的农场等级不足！@";
			else
				gameInfo+="|$4对不起，您的铜钱不足！@";
			
		  
		}
			break;
			
		case 34012:{// 扩建
			byte be=datainputstream.readByte();//0成功
			if(be == 0){
				gameInfo = "扩地成功!花费<9"+kuomoney+">";//消息
				money-=kuomoney;
				// A caidi value of 7 marks the next plot that can be expanded. Success opens it
				// and moves the marker one step on, so [0,0,7,5] becomes [0,0,0,7]. On the last
				// plot the marker is simply cleared.
				for(int i=0;i<theCanvas.gameNongchang.caidi.length;i++){
					if((theCanvas.gameNongchang.caidi[i])==7){
						if((theCanvas.gameNongchang.caidi.length-1)==i){
							theCanvas.gameNongchang.caidi[i]=0;

							break;
						}else{
							theCanvas.gameNongchang.caidi[i]=0;
							theCanvas.gameNongchang.caidi[i+1]=7;
						}
							
						break;
					}
				}
			}
			else{
				gameInfo=datainputstream.readUTF();
			}
			break;						
		}
		case 34018:// 鱼塘收获
			netStatus=datainputstream.readByte();
			theCanvas.gameYutang.ifDiao = true;
			theCanvas.gameHome.buyloseinfo="";
			if(netStatus==0){
				int leng = datainputstream.readInt();
				for (int i = 0; i < leng; i++) {
					int yuid  = datainputstream.readInt();
					byte num  = datainputstream.readByte();
					for(int j=0;j<theCanvas.gameYutang.V_yu.size();j++){
						// On the player's own pond the harvested fish (type 16 with this npcXY) is
						// removed. On another player's pond it is marked as taken and its NUM is
						// reduced.
						if(theCanvas.gameHome.playerLandID==ogMember.ogmUID){
							if(((Member)theCanvas.gameYutang.V_yu.elementAt(j)).npcXY==yuid
									&&((Member)theCanvas.gameYutang.V_yu.elementAt(j)).type==16){
								theCanvas.gameYutang.V_yu.removeElementAt(j);								
							}
							
						}else{
							if(((Member)theCanvas.gameYutang.V_yu.elementAt(j)).npcXY==yuid
									&&((Member)theCanvas.gameYutang.V_yu.elementAt(j)).type==16){
								((Member)theCanvas.gameYutang.V_yu.elementAt(j)).AttackNum=10;
								if(num>0){
								((Member)theCanvas.gameYutang.V_yu.elementAt(j)).NUM-=num;
								}
								((Member)theCanvas.gameYutang.V_yu.elementAt(j)).growth = 2;
								
							}
						}
						
					}
				}
				short lv= datainputstream.readShort();
				if(lv>0){
					caiexpMin+=lv;//农场经验
					theCanvas.gameHome.V_exp.addElement(""+lv);
				}
				gameInfo = datainputstream.readUTF();
				theCanvas.isTiShi=1;
			}else{
				gameInfo=datainputstream.readUTF();
				theCanvas.isTiShi=1;
				theCanvas.gameHome.ifCaidi=false;
			}
			break;
		case 34032:{//请求背包数据
			netStatus=datainputstream.readByte();
			if(netStatus==0){
				if(ogMember.HeroEquiment!=null && ogMember.HeroEquiment.size()>0){
					ogMember.HeroEquiment.removeAllElements();
				}
				// With bagType 2 or 12, or operation 0 or 21, and no popup open, items go into a
				// new cmdDatas instead of the hero's bag. Without "bagType" they always go to the
				// bag.
				if((String)mgHasttable.get("bagType")!=null)
				if((Byte.parseByte((String)mgHasttable.get("bagType"))==2 || 
						Byte.parseByte((String)mgHasttable.get("bagType"))==12 ||
						Byte.parseByte((String)mgHasttable.get("operation"))==0 ||
						Byte.parseByte((String)mgHasttable.get("operation"))==21) &&
						theCanvas.gamePlaying.gamePopUp.igGameMenu==-1)
				theCanvas.cmdDatas = new Vector();
				maxBag=datainputstream.readShort();//背包容量
					//装备
					short count=datainputstream.readShort();	
					theCanvas.count=count;
					for(int i=0;i<count;i++){
						
						Goods equp=new Goods();
						equp.equipKind=datainputstream.readByte();
						equp.EquipUID=datainputstream.readInt();
						equp.EquipIndex=datainputstream.readShort();
						equp.ImgID=datainputstream.readShort();
						equp.EquipName=datainputstream.readUTF();
						equp.EquipDescribe=datainputstream.readUTF();
						// tempED is the text between "种类" and "使用限制". It skips 3 characters after
						// the first marker and drops the 4 before the second, and the guard keeps
						// the start from passing the end. With the markers at 0 and 10 it takes
						// substring(3, 6).
						if(equp.equipKind==1 && equp.EquipDescribe.indexOf("种类")!=-1
								&& equp.EquipDescribe.indexOf("使用限制")!=-1 
								&& (equp.EquipDescribe.indexOf("使用限制")-4)>=(equp.EquipDescribe.indexOf("种类")+3)){
							equp.tempED = equp.EquipDescribe.substring(equp.EquipDescribe.indexOf("种类")+3, equp.EquipDescribe.indexOf("使用限制")-4);
						}
						equp.Price=datainputstream.readInt();
						equp.GoodsType=datainputstream.readByte();
						equp.GoodsSubType=datainputstream.readByte();
						
						//装备绑定状态
						short bind=datainputstream.readShort();
						bind(equp,bind);
						
						// Kind 1 items carry four more fields, and kind 2 items carry a count.
						// Equipment that is not in use and has wastage below 100 is also added to
						// playerEquip.
						if(equp.equipKind==1){
							equp.goodsNot=datainputstream.readShort();
							equp.level=datainputstream.readByte();
							equp.ifUsed=datainputstream.readByte();
							equp.wastage=datainputstream.readByte();
							if(equp.ifUsed==0 && (100-equp.wastage)>0){
								theCanvas.playerEquip.addElement(equp);
							}
						 }
						else if(equp.equipKind==2){
							equp.EquipNum=datainputstream.readShort();															
						}
						if((String)mgHasttable.get("bagType")!=null && theCanvas.cmdDatas !=null
								&& (Byte.parseByte((String)mgHasttable.get("bagType"))==2 ||
										Byte.parseByte((String)mgHasttable.get("bagType"))==12 ||
										Byte.parseByte((String)mgHasttable.get("operation"))==0 ||
										Byte.parseByte((String)mgHasttable.get("operation"))==21)&&
										theCanvas.gamePlaying.gamePopUp.igGameMenu==-1)
							theCanvas.cmdDatas.addElement(equp);
						else					
						{	//任务步骤2202时，该类物品放置在最前端。
							int jk = equp.equipKind;
							int jg = equp.GoodsType;
							int st = equp.GoodsSubType;
							
							// During mission step 2202, kind 2 goods of type 20, subtype 1, are
							// placed first in the bag.
							if(theCanvas.gamePlaying.gamemiss.getMissStep()==2202 && jk==2 && jg==20 && st==1)
								ogMember.HeroEquiment.insertElementAt(equp,0);
							else	
							 ogMember.HeroEquiment.addElement(equp);
						}
		         }
			}
		 break;
		}
	      case 34065:{// 触发技能效果
	          int AttacktID1 = datainputstream.readInt();
	          byte MagicType = datainputstream.readByte();
	          Member monster1;
	          if (ogMember.ogmUID == AttacktID1) {
	            monster1 = ogMember;
	          }
	          else {
	            monster1 = getMember(theCanvas.gamePlaying.V_Player, AttacktID1);
	          }
	          // The attacker is looked up as the player, then in V_Player, then among bosses. Only
	          // magic type 0x23 carries the two position shorts.
	          if (monster1 == null)
				monster1=getMember(theCanvas.gamePlaying.V_BOSS,AttacktID1);
	        	  if (monster1 != null) {
	            switch (MagicType) {
				case 0x23:
					monster1.isMagic=true;
					monster1.magicType=MagicType;
					monster1.drawX_temp=datainputstream.readShort();
					monster1.drawY_temp=datainputstream.readShort();
					break;
	            }
	          }
	          return true;
	      }
	        case 34066://更新法力
				ogMember.meMP=datainputstream.readInt();
				return true;	          
	        case 34108:{
		        netStatus=datainputstream.readByte();
		        byte index=datainputstream.readByte();
		        theCanvas.gameYutang.ifDiao = true;
				if(netStatus==0){
					byte num=datainputstream.readByte();
					// On the player's own pond an extra level byte follows num, and a formation
					// message follows the fish loop. Visitors' replies carry neither.
					if(theCanvas.gameHome.playerLandID==ogMember.ogmUID){
					 byte lv=datainputstream.readByte();
						for (int i = 0; i < theCanvas.gameYutang.V_yu.size(); i++) {
							if(((Member)theCanvas.gameYutang.V_yu.elementAt(i)).type==16&&((Member)theCanvas.gameYutang.V_yu.elementAt(i))
									.npcXY==index){
							      Member yuMember=((Member)theCanvas.gameYutang.V_yu.elementAt(i));
								((Member)theCanvas.gameYutang.V_yu.elementAt(i)).AttackNum=10;
								((Member)theCanvas.gameYutang.V_yu.elementAt(i)).NUM=0;
								if(num>-1){
									//获得多少条鱼
									((Member)theCanvas.gameYutang.V_yu.elementAt(i)).MianDlg="X "+ num+yuMember.ogmName.substring(0, yuMember.ogmName.indexOf("苗"));
								}
								break;
								}							
						 }
						
					 String zhenfa =  datainputstream.readUTF();//阵法消息;
						if(!zhenfa.equals("")){
					    	theCanvas.isTiShi=1;
					    	gameInfo=zhenfa;
						}
						caiexpMin+=lv;//农场经验
						theCanvas.gameHome.V_exp.addElement(""+lv);
						
					}else{
				        for (int i = 0; i < theCanvas.gameYutang.V_yu.size(); i++) {
				        	if(((Member)theCanvas.gameYutang.V_yu.elementAt(i)).type==16&&
				        			((Member)theCanvas.gameYutang.V_yu.elementAt(i)).npcXY==index){
				        		Member yuMember=((Member)theCanvas.gameYutang.V_yu.elementAt(i));
								((Member)theCanvas.gameYutang.V_yu.elementAt(i)).AttackNum=10;
								if(num>0)
								((Member)theCanvas.gameYutang.V_yu.elementAt(i)).NUM-=num;
								((Member)theCanvas.gameYutang.V_yu.elementAt(i)).growth = 2;
								if(num>-1)
								((Member)theCanvas.gameYutang.V_yu.elementAt(i)).MianDlg=
								
								"X "+ num+yuMember.ogmName.substring(0, yuMember.ogmName.indexOf("苗"));
								//显示数量
						         break;
							}
				        }
					  }
				      // A num of -1 means the player was caught, and a penalty short follows. It
				      // is taken from money.
				      if(num==-1){
					        short nnnn=datainputstream.readShort();
					        money-=nnnn;
					        theCanvas.isTiShi=5;
							gameInfo="偷取鱼被抓到了被扣金额为"+"<9"+nnnn+">";
						  }
					  theCanvas.audioPlayer.startAudioMusic((byte) 57);
					  break;
				  }
				  String string2=datainputstream.readUTF();
				  for (int i = 0; i < theCanvas.gameYutang.V_yu.size(); i++) {
					if(((Member)theCanvas.gameYutang.V_yu.elementAt(i)).type==16&&
							((Member)theCanvas.gameYutang.V_yu.elementAt(i)).npcXY==index){
						((Member)theCanvas.gameYutang.V_yu.elementAt(i)).AttackNum=10;
						((Member)theCanvas.gameYutang.V_yu.elementAt(i)).growth = 3;
						break;
					}
				 }
				theCanvas.gameHome.buyloseinfo=string2;
				break;
	        }
	        case 34109:{//鱼塘采摘垃圾
				netStatus=datainputstream.readByte();
				theCanvas.gameHome.buyloseinfo="";
				 // "seedID" is parsed before the status check, so it must be set even for failing
				 // requests.
				 byte ym=Byte.parseByte((String)mgHasttable.get("seedID"));
				if(netStatus==0){
					theCanvas.gameYutang.ifDiao = true;
					byte yu=datainputstream.readByte();
					// The reward type picks the payload: 40 道行, 3 money, 5 goldCoin, 41 pond
					// experience (counted only on the player's own farm), 4 farm experience
					// (message only), and 1 or 2 a text line.
					if(yu==40){
						int d = datainputstream.readInt();
						ogMember.expMin+=d;
						theCanvas.gameHome.buyloseinfo="+"+d+"道行";
					}else if(yu==3){
						int d = datainputstream.readInt();
						money+=d;
						theCanvas.gameHome.buyloseinfo="+"+d+"铜钱";
					}
					else if(yu==5){
						int d = datainputstream.readInt();
						goldCoin+=d;
						theCanvas.gameHome.buyloseinfo="+"+d+"摩卡币";
					}
					else if(yu==1||yu==2){
						String str = datainputstream.readUTF();	
						SysMsg msg = new SysMsg();
						msg.goodsNameColor = 0xff00;
						msg.body = "$"+str+"@";						
						theCanvas.setMsg(msg);						
					}
					else if(yu==41){
						int d = datainputstream.readInt();
						if(theCanvas.gameHome.playerLandID==ogMember.ogmUID){
						caiexpMin+=d;//农场经验
						}
						theCanvas.gameHome.buyloseinfo="+"+d+"鱼塘经验";
					}else if(yu==4){
						int c = datainputstream.readInt();
						SysMsg msg = new SysMsg();
						msg.goodsNameColor=0xff00;
						msg.body = "$农场得"+c+"点经验@";
						theCanvas.setMsg(msg);						
					}
					  for(int i=0;i<theCanvas.gameYutang.V_laji.size();i++){
						  if(((Member)theCanvas.gameYutang.V_laji.elementAt(i)).type==64&&
								  ((Member)theCanvas.gameYutang.V_laji.elementAt(i)).npcXY==ym   ){
							  ((Member)theCanvas.gameYutang.V_laji.elementAt(i)).AttackNum=10;
							  ((Member)theCanvas.gameYutang.V_laji.elementAt(i)).NUM=0;
							  break;
						  }
					  }
				}else if(netStatus==-1){
					gameInfo=datainputstream.readUTF();
					theCanvas.gameHome.buyloseinfo=gameInfo;
					 for(int i=0;i<theCanvas.gameYutang.V_laji.size();i++){
						  if(((Member)theCanvas.gameYutang.V_laji.elementAt(i)).type==64&&
								  ((Member)theCanvas.gameYutang.V_laji.elementAt(i)).npcXY==ym  ){
							  ((Member)theCanvas.gameYutang.V_laji.elementAt(i)).AttackNum=10;
							  ((Member)theCanvas.gameYutang.V_laji.elementAt(i)).NUM=0;
							  break;
						  }
					  }
				}else if(netStatus==-2){
					gameInfo=datainputstream.readUTF();
					theCanvas.gameHome.buyloseinfo=gameInfo;
					 for(int i=0;i<theCanvas.gameYutang.V_laji.size();i++){
						  if(((Member)theCanvas.gameYutang.V_laji.elementAt(i)).type==64&&
								  ((Member)theCanvas.gameYutang.V_laji.elementAt(i)).npcXY==ym  ){
							  ((Member)theCanvas.gameYutang.V_laji.elementAt(i)).AttackNum=11;
							  ((Member)theCanvas.gameYutang.V_laji.elementAt(i)).NUM=0;
							  break;
						  }
					  }
				}
				break;
	        }
	        case 34110://鱼塘清洁
				netStatus=datainputstream.readByte();
				theCanvas.gameHome.buyloseinfo="";
				theCanvas.buylose=4;
				if(netStatus==0){
					byte lv=datainputstream.readByte();
					if(theCanvas.gameHome.playerLandID==ogMember.ogmUID)
						caiexpMin+=lv;//农场经验
					yutangState=0;
					theCanvas.gameHome.buyloseinfo="清洁成功！获得"+lv+"点鱼塘经验！";
					
				}else{
					String string2 = datainputstream.readUTF();
					theCanvas.gameHome.buyloseinfo=string2;
					
				}
		    	break;
	        case 34112:
				netStatus=datainputstream.readByte();
				
				if(netStatus==0){
					byte xulie = datainputstream.readByte();
					short imgIndex = datainputstream.readShort();
					Member mem = new Member();
					mem.npcXY=xulie;
					if(Byte.parseByte((String)mgHasttable.get("caoType"))==5){
						mem.ogmName = "鱼骨";
					}else if(Byte.parseByte((String)mgHasttable.get("caoType"))==6){
							mem.ogmName = "水桶";							
						}
						else if(Byte.parseByte((String)mgHasttable.get("caoType"))==7){
							mem.ogmName = "水草";								
						}
					mem.type=64;
					mem.ogmSex = imgIndex;
					// Trash is randomly mirrored (transform 0 or 2). It is placed across the
					// screen width, within the band between ScreenHeight-110 and ScreenHeight-20,
					// and drifts at speed 1 to 3.
					if(theCanvas.getRandomInt(0, 1)==0){
						mem.transform = 0;
					}else{
						mem.transform = 2;
					}
					mem.drawX =(short) theCanvas.getRandomInt(0,ICanvas.ScreenWidth);
					mem.drawY = (short) (theCanvas.getRandomInt(ICanvas.ScreenHeight-110, ICanvas.ScreenHeight-20));
					mem.speedX = (byte) theCanvas.getRandomInt(1, 3);
					theCanvas.gamePlaying.loadImages(mem);
					theCanvas.gameYutang.V_laji.addElement(mem);
				}else{
					gameInfo=datainputstream.readUTF();
					theCanvas.buylose=4; 
					theCanvas.gameHome.buyloseinfo=gameInfo;
				}
				break;				
		case 34118:// 采摘（偷）菜
			netStatus=datainputstream.readByte();
			
			if(netStatus==0){
				byte length = datainputstream.readByte();
				boolean ifzhaiqu = true;
				theCanvas.gameNongchang.zhuaB=0;
				theCanvas.gameNongchang.zhuaMoney=0;
				for (int i = 0; i < length; i++) {
					byte lID = datainputstream.readByte();
					byte num = datainputstream.readByte();
					 // A num of 0 means nothing was on that plot, and no further fields follow for
					 // it. A num of -1 means the player was caught, so no image short is sent.
					 if(num!=0){
					 short img=0;//菜的编号
					 if(!(num==-1)){
					  img =datainputstream.readShort();
					 }
					ifzhaiqu = false;
					// An index outside V_seed aborts the whole packet with an IOException rather
					// than reading on out of step.
					if(lID<0 || lID>=theCanvas.gameNongchang.V_seed.length)
						throw new IOException();
					Member meb= theCanvas.gameNongchang.V_seed[lID];
					if(theCanvas.gameHome.playerLandID==ogMember.ogmUID){
					 byte season=datainputstream.readByte();
					 // On the player's own farm, a season equal to the plot's current one means
					 // the crop is gone: the plot is cleared (caidi 6) and its sprites are
					 // removed. A new season starts the next growth cycle, with a timer.
					 if(season==meb.season){//判断该地是否变更
						 for (int j = 0; j < theCanvas.gamePlaying.all_Element.size(); j++) {
						 if((theCanvas.gamePlaying.	all_Element.elementAt(j)).type==4&&
								 theCanvas.gamePlaying.all_Element.elementAt(j).npcXY==lID){
							 theCanvas.gamePlaying.all_Element.removeElementAt(j);
							 
							 meb.AttackNum=0;
							 meb.growth=-1;
							 meb.season=1;
							 theCanvas.gameNongchang.caidi[lID]=6;			 
								break;
							}
						}
						for (int c = 0; c < theCanvas.gameNongchang.V_cai.size(); c++) {
							if(((Member)theCanvas.gameNongchang.V_cai.elementAt(c)).npcXY==lID){
								theCanvas.gameNongchang.V_cai.removeElementAt(c);
								break;
							}
						}				
						}
					else{
						meb.season=season;
						meb.timeS=datainputstream.readInt();
						meb.AttackNum=3;//种子
						meb.growth=0;
						meb.iImageRole=Image.createImage("/cai"+meb.ogmSex+meb.AttackNum+".png");
						if(meb.iImageRole==null)
							meb.iImageRole=Image.createImage("/cai"+meb.ogmSex+"2"+".png");								
					 }
					}else{
						meb.ifDiaoyu = true;
						meb.growth = 2;
						if(num>0)
						meb.NUM -= num;
					}

					// Plots form an isometric grid anchored at all_Element[0], which must exist.
					// With an 80x40 tile and lID 4 (column 1, row 1), cx = base - 40 + 40 + 10 and
					// cy = base + 20 + 20.
					int cx = theCanvas.gamePlaying.all_Element.elementAt(0).drawX- 
							((theCanvas.gameNongchang.lvdiImage.getWidth())>>1)*(lID%3)+
									(theCanvas.gameNongchang.lvdiImage.getWidth()>>1)*(lID/3)+10;
					int cy =  theCanvas.gamePlaying.all_Element.elementAt(0).drawY+
							((theCanvas.gameNongchang.lvdiImage.getHeight())>>1)*(lID%3)+
									(theCanvas.gameNongchang.lvdiImage.getHeight()>>1)*(lID/3);
					
					if(num==-1){
						short n=datainputstream.readShort();
						theCanvas.gameNongchang.zhuaB++;
						theCanvas.gameNongchang.zhuaMoney+=n;
					}else{
					new seedAction(img, num, (byte)0, cx,cy);//菜的动画
					}
				}
				}
					// All penalties from this reply are summed and taken from money in one step.
					if(theCanvas.gameNongchang.zhuaB>0){
						gameInfo = "偷取果实被抓到了"+theCanvas.gameNongchang.zhuaB+"次";
						gameInfo+="|被扣总金额为<9"+theCanvas.gameNongchang.zhuaMoney+">";
						money-=theCanvas.gameNongchang.zhuaMoney;
						
					}
					if(theCanvas.gameHome.playerLandID==ogMember.ogmUID){
					short lv = datainputstream.readShort();
					if(lv>0){
						caiexpMin+=lv;//农场经验
						theCanvas.gameHome.V_exp.addElement(""+lv);						
					}
					String zhenfa =  datainputstream.readUTF();//阵法消息;
					if(!zhenfa.equals("")){
				    	theCanvas.isTiShi=1;
				    	gameInfo=zhenfa;
					}	
					}			
				// ifzhaiqu stays true only when every plot in the list had num 0.
				if(ifzhaiqu){
					theCanvas.buylose=3;
					theCanvas.gameHome.buyloseinfo = "没有作物可摘取!";
				}
			}else{
				theCanvas.buylose=3;
				theCanvas.gameHome.buyloseinfo = datainputstream.readUTF(); 
			}
			break;
		case 34119://请求清空垃圾

			netStatus=datainputstream.readByte();
			if(netStatus==0){
				byte lv=datainputstream.readByte();
				byte lenght=datainputstream.readByte();
				byte[] lajiID = new byte[lenght];
				Vector lajiVector = new Vector();
				if(lenght>0){
					for (int i = 0; i < lenght; i++) {
						lajiID[i]=datainputstream.readByte();
					}
					 //可避免同步错误;
					 for (int i = 0; i < theCanvas.gameYutang.V_laji.size(); i++) {
						 for (int j = 0; j < lajiID.length; j++) {
							 if(((Member)theCanvas.gameYutang.V_laji.elementAt(i)).npcXY==lajiID[j]){
								 lajiVector.addElement(((Member)theCanvas.gameYutang.V_laji.elementAt(i)));
							 }
						 }
					 }
					 theCanvas.gameYutang.V_laji.removeAllElements();
					 for (int i = 0; i < lajiVector.size(); i++) {
						 theCanvas.gameYutang.V_laji.addElement(((Member)lajiVector.elementAt(i)));
					 }
				}else{
					 theCanvas.gameYutang.V_laji.removeAllElements();
					 
				 }
				theCanvas.buylose=4; 
				theCanvas.gameHome.buyloseinfo="清理成功！获得"+lv+"点鱼塘经验！";
				if(theCanvas.gameHome.playerLandID==ogMember.ogmUID){
				caiexpMin+=lv;//农场经验
				theCanvas.gameHome.V_exp.addElement(""+lv);
				}
			}else{
				gameInfo=datainputstream.readUTF();
				theCanvas.buylose=4; 
				theCanvas.gameHome.buyloseinfo=gameInfo;
			}
			break;	
		case 34208:
			netStatus = datainputstream.readByte();
			gameInfo = datainputstream.readUTF();
		break;
		case 34209://鉴定
			netStatus = datainputstream.readByte();
			if(netStatus>=0){
				money = datainputstream.readInt();	//铜钱
				short jianImgID=datainputstream.readShort();
				String jianName=datainputstream.readUTF();
				String jianInfo=datainputstream.readUTF();
				for(int i=0;i<ogMember.HeroEquiment.size();i++){
					// The item identified is the bag entry whose EquipIndex matches formulas[0].
					// Its name, icon and description are replaced, and it is marked unused.
					if(theCanvas.formulas[0].EquipIndex==((Goods)ogMember.HeroEquiment.elementAt(i)).EquipIndex){
						((Goods)ogMember.HeroEquiment.elementAt(i)).ifUsed=0;
						((Goods)ogMember.HeroEquiment.elementAt(i)).ImgID=jianImgID;
						((Goods)ogMember.HeroEquiment.elementAt(i)).EquipName=jianName;
						((Goods)ogMember.HeroEquiment.elementAt(i)).EquipDescribe=jianInfo;
						break;
					}
				}
				gameInfo="鉴定成功！你获得了："+jianName;
			}else{
				gameInfo=datainputstream.readUTF();
			}
			theCanvas.isTiShi=5;
			break;
		case 34210: // 装备修复
			netStatus = datainputstream.readByte();
			if(netStatus>=0){
				money = datainputstream.readInt();	//铜钱
				gameInfo="装备修复成功!";
			}else{
				gameInfo=datainputstream.readUTF();
			}
			break;
		case 34211://合成物品
			netStatus = datainputstream.readByte();
			if(netStatus==0){
				gameTips = datainputstream.readUTF();
			}else{
				gameInfo=datainputstream.readUTF();
			}
			break;
		case 34212: // 请求制作列表
			if(recipeListVector==null){
				recipeListVector = new Vector();
			}else{
				recipeListVector.removeAllElements();
			}
			netStatus=datainputstream.readByte();
			if(netStatus==0){
				 short Length=datainputstream.readShort(); //制作列表
				for (int i = 0; i < Length; i++) {
					Goods theR = new Goods();
					theR.EquipUIDD = datainputstream.readInt();
					theR.EquipName = datainputstream.readUTF();
					recipeListVector.addElement(theR);
				}			
			}else{
				theCanvas.isTiShi=2;
				gameInfo=datainputstream.readUTF();//错误信息
			}		
			break;
		case 34213:

			netStatus=datainputstream.readByte();
			if(netStatus==0){
				
				theCanvas.gamePlaying.gameui.i_en_id = datainputstream.readInt();
				theCanvas.gamePlaying.gameui.sh_en_imgid = datainputstream.readShort();
				theCanvas.gamePlaying.gameui.i_en_nummax = datainputstream.readByte();
				theCanvas.gamePlaying.gameui.lqname= datainputstream.readUTF();
				
				theCanvas.gamePlaying.gameui.i_en_id1 = datainputstream.readInt();
				theCanvas.gamePlaying.gameui.sh_en_imgid1 = datainputstream.readShort();
				theCanvas.gamePlaying.gameui.i_en_nummax2 = datainputstream.readByte();
				theCanvas.gamePlaying.gameui.lqname1 = datainputstream.readUTF();
				theCanvas.gamePlaying.gameui.i_fy = datainputstream.readInt();
				theCanvas.gamePlaying.gameui.timeH = datainputstream.readUTF();		

			}else{
				gameInfo=datainputstream.readUTF();//错误信息
			}
			break;
		case 34214://制作物品
			netStatus=datainputstream.readByte();
			if(netStatus==0){
				short lianID = Short.parseShort((String)mgHasttable.get("NPCID"));
				String	str = datainputstream.readUTF();
				byte type1 = datainputstream.readByte();
				for (int i = 0; i < recipeListVector.size(); i++) {
					// The recipe is matched by the "NPCID" parameter, and its description and time
					// are updated.
					if(((Goods)recipeListVector.elementAt(i)).EquipUIDD==lianID){
						((Goods)recipeListVector.elementAt(i)).EquipDescribe=str;
						((Goods)recipeListVector.elementAt(i)).timeH=type1;
						break;
					}
				}
				
			}
			else
			{
				// A fresh bag request (bagType 0, operation 2) is sent before the error text is
				// read from this packet.
				theCanvas.enchantStatus = 101;
				mgHasttable.put("bagType","0");
				mgHasttable.put("operation","2");
				gameSendCmd(34032, true);
				gameInfo=datainputstream.readUTF();//错误信息
			}
			break;
		case 34215:
		case 34217:
			netStatus=datainputstream.readByte();
			gameInfo=datainputstream.readUTF();
			ifCai=0;
			ifDoing=0;
			if(netStatus==0){
				ogMember.meSP=datainputstream.readInt();
				money=datainputstream.readInt();
				caiexpMin = datainputstream.readInt();
				// Cooking is allowed again only after a successful reply. Both flags are cleared
				// first.
				ifDoing=1;
			}
			theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
			break;
			
		case 34216://收拾宴会
			netStatus=datainputstream.readByte();
			gameInfo=datainputstream.readUTF();
			ifCai=0;
			ifDoing=0;
			// Only status -2 inside dining room 6 allows cooking again.
			if(theCanvas.gameHome.roomType==6&&theCanvas.gameDining!=null){
				switch(netStatus){
				case -2:					
					ifDoing=1;
					break;
				}
			}
			break;
		case 34300://死亡后、返回重生点
			netStatus=datainputstream.readByte();
			if(netStatus==0)
			{
				ogMember.meHP=datainputstream.readInt();
				ogMember.meMP=datainputstream.readInt();
				// dieType 0 pays the revival cost in goldCoin and 1 pays it in money. No floor is
				// applied here.
				if(dieType==0)
					goldCoin-=dieMoney;
				else
					money-=dieMoney;
				theCanvas.gamePlaying.gameui.backGameUI();
				theCanvas.gamePlaying.igGameStatus = 68;
				ogMember.npcXY = 0;
				theCanvas.gamePlaying.ifDie = false;
				theCanvas.gamePlaying.setMemberAction(ogMember,0);
			}
			else if(netStatus<0){
				gameInfo=datainputstream.readUTF();//错误信息
				if(netStatus==-2)
					theCanvas.gamePlaying.gamePopUp.toGameUI(116, -1);
				else
					theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
			}
			break;
		case 34600: // 放生宠
			netStatus=datainputstream.readByte();
			break;
		case 34601: // 宠物一览
			theCanvas.petVector=new Vector(); //宠物整体信息
			// The pet list is reset, and its single byte is read and dropped.
			datainputstream.readByte();
			break;
		case 34602: // 收回宠物
			netStatus=datainputstream.readByte();
			if(netStatus<0){

				theCanvas.isTiShi=1;
				gameInfo=datainputstream.readUTF();//错误信息
			}
			break;
		case 34603: // 出战宠物
			netStatus=datainputstream.readByte();
			break;
			
		case 34810:
			netStatus=datainputstream.readByte();
			if(netStatus==-1){
				gameInfo=datainputstream.readUTF();				
			}
			break;
			
		case 34811:
			netStatus=datainputstream.readByte();
			if(netStatus==-1){
				gameInfo=datainputstream.readUTF();				
			}
			break;
		
		case 35032://(道具详细信息)
			netStatus=datainputstream.readByte();
			if(netStatus==0){ 
				int goodsID=datainputstream.readInt();
				// The description is stored only if the reply is for the item bagGoods currently
				// refers to, so bagGoods must be set.
				if(goodsID==bagGoods.EquipUID){ 
					bagGoods.EquipDescribe=datainputstream.readUTF();
				}
			}
			return true;
			
		case 54052:{//(刷新装备)
			
			netStatus=datainputstream.readByte();
			
			if(netStatus==0){
				
				// The divine equipment list comes first, through initEquip, followed by the bag in
				// the same layout as 34032 but always placed into HeroEquiment.
				theCanvas.shenVector.removeAllElements();
				byte count0=datainputstream.readByte();
				for(int i=0;i<count0;i++){
					Goods equp=new Goods();
					initEquip(equp,datainputstream);
					equp.isActo=1;
					theCanvas.shenVector.addElement(equp);
				}
				ogMember.HeroEquiment.removeAllElements();
				maxBag=datainputstream.readShort();//背包容量
				short count=datainputstream.readShort();											
				for(int i=0;i<count;i++){
					              
					Goods equp=new Goods();
					equp.equipKind=datainputstream.readByte();
					equp.EquipUID=datainputstream.readInt();
					equp.EquipIndex=datainputstream.readShort();
					equp.ImgID=datainputstream.readShort();
					equp.EquipName=datainputstream.readUTF();
					equp.EquipDescribe=datainputstream.readUTF();
					if(equp.equipKind==1 && equp.EquipDescribe.indexOf("种类")!=-1
							&& equp.EquipDescribe.indexOf("使用限制")!=-1 
							&& (equp.EquipDescribe.indexOf("使用限制")-4)>=(equp.EquipDescribe.indexOf("种类")+3)){
						equp.tempED = equp.EquipDescribe.substring(equp.EquipDescribe.indexOf("种类")+3, equp.EquipDescribe.indexOf("使用限制")-4);
					}
					equp.Price=datainputstream.readInt();
					equp.GoodsType=datainputstream.readByte();
					equp.GoodsSubType=datainputstream.readByte();
					
					//装备绑定状态
						short bind=datainputstream.readShort();
						bind(equp,bind);
					
					if(equp.equipKind==1){
						equp.goodsNot=datainputstream.readShort();
						equp.level=datainputstream.readByte();
						equp.ifUsed=datainputstream.readByte();
						equp.wastage=datainputstream.readByte();
						if(equp.ifUsed==0 &&(100-equp.wastage)>0)
							theCanvas.playerEquip.addElement(equp);
					} else if(equp.equipKind==2)
						equp.EquipNum=datainputstream.readShort();									
					ogMember.HeroEquiment.addElement(equp);
				}
			}else{
				gameInfo=datainputstream.readUTF();
				theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
			}						
		break;
		}
		
		case 54200:// (镶嵌槽位开启信息 ) 
            netStatus=datainputstream.readByte();
	           if(netStatus==0)
	           {
		           theCanvas.gamePlaying.gameui.i_en_id=datainputstream.readInt();//材料ID
		           theCanvas.gamePlaying.gameui.sh_en_imgid=datainputstream.readShort();//材料图标
		           theCanvas.gamePlaying.gameui.i_en_nummax=datainputstream.readByte();//可开启的槽位数
		           theCanvas.gamePlaying.gameui.i_fy=datainputstream.readInt();//费用
		           theCanvas.gamePlaying.gameui.b_cgl=datainputstream.readByte();//成功率
		           theCanvas.gamePlaying.gameui.s_en=datainputstream.readUTF();//开槽说明
	           }
	           else{
	        	   gameInfo=datainputstream.readUTF();
	        	   theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
	           }
		       break;
			
			case 54201:// (装备强化)
	            netStatus=datainputstream.readByte();

	           // Status 0 means the upgrade failed but was still charged, so money and goldCoin
	           // are updated. Status 2 reads its text only to stay aligned; the fixed success
	           // message is what is shown.
	           if(netStatus==0)
	           {
		           gameTips=datainputstream.readUTF();
		           money=datainputstream.readInt();
		           goldCoin=datainputstream.readInt();
		           gameInfo="装备强化失败！";
	           }
		       else if(netStatus==1){
	        	   gameTips=datainputstream.readUTF();
		           money=datainputstream.readInt();
		           goldCoin=datainputstream.readInt();
		           gameInfo="装备强化成功！";
		           theCanvas.audioPlayer.startAudioMusic((byte)59);

		       }
		       else if(netStatus==2){
	        	   gameInfo=datainputstream.readUTF();
		           money=datainputstream.readInt();
		           goldCoin=datainputstream.readInt();
		           gameInfo="装备强化成功！";
		           theCanvas.audioPlayer.startAudioMusic((byte)59);

		       }
		       else	       
	           {
		       gameInfo=datainputstream.readUTF();//错误信息
	           }
		       theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
		       break;
               case 54202:
	            netStatus=datainputstream.readByte();
	           if(netStatus==0)
	           {
	           theCanvas.gamePlaying.gameui.i_en_id=datainputstream.readInt();//材料ID
	           theCanvas.gamePlaying.gameui.sh_en_imgid=datainputstream.readShort();//材料图标
	           theCanvas.gamePlaying.gameui.i_fy=datainputstream.readInt();//费用
	           }
	           else
	           {
	            gameInfo=datainputstream.readUTF();//错误信息
	            theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
	           }
	           break;
	           
			case 54203:// (装备打孔)
	            netStatus=datainputstream.readByte();
	           // Same layout as the upgrade reply: 0 failed but charged, 1 and 2 succeeded.
	           if(netStatus==0)
	           {
		           gameTips=datainputstream.readUTF();
		           money=datainputstream.readInt();
		           goldCoin=datainputstream.readInt();	
		           gameInfo="装备打孔失败！";
	           }
	           else if(netStatus==1)
		           {
		           gameTips=datainputstream.readUTF();
		           money=datainputstream.readInt();
		           goldCoin=datainputstream.readInt();	
		           gameInfo="装备打孔成功！";
		           }		           		           
	           else if(netStatus==2)
		           {
			        gameInfo=datainputstream.readUTF();
			           money=datainputstream.readInt();
			           goldCoin=datainputstream.readInt();	
			           gameInfo="装备打孔成功！";
		           }		        			           
	           else	           
	           {
	        	  
		        gameInfo=datainputstream.readUTF();//错误信息
	           }
	            theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
	           break;
	           
	       case 54204:
	           netStatus=datainputstream.readByte();
	           if(netStatus==0)
	           {
	            //材料ID
		           theCanvas.gamePlaying.gameui.i_en_id=datainputstream.readInt();
		           theCanvas.gamePlaying.gameui.sh_en_imgid=datainputstream.readShort();//材料图标
		           theCanvas.gamePlaying.gameui.i_fy=datainputstream.readInt();//费用
	           }
	           else
	           {
	            gameInfo=datainputstream.readUTF();//错误信息
	            theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
	           }	       
	           break;
		case 54205:// (宝石镶嵌)
	            netStatus=datainputstream.readByte();
	            // Same layout as the upgrade reply: 0 failed but charged, 1 and 2 succeeded.
	            if(netStatus==0)
	            {
	            gameTips=datainputstream.readUTF();
	            money=datainputstream.readInt();
	            goldCoin=datainputstream.readInt();
	            gameInfo="宝石镶嵌失败！";
	            }
	            else if(netStatus==1){
              	   gameTips=datainputstream.readUTF();
	 	           money=datainputstream.readInt();
	 	           goldCoin=datainputstream.readInt();
	 	           gameInfo="宝石镶嵌成功！";
	 	       }
	 	       else if(netStatus==2){
	         	   gameInfo=datainputstream.readUTF();
	 	           money=datainputstream.readInt();
	 	           goldCoin=datainputstream.readInt();
	 	           gameInfo="宝石镶嵌成功！";
	 	       }
	            else 
	            gameInfo=datainputstream.readUTF();//错误信息
	            theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
	            break;
		case 54206://移除宝石(宝石列表)
	           netStatus=datainputstream.readByte();
	           if(netStatus==0)
	           {
	            // 宝石列表
                byte k=datainputstream.readByte();
	            theCanvas.cmdDatas=new Vector();
	            for(int i=0;i<k;i++)
	            {
		            Goods gs=new Goods();
		            gs.EquipIndex=datainputstream.readByte();//宝石所在的位置
		            gs.ImgID=datainputstream.readShort();//宝石图标
		            gs.EquipDescribe=datainputstream.readUTF();
		            theCanvas.cmdDatas.addElement(gs);
	            }
	            theCanvas.gamePlaying.gameui.i_en_id=datainputstream.readInt();//所需材料ID
	            theCanvas.gamePlaying.gameui.sh_en_imgid=datainputstream.readShort();//材料图标ID
	            theCanvas.gamePlaying.gameui.i_fy=datainputstream.readInt();//费用	
	           }
	           else
	           {
	            gameInfo =datainputstream.readUTF();//错误信息
	           }
	           break;
		case 54207:// (确定移除宝石)
            netStatus=datainputstream.readByte();
           if(netStatus<0)
           {
            gameInfo=datainputstream.readUTF();//错误信息
           }
           else
           {
	           gameTips=datainputstream.readUTF();//装备描述
	           money=datainputstream.readInt();
	           goldCoin=datainputstream.readInt();
	           // Status 0 destroys the gem, and any other non-negative status returns it.
	           if(netStatus==0)
		           gameInfo="拆除成功，宝石消失。";
	           else if(netStatus==1)
	        	   gameInfo="拆除成功并获得宝石。";
	           else
	        	   gameInfo="拆除成功并获得宝石。";
           }
           theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
           break;
		case 54218://接受强化转移 信息
            netStatus=datainputstream.readByte();
	           if(netStatus==0)
	           {
     	           theCanvas.gamePlaying.gameui.i_en_id=datainputstream.readInt();//材料ID
    	           theCanvas.gamePlaying.gameui.sh_en_imgid=datainputstream.readShort();//材料图标
		           theCanvas.gamePlaying.gameui.i_fy=datainputstream.readInt();//费用
	           }
	           else
	        	   {
	           gameInfo=datainputstream.readUTF();
	           theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
	        	   }
	           break;
		case 54219: //转移强化
	           netStatus=datainputstream.readByte();
	           if(netStatus==0)
	           {
	        	   gameTips=datainputstream.readUTF();
	           
	           money=datainputstream.readInt();
	           // The extra int is stored as a string under "chongzhu" for later use by the UI.
	           mgHasttable.put("chongzhu",datainputstream.readInt()+"");
	           }
	            else
	            {
	            gameInfo=datainputstream.readUTF();
	           
	        	theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
	        	}
	            break;
		case 54220:
        	netStatus=datainputstream.readByte();
	        gameInfo=datainputstream.readUTF();
	        theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
        break;
	    case 55175://npc Boss
	    	// NPCs, bosses and monsters arrive in this order in one packet. The music is chosen
	    	// between the boss and monster reads: 4 inside a copy, otherwise 1 for mapType -1 and
	    	// 2 for the rest.
	    	newLoadNPC(datainputstream);
	    	loadBOSS(datainputstream);
	    	//播放背景音乐
	    		if(copyType>(byte)0)
	    			theCanvas.audioPlayer.startBGMusic((byte)4);
	    		else{
	    			if(mapType==-1)
	    				theCanvas.audioPlayer.startBGMusic((byte)1);
	    			else
	    			theCanvas.audioPlayer.startBGMusic((byte)2);
	    		}
	    	//怪
	    	loadMonster(datainputstream);
		break;
		case 55176://NPC信息
			NPCinfo(datainputstream);
			break;	
	    default:
	    	if (newcmd4(cmd,datainputstream))
				return true;
	    	break;
		
		}

	return false;
	}

	/**
	 * Returns true only for 2232, 2233, 2291, 2299 and 2300. Cases that end in break, and unknown
	 * codes, fall through and return false.
	 */
	private boolean newcmd4(int cmd, DataInputStream dis) throws IOException 
	{
		switch (cmd) 
		{
		case 2232:
			// Update the indicator for equipment not yet viewed
			byte b=dis.readByte();
			// The count is a signed byte. At zero or below, no shorts are read and the previous
			// equipNot array stays in place.
			if(b>0){
				theCanvas.gamePlaying.gameui.equipNot=null;
				theCanvas.gamePlaying.gameui.equipNot=new short[b];
			
				for(int vi=0; vi<b; vi++){
					theCanvas.gamePlaying.gameui.equipNot[vi]=dis.readShort();
				}
				theCanvas.gamePlaying.newZhuangbei=true;
				theCanvas.gamePlaying.newZhuangbeiNum=50;
			}
			return true;
		case 2233:
			return true;
		case 2291:
			int pid = dis.readInt();
			// equipment effect levels
			byte wl = dis.readByte();
			// Both level bytes are read before the player lookup, so the stream stays aligned even
			// when pid matches no player.
			byte yf = dis.readByte();
			Member Player = getMember(theCanvas.gamePlaying.V_Player,pid);
			if(Player == null)
				return true;
			
			Player.yifuLV = yf;
			if(yf > 0&&Player.yftx == null)
				Player.yftx = new SpriteX("/yftx.sprite", "/yftx.png");
			
			Player.wuqiLV = wl;
			if(wl > 0)
			{
				theCanvas.gamePlaying.loadWqTX(Player);
			}
			return true;
		case 2299:
			byte ifpet = dis.readByte();
			byte px = dis.readByte();
			int mid = dis.readInt();
			Member owner;
			// The own player is checked first, so owner can only be null when mid names neither
			// ogMember nor anyone in V_Player.
			if(ogMember.ogmUID == mid)
			{
				owner = ogMember;
				ogMember.grassState = px;
			}
			else
			{
				owner = getMember(theCanvas.gamePlaying.V_Player,mid);
				if(owner != null)
				{
					owner.grassState = px;
				}
			}
			if(ifpet == 1 && owner != null)
			{
				// The pet files are named from the new grassState. For example, px = 3 loads
				// "/chongwu_3.sprite" and "/chongwu_3.png".
				owner.shen = new SpriteX("/chongwu_"+owner.grassState+".sprite","/chongwu_"+owner.grassState+".png");
				owner.shen.setAction(0);
			}
			else
			{
				// Any ifpet value other than 1 removes the pet and resets grassState to -1.
				if(owner != null)
				{
					owner.shen = null;
					owner.grassState = -1;
				}
			}
            
			 return true;
		case 2300:
			// Entries in skillUse are matched by magicInjury. Their cooldown is copied onto the
			// stored skill and onto quick-bar slots whose magicType is 2.
			byte MagicType = dis.readByte();
			for(int a=0;a<theCanvas.skillUse.size();a++){
                if(MagicType == ((Magic)theCanvas.skillUse.elementAt(a)).magicInjury){
	                	boolean isremove = false;
	                	for(int i=0;theCanvas.skillStorage!=null&&i<theCanvas.skillStorage.size();i++){
	                		Magic magicSelect = (Magic)theCanvas.skillStorage.elementAt(i);
	                		if(magicSelect.EquipUID == ((Magic)theCanvas.skillUse.elementAt(a)).EquipUID){
	                			// The stored cooldown is freetime times ten. For example, freetime
	                			// 5 gives freetimeCD 50.
	                			magicSelect.freetimeCD = (short) (((Magic)theCanvas.skillUse.elementAt(a)).freetime*10);
	                			magicSelect.h_time = 1;
	                			magicSelect.h = ((Magic)theCanvas.skillUse.elementAt(a)).h_time;
	                			isremove = true;
	                		}	                		
	                	}
	                	for(int i=0;i<8;i++){
	                		if(theCanvas.magicType[i] == 2 && (Magic)theCanvas.magicVectors.elementAt(i)!= null){
		                		Magic magicSelect = (Magic)theCanvas.magicVectors.elementAt(i);
		                		if(magicSelect.EquipUID == ((Magic)theCanvas.skillUse.elementAt(a)).EquipUID){
		                			magicSelect.freetimeCD = (short) (((Magic)theCanvas.skillUse.elementAt(a)).freetime*10);
		                			magicSelect.h_time = 1;
		                			magicSelect.h = ((Magic)theCanvas.skillUse.elementAt(a)).h_time;
		                		}	
	                		}
                		}	
	                	// An entry leaves skillUse only when it matched something in skillStorage.
	                	// A match found only in magicVectors keeps it.
	                	if(isremove){
	                		theCanvas.skillUse.removeElementAt(a);
	                	}
	            }
                }

                // The failure message is shown whether or not any skill matched.
                SysMsg sysMsg2 = new SysMsg();
				sysMsg2.goodsNameColor = 0xff00;
				sysMsg2.fontColor = 0xff41e6;
				sysMsg2.body = "您技能攻击失效！";
				theCanvas.setMsg(sysMsg2);
			
             return true;
		case 33422:
			orderType=dis.readInt();
			break;
		case 33900://收到技能信息
			netStatus = dis.readByte();
			if(netStatus==0)
			{
				// This list is rebuilt on every successful reply. Its field order has magicType
				// and no magicQuYU, so it differs from the saved auto-skill layout.
				theCanvas.skillList=new Vector();
				byte b_length = dis.readByte();
				for(int a = 0 ;a<b_length;a++)
				{
					Magic m = new Magic();
					m.magicIndex = dis.readByte();
	                m.EquipUID = dis.readInt();
	                m.EquipName = dis.readUTF();
	                m.EquipDescribe = dis.readUTF();
	                m.level = dis.readByte();
	                m.ImgID = dis.readByte();
	                m.freetime = dis.readShort();
	                m.magicMP = dis.readShort();
	                m.magicKuaiJie = dis.readByte();
	                m.magicInjury = dis.readByte();
	                m.magicType = dis.readByte();
	                m.magic_prop1 = dis.readInt();
	                m.magic_prop2 = dis.readInt();
	                m.magic_isExist = true;
	                theCanvas.skillList.addElement(m);
	                GameInput.Info("魔法名称:"+m.EquipName);
	                GameInput.Info("魔法ID:"+m.EquipUID);
	                GameInput.Info("技能图片索引:"+m.ImgID);
	                GameInput.Info("冷却时间:"+m.freetime);
	                GameInput.Info("所耗法力值:"+m.magicMP);
	                GameInput.Info("魔法是否可设置快捷:"+m.magicKuaiJie);
	                GameInput.Info("伤害类型:"+m.magicInjury);
	                GameInput.Info("魔法类型:"+m.magicType);
	                GameInput.Info("魔法属性1:"+m.magic_prop1);
	                GameInput.Info("魔法属性2:"+m.magic_prop2+"\n");
	                GameInput.Info("////////////////");
				}
			}
			else
			{
				// A non-zero status carries an error text instead of a skill list.
				gameInfo = dis.readUTF();
				theCanvas.gamePlaying.gamePopUp.toGameUI(55,-1);
			}
			break;
		case 34008:
			netStatus = dis.readByte();
			
			if(netStatus==0){
				// The reads below depend on earlier values. hpnum is present only when allnum >
				// -1. The exp, season and text fields are present only on the player's own land.
				// timeS is present only when the season changed. The penalty is present only when
				// allnum == -1.
				byte ibyte=dis.readByte();
				Member meb=theCanvas.gameNongchang.V_seed[ibyte];
				byte allnum = dis.readByte();
				short hpnum = 0;
				if(allnum > -1)
					hpnum = dis.readShort();
				if(theCanvas.gameHome.playerLandID == ogMember.ogmUID){
					short jb_exp=dis.readShort();
					byte season = dis.readByte();
					// A matching season means the plot is cleared. The plot element and its
					// vegetable are removed, and the plot is reset.
					if(season == meb.season){
						for(int i=0; i<theCanvas.gamePlaying.all_Element.size(); i++)
						{
							if(theCanvas.gamePlaying.all_Element.elementAt(i).type == 4 && theCanvas.gamePlaying.all_Element.elementAt(i).npcXY == ibyte)
							{
								theCanvas.gamePlaying.all_Element.removeElementAt(i);
								meb.AttackNum=0;
								meb.growth=-1;
								meb.season = 1;
								theCanvas.gameNongchang.caidi[ibyte] = 6;
								break;
							}
						}
						//Delete the specified vegetables
						for(int i=0; i<theCanvas.gameNongchang.V_cai.size(); i++)
						{
							if(((Member)theCanvas.gameNongchang.V_cai.elementAt(i)).npcXY == ibyte)
							{
								theCanvas.gameNongchang.V_cai.removeElementAt(i);
								break;
							}
						}
					}else{
						meb.season = season;
						meb.timeS = dis.readInt();
						meb.AttackNum=3;
						meb.growth=0;
						meb.iImageRole=Image.createImage("/cai"+meb.ogmSex+meb.AttackNum+".png");
						if(meb.iImageRole==null)
						meb.iImageRole=Image.createImage("/cai"+meb.ogmSex+"2.png");
					}
					// The exp gain is counted for own land whether the plot was cleared or
					// regrown.
					caiexpMin+=jb_exp;
					theCanvas.gameHome.V_exp.addElement(""+jb_exp);
					String zhan=dis.readUTF();
					if(!zhan.equals("")){
						theCanvas.isTiShi=1;
						gameInfo=zhan;
					}
				}else{
					// On someone else's land, the plot is marked as taken from, and a positive
					// allnum lowers its remaining count.
					meb.ifDiaoyu = true;
					meb.growth = 2;
					if(allnum > 0)
						meb.NUM -= allnum;
				}
				seedAction sd;

				// Screen position of the selected plot
				short aimPointX = (short) ((ICanvas.ScreenWidth - 480)/2 + 12 + theCanvas.gameNongchang.seleteCaidi/3*66 +33);
				short aimPointY = (short) (45 + theCanvas.gameNongchang.seleteCaidi%3*53+ MainCanvas.ViewMapY);
				// allnum == -1 means the player was caught stealing. The extra short is the fine,
				// and it is taken from money.
				if(allnum == -1)
				{
					short jd = dis.readShort();
					sd = new seedAction((short)100, jd, allnum, aimPointX, aimPointY);
					money -= jd;
					theCanvas.buylose = 3;
					theCanvas.gameHome.buyloseinfo = "偷取果实被抓到了";
					theCanvas.gameHome.buyloseinfo += "|被扣金额为<9"+jd+">";
				}
				else
					sd = new seedAction(hpnum, allnum, (byte)0, aimPointX, aimPointY);
				theCanvas.gameNongchang.V_seedAction.addElement(sd);

				theCanvas.audioPlayer.startAudioMusic((byte)57);
			}
			else{
				theCanvas.buylose=3;
				theCanvas.gameHome.buyloseinfo=dis.readUTF();
			}
			break;
		case 55000:
			netStatus = dis.readByte();
			if(netStatus==0){

				theCanvas.gamePlaying.gameui.pve_Describe = dis.readUTF();
				theCanvas.gamePlaying.gameui.pve_maxNum = dis.readByte();
				theCanvas.gamePlaying.gameui.pve_meNum = dis.readByte();
				// The third byte is stored plus one. For example, 2 on the wire becomes pve_higNum
				// 3.
				theCanvas.gamePlaying.gameui.pve_higNum = (byte) (dis.readByte()+1);
				theCanvas.gamePlaying.gameui.pve_copyType = dis.readByte();
				theCanvas.gamePlaying.gameui.pve_ifSelet = dis.readByte();
			}
			else 
				gameInfo = dis.readUTF();
			break;
		default:
			break;
		}
		return false;
	}
	// Load the saved auto-skill list
	public void readAutoSkill(){
		byte[] isBs = null;
		try {
			RecordStore recordStore;
			recordStore = RecordStore.openRecordStore("mkzy_autoskill" + ogMember.ogmUID, false);
			isBs = recordStore.getRecord(1);
			recordStore.closeRecordStore();
		} catch (RecordStoreException ioe) {
			return;
		} catch (FileNotFoundException e) {
		}

		ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(
				isBs);
		DataInputStream dataInputStream = new DataInputStream(
				byteArrayInputStream);
		try {
			// The field order must match writeAutoSkill exactly. The count is one signed byte, so
			// only lists of up to 127 entries read back.
			byte sizeVector = dataInputStream.readByte();
            // The previous skillStorage is replaced as soon as the count is read, before any entry
            // is parsed.
            theCanvas.skillStorage = new Vector<>();
            for(int i=0;i<sizeVector;i++){

            	Magic magic=new Magic();
            	magic.magicIndex = dataInputStream.readByte();
            	magic.EquipUID = dataInputStream.readInt();
            	magic.EquipName = dataInputStream.readUTF();
            	magic.EquipDescribe = dataInputStream.readUTF();
            	magic.level = dataInputStream.readByte();
            	magic.ImgID = dataInputStream.readByte();
            	magic.magicQuYU = dataInputStream.readByte();
            	magic.freetime = dataInputStream.readShort();
            	magic.magicMP = dataInputStream.readShort();
            	magic.magicKuaiJie = dataInputStream.readByte();
            	magic.magicInjury = dataInputStream.readByte();
            	magic.magic_prop1 = dataInputStream.readInt();
            	magic.magic_prop2 = dataInputStream.readInt();
            	magic.magic_isExist = dataInputStream.readBoolean();
                theCanvas.skillStorage.addElement(magic);
            }

			dataInputStream.close();
			byteArrayInputStream.close();
		
		} catch (IOException e) {
			// Unreadable data deletes the store, so the next load finds no store and returns
			// early.
			try {
				RecordStore.deleteRecordStore("mkzy_autoskill"+ogMember.ogmUID);
			} catch (Exception e1) {
			}
		}
	}
	// Save the auto-skill list
	public void writeAutoSkill(){
		try
		{
			RecordStore.deleteRecordStore("mkzy_autoskill"+ogMember.ogmUID);
		}catch(Exception e)
		{
			return;
		}

		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();		
		DataOutputStream dataOutputStream = new DataOutputStream(
				byteArrayOutputStream);	
		try {

			// The size is written as a single byte, the same form readAutoSkill reads.
			dataOutputStream.writeByte(theCanvas.skillStorage.size());
			for(int i=0;i<theCanvas.skillStorage.size();i++){
				dataOutputStream.writeByte(((Magic)theCanvas.skillStorage.elementAt(i)).magicIndex);
				dataOutputStream.writeInt(((Magic)theCanvas.skillStorage.elementAt(i)).EquipUID);
				dataOutputStream.writeUTF(((Magic)theCanvas.skillStorage.elementAt(i)).EquipName);
				dataOutputStream.writeUTF(((Magic)theCanvas.skillStorage.elementAt(i)).EquipDescribe);
				dataOutputStream.writeByte(((Magic)theCanvas.skillStorage.elementAt(i)).level);
				dataOutputStream.writeByte(((Magic)theCanvas.skillStorage.elementAt(i)).ImgID);
				dataOutputStream.writeByte(((Magic)theCanvas.skillStorage.elementAt(i)).magicQuYU);
				// A non-zero freetime_temp is saved in place of freetime, so that value comes back
				// as freetime on the next load.
				if(((Magic)theCanvas.skillStorage.elementAt(i)).freetime_temp == 0)
                dataOutputStream.writeShort(((Magic)theCanvas.skillStorage.elementAt(i)).freetime);
				else
				dataOutputStream.writeShort(((Magic)theCanvas.skillStorage.elementAt(i)).freetime_temp);
				dataOutputStream.writeShort(((Magic)theCanvas.skillStorage.elementAt(i)).magicMP);
				dataOutputStream.writeByte(((Magic)theCanvas.skillStorage.elementAt(i)).magicKuaiJie);
				dataOutputStream.writeByte(((Magic)theCanvas.skillStorage.elementAt(i)).magicInjury);
				dataOutputStream.writeInt(((Magic)theCanvas.skillStorage.elementAt(i)).magic_prop1);
				dataOutputStream.writeInt(((Magic)theCanvas.skillStorage.elementAt(i)).magic_prop2);
				dataOutputStream.writeBoolean(((Magic)theCanvas.skillStorage.elementAt(i)).magic_isExist);
			}
			dataOutputStream.close();	
			byteArrayOutputStream.close();
		} catch (IOException e1) {
			return;
		}
		try {
			// The store is deleted again right before it is recreated. This leaves only one
			// record, so it gets record id 1, which the loaders fetch.
			RecordStore.deleteRecordStore("mkzy_autoskill"+ogMember.ogmUID);
		} catch (Exception e) {
			
		}

		byte[] is = byteArrayOutputStream.toByteArray();
		try {
			RecordStore recordstore;
			recordstore = RecordStore
					.openRecordStore("mkzy_autoskill"+ogMember.ogmUID, true);
			recordstore.addRecord(is, 0, is.length);
			recordstore.closeRecordStore();
		} catch (RecordStoreException ioe) {
		} catch (FileNotFoundException e) {
		}
	}
	// Load the auto-battle settings
		public void readZiDong(){
			byte[] isBs = null;
			try {
				RecordStore recordStore;
				recordStore = RecordStore.openRecordStore("mkzy_zidong" + ogMember.ogmUID, false);
				isBs = recordStore.getRecord(1);
				recordStore.closeRecordStore();
			} catch (RecordStoreException ioe) {
				return;
			} catch (FileNotFoundException e) {
				
			}

			ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(
					isBs);
			DataInputStream dataInputStream = new DataInputStream(
					byteArrayInputStream);
			try {
					theCanvas.ifselete = dataInputStream.readBoolean();
		            theCanvas.ifjineng = dataInputStream.readBoolean();

				dataInputStream.close();
				byteArrayInputStream.close();
			
			} catch (IOException e) {
				// A short or unreadable record deletes the store, so the next load returns early.
				try {
					RecordStore.deleteRecordStore("mkzy_zidong"+ogMember.ogmUID);
				} catch (Exception e1) {
				}
			}
		}
		// Save the auto-battle settings
		public void writeZiDong(){
			try
			{
				RecordStore.deleteRecordStore("mkzy_zidong"+ogMember.ogmUID);
			}catch(Exception e)
			{
				return;
			}

			ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();		
			DataOutputStream dataOutputStream = new DataOutputStream(
					byteArrayOutputStream);	
			try {
				dataOutputStream.writeBoolean(theCanvas.ifselete);
	            dataOutputStream.writeBoolean(theCanvas.ifjineng);
				dataOutputStream.close();	
				byteArrayOutputStream.close();
			} catch (IOException e1) {
				return;
			}
			try {
				// The store is deleted again before recreating it, so the single record is record
				// 1.
				RecordStore.deleteRecordStore("mkzy_zidong"+ogMember.ogmUID);
			} catch (Exception e) {
				
			}

			byte[] is = byteArrayOutputStream.toByteArray();
			try {
				RecordStore recordstore;
				recordstore = RecordStore
						.openRecordStore("mkzy_zidong"+ogMember.ogmUID, true);
				recordstore.addRecord(is, 0, is.length);
				recordstore.closeRecordStore();
			} catch (RecordStoreException ioe) {
			} catch (FileNotFoundException e) {
			}
		}
}
