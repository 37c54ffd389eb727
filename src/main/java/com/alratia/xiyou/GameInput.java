/*
 * Opens the game's text-entry forms and turns what the player submits into game commands. Each
 * launcher method resets the shared static inputCMD and inputString, writes the button, title,
 * tips, length and status fields of UIActivity, then starts UIActivity with an explicit Intent.
 * The submitted values arrive in the static inputString fields with a command key in inputCMD. On
 * a later call, igDisplays matches that key, checks the values, puts them into
 * igMainGame.mgHasttable and calls gameSendCmd. Because these fields are static, only one form's
 * result can be pending at a time.
 */
package com.alratia.xiyou;

import android.content.ComponentName;
import android.content.Intent;

import com.alratia.android.PayPageActivity;
import com.alratia.android.UIActivity;
import com.alratia.android.XiYou;
import com.alratia.android.util.lcdui.Graphics;

import java.util.Calendar;
import java.util.Date;

/**
 * Holds the chat, search and payment state shared between the launcher methods and igDisplays. It
 * is built with the canvas and game that it later reads from and sends commands through.
 */
public class GameInput extends ICanvas {
	/**
	 * Main text slot of the current form. Every launcher resets it to an empty string, and
	 * igDisplays reads it and clears it after handling a command.
	 */
	public static String inputString = "";
	/**
	 * Command key that igDisplays compares as a string, for example "33112". An empty string means
	 * nothing is pending, which is why every launcher and every handled branch reset it.
	 */
	public static String inputCMD = "";
	/**
	 * Second value slot, used as the price by the trade branches and as the name by branch 33328.
	 * Launchers never clear it; only igDisplays branches do.
	 */
	public static String inputString1 = "";
	/**
	 * Third value slot, read only by the payString branch and by branch 33329, and cleared by
	 * those branches and by the later branches of igDisplays.
	 */
	public static String inputString2 = "";
	public static int searchType = 0; // 0按昵称; 1按id; 2按等级;

	public int widthMaxNumber = 0;
	public int selectBiao = 0;
	public int minWidth = 34;

	public int chatGoodsIndex = 0;
	public int chatGoodsID = 0;
	public String chatGoodsName = "";
	public int colorIndex = 0;
	// 联盟聊天。。。。。。。。。。。。。。。。
	public int aassID = 0;
	public String assNameString = ""; // 联盟聊天目标联盟
	public int chatState;
	public byte isChatting;
	public String withChatName;
	public boolean isFrom = true;
	public int oldMenu = 0;
	/**
	 * Substrings meant to be passed to isHaveUnallowedStr. A match of any entry anywhere in the
	 * text counts, so each single-character entry rejects every text that contains that character.
	 */
	private String unallowedStr[] = { "系统", "诺沃", "gm", "GM", "客服", "管理员",
			",", "|", "$", "@", "nuvo", "NUVO", "Nuvo", "NuVo", "管理员", "g.m", "G.M", "g,m", "G,M",
			"g'm", "G'M", "g_m", "G_M",
			"g..m", "G..M", "g-m", "G-M", "admin", "ADMIN", "ＧＭ", "Gm", "gM", "[", "]",
			"{", "}", "胡锦涛", "陈水扁", "毛泽东", "江泽民", "周恩来", "刘少奇", "朱德", "法轮功",
			"李洪志", "中共", "共产党", "国民党", "汶川", "北川", "中国共产党", "李鹏", "温家宝", "罗干",
			"达赖", "藏独", "藏青会", "操", "日", "干", "尻", "屄", "卖淫", "卖屄", "卖比", "靠", "官方",
			"无名帅哥", "无名美女", "屌", "肏", "鸡巴" };
	public StringBuffer strbuf = new StringBuffer();

	/** 构造函数 */
	public GameInput(MainCanvas mCanvas, MainGame theGame) {
		// Stores the canvas and game in the inherited fields that the launchers and igDisplays use
		// later; neither argument is checked for null.
		igMainCanvas = mCanvas;
		igMainGame = theGame;

	}

	public final void setCanvas() {

	}

	public final void buyGoods() {

	}

	public final void buyName() {

	}

	public final void zuceziliao() {

	}

	public final void disModifyForm() {

	}

	public final void ModifyForm() {
		// Account form with a 12-character length and status 33330.
		UIActivity.buttonName = "确定";
		UIActivity.titleName = "输入账号";
		UIActivity.inputTips = "账号长度不要超过12个字";
		UIActivity.length = 12;
		GameInput.inputCMD = "";
		GameInput.inputString = "";
		UIActivity.status = 33330;
		// Standard launch pattern: an explicit Intent to UIActivity, started from the activity
		// returned by graphics.getMidlet(). The later launchers start it from XiYou.activity
		// instead.
		Intent intent = new Intent();
		intent.setClass(graphics.getMidlet().activity, UIActivity.class);
		graphics.getMidlet().activity.startActivity(intent);
	}

	public final void findName() {

	}

	public final void disJiHuoMa() {
		isFrom = false;
	}

	public final void disModifPSW() {

	}

	public final void disPassWorld() {
	}

	public final void disUserName() {

	}

	public void gotoPlayGame() {

	}

	// 判断数字
	public boolean ifShuzi(String num) {
		// Returns true as soon as it finds a character outside 0-9, so true means the text is not
		// all digits. "12a" returns true at index 2; "123" and the empty string return false.
		boolean flag = false;
		for (int i = 0; i < num.length(); i++) {
			// Each character is turned into a one-character string so that indexOf can search the
			// digit list for it.
			if ("0123456789".indexOf("" + num.charAt(i)) == -1) {
				flag = true;
				break;
			}
		}
		return flag;
	}


	public final void inputMoney(Goods goods) {

	}

	public void exDisplay() {

	}

	// 输入表情
	public void addBiaoqing(String str) {

	}

	public void addBiaoqing() {

	}

	public void addGoodmsg() {

	}

	public void addAssMsg() {

	}

	// 是否包含禁用字符
	public boolean isHaveUnallowedStr(String scrStr, String[] unallowedStr) {
		// Case-sensitive substring test, which is why the upper- and lower-case variants each need
		// their own entry. It returns on the first match; an empty array gives false.
		for (int i = 0; i < unallowedStr.length; i++) {
			if (scrStr.indexOf(unallowedStr[i]) != -1) {
				return true;
			}
		}
		return false;
	}

	public void payYesNo() {

	}

	public void payCardScreen() {

	}

	public void addFormItem(String itemString) {
	}

	public String chatFlag0[] = { "世", "组", "帮", "系", "界", "队", "会", "统" };
	public byte chatGoodsNumber = -1;
	public String[] payString = null;
	public String NameString = "";
	private long startTime = 0L;
	Goods good = null;
	private String[] chatType = new String[0];

	/**
	 * Builds a timestamp with no separators from the default-zone Calendar, in this order: year,
	 * two-digit month, two-digit day, hour, two-digit minute and two-digit second.
	 */
	public static String getDate() {
		String str = "";
		Calendar c = Calendar.getInstance();
		c.setTime(new Date());
		str = String.valueOf(c.get(Calendar.YEAR));
		{
			// Calendar months count from 0, so 1 is added before padding: month index 2 becomes 3
			// and then "03".
			String temp1 = String.valueOf((c.get(Calendar.MONTH) + 1));
			if (temp1.length() == 1)
				temp1 = "0" + temp1;

			str = str + temp1;
		}
		{
			String temp = String.valueOf(c.get(Calendar.DAY_OF_MONTH));
			if (temp.length() == 1)
				temp = "0" + temp;

			str = str + temp;
		}
		// The hour is appended without padding, unlike the other parts. So 9:05:07 appends "90507"
		// and 14:05:07 appends "140507", and the string length changes with the hour.
		str = str + String.valueOf(c.get(Calendar.HOUR_OF_DAY));
		{
			String temp = String.valueOf(c.get(Calendar.MINUTE));
			if (temp.length() == 1)
				temp = "0" + temp;

			str = str + temp;
		}
		{
			String temp = String.valueOf(c.get(Calendar.SECOND));
			if (temp.length() == 1)
				temp = "0" + temp;

			str = str + temp;
		}

		return str;
	}

	public final void inputQQB() {

	}

	/**
	 * Reads number as hundredths and returns it as a decimal string with trailing zeros dropped.
	 * Examples: 5 gives "0.05", 25 gives "0.25", 10 gives "0.1", 1234 gives "12.34", 1230 gives
	 * "12.3" and 1200 gives "12".
	 */
	public static String int2Float(int number) {
		String toString = String.valueOf(number);
		// Two digits: a trailing zero is dropped before "0." is prefixed, so 10 becomes "1" and
		// then "0.1".
		if (toString.length() == 2) {
			if (toString.charAt(toString.length() - 1) == '0') {
				toString = toString.substring(0, toString.length() - 1);
			}
			toString = "0." + toString;
		} else if (toString.length() == 1) {
			// A single digit holds only hundredths, so 7 becomes "0.07" and 0 becomes "0.00".
			toString = "0.0" + toString;
		} else {
			// Three or more digits: the point goes before the last two digits, so 1200 becomes
			// "12.00".
			toString = toString
					.substring(0, toString.length() - 2)
					+ '.'
					+ toString.substring(toString.length() - 2, toString
							.length());

			// The first check drops one trailing zero, turning "12.00" into "12.0".
			if (toString.charAt(toString.length() - 1) == '0') {
				toString = toString.substring(0, toString.length() - 1);
			}
			// If a zero is still last, cutting two characters removes that zero and the point
			// together, turning "12.0" into "12". "12.30" stops at "12.3" because its new last
			// character is 3.
			if (toString.charAt(toString.length() - 1) == '0') {
				toString = toString.substring(0, toString.length() - 2);
			}
		}

		return toString;
	}

	/**
	 * Raw type last passed to friendsSearch. igDisplays sends it as souType. It stays -1 until a
	 * search form has been opened.
	 */
	byte search = -1;
	public String biguanTime[] = null;
	public byte biguanId[] = null;

	public final void inputMessage() {

	}

	// 聊天输入
	public final void tochat(String titleString, String inputTips) {

		// 30-character chat form. Its text returns under 33345, which igDisplays sends as message.
		UIActivity.buttonName = "发送";
		UIActivity.titleName = titleString;
		UIActivity.inputTips = inputTips;
		UIActivity.length = 30;
		GameInput.inputCMD = "";
		GameInput.inputString = "";
		UIActivity.status = 33345;
		Intent intent = new Intent();
		intent.setClass(graphics.getMidlet().activity, UIActivity.class);
		graphics.getMidlet().activity.startActivity(intent);
	}

	// 客服答疑
	public final void inputGMhelp(byte isChating, int topIndex1,
			String withChatName) {
		// Stores topIndex1 and withChatName in fields. The 70-character form returns under 33112,
		// and igDisplays sends its text as messageBody.
		this.chatState = topIndex1;
		this.withChatName = withChatName;
		String titleString = "客服答疑";
		String inputTips = "请提交问题或建议:(少于70个字)";
		int length = 70;
		UIActivity.buttonName = "提交";
		UIActivity.titleName = titleString;
		UIActivity.inputTips = inputTips;
		UIActivity.length = length;
		GameInput.inputCMD = "";
		GameInput.inputString = "";
		UIActivity.status = 33112;
		Intent intent = new Intent();
		intent.setClass(graphics.getMidlet().activity, UIActivity.class);
		graphics.getMidlet().activity.startActivity(intent);
	}

	// 私聊
	public final void inputChat(byte isChating, int topIndex1,
			String withChatName) {
		// chatState and withChatName are kept because the 33342 branch of igDisplays sends them as
		// indexNum and selectName. Calling this again before that branch runs replaces the target.
		this.chatState = topIndex1;
		this.withChatName = withChatName;
		String titleString = "给[" + withChatName + "]发送密语：";
		String inputTips = "请输入密语内容:(少于28个字)";
		int length = 28;
		UIActivity.buttonName = "发送";
		UIActivity.titleName = titleString;
		UIActivity.inputTips = inputTips;
		UIActivity.length = length;
		GameInput.inputCMD = "";
		GameInput.inputString = "";
		UIActivity.status = 33342;
		Intent intent = new Intent();
		intent.setClass(graphics.getMidlet().activity, UIActivity.class);
		graphics.getMidlet().activity.startActivity(intent);
	}

	// 查询玩家
	public final void friendsSearch(byte type) {
		// Maps the menu type both to the form and to the static searchType, which numbers the
		// kinds differently. Type 0 (ID, 9 characters) sets searchType 1, type 1 (nickname, 6
		// characters) sets 0, and type 2 (level, 3 characters) sets 2.
		String titleString = "搜索玩家";
		String inputTips = "";
		int length = 0;
		this.search = type;
		if (type == 0) { // 按id
			titleString += "（玩家ID搜索）";
			inputTips = "按开始输入玩家ID";
			length = 9;
			searchType = 1;
		} else if (type == 1) { // 按昵称
			titleString += "（昵称搜索）";
			inputTips = "输入玩家昵称";
			length = 6;
			searchType = 0;
		} else if (type == 2) {// 按等级
			titleString += "（等级搜索）";
			inputTips = "输入玩家等级";
			length = 3;
			searchType = 2;
		}
		// Any other type keeps the bare title, empty tips and length 0, and leaves searchType
		// unchanged, while search still records the type.
		UIActivity.buttonName = "搜索";
		UIActivity.titleName = titleString;
		UIActivity.inputTips = inputTips;
		UIActivity.length = length;
		GameInput.inputCMD = "";
		GameInput.inputString = "";
		UIActivity.status = 33032;
		Intent intent = new Intent();
		intent.setClass(graphics.getMidlet().activity, UIActivity.class);
		graphics.getMidlet().activity.startActivity(intent);
	}

	// 按照帮会等级搜索信息
	public void searchBangHuiRank() {
		// 2-character form under 33230; igDisplays sends its text as banghuiRank.
		String titleString = "按帮会等级搜索";
		String inputTips = "输入帮会等级";
		int length = 2;
		UIActivity.buttonName = "搜索";
		UIActivity.titleName = titleString;
		UIActivity.inputTips = inputTips;
		UIActivity.length = length;
		GameInput.inputCMD = "";
		GameInput.inputString = "";
		UIActivity.status = 33230;
		Intent intent = new Intent();
		intent.setClass(graphics.getMidlet().activity, UIActivity.class);
		graphics.getMidlet().activity.startActivity(intent);
	}

	// 按照帮会名称搜索信息
	public void searchBangHuiName() {
		// 4-character form under 33229; igDisplays sends its text as banghuiName.
		String titleString = "按帮会名称搜索";
		String inputTips = "输入帮会名称";
		int length = 4;
		UIActivity.buttonName = "搜索帮会";
		UIActivity.titleName = titleString;
		UIActivity.inputTips = inputTips;
		UIActivity.length = length;
		GameInput.inputCMD = "";
		GameInput.inputString = "";
		UIActivity.status = 33229;
		Intent intent = new Intent();
		intent.setClass(graphics.getMidlet().activity, UIActivity.class);
		graphics.getMidlet().activity.startActivity(intent);
	}

	// 捐赠
	public void inputJuanZeng() {
		// The title embeds igMainGame.money as it is when the form opens; the string is built
		// once. The 5-character result returns under 33232 and is sent as juanzeng.
		String titleString = "请输入捐赠金额（单价：银）您目前钱币："
				+ igMainGame.money;
		String inputTips = "输入捐赠金额";
		int length = 5;
		UIActivity.buttonName = "捐赠";
		UIActivity.titleName = titleString;
		UIActivity.inputTips = inputTips;
		UIActivity.length = length;
		GameInput.inputCMD = "";
		GameInput.inputString = "";
		UIActivity.status = 33232;
		Intent intent = new Intent();
		intent.setClass(graphics.getMidlet().activity, UIActivity.class);
		graphics.getMidlet().activity.startActivity(intent);
	}

	// 闭关时间
	public void inputBiGuanTime() {

	}

	// 加倍
	public void inputJiaBei() {

	}

	// 帮会名称
	public final void inputBangPaiName() {
		// 4-character form under 33202; igDisplays sends its text as modifName.
		String titleString = "输入帮会名称";
		String inputTips = "请输入帮会名称，最长4个字符。";
		int length = 4;
		UIActivity.buttonName = "确定名称";
		UIActivity.titleName = titleString;
		UIActivity.inputTips = inputTips;
		UIActivity.length = length;
		GameInput.inputCMD = "";
		GameInput.inputString = "";
		UIActivity.status = 33202;
		Intent intent = new Intent();
		intent.setClass(graphics.getMidlet().activity, UIActivity.class);
		graphics.getMidlet().activity.startActivity(intent);
	}

	// 邀请好友
	public final void inputYaoQing() {

	}

	public final void inputPetName() {

	}

	public final void inputJiaChi() {

	}

	public void drawRect(Graphics g, int x, int y, int w, int h) {
		// Draws three nested fills, each later one covering the middle of the one before. This
		// leaves a 1-pixel black border, a 1-pixel white border inside it, and the 0x836f4b fill
		// of exactly w by h at x, y. For w 10, the black rectangle is 14 wide.
		g.setColor(0, 0, 0);
		g.fillRect(x - 2, y - 2, w + 4, h + 4);
		g.setColor(255, 255, 255);
		g.fillRect(x - 1, y - 1, w + 2, h + 2);
		g.setColor(0x836f4b);
		g.fillRect(x, y, w, h);
	}

	public static void Info(String str) {
		// Prints only when MainGame.ifDebug is true.
		if (MainGame.ifDebug)
			System.out.println(str);
	}

	/**
	 * 帮会公告
	 */
	public void inputGongGao() {
		// 50-character form under 33238; igDisplays sends its text as gongGao.
		String titleString = "帮会公告";
		String inputTips = "请输入公告内容：";
		int length = 50;
		UIActivity.buttonName = "保存";
		UIActivity.titleName = titleString;
		UIActivity.inputTips = inputTips;
		UIActivity.length = length;
		GameInput.inputCMD = "";
		GameInput.inputString = "";
		UIActivity.status = 33238;
		Intent intent = new Intent();
		intent.setClass(graphics.getMidlet().activity, UIActivity.class);
		graphics.getMidlet().activity.startActivity(intent);
	}

	/**
	 * 输入密码
	 */
	public void inputQQPSW() {
		// Opens PayPageActivity instead of UIActivity. It passes reqPayUrl as the paypage extra
		// along with a fixed title, and logs the URL through Info in debug builds.
		Info(igMainCanvas.gamePlaying.reqPayUrl);
		Intent i = new Intent();
		i.putExtra("paypage",
				igMainCanvas.gamePlaying.reqPayUrl);
		i.putExtra("payTitle", "诺沃乐园消费二次确定-请输入您的QQ密码...");
		i.setClass(XiYou.activity, PayPageActivity.class);
		XiYou.activity.startActivity(i);
	}

	/**
	 * 帮会名称
	 */
	public void inputBangHuiName() {
		// Uses the same modifName key as inputBangPaiName; only the command number differs, 33239
		// here versus 33202.
		String titleString = "修改帮会名称";
		String inputTips = "请输入帮会名称，最长4个字符。";
		int length = 4;
		UIActivity.buttonName = "确定名称";
		UIActivity.titleName = titleString;
		UIActivity.inputTips = inputTips;
		UIActivity.length = length;
		GameInput.inputCMD = "";
		GameInput.inputString = "";
		UIActivity.status = 33239;
		Intent intent = new Intent();
		intent.setClass(graphics.getMidlet().activity, UIActivity.class);
		graphics.getMidlet().activity.startActivity(intent);
	}

	/**
	 * 输入数字
	 */
	public final void inputNUmber() {

	}

	// 交易
	public void inputTransation() {
		// Picks one form status from the current menu and target. The checks run in order and the
		// first match wins, so menu 123 with an npcType of 43 or 2 on the selected line takes
		// priority over the operation entry in mgHasttable.
		GameInput.inputCMD = "";
		GameInput.inputString = "";
		if (igMainCanvas.gamePlaying.gameui.igGameMenu == 123
				&& igMainCanvas.gamePlaying.mubiaoPlayer.npcType[igMainCanvas.ac.lineIndex] == 43) {// 摊位出售
			UIActivity.status = 12345;
			// The "12345" case in igDisplays writes three slots into payString.
			payString = new String[3];
		} else if (igMainCanvas.gamePlaying.gameui.igGameMenu == 123
				&& igMainCanvas.gamePlaying.mubiaoPlayer.npcType[igMainCanvas.ac.lineIndex] == 2) {
			UIActivity.status = 33068;// npc买
		} else if (igMainGame.mgHasttable.get("operation") != null
				&& Byte.parseByte((String) igMainGame.mgHasttable
						.get("operation")) == 21) {
			// Reached only when operation is present and parses as byte 21. A non-numeric value
			// makes Byte.parseByte throw NumberFormatException before any form opens.
			UIActivity.status = 33800;// 摆地摊
		} else if (igMainCanvas.gamePlaying.gameui.igGameMenu == 1048
				&& igMainCanvas.gamePlaying.gameui.gameMenuSubStatus == 1) {
			UIActivity.status = 33803;// 摆地摊商铺名字
		} else if (igMainCanvas.gamePlaying.gameui.igGameMenu == 1000
				&& igMainCanvas.gamePlaying.gameui.gameMenuSubStatus == 0) {
			UIActivity.status = 33808;// 出售宠物
		} else {
			// Fallback status 33076. igDisplays handles it as a trade of the goods selected by
			// ac1.e_select_index, with the count in inputString and the price in inputString1.
			UIActivity.status = 33076;
		}
		Intent intent = new Intent();
		intent.setClass(graphics.getMidlet().activity, UIActivity.class);
		graphics.getMidlet().activity.startActivity(intent);

	}

	/**
	 * 钻石购买
	 */
	public void inputOneLife() {
		// Status 911; when it returns, igDisplays checks the number against diamondMinNum and
		// diamondMaxNum.
		GameInput.inputCMD = "";
		GameInput.inputString = "";
		UIActivity.status = 911;
		Intent intent = new Intent();
		intent.setClass(graphics.getMidlet().activity, UIActivity.class);
		graphics.getMidlet().activity.startActivity(intent);
	}

	/**
	 * 乐刷
	 */
	public void startLeShua(String string) {
		// Targets a component of an external app by explicit package and class name, so the launch
		// can succeed only if that app is installed.
		Intent intent = new Intent();
		ComponentName componentName = new ComponentName(
				"com.jalvotor.android.openpos",
				"com.jalvotor.android.openpos.CallFromApp");
		intent.setComponent(componentName);
		try {
			// addStrbuffer_2 must return at least nine entries, read in a fixed order: call type,
			// order id, three amounts, three goods fields and the signature. Any exception in this
			// try, such as a shorter array, shows a parameter-error popup and returns without
			// launching.
			String[] str = igMainCanvas.addStrbuffer_2(string, 0);
			intent.putExtra("openpos_call_type", str[0]);
			intent.putExtra("openpos_order_id", str[1]);
			intent.putExtra("openpos_transfer_amount", str[2]);
			intent.putExtra("openpos_amount", str[3]);
			intent.putExtra("openpos_pay_amount", str[4]);
			intent.putExtra("openpos_goods_name", str[5]);
			intent.putExtra("openpos_goods_detail", str[6]);
			intent.putExtra("openpos_goods_provider", str[7]);
			intent.putExtra("openpos_sign", str[8]);
		} catch (Exception e) {
			e.printStackTrace();
			igMainGame.gameInfo = "参数错误！";
			igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
			return;
		}
		try {
			// Uses request code 0. If no activity matches, startActivityForResult throws
			// ActivityNotFoundException, and the catch shows a not-installed message instead.
			XiYou.activity.startActivityForResult(intent, 0);
		} catch (Exception e) {
			e.printStackTrace();
			igMainGame.gameInfo = "未安装乐刷！";
			igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
		}
	}

	// 乐刷
	public void inputLeShua() {
		// 3-character amount under 33104. igDisplays sends it as orderMoney once it parses as a
		// positive integer.
		String titleString = "请输入金额，单位：元";
		String inputTips = "输入金额";
		int length = 3;
		UIActivity.buttonName = "确定";
		UIActivity.titleName = titleString;
		UIActivity.inputTips = inputTips;
		UIActivity.length = length;
		GameInput.inputCMD = "";
		GameInput.inputString = "";
		UIActivity.status = 33104;
		Intent intent = new Intent();
		intent.setClass(XiYou.activity, UIActivity.class);
		XiYou.activity.startActivity(intent);
	}

	public void inputSetup() {
		GameInput.inputCMD = "";
		GameInput.inputString = "";
		// Status 99999 sets no title or tips; igDisplays answers it by calling writeSetup.
		UIActivity.status = 99999;
		Intent intent = new Intent();
		intent.setClass(XiYou.activity, UIActivity.class);
		XiYou.activity.startActivity(intent);
	}

	// 修改昵称
	public void inputChangName() {

		// Sets no title, tips or length, so those UIActivity fields are left as they were. The
		// result under 33040 is sent as nicheng if it is not empty.
		GameInput.inputCMD = "";
		GameInput.inputString = "";
		UIActivity.status = 33040;
		Intent intent = new Intent();
		intent.setClass(XiYou.activity, UIActivity.class);
		XiYou.activity.startActivity(intent);
	}

	// 宠物交易金额
	public void inputPetMoney() {
		// 9-character form under 33418. igDisplays rejects an empty value, "0", and values above
		// 100000000.
		String titleString = "请输入交易金额，单位：银";
		String inputTips = "输入金额";
		int length = 9;
		UIActivity.buttonName = "确定";
		UIActivity.titleName = titleString;
		UIActivity.inputTips = inputTips;
		UIActivity.length = length;
		GameInput.inputCMD = "";
		GameInput.inputString = "";
		UIActivity.status = 33418;
		Intent intent = new Intent();
		intent.setClass(XiYou.activity, UIActivity.class);
		XiYou.activity.startActivity(intent);
	}

	public void inputShengFuTong() {
		// Uses status 99998, which igDisplays handles exactly like 33104, sending command 33104
		// with orderMoney.
		String titleString = "请输入金额，单位：元";
		String inputTips = "输入金额";
		int length = 3;
		UIActivity.buttonName = "确定";
		UIActivity.titleName = titleString;
		UIActivity.inputTips = inputTips;
		UIActivity.length = length;
		GameInput.inputCMD = "";
		GameInput.inputString = "";
		UIActivity.status = 99998;
		Intent intent = new Intent();
		intent.setClass(XiYou.activity, UIActivity.class);
		XiYou.activity.startActivity(intent);
	}

	public void inputDangLe() {
		GameInput.inputCMD = "";
		GameInput.inputString = "";
		UIActivity.status = 99997;
		// The fresh array replaces any earlier payString, so the slots start empty for this order.
		payString = new String[3];
		Intent intent = new Intent();
		intent.setClass(XiYou.activity, UIActivity.class);
		XiYou.activity.startActivity(intent);
	}

	public void input91() {
		// Status 99996 is routed to the same 33104 order branch as the other amount forms.
		String titleString = "请输入金额，单位：元";
		String inputTips = "输入金额";
		int length = 3;
		UIActivity.buttonName = "确定";
		UIActivity.titleName = titleString;
		UIActivity.inputTips = inputTips;
		UIActivity.length = length;
		GameInput.inputCMD = "";
		GameInput.inputString = "";
		UIActivity.status = 99996;
		Intent intent = new Intent();
		intent.setClass(XiYou.activity, UIActivity.class);
		XiYou.activity.startActivity(intent);
	}

	/**
	 * These ICanvas callbacks have empty bodies, so touches and keys on this canvas have no
	 * effect.
	 */
	@Override
	public void igPointerPressed(int x, int y) {
	}

	@Override
	public void igPointerReleased(int x, int y) {
	}

	@Override
	public void igPointerDragged(int x, int y) {
	}

	@Override
	public void igInit() {
	}

	@Override
	public void igClear() {
	}

	@Override
	public void igKeyPress(int keyCode) {
	}

	@Override
	public void igKeyReleased(int keyCode) {
	}

	@Override
	public void igDisplays() {
		// Dispatches on the pending inputCMD. Each branch copies the submitted text into
		// igMainGame.mgHasttable under the keys its command expects, calls gameSendCmd, and clears
		// the static fields, so a later call to igDisplays does not send the same input again.
		if (GameInput.inputCMD.equals("33112")) {
			igMainGame.mgHasttable.put("messageBody", GameInput.inputString);
			igMainGame.gameSendCmd(33112, true);
			GameInput.inputCMD = "";
			GameInput.inputString = "";
		} else if (GameInput.inputCMD.equals("33032")) {
			// Sets isTiShi to 5 with a searching message, whereas the rejection branches below use
			// 1.
			igMainCanvas.isTiShi = 5;
			igMainGame.gameInfo = "搜索玩家中...";
			// search is the raw friendsSearch type, not the remapped searchType.
			igMainGame.mgHasttable.put("souType", search + "");
			igMainGame.mgHasttable.put("souString", GameInput.inputString);
			igMainGame.gameSendCmd(33032, true);

			GameInput.inputCMD = "";
			GameInput.inputString = "";
		} else if (GameInput.inputCMD.equals("33232")) {
			igMainGame.mgHasttable.put("juanzeng", GameInput.inputString);
			igMainGame.gameSendCmd(33232, true);

			GameInput.inputCMD = "";
			GameInput.inputString = "";
		} else if (GameInput.inputCMD.equals("33238")) {
			igMainGame.mgHasttable.put("gongGao", GameInput.inputString);
			igMainGame.gameSendCmd(33238, true);
			GameInput.inputCMD = "";
			GameInput.inputString = "";
		} else if (GameInput.inputCMD.equals("33239")) {
			igMainGame.mgHasttable.put("modifName", GameInput.inputString);
			igMainGame.gameSendCmd(33239, true);
			GameInput.inputCMD = "";
			GameInput.inputString = "";
		} else if (GameInput.inputCMD.equals("33345")) {
			igMainGame.mgHasttable.put("message", GameInput.inputString);
			// The two chat commands, 33345 and 33342, pass false as the second gameSendCmd
			// argument; every other send passes true.
			igMainGame.gameSendCmd(33345, false);
			GameInput.inputCMD = "";
			GameInput.inputString = "";
		} else if (GameInput.inputCMD.equals("33342")) {
			igMainGame.mgHasttable.put("indexNum", String.valueOf(chatState));
			igMainGame.mgHasttable.put("selectName", withChatName);
			igMainGame.mgHasttable.put("message", GameInput.inputString);
			igMainGame.mgHasttable.put("msgType", "-2");
			igMainGame.gameSendCmd(33342, false);
			// The success text is shown right after sending, without waiting for any reply.
			igMainGame.gameInfo = "发送成功！";
			igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
			GameInput.inputCMD = "";
			GameInput.inputString = "";
		} else if (GameInput.inputCMD.equals("33202")) {
			igMainGame.mgHasttable.put("modifName", GameInput.inputString);
			igMainGame.gameSendCmd(33202, true);
			GameInput.inputCMD = "";
			GameInput.inputString = "";
		} else if (GameInput.inputCMD.equals("33229")) {
			igMainGame.mgHasttable.put("banghuiName", GameInput.inputString);
			igMainGame.gameSendCmd(33229, true);
			GameInput.inputCMD = "";
			GameInput.inputString = "";
		} else if (GameInput.inputCMD.equals("33230")) {
			igMainGame.mgHasttable.put("banghuiRank", GameInput.inputString);
			igMainGame.gameSendCmd(33230, true);
			GameInput.inputCMD = "";
			GameInput.inputString = "";
		} else if (GameInput.inputCMD.equals("33076")) {
			// 箱子交易
			if (GameInput.inputString.equals("")
					|| GameInput.inputString1.equals("")) {
				// Checks run in order: both fields filled, neither exactly "0", count not above
				// the EquipNum of the goods at ac1.e_select_index, and price not above 100000000.
				// A failure sets gameInfo and isTiShi 1, and nothing is sent.
				igMainGame.gameInfo = "请输入完整信息！";
				igMainCanvas.isTiShi = 1;
			} else if (GameInput.inputString.equals("0")
					|| GameInput.inputString1.equals("0")) {
				igMainGame.gameInfo = "商品个数或金钱不能为0！";
				igMainCanvas.isTiShi = 1;
			} else if (Integer.parseInt(GameInput.inputString) > ((Goods) igMainCanvas.gameHome.Goods
					.elementAt(igMainCanvas.ac1.e_select_index)).EquipNum) {
				igMainGame.gameInfo = "交易物品数量有误！";
				igMainCanvas.isTiShi = 1;
			} else if (Integer.parseInt(GameInput.inputString1) > 100000000) {
				igMainGame.gameInfo = "交易价格超过限制！";
				igMainCanvas.isTiShi = 1;
			} else {
				try {
					// Menus 48, 1006 and 1039 send without a playerID. Every other menu needs
					// mubiaoPlayer; if it is null, the fields are cleared and the method returns
					// early.
					if (igMainCanvas.gamePlaying.gameui.igGameMenu != 48
							&& igMainCanvas.gamePlaying.gameui.igGameMenu != 1006
							&& igMainCanvas.gamePlaying.gameui.igGameMenu != 1039
					) {
						if (igMainCanvas.gamePlaying.mubiaoPlayer == null) {
							igMainGame.gameInfo = "玩家已脱离选中";
							igMainCanvas.isTiShi = 1;
							GameInput.inputCMD = "";
							GameInput.inputString = "";
							GameInput.inputString1 = "";
							return;
						}
						igMainGame.mgHasttable.put("playerID",
								igMainCanvas.gamePlaying.mubiaoPlayer.ogmUID
										+ "");
					}
					igMainGame.mgHasttable.put("equipIndex", ""
							+ ((Goods) igMainCanvas.gameHome.Goods
									.elementAt(igMainCanvas.ac1.e_select_index)).EquipIndex);
					igMainGame.mgHasttable.put("GoodsNum",
							GameInput.inputString);
					igMainGame.mgHasttable.put("moneyType", "0");
					igMainGame.mgHasttable.put("transationMoney",
							GameInput.inputString1);
					igMainGame.gameSendCmd(33076, true);
				} catch (Exception e) {
					// Exceptions from the lookups and puts are printed and swallowed, and the
					// fields below are still cleared.
					e.printStackTrace();
				}

			}
			// Cleared on every path, valid or not, so a rejected trade needs the form to be opened
			// again.
			GameInput.inputCMD = "";
			GameInput.inputString = "";
			GameInput.inputString1 = "";
		} else if (GameInput.inputCMD.equals("33800")) {
			// 摆地摊交易
			if (GameInput.inputString.equals("")
					|| GameInput.inputString1.equals("")) {
				// Same checks as the 33076 branch, but the goods come from igMainCanvas.cmdDatas
				// at gameui.e_select_index. Their EquipIndex is sent as GoodsID, with no player.
				igMainGame.gameInfo = "请输入完整信息！";
				igMainCanvas.isTiShi = 1;
			} else if (GameInput.inputString.equals("0")
					|| GameInput.inputString1.equals("0")) {
				igMainGame.gameInfo = "商品个数或金钱不能为0！";
				igMainCanvas.isTiShi = 1;
			} else if (Integer.parseInt(GameInput.inputString) > ((Goods) igMainCanvas.cmdDatas
					.elementAt(igMainCanvas.gamePlaying.gameui.e_select_index)).EquipNum) {
				igMainGame.gameInfo = "交易物品数量有误！";
				igMainCanvas.isTiShi = 1;
			} else if (Integer.parseInt(GameInput.inputString1) > 100000000) {
				igMainGame.gameInfo = "交易价格超过限制！";
				igMainCanvas.isTiShi = 1;
			} else {
				igMainGame.mgHasttable.put("GoodsID",
						((Goods) igMainCanvas.cmdDatas
								.elementAt(igMainCanvas.gamePlaying.gameui.e_select_index)).EquipIndex
								+ "");
				igMainGame.mgHasttable.put("GoodsNum", GameInput.inputString);
				igMainGame.mgHasttable.put("GoodsMoney",
						GameInput.inputString1);
				igMainGame.gameSendCmd(33800, true);
			}
			GameInput.inputCMD = "";
			GameInput.inputString = "";
			GameInput.inputString1 = "";
		} else if (GameInput.inputCMD.equals("33803")) {
			// 输入摆地摊商铺名字
			if (GameInput.inputString.equals("")) {
				igMainGame.gameInfo = "商铺名称不能为空！";
				igMainCanvas.isTiShi = 1;
			} else {
				// The shop name is sent under the GoodsNum key.
				igMainGame.mgHasttable.put("GoodsNum", GameInput.inputString);
				igMainGame.gameSendCmd(33803, true);
			}
			GameInput.inputCMD = "";
			GameInput.inputString = "";
		} else if (GameInput.inputCMD.equals("33068")) {
			// 卖物品给npc
			igMainGame.mgHasttable.put("GoodsNum", GameInput.inputString);
			// The count is sent without any check in this branch.
			igMainGame.gameSendCmd(33068, true);
			GameInput.inputCMD = "";
			GameInput.inputString = "";
		} else if (GameInput.inputCMD.equals("33808")) {
			// 卖宠物
			igMainGame.mgHasttable.put("GoodsNum", GameInput.inputString);
			igMainGame.gameSendCmd(33808, true);
			GameInput.inputCMD = "";
			GameInput.inputString = "";

		} else if (GameInput.inputCMD.equals("911")) {
			// 钻石购买
			int max = XiYou.graphics.getMidlet().mainCanvas.theGame.diamondMaxNum;
			int min = XiYou.graphics.getMidlet().mainCanvas.theGame.diamondMinNum;
			if (GameInput.inputString.equals("")) {
				igMainGame.gameInfo = "请输入" + min + "-" + max + "以内的数字";
				igMainCanvas.isTiShi = 1;
			} else if (Integer.parseInt(GameInput.inputString) >= min
					&& Integer.parseInt(GameInput.inputString) <= max) {
				// The range is inclusive: with min 1 and max 10, both 1 and 10 send 33445, while
				// 11 shows the range message.
				igMainGame.gameSendCmd(33445, true);
			} else {
				igMainGame.gameInfo = "请输入" + min + "-" + max + "以内的数字";
				igMainCanvas.isTiShi = 1;
			}
			GameInput.inputCMD = "";
			GameInput.inputString = "";
		} else if (GameInput.inputCMD.equals("12345") || GameInput.inputCMD.equals("99997")) {
			// payString must already hold at least three slots, which inputTransation (12345) and
			// inputDangLe (99997) allocate.
			payString[0] = GameInput.inputString;
			payString[1] = GameInput.inputString1;
			payString[2] = GameInput.inputString2;
			// Both pay forms send command 33045 after filling the three slots.
			igMainGame.gameSendCmd(33045, true);
			GameInput.inputCMD = "";
			GameInput.inputString = "";
			GameInput.inputString1 = "";
			GameInput.inputString2 = "";
		} else if (GameInput.inputCMD.equals("33329")) {
			// Stores the account from inputString and the name from inputString2. It then either
			// reinitialises networking and drops netData when a session exists, or logs in
			// directly. kuaideng and ifregister are set to true on both paths.
			igMainCanvas.gameMenu.username = GameInput.inputString;
			igMainCanvas.gameWorld.NameString = GameInput.inputString2;
			if (igMainGame.netData != null
					&& igMainGame.netData.isExistSession()) {
				igMainGame.ifchangSvr = false;
				igMainGame.gameReInitNet();
				igMainGame.netData = null;
			} else {
				igMainCanvas.gameMenu.loginGame(false);
			}
			igMainCanvas.gameMenu.kuaideng = true;
			igMainCanvas.gameMenu.ifregister = true;
			GameInput.inputCMD = "";
			GameInput.inputString = "";
			GameInput.inputString1 = "";
			GameInput.inputString2 = "";
		} else if (GameInput.inputCMD.equals("33328")) {
			// Same as 33329, except that the name comes from inputString1 and kuaideng and
			// ifregister are left untouched.
			igMainCanvas.gameMenu.username = GameInput.inputString;
			igMainCanvas.gameWorld.NameString = GameInput.inputString1;
			if (igMainGame.netData != null
					&& igMainGame.netData.isExistSession()) {
				igMainGame.ifchangSvr = false;
				igMainGame.gameReInitNet();
				igMainGame.netData = null;
			} else {
				igMainCanvas.gameMenu.loginGame(false);
			}
			GameInput.inputCMD = "";
			GameInput.inputString = "";
			GameInput.inputString1 = "";
			GameInput.inputString2 = "";
		} else if (GameInput.inputCMD.equals("33104") || GameInput.inputCMD.equals("99998")
				|| GameInput.inputCMD.equals("99996")) {
			// 乐刷, 盛付通 and the amount form: an order for the chosen pay type
			if (GameInput.inputString.equals("")) {
				igMainGame.gameInfo = "请输入完整信息！";
				igMainCanvas.isTiShi = 1;
			} else if (Integer.parseInt(GameInput.inputString) <= 0) {
				igMainGame.gameInfo = "请输入正确信息！";
				igMainCanvas.isTiShi = 1;
			} else {
				igMainGame.mgHasttable.put("orderMoney", GameInput.inputString);
				igMainGame.gameSendCmd(33104, true);
			}
			GameInput.inputCMD = "";
			GameInput.inputString = "";
			GameInput.inputString1 = "";
			GameInput.inputString2 = "";
		} else if (GameInput.inputCMD.equals("33040")) {
			if (GameInput.inputString.equals("")) {
				igMainGame.gameInfo = "请输入完整信息！";
				igMainCanvas.isTiShi = 1;
			} else {
				igMainGame.mgHasttable.put("nicheng", GameInput.inputString);
				igMainGame.gameSendCmd(33040, true);
			}
			GameInput.inputCMD = "";
			GameInput.inputString = "";
			GameInput.inputString1 = "";
			GameInput.inputString2 = "";
		} else if (GameInput.inputCMD.equals("33418")) {
			// 宠物交易金额
			if (GameInput.inputString.equals("")) {
				igMainGame.gameInfo = "请输入完整信息！";
				igMainCanvas.isTiShi = 1;
			} else if (GameInput.inputString.equals("0")) {
				igMainGame.gameInfo = "金钱不能为0！";
				igMainCanvas.isTiShi = 1;
			} else if (Integer.parseInt(GameInput.inputString) > 100000000) {
				igMainGame.gameInfo = "交易价格超过限制！";
				igMainCanvas.isTiShi = 1;
			} else {
				// gameMenuSubStatus is reset to 0 only for a valid amount, before the send.
				igMainCanvas.gamePlaying.gameui.gameMenuSubStatus = 0;
				igMainGame.mgHasttable.put("transationMoney",
						GameInput.inputString);
				igMainGame.gameSendCmd(33418, true);
			}
			GameInput.inputCMD = "";
			GameInput.inputString = "";
			GameInput.inputString1 = "";
			GameInput.inputString2 = "";
		} else if (GameInput.inputCMD.equals("99999")) {
			// 设置: the form has applied music, vibration and brightness and saved them
			igMainGame.writeSetup();
			// Only inputCMD is reset in this branch; the text slots keep their values.
			GameInput.inputCMD = "";
		}
	}
}
