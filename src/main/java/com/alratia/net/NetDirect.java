/*
 * Connects over a socket and runs two loops until ifDisConnect is set. startNet starts this
 * thread, whose run opens the socket, starts SendThread, and then reads length-prefixed packets
 * and hands each command and body to the INet callback. SendThread drains the shared bufferList,
 * encodes each frame, wraps it through the qqGame SDK object when QQGame.ifQQGame is set, and
 * queues a heartbeat when idle. closeSocket sets ifDisConnect and closes the streams, which ends
 * both loops.
 */
package com.alratia.net;

import com.alratia.android.XiYou;
import com.alratia.android.util.io.Connector;
import com.alratia.android.util.io.SocketConnection;
import com.alratia.xiyou.MainGame;
import com.alratia.xiyou.QQGame;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class NetDirect extends NetData
{

    /**
     * 一个类专门用于发数据
     */
    class SendThread extends Thread {
        
        public final void run(){
            // A frame is taken from the head of the queue and removed only after a successful
            // write, so a failed write leaves it to be retried 50 ms later.
            while(!ifDisConnect){
                //如果有缓存的数据先去判断取出来发送
                if(bufferList.size()>0){
                    try
                    {
                        byte[] neesendBuf = (byte[])bufferList.elementAt(0);                    
                        neesendBuf = encode(neesendBuf);
                        if (QQGame.ifQQGame)
                        {
                            // Only the first packet on a new socket gets the SDK header; later
                            // ones pass null.
                            if (isFirstPackage)
                            {
                                neesendBuf = XiYou.qqGame
                                        .getQqgamesdk()
                                        .QGEncodeSocketMsg(
                                                XiYou.qqGame
                                                        .getHead(),
                                                neesendBuf);
                                isFirstPackage = false;
                            }
                            else
                            {
                                neesendBuf = XiYou.qqGame
                                        .getQqgamesdk()
                                        .QGEncodeSocketMsg(
                                                null,
                                                neesendBuf);
                            }
                        }
                        socketOutStream.write(neesendBuf);
                        socketOutStream.flush();
                        // Records the last send time for the heartbeat check below.
                        starttime=System.currentTimeMillis();
                        if (MainGame.ifDebug
                                && tempCmd != 33089
                                && tempCmd != 34077 && tempCmd != 34078)
                        {
                            printHexBuf(neesendBuf);
                            Info("send cmd:----[" + tempCmd + "]----successful.");
                        }
                        bufferList.removeElementAt(0);
                    }catch (IOException e)
                    {
                        if (MainGame.ifDebug)
                            e.printStackTrace();
                        closeOut();
                        // Gives up only when tryCount, which the receive loop raises on errors, is
                        // above 4; otherwise the same frame is retried.
                        if (tryCount > 4){
                            iNet.disNetInfo(1);
                            return;
                        }
                    }
                    closeOut();
                    try
                    {
                        sleep(50);
                    }
                    catch (InterruptedException e)
                    {
                    }
                }else
                {
                    //间隔时间，并且发心跳包

                      long timetaken=System.currentTimeMillis()-starttime;                      
                      try {
                          // Once a positive session ID exists, a heartbeat (command 666, no
                          // payload) is queued after 30 s idle when QQGame.ifQQGame is set, or
                          // after 180 s otherwise.
                          if (sessionID>0 && timetaken>(QQGame.ifQQGame?30000:180000)){
                             writeMsgs(666,null);
                             starttime=System.currentTimeMillis();
                          }
                      } catch (IOException e1) {
                      }
                      
                      try {
                          sleep(160);
                      } catch (InterruptedException e) {
                     }
                }
            }
        }
    }
    
    private Thread sendThread=new SendThread();
    private String url;

    // 只有新建的连接才发首包
    private boolean isFirstPackage = false;
    

    private DataOutputStream socketOutStream;

    private DataInputStream socketInStrem;

    private SocketConnection socketConnetion;

    //心跳时间间隔
    long starttime=System.currentTimeMillis();

    /**
     * 设置超时
     * @param timeout
     */
    public final void setTimeOut(long timeout)
    {
    }

    public final void run()
    {
            try
            {                   
                socketConnetion = (SocketConnection)Connector.open("socket://"
                        + url);
                socketConnetion.setSocketOption(
                        (byte) 1, 5);
                socketOutStream = socketConnetion.openDataOutputStream();
                socketInStrem = socketConnetion.openDataInputStream();
                // A new socket means the next frame sent gets the SDK header.
                isFirstPackage = true;
                ifConnectd = true;
            }
            catch (Exception e)
            {
                // The partly opened socket is closed, reStartNet decides whether to retry through
                // INet or report a disconnect, and this thread then ends.
                Info("init socket error: " + e.getMessage() + "," + url);
            	try {
            		Thread.sleep(500);
            	}catch (InterruptedException e2){
            	}
                if (socketConnetion != null)
                {
                    try
                    {
                        socketConnetion.close();
                    }
                    catch (IOException e1)
                    {
                        e1.printStackTrace();
                    }

                    socketConnetion = null;
                }
                this.reStartNet();
                return;
            }
           
            // The sender starts only after the streams exist, because it writes to
            // socketOutStream.
            startSend();

        while (!ifDisConnect)
        {
            byte[] recData = null;
            short cmdLen;
            int cmdCode;
            int timeoutCount = 0;
            try
            {
                if (null != socketInStrem)
                {
                    int readlen = 0;
                    // Packet header: a 2-byte length, then a 4-byte command, both big-endian as
                    // DataInputStream reads them.
                    cmdLen = socketInStrem.readShort();
                    cmdCode = socketInStrem.readInt();

                    if (QQGame.ifQQGame)
                    {
                        // The length field includes the 4-byte command, and 2 more bytes under
                        // QQGame.ifQQGame, so a length of 20 leaves a 16-byte body, or 14 in that
                        // mode.
                        cmdLen -= 6;
                    }
                    else
                    {
                        cmdLen -= 4;
                    }
                    recData = new byte[cmdLen];

                    // read may return fewer bytes than asked for, so the loop runs until the body
                    // is complete.
                    while (cmdLen > readlen)
                    {
                        readlen += socketInStrem.read(recData, readlen,
                                cmdLen - readlen);
                    }

                    if (MainGame.ifDebug && 4088 != cmdCode
                            && 33345 != cmdCode && 4077 != cmdCode && 4078 != cmdCode && 34077 != cmdCode && 34078 != cmdCode)
                    {
                        Info("\nreceive data++++++" + cmdLen + "++++++<<"
                                + cmdCode + ">>++++++");
                        printHexBuf(recData);
                    }

                    // Command 890 ends the session: state is reset, the socket is closed, and the
                    // game receives command 0 with an empty body.
                    if (890 == cmdCode)
                    {
                        sessionID = -1;
                        ifDisConnect = true;
                        closeSocket();
                        receiveDatas(0,new byte[0]);
                    }
                    else
                    {
                        receiveDatas(cmdCode, recData);
                    }

                }
                else
                {
                    break;
                }

            }
            catch (Exception ex)
            {
                // Errors caused by closeSocket, or a session ID of -2, end the loop without a
                // retry.
                if (ifDisConnect || sessionID == -2)
                {
                    break;
                }
                if (MainGame.ifDebug)
                    ex.printStackTrace();
                ifConnectd = false;

                // This counter is the static one shared with reStartNet and the send loop. Once it
                // passes 6 it is reset to 0, code 1 is reported and reading stops; otherwise the
                // read is retried after 1.5 s.
                tryCount++;
                if(tryCount > 6)
                {
                    tryCount = 0;
                    iNet.disNetInfo(1);
                    break;
                }
                try
                {
                    sleep(1500);
                }
                catch (InterruptedException e)
                {
                }

            }
        }

    }

    private final void closeSocket()
    {
        // Flags are set first so that both loops stop, instead of treating errors from the closing
        // streams as failures to retry.
        ifDisConnect = true;
        ifConnectd = false;
        try
        {
            // Uses the same monitor as writeMsgs, so a frame being built sees either the old ID or
            // -1.
            synchronized (this)
            {
                sessionID = -1;
            }
            if (socketInStrem != null)
            {
                socketInStrem.close();
                socketInStrem = null;  
            }
            if (socketOutStream != null)
            {
                socketOutStream.close();
                socketOutStream = null;             
            }

            if (socketConnetion != null)
            {
                socketConnetion.close();
                socketConnetion = null;
            }

        }
        catch (Exception ex)
        {
            if (MainGame.ifDebug)
                ex.printStackTrace();
        }

        closeOut();

    }

    /**
     * <断开连接，退出游戏时调用>
     */
    public final void disConnection()
    {

        closeSocket();
    }

    private void startSend(){
        // sendThread is itself a Thread but runs inside a new wrapping Thread, whose run calls its
        // run.
        new Thread(sendThread).start();
    }

    public final void startNet(String url, boolean ifproxy, INet inet,
            byte cdnid, byte svrid)
    {
        this.url = url;
        this.iNet = inet;
        this.svrid = svrid;
        this.cdnid = cdnid;
        // Returns at once; the socket is opened on this object's own thread.
        new Thread(this).start();
    }
}
