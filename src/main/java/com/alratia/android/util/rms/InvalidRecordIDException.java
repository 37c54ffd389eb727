/*
 * Record-store exception for a bad record ID; it can be caught as a RecordStoreException.
 */
package com.alratia.android.util.rms;

public class InvalidRecordIDException extends RecordStoreException
{
    public InvalidRecordIDException()
    {

    }
    
    public InvalidRecordIDException(String msg)
    {
            super(msg);
    }
}
