package com.alratia.xiyou;
import com.alratia.android.util.lcdui.Image;
import java.util.Random;
import java.util.Vector;
import com.alratia.android.util.lcdui.Graphics;
import com.alratia.android.util.lcdui.Font;
import android.graphics.Paint;

/**
 * 管理ui间的跳转逻辑
 */
/**
 * igInit builds resources and layout for one menu status. Fields such as ui_Images, images_layout
 * and frame_* are shared, so each status overwrites what the last one set.
 */
/**
 * Builds the images and list layouts for each sub-screen. Each init method loads its own images
 * and then places igMainCanvas.ac or ac1 for the screen it opens.
 */
/**
 * Draws several dialog screens and handles their taps; gameMenuSubStatus selects the popup drawn
 * over each base screen, 0 meaning none.
 */
/**
 * Builds and draws the join, mail and crafting screens. Every panel is placed relative to the
 * top-left corner of the centred ui_back, at ((ScreenWidth - w) >> 1, (ScreenHeight - h) >> 1), so
 * ui_back must be loaded before any init or draw method runs.
 */
/**
 * Touch handling for the home shop and warehouse screens. It branches on GameHome.igGameStatus (65
 * or 67) and on gameHome.isStat, and reads the shop state from the mgHasttable keys "Goodstype"
 * and "NPCID".
 */
/**
 * Canvas for the goods trading screens. gameMenuSubStatus selects the layer: 0 is the list, 1 the
 * buy popup, 2 the sell popup, and 3 the item image view.
 */
/**
 * The numbers passed to gameSendCmd and toGameUI are request and screen codes. The branches here
 * depend only on which code each case sends.
 */
/**
 * Draws the relation menu pages. Each page paints the menu background first and the relation icons
 * last, so the icons stay on top.
 */
/**
 * Draws the biwu and duobao screens and runs the 帮会 menu and player actions; positions are worked
 * out from ScreenWidth and ScreenHeight.
 */
/**
 * GameUI draws the bag grid, handles taps and drag-scrolling on it, and runs the shop purchase
 * flow through gameMenuSubStatus.
 */
/**
 * Draws the tabbed chat panel: a row of chat[4] tab tiles above the panel chat[1], the tab labels,
 * each channel's message list, and the input bar with its emoji strip.
 */
/**
 * Draws the three-reel betting screen: the reels, the balance and bet line, the bet buttons and,
 * optionally, a popup of the ten symbols.
 */
/**
 * Touch handling for the pet screens; doPet dispatches on gameMenuSubStatus, and each branch
 * hit-tests its own buttons and moves to the next state.
 */
public class GameUI extends ICanvas {
    /**
     * Top-left corner of the panel image chat[1]; every tab, label and input-bar piece is placed
     * relative to it.
     */
	public static int dikuang_x;
	public static int dikuang_y;
	public static Image[] chat = null;
//下组队框
	public static Image mood=null;
  // 聊天面板图片
	public static Image xiazudui=null;
	public static Image[] mood1 =null;

	/**
	 * Holds the menu being left: backGameUI sets it to the current menu first, then to each
	 * stacked status while unwinding to the main screen.
	 */
	int iClearStatus;
	//已打开界面的状态栈
	int[] arriStaus = new int[0];
	public String s_en="";
	public String timeH="";
	public String lqname="";
	public String lqname1="";
	public byte b_cgl;
	public int i_en_num; 
	public int i_en_id;
//材料物品的ID
	
	public int i_en_id1;
//另一种材料物品的ID
	
	public short i_en_nummax1;
	public byte i_en_nummax2;
//材料名称，用于提示
	
	public int i_en_stat=0;
	public byte i_en_nummax;
//材料数量
	
	public int i_fy;
	public byte pve_higNum;
	public int maxnum=10;
	public byte  pve_meNum;
//现在进行炼器的第几阶段
	
	public Vector v_goosd=new Vector();
//所花费的银币
	
	MyBottom[] m_MyBotton;
	/** 技能栏按钮 */
	
	public MyBottom[] skillBotton;
	public CutString  cutString;
	public Image resizeBG = null;
	public Image frame_select = null;
	public Image frame_unselect = null;
	//售卖
	
	public Image bagdi;
	public Image bagxu;
	public Image bangchu;
	/**关闭按钮*/
	
	public Image close;
	public Image l_Image;
	public Image r_Image;
	public Image m_Shuzi;
	Image guod;
	Image guon;
	public Image jindu;
	//合成
	
	public Image jiasu;
	public Image rw_InfoBG;
	public Image rw_InfoBG0;
	public Image rw_close;
	public Image rw_ms;
	public Image rw_wc;
	public Image rw_xl;
	public Image rw_goodStr;
	/**
	 * dialogH is the height of the text area above the option list in statuses 81 and 123.
	 */
	
	public int dialogH=0;
	public boolean isdialogf;
	public String[] banghuiInfo;
	public Image hechengBg;

	public Image bg_close;
	/*******************************************/
	
	public Image bg_cx;
	public Image bg_fh;
	public Image bg_lq;
	public Image bg_qd;
	/*******************************************/
	

	//初始化日常任务菜单
	
	public Image[] rw_choice=new Image[3];
	public Image[] rw_choice_black=new Image[3];
	public Image[] rw_yn=new Image[2];
	public Image[] rw_sign=new Image[2];

	public Image shouqu;//收取按钮
	public Image tianjia;
	public Image zhulian;
	public Image miji;
	public Image[] moneyImages;
	
	public Image sale_c;
	/*******************************************/
	
	public Image sale_bg;
	public Image sale_select;
	public Image sale_unselect;
	public Image sale_tm;
	public Image sale_tmbutton;
	/**
	 * Two rectangles as {x, y, width, height}.
	 */
	
	public int[][] intChu;
	/**
	 * Per-image layout rows. Indices 0 and 1 are used as x and y, and index 3 as height.
	 */
	
	public int[][] images_layout;
	/**前一状态下资源加载名*/
	
	public String[] img_String;
	public Image sale_get;
	public Image sale_close;//关闭按钮
	public Image sale_gl;
	public Image sale_gl_bg;
	public Image sale_gl_kc;
	public Image sale_gl_gl;
	public Image sale_gl_xf;
	public Image sale_gl_close;//关闭按钮
	public Image sale_gl_xg;
	public Image sale_gl_kt;

	public Image buy_bg;
//框标题背景
	public Image buy_buy;
//购买
	public Image buy_c;
//排名
	public Image buy_name;
//竖版框背景
	public Image buy_select;
//商品框
	public Image buy_serch;
	public Image buy_signl;
//箭头
	public Image buy_signr;
	public Image buy_unselect;
//名字
	public Image buy_xz;
	/*******************************************/
	
	public Image nf_close;
	public Image nf_select;
	public Image nf_unselect;
	public Image sc_bg;
	public Image sc_fh;
	public Image sc_qd;
	public Image sec_bg;
	public Image sec_fh;
	public Image sec_qd;
	
	/**商品详情背景,购买与出售共用*/
	//星座
	public Image shop_goodsBg;
//箭头
	public Image yj_lz;
	public Image yj_fh;
	public Image yj_qd;
	public Image yj_jj;
	public Image yj_l_lt;
	public Image yj_l_n_o;
	public Image yj_l_n_c;
	public Image yj_l_jy;
	public Image yj_hf;
	public Image yj_tj;
	public Image yj_ty;
	public Image yj_sc;
	public Image yj_sc_qb;
	public Image yj_sc_yd;
	
	public Image[] yj_yn=new Image[2];
	public Image jiajian;
	public Image[] jiajianArr=new Image[4];
	public Image duobaoshuxing;
	public Image duobaoshuxingchakan;
	
	public Image hc_dh;
	public Image hc_ms;
	public Image hc_jg;
	/*******************************************/
	/**合成*/
	
	public Image[] hc_yn=new Image[2];
	public int hcNum;
	
	public Image hc_InfoBG;
	public Image hc_InfoBG0;
	
	public Image gl_xuanwenzi;
	
	public Image hc_ms_str;
	public Image hc_need_bg;
	public Image hc_dplist_str;
	public Image hc_cplist_str;
	public Image hc_dhList_str;
	public Image g_s_points_02;
	public Image g_s_points_03;
	
	public Image jr_jr;
	public Image jr_ms;
	/*******************************************/
	
	public Image[] jr_choice=new Image[2];
	public Image[] jr_choice_black=new Image[2];
	public Image[] jr_yn=new Image[2];

	public Image fabaolist;
	public Image duishou;
	public Image duobaoduobao;
	public Image duobaobujian;
	public Image duobaoshouhu;
	public Image k_roubo;
	public Image k_xiuwei;
	public Image roubo;

	public Image icon_duobao;
	public Image icon_biwu;
	public Image icon_duobao_un;
	public Image icon_biwu_un;
	public Image string_duobao;
	public Image string_biwu;
	
	/******************************************/
	//关闭
	
	public Image buy_pm;
	//追加帮会押注
	
	
	public int bet_threeNum;
		// 当前猜注数
	
	public int bet_tempSum;
	public Image bet_three_pic;
	public Image bet_three_pm;
	public Image bet_three_start;
	public Image bet_three_soha;
	public Image bet_three_picSmall;
	public Image bet_three_picBg;
	public Image bet_three_machine;
	public Image bet_three_close;
	public Image bet_three_machinebg;
	/*******************************************/
	
	
	//记录查询
	
	public Image bet_rec_bg;
	public Image bet_rec_close;
	//	bag
	
	private int MoveY ;
	private int rwI;
	private int rwJ;
	
	public short sh_en_imgid;
	public short sh_en_imgid1;
	public String  s_en_ms[];
	public String pve_Describe;
	public byte pve_maxNum;
	public byte pve_copyType;
	public byte pve_ifSelet;
 //属性加点 装备选择
	
	
	public Image ui_back;
	public Image ui_bg;

	public int cellW;
	public int chatCByte;
	public int chatGoodsID;
	public int chatGoodsPlayerID;
	public int clip_w_boxNumber;
	public boolean gameStatus;
  // 心情
    /**
     * Horizontal offset of the tab row from the panel's left edge.
     */
	int jiange_x;
	int startPostion_x;
	public int max;
	public String sb;
	public int seth;
	public int setw;
	public int setx;
	public int sety;
	public String tempQeuipInfo;
	/*******************************************/
	
	// 资源
	
	public int x;
	public int y;

	/**
	 * Eight rows, each a short label paired with its longer description.
	 */
	String[][] strJion = {{"\u4ed9-\u5251\u4ed9",
			"\u3010\u5251\u4ed9\u3011:\u64c5\u4ee5\u7384\u5999\u6cd5\u672f\u9a71\u52a8\u98de\u5251\u8fdc\u7a0b\u4f24\u654c\uff0c\u653b\u51fb\u5f3a\u5927\uff0c\u4f46\u8eab\u4f53\u5b71\u5f31\u3002"},
			{"\u4ed9-\u533b\u4ed9",
			"\u3010\u533b\u4ed9\u3011:\u64c5\u957f\u5404\u79cd\u6cbb\u7597\u8f85\u52a9\u4e4b\u6cd5\uff0c\u867d\u7136\u6218\u6597\u529b\u4e0d\u5f3a\uff0c\u5374\u662f\u6240\u6709\u961f\u4f0d\u5fc5\u4e0d\u53ef\u7f3a\u4e4b\u4eba\u3002"},
			{"\u4f5b-\u5bc6\u5b97",
			"\u3010\u5bc6\u5b97\u3011:\u4f5b\u4e4b\u4f8d\u4ece\u529b\u58eb\uff0c\u9632\u5fa1\u5f3a\u608d\uff0c\u53ea\u53ef\u8fd1\u8eab\u653b\u51fb\uff0c\u662f\u6218\u573a\u4e0a\u51b2\u950b\u5728\u524d\u7684\u7edd\u5bf9\u4e3b\u529b\u3002"},
			{"\u4f5b-\u7985\u5b97",
			"\u3010\u7985\u5b97\u3011:\u6cd5\u529b\u65e0\u8fb9\uff0c\u64c5\u957f\u65bd\u5c55\u5404\u79cd\u6cd5\u529b\uff0c\u5a01\u529b\u65e0\u7a77\uff0c\u4f5b\u6cd5\u795e\u901a\uff0c\u964d\u5996\u9664\u9b54\uff0c\u4f46\u9632\u5fa1\u8f83\u5f31\u3002"},
			{"\u9b54-\u4fee\u7f57",
			"\u3010\u4fee\u7f57\u3011:\u7eb5\u60c5\u4e8e\u8fd1\u8eab\u640f\u6740\u7684\u4fee\u7f57\u4e4b\u9053\uff0c\u5f3a\u5927\u7684\u8eab\u4f53\u662f\u4ed6\u4eec\u6297\u8861\u4e00\u5207\u654c\u4eba\u7684\u6839\u672c\u3002"},
			{"\u9b54-\u8840\u9b54",
			"\u3010\u8840\u9b54\u3011:\u7cbe\u4e8e\u8840\u672f\u79d8\u6cd5\uff0c\u64c5\u957f\u5404\u79cd\u56de\u590d\u53ca\u8f85\u52a9\u79d8\u6cd5\uff0c\u662f\u6218\u573a\u4e0a\u6700\u53ef\u9760\u7684\u540c\u4f34\u3002"},
			{"\u5996-\u6740\u661f",
			"\u3010\u6740\u661f\u3011:\u8eab\u4f53\u5b71\u5f31\uff0c\u4f46\u7cbe\u4e8e\u5404\u79cd\u9634\u90aa\u4e4b\u672f\uff0c\u64c5\u4ee5\u8fdc\u7a0b\u6bd2\u7bad\u5077\u88ad\uff0c\u4ee4\u5bf9\u624b\u9632\u4e0d\u80dc\u9632\u3002"},
			{"\u5996-\u5996\u661f",
			"\u3010\u5996\u661f\u3011:\u6cd5\u529b\u5f3a\u6a2a\uff0c\u5177\u5907\u5f3a\u5927\u7684\u653b\u51fb\u7c7b\u5996\u672f\uff0c\u5e76\u64c5\u957f\u5404\u79cd\u9b45\u60d1\u4eba\u5fc3\u4e4b\u90aa\u672f\u3002"}};
	/**
	 * Only two prompts, so any index into this array must be 0 or 1.
	 */
	String[] strSC = {"\u662f\u5426\u786e\u8ba4\u56de\u57ce\uff1f",
			"\u672c\u6b21\u5bfb\u8def\u5c06\u4f1a\u79bb\u5f00\u5f53\u524d\u526f\u672c\uff0c\u662f\u5426\u786e\u8ba4\uff1f"};
	byte scInfoIndex = 0;
	byte scInfoType = 0;
	int jionIndex = 0;
	public String bet_three_str = "\u63d0\u793a:\u9009\u62e9\u4e0b\u6ce8\u540e,\u70b9\u51fb\u3010\u5f00\u59cb\u3011\u952e\u5f00\u59cb\u6e38\u620f;\u4e09\u56fe\u6848\u4e0d\u4e00\u6837,\u4e0d\u9000\u8fd8\u4e0b\u6ce8\u7684\u94bb\u77f3;\u4e24\u4e2a\u56fe\u6848\u4e00\u6837,\u9000\u8fd8\u4e0b\u6ce8\u7684\u94bb\u77f3;\u4e09\u4e2a\u56fe\u6848\u4e00\u6837,\u83b7\u5f97\u6240\u5bf9\u5e94\u56fe\u7247\u76f8\u5e94\u500d\u6570\u7684\u94bb\u77f3!";
	/*******************************************/
	
	public Image[] bet_three_pmArr = new Image[4];
	public Image[] bet_three_picArr = new Image[10];
	/**
	 * Labels match bet_three_picArr by index, so both arrays must keep 10 entries in the same
	 * order.
	 */
	
	public String[] bet_three_picStr = {"2\u500d", "3\u500d", "4\u500d", "5\u500d", "6\u500d", "10\u500d", "15\u500d",
			"20\u500d", "30\u500d", "50\u500d"};
         // 当前剩余钻石
	
	
	private int picY = 0;
	private int oldPicY = 0;
	public boolean startGame = false;
	public Random r = new Random();
	private int[] randomNum = new int[3];
	/**
	 * Ten entries, the same count as the images in bet_three_picArr and the multipliers in
	 * bet_three_picStr.
	 */
	private int[] reasultNum = {390, 391, 392, 393, 394, 395, 396, 397, 398, 399};
	public int[] reasultThree = new int[3];
	private int timeNow = 0;
	private int keepTime = 0;
	private int speed = 0;
	private int a_Speed = 0;
	private int maxSpeed = 0;
	public boolean initStartGame = false;
	public String bet_rec_str = "\u4e0a\u9762\u662f\u4f60\u8fd9\u671f\u6240\u4e0b\u6ce8\u7684\u6570\u5b57\uff0c\u6bcf\u4eba\u6bcf\u671f\u6700\u591a\u4e0b\u6ce820\u6ce8\uff01";
	public int m_b_X_600400 = 0;
	public int m_b_Y_400400 = 0;
	/**
	 * Read only by the cleanup for status 123.
	 */
	
	//子菜单项
	

    /**
     * 0 means no overlay, 1 the confirm popup, and 2 the enlarged goods image.
     */


    /**
     * 0 shows only the panel and grid; 1 to 17 add a popup on top; 5 and 6 add nothing.
     */

	/**
	 * 当前游戏菜单子状态
	 * */
	
	/**
	 * 0 means browsing the grid, 1 means the quantity popup is open, 2 means lookGoodsiImage is
	 * shown. In state 2 any tap returns to 0.
	 */
	//背景
	public int gameMenuSubStatus = 0;
	public Image[] common_text = null;
	public Image[] bh_info_text = null;
	public Image[] bh_war_text = null;
    /**
     * Grid cell 0 to 5 that gets the selected background; -1 selects none.
     */

	/**
	 * 子菜单选择
	 * */
	//炼器阶段相应的背包物品
	
	public int gameSelectIndex = -1;
    /**
     * Button 0 to 4 shown selected in sub-status 3; -1 selects none.
     */

	/**
	 * Selection in the right-hand slots: 0 is the master slot and 1 to 3 are the apprentice slots.
	 * -1 means none.
	 */
	// 游戏菜单的子状态
	
	public int gameSelectIndex1 = -1;
	public String[] nines = {"\u79c1\u804a", "\u52a0\u597d\u53cb", "\u7ec4\u961f", "\u62dc\u5e08", "\u6536\u5f92",
			"\u4ea4\u6613", "\u67e5\u770b", "\u8fd4\u56de", "\u8fd4\u56de"};
	
	//当前图片是否被检测到有拖动的动作
	
	public boolean isDragged = false;
	//当前被拖动到的物体的信息
	
	public Goods DraggedGoods = null;
	//被拖动物品的图片
	
	public Image DraggedImg = null;
    /**
     * Hash of the last confirm text whose line count was measured; -1 means nothing has been
     * measured yet.
     */

	/**
	 * Hash of the title last wrapped into cutString3. It is compared each frame to decide whether
	 * to rewrap.
	 */
	//购买何出售标记
	
	
	/**
	 * -1 means no hash is remembered; igClear puts it back to -1.
	 */
	public int oldhashcode = -1;
	public Image temp = null;
	public Image temp1 = null;
	public Image charu = null;
//插入框
	public Image duihuakuang = null;
//对话框
	public Image fasong = null;
//发送框
	public Image biaoqingdikuang = null;
 //表情底框
	public Image trangle_right = null;
 //表情三角
	public Image trangle_left = null;
  //表情三角
    /**
     * First emoji index shown, inclusive; biaoqing_end is exclusive, so the defaults show eight
     * icons, 0 to 7.
     */
	public int biaoqing_start = 0;
	public int biaoqing_end = 8;
	public String palyName = "";
	public String message = "";
	public String playerChatID = "";
    /**
     * Popup text, with "|" separating display lines. It is rebuilt after every quantity change.
     */

	/**
	 * Message text shown by the confirm popup.
	 */
	 // 0 1 2
	//二级菜单状态
	 
	
	/**
	 * Text of the pending confirm prompt; it is always filled in before switching to a state that
	 * shows a confirm dialog (2, 3, 5, 8).
	 */
	
	public String sellOrbuy = "";
	public boolean ifBiwu = true;
	public String myselfBank = "";
//当前界面状态

	//前次哈希吗
	
	public int UI_height = 1;
	/**
	 * Sub-page and scroll state saved for statuses 1006 and 1039; -1 means nothing saved.
	 */
	
	public int gameMenuSubStatusTemp = -1;
	// scroll state of the ac and ac1 lists, restored when leaving the skill views
	
	public int oldV_Y = 0;
	public int oldLineIndex = 0;
	public int oldV_Y_ac1 = 0;
	public int oldLineIndex_ac1 = 0;
	/**
	 * Frame counter that drives the ogmType 2 countdown.
	 */
	
	public int time = 0;
	
	//客栈家具
	
	public boolean isJiaju34097=false;
	// menu states that have been opened
	
	/**
	 * Holds statuses as Integer objects; clearUIs casts every element, so adding anything else
	 * makes that cast fail.
	 */
	private Vector uis=new Vector();
	public boolean isfromTrans = false;
	public int skillIndex = 0;
	public int skillIndex1 = 0;
	public short[] equipNot = null;
	int equipImgX = 0;
	int equipImgY = 0;
	//当前检测到的Goods
	
	/**
	 * The description loop below declares its own local goods, so this field is not written by
	 * this method.
	 */
	
	public Goods goods = null;
 // 点住的背包的物品

	
	public int setType = -1;
	String qushiba = "";
	
	/**
	 * Only stores the canvas and game references; no image is loaded here.
	 */
	GameUI(MainCanvas c,MainGame the){
		igMainCanvas = c;
		igMainGame = the;
	}


	/**
	 * Returns from the current UI to the one under it on the stack. A popped -1 means the main
	 * screen: every stacked UI is cleared and the stack emptied. With an empty stack only the
	 * current UI is cleared.
	 */
	public void backGameUI(){
		// Recorded before the pop, while igGameMenu still names the UI being left.
		iClearStatus = igGameMenu;
		// Leaving 54 writes the system messages; leaving 123 drops the dialog flag and the canvas
		// SCType.
		if(igGameMenu==54){
			igMainGame.writeSysMsg();
		}else if(igGameMenu==123){
			isdialogf=false;
			igMainCanvas.SCType=null;
		}

		if(arriStaus.length>0){
			int menustatus = arriStaus[arriStaus.length-1];
			// Pops by copying all but the last entry into an array one shorter; the length check
			// above keeps the new size from going negative.
			int _OldStatus[] = arriStaus;
			arriStaus = new int[_OldStatus.length-1];
			System.arraycopy(_OldStatus, 0, arriStaus, 0, arriStaus.length);
			//返回到主界面,就清空menu.
			if(menustatus==-1){
				igGameMenu = menustatus;
				igClear();
				// The remaining stacked statuses are cleared too, with iClearStatus set to each
				// one before its igClear call.
				for (int i = 0; i < arriStaus.length; i++) {
					iClearStatus=arriStaus[i];
					igClear();
				}
				// Emptied here as well, so after the -1 case isGameUI returns false.
				arriStaus = new int[0];
				oldFont_height = 1;
				return ;
			}
			// igInit runs before igGameMenu changes, so during igInit igGameMenu still holds the
			// UI being left.
			igInit(menustatus);
			igGameMenu = menustatus ;
		}else{
			arriStaus=new int[0];
			igClear();
		}
	}

	/**
	 * Opens to_Status and pushes old_Status, so a later backGameUI returns to old_Status; pushing
	 * -1 makes that return go to the main screen and clear everything. If igInit throws, the
	 * exception is printed and neither igGameMenu nor the stack changes. Each call grows the stack
	 * by one through a full copy.
	 */
	public void toGameUI(int to_Status,int old_Status){
		try {
			igInit(to_Status);
			igGameMenu = to_Status ;
			int _OldStatus[] = new int[arriStaus.length + 1];
			System.arraycopy(arriStaus, 0, _OldStatus, 0, arriStaus.length);
			_OldStatus[arriStaus.length] = old_Status;
			arriStaus = _OldStatus;
			_OldStatus = null;
			int[] statusCopy = _OldStatus;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * True while at least one UI opened through toGameUI has not been backed out of.
	 */
	public boolean isGameUI() {
		return (arriStaus.length > 0) ? true : false;
	}

	@Override
	public void igClear(){
		igMainCanvas.ac.clearClip();
		igMainCanvas.ac1.clearClip();
		igMainCanvas.ac2.clearClip();
		oldhashcode = -1;		
	}

	/**
	 * Releases every recorded status, then empties the list; an empty list does nothing.
	 */
	public void clearUIs(){
		
		for(int i=0;i<uis.size();i++){
			clearUI(((Integer)uis.elementAt(i)).intValue());
		}
		uis.clear();	
	}
	/**
	 * Frees the images held for one status. Unlisted statuses fall through to
	 * clearImage(icStatus). After the switch, shuzi1, guod and guon are always released, whatever
	 * the status.
	 */
	private void clearUI(int icStatus){
		switch (icStatus) {
		// All these statuses share the chat images.
		case -21:
		case -20:
		case -19:
		case -17:
		case -16:
		case -15:
		case -14:
		case -13:
		case -12:
		case 60:
			clearChatImage();
			break;
		case 37:
			clearImage(37);
			break;
		case 41:
			clearImage(41);
			break;
		case 46:
			clearImage(46);
			break;
		case 49:
			clearImage(49);
			if(common_text != null){
				for(int i=0; i<common_text.length; i++){
					if(common_text[i]!=null){
						common_text[i].clear();
					}
					common_text[i] = null;
				}
				common_text = null;
			}
			break;
		case 52:
			if(m_Shuzi!=null){
				m_Shuzi.clear();
			}
			m_Shuzi = null;
			clearImage(52);
			break;
		case 54:
			clearImage(54);
			break;
		case 76:
			clearImage(76);
			break;
		case 78:
			// Leaves gameSelectIndex at 1, not at its starting value of -1.
			gameSelectIndex = 1;
			clearImage(78);
			images_layout  = null;
		 	
			if(skillBotton!=null){
				for(int i=0;i<skillBotton.length;i++){
					if(null!= skillBotton[i]){
						skillBotton[i].clear();
						skillBotton[i] = null;
					}
				}
			}
			skillBotton = null;
			break;
		case 79:
		// These statuses share the button array and the reset of the en counters; v_goosd is
		// always emptied, igMainGame.v_temp only if it exists.
		case 83:
		case 84:
		case 85:
		case 101:
		case 115:
			clearImage(icStatus);
			if(m_MyBotton!=null){
				for(int i=0;i<m_MyBotton.length;i++){
					if(null!= m_MyBotton[i]){
						m_MyBotton[i].clear();
						m_MyBotton[i] = null;
					}
				}
			}
			m_MyBotton=null;
			s_en="";
			timeH="";
			i_fy = 0;
			b_cgl=0;
			i_en_nummax1=0;
			i_en_nummax2=0;
			i_en_nummax=0;
			i_en_stat=0;
			i_en_id=0;
			i_en_id1=0;
			sh_en_imgid1=0;
			sh_en_imgid=0;
			i_en_num=0;
			v_goosd.removeAllElements();
			if(igMainGame.v_temp!=null){
				igMainGame.v_temp.removeAllElements();
			}
			break;
		case 81:
		// 81 releases the same images as 123.
		case 123:
			clearImage(123);
			break;
		case 1000:
			clearImage(1000);
			break;
		case 1027:
			// 1027 holds only the two side images and does not call clearImage.
			if(l_Image!=null){
				l_Image.clear();
			}
			l_Image=null;
			if(r_Image!=null){
				r_Image.clear();
			}
			r_Image=null;
			break;
		case 1028:
			// Every field below ends up null whether or not it held an image, so later null checks
			// see it as unloaded.
			clearImage(icStatus);
			if(icon_biwu!=null){
				icon_biwu.clear();
			}
			icon_biwu = null;
			if(icon_duobao !=null){
				icon_duobao.clear();
			}
			icon_duobao = null;
			if(icon_duobao_un!=null){
				icon_duobao_un.clear();
			}
			icon_duobao_un = null;
			if(icon_biwu_un!=null){
				icon_biwu_un.clear();
			}
			icon_biwu_un = null;
			if(string_biwu!=null){
				string_biwu.clear();
			}
			string_biwu = null;
			if(string_duobao!=null){
				string_duobao.clear();
			}
			string_duobao = null;
			if(duishou!=null){
				duishou.clear();
			}
			duishou = null;
			if(k_xiuwei!=null){
				k_xiuwei.clear();
			}
			k_xiuwei = null;
			if(duobaobujian!=null){
				duobaobujian.clear();
			}
			duobaobujian = null;
			if(duobaoshouhu!=null){
				duobaoshouhu.clear();
			}
			duobaoshouhu = null;
			if(duobaoduobao!=null){
				duobaoduobao.clear();
			}
			duobaoduobao = null;
			if(duobaoshuxing!=null){
				duobaoshuxing.clear();
			}
			duobaoshuxing = null;
			if(duobaoshuxingchakan!=null){
				duobaoshuxingchakan.clear();
			}
			duobaoshuxingchakan = null;
			if(frame_unselect!=null){
				frame_unselect.clear();
			}
			frame_unselect = null;
			if(frame_select!=null){
				frame_select.clear();
			}
			frame_select = null;
			if(k_roubo!=null){
				k_roubo.clear();
			}
			k_roubo = null;
			if(roubo!=null){
				roubo.clear();
			}
			roubo = null;
			if(miji!=null){
				miji.clear();
			}
			miji = null;
			if(close!=null){
				close.clear();
			}
			close = null;
			if(fabaolist!=null){
				fabaolist.clear();
			}
			fabaolist = null;
			if(duobaoshuxingchakan!=null){
				duobaoshuxingchakan.clear();
			}
			duobaoshuxingchakan = null;
			img_String = null;
			break;
		case 1038:
			clearImage(1038);
			break;
		case 1048:
			clearImage(1048);
			break;
		case 1052:
			clearImage(1052);
			break;
		case 1053:
			clearImage(1053);
			break;
		case 1058:
			clearImage(1058);
			break;
		case 1060:
			clearImage(1060);
			break;
		case 1064:
			clearImage(1064);
			break;
		default:
			clearImage(icStatus);
			break;
		}
		// Runs for every status, after the case-specific release.
		if(igMainCanvas.shuzi1!=null){
			igMainCanvas.shuzi1.clear();
			igMainCanvas.shuzi1=null;
		}
		if(guod!=null){
			guod.clear();
		}
		guod=null;
		if(guon!=null){
			guon.clear();
		}
		guon=null;
	}

    /**
     * Called for each repaint; draws only the screen for igGameMenu. An unlisted menu value draws
     * nothing past the optional backdrop.
     */
    @Override
    public void igDisplays() {
        // The dimmed backdrop is skipped while isTiShi is above zero, while the popup reports
        // isGameUI(), and for menus 55 and 1049, so those screens draw over whatever is already
        // there.
        if((igMainCanvas.isTiShi<=0)&&(igGameMenu!=55)&&!igMainCanvas.gamePlaying.gamePopUp.isGameUI()&& (igGameMenu!=1049))
        {
            igMainCanvas.gamePlaying.gamemiss.drawDankBk();
        }
        
        // The clip is reset to the full screen before every state because states such as 1052
        // narrow it and leave it narrowed. States that never call setClip themselves rely on this
        // reset.
        GameUI.graphics.setClip(0, 0, ScreenWidth, ScreenHeight);
        switch (igGameMenu)
        {
            case -30:
            {
                GameUI.graphics.setClip(0, 0, ScreenWidth, ScreenHeight);
                GameUI.graphics.drawImage(ui_back,  m_b_X_0, m_b_Y_0,0);
                drawBag(GameUI.graphics);
            }
            break;
            case -17:
            {
                GameUI.graphics.setClip(0, 0, ScreenWidth, ScreenHeight);
                doDrawChatSet(GameUI.graphics);
                // The clip is reset again after the chat panel because doDrawXia takes no Graphics
                // argument and gets no clip of its own. The chat states -17 to -12 and 60 all
                // follow this order.
                GameUI.graphics.setClip(0, 0, ScreenWidth, ScreenHeight);
                doDrawXia();
            }
            break;
            case -16:
            {
                GameUI.graphics.setClip(0, 0, ScreenWidth, ScreenHeight);
                doDrawChatSystem(GameUI.graphics);
                GameUI.graphics.setClip(0, 0, ScreenWidth, ScreenHeight);
                doDrawXia();
            }
            break;
            case -15:
            {
                GameUI.graphics.setClip(0, 0, ScreenWidth, ScreenHeight);
                doDrawChatMember(GameUI.graphics);
                GameUI.graphics.setClip(0, 0, ScreenWidth, ScreenHeight);
                doDrawXia();
            }
            break;
            case -14:
            {
                GameUI.graphics.setClip(0, 0, ScreenWidth, ScreenHeight);
                doDrawChatTeam(GameUI.graphics);
                GameUI.graphics.setClip(0, 0, ScreenWidth, ScreenHeight);
                doDrawXia();
            }
            break;
            case -13:
            {
                GameUI.graphics.setClip(0, 0, ScreenWidth, ScreenHeight);
                doDrawChatWorld(GameUI.graphics);
                GameUI.graphics.setClip(0, 0, ScreenWidth, ScreenHeight);
                doDrawXia();
            }
            break;
            // Menus -12 and 60 show the same chat view.
            case -12:
            case 60:
            {
                GameUI.graphics.setClip(0, 0, ScreenWidth, ScreenHeight);
                doDrawChatAll(GameUI.graphics);
                GameUI.graphics.setClip(0, 0, ScreenWidth, ScreenHeight);
                doDrawXia();
            }
            break;
            case 37:
            {
                drawCook(GameUI.graphics);
            }
            break;
            case 41:
            {
                drawRwHelp(GameUI.graphics);
            }
            break;
            case 46:
            {
                GameUI.graphics.setClip(0, 0, ScreenWidth, ScreenHeight);
                GameUI.graphics.drawImage(ui_back,  m_b_X_0, m_b_Y_0,0);
                this.drawPlayerEquip(GameUI.graphics,this.igMainCanvas.playerMember);
            }
            break;
            case 47:
            {
                drawBangHui(GameUI.graphics);
            }
            break;
            case 48:
            {
                drawFriend(GameUI.graphics);
            }
            break;
            case 49:
            {
                this.drawProp(GameUI.graphics);
            }
            break;
            case 52:
            {
                GameUI.graphics.setClip(0, 0, ScreenWidth, ScreenHeight);
                GameUI.graphics.drawImage(ui_back,  m_b_X_0, m_b_Y_0,0);
                drawBag(GameUI.graphics);
            }
            break;
            case 53:
            case 111:
            {
                GameUI.graphics.setClip(0, 0, ScreenWidth, ScreenHeight);
                GameUI.graphics.drawImage(ui_back,  m_b_X_0, m_b_Y_0,0);
                drawShangcheng(GameUI.graphics);
            }
            break;
            case 54:
            {
                drawYj(GameUI.graphics);
            }
            break;
            case 57:
            {
                drawBank(GameUI.graphics);
            }
            break;
            case 76:
            {
                this.drawHc(GameUI.graphics);
            }
            break;
            case 77:
            {
                this.drawMessage(GameUI.graphics);
            }
            break;
            case 78:
            {
                drawGameSkill(GameUI.graphics);
            }
            break;
            case 79:
            case 83:
            case 84:
            case 85:
            case 101:
            case 115:
            {
                drawGaiLiang(GameUI.graphics);
            }
            break;
            case 80:
            {
                drawMaster(GameUI.graphics);
            }
            break;
            case 81:
            {
                drawDie(GameUI.graphics);
            }
            break;
            case 97:
            {
                drawZhenFa(GameUI.graphics);
            }
            break;
            case 106:
            {
                drawChouRen(GameUI.graphics);
            }
            break;
            case 118:
            {
                this.drawPet(GameUI.graphics);
            }
            break;
            case 123:
            {
                drawNPCDialog(GameUI.graphics);
            }
            break;
            case 1000:
            {
                this.drawBuy(GameUI.graphics);
            }
            break;
            case 1004:
            {
                drawLoginBonus(GameUI.graphics);
                // This runs once per repaint while 1004 is shown, so igGameValues counts frames
                // spent on this screen.
                this.igGameValues++;
                //進行動畫效果
                igMainCanvas.gamePlaying.gamemiss.drawXaioGuo((ScreenWidth-igMainCanvas.gamePlaying.gamemiss.xiaoguo[0].getWidth() )/2, (ScreenHeight-igMainCanvas.gamePlaying.gameui.ui_Images[0].getHeight())/2+165+69 );
            }
            break;
            case 1005:
            {
                drawCouple(GameUI.graphics);
            }
            break;
            case 1006:
            {
                drawSearch(GameUI.graphics);
            }
            break;
            case 1024:
            {
                GameUI.graphics.setClip(0, 0, ScreenWidth, ScreenHeight);
                GameUI.graphics.drawImage(ui_back,  m_b_X_0, m_b_Y_0,0);
                drawBag(GameUI.graphics);
                drawKuaijie(GameUI.graphics);
            }
            break;
            case 1028:
            {
                GameUI.graphics.setClip(0, 0, ScreenWidth, ScreenHeight);
                // Anchor 3 centres ui_back on the screen midpoint, unlike the anchor-0 draws at
                // m_b_X_0, m_b_Y_0.
                GameUI.graphics.drawImage(ui_back, ScreenWidth >> 1, ScreenHeight >> 1, 3);
                this.drawMenuBg(GameUI.graphics);
                // A sub status of 4 or more replaces the left and right panes with a single view.
                if(this.gameMenuSubStatus>=4)
                {
                    this.drawBiWuBujian(GameUI.graphics);
                }
                else
                {
                    this.drawBiwuLeft(GameUI.graphics);
                    this.drawBiWuRight(GameUI.graphics);
                }
            }
            break;
            case 1029:
            {
                drawHomeFriend(GameUI.graphics);
            }
            break;
            case 1030:
            {
                GameUI.graphics.setClip(0, 0, ScreenWidth, ScreenHeight);
                GameUI.graphics.drawImage(ui_back,  m_b_X_0, m_b_Y_0,0);
                this.drawSnsCangku(GameUI.graphics);
            }
            break;
            case 1036:
            {
                GameUI.graphics.setClip(0, 0, ScreenWidth, ScreenHeight);
                GameUI.graphics.drawImage(ui_back,  m_b_X_0, m_b_Y_0,0);
                this.drawMMOCangku(GameUI.graphics);
            }
            break;
            case 1037:
            {
                drawShangDian(GameUI.graphics);
            }
            break;
            case 1038:
            {
                this.drawJoin(GameUI.graphics);
            }
            break;
            case 1039:
            {
                drawQQFriend(GameUI.graphics);
            }
            break;
            case 1045:
            {
                GameUI.graphics.setClip(0, 0, ScreenWidth, ScreenHeight);
                GameUI.graphics.drawImage(ui_back,  m_b_X_0, m_b_Y_0,0);
                this.drawSnsGuoShi(GameUI.graphics);
            }
            break;
            case 1047:
            {
                this.drawGMhelp(GameUI.graphics);
            }
            break;
            case 1048:
            {
                this.drawSale(GameUI.graphics);
            }
            break;
            case 1049:
            {
                drawKetingJiaju(GameUI.graphics);
            }
            break;
            case 1052:
            {
                GameUI.graphics.setClip(0, 0, ScreenWidth, ScreenHeight);
                GameUI.graphics.drawImage(ui_back,  m_b_X_0, m_b_Y_0,0);
                // From here on, drawing is confined to the m_b_ box. The clip stays narrowed until
                // the next reset.
                GameUI.graphics.setClip(m_b_X_0, m_b_Y_0, m_b_W_0, m_b_H_0);
                GameUI.graphics.setColor(0);
                // Anchor 17 centres the image horizontally on x, with its top edge at y.
                GameUI.graphics.drawImage(ui_Images[5], igMainCanvas.ac.clip_X + igMainCanvas.ac.select.getWidth() / 2, m_b_Y_0 + 40, 17);
                // the title images sit further right on wide screens
                if(ScreenWidth > 480)
                {
                    // The shift binds looser than the minus, so this is (ScreenWidth - backWidth)
                    // / 2. Example: 800 - 600 gives 100, plus 290 gives 390.
                    GameUI.graphics.drawImage(ui_Images[2], (ScreenWidth - ui_back.getWidth() >> 1) + 300 - 10,
                            (ScreenHeight - ui_back.getHeight() >> 1) + 32 + 10, 0);
                    // ui_Images[3] is right-aligned with ui_Images[2] and sits 5 px below it.
                    GameUI.graphics.drawImage(ui_Images[3],
                            (ScreenWidth - ui_back.getWidth() >> 1) + 300 - 10 + ui_Images[2].getWidth() - ui_Images[3].getWidth(),
                            (ScreenHeight - ui_back.getHeight() >> 1) + 32 + 10 + ui_Images[2].getHeight() + 5, 0);
                }
                else
                {
                    GameUI.graphics.drawImage(ui_Images[2], (ScreenWidth - ui_back.getWidth() >> 1) + 240 - 10,
                            (ScreenHeight - ui_back.getHeight() >> 1) + 32 + 10, 0);
                    GameUI.graphics.drawImage(ui_Images[3],
                            (ScreenWidth - ui_back.getWidth() >> 1) + 240 - 10 + ui_Images[2].getWidth() - ui_Images[3].getWidth(),
                            (ScreenHeight - ui_back.getHeight() >> 1) + 32 + 10 + ui_Images[2].getHeight() + 5, 0);
                }
                igMainCanvas.ac.drawVerticalFrame(GameUI.graphics, igMainCanvas.cmdDatas, igGameMenu);
                // The common list is drawn only when there is at least one command.
                if(igMainCanvas.cmdDatas.size() > 0)
                {
                    igMainCanvas.ac1.drawCommonVector(GameUI.graphics, igMainCanvas.commonV, igGameMenu);
                }
                // three tabs; the selected one uses the highlighted image
                for(int i = 0; i < 3; i++)
                {
                    if(e_select_index == i)
                    {
                        // Each images_layout row holds x, y, width and height. Tab i is drawn
                        // height*i lower, cut from its strip at x offset width*i. Example: width
                        // 60, height 40, i = 2 gives a 80 px drop and a source x of 120.
                        igMainCanvas.drawClipImage(GameUI.graphics, images_layout[7][0],
                                images_layout[7][1] + images_layout[7][3] * i, images_layout[7][2], images_layout[7][3],
                                images_layout[7][2] * i, 0, ui_Images[7]);
                    }
                    else
                    {
                        igMainCanvas.drawClipImage(GameUI.graphics, images_layout[6][0],
                                images_layout[6][1] + images_layout[6][3] * i, images_layout[6][2], images_layout[6][3],
                                images_layout[6][2] * i, 0, ui_Images[6]);
                    }
                }
            }
            break;
            case 1053:
            {
                this.drawNearFriends(GameUI.graphics);
            }
            break;
            case 1058:
            {
                this.drawThree(GameUI.graphics);
            }
            break;
            case 1060:
            {
                this.drawRecord(GameUI.graphics);
            }
            break;
            case 1061:
            {
                this.drawReceive(GameUI.graphics);
            }
            break;
            case 1062:
            {
                drawDiamond(GameUI.graphics);
            }
            break;
            case 1064:
            {
                // guild member list
                GameUI.graphics.setClip(0, 0, ScreenWidth, ScreenHeight);
                GameUI.graphics.drawImage(ui_back, ScreenWidth >> 1, ScreenHeight >> 1, 3);
                GameUI.graphics.setColor(0);
                // The title is centred horizontally by its measured width. It is placed one font
                // height below the top of the centred ui_back.
                GameUI.graphics.drawString("\u5e2e\u6d3e\u961f\u5458",
                        (ScreenWidth - GameUI.graphics.getFont().stringWidth("\u5e2e\u6d3e\u961f\u5458")) / 2,
                        (ScreenHeight - ui_back.getHeight()) / 2 + GameUI.graphics.getFont().getHeight(), 0);
                igMainCanvas.ac.drawVerticalFrame(GameUI.graphics, igMainCanvas.cmdDatas, igGameMenu);
            }
            break;
            case 1065:
            {
                drawZiDongDaGuai(GameUI.graphics);
            }
            break;
            case 1066:
            {
                drawSiWang(GameUI.graphics);
            }
            break;
            case 1067:
            {
                drawPVEtiaozhan(GameUI.graphics);
            }
            break;
            default:
            break;
        }
    }
	

	public void igInit(int menuStatus) {

		// Each status is recorded once; Vector.indexOf compares Integer values with equals, so
		// reopening a menu adds no duplicate.
		if (uis.indexOf(Integer.valueOf(menuStatus)) == -1) {
			uis.add(Integer.valueOf(menuStatus));
		}

		if (igGameMenu != -1) {
			// iClearStatus is set before igClear runs, so during that call it holds the status of
			// the menu being left rather than the one being opened.
			iClearStatus = igGameMenu;
			igClear();
		}



		if (ui_back == null) {

			// ui_back is loaded only once and then kept across menus, so a resize done in one case
			// still applies when a later menu opens.
			ui_back = Image.createImage("/ui_bg_001.png");//背景需要适配:不要办法只能拉伸
			if (ScreenWidth > 480) {
				ui_back = Image.resizeImage(ui_back, 600,400);
			}
		}

		m_b_W_0 = ui_back.getWidth();
		m_b_H_0 = ui_back.getHeight();


		m_b_X_0 = (ScreenWidth - m_b_W_0) / 2;
		m_b_Y_0 = (ScreenHeight - m_b_H_0) / 2;


		switch (menuStatus) {
		
		
		case 41://任务
			initRwImage(menuStatus);
			break;
			
		case 106://比武
			
			
			icon_biwu=Image.createImage("/icon_biwu.png");
			icon_duobao=Image.createImage("/icon_duobao.png");
			icon_duobao_un=Image.createImage("/icon_duobao_un");
			icon_biwu_un=Image.createImage("/icon_biwu_un");
			string_biwu=Image.createImage("/string_biwu.png");
			string_duobao=Image.createImage("/string_duobao.png");
			duishou=Image.createImage("/duishou.png");
			k_xiuwei=Image.createImage("/k_xiuwei.png");
			duobaobujian=Image.createImage("/duobao_bujian");
			duobaoshouhu=Image.createImage("/duobao_shouhu");
			duobaoduobao=Image.createImage("/duobao_duobao");
			duobaoshuxing=Image.createImage("/duobao_shuxing");
			duobaoshuxingchakan=Image.createImage("/bh_gonggao_bg.png");
			k_roubo=Image.resizeImage(Image.createImage("/bjdimian.png"), 294, 86);
			roubo=Image.createImage("/roubo.png");
			miji=Image.createImage("/miji.png");
			
			m_b_W_0 = ui_back.getWidth();
			m_b_H_0 = ui_back.getHeight();
			m_b_X_0 = (ScreenWidth - m_b_W_0) / 2;
			m_b_Y_0 = (ScreenHeight - m_b_H_0) / 2;
			gotoGameStatus(0, 0, 0);	

			img_String = new String[] { "lock", "lock_people","biwu","duobao","cr_title","f_i_image_004","f_i_image_005","g_s_points_02","g_s_points_03" };

			// Each ui_Images index follows the position of its name in img_String.
			initUIImage(img_String);

			images_layout = new int[ui_Images.length][4];
			for (int i = 0; i < ui_Images.length; i++) {
				images_layout[i][2] = ui_Images[i].getWidth();
				images_layout[i][3] = ui_Images[i].getHeight();
			}

			// 边框图片
			frame_unselect = ui_Images[5];
			// These two frames are indices 5 and 6 of the list above.
			frame_select = ui_Images[6];
			
			if (ScreenWidth > 480) {
				// 边框图片
				frame_unselect = Image.resizeImage(frame_unselect, frame_unselect.getWidth() * 5 / 4, frame_unselect.getHeight());
				frame_select = Image.resizeImage(frame_select, frame_select.getWidth() * 5 / 4, frame_select.getHeight());
				
				
				g_s_points_02=resizeImage(ui_Images[7], 0);
				g_s_points_03=resizeImage(ui_Images[8], 0);	
				
				duobaoshuxingchakan=Image.resizeImage(duobaoshuxingchakan, 350, 280);

			}else {
				g_s_points_02=ui_Images[7];//上下箭头
				g_s_points_03=ui_Images[8];
				duobaoshuxingchakan=Image.resizeImage(duobaoshuxingchakan, 300, 250);
			}
			
			int clip_width = 338, clip_height = 192;
				
			if (ScreenWidth > 480) {
				// The wide clip is 338 * 5 / 4 = 422 by 192 * 5 / 4 + 30 = 270.
				igMainCanvas.ac.init(m_b_X_0+92, m_b_Y_0+51,
						clip_width * 5 / 4,
						clip_height * 5 / 4+30, menuStatus);
			} else {
				igMainCanvas.ac.init(m_b_X_0+92, m_b_Y_0+51,
						clip_width, clip_height, 106);
			}
			break;
			
		case 81:
			gotoGameStatus(0, 0, 0);
			int bgw=480,bwh=350;
			if (ScreenWidth == 480) {
				bgw=380;bwh=300;
			}
			// The background is 380x300 only at exactly 480 width and 480x350 on every other
			// width.
			resizeBG=Image.resizeImage(igMainCanvas.dikuangimg, bgw, bwh);
			img_String = new String[] { "close", "frame1", "frame2", "buy_signr" };
			initUIImage(img_String);
			int w 	= resizeBG.getWidth(),
					h 	= resizeBG.getHeight(),
					sx 	= (ScreenWidth - w) / 2,
					sy 	= (ScreenHeight - h) / 2;
			// 边框图片
			frame_unselect = Image.resizeImage(ui_Images[1], w-34, ui_Images[1].getHeight());
			frame_select = Image.resizeImage(ui_Images[2], w-20, ui_Images[2].getHeight());
			dialogH=95;
			// The option list starts below the 53 px header, the 95 px dialog and a 10 px gap. At
			// 300 px height that leaves 300 - 158 - 15 = 127.
			igMainCanvas.ac.init(sx + 10, sy + 53 + dialogH+ 10, w - 20, h - (dialogH +  53+ 10) - 15, menuStatus);
			String money,dlg;
			// dieType 0 quotes the price in 游戏币 and any other value in 摩卡币; '|' separates the
			// dialog lines.
			if (igMainGame.dieType==0) {
				money="("+igMainGame.dieMoney+"游戏币)";
				dlg="您已阵亡！！！|[原地复活]满状态、无任何损失！需要花费"+money+"|[回城复活] 将损失"+igMainGame.dieEXP+"经验|";
			} else {
				money="("+igMainGame.dieMoney+"摩卡币)";
				dlg="您已阵亡！！！|[原地复活]满状态、无任何损失！需要花费"+money+"|[回城复活] 将损失"+igMainGame.dieEXP+"经验|";
			}
			String[] sss=new String[]{"原地复活"+money,"回城复活"};
			addMenuTitle(sss,igMainGame.killerName+"杀死了您",dlg);
			break;
		case 1048://出售
			initSale(menuStatus);
			break;
		case 1037://商城
			m_b_W_0 = ui_back.getWidth();
			m_b_H_0 = ui_back.getHeight();
			m_b_X_0 = (ScreenWidth - m_b_W_0) / 2;
			m_b_Y_0 = (ScreenHeight - m_b_H_0) / 2;
			gameMenuSubStatus = 0;
			e_select_index=0;//当前选中装备
			pointMove_Y=0;
			img_String = new String[] { "sc_title","b_i_002", "b_i_003", "b_i_004","sc_text","sc_buy","bh_gonggao_bg","p_e_003","sc_compare","sc_recharge" }; 
			initUIImage(img_String);
			if (ScreenWidth > 480) {
				ui_Images[1]=Image.resizeImage(ui_Images[1], 65, 65);
				ui_Images[7]=Image.resizeImage(ui_Images[7], 65, 65);
				box_Clip_W = 290;
				box_Clip_H = 213;
				ui_Images[6] = Image.resizeImage(ui_Images[6], 210, 260);
			} else {
				ui_Images[1]=Image.resizeImage(ui_Images[1], 47, 47);
				ui_Images[7]=Image.resizeImage(ui_Images[7], 47, 47);
				ui_Images[6] = Image.resizeImage(ui_Images[6], ui_Images[6].getWidth()-15, ui_Images[6].getHeight());
			}
			igMainCanvas.ac1.initGrid(m_b_X_0+75, m_b_Y_0+75,
					box_Clip_W, box_Clip_H,
					ui_Images[1].getWidth(),
					ui_Images[1].getHeight(), 7,
					7,
					igMainCanvas.gameHome.Goods.size());
			//物品描述info
			if(igMainCanvas.gameHome.Goods.size()>0){
				// Describes the ac1 item chosen by initGrid, and only when Goods is non-empty;
				// fields are joined with '|'.
				String s=((Goods) igMainCanvas.gameHome.Goods.elementAt(igMainCanvas.ac1.e_select_index)).EquipName+"|"+
					((Goods) igMainCanvas.gameHome.Goods.elementAt(igMainCanvas.ac1.e_select_index)).EquipDescribe+"|"+
					"单价：<2"+((Goods) igMainCanvas.gameHome.Goods.elementAt(igMainCanvas.ac1.e_select_index)).Price+">";
				igMainCanvas.payPre = 0;
				igMainCanvas.commonString = igMainCanvas.addStrbuffer_1(s, ui_Images[6].getWidth() - 28);
			}		
			Image tempImg0=Image.createImage("/wupism.png");//物品描述
			// The title image is centred horizontally and placed half above the panel's top edge
			// (y = -height / 2). The source image is cleared once it has been drawn in.
			ui_Images[6]=Image.InDawImage(ui_Images[6], tempImg0, ui_Images[6].getWidth()/2-tempImg0.getWidth()/2, 0-tempImg0.getHeight()/2);
			tempImg0.clear();
			break;
		case 49:
			gotoGameStatus(0, 0, 0);
			gameSelectIndex = 0;
			pointMove_Y = 0;
			m_b_W_0 = ui_back.getWidth();
			m_b_H_0 = ui_back.getHeight();
			m_b_X_0 = (ScreenWidth - m_b_W_0) / 2;
			m_b_Y_0 = (ScreenHeight - m_b_H_0) / 2;

			if (ScreenWidth > 480) {
				m_b_X_600400 = (m_b_W_0 - 480) / 2;
				m_b_Y_400400 = (m_b_Y_0 - 320) / 2;
			}

			img_String = new String[] { "prop_info", "prop_basic",
					"prop_text", "prop_exp1", "prop_exp2", "prop_unselect",
					"prop_select", "prop_text1", "prop_text2", "prop_text3",
					"prop_text4", "prop_text5", "prop_text6", "prop_fenpei",
					"prop_shuxd", "prop_zhanduo", "prop_wenzi1", "banlv" };

			initUIImage(img_String);
			common_text = new Image[23];
			// ui_Images[2] is cut into 13 equal columns and ui_Images[16] into 10, for 23 pieces
			// in all. A 260 px wide image 16 gives 26 px pieces, so common_text[16] starts at x =
			// 78.
			for (int i = 0; i < common_text.length; i++) {
				if (i < 13) {
					common_text[i] = Image.createImage(ui_Images[2], ui_Images[2].getWidth() * i / 13 + 0, 0,
							ui_Images[2].getWidth() / 13,
							ui_Images[2].getHeight(), 0);
				} else {
					common_text[i] = Image.createImage(ui_Images[16], (i - 13)
							* ui_Images[16].getWidth() / 10 + 0, 0,
							ui_Images[16].getWidth() / 10,
							ui_Images[16].getHeight(), 0);
				}
			}
			break;

		case GAME_CHAT_BAG:
		case 52:
			img_String = new String[] { "b_i_001", "b_i_002", "b_i_003", "b_i_004", "b_i_005", "b_i_006","bh_gonggao_bg","p_e_003","shuzi1" }; 
			initUIImage(img_String);
			e_select_index=0;//当前选中装备
			pointMove_Y=0;
			gameSelectIndex=0;
			bagdi	 = Image.resizeImage(ui_Images[1], 47, 47);
			bagxu	 = Image.resizeImage(ui_Images[7], 47, 47);
			box_Clip_W = 218;
			box_Clip_H = 163;
			if (ScreenWidth != 480) {
				// ScreenWidth != 480 is also true on screens narrower than 480, so they take the
				// 600x400 branch too; the stretched ui_back stays in the field for every later
				// menu.
				ui_back=Image.resizeImage(ui_back, 600, 400);
				bagdi	 = Image.resizeImage(ui_Images[1], 65, 65);
				bagxu	 = Image.resizeImage(ui_Images[7], 65, 65);
				box_Clip_W = 290;
				box_Clip_H = 213;
				ui_Images[6] = Image.resizeImage(ui_Images[6], 210, 260);
				ui_Images[2] = Image.resizeImage(ui_Images[2], 80, 80);
				ui_Images[3]=Image.resizeImage(ui_Images[3], 80, 80);
				ui_Images[4] = Image.resizeImage(ui_Images[4], 176, 22);
			}
			cell_W	 = bagdi.getWidth();
			cell_H	 = bagdi.getHeight();
			// The origin is recomputed after the possible ui_back resize; with a 600-wide
			// background on an 800-wide screen, m_b_X_0 = (800 - 600) / 2 = 100.
			m_b_W_0 = ui_back.getWidth();
			m_b_H_0 = ui_back.getHeight();
			
			m_b_X_0 = (ScreenWidth - m_b_W_0) / 2;
			m_b_Y_0 = (ScreenHeight - m_b_H_0) / 2;
			m_Shuzi=Image.createImage("/m_shuzi.png");
			igMainCanvas.commonString2=null;
			if (igMainGame.ogMember.HeroEquiment.size() > 0) {
				// The first equipped item is selected by default. Its description is requested
				// only while EquipDescribe is empty.
				igMainGame.bagGoods = (Goods) igMainGame.ogMember.HeroEquiment.elementAt(e_select_index);
				if (igMainGame.bagGoods.EquipDescribe.equals("")) {
					igMainGame.gameSendCmd(35032, false);// 获取物品描述
				}
			}
			Image tempImg=Image.createImage("/wupism.png");
			ui_Images[6]=Image.InDawImage(ui_Images[6], tempImg, ui_Images[6].getWidth()/2-tempImg.getWidth()/2, 0-tempImg.getHeight()/2);
			tempImg.clear();
			break;
    		
		case 1005:
			m_b_W_0 = ui_back.getWidth();
			m_b_H_0 = ui_back.getHeight();
			m_b_X_0 = (ScreenWidth - m_b_W_0) / 2;
			m_b_Y_0 = (ScreenHeight - m_b_H_0) / 2;
			gotoGameStatus(0, 0, 0);
			// UI初始化done
			break;
		case 1006:// 好友资料
		case 1039:// 仇人资料
			e_select_index = -1;
			m_b_W_0 = ui_back.getWidth();
			m_b_H_0 = ui_back.getHeight();
			m_b_X_0 = (ScreenWidth - m_b_W_0) / 2;
			m_b_Y_0 = (ScreenHeight - m_b_H_0) / 2;
			gotoGameStatus(0, 0, 0);
			// UI初始化done
			img_String = new String[] { "s_player_01", "s_player_02", "s_player_03", "f_select_001", "f_i_image_001", "f_i_image_002", "z_qinmi", "f_i_image_004", "f_i_image_005", "f_select_002", "xingbie", "rela_haoyou", "rela_chouren", };
			initUIImage(img_String);

			// 边框图片
			frame_unselect = ui_Images[7];
			frame_select = ui_Images[8];
			images_layout = new int[ui_Images.length][4];// 位置数组
			images_layout[0][0] =m_b_X_0+34;
			images_layout[0][1] =m_b_Y_0+28;
			images_layout[0][2] = ui_Images[0].getWidth();
			images_layout[0][3] = ui_Images[0].getHeight();
						
		
						
			images_layout[1][2] = ui_Images[1].getWidth();
			images_layout[1][3] = ui_Images[1].getHeight();
			images_layout[1][0] =m_b_X_0+(m_b_W_0-images_layout[1][2])/2;
			images_layout[1][1] =m_b_Y_0+69;
			
			images_layout[2][0] = images_layout[1][0]+images_layout[1][2]+12;
			images_layout[2][1] = images_layout[1][1];
			images_layout[2][2] = ui_Images[2].getWidth();
			images_layout[2][3] = ui_Images[2].getHeight();

			if (ScreenWidth > 480) {
				//动态大小
				// 边框图片
				frame_unselect = Image.resizeImage(frame_unselect, frame_unselect.getWidth()*5/4, frame_unselect.getHeight());
				frame_select = Image.resizeImage(frame_select, frame_select.getWidth()*5/4, frame_select.getHeight());
							
				igMainCanvas.ac.init(m_b_X_0+30, m_b_Y_0+70,
						406, 228,
						menuStatus);
			} else {
				igMainCanvas.ac.init(m_b_X_0+10, m_b_Y_0+70,
						325, 179,
						menuStatus);

			}
			// 回复上一个窗口状态 & 光标位置
			if (gameMenuSubStatusTemp > 0  && gameMenuSubStatusTemp < 2) {
				gameMenuSubStatus = gameMenuSubStatusTemp;// 当前页面展示
				igMainCanvas.ac.v_Y = oldV_Y;
				igMainCanvas.ac.lineIndex = oldLineIndex;

				gameMenuSubStatusTemp = 0;
				oldV_Y = 0;
				oldLineIndex = 0;
				
			}
			break;
		case 83:
			img_String = new String[] { "gl_000", "gl_001", "gl_002",
					"gl_003", "gl_004", "gl_l02", "gl_d02", "gl_dikuang",
					"gl_xekuang", "gl_nerokuang" };
			initUIImage(img_String);
			initGailiang();
			// m_MyBotton must already hold at least three entries here, filled by initGailiang or
			// by an earlier 1024 init; otherwise this line throws.
			m_MyBotton[1].s="钻头";
			gameSelectIndex = 2;
			if (v_goosd.size() == 0) {
				igMainGame.gameInfo = "背包里没有装备";
				igMainCanvas.gamePlaying.gamePopUp.toGameUI(
						55, -1);
			}
			break;
		case 54:
			igMainGame.isMSG=-1;
			initYjImage(menuStatus);
			break;
		case 60:// 聊天
			loadChatImage();
			break;
		case 111:
			gotoGameStatus(0, 0, 0);
			igMainCanvas.payPre = 0;
			igMainCanvas.commonString = null;
			e_select_index=0;//当前选中装备
			pointMove_Y=0;
			img_String = new String[] { "t_xuanzhewupin", "b_shiyong", "b_i_002", "p_e_003","bh_gonggao_bg","b_cunru","b_quchu" }; 
			initUIImage(img_String);
			bagdi=ui_Images[2];
			bagxu=ui_Images[3];
			bagdi	 = Image.resizeImage(ui_Images[2], 47, 47);
			bagxu	 = Image.resizeImage(ui_Images[3], 47, 47);
			if (ScreenWidth != 480) {
				ui_Images[1]=resizeImage(ui_Images[1], 0);
				bagdi	 = Image.resizeImage(ui_Images[2], 65, 65);
				bagxu	 = Image.resizeImage(ui_Images[3], 65, 65);	
				box_Clip_W = 290;
				box_Clip_H = 213;
				ui_Images[4] = Image.resizeImage(ui_Images[4], 210, 260);
			} 
			cell_W	 = bagdi.getWidth();
			cell_H	 = bagdi.getHeight();
			m_b_W_0 = ui_back.getWidth();
			m_b_H_0 = ui_back.getHeight();
			m_b_X_0 = (ScreenWidth - m_b_W_0) / 2;
			m_b_Y_0 = (ScreenHeight - m_b_H_0) / 2;
			if (igMainCanvas.cmdDatas.size() > 0) {
				igMainGame.bagGoods = (Goods) igMainCanvas.cmdDatas
						.elementAt(e_select_index);
				if (igMainGame.bagGoods.EquipDescribe.equals("")) {
					igMainGame.gameSendCmd(35032, false);// 获取物品描述
				}
			}
			tempImg0=Image.createImage("/wupism.png");
			ui_Images[4]=Image.InDawImage(ui_Images[4], tempImg0, ui_Images[4].getWidth()/2-tempImg0.getWidth()/2, 0-tempImg0.getHeight()/2);
			tempImg0.clear();
			break;
		case 53:
		case 1036:// 商城购买
			gotoGameStatus(0, 0, 0);
			igMainCanvas.payPre = 0;
			e_select_index=0;//当前选中装备
			pointMove_Y=0;
			img_String = new String[] { "t_xuanzhewupin", "b_goumai", "b_i_002", "p_e_003","bh_gonggao_bg","b_cunru","b_quchu","sale_tuomai","b_yulan" }; 
			initUIImage(img_String);
			bagdi=ui_Images[2];
			bagxu=ui_Images[3];
			bagdi	 = Image.resizeImage(ui_Images[2], 47, 47);
			bagxu	 = Image.resizeImage(ui_Images[3], 47, 47);
			if (ScreenWidth != 480) {
				ui_Images[1]=resizeImage(ui_Images[1], 0);
				ui_Images[5]=resizeImage(ui_Images[5], 0);
				ui_Images[6]=resizeImage(ui_Images[6], 0);
				ui_Images[7]=resizeImage(ui_Images[7], 0);
				ui_Images[8]=resizeImage(ui_Images[8], 0);
		

				bagdi	 = Image.resizeImage(ui_Images[2], 65, 65);
				bagxu	 = Image.resizeImage(ui_Images[3], 65, 65);	
				box_Clip_W = 290;
				box_Clip_H = 213;
				ui_Images[4] = Image.resizeImage(ui_Images[4], 210, 260);
			} 
			cell_W	 = bagdi.getWidth();
			cell_H	 = bagdi.getHeight();
			m_b_W_0 = ui_back.getWidth();
			m_b_H_0 = ui_back.getHeight();
			m_b_X_0 = (ScreenWidth - m_b_W_0) / 2;
			m_b_Y_0 = (ScreenHeight - m_b_H_0) / 2;
			igMainCanvas.commonString = null;
			if (igMainCanvas.cmdDatas.size() > 0) {
				igMainGame.bagGoods = (Goods) igMainCanvas.cmdDatas
						.elementAt(e_select_index);
				if (igMainGame.bagGoods.EquipDescribe.equals("")) {
					igMainGame.gameSendCmd(35032, false);// 获取物品描述
				}
			}
			tempImg0=Image.createImage("/wupism.png");
			ui_Images[4]=Image.InDawImage(ui_Images[4], tempImg0, ui_Images[4].getWidth()/2-tempImg0.getWidth()/2, 0-tempImg0.getHeight()/2);
			tempImg0.clear();
			break;
		case 57:// 充钱
			m_b_W_0 = ui_back.getWidth();
			m_b_H_0 = ui_back.getHeight();
			m_b_X_0 = (ScreenWidth - m_b_W_0) / 2;
			m_b_Y_0 = (ScreenHeight - m_b_H_0) / 2;
			img_String = new String[] { "pm_button", "pm_background","pm_title1", "pm_trangle", "f_i_image_004","f_i_image_005", "pm_title2", "close.png" };
			initUIImage(img_String);

			if (ScreenWidth > 480) {
				ui_Images[0] = Image.resizeImage(ui_Images[0], ui_Images[0].getWidth(), ui_Images[0].getHeight() * 5 / 4);
				ui_Images[1] = resizeImage(ui_Images[1], 0);
				ui_Images[2] = Image.resizeImage(ui_Images[2], ui_Images[2].getWidth() * 5 / 4, ui_Images[2].getHeight());
				ui_Images[3] = resizeImage(ui_Images[3], 0);
				ui_Images[4] = Image.resizeImage(ui_Images[4], ui_Images[4].getWidth() * 5 / 4, ui_Images[4].getHeight());
				ui_Images[5] = Image.resizeImage(ui_Images[5], ui_Images[5].getWidth() * 5 / 4, ui_Images[5].getHeight());
				ui_Images[7] = Image.resizeImage(ui_Images[7], ui_Images[7].getWidth() * 5 / 4, ui_Images[7].getHeight());
				
			}
			frame_unselect = ui_Images[4];
			frame_select = ui_Images[5];
			
			if (ScreenWidth > 480) {
				// The x offset centres ui_Images[2] inside ui_Images[1] after the 114 px inset; y
				// is 57 - 23 + 79 = 113 px below the origin.
				igMainCanvas.ac.init(m_b_X_0 + 114+(ui_Images[1].getWidth()-ui_Images[2].getWidth())/2,
						m_b_Y_0 + 57-23+79,
						418, 228,	57);
			}else {
				igMainCanvas.ac.init(m_b_X_0 + 114+(ui_Images[1].getWidth()-ui_Images[2].getWidth())/2,
						m_b_Y_0 + 57-23+79,
						335, 183,	57);
			}
			break;
		case 1028:
			gameMenuSubStatus = 0;
			icon_biwu=Image.createImage("/icon_biwu.png");
			icon_duobao=Image.createImage("/icon_duobao.png");
			icon_duobao_un=Image.createImage("/icon_duobao_un");
			icon_biwu_un=Image.createImage("/icon_biwu_un");
			string_biwu=Image.createImage("/string_biwu.png");
			string_duobao=Image.createImage("/string_duobao.png");
			duishou=Image.createImage("/duishou.png");
			k_xiuwei=Image.createImage("/k_xiuwei.png");
			duobaobujian=Image.createImage("/duobao_bujian");
			duobaoshouhu=Image.createImage("/duobao_shouhu");
			duobaoduobao=Image.createImage("/duobao_duobao");
			duobaoshuxing=Image.createImage("/duobao_shuxing");
			duobaoshuxingchakan=Image.createImage("/bh_gonggao_bg.png");
			img_String = new String[] { "frame1", "frame2", "buy_signr" };
			initUIImage(img_String);
			frame_unselect = Image.resizeImage(ui_Images[0], 315, ui_Images[0].getHeight());
			frame_select =  Image.resizeImage(ui_Images[1], 340, ui_Images[1].getHeight());
			if (ScreenWidth > 480) {
				//动态大小
				icon_biwu=resizeImage(icon_biwu, 0);
				icon_duobao=resizeImage(icon_duobao, 0);
				icon_duobao_un=resizeImage(icon_duobao_un, 0);
				icon_biwu_un=resizeImage(icon_biwu_un, 0);
				duobaobujian=resizeImage(duobaobujian, 0);
				// 边框图片
				frame_unselect = Image.resizeImage(ui_Images[0], 393, frame_unselect.getHeight());
				frame_select =  Image.resizeImage(ui_Images[1], 425, frame_select.getHeight());
				// Subtraction binds tighter than >>, so this is (ScreenWidth - width) / 2. An 800
				// screen with a 600 background gives 100.
				igMainCanvas.ac.init((ScreenWidth-ui_back.getWidth()>>1)+icon_biwu.getWidth()+50,
						(ScreenHeight-ui_back.getHeight()>>1)+30+duishou.getHeight(),
						425, 300,	
						menuStatus);
			}else {
				igMainCanvas.ac.init((ScreenWidth-ui_back.getWidth()>>1)+30+icon_biwu.getWidth()+50,
						(ScreenHeight-ui_back.getHeight()>>1)+30+duishou.getHeight(),
						340, 250,	
						menuStatus);
			}			
			
			k_roubo=Image.resizeImage(Image.createImage("/bjdimian.png"), 294, 86);
			roubo=Image.createImage("/roubo.png");
			miji=Image.createImage("/miji.png");
			close=Image.createImage("/close.png");
			fabaolist=Image.createImage("/fabaolist.png");//法宝选择列表
			img_String = new String[] { "g_s_points_02", "g_s_points_03", "buy_signr" };
			initUIImage(img_String);
			if (ScreenWidth > 480) {
				g_s_points_02=resizeImage(ui_Images[0], 0);
				g_s_points_03=resizeImage(ui_Images[1], 0);	
				duobaoshuxingchakan=Image.resizeImage(duobaoshuxingchakan, 350, 280);
			}else {
				g_s_points_02=ui_Images[0];//上下箭头
				g_s_points_03=ui_Images[1];
				duobaoshuxingchakan=Image.resizeImage(duobaoshuxingchakan, 300, 250);
			}
		
			
			
			break;
		case 1030:// 商城
			gameMenuSubStatus = 0;
			igMainCanvas.payPre = 0;
			igMainCanvas.commonString = null;
			e_select_index=0;//当前选中装备
			pointMove_Y=0;
			img_String = new String[] { "t_xuanzhewupin", "b_shangdian", "b_shiyong", "b_cangku","b_goumai" ,"b_i_002", "p_e_003","bh_gonggao_bg" }; 
			initUIImage(img_String);
			bagdi	 = Image.resizeImage(ui_Images[5], 47, 47);
			bagxu	 = Image.resizeImage(ui_Images[6], 47, 47);
			if (ScreenWidth != 480) {
				bagdi	 = Image.resizeImage(bagdi, 65, 65);
				bagxu	 = Image.resizeImage(bagxu, 65, 65);
				ui_Images[1]=resizeImage(ui_Images[1], 0);
				ui_Images[2]=resizeImage(ui_Images[2], 0);
				ui_Images[3]=resizeImage(ui_Images[3], 0);
				ui_Images[4]=resizeImage(ui_Images[4], 0);
				ui_Images[7]=resizeImage(ui_Images[7], 0);
				box_Clip_W = 290;
				box_Clip_H = 213;
			} 
			
			cell_W	 = bagdi.getWidth();
			cell_H	 = bagdi.getHeight();
			m_b_W_0 = ui_back.getWidth();
			m_b_H_0 = ui_back.getHeight();
			m_b_X_0 = (ScreenWidth - m_b_W_0) / 2;
			m_b_Y_0 = (ScreenHeight - m_b_H_0) / 2;
			tempImg=Image.createImage("/wupism.png");
			ui_Images[7]=Image.InDawImage(ui_Images[7], tempImg, ui_Images[7].getWidth()/2-tempImg.getWidth()/2, 0-tempImg.getHeight()/2);
			tempImg.clear();
			break;
		case 123:// 任务对话窗
			gotoGameStatus(0, 0, 0);
			int bgww=480,bwhh=350;
			if (ScreenWidth == 480) {
				bgww=350;bwhh=280;
			}
			resizeBG=Image.resizeImage(igMainCanvas.dikuangimg, bgww, bwhh);//背景大小控制
			img_String = new String[] { "close", "frame1", "frame2", "buy_signr" };
			initUIImage(img_String);
			// If any of these loads fails, the trace is printed and setup goes on; fields assigned
			// before the failure hold new images and the rest keep their previous values.
			try{
			bg_cx=Image.resizeImage(Image.createImage("/bjdimian.png"), 232, 281);
			bg_lq=Image.resizeImage(Image.createImage("/bjdimian.png"), 358, 118);		
			bg_qd=Image.createImage("yj_qd.png");
			bg_fh=Image.createImage("yj_fh.png");			
			bg_close=Image.createImage("close.png");			
			if (ScreenWidth > 480) {
				bg_cx=resizeImage(bg_cx, 0);
				bg_lq=resizeImage(bg_lq, 0);
				bg_qd=resizeImage(bg_qd, 0);
				bg_fh=resizeImage(bg_fh, 0);
			}
			
			}catch (Exception e) {
				e.printStackTrace();
			}
			w = resizeBG.getWidth();
			h = resizeBG.getHeight();
			sx = (ScreenWidth - w) / 2;
			sy = (ScreenHeight - h) / 2;
			// 边框图片
			frame_unselect = Image.resizeImage(ui_Images[1], w-34, ui_Images[1].getHeight());
			frame_select = Image.resizeImage(ui_Images[2], w-20, ui_Images[2].getHeight());
			
			if (ScreenWidth == 480) {
				if (igMainCanvas.taskMenu.size() > 2) {
					// With more than two options the text height follows its wrapped width. For
					// example, 900 px of text at w = 350 wraps at 314 px, giving 900 / 314 + 2 = 4
					// lines of font height.
					int strL = font.stringWidth(isdialogf ? igMainCanvas.stringTitle//有选项:NPC or 任务
							: igMainCanvas.npcMember.MianDlg);//常规打招呼：npc
					dialogH = (strL / (w - 36) + 2)* font.getHeight();
				} else {
					// With few options the text area takes what the options leave free. For
					// example, 2 options with 40 px frames give 205 - 80 = 125.
					dialogH = 205-igMainCanvas.taskMenu.size() * frame_unselect.getHeight();
				}
				igMainCanvas.ac1.init(sx + 28, sy + 53+3,
						w - 56, 
						dialogH,
						menuStatus);
			}else {
				if (igMainCanvas.taskMenu.size() > 3) {
					int strL = font.stringWidth(isdialogf ? igMainCanvas.stringTitle//有选项:NPC or 任务
							: igMainCanvas.npcMember.MianDlg);//常规打招呼：npc
					dialogH = (strL / (w - 36) + 3)* font.getHeight();
				} else {
					dialogH = 250-igMainCanvas.taskMenu.size() * frame_unselect.getHeight();
				}
				igMainCanvas.ac1.init(sx + 28, sy + 53+3,
						w - 56, 
						dialogH,
						menuStatus);
			}
			
			// The option list starts 10 px below the text area and fills the rest of the
			// background, leaving 15 px at the bottom.
			igMainCanvas.ac.init(
					sx + 10,
					sy + 53 + dialogH +10,
					w - 20,
					h - (dialogH + 53+10)-15,
					menuStatus);
			// -1 is the default cursor. It becomes 0 for the listed tecID values, or the index of
			// the matching menu line when findType is positive.
			igMainCanvas.ac.lineIndex = -1;
			if (igMainCanvas.npcAssignment!=null) {					
				if(igMainCanvas.npcAssignment.tecID==4||igMainCanvas.npcAssignment.tecID==10||igMainCanvas.npcAssignment.tecID==19||
						(igMainCanvas.npcAssignment.tecID==13&&igMainCanvas.npcMember.ogmUID==7))igMainCanvas.ac.lineIndex =0;
				else if (igMainCanvas.npcAssignment.findType>0) {						
					// The loop stops at the shorter of taskMenu and npcType. The first menu line
					// whose type matches findType gets the cursor, and if nothing matches
					// lineIndex keeps the value set above.
					for(int x=0;x<igMainCanvas.taskMenu.size()&&x<igMainCanvas.gamePlaying.mubiaoPlayer.npcType.length;x++){							
						// Types from 10000 to 14999 and from 15000 to 19999 both hold findType as
						// an offset, so 10003 and 15003 both match findType 3.
						if(igMainCanvas.gamePlaying.mubiaoPlayer.npcType[x] >= 10000&&igMainCanvas.gamePlaying.mubiaoPlayer.npcType[x] <= 14999) {
							if(igMainCanvas.npcAssignment.findType == igMainCanvas.gamePlaying.mubiaoPlayer.npcType[x]-10000){
								igMainCanvas.ac.lineIndex =x;
								break;
							}
						}
						else if(igMainCanvas.gamePlaying.mubiaoPlayer.npcType[x] >= 15000&&igMainCanvas.gamePlaying.mubiaoPlayer.npcType[x] <= 19999){
							if(igMainCanvas.npcAssignment.findType == igMainCanvas.gamePlaying.mubiaoPlayer.npcType[x]-15000){
								igMainCanvas.ac.lineIndex =x;
								break;
							}
						}
						
					}
				}else igMainCanvas.ac.lineIndex =-1;
			}else igMainCanvas.ac.lineIndex =-1;
			break;

		case 85 :
			img_String = new String[] { "gl_000", "gl_001", "gl_002", "gl_003", "gl_004","gl_l03" ,"gl_d03", "gl_dikuang",    "gl_xekuang", "gl_nerokuang" };
			initUIImage(img_String);
			initGailiang();
			m_MyBotton[1].s="拆除符";
			m_MyBotton[2].s="宝石";
			gameSelectIndex = 3;
			if (v_goosd.size() == 0) {
				igMainGame.gameInfo = "背包里没有装备";
				igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
			}
			break;
		case 118:
			initPet(menuStatus);
			break;
		case 79://强化入口
			img_String = new String[] { "gl_000", "gl_001", "gl_002", "gl_003", "gl_004","gl_l00" ,"gl_d00",  "gl_dikuang" , "gl_xekuang", "gl_nerokuang" };
			initUIImage(img_String);
			initGailiang();
			if (v_goosd.size() == 0) {
				igMainGame.gameInfo = "背包里没有装备";
				igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
			}
			break;

		case 80:
			m_b_W_0 = ui_back.getWidth();
			m_b_H_0 = ui_back.getHeight();
			m_b_X_0 = (ScreenWidth - m_b_W_0) / 2;
			m_b_Y_0 = (ScreenHeight - m_b_H_0) / 2;
			gotoGameStatus(0, 0, 0);
			img_String = new String[] { "m_record", "m_arrow1", "m_arrow2", "m_panshi", "m_master", "m_gonggao",
					"m_apprentice", "m_no_activated", "g_s_points_02", "g_s_points_03", "m_zhutu", "f_i_image_001" };
			initUIImage(img_String);
			break;

		case 97: // 阵法
			gameMenuSubStatus = 0;
			m_b_W_0 = ui_back.getWidth();
			m_b_H_0 = ui_back.getHeight();
			m_b_X_0 = (ScreenWidth - m_b_W_0) / 2;
			m_b_Y_0 = (ScreenHeight - m_b_H_0) / 2;
			img_String = new String[] {"rw_yn_0", "rw_yn_1", "zhenfa_di",
					"zhenfa_title", "zhenfa_buzhen", "zhenfa_study",
					"zhenfa_shiyong", "zhenfa_lengque", "zhenfa_xuexi",
					"zhenfa_touxiang1", "zhenfa_touxiang2",
					"zhenfa_touxiang3", "zhenfa_touxiang4", "close",
					"z_qinmi", "fanhui", "yj_fh" };
			initUIImage(img_String);

			if (ScreenWidth > 480) {
				//动态大小
				ui_Images[0] = resizeImage(ui_Images[0], 0);
				ui_Images[1] = resizeImage(ui_Images[1], 0);
				ui_Images[2] = resizeImage(ui_Images[2], 0);
				ui_Images[4] = resizeImage(ui_Images[4], 0);
				ui_Images[5] = resizeImage(ui_Images[5], 0);
				ui_Images[6] = resizeImage(ui_Images[6], 0);
				ui_Images[7] = resizeImage(ui_Images[7], 0);
				ui_Images[8] = resizeImage(ui_Images[8], 0);
				
			}

			// The height fits five rows with 3 px gaps minus 15; 40 px rows give 43 * 5 - 15 =
			// 200.
			igMainCanvas.ac.init(m_b_X_0 + 12 - 10, m_b_Y_0 + 40
					+ ui_Images[3].getHeight() + 5, ui_Images[1].getWidth(),
					(ui_Images[0].getHeight() + 3) * 5 - 15, menuStatus);
			igMainCanvas.ac.unselect = ui_Images[0];
			igMainCanvas.ac.select = ui_Images[1];

			break;

		case 1027:
			// Reads row 9 of images_layout as another menu left it, for example case 78, so that
			// array must already have at least ten rows when this status opens.
			intChu=new int[][]{
					{images_layout[9][0]+33,images_layout[9][1]+42,images_layout[9][2]-66,85},
					  {images_layout[9][0]+33,images_layout[9][1]+170,images_layout[9][2]-66,85}
					};
			break;

		case 1052:// 称号
			m_b_W_0 = ui_back.getWidth();
			m_b_H_0 = ui_back.getHeight();
			m_b_X_0 = (ScreenWidth - m_b_W_0) / 2;
			m_b_Y_0 = (ScreenHeight - m_b_H_0) / 2;
			
			if (ScreenWidth > 480) {
				m_b_X_0 = (ScreenWidth - m_b_W_0) / 2;
				m_b_Y_0 = (ScreenHeight - m_b_H_0) / 2;
			}
			e_select_index = 2;
			img_String = new String[] { "rw_yn_0", "rw_yn_1", "yj_lz", "b_shiyong", "b_shiyongzhong", "chenghao_xz", "g_s_points_07", "g_s_points_08" };
			initUIImage(img_String);

			if (ScreenWidth > 480) {
				//动态大小
				ui_Images[0] = resizeImage(ui_Images[0], 0);
				ui_Images[1] = resizeImage(ui_Images[1], 0);
				ui_Images[2] = resizeImage(ui_Images[2], 0);
				ui_Images[3] = resizeImage(ui_Images[3], 0);
			}  
			// 边框图片
			frame_unselect = ui_Images[0];
			frame_select = ui_Images[1];
			igMainCanvas.ac.init((ScreenWidth-ui_back.getWidth()>>1)+5,
					(ScreenHeight-ui_back.getHeight()>>1)+3+41+30,
					frame_select.getWidth(),
					(frame_unselect.getHeight() + 3) * 5-15,
					menuStatus);
			if (ScreenWidth > 480) {
				igMainCanvas.ac1.init((ScreenWidth-ui_back.getWidth()>>1)-10+300+5,
						(ScreenHeight-ui_back.getHeight()>>1)+32+20+10,
						ui_Images[2].getWidth()-29,
						ui_Images[2].getHeight() -30,
						menuStatus);
				}else {
					igMainCanvas.ac1.init((ScreenWidth-ui_back.getWidth()>>1)-10+240+5,
							(ScreenHeight-ui_back.getHeight()>>1)+32+20+10,
							ui_Images[2].getWidth()-29,
							ui_Images[2].getHeight()-30,
							menuStatus);
				}
			// Only rows 6 and 7 get values. Each arrow cell is a third of its image width, placed
			// 7 px inside the right edge.
			images_layout=new int[8][4];
			images_layout[6][2]=ui_Images[6].getWidth()/3;
			images_layout[6][3]=ui_Images[6].getHeight();
			images_layout[6][0]=m_b_X_0+m_b_W_0-7-images_layout[6][2];
			images_layout[6][1]=m_b_Y_0+54;
			
			images_layout[7][2]=ui_Images[7].getWidth()/3;
			images_layout[7][3]=ui_Images[7].getHeight();
			images_layout[7][0]=m_b_X_0+m_b_W_0-7-images_layout[7][2];
			images_layout[7][1]=m_b_Y_0+54;
			
			if (igMainGame.ogmTitle.size() > 0) {
				// Shows the first title; ac1.init() then resets its selection to 0.
				String[] s1=(String[]) igMainGame.ogmTitle.elementAt(0);
				String strTitle="称号："+s1[1]+"|"+s1[3];
				igMainCanvas.commonV = igMainCanvas.ac.addStrbuffer(strTitle,igMainCanvas.ac1.clip_W + 10);
				igMainCanvas.ac1.init();   //选项置为0
			}
			
				
			break;

		case 1045:// 商城转让
			gameMenuSubStatus = 0;
			igMainCanvas.payPre = 0;
			igMainCanvas.commonString = null;
			e_select_index=0;//当前选中装备
			pointMove_Y=0;
			img_String = new String[] { "t_xuanzhewupin", "b_shangdian", "b_chushou", "b_cangku","b_goumai" ,"b_i_002", "p_e_003","bh_gonggao_bg", "b_yulan" }; 
			initUIImage(img_String);
			bagdi	 = Image.resizeImage(ui_Images[5], 47, 47);
			bagxu	 = Image.resizeImage(ui_Images[6], 47, 47);
			if (ScreenWidth != 480) {
				bagdi	 = Image.resizeImage(bagdi, 65, 65);
				bagxu	 = Image.resizeImage(bagxu, 65, 65);
				ui_Images[1]=resizeImage(ui_Images[1], 0);
				ui_Images[2]=resizeImage(ui_Images[2], 0);
				ui_Images[3]=resizeImage(ui_Images[3], 0);
				ui_Images[4]=resizeImage(ui_Images[4], 0);
				ui_Images[7]=resizeImage(ui_Images[7], 0);
				ui_Images[8]=resizeImage(ui_Images[8], 0);
				box_Clip_W = 290;
				box_Clip_H = 213;
			} 
			
			cell_W	 = bagdi.getWidth();
			cell_H	 = bagdi.getHeight();
			m_b_W_0 = ui_back.getWidth();
			m_b_H_0 = ui_back.getHeight();
			m_b_X_0 = (ScreenWidth - m_b_W_0) / 2;
			m_b_Y_0 = (ScreenHeight - m_b_H_0) / 2;
			Image tempImg1=Image.createImage("/wupism.png");
			ui_Images[7]=Image.InDawImage(ui_Images[7], tempImg1, ui_Images[7].getWidth()/2-tempImg1.getWidth()/2, 0-tempImg1.getHeight()/2);
			tempImg1.clear();
			break;
		case 78://技能查看窗
			m_b_W_0 = ui_back.getWidth();
			m_b_H_0 = ui_back.getHeight();
			m_b_X_0 = (ScreenWidth - m_b_W_0) / 2;
			m_b_Y_0 = (ScreenHeight - m_b_H_0) / 2;

			if (ScreenWidth > 480) {				
				// On wide screens the origin moves right by half the extra width, so a 600-wide
				// background gives (600 - 480) / 2 = 60 and the rows below sit as on a 480-wide
				// panel. setSkill_Layout runs while this shift is in place.
				m_b_X_0 += (m_b_W_0 - 480) / 2;
			}
			e_select_index=1;	//初始化选择技能
			// UI初始化
			img_String = new String[] {
				"g_s_points_01", "g_s_points_02", "g_s_points_03","g_s_points_04","g_s_points_05","g_s_points_06","g_s_points_07","g_s_points_08", "g_s_points_09", "public_dikuang","bh_gonggao_bg","close" };
			initUIImage(img_String);
			
			ui_Images[9] = Image.resizeImage(ui_Images[9], 240, 290);
			ui_Images[10] = Image.resizeImage(ui_Images[10], 240, 290);
			images_layout = new int[ui_Images.length][4];

			images_layout[0][0] =m_b_X_0+25;
			images_layout[0][1] =m_b_Y_0+39;
			images_layout[0][2] = ui_Images[0].getWidth();
			images_layout[0][3] = ui_Images[0].getHeight();

			images_layout[4][2] = ui_Images[4].getWidth();
			images_layout[4][3] = ui_Images[4].getHeight();
			images_layout[4][0] =m_b_X_0+75;
			images_layout[4][1] =m_b_Y_0+m_b_H_0-13-images_layout[4][3];

			images_layout[5][2] = ui_Images[5].getWidth();
			images_layout[5][3] = ui_Images[5].getHeight();
			images_layout[5][0] =m_b_X_0+m_b_W_0/2;
			images_layout[5][1] =m_b_Y_0+m_b_H_0-13-images_layout[5][3];
						
			images_layout[8][2] = ui_Images[8].getWidth();
			images_layout[8][3] = ui_Images[8].getHeight();
			images_layout[8][0] =m_b_X_0+39;
			images_layout[8][1] =m_b_Y_0+238;
			
			setSkill_Layout();//技能布局
				
			if (ScreenWidth > 480) {				
				// The origin is re-centred here, so rows 9, 6 and 7 below use the real background
				// position and the earlier rows keep the shifted one.
				m_b_X_0 =(ScreenWidth - m_b_W_0) / 2;
				m_b_Y_0 =(ScreenHeight - m_b_H_0) / 2;
			}
			
			images_layout[9][2] = ui_Images[9].getWidth();
			images_layout[9][3] = ui_Images[9].getHeight();
			images_layout[9][0] =m_b_X_0+(m_b_W_0-images_layout[9][2])/2;
			images_layout[9][1] =m_b_Y_0+(m_b_H_0-images_layout[9][3])/2;		
			intChu=new int[][]{
					{images_layout[9][0]+33,images_layout[9][1]+42,images_layout[9][2]-66,200},
					  {images_layout[9][0]+33,images_layout[9][1]+170,images_layout[9][2]-66,85}
					};
			
			ui_Images[10] = Image.resizeImage(ui_Images[10], images_layout[9][2]-46, 250);
			
			images_layout[6][2] = ui_Images[6].getWidth()/3;
			images_layout[6][3] = ui_Images[6].getHeight();
			images_layout[6][0] =m_b_X_0+m_b_W_0-7-images_layout[6][2];
			images_layout[6][1] =m_b_Y_0+54;
						
			images_layout[7][2] = ui_Images[7].getWidth()/3;
			images_layout[7][3] = ui_Images[7].getHeight();
			images_layout[7][0] =m_b_X_0+m_b_W_0-7-images_layout[7][2];
			images_layout[7][1] =m_b_Y_0+54;

			break;
		case 46:// 道具
			gameMenuSubStatus = 0;
			img_String = new String[] { "p_e_001", "p_e_002", "p_e_003", "p_e_004", "p_e_005","bh_gonggao_bg", "p_e_007", "p_e_008","close" };
			initUIImage(img_String);
			m_b_W_0 = ui_back.getWidth();
			m_b_H_0 = ui_back.getHeight();
			m_b_X_0 = (ScreenWidth - m_b_W_0) / 2;
			m_b_Y_0 = (ScreenHeight - m_b_H_0) / 2;

			Image tempImg11 = Image.createImage("/wupism.png");
			ui_Images[5] = Image.InDawImage(ui_Images[5], tempImg11,
					ui_Images[5].getWidth() / 2 - tempImg11.getWidth() / 2,
					0 - tempImg11.getHeight() / 2);
			tempImg11.clear();
			if (ScreenWidth != 480) {
				// ui_back is stretched here after the origin was computed above from its old size,
				// so m_b_X_0 and m_b_Y_0 still describe the unstretched background for this menu.
				ui_back = Image.resizeImage(ui_back, 600, 400);
				ui_Images[6] = Image.resizeImage(ui_Images[6], 754, 58);
				ui_Images[2] = Image.resizeImage(ui_Images[2], 58, 58);
				box_Clip_W = 290;
				box_Clip_H = 213;
				ui_Images[5] = Image.resizeImage(ui_Images[5], 210, 280);
			}
			
			if (igMainCanvas.playerMember != null&&igMainCanvas.playerMember.ogmUID!=igMainGame.ogMember.ogmUID) {
				
				bh_info_text = new Image[8];
				for (int i = 0; i < bh_info_text.length; i++) {
					// Image 7 is cut into 8 horizontal strips. This block runs only when the
					// viewed player is someone other than the logged-in member.
					bh_info_text[i] = Image.createImage(ui_Images[7],0, ui_Images[7].getHeight() * i / 8+0, ui_Images[7].getWidth(),ui_Images[7].getHeight() / 8, 0);
				}
				
				igMainCanvas.ac2.init(m_b_X_0+m_b_W_0-15-ui_Images[5].getWidth(),m_b_Y_0+67,
						ui_Images[5].getWidth(),	ui_Images[5].getHeight(), 46);
				resizeBG=Image.resizeImage(igMainCanvas.dikuangimg, ui_Images[5].getWidth(),ui_Images[5].getHeight());
				frame_unselect = ui_Images[5];//边框
				frame_select =  ui_Images[5];
			}
			if (igMainCanvas.playerMember != null) {
				// Only the first worn item whose GoodsType matches the selected slot is loaded.
				// bagType is set to "1" before the request goes out.
				for (int i = 0; i < igMainCanvas.playerMember.bodyEquip.size(); i++) {
					if(((Goods) igMainCanvas.playerMember.bodyEquip.elementAt(i)).GoodsType == igMainCanvas.index[e_select_index][1]){
						//只需要获取某一件具体装备的具体数据描述-获取单个描述
						igMainCanvas.commonString = null;
						igMainGame.bagGoods = (Goods) igMainCanvas.playerMember.bodyEquip.elementAt(i);
						if (igMainGame.bagGoods.EquipDescribe.equals("")) {
							igMainGame.mgHasttable.put("bagType","1");
							igMainGame.gameSendCmd(35032, false);// 获取物品描述
						}
						break;
					}
				}
			}
			break;

		

		case 76:
			initHcImage(menuStatus);
			break;

		case 77:
			m_b_W_0 = ui_back.getWidth();
			m_b_H_0 = ui_back.getHeight();
			m_b_X_0 = (ScreenWidth - m_b_W_0) / 2;
			m_b_Y_0 = (ScreenHeight - m_b_H_0) / 2;

			img_String = new String[] { "rw_yn_0", "rw_yn_1", "yj_lz" };
			initUIImage(img_String);

			
			if (ScreenWidth > 480) {
				//动态大小
				ui_Images[0] = resizeImage(ui_Images[0], 0);
				ui_Images[1] = resizeImage(ui_Images[1], 0);
				ui_Images[2] = resizeImage(ui_Images[2], 0);
			}
			
			// 边框图片
			frame_unselect = ui_Images[0];
			frame_select = ui_Images[1];
			igMainCanvas.ac.init((ScreenWidth-ui_back.getWidth()>>1)+12,
					(ScreenHeight-ui_back.getHeight()>>1)+3+41+30,
					frame_select.getWidth(),
					(frame_unselect.getHeight() + 3) * 5 -15,
					menuStatus);
			if (ScreenWidth > 480) {
				igMainCanvas.ac1.init((ScreenWidth-ui_back.getWidth()>>1)+7+300+5,
						(ScreenHeight-ui_back.getHeight()>>1)+32+20+10,
						ui_Images[2].getWidth()-17,
						ui_Images[2].getHeight() -30,
						menuStatus);
			}else {
				igMainCanvas.ac1.init((ScreenWidth-ui_back.getWidth()>>1)+7+240+5,
						(ScreenHeight-ui_back.getHeight()>>1)+32+20+10,
						ui_Images[2].getWidth()-17,
						ui_Images[2].getHeight() -30,
						menuStatus);
			}
			// cmdDatas is indexed with ac.lineIndex as it stands after the init above, so that
			// value must be a valid position in cmdDatas.
			if (igMainCanvas.cmdDatas.size() > 0) {
				igMainCanvas.commonV = igMainCanvas.ac.addStrbuffer(
						((SysMsg) igMainCanvas.cmdDatas
								.elementAt(igMainCanvas.ac.lineIndex)).body,
						igMainCanvas.ac1.clip_W + 10);
			}
			break;
	case 48: {
			// 好友
			e_select_index = -1;
			m_b_W_0 = ui_back.getWidth();
			m_b_H_0 = ui_back.getHeight();
			m_b_X_0 = (ScreenWidth - m_b_W_0) / 2;
			m_b_Y_0 = (ScreenHeight - m_b_H_0) / 2;
			gotoGameStatus(0, 0, 0);
			// UI初始化done
			img_String = new String[] { "f_select_001",
					"f_i_image_001", "f_i_image_002", "z_qinmi",
					"f_i_image_004", "f_i_image_005"
					, "f_select_002", "xingbie" };
			initUIImage(img_String);

			// 边框图片
			frame_unselect = ui_Images[4];
			frame_select = ui_Images[5];

			images_layout = new int[ui_Images.length][4];// 位置数组
			images_layout[0][2] = ui_Images[0].getWidth();
			images_layout[0][3] = ui_Images[0].getHeight();
			// Two header cells with 4 px gaps are right-aligned 10 px inside the background.
			images_layout[0][0] =m_b_X_0+m_b_W_0 - 10 - (images_layout[0][2] + 4) * 2;
			images_layout[0][1] =m_b_Y_0+53;

			// Width is a sixth of image 1, and for row 7 half of image 7.
			images_layout[1][2] = ui_Images[1].getWidth() / 6;
			images_layout[1][3] = ui_Images[1].getHeight();

			images_layout[2][2] = ui_Images[2].getWidth();
			images_layout[2][3] = ui_Images[2].getHeight();
			images_layout[2][0] =m_b_X_0+(m_b_W_0 - ui_Images[2].getWidth()) / 2;
			images_layout[2][1] =m_b_Y_0+18;

			images_layout[3][2] = ui_Images[3].getWidth();
			images_layout[3][3] = ui_Images[3].getHeight();
			images_layout[4][0] =m_b_X_0+22;
			images_layout[4][1] =m_b_Y_0+73;
			images_layout[4][2] = ui_Images[4].getWidth();
			images_layout[4][3] = ui_Images[4].getHeight();

			images_layout[5][2] = ui_Images[5].getWidth();
			images_layout[5][3] = ui_Images[5].getHeight();

			images_layout[6][2] = ui_Images[6].getWidth();
			images_layout[6][3] = ui_Images[6].getHeight();
			
			images_layout[7][2] = ui_Images[7].getWidth() / 2;
			images_layout[7][3] = ui_Images[7].getHeight();
			
			if (ScreenWidth > 480) {
				//动态大小
				frame_unselect = Image.resizeImage(frame_unselect, frame_unselect.getWidth()*5/4, frame_unselect.getHeight());
				frame_select = Image.resizeImage(frame_select, frame_select.getWidth()*5/4-10, frame_select.getHeight());
				igMainCanvas.ac.init(m_b_X_0+30, m_b_Y_0+70,
						406, 228, menuStatus);
			} else {
				igMainCanvas.ac.init(m_b_X_0, m_b_Y_0+70,
						325, 159, menuStatus);
			}
			
						
		} break;

		case 37:// 炒菜窗口
			initCook(menuStatus);
			break;

		case 115:// 重铸石
			img_String = new String[] { "gl_000", "gl_001", "gl_002", "gl_003", "gl_004","gl_l04" , "gl_d04", "gl_dikuang", "gl_xekuang", "gl_nerokuang" };
			initUIImage(img_String);
			initGailiang();
			m_MyBotton[1].s="重铸石";
			gameSelectIndex = 4;
			if (v_goosd.size() == 0) {
				igMainGame.gameInfo = "背包里没有装备";
				igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
			}
			break;
		case 84:
			img_String = new String[] { "gl_000", "gl_001", "gl_002", "gl_003", "gl_004","gl_l01" ,"gl_d01",    "gl_dikuang", "gl_xekuang", "gl_nerokuang"};
			initUIImage(img_String);
			initGailiang();
			m_MyBotton[2].s="镶嵌符";
			gameSelectIndex = 1;
			if (v_goosd.size() == 0) {
				igMainGame.gameInfo = "背包里没有装备";
				igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
			}
			break;
		case 101:
			img_String = new String[] { "gl_000", "gl_001", "gl_002", "gl_003", "gl_004","gl_l04" ,"gl_d05",  "gl_dikuang", "gl_xekuang", "gl_nerokuang" };
			initUIImage(img_String);
			initGailiang();
			m_MyBotton[0].s="打造图";
			m_MyBotton[1].s="矿石";
			m_MyBotton[2].s="炼晶";
			gameSelectIndex = 0;
			if (v_goosd.size() == 0) {
				igMainGame.gameInfo = "背包里没有打造图";
				igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
			}
			break;

		

		case 47:// 帮会
			m_b_W_0 = ui_back.getWidth();
			m_b_H_0 = ui_back.getHeight();
			m_b_X_0 = (ScreenWidth - m_b_W_0) / 2;
			m_b_Y_0 = (ScreenHeight - m_b_H_0) / 2;
			gotoGameStatus(0, 0, 0);
			// Every ui_Images index used below follows the position of its name in this list, so
			// inserting or removing a name shifts indices such as 33, 44, 48, 49 and 54.
			img_String = new String[] { "bh_gonggao_bg", "bh_gonggao_title", "bh_icon",
					"bh_info", "bh_war" , "bh_manage", "bh_money", "bh_chat", "bh_exit", "bh_info_b", "bh_war_b", "bh_manage_b", "bh_money_b", "bh_chat_b", "bh_exit_b", "bjdimian" ,

					"bh_war_title", "bh_war_join", "bh_war_invite", "bh_war_record", "bjdimian",

					"bh_manage_title", "bh_manage_01", "bh_manage_02", "bh_manage_03", "bh_manage_04", "bh_manage_05", "bh_manage_06", "bh_manage_07", "bh_manage_08", "bh_manage_09", "bh_manage_10",

					"bh_info_title","bh_info_text", "close","bjdimian" ,


					"bh_zijin_title" ,
					"bh_juanzeng", "bh_woyaojuanzeng", "bh_member", "fanhui", "yj_fh" ,
					"bh_manage_xiashu",
					"bh_war_czjl",
					"bh_war_text","bh_levelup",

					"bh_check", "bh_abandon" ,"f_i_image_004" ,		
					"f_i_image_005", "bh_shenqingtitle" ,"bh_tongyi","yj_jj.png",
					"bh_sqlist","s_player_02","bh_xianqian",	
					"bh_xiugaigonggao" ,  "name" , "certain"

			};

			initUIImage(img_String);
			frame_select = ui_Images[49];
			frame_unselect = ui_Images[48];
			if (ScreenWidth > 480) {
				ui_Images[0]=Image.resizeImage(ui_Images[0], ui_Images[0].getWidth(), ui_Images[0].getHeight()*5/4);//中部动态拉伸
			}

			// Width is 259 minus the width of image 38, 18 px of gap and 10 px of margin.
			ui_Images[54] = Image.resizeImage(ui_Images[54], 259 - (ui_Images[38].getWidth()+18)- 10,ui_Images[54].getHeight());

			// 正文
			bh_info_text = new Image[9];
			for (int i = 0; i < bh_info_text.length; i++) {
				// Image 33 is cut into 9 equal horizontal strips; a 270 px tall image gives 30 px
				// strips, with strip i starting at 30 * i.
				bh_info_text[i] = Image.createImage(ui_Images[33],
						0,
						ui_Images[33].getHeight() * i / 9+0,
						ui_Images[33].getWidth(),
						ui_Images[33].getHeight() / 9,
						0);
			}

			// 战争信息
			bh_war_text = new Image[6];
			for (int i = 0; i < bh_war_text.length; i++) {
				// Image 44 is cut the same way into 6 strips.
				bh_war_text[i] = Image.createImage(ui_Images[44],
						0,
						ui_Images[44].getHeight() * i / 6+0,
						ui_Images[44].getWidth(),
						ui_Images[44].getHeight() / 6,
						0);
			}

			ui_Images[20] = Image.resizeImage(ui_Images[20], 358, 118);

			ui_Images[15] = Image.resizeImage(ui_Images[15], 232, 281);

			ui_Images[35] = Image.resizeImage(ui_Images[35], 345, 239);

			// Sizes are captured after the resizes of images 20, 15 and 35, so the layout matches
			// the scaled images.
			images_layout = new int[ui_Images.length][4];// 位置数组
			for (int i = 0; i < ui_Images.length; i++) {
				images_layout[i][2] = ui_Images[i].getWidth();
				images_layout[i][3] = ui_Images[i].getHeight();
			}
			images_layout[0][0] =m_b_X_0+15;
			images_layout[0][1] =m_b_Y_0+36;

			images_layout[1][0] =m_b_X_0+60;
			images_layout[1][1] =m_b_Y_0+27;

			images_layout[2][0] =m_b_X_0+220;
			images_layout[2][1] =m_b_Y_0+54;
			break;
		
		case 1004:// 每日登录奖励
			img_String = new String[] { "bjdimian", "pai_4", "confirm","money_0","loginbonus_zhegai","loginbonus_wenhao" };
			initUIImage(img_String);
			tempImg = Image.createImage("/meiri.png");
			ui_Images[0] = Image.resizeImage(ui_Images[0], 392, 312);
			ui_Images[0]=Image.InDawImage(ui_Images[0], tempImg, ui_Images[0].getWidth()/2-tempImg.getWidth()/2, -49);
			tempImg.clear();
			break;

		
		case 1047:
			yj_lz=Image.createImage("yj_lz.png");
			yj_sc=Image.createImage("yj_sc.png");
			yj_tj=Image.createImage("yj_tj.png");
			m_b_W_0 = ui_back.getWidth();
			m_b_H_0 = ui_back.getHeight();
			m_b_X_0 = (ScreenWidth - m_b_W_0) / 2;
			m_b_Y_0 = (ScreenHeight - m_b_H_0) / 2;

			img_String = new String[] { "rw_yn_0", "rw_yn_1" };
			initUIImage(img_String);

			if (ScreenWidth > 480) {
				//动态大小
				ui_Images[0] = resizeImage(ui_Images[0], 0);
				ui_Images[1] = resizeImage(ui_Images[1], 0);
				yj_lz = resizeImage(yj_lz, 0);
				yj_sc = resizeImage(yj_sc, 0);
				yj_tj = resizeImage(yj_tj, 0);
			}
			
			// 边框图片
			frame_unselect = ui_Images[0];
			frame_select = ui_Images[1];
			igMainCanvas.ac.init((ScreenWidth-ui_back.getWidth()>>1)+12,
					(ScreenHeight-ui_back.getHeight()>>1)+3+41+30,
					frame_select.getWidth(),
					(frame_unselect.getHeight() + 3) * 5 -15,
					menuStatus);

			
			if (ScreenWidth > 480) {
				igMainCanvas.ac1.init((ScreenWidth-ui_back.getWidth()>>1)+7+300+5,
						(ScreenHeight-ui_back.getHeight()>>1)+32+20+10,
						yj_lz.getWidth()-17,
						yj_lz.getHeight() -30,
						menuStatus);
			}else {
				igMainCanvas.ac1.init((ScreenWidth-ui_back.getWidth()>>1)+7+240+5,
						(ScreenHeight-ui_back.getHeight()>>1)+32+20+10,
						yj_lz.getWidth()-17,
						yj_lz.getHeight() -30,
						menuStatus);
			}
			// As in case 77, ac.lineIndex must be a valid index into cmdDatas when this message is
			// wrapped.
			if (igMainCanvas.cmdDatas.size() > 0) {
				igMainCanvas.commonV = igMainCanvas.ac.addStrbuffer(
						((SysMsg) igMainCanvas.cmdDatas
								.elementAt(igMainCanvas.ac.lineIndex)).body,
						igMainCanvas.ac1.clip_W + 10);
			}
			break;
		case 1029:// 采集/抢东西
			setSNSfrienderList(igMainGame.SNSfrienderList);
			int bgw_1=480,bwh_1=350;
			if (ScreenWidth == 480) {
				bgw_1=380;bwh_1=300;
			}
			resizeBG=Image.resizeImage(igMainCanvas.dikuangimg, bgw_1, bwh_1);
			img_String = new String[] { "close", "frame1", "frame2", "buy_signr" ,"z_qinmi" ,"z_shou" ,"z_zacao" ,"z_chong", "yu1012" ,"yu100_2"};
			initUIImage(img_String);
			w 	= resizeBG.getWidth();
			h 	= resizeBG.getHeight();
			sx 	= (ScreenWidth - w) / 2;
			sy 	= (ScreenHeight - h) / 2;
			// 边框图片
			frame_unselect = Image.resizeImage(ui_Images[1], w-36, ui_Images[1].getHeight());
			frame_select = Image.resizeImage(ui_Images[2], w-26, ui_Images[2].getHeight());
			// The list starts below the close image, with that image's height kept free at top and
			// bottom.
			igMainCanvas.ac.init(sx + 10,
					ui_Images[0].getHeight()+sy,
					w - 22,
					bwh_1-ui_Images[0].getHeight()*2,
					menuStatus);
			break;

		case 1049:// 牌子回收

			img_String = new String[] { "bjdimian", "close" ,"g_s_points_02", "g_s_points_03", "b_shouhui", "b_fanhui" }; 
			initUIImage(img_String);
			int bgww1=200,bwhh1=ScreenHeight;
			// The panel is 200 px wide and as tall as the screen.
			resizeBG=Image.resizeImage(ui_Images[0], bgww1, bwhh1);
			break;

		case 1038:// 确定加入
			initJoinImage(menuStatus);
			break;

		case 1024:// 钱和摩卡币图片
			m_MyBotton = new MyBottom[4];// 图片数组大小
			for (int i = 0; i < m_MyBotton.length; i++) {
				m_MyBotton[i] = new MyBottom();
			}

			m_MyBotton[0].img = Image.createImage("/bjdimian.png");
			m_MyBotton[0].img = Image.resizeImage(m_MyBotton[0].img, 302, 80);
			m_MyBotton[1].img = Image.createImage("/kuaiicon.png");
			m_MyBotton[2].img = Image.createImage("/shuzi_big.png");
			m_MyBotton[3].img = Image.createImage("/buy_signr.png");

			// The background is centred. The icon sits 10 px in from its left, and the confirm
			// mark 8 px in from its right, both centred vertically.
			m_MyBotton[0].imgX =(ScreenWidth - m_MyBotton[0].img.getWidth()) / 2; //绘制背景
			m_MyBotton[0].imgY =(ScreenHeight - m_MyBotton[0].img.getHeight())/ 2;

			m_MyBotton[1].imgX =m_MyBotton[0].imgX + 10;
			m_MyBotton[1].imgY =m_MyBotton[0].imgY
					+ (m_MyBotton[0].img.getHeight() - m_MyBotton[1].img.getHeight()) / 2;

			m_MyBotton[3].ifOnkey = false;
			m_MyBotton[3].imgX =m_MyBotton[0].imgX + m_MyBotton[0].img.getWidth() - 8
					- m_MyBotton[3].img.getWidth();
			m_MyBotton[3].imgY =m_MyBotton[0].imgY
					+ (m_MyBotton[0].img.getHeight() - m_MyBotton[3].img.getHeight()) / 2;

			break;
			
			case 1067://PVE挑战
				initPVEtiaozhan();
				break;
		
			case 1064:
				initNearfriends(menuStatus);
				break;
			case 1065://自动打怪系统
				initZiDongDaGuai(menuStatus);
				break;
			case 1066://死亡复活界面
				initSiWangImage(menuStatus);
				break;
			case 1000://购买
				initBuy(menuStatus);
				break;
			case 1062:
				initDiamond(menuStatus);
				break;
			case 1061:
				initReceive(menuStatus);
				break;
			case 1060://战斗记录
				initRecord(menuStatus);
				break;
			case 1058:
				initThree(menuStatus);
				break;
			case 1053:
				initNearfriends(menuStatus);
				break;
			
		
		}
	}
	
	/**
	 * Builds a nine-level grid. Cells are named 11, 21, … 91, and equipKind marks each as open (0)
	 * or locked (1).
	 */
	public void initPVEtiaozhan(){
		int bgw = 480;
		int bwh = 320;
		resizeBG = Image.resizeImage(igMainCanvas.dikuangimg, bgw, bwh);
		//pve挑战界面
		img_String = new String[]{"bh_gonggao_bg", "pve_tzimg", "pve_xgimg", "close", "g_s_points_02",
				"g_s_points_03", "bh_icon", "pve_tiaozhan", "pve_xuanguan", "public_dikuang"};
		initUIImage(img_String);
		// The text is wrapped to this panel's width minus 40, so the resize has to come before the
		// wrap. That gives 330 - 40 = 290.
		ui_Images[0] = Image.resizeImage(ui_Images[0], 330.0F, 230.0F);
		igMainCanvas.commonString = igMainCanvas.addStrbuffer_1(pve_Describe, ui_Images[0].getWidth() - 40);
		gameMenuSubStatus = 0;
		igMainCanvas.cmdDatas = null;
		igMainCanvas.cmdDatas = new Vector<Goods>();
		for (int i = 1; i < 10; i++) {
			Goods goods = new Goods();
			int name = i * 10 + 1; 
			goods.EquipName = name + "";
			goods.equipKind = 0;
			// Levels from pve_meNum + 1 through pve_higNum + 1 stay open. With meNum 20 and higNum
			// 40, cell 11 is locked, cells 21, 31 and 41 are open, and cells 51 and up are locked.
			if(pve_meNum == pve_higNum && name - 1 == pve_meNum){
				goods.equipKind = 0;
			}else if(name < pve_meNum + 1 || pve_higNum + 1 < name){
				goods.equipKind = 1;
			}
			igMainCanvas.cmdDatas.addElement(goods);
		}
		// bgw and bwh are reused here as the grid area. The grid uses 75x75 cells with 5-pixel
		// gaps.
		bgw = 250;
		bwh = 300;
		ui_Images[9] = Image.resizeImage(ui_Images[9], bgw, bwh);
		int w = ui_Images[9].getWidth();
		int h = ui_Images[9].getHeight();
		int x = (ScreenWidth - w) / 2;
		int y = (ScreenHeight - h) / 2;
		igMainCanvas.ac.initGrid(x + 5, y + 50, bgw, bwh, 75, 75, 5, 5, igMainCanvas.cmdDatas.size());
	}

	/**
	 * The reel starts at one sixth of the symbol height, speeds up by the same step and is capped
	 * at half the height. A 60-pixel symbol gives speed 10, a step of 10 and a maximum of 30.
	 */
	public void initThreeField(int fieldIndex) {
		keepTime = 40;
		// This reads bet_three_picSmall, so it may only run after initThree has loaded and scaled
		// that image.
		speed  = bet_three_picSmall.getHeight() / 6;
		a_Speed = bet_three_picSmall.getHeight() / 6;
		maxSpeed = bet_three_picSmall.getHeight() / 2;
	}

	public void initThree(int menus) {
		bet_tempSum = igMainGame.diamond;
		initStartGame = true;
		bet_three_close = Image.createImage("/close.png");
		bet_three_pic = Image.createImage("/bet_three_pic.png");
		bet_three_pm = Image.createImage("/jiajian2.png");
		bet_three_start = Image.createImage("/bet_three_start.png");
		bet_three_machinebg = Image.createImage("/liaotiankuang1.png");
		bet_three_machine = Image.createImage("/pai_4.png");
		bet_three_soha = Image.createImage("/bet_three_soha.png");
		bet_three_picSmall = Image.createImage("/b_i_002.png");
		bet_three_picBg = Image.createImage("/public_dikuang.png");
		// 480 is the base width. Only wider screens get these images scaled here.
		if(ScreenWidth > 480){
			bet_three_close = ICanvas.resizeImage(bet_three_close, 0);
			bet_three_pic = ICanvas.resizeImage(bet_three_pic, 0);
			bet_three_start = ICanvas.resizeImage(bet_three_start, 0);
			bet_three_machine = ICanvas.resizeImage(bet_three_machine, 0);
			// The machine background is sized from the machine height, so it must follow that
			// resize. A machine height of 80 gives 100.
			bet_three_machinebg = Image.resizeImage(bet_three_machinebg, 560.0F,
					bet_three_machine.getHeight() * 5 / 4);
			bet_three_soha = ICanvas.resizeImage(bet_three_soha, 0);
			bet_three_picSmall = ICanvas.resizeImage(bet_three_picSmall, 0);
			bet_three_picBg = Image.resizeImage(bet_three_picBg, 480.0F, 360.0F);
		}
		for (int i = 0; i < bet_three_pmArr.length; i++) {
			// Each button is a 33x33 slice at x = i * 33, so the sheet has to be at least 132
			// pixels wide. Slices are cut from the unscaled sheet and then scaled one by one.
			bet_three_pmArr[i] = Image.createImage(bet_three_pm, i * 33, 0, 33, 33, 0);
			if(ScreenWidth > 480)
			bet_three_pmArr[i] = ICanvas.resizeImage(bet_three_pmArr[i], 0);
		}
		for (int i = 0; i < bet_three_picArr.length; i++) {
			// The ten reel symbols are equip images 390 to 399.
			bet_three_picArr[i] = MainCanvas.getEquipImg(i + 390);
			if(ScreenWidth > 480)
			bet_three_picArr[i] = ICanvas.resizeImage(bet_three_picArr[i], 0, false);
		}
		for (int i = 0; i < 3; i++) {
			// Values are 0 to 9, which matches the indexes of bet_three_picArr.
			randomNum[i] = r.nextInt(10);
			initThreeField(i);
		}
		// This centres the symbol in the machine, the machine in the background and the background
		// on the screen, then lifts it by 4. With a 320 screen, a 100 background, an 80 machine
		// and a 60 symbol: 110 + 10 + 10 - 4 = 126. It must run after every resize above.
		picY = (ScreenHeight - bet_three_machinebg.getHeight()) / 2 + 
		(bet_three_machinebg.getHeight() - bet_three_machine.getHeight()) / 2 +
		(bet_three_machine.getHeight() - bet_three_picSmall.getHeight()) / 2 - 4;
		oldPicY = picY;
	}
	
	public void initOneLife(int menus){
		igMainCanvas.gameWorld.inputTransation();
	}
	
	public void initRecord(int menus){
		//初始化的数据
		bet_rec_bg = Image.createImage("/public_dikuang.png");
		bet_rec_close = Image.createImage("/close.png");
		if(ICanvas.ScreenWidth > 480){
			bet_rec_bg = Image.resizeImage(bet_rec_bg, 480.0F, 360.0F);
			bet_rec_close = ICanvas.resizeImage(bet_rec_close, 0);
		}
		// The height works out to bgHeight - 7 * fontHeight - 13, because the centring offset
		// cancels. A 360 background with a 20 font gives 207.
		igMainCanvas.ac1.init((ScreenWidth - bet_rec_bg.getWidth()) / 2 + 20,
				(ScreenHeight - bet_rec_bg.getHeight()) / 2 + font.getHeight() * 3,
				bet_rec_bg.getWidth() - 40,
				(ScreenHeight - bet_rec_bg.getHeight()) / 2 + bet_rec_bg.getHeight() - font.getHeight() * 3 - 5 - ((ScreenHeight - bet_rec_bg.getHeight()) / 2 +
						font.getHeight() * 4 + 4) - 4,
				menus);
	}
	
	public void initReceive(int menus){
	}

	public void initDiamond(int menus){
	}
	
	public void initBuy(int menus){
		buy_pm = Image.createImage("/buy_pm.png");
		buy_name = Image.createImage("/buy_name.png");
		buy_xz = Image.createImage("/buy_xz.png");
		buy_select = Image.createImage("/buy_select.png");
		buy_unselect = Image.createImage("/buy_unselect.png");
		buy_serch = Image.createImage("/buy_serch.png");
		buy_bg = Image.createImage("/sale_bg.png");
		buy_c = Image.createImage("/close.png");
		buy_buy = Image.createImage("/buy_buy.png");
		buy_signl = Image.createImage("/buy_signl.png");
		buy_signr = Image.createImage("/buy_signr.png");
		shop_goodsBg = Image.createImage("/bh_gonggao_bg.png");
		// These images are scaled on any width other than 480, smaller or larger. The other
		// screens here scale only above 480.
		if(ScreenWidth != 480){
			buy_pm = ICanvas.resizeImage(buy_pm, 0);
			buy_name = ICanvas.resizeImage(buy_name, 0);
			buy_xz = ICanvas.resizeImage(buy_xz, 0);
			buy_select = ICanvas.resizeImage(buy_select, 0);
			buy_unselect = ICanvas.resizeImage(buy_unselect, 0);
			buy_serch = ICanvas.resizeImage(buy_serch, 0);
			buy_bg = ICanvas.resizeImage(buy_bg, 0);
			buy_c = ICanvas.resizeImage(buy_c, 0);
			buy_buy = ICanvas.resizeImage(buy_buy, 0);
			buy_signl = ICanvas.resizeImage(buy_signl, 0);
			buy_signr = ICanvas.resizeImage(buy_signr, 0);
			shop_goodsBg = ICanvas.resizeImage(shop_goodsBg, 0);
		}
		// frame_select and frame_unselect point at the images of whichever screen was opened last.
		frame_unselect = buy_unselect;
		frame_select = buy_select;
		
		// This layout reads ui_back, which this method never sets, so ui_back must already be
		// loaded.
		igMainCanvas.ac.init((ScreenWidth - ui_back.getWidth()) / 2 + 
				(ui_back.getWidth() - buy_select.getWidth()) / 2,
				((ScreenHeight - ui_back.getHeight()) >> 1) + 25 + buy_name.getHeight() + 10,
				buy_select.getWidth(), buy_select.getHeight() * 4, menus);
		// The list height comes to bgHeight - 30. A 300 background gives 270.
		igMainCanvas.ac1.init((ICanvas.ScreenWidth - shop_goodsBg.getWidth()) / 2 + 8,
				(ICanvas.ScreenHeight - shop_goodsBg.getHeight()) / 2 + 20,
				shop_goodsBg.getWidth() - 16,
				(ICanvas.ScreenHeight - shop_goodsBg.getHeight()) / 2 + shop_goodsBg.getHeight() - 10 - (
						(ICanvas.ScreenHeight - shop_goodsBg.getHeight()) / 2 + 20),
				menus);
		// The badge is drawn half above the panel's top edge. ac1 was measured from the panel
		// before this replaces it.
		Image tempImg = Image.createImage("/wupism.png");
		shop_goodsBg = Image.InDawImage(shop_goodsBg, tempImg, shop_goodsBg.getWidth() / 2 - tempImg.getWidth() / 2, -tempImg.getHeight() / 2);
		tempImg.clear();
	}
	
	public void initNearfriends(int menus) {
		nf_close = Image.createImage("/close.png");
		nf_select = Image.createImage("/buy_select.png");
		nf_unselect = Image.createImage("/buy_unselect.png");
		if(ICanvas.ScreenWidth > 480){
			nf_close = ICanvas.resizeImage(nf_close, 0);
			nf_select = ICanvas.resizeImage(nf_select, 0);
			nf_unselect = ICanvas.resizeImage(nf_unselect, 0);
		}
		frame_unselect = nf_unselect;
		frame_select = nf_select;
		
		igMainCanvas.ac.init((ICanvas.ScreenWidth - nf_select.getWidth()) / 2,
				(ICanvas.ScreenHeight - ui_back.getHeight()) / 2 + nf_close.getHeight(),
				nf_select.getWidth(), nf_select.getHeight() * 5, menus);
	}

	public void initSale(int menus){
		
		gotoGameStatus(0, 0, 0);
		igMainCanvas.payPre= 0;
		igMainCanvas.commonString = null;
		
		e_select_index = 0;
		pointMove_Y = 0;
		img_String = new String[]{"t_xuanzhewupin", "b_goumai","b_i_002","p_e_003","bh_gonggao_bg",
				"b_cunru", "b_quchu" };
		this.initUIImage(img_String);
		
		bagdi = ui_Images[2];
		bagxu = ui_Images[3];
		// The 47 or 65 choice decides cell_W and cell_H below. The values from 279 are always
		// overwritten.
		bagdi = Image.resizeImage(ui_Images[2], 47.0F, 47.0F);
		bagxu = Image.resizeImage(ui_Images[3], 47.0F, 47.0F);
		if(ScreenWidth != 480){
			ui_Images[1] = ICanvas.resizeImage(ui_Images[1], 0);
			ui_Images[5] = ICanvas.resizeImage(ui_Images[5], 0);
			ui_Images[6] = ICanvas.resizeImage(ui_Images[6], 0);
			bagdi = Image.resizeImage(ui_Images[2], 65.0F, 65.0F);
			bagxu = Image.resizeImage(ui_Images[3], 65.0F, 65.0F);
			// The clip box is only set on widths other than 480.
			box_Clip_W = 290;
			box_Clip_H = 213;
			ui_Images[4] = Image.resizeImage(ui_Images[4], 210.0F, 260.0F);
		}
		cell_W = bagdi.getWidth();
		cell_H = bagdi.getHeight();
		m_b_W_0 = ui_back.getWidth();
		m_b_H_0 = ui_back.getHeight();
		m_b_X_0 = (ICanvas.ScreenWidth - m_b_W_0) / 2;
		m_b_Y_0 = (ICanvas.ScreenHeight - m_b_H_0) / 2;
		
		sale_close = Image.createImage("/sale_close.png");
		sale_gl = Image.createImage("/sale_gl.png");
	    sale_select = Image.createImage("/buy_select.png");
		sale_unselect = Image.createImage("buy_unselect.png");
		sale_tm = Image.createImage("/sale_tm.png");
		sale_gl_xg= Image.createImage("/sale_gl_xg.png");
		sale_gl_kt= Image.createImage("/sale_gl_kt.png");
		sale_gl_kc= Image.createImage("/sale_gl_kc.png");
		sale_gl_bg = Image.createImage("/bjdimian.png");
		// This is sized to 345x239 first and then scaled again on widths other than 480.
		sale_gl_bg = Image.resizeImage(sale_gl_bg, 345.0F, 239.0F); 
		sale_gl_gl= Image.createImage("/sale_gl_gl.png");
		sale_gl_close = Image.createImage("/close.png");
		sale_gl_xf = Image.createImage("/sale_gl_xf.png");		
		sale_get = Image.createImage("/sale_get.png");
		sale_bg = Image.createImage("/sale_bg.png");
		sale_c = Image.createImage("/close.png");		
		sale_tmbutton = Image.createImage("/sale_tmbutton.png");		
		shop_goodsBg = Image.createImage("/bh_gonggao_bg.png");
		if(ScreenWidth != 480){
		sale_close = ICanvas.resizeImage(sale_close, 0);
		sale_gl = ICanvas.resizeImage(sale_gl, 0);
		sale_select  = ICanvas.resizeImage(sale_select, 0);
		sale_unselect  = ICanvas.resizeImage(sale_unselect, 0);
		sale_tm = ICanvas.resizeImage(sale_tm, 0);
		sale_gl_xg= ICanvas.resizeImage(sale_gl_xg, 0);
		sale_gl_kt= ICanvas.resizeImage(sale_gl_kt, 0);
		sale_gl_kc= ICanvas.resizeImage(sale_gl_kc, 0);
		sale_gl_bg = ICanvas.resizeImage(sale_gl_bg, 0);
		sale_gl_gl= ICanvas.resizeImage(sale_gl_gl, 0);
		sale_gl_close= ICanvas.resizeImage(sale_gl_close, 0);
		sale_gl_xf = ICanvas.resizeImage(sale_gl_xf, 0);
		sale_get = ICanvas.resizeImage(sale_get, 0);
		sale_bg = ICanvas.resizeImage(sale_bg, 0);
		sale_c = ICanvas.resizeImage(sale_c, 0);
		sale_tmbutton = ICanvas.resizeImage(sale_tmbutton, 0);
		shop_goodsBg = ICanvas.resizeImage(shop_goodsBg, 0);
		}
		frame_unselect = sale_unselect;
		frame_select = sale_select;
		
		igMainCanvas.ac.init((ScreenWidth - ui_back.getWidth()) / 2 + 
				(ui_back.getWidth() - sale_select.getWidth()) / 2,
				((ScreenHeight - ui_back.getHeight()) >> 1) + 25 + sale_gl_gl.getHeight() + 25,
						sale_select.getWidth(), sale_select.getHeight() * 4, menus);
		igMainCanvas.ac1.init((ICanvas.ScreenWidth - shop_goodsBg.getWidth()) / 2 + 8,
				(ICanvas.ScreenHeight - shop_goodsBg.getHeight()) / 2 + 20,
				shop_goodsBg.getWidth() - 16,
				(ICanvas.ScreenHeight - shop_goodsBg.getHeight()) / 2 + shop_goodsBg.getHeight() - 10 - (
						(ICanvas.ScreenHeight - shop_goodsBg.getHeight()) / 2 + 20),
				menus);
		Image tempImg = Image.createImage("/wupism.png");
		shop_goodsBg = Image.InDawImage(shop_goodsBg, tempImg, shop_goodsBg.getWidth() / 2 - tempImg.getWidth() / 2, -tempImg.getHeight() / 2);
		// The badge goes onto ui_Images[4] after its resize at 291. tempImg is cleared only after
		// both overlays.
		ui_Images[4] = Image.InDawImage(ui_Images[4], tempImg, ui_Images[4].getWidth() / 2 - tempImg.getWidth() / 2, -tempImg.getHeight() / 2);
		tempImg.clear();
	}
	
	public void initCook(int menus){
		gotoGameStatus(0, 0, 0);
		jiasu  = Image.createImage("/jiasu.png");
		shouqu  = Image.createImage("/shouqu.png");
		tianjia  = Image.createImage("/tianjia.png");
		zhulian  = Image.createImage("/zhulian.png");
		hechengBg  = Image.createImage("/bjdimian.png");
		hechengBg = Image.resizeImage(hechengBg, 345.0F, 239.0F);
		jindu  = Image.createImage("/jindu.png");
		bangchu  = Image.createImage("/bangchu.png");
		close  = Image.createImage("/close.png");
		
		if(ScreenWidth != 480){
			jiasu = ICanvas.resizeImage(jiasu, 0);
			shouqu =  ICanvas.resizeImage(shouqu, 0);
			tianjia =  ICanvas.resizeImage(tianjia, 0);
			zhulian =  ICanvas.resizeImage(zhulian, 0);
			hechengBg =  ICanvas.resizeImage(hechengBg, 0);
			jindu =  ICanvas.resizeImage(jindu, 0);
			bangchu =  ICanvas.resizeImage(bangchu, 0);
			close =  ICanvas.resizeImage(close, 0);
		}
		
		// The list holds four rows of button height plus 5. A 40-pixel button gives 180.
		igMainCanvas.ac.init(((ScreenWidth - hechengBg.getWidth()) >> 1) + 12,
				((ScreenHeight - hechengBg.getHeight()) >> 1) + jindu.getHeight() + 19,
				hechengBg.getWidth() - 24, (shouqu.getHeight() + 5) * 4, menus);
	}
	
	@Override
	public void igKeyPress(int keyCode) {
		
	}

	@Override
	public void igKeyReleased(int keyCode) {

	}
	
	/**
	 * 各个界面进行拖动的时候,初始化被拖动的物品
	 */
	public void initDragged(Vector v, int index, int x,int y){
			// An index past the end leaves DraggedGoods as it was.
			if(index < v.size()){
				DraggedGoods = ((Goods) v.elementAt(index)).clone();
				DraggedGoods.fallDownX = x;
				DraggedGoods.fallDownY = y;
			}
	}
	
	/**
	 * Returns true while a drag is under way. Otherwise it starts one once the pointer moves more
	 * than 5 pixels vertically or 10 horizontally. This method never sets isDragged, and isDragged
	 * must not be true while DraggedGoods is null.
	 */
	public boolean setDragged(int x, int y){
		boolean dragged = false;
		
		if(isDragged){
			DraggedGoods.fallDownX = x;
			DraggedGoods.fallDownY = y;
			dragged = true;
		}else{
			if(DraggedGoods == null){
				dragged = false;
			}else{
				if(Math.abs(MainCanvas.pointMoveY) > 5
						|| Math.abs(MainCanvas.pointMoveX) > 10){
					Image img = MainCanvas.getEquipImg(DraggedGoods.ImgID );
					// The drag image is loaded only once, when the threshold is first crossed.
					DraggedImg = Image.resizeImage(img, 60.0F, 60.0F);
					dragged = true;
				}
			}
		}
	
		
		return dragged;
	}
	
	public void drawDragged(Graphics g){
		if(DraggedGoods != null && DraggedImg != null){
			// The image is drawn with its bottom-right corner at the pointer. The clip stays
			// narrowed to that box after the call.
			g.setClip(DraggedGoods.fallDownX - DraggedImg.getWidth(), 
					(DraggedGoods.fallDownY - DraggedImg.getHeight()), 
					DraggedImg.getWidth(), DraggedImg.getHeight());
			g.drawImage(DraggedImg, DraggedGoods.fallDownX - DraggedImg.getWidth(), 
					(DraggedGoods.fallDownY - DraggedImg.getHeight()), 0);
		}
	}
	
	/**
	 * Resets all drag state, so the next setDragged call returns false until initDragged runs
	 * again.
	 */
	public void clearDragged(){
		isDragged = false;
		DraggedGoods = null;
		DraggedImg = null;
	}

	// Android 触屏拖动入口。
	@Override
	public void igPointerDragged(int x, int y) {
		// Every drag goes to ac, ac1 and ac2 first, whatever menu is open, and then to the handler
		// for the current menu.
		igMainCanvas.ac.igPointerDragged(x, y);
		igMainCanvas.ac1.igPointerDragged(x, y);
		igMainCanvas.ac2.igPointerDragged(x, y);
		switch (igGameMenu) {
		case 46:
			if (igMainCanvas.isCollide(x, y, m_b_X_0 + m_b_W_0 - 15 - ui_Images[5].getWidth(), m_b_Y_0 + 52,
					ui_Images[5].getWidth(), ui_Images[5].getHeight())) {
				igMainCanvas.isStirngmove = true;
			}
			break;
		case 47:
			if (igMainCanvas.isCollide(x, y, this.images_layout[0][0], this.images_layout[0][1],
					ui_Images[0].getWidth(), ui_Images[0].getHeight())) {
				igMainCanvas.isStirngmove = true;
			}
			if (this.gameMenuSubStatus == 8 || this.gameMenuSubStatus == 9) {
				igMainCanvas.ac1.pointerDraggedSubMenu(x, y);
			}
			break;
		case 49:
			if (igMainCanvas.isCollide(x, y, m_b_X_0, m_b_Y_0 + 20, m_b_W_0, m_b_H_0 - 40)) {
				// The drag delta is subtracted, then the offset is clamped to 0..180. For example,
				// 170 with a delta of -20 gives 190, which is stored as 180.
				pointMove_Y -= MainCanvas.pointMoveY;
				pointMove_Y = pointMove_Y < 0 ? 0 : pointMove_Y;
				pointMove_Y = pointMove_Y > 180 ? 180 : pointMove_Y;
			}
			break;
		case 52:
			// Once setDragged accepts the point, the drag belongs to the dragged item, so the text
			// scroll and bag drag below are skipped.
			if (this.setDragged(x, y)) {
				this.isDragged = true;
				break;
			}
			if (igMainCanvas.isCollide(x, y, m_b_X_0 + m_b_W_0 - 15 - ui_Images[6].getWidth() + 12,
					m_b_Y_0 + 40 + 36, ui_Images[6].getWidth() - 24, ui_Images[6].getHeight() - 45)) {
				igMainCanvas.cutString2.moveCutString_Y(MainCanvas.pointMoveY, igMainCanvas.cutString2);
			}
			this.igPointdraBag(x, y);
			break;
		case 53:
		case 111:
		case 1030:
		case 1036:
		case 1045:
			// In menus 53 and 1036, sub-status 1 ignores drags entirely.
			if ((igGameMenu == 1036 || igGameMenu == 53) && gameMenuSubStatus == 1) {
				break;
			}
			if (igGameMenu == 1036 || igGameMenu == 53
					|| igGameMenu == 111) {
				if (igMainCanvas.isCollide(x, y, m_b_X_0 + m_b_W_0 - 15 - ui_Images[4].getWidth(), m_b_Y_0 + 40,
						ui_Images[4].getWidth(), ui_Images[4].getHeight())) {
					igMainCanvas.isStirngmove = true;
				}

			} else {
				if (igMainCanvas.isCollide(x, y, m_b_X_0 + m_b_W_0 - 15 - ui_Images[7].getWidth(), m_b_Y_0 + 40,
						ui_Images[7].getWidth(), ui_Images[7].getHeight())) {
					igMainCanvas.isStirngmove = true;
				}

			}
			this.igPointdraBag(x, y);
			break;
		case 76:
			if (this.gameMenuSubStatus == 1) {
				igMainCanvas.ac1.resetMove();
				igMainCanvas.ac.resetMove();
			}
			break;
		case 78:
			if (this.gameStatus && igMainCanvas.isCollide(x, y, this.intChu[0][0], this.intChu[0][1], this.intChu[0][2],
					this.intChu[0][3])) {
				igMainCanvas.cutString4.moveCutString_Y(MainCanvas.pointMoveY, igMainCanvas.cutString4);
			}
			break;
		case 123:
			if (resizeBG != null) {
				int w = resizeBG.getWidth();
				int h = resizeBG.getHeight();
				// The dialog is centered on the screen. With a screen width of 480 and w of 400,
				// x1 is 40, and the scroll area starts 28 pixels in with a width of w - 56 = 344.
				int x1 = (ScreenWidth - w) / 2;
				int y1 = (ScreenHeight - h) / 2;
				if (igMainCanvas.isCollide(x, y, x1 + 28, y1 + 53 + 3, w - 56, dialogH)) {
					igMainCanvas.cutString.moveCutString_Y(MainCanvas.pointMoveY, igMainCanvas.cutString);
				}
			}
			if (this.gameMenuSubStatus == 2) {
				igMainCanvas.ac.resetMove();
			}
			break;
		case 1000:
		case 1048:
			if (this.gameMenuSubStatus == 2) {
				igMainCanvas.ac.resetMove();
			}
			break;
		case 1037:
			if (this.gameMenuSubStatus == 0) {
				if (igMainCanvas.isCollide(x, y,
						m_b_X_0 + m_b_W_0 - ui_Images[6].getWidth() - 10, m_b_Y_0 + 44,
						ui_Images[6].getWidth(), ui_Images[6].getHeight())) {
					igMainCanvas.isStirngmove = true;
				}
			}
			if (this.gameMenuSubStatus == 1) {
				igMainCanvas.ac1.resetMove();
			}
			break;
		case 1028:
			if (this.gameMenuSubStatus == 2) {
				igMainCanvas.ac.resetMove();
				break;
			}
			if (this.gameMenuSubStatus == 7) {
				igMainCanvas.isStirngmove = true;
			}
			break;
		case 118:
			if (this.gameMenuSubStatus == 1 || this.gameMenuSubStatus == 7) {
				int subx = m_b_X_0;
				int suby = m_b_Y_0;
				if (igMainCanvas.isCollide(x, y,
						(m_b_W_0 - 15 - igMainCanvas.gamePlaying.gamePopUp.gongImage[2].getWidth()) + subx, suby + 42,
						igMainCanvas.gamePlaying.gamePopUp.gongImage[2].getWidth(),
						igMainCanvas.gamePlaying.gamePopUp.gongImage[2].getHeight())) {
					igMainCanvas.isStirngmove = true;
				}
			}
			// ac and ac1 are reset in every sub-status except 0, 6, 21 and 22.
			if (this.gameMenuSubStatus != 0 && this.gameMenuSubStatus != 6 && this.gameMenuSubStatus != 21
					&& this.gameMenuSubStatus != 22) {
				igMainCanvas.ac.resetMove();
				igMainCanvas.ac1.resetMove();
			}
			break;
		case 79:
		case 83:
		case 84:
		case 85:
		case 101:
		case 115:
			if (this.setDragged(x, y)) {
				this.isDragged = true;
				break;
			}
			this.igPointdraBag(x, y);
			break;
		case 97:
			if (gameMenuSubStatus == 1 || gameMenuSubStatus == 2) {
				igMainCanvas.ac.resetMove();
			}
			break;
		case 1049:
			if (igMainCanvas.gameKeting.jiaju_type == 2) {
				if (igMainCanvas.gameKeting.M_jiaju != null) {
					// drawX keeps the screen x, while moveX adds the camera offset to get a map x.
					// Both are cast to short.
					igMainCanvas.gameKeting.M_jiaju.drawX = (short) (x);
					igMainCanvas.gameKeting.M_jiaju.moveX = (short) (x + igMainCanvas.gamePlaying.m_camPosX);
					// The y limit depends on monsterType. Type 2 needs y at least ViewMapY plus
					// the image height. Type 1 needs y between the image height and ViewMapY, so
					// its stored y is never positive. Other types need ViewMapY plus half the
					// height. A point outside the limit leaves the y position unchanged.
					switch (igMainCanvas.gameKeting.M_jiaju.monsterType) {
					case 2:
						if (y >= MainCanvas.ViewMapY + igMainCanvas.gameKeting.M_jiaju.iImageRole.getHeight()) {
							igMainCanvas.gameKeting.M_jiaju.moveY = igMainCanvas.gameKeting.M_jiaju.drawY = (short) (y
									- MainCanvas.ViewMapY);
						}
						break;
					case 1:
						if (y <= MainCanvas.ViewMapY) {
							if (y >= igMainCanvas.gameKeting.M_jiaju.iImageRole.getHeight()) {
								igMainCanvas.gameKeting.M_jiaju.moveY = igMainCanvas.gameKeting.M_jiaju.drawY = (short) (y
										- MainCanvas.ViewMapY);
							}
						}
						break;
					default:
						if (y >= MainCanvas.ViewMapY + igMainCanvas.gameKeting.M_jiaju.iImageRole.getHeight() / 2) {
							igMainCanvas.gameKeting.M_jiaju.moveY = igMainCanvas.gameKeting.M_jiaju.drawY = (short) (y
									- MainCanvas.ViewMapY);
						}
					}
				}
			}
			break;
		}
	}

	@Override
	public void igPointerPressed(int x, int y) {
		switch (igGameMenu) {
		case 52:
			// While isDragged is set, presses cannot start a new drag or a bag press.
			if (!isDragged) {
				if (igPointrelBag(x, y, false)) {
					initDragged(igMainGame.ogMember.HeroEquiment, e_select_index, x, y);
				} else {
					igPointpreBag(x, y);
				}
			}

			break;
		case 53:
		case 111:
		case 1030:
		case 1036:
		case 1045:
			igPointpreBag(x, y);
			break;
		case 79:
		case 83:
		case 84:
		case 85:
		case 101:
		case 115:
			if (!isDragged) {
				if (igPointrelBag(x, y, false)) {
					// These menus drag from v_goosd, while menu 52 drags from the hero equipment
					// vector.
					initDragged(v_goosd, e_select_index, x, y);
				} else {
					igPointpreBag(x, y);
				}
			}
			break;
		case 1049:
			// Presses handle only jiaju_type 0 and 1. Type 2 moves the item during the drag
			// instead.
			if (igMainCanvas.gameKeting.jiaju_type == 0) {
				if (igMainCanvas.cmdDatas != null) {
					igMainCanvas.ac1.downKetingJiaju(x, y);
				}
			} else if (igMainCanvas.gameKeting.jiaju_type == 1) {
				if (igMainCanvas.gameHome.V_jiaju != null) {
					doYidongJiaju(x, y);
				}
			}
			break;
		}
	}

	@Override
	public void igPointerReleased(int x, int y) {
		// The labelled switch lets a hit inside a loop use "break menuSwitch" to end the whole
		// handler, which skips the shared pointTopIcon and igPoinReBack calls at the end of a
		// case. A plain break inside a loop only leaves that loop, and the checks after it still
		// run.
		menuSwitch: switch (igGameMenu) {
		case -30:
			// Releasing after a drag only ends the drag; it is not taken as a tap on the bag or
			// the icons.
			if (isDragged) {
				clearDragged();
				break;
			}
			igPoinReBag(x, y);
			pointTopIcon(x, y);
			// Back in the chat after a link (34055), the list the bag's init cleared is set up
			// again as opening the chat does.
			if (igGameMenu == currentStatus)
				loadChatImage();
			break;
		case -21:
		case -20:
		case -19:
		case -17:
		case -16:
		case -15:
		case -14:
		case -13:
		case -12:
		case 60:
			doChat(x, y);
			break;
		case 37:
			// While a hint is shown, the first tap only dismisses it.
			if (igMainCanvas.isTiShi > 0) {
				igMainCanvas.isTiShi = 0;
				break;
			}
			// Only the owner of the land, whose playerLandID equals the player's own UID, can use
			// the add button. It is centred and sits 10 px above the panel's bottom edge.
			if (igMainCanvas.gameHome.playerLandID == igMainGame.ogMember.ogmUID
					&& checkRangs(
							x,
							y,
							(ScreenWidth - tianjia.getWidth()) >> 1,
							((ScreenHeight - hechengBg.getHeight()) >> 1)
									+ hechengBg.getHeight() - tianjia.getHeight()
									- 10, tianjia.getWidth(), tianjia.getHeight())) {
				// 发送NPCID
				int npcID;
				// Status 99 sends NPC 42 and status 69 sends NPC 5. Both first check the crafting
				// queue against hechengTop. Any other status sends nothing, but the panel still
				// closes.
				if (GameHome.igGameStatus == 99) {
					if (igMainGame.hecheng.size() >= igMainGame.hechengTop) {
						igMainGame.gameInfo = "对不起，你的制作数量已经到达上限！";
						igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
					} else {
						npcID = 42;
						igMainGame.mgHasttable.put("NPCID", npcID + "");
						igMainGame.gameSendCmd(34100, true);
					}
				} else if (GameHome.igGameStatus == 69) {
					if (igMainGame.hecheng.size() >= igMainGame.hechengTop) {
						igMainGame.gameInfo = "对不起，你的制作数量已经到达上限！";
						igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
					} else {
						npcID = 5;
						igMainGame.mgHasttable.put("NPCID", npcID + "");
						igMainGame.gameSendCmd(34100, true);
					}
				}
				backGameUI();
				break;
			}
			if (checkRangs(x, y, ((ScreenWidth - hechengBg.getWidth()) >> 1)
					+ hechengBg.getWidth() - close.getWidth(),
					(ScreenHeight - hechengBg.getHeight()) >> 1,
					close.getWidth(), close.getHeight())) {
				backGameUI();
				break;
			}
			igMainCanvas.ac.igPointerPressed(x, y);
			break;
		case 41: {
			if (igMainCanvas.iCanvas == igMainCanvas.gamePlaying) {
				pointTopIcon(x, y);
			}
			int myLine = (ScreenHeight - ICanvas.fontHeight * 2 - 14) / (ICanvas.fontHeight + 4);
			// The three task tabs sit side by side, each one tab width further right. A tab with a
			// cached list reuses it. An empty one asks the server with MissType set to the tab
			// index and keeps MissV unchanged until then.
			for (int i = 0; i < rw_choice.length; i++) {
				if (checkRangs(
						x,
						y,
						((ScreenWidth - ui_back.getWidth()) >> 1) + 12
								+ rw_choice[i].getWidth() * i,
						((ScreenHeight - ui_back.getHeight()) >> 1) + 30,
						rw_choice[i].getWidth(), rw_choice[i].getHeight())) {
					switch (i) {
					case 0:
						igMainCanvas.seleteI = 0;
						if (igMainCanvas.MissLiLian.size() <= 0) {
							igMainGame.mgHasttable.put("MissType",
									igMainCanvas.seleteI + "");
							igMainGame.gameSendCmd(35033, true);
						} else {
							igMainCanvas.MissV = igMainCanvas.MissLiLian;
						}
						igMainCanvas.ac.init();
						break;
					case 1:
						igMainCanvas.seleteI = 1;
						if (igMainCanvas.MissMeiRi.size() <= 0) {
							igMainGame.mgHasttable.put("MissType",
									igMainCanvas.seleteI + "");
							igMainGame.gameSendCmd(35033, true);
						} else {
							igMainCanvas.MissV = igMainCanvas.MissMeiRi;
						}
						igMainCanvas.ac.init();
						break;
					case 2:
						igMainCanvas.seleteI = 2;
						if (igMainCanvas.MissBangHui.size() <= 0) {
							igMainGame.mgHasttable.put("MissType",
									igMainCanvas.seleteI + "");
							igMainGame.gameSendCmd(35033, true);
						} else {
							igMainCanvas.MissV = igMainCanvas.MissBangHui;
						}
						igMainCanvas.ac.init();
						break;
					default:
						break;
					}
				}
			}

			if (rw_choice[0] != null
					&& checkRangs(
							x,
							y,
							((ScreenWidth - ui_back.getWidth()) >> 1)
									+ 7
									+ rw_choice[0].getWidth()
									* 3
									+ rw_ms.getWidth()
									- rw_xl.getWidth(),
							((ScreenHeight - ui_back.getHeight()) >> 1) + 32
									+ rw_ms.getHeight() + 10, rw_xl.getWidth(),
							rw_xl.getHeight())) {
				// The list may be empty or hold other objects, so the entry is checked before the
				// cast.
				if (igMainCanvas.MissV == null || igMainCanvas.MissV.size() <= 0
						|| !(igMainCanvas.MissV.elementAt(igMainCanvas.ac.getIndex()) instanceof Assignment)) {
					break;
				}
				igMainCanvas.npcAssignment = (Assignment) igMainCanvas.MissV.elementAt(igMainCanvas.ac.getIndex());
				// A findType above -1 is needed. A different non-zero copyType opens popup 1043.
				// findMap runs only when copyType is 0 or findType is 0.
				if (igMainCanvas.npcAssignment.Misstype == -1) {
					if (igMainCanvas.npcAssignment.findType > -1) {
						if (igMainGame.copyType > 0 && igMainGame.copyType != igMainCanvas.npcAssignment.findType) {
							igMainCanvas.gamePlaying.gamePopUp.scInfoIndex = 1;
							igMainCanvas.gamePlaying.gamePopUp.scInfoType = 1;
							igMainCanvas.gamePlaying.gamePopUp.toGameUI(1043, -1);
						} else if (igMainGame.copyType == 0 || igMainCanvas.npcAssignment.findType == 0) {
							igMainCanvas.findMap(igMainCanvas.npcAssignment);
						}
					}
				} else if (igMainCanvas.npcAssignment.Misstype == 0) {
					igMainGame.mgHasttable.put("missid", igMainCanvas.npcAssignment.assiUID + "");
					igMainGame.gameSendCmd(35036, true);
					igMainCanvas.ac1.init();
				}
			}
			igMainCanvas.ac.igPointerPressed(x, y);

			if (checkRangs(
					x,
					y,
					((ScreenWidth - ui_back.getWidth()) >> 1)
							+ ui_back.getWidth() - 50,
					((ScreenHeight - ui_back.getHeight()) >> 1) + 4, 50, 50)) {
				// Closing with tecID 9 moves the tutorial to step 9 once. If the step is already 9
				// it is left alone.
				if (igMainCanvas.npcAssignment != null && igMainCanvas.npcAssignment.tecID == 9
						&& igMainCanvas.gamePlaying.gamemiss.getMissStep() != 9) {
					igMainCanvas.gamePlaying.gamemiss.setMissStep(9);
				}
				igMainCanvas.ifRenWuWanCheng = false;
				backGameUI();
			}
			break;
		}
		case 46:
			igPoinReEqu(x, y);
			break;
		case 47: {
			// The six action buttons form 3 columns by 2 rows: column i % 3 and row i / 3. For
			// example, i = 4 is column 1, row 1. Screens wider than 480 use larger gaps.
			int interval_w = 19;
			int interval_h = 54;
			if (ScreenWidth > 480) {
				interval_w = 45;
				interval_h = 70;
			}
			// isColonel 0 or below means no guild, so every grid button only shows the no-guild
			// message.
			if (igMainGame.ogMember.isColonel <= 0) {
				for (int i = 0; i < 6; i++) {
					if (igMainCanvas.isCollide(x, y,
							images_layout[2][0] + i % 3 * (images_layout[2][2] + interval_w),
							images_layout[2][1] + i / 3 * (images_layout[2][3] + interval_h),
							images_layout[2][2], images_layout[2][3])) {
						gameSelectIndex = i;
						igMainGame.gameInfo = "暂无帮会，无法操作！";
						igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
						break menuSwitch;
					}
				}
				// 解散帮会
				if (igMainCanvas.isCollide(x, y,
						images_layout[0][0] + (ui_Images[0].getWidth() - ui_Images[56].getWidth()) / 2,
						m_b_Y_0 + m_b_H_0 - ui_Images[56].getHeight() - 15,
						ui_Images[56].getWidth(), ui_Images[56].getHeight())) {
					if (igMainGame.ogMember.isColonel > 0) {
						doBangHuiAction(12);
						break;
					}
					igMainGame.gameInfo = "暂无帮会，无法操作！";
					igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
					break;
				}
			} else {
				int panelX = (ICanvas.ScreenWidth - images_layout[15][2]) / 2;
				int panelY = (ICanvas.ScreenHeight - images_layout[15][3]) / 2;
				int sub_x;
				int sub_y;
				if (gameMenuSubStatus == 0) {
					if (!igMainCanvas.ifconfirm) {
						for (int i = 0; i < 6; i++) {
							if (igMainCanvas.isCollide(x, y,
									images_layout[2][0] + i % 3 * (images_layout[2][2] + interval_w),
									images_layout[2][1] + i / 3 * (images_layout[2][3] + interval_h),
									images_layout[2][2], images_layout[2][3])) {
								gameSelectIndex = i;
								if (igMainGame.ogMember.isColonel > 0) {
									doBangHuiAction(i);
									break menuSwitch;
								}
								igMainGame.gameInfo = "暂无帮会，无法操作！";
								igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
								break menuSwitch;
							}
						}
						// 解散帮会
						if (igMainCanvas.isCollide(x, y,
								images_layout[0][0] + (ui_Images[0].getWidth() - ui_Images[56].getWidth()) / 2,
								m_b_Y_0 + m_b_H_0 - ui_Images[56].getHeight() - 15,
								ui_Images[56].getWidth(), ui_Images[56].getHeight())) {
							if (igMainGame.ogMember.isColonel > 0) {
								doBangHuiAction(12);
								break;
							}
							igMainGame.gameInfo = "暂无帮会，无法操作！";
							igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
							break;
						}
					} else {
						// The confirm box is 358x137 and centred. Confirm, ui_Images[40], sits at
						// the bottom left and cancel, ui_Images[41], at the bottom right, each 10
						// px in.
						sub_x = (ICanvas.ScreenWidth - 358) / 2;
						sub_y = (ICanvas.ScreenHeight - 137) / 2;
						if (igMainCanvas.isCollide(x, y, sub_x + 10,
								sub_y + 137 - 10 - ui_Images[40].getHeight(), ui_Images[40].getWidth(),
								ui_Images[40].getHeight())) {
							igMainCanvas.banghuiSubKey();
						} else if (igMainCanvas.isCollide(x, y, sub_x + 358 - 10 - ui_Images[41].getWidth(),
								sub_y + 137 - 10 - ui_Images[41].getHeight(), ui_Images[41].getWidth(),
								ui_Images[41].getHeight())) {
							igMainCanvas.ifconfirm = false;
							break;
						}
					}
				} else if (gameMenuSubStatus == 1) {
					sub_x = (ICanvas.ScreenWidth - images_layout[15][2]) / 2;
					sub_y = (ICanvas.ScreenHeight - images_layout[15][3]) / 2;
					if (igMainCanvas.isCollide(x, y, sub_x + 194 - 10, sub_y + 8, 50, 40)) {
						gameMenuSubStatus = 0;
						break;
					}
				} else if (gameMenuSubStatus == 2) {
					sub_x = (ICanvas.ScreenWidth - igMainCanvas.confirmKuang.getWidth()) / 2;
					sub_y = (ICanvas.ScreenHeight - igMainCanvas.confirmKuang.getHeight()) / 2;
					// w is two button widths. The four buttons form a 2x2 block centred in the
					// box, starting 168 px down: [17] and [18] on top, [43] and [19] below.
					int w = ui_Images[17].getWidth() * 2;
					if (igMainCanvas.isCollide(x, y,
							igMainCanvas.confirmKuang.getWidth() + sub_x - ui_Images[34].getWidth(), sub_y,
							50, 40)) {
						gameMenuSubStatus = 0;
					} else {
						if (igMainCanvas.isCollide(x, y, (igMainCanvas.confirmKuang.getWidth() - w) / 2 + sub_x,
								sub_y + 168, ui_Images[17].getWidth(), ui_Images[17].getHeight())) {
							igMainGame.gameSendCmd(33236, true);
							break;
						}
						if (igMainCanvas.isCollide(x, y,
								(igMainCanvas.confirmKuang.getWidth() - w) / 2 + sub_x
										+ ui_Images[17].getWidth(), sub_y + 168, ui_Images[18].getWidth(),
								ui_Images[18].getHeight())) {
							igMainGame.gameSendCmd(33225, true);
							break;
						}
						if (igMainCanvas.isCollide(x, y, (igMainCanvas.confirmKuang.getWidth() - w) / 2 + sub_x,
								sub_y + 168 + ui_Images[17].getHeight(), ui_Images[43].getWidth(),
								ui_Images[43].getHeight())) {
							igMainGame.gameSendCmd(33224, true);
							break;
						}
						if (igMainCanvas.isCollide(x, y,
								(igMainCanvas.confirmKuang.getWidth() - w) / 2 + sub_x
										+ ui_Images[17].getWidth(), sub_y + 168 + ui_Images[17].getHeight(),
								ui_Images[19].getWidth(), ui_Images[19].getHeight())) {
							igMainGame.gameSendCmd(33233, true);
							break;
						}
					}
				} else if (gameMenuSubStatus == 3) {
					sub_x = (ICanvas.ScreenWidth - images_layout[20][2]) / 2;
					sub_y = (ICanvas.ScreenHeight - images_layout[20][3]) / 2;
					if (!igMainCanvas.isCollide(x, y, sub_x + 314 - 10, sub_y, 50, 40)) {
						for (int i = 0; i < 5; i++) {
							// Entries 0..4 map to guild actions 9, 6, 7, 8 and 10 in that order.
							if (igMainCanvas.isCollide(x, y, sub_x + 15 + (images_layout[2][2] + 1) * i,
									sub_y + 45, images_layout[2][2], images_layout[2][3])) {
								gameSelectIndex1 = (byte) i;
								if (i == 0) {
									doBangHuiAction(9);
								} else if (i == 1) {
									doBangHuiAction(6);
								} else if (i == 2) {
									doBangHuiAction(7);
								} else if (i == 3) {
									doBangHuiAction(8);
								} else if (i == 4) {
									doBangHuiAction(10);
								}
								break menuSwitch;
							}
						}
					} else {
						gameMenuSubStatus = 0;
					}
				} else if (gameMenuSubStatus == 4) {
					sub_x = (ICanvas.ScreenWidth - ui_Images[35].getWidth()) / 2;
					sub_y = (ICanvas.ScreenHeight - ui_Images[35].getHeight()) / 2;
					if (igMainCanvas.isCollide(x, y, sub_x + 305 - 10, sub_y + 8, 50, 40)) {
						gameMenuSubStatus = 0;
						break;
					}
					if (igMainCanvas.isCollide(x, y, sub_x + 18, sub_y + 200, 231, 40)) {
						igMainCanvas.gameWorld.inputJuanZeng();
						break;
					}
					if (igMainCanvas.isCollide(x, y, sub_x + 259, sub_y + 190, ui_Images[37].getWidth(),
							ui_Images[37].getHeight())) {
						// commonTips holds the typed input, and an empty input is refused before
						// sending.
						if (igMainCanvas.commonTips.length() > 0) {
							igMainGame.gameSendCmd(33232, true);
							break;
						}
						igMainGame.gameInfo = "您还未输入捐赠金额！";
						igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
						break;
					}
				} else if (gameMenuSubStatus == 7) {
					sub_x = (ICanvas.ScreenWidth - 358) / 2;
					sub_y = (ICanvas.ScreenHeight - 282) / 2;
					if (igMainCanvas.isCollide(x, y, sub_x + 358 - 50, sub_y + 8, 50, 40)) {
						gameMenuSubStatus = 3;
						// Statuses 2, 11 and 15 read confirmKuang, so it has to be loaded again
						// before any of them is entered after this reset.
						igMainCanvas.dikuang_new = null;
						igMainCanvas.confirmKuang = null;
						break;
					}
					igMainCanvas.ac.igPointerPressed(x, y);
					break;
				} else if (gameMenuSubStatus != 8 && gameMenuSubStatus != 9) {
					if (gameMenuSubStatus == 10) {
						if (!igMainCanvas.ifconfirm) {
							sub_x = (ICanvas.ScreenWidth - 358) / 2;
							sub_y = (ICanvas.ScreenHeight - 282) / 2;
							if (igMainCanvas.isCollide(x, y, sub_x + 358 - 50, sub_y + 8, 50, 40)) {
								gotoGameStatus(3, 0, 2);
								break;
							}
							igMainCanvas.ac.igPointerPressed(x, y);
							break;
						}
						sub_x = (ICanvas.ScreenWidth - 358) / 2;
						sub_y = (ICanvas.ScreenHeight - 137) / 2;
						if (igMainCanvas.isCollide(x, y, sub_x + 10,
								sub_y + 137 - 10 - ui_Images[40].getHeight(), ui_Images[40].getWidth(),
								ui_Images[40].getHeight())) {
							igMainCanvas.banghuiSubKey();
							break;
						}
						if (igMainCanvas.isCollide(x, y, sub_x + 358 - 10 - ui_Images[41].getWidth(),
								sub_y + 137 - 10 - ui_Images[41].getHeight(), ui_Images[41].getWidth(),
								ui_Images[41].getHeight())) {
							igMainCanvas.ifconfirm = false;
							break;
						}
					} else if (gameMenuSubStatus == 11) {
						sub_x = (ICanvas.ScreenWidth - igMainCanvas.confirmKuang.getWidth()) / 2;
						sub_y = (ICanvas.ScreenHeight - igMainCanvas.confirmKuang.getHeight()) / 2;

						int mini_pianyi = (igMainCanvas.confirmKuang.getWidth() - ui_Images[54].getWidth()
								- ui_Images[57].getWidth()) / 2;

						if (igMainCanvas.isCollide(x, y,
								igMainCanvas.confirmKuang.getWidth() + sub_x - ui_Images[34].getWidth(),
								sub_y, 50, 40)) {
							gameMenuSubStatus = 3;
							igMainCanvas.confirmKuang = null;
							break;
						}
						if (igMainCanvas.isCollide(x, y, sub_x + mini_pianyi, sub_y + 65 - 3,
								ui_Images[54].getWidth() + ui_Images[57].getWidth(),
								ui_Images[54].getHeight())) {
							igMainCanvas.gameWorld.inputBangHuiName();
							break;
						}
						if (igMainCanvas.isCollide(x, y,
								ICanvas.ScreenWidth / 2 - ui_Images[58].getWidth() / 2, sub_y + 222,
								ui_Images[58].getWidth(), ui_Images[58].getHeight())) {
							if (igMainCanvas.commonTips.length() > 0) {
								// The rename is sent only when a new name has been typed.
								igMainGame.gameSendCmd(33239, true);
								break;
							}
							igMainGame.gameInfo = "您还未输入新的帮会名称！";
							igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
							break;
						}
					} else if (gameMenuSubStatus != 12 && gameMenuSubStatus != 13) {
						if (gameMenuSubStatus == 14) {
							sub_x = (ICanvas.ScreenWidth - images_layout[15][2]) / 2;
							sub_y = (ICanvas.ScreenHeight - images_layout[15][3]) / 2;
							if (igMainCanvas.isCollide(x, y, sub_x + 194 - 10, sub_y + 8, 50, 40)
									|| igMainCanvas.isCollide(x, y,
											ui_Images[15].getWidth() + sub_x - 10 - ui_Images[41].getWidth(),
											ui_Images[15].getHeight() + sub_y - 10 - ui_Images[40].getHeight(),
											ui_Images[41].getWidth(), ui_Images[41].getHeight())) {
								gotoGameStatus(0, 2, 0);
								break;
							}
							// 公告内容输入框
							if (igMainCanvas.isCollide(x, y, sub_x + 20, sub_y + 45,
									ui_Images[15].getWidth() - 40,
									ui_Images[15].getHeight() - 45 - 20 - ui_Images[41].getWidth())) {
								igMainCanvas.gameWorld.inputGongGao();
								break;
							}
							if (igMainCanvas.isCollide(x, y, sub_x + 10,
									ui_Images[15].getHeight() + sub_y - 10 - ui_Images[40].getHeight(),
									ui_Images[40].getWidth(), ui_Images[40].getHeight())) {
								// The announcement is sent only when text has been entered.
								if (igMainCanvas.commonTips.length() > 0) {
									igMainGame.gameSendCmd(33238, true);
									break;
								}
								igMainGame.gameInfo = "您还未输入内容！";
								igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
								break;
							}
						} else if (gameMenuSubStatus == 15) {
							sub_x = (ICanvas.ScreenWidth - 250) / 2;
							sub_y = (ICanvas.ScreenHeight - 230) / 2;
							if (igMainCanvas.isCollide(x, y, sub_x + 250 - 10 - ui_Images[41].getWidth(),
									sub_y + 230 - 10 - ui_Images[41].getHeight(), ui_Images[41].getWidth(),
									ui_Images[41].getHeight()) || igMainCanvas.isCollide(x, y,
									igMainCanvas.confirmKuang.getWidth() + sub_x - ui_Images[34].getWidth(),
									sub_y, 50, 40)) {
								gotoGameStatus(3, 0, 4);
								break;
							}
							if (igMainCanvas.isCollide(x, y, sub_x + 10,
									sub_y + 230 - 10 - ui_Images[40].getHeight(), ui_Images[40].getWidth(),
									ui_Images[40].getHeight())) {
								gotoGameStatus(3, 0, 4);
								igMainGame.gameSendCmd(33217, true);
								break;
							}
						} else if (gameMenuSubStatus == 16) {
							sub_x = (ICanvas.ScreenWidth - images_layout[15][2]) / 2;
							sub_y = (ICanvas.ScreenHeight - images_layout[15][3]) / 2;
							if (igMainCanvas.isCollide(x, y, sub_x + 194 - 10, sub_y + 8, 50, 40)) {
								gameMenuSubStatus = 10;
								break;
							}
						} else {
							if (gameMenuSubStatus == 17) {
								sub_x = (ICanvas.ScreenWidth - 450) / 2;
								sub_y = (ICanvas.ScreenHeight - 282) / 2;
								if (igMainCanvas.isCollide(x, y, sub_x + 450 - 50, sub_y + 8, 50, 40)) {
									gotoGameStatus(0, 4, 0);
									break;
								}
								igMainCanvas.ac1.igPointerPressed(x, y);
								break;
							}
							// This is the fallback for any sub-status not handled above: the
							// bottom-right 100x50 corner returns to status 0.
							if (gameMenuSubStatus != 0 && igMainCanvas.isCollide(x, y,
									ICanvas.ScreenWidth - 100, ICanvas.ScreenHeight - 50, 100, 50)) {
								gameMenuSubStatus = 0;
								break;
							}
						}
					} else {
						// Statuses 12 and 13 share this close button. Closing rebuilds the list at
						// the panel offset and asks for data with playerID -1.
						sub_x = (ICanvas.ScreenWidth - ui_Images[35].getWidth()) / 2;
						sub_y = (ICanvas.ScreenHeight - ui_Images[35].getHeight()) / 2;
						if (igMainCanvas.isCollide(x, y, sub_x + 305 - 10, sub_y + 8, 50, 40)) {
							gameMenuSubStatus = 0;
							sub_x = (ICanvas.ScreenWidth - images_layout[15][2]) / 2;
							sub_y = (ICanvas.ScreenHeight - images_layout[15][3]) / 2;
							igMainCanvas.ac.init(sub_x + 19, sub_y + 53, 200,
									213 - ui_Images[17].getHeight() * 2, 47);
							igMainGame.mgHasttable.put("playerID", "-1");
							igMainGame.gameSendCmd(33228, true);
							break;
						}
					}
				} else {
					// Statuses 8 and 9 share this branch. A tap inside the ac1 list goes to its
					// sub-menu, and a tap anywhere else returns to status 7.
					if (!igMainCanvas.ifconfirm) {
						int listX = (ICanvas.ScreenWidth - 358) / 2;
						int listY = (ICanvas.ScreenHeight - 282) / 2;
						if (igMainCanvas.isCollide(x, y, igMainCanvas.ac1.clip_X, igMainCanvas.ac1.clip_Y,
								igMainCanvas.ac1.clip_W, igMainCanvas.ac1.clip_H)) {
							igMainCanvas.ac1.pointerSubMenu(x, y);
							break;
						}
						gameMenuSubStatus = 7;
						break;
					}
					sub_x = (ICanvas.ScreenWidth - 358) / 2;
					sub_y = (ICanvas.ScreenHeight - 137) / 2;
					if (igMainCanvas.isCollide(x, y, sub_x + 10,
							sub_y + 137 - 10 - ui_Images[40].getHeight(), ui_Images[40].getWidth(),
							ui_Images[40].getHeight())) {
						igMainCanvas.banghuiSubKey();
						break;
					}
					if (igMainCanvas.isCollide(x, y, sub_x + 358 - 10 - ui_Images[41].getWidth(),
							sub_y + 137 - 10 - ui_Images[41].getHeight(), ui_Images[41].getWidth(),
							ui_Images[41].getHeight())) {
						igMainCanvas.ifconfirm = false;
						break;
					}
				}
			}
			if (gameMenuSubStatus == 0) {
				pointTopIcon(x, y);
				igPoinReBack(x, y);
			}
			break;
		}
		case 48: {
			if (gameMenuSubStatus == 1) {
				if (igMainCanvas.isCollide(x, y,
						igMainCanvas.gamePlaying.gamePopUp.t_p_R_X,
						igMainCanvas.gamePlaying.gamePopUp.t_p_R_Y, 90, 63)) {
					gameMenuSubStatus = 0;
					sellOrbuy = "";
					break;
				}
				if (igMainCanvas.isCollide(x, y,
						igMainCanvas.gamePlaying.gamePopUp.t_p_L_X,
						igMainCanvas.gamePlaying.gamePopUp.t_p_L_Y, 90, 63)) {
					gameMenuSubStatus = 0;
					// With no friends there is no entry to read at the list index, so the message
					// is shown instead.
					if (igMainGame.frienderList.size() > 0) {
						OMember f_Member = (OMember) igMainGame.frienderList
								.elementAt(igMainCanvas.ac.getIndex());
						int playerID = f_Member.ogmUID;
						igMainGame.mgHasttable.put("playerID", playerID
								+ "");
						igMainGame.gameSendCmd(33348, true);
						break;
					}
					igMainGame.gameInfo = "你还没有好友,不能进行此操作!";
					igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
				}
				break;
			}
			igMainGame.frienderList.size();
			// The six friend actions form 2 columns by 3 rows with 3 px gaps: column i % 2, row i
			// / 2.
			for (int i = 0; i < 6; i++) {
				if (igMainCanvas.isCollide(x, y, images_layout[0][0]
						+ (i % 2) * (images_layout[0][2] + 3), images_layout[0][1]
						+ (i / 2) * (images_layout[0][3] + 3),
						images_layout[0][2], images_layout[0][3])) {
					e_select_index = i;
					doFriendAction(e_select_index);
					break menuSwitch;
				}
			}
			if (igMainCanvas.isCollide(x, y, images_layout[2][0],
					images_layout[2][1], images_layout[2][2],
					images_layout[2][3])) {
				toGameUI(1006, -1);
				f_icon_index = 5;
				break;
			}
			igMainCanvas.ac.igPointerPressed(x, y);
			pointTopIcon(x, y);
			pointRelationIcon(x, y);
			igPoinReBack(x, y);
			break;
		}
		case 49:
			for (int i = 0; i < 3; i++) {
				// Three buttons are stacked down the right edge. Row 0 has no action here.
				if (igMainCanvas.isCollide(x, y, m_b_X_0 + m_b_W_0
						- ui_Images[5].getWidth() - 8, m_b_Y_0 + 58
						+ ui_Images[5].getHeight() * i,
						ui_Images[5].getWidth(), ui_Images[5].getHeight())) {
					if (i == 1) {
						backGameUI();
						igMainGame.gameSendCmd(34063, true);
						break menuSwitch;
					}
					if (i == 2) {
						backGameUI();
						igMainGame.gameSendCmd(33706, true);
						break menuSwitch;
					}
				}
			}
			// The button moves with the scroll offset pointMove_Y. It only counts when the tap is
			// also inside the visible panel area.
			if (igMainCanvas.isCollide(x, y, m_b_X_0 + m_b_X_600400, m_b_Y_0
					+ 20, m_b_W_0, m_b_H_0 - 40)
					&& igMainCanvas.isCollide(
							x,
							y,
							m_b_X_0 + m_b_X_600400 + 284,
							m_b_Y_0 + 236 + (ICanvas.fontHeight + 4) * 2
									- pointMove_Y,
							ui_Images[13].getWidth(),
							ui_Images[13].getHeight())) {
				igMainCanvas.gamePlaying.gamePopUp.toGameUI(1027, -1);
			}
			pointTopIcon(x, y);
			igPoinReBack(x, y);
			break;
		case 52:
			if (isDragged) {
				clearDragged();
				break;
			}
			igPoinReBag(x, y);
			pointTopIcon(x, y);
			break;
		case 53:
			igPoinReShangcheng(x, y);
			break;
		case 54:
			pointTopIcon(x, y);
			if (checkRangs(
					x,
					y,
					((ScreenWidth - ui_back.getWidth()) >> 1)
							+ ui_back.getWidth() - 42,
					((ScreenHeight - ui_back.getHeight()) >> 1) + 2, 80, 80)) {
				backGameUI();
				break;
			}
			// 系统消息
			if (igMainGame.mailList != null && igMainGame.mailList.size() > 0) {
				int zoom = 240;
				if (ICanvas.ScreenWidth != 480) {
					zoom = 300;
				}
				// Mail types 1, 99, 55 and 57 have no accept button.
				if (((SysMsg) igMainGame.mailList.elementAt(igMainCanvas.ac.lineIndex)).type != 1
						&& ((SysMsg) igMainGame.mailList.elementAt(igMainCanvas.ac.lineIndex)).type != 99
						&& ((SysMsg) igMainGame.mailList.elementAt(igMainCanvas.ac.lineIndex)).type != 55
						&& ((SysMsg) igMainGame.mailList.elementAt(igMainCanvas.ac.lineIndex)).type != 57
						&& checkRangs(
								x,
								y,
								((ICanvas.ScreenWidth - ui_back.getWidth()) >> 1)
										+ 7
										+ zoom + 8,
								((ICanvas.ScreenHeight - ui_back.getHeight()) >> 1) + 32
										+ yj_lz.getHeight() + 10,
								yj_qd.getWidth(), yj_qd.getHeight())) {
					igMainCanvas.msg.keyMsg(1024, (byte) 0,
							(byte) 0, igMainCanvas.msg);
					igMainCanvas.theGame.gameInfo = "操作成功！";
					igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
				}
				if (checkRangs(
						x,
						y,
						((ICanvas.ScreenWidth - ui_back.getWidth()) >> 1)
								+ 7
								+ zoom
								+ yj_lz.getWidth() - yj_jj.getWidth() - 8,
						((ICanvas.ScreenHeight - ui_back.getHeight()) >> 1) + 32
								+ yj_lz.getHeight() + 10,
						yj_jj.getWidth(), yj_jj.getHeight())) {
					// For types 99, 55 and 57 the right button sends 1024 and shows no popup. The
					// other types send 2048.
					if (igMainCanvas.msg.type != 99
							&& igMainCanvas.msg.type != 55
							&& igMainCanvas.msg.type != 57) {
						igMainCanvas.msg.keyMsg(2048,
								(byte) 0, (byte) 0, igMainCanvas.msg);
						igMainCanvas.theGame.gameInfo = "操作成功！";
						igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
					} else {
						igMainCanvas.msg.keyMsg(1024,
								(byte) 0, (byte) 0, igMainCanvas.msg);
					}
				} else if (checkRangs(
						x,
						y,
						((ScreenWidth - ui_back.getWidth()) >> 1) + 20,
						((ScreenHeight - ui_back.getHeight()) >> 1) + 30,
						yj_sc_yd.getWidth(), yj_sc_yd.getHeight())) {
					// 删除已读
					if (igMainGame.mailList.size() > 0) {
						igMainCanvas.msg.keySysMsg(53);
					} else {
						igMainCanvas.theGame.gameInfo = "无邮件！";
						igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
					}
				} else if (checkRangs(
						x,
						y,
						((ScreenWidth - ui_back.getWidth()) >> 1) + 20
								+ yj_sc_qb.getWidth() + 20,
						((ScreenHeight - ui_back.getHeight()) >> 1) + 30,
						yj_sc_qb.getWidth(), yj_sc_qb.getHeight())) {
					// 删除所有
					igMainCanvas.msg.keySysMsg(50);
				}
				// The list gets the tap after the buttons, then the selected mail is synced to the
				// list index.
				igMainCanvas.ac.igPointerPressed(x, y);
				judgeSysMsgIndex(igMainCanvas.ac.getIndex());
			}
			break;
		case 57:
			// The seven rows split ui_Images[0]'s height evenly by integer division. A height of
			// 350 gives rows of 50 px, and any remainder at the bottom takes no tap.
			for (int i = 0; i < 7; i++) {
				if (igMainCanvas.isCollide(x, y, m_b_X_0 + 16,
						m_b_Y_0 + 40 + ui_Images[0].getHeight() / 7 * i,
						ui_Images[0].getWidth(), ui_Images[0].getHeight() / 7)) {
					// The NPC ids do not follow row order, so this mapping must match the order in
					// which the rows are drawn.
					if (i == 0) {
						igMainGame.mgHasttable.put("NPCID", "0");
					} else if (i == 1) {
						igMainGame.mgHasttable.put("NPCID", "4");
					} else if (i == 2) {
						igMainGame.mgHasttable.put("NPCID", "2");
					} else if (i == 3) {
						igMainGame.mgHasttable.put("NPCID", "1");
					} else if (i == 4) {
						igMainGame.mgHasttable.put("NPCID", "7");
					} else if (i == 5) {
						igMainGame.mgHasttable.put("NPCID", "8");
					} else {
						igMainGame.mgHasttable.put("NPCID", "9");
					}
					igMainGame.gameSendCmd(33118, true);
					break menuSwitch;
				}
			}
			if (igMainCanvas.isCollide(x, y, igMainCanvas.ac.clip_X,
					igMainCanvas.ac.clip_Y, igMainCanvas.ac.clip_W,
					igMainCanvas.ac.clip_H)) {
				igMainCanvas.ac.igPointerPressed(x, y);
				break;
			}
			pointTopIcon(x, y);
			igPoinReBack(x, y);
			break;
		case 76: {
			boolean istrue = true;
			// istrue turns false when any byteB code is 11, 5, 3, 43 or 40, the codes tied to the
			// currency messages below. That hides the icon hit test and the minus and plus buttons
			// for such recipes.
			if (igMainCanvas.byteB != null) {
				for (int i = 0; i < igMainCanvas.byteB.length; i++) {
					if (igMainCanvas.byteB[i] == 11
							|| igMainCanvas.byteB[i] == 5
							|| igMainCanvas.byteB[i] == 3
							|| igMainCanvas.byteB[i] == 43
							|| igMainCanvas.byteB[i] == 40) {
						istrue = false;
					}
				}
			}

			if (gameMenuSubStatus == 0) {
				// The needed materials are spread across hc_ms with equal gaps at both ends:
				// (panel width - n * slot width) / (n + 1). With 300, 2 and 80 this gives (300 -
				// 160) / 3 = 46 px.
				int interval = (hc_ms.getWidth() - igMainCanvas.menuName.length
						* hc_need_bg.getWidth())
						/ (igMainCanvas.menuName.length + 1);
				int hc_msX = ((ScreenWidth - ui_back.getWidth()) >> 1) + 7
						+ hc_yn[1].getWidth() + 20;
				for (int i = 0; istrue && i < igMainCanvas.menuName.length; i++) {
					int xx = 0;
					if (igMainCanvas.gameHome.roomType != 2
							&& igMainCanvas.gameHome.roomType != 6) {
						// Names at least six font widths wide shift their icon right by one font
						// width, except the first one and in room types 2 and 6.
						if (i == 0) {
							xx = 0;
						} else if (ICanvas.font.stringWidth(igMainCanvas.menuName[i]) >= ICanvas.fontWidth * 6) {
							xx = ICanvas.fontWidth;
						}
					} else {
						xx = 0;
					}
					int needBgX = hc_msX + (interval)
							+ (hc_need_bg.getWidth() + interval) * i;
					Image equipImg = MainCanvas
							.getEquipImg(igMainCanvas.menuImgID[i]);
					// equipImgY is read from the field; this method never sets it.
					if (checkRangs(x, y, needBgX + 2 + xx, equipImgY,
							equipImg.getWidth(), equipImg.getHeight())) {
						gameMenuSubStatus = 1;
						tempQeuipInfo = igMainCanvas.menuInfo[i];
					}
				}
				// 合成按钮
				if (checkRangs(
						x,
						y,
						((ScreenWidth - ui_back.getWidth()) >> 1) + 7
								+ hc_yn[1].getWidth() + 20 + hc_ms.getWidth()
								- hc_dh.getWidth(),
						((ScreenHeight - ui_back.getHeight()) >> 1)
								+ ui_back.getHeight() - hc_dh.getHeight(),
						hc_dh.getWidth(), hc_dh.getHeight())) {
					// hechengNum above 0 means the item can be crafted now. Otherwise the branch
					// below explains why not.
					if (((Goods) igMainCanvas.cmdDatas
							.elementAt(igMainCanvas.ac.lineIndex)).hechengNum > 0) {
						// A first byteB code of 11 forces the count to 1, so these recipes need no
						// count selection.
						if (igMainCanvas.byteB != null
								&& igMainCanvas.byteB[0] == 11) {
							hcNum = 1;
						}
						if (hcNum <= 0) {
							igMainCanvas.theGame.gameInfo = "请选择需要合成的数量.";
							igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
							break;
						}
						Vector hechengVector = ((Goods) igMainCanvas.cmdDatas
								.elementAt(igMainCanvas.ac.lineIndex)).hechengVector;
						igMainGame.mgHasttable.put("banggong", "0");
						igMainGame.mgHasttable.put("id", ""
								+ igMainCanvas.gameHome.buyGoods.EquipUIDD);
						igMainGame.mgHasttable
								.put(
										"name",
										""
												+ ((Goods) igMainCanvas.cmdDatas
														.elementAt(igMainCanvas.ac.lineIndex)).EquipName);

						igMainGame.mgHasttable.put("num", "" + hcNum);

						if (igMainCanvas.gameHome.roomType != 2
								&& igMainCanvas.gameHome.roomType != 5
								&& igMainCanvas.gameHome.roomType != 6) {
							igMainGame.gameSendCmd(33101, true);
						} else {
							igMainGame.gameSendCmd(34101, true);
						}
						// The count is reset after each send, so the next craft starts from zero.
						hcNum = 0;
						break;
					}
					// This is the default message. The loop below replaces it only when some
					// material is short, and then only for the first short one. If none is short,
					// the limit message stays.
					igMainGame.gameInfo = "对不起，您的制作数量已经到达上限！";
					// 找出第一种数量不足的材料
					for (int j = 0; j < igMainCanvas.menuName.length; j++) {
						if (igMainCanvas.menuNums[j] >= igMainCanvas.menuNum[j]) {
							continue;
						}
						if (igMainCanvas.gameHome.roomType != 2
								&& igMainCanvas.gameHome.roomType != 5
								&& igMainCanvas.gameHome.roomType != 6) {
							igMainGame.gameInfo = "您的材料不够！";
							if (igMainCanvas.byteB != null) {
								// The first byteB entry that matches a currency code decides which
								// shortage text is shown.
								for (int i = 0; i < igMainCanvas.byteB.length; i++) {
									if (igMainCanvas.byteB[i] == 11) {
										igMainGame.gameInfo = "当前声望不足，不能兑换！";
										break;
									} else if (igMainCanvas.byteB[i] == 5) {
										igMainGame.gameInfo = "当前摩卡币不足，不能兑换！";
										break;
									} else if (igMainCanvas.byteB[i] == 3) {
										igMainGame.gameInfo = "当前金币不足，不能兑换！";
										break;
									} else if (igMainCanvas.byteB[i] == 43) {
										igMainGame.gameInfo = "当前帮贡不足，不能兑换！";
										break;
									} else if (igMainCanvas.byteB[i] == 40) {
										igMainGame.gameInfo = "当前道行不足，不能兑换！";
										break;
									}
								}
							}
						} else {
							igMainGame.gameInfo = "您的材料不够！";
						}
						break;
					}
					igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
					break;
				}
				// 减号
				if (istrue && checkRangs(
						x,
						y,
						((ScreenWidth - ui_back.getWidth()) >> 1)
								+ 7
								+ hc_yn[1].getWidth()
								+ 20
								+ ((hc_ms.getWidth() - hc_need_bg.getWidth()) >> 1)
								- 33,
						((ScreenHeight - ui_back.getHeight()) >> 1) + 48
								+ hc_ms.getHeight() - jiajian.getHeight()
								- jiajian.getHeight() / 2,
						jiajian.getWidth() / 4, jiajian.getHeight())) {
					// The hit box is a quarter of the jiajian image width, and the plus button
					// below uses the same width.
					if (hcNum > 0) {
						hcNum--;
					}
					break;
				}
				// 加号
				if (istrue && checkRangs(
						x,
						y,
						((ScreenWidth - ui_back.getWidth()) >> 1)
								+ 7
								+ hc_yn[1].getWidth()
								+ 20
								+ ((hc_ms.getWidth() - hc_need_bg.getWidth()) >> 1)
								+ hc_need_bg.getWidth(),
						((ScreenHeight - ui_back.getHeight()) >> 1) + 48
								+ hc_ms.getHeight() - jiajian.getHeight()
								- jiajian.getHeight() / 2,
						jiajian.getWidth() / 4, jiajian.getHeight())) {
					// The count can only go up to the craftable amount of buyGoods. The minus
					// button above keeps it at 0 or more.
					if (hcNum < igMainCanvas.gameHome.buyGoods.hechengNum) { // 如果小于合成数量才能++
						hcNum++;
					}
					break;
				}
				if (checkRangs(
						x,
						y,
						((ScreenWidth - ui_back.getWidth()) >> 1)
								+ ui_back.getWidth() - 50,
						((ScreenHeight - ui_back.getHeight()) >> 1) + 4, 50,
						50)) {
					// Closing in room types 2, 5 and 6 sends 34102 before leaving. Other room
					// types just close.
					if (igMainCanvas.gameHome.roomType == 2
							|| igMainCanvas.gameHome.roomType == 5
							|| igMainCanvas.gameHome.roomType == 6) {
						igMainGame.gameSendCmd(34102, true);
					}
					backGameUI();
					break;
				}
			} else if (gameMenuSubStatus == 1
					&& checkRangs(x, y, ((ScreenWidth - hc_InfoBG0.getWidth()) >> 1)
							+ hc_InfoBG0.getWidth() - close.getWidth(),
							(ScreenHeight - hc_InfoBG0.getHeight()) >> 1, close
									.getWidth(), close.getHeight())) {
				gameMenuSubStatus = 0;
				tempQeuipInfo = "";
			}

			igMainCanvas.ac.igPointerPressed(x, y);
			break;
		}
		case 77:
			if (igMainCanvas.isCollide(x, y, igMainCanvas.ac.clip_X,
					igMainCanvas.ac.clip_Y, igMainCanvas.ac.clip_W,
					igMainCanvas.ac.clip_H)) {
				igMainCanvas.ac.igPointerPressed(x, y);
				break;
			}
			pointTopIcon(x, y);
			igPoinReBack(x, y);
			break;
		case 78: {
			// While the skill detail is open, a tap inside the panel closes it only on the close
			// image at the panel's top-right. A tap outside the panel closes it directly.
			if (gameStatus) {
				if (igMainCanvas.isCollide(x, y, images_layout[9][0], images_layout[9][1],
						images_layout[9][2], images_layout[9][3])) {
					if (igMainCanvas.isCollide(x, y,
							images_layout[9][0] + images_layout[9][2] - ui_Images[11].getWidth(),
							images_layout[9][1], ui_Images[11].getWidth(), ui_Images[11].getHeight())) {
						gameStatus = !gameStatus;
					}
					break;
				}
				gameStatus = !gameStatus;
				qushiba += "不";
				break;
			}
			// With a negative gap the skill icons overlap. With imgWidth 60, column j=2 starts at
			// imgX + (60 - 4) * 2 = imgX + 112.
			int interval = -4;
			for (int i = 0; i < igMainCanvas.magic.length; i++) {
				for (int j = 0; j < igMainCanvas.magic[i].length; j++) {
					// Each skill row takes its position from the button chosen by the skill's
					// magicQuYU, not from i.
					MyBottom my_B = skillBotton[igMainCanvas.magic[i][j].magicQuYU];
					if (!igMainCanvas.isCollide(x, y, my_B.imgX + (my_B.imgWidth + interval) * j, my_B.imgY,
							my_B.imgWidth, my_B.imgHeight)) {
						continue;
					}
					// A second tap on the skill that is already selected opens its detail with the
					// text scrolled to the top. A first tap only selects it.
					if (igMainCanvas.index_row == i && igMainCanvas.index_line == j) {
						igMainCanvas.cutString4.move_Y = 0;
						gameStatus = !gameStatus;
					} else {
						igMainCanvas.index_line = j;
						igMainCanvas.index_row = i;
					}
					// This break leaves only the inner column loop. The outer row loop and the
					// button checks below still run on the same tap, using the index_row and
					// index_line that may have just been changed.
					break;
				}
			}
			if (igMainCanvas.isCollide(x, y, images_layout[4][0], images_layout[4][1],
					images_layout[4][2], images_layout[4][3])) {
				igMainGame.mgHasttable.put("magicID",
						"" + igMainCanvas.magic[igMainCanvas.index_row][igMainCanvas.index_line].EquipUID);
				igMainGame.gameSendCmd(34064, true);
			} else if (igMainCanvas.isCollide(x, y, images_layout[5][0], images_layout[5][1],
					images_layout[5][2], images_layout[5][3])) {
				// Level 0 means the skill is not learned. magicKuaiJie 1 marks a passive skill,
				// which cannot be bound.
				if (igMainCanvas.magic[igMainCanvas.index_row][igMainCanvas.index_line].level > 0) {
					if (igMainCanvas.magic[igMainCanvas.index_row][igMainCanvas.index_line].magicKuaiJie == 1) {
						igMainGame.gameInfo = "该技能是被动技能,不能设置为快捷!";
						igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
					} else {
						// setType is kept for the 1024 popup, whose handler passes it to
						// doSetKuaijie.
						setType = 1;
						igMainCanvas.gamePlaying.gamePopUp.toGameUI(1024, -1);
					}
				} else {
					igMainGame.gameInfo = "该技能还没学,不能设置快捷!";
					igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
				}
			} else {
				for (int i = 0; i < 3; i++) {
					if (igMainCanvas.isCollide(x, y, images_layout[6][0],
							images_layout[6][1] + images_layout[6][3] * i, images_layout[6][2],
							images_layout[6][3])) {
						if (i == 0) {
							toGameUI(49, -1);
							break menuSwitch;
						}
						if (i == 2) {
							igMainGame.gameSendCmd(33706, true);
						}
					}
				}
			}
			igPoinReBack(x, y);
			break;
		}
		case 79:
		case 83:
		case 84:
		case 85:
		case 101:
		case 115:
			igPoinGaiLiang(x, y);
			break;
		case 80: {
			int interval = 0;
			if (ScreenWidth > 480) {
				interval = 15;
			}
			if (gameMenuSubStatus == 0) {
				for (int i = 0; i < 4; i++) {
					if (igMainCanvas.isCollide(x, y, m_b_X_0 + 20, m_b_Y_0 + 25
							+ (igMainCanvas.smallBG_select.getHeight() + 6 + interval) * i,
							igMainCanvas.smallBG_select.getWidth(),
							igMainCanvas.smallBG_select.getHeight())) {
						gameSelectIndex = i;
						doMaster(i);
						break menuSwitch;
					}
				}
				// The fifth button sits in the second column of the fourth row.
				if (igMainCanvas.isCollide(x, y, m_b_X_0 + 20
						+ (igMainCanvas.smallBG_select.getWidth() + 6 + interval), m_b_Y_0 + 25
						+ (igMainCanvas.smallBG_select.getHeight() + 6 + interval) * 3,
						igMainCanvas.smallBG_select.getWidth(),
						igMainCanvas.smallBG_select.getHeight())) {
					gameSelectIndex = 4;
					doMaster(4);
					break;
				}
				if (igMainCanvas.isCollide(x, y, m_b_X_0 + 115,
						m_b_Y_0 + 50,
						ui_Images[8].getWidth(),
						ui_Images[8].getHeight() + 20)) {
					gameSelectIndex1 = 0;
					break;
				}
				// 可收徒弟的数量随等级增加
				int size = 0;
				if (igMainGame.ogMember.ogmLevel >= 60) {
					size = 3;
				} else if (igMainGame.ogMember.ogmLevel >= 30) {
					size = 2;
				} else if (igMainGame.ogMember.ogmLevel >= 10) {
					size = 1;
				}
				for (int i = 0; i < size; i++) {
					if (igMainCanvas.isCollide(
							x,
							y,
							m_b_X_0
									+ 247
									+ (ui_Images[7].getWidth())
									* i,
							m_b_Y_0 + 195,
							ui_Images[8].getWidth(),
							ui_Images[8].getHeight() + 20)) {
						// gameSelectIndex1 is 0 for the master and 1..3 for apprentices. Status 2
						// reads the apprentice at gameSelectIndex1 - 1.
						gameSelectIndex1 = i + 1;
						break menuSwitch;
					}
				}
				pointTopIcon(x, y);
				pointRelationIcon(x, y);
				igPoinReBack(x, y);
				break;
			}
			if (gameMenuSubStatus == 1) {
				if (igMainCanvas.isCollide(x, y,
						igMainCanvas.gamePlaying.gamePopUp.t_p_R_X,
						igMainCanvas.gamePlaying.gamePopUp.t_p_R_Y, 90, 63)) {
					gameMenuSubStatus = 0;
					break;
				}
				if (igMainCanvas.isCollide(x, y,
						igMainCanvas.gamePlaying.gamePopUp.t_p_L_X,
						igMainCanvas.gamePlaying.gamePopUp.t_p_L_Y, 90, 63)) {
					int temp = ((Member) igMainGame.master
							.elementAt(0)).ogmUID;
					igMainGame.mgHasttable
							.put("playerID", temp + "");
					igMainGame.gameSendCmd(33028, false);
					gameMenuSubStatus = 0;
				}
				break;
			}
			if (gameMenuSubStatus == 2) {
				// 弟子信息
				if (igMainCanvas.isCollide(x, y,
						igMainCanvas.gamePlaying.gamePopUp.t_p_R_X,
						igMainCanvas.gamePlaying.gamePopUp.t_p_R_Y, 90, 63)) {
					gameMenuSubStatus = 0;
					break;
				}
				if (igMainCanvas.isCollide(x, y,
						igMainCanvas.gamePlaying.gamePopUp.t_p_L_X,
						igMainCanvas.gamePlaying.gamePopUp.t_p_L_Y, 90, 63)) {
					int temp = ((Member) igMainGame.student
							.elementAt(gameSelectIndex1 - 1)).ogmUID;
					igMainGame.mgHasttable.put("playerID",
							temp + "");
					igMainGame.gameSendCmd(33029, false);
					gameMenuSubStatus = 0;
				}
			}
			break;
		}
		case 81:
			doDie(x, y);
			break;
		case 97:
			dozhenfa(x, y);
			break;
		case 106:
			if (gameMenuSubStatus == 0) {
				int interval = 0;
				if (ScreenWidth > 480) {
					interval = 15;
				}
				for (int i = 0; i < 4; i++) {
					if (igMainCanvas.isCollide(x, y, m_b_X_0 + 20,
							m_b_Y_0 + 25 + (igMainCanvas.smallBG_select.getHeight() + 6 + interval) * i,
							igMainCanvas.smallBG_select.getWidth(), igMainCanvas.smallBG_select.getHeight())) {
						gameSelectIndex = i;
						if (igMainGame.chouren.size() > 0) {
							doChouRenAction(i);
							break menuSwitch;
						}
						igMainGame.gameInfo = "暂无仇人，操作失败！";
						igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
						break menuSwitch;
					}
				}
				// The list takes taps only when there is at least one enemy.
				if (igMainGame.chouren.size() > 0) {
					igMainCanvas.ac.igPointerPressed(x, y);
				}
				pointTopIcon(x, y);
				pointRelationIcon(x, y);
				igPoinReBack(x, y);
				break;
			}
			if (gameMenuSubStatus == 1) {
				if (igMainCanvas.isCollide(x, y, m_b_X_0 + m_b_W_0 - 60, m_b_Y_0, 65, 65)) {
					gameMenuSubStatus = 0;
				}
				break;
			}
			if (gameMenuSubStatus == 2) {
				// A tap outside the popup closes it. A tap inside that misses both buttons leaves
				// it open. fightType 0 and 1 tell the two buttons apart.
				if (igMainCanvas.isCollide(x, y, (ScreenWidth - k_roubo.getWidth()) / 2,
						(ScreenHeight - k_roubo.getHeight()) / 2, k_roubo.getWidth(), k_roubo.getHeight())) {
					if (igMainCanvas.isCollide(
							x,
							y,
							((ScreenWidth - k_roubo.getWidth()) >> 1) + 20,
							((ScreenHeight - roubo.getHeight()) >> 1) + 5,
							roubo.getWidth(), roubo.getHeight())) {
						igMainGame.mgHasttable.put("fightType", "0");
						int pid = ((Member) igMainGame.chouren
								.elementAt(igMainCanvas.ac.getIndex())).ogmUID;
						igMainGame.mgHasttable.put("playerID", pid + "");
						igMainGame.gameSendCmd(33912, true);
						break;
					}
					if (igMainCanvas.isCollide(
							x,
							y,
							((ScreenWidth - k_roubo.getWidth()) >> 1)
									+ roubo.getWidth() + 50,
							((ScreenHeight - roubo.getHeight()) >> 1) + 5,
							miji.getWidth(), miji.getHeight())) {
						igMainGame.mgHasttable.put("fightType", "1");
						int pid = ((Member) igMainGame.chouren
								.elementAt(igMainCanvas.ac.getIndex())).ogmUID;
						igMainGame.mgHasttable.put("playerID", pid + "");
						igMainGame.gameSendCmd(33912, true);
					}
					break;
				}
				gameMenuSubStatus = 0;
			}
			break;
		case 111:
			if (igMainCanvas.isCollide(x, y,
					m_b_X_0 + m_b_W_0 - ui_Images[4].getWidth() + ui_Images[1].getWidth() + 15,
					m_b_Y_0 + 40 + ui_Images[4].getHeight() + 10, ui_Images[1].getWidth(),
					ui_Images[1].getHeight())) {
				// The index is checked against the list size before reading it. Statuses 99, 69
				// and 101 send reduceType 2, 3 and 1. Any other status sends nothing, but the
				// panel still closes.
				if (igMainCanvas.cmdDatas != null && igMainCanvas.cmdDatas.size() > e_select_index) {
					if (GameHome.igGameStatus == 99) {
						igMainGame.mgHasttable.put("reduceType", "2");
						igMainGame.mgHasttable.put("GoodsID",
								((Goods) igMainCanvas.cmdDatas.elementAt(e_select_index)).EquipUID + "");
						igMainGame.gameSendCmd(33500, false);
					} else if (GameHome.igGameStatus == 69) {
						igMainGame.mgHasttable.put("reduceType", "3");
						igMainGame.mgHasttable.put("GoodsID",
								((Goods) igMainCanvas.cmdDatas.elementAt(e_select_index)).EquipUID + "");
						igMainGame.gameSendCmd(33500, false);
					} else if (GameHome.igGameStatus == 101) {
						igMainGame.mgHasttable.put("reduceType", "1");
						igMainGame.mgHasttable.put("GoodsID",
								((Goods) igMainCanvas.cmdDatas.elementAt(e_select_index)).EquipUID + "");
						igMainGame.gameSendCmd(33500, false);
					}
					backGameUI();
				}
				break;
			}
			if (igPointrelBag(x, y, true)) {
				igMainCanvas.commonString = null;
				igMainGame.bagGoods = (Goods) igMainCanvas.cmdDatas
						.elementAt(e_select_index);
				// The description is requested only when it has not been loaded yet.
				if (igMainGame.bagGoods.EquipDescribe.equals(""))
					igMainGame.gameSendCmd(35032, false);
			}
			igPoinReBack(x, y);
			break;
		case 118:
			doPet(x, y);
			break;
		case 123:
			doNPCDialog(x, y);
			break;
		case 1000:
			doBuy(x, y);
			break;
		case 1004:
			if (igMainCanvas.isCollide(
					x,
					y,
					(ICanvas.ScreenWidth - ui_Images[2].getWidth()) / 2,
					(ICanvas.ScreenHeight - ui_Images[0].getHeight()) / 2
							+ 195 + 69, ui_Images[2].getWidth(),
					ui_Images[2].getHeight())) {
				igMainGame.display_Login = false;

				SysMsg msg1 = new SysMsg();
				msg1.goodsNameColor = 0x00ff00;
				msg1.fontColor = 0xff41e6;
				// The reward index runs from the day number minus one and stops at the last entry.
				// With continuous 7 and currentDay 3 it reads index 2. From day 7 on it always
				// reads index 6 and shows the other text.
				if (igMainGame.currentDay < igMainGame.continuous) {
					msg1.body = "领取"
						+ "<9"
						+ igMainGame.continMoney[igMainGame.currentDay - 1]
						+ ">"
						+ ",连续登录奖励丰厚";
				} else {
					msg1.body = "领取"
						+ "<9"
						+ igMainGame.continMoney[igMainGame.continuous - 1]
						+ ">"
						+ ",并获得神秘礼物！";
				}
				igMainCanvas.setMsg(msg1);

				backGameUI();
				// Players below level 15 are moved to tutorial step 1.
				if (igMainGame.ogMember.ogmLevel < 15) {
					igMainCanvas.gamePlaying.gamemiss.setMissStep(1);
				}
			}
			break;
		case 1005:
			pointRelationIcon(x, y);
			igPoinReBack(x, y);
			break;
		case 1006: {
			int interval = 36;
			if (gameMenuSubStatus == 0) {
				searchLoop: for (int i = 0; i < 3; i++) {
					if (igMainCanvas.isCollide(x, y, images_layout[1][0],
							images_layout[1][1] + (images_layout[1][3] + interval) * i, ui_Images[1].getWidth(),
							ui_Images[1].getHeight() + 12)) {
						// "break searchLoop" leaves only the loop. The top, relation and back
						// handlers below still get the tap.
						switch (i) {
						case 0:
							igMainCanvas.gameWorld.friendsSearch((byte) 1);
							break searchLoop;
						case 1:
							igMainCanvas.gameWorld.friendsSearch((byte) 0);
							break searchLoop;
						case 2:
							igMainCanvas.gameWorld.friendsSearch((byte) 2);
							break searchLoop;
						default:
							break searchLoop;
						}
					}
				}
			} else if (gameMenuSubStatus == 1) {
				for (int i = 0; i < 6; i++) {
					if (igMainCanvas.isCollide(x, y,
							m_b_X_0 + m_b_W_0 - 15 - igMainCanvas.smallBG_select.getWidth() * 2
									+ i % 2 * igMainCanvas.smallBG_select.getWidth(),
							m_b_Y_0 + 70 + i / 2 * igMainCanvas.smallBG_select.getHeight(),
							igMainCanvas.smallBG_select.getWidth(), igMainCanvas.smallBG_select.getHeight())) {
						e_select_index = i;
						doSearch(i);
					}
				}
				igMainCanvas.ac.igPointerPressed(x, y);
			}
			pointTopIcon(x, y);
			pointRelationIcon(x, y);
			igPoinReBack(x, y);
			break;
		}
		case 1024:
			// m_MyBotton[0] is the popup frame, and a tap outside it closes the popup. A tap on
			// the switch only flips m_MyBotton[3] and moves knob [1]; doSetKuaijie is not called
			// for it.
			if (igMainCanvas.isCollide(x, y, m_MyBotton[0].imgX, m_MyBotton[0].imgY,
					m_MyBotton[0].img.getWidth(), m_MyBotton[0].img.getHeight())) {
				boolean ifset = true;
				// 开关按钮
				if (m_MyBotton[3].ifOnkey) {
					if (igMainCanvas.isCollide(x, y, m_MyBotton[0].imgX + 3,
							m_MyBotton[0].imgY + (m_MyBotton[0].img.getHeight() - m_MyBotton[3].img.getHeight()) / 2,
							m_MyBotton[3].img.getWidth(), m_MyBotton[3].img.getHeight())) {
						m_MyBotton[3].ifOnkey = false;
						// The knob sits 10 px in from the left when off, and at the switch width
						// minus 4 when on.
						m_MyBotton[1].setBotton_Image_X(m_MyBotton[0].imgX + 10);
						ifset = false;
					}
				} else if (igMainCanvas.isCollide(x, y,
						m_MyBotton[0].imgX + m_MyBotton[0].img.getWidth() - 3 - m_MyBotton[3].img.getWidth(),
						m_MyBotton[0].imgY + (m_MyBotton[0].img.getHeight() - m_MyBotton[3].img.getHeight()) / 2,
						m_MyBotton[3].img.getWidth(), m_MyBotton[3].img.getHeight())) {
					m_MyBotton[3].ifOnkey = true;
					m_MyBotton[1].setBotton_Image_X(m_MyBotton[0].imgX + m_MyBotton[3].img.getWidth() - 4);
					ifset = false;
				}
				if (ifset) {
					doSetKuaijie(x, y, setType);
				}
				break;
			}
			backGameUI();
			break;
		case 1028:
			// && binds tighter than ||. This block runs for every sub-status except 0 and 3, and
			// for 0 or 3 only when the tap misses the top-right corner. A tap on that corner in
			// status 0 or 3 falls through to backGameUI below.
			if (gameMenuSubStatus != 0 && gameMenuSubStatus != 3 || !igMainCanvas.isCollide(x, y,
					((ScreenWidth - ui_back.getWidth()) >> 1) + ui_back.getWidth() - 35,
					((ScreenHeight - ui_back.getHeight()) >> 1) - 20, 60, 80)) {
				int subx = ((ScreenWidth - ui_back.getWidth()) >> 1) + 30;
				int suby = ((ScreenHeight - ui_back.getHeight()) >> 1) + 15;
				if (gameMenuSubStatus == 0) {
					igMainCanvas.ac.igPointerPressed(x, y);
					if (igMainCanvas.isCollide(x, y, subx,
							string_biwu.getHeight() + suby + icon_biwu.getHeight() + 10, icon_duobao.getWidth(),
							icon_duobao.getHeight() + string_duobao.getHeight())) {
						igMainGame.mgHasttable.put("playerID", igMainGame.ogMember.ogmUID + "");
						igMainGame.gameSendCmd(33901, true);
					}
				} else if (gameMenuSubStatus == 2) {
					if (igMainCanvas.isCollide(x, y, (ScreenWidth - k_roubo.getWidth()) >> 1,
							(ScreenHeight - k_roubo.getHeight()) >> 1, k_roubo.getWidth(), k_roubo.getHeight())) {
						igMainGame.mgHasttable.put("playerID", ((Member) igMainGame.pkGuy.elementAt(igMainCanvas.ac.getIndex())).ogmUID + "");
						if (igMainCanvas.isCollide(x, y, ((ScreenWidth - k_roubo.getWidth()) >> 1) + 20,
								((ScreenHeight - roubo.getHeight()) >> 1) + 5, roubo.getWidth(), roubo.getHeight())) {
							igMainGame.mgHasttable.put("fightType", "0");
							igMainGame.gameSendCmd(33912, true);
						} else if (igMainCanvas.isCollide(x, y,
								((ScreenWidth - k_roubo.getWidth()) >> 1) + roubo.getWidth() + 50,
								((ScreenHeight - roubo.getHeight()) >> 1) + 5, roubo.getWidth(), roubo.getHeight())) {
							igMainGame.mgHasttable.put("fightType", "1");
							igMainGame.gameSendCmd(33912, true);
						}
					}
					// Any tap in status 2 returns to status 0, whether or not it hit a fight
					// button.
					gameMenuSubStatus = 0;
				} else if (gameMenuSubStatus == 3) {
					igMainCanvas.ac1.doGrid(x, y);
					if (igMainCanvas.isCollide(x, y, subx, suby, icon_duobao.getWidth(),
							icon_duobao.getHeight() + string_duobao.getHeight())) {
						gameMenuSubStatus = 0;
					}
				} else if (gameMenuSubStatus == 4) {
					igMainCanvas.ac.igPointerPressed(x, y);
					if (igMainCanvas.isCollide(x, y,
							((ScreenWidth - ui_back.getWidth()) >> 1) + ui_back.getWidth() - 35,
							((ScreenHeight - ui_back.getHeight()) >> 1) - 20, 60, 80)) {
						gameMenuSubStatus = 3;
						// The grid area is 412x312 on screens other than 480 wide, and 330x250 at
						// 480.
						if (ScreenWidth != 480) {
							igMainCanvas.ac1.initGrid(((ScreenWidth - ui_back.getWidth()) >> 1) + 30
									+ icon_biwu.getWidth() + 50,
									((ScreenHeight - ui_back.getHeight()) >> 1) + 30 + duishou.getHeight(), 412, 312,
									g_s_points_02.getWidth(), g_s_points_02.getHeight(), 20, 20,
									igMainCanvas.myFaBao.size());
						} else {
							igMainCanvas.ac1.initGrid(((ScreenWidth - ui_back.getWidth()) >> 1) + 30
									+ icon_biwu.getWidth() + 50,
									((ScreenHeight - ui_back.getHeight()) >> 1) + 30 + duishou.getHeight(), 330, 250,
									g_s_points_02.getWidth(), g_s_points_02.getHeight(), 20, 20,
									igMainCanvas.myFaBao.size());
						}
					} else if (igMainCanvas.isCollide(x, y, ((ScreenWidth - ui_back.getWidth()) >> 1) + 10,
							((ScreenHeight - ui_back.getHeight()) >> 1) + ui_back.getHeight()
									- duobaoshuxing.getHeight() - 10, duobaoshuxing.getWidth(),
							duobaoshuxing.getHeight())) {
						gameMenuSubStatus = 7;
						String string = igMainCanvas.selfFaBao.EquipDescribe;
						igMainCanvas.commonString = igMainCanvas.addStrbuffer_1(string,
								duobaoshuxingchakan.getWidth() - 40);
					}
				} else if (gameMenuSubStatus == 5) {
					int w = resizeBG.getWidth();
					int h = resizeBG.getHeight();
					int sx = (ScreenWidth - w) / 2;
					int sy = (ScreenHeight - h) / 2;
					if (igMainCanvas.isCollide(x, y, sx + w - ui_Images[0].getWidth(), sy + 10,
							ui_Images[0].getWidth(), ui_Images[0].getHeight())) {
						gameMenuSubStatus = 4;
						img_String = new String[]{"frame1", "frame2", "buy_signr"};
						initUIImage(img_String);
						if (ScreenWidth > 480) {
							frame_unselect = Image.resizeImage(ui_Images[0], 393.0F, frame_unselect.getHeight());
							frame_select = Image.resizeImage(ui_Images[1], 425.0F, frame_select.getHeight());
							igMainCanvas.ac.init(((ScreenWidth - ui_back.getWidth()) >> 1) + icon_biwu.getWidth() + 50,
									((ScreenHeight - ui_back.getHeight()) >> 1) + 30 + duishou.getHeight(), 425, 300,
									1028);
						} else {
							frame_unselect = Image.resizeImage(ui_Images[0], 315.0F, ui_Images[0].getHeight());
							frame_select = Image.resizeImage(ui_Images[1], 340.0F, ui_Images[1].getHeight());
							igMainCanvas.ac.init(((ScreenWidth - ui_back.getWidth()) >> 1) + 30 + icon_biwu.getWidth()
									+ 50, ((ScreenHeight - ui_back.getHeight()) >> 1) + 30 + duishou.getHeight(), 340,
									250, 1028);
						}
					}
					// ac1 gets the tap even when the close button above has just switched to
					// status 4.
					igMainCanvas.ac1.igPointerPressed(x, y);
				} else if (gameMenuSubStatus == 6) {
					if (igMainCanvas.isCollide(x, y, (ScreenWidth - k_roubo.getWidth()) >> 1,
							(ScreenHeight - k_roubo.getHeight()) >> 1, k_roubo.getWidth(), k_roubo.getHeight())) {
						if (igMainCanvas.isCollide(x, y, ((ScreenWidth - k_roubo.getWidth()) >> 1) + 20,
								((ScreenHeight - roubo.getHeight()) >> 1) + 5, roubo.getWidth(), roubo.getHeight())) {
							igMainGame.mgHasttable.put("fightType", "0");
							igMainGame.gameSendCmd(33904, true);
							// Only fightType 0 returns to status 5 here. Type 1 leaves the status
							// at 6.
							gameMenuSubStatus = 5;
						} else if (igMainCanvas.isCollide(x, y,
								((ScreenWidth - k_roubo.getWidth()) >> 1) + roubo.getWidth() + 50,
								((ScreenHeight - roubo.getHeight()) >> 1) + 5, roubo.getWidth(), roubo.getHeight())) {
							igMainGame.mgHasttable.put("fightType", "1");
							igMainGame.gameSendCmd(33904, true);
						}
					} else {
						gameMenuSubStatus = 5;
					}
				} else if (gameMenuSubStatus == 7) {
					// Any tap in status 7 closes the attribute text and drops the wrapped string.
					igMainCanvas.commonString = null;
					gameMenuSubStatus = 4;
				}
				pointTopIcon(x, y);
				break;
			}
			backGameUI();
			break;
		case 1029:
			doHomeFriend(x, y);
			break;
		case 1030:
			igPoinReSnsCangku(x, y);
			break;
		case 1036:
			igPoinReMMOCangku(x, y);
			break;
		case 1037: {
			int _w = ui_Images[4].getWidth() / 5;
			ui_Images[4].getHeight();
			int _w_ = ui_Images[2].getWidth();
			int _h_ = ui_Images[2].getHeight();
			int columns = ui_Images[4].getWidth() / _w;
			int interval = 0;
			if (ScreenWidth > 480) {
				interval = 15;
			}
			if (gameMenuSubStatus == 1) {
				if (igMainCanvas.isCollide(x, y,
						igMainCanvas.gamePlaying.gamePopUp.t_p_R_X,
						igMainCanvas.gamePlaying.gamePopUp.t_p_R_Y, 110, 83)) {
					gameMenuSubStatus = 0;
					break;
				}
				// 确定购买
				if (igMainCanvas.isCollide(x, y,
						igMainCanvas.gamePlaying.gamePopUp.t_p_L_X,
						igMainCanvas.gamePlaying.gamePopUp.t_p_L_Y, 110, 83)) {
					igMainGame.mgHasttable.put("Goodstype",(((Goods) igMainCanvas.gameHome.Goods
									.elementAt(igMainCanvas.ac1.e_select_index)).GoodsType)+"");
					igMainGame.mgHasttable.put("GoodsID",(((Goods) igMainCanvas.gameHome.Goods
									.elementAt(igMainCanvas.ac1.e_select_index)).EquipUID)+"");
					igMainGame.mgHasttable.put("GoodsNum",s_Number+"");
					igMainGame.mgHasttable.put("GoodsMoney",(((Goods) igMainCanvas.gameHome.Goods
									.elementAt(igMainCanvas.ac1.e_select_index)).Price)+"");
					igMainGame.gameSendCmd(34087, true);
					gameMenuSubStatus = 0;
					break;
				}
				if (igMainCanvas.isCollide(x, y,
						igMainCanvas.gamePlaying.gamePopUp.t_p_Jia_X - 50,
						igMainCanvas.gamePlaying.gamePopUp.t_p_Jia_Y, 123, 113)) {
					if (((Goods) igMainCanvas.gameHome.Goods
							.elementAt(igMainCanvas.ac1.e_select_index)).equipKind == 1) {
						s_Number = 1;
						break;
					}
					s_Number++;
					s_Number = (s_Number > 20 ? 1 : s_Number);
					break;
				}
				if (igMainCanvas.isCollide(x, y,
						igMainCanvas.gamePlaying.gamePopUp.t_p_Jian_X - 10,
						igMainCanvas.gamePlaying.gamePopUp.t_p_Jian_Y, 103,
						113)) {
					if (((Goods) igMainCanvas.gameHome.Goods
							.elementAt(igMainCanvas.ac1.e_select_index)).equipKind == 1) {
						s_Number = 1;
						break;
					}
					s_Number--;
					s_Number = (s_Number < 1 ? 20 : s_Number);
				}
				break;
			}
			for (int i = 0; i < 5; i++) {
				// The five tabs are stacked 46 px apart, plus 15 on wider screens. Each sends a
				// fixed NPC id.
				if (igMainCanvas.isCollide(x, y, m_b_X_0 + 12, m_b_Y_0 + 56 + (interval + 46) * i, _w_, _h_)) {
					select_small_icon = i;
					if (i == 0) {
						igMainGame.mgHasttable.put("NPCID", "101");
					} else if (i == 1) {
						igMainGame.mgHasttable.put("NPCID", "112");
					} else if (i == 2) {
						igMainGame.mgHasttable.put("NPCID", "102");
					} else if (i == 3) {
						igMainGame.mgHasttable.put("NPCID", "104");
					} else if (i == 4) {
						igMainGame.mgHasttable.put("NPCID", "105");
					}
					igMainGame.gameSendCmd(33085, true);
					break menuSwitch;
				}
			}
			if (igMainCanvas.isCollide(x, y, m_b_X_0 + m_b_W_0 - 15 - ui_Images[5].getWidth(),
					m_b_Y_0 + igMainCanvas.ac1.clip_Y + igMainCanvas.ac1.clip_H + 10, ui_Images[5].getWidth(),
					ui_Images[5].getHeight())) {
				s_Number = 1;
				gameMenuSubStatus = 1;
				break;
			}
			if (igMainCanvas.isCollide(x, y, m_b_X_0 + m_b_W_0 - 15 - ui_Images[5].getWidth() * 2,
					m_b_Y_0 + igMainCanvas.ac1.clip_Y + igMainCanvas.ac1.clip_H + 10, ui_Images[9].getWidth(),
					ui_Images[9].getHeight())) {
				igMainGame.gameSendCmd(33102, true);
				break;
			}
			igMainCanvas.ac1.doGrid(x, y);
			pointTopIcon(x, y);
			igPoinReBack(x, y);
			break;
		}
		case 1038:
			if (gameMenuSubStatus == 0) {
				if (igMainCanvas.isCollide(x, y,
						((ScreenWidth - igMainCanvas.gamePlaying.gameui.ui_back.getWidth()) >> 1)
								+ igMainCanvas.gamePlaying.gameui.ui_back.getWidth() - 50,
						((ScreenHeight - igMainCanvas.gamePlaying.gameui.ui_back.getHeight()) >> 1) + 4, 50, 50)) {
					// jionIndex -1 means no job chosen, so closing or switching tabs always clears
					// the choice.
					jionIndex = -1;
					gameMenuSubStatus = 0;
					backGameUI();
					break;
				}
				for (int i = 0; i < jr_choice.length; i++) {
					if (checkRangs(x, y,
							((ScreenWidth - ui_back.getWidth()) >> 1) + 12
									+ jr_choice[i].getWidth() * i,
							((ScreenHeight - ui_back.getHeight()) >> 1) + 22,
							jr_choice[i].getWidth(), jr_choice[i].getHeight())) {
						switch (i) {
						case 0:
							igMainCanvas.seleteI = 0;
							break;
						case 1:
							igMainCanvas.seleteI = 1;
							break;
						default:
							break;
						}
						jionIndex = -1;
					}
				}

				for (int i = 0; i < 4; i++) {
					if (checkRangs(
							x,
							y,
							((ScreenWidth - ui_back.getWidth()) >> 1) + 12,
							((ScreenHeight - ui_back.getHeight()) >> 1) + 3
									+ jr_choice[0].getHeight() + 30
									- (jr_yn[1].getHeight() - jr_yn[0].getHeight())
									/ 2 + jr_yn[0].getHeight() * i,
							jr_yn[1].getWidth(), jr_yn[1].getHeight())) {
						jionIndex = i;
						break;
					}
				}

				if (checkRangs(
						x,
						y,
						((ScreenWidth - ui_back.getWidth()) >> 1) + 7
								+ jr_yn[1].getWidth() + 20 + jr_ms.getWidth()
								- jr_jr.getWidth(),
						((ScreenHeight - ui_back.getHeight()) >> 1)
								+ ui_back.getHeight() - jr_jr.getHeight() - 10,
						jr_jr.getWidth(), jr_jr.getHeight())) {
					// Without a chosen job the tutorial moves to step 1001 and a hint is shown
					// instead of the confirm step.
					if (jionIndex != -1) {
						gameMenuSubStatus = 1;
						break;
					}
					igMainCanvas.gamePlaying.gamemiss.setMissStep(1001);
					igMainGame.gameInfo = "请选择您想要的职业！";
					igMainCanvas.isTiShi = 2;
				}
				break;
			}
			if (gameMenuSubStatus == 1) {
				int secImageX = (ICanvas.ScreenWidth - sec_bg.getWidth()) >> 1;
				int secImageY = (ICanvas.ScreenHeight - sec_bg.getHeight()) >> 1;
				int exit_downY = sec_bg.getHeight() + secImageY - sec_qd.getHeight() - 10;
				if (checkRangs(x, y, secImageX + 10, exit_downY,
						sec_qd.getWidth(), sec_qd.getHeight())) {
					// The job value sent to the server is the row index, shifted by 4 for the
					// second tab, so tab 0 gives 0..3 and tab 1 gives 4..7. For example, tab 1,
					// row 2 sends 6.
					if (igMainCanvas.seleteI == 0) {
						igMainGame.mgHasttable.put("jion", jionIndex + "");
					} else if (igMainCanvas.seleteI == 1) {
						igMainGame.mgHasttable.put("jion", (jionIndex + 4) + "");
					}
					jionIndex = -1;

					gameMenuSubStatus = 0;
					backGameUI();
					igMainGame.gameSendCmd(33335, true);
					break;
				}
				if (checkRangs(x, y,
						sec_bg.getWidth() + secImageX - sec_fh.getWidth() - 10, exit_downY,
						sec_fh.getWidth(), sec_fh.getHeight())) {
					jionIndex = -1;
					gameMenuSubStatus = 0;
				}
			}
			break;
		case 1039:
			for (int i = 0; i < 6; i++) {
				if (igMainCanvas.isCollide(x, y,
						m_b_X_0 + m_b_W_0 - 15 - igMainCanvas.smallBG_select.getWidth() * 2
								+ i % 2 * igMainCanvas.smallBG_select.getWidth(),
						m_b_Y_0 + 70 + i / 2 * igMainCanvas.smallBG_select.getHeight(),
						igMainCanvas.smallBG_select.getWidth(), igMainCanvas.smallBG_select.getHeight())) {
					e_select_index = i;
					doSearch(i);
				}
			}
			igMainCanvas.ac.igPointerPressed(x, y);
			pointTopIcon(x, y);
			pointRelationIcon(x, y);
			igPoinReBack(x, y);
			break;
		case 1045:
			igPoinReSnsGuoShi(x, y);
			break;
		case 1047:
			if (igMainCanvas.isCollide(x, y, igMainCanvas.ac.clip_X,
					igMainCanvas.ac.clip_Y, igMainCanvas.ac.clip_W,
					igMainCanvas.ac.clip_H)) {
				igMainCanvas.ac.igPointerPressed(x, y);
				break;
			}
			pointTopIcon(x, y);
			igPoinReBack(x, y);
			// Type 101 allows a new help entry only while fewer than 4 entries exist. Type 102
			// also allows deleting the selected entry by its fromID.
			if (igMainCanvas.cmdDatas != null && igMainCanvas.cmdDatas.size() > 0) {
				int zoom = 240;
				if (ICanvas.ScreenWidth != 480) {
					zoom = 300;
				}
				if (((SysMsg) igMainCanvas.cmdDatas.elementAt(igMainCanvas.ac.lineIndex)).type == 101
						&& igMainCanvas.cmdDatas.size() < 4) {
					if (checkRangs(x, y,
							((ICanvas.ScreenWidth - ui_back.getWidth()) >> 1) + 7 + zoom + 8,
							((ICanvas.ScreenHeight - ui_back.getHeight()) >> 1) + 32 + yj_lz.getHeight() + 10,
							yj_tj.getWidth(), yj_tj.getHeight())) {
						igMainCanvas.gameWorld.inputGMhelp((byte) 0, 0, null);
					}
					break;
				}
				if (((SysMsg) igMainCanvas.cmdDatas.elementAt(igMainCanvas.ac.lineIndex)).type == 102) {
					if (checkRangs(x, y,
							((ICanvas.ScreenWidth - ui_back.getWidth()) >> 1) + 7 + zoom + 8,
							((ICanvas.ScreenHeight - ui_back.getHeight()) >> 1) + 32 + yj_lz.getHeight() + 10,
							yj_tj.getWidth(), yj_tj.getHeight()) && igMainCanvas.cmdDatas.size() < 4) {
						igMainCanvas.gameWorld.inputGMhelp((byte) 0, 0, null);
						break;
					}
					if (!checkRangs(x, y,
							((ICanvas.ScreenWidth - ui_back.getWidth()) >> 1) + 7 + zoom + yj_lz.getWidth()
									- yj_sc.getWidth() - 8,
							((ICanvas.ScreenHeight - ui_back.getHeight()) >> 1) + 32 + yj_lz.getHeight() + 10,
							yj_sc.getWidth(), yj_sc.getHeight())) {
						break;
					}
					igMainGame.mgHasttable.put("messageID",
							"" + ((SysMsg) igMainCanvas.cmdDatas.elementAt(igMainCanvas.ac.lineIndex)).fromID);
					igMainGame.gameSendCmd(33113, true);
				}
			}
			break;
		case 1048:
			doSale(x, y);
			break;
		case 1049:
			doKetingJiaju(x, y);
			break;
		case 1052: {
			if (igMainCanvas.isCollide(x, y, igMainCanvas.ac.clip_X,
					igMainCanvas.ac.clip_Y, igMainCanvas.ac.clip_W,
					igMainCanvas.ac.clip_H)) {
				igMainCanvas.ac.igPointerPressed(x, y);
				break;
			}
			int zoom;
			if (ScreenWidth > 480) {
				zoom = 300;
			} else {
				zoom = 240;
			}
			// 使用称号
			if (igMainCanvas.isCollide(x, y,
					((ScreenWidth - ui_back.getWidth()) >> 1) + zoom + ui_Images[2].getWidth()
							- ui_Images[3].getWidth(),
					((ScreenHeight - ui_back.getHeight()) >> 1) + 32 + 10 + ui_Images[2].getHeight() + 5,
					ui_Images[3].getWidth(), ui_Images[3].getHeight())) {
				// Each title row is a String array: [0] id, [1] name and [2] "1" when the title is
				// in use.
				if (!((String[]) igMainCanvas.cmdDatas.elementAt(igMainCanvas.ac.lineIndex))[2].equals("1")) {
					igMainGame.mgHasttable.put("titleID",
							"" + ((String[]) igMainCanvas.cmdDatas.elementAt(igMainCanvas.ac.lineIndex))[0]);
					igMainGame.mgHasttable.put("titleName",
							"" + ((String[]) igMainCanvas.cmdDatas.elementAt(igMainCanvas.ac.lineIndex))[1]);
					igMainGame.gameSendCmd(33707, true);
					break;
				}
				igMainGame.gameInfo = "此称号正在使用！";
				igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
				break;
			}
			for (int i = 0; i < 3; i++) {
				if (igMainCanvas.isCollide(x, y, images_layout[6][0],
						images_layout[6][1] + images_layout[6][3] * i, images_layout[6][2], images_layout[6][3])) {
					if (i == 0) {
						backGameUI();
						toGameUI(49, -1);
						break menuSwitch;
					}
					if (i == 1) {
						backGameUI();
						igMainGame.gameSendCmd(34063, true);
					}
				}
			}
			igPoinReBack(x, y);
			break;
		}
		case 1053:
			doNearFriends(x, y);
			break;
		case 1058:
			doThree(x, y);
			break;
		case 1060:
			doRecord(x, y);
			break;
		case 1061:
			doReceive(x, y);
			break;
		case 1062:
			doDiamond(x, y);
			break;
		case 1064:
			if (checkRangs(
					x,
					y,
					((ScreenWidth - ui_back.getWidth()) >> 1)
							+ ui_back.getWidth() - nf_close.getWidth(),
					(ScreenHeight - ui_back.getHeight()) >> 1,
					nf_close.getWidth(), nf_close.getHeight())) {
				backGameUI();
			}
			igMainCanvas.ac.igPointerPressed(x, y);
			break;
		case 1065:
			doZiDongDaGuai(x, y);
			break;
		case 1066:
			// Until resizeBG has been set this panel ignores taps.
			if (resizeBG != null) {
				int w = resizeBG.getWidth();
				int h = resizeBG.getHeight();
				int sx = (ScreenWidth - w) / 2;
				int sy = (ScreenHeight - h) / 2;
				if (igMainCanvas.isCollide(x, y, sx + w - ui_Images[0].getWidth(), sy + 10,
						ui_Images[0].getWidth(), ui_Images[0].getHeight())) {
					backGameUI();
				}
				igMainCanvas.ac.igPointerPressed(x, y);
			}
			break;
		case 1067:
			doPVEtiaozhan(x, y);
			break;
		default:
			break;
		}
	}
	/**
	 * 加载相应UI资源
	 */
	public void initUIImage(String[] _img_String) {
		// A null argument leaves the current ui_Images untouched. Otherwise the array is replaced,
		// and slot i holds "/" + name[i] + ".png", so the draw methods depend on the order of the
		// names.
		if (_img_String!=null) {
			ui_Images = new Image[_img_String.length];
			for (int i = 0; i < _img_String.length; i++) {
				ui_Images[i] = Image.createImage("/"+_img_String[i] + ".png");// 动态加载所有资源字符串来初始化资源
			}
			// The previous state's name list is dropped once the new set has been loaded.
			img_String = null;
		}
	}
	/**
	 * 清理UI资源
	 */
	public void clearImage(int ui_Status) {
		// Status-specific images are released first, then the shared background and the ui_Images
		// set. Each field is nulled after clear(), so a repeated call finds nothing left to
		// release.
		clearTommysMethod(ui_Status);
		if (resizeBG!=null) {
			resizeBG.clear();
			resizeBG=null;
		}
		if (ui_Images!=null) {
			for (int i = 0; i < ui_Images.length; i++) {
				if (ui_Images[i] != null) {	
					ui_Images[i].clear();
					ui_Images[i]=null;
				}
			}
			ui_Images = null;
		}
	}
	//按状态清理该界面专用的图片
	public void clearTommysMethod(int ui_Status){
		// Each case releases only the images owned by that status, and an unknown status releases
		// nothing here. Some images are shared: close (37 and 76), sec_fh (54 and 1038),
		// shop_goodsBg (1000 and 1048), and the nf_* images (1053 and 1064). Whichever status is
		// cleared first releases them.
		switch(ui_Status){
		case 37:
			if(close!=null){
				close.clear();
				close=null;
			}
			if(bangchu!=null){
				bangchu.clear();
				bangchu=null;
			}
			if(jiasu!=null){
				jiasu.clear();
				jiasu=null;
			}
			if(shouqu!=null){
				shouqu.clear();
				shouqu=null;
			}
			if(tianjia!=null){
				tianjia.clear();
				tianjia=null;
			}
			if(zhulian!=null){
				zhulian.clear();
				zhulian=null;
			}
			if(hechengBg!=null){
				hechengBg.clear();
				hechengBg=null;
			}
			if(jindu!=null){
				jindu.clear();
				jindu=null;
			}
			break;
		case 76:
			if(hc_InfoBG0!=null){
				hc_InfoBG0.clear();
				hc_InfoBG0=null;
			}
			if (hc_dhList_str!=null) {
				hc_dhList_str.clear();
				hc_dhList_str=null;
			}
			if (hc_cplist_str!=null) {
				hc_cplist_str.clear();
				hc_cplist_str=null;
			}
			if (hc_dplist_str!=null) {
				hc_dplist_str.clear();
				hc_dplist_str=null;
			}
			if (hc_ms!=null) {
				hc_ms.clear();
				hc_ms=null;
			}
			if (hc_need_bg!=null) {
				hc_need_bg.clear();
				hc_need_bg=null;
			}
			if (jiajian!=null) {
				jiajian.clear();
				jiajian=null;
			}
			if(hc_ms_str!=null){
				hc_ms_str.clear();
				hc_ms_str=null;
			}
			if(hc_dh!=null){
				hc_dh.clear();
				hc_dh=null;
			}
			if(hc_jg!=null){
				hc_jg.clear();
				hc_jg=null;
			}
			if(hc_InfoBG!=null){
				hc_InfoBG.clear();
				hc_InfoBG=null;
			}
			if(close!=null){
				close.clear();
				close=null;
			}
			for (int i = 0; i < hc_yn.length; i++) {
				if(hc_yn[i]!=null){
					hc_yn[i].clear();
					hc_yn[i]=null;
				}
			}
			//加减号
			for (int i = 0; i < jiajianArr.length; i++) {
				if(jiajianArr[i]!=null){
					jiajianArr[i].clear();
					jiajianArr[i]=null;
				}
			}
			// Besides images, leaving this status refills every byte of igMainCanvas.byteB with
			// 0xff.
			if(igMainCanvas.byteB!=null){
				for (int i = 0; i < igMainCanvas.byteB.length; i++) {
					igMainCanvas.byteB[i] = (byte)0xff;
				}
			}
			break;
		case 123:
			// The bg_* buttons are released only when gameMenuSubStatus is 0; in any other
			// sub-status they stay loaded.
			if(gameMenuSubStatus==0){
				if (bg_cx!=null) {
					bg_cx.clear();
					bg_cx=null;
				}
				if(bg_lq!=null){
					bg_lq.clear();
					bg_lq=null;
				}
				if(bg_qd!=null){
					bg_qd.clear();
					bg_qd=null;
				}
				if(bg_fh!=null){
					bg_fh.clear();
					bg_fh=null;
				}
				if(bg_close!=null){
					bg_close.clear();
					bg_close=null;
				}
			}
			break;
		case 41:
			for (int i = 0; i < rw_choice.length; i++) {
				if(rw_choice[i]!=null){
					rw_choice[i].clear();
					rw_choice[i]=null;
				}
				if(rw_choice_black[i]!=null){
					rw_choice_black[i].clear();
					rw_choice_black[i]=null;
				}
			}
			for (int i = 0; i < rw_yn.length; i++) {
				if(rw_yn[i]!=null){
					rw_yn[i].clear();
					rw_yn[i]=null;
				}
			}
			for (int i = 0; i < rw_sign.length; i++) {
				if(rw_sign[i]!=null){
					rw_sign[i].clear();
					rw_sign[i]=null;
				}
			}
			if(rw_ms!=null){
				rw_ms.clear();
				rw_ms=null;
			}
			if(rw_xl!=null){
				rw_xl.clear();
				rw_xl=null;
			}
			if(rw_wc!=null){
				rw_wc.clear();
				rw_wc=null;
			}
			if(rw_InfoBG!=null){
				rw_InfoBG.clear();
				rw_InfoBG=null;
			}
			if(rw_InfoBG0!=null){
				rw_InfoBG0.clear();
				rw_InfoBG0=null;
			}
			if(rw_close!=null){
				rw_close.clear();
				rw_close=null;
			}
			break;
		case 54:
			if (yj_qd!=null) {
				yj_qd.clear();
				yj_qd=null;
			}
			if (yj_fh!=null) {
				yj_fh.clear();
				yj_fh=null;
			}
			if(yj_ty!=null){
				yj_ty.clear();
				yj_ty=null;
			}
			if(sec_fh!=null){
				sec_fh.clear();
				sec_fh=null;
			}
			if(yj_jj!=null){
				yj_jj.clear();
				yj_jj=null;
			}
			if(yj_tj!=null){
				yj_tj.clear();
				yj_tj=null;
			}
			if(yj_l_lt!=null){
				yj_l_lt.clear();
				yj_l_lt=null;
			}
			if(yj_l_jy!=null){
				yj_l_jy.clear();
				yj_l_jy=null;
			}
			if(yj_l_n_c!=null){
				yj_l_n_c.clear();
				yj_l_n_c=null;
			}
			if(yj_l_n_o!=null){
				yj_l_n_o.clear();
				yj_l_n_o=null;
			}
			if(yj_hf!=null){
				yj_hf.clear();
				yj_hf=null;
			}
			if(yj_lz!=null){
				yj_lz.clear();
				yj_lz=null;
			}
			if(yj_sc!=null){
				yj_sc.clear();
				yj_sc=null;
			}
			if(yj_sc_qb!=null){
				yj_sc_qb.clear();
				yj_sc_qb=null;
			}
			if(yj_sc_yd!=null){
				yj_sc_yd.clear();
				yj_sc_yd=null;
			}
			for (int i = 0; i < yj_yn.length; i++) {
				if(yj_yn[i]!=null){
					yj_yn[i].clear();
					yj_yn[i]=null;
				}
			}
			break;
		case 1038:
			for (int i = 0; i < jr_yn.length; i++) {
				if(jr_yn[i]!=null){
					jr_yn[i].clear();
					jr_yn[i]=null;
				}
			}
			for (int i = 0; i < jr_choice.length; i++) {
				if(jr_choice[i]!=null){ 
					jr_choice[i].clear();
					jr_choice[i]=null;
				}
				if(jr_choice_black[i]!=null){ 
					jr_choice_black[i].clear();
					jr_choice_black[i]=null;
				}
			}
			if (jr_jr!=null) {
				jr_jr.clear();
				jr_jr=null;
			}
			if (sec_bg!=null) {
				sec_bg.clear();
				sec_bg=null;
			}
			if (sec_qd!=null) {
				sec_qd.clear();
				sec_qd=null;
			}
			if(sec_fh!=null){
				sec_fh.clear();
				sec_fh=null;
			}
			break;
		case 1000:
			if (buy_pm!=null) {
				buy_pm.clear();
				buy_pm=null;
			}
			if(buy_name!=null){
				buy_name.clear();
				buy_name=null;
			}
			if(buy_xz!=null){
				buy_xz.clear();
				buy_xz=null;
			}
			if(buy_unselect!=null){
				buy_unselect.clear();
				buy_unselect=null;
			}
			if(buy_select!=null){
				buy_select.clear();
				buy_select=null;
			}
			if(buy_serch!=null){
				buy_serch.clear();
				buy_serch=null;
			}
			if(buy_c!=null){
				buy_c.clear();
				buy_c=null;
			}
			if(buy_bg!=null){
				buy_bg.clear();
				buy_bg=null;
			}
			if(buy_buy!=null){
				buy_buy.clear();
				buy_buy=null;
			}
			if(buy_signl!=null){
				buy_signl.clear();
				buy_signl=null;
			}
			if(buy_signr!=null){
				buy_signr.clear();
				buy_signr=null;
			}
			if(shop_goodsBg!=null){
				shop_goodsBg.clear();
				shop_goodsBg=null;
			}
			break;
		case 1053:
			if(nf_close!=null){
				nf_close.clear();
				nf_close=null;
			}
			if(nf_select!=null){
				nf_select.clear();
				nf_select=null;
			}
			if(nf_unselect!=null){
				nf_unselect.clear();
				nf_unselect=null;
			}
			break;
		case 1048:
			//出售系
			if(sale_close!=null){
				sale_close.clear();
				sale_close=null;
			}
			if(sale_tm!=null){
				sale_tm.clear();
				sale_tm=null;
			}
			if (sale_select!=null) {
				sale_select.clear();
				sale_select=null;
			}
			
			if(sale_gl!=null){
				sale_gl.clear();
				sale_gl=null;
			}
			if(sale_gl_close!=null){
				sale_gl_close.clear();
				sale_gl_close=null;
			}
			if (sale_gl_gl!=null) {
				sale_gl_gl.clear();
				sale_gl_gl=null;
			}
			if(sale_gl_bg!=null){
				sale_gl_bg.clear();
				sale_gl_bg=null;
			}
			if(sale_gl_kc!=null){
				sale_gl_kc.clear();
				sale_gl_kc=null;
			}
			if (sale_gl_kt!=null) {
				sale_gl_kt.clear();
				sale_gl_kt=null;
			}
			if(sale_gl_xg!=null){
				sale_gl_xg.clear();
				sale_gl_xg=null;
			}
			if(sale_gl_xf!=null){
				sale_gl_xf.clear();
				sale_gl_xf=null;
			}
			if(sale_get!=null){
				sale_get.clear();
				sale_get=null;
			}
			if(sale_bg!=null){
				sale_bg.clear();
				sale_bg=null;
			}
			if(sale_c!=null){
				sale_c.clear();
				sale_c=null;
			}
			if (sale_tmbutton!=null) {
				sale_tmbutton.clear();
				sale_tmbutton=null;
			}
			if(sale_unselect!=null){
				sale_unselect.clear();
				sale_unselect=null;
			}
			if(shop_goodsBg!=null){
				shop_goodsBg.clear();
				shop_goodsBg=null;
			}
			break;
		case 1058:
			if(bet_three_close!=null){
				bet_three_close.clear();
				bet_three_close=null;
			}
			if(bet_three_pic!=null){
				bet_three_pic.clear();
				bet_three_pic=null;
			}
			if(bet_three_pm!=null){
				bet_three_pm.clear();
				bet_three_pm=null;
			}
			if(bet_three_start!=null){
				bet_three_start.clear();
				bet_three_start=null;
			}
			if(bet_three_machine!=null){
				bet_three_machine.clear();
				bet_three_machine=null;
			}
			if(bet_three_soha!=null){
				bet_three_soha.clear();
				bet_three_soha=null;
			}
			if(bet_three_machinebg!=null){
				bet_three_machinebg.clear();
				bet_three_machinebg=null;
			}
			if(bet_three_picSmall!=null){
				bet_three_picSmall.clear();
				bet_three_picSmall=null;
			}
			for (int i = 0; i < bet_three_pmArr.length; i++) {
				if(bet_three_pmArr[i]!=null){
					bet_three_pmArr[i].clear();
					bet_three_pmArr[i]=null;
				}
			}
			// bet_three_picArr is released only on screens wider than 480 pixels; at 480 or below
			// its entries are kept.
			if(ScreenWidth>480){
				for (int i = 0; i < bet_three_picArr.length; i++) {
					if(bet_three_picArr[i]!=null){
						bet_three_picArr[i].clear();
						bet_three_picArr[i]=null;
					}
				}
			}
			if(bet_three_picBg!=null){
				bet_three_picBg.clear();
				bet_three_picBg=null;
			}
			break;
		case 1060:
			if(bet_rec_bg!=null){
				bet_rec_bg.clear();
				bet_rec_bg=null;
			}
			if(bet_rec_close!=null){
				bet_rec_close.clear();
				bet_rec_close=null;
			}
			break;
		case 1064:
			if(nf_close!=null){
				nf_close.clear();
				nf_close=null;
			}
			if(nf_select!=null){
				nf_select.clear();
				nf_select=null;
			}
			if(nf_unselect!=null){
				nf_unselect.clear();
				nf_unselect=null;
			}
			break;
		
		default:
			break;
		}
	}
	/**
	 * 把ogmCaimature为0的成员移到列表末尾
	 */
	public void setSNSfrienderList(Vector v){	
		// Moves every member whose ogmCaimature is 0 to the end, keeping the relative order inside
		// both groups; a list of 0 or 1 element is left as is. The index n only advances past a
		// kept member, and the loop runs size() times, so each original element is looked at
		// exactly once. Example: [A(0), B(5), C(0)] becomes [B, C, A] after the first step and
		// ends as [B, A, C].
		if (v.size()>1) {
			int n=0;
			for (int i = 0; i < v.size(); i++) {
				if (((Member)v.elementAt(n)).ogmCaimature==0) {
					//移到结尾处
					Member member = new Member();
					member=(Member)v.elementAt(n);
					v.removeElementAt(n);
					v.addElement(member);
				}else {
					n++;
				}
			}
		}
	}
	/**家居*/
	public void drawKetingJiaju(Graphics g) {
		g.setClip(0, 0, ScreenWidth, ScreenHeight);
		// jiaju_type 0 draws the furniture list panel using ui_Images 1 to 3. Any other value
		// draws the "收回" target using ui_Images 4, and type 1 also draws ui_Images 5.
		if (igMainCanvas.gameKeting.jiaju_type==0) {
			if (resizeBG!=null) {
				int width=resizeBG.getWidth();
				int height=resizeBG.getHeight();
				// These locals hide the fields x and y, so the panel is always anchored at the
				// top-left corner of the screen.
				int x=0;
				int y=0;
				//背景
				g.drawImage(resizeBG, x, y, 0);
				// The button is right-aligned to the panel edge, 10 pixels below its top.
				g.drawImage(ui_Images[1],x+width-ui_Images[1].getWidth(), y+10, 0);
				g.setColor(0x843807);
				String title="我的家具";
				// The title is centred across the background width. Example: a width of 300 and a
				// text width of 80 give x = 110.
				g.drawString(title, x+((width-font.stringWidth(title))/2), y+20, 0);
			}
			// The grid is skipped until command data is present, but the panel above is still
			// drawn.
			if (igMainCanvas.cmdDatas!=null) {
				igMainCanvas.ac1.drawGrid(g, igMainCanvas.cmdDatas, ui_Images[2],ui_Images[3]);
			}
		}else {
			if (igMainCanvas.gameKeting.jiaju_type==1) {
				// Placed 28 pixels from the left edge with its bottom 4 pixels above the screen
				// bottom, mirroring the "收回" button on the right.
				graphics.drawImage(ui_Images[5], 28, ScreenHeight-4-ui_Images[5].getHeight(), 0);
			}
			String str="把家具拖进【收回】，即可收回家具";
			graphics.setColor(0, 0, 255);
			//文字
			graphics.drawString(str,ScreenWidth-28-ui_Images[4].getWidth()-font.stringWidth(str), (ScreenHeight-4-(ui_Images[4].getHeight()+fontHeight)/2), 0);
			//收回
			graphics.drawImage(ui_Images[4], ScreenWidth-28-ui_Images[4].getWidth(), ScreenHeight-4-(ui_Images[4].getHeight()), 0);
		}
	}
	/**家园好友*/
	public void drawHomeFriend(Graphics g) {
		g.setClip(0, 0, ScreenWidth, ScreenHeight);
		// Both the close icon and the friend list are drawn only while resizeBG is loaded.
		if (resizeBG!=null) {
			int width=resizeBG.getWidth();
			int height=resizeBG.getHeight();
			// The background is centred on screen. Example: ScreenWidth 800 and width 600 give x =
			// 100; a background larger than the screen gives a negative offset.
			int x=(ScreenWidth-width)/2;
			int y=(ScreenHeight-height)/2;
			//背景
			g.drawImage(resizeBG, x, y, 0);
			//x
			g.drawImage(ui_Images[0], x+width-ui_Images[0].getWidth()-5, y+5, 0);
			//好友列表
			igMainCanvas.ac.drawVerticalFrame(g,igMainCanvas.cmdDatas , igGameMenu);
		}
	}
	
	public void drawPVEtiaozhan(Graphics g)
	{
		int w = resizeBG.getWidth();
		int h = resizeBG.getHeight();	
		// These locals hide the x and y fields, which stay unchanged.
		int x = (ScreenWidth-w) / 2;
		int y = (ScreenHeight-h) / 2;		
		// All drawing in this method goes to the inherited graphics field; the g parameter is not
		// read.
		graphics.drawImage(resizeBG, x, y, 0);
		graphics.drawImage(ui_Images[3], x+w-ui_Images[3].getWidth()-10, y+10, 0);
		int bhW = ui_Images[6].getWidth();
		int bhH = ui_Images[6].getHeight();
		graphics.drawImage(ui_Images[6], x+30, y+50, 0);
		graphics.drawImage(ui_Images[1], x+30+(bhW-ui_Images[1].getWidth())/2, y+50+(bhH-ui_Images[1].getHeight())/2, 0);
		graphics.drawImage(ui_Images[7], x+30+(bhW-ui_Images[7].getWidth())/2, y+50+ui_Images[6].getHeight(), 0);
		graphics.drawImage(ui_Images[6], x+30, y+150, 0);
		graphics.drawImage(ui_Images[2], x+30+(bhW-ui_Images[2].getWidth())/2, y+150+(bhH-ui_Images[2].getHeight())/2, 0);
		graphics.drawImage(ui_Images[8], x+30+(bhW-ui_Images[7].getWidth())/2, y+150+ui_Images[6].getHeight(), 0);
		graphics.setColor(0);
		// pve_meNum can reach pve_maxNum once every level is cleared, so the shown level is
		// capped; max 10 and meNum 10 show "10/10".
		int m = pve_meNum;
		if(m>=pve_maxNum)
		{
			m = (byte)(pve_maxNum - 1);
		}
		String dqstr = "当前关卡："+(m+1)+"/"+pve_maxNum;
		graphics.drawString(dqstr, x+w/2-font.stringWidth(dqstr)-10, y+h-40, 0);
		graphics.drawString("最高记录："+pve_higNum, x+w/2+10, y+h-40, 0);
		graphics.drawImage(ui_Images[0], x+w-ui_Images[0].getWidth()-35, y+35, 0);
		igMainCanvas.drawScrollLine(graphics, igMainCanvas.commonString, x+w-ui_Images[0].getWidth()-35+20, y+35+20, 
				ui_Images[0].getWidth()-40, ui_Images[0].getHeight()-40, 1);
		if(gameMenuSubStatus == 1){
			w = ui_Images[9].getWidth();
			h = ui_Images[9].getHeight();	
			x = (ScreenWidth-w) / 2;
			y = (ScreenHeight-h) / 2;
			// This clip is not reset before returning, so later drawing stays confined to the
			// popup until setClip is called again.
			graphics.setClip(x, y, ui_Images[9].getWidth(), ui_Images[9].getHeight());
			graphics.drawImage(ui_Images[9], x, y, 0);
			graphics.drawImage(ui_Images[3], x+w-ui_Images[3].getWidth()-5, y+8, 0);
			
			graphics.setColor(0x000000);
			graphics.drawString("选关点", (w-font.stringWidth("选关点"))/2+x, y+20, 0);
			if(igMainCanvas.cmdDatas!=null)
			{
				igMainCanvas.ac.drawGrid(graphics, igMainCanvas.cmdDatas, ui_Images[4], ui_Images[5]);
			}
		}
	}
	/**
	 * Draws a target list with a checkbox, a five-slot skill row with its checkbox, and in
	 * sub-status 1 a picker over skillList.
	 */
	public void drawZiDongDaGuai(Graphics g)
	{
		g.setClip(0, 0, ScreenWidth,ScreenHeight);
		if(resizeBG==null)return;
		int w = resizeBG.getWidth();
		int h = resizeBG.getHeight();	
		int x = (ScreenWidth-w) / 2;
		int y = (ScreenHeight-h) / 2;
		g.drawImage(resizeBG, x, y, 0);
		g.drawImage(ui_Images[0], x+w-ui_Images[0].getWidth()-5, y+5, 0);
		
		g.drawImage(ui_Images[3], (w-ui_Images[3].getWidth())/2+x, y+15, 0);

		if(igMainCanvas.cmdDatas.size()>0)
		{
			g.setColor(0x000000);
			g.drawRect(x+30, igMainCanvas.ac.clip_Y, 
					w-60, igMainCanvas.ac.clip_H);
			// Checkbox square of side fontHeight, 5 pixels left of the label.
			g.drawRect(igMainCanvas.ac.clip_X+50-fontHeight-5, igMainCanvas.ac.clip_Y-fontHeight-5, fontHeight, fontHeight);
			g.drawString("选择目标", igMainCanvas.ac.clip_X+50,
					igMainCanvas.ac.clip_Y-fontHeight-5, 0);
			if(igMainCanvas.ifselete){
				g.setColor(0x731c02);
				g.drawString("√", igMainCanvas.ac.clip_X+50-fontHeight-5,
						igMainCanvas.ac.clip_Y-fontHeight-5, 0,fontHeight+15);
			}
		}
		igMainCanvas.ac.drawVerticalFrame(g, igMainCanvas.cmdDatas, igGameMenu);
		w = resizeBG.getWidth();
		// Height left under the target list: subtracts the close icon, two label rows with their 5
		// pixel gaps, the list height and a 15 pixel bottom margin.
		h = resizeBG.getHeight()- (ui_Images[0].getHeight()+fontHeight+igMainCanvas.ac.clip_H+5+fontHeight+5) -15;
		x = (ScreenWidth-w) / 2;
		// Starts below the skill checkbox row under the target list.
		y = igMainCanvas.ac.clip_Y+igMainCanvas.ac.clip_H+5+fontHeight+5;
		g.setColor(0x000000);
		g.drawRect(x+30, y, w-60, h);
		
		g.drawRect(igMainCanvas.ac.clip_X+50-fontHeight-5, igMainCanvas.ac.clip_Y+igMainCanvas.ac.clip_H+5, fontHeight, fontHeight);
		g.drawString("点击设置使用技能", igMainCanvas.ac.clip_X+50,
				igMainCanvas.ac.clip_Y+igMainCanvas.ac.clip_H+5, 0);
		if(igMainCanvas.ifjineng){
			g.setColor(0x731c02);
			g.drawString("√", igMainCanvas.ac.clip_X+50-fontHeight-5,
					igMainCanvas.ac.clip_Y+igMainCanvas.ac.clip_H+5, 0,fontHeight+15);
		}
		
		int imgw = igMainCanvas.gamePlaying.kuaijie[0].img.getWidth();
		int imgh = igMainCanvas.gamePlaying.kuaijie[0].img.getHeight();
		// Gap that spreads five slots with six equal gaps over w-60; w=400 and imgw=50 give
		// (340-250)/6 = 15, so slot i starts at x+30+15+65*i.
		int n = (w-60-imgw*5)/6;
		for(int i=0;i<5;i++)
		{
		  g.drawImage(igMainCanvas.gamePlaying.kuaijie[i].img, x+30+n+(imgw+n)*i, (h-imgh)/2+y, 0);
		}
		// Skill i always lands in slot i of the row above; a null entry or one without
		// magic_isExist leaves that slot empty.
		for(int i=0;igMainCanvas.skillStorage!=null&&i<igMainCanvas.skillStorage.size();i++)
		{
			if(igMainCanvas.skillStorage.elementAt(i)!=null&&
					((Magic)igMainCanvas.skillStorage.elementAt(i)).magic_isExist)
			{
				Image skill = igMainCanvas.getSkillIcon(
						((Magic)igMainCanvas.skillStorage.elementAt(i)).ImgID);
				g.drawImage(skill, x+30+n+(imgw+n)*i+(imgw-skill.getWidth())/2, (h-imgh)/2+y+(imgh-skill.getHeight())/2, 0);
			}
		}
		if(gameMenuSubStatus == 1)
		{
			// Icons start one close-icon width in from the frame's left edge.
			int sx = (ScreenWidth-igMainCanvas.dikuangimg.getWidth())/2+ui_Images[0].getWidth();
			int sy = igMainCanvas.ac.clip_Y+igMainCanvas.ac.clip_H-igMainCanvas.dikuangimg.getHeight();
			g.drawImage(igMainCanvas.dikuangimg, (ScreenWidth-igMainCanvas.dikuangimg.getWidth())/2, sy, 0);
			g.drawImage(ui_Images[0], 
					(ScreenWidth-igMainCanvas.dikuangimg.getWidth())/2+igMainCanvas.dikuangimg.getWidth()-ui_Images[0].getWidth(),
					sy,
					0);
			sy += 20;
			for(int i=0;igMainCanvas.skillList!=null&&i<igMainCanvas.skillList.size();i++)
			{
				Image skill = igMainCanvas.getSkillIcon(
						((Magic)igMainCanvas.skillList.elementAt(i)).ImgID);
				// kuaijie is indexed by the skillList position, so skillList must not hold more
				// entries than kuaijie.
				g.drawImage(igMainCanvas.gamePlaying.kuaijie[i].img, (imgw+10)*i+sx,(igMainCanvas.dikuangimg.getHeight()-imgh)/2+sy, 0);
				g.drawImage(skill, (imgw+10)*i+sx+(imgw-skill.getWidth())/2, (igMainCanvas.dikuangimg.getHeight()-skill.getHeight())/2+sy, 0);
				if(skillIndex1==i)
				{
					g.setColor(0x000000);
					// 1|0x10 is HCENTER|TOP in the lcdui anchors, so the selected skill's name is
					// centred on screen.
					g.drawString(((Magic)igMainCanvas.skillList.elementAt(i)).EquipName,
							ScreenWidth/2, sy, 1|0x10);
					g.drawImage(ui_Images[4], (imgw+10)*i+sx+(imgw-ui_Images[4].getWidth())/2, (igMainCanvas.dikuangimg.getHeight()-ui_Images[4].getHeight())/2+sy, 0);
				}
			}
		}
	}
	public void drawNPCDialog(Graphics g)
	{
		g.setClip(0, 0, ScreenWidth,ScreenHeight);
		// Leaves the dialog when there is no target player, unless SCType is set with 314 first; a
		// null SCType keeps the dialog open.
		if(igMainCanvas.gamePlaying.mubiaoPlayer==null&&igMainCanvas.SCType!=null
				&&igMainCanvas.SCType[0]!=314)
		{
			backGameUI();
			return;
		}
		if(resizeBG==null)return;
		int w = resizeBG.getWidth();
		int h = resizeBG.getHeight();	
		int x = (ScreenWidth-w) / 2;
		int y = (ScreenHeight-h) / 2;		
		g.drawImage(resizeBG, x, y, 0);
		g.drawImage(ui_Images[0], x+w-ui_Images[0].getWidth(), y, 0);
		g.setColor(0xb07950);
		g.fillRoundRect(x+18, y+53, w-36, dialogH, 10, 10);
		
		g.setColor(0x843807);
		g.drawString(igMainCanvas.npcMember.ogmName, (w-font.stringWidth(igMainCanvas.npcMember.ogmName))/2+x, 
				y+12, 0);
		g.setColor(0x000000);
		if(igMainCanvas.gamePlaying.mubiaoPlayer!=null&&igMainCanvas.gamePlaying.mubiaoPlayer.ogmUID==22&&igMainGame.ifBiGuan==0)
		{
			igMainCanvas.cutString.drawRowText(g, 
					"您当前没有闭关经验可以领取！", 
					null, x+28, y+53+10, w-56, dialogH, true, false,0);
		}
		else
		{
		igMainCanvas.cutString.drawRowText(g, 
			(isdialogf?igMainCanvas.stringTitle:igMainCanvas.npcMember.MianDlg), 
			null, x+28, y+53+3, w-56, dialogH, true, true,0);
		}
		
		// Exact negation of the condition above; the menu is hidden only while the fixed message
		// is shown, so change both together.
		if(igMainCanvas.gamePlaying.mubiaoPlayer==null||igMainCanvas.gamePlaying.mubiaoPlayer.ogmUID!=22||igMainGame.ifBiGuan!=0)
		{
			igMainCanvas.ac.drawVerticalFrame(g, igMainCanvas.taskMenu, igGameMenu);
		}
		
		if(gameMenuSubStatus == 1)
		{	
				g.setClip(0, 0, ScreenWidth,ScreenHeight);
				// Needs mubiaoPlayer set while the sub-status is 1; the npcType entry at
				// ac.lineIndex picks the panel.
				switch (igMainCanvas.gamePlaying.mubiaoPlayer.npcType[igMainCanvas.ac.lineIndex]) {
				case 314:
					// Subtraction binds tighter than >>, so this is (ScreenWidth - width) / 2; a
					// 480 screen and a 300 wide image give 90.
					g.drawImage( bg_cx, ScreenWidth - bg_cx.getWidth() >> 1, ScreenHeight - bg_cx.getHeight() >> 1, 0);
					g.setColor(0);
					igMainCanvas.cutString2.drawRowText(graphics, 
							igMainGame.biguanStrng, 
							null, (ScreenWidth - bg_cx.getWidth() >> 1) + 12,
								(ScreenHeight - bg_cx.getHeight() >> 1) + 10,
								bg_cx.getWidth() - 15,
								bg_cx.getHeight() - 20, false ,true , 0x731c02);
					
			      	g.drawImage(bg_close, (ScreenWidth - bg_cx.getWidth() >> 1) + bg_cx.getWidth() - bg_close.getWidth(), 
			      			ScreenHeight - bg_cx.getHeight() >> 1, 0);
					break;
				case 315:
					
						// 315 and 316 draw the same panel with buyloseinfo.
						drawBiGuanMoney(g,igMainCanvas.gameHome.buyloseinfo);
					break;
				case 316:
					drawBiGuanMoney(g,igMainCanvas.gameHome.buyloseinfo);
					break;
				}
		}
		else if(gameMenuSubStatus == 2)
		{	
			igMainCanvas.gamePlaying.gamePopUp.drawGameTishi(g, sellOrbuy, "确定", "返回", -1);
		}
		else if(gameMenuSubStatus == 3)
		{	
			// Redraws the background over the dialog so the record list covers it.
			g.drawImage(resizeBG, x, y, 0);
			g.drawImage(ui_Images[0], x+w-ui_Images[0].getWidth(), y+10, 0);
			g.setColor(0x843807);
			g.drawString("消费记录", (w-font.stringWidth("消费记录"))/2+x, y+12, 0);
			
			igMainCanvas.ac1.drawScrollScreen(g, igMainCanvas.cmdDatas, igGameMenu, igMainCanvas.ac1);
		}

	}
	/**
	 * Centred panel with the given text and two buttons at its bottom corners.
	 */
	public void drawBiGuanMoney(Graphics g,String moneyInfo)
	{
        g.drawImage(bg_lq, ScreenWidth - bg_lq.getWidth() >> 1 , 
        		ScreenHeight - bg_lq.getHeight() >> 1, 0);
        g.setColor(0);
		igMainCanvas.cutString2.drawRowText(graphics, 
				moneyInfo, 
				null, (ScreenWidth - bg_lq.getWidth() >> 1) + 15,
						(ScreenHeight - bg_lq.getHeight() >> 1) + 25,
						bg_lq.getWidth() - 30,
						bg_lq.getHeight() - 10, false ,true , 0x731c02);
		g.drawImage(bg_qd, (ScreenWidth - bg_lq.getWidth() >> 1) + 10,
				(ScreenHeight - bg_lq.getHeight() >> 1) + bg_lq.getHeight() - bg_qd.getHeight() - 10, 0);
		g.drawImage(bg_fh, (ScreenWidth - bg_lq.getWidth() >> 1) + bg_lq.getWidth() - bg_fh.getWidth() - 10, 
				(ScreenHeight - bg_lq.getHeight() >> 1) + bg_lq.getHeight() - bg_fh.getHeight() - 10, 0);
	}
	public void drawDie(Graphics g)
	{
		g.setClip(0, 0, ScreenWidth,ScreenHeight);
		if(resizeBG==null)return;
		// The dujie check comes first, so it wins over copyType 103; any other case falls back to
		// the NPC dialog.
		if(igMainCanvas.gamePlaying.judgeDujie(igMainGame.copyType)&&igMainGame.toMap==igMainCanvas.gamePlaying.dujieMap)
		{
			// Writes sellOrbuy, the same text sub-status 2 of drawNPCDialog shows.
			if(igMainCanvas.gamePlaying.ifDujie)
				sellOrbuy = "渡劫成功！开启新的征程！点击【确定】或者【返回】回到上一个城市！";
			else
			sellOrbuy = "渡劫失败！请收集法宝，重新来过！点击【确定】或者【返回】回到上一个城市！";
			igMainCanvas.gamePlaying.gamePopUp.drawGameTishi(g, sellOrbuy, "确定", "返回", -1);		
		}
		else if(igMainGame.copyType==103)
			igMainCanvas.gamePlaying.gamePopUp.drawGameTishi(g, "阵亡点任意键复活", "确定", "返回", -1);
		else
			drawNPCDialog(g);
	}
	/**
	 * Picks the first item in V_jiaju whose image holds the tap; the image is centred on drawX and
	 * rises upward from drawY+ViewMapY, and edges do not count.
	 */
	public void doYidongJiaju(int x,int y)
	{
		for(int i=0;i<igMainCanvas.gameHome.V_jiaju.size();i++)
		{
			Member mjj = igMainCanvas.gameHome.V_jiaju.elementAt(i);
			if(mjj.drawX-mjj.iImageRole.getWidth()/2<x&&
					mjj.drawX+mjj.iImageRole.getWidth()/2>x)
				if(mjj.drawY+MainCanvas.ViewMapY-mjj.iImageRole.getHeight()<y&&
						mjj.drawY+MainCanvas.ViewMapY>y)
				{
					igMainCanvas.gameKeting.M_jiaju = mjj;
					igMainCanvas.gameKeting.jiaju_type = 2;
					break;
				}
		}
	}
	public void doPVEtiaozhan(int x,int y)
	{
		if(gameMenuSubStatus == 0)
		{
			int w = resizeBG.getWidth();
			int h = resizeBG.getHeight();	
			int a = (ScreenWidth-w) / 2;
			int b = (ScreenHeight-h) / 2;
			// These hit boxes must match where drawPVEtiaozhan draws the close icon and the two
			// buttons, or taps miss what is shown.
			if(igMainCanvas.isCollide(x, y,
					a+w-ui_Images[3].getWidth()-10, b+10, ui_Images[3].getWidth(), ui_Images[3].getHeight()))
			{
				backGameUI();
			}
			else if(igMainCanvas.isCollide(x, y,
					a+30, b+50, ui_Images[6].getWidth(), ui_Images[6].getHeight()))
			{
				// meNum at or past maxNum means every level is cleared; otherwise the next level
				// is meNum+1, as in the display.
				if(pve_meNum>=pve_maxNum)
				{
					igMainGame.gameInfo = "轮回副本已通关，请明日再来~";
					igMainCanvas.isTiShi = 1;
				}
				else
				{
					igMainCanvas.gamePlaying.gamePopUp.scInfo = "是否挑战第"+(pve_meNum+1)+"层关卡";
					igMainCanvas.gamePlaying.gamePopUp.scInfoType = 11;
					igMainCanvas.gamePlaying.gamePopUp.toGameUI(1043, -1);
				}
			}
			else if(igMainCanvas.isCollide(x, y,
					a+30, b+150, ui_Images[6].getWidth(), ui_Images[6].getHeight()))
			{
				// Level selection opens only while pve_ifSelet is 0.
				if(pve_ifSelet==0)
				{
					gameMenuSubStatus = 1;
				}
				else
				{
					igMainGame.gameInfo = "每天只可选关一次";
					igMainCanvas.isTiShi = 1;
				}
			}
		}
		else if(gameMenuSubStatus ==1)
		{
			int w = ui_Images[9].getWidth();
			int h = ui_Images[9].getHeight();	
			int a = (ScreenWidth-w) / 2;
			int b = (ScreenHeight-h) / 2;
			if(igMainCanvas.isCollide(x, y,
					a+w-ui_Images[3].getWidth()-5, b+8, ui_Images[3].getWidth(), ui_Images[3].getHeight()))
			{
				gameMenuSubStatus=0;
			}
			else  
			{
				// Any tap in the popup other than the close icon goes to the grid.
				igMainCanvas.ac.doGrid(x,y);
			}
		}
	}
	
	
	
	/**
	 * Touch handler for the furniture screen, driven by gameKeting.jiaju_type: 0 is the list, 1 is
	 * the step after a purchase tap and 2 asks for confirmation.
	 */
	public void doKetingJiaju(int x, int y) {
		if(igMainCanvas.gameKeting.jiaju_type == 0){
			if(resizeBG != null){
				int w = resizeBG.getWidth();
				int h = resizeBG.getHeight();
				int sx = 0;
				int sy = 0;
				//购买按钮
				if(igMainCanvas.isCollide(x, y, (sx+w)-ui_Images[1].getWidth(), sy+10, ui_Images[1].getWidth(), ui_Images[1].getHeight())){
					igMainCanvas.gameKeting.jiaju_type=1;
	            }
				
				if(igMainCanvas.cmdDatas!=null){
					igMainCanvas.ac1.doGrid(x, y);
				}
			}
		}else if(igMainCanvas.gameKeting.jiaju_type == 1){
			//确定
			if (isJiaju34097) {
				isJiaju34097 = false;
				igMainGame.gameSendCmd(34097, true);
			} else {
				if (igMainCanvas.isCollide(x, y, 28, ScreenHeight -4 - ui_Images[5].getHeight(),
						ui_Images[5].getWidth(), ui_Images[5].getHeight())) {
					backGameUI();
				}
			}
			// Every touch in state 1 returns to the list.
			igMainCanvas.gameKeting.jiaju_type=0;
		}else if(igMainCanvas.gameKeting.jiaju_type == 2){
			if(igMainCanvas.gameKeting.M_jiaju != null){
				//确定
				if(igMainCanvas.isCollide(x, y, ScreenWidth - 28 - ui_Images[4].getWidth(), ScreenHeight -4 - ui_Images[4].getHeight(),
						ui_Images[4].getWidth(), ui_Images[4].getHeight())){
					// Arms the follow-up 34097 for the next touch in state 1.
					isJiaju34097=true;
					igMainGame.gameSendCmd(34092, true);
				}else{
					//不确定
					igMainGame.gameSendCmd(34091, true);
				}
			}
			// Confirm and cancel both lead to state 1, so the pending 34097 is sent on the next
			// touch.
			igMainCanvas.gameKeting.jiaju_type=1;
		}
	}

	public void doHomeFriend(int touchX, int touchY) {
		if(resizeBG != null){
			int w = resizeBG.getWidth();
			int h = resizeBG.getHeight();
			int sx = (ScreenWidth-w)/2;
			int sy = (ScreenHeight-h)/2;
			if(igMainCanvas.isCollide(touchX, touchY, (sx+w)-ui_Images[0].getWidth(), sy+10, ui_Images[0].getWidth(), ui_Images[0].getHeight())){
				backGameUI();
            }
			igMainCanvas.ac.igPointerPressed(touchX,touchY);
		}
	}

	public void doZiDongDaGuai(int touchX, int touchY) {

		if (resizeBG != null) {
			int w = resizeBG.getWidth();
			int h = resizeBG.getHeight();
			int sx = (ScreenWidth - w) / 2;
			int sy = (ScreenHeight - h) / 2;

			int imgw = igMainCanvas.gamePlaying.kuaijie[0].img.getWidth();
			int imgh = igMainCanvas.gamePlaying.kuaijie[0].img.getHeight();
			// State 1 is the skill picker overlay; it consumes every touch (see the return after
			// the loop).
			if (gameMenuSubStatus == 1) {

				sx = (ScreenWidth - igMainCanvas.dikuangimg.getWidth()) / 2
						+ ui_Images[0].getWidth();
				sy = igMainCanvas.ac.clip_Y
						+ igMainCanvas.ac.clip_H
						- igMainCanvas.dikuangimg.getHeight();
				// 关闭
				if (igMainCanvas
						.isCollide(
								touchX,
								touchY,
								(ScreenWidth - igMainCanvas.dikuangimg
										.getWidth())
										/ 2
										+ igMainCanvas.dikuangimg.getWidth()
										- ui_Images[0].getWidth(), sy,
								ui_Images[0].getWidth(),
								ui_Images[0].getHeight())) {
					gameMenuSubStatus = 0;
					return ;
				}
				for (int i = 0; igMainCanvas.skillList != null
						&& i < igMainCanvas.skillList.size(); i++) {
					Magic m = (Magic) igMainCanvas.skillList.elementAt(i);
					if (igMainCanvas.isCollide(touchX, touchY, sx + (imgw + 10)
							* i, sy + (igMainCanvas.dikuangimg.getHeight()-imgh)/2 + 20, imgw, imgh)) {

						// The first tap only highlights an icon; a second tap on the same icon
						// assigns it.
						if (skillIndex1 != i) {
							skillIndex1 = i;

						} else {
							//选定
							if(igMainCanvas.skillStorage == null || igMainCanvas.skillStorage.size()<=0){
								igMainCanvas.skillStorage = new Vector();
								for(int j =0;j<5;j++){
									Magic magic = new Magic();
									igMainCanvas.skillStorage.addElement(magic);
								}
							}
							// Marks any slot already holding this EquipUID as not existing, so one
							// skill is not live in two slots.
							for (int j = 0;j<igMainCanvas.skillStorage.size();j++) {
								if(igMainCanvas.skillStorage.elementAt(j)!=null&&((Magic)igMainCanvas.skillStorage.elementAt(j)).EquipUID == m.EquipUID){
									((Magic)igMainCanvas.skillStorage.elementAt(j)).magic_isExist = false;
								}
							}
							// The slot gets a copy, so later changes to the list entry do not
							// reach the stored slot.
							igMainCanvas.skillStorage.setElementAt(copyMagic(m), skillIndex);
							igMainGame.writeAutoSkill();
							gameMenuSubStatus = 0;
							return ;
						}
						break;
					}
				}
				return ;
				
			}
				w = resizeBG.getWidth();
				h = resizeBG.getHeight();
				sx = (ScreenWidth - w) / 2;
				sy = (ScreenHeight - h) / 2;

			// The two toggles are 60x30 boxes, one above and one below the ac clip area.
			int fa_x =igMainCanvas.ac.clip_X +50- fontHeight - 5;
			int fa_infox = igMainCanvas.ac.clip_Y - fontHeight - 5;
			int quxiao_infox = igMainCanvas.ac.clip_Y
					+ igMainCanvas.ac.clip_H + 5;
			
			// 关闭
			if (igMainCanvas.isCollide(touchX, touchY,
						sx + w - ui_Images[0].getWidth(), sy + 10,
						ui_Images[0].getWidth(), ui_Images[0].getHeight())) {
				backGameUI();
				igMainCanvas.isAutoAttack = true;
			} else if (igMainCanvas.isCollide(touchX, touchY, fa_x, fa_infox,60, 30)) {
				if (igMainCanvas.ifselete) {
					igMainCanvas.ifselete = false;
				} else {
					igMainCanvas.ifselete = true;
				}
				igMainGame.writeZiDong();
			} else if (igMainCanvas.isCollide(touchX, touchY, fa_x,
						quxiao_infox,60, 30)) {
				if (igMainCanvas.ifjineng) {
					igMainCanvas.ifjineng = false;
				} else {
					igMainCanvas.ifjineng = true;
				}
				igMainGame.writeZiDong();
			} else {
				h = resizeBG.getHeight()- (igMainCanvas.ac.clip_Y + igMainCanvas.ac.clip_H)-5;
				sx = (ScreenWidth - w) / 2;
				sy = igMainCanvas.ac.clip_Y+ igMainCanvas.ac.clip_H + 5 + fontHeight +5;
				// Even gaps for five icons after 30 px margins, e.g. w=400, imgw=40:
				// (400-60-200)/6 = 23 with integer division.
				int interval = (w-60-imgw*5)/6;
				for (int i = 0; i < 5; i++) {
					if (igMainCanvas.isCollide(touchX, touchY, sx + 30+interval+(interval+imgw)*i, sy + ( h - imgh) / 2,
								imgw, imgh)) {
						skillIndex = i;
						if(igMainCanvas.skillList != null && igMainCanvas.skillList.size()>0){
							// Picker width fits n icons with 10 px gaps plus a close icon on each
							// side, e.g. n=3, imgw=40, close 30: 120+20+60 = 200.
							int dikuangw = igMainCanvas.skillList.size()*igMainCanvas.gamePlaying.kuaijie[0].img.getWidth()
								+(igMainCanvas.skillList.size()-1)*10+ ui_Images[0].getWidth()*2;
							int dikuangh = igMainCanvas.gamePlaying.kuaijie[0].img.getHeight()+ui_Images[0].getHeight()*2;
							// Resizes only when the size changed, so repeated taps reuse the same
							// image.
							if(igMainCanvas.dikuangimg.bitmap == null || igMainCanvas.dikuangimg.getWidth()!=dikuangw
									||igMainCanvas.dikuangimg.getHeight()!=dikuangh){
								igMainCanvas.dikuangimg = Image.resizeImage(igMainCanvas.dikuangimg, dikuangw, dikuangh);
							}
							skillIndex1 = 0;
							gameMenuSubStatus = 1;
						}else{
							// With no skills learned, sends 33900 instead of opening an empty
							// picker.
							igMainGame.gameSendCmd(33900, true);
						}
						return;
					}
				}
				igMainCanvas.ac.igPointerPressed(touchX,touchY);
			}
		}
	}

	public void doDie(int touchX, int touchY) {
		if (resizeBG != null) {
			// In the dujie case only the two popup buttons react, and both revive the player.
			if (igMainCanvas.gamePlaying.judgeDujie(igMainGame.copyType)&& igMainGame.toMap == igMainCanvas.gamePlaying.dujieMap) {//渡劫
				if (igMainCanvas.isCollide(touchX, touchY,
							igMainCanvas.gamePlaying.gamePopUp.t_p_R_X,
							igMainCanvas.gamePlaying.gamePopUp.t_p_R_Y, 110, 83)
							|| igMainCanvas.isCollide(touchX, touchY,
									igMainCanvas.gamePlaying.gamePopUp.t_p_L_X,
									igMainCanvas.gamePlaying.gamePopUp.t_p_L_Y,
									110, 83)) {
						backGameUI();
						igMainCanvas.gamePlaying.ifDie = false;
						igMainCanvas.gamePlaying.ifDujie = false;
						igMainGame.ogMember.npcXY = 1;
						igMainGame.toMap = -99;
						igMainCanvas.gamePlaying.setMemberAction(igMainGame.ogMember, 0);
						igMainGame.gameSendCmd(33075, true);
					}
				} else if(igMainGame.copyType == 103){
					backGameUI();
					igMainCanvas.gamePlaying.ifDie = false;
					igMainCanvas.gamePlaying.ifDujie = false;
					igMainGame.ogMember.npcXY = 1;
					igMainGame.toMap = 0;
					igMainCanvas.gamePlaying.setMemberAction(igMainGame.ogMember, 0);
					igMainGame.gameSendCmd(33075, true);
				}else{
					doNPCDialog(touchX, touchY);
				}
		}
	}

	public void doNPCDialog(int touchX, int touchY) {
		if (resizeBG != null) {
			int w = resizeBG.getWidth();
			int h = resizeBG.getHeight();
			int sx = (ScreenWidth - w) / 2;
			int sy = (ScreenHeight - h) / 2;
			if (gameMenuSubStatus == 0) {
				// 关闭
				if (igMainCanvas.isCollide(touchX, touchY,
						sx + w - ui_Images[0].getWidth() - 10, sy,
						ui_Images[0].getWidth() + 25,
						ui_Images[0].getHeight() + 25)) {
					isdialogf = false;
					backGameUI();
					// Closing while HP is 0 or lower opens UI 81 straight away.
					if (igMainGame.ogMember.meHP <= 0) {
						toGameUI(81, -1);
					}
				}else if(igMainCanvas.gamePlaying.mubiaoPlayer==null || igMainCanvas.gamePlaying.mubiaoPlayer.ogmUID != 22 || igMainGame.ifBiGuan!=0){
					igMainCanvas.ac.igPointerPressed(touchX, touchY);
				}
			} else if (gameMenuSubStatus == 1) {
				// Assumes mubiaoPlayer is set and lineIndex is a valid index into its npcType.
				switch (igMainCanvas.gamePlaying.mubiaoPlayer.npcType[igMainCanvas.ac.lineIndex]) {
				case 314:
					// Shift binds looser than + and -, so these are (bg_cx width + ScreenWidth)/2
					// and (ScreenHeight - bg_cx height)/2: the right and top edges of the centred
					// bg_cx.
					if(checkRangs(touchX, touchY, (bg_cx.getWidth()+ScreenWidth>>1) - bg_close.getWidth(), ScreenHeight - bg_cx.getHeight()>>1, bg_close.getWidth(), bg_close.getHeight())){
						gameMenuSubStatus = 0;
					}
				break;
				case 315:
					doBiGuanMoney(touchX, touchY);
				break;
				case 316:
					doBiGuanMoney(touchX, touchY);
				break;
				case 317:
					backGameUI();
				break;
				}
			}else if(gameMenuSubStatus == 2){
				if (igMainCanvas.isCollide(touchX, touchY,
						igMainCanvas.gamePlaying.gamePopUp.t_p_L_X,
						igMainCanvas.gamePlaying.gamePopUp.t_p_L_Y, 110, 83)) {
					gameMenuSubStatus = 0;
					// The left button confirms with 34080; the right button only closes.
					igMainGame.gameSendCmd(34080, true);
				}
				if (igMainCanvas.isCollide(touchX, touchY,
						igMainCanvas.gamePlaying.gamePopUp.t_p_R_X,
						igMainCanvas.gamePlaying.gamePopUp.t_p_R_Y, 110, 83)) {
					gameMenuSubStatus = 0;
				}
			}else if(gameMenuSubStatus == 3){

				// 关闭
				if (igMainCanvas.isCollide(touchX, touchY,
						sx + w - ui_Images[0].getWidth() - 10, sy,
						ui_Images[0].getWidth() + 25,
						ui_Images[0].getHeight() + 25)) {
					gameMenuSubStatus = 0;
				}

				// Scrolling runs even after a close tap and needs cmdDatas to be non-null.
				igMainCanvas.ac1.doScrollScreen(touchX, touchY, igMainCanvas.cmdDatas.size(), igMainCanvas.ac1);
			}
		}
	}
	public void doBiGuanMoney(int touchX, int touchY){
		// Confirm is at the bottom-left of the centred bg_lq with a 10 px margin; return is at the
		// bottom-right.
		if(checkRangs(touchX, touchY,(ScreenWidth-bg_lq.getWidth()>>1)+10, (bg_lq.getHeight()+ScreenHeight>>1)-bg_qd.getHeight()-10, bg_qd.getWidth(), bg_qd.getHeight())){
			backGameUI();
			igMainCanvas.ifconfirm = false;
			igMainGame.gameSendCmd(33325, true);
		}else{
			if(checkRangs(touchX, touchY,(bg_lq.getWidth()+ScreenWidth>>1)-bg_fh.getWidth()-10, (bg_lq.getHeight()+ScreenHeight>>1)-bg_fh.getHeight()-10, bg_fh.getWidth(), bg_fh.getHeight())){
				gameMenuSubStatus = 0;
			}
		}
	}
	//多宝
	public void initDuoBaolist(){
		this.resizeBG = Image.resizeImage(igMainCanvas.dikuangimg, 400, 300);
		img_String = new String[] { "close", "frame1", "frame2", "buy_signr" };
		// Must run before ui_Images is used below.
		initUIImage(img_String);
		
		frame_unselect = Image.resizeImage(ui_Images[1], 383, ui_Images[1].getHeight());
		frame_select = Image.resizeImage(ui_Images[2], 391, ui_Images[2].getHeight());
		
		int w = resizeBG.getWidth();
		int h = resizeBG.getHeight();
		int sx = (ScreenWidth-w)/2;
		int sy = (ScreenHeight-h)/2;
		// The list starts below the close icon and is 300 minus two close-icon heights tall.
		igMainCanvas.ac1.init(sx+4, sy+5+ ui_Images[0].getHeight(), 391, 300-2*ui_Images[0].getHeight(), igGameMenu);	
	}
		
	public void initRwImage(int menus) {
		try {
			for (int i = 0; i < rw_choice.length; i++) {
				rw_choice[i] = Image.createImage("rw_" + i + ".png");
				rw_choice_black[i] = Image.createImage("rw_" + i + "_" + i + ".png");
				// Screens wider than 480 get scaled copies of each image.
				if(ScreenWidth >480){
					rw_choice[i] = ICanvas.resizeImage(rw_choice[i], 0);
					rw_choice_black[i] = ICanvas.resizeImage(rw_choice_black[i], 0);
				}
			}
			
			for (int i = 0; i < rw_yn.length; i++) {
				rw_yn[i] = Image.createImage("rw_yn_" + i + ".png");
				if(ScreenWidth >480){
					rw_yn[i] = ICanvas.resizeImage(rw_yn[i], 0);
				}
			}
			for (int i = 0; i < rw_sign.length; i++) {
				rw_sign[i] = Image.createImage("rw_sign_" + i + ".png");
				if(ScreenWidth >480){
					rw_sign[i] = ICanvas.resizeImage(rw_sign[i], 0);
				}
			}
			
			rw_ms = Image.createImage("rw_ms.png");
			rw_xl = Image.createImage("rw_xl.png");
			rw_wc = Image.createImage("rw_wc.png");
			rw_InfoBG = Image.createImage("/bh_gonggao_bg.png");
			rw_InfoBG0 = Image.createImage("/bjdimian.png");
			rw_InfoBG0 = Image.resizeImage(rw_InfoBG0, 232, 281);
			rw_close = Image.createImage("/close.png");
			if (ScreenWidth > 480) {
				rw_xl = ICanvas.resizeImage(rw_xl, 0);
				rw_wc = ICanvas.resizeImage(rw_wc, 0);
				rw_ms = ICanvas.resizeImage(rw_ms, 0);
				rw_InfoBG = ICanvas.resizeImage(rw_InfoBG, 0);
				rw_InfoBG0 = ICanvas.resizeImage(rw_InfoBG0, 0);
				rw_close = ICanvas.resizeImage(rw_close, 0);
			}
			// Needs ui_Back loaded before this call.
			m_b_X_0 = ScreenWidth - ui_back.getWidth() >> 1;
			m_b_Y_0 = ScreenHeight - ui_back.getHeight() >> 1;
			frame_unselect = rw_yn[0];
			frame_select =rw_yn[1];
			
			// Five rows of rw_yn height plus 3 px, minus 25, e.g. 40 px rows give 43*5-25 = 190.
			igMainCanvas.ac.init((ScreenWidth-ui_back.getWidth()>>1)+12, m_b_Y_0+3+rw_choice[0].getHeight()+30, rw_yn[1].getWidth(), (rw_yn[0].getHeight()+3)*5-25, menus);
			igMainCanvas.ac1.init((ScreenWidth-ui_back.getWidth()>>1)+7+rw_choice[0].getWidth()*3+7, m_b_Y_0+54+10, rw_ms.getWidth()-21, rw_ms.getHeight()-35, menus);

			Image tempImg = Image
					.createImage("/wupism.png");

			// Pastes the icon centred horizontally with half of it above the top edge; tempImg is
			// cleared once merged.
			rw_InfoBG = Image.InDawImage(rw_InfoBG, tempImg,
					rw_InfoBG.getWidth() / 2 - tempImg.getWidth() / 2,
					-tempImg.getHeight() / 2);
			tempImg.clear();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void initSiWangImage(int menus) {
			int bgw = 480;
			int bwh = 350;
			// A screen exactly 480 wide uses the smaller 380x300 background.
			if(ScreenWidth==480){
				 bgw = 380;
				 bwh = 300;
			}
			resizeBG = Image.resizeImage(igMainCanvas.dikuangimg, bgw, bwh);
			img_String = new String[] { "close", "frame1", "frame2", "b_qianwang"};
			initUIImage(img_String);
			
			int w = resizeBG.getWidth();
			int h = resizeBG.getHeight();
			int sx = (ScreenWidth-w)/2;
			int sy = (ScreenHeight-h)/2;
			frame_unselect = Image.resizeImage(ui_Images[1], w - 36, ui_Images[1].getHeight());
			frame_select = Image.resizeImage(ui_Images[2], w - 26, ui_Images[2].getHeight());
			// Passes 1066 instead of the menus argument.
			igMainCanvas.ac.init(sx+10, sy+20+ ui_Images[0].getHeight(), w-22, bwh-2*ui_Images[0].getHeight(), 1066);
	}

	public void initJoinImage(int ss) {
		try {
			for (int yn = 0; yn < jr_yn.length; yn++) {
				jr_yn[yn] = Image.createImage("rw_yn_" + yn + ".png");
				// Join images are scaled only above 480 px wide, while the mail and crafting
				// images below are scaled whenever the width is not 480.
				if (ScreenWidth > 480) {
					jr_yn[yn] = resizeImage(jr_yn[yn],0);
				}
				
			}
			for (int jr = 0; jr < jr_choice.length; jr++) {
				jr_choice[jr] = Image.createImage("jr_"
						+ jr + ".png");
				jr_choice_black[jr] = Image.createImage("jr_" + jr + "_" + jr
						+ ".png");
				if (ScreenWidth > 480) {
					jr_choice[jr] = resizeImage(jr_choice[jr],0);
					jr_choice_black[jr] = resizeImage(jr_choice_black[jr],0);
				}
				
			}
			jr_jr = Image.createImage("jr_jr.png");
			// The join panel is forced to 208 x 227 before any screen scaling.
			jr_ms = Image.resizeImage(Image.createImage("bh_gonggao_bg.png"),208, 227);
			if (ScreenWidth > 480) {
				jr_jr = resizeImage(jr_jr,0);
				jr_ms = resizeImage(jr_ms,0);
			}
			
			igMainCanvas.seleteI = igMainCanvas.getRandomInt(0, 1);
			jionIndex = -1;

			// The select and unselect frames are shared across screens, so each init overwrites
			// them and the last screen initialised wins.
			frame_unselect = jr_yn[0];
			frame_select = jr_yn[1];

			// This list region must match the clip in drawJoin. Its height is (row height + 3) * 5
			// - 15, so a 40 px row gives 43 * 5 - 15 = 200.
			igMainCanvas.ac.init((ScreenWidth - ui_back.getWidth() >> 1) + 12,
					(ScreenHeight - ui_back.getHeight() >> 1) + 3 + 41
							+ 30, jr_yn[1].getWidth(), (jr_yn[0].getHeight()+ 3) * 5 - 15, ss);
			
		} catch (Exception e) {

			e.printStackTrace();
		}

		try {
			sec_bg = Image.createImage("sec_bg.png");
			sec_qd = Image.createImage("yj_qd.png");
			sec_fh = Image.createImage("yj_fh.png");
			if (ScreenWidth > 480) {
				sec_bg = resizeImage(sec_bg,0);
				sec_qd = resizeImage(sec_qd,0);
				sec_fh = resizeImage(sec_fh,0);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}


		// This step runs outside the try blocks, so a failed load here, or a null jr_ms, reaches
		// the caller. It has to follow the scaling above because it uses the final width of jr_ms.
		Image tempImg = Image.createImage("/xiangxinr.png");
		// The title image is centred horizontally and shifted up by half its own height.
		jr_ms = Image.InDawImage(jr_ms, tempImg, (jr_ms.getWidth() / 2)
				- (tempImg.getWidth() / 2), -(tempImg.getHeight() / 2));
		tempImg.clear();
		
	}

	public void initYjImage(int ss) {
		try {
			yj_hf = Image.createImage("yj_hf.png");
			yj_lz = Image.createImage("yj_lz.png");
			yj_sc = Image.createImage("yj_sc.png");
			yj_sc_qb = Image.createImage("yj_sc_qb.png");
			yj_sc_yd = Image.createImage("yj_sc_yd.png");
			yj_qd = Image.createImage("yj_qd.png");
			yj_fh = Image.createImage("yj_fh.png");
			yj_ty = Image.createImage("yj_ty.png");
			yj_jj = Image.createImage("yj_jj.png");
			yj_tj = Image.createImage("yj_tj.png");
			yj_l_lt = Image.createImage("yj_l_lt.png");
			yj_l_jy = Image.createImage("yj_l_jy.png");
			yj_l_n_c = Image.createImage("yj_l_n_c.png");
			yj_l_n_o = Image.createImage("yj_l_n_o.png");
			if (ScreenWidth != 480) {
				yj_l_n_o = resizeImage(yj_l_n_o,0);
				yj_l_n_c = resizeImage(yj_l_n_c,0);
				yj_l_jy = resizeImage(yj_l_jy,0);
				yj_l_lt = resizeImage(yj_l_lt,0);
				yj_tj = resizeImage(yj_tj,0);
				yj_jj = resizeImage(yj_jj,0);
				yj_ty = resizeImage(yj_ty,0);
				yj_fh = resizeImage(yj_fh,0);
				yj_qd = resizeImage(yj_qd,0);
				yj_sc_yd = resizeImage(yj_sc_yd,0);
				yj_sc_qb = resizeImage(yj_sc_qb,0);
				yj_sc = resizeImage(yj_sc,0);
				yj_lz = resizeImage(yj_lz,0);
				yj_hf = resizeImage(yj_hf,0);
			}
			for (int yj = 0; yj < yj_yn.length; yj++) {
				yj_yn[yj] = Image.createImage("rw_yn_" + yj + ".png");
				if (ScreenWidth != 480) {
					yj_yn[yj] = resizeImage(yj_yn[yj],0);
				}
			}
			m_b_X_0 = (ScreenWidth - ui_back.getWidth()) >> 1;
			m_b_Y_0 = (ScreenHeight - ui_back.getHeight()) >> 1; 
			frame_unselect = yj_yn[0];
			frame_select = yj_yn[1];

			igMainCanvas.ac.init((ScreenWidth - ui_back.getWidth() >> 1) + 12,
					(ScreenHeight - ui_back.getHeight() >> 1) + 3 + 41
							+ 30, yj_yn[1].getWidth(), (yj_yn[0].getHeight()+3)*5 -15,ss);
			// The detail area starts 300 px into the panel on wide screens and 240 px otherwise.
			if (ScreenWidth > 480) {
				igMainCanvas.ac1.init((ScreenWidth - ui_back.getWidth() >> 1)+7+300+5, (ScreenHeight - ui_back.getHeight() >> 1)+32+20+10, yj_lz.getWidth()-17,yj_lz.getHeight()-30,ss);
			}else
			{
				igMainCanvas.ac1.init((ScreenWidth - ui_back.getWidth() >> 1)+7+240+5, (ScreenHeight - ui_back.getHeight() >> 1)+32+20+10, yj_lz.getWidth()-17,yj_lz.getHeight()-30,ss);
			}			
			judgeSysMsgIndex(0);

		} catch (Exception e) {

			e.printStackTrace();
		}

	}

	public void initHcImage(int ss) {
		try {
			hc_ms = Image.createImage("hc_ms.png");
			hc_need_bg = Image.createImage("hc_need_bg.png");
			jiajian = Image.createImage("jiajian2.png");

			hc_ms_str = Image.createImage("hc_ms_str.png");
			hc_dh = Image.createImage("hc_dh.png");

			hc_dhList_str = Image.createImage("hc_dhlist_str.png");

			hc_cplist_str = Image.createImage("hc_cplist_str.png");

			hc_dplist_str = Image.createImage("hc_dplist_str.png");

			hc_jg = Image.createImage("/hc_jg.png");

			hc_InfoBG = Image.createImage("/bh_gonggao_bg.png");
			hc_InfoBG0 = Image.resizeImage(Image.createImage("/bjdimian.png"),
					232, 281);
			close = Image.createImage("/close.png");
			if (ScreenWidth != 480) {
				hc_dhList_str = resizeImage(hc_dhList_str,0);
				hc_cplist_str = resizeImage(hc_cplist_str,0);
				hc_dplist_str = resizeImage(hc_dplist_str,0);
				hc_dh = resizeImage(hc_dh,0);
				hc_ms_str = resizeImage(hc_ms_str,0);
				hc_need_bg= resizeImage(hc_need_bg,0);
				hc_ms = resizeImage(hc_ms,0);
				hc_jg = resizeImage(hc_jg,0);
				hc_InfoBG =resizeImage(hc_InfoBG,0);
				hc_InfoBG0 = resizeImage(hc_InfoBG0,0);
				close = resizeImage(close,0);
			}
			for (int hc = 0; hc < hc_yn.length; hc++) {
				hc_yn[hc] = Image.createImage("hc_yn_" + hc + ".png");
				if (ScreenWidth != 480) {
					hc_yn[hc] = resizeImage(hc_yn[hc],0);
				}
			}
			
			for (int i = 0; i < jiajianArr.length; i++) {
				// The sheet is cut into 33 x 33 frames at x = i * 33, so four frames need a sheet
				// at least 132 px wide. Cutting happens before scaling so the offsets stay in
				// source pixels.
				jiajianArr[i] = Image
						.createImage(jiajian, i * 33, 0, 33, 33, 0);
				if (ScreenWidth != 480) {
					jiajianArr[i] = resizeImage(jiajianArr[i],0);
				}
			}
			frame_unselect = hc_yn[0];
			frame_select = hc_yn[1];
			int scroffH = 0;
			// On screens other than 480 wide, the detail text moves down 10 px.
			if (ScreenWidth != 480) {
				scroffH = 10;
			}
			// hc
			igMainCanvas.ac.init((ScreenWidth - ui_back.getWidth() >> 1) + 12,
					(ScreenHeight - ui_back.getHeight() >> 1) + 3 + 41
							+ 30, hc_yn[1].getWidth(),(hc_yn[0].getHeight()+3)*5-15, ss);
			// hc 描述 图片>480*800 匹配
			igMainCanvas.ac1.init((ScreenWidth - ui_back.getWidth() >> 1) + 7
					+ hc_yn[1].getWidth() + 20 + 10, (ScreenHeight
					- ui_back.getHeight() >> 1)
					+ 48 + 10+scroffH, hc_ms.getWidth() - 30,(ICanvas.fontHeight+3)*4, ss);
			
			hcNum = 0;		
			
			// The label is stamped after hc_InfoBG is scaled, so it centres on the final width.
			Image tempImg = Image.createImage("/wupism.png");
			hc_InfoBG = Image.InDawImage(hc_InfoBG, tempImg,
					(hc_InfoBG.getWidth() / 2) - (tempImg.getWidth() / 2),
					-(tempImg.getHeight() / 2));
			tempImg.clear();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	private void drawRwHelp(Graphics g) {
		g.setClip(0, 0, ScreenWidth, ScreenHeight);
		// Anchor 3 is HCENTER | VCENTER, which centres ui_back on the screen.
		g.drawImage(ui_back, ScreenWidth >> 1, ScreenHeight >> 1,
				3);
		drawMenuBg(g);
		switch (igMainCanvas.seleteI) {
		// The active tab uses the normal image and the others use the black variant. Tab x
		// positions come from rw_choice widths, so both sets need equal widths.
		case 0:
			g.drawImage(rw_choice[0],
					(ScreenWidth - ui_back.getWidth() >> 1) + 12
							+ rw_choice[0].getWidth() * 0,
					(ScreenHeight - ui_back.getHeight() >> 1) + 30,
					0);
			g.drawImage(rw_choice_black[1],
					(ScreenWidth - ui_back.getWidth() >> 1) + 12
							+ rw_choice[1].getWidth() * 1,
					(ScreenHeight - ui_back.getHeight() >> 1) + 30,
					0);
			g.drawImage(rw_choice_black[2],
					(ScreenWidth - ui_back.getWidth() >> 1) + 12
							+ rw_choice[2].getWidth() * 2,
					(ScreenHeight - ui_back.getHeight() >> 1) + 30,
					0);
			break;
		case 1:
			g.drawImage(rw_choice[1],
					(ScreenWidth - ui_back.getWidth() >> 1) + 12
							+ rw_choice[1].getWidth() * 1,
					(ScreenHeight - ui_back.getHeight() >> 1) + 30,
					0);

			g.drawImage(rw_choice_black[0],
					(ScreenWidth - ui_back.getWidth() >> 1) + 12
							+ rw_choice[0].getWidth() * 0,
					(ScreenHeight - ui_back.getHeight() >> 1) + 30,
					0);
			g.drawImage(rw_choice_black[2],
					(ScreenWidth - ui_back.getWidth() >> 1) + 12
							+ rw_choice[2].getWidth() * 2,
					(ScreenHeight - ui_back.getHeight() >> 1) + 30,
					0);
			break;
		case 2:
			g.drawImage(rw_choice[2],
					(ScreenWidth - ui_back.getWidth() >> 1) + 12
							+ rw_choice[2].getWidth() * 2,
					(ScreenHeight - ui_back.getHeight() >> 1) + 30,
					0);

			g.drawImage(rw_choice_black[0],
					(ScreenWidth - ui_back.getWidth() >> 1) + 12
							+ rw_choice[0].getWidth() * 0,
					(ScreenHeight - ui_back.getHeight() >> 1) + 30,
					0);
			g.drawImage(rw_choice_black[1],
					(ScreenWidth - ui_back.getWidth() >> 1) + 12
							+ rw_choice[1].getWidth() * 1,
					(ScreenHeight - ui_back.getHeight() >> 1) + 30,
					0);
			break;
		default:
			break;
		}

		g.drawImage(rw_ms, (ScreenWidth - ui_back.getWidth() >> 1) + 7
				+ rw_choice[0].getWidth() * 3,
				(ScreenHeight - ui_back.getHeight() >> 1) + 32 + 10,
				0);
		igMainCanvas.ac.drawVerticalFrame(g, igMainCanvas.MissV, igGameMenu);
	}

	
	private void drawSiWang(Graphics g) {
		g.setClip(0, 0, ScreenWidth, ScreenHeight);
		// Nothing is drawn until resizeBG has been set.
		if (resizeBG != null) {
			int w = resizeBG.getWidth();
			int h = resizeBG.getHeight();
			int x = (ScreenWidth - w) / 2;
			int y = (ScreenHeight - h) / 2;

			g.drawImage(resizeBG, x, y, 0);
			// The close icon sits 5 px inside the top-right corner.
			g.drawImage(ui_Images[0], x + w - ui_Images[0].getWidth() - 5,
					y + 5, 0);

			// 标题
			g.setColor(0);
			// 0x10 | 1 is TOP | HCENTER, which centres the title on the panel.
			g.drawString("可接任务", w / 2 + x, y + 20, 0x10 | 1);

			igMainCanvas.ac.drawVerticalFrame(g, igMainCanvas.cmdDatas, igGameMenu);

		}

	}
	
	//加盟界面
	public void drawJoin(Graphics g) {
		int distanceHeight = ICanvas.fontHeight+5;
		int jr_msX = (ScreenWidth - ui_back.getWidth() >> 1) + 7 + jr_yn[1].getWidth() + 20;
		int jr_msY = (ScreenHeight - ui_back.getHeight() >> 1) + 48;
		g.setClip(0, 0, ScreenWidth, ScreenHeight);
		g.drawImage(ui_back, ScreenWidth >> 1, ScreenHeight >> 1, 3);
		g.drawImage(jr_ms, (ScreenWidth - ui_back.getWidth() >> 1) + 7 + jr_yn[1].getWidth() + 20,
				(ScreenHeight - ui_back.getHeight() >> 1) + 48, 0);
		switch (igMainCanvas.seleteI) {
		case 0:
			g.drawImage(jr_choice[0],
					(ScreenWidth - ui_back.getWidth() >> 1) + 20,
					(ScreenHeight - ui_back.getHeight() >> 1) + 22, 0);
			g.drawImage(jr_choice_black[1],
					(ScreenWidth - ui_back.getWidth() >> 1) + 20
							+ jr_choice_black[1].getWidth() + 20,
					(ScreenHeight - ui_back.getHeight() >> 1) + 22, 0);
			break;
		case 1:
			g.drawImage(jr_choice_black[0],
					(ScreenWidth - ui_back.getWidth() >> 1) + 20,
					(ScreenHeight - ui_back.getHeight() >> 1) + 22, 0);
			g.drawImage(jr_choice[1],
					(ScreenWidth - ui_back.getWidth() >> 1) + 20
							+ jr_choice[1].getWidth() + 20,
					(ScreenHeight - ui_back.getHeight() >> 1) + 22, 0);

			break;
		default:
			break;
		}

		g.setClip((ScreenWidth - ui_back.getWidth() >> 1) + 12,
				(ScreenHeight - ui_back.getHeight() >> 1) + 3 + 41
						+ 30, jr_yn[1].getWidth(), (jr_yn[0].getHeight() + 3)
						* 5 - 15);
		int color;
		for (int selet = 0; selet < 4; selet++) {
			// The selected frame is drawn 6 px further left and raised by half the height
			// difference between the two frames, so it stays centred on the row.
			if (jionIndex == selet) {
				color = 0x731C02;
				g.drawImage(
						jr_yn[1],
						(ScreenWidth - ui_back.getWidth() >> 1) + 12,
						(ScreenHeight - ui_back.getHeight() >> 1)
								+ 3
								+ jr_choice[0].getHeight()
								+ 30
								- ((jr_yn[1].getHeight() - jr_yn[0]
										.getHeight()) / 2) + jr_yn[0].getHeight()
								* selet, 0);

			} else {
				color = 0xffffff;
				g.drawImage(jr_yn[0],
						(ScreenWidth - ui_back.getWidth() >> 1) + 12 + 6,
						(ScreenHeight - ui_back.getHeight() >> 1) + 3
								+ jr_choice[0].getHeight() + 30
								+ jr_yn[0].getHeight() * selet, 0);
			}
			g.setColor(color);
			if (igMainCanvas.seleteI == 0) {
				// The label is centred vertically in its row using (row height - font height) / 2.
				g.drawString(strJion[selet][0], (ScreenWidth - ui_back
						.getWidth() >> 1) + 12 + 30,
						(ScreenHeight - ui_back.getHeight() >> 1)
								+ 3
								+ jr_choice[0].getHeight()
								+ 30
								+ jr_yn[0].getHeight()
								* selet
								+ ((jr_yn[0].getHeight() - g.getFont().getHeight()) / 2),
						0);

			} else if (igMainCanvas.seleteI == 1) {
				// Tab 1 reads rows 4 to 7 of strJion and tab 0 reads rows 0 to 3, so strJion needs
				// at least eight rows. Column 0 holds the label and column 1 the description.
				g.drawString(strJion[selet + 4][0], (ScreenWidth - ui_back
						.getWidth() >> 1) + 12 + 30,
						(ScreenHeight - ui_back.getHeight() >> 1)
								+ 3
								+ jr_choice[0].getHeight()
								+ 30
								+ jr_yn[0].getHeight()
								* selet
								+ ((jr_yn[0].getHeight() - g.getFont().getHeight()) / 2),
						0);

			}
		}
		
		int scroffH ;
		if (ScreenWidth != 480) {
			scroffH = 10;
		}else {
			scroffH = 0;
		}
		g.setColor(0xffffff);
		int textHeight = oldFont_height * ICanvas.fontHeight;
		
		// A jionIndex of -1 means no row is selected, which is the value initJoinImage sets, so no
		// description is drawn.
		if (jionIndex!=-1) {
			if(igMainCanvas.seleteI == 0){
				// The description is wrapped again only when the hash of the shown string changes.
				// This avoids rebuilding cutString4's lines on every frame, and oldFont_height
				// keeps the wrapped line count between frames.
				if(oldhashcode != strJion[jionIndex][1].hashCode()){
					oldhashcode = strJion[jionIndex][1].hashCode();
					igMainCanvas.cutString4.maxCanvasWidth = jr_ms.getWidth()-30;
					igMainCanvas.cutString4.textVector.removeAllElements();
					oldFont_height = igMainCanvas.cutString4.initTextVer(strJion[jionIndex][1]);
				}
				// The clip is 2 px taller than the wrapped text, which is lines * (fontHeight +
				// 3).
				int height = oldFont_height*(ICanvas.fontHeight+3);
				g.setClip(jr_msX+15, jr_msY+10+distanceHeight+scroffH, jr_ms.getWidth()-30, height+2);
				igMainCanvas.cutString4.drawCutString(g, strJion[jionIndex][1], jr_msX+15, jr_msY+10+distanceHeight+scroffH, jr_ms.getWidth()-30, height,false);		
		}else if(igMainCanvas.seleteI == 1){			
			if(oldhashcode != strJion[jionIndex+4][1].hashCode()){
				oldhashcode = strJion[jionIndex+4][1].hashCode();
				igMainCanvas.cutString4.maxCanvasWidth = jr_ms.getWidth()-30;
				igMainCanvas.cutString4.textVector.removeAllElements();
				oldFont_height = igMainCanvas.cutString4.initTextVer(strJion[jionIndex+4][1]);
			}
			int height = oldFont_height*(ICanvas.fontHeight+3);
			g.setClip(jr_msX+15, jr_msY+10+distanceHeight+scroffH, jr_ms.getWidth()-30, height+2);
			igMainCanvas.cutString4.drawCutString(g, strJion[jionIndex+4][1], jr_msX+15, jr_msY+10+distanceHeight+scroffH, jr_ms.getWidth()-30, height,false);		
		}
		}
		
		
		// The clip is limited to the join button, which is right-aligned in the description panel
		// and sits 10 px above the bottom of ui_back.
		g.setClip((ScreenWidth - ui_back.getWidth() >> 1) + 7
				+ jr_yn[1].getWidth() + 20 + jr_ms.getWidth()
				- jr_jr.getWidth(), (ScreenHeight - ui_back.getHeight() >> 1)
				+ ui_back.getHeight() - jr_jr.getHeight() - 10, jr_jr
				.getWidth(), jr_jr.getHeight());
		g.drawImage(jr_jr, (ScreenWidth - ui_back.getWidth() >> 1) + 7
				+ jr_yn[1].getWidth() + 20 + jr_ms.getWidth()
				- jr_jr.getWidth(), (ScreenHeight - ui_back.getHeight() >> 1)
				+ ui_back.getHeight() - jr_jr.getHeight() - 10, 0);

		//退出提示框
		if (gameMenuSubStatus == 1) {
			g.setClip(0, 0, ScreenWidth, ScreenHeight);
			int exit_bgX = (ICanvas.ScreenWidth - sec_bg.getWidth()) >> 1;
			int exit_bgY = (ICanvas.ScreenHeight - sec_bg.getHeight()) >> 1;
			int exit_downY = sec_bg.getHeight() + exit_bgY
					- sec_qd.getHeight() - 10;

			graphics.setClip(0, 0, ICanvas.ScreenWidth, ICanvas.ScreenHeight);
			graphics.drawImage(sec_bg, exit_bgX,
					exit_bgY, 0);
			graphics.drawImage(sec_qd, exit_bgX + 10, exit_downY,
					0);
			graphics.drawImage(sec_fh, sec_bg.getWidth() + exit_bgX
					- sec_fh.getWidth() - 10, exit_downY, 0);
		}
	}

	public void drawYj(Graphics g)
	{
		g.setClip(0.0F, 0.0F, ScreenWidth, ScreenHeight);
		g.drawImage(this.ui_back, ScreenWidth >> 1, ScreenHeight >> 1, 3);
		drawMenuBg(g);
		// Subtraction binds before >>, so this is the left edge of the centred ui_back; e.g.
		// screen 480, image 400 gives 40.
		g.drawImage(this.yj_sc_yd, (ScreenWidth - this.ui_back.getWidth() >> 1) + 20, (ScreenHeight - this.ui_back.getHeight() >> 1) + 30, 0);
		g.drawImage(this.yj_sc_qb, (ScreenWidth - this.ui_back.getWidth() >> 1) + 20 + this.yj_sc_qb.getWidth() + 20, (ScreenHeight - this.ui_back.getHeight() >> 1) + 30, 0);
		// yj_lz is offset 300 from the panel edge on these screens and 240 on 480-wide screens.
		if (ScreenWidth != 480)
			g.drawImage(this.yj_lz, (ScreenWidth - this.ui_back.getWidth() >> 1) + 7 + 300, (ScreenHeight - this.ui_back.getHeight() >> 1) + 32 + 10, 0);
		else
			g.drawImage(this.yj_lz, (ScreenWidth - this.ui_back.getWidth() >> 1) + 7 + 240, (ScreenHeight - this.ui_back.getHeight() >> 1) + 32 + 10, 0);
		this.igMainCanvas.ac.drawVerticalFrame(g, this.igMainGame.mailList, this.igGameMenu);
		// commonV is drawn only while mailList has entries.
		if (this.igMainGame.mailList.size() > 0)
			this.igMainCanvas.ac1.drawCommonVector(g, this.igMainCanvas.commonV, this.igGameMenu);
	}

	public void drawCook(Graphics g)
	{
		g.setClip(0.0F, 0.0F, ScreenWidth, ScreenHeight);
		g.drawImage(this.hechengBg, ScreenWidth - this.hechengBg.getWidth() >> 1, ScreenHeight - this.hechengBg.getHeight() >> 1, 0);
		if (this.jindu != null)
			g.drawImage(this.jindu, ScreenWidth - this.jindu.getWidth() >> 1, (ScreenHeight - this.hechengBg.getHeight() >> 1) + 10, 0);
		// The add button shows only when the current land's ID equals the member's UID.
		if (this.igMainCanvas.gameHome.playerLandID == this.igMainGame.ogMember.ogmUID)
			g.drawImage(this.tianjia, ScreenWidth - this.tianjia.getWidth() >> 1, (ScreenHeight - this.hechengBg.getHeight() >> 1) + this.hechengBg.getHeight() - this.tianjia.getHeight() - 10, 0);
		g.drawImage(this.close, (ScreenWidth - this.hechengBg.getWidth() >> 1) + this.hechengBg.getWidth() - this.close.getWidth(), ScreenHeight - this.hechengBg.getHeight() >> 1, 0);
		this.igMainCanvas.ac.drawVerticalFrame(g, this.igMainCanvas.cmdDatas, this.igGameMenu);
	}

	public void drawHc(Graphics g)
	{
		// false when byteB holds one of these types; then no materials or count are drawn
		boolean flag = true;
		int l;
		if (this.igMainCanvas.byteB != null)
			for (l = 0; l < this.igMainCanvas.byteB.length; l++)
			{
				if ((this.igMainCanvas.byteB[l] == 11) || (this.igMainCanvas.byteB[l] == 5) || (this.igMainCanvas.byteB[l] == 3) || (this.igMainCanvas.byteB[l] == 43) || (this.igMainCanvas.byteB[l] == 40))
				{
					flag = false;
					break;
				}
			}
		int lineIndex = this.igMainCanvas.ac.getIndex();
		int hc_msX = (ScreenWidth - this.ui_back.getWidth() >> 1) + 7 + this.hc_yn[1].getWidth() + 20;
		int hc_msY = (ScreenHeight - this.ui_back.getHeight() >> 1) + 48;

		int k = 0;

		k <<= 1;

		int y = hc_msY + 10 + k + 20 + this.hc_need_bg.getHeight() + 20;

		// X that centres the hcNum text over hc_ms.
		int needNumX = hc_msX + (this.hc_ms.getWidth() - g.getFont().stringWidth(String.valueOf(this.hcNum)) >> 1);

		int scroffH = 0;
		// Screens other than 480 wide move the material row 10 pixels lower.
		if (ScreenWidth != 480)
			scroffH = 10;
		// Each draw method resets the clip to the full screen first, since the info panel below
		// narrows it and leaves it narrowed.
		g.setClip(0.0F, 0.0F, ScreenWidth, ScreenHeight);
		g.drawImage(this.ui_back, ScreenWidth >> 1, ScreenHeight >> 1, 3);
		// Room types 2, 5 and 6 pick their own list title; any other type uses the type 2 title.
		if ((this.igMainCanvas.gameHome.roomType == 2))
		{
			if (this.hc_dhList_str != null)
				g.drawImage(this.hc_dhList_str, (ScreenWidth - this.ui_back.getWidth() >> 1) + 40, (ScreenHeight - this.ui_back.getHeight() >> 1) + 40, 0);
		}
		else if ((this.igMainCanvas.gameHome.roomType == 5))
		{
			if (this.hc_dplist_str != null)
				g.drawImage(this.hc_dplist_str, (ScreenWidth - this.ui_back.getWidth() >> 1) + 40, (ScreenHeight - this.ui_back.getHeight() >> 1) + 40, 0);
		}
		else if ((this.igMainCanvas.gameHome.roomType == 6))
		{
			if (this.hc_cplist_str != null)
				g.drawImage(this.hc_cplist_str, (ScreenWidth - this.ui_back.getWidth() >> 1) + 40, (ScreenHeight - this.ui_back.getHeight() >> 1) + 40, 0);
		}
		else
		{
			if (this.hc_dhList_str != null)
				g.drawImage(this.hc_dhList_str, (ScreenWidth - this.ui_back.getWidth() >> 1) + 40, (ScreenHeight - this.ui_back.getHeight() >> 1) + 40, 0);
		}
		g.drawImage(this.hc_ms, hc_msX, hc_msY, 0);
		g.drawImage(this.hc_ms_str, (this.hc_ms.getWidth() - this.hc_ms_str.getWidth() >> 1) + hc_msX, hc_msY - 10, 0);
		g.setColor(7543810);

		// Three text lines of fontHeight + 3 reserved above the material row; e.g. font height 16
		// gives 57.
		int stringHeight = (ICanvas.fontHeight + 3) * 3;

		y = hc_msY + 10 + k + scroffH + ICanvas.fontHeight + stringHeight;

		int equipImgY = y + 2 + 5;
		// The local shadows the field; this copies the row position into the field.
		this.equipImgY = equipImgY;

		// Gap that splits hc_ms into equal spaces around and between the slots; e.g. width 400,
		// slots 80, three items: (400 - 240) / 4 = 40, slots at 40, 160, 280. It goes negative
		// when the slots are wider than hc_ms.
		int d = (this.hc_ms.getWidth() - this.igMainCanvas.menuName.length * this.hc_need_bg.getWidth()) / (this.igMainCanvas.menuName.length + 1);

		// When flag is false the loop does not run, so no material slots are drawn.
		for (l = 0; flag && (l < this.igMainCanvas.menuName.length); l++)
		{
			int needBgX = hc_msX + d + (this.hc_need_bg.getWidth() + d) * l;
			int xx = 0;
			// Room types 2 and 6 and the first slot are never shifted; other names at least six
			// font widths wide move right by one fontWidth.
			if ((this.igMainCanvas.gameHome.roomType == 2) || (this.igMainCanvas.gameHome.roomType == 6))
				xx = 0;
			else if (l == 0)
				xx = 0;
			else
			{
				int tx = g.getFont().stringWidth(this.igMainCanvas.menuName[l]);
				if (tx >= ICanvas.fontWidth * 6)
					xx = ICanvas.fontWidth;
			}
			// menuImgID, menuNums and menuNum are indexed like menuName, so each must be at least
			// as long.
			Image equipImg = MainCanvas.getEquipImg(this.igMainCanvas.menuImgID[l].shortValue());
			g.drawImage(this.hc_need_bg, needBgX + xx, y + 5, 0);
			g.drawImage(equipImg, (this.hc_need_bg.getWidth() - equipImg.getWidth() >> 1) + needBgX + xx, y + 5 + (this.hc_need_bg.getHeight() - equipImg.getHeight() >> 1), 0);
			g.setColor(0);
			g.drawString(this.igMainCanvas.menuName[l], needBgX + xx + (this.hc_need_bg.getWidth() - g.getFont().stringWidth(this.igMainCanvas.menuName[l]) >> 1), this.hc_need_bg.getHeight() + y + 7, 0);
			g.setColor(7543810);
			String doneStr0 = String.valueOf(this.igMainCanvas.menuNums[l]);
			String doneStr1 = "/ " + String.valueOf(this.igMainCanvas.menuNum[l]);
			int color;
			// Green (0x00FF00) when the owned count meets the need, red (0xFF0000) otherwise.
			if (this.igMainCanvas.menuNums[l] >= this.igMainCanvas.menuNum[l]) {
				color = 65280;
			} else {
				color = 16711680;
			}
			g.setColor(color);
			g.drawString(doneStr0, needBgX + xx + (this.hc_need_bg.getWidth() - g.getFont().stringWidth(doneStr0) >> 1) - g.getFont().stringWidth(doneStr0), this.hc_need_bg.getHeight() + y + g.getFont().getHeight() + 7, 0);
			g.setColor(0);
			g.drawString(doneStr1, needBgX + xx + (this.hc_need_bg.getWidth() - g.getFont().stringWidth(doneStr1) >> 1) + (g.getFont().stringWidth(doneStr1) >> 1), this.hc_need_bg.getHeight() + y + g.getFont().getHeight() + 7, 0);
		}
		// Left button uses jiajianArr[3] at zero and [1] above it; right button uses [2] at
		// hechengNum and [0] below it. An hcNum below zero or above hechengNum draws neither
		// button.
		if ((this.hcNum == 0) && flag)
			if (this.igMainCanvas.gameHome.buyGoods.hechengNum == 0)
			{
				g.drawImage(this.jiajianArr[3], (this.hc_ms.getWidth() - this.hc_need_bg.getWidth() >> 1) + hc_msX - 33, this.hc_ms.getHeight() + hc_msY - this.jiajian.getHeight() - (this.jiajian.getHeight() / 2), 0);
				g.drawImage(this.jiajianArr[2], (this.hc_ms.getWidth() - this.hc_need_bg.getWidth() >> 1) + hc_msX + this.hc_need_bg.getWidth(), this.hc_ms.getHeight() + hc_msY - this.jiajian.getHeight() - (this.jiajian.getHeight() / 2), 0);
			}
			else
			{
				g.drawImage(this.jiajianArr[3], (this.hc_ms.getWidth() - this.hc_need_bg.getWidth() >> 1) + hc_msX - 33, this.hc_ms.getHeight() + hc_msY - this.jiajian.getHeight() - (this.jiajian.getHeight() / 2), 0);
				g.drawImage(this.jiajianArr[0], (this.hc_ms.getWidth() - this.hc_need_bg.getWidth() >> 1) + hc_msX + this.hc_need_bg.getWidth(), this.hc_ms.getHeight() + hc_msY - this.jiajian.getHeight() - (this.jiajian.getHeight() / 2), 0);
			}
		else if ((this.hcNum > 0) && (this.hcNum < this.igMainCanvas.gameHome.buyGoods.hechengNum) && flag)
		{
			g.drawImage(this.jiajianArr[1], (this.hc_ms.getWidth() - this.hc_need_bg.getWidth() >> 1) + hc_msX - 33, this.hc_ms.getHeight() + hc_msY - this.jiajian.getHeight() - (this.jiajian.getHeight() / 2), 0);
			g.drawImage(this.jiajianArr[0], (this.hc_ms.getWidth() - this.hc_need_bg.getWidth() >> 1) + hc_msX + this.hc_need_bg.getWidth(), this.hc_ms.getHeight() + hc_msY - this.jiajian.getHeight() - (this.jiajian.getHeight() / 2), 0);
		}
		else if ((this.hcNum == this.igMainCanvas.gameHome.buyGoods.hechengNum) && flag)
		{
			g.drawImage(this.jiajianArr[1], (this.hc_ms.getWidth() - this.hc_need_bg.getWidth() >> 1) + hc_msX - 33, this.hc_ms.getHeight() + hc_msY - this.jiajian.getHeight() - (this.jiajian.getHeight() / 2), 0);
			g.drawImage(this.jiajianArr[2], (this.hc_ms.getWidth() - this.hc_need_bg.getWidth() >> 1) + hc_msX + this.hc_need_bg.getWidth(), this.hc_ms.getHeight() + hc_msY - this.jiajian.getHeight() - (this.jiajian.getHeight() / 2), 0);
		}
		if (flag)
			g.drawString(String.valueOf(this.hcNum), needNumX, this.hc_ms.getHeight() + hc_msY - this.jiajian.getHeight() - (this.jiajian.getHeight() / 2) + 3, 0);
		if ((this.igMainCanvas.gameHome.roomType == 2) || (this.igMainCanvas.gameHome.roomType == 5) || (this.igMainCanvas.gameHome.roomType == 6))
			g.drawImage(this.hc_jg, this.hc_ms.getWidth() + hc_msX - this.hc_jg.getWidth(), (ScreenHeight - this.ui_back.getHeight() >> 1) + this.ui_back.getHeight() - this.hc_jg.getHeight() - 10, 0);
		else
			g.drawImage(this.hc_dh, this.hc_ms.getWidth() + hc_msX - this.hc_dh.getWidth(), (ScreenHeight - this.ui_back.getHeight() >> 1) + this.ui_back.getHeight() - this.hc_dh.getHeight() - 10, 0);
		String equipDescribe;
		// Room types 2, 5 and 6 add the time to the description; lineIndex must be a valid index
		// into cmdDatas.
		if ((this.igMainCanvas.gameHome.roomType == 2) || (this.igMainCanvas.gameHome.roomType == 5) || (this.igMainCanvas.gameHome.roomType == 6))
			equipDescribe = ((Goods)this.igMainCanvas.cmdDatas.elementAt(lineIndex)).EquipName + "|" + ((Goods)this.igMainCanvas.cmdDatas.elementAt(lineIndex)).EquipDescribe + "所需时间：" + ((Goods)this.igMainCanvas.cmdDatas.elementAt(lineIndex)).EquipTime + "。";
		else {
			equipDescribe = ((Goods)this.igMainCanvas.cmdDatas.elementAt(lineIndex)).EquipName + "|" + ((Goods)this.igMainCanvas.cmdDatas.elementAt(lineIndex)).EquipDescribe;
		}
		// The description is rewrapped only when its text changes, not on every frame.
		if (this.oldhashcode != equipDescribe.hashCode())
		{
			this.oldhashcode = equipDescribe.hashCode();
			// The width is set and textVector cleared before initTextVer, so the new text is
			// wrapped to this width and textVector holds only its lines.
			this.igMainCanvas.cutString3.maxCanvasWidth = (this.hc_ms.getWidth() - 30);
			this.igMainCanvas.cutString3.textVector.removeAllElements();
			this.UI_height = this.igMainCanvas.cutString3.initTextVer(equipDescribe);
		}
		this.igMainCanvas.ac.drawVerticalFrame(g, this.igMainCanvas.cmdDatas, this.igGameMenu);
		this.igMainCanvas.ac1.drawCommonVector(g, this.igMainCanvas.cutString3.textVector, this.igGameMenu);
		if (this.gameMenuSubStatus == 1)
		{
			// Clip to the info panel so the overlay text and images stay inside it.
			g.setClip(ScreenWidth - this.hc_InfoBG0.getWidth() >> 1, ScreenHeight - this.hc_InfoBG0.getHeight() >> 1, this.hc_InfoBG0.getWidth(), this.hc_InfoBG0.getHeight());
			g.drawImage(this.hc_InfoBG0, ScreenWidth - this.hc_InfoBG0.getWidth() >> 1, ScreenHeight - this.hc_InfoBG0.getHeight() >> 1, 0);
			g.drawImage(this.hc_InfoBG, ScreenWidth - this.hc_InfoBG.getWidth() >> 1, ScreenHeight - this.hc_InfoBG.getHeight() >> 1, 0);
			g.setColor(0);
			this.igMainCanvas.cutString4.drawCutString(g, this.tempQeuipInfo, (ScreenWidth - this.hc_InfoBG.getWidth() >> 1) + 12, (ScreenHeight - this.hc_InfoBG.getHeight() >> 1) + 28, this.hc_InfoBG.getWidth() - 24, this.hc_InfoBG.getHeight(), false);
			g.drawImage(this.close, (ScreenWidth - this.hc_InfoBG0.getWidth() >> 1) + this.hc_InfoBG0.getWidth() - this.close.getWidth(), ScreenHeight - this.hc_InfoBG0.getHeight() >> 1, 0);
		}
	}
  public Image lookGoodsiImage = null;

  /* 装备界面 */
  public void drawPlayerEquip(Graphics ui_g, Member ogm) {
    // This draws the equipment panel for ogm. Money, the selection rings and the black info frame
    // appear only when ogm is the local player. Other players get a vertical frame and, in
    // substate 1, a close button.
    if (ogm.ogmUID == igMainGame.ogMember.ogmUID) // 显示自己
    {
    	/* 显示货币 */
    	drawMoney(ui_g, this.m_b_X_0 + 32, this.m_b_Y_0 + this.m_b_H_0 - 26 - this.m_bg_h);
    }
    
    ///////////////// 打开ClipRect
    ui_g.setClip(this.m_b_X_0, this.m_b_Y_0, this.m_b_W_0,this.m_b_H_0);

    /* 如果是自己，则画选中的光圈 */
    if (ogm.ogmUID == igMainGame.ogMember.ogmUID) {
        // 右上光圈
        ui_g.drawImage(ui_Images[1],m_b_X_0 + m_b_W_0 - 15 - ui_Images[5].getWidth() - ui_Images[1].getWidth(),
		m_b_Y_0 + 52 + ui_Images[5].getHeight() - ui_Images[1].getHeight() - 5,0);
        
        // 右下光圈
        ui_g.drawImage(ui_Images[3],m_b_X_0 + m_b_W_0 - 42 - ui_Images[3].getWidth(),
        m_b_Y_0 + m_b_H_0 - 14 - ui_Images[3].getHeight(),0);
    }
    
    // 背景光圈
    ui_g.drawImage(ui_Images[4], this.m_b_X_0 + 28, this.m_b_Y_0 + 24, 0);

    // 左边人物背景
    ui_g.drawImage(ui_Images[0], this.m_b_X_0 + 24, this.m_b_Y_0 + 65, 0);

    // 右边属性框背景黑色
    if (ogm.ogmUID == igMainGame.ogMember.ogmUID) {
        ui_g.drawImage(ui_Images[5], this.m_b_X_0 + this.m_b_W_0 - 15 - ui_Images[5].getWidth(), this.m_b_Y_0 + 52, 0);
    } else {
        igMainCanvas.ac2.drawVerticalFrame(ui_g, igMainCanvas.playerMember.playerInfo, 46);

        if (gameMenuSubStatus == 1) // 关闭按钮
        {
            // The clip is restored to the panel after drawing the vertical frame.
            ui_g.setClip(m_b_X_0, m_b_Y_0, m_b_W_0, m_b_H_0);

            // These draw back to front: resize background, frame, then close button. Each x is
            // taken from that image's own width, so their right edges line up.
            ui_g.drawImage(resizeBG, m_b_X_0 + m_b_W_0 - 15 - ui_Images[5].getWidth(), m_b_Y_0 + 52, 0);
            ui_g.drawImage(ui_Images[5], m_b_X_0 + m_b_W_0 - 15 - ui_Images[5].getWidth(), m_b_Y_0 + 52, 0);
            ui_g.drawImage(ui_Images[8], m_b_X_0 + m_b_W_0 - 15 - ui_Images[8].getWidth(), m_b_Y_0 + 52, 0);
        }
    }

    // The clip is set again so the drawing below stays inside the panel, whatever clip the calls
    // above left.
    ui_g.setClip(m_b_X_0, m_b_Y_0, m_b_W_0, m_b_H_0);

    // 绘制人物的汉字单词
    if ((igMainCanvas.gamePlaying.workImage != null) && (ogm.workID > 0)) {
        // Slot 9 is tested before the odd/even split, so it gets the first third of worldImage
        // even though 9 is odd. Odd IDs get the middle third and even IDs the last third. With a
        // 300 px wide image the slices start at x = 0, 100 and 200.
        if (ogm.workID == 9) {
            ui_g.drawRegion(igMainCanvas.worldImage, 0, 0,igMainCanvas.worldImage.getWidth() / 3,igMainCanvas.worldImage.getHeight(), 0, m_b_X_0 + 24,m_b_Y_0 + 65, 0);
        } else if ((ogm.workID % 2) == 1) {
            ui_g.drawRegion(igMainCanvas.worldImage, igMainCanvas.worldImage.getWidth() / 3,0, igMainCanvas.worldImage.getWidth() / 3,igMainCanvas.worldImage.getHeight(), 0,m_b_X_0 + 24, m_b_Y_0 + 65, 0);
        } else if ((ogm.workID % 2) == 0) {
            ui_g.drawRegion(igMainCanvas.worldImage, (igMainCanvas.worldImage.getWidth() * 2) / 3, 0,
                   igMainCanvas.worldImage.getWidth() / 3,igMainCanvas.worldImage.getHeight(), 0,m_b_X_0 + 24,m_b_Y_0 + 65, 0);
        }
    }
    
    // 绘制性别
    if (ogm.ogmSex == 0) {
        // xingbie holds two halves. Sex 0 uses the left half and every other value uses the right
        // half.
        ui_g.drawRegion(igMainCanvas.xingbie, 0, 0,igMainCanvas.xingbie.getWidth() / 2, igMainCanvas.xingbie.getHeight(), 0,
                (m_b_X_0 + 24 + ui_Images[0].getWidth() - igMainCanvas.xingbie.getWidth() / 2) - 5,m_b_Y_0 + 75, 0);
    } else {
        ui_g.drawRegion(igMainCanvas.xingbie,igMainCanvas.xingbie.getWidth() / 2, 0, igMainCanvas.xingbie.getWidth() / 2,
                igMainCanvas.xingbie.getHeight(), 0,
                (m_b_X_0 + 24 + ui_Images[0].getWidth() - igMainCanvas.xingbie.getWidth() / 2) - 5,m_b_Y_0 + 75, 0);
    }
    
    // 绘制玩家
    igMainCanvas.drawPlayerEquip(ui_g, m_b_X_0 + 24 + ui_Images[0].getWidth() / 2,
			   																m_b_Y_0 + 65 + ui_Images[0].getHeight() / 2 + 30,ogm);
    /* 绘制 右边的装备栏 */
    int e_i_w = ui_Images[6].getWidth() / igMainCanvas.index.length;// 每种装备类型一格
    int e_i_h = ui_Images[6].getHeight();
    int _e_w = 7;

    int _s_e_w = ui_Images[2].getWidth(); // 选中的框架宽度
    int _s_e_h = ui_Images[2].getHeight(); // 选中的框架高度
    boolean noSameType = true;
    for (int i = 0; i < igMainCanvas.index.length; i++) {
        // The first length-4 slots go in rows of three (column i%3, row i/3). The last four always
        // sit at row offset 3 and start from m_b_X_0 + 22. With 13 entries, slots 0-8 fill three
        // rows and slots 9-12 fill the fourth.
        if (i < (igMainCanvas.index.length - 4)) { // 每行3个
            igMainCanvas.drawRegion(ui_g, ui_Images[6], i * e_i_w, 0, e_i_w, e_i_h, 0,
                    (m_b_X_0 + 24 + ui_Images[0].getWidth() + 11) + (i % 3) * (e_i_w + _e_w), (m_b_Y_0 + 65 + 7)
                            + (i / 3) * (e_i_h + _e_w));

            // The selection ring is centred in the cell by half the size difference.
            if (e_select_index == i) { // 选中的光圈
                igMainCanvas.drawClipImage(ui_g, (((m_b_X_0 + 24) + ui_Images[0].getWidth() + 11 + (i % 3)
                        * (e_i_w + _e_w)) + (e_i_w - _s_e_w) / 2), ((m_b_Y_0 + 65 + 7 + (i / 3)
                        * (e_i_h + _e_w)) + (e_i_h - _s_e_h) / 2), _s_e_w, _s_e_w, 0, 0, ui_Images[2]);
            }
        }// end if
        else { // 最后4个排在第4行
            igMainCanvas.drawRegion(ui_g, ui_Images[6], i * e_i_w, 0, e_i_w, e_i_h, 0,
                    (m_b_X_0 + 22) + ((i - (igMainCanvas.index.length - 4)) * (e_i_w + _e_w)),
                    (m_b_Y_0 + 65 + 7) + (e_i_h + _e_w) * 3);

            if (e_select_index == i) {
                igMainCanvas.drawClipImage(ui_g, ((m_b_X_0 + 22) + ((i - (igMainCanvas.index.length - 4)) * (e_i_w + _e_w)))
                        + (e_i_w - _s_e_w) / 2, ((m_b_Y_0 + 65 + 7) + (e_i_h + _e_w) * 3 + (e_i_h - _s_e_h) / 2),
                        _s_e_w, _s_e_w, 0, 0, ui_Images[2]);
            }
        }

        // 绘制裝備
        for (int j = 0; j < ogm.bodyEquip.size(); j++) {
            // This flag depends only on e_select_index, not on i, so the outer loop repeats the
            // same test. It ends false when any worn item has the selected slot's type.
            if (((Goods) ogm.bodyEquip.elementAt(j)).GoodsType == igMainCanvas.index[e_select_index][1]) {
                noSameType = false;
            }

            // The equipment icon is centred in the slot of its matching type.
            if (((Goods) ogm.bodyEquip.elementAt(j)).GoodsType == igMainCanvas.index[i][1]) {
                Image e_Image = MainCanvas.getEquipImg(((Goods) ogm.bodyEquip.elementAt(j)).ImgID);
                int _e_Img_w = e_Image.getWidth();
                int _e_Img_h = e_Image.getHeight();

                if (i < (igMainCanvas.index.length - 4)) {
                    igMainCanvas
                            .drawRegion(
                                    ui_g,
                                    e_Image,
                                    0,
                                    0,
                                    _e_Img_w,
                                    _e_Img_h,
                                    0,
                                    (((m_b_X_0 + 24 + ui_Images[0].getWidth() + 11 + (i % 3)
                                            * (e_i_w + _e_w)) + (e_i_w - _e_Img_w) / 2)),
                                    ((m_b_Y_0 + 65 + 7 + (i / 3) * (e_i_h + _e_w)) + (e_i_h - _e_Img_h) / 2));
                } else {
                    igMainCanvas.drawRegion(
                            ui_g,
                            e_Image,
                            0,
                            0,
                            _e_Img_w,
                            _e_Img_h,
                            0,
                            ((m_b_X_0 + 22) + ((i - (igMainCanvas.index.length - 4)) * (e_i_w + _e_w))) + (e_i_w - _e_Img_w)
                                    / 2, (m_b_Y_0 + 65 + 7) + (e_i_h + _e_w) * 3 + (e_i_h - _e_Img_h) / 2);
                }
            }
        }// end for
    }// end for
    if (ogm.ogmUID == igMainGame.ogMember.ogmUID) {
        if (!noSameType) {
            // The wrapped text is cached in commonString and rebuilt only while it is null. It is
            // cleared whenever the selected slot holds no item of its type, so the next selection
            // wraps fresh text.
            if (igMainCanvas.commonString == null) {
                if (!igMainGame.bagGoods.EquipDescribe.equals("")) {
                    for (int i = 0; i < igMainCanvas.playerMember.bodyEquip.size(); i++) {
                        if (((Goods) igMainCanvas.playerMember.bodyEquip.elementAt(i)).GoodsType == igMainCanvas.index[e_select_index][1]) {
                            igMainCanvas.commonString = igMainCanvas.addStrbuffer_1(
                                    ((Goods) igMainCanvas.playerMember.bodyEquip.elementAt(i)).EquipDescribe, ui_Images[5].getWidth() - 28);
                            break;
                        }
                    }
                }
            }
            // This uses the same width as the wrapping above (frame width - 28), so wrapped lines
            // fit the scroll area.
            igMainCanvas.drawScrollLine(ui_g, igMainCanvas.commonString, m_b_X_0 + m_b_W_0 - 15 - ui_Images[5].getWidth() + 14,
			                        			   m_b_Y_0 + 52 + 36, ui_Images[5].getWidth() - 28,
			                        	            ui_Images[5].getHeight() - 45, 1);
        } else {
            igMainCanvas.commonString = null;
        }
    } else if (ogm.ogmUID != igMainGame.ogMember.ogmUID) {
        if (this.gameMenuSubStatus == 1) {
            if (!noSameType) {
                if (igMainCanvas.commonString == null) {
                    if (!igMainGame.bagGoods.EquipDescribe.equals("")) {
                        for (int i = 0; i < igMainCanvas.playerMember.bodyEquip.size(); i++) {
                            if (((Goods) igMainCanvas.playerMember.bodyEquip.elementAt(i)).GoodsType == igMainCanvas.index[e_select_index][1]) {
                                igMainCanvas.commonString = igMainCanvas.addStrbuffer_1(
                                        ((Goods) igMainCanvas.playerMember.bodyEquip.elementAt(i)).EquipDescribe,
                                        ui_Images[5].getWidth() - 28);
                                break;
                            }
                        }
                    }
                }
                // For another player, the text starts 3 px below the close button image
                // (ui_Images[8]) and its height shrinks by the same amount.
                igMainCanvas.drawScrollLine(ui_g, igMainCanvas.commonString, m_b_X_0 + m_b_W_0 - 15 - ui_Images[5].getWidth() + 14,
                		m_b_Y_0 + 52 + ui_Images[8].getHeight() + 3, ui_Images[5].getWidth() - 28,
                        (ui_Images[5].getHeight() - ui_Images[8].getHeight() - 3) - 20, 1);
            } else {
                igMainCanvas.commonString = null;
            }
        }
    }
  }

  // ///////////////////////////////////////////////////////////////////////
  // 自己的包
  // ///////////////////////////////////////////////////////////////////////
  public void drawBag(Graphics ui_g) {
    // This draws the player's own bag: category tabs, the item grid and the description of the
    // selected item.
    drawMenuBg(ui_g);

    /* 画货币 */
	drawMoney(ui_g, this.m_b_X_0 + 32, this.m_b_Y_0 + this.m_b_H_0 - 26 - this.m_bg_h);

    // 打开裁剪区域
    ui_g.setClip(m_b_X_0, m_b_Y_0, m_b_W_0, m_b_H_0);
    ui_g.drawImage(ui_Images[0], m_b_X_0 + 28, m_b_Y_0 + 24, 0);

    // 底部蒙版
    ui_g.drawImage(ui_Images[5], m_b_X_0 + m_b_W_0 - 42 - ui_Images[5].getWidth(), m_b_Y_0 + m_b_H_0 - 14
            - ui_Images[5].getHeight(), 0);
    // 右边信息框
    ui_g.drawImage(ui_Images[6], m_b_X_0 + m_b_W_0 - 15 - ui_Images[6].getWidth(), m_b_Y_0 + 40, 0);

    // ui_Images[4] holds the category icons side by side in quarters. When its width is a multiple
    // of 4 the loop below runs four times, e.g. 120 px gives four 30 px icons.
    int _w = (ui_Images[4].getWidth() / 4);
    int _h = ui_Images[4].getHeight();

    int _w_ = ui_Images[2].getWidth();
    int _h_ = ui_Images[2].getHeight();
    //////////////////// 绘制分类
    for (int i = 0; i < (ui_Images[4].getWidth() / _w); i++) { // 绘制分类图像
        if (select_small_icon == i) {
            // Each tab is drawn _h_ - 8 below the previous one, so neighbouring tabs overlap by 8
            // px. The column is lifted by (200 - box_Clip_H)/2, e.g. 10 px when box_Clip_H is 180.
            igMainCanvas.drawClipImage(ui_g, (((m_b_X_0 + 17) + box_Clip_W) + (_w_ - ui_Images[3].getWidth()) / 2),
                    (m_b_Y_0 + 71) - (200 - box_Clip_H) / 2 + (_h_ - 8) * i + (_h_ - ui_Images[3].getHeight()) / 2,
                    _w_, _h_, 0, 0, ui_Images[3]);
        } else {
            igMainCanvas.drawClipImage(ui_g, ((m_b_X_0 + 17) + box_Clip_W), (m_b_Y_0 + 71) - (200 - box_Clip_H) / 2
                    + (_h_ - 8) * i, _w_, _h_, 0, 0, ui_Images[2]);
        }// end else

        igMainCanvas
                .drawClipImage(
                        ui_g,
                        (((m_b_X_0 + 17) + box_Clip_W) + (_w_ - _w) / 2),
                        (m_b_Y_0 + 71) - (200 - box_Clip_H) / 2 + (_h_ - 8) * i + (_h_ - _h) / 2,
                        _w,
                        _h,
                        i * _w,
                        0,
                        ui_Images[4]);
    }// end for

    //////////////////////////////////////////////////////////// 显示自己的包裹
    int interval = 7;

    // The columns are the cells that fit in the clip width, e.g. 200 / (40 + 7) = 4. A false
    // result leads to reading HeroEquiment at e_select_index, so that index must be inside the
    // list.
    if (!this.drawbagg(ui_g, igMainGame.ogMember.HeroEquiment,
							(m_b_X_0 + 22),	(m_b_Y_0 + 71),
							box_Clip_W / (cell_W + interval), interval,
							igMainGame.maxBag,
							(m_b_X_0 + 19), (m_b_Y_0 + 67),
							box_Clip_W, box_Clip_H)) 
    {
      Goods goods = (Goods) this.igMainGame.ogMember.HeroEquiment
          .elementAt(e_select_index);
      // Kind 1 shows only the description. Other kinds add name, count and price around it.
      if (goods.equipKind == 1) {
        igMainCanvas.commonString2 = goods.EquipDescribe;
      } else {
    	  igMainCanvas.commonString2 = goods.EquipName + "||" +
    	  				"数量：" + goods.EquipNum + "|" +
    	  				goods.EquipDescribe + "售价：<9" +goods.Price +">";
      }

      // 描述为空时向服务器请求物品详情
      if (goods.isShouHuo == false
          && goods.EquipDescribe.equals("")) {
        goods.isShouHuo = true;
        igMainGame.bagGoods = goods;
        igMainGame.gameSendCmd(35032, false);
      }
      igMainCanvas.cutString2.drawRowText(ui_g, igMainCanvas.commonString2, null,
                                          m_b_X_0 + m_b_W_0 - 15 - ui_Images[6].getWidth() + 12,
                                          m_b_Y_0 + 40 + 36,
                                          ui_Images[6].getWidth() - 24,
                                          ui_Images[6].getHeight() - 45, false, true, 0xffffff);
    } else {
      igMainCanvas.commonString2 = null;
    }

  }

  /**
   * This draws the storage screen, with its grid over cmdDatas and a confirm popup in substate 1.
   */
  public void drawSnsCangku(Graphics ui_g) // 仓库界面
  {
    this.drawMoney(ui_g, m_b_X_0 + 32, this.m_b_Y_0 + this.m_b_H_0 - 26 - this.m_bg_h);

    // 打开裁剪区域
    ui_g.setClip(m_b_X_0, m_b_Y_0, m_b_W_0, m_b_H_0);
    ui_g.drawImage(ui_Images[0], m_b_X_0 + 20, m_b_Y_0 + 20, 0);

    // 右边信息框
    ui_g.drawImage(ui_Images[7], m_b_X_0 + m_b_W_0 - 15 - ui_Images[7].getWidth(), m_b_Y_0 + 40, 0);

    // 底部按钮
    if (igMainCanvas.gameHome.isStat == 0) {
      // State 0 shows a single button. Other states show two buttons side by side.
      ui_g.drawImage(ui_Images[2], (m_b_X_0 + m_b_W_0 - ui_Images[7].getWidth() + ui_Images[2].getWidth() + 15),
          (m_b_Y_0 + 40 + ui_Images[7].getHeight() + 10), 0);
    }

    else {
      ui_g.drawImage(ui_Images[3], (m_b_X_0 + m_b_W_0 - ui_Images[7].getWidth()),
          (m_b_Y_0 + 40 + ui_Images[7].getHeight() + 10), 0);
      ui_g.drawImage(ui_Images[4], (m_b_X_0 + m_b_W_0 - ui_Images[7].getWidth() + ui_Images[2].getWidth() + 15),
          (m_b_Y_0 + 40 + ui_Images[7].getHeight() + 10), 0);
    }

    // The grid always shows at least 12 cells, even with fewer items.
    int bagMax = igMainCanvas.cmdDatas.size();

    if (bagMax < 12) {
      bagMax = 12;
    }

    if (!this.drawbagg(ui_g, igMainCanvas.cmdDatas, (m_b_X_0 + 18), (m_b_Y_0 + 66), box_Clip_W / (cell_W + 7), 7, bagMax,
							(m_b_X_0 + 15), (m_b_Y_0 + 62), box_Clip_W, box_Clip_H)) 
    {
      // The text is built only once per selection. If e_select_index is past the end of cmdDatas,
      // commonString stays null.
      if (igMainCanvas.commonString == null) // 这里是 选择相应物品，绘制出来
      {
        for (int i = 0; i < igMainCanvas.cmdDatas.size(); i++) {
          Goods bb = ((Goods) igMainCanvas.cmdDatas.elementAt(i));
			    
          // 枚举出选中物品的信息
          if (e_select_index == i) {
            String str3 = bb.EquipName;
            str3 = str3+"||"+"数量："+bb.EquipNum+"|";
            str3 = str3+bb.EquipDescribe;
            igMainCanvas.commonString = igMainCanvas.addStrbuffer_1(str3, ui_Images[7].getWidth() - 28);
            break;
          }
        }
      }
      igMainCanvas.drawScrollLine(ui_g, igMainCanvas.commonString, m_b_X_0 + m_b_W_0 - 15 - ui_Images[7].getWidth() + 18,
			                        			   m_b_Y_0 + 40 + 36, ui_Images[7].getWidth() - 28,
			                        			   ui_Images[7].getHeight() - 45, 1);
    } else {
      igMainCanvas.commonString = null;
    }

    
    if (gameMenuSubStatus == 1) // 子目录
    {
      igMainCanvas.gamePlaying.gamePopUp
          .drawGameTishi(ui_g, sellOrbuy, "确定", "返回", 1);
    }

  }

  /**
   * This draws the shop screen. Substates 1 and 2 show a popup, and substate 3 shows the preview
   * image.
   */
  public void drawSnsGuoShi(Graphics ui_g) // 购买界面
  {
    /* 显示货币 */
    this.drawMoney(ui_g, m_b_X_0 + 32, this.m_b_Y_0 + this.m_b_H_0 - 26 - this.m_bg_h);

    // 打开裁剪区域
    ui_g.setClip(m_b_X_0, m_b_Y_0, m_b_W_0, m_b_H_0);
    ui_g.drawImage(ui_Images[0], m_b_X_0 + 20, m_b_Y_0 + 20, 0);

    // 右边信息框
    ui_g.drawImage(ui_Images[7], m_b_X_0 + m_b_W_0 - 15 - ui_Images[7].getWidth(), m_b_Y_0 + 40, 0);
    
    if (igMainCanvas.gameHome.isStat == 0)
    {
      // Byte.parseByte throws NumberFormatException if "Goodstype" is missing or not numeric.
      // Types 3 and 4, and any type other than 1, draw no extra button here.
      byte type=Byte.parseByte((String) igMainGame.mgHasttable.get("Goodstype"));
      if(type == 3 || type == 4)
      {
    	  
      }
      else if(type == 1)
      {
    	  ui_g.drawImage(ui_Images[8], m_b_X_0 + m_b_W_0 - ui_Images[7].getWidth(), m_b_Y_0
    			  					   + 40 + ui_Images[7].getHeight() + 10, 0);
      }   
      ui_g.drawImage(ui_Images[2], m_b_X_0 + m_b_W_0 - ui_Images[7].getWidth()
												+ ui_Images[2].getWidth() + 15,
        					m_b_Y_0 + 40 + ui_Images[7].getHeight() + 10, 0);
    } else 
    {
       ui_g.drawImage(ui_Images[3], m_b_X_0 + m_b_W_0 - ui_Images[7].getWidth(),
  					   	   m_b_Y_0 + 40 + ui_Images[7].getHeight() + 10, 0);
    	
       ui_g.drawImage(ui_Images[4], m_b_X_0 + m_b_W_0 - ui_Images[7].getWidth() + ui_Images[2].getWidth() + 15,
   					m_b_Y_0 + 40 + ui_Images[7].getHeight() + 10, 0);
    }

    int bagMax = igMainCanvas.cmdDatas.size();

    if (bagMax < 12) {
      bagMax = 12;
    }

    if (!this.drawbagg(ui_g, igMainCanvas.cmdDatas, (m_b_X_0 + 18), (m_b_Y_0 + 66),
						        						box_Clip_W / (cell_W + 7), 7, bagMax, (m_b_X_0 + 15),
													   (m_b_Y_0 + 62), box_Clip_W, box_Clip_H)) {
      if (igMainCanvas.commonString == null)
      {
        for (int i = 0; i < igMainCanvas.cmdDatas.size(); i++) 
        {
          Goods bb = ((Goods) igMainCanvas.cmdDatas.elementAt(i));

          if (e_select_index == i) // 枚举出选中物品的信息
          {
            String str3;
                                            
            // In state 0 the text is assembled from the item's fields with a unit price; otherwise
            // the prebuilt strInfoString is shown as is.
            if (igMainCanvas.gameHome.isStat == 0)
            {
              str3 = bb.EquipName;
              str3 = str3 + "||" + "数量：" + bb.EquipNum + "|";
              str3 = str3 + bb.EquipDescribe;
              str3 = str3 + "单价:<9" + bb.Price + ">";
            } else
            {
              str3 = bb.strInfoString;
            }
            igMainCanvas.commonString = igMainCanvas.addStrbuffer_1(str3, ui_Images[7].getWidth() - 28);
            break;
          }
        }
      }
      /* 滚动显示 */
      igMainCanvas.drawScrollLine(ui_g, igMainCanvas.commonString, m_b_X_0 + m_b_W_0 - 15 - ui_Images[7].getWidth() + 18,
    		  						m_b_Y_0 + 40 + 36, ui_Images[7].getWidth() - 28,
			                        ui_Images[7].getHeight() - 45, 1);
    } else {
      igMainCanvas.commonString = null;
    }

    // Substates 1 and 2 both show the confirm popup with the sellOrbuy text.
    if (gameMenuSubStatus == 1 || gameMenuSubStatus ==2 ) // 子目录
    {
      igMainCanvas.gamePlaying.gamePopUp
          .drawGameTishi(ui_g, sellOrbuy, "确定", "返回", 1);
    }

    if (gameMenuSubStatus == 3) // 查看
    {
      if (lookGoodsiImage != null) {
        igMainCanvas.gamePlaying.gamemiss.drawDankBk();
        // Anchor 3 is HCENTER|VCENTER in the lcdui convention, so the image is centred on the
        // screen over the dark backdrop drawn first.
        ui_g.drawImage(lookGoodsiImage, ScreenWidth / 2, ScreenHeight / 2, 3);
      }
    }
  }

    public void drawShangcheng(Graphics ui_g) {
        drawMoney(ui_g, m_b_X_0 + 32, m_b_Y_0 + m_b_H_0 - 26 - m_bg_h);

        ui_g.setClip(m_b_X_0, m_b_Y_0, m_b_W_0, m_b_H_0);
        ui_g.drawImage(ui_Images[0], m_b_X_0 + 20, m_b_Y_0 + 20, 0);
        ui_g.drawImage(ui_Images[4], m_b_X_0 + m_b_W_0 - 15 - ui_Images[4].getWidth(), m_b_Y_0 + 40, 0);
        ui_g.drawImage(ui_Images[1], m_b_X_0 + m_b_W_0 - ui_Images[4].getWidth() + ui_Images[1].getWidth() + 15, m_b_Y_0 + 40 + ui_Images[4].getHeight() + 10, 0);
        if (Integer.parseInt((String) igMainGame.mgHasttable.get("NPCID")) == 17 || Integer.parseInt((String) igMainGame.mgHasttable.get("NPCID")) == 18)
            ui_g.drawImage(ui_Images[8], m_b_X_0 + m_b_W_0 - ui_Images[4].getWidth(), m_b_Y_0 + 40 + ui_Images[4].getHeight() + 10, 0);

        // When drawbagg returns false, the description panel is drawn. Column count example:
        // box_Clip_W 280 and cell_W 49 give 280 / 56 = 5.
        if (!drawbagg(ui_g, igMainCanvas.cmdDatas, m_b_X_0 + 18, m_b_Y_0 + 66,
                box_Clip_W/(cell_W + 7), 7, igMainCanvas.cmdDatas.size(), m_b_X_0 + 15,
                m_b_Y_0 + 62, box_Clip_W, box_Clip_H)) {
            // The description is built once and cached in commonString. Setting it to null
            // elsewhere forces a rebuild on the next frame.
            if (igMainCanvas.commonString == null) {
                for (int j = 0; j < igMainCanvas.cmdDatas.size(); j++) {
                    Goods goods = (Goods) igMainCanvas.cmdDatas.elementAt(j);
                    if (e_select_index == j) {
                        String str;
                        if (goods.equipKind == 1) {
                            str = goods.EquipDescribe;
                        } else {
                            str = goods.EquipName + "|";
                            str += goods.EquipDescribe;
                        }

                        if (igGameMenu == 111) {
                            // While the description is still empty, commonString stays null, so
                            // this is retried every frame until the text arrives.
                            if (!igMainGame.bagGoods.EquipDescribe.equals("")) {

                                igMainCanvas.commonString = igMainCanvas.addStrbuffer_1(str,
                                        ui_Images[4].getWidth() - 28);
                            }

                        } else {
                            // "B" marks goods with no extra info line.
                            if (!goods.strInfoString.equals("B")) {
                                str = str + "|" + goods.strInfoString;
                            }
                            // Diamond pricing wins over the NPC checks. NPC 113 prices in guild
                            // contribution, and NPC 18 gets a different price markup from all
                            // other NPCs.
                            if (goods.moneyType==4){//钻石
                                str = str + "|价格：" + goods.Price + "钻石";
                            }else if(igMainGame.mgHasttable.get("NPCID")!=null&&Integer.parseInt((String) igMainGame.mgHasttable.get("NPCID")) == 113){//帮贡

                                str = str + "|价格：" + goods.Price + "帮贡";
                            } else if (Integer.parseInt((String) igMainGame.mgHasttable.get("NPCID")) == 18) {
                                str = str + "|价格：<2" + goods.Price + ">";
                            } else {
                                str = str + "|价格：<9" + goods.Price + ">";
                            }
                            igMainCanvas.commonString = igMainCanvas.addStrbuffer_1(str,
                                    ui_Images[4].getWidth() - 28);

                        }
                        // Only the selected entry builds text. If e_select_index is past the end,
                        // commonString stays null and nothing is built.
                        break;

                    }
                }

            }

            igMainCanvas.drawScrollLine(
                    ui_g,
                    igMainCanvas.commonString,
                    m_b_X_0 + m_b_W_0 - 15 - ui_Images[4].getWidth() + 18 - 10,
                    m_b_Y_0 + 40 + 36,
                    ui_Images[4].getWidth() - 28 + 10,
                    ui_Images[4].getHeight() - 45, 1);

        } else {

            // Clearing here makes the text rebuild for whatever is selected once the description
            // panel shows again.
            igMainCanvas.commonString = null;
        }
        // Overlays are drawn last so they cover the panel.
        if (gameMenuSubStatus == 1) {
            igMainCanvas.gamePlaying.gamePopUp.drawGameTishi(ui_g, sellOrbuy, "确定", "返回", 1);

        } else if (gameMenuSubStatus == 2) {
            if (lookGoodsiImage != null) {
                igMainCanvas.gamePlaying.gamemiss.drawDankBk();
                // centred on screen
                ui_g.drawImage(lookGoodsiImage, ScreenWidth / 2, ScreenHeight / 2, 3);
            }
        }
    }

    public void drawMoney(Graphics ui_g, int _m_x, int _m_y) {
        ui_g.setColor(0x8D5835);
        ui_g.fillRoundRect(_m_x, _m_y, m_bg_w, m_bg_h, 10, 10);
        ui_g.drawRoundRect(_m_x, _m_y, m_bg_w, m_bg_h, 10, 10);


        ui_g.setColor(0xFF00);
        // NPC ids strictly between 700 and 800 show diamonds only. Any other id, or no id, shows
        // gold coins on the left half and money on the right half.
        if(igMainGame.mgHasttable.get("NPCID") != null &&
                Integer.parseInt((String) igMainGame.mgHasttable.get("NPCID"))>700&&
                Integer.parseInt((String) igMainGame.mgHasttable.get("NPCID"))<800){
            ui_g.drawString("钻石:" + igMainGame.diamond, _m_x + 5,
                    _m_y + 10, 0);
        }else {
            igMainCanvas.gameShop.drawMoney(ui_g, _m_x + 5,
                    _m_y+ 10, igMainGame.goldCoin, 1, 0);
            igMainCanvas.gameShop.drawMoney(ui_g, _m_x + m_bg_w / 2,
                    _m_y+ 10, igMainGame.money, 0, 0);
        }

    }


    private void drawKuaijie(Graphics ui_g) {
        ui_g.setClip(m_MyBotton[0].imgX, m_MyBotton[0].imgY,
                m_MyBotton[0].img.getWidth(), m_MyBotton[0].img.getHeight());
        ui_g.drawImage(m_MyBotton[0].img, m_MyBotton[0].imgX, m_MyBotton[0].imgY, 20);
        int index;
        if (m_MyBotton[3].ifOnkey) {
            index = igMainCanvas.magicType.length;
        } else {
            index = 5;
        }
        // Expanded with 10 entries, begin_Index is 5 and slots 5 to 9 are labelled 6 to 10.
        // Because i % 5 is used, they reuse the five collapsed positions.
        int begin_Index = Math.abs(5 - index);

        int sBiaodans_w = 0;
        // The digit image is a strip of ten equal glyphs.
        int shuzi_w = m_MyBotton[2].img.getWidth() / 10;
        int shuzi_h = m_MyBotton[2].img.getHeight();
        int shuzi_d = 0;
        for (int i = begin_Index; i < index; i++) {
            ui_g.drawImage(m_MyBotton[1].img, m_MyBotton[1].imgX + i % 5
                    * (m_MyBotton[1].img.getWidth() + sBiaodans_w), m_MyBotton[0].imgY
                    + (m_MyBotton[0].img.getHeight() - m_MyBotton[1].img.getHeight()) / 2, 20);

            // With 8 px glyphs, "10" is 16 px wide and is centred in its slot.
            int digitsWidth = (String.valueOf(i + 1).toCharArray().length) * (shuzi_d + shuzi_w);
            igMainCanvas.drawShuZi(
                    ui_g,
                    m_MyBotton[2].img,
                    String.valueOf(i + 1),
                    m_MyBotton[1].imgX
                            + i
                            % 5
                            * (m_MyBotton[1].img.getWidth() + sBiaodans_w)
                            + (m_MyBotton[1].img.getWidth() - digitsWidth) / 2,
                    m_MyBotton[0].imgY + (m_MyBotton[0].img.getHeight() - shuzi_h)
                            / 2, shuzi_w, shuzi_h);

        }
        Image k_Image;
        for (int i = 0; igMainCanvas.magicType != null
                && i < igMainCanvas.magicType.length; i++) {

            // 2: skill, 1: bag item
            if (igMainCanvas.magicType[i] == 2) {
                // Entries with a negative ImgID draw no icon. magicType must match the class
                // stored in magicVectors at the same index, or the cast fails.
                if (((Magic) igMainCanvas.magicVectors.elementAt(i)).ImgID >= 0) {
                    k_Image = igMainCanvas
                            .getSkillIcon(((Magic) igMainCanvas.magicVectors
                                    .elementAt(i)).ImgID);
                } else {
                    k_Image = null;
                }
            } else if (igMainCanvas.magicType[i] == 1) {
                if (((Goods) igMainCanvas.magicVectors.elementAt(i)).ImgID >= 0) {
                    k_Image = MainCanvas
                            .getEquipImg(((Goods) igMainCanvas.magicVectors
                                    .elementAt(i)).ImgID);
                } else {
                    k_Image = null;
                }
            } else {
                k_Image = null;
            }
            if (k_Image != null) {
                ui_g.drawImage(k_Image, m_MyBotton[1].imgX + i % 5
                        * (m_MyBotton[1].img.getWidth() + sBiaodans_w)
                        + (m_MyBotton[1].img.getWidth() - k_Image.getWidth()) / 2,
                        (m_MyBotton[0].imgY + (m_MyBotton[0].img.getHeight() - m_MyBotton[1].img.getHeight()) / 2)
                                + (m_MyBotton[1].img.getHeight() - k_Image.getHeight()) / 2, 0
                );
            }
        }
        // When expanded, the toggle is drawn with transform 2 at the left edge. Otherwise it is
        // drawn with 0 at the right edge.
        if (m_MyBotton[3].ifOnkey) {
            {
                igMainCanvas.drawRegion(ui_g, m_MyBotton[3].img, 0, 0,
                        m_MyBotton[3].img.getWidth(), m_MyBotton[3].img.getHeight(), 2,
                        m_MyBotton[0].imgX + 3,
                        m_MyBotton[0].imgY
                                + (m_MyBotton[0].img.getHeight() - m_MyBotton[3].img
                                .getHeight()) / 2);
            }


        } else {
            {
                igMainCanvas.drawRegion(ui_g, m_MyBotton[3].img, 0, 0,
                        m_MyBotton[3].img.getWidth(), m_MyBotton[3].img.getHeight(), 0,
                        m_MyBotton[0].imgX + m_MyBotton[0].img.getWidth() - 3
                                - m_MyBotton[3].img.getWidth(), m_MyBotton[0].imgY
                                + (m_MyBotton[0].img.getHeight() - m_MyBotton[3].img
                                .getHeight()) / 2);
            }

        }

    }

    public void igPoinReEqu(int x, int y) {

        int arrLengh = igMainCanvas.index.length;

        // ui_Images[6] holds one cell per entry of igMainCanvas.index, so each hit box is the
        // width divided by that count.
        int e_i_w = ui_Images[6].getWidth()
                / arrLengh;
        int e_i_h = ui_Images[6].getHeight();
        int gap = 7;
        int i;


        // While the popup is open, a tap on its close area only closes it. Any other tap falls
        // through to the normal handling below.
        if (gameMenuSubStatus == 1 && igMainCanvas.isCollide(x, y, m_b_X_0 + m_b_W_0 - 15 - ui_Images[8].getWidth(),
                m_b_Y_0 + 52, ui_Images[8].getWidth(), ui_Images[8].getHeight())) {
            gameMenuSubStatus = 0;
        } else {
            for (i = 0; i < arrLengh; i++) {


                // The first arrLengh - 4 slots form a 3-column grid. The last 4 sit in one row
                // three rows down. With arrLengh 13, slots 0 to 8 fill a 3x3 grid and slots 9 to
                // 12 form the bottom row.
                if (i < arrLengh - 4) {
                    if (igMainCanvas.isCollide(x, y, m_b_X_0 + 24 + ui_Images[0].getWidth() + 11 + i
                            % 3 * (e_i_w + gap), m_b_Y_0 + 65 + 7 + i
                            / 3 * (e_i_h + gap), e_i_w, e_i_h)) {
                        e_select_index = i;
                        igMainCanvas.payPre = 0;
                        // Selecting a slot while viewing another player opens the popup. On your
                        // own equipment it only selects.
                        if (igMainCanvas.playerMember != null
                                && igMainCanvas.playerMember.ogmUID != igMainGame.ogMember.ogmUID)
                            gameMenuSubStatus = 1;
                        break;
                    }
                } else {
                    if (igMainCanvas.isCollide(x, y, m_b_X_0 + 22 + (i - (arrLengh - 4))
                            * (e_i_w + gap), m_b_Y_0 + 65 + 7
                            + (e_i_h + gap) * 3, e_i_w, e_i_h)) {
                        e_select_index = i;
                        igMainCanvas.payPre = 0;
                        if (igMainCanvas.playerMember != null
                                && igMainCanvas.playerMember.ogmUID != igMainGame.ogMember.ogmUID)
                            gameMenuSubStatus = 1;
                        break;
                    }
                }
            }
            // This runs on every tap. It looks up the worn item matching the selected slot's type
            // and requests its description if it is still empty.
            if (igMainCanvas.playerMember != null)
                for (i = 0; i < igMainCanvas.playerMember.bodyEquip.size(); i++) {

                    if (((Goods) igMainCanvas.playerMember.bodyEquip.elementAt(i)).GoodsType == igMainCanvas.index[e_select_index][1]) {
                        igMainCanvas.commonString = null;
                        igMainGame.bagGoods = (Goods) igMainCanvas.playerMember.bodyEquip.elementAt(i);
                        if (igMainGame.bagGoods.EquipDescribe.equals("")) {
                            igMainGame.mgHasttable.put("bagType", "1");

                            igMainGame.gameSendCmd(35032, false);
                        }
                        break;
                    }
                }


            // This is only available on your own equipment. It sends the selected slot's type as
            // equipIndex.
            if (igMainCanvas.playerMember != null
                    && igMainCanvas.playerMember.ogmUID == igMainGame.ogMember.ogmUID
                    && igMainCanvas.isCollide(x, y, m_b_X_0 + m_b_W_0 - 15 -
                            ui_Images[5].getWidth() - ui_Images[1].getWidth(),
                    m_b_Y_0 + 52 + ui_Images[5].getHeight() - ui_Images[1].getHeight() - 5,
                    ui_Images[1].getWidth(), ui_Images[1].getHeight()
            )) {

                for (i = 0; i < igMainCanvas.playerMember.bodyEquip.size(); i++) {

                    int GoodsType = ((Goods) igMainCanvas.playerMember.bodyEquip.elementAt(i)).GoodsType;

                    if (GoodsType == igMainCanvas.index[e_select_index][1]) {
                        igMainGame.mgHasttable.put("equipIndex", "" + GoodsType);
                        igMainGame.gameSendCmd(33090, true);
                        break;
                    }
                }

            }

            if (igMainCanvas.playerMember != null
                    && igMainCanvas.playerMember.ogmUID == igMainGame.ogMember.ogmUID
                    && igMainCanvas.isCollide(x, y,
                    m_b_X_0 + m_b_W_0 - 42 - ui_Images[3].getWidth(), m_b_Y_0
                            + m_b_H_0 - 14 - ui_Images[3].getHeight(), ui_Images[3]
                            .getWidth(), ui_Images[3].getHeight())) {
                igMainGame.mgHasttable.put("bagType", "0");
                igMainGame.mgHasttable.put("operation", "2");
                igMainCanvas.enchantStatus = 52;
                igMainGame.gameSendCmd(34032, true);
                igMainCanvas.payPre = 0;
                igMainCanvas.commonString = null;
                // The selection is reset because the request rebuilds the equipment view.
                e_select_index = 0;

            }

            // Back is only checked when no popup is open, so a tap cannot both confirm and leave.
            if (gameMenuSubStatus == 0)
                igPoinReBack(x, y);

        }
    }

    public void igPoinReBack(int _pontX, int _pointY) {
        // The hit box is 65 px square, starting 60 px left of the panel's right edge, so it
        // reaches 5 px past it.
        if (igMainCanvas.isCollide(_pontX, _pointY, m_b_X_0 + m_b_W_0 - 60, m_b_Y_0, 65, 65)) {

            backGameUI();
            // NPCID is reset to "0", not removed, so later integer parsing of it still succeeds.
            igMainGame.mgHasttable.put("NPCID", "0");
        }
    }

    public void igPoinReBag(int x, int y) {

        if (igPointrelBag(x, y, true)) {
            igMainCanvas.commonString2 = null;

            if (igMainGame.ogMember.HeroEquiment.size() > e_select_index) {
                igMainGame.bagGoods = (Goods) igMainGame.ogMember.HeroEquiment.elementAt(e_select_index);
                if (igMainGame.bagGoods.EquipDescribe.equals("")) {

                    igMainGame.gameSendCmd(35032, false);
                }
            }
        }

        if (igGameMenu == -30) {
            int i;

            // If no item matches e_select_index, chatGoodsID keeps its previous value.
            for (i = 0; i < igMainGame.ogMember.HeroEquiment.size(); i++) {

                if (e_select_index == i) {
                    Goods goods = (Goods) igMainGame.ogMember.HeroEquiment.elementAt(i);
                    chatGoodsID = goods.EquipUID;
                    break;
                }
            }
            chatGoodsPlayerID = igMainGame.ogMember.ogmUID;
            chatCByte = 0;
            igMainGame.mgHasttable.put("chatGoodsPlayerID", chatGoodsPlayerID + "");
            igMainGame.mgHasttable.put("chatCByte", chatCByte + "");
            igMainGame.mgHasttable.put("chatGoodsID", chatGoodsID + "");
            igMainGame.gameSendCmd(34055, true);

            // After sharing to chat, control returns to the menu that was active before.
            igGameMenu = currentStatus;

        }


        if (igMainCanvas.isCollide(x, y, m_b_X_0 + m_b_W_0 - 42
                - ui_Images[5].getWidth(), m_b_Y_0 + m_b_H_0 - 14
                - ui_Images[5].getHeight(), ui_Images[5].getWidth(),
                ui_Images[5].getHeight())) {
            igMainCanvas.playerMember = igMainGame.ogMember;
            igMainGame.gameSendCmd(34031, true);
            e_select_index = 0;
        }

        // slotW is a quarter of ui_Images[4]'s width, so length is normally 4 (width 202 gives
        // slotW 50 and length 4). A width under 4 makes slotW 0, and the division throws.
        int
                slotW = ui_Images[4].getWidth() / 4,
                slotH = ui_Images[4].getHeight(),
                slotImgW = ui_Images[2].getWidth(),
                slotImgH = ui_Images[2].getHeight(),
                length = ui_Images[4].getWidth() / slotW,
                i;
        for (i = 0; i < length; i++) {
            // Icons step by slotImgH - 8, so neighbours overlap by 8 px. A slotImgH of 48 gives a
            // 40 px step.
            if (igMainCanvas.isCollide(x, y, m_b_X_0 + 17 + box_Clip_W + (slotImgW - ui_Images[3].getWidth()) / 2,

                    m_b_Y_0 + 71 - (200 - box_Clip_H) / 2 + (slotImgH - 8) * i + (slotImgH - ui_Images[3].getHeight()) / 2,

                    slotImgW, slotImgH)) {
                select_small_icon = i;
                // The action only runs when the selection points at an existing item.
                if (e_select_index < igMainGame.ogMember.HeroEquiment.size()) {
                    doZuoBag(select_small_icon);
                }

                break;
            }
        }
        // This is checked before igPoinReBack below, because that call leaves the screen on the
        // same hit box.
        if (igMainCanvas.isCollide(x, y, m_b_X_0 + m_b_W_0 - 60, m_b_Y_0, 65, 65)) {
            // clear the new-equipment marker only when no pending entries remain
            boolean isdelet = true;
            if (equipNot != null) {
                for (i = 0; i < equipNot.length; i++) {
                    if (equipNot[i] > -1) {
                        isdelet = false;
                        break;
                    }
                }
            }
            if (isdelet) {
                igMainCanvas.gamePlaying.newZhuangbei = false;
                igMainCanvas.gamePlaying.newZhuangbeiNum = 0;
                equipNot = null;
            }
        }

        igPoinReBack(x, y);

    }
	/**各种标准png资源数组*/
	

	// ui框架时用
	
	/**
	 * Indices 1, 2 and 7 are read for button positions and text width, so they must be loaded
	 * before any touch arrives.
	 */
	public Image[] ui_Images   = null;


	/**
	 * 处理商店
	 * @param x
	 * @param y
	 */
	public void igPoinReSnsCangku(int x,int y){

		// 如果是交易按钮
		if(igMainCanvas.isCollide(x,
								  y,
								  m_b_X_0+ m_b_W_0 - ui_Images[7].getWidth(),
								  m_b_Y_0 + 40+ui_Images[7].getHeight()+10,
								  ui_Images[1].getWidth(),
								  ui_Images[1].getHeight())){

			// The trade button toggles between two lists. In status 65, Goodstype 10 switches to
			// NPCID 20, and NPCID 20 switches back to Goodstype 10. Status 67 pairs 9 with 19 the
			// same way.
			switch (GameHome.igGameStatus) {
				case 65:
					if(igMainCanvas.gameHome.isStat == 0){

						// Both stored values must parse as a byte, or parseByte throws.
						byte NPCID = Byte.parseByte((String)igMainGame.mgHasttable.get("Goodstype"));

						if(NPCID == 10){
							igMainGame.mgHasttable.put("Goodstype", "0");
							igMainGame.mgHasttable.put("NPCID", "20");
							igMainGame.gameSendCmd(33085, true);
							igMainCanvas.payPre = 0;
							// Every list switch resets the selection and payPre, so the old index
							// is not applied to the new list.
							e_select_index = 0;
						}
					}
					else{
						byte NPCID = Byte.parseByte((String)igMainGame.mgHasttable.get("NPCID"));
						if(NPCID == 13){
							igMainCanvas.gameHome.quicType = 16 ;
							igMainGame.mgHasttable.put("Goodstype", "8");
							igMainGame.gameSendCmd(34097, true);
							igMainCanvas.payPre = 0;
							e_select_index = 0;
						}
						if(NPCID == 20){
							igMainCanvas.gameHome.ifShop	= false;
							igMainCanvas.gameHome.quicType = 7 ;
							igMainGame.mgHasttable.put("Goodstype", "10");
							igMainGame.gameSendCmd(34097, true);
							igMainCanvas.payPre = 0;
							e_select_index = 0;
						}
					}
					break;
				case 67:
					if(igMainCanvas.gameHome.isStat == 0){
						byte NPCID = Byte.parseByte((String)igMainGame.mgHasttable.get("Goodstype"));
						if(NPCID == 9){
							igMainGame.mgHasttable.put("Goodstype", "0");
							igMainGame.mgHasttable.put("NPCID", "19");
							igMainGame.gameSendCmd(33085, true);
							igMainCanvas.payPre = 0;
							e_select_index = 0;
						}
					}
					else{
						byte NPCID = Byte.parseByte((String)igMainGame.mgHasttable.get("NPCID"));
						if(NPCID == 15){
							igMainCanvas.gameHome.quicType = 4 ;
							igMainGame.mgHasttable.put("Goodstype", "7");
							igMainGame.gameSendCmd(34097, true);
							igMainCanvas.payPre = 0;
							e_select_index = 0;
						}
						if(NPCID == 19){
							igMainCanvas.gameHome.ifShop	= false;
							igMainCanvas.gameHome.quicType = 6 ;
							igMainGame.mgHasttable.put("Goodstype", "9");
							igMainGame.gameSendCmd(34097, true);
							igMainCanvas.payPre = 0;
							e_select_index = 0;
						}
					}
					break;
				default:
					break;
			}
		}
		else if(gameMenuSubStatus == 0){
			//如果是购买选择面板
			if(igMainCanvas.isCollide(x,
									  y,
									  m_b_X_0+ m_b_W_0 - ui_Images[7].getWidth()+ui_Images[2].getWidth()+15,
									  m_b_Y_0 + 40+ui_Images[7].getHeight()+10,
									  ui_Images[2].getWidth(),
									  ui_Images[2].getHeight())){
				// This guard keeps elementAt from throwing when the list is empty or the index is
				// past its end.
				if(igMainCanvas.cmdDatas == null				||
						igMainCanvas.cmdDatas.size() <= e_select_index){
					return;
				}

				switch (GameHome.igGameStatus) {
					case 65:
						byte NPCID = Byte.parseByte((String)igMainGame.mgHasttable.get("Goodstype"));
						if(igMainCanvas.gameHome.isStat == 0){
							if(NPCID == 8){
								igMainCanvas.gameHome.goodsIndex = ((Goods)igMainCanvas.cmdDatas.elementAt(e_select_index)).EquipUID;
								igMainGame.mgHasttable.put("seedID", igMainCanvas.gameHome.goodsIndex+"");
								igMainGame.gameSendCmd(34105, false);
							}
							else if(NPCID == 10){
								igMainCanvas.gameHome.goodsIndex = ((Goods)igMainCanvas.cmdDatas.elementAt(e_select_index)).EquipUID;
								igMainGame.mgHasttable.put("landID", igMainCanvas.gameHome.m_yuMember.npcXY+"");
								igMainGame.mgHasttable.put("seedID", igMainCanvas.gameHome.goodsIndex+"");
								igMainGame.gameSendCmd(34116, false);
								backGameUI();
							}
							return;
						}
						else{
							//默认数量为 1
							GameUI.s_Number = 1 ;
							// This opens the quantity panel, so the next touches go to the
							// gameMenuSubStatus == 1 branch.
							gameMenuSubStatus = 1;

							NPCID = Byte.parseByte((String)igMainGame.mgHasttable.get("NPCID"));
							if(NPCID == 15 || NPCID == 13){
								// Quantity was just set to 1, so this shows the unit price. NPCs
								// 13 and 15 price in 银, and 19 and 20 in 摩卡币.
								sellOrbuy = "选择购买"+((Goods)igMainCanvas.cmdDatas.elementAt(e_select_index)).EquipName+
								"的数量：|需花费"+((Goods)igMainCanvas.cmdDatas.elementAt(e_select_index)).Price*GameUI.s_Number+"银";

							}
							else if(NPCID == 19 || NPCID == 20){
								sellOrbuy = "选择购买"+((Goods)igMainCanvas.cmdDatas.elementAt(e_select_index)).EquipName+
								"的数量：|需花费"+((Goods)igMainCanvas.cmdDatas.elementAt(e_select_index)).Price*GameUI.s_Number+"摩卡币";
							}
						}
						break;
					case 67:
						NPCID = Byte.parseByte((String)igMainGame.mgHasttable.get("Goodstype"));
						if(igMainCanvas.gameHome.isStat == 0){
							if(NPCID == 7){
								igMainCanvas.gameHome.goodsIndex = ((Goods)igMainCanvas.cmdDatas.elementAt(e_select_index)).EquipUID;
								igMainGame.mgHasttable.put("landID", igMainCanvas.gameNongchang.seleteCaidi+"");
								igMainGame.mgHasttable.put("seedID", igMainCanvas.gameHome.goodsIndex+"");
								igMainGame.gameSendCmd(34005, false);
							}
							else if(NPCID == 9){
								igMainCanvas.gameHome.goodsIndex = ((Goods)igMainCanvas.cmdDatas.elementAt(e_select_index)).EquipUID;
								igMainGame.mgHasttable.put("landID", igMainCanvas.gameNongchang.seleteCaidi+"");
								igMainGame.mgHasttable.put("seedID", igMainCanvas.gameHome.goodsIndex+"");
								igMainGame.gameSendCmd(34115, false);
							}
							backGameUI();
							return;
						}
						else{
							//默认数量为 1
							GameUI.s_Number = 1 ;
							gameMenuSubStatus = 1;

							NPCID = Byte.parseByte((String)igMainGame.mgHasttable.get("NPCID"));
							if(NPCID == 15 || NPCID == 13){
								sellOrbuy = "选择购买"+((Goods)igMainCanvas.cmdDatas.elementAt(e_select_index)).EquipName+
								"的数量：|需花费"+((Goods)igMainCanvas.cmdDatas.elementAt(e_select_index)).Price*GameUI.s_Number+"银";

							}
							else if(NPCID == 19 || NPCID == 20){
								sellOrbuy = "选择购买"+((Goods)igMainCanvas.cmdDatas.elementAt(e_select_index)).EquipName+
								"的数量：|需花费"+((Goods)igMainCanvas.cmdDatas.elementAt(e_select_index)).Price*GameUI.s_Number+"摩卡币";
							}
						}
						break;
					default:
						break;
				}
			}
		}
		else if(gameMenuSubStatus == 1){
			//关闭选择面板
			if(igMainCanvas.isCollide(x,
									  y,
									  igMainCanvas.gamePlaying.gamePopUp.t_p_R_X,
									  igMainCanvas.gamePlaying.gamePopUp.t_p_R_Y,
									  90.0F,
									  63.0F)){
				// The hit box is 90 by 63 at the popup's right button. It closes the panel and
				// keeps the chosen quantity and text.
				gameMenuSubStatus = 0;
			}
			//选择面板上的购买按钮
			else if(igMainCanvas.isCollide(x,
									  y,
									  igMainCanvas.gamePlaying.gamePopUp.t_p_L_X,
									  igMainCanvas.gamePlaying.gamePopUp.t_p_L_Y,
									  90.0F,
									  63.0F)){

				switch (GameHome.igGameStatus) {
					case 65:
						igMainGame.mgHasttable.put("Goodstype", ((Goods)igMainCanvas.cmdDatas.elementAt(e_select_index)).GoodsType+"");
						igMainGame.mgHasttable.put("GoodsID", ((Goods)igMainCanvas.cmdDatas.elementAt(e_select_index)).EquipUID+"");
						igMainGame.mgHasttable.put("GoodsNum", GameUI.s_Number+"");
						// GoodsMoney is the unit price, not Price times GoodsNum.
						igMainGame.mgHasttable.put("GoodsMoney", ((Goods)igMainCanvas.cmdDatas.elementAt(e_select_index)).Price+"");
						igMainGame.gameSendCmd(34087, true);
						break;
					case 67:
						igMainGame.mgHasttable.put("Goodstype", ((Goods)igMainCanvas.cmdDatas.elementAt(e_select_index)).GoodsType+"");
						igMainGame.mgHasttable.put("GoodsID", ((Goods)igMainCanvas.cmdDatas.elementAt(e_select_index)).EquipUID+"");
						igMainGame.mgHasttable.put("GoodsNum", GameUI.s_Number+"");
						igMainGame.mgHasttable.put("GoodsMoney", ((Goods)igMainCanvas.cmdDatas.elementAt(e_select_index)).Price+"");
						igMainGame.gameSendCmd(34087, true);
						break;
					default:
						break;
				}
				// After sending, the panel state is reset so the next purchase starts at quantity
				// 1.
				sellOrbuy = "";
				GameUI.s_Number = 1 ;
				gameMenuSubStatus = 0;
			}

			//选择面板上的加按钮
			else if(igMainCanvas.isCollide(x,
										   y,
										   igMainCanvas.gamePlaying.gamePopUp.t_p_Jia_X,
										   igMainCanvas.gamePlaying.gamePopUp.t_p_Jia_Y,
										   53.0F,
										   63.0F)){
				//判断装备的最大值
				if(((Goods)(igMainCanvas.cmdDatas.elementAt(e_select_index))).equipKind==1){
					// Goods with equipKind 1 are pinned to a quantity of 1.
					GameUI.s_Number =  1;
				}
				else{
					// The quantity wraps from 20 back to 1, so it stays in 1..20.
					GameUI.s_Number = ++GameUI.s_Number>20 ? 1:GameUI.s_Number;
				}

				byte NPCID = Byte.parseByte((String)igMainGame.mgHasttable.get("NPCID"));
				if(NPCID == 15 || NPCID == 13){
					sellOrbuy = "选择购买"+((Goods)igMainCanvas.cmdDatas.elementAt(e_select_index)).EquipName+
					"的数量：|需花费"+((Goods)igMainCanvas.cmdDatas.elementAt(e_select_index)).Price*GameUI.s_Number+"银";
				}
				else{
					sellOrbuy = "选择购买"+((Goods)igMainCanvas.cmdDatas.elementAt(e_select_index)).EquipName+
					"的数量：|需花费"+((Goods)igMainCanvas.cmdDatas.elementAt(e_select_index)).Price*GameUI.s_Number+"摩卡币";
				}
			}
			//选择面板上的减按钮
			else if(igMainCanvas.isCollide(x,
										   y,
										   igMainCanvas.gamePlaying.gamePopUp.t_p_Jian_X,
										   igMainCanvas.gamePlaying.gamePopUp.t_p_Jian_Y,
										   53.0F,
										   63.0F)){
				//判断装备的最大值
				if(((Goods)(igMainCanvas.cmdDatas.elementAt(e_select_index))).equipKind==1){
					GameUI.s_Number =  1;
				}
				else{
					// Decrementing from 1 wraps to 20, the mirror of the plus button.
					GameUI.s_Number = (byte)(--GameUI.s_Number<1 ? 20:GameUI.s_Number);
				}

				byte NPCID = Byte.parseByte((String)igMainGame.mgHasttable.get("NPCID"));
				if(NPCID == 15 || NPCID == 13){
					sellOrbuy = "选择购买"+((Goods)igMainCanvas.cmdDatas.elementAt(e_select_index)).EquipName+
					"的数量：|需花费"+((Goods)igMainCanvas.cmdDatas.elementAt(e_select_index)).Price*GameUI.s_Number+"银";
				}
				else{
					sellOrbuy = "选择购买"+((Goods)igMainCanvas.cmdDatas.elementAt(e_select_index)).EquipName+
					"的数量：|需花费"+((Goods)igMainCanvas.cmdDatas.elementAt(e_select_index)).Price*GameUI.s_Number+"摩卡币";
				}
			}
			// Returning here keeps the bag and description handling below from running while the
			// panel is open.
			return;
		}

		igPointrelBag(x,y,true);
		// Only the entry at e_select_index is used. If the index is out of range, commonString is
		// left unchanged.
		for(int j = 0;j<igMainCanvas.cmdDatas.size();j++){
			if(e_select_index != j){
				continue;
			}
			Goods goods = (Goods)igMainCanvas.cmdDatas.elementAt(j);
			String str = "";
			if (igMainCanvas.gameHome.isStat == 0) {
				str = goods.EquipName;
				str += "||数量：" + goods.EquipNum + "|";
				str += goods.EquipDescribe;
			}
			else {
				byte NPCID = Byte.parseByte((String) igMainGame.mgHasttable.get("NPCID"));
				//商店购买数据
				if (NPCID == 19 ||
					NPCID == 20) {
					str = goods.EquipName;
					str += "||数量：" + goods.EquipNum + "|";
					str += goods.EquipDescribe;
					str += "单价:<2" + goods.Price + ">";
				}
				else if (NPCID == 15 ||
						 NPCID == 13) {
					str = goods.strInfoString;
				}
			}
			// The text is wrapped to the width of panel image 7, less 28.
			igMainCanvas.commonString = igMainCanvas.addStrbuffer_1(str, ui_Images[7].getWidth() - 28);
			break;
		}
		//返回
		igPoinReBack(x,y);
	}

    /**
     * Handles pointer input for the goods trading popup: buying, selling,
     * quantity adjustment and the item detail view.
     */
    public void igPoinReSnsGuoShi(int _pontX, int _pointY) {
        // This button is tested before the popup state, so it is handled even while a popup is
        // open. It only acts in status 66 for goods type 1.
        if (this.igMainCanvas.isCollide(_pontX, _pointY,
                this.m_b_X_0 + this.m_b_W_0 - this.ui_Images[7].getWidth(),
                this.m_b_Y_0 + 40 + this.ui_Images[7].getHeight() + 10,
                this.ui_Images[1].getWidth(), this.ui_Images[1].getHeight())) {
            switch (GameHome.igGameStatus) {
            case 66:
                if (Byte.parseByte((String) this.igMainGame.mgHasttable
                        .get("Goodstype")) == 1) {
                    int img = ((Goods) this.igMainCanvas.cmdDatas
                            .elementAt(this.e_select_index)).ImgID - 700;
                    // The image name comes from ImgID minus 700, so ImgID 703 loads "/home_3.png".
                    // Status 3 then shows this image until the next tap.
                    this.lookGoodsiImage = Image.createImage("/home_" + img
                            + ".png");
                    this.gameMenuSubStatus = 3;
                }
                break;
            default:
                break;
            }
        } else if (this.gameMenuSubStatus == 0) {
            // This second button sits to the right of the first, offset by the width of
            // ui_Images[2] plus a 15 px gap, on the same row.
            if (this.igMainCanvas
                    .isCollide(
                            _pontX,
                            _pointY,
                            this.m_b_X_0 + this.m_b_W_0
                                    - this.ui_Images[7].getWidth()
                                    + this.ui_Images[2].getWidth() + 15,
                            this.m_b_Y_0 + 40
                                    + this.ui_Images[7].getHeight() + 10,
                            this.ui_Images[2].getWidth(), this.ui_Images[2]
                                    .getHeight())) {
                // Guards the elementAt calls below against an empty list or a selection past its
                // end. The first hit test above reads cmdDatas without this check.
                if (this.igMainCanvas.cmdDatas == null
                        || this.igMainCanvas.cmdDatas.size() <= this.e_select_index) {
                    return;
                }
                byte gt;
                switch (GameHome.igGameStatus) {
                case 65:
                    gt = Byte.parseByte((String) this.igMainGame.mgHasttable
                            .get("Goodstype"));
                    if (this.igMainCanvas.gameHome.isStat == 0) {
                        if (gt == 4) {
                            // The quantity always starts at 1 when a popup opens, so the first
                            // total shown equals the unit price.
                            s_Number = 1;
                            this.sellOrbuy = "选择出售"
                                    + ((Goods) this.igMainCanvas.cmdDatas
                                            .elementAt(this.e_select_index)).EquipName
                                    + "的数量：|出售获得"
                                    + s_Number
                                    * ((Goods) this.igMainCanvas.cmdDatas
                                            .elementAt(this.e_select_index)).Price
                                    + "银";
                            this.gameMenuSubStatus = 2;
                        }
                        // This return skips the bag handling and the info-text rebuild at the end,
                        // unlike the break in the buy branch below, which falls through to them.
                        // Outside goods type 4, a tap here does nothing.
                        return;
                    } else {
                        s_Number = 1;
                        String name = ((Goods) this.igMainCanvas.cmdDatas
                                .elementAt(this.e_select_index)).EquipName;
                        int price = s_Number
                                * ((Goods) this.igMainCanvas.cmdDatas
                                        .elementAt(this.e_select_index)).Price;
                        this.sellOrbuy = "选择购买" + name + "的数量：|需花费" + price
                                + "银";
                        this.gameMenuSubStatus = 1;
                    }
                    break;
                case 66:
                    s_Number = 1;
                    this.sellOrbuy = "选择出售"
                            + ((Goods) this.igMainCanvas.cmdDatas
                                    .elementAt(this.e_select_index)).EquipName
                            + "的数量：|出售获得"
                            + s_Number
                            * ((Goods) this.igMainCanvas.cmdDatas
                                    .elementAt(this.e_select_index)).Price
                            + "银";
                    this.gameMenuSubStatus = 2;
                    return;
                case 67:
                    gt = Byte.parseByte((String) this.igMainGame.mgHasttable
                            .get("Goodstype"));
                    if (this.igMainCanvas.gameHome.isStat == 0) {
                        if (gt == 3) {
                            s_Number = 1;
                            this.sellOrbuy = "选择出售"
                                    + ((Goods) this.igMainCanvas.cmdDatas
                                            .elementAt(this.e_select_index)).EquipName
                                    + "的数量：|出售获得"
                                    + s_Number
                                    * ((Goods) this.igMainCanvas.cmdDatas
                                            .elementAt(this.e_select_index)).Price
                                    + "银";
                            this.gameMenuSubStatus = 2;
                        }
                        // As in case 65, this returns before the bag handling and info rebuild.
                        // Only goods type 3 opens the sell popup here.
                        return;
                    } else {
                        s_Number = 1;
                        String name = ((Goods) this.igMainCanvas.cmdDatas
                                .elementAt(this.e_select_index)).EquipName;
                        int price = s_Number
                                * ((Goods) this.igMainCanvas.cmdDatas
                                        .elementAt(this.e_select_index)).Price;
                        this.sellOrbuy = "选择购买" + name + "的数量：|需花费" + price
                                + "银";
                        this.gameMenuSubStatus = 1;
                    }
                    break;
                default:
                    break;
                }
            }
        } else {
            // Buy popup: cancel, confirm, increase and decrease the quantity
            if (this.gameMenuSubStatus == 1) {
                if (this.igMainCanvas
                        .isCollide(_pontX, _pointY,
                                this.igMainCanvas.gamePlaying.gamePopUp.t_p_R_X,
                                this.igMainCanvas.gamePlaying.gamePopUp.t_p_R_Y,
                                90.0F, 63.0F)) {
                    this.gameMenuSubStatus = 0;
                    return;
                } else if (this.igMainCanvas
                        .isCollide(
                                _pontX,
                                _pointY,
                                this.igMainCanvas.gamePlaying.gamePopUp.t_p_L_X,
                                this.igMainCanvas.gamePlaying.gamePopUp.t_p_L_Y,
                                90.0F, 63.0F)) {
                    // All parameters must be in mgHasttable before gameSendCmd reads them.
                    // GoodsMoney holds the unit price, not the total. In status 66 no buy command
                    // is sent, but the popup still resets below.
                    switch (GameHome.igGameStatus) {
                    case 65:
                        this.igMainGame.mgHasttable.put(
                                "Goodstype",
                                ((Goods) this.igMainCanvas.cmdDatas
                                        .elementAt(this.e_select_index)).GoodsType
                                        + "");
                        this.igMainGame.mgHasttable.put(
                                "GoodsID",
                                ((Goods) this.igMainCanvas.cmdDatas
                                        .elementAt(this.e_select_index)).EquipUID
                                        + "");
                        // The quantity is sent as a string, like every other value in mgHasttable.
                        this.igMainGame.mgHasttable.put("GoodsNum", s_Number
                                + "");
                        this.igMainGame.mgHasttable.put(
                                "GoodsMoney",
                                ((Goods) this.igMainCanvas.cmdDatas
                                        .elementAt(this.e_select_index)).Price
                                        + "");
                        this.igMainGame.gameSendCmd(34087, true);
                        break;
                    case 67:
                        this.igMainGame.mgHasttable.put(
                                "Goodstype",
                                ((Goods) this.igMainCanvas.cmdDatas
                                        .elementAt(this.e_select_index)).GoodsType
                                        + "");
                        this.igMainGame.mgHasttable.put(
                                "GoodsID",
                                ((Goods) this.igMainCanvas.cmdDatas
                                        .elementAt(this.e_select_index)).EquipUID
                                        + "");
                        this.igMainGame.mgHasttable.put("GoodsNum", s_Number
                                + "");
                        this.igMainGame.mgHasttable.put(
                                "GoodsMoney",
                                ((Goods) this.igMainCanvas.cmdDatas
                                        .elementAt(this.e_select_index)).Price
                                        + "");
                        this.igMainGame.gameSendCmd(34087, true);
                        break;
                    default:
                        break;
                    }
                    // The popup text and quantity are reset on every confirm, whether or not a
                    // command was sent.
                    this.sellOrbuy = "";
                    s_Number = 1;
                    this.gameMenuSubStatus = 0;
                    return;
                } else if (this.igMainCanvas.isCollide(_pontX, _pointY,
                        this.igMainCanvas.gamePlaying.gamePopUp.t_p_Jia_X,
                        this.igMainCanvas.gamePlaying.gamePopUp.t_p_Jia_Y, 53.0F,
                        63.0F)) {
                    if (((Goods) this.igMainCanvas.cmdDatas
                            .elementAt(this.e_select_index)).equipKind == 1) {
                        s_Number = 1;
                    } else {
                        // The buy quantity cycles through 1..20. A tap at 20 wraps to 1. An
                        // equipKind of 1 pins the quantity to 1.
                        s_Number = (++s_Number) > 20 ? 1 : s_Number;
                    }
                    // The multiplication binds before the concatenation, so the total is shown.
                    // For example, Price 30 and s_Number 3 give "需花费90银".
                    this.sellOrbuy = "选择购买"
                            + ((Goods) this.igMainCanvas.cmdDatas
                                    .elementAt(this.e_select_index)).EquipName
                            + "的数量：|需花费"
                            + s_Number
                            * ((Goods) this.igMainCanvas.cmdDatas
                                    .elementAt(this.e_select_index)).Price
                            + "银";
                    return;
                } else if (this.igMainCanvas
                        .isCollide(
                                _pontX,
                                _pointY,
                                this.igMainCanvas.gamePlaying.gamePopUp.t_p_Jian_X,
                                this.igMainCanvas.gamePlaying.gamePopUp.t_p_Jian_Y,
                                53.0F, 63.0F)) {
                    if (((Goods) this.igMainCanvas.cmdDatas
                            .elementAt(this.e_select_index)).equipKind == 1) {
                        s_Number = 1;
                    } else {
                        // The decrease wraps from 1 back to 20. The byte cast is harmless because
                        // the result is always within 1..20.
                        s_Number = (byte) ((s_Number -= 1) < 1 ? 20 : s_Number);
                    }
                    this.sellOrbuy = "选择购买"
                            + ((Goods) this.igMainCanvas.cmdDatas
                                    .elementAt(this.e_select_index)).EquipName
                            + "的数量：|需花费"
                            + s_Number
                            * ((Goods) this.igMainCanvas.cmdDatas
                                    .elementAt(this.e_select_index)).Price
                            + "银";
                }
                // Every tap while the buy popup is open returns here, even one that misses all
                // four buttons, so the popup acts as modal and the bag and back handlers below
                // never see it.
                return;
            } else if (this.gameMenuSubStatus == 2) {
                // Sell popup: cancel, confirm, increase and decrease the quantity
                if (this.igMainCanvas
                        .isCollide(_pontX, _pointY,
                                this.igMainCanvas.gamePlaying.gamePopUp.t_p_R_X,
                                this.igMainCanvas.gamePlaying.gamePopUp.t_p_R_Y,
                                90.0F, 63.0F)) {
                    this.gameMenuSubStatus = 0;
                    return;
                } else if (this.igMainCanvas
                        .isCollide(
                                _pontX,
                                _pointY,
                                this.igMainCanvas.gamePlaying.gamePopUp.t_p_L_X,
                                this.igMainCanvas.gamePlaying.gamePopUp.t_p_L_Y,
                                90.0F, 63.0F)) {
                    // The sell request carries only the item UID and the quantity; the price is
                    // not sent.
                    switch (GameHome.igGameStatus) {
                    case 65:
                        this.igMainGame.mgHasttable.put(
                                "GoodsID",
                                ((Goods) this.igMainCanvas.cmdDatas
                                        .elementAt(this.e_select_index)).EquipUID
                                        + "");
                        this.igMainGame.mgHasttable.put("GoodsNum", s_Number
                                + "");
                        this.igMainGame.gameSendCmd(34098, true);
                        break;
                    case 66:
                        this.igMainGame.mgHasttable.put(
                                "GoodsID",
                                ((Goods) this.igMainCanvas.cmdDatas
                                        .elementAt(this.e_select_index)).EquipUID
                                        + "");
                        this.igMainGame.mgHasttable.put("GoodsNum", s_Number
                                + "");
                        this.igMainGame.gameSendCmd(34098, true);
                        break;
                    case 67:
                        this.igMainGame.mgHasttable.put(
                                "GoodsID",
                                ((Goods) this.igMainCanvas.cmdDatas
                                        .elementAt(this.e_select_index)).EquipUID
                                        + "");
                        this.igMainGame.mgHasttable.put("GoodsNum", s_Number
                                + "");
                        this.igMainGame.gameSendCmd(34098, true);
                        break;
                    default:
                        break;
                    }
                    this.sellOrbuy = "";
                    s_Number = 1;
                    this.gameMenuSubStatus = 0;
                    return;
                } else if (this.igMainCanvas.isCollide(_pontX, _pointY,
                        this.igMainCanvas.gamePlaying.gamePopUp.t_p_Jia_X,
                        this.igMainCanvas.gamePlaying.gamePopUp.t_p_Jia_Y, 53.0F,
                        63.0F)) {
                    if (((Goods) this.igMainCanvas.cmdDatas
                            .elementAt(this.e_select_index)).equipKind == 1) {
                        s_Number = 1;
                    } else {

                        // The sell quantity cycles through 1..EquipNum. With EquipNum 5, a tap at
                        // 5 wraps to 1, and a decrease at 1 wraps to 5.
                        s_Number = ((++s_Number) > ((Goods) this.igMainCanvas.cmdDatas
                                .elementAt(this.e_select_index)).EquipNum ? 1
                                : s_Number);
                    }
                    this.sellOrbuy = "选择出售"
                            + ((Goods) this.igMainCanvas.cmdDatas
                                    .elementAt(this.e_select_index)).EquipName
                            + "的数量：|出售获得"
                            + s_Number
                            * ((Goods) this.igMainCanvas.cmdDatas
                                    .elementAt(this.e_select_index)).Price
                            + "银";
                    return;
                } else if (this.igMainCanvas
                        .isCollide(
                                _pontX,
                                _pointY,
                                this.igMainCanvas.gamePlaying.gamePopUp.t_p_Jian_X,
                                this.igMainCanvas.gamePlaying.gamePopUp.t_p_Jian_Y,
                                53.0F, 63.0F)) {
                    if (((Goods) this.igMainCanvas.cmdDatas
                            .elementAt(this.e_select_index)).equipKind == 1) {
                        s_Number = 1;
                    } else {
                        s_Number = ((--s_Number) < 1 ? ((Goods) this.igMainCanvas.cmdDatas
                                .elementAt(this.e_select_index)).EquipNum
                                : s_Number);
                    }
                    this.sellOrbuy = "选择出售"
                            + ((Goods) this.igMainCanvas.cmdDatas
                                    .elementAt(this.e_select_index)).EquipName
                            + "的数量：|出售获得"
                            + s_Number
                            * ((Goods) this.igMainCanvas.cmdDatas
                                    .elementAt(this.e_select_index)).Price
                            + "银";
                }
                // Same modal rule as the buy popup: a tap on the sell popup never reaches the bag
                // list or the back handler.
                return;
            } else if (this.gameMenuSubStatus == 3) {
                // Close the item image view
                this.gameMenuSubStatus = 0;
                if (this.lookGoodsiImage != null) {
                    // Any tap closes the image view. The image is cleared before the reference is
                    // dropped so it does not stay loaded. The tap then falls through to the bag
                    // handling below.
                    this.lookGoodsiImage.clear();
                }
                this.lookGoodsiImage = null;
            }
        }
        // This is reached only from list taps, the image-view close, and the buy-opening break,
        // never from inside a popup.
        this.igPointrelBag(_pontX, _pointY, true);
        // Rebuild the info text of the selected goods
        for (int m = 0; m < this.igMainCanvas.cmdDatas.size(); m++) {
            if (this.e_select_index != m) {
                continue;
            }
            Goods g = (Goods) this.igMainCanvas.cmdDatas.elementAt(m);
            String string = "";
            // With isStat 0 the text is built from the item fields. Otherwise the preformatted
            // strInfoString is used as is.
            if (this.igMainCanvas.gameHome.isStat == 0) {
                string = g.EquipName;
                string += "||数量：" + g.EquipNum + "|";
                string += g.EquipDescribe;
                string += "单价:<9" + g.Price + ">";
            } else {
                string = g.strInfoString;
            }
            // Wraps the text to the width of ui_Images[7], less 28 px of margin.
            this.igMainCanvas.commonString = this.igMainCanvas.addStrbuffer_1(
                    string, this.ui_Images[7].getWidth() - 28);
            break;
        }
        // The back button is checked last, after the selection text has been refreshed.
        this.igPoinReBack(_pontX, _pointY);
    } // 设置的类型：0为物品,1为技能

	/**
	 * Both edges count as inside, so width 10 at srcX 0 accepts touchX 0 through 10, which is 11
	 * pixels.
	 */
	public boolean checkRangs(int touchX, int touchY, int srcX, int srcY,
			int width, int height) {
		if ((touchX >= srcX && touchX <= srcX + width)
				&& (touchY >= srcY && touchY <= srcY + height))
			return true;

		return false;
	}

	/** 包裹下左的4个按钮处理 **/
	public void doZuoBag(int _index) {
		// The selected bag entry is also stored in the goods field because doSetKuaijie later
		// places that same object into a quick slot.
		Goods _goods = (Goods) igMainGame.ogMember.HeroEquiment
				.elementAt(e_select_index);
		goods = _goods;
		switch (_index) {
		case 0: // 使用
			if (igMainCanvas.gamePlaying.ifDie) {
				igMainGame.gameInfo = "死亡状态下无法使用！！！";
				igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
				return;
			}
			// Types 31 and 32 are tested before the bindZengsong flag, so these items never take
			// the bound-item path below.
			if (_goods.GoodsType == 32
					|| _goods.GoodsType == 31) {
				if (igMainCanvas.gameHome.playerLandID == igMainGame.ogMember.ogmUID) {
					igMainCanvas.gameHome.buyGoods = _goods;
					igMainGame.gameSendCmd(34091, true);
				} else {
					igMainGame.gameInfo = "家具只能在自家里才能装饰！";
					igMainCanvas.gamePlaying.gamePopUp.toGameUI(
							55, -1);
				}
				return;
			}
			// A bound item stops here, before any type-specific handling further down.
			if (_goods.bindZengsong == 1) {
				igMainGame.mgHasttable.put("caiPaiHang", "0");
				igMainGame.mgHasttable.put("friendType", "0");
				igMainGame.gameSendCmd(34004, true);
				return;
			}
			if (_goods.GoodsType == 35) {
				igMainCanvas.gameWorld.inputChangName();
				return;
			}
			if (_goods.GoodsType == 37) {
				if (igMainCanvas.iCanvas.igGameStatus == 65) {
					igMainGame.gameSendCmd(34018, true);
					return;
				}
				igMainGame.gameInfo = "只有在鱼塘才可以用此道具！";
				igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
				return;
			}
			if (_goods.GoodsType == 18) {
				igMainGame.gameTips = new StringBuilder(String
						.valueOf(_goods.EquipName)).append("会造成属性点重新分配，是否使用")
						.toString();
				igMainGame.mgHasttable.put("GoodsID", new StringBuilder(String
						.valueOf(_goods.EquipUID)).toString());
				igMainGame.mgHasttable.put("GoodsEquipIndex",
						new StringBuilder(String.valueOf(_goods.EquipIndex))
								.toString());
				igMainCanvas.gamePlaying.gamePopUp.toGameUI(1054, -1);
				return;
			}
			// Type 25 with subtype 1 and type 20 with subtype 26 are caught here. The potion
			// branch below therefore never sees them.
			if (_goods.GoodsType == 21
					|| _goods.GoodsType == 22
					|| _goods.GoodsType == 23
					|| _goods.GoodsType == 30
					|| _goods.GoodsType == 29
					|| _goods.GoodsType == 17
					|| (_goods.GoodsType == 20 && _goods.GoodsSubType == 26)
					|| (_goods.GoodsType == 25 && _goods.GoodsSubType == 1)
					|| _goods.GoodsType == 38 || _goods.GoodsType == 39
					|| _goods.GoodsType == 40) {
				igMainGame.mgHasttable.put("EquipIndex", new StringBuilder(String
						.valueOf(_goods.EquipIndex)).toString());
				igMainGame.mgHasttable.put("GoodsID", new StringBuilder(String
						.valueOf(_goods.EquipUID)).toString());
				igMainGame.mgHasttable.put("GoodsType", new StringBuilder(String
						.valueOf(_goods.GoodsType)).toString());
				igMainGame.mgHasttable.put("useType", "0");
				igMainGame.mgHasttable.put("bagtitlename", new StringBuilder(
						String.valueOf(_goods.EquipName)).toString());
				igMainGame.gameSendCmd(33065, true);
				return;
			}
			// Each of subtypes 1 to 3 has its own cooldown counter. Any positive value blocks use.
			if (_goods.GoodsType == 20
					|| _goods.GoodsType == 25) {
				boolean iftips = false;
				switch (_goods.GoodsSubType) {
				case 1: // 血1
					if (igMainCanvas.gamePlaying.xue_time > 0)
						iftips = true;
					break;
				case 2: // 法1
					if (igMainCanvas.gamePlaying.fa_time > 0)
						iftips = true;
					break;
				case 3: // 血法1
					if (igMainCanvas.gamePlaying.xue_fa_time > 0)
						iftips = true;
					break;
				}
				if (iftips) {
					SysMsg sysMsg2 = new SysMsg();
					sysMsg2.goodsNameColor = 0xff00;
					sysMsg2.body = "对不起，该药品处于冷却中，无法使用！";
					igMainCanvas.setMsg(sysMsg2);
					return;
				}
				if (igMainCanvas.gamePlaying.judgeDujie(igMainGame.copyType)
						&& (igMainGame.toMap == igMainCanvas.gamePlaying.dujieMap)) {
					SysMsg sysMsg2 = new SysMsg();
					sysMsg2.goodsNameColor = 0xff00;
					sysMsg2.body = "对不起，您处于渡劫山，无法使用！";
					igMainCanvas.setMsg(sysMsg2);
					return;
				}
				igMainGame.mgHasttable.put("EquipIndex", new StringBuilder(String
						.valueOf(_goods.EquipIndex)).toString());
				igMainGame.mgHasttable.put("GoodsID", new StringBuilder(String
						.valueOf(_goods.EquipUID)).toString());
				igMainGame.mgHasttable.put("GoodsType", new StringBuilder(String
						.valueOf(_goods.GoodsType)).toString());
				igMainGame.mgHasttable.put("useType", "0");
				// Type 25 items whose matching member_buff entry (index 5 or 6) is already 1 open
				// a confirmation screen instead of being sent.
				if (_goods.GoodsType == 25
						&& (_goods.GoodsSubType == 2
								&& igMainGame.ogMember.member_buff[5] == 1
								|| (_goods.GoodsSubType == 3 && igMainGame.ogMember.member_buff[6] == 1)
								|| (_goods.GoodsSubType == 4 && (igMainGame.ogMember.member_buff[5] == 1 || igMainGame.ogMember.member_buff[6] == 1)))) {
					igMainCanvas.gamePlaying.gamePopUp.scInfoType = 10;
					igMainCanvas.gamePlaying.gamePopUp.toGameUI(1043, -1);
					return;
				}
				// The cooldown is started right after sending, without waiting for a reply. It is
				// set only for type 20, because type 25 is excluded just below.
				igMainGame.gameSendCmd(33065, false);
				if (_goods.GoodsType != 25) {
					switch (_goods.GoodsSubType) {
					case 1: // 血1
						igMainCanvas.gamePlaying.xue_time = 300;
						break;
					case 2: // 法1
						igMainCanvas.gamePlaying.fa_time = 300;
						break;
					case 3: // 血法1
						igMainCanvas.gamePlaying.xue_fa_time = 300;
						break;
					}
				}
				// Every type-1 (item) quick slot with the same subtype is put on its visible
				// cooldown too, not only the slot that was used.
				for (int mm = 0; igMainCanvas.magicType != null
						&& mm < igMainCanvas.magicType.length; mm++) {
					if (igMainCanvas.magicType[mm] == 1) {
						if (((Goods) igMainCanvas.magicVectors.elementAt(mm)).GoodsSubType == _goods.GoodsSubType) {
							((Goods) igMainCanvas.magicVectors.elementAt(mm)).icon_time = -1;
							((Goods) igMainCanvas.magicVectors.elementAt(mm)).h_time = 1;
							((Goods) igMainCanvas.magicVectors.elementAt(mm)).h = ((Goods) igMainCanvas.magicVectors
									.elementAt(mm)).h_time;
							if (MainGame.ifDebug)
								System.out
										.println("快捷栏药品冷却时间："
												+ (int) ((Goods) igMainCanvas.magicVectors
														.elementAt(mm)).freetimeCD);
						}
					}
				}
				return;
			}
			if (_goods.equipKind == 1) {
				if (_goods.ifUsed == 1) {
					igMainGame.gameInfo = "此装备未鉴定,请鉴定后再来装备!";
					igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
					return;
				}
				// The item's GoodsType is sent as the equipment slot index.
				igMainGame.mgHasttable.put("equipIndex", "" + (int) _goods.GoodsType);
				igMainGame.mgHasttable.put("bagIndex", "" + (int) _goods.EquipIndex);
				igMainGame.mgHasttable.put("ZhuangID", "1");
				igMainCanvas.equpGoods = _goods;
				if (igMainCanvas.gamePlaying.judgeDujie(igMainGame.copyType)
						&& (igMainGame.toMap == igMainCanvas.gamePlaying.dujieMap)) {
					igMainGame.gameInfo = "对不起，您处于渡劫中，无法更换装备！";
					igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
					return;
				}
				// Only the first entry that matches goodsNot is set to -2. Later duplicates stay
				// as they are.
				if (equipNot != null) {
					for (int i = 0; i < equipNot.length; i++) {
						if (_goods.goodsNot == equipNot[i]) {
							equipNot[i] = -2;
							break;
						}
					}
				}
				igMainGame.gameSendCmd(34090, true);
				return;
			}
			igMainGame.gameInfo = "此物品当前无法使用！";
			igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
			return;
		case 1: // 比较
			if (_goods.equipKind == 1) {
				if (_goods.ifUsed == 1) {
					igMainGame.gameInfo = "此装备未鉴定,请鉴定后再来比较！";
					igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
					return;
				}
				igMainGame.mgHasttable.put("equipIndex", "" + (int) _goods.GoodsType);
				igMainGame.mgHasttable.put("bagIndex", "" + (int) _goods.EquipIndex);
				igMainGame.gameSendCmd(33091, true);
			} else {
				igMainGame.gameInfo = "选择装备再来比较吧！";
				igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
			}
			return;
		case 2: // 设置快捷
			if (igMainCanvas.gamePlaying.ifDie) {
				igMainGame.gameInfo = "死亡状态下无法使用！！！";
				igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
				return;
			}
			if (_goods.GoodsType == 20) {
				if (_goods.GoodsSubType > 3) {
					igMainGame.gameInfo = "此物品无法设置快捷！";
					igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
					return;
				}
				setType = 0;
				igMainCanvas.gamePlaying.gamePopUp.toGameUI(1024, -1);
				return;
			}
			igMainGame.gameInfo = "此物品无法设置快捷！";
			igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
			return;
		case 3: // 出售
			if (_goods.EquipNum > 1) {
				igMainGame.gameInfo = "选择出售" + _goods.EquipName + "的数量：";
			} else {
				igMainGame.gameInfo = "你确定要出售" + _goods.EquipName;
			}
			// The count is narrowed to a byte, so a stack of 200 becomes -56.
			s_Number = (byte) _goods.EquipNum;
			igMainCanvas.gamePlaying.gamePopUp.toGameUI(1025, -1);
			return;
		}
	}

	private void doSetKuaijie(int x, int y, int set_type) {
		// -1 means nothing is waiting to be placed in a quick slot.
		if (set_type != -1) {
			int length = (m_MyBotton[3].ifOnkey ? igMainCanvas.magicType.length
					: 5);
			// With 10 slots the loop runs from 5 to 9, and with 5 slots from 0 to 4. Using i % 5
			// puts both ranges in the same five screen columns.
			int x_temp = Math.abs(5 - length);
			int between_w = 0;
			int w = m_MyBotton[2].img.getWidth() / 10;
			int h = m_MyBotton[2].img.getHeight();
			for (int i = x_temp; i < length; i++) {
				// All slots share one row, centred vertically inside button 0's image.
				if (igMainCanvas.isCollide(x, y, m_MyBotton[1].imgX + i % 5
						* (m_MyBotton[1].img.getWidth() + between_w),
						m_MyBotton[0].imgY
								+ (m_MyBotton[0].img.getHeight() - m_MyBotton[1].img
										.getHeight()) / 2,
						m_MyBotton[1].img.getWidth(),
						m_MyBotton[1].img.getHeight())) {
					// Type-3 slots are refused before the slot-0 check. Both refusals leave the
					// slot unchanged.
					if (igMainCanvas.magicType[i] == 3) {
						igMainGame.gameInfo = "此快捷不可更改！";
						igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
						return;
					}
					if (i == 0) {
						// 回城
						igMainGame.gameInfo = "回城技能为常用技能，不能更改。";
						igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
						return;
					}
					boolean ifkuaijie = false;
					if (igMainCanvas.magicVectors.elementAt(i) != null
							&& igMainCanvas.magicType[i] != -1) {
						// 有技能===技能
						if (igMainCanvas.magicType[i] == 2) {
							// A skill slot can only be overwritten once that skill's cooldown has
							// reached zero.
							if (((Magic) igMainCanvas.magicVectors.elementAt(i)).freetimeCD <= 0) {
								if (!ifkuaijie) {
									if (set_type == 0)// 物品
									{
										igMainCanvas.magicVectors.setElementAt(
												goods, i);
										igMainCanvas.magicType[i] = 1;
									} else {
										igMainCanvas.magicVectors
												.setElementAt(
														igMainCanvas.magic
																[igMainCanvas.index_row][igMainCanvas.index_line],
														i);
										igMainCanvas.magicType[i] = 2;
									}
									igMainGame.gameInfo = "设置成功！";
									igMainCanvas.gamePlaying.gamePopUp
											.toGameUI(55, -1);
									// The slot layout is saved after every successful change.
									igMainGame.writeSkillIcon();
								}
							} else {
								igMainGame.gameInfo = "技能冷却中，设置失败！";
								igMainCanvas.gamePlaying.gamePopUp.toGameUI(
										55, -1);
							}
							return;
							// 有技能===物品
						} else if (igMainCanvas.magicType[i] == 1) {
							// The cooldown checked here is the one for the goods being placed, not
							// for the item already in the slot.
							switch (goods.GoodsSubType) {
							case 1: // 血1
								if (igMainCanvas.gamePlaying.xue_time > 0)
									ifkuaijie = true;
								break;
							case 2: // 法1
								if (igMainCanvas.gamePlaying.fa_time > 0)
									ifkuaijie = true;
								break;
							case 3: // 血法1
								if (igMainCanvas.gamePlaying.xue_fa_time > 0)
									ifkuaijie = true;
								break;
							}
							if (!ifkuaijie) // 判断冷却
							{
								if (set_type == 0)// 物品
								{
									igMainCanvas.magicVectors
											.setElementAt(goods, i);
									igMainCanvas.magicType[i] = 1;
								} else {
									igMainCanvas.magicVectors
											.setElementAt(
													igMainCanvas.magic[igMainCanvas.index_row][igMainCanvas.index_line],
													i);
									igMainCanvas.magicType[i] = 2;
								}
								igMainGame.gameInfo = "设置成功！";
								igMainCanvas.gamePlaying.gamePopUp.toGameUI(
										55, -1);
								igMainGame.writeSkillIcon();
							} else {
								igMainGame.gameInfo = "药品冷却中，设置失败！";
								igMainCanvas.gamePlaying.gamePopUp.toGameUI(
										55, -1);
							}
							return;
						}
						return;
					} else {
						// 没技能
						if (set_type == 0)// 物品
						{
							igMainCanvas.magicVectors.setElementAt(goods, i);
							igMainCanvas.magicType[i] = 1;
						} else if (set_type == 1)// 技能
						{
							igMainCanvas.magicVectors.setElementAt(
									igMainCanvas.magic[igMainCanvas.index_row][igMainCanvas.index_line],
									i);
							igMainCanvas.magicType[i] = 2;
						}
						igMainGame.gameInfo = "设置成功！";
						igMainCanvas.gamePlaying.gamePopUp.toGameUI(
								55, -1);
						igMainGame.writeSkillIcon();
						return;
					}
				}
			}
		}
	}

	/**
	 * 人物属性Canvas
	 * @param g
	 */
	private void drawProp(Graphics g) {
		drawMenuBg(g);
		// Selected tabs use background 6 and label images 7, 9, 11. Unselected tabs use background
		// 5 and labels 8, 10, 12.
		for (int i = 0; i < 3; i++) {
			if (gameSelectIndex == i) {
				g.drawImage(ui_Images[6],
						m_b_X_0 + m_b_W_0 - ui_Images[6].getWidth() - 8,
						m_b_Y_0 + 58 + ui_Images[6].getHeight() * i,
						0);

				g.drawImage(
						ui_Images[i * 2 + 7],
						m_b_X_0 + m_b_W_0 - ui_Images[6].getWidth() - 8 + 11,
						m_b_Y_0
								+ 58
								+ ui_Images[6].getHeight()
								* i
								+ (ui_Images[6].getHeight() - ui_Images[7]
										.getHeight()) / 2, 0);

			} else {
				g.drawImage(ui_Images[5],
						m_b_X_0 + m_b_W_0 - ui_Images[5].getWidth() - 8,
						m_b_Y_0 + 58 + ui_Images[5].getHeight() * i,
						0);

				g.drawImage(
						ui_Images[i * 2 + 8],
						m_b_X_0 + m_b_W_0 - ui_Images[5].getWidth() - 8 + 11,
						m_b_Y_0
								+ 58
								+ ui_Images[5].getHeight()
								* i
								+ (ui_Images[5].getHeight() - ui_Images[8]
										.getHeight()) / 2, 0);
			}
		}
		
		g.setClip(m_b_X_0 + m_b_X_600400, m_b_Y_0 + 20, m_b_W_0, m_b_H_0 - 40);
		// Everything up to the matching translate at the end of this method is shifted by the
		// horizontal offset and scrolled up by pointMove_Y. Both translates must stay paired, or
		// every later draw on this Graphics is displaced.
		g.translate(m_b_X_600400, -pointMove_Y);
		// 华丽分割线Rule
		g.drawImage(ui_Images[0], m_b_X_0 + 166, m_b_Y_0 + 28,
				0);
		g.drawImage(ui_Images[1], m_b_X_0 + 166, m_b_Y_0 + 203,
				0);
		g.drawImage(ui_Images[15], m_b_X_0 + 166, m_b_Y_0 + 323,
				0);

		String info = "";
		// Ten fields are laid out in two columns 172 px apart, one row per fontHeight + 4. For
		// example, i = 5 is column 1, row 2.
		for (int i = 0; i < 10; i++) {
			if (i < 8) {
				g.drawImage(common_text[i], m_b_X_0 + 33 + (i % 2) * 172
						, m_b_Y_0 + 67 + (i / 2) * (fontHeight+4),
						0);
			}

			if (i == 8) {
				g.drawImage(ui_Images[17], m_b_X_0 + 33 + (i % 2) * 172
						, m_b_Y_0 + 67 + (i / 2) * (fontHeight+4),
						0);
			}
			
			// Experience takes slot i + 1 = 10, which is column 0, row 5, so it gets a row of its
			// own. Its bar is 284 wide, spanning both columns, instead of 125.
			if (i == 9) {
				g.setColor(0xA66C46);
				g.fillRoundRect(m_b_X_0
          				+ 35
          				+ common_text[i].getWidth() + (i+1)
          				% 2
          				* 172
          				, m_b_Y_0 + 66 + (i+1)
          				/ 2
          				* (fontHeight+4),
          				284, fontHeight+2, 10, 10);
				
				g.drawImage(common_text[8], m_b_X_0 + 33 + (i+1) % 2 * 172
						, m_b_Y_0 + 67 + (i+1) / 2 * (fontHeight+4),
						0);
			} else {
				g.setColor(0xA66C46);
				g.fillRoundRect(m_b_X_0
						+ 35
						+ common_text[i].getWidth() + i
						% 2
						* 172
						, m_b_Y_0 + 66 + i
						/ 2
						* (fontHeight+4),
						125, fontHeight+2, 10, 10);
			}
			
			g.setColor(0xFFFFFF);
			if (i == 0) {
				info = igMainGame.ogMember.ogmLevel + "";
			} else if (i == 1) {
				info = igMainGame.ogMember.titleNum + "";
			} else if (i == 2) {
				info = igMainGame.ogMember.banggong + "";
			} else if (i == 3) {
				info = igMainGame.ogMember.xiuWei + "";
			} else if (i == 4) {
				info = igMainGame.ogMember.titleName;
			} else if (i == 5) {
				info = igMainGame.ogMember.workName;
			} else if (i == 6) {
				info = igMainGame.ogMember.bangName;
			} else if (i == 7) {
				info = igMainGame.ogMember.ogmUID + "";
			} else if (i == 8) {
				info = igMainGame.ogMember.Spouse;
			} 
			
			if (i == 9) {
				// The float division keeps the fraction before scaling. For example, expMin 30 and
				// expNext 120 give 25%. With expNext 0 the division gives Infinity, or NaN when
				// expMin is also 0, and the int cast turns that into Integer.MAX_VALUE or 0
				// instead of throwing.
				info = igMainGame.ogMember.expMin + "/" + igMainGame.expNext + "——" + (int)((float) igMainGame.ogMember.expMin / igMainGame.expNext * 100f) + "%";
				g.drawString(info,
						m_b_X_0 + 40
					+ common_text[i].getWidth() + (i+1)
					% 2
					* 172
					, m_b_Y_0 + 65 + (i+1)
					/ 2
					* (fontHeight+4), 0);
			} else {
				g.drawString(info,
						m_b_X_0 + 40
					+ common_text[i].getWidth() + i
					% 2
					* 172
					, m_b_Y_0 + 65 + i
					/ 2
					* (fontHeight+4), 0);
			}
		}
		
		for (int i = 0; i < 5; i++) {
			if (i == 4) {
				g.drawImage(ui_Images[14], m_b_X_0 + 33
						+ i % 2 * 172, m_b_Y_0 + 236
						+ i / 2 * (fontHeight+4), 0);
				
				g.drawImage(ui_Images[13], m_b_X_0 + 284, 
						m_b_Y_0 + 236 + i
						/ 2 * (fontHeight+4),
						0);
				
				g.setColor(0xA66C46);
				g.fillRoundRect(m_b_X_0
						+ 35
						+ ui_Images[14].getWidth() + i
						% 2
						* 172
						, m_b_Y_0 + 235 + i
						/ 2
						* (fontHeight+4),
						125, fontHeight+2, 10, 10);
				
				g.setColor(0xFFFFFF);
				g.drawString(new StringBuilder().append(igMainGame.points)
						.toString(), m_b_X_0 + 40
						+ ui_Images[14].getWidth() + i
						% 2
						* 172
						, m_b_Y_0 + 234 + i
						/ 2
						* (fontHeight+4), 0);
				
			} else {
				// The four base stats use labels common_text[9..12]. Slot 4 shows the free points
				// with ui_Images[14] and [13] instead.
				g.drawImage(common_text[i + 9], m_b_X_0 + 33
						+ i % 2 * 172, m_b_Y_0 + 236
						+ i / 2 * (fontHeight+4), 0);
				
				g.setColor(0xA66C46);
				g.fillRoundRect(m_b_X_0 + 35
						+ common_text[i].getWidth() + i
						% 2
						* 172
						, m_b_Y_0 + 235 + i
						/ 2
						* (fontHeight+4),
						125, fontHeight+2, 10, 10);

				g.setColor(0xFFFFFF);
				if (i == 0) {
					info = igMainGame.ogMember.strength + "";
				} else if (i == 1) {
					info = igMainGame.ogMember.intellegence + "";
				} else if (i == 2) {
					info = igMainGame.ogMember.agility + "";
				} else if (i == 3) {
					info = igMainGame.ogMember.stamina + "";
				}

				g.drawString(info, m_b_X_0 + 40
						+ common_text[i].getWidth() + i
						% 2
						* 172
						, m_b_Y_0 + 234 + i
						/ 2
						* (fontHeight+4), 0);
			}
			
		}

		for (int i = 0; i < 10; i++) {
			// Labels come from common_text[13..22], so common_text needs at least 23 entries.
			g.drawImage(common_text[i + 13], m_b_X_0 + 33
					+ i % 2 * 172, m_b_Y_0 + 356
					+ i / 2 * (fontHeight+4), 0);

			g.setColor(0xA66C46);
			g.fillRoundRect(m_b_X_0 + 35
					+ common_text[i + 13].getWidth() + i
					% 2
					* 172
					, m_b_Y_0 + 355 + i
					/ 2
					* (fontHeight+4),
					125, fontHeight+2, 10, 10);

			g.setColor(0xFFFFFF);
			if (i == 0) {
				info = igMainGame.ogMember.meHP + "/"
						+ igMainGame.ogMember.meMaxHP;
			} else if (i == 1) {
				info = igMainGame.ogMember.meMP + "/"
						+ igMainGame.ogMember.meMaxMP;
			} else if (i == 2) {
				info = igMainGame.ogMember.physicalAttack + "";
			} else if (i == 3) {
				info = igMainGame.ogMember.criticalRate + "";
			} else if (i == 4) {
				info = igMainGame.ogMember.magicAttack + "";
			} else if (i == 5) {
				info = igMainGame.ogMember.magicCriticalRate + "";
			} else if (i == 6) {
				info = igMainGame.ogMember.physicalDefense + "";
			} else if (i == 7) {
				info = igMainGame.ogMember.hitRate + "";
			} else if (i == 8) {
				info = igMainGame.ogMember.magicDefense + "";
			} else if (i == 9) {
				info = igMainGame.ogMember.dodge + "";
			}
			g.drawString(info, m_b_X_0 + 40
					+ common_text[i + 13].getWidth() + i
					% 2
					* 172
					, m_b_Y_0 + 354 + i
					/ 2
					* (fontHeight+4), 0);
		}
		g.translate(-m_b_X_600400, pointMove_Y);
	}
	
	/**
	 * 点击顶部标题时切换界面
	 */
	private void pointTopIcon(int point_X, int point_Y) {
		// Only reacts while gamePlaying is the active canvas and the panel is not expanded.
		if (this.igMainCanvas.iCanvas == this.igMainCanvas.gamePlaying && !isWhole) {
			// The hit area is the top bar centred on screen with 87 px trimmed from each side, and
			// it is 40 px tall.
			if (this.igMainCanvas.isCollide(point_X, point_Y,
							(ScreenWidth - this.igMainCanvas.gamePlaying.menu_tiao
									.getWidth()) / 2 + 87, m_b_Y_0,
							this.igMainCanvas.gamePlaying.menu_tiao.getWidth() - 174,
							40.0F)) {
				this.igMainCanvas.gamePlaying.gamePopUp.toGameUI(129,
						-1);
				initShiftDown();
			}
		}
	}
	
	public void initShiftDown() {
		// The bottom bar is reset to one full image height away from its rest offset.
		shiftDown = -this.igMainCanvas.gamePlaying.ui_maindown.getHeight();
		isWhole = false;
		isTopUp = false;
	}
	
	/**
	 * 技能Canvas
	 * @param ui_g
	 */
	private void drawGameSkill(Graphics ui_g) {
		ui_g.setClip(m_b_X_0, m_b_Y_0, m_b_W_0, m_b_H_0);
		ui_g.drawImage(ui_back, m_b_X_0, m_b_Y_0, 0);
		ui_g.drawImage(ui_Images[0], images_layout[0][0],
				images_layout[0][1], 20);
		ui_g.drawImage(ui_Images[4], images_layout[4][0],
				images_layout[4][1], 20);
		// 分割线
		ui_g.drawImage(ui_Images[5], images_layout[5][0],
				images_layout[5][1], 20);
		ui_g.drawImage(ui_Images[8], images_layout[8][0],
				images_layout[8][1], 20);
		
		ui_g.setColor(0xB17F5E);
		
		int bx = images_layout[8][0] + images_layout[8][2] + 4;
		int by = images_layout[8][1];
		ui_g.fillRoundRect(bx, by + (images_layout[8][3] - fontHeight) / 2, 320, fontHeight+4, 10, 10);

		ui_g.setColor(0x4E191C);
		ui_g.drawString(String.valueOf(igMainGame.skillPoint), images_layout[0][0] + images_layout[0][2] + 8, images_layout[0][1] + (images_layout[0][3]-fontHeight)/2, 20);
		// 右侧Tab
		for (int i2 = 0; i2 < 3; i2++) {
			if (e_select_index == i2) {
				this.igMainCanvas.drawClipImage(ui_g, images_layout[7][0], images_layout[7][1] + images_layout[7][3] * i2,
						images_layout[7][2], images_layout[7][3], 0 + images_layout[7][2] * i2, 0, ui_Images[7]);
			} else {
				this.igMainCanvas.drawClipImage(ui_g, images_layout[6][0], images_layout[6][1] + images_layout[6][3] * i2, 
						images_layout[6][2], images_layout[6][3], 0 + images_layout[6][2] * i2, 0, ui_Images[6]);
			}
		}
		
		int interval = -4;
		Image arrow = ui_Images[3];
		// 显示选中技能的学习条件
		String desc = this.igMainCanvas.magic[igMainCanvas.index_row][igMainCanvas.index_line].EquipDescribe;
		// The condition text starts after the "|学习条件" marker: the marker is 5 characters, so
		// learnIdx + 6 also skips the one character after it. A closing "|" must follow, because
		// indexOf returning -1 makes substring throw StringIndexOutOfBoundsException.
		int learnIdx = desc.lastIndexOf("|学习条件");
		if (learnIdx != -1) {
			int endIdx = desc.indexOf("|", learnIdx + 1);
			desc = desc.substring(learnIdx + 6, endIdx);
			
			// The condition is drawn at size 17, and the font field is restored afterwards so
			// later text keeps the normal size.
			ui_g.setFont(Font.getFont(Font.FACE_SYSTEM, 0, 17));
			this.igMainCanvas.drawSpecial(ui_g, desc,
					"$", "@", images_layout[8][0] + images_layout[8][2] + 6, images_layout[8][1] +  (images_layout[8][3] - fontHeight) / 2, 1, 
						images_layout[8][0] + images_layout[8][2] + 6, images_layout[8][1] +  (images_layout[8][3] - fontHeight) / 2
						, 370, fontHeight+4);
			ui_g.setFont(font);
		}

		for (int i2 = 0; i2 < this.igMainCanvas.magic.length; i2++) {
			for (int j = 0; j < this.igMainCanvas.magic[i2].length; j++) {
				// magicQuYU indexes skillBotton, so it must be 0..3.
				MyBottom my_B = skillBotton[this.igMainCanvas.magic[i2][j].magicQuYU];
				Image bg_Image;
				if (this.igMainCanvas.index_line == j && this.igMainCanvas.index_row == i2) {
					bg_Image = ui_Images[2];
				} else {
					bg_Image = ui_Images[1];
				}
				// Interval -4 makes neighbouring cells overlap by 4 px: cell j starts at imgX +
				// (imgWidth - 4) * j. With imgWidth 60, j = 2 starts at imgX + 112.
				this.igMainCanvas.drawClipImage(ui_g, my_B.imgX + (my_B.imgWidth + interval) * j, my_B.imgY, my_B.imgWidth,
						my_B.imgHeight, 0, 0, bg_Image);
				
				Image image = this.igMainCanvas.getSkillIcon(this.igMainCanvas.magic[i2][j].ImgID);

				// The icon is centred with the background's height on both axes, which assumes a
				// square cell image.
				this.igMainCanvas.drawClipImage(ui_g, my_B.imgX + (my_B.imgWidth + interval) * j + (bg_Image.getHeight() - image.getWidth()) / 2,
						my_B.imgY + (bg_Image.getHeight() - image.getHeight()) / 2, image.getWidth(), image.getHeight(), 0, 0, image);

				// 未学习的技能显示为灰色
				if (this.igMainCanvas.magic[i2][j].level == 0) {
					image = Image.toGrayscale(image);
					
					this.igMainCanvas.drawClipImage(ui_g, my_B.imgX + (my_B.imgWidth + interval) * j 
							+ (bg_Image.getHeight() - image.getWidth()) / 2, my_B.imgY + (bg_Image.getHeight() - image.getHeight()) / 2, 
							image.getWidth(), image.getHeight(), 0, 0, image);
				}
				
				int arrowFlag;
				// Only the first cell of regions 1, 2 and 3 gets a lead-in arrow, each with its
				// own transform. Region 0 has none.
				if (this.igMainCanvas.magic[i2][j].magicQuYU == 1 && j == 0) {
					arrowFlag = 0;
					this.igMainCanvas.drawRegion(
							ui_g,
							arrow,
							0,
							0,
							arrow.getWidth(),
							arrow.getHeight(),
							arrowFlag,
							my_B.imgX + (my_B.imgWidth + interval) * j + (my_B.imgWidth - arrow.getWidth()) / 2,
							my_B.imgY + my_B.imgHeight + interval - (arrow.getHeight() + interval) / 2);

				} else if (this.igMainCanvas.magic[i2][j].magicQuYU == 3 && j == 0) {
					arrowFlag = 3;
					this.igMainCanvas.drawRegion(
							ui_g,
							arrow,
							0,
							0,
							arrow.getWidth(),
							arrow.getHeight(),
							arrowFlag,
							my_B.imgX + (my_B.imgWidth + interval) * j + (my_B.imgWidth - arrow.getWidth()) / 2,
							my_B.imgY - (arrow.getHeight() + interval) / 2);

				} else if (this.igMainCanvas.magic[i2][j].magicQuYU == 2 && j == 0) {
					arrowFlag = 7;
					this.igMainCanvas.drawRegion(
							ui_g,
							arrow,
							0,
							0,
							arrow.getWidth(),
							arrow.getHeight(),
							arrowFlag,
							my_B.imgX + (my_B.imgWidth + interval) * j + (interval - arrow.getWidth()) / 2,
							my_B.imgY + (my_B.imgHeight - arrow.getHeight()) / 2);
				}

				// 同一行技能之间的箭头
				if (arrow != null) {
					// A connecting arrow is drawn after every cell except the last one in its row.
					if (j + 1 < this.igMainCanvas.magic[i2].length) {
						arrowFlag = 5;
						this.igMainCanvas.drawRegion(
								ui_g,
								arrow,
								0,
								0,
								arrow.getWidth(),
								arrow.getHeight(),
								arrowFlag,
								my_B.imgX + (j + 1) * (my_B.imgWidth + interval) - (arrow.getWidth() + interval) / 2,
								my_B.imgY + (my_B.imgHeight - arrow.getHeight()) / 2);
					}
				}
			}
		}
		
		// This panel is drawn last with its own clip, so it covers the skill grid.
		if(gameStatus){
			ui_g.setClip(images_layout[9][0], images_layout[9][1], images_layout[9][2], images_layout[9][3]);
			// 界面
			ui_g.drawImage(ui_Images[9], images_layout[9][0], images_layout[9][1], 20);
			// Keyset
			ui_g.drawImage(ui_Images[10], images_layout[9][0] + 22, images_layout[9][1] + 20, 20);
			// 确定
			ui_g.drawImage(ui_Images[11], images_layout[9][0] + images_layout[9][2] - ui_Images[11].getWidth(), images_layout[9][1], 20);
			String cc1 = this.igMainCanvas.magic[igMainCanvas.index_row][igMainCanvas.index_line].EquipName + ":" + this.igMainCanvas.magic[igMainCanvas.index_row][igMainCanvas.index_line].level + "级|"+ this.igMainCanvas.magic[igMainCanvas.index_row][igMainCanvas.index_line].EquipDescribe;
			this.igMainCanvas.cutString4.drawRowText(ui_g, cc1, null, intChu[0][0], intChu[0][1], intChu[0][2]-9, intChu[0][3], false, true, 0);
		}
	}


	
	/**
	 * 技能边框布局
	 */
	public void setSkill_Layout() {
		// This must run after ui_Images and igMainCanvas.magic are loaded, because sizes and
		// positions come from both.
		skillBotton = new MyBottom[4];
		for (int i = 0; i < skillBotton.length; i++) {
			skillBotton[i] = new MyBottom();
		}

		skillBotton[0].imgX = m_b_X_0 + 35;
		skillBotton[0].imgY = m_b_Y_0 + 94;
		skillBotton[0].imgWidth = ui_Images[1].getWidth();
		skillBotton[0].imgHeight = ui_Images[1].getHeight();

		int interval = -4;
		skillBotton[1].imgWidth = skillBotton[0].imgWidth;
		skillBotton[1].imgHeight = skillBotton[0].imgHeight;
		// Region 1 ends above the last cell of row 0: imgX + (len - 1) * (w - 4). With len 4 and w
		// 60 that is imgX + 168. It is raised one cell height less 4 px of overlap.
		skillBotton[1].imgX = skillBotton[0].imgX
				+ igMainCanvas.magic[0].length
				* (skillBotton[1].imgWidth + interval)
				- (skillBotton[1].imgWidth + interval);
		skillBotton[1].imgY = skillBotton[0].imgY - interval
				- skillBotton[1].imgHeight;

		skillBotton[2].imgWidth = skillBotton[0].imgWidth;
		skillBotton[2].imgHeight = skillBotton[0].imgHeight;
		// This offset adds magic[0].length - 4 px, not a cell width. With len 4 it equals region
		// 0's x. It sits 4 px lower than region 0.
		skillBotton[2].imgX = skillBotton[0].imgX
				+ (igMainCanvas.magic[0].length + interval);
		skillBotton[2].imgY = skillBotton[0].imgY - interval;

		skillBotton[3].imgWidth = skillBotton[0].imgWidth;
		skillBotton[3].imgHeight = skillBotton[0].imgHeight;
		skillBotton[3].imgX = skillBotton[0].imgX
				+ igMainCanvas.magic[0].length
				* (skillBotton[1].imgWidth + interval)
				- (skillBotton[1].imgWidth + interval);
		// Region 3 shares region 1's x and sits one cell height lower than region 0, less 4 px of
		// overlap.
		skillBotton[3].imgY = skillBotton[0].imgY + interval
				+ skillBotton[0].imgHeight;
	}

	public void drawFriend(Graphics g) {

		// Nothing is drawn until both the images and the layout are set.
		if (ui_Images != null && images_layout != null) {
			drawMenuBg(g);
			// 画上好友砸蛋
			g.setClip(m_b_X_0, m_b_Y_0, m_b_W_0, m_b_H_0);
			g.drawImage(ui_Images[2], images_layout[2][0], images_layout[2][1],
					20);
			// 画好友菜单按钮
			for (int i = 0; i < 6; i++) {
				if (e_select_index == i) {
					// The highlight image 6 is centered inside the button cell.
					g.setClip(images_layout[0][0] + i % 2
							* (images_layout[0][2] + 3)
							+ (images_layout[0][2] - images_layout[6][2]) / 2,
							images_layout[0][1] + i / 2
									* (images_layout[0][3] + 3)
									+ (images_layout[0][3] - images_layout[6][3])
									/ 2, images_layout[6][2],
							images_layout[6][3]);
					g.drawImage(ui_Images[6],
							images_layout[0][0] + i % 2
									* (images_layout[0][2] + 3)
									+ (images_layout[0][2] - images_layout[6][2])
									/ 2, images_layout[0][1] + i / 2
									* (images_layout[0][3] + 3)
									+ (images_layout[0][3] - images_layout[6][3])
									/ 2, 20);
				} else {
					g.setClip(images_layout[0][0] + i % 2
							* (images_layout[0][2] + 3), images_layout[0][1]
							+ i / 2 * (images_layout[0][3] + 3),
							images_layout[0][2], images_layout[0][3]);
					g.drawImage(ui_Images[0],
							images_layout[0][0] + i % 2
									* (images_layout[0][2] + 3),
							images_layout[0][1] + i / 2
									* (images_layout[0][3] + 3),
							20);
				}
				// Labels sit side by side in ui_Images[1]; label i is cut from x = i * label
				// width.
				igMainCanvas.drawClipImage(g,
						images_layout[0][0] + i % 2
								* (images_layout[0][2] + 3)
								+ (images_layout[0][2] - images_layout[1][2])
								/ 2, images_layout[0][1] + i / 2
								* (images_layout[0][3] + 3)
								+ (images_layout[0][3] - images_layout[1][3])
								/ 2, images_layout[1][2], images_layout[1][3],
						images_layout[1][2] * i, 0.0F, ui_Images[1]);

			}

			// 画好友列表
			g.setClip(m_b_X_0, m_b_Y_0 + 64, 338.0F, 192.0F);
			int item_num = igMainGame.frienderList.size();
			unClip_item_num = item_num - clip_item_num;
			if (item_num <= 0) {
				g.setColor(0x731C02);
				g.drawString("暂无好友", m_b_X_0 + 50, m_b_Y_0 + 150, 0);
			} else {
				igMainCanvas.ac.drawVerticalFrame(g,
						igMainGame.frienderList, igGameMenu);
			}
			drawRelationIcon(g);
			// Drawn last so the popup covers the list and the icons.
			if (gameMenuSubStatus == 1) {
				igMainCanvas.gamePlaying.gamePopUp.drawGameTishi(g, sellOrbuy,
						"确定", "返回", -1);
			}
		}
	}

	public void drawMenuBg(Graphics g) {
		// 窗口
		g.setClip(0.0F, 0.0F, ScreenWidth, ScreenHeight);
		g.drawImage(ui_back, m_b_X_0, m_b_Y_0, 0);

		if (igMainCanvas.gamePlaying.gamePopUp.igGameMenu != 129
				&& igMainCanvas.iCanvas == igMainCanvas.gamePlaying) {
			g.drawImage(igMainCanvas.gamePlaying.menu_tiao,
					(ScreenWidth - igMainCanvas.gamePlaying.menu_tiao
							.getWidth()) / 2, m_b_Y_0 + 6, 20);
		}
	}

	public void drawRelationIcon(Graphics ui_g) {
		ui_g.setClip(m_b_X_0, m_b_Y_0, m_b_W_0, m_b_H_0);

		int sb_Lengh = igMainCanvas.gamePlaying.f_i_Images.length;
		int bg_w = igMainCanvas.gamePlaying.f_s_Images[0].getWidth();
		int bg_h = igMainCanvas.gamePlaying.f_s_Images[0].getHeight();
		igMainCanvas.gamePlaying.f_s_Images[1].getWidth();
		igMainCanvas.gamePlaying.f_s_Images[1].getHeight();
		int interval = -6;
		// Centers six slots that overlap their neighbours by 6 px. For ScreenWidth 800 and bg_w
		// 60, startx = (800 - 54 * 6) / 2 = 238.
		int startx = (ScreenWidth - (bg_w + interval) * 6) / 2;

		// Runs one fewer time than f_i_Images has entries. From slot 3 on, the image index shifts
		// by one (i + i_temp), so entry 3 is never drawn and the last entry stays in range.
		for (int i = 0; i < sb_Lengh - 1; i++) {
			int i_temp = 0;
			if (i > 2) {
				i_temp = 1;
			}
			// The selected slot draws frame 1 of its icon with no background; the other slots draw
			// the background, then frame 0.
			if (f_icon_index == i) {
				ui_g.drawImage(igMainCanvas.gamePlaying.f_i_Images[i + i_temp][1],
						(bg_w - igMainCanvas.gamePlaying.f_i_Images[i][1]
								.getWidth()) / 2 + startx + (bg_w + interval)
								* i,
								m_b_Y_0
								+ m_b_H_0
								- igMainCanvas.gamePlaying.f_s_Images[0]
										.getHeight() - 10
										+ (bg_h - igMainCanvas.gamePlaying.f_i_Images[i][1]
												.getHeight()) / 2,
												20);
			} else {
				ui_g.drawImage(igMainCanvas.gamePlaying.f_s_Images[0],
						(bg_w + interval) * i + startx, m_b_Y_0 + m_b_H_0
						- igMainCanvas.gamePlaying.f_s_Images[0].getHeight() - 10,
						20);
				ui_g.drawImage(igMainCanvas.gamePlaying.f_i_Images[i + i_temp][0],
						(bg_w - igMainCanvas.gamePlaying.f_i_Images[i][0]
								.getWidth()) / 2 + startx + (bg_w + interval)
								* i,
								m_b_Y_0
								+ m_b_H_0
								- igMainCanvas.gamePlaying.f_s_Images[0]
										.getHeight() - 10
										+ (bg_h - igMainCanvas.gamePlaying.f_i_Images[i][0]
												.getHeight()) / 2,
												20);
			}
		}
	}

	public void pointRelationIcon(int x, int y) {
		int sb_Lengh = igMainCanvas.gamePlaying.f_i_Images.length;
		int bg_w = igMainCanvas.gamePlaying.f_s_Images[0].getWidth();
		int bg_h = igMainCanvas.gamePlaying.f_s_Images[0].getHeight();
		igMainCanvas.gamePlaying.f_s_Images[1].getWidth();
		igMainCanvas.gamePlaying.f_s_Images[1].getHeight();
		int interval = -6;
		int startx = (ScreenWidth - (bg_w + interval) * 6) / 2;

		for (int i = 0; i < sb_Lengh - 1; i++) {

			// The hit box is bg_w wide, starting at the icon's left edge. The break keeps only the
			// first hit.
			if (igMainCanvas.isCollide(

					x,
					y,
					(bg_w - igMainCanvas.gamePlaying.f_i_Images[i][0].getWidth())
					/ 2 + startx + (bg_w + interval) * i, m_b_Y_0 + m_b_H_0
					- bg_h - 10, bg_w, bg_h)) {
				f_icon_index = i;
				// Each request is skipped when igGameMenu already holds that page's value, so
				// tapping the current tab sends nothing. Index 4 opens UI 1006 with no command.
				if (f_icon_index == 0&&igGameMenu!=48) {
					igMainGame.mgHasttable.put("caiPaiHang", "0");
					igMainGame.mgHasttable.put("friendType", "0");
					igMainGame.gameSendCmd(34004, true);
				} else if (f_icon_index == 1&&igGameMenu!=47) {
					igMainGame.mgHasttable.put("caiPaiHang", "0");
					igMainGame.mgHasttable.put("friendType", "1");
					igMainGame.gameSendCmd(34004, true);
				} else if (f_icon_index == 2&&igGameMenu!=80) {
					igMainGame.gameSendCmd(33027, true);
				} else if (f_icon_index == 3&&igGameMenu!=106) {
					igMainGame.gameSendCmd(33708, true);
				}else if (f_icon_index == 4) {
					toGameUI(1006, -1);
				}
				break;
			}
		}
	}

    /*** bang hui */
    public void drawBangHui(Graphics ui_g) {
        drawMenuBg(ui_g);

        ui_g.setClip(m_b_X_0, m_b_Y_0, m_b_W_0, m_b_H_0);

        // 背景面板
        ui_g.drawImage(ui_Images[0], images_layout[0][0], images_layout[0][1], Graphics.TOP | Graphics.LEFT);
        ui_g.drawImage(ui_Images[1], images_layout[1][0], images_layout[1][1], Graphics.TOP | Graphics.LEFT);

        ui_g.setColor(0x000000);
        // A value of 0 shows the no-guild text in place of the notice.
        if (igMainGame.ogMember.isColonel == 0) {
            ui_g.drawString("暂无帮会", images_layout[0][0]
                    + (ui_Images[0].getWidth() - font.stringWidth("暂无帮会")) / 2,
                    images_layout[0][1] + (ui_Images[0].getHeight() - font.getHeight()) / 2,
                    0);
        } else {
            if (banghuiInfo != null) {
                // Scroll area is inset 10 from the left and 20 from the top, and is 30 narrower
                // and 35 shorter than the panel image.
                igMainCanvas.drawScrollLine(ui_g, banghuiInfo, images_layout[0][0] + 10, images_layout[0][1] + 20,
                        ui_Images[0].getWidth() - 30,
                        ui_Images[0].getHeight()
                                - 20 - 15,

                        1);
            } else {
                ui_g.drawString("暂无公告", images_layout[0][0]
                        + (ui_Images[0].getWidth() - font.stringWidth("暂无帮会")) / 2,
                        images_layout[0][1] + (ui_Images[0].getHeight() - font.getHeight()) / 2,
                        0);
            }
        }

        // Re-set the panel clip so the bottom image is clipped to the same area whatever the
        // branch above drew.
        ui_g.setClip(m_b_X_0, m_b_Y_0, m_b_W_0, m_b_H_0);
        ui_g.drawImage(ui_Images[56],
                images_layout[0][0]
                        + (ui_Images[0].getWidth() - ui_Images[56].getWidth()) / 2,
                m_b_Y_0 + m_b_H_0 - ui_Images[56].getHeight() - 15,
                0);

        // 6个入口, 3列2行
        int interval_w = 19;
        int interval_h = 54;
        // Screens wider than 480 get wider gaps between the cells.
        if (ScreenWidth > 480) {
            interval_w = 45;
            interval_h = 70;
        }
        int i;
        // i % 3 is the column and i / 3 the row; for i = 4 the cell is column 1, row 1, shifted
        // one cell width plus interval_w right and one cell height plus interval_h down.
        for (i = 0; i < 6; i++) {
            // 选中背景
            if (gameSelectIndex == i) {
                ui_g.drawImage(igMainCanvas.smallBG_select, images_layout[2][0] + i % 3
                        * (images_layout[2][2] + interval_w),
                        images_layout[2][1] + i / 3
                                * (images_layout[2][3] + interval_h),
                        Graphics.TOP | Graphics.LEFT);
            } else {
                ui_g.drawImage(ui_Images[2], images_layout[2][0] + i % 3
                        * (images_layout[2][2] + interval_w),
                        images_layout[2][1] + i / 3
                                * (images_layout[2][3] + interval_h),
                        Graphics.TOP | Graphics.LEFT);
            }

            // Images 3 to 8 go below each cell, 9 greater than its top edge plus cell height;
            // images 9 to 14 go inside it at offset (8, 5). Both ranges are indexed by i.
            ui_g.drawImage(ui_Images[3 + i],
                    images_layout[2][0] + 5
                            + i % 3 * (images_layout[2][2] + interval_w),
                    images_layout[2][1] + images_layout[2][3] + 9
                            + i / 3 * (images_layout[2][3] + interval_h),
                    Graphics.TOP | Graphics.LEFT);

            ui_g.drawImage(ui_Images[9 + i],
                    images_layout[2][0] + 8
                            + i % 3 * (images_layout[2][2] + interval_w),
                    images_layout[2][1] + 5
                            + i / 3 * (images_layout[2][3] + interval_h),
                    Graphics.TOP | Graphics.LEFT);
        }

        // Popups are drawn after the grid so they cover it.
        if (gameMenuSubStatus == 1) {
            // Centred on screen from the layout width and height of image 15, not from the image
            // itself.
            int mini_pianyi_x = (ScreenWidth - images_layout[15][2]) / 2;
            int mini_pianyi_y = (ScreenHeight - images_layout[15][3]) / 2;
            ui_g.drawImage(ui_Images[15], mini_pianyi_x, mini_pianyi_y,
                    Graphics.TOP | Graphics.LEFT);
            // 标题
            ui_g.drawImage(ui_Images[32],
                    (ScreenWidth - images_layout[32][2]) / 2,
                    mini_pianyi_y + 15, Graphics.TOP | Graphics.LEFT);

            // 关闭
            ui_g.drawImage(ui_Images[34], mini_pianyi_x + 194,
                    mini_pianyi_y + 8, Graphics.TOP | Graphics.LEFT);

            igMainCanvas.ac.drawVerticalFrame(ui_g, igMainCanvas.cmdDatas, 47);
        }
        else if (gameMenuSubStatus == 2) {
            int mini_pianyi_x = (ScreenWidth - igMainCanvas.confirmKuang.getWidth()) / 2;
            int mini_pianyi_y = (ScreenHeight - igMainCanvas.confirmKuang.getHeight()) / 2;

            ui_g.drawImage(igMainCanvas.confirmKuang, mini_pianyi_x, mini_pianyi_y,
                    0);

            // 标题
            ui_g.drawImage(ui_Images[16],
                    (ScreenWidth - images_layout[16][2]) / 2,
                    mini_pianyi_y + 15, 0);

            // 关闭
            ui_g.drawImage(ui_Images[34],
                    mini_pianyi_x + igMainCanvas.confirmKuang.getWidth()
                            - ui_Images[34].getWidth(),
                    mini_pianyi_y, 0);

            int temp_x, temp_y;
            temp_x = (igMainCanvas.confirmKuang.getWidth()
                    - ui_Images[17].getWidth() * 2);
            temp_y = 168;

            // 2x2 图块
            ui_g.drawImage(ui_Images[17], mini_pianyi_x + temp_x / 2,
                    mini_pianyi_y + temp_y, 0);

            ui_g.drawImage(ui_Images[18], mini_pianyi_x + temp_x / 2
                    + ui_Images[17].getWidth(),
                    mini_pianyi_y + temp_y, 0);

            ui_g.drawImage(ui_Images[43], mini_pianyi_x + temp_x / 2,
                    mini_pianyi_y + temp_y + ui_Images[17].getHeight(),
                    0);

            ui_g.drawImage(ui_Images[19], mini_pianyi_x + temp_x / 2
                    + ui_Images[17].getWidth(),
                    mini_pianyi_y + temp_y + ui_Images[17].getHeight(),
                    0);

            // Nonzero shows the command list; 0 shows the no-war text.
            if (igMainGame.ogMember.isWar != 0) {
                igMainCanvas.ac.drawVerticalFrame(ui_g, igMainCanvas.cmdDatas, 47);
            } else {

                ui_g.setColor(0x803922);
                ui_g.drawString("没有帮战", ScreenWidth / 2,
                        mini_pianyi_y + 50,
                        Graphics.TOP | Graphics.HCENTER);

            }
        }
        else if (gameMenuSubStatus == 3) {
            int mini_pianyi_x = (ScreenWidth - images_layout[20][2]) / 2;
            int mini_pianyi_y = (ScreenHeight - images_layout[20][3]) / 2;
            ui_g.drawImage(ui_Images[20], mini_pianyi_x, mini_pianyi_y,
                    Graphics.TOP | Graphics.LEFT);

            // 标题
            ui_g.drawImage(ui_Images[21],
                    (ScreenWidth - images_layout[21][2]) / 2,
                    mini_pianyi_y + 15, Graphics.TOP | Graphics.LEFT);

            // 关闭
            ui_g.drawImage(ui_Images[34], mini_pianyi_x + 314,
                    mini_pianyi_y, Graphics.TOP | Graphics.LEFT);

            // 5个按钮, 选中的用另一张图
            for (i = 0; i < 5; i++) {
                // Buttons are spaced one cell width plus 1 apart, starting 15 in from the popup.
                ui_g.drawImage(ui_Images[2], mini_pianyi_x + 15
                        + (images_layout[2][2] + 1) * i, mini_pianyi_y + 45,
                        Graphics.TOP | Graphics.LEFT);

                if (gameSelectIndex1 == i) {
                    if (i == 2) {
                        // gameSelectIndex1 equals i here, so a selected button uses image 22 + 2i
                        // and an unselected one 23 + 2i; for i = 2 that is 26 or 27. Button 2 sits
                        // at offset (7, 8), the rest at (13, 5).
                        ui_g.drawImage(ui_Images[23 - 1 + gameSelectIndex1
                                * 2], mini_pianyi_x + 15
                                + 7 + (images_layout[2][2] + 1) * i,
                                mini_pianyi_y + 45 + 8, Graphics.TOP
                                        | Graphics.LEFT);
                    } else {
                        ui_g.drawImage(ui_Images[23 - 1 + gameSelectIndex1
                                * 2], mini_pianyi_x + 15
                                + 13 + (images_layout[2][2] + 1) * i,
                                mini_pianyi_y + 45 + 5, Graphics.TOP
                                        | Graphics.LEFT);
                    }
                } else {
                    if (i == 2) {
                        ui_g.drawImage(ui_Images[24 - 1 + i * 2], mini_pianyi_x
                                + 15 + 7 + (images_layout[2][2] + 1) * i,
                                mini_pianyi_y + 45 + 8, Graphics.TOP
                                        | Graphics.LEFT);
                    } else {
                        ui_g.drawImage(ui_Images[24 - 1 + i * 2], mini_pianyi_x
                                + 15 + 13 + (images_layout[2][2] + 1) * i,
                                mini_pianyi_y + 45 + 5, Graphics.TOP
                                        | Graphics.LEFT);
                    }
                }
            }
        }
        else if (gameMenuSubStatus == 4) {

            int mini_pianyi_x = (ScreenWidth - ui_Images[35].getWidth()) / 2;
            int mini_pianyi_y = (ScreenHeight - ui_Images[35].getHeight()) / 2;
            ui_g.drawImage(ui_Images[35], mini_pianyi_x, mini_pianyi_y,
                    0);

            // 标题
            ui_g.drawImage(ui_Images[36],
                    (ScreenWidth - ui_Images[36].getWidth()) / 2,
                    mini_pianyi_y + 15, 0);

            // 关闭
            ui_g.drawImage(ui_Images[34], mini_pianyi_x + 305,
                    mini_pianyi_y + 8, 0);

            ui_g.drawImage(ui_Images[38], mini_pianyi_x + 18, mini_pianyi_y + 200,
                    0);
            ui_g.drawImage(ui_Images[37], mini_pianyi_x + 259,
                    mini_pianyi_y + 190, 0);
            ui_g.drawImage(ui_Images[54], mini_pianyi_x + 18
                    + ui_Images[38].getWidth() + 5, mini_pianyi_y + 200,
                    0);

            ui_g.setColor(0x803922);
            ui_g.drawString(igMainCanvas.commonTips, mini_pianyi_x + 18
                    + ui_Images[38].getWidth() + 10, mini_pianyi_y + 197,
                    0);

            igMainCanvas.ac.drawVerticalFrame(ui_g, igMainCanvas.cmdDatas, 47);
        }
        else if (gameMenuSubStatus == 5 || gameMenuSubStatus == 6) {
            // 此状态不绘制弹框
        }
        else if (gameMenuSubStatus >= 7 && gameMenuSubStatus <= 9) {
            // Fixed 358x282 frame; the close button is placed from this width.
            int mini_pianyi_x = (ScreenWidth - 358) / 2;
            int mini_pianyi_y = (ScreenHeight - 282) / 2;

            ui_g.drawImage(igMainCanvas.dikuang_new, mini_pianyi_x, mini_pianyi_y,
                    0);
            // 标题
            ui_g.drawImage(ui_Images[39],
                    (ScreenWidth - ui_Images[39].getWidth()) / 2,
                    mini_pianyi_y + 15, 0);

            // 关闭
            ui_g.drawImage(ui_Images[34], mini_pianyi_x + 358 - 27 - 8,
                    mini_pianyi_y + 8, 0);

            igMainCanvas.ac.drawVerticalFrame(ui_g, igMainCanvas.cmdDatas, 47);

            // States 8 and 9 add a submenu over the command list of state 7.
            if (gameMenuSubStatus == 8 || gameMenuSubStatus == 9) {
                igMainCanvas.ac1.drawSubMenu(ui_g, igMainCanvas.middleStr);
            }

        }
        else if (gameMenuSubStatus == 10 || gameMenuSubStatus == 16) {
            int mini_pianyi_x = (ScreenWidth - 358) / 2;
            int mini_pianyi_y = (ScreenHeight - 282) / 2;
            // Clip to the 358x282 frame so the command list stays inside it.
            ui_g.setClip(mini_pianyi_x, mini_pianyi_y, 358,
                    282);
            ui_g.drawImage(igMainCanvas.dikuang_new, mini_pianyi_x, mini_pianyi_y,
                    0);

            // 标题
            ui_g.drawImage(ui_Images[42],
                    (ScreenWidth - ui_Images[42].getWidth()) / 2,
                    mini_pianyi_y + 15, 0);

            // 关闭
            ui_g.drawImage(ui_Images[34],
                    mini_pianyi_x + 358 - ui_Images[34].getWidth() - 8,
                    mini_pianyi_y + 8, 0);

            igMainCanvas.ac.drawVerticalFrame(ui_g, igMainCanvas.cmdDatas, 47);

            // 上层再叠一个弹框
            if (gameMenuSubStatus == 16) {
                // The frame clip above would cut the overlay popup, so it is cleared first.
                ui_g.setClip(0, 0, ScreenWidth, ScreenHeight);
                mini_pianyi_x = (ScreenWidth - images_layout[15][2]) / 2;
                mini_pianyi_y = (ScreenHeight - images_layout[15][3]) / 2;
                ui_g.drawImage(ui_Images[15], mini_pianyi_x, mini_pianyi_y,
                        Graphics.TOP | Graphics.LEFT);

                // 标题
                ui_g.drawImage(ui_Images[32],
                        (ScreenWidth - images_layout[32][2]) / 2,
                        mini_pianyi_y + 15, Graphics.TOP | Graphics.LEFT);

                // 关闭
                ui_g.drawImage(ui_Images[34], mini_pianyi_x + 194, mini_pianyi_y + 8,
                        Graphics.TOP | Graphics.LEFT);
                igMainCanvas.ac1.drawOtherInfo(ui_g, igMainCanvas.commonV, 47);
            }
        }
        // 重命名
        else if (gameMenuSubStatus == 11) {
            // Full-screen clip, since the clip set at the start only covers the main panel.
            ui_g.setClip(0, 0, ScreenWidth, ScreenHeight);
            int mini_pianyi_x = (ScreenWidth - igMainCanvas.confirmKuang.getWidth()) / 2;
            int mini_pianyi_y = (ScreenHeight - igMainCanvas.confirmKuang.getHeight()) / 2;
            ui_g.drawImage(igMainCanvas.confirmKuang, mini_pianyi_x, mini_pianyi_y,
                    0);

            // 关闭
            ui_g.drawImage(ui_Images[34],
                    mini_pianyi_x + igMainCanvas.confirmKuang.getWidth()
                            - ui_Images[34].getWidth(),
                    mini_pianyi_y, 0);

            // Left offset that centres images 57 and 54 as one row; 54 follows 57 directly and
            // sits 3 higher.
            int mini_pianyi = (igMainCanvas.confirmKuang.getWidth()
                    - ui_Images[54].getWidth() - ui_Images[57].getWidth()) / 2;
            ui_g.drawImage(ui_Images[57], mini_pianyi_x + mini_pianyi,
                    mini_pianyi_y + 65,
                    0);
            ui_g.drawImage(ui_Images[54], mini_pianyi_x + mini_pianyi
                    + ui_Images[57].getWidth(),
                    mini_pianyi_y + 65 - 3,
                    0);

            ui_g.drawImage(ui_Images[58], ScreenWidth / 2, mini_pianyi_y + 222,
                    Graphics.TOP | Graphics.HCENTER);

            ui_g.setColor(0x803922);

            ui_g.drawString("帮会重命名需要消耗:改名卷轴X1", ScreenWidth / 2,
                    mini_pianyi_y + 115,
                    Graphics.TOP | Graphics.HCENTER);

            // Second line goes one font height plus 10 below the first.
            ui_g.drawString("【改名卷轴】可以在【商城】购买", ScreenWidth / 2,
                    mini_pianyi_y + 115 + ui_g.getFont().getHeight() + 10,
                    Graphics.TOP | Graphics.HCENTER);
        }
        else if (gameMenuSubStatus == 12 || gameMenuSubStatus == 13) {
            int mini_pianyi_x = (ScreenWidth - ui_Images[35].getWidth()) / 2;
            int mini_pianyi_y = (ScreenHeight - ui_Images[35].getHeight()) / 2;
            ui_g.drawImage(ui_Images[35], mini_pianyi_x, mini_pianyi_y,
                    0);

            ui_g.setColor(0x000000);
            // 标题
            if (gameMenuSubStatus == 12) {
                ui_g.drawString("参战记录",
                        (ScreenWidth - ui_g.getFont().stringWidth("参战记录")) / 2,
                        mini_pianyi_y + 15, 0);
            } else {
                ui_g.drawImage(ui_Images[55],
                        ScreenWidth / 2, mini_pianyi_y + 15,
                        Graphics.TOP | Graphics.HCENTER);
            }

            // 关闭
            ui_g.drawImage(ui_Images[34], mini_pianyi_x + 305,
                    mini_pianyi_y + 8, 0);

            igMainCanvas.ac.drawVerticalFrame(ui_g, igMainCanvas.cmdDatas, 47);
        }
        // 编辑公告
        else if (gameMenuSubStatus == 14) {
            int mini_pianyi_x = (ScreenWidth - images_layout[15][2]) / 2;
            int mini_pianyi_y = (ScreenHeight - images_layout[15][3]) / 2;
            ui_g.drawImage(ui_Images[15], mini_pianyi_x, mini_pianyi_y,
                    0);

            ui_g.setColor(0x803922);
            // 标题
            ui_g.drawString("编辑公告",
                    (ScreenWidth - fontWidth * 4) / 2,
                    mini_pianyi_y + 15, 0);

            // 关闭
            ui_g.drawImage(ui_Images[34], mini_pianyi_x + 194,
                    mini_pianyi_y + 8, 0);

            ui_g.setColor(0xffffff);
            // White text area with 20 margins on each side, starting 45 below the popup top.
            ui_g.fillRoundRect(mini_pianyi_x + 20, mini_pianyi_y + 45,
                    ui_Images[15].getWidth() - 40, ui_Images[15].getHeight()
                            - 45 - 20 - ui_Images[41].getWidth(),
                    10, 10);

            // The list is drawn only for non-empty tips; commonTips must not be null here.
            if (igMainCanvas.commonTips.length() > 0) {

                igMainCanvas.ac.drawVerticalFrame(ui_g, igMainCanvas.ac.newV,
                        47);
            }

            // Full-screen clip so the bottom buttons are not cut by the panel clip.
            ui_g.setClip(0, 0, ScreenWidth, ScreenHeight);
            // 底部左右按钮
            ui_g.drawImage(ui_Images[40],
                    mini_pianyi_x + 10, mini_pianyi_y + ui_Images[15].getHeight() - 10
                            - ui_Images[40].getHeight(),
                    0);
            ui_g.drawImage(ui_Images[41], mini_pianyi_x
                    + ui_Images[15].getWidth() - 10 - ui_Images[41].getWidth(),
                    mini_pianyi_y + ui_Images[15].getHeight() - 10
                            - ui_Images[40].getHeight(),
                    0);
        }
        else if (gameMenuSubStatus == 15) {
            // Positioned from a fixed 250x230 size; the bottom buttons use the same numbers.
            int mini_pianyi_x = (ScreenWidth - 250) / 2;
            int mini_pianyi_y = (ScreenHeight - 230) / 2;

            ui_g.drawImage(igMainCanvas.confirmKuang, mini_pianyi_x, mini_pianyi_y,
                    0);
            // 标题
            ui_g.drawImage(ui_Images[45],
                    (ScreenWidth - ui_Images[45].getWidth()) / 2,
                    mini_pianyi_y + 15, 0);

            // 关闭
            ui_g.drawImage(ui_Images[34],
                    mini_pianyi_x + igMainCanvas.confirmKuang.getWidth()
                            - ui_Images[34].getWidth(),
                    mini_pianyi_y, 0);

            // 底部左右按钮
            ui_g.drawImage(ui_Images[40], mini_pianyi_x + 10, mini_pianyi_y
                    + 230 - 10 - ui_Images[40].getHeight(),
                    0);
            ui_g.drawImage(ui_Images[41], mini_pianyi_x + 250 - 10
                    - ui_Images[41].getWidth(), mini_pianyi_y + 230 - 10
                    - ui_Images[40].getHeight(), 0);
            if (igMainCanvas.commonTips.length() > 0) {

                igMainCanvas.ac.drawVerticalFrame(ui_g, igMainCanvas.ac.newV,
                        47);
            }
        }
        else if (gameMenuSubStatus == 17) {
            // Wider 450x282 frame than states 7 to 10, with a clip set to it.
            int mini_pianyi_x = (ScreenWidth - 450) / 2;
            int mini_pianyi_y = (ScreenHeight - 282) / 2;
            ui_g.setClip(mini_pianyi_x, mini_pianyi_y, 450,
                    282);
            ui_g.drawImage(igMainCanvas.dikuang_new, mini_pianyi_x, mini_pianyi_y,
                    0);

            // 关闭
            ui_g.drawImage(ui_Images[34],
                    mini_pianyi_x + 450 - ui_Images[34].getWidth() - 8,
                    mini_pianyi_y + 8, 0);

            // Drawn through ac1, unlike the other states, which use ac.
            igMainCanvas.ac1.drawVerticalFrame(ui_g, igMainCanvas.cmdDatas, 47);
        }

        // 确认框, 文字行数只在内容变化时重新计算
        if (igMainCanvas.ifconfirm) {
            // The confirm box is drawn last with a full-screen clip, so it sits above the grid and
            // any sub-status popup.
            ui_g.setClip(0, 0, ScreenWidth, ScreenHeight);

            int mini_pianyi_x = (ScreenWidth - 358) / 2;
            int mini_pianyi_y = (ScreenHeight - 137) / 2;
            ui_g.drawImage(igMainCanvas.confirmKuang, mini_pianyi_x, mini_pianyi_y,
                    0);

            // 底部左右按钮
            ui_g.drawImage(ui_Images[40], mini_pianyi_x + 10,
                    mini_pianyi_y + 137 - 10 - ui_Images[40].getHeight(),
                    0);
            ui_g.drawImage(ui_Images[41], mini_pianyi_x + 358 - 10
                    - ui_Images[41].getWidth(), mini_pianyi_y + 137 - 10
                    - ui_Images[40].getHeight(), 0);

            ui_g.setColor(0x803922);
            // Line count is re-measured only when the confirm text's hash changes, so an unchanged
            // text costs one hashCode per frame instead of a fresh line split.
            if (oldhashcode != igMainCanvas.commonTips.hashCode()) {
                oldhashcode = igMainCanvas.commonTips.hashCode();
                // Measured at width 358 - 20, the same width passed to drawCutString below, so the
                // stored line count matches the wrapping actually drawn.
                oldFont_height = igMainCanvas.ac.addStrbuffer(igMainCanvas.commonTips, 358 - 20).size();
            }
            // Text box height is line count times font height, e.g. 3 lines at fontHeight 20 gives
            // 60.
            igMainCanvas.cutString.drawCutString(ui_g, igMainCanvas.commonTips,
                    mini_pianyi_x + 10,
                    mini_pianyi_y + 10, 358 - 20,
                    oldFont_height * fontHeight, true);
        }
    }
	private void drawMaster(Graphics g){
		drawMenuBg(g);
		g.setClip(m_b_X_0, m_b_Y_0, m_b_W_0, m_b_H_0);
		int tempInt = 0;
		// Screens wider than 480 px get 15 px more vertical spacing between rows.
		if(ScreenWidth>480)tempInt = 15;
		for (int i = 0; i < 4; i++) {
			// The clip is reset on every pass because the i==0 branch narrows it to one sixth of
			// handle_people; without the reset, later row backgrounds would be cut off.
			g.setClip(m_b_X_0, m_b_Y_0, m_b_W_0, m_b_H_0);
			if(gameSelectIndex == i){
				// Backgrounds step by image height+6 while the icons below step by a fixed 65.
				// They line up only when the background is 59 px tall.
				g.drawImage(igMainCanvas.smallBG_select, m_b_X_0+20, m_b_Y_0+25+(igMainCanvas.smallBG_select.getHeight()+6+tempInt)*i, 0);
			}else{
				g.drawImage(igMainCanvas.smallBG_unselect, m_b_X_0+20, m_b_Y_0+25+(igMainCanvas.smallBG_select.getHeight()+6+tempInt)*i, 0);
			}
			if(i==0){
				// Clipping to the first sixth of the strip shows only its first frame.
				g.setClip(m_b_X_0+29,m_b_Y_0+25+(65+tempInt)*i, igMainCanvas.handle_people.getWidth()/6, igMainCanvas.handle_people.getHeight());
				g.drawImage(igMainCanvas.handle_people, m_b_X_0+29, m_b_Y_0+25+(65+tempInt)*i, 0);
			}else if(i==1){
				g.drawImage(ui_Images[3], m_b_X_0+29, m_b_Y_0+25+(65+tempInt)*i, 0);
			}else if(i==2){
				g.drawImage(ui_Images[10], m_b_X_0+29, m_b_Y_0+25+(65+tempInt)*i-7, 0);
			}else if(i==3){
				g.drawImage(ui_Images[0], m_b_X_0+29, m_b_Y_0+25+(65+tempInt)*i-7, 0);
			}
		}
		
		// Index 4 is a fifth button placed in the second column, on the same row as index 3.
		if(gameSelectIndex == 4){
			g.drawImage(igMainCanvas.smallBG_select, m_b_X_0+20+(igMainCanvas.smallBG_select.getWidth()+6+tempInt), m_b_Y_0+25+(igMainCanvas.smallBG_select.getHeight()+6+tempInt)*3, 0);
		}else{
			g.drawImage(igMainCanvas.smallBG_unselect, m_b_X_0+20+(igMainCanvas.smallBG_select.getWidth()+6+tempInt), m_b_Y_0+25+(igMainCanvas.smallBG_select.getHeight()+6+tempInt)*3, 0);
		}
		// Draws the second of six frames in ui_Images[11].
		g.drawRegion(ui_Images[11], ui_Images[11].getWidth()/6, 0, ui_Images[11].getWidth()/6, ui_Images[11].getHeight(), 0, m_b_X_0+20+(igMainCanvas.smallBG_select.getWidth()+6+tempInt)+5, m_b_Y_0+25+(igMainCanvas.smallBG_select.getHeight()+6+tempInt)*3, 0);
		
		if(gameSelectIndex1 == 0){
			g.drawImage(ui_Images[9], m_b_X_0+115, m_b_Y_0+55, 0);
		}else{
			g.drawImage(ui_Images[8], m_b_X_0+115, m_b_Y_0+55, 0);
		}
		g.drawImage(ui_Images[4], m_b_X_0+130, m_b_Y_0+50, 0);
		if(igMainCanvas.gamePlaying.shiFuTX != null){
			g.drawImage(igMainCanvas.gamePlaying.shiFuTX, m_b_X_0+115+10, m_b_Y_0+55+6+6, 0);
		}else{
			g.setColor(0);
			g.drawString("暂无", m_b_X_0+115+20, m_b_Y_0+85, 0, 15);
		}
		
		g.drawImage(ui_Images[1], m_b_X_0+185, m_b_Y_0+81, 0);
		g.drawImage(ui_Images[9], m_b_X_0+179, m_b_Y_0+123, 0);
		g.drawImage(igMainCanvas.gamePlaying.touxiang, m_b_X_0+179+10, m_b_Y_0+123+6, 0);
		g.drawImage(ui_Images[2], m_b_X_0+250, m_b_Y_0+156, 0);
		// The three apprentice slots open at levels 35, 45 and 60. gameSelectIndex1 values 1 to 3
		// select them in order.
		for(int i=0;i<3;i++){
			if(i==0){
				if(igMainGame.ogMember.ogmLevel>=35){
					if(gameSelectIndex1 == 1){
						g.drawImage(ui_Images[9], m_b_X_0+247+ui_Images[7].getWidth()*i, m_b_Y_0+200, 0);
					}else{
						g.drawImage(ui_Images[8], m_b_X_0+247+ui_Images[7].getWidth()*i, m_b_Y_0+200, 0);
					}
					g.drawImage(ui_Images[6], m_b_X_0+247+ui_Images[7].getWidth()*i+15, m_b_Y_0+195, 0);
				}else{ 
					g.drawImage(ui_Images[7], m_b_X_0+247+ui_Images[7].getWidth()*i, m_b_Y_0+195, 0);
				}
			}     
			if(i==1){
				if(igMainGame.ogMember.ogmLevel>=45){
					if(gameSelectIndex1 == 2){
						g.drawImage(ui_Images[9], m_b_X_0+247+ui_Images[7].getWidth()*i, m_b_Y_0+200, 0);
					}else{
						g.drawImage(ui_Images[8], m_b_X_0+247+ui_Images[7].getWidth()*i, m_b_Y_0+200, 0);
					}
					g.drawImage(ui_Images[6], m_b_X_0+247+ui_Images[7].getWidth()*i+15, m_b_Y_0+195, 0);
				}else{ 
					g.drawImage(ui_Images[7], m_b_X_0+247+ui_Images[7].getWidth()*i, m_b_Y_0+195, 0);
				}
			}
			if(i==2){
				if(igMainGame.ogMember.ogmLevel>=60){
					if(gameSelectIndex1 == 3){
						g.drawImage(ui_Images[9], m_b_X_0+247+ui_Images[7].getWidth()*i, m_b_Y_0+200, 0);
					}else{
						g.drawImage(ui_Images[8], m_b_X_0+247+ui_Images[7].getWidth()*i, m_b_Y_0+200, 0);
					}
					g.drawImage(ui_Images[6], m_b_X_0+247+ui_Images[7].getWidth()*i+15, m_b_Y_0+195, 0);
				}else{ 
					g.drawImage(ui_Images[7], m_b_X_0+247+ui_Images[7].getWidth()*i, m_b_Y_0+195, 0);
				}
			}
			
			g.setColor(0xebebeb);
			if(i==0){
				if(igMainGame.ogMember.ogmLevel < 35){
					g.drawString("LV."+35, m_b_X_0+247+ui_Images[7].getWidth()*i+15, m_b_Y_0+195+24,  0, 15);
					g.drawString("开启", m_b_X_0+247+ui_Images[7].getWidth()*i+18, m_b_Y_0+195+18+ICanvas.fontHeight,  0, 15);
				}else{
					g.setColor(0);
					g.drawString("暂无", m_b_X_0+247+ui_Images[7].getWidth()*i+18, m_b_Y_0+195+34, 0, 15);
				}
			}else if(i==1){
				if(igMainGame.ogMember.ogmLevel < 45){
					g.drawString("LV."+45, m_b_X_0+247+ui_Images[7].getWidth()*i+15, m_b_Y_0+195+24,  0, 15);
					g.drawString("开启", m_b_X_0+247+ui_Images[7].getWidth()*i+18, m_b_Y_0+195+18+ICanvas.fontHeight,  0, 15);
				}else{
					g.setColor(0);
					g.drawString("暂无", m_b_X_0+247+ui_Images[7].getWidth()*i+18, m_b_Y_0+195+34, 0, 15);
				}
			}else if(i==2){
				if(igMainGame.ogMember.ogmLevel < 60){
					g.drawString("LV."+60, m_b_X_0+247+ui_Images[7].getWidth()*i+15, m_b_Y_0+195+24,  0, 15);
					g.drawString("开启", m_b_X_0+247+ui_Images[7].getWidth()*i+18, m_b_Y_0+195+18+ICanvas.fontHeight,  0, 15);
				}else{
					g.setColor(0);
					g.drawString("暂无", m_b_X_0+247+ui_Images[7].getWidth()*i+18, m_b_Y_0+195+34, 0, 15);
				}
			}
			
			// Guards against a null array, an array shorter than three and null entries, so a
			// missing avatar leaves the slot empty.
			if(igMainCanvas.gamePlaying.tuDiTX != null && i < igMainCanvas.gamePlaying.tuDiTX.length && igMainCanvas.gamePlaying.tuDiTX[i] != null){
				g.drawImage(igMainCanvas.gamePlaying.tuDiTX[i], m_b_X_0+247+ui_Images[7].getWidth()*i+10, m_b_Y_0+195+6+15, 0);
			}
		}
		g.drawImage(ui_Images[5], m_b_X_0+245, m_b_Y_0+43, 0);
		g.setColor(0xe6d7bd);
		g.drawString( "45级后可收第二个徒弟", m_b_X_0+251, m_b_Y_0+50, 0, 17);
		g.drawString("60级后可收第三个徒弟", m_b_X_0+251, m_b_Y_0+50+ICanvas.fontHeight, 0, 17);
		drawRelationIcon(g);
		// Sub-statuses 1 and 2 show the same confirm popup, with sellOrbuy as its message.
		if(gameMenuSubStatus == 1){ 
			igMainCanvas.gamePlaying.gamePopUp.drawGameTishi(g, sellOrbuy, "确定", "返回", -1);
		}else if(gameMenuSubStatus == 2){
			igMainCanvas.gamePlaying.gamePopUp.drawGameTishi(g, sellOrbuy, "确定", "返回", -1);
		}
	}
	
	
	
	private void drawCouple(Graphics g){
		drawMenuBg(g);
		g.setClip(m_b_X_0, m_b_Y_0, m_b_W_0, m_b_H_0);
		String s = "夫妻功能即将开启，敬请期待！！";
		g.setColor(0x731c02);
		g.drawString(s, m_b_X_0+(m_b_W_0-ICanvas.font.stringWidth(s))/2, m_b_Y_0+(m_b_H_0-ICanvas.fontHeight)/2, 0);
		drawRelationIcon(g);
	}

	private void drawChouRen(Graphics g){
		drawMenuBg(g);
		int tempInt = 0;
		if(ScreenWidth>480)tempInt = 15;
		
		g.setClip(m_b_X_0, m_b_Y_0, m_b_W_0, m_b_H_0);
		g.drawImage(ui_Images[4], m_b_X_0+(m_b_W_0-ui_Images[4].getWidth())/2, m_b_Y_0+18, 0); 
		for (int i = 0; i < 4; i++) {
			if(gameSelectIndex == i){
					g.drawImage(igMainCanvas.smallBG_select, m_b_X_0+20, m_b_Y_0+25+(igMainCanvas.smallBG_select.getHeight()+6+tempInt)*i, 0);
			}else{
				g.drawImage(igMainCanvas.smallBG_unselect, m_b_X_0+20, m_b_Y_0+25+(igMainCanvas.smallBG_select.getHeight()+6+tempInt)*i, 0);
			}
			if(i==0){
				g.drawImage(ui_Images[2], m_b_X_0+29, m_b_Y_0+150-65*2+15, 0);
			}else if(i==1){
				g.drawImage(ui_Images[3], m_b_X_0+29, m_b_Y_0+150-65+tempInt, 0);
			}else if(i==2){
				g.drawImage(ui_Images[1], m_b_X_0+29, m_b_Y_0+25+(65+tempInt)*i-7, 0);
			}else if(i==3){
				g.setClip(m_b_X_0+29, m_b_Y_0+25+(65+tempInt)*i-7, igMainCanvas.handle_people.getWidth()/6, igMainCanvas.handle_people.getHeight());
				// The image is shifted left by five sixths of its width so the narrowed clip shows
				// its last frame. For example, a 600 px strip has 100 px frames and is drawn at
				// x-500, so pixels 500 to 599 show.
				g.drawImage(igMainCanvas.handle_people, m_b_X_0+29-igMainCanvas.handle_people.getWidth()*5/6, m_b_Y_0+25+(65+tempInt)*i-7, 0);
			}
		}
		if(gameMenuSubStatus == 0 || gameMenuSubStatus == 2){
			// An empty list shows a placeholder centred on four character widths.
			if(igMainGame.chouren.size() == 0){
				g.setClip(m_b_X_0, m_b_Y_0, m_b_W_0, m_b_H_0);
				g.setColor(0x731c02);
				g.drawString("暂无仇人", m_b_X_0+(m_b_W_0-ICanvas.fontWidth*4)/2, m_b_Y_0+(m_b_H_0-ICanvas.fontHeight)/2, 0);
			}else{
				igMainCanvas.ac.drawVerticalFrame(g, igMainGame.chouren , 106);
			}
			if(gameMenuSubStatus == 2){
				igMainCanvas.gamePlaying.gamemiss.drawDankBk();
				// The overlay covers the whole screen, so the clip is widened past the menu box.
				g.setClip(0.0F, 0.0F,ScreenWidth,ScreenHeight);
				g.drawImage(k_roubo, ScreenWidth>>1, ScreenHeight>>1, 3);
				// Subtraction binds tighter than >>, so this is (ScreenWidth - frame width)/2, the
				// frame's left edge.
				g.drawImage(roubo, (ScreenWidth-k_roubo.getWidth()>>1)+20, ((ScreenHeight-roubo.getHeight()>>1))+5, 0);
				g.drawImage(miji, (ScreenWidth-k_roubo.getWidth()>>1)+roubo.getWidth()+50, ((ScreenHeight-roubo.getHeight()>>1))+5, 0);
			}
		}else if(gameMenuSubStatus == 1){
			g.setColor(0);
			g.drawString("法宝列表", ScreenWidth-ICanvas.font.stringWidth("法宝列表")>>1, (ScreenHeight-ui_back.getHeight()>>1)+30, 1|16);
			igMainCanvas.ac1.drawGrid(g, igMainCanvas.myFaBao, g_s_points_02, g_s_points_03); 
		}
		drawRelationIcon(g);
	}
	  private void drawSearch(Graphics g){
			drawMenuBg(g);  
			g.setClip(m_b_X_0, m_b_Y_0, m_b_W_0, m_b_H_0);
			g.drawImage(ui_Images[0], images_layout[0][0], images_layout[0][1], 20);
			int j_h = 36;
			if(gameMenuSubStatus == 0){
				g.setColor(0x803922);
				for(int i=0;i<3;i++){
					// Rows step by the box height images_layout[1][3] plus 36. With a 40 px box,
					// rows start at y, y+76 and y+152.
					g.drawImage(ui_Images[1], images_layout[1][0], images_layout[1][1]+(images_layout[1][3]+j_h)*i, 20);
					// The icon is centred vertically inside the box using the difference of the
					// two heights.
					g.drawImage(ui_Images[2], images_layout[2][0], images_layout[2][1]+(images_layout[1][3]+j_h)*i+(images_layout[1][3]-images_layout[2][3])/2, 20);
					// Labels are right-aligned 14 px left of the box.
					g.drawString(search_String[i],  images_layout[1][0]-14-ICanvas.font.stringWidth(search_String[i]), images_layout[1][1]+(images_layout[1][3]+j_h)*i+(images_layout[1][3]-ICanvas.fontHeight)/2, 
							20);
				}
			}else if(gameMenuSubStatus == 1){
				// Six cells in two columns: i%2 picks the column and i/2 the row, so i=3 is column
				// 1, row 1.
				for(int i=0;i<6;i++){
					if(e_select_index == i){
						g.drawImage(igMainCanvas.smallBG_select , m_b_X_0+m_b_W_0-15-igMainCanvas.smallBG_unselect.getWidth()*2+i%2*igMainCanvas.smallBG_select.getWidth(), m_b_Y_0+70+i/2*igMainCanvas.smallBG_select.getHeight(), 0);
					}else{
						g.drawImage(igMainCanvas.smallBG_unselect , m_b_X_0+m_b_W_0-15-igMainCanvas.smallBG_unselect.getWidth()*2+i%2*igMainCanvas.smallBG_select.getWidth(), m_b_Y_0+70+i/2*igMainCanvas.smallBG_select.getHeight(), 0);
					}
					if(i == 0){
						// Cells 0 to 3 each draw frame i of the six-frame strip ui_Images[4].
						g.drawRegion(ui_Images[4], ui_Images[4].getWidth()*i/6, 0, ui_Images[4].getWidth()/6, ui_Images[4].getHeight(), 0, m_b_X_0+m_b_W_0-15+10-igMainCanvas.smallBG_unselect.getWidth()*2+i%2*igMainCanvas.smallBG_select.getWidth(), m_b_Y_0+70+i/2*igMainCanvas.smallBG_select.getHeight(),0);
					}else if(i == 1){
						g.drawRegion(ui_Images[4], ui_Images[4].getWidth()*i/6, 0, ui_Images[4].getWidth()/6, ui_Images[4].getHeight(), 0, m_b_X_0+m_b_W_0-15+10-igMainCanvas.smallBG_unselect.getWidth()*2+i%2*igMainCanvas.smallBG_select.getWidth(), m_b_Y_0+70+i/2*igMainCanvas.smallBG_select.getHeight(),0);
					}else if(i == 2){
						g.drawRegion(ui_Images[4], ui_Images[4].getWidth()*i/6, 0, ui_Images[4].getWidth()/6, ui_Images[4].getHeight(), 0, m_b_X_0+m_b_W_0-15+10-igMainCanvas.smallBG_unselect.getWidth()*2+i%2*igMainCanvas.smallBG_select.getWidth(), m_b_Y_0+70+i/2*igMainCanvas.smallBG_select.getHeight(),0);
					}else if(i == 3){
						g.drawRegion(ui_Images[4], ui_Images[4].getWidth()*i/6, 0, ui_Images[4].getWidth()/6, ui_Images[4].getHeight(), 0, m_b_X_0+m_b_W_0-15+10-igMainCanvas.smallBG_unselect.getWidth()*2+i%2*igMainCanvas.smallBG_select.getWidth(), m_b_Y_0+70+i/2*igMainCanvas.smallBG_select.getHeight(),0);
					}else if(i == 4)g.drawImage(ui_Images[11], m_b_X_0+m_b_W_0-15+10-igMainCanvas.smallBG_unselect.getWidth()*2+i%2*igMainCanvas.smallBG_select.getWidth(), m_b_Y_0+70+i/2*igMainCanvas.smallBG_select.getHeight(), 0);
					else if(i == 5)g.drawImage(ui_Images[12], m_b_X_0+m_b_W_0-15+10-igMainCanvas.smallBG_unselect.getWidth()*2+i%2*igMainCanvas.smallBG_select.getWidth(), m_b_Y_0+70+i/2*igMainCanvas.smallBG_select.getHeight(), 0);
				}
				// With no users online, a placeholder replaces the list.
				if(igMainGame.onlineUserList.size()<=0){
					g.setColor(0x731c02);
					g.drawString("暂无好友", m_b_X_0+50, m_b_Y_0+150, 0);
				}else{
					igMainCanvas.ac.drawVerticalFrame(g, igMainGame.onlineUserList, igGameMenu);
				}
			}
			drawRelationIcon(g);
	  }

	@Override
	public void igInit() {}
	
	/**
	 * Acts on the friend at the index from igMainCanvas.ac. With an empty friend list it only
	 * shows a popup.
	 */
	private void doFriendAction(int e_select_index) {
		if (igMainGame.frienderList.size() > 0) {
			OMember f_Member = (OMember) igMainGame.frienderList
					.elementAt(igMainCanvas.ac.getIndex());
			switch (e_select_index) {
			case 0: // private chat
				String playerName = f_Member.ogmName;
				int playerID = f_Member.ogmUID;
				igMainCanvas.gameWorld.inputChat((byte) -2, playerID,
						playerName);
				break;
			case 1:
				// Request keys are put into mgHasttable before gameSendCmd in every branch, so
				// they are present when it runs.
				igMainGame.mgHasttable.put("playerID",
						new StringBuilder(String.valueOf(f_Member.ogmUID))
								.toString());
				igMainCanvas.playerMember = f_Member;
				igMainCanvas.playerMember.ogmUID = f_Member.ogmUID;
				igMainGame.gameSendCmd(33308, true);
				break;
			case 2:
				igMainCanvas.playerMember = f_Member;
				igMainGame.mgHasttable.put("playerName", igMainCanvas.playerMember.ogmName);
				igMainGame.mgHasttable.put("playerID", new StringBuilder(String
						.valueOf(igMainCanvas.playerMember.ogmUID)).toString());
				igMainGame.mgHasttable.put("bagType", "0");
				igMainGame.mgHasttable.put("operation", "2");
				igMainGame.gameSendCmd(34032, true);
				break;
			case 3: // send an invitation
				int playerID_mission = f_Member.ogmUID;
				igMainGame.mgHasttable.put("playerID", new StringBuilder(String
						.valueOf(playerID_mission)).toString());
				igMainGame.gameSendCmd(33054, false);
				igMainGame.gameInfo = "\u9080\u8bf7\u5df2\u53d1\u9001\uff01";
				igMainCanvas.gamePlaying.gamePopUp
						.toGameUI(55, -1);
				break;
			case 4: // visit the friend's home
				// Visiting is refused while toMap is 17, from both the world and a home.
				if (igMainGame.toMap != 17){
					igMainCanvas.gameHome.playerLandID = f_Member.ogmUID;
					igMainCanvas.gameHome.playerName = f_Member.ogmName;
					// The sex byte is stored as its int value in decimal text.
					igMainGame.mgHasttable.put("sex", "" + (int) f_Member.ogmSex);
					
					// Only when the current canvas is gamePlaying. This break leaves the whole
					// case 4, so the room switch below runs only when the player is already inside
					// a home canvas.
					if(igMainCanvas.iCanvas == igMainCanvas.gamePlaying){
						// The visit from the open world is allowed only when mapType is -1;
						// otherwise a popup is shown and the canvas does not change.
						if(igMainGame.mapType == -1) {
							igMainCanvas.iCanvas.igClear();
							igMainCanvas.iCanvas = igMainCanvas.gameHome;
							
							igMainCanvas.gameHome.playerLandID = igMainCanvas.gameHome.playerLandID;
							igMainCanvas.gameHome.roomType = 1;
							
							backGameUI();
							igMainGame.gameSendCmd(34074, true);
						}else{
							igMainGame.gameInfo = "\u8be5\u5730\u56fe\u4e0d\u80fd\u62dc\u8bbf\u73a9\u5bb6\u3002";
							igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
						}
						break;
					}
					
					// Already inside a home: the target room comes from the static
					// GameHome.igGameStatus. An unlisted status still runs clear() but opens no
					// room and sends nothing.
					igMainCanvas.gameHome.clear();    
					
					switch (GameHome.igGameStatus) {
					case 65: // fish pond
						igMainCanvas.gameHome.homeName = igMainCanvas.gameHome.playerName + "\u7684\u9c7c\u5858";
						// Each room case follows one order: clear the old nowCanvas, build and
						// igInit the new room, make it nowCanvas, then backGameUI and the command.
						// Clearing after the swap would clear the new room instead.
						igMainCanvas.gameHome.clearHome(igMainCanvas.gameHome.nowCanvas);
						igMainCanvas.gameYutang = new GameYutang(igMainCanvas,
								igMainGame);
						igMainCanvas.gameYutang.igInit();
						igMainCanvas.gameHome.nowCanvas = igMainCanvas.gameYutang;
						backGameUI();
						igMainGame.gameSendCmd(34079, true);
						break;
					case 66: // living room
						igMainCanvas.gameHome.roomType = 1;
						igMainCanvas.gameHome.homeName = igMainCanvas.gameHome.playerName + "\u7684\u5ba2\u5385";
						igMainCanvas.gameHome.clearHome(igMainCanvas.gameHome.nowCanvas);
						igMainCanvas.gameKeting = new GameKeting(igMainCanvas,
								igMainGame);
						igMainCanvas.gameKeting.igInit();
						igMainCanvas.gameHome.nowCanvas = igMainCanvas.gameKeting;
						backGameUI();
						igMainGame.gameSendCmd(34074, true);
						break;
					case 67: // farm
						igMainCanvas.gameHome.homeName = igMainCanvas.gameHome.playerName + "\u7684\u519c\u573a";
						igMainCanvas.gameHome.clearHome(igMainCanvas.gameHome.nowCanvas);
						igMainCanvas.gameNongchang = new GameNongchang(
								igMainCanvas, igMainGame);
						igMainCanvas.gameNongchang.igInit();
						igMainCanvas.gameHome.nowCanvas = igMainCanvas.gameNongchang;
						backGameUI();
						igMainGame.gameSendCmd(34075, true);
						break;
					// Kitchen, alchemy and forging rooms all use GameDining and differ only in
					// roomType (2, 5, 6) and the name suffix. The fish pond and farm cases leave
					// roomType at whatever it was.
					case 69: // kitchen
						igMainCanvas.gameHome.roomType = 2;
						igMainCanvas.gameHome.homeName = igMainCanvas.gameHome.playerName + "\u7684\u53a8\u623f";
						igMainCanvas.gameHome.clearHome(igMainCanvas.gameHome.nowCanvas);
						igMainCanvas.gameDining = new GameDining(igMainCanvas,
								igMainGame);
						igMainCanvas.gameDining.igInit();
						igMainCanvas.gameHome.nowCanvas = igMainCanvas.gameDining;
						backGameUI();
						igMainGame.gameSendCmd(34074, true);
						break;
					case 99: // alchemy room
						igMainCanvas.gameHome.roomType = 5;
						igMainCanvas.gameHome.homeName = igMainCanvas.gameHome.playerName + "\u7684\u70bc\u4e39\u623f";
						igMainCanvas.gameHome.clearHome(igMainCanvas.gameHome.nowCanvas);
						igMainCanvas.gameDining = new GameDining(igMainCanvas,
								igMainGame);
						igMainCanvas.gameDining.igInit();
						igMainCanvas.gameHome.nowCanvas = igMainCanvas.gameDining;
						backGameUI();
						igMainGame.gameSendCmd(34074, true);
						break;
					case 101: // forging room
						igMainCanvas.gameHome.roomType = 6;
						igMainCanvas.gameHome.homeName = igMainCanvas.gameHome.playerName + "\u7684\u70bc\u5668\u623f";
						igMainCanvas.gameHome.clearHome(igMainCanvas.gameHome.nowCanvas);
						igMainCanvas.gameDining = new GameDining(igMainCanvas,
								igMainGame);
						igMainCanvas.gameDining.igInit();
						igMainCanvas.gameHome.nowCanvas = igMainCanvas.gameDining;
						backGameUI();
						igMainGame.gameSendCmd(34074, true);
						break;
					default:
						break;
					}

				} else {
					igMainGame.gameInfo = "\u8be5\u5730\u56fe\u4e0d\u80fd\u62dc\u8bbf\u73a9\u5bb6\u3002";
					igMainCanvas.gamePlaying.gamePopUp
							.toGameUI(55, -1);
				}

				break;
			case 5: // ask before removing the friend
				// Nothing is removed here; only the sub status and the confirmation text in
				// sellOrbuy are set.
				gameMenuSubStatus = 1;
				sellOrbuy = "\u786e\u5b9a\u5220\u9664" + f_Member.ogmName + "\uff1f";
				break;
			default:
				break;
			}

		} else {
			igMainGame.gameInfo = "\u4f60\u8fd8\u6ca1\u6709\u597d\u53cb,\u4e0d\u80fd\u8fdb\u884c\u6b64\u64cd\u4f5c!";
			igMainCanvas.gamePlaying.gamePopUp
					.toGameUI(55, -1);
		}
	}
	
	/**
	 * Besides the new state, the common tip is emptied and ifconfirm reset, so no earlier
	 * confirmation stays pending.
	 */
	public void gotoGameStatus(int gameSubStatus, int select1, int select2) {
		
		this.gameMenuSubStatus = gameSubStatus;
		this.gameSelectIndex = select1;
		this.gameSelectIndex1 = select2;
		igMainCanvas.commonTips = "";
		igMainCanvas.ifconfirm = false;
	}
	
	public void doMaster(int type) {
		String name = "";
		int id = 0;
		
		// Early exit only when both lists are empty; each case below still checks the list it
		// reads.
		if ( igMainGame.student.size() == 0 && 
			 igMainGame.master.size() == 0){
			igMainGame.gameInfo = "\u6682\u65e0\u5e08\u5f92\uff0c\u64cd\u4f5c\u5931\u8d25\uff01";
			igMainCanvas.gamePlaying.gamePopUp
				.toGameUI(55, -1);
			return;
		}
		switch (type){
			case 0:
				// Selection layout: 0 is the master, 1..3 map to student index gameSelectIndex1 -
				// 1. For example, gameSelectIndex1 = 2 reads student.elementAt(1).
				if (gameSelectIndex1 == 0) {	// index 0 is the master
					if (igMainGame.master.size() == 0) {
						igMainGame.gameInfo = "\u6682\u65e0\u5e08\u5085\uff0c\u64cd\u4f5c\u5931\u8d25\uff01";
						igMainCanvas.gamePlaying.gamePopUp
								.toGameUI(55, -1);
						return;
					} else {
						id = ((Member) igMainGame.master.elementAt(gameSelectIndex1)).ogmUID;
						name = ((Member) igMainGame.master
								.elementAt(gameSelectIndex1)).ogmName;
					}

				} else if (gameSelectIndex1 > 0 && gameSelectIndex1 < 4) { // indices 1..3 are students

					if (igMainGame.student.size() == 0) {
						igMainGame.gameInfo = "\u6682\u65e0\u5f92\u5f1f\uff0c\u64cd\u4f5c\u5931\u8d25\uff01";
						igMainCanvas.gamePlaying.gamePopUp
								.toGameUI(55, -1);
						return;
					} else if (gameSelectIndex1 - 1 >= igMainGame.student
							.size()) {
						igMainGame.gameInfo = "\u8bf7\u9009\u62e9\u5f92\u5f1f\uff0c\u8fdb\u884c\u64cd\u4f5c\uff01";
						igMainCanvas.gamePlaying.gamePopUp
								.toGameUI(55, -1);
						return;
					} else {
						id = ((Member) igMainGame.student
								.elementAt(gameSelectIndex1 - 1)).ogmUID;
						name = ((Member) igMainGame.student
								.elementAt(gameSelectIndex1 - 1)).ogmName;
					}

				}
				igMainCanvas.gameWorld.inputChat((byte) -2, id, name);
				break;
				
			case 1:
				if (igMainGame.master.size() == 0) {
					igMainGame.gameInfo = "\u6682\u65e0\u5e08\u5085\uff0c\u64cd\u4f5c\u5931\u8d25\uff01";
					igMainCanvas.gamePlaying.gamePopUp
							.toGameUI(55, -1);
					return;
				}else{
					// Only master.elementAt(0) is used, whatever gameSelectIndex1 holds. Sub
					// status 1 marks a master prompt, and 2 (case 2) a student prompt.
					sellOrbuy = "\u662f\u5426\u548c" + ((Member) igMainGame.master
					.elementAt(0)).ogmName + "\u89e3\u9664\u5e08\u5f92\u5173\u7cfb\uff1f";
					gameMenuSubStatus = 1;
				}
				
				break;
				
			case 2:
				if (igMainGame.student.size() == 0) {
					igMainGame.gameInfo = "\u6682\u65e0\u5f92\u5f1f\uff0c\u64cd\u4f5c\u5931\u8d25\uff01";
					igMainCanvas.gamePlaying.gamePopUp
							.toGameUI(55, -1);
					return;
				}else {
					if (gameSelectIndex1 > 0 && gameSelectIndex1 < 4) {
						if (gameSelectIndex1 - 1 >= igMainGame.student.size()) {
							igMainGame.gameInfo = "\u8bf7\u9009\u62e9\u5f92\u5f1f\uff0c\u8fdb\u884c\u64cd\u4f5c\uff01";
							igMainCanvas.gamePlaying.gamePopUp
									.toGameUI(55, -1);
							return;
						} else {
							sellOrbuy = "\u662f\u5426\u548c" + ((Member) igMainGame.student
									.elementAt(gameSelectIndex1 - 1)).ogmName
									+ "\u89e3\u9664\u5e08\u5f92\u5173\u7cfb\uff1f";
							gameMenuSubStatus = 2;
						}
						
					}else{
						igMainGame.gameInfo = "\u8bf7\u9009\u62e9\u5f92\u5f1f\uff0c\u8fdb\u884c\u64cd\u4f5c\uff01";
						igMainCanvas.gamePlaying.gamePopUp
								.toGameUI(55, -1);
						return;
					}
				}
				break;
				
			case 3:
				// This action only shows a popup and returns.
				igMainGame.gameInfo = "\u529f\u80fd\u6682\u672a\u5f00\u653e\uff0c\u656c\u8bf7\u671f\u5f85\uff01";
				igMainCanvas.gamePlaying.gamePopUp
						.toGameUI(55, -1);
				return;
				
			case 4:
				Member m = null;
				if (gameSelectIndex1 == 0) {	// index 0 is the master
					if (igMainGame.master.size() == 0) {
						igMainGame.gameInfo = "\u6682\u65e0\u5e08\u5085\uff0c\u64cd\u4f5c\u5931\u8d25\uff01";
						igMainCanvas.gamePlaying.gamePopUp
								.toGameUI(55, -1);
						return;
					} else {
						id = ((Member) igMainGame.master.elementAt(gameSelectIndex1)).ogmUID;
						name = ((Member) igMainGame.master
								.elementAt(gameSelectIndex1)).ogmName;
						m = (Member)igMainGame.master.elementAt(gameSelectIndex1);
					}

				} else if (gameSelectIndex1 > 0 && gameSelectIndex1 < 4) { // indices 1..3 are students

					if (igMainGame.student.size() == 0) {
						igMainGame.gameInfo = "\u6682\u65e0\u5f92\u5f1f\uff0c\u64cd\u4f5c\u5931\u8d25\uff01";
						igMainCanvas.gamePlaying.gamePopUp
								.toGameUI(55, -1);
						return;
					} else if (gameSelectIndex1 - 1 >= igMainGame.student
							.size()) {
						igMainGame.gameInfo = "\u8bf7\u9009\u62e9\u5f92\u5f1f\uff0c\u8fdb\u884c\u64cd\u4f5c\uff01";
						igMainCanvas.gamePlaying.gamePopUp
								.toGameUI(55, -1);
						return;
					} else {
						id = ((Member) igMainGame.student
								.elementAt(gameSelectIndex1 - 1)).ogmUID;
						name = ((Member) igMainGame.student
								.elementAt(gameSelectIndex1 - 1)).ogmName;
						m = (Member)igMainGame.student.elementAt(gameSelectIndex1 - 1);
					}

				}
				igMainGame.mgHasttable.put("playerID", new StringBuilder(String
					.valueOf(id)).toString());
				// playerMember is set together with playerID before the command.
				igMainCanvas.playerMember = m;
				igMainGame.gameSendCmd(33308, true);
				break;
		}
		
	}
	
	
	public void doChouRenAction(int action){
		switch (action){
			case 0:
				// An index below 0 means no row is selected. Every action then shows the same
				// popup and sends nothing.
				if(igMainCanvas.ac.getIndex() >= 0){
					// Only the sub status changes; no command is sent for this action.
					gameMenuSubStatus = 2;
				}else{
					igMainGame.gameInfo = "\u672a\u9009\u4e2d\u8981\u9501\u5b9a\u7684\u5bf9\u8c61";
					igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
				}
				break;
			case 1:
				if(igMainCanvas.ac.getIndex() >= 0){
					igMainGame.mgHasttable.put("fightType", "0");
					igMainGame.mgHasttable.put("playerID", new StringBuilder(String.valueOf(((Member)igMainGame.chouren.elementAt(igMainCanvas.ac.getIndex())).ogmUID)).toString());
					igMainGame.gameSendCmd(33901, true);
				}else{
					igMainGame.gameInfo = "\u672a\u9009\u4e2d\u8981\u9501\u5b9a\u7684\u5bf9\u8c61";
					igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
				}
				break;
			case 2:
				if(igMainCanvas.ac.getIndex() >= 0){
					igMainGame.mgHasttable.put("playerID", new StringBuilder(String.valueOf(((Member)igMainGame.chouren.elementAt(igMainCanvas.ac.getIndex())).ogmUID)).toString());
					igMainGame.gameSendCmd(33709, true);
				}else{
					igMainGame.gameInfo = "\u672a\u9009\u4e2d\u8981\u9501\u5b9a\u7684\u5bf9\u8c61";
					igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
				}
				break;
			case 3:
				if(igMainCanvas.ac.getIndex() >= 0){
					igMainGame.mgHasttable.put("playerID", new StringBuilder(String.valueOf(((Member)igMainGame.chouren.elementAt(igMainCanvas.ac.getIndex())).ogmUID)).toString());
					// The playerID is read before removeElementAt, because removal shifts later
					// entries down and the same index would then name another player. The local
					// entry and the popup come before the command is sent.
					igMainGame.chouren.removeElementAt(igMainCanvas.ac.getIndex());
					igMainGame.gameInfo = "\u5220\u9664\u6210\u529f\uff01\uff01\uff01";
					igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
					igMainGame.gameSendCmd(33710, false);
				}else{
					igMainGame.gameInfo = "\u672a\u9009\u4e2d\u8981\u9501\u5b9a\u7684\u5bf9\u8c61";
					igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
				}
				break;
		}
	}

	// 执行帮会菜单中第 index 项对应的操作
	public void doBangHuiAction(int index)
	{
		// This local y hides the field y, so the field is not changed by this method.
		int k;
		int y;
		switch (index)
		{
		case 0:
			// The box is centred on the screen: with ScreenWidth 800 and a layout width of 450, k
			// is 175. The list inside it starts 19 to the right and 53 down.
			k = (ScreenWidth - images_layout[15][2]) / 2;
			y = (ScreenHeight - images_layout[15][3]) / 2;
			igMainCanvas.ac.init(k + 19, y + 53, 200, 213, 47);
			igMainGame.gameSendCmd(33207, true);
			break;
		case 1:
			igMainCanvas.confirmKuang = Image.resizeImage(
					igMainCanvas.dikuangimg, 358.0F, ui_Images[15].getHeight());
			k = (ScreenWidth - igMainCanvas.confirmKuang.getWidth()) / 2;
			y = (ScreenHeight - igMainCanvas.confirmKuang.getHeight()) / 2;
			// The list is the box width less 19 on each side, and 213 less two ui_Images[17]
			// heights tall.
			igMainCanvas.ac.init(k + 19, y + 53,
					igMainCanvas.confirmKuang.getWidth() - 38,
					213 - ui_Images[17].getHeight() * 2, 47);
			// playerID is set to "-1" in mgHasttable before this send.
			igMainGame.mgHasttable.put("playerID", "-1");
			igMainGame.gameSendCmd(33228, true);
			break;
		case 2:
			gotoGameStatus(3, 2, 0);
			break;
		case 3:
			k = (ScreenWidth - ui_Images[35].getWidth()) / 2;
			y = (ScreenHeight - ui_Images[35].getHeight()) / 2;
			igMainCanvas.ac.init(k + 13, y + 43, 320, 150, 47);
			igMainGame.gameSendCmd(33231, true);
			break;
		case 4:
			igMainCanvas.dikuang_new = Image.resizeImage(
					igMainCanvas.dikuangimg, 450.0F, 282.0F);
			// With ScreenWidth 800, k = (800 - 450) / 2 = 175. The 225-high list starts 43 below
			// the top of the 282-high box, leaving 14 at the bottom.
			k = (ScreenWidth - 450) / 2;
			y = (ScreenHeight - 282) / 2;
			igMainCanvas.ac1.init(k, y + 43, 450, 225, 47);
			igMainGame.gameSendCmd(33210, true);
			break;
		case 5:// 退出帮会
			igMainCanvas.confirmKuang = Image.resizeImage(
					igMainCanvas.dikuangimg, 358.0F, 137.0F);
			// This case only raises the confirm dialog and sends no command here; case 11 does the
			// same.
			igMainCanvas.commonTips = "确定退出帮会？";
			igMainCanvas.ifconfirm = true;
			break;
		case 6:
			igMainCanvas.dikuang_new = Image.resizeImage(
					igMainCanvas.dikuangimg, 358.0F, 282.0F);
			igMainCanvas.confirmKuang = Image.resizeImage(
					igMainCanvas.dikuangimg, 358.0F, 137.0F);
			k = (ScreenWidth - 358) / 2;
			y = (ScreenHeight - 282) / 2;
			igMainCanvas.ac.init(k, y + 43, 358, 225, 47);
			igMainGame.gameSendCmd(33206, true);
			break;
		case 7:
			igMainCanvas.dikuang_new = Image.resizeImage(
					igMainCanvas.dikuangimg, 358.0F, 282.0F);
			k = (ScreenWidth - 358) / 2;
			y = (ScreenHeight - 282) / 2;
			igMainCanvas.ac.init(k, y + 43, 358, 225, 47);
			igMainGame.gameSendCmd(33234, true);
			break;
		case 8:
			igMainCanvas.confirmKuang = Image.resizeImage(
					igMainCanvas.dikuangimg, 358.0F, 275.0F);
			gotoGameStatus(11, 0, gameSelectIndex1);
			break;
		case 9:
			k = (ScreenWidth - images_layout[15][2]) / 2;
			y = (ScreenHeight - images_layout[15][3]) / 2;
			// The list height is the panel height less the 45 top offset, a 20 bottom margin and
			// the width of ui_Images[41]; case 12 repeats this.
			igMainCanvas.ac.init(k + 20, y + 45, ui_Images[15]
					.getWidth() - 40, ui_Images[15].getHeight() - 45 - 20
					- ui_Images[41].getWidth(), 47);
			gotoGameStatus(14, 2, 0);
			break;
		case 10:
			k = (ScreenWidth - 250) / 2;
			y = (ScreenHeight - 230) / 2;
			igMainCanvas.ac.init(k + 10, y + 45, 230, 185
					- ui_Images[41].getWidth(), 47);
			igMainCanvas.confirmKuang = Image.resizeImage(
					igMainCanvas.dikuangimg, 250.0F, 230.0F);
			igMainGame.gameSendCmd(33216, true);
			break;
		case 11:// 放弃帮会
			igMainCanvas.confirmKuang = Image.resizeImage(
					igMainCanvas.dikuangimg, 358.0F, 137.0F);
			// ac.getIndex() must be a valid index into banghuiName, or building this text throws.
			igMainCanvas.commonTips = "放弃帮会需要帮会资金"
					+ "10000，"
					+ "您确定要放弃"
					+ igMainGame.banghuiName[igMainCanvas.ac
							.getIndex()] + "帮会？";
			igMainCanvas.ifconfirm = true;
			break;
		case 12:
			k = (ScreenWidth - images_layout[15][2]) / 2;
			y = (ScreenHeight - images_layout[15][3]) / 2;
			igMainCanvas.ac.init(k + 20, y + 45, ui_Images[15]
					.getWidth() - 40, ui_Images[15].getHeight() - 45 - 20
					- ui_Images[41].getWidth(), 47);
			gotoGameStatus(14, 2, 0);
			break;
		}
	}

	public void drawBiwuLeft(Graphics g)
	{
		// Half the spare width is taken with >>1. This differs from /2 when ui_back is wider than
		// the screen: a spare of -5 gives -3, not -2.
		int startX = (ScreenWidth - ui_back.getWidth()) >> 1;
		int startY = (ScreenHeight - ui_back.getHeight()) >> 1;

		startX += 30;
		startY += 15;

		// 比武
		g.drawImage(string_biwu, startX, startY, 0);
		// 图标
		g.drawImage(icon_biwu, startX, startY + string_biwu.getHeight(), 0);

		// 夺宝
		g.drawImage(string_duobao, startX, startY + string_biwu.getHeight()
				+ icon_biwu.getHeight() + 10, 0);

		// 夺宝图标
		g.drawImage(icon_duobao_un, startX, startY + string_biwu.getHeight()
				+ icon_biwu.getHeight() + 10 + string_duobao.getHeight(), 0);

		// 修为
		g.setColor(0x000000);
		// Rows stack below startY by summing the heights above them. This label sits 10 below the
		// 夺宝 icon and its box 20 plus one font height below it, so the box starts 10 under the
		// label's bottom. Later rows step down by whole font heights.
		g.drawString("修为", startX, startY + string_biwu.getHeight()
				+ icon_biwu.getHeight() + 10 + string_duobao.getHeight()
				+ icon_duobao_un.getHeight() + 10, 0, 18);

		// 阴影框
		g.drawImage(k_xiuwei, startX, startY + string_biwu.getHeight()
				+ icon_biwu.getHeight() + 20 + string_duobao.getHeight()
				+ icon_duobao_un.getHeight() + g.getFont().getHeight(), 0);

		// 绘制数值
		g.setColor(255, 255, 255);
		// The value uses the same y as its shadow box so it is drawn over it; keep the two sums
		// equal.
		g.drawString(igMainGame.ogMember.xiuWei + "", startX, startY
				+ string_biwu.getHeight() + icon_biwu.getHeight() + 20
				+ string_duobao.getHeight() + icon_duobao_un.getHeight()
				+ g.getFont().getHeight(), 0, 15);

		g.setColor(0x000000);
		g.drawString("体力", startX, startY + string_biwu.getHeight()
				+ icon_biwu.getHeight() + 20 + string_duobao.getHeight()
				+ icon_duobao_un.getHeight() + g.getFont().getHeight() * 2, 0,
				18);

		// 阴影框
		g.drawImage(k_xiuwei, startX, startY + string_biwu.getHeight()
				+ icon_biwu.getHeight() + 20 + string_duobao.getHeight()
				+ icon_duobao_un.getHeight() + g.getFont().getHeight() * 3, 0);

		// 绘制数值
		g.setColor(255, 255, 255);
		g.drawString(igMainGame.ogMember.meSP + "/" + igMainGame.ogMember.meMaxSP, startX,
				startY + string_biwu.getHeight() + icon_biwu.getHeight() + 20
						+ string_duobao.getHeight() + icon_duobao_un.getHeight()
						+ g.getFont().getHeight() * 3, 0, 15);

		// 只有显示夺宝列表才显示
		if (gameMenuSubStatus >= 3)
		{

			// 文字
			g.setColor(0);
			// Shown only for substatus 3 and above. The row 5 box and value add 3 more pixels than
			// the rows above.
			g.drawString("夺宝次数",
					startX,
					startY + string_biwu.getHeight() + icon_biwu.getHeight()
							+ 20 + string_duobao.getHeight()
							+ icon_duobao_un.getHeight() + g.getFont().getHeight() * 4,
					0, 18);

			// 阴影框
			g.drawImage(k_xiuwei, startX, startY + string_biwu.getHeight()
					+ icon_biwu.getHeight() + 20 + string_duobao.getHeight()
					+ icon_duobao_un.getHeight() + g.getFont().getHeight() * 5
					+ 3, 0);
			// 绘制数值
			g.setColor(0xffffff);
			g.drawString(igMainCanvas.curNum + "/" + igMainCanvas.totalNum ,
					startX,
					startY + string_biwu.getHeight() + icon_biwu.getHeight() + 20
							+ string_duobao.getHeight() + icon_duobao_un.getHeight()
							+ g.getFont().getHeight() * 5 + 3, 0, 15);
		}

	}

	/**
	 * 绘制比武右侧
	 */
	public void drawBiWuRight(Graphics g)
	{
		int startX = (ScreenWidth - ui_back.getWidth()) >> 1;
		int startY = (ScreenHeight - ui_back.getHeight()) >> 1;

		startX += 30;
		startY += 15;

		// Substatuses 0 and 2 share the opponent list. Substatus 2 draws the rob dialog after it,
		// so the dialog lies on top.
		if (gameMenuSubStatus == 2 || gameMenuSubStatus == 0)
		{
			/**
			 * 显示对手和偷抢的界面
			 */
			// 对手
			int tmp_x = startX + icon_biwu.getWidth() + 50 + 165;
			int tmp_y = startY + 15;
			g.drawImage(duishou, tmp_x, tmp_y, 3);

			// 绘制滚动条(右)
			igMainCanvas.ac.drawVerticalFrame(g, igMainGame.pkGuy, 1028);

			if (gameMenuSubStatus == 2)
			{
				igMainCanvas.gamePlaying.gamemiss.drawDankBk();
				// 偷抢界面
				g.setClip(0.0F, 0.0F, ScreenWidth, ScreenHeight);
				// The clip is reset to the whole screen just above so no earlier clip cuts this
				// dialog. roubo and miji are placed from the dialog's left edge, (ScreenWidth -
				// k_roubo width) >> 1.
				g.drawImage(k_roubo, ScreenWidth >> 1, ScreenHeight >> 1, 3);

				g.drawImage(roubo, ((ScreenWidth - k_roubo.getWidth()) >> 1) + 20, ((ScreenHeight - roubo
						.getHeight()) >> 1) + 5, 0);
				g.drawImage(miji, ((ScreenWidth - k_roubo.getWidth()) >> 1) + roubo.getWidth() + 50,
						((ScreenHeight - roubo.getHeight()) >> 1) + 5, 0);
			}
		}
		else if (gameMenuSubStatus == 3)
		{
			// 绘制法宝列表
			g.drawImage(icon_biwu_un, startX, startY + string_biwu.getHeight(), 0);

			g.drawImage(icon_duobao, startX, startY + string_biwu.getHeight()
					+ icon_biwu.getHeight() + 10 + string_duobao.getHeight(), 0);

			// 绘制法宝
			g.drawImage(fabaolist, ((ScreenWidth - ui_back.getWidth()) >> 1) + 140,
					((ScreenHeight - ui_back.getHeight()) >> 1) + 30, 0);

			g.setColor(0x0);
			// The count is cast to int here, while the left panel prints curNum as it is.
			g.drawString("可夺宝" + (int) igMainCanvas.curNum + "次，每小时恢复一次",
					((ScreenWidth - ui_back.getWidth()) >> 1) + 150 + fabaolist.getWidth(),
					((ScreenHeight - ui_back.getHeight()) >> 1) + 30, 20);

			igMainCanvas.ac1.drawGrid(g, igMainCanvas.myFaBao, g_s_points_02, g_s_points_03);
		}
	}

	public void drawBiWuBujian(Graphics g)
	{
		// 绘制背景框
		Goods goods_equip = igMainCanvas.selfFaBao;
		g.drawImage(g_s_points_02, ((ScreenWidth - ui_back.getWidth()) >> 1) + 30,
				((ScreenHeight - ui_back.getHeight()) >> 1) + 20, 0);
		// selfFaBao must be non-null here, since its ImgID, EquipName, timeM and timeH are all
		// read.
		Image img = MainCanvas.getEquipImg(goods_equip.ImgID);

		// 绘制武器
		g.drawImage(img, ((ScreenWidth - ui_back.getWidth()) >> 1) + 30 + (g_s_points_02.getWidth() >> 1),
				((ScreenHeight - ui_back.getHeight()) >> 1) + 20 + (g_s_points_02.getHeight() >> 1), 3);

		// 字
		String str = goods_equip.EquipName + "(" + goods_equip.timeM + "/" + goods_equip.timeH + ")";

		// 绘制名字
		g.setColor(0);
		g.drawString(str, ((ScreenWidth - ui_back.getWidth()) >> 1) + 30 + (g_s_points_02.getWidth() >> 1),
				((ScreenHeight - ui_back.getHeight()) >> 1) + 20 + g_s_points_02.getHeight(), 17);

		// 绘制夺宝属性
		g.drawImage(duobaoshuxing, ((ScreenWidth - ui_back.getWidth()) >> 1) + 10,
				((ScreenHeight - ui_back.getHeight()) >> 1) + ui_back.getHeight() - duobaoshuxing.getHeight() - 10,
				0);

		// 绘制夺宝部件(标题)
		g.drawImage(duobaobujian, ((ScreenWidth - ui_back.getWidth()) >> 1) + 30 + icon_biwu.getWidth() + 50 + 165,
				((ScreenHeight - ui_back.getHeight()) >> 1) + 30, 17);

		// resizeBG starts as null and must be set before substatus 5 or 6 is drawn.
		if(gameMenuSubStatus == 5 || gameMenuSubStatus == 6)
		{
			int x = (ScreenWidth - resizeBG.getWidth()) / 2;
			int y = (ScreenHeight - resizeBG.getHeight()) / 2;
	
			int w = resizeBG.getWidth();
			int h = resizeBG.getHeight();
	
			g.drawImage(resizeBG, x, y, 0);
	
			// 绘制叉
			g.drawImage(ui_Images[0], x + w - ui_Images[0].getWidth() - 5, y + 5, 0);
			igMainCanvas.ac1.drawVerticalFrame(g, igMainCanvas.cmdDatas, igGameMenu);
			if (gameMenuSubStatus == 6)
			{
				igMainCanvas.gamePlaying.gamemiss.drawDankBk();
				// 偷抢界面
				g.setClip(0.0F, 0.0F, ScreenWidth, ScreenHeight);
				g.drawImage(k_roubo, ScreenWidth >> 1, ScreenHeight >> 1, 3);
	
				g.drawImage(roubo, ((ScreenWidth - k_roubo.getWidth()) >> 1) + 20, ((ScreenHeight - roubo
						.getHeight()) >> 1) + 5, 0);
				g.drawImage(miji, ((ScreenWidth - k_roubo.getWidth()) >> 1) + roubo.getWidth() + 50,
						((ScreenHeight - roubo.getHeight()) >> 1) + 5, 0);
			}
		}
		else
		{
			// 绘制滚动条(右)
			igMainCanvas.ac.drawVerticalFrame(g, igMainCanvas.bujianGoods, 1028);
			if (gameMenuSubStatus == 7)
			{
				igMainCanvas.gamePlaying.gamemiss.drawDankBk();
	
				g.setClip(0.0F, 0.0F, ScreenWidth, ScreenHeight);
				g.drawImage(duobaoshuxingchakan, ScreenWidth >> 1, ScreenHeight >> 1, 3);
	
				g.setColor(0xffffff);
	
	
				// The text area is inset 20 on every side, hence the width and height less 40.
				igMainCanvas.drawScrollLine(g,igMainCanvas.commonString, 
					(ScreenWidth - duobaoshuxingchakan.getWidth()) / 2 + 20,
					(ScreenHeight - duobaoshuxingchakan.getHeight()) / 2 + 20,
					duobaoshuxingchakan.getWidth() - 40, duobaoshuxingchakan.getHeight() - 40, 1);
			}
		}

	}// 上一次绘制竖条的位置

	public void doSearch(int i)
	{
		OMember f_Member;
		// Menu 1039 picks the member from cmdDatas and any other menu picks from onlineUserList.
		// In both cases ac.getIndex() must be below the list size, or elementAt throws.
		if (igGameMenu == 1039)
		{
			if (igMainCanvas.cmdDatas == null
					|| igMainCanvas.cmdDatas.size() <= 0)
			{
				igMainGame.gameInfo = "没有选中，不能进行此操作!";
				igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
				return;
			}
			else
			{
				f_Member = (OMember) igMainCanvas.cmdDatas
						.elementAt(igMainCanvas.ac.getIndex());
			}
		}
		else
		{
			if (igMainGame.onlineUserList.size() <= 0)
			{
				igMainGame.gameInfo = "没有选中，不能进行此操作!";
				igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
				return;
			}
			else
			{
				f_Member = (OMember) igMainGame.onlineUserList
						.elementAt(igMainCanvas.ac.getIndex());
			}
		}
		switch (e_select_index)
		{
		case 0:
			String playerName = f_Member.ogmName;
			int playerID = f_Member.ogmUID;
			// 弹出聊天窗口
			igMainCanvas.gameWorld.inputChat((byte) 0xfe, playerID,
					playerName);
			break;
		case 5:
			playerID = f_Member.ogmUID;
			igMainGame.mgHasttable.put("playerID", playerID + "");
			igMainGame.gameSendCmd(33709, true);
			break;
		case 2:
			igMainCanvas.playerMember = f_Member;
			igMainGame.mgHasttable.put("playerName",
					igMainCanvas.playerMember.ogmName);
			igMainGame.mgHasttable.put("playerID", igMainCanvas.playerMember.ogmUID
					+ "");
			igMainGame.mgHasttable.put("bagType", "0");
			igMainGame.mgHasttable.put("operation", "2");
			igMainGame.gameSendCmd(34032, true);
			break;
		case 1:
			// The substatus, scroll offset v_Y and lineIndex are copied into
			// gameMenuSubStatusTemp, oldV_Y and oldLineIndex before the request is sent.
			gameMenuSubStatusTemp = gameMenuSubStatus;
			oldV_Y = igMainCanvas.ac.v_Y;
			oldLineIndex = igMainCanvas.ac.lineIndex;
			igMainGame.mgHasttable.put("playerID", f_Member.ogmUID + "");
			igMainCanvas.playerMember = f_Member;
			igMainCanvas.playerMember.ogmUID = f_Member.ogmUID;
			igMainGame.gameSendCmd(33308, true);
			break;
		case 4:
			int i2 = f_Member.ogmUID;
			igMainGame.mgHasttable.put("playerID", i2 + "");
			// 34002 and 33054 are sent with false, while the other commands in this file use true.
			// 34002 shows its notice right after sending.
			igMainGame.gameSendCmd(34002, false);
			igMainGame.gameInfo = "邀请已发送！";
			igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
			break;
		case 3:
			i2 = f_Member.ogmUID;
			igMainGame.mgHasttable.put("playerID", i2 + "");
			igMainGame.gameSendCmd(33054, false);
			break;
		}
	}

	/**
	 * Draws max cells, plus one expand cell in the expand modes, then draws the goods of v over
	 * the first v.size() cells. Returns false when the selected index falls on a drawn goods cell,
	 * otherwise true. Layout values are kept in fields so igPointrelBag and igPointdraBag hit-test
	 * the same geometry, so this must run before them.
	 */
	public boolean drawbagg(Graphics ui_g, Vector v, int x, int y,
			int clip_w_boxNumber, int cellW, int tmax, int setx, int sety,
			int setw, int seth) {
		this.x = x;
		this.y = y;
		this.clip_w_boxNumber = clip_w_boxNumber;
		this.cellW = cellW;
		this.max = tmax;
		// the last cell is the "expand bag" button
		if (igGameMenu == 52
				|| (igGameMenu == 1036
						&& igMainGame.mgHasttable.get("bagType") != null && Byte
						.parseByte((String) igMainGame.mgHasttable.get("bagType")) == 2)) {
			// The extra cell becomes index max - 1, which is the index igPointrelBag treats as the
			// expand button.
			this.max++;
		}

		this.setx = setx;
		this.sety = sety;
		this.setw = setw;
		this.seth = seth;

		int BagDW = bagdi.getWidth();
		int BagDH = bagdi.getHeight();
		int BagXW = bagxu.getWidth();
		int BagXH = bagxu.getHeight();

		int all_clll_H = 0;
		// Row count rounds up: 13 cells at 4 per row gives 4 rows.
		if (max % clip_w_boxNumber == 0) {
			all_clll_H = max / clip_w_boxNumber;
		} else {
			all_clll_H = max / clip_w_boxNumber + 1;
		}
		int per_clll_H = 0;
		if (seth % (BagDH + cellW) == 0) {
			per_clll_H = seth / (BagDH + cellW);
		}else{
			per_clll_H = seth / (BagDH + cellW);
		}
		exc_cell_number = all_clll_H - per_clll_H;
		if (exc_cell_number < 0) {
			exc_cell_number = 0;
		}
		exx_clll_H = exc_cell_number * (BagDH + cellW) + seth % (BagDH + cellW);
		// Scroll range in pixels is the total content height minus the window height, floored at
		// 0. Example: 4 rows at BagDH + cellW = 60 gives 240, so seth 180 leaves 60.
		exx_clll_H = all_clll_H * (BagDH + cellW) - seth;

		if (exx_clll_H < 0) {
			exx_clll_H = 0;
		}

		// The digit image is loaded once and cached on igMainCanvas.
		if (igMainCanvas.shuzi1 == null) {
			igMainCanvas.shuzi1 = Image.createImage("/shuzi1.png");
		}

		// The scrollbar sits 3 px right of the window and is drawn before the clip is set, so it
		// is not cut off.
		drawgundong(ui_g, setx + setw + 3, sety, seth, exx_clll_H + seth,
				pointMove_Y);
		// The clip is still set when this method returns, so anything the caller draws afterwards
		// is confined to the window.
		ui_g.setClip(setx, sety, setw, seth);
		int i = 0;
		for (i = 0; i < max; i++) {

			// A row is drawn only if its top, row * (BagDH + cellW) + pointMove_Y, lies between
			// -BagDH + cellW and seth + cellW. Row is i / clip_w_boxNumber and column is i %
			// clip_w_boxNumber, so i = 5 at 4 per row is row 1, column 1.
			if ((i / clip_w_boxNumber * (BagDH + cellW) + pointMove_Y) >= -BagDH
					+ cellW
					&& (i / clip_w_boxNumber * (BagDH + cellW) + pointMove_Y) <= seth
							+ cellW) {
				ui_g.drawImage(bagdi, x + i
						% clip_w_boxNumber
						* (BagDW + cellW), y + i
						/ clip_w_boxNumber
						* (BagDH + cellW) + pointMove_Y,
						20);
				// The selection frame is centred inside the cell.
				if (e_select_index == i) {
					ui_g.drawImage(bagxu, x
							+ e_select_index
							% clip_w_boxNumber * (BagDW + cellW)
							+ (BagDW - BagXW) / 2, y
							+ e_select_index / clip_w_boxNumber
							* (BagDH + cellW) + (BagDH - BagXH) / 2
                            + pointMove_Y,
                            20);
				}
				if (igGameMenu == 52
						|| (igGameMenu == 1036
								&& igMainGame.mgHasttable.get("bagType") != null && Byte
								.parseByte((String) igMainGame.mgHasttable.get("bagType")) == 2)) {
					if (i == max - 1) {
						// The expand cell is covered by a grey copy of the background before its
						// label is drawn.
						ui_g.drawImage(Image.toGrayscale(bagdi), x + i
								% clip_w_boxNumber
								* (BagDW + cellW), y + i
								/ clip_w_boxNumber
								* (BagDH + cellW) + pointMove_Y,
								20);
						ui_g.setColor(0X00FF00);
						ui_g.drawString("扩充", x + i % clip_w_boxNumber
								* (bagdi.getWidth() + cellW)
								+ (bagdi.getWidth() - font.stringWidth("扩充"))
								/ 2, y + i / clip_w_boxNumber
								* (bagdi.getHeight() + cellW)
								+ (bagdi.getWidth() - fontHeight) / 2
								+ pointMove_Y, 0, 17);
						ui_g.setFont(font);
					}
				}

			}
		}
		Image img;
		int img_w = 0;
		boolean is = true;
		// Every element of v is cast to Goods.
		for (i = 0; i < v.size(); i++) {
			if ((i / clip_w_boxNumber * (BagDH + cellW) + pointMove_Y) >= -BagDH
					+ cellW
					&& (i / clip_w_boxNumber * (BagDH + cellW) + pointMove_Y) <= seth
							+ cellW) {
				if (e_select_index == i) {
					is = false;
				}
				// In menu 52, goods whose goodsNot appears in equipNot get a double cyan frame.
				// The first match is enough.
				if (igGameMenu == 52 && equipNot != null) {
					for (int j = 0; j < equipNot.length; j++) {
						if (equipNot[j] == ((Goods) v.elementAt(i)).goodsNot) {
							ui_g.setColor(0X21FEFF);
							ui_g.drawRect(x
									+ i
									% clip_w_boxNumber
									* (BagDW + cellW), y + i
									/ clip_w_boxNumber
									* (BagDH + cellW) + pointMove_Y, BagDW,
									BagDH);
							ui_g.drawRect(x
									+ i
									% clip_w_boxNumber
									* (BagDW + cellW) + 2, y + i
									/ clip_w_boxNumber
									* (BagDH + cellW) + pointMove_Y + 2, BagDW
									- 4, BagDH - 4);
							break;
						}
					}
				} else {
					if (((Goods) v.elementAt(i)).isActo == 1) {

					}
				}
				img = MainCanvas
						.getEquipImg(((Goods) v.elementAt(i)).ImgID);
				img_w = img.getWidth();
				ui_g.drawImage(img, x + i
						% clip_w_boxNumber
						* (BagDW + cellW) + (BagDW - img_w) / 2, y
						+ i / clip_w_boxNumber
						* (BagDH + cellW) + (BagDW - img_w) / 2
						+ pointMove_Y, 20);
				if (igGameMenu != 53) {
					String num = ((Goods) v.elementAt(i)).EquipNum + "";

					ui_g.setColor(0X00FF00);

					int havesum_y = 8;
					// The count is inset 6 px on 480-wide screens and 8 px elsewhere, and is
					// right-aligned assuming about 7 px per character.
					if (ScreenWidth == 480) {
						havesum_y = 6;
					}

					ui_g.drawString(num, x + i
							% clip_w_boxNumber
							* (BagDW + cellW)
							+ (BagDW - num.length() * 7 - havesum_y), y + i
							/ clip_w_boxNumber
							* (BagDH + cellW)
							+ (BagDW - fontHeight - havesum_y) + pointMove_Y,
							0, 12);
				}
			}
		}
		return is;
	}

	/**
	 * Tapping the expand cell stores expandType ("1" in menu 52, "2" otherwise), sends 33815 and
	 * returns false. A tap on any other cell selects it and returns true only when isup is set.
	 * Empty cells can be selected too.
	 */
	public boolean igPointrelBag(int _pontX, int _pointY, boolean isup) {
		int BagDW = bagdi.getWidth();
		int BagDH = bagdi.getHeight();
		bagxu.getWidth();
		bagxu.getHeight();
		for (int i = 0; i < max; i++) {
			if (igMainCanvas.isCollide(_pontX, _pointY, x + i
					% clip_w_boxNumber
					* (cellW + BagDW), y + i / clip_w_boxNumber
					* (cellW + BagDH) + pointMove_Y, BagDW, BagDH)) {
				if (igGameMenu == 52
						|| (igGameMenu == 1036
								&& igMainGame.mgHasttable.get("bagType") != null && Byte
								.parseByte((String) igMainGame.mgHasttable.get("bagType")) == 2)) {
					if (i == max - 1) {
						if (igGameMenu == 52) {
							igMainGame.mgHasttable
									.put("expandType", "1");
						} else {
							igMainGame.mgHasttable
									.put("expandType", "2");
						}
						igMainGame.gameSendCmd(33815, true);
						return false;
					}
				}
				if (isup) {
					e_select_index = i;
					return true;
				}
				break;
			}
		}
		return false;
	}

	/**
	 * Taps with |y| <= 10 are ignored. The hit area is the window widened 12 px to take in the
	 * scrollbar.
	 */
	public void igPointdraBag(int _pontX, int _pointY) {
		if (Math.abs(_pointY) > 10) {
			if (igMainCanvas.isCollide(_pontX, _pointY, setx, sety, setw + 12,
					seth)) {
				// Dragging down moves the content only while it is already scrolled, and clamps at
				// 0, the top.
				if (_pointY - pointMove_Y > MoveY) {
					if (pointMove_Y < 0) {
						pointMove_Y = _pointY - MoveY;
					}
					if (pointMove_Y > 0) {
						pointMove_Y = 0;
					}
				} else {
					// Dragging up clamps pointMove_Y at -exx_clll_H, so it always stays between
					// -exx_clll_H and 0.
					if ((pointMove_Y * -1) <= exx_clll_H) {
						pointMove_Y = _pointY - MoveY;
					}
					if (pointMove_Y * -1 > exx_clll_H) {
						pointMove_Y = -exx_clll_H;
					}
				}
			}
		}
	}

	public void igPointpreBag(int _pontX, int _pointY) {
		// Must run on press before any drag, so the content keeps the finger's offset as it moves.
		MoveY = _pointY - pointMove_Y;
	}

	public void igPoinReShangcheng(int _pontX, int _pointY) {
		if (gameMenuSubStatus == 0) {
			if (igMainCanvas.isCollide(_pontX, _pointY, m_b_X_0 + m_b_W_0
					- ui_Images[4].getWidth(), m_b_Y_0 + 40
					+ ui_Images[4].getHeight() + 10,
					ui_Images[1].getWidth(), ui_Images[1].getHeight())) {
				// NPCID must be present and numeric, or parseInt throws. Only NPCs 17 and 18 open
				// the preview.
				if (Integer.parseInt((String) igMainGame.mgHasttable
						.get("NPCID")) == 17
						|| Integer.parseInt((String) igMainGame.mgHasttable
								.get("NPCID")) == 18) {

					int index = ((Goods) igMainCanvas.cmdDatas
							.elementAt(e_select_index)).ImgID - 700;
					lookGoodsiImage = Image.createImage("/home_" + index
							+ ".png");
					gameMenuSubStatus = 2;
				}
			} else if (igMainCanvas.isCollide(_pontX, _pointY, m_b_X_0
					+ m_b_W_0 - ui_Images[4].getWidth()
					+ ui_Images[1].getWidth() + 15, m_b_Y_0 + 40
					+ ui_Images[4].getHeight() + 10,
					ui_Images[1].getWidth(), ui_Images[1].getHeight())) {
				// The popup opens only when the selection lies within cmdDatas, and it always
				// starts at quantity 1.
				if (igMainCanvas.cmdDatas != null
						&& igMainCanvas.cmdDatas.size() > e_select_index) {
					s_Number = 1;
					// The label's currency comes from moneyType. Price * s_Number is multiplied
					// before it is joined to the string: Price 50 at quantity 3 shows 150.
					if (((Goods) igMainCanvas.cmdDatas
							.elementAt(e_select_index)).moneyType == 3) {
						sellOrbuy = "选择购买"
								+ ((Goods) igMainCanvas.cmdDatas
										.elementAt(e_select_index)).EquipName
								+ "的数量：|" + "需花费"
								+ ((Goods) igMainCanvas.cmdDatas
										.elementAt(e_select_index)).Price
								* s_Number + "帮贡";
					} else if (((Goods) igMainCanvas.cmdDatas
							.elementAt(e_select_index)).moneyType == 2) {
						sellOrbuy = "选择购买"
								+ ((Goods) igMainCanvas.cmdDatas
										.elementAt(e_select_index)).EquipName
								+ "的数量：|" + "需花费"
								+ ((Goods) igMainCanvas.cmdDatas
										.elementAt(e_select_index)).Price
								* s_Number + "摩卡币";
					} else if (((Goods) igMainCanvas.cmdDatas
							.elementAt(e_select_index)).moneyType == 4) {
						sellOrbuy = "选择购买"
								+ ((Goods) igMainCanvas.cmdDatas
										.elementAt(e_select_index)).EquipName
								+ "的数量：|" + "需花费"
								+ ((Goods) igMainCanvas.cmdDatas
										.elementAt(e_select_index)).Price
								* s_Number + "钻石";
					} else {
						sellOrbuy = "选择购买"
								+ ((Goods) igMainCanvas.cmdDatas
										.elementAt(e_select_index)).EquipName
								+ "的数量：|" + "需花费"
								+ ((Goods) igMainCanvas.cmdDatas
										.elementAt(e_select_index)).Price
								* s_Number + "银";
					}
					gameMenuSubStatus = 1;

				}
				return;
			}
			// Taps that miss both buttons fall through to cell selection, and then to the back
			// button.
			if (igPointrelBag(_pontX, _pointY, true)) {
				igMainCanvas.commonString = null;
			}
			igPoinReBack(_pontX, _pointY);
		} else if (gameMenuSubStatus == 1) {
			// In the popup, the right button cancels and the left one confirms.
			if (igMainCanvas.isCollide(_pontX, _pointY,
					igMainCanvas.gamePlaying.gamePopUp.t_p_R_X,
					igMainCanvas.gamePlaying.gamePopUp.t_p_R_Y, 90, 63)) {
				gameMenuSubStatus = 0;
			} else if (igMainCanvas.isCollide(_pontX, _pointY,
					igMainCanvas.gamePlaying.gamePopUp.t_p_L_X,
					igMainCanvas.gamePlaying.gamePopUp.t_p_L_Y, 90, 63)) {
				// moneyType 3 sends 33101, moneyType 4 sends 33087 and all others send 34087. Each
				// sends the unit price with the count, and the popup then resets to quantity 1.
				if (((Goods) igMainCanvas.cmdDatas
						.elementAt(e_select_index)).moneyType == 3) {
					igMainGame.mgHasttable.put("banggong", "1");
					igMainGame.mgHasttable
							.put(
									"id",
									((Goods) igMainCanvas.cmdDatas
											.elementAt(e_select_index)).EquipUID
											+ "");
					igMainGame.mgHasttable.put("num", s_Number + "");
					igMainGame.gameSendCmd(33101, true);
				} else if (((Goods) igMainCanvas.cmdDatas
						.elementAt(e_select_index)).moneyType == 4) {
					igMainGame.mgHasttable
							.put(
									"Goodstype",
									((Goods) igMainCanvas.cmdDatas
											.elementAt(e_select_index)).GoodsType
											+ "");
					igMainGame.mgHasttable
							.put(
									"GoodsID",
									((Goods) igMainCanvas.cmdDatas
											.elementAt(e_select_index)).EquipUID
											+ "");
					igMainGame.mgHasttable.put("GoodsNum", s_Number + "");
					igMainGame.mgHasttable.put("GoodsMoney",
							((Goods) igMainCanvas.cmdDatas
									.elementAt(e_select_index)).Price + "");
					igMainGame.gameSendCmd(33087, true);
				} else {
					igMainGame.mgHasttable
							.put(
									"Goodstype",
									((Goods) igMainCanvas.cmdDatas
											.elementAt(e_select_index)).GoodsType
											+ "");
					igMainGame.mgHasttable
							.put(
									"GoodsID",
									((Goods) igMainCanvas.cmdDatas
											.elementAt(e_select_index)).EquipUID
											+ "");
					igMainGame.mgHasttable.put("GoodsNum", s_Number + "");
					igMainGame.mgHasttable.put("GoodsMoney",
							((Goods) igMainCanvas.cmdDatas
									.elementAt(e_select_index)).Price + "");
					igMainGame.gameSendCmd(34087, true);
				}
				sellOrbuy = "";
				s_Number = 1;
				gameMenuSubStatus = 0;
			} else if (igMainCanvas.isCollide(_pontX, _pointY,
					igMainCanvas.gamePlaying.gamePopUp.t_p_Jia_X,
					igMainCanvas.gamePlaying.gamePopUp.t_p_Jia_Y, 53, 63)) {
				// Equipment (equipKind 1) stays at quantity 1 and shows a message instead.
				if (((Goods) igMainCanvas.cmdDatas
						.elementAt(e_select_index)).equipKind == 1) {
					s_Number = 1;
					igMainGame.gameInfo = "装备无法选择数量!";
					igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
				} else {
					// The count wraps from 20 back to 1.
					s_Number = ++s_Number > 20 ? (byte) 1 : s_Number;
				}

				if (((Goods) igMainCanvas.cmdDatas
						.elementAt(e_select_index)).moneyType == 3) {
					sellOrbuy = "选择购买"
							+ ((Goods) igMainCanvas.cmdDatas
									.elementAt(e_select_index)).EquipName
							+ "的数量：|" + "需花费"
							+ ((Goods) igMainCanvas.cmdDatas
									.elementAt(e_select_index)).Price
							* s_Number + "帮贡";
				} else if (((Goods) igMainCanvas.cmdDatas
						.elementAt(e_select_index)).moneyType == 2) {
					sellOrbuy = "选择购买"
							+ ((Goods) igMainCanvas.cmdDatas
									.elementAt(e_select_index)).EquipName
							+ "的数量：|" + "需花费"
							+ ((Goods) igMainCanvas.cmdDatas
									.elementAt(e_select_index)).Price
							* s_Number + "摩卡币";
				} else {
					sellOrbuy = "选择购买"
							+ ((Goods) igMainCanvas.cmdDatas
									.elementAt(e_select_index)).EquipName
							+ "的数量：|" + "需花费"
							+ ((Goods) igMainCanvas.cmdDatas
									.elementAt(e_select_index)).Price
							* s_Number + "银";
				}
			} else if (igMainCanvas.isCollide(_pontX, _pointY,
					igMainCanvas.gamePlaying.gamePopUp.t_p_Jian_X,
					igMainCanvas.gamePlaying.gamePopUp.t_p_Jian_Y, 53, 63)) {
				if (((Goods) igMainCanvas.cmdDatas
						.elementAt(e_select_index)).equipKind == 1) {
					s_Number = 1;
					igMainGame.gameInfo = "装备无法选择数量!";
					igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
				} else {
					// The count wraps from 1 up to 20.
					s_Number = (byte) (--s_Number < 1 ? 20 : s_Number);
				}
				if (((Goods) igMainCanvas.cmdDatas
						.elementAt(e_select_index)).moneyType == 3) {
					sellOrbuy = "选择购买"
							+ ((Goods) igMainCanvas.cmdDatas
									.elementAt(e_select_index)).EquipName
							+ "的数量：|" + "需花费"
							+ ((Goods) igMainCanvas.cmdDatas
									.elementAt(e_select_index)).Price
							* s_Number + "帮贡";
				} else if (((Goods) igMainCanvas.cmdDatas
						.elementAt(e_select_index)).moneyType == 2) {
					sellOrbuy = "选择购买"
							+ ((Goods) igMainCanvas.cmdDatas
									.elementAt(e_select_index)).EquipName
							+ "的数量：|" + "需花费"
							+ ((Goods) igMainCanvas.cmdDatas
									.elementAt(e_select_index)).Price
							* s_Number + "摩卡币";
				} else {
					sellOrbuy = "选择购买"
							+ ((Goods) igMainCanvas.cmdDatas
									.elementAt(e_select_index)).EquipName
							+ "的数量：|" + "需花费"
							+ ((Goods) igMainCanvas.cmdDatas
									.elementAt(e_select_index)).Price
							* s_Number + "银";
				}
			}
		} else if (gameMenuSubStatus == 2) {
			gameMenuSubStatus = 0;
			// The preview image is released as soon as the preview is closed.
			if (lookGoodsiImage != null) {
				lookGoodsiImage.clear();
			}
			lookGoodsiImage = null;

		}

	}

	/**
	 * Fills slot i_en_stat (0, 1 or 2) with gds; picking slot 0 clears slots 1 and 2, so the other
	 * slots must be picked again afterwards. goods is cleared on every path.
	 */
	public void igPoinReAddwp(Goods gds) {
		if (i_en_stat == 0) {
			m_MyBotton[0].gs = gds;
			m_MyBotton[1].gs = null;
			m_MyBotton[2].gs = null;

			if (m_MyBotton[0].gs.isActo == 1) {
				// 有动作
				igMainGame.mgHasttable.put("isEquip", "0");
			} else {
				// 无动作
				igMainGame.mgHasttable.put("isEquip", "1");
			}

			switch (igGameMenu) {
			case 79:
				igMainGame.mgHasttable.put("EquipIndex", new StringBuilder()
						.append(m_MyBotton[0].gs.EquipIndex).toString());
				igMainGame.gameSendCmd(54200, true);
				break;

			case 83:
				igMainGame.mgHasttable.put("EquipIndex", new StringBuilder()
						.append(m_MyBotton[0].gs.EquipIndex).toString());
				igMainGame.gameSendCmd(54202, true);
				break;

			case 85:
				igMainGame.mgHasttable.put("EquipIndex", new StringBuilder()
						.append(m_MyBotton[0].gs.EquipIndex).toString());
				igMainGame.gameSendCmd(54206, true);
				break;

			case 101:
				// This menu sends EquipUID under the key "EquipIndex"; menu 115 sends goodsNot
				// under the same key.
				igMainGame.mgHasttable.put("EquipIndex", new StringBuilder()
						.append(m_MyBotton[0].gs.EquipUID).toString());
				igMainGame.gameSendCmd(34213, true);
				break;
			case 115:
				igMainGame.mgHasttable.put("EquipIndex", new StringBuilder()
						.append(m_MyBotton[0].gs.goodsNot).toString());
				igMainGame.gameSendCmd(54218, true);
				break;
			default:
				break;
			}
		} else if (i_en_stat == 1) {
			if (gds.equipKind != 1) {
				m_MyBotton[1].gs = gds;
				i_en_num = 0;
				// i_en_num totals EquipNum over every stack with the same EquipUID, e.g. stacks of
				// 5 and 3 give 8.
				for (int j = 0; j < igMainGame.ogMember.HeroEquiment.size(); j++) {
					int jk = ((Goods) igMainGame.ogMember.HeroEquiment.elementAt(j)).EquipUID;
					if (jk == m_MyBotton[1].gs.EquipUID) {
						i_en_num += ((Goods) igMainGame.ogMember.HeroEquiment
								.elementAt(j)).EquipNum;
					}
				}
				if (igGameMenu == 84) {
					// Needs slot 0 filled first; m_MyBotton[0].gs is dereferenced here without a
					// null check.
					if (m_MyBotton[0].gs.isActo == 1) {
						// 有动作
						igMainGame.mgHasttable.put("isEquip", "0");
					} else {
						// 无动作
						igMainGame.mgHasttable.put("isEquip", "1");
					}
					igMainGame.mgHasttable.put("EquipIndex", new StringBuilder()
							.append(m_MyBotton[0].gs.EquipIndex).toString());
					igMainGame
							.gameSendCmd(54204, true);
				}
			}
		} else if (i_en_stat == 2) {
			m_MyBotton[2].gs = gds;
			if (m_MyBotton[2].s.equals("幸运石")) {
				i_en_nummax1 = 0;
				for (int j = 0; j < igMainGame.ogMember.HeroEquiment.size(); j++) {
					// Only stacks with EquipUID 4007 count towards the slot-2 limit in this
					// branch.
					if (((Goods) igMainGame.ogMember.HeroEquiment.elementAt(j)).EquipUID == 4007) {
						i_en_nummax1 += ((Goods) igMainGame.ogMember.HeroEquiment
								.elementAt(j)).EquipNum;
					}
				}
				// maxnum becomes the smaller of the owned count and 10, e.g. 25 owned gives 10, 4
				// owned gives 4.
				maxnum = (i_en_nummax1 > 10) ? 10 : i_en_nummax1;
				s_Number = (byte) maxnum;
				igMainGame.gameInfo = "加入幸运石";
				igMainCanvas.gamePlaying.gamePopUp.toGameUI(
						1035, -1);
			} else if (igGameMenu == 85) {
				// Menu 85 always limits slot 2 to one item.
				i_en_nummax1 = 1;
			} else {
				i_en_nummax1 = 0;
				for (int j = 0; j < igMainGame.ogMember.HeroEquiment.size(); j++) {
					int jk = ((Goods) igMainGame.ogMember.HeroEquiment.elementAt(j)).EquipUID;
					if (jk == m_MyBotton[2].gs.EquipUID) {
						i_en_nummax1 += ((Goods) igMainGame.ogMember.HeroEquiment
								.elementAt(j)).EquipNum;
					}
				}
			}
		}
		goods = null;
	}

	/**
	 * Rebuilds v_goosd from scratch, so repeated calls never duplicate entries: all shenVector
	 * items first, then hero equipment with equipKind 1 except GoodsType 12, keeping list order.
	 */
	public void upZB() {
		v_goosd.removeAllElements();
		for (int i = 0; i < igMainCanvas.shenVector.size(); i++) {
			v_goosd.addElement(igMainCanvas.shenVector.elementAt(i));
		}

		for (int j = 0; j < igMainGame.ogMember.HeroEquiment.size(); j++) {
			// 需要得到装备列表
			if (((Goods) igMainGame.ogMember.HeroEquiment.elementAt(j)).equipKind == 1
					&& ((Goods) igMainGame.ogMember.HeroEquiment.elementAt(j)).GoodsType != 12) {
				v_goosd.addElement(igMainGame.ogMember.HeroEquiment
						.elementAt(j));
			}
		}
	}

	public void igPoinReMMOCangku(int x, int y) {
		// This hit box must stay in step with the operation button drawn in drawMMOCangku; it is
		// 20 px larger than ui_Images[1] in each direction.
		if (gameMenuSubStatus == 0) {
			// 操作按钮区域
			if (igMainCanvas.isCollide(
					x,
					y,
					m_b_X_0 + m_b_W_0 - ui_Images[4].getWidth()
							+ ui_Images[1].getWidth() + 15,
					m_b_Y_0 + 40 + ui_Images[4].getHeight() + 10,
					ui_Images[1].getWidth() + 20,
					ui_Images[1].getHeight() + 20)) {
				if (igMainCanvas.cmdDatas == null
						|| igMainCanvas.cmdDatas.size() <= e_select_index) {
					igMainGame.gameInfo = "操作失败，无物品！";
					igMainCanvas.gamePlaying.gamePopUp.toGameUI(
							55, -1);
				} else {
					// parseByte throws if "operation" is missing or not numeric. Operation 21 goes
					// to transaction input instead of the quantity popup.
					if (Byte.parseByte((String) igMainGame.mgHasttable
							.get("operation")) == 21) {
						igMainCanvas.gameWorld.inputTransation();
					} else {
						s_Number = 1;
						// Sub-status 1 routes the next touch to the quantity popup, starting at 1.
						gameMenuSubStatus = 1;
					}
				}
			} else {
				// 背包区域
				if (igPointrelBag(x, y, true)) {
					// Clearing commonString makes drawMMOCangku rebuild the description for the
					// new selection.
					igMainCanvas.payPre = 0;
					igMainCanvas.commonString = null;
					if (igMainCanvas.cmdDatas.size() > e_select_index) {
						igMainGame.bagGoods = (Goods) igMainCanvas.cmdDatas
								.elementAt(e_select_index);
						// Command 35032 is sent only while the selected goods has no description
						// yet.
						if (igMainGame.bagGoods.EquipDescribe.equals("")) {
							igMainGame.gameSendCmd(
									35032, false);
						}
					}
				}
				// 关闭按钮区域
				if (Byte.parseByte((String) igMainGame.mgHasttable
						.get("operation")) == 21) {
					// >> binds looser than -, so this centres ui_back: width 800 and image 600
					// give x 100, and the 50×50 close box starts at 650.
					if (checkRangs(x, y, (ScreenWidth - ui_back.getWidth() >> 1)
							+ ui_back.getWidth() - 50, (ScreenHeight
							- ui_back.getHeight() >> 1) + 4, 50, 50)) {
						backGameUI();
						igMainGame.gameSendCmd(33816, true);
					}
				} else {
					igPoinReBack(x, y);
				}
			}
		} else if (gameMenuSubStatus == 1) {
			// In the popup, plus wraps past EquipNum back to 1 and minus wraps below 1 to
			// EquipNum; with EquipNum 3, pressing plus at 3 gives 1.
			if (igMainCanvas.isCollide(x, y,
					igMainCanvas.gamePlaying.gamePopUp.t_p_R_X,
					igMainCanvas.gamePlaying.gamePopUp.t_p_R_Y, 90.0F, 63.0F)) {
				// 返回按钮
				gameMenuSubStatus = 0;
			} else if (igMainCanvas.isCollide(x, y,
					igMainCanvas.gamePlaying.gamePopUp.t_p_L_X,
					igMainCanvas.gamePlaying.gamePopUp.t_p_L_Y, 90.0F, 63.0F)) {
				// 确定按钮
				igMainGame.mgHasttable.put("yaoID", new StringBuilder()
						.append(
								((Goods) igMainCanvas.cmdDatas.elementAt(e_select_index)).EquipUID)
						.toString());
				igMainGame.mgHasttable.put("GoodsID", new StringBuilder()
						.append(
								((Goods) igMainCanvas.cmdDatas.elementAt(e_select_index)).EquipIndex)
						.toString());
				igMainGame.mgHasttable.put("GoodsNum", new StringBuilder()
						.append(s_Number).toString());
				igMainGame.gameSendCmd(33084, true);
				gameMenuSubStatus = 0;
			} else if (igMainCanvas.isCollide(x, y,
					igMainCanvas.gamePlaying.gamePopUp.t_p_Jia_X,
					igMainCanvas.gamePlaying.gamePopUp.t_p_Jia_Y, 53.0F, 63.0F)) {
				// 加号
				s_Number = (byte) (++s_Number > ((Goods) igMainCanvas.cmdDatas.elementAt(
						e_select_index)).EquipNum ? 1 : s_Number);
			} else if (igMainCanvas.isCollide(x, y,
					igMainCanvas.gamePlaying.gamePopUp.t_p_Jian_X,
					igMainCanvas.gamePlaying.gamePopUp.t_p_Jian_Y, 53.0F, 63.0F)) {
				// 减号
				s_Number = (byte) (--s_Number < 1 ? ((Goods) igMainCanvas.cmdDatas
						.elementAt(e_select_index)).EquipNum : s_Number);
			}
		}
	}

	public void drawMMOCangku(Graphics ui_g) {
		drawMoney(ui_g, m_b_X_0 + 32, m_b_Y_0 + m_b_H_0 - 26 - m_bg_h);

		// 设置剪切区
		ui_g.setClip(m_b_X_0, m_b_Y_0, m_b_W_0, m_b_H_0);
		ui_g.drawImage(ui_Images[0], m_b_X_0 + 20, m_b_Y_0 + 20, 0);

		ui_g.drawImage(ui_Images[4], m_b_X_0 + m_b_W_0 - 15
				- ui_Images[4].getWidth(), m_b_Y_0 + 40, 0);
		// 操作按钮，图片随操作类型而定
		if (Byte.parseByte((String) igMainGame.mgHasttable.get("operation")) == 0) {
			ui_g.drawImage(ui_Images[5], m_b_X_0 + m_b_W_0
					- ui_Images[4].getWidth() + ui_Images[1].getWidth() + 15,
					m_b_Y_0 + 40 + ui_Images[4].getHeight() + 10, 0);
		} else if (Byte.parseByte((String) igMainGame.mgHasttable
				.get("operation")) == 21) {
			ui_g.drawImage(ui_Images[7], m_b_X_0 + m_b_W_0
					- ui_Images[4].getWidth() + ui_Images[1].getWidth() + 15,
					m_b_Y_0 + 40 + ui_Images[4].getHeight() + 10, 0);
		} else {
			ui_g.drawImage(ui_Images[6], m_b_X_0 + m_b_W_0
					- ui_Images[4].getWidth() + ui_Images[1].getWidth() + 15,
					m_b_Y_0 + 40 + ui_Images[4].getHeight() + 10, 0);
		}

		int size = igMainCanvas.cmdDatas.size();
		// The null check keeps parseByte from throwing when "bagType" is absent; menu 1036 with
		// bag type 2 draws maxBag cells instead of only the filled ones.
		if (igGameMenu == 1036
				&& igMainGame.mgHasttable.get("bagType") != null
				&& Byte.parseByte((String) igMainGame.mgHasttable
						.get("bagType")) == 2) {
			size = igMainGame.maxBag;
		}
		// 绘制物品格子，未选中物品时显示其说明
		if (!drawbagg(ui_g, igMainCanvas.cmdDatas, m_b_X_0 + 18, m_b_Y_0 + 66,
				box_Clip_W / (cell_W + 7), 7, size, m_b_X_0 + 15,
				m_b_Y_0 + 62, box_Clip_W, box_Clip_H)) {
			// The wrapped text is built once and cached in commonString; a drawbagg result of true
			// clears it at 301 so it is rebuilt later.
			if (igMainCanvas.commonString == null) {
				if (!igMainGame.bagGoods.EquipDescribe.equals("")) {
					for (int j = 0; j < igMainCanvas.cmdDatas.size(); j++) {
						Goods goods = (Goods) igMainCanvas.cmdDatas.elementAt(j);
						if (e_select_index == j) {
							String str;
							// Equipment shows only its description; other goods prefix the name
							// with the "|" separator.
							if (goods.equipKind == 1) {
								str = goods.EquipDescribe;
							} else {
								str = goods.EquipName + "|";
								str = str + goods.EquipDescribe;
							}
							igMainCanvas.commonString = igMainCanvas
									.addStrbuffer_1(str, ui_Images[4]
											.getWidth() - 28);
							break;
						}
					}
				}
			}

			igMainCanvas.drawScrollLine(ui_g, igMainCanvas.commonString,
					m_b_X_0 + m_b_W_0 - 15 - ui_Images[4].getWidth() + 18 - 10,
					m_b_Y_0 + 40 + 36, ui_Images[4].getWidth() - 28 + 10,
					ui_Images[4].getHeight() - 45, 1);

		} else {
			igMainCanvas.commonString = null;
		}

		if (gameMenuSubStatus == 1) {
			igMainCanvas.gamePlaying.gamePopUp.drawGameTishi(ui_g, "数量选择",
					"确定", "返回", 1);
		}
	}

	public void loadChatImage() {
		img_String = new String[] { "frame1", "frame2" };
		initUIImage(img_String);
		frame_unselect = Image.resizeImage(ui_Images[0], 383f,
				ui_Images[1].getHeight());
		frame_select = Image.resizeImage(ui_Images[1], 391f,
				ui_Images[1].getHeight());
		chat = new Image[20];
		chat[0] = null;
		chat[1] = Image.createImage("/chat1.png");
		chat[2] = Image.createImage("/close.png");// 关闭
		for (int i = 3; i <= 18; i++) {
			chat[i] = Image.createImage("/chat" + i + ".png");
		}
		if (ScreenWidth > 480) {
			for (int i = 3; i <= 18; i++) {
				chat[i] = (resizeImage(chat[i], 0));
			}
			// Runs after chat[3] is rescaled, so the panel height uses the scaled tab height; keep
			// this order.
			chat[1] = Image.resizeImage(chat[1], ScreenWidth, ScreenHeight
					- chat[3].getHeight());
			chat[2] = (resizeImage(chat[2], 0));
		}

		dikuang_x = (ScreenWidth - chat[1].getWidth()) / 2;
		// The +51 pushes the panel 25 px below centre, e.g. height 480 and panel 400 give (480 -
		// 400 + 51) / 2 = 65.
		dikuang_y = (ScreenHeight - chat[1].getHeight() + 51) / 2;
		// Centres the tab strip (chat[3] plus five chat[4]) inside chat[1].
		jiange_x = ((chat[1].getWidth())
				- (chat[3].getWidth() + chat[4].getWidth() * 5)) / 2;
		xiazudui = Image.createImage("xiazudui.png");
		xiazudui = Image.resizeImage(xiazudui, 1.0F, xiazudui.getHeight());
		charu = Image.createImage("charu.png");
		if (ScreenWidth > 480) {
			charu = resizeImage(charu, 0);
		}
		duihuakuang = Image.createImage("duihuakuang.png");
		duihuakuang = Image.resizeImage(duihuakuang,
				duihuakuang.getWidth() + 60, duihuakuang.getHeight());
		fasong = Image.createImage("fasong.png");
		if (ScreenWidth > 480) {
			fasong = resizeImage(fasong, 0);
		}
		mood = Image.createImage("/mood.png"); // 加载表情
		mood1 = new Image[34];
		// The strip holds 34 equal frames; multiplying before dividing avoids drift, e.g. width
		// 680 gives 20 px frames and frame 5 at x 100. Each frame is then doubled.
		for (int i = 0; i < 34; i++) {
			mood1[i] = Image.createImage(mood, mood.getWidth() * i
					/ 34, 0, mood.getWidth() / 34
					, mood.getHeight(), 0);
			mood1[i] = Image.resizeImage(mood1[i], mood1[i].getWidth() * 2,
					mood1[i].getHeight() * 2);
		}

		biaoqingdikuang = Image.createImage("/biaoqingdikuang.png");
		biaoqingdikuang = Image.resizeImage(biaoqingdikuang,
				biaoqingdikuang.getWidth() * 2, biaoqingdikuang.getHeight() * 2);

		// 箭头
		trangle_right = Image.createImage("/buy_signr.png");
		trangle_left = Image.createImage("/buy_signl.png");
		if (ScreenWidth > 480) {
			trangle_right = resizeImage(trangle_right, 0);
			trangle_left = (resizeImage(trangle_left, 0));
		}

		cutString = new CutString(igMainCanvas);

		int zoomH = 0, zoomW = 0;
		if (ScreenWidth > 480) {
			zoomH = -30;
			zoomW = 10;
		}
		igMainCanvas.ac.init(dikuang_x + 10 + zoomW, dikuang_y + 30, chat[1]
				.getWidth() - 20 + 30 - zoomW, chat[1].getHeight() - 90 + zoomH, 60);
	}

	/**
	 * Positions are recomputed every frame with the same formulas as loadChatImage.
	 */
	public void doDrawChatAll(Graphics graphics) {
		startPostion_x = (ScreenWidth - (chat[3].getWidth() + chat[4]
				.getWidth() * 5)) / 2;
		// 计算对话框底部坐标
		dikuang_x = (ScreenWidth - chat[1].getWidth()) / 2;
		dikuang_y = (ScreenHeight - chat[1].getHeight() + 51) / 2;
		jiange_x = ((chat[1].getWidth())
				- (chat[3].getWidth() + chat[4].getWidth() * 5)) / 2;
		int zoomH = 0;
		if (ScreenWidth > 480) {
			zoomH = 5;
		}
		// Tabs are drawn before chat[1] so the panel covers their lower edge.
		for (int i = 0; i < 5; i++) {
			// 对话框
			graphics.drawImage(chat[4], dikuang_x + jiange_x + chat[3].getWidth()
					+ chat[4].getWidth() * i, dikuang_y - chat[4].getHeight() + 9 + zoomH, 0);
		}
		graphics.drawImage(chat[1], dikuang_x, dikuang_y, 0);
		graphics.drawImage(chat[3], dikuang_x+jiange_x, dikuang_y - chat[3].getHeight() + 12 + zoomH, 0);

		graphics.drawImage(chat[5], dikuang_x + jiange_x + 17, dikuang_y - chat[4].getHeight() / 2, 0);
		int zoomSW = 0;
		if(ScreenWidth > 480){
			zoomSW = - 3;
		}
		// Icons sit at the middle of each chat[4] tab, shifted 14 px left, 3 more on wide screens.
		graphics.drawImage(chat[8], dikuang_x + jiange_x + chat[3].getWidth() + chat[4].getWidth() / 2 - 14 + zoomSW,
				dikuang_y - chat[4].getHeight() / 2 + 2, 0);
		graphics.drawImage(chat[10], dikuang_x + jiange_x + chat[3].getWidth() + chat[4].getWidth() - 14 + chat[4].getWidth() / 2 + zoomSW,
				dikuang_y - chat[4].getHeight() / 2 + 2, 0);
		graphics.drawImage(chat[12], dikuang_x + jiange_x + chat[3].getWidth() + chat[4].getWidth() * 2 - 14 + chat[4].getWidth() / 2 + zoomSW,
				dikuang_y - chat[4].getHeight() / 2 + 2, 0);
		graphics.drawImage(chat[14], dikuang_x + jiange_x + chat[3].getWidth() + chat[4].getWidth() * 3 - 14 + chat[4].getWidth() / 2 + zoomSW,
				dikuang_y - chat[4].getHeight() / 2 + 2, 0);
		graphics.drawImage(chat[16], dikuang_x + jiange_x + chat[3].getWidth() + chat[4].getWidth() * 4 - 12 + chat[4].getWidth() / 2 + zoomSW,
				dikuang_y - chat[4].getHeight() / 2 + 2 - 3, 0);
		igMainCanvas.ac.drawVerticalFrame(graphics, MainGame.chatList[4], 60);
	}

    //世界聊天
    public void doDrawChatWorld(Graphics g)
    {
        int _y = 0;
        // Screens wider than 480 pixels push the tab row down 5 pixels.
        if (ScreenWidth > 480)_y = 5;
        g.drawImage(chat[4], dikuang_x + jiange_x, dikuang_y - chat[4].getHeight() + 9 + _y, 0);

        for (int i = 0; i < 4;++i)
            g.drawImage(chat[4], dikuang_x +jiange_x + chat[4].getWidth() +chat[3].getWidth() +  i * chat[4].getWidth(),
                        dikuang_y - chat[4].getHeight() + 9 +_y, 0);

        // The panel is drawn after the tab tiles because tiles start at dikuang_y - height + 9 +
        // _y. With a 40-pixel tile and _y = 5, their bottom 14 pixels fall inside the panel and
        // are covered by it.
        g.drawImage(chat[1], dikuang_x, dikuang_y, 0);
        // Drawn after the panel so the arrow stays on top, since it reaches 12 + _y pixels below
        // dikuang_y. The arrow sits after as many chat[4] tiles as the tab's position: one here,
        // two for team, three for guild, four for system and five for settings.
        g.drawImage(chat[3], dikuang_x + jiange_x + chat[4].getWidth(), dikuang_y - chat[3].getHeight() + 12+_y,
                    0); //向下小箭头

        int marginLeft = 0;
        if (ScreenWidth > 480)marginLeft = 6 ;
        g.drawImage(chat [6], dikuang_x + jiange_x + 17, dikuang_y - chat [4].getHeight() / 2, 0);

        marginLeft = 0;
        if (ScreenWidth > 480)marginLeft = -3 ;

        // Each tab slot has a label pair: chat[7]/[8], [9]/[10], [11]/[12], [13]/[14] and
        // [15]/[16]. The page that owns the slot draws the odd image, and every other page draws
        // the even one.
        g.drawImage(chat [7],
                    dikuang_x + jiange_x + chat[3].getWidth() + chat[4].getWidth() / 2 - 14 - 11 - 3 + marginLeft * 2,
                    dikuang_y - chat [4].getHeight() / 2 + 2 - 3, 0);

        g.drawImage(chat [10],
                    dikuang_x + jiange_x + chat[3].getWidth() + chat[4].getWidth() - 14 + chat[4].getWidth() / 2 +
                    marginLeft * 2,
                    dikuang_y - chat [4].getHeight() / 2 + 2, 0);

        g.drawImage(chat [12],
                    dikuang_x + jiange_x + chat[3].getWidth() + chat[4].getWidth()*2 - 14 + chat[4].getWidth() / 2 +
                    marginLeft * 2,
                    dikuang_y - chat [4].getHeight() / 2 + 2, 0);

        g.drawImage(chat [14],
                    dikuang_x + jiange_x + chat[3].getWidth() + chat[4].getWidth()*3 - 14 + chat[4].getWidth() / 2 +
                    marginLeft * 2,
                    dikuang_y - chat [4].getHeight() / 2 + 2, 0);

        g.drawImage(chat [16],
                    dikuang_x + jiange_x + chat[3].getWidth() + chat[4].getWidth()*4 - 12 + chat[4].getWidth() / 2 +
                    marginLeft *2,
                    dikuang_y - chat [4].getHeight() / 2 + 2 -3, 0);

        //画聊天界面 -13
        igMainCanvas.ac.drawVerticalFrame(g, MainGame.chatList[0], -13);

    }

    //队伍聊天
   public void doDrawChatTeam(Graphics g)
   {
       // Resets the clip to the full screen so a clip left by earlier drawing cannot cut off the
       // tabs.
       g.setClip(0, 0, ScreenWidth, ScreenHeight);

       int _y = 0;
       if (ScreenWidth > 480)_y = 5;
       g.drawImage(chat[4], dikuang_x+jiange_x, dikuang_y - chat[4].getHeight() + 9+_y, 0);
       g.drawImage(chat[4], dikuang_x + jiange_x +chat[4].getWidth(), dikuang_y - chat[4].getHeight() + 9 + _y, 0);

       for (int i = 0; i < 3;++i)
           g.drawImage(chat[4], dikuang_x+jiange_x+ chat[4].getWidth() * 2 +chat[3].getWidth() + i * chat[4].getWidth(),
                       dikuang_y - chat[4].getHeight() + 9+_y,
                       0);

       g.drawImage(chat[1], dikuang_x, dikuang_y, 0);
       g.drawImage(chat[3], dikuang_x+jiange_x+ chat[4].getWidth()*2, dikuang_y - chat[3].getHeight() + 12 + _y,
                   0); //向下小箭头

       int marginLeft = 0;
       if (ScreenWidth > 480)marginLeft = 6 ;
       g.drawImage(chat [6], dikuang_x +jiange_x + 17, dikuang_y - chat [4].getHeight() / 2, 0);

       marginLeft = 0;
       if (ScreenWidth > 480)marginLeft = -3 ;
       g.drawImage(chat[8], dikuang_x+jiange_x +chat[3].getWidth() + chat[4].getWidth() / 2 - 14 - 15 +marginLeft * 2,
                   dikuang_y - chat[4].getHeight() / 2 + 2, 0);
       g.drawImage(chat[9], dikuang_x + jiange_x+ chat[3].getWidth() + chat[4].getWidth() - 14 - 15 + chat[4].getWidth() /
                   2 +marginLeft * 2,
                   dikuang_y - chat[4].getHeight() / 2 + 2, 0);
       g.drawImage(chat[12], dikuang_x + jiange_x+chat[3].getWidth() + chat[4].getWidth() * 2 - 14  + chat[4].getWidth()
                   / 2 + marginLeft * 2,
                   dikuang_y - chat[4].getHeight() / 2 + 2, 0);
       g.drawImage(chat[14], dikuang_x+jiange_x +chat[3].getWidth() + chat[4].getWidth() * 3 - 14 + chat[4].getWidth()
                   / 2 + marginLeft * 2,
                   dikuang_y - chat[4].getHeight() / 2 + 2, 0);
       g.drawImage(chat[16],
                   dikuang_x + jiange_x+ chat[3].getWidth() + chat[4].getWidth() * 4 - 12 + chat[4].getWidth() /
                   2 + marginLeft *2,
                   dikuang_y - chat [4].getHeight() / 2 + 2 -3, 0);

       //画聊天界面 -14
       igMainCanvas.ac.drawVerticalFrame(g, MainGame.chatList[1], -14);
   }
   //帮派聊天
   public void doDrawChatMember(Graphics g)
   {
       int _y = 0;
       if (ScreenWidth > 480)_y = 5;


       for (int i = 0; i < 3;++i)
           g.drawImage(chat[4], dikuang_x + jiange_x + i * chat[4].getWidth(), dikuang_y - chat[4].getHeight() + 9 +
                       _y, 0);

       for (int i = 0; i < 2;++i)
           g.drawImage(chat[4],
                       dikuang_x + jiange_x + chat[3].getWidth() + chat[4].getWidth() * 3 + i * chat[4].getWidth(),
                       dikuang_y - chat[4].getHeight() + 9 + _y, 0);

       g.drawImage(chat[1], dikuang_x, dikuang_y, 0);

       g.drawImage(chat[3], dikuang_x + jiange_x + chat[4].getWidth() * 3, dikuang_y - chat[3].getHeight() + 12+_y,
                   0); //向下小箭头

       int marginLeft = 0;
       if (ScreenWidth > 480)marginLeft = 6 ;
       g.drawImage(chat [6], dikuang_x + jiange_x + 17, dikuang_y - chat [4].getHeight() / 2, 0);

       marginLeft = 0;
       if (ScreenWidth > 480)marginLeft = -3 ;
       g.drawImage(chat[8], dikuang_x + jiange_x + chat[3].getWidth() + chat[4].getWidth() / 2 - 14 - 15 + marginLeft * 2,
                    dikuang_y - chat[4].getHeight() / 2 + 2, 0);

       g.drawImage(chat[10],
                   dikuang_x+jiange_x + chat[3].getWidth() + chat[4].getWidth() - 14 - 15 + chat[4].getWidth() / 2 +
                   marginLeft * 2,
                   dikuang_y - chat[4].getHeight() / 2 + 2, 0);

       g.drawImage(chat[11],
                   dikuang_x +jiange_x+ chat[3].getWidth() + chat[4].getWidth() * 2 - 14 - 15 + chat[4].getWidth() / 2 +
                    marginLeft * 2,
                   dikuang_y - chat[4].getHeight() / 2 + 2 - 3, 0);

       g.drawImage(chat[14],
                   dikuang_x + jiange_x + chat[3].getWidth() + chat[4].getWidth() * 3 - 14  + chat[4].getWidth() / 2 +
                   marginLeft * 2,
                   dikuang_y - chat[4].getHeight() / 2 + 2, 0);

       g.drawImage(chat[16],
                   dikuang_x+jiange_x + chat[3].getWidth() + chat[4].getWidth() * 4 - 12 + chat[4].getWidth() / 2 +
                    marginLeft *2,
                   dikuang_y - chat [4].getHeight() / 2 + 2 -3, 0);

       //画聊天界面 -15
       igMainCanvas.ac.drawVerticalFrame(g, MainGame.chatList[2], -15);
   }

   //系统聊天
   public void doDrawChatSystem(Graphics g)
   {

       int _y = 0;
       if (ScreenWidth > 480)_y = 5;
       for (int i = 0; i < 4;++i)
           g.drawImage(chat[4], dikuang_x + jiange_x + i * chat[4].getWidth(), dikuang_y - chat[4].getHeight() + 9 +
                       _y, 0);

       g.drawImage(chat[4], dikuang_x + jiange_x + chat[3].getWidth()+chat[4].getWidth() * 4,
                   dikuang_y - chat[4].getHeight() + 9 + _y, 0);

       g.drawImage(chat[1], dikuang_x, dikuang_y, 0);

       g.drawImage(chat[3], dikuang_x + jiange_x + chat[4].getWidth() * 4, dikuang_y - chat[3].getHeight() + 12+_y,
                   0); //向下小箭头

       int marginLeft = 0;
       if (ScreenWidth > 480)marginLeft = 6 ;
       g.drawImage(chat [6], dikuang_x + jiange_x + 17, dikuang_y - chat [4].getHeight() / 2, 0);

       marginLeft = 0;
       if (ScreenWidth > 480)marginLeft = -3 ;

       g.drawImage(chat[8], dikuang_x + jiange_x + chat[3].getWidth() + chat[4].getWidth() / 2 - 14 - 15 + marginLeft * 2,
                   dikuang_y - chat[4].getHeight() / 2 + 2, 0);

       g.drawImage(chat[10],
                   dikuang_x + jiange_x + chat[3].getWidth() + chat[4].getWidth() - 14 - 15 + chat[4].getWidth() / 2 +
                   marginLeft * 2,
                   dikuang_y - chat[4].getHeight() / 2 + 2, 0);

       g.drawImage(chat[12],
                   dikuang_x + jiange_x + chat[3].getWidth() + chat[4].getWidth() * 2 - 14 - 15 + chat[4].getWidth() / 2 +
                   marginLeft * 2,
                   dikuang_y - chat[4].getHeight() / 2 + 2, 0);

       g.drawImage(chat[13],
                   dikuang_x+jiange_x + chat[3].getWidth() + chat[4].getWidth() * 3 - 14  + chat[4].getWidth() / 2 - 6 -
                    5 - 3 + marginLeft *2,
                   dikuang_y - chat[4].getHeight() / 2 + 2 - 2, 0);

       g.drawImage(chat[16],
                   dikuang_x+jiange_x + chat[3].getWidth() + chat[4].getWidth() * 4 - 12 + chat[4].getWidth() / 2 +
                    marginLeft *2,
                   dikuang_y - chat [4].getHeight() / 2 + 2 -3, 0);
       // Same full-screen clip reset, done here before the message list is drawn.
       g.setClip(0, 0, ScreenWidth, ScreenHeight);
        //画聊天界面 -16
        igMainCanvas.ac.drawVerticalFrame(g, MainGame.chatList[3], -16);
      
   }

   //聊天设置
   public void doDrawChatSet(Graphics g)
   {
       // The settings page draws only tabs and labels, no message list.
       int marginLeft = 0;
       int _y = 0;
       if (ScreenWidth > 480)_y = 5;
       for (int i = 0; i < 5;++i)
           g.drawImage(chat[4], dikuang_x+ jiange_x + i * chat[4].getWidth(), dikuang_y - chat[4].getHeight() + 9 + _y,
                       0);

       g.drawImage(chat[1], dikuang_x, dikuang_y, 0);

       g.drawImage(chat[3], dikuang_x + jiange_x + chat[4].getWidth() * 5, dikuang_y - chat[3].getHeight() + 12+_y,
                   0); //向下小箭头

       if (ScreenWidth > 480)marginLeft = 6 ;
       g.drawImage(chat [6], dikuang_x + jiange_x + 17, dikuang_y - chat [4].getHeight() / 2, 0);

       marginLeft = 0;
       if (ScreenWidth > 480)marginLeft = -3 ;
       g.drawImage(chat[8], dikuang_x + jiange_x+ chat[3].getWidth() + chat[4].getWidth() / 2 - 14 - 15  + marginLeft * 2,
                   dikuang_y - chat[4].getHeight() / 2 + 2, 0);
       g.drawImage(chat[10], dikuang_x + jiange_x + chat[3].getWidth() + chat[4].getWidth() - 14 - 15
                   + chat[4].getWidth() / 2 + marginLeft * 2,
                   dikuang_y - chat[4].getHeight() / 2 + 2, 0);

       g.drawImage(chat[12], dikuang_x+ jiange_x +chat[3].getWidth() + chat[4].getWidth() * 2 - 14 - 15
                   + chat[4].getWidth() / 2 + marginLeft * 2,
                   dikuang_y - chat[4].getHeight() / 2 + 2, 0);

       g.drawImage(chat[14], dikuang_x + jiange_x +chat[3].getWidth() + chat[4].getWidth() * 3 - 14 - 15
                   + chat[4].getWidth() / 2 + marginLeft * 2,
                   dikuang_y - chat[4].getHeight() / 2 + 2, 0);

       g.drawImage(chat[15], dikuang_x+ jiange_x +chat[3].getWidth() + chat[4].getWidth() * 4 - 12 - 20
                   + chat[4].getWidth() / 2 + 4   + marginLeft *2,

                   dikuang_y - chat [4].getHeight() / 2 + 2 -3 - 2, 0);

   }

   /**
    * chat, xiazudui, mood and mood1 are static, so this frees them for every GameUI. Any draw
    * method called afterwards throws until they are loaded again. The null checks make repeated
    * calls harmless.
    */
   public void clearChatImage() {

       // 聊天面板图片
       if (chat != null) {
           for (int i = 0; i < chat.length; i++) {
               if (chat[i] != null) {
                   chat [i].clear();
                   chat[i] = null;
               }
           }
           chat = null;
       }
       if (temp != null) {
           temp.clear();
           temp = null;
       }
       if (xiazudui != null) {
           xiazudui.clear();
           xiazudui = null;
       }
       if (charu != null) {
           charu.clear();
           charu = null;
       }
       if (duihuakuang != null) {
           duihuakuang.clear();
           duihuakuang = null;
       }
       if (fasong != null) {
           fasong.clear();
           fasong = null;
       }
       if (mood != null) {
           mood.clear();
           mood = null;
       }


       if (mood1 != null) {
           for (int i = 0; i < mood1.length; i++) {
               if (mood1 [i] != null) {
                   mood1 [i].clear();
                   mood1 [i] = null;
               }
           }
           mood1 = null;
       }
       if (biaoqingdikuang != null) {
           biaoqingdikuang.clear();
           biaoqingdikuang = null;
       }
       if (biaoqingdikuang != null) {
           biaoqingdikuang.clear();
           biaoqingdikuang = null;
       }
       if (trangle_right != null) {
           trangle_right.clear();
           trangle_right = null;
       }
       if (trangle_left != null) {
           trangle_left.clear();
           trangle_left = null;
       }
   }

    public void addMenuTitle(String[] menu, String title, String Dlg)
   {
       // Replaces the whole menu and the NPC member instead of appending. A null menu throws after
       // the old entries are already removed, leaving taskMenu empty and the previous member in
       // place.
       igMainCanvas.taskMenu.removeAllElements();
       for (int i = 0; i < menu.length; ++i)
           igMainCanvas.taskMenu.addElement(menu[i]);
       igMainCanvas.npcMember = new Member();
       igMainCanvas.npcMember.ogmName = title;
       igMainCanvas.npcMember.MianDlg = Dlg;
   }

    public void doDrawXia() {
       graphics.setClip(0, 0, ScreenWidth, ScreenHeight);
       int _y = 0;
       int _x = 0;
       // Screens wider than 480 pixels move the input bar 10 pixels right and 20 pixels up.
       if (ScreenWidth > 480) {
           _y = -20;
           _x = 10;
       }
       // xiazudui is never drawn here, but its width and height place every piece of the input
       // bar, so it must be loaded before this runs.
       graphics.drawImage(duihuakuang, dikuang_x + 10 + _x,
                   dikuang_y + chat [1].getHeight() - xiazudui.getHeight() - 6 + _y, 0);
       graphics.setClip(0, 0, ScreenWidth, ScreenHeight);
       // charu and fasong sit 4 pixels higher than duihuakuang (-10 against -6), and each piece
       // follows the previous one with a 3-pixel gap.
       graphics.drawImage(charu,
                   dikuang_x + 10 + xiazudui.getWidth() + 3 + duihuakuang.getWidth() + 3 + _x,
                   dikuang_y + chat [1].getHeight() - xiazudui.getHeight() - 10 + _y, 0);
       graphics.drawImage(fasong,
                   dikuang_x + 10 + xiazudui.getWidth() + 3 + duihuakuang.getWidth() + 3 + charu.getWidth() + _x,
                   dikuang_y + chat [1].getHeight() - xiazudui.getHeight() - 10 + _y, 0);

       graphics.setClip(0, 0, ScreenWidth, ScreenHeight);
       // The emoji strip is drawn only while both counters are even; an odd value in either one
       // hides it.
       if (GAME_CHAT_CHATRU_BIAOQING % 2 == 0 && GAME_CHAT_CHARUTOBIAOQING % 2 == 0) {

           graphics.setClip(0, 0, ScreenWidth, ScreenHeight);

           // j is the top of the emoji strip, placed so the strip ends 2 pixels above the input
           // bar's top before the wide-screen shift.
           int j = dikuang_y + chat[1].getHeight() - xiazudui.getHeight() - 6 - 2 - biaoqingdikuang.getHeight();
           int jj = j + biaoqingdikuang.getHeight();

           int jjj = (jj-j-mood1 [0].getWidth())/2; //居中时顶部的偏移

           graphics.drawImage(biaoqingdikuang, dikuang_x+10+2, dikuang_y + chat [1].getHeight() - xiazudui.getHeight() - 6 - 2 - biaoqingdikuang.getHeight(),0);
           graphics.drawImage(trangle_left, dikuang_x+10+2, dikuang_y + chat [1].getHeight() - xiazudui.getHeight() - 6 - 2 - biaoqingdikuang.getHeight(), 0);
           graphics.drawImage(trangle_right, dikuang_x + chat [1].getWidth() - trangle_right.getWidth() - 12, dikuang_y + chat [1].getHeight() - xiazudui.getHeight() - 6 - 2 - biaoqingdikuang.getHeight(), 0);

           // Spacing comes from mood1[3] alone, so every emoji image is treated as that wide. With
           // a 30-pixel icon, jiange is 42 and the first icon lands at dikuang_x + 84, the eighth
           // at dikuang_x + 378.
           int jiange = mood1 [3].getWidth() + 12;
           // Draws indices from biaoqing_start up to but not including biaoqing_end. mood1 must
           // hold at least biaoqing_end images, and at least four, or this throws.
           for (int i = biaoqing_start; i < biaoqing_end; i++) {
               int index = i - biaoqing_start;
               graphics.drawImage(mood1 [i], dikuang_x + jiange * 2 + index * jiange, dikuang_y +
                           chat [1].getHeight() - xiazudui.getHeight() - 6 - 2 - biaoqingdikuang.getHeight() + 9, 0);
           }

       }
       graphics.setClip(0, 0, ScreenWidth, ScreenHeight);
       // Drawn last so this corner image overlaps both the panel and the emoji strip.
       graphics.drawImage(chat [2], dikuang_x + chat [1].getWidth() - chat [2].getWidth() - 5, dikuang_y - chat [2].getHeight() + 5, 0);

   }

	/**
	 * Handles a touch on the chat bar. The five channel tabs are tested as separate ifs, so where
	 * their areas overlap the last match wins. The send-box test below then dispatches on the
	 * channel this same touch may have just set.
	 */
	public void doChat(int x, int y) {
		int zoomH = 0;
		int zoomW = 0;
		// On screens wider than 480 the input-box hit area is shifted 10 px right and 20 px up.
		// The tabs are not shifted.
		if (ICanvas.ScreenWidth > 480) {
			zoomH = -20;
			zoomW = 10;
		}
		if(igMainCanvas.isCollide(x, y, dikuang_x + jiange_x, dikuang_y - chat[3].getHeight()+12, chat[3].getWidth(), chat[3].getHeight())){
			igMainCanvas.ac.init();
			igGameMenu = -12;
			currentStatus = -12;
		}
		if(igMainCanvas.isCollide(x, y, dikuang_x + jiange_x+chat[3].getWidth(), dikuang_y - chat[4].getHeight()+9, chat[4].getWidth(), chat[4].getHeight())){
			igMainCanvas.ac.init();
			igGameMenu = -13;
			currentStatus = -13;
		}
		if(igMainCanvas.isCollide(x, y, dikuang_x + jiange_x+chat[3].getWidth()+chat[4].getWidth()-14+chat[4].getWidth()/2, dikuang_y - chat[4].getHeight()/2+2, chat[4].getWidth(), chat[4].getHeight())){
			igMainCanvas.ac.init();
			igGameMenu = -14;
			currentStatus = -14;
		}
		if(igMainCanvas.isCollide(x, y, dikuang_x + jiange_x+chat[3].getWidth()+chat[4].getWidth()*2, dikuang_y - chat[4].getHeight()+9, chat[4].getWidth(), chat[4].getHeight())){
			igMainCanvas.ac.init();
			igGameMenu = -15;
			currentStatus = -15;
		}
		if(igMainCanvas.isCollide(x, y, dikuang_x + jiange_x+chat[3].getWidth()+chat[4].getWidth()*3-14+chat[4].getWidth()/2, dikuang_y - chat[4].getHeight()+9, chat[4].getWidth(), chat[4].getHeight())){
			igMainCanvas.ac.init();
			igGameMenu = -16;
			currentStatus = -16;
		}
		if(igMainCanvas.isCollide(x, y,dikuang_x  +chat[1].getWidth()-chat[2].getWidth()+5, dikuang_y  - chat[2].getHeight() -  5,
                chat[2].getWidth() * 3, chat[2].getHeight() * 2)){//按下返回
        	backGameUI();
        }else if(igMainCanvas.isCollide(x, y,dikuang_x+10+xiazudui.getWidth()+3+zoomW,dikuang_y+chat[1].getHeight()-xiazudui.getHeight()-6+zoomH,duihuakuang.getWidth(),duihuakuang.getHeight())){
        	// msgType per channel: 3 nearby, 8 world, 5 team, 6 guild. Menu 60 shares the nearby
        	// channel, and any other value does nothing.
        	switch (igGameMenu) {
    		case -15://帮会聊天
				// Guild chat needs isColonel to be nonzero. Otherwise a notice is shown and no
				// input opens.
				if (igMainGame.ogMember.isColonel == 0) {
					igMainGame.gameInfo = "你没有加入帮会,不能使用帮会频道聊天。";
					igMainCanvas.isTiShi=2;
				} else {
					igMainGame.mgHasttable.put("msgType", "6");
					igMainCanvas.gameWorld.tochat("帮会聊天","请输入聊天内容...");
				}
				break;
    		case -14://队伍聊天
				// Team chat needs Drank to be set.
				if (igMainGame.Drank == null) {
					igMainGame.gameInfo = "你没有加入队伍,不能使用队伍频道聊天。";
					igMainCanvas.isTiShi=2;
				} else {
					igMainGame.mgHasttable.put("msgType", "5");
					igMainCanvas.gameWorld.tochat("队伍内聊天","请输入聊天内容...");
				}
				break;
    		case -12:
    		case 60:
				igMainGame.mgHasttable.put("msgType", "3");
	    		igMainCanvas.gameWorld.tochat("附近聊天","请输入聊天内容...");
				break;
    		case -13:
				igMainGame.mgHasttable.put("msgType", "8");
	    		igMainCanvas.gameWorld.tochat("世界聊天（世界聊天需要小喇叭）","请输入聊天内容...");
				break;
			default:
				break;
			}
        }else if(igMainCanvas.isCollide(x, y,dikuang_x+10+xiazudui.getWidth()+3+duihuakuang.getWidth()+3+zoomW,dikuang_y+chat[1].getHeight()-xiazudui.getHeight()-10+zoomH,charu.getWidth(),charu.getHeight())){
        	// 插入: the bag, to pick the item to link (igPoinReBag sends it with 34055)
        	igInit(GAME_CHAT_BAG);
        	igGameMenu = GAME_CHAT_BAG;
        }
	}

	public void drawShangDian(Graphics g) {
		drawMenuBg(g);
		// The clip is reset to the panel after each helper call, so later drawing stays inside the
		// panel whatever clip a helper left.
		g.setClip(m_b_X_0, m_b_Y_0, m_b_W_0, m_b_H_0);
		g.drawImage(ui_Images[0], m_b_X_0 + 20, m_b_Y_0 + 18, 0);
		g.setClip(m_b_X_0, m_b_Y_0, m_b_W_0, m_b_H_0);
		int interval = 0;
		if (ScreenWidth > 480) {
			interval = 15;
		}
		// 分类图标横向排成 5 格
		int _w = ui_Images[4].getWidth() / 5;
		// For a 200 px strip, _w is 40 and length is 5. Rows are 46 px apart, plus 15 on screens
		// wider than 480.
		int _h = ui_Images[4].getHeight();
		ui_Images[2].getWidth();
		ui_Images[2].getHeight();
		int length = ui_Images[4].getWidth() / _w;
		for (int i = 0; i < length; i++) {
			if (select_small_icon == i) {
				g.drawImage(ui_Images[3], m_b_X_0 + 12, m_b_Y_0 + 56 + (interval + 46) * i, 0);
			} else {
				g.drawImage(ui_Images[2], m_b_X_0 + 12, m_b_Y_0 + 56 + (interval + 46) * i, 0);
			}
			g.drawRegion(ui_Images[4], i * _w, 0, _w, _h, 0, m_b_X_0 + 12 + 15,
					(interval + 46) * i + (m_b_Y_0 + 56 + 20), 0);
		}
		drawMoney(g, m_b_X_0 + 74, m_b_Y_0 + m_b_H_0 - 26 - m_bg_h);
		g.setClip(m_b_X_0, m_b_Y_0, m_b_W_0, m_b_H_0);
		g.drawImage(ui_Images[5], m_b_X_0 + m_b_W_0 - 15 - ui_Images[5].getWidth(),
				m_b_Y_0 + igMainCanvas.ac1.clip_Y + igMainCanvas.ac1.clip_H + 10, 0);
		g.drawImage(ui_Images[9], m_b_X_0 + m_b_W_0 - 15 - ui_Images[5].getWidth() * 2,
				m_b_Y_0 + igMainCanvas.ac1.clip_Y + igMainCanvas.ac1.clip_H + 10, 0);
		g.drawImage(ui_Images[6], m_b_X_0 + m_b_W_0 - ui_Images[6].getWidth() - 10, m_b_Y_0 + 44, 0);
		igMainCanvas.ac1.drawGrid(g, igMainCanvas.gameHome.Goods, ui_Images[1], ui_Images[7]);
		g.setClip(m_b_X_0, m_b_Y_0, m_b_W_0, m_b_H_0);
		if (igMainCanvas.commonString != null) {
			igMainCanvas.drawScrollLine(g, igMainCanvas.commonString,
					m_b_X_0 + m_b_W_0 - ui_Images[6].getWidth() - 10 + 10, m_b_Y_0 + 44 + 27,
					ui_Images[6].getWidth() - 24, ui_Images[6].getHeight() - 45, 1);
		}
		g.setClip(m_b_X_0, m_b_Y_0, m_b_W_0, m_b_H_0);
		// 购买确认弹窗
		if (gameMenuSubStatus == 1) {
			Goods goods = (Goods) igMainCanvas.gameHome.Goods.elementAt(igMainCanvas.ac1.e_select_index);
			String s = goods.EquipName;
			int number = GameUI.s_Number;
			// Total cost is Price times s_Number, e.g. 20 × 3 = 60.
			String string = "确定购买" + s + "|需花费"
					+ ((Goods) igMainCanvas.gameHome.Goods.elementAt(igMainCanvas.ac1.e_select_index)).Price * number
					+ "星贝币";
			igMainCanvas.gamePlaying.gamePopUp.drawGameTishi(g, string, "确定", "返回", 1);
		}
	}

	public void drawGaiLiang(Graphics g) {
		graphics.drawImage(ui_back, m_b_X_0, m_b_Y_0, 0);
		graphics.drawImage(ui_Images[7], m_MyBotton[0].imgX + m_MyBotton[0].imgWidth / 2,
				m_MyBotton[0].imgY + m_MyBotton[0].imgHeight + m_MyBotton[0].imgHeight / 2, 3);
		graphics.drawImage(ui_Images[8], m_b_X_0 + ui_Images[7].getWidth() + 25,
				m_b_Y_0 + ui_Images[0].getHeight() + 20, 0);
		graphics.drawImage(gl_xuanwenzi, m_b_X_0 + ui_Images[7].getWidth() + 25 + ui_Images[8].getWidth() / 2,
				m_b_Y_0 + ui_Images[0].getHeight() + 20, 3);
		graphics.drawImage(ui_Images[9], m_b_X_0 + 25, m_MyBotton[3].imgY - 55 + ICanvas.fontHeight - 22, 0);
		// Each of the five top tabs is (m_b_W_0 - 30) / 5 wide, e.g. 114 px on a 600 px panel. The
		// tabs are hidden in menu 101.
		int w = (m_b_W_0 - 30) / 5;
		if (igGameMenu != 101) {
			for (int i = 0; i < 5; i++) {
				graphics.drawImage(ui_Images[i], m_b_X_0 + 5 + i * w, m_b_Y_0 + 5, 0);
				if (gameSelectIndex == i) {
					graphics.drawImage(ui_Images[5], m_b_X_0 + 5 + i * w, m_b_Y_0 + 5, 0);
				}
			}
		}
		String s1;
		for (int j = 0; j < m_MyBotton.length; j++) {
			graphics.drawImage(m_MyBotton[j].img, m_MyBotton[j].imgX, m_MyBotton[j].imgY, 0);
			if (i_en_stat == j) {
				graphics.drawImage(bagxu, m_MyBotton[j].imgX + (m_MyBotton[j].imgWidth - bagxu.getWidth()) / 2,
						m_MyBotton[j].imgY + (m_MyBotton[j].imgHeight - bagxu.getHeight()) / 2, 0);
			}
			// The slot 2 item image is hidden while the slot 1 goods has GoodsType 15. The count
			// line below is blanked in the same case.
			if (m_MyBotton[0].gs != null && m_MyBotton[j].img2 != null
					&& (j != 2 || m_MyBotton[1].gs == null || m_MyBotton[1].gs.GoodsType != 15)) {
				graphics.drawImage(m_MyBotton[j].img2,
						m_MyBotton[j].imgX + (m_MyBotton[j].imgWidth - m_MyBotton[j].img2.getWidth()) / 2,
						m_MyBotton[j].imgY + (m_MyBotton[j].imgHeight - m_MyBotton[j].img2.getHeight()) / 2, 0);
			}
			if (m_MyBotton[0].gs != null && (m_MyBotton[j].gs != null || m_MyBotton[j].img2 != null)) {
				// 数量不足时用 $4...@ 标出
				if (j == 1) {
					// In menu 79 the gem count is marked short until it reaches i_en_nummax, e.g.
					// 2 of 5 gives "$42@/5". Elsewhere it is marked only at 0.
					if (igGameMenu == 79) {
						s1 = (i_en_num >= i_en_nummax ? String.valueOf(i_en_num) : "$4" + i_en_num + "@")
								+ "/" + i_en_nummax;
					} else {
						s1 = (i_en_num >= 1 ? String.valueOf(i_en_num) : "$4" + i_en_num + "@")
								+ "/" + i_en_nummax;
					}
				} else if (j == 2) {
					if (m_MyBotton[j].s.equals("幸运石")) {
						s1 = (i_en_nummax1 > 0 ? String.valueOf(i_en_nummax1) : "$4" + i_en_nummax1 + "@")
								+ "/" + s_Number;
					} else if (m_MyBotton[1].gs != null && m_MyBotton[1].gs.GoodsType == 15) {
						s1 = "";
					} else {
						s1 = (i_en_nummax1 >= 1 ? String.valueOf(i_en_nummax1) : "$4" + i_en_nummax1 + "@")
								+ "/" + i_en_nummax2;
					}
				} else {
					s1 = "";
				}
				if (m_MyBotton[j].gs != null && (j != 2 || m_MyBotton[1].gs == null || m_MyBotton[1].gs.GoodsType != 15)) {
					Image img = MainCanvas.getEquipImg(m_MyBotton[j].gs.ImgID);
					graphics.drawImage(img, m_MyBotton[j].imgX + (m_MyBotton[j].imgWidth - img.getWidth()) / 2,
							m_MyBotton[j].imgY + (m_MyBotton[j].imgHeight - img.getHeight()) / 2, 0);
				}
				graphics.setColor(0);
				igMainCanvas.drawSpecial(graphics, s1, "$", "@",
						m_MyBotton[j].imgX + (m_MyBotton[j].imgWidth - font.stringWidth(s1)) / 2,
						m_MyBotton[j].imgY + m_MyBotton[j].imgHeight + 5, 0, 0, 0, font.stringWidth(s1),
						ICanvas.fontHeight + 4);
			}
			if (j != 3) {
				boolean ifOnkey = m_MyBotton[j].ifOnkey;
			}
		}
		// Enable flags are recomputed on every draw, so touch handling sees the state from the
		// last frame.
		if (m_MyBotton[0].gs != null) {
			m_MyBotton[0].ifOnkey = true;
		} else {
			m_MyBotton[0].ifOnkey = false;
		}
		// Slot 1 needs the full i_en_nummax in every menu, even where its label is only marked at
		// 0.
		if (m_MyBotton[1].gs != null && i_en_num >= i_en_nummax) {
			m_MyBotton[1].ifOnkey = true;
		} else {
			m_MyBotton[1].ifOnkey = false;
		}
		// Slot 2 counts as filled while its label is still "幸运石", as set in initGailiang, even
		// with no goods in it.
		if (!m_MyBotton[2].s.equals("幸运石") && m_MyBotton[2].gs == null) {
			m_MyBotton[2].ifOnkey = false;
		} else {
			m_MyBotton[2].ifOnkey = true;
		}
		// 三个格子都满足时才可点击确认按钮
		if (m_MyBotton[1].ifOnkey && m_MyBotton[0].ifOnkey && m_MyBotton[2].ifOnkey) {
			m_MyBotton[3].ifOnkey = true;
		} else {
			m_MyBotton[3].ifOnkey = false;
		}
		for (int k = 0; k < 2; k++) {
			s1 = null;
			if (k == 0) {
				if (m_MyBotton[0].gs != null) {
					if (igGameMenu == 101) {
						s1 = "用时：" + timeH;
					} else if (igGameMenu == 79) {
						s1 = String.valueOf(s_en);
					} else {
						s1 = "";
					}
				} else {
					s1 = "";
				}
			} else if (k == 1) {
				if (m_MyBotton[0].gs != null) {
					// The cost is wrapped in <9…> markup for drawRowText. With no equipment in
					// slot 0 it shows 0.
					s1 = "费用：<9" + i_fy + ">";
				} else {
					s1 = "费用：<90>";
				}
			}
			graphics.setColor(0);
			if (s1 != null) {
				igMainCanvas.cutString.drawRowText(graphics, s1, null, m_b_X_0 + 50,
						m_MyBotton[3].imgY - 55 + ICanvas.fontHeight * k, 400, ICanvas.fontHeight + 4, false, false, 0);
			}
		}
		// Columns are (bag width - 20) / (slot width + 7), e.g. (312 - 20) / 65 = 4. The area
		// spans 4 rows of slot width + 15.
		drawbagg(graphics, v_goosd, m_b_X_0 + ui_Images[7].getWidth() + 15 + 25,
				m_b_Y_0 + ui_Images[0].getHeight() + 20 + 26, (ui_Images[8].getWidth() - 20) / (bagdi.getWidth() + 7),
				15, 24, m_b_X_0 + ui_Images[7].getWidth() + 15 + 25, m_b_Y_0 + ui_Images[0].getHeight() + 20 + 25,
				(ui_Images[8].getWidth() - 20) / (bagdi.getWidth() + 7) * (bagdi.getWidth() + 15),
				(bagdi.getHeight() + 15) * 4);
		// The dragged item is drawn last so it stays above the grid.
		if (isDragged) {
			drawDragged(graphics);
		}
	}

	public void initBiGuan() {
		igMainCanvas.stringTitle = "每次离线后自动开启闭关，在此处可以领取闭关经验。";
		igMainCanvas.taskMenu.removeAllElements();
		// SCType entries pair by index with the four menu entries added below, so both must stay
		// in the same order.
		igMainCanvas.SCType = new short[4];
		igMainCanvas.SCType[0] = 314;
		igMainCanvas.SCType[1] = 315;
		igMainCanvas.SCType[2] = 316;
		igMainCanvas.SCType[3] = 317;
		igMainCanvas.taskMenu.addElement("查看详情");
		igMainCanvas.taskMenu.addElement("星贝币领取（5倍领取）");
		igMainCanvas.taskMenu.addElement("游戏币领取（2倍领取）");
		igMainCanvas.taskMenu.addElement("直接领取（原倍经验）");
		// cmdDatas refers to the same Vector as taskMenu, not a copy.
		igMainCanvas.cmdDatas = igMainCanvas.taskMenu;
		isdialogf = true;
		toGameUI(123, -1);
	}

	public void initGailiang() {
		// Resets selection and counts so a reopened screen starts empty.
		igMainCanvas.commonString2 = null;
		gameSelectIndex = 0;
		pointMove_Y = 0;
		e_select_index = -1;
		i_en_stat = 0;
		s_Number = 0;
		gl_xuanwenzi = Image.createImage("/t_xuanzhewupin.png");
		bagdi = Image.createImage("/b_i_002.png");
		bagxu = Image.createImage("/p_e_003.png");
		// On any width other than 480, images are scaled to fixed sizes: panel 600×400, slots
		// 58×58, bag 312×328.
		if (ScreenWidth != 480) {
			ui_back = Image.resizeImage(ui_back, 600.0F, 400.0F);
			bagdi = Image.resizeImage(Image.createImage("/b_i_002.png"), 58.0F, 58.0F);
			bagxu = Image.resizeImage(Image.createImage("/p_e_003.png"), 58.0F, 58.0F);
			ui_Images[8] = Image.resizeImage(ui_Images[8], 312.0F, 328.0F);
		}
		// Layout is taken after scaling. For an 800×480 screen and a 600×400 panel, the origin is
		// (100, 40).
		m_b_W_0 = ui_back.getWidth();
		m_b_H_0 = ui_back.getHeight();
		m_b_X_0 = (ICanvas.ScreenWidth - m_b_W_0) / 2;
		m_b_Y_0 = (ICanvas.ScreenHeight - m_b_H_0) / 2;
		// 0:装备 1:宝石 2:幸运石 3:确认按钮
		m_MyBotton = new MyBottom[4];
		for (int i = 0; i < m_MyBotton.length; i++) {
			m_MyBotton[i] = new MyBottom();
		}
		m_MyBotton[0].img = bagdi;
		m_MyBotton[0].imgX = m_b_X_0 + 115;
		m_MyBotton[0].imgY = m_b_Y_0 + 60;
		m_MyBotton[0].imgWidth = m_MyBotton[0].img.getWidth();
		m_MyBotton[0].imgHeight = m_MyBotton[0].img.getHeight();
		m_MyBotton[0].s = "装备";
		m_MyBotton[1].img = bagdi;
		// Slot 1 sits one slot width left of slot 0 and 1.5 slot heights lower. Slot 2 sits one
		// slot width right of slot 0 on the same row as slot 1.
		m_MyBotton[1].imgX = m_MyBotton[0].imgX - m_MyBotton[0].imgWidth;
		m_MyBotton[1].imgY = m_MyBotton[0].imgY + m_MyBotton[0].imgHeight + m_MyBotton[0].imgHeight / 2;
		m_MyBotton[1].imgWidth = m_MyBotton[0].img.getWidth();
		m_MyBotton[1].imgHeight = m_MyBotton[0].img.getHeight();
		m_MyBotton[1].s = "宝石";
		m_MyBotton[2].img = bagdi;
		m_MyBotton[2].imgX = m_MyBotton[1].imgX + m_MyBotton[0].imgWidth * 2;
		m_MyBotton[2].imgY = m_MyBotton[1].imgY;
		m_MyBotton[2].imgWidth = m_MyBotton[0].img.getWidth();
		m_MyBotton[2].imgHeight = m_MyBotton[0].img.getHeight();
		m_MyBotton[2].s = "幸运石";
		m_MyBotton[3].img = ui_Images[6];
		m_MyBotton[3].imgWidth = m_MyBotton[3].img.getWidth();
		m_MyBotton[3].imgHeight = m_MyBotton[3].img.getHeight();
		m_MyBotton[3].imgX = m_b_X_0 + 80;
		// The confirm button sits 20 px above the panel bottom.
		m_MyBotton[3].imgY = m_b_Y_0 + m_b_H_0 - 20 - m_MyBotton[3].imgHeight;
		m_MyBotton[3].s = null;
	}
	
	public void igPoinGaiLiang(int x,int y){
		if(!isDragged){
		int size_split=5;
		// Five tabs with six gaps of size_split: for m_b_W_0 = 430, splitWid = (430 - 30) / 5 =
		// 80, so tab i starts at m_b_X_0 + 5 + 80*i. The hit box itself uses the tab image size,
		// not splitWid.
		int splitWid=(m_b_W_0-6*size_split)/5;
		if(igGameMenu!=101)
			for (int i = 0; i < 5; i++) {
				if(igMainCanvas.isCollide(x,y,m_b_X_0+size_split+i*splitWid,m_b_Y_0+size_split,
						ui_Images[i].getWidth(),ui_Images[i].getHeight())){
					// Tapping the tab already shown does nothing; any other tab reloads the bag
					// with operation 3, 5, 6, 7 or 8 and qianghuaType equal to the tab index, then
					// leaves this screen and returns.
					if(gameSelectIndex!=i){
						switch(i){
						case 0:
							igMainGame.mgHasttable.put("bagType", "0");
							igMainGame.mgHasttable.put("operation", "3");
							igMainGame.mgHasttable.put("qianghuaType", "0");
							igMainGame.gameSendCmd(54052, true);
							backGameUI();
							return;
						case 1:
							igMainGame.mgHasttable.put("bagType", "0");
							igMainGame.mgHasttable.put("operation", "5");
							igMainGame.mgHasttable.put("qianghuaType", "1");
							igMainGame.gameSendCmd(54052, true);
							
							backGameUI();
							return;
						case 2:
							igMainGame.mgHasttable.put("bagType", "0");
							igMainGame.mgHasttable.put("operation", "6");
							igMainGame.mgHasttable.put("qianghuaType", "2");
							igMainGame.gameSendCmd(54052, true);
							backGameUI();
							return;
						case 3:
							igMainGame.mgHasttable.put("bagType", "0");
							igMainGame.mgHasttable.put("operation", "7");
							igMainGame.mgHasttable.put("qianghuaType", "3");
							igMainGame.gameSendCmd(54052, true);
							backGameUI();
							return;
						case 4:
							igMainGame.mgHasttable.put("bagType", "0");
							igMainGame.mgHasttable.put("operation", "8");
							igMainGame.mgHasttable.put("qianghuaType", "4");
							igMainGame.gameSendCmd(54052, true);
							backGameUI();
							return;
						}
					}
				}
			}
		for (int i = 0; i < m_MyBotton.length; i++) {
			if(igMainCanvas.isCollide(x,y,m_MyBotton[i].imgX,m_MyBotton[i].imgY,
					m_MyBotton[i].img.getWidth(),m_MyBotton[i].img.getHeight())){
				// Slot 0 resets only when a later stage is active; tapping it in stage 0 is
				// ignored. The reset rebuilds the list from upZB(), or for menu 101 from goods
				// with type 3 and subtype 4.
				if(i==0&&i_en_stat!=0){
					i_en_stat=0;
					v_goosd.removeAllElements();
					if(igGameMenu!=101)
						upZB();
					else {
						for (int j = 0; j < igMainGame.ogMember.HeroEquiment.size(); j++) {
							if(((Goods)igMainGame.ogMember.HeroEquiment.elementAt(j)).GoodsSubType==4
									&&((Goods)igMainGame.ogMember.HeroEquiment.elementAt(j)).GoodsType==3)
								v_goosd.addElement((Goods)igMainGame.ogMember.HeroEquiment.elementAt(j));
						}
					}
				}else if(i==1){
					if(m_MyBotton[0].gs==null){
						igMainGame.gameInfo = "请添加"+m_MyBotton[0].s;
						igMainCanvas.gamePlaying.gamePopUp.toGameUI(55,-1);
						return;
					}
					if(igGameMenu==84){
						v_goosd.removeAllElements();
						for (int j = 0; j < igMainGame.ogMember.HeroEquiment.size(); j++) {							
							int et=((Goods)igMainGame.ogMember.HeroEquiment.elementAt(j)).GoodsType;
							if((et==13||et==15)&&
									((Goods)igMainGame.ogMember.HeroEquiment.elementAt(j)).GoodsSubType!=0)
								v_goosd.addElement((Goods)igMainGame.ogMember.HeroEquiment.elementAt(j));
						}
					}else{
						v_goosd.removeAllElements();
						for (int j = 0; j < igMainGame.ogMember.HeroEquiment.size(); j++) {							
							int et=((Goods)igMainGame.ogMember.HeroEquiment.elementAt(j)).EquipUID;
							if(et==i_en_id){
								v_goosd.addElement((Goods)igMainGame.ogMember.HeroEquiment.elementAt(j));
							}
						}
					}
					i_en_stat=1;		
					// Only one branch runs: menu 84 with nothing found offers the shop, menu 101
					// only warns, and other menus query the server while slot 1 is still empty.
					if(igGameMenu==84&&v_goosd.size()==0){//找不到材料时提示进入商城购买
						igMainCanvas.gamePlaying.gamePopUp.gameMenuSubStatus=2;
						igMainGame.gameInfo="您的材料不足，是否进入商城购买！";
						igMainCanvas.gamePlaying.gamePopUp.toGameUI(1037, -1);
					}else if(igGameMenu==101&&m_MyBotton[1].gs==null){
						igMainGame.gameInfo="背包"+lqname+"不足，请去矿场寻找！";
						igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
					}else if(igGameMenu!=84&&m_MyBotton[1].gs==null){
						igMainGame.mgHasttable.put("GoodsID",i_en_id+"");
						igMainGame.gameSendCmd(35085, true);
					}
				}else if(i==2){
					if(igGameMenu!=101&&m_MyBotton[1].gs==null){
						igMainGame.gameInfo="请添加"+m_MyBotton[1].s;
						igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
						return;
					}else if(m_MyBotton[1].gs!=null&&m_MyBotton[1].gs.GoodsType==15){
						return;
					}
					i_en_stat=2;
					if(igGameMenu==84){
						v_goosd.removeAllElements();
						for (int j = 0; j < igMainGame.ogMember.HeroEquiment.size(); j++) {							
							int et=((Goods)igMainGame.ogMember.HeroEquiment.elementAt(j)).EquipUID;
							if(et==i_en_id){
								v_goosd.addElement((Goods)igMainGame.ogMember.HeroEquiment.elementAt(j));
							}
						}
					}else if(igGameMenu==85){
						v_goosd.removeAllElements();	
						if(igMainCanvas.cmdDatas==null||igMainCanvas.cmdDatas.size()<=0){
							igMainGame.gameInfo="装备没有宝石";
							igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
						}else{
							igMainGame.gameInfo="选择拆除的宝石";
							igMainCanvas.gamePlaying.gamePopUp.toGameUI(1034, -1);	
							i_en_nummax1=1;
						}
					}else if(m_MyBotton[2].s.equals("幸运石")){
						v_goosd.removeAllElements();	
						i_en_nummax1=0;
						for (int j = 0; j < igMainGame.ogMember.HeroEquiment.size(); j++) {							
							int et=((Goods)igMainGame.ogMember.HeroEquiment.elementAt(j)).EquipUID;
							if(et==4007){
								v_goosd.addElement((Goods)igMainGame.ogMember.HeroEquiment.elementAt(j));
								// i_en_nummax1 becomes the total EquipNum over all luck stones
								// (UID 4007), e.g. stacks of 3 and 2 give 5; it is reset to 0
								// first so a count from an earlier stage does not carry over.
								i_en_nummax1+=((Goods)igMainGame.ogMember.HeroEquiment.elementAt(j)).EquipNum;
							}
						}
						if(v_goosd.size()!=0)//有幸运石时自动放入第一个
							igMainCanvas.gamePlaying.gameui.igPoinReAddwp((Goods)v_goosd.elementAt(0));
					}else if(igGameMenu==101){
						v_goosd.removeAllElements();	
						i_en_nummax1=0;
						for (int j = 0; j < igMainGame.ogMember.HeroEquiment.size(); j++) {							
							int et=((Goods)igMainGame.ogMember.HeroEquiment.elementAt(j)).EquipUID;
							if(et==i_en_id1){
								v_goosd.addElement((Goods)igMainGame.ogMember.HeroEquiment.elementAt(j));
								i_en_nummax1+=((Goods)igMainGame.ogMember.HeroEquiment.elementAt(j)).EquipNum;
							}
						}
					}
					// Menu 85 never queries the server here; any other menu with an empty list
					// asks for the missing material with command 35085 and returns, skipping the
					// bag and back handling below.
					if(igGameMenu!=85&&v_goosd.size()==0){//背包中没有材料时向服务器查询
						if(igGameMenu==84){
							igMainGame.mgHasttable.put("GoodsID",i_en_id+"");
							igMainGame.gameSendCmd(35085, true);
						}else if(igGameMenu==101){
							igMainGame.mgHasttable.put("GoodsID",i_en_id1+"");
							igMainGame.gameSendCmd(35085, true);
						}else{
							igMainGame.mgHasttable.put("GoodsID","4007");//幸运石
							igMainGame.gameSendCmd(35085, true);							
						}
						return;
					}
				}else if(i==3){							
					if(!m_MyBotton[0].ifOnkey){
						igMainGame.gameInfo = "请添加"+m_MyBotton[0].s;
						igMainCanvas.gamePlaying.gamePopUp.toGameUI(55,-1);
						return;
					}
					if(!m_MyBotton[1].ifOnkey){
						igMainGame.gameInfo = "请添加"+m_MyBotton[1].s;
						igMainCanvas.gamePlaying.gamePopUp.toGameUI(55,-1);
						return;
					}
					// Slot 2 may stay empty in two cases only: its label is 幸运石, or slot 1 holds a
					// type-15 item.
					if(!m_MyBotton[2].s.equals("幸运石")&&//幸运石可以不添加
							!m_MyBotton[2].ifOnkey&&//格子为空
							!(m_MyBotton[1].gs.GoodsType==15)){
						igMainGame.gameInfo = "请添加"+m_MyBotton[2].s;
						if(igGameMenu==85)
							igMainGame.gameInfo = "请选择拆除的宝石";
						igMainCanvas.gamePlaying.gamePopUp.toGameUI(55,-1);
					}else if(igMainGame.money<i_fy){
						igMainGame.gameInfo = "银币不足！";
						igMainCanvas.gamePlaying.gamePopUp.toGameUI(55,-1);
					}else{
						// isEquip gets "0" when isActo is 1 and "1" for any other value, so the
						// two flags run opposite to each other.
						if(m_MyBotton[0].gs.isActo==1){
							igMainGame.mgHasttable.put("isEquip", "0");
						}else{
							igMainGame.mgHasttable.put("isEquip", "1");
						}
						switch (igGameMenu) {
						case 79:
							igMainGame.gameSendCmd(54201, true);
							break;
						case 83:
							igMainGame.gameSendCmd(54203, true);
							break;
						case 84:
							igMainGame.gameSendCmd(54205, true);
							break;	
						case 85://宝石拆除		
							igMainGame.gameSendCmd(54207, true);
							break;
						case 101:igMainGame.gameSendCmd(34217, true);
							break;
						case 115:
							igMainGame.gameSendCmd(54219, true);
							break;	
						}
					}
				}
			}
		}
		if(igPointrelBag(x,y,true)){
			igMainCanvas.commonString2 = null;
			for (int j = 0; j < v_goosd.size(); j++) {
				if(e_select_index==j){
					clearDragged();
					//先找出选择的物品来
					goods = (Goods) v_goosd.elementAt(j);
					igMainGame.bagGoods = (Goods) v_goosd.elementAt(j);
					// An empty description means the details are not loaded yet, so command 35032
					// requests them before the popup opens.
					if(igMainGame.bagGoods.EquipDescribe.equals("")){//没有描述时向服务器请求物品数据
						igMainGame.gameSendCmd(35032,false);
					}
					igMainCanvas.gamePlaying.gamePopUp.toGameUI(1032, -1);
					break;
				}
			}
		}
		igPoinReBack(x, y);
		}else{//如果正在被拖动
			//落下的位置在背包之内才放入物品
			if(DraggedGoods.fallDownX<m_b_X_0+244){
				igPoinReAddwp(DraggedGoods);			
			}
			clearDragged();
			return;
		}
	}
	
	
	private void drawLoginBonus(Graphics g){
		int chazhi=69;
		g.setClip((ScreenWidth-ui_Images[0].getWidth())/2,
				(ScreenHeight -ui_Images[0].getHeight())/2,ui_Images[0].getWidth(),ui_Images[0].getHeight());
		g.drawImage(ui_Images[0], (ScreenWidth-ui_Images[0].getWidth())/2,
				(ScreenHeight -ui_Images[0].getHeight())/2, 0);
		// The notice is re-wrapped only when its hash differs from the stored one, so unchanged
		// text is not split again every frame.
		if(oldhashcode!=igMainGame.loginbonus_gonggao.hashCode()){
			oldhashcode=igMainGame.loginbonus_gonggao.hashCode();
			igMainCanvas.cutString3.textVector.removeAllElements();
			igMainCanvas.cutString3.maxCanvasWidth = ui_Images[0].getWidth()-20;
			UI_height=igMainCanvas.cutString3.initTextVer(igMainGame.loginbonus_gonggao);
		}
		int textHeight=UI_height*(font.getHeight()+4);//行间距为4
		igMainCanvas.stringType=0;
		g.setColor(0x885520);
		Paint.FontMetrics fm = Graphics.paint.getFontMetrics();
		// Android reports ascent as a negative value, so descent - ascent is the full line height;
		// e.g. -14.2 and 3.5 give ceil(17.7) = 18.
		int font_h= (int) Math.ceil(fm.descent - fm.ascent);
		for (int n = 0; n < igMainCanvas.cutString3.textVector.size(); n++) {
			igMainCanvas.drawComplex(g,igMainCanvas.cutString3.textVector.elementAt(n),
					(ScreenWidth-ui_Images[0].getWidth())/2+10, n*font_h
						  +(ScreenHeight -ui_Images[0].getHeight())/2+74,0x885520);
		}
		int textHeight2=UI_height*(font_h);
		g.setColor(0x885520);
		g.drawString("连续登录5天可额外获得神秘礼物",
				(ScreenWidth-font.stringWidth("连续登录5天可额外获得神秘礼物"))/2,
				(ScreenHeight -ui_Images[0].getHeight())/2+74+chazhi,0);
		for (int i = 0; i < 5; i++) {
			// Five cells with four 5-pixel gaps take 5w + 20; for w = 60 on a 480-wide screen the
			// row starts at 80 and the cells sit at 80, 145, 210, 275 and 340.
			g.drawImage(ui_Images[1],(ScreenWidth-(ui_Images[1].getWidth()*5+20))/2
					+(ui_Images[1].getWidth()+5)*i, 
					(ScreenHeight -ui_Images[0].getHeight())/2+103+chazhi, 
					0);
			String day=(i+1)+"天";
			g.drawString(day,
					(ScreenWidth-(ui_Images[1].getWidth()*5+20))/2+21
						+(ui_Images[1].getWidth()+5)*i, 
				(ScreenHeight -ui_Images[0].getHeight())/2+103+3+chazhi
					,0,15);
			g.drawString(igMainGame.continMoney[i]+"", 
					(ScreenWidth-(ui_Images[1].getWidth()*5+20))/2+(ui_Images[1].getWidth()+5)*i
					+(ui_Images[1].getWidth()-g.getFont().stringWidth(igMainGame.continMoney[i]+""))/2, 
					(ScreenHeight -ui_Images[0].getHeight())/2+103+60+chazhi
					,0,17);
			if(i==4){
				// Day 5 uses its own icon, drawn 4 pixels further right and 5 higher than the
				// others.
				g.drawImage(ui_Images[5],
					(ScreenWidth-(ui_Images[1].getWidth()*5+20))/2
					+23+(ui_Images[1].getWidth()+5)*i+4, 
					(ScreenHeight -ui_Images[0].getHeight())/2+103+32+chazhi-5, 
					0);
			}else{
				g.drawImage(ui_Images[3],
						(ScreenWidth-(ui_Images[1].getWidth()*5+20))/2
						+23+(ui_Images[1].getWidth()+5)*i, 
						(ScreenHeight -ui_Images[0].getHeight())/2+103+32+chazhi, 
						0);
			}
			// Past the streak, every day but day 5 gets the ui_Images[4] overlay; otherwise every
			// day except today (currentDay counts from 1) gets it.
			if(igMainGame.currentDay>igMainGame.continuous){
				if(i!=4){
					g.drawImage(ui_Images[4],
							(ScreenWidth-(ui_Images[1].getWidth()*5+20))/2
							+(ui_Images[1].getWidth()+5)*i, 
							(ScreenHeight -ui_Images[0].getHeight())/2+103+chazhi, 
							0);
				}		
			}else{
				if(i!=igMainGame.currentDay-1)//当前登录的天数是从1开始的数
					g.drawImage(ui_Images[4],
							(ScreenWidth-(ui_Images[1].getWidth()*5+20))/2
							+(ui_Images[1].getWidth()+5)*i, 
							(ScreenHeight -ui_Images[0].getHeight())/2+103+chazhi, 
							0);
			}		
		}	
		g.drawImage(ui_Images[2], (ScreenWidth-ui_Images[2].getWidth())/2,
				(ScreenHeight -ui_Images[0].getHeight())/2+195+chazhi
				, 0);
	}

	public void drawQQFriend(Graphics ui_g){
		
		//绘制背景
		drawMenuBg(ui_g);		
		
		//防止像素溢出          
		ui_g.setClip(m_b_X_0,m_b_Y_0,m_b_W_0,m_b_H_0);
		// Six cells in two columns and three rows: column i % 2, row i / 2.
		for (int i = 0; i < 6; i++) {//循环出格子
			
			if (e_select_index == i) {
				ui_g.drawImage(igMainCanvas.smallBG_select, m_b_X_0 + m_b_W_0 - 15 - igMainCanvas.smallBG_unselect.getWidth()*2 + (i % 2) * (igMainCanvas.smallBG_select.getWidth()),
						  m_b_Y_0 + 70+(i / 2) * (igMainCanvas.smallBG_select.getHeight()), 0);
			}else{
				ui_g.drawImage(igMainCanvas.smallBG_unselect, m_b_X_0 + m_b_W_0 - 15 - igMainCanvas.smallBG_unselect.getWidth()*2 + (i % 2) * (igMainCanvas.smallBG_select.getWidth()),
						  m_b_Y_0 + 70+(i / 2) * (igMainCanvas.smallBG_select.getHeight()), 0);
			}
			if(i<4){
			// The first four icons are sixths of one strip; icon i starts at width * i / 6.
			ui_g.drawRegion(ui_Images[4], ui_Images[4].getWidth()*i/6, 
					0, ui_Images[4].getWidth()/6, ui_Images[4].getHeight(), 
					0,m_b_X_0 + m_b_W_0 - 15+10 - igMainCanvas.smallBG_unselect.getWidth()*2 + (i % 2) * (igMainCanvas.smallBG_select.getWidth()),
					  m_b_Y_0 + 70+(i / 2) * (igMainCanvas.smallBG_select.getHeight()), 0);
			}else if(i==4){
				ui_g.drawImage(ui_Images[11], m_b_X_0 + m_b_W_0 - 15+10 - igMainCanvas.smallBG_unselect.getWidth()*2 + (i % 2) * (igMainCanvas.smallBG_select.getWidth()),
						  m_b_Y_0 + 70+(i / 2) * (igMainCanvas.smallBG_select.getHeight()), 
					0);
			}else if(i==5){
				ui_g.drawImage(ui_Images[12],m_b_X_0 + m_b_W_0 - 15+10 - igMainCanvas.smallBG_unselect.getWidth()*2 + (i % 2) * (igMainCanvas.smallBG_select.getWidth()),
						  m_b_Y_0 + 70+(i / 2) * (igMainCanvas.smallBG_select.getHeight()), 
					0);
			}
		}
		// The empty message needs a non-null list; a null list goes to drawVerticalFrame.
		if(igMainCanvas.cmdDatas!=null&&igMainCanvas.cmdDatas.size()<=0){
			ui_g.setColor(0x731c02);
			ui_g.drawString("暂无社区好友",m_b_X_0+50,m_b_Y_0+150,0);
		}else{
			//绘制好友列表
			igMainCanvas.ac.drawVerticalFrame(ui_g, igMainCanvas.cmdDatas,igGameMenu);	
		}
		//绘制头像等
		drawRelationIcon(ui_g);
	}

    /**
     * Does nothing while gameStatus is 60 or -12 to -16. Otherwise it opens the mail at _idxFlag,
     * clamped to the last entry, and marks it read.
     */
    public void judgeSysMsgIndex(int _idxFlag) {
        if (igMainCanvas.ac.gameStatus == 60 || igMainCanvas.ac.gameStatus == -12) {
        } else if (igMainCanvas.ac.gameStatus == -13 || igMainCanvas.ac.gameStatus == -14) {
        } else if (igMainCanvas.ac.gameStatus == -15 || igMainCanvas.ac.gameStatus == -16) {
        } else {
            if (igMainGame.mailList.size() > 0) {
                // The requested index is stored first and then clamped against the list size.
                igMainCanvas.ac.lineIndex = _idxFlag;
                if (igMainCanvas.ac.getIndex() >= igMainGame.mailList.size()) {
                    igMainCanvas.ac.lineIndex = igMainGame.mailList.size() - 1;
                }
                if (igMainCanvas.ac.lineIndex < igMainGame.mailList
                        .size()) {
                    igMainCanvas.msg = (com.alratia.xiyou.SysMsg) igMainGame.mailList
                            .elementAt(igMainCanvas.ac.getIndex());
                    igMainCanvas.msg.isRead = true;
                    String str = igMainCanvas.msg.body;

                    igMainCanvas.commonV = igMainCanvas.ac.addStrbuffer(str,
                            igMainCanvas.ac1.clip_W);
                    igMainCanvas.ac1.init();
                } else {
                    igMainCanvas.ac.init();
                    igMainCanvas.ac1.init();
                    igMainCanvas.commonV.removeAllElements();
                }
            } else {
                igMainCanvas.ac.init();
                igMainCanvas.ac1.init();
                // On an empty mail list commonV may not exist yet, so it is cleared only when
                // present.
                if (igMainCanvas.commonV != null) {
                    igMainCanvas.commonV.removeAllElements();
                }
            }
            // This is reached on every path outside the excluded statuses, even when the mail list
            // is empty.
            igMainGame.writeSysMsg();

        }
    }
    public void drawgundong(Graphics g,int x,int y,int h, int maxh,int move_y){
    	// The bar is drawn only when the content is taller than the visible area. At or below that
    	// height nothing is drawn.
    	if((maxh - h) > 0){
    		// This is a 40 px wide clip centred on x, because both bar images are drawn HCENTER.
    		g.setClip(x-20,y,40,h);
    		
    		if(guod == null){
    			guod=Image.createImage("/guntiaod.png");
    		}
    		// The cached track image is scaled again only when the visible height changes, not on
    		// every frame.
    		if(guod.getHeight() != h){
    			guod = Image.resizeImage(guod, 12, h);
    		}
    		// The thumb height is in proportion to the visible part of the content. For example,
    		// h=200 and maxh=800 give a 50 px thumb.
    		int guody= (guod.getHeight()*h) / maxh;
    		if(maxh<=h)guody=guod.getHeight();

    		if(guon == null){ 		
    			guon=Image.createImage("/guntiaon.png");
    		}
    		// The thumb is cached the same way and rescaled only when its computed height changes.
    		if(guon.getHeight() != guody){
    		guon = Image.resizeImage(guon, 6, guody);
    		}
    		
    		g.drawImage(guod, x, y, Graphics.HCENTER | Graphics.TOP);
    		if(maxh<=h)
    		{
    			g.drawImage(guon, x, y, Graphics.HCENTER | Graphics.TOP);
    		}
    		else
    		{
    			// A negative move_y moves the thumb down, scaled by track height over content
    			// height. For example, move_y=-400, track 200 and maxh=800 put the thumb 100 px
    			// below y.
    			g.drawImage(guon, x, y-(guod.getHeight()*move_y)/maxh, Graphics.HCENTER | Graphics.TOP);
    		}
    	}
    }
    private void drawBank(Graphics g) {
    	drawMenuBg(g);
    	g.setClip(m_b_X_0,m_b_Y_0,m_b_W_0,m_b_H_0);
    	g.drawImage(ui_Images[0],m_b_X_0 + 16,m_b_Y_0 + 40,0);
    	int y=45;
    	int INTER=34;
    	// On wide screens the row spacing grows to 34*5/4 = 42. So NPCID 9 puts the marker at
    	// 45+42*6 = 297 there, and at 45+34*6 = 249 otherwise.
    	if(ScreenWidth > 480){
    		INTER=INTER*5/4;
    	}
    	// marker row depends on the NPC being visited
    	switch(Integer.parseInt( (String)igMainGame.mgHasttable.get("NPCID") )) {
    	case 0:
            y=45;
    		break;
    	    case 1:
    	    	y=45+INTER*3;
    			break;
    	    case 2:
    	    	y=45+INTER*2;
    			break;
    	    case 4:
    	    	y=45+INTER;
    			break;
    		case 7:
    	    	y=45+INTER*4;
    			break;
    	    case 8:
    	    	y=45+INTER*5;
    			break;
    	    case 9:
    	    	y=45+INTER*6;
    			break;
    	}
    	g.drawImage(ui_Images[1],m_b_X_0 + 114,m_b_Y_0 + 25,0);
    	if(ScreenWidth > 480){
    		g.drawImage(ui_Images[3],m_b_X_0 + 102,m_b_Y_0 + y,0);  
    	}else{
    		g.drawImage(ui_Images[3],m_b_X_0 + 104,m_b_Y_0 + y,0);
    		
    	}
    	g.drawImage(ui_Images[2],m_b_X_0 + 114 + (ui_Images[1].getWidth() - ui_Images[2].getWidth())/2,m_b_Y_0 + 32 + g.getFont().getHeight()+5,0);
    	int x=m_b_X_0 + 114 + (ui_Images[1].getWidth() - ui_Images[2].getWidth())/2;
    	int y0=m_b_Y_0 + 25 + g.getFont().getHeight() + 10 +(ui_Images[2].getHeight() - ui_Images[6].getHeight())/2;
    	if(ScreenWidth > 480){
    		 	// ui_Images[6] is a strip of six equal frames, and frame k starts at width*k/6.
    		 	// NPCID 4 shows frame 5 in the second slot instead of frame 1.
    		 	g.drawRegion(ui_Images[6],0,0,ui_Images[6].getWidth()/6,ui_Images[6].getHeight(),0,x + 18,y0 ,0);
    	    if(Integer.parseInt((String)igMainGame.mgHasttable.get("NPCID")) == 4) {
    	        g.drawRegion(ui_Images[6],ui_Images[6].getWidth()*5/6,0,ui_Images[6].getWidth()/6,ui_Images[6].getHeight(),0,x + 100,y0,0);
    	    } else {
    	        g.drawRegion(ui_Images[6],ui_Images[6].getWidth()/6,0,ui_Images[6].getWidth()/6,ui_Images[6].getHeight(),0,x + 100,y0,0);
    	    }
    	    g.drawRegion(ui_Images[6],ui_Images[6].getWidth()*2/6,0,ui_Images[6].getWidth()/6,ui_Images[6].getHeight(),0,x + 193,y0,0);
    	    g.drawRegion(ui_Images[6],ui_Images[6].getWidth()*3/6,0,ui_Images[6].getWidth()/6,ui_Images[6].getHeight(),0,x + 285,y0,0);
    	    g.drawRegion(ui_Images[6],ui_Images[6].getWidth()*4/6,0,ui_Images[6].getWidth()/6,ui_Images[6].getHeight(),0,x + 343,y0,0);
    	}else{
    		g.drawRegion(ui_Images[6],0,0,ui_Images[6].getWidth()/6,ui_Images[6].getHeight(),0,x + 15,y0 ,0);
       	    if(Integer.parseInt((String)igMainGame.mgHasttable.get("NPCID")) == 4) {
       	        g.drawRegion(ui_Images[6],ui_Images[6].getWidth()*5/6,0,ui_Images[6].getWidth()/6,ui_Images[6].getHeight(),0,x + 80,y0,0);
       	    } else {
       	        g.drawRegion(ui_Images[6],ui_Images[6].getWidth()/6,0,ui_Images[6].getWidth()/6,ui_Images[6].getHeight(),0,x + 80,y0,0);
       	    }
       	    g.drawRegion(ui_Images[6],ui_Images[6].getWidth()*2/6,0,ui_Images[6].getWidth()/6,ui_Images[6].getHeight(),0,x + 155,y0,0);
       	    g.drawRegion(ui_Images[6],ui_Images[6].getWidth()*3/6,0,ui_Images[6].getWidth()/6,ui_Images[6].getHeight(),0,x + 228,y0,0);
       	    g.drawRegion(ui_Images[6],ui_Images[6].getWidth()*4/6,0,ui_Images[6].getWidth()/6,ui_Images[6].getHeight(),0,x + 275,y0,0);
    	}
    	
    	
    	g.setColor(0x913d03);
    	// The name is centred on the header image's width minus 11 px.
    	g.drawString(myselfBank,m_b_X_0 + 114 + (ui_Images[1].getWidth() - 11 - g.getFont().stringWidth(myselfBank))/2,m_b_Y_0 + 32,0);
    	if(ScreenWidth <= 480){
    		// This image is drawn only on screens 480 px wide or less, aligned to the top-right
    		// corner of ui_back.
    		g.drawImage(ui_Images[7],(ICanvas.ScreenWidth-ui_back.getWidth())/2+ui_back.getWidth()-ui_Images[7].getWidth(),(ICanvas.ScreenHeight-ui_back.getHeight())/2,0);
    	}
		
    	igMainCanvas.ac.drawVerticalFrame(g,igMainGame.frienderList,57);

    }
    
    public void drawGMhelp(Graphics g) {
    	drawMenuBg(g);
    	g.setClip(m_b_X_0,m_b_Y_0,m_b_W_0,m_b_H_0);
    	g.setColor(0);
    	g.drawString("客服答疑",igMainCanvas.ac.clip_X + igMainCanvas.ac.select.getWidth()/2,m_b_Y_0+40,Graphics.TOP|Graphics.HCENTER);
    	if(ScreenWidth > 480){
    		g.drawImage(yj_lz, (ScreenWidth-ui_back.getWidth()>>1)+7 + 300, (ScreenHeight-ui_back.getHeight()>>1) + 32 + 10,0);
        }
     	else{
        	g.drawImage(yj_lz, (ScreenWidth-ui_back.getWidth()>>1)+7 + 240, (ScreenHeight-ui_back.getHeight()>>1) + 32 + 10,0);
        }
    	igMainCanvas.ac.drawVerticalFrame(g,igMainCanvas.cmdDatas,igGameMenu);
			
		// The body text is drawn only when the command list has entries.
		if(igMainCanvas.cmdDatas.size() > 0){
			igMainCanvas.ac1.drawCommonVector(g,igMainCanvas.commonV,igGameMenu);
		}
    }
    public void drawMessage(Graphics g) {
    	drawMenuBg(g);
    	g.setClip(m_b_X_0,m_b_Y_0,m_b_W_0,m_b_H_0);
    	g.setColor(0);
    	g.drawString("游戏公告",igMainCanvas.ac.clip_X + igMainCanvas.ac.select.getWidth()/2,m_b_Y_0+40,Graphics.TOP|Graphics.HCENTER);
    	// Wide screens shift the header image 60 px further right than narrow ones.
    	if(ScreenWidth > 480){
    		g.drawImage(ui_Images[2], (ScreenWidth-ui_back.getWidth()>>1)+7 + 300, (ScreenHeight-ui_back.getHeight()>>1) + 32 + 10,0);
        }
     	else{
        	g.drawImage(ui_Images[2], (ScreenWidth-ui_back.getWidth()>>1)+7 + 240, (ScreenHeight-ui_back.getHeight()>>1) + 32 + 10,0);
        }
    	// As in drawGMhelp, the list frame is drawn first and the body text is drawn only for a
    	// non-empty list.
    	igMainCanvas.ac.drawVerticalFrame(g,igMainCanvas.cmdDatas,igGameMenu);	
		if(igMainCanvas.cmdDatas.size() > 0){
			igMainCanvas.ac1.drawCommonVector(g,igMainCanvas.commonV,igGameMenu);
		}
    }


  //商城界面
    public void drawBuy(Graphics g) {
    	// Sub-status 0 is the list page, 1 the detail header, and 2 the detail header with the
    	// purchase dialog drawn over it.
    	if (gameMenuSubStatus == 0) {
    		// A full-screen clip is set so a clip left from an earlier draw cannot cut off the
    		// background.
    		g.setClip(0, 0, ScreenWidth, ScreenHeight);
    		g.setColor(0);
    		g.drawImage(ui_back, ScreenWidth >> 1, ScreenHeight >> 1,
    				Graphics.VCENTER | Graphics.HCENTER);
    		g.drawImage(buy_pm, (ScreenWidth-ui_back.getWidth())/2 
    				+ (ui_back.getWidth() - buy_select.getWidth()) / 2 + 12,
    				((ScreenHeight - ui_back.getHeight()) >> 1) + 25,
    				0);
            g.drawImage(buy_name, (ScreenWidth-buy_name.getWidth())/2,
            		((ScreenHeight - ui_back.getHeight()) >> 1) + 25,
    				0);
            g.drawImage(buy_xz, (ScreenWidth-ui_back.getWidth())/2 
            		+ (ui_back.getWidth() - buy_select.getWidth()) / 2
    				+ buy_select.getWidth() - buy_xz.getWidth() - 18,
    				((ScreenHeight - ui_back.getHeight()) >> 1) + 25,
    				0);
            String page=igMainCanvas.buyNum +" / "+igMainCanvas.shopPage;
            // The left arrow shows only when buyNum > 1 and the right arrow only when buyNum <
            // shopPage. Any other pair, such as a single page, shows just the text, for example "1
            // / 1".
            if(igMainCanvas.buyNum >1 && igMainCanvas.buyNum<igMainCanvas.shopPage){
            	g.drawImage(buy_signl,ScreenWidth/2-buy_signl.getWidth()*2,
            			(ScreenHeight-ui_back.getHeight())/2+ui_back.getHeight()-buy_signl.getHeight()-10,
        				0);
            	g.drawString(page,(ICanvas.ScreenWidth - g.getFont().stringWidth(page)) / 2,
            			(ScreenHeight-ui_back.getHeight())/2+ui_back.getHeight()-buy_serch.getHeight()-5,
        				0);
            	g.drawImage(buy_signr,ScreenWidth/2+buy_signr.getWidth(),
            			(ScreenHeight-ui_back.getHeight())/2+ui_back.getHeight()-buy_signr.getHeight()-10,
        				0);
            }else if(igMainCanvas.buyNum == 1 && igMainCanvas.buyNum < igMainCanvas.shopPage){
            	 g.drawString(page,(ICanvas.ScreenWidth - g.getFont().stringWidth(page)) / 2,
             			(ScreenHeight-ui_back.getHeight())/2+ui_back.getHeight()-buy_serch.getHeight()-5,
         				0);
            	 g.drawImage(buy_signr,ScreenWidth/2+buy_signr.getWidth(),
             			(ScreenHeight-ui_back.getHeight())/2+ui_back.getHeight()-buy_signr.getHeight()-10,
         				0);
            }else if(igMainCanvas.buyNum > 1 && igMainCanvas.buyNum == igMainCanvas.shopPage){
            	g.drawImage(buy_signl,ScreenWidth/2-buy_signl.getWidth()*2,
            			(ScreenHeight-ui_back.getHeight())/2+ui_back.getHeight()-buy_signl.getHeight()-10,
        				0);
            	g.drawString(page,(ICanvas.ScreenWidth - g.getFont().stringWidth(page)) / 2,
            			(ScreenHeight-ui_back.getHeight())/2+ui_back.getHeight()-buy_serch.getHeight()-5,
        				0);
            }else{
            	g.drawString(page,(ICanvas.ScreenWidth - g.getFont().stringWidth(page)) / 2,
            			(ScreenHeight-ui_back.getHeight())/2+ui_back.getHeight()-buy_serch.getHeight()-5,
        				0);
            }
            g.drawImage(buy_serch,(ScreenWidth-ui_back.getWidth())/2 
            		+ (ui_back.getWidth() - buy_select.getWidth()) / 2 + buy_select.getWidth() - buy_serch.getWidth() - 18,
    				(ScreenHeight-ui_back.getHeight())/2+ui_back.getHeight()-buy_serch.getHeight()-10,
    				0);
            igMainCanvas.ac.drawVerticalFrame(g, igMainCanvas.cmdDatas,igGameMenu);	
    	}else if(gameMenuSubStatus == 1 || gameMenuSubStatus == 2){
    		g.setClip(0, 0, ScreenWidth, ScreenHeight);
    		g.drawImage(ui_back, ScreenWidth >> 1, ScreenHeight >> 1,
    				Graphics.VCENTER | Graphics.HCENTER);
    		String shopName="名称："+igMainCanvas.ac.shopName;
    		String shopSex="性质："+igMainCanvas.ac.shopSex;
    		g.setColor(0);
    		g.drawString(shopName,
    				(ScreenWidth-ui_back.getWidth())/2 
            		+ (ui_back.getWidth() - buy_select.getWidth()) / 2 + 12,
    				((ScreenHeight - ui_back.getHeight()) >> 1) + 25,
    				0);
    		g.drawString(shopSex, 
    				(ScreenWidth-ui_back.getWidth())/2 
            		+ (ui_back.getWidth() - buy_select.getWidth()) / 2
    				+ buy_select.getWidth() - g.getFont().stringWidth(shopSex) - 18,
    				((ScreenHeight - ui_back.getHeight()) >> 1) + 25,
    				0);
            igMainCanvas.ac.drawVerticalFrame(g, igMainCanvas.cmdDatas,igGameMenu);	
    	}

		// This runs after the detail header in the same call, so the dialog always appears on top
		// of it.
		if (gameMenuSubStatus == 2) {
    		g.setClip(0, 0, ScreenWidth, ScreenHeight);
			g.drawImage(buy_bg,(ICanvas.ScreenWidth - buy_bg.getWidth()) / 2,
					(ICanvas.ScreenHeight - buy_bg.getHeight()) / 2,0);
			g.drawImage(shop_goodsBg,(ICanvas.ScreenWidth - shop_goodsBg.getWidth()) / 2,
					(ICanvas.ScreenHeight - shop_goodsBg.getHeight()) / 2,0);
			g.drawImage(buy_c,
					(ICanvas.ScreenWidth - buy_bg.getWidth()) / 2 + buy_bg.getWidth() - buy_c.getWidth(),
					(ICanvas.ScreenHeight - buy_bg.getHeight()) / 2,0);
			g.drawImage(buy_buy,
					(ICanvas.ScreenWidth - buy_bg.getWidth()) / 2 + buy_bg.getWidth() - buy_buy.getWidth() - 10,
					(ICanvas.ScreenHeight - buy_bg.getHeight()) / 2 + buy_bg.getHeight() - buy_buy.getHeight() - 10,0);
			igMainCanvas.ac1.drawCommonVector(g,igMainCanvas.cutString3.textVector,igGameMenu);
		}
    }

	public void drawSale(Graphics g) {

		g.setClip(0, 0, ScreenWidth, ScreenHeight);

		// centred horizontally and vertically
		g.drawImage(ui_back, ScreenWidth >> 1, ScreenHeight >> 1, 1 | 2);

		byte shopBag = igMainCanvas.gamePlaying.shopBag;
		
		//摆摊树
		g.drawImage(sale_tm,
				(ScreenWidth - ui_back.getWidth()) / 2 + (ui_back.getWidth() - sale_select.getWidth()) / 2+12,
				(ScreenHeight - ui_back.getHeight() >> 1) + 25, 0);
		g.drawImage(sale_tmbutton,
				(ScreenWidth - ui_back.getWidth()) / 2 + (ui_back.getWidth() - sale_tmbutton.getWidth()) / 2,
				(ScreenHeight - ui_back.getHeight() >> 1) + 25, 0);
		g.drawImage(
				sale_gl,
				(ScreenWidth - ui_back.getWidth()) / 2 + (ui_back.getWidth() - sale_select.getWidth()) / 2
						+ sale_select.getWidth() - sale_gl.getWidth() - 18,
				(ScreenHeight - ui_back.getHeight() >> 1) + 25, 0);

		g.setColor(0xff0000);
		// Right-aligned: the text ends 10 px left of the close button, so its x depends on the
		// current font's string width.
		g.drawString(
				getMyShopTime(),
				(ScreenWidth - ui_back.getWidth()) / 2 + (ui_back.getWidth() - sale_select.getWidth()) / 2
						+ sale_select.getWidth() - sale_close.getWidth() - 18 - g.getFont().stringWidth(getMyShopTime()) -10,
				(ScreenHeight - ui_back.getHeight()) / 2 + ui_back.getHeight() - sale_close.getHeight() - 5, 0);

		g.drawImage(
				sale_close,
				(ScreenWidth - ui_back.getWidth()) / 2 + (ui_back.getWidth() - sale_select.getWidth()) / 2
						+ sale_select.getWidth() - sale_close.getWidth() - 18,
				(ScreenHeight - ui_back.getHeight()) / 2 + ui_back.getHeight() - sale_close.getHeight() - 10, 0);

		// 容量状态
		String bagStatus = "容量状态：" + igMainCanvas.cmdDatas.size() + "/" + shopBag;

		// 字体放左-----------------------------------------------------------------------------------------------------
		g.drawString(
				bagStatus,
				(ScreenWidth - ui_back.getWidth()) / 2 + (ui_back.getWidth() - sale_select.getWidth()) / 2 + 15,
				(ScreenHeight - ui_back.getHeight()) / 2 + ui_back.getHeight() - sale_close.getHeight() - 5, 0);

		// The list is drawn before the sub-status panels so that panels 1 and 2 cover it.
		igMainCanvas.ac.drawVerticalFrame(g, igMainCanvas.cmdDatas, igGameMenu);

		switch (gameMenuSubStatus) {

		case 1:
			// Four equal gaps around three equal-width buttons: a 300-wide panel with 80-wide
			// buttons gives (300 - 240) / 4 = 15. doSale recomputes this value, so both must
			// change together or taps will miss the drawn buttons.
			int interval = (sale_gl_bg.getWidth() - sale_gl_xg.getWidth() * 3) / 4;
			byte buyStats = igMainCanvas.gamePlaying.buyStats;
			String name = "商铺名称：" + igMainCanvas.gamePlaying.shopName;
			String sexStr = "";
			String timeNormal = "";
			if (buyStats == 0) {
				sexStr = "商铺性质：普通(贵族商铺排名优先)";
				timeNormal = "商铺时间：剩余" + getMyShopTime();
			} else if (buyStats == 1) {
				sexStr = "商铺性质：贵族";
				timeNormal = "商铺时间：剩余" + getMyShopTime();
			}else if(buyStats==-1){
				sexStr = "商铺性质：未开通";
				timeNormal="";
			}

			String bagNum = "商铺容量：" + igMainCanvas.gamePlaying.shopBag;
			String[] shopInfo = { name, sexStr,  bagNum, timeNormal};
			g.drawImage(sale_gl_bg, (ScreenWidth - sale_gl_bg.getWidth()) / 2, (ScreenHeight - sale_gl_bg.getHeight()) / 2, 0);
			g.drawImage(sale_gl_close, (ScreenWidth - sale_gl_bg.getWidth()) / 2 + sale_gl_bg.getWidth()
					- sale_gl_close.getWidth(), (ScreenHeight - sale_gl_bg.getHeight()) / 2, 0);
			g.setColor(0);
			for (int i = 0; i < shopInfo.length; i++) {
				// Lines begin 10 px below the title image (placed 25 px into the panel) and are
				// spaced one font height plus 5 apart.
				g.drawString(shopInfo[i], (ScreenWidth - sale_gl_bg.getWidth()) / 2 + interval, (ScreenHeight - sale_gl_bg.getHeight()) / 2
						+ 25 + sale_gl_gl.getHeight() + 10 + (fontHeight + 5) * i, 0);
			}

			g.drawImage(sale_gl_gl, (ScreenWidth - sale_gl_gl.getWidth()) / 2, (ScreenHeight - sale_gl_bg.getHeight()) / 2 + 25, 0);

			g.drawImage(sale_gl_xg, (ScreenWidth - sale_gl_bg.getWidth()) / 2 + interval, (ScreenHeight - sale_gl_bg.getHeight()) / 2
					+ sale_gl_bg.getHeight() - sale_gl_xg.getHeight() - 10, 0);
			
			if(buyStats ==0){
				g.drawImage(sale_gl_kt, (ScreenWidth - sale_gl_bg.getWidth()) / 2 + interval * 2 + sale_gl_xg.getWidth(),
						(ScreenHeight - sale_gl_bg.getHeight()) / 2 + sale_gl_bg.getHeight() - sale_gl_kt.getHeight() - 10, 0);
			}else if(buyStats==1){
				g.drawImage(sale_gl_xf, (ScreenWidth - sale_gl_bg.getWidth()) / 2 + interval * 2 + sale_gl_xg.getWidth(),
						(ScreenHeight - sale_gl_bg.getHeight()) / 2 + sale_gl_bg.getHeight() - sale_gl_xf.getHeight() - 10, 0);
			}

			// The x offset adds sale_gl_kt's width even when sale_gl_xf is the middle button, and
			// doSale tests the same spot.
			g.drawImage(sale_gl_kc,
					(ScreenWidth - sale_gl_bg.getWidth()) / 2 + interval * 3 + sale_gl_xg.getWidth() + sale_gl_kt.getWidth(),
					(ScreenHeight - sale_gl_bg.getHeight()) / 2 + sale_gl_bg.getHeight() - sale_gl_kt.getHeight() - 10, 0);

			break;
		case 2:
			// 为了显示物品边框
			g.drawImage(sale_bg, (ScreenWidth - sale_bg.getWidth()) / 2, (ScreenHeight - sale_bg.getHeight()) / 2, 0);
			g.drawImage(shop_goodsBg, (ScreenWidth - shop_goodsBg.getWidth()) / 2, (ScreenHeight - shop_goodsBg.getHeight()) / 2, 0x00);
			g.drawImage(sale_c, (ScreenWidth - sale_bg.getWidth()) / 2 + sale_bg.getWidth() - sale_c.getWidth(),
					(ScreenHeight - sale_bg.getHeight()) / 2, 0x00);
			g.drawImage(sale_get, (ScreenWidth - sale_bg.getWidth()) / 2 + sale_bg.getWidth() - sale_get.getWidth() - 10,
					(ScreenHeight - sale_bg.getHeight()) / 2 + sale_bg.getHeight() - sale_get.getHeight() - 10, 0x00);
			igMainCanvas.ac1.drawCommonVector(g, igMainCanvas.cutString3.textVector,igGameMenu);
			break;
		}

	}

	public void doBuy(int x, int y) {
		if (gameMenuSubStatus == 0) {

			if (checkRangs(x, y, ScreenWidth / 2 - buy_signl.getWidth() * 2,
					(ScreenHeight - ui_back.getHeight()) / 2 + ui_back.getHeight() - buy_signl.getHeight() - 10,
					buy_signl.getWidth(), 
					buy_signl.getHeight())) {
				// buyNum stays within 1..shopPage, and every page change requests the list again.
				if (igMainCanvas.buyNum > 1) {
					igMainCanvas.buyNum--;
					igMainGame.gameSendCmd(33804, true);
				}
			} else if (checkRangs(x, y, ScreenWidth / 2 + buy_signr.getWidth(),
					(ScreenHeight - ui_back.getHeight()) / 2 + ui_back.getHeight() - buy_signr.getHeight() - 10, buy_signr.getWidth(),
					buy_signr.getHeight())) {
				if (igMainCanvas.buyNum < igMainCanvas.shopPage) {
					igMainCanvas.buyNum++;
					igMainGame.gameSendCmd(33804, true);
				}
			}
			
			if (checkRangs(x, y, (ScreenWidth - ui_back.getWidth()) / 2 + (ui_back.getWidth() - buy_select.getWidth()) / 2 + buy_select.getWidth()
					- buy_serch.getWidth() - 18, (ScreenHeight - ui_back.getHeight()) / 2 + ui_back.getHeight() - buy_serch.getHeight()
					- 10, buy_serch.getWidth(), buy_serch.getHeight())) {
				igMainCanvas.gameWorld.inputTransation();
			}
			else if (checkRangs(x, y, (ScreenWidth - ui_back.getWidth() >> 1) + ui_back.getWidth() - 50,
					(ScreenHeight - ui_back.getHeight() >> 1) + 4, 50, 50)) {
				// The page is reset before leaving so the next visit starts on page 1.
				igMainCanvas.buyNum = 1;
				backGameUI();
			} 
		} else if (gameMenuSubStatus == 1) {
			if (checkRangs(x, y, (ScreenWidth - ui_back.getWidth() >> 1) + ui_back.getWidth() - 50,
					(ScreenHeight - ui_back.getHeight() >> 1) + 4, 50, 50)) {

				gameMenuSubStatus = 0;

				// The cached buyList is reused when present, and the list is fetched again only
				// when it is empty.
				if (igMainCanvas.buyList.size() > 0) {
					igMainCanvas.cmdDatas = igMainCanvas.buyList;
				} else
					igMainGame.gameSendCmd(33804, true);
				igMainCanvas.goodsList.removeAllElements();
			}
		} else if (gameMenuSubStatus == 2) {

			if (checkRangs(x, y, (ICanvas.ScreenWidth - buy_bg.getWidth()) / 2 + buy_bg.getWidth() - buy_c.getWidth(),
					(ICanvas.ScreenHeight - buy_bg.getHeight()) / 2, buy_c.getWidth(), buy_c.getHeight())) {
				gameMenuSubStatus = 1;
			} else if (checkRangs(x, y, (ICanvas.ScreenWidth - buy_bg.getWidth()) / 2 + buy_bg.getWidth() - buy_buy.getWidth() - 10,
					(ICanvas.ScreenHeight - buy_bg.getHeight()) / 2 + buy_bg.getHeight() - buy_buy.getHeight() - 10, buy_buy.getWidth(),
					buy_buy.getHeight())) {
				if (igMainCanvas.cmdDatas != null && igMainCanvas.ac != null) {
					// playerID is placed in the table before 33807 is sent.
					igMainGame.mgHasttable.put("playerID", (new StringBuilder(String.valueOf(igMainCanvas.ac.playerID))).toString());

					short goodId;
					int goodNum, goodPrice;
					Object obj;
					// Here cmdDatas must hold OMember rows, and lineIndex must be a valid index in
					// it.
					obj = igMainCanvas.cmdDatas.elementAt(igMainCanvas.ac.lineIndex);
					OMember bbl = (OMember) obj;
					goodNum = bbl.ogmLevel;
					goodPrice = bbl.type;
					// ogmUID must fit in a short, or Short.parseShort throws
					// NumberFormatException.
					goodId = Short.parseShort((new StringBuilder(String.valueOf(bbl.ogmUID))).toString());
					igMainCanvas.buyGoods.EquipIndex = goodId;
					igMainCanvas.buyGoods.EquipNum = goodNum;
					igMainCanvas.buyGoods.Price = goodPrice;

					igMainGame.gameSendCmd(33807, true);
					
					backGameUI();
				}

			}
		}

		// This runs in every sub-status and after any button, so list taps are always passed on.
		igMainCanvas.ac.igPointerPressed(x, y);

	}

	public void doSale(int x, int y) {

		if (gameMenuSubStatus == 0) {

			if (checkRangs(x, y, (ScreenWidth - ui_back.getWidth()) / 2 + (ui_back.getWidth() - sale_select.getWidth()) / 2
					+ sale_select.getWidth() - sale_close.getWidth() - 18,
					(ScreenHeight - ui_back.getHeight()) / 2 + ui_back.getHeight() - sale_close.getHeight() - 10, sale_close.getWidth(),
					sale_close.getHeight())) {
				
				igMainCanvas.gamePlaying.gamePopUp.scInfoType = 8;
				igMainCanvas.gamePlaying.gamePopUp.toGameUI(1043, -1);
				
			} else if (checkRangs(x, y, (ScreenWidth - ui_back.getWidth()) / 2 + (ui_back.getWidth() - sale_select.getWidth()) / 2
					+ sale_select.getWidth() - sale_gl.getWidth() - 18, (ScreenHeight - ui_back.getHeight() >> 1) + 25, sale_gl.getWidth(),
					sale_gl.getHeight())) {
				gameMenuSubStatus = 1;
			
				//获取商铺信息
				igMainGame.gameSendCmd(33809, true);
			}
			else if (checkRangs(x, y, (ScreenWidth - ui_back.getWidth()) / 2 + (ui_back.getWidth() - sale_tmbutton.getWidth()) / 2,
					(ScreenHeight - ui_back.getHeight() >> 1) + 25, sale_tmbutton.getWidth(),
					sale_tmbutton.getHeight())) {

				igMainGame.mgHasttable.put("bagType", "10");
				igMainGame.mgHasttable.put("Goodstype", "19");
				igMainGame.mgHasttable.put("operation", "21");
				igMainGame.gameSendCmd(34032, true);
				
			}
			
			// This is a separate if rather than an else, so the back area is tested even when an
			// earlier button matched.
			if (checkRangs(x, y, (ScreenWidth - ui_back.getWidth() >> 1) + ui_back.getWidth() - 50,
					(ScreenHeight - ui_back.getHeight() >> 1) + 4, 50, 50)) {
				backGameUI();
			}

			// In doSale only sub-status 0 passes taps to the list.
			igMainCanvas.ac.igPointerPressed(x, y);

		}

		else if (gameMenuSubStatus == 1) {

			// Must match the interval and button positions in drawSale case 1, because the hit
			// boxes are rebuilt from the same formulas.
			int interval = (sale_gl_bg.getWidth() - sale_gl_xg.getWidth() * 3) / 4;

			if (checkRangs(x, y, (ScreenWidth - sale_gl_bg.getWidth()) / 2 + interval, (ScreenHeight - sale_gl_bg.getHeight()) / 2
					+ sale_gl_bg.getHeight() - sale_gl_xg.getHeight() - 10, sale_gl_xg.getWidth(), sale_gl_xg.getHeight())) {
				igMainCanvas.gameWorld.inputTransation();
			} else if (checkRangs(x, y, (ScreenWidth - sale_gl_bg.getWidth()) / 2 + interval * 3 + sale_gl_xg.getWidth() + sale_gl_kt.getWidth(),
					(ScreenHeight - sale_gl_bg.getHeight()) / 2 + sale_gl_bg.getHeight() - sale_gl_kt.getHeight() - 10, sale_gl_kc.getWidth(),
					sale_gl_kc.getHeight())) {
				igMainCanvas.gamePlaying.gamePopUp.scInfoType = 4;
				igMainCanvas.gamePlaying.gamePopUp.toGameUI(1043, -1);
			}
			byte buyStats = igMainCanvas.gamePlaying.buyStats;
			// The middle button's hit box uses sale_gl_kt's size for both states, and state -1 has
			// no middle button.
			if(buyStats ==0){
				if (checkRangs(x, y, (ScreenWidth - sale_gl_bg.getWidth()) / 2 + interval * 2 + sale_gl_xg.getWidth(),
						(ScreenHeight - sale_gl_bg.getHeight()) / 2 + sale_gl_bg.getHeight() - sale_gl_kt.getHeight() - 10, sale_gl_kt.getWidth(),
						sale_gl_kt.getHeight())) {
					igMainCanvas.gamePlaying.gamePopUp.scInfoType = 3;
					igMainCanvas.gamePlaying.gamePopUp.toGameUI(1043, -1);
				}
			}else if(buyStats ==1){
				if (checkRangs(x, y, (ScreenWidth - sale_gl_bg.getWidth()) / 2 + interval * 2 + sale_gl_xg.getWidth(),
						(ScreenHeight - sale_gl_bg.getHeight()) / 2 + sale_gl_bg.getHeight() - sale_gl_kt.getHeight() - 10, sale_gl_kt.getWidth(),
						sale_gl_kt.getHeight())) {
					igMainCanvas.gamePlaying.gamePopUp.scInfoType = 5;
					igMainCanvas.gamePlaying.gamePopUp.toGameUI(1043, -1);
				}
			}
			if (checkRangs(x, y,
					(ScreenWidth - sale_gl_bg.getWidth()) / 2 + sale_gl_bg.getWidth() - sale_gl_close.getWidth(), (ScreenHeight - sale_gl_bg.getHeight()) / 2,
					sale_gl_close.getWidth(), 
					sale_gl_close.getHeight())) {
				gameMenuSubStatus = 0;
			}

		}

		else if (gameMenuSubStatus == 2) {

			if (checkRangs(x, y, (ICanvas.ScreenWidth - sale_bg.getWidth()) / 2 + sale_bg.getWidth() - sale_c.getWidth(),
					(ICanvas.ScreenHeight - sale_bg.getHeight()) / 2, sale_c.getWidth(), sale_c.getHeight())) {
				gameMenuSubStatus = 0;
			} else if (checkRangs(x, y, (ICanvas.ScreenWidth - sale_bg.getWidth()) / 2 + sale_bg.getWidth() - sale_get.getWidth() - 10,
					(ICanvas.ScreenHeight - sale_bg.getHeight()) / 2 + sale_bg.getHeight() - sale_get.getHeight() - 10, sale_get.getWidth(),
					sale_get.getHeight())) {

				if (igMainCanvas.cmdDatas != null && igMainCanvas.ac != null) {

					// In this screen cmdDatas must hold Goods, unlike the OMember rows read by
					// doBuy.
					igMainGame.mgHasttable.put("GoodsID", (""+((Goods)igMainCanvas.cmdDatas.elementAt(igMainCanvas.ac.lineIndex)).EquipIndex));
					igMainGame.gameSendCmd(33801, true);
					// The sub-status returns to the main screen only when the request was sent. If
					// cmdDatas or ac is null, the panel stays open.
					gameMenuSubStatus = 0;
				}
			}
		}
	}
	
	/**
	 * 获得商铺剩余时间
	 */
	public String getMyShopTime(){
		String s = "";
		int time = igMainCanvas.gamePlaying.shopTime;
		// shopTime is read as minutes: 125 gives "2小时5分钟", 60 gives "1小时" and 5 gives "5分钟". Zero
		// or a negative value yields an empty string, so the remaining-time text shows no figure.
		int i = time % 60;
		int temp = time / 60;
		if(temp > 0){
			s = s + temp + "小时";
		}
		if(i > 0){
			s += i + "分钟";
		}
		return  s;
	}
	
	public void drawZhenFa(Graphics g)
	{
		drawMenuBg(g);
		g.setClip(m_b_X_0, m_b_Y_0, m_b_W_0, m_b_H_0);
		g.setColor(0x000000);
		g.drawImage(ui_Images[3], igMainCanvas.ac.clip_X + igMainCanvas.ac.clip_W / 2,
				m_b_Y_0 + 40, 17);
		g.drawImage(ui_Images[2], m_b_X_0 + m_b_W_0 - 20 - ui_Images[2].getWidth(), m_b_Y_0 + m_b_H_0
				- 15 - ui_Images[4].getHeight() - ui_Images[2].getHeight(), 0);
		igMainCanvas.ac.drawScrollScreen(g, igMainGame.zhenfaVc, igGameMenu, igMainCanvas.ac);
		// Details are drawn only when the list selection points at an existing entry, so an empty
		// list shows only the list.
		if (igMainCanvas.ac.lineIndex >= 0 && igMainCanvas.ac.lineIndex < igMainGame.zhenfaVc.size())
		{
			// Re-apply the panel clip, so the details stay inside the panel whatever clip the list
			// left set.
			g.setClip(m_b_X_0, m_b_Y_0, m_b_W_0, m_b_H_0);
			Member member = (Member) igMainGame.zhenfaVc.elementAt(igMainCanvas.ac.lineIndex);
			// This local y is the top of the detail area above the bottom button. It shadows the
			// field y.
			int y = m_b_Y_0 + m_b_H_0 - 15 - ui_Images[4].getHeight() - ui_Images[2].getHeight();
			
			g.setColor(0x000000);
			g.drawString(member.ogmName, m_b_X_0 + m_b_W_0 - 20 - ui_Images[2].getWidth() / 2,
					y + 10, 17);
			int start_y = y + 10 + font.getHeight();
			// Screens 480 wide or narrower use a 12px paint size so the title fits the panel
			// width.
			if (ScreenWidth <= 480)
			{
				Graphics.paint.setTextSize(12);
			} else
				g.setFont(font);
			// The wrapped title is rebuilt only when the title's hash changes, not on every frame.
			// UI_height keeps the line count from the last wrap.
			if (oldhashcode != member.titleName.hashCode())
			{
				oldhashcode = member.titleName.hashCode();
				igMainCanvas.cutString3.textVector.removeAllElements();
				igMainCanvas.cutString3.maxCanvasWidth = ui_Images[2].getWidth() - 20;
				UI_height = igMainCanvas.cutString3.initTextVer(member.titleName);
			}
			int i = UI_height * (font.getHeight() + 4);
			igMainCanvas.stringType = 0;
			g.setColor(0x000000);
			Paint.FontMetrics fm = Graphics.paint.getFontMetrics();
			// Line spacing comes from the paint's current font metrics, which already carry the
			// 12px size set for narrow screens.
			int font_h = (int) Math.ceil(fm.descent - fm.ascent);
			for (int n = 0; n < igMainCanvas.cutString3.textVector.size(); n++) {
				igMainCanvas.drawComplex(g, igMainCanvas.cutString3.textVector.elementAt(n),
						m_b_X_0 + m_b_W_0 - 20 - ui_Images[2].getWidth() + 10,
						start_y + n * font_h, 0);
			}
			// The slot row is placed below the wrapped title block, so its position depends on
			// UI_height.
			int height = UI_height * font_h;

			if (ScreenWidth <= 480)
			{
				g.setFont(smallFont);
			} else
				g.setFont(font);

			g.setColor(0x000000);
			// Moves past the name line. The slot row starts at y + height.
			y = y + font.getHeight() + 10;
			// x of the first of the three portrait slots
			int touxiang_x = m_b_X_0 + m_b_W_0 - 20 - ui_Images[2].getWidth()
					+ (ui_Images[2].getWidth() - ui_Images[9].getWidth() * 3) / 4;
			// banggong is the number of open slots, counted from the left: 3 opens all three, 2
			// locks slot 2, 1 locks slots 1 and 2, 0 locks all. Any other value draws no slot row.
			// HeroMagic must hold at least banggong entries.
			if (member.banggong == 3) {
				for (int slot=0; slot < 3; slot++) {
					if (slot==0) {
						// Slots are spaced evenly in the ui_Images[2] panel: gap = (panelW -
						// 3*slotW)/4, and slot k starts at gap*(k+1) + slotW*k. With panelW 300
						// and slotW 60, gap is 30 and slots start at 30, 120, 210. The gap is
						// rounded down before it is multiplied.
						touxiang_x = m_b_X_0 + m_b_W_0 - 20 - ui_Images[2].getWidth()
								+ (ui_Images[2].getWidth() - ui_Images[9].getWidth() * 3) / 4;
					} else if (slot==1) {
						touxiang_x = m_b_X_0 +  m_b_W_0 - 20 - ui_Images[2].getWidth()
								+ (ui_Images[2].getWidth() - ui_Images[9].getWidth() * 3) / 4 * 2
								+ ui_Images[9].getWidth();
					} else 
						if (slot==2){
							touxiang_x = m_b_X_0 + m_b_W_0 - 20 - ui_Images[2].getWidth()
									+ (ui_Images[2].getWidth() - ui_Images[9].getWidth() * 3) / 4 * 3
									+ ui_Images[9].getWidth() * 2;
						}
					g.drawImage(ui_Images[9], touxiang_x, y + height, 0);
					if (((Member) member.HeroMagic.elementAt(slot)).touxiang != null)
					{
					    g.drawImage(((Member) member.HeroMagic.elementAt(slot)).touxiang,
								(ui_Images[9].getWidth() - ((Member) member.HeroMagic.elementAt(slot)).touxiang
										.getWidth()) / 2 + touxiang_x,
								(ui_Images[9].getHeight() - ((Member) member.HeroMagic
										.elementAt(slot)).touxiang.getHeight()) / 2 + (y + height),
								0);
						// The icon and the number are centred under the portrait as one unit, so w
						// is their combined width.
						int w = ui_Images[14].getWidth()
								+ font.stringWidth(new StringBuilder(String
										.valueOf(((Member) member.HeroMagic.elementAt(slot)).youhaodu))
										.toString());
						g.drawImage(ui_Images[14], (ui_Images[9].getWidth() - w) / 2 + touxiang_x, y + height
								+ ui_Images[9].getHeight(), 0);
						g.drawString(new StringBuilder(String.valueOf(((Member) member.HeroMagic
								.elementAt(slot)).youhaodu)).toString(),
								(ui_Images[9].getWidth() - w) / 2 + touxiang_x + ui_Images[14].getWidth(), y
										+ height + ui_Images[9].getHeight(), 0);

					} else
						g.drawImage(ui_Images[11],
								(ui_Images[9].getWidth() - ui_Images[11].getWidth()) / 2 + touxiang_x,
								y + height
										+ (ui_Images[9].getHeight() - ui_Images[11].getHeight()) / 2,
								0);
				}
			} else if (member.banggong == 2) {
				for (int slot=0; slot<3 ; slot++ ) {
					if (slot==0) {
						touxiang_x = m_b_X_0 + m_b_W_0 - 20 - ui_Images[2].getWidth()
								+ (ui_Images[2].getWidth() - ui_Images[9].getWidth() * 3) / 4;
					} else if (slot==1) {
						touxiang_x = m_b_X_0 +  m_b_W_0 - 20 - ui_Images[2].getWidth()
								+ (ui_Images[2].getWidth() - ui_Images[9].getWidth() * 3) / 4 * 2
								+ ui_Images[9].getWidth();
					} else if (slot==2) {
						touxiang_x = m_b_X_0 + m_b_W_0 - 20 - ui_Images[2].getWidth()
								+ (ui_Images[2].getWidth() - ui_Images[9].getWidth() * 3) / 4 * 3
								+ ui_Images[9].getWidth() * 2;
						g.drawImage(ui_Images[10], touxiang_x, y + height, 0);
						g.drawImage(ui_Images[12],
								(ui_Images[9].getWidth() - ui_Images[11].getWidth()) / 2 + touxiang_x,
								y + height
										+ (ui_Images[9].getHeight() - ui_Images[11].getHeight())
										/ 2, 0);
						// Skips the open-slot drawing, so a locked slot shows only the locked
						// frame and its mark.
						continue;
						
					} 

					g.drawImage(ui_Images[9], touxiang_x, y + height, 0);
					if (((Member) member.HeroMagic.elementAt(slot)).touxiang != null)
					{
				    	g.drawImage(((Member) member.HeroMagic.elementAt(slot)).touxiang,
								(ui_Images[9].getWidth() - ((Member) member.HeroMagic.elementAt(slot)).touxiang
										.getWidth()) / 2 + touxiang_x,
								(ui_Images[9].getHeight() - ((Member) member.HeroMagic
										.elementAt(slot)).touxiang.getHeight()) / 2 + (y + height),
								0);
						int w = ui_Images[14].getWidth()
								+ font.stringWidth(new StringBuilder(String
										.valueOf(((Member) member.HeroMagic.elementAt(slot)).youhaodu))
										.toString());
						g.drawImage(ui_Images[14], (ui_Images[9].getWidth() - w) / 2 + touxiang_x, y + height
								+ ui_Images[9].getHeight(), 0);
						g.drawString(new StringBuilder(String.valueOf(((Member) member.HeroMagic
								.elementAt(slot)).youhaodu)).toString(),
								(ui_Images[9].getWidth() - w) / 2 + touxiang_x + ui_Images[14].getWidth(), y
										+ height + ui_Images[9].getHeight(), 0);

					} else
						g.drawImage(ui_Images[11],
								(ui_Images[9].getWidth() - ui_Images[11].getWidth()) / 2 + touxiang_x,
								y + height
										+ (ui_Images[9].getHeight() - ui_Images[11].getHeight()) / 2,
								0);
				}
			} else if (member.banggong == 1) {
				for (int slot = 0; slot < 3; slot++) {
					if (slot == 0) {
						touxiang_x = m_b_X_0 + m_b_W_0 - 20 - ui_Images[2].getWidth()
								+ (ui_Images[2].getWidth() - ui_Images[9].getWidth() * 3) / 4;
					} else if (slot == 1) {
							touxiang_x = m_b_X_0 + m_b_W_0 - 20 - ui_Images[2].getWidth()
									+ (ui_Images[2].getWidth() - ui_Images[9].getWidth() * 3) / 4 * 2
									+ ui_Images[9].getWidth();
							g.drawImage(ui_Images[10], touxiang_x, y + height, 0);
							g.drawImage(ui_Images[12],
									(ui_Images[9].getWidth() - ui_Images[11].getWidth()) / 2 + touxiang_x,
									y + height
											+ (ui_Images[9].getHeight() - ui_Images[11].getHeight())
											/ 2, 0);
							continue;
					} else if (slot == 2) {
							touxiang_x = m_b_X_0 + m_b_W_0 - 20 - ui_Images[2].getWidth()
									+ (ui_Images[2].getWidth() - ui_Images[9].getWidth() * 3) / 4 * 3
									+ ui_Images[9].getWidth() * 2;
							g.drawImage(ui_Images[10], touxiang_x, y + height, 0);
							g.drawImage(ui_Images[12],
									(ui_Images[9].getWidth() - ui_Images[11].getWidth()) / 2 + touxiang_x,
									y + height
											+ (ui_Images[9].getHeight() - ui_Images[11].getHeight())
											/ 2, 0);
							continue;
					}
					g.drawImage(ui_Images[9], touxiang_x, y + height, 0);
					if (((Member) member.HeroMagic.elementAt(slot)).touxiang != null)
					{
				    	g.drawImage(((Member) member.HeroMagic.elementAt(slot)).touxiang,
								(ui_Images[9].getWidth() - ((Member) member.HeroMagic.elementAt(slot)).touxiang
										.getWidth()) / 2 + touxiang_x,
								(ui_Images[9].getHeight() - ((Member) member.HeroMagic
										.elementAt(slot)).touxiang.getHeight()) / 2 + (y + height),
								0);
						int w = ui_Images[14].getWidth()
								+ font.stringWidth(new StringBuilder(String
										.valueOf(((Member) member.HeroMagic.elementAt(slot)).youhaodu))
										.toString());
						g.drawImage(ui_Images[14], (ui_Images[9].getWidth() - w) / 2 + touxiang_x, y + height
								+ ui_Images[9].getHeight(), 0);
						g.drawString(new StringBuilder(String.valueOf(((Member) member.HeroMagic
								.elementAt(slot)).youhaodu)).toString(),
								(ui_Images[9].getWidth() - w) / 2 + touxiang_x + ui_Images[14].getWidth(), y
										+ height + ui_Images[9].getHeight(), 0);

					} else
						g.drawImage(ui_Images[11],
								(ui_Images[9].getWidth() - ui_Images[11].getWidth()) / 2 + touxiang_x,
								y + height
										+ (ui_Images[9].getHeight() - ui_Images[11].getHeight()) / 2,
								0);
				}
			} else if (member.banggong == 0) {
				for (int slot = 0; slot < 3; slot++) {
					if (slot ==0 ) {
						touxiang_x = m_b_X_0 + m_b_W_0 - 20 - ui_Images[2].getWidth()
								+ (ui_Images[2].getWidth() - ui_Images[9].getWidth() * 3) / 4;
						g.drawImage(ui_Images[10], touxiang_x, y + height, 0);
						g.drawImage(ui_Images[12],
								(ui_Images[9].getWidth() - ui_Images[11].getWidth()) / 2 + touxiang_x,
								y + height
										+ (ui_Images[9].getHeight() - ui_Images[11].getHeight()) / 2,
								0);
					} else if (slot == 1) {
						touxiang_x = m_b_X_0 + m_b_W_0 - 20 - ui_Images[2].getWidth()
								+ (ui_Images[2].getWidth() - ui_Images[9].getWidth() * 3) / 4 * 2
								+ ui_Images[9].getWidth();
						g.drawImage(ui_Images[10], touxiang_x, y + height, 0);
						g.drawImage(ui_Images[12],
								(ui_Images[9].getWidth() - ui_Images[11].getWidth()) / 2 + touxiang_x,
								y + height
										+ (ui_Images[9].getHeight() - ui_Images[11].getHeight()) / 2,
								0);
					} else if (slot == 2) {
						touxiang_x = m_b_X_0 +  m_b_W_0 - 20 - ui_Images[2].getWidth()
								+ (ui_Images[2].getWidth() - ui_Images[9].getWidth() * 3) / 4 * 3
								+ ui_Images[9].getWidth() * 2;
						g.drawImage(ui_Images[10], touxiang_x, y + height, 0);
						g.drawImage(ui_Images[12],
								(ui_Images[9].getWidth() - ui_Images[11].getWidth()) / 2 + touxiang_x,
								y + height
										+ (ui_Images[9].getHeight() - ui_Images[11].getHeight()) / 2,
								0);
					}
				}
			}
			// ogmType 1 and 5 show the ui_Images[4] button, and only type 1 adds ui_Images[8].
			// Type 2 shows a countdown, and type 4 shows only ui_Images[8].
			if (member.ogmType == 1 || member.ogmType == 5)
			{
				g.drawImage(ui_Images[4], m_b_X_0 + m_b_W_0 - 33 - ui_Images[4].getWidth(),
						m_b_Y_0 + m_b_H_0 - 15 - ui_Images[4].getHeight(), 0);
				if (member.ogmType == 1) {
					g.drawImage(ui_Images[8], m_b_X_0 + m_b_W_0 - 20 - ui_Images[2].getWidth() + 13,
							m_b_Y_0 + m_b_H_0 - 15 - ui_Images[8].getHeight(), 0);
				}
			} else 
				if (member.ogmType == 2) {
					// Ticks only while this screen draws the selected entry, so the countdown
					// pauses elsewhere. The field time is shared by all entries, so a partial
					// count carries over when the selection changes. expMin drops by one every 11
					// calls (time runs 0..10, then resets on the 11th).
					time++;
					if (time > 10)
						{
							time = 0;
							member.expMin--;
							// At zero or below, the entry moves to ogmType 3 and every HeroMagic
							// slot is replaced by a new Member, so the size of HeroMagic is kept.
							if (member.expMin <= 0)
							{
								member.ogmType = 3;
								for (int k = 0; k < member.HeroMagic.size(); k++) {
							    	 Member emptyFriend = new Member();
							    	 member.HeroMagic.setElementAt(emptyFriend, k);						    	
								}
							}
						}
					// This local String shadows the int field time only from here on, so the
					// counter lines above still use the field.
					String time = "剩余时间:"+igMainCanvas.ac.hechengInfo(member.expMin);
					g.drawString(time, m_b_X_0 + m_b_W_0 - 33 - font.stringWidth(time),
							m_b_Y_0 + m_b_H_0 - 15 - ui_Images[8].getHeight(), 0
									| 0);
				    
				} else 
				if (member.ogmType == 4) {
					g.drawImage(ui_Images[8], m_b_X_0 + m_b_W_0 - 33 - ui_Images[8].getWidth(),
							m_b_Y_0 + m_b_H_0 - 15 - ui_Images[8].getHeight(), 0);
				}
		}
		// Status 1 is the help popup and status 2 is a popup titled with the selected entry. Both
		// are drawn over the panel because they come last.
		if (gameMenuSubStatus == 1) // 帮助
		{
			int subx = (ScreenWidth - igMainCanvas.dikuangimg.getWidth()) / 2;
			int suby = (ScreenHeight - igMainCanvas.dikuangimg.getHeight()) / 2;

			g.drawImage(igMainCanvas.dikuangimg, subx, suby, 0);
			g.drawImage(ui_Images[13], igMainCanvas.dikuangimg.getWidth() + subx
					- ui_Images[13].getWidth(), suby, 0);
			g.setColor(0x000000);
			g.drawString("布阵人的亲密度和等级越高，阵法越强", ScreenWidth / 2, suby + 10, 17);

			igMainCanvas.ac1.drawScrollScreen(g, igMainCanvas.cmdDatas, igGameMenu, igMainCanvas.ac1);
		} else if (gameMenuSubStatus == 2) 
		{
			int subx = (ScreenWidth - igMainCanvas.dikuangimg.getWidth()) / 2;
			int suby = (ScreenHeight - igMainCanvas.dikuangimg.getHeight()) / 2;
			g.drawImage(igMainCanvas.dikuangimg, subx, suby, 0);
			g.drawImage(ui_Images[13], igMainCanvas.dikuangimg.getWidth() + subx
					- ui_Images[13].getWidth(), suby, 0);
			g.drawImage(ui_Images[15], subx + 10, igMainCanvas.dikuangimg.getHeight() + suby - 15
					- ui_Images[15].getHeight(), 0);
			g.drawImage(ui_Images[16], igMainCanvas.dikuangimg.getWidth() + subx - 10
					- ui_Images[16].getWidth(), igMainCanvas.dikuangimg.getHeight() + suby - 15
					- ui_Images[16].getHeight(), 0);
			g.setColor(0x000000);
			// Unlike the detail panel, this reads the selected entry with no range check, so
			// lineIndex must point into zhenfaVc whenever the status is 2.
			Member member = (Member) igMainGame.zhenfaVc.elementAt(igMainCanvas.ac.lineIndex);
			g.drawString(member.ogmName, ScreenWidth / 2, suby + 10, 17);

			igMainCanvas.ac1.drawScrollScreen(g, igMainCanvas.cmdDatas, igGameMenu, igMainCanvas.ac1);
		}
	}//阵法界面排数
	
	public void dozhenfa(int x,int y){
		int dikuangimagePointX;
		int dikuangimagePointY;
		// Touch handler for the formation screen, chosen by gameMenuSubStatus: 2 is the dialog
		// drawn on dikuangimg, 1 is the list in ac1, and any other value is the formation list in
		// ac.
		if (gameMenuSubStatus ==2) {
			dikuangimagePointX=(ICanvas.ScreenWidth - igMainCanvas.dikuangimg.getWidth()) / 2;
			dikuangimagePointY=(ICanvas.ScreenHeight - igMainCanvas.dikuangimg.getHeight()) / 2;
			// Each dialog hit box is the image size plus 20 on both axes, so it reaches 20 px
			// right of and below the drawn image.
			if (igMainCanvas.isCollide(x,
					y,dikuangimagePointX+igMainCanvas.dikuangimg.getWidth()-ui_Images[13].getWidth(), dikuangimagePointY,
					ui_Images[13].getWidth() + 20, ui_Images[13].getHeight() + 20)) {
				gameMenuSubStatus =0;
			} else if (igMainCanvas.isCollide(x, y, dikuangimagePointX+10,
					dikuangimagePointY+igMainCanvas.dikuangimg.getHeight()-15 - ui_Images[15].getHeight(), ui_Images[15].getWidth() + 20, ui_Images[15].getHeight() + 20)) {
				// Uses the row selected in ac. lineIndex must be a valid index into zhenfaVc, or
				// elementAt throws.
				Member m = (Member)igMainGame.zhenfaVc.elementAt(igMainCanvas.ac.lineIndex);
				igMainGame.mgHasttable.put("zhenfaId",m.ogmUID+"");
				igMainGame.gameSendCmd(33309, true);
				gameMenuSubStatus=0;
			} else if (igMainCanvas.isCollide(x, y, dikuangimagePointX+igMainCanvas.dikuangimg.getWidth()-10-ui_Images[16].getWidth(),
					dikuangimagePointY+igMainCanvas.dikuangimg.getHeight()-15 - ui_Images[16].getHeight(), ui_Images[16].getWidth() + 20, ui_Images[16].getHeight() + 20)) {
				gameMenuSubStatus=0;
			}
		}else if(gameMenuSubStatus == 1){
			if (igMainCanvas.isCollide(x, y, igMainCanvas.ac1.clip_X,
					igMainCanvas.ac1.clip_Y,
					igMainCanvas.ac1.clip_W, igMainCanvas.ac1.clip_H)) {
				igMainCanvas.ac1.doScrollScreen(x, y, igMainCanvas.cmdDatas.size(),igMainCanvas.ac1);
			}else{
				dikuangimagePointX=(ICanvas.ScreenWidth - igMainCanvas.dikuangimg.getWidth()) / 2;
				dikuangimagePointY=(ICanvas.ScreenHeight - igMainCanvas.dikuangimg.getHeight()) / 2;
				if (igMainCanvas.isCollide(x, y, dikuangimagePointX+igMainCanvas.dikuangimg.getWidth()-ui_Images[13].getWidth(), dikuangimagePointY,
						ui_Images[13].getWidth() + 20, ui_Images[13].getHeight() + 20)) {
					gameMenuSubStatus =0;
				}
			}
		}else{
			if (igMainCanvas.isCollide(x, y, igMainCanvas.ac.clip_X,
					igMainCanvas.ac.clip_Y,
					igMainCanvas.ac.clip_W, igMainCanvas.ac.clip_H)) {
				System.out.println("ui press!!!!!!!!!!!!!!!!!!!!!");
				igMainCanvas.ac.doScrollScreen(x, y, igMainGame.zhenfaVc.size(),igMainCanvas.ac);
			}else{
			    // The selected formation is read before any button test, so every tap outside the
			    // list needs a valid lineIndex.
			    Member m = (Member)igMainGame.zhenfaVc.elementAt(igMainCanvas.ac.lineIndex);
			    
			    // zhenfaBantouyH is the first text row above the buttons. The slot row sits
			    // UI_height text lines (font height + 4 each) below it.
			    int zhenfaBantouyH=m_b_Y_0 + m_b_H_0- 15 - ui_Images[4].getHeight()-ui_Images[2].getHeight()+(font.getHeight()+10);
				int b9dy=zhenfaBantouyH+UI_height * (font.getHeight()+4);
				
				// The three slots split ui_Images[2]'s width into four equal gaps. With a width of
				// 200 and a slot width of 40, the gap is 20 and the slots start at base+20,
				// base+80 and base+140. The gap is truncated before it is multiplied.
				if (igMainCanvas.isCollide( x, y,
						m_b_X_0 + m_b_W_0 - 20 -ui_Images[2].getWidth()+(ui_Images[2].getWidth()-ui_Images[9].getWidth()*3)/4, b9dy,
						ui_Images[9].getWidth(), ui_Images[9].getHeight())) {
					if(m.ogmType==4){
						igMainGame.gameInfo="该阵法还未学习！";
						igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
					}
					else if(m.ogmType==2){
						igMainGame.gameInfo="该阵法已在使用中！";
						igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
					}
					else if(m.ogmType==3){
						igMainGame.gameInfo="该阵法在冷却中！";
						igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
					}
					else if(m.banggong>0){
					igMainGame.mgHasttable.put("zhenfaId", m.ogmUID+"");
					igMainGame.mgHasttable.put("zhenfagrid", "0");
					igMainGame.gameSendCmd(33305, true);
					}else{//无阵形,提示直接点击布阵
						igMainGame.gameInfo="无需选择好友结阵！请直接点击布阵";
						igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
					}
				}else if (igMainCanvas.isCollide( x, y,
						m_b_X_0 +  m_b_W_0 - 20 -ui_Images[2].getWidth()+(ui_Images[2].getWidth()-ui_Images[9].getWidth()*3)/4*2+ui_Images[9].getWidth(), b9dy,
						ui_Images[9].getWidth(), ui_Images[9].getHeight())) {
					if(m.ogmType==4){
						igMainGame.gameInfo="该阵法还未学习！";
						igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
					}
					else if(m.ogmType==2){
						igMainGame.gameInfo="该阵法已在使用中！";
						igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
					}
					else if(m.ogmType==3){
						igMainGame.gameInfo="该阵法在冷却中！";
						igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
					}
					else if(m.banggong==2 || m.banggong==3){//加载阵法
						igMainGame.mgHasttable.put("zhenfaId", m.ogmUID+"");
						igMainGame.mgHasttable.put("zhenfagrid", "1");
						igMainGame.gameSendCmd(33305, true);
					}else if(m.banggong==1){
						igMainGame.gameInfo="请选择对应位置结阵！";
						igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
					}
					else if(m.banggong==0){
						igMainGame.gameInfo="无需选择好友结阵！请直接点击布阵";
						igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
					}
					
				}else if (igMainCanvas.isCollide(x,y,m_b_X_0 +  m_b_W_0 -20 - ui_Images[2].getWidth()+ (ui_Images[2].getWidth()-ui_Images[9].getWidth()*3)/4*3+ui_Images[9].getWidth()*2, b9dy,
								ui_Images[9].getWidth(), ui_Images[9].getHeight())) {
					if(m.ogmType==4){
						igMainGame.gameInfo="该阵法还未学习！";
						igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
					}
					else if(m.ogmType==2){
						igMainGame.gameInfo="该阵法已在使用中！";
						igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
					}
					else if(m.ogmType==3){
						igMainGame.gameInfo="该阵法在冷却中！";
						igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
					}
					else if(m.banggong==3){
						igMainGame.mgHasttable.put("zhenfaId", m.ogmUID+"");
						igMainGame.mgHasttable.put("zhenfagrid", "2");
						igMainGame.gameSendCmd(33305, true);
					}else if(m.banggong==1 ||m.banggong==2){
						igMainGame.gameInfo="请选择对应位置结阵！";
						igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
					}
					else if(m.banggong==0){
						igMainGame.gameInfo="无需选择好友结阵！请直接点击布阵";
						igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
					}
				}else if (igMainCanvas.isCollide(x,
						y, m_b_X_0 +  m_b_W_0 -33- ui_Images[4].getWidth(),
						m_b_Y_0 + m_b_H_0-15- ui_Images[4].getHeight(),
						ui_Images[4].getWidth(), ui_Images[4].getHeight())) {//结阵
					// For types 1 and 5, each of the first banggong HeroMagic entries must have a
					// touxiang. HeroMagic must hold at least banggong entries. Any empty slot
					// stops the send.
					if(m.ogmType==1 || m.ogmType==5){
						if (m.banggong > 0) {
							for (int ii = 0; ii < m.banggong; ii++) {
								if (((Member) m.HeroMagic.elementAt(ii)).touxiang == null) {
									igMainGame.gameInfo = "请先选择好友结阵！";
									igMainCanvas.gamePlaying.gamePopUp.toGameUI(55,-1);
									return;
								}
							}
						}
						igMainGame.mgHasttable.put("zhenfaId", m.ogmUID+"");
						igMainGame.gameSendCmd(33311, true);
					}else if(m.ogmType==4){
						igMainGame.mgHasttable.put("zhenfaId", m.ogmUID+"");
						igMainGame.gameSendCmd(33310, true);
					}
				}else if (igMainCanvas.isCollide(x, y,
						m_b_X_0 + m_b_W_0 - 20 -  ui_Images[2].getWidth()+13, m_b_Y_0
								+ m_b_H_0-15 -  ui_Images[8].getHeight(), ui_Images[4].getWidth(),
						ui_Images[4].getHeight())) {//布阵
					if(m.ogmType==1 ){
					igMainGame.mgHasttable.put("zhenfaId", m.ogmUID+"");
					igMainGame.gameSendCmd(33310, true);
					}
				}else {
					// Taps that hit no button fall through to the top icons and the back handler.
					pointTopIcon(x,y);
				    igPoinReBack(x,y);
				}
			}
		}
	}
	public void drawNearFriends(Graphics g) {
		g.setClip(0, 0, ScreenWidth, ScreenHeight);
		g.drawImage(ui_back, ScreenWidth >> 1, ScreenHeight >> 1, 1 | 2);
		g.setColor(0x00);
		g.drawString("附近玩家", (ScreenWidth - g.getFont().stringWidth("附近玩家")) / 2,
				(ScreenHeight - ui_back.getHeight()) / 2 + g.getFont().getHeight(), 0);
		igMainCanvas.ac.drawVerticalFrame(g, igMainCanvas.cmdDatas, igGameMenu);
	}
	public void drawBangzhanH(Graphics g) {
		g.setClip(0, 0, ScreenWidth, ScreenHeight);
		g.drawImage(ui_back, ScreenWidth >> 1, ScreenHeight >> 1, 1 | 2);
		if(igMainCanvas.cmdDatas == null || igMainCanvas.cmdDatas.size() == 0){
			g.setColor(0x00);
			// This label position is tested again in doBangzhanH with a 50x50 box from the text's
			// top-left, so both must change together.
			g.drawString("创建房间", ui_back.getWidth()-g.getFont().stringWidth("创建房间")*2,ui_back.getHeight()-30, 0);
		}
		igMainCanvas.ac.drawVerticalFrame(g, igMainCanvas.cmdDatas, igGameMenu);
	}
	
	public void doBangzhanH(int x, int y){
		if(igMainCanvas.cmdDatas == null || igMainCanvas.cmdDatas.size() == 0){
			if(checkRangs(x, y, ui_back.getWidth()-graphics.getFont().stringWidth("创建房间")*2, ui_back.getHeight()-30, 50, 50)){
				igMainGame.mgHasttable.put("useType", "1");
				igMainGame.gameSendCmd(33240, true);
			}
		}
		if (checkRangs(x, y,
				(ScreenWidth - ui_back.getWidth()>>1) + ui_back.getWidth() - nf_close.getWidth(),
				(ScreenHeight - ui_back.getHeight() )>> 1,
				nf_close.getWidth(), nf_close.getHeight())) {
			// There is no return here, so the press still reaches the list after backGameUI.
			backGameUI();
		}
		igMainCanvas.ac.igPointerPressed(x, y);
	}
	
	public void doNearFriends(int x,int y){
		if (checkRangs(x, y,
				(ScreenWidth - ui_back.getWidth()>>1) + ui_back.getWidth() - nf_close.getWidth(),
				(ScreenHeight - ui_back.getHeight() )>> 1,
				nf_close.getWidth(), nf_close.getHeight())) {
			backGameUI();
		}
		igMainCanvas.ac.igPointerPressed(x, y);
	}
	
	/**
	 * Called once per frame. Spin timing depends on the time counter, which advances by one on
	 * each call while startGame is true.
	 */
	public void drawThree(Graphics g) {		
		g.setClip(0.0F, 0.0F, ScreenWidth, ScreenHeight);
		g.drawImage(ui_back, (float) (ScreenWidth>>1), (float) (ScreenHeight>>1), 1 | 2);

		g.setColor(0x000000);
		// The description text is limited to three font lines, in the width left beside the close
		// and picture images.
		igMainCanvas.cutString.drawCutString(g,bet_three_str,
				(ScreenWidth - ui_back.getWidth()) / 2 + 20,
				(ScreenHeight - ui_back.getHeight()) / 2 + bet_three_close.getHeight()- g.getFont().getHeight(),
				ui_back.getWidth() - 30 - bet_three_close.getWidth()- bet_three_pic.getWidth(),
				g.getFont().getHeight() * 3, false);
		g.drawImage(bet_three_pic,
				(ScreenWidth - ui_back.getWidth()) / 2 + ui_back.getWidth()	- bet_three_close.getWidth() - bet_three_pic.getWidth(),
				(ScreenHeight - ui_back.getHeight()) / 2+ bet_three_close.getHeight(), 0);
		g.drawImage(bet_three_machinebg,
				(ScreenWidth - bet_three_machinebg.getWidth()) / 2,
				(ScreenHeight - bet_three_machinebg.getHeight()) / 2, 0);
		// interval0 splits the background width left after three reel frames into four equal gaps.
		// With a 400 px background and 100 px frames, the gaps are 25 px and the frames start at
		// 25, 150 and 275.
		int interval0 = (bet_three_machinebg.getWidth() - 3 * bet_three_machine.getWidth()) / 4;
		int intervalw = (bet_three_machine.getWidth() - bet_three_picSmall.getWidth()) / 2;
		// The symbol window is centred in each frame, then raised 4 px.
		int intervalh = (bet_three_machine.getHeight() - bet_three_picSmall.getHeight()) / 2- 4;
		// 绘制三个转轮框
		int i = 0;
		// i runs from 1 to 3 here, while the later loops run from 0 to 2 and use (i + 1). Both
		// give the same x for the same reel.
		for (i = 1; i <= 3; i++) {
			g.setClip((ScreenWidth - bet_three_machinebg.getWidth()) / 2+ interval0 * i + bet_three_machine.getWidth()* (i - 1),
					(ScreenHeight - bet_three_machinebg.getHeight())/2 + (bet_three_machinebg.getHeight() - bet_three_machine.getHeight()) / 2,
					bet_three_machine.getWidth(),bet_three_machine.getHeight());
			g.drawImage(bet_three_machine,(ScreenWidth - bet_three_machinebg.getWidth()) / 2
					+ interval0 * i + bet_three_machine.getWidth()* (i - 1),
					(ScreenHeight - bet_three_machinebg.getHeight())/ 2 + (bet_three_machinebg.getHeight()- bet_three_machine.getHeight()) / 2, 0);

			// Before a spin starts, the current randomNum symbols are drawn as a still picture in
			// each window.
			if (initStartGame ) {
				
				g.setClip((ScreenWidth - bet_three_machinebg.getWidth()) / 2+ interval0 * i + intervalw+ bet_three_machine.getWidth()* (i - 1),
						(ScreenHeight - bet_three_machinebg.getHeight())/ 2 + (bet_three_machinebg.getHeight()- bet_three_machine.getHeight()) / 2
						+ intervalh, bet_three_picSmall.getWidth(),bet_three_picSmall.getHeight());
				
				g.drawImage(bet_three_picArr[randomNum[i-1]],(ScreenWidth - bet_three_machinebg.getWidth()) / 2
						+ interval0 * i + intervalw + bet_three_machine.getWidth() * (i - 1),
						(ScreenHeight - bet_three_machinebg.getHeight()) / 2 + (bet_three_machinebg.getHeight() - bet_three_machine.getHeight()) / 2
						+ intervalh, 0);		
			}
		}
		// 开始迴旋图片的转动
		if (startGame) {
			time++;
			// The scroll runs a quarter of the symbol height per frame, so one symbol takes four
			// frames. For example, a height of 48 gives 12 px a frame and a step after 4 frames.
			picY += bet_three_picSmall.getHeight() / 4;

			// Each time picY has moved a full symbol height, every reel steps to its next symbol
			// and picY returns to oldPicY. Drawing the previous symbol one height above the
			// current one makes the strip look continuous across the reset.
			if (picY - oldPicY >= bet_three_picSmall.getHeight()) {
				for (int init = 0; init < 3; init++) {
					// Reel indices stay in 0..9 so they are valid for bet_three_picArr's 10
					// entries.
					if (++randomNum[init] > 9)
						randomNum[init] = 0;
				} // end init
				picY = oldPicY;
			}

			// 转动显示图片的转动效果 , 除了得到中奖结果外的其他图片时
			// 显示随机旋转的图片
			if (time < keepTime) {
				
				for (i = 0; i < 3; i++) {
					g.setClip((ScreenWidth - bet_three_machinebg.getWidth()) / 2
							+ (i + 1) * interval0 + intervalw
							+ bet_three_machine.getWidth() * i,
							(ScreenHeight - bet_three_machinebg.getHeight()) / 2
									+ (bet_three_machinebg.getHeight() - bet_three_machine
											.getHeight()) / 2 + intervalh,
							bet_three_picSmall.getWidth(), bet_three_picSmall.getHeight());
					// The symbol above the current one is the previous index. Below 0 it wraps to
					// index 9, the same wrap used when the reel steps forward.
					if(randomNum[i]-1<0) {
						g.drawImage(bet_three_picArr[9],(ScreenWidth - bet_three_machinebg.getWidth()) / 2+ (i + 1) * interval0 + intervalw+ bet_three_machine.getWidth() * i,picY- bet_three_picSmall.getHeight(),0);
					}else {
						g.drawImage(bet_three_picArr[randomNum[i]-1],(ScreenWidth - bet_three_machinebg.getWidth()) / 2+ (i + 1) * interval0 + intervalw+ bet_three_machine.getWidth() * i,picY- bet_three_picSmall.getHeight(),0);
					}
					g.drawImage(bet_three_picArr[randomNum[i]],(ScreenWidth - bet_three_machinebg.getWidth()) / 2+ (i + 1) * interval0 + intervalw+ bet_three_machine.getWidth() * i,picY,0);
				}
			} 
	     
			else {
				// The reels stop left to right, 8 frames apart. Reel 0 spins until keepTime + 8,
				// then shows reasultThree[0].
				if (time < keepTime + 8) {
					for (i = 0; i < 3; i++) {
						g.setClip((ScreenWidth - bet_three_machinebg.getWidth()) / 2
								+ (i + 1) * interval0 + intervalw + bet_three_machine.getWidth()* i,(ScreenHeight - bet_three_machinebg.getHeight()) / 2
								+ (bet_three_machinebg.getHeight() - bet_three_machine.getHeight()) / 2 + intervalh,
								bet_three_picSmall.getWidth(), bet_three_picSmall.getHeight());
						if(randomNum[i]-1<0) {
							g.drawImage(bet_three_picArr[9],(ScreenWidth- bet_three_machinebg.getWidth()) / 2+ (i + 1) * interval0+ intervalw+ bet_three_machine.getWidth() * i, picY- bet_three_picSmall.getHeight(), 0);
						}else {
							g.drawImage(bet_three_picArr[randomNum[i]-1],(ScreenWidth - bet_three_machinebg.getWidth()) / 2+ (i + 1) * interval0 + intervalw+ bet_three_machine.getWidth() * i, picY- bet_three_picSmall.getHeight(), 0);
						}
						g.drawImage(bet_three_picArr[randomNum[i]],(ScreenWidth - bet_three_machinebg.getWidth()) / 2+ (i + 1) * interval0 + intervalw+ bet_three_machine.getWidth() * i, picY,0);
					}
				}
				
				else{
					g.setClip((ScreenWidth - bet_three_machinebg
						.getWidth()) / 2
						+ interval0 * 1 + intervalw + bet_three_machine.getWidth() * 0,
						(ScreenHeight - bet_three_machinebg.getHeight()) / 2
								+ (bet_three_machinebg.getHeight() - bet_three_machine
										.getHeight()) / 2 + intervalh,
								bet_three_picSmall.getWidth(),
								bet_three_picSmall.getHeight());
					g.drawImage(
							bet_three_picArr[reasultThree[0]],
							(ScreenWidth - bet_three_machinebg
									.getWidth()) / 2
									+ interval0
									* 1
									+ intervalw
									+ bet_three_machine.getWidth() * 0, oldPicY, 0);
			} 
				
				// This check runs whether or not the first reel has stopped. After keepTime + 8 it
				// is the only code still spinning reels 1 and 2.
				if (time < keepTime + 16) {
					for (i = 1; i < 3; i++) {
						g.setClip((ScreenWidth - bet_three_machinebg
								.getWidth()) / 2
								+ (i + 1) * interval0
								+ intervalw
								+ bet_three_machine.getWidth()
								* i,
								(ScreenHeight - bet_three_machinebg
										.getHeight()) / 2
										+ (bet_three_machinebg.getHeight() - bet_three_machine
												.getHeight()) / 2 + intervalh,
										bet_three_picSmall.getWidth(),
										bet_three_picSmall.getHeight());
						if(randomNum[i]-1<0) {
							g.drawImage(bet_three_picArr[9],
									(ScreenWidth - bet_three_machinebg
											.getWidth()) / 2
											+ (i + 1) * interval0
											+ intervalw
											+ bet_three_machine.getWidth() * i, picY
											- bet_three_picSmall.getHeight(), 0);

						}else {
							g.drawImage(
									bet_three_picArr[randomNum[i] - 1],
									(ScreenWidth - bet_three_machinebg
											.getWidth()) / 2
											+ (i + 1) * interval0
											+ intervalw
											+ bet_three_machine.getWidth() * i, picY
											- bet_three_picSmall.getHeight(), 0);
						}
						g.drawImage(
								bet_three_picArr[randomNum[i]],(ScreenWidth - bet_three_machinebg.getWidth()) / 2
										+ (i + 1) * interval0+ intervalw+ bet_three_machine.getWidth() * i, picY, 0);
					}
				} 
				
				else {
					g.setClip(
							(ScreenWidth - bet_three_machinebg
									.getWidth()) / 2
									+ interval0 * 2
									+ intervalw
									+ bet_three_machine.getWidth() * 1,
									(ScreenHeight - bet_three_machinebg
											.getHeight()) / 2
											+ (bet_three_machinebg.getHeight() - bet_three_machine
													.getHeight()) / 2 + intervalh,
													bet_three_picSmall.getWidth(),
													bet_three_picSmall.getHeight());
					g.drawImage(
							bet_three_picArr[reasultThree[1]],(ScreenWidth - bet_three_machinebg.getWidth()) / 2
									+ interval0* 2 + intervalw+ bet_three_machine.getWidth() * 1, oldPicY, 0);

				} 
				
				// Only reel 2 is handled here, so it is the last to stop, at keepTime + 24.
				if (time < keepTime + 24) {
					for (i = 2; i < 3; i++) {
						g.setClip((ScreenWidth - bet_three_machinebg
								.getWidth()) / 2
								+ (i + 1) * interval0
								+ intervalw
								+ bet_three_machine.getWidth()
								* i,
								(ScreenHeight - bet_three_machinebg
										.getHeight()) / 2
										+ (bet_three_machinebg.getHeight() - bet_three_machine
												.getHeight()) / 2 + intervalh,
										bet_three_picSmall.getWidth(),
										bet_three_picSmall.getHeight());
						if(randomNum[i]-1<0) {
							g.drawImage(
									bet_three_picArr[9],(ScreenWidth - bet_three_machinebg.getWidth()) / 2
											+ (i + 1) * interval0+ intervalw+ bet_three_machine.getWidth() * i, picY- bet_three_picSmall.getHeight(), 0);
						}else {
							g.drawImage(bet_three_picArr[randomNum[i] - 1],(ScreenWidth- bet_three_machinebg.getWidth()) / 2
											+ (i + 1) * interval0+ intervalw+ bet_three_machine.getWidth() * i, picY- bet_three_picSmall.getHeight(), 0);
						}
						g.drawImage(bet_three_picArr[randomNum[i]],(ScreenWidth - bet_three_machinebg.getWidth()) / 2+ (i + 1) * interval0+ intervalw+ bet_three_machine.getWidth()* i, picY, 0);
					}

				} else {
					g.setClip((ScreenWidth - bet_three_machinebg
							.getWidth()) / 2
							+ interval0 * 3 + intervalw
							+ bet_three_machine.getWidth() * 2,
							(ScreenHeight - bet_three_machinebg
									.getHeight()) / 2
									+ (bet_three_machinebg.getHeight() - bet_three_machine
											.getHeight()) / 2 + intervalh,
											bet_three_picSmall.getWidth(),
											bet_three_picSmall.getHeight());
					g.drawImage(bet_three_picArr[reasultThree[2]],(ScreenWidth - bet_three_machinebg.getWidth()) / 2+ interval0 * 3+ intervalw+ bet_three_machine.getWidth() * 2, oldPicY, 0);
				}
				// The round ends 8 frames after the last reel stops. First the bet is capped at
				// the balance shown. Then the balance is recomputed from igMainGame.diamond, and
				// startGame is cleared so later frames take the idle branch.
				if (time > keepTime + 32) { // 时间溢出
					time = 0;
					picY = oldPicY; // 让迴旋图片再启动的时候是在原来的地方
					// 当显示结果结束 , 要显示当前的中奖结果
					if (bet_threeNum >= bet_tempSum) // 到了边界
						bet_threeNum = bet_tempSum;
					// 重新算出当前的 , 剩下的总钻石
					bet_tempSum = igMainGame.diamond - bet_threeNum;
					igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
					startGame = false;
				}
			} // end} else
		} else {
			// When idle and not in the pre-spin state, the last reasultThree is shown.
			if(!initStartGame){
			for (i = 0; i < 3; i++) {
				g.setClip(
						(ScreenWidth - bet_three_machinebg
								.getWidth()) / 2
								+ (i + 1) * interval0 + intervalw
								+ bet_three_machine.getWidth() * i,
								(ScreenHeight - bet_three_machinebg
										.getHeight()) / 2
										+ (bet_three_machinebg.getHeight() - bet_three_machine
												.getHeight()) / 2 + intervalh,
												bet_three_picSmall.getWidth(),
												bet_three_picSmall.getHeight());
				g.drawImage(
						bet_three_picArr[reasultThree[i]],(ScreenWidth - bet_three_machinebg.getWidth()) / 2
								+ (i + 1) * interval0 + intervalw+  bet_three_machine.getWidth() * i, oldPicY, 0);
			}
			}
		}
		
		// The clip still covers only the last reel's window, so it is widened again before the
		// text and buttons are drawn.
		g.setClip(0.0F, 0.0F, ScreenWidth, ScreenHeight);
		
		int zoom = 0;
		int wordSize = 20;
		// Screens wider than 480 px get the bottom row shifted 30 px right and a larger number
		// font.
		if(ScreenWidth > 480){
			zoom=30;
			wordSize = 25;
		}
		
		String diamondNow = "剩余钻石：" + bet_tempSum + "，已押注："+ bet_threeNum;
		g.drawString(diamondNow,
				ScreenWidth / 2 + zoom - bet_three_pmArr[3].getWidth() * 2 - ScreenWidth/4,
				(ScreenHeight - bet_three_machine.getHeight()) / 2
						+ bet_three_machine.getHeight() + g.getFont().getHeight() + 10, 0);
	
		Graphics.paint.setTextSize(wordSize);
		g.drawString(String.valueOf(bet_threeNum),
				(ScreenWidth - g.getFont().stringWidth(String.valueOf(bet_threeNum))) / 2 + zoom - ScreenWidth/4,
				(ScreenHeight - ui_back.getHeight()) / 2 + ui_back.getHeight()- bet_three_pmArr[3].getHeight() - 30+ (bet_three_pmArr[3].getHeight() - g.getFont().getHeight()) / 2, 0);

		// Branch order matters. A bet of 0 or less is tested first, and a bet of 100 or more comes
		// before the full-balance test. So a full-balance bet of 100 or more uses the second
		// branch. For bets from 1 to 99 that are not the whole balance, none of the four pmArr
		// images is drawn.
		if (bet_threeNum <= 0) { // 只能增加
			g.drawImage(
					bet_three_pmArr[3],
					ScreenWidth / 2 + zoom - bet_three_pmArr[3].getWidth() * 2 - ScreenWidth/4, (ScreenHeight - ui_back.getHeight()) / 2+ ui_back.getHeight()- bet_three_pmArr[3].getHeight() - 30,0);
			g.drawImage(
					bet_three_pmArr[0],
					ScreenWidth / 2 + zoom + bet_three_pmArr[0].getWidth()	- ScreenWidth/4,
					(ScreenHeight - ui_back.getHeight()) / 2 + ui_back.getHeight()	- bet_three_pmArr[0].getHeight() - 30, 0);
		} else if (bet_threeNum >= 100) { // 只能减少
			g.drawImage(
					bet_three_pmArr[1],
					ScreenWidth / 2 + zoom - bet_three_pmArr[3].getWidth() * 2 - ScreenWidth/4,
					(ScreenHeight - ui_back.getHeight()) / 2 + ui_back.getHeight()- bet_three_pmArr[3].getHeight() - 30, 0);
			g.drawImage(
					bet_three_pmArr[0],
					ScreenWidth / 2 + zoom + bet_three_pmArr[0].getWidth()- ScreenWidth/4,
					(ScreenHeight - ui_back.getHeight()) / 2 + ui_back.getHeight()- bet_three_pmArr[0].getHeight() - 30, 0);
		} else if (bet_threeNum == bet_tempSum) { // 全部押
			g.drawImage(
					bet_three_pmArr[1],
					ScreenWidth / 2 + zoom - bet_three_pmArr[3].getWidth() * 2- ScreenWidth/4, (ScreenHeight - ui_back.getHeight()) / 2+ ui_back.getHeight()- bet_three_pmArr[3].getHeight() - 30, 0);
			g.drawImage(
					bet_three_pmArr[2], ScreenWidth / 2 + zoom + bet_three_pmArr[0].getWidth() - ScreenWidth/4,(ScreenHeight - ui_back.getHeight()) / 2+ ui_back.getHeight()- bet_three_pmArr[0].getHeight() - 30, 0);
		}
		g.drawImage(bet_three_soha, ScreenWidth / 2 + zoom + bet_three_pmArr[0].getWidth() * 2 - ScreenWidth / 4
				+ bet_three_pmArr[0].getWidth() / 2,
				(ScreenHeight - ui_back.getHeight()) / 2+ ui_back.getHeight()- bet_three_pmArr[0].getHeight() - 30, 0);

		g.drawImage(bet_three_start,
				ScreenWidth / 2 + zoom + bet_three_pmArr[0].getWidth() * 3, (ScreenHeight- ui_back.getHeight()) / 2+ ui_back.getHeight() - bet_three_start.getHeight() - 20, 0);
		
		// The font is set here before the overlay labels are measured with stringWidth.
		g.setFont(ICanvas.font);
		
		if(gameMenuSubStatus == 1){
    	    	     g.setClip(0.0F, 0.0F, ScreenWidth, ScreenHeight);
    	    	     g.drawImage(bet_three_picBg, (float) (ScreenWidth>>1), (float) (ScreenHeight>>1), 1 | 2); 
		   g.drawImage(bet_three_close,
					(ScreenWidth - bet_three_picBg.getWidth())/2+bet_three_picBg.getWidth()-bet_three_close.getWidth(),
					(ScreenHeight - bet_three_picBg.getHeight())/2,0);
		
		// The overlay splits the popup width into six gaps around five cells. Indices 0 to 4 are
		// centred in the upper half, and 5 to 9 in the third below the middle.
		int intervals = (bet_three_picBg.getWidth() - 5*bet_three_picSmall.getWidth())/6;
		
		for(i = 1;i <= 5;i++){
			g.drawImage(bet_three_picSmall,
					(ScreenWidth - bet_three_picBg.getWidth())/2+intervals*i+bet_three_picSmall.getWidth()*(i-1),
					(ScreenHeight - bet_three_picBg.getHeight())/2+(bet_three_picBg.getHeight()/2-bet_three_picSmall.getHeight())/2,0);
		   g.drawImage(bet_three_picSmall,
				   (ScreenWidth - bet_three_picBg.getWidth())/2+intervals*i+bet_three_picSmall.getWidth()*(i-1),
				   (ScreenHeight - bet_three_picBg.getHeight())/2+bet_three_picBg.getHeight()/2+(bet_three_picBg.getHeight()/3-bet_three_picSmall.getHeight())/2,0);
		   // The x position uses the symbol's own width, so the symbols line up with the cells
		   // only when they are as wide as bet_three_picSmall.
		   g.drawImage(bet_three_picArr[i-1],
		    		(ScreenWidth - bet_three_picBg.getWidth())/2+intervals*i+bet_three_picArr[i-1].getWidth()*(i-1),
		    		(ScreenHeight - bet_three_picBg.getHeight())/2+(bet_three_picBg.getHeight()/2-bet_three_picArr[i-1].getHeight())/2,0);
		   g.drawImage(bet_three_picArr[i-1+5],
		    		(ScreenWidth - bet_three_picBg.getWidth())/2+intervals*i+bet_three_picArr[i-1+5].getWidth()*(i-1),
		    		(ScreenHeight - bet_three_picBg.getHeight())/2+bet_three_picBg.getHeight()/2+(bet_three_picBg.getHeight()/3-bet_three_picArr[i-1+5].getHeight())/2,0);
		   
			// Each label is centred under its cell, 5 px below it.
			g.drawString(bet_three_picStr[i-1], 
					(ScreenWidth - bet_three_picBg.getWidth())/2+(bet_three_picSmall.getWidth()-g.getFont().stringWidth(bet_three_picStr[i-1]))/2+intervals*i+bet_three_picSmall.getWidth()*(i-1),
					(ScreenHeight - bet_three_picBg.getHeight())/2+(bet_three_picBg.getHeight()/2-bet_three_picSmall.getHeight())/2+bet_three_picSmall.getHeight()+5,0);
			g.drawString(bet_three_picStr[i-1+5], 
					(ScreenWidth - bet_three_picBg.getWidth())/2+(bet_three_picSmall.getWidth()-g.getFont().stringWidth(bet_three_picStr[i-1+5]))/2+intervals*i+bet_three_picSmall.getWidth()*(i-1),
					(ScreenHeight - bet_three_picBg.getHeight())/2+bet_three_picBg.getHeight()/2+(bet_three_picBg.getHeight()/3-bet_three_picSmall.getHeight())/2+bet_three_picSmall.getHeight()+5,0);
		    }
    	    	   }
	}
	
	/**
	 * 记录查询界面
	 */
	public void drawRecord(Graphics g) {
		g.setClip(0, 0, ICanvas.ScreenWidth, ICanvas.ScreenHeight);
		g.drawImage(bet_rec_bg, ICanvas.ScreenWidth>>1, ICanvas.ScreenHeight>>1, 1|2);//背景
		g.drawImage(bet_rec_close, (ICanvas.ScreenWidth-bet_rec_bg.getWidth())/2+bet_rec_bg.getWidth()-bet_rec_close.getWidth(),
				(ICanvas.ScreenHeight-bet_rec_bg.getHeight())/2,0);//关闭图标
		g.setColor(0x000000);
		g.drawString("记录查询",
				(ICanvas.ScreenWidth-g.getFont().stringWidth("记录查询"))/2, 
				(ICanvas.ScreenHeight-bet_rec_bg.getHeight())/2+g.getFont().getHeight(),0);
		// The text is rewrapped only when the record string's hash changes, so wrapping runs once
		// per new text rather than on every frame.
		if(oldhashcode != igMainCanvas.bet_RecStr.hashCode()){
			oldhashcode = igMainCanvas.bet_RecStr.hashCode();
			int a = 40;
			// Wider screens get a larger side margin for the wrapped text.
			if(ICanvas.ScreenWidth > 480){a=60;}
			igMainCanvas.cutString3.maxCanvasWidth = bet_rec_bg.getWidth()-a ;
			// The vector is cleared first so the new wrapped lines replace the old ones instead of
			// being appended to them.
			igMainCanvas.cutString3.textVector.removeAllElements();
			UI_height = igMainCanvas.cutString3.initTextVer(igMainCanvas.bet_RecStr);
		}
		igMainCanvas.ac1.drawCommonVector(g, igMainCanvas.cutString3.textVector ,igGameMenu);
	}
	//領取
		public void drawReceive(Graphics g) {
			g.setClip(0, 0, ICanvas.ScreenWidth, ICanvas.ScreenHeight);
			g.drawImage(ui_back, ICanvas.ScreenWidth>>1, ICanvas.ScreenHeight>>1, 1|2);
		}
	//钻石
		public void drawDiamond(Graphics g) {
			g.setClip(0, 0, ICanvas.ScreenWidth, ICanvas.ScreenHeight);
			g.drawImage(ui_back, ICanvas.ScreenWidth>>1, ICanvas.ScreenHeight>>1, 1|2);
		}
	
	/**
	 * 处理触屏事件：帮会押注界面
	 */
	public void doThree(int x, int y){
		int zoom = 0;
		if(ICanvas.ScreenWidth > 480){ zoom = 30; }
		if(0 == gameMenuSubStatus){
			// 判断which
			if(checkRangs(x, y, (ICanvas.ScreenWidth-ui_back.getWidth()>>1)-bet_three_close.getWidth()+ui_back.getWidth(), (ICanvas.ScreenHeight-ui_back.getHeight())>>1, bet_three_close.getWidth(), bet_three_close.getHeight())){
				// While startGame is set, every button on this panel is ignored.
				if(!startGame){
					bet_threeNum = 0;
					backGameUI();
				}
			}
				//减
			else if (checkRangs(x, y, ICanvas.ScreenWidth/2+zoom-bet_three_pmArr[3].getWidth()*2-ICanvas.ScreenWidth/4,(ICanvas.ScreenHeight-ui_back.getHeight())/2+ui_back.getHeight()-bet_three_pmArr[3].getHeight()-30, bet_three_pmArr[0].getWidth(), bet_three_pmArr[0].getHeight())){
				if(!startGame){
					// Removing is allowed only when at least 100 is staked, so the bet never goes
					// below zero.
					if(bet_threeNum>=100){
						bet_threeNum = bet_threeNum-100;
						bet_tempSum = bet_tempSum+100;
						if(bet_threeNum<0){
							bet_threeNum = 0;
						}
					}
				}
			}
				//加
			else if(checkRangs(x, y, ICanvas.ScreenWidth/2+zoom+bet_three_pmArr[0].getWidth()-ICanvas.ScreenWidth/4, (ICanvas.ScreenHeight-ui_back.getHeight())/2+ui_back.getHeight()-bet_three_pmArr[0].getHeight()-30, bet_three_pmArr[0].getWidth(), bet_three_pmArr[0].getHeight())){
				if(!startGame){
					// Every add, remove and all-in step moves diamonds between bet_threeNum and
					// bet_tempSum, so their sum stays the same. The bet moves in steps of 100 and
					// is capped at 10000.
					if(10000-bet_threeNum>=100){
						if(bet_tempSum>=100){
							bet_threeNum = bet_threeNum+100;
							bet_tempSum = bet_tempSum-100;
						}else{
							igMainCanvas.theGame.gameInfo = "您的钻石不足，无法继续加注！";
							igMainCanvas.gamePlaying.gamePopUp.toGameUI(55,-1);
						}
					}else{
						igMainCanvas.theGame.gameInfo = "超过最大限额，无法继续加注！";
						igMainCanvas.gamePlaying.gamePopUp.toGameUI(55,-1);
					}
				}
			}
				//梭哈
			else if(checkRangs(x, y, ICanvas.ScreenWidth/2+zoom+bet_three_pmArr[0].getWidth()*2-ICanvas.ScreenWidth/4+bet_three_pmArr[0].getWidth()/2, 
						(ICanvas.ScreenHeight-ui_back.getHeight())/2+ui_back.getHeight()-bet_three_pmArr[0].getHeight()-30,
						bet_three_soha.getWidth(), bet_three_soha.getHeight())){
				if(!startGame){
					if(bet_tempSum>=100){
						if(bet_threeNum<10000){
							// All-in moves the whole pool into the bet, then returns anything over
							// the cap. For example, a bet of 9800 with a pool of 500 gives 10300,
							// so 300 goes back to the pool and the bet becomes 10000.
							bet_threeNum = bet_threeNum+bet_tempSum;
							bet_tempSum = 0;
							if(bet_threeNum>10000){
								bet_tempSum = bet_tempSum+(bet_threeNum-10000);
								bet_threeNum = 10000;
							}
						}else{
							igMainCanvas.theGame.gameInfo = "已达到最大赌注，无法继续加注！";
							igMainCanvas.gamePlaying.gamePopUp.toGameUI(55,-1);
						}
					}else if(bet_tempSum < 100 || bet_threeNum >= 10000){
						igMainCanvas.theGame.gameInfo = "您的钻石数量不足100或已达到最大赌注，无法梭哈！";
						igMainCanvas.gamePlaying.gamePopUp.toGameUI(55,-1);
					}
				}
			}
				//规则
			else if(checkRangs(x, y, (ICanvas.ScreenWidth-ui_back.getWidth())/2+ui_back.getWidth()-bet_three_close.getWidth()-bet_three_pic.getWidth(), 
					(ICanvas.ScreenHeight-ui_back.getHeight())/2+bet_three_close.getHeight(), bet_three_pic.getWidth(), bet_three_pic.getHeight())){
				if(!startGame){
					gameMenuSubStatus = 1;
				}
			}
				//开拍
			else if(checkRangs(x, y, ICanvas.ScreenWidth/2+zoom+bet_three_pmArr[0].getWidth()*3, (ICanvas.ScreenHeight-ui_back.getHeight())/2+ui_back.getHeight()-bet_three_start.getHeight()-20, 
					bet_three_start.getWidth(), bet_three_start.getHeight())){
				if(!startGame){
					igMainGame.gameSendCmd(33444,true);
				}
			}
		}else if(1 == gameMenuSubStatus){
			// As above, the whole difference is halved, which centres the rules picture.
			if(checkRangs(x, y, (ICanvas.ScreenWidth-bet_three_picBg.getWidth()>>1)+bet_three_picBg.getWidth()-bet_three_close.getWidth(), ICanvas.ScreenHeight-bet_three_picBg.getHeight()>>1, bet_three_close.getWidth(), bet_three_close.getHeight())){//关闭
				gameMenuSubStatus = 0;
			}
		}
	}
	
	/**
	 * 处理触屏事件：记录查询界面
	 */
	public void doRecord(int x,int y){
		//判断which
		if((checkRangs(x, y, (ICanvas.ScreenWidth-bet_rec_bg.getWidth())/2+bet_rec_bg.getWidth()-bet_rec_close.getWidth(), 
				(ICanvas.ScreenHeight-bet_rec_bg.getHeight())/2, bet_rec_close.getWidth(), bet_rec_close.getHeight()))){
			backGameUI();
		}else{
			igMainCanvas.ac.igPointerPressed(x, y);
		}
	}
	/**
	 * 处理触屏事件：領取
	 */
	public void doReceive(int x,int y){
	}
	/**
	 * 处理触屏事件：钻石
	 */
	public void doDiamond(int x,int y){
	}
	/**
	 * 动态加载图片
	 * 初始化自动打怪
	 */
	public void initZiDongDaGuai(int menuStatus){
		
		int w0 = 480; int h0 = 350;
		// Screens exactly 480 wide get a smaller background than the default 480x350.
		if(ICanvas.ScreenWidth == 480){w0 = 350; h0 = 280; }
		resizeBG = Image.resizeImage(igMainCanvas.dikuangimg, w0, h0);
		img_String = new String[]{"close","frame1","frame2","zidongdaguai","p_e_003"};
		initUIImage(img_String);
		
		int w = resizeBG.getWidth();
		int h = resizeBG.getHeight();
		int lx = (ICanvas.ScreenWidth-w)/2;
		int ly = (ICanvas.ScreenHeight-h)/2;

		frame_unselect = Image.resizeImage(ui_Images[1], w - 34, ui_Images[1].getHeight());
		frame_select = Image.resizeImage(ui_Images[2],  w - 20, ui_Images[2].getHeight());
		
		// The list starts below the close icon plus one line of text, inside the resized
		// background.
		igMainCanvas.ac.init(lx + 10, ui_Images[0].getHeight() + ly + ICanvas.fontHeight, w-22, h0/2, menuStatus);
		igMainCanvas.cmdDatas = new Vector();
		initCmdData(igMainCanvas.cmdDatas, igMainCanvas.gamePlaying.V_BOSS);
		igMainCanvas.skillList = null; 
	}
	/**
	 * Appends each entry of v2 whose ogmName is not already in v1. Entries added earlier are
	 * checked too, so repeated names within v2 are also added only once.
	 */
	public void initCmdData(Vector v1,Vector v2) {

		for (int i = 0; i < v2.size(); i++) {
			if (v1.size() != 0) {
				boolean ifbk = true;
				for (int c = 0; c < v1.size(); c++) {
					if (((Member) v1.elementAt(c)).ogmName.equals(((Member) v2
							.elementAt(i)).ogmName)) {
						ifbk = false;
						break;
					}
				}
				if (ifbk) {
					v1.addElement(v2.elementAt(i));
				}
			} else {
				v1.addElement(v2.elementAt(i));
			}
		}
		gameMenuSubStatus = 0;
	}
	public void initPet(int menuStatus){
		gameMenuSubStatus = 0;
		m_b_W_0 = ui_back.getWidth();
		m_b_H_0 = ui_back.getHeight();
		m_b_X_0 = (ICanvas.ScreenWidth-m_b_W_0)/2;
		m_b_Y_0 = (ICanvas.ScreenHeight-m_b_H_0)/2;
		
		// The order of these names fixes the ui_Images indices used below: 0 and 1 for list items,
		// 2 for the frame, 4 for its height offset, and 13 to 16 kept unscaled.
		img_String = new String[]{"rw_yn_0", "rw_yn_1","zhenfa_di",
				"pet_shuxing", "pet_jineng", "pet_canzhan", "pet_weishi", "pet_zaisheng", "pet_jiaoyi", "pet_fangsheng",
				"pet_xiuxi", "pet_xuexi", "pet_suoding", "close", "z_qinmi", "fanhui", "yj_fh", "pet_jiesuo",
				"pet_shuxing1",  "pet_jineng1" };
		initUIImage(img_String);
		if(ICanvas.ScreenWidth > 480){
			// The loop bound of 20 must match the length of img_String.
			for(int i = 0;i<20;i++){
				// close, z_qinmi, fanhui and yj_fh keep their original size
				if(i >= 13 && i <= 16){
					continue;
				}
				ui_Images[i] = ICanvas.resizeImage(ui_Images[i], 0);
			}
		}
		int w = ui_Images[2].getWidth();
		int h = ui_Images[2].getHeight();
		int lx = (ICanvas.ScreenWidth-m_b_W_0)/2;
		int ly = (ICanvas.ScreenHeight-m_b_H_0)/2;
		
		igMainCanvas.ac.init(lx - 10 +12, ly + 40 + 21 + 5, 
				ui_Images[1].getWidth(), ui_Images[2].getHeight()-20, menuStatus);
		igMainCanvas.ac.unselect = ui_Images[0];
		igMainCanvas.ac.select = ui_Images[1];
		
		igMainCanvas.ac1.init(
				lx + m_b_W_0 - 20 - w + 10, 
				ly + m_b_H_0 - 15 - ui_Images[4].getHeight() - h + 10, 
				w - 20, h-20, 
				menuStatus);
	}
	
		public void drawPet(Graphics g) {
			drawMenuBg(g);
			g.setClip(m_b_X_0, m_b_Y_0, m_b_W_0, m_b_H_0);
			g.setColor(0);
			g.drawImage(ui_Images[2], m_b_X_0 + m_b_W_0 - 20 - ui_Images[2].getWidth(),
					m_b_Y_0 + m_b_H_0 - 15 - ui_Images[4].getHeight()
							- ui_Images[2].getHeight(), 0);
			if (gameMenuSubStatus == 21 || gameMenuSubStatus == 22) {
				g.drawString("宠物技能",igMainCanvas.ac.clip_X+igMainCanvas.ac.clip_W/2,igMainCanvas.ac.clip_Y-font.getHeight()-5,Graphics.TOP | Graphics.HCENTER);
				igMainCanvas.ac.drawScrollScreen(g, igMainGame.zhenfaVc, igGameMenu,igMainCanvas.ac);
				g.setClip(m_b_X_0, m_b_Y_0, m_b_W_0, m_b_H_0);
				// oldhashcode is shared by every text this method wraps. The shared cutString3
				// buffer is rewrapped whenever the hash differs from that of the last text
				// wrapped, and it always holds the last one.
				if(oldhashcode != igMainGame.orderInfo.hashCode())
				{
					oldhashcode = igMainGame.orderInfo.hashCode();
					igMainCanvas.cutString3.textVector.removeAllElements();
					igMainCanvas.cutString3.maxCanvasWidth = ui_Images[2].getWidth();
					UI_height = igMainCanvas.cutString3.initTextVer(igMainGame.orderInfo);
				}
				// This must draw before the status-22 block, which refills the same buffer with
				// the member's text.
				igMainCanvas.ac1.drawScrollScreen(g, igMainCanvas.cutString3.textVector, igGameMenu,igMainCanvas.ac1);
				g.setClip(m_b_X_0, m_b_Y_0, m_b_W_0, m_b_H_0);
				if (gameMenuSubStatus == 22)// 绘制底框及当前人物的说明
				{
					g.drawImage(
							igMainCanvas.dikuangimg,
							m_b_X_0 + m_b_W_0 - 20 - ui_Images[2].getWidth(),
							m_b_Y_0 + m_b_H_0 - 15 - ui_Images[4].getHeight()
									- ui_Images[2].getHeight(), 0);
					g.drawImage(
							ui_Images[13],
							m_b_X_0 + m_b_W_0 - 20 - ui_Images[13].getWidth(),
							m_b_Y_0 + m_b_H_0 - 15 - ui_Images[4].getHeight()
									- ui_Images[2].getHeight(), 0);
					// Status 22 lays a detail box over the list, with text 20 narrower than the
					// plain description.
					Member m = (Member)igMainGame.zhenfaVc.elementAt(igMainCanvas.ac.lineIndex);//获取一个人物
					if (oldhashcode != m.MianDlg.hashCode()) {
						oldhashcode = m.MianDlg.hashCode();
						igMainCanvas.cutString3.textVector.removeAllElements();
						igMainCanvas.cutString3.maxCanvasWidth = ui_Images[2]
								.getWidth() - 20;
						UI_height = igMainCanvas.cutString3.initTextVer(m.MianDlg);
					}
					igMainCanvas.ac2.drawScrollScreen(g, igMainCanvas.cutString3.textVector,
							igGameMenu, igMainCanvas.ac2);
				}
				
				// Statuses 21 and 22 skip the shortcut icons and popups below.
				return;
			}
			int index = igMainCanvas.ac.lineIndex;
			// In statuses 6 to 19, ac.lineIndex indexes m.HeroMagic, so the member is taken from
			// oldLineIndex instead.
			if(gameMenuSubStatus >= 6 && gameMenuSubStatus<20)
			{
				index = oldLineIndex;
			}
			Member m = (Member)igMainGame.zhenfaVc.elementAt(index);//获取一个人物
			if(gameMenuSubStatus >= 6 && gameMenuSubStatus<20)
			{
				igMainCanvas.ac.drawScrollScreen(g, m.HeroMagic,igGameMenu,igMainCanvas.ac);
			}else
			{
				igMainCanvas.ac.drawScrollScreen(g, igMainGame.zhenfaVc,igGameMenu,igMainCanvas.ac);
			}
			
			// Puts the clip back to the menu box before drawing outside the list.
			g.setClip(m_b_X_0, m_b_Y_0, m_b_W_0, m_b_H_0);
			if(gameMenuSubStatus >= 6 && gameMenuSubStatus<20)//宠物技能状态
			{
				// From here on, m is the selected skill entry, not the member.
				Member n = (Member)m.HeroMagic.elementAt(igMainCanvas.ac.lineIndex);
				m = n;
			}
			if (oldhashcode != m.MianDlg.hashCode()) {
				oldhashcode = m.MianDlg.hashCode();
				igMainCanvas.cutString3.textVector.removeAllElements();
				igMainCanvas.cutString3.maxCanvasWidth = ui_Images[2]
						.getWidth();
				UI_height = igMainCanvas.cutString3.initTextVer(m.MianDlg);
			}

			igMainCanvas.ac1.drawScrollScreen(g, igMainCanvas.cutString3.textVector,
					igGameMenu, igMainCanvas.ac1);
			g.setClip(m_b_X_0, m_b_Y_0, m_b_W_0, m_b_H_0);
			// Spreads five icons with six equal gaps. With a width of 300 and an icon width of 40,
			// the gap is (300-200)/6 = 16. Icon i starts at x+16*(i+1)+40*i, so icon 4 ends at
			// x+280, and the integer remainder is left on the right.
			int left = (m_b_W_0 - ui_Images[8].getWidth() * 5) / 6;
			// 绘制底部的快捷键
			if(gameMenuSubStatus >= 6 && gameMenuSubStatus<20)
			{
				g.drawImage(ui_Images[11],
						igMainCanvas.ac.clip_X+igMainCanvas.ac.clip_W/2,
						m_b_Y_0 + m_b_H_0 -10- ui_Images[8]
								.getHeight(), Graphics.TOP | Graphics.HCENTER);
				// An ogmType other than 0 or 1 draws no right-hand icon.
				if(m.ogmType == 0)
				{
					g.drawImage(ui_Images[12],
							m_b_X_0 + m_b_W_0 -20- ui_Images[2].getWidth()/2,
							m_b_Y_0 + m_b_H_0 -10- ui_Images[8]
									.getHeight(), Graphics.TOP | Graphics.HCENTER);
				}else if(m.ogmType == 1)
				{
					g.drawImage(ui_Images[17],
							m_b_X_0 + m_b_W_0 -20- ui_Images[2].getWidth()/2,
							m_b_Y_0 + m_b_H_0 -10- ui_Images[8]
									.getHeight(), Graphics.TOP | Graphics.HCENTER);
				}
			}else
			{
				for (int i = 0; i < 5; i++) {
					// Slot 0 swaps its icon for ogmType 1 or 2. Otherwise slots use ui_Images[5]
					// to [9].
					if(i == 0 && m.ogmType == 1)
					{
						g.drawImage(ui_Images[10], m_b_X_0 + (i + 1) * left + ui_Images[8].getWidth() * i,
								m_b_Y_0 + m_b_H_0 -10- ui_Images[8].getHeight(), 0);
					}else if(i == 0 && m.ogmType == 2)
					{
						g.drawImage(ui_Images[5], m_b_X_0 + (i + 1) * left + ui_Images[8].getWidth() * i,
								m_b_Y_0 + m_b_H_0 -10- ui_Images[8].getHeight(), 0);
					}
					else
					{
						g.drawImage(ui_Images[i + 5], m_b_X_0 + (i + 1) * left + ui_Images[8].getWidth() * i,
								m_b_Y_0 + m_b_H_0 -10- ui_Images[8].getHeight(), 0);
					}
				}
			}
			
			left = (igMainCanvas.ac.clip_W - ui_Images[8].getWidth() * 2) / 3;
			// 绘制上下页的快捷键
			for (int i = 0; i < 2; i++) {
				if (i == 0) {
					if(gameMenuSubStatus >= 6 && gameMenuSubStatus<20)
					{
						g.drawImage(ui_Images[18],
							m_b_X_0 + (i + 1) * left + ui_Images[8].getWidth() * i,
							igMainCanvas.ac.clip_Y - ui_Images[8].getHeight(), 0);
					}else
					{
						g.drawImage(ui_Images[3],
								m_b_X_0 + (i + 1) * left + ui_Images[8].getWidth() * i,
								igMainCanvas.ac.clip_Y - ui_Images[8].getHeight(), 0);
					}
				} else {
					if(gameMenuSubStatus >= 6 && gameMenuSubStatus<20)
					{
						g.drawImage(ui_Images[4],
							m_b_X_0 + (i + 1) * left + ui_Images[8].getWidth() * i,
							igMainCanvas.ac.clip_Y - ui_Images[8].getHeight(), 0);
					}else
					{
						g.drawImage(ui_Images[19],
								m_b_X_0 + (i + 1) * left + ui_Images[8].getWidth() * i,
								igMainCanvas.ac.clip_Y - ui_Images[8].getHeight(), 0);
					}
				}
			}
			// Popups are drawn last so they cover the menu.
			if (gameMenuSubStatus == 1 || gameMenuSubStatus == 7) {
				igMainCanvas.gamePlaying.gamePopUp.drawTransation(g);
			}
			if (gameMenuSubStatus == 2 || gameMenuSubStatus == 3
					|| gameMenuSubStatus == 5 || gameMenuSubStatus == 8
					|| gameMenuSubStatus == 20)// 提示框
			{
				igMainCanvas.gamePlaying.gamePopUp.drawGameTishi(g, sellOrbuy,
						"确定", "返回", -1);
			}
			if (gameMenuSubStatus == 4)// 如果是选择交易对象
			{
				// Centres the frame on the screen, not on the menu box.
				int subx = (ScreenWidth - igMainCanvas.dikuangimg.getWidth()) / 2;
				int suby = (ScreenHeight - igMainCanvas.dikuangimg.getHeight()) / 2;
				g.drawImage(igMainCanvas.dikuangimg, subx, suby, 0);
				g.drawImage(
						ui_Images[13],
						subx + igMainCanvas.dikuangimg.getWidth()
								- ui_Images[13].getWidth(), suby, 0);

				g.setColor(0);
				g.drawString("选择好友交易", ScreenWidth/2,suby+10,Graphics.TOP | Graphics.HCENTER);
				
				igMainCanvas.ac2.drawScrollScreen(g, igMainCanvas.cmdDatas,igGameMenu, igMainCanvas.ac2);
			}
	}
	
	/**
	 * Handles one tap at (gs_X, gs_Y); the first matching hit area wins and the rest of the branch
	 * is skipped. Every pet lookup assumes the list index points at an existing element of
	 * zhenfaVc.
	 */
	public void doPet(int gs_X, int gs_Y) {
		if (gameMenuSubStatus == 22) {
			if (igMainCanvas
					.isCollide(
							gs_X,
							gs_Y,
							m_b_X_0 + m_b_W_0 - 20
									- ui_Images[13].getWidth(),
							m_b_Y_0 + m_b_H_0 - 15
									- ui_Images[4].getHeight() - ui_Images[2].getHeight(),
							65, 65)) {
				gameMenuSubStatus = 21;
			}

			else if (igMainCanvas.isCollide(gs_X, gs_Y,
					igMainCanvas.ac.clip_X,
					igMainCanvas.ac.clip_Y,
					igMainCanvas.ac.clip_W,
					igMainCanvas.ac.clip_H)) {
				igMainCanvas.ac.doScrollScreen(gs_X, gs_Y,
						igMainGame.zhenfaVc.size(),
						igMainCanvas.ac);
			} 
		}
		else if (gameMenuSubStatus == 21) {
			if (igMainCanvas.isCollide(gs_X, gs_Y,
					m_b_X_0 + m_b_W_0 - 60, m_b_Y_0, 65, 65)) {
				backGameUI();
			}

			else if (igMainCanvas.isCollide(gs_X, gs_Y,
					igMainCanvas.ac.clip_X,
					igMainCanvas.ac.clip_Y,
					igMainCanvas.ac.clip_W,
					igMainCanvas.ac.clip_H)) {

				igMainCanvas.ac.doScrollScreen(gs_X, gs_Y,
						igMainGame.zhenfaVc.size(),
						igMainCanvas.ac);

			} 
			else {
				pointTopIcon(gs_X, gs_Y);
			}
		}
		else if (gameMenuSubStatus== 20){
			if (igMainCanvas
					.isCollide(gs_X, gs_Y,
							igMainCanvas.gamePlaying.gamePopUp.t_p_R_X,
							igMainCanvas.gamePlaying.gamePopUp.t_p_R_Y, 110, 83)) {// cancel
				gameMenuSubStatus = 0;
			} 
			else if (igMainCanvas.isCollide(gs_X, gs_Y,
					igMainCanvas.gamePlaying.gamePopUp.t_p_L_X,
					igMainCanvas.gamePlaying.gamePopUp.t_p_L_Y, 110, 83)) {// confirm
				gameMenuSubStatus = 0;

				// State 20 is outside 6 to 19, so ac.lineIndex still points at the pet row here.
				igMainGame.mgHasttable.put("petId", "" + ((Member) igMainGame.zhenfaVc.elementAt(igMainCanvas.ac.lineIndex)).ogmUID);
				igMainGame.gameSendCmd(33413, true);
			}
	

		}
		else if (gameMenuSubStatus == 8) { // confirm dialog for locking or unlocking a skill
			if (igMainCanvas.isCollide(gs_X, gs_Y,
					igMainCanvas.gamePlaying.gamePopUp.t_p_R_X,
					igMainCanvas.gamePlaying.gamePopUp.t_p_R_Y, 110, 83)) {// cancel
				gameMenuSubStatus = 6;
			} 
			else if (igMainCanvas.isCollide(gs_X, gs_Y,
					igMainCanvas.gamePlaying.gamePopUp.t_p_L_X,
					igMainCanvas.gamePlaying.gamePopUp.t_p_L_Y, 110, 83)) {// confirm
				int id = igMainCanvas.ac.lineIndex;
				// This is always true inside state 8, so id is always oldLineIndex. In states 6 to
				// 19, ac.lineIndex indexes the pet's HeroMagic list, not zhenfaVc, so the pet row
				// must come from the saved index.
				if (gameMenuSubStatus >= 6 && gameMenuSubStatus < 20) {
					id = oldLineIndex;
				}

				Member nl = (Member) igMainGame.zhenfaVc
						.elementAt(id);
				gameMenuSubStatus = 6;
				igMainGame.mgHasttable.put("petId", "" + nl.ogmUID);
				igMainGame.gameSendCmd(33416, true);
			}	
		}
		else if (gameMenuSubStatus == 7) { // learning a skill from a book
			if (igMainCanvas.gamePlaying.gamePopUp.gameMenuSubStatus == 3) { // confirm dialog is open
				if (igMainCanvas.isCollide(gs_X, gs_Y,
						igMainCanvas.gamePlaying.gamePopUp.t_p_R_X,
						igMainCanvas.gamePlaying.gamePopUp.t_p_R_Y, 110, 83)) {// cancel
					igMainCanvas.gamePlaying.gamePopUp.gameMenuSubStatus = 0;
				} 
				else if (igMainCanvas.isCollide(gs_X, gs_Y,
						igMainCanvas.gamePlaying.gamePopUp.t_p_L_X,
						igMainCanvas.gamePlaying.gamePopUp.t_p_L_Y, 110, 83)) {// confirm
					int id = igMainCanvas.ac.lineIndex;
					if (gameMenuSubStatus >= 6 && gameMenuSubStatus < 20) {
						id = oldLineIndex;
					}
					Member nl = (Member) igMainGame.zhenfaVc
							.elementAt(id);
					igMainCanvas.gamePlaying.gamePopUp.gameMenuSubStatus = 0;
					igMainGame.mgHasttable.put("petId", "" + nl.ogmUID);
					igMainGame.gameSendCmd(33415, true);
				}	
			}
			else {
				if (igMainCanvas
						.isCollide(gs_X, gs_Y,
								m_b_X_0 + m_b_W_0 - 60, m_b_Y_0, 65, 65)) {
					int id = igMainCanvas.ac.lineIndex;
					if (gameMenuSubStatus >= 6 && gameMenuSubStatus < 20) {
						id = oldLineIndex;
					}

					Member mStatus = (Member) igMainGame.zhenfaVc
							.elementAt(id);
					// Restore both lists' saved scroll state before sending, so the pet list
					// reappears where it was left.
					igMainCanvas.ac.v_Y = oldV_Y;
					igMainCanvas.ac.lineIndex = oldLineIndex;
					
					igMainCanvas.ac1.v_Y = oldV_Y_ac1;
					igMainCanvas.ac1.lineIndex = oldLineIndex_ac1;
					igMainGame.mgHasttable.put("petOwner", "" + igMainGame.ogMember.ogmUID);
					igMainGame.mgHasttable.put("petId", ""
							+ mStatus.ogmUID);
					igMainGame.gameSendCmd(33403, true);
				}
				else if (igMainCanvas.isCollide(gs_X, gs_Y, 
						m_b_X_0 + (m_b_W_0 - 15 - igMainCanvas.gamePlaying.gamePopUp.gongImage[2].getWidth())
						+ (igMainCanvas.gamePlaying.gamePopUp.gongImage[2].getWidth() 
						- igMainCanvas.gamePlaying.gamePopUp.gongImage[4].getWidth())/2, 
						m_b_Y_0 + 42 + igMainCanvas.gamePlaying.gamePopUp.gongImage[2].getHeight() 
						+ (( m_b_H_0 - (igMainCanvas.gamePlaying.gamePopUp.gongImage[2].getHeight() + 42 + 15) 
								- igMainCanvas.gamePlaying.gamePopUp.gongImage[4].getHeight())/2), 
						igMainCanvas.gamePlaying.gamePopUp.gongImage[4].getWidth()+20,
						igMainCanvas.gamePlaying.gamePopUp.gongImage[4].getHeight()+20)){// use button
					// The check is on the player's own HeroEquiment, not on the selected pet.
					if (igMainGame.ogMember.HeroEquiment.size() > 0) {
						
						int id = igMainCanvas.ac.lineIndex;
						if (gameMenuSubStatus >= 6 && gameMenuSubStatus < 20) {
							id = oldLineIndex;
						}

						Member nl = (Member) igMainGame.zhenfaVc
								.elementAt(id);
						igMainCanvas.gamePlaying.gameui.sellOrbuy = nl.ogmName
								+ "\u771f\u7684\u8981\u5b66\u4e60" + igMainGame.bagGoods.EquipName
								+ "\u6280\u80fd\u5417\uff1f";
						// Opens the inner confirm dialog that the branch above handles while
						// gamePopUp is in state 3.
						igMainCanvas.gamePlaying.gamePopUp.gameMenuSubStatus = 3;
					}
					else {
						igMainCanvas.commonString = null;
						igMainGame.gameInfo = "\u80cc\u5305\u91cc\u6ca1\u6709\u6280\u80fd\u4e66\uff01";
						igMainCanvas.isTiShi = 1;
					}
				}
				else {
					igMainCanvas.ac2.doGrid(gs_X, gs_Y);
				}
			}
			
		}
		else if (gameMenuSubStatus == 6) { // skill list of the selected pet
			if (igMainCanvas.isCollide(gs_X, gs_Y,
							m_b_X_0 + m_b_W_0 - 60, m_b_Y_0, 65, 65)) {
				gameMenuSubStatus = 0;
				igMainCanvas.ac.v_Y = oldV_Y;
				igMainCanvas.ac.lineIndex = oldLineIndex;
				
				igMainCanvas.ac1.v_Y = oldV_Y_ac1;
				igMainCanvas.ac1.lineIndex = oldLineIndex_ac1;
				return;
			}
			// Even spacing for two buttons across the clip width, with three equal gaps. With
			// clip_W 300 and a 60-wide image, the gap is 60 and button 0 starts at m_b_X_0 + 60.
			int sellBuyDis = (igMainCanvas.ac.clip_W - ui_Images[8].getWidth() * 2)
			/ 3;
			// Only button 0 (back) is tested in this state.
			for (int k = 0; k < 1; k++) {

				if (igMainCanvas
						.isCollide(gs_X, gs_Y,
								m_b_X_0 + sellBuyDis * (k + 1)
										+ ui_Images[8].getWidth() * k,
								igMainCanvas.ac.clip_Y - ui_Images[8].getHeight(),
								ui_Images[8].getWidth(), ui_Images[8].getHeight())) {
					if (k == 0) {
						gameMenuSubStatus = 0;
						
						igMainCanvas.ac.v_Y = oldV_Y;
						igMainCanvas.ac.lineIndex = oldLineIndex;
						
						igMainCanvas.ac1.v_Y = oldV_Y_ac1;
						igMainCanvas.ac1.lineIndex = oldLineIndex_ac1;
						
						return;
					}

				}

			}
			if (igMainCanvas
					.isCollide(
							gs_X,
							gs_Y,
							igMainCanvas.ac.clip_X
									+ igMainCanvas.ac.clip_W / 2,
							m_b_Y_0 + m_b_H_0 - 10
									- ui_Images[8].getHeight(),
							ui_Images[8].getWidth(), ui_Images[8].getHeight())) {

				igMainGame.mgHasttable.put("bagType", "14");
				igMainGame.mgHasttable.put("operation", "2");
				igMainGame.gameSendCmd(34032, true);
			}
			else if(igMainCanvas.isCollide(gs_X, gs_Y, 
					m_b_X_0 + m_b_W_0 - 20 - ui_Images[2].getWidth() / 2,
					m_b_Y_0 + m_b_H_0 - 10 - ui_Images[8].getHeight(),
					ui_Images[8].getWidth(), ui_Images[8].getHeight())) {
				
				int id = igMainCanvas.ac.lineIndex;
				if (gameMenuSubStatus >= 6 && gameMenuSubStatus < 20) {
					id = oldLineIndex;
				}

				Member mh = (Member) igMainGame.zhenfaVc
						.elementAt(id);
				igMainGame.mgHasttable.put("petId", ""
						+ mh.ogmUID);
				
				Member mS = mh;
				// Always taken in state 6. The target becomes the skill at ac.lineIndex, while
				// petId above stays the pet's UID.
				if (gameMenuSubStatus >= 6 && gameMenuSubStatus < 20) {
					mS = (Member) mh.HeroMagic
					.elementAt(igMainCanvas.ac.lineIndex);
				}
				if(mS.ogmUID==-1){
					igMainGame.gameInfo = "\u64cd\u4f5c\u5931\u8d25\uff01";
					igMainCanvas.isTiShi = 1;
					return;
				}
				
				// ogmType 0 leads to the lock prompt and any other value to the unlock prompt. An
				// orderType of -1 blocks locking with a message; otherwise its value is embedded
				// in the prompt.
				if(mS.ogmType==0){// skill is not locked yet
					if(igMainGame.orderType==-1){
						igMainGame.gameInfo = "\u5df2\u8fbe\u9501\u5b9a\u4e0a\u9650\uff01";
						igMainCanvas.isTiShi = 1;
						return;
					}
					gameMenuSubStatus = 8;
					sellOrbuy = "\u786e\u8ba4\u82b1\u8d39"
						+ igMainGame.orderType+ "\u661f\u5e01\u9501\u5b9a\u8be5\u6280\u80fd\uff1f";
					return;
				}
				gameMenuSubStatus = 8;
				sellOrbuy = "\u786e\u8ba4\u89e3\u9501\u8be5\u6280\u80fd\uff1f";
				return;

			} else {
				
				
				int id = igMainCanvas.ac.lineIndex;
				if (gameMenuSubStatus >= 6 && gameMenuSubStatus < 20) {
					id = oldLineIndex;
				}

				Member n2 = (Member) igMainGame.zhenfaVc
				.elementAt(id);
				if (igMainCanvas.isCollide(gs_X, gs_Y, igMainCanvas.ac.clip_X, igMainCanvas.ac.clip_Y, igMainCanvas.ac.clip_W, igMainCanvas.ac.clip_H)) {
					// In the skill view the scroll range is the pet's skill count, not the pet
					// count.
					igMainCanvas.ac.doScrollScreen(gs_X, gs_Y,
							n2.HeroMagic.size(),
							igMainCanvas.ac);
				}


			}

		}else if (gameMenuSubStatus == 1) { // feeding the selected pet
			if (igMainCanvas.gamePlaying.gamePopUp.gameMenuSubStatus == 2) {
				if (igMainCanvas
						.isCollide(
								gs_X,
								gs_Y,
								igMainCanvas.gamePlaying.gamePopUp.t_p_R_X,
								igMainCanvas.gamePlaying.gamePopUp.t_p_R_Y, 110, 83)) {// cancel
					igMainCanvas.gamePlaying.gamePopUp.gameMenuSubStatus = 0;
				} else if (igMainCanvas
						.isCollide(
								gs_X,
								gs_Y,
								igMainCanvas.gamePlaying.gamePopUp.t_p_L_X,
								igMainCanvas.gamePlaying.gamePopUp.t_p_L_Y, 110, 83)) {// confirm
					igMainCanvas.gamePlaying.gamePopUp.gameMenuSubStatus = 0;
					igMainGame.mgHasttable.put("petId", ""
							+ ((Member) igMainGame.zhenfaVc.elementAt(igMainCanvas.ac.lineIndex)).ogmUID);
					igMainGame.mgHasttable.put("petGoodsNum", ""
							+ s_Number);
					igMainGame.gameSendCmd(33409, true);
				}
				// This is a separate if, not an else-if, so it is tested even after cancel or
				// confirm matched. The plus and minus areas must not overlap those buttons, or the
				// dialog reopens.
				if (igMainCanvas.isCollide(gs_X, gs_Y,
						igMainCanvas.gamePlaying.gamePopUp.t_p_Jia_X,
						igMainCanvas.gamePlaying.gamePopUp.t_p_Jia_Y, 53, 63)) {// plus one
					// equipKind 1 pins the count at 1. Otherwise plus wraps past EquipNum back to
					// 1: with EquipNum 3, the sequence goes 1, 2, 3, 1.
					if (igMainGame.bagGoods.equipKind == 1) {
						s_Number = 1;
					} else {
						s_Number++;
						if (s_Number > igMainGame.bagGoods.EquipNum)
							s_Number = 1;
					}
					String kindS = "\u5fe0\u8bda\u5ea6";
					if(igMainGame.bagGoods.GoodsType==20&&igMainGame.bagGoods.GoodsSubType==26){
						kindS = "\u7ecf\u9a8c";
					}
					else if(igMainGame.bagGoods.GoodsType==41){
						kindS = "\u54c1\u8d28\u7ecf\u9a8c";
					}
					// For GoodsType 41 the prompt shows Price once. For other goods it shows Price
					// * s_Number, so Price 5 with count 3 shows 15.
					if(igMainGame.bagGoods.GoodsType==41){
						igMainCanvas.gamePlaying.gameui.sellOrbuy = "\u786e\u8ba4\u7ed9"
							+ ((Member) igMainGame.zhenfaVc.elementAt(igMainCanvas.ac.lineIndex)).ogmName + "\u5582\u98df"
							+ igMainGame.bagGoods.EquipName + "\uff1f|\u589e\u52a0"
							+ igMainGame.bagGoods.Price + kindS;

					}
					else {
						igMainCanvas.gamePlaying.gameui.sellOrbuy = "\u786e\u8ba4\u7ed9"
							+ ((Member) igMainGame.zhenfaVc.elementAt(igMainCanvas.ac.lineIndex)).ogmName + "\u5582\u98df"
							+ igMainGame.bagGoods.EquipName + "\uff1f|\u589e\u52a0"
							+ igMainGame.bagGoods.Price * s_Number + kindS;
					}
					igMainCanvas.gamePlaying.gamePopUp.gameMenuSubStatus = 2;
				} else if (igMainCanvas.isCollide(gs_X, gs_Y,
						igMainCanvas.gamePlaying.gamePopUp.t_p_Jian_X,
						igMainCanvas.gamePlaying.gamePopUp.t_p_Jian_Y, 53, 63)) {// minus one
					String kindS = "\u5fe0\u8bda\u5ea6";
					if (igMainGame.bagGoods.equipKind == 1) {
						s_Number = 1;
					} else {
						// Minus wraps below 1 to EquipNum: with EquipNum 3, the sequence goes 1,
						// 3, 2. If EquipNum is 0, the count becomes 0.
						s_Number--;
						if (s_Number < 1)
							s_Number = igMainGame.bagGoods.EquipNum;
					}
					if(igMainGame.bagGoods.GoodsType==20&&igMainGame.bagGoods.GoodsSubType==26){
						kindS = "\u7ecf\u9a8c";
					}
					else if(igMainGame.bagGoods.GoodsType==41){
						kindS = "\u54c1\u8d28\u7ecf\u9a8c";
					}
					if(igMainGame.bagGoods.GoodsType==41){
						igMainCanvas.gamePlaying.gameui.sellOrbuy = "\u786e\u8ba4\u7ed9"
							+ ((Member) igMainGame.zhenfaVc.elementAt(igMainCanvas.ac.lineIndex)).ogmName + "\u5582\u98df"
							+ igMainGame.bagGoods.EquipName + "\uff1f|\u589e\u52a0"
							+ igMainGame.bagGoods.Price + kindS;
					}
					else {
						igMainCanvas.gamePlaying.gameui.sellOrbuy = "\u786e\u8ba4\u7ed9"
							+ ((Member) igMainGame.zhenfaVc.elementAt(igMainCanvas.ac.lineIndex)).ogmName + "\u5582\u98df"
							+ igMainGame.bagGoods.EquipName + "\uff1f|\u589e\u52a0"
							+ igMainGame.bagGoods.Price * s_Number + kindS;
					}
					igMainCanvas.gamePlaying.gamePopUp.gameMenuSubStatus = 2;
				}
			} else {
				if (igMainCanvas
						.isCollide(gs_X, gs_Y, m_b_X_0 + m_b_W_0 - 60,
								m_b_Y_0, 65, 65)) {
					gameMenuSubStatus = 0;
				}
				else if(igMainCanvas.isCollide(gs_X, gs_Y, 
						m_b_X_0 + (m_b_W_0 - 15 - igMainCanvas.gamePlaying.gamePopUp.gongImage[2].getWidth())
						+ (igMainCanvas.gamePlaying.gamePopUp.gongImage[2].getWidth() 
						- igMainCanvas.gamePlaying.gamePopUp.gongImage[4].getWidth())/2, 
						m_b_Y_0 + 42 + igMainCanvas.gamePlaying.gamePopUp.gongImage[2].getHeight() 
						+ (( m_b_H_0 - (igMainCanvas.gamePlaying.gamePopUp.gongImage[2].getHeight() + 42 + 15) 
								- igMainCanvas.gamePlaying.gamePopUp.gongImage[4].getHeight())/2), 
						igMainCanvas.gamePlaying.gamePopUp.gongImage[4].getWidth()+20,
						igMainCanvas.gamePlaying.gamePopUp.gongImage[4].getHeight()+20)){// use button
					if (igMainGame.ogMember.HeroEquiment.size() > 0) { 
						// Each new feed prompt starts from a count of 1.
						s_Number = 1;
						
						String kindS = "\u5fe0\u8bda\u5ea6";
						if(igMainGame.bagGoods.GoodsType==20&&igMainGame.bagGoods.GoodsSubType==26){
							kindS = "\u7ecf\u9a8c";
						}
						else if(igMainGame.bagGoods.GoodsType==41){
							kindS = "\u54c1\u8d28\u7ecf\u9a8c";
						}
						if(igMainGame.bagGoods.GoodsType==41){
							igMainCanvas.gamePlaying.gameui.sellOrbuy = "\u786e\u8ba4\u7ed9"
								+ ((Member) igMainGame.zhenfaVc.elementAt(igMainCanvas.ac.lineIndex)).ogmName + "\u5582\u98df"
								+ igMainGame.bagGoods.EquipName + "\uff1f|\u589e\u52a0"
								+ igMainGame.bagGoods.Price + kindS;

						}
						else {
							igMainCanvas.gamePlaying.gameui.sellOrbuy = "\u786e\u8ba4\u7ed9"
								+ ((Member) igMainGame.zhenfaVc.elementAt(igMainCanvas.ac.lineIndex)).ogmName + "\u5582\u98df"
								+ igMainGame.bagGoods.EquipName + "\uff1f|\u589e\u52a0"
								+ igMainGame.bagGoods.Price * s_Number + kindS;
						}
						
						igMainCanvas.gamePlaying.gamePopUp.gameMenuSubStatus = 2;
					}
					else {
						igMainCanvas.commonString = null;
						igMainGame.gameInfo = "\u80cc\u5305\u91cc\u6ca1\u6709\u5408\u9002\u7684\u7269\u54c1\uff01";
						igMainCanvas.isTiShi = 1;
					}
					
				}
				else {
					igMainCanvas.ac2.doGrid(gs_X, gs_Y);
				}
			}

		} else if (gameMenuSubStatus == 2 || gameMenuSubStatus == 3 || gameMenuSubStatus == 5) { // confirm dialogs for regenerate, unbind and discard
			if (igMainCanvas
					.isCollide(gs_X, gs_Y,
							igMainCanvas.gamePlaying.gamePopUp.t_p_R_X,
							igMainCanvas.gamePlaying.gamePopUp.t_p_R_Y, 110, 83)) {// cancel
				gameMenuSubStatus = 0;
			} 
			else if (igMainCanvas
					.isCollide(gs_X, gs_Y,
							igMainCanvas.gamePlaying.gamePopUp.t_p_L_X,
							igMainCanvas.gamePlaying.gamePopUp.t_p_L_Y, 110, 83)) {// confirm
				// States 2, 3 and 5 share one dialog and differ only in the command sent on
				// confirm. All three return to state 0 afterwards.
				if (gameMenuSubStatus == 2) {
					igMainGame.mgHasttable.put("petId", ""
							+ ((Member) igMainGame.zhenfaVc.elementAt(igMainCanvas.ac.lineIndex)).ogmUID);
					igMainGame.gameSendCmd(33412, true);
				}
				else if (gameMenuSubStatus == 3) {
					igMainGame.mgHasttable.put("petId", ""
							+ ((Member) igMainGame.zhenfaVc.elementAt(igMainCanvas.ac.lineIndex)).ogmUID);
					igMainGame.gameSendCmd(33417, true);
				}
				else if (gameMenuSubStatus == 5) {
					igMainGame.mgHasttable.put("petId", ""
							+ ((Member) igMainGame.zhenfaVc.elementAt(igMainCanvas.ac.lineIndex)).ogmUID);
					igMainGame.gameSendCmd(33404, true);
				}
				
				gameMenuSubStatus = 0;
			}

		}else if (gameMenuSubStatus == 4) {
			if (igMainCanvas
					.isCollide(gs_X, gs_Y,
							igMainCanvas.ac2.clip_X,
							igMainCanvas.ac2.clip_Y,
							igMainCanvas.ac2.clip_W,
							igMainCanvas.ac2.clip_H)) {
				igMainCanvas.ac2
						.doScrollScreen(gs_X, gs_Y,
								igMainCanvas.cmdDatas.size(),
								igMainCanvas.ac2);
			} else {
				// Origin of the centred frame image. The close button sits at its top-right
				// corner, with a hit area enlarged by 20 in each direction.
				int gameMenu_fxZuoBiao = (ScreenWidth - igMainCanvas.dikuangimg
						.getWidth()) / 2;
				int gameMenu_fyZuoBiao = (ScreenHeight - igMainCanvas.dikuangimg
						.getHeight()) / 2;
				if (igMainCanvas.isCollide(gs_X, gs_Y,
					igMainCanvas.dikuangimg.getWidth() + gameMenu_fxZuoBiao
						- ui_Images[13].getWidth(),
						gameMenu_fyZuoBiao, ui_Images[13].getWidth() + 20,
						ui_Images[13].getHeight() + 20)) {
					gameMenuSubStatus = 0;
				}

			}

		}
		else {

			if (igMainCanvas.isCollide(gs_X, gs_Y,
					igMainCanvas.ac.clip_X,
					igMainCanvas.ac.clip_Y,
					igMainCanvas.ac.clip_W,
					igMainCanvas.ac.clip_H)) {
				igMainCanvas.ac.doScrollScreen(gs_X, gs_Y,
						igMainGame.zhenfaVc.size(),
						igMainCanvas.ac);
			} 
			else {
				// Five buttons along the bottom edge with six equal gaps. With m_b_W_0 460 and a
				// 60-wide image, the gap is 26, so button k starts at m_b_X_0 + 26(k+1) + 60k.
				int sellBuyDis = (m_b_W_0 - ui_Images[8]
						.getWidth() * 5) / 6;
				for (int k = 0; k < 5; k++) {
					if (igMainCanvas.isCollide(gs_X, gs_Y,
									m_b_X_0 + sellBuyDis * (k + 1) + ui_Images[8].getWidth() * k,
									m_b_Y_0 + m_b_H_0 - 10 - ui_Images[8].getHeight(),
									ui_Images[8].getWidth(),
									ui_Images[8].getHeight())) {
						// A row whose ogmUID is -1 rejects every bottom button with a message.
						if (((Member) igMainGame.zhenfaVc
								.elementAt(igMainCanvas.ac.lineIndex)).ogmUID == -1) {
							igMainGame.gameInfo = "\u64cd\u4f5c\u5931\u8d25\uff01";
							igMainCanvas.isTiShi = 1;
							return;
						}
						if (k == 0) {
							// ogmType 2 selects command 33407; any other type selects 33410.
							if (((Member) igMainGame.zhenfaVc
									.elementAt(igMainCanvas.ac.lineIndex)).ogmType == 2) {
								igMainGame.mgHasttable.put("petId", ""
										+ ((Member) igMainGame.zhenfaVc.elementAt(igMainCanvas.ac.lineIndex)).ogmUID);
								igMainGame.gameSendCmd(33407, true);
							}
							else {
								igMainGame.mgHasttable
										.put("petId", ""
												+ ((Member) igMainGame.zhenfaVc.elementAt(igMainCanvas.ac.lineIndex)).ogmUID);
							igMainGame.gameSendCmd(33410, true);
							}
							return;
						} else if (k == 1) {
							
							// Reset the count before opening bag 13, so a later feed dialog starts
							// at 1.
							s_Number = 1;
							igMainGame.mgHasttable.put("bagType", "13");
							igMainGame.mgHasttable.put("operation", "2");
							igMainGame.gameSendCmd(34032, true);
							return;
						} else if (k == 2) {
							// regenerate
							sellOrbuy = "\u786e\u5b9a\u5bf9"
									+ ((Member) igMainGame.zhenfaVc.elementAt(igMainCanvas.ac.lineIndex)).ogmName +
											"\u8fdb\u884c\u518d\u751f\u5417\uff1f\u518d\u751f\u540e\u5ba0\u7269\u6027\u683c\u3001\u5c5e\u6027\u968f\u673a\u751f\u6210\uff0c\u5ba0\u7269\u7b49\u7ea7\u53d8\u4e3a1\u7ea7";
							gameMenuSubStatus = 2;
							return;

						} else if (k == 3) {
							
							// growth 0 opens the unbind confirm (state 3). growth 1 sets
							// isfromTrans and requests the friend list instead. Any other growth
							// value does nothing.
							if(((Member) igMainGame.zhenfaVc.
									elementAt(igMainCanvas.ac.lineIndex)).growth==0){
								sellOrbuy = "\u4ea4\u6613\u5ba0\u7269\u9700\u8981\u89e3\u7ed1\uff0c\u89e3\u7ed1\u82b1\u8d39"+
								((Member) igMainGame.zhenfaVc.elementAt(igMainCanvas.ac.lineIndex)).timeS+
								"\u661f\u5e01\uff0c\u771f\u7684\u8981\u89e3\u7ed1"
								+ ((Member) igMainGame.zhenfaVc.elementAt(igMainCanvas.ac.lineIndex)).ogmName + "\u5417\uff1f";

								gameMenuSubStatus = 3;
							}
							
							else if(((Member) igMainGame.zhenfaVc.
									elementAt(igMainCanvas.ac.lineIndex)).growth==1){
								isfromTrans = true;
								
								igMainGame.mgHasttable.put("caiPaiHang", "0");
								igMainGame.mgHasttable.put("friendType", "0");
								igMainGame.gameSendCmd(34004, true);
								f_icon_index = 0;
							}
							return;

						} else if(k==4){
							// discard
							sellOrbuy = "\u60a8\u771f\u7684\u8981\u4e22\u5f03"
								+ ((Member) igMainGame.zhenfaVc.elementAt(igMainCanvas.ac.lineIndex)).ogmName +
								"\u5417\uff1f";
							// Unlike the other buttons, this one has no return, so the second
							// button row, pointTopIcon and igPoinReBack are still tested for this
							// tap.
							gameMenuSubStatus = 5;
						}
					}
				}
				// Two buttons above the list, spaced like those in state 6; button 0 returns to
				// state 0.
				sellBuyDis = (igMainCanvas.ac.clip_W - ui_Images[8]
				                       						.getWidth() * 2) / 3;
				for (int k = 0; k < 2; k++) {

					if (igMainCanvas.isCollide(gs_X, gs_Y, m_b_X_0 + sellBuyDis
							* (k + 1) + ui_Images[8].getWidth() * k,
							igMainCanvas.ac.clip_Y - ui_Images[8].getHeight(),
							ui_Images[8].getWidth(), ui_Images[8].getHeight())) {
						if (((Member) igMainGame.zhenfaVc
								.elementAt(igMainCanvas.ac.lineIndex)).ogmUID == -1) {
							igMainGame.gameInfo = "\u64cd\u4f5c\u5931\u8d25\uff01";
							igMainCanvas.isTiShi = 1;
							return;
						}
						if (k == 0) {
							gameMenuSubStatus = 0;
							return;
						} else {

							igMainGame.mgHasttable.put("petOwner", ""
									+ igMainGame.ogMember.ogmUID);
							igMainGame.mgHasttable.put("petId", ""
									+ ((Member) igMainGame.zhenfaVc.elementAt(igMainCanvas.ac.lineIndex)).ogmUID);
							igMainGame.gameSendCmd(33403, true);
							return;
						}
					}

				}
				// Reached only when no list or button area matched.
				pointTopIcon(gs_X, gs_Y);
				igPoinReBack(gs_X, gs_Y);
				return;

			}
		}

		
	}

	/**
	 * Copies the listed fields one by one into a new Magic. Any field not listed keeps the value
	 * that new Magic() gives it, and a null argument throws a NullPointerException.
	 */
	public Magic copyMagic(Magic magic) {
		Magic mag = new Magic();
		mag.magicIndex = magic.magicIndex;
		mag.EquipUID = magic.EquipUID;
		mag.EquipName = magic.EquipName;
		mag.EquipDescribe = magic.EquipDescribe;
		mag.level = magic.level;
		mag.ImgID = magic.ImgID;
		mag.freetime = magic.freetime;
		mag.magicMP = magic.magicMP;
		mag.magicKuaiJie = magic.magicKuaiJie;
		mag.magicInjury = magic.magicInjury;
		mag.magicType = magic.magicType;
		
		mag.magic_prop1 = magic.magic_prop1;
		mag.magic_prop2 = magic.magic_prop2;
		mag.magic_isExist = magic.magic_isExist;
		
		
		return mag;
	}
}
