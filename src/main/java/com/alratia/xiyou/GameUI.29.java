package com.alratia.xiyou;

import com.alratia.android.util.lcdui.Graphics;
import com.alratia.android.util.lcdui.Image;

public class GameUI extends ICanvas {

	public Image buy_bg;
	public Image buy_buy;
	public Image buy_c;
	public Image buy_select;
	public Image buy_serch;
	public Image buy_signl;
	public Image buy_signr;

	public Image sale_bg;
	public Image sale_c;
	public Image sale_close;
	public Image sale_get;
	public Image sale_gl;
	public Image sale_gl_bg;
	public Image sale_gl_close;
	public Image sale_gl_gl;
	public Image sale_gl_kc;
	public Image sale_gl_kt;
	public Image sale_gl_xf;
	public Image sale_gl_xg;
	public Image sale_select;
	public Image sale_tm;
	public Image sale_tmbutton;
	public Image shop_goodsBg;

	public Image ui_back;

	public int gameMenuSubStatus = 0;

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
}
