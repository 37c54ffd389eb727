package com.alratia.xiyou;

import com.alratia.android.util.lcdui.Graphics;
import com.alratia.android.util.lcdui.Image;

// ================================================================
// 游戏操作界面
// ================================================================
public class GamePopUpMenu extends ICanvas {

	public int jiaoyi_Num=0;

	public int jiaoyi_price=0;

	MyBottom[] m_MyBotton;

	public int gameMenuSubStatus=0;//其它子页面

	public Image resizeBG=null;

	public Image[] ui_Images,gongImage;

	public String[] img_String;

	@Override
	public void igInit() {
	}


	/**
	 * @功能 ：快捷键操作
	 * @参数 ：int x, int y,int set_type
	 * @返回值 ：无
	 */
	private void doSetKuaijie(int x, int y,int set_type) {
		if (set_type == -1) return ;
		int perMax;
		if(m_MyBotton[3].ifOnkey){
			perMax=igMainCanvas.magicType.length;
		}else{
			perMax=5;
		}
		int temp=0;
		// With the wider bar only the slots past the first five are scanned. For example, 10 slots
		// give perMinIndex 5 and scan slots 5 to 9; the five-slot bar gives perMinIndex 0 and
		// scans slots 0 to 4.
		int perMinIndex=Math.abs(5-perMax);
		int wdh=m_MyBotton[2].img.getWidth()/10;
		int hgt=m_MyBotton[2].img.getHeight();
		for(int i=perMinIndex;i<perMax;i++){
			if (igMainCanvas.isCollide(x, y, m_MyBotton[1].imgX
					+ (i-perMinIndex % 5)
					* (m_MyBotton[1].img.getWidth() + temp), m_MyBotton[0].imgY + (m_MyBotton[0].img
							.getHeight() - m_MyBotton[1].img.getHeight())/2, m_MyBotton[1].img
							.getWidth(), m_MyBotton[1].img.getHeight())) {

				// Slot type 3 is locked. It is rejected before the slot-0 check, so a locked slot
				// 0 shows the locked message.
				if(igMainCanvas.magicType[i] == 3){
					igMainGame.gameInfo="此快捷不可更改！";
					toGameUI(55, -1);
					return;
				}

				if(i==0){
					igMainGame.gameInfo="回城技能为常用技能，不能更改。";
					toGameUI(55, -1);
					return;
				}



				Magic gameMagic=null;

				boolean ifkuaijie=false;


				// An occupied slot must pass its own cooldown check before it can be overwritten.
				// Types other than 1 and 2 return below without any message.
				if(igMainCanvas.magicVectors.elementAt(i)!=null&&igMainCanvas.magicType[i]!=-1){
					if(igMainCanvas.magicType[i]==2){
						//先检测冷却中没
						if(((Magic)igMainCanvas.magicVectors.elementAt(i)).freetimeCD>0){
							igMainGame.gameInfo="技能冷却中，设置失败！";
							toGameUI(55, -1);
							return;
						}
					}else if(igMainCanvas.magicType[i]==1){
						// Goods subtype 1, 2 and 3 map to the blood, mana and combined potion
						// cooldowns. A cooldown above zero blocks the change.
						switch (((Goods)igMainCanvas.magicVectors.elementAt(i)).GoodsSubType) {
						case 1:
							if(igMainCanvas.gamePlaying.xue_time>0){
								ifkuaijie=true;
							}
							break;
						case 2:
							if(igMainCanvas.gamePlaying.fa_time>0){
								ifkuaijie=true;
							}
							break;
						case 3:
							if(igMainCanvas.gamePlaying.xue_fa_time>0){
								ifkuaijie=true;
							}
							break;
						default:
							break;
						}
					}else{
						return;
					}

					// A skill may sit in only one slot, so any other slot with the same EquipUID
					// is emptied first (set to null with type -1).
					if(set_type!=0){
						for (int j = 0; j < igMainCanvas.magicVectors.size(); j++) {
							if (igMainCanvas.magicType[j]==2
									&&(Magic)igMainCanvas.magicVectors.elementAt(j) != null
									&& igMainCanvas.magic[igMainCanvas.index_row][igMainCanvas.index_line].EquipUID == ((Magic) igMainCanvas.magicVectors
											.elementAt(j)).EquipUID) {
								igMainCanvas.magicVectors.setElementAt(gameMagic, j);
								igMainCanvas.magicType[j] = -1;
							}
						}
					}

					// Only the potion cooldown decides here. A skill in cooldown has already
					// returned above.
					if (!ifkuaijie) {
						if(set_type==0){
							igMainCanvas.magicVectors.setElementAt(igMainCanvas.gamePlaying.gameui.goods, i);
							igMainCanvas.magicType[i] = 1;
						}else{
							igMainCanvas.magicVectors.setElementAt(igMainCanvas.magic[igMainCanvas.index_row][igMainCanvas.index_line], i);
							igMainCanvas.magicType[i] = 2;
						}
						igMainGame.gameInfo="设置成功！";
						toGameUI(55, -1);
						igMainGame.writeSkillIcon();
					}else{
						igMainGame.gameInfo="药品冷却中，设置失败！";
						toGameUI(55, -1);
					}
					// Only the first slot hit by the touch is handled.
					return;
				}else{
					// Placing into an empty slot needs no cooldown check.
					if(set_type==0){
						igMainCanvas.magicVectors.setElementAt(igMainCanvas.gamePlaying.gameui.goods, i);
						igMainCanvas.magicType[i] = 1;
					}else if (set_type == 1) {
						for (int j = 0; j < igMainCanvas.magicVectors.size(); j++) {
							if (igMainCanvas.magicType[j]==2
									&&(Magic)igMainCanvas.magicVectors.elementAt(j) != null
									&& igMainCanvas.magic[igMainCanvas.index_row][igMainCanvas.index_line].EquipUID == ((Magic) igMainCanvas.magicVectors
											.elementAt(j)).EquipUID) {
								igMainCanvas.magicVectors.setElementAt(gameMagic, j);
								igMainCanvas.magicType[j] = -1;
							}
						}
						igMainCanvas.magicVectors.setElementAt(igMainCanvas.magic[igMainCanvas.index_row][igMainCanvas.index_line], i);
						igMainCanvas.magicType[i] = 2;
					}
					igMainGame.gameInfo="设置成功！";
					toGameUI(55, -1);
					igMainGame.writeSkillIcon();
					return;
				}

			}


		}
	}

	/**
	 * 游戏中交易的框
	 * @param g
	 */
	public void drawTransation(Graphics g){
		int x = (ScreenWidth-resizeBG.getWidth())/2;
		int y = (ScreenHeight - resizeBG.getHeight())/2;
		g.setClip(x, y, resizeBG.getWidth(), resizeBG.getHeight());
		g.drawImage(resizeBG, x, y, 0);
		//画标题文字
		g.setColor(0xff7e00);
		g.drawImage(ui_Images[3], x+26, y+12, 0);
		g.drawImage(gongImage[3], (resizeBG.getWidth()-gongImage[3].getWidth())+x, y, 0);
		//画中间面板,第一页
		g.drawImage(gongImage[2], resizeBG.getWidth()-15-gongImage[2].getWidth()+x, y+42, 0);
		//画第二页标题
		g.drawImage(gongImage[4], resizeBG.getWidth()-15-gongImage[2].getWidth()+x+(gongImage[2].getWidth()-gongImage[4].getWidth())/2,y+42+gongImage[2].getHeight()+(resizeBG.getHeight()-(42+gongImage[2].getHeight()+15)-gongImage[4].getHeight())/2 , 0);
		//显示
		if(igMainCanvas.gamePlaying.gameui.igGameMenu==118){
			igMainCanvas.ac2.drawGrid(g, igMainCanvas.gameHome.Goods, gongImage[0], gongImage[1]);
		}else{
			igMainCanvas.ac1.drawGrid(g, igMainCanvas.gameHome.Goods, gongImage[0], gongImage[1]);
		}
		// The panel clip is applied again so the description text stays inside the dialog after
		// the grid is drawn.
		g.setClip(x, y, resizeBG.getWidth(), resizeBG.getHeight());
		//文字显示
		if (igMainCanvas.commonString!=null) {
			igMainCanvas.drawScrollLine(g, igMainCanvas.commonString, resizeBG.getWidth()-15-gongImage[2].getWidth()+x+13, y+42+27, gongImage[2].getWidth()-28, gongImage[2].getHeight()-45, 1);
		}else if(igMainCanvas.commonString==null&&igMainGame.bagGoods!=null&&!igMainGame.bagGoods.EquipDescribe.equals("")){



			// Kind 1 shows the description alone. Other kinds put the name first, split by "|".
			if(igMainGame.bagGoods.equipKind==1){
				igMainCanvas.commonString=igMainCanvas.addStrbuffer_1(igMainGame.bagGoods.EquipDescribe, gongImage[2].getWidth()-28);
			}else{
				igMainCanvas.commonString=igMainCanvas.addStrbuffer_1(igMainGame.bagGoods.EquipName+"|"+igMainGame.bagGoods.EquipDescribe, gongImage[2].getWidth()-28);
			}

		}
		// Sub status 1 is the quantity and price dialog, 2 asks to confirm, and 3 reports too
		// little silver.
		if(gameMenuSubStatus == 1){
			//计算交易的钱
			g.setClip(x, y, resizeBG.getWidth(), resizeBG.getHeight());
			x = (ScreenWidth-ui_Images[0].getWidth())/2;
			y = (ScreenHeight - ui_Images[0].getHeight())/2;
			g.drawImage(ui_Images[0], x, y, 0);
			g.drawImage(ui_Images[1], x+16, y+94+10, 0);
			g.setColor(0);
			//显示
			g.drawString(jiaoyi_Num+"", x+100, y+22, 0);
			g.drawString(jiaoyi_price+"", x+70, y+64, 0);
			g.drawImage(ui_Images[2], x+ui_Images[0].getWidth()-ui_Images[2].getWidth()-16, y+94+10, 0);
		}else if(gameMenuSubStatus == 2){
			//询问是否确定购买
			drawGameTishi(g, igMainCanvas.gamePlaying.gameui.sellOrbuy, "确定", "返回",1);

		}else if(gameMenuSubStatus ==3){
			//购买银两不足提示
			drawGameTishi(g, igMainCanvas.gamePlaying.gameui.sellOrbuy, "确定", "返回",-1);

		}
	}

	/**
	 * 绘制帮会对话框
	 * @param g
	 */
	public void drawBangHuiDialog(Graphics g){
		g.setClip(0.0F, 0.0F, ScreenWidth, ScreenHeight);
		// Nothing is drawn until the background image is loaded.
		if(resizeBG!=null){
			int w = resizeBG.getWidth();
			int h = resizeBG.getHeight();
			int x = (ScreenWidth - w)/2;
			int y = (ScreenHeight - h)/2;
			g.drawImage(resizeBG, x, y, 0);
			g.drawImage(ui_Images[0], x+w-ui_Images[0].getWidth(),y+10, 0);
			int tempH = 151;
			if(gameMenuSubStatus==0||gameMenuSubStatus==1){
				//绘制背景
				g.setColor(0xb07950);
				g.fillRoundRect(x+18, y+53, w-36, tempH, 10, 10);
				g.setColor(0x843807);
				//标题
				g.drawString(igMainCanvas.npcMember.ogmName, x+(w-font.stringWidth(igMainCanvas.npcMember.ogmName))/2, y+12, 0);
				//info
				igMainCanvas.cutString.drawRowText(g, igMainGame.gameInfo, null, x+15,y+53, w-30, tempH, true, false, 0xe3dabb);
				//门派等
				igMainCanvas.ac.drawVerticalFrame(g,igMainCanvas.taskMenu, 0x407);
			}
			g.setClip(0.0F, 0.0F, ScreenWidth, ScreenHeight);
			//按钮
			g.drawImage(ui_Images[5], x+10, 	y+h-10-ui_Images[5].getHeight(), 0);
			// Both buttons use ui_Images[5]'s height so they share one baseline.
			g.drawImage(ui_Images[4], x+w-10-ui_Images[4].getWidth(), y+h-10-ui_Images[5].getHeight(), 0);
		}
	}



	/**
	 * 绘制帮会列表
	 * @param g
	 */
	public void drawBangHuiList(Graphics g){
		g.setClip(0.0F, 0.0F, ScreenWidth, ScreenHeight);
		if(resizeBG!=null){
			int w = resizeBG.getWidth();
			int h = resizeBG.getHeight();
			int x = (ScreenWidth - w)/2;
			int y = (ScreenHeight - h)/2;
			g.drawImage(resizeBG, x, y, 0);
			g.drawImage(ui_Images[0], x+w-ui_Images[0].getWidth(),y+10, 0);
			//textImage
			if(gameMenuSubStatus==0||gameMenuSubStatus==6){
				g.drawImage(ui_Images[9], ICanvas.ScreenWidth/2, y+16, 17);
			}

			int sub_x=(ICanvas.ScreenWidth-ui_Images[6].getWidth())/2;
			int sub_y=(ICanvas.ScreenHeight-ui_Images[6].getHeight())/2;
			// Status 3 and 5 skip the shared frame here and draw it after their own background, so
			// the list stays on top.
			if(gameMenuSubStatus!=5&&gameMenuSubStatus!=3
					&&gameMenuSubStatus>=0&&gameMenuSubStatus<=6)
			igMainCanvas.ac1.drawVerticalFrame(g, igMainCanvas.cmdDatas, 0x5a);
			if(gameMenuSubStatus==1){
				igMainCanvas.ac2.drawSubMenu(g, igMainCanvas.middleStr);
			}else if(gameMenuSubStatus==2){
				g.drawImage(ui_Images[6],sub_x,  sub_y, 20);
				g.drawImage(ui_Images[7], sub_x+194, sub_y+8, 20);
				igMainCanvas.ac2.drawOtherInfo(g,igMainCanvas.commonV, 0x5a);
			}else if(gameMenuSubStatus==3){
				int tempH = 151;
				//绘制背景
				g.setColor(0xb07950);
				g.fillRoundRect(x+18, y+53, w-36, tempH, 10, 10);
				g.setColor(0x843807);
				g.setColor(0xe3dabb);
				igMainCanvas.ac1.drawVerticalFrame(g, igMainCanvas.cmdDatas, 0x5a);
				//按钮
				g.drawImage(ui_Images[5], x+10, 	y+h-10-ui_Images[5].getHeight(), 0);
				g.drawImage(ui_Images[4], x+w-10-ui_Images[4].getWidth(), y+h-10-ui_Images[5].getHeight(), 0);
			}else if(gameMenuSubStatus==5){
				int tempH = 205;
				//绘制背景
				g.setColor(0xb07950);
				g.fillRoundRect(x+18, y+53, w-36, tempH, 10, 10);
				g.setColor(0x843807);
				g.setColor(0xe3dabb);
				igMainCanvas.ac1.drawVerticalFrame(g, igMainCanvas.cmdDatas, 0x5a);
			}
		}
	}

	public int gameSelectIndexTemp=-1;
	
	public int oldV_Y=0;
	public void doBangHuiList(int index) {

		// The selected guild id is stored before the switch, even for the search and rank actions.
		int playerID=igMainGame.banghuiId[igMainCanvas.ac1.getIndex()];

		igMainGame.mgHasttable.put("playerID", playerID+"");

		switch (index) {
		case 0://查看
			// The selection and scroll offset are kept so the list can return to the same place
			// after the server reply.
			gameSelectIndexTemp=igMainCanvas.ac1.getIndex();
			oldV_Y=igMainCanvas.ac1.v_Y;
			igMainGame.gameSendCmd(33218, true);
			break;
		case 1://申请加入
			gameSelectIndexTemp=igMainCanvas.ac1.getIndex();
			oldV_Y=igMainCanvas.ac1.v_Y;
			igMainGame.gameSendCmd(33209, true);
			break;

		case 2://归顺
			gameSelectIndexTemp=igMainCanvas.ac1.getIndex();
			oldV_Y=igMainCanvas.ac1.v_Y;
			// "conquer" tells the one command 33219 whether this is submitting (1) or attacking
			// (2).
			igMainGame.mgHasttable.put("conquer", "1");
			igMainGame.gameSendCmd(33219, true);
			break;

		case 3://攻打
			gameSelectIndexTemp=igMainCanvas.ac1.getIndex();
			oldV_Y=igMainCanvas.ac1.v_Y;
			igMainGame.mgHasttable.put("conquer", "2");
			igMainGame.gameSendCmd(33219, true);
			break;

		case 4://查找帮会名
			igMainCanvas.gameWorld.searchBangHuiName();
			break;

		case 5://帮会实力排名
			igMainCanvas.gameWorld.searchBangHuiRank();
			break;
		default:
			break;
		}
	}


	/**
	 * 喝酒
	 */
	public void doDrank(int index) {


		// The menu index means different actions by season. Index 1 gives wine when season is 0
		// and drinks your own wine otherwise.
		if (igMainGame.ogMember.season == 0) {


			switch (index) {
			case 0://索要酒
				igMainGame.mgHasttable.put("playerID", igMainCanvas.gamePlaying.drankPlayer.ogmUID+"");
				// The target is remembered as playerMember only when asking for wine, the one
				// action sent with true.
				igMainCanvas.playerMember=igMainCanvas.gamePlaying.drankPlayer;
				igMainGame.gameSendCmd(33308, true);
				break;
			case 1://赠送酒
				igMainGame.mgHasttable.put("playerID", igMainCanvas.gamePlaying.drankPlayer.ogmUID+"");
				igMainGame.gameSendCmd(33057, false);
				break;
			case 2://喝掉
				igMainGame.mgHasttable.put("playerID", igMainCanvas.gamePlaying.drankPlayer.ogmUID+"");
				igMainGame.gameSendCmd(33056, false);
				break;
			case 3://喝酒
				// The same command 33056 drinks your own wine or the other player's. Only the
				// playerID differs.
				igMainGame.mgHasttable.put("playerID", igMainGame.ogMember.ogmUID+"");
				igMainGame.gameSendCmd(33056, false);
				break;

			default:
				break;
			}

		}else{

			switch (index) {
			case 0://索要酒
				igMainGame.mgHasttable.put("playerID", igMainCanvas.gamePlaying.drankPlayer.ogmUID+"");
				igMainCanvas.playerMember=igMainCanvas.gamePlaying.drankPlayer;
				igMainGame.gameSendCmd(33308, true);
				break;
			case 1://喝酒
				igMainGame.mgHasttable.put("playerID", igMainGame.ogMember.ogmUID+"");
				igMainGame.gameSendCmd(33056, false);
				break;

			default:
				break;
			}
		}
	}

	public void initUIImage(String[] _img_String){
		// A null list leaves the current images as they are.
		if(_img_String!=null){
			ui_Images = new Image[_img_String.length];
			for (int i = 0; i < _img_String.length; i++) {
				// Each name is loaded from the resource root with ".png" added.
				ui_Images[i] = Image.createImage("/"+_img_String[i]+".png");
			}
			// This clears the field, not the parameter.
			img_String=null;
		}
	}




	/**
	 * 清空资源
	 * @param ui_Status
	 */
	public void clearImage(int ui_Status){
		// Each image is cleared before its reference is dropped. gongImage is left alone.
		if (resizeBG!= null) {
			resizeBG.clear();
			resizeBG = null;
		}
		if (ui_Images != null) {
			for (int i = 0; i < ui_Images.length; i++) {
				if (ui_Images[i] != null) {
					ui_Images[i].clear();
					ui_Images[i] = null;
				}
			}
			ui_Images = null;
		}

	}

}
