package com.alratia.xiyou;
import com.alratia.android.util.lcdui.Image;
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

public final class MainGame implements INet {
//Main class
	private MainCanvas theCanvas;
	public OMember ogMember = null;// Own player
	public String gameInfo = "";
	public byte netStatus = -1;
	public int money =0;


	public int caiexpMin=0;
	public int orderType=-1;

	/**
	 * Returns true only for 2232, 2233, 2291, 2299 and 2300. Cases that end in break, and unknown
	 * codes, fall through and return false.
	 */
	private boolean newcmd4(int cmd, DataInputStream dis) throws IOException 
	{
		switch (cmd) 
		{
		case 2232:
			// Update the indicator for equipment not yet viewed
			byte b=dis.readByte();
			// The count is a signed byte. At zero or below, no shorts are read and the previous
			// equipNot array stays in place.
			if(b>0){
				theCanvas.gamePlaying.gameui.equipNot=null;
				theCanvas.gamePlaying.gameui.equipNot=new short[b];
			
				for(int vi=0; vi<b; vi++){
					theCanvas.gamePlaying.gameui.equipNot[vi]=dis.readShort();
				}
				theCanvas.gamePlaying.newZhuangbei=true;
				theCanvas.gamePlaying.newZhuangbeiNum=50;
			}
			return true;
		case 2233:
			return true;
		case 2291:
			int pid = dis.readInt();
			// equipment effect levels
			byte wl = dis.readByte();
			// Both level bytes are read before the player lookup, so the stream stays aligned even
			// when pid matches no player.
			byte yf = dis.readByte();
			Member Player = getMember(theCanvas.gamePlaying.V_Player,pid);
			if(Player == null)
				return true;
			
			Player.yifuLV = yf;
			if(yf > 0&&Player.yftx == null)
				Player.yftx = new SpriteX("/yftx.sprite", "/yftx.png");
			
			Player.wuqiLV = wl;
			if(wl > 0)
			{
				theCanvas.gamePlaying.loadWqTX(Player);
			}
			return true;
		case 2299:
			byte ifpet = dis.readByte();
			byte px = dis.readByte();
			int mid = dis.readInt();
			Member owner;
			// The own player is checked first, so owner can only be null when mid names neither
			// ogMember nor anyone in V_Player.
			if(ogMember.ogmUID == mid)
			{
				owner = ogMember;
				ogMember.grassState = px;
			}
			else
			{
				owner = getMember(theCanvas.gamePlaying.V_Player,mid);
				if(owner != null)
				{
					owner.grassState = px;
				}
			}
			if(ifpet == 1 && owner != null)
			{
				// The pet files are named from the new grassState. For example, px = 3 loads
				// "/chongwu_3.sprite" and "/chongwu_3.png".
				owner.shen = new SpriteX("/chongwu_"+owner.grassState+".sprite","/chongwu_"+owner.grassState+".png");
				owner.shen.setAction(0);
			}
			else
			{
				// Any ifpet value other than 1 removes the pet and resets grassState to -1.
				if(owner != null)
				{
					owner.shen = null;
					owner.grassState = -1;
				}
			}
            
			 return true;
		case 2300:
			// Entries in skillUse are matched by magicInjury. Their cooldown is copied onto the
			// stored skill and onto quick-bar slots whose magicType is 2.
			byte MagicType = dis.readByte();
			for(int a=0;a<theCanvas.skillUse.size();a++){
                if(MagicType == ((Magic)theCanvas.skillUse.elementAt(a)).magicInjury){
	                	boolean isremove = false;
	                	for(int i=0;theCanvas.skillStorage!=null&&i<theCanvas.skillStorage.size();i++){
	                		Magic magicSelect = (Magic)theCanvas.skillStorage.elementAt(i);
	                		if(magicSelect.EquipUID == ((Magic)theCanvas.skillUse.elementAt(a)).EquipUID){
	                			// The stored cooldown is freetime times ten. For example, freetime
	                			// 5 gives freetimeCD 50.
	                			magicSelect.freetimeCD = (short) (((Magic)theCanvas.skillUse.elementAt(a)).freetime*10);
	                			magicSelect.h_time = 1;
	                			magicSelect.h = ((Magic)theCanvas.skillUse.elementAt(a)).h_time;
	                			isremove = true;
	                		}	                		
	                	}
	                	for(int i=0;i<8;i++){
	                		if(theCanvas.magicType[i] == 2 && (Magic)theCanvas.magicVectors.elementAt(i)!= null){
		                		Magic magicSelect = (Magic)theCanvas.magicVectors.elementAt(i);
		                		if(magicSelect.EquipUID == ((Magic)theCanvas.skillUse.elementAt(a)).EquipUID){
		                			magicSelect.freetimeCD = (short) (((Magic)theCanvas.skillUse.elementAt(a)).freetime*10);
		                			magicSelect.h_time = 1;
		                			magicSelect.h = ((Magic)theCanvas.skillUse.elementAt(a)).h_time;
		                		}	
	                		}
                		}	
	                	// An entry leaves skillUse only when it matched something in skillStorage.
	                	// A match found only in magicVectors keeps it.
	                	if(isremove){
	                		theCanvas.skillUse.removeElementAt(a);
	                	}
	            }
                }

                // The failure message is shown whether or not any skill matched.
                SysMsg sysMsg2 = new SysMsg();
				sysMsg2.goodsNameColor = 0xff00;
				sysMsg2.fontColor = 0xff41e6;
				sysMsg2.body = "您技能攻击失效！";
				theCanvas.setMsg(sysMsg2);
			
             return true;
		case 33422:
			orderType=dis.readInt();
			break;
		case 33900://收到技能信息
			netStatus = dis.readByte();
			if(netStatus==0)
			{
				// This list is rebuilt on every successful reply. Its field order has magicType
				// and no magicQuYU, so it differs from the saved auto-skill layout.
				theCanvas.skillList=new Vector();
				byte b_length = dis.readByte();
				for(int a = 0 ;a<b_length;a++)
				{
					Magic m = new Magic();
					m.magicIndex = dis.readByte();
	                m.EquipUID = dis.readInt();
	                m.EquipName = dis.readUTF();
	                m.EquipDescribe = dis.readUTF();
	                m.level = dis.readByte();
	                m.ImgID = dis.readByte();
	                m.freetime = dis.readShort();
	                m.magicMP = dis.readShort();
	                m.magicKuaiJie = dis.readByte();
	                m.magicInjury = dis.readByte();
	                m.magicType = dis.readByte();
	                m.magic_prop1 = dis.readInt();
	                m.magic_prop2 = dis.readInt();
	                m.magic_isExist = true;
	                theCanvas.skillList.addElement(m);
	                GameInput.Info("魔法名称:"+m.EquipName);
	                GameInput.Info("魔法ID:"+m.EquipUID);
	                GameInput.Info("技能图片索引:"+m.ImgID);
	                GameInput.Info("冷却时间:"+m.freetime);
	                GameInput.Info("所耗法力值:"+m.magicMP);
	                GameInput.Info("魔法是否可设置快捷:"+m.magicKuaiJie);
	                GameInput.Info("伤害类型:"+m.magicInjury);
	                GameInput.Info("魔法类型:"+m.magicType);
	                GameInput.Info("魔法属性1:"+m.magic_prop1);
	                GameInput.Info("魔法属性2:"+m.magic_prop2+"\n");
	                GameInput.Info("////////////////");
				}
			}
			else
			{
				// A non-zero status carries an error text instead of a skill list.
				gameInfo = dis.readUTF();
				theCanvas.gamePlaying.gamePopUp.toGameUI(55,-1);
			}
			break;
		case 34008:
			netStatus = dis.readByte();
			
			if(netStatus==0){
				// The reads below depend on earlier values. hpnum is present only when allnum >
				// -1. The exp, season and text fields are present only on the player's own land.
				// timeS is present only when the season changed. The penalty is present only when
				// allnum == -1.
				byte ibyte=dis.readByte();
				Member meb=theCanvas.gameNongchang.V_seed[ibyte];
				byte allnum = dis.readByte();
				short hpnum = 0;
				if(allnum > -1)
					hpnum = dis.readShort();
				if(theCanvas.gameHome.playerLandID == ogMember.ogmUID){
					short jb_exp=dis.readShort();
					byte season = dis.readByte();
					// A matching season means the plot is cleared. The plot element and its
					// vegetable are removed, and the plot is reset.
					if(season == meb.season){
						for(int i=0; i<theCanvas.gamePlaying.all_Element.size(); i++)
						{
							if(((Member)theCanvas.gamePlaying.all_Element.elementAt(i)).type == 4 && ((Member)theCanvas.gamePlaying.all_Element.elementAt(i)).npcXY == ibyte)
							{
								theCanvas.gamePlaying.all_Element.removeElementAt(i);
								meb.AttackNum=0;
								meb.growth=-1;
								meb.season = 1;
								theCanvas.gameNongchang.caidi[ibyte] = 6;
								break;
							}
						}
						//Delete the specified vegetables
						for(int i=0; i<theCanvas.gameNongchang.V_cai.size(); i++)
						{
							if(((Member)theCanvas.gameNongchang.V_cai.elementAt(i)).npcXY == ibyte)
							{
								theCanvas.gameNongchang.V_cai.removeElementAt(i);
								break;
							}
						}
					}else{
						meb.season = season;
						meb.timeS = dis.readInt();
						meb.AttackNum=3;
						meb.growth=0;
						meb.iImageRole=Image.createImage("/cai"+meb.ogmSex+meb.AttackNum+".png");
						if(meb.iImageRole==null)
						meb.iImageRole=Image.createImage("/cai"+meb.ogmSex+"2.png");
					}
					// The exp gain is counted for own land whether the plot was cleared or
					// regrown.
					caiexpMin+=jb_exp;
					theCanvas.gameHome.V_exp.addElement(""+jb_exp);
					String zhan=dis.readUTF();
					if(!zhan.equals("")){
						theCanvas.isTiShi=1;
						gameInfo=zhan;
					}
				}else{
					// On someone else's land, the plot is marked as taken from, and a positive
					// allnum lowers its remaining count.
					meb.ifDiaoyu = true;
					meb.growth = 2;
					if(allnum > 0)
						meb.NUM -= allnum;
				}
				seedAction sd;

				// Screen position of the selected plot
				short aimPointX = (short) ((ICanvas.ScreenWidth - 480)/2 + 12 + theCanvas.gameNongchang.seleteCaidi/3*66 +33);
				short aimPointY = (short) (45 + theCanvas.gameNongchang.seleteCaidi%3*53+ MainCanvas.ViewMapY);
				// allnum == -1 means the player was caught stealing. The extra short is the fine,
				// and it is taken from money.
				if(allnum == -1)
				{
					short jd = dis.readShort();
					sd = new seedAction((short)100, jd, (byte)allnum, aimPointX, aimPointY);
					money -= jd;
					theCanvas.buylose = 3;
					theCanvas.gameHome.buyloseinfo = "偷取果实被抓到了";
					theCanvas.gameHome.buyloseinfo += "|被扣金额为<9"+jd+">";
				}
				else
					sd = new seedAction(hpnum, allnum, (byte)0, aimPointX, aimPointY);
				theCanvas.gameNongchang.V_seedAction.addElement(sd);

				theCanvas.audioPlayer.startAudioMusic((byte)57);
			}
			else{
				theCanvas.buylose=3;
				theCanvas.gameHome.buyloseinfo=dis.readUTF();
			}
			break;
		case 55000:
			netStatus = dis.readByte();
			if(netStatus==0){

				theCanvas.gamePlaying.gameui.pve_Describe = dis.readUTF();
				theCanvas.gamePlaying.gameui.pve_maxNum = dis.readByte();
				theCanvas.gamePlaying.gameui.pve_meNum = dis.readByte();
				// The third byte is stored plus one. For example, 2 on the wire becomes pve_higNum
				// 3.
				theCanvas.gamePlaying.gameui.pve_higNum = (byte) (dis.readByte()+1);
				theCanvas.gamePlaying.gameui.pve_copyType = dis.readByte();
				theCanvas.gamePlaying.gameui.pve_ifSelet = dis.readByte();
			}
			else 
				gameInfo = dis.readUTF();
			break;
		default:
			break;
		}
		return false;
	}
	// Load the saved auto-skill list
	public void readAutoSkill(){
		byte[] isBs = null;
		try {
			RecordStore recordStore;
			recordStore = RecordStore.openRecordStore("mkzy_autoskill" + ogMember.ogmUID, false);
			isBs = recordStore.getRecord(1);
			recordStore.closeRecordStore();
		} catch (RecordStoreException ioe) {
			return;
		} catch (FileNotFoundException e) {
		}

		ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(
				isBs);
		DataInputStream dataInputStream = new DataInputStream(
				byteArrayInputStream);
		try {
			// The field order must match writeAutoSkill exactly. The count is one signed byte, so
			// only lists of up to 127 entries read back.
			byte sizeVector = dataInputStream.readByte();
            // The previous skillStorage is replaced as soon as the count is read, before any entry
            // is parsed.
            theCanvas.skillStorage = new Vector<>();
            for(int i=0;i<sizeVector;i++){

            	Magic magic=new Magic();
            	magic.magicIndex = dataInputStream.readByte();
            	magic.EquipUID = dataInputStream.readInt();
            	magic.EquipName = dataInputStream.readUTF();
            	magic.EquipDescribe = dataInputStream.readUTF();
            	magic.level = dataInputStream.readByte();
            	magic.ImgID = dataInputStream.readByte();
            	magic.magicQuYU = dataInputStream.readByte();
            	magic.freetime = dataInputStream.readShort();
            	magic.magicMP = dataInputStream.readShort();
            	magic.magicKuaiJie = dataInputStream.readByte();
            	magic.magicInjury = dataInputStream.readByte();
            	magic.magic_prop1 = dataInputStream.readInt();
            	magic.magic_prop2 = dataInputStream.readInt();
            	magic.magic_isExist = dataInputStream.readBoolean();
                theCanvas.skillStorage.addElement(magic);
            }

			dataInputStream.close();
			byteArrayInputStream.close();
		
		} catch (IOException e) {
			// Unreadable data deletes the store, so the next load finds no store and returns
			// early.
			try {
				RecordStore.deleteRecordStore("mkzy_autoskill"+ogMember.ogmUID);
			} catch (Exception e1) {
			}
		}
	}
	// Save the auto-skill list
	public void writeAutoSkill(){
		try
		{
			RecordStore.deleteRecordStore("mkzy_autoskill"+ogMember.ogmUID);
		}catch(Exception e)
		{
			return;
		}

		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();		
		DataOutputStream dataOutputStream = new DataOutputStream(
				byteArrayOutputStream);	
		try {

			// The size is written as a single byte, the same form readAutoSkill reads.
			dataOutputStream.writeByte(theCanvas.skillStorage.size());
			for(int i=0;i<theCanvas.skillStorage.size();i++){
				dataOutputStream.writeByte(((Magic)theCanvas.skillStorage.elementAt(i)).magicIndex);
				dataOutputStream.writeInt(((Magic)theCanvas.skillStorage.elementAt(i)).EquipUID);
				dataOutputStream.writeUTF(((Magic)theCanvas.skillStorage.elementAt(i)).EquipName);
				dataOutputStream.writeUTF(((Magic)theCanvas.skillStorage.elementAt(i)).EquipDescribe);
				dataOutputStream.writeByte(((Magic)theCanvas.skillStorage.elementAt(i)).level);
				dataOutputStream.writeByte(((Magic)theCanvas.skillStorage.elementAt(i)).ImgID);
				dataOutputStream.writeByte(((Magic)theCanvas.skillStorage.elementAt(i)).magicQuYU);
				// A non-zero freetime_temp is saved in place of freetime, so that value comes back
				// as freetime on the next load.
				if(((Magic)theCanvas.skillStorage.elementAt(i)).freetime_temp == 0)
                dataOutputStream.writeShort(((Magic)theCanvas.skillStorage.elementAt(i)).freetime);
				else
				dataOutputStream.writeShort(((Magic)theCanvas.skillStorage.elementAt(i)).freetime_temp);
				dataOutputStream.writeShort(((Magic)theCanvas.skillStorage.elementAt(i)).magicMP);
				dataOutputStream.writeByte(((Magic)theCanvas.skillStorage.elementAt(i)).magicKuaiJie);
				dataOutputStream.writeByte(((Magic)theCanvas.skillStorage.elementAt(i)).magicInjury);
				dataOutputStream.writeInt(((Magic)theCanvas.skillStorage.elementAt(i)).magic_prop1);
				dataOutputStream.writeInt(((Magic)theCanvas.skillStorage.elementAt(i)).magic_prop2);
				dataOutputStream.writeBoolean(((Magic)theCanvas.skillStorage.elementAt(i)).magic_isExist);
			}
			dataOutputStream.close();	
			byteArrayOutputStream.close();
		} catch (IOException e1) {
			return;
		}
		try {
			// The store is deleted again right before it is recreated. This leaves only one
			// record, so it gets record id 1, which the loaders fetch.
			RecordStore.deleteRecordStore("mkzy_autoskill"+ogMember.ogmUID);
		} catch (Exception e) {
			
		}

		byte[] is = byteArrayOutputStream.toByteArray();
		try {
			RecordStore recordstore;
			recordstore = RecordStore
					.openRecordStore("mkzy_autoskill"+ogMember.ogmUID, true);
			recordstore.addRecord(is, 0, is.length);
			recordstore.closeRecordStore();
		} catch (RecordStoreException ioe) {
		} catch (FileNotFoundException e) {
		}
	}
	// Load the auto-battle settings
		public void readZiDong(){
			byte[] isBs = null;
			try {
				RecordStore recordStore;
				recordStore = RecordStore.openRecordStore("mkzy_zidong" + ogMember.ogmUID, false);
				isBs = recordStore.getRecord(1);
				recordStore.closeRecordStore();
			} catch (RecordStoreException ioe) {
				return;
			} catch (FileNotFoundException e) {
				
			}

			ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(
					isBs);
			DataInputStream dataInputStream = new DataInputStream(
					byteArrayInputStream);
			try {
					theCanvas.ifselete = dataInputStream.readBoolean();
		            theCanvas.ifjineng = dataInputStream.readBoolean();

				dataInputStream.close();
				byteArrayInputStream.close();
			
			} catch (IOException e) {
				// A short or unreadable record deletes the store, so the next load returns early.
				try {
					RecordStore.deleteRecordStore("mkzy_zidong"+ogMember.ogmUID);
				} catch (Exception e1) {
				}
			}
		}
		// Save the auto-battle settings
		public void writeZiDong(){
			try
			{
				RecordStore.deleteRecordStore("mkzy_zidong"+ogMember.ogmUID);
			}catch(Exception e)
			{
				return;
			}

			ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();		
			DataOutputStream dataOutputStream = new DataOutputStream(
					byteArrayOutputStream);	
			try {
				dataOutputStream.writeBoolean(theCanvas.ifselete);
	            dataOutputStream.writeBoolean(theCanvas.ifjineng);
				dataOutputStream.close();	
				byteArrayOutputStream.close();
			} catch (IOException e1) {
				return;
			}
			try {
				// The store is deleted again before recreating it, so the single record is record
				// 1.
				RecordStore.deleteRecordStore("mkzy_zidong"+ogMember.ogmUID);
			} catch (Exception e) {
				
			}

			byte[] is = byteArrayOutputStream.toByteArray();
			try {
				RecordStore recordstore;
				recordstore = RecordStore
						.openRecordStore("mkzy_zidong"+ogMember.ogmUID, true);
				recordstore.addRecord(is, 0, is.length);
				recordstore.closeRecordStore();
			} catch (RecordStoreException ioe) {
			} catch (FileNotFoundException e) {
			}
		}
}
