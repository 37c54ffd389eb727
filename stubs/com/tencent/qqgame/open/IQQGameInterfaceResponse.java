// Stand-in for the QQ game SDK's callback interface (com.tencent.qqgame.open), which is not available
// here. It declares only the callbacks that com.alratia.xiyou.QQGame implements.
package com.tencent.qqgame.open;

import java.util.ArrayList;

import com.tencent.qqgame.core.protocolopen.openstruct.JbalanceStruct;
import com.tencent.qqgame.core.protocolopen.openstruct.OauthHeaderStruct;
import com.tencent.qqgame.core.protocolopen.openstruct.PeopleInfo;
import com.tencent.qqgame.core.protocolopen.openstruct.SimplePeopleInfo;

public interface IQQGameInterfaceResponse {
	void QGGetBalanceOK(int iResultID, JbalanceStruct balanceStruct);

	void QGGetBuddyListOK(int iResultID, ArrayList<SimplePeopleInfo> tBuddyList);

	void QGGetOauthHeaderOK(int iResultID, OauthHeaderStruct oauthHeader);

	void QGGetPayPageOK(int iResultID, String page);

	void QGGetPrivateMessageCountOK(int iResultID, int count);

	void QGGetPrivateMessagePageOK(int iResultID, String page);

	void QGGetSelfInfoOK(int iResultID, PeopleInfo peopleInfo);

	void QGGetUserInfoOK(int iResultID, PeopleInfo peopleInfo);

	void QGGetUserHeadOK(int iResultID, String openId, String headUrl);

	void QGGetSeverArrayOK(int iResultID, String[] severArray);

	void QGGetSocketHeadOK(int iResultID, byte[] head);

	void QGGetUserInvitePageOK(int iResultID, String page);

	void QGNotifyNewTokenOK(int iResultID, String openId, String token, String tokenSecret);

	void QGStartGameOK(int iResultID, String openId, String token, String tokenSecret);

	void QGGetFeedBackUrlOK(int iResultID, String url);

	void QGGetHallVersionOK(int iResultID, int version);
}
