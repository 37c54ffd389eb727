package com.alratia.xiyou;
import com.alratia.android.util.lcdui.Image;
import com.alratia.net.INet;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

public final class MainGame implements INet
{
	public static short HOME_WIDTH;
	public Hashtable mgHasttable;
	public OMember ogMember = null;
	public Vector frienderList = null;
	public Vector SNSfrienderList = null;
	public Vector QQFriend = null;
	public Vector onlineUserList = null;
	public String gameInfo = "";
	public byte netStatus = -1;
	public boolean ifPanshi = false;
	public byte copyType = 0;
	public short toMap = 0;
	public String mapName = "";
	public int money = 0;
	public int goldCoin = 0;
	public int diamond = 0;
	public short mapindex = 0;
	public int caiexpMin = 0;
	public int caiexpMax = 0;
	public byte caiLv = 1;
	public byte tianqi = 0;
	public byte yutangState = -1;
	public String[] cuxiao_string = {"心动特价", "实惠大礼", "温情回馈"};
	public byte fubenType = 0;
	public int dieEXP = 0;
	public byte dieType = 0;
	public int dieMoney = 0;
	String s_temp = "";
	public int zhandouID = -1;
	private MainCanvas theCanvas;

	private static byte checkIndex(byte index, int length) throws IOException {
		if (index < 0 || index >= length) {
			throw new IOException("index out of range: " + index);
		}
		return index;
	}

	private boolean otherCMD(int cmd, DataInputStream d)
			throws IOException {
		switch (cmd) {
		case 2255:
			d.readByte();
			this.toMap = -99;
			gameSendCmd(33075, true);
			return true;
		case 2258: {
			SysTrap theTrap = new SysTrap();

			theTrap.shiIndex = d.readByte();
			String shiStr = d.readUTF();
			theTrap.shiType = d.readByte();
			theTrap.shiCount = d.readInt();
			theTrap.shiRate = d.readByte();
			String purl = d.readUTF();

			// "count|url1|url2|..." list of payment addresses
			if (purl.indexOf("|") > 0) {
				int pIndex = purl.indexOf("|");
				int cc = Integer.parseInt(purl.substring(0, pIndex));
				theTrap.payURL = new String[Math.max(cc, 0)];
				purl = purl.substring(pIndex + 1);
				pIndex = purl.indexOf("|");
				int k = 0;
				while (pIndex > 0 && k < theTrap.payURL.length) {
					theTrap.payURL[k] = purl.substring(0, pIndex);
					purl = purl.substring(pIndex + 1);
					pIndex = purl.indexOf("|");
					k++;
				}
			}

			this.s_temp = this.cuxiao_string[this.theCanvas.getRandomInt(0, 2)];

			SysMsg theMsg = new SysMsg(-2, "【抢购】系统", shiStr, false, (byte) 99);

			theMsg.setTheTrap(theTrap);
			addMSG(theMsg);
			writeSysMsg();
			return true;
		}
		case 2275: {
			if ((this.toMap < 0) && (this.theCanvas.gamePlaying.V_Player.size() >= 5)) {
				return true;
			}
			Member thePlayer = new OMember();

			thePlayer.worldID = 1;
			thePlayer.ogmUID = d.readInt();
			thePlayer.ogmName = d.readUTF();
			thePlayer.ogmSex = d.readByte();
			thePlayer.ogmType = d.readByte();
			thePlayer.ogmLevel = d.readShort();
			thePlayer.meMaxHP = d.readInt();
			thePlayer.meHP = d.readInt();
			thePlayer.speedX = d.readByte();

			short posX = d.readShort();

			thePlayer.moveX = posX;
			thePlayer.newX = posX;
			thePlayer.drawX = (short)(thePlayer.moveX - this.theCanvas.gamePlaying.m_camPosX);
			short posY = d.readShort();
			thePlayer.drawY = posY;
			thePlayer.moveY = posY;
			thePlayer.newY = posY;
			if (this.copyType == 103)
				thePlayer.B_R = d.readByte();
			else {
				thePlayer.worldID = d.readByte();
			}
			thePlayer.workID = d.readByte();
			thePlayer.wuqiType = d.readByte();
			thePlayer.wuqi = d.readByte();
			thePlayer.yifu = d.readByte();
			
			d.readByte();
			thePlayer.isMa = d.readByte();

			thePlayer.titleName = d.readUTF();

			if (thePlayer.titleName.length() <= 1)
				thePlayer.titleName = "无";
			thePlayer.type = 0;
			Member membe = getMember(this.theCanvas.gamePlaying.V_Player, thePlayer.ogmUID);
			if(membe==null){
				this.theCanvas.gamePlaying.loadImages(thePlayer);
			    if (this.toMap >= 0) {
			    	this.theCanvas.gamePlaying.loadWq(thePlayer);
				    this.theCanvas.gamePlaying.loadTX(thePlayer);
				}

			    this.theCanvas.gamePlaying.V_Player.addElement(thePlayer);
			    this.theCanvas.gamePlaying.all_Element.addElement(thePlayer);
		  }
					
			if ((this.theCanvas.gameKeting != null) && (this.theCanvas.gameHome.roomType == 1) && (this.theCanvas.gameHome.playerLandID != this.ogMember.ogmUID) && (this.theCanvas.gameHome.playerLandID == thePlayer.ogmUID))
			{

				this.mgHasttable.put("Ifketou", "1");

				this.theCanvas.gameKeting.playerTou = null;
			}
			return true;
		}
		case 2276: {
				int num1 = d.readInt();
				if (this.theCanvas.gamePlaying.mubiaoPlayer != null) {
					if (this.theCanvas.gamePlaying.mubiaoPlayer.ogmUID == num1) {
						this.theCanvas.gamePlaying.mubiaoPlayer = null;
					}
				}
				int i;
				for ( i = 0; i < this.theCanvas.gamePlaying.V_Player.size(); i++)
				{
					if (((Member)this.theCanvas.gamePlaying.V_Player.elementAt(i)).ogmUID == num1)
					{
						InitIMG.clearPlayerImage((Member)this.theCanvas.gamePlaying.V_Player.elementAt(i));
						InitIMG.clearPlayerMofa((Member)this.theCanvas.gamePlaying.V_Player.elementAt(i));
						this.theCanvas.gamePlaying.V_Player.removeElementAt(i);
						break;
					}  
				}

				for (i = 0; i < this.theCanvas.gamePlaying.all_Element.size(); i++) {
					if (((Member)this.theCanvas.gamePlaying.all_Element.elementAt(i)).ogmUID == num1) {
						this.theCanvas.gamePlaying.all_Element.removeElementAt(i);

						break;
					}
				}
				return true;
		}
		case 2277: {
				this.gameInfo = d.readUTF();
				byte leth = d.readByte();
				
				if(this.fubenType == 3)
					 this.theCanvas.ifJie = 0;
				boolean ifUpdate = false;
				for (int pIndex = 0; pIndex < leth; pIndex++)
				{
					byte t = d.readByte();
						switch (t){
							case 1:
							case 2:{
								ifUpdate = true;
								short Imagindx = d.readShort();
								
								String str1 = d.readUTF();
								byte num = d.readByte();
								this.gameInfo +=(  "|<1" + Imagindx + ">" + str1 + "x" + num);
							}break;
							case 3:{
								int num = d.readInt();
								this.money += num;
								this.gameInfo += ("|<9"+ num + ">");
							}break;
							case 4:{
								int num = d.readInt();
								this.caiexpMin += num;
								this.gameInfo += ("|" + num + "点农场经验");
							}break;
							case 5:{
								int num = d.readInt();
								this.goldCoin += num;
								this.gameInfo += ("|<2" + num + ">");
							}break;
							case 11:{
								int num = d.readInt();
								this.gameInfo += ("|" + num + "点声望");
								this.ogMember.titleNum += num;
							}break;
							case 40:{
								int num = d.readInt();
								
								this.ogMember.expMin += num;
								if (num <= 0) {
								   this.theCanvas.ifJie = 0;
								   num = -num;
							    }
								   this.gameInfo += (  "|" + num + "道行");
							}break;
							case 41:{
								int num = d.readInt();
								
								this.caiexpMin += num;
								this.gameInfo += ("|" + num + "点鱼塘经验");
							}break;
							case 43:{
								int num = d.readInt();
								
								this.ogMember.banggong += num;
								this.gameInfo += ("|" + num + "点帮贡");
								}break;
							case 44:{
								int num = d.readInt();
								
								this.caiexpMin += num;
								this.gameInfo += ("|" + num + "点烹饪经验");
							}        break;
							case 45:
							{
								int num = d.readInt();
								
								this.caiexpMin += num;
								this.gameInfo += ("|" + num + "点炼丹经验");
								
								}
								break;
							case 46:
							{
								int num = d.readInt();
								
								this.caiexpMin += num;
								this.gameInfo += ("|" + num + "点炼器经验");
								
								}
								break;
							case 47:
							{
								int num = d.readInt();
								
								this.gameInfo += ("|<9" + num + ">");
								
								}
								break;
							case 48:
							{
								int num = d.readInt();
								
								 this.diamond += num;
								 this.theCanvas.gamePlaying.gameui.bet_tempSum = this.diamond;
								 this.gameInfo+= ("|" + num + "个钻石");
								}
							break;
						}
				}
				if (this.theCanvas.gamePlaying.gameui.igGameMenu != 1004) {
					this.theCanvas.gamePlaying.gamePopUp.toGameUI(55,this.theCanvas.gamePlaying.gamePopUp.igGameMenu);
				}
				if(ifUpdate && this.theCanvas.gamePlaying.gameui.igGameMenu == 52)
				{
					this.mgHasttable.put("bagType","0");
					this.mgHasttable.put("operation","2");
					gameSendCmd(34032,false);
				}
			return true;
		}
		case 2278:
			this.ogMember.meHP = 0;
			this.theCanvas.gamePlaying.ifDie = true;
			this.dieEXP = d.readInt();
		    this.dieType = d.readByte();
			this.dieMoney = d.readInt();
			if(this.ogMember.ogmSex==0){
				  this.theCanvas.audioPlayer.startAudioMusic((byte)53);
			  }else{
				  this.theCanvas.audioPlayer.startAudioMusic((byte)54);
			  }
			return true;
		default:
			if(cmdOperation(cmd,d))
				return true;
			break;
		case 2290:{
		     int thePlayerID = d.readInt();
		     byte wuqitype = d.readByte();
		     byte wuqi = d.readByte();
		     byte yifu = d.readByte();
			 d.readByte();
			 byte isMa = d.readByte();
			Member Player = getMember(this.theCanvas.gamePlaying.V_Player, thePlayerID);
			if (Player != null) {
				InitIMG.clearPlayerImage(Player);
				Player.wuqiType = wuqitype;
				Player.wuqi = wuqi;
				Player.yifu = yifu;
				Player.isMa = isMa;
				this.theCanvas.gamePlaying.loadImages(Player);

				if (wuqitype == -1)
					Player.wq = null;
				this.theCanvas.gamePlaying.loadWq(Player);
			}
			return true;
		}
		case 4001: {
			int type = d.readInt();
			short X = d.readShort();
			short Y = d.readShort();
			Member member = getMember(this.theCanvas.gameHome.V_jiaju, type);

			if (member == null) {
				return true;
			}
			member.drawX = X;
			member.drawY = Y;
			return true;
		}
		case 4060: {
			int exp = d.readInt();
			String ssmsg = d.readUTF();
			SysMsg sysMsg2 = new SysMsg();
			sysMsg2.goodsNameColor = 16711680;
			sysMsg2.fontColor = 16728550;
			sysMsg2.body = ("您获得了" + ssmsg + ":" + exp + "道行");
			this.theCanvas.setMsg(sysMsg2);
			this.ogMember.expMin += exp;
			return true;
		}
		case 4061: {
			byte size = d.readByte();
			for (int i = 0; i < size; i++) {
				Goods equiment = new Goods();

				equiment.goodsType = d.readByte();
				int ID = d.readInt();
				if (equiment.goodsType == 3)
					equiment.resNum = d.readInt();
				equiment.EquipUID = ID;
				equiment.ImgID = d.readShort();
				equiment.EquipName = d.readUTF();
				equiment.fallDownX = d.readShort();
				equiment.fallDownX = (short)(equiment.fallDownX - this.theCanvas.gamePlaying.m_camPosX);
				equiment.fallDownY = d.readShort();
				this.theCanvas.gamePlaying.downEquiment.addElement(equiment);
			}
			byte b = d.readByte();
			if (b == 1) {
				this.theCanvas.gamePlaying.ifDownE = false;
				SysMsg sysMsgb = new SysMsg();
				sysMsgb.body = "拾取失败,你的背包已满";
				this.theCanvas.setMsg(sysMsgb);
			}
			return true;
		}
		case 4075: {
			Member thenpc = new Member();
			thenpc.type = 2;
			thenpc.index = d.readByte();
			if(thenpc.index==(byte)101)
				thenpc.type = 101;
			thenpc.ogmUID = d.readInt();
			thenpc.elitelevel = d.readByte();
			thenpc.ogmName = d.readUTF();
			thenpc.ogmLevel = d.readShort();
			thenpc.ogmSex = d.readShort();
			short posX = d.readShort();
			thenpc.moveX = posX;
			thenpc.newX = posX;
			thenpc.drawX = (short)(thenpc.moveX - this.theCanvas.gamePlaying.m_camPosX);
			short posY = d.readShort();
			thenpc.drawY = posY;
			thenpc.moveY = posY;
			thenpc.newY = posY;
			thenpc.meMaxHP = d.readInt();
			thenpc.meHP = d.readInt();
			thenpc.speedX = d.readByte();

			if (this.theCanvas.gamePlaying.mubiaoPlayer != null) {
				if (this.theCanvas.gamePlaying.mubiaoPlayer.ogmUID == thenpc.ogmUID) {
					this.theCanvas.gamePlaying.mubiaoPlayer = null;
				}
			}

			for (int i = 0; i < this.theCanvas.gamePlaying.V_BOSS.size(); i++) {
				if (((Member)this.theCanvas.gamePlaying.V_BOSS
						.elementAt(i)).ogmUID == thenpc.ogmUID) {
					InitIMG.clearPlayerImage((Member)this.theCanvas.gamePlaying.V_BOSS.elementAt(i));
					this.theCanvas.gamePlaying.V_BOSS.removeElementAt(i);
				}
			}
			for (int i = 0; i < this.theCanvas.gamePlaying.all_Element.size(); i++) {
				if (((Member)this.theCanvas.gamePlaying.all_Element
						.elementAt(i)).ogmUID == thenpc.ogmUID) {
					this.theCanvas.gamePlaying.all_Element.removeElementAt(i);
				}
			}
			if (!this.mapName.equals("")) {
				this.theCanvas.gamePlaying.loadImages(thenpc);
				this.theCanvas.gamePlaying.V_BOSS.addElement(thenpc);
				this.theCanvas.gamePlaying.all_Element.addElement(thenpc);
			}
			return true;
		}
		case 4076: {
			int BOSSID = d.readInt();
			if (this.theCanvas.gamePlaying.mubiaoPlayer != null) {
				if (this.theCanvas.gamePlaying.mubiaoPlayer.ogmUID == BOSSID) {
					this.theCanvas.gamePlaying.mubiaoPlayer = null;
				}
			}
			for (int i = 0; i < this.theCanvas.gamePlaying.V_BOSS.size(); i++) {
				if (((Member)this.theCanvas.gamePlaying.V_BOSS.elementAt(i)).ogmUID == BOSSID) {
					InitIMG.clearPlayerImage((Member)this.theCanvas.gamePlaying.V_BOSS.elementAt(i));
					this.theCanvas.gamePlaying.V_BOSS.removeElementAt(i);
					break;
				}

			}

			for (int i = 0; i < this.theCanvas.gamePlaying.all_Element.size(); i++) {
				if (((Member)this.theCanvas.gamePlaying.all_Element.elementAt(i)).ogmUID == BOSSID) {
					this.theCanvas.gamePlaying.all_Element.removeElementAt(i);
					break;
				}
			}

			return true;
		}
		case 4077: {
			int playID = d.readInt();
			byte xy = d.readByte();
			Member member = getMember(this.theCanvas.gamePlaying.V_Player, playID);

			if (member == null) {
				return true;
			}
			member.npcXY = 1;
			switch (xy) {
			case 1:
				member.isLEFT = true;
				member.isRIGHT = false;
				member.ifTurn = false;
				break;
			case 2:
				member.isRIGHT = true;
				member.isLEFT = false;
				member.ifTurn = true;
				break;
			case 3:
				member.isUP = true;
				member.isDOWN = false;
				break;
			case 4:
				member.isDOWN = true;
				member.isUP = false;
			}
			return true;
		}
		case 4078: {
			int playID = d.readInt();
			byte xy = d.readByte();
			short X = d.readShort();
			short Y = d.readShort();
			Member member = getMember(this.theCanvas.gamePlaying.V_Player, playID);
			if (member == null) {
				return true;
			}
			switch (xy) {
			case 1:
				member.isLEFT = false;
				break;
			case 2:
				member.isRIGHT = false;
				break;
			case 3:
				member.isUP = false;
				break;
			case 4:
				member.isDOWN = false;
			}
			member.npcXY = 2;
			member.newX = X;
			member.newY = Y;
			return true;
		}
		case 4088: {
			int bossid = d.readInt();
			short x = d.readShort();
			short y = d.readShort();
			Member member = getMember(this.theCanvas.gamePlaying.V_BOSS, bossid);
			if (member == null) {
				return true;
			}
			member.newX = x;
			member.newY = y;
			member.npcXY = 0;
			return true;
		}
		case 4400: {
			OMember ogm = new OMember();
			ogm.ogmUID = d.readInt();
			ogm.ogmName = d.readUTF();
			ogm.ogmSex = d.readByte();
			ogm.ogmLevel = d.readShort();
			ogm.ogmIfOnline = 0;

			if (this.frienderList.size() > 0) {
				boolean ifadd = true;
				for (int i = 0; i < this.frienderList.size(); i++) {
					if (((OMember)this.frienderList.elementAt(i)).ogmUID == ogm.ogmUID) {
						ifadd = false;
						break;
					}
				}
				if (ifadd)
					this.frienderList.addElement(ogm);

			}

			return true;
		}
		case 33032: {
			short Lenght = d.readShort();
			if (Lenght > 0) {
				this.netStatus = 0;
				if (this.onlineUserList == null) {
					this.onlineUserList = new Vector();
				} else {
					this.onlineUserList.removeAllElements();
				}

				for (int i = 0; i < Lenght; i++) {
					OMember ogmer = new OMember();

					ogmer.ogmUID = d.readInt();
					ogmer.ogmName = d.readUTF();
					ogmer.ogmSex = d.readByte();
					ogmer.ogmLevel = d.readInt();
					ogmer.workID = d.readByte();

					this.onlineUserList.addElement(ogmer);
				}
				this.theCanvas.isTiShi = -1;
			} else {
				this.netStatus = -1;
				this.gameInfo = d.readUTF();
				this.theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
			}
			break;
		}
		case 33088:
			this.theCanvas.menuDB[this.theCanvas.leftMenuSelect] = ("材料名称:$2"
					+ this.theCanvas.menuName[this.theCanvas.leftMenuSelect] + "@|"
					+ "材料出处:$2" + d.readUTF() + "@");
			break;
		case 33089: {
			int playID = d.readInt();
			short X = d.readShort();
			short Y = d.readShort();
			Member member = getMember(this.theCanvas.gamePlaying.V_Player, playID);
			if (member == null) {
				this.mgHasttable.put("playID", playID + "");
				gameSendCmd(34603, false);
				return true;
			}
			member.ifDiaoyu = true;
			member.npcXY = 2;
			member.newX = X;
			member.newY = Y;
			return true;
		}
		case 33348:
			this.netStatus = d.readByte();
			if (this.netStatus == 0) {
				if (this.ifPanshi) {
					this.ifPanshi = false;

					for (int i = 0; (this.frienderList != null) && (i < this.frienderList.size()); i++) {
						if (((Member)this.frienderList.elementAt(i)).ogmUID == Integer.parseInt((String)this.mgHasttable.get("playerID"))) {
							this.frienderList.removeElementAt(i);
							break;
						}
					}
				}
				this.theCanvas.ac.init();
				this.gameInfo = "删除成功！";
				this.theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
			} else if (this.netStatus == -1) {
				this.gameInfo = d.readUTF();
				this.theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
			}
			break;
		case 34001: 
			this.netStatus = d.readByte();
			break;
		case 34002: 
			this.netStatus = d.readByte();
			if (this.netStatus < 0) {
				this.gameInfo = d.readUTF();
				this.theCanvas.isTiShi = 1;
			}
			break;
		case 34003: 
			this.netStatus = d.readByte();
			break;
		case 34004: {
			byte caiPaiHang = (byte)Byte.parseByte((String)this.mgHasttable.get("caiPaiHang"));
			byte friendType = (byte)Byte.parseByte((String)this.mgHasttable.get("friendType"));
			this.netStatus = d.readByte();
			short count = d.readShort();

			if ((caiPaiHang >= 1) && (caiPaiHang <= 6) && (friendType == 0)) {
				this.SNSfrienderList.removeAllElements();
			} else if (caiPaiHang == 0) {
				if (friendType == 0) {
					this.frienderList.removeAllElements();
				} else if (friendType == 1) {
					this.QQFriend.removeAllElements();
				}
			}
			OMember ogm = new OMember();
			int i;
			for (i = 0; i < count; i++) {
				ogm = new OMember();

				ogm.ogmUID = d.readInt();
				ogm.ogmName = d.readUTF();
				ogm.ogmSex = d.readByte();
				ogm.ogmLevel = d.readInt();
				ogm.ogmIfOnline = d.readByte();
				ogm.ogmCaimature = d.readByte();

				if (Byte.parseByte((String)this.mgHasttable.get("caiPaiHang")) == 0) {
					ogm.workID = d.readByte();
				}
				if ((caiPaiHang >= 1) && (caiPaiHang <= 6) && (friendType == 0)) {
					this.SNSfrienderList.addElement(ogm);
				} else if (caiPaiHang == 0) {
					if (friendType == 0) {
						this.frienderList.addElement(ogm);
					}
					else if (friendType == 1) {
						this.QQFriend.addElement(ogm);
					}
				}
			}
			for (i = 0; i < count; i++) {
				 if ((caiPaiHang >= 1) && (caiPaiHang <= 6) && (friendType == 0)) {
					ogm = (OMember)this.SNSfrienderList.elementAt(i);
				} else if (caiPaiHang == 0) {
					if (friendType == 0) {
						ogm = (OMember)this.frienderList.elementAt(i);
					}
					else
						ogm = (OMember)this.QQFriend.elementAt(i);
				}
			     ogm.youhaodu = d.readShort();
			}
			break;
		}
		case 34005:
			this.netStatus = d.readByte();
			if (this.netStatus == 0) {
				byte landID = checkIndex(d.readByte(), Math.min(this.theCanvas.gameNongchang.V_seed.length, this.theCanvas.gameNongchang.caidi.length));
				this.theCanvas.gameNongchang.V_seed[landID].timeS = d.readInt();
				byte jingyan = d.readByte();

				this.theCanvas.gameNongchang.V_seed[landID].growth = 0;
				if (this.theCanvas.gameHome.Goods.size() > 0) {
					for (int i = 0; i < this.theCanvas.gameHome.Goods.size(); i++) {
						if (((Goods)this.theCanvas.gameHome.Goods.elementAt(i)).EquipUID == Integer.parseInt((String)this.mgHasttable.get("seedID"))) {
							this.theCanvas.gameNongchang.V_seed[landID].ogmName =((IEquip)this.theCanvas.gameHome.Goods.elementAt(i)).EquipName;
							this.theCanvas.gameNongchang.V_seed[landID].ogmSex =((IEquip)this.theCanvas.gameHome.Goods.elementAt(i)).ImgID;
							((IEquip)this.theCanvas.gameHome.Goods.elementAt(i)).EquipNum -= 1;
							if (((IEquip)this.theCanvas.gameHome.Goods.elementAt(i)).EquipNum <= 0) {
								this.theCanvas.gameHome.goodsIndex = -1;
								this.theCanvas.gameHome.Goods.removeElementAt(i);
								this.theCanvas.Icon[1] = 10009;
							}
							break;
						}
					}
				}this.theCanvas.gameNongchang.caidi[landID] = 1;
				this.theCanvas.gameNongchang.V_seed[landID].type = 4;
				this.theCanvas.gameNongchang.V_seed[landID].AttackNum = 1;
				this.theCanvas.gameNongchang.V_seed[landID].drawX = ((short)((ICanvas.ScreenWidth - 480) / 2 + 12 + (landID / 3 * 66) + 33));
				this.theCanvas.gameNongchang.V_seed[landID].drawY = ((short)(landID % 3 * 53 + 45));
				this.theCanvas.gameNongchang.V_seed[landID].npcXY = (short)landID;
				this.theCanvas.gamePlaying.loadImages(this.theCanvas.gameNongchang.V_seed[landID]);
				this.theCanvas.gameNongchang.V_cai.addElement(this.theCanvas.gameNongchang.V_seed[landID]);
				this.theCanvas.gamePlaying.all_Element.addElement(this.theCanvas.gameNongchang.V_seed[landID]);
				this.caiexpMin += jingyan;
				this.theCanvas.gameHome.V_exp.addElement(""+jingyan);
			} else if (this.netStatus == -1) {
				this.theCanvas.gameHome.goodsIndex = -1;
				this.theCanvas.Icon[1] = 10009;
				this.theCanvas.isTiShi = 5;
				this.gameInfo = d.readUTF();
			}
			break;
		case 34006: {
			this.netStatus = d.readByte();
			byte index = (byte)Byte.parseByte((String)this.theCanvas.gameHome.V_landID.elementAt(0));
			Member seed = this.theCanvas.gameNongchang.V_seed[index];
			this.theCanvas.gameHome.V_landID.removeElementAt(0);
			byte zt = 0;
			if (this.netStatus == 0) {
				zt = d.readByte();
				seed.timeS = d.readInt();
			} else if (this.netStatus == 1) {
				seed.growth = 1;
				zt = d.readByte();
				seed.maxNUM = d.readByte();
				seed.NUM = d.readByte();
				seed.chongNum = 0;
				seed.caoNum = 0;
				seed.grassState = 0;
			}
			if (seed.AttackNum != zt) {
				seed.AttackNum = zt;
				seed.iImageRole = Image.createImage("/cai" + seed.ogmSex + "" + seed.AttackNum + ".png");
				if (seed.iImageRole == null){
					seed.iImageRole = Image.createImage("/cai" + seed.ogmSex + "2.png");
				}
			}
			break;
		}
		case 34007:
			this.netStatus = d.readByte();
			if (this.netStatus == 0) {
				int nnnI = 0;
				this.gameInfo = "";
				this.gameInfo = d.readUTF();
				for (int i = 0; i < this.theCanvas.gameNongchang.caidi.length; i++) {
					if (this.theCanvas.gameNongchang.caidi[i] == 6) {
						this.theCanvas.gameNongchang.caidi[i] = 0;
						nnnI += 2;
					}
				}
				this.caiexpMin += nnnI;
				this.theCanvas.gameHome.V_exp.addElement(nnnI+"");
				if ((!this.gameInfo.equals(" ")) && (this.gameInfo.length() > 0)) {
					this.theCanvas.gameHome.buyloseinfo = this.gameInfo;
					this.theCanvas.buylose = 4;
				}
			} else if (this.netStatus == -1) {
				this.theCanvas.isTiShi = 5;
				this.gameInfo = d.readUTF();
			}
			break;
		case 34013: {
			this.netStatus = d.readByte();
			Member mebb = this.theCanvas.gameNongchang.V_seed[this.theCanvas.gameNongchang.seleteCaidi];
			if (this.netStatus == 0) {
				for (int i = 0; i < this.theCanvas.gamePlaying.all_Element.size(); i++) {
					if ((((Member)this.theCanvas.gamePlaying.all_Element.elementAt(i)).type != 4) || (((Member)this.theCanvas.gamePlaying.all_Element.elementAt(i)).npcXY != this.theCanvas.gameNongchang.seleteCaidi)) {
						continue;
					}
					this.theCanvas.gamePlaying.all_Element.removeElementAt(i);
					mebb.AttackNum = 0;
					mebb.growth = -1;
					mebb.season = 1;
					mebb.caoNum = 0;
					mebb.chongNum = 0;
					mebb.grassState = 0;

					this.theCanvas.gameNongchang.caidi[Byte.parseByte((String)this.mgHasttable.get("landID"))] = 0;
					break;
				}

				this.gameInfo = "铲除成功!";
				this.theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
			} else {
				this.gameInfo = d.readUTF();
				this.theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
			}
			break;
		}
		case 35014: 
		case 34014: 
			this.netStatus = d.readByte();
			this.gameInfo = d.readUTF();
			break;
		case 34015: 
			this.netStatus = d.readByte();
			this.gameInfo = d.readUTF();
			if (this.netStatus == 0)
				this.money = d.readInt();
			break;
		case 34023: {
			this.netStatus = d.readByte();
			Member mebb = this.theCanvas.gameHome.m_yuMember;
			if (this.netStatus == 0) {
				int i;
				for (i = 0; i < this.theCanvas.gamePlaying.all_Element.size(); i++) {
					if ((((Member)this.theCanvas.gamePlaying.all_Element.elementAt(i)).type != 16) || (((Member)this.theCanvas.gamePlaying.all_Element.elementAt(i)).npcXY != mebb.npcXY)) {
						continue;
					}
					this.theCanvas.gamePlaying.all_Element.removeElementAt(i);
					break;
				}

				for (i = 0; i < this.theCanvas.gameYutang.V_yu.size(); i++) {
					if ((((Member)this.theCanvas.gameYutang.V_yu.elementAt(i)).type != 16) || (((Member)this.theCanvas.gameYutang.V_yu.elementAt(i)).npcXY != mebb.npcXY)) {
						continue;
					}
					this.theCanvas.gameYutang.V_yu.removeElementAt(i);
					break;
				}

				this.theCanvas.gameHome.m_yuMember = null;
				this.gameInfo = "放生成功!";
				this.theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
			} else {
				this.gameInfo = d.readUTF();
				this.theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
			}
			break;
		}
		case 34404:
			this.gameInfo = d.readUTF();
			break;
		case 34062:{
			int AttacktedID = d.readInt();
			byte MagicType = d.readByte();
			Member monster;
			boolean playerOrMon;
			if (this.ogMember.ogmUID == AttacktedID) {
					monster = this.ogMember;
					playerOrMon = true;
			} else {
					monster = getMember(this.theCanvas.gamePlaying.V_Player,  AttacktedID);
					playerOrMon = true;
			}

			if (monster == null) {
					monster = getMember(this.theCanvas.gamePlaying.V_BOSS,  AttacktedID);
					playerOrMon = false;
			}
			if (monster != null) {
					jiechuZhongzhao(monster, MagicType, playerOrMon);
				    GameInput.Info("name:" + monster.ogmName );
				    GameInput.Info("魔法伤害类型:" + MagicType);
			}
			return true;
		}
		case 34068:{
			this.zhandouID = d.readInt();
			int AttacktedID = this.zhandouID ;
			Member monsterA;
			if (this.ogMember.ogmUID == AttacktedID)
			{
					monsterA = this.ogMember;
				 
			} else {
					monsterA = getMember(this.theCanvas.gamePlaying.V_BOSS,  AttacktedID);
			}

			if (monsterA == null) {
					monsterA = getMember(this.theCanvas.gamePlaying.V_Player,  AttacktedID);
			}
			if (monsterA != null) {
					monsterA.playerState[13] = true;
				    GameInput.Info("34069+++++++++++++++++++++++name:" + monsterA.ogmName );
			}
			return true;
		}
		case 34069: {
			int AttacktedID = d.readInt();
			Member monsterA;
			if (this.ogMember.ogmUID == AttacktedID)
			{
					monsterA = this.ogMember;
				 
			} else {
					monsterA = getMember(this.theCanvas.gamePlaying.V_BOSS,  AttacktedID);
			}

			if (monsterA == null) {
					monsterA = getMember(this.theCanvas.gamePlaying.V_Player,  AttacktedID);
			}
			if (monsterA != null) {
					monsterA.playerState[13] = false;
				    GameInput.Info("34069+++++++++++++++++++++++name:" + monsterA.ogmName );
			}
			return true;
		}		
		case 34075: 
			this.netStatus = d.readByte();
			if (this.netStatus == 0) {
				this.copyType = 0;
				this.toMap = -1;
				if (this.theCanvas.gameHome.playerLandID == this.ogMember.ogmUID)
					this.theCanvas.gameHome.homeName = "我的农场";
				else {
					this.theCanvas.gameHome.homeName = ("" + this.theCanvas.gameHome.playerName);
				}
				this.theCanvas.gameHome.clear();
				this.theCanvas.gameHome.igInit();
				this.theCanvas.gameHome.clearHome(this.theCanvas.gameHome.nowCanvas);
				this.theCanvas.gameNongchang = new GameNongchang(this.theCanvas, this);
				this.theCanvas.gameNongchang.igInit();
				this.theCanvas.gameHome.nowCanvas = this.theCanvas.gameNongchang;

				MainCanvas.ViewMapY = ((short)(ICanvas.ScreenHeight - 230));
				InitIMG.clearAllImage();
				Member Mster = new Member();
				Mster.ogmName = "菜地";
				Mster.type = 102;
				Mster.drawX = ((short)((ICanvas.ScreenWidth - 480) / 2 + 12));
				Mster.drawY = MainCanvas.ViewMapY;

				this.theCanvas.gamePlaying.all_Element.addElement(Mster);

				this.ogMember.moveX = d.readShort();
				this.ogMember.drawY = d.readShort();
				this.theCanvas.beijingX = (-this.theCanvas.gamePlaying.m_camPosX);
				this.mapindex = d.readShort();
				this.tianqi = d.readByte();

				this.theCanvas.changMap(this.mapindex, -1, " ");
				this.theCanvas.MapMaxX = d.readShort();

				// the farm's width is fixed locally, not taken from the server value read above
				this.theCanvas.MapMaxX = ((int)(HOME_WIDTH*1.2));
				
				if (this.ogMember.moveX < ICanvas.ScreenWidth / 2) {
					this.ogMember.drawX = this.ogMember.moveX;
					this.theCanvas.gamePlaying.m_camPosX = 0;
				}
				else if (this.theCanvas.MapMaxX - ICanvas.ScreenWidth / 2 < this.ogMember.moveX) {
					this.ogMember.drawX = ((short)(ICanvas.ScreenWidth - (this.theCanvas.MapMaxX - this.ogMember.moveX)));

					this.theCanvas.gamePlaying.m_camPosX = (this.theCanvas.MapMaxX - ICanvas.ScreenWidth);
				} else {
					this.ogMember.drawX =(short)(ICanvas.ScreenWidth / 2);

					this.theCanvas.gamePlaying.m_camPosX = (this.ogMember.moveX - this.ogMember.drawX);
				}
				this.caiLv = d.readByte();
				this.caiexpMin = d.readInt();
				this.caiexpMax = d.readInt();

				byte a = d.readByte();
				if (a > 0) {
					Member Mdog = new Member();
					Mdog.type = 2;
					Mdog.ogmUID = d.readInt();
					Mdog.ogmSex = d.readByte();
					Mdog.ogmName = d.readUTF();
					Mdog.index = 1;
					Mdog.ogmLevel = -1;
					Mdog.moveX = ((short)(this.theCanvas.MapMaxX - 130));
					short s = (short)(Mdog.moveX - this.theCanvas.gamePlaying.m_camPosX);
					Mdog.newX = s;
					Mdog.drawX = s;
					Mdog.drawY = 0;
					Mdog.newY = (Mdog.moveY = Mdog.drawY);
					this.theCanvas.gamePlaying.loadImages(Mdog);
					this.theCanvas.gameNongchang.Dog = Mdog;
					this.theCanvas.gamePlaying.all_Element.addElement(Mdog);
					Mdog.ani.setAction(0);
				}
				byte leng = d.readByte();
				if ((this.theCanvas.gameHome.playerLandID == this.ogMember.ogmUID) && (leng < this.theCanvas.gameNongchang.caidi.length)) {
					this.theCanvas.gameNongchang.caidi[leng] = 7;
				}
				if ((leng > this.theCanvas.gameNongchang.caidi.length) || (leng > this.theCanvas.gameNongchang.V_seed.length)) {
					throw new IOException("land count out of range: " + leng);
				}
				for (int i = 0; i < leng; i++) {
					byte b = d.readByte();
					this.theCanvas.gameNongchang.caidi[i] = b;

					if ((b != 0) && (b != 6)) {
						Member seed = this.theCanvas.gameNongchang.V_seed[i];
						seed.ogmName = d.readUTF();
						seed.type = d.readShort();
						seed.ogmSex = d.readShort();
						seed.season = d.readByte();

						seed.growth = d.readByte();
						if (seed.growth == 0) {
							seed.caoNum = d.readByte();
							seed.chongNum = d.readByte();
							seed.grassState = d.readByte();
						}
						seed.AttackNum = d.readByte();

						seed.drawX = ((short)((ICanvas.ScreenWidth - 480) / 2 + 12 + (i / 3 * 66) + 33));
						seed.drawY = (short)(i % 3 * 53 + 45);
						seed.npcXY = ((short)i);
						
						if (seed.growth == 0) {
							seed.timeS = d.readInt();
						} else if ((seed.growth == 1) || (seed.growth == 2) || (seed.growth == 3)) {
							seed.chongNum = 0;
							seed.caoNum = 0;
							seed.grassState = 0;
							seed.maxNUM = d.readByte();
							seed.NUM = d.readByte();
							if (seed.growth == 2) {
								if (this.theCanvas.gameHome.playerLandID == this.ogMember.ogmUID) {
									this.theCanvas.gameNongchang.V_seed[i].ifDiaoyu = false;
								}
								else {
									this.theCanvas.gameNongchang.V_seed[i].ifDiaoyu = true;
								}
							}
						}
						if (seed.AttackNum <= 1) {
							seed.iImageRole = Image.createImage("/cai" + seed.AttackNum + ".png");
							if (seed.iImageRole == null)
								seed.iImageRole = Image.createImage("/cai1.png");
						}
						else {
							seed.iImageRole = Image.createImage("/cai"+ seed.ogmSex + seed.AttackNum + ".png");
							if (seed.iImageRole == null) {
								seed.iImageRole = Image.createImage("/cai"+ seed.ogmSex + "2.png");
							}
						}
						this.theCanvas.gameNongchang.V_cai.addElement(seed);
						this.theCanvas.gamePlaying.all_Element.addElement(seed);
					}
				}
				if (this.theCanvas.gameHome.playerLandID == this.ogMember.ogmUID) {
					d.readByte();
				}
			}
			break;
		case 34076:
			loadPlayer(d);
			break;
		case 34077: 
			this.netStatus = d.readByte();
			break;
		case 34078: 
			this.netStatus = d.readByte();
			break;
		case 34079: 
			this.netStatus = d.readByte();
			if (this.netStatus == 0) {
				this.copyType = 0;
				this.toMap = -1;
				if (this.theCanvas.gameHome.playerLandID == this.ogMember.ogmUID)
					this.theCanvas.gameHome.homeName = "我的鱼塘";
				else {
					this.theCanvas.gameHome.homeName = ("" + this.theCanvas.gameHome.playerName);
				}
				this.theCanvas.gameHome.clear();
				this.theCanvas.gameHome.igInit();
				this.theCanvas.gameHome.clearHome(this.theCanvas.gameHome.nowCanvas);
				this.theCanvas.gameYutang = new GameYutang(this.theCanvas, this);
				this.theCanvas.gameYutang.igInit();
				this.theCanvas.gameHome.nowCanvas = this.theCanvas.gameYutang;

				InitIMG.clearAllImage();

				this.ogMember.moveX = d.readShort();
				this.ogMember.drawY = d.readShort();
				this.theCanvas.beijingX = (-this.theCanvas.gamePlaying.m_camPosX);
				// the fish pond always uses map 201; the server's map index is skipped
				short index = 201;
				d.readShort();
				this.tianqi = ((byte)d.readByte());

				if (this.mapindex != index) {
					this.mapindex = index;
					this.theCanvas.changMap(this.mapindex, this.mapindex, " ");
				}
				this.theCanvas.MapMaxX = d.readShort();
				if (this.ogMember.moveX < ICanvas.ScreenWidth / 2) {
					this.ogMember.drawX = this.ogMember.moveX;
					this.theCanvas.gamePlaying.m_camPosX = 0;
				}
				else if (this.theCanvas.MapMaxX - ICanvas.ScreenWidth / 2 < this.ogMember.moveX) {
					this.ogMember.drawX =(short)(ICanvas.ScreenWidth - (this.theCanvas.MapMaxX - this.ogMember.moveX));

					this.theCanvas.gamePlaying.m_camPosX = (this.theCanvas.MapMaxX - ICanvas.ScreenWidth);
				} else {
					this.ogMember.drawX = (short)(ICanvas.ScreenWidth / 2);

					this.theCanvas.gamePlaying.m_camPosX = (this.ogMember.moveX - this.ogMember.drawX);
				}
				this.yutangState = d.readByte();
				this.caiLv = d.readByte();
				this.caiexpMin = d.readInt();
				this.caiexpMax = d.readInt();

				byte leng = 0;
				leng = d.readByte();
				int i;
				for (i = 0; i < leng; i++) {
					Member Mster = new Member();

					Mster.npcXY = d.readByte();
					Mster.ogmName = d.readUTF();
					Mster.type = d.readShort();
					Mster.ogmSex = d.readShort();
					Mster.growth = d.readByte();
					Mster.AttackNum = d.readByte();
					if (Mster.growth == 0)
						Mster.timeS = d.readInt();
					else {
						Mster.maxNUM = d.readByte();	
					    Mster.NUM = d.readByte();
					}
					if (this.theCanvas.getRandomInt(0, 1) == 0)
						Mster.transform = 0;
					else
						Mster.transform = 2;
					Mster.drawX = ((short)this.theCanvas.getRandomInt(0, ICanvas.ScreenWidth));

					Mster.drawY = ((short)this.theCanvas.getRandomInt(ICanvas.ScreenHeight - 240, ICanvas.ScreenHeight - 70));

					Mster.speedX = ((byte)this.theCanvas.getRandomInt(1, 5));

					if (Mster.AttackNum <= 1) {
						Mster.iImageRole = InitIMG.getImage("/yu" + Mster.ogmSex + "2.png");
						if (Mster.iImageRole == null)
							Mster.iImageRole = InitIMG.getImage("/yu1012.png");
					}
					else {
						Mster.iImageRole = InitIMG.getImage("/yu" + Mster.ogmSex + Mster.AttackNum + ".png");

						if (Mster.iImageRole == null){
							Mster.iImageRole = Image.createImage("/yu" + Mster.ogmSex + "2.png");
						}
					}

					this.theCanvas.gameYutang.V_yu.addElement(Mster);
					this.theCanvas.gamePlaying.all_Element.addElement(Mster);
				}

				byte ljleng = 0;
				ljleng = d.readByte();
				for (i = 0; i < ljleng; i++) {
					Member member = new Member();

					member.npcXY = d.readByte();
					member.ogmName = d.readUTF();
					member.type = d.readShort();
					member.ogmSex = d.readShort();
					if (this.theCanvas.getRandomInt(0, 1) == 0)
						member.transform = 0;
					else
						member.transform = 2;
					member.drawX = ((short)this.theCanvas.getRandomInt(0, ICanvas.ScreenWidth));

					member.drawY = ((short)this.theCanvas.getRandomInt(ICanvas.ScreenHeight - 240, ICanvas.ScreenHeight - 70));

					member.speedX = ((byte)this.theCanvas.getRandomInt(1, 3));
					this.theCanvas.gamePlaying.loadImages(member);

					this.theCanvas.gameYutang.V_laji.addElement(member);
					this.theCanvas.gamePlaying.all_Element.addElement(member);
				}

				if (d.readByte() > 0) {
					this.theCanvas.gamePlaying.Dog = new Member();
					this.theCanvas.gamePlaying.Dog.type = 3;
					this.theCanvas.gamePlaying.Dog.workID = -100;
					this.theCanvas.gamePlaying.Dog.ogmUID = d.readInt();
					this.theCanvas.gamePlaying.Dog.ogmSex = d.readByte();
					this.theCanvas.gamePlaying.Dog.ogmName = d.readUTF();
					this.theCanvas.gamePlaying.Dog.Gold = d.readInt();
					this.theCanvas.gamePlaying.Dog.index = 1;
					this.theCanvas.gamePlaying.Dog.ogmLevel = -1;
					this.theCanvas.gamePlaying.Dog.moveX =(short)(this.theCanvas.MapMaxX - 130);
					this.theCanvas.gamePlaying.Dog.newX = this.theCanvas.gamePlaying.Dog.drawX = (short)(this.theCanvas.gamePlaying.Dog.moveX - this.theCanvas.gamePlaying.m_camPosX);

					this.theCanvas.gamePlaying.Dog.drawY = 1;

					this.theCanvas.gamePlaying.Dog.newY = (this.theCanvas.gamePlaying.Dog.moveY = this.theCanvas.gamePlaying.Dog.drawY);

					this.theCanvas.gamePlaying.loadImages(this.theCanvas.gamePlaying.Dog);
					this.theCanvas.gamePlaying.all_Element.addElement(this.theCanvas.gamePlaying.Dog);
					setNPCFunc(this.theCanvas.gamePlaying.Dog);
				}
				if (this.theCanvas.gameHome.playerLandID == this.ogMember.ogmUID) {
					d.readByte();
				}
				
			}
			break;
		case 34105:
			this.netStatus = d.readByte();
			if (this.netStatus == 0) {
				byte landID = d.readByte();
				Member Mster = new Member();
				Mster.timeS = d.readInt();
				Mster.growth = 0;
				Mster.npcXY = ((short)landID);

				byte yangB = d.readByte();
				if (this.theCanvas.gameHome.Goods.size() > 0) {
					for (int i = 0; i < this.theCanvas.gameHome.Goods.size(); i++) {
						if (((Goods)this.theCanvas.gameHome.Goods.elementAt(i)).EquipUID == Integer.parseInt((String)this.mgHasttable.get("seedID"))) {
							Mster.ogmName = ((IEquip)this.theCanvas.gameHome.Goods.elementAt(i)).EquipName;
							Mster.ogmSex =((IEquip)this.theCanvas.gameHome.Goods.elementAt(i)).ImgID;

							((IEquip)this.theCanvas.gameHome.Goods.elementAt(i)).EquipNum -= 1;
							if (((IEquip)this.theCanvas.gameHome.Goods.elementAt(i)).EquipNum <= 0) {
								this.theCanvas.gameHome.Goods.removeElementAt(i);
								this.theCanvas.gameHome.goodsIndex = -1;
								this.theCanvas.Icon[1] = 10009;
								this.theCanvas.commonString = null;
							}
							break;
						}
					}
				}
				Mster.type = 16;
				Mster.AttackNum = 1;
				if (this.theCanvas.getRandomInt(0, 1) == 0)
					Mster.transform = 0;
				else {
					Mster.transform = 2;
				}
				Mster.drawX = ((short)this.theCanvas.getRandomInt(0, ICanvas.ScreenWidth));

				Mster.drawY = ((short)this.theCanvas.getRandomInt(ICanvas.ScreenHeight - 240, ICanvas.ScreenHeight - 70));

				Mster.speedX = ((byte)this.theCanvas.getRandomInt(1, 5));
				this.theCanvas.gamePlaying.loadImages(Mster);
				this.theCanvas.gameYutang.V_yu.addElement(Mster);
				this.theCanvas.gamePlaying.all_Element.addElement(Mster);

				this.caiexpMin += yangB;
				this.theCanvas.gameHome.V_exp.addElement(yangB+"");
				this.gameInfo = ("养" + Mster.ogmName + "成功!");
				this.theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
			} else {
				this.theCanvas.gameHome.goodsIndex = -1;
				this.theCanvas.Icon[1] = 10009;
				this.gameInfo = d.readUTF();
				this.theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
			}
			break;
		case 34106: {
			this.netStatus = d.readByte();
			byte index = (byte)Byte.parseByte((String)this.theCanvas.gameHome.V_landID.elementAt(0));
			this.theCanvas.gameHome.V_landID.removeElementAt(0);
			Member m = null;
			for (int i = 0; i < this.theCanvas.gamePlaying.all_Element.size(); i++) {
				if ((((Member)this.theCanvas.gamePlaying.all_Element.elementAt(i)).type == 16) && (((Member)this.theCanvas.gamePlaying.all_Element.elementAt(i)).npcXY == index)) {
					m = (Member)this.theCanvas.gamePlaying.all_Element.elementAt(i);
				}
			}
			byte zt = 0;
			if (this.netStatus == 0) {
				zt = d.readByte();
				m.timeS = d.readInt();
			} else if (this.netStatus == 1) {
				zt = d.readByte();
				m.maxNUM = d.readByte();
				m.NUM = d.readByte();
				m.growth = 1;
			}
			if (m.AttackNum != zt) {
				m.AttackNum = zt;
				m.iImageRole = InitIMG.getImage("/yu" + m.ogmSex + m.AttackNum + ".png");
				if (m.iImageRole == null)
					m.iImageRole = Image.createImage("/yu" + m.ogmSex + "2.png");
			}
			break;
		}
		case 34115:
			this.netStatus = d.readByte();
			if (this.netStatus >= 0) {
				byte landID = checkIndex(d.readByte(), this.theCanvas.gameNongchang.V_seed.length);
				byte zt = d.readByte();
				Member seed = this.theCanvas.gameNongchang.V_seed[landID];
				if (this.netStatus == 0) {
					this.theCanvas.gameNongchang.V_seed[landID].timeS = d.readInt();
				} else if (this.netStatus == 1) {
					// one byte sets both the maximum and the current count
					byte num = d.readByte();
					seed.maxNUM = num;
					seed.NUM = num;
					seed.growth = 1;
					seed.chongNum = 0;
					seed.caoNum = 0;
					seed.grassState = 0;
				}
				if (seed.AttackNum != zt) {
					seed.AttackNum = zt;
					seed.iImageRole = Image.createImage("/cai" + seed.ogmSex + seed.AttackNum + ".png");
					if (seed.iImageRole == null){
						seed.iImageRole = Image.createImage("/cai" + seed.ogmSex + "2.png");
					}
				}
				this.gameInfo = "施肥成功!";
				this.theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
			} else if (this.netStatus == -1) {
				this.theCanvas.gameHome.huafeiIndex = -1;
				this.theCanvas.Icon[0] = 10008;
				this.gameInfo = d.readUTF();
				this.theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
			}
			break;
		case 34116:
			this.netStatus = d.readByte();
			if (this.netStatus >= 0) {
				byte landID = d.readByte();
				byte zt = d.readByte();
				Member yu = null;
				for (int i = 0; i < this.theCanvas.gameYutang.V_yu.size(); i++) {
					if (((Member)this.theCanvas.gameYutang.V_yu.elementAt(i)).npcXY == landID) {
						yu = (Member)this.theCanvas.gameYutang.V_yu.elementAt(i);
						break;
					}
				}
				if (this.netStatus == 0) {
					yu.timeS = d.readInt();
				} else if (this.netStatus == 1) {
					// one byte sets both the maximum and the current count
					byte num = d.readByte();
					yu.maxNUM = num;
					yu.NUM = num;
					yu.growth = 1;
				}
				if (yu.AttackNum != zt) {
					yu.AttackNum = zt;
					yu.iImageRole = InitIMG.getImage("/yu" + yu.ogmSex + yu.AttackNum + ".png");
					if (yu.iImageRole == null){
						yu.iImageRole = Image.createImage("/yu" + yu.ogmSex + "2.png");
					}
				}
				this.gameInfo = "催生成功!";
				this.theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
			} else if (this.netStatus == -1) {
				this.theCanvas.Icon[0] = 10008;
				this.gameInfo = d.readUTF();
				this.theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
			}
			break;
		case 35015:
			this.netStatus = d.readByte();
			this.gameInfo = d.readUTF();
			if (this.netStatus == 0) {
				this.money = d.readInt();
				this.ogMember.expMin = d.readInt();

				this.caiLv += 1;
			}
			break;	
		}
		
		return false;
	}
}
