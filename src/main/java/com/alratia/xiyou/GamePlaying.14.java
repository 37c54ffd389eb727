package com.alratia.xiyou;
import com.alratia.android.util.lcdui.Image;
import java.util.Vector;

public class GamePlaying extends ICanvas
{
    MyBottom[] kuaijie = null;
    public Image touBj = null;
    boolean isFIRE = false;
    public boolean isLEFT = false;
    public boolean isRIGHT = false;
    public boolean isUP = false;
    public boolean isDOWN = false;
    boolean autoMove = false;
    //npc,怪物,玩家数据
    public Vector Monster = new Vector();
    public Vector V_BOSS = new Vector();
    //所有成员的引用
    public Vector all_Element = new Vector();
    public byte gamequit = 0;
    public boolean isToMap = true;
    public Member mubiaoPlayer = null;
    public Image renwu1;
    public int pointerKEY;
    public int pointNUM;
    public GameMiss gamemiss;
    public GameUI gameui;
    public GamePopUpMenu gamePopUp;
    public boolean newJineng;
    public byte newJinengNum;
    public boolean newZhuangbei;
    public int dujieMap;
    boolean ifjineng;
    int m_camPosX;

    /**
     * Rebuilds the weapon sprite wq and its effect sprite tx from wuqiType, wuqi, ogmType and
     * isMa. Example: no mount, ogmType 2, wuqiType 3, wuqi 2 loads "/wq3.sprite" with "/wq3_2.png"
     * and "/tx3.sprite" with "/tx3.png". Exceptions are printed and swallowed, so a missing
     * resource leaves wq or tx null.
     */
    public void loadWq(Member player)
    {
    	try
    	{
	        // Cleared first so that with wuqiType -1 or toMap -1 the member ends with no weapon
	        // sprites.
	        player.wq = null;
	        player.tx = null;
            //没武器或不在地图中
            if (player.wuqiType != -1 && igMainGame.toMap != -1)
            {
                if (player.isMa == -1) //非马
                {
                    // ogmType 0 and 1 always use the shared san sprites, whatever wuqiType and
                    // wuqi are.
                    if (player.ogmType == 0 || player.ogmType == 1)
                    {
                        player.wq = new SpriteX("/wqsan.sprite", "/wqsan.png");
                        player.tx = new SpriteX("/txsan.sprite", "/txsan.png");
                    } else
                    {
                        player.wq = new SpriteX("/wq" + player.wuqiType + ".sprite",
                                "/wq" + player.wuqiType + "_" + player.wuqi + ".png");
                        player.tx = new SpriteX("/tx" + player.wuqiType + ".sprite",
                                "/tx" + player.wuqiType + ".png");
                    }
                    if (player.wq != null)
                    {
                        player.wq.setAction(0);
                        player.tx.setAction(0);
                    }
                } else //骑马
                {
                    if (player.ogmType == 0 || player.ogmType == 1)
                    {
                        // isMa of 100 or more, or exactly 21 or 22, picks the zhan set. Every
                        // other mounted value picks the plain riding set. loadWqTX uses the same
                        // test, so keep the two in step.
                        if (player.isMa < 100 && player.isMa != 21 && player.isMa != 22)//非战马
                        {
                            player.wq = new SpriteX("/mawqsan.sprite", "/wqsan.png");
                            player.tx = new SpriteX("/matxsan.sprite", "/txsan.png");
                        } else
                        {
                            player.wq = new SpriteX("/mawqsanzhan.sprite", "/wqsan.png");
                            player.tx = new SpriteX("/matxsanzhan.sprite", "/txsan.png");
                        }
                    } else
                    {
                        if (player.isMa < 100 && player.isMa != 21 && player.isMa != 22)//非战马
                        {
                            player.wq = new SpriteX("/mawq" + player.wuqiType + ".sprite",
                                    "/wq" + player.wuqiType + "_" + player.wuqi + ".png");
                            player.tx = new SpriteX("/matx" + player.wuqiType + ".sprite",
                                    "/tx" + player.wuqiType + ".png");
                        } else
                        {
                            player.wq = new SpriteX("/mawqzhan" + player.wuqiType + ".sprite",
                                    "/wq" + player.wuqiType + "_" + player.wuqi + ".png");
                            player.tx = new SpriteX("/matxzhan" + player.wuqiType + ".sprite",
                                    "/tx" + player.wuqiType + ".png");
                        }
                    }
                }
                // Only wq is checked, because every branch above assigns wq and tx together.
                // ACT[0] replaces the action 0 set earlier.
                if (player.wq != null)
                {
                    player.wq.setAction(player.ACT[0]);
                    player.tx.setAction(player.ACT[0]);
                }
                switch (player.attackType)
                {
                    // attackType 4 gets fightSpace 100 for every workID. Other attack types keep
                    // their fightSpace.
                    case 4:
                        if (player.workID == 2 || player.workID == 6)
                        {
                    		player.fightSpace =100;
                        } else
                        {
                    		player.fightSpace =100;

                        }
                        break;
                }
                /*装备强化特效*/
                if (player.wuqiLV > 0)
                {
                    loadWqTX(player);
                }
            }
    	}catch(Exception ex)
    	{
    		ex.printStackTrace();
    	}
    }

    /**
     * Picks the sprite by wuqiType and mount, and the image by wuqiLV. Example: wuqiType 2, wuqiLV
     * 5, isMa 21 loads "/zhanwqtx2.sprite" with "/wqtx5.png". Nothing is caught here, so errors go
     * to the caller.
     */
    public void loadWqTX(Member player)
    {
        if (player.isMa == -1) //非马
        {
            player.wqtx = new SpriteX("/wqtx" + player.wuqiType + ".sprite",
                    "/wqtx" + player.wuqiLV + ".png");
        } else
        {
            if (player.isMa < 100 && player.isMa != 21 && player.isMa != 22) //在马身上
            {
                player.wqtx = new SpriteX("/mawqtx" + player.wuqiType + ".sprite",
                        "/wqtx" + player.wuqiLV + ".png");
            } else //在战马身上
            {
                player.wqtx = new SpriteX("/zhanwqtx" + player.wuqiType + ".sprite",
                        "/wqtx" + player.wuqiLV + ".png");
            }
        }
        player.wqtx.setAction(player.ACT[0]);
    }

    /**
     * Turns a horizontal drag into a new scroll offset for the icon strip: the offset at press
     * plus the distance moved. With width at or below zero the result stays within width..0.
     * Example: pointNUM -40, press at 200, finger now at 170 gives xxx -70. With width -120, xxx
     * -70 is returned as is, xxx -150 becomes -120 and xxx 30 becomes 0. A key of 0 or less means
     * no press was recorded, so num comes back unchanged.
     */
    public int getPointerDragged(int key, int point, int num, int width)
    {
        if (key > 0)
        {
            int xxx = pointNUM + (point - key);
            if (num >= width && xxx >= width)
                {
                    if (num <= 0 && xxx <= 0)
                    {
                        num = xxx;
                    } else
                    {
                        num = 0;
                    }
                } else
                {
                    num = width;
                }
        }
        return num;
    }

    @Override
    public void igPointerDragged(int x, int y)
    {
        // Drags are ignored in these states or while a new miss is pending.
        if (gamemiss.ifHaveNewMiss() || igGameStatus == 120 || igGameStatus == 119 || igGameStatus == 70
                || igGameStatus == 70)
            return;
        // With gamequit 2 only the popup takes drags.
        if (gamequit == 2 && !gamePopUp.isGameUI())
            return;
        if (gamePopUp.isGameUI())
        {
            gamePopUp.igPointerDragged(x, y);
        } else if (gameui.isGameUI())
        {
            gameui.igPointerDragged(x, y);
        } else
        {
            switch (igGameStatus)
            {
                case 68:
                    // Drags count only in the bottom 50 px between x 137 and 137 + iconWidth. This
                    // is the same box where a press records pointerKEY and pointNUM, so each drag
                    // is measured from that press.
                    if (y > ScreenHeight - 50 && x > 137 && x < 137 + igMainCanvas.iconWidth)
                    {
                        igMainCanvas.iconNum = getPointerDragged(pointerKEY, x,
                                igMainCanvas.iconNum, igMainCanvas.iconWidth - (kuaijie[0].img.getWidth() * 8));
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void igPointerPressed(int x, int y)
    {
        if (gamemiss.ifHaveNewMiss())
            return;
        // In these states any press is turned into key 16384 and handled no further.
        if (igGameStatus == 120 || igGameStatus == 119 || igGameStatus == 70 || igGameStatus == 126
                || igGameStatus == 125)
        {
            igKeyPress(16384);
            return;
        }
        if (gamequit == 2 && !gamePopUp.isGameUI())
            return;
        if (gamePopUp.isGameUI())
        {
            gamePopUp.igPointerPressed(x, y);
        } else if (gameui.isGameUI())
        {
            gameui.igPointerPressed(x, y);
        } else
        {
            switch (igGameStatus)
            {
                case 68:
                    if (y > ScreenHeight - 50 && x > 137 && x < 137 + igMainCanvas.iconWidth)
                    {
                        // Keep the start offset and x of the press for getPointerDragged.
                        pointNUM = igMainCanvas.iconNum;
                        pointerKEY = x;
                    }
                    break;
                default:
                    break;
            }
            //底部菜单栏
            if (y > ICanvas.ScreenHeight - igMainCanvas.menuDown.getHeight())
            {
                int width = igMainCanvas.menuDown.getWidth() / 5;
                if (x < width)
                {
                    igKeyPress(1024);
                } else
                {
                    pointIcon(x, y);
                }
            } else if (!igMainGame.ogMember.playerState[5] && !igMainGame.ogMember.playerState[4]
                    && !igMainGame.ogMember.playerState[2] && igMainGame.ogMember.playerState[12])
            {
            }
        }
    }

    /**
     * Portal check around the own member. In copyType 103 or 0 it always runs. In other copy types
     * it runs only once V_BOSS and Monster are both empty.
     */
    private void toMap()
    {
        if (igMainGame.copyType == 103 || igMainGame.copyType == 0)
        {
        } else
        {
            if (V_BOSS.size() == 0 && Monster.size() == 0)
            {
            } else
            {
                return;
            }
        }
        for (int i = 0; i < igMainCanvas.M_GoMap.length; i++)
        {
            // The bounds are strict: within 40 px on x and 50 px on y. Example: a portal at drawX
            // 300 matches member drawX 261 to 339.
            if (igMainCanvas.M_GoMap[i].drawX + 40 >
                    igMainGame.ogMember.drawX &&
                    igMainCanvas.M_GoMap[i].drawX - 40 <
                    igMainGame.ogMember.drawX &&
                    igMainCanvas.M_GoMap[i].drawY + 50 >
                    igMainGame.ogMember.drawY &&
                    igMainCanvas.M_GoMap[i].drawY - 50 <
                    igMainGame.ogMember.drawY)
            {
                isFIRE = false;
                isToMap = false;
                //只显示
                if (igMainCanvas.M_GoMap[i].ogmUID == -1)
                {
                	if(igMainCanvas.buylose != 2)
                	{
                		gamequit = 2;
                	}
                    return;
                }
                // ogmSex carries the copy type and ogmUID the target map, and both are set before
                // command 0x8126 goes out.
                igMainGame.copyType = (byte) igMainCanvas.M_GoMap[i].ogmSex;
                igMainGame.toMap = (short) igMainCanvas.M_GoMap[i].ogmUID;
                igMainGame.gameSendCmd(0x8126, true);
                return;
            }
            // Every portal that misses sets isToMap true again. Only a hit clears it and returns.
            // With an empty M_GoMap isToMap keeps the caller's value.
            isToMap = true;
        }
    }

    public void taskPoint(int x, int y)
    {
    }

    /**
     * Release dispatch, where the first handler that matches takes the tap. indujie is set when
     * judgeDujie accepts copyType and toMap equals dujieMap. While it holds, most map taps only
     * show the blocking message through popup menu 55.
     */
    @Override
    public void igPointerReleased(int x, int y)
    {
        try
        {
            boolean indujie = false;
            if (judgeDujie(igMainGame.copyType))
            {
                if (igMainGame.toMap == dujieMap)
                {
                    indujie = true;
                }
            }
            // Menu 1004 takes the release before everything else, except at miss step 888 or while
            // indujie holds.
            if (!indujie && gameui.igGameMenu == 1004 && gamemiss.getMissStep() != 888)
            {
                gameui.igPointerReleased(x, y);
            } else
            {
                // A tap taken by missPointer sets ifKeyUP on ac, ac1 and ac2, so none of them
                // takes this release.
                if (!indujie && gamemiss.missPointer(x, y) == 1)
                {
                    igMainCanvas.ac.ifKeyUP = true;
                    igMainCanvas.ac1.ifKeyUP = true;
                    igMainCanvas.ac2.ifKeyUP = true;
                    return;
                } else if (!indujie && gamequit == 2 && !gamePopUp.isGameUI())
                {
                	igMainCanvas.menuIcon(x, y);
                    return;
                } else if (igGameStatus == 120 || igGameStatus == 119 || igGameStatus == 70 || igGameStatus == 126 || igGameStatus == 125)
                {
                    return;
                }
                // Only the first of ac, ac1 and ac2 whose ifKeyUP is false gets the release, and
                // every later branch is then skipped.
                if (!igMainCanvas.ac.ifKeyUP)
                    igMainCanvas.ac.igPointerReleased(x, y);
                else if (!igMainCanvas.ac1.ifKeyUP)
                    igMainCanvas.ac1.igPointerReleased(x, y);
                else if (!igMainCanvas.ac2.ifKeyUP)
                    igMainCanvas.ac2.igPointerReleased(x, y);
                else if (!indujie && gamePopUp.isGameUI()) //玩家详细信息
                    gamePopUp.igPointerReleased(x, y);
                else if (indujie && gamePopUp.isGameUI()
                        && gamePopUp.igGameMenu == 55)
                    gamePopUp.igPointerReleased(x, y);
                else if (!indujie && gameui.isGameUI())
                    gameui.igPointerReleased(x, y);
                else if(indujie && gameui.isGameUI() && gameui.igGameMenu == 81)
                	gameui.igPointerReleased(x, y);
                else if (indujie || !isPointDrank(x, y)) //鼠标要在地图中
                {
                    // The chat entry box sits at the top right. In either case the tap opens a
                    // menu and ends the release.
                    if (igMainCanvas.isCollide(x, y, ScreenWidth - igMainCanvas.liaotiankuang0.getWidth(), 0,
                            igMainCanvas.liaotiankuang0.getWidth() - (igMainCanvas.trangle.getWidth() + 30),
                            igMainCanvas.trangle.getHeight() + 30))
                    { //判断是否选择聊天状态
                        if (indujie)
                        {
                            igMainGame.gameInfo = "身处渡劫山，操作无效，请专心渡劫！";
                            gamePopUp.toGameUI(55, -1);
                        } else
                        {
                            ogMemberStop();
                            gameui.toGameUI(60, -1);
                        }
                        return;
                    } else if (!indujie && igMainCanvas.isliaotiankuang)
                    { //判断是否点击了聊天框
                        // When open, the toggle box uses liaotiankuang1's height, and when closed
                        // liaotiankuang0's.
                        int H = igMainCanvas.liaotiankuang1.getHeight();
                        if (igMainCanvas.isCollide(x, y, ScreenWidth - (igMainCanvas.trangle.getWidth() + 15), 0,
                                igMainCanvas.trangle.getWidth() + 30, H + 30))
                        {
                            igMainCanvas.isliaotiankuang = false;
                            return;
                        }
                    } else if (!indujie && !igMainCanvas.isliaotiankuang)
                    {
                        int H = igMainCanvas.liaotiankuang0.getHeight();
                        if (igMainCanvas.isCollide(x, y, ScreenWidth - (igMainCanvas.trangle.getWidth() + 15), 0,
                                igMainCanvas.trangle.getWidth() + 30, H + 30))
                        {
                            igMainCanvas.isliaotiankuang = true;
                            return;
                        }
                    }

                    if (igMainCanvas.isCollide(x, y, 0, 0, touBj.getWidth(), touBj.getHeight()))
                    {
                        if (indujie)
                        {
                            igMainGame.gameInfo = "身处渡劫山，操作无效，请专心渡劫！";
                            gamePopUp.toGameUI(55, -1);
                        } else
                        {
                            ogMemberStop();
                            gameui.toGameUI(49, -1);
                        }

                        return;
                    } else if (igMainCanvas.isCollide(x, y,
                            0, ScreenHeight - igMainCanvas.menuDown.getHeight(), igMainCanvas.menuDown.getWidth(),
                            igMainCanvas.menuDown.getHeight()))
                    {
                        if (indujie)
                        {
                            igMainGame.gameInfo = "身处渡劫山，操作无效，请专心渡劫！";
                            gamePopUp.toGameUI(55, -1);
                        } else
                        {
                            ogMemberStop();
                            if (gamemiss.getMissStep() == -1 && !gameui.isGameUI() && !gamePopUp.isGameUI())
                            {
                                // && binds tighter than ||, so this reads (newJineng && ogmLevel >
                                // 12) || newZhuangbei. newJineng wins when both are set.
                                if (newJineng && igMainGame.ogMember.ogmLevel > 12 || newZhuangbei)
                                {
                                    if (newJineng && igMainGame.ogMember.ogmLevel > 12)
                                    {
                                        newJineng = false;
                                        newJinengNum = 0;
                                        igMainGame.gameSendCmd(0x850f, true);
                                    } else if (newZhuangbei)
                                    {
                                        igMainGame.mgHasttable.put("bagType", "0" + "");
                                        igMainGame.mgHasttable.put("operation", "2");
                                        igMainCanvas.enchantStatus = 52;
                                        igMainGame.gameSendCmd(0x84f0, true);
                                    }
                                } else
                                    gamePopUp.toGameUI(1039, -1);
                            } else
                            {
                                gamePopUp.toGameUI(1039, -1);
                            }
                        }
                        return;
                    } else if (!gameui.isGameUI() && !gamePopUp.isGameUI()
                            && x > ScreenWidth - renwu1.getHeight() && y > ScreenHeight - renwu1.getWidth())
                    {
                        if (indujie)
                        {
                            igMainGame.gameInfo = "身处渡劫山，操作无效，请专心渡劫！";
                            gamePopUp.toGameUI(55, -1);
                        } else
                        {
                            ogMemberStop();
                            if (igMainGame.isMSG > -1 && gamemiss.getMissStep() < 0)
                            {
                                igMainGame.isMSG = -1;
                                gameui.toGameUI(54, -1);
                            } else
                                igMainCanvas.keyMissList();
                        }
                        return;
                    } else if (igGameStatus == 68 && igMainCanvas.isTask != 1 && igMainCanvas.gameShop.goodsStatus != 2)
                    {
                        // Self tap: x within 15 px of drawX, and the map y (y minus ViewMapY)
                        // strictly between drawY - 35 and drawY.
                        if (igMainCanvas.gameHome.isFire != 1 && igMainCanvas.isMeun == 1 && igMainCanvas.buylose != 1 && gamequit != 1
                        		&& igMainCanvas.banghuiStatus < 0 && (y - MainCanvas.ViewMapY) > (igMainGame.ogMember.drawY - 35)
                                && (y - MainCanvas.ViewMapY) < igMainGame.ogMember.drawY
                                && (x + 15) > igMainGame.ogMember.drawX && (x - 15) < igMainGame.ogMember.drawX)
                        { //点击了自己
                            if (indujie)
                            {
                                igMainGame.gameInfo = "身处渡劫山，操作无效，请专心渡劫！";
                                gamePopUp.toGameUI(55, -1);
                            } else
                            {
                                // If taskNPcMenu handles the tap nothing else runs. Otherwise the
                                // portal check may clear isToMap, and the member fires only if it
                                // stays true.
                                if (!taskNPcMenu())
                                {
                                    if (igMainCanvas.M_GoMap != null)
                                    {
                                        isToMap = true;
                                        toMap();
                                    } else
                                        isToMap = true;
                                    if (isToMap)
                                    {
                                        Hero_KeyFire();
                                    }
                                }
                            }
                            return;
                        }
                        // Portal taps use the same rule as toMap: always in copyType 103 or 0,
                        // elsewhere only once V_BOSS and Monster are both empty.
                        if (igMainGame.copyType == 103 || igMainGame.copyType == 0
                                || V_BOSS.size() == 0 && Monster.size() == 0)
                        {
                            for (int i = 0; i < igMainCanvas.M_GoMap.length; i++)
                            {
                                // The tap box is ±20 px on x and ±25 px on map y around the
                                // portal. A hit sets a type 7 target there instead of changing map
                                // at once.
                                if (igMainCanvas.M_GoMap[i].drawX + 20 > x &&
                                        igMainCanvas.M_GoMap[i].drawX - 20 < x &&
                                        igMainCanvas.M_GoMap[i].drawY + 25 >
                                        (y - MainCanvas.ViewMapY) && igMainCanvas.M_GoMap[i].drawY - 25 <
                                        (y - MainCanvas.ViewMapY))
                                {
                                    if (indujie)
                                    {
                                        igMainGame.gameInfo = "身处渡劫山，操作无效，请专心渡劫！";
                                        gamePopUp.toGameUI(55, -1);
                                    } else
                                    {
                                        igMainCanvas.ifauto = false;
                                        mubiaoPlayer = new Member();
                                        // The short casts wrap values above 32767.
                                        mubiaoPlayer.newX = mubiaoPlayer.moveX = (short) (m_camPosX + x);
                                        mubiaoPlayer.drawX = (short) x;
                                        mubiaoPlayer.drawY = (short) (y - MainCanvas.ViewMapY);
                                        mubiaoPlayer.type = 7;
                                        autoMove = true;
                                    }
                                    return;
                                }
                            }
                        }
                        // Scan skips the own member, anything within 10 px of either screen edge
                        // and types 16, 64, 102, 4 and 100. The first match in all_Element order
                        // wins when boxes overlap.
                        for (int i = 0; i < all_Element.size(); i++)
                        {
                            if (((Member) all_Element.elementAt(i)).ogmUID != igMainGame.ogMember.ogmUID
                                    && ((Member) all_Element.elementAt(i)).drawX > 10 &&
                                    ((Member) all_Element.elementAt(i)).drawX < ScreenWidth - 10
                                    && ((Member) all_Element.elementAt(i)).type != 16
                                    && ((Member) all_Element.elementAt(i)).type != 64
                                    && ((Member) all_Element.elementAt(i)).type != 102
                                    && ((Member) all_Element.elementAt(i)).type != 4
                                    && ((Member) all_Element.elementAt(i)).type != 100)
                            {
                                if (((Member) all_Element.elementAt(i)).type == 3)
                                {
                                    // Type 3 has a wider box: ±50 px on x, and map y strictly
                                    // between drawY - 85 and drawY + 25.
                                    if (x + 50 > ((Member) all_Element.elementAt(i)).drawX
                                            && x - 50 < ((Member) all_Element.elementAt(i)).drawX
                                            && (y - MainCanvas.ViewMapY) > (((Member) all_Element.elementAt(i)).drawY - 65 - 20)
                                            && (y - MainCanvas.ViewMapY) < (((Member) all_Element.elementAt(i)).drawY + 5 + 20))
                                    {
                                        igMainCanvas.ifauto = false;
                                        if (indujie)
                                        {
                                            igMainGame.gameInfo = "身处渡劫山，操作无效，请专心渡劫！";
                                            gamePopUp.toGameUI(55, -1);
                                        } else
                                        {
                                            setMemberAction(igMainGame.ogMember, 0);
                                            autoMove = false;
                                            if (ifjineng)
                                                ifjineng = false;
                                            isLEFT = false;
                                            isRIGHT = false;
                                            isDOWN = false;
                                            isUP = false;
                                            igMainCanvas.ifauto = false;
                                            mubiaoPlayer = (Member) all_Element.elementAt(i);
                                            //若是剧情NPC有对话框
                                            igMainCanvas.npcMember = mubiaoPlayer;
                                            Npc_KeyMenu();
                                        }
                                        return;
                                    }
                                } else
                                {
                                    // All other types use ±25 px on x, and map y strictly between
                                    // drawY - 65 and drawY + 5.
                                    if (x + 25 > ((Member) all_Element.elementAt(i)).drawX
                                            && x - 25 < ((Member) all_Element.elementAt(i)).drawX
                                            && (y - MainCanvas.ViewMapY) > (((Member) all_Element.elementAt(i)).drawY - 65)
                                            && (y - MainCanvas.ViewMapY) < (((Member) all_Element.elementAt(i)).drawY + 5))
                                    {
                                        if (((Member) all_Element.elementAt(i)).type == 0)
                                            igMainCanvas.ifauto = false;
                                        if (indujie)
                                        {
                                            igMainGame.gameInfo = "身处渡劫山，操作无效，请专心渡劫！";
                                            gamePopUp.toGameUI(55, -1);
                                        } else
                                        {
                                            // In copyType 103, tapping a member whose B_R equals
                                            // the own member's does nothing.
                                            if (igMainGame.copyType == 103 && igMainGame.ogMember.B_R
                                                    == ((Member) all_Element.elementAt(i)).B_R)
                                                return;
                                            setMemberAction(igMainGame.ogMember, 0);
                                            autoMove = false;
                                            if (ifjineng)
                                                ifjineng = false;
                                            isLEFT = false;
                                            isRIGHT = false;
                                            isDOWN = false;
                                            isUP = false;
                                            mubiaoPlayer = (Member) all_Element.elementAt(i);
                                            if (mubiaoPlayer.type == 3) //若是剧情NPC有对话框
                                            {
                                                igMainCanvas.npcMember = mubiaoPlayer;
                                                Npc_KeyMenu();
                                            } else
                                            {
                                                Hero_KeyFire();
                                            }
                                        }
                                        return;
                                    }
                                }
                            }
                        }
                    }
                    //点击空地则走过去
                    if (x > 0 && x < ICanvas.ScreenWidth && y >= MainCanvas.ViewMapY && y < ICanvas.ScreenHeight - 50)
                    {
                        mubiaoPlayer = new Member();
                        mubiaoPlayer.newX = mubiaoPlayer.moveX = (short) (m_camPosX + x);
                        mubiaoPlayer.drawX = (short) x;
                        mubiaoPlayer.drawY = (short) (y - MainCanvas.ViewMapY);
                        mubiaoPlayer.type = 6;
                        autoMove = true;
                        igMainCanvas.ifauto = false;
                    } else if (y < MainCanvas.ViewMapY)
                    {
                        mubiaoPlayer = new Member();
                        mubiaoPlayer.newX = mubiaoPlayer.moveX = (short) (m_camPosX + x);
                        mubiaoPlayer.drawX = (short) x;
                        mubiaoPlayer.drawY = 0;
                        mubiaoPlayer.type = 6;
                        autoMove = true;
                        igMainCanvas.ifauto = false;
                    }
                }
            }
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
}
