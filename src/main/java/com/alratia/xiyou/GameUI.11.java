package com.alratia.xiyou;
import com.alratia.android.util.lcdui.Graphics;
import com.alratia.android.util.lcdui.Image;

public class GameUI extends ICanvas
{
	public Image hechengBg;
	public Image jindu;
	public Image tianjia;
	public Image ui_back;
	public Image yj_sc_yd;
	public Image yj_sc_qb;
	public Image yj_lz;
	public Image close;
	public Image hc_jg;
	public Image hc_dh;
	public Image jiajian;
	public int hcNum;
	public Image[] jiajianArr = new Image[4];
	public Image hc_ms;
	public Image hc_ms_str;
	public Image[] hc_yn = new Image[2];
	public Image hc_cplist_str;
	public Image hc_dhList_str;
	public Image hc_dplist_str;
	public Image hc_InfoBG;
	public Image hc_InfoBG0;
	public Image hc_need_bg;
	public String tempQeuipInfo;

	public int gameMenuSubStatus = 0;
	public int oldhashcode = -1;
	public int UI_height = 1;
	int equipImgY = 0;

	public void drawYj(Graphics g)
	{
		g.setClip(0.0F, 0.0F, ScreenWidth, ScreenHeight);
		g.drawImage(this.ui_back, ScreenWidth >> 1, ScreenHeight >> 1, 3);
		drawMenuBg(g);
		// Subtraction binds before >>, so this is the left edge of the centred ui_back; e.g.
		// screen 480, image 400 gives 40.
		g.drawImage(this.yj_sc_yd, (ScreenWidth - this.ui_back.getWidth() >> 1) + 20, (ScreenHeight - this.ui_back.getHeight() >> 1) + 30, 0);
		g.drawImage(this.yj_sc_qb, (ScreenWidth - this.ui_back.getWidth() >> 1) + 20 + this.yj_sc_qb.getWidth() + 20, (ScreenHeight - this.ui_back.getHeight() >> 1) + 30, 0);
		// yj_lz is offset 300 from the panel edge on these screens and 240 on 480-wide screens.
		if (ScreenWidth != 480)
			g.drawImage(this.yj_lz, (ScreenWidth - this.ui_back.getWidth() >> 1) + 7 + 300, (ScreenHeight - this.ui_back.getHeight() >> 1) + 32 + 10, 0);
		else
			g.drawImage(this.yj_lz, (ScreenWidth - this.ui_back.getWidth() >> 1) + 7 + 240, (ScreenHeight - this.ui_back.getHeight() >> 1) + 32 + 10, 0);
		this.igMainCanvas.ac.drawVerticalFrame(g, this.igMainGame.mailList, this.igGameMenu);
		// commonV is drawn only while mailList has entries.
		if (this.igMainGame.mailList.size() > 0)
			this.igMainCanvas.ac1.drawCommonVector(g, this.igMainCanvas.commonV, this.igGameMenu);
	}

	public void drawCook(Graphics g)
	{
		g.setClip(0.0F, 0.0F, ScreenWidth, ScreenHeight);
		g.drawImage(this.hechengBg, ScreenWidth - this.hechengBg.getWidth() >> 1, ScreenHeight - this.hechengBg.getHeight() >> 1, 0);
		if (this.jindu != null)
			g.drawImage(this.jindu, ScreenWidth - this.jindu.getWidth() >> 1, (ScreenHeight - this.hechengBg.getHeight() >> 1) + 10, 0);
		// The add button shows only when the current land's ID equals the member's UID.
		if (this.igMainCanvas.gameHome.playerLandID == this.igMainGame.ogMember.ogmUID)
			g.drawImage(this.tianjia, ScreenWidth - this.tianjia.getWidth() >> 1, (ScreenHeight - this.hechengBg.getHeight() >> 1) + this.hechengBg.getHeight() - this.tianjia.getHeight() - 10, 0);
		g.drawImage(this.close, (ScreenWidth - this.hechengBg.getWidth() >> 1) + this.hechengBg.getWidth() - this.close.getWidth(), ScreenHeight - this.hechengBg.getHeight() >> 1, 0);
		this.igMainCanvas.ac.drawVerticalFrame(g, this.igMainCanvas.cmdDatas, this.igGameMenu);
	}

	public void drawHc(Graphics g)
	{
		// false when byteB holds one of these types; then no materials or count are drawn
		boolean flag = true;
		int l;
		if (this.igMainCanvas.byteB != null)
			for (l = 0; l < this.igMainCanvas.byteB.length; l++)
			{
				if ((this.igMainCanvas.byteB[l] == 11) || (this.igMainCanvas.byteB[l] == 5) || (this.igMainCanvas.byteB[l] == 3) || (this.igMainCanvas.byteB[l] == 43) || (this.igMainCanvas.byteB[l] == 40))
				{
					flag = false;
					break;
				}
			}
		int lineIndex = this.igMainCanvas.ac.getIndex();
		int hc_msX = (ScreenWidth - this.ui_back.getWidth() >> 1) + 7 + this.hc_yn[1].getWidth() + 20;
		int hc_msY = (ScreenHeight - this.ui_back.getHeight() >> 1) + 48;

		int k = 0;

		k <<= 1;

		int y = hc_msY + 10 + k + 20 + this.hc_need_bg.getHeight() + 20;

		// X that centres the hcNum text over hc_ms.
		int needNumX = hc_msX + (this.hc_ms.getWidth() - g.getFont().stringWidth(String.valueOf(this.hcNum)) >> 1);

		int scroffH = 0;
		// Screens other than 480 wide move the material row 10 pixels lower.
		if (ScreenWidth != 480)
			scroffH = 10;
		// Each draw method resets the clip to the full screen first, since the info panel below
		// narrows it and leaves it narrowed.
		g.setClip(0.0F, 0.0F, ScreenWidth, ScreenHeight);
		g.drawImage(this.ui_back, ScreenWidth >> 1, ScreenHeight >> 1, 3);
		// Room types 2, 5 and 6 pick their own list title; any other type uses the type 2 title.
		if ((this.igMainCanvas.gameHome.roomType == 2))
		{
			if (this.hc_dhList_str != null)
				g.drawImage(this.hc_dhList_str, (ScreenWidth - this.ui_back.getWidth() >> 1) + 40, (ScreenHeight - this.ui_back.getHeight() >> 1) + 40, 0);
		}
		else if ((this.igMainCanvas.gameHome.roomType == 5))
		{
			if (this.hc_dplist_str != null)
				g.drawImage(this.hc_dplist_str, (ScreenWidth - this.ui_back.getWidth() >> 1) + 40, (ScreenHeight - this.ui_back.getHeight() >> 1) + 40, 0);
		}
		else if ((this.igMainCanvas.gameHome.roomType == 6))
		{
			if (this.hc_cplist_str != null)
				g.drawImage(this.hc_cplist_str, (ScreenWidth - this.ui_back.getWidth() >> 1) + 40, (ScreenHeight - this.ui_back.getHeight() >> 1) + 40, 0);
		}
		else
		{
			if (this.hc_dhList_str != null)
				g.drawImage(this.hc_dhList_str, (ScreenWidth - this.ui_back.getWidth() >> 1) + 40, (ScreenHeight - this.ui_back.getHeight() >> 1) + 40, 0);
		}
		g.drawImage(this.hc_ms, hc_msX, hc_msY, 0);
		g.drawImage(this.hc_ms_str, (this.hc_ms.getWidth() - this.hc_ms_str.getWidth() >> 1) + hc_msX, hc_msY - 10, 0);
		g.setColor(7543810);

		// Three text lines of fontHeight + 3 reserved above the material row; e.g. font height 16
		// gives 57.
		int stringHeight = (ICanvas.fontHeight + 3) * 3;

		y = hc_msY + 10 + k + scroffH + ICanvas.fontHeight + stringHeight;

		int equipImgY = y + 2 + 5;
		// The local shadows the field; this copies the row position into the field.
		this.equipImgY = equipImgY;

		// Gap that splits hc_ms into equal spaces around and between the slots; e.g. width 400,
		// slots 80, three items: (400 - 240) / 4 = 40, slots at 40, 160, 280. It goes negative
		// when the slots are wider than hc_ms.
		int d = (this.hc_ms.getWidth() - this.igMainCanvas.menuName.length * this.hc_need_bg.getWidth()) / (this.igMainCanvas.menuName.length + 1);

		// When flag is false the loop does not run, so no material slots are drawn.
		for (l = 0; flag && (l < this.igMainCanvas.menuName.length); l++)
		{
			int needBgX = hc_msX + d + (this.hc_need_bg.getWidth() + d) * l;
			int xx = 0;
			// Room types 2 and 6 and the first slot are never shifted; other names at least six
			// font widths wide move right by one fontWidth.
			if ((this.igMainCanvas.gameHome.roomType == 2) || (this.igMainCanvas.gameHome.roomType == 6))
				xx = 0;
			else if (l == 0)
				xx = 0;
			else
			{
				int tx = g.getFont().stringWidth(this.igMainCanvas.menuName[l]);
				if (tx >= ICanvas.fontWidth * 6)
					xx = ICanvas.fontWidth;
			}
			// menuImgID, menuNums and menuNum are indexed like menuName, so each must be at least
			// as long.
			Image equipImg = MainCanvas.getEquipImg(this.igMainCanvas.menuImgID[l].shortValue());
			g.drawImage(this.hc_need_bg, needBgX + xx, y + 5, 0);
			g.drawImage(equipImg, (this.hc_need_bg.getWidth() - equipImg.getWidth() >> 1) + needBgX + xx, y + 5 + (this.hc_need_bg.getHeight() - equipImg.getHeight() >> 1), 0);
			g.setColor(0);
			g.drawString(this.igMainCanvas.menuName[l], needBgX + xx + (this.hc_need_bg.getWidth() - g.getFont().stringWidth(this.igMainCanvas.menuName[l]) >> 1), this.hc_need_bg.getHeight() + y + 7, 0);
			g.setColor(7543810);
			String doneStr0 = String.valueOf(this.igMainCanvas.menuNums[l]);
			String doneStr1 = "/ " + String.valueOf(this.igMainCanvas.menuNum[l]);
			int color;
			// Green (0x00FF00) when the owned count meets the need, red (0xFF0000) otherwise.
			if (this.igMainCanvas.menuNums[l] >= this.igMainCanvas.menuNum[l]) {
				color = 65280;
			} else {
				color = 16711680;
			}
			g.setColor(color);
			g.drawString(doneStr0, needBgX + xx + (this.hc_need_bg.getWidth() - g.getFont().stringWidth(doneStr0) >> 1) - g.getFont().stringWidth(doneStr0), this.hc_need_bg.getHeight() + y + g.getFont().getHeight() + 7, 0);
			g.setColor(0);
			g.drawString(doneStr1, needBgX + xx + (this.hc_need_bg.getWidth() - g.getFont().stringWidth(doneStr1) >> 1) + (g.getFont().stringWidth(doneStr1) >> 1), this.hc_need_bg.getHeight() + y + g.getFont().getHeight() + 7, 0);
		}
		// Left button uses jiajianArr[3] at zero and [1] above it; right button uses [2] at
		// hechengNum and [0] below it. An hcNum below zero or above hechengNum draws neither
		// button.
		if ((this.hcNum == 0) && flag)
			if (this.igMainCanvas.gameHome.buyGoods.hechengNum == 0)
			{
				g.drawImage(this.jiajianArr[3], (this.hc_ms.getWidth() - this.hc_need_bg.getWidth() >> 1) + hc_msX - 33, this.hc_ms.getHeight() + hc_msY - this.jiajian.getHeight() - (this.jiajian.getHeight() / 2), 0);
				g.drawImage(this.jiajianArr[2], (this.hc_ms.getWidth() - this.hc_need_bg.getWidth() >> 1) + hc_msX + this.hc_need_bg.getWidth(), this.hc_ms.getHeight() + hc_msY - this.jiajian.getHeight() - (this.jiajian.getHeight() / 2), 0);
			}
			else
			{
				g.drawImage(this.jiajianArr[3], (this.hc_ms.getWidth() - this.hc_need_bg.getWidth() >> 1) + hc_msX - 33, this.hc_ms.getHeight() + hc_msY - this.jiajian.getHeight() - (this.jiajian.getHeight() / 2), 0);
				g.drawImage(this.jiajianArr[0], (this.hc_ms.getWidth() - this.hc_need_bg.getWidth() >> 1) + hc_msX + this.hc_need_bg.getWidth(), this.hc_ms.getHeight() + hc_msY - this.jiajian.getHeight() - (this.jiajian.getHeight() / 2), 0);
			}
		else if ((this.hcNum > 0) && (this.hcNum < this.igMainCanvas.gameHome.buyGoods.hechengNum) && flag)
		{
			g.drawImage(this.jiajianArr[1], (this.hc_ms.getWidth() - this.hc_need_bg.getWidth() >> 1) + hc_msX - 33, this.hc_ms.getHeight() + hc_msY - this.jiajian.getHeight() - (this.jiajian.getHeight() / 2), 0);
			g.drawImage(this.jiajianArr[0], (this.hc_ms.getWidth() - this.hc_need_bg.getWidth() >> 1) + hc_msX + this.hc_need_bg.getWidth(), this.hc_ms.getHeight() + hc_msY - this.jiajian.getHeight() - (this.jiajian.getHeight() / 2), 0);
		}
		else if ((this.hcNum == this.igMainCanvas.gameHome.buyGoods.hechengNum) && flag)
		{
			g.drawImage(this.jiajianArr[1], (this.hc_ms.getWidth() - this.hc_need_bg.getWidth() >> 1) + hc_msX - 33, this.hc_ms.getHeight() + hc_msY - this.jiajian.getHeight() - (this.jiajian.getHeight() / 2), 0);
			g.drawImage(this.jiajianArr[2], (this.hc_ms.getWidth() - this.hc_need_bg.getWidth() >> 1) + hc_msX + this.hc_need_bg.getWidth(), this.hc_ms.getHeight() + hc_msY - this.jiajian.getHeight() - (this.jiajian.getHeight() / 2), 0);
		}
		if (flag)
			g.drawString(String.valueOf(this.hcNum), needNumX, this.hc_ms.getHeight() + hc_msY - this.jiajian.getHeight() - (this.jiajian.getHeight() / 2) + 3, 0);
		if ((this.igMainCanvas.gameHome.roomType == 2) || (this.igMainCanvas.gameHome.roomType == 5) || (this.igMainCanvas.gameHome.roomType == 6))
			g.drawImage(this.hc_jg, this.hc_ms.getWidth() + hc_msX - this.hc_jg.getWidth(), (ScreenHeight - this.ui_back.getHeight() >> 1) + this.ui_back.getHeight() - this.hc_jg.getHeight() - 10, 0);
		else
			g.drawImage(this.hc_dh, this.hc_ms.getWidth() + hc_msX - this.hc_dh.getWidth(), (ScreenHeight - this.ui_back.getHeight() >> 1) + this.ui_back.getHeight() - this.hc_dh.getHeight() - 10, 0);
		String equipDescribe;
		// Room types 2, 5 and 6 add the time to the description; lineIndex must be a valid index
		// into cmdDatas.
		if ((this.igMainCanvas.gameHome.roomType == 2) || (this.igMainCanvas.gameHome.roomType == 5) || (this.igMainCanvas.gameHome.roomType == 6))
			equipDescribe = ((Goods)this.igMainCanvas.cmdDatas.elementAt(lineIndex)).EquipName + "|" + ((Goods)this.igMainCanvas.cmdDatas.elementAt(lineIndex)).EquipDescribe + "所需时间：" + ((Goods)this.igMainCanvas.cmdDatas.elementAt(lineIndex)).EquipTime + "。";
		else {
			equipDescribe = ((Goods)this.igMainCanvas.cmdDatas.elementAt(lineIndex)).EquipName + "|" + ((Goods)this.igMainCanvas.cmdDatas.elementAt(lineIndex)).EquipDescribe;
		}
		// The description is rewrapped only when its text changes, not on every frame.
		if (this.oldhashcode != equipDescribe.hashCode())
		{
			this.oldhashcode = equipDescribe.hashCode();
			// The width is set and textVector cleared before initTextVer, so the new text is
			// wrapped to this width and textVector holds only its lines.
			this.igMainCanvas.cutString3.maxCanvasWidth = (this.hc_ms.getWidth() - 30);
			this.igMainCanvas.cutString3.textVector.removeAllElements();
			this.UI_height = this.igMainCanvas.cutString3.initTextVer(equipDescribe);
		}
		this.igMainCanvas.ac.drawVerticalFrame(g, this.igMainCanvas.cmdDatas, this.igGameMenu);
		this.igMainCanvas.ac1.drawCommonVector(g, this.igMainCanvas.cutString3.textVector, this.igGameMenu);
		if (this.gameMenuSubStatus == 1)
		{
			// Clip to the info panel so the overlay text and images stay inside it.
			g.setClip(ScreenWidth - this.hc_InfoBG0.getWidth() >> 1, ScreenHeight - this.hc_InfoBG0.getHeight() >> 1, this.hc_InfoBG0.getWidth(), this.hc_InfoBG0.getHeight());
			g.drawImage(this.hc_InfoBG0, ScreenWidth - this.hc_InfoBG0.getWidth() >> 1, ScreenHeight - this.hc_InfoBG0.getHeight() >> 1, 0);
			g.drawImage(this.hc_InfoBG, ScreenWidth - this.hc_InfoBG.getWidth() >> 1, ScreenHeight - this.hc_InfoBG.getHeight() >> 1, 0);
			g.setColor(0);
			this.igMainCanvas.cutString4.drawCutString(g, this.tempQeuipInfo, (ScreenWidth - this.hc_InfoBG.getWidth() >> 1) + 12, (ScreenHeight - this.hc_InfoBG.getHeight() >> 1) + 28, this.hc_InfoBG.getWidth() - 24, this.hc_InfoBG.getHeight(), false);
			g.drawImage(this.close, (ScreenWidth - this.hc_InfoBG0.getWidth() >> 1) + this.hc_InfoBG0.getWidth() - this.close.getWidth(), ScreenHeight - this.hc_InfoBG0.getHeight() >> 1, 0);
		}
	}
}
