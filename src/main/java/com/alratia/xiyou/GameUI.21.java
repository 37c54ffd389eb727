package com.alratia.xiyou;

public class GameUI extends ICanvas {
	public int gameMenuSubStatus = 0;
	public int gameSelectIndex = -1;
	public int gameSelectIndex1 = -1;
	public String sellOrbuy = "";
	
	/**
	 * Acts on the friend at the index from igMainCanvas.ac. With an empty friend list it only
	 * shows a popup.
	 */
	private void doFriendAction(int e_select_index) {
		if (igMainGame.frienderList.size() > 0) {
			OMember f_Member = (OMember) igMainGame.frienderList
					.elementAt(igMainCanvas.ac.getIndex());
			switch (e_select_index) {
			case 0: // private chat
				String playerName = f_Member.ogmName;
				int playerID = f_Member.ogmUID;
				igMainCanvas.gameWorld.inputChat((byte) -2, playerID,
						playerName);
				break;
			case 1:
				// Request keys are put into mgHasttable before gameSendCmd in every branch, so
				// they are present when it runs.
				igMainGame.mgHasttable.put("playerID",
						new StringBuilder(String.valueOf(f_Member.ogmUID))
								.toString());
				igMainCanvas.playerMember = f_Member;
				igMainCanvas.playerMember.ogmUID = f_Member.ogmUID;
				igMainGame.gameSendCmd(33308, true);
				break;
			case 2:
				igMainCanvas.playerMember = f_Member;
				igMainGame.mgHasttable.put("playerName", igMainCanvas.playerMember.ogmName);
				igMainGame.mgHasttable.put("playerID", new StringBuilder(String
						.valueOf(igMainCanvas.playerMember.ogmUID)).toString());
				igMainGame.mgHasttable.put("bagType", "0");
				igMainGame.mgHasttable.put("operation", "2");
				igMainGame.gameSendCmd(34032, true);
				break;
			case 3: // send an invitation
				int playerID_mission = f_Member.ogmUID;
				igMainGame.mgHasttable.put("playerID", new StringBuilder(String
						.valueOf(playerID_mission)).toString());
				igMainGame.gameSendCmd(33054, false);
				igMainGame.gameInfo = "\u9080\u8bf7\u5df2\u53d1\u9001\uff01";
				igMainCanvas.gamePlaying.gamePopUp
						.toGameUI(55, -1);
				break;
			case 4: // visit the friend's home
				// Visiting is refused while toMap is 17, from both the world and a home.
				if (igMainGame.toMap != 17){
					igMainCanvas.gameHome.playerLandID = f_Member.ogmUID;
					igMainCanvas.gameHome.playerName = f_Member.ogmName;
					// The sex byte is stored as its int value in decimal text.
					igMainGame.mgHasttable.put("sex", "" + (int) f_Member.ogmSex);
					
					// Only when the current canvas is gamePlaying. This break leaves the whole
					// case 4, so the room switch below runs only when the player is already inside
					// a home canvas.
					if(igMainCanvas.iCanvas == igMainCanvas.gamePlaying){
						// The visit from the open world is allowed only when mapType is -1;
						// otherwise a popup is shown and the canvas does not change.
						if(igMainGame.mapType == -1) {
							igMainCanvas.iCanvas.igClear();
							igMainCanvas.iCanvas = igMainCanvas.gameHome;
							
							igMainCanvas.gameHome.playerLandID = igMainCanvas.gameHome.playerLandID;
							igMainCanvas.gameHome.roomType = 1;
							
							backGameUI();
							igMainGame.gameSendCmd(34074, true);
						}else{
							igMainGame.gameInfo = "\u8be5\u5730\u56fe\u4e0d\u80fd\u62dc\u8bbf\u73a9\u5bb6\u3002";
							igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
						}
						break;
					}
					
					// Already inside a home: the target room comes from the static
					// GameHome.igGameStatus. An unlisted status still runs clear() but opens no
					// room and sends nothing.
					igMainCanvas.gameHome.clear();    
					
					switch (GameHome.igGameStatus) {
					case 65: // fish pond
						igMainCanvas.gameHome.homeName = igMainCanvas.gameHome.playerName + "\u7684\u9c7c\u5858";
						// Each room case follows one order: clear the old nowCanvas, build and
						// igInit the new room, make it nowCanvas, then backGameUI and the command.
						// Clearing after the swap would clear the new room instead.
						igMainCanvas.gameHome.clearHome(igMainCanvas.gameHome.nowCanvas);
						igMainCanvas.gameYutang = new GameYutang(igMainCanvas,
								igMainGame);
						igMainCanvas.gameYutang.igInit();
						igMainCanvas.gameHome.nowCanvas = igMainCanvas.gameYutang;
						backGameUI();
						igMainGame.gameSendCmd(34079, true);
						break;
					case 66: // living room
						igMainCanvas.gameHome.roomType = 1;
						igMainCanvas.gameHome.homeName = igMainCanvas.gameHome.playerName + "\u7684\u5ba2\u5385";
						igMainCanvas.gameHome.clearHome(igMainCanvas.gameHome.nowCanvas);
						igMainCanvas.gameKeting = new GameKeting(igMainCanvas,
								igMainGame);
						igMainCanvas.gameKeting.igInit();
						igMainCanvas.gameHome.nowCanvas = igMainCanvas.gameKeting;
						backGameUI();
						igMainGame.gameSendCmd(34074, true);
						break;
					case 67: // farm
						igMainCanvas.gameHome.homeName = igMainCanvas.gameHome.playerName + "\u7684\u519c\u573a";
						igMainCanvas.gameHome.clearHome(igMainCanvas.gameHome.nowCanvas);
						igMainCanvas.gameNongchang = new GameNongchang(
								igMainCanvas, igMainGame);
						igMainCanvas.gameNongchang.igInit();
						igMainCanvas.gameHome.nowCanvas = igMainCanvas.gameNongchang;
						backGameUI();
						igMainGame.gameSendCmd(34075, true);
						break;
					// Kitchen, alchemy and forging rooms all use GameDining and differ only in
					// roomType (2, 5, 6) and the name suffix. The fish pond and farm cases leave
					// roomType at whatever it was.
					case 69: // kitchen
						igMainCanvas.gameHome.roomType = 2;
						igMainCanvas.gameHome.homeName = igMainCanvas.gameHome.playerName + "\u7684\u53a8\u623f";
						igMainCanvas.gameHome.clearHome(igMainCanvas.gameHome.nowCanvas);
						igMainCanvas.gameDining = new GameDining(igMainCanvas,
								igMainGame);
						igMainCanvas.gameDining.igInit();
						igMainCanvas.gameHome.nowCanvas = igMainCanvas.gameDining;
						backGameUI();
						igMainGame.gameSendCmd(34074, true);
						break;
					case 99: // alchemy room
						igMainCanvas.gameHome.roomType = 5;
						igMainCanvas.gameHome.homeName = igMainCanvas.gameHome.playerName + "\u7684\u70bc\u4e39\u623f";
						igMainCanvas.gameHome.clearHome(igMainCanvas.gameHome.nowCanvas);
						igMainCanvas.gameDining = new GameDining(igMainCanvas,
								igMainGame);
						igMainCanvas.gameDining.igInit();
						igMainCanvas.gameHome.nowCanvas = igMainCanvas.gameDining;
						backGameUI();
						igMainGame.gameSendCmd(34074, true);
						break;
					case 101: // forging room
						igMainCanvas.gameHome.roomType = 6;
						igMainCanvas.gameHome.homeName = igMainCanvas.gameHome.playerName + "\u7684\u70bc\u5668\u623f";
						igMainCanvas.gameHome.clearHome(igMainCanvas.gameHome.nowCanvas);
						igMainCanvas.gameDining = new GameDining(igMainCanvas,
								igMainGame);
						igMainCanvas.gameDining.igInit();
						igMainCanvas.gameHome.nowCanvas = igMainCanvas.gameDining;
						backGameUI();
						igMainGame.gameSendCmd(34074, true);
						break;
					default:
						break;
					}

				} else {
					igMainGame.gameInfo = "\u8be5\u5730\u56fe\u4e0d\u80fd\u62dc\u8bbf\u73a9\u5bb6\u3002";
					igMainCanvas.gamePlaying.gamePopUp
							.toGameUI(55, -1);
				}

				break;
			case 5: // ask before removing the friend
				// Nothing is removed here; only the sub status and the confirmation text in
				// sellOrbuy are set.
				gameMenuSubStatus = 1;
				sellOrbuy = "\u786e\u5b9a\u5220\u9664" + f_Member.ogmName + "\uff1f";
				break;
			default:
				break;
			}

		} else {
			igMainGame.gameInfo = "\u4f60\u8fd8\u6ca1\u6709\u597d\u53cb,\u4e0d\u80fd\u8fdb\u884c\u6b64\u64cd\u4f5c!";
			igMainCanvas.gamePlaying.gamePopUp
					.toGameUI(55, -1);
		}
	}
	
	/**
	 * Besides the new state, the common tip is emptied and ifconfirm reset, so no earlier
	 * confirmation stays pending.
	 */
	public void gotoGameStatus(int gameSubStatus, int select1, int select2) {
		
		this.gameMenuSubStatus = gameSubStatus;
		this.gameSelectIndex = select1;
		this.gameSelectIndex1 = select2;
		igMainCanvas.commonTips = "";
		igMainCanvas.ifconfirm = false;
	}
	
	public void doMaster(int type) {
		String name = "";
		int id = 0;
		
		// Early exit only when both lists are empty; each case below still checks the list it
		// reads.
		if ( igMainGame.student.size() == 0 && 
			 igMainGame.master.size() == 0){
			igMainGame.gameInfo = "\u6682\u65e0\u5e08\u5f92\uff0c\u64cd\u4f5c\u5931\u8d25\uff01";
			igMainCanvas.gamePlaying.gamePopUp
				.toGameUI(55, -1);
			return;
		}
		switch (type){
			case 0:
				// Selection layout: 0 is the master, 1..3 map to student index gameSelectIndex1 -
				// 1. For example, gameSelectIndex1 = 2 reads student.elementAt(1).
				if (gameSelectIndex1 == 0) {	// index 0 is the master
					if (igMainGame.master.size() == 0) {
						igMainGame.gameInfo = "\u6682\u65e0\u5e08\u5085\uff0c\u64cd\u4f5c\u5931\u8d25\uff01";
						igMainCanvas.gamePlaying.gamePopUp
								.toGameUI(55, -1);
						return;
					} else {
						id = ((Member) igMainGame.master.elementAt(gameSelectIndex1)).ogmUID;
						name = ((Member) igMainGame.master
								.elementAt(gameSelectIndex1)).ogmName;
					}

				} else if (gameSelectIndex1 > 0 && gameSelectIndex1 < 4) { // indices 1..3 are students

					if (igMainGame.student.size() == 0) {
						igMainGame.gameInfo = "\u6682\u65e0\u5f92\u5f1f\uff0c\u64cd\u4f5c\u5931\u8d25\uff01";
						igMainCanvas.gamePlaying.gamePopUp
								.toGameUI(55, -1);
						return;
					} else if (gameSelectIndex1 - 1 >= igMainGame.student
							.size()) {
						igMainGame.gameInfo = "\u8bf7\u9009\u62e9\u5f92\u5f1f\uff0c\u8fdb\u884c\u64cd\u4f5c\uff01";
						igMainCanvas.gamePlaying.gamePopUp
								.toGameUI(55, -1);
						return;
					} else {
						id = ((Member) igMainGame.student
								.elementAt(gameSelectIndex1 - 1)).ogmUID;
						name = ((Member) igMainGame.student
								.elementAt(gameSelectIndex1 - 1)).ogmName;
					}

				}
				igMainCanvas.gameWorld.inputChat((byte) -2, id, name);
				break;
				
			case 1:
				if (igMainGame.master.size() == 0) {
					igMainGame.gameInfo = "\u6682\u65e0\u5e08\u5085\uff0c\u64cd\u4f5c\u5931\u8d25\uff01";
					igMainCanvas.gamePlaying.gamePopUp
							.toGameUI(55, -1);
					return;
				}else{
					// Only master.elementAt(0) is used, whatever gameSelectIndex1 holds. Sub
					// status 1 marks a master prompt, and 2 (case 2) a student prompt.
					sellOrbuy = "\u662f\u5426\u548c" + ((Member) igMainGame.master
					.elementAt(0)).ogmName + "\u89e3\u9664\u5e08\u5f92\u5173\u7cfb\uff1f";
					gameMenuSubStatus = 1;
				}
				
				break;
				
			case 2:
				if (igMainGame.student.size() == 0) {
					igMainGame.gameInfo = "\u6682\u65e0\u5f92\u5f1f\uff0c\u64cd\u4f5c\u5931\u8d25\uff01";
					igMainCanvas.gamePlaying.gamePopUp
							.toGameUI(55, -1);
					return;
				}else {
					if (gameSelectIndex1 > 0 && gameSelectIndex1 < 4) {
						if (gameSelectIndex1 - 1 >= igMainGame.student.size()) {
							igMainGame.gameInfo = "\u8bf7\u9009\u62e9\u5f92\u5f1f\uff0c\u8fdb\u884c\u64cd\u4f5c\uff01";
							igMainCanvas.gamePlaying.gamePopUp
									.toGameUI(55, -1);
							return;
						} else {
							sellOrbuy = "\u662f\u5426\u548c" + ((Member) igMainGame.student
									.elementAt(gameSelectIndex1 - 1)).ogmName
									+ "\u89e3\u9664\u5e08\u5f92\u5173\u7cfb\uff1f";
							gameMenuSubStatus = 2;
						}
						
					}else{
						igMainGame.gameInfo = "\u8bf7\u9009\u62e9\u5f92\u5f1f\uff0c\u8fdb\u884c\u64cd\u4f5c\uff01";
						igMainCanvas.gamePlaying.gamePopUp
								.toGameUI(55, -1);
						return;
					}
				}
				break;
				
			case 3:
				// This action only shows a popup and returns.
				igMainGame.gameInfo = "\u529f\u80fd\u6682\u672a\u5f00\u653e\uff0c\u656c\u8bf7\u671f\u5f85\uff01";
				igMainCanvas.gamePlaying.gamePopUp
						.toGameUI(55, -1);
				return;
				
			case 4:
				Member m = null;
				if (gameSelectIndex1 == 0) {	// index 0 is the master
					if (igMainGame.master.size() == 0) {
						igMainGame.gameInfo = "\u6682\u65e0\u5e08\u5085\uff0c\u64cd\u4f5c\u5931\u8d25\uff01";
						igMainCanvas.gamePlaying.gamePopUp
								.toGameUI(55, -1);
						return;
					} else {
						id = ((Member) igMainGame.master.elementAt(gameSelectIndex1)).ogmUID;
						name = ((Member) igMainGame.master
								.elementAt(gameSelectIndex1)).ogmName;
						m = (Member)igMainGame.master.elementAt(gameSelectIndex1);
					}

				} else if (gameSelectIndex1 > 0 && gameSelectIndex1 < 4) { // indices 1..3 are students

					if (igMainGame.student.size() == 0) {
						igMainGame.gameInfo = "\u6682\u65e0\u5f92\u5f1f\uff0c\u64cd\u4f5c\u5931\u8d25\uff01";
						igMainCanvas.gamePlaying.gamePopUp
								.toGameUI(55, -1);
						return;
					} else if (gameSelectIndex1 - 1 >= igMainGame.student
							.size()) {
						igMainGame.gameInfo = "\u8bf7\u9009\u62e9\u5f92\u5f1f\uff0c\u8fdb\u884c\u64cd\u4f5c\uff01";
						igMainCanvas.gamePlaying.gamePopUp
								.toGameUI(55, -1);
						return;
					} else {
						id = ((Member) igMainGame.student
								.elementAt(gameSelectIndex1 - 1)).ogmUID;
						name = ((Member) igMainGame.student
								.elementAt(gameSelectIndex1 - 1)).ogmName;
						m = (Member)igMainGame.student.elementAt(gameSelectIndex1 - 1);
					}

				}
				igMainGame.mgHasttable.put("playerID", new StringBuilder(String
					.valueOf(id)).toString());
				// playerMember is set together with playerID before the command.
				igMainCanvas.playerMember = m;
				igMainGame.gameSendCmd(33308, true);
				break;
		}
		
	}
	
	
	public void doChouRenAction(int action){
		switch (action){
			case 0:
				// An index below 0 means no row is selected. Every action then shows the same
				// popup and sends nothing.
				if(igMainCanvas.ac.getIndex() >= 0){
					// Only the sub status changes; no command is sent for this action.
					gameMenuSubStatus = 2;
				}else{
					igMainGame.gameInfo = "\u672a\u9009\u4e2d\u8981\u9501\u5b9a\u7684\u5bf9\u8c61";
					igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
				}
				break;
			case 1:
				if(igMainCanvas.ac.getIndex() >= 0){
					igMainGame.mgHasttable.put("fightType", "0");
					igMainGame.mgHasttable.put("playerID", new StringBuilder(String.valueOf(((Member)igMainGame.chouren.elementAt(igMainCanvas.ac.getIndex())).ogmUID)).toString());
					igMainGame.gameSendCmd(33901, true);
				}else{
					igMainGame.gameInfo = "\u672a\u9009\u4e2d\u8981\u9501\u5b9a\u7684\u5bf9\u8c61";
					igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
				}
				break;
			case 2:
				if(igMainCanvas.ac.getIndex() >= 0){
					igMainGame.mgHasttable.put("playerID", new StringBuilder(String.valueOf(((Member)igMainGame.chouren.elementAt(igMainCanvas.ac.getIndex())).ogmUID)).toString());
					igMainGame.gameSendCmd(33709, true);
				}else{
					igMainGame.gameInfo = "\u672a\u9009\u4e2d\u8981\u9501\u5b9a\u7684\u5bf9\u8c61";
					igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
				}
				break;
			case 3:
				if(igMainCanvas.ac.getIndex() >= 0){
					igMainGame.mgHasttable.put("playerID", new StringBuilder(String.valueOf(((Member)igMainGame.chouren.elementAt(igMainCanvas.ac.getIndex())).ogmUID)).toString());
					// The playerID is read before removeElementAt, because removal shifts later
					// entries down and the same index would then name another player. The local
					// entry and the popup come before the command is sent.
					igMainGame.chouren.removeElementAt(igMainCanvas.ac.getIndex());
					igMainGame.gameInfo = "\u5220\u9664\u6210\u529f\uff01\uff01\uff01";
					igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
					igMainGame.gameSendCmd(33710, false);
				}else{
					igMainGame.gameInfo = "\u672a\u9009\u4e2d\u8981\u9501\u5b9a\u7684\u5bf9\u8c61";
					igMainCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
				}
				break;
		}
	}
}
