package com.alratia.xiyou;
import com.alratia.android.util.lcdui.Graphics;
import com.alratia.android.util.lcdui.Image;
import java.util.Vector;

public class GamePlaying extends ICanvas
{
	public Member	drankMagic;
	Image           touxiang       = null;

    Image           lvImage        = null;

    public Image    touBj          = null;

    public Image    touLv          = null;

    public Image    xuekuang       = null;

    public Image    xueHp          = null;

    public Image    xueMp          = null;


    public Image    xueBody        = null;

    public Image    xueLevel       = null;

    Image[]playerState  = new Image[5];

    Image           playerFight    = null;
    Image           playerBuff     = null;
    public Vector V_Player = new Vector();

    String[][]      s              =
                                                               { 
    	{ "狼", "2", "2", "50", "50", "50", "100" },
        { "虎", "2", "1", "190", "100", "50", "100" }
                                                               };

    public Image    yinshen        = null;

    public Image    workImage      = null;

    public Image    drank_C        = null;

    public int      index;

    public int[]    start_x;

    public Image    drank_magic_off;

    public Image    drank_magic_on;

    public int      jinengCount;
    boolean ifzuduiJT;

    public void drawMonster(Graphics g, Member drawMember)
    {
    	// Resets any clip left by earlier drawing so the sprite is not cut off.
    	g.setClip(0.0f, 0.0f, ScreenWidth, ScreenHeight);
        if (drawMember.type == 101)
        {
            if (drawMember.iImageRole != null)
            {
                Image ima = drawMember.iImageRole;
                int w = drawMember.iImageRole.getWidth();
                int h = drawMember.iImageRole.getHeight();
                short xi = drawMember.drawX, yi = drawMember.drawY;
                // Type 101 is a static image anchored at its bottom centre, so drawY is the feet
                // line.
                g.drawRegion(ima, 0, 0, w, h, 0, xi, MainCanvas.ViewMapY + yi, Graphics.HCENTER | Graphics.BOTTOM);
                // Elite levels 3 and 4 pass 0xFF instead of 0xFF0000 as the second colour.
                if (drawMember.elitelevel == (byte) 3 || drawMember.elitelevel == (byte) 4)
                {
                    igMainCanvas.drawFont(g, drawMember.ogmName,
                            drawMember.drawX - font.stringWidth(drawMember.ogmName) / 2,
                            drawMember.drawY + MainCanvas.ViewMapY - drawMember.iImageRole.getHeight() - 5, 0xFFFF00, 0xFF);
                }
                else
                {
                    igMainCanvas.drawFont(g, drawMember.ogmName,
                            drawMember.drawX - font.stringWidth(drawMember.ogmName) / 2,
                            drawMember.drawY + MainCanvas.ViewMapY - drawMember.iImageRole.getHeight() - 5, 0xFFFF00, 0xFF0000);
                }
            }
        }
        else if (drawMember.type == 2)
        {

            // hidden players are not drawn
            if (drawMember.playerState[6])
            {
                return;
            }
            if (drawMember.elitelevel == (byte) 3 || drawMember.elitelevel == (byte) 4)
            {
                // Player names sit fontHeight+80 px above drawY.
                igMainCanvas.drawFont(g, drawMember.ogmName,
                        drawMember.drawX - font.stringWidth(drawMember.ogmName) / 2, drawMember.drawY + MainCanvas.ViewMapY
                                - (fontHeight + 70 + 10), 0xFFFF00, 0xFF);
            }
            else
            {
                igMainCanvas.drawFont(g, drawMember.ogmName,
                        drawMember.drawX - font.stringWidth(drawMember.ogmName) / 2, drawMember.drawY + MainCanvas.ViewMapY
                                - (fontHeight + 70 + 10), 0xFFFF00, 0xFF0000);
            }

            // buff icons above the name, one frame of the 7-frame strip each
            int myState = 0;
            // Counts active buffs (value 1) to size the icon row.
            for (int i = 0; i < drawMember.member_buff.length; i++)
            {
                if (drawMember.member_buff[i] == 1)
                {
                    myState++;
                }
            }
            if (myState > 0)
            {
                // playerBuff is a strip of 7 equal frames. The icon row is centred on drawX: with
                // a 140-px strip and 3 active buffs it is 60 px wide and starts at drawX-30.
                int beginx = drawMember.drawX - playerBuff.getWidth() * myState / 7 / 2;
                g.setClip(beginx, drawMember.drawY + MainCanvas.ViewMapY - (fontHeight + 70 + 10)
                        - fontHeight, playerBuff.getWidth() * myState / 7, playerBuff.getHeight());
                int count = 0;
                for (int i = 0; i < drawMember.member_buff.length; i++)
                {
                    if (drawMember.member_buff[i] == 1)
                    {
                        // Source x selects frame i, so the buff slot index picks the icon.
                        // Destination x uses count, so active icons are packed side by side with
                        // no gaps for inactive slots.
                        g.drawRegion(playerBuff, playerBuff.getWidth() * i / 7, 0, playerBuff.getWidth() / 7,
                                playerBuff.getHeight(), 0, beginx + playerBuff.getWidth() * count / 7, drawMember.drawY
                                        + MainCanvas.ViewMapY - (fontHeight + 70 + 10) - fontHeight, 0);
                        count++;
                    }
                }
            }

            int ii = 0;
            // Only states 1 to 5 (images 0 to 4 of the 5-element array) and 13 get an icon here.
            // Index 0 and all other states are skipped.
            for (int i = 1; i < drawMember.playerState.length; i++)
            {
                if (drawMember.playerState[i])
                {
                    if (i <= 5)
                    {
                        ii++;
                        // State icons grow leftward from the fight icon, which always keeps its
                        // slot left of the name. With a 20-px fight icon and 16-px state icons,
                        // the first active state sits at nameX-36 and the second at nameX-52.
                        g.setClip(drawMember.drawX - font.stringWidth(drawMember.ogmName) / 2
                                - playerFight.getWidth() - playerState[i - 1].getWidth() * ii, drawMember.drawY
                                + MainCanvas.ViewMapY - (fontHeight + 70 + 10), playerState[i - 1]
                                .getWidth(), playerState[i - 1].getHeight());
                        g.drawImage(playerState[i - 1], drawMember.drawX - font.stringWidth(drawMember.ogmName) / 2
                                - playerFight.getWidth() - playerState[i - 1].getWidth() * ii, drawMember.drawY
                                + MainCanvas.ViewMapY - (fontHeight + 70 + 10), Graphics.LEFT | Graphics.TOP);
                    }
                    else if (i == 13)
                    {
                        g.setClip(drawMember.drawX - font.stringWidth(drawMember.ogmName) / 2 - playerFight.getWidth(),
                                drawMember.drawY + MainCanvas.ViewMapY - (fontHeight + 70 + 10), playerFight
                                        .getWidth(), playerFight.getHeight());
                        g.drawImage(playerFight, drawMember.drawX - font.stringWidth(drawMember.ogmName) / 2
                                - playerFight.getWidth(), drawMember.drawY + MainCanvas.ViewMapY
                                - (fontHeight + 70 + 10), Graphics.LEFT | Graphics.TOP);
                    }
                }
            }

            // The state icons left a narrow clip, so the full screen is restored before the bars.
            g.setClip(0.0f, 0.0f, ScreenWidth, ScreenHeight);

            if (drawMember.ogmLevel != -1)
            {
            	if (drawMember.B_R != 0)
                {
                    if (drawMember.B_R == 1)
                    {
                        g.setColor(0, 0, 255);
                    }
                    else
                    {
                        g.setColor(255, 0, 0);
                    }
                    // For a nonzero B_R a side marker is drawn, blue for 1 and red otherwise, with
                    // a 35-px HP bar. meHP 50 of 200 gives 35*50/200 = 8 px. Multiplying first
                    // keeps small ratios from truncating to 0.
                    g.fillRect(drawMember.drawX - font.getHeight() - 3 - 10, drawMember.drawY + MainCanvas.ViewMapY - 75, font.getHeight(),
                            font.getHeight());
                    g.setColor(0xff0000);
                    int width = 35 * drawMember.meHP / drawMember.meMaxHP;
                    g.fillRect(drawMember.drawX - 10, drawMember.drawY + MainCanvas.ViewMapY - 70 - 3, width, 5);
                }
                else
                {

                    // The level badge moves 16 px left per digit, matching the 16-px glyph width
                    // given to drawShuZi. Level 23 shifts it 32 px.
                    g.drawImage(
                            lvImage,
                            drawMember.drawX - lvImage.getWidth() - 2
                                - new StringBuilder(String.valueOf(drawMember.ogmLevel)).toString().length() * 16,
                            drawMember.drawY + MainCanvas.ViewMapY - 75, Graphics.LEFT | Graphics.TOP);

                    igMainCanvas.drawShuZi(g, this.xueLevel, drawMember.ogmLevel + "",
                            drawMember.drawX - 2 - new StringBuilder(String.valueOf(drawMember.ogmLevel)).toString().length() * 16,
                            drawMember.drawY + MainCanvas.ViewMapY - 77, 16, 14);
                    g.setColor(0xff0000);
                    // Without a side marker the HP bar is 25 px at full health.
                    int width = 25 * drawMember.meHP / drawMember.meMaxHP;
                    g.fillRect(drawMember.drawX, drawMember.drawY + MainCanvas.ViewMapY - 70 - 3, width, 5);
                }
            }

            // State 10 first plays the bianxing transform once. After that the normal animation is
            // drawn for the rest of the state.
            if (drawMember.playerState[10])
            {
                if (drawMember.ifTransform && drawMember.bianxing != null)
                {
                    drawMember.bianxing.setLoop(false);
                    drawMember.bianxing.setPosition(drawMember.drawX, drawMember.drawY + MainCanvas.ViewMapY);
                    drawMember.bianxing.paint(g);
                    drawMember.bianxing.nextFrame();
                    // Rewinding to frame 0 lets the next transform play from its start.
                    if (drawMember.bianxing.loopFinished)
                    {
                        drawMember.bianxing.sequenceIndex = 0;
                        drawMember.ifTransform = false;
                    }
                }
                else
                {
                    drawMember.ani.setTransform(drawMember.transform);
                    drawMember.ani.setPosition(drawMember.drawX, drawMember.drawY + MainCanvas.ViewMapY);
                    drawMember.ani.paint(g);
                    drawMember.ani.nextFrame();
                }

                // jinengCount is a single field on this canvas, so every member drawn with state
                // 10 advances it. After 101 advances state 10 and magicTime[10] are cleared and
                // jiechuZhongzhao is called with 31.
                jinengCount++;
                if (jinengCount > 100)
                {
                    jinengCount = 0;
                    drawMember.playerState[10] = false;
                    drawMember.magicTime[10] = 0;
                    igMainGame.jiechuZhongzhao(drawMember, 31, false);
                }
            }
            else
            {
                drawMember.ani.setTransform(drawMember.transform);
                drawMember.ani.setPosition(drawMember.drawX, drawMember.drawY + MainCanvas.ViewMapY);
                drawMember.ani.paint(g);
                drawMember.ani.nextFrame();
            }
            // After action 2 is painted for one frame the animation falls back to action 0.
            if (drawMember.ani != null && drawMember.ani.actionIndex == 2)
            {
                drawMember.ani.setAction(0);
            }
            
            
    		
			// Drawn after the body so magic effects overlay it.
			drawMagic(g, drawMember);

            for (int j = 1; j < drawMember.playerState.length; j++)
            {
                if (drawMember.playerState[j])
                {
                    if (j == 6)
                    {
                        if (yinshen != null)
                        {
                            g.setClip(drawMember.drawX - (yinshen.getWidth() / 2), drawMember.drawY + MainCanvas.ViewMapY
                                    - yinshen.getHeight(), yinshen.getWidth(), yinshen.getHeight());
                            g.drawImage(yinshen, drawMember.drawX - (yinshen.getWidth() / 2), drawMember.drawY
                                    + MainCanvas.ViewMapY - yinshen.getHeight(), 0);
                        }
                    }
                    else if (j == 7)
                    {
                        if (drawMember.wudi != null)
                        {
                            // The sequence is rewound before every paint, so wudi always shows its
                            // first frame.
                            drawMember.wudi.sequenceIndex = 0;
                            drawMember.wudi.setPosition(drawMember.drawX, drawMember.drawY + MainCanvas.ViewMapY);
                            drawMember.wudi.paint(g);
                            drawMember.wudi.nextFrame();
                        }
                    }

                }
            }
            // zhiyu and leipi play once and clear their own state flag when the loop ends. zhiyu
            // is raised 36 px.
            if (drawMember.playerState[11] && drawMember.zhiyu != null)
            {
                drawMember.zhiyu.setLoop(false);
                drawMember.zhiyu.setPosition(drawMember.drawX, drawMember.drawY + MainCanvas.ViewMapY - 36);
                drawMember.zhiyu.paint(g);
                drawMember.zhiyu.nextFrame();
                if (drawMember.zhiyu.loopFinished)
                {
                    drawMember.zhiyu.sequenceIndex = 0;
                    drawMember.playerState[11] = false;
                }
            }
            if (drawMember.playerState[14] && drawMember.leipi != null)
            {
                drawMember.leipi.setLoop(false);
                drawMember.leipi.setPosition(drawMember.drawX, drawMember.drawY + MainCanvas.ViewMapY);
                drawMember.leipi.paint(g);
                drawMember.leipi.nextFrame();
                if (drawMember.leipi.loopFinished)
                {
                    drawMember.leipi.sequenceIndex = 0;
                    drawMember.playerState[14] = false;
                }
            }

        }

        // This and the qungong effects below apply to every member type, not only players.
        // bingdong keeps looping while state 12 stays set.
        if (drawMember.playerState[12] && drawMember.bingdong != null)
        {
            drawMember.bingdong.setPosition(drawMember.drawX, drawMember.drawY + MainCanvas.ViewMapY);
            drawMember.bingdong.paint(g);
            drawMember.bingdong.nextFrame();
        }

        // The counter rises before the check, so the effect is painted on 6 draws. On the sixth
        // draw the counter hits 6, the state is cleared and the frame is still painted.
        if (drawMember.playerState[24] && drawMember.qungong1 != null)
        {
            drawMember.magicDisplayTime[24]++;
            if (drawMember.magicDisplayTime[24] > 5)
            {
                drawMember.magicDisplayTime[24] = 0;
                drawMember.playerState[24] = false;
            }

            drawMember.qungong1.setPosition(drawMember.drawX, drawMember.drawY + MainCanvas.ViewMapY);
            drawMember.qungong1.paint(g);
            drawMember.qungong1.nextFrame();
        }

        if (drawMember.playerState[25] && drawMember.qungong2 != null)
        {
            drawMember.magicDisplayTime[25]++;
            if (drawMember.magicDisplayTime[25] > 5)
            {
                drawMember.magicDisplayTime[25] = 0;
                drawMember.playerState[25] = false;
            }

            drawMember.qungong2.setPosition(drawMember.drawX, drawMember.drawY + MainCanvas.ViewMapY);
            drawMember.qungong2.paint(g);
            drawMember.qungong2.nextFrame();
        }

        if (drawMember.playerState[26] && drawMember.qungong3 != null)
        {
            drawMember.magicDisplayTime[26]++;
            if (drawMember.magicDisplayTime[26] > 5)
            {
                drawMember.magicDisplayTime[26] = 0;
                drawMember.playerState[26] = false;
            }

            drawMember.qungong3.setPosition(drawMember.drawX, drawMember.drawY + MainCanvas.ViewMapY);
            drawMember.qungong3.paint(g);
            drawMember.qungong3.nextFrame();
        }

    }


    /**
     * Draws the team panel. The header image is flipped (transform 2) when ifzuduiJT is false, and
     * the panel then stops after the header. Each row refreshes its stats from the matching
     * visible player by ogmUID, otherwise it uses the stored values.
     */
    public void drawDrankBlood()
    {
        int x = 0;
        int y = touBj.getHeight() - 10;

        int minWidth = 57;
        boolean ifmagic = true;

        graphics.setClip(x, y, igMainCanvas.zuduiJT.getWidth(), igMainCanvas.zuduiJT.getHeight());
        graphics.drawRegion(igMainCanvas.zuduiJT, 0, 0, igMainCanvas.zuduiJT.getWidth(), igMainCanvas.zuduiJT.getHeight(), ifzuduiJT?0:2, x, y,
                Graphics.LEFT | Graphics.TOP);

        if (!ifzuduiJT)
        {
            return;
        }
        y += igMainCanvas.zuduiJT.getHeight();
        for (int i = 0; i < igMainGame.Drank.size(); i++)
        {
            Member D = (Member) igMainGame.Drank.elementAt(i);
            boolean ifnull = true;
            igMainCanvas.drawClipImage(graphics, x, y, igMainCanvas.zuduiBg.getWidth(), igMainCanvas.zuduiBg.getHeight(), 0f, 0f,
                    igMainCanvas.zuduiBg);

            igMainCanvas.drawClipImage(graphics, x + 41, y + igMainCanvas.zuduiBg.getHeight() / 2 + 5,
                    igMainCanvas.zuiXue.getWidth(), igMainCanvas.zuiXue.getHeight(), 0f, 0f, igMainCanvas.zuiXue);

            igMainCanvas.drawClipImage(graphics, x + 10,
                    y + igMainCanvas.zuduiBg.getHeight() - igMainCanvas.zuduiLv.getHeight() - 3, igMainCanvas.zuduiLv
                            .getWidth(), igMainCanvas.zuduiLv.getHeight(), 0f, 0f, igMainCanvas.zuduiLv);

            if (D.touxiang != null)
            {
                graphics.setClip(0f, 0f, ScreenWidth, ScreenHeight);
                graphics.drawImage(D.touxiang, x + 10, y + 4, Graphics.LEFT | Graphics.TOP);
            }

            // season 0 marks the team leader. If the leader is not in slot 0 it is swapped there
            // and the loop ends, so the rows after it are not drawn until the next call.
            if (D.season == 0)
            {
                // the team leader is moved to the first slot
                if (i != 0)
                {
                    Member ds = new Member();
                    ds = (Member) igMainGame.Drank.elementAt(0);
                    igMainGame.Drank.setElementAt(D, 0);
                    igMainGame.Drank.setElementAt(ds, i);
                    break;
                }
                graphics.drawImage(drank_C, x, y, Graphics.LEFT | Graphics.TOP);
            }
            int ii = 0;
            while (ii < V_Player.size())
            {
            	Member P = (Member) V_Player.elementAt(ii);
                if (D.ogmUID != P.ogmUID)
                {
                    ii++;
                    continue;
                }

                D.ogmName = P.ogmName;
                D.meMP = P.meMP;
                D.meMaxMP = P.meMaxMP;
                D.meHP = P.meHP;
                D.meMaxHP = P.meMaxHP;
                D.ogmLevel = P.ogmLevel;
                if (D.touxiang == null)
                {
                    // The portrait is loaded once, on the first match, from the player's sex and
                    // type.
                    D.touxiang = InitIMG.getImage("/ttou" + (int) P.ogmSex + "_" + (int) P.ogmType + ".png");
                }

                igMainCanvas.drawFont(graphics, D.ogmName, x + 40, y + 6, 0, 0xFFF4B7);
                ifnull = false;
                igMainCanvas.drawShuZi(graphics, igMainCanvas.zuduiShuzi, D.ogmLevel + "", x + 10
                        + igMainCanvas.zuduiLv.getWidth(), y + igMainCanvas.zuduiBg.getHeight()
                        - igMainCanvas.zuduiLv.getHeight() - 5, 9, 9);

                if (workImage != null && P.workID > 0)
                {
                    D.workID = P.workID;
                    // workImage holds 15x15 icons in a row. workID 1 reads x=0 and workID 3 reads
                    // x=30, while 0 or less draws nothing.
                    graphics.drawRegion(workImage, 15 * (D.workID - 1), 0, 15, 15, 0, x, y + igMainCanvas.zuduiBg.getHeight()
                            - igMainCanvas.zuduiLv.getHeight() - 3 - workImage.getHeight(), Graphics.LEFT | Graphics.TOP);

                }

                graphics.setClip(x, y, igMainCanvas.zuduiBg.getWidth(), igMainCanvas.zuduiBg.getHeight());
                graphics.setColor(0xff0000);
                // Bars are 57 px at full. HP 30 of 60 gives 28 px. Visible rows use 4-px bars and
                // absent rows 3-px bars.
                graphics.fillRect(x + 57, y + igMainCanvas.zuduiBg.getHeight() / 2 + 5 + 2, (D.meHP * minWidth / D.meMaxHP),
                        4);

                graphics.setColor(0x0000ff);
                graphics.fillRect(x + 57, y + igMainCanvas.zuduiBg.getHeight() / 2 + 5 + 9, (D.meMP * minWidth / D.meMaxMP),
                        4);

                if (drankMagic != null && drankMagic.ogmUID == D.ogmUID)
                {
                    ifmagic = false;
                    // The highlighted member uses the on image, placed and sized by the off
                    // image's dimensions.
                    igMainCanvas.drawClipImage(graphics, x + igMainCanvas.zuduiBg.getWidth(), y
                            + (igMainCanvas.zuduiBg.getHeight() - drank_magic_off.getHeight()) / 2, drank_magic_off
                            .getWidth(), drank_magic_off.getHeight(), 0f, 0f, drank_magic_on);
                }
                else
                {
                    igMainCanvas.drawClipImage(graphics, x + igMainCanvas.zuduiBg.getWidth(), y
                            + (igMainCanvas.zuduiBg.getHeight() - drank_magic_off.getHeight()) / 2, drank_magic_off
                            .getWidth(), drank_magic_off.getHeight(), 0f, 0f, drank_magic_off);
                }

                break;

            }
            // member not found among the visible players
            if (ifnull)
            {
                // The name is centred in a 76-px field starting at x+42.
                igMainCanvas.drawFont(graphics, D.ogmName, x + 42 + (76 - ICanvas.font.stringWidth(D.ogmName)) / 2 - 2, y + 3,
                        0, 0xFFF4B7);

                igMainCanvas.drawShuZi(graphics, igMainCanvas.zuduiShuzi, D.ogmLevel + "", x + 10
                        + igMainCanvas.zuduiLv.getWidth(), y + igMainCanvas.zuduiBg.getHeight()
                        - igMainCanvas.zuduiLv.getHeight() - 5, 9, 9);

                if (workImage != null && D.workID > 0)
                {
                    graphics.drawRegion(workImage, 15 * (D.workID - 1), 0, 15, 15, 0, x, y + igMainCanvas.zuduiBg.getHeight()
                            - igMainCanvas.zuduiLv.getHeight() - 3 - workImage.getHeight(), Graphics.LEFT | Graphics.TOP);

                }

                graphics.setClip(x, y, igMainCanvas.zuduiBg.getWidth(), igMainCanvas.zuduiBg.getHeight());
                graphics.setColor(0xff0000);
                graphics.fillRect(x + 57, y + igMainCanvas.zuduiBg.getHeight() / 2 + 5 + 2, (D.meHP * minWidth / D.meMaxHP),
                        3);

                graphics.setColor(0x0000ff);
                graphics.fillRect(x + 57, y + igMainCanvas.zuduiBg.getHeight() / 2 + 5 + 9, (D.meMP * minWidth / D.meMaxMP),
                        3);

            }
            y += igMainCanvas.zuduiBg.getHeight();
        }

        // ifmagic is only cleared inside a V_Player match. If the selected member is absent from
        // V_Player or its row is not reached, drankMagic is reset.
        if (ifmagic)
        {
            drankMagic = null;
        }


    }

    public void drawBlood(Graphics g)
    {
    	
        int x = 0, y = 0;
        g.drawImage(touBj, x, y, Graphics.LEFT | Graphics.TOP);
        g.drawImage(touxiang, x + 12, y + 8, Graphics.LEFT | Graphics.TOP);

        if (igMainGame.Drank != null && igMainGame.Drank.size() > 0 && igMainGame.ogMember.season == 0)
        {
            g.drawImage(drank_C, x + 4, y + 4, Graphics.LEFT | Graphics.TOP);
        }

        g.setClip(x + 4, y + 46, 15, 15);
        // touLv is a strip of 15-px icons indexed by worldID. The 15x15 clip shows one icon, and
        // shifting the image left by worldID*15 brings that icon into the window (worldID 2 draws
        // at x+4-30).
        g.drawImage(touLv, x + 4 - igMainGame.ogMember.worldID * 15, y + 46, Graphics.LEFT | Graphics.TOP);
        igMainCanvas.drawShuZi(g, xueLevel, igMainGame.ogMember.ogmLevel + "", x + 12 + 15, y + 35 + 22, 16, 14);
        

        x += 62;
        y += 35;
        igMainCanvas.drawFont(g, igMainGame.ogMember.ogmName, x + 5, y - 3-fontHeight, 0x463935, 0xFFF585);
        

        int j = 0;
        // Each bar image is read as two halves, full on the left and empty on the right, behind a
        // 60-px clip, so the image is expected to be 120 px wide. With HP 50 of 100, j = 60*50/100
        // = 30; the image starts 30 px left of the clip and shows 30 px of full and 30 px of
        // empty.
        j = xueHp.getWidth() / 2 * igMainGame.ogMember.meHP / igMainGame.ogMember.meMaxHP;
        g.setClip(x + 24, y + 2, 60f, 5f);
        g.drawImage(xueHp, x + 24 - 60 + j, y + 2, Graphics.LEFT | Graphics.TOP);

        j = xueMp.getWidth() / 2 * igMainGame.ogMember.meMP / igMainGame.ogMember.meMaxMP;
        g.setClip(x + 30, y + 12, 60f, 5f);
        g.drawImage(xueMp, x + 30 - 60 + j, y + 12, Graphics.LEFT | Graphics.TOP);

        // Experience is clamped to expNext so the bar never runs past full.
        int s = igMainGame.ogMember.expMin;
        if (s > igMainGame.expNext)
        {
            s = igMainGame.expNext;
        }
        j = xueBody.getWidth() / 2 * s / igMainGame.expNext;
        g.setClip(x + 29, y + 22, 60f, 5f);
        g.drawImage(xueBody, x + 29 - 60 + j, y + 22, Graphics.LEFT | Graphics.TOP);


        g.setClip(x, y, xuekuang.getWidth(), xuekuang.getHeight());
        g.drawImage(xuekuang, x, y, Graphics.LEFT | Graphics.TOP);
    	g.setClip(0f, 0f, ScreenWidth, ScreenHeight);

    }


    
    /**
     * Lists the names of active states 1 to 7, 12 and 15 to 20, one line each below the portrait
     * frame. h counts the lines drawn.
     */
    public void drawogMemberState(Graphics g)
    {

        int h = -1;
        for (int i = 1; i < igMainGame.ogMember.playerState.length; i++)
        {
            if (!igMainGame.ogMember.playerState[i])
            {
                continue;
            }
            else
            {
                if (!(i >= 1 && i <= 7 || i == 12 || (i >= 15 && i <= 20) ))
                {
                    continue;
                }
                h++;
                igMainCanvas.drawFont(g, playerStateInfo[i], 5, touBj.getHeight() + g.getFont().getHeight() + fontHeight
                        * h, 0, 0xC1FF79);
            }
        }
    }

}
