package com.alratia.xiyou;
import com.alratia.android.util.lcdui.Image;
import java.util.Vector;

public class GamePlaying extends ICanvas {
	public Vector Monster = new Vector();
	public Vector all_Element = new Vector();//所有元素
	public int	xue_time=0;
	public int	fa_time=0;
	public int	xue_fa_time=0;
	public Vector MonsterDid = new Vector();//死亡的怪物
	public Vector HeroEq = new Vector();//人物捡取的装备
	public Vector downEquiment = new Vector();//地图上掉落的装备
	public Member mubiaoPlayer = null;//目标
	public Vector V_LR = new Vector();
	public boolean ifDownE = true;//是否拾取掉落的装备
	public boolean ifSetMubiao=false;
	public byte killTime = 0;
	int m_camPosX;
	
	public int[] BossACT;
	public int[] PlayerACT;
	
//	-------------------------------------------------人物移动-----------------------------------------
	  public void moveEQ_right(int dis)
			    {
					// Shifts the camera right by dis: the background and every drawn element
					// except the hero move left by dis.
					igMainGame.ogMember.transform=2;
			    	set_mubiao();
			    	setMemberAction(igMainGame.ogMember, 1);
			    	m_camPosX+=dis;
			    	igMainCanvas.beijingX-=dis;
			    	int i=0;
		    		if(all_Element.size()>0){
		    			for(i=0;i<all_Element.size();i++){
		    				// The hero itself is skipped here; callers such as moveEQ set its
		    				// drawX themselves afterwards.
		    				if(((Member)all_Element.elementAt(i)).type==0&&((Member)all_Element.elementAt(i)).ogmUID==igMainGame.ogMember.ogmUID){
		    					continue;
		    				}
		    				((Member)all_Element.elementAt(i)).drawX-=dis;
		    			}
		    		}
			    	if(igMainCanvas.M_GoMap != null){
			    		for(i=0;i<igMainCanvas.M_GoMap.length;i++){
			    			igMainCanvas.M_GoMap[i].drawX-=dis; 
			    		}
			    	}
			    	if(downEquiment!=null){
			    		for(i=0;i<downEquiment.size();i++){
			    			((IEquip)downEquiment.elementAt(i)).fallDownX-=dis;
			    		}
			    	}
			    	// Keeps the background offset above -MapImagX so it wraps. With MapImagX 480,
			    	// beijingX -470 and dis 20, it goes to -490 and then back to -10.
			    	if(igMainCanvas.beijingX<=-MainCanvas.MapImagX)
					{
						igMainCanvas.beijingX+=MainCanvas.MapImagX;
					}
			    }
	  public void fightMagic_time() {
		  // Ticks down cooldowns once per call, only for magicVectors slots whose magicType is 2.
		  // Null entries are skipped.
		  for (int i = 0; igMainCanvas.magicType!= null && i < igMainCanvas.magicType.length; i++) {
			  if(igMainCanvas.magicType[i]==2 && (Magic)igMainCanvas.magicVectors.elementAt(i)!=null && ((Magic)igMainCanvas.magicVectors.elementAt(i)).freetimeCD>0){
				  ((Magic)igMainCanvas.magicVectors.elementAt(i)).freetimeCD--;
				  // Any countdown left strictly between 20000 and 29400 is cleared to zero at
				  // once.
				  if(((Magic)igMainCanvas.magicVectors.elementAt(i)).freetimeCD>20000&&((Magic)igMainCanvas.magicVectors.elementAt(i)).freetimeCD<29400){
					  ((Magic)igMainCanvas.magicVectors.elementAt(i)).freetimeCD=0;
				  }
			  }
		  }
		  // Skill storage entries tick only while magic_isExist is set.
		  for (int i = 0; igMainCanvas.skillStorage!= null && i < igMainCanvas.skillStorage.size(); i++) {
				  if(igMainCanvas.skillStorage.elementAt(i)!=null && ((Magic)igMainCanvas.skillStorage.elementAt(i)).magic_isExist && ((Magic)igMainCanvas.skillStorage.elementAt(i)).freetimeCD>0){
					  ((Magic)igMainCanvas.skillStorage.elementAt(i)).freetimeCD--;
					  if(((Magic)igMainCanvas.skillStorage.elementAt(i)).freetimeCD>20000&&((Magic)igMainCanvas.skillStorage.elementAt(i)).freetimeCD<29400){
						  ((Magic)igMainCanvas.skillStorage.elementAt(i)).freetimeCD=0;
					  }
				  }
			  
		  }
	  }
	  public int[] magicInjurys ;
	  /**
	   * magicInjurys must be set before the first call; a null array throws here.
	   */
	  public boolean zhudong(int magicInjury){
		  boolean zhudong = false;
		  for (int i = 0; i < magicInjurys.length; i++) {
			if(magicInjury == magicInjurys[i]){
				zhudong = true;
				break;
			}
		   }
		 return zhudong;
	   }
	  
	  public int getMocaBi(int level){
		   int mocaBi = level;
		   return mocaBi;
	   }
	  
	//////////////////////////////////////////////////////(药品冷却计时)////////////////////////;
	    public void yaopin_time()
		   {
		    	// Each potion counter stops at zero and never goes negative.
		    	if(xue_time>0){
		    		xue_time--;
		    	}
		    	if(fa_time>0){
		    		fa_time--;
		    	}
		    	if(xue_fa_time>0){
		    		xue_fa_time--;
		    	}
		   }
	  //*************************怪物技能状态计时************************//
	  public int index;
	  public int jinengCount;
	  /**
	   * Ticks every monster's magic slot timers.
	   */
	  public void jinengKeHuDuan(){
		  for (int i = 0; i < Monster.size(); i++) {
			  for (int j = 0; j < ((Member)Monster.elementAt(i)).magicTime.length; j++) {
				  // A slot with a running timer counts down. A slot already at zero whose state
				  // flag is still set is cleared in the else branches: slots 1 to 5 and 12 release
				  // their own index.
				  if(((Member)Monster.elementAt(i)).magicTime[j]>0){
						((Member)Monster.elementAt(i)).magicTime[j]--;
						// Slot 1 deals magicAddDamage[1] once every 29 ticks while active: the sum
						// climbs 1..29, hits at 29 and restarts.
						if(j==1 && ((Member)Monster.elementAt(i)).playerState[j]){
							((Member)Monster.elementAt(i)).magicTimeSum[1]++;
							if(((Member)Monster.elementAt(i)).magicTimeSum[1]%29 == 0){
								((Member)Monster.elementAt(i)).magicTimeSum[1] = 0;
								((Member)Monster.elementAt(i)).meHP-= ((Member)Monster.elementAt(i)).magicAddDamage[1];
								((Member)Monster.elementAt(i)).attackedType=1;
								AttackHP(((Member)Monster.elementAt(i)), ((Member)Monster.elementAt(i)).magicAddDamage[1]);
								// On death every state and timer is cleared, loot is rolled and
								// the monster goes into MonsterDid. It stays in Monster here.
								if(((Member)Monster.elementAt(i)).meHP<=0){
									((Member)Monster.elementAt(i)).magicTime[j]=0;
									((Member)Monster.elementAt(i)).playerState[j] = false;
									ifSetMubiao = false;
									killTime = 0;
									downEquiment(((Member)Monster.elementAt(i)));
									((Member)Monster.elementAt(i)).meHP = 0;
									MonsterDid.addElement(((Member)Monster.elementAt(i)));
									for (int ii = 0; ii < ((Member)Monster.elementAt(i)).playerState.length; ii++) {
										((Member)Monster.elementAt(i)).playerState[ii] = false;
									}
									for (int ii = 0; ii < ((Member)Monster.elementAt(i)).magicTime.length; ii++) {
										((Member)Monster.elementAt(i)).magicTime[ii] = 0;
									}
									igMainGame.jiechuZhongzhao(((Member)Monster.elementAt(i)),j,false);
								}
							}
						}
					}else if(j>=1 && j<=5 && ((Member)Monster.elementAt(i)).playerState[j]){
						((Member)Monster.elementAt(i)).playerState[j] = false;
						((Member)Monster.elementAt(i)).magicTime[j]=0;
						igMainGame.jiechuZhongzhao(((Member)Monster.elementAt(i)),j,false);
					}else if(j == 12 && ((Member)Monster.elementAt(i)).playerState[12]){
						((Member)Monster.elementAt(i)).playerState[12] = false;
						((Member)Monster.elementAt(i)).magicTime[j]=0;
						igMainGame.jiechuZhongzhao(((Member)Monster.elementAt(i)),j,false);
					}else if(j == 10 && ((Member)Monster.elementAt(i)).playerState[10]){
						// Slot 10 also resets jinengCount and releases with index 31, not 10.
						jinengCount=0;
						((Member)Monster.elementAt(i)).playerState[10] = false;
						((Member)Monster.elementAt(i)).magicTime[j]=0;
						igMainGame.jiechuZhongzhao(((Member)Monster.elementAt(i)),31,false);
					}
					
				}
		  }
		 
		  
	  }
	  
	  public void fightChong(Member member){
		  // One attack cycle. AttackNum 0 starts it, reloads AttackSpeed and plays ACT[4]. Elapsed
		  // ticks are AttackSpeed - AttackNum - 1. With a 8-frame action and AttackSpeed 12, state
		  // 8 turns on at AttackNum 8 and the idle pose returns at AttackNum 3.
		  if (member.AttackNum == 0) {
				member.playerState[8] = false;
				member.AttackNum = member.AttackSpeed;
				member.ani.setAction(member.ACT[4]);
				member.tou.setAction(member.ACT[4]);
				// The effect sprite tx is only touched when a weapon sprite exists, and it plays
				// ACT[1], not ACT[4].
				if(member.wq != null){
					member.wq.setAction(member.ACT[4]);
					member.tx.setAction(member.ACT[1]);
				}
			} else if (member.AttackSpeed - member.AttackNum - 1 == member.ani.actionData[4][1]/2-1) {
				member.playerState[8] = true;
			} else if (member.AttackSpeed - member.AttackNum - 1 == member.ani.actionData[4][1]) {
				member.playerState[8] = false;
				member.ani.setAction(member.ACT[0]);
				member.tou.setAction(member.ACT[0]);
				if(member.wq != null){
					member.wq.setAction(member.ACT[0]);
					member.tx.setAction(member.ACT[0]);
				}
			}
	    }

	  /**
	   * Types 34 and 35 run the same cycle as fightChong, flagging playerState 8 and 9
	   * respectively. Other types only clear a matching magicType.
	   */
	  public void fightMagic(Member member,int type) {
			switch (type) {
			case 34:
				if (member.AttackNum == 0) {
					member.playerState[8] = false;
					member.AttackNum = member.AttackSpeed;
					member.ani.setAction(member.ACT[4]);
					member.tou.setAction(member.ACT[4]);
					if(member.wq != null){
						member.wq.setAction(member.ACT[4]);
						member.tx.setAction(member.ACT[1]);
					}
				} else if (member.AttackSpeed - member.AttackNum - 1 == member.ani.actionData[4][1]/2-1) {
					member.playerState[8] = true;
				} else if (member.AttackSpeed - member.AttackNum - 1 == member.ani.actionData[4][1]) {
					member.playerState[8] = false;
					if(member.magicType == type){
						member.magicType = -1;
					}
					// The hero's isMagic is cleared whichever member finished the cast.
					igMainGame.ogMember.isMagic = false;
					// Only for the hero against a target of type 0 to 2 or 101. The hero lands on
					// the target's row and column, then command 34078 is sent.
					if( mubiaoPlayer != null && (mubiaoPlayer.type >= 0 && mubiaoPlayer.type <= 2 || mubiaoPlayer.type == 101) && igMainGame.ogMember.ogmUID == member.ogmUID){
						member.moveY=mubiaoPlayer.drawY;
						member.drawY = member.moveY;
						int temp = mubiaoPlayer.moveX;
						moveEQ(temp);
						V_LR.addElement("1");
						igMainGame.gameSendCmd(34078, false);
					}
					member.ani.setAction(member.ACT[0]);
					member.tou.setAction(member.ACT[0]);
					if(member.wq != null){
						member.wq.setAction(member.ACT[0]);
						member.tx.setAction(member.ACT[0]);
					}
				}
				return;
			case 35:
				if (member.AttackNum == 0) {
					member.playerState[9] = false;
					member.AttackNum = member.AttackSpeed;
					member.ani.setAction(member.ACT[4]);
					member.tou.setAction(member.ACT[4]);
					if(member.wq != null){
						member.wq.setAction(member.ACT[4]);
						member.tx.setAction(member.ACT[1]);
					}
				} else if (member.AttackSpeed - member.AttackNum - 1 == member.ani.actionData[4][1]/2-1) {
					member.playerState[9] = true;
				} else if (member.AttackSpeed - member.AttackNum - 1 == member.ani.actionData[4][1]) {
					member.playerState[9] = false;
					if(member.magicType == type){
						member.magicType = -1;
					}
					igMainGame.ogMember.isMagic = false;
					// The saved drawX_temp is the return spot for the hero. Both saved coordinates
					// reset to -1 for any member once the target check passes.
					if( mubiaoPlayer != null && (mubiaoPlayer.type >= 0 && mubiaoPlayer.type <= 2 || mubiaoPlayer.type == 101)){
						if(igMainGame.ogMember.ogmUID == member.ogmUID )
						{
							moveEQ(member.drawX_temp);
							V_LR.addElement("1");
							igMainGame.gameSendCmd(34078, false);
						}
						member.drawX_temp = -1;
						member.drawY_temp = -1;
					}
					member.ani.setAction(member.ACT[0]);
					member.tou.setAction(member.ACT[0]);
					if(member.wq != null){
						member.wq.setAction(member.ACT[0]);
						member.tx.setAction(member.ACT[0]);
					}
				}
				return;
			default:
				if(member.magicType == type){
					member.magicType = -1;
				}
				return;
			}
		}

	  /**
	   * Classifies start and destination into three zones: the left edge below ScreenWidth/2, the
	   * middle, and the right edge beyond MapMaxX - ScreenWidth/2. This decides whether the map,
	   * the hero or both move. If no test matches, type stays -1 and nothing changes.
	   */
	  public void moveEQ(int destination_x){
	    	int pianyi=destination_x-igMainGame.ogMember.moveX;
	    	short moveX=igMainGame.ogMember.moveX;
	    	int type = -1;
	    	if((igMainGame.ogMember.moveX < ScreenWidth/2 && destination_x < ScreenWidth/2) || (igMainGame.ogMember.moveX > igMainCanvas.MapMaxX-ScreenWidth/2 && destination_x > igMainCanvas.MapMaxX-ScreenWidth/2) ){
	    		type = 0;
	    		//不用移动
	    	}else if(igMainGame.ogMember.moveX < ScreenWidth/2 && destination_x > ScreenWidth/2 && destination_x<igMainCanvas.MapMaxX-ScreenWidth/2){
	    		type = 1;
	    		//只有地图移动
	    	}else if(destination_x < ScreenWidth/2 && igMainGame.ogMember.moveX > ScreenWidth/2 && igMainGame.ogMember.moveX<igMainCanvas.MapMaxX-ScreenWidth/2){
	    		type = 5;
	    		//只有地图移动需要向左移
	    	}else if(igMainGame.ogMember.moveX < ScreenWidth/2 && destination_x > igMainCanvas.MapMaxX-ScreenWidth/2){
	    		type = 2;
	    		//人物中屏  地图固定某一层
	    	}else if(igMainGame.ogMember.moveX > ScreenWidth/2 && igMainGame.ogMember.moveX<igMainCanvas.MapMaxX-ScreenWidth/2 && destination_x<igMainCanvas.MapMaxX-ScreenWidth/2){
	    		type = 1;
	    		//人物跑动没有达到中屏  而且只有地图移动
	    	}else if(igMainGame.ogMember.moveX > ScreenWidth/2 && igMainGame.ogMember.moveX<igMainCanvas.MapMaxX-ScreenWidth/2 && destination_x > ScreenWidth/2 && destination_x<igMainCanvas.MapMaxX-ScreenWidth/2){
	    		type = 6;
	    		//人物和地图同时移动
	    	}else if(igMainGame.ogMember.moveX > igMainCanvas.MapMaxX-ScreenWidth/2 && destination_x < ScreenWidth/2){
	    		type = 4;
	    		//地图中屏  人物到某一层
	    	}
	    	if(type != -1){
	    		// moveX takes the destination before any scrolling, and is narrowed to short.
	    		igMainGame.ogMember.moveX = (short) destination_x;
	    		switch (type) {
				case 0:
					igMainGame.ogMember.drawX = (short) destination_x;
					break;
				case 1:
					moveEQ_right(destination_x-ScreenWidth/2);
		    		// Example: ScreenWidth 480, hero at 100, destination 600. The map scrolls 360
		    		// and the hero is drawn centred at 240.
		    		igMainGame.ogMember.drawX = (short) (ScreenWidth/2);
					break;
				case 2:
					moveEQ_right(igMainCanvas.MapMaxX-ScreenWidth);
		    		// Pins the hero near the right edge. With MapMaxX 2000 and destination 1900,
		    		// drawX is 480 - 100 = 380.
		    		igMainGame.ogMember.drawX = (short) (ScreenWidth-(igMainCanvas.MapMaxX-destination_x));
					break;
				case 3:
					moveEQ_left(destination_x-ScreenWidth/2);
		    		igMainGame.ogMember.drawX = (short) (ScreenWidth/2);
					break;
				case 4:
					moveEQ_left(igMainCanvas.MapMaxX-ScreenWidth);
		    		igMainGame.ogMember.drawX = (short) (ScreenWidth-(igMainCanvas.MapMaxX-destination_x));
					break;
				case 5:
					moveEQ_left(destination_x-ScreenWidth/2);
		    		igMainGame.ogMember.drawX = (short) destination_x;
					break;
				case 6:
					if(pianyi>0){
						moveEQ_right(destination_x-ScreenWidth/2);
					}else {
						moveEQ_left(destination_x-ScreenWidth/2);
					}
		    		igMainGame.ogMember.drawX = (short) (ScreenWidth/2);
					break;
				default:
					break;
				}
	    	}
	    }
	  
	  /**
	   * Picks one random entry from the monster's list and drops a copy if a 1 to 100 roll is at
	   * most its percent. An empty list drops nothing.
	   */
	  public void downEquiment(Member mb){
		  if(mb.HeroEquiment.size()>0){
			  int rand = igMainCanvas.getRandomInt(0, mb.HeroEquiment.size()-1);
			  int ifrand = igMainCanvas.getRandomInt(1, 100);
			  int p = ((Goods)mb.HeroEquiment.elementAt(rand)).percent;
			    if(ifrand <= p ){
			    	Goods equiment = ((Goods)mb.HeroEquiment.elementAt(rand)).clone();
			    	// The drop appears where the monster was drawn.
			    	equiment.fallDownX = mb.drawX;
			    	equiment.fallDownY = mb.drawY;
					 downEquiment.addElement(equiment);
			    }
		  }
	 }
	    
	    
	    private void zhuangbei(){
	    	// Each drop is drawn and then picked up in the same pass. Money (goodsType 3) is
	    	// always taken and shows resNum only when positive. Other goods are taken only while
	    	// ifDownE is set.
	    	for (int i = 0; i < downEquiment.size(); i++) {
	    		Goods zb=(Goods)downEquiment.elementAt(i);
	    		int index = zb.ImgID; 
	  			// The clip is reset to the full screen before each item is drawn.
	  			graphics.setClip(0,0,ScreenWidth,ScreenHeight);
	  			graphics.drawImage(MainCanvas.getEquipImg(index), zb.fallDownX,zb.fallDownY+MainCanvas.ViewMapY, 20);
	  			SysMsg sysMsg = new SysMsg();
	            sysMsg.goodsNameColor = 0xff;
	            sysMsg.fontColor = 0xFF41E6;
	            if(((IEquip)downEquiment.elementAt(i)).goodsType==3){
	            	sysMsg.body = "您拾取了:";
	            	int yin=((IEquip)downEquiment.elementAt(i)).resNum;
	            	if(yin>0){
	            		sysMsg.body += "<9"+yin+">";
	            	}
	            	HeroEq.addElement(zb);
	        		downEquiment.removeElementAt(i);
	        		igMainCanvas.setMsg(sysMsg);
	            }else if(ifDownE){
	            	sysMsg.body = "您拾取了$2"+((IEquip)downEquiment.elementAt(i)).EquipName+"@";
	            	HeroEq.addElement(zb);
	        		downEquiment.removeElementAt(i);
	        		igMainCanvas.setMsg(sysMsg);
	            }
			}
	    }
	    
	    
	    public void loadImages(Member player) {
			try 
			{
				// Chooses sprites or images by type. Any failure is swallowed, which can leave a
				// member with only some fields assigned.
				if (player.type == 2) 
				{
					player.ani = new SpriteX("/monster_" + player.ogmSex + ".sprite",
							"/monster_" + player.ogmSex + ".png");
					player.ACT = BossACT;
				    player.ani.setAction(player.ACT[0]); 
				    player.wudi = new SpriteX("/wudi.sprite", "/wudi.png");
					player.wudi.setAction(-1);
				} 
				else if(player.type == 101){
					player.iImageRole = InitIMG.getImage("/monster_" + player.ogmSex + ".png");
				}
				else if(player.type == 3 || player.type==100) 
				{
					// UIDs 885 to 890 use the hero's sex and the home's purenType, not their own.
					if (player.ogmUID >= 885 && player.ogmUID <= 890) {
						player.iImageRole = Image.createImage("/npc" + igMainGame.ogMember.ogmSex+ "_" + igMainCanvas.gameHome.purenType + ".png");
					} else if (player.ogmSex != 7) {// 7号无图片
						player.iImageRole = Image.createImage("/npc_" + player.ogmSex + ".png");
					}

				} 
				else if (player.type == 300) {
					player.ani = new SpriteX("/magic_" + player.ogmSex + ".sprite",
							"/magic_" + player.ogmSex + ".png");
					player.ani.setAction(0);
				} 
				else if (player.type == 32 || player.type == 31)
				{
					player.iImageRole = InitIMG.getImage("/home_" + player.ogmSex + ".png");
					// Falls back to home_0 when the home image for this ogmSex cannot be found.
					if(player.iImageRole == null)  player.iImageRole = InitIMG.getImage("/home_0.png");
				} 
				else if (player.type == 4) 
				{
					player.iImageRole = Image.createImage("/cai1.png");
				}
				else if(player.type==16)
				{
					player.iImageRole=Image.createImage("/yu"+player.ogmSex+"2.png");
				}
				else if(player.type==160)
				{
					player.iImageRole=Image.createImage("/yugan0.png");
				}
				else if(player.type==161)
				{
					player.iImageRole=Image.createImage("/yugou0.png");
				}
				else if(player.type==64)
				{
					player.iImageRole=Image.createImage("/yu100_"+player.ogmSex+".png");
				}
				else
				{
					if (player.ogmType == 1) 
					{
						// ogmType 1 is loaded as 0 for all the paths below.
						player.ogmType = 0;
					} 
					
					int type;
					
					if(player.isMa != -1 && igMainGame.toMap != -1)
					{
						// yifu -1 means no outfit override, so ogmType picks the body image.
						if (player.yifu == -1)
							type = player.ogmType;
						else
							type = player.yifu;
						// Mounts below 100, except 21 and 22, use the normal riding sprites; the
						// rest use the "zhan" set.
						if (player.isMa < 100 && player.isMa != 21 && player.isMa != 22)
						{
							player.ani = new SpriteX("/majiao" + player.ogmType + ".sprite",
									"/majiao" + player.ogmSex + "_" + type + ".png");
							player.tou = new SpriteX("/matou" + player.ogmType + ".sprite",
									"/tou" + player.ogmSex + "_" + player.ogmType + ".png");
							player.ma = new SpriteX("/ma.sprite", "/ma" + player.isMa + ".png");
						} 
						else 
						{
							player.ani = new SpriteX("/majiaozhan" + player.ogmType + ".sprite",
									"/majiaozhan" + player.ogmSex + "_" + type + ".png");
							player.tou = new SpriteX("/matouzhan" + player.ogmType + ".sprite",
									"/tou" + player.ogmSex + "_" + player.ogmType + ".png");
							player.ma = new SpriteX("/mazhan.sprite", "/ma" + player.isMa + ".png");
						}
					}
					else
					{
						player.ma = null;
						
						if (player.yifu == -1)
							type = player.ogmType;
						else
							type = player.yifu;
						player.ani = new SpriteX("/jiao" + player.ogmType + ".sprite",
								"/jiao" + player.ogmSex + "_" + type + ".png");
						player.tou = new SpriteX("/tou" + player.ogmType + ".sprite",
								"/tou" + player.ogmSex + "_" + player.ogmType + ".png");
					}

					if (player.grassState > -1) 
					{
						player.shen = new SpriteX("/chongwu_" + player.grassState + ".sprite",
								"/chongwu_" + player.grassState + ".png");
					}				
					
					player.ACT = PlayerACT;
					player.ani.setAction(player.ACT[0]);
					player.tou.setAction(player.ACT[0]);
					if (player.ma != null) {
						player.ma.setAction(player.ACT[0]);
					}
					if (player.shen != null) {
						player.shen.setAction(0);
					}
					
					// A transformed player swaps only ani for a monster sprite with BossACT. tou
					// keeps its PlayerACT action.
					if (player.ifbianXing) {
						player.ani = new SpriteX("/monster_" + player.imgIndex + ".sprite",
								"/monster_" + player.imgIndex + ".png");
						player.ACT = BossACT;
						player.ani.setAction(player.ACT[0]);
					}
				}
				
			} catch (Exception e) {
				// 图片加载失败时忽略
			}
		}

		public void loadTX(Member player) {
			try {
				// Both effect sprites start at action 0, while boss loading in loadImages starts
				// wudi hidden at -1.
				player.wudi = new SpriteX("/wudi.sprite", "/wudi.png");
				player.wudi.setAction(0);
				
				player.bianxing = new SpriteX("/bianxing.sprite", "/bianxing.png");
				player.bianxing.setAction(0);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		
	  
}
