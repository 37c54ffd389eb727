package com.alratia.xiyou;

import com.alratia.android.util.lcdui.Image;

public class GamePlaying extends ICanvas
{   
	public Image drank_magic_off;
	public Image touBj = null;
	
	public byte magicType = 0;
	public int magicAddDamage = 0;
	public int magicTime = 0;
	public int magicRange = 0;
	public int magicID = -1;//法术编号
	public int magicLevel = -1;//法术等级
	
	public Member	mubiaoPlayer = null;
	
	public GamePopUpMenu gamePopUp;
	public int dujieMap;//渡劫地图
	
	//喝药、法术
	public Member drankPlayer;
	public Member drankMagic;
	boolean ifzuduiJT;//组队箭头
	//判断是否点击喝药动画
	public boolean isPointDrank(int x, int y)
	{
		boolean ispointdrank = false;
		if(igMainGame.Drank != null && igMainGame.Drank.size() > 0)
		{
		
		int y2 = 0;
		int w = 0;
		int h = 0;
		// The arrow's top edge sits 10 px above the bottom of touBj.
		y2 = touBj.getHeight() - 10;

		if(igMainCanvas.isCollide(x, y, 0, y2,igMainCanvas.zuduiJT.getWidth(), igMainCanvas.zuduiJT.getHeight()))
		{
			ispointdrank = true;
			// A tap on the arrow only expands or collapses the list. While collapsed, no other tap
			// here counts.
			this.ifzuduiJT = !this.ifzuduiJT;
			return ispointdrank;
		}
		else if (!this.ifzuduiJT) {
			return ispointdrank;
		}
		// Rows are stacked under the arrow, each as tall as zuduiBg. For example, touBj height 60,
		// arrow 20 and row 30 put row i at y = 70 + 30*i.
		y2 = touBj.getHeight() - 10 + igMainCanvas.zuduiJT.getHeight();
		w = igMainCanvas.zuduiBg.getWidth();
		h = igMainGame.Drank.size() * igMainCanvas.zuduiBg.getHeight();
		// The toggle column starts 20 px inside the row's right edge. Where the two overlap, the
		// row test runs first and wins.
		int x2 = -20;
		
		
		if(igMainCanvas.isCollide(x, y, 0, y2,w+this.drank_magic_off.getWidth(), h))
		{
			ispointdrank = true;
			for (int i = 0; i < igMainGame.Drank.size(); i++) {
			if(igMainCanvas.isCollide(x, y,0, y2+igMainCanvas.zuduiBg.getHeight()*i, w, 
					igMainCanvas.zuduiBg.getHeight())) {
				drankPlayer = (Member)igMainGame.Drank.elementAt(i);
				//菜单
					gamePopUp.toGameUI(51, -1);
				return ispointdrank;
			}
			else if(igMainCanvas.isCollide(x, y,w+x2, y2+igMainCanvas.zuduiBg.getHeight()*i, this.drank_magic_off.getWidth()+20, 
					igMainCanvas.zuduiBg.getHeight())) {
				// Any toggle tap clears a current selection, whichever row it is on. A second tap
				// is needed to pick a new member.
				if(drankMagic == null) {
				drankMagic = (Member)igMainGame.Drank.elementAt(i);
				}else {
					drankMagic = null;
				}
				return ispointdrank;
			}
			}
		}
		}
		return ispointdrank;
	}
	
	/*自动点击攻击*/	public boolean autoAttack()//自动攻击
	{
		boolean isJiNeng = false;
		if(judgeDujie(igMainGame.copyType)
				&& igMainGame.toMap==dujieMap){//如果在渡劫状态当中
			SysMsg sysMsg = new SysMsg();
			sysMsg.goodsNameColor = 0x00ff00;
			sysMsg.body = "对不起，处于渡劫山，无法使用技能！";
			igMainCanvas.setMsg(sysMsg);
		}
		else if(igMainGame.ogMember.playerState[2])
		{
			SysMsg sysMsg = new SysMsg();
			sysMsg.goodsNameColor = 0x00ff00;
			sysMsg.fontColor = 0xff41e6;
			sysMsg.body = "对不起，处于眩晕状态，无法使用技能！";
			igMainCanvas.setMsg(sysMsg);
		}
		else if(igMainGame.ogMember.playerState[5])
		{
			SysMsg sysMsg = new SysMsg();
			sysMsg.goodsNameColor = 0x00ff00;
			sysMsg.fontColor = 0xff41e6;
			sysMsg.body = "对不起，处于混乱状态，无法使用技能！";
			igMainCanvas.setMsg(sysMsg);
		}
		else if(igMainGame.ogMember.playerState[12])
		{
			SysMsg sysMsg = new SysMsg();
			sysMsg.goodsNameColor = 0x00ff00;
			sysMsg.fontColor = 0xff41e6;
			sysMsg.body = "对不起，处于冰冻状态，无法使用技能！";
			igMainCanvas.setMsg(sysMsg);
		}
		else if(igMainGame.ogMember.playerState[10])
		{
			SysMsg sysMsg = new SysMsg();
			sysMsg.goodsNameColor = 0x00ff00;
			sysMsg.fontColor = 0xff41e6;
			sysMsg.body = "对不起，处于变形状态，无法使用技能！";
			igMainCanvas.setMsg(sysMsg);
		}
		else
		{
			if(igMainGame.ogMember.meHP > 0){
				boolean isUseKuaiJie = false;
				if(igMainCanvas.skillStorage  == null || igMainCanvas.skillStorage.size() <= 0)
				{
					isUseKuaiJie = true;
				}
				else
				{
					for (int i = 0; igMainCanvas.skillStorage != null && i < igMainCanvas.skillStorage.size(); i++) {
						if(igMainCanvas.skillStorage.elementAt(i) != null 
								&& ((Magic)igMainCanvas.skillStorage.elementAt(i)).magic_isExist){
							isUseKuaiJie = false;
							break;
						}
					}
				}
				// With no usable stored skills, hotkey slots are used instead. Only slots whose
				// magicType is 2 count there, and only injury types 0..6, 31 and 44.
				if (isUseKuaiJie) {
					igMainCanvas.skillSelect = igMainCanvas.magicVectors;
				} else {
					igMainCanvas.skillSelect = igMainCanvas.skillStorage;
				} 
				// The first skill with enough MP and a finished cooldown is the one tried. Every
				// path after that ends the loop.
				for (int i = 0; igMainCanvas.skillSelect != null && i < igMainCanvas.skillSelect.size(); i++) {
					if(isUseKuaiJie?(igMainCanvas.skillSelect.elementAt(i)!= null 
							&& igMainCanvas.magicType[i] == 2):(igMainCanvas.skillSelect.elementAt(i)!= null 
							&& ((Magic)igMainCanvas.skillSelect.elementAt(i)).magic_isExist)){
							Magic magic = (Magic) igMainCanvas.skillSelect.elementAt(i);
							if((isUseKuaiJie?((magic.magicInjury >=0 && magic.magicInjury <= 6)
									|| magic.magicInjury == 31 || magic.magicInjury == 44):true) //属性类技能热键无效
									&& igMainGame.ogMember.meMP >= magic.magicMP 
									&& magic.freetimeCD <= 0)
							{
							magicID = magic.EquipUID;
							magicType = magic.magicInjury;
							magicLevel = magic.level;
							// Type 15 is cast before any target or map checks.
							if(magic.magicInjury == 15)
							{

								if(isFight(igMainGame.ogMember, magicType, magicTime, magicAddDamage, magicRange))
								{
									igMainCanvas.skillUse.addElement(magic);
									isJiNeng = true;
								}


								if(isJiNeng){
									// A successful cast sets a 30000 cooldown. Hotkey slots
									// holding the same EquipUID get the same cooldown so both
									// lists agree. The loop reads 8 slots, so magicType and
									// magicVectors need at least 8 entries.
									magic.freetimeCD = (30000);
									magic.h_time = 1;
									magic.h = magic.h_time;

									for (int k = 0; k < 8; k++) {
										if(igMainCanvas.magicType[k] == 2){
											if((Magic)igMainCanvas.magicVectors.elementAt(k) != null){
												Magic magicSelect = (Magic)igMainCanvas.magicVectors.elementAt(k);
												if(magicSelect.EquipUID == magic.EquipUID){
													magicSelect.freetimeCD = (30000);
													magicSelect.h_time = 1;
													magicSelect.h = magic.h_time;
												}
											}
										}
									}

									SysMsg sysMsg = new SysMsg();
									sysMsg.goodsNameColor = 0x00ff00;
									sysMsg.fontColor = 0xff41e6;
									sysMsg.body = "您使用了：" + magic.EquipName;
									igMainCanvas.setMsg(sysMsg);

									// MP is clamped at 0 rather than going negative.
									igMainGame.ogMember.meMP -= magic.magicMP;
									if(igMainGame.ogMember.meMP < 0)
										igMainGame.ogMember.meMP = 0;
								}
								break;
							}
							
							if(igMainGame.mapType == 1
									&& mubiaoPlayer != null && mubiaoPlayer.type == 0
									&& (mubiaoPlayer.worldID == 0
											|| igMainGame.ogMember.workID == 0
											|| mubiaoPlayer.worldID == igMainGame.ogMember.worldID)
									&& !zhudong(magic.magicInjury))
							{

								if(mubiaoPlayer.worldID == 0)
								{
									SysMsg sysMsg = new SysMsg();
									sysMsg.goodsNameColor = 0x00ff00;
									sysMsg.fontColor = 0xff41e6;
									sysMsg.body = "对不起，对方是中立阵营，攻击无效";
									igMainCanvas.setMsg(sysMsg);
								}
								else if(igMainGame.ogMember.workID == 0)
								{
									SysMsg sysMsg = new SysMsg();
									sysMsg.goodsNameColor = 0x00ff00;
									sysMsg.fontColor = 0xff41e6;
									sysMsg.body = "对不起，你是中立阵营，攻击无效";
									igMainCanvas.setMsg(sysMsg);
								}
								else if(mubiaoPlayer.worldID == igMainGame.ogMember.worldID)
								{
									SysMsg sysMsg = new SysMsg();
									sysMsg.goodsNameColor = 0x00ff00;
									sysMsg.fontColor = 0xff41e6;
									sysMsg.body = "对不起，对方和你是同一阵营，攻击无效";
									igMainCanvas.setMsg(sysMsg);
								}
								// A rejected cast resets the selected magic to -1 so no later step
								// uses it.
								magicID = -1;
								magicType = -1;
								magicLevel = -1;
								break;
							}
							else if(mubiaoPlayer != null && mubiaoPlayer.type == 3
									&& !zhudong(magic.magicInjury))//npc特殊
							{
								SysMsg sysMsg = new SysMsg();
								sysMsg.goodsNameColor = 0x00ff00;
								sysMsg.fontColor = 0xff41e6;
								sysMsg.body = "对NPC使用技能无效！";
								igMainCanvas.setMsg(sysMsg);
								magicID = -1;
								magicType = -1;
								magicLevel = -1;
								break;
							}
							else if(igMainGame.mapType == -1)
							{
								SysMsg sysMsg = new SysMsg();
								sysMsg.goodsNameColor = 0x00ff00;
								sysMsg.fontColor = 0xff41e6;
								sysMsg.body = "非pk场所，攻击无效";
								igMainCanvas.setMsg(sysMsg);
								magicID = -1;
								magicType = -1;
								magicLevel = -1;

							}
							else if(igMainGame.mapType == 0
									&& mubiaoPlayer != null && mubiaoPlayer.type == 0
									&& !zhudong(magic.magicInjury))
							{
								SysMsg sysMsg = new SysMsg();
								sysMsg.goodsNameColor = 0x00ff00;
								sysMsg.fontColor = 0xff41e6;
								sysMsg.body = "非pk场所，攻击无效";
								igMainCanvas.setMsg(sysMsg);
								magicID = -1;
								magicType = -1;
								magicLevel = -1;

							}
							else if(mubiaoPlayer == null && !zhudong(magic.magicInjury))
							{
								SysMsg sysMsg = new SysMsg();
								sysMsg.goodsNameColor = 0x00ff00;
								sysMsg.fontColor = 0xff41e6;
								sysMsg.body = "请选择一个目标";
								igMainCanvas.setMsg(sysMsg);
								magicID = -1;
								magicType = -1;
								magicLevel = -1;

							}
							else if(magic.magicInjury == 31 
									&& mubiaoPlayer != null &&mubiaoPlayer.type == 101)//对资源无法使用变形术
							{
								SysMsg sysMsg = new SysMsg();
								sysMsg.goodsNameColor = 0x00ff00;
								sysMsg.fontColor = 0xff41e6;
								sysMsg.body = "对资源无法使用变形术！";
								igMainCanvas.setMsg(sysMsg);
								magicID = -1;
								magicType = -1;
								magicLevel = -1;

							}
							else if(magic.magicInjury == 34 
									|| magic.magicInjury == 35 || zhudong(magic.magicInjury))
							{
								{
									igMainGame.magicJugde(magic);
									magicAddDamage = magic.addDamage;
									magicTime = magic.magicTime;
									magicRange = magic.magicRange;
									// Type 55 restores MP, capped at meMaxMP. It then uses its own
									// cooldown, freetime*10, cast to short. For example, freetime
									// 300 gives 3000; above 3276 the value wraps.
									if(magic.magicInjury == 55){
										igMainGame.ogMember.meMP += magic.addDamage;
										if(igMainGame.ogMember.meMP > igMainGame.ogMember.meMaxMP)
											igMainGame.ogMember.meMP = igMainGame.ogMember.meMaxMP;
										igMainGame.ogMember.playerState[21] = true;
										igMainGame.execuJiNeng(igMainGame.ogMember,magic.magicInjury);
										
										magic.freetimeCD = (short) (magic.freetime*10);
										magic.h_time = 1;
										magic.h = magic.h_time;
										break;
									}
									else if(magic.magicInjury == 33){
										// Type 33 stores its range before isFight reads the
										// member.
										igMainGame.ogMember.magicAddDamage[15] = magicRange;
									}
									if(isFight(igMainGame.ogMember, magicType, magicTime, magicAddDamage, magicRange))
									{
										igMainCanvas.skillUse.addElement(magic);
										isJiNeng = true;
									}


									if(isJiNeng){
										magic.freetimeCD = (30000);
										magic.h_time = 1;
										magic.h = magic.h_time;

										for (int k = 0; k < 8; k++) {
											if(igMainCanvas.magicType[k] == 2){
												if((Magic)igMainCanvas.magicVectors.elementAt(k) != null){
													Magic magicSelect = (Magic)igMainCanvas.magicVectors.elementAt(k);
													if(magicSelect.EquipUID == magic.EquipUID){
														magicSelect.freetimeCD = (30000);
														magicSelect.h_time = 1;
														magicSelect.h = magic.h_time;
													}
												}
											}
										}

										SysMsg sysMsg = new SysMsg();
										sysMsg.goodsNameColor = 0x00ff00;
										sysMsg.fontColor = 0xff41e6;
										sysMsg.body = "您使用了：" + magic.EquipName;
										igMainCanvas.setMsg(sysMsg);

										igMainGame.ogMember.meMP -= magic.magicMP;
										if(igMainGame.ogMember.meMP < 0)
											igMainGame.ogMember.meMP = 0;
									}
									break;
								}
							}
							else if(magicID != 0 && mubiaoPlayer != null && mubiaoPlayer.meHP > 0 && mubiaoPlayer.type != 6 && mubiaoPlayer.type != 7)
							{
								if(igMainGame.ogMember.ogmSex == 0)
									igMainCanvas.audioPlayer.startAudioMusic((byte) 51);
								else
									igMainCanvas.audioPlayer.startAudioMusic((byte) 52);
									
								igMainGame.magicJugde(magic);
								magicAddDamage = magic.addDamage;
								magicTime = magic.magicTime;
								
								magicRange = magic.magicRange;
								if(isFight(igMainGame.ogMember, magicType, magicTime, magicAddDamage, magicRange))
								{
									igMainCanvas.skillUse.addElement(magic);
									isJiNeng = true;
								}


								if(isJiNeng){
									magic.freetimeCD = (30000);
									magic.h_time = 1;
									magic.h = magic.h_time;

									for (int k = 0; k < 8; k++) {
										if(igMainCanvas.magicType[k] == 2){
											if((Magic)igMainCanvas.magicVectors.elementAt(k) != null){
												Magic magicSelect = (Magic)igMainCanvas.magicVectors.elementAt(k);
												if(magicSelect.EquipUID == magic.EquipUID){
													magicSelect.freetimeCD = (30000);
													magicSelect.h_time = 1;
													magicSelect.h = magic.h_time;
												}
											}
										}
									}


								    igMainGame.ogMember.meMP -= magic.magicMP;
									if(igMainGame.ogMember.meMP < 0)
										igMainGame.ogMember.meMP = 0;
								}
								break;
							}
							break;
						}
					}
				}
				}
			else{
				SysMsg sysMsg = new SysMsg();
				sysMsg.goodsNameColor = 0x00ff00;
				sysMsg.body = "对不起，死亡状态下无法使用技能";
				igMainCanvas.setMsg(sysMsg);
			}
		}

		return isJiNeng;
	}
	

	/*装备交换次序*/
	public void setGoods(int goodsType,int goodsSubType)
	{
		for(int i = igMainGame.ogMember.HeroEquiment.size()-1;i>0;i--)
		{
			if(((Goods)igMainGame.ogMember.HeroEquiment.elementAt(i)).equipKind == 2 && ((Goods)igMainGame.ogMember.HeroEquiment.elementAt(i)).GoodsType == goodsType 
					&& (goodsSubType==-1?true:((Goods)igMainGame.ogMember.HeroEquiment.elementAt(i)).GoodsSubType == goodsSubType))
			{
				Goods gs = new Goods();
				gs = (Goods)igMainGame.ogMember.HeroEquiment.elementAt(i);
				igMainGame.ogMember.HeroEquiment.setElementAt(igMainGame.ogMember.HeroEquiment.elementAt(0), i);
				igMainGame.ogMember.HeroEquiment.setElementAt(gs, 0);
				break;
			}
		}
	}
	/**
	 * Same swap-to-front as setGoods, for equipKind 1 items matched by goodsNot.
	 */
	public void setEquiment(int goodsNot)
	{
		for(int i = igMainGame.ogMember.HeroEquiment.size()-1;i>0;i--)
		{
			if(((Goods)igMainGame.ogMember.HeroEquiment.elementAt(i)).equipKind == 1 && ((Goods)igMainGame.ogMember.HeroEquiment.elementAt(i)).goodsNot == goodsNot)
			{
				Goods gs = new Goods();
				gs = (Goods)igMainGame.ogMember.HeroEquiment.elementAt(i);
				igMainGame.ogMember.HeroEquiment.setElementAt(igMainGame.ogMember.HeroEquiment.elementAt(0), i);
				igMainGame.ogMember.HeroEquiment.setElementAt(gs, 0);
				break;
			}
		}
	}
	/**画聊天气泡*/
	public void drawQiPao(String str)
	{

		int w=150;//气泡宽
		int h=fontHeight + 3;//气泡第一行高       
		// For example, fontHeight 16 gives (16+3)*2+10 = 48 px.
		h = h*2 + 10;//气泡高
		int x=5;
		int y=ScreenHeight-igMainCanvas.menuDown.getHeight()-h-10;
		
		// The clip is 15 px taller than the box so the triangle tail is not cut off.
		graphics.setClip(x, y,w, h+15);
		
		igMainCanvas.drawAlpImage(graphics, x, y, w, h,0xa1000000);

		graphics.setColor(0x000000);
		graphics.fillTriangle(x+18, y+h, x+18+20, y+h, x+18+10, y+h+15);

		graphics.setColor(0xffffff);
		// Text is inset 10 px on each side and 5 px top and bottom.
		igMainCanvas.cutString.drawRowText(graphics, str, null, x + 10, y + 5, w - 20, h - 10, false, false, 0,0);
	}
}
