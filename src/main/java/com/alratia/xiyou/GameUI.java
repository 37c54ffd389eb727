package com.alratia.xiyou;
import com.alratia.android.util.lcdui.Image;
import java.util.Random;
import java.util.Vector;

/**
 * 管理ui间的跳转逻辑
 */
public class GameUI extends ICanvas {
	public static int dikuang_x;
	public static int dikuang_y;
	public static Image[] chat = null;
	public static Image mood=null;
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
	public int i_en_id1;
	public short i_en_nummax1;
	public byte i_en_nummax2;
	public int i_en_stat=0;
	public byte i_en_nummax;
	public int i_fy;
	public byte pve_higNum;
	public int maxnum=10;
	public byte  pve_meNum;
	public Vector v_goosd=new Vector();
	MyBottom[] m_MyBotton;
	public MyBottom[] skillBotton;
	public Image[] ui_Images;
	public CutString  cutString;
	public Image resizeBG = null;
	public Image frame_select = null;
	public Image frame_unselect = null;
	public Image bagdi;
	public Image bagxu;
	public Image bangchu;
	public Image close;
	public Image l_Image;
	public Image r_Image;
	public Image m_Shuzi;
	Image guod;
	Image guon;
	public Image jindu;
	public Image jiasu;
	public Image rw_InfoBG;
	public Image rw_InfoBG0;
	public Image rw_close;
	public Image rw_ms;
	public Image rw_wc;
	public Image rw_xl;
	public Image rw_goodStr;
	public int dialogH=0;
	public boolean isdialogf;
	public String[] banghuiInfo;
	public Image hechengBg;

	public Image bg_close;
	public Image bg_cx;
	public Image bg_fh;
	public Image bg_lq;
	public Image bg_qd;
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
	public Image sale_bg;
	public Image sale_select;
	public Image sale_unselect;
	public Image sale_tm;
	public Image sale_tmbutton;
	public int[][] intChu;
	public int[][] images_layout;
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
	public Image buy_buy;
	public Image buy_c;
	public Image buy_name;
	public Image buy_select;
	public Image buy_serch;
	public Image buy_signl;
	public Image buy_signr;
	public Image buy_unselect;
	public Image buy_xz;
	public Image nf_close;
	public Image nf_select;
	public Image nf_unselect;
	public Image sc_bg;
	public Image sc_fh;
	public Image sc_qd;
	public Image sec_bg;
	public Image sec_fh;
	public Image sec_qd;
	public Image shop_goodsBg;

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
	
	public Image buy_pm;
	
	public int bet_threeNum;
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
	public Image bet_rec_bg;
	public Image bet_rec_close;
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
	
	public Image ui_back;
	public Image ui_bg;

	public int cellW;
	public int chatCByte;
	public int chatGoodsID;
	public int chatGoodsPlayerID;
	public int clip_w_boxNumber;
	public boolean gameStatus;
	int jiange_x;
	int startPostion_x;
	public int max;
	public String sb;
	public int seth;
	public int setw;
	public int setx;
	public int sety;
	public String tempQeuipInfo;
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
	public Image[] bet_three_pmArr = new Image[4];
	public Image[] bet_three_picArr = new Image[10];
	public String[] bet_three_picStr = {"2\u500d", "3\u500d", "4\u500d", "5\u500d", "6\u500d", "10\u500d", "15\u500d",
			"20\u500d", "30\u500d", "50\u500d"};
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
	public int gameMenuSubStatus = 0;
	public Image[] common_text = null;
	public Image[] bh_info_text = null;
	public Image[] bh_war_text = null;
	public int gameSelectIndex = -1;
	public int gameSelectIndex1 = -1;
	public String[] nines = {"\u79c1\u804a", "\u52a0\u597d\u53cb", "\u7ec4\u961f", "\u62dc\u5e08", "\u6536\u5f92",
			"\u4ea4\u6613", "\u67e5\u770b", "\u8fd4\u56de", "\u8fd4\u56de"};
	public boolean isDragged = false;
	public Goods DraggedGoods = null;
	public Image DraggedImg = null;
	/**
	 * -1 means no hash is remembered; igClear puts it back to -1.
	 */
	public int oldhashcode = -1;
	public Image temp = null;
	public Image temp1 = null;
	public Image charu = null;
	public Image duihuakuang = null;
	public Image fasong = null;
	public Image biaoqingdikuang = null;
	public Image trangle_right = null;
	public Image trangle_left = null;
	public int biaoqing_start = 0;
	public int biaoqing_end = 8;
	public String palyName = "";
	public String message = "";
	public String playerChatID = "";
	public String sellOrbuy = "";
	public boolean ifBiwu = true;
	public String myselfBank = "";
	public int UI_height = 1;
	public int gameMenuSubStatusTemp = -1;
	public int oldV_Y = 0;
	public int oldLineIndex = 0;
	public int oldV_Y_ac1 = 0;
	public int oldLineIndex_ac1 = 0;
	public int time = 0;
		
	public Image lookGoodsiImage;
	public boolean isJiaju34097=false;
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
	public Goods goods = null;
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
					iClearStatus=(int)arriStaus[i];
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
}
