/*
 * Maps a named record store onto one private app file opened through XiYou.activity, for writing
 * or for reading, with the mode fixed at open time. addRecord needs the output stream, getRecord
 * needs the input stream, and closeRecordStore closes whichever one the stored mode says was
 * opened.
 */
package com.alratia.android.util.rms;

import android.content.Context;

import com.alratia.android.XiYou;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class RecordStore
{
    private FileInputStream fileinputstream;
    private FileOutputStream fileoutputstream;
    public String fileName;
    /**
     * Records the open mode so closeRecordStore knows which stream to close; openRecordStore sets
     * only one of the two streams.
     */
    private boolean createIfNecessary;
    
    public RecordStore(){
    	
    }
    public static RecordStore openRecordStore(String recordStoreName, boolean createIfNecessary) throws RecordStoreException, RecordStoreFullException, 
    RecordStoreNotFoundException, FileNotFoundException{
    	RecordStore recordstore = new RecordStore();
    	recordstore.fileName = recordStoreName;
    	recordstore.createIfNecessary = createIfNecessary;
    	try {
    	// True opens the file for output in private mode, which replaces any existing contents;
    	// false needs the file to exist already.
    	if (createIfNecessary){
    		// private mode: only this app can access the file
    		FileOutputStream fileoutputstr = XiYou.activity.openFileOutput(recordStoreName, Context.MODE_PRIVATE);
    		recordstore.fileoutputstream = fileoutputstr;
    	}else{
    		FileInputStream fileinputstr = XiYou.activity.openFileInput(recordStoreName);
    		recordstore.fileinputstream = fileinputstr;
    	}
    	}catch (FileNotFoundException e){
    		// A missing file comes out as a plain RecordStoreException, not as
    		// RecordStoreNotFoundException.
    		throw new RecordStoreException();
    	}
    	return recordstore;
    	
    }
    
    public int addRecord(byte data[], int offset, int numBytes) throws RecordStoreException, RecordStoreFullException, RecordStoreNotFoundException
    {
    	
    	try {
			// Requires a store opened with createIfNecessary true, because only then is the output
			// stream set.
			fileoutputstream.write(data, offset, numBytes);
		} catch (IOException e) {
			throw new RecordStoreException();
		}
        return 0;
    }

    
    public static void deleteRecordStore(String recordStoreName) throws RecordStoreException,  RecordStoreNotFoundException
    {
    	XiYou.activity.deleteFile(recordStoreName);
    }
    
    public byte[] getRecord(int recordID) throws RecordStoreException, RecordStoreFullException, RecordStoreNotFoundException
    {
        byte[] byteBuf = null;

 
        try {
			// recordID is ignored; the buffer is sized to what the stream reports as available and
			// filled in a single read.
			byteBuf = new byte[fileinputstream.available()];
			fileinputstream.read(byteBuf);
		} catch (IOException e) {
			throw new RecordStoreException();
		}
        return byteBuf;
    }
    
    public void closeRecordStore() throws RecordStoreNotOpenException, RecordStoreException{
    	if (createIfNecessary){
    		
    		try {
				fileoutputstream.close();
			} catch (IOException e) {
			}
    	} else{
    		try {
				fileinputstream.close();
			} catch (IOException e) { 
			}
    	}
    	
    }
}
