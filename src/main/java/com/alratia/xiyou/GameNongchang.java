/*
 * Runs the farm screen: it holds the state of 18 plots, draws them with their weeds, bugs and
 * markers, shows plot messages, and turns key presses and taps into server commands. caidi holds
 * each plot's land state and V_seed the crop on it, both indexed by plot number, and seleteCaidi
 * picks the plot that every action reads. Taps, or key 16384, select a plot and ifMenuShow picks a
 * default action from its crop state. keyMenu or a digit key then checks the plot and either calls
 * gameSendCmd, after putting its parameters into igMainGame.mgHasttable, or sets
 * igMainCanvas.buylose with a message that igDisplays draws. Owner or visitor actions apply
 * depending on whether gameHome.playerLandID equals the player's ogmUID.
 */
package com.alratia.xiyou;

import com.alratia.android.util.lcdui.Image;

import java.util.Vector;

public class GameNongchang extends ICanvas{
	Member 	Dog;
	private Image cai6Image,cai7Image,heidiImage,kezhai,dry;

	public Image shuijing,lvdiImage,shuImage,zacaoImage;
	public int seleteCaidi=-1;
	/**
	 * Land state per plot, indexed like V_seed. The code handles -1 and 7 as unused ground (7 gets
	 * an extra icon, and selecting it sends 34011), 0 as empty and ready to sow, 1 as holding a
	 * crop, and 6 as needing turning.
	 */
	int[] caidi={-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1};//土地信息
	/**
	 * Always 18 entries, matching caidi. The constructor fills every slot, so lookups by plot
	 * index never meet null until igClear.
	 */
	public Member[] V_seed = new Member[18];// 种子信息 
	public Image worms;
	/**
	 * Members read each frame by igDisplays. Entries of type 4 carry their plot index in npcXY.
	 */
	Vector V_cai=new Vector();
	/**
	 * The order matches keyMenu's own-land case numbers: label k is idicon k+1, so "施肥" is 7 and
	 * "返回" is 9.
	 */
	String[] zhongcai = new String[]{"摘取","全摘","播种","翻地","除草","杀虫","施肥","浇水","返回"};
	/**
	 * The order matches keyMenu's visitor case numbers 1 to 9, so here "浇水" is 7 and "状态" is 8.
	 */
	String[] toucai = new String[]{"摘取","全摘","放草","放虫","除草","杀虫","浇水","状态","返回"};

	/**
	 * Queue of seedAction popups. Only element 0 is drawn and animated, and each one is removed
	 * after ten frames.
	 */
	public Vector V_seedAction = new Vector();
	public byte zhuaB=0;//抓偷瓜的个数
	public int zhuaMoney=0;//抓获得的金币
	public GameNongchang(MainCanvas c,MainGame the){
		igMainCanvas = c;
		igMainGame = the;
		// Filling every slot up front lets the rest of the class index V_seed[seleteCaidi] without
		// null checks.
		for (int i = 0; i < V_seed.length; i++) {
			V_seed[i] = new Member();
		}
		
	}

	@Override
	public void igDisplays() {
		// Only the first ripe plot found in a frame gets the kezhai marker; this flag turns off
		// the marker for the rest of the loop.
		boolean iskezhai = true;
		for(int i=0;i<V_cai.size();i++){
			if(((Member)V_cai.elementAt(i)).type==4){
				int index = ((Member)V_cai.elementAt(i)).npcXY;
				// A growing crop (stage below 4, growth 0) with a live timer is polled through
				// gameHome.getTime. When that returns true, its plot index is queued in V_landID
				// and 34006 is sent.
				if(((Member)V_cai.elementAt(i)).AttackNum<4
						&&V_seed[index].growth==0){
					if(((Member)V_cai.elementAt(i)).timeS>-1){
						if(igMainCanvas.gameHome.getTime((Member)V_cai.elementAt(i))){
							igMainCanvas.gameHome.V_landID.addElement(index+"");
							igMainGame.gameSendCmd(34006, false);
						}
					}
					
				}
				
				else {
					// This branch also runs for stage-4 or non-zero-growth entries. Only growth 1
					// with a loaded iImageRole shows the marker, since its height places the
					// marker above the crop.
					if(iskezhai&&V_seed[index].growth==1&&V_seed[index].iImageRole!=null){
						iskezhai = false;
						int x=0,y=0;
						if(igMainCanvas.gamePlaying.all_Element.size()>0){
							// Plots lie in columns of three: plot 7 is column 7/3=2 and row 7%3=1,
							// so it sits two tile widths right and one tile height down from
							// element 0.
							x=igMainCanvas.gamePlaying.all_Element.elementAt(0).drawX+lvdiImage.getWidth()*(index/3);
							y=igMainCanvas.gamePlaying.all_Element.elementAt(0).drawY+(lvdiImage.getHeight()*(index%3))+igMainCanvas.ViewY;
							// moveNum%7 lifts the marker 0 to 6 pixels so it bobs, and the clip is
							// raised by the same amount so it follows the image.
							graphics.setClip(x,y-V_seed[index].iImageRole.getHeight()
									-(V_seed[index].moveNum%7), 120, 60);
							graphics.drawImage(kezhai, (lvdiImage.getWidth() >> 1) + x, y
									-V_seed[index].iImageRole.getHeight()-(V_seed[index].moveNum%7), 1|0x10);
							V_seed[index].moveNum++;
							// Resetting above 100 keeps the counter small; the bob pattern repeats
							// every 7 frames anyway.
							if(V_seed[index].moveNum>100){
								V_seed[index].moveNum=0;
							}
						}
					}
				}
			}
		}
		MonsterAI();
		
		
		if(V_seedAction.size()>0){//种子动画
			Image img = igMainCanvas.getEquipImg(((seedAction)V_seedAction.elementAt(0)).img);
			int x = ((seedAction)V_seedAction.elementAt(0)).X;
			int y = ((seedAction)V_seedAction.elementAt(0)).Y;
			graphics.setClip(x, y, img.getWidth(), img.getHeight());
			graphics.drawImage(img, x, y, 20);
			// A stealNum of -1 labels the amount as a coin cost with a minus sign; any other value
			// shows it as a count with "x".
			if(((seedAction)V_seedAction.elementAt(0)).stealNum==-1){
				igMainCanvas.drawFont(graphics, "-"+
						(int)((seedAction)V_seedAction.elementAt(0)).num+"铜币", x+14, y-4, 0xFFFF00, 0xFF0000);
			}
			else {
				igMainCanvas.drawFont(graphics, "x"+
						(int)((seedAction)V_seedAction.elementAt(0)).num, x+14, y-4, 0xFFFF00, 0xFF0000);
			}
			((seedAction)V_seedAction.elementAt(0)).Y-=3;
			((seedAction)V_seedAction.elementAt(0)).n++;
			// Ten frames at 3 pixels each move a popup 30 pixels up before it is removed.
			if(((seedAction)V_seedAction.elementAt(0)).n>=10){
				V_seedAction.removeElementAt(0);
				// isTiShi is raised only after the last popup is gone, so the catch result appears
				// after the animation.
				if(V_seedAction.size()==0&&zhuaB>0){
					igMainCanvas.isTiShi=1;
				}
			}
		}else{
			//===========================  土地信息
			if(seleteCaidi>-1&&igMainCanvas.isTiShi<=0){
				// Mode 0 with a crop shows a live status line from caidiInfo, rebuilt each frame
				// so the timer text updates. An empty string draws no box.
				if(caidi[seleteCaidi]==1&&igMainCanvas.buylose==0){
					//采摘 图框
					igMainCanvas.gameHome.buyloseinfo = caidiInfo(V_seed[seleteCaidi]);
					int  yI= ScreenHeight-70;
					if(igMainCanvas.gameHome.buyloseinfo.length()>0)
						igMainCanvas.drawkuang(graphics,igMainCanvas.gameHome.buyloseinfo , 5, yI, ScreenWidth-10, 50);
				}else if(igMainCanvas.buylose==1){
					// When no crop stage is set, the message is replaced with an empty-plot or
					// needs-turning text, but only for land states 0 and 6.
					if(V_seed[seleteCaidi].AttackNum==0){
						if(caidi[seleteCaidi]==0)
							igMainCanvas.gameHome.buyloseinfo="当前土地还没有播种啦！";
						else if(caidi[seleteCaidi]==6)
							igMainCanvas.gameHome.buyloseinfo="这块地没有东西可收获啦！";
					}
					igMainCanvas.drawkuang(graphics,igMainCanvas.gameHome.buyloseinfo , 5, (ScreenHeight-50)/2, ScreenWidth-10, 50);
				}else if(igMainCanvas.buylose==2){
					if(caidi[seleteCaidi]==0)
						igMainCanvas.gameHome.buyloseinfo="当前菜地未播种~";
					else if(caidi[seleteCaidi]==6)
						igMainCanvas.gameHome.buyloseinfo="当前菜地需要翻地~";
					igMainCanvas.drawkuang(graphics,igMainCanvas.gameHome.buyloseinfo , 5, (ScreenHeight-50)/2, ScreenWidth-10, 50);
					
				}else if(igMainCanvas.buylose==3
						||igMainCanvas.buylose==4||igMainCanvas.buylose==6){
					igMainCanvas.drawkuang(graphics,igMainCanvas.gameHome.buyloseinfo , 5, (ScreenHeight-50)/2, ScreenWidth-10, 50);
				}else if(igMainCanvas.buylose==5){//扩建提示

					// With too little money or too low a farm level, only a return button is
					// offered, matching the branch igKeyPress uses for mode 5.
					if(!(igMainGame.money>=igMainGame.kuomoney&&igMainGame.caiLv>=igMainGame.kuoLv)
							){
						igMainCanvas.drawYesNo(graphics, igMainCanvas.gameHome.buyloseinfo,
								"","返回", 5, (ScreenHeight-50)/2, ScreenWidth-10, 50);
					}else{
						igMainCanvas.drawYesNo(graphics, igMainCanvas.gameHome.buyloseinfo,
								"扩建","取消", 5, (ScreenHeight-50)/2, ScreenWidth-10, 50);
					}
				}else if(igMainCanvas.buylose==7){
					igMainCanvas.drawYesNo(graphics, igMainCanvas.gameHome.buyloseinfo,
							"确定","取消", 5, (ScreenHeight-50)/2, ScreenWidth-10, 50);
				}
				// drawSelectIcon is called only while gamePlaying.gamequit is 1 or 2.
				if(igMainCanvas.gamePlaying.gamequit==1||igMainCanvas.gamePlaying.gamequit==2){
					igMainCanvas.drawSelectIcon(graphics);
				}
				if(igMainCanvas.gameHome.ifCaidi){
					int playerLandID = igMainCanvas.gameHome.playerLandID;
					int ogmUID = igMainGame.ogMember.ogmUID;
				}
			}
		}
		
	}
	/**
	 * Draws the farm level bar first, then resets the clip to the full screen so tiles are not cut
	 * off by an earlier clip.
	 */
	public void drawCaidi(){
		int x=0,y=0;
		igMainCanvas.gameHome.homeLevel(graphics,igMainGame.caiexpMax,igMainGame.caiexpMin,igMainGame.caiLv);
		graphics.setClip(0, 0 , ScreenWidth, ScreenHeight);
		
		// The size check sits in the loop condition, so with no scene element nothing is drawn and
		// element 0 is never read.
		for(int i=0;i<caidi.length&&igMainCanvas.gamePlaying.all_Element.size()>0;i++){
			//土地信息
			x=igMainCanvas.gamePlaying.all_Element.elementAt(0).drawX+lvdiImage.getWidth()*(i/3);
			y=igMainCanvas.gamePlaying.all_Element.elementAt(0).drawY+(lvdiImage.getHeight()*(i%3))+igMainCanvas.ViewY;
			// States -1 and 7 draw the plain tile. Every other state draws the dark soil tile with
			// its overlays.
			if(caidi[i]!=-1&&caidi[i]!=7){
				if(caidi[i]>=0){
					graphics.drawImage(heidiImage, x, y, 20);
					if(V_seed[i].grassState==1)
						graphics.drawImage(dry, (lvdiImage.getWidth() >> 1) + x, y, 1|0x10);
					if(caidi[i]==6)
						graphics.drawImage(cai6Image, (lvdiImage.getWidth() >> 1) + x, y, 1|0x10);
					// caoNum and chongNum are drawn as zero, one or two images: a count of 2 draws
					// a pair 12 or 10 and 13 pixels to either side, and 1 draws one of them.
					if(V_seed[i].caoNum>0||V_seed[i].chongNum>0){
						if(V_seed[i].caoNum==2){
							graphics.drawImage(zacaoImage, (lvdiImage.getWidth() >> 1) + x+12, y, 1|0x10);
							graphics.drawImage(zacaoImage, (lvdiImage.getWidth() >> 1) + x-12, y, 1|0x10);
						}else if(V_seed[i].caoNum==1){
							graphics.drawImage(zacaoImage, (lvdiImage.getWidth() >> 1) + x-12, y, 1|0x10);
						}
						if(V_seed[i].chongNum==2){
							graphics.drawImage(worms, (lvdiImage.getWidth() >> 1) + x-10, y+5, 1|0x10);
							graphics.drawImage(worms, (lvdiImage.getWidth() >> 1) + x+13, y+5, 1|0x10);
						}else if(V_seed[i].chongNum==1)
							graphics.drawImage(worms, (lvdiImage.getWidth() >> 1) + x+13, y+5, 1|0x10);
					}

				}
			}else{
				graphics.drawImage(lvdiImage, x, y, 20);
				if(caidi[i]==7)
					graphics.drawImage(cai7Image, (lvdiImage.getWidth() >> 1) + x, y+25, 1|2);
			}
		}
	}
	public  void MonsterAI() {
		
	}
	/**
	 * Formats the crop timer and stage text for the bottom status box. Negative seconds count as
	 * zero.
	 */
	private  String caidiInfo(Member m){
		String string="";
		int times=m.timeS;
		if(times<0)times=0;
		// Under ten minutes, minutes and seconds are shown: 125 gives "2分钟5秒". From ten minutes
		// up, seconds are dropped: 3725 gives "1小时2分钟" and 900 gives "15分钟".
		if(times<60*10){
			if(times>=60){
				int M=times/60;
				times=times-M*60;
				string+=M+"分钟";
			}
			int S=times;
			string+=S+"秒";
		}else {
			if(times>=60*60){
				int H=times/(60*60);
				times=times-H*60*60;
				string+=H+"小时";
			}
			if(times>=60){
				int M=times/60;
				int S=times-M*60;
				string+=M+"分钟";
			}
		}
		
		// ogmName must contain "种子", because the text before it is used as the crop name; without
		// it, indexOf returns -1 and substring throws. Stages outside 1 to 4 return "".
		switch (m.AttackNum) {
		case 1:return "种子("+string+"发芽)"+m.ogmName.substring(0,m.ogmName.indexOf("种子"))+"(第"+(int)m.season+"季)";
		case 2:return "发芽("+string+"大叶)"+m.ogmName.substring(0,m.ogmName.indexOf("种子"))+"(第"+(int)m.season+"季)";
		case 3:return "大叶("+string+"成熟)"+m.ogmName.substring(0,m.ogmName.indexOf("种子"))+"(第"+(int)m.season+"季)";
		case 4:return  (m.ifDiaoyu?
				m.ogmName.substring(0,m.ogmName.indexOf("种子"))+"成熟(产"+m.maxNUM+" 剩"+m.NUM+")-已摘取"+
			"(第"+m.season+"季)"
			:m.ogmName.substring(0,m.ogmName.indexOf("种子"))+"成熟(产"+m.maxNUM+" 剩"+m.NUM+")"
			+"(第"+m.season+"季)");// 摘取
		}
		
		return "";
	}
	/**
	 * type 0 is the owner and type 1 a visitor. Watering is idicon 8 for the owner but 7 for a
	 * visitor, because keyMenu numbers its cases differently for the two. A visitor gets nothing
	 * for a bare plot.
	 */
	private void ifMenuShow(int type){
		//土地操作菜单
		if(type==0){//自己的种子
			if(V_seed[seleteCaidi].growth==1){
				keyMenu(1);
			}else if(V_seed[seleteCaidi].growth==0){//2种菜状态
				if(V_seed[seleteCaidi].caoNum>0)
					keyMenu(5);
				else if(V_seed[seleteCaidi].chongNum>0)
					keyMenu(6);
				else if(V_seed[seleteCaidi].grassState>0)
					keyMenu(8);
				else {
					// A healthy growing crop on the owner's land opens popup 1044 instead of a
					// menu action.
					igMainCanvas.gamePlaying.gamePopUp.tishiType=0;
					igMainCanvas.gamePlaying.gamePopUp.toGameUI(1044, -1);
				}
			}else if(V_seed[seleteCaidi].growth==-1){
				if(caidi[seleteCaidi]==0)
					keyMenu(3);
				else if(caidi[seleteCaidi]==6)
					keyMenu(4);
			}
			
		}else if(type==1){//别人家的种子
			if(V_seed[seleteCaidi].growth==1){
				keyMenu(1);
			}else if(V_seed[seleteCaidi].growth==0){//2种菜状态
				if(V_seed[seleteCaidi].caoNum>0)
					keyMenu(5);
				else if(V_seed[seleteCaidi].chongNum>0)
					keyMenu(6);
				else if(V_seed[seleteCaidi].grassState>0)
					keyMenu(7);
			}
		}
	}
	//菜地操作
	public void keyMenu(int idicon) {
		// With no selection, the call only closes the plot menu.
		if(seleteCaidi<0)igMainCanvas.gameHome.ifCaidi=false;
		else if(igMainCanvas.gameHome.playerLandID==igMainGame.ogMember.ogmUID){//自己家菜地，
			switch (idicon) {
			case 1://收获
				// Checked in order: already picked (ifDiaoyu), growth 3, then stage 4. Only a
				// ripe, unpicked plot sends 34008.
				if(V_seed[seleteCaidi].ifDiaoyu){
					igMainCanvas.gameHome.buyloseinfo="做人不能贪得无厌!";
					igMainCanvas.buylose=1;
				}else if(V_seed[seleteCaidi].growth==3){
					igMainCanvas.gameHome.buyloseinfo="已经所剩无几了!";
					igMainCanvas.buylose=1;
				}else if(V_seed[seleteCaidi].AttackNum==4){//==4
					// The plot index is put into mgHasttable before gameSendCmd, the same order
					// used for every command here.
					igMainGame.mgHasttable.put("seedID", seleteCaidi+"");
					igMainGame.gameSendCmd(34008, false);//摘取,收获
				}else{
					igMainCanvas.gameHome.buyloseinfo="没有作物可摘取。";
					igMainCanvas.buylose=1;// 当前土地没有作物。
				}
				igMainCanvas.gameHome.ifCaidi=false;
				break;
			case 2://全摘
				igMainGame.gameSendCmd(34118, false);
				igMainCanvas.gameHome.ifCaidi=false;
				break;	
			case 3://播种
				// An empty plot opens the storage list of goods type 7 through 34097 with quicType
				// 4, and the seed is chosen there.
				if(caidi[seleteCaidi]==0){
					igMainCanvas.gameHome.ifShop=false;// 打开仓库
					igMainCanvas.gameHome.quicType=4;
					igMainGame.mgHasttable.put("Goodstype","7");
					igMainGame.gameSendCmd(34097, true);
				}
				else if(caidi[seleteCaidi]==6){//该块地为未翻地-翻地
					igMainCanvas.buylose=4;
					igMainCanvas.gameHome.buyloseinfo="这块地还没有翻，请翻完地在播种吧~";
				}else if(caidi[seleteCaidi]==1){
					igMainCanvas.buylose=4;
					igMainCanvas.gameHome.buyloseinfo="这块地已经有作物了~";
				}
				igMainCanvas.gameHome.ifCaidi=false;
				break;
			case 4:// 翻地
				// 34007 is sent only when the selected plot is in state 6.
				if(ifCaiZhuang(6)){
					igMainGame.mgHasttable.put("landID", seleteCaidi+"");
					igMainGame.gameSendCmd(34007, false);//翻地
				}
				igMainCanvas.gameHome.ifCaidi=false;
				break;
			case 5://除草
				if(ifCaiZhuang(1)){
					igMainGame.mgHasttable.put("landID", seleteCaidi+"");
					igMainGame.mgHasttable.put("caoType", "1");
					igMainGame.gameSendCmd(34009, false);
					igMainCanvas.gameHome.ifCaidi=false;
				}else{
					igMainCanvas.buylose=4;
					igMainCanvas.gameHome.buyloseinfo="不需要除草。";
					igMainCanvas.gameHome.ifCaidi=false;
				}
				break;
			case 6://杀虫
				if(ifCaiZhuang(2)){
					igMainGame.mgHasttable.put("landID", seleteCaidi+"");
					igMainGame.mgHasttable.put("caoType", "2");
					igMainGame.gameSendCmd(34009, false);
					igMainCanvas.gameHome.ifCaidi=false;
				}else{
					igMainCanvas.buylose=4;
					igMainCanvas.gameHome.buyloseinfo="不需要杀虫。";
					igMainCanvas.gameHome.ifCaidi=false;
				}
				break;
			case 7://施肥
				// Fertilizing needs a crop (state 1) that is not at growth 1, the same test
				// doShiFei and key 48 use.
				if(caidi[seleteCaidi]==1&&V_seed[seleteCaidi].growth!=1){
					igMainCanvas.gameHome.ifShop=false;// 打开仓库
					igMainCanvas.gameHome.quicType=6;
					igMainGame.mgHasttable.put("Goodstype", "9");
					igMainGame.gameSendCmd(34097, true);
				}else{
					igMainCanvas.buylose=4;
					igMainCanvas.gameHome.buyloseinfo="这块地不需要施肥~";
				}
				igMainCanvas.gameHome.ifCaidi=false;
				break;
			case 8://浇水
				if(ifCaiZhuang(4)){
					igMainGame.mgHasttable.put("landID", seleteCaidi+"");
					igMainGame.mgHasttable.put("caoType", "4");
					igMainGame.gameSendCmd(34009, false);
					igMainCanvas.gameHome.ifCaidi=false;
				}else{
					igMainCanvas.buylose=4;
					igMainCanvas.gameHome.buyloseinfo="不需要浇水。";
					igMainCanvas.gameHome.ifCaidi=false;
				}
				break;
			case 9://返回
				igMainCanvas.gameHome.ifCaidi=false;
				break;
			}
		}
		else {//别人家菜地
			// Visitor actions. Cases 3 and 4 add weeds or bugs, and cases 5 to 7 reuse 34009 to
			// clear or water.
			switch (idicon) {
			case 1://收获
				if(V_seed[seleteCaidi].ifDiaoyu){
					igMainCanvas.gameHome.buyloseinfo="做人不能贪得无厌!";
					igMainCanvas.buylose=1;
				}else if(V_seed[seleteCaidi].growth==3){
					igMainCanvas.gameHome.buyloseinfo="已经所剩无几了!";
					igMainCanvas.buylose=1;
				}else if(V_seed[seleteCaidi].AttackNum==4){//==4
					igMainGame.mgHasttable.put("seedID", seleteCaidi+"");
					igMainGame.gameSendCmd(34008, false);//摘取,收获
				}else{
					igMainCanvas.gameHome.buyloseinfo="没有作物可摘取。";
					igMainCanvas.buylose=1;// 当前土地没有作物。
				}
				igMainCanvas.gameHome.ifCaidi=false;
				break;
			case 2://全摘
				igMainGame.gameSendCmd(34118, false);
				igMainCanvas.gameHome.ifCaidi=false;
				break;	
			case 3://放草
				// Weeds can be added only to a growing crop that has fewer than two, the most
				// drawCaidi shows; bugs below follow the same rule.
				if(V_seed[seleteCaidi].growth==0){
					if(V_seed[seleteCaidi].caoNum<2){
						igMainGame.mgHasttable.put("landID", seleteCaidi+"");
						igMainGame.mgHasttable.put("caoType", "1");
						igMainGame.gameSendCmd(34010, false);
						igMainCanvas.gameHome.ifCaidi=false;
					}else {
						igMainCanvas.buylose=4;
						igMainCanvas.gameHome.buyloseinfo="不能放杂草了！";
						igMainCanvas.gameHome.ifCaidi=false;
					}
				}else {
					igMainCanvas.buylose=4;
					igMainCanvas.gameHome.buyloseinfo="不能放杂草了！";
					igMainCanvas.gameHome.ifCaidi=false;
				}
				break;
			case 4:// 放虫子
					if(V_seed[seleteCaidi].growth==0){
						if(V_seed[seleteCaidi].chongNum<2){
							igMainGame.mgHasttable.put("landID", seleteCaidi+"");
							igMainGame.mgHasttable.put("caoType", "2");
							igMainGame.gameSendCmd(34010, false);
							igMainCanvas.gameHome.ifCaidi=false;
						}else {
							igMainCanvas.buylose=4;
							igMainCanvas.gameHome.buyloseinfo="不能放虫子！";
							igMainCanvas.gameHome.ifCaidi=false;
						}
					}else {
						igMainCanvas.buylose=4;
						igMainCanvas.gameHome.buyloseinfo="不能放虫子！";
						igMainCanvas.gameHome.ifCaidi=false;
					}
				break;
			case 5://除草
				if(ifCaiZhuang(1)){
					igMainGame.mgHasttable.put("landID", seleteCaidi+"");
					igMainGame.mgHasttable.put("caoType", "1");
					igMainGame.gameSendCmd(34009, false);
					igMainCanvas.gameHome.ifCaidi=false;
				}else{
					igMainCanvas.buylose=1;
					igMainCanvas.gameHome.buyloseinfo="这块地不需要除草。";
					igMainCanvas.gameHome.ifCaidi=false;
				}
				break;
			case 6://杀虫
				if(ifCaiZhuang(2)){
					igMainGame.mgHasttable.put("landID", seleteCaidi+"");
					igMainGame.mgHasttable.put("caoType", "2");
					igMainGame.gameSendCmd(34009, false);
					igMainCanvas.gameHome.ifCaidi=false;
				}else{
					igMainCanvas.buylose=1;
					igMainCanvas.gameHome.buyloseinfo="这块地不需要杀虫。";
					igMainCanvas.gameHome.ifCaidi=false;
				}
				break;
			case 7://浇水
				if(ifCaiZhuang(4)){
					igMainGame.mgHasttable.put("landID", seleteCaidi+"");
					igMainGame.mgHasttable.put("caoType", "4");
					igMainGame.gameSendCmd(34009, false);
					igMainCanvas.gameHome.ifCaidi=false;
				}else{
					igMainCanvas.buylose=1;
					igMainCanvas.gameHome.buyloseinfo="这块地不需要浇水。";
					igMainCanvas.gameHome.ifCaidi=false;
				}
				break;
			case 8://状态
				igMainCanvas.buylose=2;
				igMainCanvas.gameHome.ifCaidi=false;
				break;
			case 9://返回
				igMainCanvas.gameHome.ifCaidi=false;
				break;
			}
		}

	}
	
	/**
	 * This checks only the selected plot, so a request is sent for the selected plot only if it
	 * needs that action. Types other than 1, 2, 4 and 6 return false.
	 */
	public boolean ifCaiZhuang(int type){
		// The loops match only k == seleteCaidi, so a selection of -1 or 18 or more returns false
		// and never indexes out of range.
		boolean isB = false;
		if(type==1){//有草
			for(int k=0;k<V_seed.length;k++){
				if(k==seleteCaidi&&V_seed[k].caoNum>0){
					isB=true;
					break;
				}
			}
		}else if(type==2){//有虫
			for(int k=0;k<V_seed.length;k++){
				if(k==seleteCaidi&&V_seed[k].chongNum>0){
					isB=true;
					break;
				}
			}
		}else if(type==4){//缺水
			for(int k=0;k<V_seed.length;k++){
				if(k==seleteCaidi&&V_seed[k].grassState==1){
					isB=true;
					break;
				}
			}
		}else if(type==6){//待翻地
			for(int k=0;k<caidi.length;k++){
				if(k==seleteCaidi&&caidi[k]==6){
					isB=true;
					break;
				}
			}
		}
		return isB;
	}
	/**
	 * A plot needing turning (state 6) changes nothing here. A crop asks for confirmation through
	 * popup 1040, and other states show a message.
	 */
	public void doChanChu(){
		if (caidi[seleteCaidi]!=6) {
			if(caidi[seleteCaidi]==1){
				igMainCanvas.gamePlaying.gamePopUp.toGameUI(1040, -1);
				igMainGame.gameInfo="作物还没有收获，真的要铲除吗？";
			}else {
				igMainCanvas.buylose=4;
				igMainCanvas.gameHome.buyloseinfo="当前土地不需要翻地啦！";
			}
		}
		igMainCanvas.gameHome.ifCaidi=false;
	}
	/**
	 * Same test as keyMenu case 7. On success it opens the storage list of goods type 9 with
	 * quicType 6.
	 */
	public void doShiFei(){
		if (!(caidi[seleteCaidi]==1&&V_seed[seleteCaidi].growth!=1)) {
			igMainCanvas.buylose=4;
			igMainCanvas.gameHome.buyloseinfo="这块地不需要施肥~";
		}else{
			//仓库里购买化肥
			igMainCanvas.gameHome.ifShop=false;// 打开仓库
			igMainCanvas.gameHome.quicType=6;
			igMainGame.mgHasttable.put("Goodstype", "9");
			igMainGame.gameSendCmd(34097, true);
		}
		igMainCanvas.gameHome.ifCaidi=false;
	}

	@Override
	public void igKeyPress(int key) {
		// Mode 5 is modal and takes every key. Keys -4 and -3 move the choice, 1024 confirms at
		// once, 2048 cancels, and 16384 confirms only when LRselet is 0.
		if(igMainCanvas.buylose==5){//扩建提示
			if(igMainGame.money>=igMainGame.kuomoney&&igMainGame.caiLv>=igMainGame.kuoLv){
				switch (key) {
				// LRselet 0 is the confirm button and 1 the cancel button, and it is set back to 1
				// whenever the dialog closes.
				case -4:igMainCanvas.LRselet=1;break;
				case -3:igMainCanvas.LRselet=0;break;
				case 1024:
					igMainGame.gameSendCmd(34012, false);
					igMainCanvas.buylose=0;
					igMainCanvas.LRselet=1;
					break;
				case 2048:
					igMainCanvas.buylose=0;
					igMainCanvas.LRselet=1;
					break;
				case 16384:{
					if(igMainCanvas.LRselet==0){
						igMainGame.gameSendCmd(34012, false);
					}
					igMainCanvas.buylose=0;
					igMainCanvas.LRselet=1;
				}
				break;
				}
			}else if(key==1024||key==16384||key==2048){
				igMainCanvas.buylose=0;
				igMainCanvas.LRselet=1;
			}
		}else if (igMainCanvas.buylose==7){//铲除确认
			// In mode 7, any of 1024, 2048 or 16384 follows the current choice: 34013 is sent for
			// the selected plot only when LRselet is 0.
			switch (key) {
			case -4:igMainCanvas.LRselet=1;break;
			case -3:igMainCanvas.LRselet=0;break;
			case 1024:
			case 2048:
			case 16384:
				if(igMainCanvas.LRselet==0){
					igMainGame.mgHasttable.put("landID", seleteCaidi+"");
					igMainCanvas.buylose=0;
					igMainCanvas.LRselet=1;
					igMainGame.gameSendCmd(34013, false);
				}else{
					igMainCanvas.buylose=0;
					igMainCanvas.LRselet=1;
				}
				break;
			}
		}else{
			// Any other open message closes on the first key. 16384 and 35 only close it, while
			// other keys go on to their normal action.
			if (igMainCanvas.buylose>0) {
				igMainCanvas.buylose=0;
				igMainCanvas.gameHome.quicType=0;
				if(key==16384||key==35)
					return;
			}
		
			switch (key) {
			case -4:
				// Movement keys are ignored while inQuicEquip is 2. Each one sets the facing in
				// npcXY (right 2, left 1, down 4, up 3) and sends 34077.
				if(igMainCanvas.gamePlaying.inQuicEquip!=2){
					igMainCanvas.gamePlaying.isRIGHT=true;
					igMainCanvas.gamePlaying.isLEFT=false;
					igMainCanvas.gamePlaying.autoMove=false;
					igMainGame.ogMember.npcXY=2;
					igMainGame.gameSendCmd(34077, false);//同步方向
				}
				break;
			case -3:
				if(igMainCanvas.gamePlaying.inQuicEquip!=2){
					igMainCanvas.gamePlaying.isLEFT=true;
					igMainCanvas.gamePlaying.isRIGHT=false;
					igMainCanvas.gamePlaying.autoMove=false;
					igMainGame.ogMember.npcXY=1;
					igMainGame.gameSendCmd(34077, false);
				}
				break;
			case -2:
				if(igMainCanvas.gamePlaying.inQuicEquip!=2){
					igMainCanvas.gamePlaying.isDOWN=true;
					igMainCanvas.gamePlaying.isUP=false;
					igMainCanvas.gamePlaying.autoMove=false;
					igMainGame.ogMember.npcXY=4;
					igMainGame.gameSendCmd(34077, false);
				}
				break;
			case -1:
				if(igMainCanvas.gamePlaying.inQuicEquip!=2){
					igMainCanvas.gamePlaying.isUP=true;
					igMainCanvas.gamePlaying.isDOWN=false;
					igMainCanvas.gamePlaying.autoMove=false;
					igMainGame.ogMember.npcXY=3;
					igMainGame.gameSendCmd(34077, false);
				}
				break;
			case 35://背包
			{
				igMainCanvas.gameHome.quicType=0;
				igMainCanvas.openLeftMenu=1;	 
				igMainGame.mgHasttable.put("bagType", "0");
				igMainGame.mgHasttable.put("operation", "2");
				igMainGame.gameSendCmd(34032, true);
				igMainCanvas.ifReturn=false;
				break;
			}
			case 42://寻路
				igMainCanvas.gamePlaying.set_Nextmubiao();
				break;
			// Digit keys 0 to 9 are shortcuts on the selected plot. The owner-only ones (48 to 50)
			// also check playerLandID against ogmUID.
			case 48:
				if(seleteCaidi>-1&&igMainCanvas.gameHome.playerLandID==igMainGame.ogMember.ogmUID){//自己家菜地，0==施肥
					
					if  (caidi[seleteCaidi]==1&&V_seed[seleteCaidi].growth!=1) {
						// huafeiIndex -1 means no fertilizer is known in storage, so a message is
						// shown instead of sending 34115.
						if(igMainCanvas.gameHome.huafeiIndex==-1){
							igMainCanvas.buylose=4;
							igMainCanvas.gameHome.buyloseinfo="您的仓库里还没有化肥！";
							igMainCanvas.Icon[0]=10008;
						}else{
							igMainGame.mgHasttable.put("landID", seleteCaidi+"");
							igMainGame.mgHasttable.put("seedID", igMainCanvas.gameHome.huafeiIndex+"");
							igMainGame.gameSendCmd(34115, false);//施肥
						}
					}
					else{
						igMainCanvas.buylose=4;
						igMainCanvas.gameHome.buyloseinfo="这块地不需要施肥~";
					}
				}
				break;
			case 49:
				if(seleteCaidi>-1&&igMainCanvas.gameHome.playerLandID==igMainGame.ogMember.ogmUID){//自己家菜地，
					if(caidi[seleteCaidi]==0){//
						igMainCanvas.gameHome.quicType=4;
						// With a seed already chosen in goodsIndex it sows directly through 34005.
						// Otherwise it first requests the type 7 goods list.
						if(igMainCanvas.gameHome.goodsIndex!=-1){
							//播种
							igMainGame.mgHasttable.put("landID", seleteCaidi+"");
							igMainGame.mgHasttable.put("seedID", igMainCanvas.gameHome.goodsIndex+"");
							igMainGame.gameSendCmd(34005, false);//播种
							}else{
							igMainGame.mgHasttable.put("Goodstype", "7");
							igMainGame.gameSendCmd(34097, true);
						}
					}
					else if(caidi[seleteCaidi]==6){//该块地为未翻地-翻地
						igMainCanvas.buylose=4;
						igMainCanvas.gameHome.buyloseinfo="这块地还没有翻，请翻完地在播种吧~";
					}else if(caidi[seleteCaidi]==1){
						igMainCanvas.buylose=4;
						igMainCanvas.gameHome.buyloseinfo="这块地已经有作物了~";
					}
				}
				break;
			case 50:
				if(seleteCaidi>-1&&igMainCanvas.gameHome.playerLandID==igMainGame.ogMember.ogmUID){//自己家菜地，
					// If the selected plot is waiting to be turned, it is sent to be turned.
					// Otherwise a plot with a crop needs the buylose 7 confirmation before 34013
					// clears it.
					if(ifCaiZhuang(6)){//有未翻的地-翻地
						igMainGame.mgHasttable.put("landID", seleteCaidi+"");
						igMainGame.gameSendCmd(34007, false);//翻地
					}else if(caidi[seleteCaidi]!=6){
						if(caidi[seleteCaidi]==1){
							igMainCanvas.buylose=7;
							igMainCanvas.gameHome.buyloseinfo="作物还没有收获，真的要铲除吗？";
						}else{
							igMainCanvas.buylose=4;
							igMainCanvas.gameHome.buyloseinfo="当前土地不需要翻地啦！";
						}
					}
					igMainCanvas.gameHome.ifCaidi=false;
				}
				break;
			case 51:
				if(seleteCaidi>-1){
					if(ifCaiZhuang(4)){//浇水
						igMainGame.mgHasttable.put("landID", seleteCaidi+"");
						igMainGame.mgHasttable.put("caoType", "4");
						igMainGame.gameSendCmd(34009, false);
						igMainCanvas.gameHome.ifCaidi=false;
					}else{
						igMainCanvas.buylose=4;
						igMainCanvas.gameHome.buyloseinfo="这块地不需要浇水。";
						igMainCanvas.gameHome.ifCaidi=false;
					}
				}
				break;
			case 52:
				if(seleteCaidi>-1){
					// Unlike keyMenu case 1, this shortcut has no growth 3 check.
					if(V_seed[seleteCaidi].ifDiaoyu){
						igMainCanvas.gameHome.buyloseinfo="做人不能贪得无厌!";
						igMainCanvas.buylose=1;
					}else if(V_seed[seleteCaidi].AttackNum==4){//==4
						igMainGame.mgHasttable.put("seedID", seleteCaidi+"");
						igMainGame.gameSendCmd(34008, false);//摘取,收获
					}else{
						igMainCanvas.gameHome.buyloseinfo="没有作物可摘取。";
						igMainCanvas.buylose=1;// 当前土地没有作物。
					}
				}
				break;
			case 53:
				if(seleteCaidi>-1){
					if(ifCaiZhuang(1)){
						igMainGame.mgHasttable.put("landID", seleteCaidi+"");
						igMainGame.mgHasttable.put("caoType", "1");
						igMainGame.gameSendCmd(34009, false);
						igMainCanvas.gameHome.ifCaidi=false;
					}else{
						igMainCanvas.buylose=4;
						igMainCanvas.gameHome.buyloseinfo="这块地不需要除草。";
						igMainCanvas.gameHome.ifCaidi=false;
					}
				}
				break;
			case 54:
				if(seleteCaidi>-1){
					if(ifCaiZhuang(2)){
						igMainGame.mgHasttable.put("landID", seleteCaidi+"");
						igMainGame.mgHasttable.put("caoType", "2");
						igMainGame.gameSendCmd(34009, false);
						igMainCanvas.gameHome.ifCaidi=false;
					}else{
						igMainCanvas.buylose=4;
						igMainCanvas.gameHome.buyloseinfo="这块地不需要杀虫。";
						igMainCanvas.gameHome.ifCaidi=false;
					}
				}
				break;
			case 55:
				// Keys 55 and 56 act only on someone else's land and follow the rules of visitor
				// cases 3 and 4.
				if(seleteCaidi>-1){
					if(igMainCanvas.gameHome.playerLandID!=igMainGame.ogMember.ogmUID){//别人家菜地
						if(V_seed[seleteCaidi].growth==0){
							if(V_seed[seleteCaidi].caoNum<2){
								igMainGame.mgHasttable.put("landID", seleteCaidi+"");
								igMainGame.mgHasttable.put("caoType", "1");
								igMainGame.gameSendCmd(34010, false);
								igMainCanvas.gameHome.ifCaidi=false;
							}else {
								igMainCanvas.buylose=4;
								igMainCanvas.gameHome.buyloseinfo="不能放杂草了！";
								igMainCanvas.gameHome.ifCaidi=false;
							}
						}else {
							igMainCanvas.buylose=4;
							igMainCanvas.gameHome.buyloseinfo="不能放杂草了！";
							igMainCanvas.gameHome.ifCaidi=false;
						}
					}
				}
				break;
			case 56:
				if(seleteCaidi>-1){
					if(igMainCanvas.gameHome.playerLandID!=igMainGame.ogMember.ogmUID){//别人家菜地
						if(V_seed[seleteCaidi].growth==0){
							if(V_seed[seleteCaidi].chongNum<2){
								igMainGame.mgHasttable.put("landID", seleteCaidi+"");
								igMainGame.mgHasttable.put("caoType", "2");
								igMainGame.gameSendCmd(34010, false);
								igMainCanvas.gameHome.ifCaidi=false;
							}else {
								igMainCanvas.buylose=4;
								igMainCanvas.gameHome.buyloseinfo="不能放虫子！";
								igMainCanvas.gameHome.ifCaidi=false;
							}
						}else {
							igMainCanvas.buylose=4;
							igMainCanvas.gameHome.buyloseinfo="不能放虫子！";
							igMainCanvas.gameHome.ifCaidi=false;
						}
					}
				}
				break;
			case 57://农场好友
			{
				igMainCanvas.gameHome.ifQuic=true;
				// A cached friend list opens menu 48 at once. Otherwise the list is requested
				// through 34004 with ranking type 3 and friend type 0.
				if(igMainGame.frienderList.size()>0){
					igMainCanvas.igGameMenu=48;
					igMainCanvas.openLeftMenu=1;
					igMainCanvas.cmdDatas = igMainGame.frienderList;
					igMainCanvas.initimg(igMainCanvas.igGameMenu);
					igMainCanvas.initFriend();
					
				}else {
					igMainGame.mgHasttable.put("caiPaiHang", "3");
					igMainGame.mgHasttable.put("friendType", "0");
					igMainCanvas.gameHome.homeTitle="农场好友";
					igMainGame.gameSendCmd(34004, true);
				}
			}
				break;
			// Opens the plot menu: ifCaidi is set before ifMenuShow, and most keyMenu branches
			// clear it again once their action runs.
			case 16384:
				if(seleteCaidi>-1){
					igMainCanvas.gamePlaying.autoMove=false;
					if(caidi[seleteCaidi]==7){
						igMainGame.gameSendCmd(34011, true);
					}else {//显示菜地菜单
						igMainCanvas.gameHome.ifCaidi=true;
						if(igMainCanvas.gameHome.playerLandID==igMainGame.ogMember.ogmUID)
							ifMenuShow(0);
						else 
							ifMenuShow(1);
					}
				}
				break;
			}
		}
	}

	@Override
	public void igKeyReleased(int key) {

	}

	@Override
	public void igInit() {
		// Images are loaded before the button layout because the button positions depend on their
		// sizes.
		cai6Image=Image.createImage("/cai6.png");
		cai7Image=Image.createImage("/cai7.png");
		heidiImage=Image.createImage("/di1.png");
		lvdiImage=Image.createImage("/di0.png");
		zacaoImage=Image.createImage("/z_zacao.png");
		worms=Image.createImage("/z_chong.png");
		dry=Image.createImage("/handi.png");
		kezhai=Image.createImage("/kezhai.png");
		// The owner gets three bottom buttons, including the bag; a visitor gets two.
		if(igMainCanvas.gameHome.playerLandID==igMainGame.ogMember.ogmUID){
			igMainCanvas.gameHome.myboto = new MyBottom[3];
			igMainCanvas.gameHome.myboto[0] = new MyBottom();
			igMainCanvas.gameHome.myboto[0].img=Image.createImage("/homebottom_0.png");
			igMainCanvas.gameHome.myboto[0].imgX=28;
			igMainCanvas.gameHome.myboto[0].imgY=(ScreenHeight-4-igMainCanvas.gameHome.myboto[0].img.getHeight());
			igMainCanvas.gameHome.myboto[1] = new MyBottom();
			igMainCanvas.gameHome.myboto[1].img=Image.createImage("/homebottom_1.png");
			igMainCanvas.gameHome.myboto[1].imgX=(ScreenWidth-igMainCanvas.gameHome.myboto[1].img.getWidth());
			igMainCanvas.gameHome.myboto[1].imgY=(ScreenHeight/2);
			
			igMainCanvas.gameHome.myboto[2] = new MyBottom();
			igMainCanvas.gameHome.myboto[2].img=Image.createImage("/bag.png");
			// The bag sits one button width plus a 28-pixel gap to the right of the first button
			// at x 28.
			igMainCanvas.gameHome.myboto[2].imgX=(1*(igMainCanvas.gameHome.myboto[2].img.getWidth()+28)+28);
			igMainCanvas.gameHome.myboto[2].imgY=(ScreenHeight-4-igMainCanvas.gameHome.myboto[2].img.getHeight());
		}else {
			igMainCanvas.gameHome.myboto = new MyBottom[2];
			igMainCanvas.gameHome.myboto[0] = new MyBottom();
			igMainCanvas.gameHome.myboto[0].img=Image.createImage("/homebottom_0.png");
			igMainCanvas.gameHome.myboto[0].imgX=28;
			igMainCanvas.gameHome.myboto[0].imgY=(ScreenHeight-4-igMainCanvas.gameHome.myboto[0].img.getHeight());
			igMainCanvas.gameHome.myboto[1] = new MyBottom();
			igMainCanvas.gameHome.myboto[1].img=Image.createImage("/homebottom_1.png");
			igMainCanvas.gameHome.myboto[1].imgX=(ScreenWidth-igMainCanvas.gameHome.myboto[1].img.getWidth());
			igMainCanvas.gameHome.myboto[1].imgY=(ScreenHeight/2);
		}
	}

	@Override
	public void igClear() {
		// After this call V_seed, V_cai and the images are null, so the screen must not be drawn
		// or receive input again without new data.
		V_cai=null;
		V_seed=null;
		cai6Image=null;
		cai7Image=null;
		heidiImage=null;
		lvdiImage=null;
		zacaoImage=null;
		worms=null;
		dry=null;
		kezhai=null;
	}

	@Override
	public void igPointerDragged(int x, int y) {
	}

	@Override
	public void igPointerPressed(int x, int y) {
		int x1=0;
		int y1=0;
		boolean isdi = false;
		for (int i = 0; i < caidi.length&&igMainCanvas.gamePlaying.all_Element.size()>0; i++) {
			 // Hit boxes here follow a diagonal layout: for plot 4 (i%3=1, i/3=1) the half-width
			 // terms cancel, giving x1 = baseX-50 and y1 = baseY+h+ViewY.
			 x1=igMainCanvas.gamePlaying.all_Element.elementAt(0).drawX-(lvdiImage.getWidth()>>1)*(i%3)+(lvdiImage.getWidth()>>1)*(i/3)-50;
			 y1=igMainCanvas.gamePlaying.all_Element.elementAt(0).drawY+(lvdiImage.getHeight()>>1)*(i%3)+(lvdiImage.getHeight()>>1)*(i/3)+igMainCanvas.ViewY;
			if(caidi[i]>=0){
				// Only plots with state 0 or higher are hit-tested, against the dark soil tile
				// size. The loop does not stop, so the last matching plot is kept.
				if(x>x1&&x<heidiImage.getWidth()+x1&&y>y1&&y<heidiImage.getHeight()+y1){
					isdi = true;
					seleteCaidi=i;
				}
			}
		}
		if(!isdi){

			seleteCaidi = -1;
		}
	}

	@Override
	public void igPointerReleased(int x, int y) {
		int x1=0;
		int y1=0;
		boolean iscaidi = true;
		for (int i = 0; i < caidi.length&&igMainCanvas.gamePlaying.all_Element.size()>0; i++) {
			// Release uses the same column grid as drawCaidi, so the plot under the finger is the
			// one drawn there.
			x1=igMainCanvas.gamePlaying.all_Element.elementAt(0).drawX+lvdiImage.getWidth()*(i/3);
			y1=igMainCanvas.gamePlaying.all_Element.elementAt(0).drawY+(lvdiImage.getHeight()*(i%3))+igMainCanvas.ViewY;
			if(x>x1&&x<lvdiImage.getWidth()+x1&&y>y1&&y<lvdiImage.getHeight()+y1){
				seleteCaidi = i;
				if(caidi[seleteCaidi]==7){
					igMainGame.gameSendCmd(34011, true);
				}else {//显示菜地菜单
                    if(igMainCanvas.gameHome.playerLandID==igMainGame.ogMember.ogmUID)
                    	ifMenuShow(0);
                    else 
                    	ifMenuShow(1);
				}
				// The first matching plot ends the handler, so the clear below runs only on a
				// miss.
				return;

			}
		}
		// iscaidi is never set to false, so a release outside every plot always clears the
		// selection.
		if(iscaidi)
			seleteCaidi = -1;
	}



}
