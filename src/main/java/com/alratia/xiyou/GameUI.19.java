package com.alratia.xiyou;
import com.alratia.android.util.lcdui.Graphics;
import com.alratia.android.util.lcdui.Image;

public class GameUI extends ICanvas {

    /**
     * 0 shows only the panel and grid; 1 to 17 add a popup on top; 5 and 6 add nothing.
     */
    public int gameMenuSubStatus = 0;
    /**
     * Grid cell 0 to 5 that gets the selected background; -1 selects none.
     */
    public int gameSelectIndex = -1;
    /**
     * Button 0 to 4 shown selected in sub-status 3; -1 selects none.
     */
    public int gameSelectIndex1 = -1;

    public int[][] images_layout;
    public Image[] ui_Images;
    public CutString cutString;
    public String[] banghuiInfo;

    /**
     * Hash of the last confirm text whose line count was measured; -1 means nothing has been
     * measured yet.
     */
    public int oldhashcode = -1;

    /*** bang hui */
    public void drawBangHui(Graphics ui_g) {
        drawMenuBg(ui_g);

        ui_g.setClip(m_b_X_0, m_b_Y_0, m_b_W_0, m_b_H_0);

        // 背景面板
        ui_g.drawImage(ui_Images[0], images_layout[0][0], images_layout[0][1], Graphics.TOP | Graphics.LEFT);
        ui_g.drawImage(ui_Images[1], images_layout[1][0], images_layout[1][1], Graphics.TOP | Graphics.LEFT);

        ui_g.setColor(0x000000);
        // A value of 0 shows the no-guild text in place of the notice.
        if (igMainGame.ogMember.isColonel == 0) {
            ui_g.drawString("暂无帮会", images_layout[0][0]
                    + (ui_Images[0].getWidth() - font.stringWidth("暂无帮会")) / 2,
                    images_layout[0][1] + (ui_Images[0].getHeight() - font.getHeight()) / 2,
                    0);
        } else {
            if (banghuiInfo != null) {
                // Scroll area is inset 10 from the left and 20 from the top, and is 30 narrower
                // and 35 shorter than the panel image.
                igMainCanvas.drawScrollLine(ui_g, banghuiInfo, images_layout[0][0] + 10, images_layout[0][1] + 20,
                        ui_Images[0].getWidth() - 30,
                        ui_Images[0].getHeight()
                                - 20 - 15,

                        1);
            } else {
                ui_g.drawString("暂无公告", images_layout[0][0]
                        + (ui_Images[0].getWidth() - font.stringWidth("暂无帮会")) / 2,
                        images_layout[0][1] + (ui_Images[0].getHeight() - font.getHeight()) / 2,
                        0);
            }
        }

        // Re-set the panel clip so the bottom image is clipped to the same area whatever the
        // branch above drew.
        ui_g.setClip(m_b_X_0, m_b_Y_0, m_b_W_0, m_b_H_0);
        ui_g.drawImage(ui_Images[56],
                images_layout[0][0]
                        + (ui_Images[0].getWidth() - ui_Images[56].getWidth()) / 2,
                m_b_Y_0 + m_b_H_0 - ui_Images[56].getHeight() - 15,
                0);

        // 6个入口, 3列2行
        int interval_w = 19;
        int interval_h = 54;
        // Screens wider than 480 get wider gaps between the cells.
        if (ScreenWidth > 480) {
            interval_w = 45;
            interval_h = 70;
        }
        int i;
        // i % 3 is the column and i / 3 the row; for i = 4 the cell is column 1, row 1, shifted
        // one cell width plus interval_w right and one cell height plus interval_h down.
        for (i = 0; i < 6; i++) {
            // 选中背景
            if (gameSelectIndex == i) {
                ui_g.drawImage(igMainCanvas.smallBG_select, images_layout[2][0] + i % 3
                        * (images_layout[2][2] + interval_w),
                        images_layout[2][1] + i / 3
                                * (images_layout[2][3] + interval_h),
                        Graphics.TOP | Graphics.LEFT);
            } else {
                ui_g.drawImage(ui_Images[2], images_layout[2][0] + i % 3
                        * (images_layout[2][2] + interval_w),
                        images_layout[2][1] + i / 3
                                * (images_layout[2][3] + interval_h),
                        Graphics.TOP | Graphics.LEFT);
            }

            // Images 3 to 8 go below each cell, 9 greater than its top edge plus cell height;
            // images 9 to 14 go inside it at offset (8, 5). Both ranges are indexed by i.
            ui_g.drawImage(ui_Images[3 + i],
                    images_layout[2][0] + 5
                            + i % 3 * (images_layout[2][2] + interval_w),
                    images_layout[2][1] + images_layout[2][3] + 9
                            + i / 3 * (images_layout[2][3] + interval_h),
                    Graphics.TOP | Graphics.LEFT);

            ui_g.drawImage(ui_Images[9 + i],
                    images_layout[2][0] + 8
                            + i % 3 * (images_layout[2][2] + interval_w),
                    images_layout[2][1] + 5
                            + i / 3 * (images_layout[2][3] + interval_h),
                    Graphics.TOP | Graphics.LEFT);
        }

        // Popups are drawn after the grid so they cover it.
        if (gameMenuSubStatus == 1) {
            // Centred on screen from the layout width and height of image 15, not from the image
            // itself.
            int mini_pianyi_x = (ScreenWidth - images_layout[15][2]) / 2;
            int mini_pianyi_y = (ScreenHeight - images_layout[15][3]) / 2;
            ui_g.drawImage(ui_Images[15], mini_pianyi_x, mini_pianyi_y,
                    Graphics.TOP | Graphics.LEFT);
            // 标题
            ui_g.drawImage(ui_Images[32],
                    (ScreenWidth - images_layout[32][2]) / 2,
                    mini_pianyi_y + 15, Graphics.TOP | Graphics.LEFT);

            // 关闭
            ui_g.drawImage(ui_Images[34], mini_pianyi_x + 194,
                    mini_pianyi_y + 8, Graphics.TOP | Graphics.LEFT);

            igMainCanvas.ac.drawVerticalFrame(ui_g, igMainCanvas.cmdDatas, 47);
        }
        else if (gameMenuSubStatus == 2) {
            int mini_pianyi_x = (ScreenWidth - igMainCanvas.confirmKuang.getWidth()) / 2;
            int mini_pianyi_y = (ScreenHeight - igMainCanvas.confirmKuang.getHeight()) / 2;

            ui_g.drawImage(igMainCanvas.confirmKuang, mini_pianyi_x, mini_pianyi_y,
                    0);

            // 标题
            ui_g.drawImage(ui_Images[16],
                    (ScreenWidth - images_layout[16][2]) / 2,
                    mini_pianyi_y + 15, 0);

            // 关闭
            ui_g.drawImage(ui_Images[34],
                    mini_pianyi_x + igMainCanvas.confirmKuang.getWidth()
                            - ui_Images[34].getWidth(),
                    mini_pianyi_y, 0);

            int temp_x, temp_y;
            temp_x = (igMainCanvas.confirmKuang.getWidth()
                    - ui_Images[17].getWidth() * 2);
            temp_y = 168;

            // 2x2 图块
            ui_g.drawImage(ui_Images[17], mini_pianyi_x + temp_x / 2,
                    mini_pianyi_y + temp_y, 0);

            ui_g.drawImage(ui_Images[18], mini_pianyi_x + temp_x / 2
                    + ui_Images[17].getWidth(),
                    mini_pianyi_y + temp_y, 0);

            ui_g.drawImage(ui_Images[43], mini_pianyi_x + temp_x / 2,
                    mini_pianyi_y + temp_y + ui_Images[17].getHeight(),
                    0);

            ui_g.drawImage(ui_Images[19], mini_pianyi_x + temp_x / 2
                    + ui_Images[17].getWidth(),
                    mini_pianyi_y + temp_y + ui_Images[17].getHeight(),
                    0);

            // Nonzero shows the command list; 0 shows the no-war text.
            if (igMainGame.ogMember.isWar != 0) {
                igMainCanvas.ac.drawVerticalFrame(ui_g, igMainCanvas.cmdDatas, 47);
            } else {

                ui_g.setColor(0x803922);
                ui_g.drawString("没有帮战", ScreenWidth / 2,
                        mini_pianyi_y + 50,
                        Graphics.TOP | Graphics.HCENTER);

            }
        }
        else if (gameMenuSubStatus == 3) {
            int mini_pianyi_x = (ScreenWidth - images_layout[20][2]) / 2;
            int mini_pianyi_y = (ScreenHeight - images_layout[20][3]) / 2;
            ui_g.drawImage(ui_Images[20], mini_pianyi_x, mini_pianyi_y,
                    Graphics.TOP | Graphics.LEFT);

            // 标题
            ui_g.drawImage(ui_Images[21],
                    (ScreenWidth - images_layout[21][2]) / 2,
                    mini_pianyi_y + 15, Graphics.TOP | Graphics.LEFT);

            // 关闭
            ui_g.drawImage(ui_Images[34], mini_pianyi_x + 314,
                    mini_pianyi_y, Graphics.TOP | Graphics.LEFT);

            // 5个按钮, 选中的用另一张图
            for (i = 0; i < 5; i++) {
                // Buttons are spaced one cell width plus 1 apart, starting 15 in from the popup.
                ui_g.drawImage(ui_Images[2], mini_pianyi_x + 15
                        + (images_layout[2][2] + 1) * i, mini_pianyi_y + 45,
                        Graphics.TOP | Graphics.LEFT);

                if (gameSelectIndex1 == i) {
                    if (i == 2) {
                        // gameSelectIndex1 equals i here, so a selected button uses image 22 + 2i
                        // and an unselected one 23 + 2i; for i = 2 that is 26 or 27. Button 2 sits
                        // at offset (7, 8), the rest at (13, 5).
                        ui_g.drawImage(ui_Images[23 - 1 + gameSelectIndex1
                                * 2], mini_pianyi_x + 15
                                + 7 + (images_layout[2][2] + 1) * i,
                                mini_pianyi_y + 45 + 8, Graphics.TOP
                                        | Graphics.LEFT);
                    } else {
                        ui_g.drawImage(ui_Images[23 - 1 + gameSelectIndex1
                                * 2], mini_pianyi_x + 15
                                + 13 + (images_layout[2][2] + 1) * i,
                                mini_pianyi_y + 45 + 5, Graphics.TOP
                                        | Graphics.LEFT);
                    }
                } else {
                    if (i == 2) {
                        ui_g.drawImage(ui_Images[24 - 1 + i * 2], mini_pianyi_x
                                + 15 + 7 + (images_layout[2][2] + 1) * i,
                                mini_pianyi_y + 45 + 8, Graphics.TOP
                                        | Graphics.LEFT);
                    } else {
                        ui_g.drawImage(ui_Images[24 - 1 + i * 2], mini_pianyi_x
                                + 15 + 13 + (images_layout[2][2] + 1) * i,
                                mini_pianyi_y + 45 + 5, Graphics.TOP
                                        | Graphics.LEFT);
                    }
                }
            }
        }
        else if (gameMenuSubStatus == 4) {

            int mini_pianyi_x = (ScreenWidth - ui_Images[35].getWidth()) / 2;
            int mini_pianyi_y = (ScreenHeight - ui_Images[35].getHeight()) / 2;
            ui_g.drawImage(ui_Images[35], mini_pianyi_x, mini_pianyi_y,
                    0);

            // 标题
            ui_g.drawImage(ui_Images[36],
                    (ScreenWidth - ui_Images[36].getWidth()) / 2,
                    mini_pianyi_y + 15, 0);

            // 关闭
            ui_g.drawImage(ui_Images[34], mini_pianyi_x + 305,
                    mini_pianyi_y + 8, 0);

            ui_g.drawImage(ui_Images[38], mini_pianyi_x + 18, mini_pianyi_y + 200,
                    0);
            ui_g.drawImage(ui_Images[37], mini_pianyi_x + 259,
                    mini_pianyi_y + 190, 0);
            ui_g.drawImage(ui_Images[54], mini_pianyi_x + 18
                    + ui_Images[38].getWidth() + 5, mini_pianyi_y + 200,
                    0);

            ui_g.setColor(0x803922);
            ui_g.drawString(igMainCanvas.commonTips, mini_pianyi_x + 18
                    + ui_Images[38].getWidth() + 10, mini_pianyi_y + 197,
                    0);

            igMainCanvas.ac.drawVerticalFrame(ui_g, igMainCanvas.cmdDatas, 47);
        }
        else if (gameMenuSubStatus == 5 || gameMenuSubStatus == 6) {
            // 此状态不绘制弹框
        }
        else if (gameMenuSubStatus >= 7 && gameMenuSubStatus <= 9) {
            // Fixed 358x282 frame; the close button is placed from this width.
            int mini_pianyi_x = (ScreenWidth - 358) / 2;
            int mini_pianyi_y = (ScreenHeight - 282) / 2;

            ui_g.drawImage(igMainCanvas.dikuang_new, mini_pianyi_x, mini_pianyi_y,
                    0);
            // 标题
            ui_g.drawImage(ui_Images[39],
                    (ScreenWidth - ui_Images[39].getWidth()) / 2,
                    mini_pianyi_y + 15, 0);

            // 关闭
            ui_g.drawImage(ui_Images[34], mini_pianyi_x + 358 - 27 - 8,
                    mini_pianyi_y + 8, 0);

            igMainCanvas.ac.drawVerticalFrame(ui_g, igMainCanvas.cmdDatas, 47);

            // States 8 and 9 add a submenu over the command list of state 7.
            if (gameMenuSubStatus == 8 || gameMenuSubStatus == 9) {
                igMainCanvas.ac1.drawSubMenu(ui_g, igMainCanvas.middleStr);
            }

        }
        else if (gameMenuSubStatus == 10 || gameMenuSubStatus == 16) {
            int mini_pianyi_x = (ScreenWidth - 358) / 2;
            int mini_pianyi_y = (ScreenHeight - 282) / 2;
            // Clip to the 358x282 frame so the command list stays inside it.
            ui_g.setClip(mini_pianyi_x, mini_pianyi_y, 358,
                    282);
            ui_g.drawImage(igMainCanvas.dikuang_new, mini_pianyi_x, mini_pianyi_y,
                    0);

            // 标题
            ui_g.drawImage(ui_Images[42],
                    (ScreenWidth - ui_Images[42].getWidth()) / 2,
                    mini_pianyi_y + 15, 0);

            // 关闭
            ui_g.drawImage(ui_Images[34],
                    mini_pianyi_x + 358 - ui_Images[34].getWidth() - 8,
                    mini_pianyi_y + 8, 0);

            igMainCanvas.ac.drawVerticalFrame(ui_g, igMainCanvas.cmdDatas, 47);

            // 上层再叠一个弹框
            if (gameMenuSubStatus == 16) {
                // The frame clip above would cut the overlay popup, so it is cleared first.
                ui_g.setClip(0, 0, ScreenWidth, ScreenHeight);
                mini_pianyi_x = (ScreenWidth - images_layout[15][2]) / 2;
                mini_pianyi_y = (ScreenHeight - images_layout[15][3]) / 2;
                ui_g.drawImage(ui_Images[15], mini_pianyi_x, mini_pianyi_y,
                        Graphics.TOP | Graphics.LEFT);

                // 标题
                ui_g.drawImage(ui_Images[32],
                        (ScreenWidth - images_layout[32][2]) / 2,
                        mini_pianyi_y + 15, Graphics.TOP | Graphics.LEFT);

                // 关闭
                ui_g.drawImage(ui_Images[34], mini_pianyi_x + 194, mini_pianyi_y + 8,
                        Graphics.TOP | Graphics.LEFT);
                igMainCanvas.ac1.drawOtherInfo(ui_g, igMainCanvas.commonV, 47);
            }
        }
        // 重命名
        else if (gameMenuSubStatus == 11) {
            // Full-screen clip, since the clip set at the start only covers the main panel.
            ui_g.setClip(0, 0, ScreenWidth, ScreenHeight);
            int mini_pianyi_x = (ScreenWidth - igMainCanvas.confirmKuang.getWidth()) / 2;
            int mini_pianyi_y = (ScreenHeight - igMainCanvas.confirmKuang.getHeight()) / 2;
            ui_g.drawImage(igMainCanvas.confirmKuang, mini_pianyi_x, mini_pianyi_y,
                    0);

            // 关闭
            ui_g.drawImage(ui_Images[34],
                    mini_pianyi_x + igMainCanvas.confirmKuang.getWidth()
                            - ui_Images[34].getWidth(),
                    mini_pianyi_y, 0);

            // Left offset that centres images 57 and 54 as one row; 54 follows 57 directly and
            // sits 3 higher.
            int mini_pianyi = (igMainCanvas.confirmKuang.getWidth()
                    - ui_Images[54].getWidth() - ui_Images[57].getWidth()) / 2;
            ui_g.drawImage(ui_Images[57], mini_pianyi_x + mini_pianyi,
                    mini_pianyi_y + 65,
                    0);
            ui_g.drawImage(ui_Images[54], mini_pianyi_x + mini_pianyi
                    + ui_Images[57].getWidth(),
                    mini_pianyi_y + 65 - 3,
                    0);

            ui_g.drawImage(ui_Images[58], ScreenWidth / 2, mini_pianyi_y + 222,
                    Graphics.TOP | Graphics.HCENTER);

            ui_g.setColor(0x803922);

            ui_g.drawString("帮会重命名需要消耗:改名卷轴X1", ScreenWidth / 2,
                    mini_pianyi_y + 115,
                    Graphics.TOP | Graphics.HCENTER);

            // Second line goes one font height plus 10 below the first.
            ui_g.drawString("【改名卷轴】可以在【商城】购买", ScreenWidth / 2,
                    mini_pianyi_y + 115 + ui_g.getFont().getHeight() + 10,
                    Graphics.TOP | Graphics.HCENTER);
        }
        else if (gameMenuSubStatus == 12 || gameMenuSubStatus == 13) {
            int mini_pianyi_x = (ScreenWidth - ui_Images[35].getWidth()) / 2;
            int mini_pianyi_y = (ScreenHeight - ui_Images[35].getHeight()) / 2;
            ui_g.drawImage(ui_Images[35], mini_pianyi_x, mini_pianyi_y,
                    0);

            ui_g.setColor(0x000000);
            // 标题
            if (gameMenuSubStatus == 12) {
                ui_g.drawString("参战记录",
                        (ScreenWidth - ui_g.getFont().stringWidth("参战记录")) / 2,
                        mini_pianyi_y + 15, 0);
            } else {
                ui_g.drawImage(ui_Images[55],
                        ScreenWidth / 2, mini_pianyi_y + 15,
                        Graphics.TOP | Graphics.HCENTER);
            }

            // 关闭
            ui_g.drawImage(ui_Images[34], mini_pianyi_x + 305,
                    mini_pianyi_y + 8, 0);

            igMainCanvas.ac.drawVerticalFrame(ui_g, igMainCanvas.cmdDatas, 47);
        }
        // 编辑公告
        else if (gameMenuSubStatus == 14) {
            int mini_pianyi_x = (ScreenWidth - images_layout[15][2]) / 2;
            int mini_pianyi_y = (ScreenHeight - images_layout[15][3]) / 2;
            ui_g.drawImage(ui_Images[15], mini_pianyi_x, mini_pianyi_y,
                    0);

            ui_g.setColor(0x803922);
            // 标题
            ui_g.drawString("编辑公告",
                    (ScreenWidth - fontWidth * 4) / 2,
                    mini_pianyi_y + 15, 0);

            // 关闭
            ui_g.drawImage(ui_Images[34], mini_pianyi_x + 194,
                    mini_pianyi_y + 8, 0);

            ui_g.setColor(0xffffff);
            // White text area with 20 margins on each side, starting 45 below the popup top.
            ui_g.fillRoundRect(mini_pianyi_x + 20, mini_pianyi_y + 45,
                    ui_Images[15].getWidth() - 40, ui_Images[15].getHeight()
                            - 45 - 20 - ui_Images[41].getWidth(),
                    10, 10);

            // The list is drawn only for non-empty tips; commonTips must not be null here.
            if (igMainCanvas.commonTips.length() > 0) {

                igMainCanvas.ac.drawVerticalFrame(ui_g, igMainCanvas.ac.newV,
                        47);
            }

            // Full-screen clip so the bottom buttons are not cut by the panel clip.
            ui_g.setClip(0, 0, ScreenWidth, ScreenHeight);
            // 底部左右按钮
            ui_g.drawImage(ui_Images[40],
                    mini_pianyi_x + 10, mini_pianyi_y + ui_Images[15].getHeight() - 10
                            - ui_Images[40].getHeight(),
                    0);
            ui_g.drawImage(ui_Images[41], mini_pianyi_x
                    + ui_Images[15].getWidth() - 10 - ui_Images[41].getWidth(),
                    mini_pianyi_y + ui_Images[15].getHeight() - 10
                            - ui_Images[40].getHeight(),
                    0);
        }
        else if (gameMenuSubStatus == 15) {
            // Positioned from a fixed 250x230 size; the bottom buttons use the same numbers.
            int mini_pianyi_x = (ScreenWidth - 250) / 2;
            int mini_pianyi_y = (ScreenHeight - 230) / 2;

            ui_g.drawImage(igMainCanvas.confirmKuang, mini_pianyi_x, mini_pianyi_y,
                    0);
            // 标题
            ui_g.drawImage(ui_Images[45],
                    (ScreenWidth - ui_Images[45].getWidth()) / 2,
                    mini_pianyi_y + 15, 0);

            // 关闭
            ui_g.drawImage(ui_Images[34],
                    mini_pianyi_x + igMainCanvas.confirmKuang.getWidth()
                            - ui_Images[34].getWidth(),
                    mini_pianyi_y, 0);

            // 底部左右按钮
            ui_g.drawImage(ui_Images[40], mini_pianyi_x + 10, mini_pianyi_y
                    + 230 - 10 - ui_Images[40].getHeight(),
                    0);
            ui_g.drawImage(ui_Images[41], mini_pianyi_x + 250 - 10
                    - ui_Images[41].getWidth(), mini_pianyi_y + 230 - 10
                    - ui_Images[40].getHeight(), 0);
            if (igMainCanvas.commonTips.length() > 0) {

                igMainCanvas.ac.drawVerticalFrame(ui_g, igMainCanvas.ac.newV,
                        47);
            }
        }
        else if (gameMenuSubStatus == 17) {
            // Wider 450x282 frame than states 7 to 10, with a clip set to it.
            int mini_pianyi_x = (ScreenWidth - 450) / 2;
            int mini_pianyi_y = (ScreenHeight - 282) / 2;
            ui_g.setClip(mini_pianyi_x, mini_pianyi_y, 450,
                    282);
            ui_g.drawImage(igMainCanvas.dikuang_new, mini_pianyi_x, mini_pianyi_y,
                    0);

            // 关闭
            ui_g.drawImage(ui_Images[34],
                    mini_pianyi_x + 450 - ui_Images[34].getWidth() - 8,
                    mini_pianyi_y + 8, 0);

            // Drawn through ac1, unlike the other states, which use ac.
            igMainCanvas.ac1.drawVerticalFrame(ui_g, igMainCanvas.cmdDatas, 47);
        }

        // 确认框, 文字行数只在内容变化时重新计算
        if (igMainCanvas.ifconfirm) {
            // The confirm box is drawn last with a full-screen clip, so it sits above the grid and
            // any sub-status popup.
            ui_g.setClip(0, 0, ScreenWidth, ScreenHeight);

            int mini_pianyi_x = (ScreenWidth - 358) / 2;
            int mini_pianyi_y = (ScreenHeight - 137) / 2;
            ui_g.drawImage(igMainCanvas.confirmKuang, mini_pianyi_x, mini_pianyi_y,
                    0);

            // 底部左右按钮
            ui_g.drawImage(ui_Images[40], mini_pianyi_x + 10,
                    mini_pianyi_y + 137 - 10 - ui_Images[40].getHeight(),
                    0);
            ui_g.drawImage(ui_Images[41], mini_pianyi_x + 358 - 10
                    - ui_Images[41].getWidth(), mini_pianyi_y + 137 - 10
                    - ui_Images[40].getHeight(), 0);

            ui_g.setColor(0x803922);
            // Line count is re-measured only when the confirm text's hash changes, so an unchanged
            // text costs one hashCode per frame instead of a fresh line split.
            if (oldhashcode != igMainCanvas.commonTips.hashCode()) {
                oldhashcode = igMainCanvas.commonTips.hashCode();
                // Measured at width 358 - 20, the same width passed to drawCutString below, so the
                // stored line count matches the wrapping actually drawn.
                oldFont_height = igMainCanvas.ac.addStrbuffer(igMainCanvas.commonTips, 358 - 20).size();
            }
            // Text box height is line count times font height, e.g. 3 lines at fontHeight 20 gives
            // 60.
            igMainCanvas.cutString.drawCutString(ui_g, igMainCanvas.commonTips,
                    mini_pianyi_x + 10,
                    mini_pianyi_y + 10, 358 - 20,
                    oldFont_height * fontHeight, true);
        }
    }
}
