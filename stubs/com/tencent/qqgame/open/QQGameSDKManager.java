// Stand-in for the QQ game SDK manager (com.tencent.qqgame.open), which is not available here: there
// is no QQ game hall to talk to. It has only the members com.alratia.xiyou.QQGame and NetDirect call.
// Every request is answered at once through the listener with result 1001 (the SDK's "network error"),
// so a caller sees a failure instead of waiting. QQGame.ifQQGame stays false, so the game does not
// use it unless a QQ build turns that on.
package com.tencent.qqgame.open;

public class QQGameSDKManager {

	/** The SDK's result code for a network failure (QQGame.handleError: 网络异常). */
	public static final int RESULT_NETWORK_ERROR = 1001;

	private IQQGameInterfaceResponse listener;

	public void setListener(IQQGameInterfaceResponse listener) {
		this.listener = listener;
	}

	public void QGRequestBalance() {
		if (listener != null) {
			listener.QGGetBalanceOK(RESULT_NETWORK_ERROR, null);
		}
	}

	public void QGRequestBuddylist(int iCountPrePage, int iStartIndex) {
		if (listener != null) {
			listener.QGGetBuddyListOK(RESULT_NETWORK_ERROR, null);
		}
	}

	public void QGRequestPaypage(String backUrl) {
		if (listener != null) {
			listener.QGGetPayPageOK(RESULT_NETWORK_ERROR, null);
		}
	}

	public void QGRequstSocketHead(char type, int gameId, short svrid, String openId) {
		if (listener != null) {
			listener.QGGetSocketHeadOK(RESULT_NETWORK_ERROR, null);
		}
	}

	public void QGRequestUserInfo(String openId) {
		if (listener != null) {
			listener.QGGetUserInfoOK(RESULT_NETWORK_ERROR, null);
		}
	}

	public void QGRequestUserInvitePage(int cid, String url, int it, String uid) {
		if (listener != null) {
			listener.QGGetUserInvitePageOK(RESULT_NETWORK_ERROR, null);
		}
	}

	/**
	 * Wraps one outgoing game packet. The first packet carries the socket head the hall handed out
	 * (head != null): it is sent in front of the data. Later packets go out unchanged.
	 */
	public byte[] QGEncodeSocketMsg(byte[] head, byte[] data) {
		if (head == null || head.length == 0) {
			return data;
		}
		byte[] out = new byte[head.length + data.length];
		System.arraycopy(head, 0, out, 0, head.length);
		System.arraycopy(data, 0, out, head.length, data.length);
		return out;
	}
}
