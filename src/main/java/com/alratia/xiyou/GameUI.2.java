package com.alratia.xiyou;
import com.alratia.android.util.lcdui.Graphics;
import com.alratia.android.util.lcdui.Image;

/*
 * Display dispatch for the game's menus: igDisplays picks the drawing routine
 * for the current menu state and draws it.
 */
public class GameUI extends ICanvas 
{
	
	public int[][] images_layout;
	public Image ui_Images[];
	public Image ui_back ;
	public int gameMenuSubStatus = 0;

    /**
     * Called for each repaint; draws only the screen for igGameMenu. An unlisted menu value draws
     * nothing past the optional backdrop.
     */
    @Override
    public void igDisplays() {
        // The dimmed backdrop is skipped while isTiShi is above zero, while the popup reports
        // isGameUI(), and for menus 55 and 1049, so those screens draw over whatever is already
        // there.
        if((igMainCanvas.isTiShi<=0)&&(igGameMenu!=55)&&!igMainCanvas.gamePlaying.gamePopUp.isGameUI()&& (igGameMenu!=1049))
        {
            igMainCanvas.gamePlaying.gamemiss.drawDankBk();
        }
        
        // The clip is reset to the full screen before every state because states such as 1052
        // narrow it and leave it narrowed. States that never call setClip themselves rely on this
        // reset.
        GameUI.graphics.setClip(0, 0, ScreenWidth, ScreenHeight);
        switch (igGameMenu)
        {
            case -30:
            {
                GameUI.graphics.setClip(0, 0, ScreenWidth, ScreenHeight);
                GameUI.graphics.drawImage(ui_back,  m_b_X_0, m_b_Y_0,0);
                drawBag(GameUI.graphics);
            }
            break;
            case -17:
            {
                GameUI.graphics.setClip(0, 0, ScreenWidth, ScreenHeight);
                doDrawChatSet(GameUI.graphics);
                // The clip is reset again after the chat panel because doDrawXia takes no Graphics
                // argument and gets no clip of its own. The chat states -17 to -12 and 60 all
                // follow this order.
                GameUI.graphics.setClip(0, 0, ScreenWidth, ScreenHeight);
                doDrawXia();
            }
            break;
            case -16:
            {
                GameUI.graphics.setClip(0, 0, ScreenWidth, ScreenHeight);
                doDrawChatSystem(GameUI.graphics);
                GameUI.graphics.setClip(0, 0, ScreenWidth, ScreenHeight);
                doDrawXia();
            }
            break;
            case -15:
            {
                GameUI.graphics.setClip(0, 0, ScreenWidth, ScreenHeight);
                doDrawChatMember(GameUI.graphics);
                GameUI.graphics.setClip(0, 0, ScreenWidth, ScreenHeight);
                doDrawXia();
            }
            break;
            case -14:
            {
                GameUI.graphics.setClip(0, 0, ScreenWidth, ScreenHeight);
                doDrawChatTeam(GameUI.graphics);
                GameUI.graphics.setClip(0, 0, ScreenWidth, ScreenHeight);
                doDrawXia();
            }
            break;
            case -13:
            {
                GameUI.graphics.setClip(0, 0, ScreenWidth, ScreenHeight);
                doDrawChatWorld(GameUI.graphics);
                GameUI.graphics.setClip(0, 0, ScreenWidth, ScreenHeight);
                doDrawXia();
            }
            break;
            // Menus -12 and 60 show the same chat view.
            case -12:
            case 60:
            {
                GameUI.graphics.setClip(0, 0, ScreenWidth, ScreenHeight);
                doDrawChatAll(GameUI.graphics);
                GameUI.graphics.setClip(0, 0, ScreenWidth, ScreenHeight);
                doDrawXia();
            }
            break;
            case 37:
            {
                drawCook(GameUI.graphics);
            }
            break;
            case 41:
            {
                drawRwHelp(GameUI.graphics);
            }
            break;
            case 46:
            {
                GameUI.graphics.setClip(0, 0, ScreenWidth, ScreenHeight);
                GameUI.graphics.drawImage(ui_back,  m_b_X_0, m_b_Y_0,0);
                this.drawPlayerEquip(GameUI.graphics,this.igMainCanvas.playerMember);
            }
            break;
            case 47:
            {
                drawBangHui(GameUI.graphics);
            }
            break;
            case 48:
            {
                drawFriend(GameUI.graphics);
            }
            break;
            case 49:
            {
                this.drawProp(GameUI.graphics);
            }
            break;
            case 52:
            {
                GameUI.graphics.setClip(0, 0, ScreenWidth, ScreenHeight);
                GameUI.graphics.drawImage(ui_back,  m_b_X_0, m_b_Y_0,0);
                drawBag(GameUI.graphics);
            }
            break;
            case 53:
            case 111:
            {
                GameUI.graphics.setClip(0, 0, ScreenWidth, ScreenHeight);
                GameUI.graphics.drawImage(ui_back,  m_b_X_0, m_b_Y_0,0);
                drawShangcheng(GameUI.graphics);
            }
            break;
            case 54:
            {
                drawYj(GameUI.graphics);
            }
            break;
            case 57:
            {
                drawBank(GameUI.graphics);
            }
            break;
            case 76:
            {
                this.drawHc(GameUI.graphics);
            }
            break;
            case 77:
            {
                this.drawMessage(GameUI.graphics);
            }
            break;
            case 78:
            {
                drawGameSkill(GameUI.graphics);
            }
            break;
            case 79:
            case 83:
            case 84:
            case 85:
            case 101:
            case 115:
            {
                drawGaiLiang(GameUI.graphics);
            }
            break;
            case 80:
            {
                drawMaster(GameUI.graphics);
            }
            break;
            case 81:
            {
                drawDie(GameUI.graphics);
            }
            break;
            case 97:
            {
                drawZhenFa(GameUI.graphics);
            }
            break;
            case 106:
            {
                drawChouRen(GameUI.graphics);
            }
            break;
            case 118:
            {
                this.drawPet(GameUI.graphics);
            }
            break;
            case 123:
            {
                drawNPCDialog(GameUI.graphics);
            }
            break;
            case 1000:
            {
                this.drawBuy(GameUI.graphics);
            }
            break;
            case 1004:
            {
                drawLoginBonus(GameUI.graphics);
                // This runs once per repaint while 1004 is shown, so igGameValues counts frames
                // spent on this screen.
                this.igGameValues++;
                //進行動畫效果
                igMainCanvas.gamePlaying.gamemiss.drawXaioGuo((ScreenWidth-igMainCanvas.gamePlaying.gamemiss.xiaoguo[0].getWidth() )/2, (ScreenHeight-igMainCanvas.gamePlaying.gameui.ui_Images[0].getHeight())/2+165+69 );
            }
            break;
            case 1005:
            {
                drawCouple(GameUI.graphics);
            }
            break;
            case 1006:
            {
                drawSearch(GameUI.graphics);
            }
            break;
            case 1024:
            {
                GameUI.graphics.setClip(0, 0, ScreenWidth, ScreenHeight);
                GameUI.graphics.drawImage(ui_back,  m_b_X_0, m_b_Y_0,0);
                drawBag(GameUI.graphics);
                drawKuaijie(GameUI.graphics);
            }
            break;
            case 1028:
            {
                GameUI.graphics.setClip(0, 0, ScreenWidth, ScreenHeight);
                // Anchor 3 centres ui_back on the screen midpoint, unlike the anchor-0 draws at
                // m_b_X_0, m_b_Y_0.
                GameUI.graphics.drawImage(ui_back, ScreenWidth >> 1, ScreenHeight >> 1, 3);
                this.drawMenuBg(GameUI.graphics);
                // A sub status of 4 or more replaces the left and right panes with a single view.
                if(this.gameMenuSubStatus>=4)
                {
                    this.drawBiWuBujian(GameUI.graphics);
                }
                else
                {
                    this.drawBiwuLeft(GameUI.graphics);
                    this.drawBiWuRight(GameUI.graphics);
                }
            }
            break;
            case 1029:
            {
                drawHomeFriend(GameUI.graphics);
            }
            break;
            case 1030:
            {
                GameUI.graphics.setClip(0, 0, ScreenWidth, ScreenHeight);
                GameUI.graphics.drawImage(ui_back,  m_b_X_0, m_b_Y_0,0);
                this.drawSnsCangku(GameUI.graphics);
            }
            break;
            case 1036:
            {
                GameUI.graphics.setClip(0, 0, ScreenWidth, ScreenHeight);
                GameUI.graphics.drawImage(ui_back,  m_b_X_0, m_b_Y_0,0);
                this.drawMMOCangku(GameUI.graphics);
            }
            break;
            case 1037:
            {
                drawShangDian(GameUI.graphics);
            }
            break;
            case 1038:
            {
                this.drawJoin(GameUI.graphics);
            }
            break;
            case 1039:
            {
                drawQQFriend(GameUI.graphics);
            }
            break;
            case 1045:
            {
                GameUI.graphics.setClip(0, 0, ScreenWidth, ScreenHeight);
                GameUI.graphics.drawImage(ui_back,  m_b_X_0, m_b_Y_0,0);
                this.drawSnsGuoShi(GameUI.graphics);
            }
            break;
            case 1047:
            {
                this.drawGMhelp(GameUI.graphics);
            }
            break;
            case 1048:
            {
                this.drawSale(GameUI.graphics);
            }
            break;
            case 1049:
            {
                drawKetingJiaju(GameUI.graphics);
            }
            break;
            case 1052:
            {
                GameUI.graphics.setClip(0, 0, ScreenWidth, ScreenHeight);
                GameUI.graphics.drawImage(ui_back,  m_b_X_0, m_b_Y_0,0);
                // From here on, drawing is confined to the m_b_ box. The clip stays narrowed until
                // the next reset.
                GameUI.graphics.setClip(m_b_X_0, m_b_Y_0, m_b_W_0, m_b_H_0);
                GameUI.graphics.setColor(0);
                // Anchor 17 centres the image horizontally on x, with its top edge at y.
                GameUI.graphics.drawImage(ui_Images[5], igMainCanvas.ac.clip_X + igMainCanvas.ac.select.getWidth() / 2, m_b_Y_0 + 40, 17);
                // the title images sit further right on wide screens
                if(ScreenWidth > 480)
                {
                    // The shift binds looser than the minus, so this is (ScreenWidth - backWidth)
                    // / 2. Example: 800 - 600 gives 100, plus 290 gives 390.
                    GameUI.graphics.drawImage(ui_Images[2], (ScreenWidth - ui_back.getWidth() >> 1) + 300 - 10,
                            (ScreenHeight - ui_back.getHeight() >> 1) + 32 + 10, 0);
                    // ui_Images[3] is right-aligned with ui_Images[2] and sits 5 px below it.
                    GameUI.graphics.drawImage(ui_Images[3],
                            (ScreenWidth - ui_back.getWidth() >> 1) + 300 - 10 + ui_Images[2].getWidth() - ui_Images[3].getWidth(),
                            (ScreenHeight - ui_back.getHeight() >> 1) + 32 + 10 + ui_Images[2].getHeight() + 5, 0);
                }
                else
                {
                    GameUI.graphics.drawImage(ui_Images[2], (ScreenWidth - ui_back.getWidth() >> 1) + 240 - 10,
                            (ScreenHeight - ui_back.getHeight() >> 1) + 32 + 10, 0);
                    GameUI.graphics.drawImage(ui_Images[3],
                            (ScreenWidth - ui_back.getWidth() >> 1) + 240 - 10 + ui_Images[2].getWidth() - ui_Images[3].getWidth(),
                            (ScreenHeight - ui_back.getHeight() >> 1) + 32 + 10 + ui_Images[2].getHeight() + 5, 0);
                }
                igMainCanvas.ac.drawVerticalFrame(GameUI.graphics, igMainCanvas.cmdDatas, igGameMenu);
                // The common list is drawn only when there is at least one command.
                if(igMainCanvas.cmdDatas.size() > 0)
                {
                    igMainCanvas.ac1.drawCommonVector(GameUI.graphics, igMainCanvas.commonV, igGameMenu);
                }
                // three tabs; the selected one uses the highlighted image
                for(int i = 0; i < 3; i++)
                {
                    if(e_select_index == i)
                    {
                        // Each images_layout row holds x, y, width and height. Tab i is drawn
                        // height*i lower, cut from its strip at x offset width*i. Example: width
                        // 60, height 40, i = 2 gives a 80 px drop and a source x of 120.
                        igMainCanvas.drawClipImage(GameUI.graphics, images_layout[7][0],
                                images_layout[7][1] + images_layout[7][3] * i, images_layout[7][2], images_layout[7][3],
                                images_layout[7][2] * i, 0, ui_Images[7]);
                    }
                    else
                    {
                        igMainCanvas.drawClipImage(GameUI.graphics, images_layout[6][0],
                                images_layout[6][1] + images_layout[6][3] * i, images_layout[6][2], images_layout[6][3],
                                images_layout[6][2] * i, 0, ui_Images[6]);
                    }
                }
            }
            break;
            case 1053:
            {
                this.drawNearFriends(GameUI.graphics);
            }
            break;
            case 1058:
            {
                this.drawThree(GameUI.graphics);
            }
            break;
            case 1060:
            {
                this.drawRecord(GameUI.graphics);
            }
            break;
            case 1061:
            {
                this.drawReceive(GameUI.graphics);
            }
            break;
            case 1062:
            {
                drawDiamond(GameUI.graphics);
            }
            break;
            case 1064:
            {
                // guild member list
                GameUI.graphics.setClip(0, 0, ScreenWidth, ScreenHeight);
                GameUI.graphics.drawImage(ui_back, ScreenWidth >> 1, ScreenHeight >> 1, 3);
                GameUI.graphics.setColor(0);
                // The title is centred horizontally by its measured width. It is placed one font
                // height below the top of the centred ui_back.
                GameUI.graphics.drawString("\u5e2e\u6d3e\u961f\u5458",
                        (ScreenWidth - GameUI.graphics.getFont().stringWidth("\u5e2e\u6d3e\u961f\u5458")) / 2,
                        (ScreenHeight - ui_back.getHeight()) / 2 + GameUI.graphics.getFont().getHeight(), 0);
                igMainCanvas.ac.drawVerticalFrame(GameUI.graphics, igMainCanvas.cmdDatas, igGameMenu);
            }
            break;
            case 1065:
            {
                drawZiDongDaGuai(GameUI.graphics);
            }
            break;
            case 1066:
            {
                drawSiWang(GameUI.graphics);
            }
            break;
            case 1067:
            {
                drawPVEtiaozhan(GameUI.graphics);
            }
            break;
            default:
            break;
        }
    }
}
