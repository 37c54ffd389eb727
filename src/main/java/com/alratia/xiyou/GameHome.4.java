package com.alratia.xiyou;

// Key handlers for the home screen: repeated key input, and the menu key that moves the
// player between the home, playing and other rooms.
public class GameHome extends ICanvas {
    MainCanvas igMainCanvas = null;
    public int playerLandID = 0;         // 当前所在家园的主人ID
    public byte roomType = 1;            // 下一步进入的房间类型
    public boolean Fire = false;

    public void keyRepeated() {  // 游戏屏幕点击连续事件
        // Repeated keys are forwarded only in status 65, and only when gameYutang exists.
        switch (igGameStatus) {
            case 65:
                if (igMainCanvas.gameYutang != null) {
                    igMainCanvas.gameYutang.keyRepeated();
                }
                break;
            default:
                break;
        }
    }

    public void keyMenu() {  // 点击MENU切回其它页面
        // The menu key acts only while gamequit is 2.
        if (this.igMainCanvas.gamePlaying.gamequit == 2) {
            // During the first game every selection except 8 is ignored; 8 matches no case below,
            // so it only runs the shared reset at the end.
            if (igMainGame.firstGame && this.igMainCanvas.menuSelectAngle != 8) return;
            // Picking 5 while already on the playing screen just closes the quit menu. It skips
            // the shared reset, so the other menu flags keep their values.
            if (this.igMainCanvas.iCanvas == this.igMainCanvas.gamePlaying && this.igMainCanvas.menuSelectAngle == 5) {
                this.igMainCanvas.gamePlaying.gamequit = 0;
                return;
            }
            boolean ifOff = true;
            switch (this.igMainCanvas.menuSelectAngle) {
                case 0: {
                    if (igMainGame.ogMember.ogmLevel < 10) {
                        this.igMainCanvas.isTiShi = 1;
                        igMainGame.gameInfo = " 等级不足!等级达到10级可进入";
                        ifOff = false;
                        break;
                    }
                    // The playing map is cleared before the canvas moves to home, and playerLandID
                    // is reset to the player's own UID, so the room asked for belongs to the
                    // player.
                    if(this.igMainCanvas.iCanvas == this.igMainCanvas.gamePlaying){//传送前清除上个地图
                        this.igMainCanvas.gamePlaying.igClear();
                        this.igMainCanvas.iCanvas = this.igMainCanvas.gameHome;
                        this.igMainCanvas.gameHome.playerLandID = igMainGame.ogMember.ogmUID;
                    }
                    // No request is sent when already in this room's status. roomType is set
                    // before the request so that it names the room being asked for.
                    if (igGameStatus != 99) {
                        igMainGame.SNSfrienderList.removeAllElements();
                        roomType = 5;
                        igMainGame.gameSendCmd(34074,true);
                    }
                    break;
                }
                case 1: {
                    if (igMainGame.ogMember.ogmLevel < 15) {
                        this.igMainCanvas.isTiShi = 1;
                        igMainGame.gameInfo = " 等级不足!等级达到15级可进入";
                        ifOff = false;
                        break;
                    }
                    if(this.igMainCanvas.iCanvas == this.igMainCanvas.gamePlaying){//传送前清除上个地图
                        this.igMainCanvas.gamePlaying.igClear();
                        this.igMainCanvas.iCanvas = this.igMainCanvas.gameHome;
                        this.igMainCanvas.gameHome.playerLandID = igMainGame.ogMember.ogmUID;
                    }
                    if (igGameStatus != 101) {
                        igMainGame.SNSfrienderList.removeAllElements();
                        roomType = 6;
                        igMainGame.gameSendCmd(34074,true);
                    }
                    break;
                }
                case 2:
                	if(this.igMainCanvas.iCanvas == this.igMainCanvas.gamePlaying){//传送前清除上个地图
            			this.igMainCanvas.gamePlaying.igClear();
            			this.igMainCanvas.iCanvas = this.igMainCanvas.gameHome;
            			this.igMainCanvas.gameHome.playerLandID = igMainGame.ogMember.ogmUID;
            		} 
                    if (igGameStatus != 66) {
                        igMainGame.SNSfrienderList.removeAllElements();
                        roomType = 1;
                        igMainGame.gameSendCmd(34074,true);
                    }
                    break;
                case 3: {
                    // Unlike cases 0 and 1, the level check is made only when leaving another
                    // status. A player under level 10 who is already in status 69 is not stopped.
                    if (igGameStatus != 69) {
                        if (igMainGame.ogMember.ogmLevel < 10) {
                            this.igMainCanvas.isTiShi = 1;
                            igMainGame.gameInfo = " 等级不足!等级达到10级可进入";
                            ifOff = false;
                            break;
                        }
                        if(this.igMainCanvas.iCanvas == this.igMainCanvas.gamePlaying){//传送前清除上个地图
                			this.igMainCanvas.gamePlaying.igClear();
                			this.igMainCanvas.iCanvas = this.igMainCanvas.gameHome;
                			this.igMainCanvas.gameHome.playerLandID = igMainGame.ogMember.ogmUID;
                		} 
                        igMainGame.SNSfrienderList.removeAllElements();
                        roomType = 2;
                        igMainGame.gameSendCmd(34074,true);
                    }
                    break;
                }
                // Cases 4 and 6 use their own commands and leave roomType unchanged.
                case 4:
                	if(this.igMainCanvas.iCanvas == this.igMainCanvas.gamePlaying){//传送前清除上个地图
            			this.igMainCanvas.gamePlaying.igClear();
            			this.igMainCanvas.iCanvas = this.igMainCanvas.gameHome;
            			this.igMainCanvas.gameHome.playerLandID = igMainGame.ogMember.ogmUID;
            		} 
                    if (igGameStatus != 65) {
                        igMainGame.SNSfrienderList.removeAllElements();
                        igMainGame.gameSendCmd(34079,true);
                    }
                    break;
                // Unlike the other cases, this one does not clear the playing map. Mount images
                // load only when isMa is not -1; the weapon always loads.
                case 5:
                    roomType = 0;
                    igMainGame.copyType = 0;
                    igMainGame.toMap = 0;
                    igMainGame.gameSendCmd(33075,true);
                    if (igMainGame.ogMember.isMa != -1) {
                        this.igMainCanvas.gamePlaying.loadImages(igMainGame.ogMember);
                    }
                    this.igMainCanvas.gamePlaying.loadWq(igMainGame.ogMember);
                    break;
                case 6:
                	if(this.igMainCanvas.iCanvas == this.igMainCanvas.gamePlaying){//传送前清除上个地图
            			this.igMainCanvas.gamePlaying.igClear();
            			this.igMainCanvas.iCanvas = this.igMainCanvas.gameHome;
            			this.igMainCanvas.gameHome.playerLandID = igMainGame.ogMember.ogmUID;
            		} 
                    if (igGameStatus != 67) {
                        igMainGame.SNSfrienderList.removeAllElements();
                        igMainGame.gameSendCmd(34075,true);
                    }
                    break;
                case 9: // 回到自己的家
                    // playerLandID is switched first. The current room's request is then resent.
                    // If the status matches none of the listed ones, only the ID changes.
                    if (playerLandID != igMainGame.ogMember.ogmUID) {
                            playerLandID = igMainGame.ogMember.ogmUID;
                    	if (igGameStatus == 66) {
                            roomType = 1;
                            igMainGame.gameSendCmd(34074,true);// 重新回到自己的家
                        } else if (igGameStatus == 67) {
                            igMainGame.gameSendCmd(34075,true);// 重新回到自己的家
                        } else if (igGameStatus == 69) {
                            roomType = 2;
                            igMainGame.gameSendCmd(34074,true);// 重新回到自己的家
                        } else if (igGameStatus == 65) {
                            igMainGame.gameSendCmd(34079,true);// 重新回到自己的家
                        } else if (igGameStatus == 99) {
                            roomType = 5;
                            igMainGame.gameSendCmd(34074,true);// 重新回到自己的家
                        } else if (igGameStatus == 101) {
                            roomType = 6;
                            igMainGame.gameSendCmd(34074,true);// 重新回到自己的家
                        }
                    } else {
                        // The shared reset still runs after this message, because ifOff stays
                        // true.
                        SysMsg sysMsg2 = new SysMsg();
                        sysMsg2.goodsNameColor = 65280;
                        sysMsg2.body = "对不起，你正在处于家中！";
                        this.igMainCanvas.setMsg(sysMsg2);
                    }
                    break;
            }
            // Only a failed level check clears ifOff. The menu then stays open with the hint, and
            // oldIgGameStus is left unchanged. Every other path runs the reset, even when no
            // command was sent.
            if (!ifOff) {
                return;
            }
            this.igMainCanvas.oldIgGameStus = igGameStatus;
            this.igMainCanvas.gamePlaying.inQuicEquip = 0;
            this.Fire = false;
            this.igMainCanvas.gamePlaying.gamequit = 0;
            this.igMainCanvas.isMeun = 1;
            this.igMainCanvas.buylose = 0;
            return;
        }

        switch (igGameStatus) {

        }
    }
}
