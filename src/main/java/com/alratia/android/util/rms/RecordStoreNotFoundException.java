/*
 * Record-store exception for a store that cannot be found; extends RecordStoreException.
 */
package com.alratia.android.util.rms;

public class RecordStoreNotFoundException extends RecordStoreException
{
    public RecordStoreNotFoundException()
    {

    }
    
    public RecordStoreNotFoundException(String msg)
    {
            super(msg);
    }
}
