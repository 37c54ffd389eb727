package com.alratia.xiyou;

import com.alratia.android.util.lcdui.Image;

// 菜单 弹出框处理
public class GamePopUpMenu extends ICanvas {

	public Image[] gongImage;
	public Image img_wpdk;
	
	public int gameMenuSubStatus = 0;//当大菜单中有小菜单时，此变量用于区分大菜单中的状态

	//窗口缩放
	public Image resizeBG = null;

	private int oldX = -1;
	private int oldY = -1;
	private byte pointXY = 0;
	private boolean ifKeyUP = true;
	private int horizonMove = 0;
	public int down_menux = 55;
	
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
				// Scroll only when the drag is inside the list image: centred in the window,
				// shifted 5 right, starting 50 below the window top and 40 shorter than the image.
				// With a 480 screen, 400 window and 300 image, x starts at 40+5+50=95.
				if(igMainCanvas.isCollide(x, y,bwindow_x+5+(windowW-l_Image.getWidth())/2, bwindow_y+20+30,l_Image.getWidth(), l_Image.getHeight()-40)){
					igMainCanvas.cutString4.moveCutString_Y(MainCanvas.pointMoveY, igMainCanvas.cutString4);
				}
				break;
			}
			case 1039:
				//切换有效区域
				if (igMainCanvas.isCollide(x, y, m_b_X_0+(m_b_W_0-igMainCanvas.gamePlaying.ui_maindown.getWidth())/2+down_menux+shitDown, m_b_Y_0+(igMainCanvas.gamePlaying.ui_maindown.getHeight()-igMainCanvas.gamePlaying.top_Menu.getHeight())/2, igMainCanvas.gamePlaying.top_Menu.getWidth(), igMainCanvas.gamePlaying.top_Menu.getHeight())) {
					if(Math.abs(MainCanvas.pointMoveX) > 5){ //拖拽距离大于5才算
						// 菜单切换 
						if (ifKeyUP) {
							// The first qualifying drag only stores the anchor. This method never
							// resets the flag, so later drags compare against it.
							ifKeyUP = false;
							oldX = x;
							oldY = y;
						} else {
							horizonMove = MainCanvas.pointMoveX;
							// 3 means leftward and 4 rightward. The anchor moves only after a step
							// over 5 pixels, so smaller steps add up until they pass it.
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
			if(igMainCanvas.isCollide(x, y,L+resizeBG.getWidth()-15-gongImage[2].getWidth(),H+42 ,gongImage[2].getWidth(),gongImage[2].getHeight())){ 
				igMainCanvas.isStirngmove=true;
			}
		break;
		}
		case 90: //拖拽剪切控件
			// Status 1 resets ac1 and then hands the drag to ac2. Status 2 only resets ac1.
			if(gameMenuSubStatus == 1){
				igMainCanvas.ac1.resetMove();
				igMainCanvas.ac2.pointerDraggedSubMenu(x, y);
			}else if(gameMenuSubStatus == 2){
				igMainCanvas.ac1.resetMove();
			}
		 	break;
		case 129:
			//切换有效区域
			if (igMainCanvas.isCollide(x, y, m_b_X_0+(m_b_W_0-igMainCanvas.gamePlaying.ui_maindown.getWidth())/2+50, m_b_Y_0+5+shitDown, igMainCanvas.gamePlaying.top_Menu.getWidth(), igMainCanvas.gamePlaying.top_Menu.getHeight())) {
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
 
}
