/*
 * Runs the game's pop-up layer, where each pop-up is an integer menu status held in igGameMenu and
 * every input and draw method switches on it. toGameUI loads a menu's images through igInit and
 * pushes the status to return to onto arriStaus. backGameUI pops that status, frees the closing
 * menu's resources through igClear (keyed by iClearStatus), and either re-initialises the earlier
 * menu or, on -1, empties the stack and returns to the game. igDisplays draws the open menu every
 * frame, and many dialogs record their button corners (t_p_*) while drawing, which
 * igPointerReleased then hit-tests, so a dialog must be drawn once before its buttons can be
 * tapped. Confirmed actions put string parameters into igMainGame.mgHasttable and call gameSendCmd
 * with a command number, while s_Number is the shared counter that the plus and minus buttons
 * change.
 */
package com.alratia.xiyou;

import com.alratia.android.util.lcdui.Image;
import com.alratia.android.util.lcdui.Graphics;
import java.util.Vector;

/**
 * Pop-up game menu. Holds the menu images and state, and keeps a stack of
 * previous menu states so that a menu can go back to the one it came from.
 */
/**
 * Pop-up menus shown over the game screen.
 */
/**
 * 游戏内的UI弹出主菜单界面
 **/
/**
 * 游戏菜单
 */
public class GamePopUpMenu extends ICanvas {
    //交易背景图片

	//购买所用Image
	
	public Image buy_bg;
	/**
	 * buy_cz is the recharge button and buy_fh the return button of the insufficient-currency
	 * dialog (menu 116). igInit loads them together with buy_bg and igClear releases all three.
	 */
	public Image buy_cz;
	public Image buy_fh;
	/**
	 * Eight frames cut in igInit for menu 1027. Indices 0 to 3 are the quarter-width slices of the
	 * label sheet, drawn as row labels. Indices 4 to 7 are the quarter-width slices of the button
	 * sheet and supply the active and dimmed states of the two buttons in each row.
	 */
	private Image[] common_text;
	public Image dikuan;
	/**
	 * Five images used only by the trade dialog (menu 23). igInit fills them in a fixed index
	 * order that the draw and hit-test code both rely on, and igClear case 23 frees them.
	 */
	public Image[] gongImage;
	/**
	 * Names handed to initUIImage; it sets this field back to null after loading, so the list
	 * never outlives one igInit call.
	 */
	public String[] img_String;
 //引取的图片列表
	
	public Image img_goum;
	/**
	 * img_wpdk is the board behind the item text of menu 1037, with the wupism badge stamped onto
	 * it, and img_goum is that menu's buy button. igClear for 1037 frees both.
	 */
	public Image img_wpdk;
	boolean ishuan;
	public Image jiajian;
	/**
	 * Button images and positions for menu 1024 (four entries) and menu 1027 (five entries).
	 * igInit allocates a fresh array for whichever opens and igClear frees every entry, so the
	 * meaning of an index depends on which of the two menus is open.
	 */
	MyBottom[] m_MyBotton;

	public Image sc_bg;
	public Image sc_qd;
	public Image sc_fh;

	/**
	 * Goods offered by the purchase menu 1037. The draw and confirm code read its name,
	 * description, price, type and UID without a null test, so it must be set before that menu is
	 * shown.
	 */
	public Goods tempgs;
 // *******************购买交易书时的总金额*************************************
	
	/**************************************************图片********************************************************************************************/
	
	public Image[] ui_Images;
    //滑动变量
	public int down_Speed = 18;
	public boolean isfresh = false;
//当大菜单中有小菜单时，此变量用于区分大菜单中的状态

	//窗口缩放
	//其它子页面

	
	public Image resizeBG = null;
//底背景图
	
	public Image frame_select = null;
//选中框
	
	public Image frame_unselect = null;

	/**
	 * Fallback prompts for the second-confirmation dialog (menu 1043): drawSecondConfirm shows
	 * strSC[scInfoIndex] whenever scInfoType is not one of 2 to 11.
	 */
	String[] strSC = { "\u4f7f\u7528\u56de\u57ce\u672f\u5c06\u79bb\u5f00\u5f53\u524d\u5730\u56fe\u56de\u5230\u6700\u8fd1\u7684\u57ce\u5e02,\u662f\u5426\u786e\u5b9a\u4f7f\u7528\uff1f",
			"\u672c\u6b21\u5bfb\u8def\u5c06\u4f1a\u79bb\u5f00\u5f53\u524d\u526f\u672c\uff0c\u662f\u5426\u786e\u8ba4\uff1f" };
	/**
	 * Index into strSC. Only 0 and 1 exist, so any other value throws when the fallback prompt is
	 * drawn.
	 */
	byte scInfoIndex = 0;
	/**
	 * Selects both the prompt drawSecondConfirm shows and the action doSecondConfirm runs on the
	 * left button; type 5 is the only one that adds the plus/minus counter row.
	 */
	byte scInfoType = 0;
	/**
	 * Free text shown by the second-confirmation dialog when scInfoType is 9 or 11.
	 */
	String scInfo = "";
  /**
   * Page or step inside the current popup; its meaning depends on igGameMenu.
   */
// 处理孵化等菜单 缩放的效果
	
	public int gameMenuSubStatus = 0;
//**用来处理 在玩游戏玩地状态时要执行的小命令***********************************
	
	public int jiaoyi_Num = 0;
 // *******************购买交易书时的数量*************************************
	
	public int jiaoyi_price = 0;
	/**
	 * Backdrop of the card-flip panel (menu 1042), scaled to 392×194 in igInit. fanPai_x,
	 * fanPai_y, fanPai_w and fanPai_h are derived from it and bound both the drawing and the hit
	 * tests.
	 */
	public Image fanPaiBG = null;
//未选中框
	
	
	/**
	 * 翻牌界面
	 */
	
	// 翻牌区域
	
	public int fanPai_x = 0;
	public int fanPai_y = 0;
	public int fanPai_w = 0;
	public int fanPai_h = 0;
	/**
	 * Guild-list row saved by doBangHuiList before it sends a request. When the notice (menu 55)
	 * closes back into menu 90, the release handler restores this row to ac1.lineIndex and
	 * restores oldV_Y to ac1.v_Y.
	 */
	public int gameSelectIndexTemp = -1;

	public int oldV_Y = 0;
	/**
	 * Chooses between the two variants of menus 1040 and 1044: 0 acts through gameNongchang, 1
	 * through gameYutang or the pond member. igInit for 1044 picks its button images from this
	 * value, so it has to be set before that menu opens.
	 */
	public byte tishiType = 0;
	/**
	 * Pointer x at the last recognised drag step over the icon strip of menus 129 and 1039; each
	 * step of more than 5 px moves it to the new x. init resets it and oldY to -1.
	 */
	private int oldX = -1;
	private int oldY = -1;
	/**
	 * Pending scroll direction set by igPointerDragged: 3 after a leftward step, 4 after a
	 * rightward one. moveXY applies horizonMove and sets it back to 0.
	 */
	private byte pointXY = 0;
	/**
	 * True while no strip drag is in progress. A drag over the strip clears it, and the release
	 * that follows only sets it back, so ending a drag never counts as tapping an icon.
	 */
	private boolean ifKeyUP = true;
	/**
	 * Horizontal offset of the top_Menu icon strip. moveXY keeps it between zero and minus the
	 * part of the strip that does not fit the visible window, and the hit tests add it to each
	 * icon's x.
	 */
	public int v_X = 0;
	/**
	 * Latest drag distance, taken from MainCanvas.pointMoveX, that moveXY adds to v_X while a
	 * direction is pending; init and a drag-ending release reset it to 0.
	 */
	private int horizonMove = 0;
  /**
   * Width of the inactive margin at each end of the 1039 icon strip.
   */
//0，为动物移除提示，1为動物放生提示
	
	public int down_menux = 55;
// 快捷栏按钮 0:快捷栏背景 1:格子 2:数字 3:切换
	
	public Image close = null;
	/**
	 * Task drawn by drawMissTishi. Its finishMessage, assiType and award are read directly, so it
	 * must be set before that method runs.
	 */
	Assignment missTishi = null;


	// 按钮坐标
	
	/**************************************************常量(坐标,宽高等值)****************************************************************************/

	//二次确认框中确定按钮坐标
	
	public int t_p_L_X = -1;
	/**
	 * Top-left corner of the left (confirm) button, written each time drawGameTishi, drawMissTishi
	 * or drawCongZhu draws it, and -1 until the first draw. Tap handlers test a 64×33 box at this
	 * point, or a 90×63 box in doFanPai.
	 */
	public int t_p_L_Y = -1;
	//二次确认框中取消按钮坐标
	
	public int t_p_R_X = -1;
	/**
	 * Top-left corner of the right (return) button, written by the same draw methods as the left
	 * one.
	 */
	public int t_p_R_Y = -1;
	//二次确认框中加减按钮坐标
	
	public int t_p_Jia_X = -1;
	/**
	 * Top-left corner of the plus button of the counter row; drawGameTishi writes it only when
	 * called with t_Type 1.
	 */
	public int t_p_Jia_Y = -1;
	/**
	 * Top-left corner of the minus button of the counter row, written together with the plus
	 * button.
	 */
	public int t_p_Jian_X = -1;
	public int t_p_Jian_Y = -1;
	
	/**
	 * Hash of the text last wrapped into cutString4 by drawGameTishi or drawMissTishi. Wrapping
	 * re-runs only when the hash differs, so redrawing the same text every frame reuses the cached
	 * lines.
	 */
	public int oldhashcode = -1;
	/**
	 * Extra height added to the three rounded frames of a dialog. drawGameTishi resets it to 0
	 * after each draw, so a value set before a draw affects that frame only.
	 */
	int addH = 0;

	// stack of menu states to return to; -1 stands for the game itself
	int[] arriStaus = new int[0];
// 宫字形图片
	private int iClearStatus;

	/**
	 * Keeps the canvas and game objects that every menu reads. No images are loaded here; each
	 * menu loads its own in igInit.
	 */
	public GamePopUpMenu(MainCanvas c, MainGame the) {
		igMainCanvas = c;
		igMainGame = the;
	}

	/**
	 * Closes the current pop-up. iClearStatus is set first so that igClear frees what the closing
	 * menu loaded. The top entry of arriStaus is popped: -1 returns to the game, and any other
	 * value re-opens that menu through igInit. Example: opening 90 from the game pushes -1, and a
	 * notice opened with toGameUI(55, 90) pushes 90. Closing the notice pops 90 and re-inits it;
	 * closing 90 then pops -1 and empties the stack. With an empty stack, only the prompt state is
	 * reset and the current status cleared, and igGameMenu is left unchanged.
	 */
	public void backGameUI() {
		iClearStatus = igGameMenu;
		if (arriStaus.length > 0) {

			// Pops by copying all but the last element into an array one shorter.
			int menustatus = arriStaus[arriStaus.length - 1];
			int[] _OldStatus = arriStaus;

			arriStaus = new int[_OldStatus.length - 1];
			System.arraycopy(_OldStatus, 0, arriStaus, 0, arriStaus.length);
			_OldStatus = null;

			// Returning to the game clears every status still on the stack in turn, so an entry of
			// -1 pushed from inside a nested menu makes one close shut the whole chain. Each
			// igClear branch nulls what it frees, so clearing an already cleared status again
			// finds nothing to release.
			if (menustatus == -1) {
				igGameMenu = menustatus;
				igClear();

				for( int i = 0; i < arriStaus.length; i++ )
				{
					iClearStatus = arriStaus[i];
					igClear();
				}
				
				arriStaus = new int[0];

				// isTiShi -1 and oldFont_height 1 reset the canvas prompt and the cached line
				// count that drawGameTishi compares against.
				igMainCanvas.isTiShi = -1;
				oldFont_height = 1;
				igClear();
			} else {
				// When the re-opened menu was the last entry, -1 is pushed back so the next close
				// returns to the game. This branch does not call igClear; the re-opened menu's
				// igInit reloads the fields it uses.
				if (arriStaus.length <= 0) {
					arriStaus = new int[1];
					arriStaus[0] = -1;
				}
				// igInit runs before igGameMenu changes, in the same order toGameUI uses.
				igInit(menustatus);
				igGameMenu = menustatus;
			}
		} else {

			arriStaus = new int[0];
			igMainCanvas.isTiShi = -1;
			oldFont_height = 1;
			igClear();
		}

	}

	/**
	 * Opens to_Status and records old_Status as the place backGameUI returns to; pass -1 to go
	 * straight back to the game when the new menu closes. igInit runs before igGameMenu and the
	 * stack change, so if it throws, the exception is printed and the current menu stays open with
	 * the stack unchanged.
	 */
	public void toGameUI(int to_Status, int old_Status) {
		try {
			igMainCanvas.isTiShi = -1;
			igInit(to_Status);
			igGameMenu = to_Status;

			// Pushes by copying into an array one longer and storing old_Status in its last slot.
			int[] _OldStatus = new int[arriStaus.length + 1];
			System.arraycopy(arriStaus, 0, _OldStatus, 0, arriStaus.length);
			_OldStatus[arriStaus.length] = old_Status;

			arriStaus = _OldStatus;
			_OldStatus = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reports whether any pop-up is open. The stack is emptied only when backGameUI returns to the
	 * game, and re-opening an earlier menu always leaves at least a -1 entry on it.
	 */
	public boolean isGameUI() {
		if (arriStaus.length > 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Presses do nothing in any menu; every tap is handled on release in igPointerReleased.
	 */
	@Override
	public void igPointerPressed(int x, int y) {
		switch (igGameMenu) {
		
		}

	}

  /**
   * Dispatches a tap according to igGameMenu. Each button rectangle is either recomputed from the
   * screen size and image sizes with the formulas the draw code uses, or taken from the t_p_*
   * corners recorded by the last dialog draw. The first matching test wins, so where boxes
   * overlap, the order of the tests decides which button is hit.
   */
  @Override
  public void igPointerReleased(int x, int y) {
    int w, h, i, subx, suby;
    int sx, sy;
    int w2, h2, sx2, sy2, sx1, sy1;
    int w1, h1;

    // The label lets the attribute loop of menu 1027 leave the whole switch with break menu,
    // skipping the confirm and cancel tests that follow it.
    menu: switch (igGameMenu) {
    // Trade dialog. gameMenuSubStatus 0 is the goods grid with its text panel, and 1 is the
    // quantity and price box drawn on top of it.
    case 23:
      subx = (ScreenWidth - resizeBG
          .getWidth()) / 2;
      suby = (ScreenHeight - resizeBG
          .getHeight()) / 2;
      // Close button at the top-right corner of the background.
      if (gameMenuSubStatus == 0) {
        if (igMainCanvas.isCollide(x,
            y,
            resizeBG.getWidth()
                - gongImage[3].getWidth() + subx,
            suby, gongImage[3].getWidth(), gongImage[3]
                .getHeight())) {
          // After closing, if the menu underneath is again 23, that layer is closed too and the
          // method returns. Otherwise cmdDatas is restored to a friend list only when both ranking
          // keys are present and gameui is in menu 48 or 1039; if any condition fails, cmdDatas is
          // left as it is.
          backGameUI();
          if (igGameMenu == 23) {
            backGameUI();
            return;
          }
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
          // caiPaiHang 1 to 6 with friendType 0 selects SNSfrienderList. caiPaiHang 0 selects
          // frienderList for friendType 0 and QQFriend for friendType 1, and any other pair keeps
          // the current list. For example "3" and "0" parse to 3 and 0 and select SNSfrienderList.
          // Byte.parseByte throws on a non-numeric string.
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

        } else if (igMainCanvas.isCollide(x, y, resizeBG.getWidth() - 15
            - gongImage[2].getWidth() + subx
            + (gongImage[2].getWidth() - gongImage[4].getWidth()) / 2, suby + 42
            + gongImage[2].getHeight()
            + (resizeBG.getHeight() - (gongImage[2]
                .getHeight() + 42 + 15)
                - gongImage[4].getHeight()) / 2, gongImage[4].getWidth() + 20, gongImage[4]
            .getHeight() + 20)) {
          igMainCanvas.gameWorld.inputTransation();
        } else {
          // Any other tap selects a cell of the goods grid in ac1.
          igMainCanvas.ac1.doGrid(x, y);
        }
      } else if (gameMenuSubStatus == 1) {
        // The quantity box is centred on its own image, ui_Images[0], so the offsets below are
        // measured from that image rather than from the background.
        subx = (ScreenWidth - ui_Images[0]
            .getWidth()) / 2;
        suby = (ScreenHeight - ui_Images[0]
            .getHeight()) / 2;
        // Quantity field: the selected goods' full EquipNum is stored under inputNumber as the
        // default before the number input opens.
        if (igMainCanvas.isCollide(x,
            y, subx + 95, suby + 22, 53,
            29)) {
          igMainGame.mgHasttable
              .put(
                  "inputNumber",
                  String
                      .valueOf(((Goods) igMainCanvas.gameHome.Goods
                          .elementAt(igMainCanvas.ac1.e_select_index)).EquipNum));
          igMainCanvas.gameWorld.inputNUmber();

        } else if (igMainCanvas.isCollide(x,
            y, subx + 64, suby + 64, 100, 27)) {
          igMainCanvas.gameWorld
              .inputMoney((Goods) igMainCanvas.gameHome.Goods
                  .elementAt(igMainCanvas.ac1.e_select_index));
        } else if (igMainCanvas.isCollide(x, y, subx + 16, suby + 94 + 10,
            ui_Images[1].getWidth(), ui_Images[1]
                .getHeight())) {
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

          // The request carries the goods index, jiaoyi_Num, moneyType 0 and jiaoyi_price before
          // command 33076 is sent; the two amounts are whatever the inputs last left in these
          // fields.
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
          igMainGame.gameSendCmd(33076, true);

          // Closing follows the same rules as the close button above, written as a chain of empty
          // branches instead of breaks.
          backGameUI();
          if (igGameMenu == 23) {
            backGameUI();
          } else {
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
        } else if (igMainCanvas.isCollide(x, y,
            subx + ui_Images[0].getWidth()
                - ui_Images[2].getWidth() - 16,
            suby + 94 + 10, ui_Images[2]
                .getWidth(), ui_Images[2]
                .getHeight())) {
          // Right button: back to the grid layer without sending anything.
          gameMenuSubStatus = 0;
        }
      }
      break;
    // Sub-menu over the current screen. A tap inside ac2's clip reaches the sub-menu first, while
    // igGameMenu is still 51; the menu then closes whatever was tapped.
    case 51:
      if (igMainCanvas.isCollide(x, y, igMainCanvas.ac2.clip_X, igMainCanvas.ac2.clip_Y, igMainCanvas.ac2.clip_W, igMainCanvas.ac2.clip_H)) {
        igMainCanvas.ac2.pointerSubMenu(x, y);
      }
      backGameUI();
      break;
    // Any tap closes the notice.
    case 55:
      backGameUI();
      // The first notice closed after fanPaiDisplay was cleared sets it again. If fanPai2273 is
      // pending, it also opens the card-flip panel with the menu now showing as its return status.
      if (!igMainGame.fanPaiDisplay) {
        igMainGame.fanPaiDisplay = true;
        if (igMainGame.fanPai2273) {
          igMainGame.fanPai2273 = false;
          toGameUI(1042, igGameMenu);
        }
      }
      // When the notice closed back into the guild list, the row and scroll saved by doBangHuiList
      // are restored. If the card panel was just opened, igGameMenu is 1042 and this step is
      // skipped.
      if (igGameMenu == 90) {
        igMainCanvas.ac1.lineIndex = gameSelectIndexTemp;
        igMainCanvas.ac1.v_Y = oldV_Y;
      }
      break;
    // Confirmation: the right button cancels, and the left one closes and sends 34210. Both boxes
    // are 64×33 at the corners drawGameTishi recorded.
    case 88:
      if (igMainCanvas.isCollide(x, y, t_p_R_X, t_p_R_Y, 64, 33)) {
        backGameUI();

      } else if (igMainCanvas.isCollide(x,
          y, t_p_L_X, t_p_L_Y, 64, 33)) {
        backGameUI();
        igMainGame.gameSendCmd(34210, true);
      }
      break;
    // Guild list menu. gameMenuSubStatus selects the layer being tapped: 0 and 6 the list, 1 a
    // pop-up sub-menu, 2 an info panel, 3 a two-button panel, and 4 and 5 other list views.
    case 90:
      subx = (ScreenWidth - resizeBG
          .getWidth()) / 2;
      suby = (ScreenHeight - resizeBG
          .getHeight()) / 2;
      if (gameMenuSubStatus == 0
          || gameMenuSubStatus == 6) {
        // The close box is 25 px larger than the icon, extending to the right and downward.
        if (igMainCanvas.isCollide(x,
            y,
            resizeBG.getWidth() - ui_Images[0]
                .getWidth() + subx,
            suby + 10, ui_Images[0]
                .getWidth() + 25, ui_Images[0]
                .getHeight() + 25)) {
          backGameUI();
          break;
        }
        igMainCanvas.ac1.igPointerPressed(x,
            y);
      } else if (gameMenuSubStatus == 1) {
        // Sub-menu open: taps inside its clip go to it, and any tap outside returns to the list.
        if (igMainCanvas.isCollide(x,
            y, igMainCanvas.ac2.clip_X, igMainCanvas.ac2.clip_Y, igMainCanvas.ac2.clip_W, igMainCanvas.ac2.clip_H)) {
          igMainCanvas.ac2.pointerSubMenu(x,
              y);
        } else {
          gameMenuSubStatus = 0;
        }
      } else if (gameMenuSubStatus == 2) {
        // Info panel ui_Images[6], scaled to 232×281 in igInit. Its close box is 50×40 at offset
        // (184, 8), written as sx + 194 - 10.
        sx = (ICanvas.ScreenWidth - ui_Images[6]
            .getWidth()) / 2;
        sy = (ICanvas.ScreenHeight - ui_Images[6]
            .getHeight()) / 2;
        if (igMainCanvas.isCollide(x,
            y, sx + 194 - 10, sy + 8, 50,
            40)) {
          gameMenuSubStatus = 0;
        }
      } else if (gameMenuSubStatus == 3) {
        // The left button sends 33220; the right button or the close icon closes the menu. The
        // right box uses ui_Images[5]'s size at ui_Images[4]'s x offset.
        if (igMainCanvas.isCollide(x,
            y, subx + 10,
            suby + resizeBG.getHeight() - 10
                - ui_Images[5].getHeight(),
            ui_Images[5].getWidth(), ui_Images[5]
                .getHeight())) {
          igMainGame.gameSendCmd(33220, true);
        } else if (igMainCanvas.isCollide(
            x,
            y,
            subx + resizeBG.getWidth()
                - 10 - ui_Images[4].getWidth(),
            suby + resizeBG.getHeight() - 10
                - ui_Images[5].getHeight(),
            ui_Images[5].getWidth(), ui_Images[5]
                .getHeight())
            || igMainCanvas.isCollide(
                x,
                y,
                subx + resizeBG.getWidth()
                    - ui_Images[0]
                        .getWidth(),
                suby + 10, ui_Images[0]
                    .getWidth(),
                ui_Images[0].getHeight())) {
          backGameUI();
        }
      } else if (gameMenuSubStatus == 4) {
        if (igMainCanvas.isCollide(x,
            y,
            resizeBG.getWidth() - ui_Images[0]
                .getWidth() + subx,
            suby + 10, ui_Images[0]
                .getWidth() + 25, ui_Images[0]
                .getHeight() + 25)) {
          backGameUI();
        } else {
          // The guild war list: a row asks for that guild's war (33228), as status 0 and 6 hand on.
          igMainCanvas.ac1.igPointerPressed(x, y);
        }
      } else if (gameMenuSubStatus == 5) {
        // Sub-status 5 reacts only to the close box.
        if (igMainCanvas.isCollide(x,
            y,
            resizeBG.getWidth() - ui_Images[0]
                .getWidth() + subx,
            suby + 10, ui_Images[0]
                .getWidth() + 25, ui_Images[0]
                .getHeight() + 25)) {
          backGameUI();
        }
      }
      break;
    // Confirm marks the enchant flow as 111 and requests the bag through 34032 with bagType 0 and
    // operation 2. This is the same request the first icon of the bottom menu sends, which uses
    // enchantStatus 52 instead.
    case 111:

      if (igMainCanvas.isCollide(x, y, t_p_R_X, t_p_R_Y, 64, 33)) {
        backGameUI();
      } else if (igMainCanvas.isCollide(x,
          y, t_p_L_X, t_p_L_Y, 64, 33)) {
        backGameUI();

        igMainCanvas.enchantStatus = 111;
        igMainGame.mgHasttable.put("bagType",
            "0");
        igMainGame.mgHasttable
            .put("operation", "2");
        igMainGame.gameSendCmd(34032, true);

      }
      break;
    // Quantity dialog over the hero's item at e_select_index. The right button cancels with the
    // counter reset to 0; the left one closes and sends 33066 with the item index and the count.
    case 113:
      if (igMainCanvas.isCollide(x, y, t_p_R_X, t_p_R_Y, 64, 33)) {
        s_Number = 0;
        backGameUI();
      } else if (igMainCanvas.isCollide(x,
          y, t_p_L_X, t_p_L_Y, 64, 33)) {
        backGameUI();
        igMainGame.mgHasttable.put("GoodsID",
            (((Goods) igMainGame.ogMember.HeroEquiment
                .elementAt(e_select_index)).EquipIndex)
                + "");
        igMainGame.mgHasttable.put("GoodsNum",
            s_Number + "");
        igMainGame.gameSendCmd(33066, false);

      } else if (igMainCanvas.isCollide(x,
          y, t_p_Jia_X, t_p_Jia_Y, 33, 33)) {
        // Plus: ++s_Number changes the field before the comparison, and the result is capped at
        // the item's EquipNum. With EquipNum 5, a tap at 5 yields 6, which is cut back to 5.
        s_Number = (byte) (++s_Number > ((Goods) igMainGame.ogMember.HeroEquiment
            .elementAt(e_select_index)).EquipNum ? ((Goods) igMainGame.ogMember.HeroEquiment
            .elementAt(e_select_index)).EquipNum
            : s_Number);
      } else if (igMainCanvas.isCollide(x,
          y, t_p_Jian_X, t_p_Jian_Y, 33,
          33)) {
        // Minus: the count never goes below 1.
        s_Number = (byte) (--s_Number < 1 ? 1
            : s_Number);

      }
      break;
    // Insufficient-currency dialog: the recharge button at bottom left sends 33102, and the return
    // button at bottom right closes. In (a - b >> 1) the shift applies after the subtraction, so
    // on a 480-px screen with the 358-px background the left edge is 61 and the recharge box
    // starts at 71.
    case 116:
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
    // Bottom menu panel that slides down from the top.
    case 129:// 底部菜单按键
      // A release that ends a strip drag only resets the drag state and is not treated as a tap.
      if (!ifKeyUP) {
        ifKeyUP = true;
        horizonMove = 0;
        break;
      }
      // Taps count only once the panel is fully down (isWhole) and not already retracting.
      if (isWhole && !isTopUp) {
        if (igMainCanvas.isCollide(x, y, m_b_X_0
            + (m_b_W_0 - igMainCanvas.gamePlaying.ui_maindown
                .getWidth()) / 2, m_b_Y_0 + shiftDown,
            igMainCanvas.gamePlaying.ui_maindown.getWidth(),
            igMainCanvas.gamePlaying.ui_maindown.getHeight())) {
          // Icon strip: the panel minus a 50-px margin on each side. Each of the 15 icons is one
          // fifteenth of top_Menu's width and is shifted by v_X. With a 900-px strip the icons are
          // 60 px wide, and with v_X -120 icon 3 starts 50 - 120 + 180 = 110 px from the panel's
          // left edge.
          if (igMainCanvas.isCollide(x, y, m_b_X_0
              + (m_b_W_0 - igMainCanvas.gamePlaying.ui_maindown
                  .getWidth()) / 2 + 50, m_b_Y_0 + shiftDown,
              igMainCanvas.gamePlaying.ui_maindown.getWidth() - 100,
              igMainCanvas.gamePlaying.ui_maindown.getHeight())) {
            int t_w = igMainCanvas.gamePlaying.top_Menu.getWidth() / 15;
            int t_h = igMainCanvas.gamePlaying.top_Menu.getHeight();
            for (i = 0; i < 15; i++) {
              if (igMainCanvas.isCollide(x, y, m_b_X_0
                  + (m_b_W_0 - igMainCanvas.gamePlaying.ui_maindown
                      .getWidth()) / 2 + 50
                  + v_X + i * t_w, m_b_Y_0 + 5
                  + shiftDown, t_w, t_h)) {
                // A hit resets the panel slide and closes the menu before the icon's action runs,
                // so actions that open another menu start from a closed panel.
                igMainCanvas.gamePlaying.gameui.initShiftDown();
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
                  // caiPaiHang and friendType "0" are the values the menu 23 close logic later
                  // reads to put frienderList back into cmdDatas.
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
          // A tap on the panel that misses every icon does nothing, and the panel stays.
          break;
        }
        // A tap outside the panel sets isTopUp, which makes igDisplays slide the panel up and
        // close the menu once it is out of view.
        GamePlaying.isTopUp = true;
      }
      break;
    // Shortcut bar editor. A tap inside the background either flips the page toggle or sets a
    // slot; a tap outside closes the editor.
    case 1024:// 快捷键

      if (igMainCanvas.isCollide(x, y, m_MyBotton[0].imgX, m_MyBotton[0].imgY, m_MyBotton[0].img
          .getWidth(), m_MyBotton[0].img.getHeight())) {
        boolean ifset = true;

        // The toggle sits at the left edge while expanded and at the right edge while collapsed,
        // where drawKuaijie draws it. Flipping it moves the first slot's x and skips the slot
        // assignment for this tap.
        if (m_MyBotton[3].ifOnkey) {
          if (igMainCanvas.isCollide(x, y, m_MyBotton[0].imgX + 3, m_MyBotton[0].imgY
              + (m_MyBotton[0].img.getHeight() - m_MyBotton[3].img
                  .getHeight()) / 2, m_MyBotton[3].img.getWidth(), m_MyBotton[3].img.getHeight())) {
            m_MyBotton[3].ifOnkey = false;
            m_MyBotton[1].setBotton_Image_X(m_MyBotton[0].imgX + 10);
            ifset = false;
          }
        } else {
          if (igMainCanvas.isCollide(x, y, m_MyBotton[0].imgX + m_MyBotton[0].img
              .getWidth() - 3 - m_MyBotton[3].img.getWidth(), m_MyBotton[0].imgY + (m_MyBotton[0].img
              .getHeight() - m_MyBotton[3].img.getHeight()) / 2, m_MyBotton[3].img.getWidth(), m_MyBotton[3].img.getHeight())) {
            m_MyBotton[3].ifOnkey = true;
            m_MyBotton[1].setBotton_Image_X(m_MyBotton[0].imgX
                + m_MyBotton[3].img.getWidth()
                - 4);
            ifset = false;
          }
        }
        // setType from gameui says what is being placed: 0 for goods, any other value for a skill;
        // -1 makes doSetKuaijie do nothing.
        if (ifset) {
          doSetKuaijie(x,
              y,
              igMainCanvas.gamePlaying.gameui.setType);
        }
      } else {
        backGameUI();
      }
      break;
    // Sell confirmation for gameui's selected goods.
    case 1025:
    {
      if (igMainCanvas.isCollide(x, y, t_p_R_X, t_p_R_Y, 64, 33)) {
        backGameUI();
      } else if (igMainCanvas.isCollide(x,
          y, t_p_L_X, t_p_L_Y, 64, 33)) {

        // Only goods whose bindDiuqi is 1 are sent, through 34094 with index, UID and count. Other
        // goods get a notice opened with -1, so closing that notice also closes this dialog.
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
      } else if (igMainCanvas.isCollide(x,
          y, t_p_Jia_X, t_p_Jia_Y, 33,
          33)) {
        // Plus wraps past EquipNum to 1, and minus wraps below 1 to EquipNum. With EquipNum 3,
        // plus at 3 gives 1 and minus at 1 gives 3.
        s_Number = ++s_Number > igMainCanvas.gamePlaying.gameui.goods.EquipNum ? 1
            : s_Number;
      } else if (igMainCanvas.isCollide(x,
          y, t_p_Jian_X, t_p_Jian_Y, 33,
          33)) {
        s_Number = (byte) (--s_Number < 1 ? igMainCanvas.gamePlaying.gameui.goods.EquipNum
            : s_Number);
      }
      break;
    }
    // Nine-button ring around the target player. Buttons run clockwise from 0 at the top to 7 at
    // the top-left, with 8 in the centre, matching the layout of drawNines.
    case 1026:
      int juli = 65;
      if (ScreenWidth > 480) {
        juli = 130;
      }
      // dou is juli divided by √2, so the four diagonal buttons sit at about the same distance as
      // the straight ones. 65·65/2 is 2112 in integer arithmetic and its root truncates to 45;
      // juli 130 gives 91.
      int dou = (int) Math.sqrt(juli * juli / 2);

      if (igMainCanvas.isCollide(x, y, ScreenWidth / 2
          - ui_Images[0].getWidth() / 2,
          ScreenHeight / 2 - ui_Images[0].getHeight() / 2 - juli, ui_Images[0].getWidth(),
          ui_Images[0].getHeight())) {
        // Buttons 1 to 5 close the ring before calling doNines, so the notice 55 or menu 23 their
        // branches open is what stays on screen. Buttons 0, 6, 7 and 8 call doNines before
        // closing.
        doNines(0);
        backGameUI();
      } else if (igMainCanvas.isCollide(x,
          y, ScreenWidth / 2
              - ui_Images[0].getWidth() / 2 + dou,
          ScreenHeight / 2 - ui_Images[0].getHeight()
              / 2 - dou, ui_Images[0].getWidth(),
          ui_Images[0].getHeight())) {
        backGameUI();
        doNines(1);
      } else if (igMainCanvas.isCollide(x,
          y, ScreenWidth / 2
              - ui_Images[0].getWidth() / 2 + juli,
          ScreenHeight / 2 - ui_Images[0].getHeight()
              / 2, ui_Images[0].getWidth(),
          ui_Images[0].getHeight())) {
        backGameUI();
        doNines(2);
      } else if (igMainCanvas.isCollide(x,
          y, ScreenWidth / 2
              - ui_Images[0].getWidth() / 2 + dou,
          ScreenHeight / 2 - ui_Images[0].getHeight()
              / 2 + dou, ui_Images[0].getWidth(),
          ui_Images[0].getHeight())) {
        backGameUI();
        doNines(3);
      } else if (igMainCanvas.isCollide(x,
          y, ScreenWidth / 2
              - ui_Images[0].getWidth() / 2,
          ScreenHeight / 2 - ui_Images[0].getHeight()
              / 2 + juli, ui_Images[0].getWidth(),
          ui_Images[0].getHeight())) {
        backGameUI();
        doNines(4);
      } else if (igMainCanvas.isCollide(x,
          y, ScreenWidth / 2
              - ui_Images[0].getWidth() / 2 - dou,
          ScreenHeight / 2 - ui_Images[0].getHeight()
              / 2 + dou, ui_Images[0].getWidth(),
          ui_Images[0].getHeight())) {
        backGameUI();
        doNines(5);
      } else if (igMainCanvas.isCollide(x,
          y, ScreenWidth / 2
              - ui_Images[0].getWidth() / 2 - juli,
          ScreenHeight / 2 - ui_Images[0].getHeight()
              / 2, ui_Images[0].getWidth(),
          ui_Images[0].getHeight())) {
        doNines(6);
        backGameUI();
      } else if (igMainCanvas.isCollide(x,
          y, ScreenWidth / 2
              - ui_Images[0].getWidth() / 2 - dou,
          ScreenHeight / 2 - ui_Images[0].getHeight()
              / 2 - dou, ui_Images[0].getWidth(),
          ui_Images[0].getHeight())) {
        doNines(7);
        backGameUI();
      } else if (igMainCanvas.isCollide(x,
          y, ScreenWidth / 2
              - ui_Images[0].getWidth() / 2,
          ScreenHeight / 2 - ui_Images[0].getHeight()
              / 2, ui_Images[0].getWidth(),
          ui_Images[0].getHeight())) {
        doNines(8);
        backGameUI();
      } else {
        // A tap outside every button closes the ring and drops the target player.
        backGameUI();
        igMainCanvas.gamePlaying.mubiaoPlayer = null;
      }
      break;
    // Attribute points. s_Number is the number of points still free; igInit sets it to
    // igMainGame.points. The eight boxes form four rows spaced two label heights apart and two
    // columns, with the right column at the left x plus the button width plus 96.
    case 1027:// 属性点分配
      for (i = 0; i < 8; i++) {
        if (igMainCanvas.isCollide(x,
            y, m_MyBotton[4].imgX + i
                % 2
                * (common_text[4].getWidth() + 76 + 20),
            m_MyBotton[4].imgY + i / 2
                * common_text[i / 2].getHeight()
                * 2, common_text[4].getWidth(),
            common_text[4].getHeight())) {
          // The right column (odd i) spends a point and the left column (even i) refunds one. When
          // the counter would leave the range 0 to points, it is clamped and break menu leaves the
          // switch without touching the stat.
          if (i % 2 == 1 && --s_Number < 0) {
            s_Number = 0;
            break menu;
          }
          if (i % 2 == 0
              && ++s_Number > igMainGame.points) {
            s_Number = (byte) igMainGame.points;
            break menu;
          }
          // Even cases lower the stat. If it was already 0, it stays at 0 and the refund is taken
          // back with s_Number--. Example with 3 points: spending on strength gives s_Number 2 and
          // addStrength 1, a refund gives 3 and 0, and a second refund is stopped by the clamp
          // above.
          switch (i) {
          case 0:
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
      // Confirm sends 33063 only when at least one point was spent, then closes; the add values
      // are left as they are. Cancel zeroes all four add values before closing.
      if (igMainCanvas.isCollide(x,
          y, m_MyBotton[1].imgX,
          m_MyBotton[1].imgY, m_MyBotton[1].img
              .getWidth(), m_MyBotton[1].img
              .getHeight())) {
        if (s_Number < igMainGame.points) {
          igMainGame.gameSendCmd(33063, true);
        }
        backGameUI();
      } else if (igMainCanvas.isCollide(x,
          y, m_MyBotton[2].imgX,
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
    // Quantity dialog. The right button cancels and sets the counter back to 1. The left button
    // closes when the count is 0; otherwise it sends 33905 with jiachiNum and leaves the dialog
    // open. Plus is capped at maxnum, which igInit sets to 10, and minus stops at 0.
    case 1028:// 驿站加速

      if (igMainCanvas.isCollide(x,
          y, t_p_R_X, t_p_R_Y, 64, 33)) {
        s_Number = 1;
        backGameUI();
      } else if (igMainCanvas.isCollide(x,
          y, t_p_L_X, t_p_L_Y, 64, 33)) {
        if (s_Number == 0) {
          backGameUI();
          break;
        }
        igMainCanvas.theGame.mgHasttable
            .put("jiachiNum", s_Number
                + "");
        igMainCanvas.theGame.gameSendCmd(
            33905, true);
      } else if (igMainCanvas.isCollide(x,
          y, t_p_Jia_X, t_p_Jia_Y, 33, 33)) {
        s_Number = (byte) (++s_Number > igMainCanvas.gamePlaying.gameui.maxnum ? igMainCanvas.gamePlaying.gameui.maxnum
            : s_Number);
      } else if (igMainCanvas.isCollide(x,
          y, t_p_Jian_X, t_p_Jian_Y, 33,
          33)) {
        s_Number = (byte) (--s_Number < 0 ? 0
            : s_Number);
      }
      break;

    // Two-step dialog whose enlarged close box is tested in every sub-status. In sub-status 0 the
    // left button sends 33201. In sub-status 1 the left button opens the name input, and the right
    // button resets the sub-status to 0 before closing.
    case 1031:// 门派界面
      subx = (ScreenWidth - resizeBG
          .getWidth()) / 2;
      suby = (ScreenHeight - resizeBG
          .getHeight()) / 2;
      if (igMainCanvas.isCollide(x,
          y,
          resizeBG.getWidth() - ui_Images[0]
              .getWidth() + subx, suby + 10,
          ui_Images[0].getWidth() + 25,
          ui_Images[0].getHeight() + 25)) {
        backGameUI();
        break;
      }
      if (gameMenuSubStatus == 0) {

        if (igMainCanvas.isCollide(
            x,
            y,
            subx + 10,
            suby + resizeBG.getHeight()
                - 10 - ui_Images[5].getHeight(),
            ui_Images[5].getWidth(), ui_Images[5]
                .getHeight())) {
          igMainGame.gameSendCmd(33201, true);
        } else if (igMainCanvas.isCollide(
            x,
            y,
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
            x,
            y,
            subx + 10,
            suby + resizeBG.getHeight()
                - 10 - ui_Images[5].getHeight(),
            ui_Images[5].getWidth(), ui_Images[5]
                .getHeight())) {
          igMainCanvas.gameWorld
              .inputBangPaiName();
        } else if (igMainCanvas.isCollide(
            x,
            y,
            subx + resizeBG.getWidth() - 10
                - ui_Images[4].getWidth(),
            suby + resizeBG.getHeight() - 10
                - ui_Images[5].getHeight(),
            ui_Images[5].getWidth(), ui_Images[5]
                .getHeight())) {
          gameMenuSubStatus = 0;
          backGameUI();
        }
      }
      break;
    // Item detail window. Both the close icon and the bottom-right button clear commonString2, so
    // the next opening rebuilds the text. The button also passes gameui's goods to igPoinReAddwp
    // after closing.
    case 1032:
      w1 = resizeBG.getWidth();
      h1 = resizeBG.getHeight();
      sx1 = (ScreenWidth - w1) / 2;
      sy1 = (ScreenHeight - h1) / 2;
      if (igMainCanvas.isCollide(x, y,
          sx1 + w1 - ui_Images[0].getWidth(),
          sy1 + 10, ui_Images[0].getWidth(),
          ui_Images[0].getHeight())) {
        backGameUI();

        igMainCanvas.commonString2 = null;
        break;
      } else if (igMainCanvas.isCollide(x, y, sx1 + w1 - r_Image
          .getWidth() - 10, sy1 + h1 - 10 - r_Image
          .getHeight(), r_Image.getWidth(), r_Image
          .getHeight())) {
        backGameUI();
        igMainCanvas.commonString2 = null;
        igMainCanvas.gamePlaying.gameui
            .igPoinReAddwp(igMainCanvas.gamePlaying.gameui.goods);
      }
      break;
    // Both buttons clear the counter, close the menu and send 54220, with baoliu "0" for the right
    // button and "1" for the left one.
    case 1033:// 选择已角色仓库还是军团仓库
      if (igMainCanvas.isCollide(x, y, t_p_R_X, t_p_R_Y, 64, 33)) {
        s_Number = 0;
        backGameUI();
        igMainGame.mgHasttable.put("baoliu", "0");
        igMainGame.gameSendCmd(54220, true);
      } else if (igMainCanvas.isCollide(x,
          y, t_p_L_X, t_p_L_Y, 64, 33)) {

        s_Number = 0;
        backGameUI();
        igMainGame.mgHasttable.put("baoliu", "1");
        igMainGame.gameSendCmd(54220, true);

      }
      break;
    // List menus: every tap outside the close icon goes to the ac1 list.
    case 1034:// 客栈寻伴
    case 1051:
      w = resizeBG.getWidth();
      h = resizeBG.getHeight();
      sx = (ScreenWidth - w) / 2;
      sy = (ScreenHeight - h) / 2;

      if (igMainCanvas.isCollide(x, y, sx + w - ui_Images[0].getWidth(), sy + 10,
          ui_Images[0].getWidth(), ui_Images[0].getHeight())) {
        backGameUI();
        break;
      } else
        igMainCanvas.ac1.igPointerPressed(x, y);

      break;
    // Counter from 0 to 10. Cancel clears gameui's m_MyBotton[2].gs, and confirm keeps it only
    // when the count is above 0. Neither button sends a command.
    case 1035:// 黄金宝箱开启
      if (igMainCanvas.isCollide(x, y, t_p_R_X, t_p_R_Y, 64, 33)) {
        igMainCanvas.gamePlaying.gameui.m_MyBotton[2].gs = null;
        s_Number = 0;
        backGameUI();
      } else if (igMainCanvas.isCollide(x,
          y, t_p_L_X, t_p_L_Y, 64, 33)) {
        if (s_Number == 0) {
          igMainCanvas.gamePlaying.gameui.m_MyBotton[2].gs = null;
        }
        backGameUI();
      } else if (igMainCanvas.isCollide(x,
          y, t_p_Jia_X, t_p_Jia_Y, 33, 33)) {
        s_Number = (byte) (++s_Number > 10 ? 10
            : s_Number);
      } else if (igMainCanvas.isCollide(x,
          y, t_p_Jian_X, t_p_Jian_Y, 33,
          33)) {
        s_Number = (byte) (--s_Number < 0 ? 0
            : s_Number);
      }
      break;
    // Purchase menu in three steps: 0 shows the item with a buy button, 1 the quantity dialog, and
    // 2 a plain confirmation.
    case 1037:
      switch (gameMenuSubStatus) {
      case 0:
        w2 = resizeBG.getWidth();
        h2 = resizeBG.getHeight();
        sx2 = (ScreenWidth - w2) / 2;
        sy2 = (ScreenHeight - h2) / 2;
        if (igMainCanvas.isCollide(x, y, sx2 + w2 - ui_Images[0]
            .getWidth(), sy2 + 10, ui_Images[0]
            .getWidth(), ui_Images[0].getHeight())) {
          backGameUI();
          igMainCanvas.commonString2 = null;

        } else if (igMainCanvas.isCollide(x, y, sx2 + w2 - img_goum
            .getWidth() - 10, sy2 + h2 - 10 - img_goum
            .getHeight(), img_goum.getWidth(), img_goum
            .getHeight())) {
          // Buying starts the counter at 2 when i_en_nummax is 2, and at 1 otherwise.
          if (igMainCanvas.gamePlaying.gameui.i_en_nummax == 2) {
            s_Number = 2;
          } else {
            s_Number = 1;
          }
          gameMenuSubStatus = 1;
        }
        break;
      case 1:
        if (igMainCanvas.isCollide(x, y, t_p_R_X, t_p_R_Y, 64, 33)) {
          s_Number = 0;
          this.gameMenuSubStatus = 0;
        } else if (igMainCanvas.isCollide(x,
            y, t_p_L_X, t_p_L_Y, 64, 33)) {
          // Confirm closes the menu and sends 34087 with tempgs's type, UID and price and the
          // chosen count.
          backGameUI();
          igMainGame.mgHasttable.put("Goodstype",tempgs.GoodsType + "");
          igMainGame.mgHasttable.put("GoodsID",tempgs.EquipUID + "");
          igMainGame.mgHasttable.put("GoodsNum",s_Number + "");
          igMainGame.mgHasttable.put("GoodsMoney",tempgs.Price + "");
          igMainGame.gameSendCmd(34087, true);

        } else if (igMainCanvas.isCollide(x,
            y, t_p_Jia_X, t_p_Jia_Y, 33, 33)) {

          // Plus is capped at 20, and minus wraps below 1 to 20, so minus at 1 gives 20.
          s_Number = (byte) (++s_Number > 20 ? 20
              : s_Number);
        } else if (igMainCanvas.isCollide(x,
            y, t_p_Jian_X, t_p_Jian_Y, 33,
            33)) {
          s_Number = (byte) (--s_Number < 1 ? 20
              : s_Number);
        }
        break;
      case 2:
        if (igMainCanvas.isCollide(x, y, t_p_R_X, t_p_R_Y, 64, 33)) {
          backGameUI();
        } else if (igMainCanvas.isCollide(x,
            y, t_p_L_X, t_p_L_Y, 64, 33)) {
          // The step 2 confirm sends 33085 with NPCID "102".
          igMainGame.mgHasttable.put("NPCID",
              "102");
          igMainGame.gameSendCmd(33085, true);
          backGameUI();
        }
        break;
      }
      break;
    case 1038:// 背包，角色，仓库扩展

      if (igMainCanvas.isCollide(x,
          y, t_p_R_X, t_p_R_Y, 64, 33)) {
        backGameUI();
      } else if (igMainCanvas.isCollide(x,
          y, t_p_L_X, t_p_L_Y, 64, 33)) {
        // expandType is "2" only when gameui is in menu 1036 and bagType is "2". The null test
        // runs before parseByte, so a missing key yields "1" instead of an exception.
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
    // Full-width bottom bar that slides in from the left. Its icons run the same actions as menu
    // 129, but the strip is inset by down_menux on each side and moves with shiftDown.
    case 1039: {// 底部菜单手型按键
      if (!ifKeyUP) {
        ifKeyUP = true;
        horizonMove = 0;
        break;
      }
      if (isWhole && !isTopUp) {
        if (igMainCanvas.isCollide(x, y, m_b_X_0, m_b_Y_0,
            igMainCanvas.gamePlaying.ui_maindown.getWidth(),
            igMainCanvas.gamePlaying.ui_maindown.getHeight())) {
          if (igMainCanvas.isCollide(x, y, m_b_X_0
              + (m_b_W_0 - igMainCanvas.gamePlaying.ui_maindown
                  .getWidth()) / 2 + down_menux + shiftDown,
              m_b_Y_0
                  + (igMainCanvas.gamePlaying.ui_maindown.getHeight() - igMainCanvas.gamePlaying.top_Menu
                      .getHeight()) / 2, igMainCanvas.gamePlaying.ui_maindown.getWidth()
                  - down_menux * 2, igMainCanvas.gamePlaying.ui_maindown.getHeight())) {
            // Icon i starts at down_menux + v_X + i·t_w from the bar's left edge, plus the current
            // shiftDown.
            int t_w = igMainCanvas.gamePlaying.top_Menu.getWidth() / 15;
            int t_h = igMainCanvas.gamePlaying.top_Menu.getHeight();
            for (i = 0; i < 15; i++) {
              if (igMainCanvas.isCollide(x,
                  y,
                  m_b_X_0
                      + (m_b_W_0 - igMainCanvas.gamePlaying.ui_maindown
                          .getWidth()) / 2
                      + down_menux + v_X + i * t_w,
                  m_b_Y_0
                      + (igMainCanvas.gamePlaying.ui_maindown.getHeight() - igMainCanvas.gamePlaying.top_Menu
                          .getHeight()) / 2, t_w,
                  t_h)) {
                igMainCanvas.gamePlaying.gameui.initShiftDown();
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
    // tishiType 0 sends 34013 with the selected farm plot, and 1 sends 34023 with the pond
    // member's npcXY; any other value sends nothing. The dialog closes in every case.
    case 1040:// 农场--是否收取
      if (igMainCanvas.isCollide(x,
          y, t_p_R_X, t_p_R_Y, 64, 33)) {
        backGameUI();
      } else if (igMainCanvas.isCollide(x,
          y, t_p_L_X, t_p_L_Y, 64, 33)) {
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
    // The action depends on HomeStatu: 65 sends 34015, 66 sends 35015, and 67 sends 34012 only
    // when money and caiLv reach kuomoney and kuoLv. If they do not, the dialog stays open, and
    // igDisplays draws it without a left label.
    case 1041:// 家园--是否收取/扩建

      if (igMainCanvas.isCollide(x,
          y, t_p_R_X, t_p_R_Y, 64, 33)) {
        backGameUI();
      } else if (igMainCanvas.isCollide(x,
          y, t_p_L_X, t_p_L_Y, 64, 33)) {
        if (igMainCanvas.gameHome.HomeStatu == 65) {
          igMainGame.gameSendCmd(34015, true);

          backGameUI();

        } else if (igMainCanvas.gameHome.HomeStatu == 67) {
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
    // Two image buttons side by side, at the positions igDisplays draws them. The left one calls
    // doShiFei (tishiType 0) or doCuiSheng (1), and the right one calls doChanChu or doFangSheng.
    // Any other tap just closes, and every action runs after backGameUI.
    case 1044:// 放生or出售or摧生
      if (igMainCanvas.isCollide(x,
          y, (ScreenWidth - resizeBG
              .getWidth() >> 1) + 20,
          (ScreenHeight - frame_select.getHeight() >> 1) + 5,
          frame_select.getWidth(), frame_select.getHeight())) {
        backGameUI();
        if (tishiType == 0) {
          igMainCanvas.gameNongchang.doShiFei();
        } else if (tishiType == 1) {
          igMainCanvas.gameYutang.doCuiSheng();
        }
      } else if (igMainCanvas.isCollide(
          x,
          y,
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
    // Goodstype 7, 8, 9 and 10 send 33085 with NPCID 15, 13, 19 and 20, after resetting Goodstype
    // to "0" and the payment and selection indexes; other types only close. Goodstype must be
    // present, since Byte.parseByte throws on null.
    case 1046:// 无相关物品时的支付弹出框
      if (igMainCanvas.isCollide(x,
          y, t_p_R_X, t_p_R_Y, 64, 33)) {
        backGameUI();
      } else if (igMainCanvas.isCollide(x,
          y, t_p_L_X, t_p_L_Y, 64, 33)) {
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
    // This menu and the four that follow are plain confirmations. Their left buttons send 33325,
    // 33064, 33351 and 33353. Menu 1056 sends 33352 from both buttons, with useType "1" on the
    // right and "0" on the left.
    case 1050:// 仓库解锁or上锁
      if (igMainCanvas.isCollide(x,
          y, t_p_R_X, t_p_R_Y, 64, 33)) {
        backGameUI();
      } else if (igMainCanvas.isCollide(x,
          y, t_p_L_X, t_p_L_Y, 64, 33)) {
        igMainGame.gameSendCmd(33325, true);
        backGameUI();
      }
      break;
    case 1054:// 快捷键设置
      if (igMainCanvas.isCollide(x,
          y, t_p_R_X, t_p_R_Y, 64, 33)) {
        backGameUI();
      } else if (igMainCanvas.isCollide(x,
          y, t_p_L_X, t_p_L_Y, 64, 33)) {
        backGameUI();
        igMainGame.gameSendCmd(33064, true);
      }
      break;
    case 1055:// 红名设置
      if (igMainCanvas.isCollide(x,
          y, t_p_R_X, t_p_R_Y, 64, 33)) {
        backGameUI();
      } else if (igMainCanvas.isCollide(x,
          y, t_p_L_X, t_p_L_Y, 64, 33)) {
        backGameUI();
        igMainGame.gameSendCmd(33351, true);
      }
      break;
    case 1056:// 开启王者之怒
      if (igMainCanvas.isCollide(x,
          y, t_p_R_X, t_p_R_Y, 64, 33)) {
        backGameUI();
        igMainGame.mgHasttable.put("useType", "1");
        igMainGame.gameSendCmd(33352, true);
      } else if (igMainCanvas.isCollide(x,
          y, t_p_L_X, t_p_L_Y, 64, 33)) {
        backGameUI();
        igMainGame.mgHasttable.put("useType", "0");
        igMainGame.gameSendCmd(33352, true);
      }
      break;
    case 1057:// 王者之怒动画特效操作
      if (igMainCanvas.isCollide(x,
          y, t_p_R_X, t_p_R_Y, 64, 33)) {
        backGameUI();
      } else if (igMainCanvas.isCollide(x,
          y, t_p_L_X, t_p_L_Y, 64, 33)) {
        backGameUI();
        igMainGame.gameSendCmd(33353, true);
      }
      break;
    }
  }
	
	/**
	 * Every drag is first passed to both clipped controls, ac1 and ac2, whatever menu is open; the
	 * switch then adds menu-specific scrolling.
	 */
	@Override
	public void igPointerDragged(int x, int y) {
		//剪切控件 拖拽事件 
		igMainCanvas.ac1.igPointerDragged(x, y);
		igMainCanvas.ac2.igPointerDragged(x,y);
		switch (igGameMenu) {
			case 1032: { //剪切控件 拖拽移动效果 
				int windowW = resizeBG.getWidth();
				int windowH = resizeBG.getHeight();
				int bwindow_x = (ScreenWidth-windowW) / 2;
				int bwindow_y = (ScreenHeight-windowH) / 2;
				// The description scrolls only while the pointer is over the text board, starting
				// 50 px below the window top, with the board height reduced by 40.
				if(igMainCanvas.isCollide(x, y,bwindow_x+5+(windowW-l_Image.getWidth())/2, bwindow_y+20+30,l_Image.getWidth(), l_Image.getHeight()-40)){
					igMainCanvas.cutString4.moveCutString_Y(MainCanvas.pointMoveY, igMainCanvas.cutString4);
				}
				break;
			}
			case 1039:
				//切换有效区域
				if (igMainCanvas.isCollide(x, y, m_b_X_0+(m_b_W_0-igMainCanvas.gamePlaying.ui_maindown.getWidth())/2+down_menux+shiftDown, m_b_Y_0+(igMainCanvas.gamePlaying.ui_maindown.getHeight()-igMainCanvas.gamePlaying.top_Menu.getHeight())/2, igMainCanvas.gamePlaying.top_Menu.getWidth(), igMainCanvas.gamePlaying.top_Menu.getHeight())) {
					// Drag recognition for the strip ignores steps of 5 px or less. The first
					// larger step records its start and clears ifKeyUP. Later steps store the drag
					// distance in horizonMove and set pointXY to 3 or 4 for a move of more than 5
					// px left or right of oldX, which then moves to x. Example: oldX 200 and x 190
					// give pointXY 3 and oldX 190.
					if(Math.abs(MainCanvas.pointMoveX) > 5){ //拖拽距离大于5才算
						// 菜单切换 
						if (ifKeyUP) {
							ifKeyUP = false;
							oldX = x;
							oldY = y;
						} else {
							horizonMove = MainCanvas.pointMoveX;
							if((x - oldX) < 0&&Math.abs((x - oldX))>5){
								pointXY = 3;
							} else if((x - oldX) > 0&&Math.abs((x - oldX))>5){
								pointXY = 4;
							}
							if(Math.abs((x - oldX))>5){
								oldX = x;
							}
						}
					}
				}
				break;
			case 1037: { //剪切控件 拖拽移动效果 
				int windowW = resizeBG.getWidth();
				int windowH = resizeBG.getHeight();
				int bw_x = (ScreenWidth-windowW) / 2;
				int bw_y = (ScreenHeight-windowH) / 2;
				if(igMainCanvas.isCollide(x, y,bw_x+5+(windowW-img_wpdk.getWidth())/2, bw_y+20+30,img_wpdk.getWidth(), img_wpdk.getHeight()-40)){
					igMainCanvas.cutString4.moveCutString_Y(MainCanvas.pointMoveY, igMainCanvas.cutString4);
				}
			break;
			}
		case 23: { //拖拽搜索框
			int L=(ScreenWidth-resizeBG.getWidth())/2;
			int H=(ScreenHeight-resizeBG.getHeight())/2;
			// Flags the text panel as being dragged, so the canvas scrolls it.
			if(igMainCanvas.isCollide(x, y,L+resizeBG.getWidth()-15-gongImage[2].getWidth(),H+42 ,gongImage[2].getWidth(),gongImage[2].getHeight())){ 
				igMainCanvas.isStirngmove=true;
			}
		break;
		}
		case 90: //拖拽剪切控件
			// With the sub-menu or info panel open, the list behind is held still, and only the
			// sub-menu follows the drag.
			if(gameMenuSubStatus == 1){
				igMainCanvas.ac1.resetMove();
				igMainCanvas.ac2.pointerDraggedSubMenu(x, y);
			}else if(gameMenuSubStatus == 2){
				igMainCanvas.ac1.resetMove();
			}
		 	break;
		// Same recognition as menu 1039, tested over the strip at the 50-px inset of the sliding
		// panel.
		case 129:
			//切换有效区域
			if (igMainCanvas.isCollide(x, y, m_b_X_0+(m_b_W_0-igMainCanvas.gamePlaying.ui_maindown.getWidth())/2+50, m_b_Y_0+5+shiftDown, igMainCanvas.gamePlaying.top_Menu.getWidth(), igMainCanvas.gamePlaying.top_Menu.getHeight())) {
				if(Math.abs(MainCanvas.pointMoveX) > 5){ //拖拽距离大于5才算
					// 菜单切换 
					if (ifKeyUP) {
						ifKeyUP = false;
						oldX = x;
						oldY = y;
					} else {
						horizonMove = MainCanvas.pointMoveX;
						if((x - oldX) < 0&&Math.abs((x - oldX))>5){
							pointXY = 3;
						} else if((x - oldX) > 0&&Math.abs((x - oldX))>5){
							pointXY = 4;
						}
						if(Math.abs((x - oldX))>5){
							oldX = x;
						}
					}
				}
			}
			break;
		default:
			break;
		}
	}
	/**
	 * Loads the images and layout of menuStatus before igGameMenu switches to it. Most branches
	 * assign fresh images to shared fields without freeing the old ones, so it is leaving a menu
	 * through backGameUI, which calls igClear, that releases them.
	 */
	public void igInit(int menuStatus) {
		switch (menuStatus) {
		case 51://好友  - 帮會
			// The window is half the screen width, except exactly 350 on a 480-px screen; on an
			// 800-px screen it is 400.
			int w = ScreenWidth/2;
			
			if (ScreenWidth == 480) {
				w = 350;
			} 
			resizeBG = Image.resizeImage(igMainCanvas.dikuangimg,
					w, 300);//缩放背景
			img_String = new String[] { "frame1"//s_select 中
			};
			initUIImage(img_String);
			w = resizeBG.getWidth();
			// The unselected row frame is stretched to the window width minus 34 and stored on
			// gameui, where list drawing reads it.
			igMainCanvas.gamePlaying.gameui.frame_unselect = Image.resizeImage(ui_Images[0], w - 34, ui_Images[0].getHeight());
			String[] s;
			// The option list depends on season: 0 gets four entries and any other value two, so
			// the same sub-menu index means a different action in the two cases.
			if (igMainGame.ogMember.season==0) { //群主  
				s = new String[4];
				s[0] = "查看信息";
				s[1] = "移交队长";
				s[2] = "驱逐队员";
				s[3] = "离开队伍";
				igMainCanvas.middleStr = s; 
			} else {
				s = new String[2];
				s[0] = "查看信息";
				s[1] = "离开队伍";

				igMainCanvas.middleStr = s; 
			}
			/* 初始化位置*/
			igMainCanvas.ac2.initSubMenu(igMainCanvas.middleStr, igMainCanvas.gamePlaying.gameui.frame_unselect.getHeight());
			
			// ac2 is sized to hold every row, menuHeight times move_h + 3, after initSubMenu has
			// set its position and row height.
			igMainCanvas.ac2.init(igMainCanvas.ac2.menuX, igMainCanvas.ac2.menuY, igMainCanvas.ac2.menuWidth, igMainCanvas.ac2.menuHeight * (igMainCanvas.ac2.move_h + 3), 51);
			
			
			
			
			break;
		case 113:// 孵化、三彩、七彩 数量选择
		case 1035:// 更换出战灵兽 数量选择
			// The counter starts at 1. The button and plus/minus images are loaded here for
			// drawGameTishi, which would otherwise load its own defaults.
			s_Number = 1;
			r_Image = Image.createImage("/" + "yj_fh" + ".png");
			l_Image = Image.createImage("/" + "fanhui" + ".png");

			igMainCanvas.jiajian = Image.createImage("/" + "jiajian" + ".png");
			break;
		case 55:// 训练
			// Resets the frame counter that igDisplays uses to close the notice on its own.
			igMainCanvas.gamePlaying.gamemiss.missNum = 0; // 清除所有任务信息

			break;
		case 116:
			buy_bg = Image.resizeImage(Image.createImage("/bjdimian.png"), 358, 118);
			buy_cz = Image.createImage("sc_recharge.png");
			buy_fh = Image.createImage("yj_fh.png");
			// On screens wider than 480 px, all three images are scaled through
			// ICanvas.resizeImage with mode 0.
			if (ScreenWidth > 480) {
				buy_bg = ICanvas.resizeImage(buy_bg, 0);
				buy_cz = ICanvas.resizeImage(buy_cz, 0);
				buy_fh = ICanvas.resizeImage(buy_fh, 0);
			}
			break;
		case 129:
			// main_down becomes the panel image, and the strip inset is 50, matching the hit test.
			// The panel size is read from gameui.ui_back, which this branch does not load, so it
			// must already exist.
			isfresh = false;
			igMainCanvas.gamePlaying.ui_maindown = Image.createImage("/"
					+ "main_down" + ".png");  
			down_menux = 50; // -----------桌面底菜单

	
			init();
			// / 计图片位置
			m_b_W_0 = igMainCanvas.gamePlaying.gameui.ui_back.getWidth();
			m_b_H_0 = igMainCanvas.gamePlaying.gameui.ui_back.getHeight();
			m_b_X_0 = (ScreenWidth - m_b_W_0) / 2;
			m_b_Y_0 = (ScreenHeight - m_b_H_0) / 2;
			break;

	
		case 1031: //芬芳宝盆 公告
		case 90: //好友 --- 帮會
			// Sub-status 6 survives a re-open, so returning from a notice keeps that mode; any
			// other value restarts at 0.
			if (gameMenuSubStatus != 6) {//更改公告
				gameMenuSubStatus = 0; // 用来处理 不同的命令 0:命令
			}
			
			int w_0 = ScreenWidth/2;
			if (ScreenWidth == 480) {
				w_0 = 350;
			}
			resizeBG = Image.resizeImage(igMainCanvas.dikuangimg,//缩放背景
					w_0, 300);
			img_String = new String[] {// 图片
				"close",//关闭菜单
					"frame1",//未选中
					"frame2",//选中
					"buy_signr",//底
					"yj_fh",//右下圆角
					"fanhui",//左下圆角
					"bjdimian", //背景
					"close", //关闭
					"bh_info_text", //帮会信息
					"bh_banghuilist",//帮会列表
			};
			initUIImage(img_String);
			// The info panel is fixed at 232×281, the size the sub-status 2 close-box offsets are
			// measured against.
			ui_Images[6] = Image.resizeImage(ui_Images[6], 232, 281); 
			int w_1 = resizeBG.getWidth();
			int h_1 = resizeBG.getHeight();
			
			int sx_1 = (ScreenWidth - w_1) / 2;
			int sy_1 = (ScreenHeight - h_1) / 2;
			// Row frames are stretched to the window width minus 34 (unselected) and minus 20
			// (selected).
			igMainCanvas.gamePlaying.gameui.frame_unselect = Image.resizeImage(ui_Images[1], w_1 - 34, ui_Images[1].getHeight());
			igMainCanvas.gamePlaying.gameui.frame_select = Image.resizeImage(ui_Images[2], w_1 - 20, ui_Images[2].getHeight());
			// bh_info_text is cut into nine strips of equal height. A 270-px sheet gives 30-px
			// strips, with strip i starting at y = 30·i.
			igMainCanvas.gamePlaying.gameui.bh_info_text = new Image[9];
			for (int i = 0; i < 9; i ++) {
				igMainCanvas.gamePlaying.gameui.bh_info_text[i] = Image.createImage(ui_Images[8], 0, 0 + i * ui_Images[8].getHeight() / 9, ui_Images[8].getWidth(), ui_Images[8].getHeight() / 9, 0);
			}
			// Only menu 90 has a list; 1031 shares the images but does not set up ac1.
			if (menuStatus == 90) {
				igMainCanvas.ac1.init(sx_1 + 10, sy_1 + 55, w_1 - 20, h_1 - 45 - 25, menuStatus);
			}
			break;
		case 1034:// 灵兽包养
		case 1051://亲密度
			w = 400;
			resizeBG = Image.resizeImage(igMainCanvas.dikuangimg,
					w, 300);//缩放背景
			// Index 4 is the image drawn centred at the top in both variants.
			if (menuStatus == 1051) {
				img_String = new String[] { "close", "frame1", "frame2",//
						"buy_signr","qimiwenzi","z_qinmi", "xingbie"};
			} else {
				img_String = new String[] { "close", "frame1", "frame2",//
						"buy_signr","gl_caibao"};
			}
			
			initUIImage(img_String);
			igMainCanvas.gamePlaying.gameui.frame_unselect = Image.resizeImage(ui_Images[1],
					383, ui_Images[1].getHeight());
			igMainCanvas.gamePlaying.gameui.frame_select = Image.resizeImage(ui_Images[2],
					391, ui_Images[2].getHeight());
			w = resizeBG.getWidth();
			int h_2 = resizeBG.getHeight();
			int sx_2 = (ScreenWidth - w) / 2;
			int sy_2 = (ScreenHeight - h_2) / 2;

			// The list sits under the close icon, 391 px wide and 300 px minus twice the icon's
			// height tall.
			igMainCanvas.ac1.init(sx_2 + 4, sy_2 + ui_Images[0].getHeight() + 5, 400 - 9,
					300 - ui_Images[0].getHeight() * 2, menuStatus);
			break;
		case 1024: //道具 -- 快捷拍賣 
			// Entries: 0 the 367×80 background, 1 the 65×65 slot frame, 2 the digit sheet, and 3
			// the page toggle. The toggle starts collapsed (ifOnkey false), which shows slots 0 to
			// 4.
			m_MyBotton = new MyBottom[4];
			for (int i = 0; i < m_MyBotton.length; i ++) {
				m_MyBotton[i] = new MyBottom();
			}
			m_MyBotton[0].img = Image.resizeImage(Image.createImage("/bjdimian.png"), 367, 80);//背景
			m_MyBotton[1].img = Image.resizeImage(Image.createImage("/kuaiicon.png"), 65, 65);//icon
			m_MyBotton[2].img = Image.createImage("/shuzi_big.png");//数字
			m_MyBotton[3].img = Image.createImage("/buy_signr.png");//数量底图
			m_MyBotton[0].imgX = (ScreenWidth - m_MyBotton[0].img.getWidth()) / 2;
			m_MyBotton[0].imgY = (ScreenHeight - m_MyBotton[0].img.getHeight()) / 2;
			m_MyBotton[1].imgX = m_MyBotton[0].imgX + 10;
			m_MyBotton[1].imgY = m_MyBotton[0].imgY + (m_MyBotton[0].img.getHeight() - m_MyBotton[1].img.getHeight()) / 2;
			m_MyBotton[3].ifOnkey = false;
			m_MyBotton[3].imgX = m_MyBotton[0].imgX + m_MyBotton[0].img.getWidth() - 8 - m_MyBotton[3].img.getWidth();
			m_MyBotton[3].imgY = m_MyBotton[0].imgY + (m_MyBotton[0].img.getHeight() - m_MyBotton[3].img.getHeight()) / 2;
			break;
		case 1025:// 初宝图
		case 1041:// 化形 
		case 1043:// 出售灵兽 
		case 1040:// 野外渔岸 --- 灵兽放流海域
		case 1050:// 短信购买道具
			// The five cases above reset the counter and then fall through into 1046, which only
			// loads the button images.
			s_Number = 1;
		case 1046:// 修改名字
			r_Image = Image.createImage("/yj_fh.png");
			l_Image = Image.createImage("/fanhui.png");
			igMainCanvas.jiajian = Image.createImage("/jiajian.png");
			break;
		case 1026:// 九宫格 随机传送
			// ui_back is loaded once and kept on gameui; on screens wider than 480 px it is scaled
			// to 600×400. The ring itself is centred on the screen, not on this image.
			if (igMainCanvas.gamePlaying.gameui.ui_back == null) {
				igMainCanvas.gamePlaying.gameui.ui_back = Image.createImage("/"
						+ "ui_bg_001" + ".png");
				if (ScreenWidth > 480) {
					igMainCanvas.gamePlaying.gameui.ui_back = Image
							.resizeImage(igMainCanvas.gamePlaying.gameui.ui_back, 600, 400);
				}
			}
			Image img_back = igMainCanvas.gamePlaying.gameui.ui_back;
			// / 计图片位置
			m_b_W_0 = img_back.getWidth();
			m_b_H_0 = img_back.getHeight();
			m_b_X_0 = (ScreenWidth - m_b_W_0) / 2;
			m_b_Y_0 = (ScreenHeight - m_b_H_0) / 2;
			igMainCanvas.gamePlaying.gameui.gotoGameStatus(0, 0, 0);
			// nine_button is the button face, and nine_text holds the nine labels side by side.
			img_String = new String[] { "nine_button", "nine_text", };
			initUIImage(img_String);
			break;
		case 1027: //单线传送
			// The counter starts at all free points, and the tap handler lowers it as points are
			// spent.
			s_Number = igMainGame.points;
			m_MyBotton = new MyBottom[5];
			for (int i = 0; i < m_MyBotton.length; i ++) {
				m_MyBotton[i] = new MyBottom();
			}
			m_MyBotton[0].img = Image.resizeImage(Image.createImage("/public_dikuang.png"), 300, 240);//传送区域背景
			m_MyBotton[2].img = Image.createImage("/yj_fh.png");//右下快捷键
			m_MyBotton[1].img = Image.createImage("/fanhui.png");//左下关闭键
			m_MyBotton[3].img = Image.createImage("/pro_addwenzi.png");//数量底图+数字
			m_MyBotton[4].img = Image.createImage("/jiajian2.png");//减加键
			m_MyBotton[0].imgX = (ScreenWidth - m_MyBotton[0].img.getWidth()) / 2;
			m_MyBotton[0].imgY = (ScreenHeight - m_MyBotton[0].img.getHeight()) / 2;
			m_MyBotton[1].imgX = m_MyBotton[0].imgX + 5;
			m_MyBotton[1].imgY = m_MyBotton[0].imgY + m_MyBotton[0].img.getHeight() - m_MyBotton[1].img.getHeight() - 5;
			m_MyBotton[2].imgX = m_MyBotton[0].imgX + m_MyBotton[0].img.getWidth() - m_MyBotton[1].img.getWidth() - 5;
			m_MyBotton[2].imgY = m_MyBotton[0].imgY + m_MyBotton[0].img.getHeight() - m_MyBotton[1].img.getHeight() - 5;
			m_MyBotton[3].imgX = m_MyBotton[0].imgX + 40;
			m_MyBotton[3].imgY = m_MyBotton[0].imgY + 60;
			// The left-column buttons start a quarter of the label sheet plus 10 px to the right
			// of the label column. Each row therefore reads: label, left button, value box, right
			// button.
			m_MyBotton[4].imgX = m_MyBotton[3].imgX + m_MyBotton[3].img.getWidth() / 4 + 10;
			m_MyBotton[4].imgY = m_MyBotton[3].imgY + (m_MyBotton[3].img.getHeight() - m_MyBotton[4].img.getHeight()) / 2;
			
			// 切出数字和加减键的各帧
			common_text = new Image[8];
			// Each sheet is cut into four equal frames. With a 160-px button sheet, frame 4 + k is
			// 40 px wide and starts at x = 40·k.
			for (int i = 0; i < common_text.length; i++) {
				if (i < 4) {
					common_text[i] = Image.createImage(m_MyBotton[3].img, m_MyBotton[3].img.getWidth() * i / 4, 0, m_MyBotton[3].img.getWidth() / 4, m_MyBotton[3].img.getHeight(), 0);
				} else {
					common_text[i] = Image.createImage(m_MyBotton[4].img, (i - 4) * m_MyBotton[4].img.getWidth() / 4, 0, m_MyBotton[4].img.getWidth() / 4, m_MyBotton[4].img.getHeight(), 0);
				}
			}
			break;
		case 1028:
			s_Number = 1;
			// maxnum caps the plus button in the 1028 tap handler.
			igMainCanvas.gamePlaying.gameui.maxnum = 10;

			r_Image = Image.createImage("/" + "yj_fh" + ".png");
			l_Image = Image.createImage("/" + "fanhui" + ".png");
			igMainCanvas.jiajian = Image.createImage("/" + "jiajian" + ".png");
			break;
		case 1032://背包出售
			resizeBG = Image.resizeImage(igMainCanvas.dikuangimg,
					240, 280);//缩放背景, 
			r_Image = Image.createImage("/gl_fangru.png");;//右下键
			l_Image = Image.createImage("/bh_gonggao_bg.png");//底能小版
			img_String = new String[] {  "close", };//关闭键
			initUIImage(img_String);
			Image img = Image.createImage("/wupism.png");
			// The wupism image is stamped onto the board, centred horizontally with its vertical
			// centre on the board's top edge, and the source image is cleared afterwards.
			l_Image = Image.InDawImage(l_Image, img, l_Image.getWidth() / 2
					- img.getWidth() / 2, -img.getHeight() / 2);
			img.clear();
			break;
		case 1037:// 弹幕购买物品
			resizeBG = Image.resizeImage(igMainCanvas.dikuangimg,
					240, 280);//缩放背景, 
			img_goum = Image.createImage("/b_goumai.png");;//购买键
			img_wpdk = Image.createImage("/bh_gonggao_bg.png");//图标下的底能小版
			img_String = new String[] { "close", };//关闭键
			initUIImage(img_String);
			img = Image.createImage("/wupism.png");
			img_wpdk = Image.InDawImage(img_wpdk, img, img_wpdk.getWidth() / 2
					- img.getWidth() / 2, -img.getHeight() / 2);
			img.clear();
			break;
		case 1033://娃娃机
			r_Image = Image.createImage("/gl_baoliu.png");//保留键
			l_Image = Image.createImage("/gl_tihuan.png");//替换键
			resizeBG = Image.createImage("/bh_gonggao_bg.png");//底能小版
			break;
		case 1042://翻牌
			// fanPaiBG is scaled from the shared dikuangimg first. The shared image is then
			// replaced by a 300×300 copy, which the item-info overlay of drawPai, and any later
			// menu that scales dikuangimg, starts from.
			fanPaiBG = Image.resizeImage(igMainCanvas.dikuangimg,
					392, 194);//缩放背景 
			igMainCanvas.dikuangimg = Image.resizeImage(igMainCanvas.dikuangimg,
					300, 300);//缩放背景, 
			// This order fixes the indexes drawPai and doFanPai use. 5 to 8 are the frames of the
			// flip animation, with 8 the face that drawFixedPai starts from. 9 is the overlay for
			// cards whose fanPaiIsTrans is 1, 10 the icon of type-3 cards, 11 the close icon, and
			// 12 and 13 the detail and replay buttons.
			img_String = new String[] { "fanpaititle1", "fanpaistart", "fanpaiselect", // 
					"fanpaiqudiao", "fanpaititle2", "pai_1", "pai_2", "pai_3", "pai_4", // 
					"loginbonus_zhegai", "money_0", "close", "fanpaichakan", "fanpaizailai",};
			initUIImage(img_String);
			fanPai_w = fanPaiBG.getWidth();
			fanPai_h = fanPaiBG.getHeight();
			fanPai_x = (ScreenWidth - fanPai_w) / 2;
			fanPai_y = (ScreenHeight - fanPai_h) / 2;
			break;
		case 1039:
			isWhole = false;
			isfresh = false;
			init();
			igMainCanvas.gamePlaying.ui_maindown = Image.createImage("/"
					+ "game_menu" + ".png");  
			// down_menux is the 53-px margin of the source image, scaled to the screen width
			// before the image is stretched. A 480-px image on an 800-px screen gives 800·53/480 =
			// 88.
			down_menux = ScreenWidth * 53 / igMainCanvas.gamePlaying.ui_maindown.getWidth();
			igMainCanvas.gamePlaying.ui_maindown = Image.resizeImage(igMainCanvas.gamePlaying.ui_maindown,//src
					ScreenWidth, igMainCanvas.gamePlaying.ui_maindown.getHeight()); 
			// / 计图片位置
			m_b_W_0 = ScreenWidth;
			m_b_H_0 = ScreenHeight;
			m_b_X_0 = 0;
			// The bar occupies the bottom 77px. shiftDown starts one screen width to the left.
			m_b_Y_0 = ScreenHeight - 77;
			shiftDown = - ScreenWidth;
			break;
		case 1044:// 动物移除提示框
			resizeBG =  Image.resizeImage(Image.createImage("/bjdimian.png"), 294, 86);//缩放背景
			// tishiType decides the two button images; with any other value, the previous frames
			// stay.
			if (tishiType == 0) {
				frame_select = Image.createImage("/b_shifei.png");
				frame_unselect = Image.createImage("/b_chanchu.png");
			} else if (tishiType == 1) {
				frame_select = Image.createImage("/b_cuisheng.png");
				frame_unselect = Image.createImage("/b_fangsheng.png");
			}
			
		
			break;
		case 23:// 购买道具   交易书交易
			
			// The dialog starts with no quantity, no price and the grid layer.
			jiaoyi_Num = 0;
			jiaoyi_price = 0;
			gameMenuSubStatus = 0;
			gongImage = new Image[5];//  0 为选中框   1为未选中框   2 为字背景   3 为关闭键   4 为使用或交易键
			gongImage[0] = Image.createImage("/b_i_002.png");//选中框
			gongImage[1] = Image.createImage("/p_e_003.png");//未选中框
			gongImage[2] = Image.createImage("/bh_gonggao_bg.png");//底能小版
			gongImage[3] = Image.createImage("/close.png");//关闭键
			// When gameui is in menu 118, the panel button is the use button instead of the trade
			// button.
			if (igMainCanvas.gamePlaying.gameui.igGameMenu == 118) {
				gongImage[4] = Image.createImage("/b_shiyong.png");//使用键
			} else {
				gongImage[4] = Image.createImage("/b_jiaoyi.png");//交易键
			}
			resizeBG = Image.resizeImage(igMainCanvas.dikuangimg,400, 300);//缩放背景
			img_String = new String[] { "jiaoyishuliang", "fanhui", "yj_fh", //注意顺序有关系
					"t_xuanzhewupin", };
			initUIImage(img_String);
			if (ScreenWidth > 480) {
				resizeBG = Image.resizeImage(igMainCanvas.dikuangimg,//src 背景图 缩放
						600, 400);//
				gongImage[0] = Image.resizeImage(gongImage[0], 65, 65);//选中框
				gongImage[1] = Image.resizeImage(gongImage[1], 65, 65);// 未选中
				gongImage[2] = Image.resizeImage(gongImage[2],//src  底能小版 
						gongImage[2].getWidth(), 260);
				gongImage[4] = ICanvas.resizeImage(gongImage[4], 0);//购买或使用图片
			} 
			int sx = (ScreenWidth - resizeBG.getWidth()) / 2;
			int sy = (ScreenHeight - resizeBG.getHeight()) / 2;

			// The grid width is what remains to the left of the text panel: the background width
			// minus the 15-px right margin, the panel width and the 23-px left offset. The grid
			// height leaves 45 px at the top and 15 px at the bottom.
			int box_Clip_W_3 = resizeBG.getWidth() - 15 - gongImage[2].getWidth() - 23;//格子空间宽度
		
			int box_Clip_H_3 = resizeBG.getHeight() - 45 - 15;//
			int cell_W = gongImage[0].getWidth();
			int cell_H = gongImage[0].getHeight();
																	

			// bagType 13 or 14 lays the grid out in ac2, and any other value in ac1. bagType must
			// be present in mgHasttable, since parseByte throws on null.
			if (Byte.parseByte((String) igMainGame.mgHasttable.get("bagType")) == 13 || Byte.parseByte((String) igMainGame.mgHasttable.get("bagType")) == 14) {
				igMainCanvas.ac2.initGrid(sx + 23 , sy + 45, box_Clip_W_3, box_Clip_H_3,
				cell_W, cell_H, 7, 7, igMainCanvas.gameHome.Goods.size());
			} else {
				igMainCanvas.ac1.initGrid(sx + 23 , sy + 45, box_Clip_W_3, box_Clip_H_3,
				cell_W, cell_H, 7, 7, igMainCanvas.gameHome.Goods.size());
			}
			igMainCanvas.payPre = 0;
			e_select_index = 0;
			igMainCanvas.commonString = null;// 用来表示单个购买
			// The first goods is selected. If its description is still empty, 35032 is sent with
			// bagType "0" to fetch it.
			if (igMainCanvas.gameHome.Goods.size() > 0) {
				// 默认首个指向首个物品
				igMainGame.bagGoods = (Goods) igMainCanvas.gameHome.Goods.elementAt(e_select_index);
				if (igMainGame.bagGoods.EquipDescribe.equals("")) {
					igMainGame.mgHasttable.put("bagType", "0");
					igMainGame.gameSendCmd(35032, false);// 交易书列表
				}
			}
			// The wupism badge is stamped after the wide-screen resize, so it keeps its own size.
			Image tempImg = Image.createImage("/wupism.png");
			gongImage[2] = Image.InDawImage(gongImage[2], tempImg, //
					gongImage[2].getWidth() / 2 - tempImg.getWidth() / 2,
					-tempImg.getHeight() / 2);// 道具背景    
			tempImg.clear();
			break;
		}
	}

    /**
     * Frees the images of iClearStatus, the menu that backGameUI is closing, which can differ from
     * igGameMenu. Every branch nulls what it frees, so a second call for the same status finds
     * nothing. Statuses without a case, such as 90, 129 or 1039, free nothing here.
     */
    @Override
    public void igClear() {
        switch (iClearStatus) {
            // Menu 23 frees only gongImage; its background and ui_Images stay loaded until another
            // clear releases them.
            case 23:
                if (gongImage != null) {
                    for (int i = 0; i < gongImage.length; i++) {
                        if (gongImage[i] != null) {
                            gongImage[i].clear();
                            gongImage[i] = null;
                        }
                    }
                    gongImage = null;
                }
                break;
            case 88:
            case 1033:
            case 1038:
            case 1054:
                if (l_Image != null) {
                    l_Image.clear();
                    l_Image = null;
                }
                if (r_Image != null) {
                    r_Image.clear();
                    r_Image = null;
                }
                clearImage(iClearStatus);
                break;
            case 113:
            case 1035:
                if (l_Image != null) {
                    l_Image.clear();
                    l_Image = null;
                }
                if (r_Image != null) {
                    r_Image.clear();
                    r_Image = null;
                }
                break;
            //购买列表
            case 116:
                if (buy_bg != null) {
                    buy_bg.clear();
                    buy_bg = null;
                }
                if (buy_cz != null) {
                    buy_cz.clear();
                    buy_cz = null;
                }
                if (buy_fh != null) {
                    buy_fh.clear();
                    buy_fh = null;
                }
                break;
            // Each entry is cleared and nulled, and the array is nulled afterwards, so a repeated
            // call skips the loop.
            case 1024:
                if (m_MyBotton != null) {
                    for (int i = 0; i < m_MyBotton.length; i++) {
                        m_MyBotton[i].clear();
                        m_MyBotton[i] = null;
                    }
                }
                m_MyBotton = null;
                break;
            case 1025:
            case 1043:
            case 1046:
            case 1055:
            case 1056:
            case 1057:
                if (l_Image != null) {
                    l_Image.clear();
                    l_Image = null;
                }
                if (r_Image != null) {
                    r_Image.clear();
                    r_Image = null;
                }
                break;
            case 1027:
                if (m_MyBotton != null) {
                    for (int i = 0; i < m_MyBotton.length; i++) {
                        m_MyBotton[i].clear();
                        m_MyBotton[i] = null;
                    }
                }
                m_MyBotton = null;
                break;
            case 1032:
                if (l_Image != null) {
                    l_Image.clear();
                    l_Image = null;
                }
                if (r_Image != null) {
                    r_Image.clear();
                    r_Image = null;
                }
                // commonString is dropped so that the next description is rebuilt.
                igMainCanvas.commonString = null;
                clearImage(iClearStatus);
                break;
            case 1034:
            case 1051:
                clearImage(iClearStatus);
                if (l_Image != null) {
                    l_Image.clear();
                    l_Image = null;
                }
                if (r_Image != null) {
                    r_Image.clear();
                    r_Image = null;
                }
                break;
            case 1037:
                if (img_goum != null){
                    img_goum.clear();
                }
                img_goum = null;
                if (img_wpdk != null){
                    img_wpdk.clear();
                }
                img_wpdk = null;
                if (l_Image != null) {
                    l_Image.clear();
                    l_Image = null;
                }
                if (r_Image != null) {
                    r_Image.clear();
                    r_Image = null;
                }
                break;
            case 1042:
                clearImage(iClearStatus);
                break;
            case 1044:
                if (resizeBG != null) {
                    resizeBG.clear();
                    resizeBG = null;
                }
                if (l_Image != null) {
                    l_Image.clear();
                    l_Image = null;
                }
                if (frame_select != null) {
                    frame_select.clear();
                    frame_select = null;
                }
                if (frame_unselect != null) {
                    frame_unselect.clear();
                    frame_unselect = null;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Key input is ignored in every pop-up; only pointer events drive these menus.
     */
    @Override
    public void igKeyPress(int keyCode) {

    }

    @Override
    public void igKeyReleased(int keyCode) {

    }

    /**
     * Draws the dim backdrop and then the open menu, once per frame. Several branches also advance
     * animations or timers, so the frame rate sets their speed.
     */
    @Override
    public void igDisplays() {
        igMainCanvas.gamePlaying.gamemiss.drawDankBk();
        switch (igGameMenu) {
            case 23:
                drawTransation(graphics);
                break;
            case 51:
                igMainCanvas.ac2.drawSubMenu(graphics, igMainCanvas.middleStr);
                break;
            case 55:
                // Auto-close timer. Texts shorter than 20 characters wait as if they had 40;
                // longer texts wait by their length. Either way 20 more frames are added, so a
                // 30-character notice closes once missNum passes 50, and a 10-character one once
                // it passes 60.
                int Snum = igMainGame.gameInfo.length();
                if (Snum < 20) {
                    Snum = 40;
                }

                igMainCanvas.gamePlaying.gamemiss.drawDankBk();
                drawGameTishi(graphics, igMainGame.gameInfo, "", "", -1);
                igMainCanvas.gamePlaying.gamemiss.missNum++;
                if (igMainCanvas.gamePlaying.gamemiss.missNum > (Snum + 20)) {

                    // When the notice times out, some task steps advance: 57 to 60, 62 to 63, 1102
                    // to 1201 and 1203 to 1204.
                    switch (igMainCanvas.gamePlaying.gamemiss.getMissStep()) {
                        case 57:
                            igMainCanvas.gamePlaying.gamemiss.setMissStep(60);
                            break;
                        case 62:
                            igMainCanvas.gamePlaying.gamemiss.setMissStep(63);
                            break;
                        case 1102:
                            igMainCanvas.gamePlaying.gamemiss.setMissStep(1201);
                            break;
                        case 1203:
                            igMainCanvas.gamePlaying.gamemiss.setMissStep(1204);
                            break;
                        default:
                            break;
                    }
                    backGameUI();
                    igMainCanvas.gamePlaying.gamemiss.missNum = 0;
                }
                break;

            //画游戏提示
            case 88:
            case 111:
            case 1038:
            case 1054:
                drawGameTishi(graphics, igMainGame.gameTips, "确定", "返回", -1);
                break;

            //帮会列表
            case 90:
                // The list is drawn only while every ui_Images slot is loaded; judgeNull reports
                // an empty slot.
                if (!judgeNull())
                    drawBangHuiList(graphics);
                break;
            case 113:
            case 1028:
            case 1035:
                drawGameTishi(graphics, igMainGame.gameInfo, "确定", "返回", 1);
                break;
            case 116:
                drawBuyLose(graphics);
                break;
            case 117:
                // When no fight is on, the fight state is ended and the notice menu opens instead.
                if (igMainCanvas.ifFightType) {
                    igMainCanvas.drawFight(graphics);
                } else {
                    igMainCanvas.backFight();
                    toGameUI(55, -1);

                }
                break;
            // The panel slides down by down_Speed per frame until shiftDown reaches 0, where it is
            // clamped and isWhole is set. With the default of 18, an offset of -90 takes 5 frames.
            // While isTopUp is set, the panel slides back up and leaves the menu once it is more
            // than a full image height above.
            case 129:
                if (!isWhole) {
                    shiftDown += down_Speed;
                    isWhole = shiftDown >= 0;
                    if (shiftDown > 0) {
                        shiftDown = 0;
                    }
                }
                if (isTopUp) {
                    shiftDown += -down_Speed;
                    if (shiftDown < -igMainCanvas.gamePlaying.ui_maindown.getHeight()) {
                        igMainCanvas.gamePlaying.gameui.initShiftDown();
                        backGameUI();
                    }
                }
                graphics.setClip((m_b_X_0 + (m_b_W_0 - igMainCanvas.gamePlaying.ui_maindown.getWidth()) / 2), m_b_Y_0, m_b_W_0, m_b_H_0);
                graphics.drawImage(igMainCanvas.gamePlaying.ui_maindown, (m_b_X_0 + (m_b_W_0 - igMainCanvas.gamePlaying.ui_maindown.getWidth()) / 2), m_b_Y_0 + shiftDown, 0);
                // The menu strip is drawn only once the panel has dropped far enough. With a
                // 200-px panel and a 40-px strip, (200 - 11 - 20) / 2 = 84, so the strip appears
                // once shiftDown is above -84.
                if ((m_b_Y_0 + shiftDown + ((igMainCanvas.gamePlaying.ui_maindown.getHeight() - 11 - igMainCanvas.gamePlaying.top_Menu.getHeight() / 2) / 2)) > m_b_Y_0) {
                    graphics.setClip((m_b_X_0 + (m_b_W_0 - igMainCanvas.gamePlaying.ui_maindown.getWidth()) / 2 + 50), (m_b_Y_0 + 5 + shiftDown), (igMainCanvas.gamePlaying.ui_maindown.getWidth() - 100), igMainCanvas.gamePlaying.top_Menu.getHeight());
                    moveXY();
                    graphics.drawImage(igMainCanvas.gamePlaying.top_Menu, m_b_X_0 + (m_b_W_0 - igMainCanvas.gamePlaying.ui_maindown.getWidth()) / 2 + 50 + v_X, m_b_Y_0 + 5 + shiftDown, 0);
                }
                break;
            case 1024:
                drawKuaijie(graphics);
                break;
            case 1025:
                // The prompt appends the total, count times unit price, so 3 items priced 50 show
                // 150.
                drawGameTishi(graphics, igMainGame.gameInfo + "|可获得" + this.s_Number * this.igMainCanvas.gamePlaying.gameui.goods.Price + "银", "确定", "返回", 1);
                break;
            case 1026:
                drawNines(graphics);
                break;
            case 1027:
                // Rows mirror the hit test: row i sits 2·i label heights down, and each value is
                // the base attribute plus the pending addition. The right button uses frame 6
                // instead of 4 when no points are left. The left button uses frame 7 instead of 5
                // when nothing has been added to that stat.
                graphics.drawImage(m_MyBotton[0].img, m_MyBotton[0].imgX, m_MyBotton[0].imgY, 0);
                graphics.drawImage(igMainCanvas.gamePlaying.gameui.ui_Images[14], m_MyBotton[3].imgX, m_MyBotton[3].imgY - 40, 0);
                graphics.setColor(0xa66c46);
                graphics.fillRoundRect(m_MyBotton[3].imgX + igMainCanvas.gamePlaying.gameui.ui_Images[14].getWidth() + 20, m_MyBotton[3].imgY - 40, 60, igMainCanvas.gamePlaying.gameui.ui_Images[14].getHeight(), 10, 10);
                graphics.setColor(0xffffff);
                graphics.drawString(new StringBuilder(String.valueOf(s_Number)).toString(), m_MyBotton[3].imgX + igMainCanvas.gamePlaying.gameui.ui_Images[14].getWidth() + 20 + 30, m_MyBotton[3].imgY - 40 + (igMainCanvas.gamePlaying.gameui.ui_Images[14].getHeight() - ICanvas.fontHeight) / 2, 17);
                String info = null;
                for (int i = 0; i < 4; i++) {
                    graphics.drawImage(common_text[i], m_MyBotton[3].imgX, m_MyBotton[3].imgY + common_text[i].getHeight() * i * 2, 0);
                    graphics.setColor(0xa66c46);
                    graphics.fillRoundRect(m_MyBotton[4].imgX + common_text[4].getWidth() + 10, m_MyBotton[3].imgY + common_text[i].getHeight() * i * 2, 76, m_MyBotton[3].img.getHeight(), 10, 10);
                    graphics.drawImage(common_text[s_Number <= 0 ? 6 : 4], m_MyBotton[4].imgX + common_text[4].getWidth() + 76 + 20, m_MyBotton[4].imgY + common_text[i].getHeight() * i * 2, 0);
                    if (i == 0) {
                        info = new StringBuilder(String.valueOf(igMainGame.ogMember.strength + igMainCanvas.addStrength)).toString();
                        graphics.drawImage(common_text[igMainCanvas.addStrength <= 0 ? 7 : 5], m_MyBotton[4].imgX, m_MyBotton[4].imgY + common_text[i].getHeight() * i * 2, 0);
                    } else if (i == 1) {
                        info = new StringBuilder(String.valueOf(igMainGame.ogMember.agility + igMainCanvas.addAgility)).toString();
                        graphics.drawImage(common_text[igMainCanvas.addAgility <= 0 ? 7 : 5], m_MyBotton[4].imgX, m_MyBotton[4].imgY + common_text[i].getHeight() * i * 2, 0);
                    } else if (i == 2) {
                        info = new StringBuilder(String.valueOf(igMainGame.ogMember.intellegence + igMainCanvas.addIntellegence)).toString();
                        graphics.drawImage(common_text[igMainCanvas.addIntellegence <= 0 ? 7 : 5], m_MyBotton[4].imgX, m_MyBotton[4].imgY + common_text[i].getHeight() * i * 2, 0);
                    } else if (i == 3) {
                        info = new StringBuilder(String.valueOf(igMainGame.ogMember.stamina + igMainCanvas.addStamina)).toString();
                        graphics.drawImage(common_text[igMainCanvas.addStamina <= 0 ? 7 : 5], m_MyBotton[4].imgX, m_MyBotton[4].imgY + common_text[i].getHeight() * i * 2, 0);
                    }
                    graphics.setColor(0xffffff);
                    graphics.drawString(info, m_MyBotton[4].imgX + common_text[4].getWidth() + 10 + 38, m_MyBotton[3].imgY + common_text[i].getHeight() * i * 2 + (m_MyBotton[3].img.getHeight() - ICanvas.fontHeight) / 2, 17);
                }
                graphics.drawImage(m_MyBotton[1].img, m_MyBotton[1].imgX, m_MyBotton[1].imgY, 0);
                graphics.drawImage(m_MyBotton[2].img, m_MyBotton[2].imgX, m_MyBotton[2].imgY, 0);
                break;
            case 1031:
                if (!judgeNull()) {
                    drawBangHuiDialog(graphics);
                }
                break;
            case 1032:
                int w1 = resizeBG.getWidth();
                int h1 = resizeBG.getHeight();
                int x1 = (ICanvas.ScreenWidth - w1) / 2;
                int y1 = (ICanvas.ScreenHeight - h1) / 2;
                graphics.setClip(x1, y1, w1, h1);
                graphics.drawImage(resizeBG, x1, y1, 0);
                graphics.drawImage(ui_Images[0], x1 + w1 - ui_Images[0].getWidth(), y1 + 5, 0);
                graphics.drawImage(l_Image, (w1 - l_Image.getWidth()) / 2 + x1, y1 + 20, 0);

                // The description is built once from gameui's goods: equipKind 1 uses the
                // description alone, and other kinds prefix the name and a | separator. It stays
                // cached until a button clears commonString2.
                if (igMainCanvas.commonString2 == null) {
                    if (!igMainCanvas.gamePlaying.gameui.goods.EquipDescribe.equals("")) {
                        if (igMainCanvas.gamePlaying.gameui.goods.equipKind != 1) {
                            igMainCanvas.commonString2 = (igMainCanvas.gamePlaying.gameui.goods.EquipName + "|" + igMainCanvas.gamePlaying.gameui.goods.EquipDescribe);
                        } else {
                            igMainCanvas.commonString2 = (igMainCanvas.gamePlaying.gameui.goods.EquipDescribe);
                        }
                    }
                }
                if (igMainCanvas.commonString2 != null) {
                    igMainCanvas.cutString4.drawRowText(graphics, igMainCanvas.commonString2, null, (w1 - l_Image.getWidth()) / 2 + x1 + 10, y1 + 20 + 30, l_Image.getWidth() - 10, l_Image.getHeight() - 40, false, true, 0);
                }
                graphics.setClip(x1, y1, w1, h1);
                graphics.drawImage(r_Image, x1 + w1 - r_Image.getWidth() - 10, y1 + h1 - 10 - r_Image.getHeight(), 0);

                break;
            case 1033:
                String temp = igMainGame.gameTips;
                // On narrow screens the tip is split at the marker text searched by indexOf and
                // drawn in two columns. If the marker is missing, indexOf returns -1, substring
                // throws, and the catch falls back to the single-column dialog.
                if (ScreenWidth > 480) {
                    drawGameTishi(graphics, temp, "确定", "返回", -1);
                } else {
                    try {
                        String str1 = temp.substring(0, temp.indexOf("$2拓展效果")); //截取拓展效果之前字符串
                        String str2 = temp.substring(temp.indexOf("$2拓展效果")); //截取拓展效果及之后字符串

                        drawCongZhu(graphics, str1, str2);
                    } catch (Exception ex) {
                        drawGameTishi(graphics, temp, "确定", "返回", -1);
                    }
                }
                break;
            case 1034:
            case 1051:
                if (resizeBG != null) {
                    int w = resizeBG.getWidth();
                    int h = resizeBG.getHeight();
                    int x = (ScreenWidth - w) / 2;
                    int y = (ScreenHeight - h) / 2;
                    graphics.setClip(x, y, w, h);
                    graphics.drawImage(resizeBG, x, y, 0);
                    graphics.drawImage(ui_Images[4], (w - ui_Images[4].getWidth()) / 2 + x, y + 15, 0);
                    graphics.drawImage(ui_Images[0], x + w - ui_Images[0].getWidth() - 5, y + 5, 0);
                    // Menu 1051 lists frienderList, and menu 1034 lists the current cmdDatas.
                    if (igGameMenu == 1051) {
                        igMainCanvas.ac1.drawVerticalFrame(graphics, igMainGame.frienderList, 1051);
                    } else {
                        igMainCanvas.ac1.drawVerticalFrame(graphics, igMainCanvas.cmdDatas, 1034);
                    }
                }
                break;
            case 1037:
                switch (gameMenuSubStatus) {
                    case 0: {
                            int w = resizeBG.getWidth();
                            int h = resizeBG.getHeight();
                            int x = (ICanvas.ScreenWidth - w) / 2;
                            int y = (ICanvas.ScreenHeight - h) / 2;
                            graphics.setClip(x, y, w, h);
                            graphics.drawImage(resizeBG, x, y, 0);
                            graphics.drawImage(ui_Images[0], x + w - ui_Images[0].getWidth(), y + 5, 0);
    
                            graphics.drawImage(img_wpdk, (w - img_wpdk.getWidth()) / 2 + x, y + 20, 0);
                            // The text is built on the first frame and drawn from the next frame
                            // on.
                            if (igMainCanvas.commonString2 != null) {
                                igMainCanvas.cutString4.drawRowText(graphics, igMainCanvas.commonString2, null, (w - img_wpdk.getWidth()) / 2 + x + 10, y + 20 + 30, img_wpdk.getWidth() - 10, img_wpdk.getHeight() - 40, false, true, 0);
                            } else {
                                igMainCanvas.commonString2 = (tempgs.EquipName + "|" + tempgs.EquipDescribe + "|" + "单价：" + "<2" + tempgs.Price + ">");
                            }
                            graphics.setClip(x, y, w, h);
                            graphics.drawImage(img_goum, x + w - img_goum.getWidth() - 10, y + h - 10 - img_goum.getHeight(), 0);
                        }
                        break;
                    case 1: {
                            drawGameTishi(graphics, "购买" + tempgs.EquipName + "数量|花费<2" + this.s_Number * tempgs.Price + ">", "确定", "返回", 1);
                        }
                        break;
                    case 2: {
                        drawGameTishi(graphics, igMainGame.gameInfo, "确定", "返回", -1);
                    }
                        break;
                    default:
                        break;
                }
                break;
            case 1039:
                // The bar slides in by a third of the width per frame. On a 480-px screen
                // shiftDown goes -480, -320, -160, which meets -W/3 and snaps to 0. Retracting
                // goes 0, -160, -320, -480, -640, and the menu closes once the value falls below
                // -480.
                if (!isWhole) {
                    shiftDown += m_b_W_0 / 3;
                    isWhole = shiftDown >= -m_b_W_0 / 3;
                    if (isWhole) {
                        shiftDown = 0;
                    }
                }
                if (isTopUp) {
                    shiftDown += -m_b_W_0 / 3;
                    if (shiftDown < -m_b_W_0) {
                        igMainCanvas.gamePlaying.gameui.initShiftDown();
                        shiftDown = -m_b_W_0;
                        backGameUI();
                    }
                }
                graphics.setClip(m_b_X_0, m_b_Y_0, m_b_W_0, m_b_H_0);
                graphics.drawImage(igMainCanvas.gamePlaying.ui_maindown, m_b_X_0 + shiftDown, m_b_Y_0, 0);

                // The clip is inset by down_menux on each side and shifted by shiftDown, so the
                // strip moves with the panel.
                graphics.setClip(m_b_X_0 + (m_b_W_0 - igMainCanvas.gamePlaying.ui_maindown.getWidth()) / 2 + down_menux + shiftDown, m_b_Y_0 + 5, igMainCanvas.gamePlaying.ui_maindown.getWidth() - (2 * down_menux), igMainCanvas.gamePlaying.top_Menu.getHeight());
                moveXY();
                graphics.drawImage(igMainCanvas.gamePlaying.top_Menu, m_b_X_0 + (m_b_W_0 - igMainCanvas.gamePlaying.ui_maindown.getWidth()) / 2 + down_menux + v_X + shiftDown, m_b_Y_0 + (igMainCanvas.gamePlaying.ui_maindown.getHeight() - igMainCanvas.gamePlaying.top_Menu.getHeight()) / 2, 0);
                break;
            case 1040:
                drawGameTishi(graphics, igMainGame.gameInfo, "确定", "返回", -1);
                break;
            case 1041:
                // Only status 67 without enough money or level is drawn without a confirm label,
                // matching the handler that ignores the confirm in that case.
                if (igMainCanvas.gameHome.HomeStatu != 67) {
                    drawGameTishi(graphics, igMainGame.gameInfo, "扩建", "取消", -1);
                } else if (igMainGame.money >= igMainGame.kuomoney && igMainGame.caiLv >= igMainGame.kuoLv) {
                    drawGameTishi(graphics, igMainGame.gameInfo, "扩建", "取消", -1);
                } else {
                    drawGameTishi(graphics, igMainGame.gameInfo, "", "返回", -1);
                }
                break;
            case 1042:
                if (!judgeNull() && igMainGame.fanPaiDisplay){
                    igMainCanvas.gamePlaying.gamemiss.drawDankBk();
                    drawPai(graphics);
                }
                break;
            case 1043:
                drawSecondConfirm(graphics);
                break;
            case 1044:
                graphics.setClip(0.0F, 0.0F, ScreenWidth, ScreenHeight);
                // Anchor 3 centres the background on the screen, and the buttons use the same
                // offsets as the 1044 tap handler.
                graphics.drawImage(resizeBG, ScreenWidth >> 1, ScreenHeight >> 1, 3);
                graphics.drawImage(frame_select, (ScreenWidth - resizeBG.getWidth() >> 1) + 20, (ScreenHeight - frame_select.getHeight() >> 1) + 5, 0);
                graphics.drawImage(frame_unselect, (ScreenWidth - resizeBG.getWidth() >> 1) + frame_unselect.getWidth() + 50, (ScreenHeight - frame_unselect.getHeight() >> 1) + 5, 0);
                break;
            case 1046:
                drawGameTishi(graphics, igMainGame.gameTips, "确定", "返回", -1);
                break;
            case 1050:
                drawGameTishi(graphics, igMainGame.gameInfo, "确定", "返回", -1);
                break;
            case 1055:
            case 1056:
            case 1057:
                drawGameTishi(graphics, igMainGame.gameTips, "确定", "返回", -1);
                break;
            default:
                break;
        }
    }

	/**
	 * Draws the task-complete dialog: the finish message followed by blank lines reserved for
	 * rewards, the two buttons, and reward labels drawn over the reserved space. The button
	 * corners are recorded in t_p_*, as drawGameTishi does.
	 */
	public void drawMissTishi(Graphics g) {
		// 任务描述
		String missInfo = "任务完成|";
		missInfo += missTishi.finishMessage;
		// num counts the reserved lines, so the reward block can be placed count - num lines below
		// the top. It starts at 1, each assiType entry adds one line, and each award entry adds
		// two. Two assiType entries and one award give num 5.
		int num = 1;
		if (missTishi.assiType != null) {
			missInfo += "| ";
			for (int t = 0; t < missTishi.assiType.length; t++) {
				missInfo += "| ";
				num++;
			}
		}
		if (missTishi.award != null) {
			if (missTishi.assiType == null) {
				missInfo += "| ";
			}
			for (int t = 0; t < missTishi.award.length; t++) {
				missInfo += "| | ";
				num += 2;
			}
		}
		// 绘制窗口
		int t_w = 400;
		
		// The text is re-wrapped into cutString4 at 330 px only when its hash changes, and
		// oldFont_height keeps the line count.
		if (oldhashcode != missInfo.hashCode()) {
				oldhashcode = missInfo.hashCode();
				igMainCanvas.cutString4.maxCanvasWidth = t_w - 70;
				if (igMainCanvas.cutString4.textVector1 != null)
					igMainCanvas.cutString4.textVector1.removeAllElements();
				oldFont_height = igMainCanvas.cutString4
						.initTextVer1(missInfo);
			}
		// Each line is fontHeight + 3 tall, plus 10 and the wrapper's addHeight; the frame adds 73
		// more for margins and the button row.
		int fontHeight = oldFont_height * (ICanvas.fontHeight + 3) + 10
				+ igMainCanvas.cutString4.addHeight; 
		int t_h = fontHeight + 20 * 2 + 33;
		int t_x = (ScreenWidth - t_w) / 2;
		int t_y = (ScreenHeight - t_h) / 2;
		int fontY = t_y + 3;
		int font_y = fontY;
		
		int round =10;
		// 背景框
		g.setClip(t_x - 20, t_y - 20, t_w + 40, t_h + 40+addH);
		g.setColor(0xf3b842);
		g.fillRoundRect(t_x, t_y - 12, t_w - 2, t_h + 23+addH, 10, round);
		g.setColor(0xa48769);
		g.fillRoundRect(t_x + 2, t_y - 9, t_w - 6, t_h + 19+addH, round, round);
		g.setColor(0xe6d7bd);
		g.fillRoundRect(t_x + 6, t_y - 5, t_w - 14, t_h + 11+addH, round, round);
		g.setColor(0x000000);

		int count = igMainCanvas.cutString4.drawRowText(g, missInfo, null,
				t_x, fontY,
				t_w - 70, fontHeight, true, false, 0x000000);
		// 绘制按钮

		if (l_Image == null)
			l_Image = Image.createImage("/yj_tj.png");
		// Both buttons are placed using l_Image's height, so they share one baseline.
		g.drawImage(l_Image, t_x + 10, t_y + t_h - l_Image.getHeight(),
				20);
		t_p_L_X = t_x + 10;
		t_p_L_Y = t_y + t_h - l_Image.getHeight();
		if (r_Image == null)
			r_Image = Image.createImage("/yj_fh.png");
		g.drawImage(r_Image, t_x + t_w - 10 - r_Image.getWidth(), t_y + t_h
				- l_Image.getHeight(), 20);
		t_p_R_X = t_x + t_w - 10 - r_Image.getWidth();
		t_p_R_Y = t_y + t_h - l_Image.getHeight();

		// count is the number of lines drawn; stepping back num of them finds the first reserved
		// line, where the reward heading goes.
		font_y += (count - num) * (ICanvas.fontHeight + 3);
		int messX = t_x + 20;
		int messY = font_y + 3;

		String awordString = "";

		igMainCanvas.drawFont(g, "奖励:", messX + 6, messY, 0, 0x00FF00);
		g.setColor(0x000000);

		if (missTishi.assiType != null) {
			for (int t = 0; t < missTishi.assiType.length; t++) {
				// Only amounts of 0 or more are listed. The label follows the reward type, and
				// types 3 and 47 draw the amount through cutString2 with its markup prefix instead
				// of as plain white text.
				if (missTishi.assiType[t][1] >= 0) {
					switch (missTishi.assiType[t][0]) {
					case 2:
						awordString = "奖励物品:";
						break;
					case 3:
						awordString = "银币:";
						break;
					case 4:
						awordString = "农场经验:";
						break;
					case 5:
						awordString = "摩卡币:";
						break;
					case 11:
						awordString = "声望:";
						break;
					case 40:
						awordString = "道行:";
						break;
					case 41:
						awordString = "鱼塘经验:";
						break;
					case 42:
						awordString = "帮会经验:";
						break;
					case 43:
						awordString = "帮贡:";
						break;
					case 44:
						awordString = "烹饪经验:";
						break;
					case 45:
						awordString = "炼丹经验:";
						break;
					case 46:
						awordString = "炼器经验:";
						break;
					case 47:
						awordString = "帮会资金:";
						break;
					case 48:
						awordString = "钻石:";
						break;
					default:
						break;
					}
					if (missTishi.assiType[t][1] >= 0) {
						igMainCanvas.drawFont(g, awordString, messX + 6,
								messY + (t + 1) * (ICanvas.fontHeight + 3), 0, 0x00FF00);
						if (missTishi.assiType[t][0] == 3
								|| missTishi.assiType[t][0] == 47) {
							g.setColor(0x000000);
							igMainCanvas.cutString2.drawRowText(
									g,
									"<9" + missTishi.assiType[t][1] + ">",
									null,
									messX + 13 + font.stringWidth(awordString),
									messY + (t + 1) * (ICanvas.fontHeight + 3), 166, ICanvas.fontHeight+3,
									false,false, 0);
						} else {
							igMainCanvas.drawFont(g, missTishi.assiType[t][1]
									+ "", messX + 10 + font.stringWidth(awordString),
									messY + (t + 1) * (ICanvas.fontHeight + 3), 0,
									0xffffff);
						}
					}
				}
			}
			// Item rewards are drawn two lines below the last assiType line. With no assiType they
			// start one line under the heading, and with neither list a fixed no-reward line is
			// shown.
			igMainCanvas.drawTaskReward(g, missTishi, messX + 6, messY + (missTishi.assiType.length+2)*(ICanvas.fontHeight + 3),
					0, 0, 800);
		}else if(missTishi.award != null){
			g.setClip(messX,messY,ScreenWidth,ScreenHeight);
			igMainCanvas.drawTaskReward(g, missTishi, messX + 6, messY + 6
					+ (ICanvas.fontHeight + 3), 0, 0, 800);
		}else {
			g.setColor(0xffffff);
			g.setClip(messX + 10, (ICanvas.fontHeight + 3) + messY,
					font.stringWidth("无任务奖励"), ICanvas.fontHeight + 3);
			g.drawString("无任务奖励", messX + 10, (ICanvas.fontHeight + 3) + messY, 20);
		}
	}

	/**
	 * 画提示
	 * **/
	public void drawGameTishi(Graphics ui_g, String t_String, 
			String l_String,String r_String,int t_Type) {
		// 绘制窗口
		int t_w = 400; 
		// Draws the standard 400-px dialog: wrapped text, optional left and right buttons, and,
		// with t_Type 1, a counter row. The text is re-wrapped only when its hash changes. The
		// height is the text plus 40, plus 33 when either label is non-empty, plus 33 more for the
		// counter. Three lines at a font height of 20 give 69 + 40 + 33 = 142, or 175 with the
		// counter.
		if (oldhashcode != t_String.hashCode()) {
			oldhashcode = t_String.hashCode();
				igMainCanvas.cutString4.maxCanvasWidth = t_w - 70;
				if (igMainCanvas.cutString4.textVector1 != null)
					igMainCanvas.cutString4.textVector1.removeAllElements();
				oldFont_height = igMainCanvas.cutString4
						.initTextVer1(t_String);
			}
		int fontHeight = oldFont_height * (ICanvas.fontHeight + 3)
				+ igMainCanvas.cutString4.addHeight;
		
		int t_h = fontHeight + 20 * 2;
		if(!l_String.equals("")||!r_String.equals(""))
			t_h+=33;
		if(t_Type ==1){
			t_h+=33;
		}
		int t_x = (ScreenWidth - t_w) / 2;
		int t_y = (ScreenHeight - t_h) / 2;
		int fontX = t_x + 35;
		int fontY;
		// With buttons, the text starts 3 px below the top; without them, it is centred
		// vertically.
		if(t_Type==1||!l_String.equals("")||!r_String.equals("")){
			fontY = t_y + 3;
		}else{
			// 无按钮时文字垂直居中
			fontY = t_y + (t_h-fontHeight)/2;
		}
		
		int round =10;
		// 背景框
		ui_g.setClip((float) (t_x - 20), (float) (t_y - 20), (float) (t_w + 40), t_h + 40+addH);
		ui_g.setColor(0xf3b842);
		ui_g.fillRoundRect(t_x, t_y - 12, t_w - 2, t_h + 23+addH, 10, round);
		ui_g.setColor(0xa48769);
		ui_g.fillRoundRect(t_x + 2, t_y - 9, t_w - 6, t_h + 19+addH, round, round);
		ui_g.setColor(0xe6d7bd);
		ui_g.fillRoundRect(t_x + 6, t_y - 5, t_w - 14, t_h + 11+addH, round, round);
		// A dialog with no labels gets a close icon at its top-right corner, anchored by the
		// icon's top-right (24).
		if(l_String.equals("")&&r_String.equals("")){
			if(close==null){
				close=Image.createImage("/close.png");
			}
			ui_g.drawImage(this.close, t_x+t_w-2, t_y-12, 24);
		}
		ui_g.setColor(0x000000);
		int count = igMainCanvas.cutString4.drawRowText(ui_g, t_String, null,
				fontX, fontY,
				t_w - 70, fontHeight, true, false, 0x000000);
		// addH applies to a single frame.
		addH=0;
		// 绘制按钮
		if(!l_String.equals("")){
			// Button images are loaded once and kept in l_Image and r_Image until igClear frees
			// them, so the first dialog to load them picks the image. A left label of "提交" loads
			// yj_tj; any other label loads fanhui.
			if (l_Image == null){
				if(l_String.equals("提交"))//任务提交
					l_Image = Image.createImage("/yj_tj.png");
				else //其他
					l_Image=Image.createImage("/fanhui.png");
			}
			ui_g.drawImage(l_Image, t_x + 10, t_y + t_h - l_Image.getHeight(),
					20);
			t_p_L_X = t_x + 10;
			t_p_L_Y = t_y + t_h - l_Image.getHeight();
			
		}
		
		if(!r_String.equals("")){
			
			if (r_Image == null){
				// 0x420 is menu 1056, whose right button uses yj_jj.
				switch (igGameMenu) {
				case 0x420:
					r_Image = Image.createImage("/yj_jj.png");
					break;
				default:
					r_Image = Image.createImage("/yj_fh.png");
					break;
				}
				
			}
			// The right button's y is computed from l_Image's height, so l_Image must be loaded
			// whenever a right label is given.
			ui_g.drawImage(r_Image, t_x + t_w - 10 - r_Image.getWidth(), t_y + t_h
					- l_Image.getHeight(), 20);
			
			t_p_R_X = t_x + t_w - 10 - r_Image.getWidth();
			t_p_R_Y = t_y + t_h - l_Image.getHeight();
		}
		if(t_Type ==1){
			//加减按钮
			if(igMainCanvas.jiajian==null){
				igMainCanvas.jiajian = Image.createImage("/jiajian.png");
			}
			// Two halves of the jiajian sheet are drawn on either side of a number box three font
			// widths wide and centred: the decrement button on the left and the increment button
			// on the right. The row sits 10 px below the text lines.
			igMainCanvas.drawClipImage(ui_g, (t_w - fontWidth*3) /2+t_x - igMainCanvas.jiajian.getWidth()/2 -6, ICanvas.fontHeight*count+fontY+10, igMainCanvas.jiajian.getWidth()/2, igMainCanvas.jiajian.getHeight(),
					igMainCanvas.jiajian.getWidth()/2, 0, igMainCanvas.jiajian);
			igMainCanvas.drawClipImage(ui_g, (t_w - fontWidth*3) /2+t_x+ fontWidth*3+6, ICanvas.fontHeight*count+fontY+10, igMainCanvas.jiajian.getWidth()/2, igMainCanvas.jiajian.getHeight(),
					0, 0, igMainCanvas.jiajian);
			//数字边框
			ui_g.setClip(t_x - 20, t_y - 20, t_w + 40, t_h + 40);
			ui_g.setColor(0x915b49);
			ui_g.fillRect((t_w - fontWidth*3)/2+t_x, ICanvas.fontHeight*count+fontY+10+(33-ICanvas.fontHeight)/2,fontWidth*3, ICanvas.fontHeight + 3);
			ui_g.setColor(0xffffff);
			
			String s_s=String.valueOf(s_Number);
			ui_g.drawString(s_s, (t_w -font.stringWidth(s_s))/2+t_x, 
					ICanvas.fontHeight*count+fontY+10+(33-ICanvas.fontHeight)/2+(ICanvas.fontHeight + 3-ICanvas.fontHeight)/2, 20);	
			// The counter handlers test these corners, with 33×33 boxes, or with boxes half the
			// sheet's width in doSecondConfirm.
			t_p_Jian_X = (t_w - fontWidth*3) /2+t_x - igMainCanvas.jiajian.getWidth()/2 -6;
			t_p_Jian_Y = ICanvas.fontHeight*count+fontY+10;
			t_p_Jia_X = (t_w - fontWidth*3) /2+t_x+ fontWidth*3+6;
			t_p_Jia_Y = ICanvas.fontHeight*count+fontY+10;
		}
		// When the drawn line count differs from the cached one, the new count is stored and
		// cutString4's hash is reset so the wrapper recomputes.
		if(count!=oldFont_height){
			oldFont_height = count;	
			igMainCanvas.cutString4.oldHashcode = 0;
		}
	}

	/**
	 * Full-screen two-column dialog used by menu 1033. The frame is inset 40 px, each string gets
	 * half the width, and the buttons come from l_Image and r_Image, which igInit loads for 1033.
	 * The button corners are recorded for the tap handler.
	 */
	public void drawCongZhu(Graphics ui_g, String Str1, String Str2) {
		int t_x = 40, t_y = 40;
		int t_w = ScreenWidth - t_x * 2, t_h = ScreenHeight - t_y * 2;
		int round =10;
		ui_g.setClip(t_x - 20, t_y - 20, t_w + 40, t_h + 40);
		ui_g.setColor(0xf3b842);
		ui_g.fillRoundRect(t_x, t_y - 12, t_w - 2, t_h + 23, 10, round);
		ui_g.setColor(0xa48769);
		ui_g.fillRoundRect(t_x + 2, t_y - 9, t_w - 6, t_h + 19, round, round);
		ui_g.setColor(0xe6d7bd);
		ui_g.fillRoundRect(t_x + 6, t_y - 5, t_w - 14, t_h + 11, round, round);
		// 绘制文字
		igMainCanvas.cutString4.drawRowText(ui_g, Str1, null, t_x + 20, t_y,  t_w/2, 
				t_h, false, false, 0x00);
		igMainCanvas.cutString4.drawRowText(ui_g, Str2, null, t_x + 20 + t_w/2, t_y,  t_w/2,
				t_h, false, false, 0x00);
		// 绘制按钮
		ui_g.drawImage(l_Image, t_x + 10, t_y + t_h - l_Image.getHeight(),
				20);
		ui_g.drawImage(r_Image, t_x + t_w - 10 - r_Image.getWidth(), t_y + t_h
				- l_Image.getHeight(), 20);
		t_p_L_X = t_x + 10;
		t_p_L_Y = t_y + t_h - l_Image.getHeight();
		t_p_R_X = t_x + t_w - 10 - r_Image.getWidth();
		t_p_R_Y = t_y + t_h - l_Image.getHeight();
	}

	/**
	 * 画快捷栏
	 * **/
	public void drawKuaijie(Graphics ui_g) {
		// Draws the shortcut bar: background, numbered slot frames, each slot's icon and the page
		// toggle. Collapsed, it shows slots 0 to 4; expanded, it shows |5 - n| to n - 1 for n
		// slots, so 10 slots show 5 to 9. Slot i is drawn (i - begin % 5) frame widths from
		// m_MyBotton[1].imgX, and doSetKuaijie uses the same range and positions.
		int end_Index;
		int interval = 0;
		int countOfByte;// 单个数字宽度
		int shuzi_w,shuzi_h;
		

		// 快捷栏背景
		ui_g.setClip(m_MyBotton[0].imgX, m_MyBotton[0].imgY,
				m_MyBotton[0].img.getWidth(), m_MyBotton[0].img.getHeight());
		 ui_g.drawImage(m_MyBotton[0].img, m_MyBotton[0].imgX,
				 m_MyBotton[0].imgY, 20);

		int end_Index_Temp = 0;
		if (m_MyBotton[3].ifOnkey) {
			end_Index_Temp = igMainCanvas.magicType.length;
		} else {
			end_Index_Temp = 5;
		}
		int begin_Index = 0;
		int finish_Index = 5;
		begin_Index = finish_Index - end_Index_Temp;
		begin_Index = Math.abs(begin_Index);
		end_Index = end_Index_Temp;

		// 绘制数字
		countOfByte = m_MyBotton[2].img.getWidth() / 10;
		// The digit sheet holds ten equal glyphs, so one digit is a tenth of its width. Slot
		// numbers are shown 1-based and centred in the frame.
		shuzi_h=m_MyBotton[2].img.getHeight();
		for (int i = begin_Index; i < end_Index; i++) {
			
			// 绘制常规按钮
			ui_g.drawImage(
					m_MyBotton[1].img,
					m_MyBotton[1].imgX
							+ (i - begin_Index % 5)
							* (m_MyBotton[1].img.getWidth() + interval),
					m_MyBotton[0].imgY
							+ (m_MyBotton[0].img.getHeight() - m_MyBotton[1].img
									.getHeight()) / 2,
					20);

			shuzi_w=countOfByte * String.valueOf(i + 1).toCharArray().length;
			igMainCanvas.drawShuZi(ui_g, m_MyBotton[2].img, String.valueOf(i + 1), 
					m_MyBotton[1].imgX
					+ (i - begin_Index % 5)
					* (m_MyBotton[1].img.getWidth() + interval) 
					+(m_MyBotton[1].img.getWidth()	-shuzi_w
							)/2,m_MyBotton[0].imgY
					+ (m_MyBotton[0].img.getHeight() - shuzi_h ) / 2,
					countOfByte,shuzi_h);
			}
		// 绘制图标
		Image k_Image = null;
		for (int i = begin_Index; igMainCanvas.magicType != null && i < end_Index; i++) {
			// magicType gives each slot's content: 2 is a skill (Magic) and 1 is goods. A negative
			// ImgID or any other type draws no icon.
			if (igMainCanvas.magicType[i] == 2) {
				// 绘制技能图标
				if (((Magic) igMainCanvas.magicVectors.elementAt(i)).ImgID >= 0) {
					k_Image = igMainCanvas
							.getSkillIcon(((Magic) igMainCanvas.magicVectors
									.elementAt(i)).ImgID);
				} else {
					k_Image = null;
				}
			} else {
				if (igMainCanvas.magicType[i] == 1) {
					// 绘制物品图标
					if (((Goods) igMainCanvas.magicVectors.elementAt(i)).ImgID >= 0) {
						k_Image = MainCanvas
								.getEquipImg(((Goods) igMainCanvas.magicVectors
										.elementAt(i)).ImgID);
					} else {
						k_Image = null;
					}
				} else
					k_Image = null;
			}

			if (k_Image != null) {
				if (i >= begin_Index)
					ui_g.drawImage(k_Image,
							m_MyBotton[1].imgX
									+ (i - begin_Index % 5)
									* (m_MyBotton[1].img.getWidth() + interval)
									+ (m_MyBotton[1].img.getWidth() - k_Image
											.getWidth()) / 2,
							m_MyBotton[0].imgY
									+ (m_MyBotton[0].img.getHeight() - m_MyBotton[1].img
											.getHeight()) / 2
									+ (m_MyBotton[1].img.getHeight() - k_Image
											.getHeight()) / 2,
							0);

			}
		}

		// 绘制切换按钮
		if (m_MyBotton[3].ifOnkey)
			igMainCanvas.drawRegion(ui_g, m_MyBotton[3].img, 0, 0,
					m_MyBotton[3].img.getWidth(),
					m_MyBotton[3].img.getHeight(), 2,
					m_MyBotton[0].imgX + 3,
					m_MyBotton[0].imgY + (m_MyBotton[0].img.getHeight() - m_MyBotton[3].img.getHeight()) / 2
					);
		else
			igMainCanvas.drawRegion(ui_g, m_MyBotton[3].img, 0, 0,
					m_MyBotton[3].img.getWidth(),
					m_MyBotton[3].img.getHeight(), 0,
					m_MyBotton[0].imgX + m_MyBotton[0].img.getWidth() - 3
							- m_MyBotton[3].img.getWidth(),
							m_MyBotton[0].imgY + (m_MyBotton[0].img.getHeight() - m_MyBotton[3].img.getHeight()) / 2
							);
	}

	/**
	 * The no-argument form does nothing; menus load through igInit(int).
	 */
	@Override
	public void igInit() {
	}


	/**
	 * @功能 ：快捷键操作
	 * @参数 ：int x, int y,int set_type
	 * @返回值 ：无
	 */
	private void doSetKuaijie(int x, int y,int set_type) {
		// Places gameui's goods (set_type 0) or the selected skill (other values) into the tapped
		// slot, using drawKuaijie's slot range and positions with no spacing. set_type -1 means
		// there is nothing to place.
		if (set_type == -1) return ;
		int perMax;
		if(m_MyBotton[3].ifOnkey){
			perMax=igMainCanvas.magicType.length;
		}else{
			perMax=5;
		}
		int temp=0;
		int perMinIndex=Math.abs(5-perMax);
		int wdh=m_MyBotton[2].img.getWidth()/10;
		int hgt=m_MyBotton[2].img.getHeight();
		for(int i=perMinIndex;i<perMax;i++){
			if (igMainCanvas.isCollide(x, y, m_MyBotton[1].imgX
					+ (i-perMinIndex % 5)
					* (m_MyBotton[1].img.getWidth() + temp), m_MyBotton[0].imgY + (m_MyBotton[0].img
							.getHeight() - m_MyBotton[1].img.getHeight())/2, m_MyBotton[1].img
							.getWidth(), m_MyBotton[1].img.getHeight())) {

				// Type-3 slots and slot 0 are locked and only produce a notice.
				if(igMainCanvas.magicType[i] == 3){
					igMainGame.gameInfo="此快捷不可更改！";
					toGameUI(55, -1);
					return;
				}

				if(i==0){
					igMainGame.gameInfo="回城技能为常用技能，不能更改。";
					toGameUI(55, -1);
					return;
				}



				Magic gameMagic=null;

				boolean ifkuaijie=false;


				// Occupied slot. A skill still cooling down refuses the change. Goods whose
				// subtype timer is running (1 xue_time, 2 fa_time, 3 xue_fa_time) set ifkuaijie
				// and refuse after the clean-up below. Any other content type returns without a
				// notice.
				if(igMainCanvas.magicVectors.elementAt(i)!=null&&igMainCanvas.magicType[i]!=-1){
					if(igMainCanvas.magicType[i]==2){
						//先检测冷却中没
						if(((Magic)igMainCanvas.magicVectors.elementAt(i)).freetimeCD>0){
							igMainGame.gameInfo="技能冷却中，设置失败！";
							toGameUI(55, -1);
							return;
						}
					}else if(igMainCanvas.magicType[i]==1){
						switch (((Goods)igMainCanvas.magicVectors.elementAt(i)).GoodsSubType) {
						case 1:
							if(igMainCanvas.gamePlaying.xue_time>0){
								ifkuaijie=true;
							}
							break;
						case 2:
							if(igMainCanvas.gamePlaying.fa_time>0){
								ifkuaijie=true;
							}
							break;
						case 3:
							if(igMainCanvas.gamePlaying.xue_fa_time>0){
								ifkuaijie=true;
							}
							break;
						default:
							break;
						}
					}else{
						return;
					}

					// Placing a skill first clears every other slot holding a skill with the same
					// EquipUID, setting a null entry and type -1, so a skill appears in only one
					// slot.
					if(set_type!=0){
						for (int j = 0; j < igMainCanvas.magicVectors.size(); j++) {
							if (igMainCanvas.magicType[j]==2
									&&(Magic)igMainCanvas.magicVectors.elementAt(j) != null
									&& igMainCanvas.magic[igMainCanvas.index_row][igMainCanvas.index_line].EquipUID == ((Magic) igMainCanvas.magicVectors
											.elementAt(j)).EquipUID) {
								igMainCanvas.magicVectors.setElementAt(gameMagic, j);
								igMainCanvas.magicType[j] = -1;
							}
						}
					}

					// Success stores the new content and type, shows a notice and saves the icons
					// with writeSkillIcon. Every notice here is opened with -1, so closing it also
					// closes the shortcut editor.
					if (!ifkuaijie) {
						if(set_type==0){
							igMainCanvas.magicVectors.setElementAt(igMainCanvas.gamePlaying.gameui.goods, i);
							igMainCanvas.magicType[i] = 1;
						}else{
							igMainCanvas.magicVectors.setElementAt(igMainCanvas.magic[igMainCanvas.index_row][igMainCanvas.index_line], i);
							igMainCanvas.magicType[i] = 2;
						}
						igMainGame.gameInfo="设置成功！";
						toGameUI(55, -1);
						igMainGame.writeSkillIcon();
					}else{
						igMainGame.gameInfo="药品冷却中，设置失败！";
						toGameUI(55, -1);
					}
					return;
				}else{
					// Empty slot: goods are placed directly, and a skill is first removed from any
					// other slot as above.
					if(set_type==0){
						igMainCanvas.magicVectors.setElementAt(igMainCanvas.gamePlaying.gameui.goods, i);
						igMainCanvas.magicType[i] = 1;
					}else if (set_type == 1) {
						for (int j = 0; j < igMainCanvas.magicVectors.size(); j++) {
							if (igMainCanvas.magicType[j]==2
									&&(Magic)igMainCanvas.magicVectors.elementAt(j) != null
									&& igMainCanvas.magic[igMainCanvas.index_row][igMainCanvas.index_line].EquipUID == ((Magic) igMainCanvas.magicVectors
											.elementAt(j)).EquipUID) {
								igMainCanvas.magicVectors.setElementAt(gameMagic, j);
								igMainCanvas.magicType[j] = -1;
							}
						}
						igMainCanvas.magicVectors.setElementAt(igMainCanvas.magic[igMainCanvas.index_row][igMainCanvas.index_line], i);
						igMainCanvas.magicType[i] = 2;
					}
					igMainGame.gameInfo="设置成功！";
					toGameUI(55, -1);
					igMainGame.writeSkillIcon();
					return;
				}

			}


		}
	}

	/**
	 * 游戏中交易的框
	 * @param g
	 */
	public void drawTransation(Graphics g){
		// Draws the trade dialog: background, title, close icon, text panel with the use or trade
		// button under it, and the goods grid, then the sub-status layer on top. The positions
		// match the menu 23 tap handler.
		int x = (ScreenWidth-resizeBG.getWidth())/2;
		int y = (ScreenHeight - resizeBG.getHeight())/2;
		g.setClip(x, y, resizeBG.getWidth(), resizeBG.getHeight());
		g.drawImage(resizeBG, x, y, 0);
		//画标题文字
		g.setColor(0xff7e00);
		g.drawImage(ui_Images[3], x+26, y+12, 0);
		g.drawImage(gongImage[3], (resizeBG.getWidth()-gongImage[3].getWidth())+x, y, 0);
		//画中间面板,第一页
		g.drawImage(gongImage[2], resizeBG.getWidth()-15-gongImage[2].getWidth()+x, y+42, 0);
		//画第二页标题
		g.drawImage(gongImage[4], resizeBG.getWidth()-15-gongImage[2].getWidth()+x+(gongImage[2].getWidth()-gongImage[4].getWidth())/2,y+42+gongImage[2].getHeight()+(resizeBG.getHeight()-(42+gongImage[2].getHeight()+15)-gongImage[4].getHeight())/2 , 0);
		//显示
		if(igMainCanvas.gamePlaying.gameui.igGameMenu==118){
			// When gameui is in menu 118 the grid is drawn from ac2; otherwise from ac1.
			igMainCanvas.ac2.drawGrid(g, igMainCanvas.gameHome.Goods, gongImage[0], gongImage[1]);
		}else{
			igMainCanvas.ac1.drawGrid(g, igMainCanvas.gameHome.Goods, gongImage[0], gongImage[1]);
		}
		g.setClip(x, y, resizeBG.getWidth(), resizeBG.getHeight());
		//文字显示
		if (igMainCanvas.commonString!=null) {
			igMainCanvas.drawScrollLine(g, igMainCanvas.commonString, resizeBG.getWidth()-15-gongImage[2].getWidth()+x+13, y+42+27, gongImage[2].getWidth()-28, gongImage[2].getHeight()-45, 1);
		}else if(igMainCanvas.commonString==null&&igMainGame.bagGoods!=null&&!igMainGame.bagGoods.EquipDescribe.equals("")){



			// The selected goods' text is wrapped once into commonString and drawn from the next
			// frame on. equipKind 1 uses the description alone, and other kinds prefix the name
			// and a | separator.
			if(igMainGame.bagGoods.equipKind==1){
				igMainCanvas.commonString=igMainCanvas.addStrbuffer_1(igMainGame.bagGoods.EquipDescribe, gongImage[2].getWidth()-28);
			}else{
				igMainCanvas.commonString=igMainCanvas.addStrbuffer_1(igMainGame.bagGoods.EquipName+"|"+igMainGame.bagGoods.EquipDescribe, gongImage[2].getWidth()-28);
			}

		}
		// Sub-status 1 draws the quantity box centred on its own image, with the count at (100,
		// 22) and the price at (70, 64), inside the fields the handler tests. Sub-statuses 2 and 3
		// show sellOrbuy, and only 2 adds the counter.
		if(gameMenuSubStatus == 1){
			//计算交易的钱
			g.setClip(x, y, resizeBG.getWidth(), resizeBG.getHeight());
			x = (ScreenWidth-ui_Images[0].getWidth())/2;
			y = (ScreenHeight - ui_Images[0].getHeight())/2;
			g.drawImage(ui_Images[0], x, y, 0);
			g.drawImage(ui_Images[1], x+16, y+94+10, 0);
			g.setColor(0);
			//显示
			g.drawString(jiaoyi_Num+"", x+100, y+22, 0);
			g.drawString(jiaoyi_price+"", x+70, y+64, 0);
			g.drawImage(ui_Images[2], x+ui_Images[0].getWidth()-ui_Images[2].getWidth()-16, y+94+10, 0);
		}else if(gameMenuSubStatus == 2){
			//询问是否确定购买
			drawGameTishi(g, igMainCanvas.gamePlaying.gameui.sellOrbuy, "确定", "返回",1);

		}else if(gameMenuSubStatus ==3){
			//购买银两不足提示
			drawGameTishi(g, igMainCanvas.gamePlaying.gameui.sellOrbuy, "确定", "返回",-1);

		}
	}

	/**
	 * 绘制帮会对话框
	 * @param g
	 */
	public void drawBangHuiDialog(Graphics g){
		// Draws the menu 1031 window: a title from the NPC's name, its info text on a rounded
		// panel, the NPC's menu through ac with tag 0x407 (1031), and the two bottom buttons whose
		// boxes the 1031 handler tests.
		g.setClip(0.0F, 0.0F, ScreenWidth, ScreenHeight);
		if(resizeBG!=null){
			int w = resizeBG.getWidth();
			int h = resizeBG.getHeight();
			int x = (ScreenWidth - w)/2;
			int y = (ScreenHeight - h)/2;
			g.drawImage(resizeBG, x, y, 0);
			g.drawImage(ui_Images[0], x+w-ui_Images[0].getWidth(),y+10, 0);
			// tempH is the 151-px height of the text panel.
			int tempH = 151;
			if(gameMenuSubStatus==0||gameMenuSubStatus==1){
				//绘制背景
				g.setColor(0xb07950);
				g.fillRoundRect(x+18, y+53, w-36, tempH, 10, 10);
				g.setColor(0x843807);
				//标题
				g.drawString(igMainCanvas.npcMember.ogmName, x+(w-font.stringWidth(igMainCanvas.npcMember.ogmName))/2, y+12, 0);
				//info
				igMainCanvas.cutString.drawRowText(g, igMainGame.gameInfo, null, x+15,y+53, w-30, tempH, true, false, 0xe3dabb);
				//门派等
				igMainCanvas.ac.drawVerticalFrame(g,igMainCanvas.taskMenu, 0x407);
			}
			g.setClip(0.0F, 0.0F, ScreenWidth, ScreenHeight);
			//按钮
			g.drawImage(ui_Images[5], x+10, 	y+h-10-ui_Images[5].getHeight(), 0);
			g.drawImage(ui_Images[4], x+w-10-ui_Images[4].getWidth(), y+h-10-ui_Images[5].getHeight(), 0);
		}
	}



	/**
	 * 绘制帮会列表
	 * @param g
	 */
	public void drawBangHuiList(Graphics g){
		// Draws menu 90 according to its sub-status; the list tag 0x5a is 90.
		g.setClip(0.0F, 0.0F, ScreenWidth, ScreenHeight);
		if(resizeBG!=null){
			int w = resizeBG.getWidth();
			int h = resizeBG.getHeight();
			int x = (ScreenWidth - w)/2;
			int y = (ScreenHeight - h)/2;
			g.drawImage(resizeBG, x, y, 0);
			g.drawImage(ui_Images[0], x+w-ui_Images[0].getWidth(),y+10, 0);
			//textImage
			if(gameMenuSubStatus==0||gameMenuSubStatus==6){
				g.drawImage(ui_Images[9], ICanvas.ScreenWidth/2, y+16, 17);
			}

			int sub_x=(ICanvas.ScreenWidth-ui_Images[6].getWidth())/2;
			int sub_y=(ICanvas.ScreenHeight-ui_Images[6].getHeight())/2;
			// The list is drawn underneath for sub-statuses 0, 1, 2, 4 and 6; sub-statuses 3 and 5
			// draw it after their own backdrop.
			if(gameMenuSubStatus!=5&&gameMenuSubStatus!=3
					&&gameMenuSubStatus>=0&&gameMenuSubStatus<=6)
			igMainCanvas.ac1.drawVerticalFrame(g, igMainCanvas.cmdDatas, 0x5a);
			if(gameMenuSubStatus==1){
				igMainCanvas.ac2.drawSubMenu(g, igMainCanvas.middleStr);
			}else if(gameMenuSubStatus==2){
				g.drawImage(ui_Images[6],sub_x,  sub_y, 20);
				g.drawImage(ui_Images[7], sub_x+194, sub_y+8, 20);
				igMainCanvas.ac2.drawOtherInfo(g,igMainCanvas.commonV, 0x5a);
			}else if(gameMenuSubStatus==3){
				int tempH = 151;
				//绘制背景
				g.setColor(0xb07950);
				g.fillRoundRect(x+18, y+53, w-36, tempH, 10, 10);
				g.setColor(0x843807);
				g.setColor(0xe3dabb);
				igMainCanvas.ac1.drawVerticalFrame(g, igMainCanvas.cmdDatas, 0x5a);
				//按钮
				g.drawImage(ui_Images[5], x+10, 	y+h-10-ui_Images[5].getHeight(), 0);
				g.drawImage(ui_Images[4], x+w-10-ui_Images[4].getWidth(), y+h-10-ui_Images[5].getHeight(), 0);
			}else if(gameMenuSubStatus==5){
				int tempH = 205;
				//绘制背景
				g.setColor(0xb07950);
				g.fillRoundRect(x+18, y+53, w-36, tempH, 10, 10);
				g.setColor(0x843807);
				g.setColor(0xe3dabb);
				igMainCanvas.ac1.drawVerticalFrame(g, igMainCanvas.cmdDatas, 0x5a);
			}
		}
	}
	/**
	 * Runs a sub-menu action for the selected guild row. playerID is set from banghuiId at ac1's
	 * index for every action, searches included. Actions 0 to 3 also save the row and scroll, so
	 * closing the notice that follows returns to the same place in menu 90.
	 */
	public void doBangHuiList(int index) {

		int playerID=igMainGame.banghuiId[igMainCanvas.ac1.getIndex()];

		igMainGame.mgHasttable.put("playerID", playerID+"");

		switch (index) {
		case 0://查看
			gameSelectIndexTemp=igMainCanvas.ac1.getIndex();
			oldV_Y=igMainCanvas.ac1.v_Y;
			igMainGame.gameSendCmd(33218, true);
			break;
		case 1://申请加入
			gameSelectIndexTemp=igMainCanvas.ac1.getIndex();
			oldV_Y=igMainCanvas.ac1.v_Y;
			igMainGame.gameSendCmd(33209, true);
			break;

		case 2://归顺
			gameSelectIndexTemp=igMainCanvas.ac1.getIndex();
			oldV_Y=igMainCanvas.ac1.v_Y;
			igMainGame.mgHasttable.put("conquer", "1");
			igMainGame.gameSendCmd(33219, true);
			break;

		case 3://攻打
			gameSelectIndexTemp=igMainCanvas.ac1.getIndex();
			oldV_Y=igMainCanvas.ac1.v_Y;
			igMainGame.mgHasttable.put("conquer", "2");
			igMainGame.gameSendCmd(33219, true);
			break;

		case 4://查找帮会名
			igMainCanvas.gameWorld.searchBangHuiName();
			break;

		case 5://帮会实力排名
			igMainCanvas.gameWorld.searchBangHuiRank();
			break;
		default:
			break;
		}
	}


	/**
	 * 喝酒
	 */
	public void doDrank(int index) {


		// The available actions depend on season. With 0 there are four, and index 1 sends 33057
		// for drankPlayer; otherwise there are two, and index 1 sends 33056 for the player's own
		// UID. Index 0 sends 33308 for drankPlayer in both cases and stores it as playerMember.
		if (igMainGame.ogMember.season == 0) {


			switch (index) {
			case 0://索要酒
				igMainGame.mgHasttable.put("playerID", igMainCanvas.gamePlaying.drankPlayer.ogmUID+"");
				igMainCanvas.playerMember=igMainCanvas.gamePlaying.drankPlayer;
				igMainGame.gameSendCmd(33308, true);
				break;
			case 1://赠送酒
				igMainGame.mgHasttable.put("playerID", igMainCanvas.gamePlaying.drankPlayer.ogmUID+"");
				igMainGame.gameSendCmd(33057, false);
				break;
			case 2://喝掉
				igMainGame.mgHasttable.put("playerID", igMainCanvas.gamePlaying.drankPlayer.ogmUID+"");
				igMainGame.gameSendCmd(33056, false);
				break;
			case 3://喝酒
				igMainGame.mgHasttable.put("playerID", igMainGame.ogMember.ogmUID+"");
				igMainGame.gameSendCmd(33056, false);
				break;

			default:
				break;
			}

		}else{

			switch (index) {
			case 0://索要酒
				igMainGame.mgHasttable.put("playerID", igMainCanvas.gamePlaying.drankPlayer.ogmUID+"");
				igMainCanvas.playerMember=igMainCanvas.gamePlaying.drankPlayer;
				igMainGame.gameSendCmd(33308, true);
				break;
			case 1://喝酒
				igMainGame.mgHasttable.put("playerID", igMainGame.ogMember.ogmUID+"");
				igMainGame.gameSendCmd(33056, false);
				break;

			default:
				break;
			}
		}
	}

	/**
	 * Loads /name.png for each name, so ui_Images index i matches the i-th name. The previous
	 * array is replaced without being freed, so callers release it first through clearImage. A
	 * null list leaves ui_Images as it is.
	 */
	public void initUIImage(String[] _img_String){
		if(_img_String!=null){
			ui_Images = new Image[_img_String.length];
			for (int i = 0; i < _img_String.length; i++) {
				ui_Images[i] = Image.createImage("/"+_img_String[i]+".png");
			}
			img_String=null;
		}
	}




	/**
	 * 清空资源
	 * @param ui_Status
	 */
	public void clearImage(int ui_Status){
		// Frees resizeBG and every ui_Images entry. ui_Status is not read, so every caller
		// releases the same two fields.
		if (resizeBG!= null) {
			resizeBG.clear();
			resizeBG = null;
		}
		if (ui_Images != null) {
			for (int i = 0; i < ui_Images.length; i++) {
				if (ui_Images[i] != null) {
					ui_Images[i].clear();
					ui_Images[i] = null;
				}
			}
			ui_Images = null;
		}

	}

	/**
	 * Draws the card-flip panel and advances its animation one step per frame. fanPaiStatus runs:
	 * -1 hidden; 1 and 2 choosing with buttons; 3 turning open cards face down; 4 gathering them
	 * to the centre; 5 spreading them back; 6 and 7 waiting for a pick; 8 turning the pick; 9
	 * holding it; 10 turning the rest; 11 all shown with a replay button. Cards whose
	 * fanPaiIsTrans is 1 stay face up, and fanPaiSubStatus draws a dialog on top.
	 */
	public void drawPai(Graphics g) {
		if (igMainCanvas.gamePlaying.fanPaiStatus == -1) {
			return;
		}
		// 设置裁剪区域
		g.setClip(fanPai_x, fanPai_y, fanPai_w, fanPai_h);
		// 绘制翻牌背景图
		g.drawImage(fanPaiBG, fanPai_x, fanPai_y, 0);
		// 绘制右上角图片
		g.drawImage(ui_Images[11],fanPai_x + fanPai_w - ui_Images[11].getWidth(), fanPai_y, 0);
		
		// 翻牌参数
		int count = igMainCanvas.gamePlaying.fanPaiNum;
		int pai_space = 2;
		int paiColor = 0xffff;
		int fanPaiwidth = ui_Images[8].getWidth();
		int fanPaiheight = ui_Images[8].getHeight();
		// Cards are centred with 2-px gaps. On a 392-px panel, five 60-px cards start at (392 -
		// 300 - 8) / 2 = 42.
		int pai_x = fanPai_x + (fanPai_w - count * fanPaiwidth - (count - 1) * pai_space) / 2;
		int pai_y = fanPai_y + 47;
		int pai_dst_x = ScreenWidth / 2 - fanPaiwidth / 2;
		int pai_dst_y = pai_y;
		// 选中框颜色闪烁
		igMainCanvas.igGameValues++;
		// The selection frame is red one frame in three, since the counter resets each time it
		// passes 2.
		if (igMainCanvas.igGameValues > 2) {
			igMainCanvas.igGameValues = 0;
			paiColor = 0xff0000;
		}
		
		if (igMainCanvas.gamePlaying.fanPaiStatus == 1 || igMainCanvas.gamePlaying.fanPaiStatus == 2) {
			// 绘制标题
			g.drawImage(ui_Images[0], fanPai_x + (fanPai_w - ui_Images[0].getWidth()) / 2, fanPai_y + 15, 0);
			// 绘制卡牌
			for (int i = 0; i < count; i++) {
				// 绘制卡牌
				drawFixedPai(g, i, pai_x + (fanPaiwidth + pai_space) * i,pai_y);
				// 绘制选中效果
				if (igMainCanvas.gamePlaying.fanPaiIndex == i) {
					igMainCanvas.gamePlaying.gamemiss.drawXaioGuo(pai_x + (fanPaiwidth + pai_space) * i + (fanPaiwidth - igMainCanvas.gamePlaying.gamemiss.xiaoguo[0].getWidth()) / 2,
							pai_y + (fanPaiheight - igMainCanvas.gamePlaying.gamemiss.xiaoguo[0].getHeight()) / 2);
				}
				g.setClip(fanPai_x, fanPai_y, fanPai_w, fanPai_h);
			}
			// 绘制操作提示
			g.drawImage(ui_Images[1], fanPai_x + fanPai_w - 15 - ui_Images[1].getWidth(), fanPai_y + fanPai_h - 5 - ui_Images[1].getHeight(), 0);
			g.drawImage(ui_Images[12], fanPai_x + 15, fanPai_y + fanPai_h - 5 - ui_Images[12].getHeight(), 0);
			g.drawImage(ui_Images[3], fanPai_x + 15 + ui_Images[12].getWidth(), fanPai_y + fanPai_h - 5 - ui_Images[3].getHeight(), 0);
			g.drawImage(ui_Images[2], fanPai_x + 15 + ui_Images[12].getWidth() * 2, fanPai_y + fanPai_h - 5 - ui_Images[2].getHeight(), 0);

		} else if (igMainCanvas.gamePlaying.fanPaiStatus == 3) {// 翻转未翻开的卡牌
			// 绘制标题
			g.drawImage(ui_Images[4], fanPai_x + (fanPai_w - ui_Images[4].getWidth()) / 2, fanPai_y + 15, 0);
			
			// Status 3 shows frames 8, 7, 6 and then 5 on four frames. The last step records each
			// covered card's x and y in start_x and start_y and in their _temp copies, then moves
			// to status 4.
			if (igMainCanvas.gamePlaying.fanPaiStep == 1) {
				for (int i = 0; i < count; i++) {
					if (igMainCanvas.gamePlaying.fanPaiIsTrans[i] == 1) {
						drawFixedPai(g, i, pai_x + (fanPaiwidth + pai_space) * i,pai_y);
					} else {
						g.drawImage(ui_Images[8], pai_x + (fanPaiwidth + pai_space) * i,pai_y, 0);
					}
				}
				igMainCanvas.gamePlaying.fanPaiStep = 2;
			} else if (igMainCanvas.gamePlaying.fanPaiStep == 2) {
				for (int i = 0; i < count; i++) {
					if (igMainCanvas.gamePlaying.fanPaiIsTrans[i] == 1) {
						drawFixedPai(g, i, pai_x + (fanPaiwidth + pai_space) * i,pai_y);
					} else {
						g.drawImage(ui_Images[7], pai_x + (fanPaiwidth + pai_space) * i,pai_y, 0);
					}
				}
				igMainCanvas.gamePlaying.fanPaiStep = 3;
			} else if (igMainCanvas.gamePlaying.fanPaiStep == 3) {
				for (int i = 0; i < count; i++) {
					if (igMainCanvas.gamePlaying.fanPaiIsTrans[i] == 1) {
						drawFixedPai(g, i, pai_x + (fanPaiwidth + pai_space) * i,pai_y);
					} else {
						g.drawImage(ui_Images[6], pai_x + (fanPaiwidth + pai_space) * i,pai_y, 0);
					}
				}
				igMainCanvas.gamePlaying.fanPaiStep = 4;
			} else if (igMainCanvas.gamePlaying.fanPaiStep == 4) {
				for (int i = 0; i < count; i++) {
					if (igMainCanvas.gamePlaying.fanPaiIsTrans[i] == 1) {
						drawFixedPai(g, i, pai_x + (fanPaiwidth + pai_space) * i,pai_y);
					} else {
						g.drawImage(ui_Images[5], pai_x + (fanPaiwidth + pai_space) * i,pai_y, 0);
						igMainCanvas.gamePlaying.start_x[i] = igMainCanvas.gamePlaying.start_x_temp[i] =  pai_x + (fanPaiwidth + pai_space) * i;
						igMainCanvas.gamePlaying.start_y[i] = igMainCanvas.gamePlaying.start_y_temp[i] = pai_y;
					}
				}
				igMainCanvas.gamePlaying.fanPaiStep = 1;
				igMainCanvas.gamePlaying.fanPaiStatus = 4;
			}
			
		} else if (igMainCanvas.gamePlaying.fanPaiStatus == 4) {
			g.drawImage(ui_Images[4], fanPai_x + (fanPai_w - ui_Images[4].getWidth()) / 2,fanPai_y + 15, 0);
			// 卡牌向中间聚拢
			int fsz = 8;
			// Gathering moves cards 0 and 1 right and cards 3 and 4 left by 8 px per frame until
			// they reach the centre x, while card 2 is placed there at once; cards past index 4 do
			// not move. After 15 frames everything snaps to the centre and status 5 starts.
			for (int i = 0; i < count; i++) {
				if (i == 0) {
					igMainCanvas.gamePlaying.start_x[i] += fsz;
					if (igMainCanvas.gamePlaying.start_x[i] >= pai_dst_x) {
						igMainCanvas.gamePlaying.start_x[i] = pai_dst_x;
					}
				} else if (i == 1) {
					igMainCanvas.gamePlaying.start_x[i] += fsz;
					if (igMainCanvas.gamePlaying.start_x[i] >= pai_dst_x) {
						igMainCanvas.gamePlaying.start_x[i] = pai_dst_x;
					}
				} else if (i == 2) {
					igMainCanvas.gamePlaying.start_x[i] = pai_dst_x;
				} else if (i == 3) {
					igMainCanvas.gamePlaying.start_x[i] -= fsz;
					if (igMainCanvas.gamePlaying.start_x[i] <= pai_dst_x) {
						igMainCanvas.gamePlaying.start_x[i] = pai_dst_x;
					}
				} else if (i == 4) {
					igMainCanvas.gamePlaying.start_x[i] -= fsz;
					if (igMainCanvas.gamePlaying.start_x[i] <= pai_dst_x) {
						igMainCanvas.gamePlaying.start_x[i] = pai_dst_x;
					}
				}
			}

			for (int i = 0; i < count; i++) {
				if (igMainCanvas.gamePlaying.fanPaiIsTrans[i] == 1) {
					drawFixedPai(g, i, pai_x + (fanPaiwidth + pai_space) * i,pai_y);
				} else {
					g.drawImage(ui_Images[5],igMainCanvas.gamePlaying.start_x[i], pai_y, 0);
				}
			}

			igMainCanvas.gamePlaying.fanPaiStep += 1;
			if (igMainCanvas.gamePlaying.fanPaiStep > 15) {
				for (int i = 0; i < count; i++) {
					if (igMainCanvas.gamePlaying.fanPaiIsTrans[i] == 1) {
						drawFixedPai(g, i, pai_x + (fanPaiwidth + pai_space)* i, pai_y);
					} else {
						igMainCanvas.gamePlaying.start_x[i] = pai_dst_x;
						g.drawImage(ui_Images[5], pai_dst_x, pai_dst_y, 0);
					}
				}
				igMainCanvas.gamePlaying.fanPaiStep = 0;
				igMainCanvas.gamePlaying.fanPaiStatus = 5;
			}
			
		} else if (igMainCanvas.gamePlaying.fanPaiStatus == 5) {
			g.drawImage(ui_Images[4], fanPai_x + (fanPai_w - ui_Images[4].getWidth()) / 2,fanPai_y + 15, 0);
			// 卡牌回到原位
			int fsz = 8;
			// Spreading reverses these moves toward start_x_temp. The step counter starts at 0
			// here, so this status ends on its 11th frame and status 6 begins.
			for (int i = 0; i < count; i++) {
				if (i == 0) {
					igMainCanvas.gamePlaying.start_x[i] -= fsz;
					if (igMainCanvas.gamePlaying.start_x[i] <= igMainCanvas.gamePlaying.start_x_temp[i]) {
						igMainCanvas.gamePlaying.start_x[i] = igMainCanvas.gamePlaying.start_x_temp[i];
					}
				} else if (i == 1) {
					igMainCanvas.gamePlaying.start_x[i] -= fsz;
					if (igMainCanvas.gamePlaying.start_x[i] <= igMainCanvas.gamePlaying.start_x_temp[i]) {
						igMainCanvas.gamePlaying.start_x[i] = igMainCanvas.gamePlaying.start_x_temp[i];
					}
				} else if (i == 2) {
					igMainCanvas.gamePlaying.start_x[i] = pai_dst_x;
				} else if (i == 3) {
					igMainCanvas.gamePlaying.start_x[i] += fsz;
					if (igMainCanvas.gamePlaying.start_x[i] >= igMainCanvas.gamePlaying.start_x_temp[i]) {
						igMainCanvas.gamePlaying.start_x[i] = igMainCanvas.gamePlaying.start_x_temp[i];
					}
				} else if (i == 4) {
					igMainCanvas.gamePlaying.start_x[i] += fsz;
					if (igMainCanvas.gamePlaying.start_x[i] >= igMainCanvas.gamePlaying.start_x_temp[i]) {
						igMainCanvas.gamePlaying.start_x[i] = igMainCanvas.gamePlaying.start_x_temp[i];
					}
				}
			}

			for (int i = 0; i < count; i++) {
				if (igMainCanvas.gamePlaying.fanPaiIsTrans[i] == 1) {
					drawFixedPai(g, i, pai_x + (fanPaiwidth + pai_space) * i,pai_y);
				} else {
					g.drawImage(ui_Images[5], igMainCanvas.gamePlaying.start_x[i], pai_y, 0);
				}
			}
			
			igMainCanvas.gamePlaying.fanPaiStep += 1;
			if (igMainCanvas.gamePlaying.fanPaiStep > 10) {
				for (int i = 0; i < count; i++) {
					if (igMainCanvas.gamePlaying.fanPaiIsTrans[i] == 1) {
						drawFixedPai(g, i, pai_x + (fanPaiwidth + pai_space)* i, pai_y);
					} else {
						igMainCanvas.gamePlaying.start_x[i] = igMainCanvas.gamePlaying.start_x_temp[i];
						g.drawImage(ui_Images[5], igMainCanvas.gamePlaying.start_x_temp[i], pai_y, 0);
					}
				}
				igMainCanvas.gamePlaying.fanPaiStep = 0;
				igMainCanvas.gamePlaying.fanPaiStatus = 6;
			}
			
		} else if (igMainCanvas.gamePlaying.fanPaiStatus == 6 || igMainCanvas.gamePlaying.fanPaiStatus == 7) {
			g.drawImage(ui_Images[4], fanPai_x + (fanPai_w - ui_Images[4].getWidth()) / 2,fanPai_y + 15, 0);
			for (int i = 0; i < count; i++) {
				if (igMainCanvas.gamePlaying.fanPaiIsTrans[i] == 1) {
					drawFixedPai(g, i, pai_x + (fanPaiwidth + pai_space) * i,pai_y);
				} else {
					g.drawImage(ui_Images[5], igMainCanvas.gamePlaying.start_x_temp[i], pai_y, 0);
				}
			}
			
		} else if (igMainCanvas.gamePlaying.fanPaiStatus == 8) {
			g.drawImage(ui_Images[4], fanPai_x + (fanPai_w - ui_Images[4].getWidth()) / 2, fanPai_y + 15, 0);

			// Status 8 turns only the picked card, through frames 6, 7 and 8 and then its face
			// from fanPaiGrid, leaving the other cards at their saved spots, and then moves to
			// status 9.
			if (igMainCanvas.gamePlaying.fanPaiStep == 1) {
				for (int i = 0; i < count; i++) {
					if (igMainCanvas.gamePlaying.fanPaiIsTrans[i] == 1) {
						drawFixedPai(g, i, pai_x + (fanPaiwidth + pai_space) * i,pai_y);
					} else if (i == igMainCanvas.gamePlaying.fanPaiIndex) {
						g.drawImage(ui_Images[6], pai_x + (fanPaiwidth + pai_space) * i,pai_y, 0);
					} else {
						g.drawImage(ui_Images[5], igMainCanvas.gamePlaying.start_x_temp[i], igMainCanvas.gamePlaying.start_y_temp[i], 0);
					}
				}
				igMainCanvas.gamePlaying.fanPaiStep = 2;
			} else if (igMainCanvas.gamePlaying.fanPaiStep == 2) {
				for (int i = 0; i < count; i++) {
					if (igMainCanvas.gamePlaying.fanPaiIsTrans[i] == 1) {
						drawFixedPai(g, i, pai_x + (fanPaiwidth + pai_space) * i,pai_y);
					} else if (i == igMainCanvas.gamePlaying.fanPaiIndex) {
						g.drawImage(ui_Images[7], pai_x + (fanPaiwidth + pai_space) * i,pai_y, 0);
					} else {
						g.drawImage(ui_Images[5], igMainCanvas.gamePlaying.start_x_temp[i], igMainCanvas.gamePlaying.start_y_temp[i], 0);
					}
				}
				igMainCanvas.gamePlaying.fanPaiStep = 3;
			} else if (igMainCanvas.gamePlaying.fanPaiStep == 3) {
				for (int i = 0; i < count; i++) {
					if (igMainCanvas.gamePlaying.fanPaiIsTrans[i] == 1) {
						drawFixedPai(g, i, pai_x + (fanPaiwidth + pai_space) * i,pai_y);
					} else if (i == igMainCanvas.gamePlaying.fanPaiIndex) {
						g.drawImage(ui_Images[8], pai_x + (fanPaiwidth + pai_space) * i,pai_y, 0);
					} else {
						g.drawImage(ui_Images[5], igMainCanvas.gamePlaying.start_x_temp[i], igMainCanvas.gamePlaying.start_y_temp[i], 0);
					}
				}
				igMainCanvas.gamePlaying.fanPaiStep = 4;
			} else if (igMainCanvas.gamePlaying.fanPaiStep == 4) {
				for (int i = 0; i < count; i++) {
					if (igMainCanvas.gamePlaying.fanPaiIsTrans[i] == 1) {
						drawFixedPai(g, i, pai_x + (fanPaiwidth + pai_space) * i,pai_y);
					} else if (i == igMainCanvas.gamePlaying.fanPaiIndex) {
						// The picked card's face is drawn from fanPaiGrid[fanPaiIndex], so
						// drawFixedPai reads its arrays at the shuffled id rather than at the
						// card's position.
						drawFixedPai(g, igMainCanvas.gamePlaying.fanPaiGrid[igMainCanvas.gamePlaying.fanPaiIndex], pai_x + (fanPaiwidth + pai_space) * i,pai_y);
					} else {
						g.drawImage(ui_Images[5], igMainCanvas.gamePlaying.start_x_temp[i], igMainCanvas.gamePlaying.start_y_temp[i], 0);
					}
				}
				igMainCanvas.gamePlaying.fanPaiStep = 1;
				igMainCanvas.gamePlaying.fanPaiStatus = 9;
			}
			
		} else if (igMainCanvas.gamePlaying.fanPaiStatus == 9) {
			g.drawImage(ui_Images[4], fanPai_x + (fanPai_w - ui_Images[4].getWidth()) / 2, fanPai_y + 15, 0);
			for (int i = 0; i < count; i++) {
				if (igMainCanvas.gamePlaying.fanPaiIsTrans[i] == 1) {
					drawFixedPai(g, i, pai_x + (fanPaiwidth + pai_space) * i,pai_y);
				} else if (i == igMainCanvas.gamePlaying.fanPaiIndex) {
					drawFixedPai(g,igMainCanvas.gamePlaying.fanPaiGrid[igMainCanvas.gamePlaying.fanPaiIndex], pai_x + (fanPaiwidth + pai_space) * i,pai_y);
				} else {
					g.drawImage(ui_Images[5], igMainCanvas.gamePlaying.start_x_temp[i],igMainCanvas.gamePlaying.start_y_temp[i], 0);
				}
			}
			// The picked card is held for 15 frames before the rest are turned.
			igMainCanvas.gamePlaying.fanPaiStep++;
			if (igMainCanvas.gamePlaying.fanPaiStep > 15) {
				igMainCanvas.gamePlaying.fanPaiStep = 1;
				igMainCanvas.gamePlaying.fanPaiStatus = 10;
			}
		
		} else if (igMainCanvas.gamePlaying.fanPaiStatus == 10) {
			g.drawImage(ui_Images[4], fanPai_x + (fanPai_w - ui_Images[4].getWidth()) / 2, fanPai_y + 15, 0);
			if (igMainCanvas.gamePlaying.fanPaiStep == 1) {
				for (int i = 0; i < count; i++) {
					if (igMainCanvas.gamePlaying.fanPaiIsTrans[i] == 1 || i == igMainCanvas.gamePlaying.fanPaiIndex) {
						drawFixedPai(g,igMainCanvas.gamePlaying.fanPaiGrid[i], pai_x + (fanPaiwidth + pai_space) * i,pai_y);
					} else { 
						g.drawImage(ui_Images[6],igMainCanvas.gamePlaying.start_x_temp[i],igMainCanvas.gamePlaying.start_y_temp[i], 0);
					}
				}
				igMainCanvas.gamePlaying.fanPaiStep = 2;
			} else if (igMainCanvas.gamePlaying.fanPaiStep == 2) {
				for (int i = 0; i < count; i++) {
					if (igMainCanvas.gamePlaying.fanPaiIsTrans[i] == 1 || i == igMainCanvas.gamePlaying.fanPaiIndex) {
						drawFixedPai(g,igMainCanvas.gamePlaying.fanPaiGrid[i], pai_x + (fanPaiwidth + pai_space) * i,pai_y);
					} else { 
						g.drawImage(ui_Images[7],igMainCanvas.gamePlaying.start_x_temp[i],igMainCanvas.gamePlaying.start_y_temp[i], 0);
					}
				}
				igMainCanvas.gamePlaying.fanPaiStep = 3;
			} else if (igMainCanvas.gamePlaying.fanPaiStep == 3) {
				for (int i = 0; i < count; i++) {
					if (igMainCanvas.gamePlaying.fanPaiIsTrans[i] == 1 || i == igMainCanvas.gamePlaying.fanPaiIndex) {
						drawFixedPai(g,igMainCanvas.gamePlaying.fanPaiGrid[i], pai_x + (fanPaiwidth + pai_space) * i,pai_y);
					} else { 
						g.drawImage(ui_Images[8],igMainCanvas.gamePlaying.start_x_temp[i],igMainCanvas.gamePlaying.start_y_temp[i], 0);
					}
				}
				igMainCanvas.gamePlaying.fanPaiStep = 4;
			} else if (igMainCanvas.gamePlaying.fanPaiStep == 4) {
				for (int i = 0; i < count; i++) {
					drawFixedPai(g,igMainCanvas.gamePlaying.fanPaiGrid[i], pai_x + (fanPaiwidth + pai_space) * i,pai_y);
				}
				igMainCanvas.gamePlaying.fanPaiStep = 1;
				igMainCanvas.gamePlaying.fanPaiStatus = 11;
			}
			
		} else if (igMainCanvas.gamePlaying.fanPaiStatus == 11) {
			g.drawImage(ui_Images[4], fanPai_x + (fanPai_w - ui_Images[4].getWidth()) / 2, fanPai_y + 15, 0);
			for (int i = 0; i < count; i++) {
				drawFixedPai(g,igMainCanvas.gamePlaying.fanPaiGrid[i], pai_x + (fanPaiwidth + pai_space) * i,pai_y);
			}
			
			g.setColor(0x00);
			// Status 11 shows the replay cost from fanPaiRestart to the left of the replay button.
			String s = "花费" + igMainCanvas.gamePlaying.fanPaiRestart + "示例币,再来一次！^_^";
			g.drawString(s, fanPai_x + fanPai_w - 15 - ui_Images[13].getWidth() - g.getFont().stringWidth(s),fanPai_y + fanPai_h - 5 - ui_Images[13].getHeight(),0);
			g.drawImage(ui_Images[13],fanPai_x + fanPai_w - 15 - ui_Images[13].getWidth(),
					fanPai_y + fanPai_h - 5 - ui_Images[13].getHeight(),0);
		}
		
		// Overlay dialogs: 20 a notice, 21 leave, 22 flip the framed card, 23 replay, 24 buy
		// directly, 25 discard, and 26 item info. doFanPai handles their buttons.
		if (igMainCanvas.gamePlaying.fanPaiSubStatus == 20) {
			drawGameTishi(g, igMainGame.gameInfo, "", "", -1);
		} else if (igMainCanvas.gamePlaying.fanPaiSubStatus == 21) {
			drawGameTishi(g, "是否确定离开翻牌？", "确定", "返回", -1);

		} else if (igMainCanvas.gamePlaying.fanPaiSubStatus == 22) {
			g.setColor(paiColor);
			g.drawRect(pai_x + fanPaiwidth * igMainCanvas.gamePlaying.fanPaiIndex + (igMainCanvas.gamePlaying.fanPaiIndex * pai_space) - 2, pai_y - 2, fanPaiwidth + 4,fanPaiheight + 4);
			drawGameTishi(g, "翻开后将获得此张卡牌的道具", "确定", "返回", -1);

		} else if (igMainCanvas.gamePlaying.fanPaiSubStatus == 23) {
			drawGameTishi(g, "是否花费<2"+ igMainCanvas.gamePlaying.fanPaiRestart + ">再抽一次？", "确定", "返回", -1);

		} else if (igMainCanvas.gamePlaying.fanPaiSubStatus == 24) {
			drawGameTishi(g, "是否花费<2"+ igMainCanvas.gamePlaying.fanPaiSelect + ">直接获得此道具?", "确定", "返回", -1);

		} else if (igMainCanvas.gamePlaying.fanPaiSubStatus == 25) {
			// fanPaiLock has already been raised by the discard request, so index fanPaiLock - 1
			// gives the cost of this discard.
			drawGameTishi(
					g,
					"是否花费<9"
							+ igMainCanvas.gamePlaying.fanPaiFangqi[igMainCanvas.gamePlaying.fanPaiLock - 1]
							+ ">，舍弃此道具？", "确定", "返回", -1);

		} else if (igMainCanvas.gamePlaying.fanPaiSubStatus == 26) {// 物品说明
			g.setClip(0.0F, 0.0F, ScreenWidth, ScreenHeight);
			g.drawImage(igMainCanvas.dikuangimg, (ScreenWidth - igMainCanvas.dikuangimg.getWidth()) / 2,
					(ScreenHeight - igMainCanvas.dikuangimg.getHeight()) / 2, 0);
			g.drawImage(ui_Images[11],(ScreenWidth - igMainCanvas.dikuangimg.getWidth()) / 2 + igMainCanvas.dikuangimg.getWidth() - ui_Images[11].getWidth(),
							(ScreenHeight - igMainCanvas.dikuangimg.getHeight()) / 2, 0);

			g.setColor(0x00);
			g.drawString("物品说明", (ScreenWidth - g.getFont().stringWidth("物品说明")) / 2,
					(ScreenHeight - igMainCanvas.dikuangimg.getHeight()) / 2 + 15, 0);
			
			if (igMainCanvas.commonString != null) {
				igMainCanvas.drawScrollLine(g, igMainCanvas.commonString,
					(ScreenWidth - igMainCanvas.dikuangimg.getWidth()) / 2 + 15,
					(ScreenHeight - igMainCanvas.dikuangimg.getHeight()) / 2 + 25 + 15,
					igMainCanvas.dikuangimg.getWidth() - 30,
					igMainCanvas.dikuangimg.getHeight() - 30 - 25, 1);
			}
		}
	}
	
	/** 二次确认 **/
	public void drawSecondConfirm(Graphics g)
	{
		// Picks the menu 1043 prompt by scInfoType. Type 5 adds the counter and shows five hours
		// per unit, so 3 units read 15.
		if(scInfoType == 2)
		{
			drawGameTishi(graphics, "您没有开通商铺，是否现在开通？", "确定", "返回", -1);
		}else if(scInfoType == 3){
			drawGameTishi(graphics, "普通商铺转换为贵族商铺需要消耗1个【玉鼎】，您确定要转换吗？", "确定", "返回", -1);
		}else if(scInfoType == 4){
			drawGameTishi(graphics, "每扩充1个储物格则消耗商城道具2个【玉鼎】，您确定要扩充吗？", "确定", "返回", -1);
		}else if(scInfoType == 5){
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
			drawGameTishi(graphics, strSC[scInfoIndex], "确定", "返回", -1);
		}
	}
	
	//名称过宽时只显示前两字并加省略号
	public void drawPaiName(Graphics g, String mapname, int x, int y, int w){
		// Centres the name in w when it fits, using anchor 0x10 | 1 (top, horizontal centre) at x
		// + w/2. Otherwise it draws the first two characters left-aligned from x, followed by an
		// ellipsis.
		int with = font.stringWidth(mapname);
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
		// Draws menu 116 with its buttons at the positions the handler tests. dieType 0 selects
		// the game-currency message and any other value the second message. Wide screens pad the
		// text by 10 px more.
		g.setClip(0, 0, ScreenWidth, ScreenHeight);
		g.drawImage(buy_bg, ScreenWidth-buy_bg.getWidth()>>1, ScreenHeight-buy_bg.getHeight()>>1, 0);
		g.drawImage(buy_cz, (ScreenWidth-buy_bg.getWidth()>>1) + 10, 
				(ScreenHeight-buy_bg.getHeight()>>1) + buy_bg.getHeight() - buy_cz.getHeight() -10, 0);
		g.drawImage(buy_fh, (ScreenWidth-buy_bg.getWidth()>>1) + buy_bg.getWidth() - buy_fh.getWidth() -10, 
				(ScreenHeight-buy_bg.getHeight()>>1) + buy_bg.getHeight() - buy_fh.getHeight() -10, 0);
		
		int x=0;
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
		// Draws info in a 50-px-high box across the screen, with 5-px side margins, centred
		// vertically.
		igMainCanvas.drawkuang(graphics, info, 5, (ScreenHeight-50)/2, ScreenWidth-10, 50);
	}
	//固定翻牌显示样式
	public void drawFixedPai(Graphics g, int i, int x, int y){
		// Draws a face-up card: the face frame, then the item icon and name for types 1, 2 and 40,
		// or the ui_Images[10] icon with fanPaiCount as its label for type 3. The ui_Images[9]
		// overlay is added when fanPaiIsTrans is 1, and names are fitted into 50 px by
		// drawPaiName.
		g.drawImage(ui_Images[8], x, y, 0);
		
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
		if(igMainCanvas.gamePlaying.fanPaiIsTrans[i] == 1)
			g.drawImage(ui_Images[9], x, y, 0);
	}
	
	/**
	 * Handles taps in menu 1043. Type 5 first adjusts the counter within 0 to 20, tested against
	 * boxes half the jiajian sheet's width. The right button closes and sets the task step to
	 * -9999; the left button runs the action of scInfoType.
	 */
	public void doSecondConfirm(int px, int py){
		if(scInfoType == 5 && igMainCanvas.jiajian != null){
			if (igMainCanvas.isCollide(px, py, t_p_Jian_X, t_p_Jian_Y, igMainCanvas.jiajian.getWidth()/2, igMainCanvas.jiajian.getHeight())) {
				s_Number--;
				if(s_Number<0){s_Number=0;};
			} else if (igMainCanvas.isCollide(px, py, t_p_Jia_X, t_p_Jia_Y, igMainCanvas.jiajian.getWidth()/2, igMainCanvas.jiajian.getHeight())) {
				s_Number++;
				if(s_Number>20){s_Number=20;};
			}
		}
		if (igMainCanvas.isCollide(px, py, t_p_R_X, t_p_R_Y, 64, 33))
		{
			backGameUI();
			igMainCanvas.gamePlaying.gamemiss.setMissStep(-9999);
		} else if (igMainCanvas.isCollide(px, py, t_p_L_X, t_p_L_Y, 64, 33))
		{
			switch(scInfoType){
				case 0:
					// Type 0 uses the skill in shortcut slot 0. It spends the skill's MP, starts
					// its cooldown at ten times freetime (freetime 6 gives 60), sets toMap to -99
					// and sends 33075, then clears the casting state.
					if(igMainCanvas.magicVectors.elementAt(0) != null){
						Magic no7 = (Magic)igMainCanvas.magicVectors.elementAt(0);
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
					s_Number = 1;
					backGameUI();
					break;
				case 6:
					// Read mails are removed walking backwards, so each removal leaves the indexes
					// not yet visited in place.
					for(int i=igMainGame.mailList.size()-1; i>=0; i--){
						if(((SysMsg)igMainGame.mailList.elementAt(i)).isRead){
							igMainGame.mailList.removeElementAt(i);
						}
					}
					igMainCanvas.gamePlaying.gameui.judgeSysMsgIndex(0);
					igMainGame.gameInfo = "操作成功！";
					// The success notice opens without closing this dialog first; its -1 return
					// entry closes both together.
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
					// Types 9 to 11 send their command and leave the dialog open.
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

	/**
	 * Handles taps on the card panel while fanPaiDisplay is set. Taps are ignored during the
	 * animations (statuses 3 to 5 and 8 to 10). An open overlay takes the tap first, with 90×63
	 * button boxes. Otherwise status 1 offers start, close, buy, discard, detail and card
	 * selection, status 6 offers a pick among the gathered cards, and status 11 offers close or
	 * replay.
	 */
	public void doFanPai(int curX, int curY) {
		// 此处操作翻牌问题
		if (igMainGame.fanPaiDisplay) {
			int falen = igMainCanvas.gamePlaying.fanPaiNum;
			int fanw = 2;
			int fanwi = ui_Images[8].getWidth();
			int _circleX = fanPai_x + (fanPai_w - falen * fanwi - (falen - 1)
					* fanw) / 2;
			int _circleY = fanPai_y + 47;
			if ((igMainCanvas.gamePlaying.fanPaiStatus < 3 || igMainCanvas.gamePlaying.fanPaiStatus > 5)
					&& (igMainCanvas.gamePlaying.fanPaiStatus < 8 || igMainCanvas.gamePlaying.fanPaiStatus > 10)) {
				// A notice closes on any tap.
				if (igMainCanvas.gamePlaying.fanPaiSubStatus == 20) {
					igMainCanvas.gamePlaying.fanPaiSubStatus = 0;
				} else if (igMainCanvas.gamePlaying.fanPaiSubStatus == 21) {
					// Confirming leave stops the panel (status -1) and closes the menu; cancelling
					// only drops the overlay.
					if (igMainCanvas.isCollide(curX, curY,
							igMainCanvas.gamePlaying.gamePopUp.t_p_R_X,
							igMainCanvas.gamePlaying.gamePopUp.t_p_R_Y, 90, 63)) {
						igMainCanvas.gamePlaying.fanPaiSubStatus = 0;
					} else if (igMainCanvas.isCollide(curX, curY,
							igMainCanvas.gamePlaying.gamePopUp.t_p_L_X,
							igMainCanvas.gamePlaying.gamePopUp.t_p_L_Y, 90, 63)) {
						igMainGame.fanPai2273 = false;
						igMainCanvas.gamePlaying.fanPaiStatus = -1;
						igMainCanvas.gamePlaying.fanPaiSubStatus = 0;
						backGameUI();
					}
				} else if (igMainCanvas.gamePlaying.fanPaiSubStatus == 22) {
					if (igMainCanvas.isCollide(curX, curY,
							igMainCanvas.gamePlaying.gamePopUp.t_p_R_X,
							igMainCanvas.gamePlaying.gamePopUp.t_p_R_Y, 90, 63)) {
						igMainCanvas.gamePlaying.fanPaiSubStatus = 0;
					} else if (igMainCanvas.isCollide(curX, curY,
							igMainCanvas.gamePlaying.gamePopUp.t_p_L_X,
							igMainCanvas.gamePlaying.gamePopUp.t_p_L_Y, 90, 63)) {
						igMainCanvas.gamePlaying.fanPaiSubStatus = 0;
						igMainGame.gameSendCmd(33602, true);
					}
				} else if (igMainCanvas.gamePlaying.fanPaiSubStatus == 23) {
					if (igMainCanvas.isCollide(curX, curY,
							igMainCanvas.gamePlaying.gamePopUp.t_p_R_X,
							igMainCanvas.gamePlaying.gamePopUp.t_p_R_Y, 90, 63)) {
						igMainCanvas.gamePlaying.fanPaiSubStatus = 0;
					} else if (igMainCanvas.isCollide(curX, curY,
							igMainCanvas.gamePlaying.gamePopUp.t_p_L_X,
							igMainCanvas.gamePlaying.gamePopUp.t_p_L_Y, 90, 63)) {
						igMainCanvas.gamePlaying.fanPaiSubStatus = 0;
						igMainCanvas.gamePlaying.fanPaiStep = 0;
						igMainCanvas.gamePlaying.fanPaiStatus = -1;
						igMainGame.fanPai2273 = false;
						igMainGame.fanPaiDisplay = true;
						backGameUI();
						igMainGame.gameSendCmd(33603, true);
					}
				} else if (igMainCanvas.gamePlaying.fanPaiSubStatus == 24) {
					if (igMainCanvas.isCollide(curX, curY,
							igMainCanvas.gamePlaying.gamePopUp.t_p_R_X,
							igMainCanvas.gamePlaying.gamePopUp.t_p_R_Y, 90, 63)) {
						igMainCanvas.gamePlaying.fanPaiSubStatus = 0;
					} else if (igMainCanvas.isCollide(curX, curY,
							igMainCanvas.gamePlaying.gamePopUp.t_p_L_X,
							igMainCanvas.gamePlaying.gamePopUp.t_p_L_Y, 90, 63)) {
						igMainCanvas.gamePlaying.fanPaiSubStatus = 0;
						igMainGame.gameSendCmd(33600, true);
					}
				} else if (igMainCanvas.gamePlaying.fanPaiSubStatus == 25) {
					if (igMainCanvas.isCollide(curX, curY,
							igMainCanvas.gamePlaying.gamePopUp.t_p_R_X,
							igMainCanvas.gamePlaying.gamePopUp.t_p_R_Y, 90, 63)) {
						// Cancelling a discard undoes the fanPaiLock increment made when the
						// discard was requested, without going below 0.
						igMainCanvas.gamePlaying.fanPaiLock--;
						if (igMainCanvas.gamePlaying.fanPaiLock < 0) {
							igMainCanvas.gamePlaying.fanPaiLock = 0;
						}
						igMainCanvas.gamePlaying.fanPaiSubStatus = 0;
					} else if (igMainCanvas.isCollide(curX, curY,
							igMainCanvas.gamePlaying.gamePopUp.t_p_L_X,
							igMainCanvas.gamePlaying.gamePopUp.t_p_L_Y, 90, 63)) {
						igMainCanvas.gamePlaying.fanPaiSubStatus = 0;
						igMainGame.gameSendCmd(33601, true);
					}
				} else if (igMainCanvas.gamePlaying.fanPaiSubStatus == 26
						&& igMainCanvas
								.isCollide(
										curX,
										curY,
										(ScreenWidth - igMainCanvas.dikuangimg
												.getWidth()) / 2
												+ igMainCanvas.dikuangimg.getWidth()
												- ui_Images[11].getWidth(),
										(ScreenHeight - igMainCanvas.dikuangimg
												.getHeight()) / 2,
										ui_Images[11].getWidth(),
										ui_Images[11].getHeight())) {
					igMainCanvas.gamePlaying.fanPaiSubStatus = 0;
				} else if (igMainCanvas.gamePlaying.fanPaiStatus == 1) {
					if (igMainCanvas
							.isCollide(
									curX,
									curY,
									fanPai_x + fanPai_w - 15
											- ui_Images[1].getWidth(),
									fanPai_y + fanPai_h - 5
											- ui_Images[1].getHeight(),
									ui_Images[1].getWidth(),
									ui_Images[1].getHeight() + 20)) {
						// Start. fanPaiGrid is reset to fanPaiId, then every card whose
						// fanPaiIsTrans is not 1 gets an id drawn at random, without replacement,
						// from the ids of those cards; the other cards keep theirs. With ids 4, 7,
						// 9 and card 1 fixed, cards 0 and 2 share 4 and 9 in random order and card
						// 1 keeps 7. Status 3 then starts the turn-over animation.
						igMainCanvas.gamePlaying.fanPaiIndex = -1;
						// 打乱未舍弃的牌
						int pro_len = 0;
						for (int i = 0; i < falen; i++) {
							igMainCanvas.gamePlaying.fanPaiGrid[i] = igMainCanvas.gamePlaying.fanPaiId[i];
							if (igMainCanvas.gamePlaying.fanPaiIsTrans[i] != 1) {
								pro_len++;
							}
						}
						Vector propose = new Vector();
						for (int i = 0; i < falen; i++) {
							if (igMainCanvas.gamePlaying.fanPaiIsTrans[i] != 1) {
								propose.addElement(igMainCanvas.gamePlaying.fanPaiId[i] + "");
							}
						}
						for (int i = 0; i < falen; i++) {
							if (igMainCanvas.gamePlaying.fanPaiIsTrans[i] != 1) {
								int pindex = igMainCanvas.getRandomInt(0,
										propose.size() - 1);
								igMainCanvas.gamePlaying.fanPaiGrid[i] = Byte
										.parseByte(propose
												.elementAt(pindex) + "");
								propose.removeElementAt(pindex);
							}
						}
						igMainCanvas.gamePlaying.fanPaiPlay = true;
						igMainCanvas.gamePlaying.fanPaiStatus = 3;
						igMainCanvas.gamePlaying.fanPaiStep = 1;
						return;
					} else if (igMainCanvas
							.isCollide(
									curX,
									curY,
									fanPai_x + fanPai_w
											- ui_Images[11].getWidth(),
									fanPai_y, ui_Images[11].getWidth(),
									ui_Images[11].getHeight())) {
						igMainCanvas.gamePlaying.fanPaiSubStatus = 21;
					} else if (igMainCanvas
							.isCollide(
									curX,
									curY,
									fanPai_x + 15
											+ ui_Images[12].getWidth() * 2,
									fanPai_y + fanPai_h - 5
											- ui_Images[2].getHeight(),
									ui_Images[2].getWidth(),
									ui_Images[2].getHeight() + 20)) {
						// Buying requires a selected card; otherwise a notice says that none is
						// selected.
						if (igMainCanvas.gamePlaying.fanPaiIndex >= 0
								&& igMainCanvas.gamePlaying.fanPaiIndex <= falen) {
							igMainCanvas.gamePlaying.fanPaiSubStatus = 24;
						} else {
							igMainCanvas.gamePlaying.fanPaiSubStatus = 20;
							igMainGame.gameInfo = "未选牌！";
						}
					} else if (igMainCanvas
							.isCollide(
									curX,
									curY,
									fanPai_x + 15
											+ ui_Images[12].getWidth(),
									fanPai_y + fanPai_h - 5
											- ui_Images[3].getHeight(),
									ui_Images[3].getWidth(),
									ui_Images[3].getHeight() + 20)) {
						// 舍弃所选的牌
						if (igMainCanvas.gamePlaying.fanPaiIndex >= 0
								&& igMainCanvas.gamePlaying.fanPaiIndex <= falen) {
							if (igMainCanvas.gamePlaying.fanPaiIsTrans[igMainCanvas.gamePlaying.fanPaiIndex] == 1) {
								igMainCanvas.gamePlaying.fanPaiSubStatus = 20;
								igMainGame.gameInfo = "此牌已舍弃！";
							} else {
								// The discard count is raised before the confirmation, and the
								// last remaining card cannot be discarded. With five cards, the
								// request that makes fanPaiLock 5, which is above 4, is refused.
								igMainCanvas.gamePlaying.fanPaiLock++;
								if (igMainCanvas.gamePlaying.fanPaiLock > falen - 1) {
									igMainGame.gameInfo = "最后一张无法舍弃！";
									igMainCanvas.gamePlaying.fanPaiSubStatus = 20;
								} else {
									igMainCanvas.gamePlaying.fanPaiSubStatus = 25;
								}
							}
						} else {
							igMainCanvas.gamePlaying.fanPaiSubStatus = 20;
							igMainGame.gameInfo = "未选牌！";
						}
					} else if (igMainCanvas
							.isCollide(
									curX,
									curY,
									fanPai_x + 15,
									fanPai_y + fanPai_h - 5
											- ui_Images[12].getHeight(),
									ui_Images[12].getWidth(),
									ui_Images[12].getHeight() + 20)) {
						// 牌详情
						if (igMainCanvas.gamePlaying.fanPaiIndex >= 0
								&& igMainCanvas.gamePlaying.fanPaiIndex <= falen) {
							// The card detail is wrapped to the info window width minus 40 and
							// shown by overlay 26.
							igMainCanvas.commonString = igMainCanvas.addStrbuffer_1(
									igMainCanvas.gamePlaying.fanPaiInfo[igMainCanvas.gamePlaying.fanPaiIndex],
									igMainCanvas.dikuangimg.getWidth() - 40);
							igMainCanvas.gamePlaying.fanPaiSubStatus = 26;
						} else {
							igMainCanvas.gamePlaying.fanPaiSubStatus = 20;
							igMainGame.gameInfo = "未选牌！";
						}
					} else {
						// A tap anywhere else selects the card under it, using drawPai's layout.
						for (int i = 0; i < falen; i++) {
							if (igMainCanvas.isCollide(curX, curY,
									(fanwi + fanw) * i + _circleX,
									_circleY, ui_Images[8].getWidth(),
									ui_Images[8].getHeight())) {
								igMainCanvas.gamePlaying.fanPaiIndex = (byte) i;
								break;
							}
						}
					}
				} else if (igMainCanvas.gamePlaying.fanPaiStatus == 6) {
					if (igMainCanvas
							.isCollide(
									curX,
									curY,
									fanPai_x + fanPai_w
											- ui_Images[11].getWidth(),
									fanPai_y, ui_Images[11].getWidth(),
									ui_Images[11].getHeight())) {
						igMainCanvas.gamePlaying.fanPaiSubStatus = 21;
					} else {
						// In status 6 the cards sit at their saved start_x_temp positions. A card
						// whose fanPaiIsTrans is 1 gives a notice; any other opens overlay 22 to
						// confirm the flip.
						for (int i = 0; i < falen; i++) {
							if (igMainCanvas.isCollide(curX, curY,
									igMainCanvas.gamePlaying.start_x_temp[i],
									_circleY, ui_Images[8].getWidth(),
									ui_Images[8].getHeight())) {
								igMainCanvas.gamePlaying.fanPaiIndex = (byte) i;
								if (igMainCanvas.gamePlaying.fanPaiIsTrans[igMainCanvas.gamePlaying.fanPaiIndex] == 1) {
									igMainCanvas.gamePlaying.fanPaiSubStatus = 20;
									igMainGame.gameInfo = "此牌已锁！";
								} else {
									igMainCanvas.gamePlaying.fanPaiSubStatus = 22;
								}
							}
						}
					}
				} else if (igMainCanvas.gamePlaying.fanPaiStatus == 11) {
					if (igMainCanvas
							.isCollide(
									curX,
									curY,
									fanPai_x + fanPai_w
											- ui_Images[11].getWidth(),
									fanPai_y, ui_Images[11].getWidth(),
									ui_Images[11].getHeight())) {
						igMainCanvas.gamePlaying.fanPaiSubStatus = 21;
					} else if (igMainCanvas
							.isCollide(
									curX,
									curY,
									fanPai_x + fanPai_w - 15
											- ui_Images[13].getWidth(),
									fanPai_y + fanPai_h - 5
											- ui_Images[13].getHeight(),
									ui_Images[13].getWidth(),
									ui_Images[13].getHeight())) {
						igMainCanvas.gamePlaying.fanPaiSubStatus = 23;
					}
				}
			}
		}
	}

	/**
	 * Returns true when ui_Images exists but has an empty slot. A null array returns false, so
	 * drawing guarded by !judgeNull still runs in that case.
	 */
	public boolean judgeNull() {
		if (ui_Images != null) {
			for (int i = 0; i < ui_Images.length; i++) {
				if (ui_Images[i] == null) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Applies a pending drag to v_X once, then clamps v_X so the strip's right end cannot come
	 * inside the visible window and its left end cannot move right of it. With a 900-px strip, a
	 * 480-px bar and down_menux 50, the window is 380 px, so v_X stays between -520 and 0.
	 */
	public void moveXY() {
		if (pointXY == 3) {
			pointXY = 0;
			v_X += horizonMove;
		} else if (pointXY == 4) {
			pointXY = 0;
			v_X += horizonMove;
		}

		if (v_X + igMainCanvas.gamePlaying.top_Menu.getWidth() < igMainCanvas.gamePlaying.ui_maindown
				.getWidth() - down_menux * 2) {
			v_X = -(igMainCanvas.gamePlaying.top_Menu.getWidth() - (igMainCanvas.gamePlaying.ui_maindown
					.getWidth() - down_menux * 2));
		}
		if (v_X > 0) {
			v_X = 0;
		}
	}

	/**
	 * Resets the strip's scroll offset and drag state; igInit calls it for menus 129 and 1039.
	 */
	public void init() {
		horizonMove = 0;
		v_X = 0;
		oldX = -1;
		oldY = -1;
		pointXY = 0;
		ifKeyUP = true;
	}

	/**
	 * Draws the nine buttons at the positions the menu 1026 handler tests, each with its label cut
	 * from nine_text as one ninth of the sheet's width. w_pianyi and h_pianyi centre the label on
	 * the button.
	 */
	public void drawNines(Graphics g) {
		g.setClip(0, 0, ScreenWidth, ScreenHeight);
		int juli = 65;
		if (ScreenWidth > 480) {
			juli = 130;
		}
		int size = 9;
		int dou = (int) Math.sqrt((juli * juli / 2));
		int h_pianyi = (ui_Images[0].getHeight() - ui_Images[1].getHeight()) / 2;
		int w_pianyi = (ui_Images[0].getWidth() - ui_Images[1].getWidth()
				/ size) / 2;

		g.drawImage(ui_Images[0], ScreenWidth / 2 - ui_Images[0].getWidth()
				/ 2, ScreenHeight / 2 - ui_Images[0].getHeight() / 2 - juli, 0);
		g.drawRegion(ui_Images[1], 0, 0, ui_Images[1].getWidth() / size,
				ui_Images[1].getHeight(), 0, ScreenWidth / 2
						- ui_Images[0].getWidth() / 2 + w_pianyi, ScreenHeight
						/ 2 - ui_Images[0].getHeight() / 2 - juli + h_pianyi,
				0);

		g.drawImage(ui_Images[0], ScreenWidth / 2 - ui_Images[0].getWidth() / 2
				+ dou, ScreenHeight / 2 - ui_Images[0].getHeight() / 2 - dou, 0);
		g.drawRegion(ui_Images[1], ui_Images[1].getWidth() / size, 0,
				ui_Images[1].getWidth() / size, ui_Images[1].getHeight(), 0,
				ScreenWidth / 2 - ui_Images[0].getWidth() / 2 + dou + w_pianyi,
				ScreenHeight / 2 - ui_Images[0].getHeight() / 2 - dou
						+ h_pianyi, 0);

		g.drawImage(ui_Images[0], ScreenWidth / 2 - ui_Images[0].getWidth() / 2
				+ juli, ScreenHeight / 2 - ui_Images[0].getHeight() / 2, 0);
		g.drawRegion(ui_Images[1], ui_Images[1].getWidth() * 2 / size, 0,
				ui_Images[1].getWidth() / size, ui_Images[1].getHeight(), 0,
				ScreenWidth / 2 - ui_Images[0].getWidth() / 2 + juli + w_pianyi,
				ScreenHeight / 2 - ui_Images[0].getHeight() / 2 + h_pianyi, 0);

		g.drawImage(ui_Images[0], ScreenWidth / 2 - ui_Images[0].getWidth() / 2
				+ dou, ScreenHeight / 2 - ui_Images[0].getHeight() / 2 + dou, 0);
		g.drawRegion(ui_Images[1], ui_Images[1].getWidth() * 3 / size, 0,
				ui_Images[1].getWidth() / size, ui_Images[1].getHeight(), 0,
				ScreenWidth / 2 - ui_Images[0].getWidth() / 2 + dou + w_pianyi,
				ScreenHeight / 2 - ui_Images[0].getHeight() / 2 + dou
						+ h_pianyi, 0);

		g.drawImage(ui_Images[0], ScreenWidth / 2 - ui_Images[0].getWidth() / 2,
				ScreenHeight / 2 - ui_Images[0].getHeight() / 2 + juli, 0);
		g.drawRegion(ui_Images[1], ui_Images[1].getWidth() * 4 / size, 0,
				ui_Images[1].getWidth() / size, ui_Images[1].getHeight(), 0,
				ScreenWidth / 2 - ui_Images[0].getWidth() / 2 + w_pianyi,
				ScreenHeight / 2 - ui_Images[0].getHeight() / 2 + juli
						+ h_pianyi, 0);

		g.drawImage(ui_Images[0], ScreenWidth / 2 - ui_Images[0].getWidth() / 2
				- dou, ScreenHeight / 2 - ui_Images[0].getHeight() / 2 + dou, 0);
		g.drawRegion(ui_Images[1], ui_Images[1].getWidth() * 5 / size, 0,
				ui_Images[1].getWidth() / size, ui_Images[1].getHeight(), 0,
				ScreenWidth / 2 - ui_Images[0].getWidth() / 2 - dou + w_pianyi,
				ScreenHeight / 2 - ui_Images[0].getHeight() / 2 + dou
						+ h_pianyi, 0);

		g.drawImage(ui_Images[0], ScreenWidth / 2 - ui_Images[0].getWidth() / 2
				- juli, ScreenHeight / 2 - ui_Images[0].getHeight() / 2, 0);
		g.drawRegion(ui_Images[1], ui_Images[1].getWidth() * 6 / size, 0,
				ui_Images[1].getWidth() / size, ui_Images[1].getHeight(), 0,
				ScreenWidth / 2 - ui_Images[0].getWidth() / 2 - juli + w_pianyi,
				ScreenHeight / 2 - ui_Images[0].getHeight() / 2 + h_pianyi, 0);

		g.drawImage(ui_Images[0], ScreenWidth / 2 - ui_Images[0].getWidth() / 2
				- dou, ScreenHeight / 2 - ui_Images[0].getHeight() / 2 - dou, 0);
		g.drawRegion(ui_Images[1], ui_Images[1].getWidth() * 7 / size, 0,
				ui_Images[1].getWidth() / size, ui_Images[1].getHeight(), 0,
				ScreenWidth / 2 - ui_Images[0].getWidth() / 2 - dou + w_pianyi,
				ScreenHeight / 2 - ui_Images[0].getHeight() / 2 - dou
						+ h_pianyi, 0);

		g.drawImage(ui_Images[0], ScreenWidth / 2 - ui_Images[0].getWidth() / 2,
				ScreenHeight / 2 - ui_Images[0].getHeight() / 2, 0);
		g.drawRegion(ui_Images[1], ui_Images[1].getWidth() * 8 / size, 0,
				ui_Images[1].getWidth() / size, ui_Images[1].getHeight(), 0,
				ScreenWidth / 2 - ui_Images[0].getWidth() / 2 + w_pianyi,
				ScreenHeight / 2 - ui_Images[0].getHeight() / 2 + h_pianyi, 0);
	}

    /**
     * Runs a ring action on the target player. Without a target, every index below 9 shows a
     * notice and returns.
     */
    public void doNines(int iIndex) {
        if (igMainCanvas.gamePlaying.mubiaoPlayer == null && iIndex<9) {
            igMainGame.gameInfo = "玩家已脱离选中";
            igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
            return;
        }
        
        //* 1:N菜单操作，进入相应逻辑
        //* 不同阵营判断
        boolean ifOK = false;               
        // For indexes below 7, ifOK holds when the target's worldID is 0, the player's workID is
        // 0, both share a worldID, or the player's workID is 9. Only actions 2, 3 and 4 check it.
        if(iIndex<7){
        	if(igMainCanvas.gamePlaying.mubiaoPlayer.worldID==0 || 
        			igMainGame.ogMember.workID==0 ||
        				igMainCanvas.gamePlaying.mubiaoPlayer.worldID==igMainGame.ogMember.worldID ||
        					igMainGame.ogMember.workID==9){
        		ifOK=true;
        	}        	
        }
        switch (iIndex) {
        case 0://加好友
            igMainCanvas.gameWorld.inputChat((byte) -2,
                    igMainCanvas.gamePlaying.mubiaoPlayer.ogmUID,
                    igMainCanvas.gamePlaying.mubiaoPlayer.ogmName);
            igMainCanvas.gameWorld.isFrom = false;
            break;
        case 1://邀请组队命令
            igMainGame.mgHasttable.put("playerID", new StringBuilder().append(igMainCanvas.gamePlaying.mubiaoPlayer.ogmUID).toString());
            igMainGame.gameSendCmd(34002, false);
            igMainGame.gameInfo = "邀请已发送！";
            igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
            break;
        case 2://组队命令
            //* 不同阵营判断           
            if (ifOK) {
                igMainGame.mgHasttable.put("playerID", new StringBuilder().append(igMainCanvas.gamePlaying.mubiaoPlayer.ogmUID).toString());
                igMainGame.gameSendCmd(33054, false);
                igMainGame.gameInfo = "邀请已发送！";
                igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);                
            } else {
                igMainGame.gameInfo = "对不起，不同阵营，不能组队";
                igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
            }
            break;
        case 3://拜师命令
            //* 不同阵营判断           
            if (ifOK) {
                igMainGame.mgHasttable.put("playerID", new StringBuilder().append(igMainCanvas.gamePlaying.mubiaoPlayer.ogmUID).toString());
                igMainGame.gameSendCmd(33025, false);
                igMainGame.gameInfo = "邀请已发送！";
                igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);                
            } else {
                igMainGame.gameInfo = "对不起，不同阵营，不能拜师";
                igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
            }
            break;
        case 4://收徒命令
            //* 不同阵营判断      
            if (ifOK) {
                igMainGame.mgHasttable.put("playerID", new StringBuilder().append(igMainCanvas.gamePlaying.mubiaoPlayer.ogmUID).toString());
                igMainGame.gameSendCmd(33030, false);
                igMainGame.gameInfo = "邀请已发送！";
                igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);               
            } else {
                igMainGame.gameInfo = "对不起，不同阵营，不能收徒";
                igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
            }            
            break;
        case 6://查看人物属性
            igMainGame.mgHasttable.put("playerID", new StringBuilder().append(igMainCanvas.gamePlaying.mubiaoPlayer.ogmUID).toString());
            igMainCanvas.playerMember = igMainCanvas.gamePlaying.mubiaoPlayer;
            igMainGame.gameSendCmd(33308, true);
            break;

        // Action 5 switches igGameMenu to 23 directly, with no stack entry and no igInit, and
        // requests the bag with bagType 0 and operation 2.
        case 5:
            igGameMenu = 23;
            igMainGame.mgHasttable.put("bagType", new StringBuilder().append((byte)0).toString());
            igMainGame.mgHasttable.put("operation",new StringBuilder().append((byte)2).toString());
            igMainGame.gameSendCmd(34032, true);           
            break;
        case 7: //* 查看摊位信息
            igMainGame.mgHasttable.put("playerID", new StringBuilder().append(igMainCanvas.gamePlaying.mubiaoPlayer.ogmUID).toString());
            igMainGame.gameSendCmd(34810, true);            
            break;
        case 8://载入宠物
            igMainGame.mgHasttable.put("petOwner", new StringBuilder().append(igMainCanvas.gamePlaying.mubiaoPlayer.ogmUID).toString());
            igMainGame.mgHasttable.put("petId", "-1");
            igMainGame.gameSendCmd(33403, true);       
            break;
        }       
    }
}
