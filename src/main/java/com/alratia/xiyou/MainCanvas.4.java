package com.alratia.xiyou;
import com.alratia.android.util.lcdui.Graphics;
import java.util.Vector;

public class MainCanvas implements Runnable {

    public GameShop gameShop=null;
    public GameHome gameHome = null;
    public MainGame theGame = null;
    public short ScreenWidth = 0;
    public short ScreenHeight = 0;
    public CutString cutString = null;
    public byte isTiShi;
    public byte buylose;
    int igGameMenu;
    public int line;
    
    public Vector cmdDatas;
    public byte openSubMenu;
    public int  friendSelect;
    public byte banghuiStatus;
    public int moveSelect;
    public int select;
    public Vector rectorMenu;
    
    public byte fabaoStatus;
    public String commonTips;
    boolean ifFightType ;
    public boolean ifconfirm ;
    String[][] strLianQi;
    
    public String commonStr;
    public static int box_X = 0,box_Y = 0;
	 public static int box_Width = 0,box_Height = 0;
	  public byte ifChu;

//	屏幕显示
		
	public void igDisplays(Graphics g, int igGameStatus) {
		
	switch(igGameMenu){	

	case 72: {
		String titleT = "看家宠窝";
		
		drawTSBg(g,titleT); 
		drawDownMenu(g,"菜单","返回");
		// The goods box is centred as if for a 176x208 layout. For example, on a 240x320 screen x
		// = (240-176)/2-6 = 26 and y = fontHeight+(320-208)/2+12 = fontHeight+68.
		gameShop.paintGoodsBox(g, (ScreenWidth - 176) / 2 - 6, ICanvas.fontHeight + (ScreenHeight - 208) / 2 + 12,
				159, 79);
		// The tip box is drawn last so it sits on top of the goods box.
		if (isTiShi > 0) {
			drawkuang(g, theGame.gameInfo, 5, (ScreenHeight - 50) / 2, ScreenWidth - 10, 50);
		} 
		break;}
		
	case 74: {
		String titleT = "仓库";
		
		// The value under "Goodstype" must be a numeric String, or parseInt throws. Types other
		// than 3, 4, 9 and 12 keep the default title.
		switch(Integer.parseInt((String) theGame.mgHasttable.get("Goodstype"))){
		case 3:{
			titleT = "农场仓库";
			break;
		}
		case 4:{
			titleT = "鱼塘仓库";
			break;
		}
		case 9:{
			titleT = "仓库";
			break;
		}
		case 12:{
			titleT = "托卖商库";
			break;
		}}
		drawTSBg(g,titleT); 
		drawDownMenu(g,"菜单","返回");
		gameShop.paintGoodsBox(g, (ScreenWidth - 176) / 2 - 6, ICanvas.fontHeight + (ScreenHeight - 208) / 2 + 12,
				159, 79);
		if (buylose == 1) {
			drawYesNo(g, gameHome.buyloseinfo, "确定", "取消", 5, (ScreenHeight - 50) / 2,
					ScreenWidth - 10, 50);
		}
		// This is drawn after the yes/no dialog, so a tip covers it when both are set.
		if (isTiShi > 0) {
			drawkuang(g, theGame.gameInfo, 5, (ScreenHeight - 50) / 2, ScreenWidth - 10, 50);
		} 
	break;
	}

	case 102: {
		drawTSBg(g,"装饰");
		drawDownMenu(g,"菜单","返回");
		
		gameShop.paintGoodsBox(g, (ScreenWidth - 176) / 2 - 6, ICanvas.fontHeight + (ScreenHeight - 208) / 2 + 12,
				159, 79);
		if (isTiShi > 0) {
			drawkuang(g, theGame.gameInfo, 5, (ScreenHeight - 50) / 2, ScreenWidth - 10, 50);
		} 
	break;}

	case 53:{
		if(ifChu==1){
			drawTaskBg0(g,"系统提示",theGame.gameInfo + "|"
			+ "对不起，您帐号余额不足，选择$4[我要充值]@然后按$4【确定键】@进入充值界面。",
					rectorMenu,select,moveSelect);
		}else{
		if(theGame.ifSHOP==1){
			drawTSBg(g,"摩游商城");
		}else if(theGame.ifSHOP==2){
			drawTSBg(g,"购买阵法图");
		}else{
			drawTSBg(g,"商店");
		}
		drawDownMenu(g,"菜单","返回");
		
		gameShop.paintGoodsBox(g, (ScreenWidth - 176) / 2 - 6, ICanvas.fontHeight + (ScreenHeight - 208) / 2 + 12,
				159, 79);
		}
	break;}

	case 111:{
	
		if(openSubMenu==3)
		{
			drawBG(g,"炼器详情");
			drawDownMenu(g,"下一步","返回");
				
			// friendSelect must be a valid index into cmdDatas, and that element must be a Goods.
			cutString.drawRowText(g, 
					((Goods)cmdDatas.elementAt(friendSelect)).EquipDescribe, 
					null, box_X + 15, box_Y + 15, box_Width - 30, box_Height - 30 -ICanvas.fontHeight, false, false,0);
	
			
			if (cutString.isMoreThanCanvas) {
				// page indicator: current page / page count
				String titleString = cutString
						.getNowPageMemeber(cutString.rightLineIndex)
						+ "/" + cutString.getCurrPageNumber();
				
				// The clip is 30 px wider than the text so the arrows drawn 12 px to its left
				// still show.
				g.setClip((ICanvas.ScreenWidth - ICanvas.font.stringWidth(titleString)) / 2 - 15, ICanvas.ScreenHeight - ICanvas.fontHeight * 2-4,
						ICanvas.font.stringWidth(titleString) + 30, ICanvas.fontHeight);
				g.setColor(0xFFFFFF);
				
				g.drawString(titleString, (ICanvas.ScreenWidth - ICanvas.font
						.stringWidth(titleString)) / 2, ICanvas.ScreenHeight-ICanvas.fontHeight * 2-4, 0);
				staticTriangleLR(g, (ICanvas.ScreenWidth - ICanvas.font.stringWidth(titleString))/ 2- 12,
						ICanvas.ScreenHeight - ICanvas.fontHeight * 2-4+(ICanvas.fontHeight-4)/2+1, 30, 0xFFEA00);
			}
		}
		else if(openSubMenu==4)
		{
			drawBG(g,"辅助材料");
			drawDownMenu(g,"开始炼制","返回");
			drawLianQi(g,111,0);
			
			if(fabaoStatus==1){
				// line must be a valid row index of strLianQi.
				drawTSBg(g,strLianQi[line][0]);
				drawDownMenu(g,"菜单","返回");
				
				gameShop.paintGoodsBox(g, (ICanvas.ScreenWidth - 176) / 2 - 6, ICanvas.fontHeight + (ICanvas.ScreenHeight - 208) / 2 + 12,
						159, 79);
			}
			// The confirm panel is drawn after the material view so it overlays it.
			if(ifconfirm)
			{
				drawTSBg(g,"确认炼器");
				drawDownMenu(g,"确定","返回");
				cutString.drawRowText(g, 
						commonTips, 
						null, box_X + 15, box_Y + 15, box_Width - 30, box_Height - 30 -ICanvas.fontHeight, false, true,0xFFFF00);
			}
		}	
		else if(openSubMenu==5){
			drawBG(g,"特殊炼制");
			drawDownMenu(g,"开始炼制","返回");
			drawLianQi(g,111,1);
			
			if(fabaoStatus==1){
				drawTSBg(g,"打造图");
				drawDownMenu(g,"菜单","返回");
				
				gameShop.paintGoodsBox(g, (ICanvas.ScreenWidth - 176) / 2 - 6, ICanvas.fontHeight + (ICanvas.ScreenHeight - 208) / 2 + 12,
						159, 79);
			}
		}
		else
		{
			drawBG(g,"炼器列表");
			drawDownMenu(g,"确定","返回");
			drawList(g,cmdDatas,111);
		}
			
	break;}

	case 89:{
		// Status 3 or 7 means dissolve, 4 to 6 means upgrade, and any other value means create.
		if(banghuiStatus==3||banghuiStatus==7){
			drawCommonTips(g,"解散帮会",commonStr);
		}else if (banghuiStatus==4||banghuiStatus==5||banghuiStatus==6){
			drawCommonTips(g,"升级帮会",commonStr);
		}else{
			drawCommonTips(g,"创建帮会",commonStr);
		}
	break;}
	
	case 116 :	{
	drawTaskBg0(g,"系统提示",theGame.gameInfo + "|"
					+ "对不起，您帐号余额不足，选择$4[我要充值]@然后按$4【确定键】@进入充值界面。",
							rectorMenu,select,moveSelect);
		break;}

		case 117: {

			if (ifFightType)
			{
				drawFight(g);
			} else
			{
				backFight();
			}
	
		break;
		}
}
}
	
	
	public void drawCommonTips(Graphics g,String title,String commonStr){
		// The clip is reset to the full screen because earlier drawing, such as the page
		// indicator, may have narrowed it.
		g.setClip(0.0F, 0.0F, ICanvas.ScreenWidth, ICanvas.ScreenHeight);
		drawTSBg(g,title);
		cutString.drawRowText(g,commonStr, null,
						box_X + 15, ICanvas.fontHeight + box_Y + 8, box_Width - 30,
						box_Height - 2 * ICanvas.fontHeight - 13, false, true,0xFFFF00);
		drawDownMenu(g,"确定","返回");
	}
	
	
}
