/*
 * Stores the five constructor values in fields; n is left at zero.
 */
package com.alratia.xiyou;

public class seedAction {
	short img = 0;
	short num = 0;
	byte stealNum = 0;
	public seedAction(short i,short n,byte steal,int x,int y){
		img = i;
		num = n;
		stealNum = steal;
		this.X = x;
		this.Y = y;
	}
	
	int X = 0;
	int Y = 0;
	byte n = 0;
}
