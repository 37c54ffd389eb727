/*
 * Bridges the game to the QQGame SDK: request methods call the QQGameSDKManager, and the SDK
 * answers through the QG...OK callbacks. Each callback checks the result code with handleError,
 * stores what came back and builds a trace in rInfo. setQQSDK must run before any request, and
 * setMainGame before callbacks that reach the game. The start-game and new-token callbacks store
 * the open id and tokens that getSocketHead later sends. The feedback URL leads through getPayPage
 * to PayPageActivity, with payData caching the page.
 */
package com.alratia.xiyou;

import android.content.Intent;

import com.alratia.android.PayPageActivity;
import com.alratia.android.XiYou;
import com.tencent.qqgame.core.protocolopen.openstruct.JbalanceStruct;
import com.tencent.qqgame.core.protocolopen.openstruct.OauthHeaderStruct;
import com.tencent.qqgame.core.protocolopen.openstruct.PeopleInfo;
import com.tencent.qqgame.core.protocolopen.openstruct.SimplePeopleInfo;
import com.tencent.qqgame.open.IQQGameInterfaceResponse;
import com.tencent.qqgame.open.QQGameSDKManager;

import java.util.ArrayList;

public class QQGame implements IQQGameInterfaceResponse{
	public static  boolean ifQQGame=false;
	/**
	 * Static, so shared by every instance; cleared when a socket head is requested and set when
	 * one arrives or a game start succeeds.
	 */
	public static boolean  ifLoginOk=false;
	String [] servrList;
    private QQGameSDKManager qqgamesdk; 
	byte[] head;
	/**
	 * Trace text rebuilt by each callback; handleError overwrites it with an error message.
	 */
	public String rInfo="";
	private String frend="";//好友id
	private String token="";
	private String tokenSecret="";
	private String userOpenID="";
	private MainGame theGame=null;
	/**
	 * null means no page fetched yet, empty means a fresh page must be requested, anything else is
	 * a cached page to show.
	 */
	private String payData=null;
	private String feedBackUrl;
	private String name="";
	private String sex="";
	
	public void setMainGame(MainGame g)
	{
		 theGame=g;
	}
	public QQGame()
	{
	}
	/**
	 * Registers qrl, not necessarily this object, as the SDK's listener; every request goes
	 * through this manager, so this must be called first.
	 */
	public void setQQSDK(QQGame qrl,QQGameSDKManager qgsdkmanager)
	{
		 qqgamesdk=qgsdkmanager;
		 qqgamesdk.setListener(qrl);
	}
	public QQGameSDKManager getQqgamesdk() {
		return qqgamesdk;
	}
	public void getBalance()
	{ 
		getQqgamesdk().QGRequestBalance();
	}
	/**
	 * The balance is only traced; on an error code rInfo keeps handleError's message instead.
	 */
	public void QGGetBalanceOK(int iResultID, JbalanceStruct balanceStruct){
		  rInfo="|getBalance:";
	        if(!handleError(iResultID))
			{
				if(iResultID==0&& balanceStruct!=null)
				{
					rInfo="|balance:"+balanceStruct.balance;
					
				}
			}
	        if(MainGame.ifDebug)
	        {
	        	System.out.println(rInfo);
	        }
	}
	public void getFrends(int iCountPrePage, int iStartIndex)
	{
		  getQqgamesdk().QGRequestBuddylist(iCountPrePage, iStartIndex);
	}
	
	public  void QGGetBuddyListOK(int iResultID, ArrayList<SimplePeopleInfo> tBuddyList){
		 rInfo="|getFrends:";
		  if(!handleError(iResultID))
		  {
			  if(iResultID==0&& tBuddyList!=null)
			  {
				  rInfo+="|Frends";
				  int i=0;
				  for( i=0;i<tBuddyList.size();i++)
				  {
					  rInfo+="|id:"+i;
					  rInfo+="|id:"+tBuddyList.get(i).id;
					  rInfo+="|name:"+tBuddyList.get(i).nickname;
					  rInfo+="|un"+tBuddyList.get(i).displayName;
					  
				  }
			  }
		  }
	}
	public void QGGetOauthHeaderOK(int iResultID, OauthHeaderStruct oauthHeader){}
	
	/**
	 * A cached page opens at once; otherwise the SDK is asked and QGGetPayPageOK decides whether
	 * to show the reply.
	 */
	public  void getPayPage(String backUrl)
	{           if(payData!=null&&!payData .equals(""))
			{
				 Intent i=new Intent();		    	 	 
				 i.putExtra("paypage",payData );
				 i.putExtra("payTitle","星河农场-充值页面...");
				 i.setClass(XiYou.activity , PayPageActivity.class);
				 XiYou.activity.startActivity(i);
			}
			else
			{
			  getQqgamesdk().QGRequestPaypage(backUrl);
			}
	}
	/**
	 * Opens the pay activity on the given address directly, bypassing the SDK and the cache.
	 */
	public void tesPay(String backUrl)
	{
		            Intent i=new Intent();		    	 	 
			        i.putExtra("paypage",backUrl );
			        i.putExtra("payTitle","星河农场-...");
			        i.setClass(XiYou.activity , PayPageActivity.class);
			        XiYou.activity.startActivity(i);
	}
	
	/**
	 * On the first success payData is still null, so the page is only cached and nothing opens;
	 * later replies, such as after a token refresh empties payData, cache and open it. On failure,
	 * if payData is set and a game is attached, payData is emptied so the next getPayPage asks
	 * again, and the error is shown.
	 */
	public void QGGetPayPageOK(int iResultID, String page){
		if(!handleError(iResultID))
		{
			if(iResultID==0&&page!=null)
			{
				     if(payData==null)
				     {
				    	 payData=page;
				    	 return;
				     }
				     payData=page;
			    	 Intent i=new Intent();		    	 	 
				     i.putExtra("paypage",page );
				     i.putExtra("payTitle","星河农场-充值页面...");
				     i.setClass(XiYou.activity , PayPageActivity.class);
				     XiYou.activity.startActivity(i);
				}
		}
		else
		{
			if(payData!=null&&theGame!=null)
			{
				payData="";    	 
				theGame.disInfo("加载充值页面失败，请重试。"+rInfo);			
			}

		}
		
		 if(MainGame.ifDebug)
		 {
		 System.out.println(rInfo);
		 }
	}
	/**
	 * Needs setMainGame first, since theGame is used without a null check.
	 */
	public void disInfo(String s)
	{
		theGame.disInfo(s);
	}
	 
	public  void QGGetPrivateMessageCountOK(int iResultID, int count){}
	public  void QGGetPrivateMessagePageOK(int iResultID, String page){}
	 public String getQQName()
	 {
		  return name;
	 }
	 /**
	  * Only an exact "male" gives 1; any other value, including the initial empty string, gives 0.
	  */
	 public short getSex()
	 {
		 return (short) ((sex.equals("male"))?1:0);
	 }
	 /**
	  * Keeps the open id, gender and nickname for getUserOpenID, getSex and getQQName.
	  */
	 public  void QGGetSelfInfoOK(int iResultID, PeopleInfo peopleInfo){
		 	rInfo="|SelfInfoOK:";
		 	if(!handleError(iResultID))
		 	{
		 		if(iResultID==0&&peopleInfo!=null)
		 		{
		 			rInfo+="|SelfInfoOK";
		 			rInfo+="|UID:"+peopleInfo.id;
		 			rInfo+="|name:"+peopleInfo.nickname;
		 			rInfo+="|dn:"+peopleInfo.displayName;
		 			rInfo+="|gender:"+peopleInfo.gender;
		 			setUserOpenID(peopleInfo.id);
		 			sex=  peopleInfo.gender;
		 			name= peopleInfo.nickname;
		 		}
		 	}
		 	if(MainGame.ifDebug)
		 	{
		 	 System.out.println(rInfo);		 	
		 	}
	 }
	 public String[] getServrList()
	 {
		 return servrList;
	 }
	/**
	 * The array is kept as given and returned by getServrList.
	 */
	public void QGGetSeverArrayOK(int iResultID, String[] severArray){
		    rInfo="|QGGetSeverArrayOK:";
		    if(!handleError(iResultID))
			{
		    		if(iResultID==0)
		    		{
		    		   servrList=severArray;
		    		   for(int i=0;i<servrList.length;i++)
		    		   {
		    			   rInfo+=servrList[i]+"|";
		    		   }
		    		}
			}
		    if(MainGame.ifDebug)
		    {
		    System.out.println(rInfo);
		    }
	}
	
	/**
	 * Clears the login flag first so callers can wait for QGGetSocketHeadOK; the request sends the
	 * stored open id, so a start-game or new-token callback must have succeeded before.
	 */
	public void getSocketHead(short svrid)
	{
		    ifLoginOk=false;
		    getQqgamesdk().QGRequstSocketHead('\0',1008, svrid, getUserOpenID());
	}
	public  byte[] getHead()
	{
		return head;
	}
	public void QGGetSocketHeadOK(int iResultID, byte[] head){
		rInfo="|QGGetSocketHeadOK:";
	    if(!handleError(iResultID))
		{
	    		if(iResultID==0)
	    		{
	    		   this.head=head;
	    		   rInfo+=head.length+"|";
	    		   ifLoginOk=true;
	    		}
		}
	    if(MainGame.ifDebug)
	    {
	       System.out.println(rInfo);
	    }
	}
	public void QGGetUserHeadOK(int iResultID, String openId, String headUrl){}
    public void getFrendInfo(String uid)
    {
          String frend=uid;
          rInfo="|uid:"+uid;
          // Asks for the given id; QGGetUserInfoOK stores the id that answers. Nothing is sent for
          // an empty id.
          if(!frend.equals(""))
          {
        	  getQqgamesdk().QGRequestUserInfo(frend);
          }
    }
	public void QGGetUserInfoOK(int iResultID, PeopleInfo peopleInfo){
		  rInfo="|UserInfoOK:";
		  if(!handleError(iResultID))
		  {
				  if(iResultID==0&& peopleInfo!=null)
				  {
					  rInfo+="|UserInfoOK";
					  rInfo+="|UID:"+peopleInfo.id;
					  frend=peopleInfo.id;
					  rInfo+="|name:"+peopleInfo.nickname;
					  rInfo+="|dn:"+peopleInfo.displayName;
				  }
		  }
		  if(MainGame.ifDebug)
		  {
		  System.out.println(rInfo);
		  }
	}
	
	public void sendInvite(int cid, String url, int it, String uid)
	{
		
		getQqgamesdk().QGRequestUserInvitePage(cid, url, it, uid);
	}
	public  void QGGetUserInvitePageOK(int iResultID, String page)
	{
		  rInfo="|Inviteok:";
		  if(!handleError(iResultID))
		  {
			  if(iResultID==0&& page!=null)
			  {
				  rInfo+="|page:"+page;
			  }
		  }
		  if(MainGame.ifDebug)
		  {
		  System.out.println(rInfo);
		  }
	}
	
	/**
	 * Replaces the stored id and tokens, empties payData so the next pay request fetches a new
	 * page, and sends game command 33103 when a game is attached.
	 */
	public void QGNotifyNewTokenOK(int iResultID, String openId, String token, String tokenSecret)
	{
		 if(!handleError(iResultID)&&iResultID==0)
		 {
			 rInfo="|QGNotifyNewTokenOK";
			 rInfo+="|userOpenID:"+openId;
			 // token values are masked so they never reach the log
			 rInfo+="|token:***";
			 rInfo+="|tokenSecret:***";
			 setUserOpenID(openId);		         
			 setToken(token);
			 setTokenSecret(tokenSecret);
			 payData="";
			 if(theGame!=null)
			 {
			   theGame.gameSendCmd(33103,false);
			 }
		 }
	        if(MainGame.ifDebug)
	        {
	        System.out.println("QGNotifyNewTokenOK: "+rInfo);
	        }
	}
	/**
	 * A stored URL ending in /pay gets "?user_page_cmd=WAP_CMD_RETURNTOGAME" appended, while one
	 * already holding "?a=1" gets "&" and the same parameter; a null or empty stored URL yields
	 * the built-in default unchanged.
	 */
	public String getFeedBackUrl() {
		String result="http://portal.example/qqAndroid.jsp";
		if(feedBackUrl==null||feedBackUrl.equals(""))
		{
			
		}
		else
		{
			
			result=feedBackUrl;
			if(feedBackUrl.indexOf("?")<0)
			{
				result+="?";
			}
			else
			{
				result+="&";
			}
			result+="user_page_cmd=WAP_CMD_RETURNTOGAME";
		}
		return result;
	}
	/**
	 * getPayPage runs even when this reply failed, and then the default URL is used.
	 */
	public  void QGGetFeedBackUrlOK(int iResultID, String url)
	{
		  rInfo="|FeedBackUrlOK:";
		  if(!handleError(iResultID))
		  {
			  if(iResultID==0&& url!=null)
			  {
				  feedBackUrl=url;				 
				  rInfo+=feedBackUrl;
			  }
		  }
		  getPayPage(getFeedBackUrl());
		  if(MainGame.ifDebug)
		  {
		  System.out.println(rInfo);
		  }
	}
	
	/**
	 * Unlike the new-token callback, this marks login done and leaves payData alone.
	 */
	public  void QGStartGameOK(int iResultID, String openId, String token, String tokenSecret)
	{
		rInfo="|QGStartGameOK:";
		 if(!handleError(iResultID)&&iResultID==0)
		 {
			 
			 rInfo+="|userOpenID:"+openId;
			 // token values are masked so they never reach the log
			 rInfo+="|token:***";
			 rInfo+="|tokenSecret:***";			 	 
			 setUserOpenID(openId);
			 setToken(token);
			 setTokenSecret(tokenSecret);
			 ifLoginOk=true;
		 }
	     if(MainGame.ifDebug)
	     {
	     System.out.println(rInfo);
	     }
	}
	public String getUserOpenID() {
		return userOpenID;
	}
	public void setUserOpenID(String userOpenID) {
		this.userOpenID = userOpenID;
	}
	public String getToken() {
		return token;
	}
	public void setToken(String token) {
		this.token = token;
	}
	public String getTokenSecret() {
		return tokenSecret;
	}
	public void setTokenSecret(String tokenSecret) {
		this.tokenSecret = tokenSecret;
	}
	 
	/**
	 * Only the listed codes return true and write a message to rInfo; 0 and any unlisted code
	 * return false, so callers also test for 0 before using the data.
	 */
	private boolean handleError(int iResultID) {
		switch(iResultID){
		case 0: 
			return false;
		case -1: 
			rInfo = "(" + iResultID + ":未知错误，请重试)|";
			return true;
		case 1001: 	
			rInfo = "(" + iResultID + ":网络异常，请稍后再试)|";
			return true;
		case 1002: 
			rInfo = "(" + iResultID + ":请求参数不合法，请重试)|";
			return true;
		case 1000: 
			rInfo = "(" + iResultID + ":请求超时，请重试)|";
			return true;
		case 404: 
			rInfo = "(" + iResultID + ":没有数据，请重试)|";
			return true;
		case 401: 	
			rInfo = "(" + iResultID + ":签名验证错误，请重试)|";
			return true;		
		case 500: 
			rInfo = "(" + iResultID + ":内部错误，请重试)|";
			return true;
		case 2:
			rInfo = "(" + iResultID + ":游戏ID错误)|";
			return true;
		case 3:
			rInfo = "(" + iResultID + ":COMSUMERKEY异常，请检查)|";
			return true;
		case 4:
			rInfo = "(" + iResultID + ":COMSUMERSECRET异常，请检查)|";
			return true;
		default:
			return false;
		} 
	}
	 
	 /**
	  * Traces always, not only in debug mode, and leaves out the version on an error code.
	  */
	 public  void QGGetHallVersionOK(int iResultID, int version)
	 {
		    rInfo="|QGGetHallVersionOK:";
			 if(!handleError(iResultID))
			 {
				 rInfo += " Ver: " + version;
			 }
			 System.out.println(rInfo);
	 }


	
}
