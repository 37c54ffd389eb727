package com.alratia.xiyou;
import com.alratia.android.util.lcdui.Image;
import java.util.Vector;

public class GamePlaying extends ICanvas {

	public GamePopUpMenu gamePopUp;
	Image hp_baoji = null;
	Image hp_fashu = null;
	boolean isFIRE = false;
	public boolean isLEFT = false;
	public boolean isRIGHT = false;
	public boolean isUP = false;
	public boolean isDOWN = false;
	boolean autoMove = false;
	public Vector Monster = new Vector<>();
	public Vector V_Player = new Vector<>();
	public Vector V_NPC = new Vector<>();
	public Vector V_BOSS = new Vector<>();
	public Vector all_Element = new Vector<>();
	public byte inQuicEquip = 0;
	public Vector V_HP = new Vector<>();
	public Vector downEquiment = new Vector<>();
	public Member mubiaoPlayer = null;
	public int mubiaoPlayerIndex = 0;
	public byte ifEquipJiao = -1;
	public byte tecType = -1;
	public byte isYoujian = -1;
	public boolean ifDownE = true;
	public int killerID = 0;
	public boolean ifSetMubiao = false;
	public byte killTime = 0;
	public GameUI gameui;

	public void setMemberFrame(Member ogm, int frame) {
		if (ogm.ani == null) {
			return;
		}

		ogm.ani.setFrame(frame);

		// tou is assumed non-null whenever ani is.
		ogm.tou.setFrame(frame);
		if (ogm.wq != null) {
			ogm.wq.setFrame(frame);
		}
		if (ogm.tx != null) {
			ogm.tx.setFrame(frame);
		}
		if (ogm.ma != null) {
			ogm.ma.setFrame(frame);
		}

	}

	public void setMemberAction(Member ogm, int acti) {
		// playerState[2] freezes the current action.
		if (ogm.playerState[2]) {
			return;
		}
		// Action 1 becomes 12 when a wq part is present, unless playerState[10] is set.
		if (acti == 1) {
			if (ogm.playerState[10])
				acti = 1;
			else if (ogm.wq != null)
				acti = 12;
		}

		ogm.ani.setAction(ogm.ACT[acti]);

		if (ogm.tou != null)
			ogm.tou.setAction(ogm.ACT[acti]);
		if (ogm.wq != null) {
			ogm.wq.setAction(ogm.ACT[acti]);
			ogm.tx.setAction(ogm.ACT[acti]);
			if (ogm.wuqiLV > 0 && ogm.wqtx != null) {
				ogm.wqtx.setAction(ogm.ACT[acti]);
			}
		}
		if (ogm.ma != null) {
			ogm.ma.setAction(ogm.ACT[acti]);

		}

	}

	public void setMemberAction(Member ogm, int acti, boolean loop) {
		if (ogm.playerState[2]) {
			return;
		}
		if (acti == 1) {
			if (ogm.playerState[10])
				acti = 1;
			else if (ogm.wq != null)
				acti = 12;
		}

		// Unlike the two-argument version, this needs tou and, with wq, also tx to be non-null. It
		// does not update wqtx.
		ogm.ani.setAction(ogm.ACT[acti], loop);
		ogm.tou.setAction(ogm.ACT[acti], loop);
		if (ogm.wq != null) {
			ogm.wq.setAction(ogm.ACT[acti], loop);
			ogm.tx.setAction(ogm.ACT[acti], loop);
		}
		if (ogm.ma != null) {
			ogm.ma.setAction(ogm.ACT[acti], loop);
		}
	}

	/**
	 * Slots are set to null, so the size is kept. Callers empty the vector afterwards.
	 */
	public void clearMembers(Vector blr) {
		if (blr != null) {
			for (int i = 0; i < blr.size(); i++) {
				if (blr.elementAt(i) != null) {
					((Member) blr.elementAt(i)).clear();
					blr.setElementAt(null, i);
				}
			}
		}
	}

	public void backMenu() {
		Image.remove(hp_baoji);
		Image.remove(hp_fashu);
		igClear();
	}

	@Override
	public void igClear() {
		gameui.backGameUI();
		gamePopUp.backGameUI();
		igMainCanvas.openLeftMenu = 0;
		igMainCanvas.ViewY = 0;
		// For example, ScreenHeight 320 gives a ViewMapY of 80.
		MainCanvas.ViewMapY = (short) (ScreenHeight - 240);
		ifSetMubiao = false;
		killerID = 0;
		killTime = 0;
		ifDownE = true;
		isFIRE = false;
		isLEFT = false;
		isRIGHT = false;
		isUP = false;
		isDOWN = false;
		autoMove = false;
		mubiaoPlayer = null;

		// Each member list is cleared before it is emptied so that every Member's clear() runs.
		// all_Element and V_HP are only emptied.
		downEquiment.removeAllElements();
		clearMembers(V_Player);
		V_Player.removeAllElements();
		clearMembers(V_NPC);
		V_NPC.removeAllElements();
		clearMembers(Monster);
		Monster.removeAllElements();
		clearMembers(V_BOSS);
		V_BOSS.removeAllElements();

		V_HP.removeAllElements();
		all_Element.removeAllElements();

		inQuicEquip = 0;

		igMainCanvas.gameHome.Fire = false;
		if (igMainGame.ogMember.ani != null)
			igMainGame.ogMember.ani.setAction(igMainGame.ogMember.ACT[0]);
		if (igMainGame.ogMember.tou != null)
			igMainGame.ogMember.tou.setAction(igMainGame.ogMember.ACT[0]);
		if (igMainGame.ogMember.wq != null)
			igMainGame.ogMember.wq.setAction(igMainGame.ogMember.ACT[0]);
		if (igMainGame.ogMember.tx != null)
			igMainGame.ogMember.tx.setAction(igMainGame.ogMember.ACT[0]);
		igMainCanvas.igGameMenu = -1;
		igMainGame.theTrap = null;

		SpriteX.removeAllSpx();
		gameui.clearUIs();
		System.gc();
	}

	public void clearJiao() {
		tecType = -1;
		ifEquipJiao = -1;
		isYoujian = -1;
	}

	public void drawUseRect(int equipIdx) {
	}

	public void set_member() {
		if (all_Element.size() <= 1) {
			return;
		}
		for (int i = 0; i < all_Element.size(); i++) {
			// One bubble pass per call, so the list only settles into drawY order over several
			// frames. Members with type 102 or monsterType 2 are never swapped forward from their
			// own slot, and a monsterType 2 member moves one place toward the front on each call.
			if (i < all_Element.size() - 1) {
				if (((Member) all_Element.elementAt(i)).type == 102
						|| ((Member) all_Element.elementAt(i)).monsterType == 2) {
					continue;
				}
				int ogmY1 = ((Member) all_Element.elementAt(i)).drawY;
				int ogmY2 = ((Member) all_Element.elementAt(i + 1)).drawY;
				if (ogmY1 <= ogmY2
						&& ((Member) all_Element.elementAt(i+1)).monsterType != 2) {
					continue;
				}
				Member tmpM = new Member();
				tmpM = (Member) all_Element.elementAt(i);
				all_Element.setElementAt(all_Element.elementAt(i + 1), i);
				all_Element.setElementAt(tmpM, i + 1);
			} else if (i == all_Element.size() - 1) {
				// The last slot has no successor, so a monsterType 2 member there swaps with the
				// one before it.
				if (((Member) all_Element.elementAt(i)).monsterType != 2) {
					continue;
				}
				Member tmpM = new Member();
				tmpM = (Member) all_Element.elementAt(i);
				all_Element.setElementAt(all_Element.elementAt(i - 1), i);
				all_Element.setElementAt(tmpM, i - 1);
			}
		}
	}

	public void set_mubiao() {
		if (autoMove) {
			return;
		}
		if (ifSetMubiao) {
			return;
		}
		byte ifmubiao = -1; // 无目标标志
		// The 9999 sentinels give an initial sum of 19998, which any in-range candidate (at most
		// 50 + 50) beats.
		int ogmx = 9999;
		int ogmy = 9999;
		for (int i = 0; i < all_Element.size(); i++) {
			if (((Member) all_Element.elementAt(i)).ogmUID == igMainGame.ogMember.ogmUID
					|| ((Member) all_Element.elementAt(i)).drawX <= -10
					|| ((Member) all_Element.elementAt(i)).drawX >= ScreenWidth + 10
					|| ((Member) all_Element.elementAt(i)).type == 16
					|| ((Member) all_Element.elementAt(i)).type == 64
					|| ((Member) all_Element.elementAt(i)).type == 102
					|| ((Member) all_Element.elementAt(i)).type == 4
					|| ((Member) all_Element.elementAt(i)).type == 100
					|| ((Member) all_Element.elementAt(i)).monsterType == 4
					|| ((Member) all_Element.elementAt(i)).playerState[6]) {
				continue;
			}
			// Only when the player is not playerLandID does the room filter apply, narrowing or
			// excluding types 31 and 32.
			if (igMainCanvas.gameHome.playerLandID != igMainGame.ogMember.ogmUID) {
				if (igMainCanvas.gameKeting != null
						&& igMainCanvas.gameHome.roomType == 1) {
					if (((Member) all_Element.elementAt(i)).type == 32
							&& ((Member) all_Element.elementAt(i)).monsterType == 3) {

					} else if (((Member) all_Element.elementAt(i)).type == 3
							&& ((Member) all_Element.elementAt(i)).ogmUID == 21) {

					} else {
						continue;
					}
				} else if (((Member) all_Element.elementAt(i)).type == 31
						|| ((Member) all_Element.elementAt(i)).type == 32) {
					continue;
				}
			}
			// Horizontal distance uses moveX but vertical distance uses drawY.
			int xx = igMainGame.ogMember.moveX
					- ((Member) all_Element.elementAt(i)).moveX;
			int yy = igMainGame.ogMember.drawY
					- ((Member) all_Element.elementAt(i)).drawY;
			if (xx < 0) {
				xx = -xx;
			}
			if (yy < 0) {
				yy = -yy;
			}
			// ogmUID 885 needs a tighter 30-pixel range on each axis, and an existing 885 target
			// is dropped once it leaves that range.
			if (((Member) all_Element.elementAt(i)).ogmUID == 885) {
				if (xx > 30 || yy > 30) {
					if (mubiaoPlayer != null && mubiaoPlayer.ogmUID == 885) {
						mubiaoPlayer = null;
					}
					continue;
				}
			} else { // 最多50的误差
				if (xx > 50 || yy > 50) {
					continue;
				}
			}
			// The nearest target wins by the sum of both axis distances. On a tie, the earlier
			// element is kept.
			if (xx + yy < ogmx + ogmy) {
				ogmx = xx;
				ogmy = yy;
				mubiaoPlayer = (Member) all_Element.elementAt(i);
				mubiaoPlayerIndex = i;
				ifmubiao = 0;
			}
		}
		// If nothing qualifies, the target is cleared rather than kept.
		if (ifmubiao == -1) {
			mubiaoPlayer = null;
		}
	}

	public void set_Nextmubiao() {
		// The search starts after the current index and wraps around. It tries at most size()
		// steps, so if nothing qualifies, the index returns to where it started and mubiaoPlayer
		// is left unchanged. This check skips fewer kinds than set_mubiao does.
		for (int i = 0; i < all_Element.size(); i++) {
			mubiaoPlayerIndex++;
			if (mubiaoPlayerIndex >= all_Element.size()) {
				mubiaoPlayerIndex = 0;
			}
			if (((Member) all_Element.elementAt(mubiaoPlayerIndex)).ogmUID == igMainGame.ogMember.ogmUID
					|| ((Member) all_Element.elementAt(mubiaoPlayerIndex)).drawX <= -10
					|| ((Member) all_Element.elementAt(mubiaoPlayerIndex)).drawX >= ScreenWidth + 10
					|| ((Member) all_Element.elementAt(mubiaoPlayerIndex)).type == 16
					|| ((Member) all_Element.elementAt(mubiaoPlayerIndex)).type == 64
					|| ((Member) all_Element.elementAt(mubiaoPlayerIndex)).type == 102
					|| ((Member) all_Element.elementAt(mubiaoPlayerIndex)).type == 4
					|| ((Member) all_Element.elementAt(mubiaoPlayerIndex)).type == 100) {
				continue;
			}
			mubiaoPlayer = ((Member) all_Element.elementAt(mubiaoPlayerIndex));
			break;
		}
	}

}
