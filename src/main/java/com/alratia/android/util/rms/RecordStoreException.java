/*
 * Base checked exception for the record-store classes, with an optional message.
 */
package com.alratia.android.util.rms;

public class RecordStoreException  extends Exception
{

    public RecordStoreException()
    {

    }
    
    public RecordStoreException(String msg)
    {
            super(msg);
    }
}
