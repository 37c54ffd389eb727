package com.alratia.xiyou;

import com.alratia.android.util.lcdui.Graphics;
import com.alratia.android.util.lcdui.Image;

public class GamePopUpMenu extends ICanvas{
	/**************************************************图片********************************************************************************************/
	public Image[] ui_Images;
	//购买所用Image
	public Image buy_bg;
	public Image buy_cz;
	public Image buy_fh;
	byte scInfoIndex = 0;
	byte scInfoType = 0;
	String scInfo = "";
	/**************************************************常量(坐标,宽高等值)****************************************************************************/

	//二次确认框中确定按钮坐标
	public int t_p_L_X = -1;
	public int t_p_L_Y = -1;
	//二次确认框中取消按钮坐标
	public int t_p_R_X = -1;
	public int t_p_R_Y = -1;
	//二次确认框中加减按钮坐标
	public int t_p_Jia_X = -1;
	public int t_p_Jia_Y = -1;
	public int t_p_Jian_X = -1;
	public int t_p_Jian_Y = -1;
	
	/** 二次确认 **/
	public void drawSecondConfirm(Graphics g)
	{
		if(scInfoType == 2)
		{
			drawGameTishi(graphics, "您没有开通商铺，是否现在开通？", "确定", "返回", -1);
		}else if(scInfoType == 3){
			drawGameTishi(graphics, "普通商铺转换为贵族商铺需要消耗1个【玉鼎】，您确定要转换吗？", "确定", "返回", -1);
		}else if(scInfoType == 4){
			drawGameTishi(graphics, "每扩充1个储物格则消耗商城道具2个【玉鼎】，您确定要扩充吗？", "确定", "返回", -1);
		}else if(scInfoType == 5){
			// Each step adds 5 hours, so s_Number 3 shows 15 hours; the 0..20 clamp keeps this
			// within 0..100.
			int d = s_Number*5;
			drawGameTishi(graphics, "您确认消耗【玉鼎】吗？"+"增加" + d + "小时", "确定", "返回", 1);
		}else if(scInfoType == 6){
			drawGameTishi(graphics, "要删除的邮件中包含系统抢购邮件,删除后将无法再次收到,是否确定删除?", "确定", "返回", -1);
		}else if(scInfoType == 7){
			drawGameTishi(graphics, "要删除的邮件中包含系统抢购邮件,删除后将无法再次收到,是否确定删除?", "确定", "返回", -1);
		}else if(scInfoType == 8){
			drawGameTishi(graphics, "是否确定关闭商铺？", "确定", "返回", -1);
		}else if(scInfoType == 9){
			drawGameTishi(graphics, scInfo, "确定", "返回", -1);
		}else if(scInfoType == 10){//道具效果将被覆盖！确定添加吗？
			drawGameTishi(graphics, "现在有同类道具效果，再次使用将覆盖原效果，是否确认使用？", "确定", "返回", -1);
		}else if(scInfoType ==11){
			drawGameTishi(graphics, scInfo, "确定", "返回", -1);
		}else{
			// Types with no case above take their text from strSC at scInfoIndex.
			drawGameTishi(graphics, strSC[scInfoIndex], "确定", "返回", -1);
		}
	}
	
	//名称过宽时只显示前两字并加省略号
	public void drawPaiName(Graphics g, String mapname, int x, int y, int w){
		int with = font.stringWidth(mapname);
		// Centred across w when it fits. Otherwise the first two characters go left-aligned and
		// the text must be at least 2 characters long.
		if (with <= w) {
			g.drawString(mapname, x + w / 2, y, 0x10 | 1);
		} else {
			g.drawSubstring(mapname, 0, 2, x, y,
					0x10 | 4);
			g.drawString(
					"..." ,
					x + font.stringWidth(mapname.substring(0, 2)), y,
					0x10 | 4);
			
		}
	}
	
	//货币不足提示
	public void drawBuyLose(Graphics g){
		g.setClip(0, 0, ScreenWidth, ScreenHeight);
		// Subtraction binds tighter than >>, so this is (800-400)/2 = 200 for an 800-wide screen
		// and a 400-wide background.
		g.drawImage(buy_bg, ScreenWidth-buy_bg.getWidth()>>1, ScreenHeight-buy_bg.getHeight()>>1, 0);
		g.drawImage(buy_cz, (ScreenWidth-buy_bg.getWidth()>>1) + 10, 
				(ScreenHeight-buy_bg.getHeight()>>1) + buy_bg.getHeight() - buy_cz.getHeight() -10, 0);
		g.drawImage(buy_fh, (ScreenWidth-buy_bg.getWidth()>>1) + buy_bg.getWidth() - buy_fh.getWidth() -10, 
				(ScreenHeight-buy_bg.getHeight()>>1) + buy_bg.getHeight() - buy_fh.getHeight() -10, 0);
		
		int x=0;
		// Screens wider than 480 get 10 more padding, so the text area narrows by 44 instead of
		// 24.
		if(ScreenWidth > 480){
			x = 10;
		}
		g.setColor(0x843807);
		String str;
		if(igMainGame.dieType == 0){
			str = "对不起，由于您的游戏币不足，无法进行购买，是否充值？";
		}else {
			str = "对不起，由于您的晶石币不足，无法进行购买，是否充值？";
		}
		igMainCanvas.cutString2.drawRowText(graphics, str, null, (ScreenWidth-buy_bg.getWidth()>>1)+12+x, (ScreenHeight-buy_bg.getHeight()>>1)+10+x, 
				buy_bg.getWidth()-(x+12)*2, buy_bg.getHeight()-15, true, false, 0x843807);
	}
	
	//翻牌时提示背景
	public void drawFanPaiTips(Graphics g, String info){
		igMainCanvas.drawkuang(graphics, info, 5, (ScreenHeight-50)/2, ScreenWidth-10, 50);
	}
	//固定翻牌显示样式
	public void drawFixedPai(Graphics g, int i, int x, int y){
		g.drawImage(ui_Images[8], x, y, 0);
		
		// Types 1, 2 and 40 show an item image and name; type 3 shows a count.
		if(igMainCanvas.gamePlaying.fanPaiType[i] == 1 ||
				igMainCanvas.gamePlaying.fanPaiType[i] == 2||
				igMainCanvas.gamePlaying.fanPaiType[i] == 40){
			g.drawImage(MainCanvas.getEquipImg(igMainCanvas.gamePlaying.fanPaiImg[i]), x+16, y+24, 0);
			g.setColor(0);
			drawPaiName(g, igMainCanvas.gamePlaying.fanPaiName[i], x+6, y+60, 50);
		}else if(igMainCanvas.gamePlaying.fanPaiType[i] == 3){
			g.drawImage(ui_Images[10], x+18+4, y+30+5, 0);
			g.setColor(0);
			drawPaiName(g, igMainCanvas.gamePlaying.fanPaiCount[i]+"", x+6, y+60, 50);
		}
		// Drawn last so this overlay covers the card.
		if(igMainCanvas.gamePlaying.fanPaiIsTrans[i] == 1)
			g.drawImage(ui_Images[9], x, y, 0);
	}
	
	public void doSecondConfirm(int px, int py){
		// The plus and minus buttons only react in dialog type 5. A tap still goes on to the
		// confirm and cancel checks below.
		if(scInfoType == 5 && igMainCanvas.jiajian != null){
			// Each step button's hit box is half the jiajian image wide. Minus is tested before
			// plus.
			if (igMainCanvas.isCollide(px, py, t_p_Jian_X, t_p_Jian_Y, igMainCanvas.jiajian.getWidth()/2, igMainCanvas.jiajian.getHeight())) {
				s_Number--;
				if(s_Number<0){s_Number=0;};
			} else if (igMainCanvas.isCollide(px, py, t_p_Jia_X, t_p_Jia_Y, igMainCanvas.jiajian.getWidth()/2, igMainCanvas.jiajian.getHeight())) {
				s_Number++;
				if(s_Number>20){s_Number=20;};
			}
		}
		// Cancel leaves the dialog and sets the mission step to -9999 for every dialog type.
		if (igMainCanvas.isCollide(px, py, t_p_R_X, t_p_R_Y, 64, 33))
		{
			backGameUI();
			igMainCanvas.gamePlaying.gamemiss.setMissStep(-9999);
		} else if (igMainCanvas.isCollide(px, py, t_p_L_X, t_p_L_Y, 64, 33))
		{
			switch(scInfoType){
				case 0:
					if(igMainCanvas.magicVectors.elementAt(0) != null){
						Magic no7 = (Magic)igMainCanvas.magicVectors.elementAt(0);
						// toMap is set before command 33075 is sent; case 11 sends the same
						// command with a copy type and toMap of its own.
						igMainGame.toMap = -99;
						igMainGame.ogMember.meMP -= no7.magicMP;
						no7.freetimeCD = (short)(no7.freetime * 10);
						no7.h_time = 1;
						no7.h = no7.h_time;
						igMainGame.gameSendCmd(33075, true);
						igMainCanvas.gamePlaying.magicID = -1;
						igMainCanvas.gamePlaying.magicType = -1;
						igMainCanvas.gamePlaying.magicLevel = -1;
					}
					backGameUI();
					break;
				case 1://寻访
					igMainCanvas.findMap(igMainCanvas.npcAssignment);
					backGameUI();
					break;
				case  2://开通商铺
					// GoodsID picks the action on command 33802: 0 opens, 1 converts (case 3), -1
					// closes (case 8).
					igMainGame.mgHasttable.put("GoodsID", "0");
					igMainGame.gameSendCmd(33802, true);	
					backGameUI();
					break;
				case 3://更换商铺类型
					igMainGame.mgHasttable.put("GoodsID", "1");
					igMainGame.gameSendCmd(33802, true);	
					backGameUI();
					break;
				case 4://扩充仓位
					igMainGame.gameSendCmd(33812, true);	
					backGameUI();
					break;
				case 5://消耗玉鼎增加时长
					igMainGame.mgHasttable.put("GoodsNum", s_Number + "");
					igMainGame.gameSendCmd(33811, true);	
					// Reset after sending, so the next type-5 dialog starts at 1 step (5 hours).
					s_Number = 1;
					backGameUI();
					break;
				case 6:
					// Walk backwards so removing an element doesn't shift the indices still to be
					// visited. Only read mails are removed.
					for(int i=igMainGame.mailList.size()-1; i>=0; i--){
						if(((SysMsg)igMainGame.mailList.elementAt(i)).isRead){
							igMainGame.mailList.removeElementAt(i);
						}
					}
					igMainCanvas.gamePlaying.gameui.judgeSysMsgIndex(0);
					igMainGame.gameInfo = "操作成功！";
					igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
					break;
				case 7:
					igMainGame.mailList.removeAllElements();
					igMainCanvas.gamePlaying.gameui.judgeSysMsgIndex(0);
					igMainCanvas.msg.msgRemainNumber = 0;
					igMainCanvas.theGame.gameInfo = "已删除全部邮件！";
					igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
					break;
				case 8:
					igMainGame.mgHasttable.put("GoodsID", "-1");
					igMainGame.gameSendCmd(33802, true);	
					igMainCanvas.gamePlaying.gameui.backGameUI();
					break;
				case 9:
					igMainGame.gameSendCmd(33245, true);
					break;
					
				case 10:
					igMainGame.gameSendCmd(33065, false);
					break;
				case 11://pve副本
					igMainGame.copyType = igMainCanvas.gamePlaying.gameui.pve_copyType;
					igMainGame.toMap = igMainCanvas.gamePlaying.gameui.pve_meNum;
					igMainGame.gameSendCmd(33075, true);
					break;
				default:
					break;
			}
		}
	}

}
