/*
 * Runs the transition between screens and the network waiting and error screens. loadNext clears
 * the previous screen, makes this the active canvas and enters status 88. In that status each draw
 * loads one of the next screen's igVector resources; igInit then runs once, and the following draw
 * hands the canvas over. Statuses 119 and 120 animate waiting text and count frames toward a
 * timeout. On status 126, igKeyPress uses igMainGame.netStatus to decide whether to stop,
 * reconnect or return to an earlier status.
 */
package com.alratia.xiyou;

public final class GameLoading extends ICanvas
{
	private int tick = 0;
	private int ok = 0;
	private int loadStep = -1;
	private int totalProcess;	// 所需资源总数
	private ICanvas iGamePre;
	public ICanvas iGameNext;

	public GameLoading( MainCanvas modle){igMainCanvas=modle;}
	@Override
	public final void igInit() {}
	
	/**
	 * 过渡到下一个画面
	 */
	public final boolean loadNext( ICanvas iCanvas, ICanvas iGameNext)
	{
		if ( iGameNext == null)
		{
			// A null target returns false without clearing or replacing the current screen.
			return false;
		}
		this.iGamePre = iCanvas;
		this.iGameNext = iGameNext;
		
		// 释放上一个画面的资源
		if ( this.iGamePre != null)
		{
			this.iGamePre.igClear();
		}
		
		// 记录下一个资源
		if ( this.iGameNext.igVector != null)
		{
			// 记录所需要的资源个数
			this.totalProcess = this.iGameNext.igVector.size();
		}
		else
		{
			// A value of -1 makes ifFinish report completion at once, for a screen that lists no
			// resources.
			this.totalProcess = -1;
		}

		igMainCanvas.iCanvas = this;
		igGameValues = 0;
		
		tick = 0;
		ok = 0;
		loadStep = 2;
		loadStep++;
		
		igGameStatus = 88;
		return true;
	}

	@Override
	public final void igDisplays()
	{
		switch ( igGameStatus)
		{

		case 88:// --------------开始启动画面/Loading动画画面--------------

			// 下一个画面
			if ( !this.ifFinish())
			{
				// 初始化下一个游戏画面
				this.iGameNext.igInit();
				// Setting 99 ensures igInit runs only once. The canvas switches to the next screen
				// on the following draw, after initialization has finished.
				igGameStatus = 99;

			}
			break;
			
			
		case 99:
			igMainCanvas.iCanvas = this.iGameNext;
			break;
			
		case 119:
			String loadingMSG = "初始化中，请等待..";
			// The dot count depends on which test matches first: 21 gives three dots and 22
			// matches none, so it keeps two.
			if(igGameValues%3==0)
				loadingMSG = "初始化中，请等待...";
			else if(igGameValues%7==0)
				loadingMSG = "初始化中，请等待.....";
			else if(igGameValues%11==0)
				loadingMSG = "初始化中，请等待.......";
			else if(igGameValues%14==0)
				loadingMSG = "初始化中，请等待.......";
			igMainCanvas.drawNetInfo(graphics, loadingMSG);
			// With no net data, the screen goes straight to the menu. Otherwise it waits 96 draws,
			// then drops netData and goes to the menu.
			if(igMainGame.netData==null)
			{
				igMainCanvas.gameMenu.init();
				igMainCanvas.loading.loadNext(this, igMainCanvas.gameMenu);
			}else
			{
				if(++igGameValues>=96)
				{
					igMainGame.netData = null;
					igMainCanvas.gameMenu.init();
					igMainCanvas.loading.loadNext(this, igMainCanvas.gameMenu);
				}
			}
			break;
			
		case 120://[重连]
			String loadingNET = "重新连接服务器中，请等待..";
			if(igGameValues%3==0)
				loadingNET = "重新连接服务器中，请等待...";
			else if(igGameValues%7==0)
				loadingNET = "重新连接服务器中，请等待.....";
			else if(igGameValues%11==0)
				loadingNET = "重新连接服务器中，请等待.......";
			else if(igGameValues%14==0)
				loadingNET = "重新连接服务器中，请等待.......";
			igMainCanvas.drawNetInfo(graphics, loadingNET);
			// While a session exists, each draw resets the counter to 1, resends 55551 and then
			// increments it to 2. The 186-draw timeout therefore counts only draws without a
			// session.
			if(igMainGame.netData.isExistSession())
			{
				igGameValues=1;
				igMainGame.gameSendCmd(55551, true);
			}
			if(++igGameValues>=186)
			{
				igMainGame.gameInfo = "链接服务器失败！";
				igGameStatus = 126;
			}
			break;
			
		case 125://----------发送消息动画----------------
			if ( ifSending)
			{
				igMainCanvas.drawNetInfo(graphics, igMainGame.netInfo);
			}
			else
			{
				igMainCanvas.drawNetInfo(graphics, "是否终止当前数据传送!");
			}
			
			break;
		case 126:// --------------连接错误--------------
			igMainCanvas.drawNetInfo(graphics, igMainGame.gameInfo);
			break;
			default:
		}// end switch

	}// end draw method

	private boolean ifFinish()
	{
		// 每次加载一个图片
		if ( this.ok < this.totalProcess)
		{
			this.tick++;
			if ( this.tick % 1 != 0)
			{
				return true;
			}

			// ok is advanced after the load, so each igVector entry is loaded exactly once, in
			// order.
			igMainCanvas.createImages( (String) this.iGameNext.igVector.elementAt( this.ok));
			this.ok++; // 读取下一个

			return true;
		}
		
		return false;
	}

	@Override
	public final void igKeyPress( int keyCode)
	{
		switch ( igGameStatus)
		{
			case 126:
				switch ( keyCode)
				{
					case 1024:
						// For key 1024, -44 stops the run loop and -2 returns to wait status 119
						// with the network reinitialized. Any other value restores that status.
						if(igMainGame.netStatus==-44)
							igMainCanvas.ifRun = false;
						else if(igMainGame.netStatus==-2)
						{
							igGameStatus = 119;
							igMainGame.gameReInitNet();
						}else
							igGameStatus = igMainGame.netStatus;
						break;

					case 2048:
						// For key 2048, any negative status stops the run loop; otherwise that
						// status is restored.
						if(igMainGame.netStatus<0)
							igMainCanvas.ifRun = false;
						else
							igGameStatus = igMainGame.netStatus;
						break;
				}
				break;
			default:
		}
	}
	
	@Override
	public final void igClear() {}

	@Override
	public final void igKeyReleased(int keyCode) {}

	@Override
	public void igPointerDragged(int x, int y) {}

	@Override
	public void igPointerPressed(int x, int y) {}

	@Override
	public void igPointerReleased(int x, int y) {}
}
