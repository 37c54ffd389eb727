package com.alratia.xiyou;
import java.util.Vector;

/**
 * Screen handling for the in-game map: NPC function dispatch and the back-key handling.
 */
public class GamePlaying extends ICanvas{
    public GameMiss gamemiss;
    public int dujieMap;
    public Member dianMaoNPC;
    public GameUI gameui;
    public GamePopUpMenu gamePopUp;
    public int npcFuncId;
    /**
     * Applies one transform to every layer of a member. Nothing happens unless ani is set, so the
     * other layers are never transformed alone. Each optional layer is skipped when null.
     */
    public void setMemberTransform(Member npc,int texpe){
        if(npc.ani!=null){
            npc.ani.setTransform(texpe);
            if(npc.tou!=null){
                npc.tou.setTransform(texpe);	
            }
            if(npc.wq!=null){
                npc.wq.setTransform(texpe);
            }
            if(npc.tx!=null){
                npc.tx.setTransform(texpe);	
            }
            if(npc.ma!=null){
                npc.ma.setTransform(texpe);	
            }
            if(npc.shen!=null){
                npc.shen.setTransform(texpe);	
            }
            if(npc.yftx!=null){
                npc.yftx.setTransform(texpe);	
            }
            if(npc.wqtx!=null){
                npc.wqtx.setTransform(texpe);
            }
        }
    }

    /**
     * Runs the function of npc.npcType[index]. A null or empty npcType does nothing and returns
     * false. index is not range-checked here, so the caller must pass a valid slot. Branch order
     * matters: a value matching an earlier test never reaches a later range, so 26 to 31, 42 to
     * 50, 70 and 71 are handled before the general 11 to 150 range. Only some branches return
     * true. Most branches that send a command fall through to false.
     */
    public boolean chooseNpcAction(Member npc,int index){
        if ((npc.npcType != null) && (npc.npcType.length > 0)){
            // This range is tested first, so 323 to 327 never reach the 200 to 300 or later
            // branches.
            if ((npc.npcType[index] >= 323) && (npc.npcType[index] <= 327)){
                igMainGame.mgHasttable.put("NPCID", new StringBuilder(String.valueOf(npc.npcType[index])).toString());
                igMainGame.gameSendCmd(55000, true);
            }
            else if (npc.npcType[index] == 319){
                igMainGame.gameSendCmd(33326, true);
            }
            else if (npc.npcType[index] == 320){
                igMainCanvas.gameHome.ifShop = true;
                igMainGame.mgHasttable.put("Goodstype", "1");
                igMainGame.gameSendCmd(34097, true);
            }
            else if (npc.npcType[index] == 321){
                // The value under "ifBiGuan" must be a decimal byte string. A missing or
                // non-numeric value makes parseByte throw.
                if (Byte.parseByte((String)igMainGame.mgHasttable.get("ifBiGuan")) == 1) {
                    gameui.initBiGuan();
                } else {
                    igMainGame.gameInfo = "你没有闭关经验可领取！";
                    gamePopUp.toGameUI(55, -1);
                }
                return true;

            }
            else if (npc.npcType[index] == 318){
                // Resting is requested only when HP or MP is below its maximum.
                if ((igMainGame.ogMember.meHP < igMainGame.ogMember.meMaxHP) || (igMainGame.ogMember.meMP < igMainGame.ogMember.meMaxMP)){
                    igMainGame.gameSendCmd(33374, true);
                }
                else{
                    igMainGame.gameInfo = "状态已满，不需要休息！";
                    gamePopUp.toGameUI(55, -1);
                }
            }
            else if (npc.npcType[index] == 20000){
                igMainCanvas.isTask = 0;
                igMainCanvas.igGameMenu = 54;
                igMainCanvas.openLeftMenu = 1;
                igMainCanvas.initFriend();
                igMainCanvas.gameHome.missFinsh(28);
                igMainGame.mgHasttable.put("bbsType", "0");
                // A mailbox holding exactly 25 mails shows the full-mailbox notice. Larger sizes
                // do not trigger it.
                if (igMainGame.mailList.size() == 25){
                    igMainCanvas.isTiShi = 30;
                    igMainGame.gameInfo = "你的邮箱已满,已自动删除初始邮件。";
                }
                // The unread count is rebuilt from scratch by scanning every mail.
                igMainCanvas.msg.msgRemainNumber = 0;
                int i = 0;
                while (i < igMainGame.mailList.size()){
                    if (!((SysMsg)igMainGame.mailList.elementAt(i)).isRead){
                        igMainCanvas.msg.msgRemainNumber++;
                    }
                    i++;
                }
                igMainGame.isMSG = -1;

            }
            else if (npc.npcType[index] == 20001){
                igMainGame.mgHasttable.put("bbsType", "1");
                igMainGame.gameSendCmd(33111, true);

            }
            else if (npc.npcType[index] >= 22000){
                this.npcFuncId = npc.npcType[index];
                igMainGame.mgHasttable.put("NPCID", new StringBuilder(String.valueOf(npc.npcType[index])).toString());
                if ((igGameStatus == 68) && (this.npcFuncId == 22071)){
                    igMainCanvas.openSubMenu = 0;
                }
                // 22062 and 22009 use their own commands and return true. Every other id falls
                // through to 33069.
                if (this.npcFuncId == 22062){
                    igMainGame.gameSendCmd(33804, true);
                    return true;
                }
                if (this.npcFuncId == 22009){
                    igMainGame.gameSendCmd(33816, true);
                    return true;
                }
                igMainGame.gameSendCmd(33069, true);
            }
            else if (npc.npcType[index] == 20002){
                // Only ogmUID 885 selects land "4". Every other uid, including 886, selects "3".
                switch (npc.ogmUID){
                case 885:
                    igMainGame.mgHasttable.put("landID", "4");
                    break;
                case 886:
                    igMainGame.mgHasttable.put("landID", "3");
                    break;
                default:
                    igMainGame.mgHasttable.put("landID", "3");
                }
                igMainGame.gameSendCmd(34111, true);
            }
            else if (npc.npcType[index] == 20009){
                igMainGame.mgHasttable.put("landID", "5");
                igMainGame.gameSendCmd(34111, true);
            }
            else if (npc.npcType[index] == 20010){
                igMainGame.mgHasttable.put("landID", "2");
                igMainGame.gameSendCmd(34111, true);
            }
            else if (npc.npcType[index] == 20011){
                igMainGame.mgHasttable.put("landID", "6");
                igMainGame.gameSendCmd(34111, true);
            }
            else if (npc.npcType[index] == 20012){
                igMainGame.mgHasttable.put("landID", "1");
                igMainGame.gameSendCmd(34111, true);

            }
            else if (npc.npcType[index] == 1){
                igMainGame.mgHasttable.put("bagType", "0");
                igMainCanvas.gameHome.isFire = 1;
                igMainCanvas.isTask = 0;
                igMainCanvas.isMeun = 0;
                igMainCanvas.gameShop.initVector(igMainGame.ogMember.HeroEquiment, 73);
                igMainCanvas.gameMenu.toCommonMenu(igMainCanvas.iCanvas,igMainCanvas.iCanvas.igGameStatus, (byte)73);
                igGameStatus = 73;

            }
            else if (npc.npcType[index] == 2){
                igMainCanvas.gameWorld.inputTransation();
                return true;

            }
            else if (npc.npcType[index] == 3){
                igMainGame.gameSendCmd(34093, true);

            }
            else if ((npc.npcType[index] == 5) || (npc.npcType[index] == 42)){
                igMainGame.mgHasttable.put("NPCID", new StringBuilder(String.valueOf(npc.npcType[index])).toString());
                igMainGame.gameSendCmd(34100, true);

            }
            else if ((npc.npcType[index] == 6) || (npc.npcType[index] == 43)){
                igMainGame.mgHasttable.put("NPCID", new StringBuilder(String.valueOf(npc.npcType[index])).toString());
                igMainGame.gameSendCmd(34102, true);
                // shouType separates the two NPC kinds that share command 34102: 6 gives "0" and
                // 43 gives "1".
                if (npc.npcType[index] == 6){
                    igMainGame.mgHasttable.put("shouType", "0");
                }
                else if (npc.npcType[index] == 43){
                    igMainGame.mgHasttable.put("shouType", "1");
                }
            }
            else if ((npc.npcType[index] == 26) || (npc.npcType[index] == 44)){
                igMainGame.mgHasttable.put("bagType", "0");
                igMainGame.mgHasttable.put("operation", "3");
                igMainGame.mgHasttable.put("qianghuaType", "0");
                igMainGame.gameSendCmd(54052, true);
            }
            else if (npc.npcType[index] == 47){
                igMainGame.gameSendCmd(34216, true);
            }
            else if (npc.npcType[index] == 27){
                igMainGame.mgHasttable.put("bagType", "0");
                igMainGame.mgHasttable.put("operation", "6");
                igMainGame.mgHasttable.put("qianghuaType", "2");
                igMainGame.gameSendCmd(54052, true);
            }
            else if (npc.npcType[index] == 71){
                igMainGame.mgHasttable.put("bagType", "0");
                igMainGame.mgHasttable.put("operation", "8");
                igMainGame.mgHasttable.put("qianghuaType", "4");
                igMainGame.gameSendCmd(54052, true);

            }
            else if (npc.npcType[index] == 28){
                igMainGame.mgHasttable.put("bagType", "0");
                igMainGame.mgHasttable.put("operation", "5");
                igMainGame.mgHasttable.put("qianghuaType", "1");
                igMainGame.gameSendCmd(54052, true);

            }
            else if (npc.npcType[index] == 29){
                igMainGame.mgHasttable.put("bagType", "0");
                igMainGame.mgHasttable.put("operation", "7");
                igMainGame.mgHasttable.put("qianghuaType", "3");
                igMainGame.gameSendCmd(54052, true);
            }
            else if (npc.npcType[index] == 30){
                igMainCanvas.isTask = 0;
                igMainCanvas.gameMenu.toCommonMenu(this, igGameStatus, (byte)87);
                igMainCanvas.select_index = 0;
                if (igMainCanvas.formulas != null){
                    // The formula slots are cleared in place, so the array and its length are
                    // kept.
                    int i = 0;
                    while (i < igMainCanvas.formulas.length){
                        igMainCanvas.formulas[i] = null;
                        i++;
                    }
                }
                igMainCanvas.payPre = 0;
                // The enchant menu starts with a single equipment entry and a "null" placeholder
                // text.
                igMainCanvas.equipEnchant1 = new String[]{"装备"};
                igMainCanvas.equipEnchant2 = new String[]{"null"};
                igGameStatus = 87;
                igMainCanvas.ifconfirm = false;
                igMainCanvas.ifChoiceNum = false;
                igMainCanvas.commonString = null;
                igMainCanvas.needString = null;
                igMainCanvas.chongZhuStatus = -1;

            }
            else if (npc.npcType[index] == 31){
                igMainGame.gameSendCmd(34211, true);
            }
            else if (npc.npcType[index] == 501){
                gamePopUp.gameMenuSubStatus = 0;
                igMainGame.gameSendCmd(33208, true);
            }
            else if (npc.npcType[index] == 502){
                gamePopUp.gameMenuSubStatus = 0;
                igMainGame.gameSendCmd(33200, true);
            }
            else if (npc.npcType[index] == 288){
                igMainGame.gameSendCmd(33067, true);

            }
            else if (npc.npcType[index] == 504){
                igMainGame.gameSendCmd(33227, true);

            }
            else if (npc.npcType[index] == 42){
                igMainGame.mgHasttable.put("NPCID", new StringBuilder(String.valueOf(npc.npcType[index])).toString());
                igMainGame.gameSendCmd(34100, true);
            }
            else if (npc.npcType[index] == 46){
                igMainGame.mgHasttable.put("playerID", new StringBuilder(String.valueOf(igMainGame.ogMember.ogmUID)).toString());
                igMainCanvas.fabaoStatus = -1;
                gameui.ifBiwu = false;
                igMainGame.gameSendCmd(33911, true);
                igMainCanvas.initFriend();
            }
            else if (npc.npcType[index] == 48){
                igMainCanvas.chourenStatus = 6;
                igMainCanvas.oldGameMenu = -1;
                gameui.ifBiwu = true;
                igMainGame.gameSendCmd(33911, true);
            }
            else if (npc.npcType[index] == 49){
                igMainCanvas.openLeftMenu = 1;
                igMainCanvas.ifNPCcon = true;
                igMainCanvas.isTask = 0;
                igMainCanvas.igGameMenu = 93;
                igMainCanvas.fabaoStatus = -1;
                igMainCanvas.initFriend();
                igMainGame.gameSendCmd(33906, true);

            }
            else if (npc.npcType[index] == 50){
                igMainGame.mgHasttable.put("NPCID", new StringBuilder(String.valueOf(npc.npcType[index])).toString());
                igMainGame.gameSendCmd(33098, true);
            }
            else if (npc.npcType[index] == 70){
                dianMaoNPC = npc;
                // Unlike most branches, NPCID here carries the NPC's ogmUID, not its type.
                igMainGame.mgHasttable.put("NPCID", new StringBuilder(String.valueOf(npc.ogmUID)).toString());
                igMainGame.gameSendCmd(33097, true);

            }
            else if ((((npc.npcType[index] >= 11) && (npc.npcType[index] <= 150))) || (npc.npcType[index] == 45)){
                igMainCanvas.isTask = 0;
                // 72 shows a notice and returns false before NPCID is written or any command is
                // sent.
                if (npc.npcType[index] == 72){
                    igMainGame.gameInfo = "功能暂未开放。";
                    igMainCanvas.isTiShi = 2;
                    return false;
                }
                if (npc.npcType[index] == 113){
                    igMainCanvas.openLeftMenu = 0;
                }
                igMainGame.mgHasttable.put("NPCID", new StringBuilder(String.valueOf(npc.npcType[index])).toString());
                igMainGame.mgHasttable.put("Goodstype", "0");
                igMainGame.gameSendCmd(33085, true);

            }
            else if ((npc.npcType[index] >= 200) && (npc.npcType[index] <= 300)){
                if (npc.npcType[index] == 287){
                    igMainCanvas.enchantStatus = 101;
                    igMainGame.mgHasttable.put("bagType", "0");
                    igMainGame.mgHasttable.put("operation", "2");
                    igMainGame.gameSendCmd(34032, true);
                }
                else{
                    igMainGame.mgHasttable.put("NPCID", new StringBuilder(String.valueOf(npc.npcType[index])).toString());
                    igMainGame.gameSendCmd(33100, true);
                }
            }
            else if (npc.npcType[index] == 7){
                igMainCanvas.isTask = 0;
                igMainGame.mgHasttable.put("bagType", "2");
                igMainGame.mgHasttable.put("Goodstype", "9");
                igMainGame.mgHasttable.put("operation", "1");
                igMainCanvas.cmdDatas = new Vector();
                igMainGame.gameSendCmd(34032, true);
            }
            else if (npc.npcType[index] == 8){
                igMainGame.mgHasttable.put("bagType", "0");
                igMainGame.mgHasttable.put("Goodstype", "9");
                igMainGame.mgHasttable.put("operation", "0");
                igMainGame.gameSendCmd(34032, true);
            }
            else if (npc.npcType[index] == 9){
                igMainCanvas.isTask = 0;
                igMainGame.gameSendCmd(33381, true);

            }
            else if (npc.npcType[index] == 10){
                gamePopUp.toGameUI(55, -1);
                igMainGame.gameInfo = "功能暂未开放。";

            }
            else if (npc.npcType[index] == 306){
                igMainCanvas.openLeftMenu = 1;
                igMainCanvas.isTask = 0;
                igMainGame.gameSendCmd(34014, true);

            }
            else if (npc.npcType[index] == 307){
                igMainGame.gameInfo = "功能暂未开放。";
                igMainCanvas.isTiShi = 2;

            }
            else if (npc.npcType[index] == 308){
                igMainGame.gameInfo = "功能暂未开放。";
                igMainCanvas.isTiShi = 2;

            }
            else if (npc.npcType[index] == 309){
                igMainGame.gameInfo = "功能暂未开放。";
                igMainCanvas.isTiShi = 2;

            }
            else if (npc.npcType[index] == 310){
                igMainGame.gameInfo = "功能暂未开放。";
                igMainCanvas.isTiShi = 2;

            }
            else if (npc.npcType[index] == 311){
                igMainGame.gameInfo = "功能暂未开放。";
                igMainCanvas.isTiShi = 2;

            }
            else if (npc.npcType[index] == 312){
                igMainGame.gameInfo = "功能暂未开放。";
                igMainCanvas.isTiShi = 2;

            }
            else if (npc.npcType[index] == 313){
                igMainGame.gameInfo = "功能暂未开放。";
                igMainCanvas.isTiShi = 2;
            }
            else if ((npc.npcType[index] == 401) || (npc.npcType[index] >= 405) && (npc.npcType[index] <= 407)){
                igMainGame.mgHasttable.put("NPCID", new StringBuilder(String.valueOf(npc.ogmUID)).toString());
                igMainGame.gameSendCmd(33475, true);
            }
            else if (npc.npcType[index] == 605){
                igMainCanvas.ifNpc = true;
                igMainCanvas.isTask = 0;
                igMainGame.mgHasttable.put("ZHENFA", "0");
                igMainGame.gameSendCmd(33303, true);
            }
            else if (npc.npcType[index] == 20214){
                // A proposal needs Drank to hold exactly one member. That member's name goes into
                // the prompt.
                if ((igMainGame.Drank != null) && (igMainGame.Drank.size() == 1)){
                    igMainGame.gameTips = ("确认向" + ((Member)igMainGame.Drank.elementAt(0)).ogmName + "求婚吗？");
                    gamePopUp.toGameUI(1055, -1);
                }
                else{
                    igMainGame.gameInfo = "您要和谁结婚呀？你要和你的意中人组成队伍来我这边办理";
                    gamePopUp.toGameUI(55, -1);
                }
                return true;
            }
            else if (npc.npcType[index] == 20215){
                if (igMainGame.ogMember.b_Spouse == 0){
                    igMainGame.gameInfo = "你还没结婚呢。。。";
                    gamePopUp.toGameUI(55, -1);
                }
                else{
                    igMainGame.gameTips = ("您确认和" + igMainGame.ogMember.Spouse + "解除夫妻吗？");
                    gamePopUp.toGameUI(1057, -1);
                }
                return true;
            }
            else if (npc.npcType[index] == 20217){
                gameui.toGameUI(1058, -1);
                return true;
            }
            else if (npc.npcType[index] == 20218){
                igMainCanvas.gameWorld.inputOneLife();
                return true;
            }
            else if (npc.npcType[index] == 20219){
                igMainGame.gameSendCmd(33447, true);
                return true;
            }
            else if (npc.npcType[index] == 20220){
                igMainGame.gameSendCmd(33446, true);
                return true;
            }
            else if (npc.npcType[index] == 20221){
                return true;
            }
            else if (npc.npcType[index] == 20216){
                return true;
            }
            else if (npc.npcType[index] == 505){
                igMainGame.gameSendCmd(33240, true);

            }
            else if (npc.npcType[index] == 506){
                gamePopUp.gameMenuSubStatus = 6;
                igMainGame.gameSendCmd(33208, true);
            }
            else if (npc.npcType[index] == 507){
                igMainGame.mgHasttable.put("baType", "2");
                igMainGame.gameSendCmd(33206, true);

            }
            else if ((npc.npcType[index] > 800) && (npc.npcType[index] < 851)){
                // The copy type is 102 plus the offset above 800. For example, 801 gives 103 and
                // 825 gives 127. The byte cast keeps only the low 8 bits, so 826 gives -128 and
                // 850 gives -104.
                igMainGame.copyType = (byte)(102 + (npc.npcType[index] - 800));
                // toMap is reset to 0 before the instance request is sent.
                igMainGame.toMap = 0;
                igMainGame.gameSendCmd(33075, true);


            }
        }

        return false;
    }
    @Override
    public void igKeyPress(int keyPressed) {
        boolean dujie = false;
        if (keyPressed == 2048){
            // Menu 1004 ignores key 2048 entirely.
            if (gameui.igGameMenu == 1004){
                return;
            }

            // During a dujie, meaning copyType passes judgeDujie and the target map is dujieMap,
            // the menus are not closed. Only the mission-step toggle below applies.
            if (judgeDujie(igMainGame.copyType) && igMainGame.toMap == this.dujieMap) {
                dujie = true;
            }

            // The popup is tested before gameui, so an open popup is closed first. Either close
            // needs the mission step to be -1 or -888 and the status not to be 125.
            if((dujie == false) && (gamePopUp.isGameUI()) && ((gamemiss.getMissStep() == -1 || gamemiss.getMissStep() == -888))  && (igGameStatus != 125)){
                gameui.initShitDown();
                gamePopUp.backGameUI();
                gamePopUp.gameMenuSubStatus = 0;
            }
            else if((dujie == false) && (gameui.isGameUI()) && ((gamemiss.getMissStep() == -1) || (gamemiss.getMissStep() == -888)) && (igGameStatus != 125) && (gameui.igGameMenu != 0x51)){
                gameui.initShitDown();
                gameui.backGameUI();
                gameui.gameMenuSubStatus = 0;
            }
            else if (!dujie){
                // If no menu was closed, the step toggles: 888 becomes -888, and any other value,
                // including -1 and -888, becomes 888.
                if (gamemiss.getMissStep() == 888){
                    gamemiss.setMissStep(-888);
                }
                else{
                    gamemiss.setMissStep(888);
                }
            }
            return;
        }
        switch (igGameStatus){
        case 126:
            {
                switch (keyPressed){
                case 1024:
                case 2048:
                case 16384:
                    // A non-negative netStatus is the status to return to. Values of 125 and above
                    // are replaced by 68. A negative value reinitialises the network instead.
                    if (igMainGame.netStatus >= 0 && igMainGame.netStatus != -2){
                        if (igMainGame.netStatus >= 125){
                            igGameStatus = 68;
                        }
                        else{
                            igGameStatus = igMainGame.netStatus;
                        }
                        // The message is cleared only on return, not when the network is
                        // reinitialised.
                        igMainGame.gameInfo = "";
                    }
                    else{
                        igMainGame.reInitNet();
                    }
                    break;
                }
            }
        }
    }
    @Override
    public void igKeyReleased(int keyPressed) {
    }


}
