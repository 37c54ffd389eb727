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

/**
 * Holds the session and player state and implements INet. Outgoing commands are serialized in
 * sendData, and incoming ones are parsed in recData.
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
	public static Vector chatList[] = null;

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

	public static int aid = 6516; // 渠道号
	public static String MID            = "";
	public static String MID1           = "";

	public static int UID  = -1;

	public static int fileVer = 100; // 程序版本号
	public static String fileURL = "http://download.example/android/androidres.jsp?phi="; // 下载 地址

	public String mapName="";
	public byte mapBin=-1;
	public byte mapType=0;
	
	public static boolean ifUC = false;
	public static boolean ifXianWang = true;
	
	public static int roleId[] = null;
	public static String roleName[] = null;
	public static int roleIndex = 0;
	public static byte roleNum = -1;
	public static byte roleTopNum = -1;

	public static final byte readSkillIcon = 101;

	/**********************************************************************/
	/** 玩家数据 */

	public OMember ogMember = null;
	/** 保护装备可使用数,0为雷量值 */
	public int propOk = 0;
	/** 好友链表数据 */
	public Vector frienderList = null;
	public Vector SNSfrienderList = null;
	public Vector QQFriend = null;

	public Vector mailList = null;

	public String[] zhenfaName;
	public String[] zhenfaCanString;
	public int[] zhenfaId;

	int[] continMoney;

	LocaList[] localList;

	/** 当前在线名单 */
	public Vector onlineUserList = null;
	/** 配方链表数据 */
	public Vector recipeListVector = null;

	/** 阵营相关 */
	public int[] banghuiId;
	public String[] banghuiName;

	public boolean ifRecFinish = false;// 是否是数据接收处理中
	public String netInfo = "";// 加载中>>>> 加载中<<<<

	public String gameInfo = "", gameTips = "";// 错误类型,错误文字信息
	public byte netStatus = -1; // 网路错误时所需从哪个状态跳转
	public boolean ifPanshi = false;
	public boolean ifBangzhu = false;
	public boolean ifzhenfa = false;

	public byte maxChatNum = 25;
	public byte maxMSGNum = 20;

	/** 网络相关变量 */
	private String userAgent = null;

	public String feeURL[] = { "", "", "" };// 短信接口

	public NetData netData = null;
	public NetData reNetData = null;
	public byte copyType = 0;
	public short toMap = 0;

	
	public boolean firstPlay = false;
	public boolean ifTouch = false;
	
	public  String allTops = "";

	public int netCmd = -1;

	public int openMusicState = 1;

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
	public byte isMSG = -1;//-1为关闭 0为打开正常 1为闭关中
	/** 物品链表 */
	public Vector Drank = null;
	public Vector GMList = null;
	/** 频道字符串 */
	private String[] chatInfo = { "阵营", "全服", "队伍", "帮会", "系统" };
	String svrType[] = { "推荐", "新", "火爆", "满员", "" };

	public byte localID = -1; // 当前局部id
	public int money = 0; // 总游戏币
	public int goldCoin=0;
	public int diamond=0;
	public int diamondMaxNum=0;
	public int diamondMinNum=0;
	
	
	public String onlyLifeStr = null;//情缘信息

	public short  chucaoNum = 0;//一颗养分的值
	private boolean ifPKFinish = true;
	public Vector chouren = new Vector();// 仇人字符串的链表
	public Vector pkGuy = new Vector();// 附近的对象
	public Vector v_temp = null;
	public Vector master = null;
	public Vector student = null;
	public Vector zhenfaVc = null;
	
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
	
	public Vector banghui = new Vector(); // 帮会成员列表
	public byte newSelect = 0;
	public short mapindex = 0;

	/** 物品合成信息 */
	public Vector hecheng = new Vector(); // 合成

	public byte hechengTop = 0;

	public int points = 0; // 可分配战斗点

	public int skillPoint = 0; // 武功点

	public int expNext = 0;

	public int caiexpMin = 0; // 采集经验

	public int caiexpMax = 0; // 采集经验

	public byte caiLv = 1; // 采集等级

	public byte kuoLv = -1; // 阔地
	/**扩地后的材料购买情况**/
	public int kuomoney= 0;	
	
	public byte tianqi = 0;

	public byte yutangState = -1;

	public byte ifSHOP = 0;
	public String killerName = "";// 击杀我的人或者怪物的名称

	public Image imagerole_temp = null;
	// 管理变量
	public String[] cuxiao_string = {"心动特价", "实惠大礼", "温情回馈" };
	
	public byte zhenfaUse = 0;
	
	public short maxBag=0;
	public byte ifCai=0;		// 1在采集，别的表示没有
	public byte ifDoing=0; // 是否连击
	public byte tomapType = -1;
	public byte fubenType = 0;
	public byte iffubenTishi = 0;
	
	public boolean fanPaiDisplay = true;	//发牌奖
	public boolean fanPai2273     = false;
	/** 玩家所在服务器 */
	public boolean ifchangSvr = false;
	
	public short oldSvrID = 600;
	/** 玩家当前服务器 */
	public String nowSvrName = "";

	public int dieEXP = 0;
	public byte dieType = 0;
	public int dieMoney = 0;
	
	public int nowTecID = -1;

	/***************** 语音 *********************/
	public boolean ifAudio = false;

	public boolean ifShake = true; // 是否震动

	public int lightprogress = 120;

	public Vector msgVector = new Vector();
	public Goods bagGoods = null;


	public int orderType = -1;
	public String orderInfo = "";

	public Member petOwner = null;

	public byte CS_copyType = 0;
	public short CS_toMap = 0;
	public boolean CS_is = false;

	long startTime = 0;
	long startTime_1 = 0;

	public byte ifBiGuan=0;
	public String biguanStrng="";
	
	public  Vector ogmTitle = new Vector();	

	boolean display_Login = false;

	byte continuous = 0;
	short currentDay = 0;

	public String loginbonus_gonggao = "";
						
	public boolean ifDropLine = true;
	
	String s_temp = ""; // 返回指令

	public int zhandouID = -1;
	/** 升级特效技能 */
	public Magic levelUPMagic = null;

	public short ogrinal_drawX = -1;
	public short ogrinal_drawY = -1;
	
	
	String challengerTips	= "";
	String victorTips		= "";
	
	public boolean isFirstSkill=true;


	private MainCanvas theCanvas;

	public static short HOME_WIDTH;
	public SysTrap theTrap;

	public Hashtable mgHasttable;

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
}
