package com.alratia.xiyou;
import com.alratia.android.util.lcdui.Graphics;
import com.alratia.android.util.lcdui.Image;
import java.util.Vector;

public class GameUI extends ICanvas{
	/**各种标准png资源数组*/
	public Image[] ui_Images;
	/**前一状态下资源加载名*/
	public String[] img_String;
	public Image resizeBG=null;
	/**关闭按钮*/
	public Image close;
	public Image bangchu;
	public Image jiasu;
	public Image shouqu;
	public Image tianjia;
	public Image zhulian;
	public Image hechengBg;
	public Image jindu;
	/*******************************************/
	public Image[] rw_choice = new Image[3];
	public Image[] rw_choice_black = new Image[3];
	public Image[] rw_yn = new Image[2];
	public Image[] rw_sign = new Image[2];
	public Image rw_ms;
	public Image rw_xl;
	public Image rw_wc;
	public Image rw_InfoBG;
	public Image rw_InfoBG0;
	public Image rw_close;
	public Image[] yj_yn = new Image[2];
	public Image yj_qd;
	public Image yj_fh;
	public Image yj_ty;
	public Image sec_fh;
	public Image yj_jj;
	public Image yj_tj;
	public Image yj_l_lt;
	public Image yj_l_jy;
	public Image yj_l_n_c;
	public Image yj_l_n_o;
	public Image yj_hf;
	public Image yj_lz;
	public Image yj_sc;
	public Image yj_sc_qb;
	public Image yj_sc_yd;
	
	public Image jiajian;
	public Image[] jiajianArr = new Image[4];
	/*******************************************/
	/**合成*/
	public Image[] hc_yn = new Image[2];
	public Image hc_InfoBG;
	public Image hc_jg;
	public Image hc_dh;
	public Image hc_ms_str;
	public Image hc_need_bg;	
	public Image hc_ms;
	public Image hc_dplist_str;
	public Image hc_cplist_str;
	public Image hc_dhList_str;
	public Image hc_InfoBG0;
	/*******************************************/
	public Image[] jr_choice = new Image[2];
	public Image[] jr_choice_black = new Image[2];
	public Image[] jr_yn = new Image[2];
	public Image jr_jr;
	public Image sec_bg;
	public Image sec_qd;	
	/******************************************/
	public Image buy_pm;
	public Image buy_name;
	public Image buy_unselect;
	public Image buy_serch;
	public Image buy_signl;
	public Image buy_signr;
	public Image buy_select;
	public Image buy_xz;
	public Image buy_c;
	public Image buy_bg;
	public Image buy_buy;
	/*******************************************/
	public Image nf_close;
	public Image nf_select;
	public Image nf_unselect;
	/*******************************************/
	public Image sale_bg;
	public Image sale_tm;
	public Image sale_c;
	public Image sale_tmbutton;
	public Image sale_get;
	public Image sale_close;
	public Image sale_unselect;
	public Image sale_select;
	public Image sale_gl;
	public Image sale_gl_bg;
	public Image sale_gl_close;
	public Image sale_gl_gl;
	public Image sale_gl_kc;
	public Image sale_gl_kt;
	public Image sale_gl_xg;
	public Image sale_gl_xf;	
	/**商品详情背景,购买与出售共用*/
	public Image shop_goodsBg;
	/*******************************************/
	public int x,y;
	/*******************************************/
	public Image bg_cx,bg_lq,bg_qd,bg_fh,bg_close;
	/*******************************************/
	public Image bet_rec_bg;
	public Image bet_rec_close;
	/*******************************************/
	public Image[] bet_three_pmArr=new Image[4];
	public Image bet_three_pm;
	public Image bet_three_machine;
	public Image bet_three_machinebg;
	public Image bet_three_soha;
	public Image bet_three_start;
	public Image bet_three_close;
	public Image bet_three_picBg;
	public Image[] bet_three_picArr=new Image[10];
	public Image bet_three_pic;
	public Image bet_three_picSmall;
	/**
	 * Read only by the cleanup for status 123.
	 */
	public int gameMenuSubStatus = 0;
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
				g.drawImage(resizeBG, (int)x, (int)y, 0);
				// The button is right-aligned to the panel edge, 10 pixels below its top.
				g.drawImage(ui_Images[1],(int)(x+width-ui_Images[1].getWidth()), (int)(y+10), 0);
				g.setColor(0x843807);
				String title="我的家具";
				// The title is centred across the background width. Example: a width of 300 and a
				// text width of 80 give x = 110.
				g.drawString(title, (int)(x+((width-font.stringWidth(title))/2)), (int)(y+20), 0);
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
				graphics.drawImage(ui_Images[5], (int)(28), (int)(ScreenHeight-4-ui_Images[5].getHeight()), 0);
			}
			String str="把家具拖进【收回】，即可收回家具";
			graphics.setColor(0, 0, 255);
			//文字
			graphics.drawString(str,(int) (ScreenWidth-28-ui_Images[4].getWidth()-font.stringWidth(str)), (int)((ScreenHeight-4-(ui_Images[4].getHeight()+fontHeight)/2)), 0);
			//收回
			graphics.drawImage(ui_Images[4], (int)(ScreenWidth-28-ui_Images[4].getWidth()), (int)(ScreenHeight-4-(ui_Images[4].getHeight())), 0);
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
			g.drawImage(resizeBG, (int)x, (int)y, 0);
			//x
			g.drawImage(ui_Images[0], (int)(x+width-ui_Images[0].getWidth()-5), (int)(y+5), 0);
			//好友列表
			igMainCanvas.ac.drawVerticalFrame(g,igMainCanvas.cmdDatas , igGameMenu);
		}
	}
}
