/*
 * Base class for a game connection that runs as its own thread. writeMsgs frames each outgoing
 * command as a 2-byte length, a 4-byte session ID, a 4-byte command and a payload, and queues the
 * frame in bufferList. A subclass's send loop then passes each queued frame through encode before
 * writing it. Received packets go to the INet callback through receiveDatas, and reStartNet
 * decides between retrying and reporting a disconnect.
 */
package com.alratia.net;

import com.alratia.xiyou.MainGame;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Random;
import java.util.Vector;

public abstract class NetData extends Thread
{

    public static final short MT_CLIENT_TO_SERVER = 31001;

    public static final short MT_SERVER_TO_CLIENT = 31002;

    /**
     * Static, so one retry budget is shared by all connections; reStartNet counts it down and
     * NetDirect counts it up on errors.
     */
    protected static int tryCount = 2; // 重试的次数

    protected INet iNet;

    protected ByteArrayOutputStream outArray;

    protected DataOutputStream outStream;

    /**
     * Written into every frame; -1 means no session yet, which reStartNet treats as still
     * connecting.
     */
    public int sessionID = -1;

    protected boolean ifDisConnect = false; // 如果为false，为连接，true为断线

    protected byte cdnid = (byte)-1;

    protected byte svrid = (byte)-1;

    protected int sendingCMD = 0;

    /**
     * Command of the frame most recently encoded, used by the send loop's debug log.
     */
    protected int tempCmd = 0;

    /**
     * Queue of framed but not yet encoded packets: writeMsgs appends to it and the send loop reads
     * element 0.
     */
    protected Vector bufferList = new Vector(); // 发送消息缓存

    private Random random = new Random(); // 随机数

    protected boolean ifConnectd = false; // 是否成功连接server

    public short svrID = 600;

    public String dirList = "";

    /**
     * 创建net对象
     * 
     * @param url 为url或ip
     * @param ifproxy 表示是否走proxy
     * @param inet netinterface对象
     * @param netType 表示直连还是代理
     * @param cdnid cdnid
     * @param svrid svrid
     * @return NetData对象
     */
    public static NetData initNet(String url, boolean ifproxy, INet inet,
            String netType, byte cdnid, byte svrid)
    {
        NetData temp = null;
        try
        {
            // Only "direct" is handled; the class is loaded by name and needs an accessible
            // no-argument constructor.
            if (netType.equals("direct"))
            {
                temp = (NetData)Class.forName("com.alratia.net.NetDirect")
                        .newInstance();
                temp.Info("Direct Socket Create: " + url);
            }
        }
        catch (ClassNotFoundException | IllegalAccessException | InstantiationException e)
        {
        }
        temp.startNet(url, ifproxy, inet, cdnid, svrid);
        return temp;
    }

    /**
     * 启动net
     * 
     * @param url 服务器地址
     * @param ifproxy 表示直连还是代理，true为走代理
     * @param inet 应用层的inet处理器
     */
    public abstract void startNet(String url, boolean ifproxy, INet inet,
            byte cdnid, byte svrid);

    /**
     * 连接断开
     */
    public abstract void disConnection();

    public abstract void setTimeOut(long timeout);

    protected final void reStartNet()
    {
        // A session already existed, so the link is reported lost with code 2 and no retry is
        // made.
        if (sessionID != -1)
        {
            iNet.disNetInfo(2);
        }
        else
        {
            // No session yet. With tryCount at 2 this retries twice through reInitNet, two seconds
            // apart, and then reports code 2.
            if (tryCount-- > 0)
            {
                try
                {
                    sleep(2000);
                }
                catch (InterruptedException e)
                {
                }
                iNet.reInitNet();
            }
            else
            {
                sessionID = -1;
                this.iNet.disNetInfo(2);
            }
        }
    }

    protected final void receiveDatas(int currentCMD, byte[] currentData)
    {
        iNet.recData(currentCMD, currentData);
    }

    /**
     * 是否存在会话，总是返回true
     * 
     * @return true
     */
    public boolean isExistSession()
    {
        return true;
    }

    /**
     * 初始化发送数据
     */
    public final void initOut()
    {

        // closeOut drops the buffer after every message, so each frame starts with an empty one.
        if (outArray == null)
        {
            try
            {
                outArray = new ByteArrayOutputStream();
                if (null != outStream)
                {
                    outStream.close();
                    outStream = null;
                }
                outStream = new DataOutputStream(outArray);

            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
    }

    protected final void closeOut()
    {
        try
        {
            if (outArray != null)
            {
                outArray.close();
                outArray = null;
            }
            if (null != outStream)
            {
                outStream.close();
                outStream = null;
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * 写入数据,把每个发送的指令缓存起来，由另一个线程来发送数据包
     * 
     * @param cmd
     * @param obj
     * @throws IOException
     */
    public final synchronized void writeMsgs(int cmd, byte[] obj)
            throws IOException
    {
        // Commands 890 and 990 discard every queued frame before they are queued themselves.
        if (cmd == 890
                || cmd == 990)
        {
            bufferList.removeAllElements();

        }
        //这些指令不缓存多个
        if (cmd == 33089 || cmd == 33061)
        {
            // 33089 and 33061 are dropped whenever anything at all is queued, not only copies of
            // themselves.
            if (bufferList.size() > 0)
            {
                return;
            }
        }

        initOut();

        if (obj != null)
        {
            // The length counts the bytes after it: 8 for session and command plus the payload, so
            // a 5-byte payload writes 13.
            outStream.writeShort(obj.length + 8);
        }
        else
        {
            // With no payload a 4-byte zero body is sent, so the length is 12 and the whole frame
            // is 14 bytes.
            outStream.writeShort(12);
        }

        outStream.writeInt(sessionID);

        outStream.writeInt(cmd);
        if (obj != null)
        {
            outStream.write(obj);
        }
        else
        {
            outStream.writeInt(0);
        }

        bufferList.addElement(outArray.toByteArray());
        closeOut();
    }

    /**
     * 打印成16进制的数
     * 
     * @param sbuf
     */
    public void printHexBuf(byte[] sbuf)
    {
        if (MainGame.ifDebug)
        {
            String sStr = "";
            String sTmpStr = "";
            for (int i = 0; i < sbuf.length; i++)
            {
                // Each output line holds 32 bytes and starts with its offset in hex, such as
                // "0X20h" for the second line.
                if (i % 32 == 0 && i != 0)
                {
                    Info(sStr);
                    sStr = "0X" + Integer.toHexString(i) + "h\t";
                    sTmpStr = Integer.toHexString(sbuf[i]);
                    if (sTmpStr.length() > 2)
                    {
                        sTmpStr = sTmpStr.substring(sTmpStr.length() - 2);
                    }
                    if (sTmpStr.length() == 0)
                    {
                        sTmpStr = "00";
                    }
                    else if (sTmpStr.length() == 1)
                    {
                        sTmpStr = "0" + sTmpStr;
                    }
                    sStr = sStr + sTmpStr;
                }
                else
                {
                    if (i == 0)
                    {
                        sStr = "0X" + Integer.toHexString(i) + "h\t";
                    }
                    // toHexString sign-extends a negative byte, so -1 gives "ffffffff" and only
                    // the last two digits are kept; 5 is padded to "05".
                    sTmpStr = Integer.toHexString(sbuf[i]);
                    if (sTmpStr.length() > 2)
                    {
                        sTmpStr = sTmpStr.substring(sTmpStr.length() - 2);
                    }
                    if (sTmpStr.length() == 0)
                    {
                        sTmpStr = "00";
                    }
                    else if (sTmpStr.length() == 1)
                    {
                        sTmpStr = "0" + sTmpStr;
                    }
                    sStr = sStr + " " + sTmpStr;
                }
                // When the ten bytes starting at the current one are all zero, the line so far is
                // printed and the dump stops.
                if (i + 10 < sbuf.length)
                {
                    int k = i;
                    while (k < i + 10)
                    {
                        if (sbuf[k] != 0)
                            break;
                        k++;
                    }
                    if (k == i + 10)
                    {
                        Info(sStr);
                        return;
                    }
                }
            }
            Info(sStr);
        }
    }

    private final int getRandomInt(int n, int m)
    {
        int k = random.nextInt();
        if (k < 0)
        {
            k = -k;
        }
        // Maps the non-negative value into n..m inclusive; for n=2 and m=30 it is k % 29 + 2.
        return k % (m + 1 - n) + n;
    }

    /**
     * 把发送的数据字符加密
     * 
     * @param buf
     */
    protected byte[] encode(byte[] buf)
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(baos);
        ByteUtil bru = new ByteUtil(buf);
        try
        {
            short len = bru.readShort(); // buffer总的长度
            bru.readInt();
            int cmd = bru.readInt();
            // Command 777 is returned as queued, without encoding, and tempCmd is not updated for
            // it.
            if (cmd != 777)// 过滤，不需要加密的协议
            {

                // ver is a random value from -2 to -30 and is sent unchanged as the first byte
                // after the new length.
                byte ver = (byte)(getRandomInt(2, 30) * (-1)); // 随机生成一个-2到-30之间的数来代表版本
                short rand = (short)getRandomInt(1, 30000);
                tempCmd = cmd;
                bru.setPos(2); // 跳过长度字段
                byte[] header = bru.readBuffer(8);
                // The body is everything after the 8-byte session and command header, len - 8
                // bytes, so 5 when len is 13.
                byte[] body = bru.readBuffer(len + 2 - 2 - 8);

                // 把随机数分成2Byte作为密钥
                byte key1 = (byte)((rand & 0xff00) >> 8); // 第一字节
                byte randKey1 = key1; // 加密2Byte的密钥
                byte key2 = (byte)(rand & 0xff); // 第二字节
                byte randKey2 = key2; // 加密2Byte的密钥

                // For ver from -16 to -30 the header is keyed with rand's low byte and the body
                // with its high byte; otherwise the other way round.
                if (ver < -15)// ver在-16到-30之间时交换密钥
                {
                    byte byteTmp = randKey1;
                    randKey1 = randKey2;
                    randKey2 = byteTmp;
                }
                // The new length covers ver, header, body and two key bytes: 1 + 8 + (len - 8) + 2
                // = len + 3, so 13 becomes 16.
                dos.writeShort(len + 3);
                dos.writeByte(ver);

                // 根据版本生成异运方式
                if (ver % 2 == 0)
                {
                    // 把header部分取反
                    ByteUtil.antiCompute(header, randKey1);

                    ByteUtil.antiCompute(body, randKey2);
                }
                else
                {
                    // 把header部分取反
                    ByteUtil.antiCompute(header, randKey1);
                    ByteUtil.antiCompute(body, randKey2);

                }

                dos.write(header);
                if (body != null)
                {
                    dos.write(body);
                }

                // The key bytes always go last in high-then-low order, whatever the swap above.
                dos.write(key1);
                dos.write(key2);

                buf = baos.toByteArray();
                baos.close();
                dos.close();

                printBufferInfo(buf, 0);

            }
        }
        catch (Exception e)
        {
            // On any failure buf still holds the original frame, and that frame is returned
            // unencoded.
            e.printStackTrace();
        }
        return buf;
    }

    public static void printBufferInfo(byte[] src, int startPos)
    {
    }

    public final void Info(String msg)
    {
        if (MainGame.ifDebug)
        {
            System.out.println(msg);
        }
    }
}
