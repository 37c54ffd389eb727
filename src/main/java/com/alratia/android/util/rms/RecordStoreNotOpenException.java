/*
 * Record-store exception for using a store that is not open; extends RecordStoreException.
 */
package com.alratia.android.util.rms;

public class RecordStoreNotOpenException extends RecordStoreException
{
    public RecordStoreNotOpenException()
    {

    }
    
    public RecordStoreNotOpenException(String msg)
    {
            super(msg);
    }
}
