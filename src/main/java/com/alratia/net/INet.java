/*
 * Callbacks from the network threads into the game: retry the connection, deliver received data,
 * report a disconnect.
 */
package com.alratia.net;

public interface INet
{
    public void reInitNet();

    public void recData(int cmd, byte[] revBytes);

    public void disNetInfo(int disType);
}
