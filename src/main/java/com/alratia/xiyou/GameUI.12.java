package com.alratia.xiyou;
import com.alratia.android.util.lcdui.Graphics;
import com.alratia.android.util.lcdui.Image;

public class GameUI extends ICanvas 
{
  public Image ui_Images[];
  public Image resizeBG = null;
  public int gameMenuSubStatus = 0;
  public String sellOrbuy = "";
  public Image lookGoodsiImage = null;
  public Goods goods = null;

  /* 装备界面 */
  public void drawPlayerEquip(Graphics ui_g, Member ogm) {
    // This draws the equipment panel for ogm. Money, the selection rings and the black info frame
    // appear only when ogm is the local player. Other players get a vertical frame and, in
    // substate 1, a close button.
    if (ogm.ogmUID == igMainGame.ogMember.ogmUID) // 显示自己
    {
    	/* 显示货币 */
    	drawMoney(ui_g, this.m_b_X_0 + 32, this.m_b_Y_0 + this.m_b_H_0 - 26 - this.m_bg_h);
    }
    
    ///////////////// 打开ClipRect
    ui_g.setClip(this.m_b_X_0, this.m_b_Y_0, this.m_b_W_0,this.m_b_H_0);

    /* 如果是自己，则画选中的光圈 */
    if (ogm.ogmUID == igMainGame.ogMember.ogmUID) {
        // 右上光圈
        ui_g.drawImage(ui_Images[1],m_b_X_0 + m_b_W_0 - 15 - ui_Images[5].getWidth() - ui_Images[1].getWidth(),
		m_b_Y_0 + 52 + ui_Images[5].getHeight() - ui_Images[1].getHeight() - 5,0);
        
        // 右下光圈
        ui_g.drawImage(ui_Images[3],m_b_X_0 + m_b_W_0 - 42 - ui_Images[3].getWidth(),
        m_b_Y_0 + m_b_H_0 - 14 - ui_Images[3].getHeight(),0);
    }
    
    // 背景光圈
    ui_g.drawImage(ui_Images[4], this.m_b_X_0 + 28, this.m_b_Y_0 + 24, 0);

    // 左边人物背景
    ui_g.drawImage(ui_Images[0], this.m_b_X_0 + 24, this.m_b_Y_0 + 65, 0);

    // 右边属性框背景黑色
    if (ogm.ogmUID == igMainGame.ogMember.ogmUID) {
        ui_g.drawImage(ui_Images[5], this.m_b_X_0 + this.m_b_W_0 - 15 - ui_Images[5].getWidth(), this.m_b_Y_0 + 52, 0);
    } else {
        igMainCanvas.adapteClipExtra.drawVerticalFrame(ui_g, igMainCanvas.playerMember.playerInfo, 46);

        if (gameMenuSubStatus == 1) // 关闭按钮
        {
            // The clip is restored to the panel after drawing the vertical frame.
            ui_g.setClip(m_b_X_0, m_b_Y_0, m_b_W_0, m_b_H_0);

            // These draw back to front: resize background, frame, then close button. Each x is
            // taken from that image's own width, so their right edges line up.
            ui_g.drawImage(resizeBG, m_b_X_0 + m_b_W_0 - 15 - ui_Images[5].getWidth(), m_b_Y_0 + 52, 0);
            ui_g.drawImage(ui_Images[5], m_b_X_0 + m_b_W_0 - 15 - ui_Images[5].getWidth(), m_b_Y_0 + 52, 0);
            ui_g.drawImage(ui_Images[8], m_b_X_0 + m_b_W_0 - 15 - ui_Images[8].getWidth(), m_b_Y_0 + 52, 0);
        }
    }

    // The clip is set again so the drawing below stays inside the panel, whatever clip the calls
    // above left.
    ui_g.setClip(m_b_X_0, m_b_Y_0, m_b_W_0, m_b_H_0);

    // 绘制人物的汉字单词
    if ((igMainCanvas.gamePlaying.workImage != null) && (ogm.workID > 0)) {
        // Slot 9 is tested before the odd/even split, so it gets the first third of worldImage
        // even though 9 is odd. Odd IDs get the middle third and even IDs the last third. With a
        // 300 px wide image the slices start at x = 0, 100 and 200.
        if (ogm.workID == 9) {
            ui_g.drawRegion(igMainCanvas.worldImage, 0, 0,igMainCanvas.worldImage.getWidth() / 3,igMainCanvas.worldImage.getHeight(), 0, m_b_X_0 + 24,m_b_Y_0 + 65, 0);
        } else if ((ogm.workID % 2) == 1) {
            ui_g.drawRegion(igMainCanvas.worldImage, igMainCanvas.worldImage.getWidth() / 3,0, igMainCanvas.worldImage.getWidth() / 3,igMainCanvas.worldImage.getHeight(), 0,m_b_X_0 + 24, m_b_Y_0 + 65, 0);
        } else if ((ogm.workID % 2) == 0) {
            ui_g.drawRegion(igMainCanvas.worldImage, (igMainCanvas.worldImage.getWidth() * 2) / 3, 0,
                   igMainCanvas.worldImage.getWidth() / 3,igMainCanvas.worldImage.getHeight(), 0,m_b_X_0 + 24,m_b_Y_0 + 65, 0);
        }
    }
    
    // 绘制性别
    if (ogm.ogmSex == 0) {
        // xingbie holds two halves. Sex 0 uses the left half and every other value uses the right
        // half.
        ui_g.drawRegion(igMainCanvas.xingbie, 0, 0,igMainCanvas.xingbie.getWidth() / 2, igMainCanvas.xingbie.getHeight(), 0,
                (m_b_X_0 + 24 + ui_Images[0].getWidth() - igMainCanvas.xingbie.getWidth() / 2) - 5,m_b_Y_0 + 75, 0);
    } else {
        ui_g.drawRegion(igMainCanvas.xingbie,igMainCanvas.xingbie.getWidth() / 2, 0, igMainCanvas.xingbie.getWidth() / 2,
                igMainCanvas.xingbie.getHeight(), 0,
                (m_b_X_0 + 24 + ui_Images[0].getWidth() - igMainCanvas.xingbie.getWidth() / 2) - 5,m_b_Y_0 + 75, 0);
    }
    
    // 绘制玩家
    igMainCanvas.drawPlayerEquip(ui_g, m_b_X_0 + 24 + ui_Images[0].getWidth() / 2,
			   																m_b_Y_0 + 65 + ui_Images[0].getHeight() / 2 + 30,ogm);
    /* 绘制 右边的装备栏 */
    int e_i_w = ui_Images[6].getWidth() / igMainCanvas.index.length;// 每种装备类型一格
    int e_i_h = ui_Images[6].getHeight();
    int _e_w = 7;

    int _s_e_w = ui_Images[2].getWidth(); // 选中的框架宽度
    int _s_e_h = ui_Images[2].getHeight(); // 选中的框架高度
    boolean noSameType = true;
    for (int i = 0; i < igMainCanvas.index.length; i++) {
        // The first length-4 slots go in rows of three (column i%3, row i/3). The last four always
        // sit at row offset 3 and start from m_b_X_0 + 22. With 13 entries, slots 0-8 fill three
        // rows and slots 9-12 fill the fourth.
        if (i < (igMainCanvas.index.length - 4)) { // 每行3个
            igMainCanvas.drawRegion(ui_g, ui_Images[6], i * e_i_w, 0, e_i_w, e_i_h, 0,
                    (m_b_X_0 + 24 + ui_Images[0].getWidth() + 11) + (i % 3) * (e_i_w + _e_w), (m_b_Y_0 + 65 + 7)
                            + (i / 3) * (e_i_h + _e_w));

            // The selection ring is centred in the cell by half the size difference.
            if (e_select_index == i) { // 选中的光圈
                igMainCanvas.drawClipImage(ui_g, (((m_b_X_0 + 24) + ui_Images[0].getWidth() + 11 + (i % 3)
                        * (e_i_w + _e_w)) + (e_i_w - _s_e_w) / 2), ((m_b_Y_0 + 65 + 7 + (i / 3)
                        * (e_i_h + _e_w)) + (e_i_h - _s_e_h) / 2), _s_e_w, _s_e_w, 0, 0, ui_Images[2]);
            }
        }// end if
        else { // 最后4个排在第4行
            igMainCanvas.drawRegion(ui_g, ui_Images[6], i * e_i_w, 0, e_i_w, e_i_h, 0,
                    (m_b_X_0 + 22) + ((i - (igMainCanvas.index.length - 4)) * (e_i_w + _e_w)),
                    (m_b_Y_0 + 65 + 7) + (e_i_h + _e_w) * 3);

            if (e_select_index == i) {
                igMainCanvas.drawClipImage(ui_g, ((m_b_X_0 + 22) + ((i - (igMainCanvas.index.length - 4)) * (e_i_w + _e_w)))
                        + (e_i_w - _s_e_w) / 2, ((m_b_Y_0 + 65 + 7) + (e_i_h + _e_w) * 3 + (e_i_h - _s_e_h) / 2),
                        _s_e_w, _s_e_w, 0, 0, ui_Images[2]);
            }
        }

        // 绘制裝備
        for (int j = 0; j < ogm.bodyEquip.size(); j++) {
            // This flag depends only on e_select_index, not on i, so the outer loop repeats the
            // same test. It ends false when any worn item has the selected slot's type.
            if (((Goods) ogm.bodyEquip.elementAt(j)).GoodsType == igMainCanvas.index[e_select_index][1]) {
                noSameType = false;
            }

            // The equipment icon is centred in the slot of its matching type.
            if (((Goods) ogm.bodyEquip.elementAt(j)).GoodsType == igMainCanvas.index[i][1]) {
                Image e_Image = MainCanvas.getEquipImg(((Goods) ogm.bodyEquip.elementAt(j)).ImgID);
                int _e_Img_w = e_Image.getWidth();
                int _e_Img_h = e_Image.getHeight();

                if (i < (igMainCanvas.index.length - 4)) {
                    igMainCanvas
                            .drawRegion(
                                    ui_g,
                                    e_Image,
                                    0,
                                    0,
                                    _e_Img_w,
                                    _e_Img_h,
                                    0,
                                    (((m_b_X_0 + 24 + ui_Images[0].getWidth() + 11 + (i % 3)
                                            * (e_i_w + _e_w)) + (e_i_w - _e_Img_w) / 2)),
                                    ((m_b_Y_0 + 65 + 7 + (i / 3) * (e_i_h + _e_w)) + (e_i_h - _e_Img_h) / 2));
                } else {
                    igMainCanvas.drawRegion(
                            ui_g,
                            e_Image,
                            0,
                            0,
                            _e_Img_w,
                            _e_Img_h,
                            0,
                            ((m_b_X_0 + 22) + ((i - (igMainCanvas.index.length - 4)) * (e_i_w + _e_w))) + (e_i_w - _e_Img_w)
                                    / 2, (m_b_Y_0 + 65 + 7) + (e_i_h + _e_w) * 3 + (e_i_h - _e_Img_h) / 2);
                }
            }
        }// end for
    }// end for
    if (ogm.ogmUID == igMainGame.ogMember.ogmUID) {
        if (!noSameType) {
            // The wrapped text is cached in commonString and rebuilt only while it is null. It is
            // cleared whenever the selected slot holds no item of its type, so the next selection
            // wraps fresh text.
            if (igMainCanvas.commonString == null) {
                if (!igMainGame.bagGoods.EquipDescribe.equals("")) {
                    for (int i = 0; i < igMainCanvas.playerMember.bodyEquip.size(); i++) {
                        if (((Goods) igMainCanvas.playerMember.bodyEquip.elementAt(i)).GoodsType == igMainCanvas.index[e_select_index][1]) {
                            igMainCanvas.commonString = igMainCanvas.addStrbuffer_1(
                                    ((Goods) igMainCanvas.playerMember.bodyEquip.elementAt(i)).EquipDescribe, ui_Images[5].getWidth() - 28);
                            break;
                        }
                    }
                }
            }
            // This uses the same width as the wrapping above (frame width - 28), so wrapped lines
            // fit the scroll area.
            igMainCanvas.drawScrollLine(ui_g, igMainCanvas.commonString, m_b_X_0 + m_b_W_0 - 15 - ui_Images[5].getWidth() + 14,
			                        			   m_b_Y_0 + 52 + 36, ui_Images[5].getWidth() - 28,
			                        	            ui_Images[5].getHeight() - 45, 1);
        } else {
            igMainCanvas.commonString = null;
        }
    } else if (ogm.ogmUID != igMainGame.ogMember.ogmUID) {
        if (this.gameMenuSubStatus == 1) {
            if (!noSameType) {
                if (igMainCanvas.commonString == null) {
                    if (!igMainGame.bagGoods.EquipDescribe.equals("")) {
                        for (int i = 0; i < igMainCanvas.playerMember.bodyEquip.size(); i++) {
                            if (((Goods) igMainCanvas.playerMember.bodyEquip.elementAt(i)).GoodsType == igMainCanvas.index[e_select_index][1]) {
                                igMainCanvas.commonString = igMainCanvas.addStrbuffer_1(
                                        ((Goods) igMainCanvas.playerMember.bodyEquip.elementAt(i)).EquipDescribe,
                                        ui_Images[5].getWidth() - 28);
                                break;
                            }
                        }
                    }
                }
                // For another player, the text starts 3 px below the close button image
                // (ui_Images[8]) and its height shrinks by the same amount.
                igMainCanvas.drawScrollLine(ui_g, igMainCanvas.commonString, m_b_X_0 + m_b_W_0 - 15 - ui_Images[5].getWidth() + 14,
                		m_b_Y_0 + 52 + ui_Images[8].getHeight() + 3, ui_Images[5].getWidth() - 28,
                        (ui_Images[5].getHeight() - ui_Images[8].getHeight() - 3) - 20, 1);
            } else {
                igMainCanvas.commonString = null;
            }
        }
    }
  }

  // ///////////////////////////////////////////////////////////////////////
  // 自己的包
  // ///////////////////////////////////////////////////////////////////////
  public void drawBag(Graphics ui_g) {
    // This draws the player's own bag: category tabs, the item grid and the description of the
    // selected item.
    drawMenuBg(ui_g);

    /* 画货币 */
	drawMoney(ui_g, this.m_b_X_0 + 32, this.m_b_Y_0 + this.m_b_H_0 - 26 - this.m_bg_h);

    // 打开裁剪区域
    ui_g.setClip(m_b_X_0, m_b_Y_0, m_b_W_0, m_b_H_0);
    ui_g.drawImage(ui_Images[0], m_b_X_0 + 28, m_b_Y_0 + 24, 0);

    // 底部蒙版
    ui_g.drawImage(ui_Images[5], m_b_X_0 + m_b_W_0 - 42 - ui_Images[5].getWidth(), m_b_Y_0 + m_b_H_0 - 14
            - ui_Images[5].getHeight(), 0);
    // 右边信息框
    ui_g.drawImage(ui_Images[6], m_b_X_0 + m_b_W_0 - 15 - ui_Images[6].getWidth(), m_b_Y_0 + 40, 0);

    // ui_Images[4] holds the category icons side by side in quarters. When its width is a multiple
    // of 4 the loop below runs four times, e.g. 120 px gives four 30 px icons.
    int _w = (ui_Images[4].getWidth() / 4);
    int _h = ui_Images[4].getHeight();

    int _w_ = ui_Images[2].getWidth();
    int _h_ = ui_Images[2].getHeight();
    //////////////////// 绘制分类
    for (int i = 0; i < (ui_Images[4].getWidth() / _w); i++) { // 绘制分类图像
        if (select_small_icon == i) {
            // Each tab is drawn _h_ - 8 below the previous one, so neighbouring tabs overlap by 8
            // px. The column is lifted by (200 - box_Clip_H)/2, e.g. 10 px when box_Clip_H is 180.
            igMainCanvas.drawClipImage(ui_g, (((m_b_X_0 + 17) + box_Clip_W) + (_w_ - ui_Images[3].getWidth()) / 2),
                    (m_b_Y_0 + 71) - (200 - box_Clip_H) / 2 + (_h_ - 8) * i + (_h_ - ui_Images[3].getHeight()) / 2,
                    _w_, _h_, 0, 0, ui_Images[3]);
        } else {
            igMainCanvas.drawClipImage(ui_g, ((m_b_X_0 + 17) + box_Clip_W), (m_b_Y_0 + 71) - (200 - box_Clip_H) / 2
                    + (_h_ - 8) * i, _w_, _h_, 0, 0, ui_Images[2]);
        }// end else

        igMainCanvas
                .drawClipImage(
                        ui_g,
                        (((m_b_X_0 + 17) + box_Clip_W) + (_w_ - _w) / 2),
                        (m_b_Y_0 + 71) - (200 - box_Clip_H) / 2 + (_h_ - 8) * i + (_h_ - _h) / 2,
                        _w,
                        _h,
                        i * _w,
                        0,
                        ui_Images[4]);
    }// end for

    //////////////////////////////////////////////////////////// 显示自己的包裹
    int interval = 7;

    // The columns are the cells that fit in the clip width, e.g. 200 / (40 + 7) = 4. A false
    // result leads to reading HeroEquiment at e_select_index, so that index must be inside the
    // list.
    if (!this.drawbagg(ui_g, igMainGame.ogMember.HeroEquiment,
							(m_b_X_0 + 22),	(m_b_Y_0 + 71),
							box_Clip_W / (cell_W + interval), interval,
							igMainGame.maxBag,
							(m_b_X_0 + 19), (m_b_Y_0 + 67),
							box_Clip_W, box_Clip_H)) 
    {
      Goods goods = (Goods) this.igMainGame.ogMember.HeroEquiment
          .elementAt(e_select_index);
      // Kind 1 shows only the description. Other kinds add name, count and price around it.
      if (goods.equipKind == 1) {
        igMainCanvas.commonString2 = goods.EquipDescribe;
      } else {
    	  igMainCanvas.commonString2 = goods.EquipName + "||" +
    	  				"数量：" + goods.EquipNum + "|" +
    	  				goods.EquipDescribe + "售价：<9" +goods.Price +">";
      }

      // 描述为空时向服务器请求物品详情
      if (goods.isShouHuo == false
          && goods.EquipDescribe.equals("")) {
        goods.isShouHuo = true;
        igMainGame.bagGoods = goods;
        igMainGame.gameSendCmd(35032, false);
      }
      igMainCanvas.cutString2.drawRowText(ui_g, igMainCanvas.commonString2, null,
                                          m_b_X_0 + m_b_W_0 - 15 - ui_Images[6].getWidth() + 12,
                                          m_b_Y_0 + 40 + 36,
                                          ui_Images[6].getWidth() - 24,
                                          ui_Images[6].getHeight() - 45, false, true, 0xffffff);
    } else {
      igMainCanvas.commonString2 = null;
    }

  }

  /**
   * This draws the storage screen, with its grid over cmdDatas and a confirm popup in substate 1.
   */
  public void drawSnsCangku(Graphics ui_g) // 仓库界面
  {
    this.drawMoney(ui_g, m_b_X_0 + 32, this.m_b_Y_0 + this.m_b_H_0 - 26 - this.m_bg_h);

    // 打开裁剪区域
    ui_g.setClip(m_b_X_0, m_b_Y_0, m_b_W_0, m_b_H_0);
    ui_g.drawImage(ui_Images[0], m_b_X_0 + 20, m_b_Y_0 + 20, 0);

    // 右边信息框
    ui_g.drawImage(ui_Images[7], m_b_X_0 + m_b_W_0 - 15 - ui_Images[7].getWidth(), m_b_Y_0 + 40, 0);

    // 底部按钮
    if (igMainCanvas.gameHome.isStat == 0) {
      // State 0 shows a single button. Other states show two buttons side by side.
      ui_g.drawImage(ui_Images[2], (m_b_X_0 + m_b_W_0 - ui_Images[7].getWidth() + ui_Images[2].getWidth() + 15),
          (m_b_Y_0 + 40 + ui_Images[7].getHeight() + 10), 0);
    }

    else {
      ui_g.drawImage(ui_Images[3], (m_b_X_0 + m_b_W_0 - ui_Images[7].getWidth()),
          (m_b_Y_0 + 40 + ui_Images[7].getHeight() + 10), 0);
      ui_g.drawImage(ui_Images[4], (m_b_X_0 + m_b_W_0 - ui_Images[7].getWidth() + ui_Images[2].getWidth() + 15),
          (m_b_Y_0 + 40 + ui_Images[7].getHeight() + 10), 0);
    }

    // The grid always shows at least 12 cells, even with fewer items.
    int bagMax = igMainCanvas.cmdDatas.size();

    if (bagMax < 12) {
      bagMax = 12;
    }

    if (!this.drawbagg(ui_g, igMainCanvas.cmdDatas, (m_b_X_0 + 18), (m_b_Y_0 + 66), box_Clip_W / (cell_W + 7), 7, bagMax,
							(m_b_X_0 + 15), (m_b_Y_0 + 62), box_Clip_W, box_Clip_H)) 
    {
      // The text is built only once per selection. If e_select_index is past the end of cmdDatas,
      // commonString stays null.
      if (igMainCanvas.commonString == null) // 这里是 选择相应物品，绘制出来
      {
        for (int i = 0; i < igMainCanvas.cmdDatas.size(); i++) {
          Goods bb = ((Goods) igMainCanvas.cmdDatas.elementAt(i));
			    
          // 枚举出选中物品的信息
          if (e_select_index == i) {
            String str3 = bb.EquipName;
            str3 = str3+"||"+"数量："+bb.EquipNum+"|";
            str3 = str3+bb.EquipDescribe;
            igMainCanvas.commonString = igMainCanvas.addStrbuffer_1(str3, ui_Images[7].getWidth() - 28);
            break;
          }
        }
      }
      igMainCanvas.drawScrollLine(ui_g, igMainCanvas.commonString, m_b_X_0 + m_b_W_0 - 15 - ui_Images[7].getWidth() + 18,
			                        			   m_b_Y_0 + 40 + 36, ui_Images[7].getWidth() - 28,
			                        			   ui_Images[7].getHeight() - 45, 1);
    } else {
      igMainCanvas.commonString = null;
    }

    
    if (gameMenuSubStatus == 1) // 子目录
    {
      igMainCanvas.gamePlaying.gamePopUp
          .drawGameTishi(ui_g, sellOrbuy, "确定", "返回", 1);
    }

  }

  /**
   * This draws the shop screen. Substates 1 and 2 show a popup, and substate 3 shows the preview
   * image.
   */
  public void drawSnsGuoShi(Graphics ui_g) // 购买界面
  {
    /* 显示货币 */
    this.drawMoney(ui_g, m_b_X_0 + 32, this.m_b_Y_0 + this.m_b_H_0 - 26 - this.m_bg_h);

    // 打开裁剪区域
    ui_g.setClip(m_b_X_0, m_b_Y_0, m_b_W_0, m_b_H_0);
    ui_g.drawImage(ui_Images[0], m_b_X_0 + 20, m_b_Y_0 + 20, 0);

    // 右边信息框
    ui_g.drawImage(ui_Images[7], m_b_X_0 + m_b_W_0 - 15 - ui_Images[7].getWidth(), m_b_Y_0 + 40, 0);
    
    if (igMainCanvas.gameHome.isStat == 0)
    {
      // Byte.parseByte throws NumberFormatException if "Goodstype" is missing or not numeric.
      // Types 3 and 4, and any type other than 1, draw no extra button here.
      byte type=Byte.parseByte((String) igMainGame.mgHasttable.get("Goodstype"));
      if(type == 3 || type == 4)
      {
    	  
      }
      else if(type == 1)
      {
    	  ui_g.drawImage(ui_Images[8], m_b_X_0 + m_b_W_0 - ui_Images[7].getWidth(), m_b_Y_0
    			  					   + 40 + ui_Images[7].getHeight() + 10, 0);
      }   
      ui_g.drawImage(ui_Images[2], m_b_X_0 + m_b_W_0 - ui_Images[7].getWidth()
												+ ui_Images[2].getWidth() + 15,
        					m_b_Y_0 + 40 + ui_Images[7].getHeight() + 10, 0);
    } else 
    {
       ui_g.drawImage(ui_Images[3], m_b_X_0 + m_b_W_0 - ui_Images[7].getWidth(),
  					   	   m_b_Y_0 + 40 + ui_Images[7].getHeight() + 10, 0);
    	
       ui_g.drawImage(ui_Images[4], m_b_X_0 + m_b_W_0 - ui_Images[7].getWidth() + ui_Images[2].getWidth() + 15,
   					m_b_Y_0 + 40 + ui_Images[7].getHeight() + 10, 0);
    }

    int bagMax = igMainCanvas.cmdDatas.size();

    if (bagMax < 12) {
      bagMax = 12;
    }

    if (!this.drawbagg(ui_g, igMainCanvas.cmdDatas, (m_b_X_0 + 18), (m_b_Y_0 + 66),
						        						box_Clip_W / (cell_W + 7), 7, bagMax, (m_b_X_0 + 15),
													   (m_b_Y_0 + 62), box_Clip_W, box_Clip_H)) {
      if (igMainCanvas.commonString == null)
      {
        for (int i = 0; i < igMainCanvas.cmdDatas.size(); i++) 
        {
          Goods bb = ((Goods) igMainCanvas.cmdDatas.elementAt(i));

          if (e_select_index == i) // 枚举出选中物品的信息
          {
            String str3;
                                            
            // In state 0 the text is assembled from the item's fields with a unit price; otherwise
            // the prebuilt strInfoString is shown as is.
            if (igMainCanvas.gameHome.isStat == 0)
            {
              str3 = bb.EquipName;
              str3 = str3 + "||" + "数量：" + bb.EquipNum + "|";
              str3 = str3 + bb.EquipDescribe;
              str3 = str3 + "单价:<9" + bb.Price + ">";
            } else
            {
              str3 = bb.strInfoString;
            }
            igMainCanvas.commonString = igMainCanvas.addStrbuffer_1(str3, ui_Images[7].getWidth() - 28);
            break;
          }
        }
      }
      /* 滚动显示 */
      igMainCanvas.drawScrollLine(ui_g, igMainCanvas.commonString, m_b_X_0 + m_b_W_0 - 15 - ui_Images[7].getWidth() + 18,
    		  						m_b_Y_0 + 40 + 36, ui_Images[7].getWidth() - 28,
			                        ui_Images[7].getHeight() - 45, 1);
    } else {
      igMainCanvas.commonString = null;
    }

    // Substates 1 and 2 both show the confirm popup with the sellOrbuy text.
    if (gameMenuSubStatus == 1 || gameMenuSubStatus ==2 ) // 子目录
    {
      igMainCanvas.gamePlaying.gamePopUp
          .drawGameTishi(ui_g, sellOrbuy, "确定", "返回", 1);
    }

    if (gameMenuSubStatus == 3) // 查看
    {
      if (lookGoodsiImage != null) {
        igMainCanvas.gamePlaying.gamemiss.drawDankBk();
        // Anchor 3 is HCENTER|VCENTER in the lcdui convention, so the image is centred on the
        // screen over the dark backdrop drawn first.
        ui_g.drawImage(lookGoodsiImage, ScreenWidth / 2, ScreenHeight / 2, 3);
      }
    }
  }
}
