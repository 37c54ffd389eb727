package com.alratia.xiyou;

import com.alratia.android.util.lcdui.Image;

/**
 * Pop-up game menu. Holds the menu images and state, and keeps a stack of
 * previous menu states so that a menu can go back to the one it came from.
 */
public class GamePopUpMenu extends ICanvas {

	public Image buy_bg;
	public Image buy_cz;
	public Image buy_fh;
	private Image[] common_text;
	public Image dikuan;
	public Image[] gongImage;
	public String[] img_String;
	public Image img_goum;
	public Image img_wpdk;
	boolean ishuan;
	public Image jiajian;
	MyBottom[] m_MyBotton;

	public Image sc_bg;
	public Image sc_qd;
	public Image sc_fh;

	public Goods tempgs;
	public Image[] ui_Images;

	public int down_Speed = 18;
	public boolean isfresh = false;
	public Image resizeBG = null;
	public Image frame_select = null;
	public Image frame_unselect = null;

	String[] strSC = { "\u4f7f\u7528\u56de\u57ce\u672f\u5c06\u79bb\u5f00\u5f53\u524d\u5730\u56fe\u56de\u5230\u6700\u8fd1\u7684\u57ce\u5e02,\u662f\u5426\u786e\u5b9a\u4f7f\u7528\uff1f",
			"\u672c\u6b21\u5bfb\u8def\u5c06\u4f1a\u79bb\u5f00\u5f53\u524d\u526f\u672c\uff0c\u662f\u5426\u786e\u8ba4\uff1f" };
	byte scInfoIndex = 0;
	byte scInfoType = 0;
	String scInfo = "";
	public int gameMenuSubStatus = 0;
	public int jiaoyi_Num = 0;
	public int jiaoyi_price = 0;
	public Image fanPaiBG = null;
	public int fanPai_x = 0;
	public int fanPai_y = 0;
	public int fanPai_w = 0;
	public int fanPai_h = 0;

	public int gameSelectIndexTemp = -1;

	public int oldV_Y = 0;
	public byte tishiType = 0;
	private int oldX = -1;
	private int oldY = -1;
	private byte pointXY = 0;
	private boolean ifKeyUP = true;
	public int v_X = 0;
	private int horizonMove = 0;
	public int down_menux = 55;

	public Image close = null;
	Assignment missTishi = null;
	public int t_p_L_X = -1;
	public int t_p_L_Y = -1;
	public int t_p_R_X = -1;
	public int t_p_R_Y = -1;
	public int t_p_Jia_X = -1;
	public int t_p_Jia_Y = -1;
	public int t_p_Jian_X = -1;
	public int t_p_Jian_Y = -1;

	public int oldhashcode = -1;
	int addH = 0;

	// stack of menu states to return to; -1 stands for the game itself
	int[] arriStaus = new int[0];

	private int iClearStatus;

	public GamePopUpMenu(MainCanvas c, MainGame the) {
		igMainCanvas = c;
		igMainGame = the;
	}

	/**
	 * Pops the top state. Returning to -1 clears the current menu and every state still stacked,
	 * leaving the stack empty. An empty stack is also treated as a return to the game.
	 */
	public void backGameUI() {
		// Records the menu being left, before the stack is popped.
		iClearStatus = igGameMenu;
		if (arriStaus.length > 0) {

			int menustatus = arriStaus[arriStaus.length - 1];
			int[] _OldStatus = arriStaus;

			arriStaus = new int[_OldStatus.length - 1];
			System.arraycopy(_OldStatus, 0, arriStaus, 0, arriStaus.length);
			_OldStatus = null;

			if (menustatus == -1) {
				igGameMenu = menustatus;
				igClear();

				for( int i = 0; i < arriStaus.length; i++ )
				{
					// iClearStatus is set to each stacked state before its own igClear call.
					iClearStatus = arriStaus[i];
					igClear();
				}
				
				arriStaus = new int[0];

				igMainCanvas.isTiShi = -1;
				oldFont_height = 1;
				igClear();
			} else {
				// If the stack is now empty, -1 is pushed so the next back still returns to the
				// game.
				if (arriStaus.length <= 0) {
					arriStaus = new int[1];
					arriStaus[0] = -1;
				}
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
	 * igInit runs before the push, so if it throws, the stack and igGameMenu are left unchanged.
	 * The stack grows by one copied array per call, e.g. [-1] becomes [-1, old_Status].
	 */
	public void toGameUI(int to_Status, int old_Status) {
		try {
			igMainCanvas.isTiShi = -1;
			igInit(to_Status);
			igGameMenu = to_Status;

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
	 * True while any return state is stacked.
	 */
	public boolean isGameUI() {
		if (arriStaus.length > 0) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void igPointerPressed(int x, int y) {
		switch (igGameMenu) {
		
		}

	}

}
