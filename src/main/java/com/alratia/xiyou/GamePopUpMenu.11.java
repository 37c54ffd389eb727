package com.alratia.xiyou;

public class GamePopUpMenu extends ICanvas {

    public void doNines(int iIndex) {
        // Indexes 0 to 8 are all gated on a selected target, including 5, which never reads it. An
        // index of 9 or more skips this check and matches no case, so nothing happens.
        if (igMainCanvas.gamePlaying.mubiaoPlayer == null && iIndex<9) {
            igMainGame.gameInfo = "玩家已脱离选中";
            igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
            return;
        }
        
        //* 1:N菜单操作，进入相应逻辑
        //* 不同阵营判断
        boolean ifOK = false;               
        // ifOK is computed only for indexes below 7 and read only by cases 2 to 4. It passes when
        // either world ID is 0, when the worlds match, or when the own workID is 0 or 9.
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
            // isFrom is cleared after the add-friend chat input is opened.
            igMainCanvas.gameWorld.inputChat((byte) -2,
                    igMainCanvas.gamePlaying.mubiaoPlayer.ogmUID,
                    igMainCanvas.gamePlaying.mubiaoPlayer.ogmName);
            igMainCanvas.gameWorld.isFrom = false;
            break;
        case 1://邀请组队命令
            // Parameters go into mgHasttable as decimal strings and must be put before gameSendCmd
            // is called.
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
            // playerMember is assigned before the attribute query is sent.
            igMainCanvas.playerMember = igMainCanvas.gamePlaying.mubiaoPlayer;
            igMainGame.gameSendCmd(33308, true);
            break;

        case 5:
            // This is the only case that does not depend on the selected target. It sends bagType
            // 0 and operation 2.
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
            // A petId of -1 is sent together with the target's UID as petOwner.
            igMainGame.mgHasttable.put("petId", "-1");
            igMainGame.gameSendCmd(33403, true);       
            break;
        }       
    }
}
