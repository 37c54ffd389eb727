/*
 * Runs a step-driven tutorial guide over the game screen. The value `missStep` selects what
 * `igDisplays` draws each frame and how `missPointer` treats a tap. Most steps draw an animated
 * ring with a hand (`drawXaioGuo`) over one button or list row, and a tap inside that rectangle
 * calls `setMissStep` to move to the next step. `setMissStep` also handles overlay steps (4, 888,
 * 9999): it parks the interrupted step in `missNext` and later restores it. It starts a 10-frame
 * delay through `igGameValues` and may open a full-screen narrative card through `setYinDao`;
 * while that card is up, it takes over both drawing and taps. `igInit` loads the images lazily and
 * `igClear` releases them.
 */
package com.alratia.xiyou;

import android.content.Intent;

import com.alratia.android.UIActivity;
import com.alratia.android.XiYou;
import com.alratia.android.util.lcdui.Image;

/**
 * `igMainCanvas`, `igMainGame`, `graphics`, `igGameValues`, `igGameStatus` and the panel geometry
 * (`m_b_X_0`, `box_Clip_W`, `cell_W` and similar) are not declared here and come from `ICanvas`.
 * Most hit rectangles in `missPointer` repeat a drawing rectangle from `igDisplays`, so a layout
 * change made in one method usually has to be made in the other too.
 */
public class GameMiss extends ICanvas
{
	/**
	 * Screen rectangle of the bag item highlighted in steps 51, 55, 60, 2202, 2402, 2502, 2702 and
	 * 2802. `igDisplays` writes it and `missPointer` hit-tests it, so a tap only matches after at
	 * least one frame has been drawn for that step.
	 */
	int ix,iy,Width,Height;
	/**
	 * Position of the highlighted item in `HeroEquiment`. On a matching tap it is copied into
	 * `gameui.e_select_index`, so the bag selects the same item the marker pointed at.
	 */
	int bagindex;
	public Image missBK = null;//任务底色图
	public Image close = null;//关闭按钮
	private Image hand = null;//手
	public Image goiImage = null;
	/**
	 * -1 means the guide is idle. Values from 1 upward pick a case in `igDisplays` and in
	 * `missPointer`. 888 (exit dialog) and 9999 (popup) are overlays, and while they show, the
	 * underlying step is kept in `missNext`.
	 */
	private int missStep = -1;// 当前完成任务步骤
	/**
	 * Step to resume after an overlay or after the timed tip at step 4. When overlays are not in
	 * use it simply equals `missStep`.
	 */
	private int missNext = -1;// 完成任务的步骤
	/**
	 * Frame counter for timed tips. A tip closes once it exceeds 40, which is after 41 drawn
	 * frames. `setMissStep` and every tip close reset it to 0.
	 */
	public byte missNum = 0;
	/**
	 * While true, `igDisplays` skips all guide drawing and only the tip branch can run. That
	 * branch clears the flag when its tip times out or is tapped away.
	 */
	public boolean isInfo = false;//需要用户填写个人信息
	/**
	 * Profile values sent to the server by the next `igDisplays` pass when `registerStatus` is
	 * true. That pass clears the flag first, so each set is sent once.
	 */
	public static String nickName = "";
	public static int sex = 1;
	public static boolean registerStatus = false;
	/**
	 * Animation counter for the marker. `drawXaioGuo` pre-increments it every call and wraps it to
	 * 0 once it passes 500.
	 */
	private int nXiaoguo = 0;
	/**
	 * `b_index` counts frames the narrative card has been shown, and `setYinDao` resets it to 0.
	 * `index` picks the `YinDaoString` entry; `drawXaioGuo` declares its own local `index`, which
	 * hides this field inside that method.
	 */
	private int b_index = 0, index = 0;
	//退出
	public Image exit_bg,exit_qd,exit_fh;
	/**
	 * The six animation frames of the ring marker. Layouts centre the marker using the size of
	 * `xiaoguo[0]`, so all frames are assumed to be the same size.
	 */
	public Image[] xiaoguo;
	public Image dikuang;
	/**
	 * When true, `igDisplays` draws only the narrative card and `missPointer` absorbs every tap
	 * until the card may be dismissed.
	 */
	public boolean ifYinDao = false;
	/**
	 * Narrative texts shown by `drawYinDao`, selected by `index` from `setYinDao`. The `$2` … `@`
	 * marks are left in the text for `cutString.drawRowText` to handle.
	 */
	public String[] YinDaoString = new String[] { 
			"亲~欢迎来到$2《仙魔传说》@的玄幻世界。这里可以比武夺宝，渡劫修仙，飞升大战。作为新人请先跟随引导从历练、升级开始！" , 
			"为民除害是你的职责，只要$2点击怪物@的身体即可攻击它。", 
			"徒手搏斗是不是很费劲，别担心小仙为你准备了$2一把武器@。在$2背包@里选中武器点击“$2使用@”即可。", 
			"亲~有了新武器打怪物会有超爽感受，不信马上去试试！继续击杀$2小熊怪@。", 
			"亲~$2副本@是$2历练升级@的好地方，以后你可以通过城里的$2副本管理员@常去副本转转！", 
			"亲~副本是分层的，$2BOSS@都在最后一层，消灭剩下的那个试炼员，会看到$2右方@的$2传送点@！", 
			"亲~$2坐骑@不但看着威武，更让你行如流云，绝对给力！马上开启$2礼包@试试吧。", 
			"亲~在背包里选择你的$2狼宝宝@坐骑，点击“使用”即可骑着它，提高$2移动速度@。坐骑还可以$2增加属性@。", 
			"亲~消灭完每层的怪物后，在地图最$2右边@会开启下层的$2传送点@，进入下层击杀BOSS$2通关副本@吧，BOSS都是在$2最底层@的哦。", 
			"亲~你已经学会了游戏的基本操作，$2去长安看看@吧，长安可以加入门派学习技能的。长安城是你玄幻旅程的开始之地，$2带着你的梦想出发@吧！", 
			"亲~你现在是游客身份，请$2完善您的资料信息@", 
			"亲~游戏有四大种族，正、邪两大阵营，共八个职业，成佛成魔一念之间。点击“$2门派引导员@”选择$2适合自己的职业@进行修炼！", 
			"亲~有了自己的职业就可以$2学习职业专属技能@了。技能会使你变得更加强大！每次升级都获得了技能点，下面教你一下从哪里打开技能列表学习或升级新技能。", 
			"亲~真是才智过人，一学就会，现在把$2新学的技能设置到快捷栏@里，方便战斗需要。（战斗中点击快捷栏即可使用技能，战斗药品也可以这么设置到快捷哦）。", 
			"亲~各个职业之间不但技能不同，可以穿的装备也是不同的，获得了自己用不到的装备可以出售给其他玩家，下面送你一把自己职业的$2新武器@吧，比新手的强力的多哦！",
			"亲~$2每隔5级@都会有$2新的副本@出现的，当然难度也会递增的，和其他$2玩家组队@不但可以降低难度，$2经验值也会更多@。下面从长安副本管理员进入“$2黑风洞@”。",
			"亲~下方快捷栏的第一个“$2鞋子@”形状的是回城技能，可以快速回到地图对应的城市，打怪时候小心点错哦。",
			"亲~$2家园农场@、$2鱼塘@乃是生财之道！通过$2种菜养鱼@可以获得$2大量银子@哦！随着级别的提升，还会开放厨房玩法，可以把种的菜和养的鱼直接做成$2战斗药品@。",
			"亲~闯荡江湖$2朋友@不可缺，$2和朋友一起打怪、下副本事半功倍@！现在就去结交新朋友吧。",
			"亲~装备可以带来更强大的属性，不过对$2装备升星、打孔、镶嵌@等也可以的，上个任务送你的有材料，你去试试吧，去找谁可以在接下来的任务描述看到。",
			"亲~除了去副本历练，$2野外打怪@也是$2升级@的绝佳途径。每天的副本进入次数用完后，还可以去野外打怪来提升等级。",
			"亲~前几个任务让你$2采集的矿石@和$2炼晶@是$2炼制装备必须的材料@，矿石在矿场采集，炼晶副本中可以打到。平时注意收集一下吧。",
			"亲~游戏中是有很多其他玩家的,与其他玩家“$2比武@”切磋也可以获得大量经验.在角色界面点击“比武”即可开始切磋！",
			"亲~发现了吗?和其他玩家切磋时,是需要消耗$2体力@的,体力是会慢慢恢复的，多切磋切磋，不要浪费了哦。",
			"亲~恭喜升到20级，可以创建或加入帮派了，多与其他玩家交流吧。到长安西街找$2帮派管理员@去$2加入或创建一个帮派@。加入$2帮派福利@多多，赶快行动吧！",
			"亲~有没有发现打副本时候掉落很多“$2部件@”，却在背包中找不到呢？每个$2法宝@有$27个不同的碎片@组成，收集齐7个即可获得强大法宝。在“比武”界面中有$2夺宝选项@，你去看看吧。",
			"亲~强大的法宝谁不爱呢，免得被其他玩家抢走，给$2已有的法宝@碎片“$2加持@”，碎片就不会被其他玩家抢走！",
			"亲~为了使你比武夺宝更爽，小仙特为你准备了$2宠物宝宝@，现在去找长安西街的$2宠物商人领取@吧！",
			"亲~宠物很不错吧，赶快让他$2参加战斗@，他可以在比武夺宝时为你$2提高战斗力@！"
	};
	/**
	 * Stores the canvas and game and then loads every image through `igInit`, so the first
	 * `igDisplays` call has a marker, close button and exit dialog ready.
	 */
	public GameMiss(MainCanvas c, MainGame the)
	{
		igMainCanvas = c;
		igMainGame = the;
		igInit();
	}

	public int getMissStep()
	{
		return missStep;
	}

	/**
	 * Nearly every step change goes through here, from both `igDisplays` and `missPointer`. Steps
	 * 2 and 12 are remapped to 3 and 13, so the list-row steps are skipped when they are requested
	 * directly. Setting `igGameValues` to -10 hides the new marker and makes taps return 1 for the
	 * next 10 frames.
	 */
	public void setMissStep(int step)
	{
		missNum = 0;

			if (step == 2)
				step = 3;
			else if (step == 12)
				step = 13;
			igGameValues = -10;
			// Step 4 is a timed tip. If a real step arrives while step 4 is queued, the tip stays
			// on screen and the new step waits in `missNext`. For example, with `missNext` 4, a
			// call with 60 leaves `missStep` at 4 and sets `missNext` to 60; the tip's timeout or
			// a tap then calls `setMissStep(60)`, which takes the plain else branch.
			if (missNext == 4&&step!=-1&&step!=4)
			{
				missStep = 4;
				missNext = step;
			}
			else if (missStep != -1 && step == 888)
			{
				missNext = missStep;
				missStep = 888;
			}
			else if (missNext != 888 && step == -888)
			{
				missStep = missNext;
			}
			else if (missStep != -1 && missStep != 9999 && step == 9999)
			{
				missNext = missStep;
				missStep = 9999;
			}
			else if (missNext != 9999 && step == -9999)
			{
				missStep = missNext;

			}
			else
			{
				missNext = step;
				missStep = step;
			}
			// `igClear` and the exit dialog's back button can free images. Re-running `igInit` for
			// any active step reloads whatever is null before the next draw.
			if (step != -1)
			{
				igInit();
			}
			// Runs after `missStep` is updated, because `setYinDao` decides on the card from the
			// new step.
			setYinDao();
			// The popup marker skips the 10-frame delay, so it shows as soon as the popup step is
			// set.
			if (step == 9999)
				igGameValues = 0;
		
	}

	@Override
	public void igInit()
	{
		// Each image is created only while its field is null, so repeated calls keep the loaded
		// images. The `backzhu.png` stamp at the end is the exception and runs on every call.
		if (missBK == null)
		{
			missBK = Image.createImage("/missbk.png");
		}
		// The close button is scaled to 50×50 unless the screen is exactly 480 wide. Tap tests in
		// `missPointer` place it 50 px left of the panel's right edge.
		if (ScreenWidth != 480)
		{
			if (close == null)
			{
				close = Image.createImage("/close.png");
				close = Image.resizeImage(close, 50, 50);
			}
		}
		else
		{
			if (close == null)
			{
				close = Image.createImage("/close.png");
			}
		}

		if (exit_bg == null){
			// The exit dialog background is fixed at 293×120, and `igDisplays` and `missPointer`
			// both centre it on screen from these sizes.
			exit_bg = Image.createImage("bjdimian.png");
			exit_bg=Image.resizeImage(exit_bg, 293, 120);
		}
		if (exit_qd == null){
			exit_qd = Image.createImage("yj_qd.png");
		}
		if (exit_fh == null){
			exit_fh = Image.createImage("yj_fh.png");
		}
		
		// Loads `d_xiaoguo_0.png` through `d_xiaoguo_5.png` in order, which is the sequence
		// `drawXaioGuo` cycles through.
		if(xiaoguo==null){
			xiaoguo=new Image[6];
			for (int i = 0; i < xiaoguo.length; i++) {
				xiaoguo[i]=Image.createImage("d_xiaoguo_"+i+".png");
			}
		}
		
		if(dikuang==null){
			dikuang=Image.createImage("xiaoxiannv.png");
		}
		if(goiImage==null){
			goiImage=Image.createImage("t_go.png");
		}
		if(hand==null){
			hand=Image.createImage("hand.png");
		}
		
		// Merges `backzhu.png` into `exit_bg`, centred horizontally at y 17, then frees the
		// temporary image.
		Image tempImg = Image.createImage("/backzhu.png");
		exit_bg = Image.InDawImage(exit_bg, tempImg, exit_bg.getWidth()/2 - tempImg.getWidth()/2, 17);
		tempImg.clear();
	}

	@Override
	public void igClear()
	{
		Image.remove(close);
		Image.remove(exit_bg);
		Image.remove(exit_qd);
		Image.remove(exit_fh);
		Image.removes(xiaoguo);
		Image.remove(dikuang);
		Image.remove(goiImage);
		Image.remove(hand);
	}

	@Override
	public void igDisplays()
	{
		if (igMainCanvas.iCanvas != igMainCanvas.gameHome&&igMainCanvas.gamePlaying.gamequit!=2 &&!isInfo) {
			if(isInfo)
				isInfo = false;
			// On step 1 the guide waits. Opening menu 41 moves it on to 3 (2 is remapped), and any
			// other open UI hides the marker, unless a tip is up: the tip is drawn below.
			if(missStep==1){
				if(igMainCanvas.gamePlaying.gameui.igGameMenu==41){
					setMissStep(2);
					return;
				}
				if((igMainCanvas.gamePlaying.gameui.isGameUI()||igMainCanvas.gamePlaying.gamePopUp.isGameUI())&&igMainCanvas.isTiShi<=0){
					igGameValues =0;
					return;
				}
			}
			//引导
			if(ifYinDao){
				b_index++;
				drawYinDao();
				return;
			}
			// While `igGameStatus` is 125, steps 1402, 1406 and 1709 draw nothing; `missPointer`
			// absorbs taps in the same state.
			if (igGameStatus == 125 && (missStep == 1406 || missStep == 1402|| missStep == 1709)) {
				return;
			}
			// Vertical offset added to several panel rows in the cases below.
			int zoomH = 10;
			// `igGameValues` is the frame counter for the active step. It starts at -10 after
			// `setMissStep`, so nothing is drawn until it reaches 0. It wraps at 500, and
			// `igGameValues % 4` drives the blinking in cases 1 and 102.
			if (missStep > 0){
				if (missStep == 14 || missStep == 66 || missStep == 62 || missStep == 57 || missStep==101||
						missStep == 1102 ||(missStep>=102&&missStep<=104)||missStep == 1002||missStep == 1001||missStep==9999 || 
						(igMainGame.display_Login&&igMainGame.ogMember.ogmLevel == 1) || igMainCanvas.isTiShi > 0 ||igGameStatus==125) {
				} 
				igGameValues++;
				if (igGameValues < 0)
					return;
				if (igGameValues > 500)
					igGameValues = 0;
			}
			int i, s, subx, suby;
			switch (missStep)
			{
			
			// Alternates the task button between `renwu1` (every fourth frame) and `renwu` at the
			// bottom-right corner, and centres the marker on it. Centring follows `x - (ringWidth
			// - targetWidth) / 2` throughout: for example, a 60-wide ring over a 40-wide button
			// starts 10 px left of the button.
			case 1:
				if(igGameValues%4==0)
					graphics.drawImage(igMainCanvas.gamePlaying.renwu1, ICanvas.ScreenWidth - igMainCanvas.gamePlaying.renwu1.getWidth()-10, ICanvas.ScreenHeight - igMainCanvas.gamePlaying.renwu1.getHeight(), 20);
				else
					graphics.drawImage(igMainCanvas.gamePlaying.renwu, ICanvas.ScreenWidth - igMainCanvas.gamePlaying.renwu.getWidth()-10, ICanvas.ScreenHeight - igMainCanvas.gamePlaying.renwu.getHeight(), 20);
				drawXaioGuo(ICanvas.ScreenWidth - igMainCanvas.gamePlaying.renwu.getWidth()-10-(xiaoguo[0].getWidth()-igMainCanvas.gamePlaying.renwu.getWidth())/2,
						ICanvas.ScreenHeight - igMainCanvas.gamePlaying.renwu1.getHeight()-(xiaoguo[0].getHeight()-igMainCanvas.gamePlaying.renwu1.getHeight())/2);
				break;
			// `i` is the y of the first task row: the centred panel top plus 3, the tab height and
			// 30, minus half the height gap between the selected and unselected frames. The row
			// badge depends on the selected task's `Misstype`: 0 draws `rw_sign[1]` and 1 draws
			// `rw_sign[0]`.
			case 2:
				if(!igMainCanvas.gamePlaying.gameui.isGameUI()) break;
				i = (ScreenHeight - igMainCanvas.gamePlaying.gameui.ui_back.getHeight() >> 1)+ 3 + igMainCanvas.gamePlaying.gameui.rw_choice[0].getHeight()+30
						- (igMainCanvas.gamePlaying.gameui.frame_select.getHeight() - igMainCanvas.gamePlaying.gameui.frame_unselect.getHeight()) / 2 ;
				graphics.drawImage(igMainCanvas.gamePlaying.gameui.rw_yn[1], ( ScreenWidth - igMainCanvas.gamePlaying.gameui.ui_back.getWidth() >> 1) + 12-5, i , 0);
				if ((Assignment)igMainCanvas.MissV.elementAt(igMainCanvas.ac.lineIndex)!=null
						&&((Assignment)igMainCanvas.MissV.elementAt(igMainCanvas.ac.lineIndex)).Misstype!=-1)
				{
					if(((Assignment)igMainCanvas.MissV.elementAt(igMainCanvas.ac.lineIndex)).Misstype==0)
						graphics.drawImage(igMainCanvas.gamePlaying.gameui.rw_sign[1], igMainCanvas.ac.clip_X + igMainCanvas.ac.select.getWidth()-igMainCanvas.gamePlaying.gameui.rw_sign[1].getWidth()-20, 
								(igMainCanvas.gamePlaying.gameui.rw_yn[1].getHeight() - igMainCanvas.gamePlaying.gameui.rw_sign[1].getHeight()) / 2 + (i ), 0);
					else if(((Assignment)igMainCanvas.MissV.elementAt(igMainCanvas.ac.lineIndex)).Misstype==1)
						graphics.drawImage(igMainCanvas.gamePlaying.gameui.rw_sign[0], igMainCanvas.ac.clip_X + igMainCanvas.ac.select.getWidth()-igMainCanvas.gamePlaying.gameui.rw_sign[1].getWidth()-20, 
								(igMainCanvas.gamePlaying.gameui.rw_yn[1].getHeight() - igMainCanvas.gamePlaying.gameui.rw_sign[0].getHeight()) / 2 + (i ), 0);
				}
				// The row title always comes from the first task in `MissV`, whichever row is
				// selected.
				String taskString=((Assignment)igMainCanvas.MissV.elementAt(0)).missTitile;
				graphics.setColor(0x731c02);
				graphics.drawString(taskString, ( ScreenWidth - igMainCanvas.gamePlaying.gameui.ui_back.getWidth() >> 1) + 35, (i ) + (igMainCanvas.gamePlaying.gameui.rw_yn[1].getHeight() - graphics.getFont().getHeight()) / 2, 0);
				drawXaioGuo( ( ScreenWidth - igMainCanvas.gamePlaying.gameui.ui_back.getWidth() >> 1) + 12 +igMainCanvas.gamePlaying.gameui.rw_yn[0].getWidth()/2-(igMainCanvas.gamePlaying.gameui.rw_sign[1].getWidth()>>2)*3, 
						(ScreenHeight - igMainCanvas.gamePlaying.gameui.ui_back.getHeight() >> 1) + 3 + igMainCanvas.gamePlaying.gameui.rw_choice[0].getHeight() + 15 +zoomH -10);
				if (igMainCanvas.MissV == null || igMainCanvas.MissV.size() <= 0)
					return;
				
				s = (ScreenHeight - igMainCanvas.gamePlaying.gameui.ui_back.getHeight() >> 1) + 54 + 191;
				break;
			// A task with `tecID` below 1 means there is nothing to guide, so the guide ends.
			// Otherwise the complete button `rw_wc` (`Misstype` 0) or the `rw_xl` button
			// (`findType` above -1) is drawn at the right end of the description area, with the
			// marker on it.
			case 3:
				if(igMainCanvas.npcAssignment != null && igMainCanvas.npcAssignment.tecID < 1){
					setMissStep(-1); // 无任务
					return;
				}
				if (igMainCanvas.MissV == null || igMainCanvas.MissV.size() <= 0)
					return;
				if ((Assignment) igMainCanvas.MissV.elementAt(igMainCanvas.ac.lineIndex)!=null&&((Assignment) igMainCanvas.MissV.elementAt(igMainCanvas.ac.lineIndex)).Misstype == 0)
					graphics.drawImage(igMainCanvas.gamePlaying.gameui.rw_wc, ( ScreenWidth - igMainCanvas.gamePlaying.gameui.ui_back.getWidth() >> 1) + 7 + igMainCanvas.gamePlaying.gameui.rw_choice[0].getWidth()*3 +igMainCanvas.gamePlaying.gameui.rw_ms.getWidth() - igMainCanvas.gamePlaying.gameui.rw_wc.getWidth(), ( ScreenHeight - igMainCanvas.gamePlaying.gameui.ui_back.getHeight() >> 1) + 32 + igMainCanvas.gamePlaying.gameui.rw_ms.getHeight() +10 + zoomH, 0);
				else if((Assignment) igMainCanvas.MissV.elementAt(igMainCanvas.ac.lineIndex)!=null&&((Assignment) igMainCanvas.MissV.elementAt(igMainCanvas.ac.lineIndex)).findType > -1)
					graphics.drawImage(igMainCanvas.gamePlaying.gameui.rw_xl, ( ScreenWidth - igMainCanvas.gamePlaying.gameui.ui_back.getWidth() >> 1) + 7 + igMainCanvas.gamePlaying.gameui.rw_choice[0].getWidth()*3 +igMainCanvas.gamePlaying.gameui.rw_ms.getWidth() - igMainCanvas.gamePlaying.gameui.rw_xl.getWidth(), ( ScreenHeight - igMainCanvas.gamePlaying.gameui.ui_back.getHeight() >> 1) + 32 + igMainCanvas.gamePlaying.gameui.rw_ms.getHeight() +10 + zoomH, 0);
				drawXaioGuo( ( ScreenWidth - igMainCanvas.gamePlaying.gameui.ui_back.getWidth() >> 1) + 7 + igMainCanvas.gamePlaying.gameui.rw_choice[0].getWidth()*3 +igMainCanvas.gamePlaying.gameui.rw_ms.getWidth() - igMainCanvas.gamePlaying.gameui.rw_wc.getWidth(), 
						( ScreenHeight - igMainCanvas.gamePlaying.gameui.ui_back.getHeight() >> 1) + 32 + igMainCanvas.gamePlaying.gameui.rw_ms.getHeight() -3);
				s = ( ScreenHeight - igMainCanvas.gamePlaying.gameui.ui_back.getHeight() >> 1) + 54 + 191;
				break;
			// Timed tip. It is drawn every frame and closes itself after 41 frames. Step 4 then
			// resumes the queued `missNext`, or ends the guide if nothing is queued, while 2205
			// and 1203 move to 2206 and 1204. Setting `isTiShi` to -1 stops the canvas from
			// drawing the same tip again.
			case 4:
			case 1203:
			case 2205:
				igMainCanvas.gamePlaying.gamePopUp.drawGameTishi(graphics, igMainGame.gameInfo, "", "", -1);
				missNum++;
				if (missNum > 40)
				{
					switch(missStep){
					case 4:
						if (missNext != missStep)
							setMissStep(missNext);
						else
							setMissStep(-1);
						break;
					case 2205:
						setMissStep(2206);
						break;
					case 1203:
						setMissStep(1204);
						break;
					default:
						setMissStep(missNext);
						break;
					}
					igMainCanvas.isTiShi = -1;
					missNum = 0;
					
				}
				break;
			// Opens the profile input screen once and ends the guide in the same frame, so the
			// activity is not launched again on the next frame.
			case 9://信息填写
				inputInfo();
				setMissStep(-1);

				break;
			// Same row layout as case 2, plus the `rw_ms` description frame. A title starting with
			// the literal `[教]` is drawn in cyan; any other title uses the brown colour.
			case 12:
				i = ( ScreenHeight - igMainCanvas.gamePlaying.gameui.ui_back.getHeight() >> 1) + 3 + igMainCanvas.gamePlaying.gameui.rw_choice[0].getHeight()+30
						- (igMainCanvas.gamePlaying.gameui.frame_select.getHeight() - igMainCanvas.gamePlaying.gameui.frame_unselect.getHeight()) / 2 ;
				graphics.drawImage(igMainCanvas.gamePlaying.gameui.rw_yn[1], ( ScreenWidth - igMainCanvas.gamePlaying.gameui.ui_back.getWidth() >> 1) + 12-5, i , 0);
				graphics.drawImage(igMainCanvas.gamePlaying.gameui.rw_ms, ( ScreenWidth - igMainCanvas.gamePlaying.gameui.ui_back.getWidth() >> 1) + 7 + igMainCanvas.gamePlaying.gameui.rw_choice[0].getWidth()*3, ( ScreenHeight - igMainCanvas.gamePlaying.gameui.ui_back.getHeight() >> 1) + 32 + zoomH, 0);// 任务描述
				if (igMainCanvas.MissV == null || igMainCanvas.MissV.size() <= 0)
					return;
				taskString=((Assignment)igMainCanvas.MissV.elementAt(0)).missTitile;
				if(taskString.indexOf("[教]")==0)
					graphics.setColor(0x55f9ff);
				else
					graphics.setColor(0x731c02);
				graphics.drawString(taskString, ( ScreenWidth - igMainCanvas.gamePlaying.gameui.ui_back.getWidth() >> 1) + 35, (i ) + (igMainCanvas.gamePlaying.gameui.rw_yn[1].getHeight() - graphics.getFont().getHeight()) / 2, 0);
				if ((Assignment) igMainCanvas.MissV.elementAt(igMainCanvas.ac.lineIndex)!=null&&((Assignment) igMainCanvas.MissV.elementAt(igMainCanvas.ac.lineIndex)).Misstype!=-1)
				{
					if(((Assignment)igMainCanvas.MissV.elementAt(igMainCanvas.ac.lineIndex)).Misstype==0)
						graphics.drawImage(igMainCanvas.gamePlaying.gameui.rw_sign[1], igMainCanvas.ac.clip_X + igMainCanvas.ac.select.getWidth()-igMainCanvas.gamePlaying.gameui.rw_sign[1].getWidth()-20, 
								(igMainCanvas.gamePlaying.gameui.rw_yn[1].getHeight() - igMainCanvas.gamePlaying.gameui.rw_sign[1].getHeight()) / 2 + (i ), 0);
					else if(((Assignment)igMainCanvas.MissV.elementAt(igMainCanvas.ac.lineIndex)).Misstype==1)
						graphics.drawImage(igMainCanvas.gamePlaying.gameui.rw_sign[0], igMainCanvas.ac.clip_X + igMainCanvas.ac.select.getWidth()-igMainCanvas.gamePlaying.gameui.rw_sign[1].getWidth()-20, 
								(igMainCanvas.gamePlaying.gameui.rw_yn[1].getHeight() - igMainCanvas.gamePlaying.gameui.rw_sign[0].getHeight()) / 2 + (i ), 0);
				}
				s = (ScreenHeight - igMainCanvas.gamePlaying.gameui.ui_back.getHeight() >> 1) + 54 + 191;
				drawXaioGuo( ( ScreenWidth - igMainCanvas.gamePlaying.gameui.ui_back.getWidth() >> 1) + 12 +igMainCanvas.gamePlaying.gameui.rw_yn[0].getWidth()/2-(igMainCanvas.gamePlaying.gameui.rw_sign[1].getWidth()>>2)*3, 
						(ScreenHeight - igMainCanvas.gamePlaying.gameui.ui_back.getHeight() >> 1) + 3 + igMainCanvas.gamePlaying.gameui.rw_choice[0].getHeight() + 15 +zoomH -10);
				break;
			// Marks the panel's close button at its top-right corner. `missPointer` turns a tap
			// there into a task-specific step chosen by `tecID`.
			case 13:
				graphics.drawImage(close, ( ScreenWidth - igMainCanvas.gamePlaying.gameui.ui_back.getWidth() >> 1) + igMainCanvas.gamePlaying.gameui.ui_back.getWidth() - close.getWidth() - 1, ( ScreenHeight - igMainCanvas.gamePlaying.gameui.ui_back.getHeight() >> 1) + 3, 0);
				drawXaioGuo( ( ScreenWidth - igMainCanvas.gamePlaying.gameui.ui_back.getWidth() >> 1) + igMainCanvas.gamePlaying.gameui.ui_back.getWidth() - close.getWidth()-(xiaoguo[0].getWidth()-close.getWidth()) / 2, 
						( ScreenHeight - igMainCanvas.gamePlaying.gameui.ui_back.getHeight() >> 1) -(xiaoguo[0].getHeight()-close.getWidth()) / 2 +4);
				if (igMainCanvas.MissV.size() <= 0)
					return;
				s = (ScreenHeight - igMainCanvas.gamePlaying.gameui.ui_back.getHeight() >> 1) + 54 + 191;
				break;
			// Puts the marker over the first monster, centred on its `drawX` and raised
			// `fontHeight` + 60 px above its screen y (map `drawY` plus `ViewMapY`).
			case 14: // 提示点击怪物
				if (!igMainCanvas.gamePlaying.gameui.isGameUI() && !igMainCanvas.gamePlaying.gamePopUp.isGameUI() && igMainCanvas.gamePlaying.Monster.size() > 0){
					Member m = (Member) igMainCanvas.gamePlaying.Monster.elementAt(0);
					graphics.setClip(0, 0, ScreenWidth, ScreenHeight);
					drawXaioGuo(m.drawX - xiaoguo[0].getWidth()/2, m.drawY + igMainCanvas.ViewMapY -(fontHeight+60));
				}
				break;
			// Draws the blood display and puts the marker at the screen origin. This matches the
			// rectangle at (0, 0) that `missPointer` tests for step 15. Any open UI suppresses the
			// rest of the frame, including the tip overlay.
			case 15:
				if(!igMainCanvas.gamePlaying.gameui.isGameUI() && !igMainCanvas.gamePlaying.gamePopUp.isGameUI()){
					igMainCanvas.gamePlaying.drawBlood(graphics);
					drawXaioGuo(0,0);
					break;
				}
				return;
			// Draws the `ui_Images[5]` button and its `ui_Images[10]` label near the panel's right
			// edge, 58 px plus one button height below the panel top. `missPointer` step 16 tests
			// the same rectangle.
			case 16:
				graphics.drawImage(igMainCanvas.gamePlaying.gameui.ui_Images[5], m_b_X_0 + m_b_W_0 - igMainCanvas.gamePlaying.gameui.ui_Images[5].getWidth() - 8, m_b_Y_0 + 58
						+ igMainCanvas.gamePlaying.gameui.ui_Images[5].getHeight() * 1, 0);
				graphics.drawImage(igMainCanvas.gamePlaying.gameui.ui_Images[10], m_b_X_0 + m_b_W_0 - igMainCanvas.gamePlaying.gameui.ui_Images[5].getWidth() - 8 + 11,
						m_b_Y_0 + 58 + igMainCanvas.gamePlaying.gameui.ui_Images[5].getHeight() * 1 + (igMainCanvas.gamePlaying.gameui.ui_Images[5].getHeight() - igMainCanvas.gamePlaying.gameui.ui_Images[8].getHeight()) / 2, 0);
				drawXaioGuo(m_b_X_0 + m_b_W_0 - igMainCanvas.gamePlaying.gameui.ui_Images[5].getWidth()-(xiaoguo[0].getWidth()-igMainCanvas.gamePlaying.gameui.ui_Images[5].getWidth()) / 2,
						m_b_Y_0 + 58 + igMainCanvas.gamePlaying.gameui.ui_Images[5].getHeight() * 1-5);
				break;
			// Steps that point at the bottom-left menu button. Once gameui menu 52 is open, each
			// step moves to the companion step one higher (for example 50→51 and 2901→2902). 1401
			// and 1701 have no entry here and keep their value. With no UI open, the marker sits
			// on `menuDown`.
			case 50:
			case 2201:
			case 2701:
			case 2901:
			case 59:
			case 54:
			case 1701:
			case 1401:
			case 2401:
			case 2501:
			case 2801:
				if(igMainCanvas.gamePlaying.gameui.igGameMenu==52){
					switch(missStep){
				case 59:
					setMissStep(60);
					break;
				case 50:
					setMissStep(51);
					break;
				case 54:
					setMissStep(55);
					break;
				case 2201:
					setMissStep(2202);
					break;
				case 2401:
					setMissStep(2402);
					break;
				case 2501:
					setMissStep(2502);
					break;
				case 2801:
					setMissStep(2802);
					break;
				case 2701:
					setMissStep(2702);
					break;
				case 2901:
					setMissStep(2902);
					break;
				}
				}
				if(igMainCanvas.gamePlaying.gameui.isGameUI()||igMainCanvas.gamePlaying.gamePopUp.isGameUI())
					return;
				graphics.setClip(0, 0, ScreenWidth, ScreenHeight);
				graphics.drawImage(igMainCanvas.menuDown, 0, ScreenHeight, 36);
				drawXaioGuo(0-(xiaoguo[0].getWidth()-igMainCanvas.menuDown.getWidth()) / 2, 
						ScreenHeight-igMainCanvas.menuDown.getHeight()-(xiaoguo[0].getHeight()-igMainCanvas.menuDown.getHeight()) / 2);
				break;
			// Bag steps. They draw only while menu 52 is open and highlight the first equipment
			// item that passes the step's filter on `equipKind`, `GoodsType` and `GoodsSubType`.
			// Items sit in a grid of `cellc` columns with a 7 px gap; for example, with
			// `box_Clip_W` 300 and `cell_W` 60, `cellc` is 300/67 = 4, so item 5 lands in column
			// 1, row 1.
			case 51:
			case 55:
			case 2802:
			case 2702:
			case 2502:
			case 2402:
			case 2202:
			case 60:
				if(igMainCanvas.gamePlaying.gameui.igGameMenu!=52)return;
				boolean isback=true;
				int interval=7;//两格子之间的间隔
				int cellc=box_Clip_W/(cell_W+interval);
				for (int j = 0; j < igMainGame.ogMember.HeroEquiment.size(); j++)
				{
					int jk = ((Goods) igMainGame.ogMember.HeroEquiment.elementAt(j)).equipKind;
					int jg = ((Goods) igMainGame.ogMember.HeroEquiment.elementAt(j)).GoodsType;
					int st = ((Goods) igMainGame.ogMember.HeroEquiment.elementAt(j)).GoodsSubType;
					if ((jk == 1&&missStep==51)||(jg==21&&missStep==55)||(jg==12&&missStep==60&&jk==1)
							||(missStep==2202&&jk==2&&jg==20&&st==1)
							||(missStep==2402&&jk==2&&jg==25&&st==2)
							||(missStep==2502&&jk==2&&jg==25&&st==3)
							||(missStep==2702&&jk==2&&jg==25&&st==4)
							||(missStep==2802&&jk==2&&jg==40)
							)
					{
						// Above level 10, step 51 passes over the item with `EquipUID` 11006 and
						// looks for another kind-1 item.
						if(missStep==51&&igMainGame.ogMember.ogmLevel>10
								&&((Goods) igMainGame.ogMember.HeroEquiment.elementAt(j)).EquipUID==11006)
							continue;
						Image img=MainCanvas.getEquipImg(((Goods) igMainGame.ogMember.HeroEquiment.elementAt(j)).ImgID);
						int img_w=img.getWidth();
						graphics.drawImage(img, 
								m_b_X_0 + 22 + (j % cellc) * (cell_W + interval) + (cell_H-img_w)/2, m_b_Y_0 + 71 + (j / cellc) * (cell_H + interval)+ (cell_H-img_w)/2+ pointMove_Y,
								20);
						drawXaioGuo(m_b_X_0 + 22 + (j % cellc) * (cell_W + interval)+ (cell_H-xiaoguo[0].getWidth())/2,
								m_b_Y_0 + 71 + (j / cellc) * (cell_H + interval)+ (cell_H-xiaoguo[0].getHeight())/2+ pointMove_Y);
						ix = m_b_X_0 + 22 + (j % cellc) * (cell_W + interval) + (cell_H-img_w)/2;
						iy = m_b_Y_0 + 71 + (j / cellc) * (cell_H + interval)+ (cell_H-img_w)/2+ pointMove_Y;
						// The hit box is a square of `cell_W` on each side, starting at the icon's
						// top-left corner.
						Width=cell_W;Height=cell_W;
						bagindex = j;
						isback = false;
						break;
					} 
				}
				// When no item matched, steps 51, 55 and 60 jump ahead to 53, 60 and 63. The other
				// bag steps stay where they are and redraw nothing.
				if(isback){
					switch(missStep){
					case 51:
						setMissStep(53);
						break;
					case 55:
						setMissStep(60);
						break;
					case 60:
						setMissStep(63);
						break;	
					}
					
				}
				break;
			// `ui_Images[4]` is a strip of four frames, each a quarter of its width. The first
			// frame is drawn on the `ui_Images[3]` button to the right of the bag grid, and the
			// marker is centred on that button, which is the button `missPointer` tests for these
			// steps.
			case 52:
			case 56:
			case 61:
				int _w = igMainCanvas.gamePlaying.gameui.ui_Images[4].getWidth() / 4, _h = igMainCanvas.gamePlaying.gameui.ui_Images[4].getHeight();
				int _w_ = igMainCanvas.gamePlaying.gameui.ui_Images[2].getWidth(), _h_ = igMainCanvas.gamePlaying.gameui.ui_Images[2].getHeight();
				int ss = igMainCanvas.gamePlaying.gameui.ui_Images[4].getWidth() / _w;
				igMainCanvas.drawClipImage(graphics, m_b_X_0 + 17 + box_Clip_W + (_w_ - igMainCanvas.gamePlaying.gameui.ui_Images[3].getWidth()) / 2, m_b_Y_0 + 71 -(200 - box_Clip_H)/2, _w_, _h_, 0, 0, igMainCanvas.gamePlaying.gameui.ui_Images[3]);
				igMainCanvas.drawClipImage(graphics, m_b_X_0 + 17 + box_Clip_W + (_w_ - _w) / 2, m_b_Y_0 + 71 -(200 - box_Clip_H)/2 + (_h_ - _h) / 2, _w, _h, 0, 0, igMainCanvas.gamePlaying.gameui.ui_Images[4]);
				drawXaioGuo(m_b_X_0 + 17 + box_Clip_W + (_w_ - xiaoguo[0].getWidth())/ 2, m_b_Y_0 + 71 -(200 - box_Clip_H)/2 + (_h_- xiaoguo[0].getHeight())/ 2);
				break;
			// Closing steps: only the panel's close button is marked. A tap there in `missPointer`
			// returns the guide to step 1.
			case 1204:	
			case 1103:	
			case 63:
			case 58:
			case 53:
			case 2206:
				graphics.setClip(0, 0, ScreenWidth, ScreenHeight);
				graphics.drawImage(close, ( ScreenWidth - igMainCanvas.gamePlaying.gameui.ui_back.getWidth() >> 1) + igMainCanvas.gamePlaying.gameui.ui_back.getWidth() - close.getWidth() - 1, ( ScreenHeight - igMainCanvas.gamePlaying.gameui.ui_back.getHeight() >> 1) + 3, 0);
				drawXaioGuo( ( ScreenWidth - igMainCanvas.gamePlaying.gameui.ui_back.getWidth() >> 1) + igMainCanvas.gamePlaying.gameui.ui_back.getWidth() - close.getWidth() -(xiaoguo[0].getWidth()-close.getWidth()) / 2,
						( ScreenHeight - igMainCanvas.gamePlaying.gameui.ui_back.getHeight() >> 1)  -(xiaoguo[0].getHeight()-close.getWidth()) / 2+4);
				break;
			// Redraws, above everything else, the first element of type 3 or 100 within 100 px of
			// the visible width. The loop stops after one element is drawn.
			case 100:
				for(int ni=0;ni<igMainCanvas.gamePlaying.all_Element.size();ni++){
					if(igMainCanvas.gamePlaying.all_Element.elementAt(ni).drawX+100>0&&igMainCanvas.gamePlaying.all_Element.elementAt(ni).drawX-100<ScreenWidth	
							&&(igMainCanvas.gamePlaying.all_Element.elementAt(ni).type==3||igMainCanvas.gamePlaying.all_Element.elementAt(ni).type==100)
							){
						igMainCanvas.drawNPC(graphics, igMainCanvas.gamePlaying.all_Element.elementAt(ni));
					break;
					}
				}
				break;
			// Marks the list only while menu 123 is open and the target player matches one of the
			// listed `tecID`/`ogmUID` pairs. `gameui` is redrawn first so the marker lies on top
			// of it, 23 px above the list clip.
			case 101:
			case 105:
				if (igMainCanvas.gamePlaying.gameui.igGameMenu==123
						&&((igMainCanvas.npcAssignment.tecID==4&&(igMainCanvas.gamePlaying.mubiaoPlayer.ogmUID==10||igMainCanvas.gamePlaying.mubiaoPlayer.ogmUID==43))||
								(igMainCanvas.npcAssignment.tecID==10&&igMainCanvas.gamePlaying.mubiaoPlayer.ogmUID==14)||
								(igMainCanvas.npcAssignment.tecID==19&&igMainCanvas.gamePlaying.mubiaoPlayer.ogmUID==43))){
					igMainCanvas.gamePlaying.gameui.igDisplays();
					graphics.setClip(0, 0, ScreenWidth, ScreenHeight);
					drawXaioGuo((ScreenWidth-xiaoguo[0].getWidth())/2, 
							igMainCanvas.ac.clip_Y-23);
				}
				break;
				// Applies inside a copy whose `copyType` equals the task's `findType`. The first
				// boss with HP above 0 gets the marker. If that boss is past the right edge,
				// `goiImage` blinks at screen centre on three frames out of four. With no boss
				// list, the first map exit in `M_GoMap` is marked instead.
				case 102:
					if (!igMainCanvas.gamePlaying.gameui.isGameUI()&&!igMainCanvas.gamePlaying.gamePopUp.isGameUI()&&igMainCanvas.npcAssignment != null&&igMainGame.copyType > 0&&igMainGame.copyType==igMainCanvas.npcAssignment.findType)
					{
						if (igMainCanvas.gamePlaying.V_BOSS != null&&igMainCanvas.gamePlaying.V_BOSS.size() > 0){
							for( int ni=0;ni<igMainCanvas.gamePlaying.V_BOSS.size();ni++){
								Member m = (Member) igMainCanvas.gamePlaying.V_BOSS.elementAt(ni);
								if(m.meHP>0){
									graphics.setClip(0, 0, ScreenWidth, ScreenHeight);
									drawXaioGuo(m.drawX - xiaoguo[0].getWidth()/2, m.drawY + igMainCanvas.ViewMapY -(fontHeight+60)-10);
									if(m.drawX>ScreenWidth&&igGameValues%4!=0){
										graphics.setClip(0, 0, ScreenWidth, ScreenHeight);
										graphics.drawImage(goiImage,  ( ScreenWidth )/2,
												( ScreenHeight)/2, 3);
									}
									break;
								}
							}
						}else if (igMainCanvas.M_GoMap != null&&igMainCanvas.M_GoMap.length > 0){
							drawXaioGuo(igMainCanvas.M_GoMap[0].drawX - xiaoguo[0].getWidth()/2, igMainCanvas.M_GoMap[0].drawY + igMainCanvas.ViewMapY -xiaoguo[0].getHeight()/2);
							if(igMainCanvas.M_GoMap[0].drawX>ScreenWidth&&igGameValues%4!=0){
								graphics.setClip(0, 0, ScreenWidth, ScreenHeight);
								graphics.drawImage(goiImage,   ( ScreenWidth )/2,
										( ScreenHeight)/2, 3);
							}
						}
					}
					break;
				// Marks every map exit that has role images and whose `drawX` lies between -210
				// and 1.5 screen widths, shifted left by half the width of its name.
				case 104:
					if (!igMainCanvas.gamePlaying.gameui.isGameUI()&&!igMainCanvas.gamePlaying.gamePopUp.isGameUI()&&igMainCanvas.M_GoMap != null)
					{
						for( int ni=0;ni<igMainCanvas.M_GoMap.length;ni++){
							if(igMainCanvas.M_GoMap[ni].ani.iImageRole!=null&&igMainCanvas.M_GoMap[ni].drawX+50>-160&&
									igMainCanvas.M_GoMap[ni].drawX-50<ScreenWidth*1.5){
								Member m=igMainCanvas.M_GoMap[ni];
								drawXaioGuo(m.drawX - font.stringWidth(m.ogmName) / 2,m.drawY + igMainCanvas.ViewMapY - (fontHeight + 60)-10);
							}
						}
					}
					break;
				case 106:
					drawXaioGuo((ScreenWidth-xiaoguo[0].getWidth())/2, 
							(ScreenHeight-igMainCanvas.gamePlaying.gameui.ui_Images[0].getHeight())/2+165);
					
					break;
				// `top_Menu` is a strip of 15 icons. The clip shows only the first icon, at the
				// scrolled menu position (`down_menux` + `v_X` + `shiftDown`), and the marker is
				// centred on it.
				case 151:
				case 12202:
				case 155:
				case 12402:
				case 12502:
				case 12802:
				case 12702:
				case 160:
					int t_w = igMainCanvas.gamePlaying.top_Menu.getWidth() / 15, t_h = igMainCanvas.gamePlaying.top_Menu.getHeight();
					graphics.setClip(m_b_X_0 + (m_b_W_0 - igMainCanvas.gamePlaying.ui_maindown.getWidth()) / 2+igMainCanvas.gamePlaying.gamePopUp.down_menux + igMainCanvas.gamePlaying.gamePopUp.v_X+shiftDown
							, m_b_Y_0 + (igMainCanvas.gamePlaying.ui_maindown.getHeight() - igMainCanvas.gamePlaying.top_Menu.getHeight()) / 2, t_w, t_h);
					graphics.drawImage(igMainCanvas.gamePlaying.top_Menu, m_b_X_0 + (m_b_W_0 - igMainCanvas.gamePlaying.ui_maindown.getWidth()) / 2+igMainCanvas.gamePlaying.gamePopUp.down_menux + igMainCanvas.gamePlaying.gamePopUp.v_X+shiftDown
							, m_b_Y_0 + (igMainCanvas.gamePlaying.ui_maindown.getHeight() - igMainCanvas.gamePlaying.top_Menu.getHeight()) / 2, 0);
					drawXaioGuo(m_b_X_0 + (m_b_W_0 - igMainCanvas.gamePlaying.ui_maindown.getWidth()) / 2+igMainCanvas.gamePlaying.gamePopUp.down_menux + igMainCanvas.gamePlaying.gamePopUp.v_X+shiftDown-(xiaoguo[0].getWidth()-t_w) / 2, 
							m_b_Y_0 + (igMainCanvas.gamePlaying.ui_maindown.getHeight() - igMainCanvas.gamePlaying.top_Menu.getHeight()) / 2-(xiaoguo[0].getHeight()-t_h) / 2);
					break;
				// Tip with no timeout. It stays until a tap in `missPointer` opens the info
				// screen.
				case 999:
					igMainCanvas.gamePlaying.gamePopUp.drawGameTishi(graphics, igMainGame.gameInfo, "", "", -1);
					break;
				// Dims the screen and centres the exit dialog. The confirm button sits 10 px from
				// the left and the back button 10 px from the right, both 10 px above the bottom.
				// The null check covers the frames after the back button has freed these images.
				case 888://退出
					drawDankBk();
					if(exit_bg!=null&&exit_fh!=null&&exit_qd!=null){
						int exit_bgX=(ICanvas.ScreenWidth-exit_bg.getWidth())>>1;
						int exit_bgY=(ICanvas.ScreenHeight-exit_bg.getHeight())>>1;
						int exit_downY=exit_bg.getHeight()+exit_bgY-exit_qd.getHeight()-10;
						graphics.setClip(0, 0, ICanvas.ScreenWidth, ICanvas.ScreenHeight);
						graphics.drawImage(exit_bg, exit_bgX, exit_bgY, 0);
						graphics.drawImage(exit_qd, exit_bgX+10, exit_downY, 0);
						graphics.drawImage(exit_fh, exit_bg.getWidth()+exit_bgX-exit_fh.getWidth()-10, 
								exit_downY, 0);
					}
					break;
					
					case 1001:case 1002:
					igMainCanvas.gamePlaying.gameui.igDisplays();
					break;
				// Redraws the skill slot of the first learned skill (`magic[0][0]`) at its
				// `skillBotton` position with the icon centred, then draws `ui_Images[4]` at its
				// layout spot with the marker 20 px right of it and near its top.
				case 1101:
					Image bg_Image = igMainCanvas.gamePlaying.gameui.ui_Images[2];
					MyBottom my_B=igMainCanvas.gamePlaying.gameui.skillBotton[igMainCanvas.magic[0][0].magicQuYU];
					igMainCanvas.drawClipImage(graphics,my_B.imgX,my_B.imgY,my_B.imgWidth,my_B.imgHeight,
							0,
							0,bg_Image);	
					
					Image image = igMainCanvas.getSkillIcon(igMainCanvas.magic[0][0].ImgID);
					igMainCanvas.drawClipImage(graphics,
							my_B.imgX + (bg_Image.getHeight() - image.getWidth())/2, 
							my_B.imgY + (bg_Image.getHeight() - image.getHeight())/2, 
							image.getWidth(),image.getHeight(), 0, 0, image);
					
					graphics.drawImage(igMainCanvas.gamePlaying.gameui.ui_Images[4], igMainCanvas.gamePlaying.gameui.images_layout[4][0], igMainCanvas.gamePlaying.gameui.images_layout[4][1], 0);
					drawXaioGuo( igMainCanvas.gamePlaying.gameui.images_layout[4][0]+20,
							igMainCanvas.gamePlaying.gameui.images_layout[4][1]-igMainCanvas.gamePlaying.gameui.ui_Images[4].getHeight()+10);
					
					break;
				// Same slot drawing as 1101, but it points at `ui_Images[5]`. It returns early
				// while `gameui` has no images loaded.
				case 1201:
					if(igMainCanvas.gamePlaying.gameui.ui_Images==null)return;
					bg_Image = igMainCanvas.gamePlaying.gameui.ui_Images[2];
					my_B=igMainCanvas.gamePlaying.gameui.skillBotton[igMainCanvas.magic[0][0].magicQuYU];
					igMainCanvas.drawClipImage(graphics,my_B.imgX,my_B.imgY,my_B.imgWidth,my_B.imgHeight,
							0,
							0,bg_Image);	
					
					image = igMainCanvas.getSkillIcon(igMainCanvas.magic[0][0].ImgID);
					igMainCanvas.drawClipImage(graphics,
							my_B.imgX + (bg_Image.getHeight() - image.getWidth())/2, 
							my_B.imgY + (bg_Image.getHeight() - image.getHeight())/2, 
							image.getWidth(),image.getHeight(), 0, 0, image);
					
					graphics.drawImage(igMainCanvas.gamePlaying.gameui.ui_Images[5], igMainCanvas.gamePlaying.gameui.images_layout[5][0], igMainCanvas.gamePlaying.gameui.images_layout[5][1], 0);
					
					drawXaioGuo( igMainCanvas.gamePlaying.gameui.images_layout[5][0]+20,
							igMainCanvas.gamePlaying.gameui.images_layout[5][1]-igMainCanvas.gamePlaying.gameui.ui_Images[5].getHeight()+10);
					
					break;	
				// Draws the quick bar and marks the second slot: one slot width right of
				// `m_MyBotton[1]`, at the row of `m_MyBotton[0]`. Case 2204 uses the same layout
				// but two slot widths to the right.
				case 1202:
					igMainCanvas.gamePlaying.gamePopUp.drawKuaijie(graphics);
					MyBottom my_A=igMainCanvas.gamePlaying.gamePopUp.m_MyBotton[0];
					 my_B=igMainCanvas.gamePlaying.gamePopUp.m_MyBotton[1];
					drawXaioGuo( my_B.imgX+my_B.img.getWidth()*1-(xiaoguo[0].getWidth()-my_B.img.getWidth()) / 2,
							my_A.imgY-(xiaoguo[0].getHeight()-my_B.img.getHeight()) / 2);
					break;
				// Same as the 151 group, but the clip and marker are on the fourth `top_Menu`
				// icon, three icon widths to the right.
				case 1402:
				case 1702:
					t_w = igMainCanvas.gamePlaying.top_Menu.getWidth() / 15;
					t_h = igMainCanvas.gamePlaying.top_Menu.getHeight();
					graphics.setClip(m_b_X_0 + (m_b_W_0 - igMainCanvas.gamePlaying.ui_maindown.getWidth()) / 2+igMainCanvas.gamePlaying.gamePopUp.down_menux + igMainCanvas.gamePlaying.gamePopUp.v_X+shiftDown+t_w*3
							, m_b_Y_0 + (igMainCanvas.gamePlaying.ui_maindown.getHeight() - igMainCanvas.gamePlaying.top_Menu.getHeight()) / 2, t_w, t_h);
					graphics.drawImage(igMainCanvas.gamePlaying.top_Menu, m_b_X_0 + (m_b_W_0 - igMainCanvas.gamePlaying.ui_maindown.getWidth()) / 2+igMainCanvas.gamePlaying.gamePopUp.down_menux + igMainCanvas.gamePlaying.gamePopUp.v_X+shiftDown
							, m_b_Y_0 + (igMainCanvas.gamePlaying.ui_maindown.getHeight() - igMainCanvas.gamePlaying.top_Menu.getHeight()) / 2, 0);
					drawXaioGuo(m_b_X_0 + (m_b_W_0 - igMainCanvas.gamePlaying.ui_maindown.getWidth()) / 2+igMainCanvas.gamePlaying.gamePopUp.down_menux + igMainCanvas.gamePlaying.gamePopUp.v_X+shiftDown+t_w*3-(xiaoguo[0].getWidth()-t_w) / 2, 
							m_b_Y_0 + (igMainCanvas.gamePlaying.ui_maindown.getHeight() - igMainCanvas.gamePlaying.top_Menu.getHeight()) / 2-(xiaoguo[0].getHeight()-t_h) / 2);
					break;
				// Shows the `top_Menu` strip 50 px in from both sides of the bottom bar and marks
				// its second icon.
				case 1403:
				case 1703:
					graphics.setClip(m_b_X_0 + (m_b_W_0 - igMainCanvas.gamePlaying.ui_maindown.getWidth()) / 2+50, m_b_Y_0 + 5+shiftDown, igMainCanvas.gamePlaying.ui_maindown.getWidth()-100, igMainCanvas.gamePlaying.top_Menu.getHeight());
					graphics.drawImage(igMainCanvas.gamePlaying.top_Menu, m_b_X_0 + (m_b_W_0 - igMainCanvas.gamePlaying.ui_maindown.getWidth()) / 2+50, m_b_Y_0 + 5+shiftDown, 0);
					drawXaioGuo(m_b_X_0 + (m_b_W_0 - igMainCanvas.gamePlaying.ui_maindown.getWidth()) / 2+50+igMainCanvas.gamePlaying.top_Menu.getWidth() / 15-(xiaoguo[0].getWidth()-igMainCanvas.gamePlaying.top_Menu.getWidth() / 15) / 2,
							 m_b_Y_0 + 5+shiftDown+(igMainCanvas.gamePlaying.ui_maindown.getHeight()-15-igMainCanvas.gamePlaying.top_Menu.getHeight())/2-(xiaoguo[0].getHeight()-igMainCanvas.gamePlaying.top_Menu.getHeight()) / 2);
					break;
				// Only when `pkGuy` has entries: redraws the PK list and marks its first selected
				// row.
				case 1404:
					if(igMainGame.pkGuy.size()>0){
						igMainCanvas.ac.drawPK(graphics, igMainGame.pkGuy,igMainCanvas.ac.unselect.getHeight());
						drawXaioGuo(igMainCanvas.ac.clip_X+(igMainCanvas.ac.select.getWidth()-xiaoguo[0].getWidth())/2,
								igMainCanvas.ac.clip_Y-(igMainCanvas.ac.select.getHeight()-igMainCanvas.ac.unselect.getHeight())/2);
					}
					break;
				// Redraws `gameui` and marks the `roubo` button, which is 20 px in from the left
				// of the centred `k_roubo` frame.
				case 1405:
				case 1708:
					igMainCanvas.gamePlaying.gameui.igDisplays();
					drawXaioGuo((ScreenWidth - igMainCanvas.gamePlaying.gameui.k_roubo.getWidth() >> 1) + 20+
					(igMainCanvas.gamePlaying.gameui.roubo.getWidth()-xiaoguo[0].getWidth())/2, 
					(ScreenHeight - igMainCanvas.gamePlaying.gameui.roubo.getHeight() >> 1) + 5-(xiaoguo[0].getHeight()-igMainCanvas.gamePlaying.gameui.roubo.getHeight()) / 2);
					break;
				// Nothing is drawn. Once menu 1028 is open outside a fight, the guide switches to
				// the step 4 tip.
				case 1406:
				case 1709:					
					if(igMainCanvas.gamePlaying.gameui.igGameMenu==1028&&!igMainCanvas.ifFightType)
						setMissStep(4);
					break;
				// Draws the `duobao` title and icon under the `biwu` block (30 px and 15 px inside
				// the panel) and marks the icon. `missPointer` step 1704 tests the icon area.
				case 1704:
					subx = (ScreenWidth - igMainCanvas.gamePlaying.gameui.ui_back.getWidth() >> 1)+30;
					suby=(ScreenHeight - igMainCanvas.gamePlaying.gameui.ui_back.getHeight() >> 1)+15;
					graphics.drawImage(igMainCanvas.gamePlaying.gameui.string_duobao,subx , 
							igMainCanvas.gamePlaying.gameui.string_biwu.getHeight()+suby+igMainCanvas.gamePlaying.gameui.icon_biwu.getHeight()+10, 0);
					graphics.drawImage(igMainCanvas.gamePlaying.gameui.icon_duobao_un, subx, 
							igMainCanvas.gamePlaying.gameui.string_biwu.getHeight()+suby+igMainCanvas.gamePlaying.gameui.icon_biwu.getHeight()+10+igMainCanvas.gamePlaying.gameui.string_duobao.getHeight(), 0);
					drawXaioGuo(subx, igMainCanvas.gamePlaying.gameui.string_biwu.getHeight()+suby+igMainCanvas.gamePlaying.gameui.icon_biwu.getHeight()+10+igMainCanvas.gamePlaying.gameui.string_duobao.getHeight());
				break;
				case 1705:
					igMainCanvas.gamePlaying.gameui.igDisplays();
					drawXaioGuo(igMainCanvas.ac1.clip_X, igMainCanvas.ac1.clip_Y);
					break;
				case 1706:
					igMainCanvas.gamePlaying.gameui.igDisplays();
					int sy_start = igMainCanvas.ac.clip_Y + (igMainCanvas.ac.unselect.getHeight() - fontHeight)/2;
					drawXaioGuo(igMainCanvas.ac.clip_X+igMainCanvas.ac.clip_W-igMainCanvas.gamePlaying.gameui.duobaoduobao.getWidth()-20 -(xiaoguo[0].getWidth()-igMainCanvas.gamePlaying.gameui.duobaoduobao.getWidth())/2,
							sy_start-3-(xiaoguo[0].getHeight()-igMainCanvas.gamePlaying.gameui.duobaoduobao.getHeight())/2);
					break;
				// Runs only while `cmdDatas` has entries; `missPointer` ends the guide when it is
				// empty.
				case 1707:
					if (igMainCanvas.cmdDatas.size() > 0){
						igMainCanvas.gamePlaying.gameui.igDisplays();
						drawXaioGuo(igMainCanvas.ac1.clip_X+(igMainCanvas.ac1.select.getWidth()-xiaoguo[0].getWidth())/2,
								igMainCanvas.ac1.clip_Y-(igMainCanvas.ac1.select.getHeight()-igMainCanvas.ac1.unselect.getHeight())/2);
					}
					break;
				// Like case 52, but two rows lower (2 × (`_h_` − 8)) and using the third strip
				// frame, whose source x is `_w` * 2.
				case 2203:
					_w = igMainCanvas.gamePlaying.gameui.ui_Images[4].getWidth() / 4;
					_h = igMainCanvas.gamePlaying.gameui.ui_Images[4].getHeight();
					_w_ = igMainCanvas.gamePlaying.gameui.ui_Images[2].getWidth();
					_h_ = igMainCanvas.gamePlaying.gameui.ui_Images[2].getHeight();
					ss = igMainCanvas.gamePlaying.gameui.ui_Images[4].getWidth() / _w;
					igMainCanvas.drawClipImage(graphics, m_b_X_0 + 17 + box_Clip_W + (_w_ - igMainCanvas.gamePlaying.gameui.ui_Images[3].getWidth()) / 2, m_b_Y_0 + 71 -(200 - box_Clip_H)/2+(_h_ -8)*2, _w_, _h_, 0, 0, igMainCanvas.gamePlaying.gameui.ui_Images[3]);
					igMainCanvas.drawClipImage(graphics, m_b_X_0 + 17 + box_Clip_W + (_w_ - _w) / 2, m_b_Y_0 + 71 -(200 - box_Clip_H)/2+(_h_ -8)*2 + (_h_ - _h) / 2, _w, _h, _w*2, 0, igMainCanvas.gamePlaying.gameui.ui_Images[4]);
					drawXaioGuo(m_b_X_0 + 17 + box_Clip_W + (_w_ - xiaoguo[0].getWidth())/ 2, m_b_Y_0 + 71 -(200 - box_Clip_H)/2 +(_h_ -8)*2+ (_h_- xiaoguo[0].getHeight())/ 2);
					break;
				case 2204:
					igMainCanvas.gamePlaying.gamePopUp.drawKuaijie(graphics);
					my_A=igMainCanvas.gamePlaying.gamePopUp.m_MyBotton[0];
					my_B=igMainCanvas.gamePlaying.gamePopUp.m_MyBotton[1];
					drawXaioGuo( my_B.imgX+my_B.img.getWidth()*2 -(xiaoguo[0].getWidth()-my_B.img.getWidth()) / 2,
							(my_A.imgY-(xiaoguo[0].getHeight()-my_B.img.getHeight()) / 2));
					break;
				// Marks a quick-bar slot fixed at x 137, one slot width above the bottom edge. The
				// slot is square, with its size taken from `kuaijie[0]`.
				case 2301:
					int _bWidth=igMainCanvas.gamePlaying.kuaijie[0].img.getWidth();
					int clipX=_bWidth*0+137;
					int clipY=ICanvas.ScreenHeight-_bWidth;
					drawXaioGuo(clipX- (xiaoguo[0].getWidth()-_bWidth) / 2, 
									clipY-(xiaoguo[0].getHeight()-_bWidth) / 2);
					break;
				// Five `ui_Images[8]` buttons share the panel width with six equal gaps, and the
				// first button is marked. For example, a 400-wide panel with 60-wide buttons gives
				// gaps of (400 − 300)/6 = 16, so the button starts at `m_b_X_0` + 16.
				case 2902:
					interval=(m_b_W_0-igMainCanvas.gamePlaying.gameui.ui_Images[8].getWidth()*5)/6;
					drawXaioGuo(m_b_X_0+interval*1+igMainCanvas.gamePlaying.gameui.ui_Images[8].getWidth()/2-xiaoguo[0].getWidth()/2,
							m_b_Y_0+m_b_H_0-10-igMainCanvas.gamePlaying.gameui.ui_Images[8].getHeight()+igMainCanvas.gamePlaying.gameui.ui_Images[8].getHeight()/2-xiaoguo[0].getHeight()/2);
					break;
				// Marks the left button of popup 1043: a 400-wide box of height `fontHeight` + 73,
				// centred, with the button 10 px from its left and bottom-aligned.
				case 9999:
					if(igMainCanvas.gamePlaying.gamePopUp.igGameMenu== 1043 
							&& l_Image!=null){
						t_w=400;
						int t_x=(ICanvas.ScreenWidth-t_w)/2;
						t_h=ICanvas.fontHeight+40+33;
						int t_y=(ICanvas.ScreenHeight-t_h)/2;
						drawXaioGuo(t_x+10-(xiaoguo[0].getWidth()-l_Image.getWidth())/2,
								t_y+t_h-l_Image.getHeight()-(xiaoguo[0].getHeight()-l_Image.getHeight())/2);
					}
					break;
					
					// Only while popup menu 1039 is open. On screens 480 wide or less, `v_X` is
					// forced to −8 icon widths, so the ninth icon (offset `t_w` × 8) lands at the
					// strip's base x and stays visible.
					case 12902:
						
						if(igMainCanvas.gamePlaying.gamePopUp.igGameMenu==1039)
						{
							t_w = igMainCanvas.gamePlaying.top_Menu.getWidth() / 15;
							t_h = igMainCanvas.gamePlaying.top_Menu.getHeight();
							if(ICanvas.ScreenWidth<=480)
								igMainCanvas.gamePlaying.gamePopUp.v_X=-(t_w*8);
							graphics.setClip(m_b_X_0 + (m_b_W_0 - igMainCanvas.gamePlaying.ui_maindown.getWidth()) / 2+igMainCanvas.gamePlaying.gamePopUp.down_menux + igMainCanvas.gamePlaying.gamePopUp.v_X+shiftDown+t_w*8
									, m_b_Y_0 + (igMainCanvas.gamePlaying.ui_maindown.getHeight() - igMainCanvas.gamePlaying.top_Menu.getHeight()) / 2, t_w, t_h);
							graphics.drawImage(igMainCanvas.gamePlaying.top_Menu, m_b_X_0 + (m_b_W_0 - igMainCanvas.gamePlaying.ui_maindown.getWidth()) / 2+igMainCanvas.gamePlaying.gamePopUp.down_menux + igMainCanvas.gamePlaying.gamePopUp.v_X+shiftDown
									, m_b_Y_0 + (igMainCanvas.gamePlaying.ui_maindown.getHeight() - igMainCanvas.gamePlaying.top_Menu.getHeight()) / 2, 0);
							drawXaioGuo(m_b_X_0 + (m_b_W_0 - igMainCanvas.gamePlaying.ui_maindown.getWidth()) / 2+igMainCanvas.gamePlaying.gamePopUp.down_menux + igMainCanvas.gamePlaying.gamePopUp.v_X+shiftDown+t_w*8-(xiaoguo[0].getWidth()-t_w) / 2, 
									m_b_Y_0 + (igMainCanvas.gamePlaying.ui_maindown.getHeight() - igMainCanvas.gamePlaying.top_Menu.getHeight()) / 2-(xiaoguo[0].getHeight()-t_h) / 2);
						}
						break;
			default:
				break;
			}
			// Sends the pending profile with command 33132. The first branch, taken when the
			// static flag tested first is off and the menu username contains the guest marker,
			// adds `GameInput`'s two input strings to the nickname and sex.
			if(registerStatus)
			{
				registerStatus = false;
				if (!QQGame.ifQQGame&&XiYou.graphics.getMidlet().mainCanvas.gameMenu.username.indexOf("游客") != -1)
				{
					igMainGame.mgHasttable.put("nicheng",nickName+"");
					igMainGame.mgHasttable.put("sex", sex+"");
					
					igMainGame.mgHasttable.put("zhanghao",GameInput.inputString+"");
					
					igMainGame.mgHasttable.put("mima",GameInput.inputString1+"");
					igMainGame.gameSendCmd(33132, true);
				}
				else{
					igMainGame.mgHasttable.put("nicheng",nickName+"");
					igMainGame.mgHasttable.put("sex", sex+"");
					igMainGame.gameSendCmd(33132, true);
				}
					
			}
			// A canvas tip can also appear over any guide step. It is hidden while the exit dialog
			// (888) is up and closes after 41 frames like the step 4 tip.
			if(igMainCanvas.isTiShi > 0){
				if(getMissStep()==888){//退出时候不显示提示
					return;
				}
				igMainCanvas.gamePlaying.gamemiss.drawDankBk();
				igMainCanvas.gamePlaying.gamePopUp.drawGameTishi(graphics, igMainGame.gameInfo, "", "", -1);
				missNum++;
				if (missNum > 40)
				{
					igMainCanvas.isTiShi = -1;
					missNum = 0;
				}
			}
			
		}
		else if(igMainCanvas.isTiShi > 0){
			if(getMissStep()!=888){//退出时候不显示提示
				igMainCanvas.gamePlaying.gamemiss.drawDankBk();
				igMainCanvas.gamePlaying.gamePopUp.drawGameTishi(graphics, igMainGame.gameInfo, "", "", -1);
				missNum++;
				if (missNum > 40)
				{
					igMainCanvas.isTiShi = -1;
					missNum = 0;
					if(isInfo)
						isInfo = false;
				}
			}
			
		}

	}
	/**
	 * Tiles `missBK` in a grid of up to 2×2, enough for a screen up to twice the image size. For
	 * example, a 480×320 image on an 800×480 screen is drawn at (0,0), (480,0), (0,320) and
	 * (480,320).
	 */
	public void drawDankBk(){
		if (missBK == null)
		{
			missBK = Image.createImage("/missbk.png");
		}
		graphics.setClip(0, 0, ScreenWidth, ScreenHeight);
		graphics.drawImage(missBK, 0, 0, 20);
		if (ScreenWidth > missBK.getWidth())
		{
			graphics.drawImage(missBK, missBK.getWidth(), 0, 20);
		}
		if (ScreenHeight > missBK.getHeight())
		{
			graphics.drawImage(missBK, 0, missBK.getHeight(), 20);
			graphics.drawImage(missBK, missBK.getWidth(), missBK.getHeight(), 20);
		}
	}

	/**
	 * True for any active step except 1, 14, 9999 and 100–104. For example, step 13 gives true and
	 * step 102 gives false.
	 */
	public boolean ifHaveNewMiss()
	{
		if (missStep >= 1)
		{
			if (missStep != 9999 && missStep != 1 && missStep != 14 && !(missStep >= 100 && missStep <= 104))
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Routes one tap to the current step. It returns 1 when the tap is held back (narrative card,
	 * the 10-frame delay, exit dialog, or a case that breaks), and 0 when no guide applies or
	 * after most step changes. Rectangles here must match those drawn for the same step in
	 * `igDisplays`.
	 */
	public int missPointer(int x, int y)
	{
		if(igMainCanvas.iCanvas!=igMainCanvas.gameHome&&igMainCanvas.gamePlaying.gamequit!=2){
			//引导
			if(ifYinDao){
				// The card can only be closed after it has been shown for 9 frames. The task list
				// is then opened unless menu 41 is already open or the hero is level 1.
				if(b_index>8){
					ifYinDao = false;
					if(igMainCanvas.gamePlaying.gameui.igGameMenu!=41&&igMainGame.ogMember.ogmLevel != 1)
					igMainCanvas.keyMissList();
				}
				return 1;			
			}
			if (igGameStatus == 125 && (missStep == 1406 || missStep == 1402|| missStep == 1709)&&missStep!=888)
				return 1;
			else
			{
				// A tap closes the canvas tip. Tip 122 first calls `gameWorld.inputQQPSW()`. For
				// task `tecID` 9, or when no step is active, the tap stops here.
				if(igMainCanvas.isTiShi > 0){
					if(igMainCanvas.isTiShi ==122)
						igMainCanvas.gameWorld.inputQQPSW();
					igMainCanvas.isTiShi = -1;
					missNum = 0;
					if(isInfo)
						isInfo = false;
					if(igMainCanvas.npcAssignment!=null&&igMainCanvas.npcAssignment.tecID==9)
						return 1;
					
					if (missStep < 1)
						return 1;
				}
					
				if (missStep < 1)
					return 0;
			}
		}
		else{
			return 0;
		}
		// Taps during the 10-frame delay after a step change are absorbed, so one tap cannot pass
		// through two steps.
		if (igGameValues < 0)
			return 1;
		switch (missStep)
		{
		// Only in game status 68 with no UI open: a tap on the task button corner at the
		// bottom-right requests step 2, which `setMissStep` turns into 3.
		case 1:
			if (igGameStatus == 68&&!igMainCanvas.gamePlaying.gameui.isGameUI()&&!igMainCanvas.gamePlaying.gamePopUp.isGameUI())
			{
				if (x > ICanvas.ScreenWidth - igMainCanvas.gamePlaying.renwu1.getWidth() && y > ICanvas.ScreenHeight - igMainCanvas.gamePlaying.renwu1.getHeight())
				{
					setMissStep(2);
				}
			}
			return 0;
		case 14:
			if (igMainCanvas.gamePlaying.Monster.size() > 0)
			{
				Member m = (Member) igMainCanvas.gamePlaying.Monster.elementAt(0);
				if (x + 15 > m.drawX && x - 15 < m.drawX && y - igMainCanvas.ViewMapY > m.drawY - 55 && y - igMainCanvas.ViewMapY < m.drawY)
					return 0;
			}
			return 0;
		// The hit area is the marker's own rectangle at the origin, matching where `igDisplays`
		// draws it for step 15.
		case 15:
			// 命中时进入下一步，否则继续按 16 处理
			if (!igMainCanvas.gamePlaying.gameui.isGameUI()&&!igMainCanvas.gamePlaying.gamePopUp.isGameUI()&&igMainCanvas.isCollide(x, y, 0, 0, xiaoguo[0].getWidth(), xiaoguo[0].getHeight()))
			{
				setMissStep(16);
				return 0;
			}
		// With menu 49 open, a tap on the `ui_Images[5]` button moves the skill tasks on: `tecID`
		// 11 to 1101 and 12 to 1201. Any other tap returns 1.
		case 16:
			if (igMainCanvas.gamePlaying.gameui.igGameMenu==49&&igMainCanvas.isCollide(x,y,
					m_b_X_0 + m_b_W_0 - igMainCanvas.gamePlaying.gameui.ui_Images[5].getWidth() - 8,
					m_b_Y_0 + 58 + igMainCanvas.gamePlaying.gameui.ui_Images[5].getHeight() * 1, igMainCanvas.gamePlaying.gameui.ui_Images[5].getWidth(),
					igMainCanvas.gamePlaying.gameui.ui_Images[5].getHeight()))
			{
				if(igMainCanvas.npcAssignment.tecID==11){
					setMissStep(1101);
					return 0;
				}else if(igMainCanvas.npcAssignment.tecID==12){
					
					setMissStep(1201);
					return 0;
				}
			}
			break;
			// With no UI open, a tap on `menuDown` moves each step to its top-menu step, for
			// example 50→151, 2201→12202, 1401→1402 and 1701→1702. Together with the companion
			// steps this forms chains such as 50 → 151 → 51 → 52 → 66 → 53 → 1.
			case 50:
			case 2201:
			case 2701:
			case 2901:
			case 59:
			case 54:
			case 1701:
			case 1401:
			case 2401:
			case 2501:
			case 2801:
				if(igMainCanvas.gamePlaying.gameui.isGameUI()||igMainCanvas.gamePlaying.gamePopUp.isGameUI())return 0;
				if(igMainCanvas.isCollide(x, y, 0, ScreenHeight-igMainCanvas.menuDown.getHeight(), igMainCanvas.menuDown.getWidth(), igMainCanvas.menuDown.getHeight()))
				{
					switch(missStep){
					case 1401:
						setMissStep(1402);
						break;
					case 1701:
						setMissStep(1702);
						break;
					case 59:
						setMissStep(160);
						break;
					case 50:
						setMissStep(151);
						break;
					case 54:
						setMissStep(155);
						break;
					case 2201:
						setMissStep(12202);
						break;
					case 2401:
						setMissStep(12402);
						break;
					case 2501:
						setMissStep(12502);
						break;
					case 2801:
						setMissStep(12802);
						break;
					case 2701:
						setMissStep(12702);
						break;
					case 2901:
						setMissStep(12902);
						break;
					}
					return 0;
				}
				return 0;
			
			case 51:
			case 55:
			case 60:
			case 2202:
			case 2402:
			case 2502:
			case 2702:
			case 2802:
				// A tap on the close button leaves the step unchanged and returns 1, because
				// `missStep` here is never 1.
				if(igMainCanvas.isCollide(x, y,( ScreenWidth - igMainCanvas.gamePlaying.gameui.ui_back.getWidth() >> 1)+igMainCanvas.gamePlaying.gameui.ui_back.getWidth()-50, ( ScreenHeight - igMainCanvas.gamePlaying.gameui.ui_back.getHeight() >> 1) + 4, close.getWidth(), close.getHeight()))
				{
					if(missStep!=1)
					break;
				}
				// A tap on the item drawn in `igDisplays` moves to the use-button step; the four
				// subtype bag steps all go to 52. `e_select_index` is set so the bag opens on that
				// item.
				if(igMainCanvas.isCollide(x, y, ix, iy, Width, Height)){
					switch(missStep){
					case 2802:
					case 2702:
					case 2502:
					case 2402:
					case 51:
						setMissStep(52);
						break;
					case 55:
						setMissStep(56);
						break;
					case 60:
						setMissStep(61);
						break;
					case 2202:
						setMissStep(2203);
						break;
					}
					igMainCanvas.gamePlaying.gameui.e_select_index = bagindex;
					return 1;
				}
				break;
			case 52:
			case 56:
			case 61:
				// The close button is handled as in the bag steps. A tap on the use button moves
				// on (52→66, 56→57, 61→62) and is then forwarded to `gameui.igPointerReleased`, so
				// the button also does its normal job.
				if(igMainCanvas.isCollide(x, y,( ScreenWidth - igMainCanvas.gamePlaying.gameui.ui_back.getWidth() >> 1)+igMainCanvas.gamePlaying.gameui.ui_back.getWidth()-50, ( ScreenHeight - igMainCanvas.gamePlaying.gameui.ui_back.getHeight() >> 1) + 4, close.getWidth(), close.getHeight()))
				{
					if(missStep!=1)
					break;
				}
				int _w = igMainCanvas.gamePlaying.gameui.ui_Images[4].getWidth() / 4;// w,h 图片的宽和高
				int _w_ = igMainCanvas.gamePlaying.gameui.ui_Images[2].getWidth();
				int _h_ = igMainCanvas.gamePlaying.gameui.ui_Images[2].getHeight();
				int ss = igMainCanvas.gamePlaying.gameui.ui_Images[4].getWidth() / _w;
				if(igMainCanvas.isCollide(x, y, m_b_X_0 + 17 + box_Clip_W, 
						m_b_Y_0 + 71 -(200 - box_Clip_H)/2, _w_, _h_))
				{
					switch(missStep){
					case 56:
						setMissStep(57);
						break;
					case 61:
						setMissStep(62);
						break;
					case 52:
						setMissStep(66);
						break;
					}
					igMainCanvas.gamePlaying.gameui.igPointerReleased(x, y);
					return 1;
				}
				break;
			case 53:
			case 58:
			case 63:
			case 1103:
			case 2206:
			case 1204:
				// A tap on the close button returns the guide to step 1, the task button.
				if(igMainCanvas.isCollide(x, y,( ScreenWidth - igMainCanvas.gamePlaying.gameui.ui_back.getWidth() >> 1)+igMainCanvas.gamePlaying.gameui.ui_back.getWidth()-50, ( ScreenHeight - igMainCanvas.gamePlaying.gameui.ui_back.getHeight() >> 1) + 4, close.getWidth(), close.getHeight()))
				{
					setMissStep(1);
					return 0;
				}
				break;
			case 66:
			case 1102:
			case 1203:
			case 62:
			case 57:
			case 2205:
				// Any tap moves these steps on. This lets the timed tips 1203 and 2205 be skipped
				// early, and the intermediate steps 66, 57, 62 and 1102 are passed with one tap.
				switch(missStep){
				case 66:
					setMissStep(53);
					break;
					
				case 57:
					setMissStep(60);
					break;
				case 62:
					setMissStep(63);
					break;
				case 1102:
					setMissStep(1201);
					break;
				case 1203:
					setMissStep(1204);
					break;
				case 2205:
					setMissStep(2206);
					break;
				}
				return 0;
			case 100:
				// A tap within 15 px horizontally of another on-screen element's `drawX`, and up
				// to 55 px above its feet (types 4, 16, 64, 100 and 102 excluded, 10 px screen
				// margins), stops the hero, makes that element the target and attacks. The step
				// itself is unchanged.
				for(int ni=0;ni<igMainCanvas.gamePlaying.all_Element.size();ni++){
					Member mb = igMainCanvas.gamePlaying.all_Element.elementAt(ni);
					if(mb.ogmUID!=igMainGame.ogMember.ogmUID&&mb.drawX>10&&mb.drawX<ScreenWidth-10
							&&mb.type!=16&&mb.type!=64&&mb.type!=102&&mb.type!=4&&mb.type!=100
							&&x+15>mb.drawX&&x-15<mb.drawX
							&&y-igMainCanvas.ViewMapY>mb.drawY-55&&y-igMainCanvas.ViewMapY<mb.drawY){
						igMainCanvas.gamePlaying.setMemberAction(igMainGame.ogMember, 0);
						igMainCanvas.gamePlaying.autoMove = false;
						igMainCanvas.gamePlaying.isLEFT = false;
						igMainCanvas.gamePlaying.isRIGHT = false;
						igMainCanvas.gamePlaying.isDOWN = false;
						igMainCanvas.gamePlaying.isUP = false;
						igMainCanvas.gamePlaying.mubiaoPlayer = mb;
						igMainCanvas.gamePlaying.Hero_KeyFire();
						break;
					}
				}
				break;
			case 101:
			case 105:
				return 0;
			case 102:
				if(getMissStep()!=102)
					setMissStep(102);
				return 0;
			case 103:
				if(getMissStep()!=103)
					setMissStep(103);
				return 0;
			case 104:
				if(getMissStep()!=104)
					setMissStep(104);
				return 0;
			case 151:
			case 155:
			case 160:
			case 12202:
			case 12402:
			case 12502:
			case 12702:
			case 12802:
				// A tap on the first `top_Menu` icon returns to the matching bag step (151→51,
				// 12202→2202, and so on). Taps anywhere else return 1.
				int t_w = igMainCanvas.gamePlaying.top_Menu.getWidth() / 15, t_h = igMainCanvas.gamePlaying.top_Menu.getHeight();
				if(igMainCanvas.isCollide(x, y, m_b_X_0 + (m_b_W_0 - igMainCanvas.gamePlaying.ui_maindown.getWidth()) / 2+igMainCanvas.gamePlaying.gamePopUp.down_menux + igMainCanvas.gamePlaying.gamePopUp.v_X
						, m_b_Y_0 + (igMainCanvas.gamePlaying.ui_maindown.getHeight() - igMainCanvas.gamePlaying.top_Menu.getHeight()) / 2, t_w, t_h)){
					switch(missStep){
					case 151:
						setMissStep(51);
						break;
					case 155:
						setMissStep(55);
						break;
					case 160:
						setMissStep(60);
						break;
					case 12202:
						setMissStep(2202);
						break;
					case 12402:
						setMissStep(2402);
						break;
					case 12502:
						setMissStep(2502);
						break;
					case 12702:
						setMissStep(2702);
						break;
					case 12802:
						setMissStep(2802);
						break;
					}
					return 0;
				}
				return 1;
			case 13:
				// A tap on the close button picks the next step from the task's `tecID`. Nothing
				// happens when `MissLiLian` is empty. `tecID` 23 needs `mapType` other than -1,
				// and any `tecID` without its own branch falls back to 14 (point at a monster).
				if(igMainCanvas.isCollide(x, y,( ScreenWidth - igMainCanvas.gamePlaying.gameui.ui_back.getWidth() >> 1)+igMainCanvas.gamePlaying.gameui.ui_back.getWidth()-50, ( ScreenHeight - igMainCanvas.gamePlaying.gameui.ui_back.getHeight() >> 1) + 4, close.getWidth(), close.getHeight()))
				{
					
					if (igMainCanvas.MissLiLian.size() <= 0)
						return 0;
					if(igMainCanvas.npcAssignment.tecID==7){
						setMissStep(59);
					}else if(igMainCanvas.npcAssignment.tecID==6){
						setMissStep(54);
					}else if(igMainCanvas.npcAssignment.tecID==3){
						setMissStep(50 );
					}else if(igMainCanvas.npcAssignment.tecID==11||
							igMainCanvas.npcAssignment.tecID==12){
						setMissStep(15);
					}else if(igMainCanvas.npcAssignment.tecID==14){
						setMissStep(1401);
					}else if(igMainCanvas.npcAssignment.tecID==17){
						setMissStep(1701);
					}else if(igMainCanvas.npcAssignment.tecID==9){//信息填写
						setMissStep(9);
					}else if(igMainCanvas.npcAssignment.tecID==22){
						setMissStep(2201);
					}else if(igMainCanvas.npcAssignment.tecID==23&&igMainGame.mapType!=-1){
						setMissStep(2301);
					}else if(igMainCanvas.npcAssignment.tecID==24){
						setMissStep(2401);
					}else if(igMainCanvas.npcAssignment.tecID==25){
						setMissStep(2501);
					}else if(igMainCanvas.npcAssignment.tecID==27){
						setMissStep(2701);
					}else if(igMainCanvas.npcAssignment.tecID==28){
						setMissStep(2801);
					}else if(igMainCanvas.npcAssignment.tecID==29){
						setMissStep(2901);
					}else{
						setMissStep(14);
					}
					return 0;
				}
				else
				{	return 1;
				}
			// Bounds are strict on all sides, so a tap exactly on the row edge does not count.
			case 12:
				int frame_h = igMainCanvas.gamePlaying.gameui.frame_unselect.getHeight(), frame_w = igMainCanvas.gamePlaying.gameui.frame_unselect.getWidth();
				if (x > igMainCanvas.ac.clip_X && x < igMainCanvas.ac.clip_X + frame_w)
				{
					if (y > igMainCanvas.ac.clip_Y && y < igMainCanvas.ac.clip_Y + frame_h)
					{
						setMissStep(13);
						return 0;
					}
				}
				break;
			// Same first-row test as step 12, but it first ends the guide when the task has
			// `tecID` below 1.
			case 2:
				if (igMainCanvas.npcAssignment != null && igMainCanvas.npcAssignment.tecID < 1){
					setMissStep(-1); // 无任务
					return 1;
				}
				frame_h = igMainCanvas.gamePlaying.gameui.frame_unselect.getHeight();
				frame_w = igMainCanvas.gamePlaying.gameui.frame_unselect.getWidth();
				if (x > igMainCanvas.ac.clip_X && x < igMainCanvas.ac.clip_X + frame_w)
				{
					if (y > igMainCanvas.ac.clip_Y && y < igMainCanvas.ac.clip_Y + frame_h)
					{
						setMissStep(3);
						return 0;
				}
				}
				break;
			case 3:
				if (igMainCanvas.isCollide(x, y, ( ScreenWidth - igMainCanvas.gamePlaying.gameui.ui_back.getWidth() >> 1) + 7 + igMainCanvas.gamePlaying.gameui.rw_choice[0].getWidth()*3 +igMainCanvas.gamePlaying.gameui.rw_ms.getWidth() - igMainCanvas.gamePlaying.gameui.rw_wc.getWidth(), ( ScreenHeight - igMainCanvas.gamePlaying.gameui.ui_back.getHeight() >> 1)
						+ 32+igMainCanvas.gamePlaying.gameui.rw_ms.getHeight() + 10, igMainCanvas.gamePlaying.gameui.rw_wc.getWidth(), igMainCanvas.gamePlaying.gameui.rw_wc.getHeight()))
				{
					// For `tecID` 4, 5, 8, 10, 13 or 19 with `Misstype` not 0, completing goes to
					// the popup overlay 9999; every other task shows the step 4 tip.
					if (igMainCanvas.npcAssignment!=null&&igMainCanvas.npcAssignment.Misstype!=0&&(igMainCanvas.npcAssignment.tecID==4||igMainCanvas.npcAssignment.tecID==5||igMainCanvas.npcAssignment.tecID==8||igMainCanvas.npcAssignment.tecID==10||igMainCanvas.npcAssignment.tecID==19||igMainCanvas.npcAssignment.tecID==13))
						setMissStep(9999);
					else
						setMissStep(4);
					return 0;
				}
				else
				{
					return 1;
				}
			case 9999://弹窗
				// With popup 1043 open, only a tap on the 64×33 button at `t_p_L_X`, `t_p_L_Y`
				// returns 0; other taps return 1. With any other popup, the tap returns 0.
				if(igMainCanvas.gamePlaying.gamePopUp.igGameMenu==1043){
					if(igMainCanvas.isCollide(x, y, igMainCanvas.gamePlaying.gamePopUp.t_p_L_X,igMainCanvas.gamePlaying.gamePopUp.t_p_L_Y, 64, 33))
						return 0;
					return 1;
				}
				return 0;
			// A tap skips the timed tip at once and takes the same route as the timeout in
			// `igDisplays`.
			case 4: // 点击静态提示
				if(missNext!=missStep){
					setMissStep(missNext);
					return 1;
				}
				setMissStep(-1);
				return 0;
			case 1406:
				break;
			// A tap on `roubo` moves to the matching watch step: 1709 for `tecID` 17, otherwise
			// 1406.
			case 1405:
				if(igMainCanvas.isCollide(x, y, (ScreenWidth - igMainCanvas.gamePlaying.gameui.k_roubo.getWidth() >> 1) + 20, 
						(ScreenHeight - igMainCanvas.gamePlaying.gameui.roubo.getHeight() >> 1) + 5,igMainCanvas.gamePlaying.gameui.roubo.getWidth(),igMainCanvas.gamePlaying.gameui.roubo.getHeight())){
					if(igMainCanvas.npcAssignment.tecID==17){
						setMissStep(1709);
					}else{
						setMissStep(1406);
					}
				}else{
					break;
				}
				return 0;
			case 1402:
			case 1702:
				// A tap on the fourth `top_Menu` icon: 1702 goes to 1704 and 1402 to 1404.
				t_w = igMainCanvas.gamePlaying.top_Menu.getWidth() / 15;
				t_h = igMainCanvas.gamePlaying.top_Menu.getHeight();
				if(igMainCanvas.isCollide(x, y, m_b_X_0 + (m_b_W_0 - igMainCanvas.gamePlaying.ui_maindown.getWidth()) / 2+igMainCanvas.gamePlaying.gamePopUp.down_menux + igMainCanvas.gamePlaying.gamePopUp.v_X+t_w*3
						, m_b_Y_0 + (igMainCanvas.gamePlaying.ui_maindown.getHeight() - igMainCanvas.gamePlaying.top_Menu.getHeight()) / 2, t_w, t_h)){
					if(missStep==1702){
						setMissStep(1704);
					}else if(missStep==1402){
						setMissStep(1404);
					}
					return 0;
				}
				break;
			case 1403:
			case 1703:
				// A tap on the second icon of the bottom strip goes to 1704 for `tecID` 17,
				// otherwise to 1404.
				t_w = igMainCanvas.gamePlaying.top_Menu.getWidth() / 15;
				t_h = igMainCanvas.gamePlaying.top_Menu.getHeight();
				if(igMainCanvas.isCollide(x, y, m_b_X_0 + (m_b_W_0 - igMainCanvas.gamePlaying.ui_maindown.getWidth()) / 2+50+t_w*1, m_b_Y_0 + 5+shiftDown, t_w, t_h)){
					if(igMainCanvas.npcAssignment.tecID==17){
						setMissStep(1704);
					}else	
						setMissStep(1404);
					return 0;
				}
				break;
			case 1707:
				// The guide ends when there are no entries to point at; otherwise a tap on the
				// first row of `ac1` moves to 1708.
				if(igMainCanvas.cmdDatas.size()==0){
					setMissStep(-1);
					return 1;
				}
				frame_h = igMainCanvas.gamePlaying.gameui.frame_unselect.getHeight();
				frame_w = igMainCanvas.gamePlaying.gameui.frame_unselect.getWidth();
				if (x > igMainCanvas.ac1.clip_X && x < igMainCanvas.ac1.clip_X + frame_w)
				{
					if (y > igMainCanvas.ac1.clip_Y && y < igMainCanvas.ac1.clip_Y + frame_h)
					{
						setMissStep(1708);
						return 0;
					}
				}
				break;
			case 1404:
				// The guide ends when the PK list is empty; otherwise a tap on its first row moves
				// to 1405.
				if(igMainGame.pkGuy.size()<=0)
				{
					setMissStep(-1);
					return 1;
				}
				frame_h = igMainCanvas.gamePlaying.gameui.frame_unselect.getHeight();
				frame_w = igMainCanvas.gamePlaying.gameui.frame_unselect.getWidth();
				if (x > igMainCanvas.ac.clip_X && x < igMainCanvas.ac.clip_X + frame_w)
				{
					if (y > igMainCanvas.ac.clip_Y && y < igMainCanvas.ac.clip_Y + frame_h)
					{
						setMissStep(1405);
						return 0;
					}
				}
				break;
			case 1101:
				// Moves on only while menu 78 is open and the tap is inside the `images_layout[4]`
				// rectangle.
				if(igMainCanvas.gamePlaying.gameui.igGameMenu==78&&igMainCanvas.isCollide(x, y,igMainCanvas.gamePlaying.gameui.images_layout[4][0], igMainCanvas.gamePlaying.gameui.images_layout[4][1], igMainCanvas.gamePlaying.gameui.images_layout[4][2], igMainCanvas.gamePlaying.gameui.images_layout[4][3])){
					setMissStep(1102);return 0;
				}
				break;
			case 1201:
				if(igMainCanvas.isCollide(x, y, igMainCanvas.gamePlaying.gameui.images_layout[5][0], igMainCanvas.gamePlaying.gameui.images_layout[5][1], igMainCanvas.gamePlaying.gameui.images_layout[5][2], igMainCanvas.gamePlaying.gameui.images_layout[5][3])){
					setMissStep(1202);return 0;
				}
				break;
			case 1202:
				MyBottom my_A=igMainCanvas.gamePlaying.gamePopUp.m_MyBotton[0];
				MyBottom my_B=igMainCanvas.gamePlaying.gamePopUp.m_MyBotton[1];
				// Tests the second quick-bar slot, vertically centred on the row of
				// `m_MyBotton[0]`, matching the marker in `igDisplays`.
				if(igMainCanvas.isCollide(x, y, my_B.imgX+my_B.img.getWidth()*1, 
						my_A.imgY +( my_A.img.getHeight() - my_B.img.getHeight()) / 2,my_B.img.getWidth(), my_B.img.getHeight())){
					setMissStep(1203);return 0;
				}
				break;
				case 1704:
					int subx = (ScreenWidth - igMainCanvas.gamePlaying.gameui.ui_back.getWidth() >> 1)+30;
					int suby=(ScreenHeight - igMainCanvas.gamePlaying.gameui.ui_back.getHeight() >> 1)+15;
					if(igMainCanvas.isCollide(x, y, subx,
							igMainCanvas.gamePlaying.gameui.string_biwu.getHeight()+suby+igMainCanvas.gamePlaying.gameui.icon_biwu.getHeight()+10+igMainCanvas.gamePlaying.gameui.string_duobao.getHeight(),
							igMainCanvas.gamePlaying.gameui.icon_duobao.getWidth(),igMainCanvas.gamePlaying.gameui.icon_duobao.getHeight()+igMainCanvas.gamePlaying.gameui.string_duobao.getHeight())){
						setMissStep(1705);return 0;
					}
					break;
				case 1705:
					if(igMainCanvas.isCollide(x, y,igMainCanvas.ac1.clip_X, 
							igMainCanvas.ac1.clip_Y,igMainCanvas.ac1.cell_W,
							igMainCanvas.ac1.cell_H)){
						setMissStep(1706);return 0;
					}
					break;
				case 1706:
					// The row top uses a fixed 13 px offset, and the bounds include their edges.
					int sy_start = igMainCanvas.ac.clip_Y + 13;
					int bx = igMainCanvas.ac.clip_X+igMainCanvas.ac.clip_W-igMainCanvas.gamePlaying.gameui.duobaoduobao.getWidth()-20,by=sy_start-3,
							bw=igMainCanvas.gamePlaying.gameui.duobaoduobao.getWidth(),bh=igMainCanvas.gamePlaying.gameui.duobaoduobao.getHeight();
					if (x >= bx && x <= bx+bw && y >= by && y <= by+bh){
						setMissStep(1707);
						return 0;
					}
					break;
				case 2203:
					_w = igMainCanvas.gamePlaying.gameui.ui_Images[4].getWidth() / 4;// w,h 图片的宽和高
					_w_ = igMainCanvas.gamePlaying.gameui.ui_Images[2].getWidth();
					_h_ = igMainCanvas.gamePlaying.gameui.ui_Images[2].getHeight();
					ss = igMainCanvas.gamePlaying.gameui.ui_Images[4].getWidth() / _w;
					// Tests the lower button drawn for step 2203, two rows below the step 52
					// button.
					if(igMainCanvas.isCollide(x, y, 
							m_b_X_0 + 17 + box_Clip_W, 
							m_b_Y_0 + 71 -(200 - box_Clip_H)/2+(_h_ -8)*2, _w_, _h_))
					{
						setMissStep(2204);return 0;
					
					}
					break;
				case 2204:
					my_A=igMainCanvas.gamePlaying.gamePopUp.m_MyBotton[0];
					my_B=igMainCanvas.gamePlaying.gamePopUp.m_MyBotton[1];
					if(igMainCanvas.isCollide(x, y, 
							my_B.imgX+my_B.img.getWidth()*2,
							my_A.imgY +( my_A.img.getHeight() - my_B.img.getHeight()) / 2, my_B.img.getWidth(), my_B.img.getHeight()))
					{
						setMissStep(2205);return 0;
					}
					break;
				// A tap on the fixed quick-bar slot ends the guide and then hands the tap to
				// `pointIcon`, so the slot still acts.
				case 2301:
					int _bWidth=igMainCanvas.gamePlaying.kuaijie[0].img.getWidth();
					int clipX=_bWidth*0+137;
					int clipY=ICanvas.ScreenHeight-_bWidth;
					drawXaioGuo(clipX- (xiaoguo[0].getWidth()-_bWidth) / 2, 
									clipY-(xiaoguo[0].getHeight()-_bWidth) / 2);
					if(igMainCanvas.isCollide(x, y, clipX, 
							clipY,_bWidth, _bWidth))
					{
						setMissStep(-1);
						
						igMainCanvas.gamePlaying.pointIcon(x, y);return 0;
					}
					break;
				case 2902:
					
					// Tests the first of the five `ui_Images[8]` buttons, using the same gap
					// formula as `igDisplays`.
					int interval=(m_b_W_0-igMainCanvas.gamePlaying.gameui.ui_Images[8].getWidth()*5)/6;
					if(igMainCanvas.isCollide(x, y, m_b_X_0+interval*1,
							m_b_Y_0+m_b_H_0-10-igMainCanvas.gamePlaying.gameui.ui_Images[8].getHeight()
							, igMainCanvas.gamePlaying.gameui.ui_Images[8].getWidth(), igMainCanvas.gamePlaying.gameui.ui_Images[8].getHeight()))
					{
						setMissStep(2903);return 0;
					}
					break;
				// Forces `v_X` on narrow screens, as in `igDisplays`, so the tested ninth icon is
				// where it was drawn.
				case 12902:
					if(igMainCanvas.gamePlaying.gamePopUp.igGameMenu==1039)
					{
						t_w = igMainCanvas.gamePlaying.top_Menu.getWidth() / 15;
						t_h = igMainCanvas.gamePlaying.top_Menu.getHeight();
						if(ICanvas.ScreenWidth<=480)
							igMainCanvas.gamePlaying.gamePopUp.v_X=-(t_w*8);
						if(igMainCanvas.isCollide(x, y, m_b_X_0 + (m_b_W_0 - igMainCanvas.gamePlaying.ui_maindown.getWidth()) / 2+igMainCanvas.gamePlaying.gamePopUp.down_menux + igMainCanvas.gamePlaying.gamePopUp.v_X+t_w*8
								, m_b_Y_0 + (igMainCanvas.gamePlaying.ui_maindown.getHeight() - igMainCanvas.gamePlaying.top_Menu.getHeight()) / 2, t_w, t_h)){
							if(missStep==12902)
								setMissStep(2902);
							return 0;
						}
					}
					break;
				case 999:
					inputInfo();
					setMissStep(-1);
					return 1;
				// Dialog buttons: confirm goes to the popup overlay 9999, back returns to 1001,
				// and any other tap returns 1.
				case 1002:
					int secImageX=(ICanvas.ScreenWidth-igMainCanvas.gamePlaying.gameui.sec_bg.getWidth())>>1;
					int secImageY=(ICanvas.ScreenHeight-igMainCanvas.gamePlaying.gameui.sec_bg.getHeight())>>1;
					int exit_downY=igMainCanvas.gamePlaying.gameui.sec_bg.getHeight()+secImageY-igMainCanvas.gamePlaying.gameui.sec_qd.getHeight()-10;
					if(igMainCanvas.gamePlaying.gameui.checkRangs(x, y,secImageX+10,exit_downY
							,igMainCanvas.gamePlaying.gameui.sec_qd.getWidth(),
									igMainCanvas.gamePlaying.gameui.sec_qd.getHeight())){
						setMissStep(9999);return 0;
					}else if(igMainCanvas.gamePlaying.gameui.checkRangs(x, y,
							igMainCanvas.gamePlaying.gameui.sec_bg.getWidth()+secImageX
							-igMainCanvas.gamePlaying.gameui.sec_fh.getWidth()-10, 
							exit_downY,
							igMainCanvas.gamePlaying.gameui.sec_fh.getWidth(),
							igMainCanvas.gamePlaying.gameui.sec_fh.getHeight())){
						setMissStep(1001);return 0;
					}else{
						return 1;
					}
				// A tap on the 50×50 close corner returns 1; a tap on the `jr_jr` join button
				// moves to 1002.
				case 1001:
					if(igMainCanvas.isCollide(x, y,( ScreenWidth - igMainCanvas.gamePlaying.gameui.ui_back.getWidth() >> 1)+igMainCanvas.gamePlaying.gameui.ui_back.getWidth()-50,
							( ScreenHeight - igMainCanvas.gamePlaying.gameui.ui_back.getHeight() >> 1)+4, 50, 50)){
						return 1;
					}else if(igMainCanvas.isCollide(x, y,( ScreenWidth - igMainCanvas.gamePlaying.gameui.ui_back.getWidth() >> 1) + 7 + igMainCanvas.gamePlaying.gameui.jr_yn[1].getWidth() +20+igMainCanvas.gamePlaying.gameui.jr_ms.getWidth() - igMainCanvas.gamePlaying.gameui.jr_jr.getWidth(), ( ScreenHeight - igMainCanvas.gamePlaying.gameui.ui_back.getHeight() >> 1) + igMainCanvas.gamePlaying.gameui.ui_back.getHeight()-igMainCanvas.gamePlaying.gameui.jr_jr.getHeight()-10,
							igMainCanvas.gamePlaying.gameui.jr_jr.getWidth(), igMainCanvas.gamePlaying.gameui.jr_jr.getHeight())){
						setMissStep(1002);return 0;
				}else{
					return 0;
				}
				// Confirm closes the game UI and popups, leaves play and switches the canvas to
				// `gameMenu`. Back restores the parked step through -888 and then frees the dialog
				// images, which `igInit` recreates at the next active step change.
				case 888://退出
					if(exit_bg==null||exit_fh==null||exit_qd==null)return 1;
					int exit_bgX=(ICanvas.ScreenWidth-exit_bg.getWidth())>>1;
					int exit_bgY=(ICanvas.ScreenHeight-exit_bg.getHeight())>>1;
					exit_downY=exit_bg.getHeight()+exit_bgY-exit_qd.getHeight()-10;
					if(igMainCanvas.gamePlaying.gameui.checkRangs(x, y,exit_bgX+10,exit_downY
							,exit_qd.getWidth(),
							exit_qd.getHeight())){
						igMainCanvas.gamePlaying.gameui.backGameUI();
						igMainCanvas.gamePlaying.gamePopUp.backGameUI();
						igMainCanvas.gamePlaying.backMenu();
						igMainCanvas.gameMenu.init();
						igMainCanvas.gameMenu.igInit();
						igMainCanvas.iCanvas = igMainCanvas.gameMenu;
					}
					if(igMainCanvas.gamePlaying.gameui.checkRangs(x, y,exit_bg.getWidth()+exit_bgX-exit_fh.getWidth()-10, 
							exit_downY
							,exit_fh.getWidth(),
							exit_fh.getHeight())){
						setMissStep(-888);
						if(exit_bg!=null){
							exit_bg.clear();
							exit_bg=null;}
						if(exit_qd!=null){
							exit_qd.clear();
							exit_qd=null;}
						if(exit_fh!=null){
							exit_fh.clear();
							exit_fh=null;}
					}
					return 1;
				// A step with no tap handling ends the guide.
				default:
					setMissStep(-1);
					return 0;
			}
			return 1;
	}

	/**
	 * Each call moves to the next of the six frames: for example, `nXiaoguo` 7 becomes 8, giving
	 * frame 8 % 6 = 2 and a hand offset of 8 % 4 = 0 px. The hand starts at the ring's centre and
	 * bobs 0–3 px. The clip is left narrowed, so callers reset it before drawing elsewhere.
	 */
	public void drawXaioGuo(int x, int y)
	{
		int index = ++nXiaoguo % xiaoguo.length;
		graphics.setClip(x, y, xiaoguo[index ].getWidth()+hand.getWidth(), xiaoguo[index ].getHeight()+hand.getHeight());
		graphics.drawImage(xiaoguo[index ], x, y, 0);
		graphics.drawImage(hand, xiaoguo[0].getWidth() / 2 + x, xiaoguo[0].getHeight() / 2 + y+ nXiaoguo% 4, 0);
		if (nXiaoguo > 500)
			nXiaoguo = 0;
	}
	/**
	 * Dims the whole screen, darkens a bottom band as tall as `dikuang` with a translucent black
	 * fill, and draws `dikuang` at the right end of the band. The text wraps in the space to its
	 * left, 30 px from each side.
	 */
	private void drawYinDao(){
		drawDankBk();
		int W=ScreenWidth-dikuang.getWidth();
		int H=dikuang.getHeight();
		graphics.setClip(0, ScreenHeight-H, ScreenWidth, H);
		igMainCanvas.drawAlpImage(graphics, 0, ScreenHeight-H, ScreenWidth, H,0xa1000000);
		graphics.drawImage(dikuang, W, ScreenHeight -H, 0);
		graphics.setColor(0x00ffffff);
		//点击屏幕继续
		igMainCanvas.cutString.drawRowText(graphics, YinDaoString[index]+(b_index>8?" 【点击屏幕继续】":""), null,
				30, ScreenHeight - dikuang.getHeight()+10, W-60, H-20, false, false, 0, 0);
	}
	/**
	 * 设置引导
	 */
	private void setYinDao(){
		//第一次登陆，进入游戏时设置引导
		if(igMainCanvas.npcAssignment==null&&igMainGame.ogMember.ogmLevel == 1&&missStep==1){
			// First login: a level 1 hero at step 1 with no task gets card 0.
			index = 0;
			ifYinDao = true;
		}
		// No card without a task. A task with `tecID` other than 1 that reaches step 3 with
		// `Misstype` 0 also gets none. Cards then fire at step 13 (list closed) or step 3
		// (description shown), depending on `tecID`. `tecID` 3 picks card 14 above level 10 and
		// card 2 otherwise.
		if(igMainCanvas.npcAssignment==null||(igMainCanvas.npcAssignment.tecID!=1
				&&missStep==3&&igMainCanvas.npcAssignment.Misstype==0))return;
		switch(igMainCanvas.npcAssignment.tecID)
		{
			case 2:
				if(missStep==13){
					index = 1;
					ifYinDao = true;
				}
				break;
			case 12:
				if(missStep==13){
					index = 13;
					ifYinDao = true;
				}
				break;
			case 11:
				if(missStep==13){
					index = 12;
					ifYinDao = true;
				}
				break;
			case 4:
				if(missStep==3){
					index = 4;
					ifYinDao = true;
				}
				break;
			case 5:
				if(missStep==3){
					index = 5;
					ifYinDao = true;
				}
				break;
			case 3:
				if(missStep==13){
					if(igMainGame.ogMember.ogmLevel>10)
						index = 14;
					else
						index = 2;
					ifYinDao = true;
				}
				break;
			case 6:
				if(missStep==13){
					index = 6;
					ifYinDao = true;
				}
				break;
			case 7:
				if(missStep==13){
					index = 7;
					ifYinDao = true;
				}
				break;
			case 8:
				if(missStep==3){
					index = 9;
					ifYinDao = true;
				}
				break;
			case 9:
				if(missStep==13){
					index = 10;
					ifYinDao = true;
				}
				break;
			case 10:
				if(missStep==3){
					index = 11;
					ifYinDao = true;
				}
				break;
			case 19:
				if(missStep==3){
					index = 8;
					ifYinDao = true;
				}
				break;
			case 13:
				if(missStep==3){
					index = 19;
					ifYinDao = true;
				}
				break;
			case 14:
				if(missStep==13){
					index = 22;
					ifYinDao = true;
				}
				break;
			case 20:
				if(missStep==13){
					index = 3;
					ifYinDao = true;
				}
				break;
			
		}
		// Restarts the frame count, so a newly shown card again needs 9 frames before it can be
		// closed.
		b_index=0;
	}
	/**
	 * Clears any pending profile send and starts `UIActivity` with `status` 2. The two
	 * `getMidlet()` calls discard their result.
	 */
	public void inputInfo()
	{
		registerStatus = false;
		UIActivity.status = 2;
		Intent i = new Intent();
		graphics.getMidlet();
		i.setClass(XiYou.activity, UIActivity.class);
		graphics.getMidlet();
		XiYou.activity.startActivity(i);
	}
	/**
	 * Key and pointer callbacks are empty; the guide's tap handling is in `missPointer`.
	 */
	@Override
	public void igKeyPress(int key)
	{
	}

	@Override
	public void igKeyReleased(int key)
	{
	}

	@Override
	public void igPointerDragged(int x, int y)
	{
	}

	@Override
	public void igPointerPressed(int x, int y)
	{
	}

	@Override
	public void igPointerReleased(int x, int y)
	{
	}

	
}
