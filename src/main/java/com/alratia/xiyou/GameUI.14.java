package com.alratia.xiyou;

import com.alratia.android.util.lcdui.Image;

/**
 * Touch handling for the home shop and warehouse screens. It branches on GameHome.igGameStatus (65
 * or 67) and on gameHome.isStat, and reads the shop state from the mgHasttable keys "Goodstype"
 * and "NPCID".
 */
public class GameUI extends  ICanvas{

	/**
	 * Indices 1, 2 and 7 are read for button positions and text width, so they must be loaded
	 * before any touch arrives.
	 */
	public Image[] ui_Images   = null;
	public int gameMenuSubStatus = 0;
	public String sellOrbuy = "";
	/**
	 * The description loop below declares its own local goods, so this field is not written by
	 * this method.
	 */
	public Goods goods = null;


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

}
