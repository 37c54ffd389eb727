package com.alratia.xiyou;

import com.alratia.android.util.lcdui.Image;

/**
 * Pop-up menus shown over the game screen.
 */
public class GamePopUpMenu extends ICanvas {
  public Image buy_bg;
  public Image buy_cz;
  public Image buy_fh;
  public Image img_goum;
  private Image[] common_text;
  public Image resizeBG = null;
  public Image frame_select = null;
  public Image frame_unselect = null;
  public Image[] ui_Images;
  public Image[] gongImage;
  MyBottom[] m_MyBotton;
  public Goods tempgs;

  /**
   * Page or step inside the current popup; its meaning depends on igGameMenu.
   */
  public int gameMenuSubStatus = 0;
  public int jiaoyi_Num = 0;
  public int jiaoyi_price = 0;
  /**
   * List row and scroll offset restored into ac1 when a message popup closes back onto menu 90.
   */
  public int gameSelectIndexTemp = -1;
  public int oldV_Y = 0;

  /**
   * Picks the target of the 1040 and 1044 popups: 0 for the farm, 1 for the pond.
   */
  public byte tishiType = 0;

  /**
   * Cleared while the bottom bar is being dragged; the next release then counts as the end of the
   * drag, not as a tap.
   */
  private boolean ifKeyUP = true;

  public int v_X = 0;
  private int horizonMove = 0;

  /**
   * Width of the inactive margin at each end of the 1039 icon strip.
   */
  public int down_menux = 55;
  /**
   * Top-left corners of the confirm (L) and cancel (R) buttons, 64x33, and of the plus and minus
   * buttons, 33x33, shared by the yes/no popups.
   */
  public int t_p_L_X = -1;
  public int t_p_L_Y = -1;
  public int t_p_R_X = -1;
  public int t_p_R_Y = -1;
  public int t_p_Jia_X = -1;
  public int t_p_Jia_Y = -1;
  public int t_p_Jian_X = -1;
  public int t_p_Jian_Y = -1;

  /**
   * Handles a pointer release for whichever popup igGameMenu names. Each case hit-tests the point
   * against the rectangles that popup is drawn with. Cases that look at gameMenuSubStatus work
   * only for its listed values; any other value ignores the tap.
   */
  @Override
  public void igPointerReleased(int x, int y) {
    int w, h, i, subx, suby;
    int sx, sy;
    int w2, h2, sx2, sy2, sx1, sy1;
    int w1, h1;

    menu: switch (igGameMenu) {
    case 23:
      subx = (ScreenWidth - resizeBG
          .getWidth()) / 2;
      suby = (ScreenHeight - resizeBG
          .getHeight()) / 2;
      if (gameMenuSubStatus == 0) {
        // The close icon is tested first. The second hit box is padded by 20 px in width and
        // height, and everything else goes to the grid.
        if (igMainCanvas.isCollide((int) x,
            (int) y,
            resizeBG.getWidth()
                - gongImage[3].getWidth() + subx,
            suby, gongImage[3].getWidth(), gongImage[3]
                .getHeight())) {
          backGameUI();
          if (igGameMenu == 23) {
            backGameUI();
            return;
          }
          // Same cmdDatas selection as after a trade. Without both keys, and unless the underlying
          // menu is 48 or 1039, the handler stops with cmdDatas untouched.
          if (igMainGame.mgHasttable
              .get("caiPaiHang") == null) {
            break;
          }
          if (igMainGame.mgHasttable
              .get("friendType") == null) {
            break;
          }
          if (igMainCanvas.gamePlaying.gameui.igGameMenu != 48
              && igMainCanvas.gamePlaying.gameui.igGameMenu != 1039) {
            break;
          }
          byte caiPaiHang = Byte
              .parseByte((String) igMainGame.mgHasttable
                  .get("caiPaiHang"));
          byte friendType = Byte
              .parseByte((String) igMainGame.mgHasttable
                  .get("friendType"));
          // Ranking pages 1 to 6 use the SNS friend list only for friendType 0; page 0 picks
          // between the two friend lists.
          if (caiPaiHang >= 1 && caiPaiHang <= 6
              && friendType == 0) {
            igMainCanvas.cmdDatas = igMainGame.SNSfrienderList;
          } else if (caiPaiHang == 0) {
            if (friendType == 0) {
              igMainCanvas.cmdDatas = igMainGame.frienderList;
            } else if (friendType == 1) {
              igMainCanvas.cmdDatas = igMainGame.QQFriend;
            }
          }

        } else if (igMainCanvas.isCollide((int) x, (int) y, resizeBG.getWidth() - 15
            - gongImage[2].getWidth() + subx
            + (gongImage[2].getWidth() - gongImage[4].getWidth()) / 2, suby + 42
            + gongImage[2].getHeight()
            + (resizeBG.getHeight() - (gongImage[2]
                .getHeight() + 42 + 15)
                - gongImage[4].getHeight()) / 2, gongImage[4].getWidth() + 20, gongImage[4]
            .getHeight() + 20)) {
          igMainCanvas.gameWorld.inputTransation();
        } else {
          igMainCanvas.ac1.doGrid((int) x, (int) y);
        }
      } else if (gameMenuSubStatus == 1) {
        // Offsets here are measured from the centred ui_Images[0] panel, not from resizeBG.
        subx = (ScreenWidth - ui_Images[0]
            .getWidth()) / 2;
        suby = (ScreenHeight - ui_Images[0]
            .getHeight()) / 2;
        if (igMainCanvas.isCollide((int) x,
            (int) y, subx + 95, suby + 22, 53,
            29)) {
          igMainGame.mgHasttable
              .put(
                  "inputNumber",
                  String
                      .valueOf(((Goods) igMainCanvas.gameHome.Goods
                          .elementAt(igMainCanvas.ac1.e_select_index)).EquipNum));
          igMainCanvas.gameWorld.inputNUmber();

        } else if (igMainCanvas.isCollide((int) x,
            (int) y, subx + 64, suby + 64, 100, 27)) {
          igMainCanvas.gameWorld
              .inputMoney((Goods) igMainCanvas.gameHome.Goods
                  .elementAt(igMainCanvas.ac1.e_select_index));
        } else if (igMainCanvas.isCollide((int) x, (int) y, subx + 16, suby + 94 + 10,
            ui_Images[1].getWidth(), ui_Images[1]
                .getHeight())) {
          // When the underlying menu is 48, the trade partner is the friend selected in the list.
          // Otherwise it is the current target player.
          if (igMainCanvas.gamePlaying.gameui.igGameMenu == 48) {
            igMainGame.mgHasttable
                .put(
                    "playerID",
                    ""
                        + ((Member) igMainGame.frienderList
                            .elementAt(igMainCanvas.ac.getIndex())).ogmUID);
          } else {
            igMainGame.mgHasttable
                .put(
                    "playerID",
                    ""
                        + igMainCanvas.gamePlaying.mubiaoPlayer.ogmUID);
          }

          igMainGame.mgHasttable
              .put(
                  "equipIndex",
                  ""
                      + ((Goods) igMainCanvas.gameHome.Goods
                          .elementAt(igMainCanvas.ac1.e_select_index)).EquipIndex);
          igMainGame.mgHasttable.put("GoodsNum", ""
              + jiaoyi_Num);
          igMainGame.mgHasttable.put("moneyType", "0");
          igMainGame.mgHasttable.put(
              "transationMoney", "" + jiaoyi_price);
          // The request reads playerID, equipIndex, GoodsNum, moneyType and transationMoney from
          // mgHasttable, so all five must be filled before this call.
          igMainGame.gameSendCmd(33076, true);

          if (igGameMenu == 23) {
            backGameUI();
          } else {
            // This restores cmdDatas from the ranking and friend-type keys. caiPaiHang 1 to 6 with
            // friendType 0 selects the SNS list; caiPaiHang 0 with friendType 0 or 1 selects the
            // friend or QQ list. Any other pair leaves cmdDatas unchanged. If either key is
            // missing nothing is restored, and a value that is not a number makes Byte.parseByte
            // throw.
            if (igMainGame.mgHasttable
                .get("caiPaiHang") == null) {
            } else if (igMainGame.mgHasttable
                .get("friendType") == null) {
            } else if (igMainCanvas.gamePlaying.gameui.igGameMenu == 48
                || igMainCanvas.gamePlaying.gameui.igGameMenu == 1039) {
              byte caiPaiHang = Byte
                  .parseByte((String) igMainGame.mgHasttable
                      .get("caiPaiHang"));
              byte friendType = Byte
                  .parseByte((String) igMainGame.mgHasttable
                      .get("friendType"));
              if (caiPaiHang >= 1 && caiPaiHang <= 6
                  && friendType == 0) {
                igMainCanvas.cmdDatas = igMainGame.SNSfrienderList;
              } else if (caiPaiHang == 0) {
                if (friendType == 0) {
                  igMainCanvas.cmdDatas = igMainGame.frienderList;
                } else if (friendType == 1) {
                  igMainCanvas.cmdDatas = igMainGame.QQFriend;
                }
              }
            }
          }
          backGameUI();
        } else if (igMainCanvas.isCollide((int) x, (int) y,
            subx + ui_Images[0].getWidth()
                - ui_Images[2].getWidth() - 16,
            suby + 94 + 10, ui_Images[2]
                .getWidth(), ui_Images[2]
                .getHeight())) {
          gameMenuSubStatus = 0;
        }
      }
      break;
    case 51:
      // Taps inside the submenu go to ac2, but the popup closes after any tap.
      if (igMainCanvas.isCollide((int) x, (int) y, igMainCanvas.ac2.clip_X, igMainCanvas.ac2.clip_Y, igMainCanvas.ac2.clip_W, igMainCanvas.ac2.clip_H)) {
        igMainCanvas.ac2.pointerSubMenu((int) x, (int) y);
      }
      backGameUI();
      break;
    case 55:
      backGameUI();
      // backGameUI has already run, so igGameMenu here is the menu being returned to. Menu 90 gets
      // back its saved list row and scroll offset.
      if (!igMainGame.fanPaiDisplay) {
        igMainGame.fanPaiDisplay = true;
        // The flip-card screen opens at most once for each time fanPaiDisplay is cleared; the flag
        // is set before the check.
        if (igMainGame.fanPai2273) {
          igMainGame.fanPai2273 = false;
          toGameUI(1042, igGameMenu);
        }
      }
      if (igGameMenu == 90) {
        igMainCanvas.ac1.lineIndex = gameSelectIndexTemp;
        igMainCanvas.ac1.v_Y = oldV_Y;
      }
      break;
    case 88:
      if (igMainCanvas.isCollide((int) x, (int) y, t_p_R_X, t_p_R_Y, 64, 33)) {
        backGameUI();

      } else if (igMainCanvas.isCollide((int) x,
          (int) y, t_p_L_X, t_p_L_Y, 64, 33)) {
        backGameUI();
        igMainGame.gameSendCmd(34210, true);
      }
      break;
    case 90:
      subx = (ScreenWidth - resizeBG
          .getWidth()) / 2;
      suby = (ScreenHeight - resizeBG
          .getHeight()) / 2;
      if (gameMenuSubStatus == 0
          || gameMenuSubStatus == 6) {
        // The close zone is padded by 25 px in each direction past the icon, so it reaches beyond
        // the panel's top-right corner.
        if (igMainCanvas.isCollide((int) x,
            (int) y,
            resizeBG.getWidth() - ui_Images[0]
                .getWidth() + subx,
            suby + 10, ui_Images[0]
                .getWidth() + 25, ui_Images[0]
                .getHeight() + 25)) {
          backGameUI();
          break;
        }
        // A release that misses the close zone is passed on to the list as a press.
        igMainCanvas.ac1.igPointerPressed(x,
            y);
      } else if (gameMenuSubStatus == 1) {
        // A tap outside the submenu's clip rectangle dismisses it back to sub-status 0.
        if (igMainCanvas.isCollide((int) x,
            (int) y, igMainCanvas.ac2.clip_X, igMainCanvas.ac2.clip_Y, igMainCanvas.ac2.clip_W, igMainCanvas.ac2.clip_H)) {
          igMainCanvas.ac2.pointerSubMenu((int) x,
              (int) y);
        } else {
          gameMenuSubStatus = 0;
        }
      } else if (gameMenuSubStatus == 2) {
        sx = (ICanvas.ScreenWidth - ui_Images[6]
            .getWidth()) / 2;
        sy = (ICanvas.ScreenHeight - ui_Images[6]
            .getHeight()) / 2;
        if (igMainCanvas.isCollide((int) x,
            (int) y, sx + 194 - 10, sy + 8, 50,
            40)) {
          gameMenuSubStatus = 0;
        }
      } else if (gameMenuSubStatus == 3) {
        if (igMainCanvas.isCollide((int) x,
            (int) y, subx + 10,
            suby + resizeBG.getHeight() - 10
                - ui_Images[5].getHeight(),
            ui_Images[5].getWidth(), ui_Images[5]
                .getHeight())) {
          igMainGame.gameSendCmd(33220, true);
        } else if (igMainCanvas.isCollide(
            (int) x,
            (int) y,
            subx + resizeBG.getWidth()
                - 10 - ui_Images[4].getWidth(),
            suby + resizeBG.getHeight() - 10
                - ui_Images[5].getHeight(),
            ui_Images[5].getWidth(), ui_Images[5]
                .getHeight())
            || igMainCanvas.isCollide(
                (int) x,
                (int) y,
                subx + resizeBG.getWidth()
                    - ui_Images[0]
                        .getWidth(),
                suby + 10, ui_Images[0]
                    .getWidth(),
                ui_Images[0].getHeight())) {
          backGameUI();
        }
      } else if (gameMenuSubStatus == 4) {
        if (igMainCanvas.isCollide((int) x,
            (int) y,
            resizeBG.getWidth() - ui_Images[0]
                .getWidth() + subx,
            suby + 10, ui_Images[0]
                .getWidth() + 25, ui_Images[0]
                .getHeight() + 25)) {
          backGameUI();
        }
      } else if (gameMenuSubStatus == 5) {
        if (igMainCanvas.isCollide((int) x,
            (int) y,
            resizeBG.getWidth() - ui_Images[0]
                .getWidth() + subx,
            suby + 10, ui_Images[0]
                .getWidth() + 25, ui_Images[0]
                .getHeight() + 25)) {
          backGameUI();
        }
      }
      break;
    case 111:

      if (igMainCanvas.isCollide((int) x, (int) y, t_p_R_X, t_p_R_Y, 64, 33)) {
        backGameUI();
      } else if (igMainCanvas.isCollide((int) x,
          (int) y, t_p_L_X, t_p_L_Y, 64, 33)) {
        backGameUI();

        // enchantStatus is set before the request. The bottom-menu equipment entry sends the same
        // 34032 request with 52.
        igMainCanvas.enchantStatus = 111;
        igMainGame.mgHasttable.put("bagType",
            "0");
        igMainGame.mgHasttable
            .put("operation", "2");
        igMainGame.gameSendCmd(34032, true);

      }
      break;
    case 113:
      if (igMainCanvas.isCollide((int) x, (int) y, t_p_R_X, t_p_R_Y, 64, 33)) {
        // Cancel resets the count so the next opening starts from 0.
        s_Number = 0;
        backGameUI();
      } else if (igMainCanvas.isCollide((int) x,
          (int) y, t_p_L_X, t_p_L_Y, 64, 33)) {
        backGameUI();
        igMainGame.mgHasttable.put("GoodsID",
            (((Goods) igMainGame.ogMember.HeroEquiment
                .elementAt(e_select_index)).EquipIndex)
                + "");
        igMainGame.mgHasttable.put("GoodsNum",
            s_Number + "");
        igMainGame.gameSendCmd(33066, false);

      } else if (igMainCanvas.isCollide((int) x,
          (int) y, t_p_Jia_X, t_p_Jia_Y, 33, 33)) {
        // Plus stops at the item's EquipNum and minus stops at 1. The result is cast to byte, so a
        // count above 127 would not survive the cast.
        s_Number = (byte) (++s_Number > ((Goods) igMainGame.ogMember.HeroEquiment
            .elementAt(e_select_index)).EquipNum ? ((Goods) igMainGame.ogMember.HeroEquiment
            .elementAt(e_select_index)).EquipNum
            : s_Number);
      } else if (igMainCanvas.isCollide((int) x,
          (int) y, t_p_Jian_X, t_p_Jian_Y, 33,
          33)) {
        s_Number = (byte) (--s_Number < 1 ? 1
            : s_Number);

      }
      break;
    case 116:
      // Both buttons sit 10 px inside the bottom corners of buy_bg. The left one sends the
      // purchase request and the right one closes.
      if (igMainCanvas.gamePlaying.gameui
          .checkRangs(
              x,
              y,
              (ScreenWidth - buy_bg
                  .getWidth() >> 1) + 10,
              (ScreenHeight - buy_bg.getHeight() >> 1)
                  + buy_bg.getHeight()
                  - buy_cz.getHeight() - 10,
              buy_cz.getWidth(), buy_cz
                  .getHeight())) {
        igMainGame.gameSendCmd(33102,
            true);
      } else if (igMainCanvas.gamePlaying.gameui
          .checkRangs(
              x,
              y,
              (ScreenWidth - buy_bg
                  .getWidth() >> 1)
                  + buy_bg.getWidth()
                  - buy_fh.getWidth() - 10,
              (ScreenHeight - buy_bg.getHeight() >> 1)
                  + buy_bg.getHeight()
                  - buy_fh.getHeight() - 10,
              buy_fh.getWidth(), buy_fh
                  .getHeight())) {
        backGameUI();
      }
      break;
    case 129:// 底部菜单按键
      // A release that ends a horizontal drag of the bar only resets the drag state and is not
      // taken as a tap on an icon.
      if (!ifKeyUP) {
        ifKeyUP = true;
        horizonMove = 0;
        break;
      }
      if (isWhole && !isTopUp) {
        if (igMainCanvas.isCollide((int) x, (int) y, m_b_X_0
            + (m_b_W_0 - igMainCanvas.gamePlaying.ui_maindown
                .getWidth()) / 2, m_b_Y_0 + shitDown,
            igMainCanvas.gamePlaying.ui_maindown.getWidth(),
            igMainCanvas.gamePlaying.ui_maindown.getHeight())) {
          if (igMainCanvas.isCollide((int) x, (int) y, m_b_X_0
              + (m_b_W_0 - igMainCanvas.gamePlaying.ui_maindown
                  .getWidth()) / 2 + 50, m_b_Y_0 + shitDown,
              igMainCanvas.gamePlaying.ui_maindown.getWidth() - 100,
              igMainCanvas.gamePlaying.ui_maindown.getHeight())) {
            // The icon strip is cut into 15 equal cells. For example, a strip 900 wide gives cells
            // 60 wide. Cells are shifted by the scroll offset v_X, and the bar keeps a 50 px
            // margin at each end where taps do nothing.
            int t_w = igMainCanvas.gamePlaying.top_Menu.getWidth() / 15;
            int t_h = igMainCanvas.gamePlaying.top_Menu.getHeight();
            for (i = 0; i < 15; i++) {
              if (igMainCanvas.isCollide((int) x, (int) y, m_b_X_0
                  + (m_b_W_0 - igMainCanvas.gamePlaying.ui_maindown
                      .getWidth()) / 2 + 50
                  + v_X + i * t_w, m_b_Y_0 + 5
                  + shitDown, t_w, t_h)) {
                // The bar is reset and this popup closed before the switch runs, so each entry
                // opens its own screen on top of the base game UI.
                igMainCanvas.gamePlaying.gameui.initShitDown();
                backGameUI();
                switch (i) {
                case 0:// .装备
                  igMainGame.mgHasttable.put(
                      "bagType", "0");
                  igMainGame.mgHasttable.put(
                      "operation", "2");
                  igMainCanvas.enchantStatus = 52;
                  igMainGame
                      .gameSendCmd(34032, true);

                  break;
                case 1:// 聊天
                  igMainGame.gameSendCmd(33080,
                      true);
                  break;
                case 2:// 排行榜
                  igMainGame.mgHasttable.put(
                      "caiPaiHang", "0");
                  igMainGame.mgHasttable.put(
                      "friendType", "0");
                  igMainGame
                      .gameSendCmd(34004, true);
                  f_icon_index = 0;
                  break;
                case 3:// 比武
                  igMainCanvas.gamePlaying.gameui.ifBiwu = true;
                  igMainGame
                      .gameSendCmd(33911, true);

                  break;
                case 4:// 王越
                  igMainGame.mgHasttable.put(
                      "NPCID", "101");
                  igMainGame
                      .gameSendCmd(33085, true);
                  break;
                case 5:// 副本
                  igMainGame
                      .gameSendCmd(33237, true);
                  f_icon_index = 1;
                  break;
                case 6:// 拼夕夕 --翻牌
                  igMainCanvas.gamePlaying.gameui
                      .toGameUI(49, -1);

                  break;
                case 7:// -比较
                  igMainGame
                      .gameSendCmd(33303, true);
                  break;
                case 8:// 仓库
                  igMainGame
                      .gameSendCmd(33402, true);
                  break;
                case 9:// 快捷

                  // 快捷是41
                  igMainCanvas.gamePlaying.gameui
                      .toGameUI(41, -1);
                  igMainCanvas.keyMissList();
                  break;
                case 10:// 守卫
                  // 打开守卫面板
                  igMainCanvas.gamePlaying.gameui
                      .toGameUI(
                          54,
                          -1);
                  break;
                case 11:// BBS
                  igMainGame.mgHasttable.put(
                      "NPCID", "0");
                  igMainGame.gameSendCmd(33118,
                      true);
                  break;
                case 12:// 好友组织

                  igMainCanvas.gamePlaying.gameui
                      .toGameUI(
                          1065,
                          -1);
                  break;
                case 13:// 设置
                  igMainCanvas.gameWorld
                      .inputSetup();
                  break;
                case 14:// 留言
                  igMainGame.mgHasttable.put(
                      "bbsType", "2");
                  igMainGame.gameSendCmd(33111,
                      true);

                  break;
                }
              }
            }

          }
          // Any tap inside the bar leaves isTopUp as it is. Only a tap outside the bar, while
          // isWhole is set and isTopUp is clear, reaches the line that sets it.
          break;
        }
        GamePlaying.isTopUp = true;
      }
      break;
    case 1024:// 快捷键

      // A tap inside the panel either flips the on/off knob (m_MyBotton[3]) or sets a shortcut. A
      // tap outside the panel closes it.
      if (igMainCanvas.isCollide((int) x, (int) y, m_MyBotton[0].imgX, m_MyBotton[0].imgY, m_MyBotton[0].img
          .getWidth(), m_MyBotton[0].img.getHeight())) {
        boolean ifset = true;

        if (m_MyBotton[3].ifOnkey) {
          // The knob sits at the left edge when on and at the right edge when off. Only a tap on
          // the knob toggles it and moves the m_MyBotton[1] image to match. Any other tap in the
          // panel goes to doSetKuaijie.
          if (igMainCanvas.isCollide((int) x, (int) y, m_MyBotton[0].imgX + 3, m_MyBotton[0].imgY
              + (m_MyBotton[0].img.getHeight() - m_MyBotton[3].img
                  .getHeight()) / 2, m_MyBotton[3].img.getWidth(), m_MyBotton[3].img.getHeight())) {
            m_MyBotton[3].ifOnkey = false;
            m_MyBotton[1].setBotton_Image_X(m_MyBotton[0].imgX + 10);
            ifset = false;
          }
        } else {
          if (igMainCanvas.isCollide((int) x, (int) y, m_MyBotton[0].imgX + m_MyBotton[0].img
              .getWidth() - 3 - m_MyBotton[3].img.getWidth(), m_MyBotton[0].imgY + (m_MyBotton[0].img
              .getHeight() - m_MyBotton[3].img.getHeight()) / 2, m_MyBotton[3].img.getWidth(), m_MyBotton[3].img.getHeight())) {
            m_MyBotton[3].ifOnkey = true;
            m_MyBotton[1].setBotton_Image_X(m_MyBotton[0].imgX
                + m_MyBotton[3].img.getWidth()
                - 4);
            ifset = false;
          }
        }
        if (ifset) {
          doSetKuaijie((int) x,
              (int) y,
              igMainCanvas.gamePlaying.gameui.setType);
        }
      } else {
        backGameUI();
      }
      break;
    case 1025:
    {
      if (igMainCanvas.isCollide((int) x, (int) y, t_p_R_X, t_p_R_Y, 64, 33)) {
        backGameUI();
      } else if (igMainCanvas.isCollide((int) x,
          (int) y, t_p_L_X, t_p_L_Y, 64, 33)) {

        // Only goods with bindDiuqi 1 are sent. For any other item, including a null selection,
        // the player gets a message popup instead.
        if (igMainCanvas.gamePlaying.gameui.goods != null
            && igMainCanvas.gamePlaying.gameui.goods.bindDiuqi == 1) {
          igMainGame.mgHasttable
              .put(
                  "GoodsID",
                  igMainCanvas.gamePlaying.gameui.goods.EquipIndex
                      + "");
          igMainGame.mgHasttable
              .put(
                  "yaoID",
                  igMainCanvas.gamePlaying.gameui.goods.EquipUID
                      + "");
          igMainGame.mgHasttable.put("GoodsNum",
              s_Number + "");
          igMainGame.gameSendCmd(34094, true);
          backGameUI();
        } else {
          igMainGame.gameInfo = "此物品不可出售!";
          toGameUI(55, -1);
        }
      } else if (igMainCanvas.isCollide((int) x,
          (int) y, t_p_Jia_X, t_p_Jia_Y, 33,
          33)) {
        // Here the count wraps instead of clamping: past EquipNum it goes back to 1, and below 1
        // it goes to EquipNum.
        s_Number = ++s_Number > igMainCanvas.gamePlaying.gameui.goods.EquipNum ? 1
            : s_Number;
      } else if (igMainCanvas.isCollide((int) x,
          (int) y, t_p_Jian_X, t_p_Jian_Y, 33,
          33)) {
        s_Number = (byte) (--s_Number < 1 ? igMainCanvas.gamePlaying.gameui.goods.EquipNum
            : s_Number);
      }
      break;
    }
    case 1026:
      // Nine-slot ring around the screen centre. Slots 0 to 7 go clockwise from the top (up,
      // up-right, right, down-right, down, down-left, left, up-left) and slot 8 is the centre. The
      // ring radius doubles from 65 to 130 on screens wider than 480.
      int juli = 65;
      if (ScreenWidth > 480) {
        juli = 130;
      }
      // dou is the x and y offset of a diagonal slot at the same distance juli from the centre,
      // since juli squared over 2 is each leg squared. For juli 65 that is sqrt(2112), truncated
      // to 45; for juli 130 it is sqrt(8450), truncated to 91.
      int dou = (int) Math.sqrt(juli * juli / 2);

      if (igMainCanvas.isCollide((int) x, (int) y, ScreenWidth / 2
          - ui_Images[0].getWidth() / 2,
          ScreenHeight / 2 - ui_Images[0].getHeight() / 2 - juli, ui_Images[0].getWidth(),
          ui_Images[0].getHeight())) {
        doNines(0);
        backGameUI();
      } else if (igMainCanvas.isCollide((int) x,
          (int) y, ScreenWidth / 2
              - ui_Images[0].getWidth() / 2 + dou,
          ScreenHeight / 2 - ui_Images[0].getHeight()
              / 2 - dou, ui_Images[0].getWidth(),
          ui_Images[0].getHeight())) {
        backGameUI();
        doNines(1);
      } else if (igMainCanvas.isCollide((int) x,
          (int) y, ScreenWidth / 2
              - ui_Images[0].getWidth() / 2 + juli,
          ScreenHeight / 2 - ui_Images[0].getHeight()
              / 2, ui_Images[0].getWidth(),
          ui_Images[0].getHeight())) {
        backGameUI();
        doNines(2);
      } else if (igMainCanvas.isCollide((int) x,
          (int) y, ScreenWidth / 2
              - ui_Images[0].getWidth() / 2 + dou,
          ScreenHeight / 2 - ui_Images[0].getHeight()
              / 2 + dou, ui_Images[0].getWidth(),
          ui_Images[0].getHeight())) {
        backGameUI();
        doNines(3);
      } else if (igMainCanvas.isCollide((int) x,
          (int) y, ScreenWidth / 2
              - ui_Images[0].getWidth() / 2,
          ScreenHeight / 2 - ui_Images[0].getHeight()
              / 2 + juli, ui_Images[0].getWidth(),
          ui_Images[0].getHeight())) {
        backGameUI();
        doNines(4);
      } else if (igMainCanvas.isCollide((int) x,
          (int) y, ScreenWidth / 2
              - ui_Images[0].getWidth() / 2 - dou,
          ScreenHeight / 2 - ui_Images[0].getHeight()
              / 2 + dou, ui_Images[0].getWidth(),
          ui_Images[0].getHeight())) {
        backGameUI();
        doNines(5);
      } else if (igMainCanvas.isCollide((int) x,
          (int) y, ScreenWidth / 2
              - ui_Images[0].getWidth() / 2 - juli,
          ScreenHeight / 2 - ui_Images[0].getHeight()
              / 2, ui_Images[0].getWidth(),
          ui_Images[0].getHeight())) {
        doNines(6);
        backGameUI();
      } else if (igMainCanvas.isCollide((int) x,
          (int) y, ScreenWidth / 2
              - ui_Images[0].getWidth() / 2 - dou,
          ScreenHeight / 2 - ui_Images[0].getHeight()
              / 2 - dou, ui_Images[0].getWidth(),
          ui_Images[0].getHeight())) {
        doNines(7);
        backGameUI();
      } else if (igMainCanvas.isCollide((int) x,
          (int) y, ScreenWidth / 2
              - ui_Images[0].getWidth() / 2,
          ScreenHeight / 2 - ui_Images[0].getHeight()
              / 2, ui_Images[0].getWidth(),
          ui_Images[0].getHeight())) {
        doNines(8);
        backGameUI();
      } else {
        backGameUI();
        igMainCanvas.gamePlaying.mubiaoPlayer = null;
      }
      break;
    case 1027:// 属性点分配
      for (i = 0; i < 8; i++) {
        // i % 2 picks the column and i / 2 picks the row, so each of the four rows has a pair of
        // buttons. The second column sits common_text[4]'s width plus 96 to the right. Row height
        // comes from that row's own common_text image, doubled.
        if (igMainCanvas.isCollide((int) x,
            (int) y, m_MyBotton[4].imgX + i
                % 2
                * (common_text[4].getWidth() + 76 + 20),
            m_MyBotton[4].imgY + i / 2
                * common_text[i / 2].getHeight()
                * 2, common_text[4].getWidth(),
            common_text[4].getHeight())) {
          // s_Number is the count of unspent points, kept between 0 and igMainGame.points. Odd
          // buttons spend a point and even buttons return one. Going past either bound clamps the
          // count and leaves the whole handler through the menu label, so no stat changes.
          if (i % 2 == 1 && --s_Number < 0) {
            s_Number = 0;
            break menu;
          }
          if (i % 2 == 0
              && ++s_Number > igMainGame.points) {
            s_Number = (byte) igMainGame.points;
            break menu;
          }
          switch (i) {
          case 0:
            // Returning a point from a stat already at 0 puts that stat back to 0 and takes the
            // point back off s_Number, which undoes the increment made just above.
            if (--igMainCanvas.addStrength < 0) {
              igMainCanvas.addStrength = 0;
              s_Number--;
            }
            break;
          case 1:

            igMainCanvas.addStrength++;
            break;
          case 2:
            if (--igMainCanvas.addAgility < 0) {
              igMainCanvas.addAgility = 0;
              s_Number--;
            }
            break;
          case 3:

            igMainCanvas.addAgility++;
            break;
          case 4:
            if (--igMainCanvas.addIntellegence < 0) {
              igMainCanvas.addIntellegence = 0;
              s_Number--;
            }
            break;
          case 5:

            igMainCanvas.addIntellegence++;
            break;
          case 6:
            if (--igMainCanvas.addStamina < 0) {
              igMainCanvas.addStamina = 0;
              s_Number--;
            }
            break;
          case 7:

            igMainCanvas.addStamina++;
            break;
          }
        }
      }
      if (igMainCanvas.isCollide((int) x,
          (int) y, m_MyBotton[1].imgX,
          m_MyBotton[1].imgY, m_MyBotton[1].img
              .getWidth(), m_MyBotton[1].img
              .getHeight())) {
        // The request goes out only when at least one point has been spent. Confirm closes the
        // popup either way, while cancel zeroes all four pending additions.
        if (s_Number < igMainGame.points) {
          igMainGame.gameSendCmd(33063, true);
        }
        backGameUI();
      } else if (igMainCanvas.isCollide((int) x,
          (int) y, m_MyBotton[2].imgX,
          m_MyBotton[2].imgY, m_MyBotton[2].img
              .getWidth(), m_MyBotton[2].img
              .getHeight())) {
        igMainCanvas.addStrength = 0;
        igMainCanvas.addAgility = 0;
        igMainCanvas.addIntellegence = 0;
        igMainCanvas.addStamina = 0;
        backGameUI();
      }
      break;
    case 1028:// 驿站加速

      if (igMainCanvas.isCollide((int) x,
          (int) y, t_p_R_X, t_p_R_Y, 64, 33)) {
        s_Number = 1;
        backGameUI();
      } else if (igMainCanvas.isCollide((int) x,
          (int) y, t_p_L_X, t_p_L_Y, 64, 33)) {
        // Confirming a count of 0 just closes, while cancel resets the count to 1 for the next
        // opening.
        if (s_Number == 0) {
          backGameUI();
          break;
        }
        igMainCanvas.theGame.mgHasttable
            .put("jiachiNum", s_Number
                + "");
        igMainCanvas.theGame.gameSendCmd(
            33905, true);
      } else if (igMainCanvas.isCollide((int) x,
          (int) y, t_p_Jia_X, t_p_Jia_Y, 33, 33)) {
        // The count stays between 0 and gameui.maxnum.
        s_Number = (byte) (++s_Number > igMainCanvas.gamePlaying.gameui.maxnum ? igMainCanvas.gamePlaying.gameui.maxnum
            : s_Number);
      } else if (igMainCanvas.isCollide((int) x,
          (int) y, t_p_Jian_X, t_p_Jian_Y, 33,
          33)) {
        s_Number = (byte) (--s_Number < 0 ? 0
            : s_Number);
      }
      break;

    case 1031:// 门派界面
      subx = (ScreenWidth - resizeBG
          .getWidth()) / 2;
      suby = (ScreenHeight - resizeBG
          .getHeight()) / 2;
      // The padded close zone is checked before the sub-status, so it works in every sub-status.
      if (igMainCanvas.isCollide((int) x,
          (int) y,
          resizeBG.getWidth() - ui_Images[0]
              .getWidth() + subx, suby + 10,
          ui_Images[0].getWidth() + 25,
          ui_Images[0].getHeight() + 25)) {
        backGameUI();
        break;
      }
      if (gameMenuSubStatus == 0) {

        if (igMainCanvas.isCollide(
            (int) x,
            (int) y,
            subx + 10,
            suby + resizeBG.getHeight()
                - 10 - ui_Images[5].getHeight(),
            ui_Images[5].getWidth(), ui_Images[5]
                .getHeight())) {
          igMainGame.gameSendCmd(33201, true);
        } else if (igMainCanvas.isCollide(
            (int) x,
            (int) y,
            subx + resizeBG.getWidth() - 10
                - ui_Images[4].getWidth(),
            suby + resizeBG.getHeight() - 10
                - ui_Images[5].getHeight(),
            ui_Images[5].getWidth(), ui_Images[5]
                .getHeight())) {
          backGameUI();
        }
      } else if (gameMenuSubStatus == 1) {
        if (igMainCanvas.isCollide(
            (int) x,
            (int) y,
            subx + 10,
            suby + resizeBG.getHeight()
                - 10 - ui_Images[5].getHeight(),
            ui_Images[5].getWidth(), ui_Images[5]
                .getHeight())) {
          igMainCanvas.gameWorld
              .inputBangPaiName();
        } else if (igMainCanvas.isCollide(
            (int) x,
            (int) y,
            subx + resizeBG.getWidth() - 10
                - ui_Images[4].getWidth(),
            suby + resizeBG.getHeight() - 10
                - ui_Images[5].getHeight(),
            ui_Images[5].getWidth(), ui_Images[5]
                .getHeight())) {
          // The status is reset to 0 before closing, so the next opening starts on the first page.
          gameMenuSubStatus = 0;
          backGameUI();
        }
      }
      break;
    case 1032:
      w1 = resizeBG.getWidth();
      h1 = resizeBG.getHeight();
      sx1 = (ScreenWidth - w1) / 2;
      sy1 = (ScreenHeight - h1) / 2;
      if (igMainCanvas.isCollide((int) x, (int) y,
          sx1 + w1 - ui_Images[0].getWidth(),
          sy1 + 10, ui_Images[0].getWidth(),
          ui_Images[0].getHeight())) {
        backGameUI();

        // commonString2 is cleared on both exit paths. Confirm also re-adds the selected goods
        // after the popup has closed.
        igMainCanvas.commonString2 = null;
        break;
      } else if (igMainCanvas.isCollide((int) x, (int) y, sx1 + w1 - r_Image
          .getWidth() - 10, sy1 + h1 - 10 - r_Image
          .getHeight(), r_Image.getWidth(), r_Image
          .getHeight())) {
        backGameUI();
        igMainCanvas.commonString2 = null;
        igMainCanvas.gamePlaying.gameui
            .igPoinReAddwp(igMainCanvas.gamePlaying.gameui.goods);
      }
      break;
    // Both buttons send the same request; baoliu is 0 for the right button and 1 for the left.
    case 1033:// 选择已角色仓库还是军团仓库
      if (igMainCanvas.isCollide((int) x, (int) y, t_p_R_X, t_p_R_Y, 64, 33)) {
        s_Number = 0;
        backGameUI();
        igMainGame.mgHasttable.put("baoliu", "0");
        igMainGame.gameSendCmd(54220, true);
      } else if (igMainCanvas.isCollide((int) x,
          (int) y, t_p_L_X, t_p_L_Y, 64, 33)) {

        s_Number = 0;
        backGameUI();
        igMainGame.mgHasttable.put("baoliu", "1");
        igMainGame.gameSendCmd(54220, true);

      }
      break;
    case 1034:// 客栈寻伴
    case 1051:
      w = resizeBG.getWidth();
      h = resizeBG.getHeight();
      sx = (ScreenWidth - w) / 2;
      sy = (ScreenHeight - h) / 2;

      if (igMainCanvas.isCollide((int) x, (int) y, sx + w - ui_Images[0].getWidth(), sy + 10,
          ui_Images[0].getWidth(), ui_Images[0].getHeight())) {
        backGameUI();
        break;
      } else
        igMainCanvas.ac1.igPointerPressed(x, y);

      break;
    case 1035:// 黄金宝箱开启
      if (igMainCanvas.isCollide((int) x, (int) y, t_p_R_X, t_p_R_Y, 64, 33)) {
        // Cancelling, or confirming a count of 0, drops the goods held by m_MyBotton[2].
        igMainCanvas.gamePlaying.gameui.m_MyBotton[2].gs = null;
        s_Number = 0;
        backGameUI();
      } else if (igMainCanvas.isCollide((int) x,
          (int) y, t_p_L_X, t_p_L_Y, 64, 33)) {
        if (s_Number == 0) {
          igMainCanvas.gamePlaying.gameui.m_MyBotton[2].gs = null;
        }
        backGameUI();
      } else if (igMainCanvas.isCollide((int) x,
          (int) y, t_p_Jia_X, t_p_Jia_Y, 33, 33)) {
        // The count stays between 0 and 10.
        s_Number = (byte) (++s_Number > 10 ? 10
            : s_Number);
      } else if (igMainCanvas.isCollide((int) x,
          (int) y, t_p_Jian_X, t_p_Jian_Y, 33,
          33)) {
        s_Number = (byte) (--s_Number < 0 ? 0
            : s_Number);
      }
      break;
    case 1037:
      switch (gameMenuSubStatus) {
      case 0:
        w2 = resizeBG.getWidth();
        h2 = resizeBG.getHeight();
        sx2 = (ScreenWidth - w2) / 2;
        sy2 = (ScreenHeight - h2) / 2;
        if (igMainCanvas.isCollide((int) x, (int) y, sx2 + w2 - ui_Images[0]
            .getWidth(), sy2 + 10, ui_Images[0]
            .getWidth(), ui_Images[0].getHeight())) {
          backGameUI();
          igMainCanvas.commonString2 = null;

        } else if (igMainCanvas.isCollide((int) x, (int) y, sx2 + w2 - img_goum
            .getWidth() - 10, sy2 + h2 - 10 - img_goum
            .getHeight(), img_goum.getWidth(), img_goum
            .getHeight())) {
          // The count starts at 2 when i_en_nummax is 2, and at 1 otherwise.
          if (igMainCanvas.gamePlaying.gameui.i_en_nummax == 2) {
            s_Number = 2;
          } else {
            s_Number = 1;
          }
          gameMenuSubStatus = 1;
        }
        break;
      case 1:
        if (igMainCanvas.isCollide((int) x, (int) y, t_p_R_X, t_p_R_Y, 64, 33)) {
          s_Number = 0;
          this.gameMenuSubStatus = 0;
        } else if (igMainCanvas.isCollide((int) x,
            (int) y, t_p_L_X, t_p_L_Y, 64, 33)) {
          backGameUI();
          // tempgs must be set before this popup reaches sub-status 1, since all four values are
          // read from it.
          igMainGame.mgHasttable.put("Goodstype",tempgs.GoodsType + "");
          igMainGame.mgHasttable.put("GoodsID",tempgs.EquipUID + "");
          igMainGame.mgHasttable.put("GoodsNum",s_Number + "");
          igMainGame.mgHasttable.put("GoodsMoney",tempgs.Price + "");
          igMainGame.gameSendCmd(34087, true);

        } else if (igMainCanvas.isCollide((int) x,
            (int) y, t_p_Jia_X, t_p_Jia_Y, 33, 33)) {

          // Plus stops at 20, but minus below 1 wraps round to 20.
          s_Number = (byte) (++s_Number > 20 ? 20
              : s_Number);
        } else if (igMainCanvas.isCollide((int) x,
            (int) y, t_p_Jian_X, t_p_Jian_Y, 33,
            33)) {
          s_Number = (byte) (--s_Number < 1 ? 20
              : s_Number);
        }
        break;
      case 2:
        if (igMainCanvas.isCollide((int) x, (int) y, t_p_R_X, t_p_R_Y, 64, 33)) {
          backGameUI();
        } else if (igMainCanvas.isCollide((int) x,
            (int) y, t_p_L_X, t_p_L_Y, 64, 33)) {
          // Confirm opens NPC 102 and then closes the popup.
          igMainGame.mgHasttable.put("NPCID",
              "102");
          igMainGame.gameSendCmd(33085, true);
          backGameUI();
        }
        break;
      }
      break;
    case 1038:// 背包，角色，仓库扩展

      if (igMainCanvas.isCollide((int) x,
          (int) y, t_p_R_X, t_p_R_Y, 64, 33)) {
        backGameUI();
      } else if (igMainCanvas.isCollide((int) x,
          (int) y, t_p_L_X, t_p_L_Y, 64, 33)) {
        // The null check runs before the parse, so a missing bagType falls through to expandType
        // 1. Type 2 is sent only from menu 1036 with bagType 2.
        if (igMainCanvas.gamePlaying.gameui.igGameMenu == 1036
            && igMainGame.mgHasttable.get("bagType") != null
            && Byte.parseByte((String) igMainGame.mgHasttable
                .get("bagType")) == 2) {
          igMainGame.mgHasttable.put("expandType",
              "2");
        } else {
          igMainGame.mgHasttable.put("expandType",
              "1");
        }
        backGameUI();
        igMainGame.gameSendCmd(33813, true);
      }
      break;
    case 1039: {// 底部菜单手型按键
      // A release that ends a drag is swallowed here just as in menu 129.
      if (!ifKeyUP) {
        ifKeyUP = true;
        horizonMove = 0;
        break;
      }
      if (isWhole && !isTopUp) {
        if (igMainCanvas.isCollide((int) x, (int) y, m_b_X_0, m_b_Y_0,
            igMainCanvas.gamePlaying.ui_maindown.getWidth(),
            igMainCanvas.gamePlaying.ui_maindown.getHeight())) {
          // Same 15-cell strip as menu 129, but the inactive margin at each end is down_menux wide
          // (55 by default). The strip is centred vertically in the bar.
          if (igMainCanvas.isCollide((int) x, (int) y, m_b_X_0
              + (m_b_W_0 - igMainCanvas.gamePlaying.ui_maindown
                  .getWidth()) / 2 + down_menux + shitDown,
              m_b_Y_0
                  + (igMainCanvas.gamePlaying.ui_maindown.getHeight() - igMainCanvas.gamePlaying.top_Menu
                      .getHeight()) / 2, igMainCanvas.gamePlaying.ui_maindown.getWidth()
                  - down_menux * 2, igMainCanvas.gamePlaying.ui_maindown.getHeight())) {
            int t_w = igMainCanvas.gamePlaying.top_Menu.getWidth() / 15;
            int t_h = igMainCanvas.gamePlaying.top_Menu.getHeight();
            for (i = 0; i < 15; i++) {
              if (igMainCanvas.isCollide((int) x,
                  (int) y,
                  m_b_X_0
                      + (m_b_W_0 - igMainCanvas.gamePlaying.ui_maindown
                          .getWidth()) / 2
                      + down_menux + v_X + i * t_w,
                  m_b_Y_0
                      + (igMainCanvas.gamePlaying.ui_maindown.getHeight() - igMainCanvas.gamePlaying.top_Menu
                          .getHeight()) / 2, t_w,
                  t_h)) {
                igMainCanvas.gamePlaying.gameui.initShitDown();
                backGameUI();
                switch (i) {
                case 0:// .装备
                  igMainGame.mgHasttable.put(
                      "bagType", "0");
                  igMainGame.mgHasttable.put(
                      "operation", "2");
                  igMainCanvas.enchantStatus = 52;
                  igMainGame
                      .gameSendCmd(34032, true);

                  break;
                case 1:// 聊天
                  igMainGame.gameSendCmd(33080,
                      true);
                  break;
                case 2:// 排行榜
                  igMainGame.mgHasttable.put(
                      "caiPaiHang", "0");
                  igMainGame.mgHasttable.put(
                      "friendType", "0");
                  igMainGame
                      .gameSendCmd(34004, true);
                  f_icon_index = 0;
                  break;
                case 3:// 比武
                  igMainCanvas.gamePlaying.gameui.ifBiwu = true;
                  igMainGame
                      .gameSendCmd(33911, true);

                  break;
                case 4:// 王越
                  igMainGame.mgHasttable.put(
                      "NPCID", "101");
                  igMainGame
                      .gameSendCmd(33085, true);
                  break;
                case 5:// 副本
                  igMainGame
                      .gameSendCmd(33237, true);
                  f_icon_index = 1;
                  break;
                case 6:// 拼夕夕 --翻牌
                  igMainCanvas.gamePlaying.gameui
                      .toGameUI(49, -1);

                  break;
                case 7:// -比较
                  igMainGame
                      .gameSendCmd(33303, true);
                  break;
                case 8:// 仓库
                  igMainGame
                      .gameSendCmd(33402, true);
                  break;
                case 9:// 快捷

                  // 快捷是41
                  igMainCanvas.gamePlaying.gameui
                      .toGameUI(41, -1);
                  igMainCanvas.keyMissList();
                  break;
                case 10:// 守卫
                  // 打开守卫面板
                  igMainCanvas.gamePlaying.gameui
                      .toGameUI(
                          54,
                          -1);
                  break;
                case 11:// BBS
                  igMainGame.mgHasttable.put(
                      "NPCID", "0");
                  igMainGame.gameSendCmd(33118,
                      true);
                  break;
                case 12:// 好友组织

                  igMainCanvas.gamePlaying.gameui
                      .toGameUI(
                          1065,
                          -1);
                  break;
                case 13:// 设置
                  igMainCanvas.gameWorld
                      .inputSetup();
                  break;
                case 14:// 留言
                  igMainGame.mgHasttable.put(
                      "bbsType", "2");
                  igMainGame.gameSendCmd(33111,
                      true);

                  break;
                }
              }
            }

          }
          break;
        }
        GamePlaying.isTopUp = true;
      }
    }
      break;
    case 1040:// 农场--是否收取
      if (igMainCanvas.isCollide((int) x,
          (int) y, t_p_R_X, t_p_R_Y, 64, 33)) {
        backGameUI();
      } else if (igMainCanvas.isCollide((int) x,
          (int) y, t_p_L_X, t_p_L_Y, 64, 33)) {
        // tishiType selects whether the farm plot or the pond is collected. Any other value only
        // closes the popup.
        if (tishiType == 0) {
          igMainGame.mgHasttable.put("landID",igMainCanvas.gameNongchang.seleteCaidi + "");
          igMainGame.gameSendCmd(34013, false);
        } else if (tishiType == 1) {
          igMainGame.mgHasttable.put("landID",igMainCanvas.gameHome.m_yuMember.npcXY+ "");
          igMainGame.gameSendCmd(34023, false);
        }
        backGameUI();
      }
      break;
    case 1041:// 家园--是否收取/扩建

      if (igMainCanvas.isCollide((int) x,
          (int) y, t_p_R_X, t_p_R_Y, 64, 33)) {
        backGameUI();
      } else if (igMainCanvas.isCollide((int) x,
          (int) y, t_p_L_X, t_p_L_Y, 64, 33)) {
        // HomeStatu picks the action: 65 and 66 each send their own request, and 67 is the
        // expansion. Any other status leaves confirm without effect.
        if (igMainCanvas.gameHome.HomeStatu == 65) {
          igMainGame.gameSendCmd(34015, true);

          backGameUI();

        } else if (igMainCanvas.gameHome.HomeStatu == 67) {
          // Expansion is sent only when both money and level meet the requirement. Otherwise
          // confirm does nothing and the popup stays open.
          if (igMainGame.money >= igMainGame.kuomoney
              && igMainGame.caiLv >= igMainGame.kuoLv) {
            igMainGame
                .gameSendCmd(34012, true);

            backGameUI();
          }

        } else if (igMainCanvas.gameHome.HomeStatu == 66) {
          igMainGame.gameSendCmd(35015, true);
          backGameUI();
        }
      }
      break;
    case 1042:// 翻牌
      doFanPai(x, y);
      break;
    case 1043:// 翻牌二次确认
      doSecondConfirm(x, y);
      break;
    case 1044:// 放生or出售or摧生
      // (ScreenWidth - w >> 1) shifts the whole difference, because subtraction binds tighter than
      // the shift. For example, 800 and 400 give 200.
      if (igMainCanvas.isCollide((int) x,
          (int) y, (ScreenWidth - resizeBG
              .getWidth() >> 1) + 20,
          (ScreenHeight - frame_select.getHeight() >> 1) + 5,
          frame_select.getWidth(), frame_select.getHeight())) {
        backGameUI();
        // tishiType 0 routes both buttons to gameNongchang and 1 to gameYutang. Any tap outside
        // the two frames just closes.
        if (tishiType == 0) {
          igMainCanvas.gameNongchang.doShiFei();
        } else if (tishiType == 1) {
          igMainCanvas.gameYutang.doCuiSheng();
        }
      } else if (igMainCanvas.isCollide(
          (int) x,
          (int) y,
          (ScreenWidth - resizeBG
              .getWidth() >> 1)
              + frame_unselect.getWidth() + 50,
          (ScreenHeight - frame_unselect
              .getHeight() >> 1) + 5,
          frame_unselect.getWidth(), frame_unselect
              .getHeight())) {
        backGameUI();
        if (tishiType == 0) {
          igMainCanvas.gameNongchang.doChanChu();
        } else if (tishiType == 1) {
          igMainCanvas.gameYutang.doFangSheng();
        }
      } else {
        backGameUI();
      }
      break;
    case 1046:// 无相关物品时的支付弹出框
      if (igMainCanvas.isCollide((int) x,
          (int) y, t_p_R_X, t_p_R_Y, 64, 33)) {
        backGameUI();
      } else if (igMainCanvas.isCollide((int) x,
          (int) y, t_p_L_X, t_p_L_Y, 64, 33)) {
        // Goodstype must hold a numeric string here, since Byte.parseByte throws on a missing or
        // non-numeric value. Types 7 to 10 open the NPC for that item (15, 13, 19, 20), reset
        // Goodstype to "0" and clear the payment selection. Any other type just closes.
        byte type = Byte
            .parseByte((String) igMainGame.mgHasttable
                .get("Goodstype"));

        if (type == 7) {
          igMainGame.mgHasttable.put("Goodstype",
              "0");
          igMainGame.mgHasttable.put("NPCID", "15");
          igMainGame.gameSendCmd(33085, true);
          igMainCanvas.payPre = 0;
          e_select_index = 0;
        } else if (type == 8) {
          igMainGame.mgHasttable.put("Goodstype",
              "0");
          igMainGame.mgHasttable.put("NPCID", "13");
          igMainGame.gameSendCmd(33085, true);
          igMainCanvas.payPre = 0;
          e_select_index = 0;
        } else if (type == 9) {
          igMainGame.mgHasttable.put("Goodstype",
              "0");
          igMainGame.mgHasttable.put("NPCID", "19");
          igMainGame.gameSendCmd(33085, true);
          igMainCanvas.payPre = 0;
          e_select_index = 0;
        } else if (type == 10) {
          igMainGame.mgHasttable.put("Goodstype",
              "0");
          igMainGame.mgHasttable.put("NPCID", "20");
          igMainGame.gameSendCmd(33085, true);
          igMainCanvas.payPre = 0;
          e_select_index = 0;
        }

        backGameUI();
      }

      break;
    case 1050:// 仓库解锁or上锁
      if (igMainCanvas.isCollide((int) x,
          (int) y, t_p_R_X, t_p_R_Y, 64, 33)) {
        backGameUI();
      } else if (igMainCanvas.isCollide((int) x,
          (int) y, t_p_L_X, t_p_L_Y, 64, 33)) {
        igMainGame.gameSendCmd(33325, true);
        backGameUI();
      }
      break;
    case 1054:// 快捷键设置
      if (igMainCanvas.isCollide((int) x,
          (int) y, t_p_R_X, t_p_R_Y, 64, 33)) {
        backGameUI();
      } else if (igMainCanvas.isCollide((int) x,
          (int) y, t_p_L_X, t_p_L_Y, 64, 33)) {
        backGameUI();
        igMainGame.gameSendCmd(33064, true);
      }
      break;
    case 1055:// 红名设置
      if (igMainCanvas.isCollide((int) x,
          (int) y, t_p_R_X, t_p_R_Y, 64, 33)) {
        backGameUI();
      } else if (igMainCanvas.isCollide((int) x,
          (int) y, t_p_L_X, t_p_L_Y, 64, 33)) {
        backGameUI();
        igMainGame.gameSendCmd(33351, true);
      }
      break;
    case 1056:// 开启王者之怒
      // Both buttons send 33352 and differ only in useType: 1 for the right button, 0 for the
      // left.
      if (igMainCanvas.isCollide((int) x,
          (int) y, t_p_R_X, t_p_R_Y, 64, 33)) {
        backGameUI();
        igMainGame.mgHasttable.put("useType", "1");
        igMainGame.gameSendCmd(33352, true);
      } else if (igMainCanvas.isCollide((int) x,
          (int) y, t_p_L_X, t_p_L_Y, 64, 33)) {
        backGameUI();
        igMainGame.mgHasttable.put("useType", "0");
        igMainGame.gameSendCmd(33352, true);
      }
      break;
    case 1057:// 王者之怒动画特效操作
      if (igMainCanvas.isCollide((int) x,
          (int) y, t_p_R_X, t_p_R_Y, 64, 33)) {
        backGameUI();
      } else if (igMainCanvas.isCollide((int) x,
          (int) y, t_p_L_X, t_p_L_Y, 64, 33)) {
        backGameUI();
        igMainGame.gameSendCmd(33353, true);
      }
      break;
    }
  }
}
