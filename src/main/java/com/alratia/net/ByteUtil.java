/*
 * Reads big-endian values from a wrapped byte array through a cursor that each instance read
 * advances, and throws a plain Exception when too few bytes remain. The static variants read at a
 * given offset and keep no cursor. The antiCompute helpers invert bytes in place, and
 * NetData.encode uses them on frame headers and bodies.
 */
package com.alratia.net;

public class ByteUtil
{

    /** 需要编码的buffer */
    byte[] src;

    /** 当前读的位置 */
    int pos;

    public ByteUtil(byte[] src)
    {
        this.src = src;
    }

    /**
     * 取得该工具类buffer
     * 
     * @return buffer
     */
    public byte[] getBuffer()
    {
        return src;
    }

    /**
     * 设置当前读的位置
     * 
     * @param pos 当前读的位置
     */
    public void setPos(int pos)
    {
        // There is no range check here, so a bad position only shows up when the next read throws.
        this.pos = pos;
    }

    public int getPos()
    {
        return pos;
    }

    public byte readByte() throws Exception
    {
        if (pos + 1 > src.length)
        {
            throw new Exception();
        }
        return src[pos++];
    }

    public short readShort() throws Exception
    {
        if (pos + 2 > src.length)
        {
            throw new Exception();
        }
        // Big-endian order, so bytes 0x12,0x34 give 0x1234; masking the low byte stops sign
        // extension, so 0x01,0xFF gives 0x01FF and not -1.
        short ret = (short)((src[pos++] << 8 & 0xff00) | (src[pos++] & 0xff));
        return ret;
    }

    public static byte readByte(byte[] buf, int startPos) throws Exception
    {
        if (startPos + 1 > buf.length)
        {
            throw new Exception();
        }
        // The increment changes only the local copy, so callers must advance their own offset.
        return buf[startPos++];
    }

    public static short readShort(byte[] buf, int startPos) throws Exception
    {
        if (startPos + 2 > buf.length)
        {
            throw new Exception();
        }
        short ret = (short)(buf[startPos++] << 8 & 0xff00 | buf[startPos++] & 0xff);
        return ret;
    }

    public int readInt() throws Exception
    {
        if (pos + 4 > src.length)
        {
            throw new Exception();
        }
        // Four bytes, most significant first: 0x00,0x00,0x01,0x00 yields 256.
        int ret = (src[pos++] << 24) & 0xff000000
                | (src[pos++] << 16) & 0x00ff0000
                | (src[pos++] << 8) & 0x0000ff00
                | (src[pos++]) & 0x000000ff;
        return ret;
    }

    public byte[] readBuffer(int len) throws Exception
    {
        if (pos + len > src.length)
        {
            throw new Exception();
        }
        byte[] buffer = new byte[len];
        for (int i = 0; i < len; i++)
        {
            buffer[i] = src[pos++];
        }
        return buffer;
    }

    
    public static void antiCompute(byte[] src)
    {
        for (int i = 0; i < src.length; i++)
        {
            // Applies bitwise NOT to every byte, so two calls restore the data; 0x0F becomes 0xF0.
            src[i] =(byte)~src[i];
        }
    }
    
    /**
     * 取反
     * 
     * @param src
     * @param key
     */
    public static void antiCompute(byte[] src,byte key){
    	if (src != null) {
    		byte[] masks = { (byte)0x80, (byte)0x40, (byte)0x20, (byte)0x10, (byte)0x08,
    				(byte)0x04, (byte)0x02, 0x01 };
    		int i = 0;
    		int j = 0;
    		// At most the first eight bytes are looked at, and byte i is inverted when masks[i] &
    		// key, taken as a signed byte, is above zero. For example, key 0x41 inverts only bytes
    		// 1 and 7.
    		while ((i < src.length) && (j < 8)) {
    	        byte flag = (byte)(masks[i] & key);
    	        if(flag>0)
    	        {
    	            src[i] =(byte)~src[i];
    	        }
    			i++;
    			j++;
    		}

    	}
    }
}
