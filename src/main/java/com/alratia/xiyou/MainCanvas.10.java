package com.alratia.xiyou;

import com.alratia.android.util.lcdui.Graphics;
import com.alratia.android.util.lcdui.Image;

/**
 * Holds the battle's members and messages and draws each fighter with its status effects every
 * frame.
 */
public class MainCanvas implements Runnable {



    public Member[] fightMember;

    public FightMsg[] fightMsg;

    public static short ViewMapY = 0;

    public GamePlaying gamePlaying = null;

    public MainGame theGame = null;

    public short ScreenWidth = 0;
    public short ScreenHeight = 0;

    byte myFightType;

    public byte fightIndex;

    public Image winImage;

    public Image jiaocuoImage;

    public Image loseImage;

    public int yI;

    public byte[][] index;

    /**
     * Draws every fighter for one frame and advances every sprite it paints. Every fightMember
     * entry must be non-null, and playerState must have at least 27 entries, since index 26 is
     * read.
     */
    public void drawFighter(Graphics g) {
        for (int i = 0; i < fightMember.length; i++) {
            if (fightMember[i].playerState[10]) {
                if (fightMember[i].ifTransform
                        && fightMember[i].bianxing != null) {
                    fightMember[i].bianxing
                            .setPosition(fightMember[i].drawX,
                                    fightMember[i].drawY);
                    fightMember[i].bianxing.paint(g);
                    fightMember[i].bianxing.nextFrame();
                    if (fightMember[i].bianxing.actionData != null) {
                        if (fightMember[i].bianxing.sequenceIndex >= 0) {
                            // The transform ends when sequenceIndex reaches one less than the
                            // second entry of the current action row. If that entry is 8, it ends
                            // at index 7. After that, ifTransform is false and the next frame
                            // draws ani instead.
                            if (fightMember[i].bianxing.sequenceIndex >= fightMember[i].bianxing.actionData[fightMember[i].bianxing.actionIndex][1] - 1) {
                                fightMember[i].bianxing.sequenceIndex = 0;
                                fightMember[i].ifTransform = false;
                            }
                        }
                    }
                } else {
                    fightMember[i].ani.setPosition(fightMember[i].drawX,
                            fightMember[i].drawY);
                    fightMember[i].ani.paint(g);
                    fightMember[i].ani.nextFrame();
                }
            } else if (fightMember[i].playerState[8]) {
                if (fightMember[i].transform == 2) {
                    // The clip matches the destination rectangle, so the draw covers only the
                    // image area. For transform 2 the image ends at drawX; for any other value it
                    // starts at drawX.
                    g.setClip(fightMember[i].drawX
                            - gamePlaying.chongfengImage.getWidth(),
                            fightMember[i].drawY
                                    - gamePlaying.chongfengImage.getHeight(),
                            gamePlaying.chongfengImage.getWidth(),
                            gamePlaying.chongfengImage.getHeight());
                    drawRegion(g, gamePlaying.chongfengImage, 0, 0,
                            gamePlaying.chongfengImage.getWidth(),
                            gamePlaying.chongfengImage.getHeight(),
                            8192, fightMember[i].drawX
                                    - gamePlaying.chongfengImage
                                    .getWidth(), fightMember[i].drawY
                                    - gamePlaying.chongfengImage
                                    .getHeight());
                } else {
                    g.setClip(fightMember[i].drawX, fightMember[i].drawY
                                    - gamePlaying.chongfengImage.getHeight(),
                            gamePlaying.chongfengImage.getWidth(),
                            gamePlaying.chongfengImage.getHeight());
                    drawRegion(g, gamePlaying.chongfengImage, 0, 0,
                            gamePlaying.chongfengImage.getWidth(),
                            gamePlaying.chongfengImage.getHeight(), 0,
                            fightMember[i].drawX, fightMember[i].drawY
                                    - gamePlaying.chongfengImage.getHeight());
                }
                // This is counted once per frame for each member in state 8, not once per skill.
                gamePlaying.jinengCount++;
            } else if (fightMember[i].ani.actionIndex == 3) {
                // The clip is reset to the full screen because earlier branches may have narrowed
                // it.
                g.setClip(0, 0, ScreenWidth, ScreenHeight);
                g.drawImage(gamePlaying.deadImage, fightMember[i].drawX,
                        fightMember[i].drawY + 5, 1 | 0x20);
            } else {
                gamePlaying.setMemberTransform(fightMember[i],
                        fightMember[i].transform);
                // Layers are painted back to front, so later ones cover earlier ones. When ma is
                // set it goes first, underneath the rest. ani and tou must be non-null here.
                if (fightMember[i].ma == null) {
                    fightMember[i].ani.setPosition(fightMember[i].drawX,
                            fightMember[i].drawY);
                    fightMember[i].ani.paint(g);
                    fightMember[i].ani.nextFrame();
                    fightMember[i].tou.setPosition(fightMember[i].drawX,
                            fightMember[i].drawY);
                    fightMember[i].tou.paint(g);
                    fightMember[i].tou.nextFrame();
                    if (fightMember[i].wq != null) {
                        fightMember[i].wq.setPosition(fightMember[i].drawX,
                                fightMember[i].drawY);
                        fightMember[i].wq.paint(g);
                        fightMember[i].wq.nextFrame();
                        // tx is drawn only while the member is alive, and only together with wq.
                        if (fightMember[i].meHP > 0) {
                            fightMember[i].tx.setPosition(fightMember[i].drawX,
                                    fightMember[i].drawY);
                            fightMember[i].tx.paint(g);
                            fightMember[i].tx.nextFrame();
                        }
                    }
                } else {
                    byte maOffset = 0;
                    if (fightMember[i].meHP <= 0) {
                        maOffset = 0;
                    }
                    fightMember[i].ma.setPosition(fightMember[i].drawX,
                            fightMember[i].drawY);
                    fightMember[i].ma.paint(g);
                    fightMember[i].ma.nextFrame();
                    fightMember[i].ani.setPosition(fightMember[i].drawX,
                            fightMember[i].drawY - maOffset);
                    fightMember[i].ani.paint(g);
                    fightMember[i].ani.nextFrame();
                    fightMember[i].tou.setPosition(fightMember[i].drawX,
                            fightMember[i].drawY - maOffset);
                    fightMember[i].tou.paint(g);
                    fightMember[i].tou.nextFrame();
                    if (fightMember[i].wq != null) {
                        fightMember[i].wq.setPosition(fightMember[i].drawX,
                                fightMember[i].drawY - maOffset);
                        fightMember[i].wq.paint(g);
                        fightMember[i].wq.nextFrame();
                        if (fightMember[i].meHP > 0) {
                            fightMember[i].tx.setPosition(fightMember[i].drawX,
                                    fightMember[i].drawY - maOffset);
                            fightMember[i].tx.paint(g);
                            fightMember[i].tx.nextFrame();
                        }
                    }
                }
            }
            byte maOffset = 0;

            if (fightMember[i].ma != null) {
                maOffset = 0;
            }

            if (fightMember[i].playerState[7]) {
                if (fightMember[i].wudi != null) {
                    // Rewinding to 0 before every paint keeps wudi on its first frame for as long
                    // as state 7 is set.
                    fightMember[i].wudi.sequenceIndex = 0;
                    fightMember[i].wudi.setPosition(fightMember[i].drawX,
                            fightMember[i].drawY - maOffset);
                    fightMember[i].wudi.paint(g);
                    fightMember[i].wudi.nextFrame();
                    drawFont(g, "无敌", fightMember[i].drawX
                                    - ICanvas.font.stringWidth("无敌") / 2,
                            fightMember[i].drawY - 60 - maOffset,
                            0,
                            8515327);
                }
            }

            if (fightMember[i].playerState[11]) {
                if (fightMember[i].zhiyu != null) {
                    if (fightMember[i].ma == null) {
                        fightMember[i].zhiyu.setPosition(fightMember[i].drawX,
                                fightMember[i].drawY - 36);
                    } else {
                        fightMember[i].zhiyu.setPosition(fightMember[i].drawX,
                                fightMember[i].drawY - maOffset - 36);
                    }
                    fightMember[i].zhiyu.paint(g);
                    fightMember[i].zhiyu.nextFrame();
                    if (fightMember[i].zhiyu.actionData != null) {
                        if (fightMember[i].zhiyu.sequenceIndex >= 0) {
                            // Unlike bingdong, this effect ends itself: it clears state 11 and
                            // resets myFightType to -1.
                            if (fightMember[i].zhiyu.sequenceIndex >= fightMember[i].zhiyu.actionData[fightMember[i].zhiyu.actionIndex][1] - 1) {
                                myFightType = -1;
                                fightMember[i].zhiyu.sequenceIndex = 0;
                                fightMember[i].playerState[11] = false;
                            }
                        }
                    }
                }
            }

            if (fightMember[i].playerState[12]) {
                if (fightMember[i].bingdong != null) {
                    if (fightMember[i].ma == null) {
                        fightMember[i].bingdong.setPosition(fightMember[i].drawX,
                                fightMember[i].drawY);
                    } else {
                        fightMember[i].bingdong.setPosition(fightMember[i].drawX,
                                fightMember[i].drawY - maOffset);
                    }
                    fightMember[i].bingdong.paint(g);
                    fightMember[i].bingdong.nextFrame();
                    if (fightMember[i].bingdong.actionData != null) {
                        if (fightMember[i].bingdong.sequenceIndex >= 0) {
                            // Only the sequence is rewound here, so bingdong loops until
                            // setZuangTai clears state 12.
                            if (fightMember[i].bingdong.sequenceIndex >= fightMember[i].bingdong.actionData[fightMember[i].bingdong.actionIndex][1] - 1) {
                                fightMember[i].bingdong.sequenceIndex = 0;
                            }
                        }
                    }
                }
            }
            // Each effect is checked by its state first and then by its sprite. A set state with a
            // null sprite draws nothing and does not advance that state's timer.
            if (fightMember[i].playerState[24]) {
                if (fightMember[i].qungong1 != null) {
                    fightMember[i].magicTime[24]++;
                    // The sprite is still painted on the frame the timer expires. A count above 5
                    // means it shows for 6 frames before state 24 is cleared.
                    if (fightMember[i].magicTime[24] > 5) {
                        fightMember[i].magicTime[24] = 0;
                        fightMember[i].playerState[24] = false;
                    }

                    if (fightMember[i].ma == null) {
                        fightMember[i].qungong1.setPosition(
                                fightMember[i].drawX,
                                fightMember[i].drawY);
                    } else {
                        fightMember[i].qungong1.setPosition(
                                fightMember[i].drawX,
                                fightMember[i].drawY - maOffset);
                    }
                    fightMember[i].qungong1.paint(g);
                    fightMember[i].qungong1.nextFrame();
                }
            }

            if (fightMember[i].playerState[21]) {
                if (fightMember[i].huilan != null) {
                    fightMember[i].magicTime[21]++;
                    // Same timer as the group effects but with a limit of 50, so this shows for 51
                    // frames.
                    if (fightMember[i].magicTime[21] > 50) {
                        fightMember[i].magicTime[21] = 0;
                        fightMember[i].playerState[21] = false;
                    }

                    if (fightMember[i].ma == null) {
                        fightMember[i].huilan.setPosition(
                                fightMember[i].drawX, fightMember[i].drawY);
                    } else {
                        fightMember[i].huilan.setPosition(
                                fightMember[i].drawX, fightMember[i].drawY
                                        - maOffset);
                    }
                    fightMember[i].huilan.paint(g);
                    fightMember[i].huilan.nextFrame();
                }
            }

            if (fightMember[i].playerState[22]) {
                if (fightMember[i].huixue != null) {
                    fightMember[i].magicTime[22]++;
                    if (fightMember[i].magicTime[22] > 50) {
                        fightMember[i].magicTime[22] = 0;
                        fightMember[i].playerState[22] = false;
                    }

                    if (fightMember[i].ma == null) {
                        fightMember[i].huixue.setPosition(
                                fightMember[i].drawX, fightMember[i].drawY);
                    } else {
                        fightMember[i].huixue.setPosition(
                                fightMember[i].drawX, fightMember[i].drawY
                                        - maOffset);
                    }
                    fightMember[i].huixue.paint(g);
                    fightMember[i].huixue.nextFrame();
                }
            }

            if (fightMember[i].playerState[19]) {
                if (fightMember[i].jiagong != null) {
                    if (fightMember[i].ma == null) {
                        fightMember[i].jiagong.setPosition(
                                fightMember[i].drawX, fightMember[i].drawY);
                    } else {
                        fightMember[i].jiagong.setPosition(
                                fightMember[i].drawX, fightMember[i].drawY
                                        - maOffset);
                    }
                    fightMember[i].jiagong.paint(g);
                    fightMember[i].jiagong.nextFrame();
                    if (fightMember[i].jiagong.actionData != null) {
                        if (fightMember[i].jiagong.sequenceIndex >= 0) {
                            // The sprite is dropped once it finishes. initZhan builds a fresh one
                            // the next time it is needed.
                            if (fightMember[i].jiagong.sequenceIndex >= fightMember[i].jiagong.actionData[fightMember[i].jiagong.actionIndex][1] - 1) {
                                fightMember[i].jiagong.sequenceIndex = 0;
                                fightMember[i].playerState[19] = false;
                                fightMember[i].jiagong = null;
                            }
                        }
                    }
                }
            }

            if (fightMember[i].playerState[17]) {
                if (fightMember[i].jiabao != null) {
                    if (fightMember[i].ma == null) {
                        fightMember[i].jiabao.setPosition(
                                fightMember[i].drawX, fightMember[i].drawY);
                    } else {
                        fightMember[i].jiabao.setPosition(
                                fightMember[i].drawX, fightMember[i].drawY
                                        - maOffset);
                    }
                    fightMember[i].jiabao.paint(g);
                    fightMember[i].jiabao.nextFrame();
                    if (fightMember[i].jiabao.actionData != null) {
                        if (fightMember[i].jiabao.sequenceIndex >= 0) {
                            if (fightMember[i].jiabao.sequenceIndex >= fightMember[i].jiabao.actionData[fightMember[i].jiabao.actionIndex][1] - 1) {
                                fightMember[i].jiabao.sequenceIndex = 0;
                                fightMember[i].playerState[17] = false;
                                fightMember[i].jiabao = null;
                            }
                        }
                    }
                }
            }

            if (fightMember[i].playerState[25]) {
                if (fightMember[i].qungong2 != null) {
                    fightMember[i].magicTime[25]++;
                    if (fightMember[i].magicTime[25] > 5) {
                        fightMember[i].magicTime[25] = 0;
                        fightMember[i].playerState[25] = false;
                    }
                    if (fightMember[i].ma == null) {
                        fightMember[i].qungong2.setPosition(
                                fightMember[i].drawX,
                                fightMember[i].drawY);
                    } else {
                        fightMember[i].qungong2.setPosition(
                                fightMember[i].drawX,
                                fightMember[i].drawY - maOffset);
                    }
                    fightMember[i].qungong2.paint(g);
                    fightMember[i].qungong2.nextFrame();
                }
            }

            if (fightMember[i].playerState[14]) {
                if (fightMember[i].leipi != null) {
                    fightMember[i].leipi.paint(g);
                    fightMember[i].leipi.nextFrame();
                    if (fightMember[i].ma == null) {
                        // leipi and jiaocuoImage are centred on the screen width, 50 px above the
                        // member, whatever the member's x.
                        fightMember[i].leipi.setPosition(
                                ICanvas.ScreenWidth / 2,
                                fightMember[i].drawY - 50);
                    } else {
                        fightMember[i].leipi.setPosition(
                                ICanvas.ScreenWidth / 2,
                                fightMember[i].drawY - maOffset - 50);
                    }
                    drawClipImage(g, ICanvas.ScreenWidth / 2
                                    - jiaocuoImage.getWidth() / 2,
                            fightMember[i].drawY - 50 - maOffset,
                            jiaocuoImage.getWidth(),
                            jiaocuoImage.getHeight(), 0, 0, jiaocuoImage);
                }
            }
            if (fightMember[i].playerState[26]) {
                if (fightMember[i].qungong3 != null) {
                    fightMember[i].magicTime[26]++;
                    if (fightMember[i].magicTime[26] > 5) {
                        fightMember[i].magicTime[26] = 0;
                        fightMember[i].playerState[26] = false;
                    }

                    if (fightMember[i].ma == null) {
                        fightMember[i].qungong3.setPosition(
                                fightMember[i].drawX,
                                fightMember[i].drawY);
                    } else {
                        fightMember[i].qungong3.setPosition(
                                fightMember[i].drawX,
                                fightMember[i].drawY - maOffset);
                    }
                    fightMember[i].qungong3.paint(g);
                    fightMember[i].qungong3.nextFrame();
                }
            }

            if (fightMember[i].gongFabao != null) {

                for (int j = 0; j < fightMember[i].gongFabao.length; j++) {
                    if (fightMember[i].ma == null) {
                        // Each gongFabao entry takes its position from its own row of gongFaBaoIs,
                        // not from the member's drawX and drawY.
                        fightMember[i].gongFabao[j].setPosition(
                                fightMember[i].gongFaBaoIs[j][0],
                                fightMember[i].gongFaBaoIs[j][1]);
                    } else {
                        fightMember[i].gongFabao[j].setPosition(
                                fightMember[i].gongFaBaoIs[j][0],
                                fightMember[i].gongFaBaoIs[j][1] - maOffset);
                    }

                    fightMember[i].gongFabao[j].paint(g);
                    fightMember[i].gongFabao[j].nextFrame();

                    if (fightMember[i].gongFabao[j].actionData != null) {
                        if (fightMember[i].gongFabao[j].sequenceIndex >= 0) {
                            if (fightMember[i].gongFabao[j].sequenceIndex >= fightMember[i].gongFabao[j].actionData[fightMember[i].gongFabao[j].actionIndex][1] - 1) {
                                fightMember[i].gongFabao[j].sequenceIndex = 0;
                                fightMember[i].gongFabao[j] = null;
                            }
                        }
                    }
                }
            }

            if (fightMember[i].fabao != null) {
                if (fightMember[i].ma == null) {
                    fightMember[i].fabao.setPosition(fightMember[i].drawX,
                            fightMember[i].drawY);
                } else {
                    fightMember[i].fabao.setPosition(fightMember[i].drawX,
                            fightMember[i].drawY - maOffset);
                }
                fightMember[i].fabao.paint(g);
                fightMember[i].fabao.nextFrame();
            }

            // This local shadows the index field and counts the icons drawn so far, so the first
            // one gets 0.
            int index = -1;

            for (int k = 1; k < fightMember[i].playerState.length; k++) {
                if (fightMember[i].playerState[k]) {
                    // k starts at 1 and the second test never holds inside this loop, so states 1
                    // to 5 are the ones that get an icon. Icon k uses gamePlaying.playerState[k -
                    // 1].
                    if (k < 6 ||

                            k > fightMember[i].playerState.length - 1) {
                        index++;
                        // Icons are 12x12 on a 13 px pitch starting 12 px left of drawX: the first
                        // is at drawX - 12, the second at drawX + 1. The row sits 46 px above
                        // drawY.
                        g.setClip(fightMember[i].drawX - 12 + index * 13,
                                fightMember[i].drawY - 10 - 36 - maOffset, 12,
                                12);
                        g.drawImage(gamePlaying.playerState[k - 1],
                                fightMember[i].drawX - 12 + index * 13,
                                fightMember[i].drawY - 10 - 36 - maOffset, 0);
                    }
                }
            }

            // Clearing state 10 keeps a defeated member out of the first drawing branch on later
            // frames.
            if (fightMember[i].meHP <= 0) {
                gamePlaying.setMemberAction(fightMember[i], 3);
                fightMember[i].playerState[10] = false;
                // Whether lose or win is shown depends on whether the first message's fightID is
                // the player's ogmUID. The image is centred and placed 100 px above the first
                // member.
                if (fightMsg[0].fightID == theGame.ogMember.ogmUID) {
                    drawClipImage(g, (ICanvas.ScreenWidth - loseImage.getWidth()) / 2,
                            fightMember[0].drawY - 100 - loseImage.getHeight(), loseImage
                            .getWidth(), loseImage.getHeight(), 0, 0,
                            loseImage);
                } else {
                    drawClipImage(g, (ICanvas.ScreenWidth - winImage.getWidth()) / 2,
                            fightMember[0].drawY - 100 - loseImage.getHeight(), winImage
                            .getWidth(), winImage.getHeight(), 0, 0,
                            winImage);
                }
            }

        }
    }

    /**
     * Type 3 starts jiagong with state 19. Every other type, 2 included, starts jiabao with state
     * 17. Each call replaces any earlier sprite.
     */
    public void initZhan(Member fighter, int type) {
        switch (type) {
            case 2: {
                fighter.playerState[17] = true;
                fighter.jiabao = new SpriteX("/jiabao.sprite", "/jiabao.png");
                fighter.jiabao.setAction(0);
            }
            break;
            case 3: {
                fighter.playerState[19] = true;
                fighter.jiagong = new SpriteX("/jiagong.sprite", "/jiagong.png");
                fighter.jiagong.setAction(0);
            }
            break;
            default: {
                fighter.playerState[17] = true;
                fighter.jiabao = new SpriteX("/jiabao.sprite", "/jiabao.png");
                fighter.jiabao.setAction(0);
            }
            break;
        }
    }

    /**
     * Types 1 and 2 use qungong1 with state 24, types 3 and 4 use qungong2 with state 25, and all
     * others use qungong3 with state 26.
     */
    public void initJineng(Member fightMember, int type) {
        switch (type) {
            case 1:
            case 2: {
                fightMember.playerState[24] = true;
                fightMember.qungong1 = new SpriteX("/qungong1.sprite",
                        "/qungong1.png");
                fightMember.qungong1.setAction(0);
            }
            break;
            case 3:
            case 4:
                fightMember.playerState[25] = true;
                fightMember.qungong2 = new SpriteX("/qungong2.sprite",
                        "/qungong2.png");
                fightMember.qungong2.setAction(0);
                break;
            default:
                fightMember.playerState[26] = true;
                fightMember.qungong3 = new SpriteX("/qungong3.sprite",
                        "/qungong3.png");
                fightMember.qungong3.setAction(0);
                break;
        }


        // A non-null but empty fightMsg array throws here. leipi is added only when the first
        // message's type is 0.
        if (fightMsg != null && fightMsg[0].fightType == 0) {
            fightMember.playerState[14] = true;
            fightMember.leipi = new SpriteX("/leipi.sprite", "/leipi.png");
            fightMember.leipi.setAction(0);
        }
    }

    public void drawACString(Graphics g, com.alratia.xiyou.Member ogMember, FightMsg fightMsg) {
        // && binds tighter than ||, so the name is drawn when the type is not 15 and the name is
        // non-empty, or whenever ifFabao is 1. A null fightName throws here unless the type is 15.
        if (fightMsg.fightType != 15 && fightMsg.fightName.length() > 0 || fightMsg.ifFabao == 1) {
            int nameYOffset = 0;

            // A member whose isMa is not -1 gets its name 11 px higher. With drawY 200 and
            // ViewMapY 0 that puts it at 129 instead of 140.
            if (ogMember.isMa != -1) {
                nameYOffset = 11;
            }
            drawFont(g, fightMsg.fightName, ogMember.drawX
                            - ICanvas.font.stringWidth(fightMsg.fightName)
                            / 2,
                    ogMember.drawY
                            + ViewMapY - 60 - nameYOffset,
                    0, 8515327);
        }
    }

    /**
     * Walks every state index once and applies the message's effect to that state. Returns true
     * only when a heal was started.
     */
    public boolean setZuangTai(com.alratia.xiyou.FightMsg fightMsg, Member fightMember) {
        for (int z = 0; z < fightMember.playerState.length; z++) {
            if (z == 10) {
                if (fightMember.playerState[z]) {
                    fightMember.playerState[z] = false;
                    if (fightMember.yifu == -1) {
                        // The file name is built from ogmSex and either ogmType or yifu. With sex
                        // 1, yifu -1 and type 2 it becomes "/shen1_2.sprite".
                        fightMember.ani = new SpriteX("/shen"
                                + (int) fightMember.ogmSex + "_"
                                + (int) fightMember.ogmType + ".sprite", "/shen"
                                + (int) fightMember.ogmSex + "_"
                                + (int) fightMember.ogmType + ".png");
                    } else {
                        fightMember.ani = new SpriteX("/shen"
                                + (int) fightMember.ogmSex + "_" + (int) fightMember.yifu
                                + ".sprite", "/shen" + (int) fightMember.ogmSex + "_"
                                + (int) fightMember.yifu + ".png");
                    }
                }
            } else if (z == 7) {
                if (fightMsg.fightType == 17) {
                    gamePlaying.loadTX(fightMember);
                    fightMember.playerState[z] = true;
                    // fightIndex++ yields the old value, and the assignment then overwrites the
                    // increment, so the net effect is old + 1 capped at the last message. With 4
                    // messages, 2 becomes 3 and 3 stays 3.
                    fightIndex = (byte) (fightIndex++ >= this.fightMsg.length - 1 ? this.fightMsg.length - 1
                            : (int) fightIndex);
                }
                // This runs at index 7 for every message type, not only type 17.
                setPlayer(fightMsg);
            } else if (z == 11) {// 治愈术
                // Healing returns true straight after this block, so states 0 to 10 have already
                // been handled in this call but 12 and 24 to 26 are left untouched.
                if (fightMsg.fightType == 15) {
                    fightMember.playerState[z] = true;
                    fightMember.zhiyu = new SpriteX("/zhiyu.sprite",
                            "/zhiyu.png");
                    fightMember.zhiyu.setAction(0);

                    // AttackHP runs before fightHp is added to meHP, so it sees the member's HP
                    // from before the heal.
                    gamePlaying.AttackHP(fightMember, fightMsg);
                    fightMember.meHP += fightMsg.fightHp;
                    return true;
                }
            }
            // These states are always cleared on a new message. Clearing 12 also releases
            // bingdong, so its loop stops.
            if (z == 2 || z == 4 || z == 5 || z == 12) {// 解除状态，12 为冰冻
                if (fightMember.playerState[z]) {
                    fightMember.playerState[z] = false;
                    if (z == 12) {
                        fightMember.bingdong = null;
                    }
                }
            }

            if (z == 1) {// 反弹解除
                // Bounce state 1 survives as long as the message still carries fanshengHp.
                if (fightMember.playerState[z]
                        && fightMsg.fanshengHp == 0) {
                    fightMember.playerState[z] = false;
                }
            }

            // The group effect sprites are released so the next initJineng creates them fresh.
            if (z == 24) {
                if (fightMember.playerState[z]) {
                    fightMember.qungong1 = null;
                    fightMember.playerState[z] = false;
                }
            }

            if (z == 25) {
                if (fightMember.playerState[z]) {
                    fightMember.qungong2 = null;
                    fightMember.playerState[z] = false;
                }
            }
            if (z == 26) {
                if (fightMember.playerState[z]) {
                    fightMember.qungong3 = null;
                    fightMember.playerState[z] = false;
                }
            }
        }
        return false;
    }

    /**
     * Clears state 7 on the first member hit by this message, and only when the hit has positive
     * fightHp. The search stops at the first match.
     */
    public void setPlayer(com.alratia.xiyou.FightMsg fightMsg) {
        for (int i = 0; i < fightMember.length; i++) {
            if (fightMsg.beiFightID == fightMember[i].ogmUID
                    && fightMsg.fightHp > 0 && fightMember[i].playerState[7]) {
                fightMember[i].playerState[7] = false;
                return;
            }
        }

    }
}
