package com.alratia.xiyou;

import com.alratia.android.util.lcdui.Image;

import java.util.Vector;

/**
 * One record per character, holding its sprites and stats; the sprites are released through
 * clear().
 */
public class Member {

	public SpriteX ani = null;
	public SpriteX tou = null;
	public SpriteX shen = null;
	public SpriteX wq = null;
	public SpriteX ma = null;
	public SpriteX tx = null;
	public SpriteX yftx = null;
	public SpriteX wqtx = null;

	public SpriteX wudi = null; // 无敌特效
	public SpriteX bianxing = null;// 变形特效

	public SpriteX zhiyu = null;// 魔光挣羽

	public SpriteX bingdong = null; // 冰封千里
	public SpriteX chaofeng = null; // 朝凤归巢
	public SpriteX leipi = null; // 雷霹万钧
	public SpriteX huilan = null; // 慧兰仙蕙
	public SpriteX huixue = null; // 慧眼元光
	public SpriteX jiagong = null; // 灵龟加攻
	public SpriteX jiabao = null; // 灵龟加保
	public SpriteX qusan = null;// 佛放清光
	public SpriteX qungong1 = null; // 仙吟破障
	public SpriteX qungong2 = null; // 仙吟破障
	public SpriteX qungong3 = null; // 仙吟破障
	public SpriteX shifa = null;

	public SpriteX fabao = null; // 法宝
	public SpriteX[] gongFabao = null;// 攻击法宝
	public int[][] gongFaBaoIs = null;
	public int ogmUID = -1;// UID
	public String bangName = ""; // 公會名
	public String ogmName = "";// For 名字
	public int type = 0; // 单机：0model为我方，>2为怪物、1为小精灵、2为魔人

	public byte index = 0;// OgmMy[] 索引

	byte AttackSpeed = 20;// 攻击频率

	byte AttackNum = 0;// 攻击图序

	boolean ifDiaoyu = false;
	public String titleName = "无";
	public int titleNum = 0;
	public String LegionName = ""; // For 军团
	public String MianDlg = "";
	public String Spouse = "";
	String worldName = "中立";
	String raceName = "人";
	String workName = "";
	byte friendsInvite = 0;
	public byte worldID = 0;// For 历练
	public byte B_R = 0;// 阵营 (copy 103): 0 none, 1 blue, other red
	public byte race = 0;// For 种族
	public byte workID = 0;// 职位，兵农工商,来自字典表
	public byte b_Spouse = 0;// 夫妻副本
	public byte yifuLV = 0;
	public byte wuqiLV = 0;
	public byte wuqiType = -1;

	public byte wuqi = -1; // 武器 ID 未拥有武器为-1
	/**
	 * InitIMG.clearPlayerImage picks image sheets from this value: -1, 21, 22 and 100 and up.
	 */
	public byte isMa = -1; // 是坐骑 魔人
	public byte yifu = -1; // 衣服等级 编号
	public byte xiezi = -1; // 鞋子

	int attackType = 4; // 攻击方式

	public short monsterType = 0;// 怪物类型
	public short[] npcType = null;// For NPC 造型

	public String[] npcTitle = null;// NPC 头衔

	public int ogmLevel = 0;// 等级

	public short ogmSex = -1;// 性别MONSTER表中

	public byte ogmType = 0;// 职业，

	public int killerID = -1;// 怪死亡杀手ID

	public byte growth = -1;// 成长 怪

	public byte season = 1;// 战场季节 怪
	
	public byte ogmCaimature = -1;//未孵化时的造型号
	
	public int whoMonster = 0;
	
	public int timeS = 0;

	public byte oldS = -1;
	
	public byte maxNUM = -1;

	public byte NUM = -1;
	
	public byte grassState = -1;
	
	public byte caoNum = -1;
	
	public byte chongNum = -1;
	
	public int moveNum = 0;

	public byte actionNUM = 7;//动画方向数

	public byte killNUM = 0;

	public byte dazhaoType = -1;
	
	/**
	 * Evaluated once at construction from actionNUM's initial 7, giving 11. Later changes to
	 * actionNUM do not update it.
	 */
	public byte abstractNUM = (byte)(actionNUM+4);

	short npcXY = 0;

	short moveL = 0; // 小地图移动范围

	short moveR = 0;

	boolean isLEFT = false; // 方向

	boolean isRIGHT = false;

	boolean isUP = false;

	boolean isDOWN = false;

	boolean ifTurn = false;// 转身

	short numX = 0; // X随机因子

	byte speedX = 3; // X轴移动速度

	byte qiangduo = 0;// 枪夺

	byte yinshen = 0; // 隐身

	byte speedTime = 0; // 法术加速时间

	byte fightSpeed = 0;// 消除法术加速

	byte fightSpace = 100;

	public int expMin = 0;

	boolean isAttack = false;

	short addAttack = 0;

	short addRecovery = 0;
	
	short addMagicAt = 0; //法术攻击增加-1
	
	short addDodge=0;//命中+闪避

	int meAttack = 1;// ME攻击值
	
	int meDazhaoAttack=1;
	
	int meRecovery = 1;// ME回复值
	
	int meMagicAttack = 1;// 魔攻
	int meAllMagicAttack = 0;

	int meMagicRecovery = 1;// 魔回

	boolean ifPK = false;

	int hpY = 0; // For 血条时

	byte Attack1 = 0, Attack2 = 0, Attack3 = 0, Attack4 = 0;// 图序
	
	public byte market = 0;
	
	public Vector HeroEquiment = new Vector();// 英雄装备
	public Vector HeroMagic = new Vector();// 英雄法术
	public Vector HeroDazhao = new Vector();// 英雄大招
	public Vector bodyEquip = new Vector();

	int meMaxHP = 1;
	/**
	 * Copies meMaxHP's value (1) at construction; the two are not linked afterwards.
	 */
	int meHP = meMaxHP;
	int meMaxMP = 1;
	int meMP = meMaxMP;
	int meMaxSP = 1;
	int meSP = meMaxMP;
	public short strength = 0; // 力量 buff+基础+装备
	public short agility = 0; // 敏捷 buff+基础+装备
	public short stamina = 0; // 体力 buff+基础+装备
	public short intellegence = 0; // 智力 buff+基础+装备

	public int physicalAttack = 0; // 物理攻击
	public int magicAttack = 0; // 魔法攻击
	public int physicalDefense = 0; // 物理防御
	public int magicDefense = 0; // 魔法防御

	public short criticalRate = 0; // 物理暴击级别
	public short magicCriticalRate = 0; // 魔法暴击级别
	public short hitRate = 0; // 命中级别
	public short dodge = 0; // 闪避级别
	public short HPReg = 0; // HP回复速度
	public short MPReg = 0; // MP回复速度
	public int Gold = 0; // 金币
	public int Wood = 0; // 五行等数值
	public int Water = 0;
	public int Fire = 0;
	public int Dust = 0;
	public boolean isMagic = false;// 施法加强--被攻击可打断--魔补

	public byte speedX_temp = -1;// 加速临时值
	// 攻击标识
	public boolean[] playerState = new boolean[28];

	// magicTime 0-6 前6魔法时间，7-13 后六攻击时间，14-19蓝名时间
	public int[] magicTime = new int[28]; // 法术持续时间

	/**
	 * These per-effect arrays all have 28 slots and share indexes with playerState and magicTime.
	 */
	public int[] magicTimeSum = new int[28]; // 法术总时间

	public int[] magicAddDamage = new int[28]; // 法术增加杀伤

	public int[] magicDisplayTime = new int[28]; // 法术显示时间

	public boolean ifbianXing = false;

	public byte tempNum = -1;

	public boolean ifTransform = false;// 变身

	public byte magicType = -1;// 法术ME仇恨专用

	public byte attackedType = -1;// 攻击的属性

	// 附加属性
	public byte isColonel = 0; // 是否团长
	public int banggong = 0;

	public byte elitelevel = -1;

	public short youhaodu = 1;// 友好度

	public String ifInvite = "";// 组队邀请标识

	public int xiuWei = 0;

	short drawX = -1; // ixmap搜索ID

	short drawY = 0; // iframe搜索ID       暂时无用

	short moveX = 100; // X轴坐标

	/**
	 * Starts at 100, because field initializers run in order and moveX is already set.
	 */
	short newX = moveX; // 暂存X轴坐标

	short moveY = 0; // Y轴坐标

	short newY = moveY; // 暂存Y轴坐标

	byte old_Action = 0; // 前一动作
	
	public short drawX_temp = -1;
	public short drawY_temp = -1;

	Image iImageRole = null;

	byte transform = 0; // 变身状态 0代表已经变身，1代表变身中，2代表已转回

	public int[] ACT = null;

	// 寄售--1字节，铺位号
	public byte memberDianMao = -1;
	// 切磋--1字节
	public byte pkMoney = -1;
	// 参加切磋宠物--1字节
	public byte petCanZhan = -1;
	
	// 组队情况
	public byte taskUID = -1;// 身份
	public String taskName = "";// 任务玩家名字--前方自愿者名字
	public byte taskSmall = -1;// 任务小序列
	public byte taskBig = -1;// 当前任务类型

	public byte taskFinish = -1;// 任务完成否
	public int taskCopyid = -1;// 副本ID
	public String taskDescribe = "";// 任务描述的投影

	public short imgIndex = 6;

	public byte fightHavePet = 0;// 是否带宠

	public short fightPetImg = 0;// 宠物造型

	public Image fightPet = null;// 宠物形象

	public String fightPetName = "";// 宠物名字

	public int fightXiuWei = 0;// 宠物修为

	public byte isWar = 0;
	// 服务器--1字节
	public byte isSeverLock = 0;
	// 头像
	public Image touxiang = null;
	// 角色相关信息
	public Vector playerInfo = new Vector();

	/**
	 * Calls clear() on each non-null sprite and then nulls it, so a second call releases nothing
	 * more. yftx, wqtx and the Image fields are not touched here.
	 */
	public void clear() {

		if (ani != null) {
			ani.clear();
			ani = null;
		}
		if (tou != null) {
			tou.clear();
			tou = null;
		}
		if (shen != null) {
			shen.clear();
			shen = null;
		}
		if (wq != null) {
			wq.clear();
			wq = null;
		}
		if (ma != null) {
			ma.clear();
			ma = null;
		}
		if (tx != null) {
			tx.clear();
			tx = null;
		}
		if (wudi != null) {
			wudi.clear();
			wudi = null;
		}
		if (bianxing != null) {
			bianxing.clear();
			bianxing = null;
		}
		if (zhiyu != null) {
			zhiyu.clear();
			zhiyu = null;
		}
		if (bingdong != null) {
			bingdong.clear();
			bingdong = null;
		}
		if (chaofeng != null) {
			chaofeng.clear();
			chaofeng = null;
		}
		if (leipi != null) {
			leipi.clear();
			leipi = null;
		}
		if (huilan != null) {
			huilan.clear();
			huilan = null;
		}
		if (huixue != null) {
			huixue.clear();
			huixue = null;
		}
		if (jiagong != null) {
			jiagong.clear();
			jiagong = null;
		}
		if (jiabao != null) {
			jiabao.clear();
			jiabao = null;
		}
		if (qusan != null) {
			qusan.clear();
			qusan = null;
		}
		if (qungong1 != null) {
			qungong1.clear();
			qungong1 = null;
		}
		if (qungong2 != null) {
			qungong2.clear();
			qungong2 = null;
		}
		if (qungong3 != null) {
			qungong3.clear();
			qungong3 = null;
		}
		if (shifa != null) {
			shifa.clear();
			shifa = null;
		}
		if (fabao != null) {
			fabao.clear();
			fabao = null;
		}
		// Every element of gongFabao must be non-null; elements are not checked before clear().
		if (gongFabao != null) {
			for (int i = 0; i < gongFabao.length; i++) {
				gongFabao[i].clear();
				gongFabao[i] = null;
			}
			gongFabao = null;
		}
	}

	public byte[] member_buff = new byte[7]; // buff信息
}
