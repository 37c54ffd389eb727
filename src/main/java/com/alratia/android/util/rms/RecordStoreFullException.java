/*
 * Record-store exception for a full store; a RecordStoreException subtype.
 */
package com.alratia.android.util.rms;

public class RecordStoreFullException  extends RecordStoreException
{

    public RecordStoreFullException()
    {

    }
    
    public RecordStoreFullException(String msg)
    {
            super(msg);
    }
}
