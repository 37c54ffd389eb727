/*
 * Holds one message: its text body, empty by default, and a type byte.
 */
package com.alratia.xiyou;

public final class IMsg {
	String body = "";
	byte type = 0;
}
