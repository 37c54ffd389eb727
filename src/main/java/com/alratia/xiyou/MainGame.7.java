package com.alratia.xiyou;

import android.view.WindowManager;

import com.alratia.android.XiYou;
import com.alratia.android.util.rms.RecordStore;
import com.alratia.android.util.rms.RecordStoreException;
import com.alratia.net.INet;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Vector;

/**
 * Holds session and settings state and saves it to record stores. Each write deletes its store,
 * then recreates it with a single record, so getRecord(1) on read always returns the newest bytes.
 */
public final class MainGame implements INet {
    /**
     * Same value as the marker byte that writeSkillIcon writes first and readSkillIcon checks,
     * though both use the literal 101.
     */
    public static final byte readSkillIcon = (byte) 101;

    public static boolean ifDebug = false;
    /**
     * readServerURL replaces this default with the stored value unless ifDebug is set.
     */
    public static String serverURL = (String) "203.0.113.10:8090";
    public static byte[] netSvrID = (byte[]) null;
    public static byte urlIndex = (byte) 0;
    public static String MID = "";
    public static int UID = -1;
    private MainCanvas theCanvas;

    public SysTrap theTrap;

    public boolean ifcmwap = false;
    public OMember ogMember = null;

    public Vector mailList = null;
    public boolean firstGame = true;
    public int openMusicState = 1;
    protected String imei = "-1";

    public boolean ifFirst = false;
    public byte localID = (byte) -1;

    public boolean ifAudio = false;
    public boolean ifShake = true;
    public int lightprogress = 120;

    public boolean isFirstSkill = true;

    /**
     * Record layout: int UID, UTF username, UTF MID, byte localID, byte server id, byte urlIndex,
     * boolean firstGame, boolean ifGoXinshou. Any reader must take the fields in this order.
     */
    public final void writeInfo() {
        ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
        DataOutputStream dataoutputstream = new DataOutputStream(bytearrayoutputstream);
        try {
            dataoutputstream.writeInt(UID);
            dataoutputstream.writeUTF(theCanvas.gameMenu.username);
            dataoutputstream.writeUTF(MID);
            dataoutputstream.writeByte(localID);
            // netSvrID must be non-null and hold an entry at urlIndex. Otherwise the exception
            // ends the try, and only the fields written so far are stored.
            dataoutputstream.writeByte(netSvrID[urlIndex]);
            dataoutputstream.writeByte(urlIndex);
            dataoutputstream.writeBoolean(firstGame);
            dataoutputstream.writeBoolean(theCanvas.ifGoXinshou);

            dataoutputstream.close();
            bytearrayoutputstream.close();
        } catch (Exception exception) {
        }
        byte abyte0[] = bytearrayoutputstream.toByteArray();
        try {
            // Deleting first matters because addRecord appends. Without it the old record would
            // stay as record 1.
            RecordStore.deleteRecordStore("MYZY_UID");
        } catch (RecordStoreException recordstoreexception) {
        }
        try {
            RecordStore recordstore = RecordStore.openRecordStore("MYZY_UID", true);
            recordstore.addRecord(abyte0, 0, abyte0.length);
            recordstore.closeRecordStore();
        } catch (RecordStoreException recordstoreexception1) {
        } catch (FileNotFoundException exception1) {
        }
    }

    /**
     * If the store is missing, serverURL and ifcmwap keep their current values. If the read fails
     * after readUTF, serverURL is updated but ifcmwap is not.
     */
    public void readServerURL() {
        if (ifDebug) {
            return;
        }
        byte abyte0[] = (byte[]) null;
        try {
            RecordStore recordstore = RecordStore.openRecordStore("MYZY_URL", false);
            abyte0 = recordstore.getRecord(1);
            recordstore.closeRecordStore();
        } catch (RecordStoreException recordstoreexception) {
            return;
        } catch (FileNotFoundException exception) {
        }
        ByteArrayInputStream bytearrayinputstream = new ByteArrayInputStream(abyte0);
        DataInputStream datainputstream = new DataInputStream(bytearrayinputstream);
        try {
            serverURL = datainputstream.readUTF();
            ifcmwap = datainputstream.readBoolean();
            datainputstream.close();
            bytearrayinputstream.close();
        } catch (Exception ioexception) {
        }
    }

    /**
     * Reads the per-member slot list saved by writeSkillIcon. The fields of each entry must match
     * the write order exactly.
     */
    public void readSkillIcon() {
        byte abyte0[] = (byte[]) null;
        try {
            RecordStore recordstore = RecordStore.openRecordStore("MYZY_Skill" + ogMember.ogmUID, false);
            abyte0 = recordstore.getRecord(1);
            recordstore.closeRecordStore();
        } catch (RecordStoreException recordstoreexception) {
            // With no saved store there is nothing to parse, so only the fixed entry in slot 0 is
            // installed.
            addFixed();
            return;
        } catch (FileNotFoundException exception) {
        }
        ByteArrayInputStream bytearrayinputstream = new ByteArrayInputStream(abyte0);
        DataInputStream datainputstream = new DataInputStream(bytearrayinputstream);
        try {
            // the record starts with the marker byte 101
            if (datainputstream.readByte() == 101) {
                theCanvas.magicVectors = null;
                theCanvas.magicType = null;

                // The count comes back as a signed byte, so it matches the written length only
                // while that length stays below 128.
                byte size = datainputstream.readByte();
                theCanvas.magicVectors = new Vector<Object>();
                theCanvas.magicType = new byte[size];

                for (int i = 0; i < theCanvas.magicType.length; i++) {
                    theCanvas.magicType[i] = datainputstream.readByte();
                    if (theCanvas.magicType[i] != -1) {
                        if (theCanvas.magicType[i] == 2) {
                            Magic temp = new Magic();
                            temp.magicIndex = datainputstream.readByte();
                            temp.EquipUID = datainputstream.readInt();
                            temp.EquipName = datainputstream.readUTF();
                            temp.EquipDescribe = datainputstream.readUTF();
                            temp.level = datainputstream.readByte();
                            temp.ImgID = datainputstream.readByte();
                            temp.magicQuYU = datainputstream.readByte();
                            temp.freetime = datainputstream.readShort();
                            temp.magicMP = datainputstream.readShort();
                            temp.magicKuaiJie = datainputstream.readByte();
                            temp.magicInjury = datainputstream.readByte();
                            temp.magic_prop1 = datainputstream.readInt();
                            temp.magic_prop2 = datainputstream.readInt();
                            theCanvas.magicVectors.addElement(temp);
                        } else if (theCanvas.magicType[i] == 1) {
                            Goods temp = new Goods();
                            temp.equipKind = datainputstream.readByte();
                            temp.EquipUID = datainputstream.readInt();
                            temp.EquipIndex = datainputstream.readShort();
                            temp.ImgID = datainputstream.readShort();
                            temp.EquipName = datainputstream.readUTF();
                            temp.EquipDescribe = datainputstream.readUTF();
                            temp.GoodsSubType = datainputstream.readByte();
                            temp.EquipNum = datainputstream.readInt();
                            theCanvas.magicVectors.addElement(temp);
                        }
                    } else {
                        Magic temp = null;
                        theCanvas.magicVectors.addElement(temp);
                    }
                }
                // Placed after the loop, so slot 0 always holds the fixed entry, whatever was
                // saved there.
                addFixed();
                theCanvas.magicIndex = datainputstream.readByte();
                isFirstSkill = datainputstream.readBoolean();
                datainputstream.close();
                bytearrayinputstream.close();
            } else {
                // A record without the marker is dropped, so the next read takes the missing-store
                // path.
                addFixed();
                try {
                    RecordStore.deleteRecordStore("MYZY_Skill" + ogMember.ogmUID);
                } catch (Exception e) {
                }
            }
        } catch (IOException ioexception) {
            // The store is deleted on a parse failure, so the next call falls back to addFixed.
            // This call returns without installing the fixed entry.
            try {
                RecordStore.deleteRecordStore("MYZY_Skill" + ogMember.ogmUID);
            } catch (Exception e) {
            }
            return;
        }
    }

    /**
     * Overwrites slot 0 with a fixed type-2 entry. magicVectors must already have at least one
     * element and magicType must be non-empty, because setElementAt does not grow the Vector.
     */
    public void addFixed() {
        Magic temp = new Magic();
        temp.EquipUID = 0;
        temp.EquipName = "回城术";
        temp.ImgID = 12;
        temp.freetime = 120;
        temp.magicMP = 10;
        theCanvas.magicVectors.setElementAt(temp, 0);
        theCanvas.magicType[0] = 2;
    }

    public void writeSkillIcon() {
        try {
            // The first save skips the delete. If the delete throws, the flag goes back to true
            // and nothing is written, so the next call writes without deleting.
            if (!isFirstSkill) {
                RecordStore.deleteRecordStore("MYZY_Skill" + ogMember.ogmUID);
            }
        } catch (Exception ex) {
            isFirstSkill = true;
            return;
        }

        ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
        DataOutputStream dataoutputstream = new DataOutputStream(bytearrayoutputstream);
        try {
            dataoutputstream.writeByte(101);
            dataoutputstream.writeByte(theCanvas.magicType.length);
            for (int i = 0; i < theCanvas.magicType.length; i++) {
                dataoutputstream.writeByte(theCanvas.magicType[i]);
                if (theCanvas.magicType[i] != -1) {
                    if (theCanvas.magicType[i] == 2) {
                        dataoutputstream.writeByte(((Magic) theCanvas.magicVectors.elementAt(i)).magicIndex);
                        dataoutputstream.writeInt(((Magic) theCanvas.magicVectors.elementAt(i)).EquipUID);
                        dataoutputstream.writeUTF(((Magic) theCanvas.magicVectors.elementAt(i)).EquipName);
                        dataoutputstream.writeUTF(((Magic) theCanvas.magicVectors.elementAt(i)).EquipDescribe);
                        dataoutputstream.writeByte(((Magic) theCanvas.magicVectors.elementAt(i)).level);
                        dataoutputstream.writeByte(((Magic) theCanvas.magicVectors.elementAt(i)).ImgID);
                        dataoutputstream.writeByte(((Magic) theCanvas.magicVectors.elementAt(i)).magicQuYU);
                        // A nonzero freetime_temp is saved in place of freetime. readSkillIcon
                        // then loads it back into freetime.
                        if (((Magic) theCanvas.magicVectors.elementAt(i)).freetime_temp == 0) {
                            dataoutputstream.writeShort(((Magic) theCanvas.magicVectors.elementAt(i)).freetime);
                        } else {
                            dataoutputstream.writeShort(((Magic) theCanvas.magicVectors.elementAt(i)).freetime_temp);
                        }
                        dataoutputstream.writeShort(((Magic) theCanvas.magicVectors.elementAt(i)).magicMP);
                        dataoutputstream.writeByte(((Magic) theCanvas.magicVectors.elementAt(i)).magicKuaiJie);
                        dataoutputstream.writeByte(((Magic) theCanvas.magicVectors.elementAt(i)).magicInjury);
                        dataoutputstream.writeInt(((Magic) theCanvas.magicVectors.elementAt(i)).magic_prop1);
                        dataoutputstream.writeInt(((Magic) theCanvas.magicVectors.elementAt(i)).magic_prop2);
                    } else if (theCanvas.magicType[i] == 1) {
                        dataoutputstream.writeByte(((Goods) theCanvas.magicVectors.elementAt(i)).equipKind);
                        dataoutputstream.writeInt(((Goods) theCanvas.magicVectors.elementAt(i)).EquipUID);
                        dataoutputstream.writeShort(((Goods) theCanvas.magicVectors.elementAt(i)).EquipIndex);
                        dataoutputstream.writeShort(((Goods) theCanvas.magicVectors.elementAt(i)).ImgID);
                        dataoutputstream.writeUTF(((Goods) theCanvas.magicVectors.elementAt(i)).EquipName);
                        dataoutputstream.writeUTF(((Goods) theCanvas.magicVectors.elementAt(i)).EquipDescribe);
                        dataoutputstream.writeByte(((Goods) theCanvas.magicVectors.elementAt(i)).GoodsSubType);
                        dataoutputstream.writeInt(((Goods) theCanvas.magicVectors.elementAt(i)).EquipNum);
                    }
                }
            }
            dataoutputstream.writeByte(theCanvas.magicIndex);
            // Cleared before being written, so the stored flag is always false and later saves
            // delete the old store first.
            isFirstSkill = false;
            dataoutputstream.writeBoolean(isFirstSkill);
            dataoutputstream.close();
            bytearrayoutputstream.close();
        } catch (IOException exception) {
            return;
        }
        byte abyte0[] = bytearrayoutputstream.toByteArray();

        try {
            RecordStore recordstore = RecordStore.openRecordStore("MYZY_Skill" + ogMember.ogmUID, true);
            recordstore.addRecord(abyte0, 0, abyte0.length);
            recordstore.closeRecordStore();
        } catch (RecordStoreException recordstoreexception) {
        } catch (FileNotFoundException exception) {
        }
    }

    public final void writeServerURL() {
        if (ifDebug) {
            return;
        }
        try {
            RecordStore.deleteRecordStore("MYZY_URL");
        } catch (Exception exception) {
        }
        ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
        DataOutputStream dataoutputstream = new DataOutputStream(bytearrayoutputstream);
        try {
            dataoutputstream.writeUTF(serverURL);
            dataoutputstream.writeBoolean(ifcmwap);
            dataoutputstream.close();
            bytearrayoutputstream.close();
        } catch (Exception exception) {
            return;
        }
        byte abyte0[] = bytearrayoutputstream.toByteArray();

        try {
            // The store is deleted a second time just before it is recreated, so this path matches
            // the other write methods.
            RecordStore.deleteRecordStore("MYZY_URL");
        } catch (RecordStoreException recordstoreexception) {
        }
        try {
            RecordStore recordstore = RecordStore.openRecordStore("MYZY_URL", true);
            recordstore.addRecord(abyte0, 0, abyte0.length);
            recordstore.closeRecordStore();
        } catch (RecordStoreException recordstoreexception1) {
        } catch (FileNotFoundException exception1) {
        }
    }

    /**
     * A missing store is treated as a first run: ifFirst becomes true and the other settings keep
     * their field defaults.
     */
    public void readifFirst() {
        byte abyte0[] = (byte[]) null;
        try {
            RecordStore recordstore = RecordStore.openRecordStore("MYZY_First", false);
            abyte0 = recordstore.getRecord(1);
            recordstore.closeRecordStore();
        } catch (RecordStoreException recordstoreexception) {
            ifFirst = true;
            return;
        } catch (FileNotFoundException exception) {
        }
        ByteArrayInputStream bytearrayinputstream = new ByteArrayInputStream(abyte0);
        DataInputStream datainputstream = new DataInputStream(bytearrayinputstream);
        try {
            ifFirst = datainputstream.readBoolean();
            imei = datainputstream.readUTF();
            ifAudio = datainputstream.readBoolean();
            ifShake = datainputstream.readBoolean();
            lightprogress = datainputstream.readInt();
            // The music setting is applied only when the menu exists. The fields are loaded either
            // way.
            if (theCanvas != null && theCanvas.gameMenu != null) {
                if (ifAudio) {
                    theCanvas.gameMenu.setMusic(true);
                } else {
                    theCanvas.gameMenu.setMusic(false);
                }
            }
            // The division is done in float so it does not truncate to 0. Worked example: the
            // default 120 gives 120 / 300 = 0.4. A stored 15 gives 0.05, which is raised to the
            // 0.1 floor.
            float l = lightprogress;
            WindowManager.LayoutParams lp = XiYou.activity.getWindow().getAttributes();
            lp.screenBrightness = l / 300;
            if (lp.screenBrightness < 0.1f)
                lp.screenBrightness = 0.1f;
            XiYou.activity.getWindow().setAttributes(lp);
            datainputstream.close();
            bytearrayinputstream.close();
        } catch (Exception ioexception) {
        }
    }

    /**
     * Field order must match readifFirst: boolean ifFirst, UTF imei, boolean ifAudio, boolean
     * ifShake, int lightprogress.
     */
    public final void writeifFirst() {
        ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
        DataOutputStream dataoutputstream = new DataOutputStream(bytearrayoutputstream);
        try {
            dataoutputstream.writeBoolean(ifFirst);
            dataoutputstream.writeUTF(imei);
            dataoutputstream.writeBoolean(ifAudio);
            dataoutputstream.writeBoolean(ifShake);
            dataoutputstream.writeInt(lightprogress);
            dataoutputstream.close();
            bytearrayoutputstream.close();
        } catch (Exception exception) {
        }
        byte abyte0[] = bytearrayoutputstream.toByteArray();

        try {
            RecordStore.deleteRecordStore("MYZY_First");
        } catch (RecordStoreException recordstoreexception) {
        }
        try {
            RecordStore recordstore = RecordStore.openRecordStore("MYZY_First", true);
            recordstore.addRecord(abyte0, 0, abyte0.length);
            recordstore.closeRecordStore();
        } catch (RecordStoreException recordstoreexception1) {
        } catch (FileNotFoundException exception1) {
        }
    }

    public final void writeSysMsg() {
        SysMsg omessage = null;
        ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
        DataOutputStream dataoutputstream = new DataOutputStream(bytearrayoutputstream);
        try {
            // The leading count is the full list size as a byte, including the types skipped
            // below.
            int tmpsize = mailList.size();
            dataoutputstream.writeByte(tmpsize);
            for (int i = 0; i < mailList.size(); i++) {
                omessage = (SysMsg) mailList.elementAt(i);
                if (omessage.type == 59 || omessage.type == 58 || omessage.type == 60) {
                    // messages of these types are not saved
                } else {
                    dataoutputstream.writeByte(omessage.type);
                    dataoutputstream.writeInt(omessage.fromID);
                    dataoutputstream.writeUTF(omessage.fromTitle);
                    dataoutputstream.writeUTF(omessage.from);
                    dataoutputstream.writeUTF(omessage.body);
                    dataoutputstream.writeInt(omessage.orderID);
                    dataoutputstream.writeBoolean(omessage.isRead);
                    // Entries with fromID -2 carry four extra fields from their SysTrap, after the
                    // common fields.
                    if (omessage.fromID == -2) {
                        SysTrap theTrap = omessage.getTheTrap();
                        dataoutputstream.writeByte(theTrap.shiIndex);
                        dataoutputstream.writeByte(theTrap.shiType);
                        dataoutputstream.writeByte(theTrap.shiCount);
                        dataoutputstream.writeInt(theTrap.shiRate);
                    }
                    // Type 9 entries append orderID a second time, followed by bujianID.
                    if (omessage.type == 9) {
                        dataoutputstream.writeInt(omessage.orderID);
                        dataoutputstream.writeInt(omessage.bujianID);
                    }
                }
            }
            // openMusicState follows the message entries, after the last one.
            dataoutputstream.writeInt(openMusicState);
            dataoutputstream.close();
            bytearrayoutputstream.close();
        } catch (IOException ioexception) {
        }
        byte abyte0[] = bytearrayoutputstream.toByteArray();

        try {
            // The store name is keyed by ogMember.ogmUID, so ogMember must be set before this
            // runs.
            RecordStore.deleteRecordStore("YMZY_" + ogMember.ogmUID);
        } catch (RecordStoreException recordstoreexception) {
        }
        try {
            RecordStore recordstore = RecordStore.openRecordStore("YMZY_" + ogMember.ogmUID, true);
            recordstore.addRecord(abyte0, 0, abyte0.length);
            recordstore.closeRecordStore();
        } catch (RecordStoreException recordstoreexception1) {
        } catch (FileNotFoundException exception1) {
        }
    }

    /**
     * Mirrors writeSetup: four groups, each a byte count followed by that many byte indexes. If
     * the store is missing, the current indexes are kept.
     */
    public void readSetup() {
        byte abyte0[] = (byte[]) null;
        try {
            RecordStore recordstore = RecordStore.openRecordStore("MYZY_Setup", false);
            abyte0 = recordstore.getRecord(1);
            recordstore.closeRecordStore();
        } catch (RecordStoreException recordstoreexception) {
            return;
        } catch (FileNotFoundException exception) {
        }
        ByteArrayInputStream bytearrayinputstream = new ByteArrayInputStream(abyte0);
        DataInputStream datainputstream = new DataInputStream(bytearrayinputstream);
        try {
            int size = datainputstream.readByte();
            for (int i = 0; i < size; i++) {
                theCanvas.SetupIndex0[i] = datainputstream.readByte();
                // A saved index past the end of its option list is reset to 0. For example, 5
                // against a three-option list becomes 0. A saved count larger than the array
                // throws, and the remaining groups are left unread.
                if (theCanvas.SetupIndex0[i] >= theCanvas.setupValues0[i].length) {
                    theCanvas.SetupIndex0[i] = 0;
                }
            }
            size = datainputstream.readByte();
            for (int i = 0; i < size; i++) {
                theCanvas.SetupIndex1[i] = datainputstream.readByte();
                if (theCanvas.SetupIndex1[i] >= theCanvas.setupValues1[i].length) {
                    theCanvas.SetupIndex1[i] = 0;
                }
            }
            size = datainputstream.readByte();
            for (int i = 0; i < size; i++) {
                theCanvas.SetupIndex2[i] = datainputstream.readByte();
                if (theCanvas.SetupIndex2[i] >= theCanvas.setupValues2[i].length) {
                    theCanvas.SetupIndex2[i] = 0;
                }
            }
            size = datainputstream.readByte();
            for (int i = 0; i < size; i++) {
                theCanvas.setChatIndex[i] = datainputstream.readByte();
                if (theCanvas.setChatIndex[i] >= theCanvas.setChat[i].length) {
                    theCanvas.setChatIndex[i] = 0;
                }
            }
            datainputstream.close();
            bytearrayinputstream.close();
        } catch (Exception ioexception) {
        }
    }

    public final void writeSetup() {
        ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
        DataOutputStream dataoutputstream = new DataOutputStream(bytearrayoutputstream);
        try {
            // Each length is written as a byte, so arrays must stay below 128 entries to be read
            // back as a positive count.
            dataoutputstream.writeByte(theCanvas.SetupIndex0.length);
            for (int i = 0; i < theCanvas.SetupIndex0.length; i++) {
                dataoutputstream.writeByte(theCanvas.SetupIndex0[i]);
            }
            dataoutputstream.writeByte(theCanvas.SetupIndex1.length);
            for (int i = 0; i < theCanvas.SetupIndex1.length; i++) {
                dataoutputstream.writeByte(theCanvas.SetupIndex1[i]);
            }
            dataoutputstream.writeByte(theCanvas.SetupIndex2.length);
            for (int i = 0; i < theCanvas.SetupIndex2.length; i++) {
                dataoutputstream.writeByte(theCanvas.SetupIndex2[i]);
            }
            dataoutputstream.writeByte(theCanvas.setChatIndex.length);
            for (int i = 0; i < theCanvas.setChatIndex.length; i++) {
                dataoutputstream.writeByte(theCanvas.setChatIndex[i]);
            }
            dataoutputstream.close();
            bytearrayoutputstream.close();
        } catch (Exception exception) {
        }
        byte abyte0[] = bytearrayoutputstream.toByteArray();

        try {
            RecordStore.deleteRecordStore("MYZY_Setup");
        } catch (RecordStoreException recordstoreexception) {
        }
        try {
            RecordStore recordstore = RecordStore.openRecordStore("MYZY_Setup", true);
            recordstore.addRecord(abyte0, 0, abyte0.length);
            recordstore.closeRecordStore();
        } catch (RecordStoreException recordstoreexception1) {
        } catch (FileNotFoundException exception1) {
        }
    }
}
