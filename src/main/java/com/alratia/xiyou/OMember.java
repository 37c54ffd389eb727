/*
 * Extends Member with title, order, province, online flag and last-login text, each starting at a
 * default value.
 */
package com.alratia.xiyou;

public final class OMember extends Member
{
    public String  ogmTitle     = "未知";
    public int     ogmOrder     = -1;
    public short   ogmProvince     = -1;
    public byte    ogmIfOnline    = -1;
    public String ogmLastLogin = "2007-01-01 00:00:00";
    
}
