package com.alratia.xiyou;
import com.alratia.android.util.lcdui.Graphics;
import com.alratia.android.util.lcdui.Image;

/**
 * Draws the biwu and duobao screens and runs the 帮会 menu and player actions; positions are worked
 * out from ScreenWidth and ScreenHeight.
 */
public class GameUI extends ICanvas
{
	public int x;
	public int y;

	// 执行帮会菜单中第 index 项对应的操作
	public void doBangHuiAction(int index)
	{
		// This local y hides the field y, so the field is not changed by this method.
		int k;
		int y;
		switch (index)
		{
		case 0:
			// The box is centred on the screen: with ScreenWidth 800 and a layout width of 450, k
			// is 175. The list inside it starts 19 to the right and 53 down.
			k = (ScreenWidth - images_layout[15][2]) / 2;
			y = (ScreenHeight - images_layout[15][3]) / 2;
			igMainCanvas.ac.init(k + 19, y + 53, 200, 213, 47);
			igMainGame.gameSendCmd(33207, true);
			break;
		case 1:
			igMainCanvas.confirmKuang = Image.resizeImage(
					igMainCanvas.dikuangimg, 358.0F, ui_Images[15].getHeight());
			k = (ScreenWidth - igMainCanvas.confirmKuang.getWidth()) / 2;
			y = (ScreenHeight - igMainCanvas.confirmKuang.getHeight()) / 2;
			// The list is the box width less 19 on each side, and 213 less two ui_Images[17]
			// heights tall.
			igMainCanvas.ac.init(k + 19, y + 53,
					igMainCanvas.confirmKuang.getWidth() - 38,
					213 - ui_Images[17].getHeight() * 2, 47);
			// playerID is set to "-1" in mgHasttable before this send.
			igMainGame.mgHasttable.put("playerID", "-1");
			igMainGame.gameSendCmd(33228, true);
			break;
		case 2:
			gotoGameStatus(3, 2, 0);
			break;
		case 3:
			k = (ScreenWidth - ui_Images[35].getWidth()) / 2;
			y = (ScreenHeight - ui_Images[35].getHeight()) / 2;
			igMainCanvas.ac.init(k + 13, y + 43, 320, 150, 47);
			igMainGame.gameSendCmd(33231, true);
			break;
		case 4:
			igMainCanvas.dikuang_new = Image.resizeImage(
					igMainCanvas.dikuangimg, 450.0F, 282.0F);
			// With ScreenWidth 800, k = (800 - 450) / 2 = 175. The 225-high list starts 43 below
			// the top of the 282-high box, leaving 14 at the bottom.
			k = (ScreenWidth - 450) / 2;
			y = (ScreenHeight - 282) / 2;
			igMainCanvas.ac1.init(k, y + 43, 450, 225, 47);
			igMainGame.gameSendCmd(33210, true);
			break;
		case 5:// 退出帮会
			igMainCanvas.confirmKuang = Image.resizeImage(
					igMainCanvas.dikuangimg, 358.0F, 137.0F);
			// This case only raises the confirm dialog and sends no command here; case 11 does the
			// same.
			igMainCanvas.commonTips = "确定退出帮会？";
			igMainCanvas.ifconfirm = true;
			break;
		case 6:
			igMainCanvas.dikuang_new = Image.resizeImage(
					igMainCanvas.dikuangimg, 358.0F, 282.0F);
			igMainCanvas.confirmKuang = Image.resizeImage(
					igMainCanvas.dikuangimg, 358.0F, 137.0F);
			k = (ScreenWidth - 358) / 2;
			y = (ScreenHeight - 282) / 2;
			igMainCanvas.ac.init(k, y + 43, 358, 225, 47);
			igMainGame.gameSendCmd(33206, true);
			break;
		case 7:
			igMainCanvas.dikuang_new = Image.resizeImage(
					igMainCanvas.dikuangimg, 358.0F, 282.0F);
			k = (ScreenWidth - 358) / 2;
			y = (ScreenHeight - 282) / 2;
			igMainCanvas.ac.init(k, y + 43, 358, 225, 47);
			igMainGame.gameSendCmd(33234, true);
			break;
		case 8:
			igMainCanvas.confirmKuang = Image.resizeImage(
					igMainCanvas.dikuangimg, 358.0F, 275.0F);
			gotoGameStatus(11, 0, gameSelectIndex1);
			break;
		case 9:
			k = (ScreenWidth - images_layout[15][2]) / 2;
			y = (ScreenHeight - images_layout[15][3]) / 2;
			// The list height is the panel height less the 45 top offset, a 20 bottom margin and
			// the width of ui_Images[41]; case 12 repeats this.
			igMainCanvas.ac.init(k + 20, y + 45, ui_Images[15]
					.getWidth() - 40, ui_Images[15].getHeight() - 45 - 20
					- ui_Images[41].getWidth(), 47);
			gotoGameStatus(14, 2, 0);
			break;
		case 10:
			k = (ScreenWidth - 250) / 2;
			y = (ScreenHeight - 230) / 2;
			igMainCanvas.ac.init(k + 10, y + 45, 230, 185
					- ui_Images[41].getWidth(), 47);
			igMainCanvas.confirmKuang = Image.resizeImage(
					igMainCanvas.dikuangimg, 250.0F, 230.0F);
			igMainGame.gameSendCmd(33216, true);
			break;
		case 11:// 放弃帮会
			igMainCanvas.confirmKuang = Image.resizeImage(
					igMainCanvas.dikuangimg, 358.0F, 137.0F);
			// ac.getIndex() must be a valid index into banghuiName, or building this text throws.
			igMainCanvas.commonTips = "放弃帮会需要帮会资金"
					+ "10000，"
					+ "您确定要放弃"
					+ igMainGame.banghuiName[igMainCanvas.ac
							.getIndex()] + "帮会？";
			igMainCanvas.ifconfirm = true;
			break;
		case 12:
			k = (ScreenWidth - images_layout[15][2]) / 2;
			y = (ScreenHeight - images_layout[15][3]) / 2;
			igMainCanvas.ac.init(k + 20, y + 45, ui_Images[15]
					.getWidth() - 40, ui_Images[15].getHeight() - 45 - 20
					- ui_Images[41].getWidth(), 47);
			gotoGameStatus(14, 2, 0);
			break;
		}
	}

	public Image duishou;
	public Image k_roubo;
	public Image duobaobujian;
	public Image g_s_points_02;
	public Image g_s_points_03;
	public Image duobaoshuxing;
	public Image duobaoshuxingchakan;
	public Image roubo;
	public Image miji;
	public Image fabaolist;
	public Image[] ui_Images;
	public Image ui_back;
	public Image string_duobao;
	public Image icon_duobao;
	public Image icon_duobao_un;
	public Image string_biwu;
	public Image icon_biwu;
	public Image icon_biwu_un;
	public Image resizeBG = null;
	public Image k_xiuwei;

	public int[][] images_layout;

	public int gameMenuSubStatus = 0;// 游戏菜单的子状态
	public int gameSelectIndex1 = -1;
	public int gameMenuSubStatusTemp = -1;
	public int oldV_Y = 0;

	public void drawBiwuLeft(Graphics g)
	{
		// Half the spare width is taken with >>1. This differs from /2 when ui_back is wider than
		// the screen: a spare of -5 gives -3, not -2.
		int startX = (ScreenWidth - ui_back.getWidth()) >> 1;
		int startY = (ScreenHeight - ui_back.getHeight()) >> 1;

		startX += 30;
		startY += 15;

		// 比武
		g.drawImage(string_biwu, startX, startY, 0);
		// 图标
		g.drawImage(icon_biwu, startX, startY + string_biwu.getHeight(), 0);

		// 夺宝
		g.drawImage(string_duobao, startX, startY + string_biwu.getHeight()
				+ icon_biwu.getHeight() + 10, 0);

		// 夺宝图标
		g.drawImage(icon_duobao_un, startX, startY + string_biwu.getHeight()
				+ icon_biwu.getHeight() + 10 + string_duobao.getHeight(), 0);

		// 修为
		g.setColor(0x000000);
		// Rows stack below startY by summing the heights above them. This label sits 10 below the
		// 夺宝 icon and its box 20 plus one font height below it, so the box starts 10 under the
		// label's bottom. Later rows step down by whole font heights.
		g.drawString("修为", startX, startY + string_biwu.getHeight()
				+ icon_biwu.getHeight() + 10 + string_duobao.getHeight()
				+ icon_duobao_un.getHeight() + 10, 0, 18);

		// 阴影框
		g.drawImage(k_xiuwei, startX, startY + string_biwu.getHeight()
				+ icon_biwu.getHeight() + 20 + string_duobao.getHeight()
				+ icon_duobao_un.getHeight() + g.getFont().getHeight(), 0);

		// 绘制数值
		g.setColor(255, 255, 255);
		// The value uses the same y as its shadow box so it is drawn over it; keep the two sums
		// equal.
		g.drawString(igMainGame.ogMember.xiuWei + "", startX, startY
				+ string_biwu.getHeight() + icon_biwu.getHeight() + 20
				+ string_duobao.getHeight() + icon_duobao_un.getHeight()
				+ g.getFont().getHeight(), 0, 15);

		g.setColor(0x000000);
		g.drawString("体力", startX, startY + string_biwu.getHeight()
				+ icon_biwu.getHeight() + 20 + string_duobao.getHeight()
				+ icon_duobao_un.getHeight() + g.getFont().getHeight() * 2, 0,
				18);

		// 阴影框
		g.drawImage(k_xiuwei, startX, startY + string_biwu.getHeight()
				+ icon_biwu.getHeight() + 20 + string_duobao.getHeight()
				+ icon_duobao_un.getHeight() + g.getFont().getHeight() * 3, 0);

		// 绘制数值
		g.setColor(255, 255, 255);
		g.drawString(igMainGame.ogMember.meSP + "/" + igMainGame.ogMember.meMaxSP, startX,
				startY + string_biwu.getHeight() + icon_biwu.getHeight() + 20
						+ string_duobao.getHeight() + icon_duobao_un.getHeight()
						+ g.getFont().getHeight() * 3, 0, 15);

		// 只有显示夺宝列表才显示
		if (gameMenuSubStatus >= 3)
		{

			// 文字
			g.setColor(0);
			// Shown only for substatus 3 and above. The row 5 box and value add 3 more pixels than
			// the rows above.
			g.drawString("夺宝次数",
					startX,
					startY + string_biwu.getHeight() + icon_biwu.getHeight()
							+ 20 + string_duobao.getHeight()
							+ icon_duobao_un.getHeight() + g.getFont().getHeight() * 4,
					0, 18);

			// 阴影框
			g.drawImage(k_xiuwei, startX, startY + string_biwu.getHeight()
					+ icon_biwu.getHeight() + 20 + string_duobao.getHeight()
					+ icon_duobao_un.getHeight() + g.getFont().getHeight() * 5
					+ 3, 0);
			// 绘制数值
			g.setColor(0xffffff);
			g.drawString(igMainCanvas.curNum + "/" + igMainCanvas.totalNum ,
					startX,
					startY + string_biwu.getHeight() + icon_biwu.getHeight() + 20
							+ string_duobao.getHeight() + icon_duobao_un.getHeight()
							+ g.getFont().getHeight() * 5 + 3, 0, 15);
		}

	}

	/**
	 * 绘制比武右侧
	 */
	public void drawBiWuRight(Graphics g)
	{
		int startX = (ScreenWidth - ui_back.getWidth()) >> 1;
		int startY = (ScreenHeight - ui_back.getHeight()) >> 1;

		startX += 30;
		startY += 15;

		// Substatuses 0 and 2 share the opponent list. Substatus 2 draws the rob dialog after it,
		// so the dialog lies on top.
		if (gameMenuSubStatus == 2 || gameMenuSubStatus == 0)
		{
			/**
			 * 显示对手和偷抢的界面
			 */
			// 对手
			int tmp_x = startX + icon_biwu.getWidth() + 50 + 165;
			int tmp_y = startY + 15;
			g.drawImage(duishou, tmp_x, tmp_y, 3);

			// 绘制滚动条(右)
			igMainCanvas.ac.drawVerticalFrame(g, igMainGame.pkGuy, 1028);

			if (gameMenuSubStatus == 2)
			{
				igMainCanvas.gamePlaying.gamemiss.drawDankBk();
				// 偷抢界面
				g.setClip(0.0F, 0.0F, ScreenWidth, ScreenHeight);
				// The clip is reset to the whole screen just above so no earlier clip cuts this
				// dialog. roubo and miji are placed from the dialog's left edge, (ScreenWidth -
				// k_roubo width) >> 1.
				g.drawImage(k_roubo, ScreenWidth >> 1, ScreenHeight >> 1, 3);

				g.drawImage(roubo, ((ScreenWidth - k_roubo.getWidth()) >> 1) + 20, ((ScreenHeight - roubo
						.getHeight()) >> 1) + 5, 0);
				g.drawImage(miji, ((ScreenWidth - k_roubo.getWidth()) >> 1) + roubo.getWidth() + 50,
						((ScreenHeight - roubo.getHeight()) >> 1) + 5, 0);
			}
		}
		else if (gameMenuSubStatus == 3)
		{
			// 绘制法宝列表
			g.drawImage(icon_biwu_un, startX, startY + string_biwu.getHeight(), 0);

			g.drawImage(icon_duobao, startX, startY + string_biwu.getHeight()
					+ icon_biwu.getHeight() + 10 + string_duobao.getHeight(), 0);

			// 绘制法宝
			g.drawImage(fabaolist, ((ScreenWidth - ui_back.getWidth()) >> 1) + 140,
					((ScreenHeight - ui_back.getHeight()) >> 1) + 30, 0);

			g.setColor(0x0);
			// The count is cast to int here, while the left panel prints curNum as it is.
			g.drawString("可夺宝" + (int) igMainCanvas.curNum + "次，每小时恢复一次",
					((ScreenWidth - ui_back.getWidth()) >> 1) + 150 + fabaolist.getWidth(),
					((ScreenHeight - ui_back.getHeight()) >> 1) + 30, 20);

			igMainCanvas.ac1.drawGrid(g, igMainCanvas.myFaBao, g_s_points_02, g_s_points_03);
		}
	}

	public void drawBiWuBujian(Graphics g)
	{
		// 绘制背景框
		Goods goods_equip = igMainCanvas.selfFaBao;
		g.drawImage(g_s_points_02, ((ScreenWidth - ui_back.getWidth()) >> 1) + 30,
				((ScreenHeight - ui_back.getHeight()) >> 1) + 20, 0);
		// selfFaBao must be non-null here, since its ImgID, EquipName, timeM and timeH are all
		// read.
		Image img = MainCanvas.getEquipImg(goods_equip.ImgID);

		// 绘制武器
		g.drawImage(img, ((ScreenWidth - ui_back.getWidth()) >> 1) + 30 + (g_s_points_02.getWidth() >> 1),
				((ScreenHeight - ui_back.getHeight()) >> 1) + 20 + (g_s_points_02.getHeight() >> 1), 3);

		// 字
		String str = goods_equip.EquipName + "(" + goods_equip.timeM + "/" + goods_equip.timeH + ")";

		// 绘制名字
		g.setColor(0);
		g.drawString(str, ((ScreenWidth - ui_back.getWidth()) >> 1) + 30 + (g_s_points_02.getWidth() >> 1),
				((ScreenHeight - ui_back.getHeight()) >> 1) + 20 + g_s_points_02.getHeight(), 17);

		// 绘制夺宝属性
		g.drawImage(duobaoshuxing, ((ScreenWidth - ui_back.getWidth()) >> 1) + 10,
				((ScreenHeight - ui_back.getHeight()) >> 1) + ui_back.getHeight() - duobaoshuxing.getHeight() - 10,
				0);

		// 绘制夺宝部件(标题)
		g.drawImage(duobaobujian, ((ScreenWidth - ui_back.getWidth()) >> 1) + 30 + icon_biwu.getWidth() + 50 + 165,
				((ScreenHeight - ui_back.getHeight()) >> 1) + 30, 17);

		// resizeBG starts as null and must be set before substatus 5 or 6 is drawn.
		if(gameMenuSubStatus == 5 || gameMenuSubStatus == 6)
		{
			int x = (ScreenWidth - resizeBG.getWidth()) / 2;
			int y = (ScreenHeight - resizeBG.getHeight()) / 2;
	
			int w = resizeBG.getWidth();
			int h = resizeBG.getHeight();
	
			g.drawImage(resizeBG, x, y, 0);
	
			// 绘制叉
			g.drawImage(ui_Images[0], x + w - ui_Images[0].getWidth() - 5, y + 5, 0);
			igMainCanvas.ac1.drawVerticalFrame(g, igMainCanvas.cmdDatas, igGameMenu);
			if (gameMenuSubStatus == 6)
			{
				igMainCanvas.gamePlaying.gamemiss.drawDankBk();
				// 偷抢界面
				g.setClip(0.0F, 0.0F, ScreenWidth, ScreenHeight);
				g.drawImage(k_roubo, ScreenWidth >> 1, ScreenHeight >> 1, 3);
	
				g.drawImage(roubo, ((ScreenWidth - k_roubo.getWidth()) >> 1) + 20, ((ScreenHeight - roubo
						.getHeight()) >> 1) + 5, 0);
				g.drawImage(miji, ((ScreenWidth - k_roubo.getWidth()) >> 1) + roubo.getWidth() + 50,
						((ScreenHeight - roubo.getHeight()) >> 1) + 5, 0);
			}
		}
		else
		{
			// 绘制滚动条(右)
			igMainCanvas.ac.drawVerticalFrame(g, igMainCanvas.bujianGoods, 1028);
			if (gameMenuSubStatus == 7)
			{
				igMainCanvas.gamePlaying.gamemiss.drawDankBk();
	
				g.setClip(0.0F, 0.0F, ScreenWidth, ScreenHeight);
				g.drawImage(duobaoshuxingchakan, ScreenWidth >> 1, ScreenHeight >> 1, 3);
	
				g.setColor(0xffffff);
	
	
				// The text area is inset 20 on every side, hence the width and height less 40.
				igMainCanvas.drawScrollLine(g,igMainCanvas.commonString, 
					(ScreenWidth - duobaoshuxingchakan.getWidth()) / 2 + 20,
					(ScreenHeight - duobaoshuxingchakan.getHeight()) / 2 + 20,
					duobaoshuxingchakan.getWidth() - 40, duobaoshuxingchakan.getHeight() - 40, 1);
			}
		}

	}

	public int oldLineIndex = 0;// 上一次绘制竖条的位置

	public void doSearch(int i)
	{
		OMember f_Member;
		// Menu 1039 picks the member from cmdDatas and any other menu picks from onlineUserList.
		// In both cases ac.getIndex() must be below the list size, or elementAt throws.
		if (igGameMenu == 1039)
		{
			if (igMainCanvas.cmdDatas == null
					|| igMainCanvas.cmdDatas.size() <= 0)
			{
				igMainGame.gameInfo = "没有选中，不能进行此操作!";
				igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
				return;
			}
			else
			{
				f_Member = (OMember) igMainCanvas.cmdDatas
						.elementAt(igMainCanvas.ac.getIndex());
			}
		}
		else
		{
			if (igMainGame.onlineUserList.size() <= 0)
			{
				igMainGame.gameInfo = "没有选中，不能进行此操作!";
				igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
				return;
			}
			else
			{
				f_Member = (OMember) igMainGame.onlineUserList
						.elementAt(igMainCanvas.ac.getIndex());
			}
		}
		switch (e_select_index)
		{
		case 0:
			String playerName = f_Member.ogmName;
			int playerID = f_Member.ogmUID;
			// 弹出聊天窗口
			igMainCanvas.gameWorld.inputChat((byte) 0xfe, playerID,
					playerName);
			break;
		case 5:
			playerID = f_Member.ogmUID;
			igMainGame.mgHasttable.put("playerID", playerID + "");
			igMainGame.gameSendCmd(33709, true);
			break;
		case 2:
			igMainCanvas.playerMember = f_Member;
			igMainGame.mgHasttable.put("playerName",
					igMainCanvas.playerMember.ogmName);
			igMainGame.mgHasttable.put("playerID", igMainCanvas.playerMember.ogmUID
					+ "");
			igMainGame.mgHasttable.put("bagType", "0");
			igMainGame.mgHasttable.put("operation", "2");
			igMainGame.gameSendCmd(34032, true);
			break;
		case 1:
			// The substatus, scroll offset v_Y and lineIndex are copied into
			// gameMenuSubStatusTemp, oldV_Y and oldLineIndex before the request is sent.
			gameMenuSubStatusTemp = gameMenuSubStatus;
			oldV_Y = igMainCanvas.ac.v_Y;
			oldLineIndex = igMainCanvas.ac.lineIndex;
			igMainGame.mgHasttable.put("playerID", f_Member.ogmUID + "");
			igMainCanvas.playerMember = f_Member;
			igMainCanvas.playerMember.ogmUID = f_Member.ogmUID;
			igMainGame.gameSendCmd(33308, true);
			break;
		case 4:
			int i2 = f_Member.ogmUID;
			igMainGame.mgHasttable.put("playerID", i2 + "");
			// 34002 and 33054 are sent with false, while the other commands in this file use true.
			// 34002 shows its notice right after sending.
			igMainGame.gameSendCmd(34002, false);
			igMainGame.gameInfo = "邀请已发送！";
			igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
			break;
		case 3:
			i2 = f_Member.ogmUID;
			igMainGame.mgHasttable.put("playerID", i2 + "");
			igMainGame.gameSendCmd(33054, false);
			break;
		}
	}
}
