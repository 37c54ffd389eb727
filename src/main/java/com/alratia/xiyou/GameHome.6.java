package com.alratia.xiyou;

import com.alratia.android.util.lcdui.Graphics;

import java.util.Vector;

public class GameHome extends ICanvas {
	
	MainCanvas igMainCanvas = null;
	
	public Vector Goods = new Vector();
	
	public int playerLandID = 0;//进入的房间ID
	
	public byte roomType = 1;//进入房间类型
	
	Member m_yuMember = null;

	public boolean Fire = false;
	
	Vector V_landID;
	Vector V_jiaju;
	
	public byte time;
	
	public int huafeiIndex;
	public int goodsIndex;
	public int HomeStatu;
	public int jiaIndex;
	public int jianTouX;
	public int jianTouY;
	
	/**
	 * Tutorial key filter. Returning true swallows the key. A step that ends by setting tecType to
	 * -1 falls through to false, so that last key still reaches normal handling.
	 */
	private boolean jiaoReturn(int key){
		boolean isReturn;
		// With no tutorial running, every key passes through.
		if(igMainCanvas.gamePlaying.tecType <= -1){//无交互可走状态
			isReturn = false;
		}else{
			if(igMainCanvas.gamePlaying.tecType == 8){
				if(jiaIndex == 0){
					// Key 16384 only advances the step once auto-walking has stopped. Any other
					// key is still swallowed.
					if(!igMainCanvas.gamePlaying.autoMove && key == 16384){
						igMainCanvas.gamePlaying.gamequit = 2;
						igMainCanvas.menuSelectAngle = 8;
						jiaIndex = 1;
					}
					return true;
				}
				if(jiaIndex == 1){
					if(key != 16384)return true;
					igMainCanvas.gamePlaying.tecType = -1;
					jiaIndex = 0;
				}
			}else if(igMainCanvas.gamePlaying.tecType == 9){
				if(jiaIndex == 0){
					if(!igMainCanvas.gamePlaying.autoMove && key == 16384){
						igMainCanvas.gamePlaying.gamequit = 2;
						igMainCanvas.menuSelectAngle = 2;
						jiaIndex = 1;
					}
					return true;
				}
				if(jiaIndex == 1){
					if(key != 16384)return true;
					igMainCanvas.gamePlaying.tecType = -1;
					jiaIndex = 0;
				}
			}else if(igMainCanvas.gamePlaying.tecType == 10){
				// Step 0 starts auto-walking to the map entry whose ogmUID is -2. If no entry
				// matches, jiaIndex still becomes 1 but autoMove stays false, so the player must
				// press 16384 without walking.
				if(jiaIndex == 0){//自动走向目标点
					jiaIndex = 1;
					for (int i = 0; i < igMainCanvas.M_GoMap.length; i++) {
						if(igMainCanvas.M_GoMap[i].ogmUID == -2){
							jianTouX = igMainCanvas.M_GoMap[0].drawX;
							jianTouY = igMainCanvas.M_GoMap[0].drawY;
							igMainCanvas.gamePlaying.mubiaoPlayer = igMainCanvas.M_GoMap[i];
							igMainCanvas.gamePlaying.mubiaoPlayer.type = -1;
							igMainCanvas.gamePlaying.autoMove = true;
							break;
						}
					}
					return true;
				}
				if(jiaIndex == 1){
					if(!igMainCanvas.gamePlaying.autoMove && key == 16384){
						igMainCanvas.gamePlaying.gamequit = 2;
						igMainCanvas.menuSelectAngle = 3;
						jiaIndex = 2;
					}
					return true;
				}
				if(jiaIndex == 2){
					if(key == 16384){
						igMainCanvas.menuSelectAngle = 9;
						jiaIndex = 3;
					}
					return true;
				}
				if(jiaIndex == 3){
					// In the last step, key 2048 also ends the tutorial but is swallowed, unlike
					// 16384.
					if(key == 2048){
						igMainCanvas.gamePlaying.tecType = -1;
						jiaIndex = 0;
						return true;
					}
					if(key != 16384)return true;
					igMainCanvas.gamePlaying.tecType = -1;
					jiaIndex = 0;
				}
			}
			isReturn = false;
		}
		return isReturn;
	}
	
	/**
	 * Draws the tutorial hint for the current tecType and jiaIndex step.
	 */
	public void zouJiCheng(Graphics g){
		switch(igMainCanvas.gamePlaying.tecType){
		case 8:
		case 9:
			if(jiaIndex == 0 || jiaIndex == 1){
				g.setClip(0, 0, ScreenWidth, ScreenHeight);
				int jjString = jianTouX - 7;
				int jjStringy = jianTouY - 30 + MainCanvas.ViewMapY;
				String guid = "按$4传送点@进入$2八卦@";
				if(jiaIndex == 1){
					if(igMainCanvas.gamePlaying.tecType == 8){
						jjString = ((ScreenWidth - ICanvas.font.stringWidth("你好")*3) >> 1) - 4 + (ICanvas.font.stringWidth("你好")+3) * 2+3;
						jjStringy = ((ScreenHeight - ICanvas.font.getHeight()*4) >> 1)-18;
						guid = "按$4长安@进入$2长安城@";
					}else{
						jjString = ScreenWidth/2 + 120;
						jjStringy = ((ScreenHeight - ICanvas.font.getHeight()*4) >> 1)+ICanvas.fontHeight-20;
						guid = "按$4农场@进入$2农场@";
					}
				}
				// The label box sits 60 px above the arrow and is as wide as the text measured
				// with its $ and @ markup.
				igMainCanvas.drawAlpImage(g, jjString + 16, jjStringy - 60, ICanvas.font.stringWidth(guid), ICanvas.fontHeight + 4, 0x9F000000);
				g.setColor(0xffffff);
				igMainCanvas.cutString.drawRowText(g, guid, null, jjString + 20 , jjStringy - 60 - 1 , ICanvas.font.stringWidth(guid), ICanvas.fontHeight + 4, false, false, 0);
				g.setColor(0xff0000);
				// The arrow is a 16x16 stem with a triangle under it, its tip at (jjString+8,
				// jjStringy+8). For jianTouX = 100, jjString = 93, the triangle spans x 77..125
				// and the tip is at x 101.
				g.fillTriangle(jjString - 16, jjStringy - 16, jjString + 32, jjStringy - 16, jjString + 8, jjStringy + 8);
				g.fillRect(jjString, jjStringy - 32, 16, 16);
			}
			break;
		case 10://教程
			if(jiaIndex == 0 || jiaIndex == 2 || jiaIndex == 3){
				String guid = "使用左下方的$4传送点@可以到达其他场景。";
				if(jiaIndex == 2){
					guid = "【鱼塘】可以到达好友家的鱼塘。";
				}else if(jiaIndex == 3){
					guid = "【回家】返回家园，按任意点退出教程。";
				}
				if(jiaIndex == 2 || jiaIndex == 3){
					int jjString = ScreenWidth/2 + 90;
					int jjStringy = ((ScreenHeight - ICanvas.font.getHeight()*4) >> 1)+ICanvas.fontHeight+60;
					if(jiaIndex == 3){//回家
						jjString = ScreenWidth/2 - 15;
						jjStringy = ((ScreenHeight - ICanvas.font.getHeight()*4) >> 1)+ICanvas.fontHeight;
					}
					g.setColor(0xff0000);
					g.fillTriangle(jjString - 16, jjStringy - 16, jjString + 32, jjStringy - 16, jjString + 8, jjStringy + 8);
					g.fillRect(jjString, jjStringy - 32, 16, 16);
				}
				igMainCanvas.gamePlaying.drawMiddString(g, guid);
				
			}else if(jiaIndex == 1){
				g.setClip(0, 0, ScreenWidth, ScreenHeight);
				int jjString = jianTouX - 7;
				int jjStringy = jianTouY - 30 + MainCanvas.ViewMapY;
				String guid = "按$4传送点@进入$2八卦@";
				g.setColor(0xff0000);
				g.fillTriangle(jjString - 16, jjStringy - 16, jjString + 32, jjStringy - 16, jjString + 8, jjStringy + 8);
				g.fillRect(jjString, jjStringy - 32, 16, 16);
				igMainCanvas.drawAlpImage(g, jjString + 16, jjStringy - 60, ICanvas.font.stringWidth(guid), ICanvas.fontHeight + 4, 0x9F000000);
				g.setColor(0xffffff);
				igMainCanvas.cutString.drawRowText(g, guid, null, jjString + 20 , jjStringy - 60 - 1 , ICanvas.font.stringWidth(guid), ICanvas.fontHeight + 4, false, false, 0);
				
			}
			break;
		}
	}

	public void missFinsh(int tType){
	}

	private void cmdKey(int key){
		// Menu actions differ between the player's own room and a friend's room, and between
		// chuStatus 1 and 2.
		if(playerLandID == igMainGame.ogMember.ogmUID){//玩家所进的房间是自己的
			if(igMainCanvas.chuStatus == 2){
				switch(key){
				case 49:
					igMainCanvas.initLeft();
					igMainCanvas.openSubMenu = 0;
					igGameStatus = 37;
					break;
				case 48://合成列表
					if(igMainGame.hecheng.size() > 0)igMainCanvas.openSubMenu = 11;
					else {igMainGame.gameInfo = "你还没有合成东西。"; igMainCanvas.openSubMenu = 12;}
					break;
				}
			}else if(igMainCanvas.chuStatus == 1){
				switch(key){
				case 49://领取合成好的东西
					if(igMainGame.hecheng.size() > 0){
						// friendSelect is used directly as an index into hecheng. It must be below
						// hecheng.size().
						Goods good = ((Goods)igMainGame.hecheng.elementAt(igMainCanvas.friendSelect));
						if(good.isActo == 2){//可以收获
							igMainGame.mgHasttable.put("EquipUIDD", ""+((Goods)igMainGame.hecheng.elementAt(igMainCanvas.friendSelect)).EquipUIDD);
							igMainGame.gameSendCmd(34104, true);
						}else{
							igMainGame.gameInfo = "你没有可收获的物品。";
						}
						igMainCanvas.openSubMenu = 12;
					}else {igMainGame.gameInfo = "你还没有合成东西。"; igMainCanvas.openSubMenu = 12;}
					break;
				case 50://收获全部
					boolean isC = false;
					for (int i = 0; i < igMainGame.hecheng.size(); i++) {
						if(((Goods)igMainGame.hecheng.elementAt(i)).isActo == 2){
							isC = true;
							break;
						}
					}
					if(isC){
						igMainGame.gameInfo = "";
						// shouType is only put for roomType 2 or 5. Other room types send command
						// 34114 without setting it here.
						if(roomType == 2){
							igMainGame.mgHasttable.put("shouType", "0");
						}else if(roomType == 5){
							igMainGame.mgHasttable.put("shouType", "1");
						}
						igMainGame.gameSendCmd(34114, true);
						igGameStatus = 37;
					}else{
						igMainGame.gameInfo = "你没有可收获的物品。";
					}
					igMainCanvas.openSubMenu = 12;
					break;
				case 48://合成列表
					if(igMainGame.hecheng.size() > 0)igMainCanvas.openSubMenu = 11;
					else {igMainGame.gameInfo = "你还没有合成东西。"; igMainCanvas.openSubMenu = 12;}
					break;
				case 51:
					igMainCanvas.initLeft();
					igMainCanvas.openSubMenu = 0;
					igGameStatus = 37;
					break;
				}	
			}
		}else{//玩家所进的房间是别人的
			if(igMainCanvas.chuStatus == 2){
				switch(key){
				case 48://合成列表
					if(igMainGame.hecheng.size() > 0)igMainCanvas.openSubMenu = 11;
					break;
				case 49://帮厨
					if(igMainGame.hecheng.size() > 0){
						igMainCanvas.openSubMenu = 0;
						igMainCanvas.initLeft();
						igMainGame.mgHasttable.put("EquipUIDD", ""+((Goods)igMainGame.hecheng.elementAt(igMainCanvas.friendSelect)).EquipUIDD);
						igMainGame.gameSendCmd(34125, true);
					}else{
						igMainGame.gameInfo = "没有可以帮厨的东西。";
						igMainCanvas.openSubMenu = 12;
					}
					break;
				case 50:
					igMainCanvas.initLeft();
					igMainCanvas.openSubMenu = 0;
					igGameStatus = 37;
					break;
				}	
			}else if(igMainCanvas.chuStatus == 1){
				switch(key){
				case 48://偷取
					if(igMainGame.hecheng.size() > 0){
						igMainCanvas.openSubMenu = 0;
						igMainCanvas.initLeft();
						// A stat of 1 means this item was already stolen from once. The request is
						// then refused locally and nothing is sent.
						if(((Goods)igMainGame.hecheng.elementAt(igMainCanvas.friendSelect)).stat == 1){
							igMainCanvas.isTiShi = 5;
							igMainGame.gameInfo = "做人不要太贪心，你已偷过一回了！";//已偷过一回
						}else{
							igMainGame.mgHasttable.put("EquipUIDD", ""+((Goods)igMainGame.hecheng.elementAt(igMainCanvas.friendSelect)).EquipUIDD);
							igMainGame.gameSendCmd(34124, true);
						}
					}else {igMainGame.gameInfo = "你还没有合成东西可以偷取。"; igMainCanvas.openSubMenu = 12;}
					break;
				case 49:
					igMainCanvas.initLeft();
					igMainCanvas.openSubMenu = 0;
					igGameStatus = 37;
					break;
				}	
			}
		}
	}
	
	@Override
	public void igKeyReleased(int key) {
		igMainCanvas.gamePlaying.igKeyReleased(key);
	}
	public void initimg(int status) {
		switch(status) {
		default:
			return;
		}
	}
	public void clearimg(int status) {
		switch(status) {
		default:
			return;
		}
	}
	/**
	 * Appends matching items to the Goods field without clearing it first. Calling it twice on the
	 * same list adds duplicates.
	 */
	public void getGoodsType(Vector goods,int ifEquip,int type){
		for (int i = 0; i < goods.size(); i++) {
			if(((Goods)goods.elementAt(i)).equipKind == ifEquip && ((Goods)goods.elementAt(i)).GoodsType == type)Goods.addElement(goods.elementAt(i));
		}
	}

	/**
	 * Call once per frame. Every 11th call resets time and takes one from player.timeS. It returns
	 * true only on the tick where timeS drops below 0, so timeS = 2 gives true on the 33rd call.
	 */
	public boolean getTime(Member player){
		time ++;
		if(time > 10){
			time = 0;
			player.timeS --;
			if(player.timeS <= -1)return true;
		}
		return false;
	}
	@Override
	public void igClear() {
		clear();
	}
		public void clear(){
			HomeStatu = -1;
			igMainCanvas.openLeftMenu = 0;
			igMainCanvas.ViewY = 0;
			// Sets the map offset from a 240 px base height, so a 320 px screen gives 80.
			MainCanvas.ViewMapY = (short)(ScreenHeight-240);
			igMainCanvas.gamePlaying.isFIRE = false;
			igMainCanvas.gamePlaying.isLEFT = false;
			igMainCanvas.gamePlaying.isRIGHT = false;
			igMainCanvas.gamePlaying.isUP = false;
			igMainCanvas.gamePlaying.isDOWN = false;
			igMainCanvas.gamePlaying.autoMove = false;
			igMainCanvas.gamePlaying.mubiaoPlayer = null;
			// V_landID and V_jiaju must already be assigned, or clear throws NullPointerException.
			V_landID.removeAllElements();
			V_jiaju.removeAllElements();
			igMainCanvas.gamePlaying.all_Element.removeAllElements();
			igMainCanvas.gamePlaying.V_Player.removeAllElements();
			igMainCanvas.gamePlaying.V_NPC.removeAllElements();
			igMainGame.frienderList.removeAllElements();
			igMainCanvas.gamePlaying.inQuicEquip = 0;
			Fire = false;
			igMainCanvas.menuVector.removeAllElements();
			igMainCanvas.igGameMenu = -1;
			huafeiIndex = -1;
			goodsIndex = -1;
			m_yuMember = null;
			SpriteX.removeAllSpx();
			igMainCanvas.gamePlaying.gameui.clearUIs();
			System.gc();
		}

		/**
		 * Clears the given scene and nulls the MainCanvas field that held it, so that scene is not
		 * reused afterwards. A null argument does nothing.
		 */
		public void clearHome(ICanvas remove){
			if(remove != null){
				remove.igClear();
				if(remove == igMainCanvas.gameKeting)igMainCanvas.gameKeting = null;
				else if(remove == igMainCanvas.gameDining)igMainCanvas.gameDining = null;
				else if(remove == igMainCanvas.gameNongchang)igMainCanvas.gameNongchang = null;
				else if(remove == igMainCanvas.gameYutang)igMainCanvas.gameYutang = null;
				igMainCanvas.gamePlaying.V_HP.removeAllElements();
			}
		}

		/**
		 * lesid is the number of rows per page. With box_Height 200, fontHeight 16 and dchange 4
		 * it is (200-16-42)/20 = 7, and it must be above zero.
		 */
		public void gamePlayerListKey(Vector allImages, int sx, int sy) {
			int lesid = (MainCanvas.box_Height-ICanvas.fontHeight-42)/(ICanvas.fontHeight+igMainCanvas.dchange);
			if(sx > MainCanvas.box_X + 60 && sx < MainCanvas.box_X + MainCanvas.box_Width-60 && sy > MainCanvas.box_Y + 20){
				int indY = (sy - MainCanvas.box_Y - 20)/(ICanvas.fontHeight+igMainCanvas.dchange);
				if(indY < lesid && allImages != null && indY < (allImages.size())-(igMainCanvas.friendSelect/lesid)*lesid){
					int l = (igMainCanvas.friendSelect/lesid)*lesid+indY;
					// Tapping the row that is already selected acts as key 16384. The first tap
					// only selects it.
					if(igMainCanvas.friendSelect == l){
						igKeyPress(16384);
					}else	igMainCanvas.friendSelect = l;
				}
			}

			if(sy > MainCanvas.box_Y + MainCanvas.box_Height/2 -10 && sy < MainCanvas.box_Y + MainCanvas.box_Height/2 + 40){
				if(sx > MainCanvas.box_X -20 && sx < MainCanvas.box_X +10){//上一页
					// On the first page this gives a negative value, which is ignored. With
					// friendSelect 9 and lesid 7, previous goes to 0 and next goes to 14, but only
					// if cmdDatas has more than 14 entries.
					int lpage = (igMainCanvas.friendSelect/lesid-1)*lesid;
					if(lpage>=0)igMainCanvas.friendSelect = lpage;
				}else if(sx > MainCanvas.box_X + MainCanvas.box_Width && sx < MainCanvas.box_X + MainCanvas.box_Width + 20){//下一页
					int lpage = (igMainCanvas.friendSelect/lesid+1)*lesid;
					if(lpage < igMainCanvas.cmdDatas.size())igMainCanvas.friendSelect = lpage;
				}
			}
		}
		public void shopKey(int sx, int sy) {
			shopKeyList(sx,sy);
		}
		public void shopKeyList(int sx, int sy) {
			for (byte i = 0; i < igMainCanvas.gameShop.maxNumber; i++) {
				int drawX = MainCanvas.box_X + 20;
				int drawY = MainCanvas.box_Y + 20;
				int sWidth = MainCanvas.box_Width-30;
				int sHeight = MainCanvas.box_Height;
				// Grid hit test. The column is i % trCircleNumber and the row is i /
				// trCircleNumber shifted up by rightIndex rows, with a pitch of circleSize+4. Only
				// the already selected cell triggers 16384.
				if(sx > (i%igMainCanvas.gameShop.trCircleNumber) * (igMainCanvas.gameShop.circleSize+4) + drawX && sx < (i%igMainCanvas.gameShop.trCircleNumber) * (igMainCanvas.gameShop.circleSize+4) + drawX+igMainCanvas.gameShop.circleSize
						&& sy > (i/igMainCanvas.gameShop.trCircleNumber) * (igMainCanvas.gameShop.circleSize+4) + drawY-igMainCanvas.gameShop.rightIndex * (igMainCanvas.gameShop.circleSize+4) 
				&& sy < (i/igMainCanvas.gameShop.trCircleNumber) * (igMainCanvas.gameShop.circleSize+4) + drawY-igMainCanvas.gameShop.rightIndex * (igMainCanvas.gameShop.circleSize+4) + igMainCanvas.gameShop.circleSize&& igMainCanvas.gameShop.goodsSelect == i){
					igMainCanvas.iCanvas.igKeyPress(16384);
					break;
				}
			}
		}
		public void shopLRkey(int sx, int sy) {
			// Both arrow zones are the zibj image bounds widened by 10 px on each side. The left
			// one sends 1024 and the right one sends 2048.
			if(sy > MainCanvas.box_Y + MainCanvas.box_Height-17 - igMainCanvas.zibj.getHeight()-10 && sy < MainCanvas.box_Y + MainCanvas.box_Height-17 - igMainCanvas.zibj.getHeight() + igMainCanvas.zibj.getHeight()+10){
				if(sx > MainCanvas.box_X + 17-10 && sx < MainCanvas.box_X + 17+igMainCanvas.zibj.getWidth()+10){
					igMainCanvas.iCanvas.igKeyPress(1024);
				}else if(sx > MainCanvas.box_X + MainCanvas.box_Width-17-igMainCanvas.zibj.getWidth()-10 && sx < MainCanvas.box_X + MainCanvas.box_Width-17-igMainCanvas.zibj.getWidth() + igMainCanvas.zibj.getWidth()+10){
					igMainCanvas.iCanvas.igKeyPress(2048);
				}
			}
		}
		@Override
		public void igPointerDragged(int arg0, int arg1) {
			// Drags are ignored while a new mission is pending or in states 120, 119 and 70. A
			// popup takes the drag before gameui does.
			if(!igMainCanvas.gamePlaying.gamemiss.ifHaveNewMiss()){
				if(igGameStatus != 120 && igGameStatus != 119 && igGameStatus != 70 && igGameStatus != 70){
					if(igMainCanvas.gamePlaying.gamePopUp.isGameUI()){
						igMainCanvas.gamePlaying.gamePopUp.igPointerDragged(arg0, arg1);
					}else if(igMainCanvas.gamePlaying.gameui.isGameUI()){
						igMainCanvas.gamePlaying.gameui.igPointerDragged(arg0, arg1);
					}else if(igMainCanvas.openLeftMenu == 1 && igMainCanvas.igGameMenu == 60 && igMainCanvas.isCollide(arg0, arg1, MainCanvas.box_X, MainCanvas.box_Y, MainCanvas.box_Width, MainCanvas.box_Height)) 
					if(MainCanvas.isPointMove)igMainCanvas.cutString.pointMoveChat(MainCanvas.pointMoveY);
				}
			}
		}
}
