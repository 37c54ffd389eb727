package com.alratia.xiyou;

import com.alratia.android.util.lcdui.Image;
import com.alratia.net.INet;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

/**
 * 游戏主逻辑：处理服务器网络命令，并更新玩家、队伍、农场、鱼塘、制作和装备等状态。
 */
public final class MainGame implements INet
{


	/**
	 * Request parameters are stored here as strings. Several handlers below parse them back with
	 * parseInt, parseByte or parseShort, so every key a handler reads must hold a numeric string
	 * when the reply arrives.
	 */
	public Hashtable mgHasttable = null;
	public SysTrap theTrap = null;
	public OMember ogMember=null; //玩家本人
	public int propOk=0;//(临时自由属性点存储)
	public Vector mailList;//邮件列表
	public Vector recipeListVector=null;		 	//制作列表
	public String gameInfo="";//游戏过程中的提示内容
	public String gameTips="";//说明建议
	/**
	 * Holds the status byte of the last reply that carried one. The meaning of its values depends
	 * on the command.
	 */
	public byte netStatus=-1;
	
	public boolean ifPanshi = false;
	
	public byte copyType=0;
	public short toMap=0;
	public boolean firstPlay = false;
	public boolean ifTouch = false;
	public int netCmd=-1;
	public byte mapType=0;
	
	//队伍
	public Vector Drank = null;//队伍成员列表
	public int money = 0;//铜币
	public int goldCoin = 0;//魔卡币
	public int diamond = 0;//钻石
	public Vector master = null;//师傅
	public Vector student = null;//徒弟
	public int points = 0;
	
		//农场
		public int caiexpMin = 0;//农场经验
		public byte caiLv = 1;//农场等级
		/**
		 * Farm level needed for the next expansion, filled by command 34011. It starts at -1, so
		 * the caiLv >= kuoLv check cannot fail before a reply arrives.
		 */
		public byte kuoLv = -1;//扩地需要
		public int kuomoney;
		public byte yutangState = -1;//鱼塘状态
		
	
	//背包
	public short maxBag=0;//背包容量
	
	//厨房
	public byte ifCai=0;//是否有在做的菜
	public byte ifDoing=0;//是否可以做菜
	
	//翻牌
	public boolean fanPaiDisplay = true;
	public boolean fanPai2273 = false;
	
	//死亡后
	public byte dieType = 0;//0是魔卡币复活,1是铜币复活
	/**
	 * Revival cost, taken from goldCoin or money according to dieType once command 34300 succeeds.
	 */
	public int dieMoney = 0;
	
	public Goods bagGoods=null;
	public byte CS_copyType=0;
	public short CS_toMap=0;
	public boolean CS_is = false;
	public Vector ogmTitle = new Vector();
	private MainCanvas theCanvas;


	/**
	 * 处理网络命令包
	 * @throws IOException 
	 */
	private boolean newcmd3(int cmd,DataInputStream datainputstream) throws IOException
	{

		// Each case must read exactly the fields the server sent for that command, in the same
		// order and with the same widths. One missed or extra read shifts every later field of the
		// packet. Cases ending in "return true" yield true; cases ending in break, and the map and
		// item-use paths that return directly, yield false. Unmatched commands go to newcmd4, and
		// only its true result is passed on.
		switch(cmd)
		{
		// Any server error forces the canvas into status 126.
		case 500:	//服务器错误
			gameInfo = "服务器错误。";
			netStatus = -1;
			theCanvas.iCanvas.igGameStatus = 126;
			return true;

		case 2237:{//任务完成提示
			byte typeC=datainputstream.readByte();
			// The completion flag is not raised while menu 41 is open. The type flag below is set
			// either way.
			if(theCanvas.gamePlaying.gameui.igGameMenu!=41)
				theCanvas.ifRenWuWanCheng=true;
			switch(typeC){
			case 0:
				theCanvas.ifLiLian=true;
				break;
			case 1:
				theCanvas.ifMeiRi=true;
				break;
			case 2:
				theCanvas.ifBangHui=true;
				break;
			}
			return true;
		}
		case 2251:// 更新最新的配偶信息
			ogMember.b_Spouse = datainputstream.readByte();
			ogMember.Spouse = datainputstream.readUTF();
			return true;
		case 2257:{//更换队长
			// season 0 marks the captain and 1 marks a plain member, both for ogMember and for
			// every Member in Drank.
			int Cid=datainputstream.readInt();
			if(Cid==ogMember.ogmUID){
				ogMember.season=0;
				SysMsg msg=new SysMsg();
				msg.body="$2您成为了队长@";
				msg.goodsNameColor=0xff41e6;
				theCanvas.setMsg(msg);
				// When the player becomes captain, every other member is demoted.
				for(int i=0;i<Drank.size();i++){
					((Member)Drank.elementAt(i)).season = 1;
				}
				return true;
			}
			ogMember.season=1;
			for(int i=0;i<Drank.size();i++){
				if(Cid == ((Member)Drank.elementAt(i)).ogmUID){
					((Member)Drank.elementAt(i)).season = 0;
					SysMsg msg=new SysMsg();
					msg.body="$2"+((Member)Drank.elementAt(i)).ogmName+"@成为了队长";
					msg.goodsNameColor=0xff41e6;
					theCanvas.setMsg(msg);
				}else{
					((Member)Drank.elementAt(i)).season = 1;
				}
			}
			return true;
		}
		case 2265:{				// 恢复属性
			// A count byte is followed by pairs of (type byte, int value). The int is read even
			// for types not listed below, so unknown types do not shift the stream.
			byte con=datainputstream.readByte();
			for(int i=0;i<con;i++){
				byte typ= datainputstream.readByte();
				int valle=datainputstream.readInt();
				switch(typ){
				case 1://加HP
					ogMember.meHP=ogMember.meHP+valle;
					// HP and MP are capped at their maximums. A heal of 500 on 900/1000 HP leaves
					// 1000, but the message still reports 500.
					if (ogMember.meHP>ogMember.meMaxHP) {
						ogMember.meHP=ogMember.meMaxHP;
					}
					SysMsg sysMsg=new SysMsg();
					sysMsg.fontColor=0xff00;
					sysMsg.body="您恢复了"+valle+"气血！";
					theCanvas.setMsg(sysMsg);
					theCanvas.gamePlaying.xue_time=100;
					break;
				case 2:
					ogMember.meMP+=valle;
					if (ogMember.meMP>ogMember.meMaxMP) {
						ogMember.meMP=ogMember.meMaxMP;
					}
					SysMsg sysMsg2=new SysMsg();
					sysMsg2.fontColor=0xff00;
					sysMsg2.body="您恢复了"+valle+"法力！";
					theCanvas.setMsg(sysMsg2);
					theCanvas.gamePlaying.fa_time=100;
					break;
				case 3:
					theCanvas.gamePlaying.xue_fa_time=100;
					break;
				case 4://加体力
					ogMember.meSP+=valle;
					if (ogMember.meSP>=ogMember.meMaxSP) {
						ogMember.meSP=ogMember.meMaxSP;
					}
					SysMsg sysMsg3=new SysMsg();
					sysMsg3.fontColor=0xff00;
					// 99999 is treated as a full stamina restore, but only in the message text.
					// The clamp above has already limited the value.
					if(valle==99999)
						sysMsg3.body="您恢复了全部体力！";
					else
						sysMsg3.body="您恢复了"+valle+"体力！";
					theCanvas.setMsg(sysMsg3);
					theCanvas.gamePlaying.xue_fa_time=100;
					break;
				case 26://加道行
					ogMember.expMin=ogMember.expMin+valle;
					SysMsg sysMsg5=new SysMsg();
					sysMsg5.fontColor=0xff00;
					sysMsg5.body="您增加了"+valle+"道行！";
					theCanvas.setMsg(sysMsg5);
					break;
					
				case 27://恢复夺宝次数
					SysMsg sysMsg4=new SysMsg();
					sysMsg4.fontColor=0xff00;
					sysMsg4.body="您恢复了"+valle+"次夺宝次数！";
					theCanvas.setMsg(sysMsg4);					
					break;
				}
			}
			return true;
		}
		case 2266:{// 玩家BUFF状态
			// A buff byte of 0 switches the listed flags on (1), and any other value switches them
			// off. The flag indices are 1-based.
			byte buff = datainputstream.readByte();
			byte size = datainputstream.readByte();
			byte ind;
			for(int i = 0;i < size;i ++) {
				ind = datainputstream.readByte();
				// Indices outside 1..buff.length are read and then skipped, which keeps the stream
				// aligned without writing out of range.
				if(ind<1 || ind>theCanvas.buff.length) {
					continue;
				}
				if(buff==0) {
					theCanvas.buff[ind-1] = 1;
				} else {
					theCanvas.buff[ind-1] = 0;
				}
			}

			// Only some canvas flags are mirrored into member_buff, and not in matching order:
			// buff[3] goes to slot 2 and buff[4] to slot 1. This needs theCanvas.buff to have at
			// least 13 entries.
			ogMember.member_buff[0]=theCanvas.buff[2];
			ogMember.member_buff[2]=theCanvas.buff[3];
			ogMember.member_buff[1]=theCanvas.buff[4];
			ogMember.member_buff[3]=theCanvas.buff[5];
			ogMember.member_buff[5]=theCanvas.buff[11];
			ogMember.member_buff[6]=theCanvas.buff[12];
			
			return true;
		}
		case 2269:{// 更新 变形状态
			Member fighter;
			byte bianXing=datainputstream.readByte();
			short imgIndex=datainputstream.readShort();
			// This short is read only to keep alignment; its value is not used.
			datainputstream.readShort();
			int playerBXID=datainputstream.readInt();
			if(ogMember.ogmUID==playerBXID)
			{
				fighter=ogMember;
				fighter.imgIndex=imgIndex;
			}
			else
			{
				fighter=getMember(theCanvas.gamePlaying.V_Player, playerBXID);
				if(fighter!=null)
					fighter.imgIndex=imgIndex;
			}

			// A bianXing of 0 turns the fighter into the monster sprite for imgIndex, with Boss
			// actions. Any other value restores the normal body. Nothing changes when the id
			// matches neither the player nor anyone in V_Player.
			if (bianXing==0 && fighter!=null) 
			{
				//变形
				fighter.ani = new SpriteX("/monster_"+fighter.imgIndex+".sprite", "/monster_"+fighter.imgIndex+".png");
				fighter.ACT=theCanvas.gamePlaying.BossACT;//Boss动作
				fighter.ani.setAction(fighter.ACT[0]);
				fighter.ifbianXing=true;
				fighter.attackType=4;
			} 
			else if(fighter!=null)
			{
				//取消变形
				fighter.ifbianXing=false;
				int type;
				// The walking sprite is used when the fighter has no mount or toMap is -1. A yifu
				// of -1 falls back to ogmType, so ogmType 2, ogmSex 1 and yifu -1 give
				// "/jiao2.sprite" and "/jiao1_2.png".
				if (fighter.isMa==-1 || toMap==-1) {
					if(fighter.yifu==-1)
						type=fighter.ogmType;
					else
						type=fighter.yifu;					
					fighter.ani = new SpriteX("/jiao" + fighter.ogmType + ".sprite", "/jiao" + fighter.ogmSex + "_" + type + ".png");
				}else{
					
					if(fighter.yifu==-1)
						type=fighter.ogmType;
					else
						type=fighter.yifu;
					
					// Mount values below 100, other than 21 and 22, use the majiao sprite. The
					// rest, including 100 and above, use majiaozhan.
					if(fighter.isMa<100 && fighter.isMa!=21 && fighter.isMa!=22){
						fighter.ani = new SpriteX("/majiao" + fighter.ogmType + ".sprite", "/majiao" + fighter.ogmSex + "_" + type + ".png");
					}else {
						fighter.ani = new SpriteX("/majiaozhan" + fighter.ogmType + ".sprite", "/majiaozhan" + fighter.ogmSex + "_" + type + ".png");
					}		
				}

				
				fighter.ACT=theCanvas.gamePlaying.PlayerACT;//人物动作
				fighter.ani.setAction(fighter.ACT[0]);
				// The weapon is reloaded only when the body is restored, because the monster
				// sprite has no weapon layer.
				theCanvas.gamePlaying.loadWq(fighter);

			}
			return true;
		}
		case 2270:{//显示，隐藏其他玩家
			byte buff = datainputstream.readByte();
			byte size = datainputstream.readByte();
			byte ind;
			for(int i = 0;i < size;i ++) {
				ind = datainputstream.readByte();
				// The polarity is inverted: a flag of 0 calls switchOption with 1, and any other
				// flag calls it with 0.
				if(buff==0) {
					switchOption(ind,(byte)1);
				} else {
					switchOption(ind,(byte)0);
				}
			}
			return true;
		}

		case 2271:{//客户端主动弹窗协议

			SysMsg sysMsg27=new SysMsg();
			sysMsg27.goodsNameColor=0xff00;
			sysMsg27.fontColor=0xff41e6;
			sysMsg27.body=datainputstream.readUTF();
			theCanvas.setMsg(sysMsg27);
			// The pending tip is cleared so it does not appear on top of this message. An open
			// menu 55 is closed for the same reason.
			if(theCanvas.isTiShi>0)
				theCanvas.isTiShi=0;
			if(theCanvas.gamePlaying.gamePopUp.isGameUI()&&theCanvas.gamePlaying.gamePopUp.igGameMenu==55)
				theCanvas.gamePlaying.gamePopUp.backGameUI();
		
			return true;
		}
		case 2272:
			return true;
		
		case 2273:{	//翻牌数据
			fanPai2273 = true;
			theCanvas.gamePlaying.fanPaiPlay = false;
			theCanvas.gamePlaying.fanPaiStatus = 1;
			theCanvas.gamePlaying.fanPaiIndex = -1;
			theCanvas.gamePlaying.fanPaiSubStatus = 0;
			theCanvas.gamePlaying.fanPaiStep = 0;
			theCanvas.gamePlaying.fanPaiLock = 0;
			theCanvas.gamePlaying.fanPai_str = theCanvas.addStrbuffer_1("翻牌规则：选择“只要这张”直接获得该道具，选择“舍弃这张”增加其他道具开出几率", 382);

			// The draw always has exactly 5 cards, whatever the server holds. fanPaiGrid and
			// fanPaiId share one array, so writing either one changes the other.
			int painum=5;
			theCanvas.gamePlaying.fanPaiGrid = theCanvas.gamePlaying.fanPaiId = new byte[painum];
			theCanvas.gamePlaying.fanPaiType = new byte[painum];
			theCanvas.gamePlaying.fanPaiImg = new short[painum];
			theCanvas.gamePlaying.fanPaiName = new String[painum];
			theCanvas.gamePlaying.fanPaiCount = new int[painum];
			theCanvas.gamePlaying.fanPaiInfo = new String[painum];
			theCanvas.gamePlaying.fanPaiFangqi = new int[painum];
			theCanvas.gamePlaying.fanPaiIsTrans = new byte[painum];
			theCanvas.gamePlaying.fanPaiSelect = datainputstream.readInt();
			for(int i=0; i<painum; i++){

				theCanvas.gamePlaying.fanPaiIsTrans[i] = 0;
				theCanvas.gamePlaying.fanPaiId[i] = datainputstream.readByte();
				theCanvas.gamePlaying.fanPaiType[i] = datainputstream.readByte();
				
				theCanvas.gamePlaying.fanPaiInfo[i] = datainputstream.readUTF();

				// Card types 1, 2 and 0x28 carry an image short and a name. Every other type
				// carries an int count instead. Type 2 also gets its name put in front of the
				// info, as "name|info".
				if(theCanvas.gamePlaying.fanPaiType[i]==1 || theCanvas.gamePlaying.fanPaiType[i]==2 || theCanvas.gamePlaying.fanPaiType[i]==0x28){
					theCanvas.gamePlaying.fanPaiImg[i] = datainputstream.readShort();
					theCanvas.gamePlaying.fanPaiName[i] = datainputstream.readUTF();
					
					if(theCanvas.gamePlaying.fanPaiType[i]==0x02)
						theCanvas.gamePlaying.fanPaiInfo[i] = theCanvas.gamePlaying.fanPaiName[i]+"|"+theCanvas.gamePlaying.fanPaiInfo[i];
				}else{
					theCanvas.gamePlaying.fanPaiCount[i] = datainputstream.readInt();
				}
			}
			// The 5 discard values come after all 5 cards, followed by the single restart value.
			for(int i=0; i<painum; i++){
				theCanvas.gamePlaying.fanPaiFangqi[i] = datainputstream.readInt();
			}
			theCanvas.gamePlaying.fanPaiRestart = datainputstream.readInt();
			
			// The data is always stored, but the card UI opens only when fanPaiDisplay is set.
			if(fanPaiDisplay)
				theCanvas.gamePlaying.gamePopUp.toGameUI(1042, theCanvas.gamePlaying.gamePopUp.igGameMenu);

			return true;
		}
		case 2288:{ //称号更换
			int playerTitleID = datainputstream.readInt();
			String playerTitleName = datainputstream.readUTF();
			if (ogMember.ogmUID==playerTitleID) {
				ogMember.titleName = playerTitleName;
			}else if(theCanvas.gamePlaying.V_Player!=null && theCanvas.gamePlaying.V_Player.size()>0 ){
				for (int i = 0; i < theCanvas.gamePlaying.V_Player.size(); i++) {
					if (playerTitleID==((Member)theCanvas.gamePlaying.V_Player.elementAt(i)).ogmUID ) {
						((Member)theCanvas.gamePlaying.V_Player.elementAt(i)).titleName = playerTitleName;
					}
				}
			}
			// A title change for an id that matches neither the player nor anyone in V_Player is
			// read and then ignored.
			break;
		}
		case 2365:{//删除魔法
			int lanID = datainputstream.readInt();
			
			Magic np=null;
			// Every magic slot whose goods carry the given EquipUID is emptied: the element
			// becomes null and its type becomes -1. The skill icons are then rebuilt from the
			// remaining slots.
			for(int i=0;(theCanvas.magicType!=null)&&(i<theCanvas.magicType.length); i++){
				if(theCanvas.magicType[i]==1){
					Goods good=(Goods)theCanvas.magicVectors.elementAt(i);
					if(good.EquipUID==lanID){
						theCanvas.magicVectors.setElementAt(np, i);
						theCanvas.magicType[i]=-1;
					}
				}
			}
			writeSkillIcon();
			break;
		}
		case 4810:
			CS_copyType=datainputstream.readByte();
			CS_toMap=datainputstream.readShort();
			CS_is=true;
			return true;
		case 33025:
		case 33030:
			// The message string follows only when the status is negative.
			netStatus=datainputstream.readByte();	
			if(netStatus<0)
			{
				gameInfo =datainputstream.readUTF();//错误信息
				theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
				
			}
			break;

		case 33026:
		case 33031:
			gameInfo=datainputstream.readUTF();
			theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
			break;	

		case 33027:{//师徒列表
			// master and student must already exist when their counts are above zero, since
			// entries are added to them without a null check.
			if(master!=null)
				master.removeAllElements();
			if(student!=null)
				student.removeAllElements();
			theCanvas.gamePlaying.shiFuTX=null;
			theCanvas.gamePlaying.tuDiTX=null;

			short MasterNum=datainputstream.readShort();
			for (int i = 0; i < MasterNum; i++) {
				OMember ogm = new OMember();
				ogm.ogmUID=datainputstream.readInt();
				ogm.ogmName = datainputstream.readUTF()+"[师]";
				ogm.ogmSex=datainputstream.readByte();
				ogm.ogmLevel=datainputstream.readShort();
				ogm.ogmIfOnline=datainputstream.readByte();
				ogm.workID=datainputstream.readByte();
				// shiFuTX holds a single avatar, so with several masters only the last one's image
				// is kept.
				theCanvas.gamePlaying.shiFuTX=Image.createImage("/touxiang"+ogm.ogmSex+".png");
				master.addElement(ogm);
			}

			short StudentNum=datainputstream.readShort();
			// tuDiTX is filled in step with student, so tuDiTX[i] is the avatar of
			// student.elementAt(i). Case 33029 relies on this index match.
			theCanvas.gamePlaying.tuDiTX=new Image[StudentNum];
			for (int i = 0; i < StudentNum; i++) {
				OMember ogm = new OMember();
				ogm.ogmUID=datainputstream.readInt();
				ogm.ogmName = datainputstream.readUTF()+"[徒]";
				ogm.ogmSex=datainputstream.readByte();
				ogm.ogmLevel=datainputstream.readShort();
				ogm.ogmIfOnline=datainputstream.readByte();
				ogm.workID=datainputstream.readByte();
				theCanvas.gamePlaying.tuDiTX[i]=Image.createImage("/touxiang"+ogm.ogmSex+".png");
				student.addElement(ogm);
			}

			break;
		}
		case 33028://解除师徒关系
			netStatus=datainputstream.readByte();			
			if(netStatus==0)
			{
				// The money int is read only while ifPanshi is set. That local flag therefore has
				// to match whether the server appends it.
				if(ifPanshi)
				{
					money = datainputstream.readInt();
					ifPanshi=false;
					master.removeElementAt(0);
					theCanvas.gamePlaying.shiFuTX.clear();
					theCanvas.gamePlaying.shiFuTX=null;
				}
				gameInfo="解除师徒关系成功！";
			   theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
			}
			else if (netStatus<0) {
				gameInfo =datainputstream.readUTF();//错误信息
				theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
			}
			break;	
		case 33029://驱逐徒弟
			netStatus=datainputstream.readByte();
			
			if(netStatus==0){
				if(ifPanshi){
					ifPanshi=false;
					for (int i = 0; i < student.size(); i++) {
						// The student to remove is the one whose id equals the "playerID" string
						// kept in mgHasttable.
						if(((Member)student.elementAt(i)).ogmUID==Integer.parseInt((String)mgHasttable.get("playerID"))){
							student.removeElementAt(i);
							theCanvas.gamePlaying.tuDiTX[i].clear();
							theCanvas.gamePlaying.tuDiTX[i]=null;
							break;
						}
					}
				}
			gameInfo="解除师徒关系成功！";
			theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
		  }else if (netStatus<0) {
			  gameInfo =datainputstream.readUTF();//错误信息
			  theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
		  }
			break;
		case 33054:
			netStatus=datainputstream.readByte();
			// A message follows only for status -1 exactly.
			if(netStatus==-1){
			gameInfo=datainputstream.readUTF();			
			theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
			}
			return true;
		case 33055://队伍列表
			netStatus=datainputstream.readByte();
			if(netStatus==0){
				int cid = datainputstream.readInt();
				byte cc = datainputstream.readByte();
				
				if(cc>0){
					if(Drank == null){
						Drank = new Vector();
						// The job icon sheet is loaded once, when the first team list creates
						// Drank.
						if(theCanvas.gamePlaying.workImage==null){
							theCanvas.gamePlaying.workImage=Image.createImage("/zhiye.png");
						}
					}
					// ifC lets only the first member whose id equals cid be marked as captain.
					// After the loop, ogMember is captain only if cid is the player's id and no
					// listed member already took it.
					boolean ifC = true;
					for (int i = 0; i < cc; i++) {
						Member player = new Member();
						player.ogmUID = datainputstream.readInt();
						player.ogmName = datainputstream.readUTF();
						player.ogmSex = datainputstream.readByte();
						player.ogmLevel = datainputstream.readShort();
							if (player.ogmUID == cid && ifC) {
								//判断是否是队长．
								player.season = 0;
								ifC=false;
							}else{
								player.season = 1;								
							}
							Drank.addElement(player);		
							//显示队员进入队伍
							SysMsg sysMsg=new SysMsg();
							sysMsg.goodsNameColor=0xff00;
							sysMsg.body = "$2"+player.ogmName+"@加入了队伍";
							theCanvas.setMsg(sysMsg);
					}
					if (ogMember.ogmUID == cid && ifC) {
						ogMember.season = 0;
					}else{
						ogMember.season = 1;								
					}
				}
			}else{
				String msgg=datainputstream.readUTF();
				SysMsg sysMsg=new SysMsg();
				sysMsg.body=msgg;
				theCanvas.setMsg(sysMsg);
			}
			return true;
		case 33056://退出队伍
			netStatus=datainputstream.readByte();
			// Status values: -1 error text, 1 another member left (leaver id and captain id
			// follow), 0 you left, 3 a member was kicked (id follows), 2 you were kicked.
			if(netStatus==-1){

				SysMsg sysMsg=new SysMsg();
				sysMsg.body=datainputstream.readUTF();//错误信息
				theCanvas.setMsg(sysMsg);	

			}else if(netStatus==1){

				int playerid=datainputstream.readInt();//离开人的id
				int Cid=datainputstream.readInt();//队长id
				for(int i=0;i<Drank.size();i++){
					if( playerid == ((Member)Drank.elementAt(i)).ogmUID ){
						SysMsg msg=new SysMsg();
						msg.body="$2"+((Member)Drank.elementAt(i)).ogmName+"@离开队伍";
						msg.goodsNameColor=0xff41e6;
						theCanvas.setMsg(msg);
						// drankMagic is dropped whenever it points at the member who left, so it
						// never refers to someone outside the team.
						if(theCanvas.gamePlaying.drankMagic!=null
								&&theCanvas.gamePlaying.drankMagic.ogmUID==playerid)
							theCanvas.gamePlaying.drankMagic = null;
						Drank.removeElementAt(i);
					}
					else{
						if(Cid == ((Member)Drank.elementAt(i)).ogmUID)
							((Member)Drank.elementAt(i)).season = 0;
						else
							((Member)Drank.elementAt(i)).season = 1;
					}
				}
				// An empty member list dissolves the team. Drank goes back to null and the player
				// loses captain status.
				if(Drank.size()==0){
					//收回队长权利；
					ogMember.season=1;
					Drank = null;
					theCanvas.gamePlaying.drankMagic=null;
					SysMsg msg=new SysMsg();
					msg.body="$2队伍解散了@";
					msg.goodsNameColor=0xff41e6;
					theCanvas.setMsg(msg);
				}else
				if(Cid == ogMember.ogmUID)
					ogMember.season=0;
			
			}else if(netStatus==0){//表示自已离开
				//收回队长权利；
				ogMember.season=1;
				Drank = null;
				theCanvas.gamePlaying.drankMagic=null;
				SysMsg msg2=new SysMsg();
				msg2.body="$2您离开了队伍@";
				theCanvas.setMsg(msg2);
			}else if(netStatus==3){//队员被踢出

				int playerid=datainputstream.readInt();//离开人的id
				for(int i=0;i<Drank.size();i++){
					if(playerid == ((Member)Drank.elementAt(i)).ogmUID ){
						SysMsg msg=new SysMsg();
						msg.body="$2"+((Member)Drank.elementAt(i)).ogmName+"@被队长驱逐出了队伍";
						msg.goodsNameColor=0xff41e6;
						theCanvas.setMsg(msg);
						if(theCanvas.gamePlaying.drankMagic!=null
								&&theCanvas.gamePlaying.drankMagic.ogmUID==playerid)
							theCanvas.gamePlaying.drankMagic = null;
						Drank.removeElementAt(i);
						break;
					}
				}
				if(Drank.size()==0){
					//收回队长权利；
					ogMember.season=1;
					Drank = null;	
					theCanvas.gamePlaying.drankMagic=null;
					SysMsg msg=new SysMsg();
					msg.body="$2队伍解散了@";
					msg.goodsNameColor=0xff41e6;
					theCanvas.setMsg(msg);
				}

			}else if(netStatus==2){//自已被踢出

				//收回队长权利；
				ogMember.season=1;
				Drank = null;
				theCanvas.gamePlaying.drankMagic=null;
				SysMsg msg=new SysMsg();
				msg.body="$2您被队长驱逐出了队伍@";
				theCanvas.setMsg(msg);
			}

			return true;
		case 33057://申请加入队伍

			netStatus=datainputstream.readByte();

			if(netStatus==-1){
				gameInfo=datainputstream.readUTF();
				theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
			}

			break;
		case 33058://领取奖励

			netStatus=datainputstream.readByte();
			
			
			if(netStatus>=0){
				// Only the mail whose trap has the same shiIndex as theTrap is removed, and the UI
				// index is adjusted to match. Mails without a trap are skipped.
				for (int i = 0; i < mailList.size(); i++) {
					if(((SysMsg)mailList.elementAt(i)).getTheTrap()==null)
						continue;
					if(((SysMsg)mailList.elementAt(i)).getTheTrap().shiIndex==theTrap.shiIndex){
						mailList.removeElementAt(i);
						theCanvas.gamePlaying.gameui.judgeSysMsgIndex(i);
						break;
					}
				}
				// The cost is taken from goldCoin for shiType 0 and from money for shiType 1, and
				// never drops below 0. A cost of 300 against 200 money leaves 0.
				switch(theTrap.shiType){
				case 0:
					//点卷
					goldCoin-=theTrap.shiCount;
					if(goldCoin<0)
						goldCoin=0;
				break;
				case 1:
					//铜钱
					money-=theTrap.shiCount;
					if(money<0)
						money=0;
				break;
				}

			}else if(netStatus<0)
			{
				gameInfo=datainputstream.readUTF();
				// Status -2 opens menu 116. Any other negative status only raises a tip.
				if(netStatus==-2)
					theCanvas.gamePlaying.gamePopUp.toGameUI(116, -1);
				else
				theCanvas.isTiShi=1;
			}

			return true;
		case 33064:{// 初始属性和请求自由属性点
			netStatus=datainputstream.readByte();
			if(netStatus==0){
				points= datainputstream.readShort();
				propOk = points;// 属性点
				gameInfo="属性点重新分配成功";
				
				// "GoodsEquipIndex" must hold a number even when menu 52 is not open, because it
				// is parsed first.
				int EquipIndex=Integer.parseInt((String)mgHasttable.get("GoodsEquipIndex"));
				
				if(theCanvas.gamePlaying.gameui.igGameMenu == 52){
					for(int i=0;i<ogMember.HeroEquiment.size();i++){
						if(((Goods)ogMember.HeroEquiment.elementAt(i)).EquipIndex==EquipIndex){
							((Goods)ogMember.HeroEquiment.elementAt(i)).EquipNum--;
							if(((Goods)ogMember.HeroEquiment.elementAt(i)).EquipNum<=0)
								ogMember.HeroEquiment.removeElementAt(i);						
							break;
						}
					}
				}
				
			}
			else{
				gameInfo=datainputstream.readUTF();//错误信息
			}
			break;
		}
		case 33065:{ //使用道具
			netStatus=datainputstream.readByte();
			if(netStatus==0){
				theCanvas.gamePlaying.ifDownE = true;
				short EquipIndex=datainputstream.readShort();
				// A "useType" of 1 marks an automatic use, which shows no popup on success. On
				// failure its message goes to the chat line instead of a popup.
				if(Integer.parseInt((String)mgHasttable.get("useType"))==1){
					//自动使用不提示
				}else{
					int gt = Integer.parseInt((String)mgHasttable.get("GoodsType"));
					// GoodsType 29 only resets the shop selection and returns false. Nothing is
					// removed from the bag and no message appears.
					if(gt==29){
						theCanvas.gameShop.goodsSelect = 0;
						return false;
					} else if(theCanvas.gamePlaying.gameui.igGameMenu == 52){
						for(int i=0;i<ogMember.HeroEquiment.size();i++){
							if(((Goods)ogMember.HeroEquiment.elementAt(i)).EquipIndex!=EquipIndex)
								continue;
							((Goods)ogMember.HeroEquiment.elementAt(i)).EquipNum--;
							if(((Goods)ogMember.HeroEquiment.elementAt(i)).EquipNum<=0)
								ogMember.HeroEquiment.removeElementAt(i);	
							break;
						}
						// GoodsType 21 is consumed silently. Types 22, 17 and 40 each show their
						// own message, whatever menu is open.
						if(Integer.parseInt((String)mgHasttable.get("GoodsType"))!=21){
						gameInfo="使用成功!";
						theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
						}
					}
					if(Integer.parseInt((String)mgHasttable.get("GoodsType"))==22){//书籍
						gameInfo="学习成功!";
						theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
					}
					if(Integer.parseInt((String)mgHasttable.get("GoodsType"))==17){//title
						gameInfo="更换称号成功！";
						// The new title comes from "bagtitlename", which has to be set when the
						// request is made.
						ogMember.titleName=(String)mgHasttable.get("bagtitlename");
						theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
					}
					if(Integer.parseInt((String)mgHasttable.get("GoodsType"))==40){
						gameInfo="使用成功！";	
						theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
					}

				}
								
			}else if(netStatus==-1){
				gameInfo=datainputstream.readUTF();
				if(Integer.parseInt((String)mgHasttable.get("useType"))==1){
					//自动使用不弹窗
					SysMsg sysMsg=new SysMsg();
					sysMsg.goodsNameColor=0xff00;
					sysMsg.body=gameInfo;
					theCanvas.setMsg(sysMsg);
				}else
					theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
			}
			break;
		}
		case 33066: // 丢弃道具
			netStatus=datainputstream.readByte();
			if(netStatus==0){
				gameInfo=datainputstream.readUTF();
				for(int i=0;i<ogMember.HeroEquiment.size();i++){
					// The item is matched by the "GoodsID" parameter and reduced by "GoodsNum". It
					// is dropped from the bag once its count reaches 0 or below.
					if(((Goods)ogMember.HeroEquiment.elementAt(i)).EquipIndex!=Short.parseShort((String)mgHasttable.get("GoodsID")))
						continue;
					((Goods)ogMember.HeroEquiment.elementAt(i)).EquipNum-=Byte.parseByte((String)mgHasttable.get("GoodsNum"));
					if(((Goods)ogMember.HeroEquiment.elementAt(i)).EquipNum<=0){
						ogMember.HeroEquiment.removeElementAt(i);
						break;
					}
				}
			}
			else{
				gameInfo=datainputstream.readUTF();
			}						
			theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
			return true;
			
		case 33067:
			netStatus=datainputstream.readByte();
			if(netStatus==0){
				byte sizeC=datainputstream.readByte();

				theCanvas.gameHome.homeList.removeAllElements();
				for(int i=0;i<sizeC;i++){
					SysMsg lipi=new SysMsg();
					lipi.fromID = datainputstream.readInt();
					lipi.body=datainputstream.readUTF();
					theCanvas.gameHome.homeList.addElement(lipi);
				}
			}
			else{
				theCanvas.isTiShi=2;
				gameInfo=datainputstream.readUTF();//错误信息
			}
			
			break;			
		case 33075: // 进入地图
			netStatus=datainputstream.readByte();
			// copyType and toMap follow the status on failure as well, so they are read in both
			// branches.
			if(netStatus>-1){
				copyType=datainputstream.readByte();
				toMap=datainputstream.readShort();

				// Every copy type except 103 resets B_R when the map is entered.
				if(copyType!=103)
				ogMember.B_R = 0;
				
				// firstPlay is set only on the first entry to copy 0, map 0, and only when it is
				// not already set and ifTouch is false.
				if(!firstPlay && !ifTouch && copyType==0 && toMap==0)
					firstPlay = true;
				if(theCanvas.gamePlaying.gamemiss.getMissStep()==104)
					theCanvas.gamePlaying.gamemiss.setMissStep(-1);
				loadMap(datainputstream);
			}
			else{
				gameInfo=datainputstream.readUTF();//错误信息
				copyType=datainputstream.readByte();
				toMap=datainputstream.readShort();
				// A message about low stamina gets a hint to visit the shop appended, and it
				// raises ifSpLess.
				if(gameInfo.indexOf("体力不足")!=-1){
					theCanvas.gamePlaying.ifSpLess =true;
					gameInfo = gameInfo + "|进入商城，购买体力药品，保证体力充沛！";
				}				
				netCmd = -1;			
				theCanvas.gamePlaying.igGameStatus= 68;
				theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
			}	
			return false;
		case 33076: // 接受交易邀请
			netStatus=datainputstream.readByte();
			if(netStatus==1){
				int sendPlayerID=datainputstream.readInt();
				String sendInfo=datainputstream.readUTF();
				int msgID = datainputstream.readInt();
				
				SysMsg sysMsg=new SysMsg(sendPlayerID, "【交易】系统",sendInfo, false , (byte)4); 
				
				sysMsg.orderID = msgID;
				addMSG(sysMsg);		
				writeSysMsg();
			}else{
				gameInfo=datainputstream.readUTF();//错误信息
			}			
			break;	
			
		case 33077:// 接受交易状态协议
			netStatus=datainputstream.readByte();
			if(netStatus==1){
				theCanvas.gamePlaying.ifDownE = true;
				money = datainputstream.readInt();	//铜钱
				goldCoin = datainputstream.readInt();//魔卡币
				short equipIndex = datainputstream.readShort();
				byte numC = datainputstream.readByte();
				// On status 1 the traded goods are subtracted from the shop list. When their count
				// reaches 0 they are removed, and the selection moves back one, never below 0.
				if(theCanvas.gameShop.v !=null){
					for (int i = 0; i < theCanvas.gameShop.v.size(); i++) {
						if(((Goods)theCanvas.gameShop.v.elementAt(i)).EquipIndex ==equipIndex ){
							((Goods)theCanvas.gameShop.v.elementAt(i)).EquipNum -=numC;
							if( ((Goods)theCanvas.gameShop.v.elementAt(i)).EquipNum<=0 ){
								theCanvas.gameShop.v.removeElementAt(i);
								theCanvas.gameShop.goodsSelect = (-- theCanvas.gameShop.goodsSelect)<0?0:theCanvas.gameShop.goodsSelect;
							}
							break;
						}
					}
				}
			}else if(netStatus==2){
				money = datainputstream.readInt();	//铜钱
				goldCoin = datainputstream.readInt();//魔卡币
			}else if(netStatus==-1){

				String body=datainputstream.readUTF();
				SysMsg sysMsg=new SysMsg(-1,"【交易信息】",body, false, (byte)1);
				sysMsg.fontColor=0xff41e6;
				addMSG(sysMsg);	
				writeSysMsg();				
			}
			break;
		case 33078:// 拒绝交易
			netStatus=datainputstream.readByte();
			if(netStatus==-1){
				gameInfo=datainputstream.readUTF();
				theCanvas.isTiShi=1;
			}
			break;
		case 33080:{//称号榜
			netStatus=datainputstream.readByte();
			// The status byte is read only to keep alignment. The int that follows is the entry
			// count.
			int netStatus1=datainputstream.readInt();
				
				ogmTitle = new Vector();
				for (int i = 0; i < netStatus1; i++) {
					OMember ogm = new OMember();
					ogm.ogmUID = datainputstream.readInt();
					ogm.worldID = datainputstream.readByte();
					ogm.ogmName = datainputstream.readUTF();
					ogm.ogmSex = datainputstream.readByte();
					ogm.ogmLevel = datainputstream.readShort();
					ogm.workID = datainputstream.readByte();
					// Ranked players are placed at -500 so they stay off screen until positioned.
					ogm.moveX = -500;
					ogm.newX = -500;
					ogm.drawX = (short)(ogm.moveX - theCanvas.gamePlaying.m_camPosX);
					ogm.drawY = -500;
					ogm.moveY = -500;
					ogm.newY = -500;
					ogmTitle.addElement(ogm);
				}
				
				theCanvas.cmdDatas=ogmTitle;
			break;	
		}
		case 33275://怪
			loadMonster(datainputstream);
			break;
		case 33351://请求qq排行
			netStatus = datainputstream.readByte();
			if(netStatus == 1){
				mgHasttable.put("qqplayerID", datainputstream.readInt()+"");
				gameTips = datainputstream.readUTF();
				theCanvas.gamePlaying.gamePopUp.toGameUI(1056, -1);

			}else{
				gameInfo = datainputstream.readUTF();
			}
			break;
		case 33352://QQ兑换道具
			netStatus=datainputstream.readByte();
			if(netStatus==0){
				money = datainputstream.readInt();	//铜钱
			}
			gameInfo=datainputstream.readUTF();
			theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);			
			break;
		case 33353:
			netStatus=datainputstream.readByte();
			if(netStatus==0){
				money = datainputstream.readInt();	//铜钱
				break;	
			}else{
				gameInfo=datainputstream.readUTF();
			}
			break;
		case 33381:{//收获奖励
			netStatus=datainputstream.readByte();
			gameInfo=datainputstream.readUTF();//消息
			byte num1;String str1;short Imagindx;
			// Only the listed reward types have their payload parsed. The server's type list has
			// to match, since each payload's length is known only here. For example, a message of
			// "收获" with a type 3 reward of 200 becomes "收获|<9200>", and money grows by 200.
			if(netStatus==0){
				byte leh = datainputstream.readByte();
				for(int i=0;i<leh;i++){		
				 byte type1 = datainputstream.readByte();
				 
				 switch(type1){
				 case 1:
				 case 2:
					 Imagindx = datainputstream.readShort();
					 str1 = datainputstream.readUTF();
					 num1=datainputstream.readByte();
					 gameInfo=gameInfo+"|<1"+Imagindx+">"+str1+"x"+num1;
					 break;	
				 case 3:
					 int num=datainputstream.readInt();
					 money+=num;
					 gameInfo=gameInfo+"|<9"+num+">";
					 break;
				 case 4:
					 int num2=datainputstream.readInt();
					 gameInfo=gameInfo+"|"+num2+"点农场经验";
					 break;
				 case 5:
					 int num3=datainputstream.readInt();
					 goldCoin+=num3;
					 gameInfo=gameInfo+"|<2"+num3+">";
					 break;	 
				 case 11:
					 int num6=datainputstream.readInt();
					 gameInfo=gameInfo+"|"+num6+"点声望";
					 ogMember.titleNum+=num6;
					 break;	 
				case 40:
					int num7=datainputstream.readInt();
					 gameInfo=gameInfo+"|"+num7+"点经验";
					 break;
				case 44:
					int num8=datainputstream.readInt();
					 gameInfo=gameInfo+"|"+num8+"点烹饪经验";
					 break;
				case 45:
					int num9=datainputstream.readInt();
					 gameInfo=gameInfo+"|"+num9+"点炼丹经验";
					 break;
				case 46:
					int num0=datainputstream.readInt();
					 gameInfo=gameInfo+"|"+num0+"点炼器经验";
					 break;
				// Type 47 shows a money tag but does not change money. Type 48 adds to diamond and
				// mirrors the total into bet_tempSum.
				case 47:
					int num10=datainputstream.readInt();
					 gameInfo=gameInfo+"|<9"+num10+">";
					 break;
				case 48:
					int num11=datainputstream.readInt();
					 diamond+=num11;
					 theCanvas.gamePlaying.gameui.bet_tempSum = diamond; 
					 gameInfo=gameInfo+"|"+num11+"个钻石";
					 break;
				 }
				}
			}
			break;	
		}
		case 33475:{//好友列表
			theCanvas.cmdDatas=new Vector();
			byte contC=datainputstream.readByte();
			for(int i=0;i<contC;i++){
				OMember cp=new OMember();
				cp.ogmSex=datainputstream.readByte();
				// Friend ids arrive as shorts, and the trailing byte of each entry is read and
				// dropped.
				cp.ogmUID=datainputstream.readShort();
				cp.ogmName=datainputstream.readUTF();
				cp.yifu=datainputstream.readByte();
				datainputstream.readByte();
				theCanvas.cmdDatas.addElement(cp);
			}
			theCanvas.isTask=0;
			theCanvas.openLeftMenu=1;
			theCanvas.igGameMenu=82;
			theCanvas.initFriend();
			break;
		}
			case 33813://扩充背包
	            netStatus = datainputstream.readByte();
	            gameInfo = datainputstream.readUTF();
	           if(netStatus==0)
	           {
		            theCanvas.gamePlaying.ifDownE = true;
		            goldCoin = datainputstream.readInt();
		            // Each successful expansion adds 4 slots, so a 40-slot bag becomes 44.
		            maxBag=(short)(maxBag+4);//背包增加4格
	           }
		       break;
			case 33814://整理背包
	            netStatus = datainputstream.readByte();
	            gameInfo = "背包整理完成！";
	            theCanvas.isTiShi=1;
	            theCanvas.gamePlaying.ifDownE = true;
					break;
			case 33815://vip提示

					netStatus = datainputstream.readByte();
					if(netStatus==0){
						gameTips=datainputstream.readUTF();
					}
					else{
						gameInfo=datainputstream.readUTF();//错误信息
					}
					break;
		case 34009:{//拔草除虫浇水
			netStatus=datainputstream.readByte();
			theCanvas.gameHome.buyloseinfo="";
			if(netStatus==0)
			{
				byte lv= datainputstream.readByte();
				byte lenght= datainputstream.readByte();
				// caoType 1 is weeding, 2 is pest removal and 4 is watering. "landID" is parsed
				// here but not used on success.
				byte b=Byte.parseByte((String)mgHasttable.get("caoType"));
				Byte.parseByte((String)mgHasttable.get("landID"));
				if (b==1) {//除草
					for (int i = 0; i < lenght; i++) {
						byte ladIndex=datainputstream.readByte();
						byte numB=datainputstream.readByte();							
						// Plot indices outside V_seed are still read, which keeps the stream
						// aligned, and then ignored.
						if(ladIndex>=0 && ladIndex<theCanvas.gameNongchang.V_seed.length)
							theCanvas.gameNongchang.V_seed[ladIndex].caoNum=numB;
					}
					theCanvas.gameHome.buyloseinfo = "除草成功~";
				}else if (b==2) {//除虫
					for (int i = 0; i < lenght; i++) {
						byte ladIndex=datainputstream.readByte();
						byte numB=datainputstream.readByte();							
						if(ladIndex>=0 && ladIndex<theCanvas.gameNongchang.V_seed.length)
							theCanvas.gameNongchang.V_seed[ladIndex].chongNum=numB;
					}
					theCanvas.gameHome.buyloseinfo = "杀虫成功~";
				}else if (b==4) {//浇水
					for (int i = 0; i < lenght; i++) {
						byte ladIndex=datainputstream.readByte();
						byte numB=datainputstream.readByte();							
						if(ladIndex>=0 && ladIndex<theCanvas.gameNongchang.V_seed.length)
							theCanvas.gameNongchang.V_seed[ladIndex].grassState=numB;
					}
					theCanvas.gameHome.buyloseinfo = "浇水成功~";
				}
				
				if(lv>0){
					theCanvas.buylose=4; 
					//种植经验；
					theCanvas.gameHome.buyloseinfo+="获得"+lv+"点农场经验！";
					
					// Farm experience is added to caiexpMin only on the player's own farm. The
					// message shows it in either case.
					if(theCanvas.gameHome.playerLandID==ogMember.ogmUID){
						caiexpMin+=lv;//农场经验
						theCanvas.gameHome.V_exp.addElement(""+lv);
					}
				}				
				break;
			}
			else if(netStatus<0){
				gameInfo=datainputstream.readUTF();
				theCanvas.buylose=4; 
				theCanvas.gameHome.buyloseinfo=gameInfo;
				// On status -1, the counter for the chosen action is reset to 0 on every plot, not
				// only the requested one.
				if(netStatus==-1){
					byte b=Byte.parseByte((String)mgHasttable.get("caoType"));
					byte land=Byte.parseByte((String)mgHasttable.get("landID"));
					if (b==1) {//除草
						for (int i = 0; i < theCanvas.gameNongchang.V_seed.length; i++) {
							theCanvas.gameNongchang.V_seed[i].caoNum=0;
						}
					}else if (b==2) {//除虫
						for (int i = 0; i < theCanvas.gameNongchang.V_seed.length; i++) {
							theCanvas.gameNongchang.V_seed[i].chongNum=0;
						}
						if (theCanvas.gameNongchang.V_seed[land].chongNum==0) {
							theCanvas.gameNongchang.V_seed[land].chongNum=0;
						}
					}else if (b==4) {//浇水
						for (int i = 0; i < theCanvas.gameNongchang.V_seed.length; i++) {
							theCanvas.gameNongchang.V_seed[i].grassState=0;
						}
					}
				}
			}
			break;
		}
		case 34010:{
			byte b=datainputstream.readByte();//0成功
			if(b==0){
				byte seedIndex=datainputstream.readByte();
				if(seedIndex>=0 && seedIndex<theCanvas.gameNongchang.V_seed.length){
					if(Byte.parseByte((String)mgHasttable.get("caoType"))==1){
						theCanvas.gameNongchang.V_seed[seedIndex].caoNum++;
					}else if(Byte.parseByte((String)mgHasttable.get("caoType"))==2){
						theCanvas.gameNongchang.V_seed[seedIndex].chongNum++;
					}
				}
			}
			else{
				gameInfo=datainputstream.readUTF();
				theCanvas.buylose=4; 
				theCanvas.gameHome.buyloseinfo=gameInfo;
			}
			break;			
		}
		case 34011:// 请求扩建状态
			kuoLv=datainputstream.readByte();
			kuomoney=datainputstream.readInt();
		// The level requirement is shown in colour $2 when both checks pass and $4 otherwise. The
		// level shortfall is reported before any lack of money.
		if( money>=kuomoney && caiLv>=kuoLv){
			gameInfo = "扩这块地农场等级需要$2"+kuoLv+"@级|和<9"+kuomoney+">";
			}
		else{
			gameInfo = "扩这块地农场等级需要$4"+kuoLv+"@级|和<9"+kuomoney+">";
			
			if(caiLv<kuoLv)
				gameInfo+="|$4对不起，您的农场等级不足！@";
			else
				gameInfo+="|$4对不起，您的铜钱不足！@";
			
		  
		}
			break;
			
		case 34012:{// 扩建
			byte be=datainputstream.readByte();//0成功
			if(be == 0){
				gameInfo = "扩地成功!花费<9"+kuomoney+">";//消息
				money-=kuomoney;
				// A caidi value of 7 marks the next plot that can be expanded. Success opens it
				// and moves the marker one step on, so [0,0,7,5] becomes [0,0,0,7]. On the last
				// plot the marker is simply cleared.
				for(int i=0;i<theCanvas.gameNongchang.caidi.length;i++){
					if((theCanvas.gameNongchang.caidi[i])==7){
						if((theCanvas.gameNongchang.caidi.length-1)==i){
							theCanvas.gameNongchang.caidi[i]=0;

							break;
						}else{
							theCanvas.gameNongchang.caidi[i]=0;
							theCanvas.gameNongchang.caidi[i+1]=7;
						}
							
						break;
					}
				}
			}
			else{
				gameInfo=datainputstream.readUTF();
			}
			break;						
		}
		case 34018:// 鱼塘收获
			netStatus=datainputstream.readByte();
			theCanvas.gameYutang.ifDiao = true;
			theCanvas.gameHome.buyloseinfo="";
			if(netStatus==0){
				int leng = datainputstream.readInt();
				for (int i = 0; i < leng; i++) {
					int yuid  = datainputstream.readInt();
					byte num  = datainputstream.readByte();
					for(int j=0;j<theCanvas.gameYutang.V_yu.size();j++){
						// On the player's own pond the harvested fish (type 16 with this npcXY) is
						// removed. On another player's pond it is marked as taken and its NUM is
						// reduced.
						if(theCanvas.gameHome.playerLandID==ogMember.ogmUID){
							if(((Member)theCanvas.gameYutang.V_yu.elementAt(j)).npcXY==yuid
									&&((Member)theCanvas.gameYutang.V_yu.elementAt(j)).type==16){
								theCanvas.gameYutang.V_yu.removeElementAt(j);								
							}
							
						}else{
							if(((Member)theCanvas.gameYutang.V_yu.elementAt(j)).npcXY==yuid
									&&((Member)theCanvas.gameYutang.V_yu.elementAt(j)).type==16){
								((Member)theCanvas.gameYutang.V_yu.elementAt(j)).AttackNum=10;
								if(num>0){
								((Member)theCanvas.gameYutang.V_yu.elementAt(j)).NUM-=num;
								}
								((Member)theCanvas.gameYutang.V_yu.elementAt(j)).growth = 2;
								
							}
						}
						
					}
				}
				short lv= datainputstream.readShort();
				if(lv>0){
					caiexpMin+=lv;//农场经验
					theCanvas.gameHome.V_exp.addElement(""+lv);
				}
				gameInfo = datainputstream.readUTF();
				theCanvas.isTiShi=1;
			}else{
				gameInfo=datainputstream.readUTF();
				theCanvas.isTiShi=1;
				theCanvas.gameHome.ifCaidi=false;
			}
			break;
		case 34032:{//请求背包数据
			netStatus=datainputstream.readByte();
			if(netStatus==0){
				if(ogMember.HeroEquiment!=null && ogMember.HeroEquiment.size()>0){
					ogMember.HeroEquiment.removeAllElements();
				}
				// With bagType 2 or 12, or operation 0 or 21, and no popup open, items go into a
				// new cmdDatas instead of the hero's bag. Without "bagType" they always go to the
				// bag.
				if((String)mgHasttable.get("bagType")!=null)
				if((Byte.parseByte((String)mgHasttable.get("bagType"))==2 || 
						Byte.parseByte((String)mgHasttable.get("bagType"))==12 ||
						Byte.parseByte((String)mgHasttable.get("operation"))==0 ||
						Byte.parseByte((String)mgHasttable.get("operation"))==21) &&
						theCanvas.gamePlaying.gamePopUp.igGameMenu==-1)
				theCanvas.cmdDatas = new Vector();
				maxBag=datainputstream.readShort();//背包容量
					//装备
					short count=datainputstream.readShort();	
					theCanvas.count=count;
					for(int i=0;i<count;i++){
						
						Goods equp=new Goods();
						equp.equipKind=datainputstream.readByte();
						equp.EquipUID=datainputstream.readInt();
						equp.EquipIndex=datainputstream.readShort();
						equp.ImgID=datainputstream.readShort();
						equp.EquipName=datainputstream.readUTF();
						equp.EquipDescribe=datainputstream.readUTF();
						// tempED is the text between "种类" and "使用限制". It skips 3 characters after
						// the first marker and drops the 4 before the second, and the guard keeps
						// the start from passing the end. With the markers at 0 and 10 it takes
						// substring(3, 6).
						if(equp.equipKind==1 && equp.EquipDescribe.indexOf("种类")!=-1
								&& equp.EquipDescribe.indexOf("使用限制")!=-1 
								&& (equp.EquipDescribe.indexOf("使用限制")-4)>=(equp.EquipDescribe.indexOf("种类")+3)){
							equp.tempED = equp.EquipDescribe.substring(equp.EquipDescribe.indexOf("种类")+3, equp.EquipDescribe.indexOf("使用限制")-4);
						}
						equp.Price=datainputstream.readInt();
						equp.GoodsType=datainputstream.readByte();
						equp.GoodsSubType=datainputstream.readByte();
						
						//装备绑定状态
						short bind=datainputstream.readShort();
						bind(equp,bind);
						
						// Kind 1 items carry four more fields, and kind 2 items carry a count.
						// Equipment that is not in use and has wastage below 100 is also added to
						// playerEquip.
						if(equp.equipKind==1){
							equp.goodsNot=datainputstream.readShort();
							equp.level=datainputstream.readByte();
							equp.ifUsed=datainputstream.readByte();
							equp.wastage=datainputstream.readByte();
							if(equp.ifUsed==0 && (100-equp.wastage)>0){
								theCanvas.playerEquip.addElement(equp);
							}
						 }
						else if(equp.equipKind==2){
							equp.EquipNum=datainputstream.readShort();															
						}
						if((String)mgHasttable.get("bagType")!=null && theCanvas.cmdDatas !=null
								&& (Byte.parseByte((String)mgHasttable.get("bagType"))==2 ||
										Byte.parseByte((String)mgHasttable.get("bagType"))==12 ||
										Byte.parseByte((String)mgHasttable.get("operation"))==0 ||
										Byte.parseByte((String)mgHasttable.get("operation"))==21)&&
										theCanvas.gamePlaying.gamePopUp.igGameMenu==-1)
							theCanvas.cmdDatas.addElement(equp);
						else					
						{	//任务步骤2202时，该类物品放置在最前端。
							int jk = equp.equipKind;
							int jg = ((Goods)equp).GoodsType;
							int st = ((Goods)equp).GoodsSubType;
							
							// During mission step 2202, kind 2 goods of type 20, subtype 1, are
							// placed first in the bag.
							if(theCanvas.gamePlaying.gamemiss.getMissStep()==2202 && jk==2 && jg==20 && st==1)
								ogMember.HeroEquiment.insertElementAt(equp,0);
							else	
							 ogMember.HeroEquiment.addElement(equp);
						}
		         }
			}
		 break;
		}
	      case 34065:{// 触发技能效果
	          int AttacktID1 = datainputstream.readInt();
	          byte MagicType = datainputstream.readByte();
	          Member monster1;
	          if (ogMember.ogmUID == AttacktID1) {
	            monster1 = ogMember;
	          }
	          else {
	            monster1 = getMember(theCanvas.gamePlaying.V_Player, AttacktID1);
	          }
	          // The attacker is looked up as the player, then in V_Player, then among bosses. Only
	          // magic type 0x23 carries the two position shorts.
	          if (monster1 == null)
				monster1=getMember(theCanvas.gamePlaying.V_BOSS,AttacktID1);
	        	  if (monster1 != null) {
	            switch (MagicType) {
				case 0x23:
					monster1.isMagic=true;
					monster1.magicType=MagicType;
					monster1.drawX_temp=datainputstream.readShort();
					monster1.drawY_temp=datainputstream.readShort();
					break;
	            }
	          }
	          return true;
	      }
	        case 34066://更新法力
				ogMember.meMP=datainputstream.readInt();
				return true;	          
	        case 34108:{
		        netStatus=datainputstream.readByte();
		        byte index=datainputstream.readByte();
		        theCanvas.gameYutang.ifDiao = true;
				if(netStatus==0){
					byte num=datainputstream.readByte();
					// On the player's own pond an extra level byte follows num, and a formation
					// message follows the fish loop. Visitors' replies carry neither.
					if(theCanvas.gameHome.playerLandID==ogMember.ogmUID){
					 byte lv=datainputstream.readByte();
						for (int i = 0; i < theCanvas.gameYutang.V_yu.size(); i++) {
							if(((Member)theCanvas.gameYutang.V_yu.elementAt(i)).type==16&&((Member)theCanvas.gameYutang.V_yu.elementAt(i))
									.npcXY==index){
							      Member yuMember=((Member)theCanvas.gameYutang.V_yu.elementAt(i));
								((Member)theCanvas.gameYutang.V_yu.elementAt(i)).AttackNum=10;
								((Member)theCanvas.gameYutang.V_yu.elementAt(i)).NUM=0;
								if(num>-1){
									//获得多少条鱼
									((Member)theCanvas.gameYutang.V_yu.elementAt(i)).MianDlg="X "+ num+yuMember.ogmName.substring(0, yuMember.ogmName.indexOf("苗"));
								}
								break;
								}							
						 }
						
					 String zhenfa =  datainputstream.readUTF();//阵法消息;
						if(!zhenfa.equals("")){
					    	theCanvas.isTiShi=1;
					    	gameInfo=zhenfa;
						}
						caiexpMin+=lv;//农场经验
						theCanvas.gameHome.V_exp.addElement(""+lv);
						
					}else{
				        for (int i = 0; i < theCanvas.gameYutang.V_yu.size(); i++) {
				        	if(((Member)theCanvas.gameYutang.V_yu.elementAt(i)).type==16&&
				        			((Member)theCanvas.gameYutang.V_yu.elementAt(i)).npcXY==index){
				        		Member yuMember=((Member)theCanvas.gameYutang.V_yu.elementAt(i));
								((Member)theCanvas.gameYutang.V_yu.elementAt(i)).AttackNum=10;
								if(num>0)
								((Member)theCanvas.gameYutang.V_yu.elementAt(i)).NUM-=num;
								((Member)theCanvas.gameYutang.V_yu.elementAt(i)).growth = 2;
								if(num>-1)
								((Member)theCanvas.gameYutang.V_yu.elementAt(i)).MianDlg=
								
								"X "+ num+yuMember.ogmName.substring(0, yuMember.ogmName.indexOf("苗"));
								//显示数量
						         break;
							}
				        }
					  }
				      // A num of -1 means the player was caught, and a penalty short follows. It
				      // is taken from money.
				      if(num==-1){
					        short nnnn=datainputstream.readShort();
					        money-=nnnn;
					        theCanvas.isTiShi=5;
							gameInfo="偷取鱼被抓到了被扣金额为"+"<9"+nnnn+">";
						  }
					  theCanvas.audioPlayer.startAudioMusic((byte) 57);
					  break;
				  }
				  String string2=datainputstream.readUTF();
				  for (int i = 0; i < theCanvas.gameYutang.V_yu.size(); i++) {
					if(((Member)theCanvas.gameYutang.V_yu.elementAt(i)).type==16&&
							((Member)theCanvas.gameYutang.V_yu.elementAt(i)).npcXY==index){
						((Member)theCanvas.gameYutang.V_yu.elementAt(i)).AttackNum=10;
						((Member)theCanvas.gameYutang.V_yu.elementAt(i)).growth = 3;
						break;
					}
				 }
				theCanvas.gameHome.buyloseinfo=string2;
				break;
	        }
	        case 34109:{//鱼塘采摘垃圾
				netStatus=datainputstream.readByte();
				theCanvas.gameHome.buyloseinfo="";
				 // "seedID" is parsed before the status check, so it must be set even for failing
				 // requests.
				 byte ym=Byte.parseByte((String)mgHasttable.get("seedID"));
				if(netStatus==0){
					theCanvas.gameYutang.ifDiao = true;
					byte yu=datainputstream.readByte();
					// The reward type picks the payload: 40 道行, 3 money, 5 goldCoin, 41 pond
					// experience (counted only on the player's own farm), 4 farm experience
					// (message only), and 1 or 2 a text line.
					if(yu==40){
						int d = datainputstream.readInt();
						ogMember.expMin+=d;
						theCanvas.gameHome.buyloseinfo="+"+d+"道行";
					}else if(yu==3){
						int d = datainputstream.readInt();
						money+=d;
						theCanvas.gameHome.buyloseinfo="+"+d+"铜钱";
					}
					else if(yu==5){
						int d = datainputstream.readInt();
						goldCoin+=d;
						theCanvas.gameHome.buyloseinfo="+"+d+"摩卡币";
					}
					else if(yu==1||yu==2){
						String str = datainputstream.readUTF();	
						SysMsg msg = new SysMsg();
						msg.goodsNameColor = 0xff00;
						msg.body = "$"+str+"@";						
						theCanvas.setMsg(msg);						
					}
					else if(yu==41){
						int d = datainputstream.readInt();
						if(theCanvas.gameHome.playerLandID==ogMember.ogmUID){
						caiexpMin+=d;//农场经验
						}
						theCanvas.gameHome.buyloseinfo="+"+d+"鱼塘经验";
					}else if(yu==4){
						int c = datainputstream.readInt();
						SysMsg msg = new SysMsg();
						msg.goodsNameColor=0xff00;
						msg.body = "$农场得"+c+"点经验@";
						theCanvas.setMsg(msg);						
					}
					  for(int i=0;i<theCanvas.gameYutang.V_laji.size();i++){
						  if(((Member)theCanvas.gameYutang.V_laji.elementAt(i)).type==64&&
								  ((Member)theCanvas.gameYutang.V_laji.elementAt(i)).npcXY==ym   ){
							  ((Member)theCanvas.gameYutang.V_laji.elementAt(i)).AttackNum=10;
							  ((Member)theCanvas.gameYutang.V_laji.elementAt(i)).NUM=0;
							  break;
						  }
					  }
				}else if(netStatus==-1){
					gameInfo=datainputstream.readUTF();
					theCanvas.gameHome.buyloseinfo=gameInfo;
					 for(int i=0;i<theCanvas.gameYutang.V_laji.size();i++){
						  if(((Member)theCanvas.gameYutang.V_laji.elementAt(i)).type==64&&
								  ((Member)theCanvas.gameYutang.V_laji.elementAt(i)).npcXY==ym  ){
							  ((Member)theCanvas.gameYutang.V_laji.elementAt(i)).AttackNum=10;
							  ((Member)theCanvas.gameYutang.V_laji.elementAt(i)).NUM=0;
							  break;
						  }
					  }
				}else if(netStatus==-2){
					gameInfo=datainputstream.readUTF();
					theCanvas.gameHome.buyloseinfo=gameInfo;
					 for(int i=0;i<theCanvas.gameYutang.V_laji.size();i++){
						  if(((Member)theCanvas.gameYutang.V_laji.elementAt(i)).type==64&&
								  ((Member)theCanvas.gameYutang.V_laji.elementAt(i)).npcXY==ym  ){
							  ((Member)theCanvas.gameYutang.V_laji.elementAt(i)).AttackNum=11;
							  ((Member)theCanvas.gameYutang.V_laji.elementAt(i)).NUM=0;
							  break;
						  }
					  }
				}
				break;
	        }
	        case 34110://鱼塘清洁
				netStatus=datainputstream.readByte();
				theCanvas.gameHome.buyloseinfo="";
				theCanvas.buylose=4;
				if(netStatus==0){
					byte lv=datainputstream.readByte();
					if(theCanvas.gameHome.playerLandID==ogMember.ogmUID)
						caiexpMin+=lv;//农场经验
					yutangState=0;
					theCanvas.gameHome.buyloseinfo="清洁成功！获得"+lv+"点鱼塘经验！";
					
				}else{
					String string2 = datainputstream.readUTF();
					theCanvas.gameHome.buyloseinfo=string2;
					
				}
		    	break;
	        case 34112:
				netStatus=datainputstream.readByte();
				
				if(netStatus==0){
					byte xulie = datainputstream.readByte();
					short imgIndex = datainputstream.readShort();
					Member mem = new Member();
					mem.npcXY=xulie;
					if(Byte.parseByte((String)mgHasttable.get("caoType"))==5){
						mem.ogmName = "鱼骨";
					}else if(Byte.parseByte((String)mgHasttable.get("caoType"))==6){
							mem.ogmName = "水桶";							
						}
						else if(Byte.parseByte((String)mgHasttable.get("caoType"))==7){
							mem.ogmName = "水草";								
						}
					mem.type=64;
					mem.ogmSex = imgIndex;
					// Trash is randomly mirrored (transform 0 or 2). It is placed across the
					// screen width, within the band between ScreenHeight-110 and ScreenHeight-20,
					// and drifts at speed 1 to 3.
					if(theCanvas.getRandomInt(0, 1)==0){
						mem.transform = 0;
					}else{
						mem.transform = 2;
					}
					mem.drawX =(short) theCanvas.getRandomInt(0,ICanvas.ScreenWidth);
					mem.drawY = (short) (theCanvas.getRandomInt(ICanvas.ScreenHeight-110, ICanvas.ScreenHeight-20));
					mem.speedX = (byte) theCanvas.getRandomInt(1, 3);
					theCanvas.gamePlaying.loadImages(mem);
					theCanvas.gameYutang.V_laji.addElement(mem);
				}else{
					gameInfo=datainputstream.readUTF();
					theCanvas.buylose=4; 
					theCanvas.gameHome.buyloseinfo=gameInfo;
				}
				break;				
		case 34118:// 采摘（偷）菜
			netStatus=datainputstream.readByte();
			
			if(netStatus==0){
				byte length = datainputstream.readByte();
				boolean ifzhaiqu = true;
				theCanvas.gameNongchang.zhuaB=0;
				theCanvas.gameNongchang.zhuaMoney=0;
				for (int i = 0; i < length; i++) {
					byte lID = datainputstream.readByte();
					byte num = datainputstream.readByte();
					 // A num of 0 means nothing was on that plot, and no further fields follow for
					 // it. A num of -1 means the player was caught, so no image short is sent.
					 if(num!=0){
					 short img=0;//菜的编号
					 if(!(num==-1)){
					  img =datainputstream.readShort();
					 }
					ifzhaiqu = false;
					// An index outside V_seed aborts the whole packet with an IOException rather
					// than reading on out of step.
					if(lID<0 || lID>=theCanvas.gameNongchang.V_seed.length)
						throw new IOException();
					Member meb= theCanvas.gameNongchang.V_seed[lID];
					if(theCanvas.gameHome.playerLandID==ogMember.ogmUID){
					 byte season=datainputstream.readByte();
					 // On the player's own farm, a season equal to the plot's current one means
					 // the crop is gone: the plot is cleared (caidi 6) and its sprites are
					 // removed. A new season starts the next growth cycle, with a timer.
					 if(season==meb.season){//判断该地是否变更
						 for (int j = 0; j < theCanvas.gamePlaying.all_Element.size(); j++) {
						 if(((Member)theCanvas.gamePlaying.	all_Element.elementAt(j)).type==4&&
								 ((Member)theCanvas.gamePlaying.all_Element.elementAt(j)).npcXY==lID){
							 theCanvas.gamePlaying.all_Element.removeElementAt(j);
							 
							 meb.AttackNum=0;
							 meb.growth=-1;
							 meb.season=1;
							 theCanvas.gameNongchang.caidi[lID]=6;			 
								break;
							}
						}
						for (int c = 0; c < theCanvas.gameNongchang.V_cai.size(); c++) {
							if(((Member)theCanvas.gameNongchang.V_cai.elementAt(c)).npcXY==lID){
								theCanvas.gameNongchang.V_cai.removeElementAt(c);
								break;
							}
						}				
						}
					else{
						meb.season=season;
						meb.timeS=datainputstream.readInt();
						meb.AttackNum=3;//种子
						meb.growth=0;
						meb.iImageRole=Image.createImage("/cai"+meb.ogmSex+meb.AttackNum+".png");
						if(meb.iImageRole==null)
							meb.iImageRole=Image.createImage("/cai"+meb.ogmSex+"2"+".png");								
					 }
					}else{
						meb.ifDiaoyu = true;
						meb.growth = 2;
						if(num>0)
						meb.NUM -= num;
					}

					// Plots form an isometric grid anchored at all_Element[0], which must exist.
					// With an 80x40 tile and lID 4 (column 1, row 1), cx = base - 40 + 40 + 10 and
					// cy = base + 20 + 20.
					int cx = ((Member)theCanvas.gamePlaying.all_Element.elementAt(0)).drawX- 
							((theCanvas.gameNongchang.lvdiImage.getWidth())>>1)*(lID%3)+
									(theCanvas.gameNongchang.lvdiImage.getWidth()>>1)*(lID/3)+10;
					int cy =  ((Member)theCanvas.gamePlaying.all_Element.elementAt(0)).drawY+
							((theCanvas.gameNongchang.lvdiImage.getHeight())>>1)*(lID%3)+
									(theCanvas.gameNongchang.lvdiImage.getHeight()>>1)*(lID/3);
					
					if(num==-1){
						short n=datainputstream.readShort();
						theCanvas.gameNongchang.zhuaB++;
						theCanvas.gameNongchang.zhuaMoney+=n;
					}else{
					new seedAction(img, num, (byte)0, cx,cy);//菜的动画
					}
				}
				}
					// All penalties from this reply are summed and taken from money in one step.
					if(theCanvas.gameNongchang.zhuaB>0){
						gameInfo = "偷取果实被抓到了"+theCanvas.gameNongchang.zhuaB+"次";
						gameInfo+="|被扣总金额为<9"+theCanvas.gameNongchang.zhuaMoney+">";
						money-=theCanvas.gameNongchang.zhuaMoney;
						
					}
					if(theCanvas.gameHome.playerLandID==ogMember.ogmUID){
					short lv = datainputstream.readShort();
					if(lv>0){
						caiexpMin+=lv;//农场经验
						theCanvas.gameHome.V_exp.addElement(""+lv);						
					}
					String zhenfa =  datainputstream.readUTF();//阵法消息;
					if(!zhenfa.equals("")){
				    	theCanvas.isTiShi=1;
				    	gameInfo=zhenfa;
					}	
					}			
				// ifzhaiqu stays true only when every plot in the list had num 0.
				if(ifzhaiqu){
					theCanvas.buylose=3;
					theCanvas.gameHome.buyloseinfo = "没有作物可摘取!";
				}
			}else{
				theCanvas.buylose=3;
				theCanvas.gameHome.buyloseinfo = datainputstream.readUTF(); 
			}
			break;
		case 34119://请求清空垃圾

			netStatus=datainputstream.readByte();
			if(netStatus==0){
				byte lv=datainputstream.readByte();
				byte lenght=datainputstream.readByte();
				byte[] lajiID = new byte[lenght];
				Vector lajiVector = new Vector();
				if(lenght>0){
					for (int i = 0; i < lenght; i++) {
						lajiID[i]=datainputstream.readByte();
					}
					 //可避免同步错误;
					 for (int i = 0; i < theCanvas.gameYutang.V_laji.size(); i++) {
						 for (int j = 0; j < lajiID.length; j++) {
							 if(((Member)theCanvas.gameYutang.V_laji.elementAt(i)).npcXY==lajiID[j]){
								 lajiVector.addElement(((Member)theCanvas.gameYutang.V_laji.elementAt(i)));
							 }
						 }
					 }
					 theCanvas.gameYutang.V_laji.removeAllElements();
					 for (int i = 0; i < lajiVector.size(); i++) {
						 theCanvas.gameYutang.V_laji.addElement(((Member)lajiVector.elementAt(i)));
					 }
				}else{
					 theCanvas.gameYutang.V_laji.removeAllElements();
					 
				 }
				theCanvas.buylose=4; 
				theCanvas.gameHome.buyloseinfo="清理成功！获得"+lv+"点鱼塘经验！";
				if(theCanvas.gameHome.playerLandID==ogMember.ogmUID){
				caiexpMin+=lv;//农场经验
				theCanvas.gameHome.V_exp.addElement(""+lv);
				}
			}else{
				gameInfo=datainputstream.readUTF();
				theCanvas.buylose=4; 
				theCanvas.gameHome.buyloseinfo=gameInfo;
			}
			break;	
		case 34208:
			netStatus = datainputstream.readByte();
			gameInfo = datainputstream.readUTF();
		break;
		case 34209://鉴定
			netStatus = datainputstream.readByte();
			if(netStatus>=0){
				money = datainputstream.readInt();	//铜钱
				short jianImgID=datainputstream.readShort();
				String jianName=datainputstream.readUTF();
				String jianInfo=datainputstream.readUTF();
				for(int i=0;i<ogMember.HeroEquiment.size();i++){
					// The item identified is the bag entry whose EquipIndex matches formulas[0].
					// Its name, icon and description are replaced, and it is marked unused.
					if(theCanvas.formulas[0].EquipIndex==((Goods)ogMember.HeroEquiment.elementAt(i)).EquipIndex){
						((Goods)ogMember.HeroEquiment.elementAt(i)).ifUsed=0;
						((Goods)ogMember.HeroEquiment.elementAt(i)).ImgID=jianImgID;
						((Goods)ogMember.HeroEquiment.elementAt(i)).EquipName=jianName;
						((Goods)ogMember.HeroEquiment.elementAt(i)).EquipDescribe=jianInfo;
						break;
					}
				}
				gameInfo="鉴定成功！你获得了："+jianName;
			}else{
				gameInfo=datainputstream.readUTF();
			}
			theCanvas.isTiShi=5;
			break;
		case 34210: // 装备修复
			netStatus = datainputstream.readByte();
			if(netStatus>=0){
				money = datainputstream.readInt();	//铜钱
				gameInfo="装备修复成功!";
			}else{
				gameInfo=datainputstream.readUTF();
			}
			break;
		case 34211://合成物品
			netStatus = datainputstream.readByte();
			if(netStatus==0){
				gameTips = datainputstream.readUTF();
			}else{
				gameInfo=datainputstream.readUTF();
			}
			break;
		case 34212: // 请求制作列表
			if(recipeListVector==null){
				recipeListVector = new Vector();
			}else{
				recipeListVector.removeAllElements();
			}
			netStatus=datainputstream.readByte();
			if(netStatus==0){
				 short Length=datainputstream.readShort(); //制作列表
				for (int i = 0; i < Length; i++) {
					Goods theR = new Goods();
					theR.EquipUIDD = datainputstream.readInt();
					theR.EquipName = datainputstream.readUTF();
					recipeListVector.addElement(theR);
				}			
			}else{
				theCanvas.isTiShi=2;
				gameInfo=datainputstream.readUTF();//错误信息
			}		
			break;
		case 34213:

			netStatus=datainputstream.readByte();
			if(netStatus==0){
				
				theCanvas.gamePlaying.gameui.i_en_id = datainputstream.readInt();
				theCanvas.gamePlaying.gameui.sh_en_imgid = datainputstream.readShort();
				theCanvas.gamePlaying.gameui.i_en_nummax = datainputstream.readByte();
				theCanvas.gamePlaying.gameui.lqname= datainputstream.readUTF();
				
				theCanvas.gamePlaying.gameui.i_en_id1 = datainputstream.readInt();
				theCanvas.gamePlaying.gameui.sh_en_imgid1 = datainputstream.readShort();
				theCanvas.gamePlaying.gameui.i_en_nummax2 = datainputstream.readByte();
				theCanvas.gamePlaying.gameui.lqname1 = datainputstream.readUTF();
				theCanvas.gamePlaying.gameui.i_fy = datainputstream.readInt();
				theCanvas.gamePlaying.gameui.timeH = datainputstream.readUTF();		

			}else{
				gameInfo=datainputstream.readUTF();//错误信息
			}
			break;
		case 34214://制作物品
			netStatus=datainputstream.readByte();
			if(netStatus==0){
				short lianID = Short.parseShort((String)mgHasttable.get("NPCID"));
				String	str = datainputstream.readUTF();
				byte type1 = datainputstream.readByte();
				for (int i = 0; i < recipeListVector.size(); i++) {
					// The recipe is matched by the "NPCID" parameter, and its description and time
					// are updated.
					if(((Goods)recipeListVector.elementAt(i)).EquipUIDD==lianID){
						((Goods)recipeListVector.elementAt(i)).EquipDescribe=str;
						((Goods)recipeListVector.elementAt(i)).timeH=type1;
						break;
					}
				}
				
			}
			else
			{
				// A fresh bag request (bagType 0, operation 2) is sent before the error text is
				// read from this packet.
				theCanvas.enchantStatus = 101;
				mgHasttable.put("bagType","0");
				mgHasttable.put("operation","2");
				gameSendCmd(34032, true);
				gameInfo=datainputstream.readUTF();//错误信息
			}
			break;
		case 34215:
		case 34217:
			netStatus=datainputstream.readByte();
			gameInfo=datainputstream.readUTF();
			ifCai=0;
			ifDoing=0;
			if(netStatus==0){
				ogMember.meSP=datainputstream.readInt();
				money=datainputstream.readInt();
				caiexpMin = datainputstream.readInt();
				// Cooking is allowed again only after a successful reply. Both flags are cleared
				// first.
				ifDoing=1;
			}
			theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
			break;
			
		case 34216://收拾宴会
			netStatus=datainputstream.readByte();
			gameInfo=datainputstream.readUTF();
			ifCai=0;
			ifDoing=0;
			// Only status -2 inside dining room 6 allows cooking again.
			if(theCanvas.gameHome.roomType==6&&theCanvas.gameDining!=null){
				switch(netStatus){
				case -2:					
					ifDoing=1;
					break;
				}
			}
			break;
		case 34300://死亡后、返回重生点
			netStatus=datainputstream.readByte();
			if(netStatus==0)
			{
				ogMember.meHP=datainputstream.readInt();
				ogMember.meMP=datainputstream.readInt();
				// dieType 0 pays the revival cost in goldCoin and 1 pays it in money. No floor is
				// applied here.
				if(dieType==0)
					goldCoin-=dieMoney;
				else
					money-=dieMoney;
				theCanvas.gamePlaying.gameui.backGameUI();
				theCanvas.gamePlaying.igGameStatus = 68;
				ogMember.npcXY = 0;
				theCanvas.gamePlaying.ifDie = false;
				theCanvas.gamePlaying.setMemberAction(ogMember,0);
			}
			else if(netStatus<0){
				gameInfo=datainputstream.readUTF();//错误信息
				if(netStatus==-2)
					theCanvas.gamePlaying.gamePopUp.toGameUI(116, -1);
				else
					theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
			}
			break;
		case 34600: // 放生宠
			netStatus=datainputstream.readByte();
			break;
		case 34601: // 宠物一览
			theCanvas.petVector=new Vector(); //宠物整体信息
			// The pet list is reset, and its single byte is read and dropped.
			datainputstream.readByte();
			break;
		case 34602: // 收回宠物
			netStatus=datainputstream.readByte();
			if(netStatus<0){

				theCanvas.isTiShi=1;
				gameInfo=datainputstream.readUTF();//错误信息
			}
			break;
		case 34603: // 出战宠物
			netStatus=datainputstream.readByte();
			break;
			
		case 34810:
			netStatus=datainputstream.readByte();
			if(netStatus==-1){
				gameInfo=datainputstream.readUTF();				
			}
			break;
			
		case 34811:
			netStatus=datainputstream.readByte();
			if(netStatus==-1){
				gameInfo=datainputstream.readUTF();				
			}
			break;
		
		case 35032://(道具详细信息)
			netStatus=datainputstream.readByte();
			if(netStatus==0){ 
				int goodsID=datainputstream.readInt();
				// The description is stored only if the reply is for the item bagGoods currently
				// refers to, so bagGoods must be set.
				if(goodsID==bagGoods.EquipUID){ 
					bagGoods.EquipDescribe=datainputstream.readUTF();
				}
			}
			return true;
			
		case 54052:{//(刷新装备)
			
			netStatus=datainputstream.readByte();
			
			if(netStatus==0){
				
				// The divine equipment list comes first, through initEquip, followed by the bag in
				// the same layout as 34032 but always placed into HeroEquiment.
				theCanvas.shenVector.removeAllElements();
				byte count0=datainputstream.readByte();
				for(int i=0;i<count0;i++){
					Goods equp=new Goods();
					initEquip(equp,datainputstream);
					equp.isActo=1;
					theCanvas.shenVector.addElement(equp);
				}
				ogMember.HeroEquiment.removeAllElements();
				maxBag=datainputstream.readShort();//背包容量
				short count=datainputstream.readShort();											
				for(int i=0;i<count;i++){
					              
					Goods equp=new Goods();
					equp.equipKind=datainputstream.readByte();
					equp.EquipUID=datainputstream.readInt();
					equp.EquipIndex=datainputstream.readShort();
					equp.ImgID=datainputstream.readShort();
					equp.EquipName=datainputstream.readUTF();
					equp.EquipDescribe=datainputstream.readUTF();
					if(equp.equipKind==1 && equp.EquipDescribe.indexOf("种类")!=-1
							&& equp.EquipDescribe.indexOf("使用限制")!=-1 
							&& (equp.EquipDescribe.indexOf("使用限制")-4)>=(equp.EquipDescribe.indexOf("种类")+3)){
						equp.tempED = equp.EquipDescribe.substring(equp.EquipDescribe.indexOf("种类")+3, equp.EquipDescribe.indexOf("使用限制")-4);
					}
					equp.Price=datainputstream.readInt();
					equp.GoodsType=datainputstream.readByte();
					equp.GoodsSubType=datainputstream.readByte();
					
					//装备绑定状态
						short bind=datainputstream.readShort();
						bind(equp,bind);
					
					if(equp.equipKind==1){
						equp.goodsNot=datainputstream.readShort();
						equp.level=datainputstream.readByte();
						equp.ifUsed=datainputstream.readByte();
						equp.wastage=datainputstream.readByte();
						if(equp.ifUsed==0 &&(100-equp.wastage)>0)
							theCanvas.playerEquip.addElement(equp);
					} else if(equp.equipKind==2)
						equp.EquipNum=datainputstream.readShort();									
					ogMember.HeroEquiment.addElement(equp);
				}
			}else{
				gameInfo=datainputstream.readUTF();
				theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
			}						
		break;
		}
		
		case 54200:// (镶嵌槽位开启信息 ) 
            netStatus=datainputstream.readByte();
	           if(netStatus==0)
	           {
		           theCanvas.gamePlaying.gameui.i_en_id=datainputstream.readInt();//材料ID
		           theCanvas.gamePlaying.gameui.sh_en_imgid=datainputstream.readShort();//材料图标
		           theCanvas.gamePlaying.gameui.i_en_nummax=datainputstream.readByte();//可开启的槽位数
		           theCanvas.gamePlaying.gameui.i_fy=datainputstream.readInt();//费用
		           theCanvas.gamePlaying.gameui.b_cgl=datainputstream.readByte();//成功率
		           theCanvas.gamePlaying.gameui.s_en=datainputstream.readUTF();//开槽说明
	           }
	           else{
	        	   gameInfo=datainputstream.readUTF();
	        	   theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
	           }
		       break;
			
			case 54201:// (装备强化)
	            netStatus=datainputstream.readByte();

	           // Status 0 means the upgrade failed but was still charged, so money and goldCoin
	           // are updated. Status 2 reads its text only to stay aligned; the fixed success
	           // message is what is shown.
	           if(netStatus==0)
	           {
		           gameTips=datainputstream.readUTF();
		           money=datainputstream.readInt();
		           goldCoin=datainputstream.readInt();
		           gameInfo="装备强化失败！";
	           }
		       else if(netStatus==1){
	        	   gameTips=datainputstream.readUTF();
		           money=datainputstream.readInt();
		           goldCoin=datainputstream.readInt();
		           gameInfo="装备强化成功！";
		           theCanvas.audioPlayer.startAudioMusic((byte)59);

		       }
		       else if(netStatus==2){
	        	   gameInfo=datainputstream.readUTF();
		           money=datainputstream.readInt();
		           goldCoin=datainputstream.readInt();
		           gameInfo="装备强化成功！";
		           theCanvas.audioPlayer.startAudioMusic((byte)59);

		       }
		       else	       
	           {
		       gameInfo=datainputstream.readUTF();//错误信息
	           }
		       theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
		       break;
               case 54202:
	            netStatus=datainputstream.readByte();
	           if(netStatus==0)
	           {
	           theCanvas.gamePlaying.gameui.i_en_id=datainputstream.readInt();//材料ID
	           theCanvas.gamePlaying.gameui.sh_en_imgid=datainputstream.readShort();//材料图标
	           theCanvas.gamePlaying.gameui.i_fy=datainputstream.readInt();//费用
	           }
	           else
	           {
	            gameInfo=datainputstream.readUTF();//错误信息
	            theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
	           }
	           break;
	           
			case 54203:// (装备打孔)
	            netStatus=datainputstream.readByte();
	           // Same layout as the upgrade reply: 0 failed but charged, 1 and 2 succeeded.
	           if(netStatus==0)
	           {
		           gameTips=datainputstream.readUTF();
		           money=datainputstream.readInt();
		           goldCoin=datainputstream.readInt();	
		           gameInfo="装备打孔失败！";
	           }
	           else if(netStatus==1)
		           {
		           gameTips=datainputstream.readUTF();
		           money=datainputstream.readInt();
		           goldCoin=datainputstream.readInt();	
		           gameInfo="装备打孔成功！";
		           }		           		           
	           else if(netStatus==2)
		           {
			        gameInfo=datainputstream.readUTF();
			           money=datainputstream.readInt();
			           goldCoin=datainputstream.readInt();	
			           gameInfo="装备打孔成功！";
		           }		        			           
	           else	           
	           {
	        	  
		        gameInfo=datainputstream.readUTF();//错误信息
	           }
	            theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
	           break;
	           
	       case 54204:
	           netStatus=datainputstream.readByte();
	           if(netStatus==0)
	           {
	            //材料ID
		           theCanvas.gamePlaying.gameui.i_en_id=datainputstream.readInt();
		           theCanvas.gamePlaying.gameui.sh_en_imgid=datainputstream.readShort();//材料图标
		           theCanvas.gamePlaying.gameui.i_fy=datainputstream.readInt();//费用
	           }
	           else
	           {
	            gameInfo=datainputstream.readUTF();//错误信息
	            theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
	           }	       
	           break;
		case 54205:// (宝石镶嵌)
	            netStatus=datainputstream.readByte();
	            // Same layout as the upgrade reply: 0 failed but charged, 1 and 2 succeeded.
	            if(netStatus==0)
	            {
	            gameTips=datainputstream.readUTF();
	            money=datainputstream.readInt();
	            goldCoin=datainputstream.readInt();
	            gameInfo="宝石镶嵌失败！";
	            }
	            else if(netStatus==1){
              	   gameTips=datainputstream.readUTF();
	 	           money=datainputstream.readInt();
	 	           goldCoin=datainputstream.readInt();
	 	           gameInfo="宝石镶嵌成功！";
	 	       }
	 	       else if(netStatus==2){
	         	   gameInfo=datainputstream.readUTF();
	 	           money=datainputstream.readInt();
	 	           goldCoin=datainputstream.readInt();
	 	           gameInfo="宝石镶嵌成功！";
	 	       }
	            else 
	            gameInfo=datainputstream.readUTF();//错误信息
	            theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
	            break;
		case 54206://移除宝石(宝石列表)
	           netStatus=datainputstream.readByte();
	           if(netStatus==0)
	           {
	            // 宝石列表
                byte k=datainputstream.readByte();
	            theCanvas.cmdDatas=new Vector();
	            for(int i=0;i<k;i++)
	            {
		            Goods gs=new Goods();
		            gs.EquipIndex=datainputstream.readByte();//宝石所在的位置
		            gs.ImgID=datainputstream.readShort();//宝石图标
		            gs.EquipDescribe=datainputstream.readUTF();
		            theCanvas.cmdDatas.addElement(gs);
	            }
	            theCanvas.gamePlaying.gameui.i_en_id=datainputstream.readInt();//所需材料ID
	            theCanvas.gamePlaying.gameui.sh_en_imgid=datainputstream.readShort();//材料图标ID
	            theCanvas.gamePlaying.gameui.i_fy=datainputstream.readInt();//费用	
	           }
	           else
	           {
	            gameInfo =datainputstream.readUTF();//错误信息
	           }
	           break;
		case 54207:// (确定移除宝石)
            netStatus=datainputstream.readByte();
           if(netStatus<0)
           {
            gameInfo=datainputstream.readUTF();//错误信息
           }
           else
           {
	           gameTips=datainputstream.readUTF();//装备描述
	           money=datainputstream.readInt();
	           goldCoin=datainputstream.readInt();
	           // Status 0 destroys the gem, and any other non-negative status returns it.
	           if(netStatus==0)
		           gameInfo="拆除成功，宝石消失。";
	           else if(netStatus==1)
	        	   gameInfo="拆除成功并获得宝石。";
	           else
	        	   gameInfo="拆除成功并获得宝石。";
           }
           theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
           break;
		case 54218://接受强化转移 信息
            netStatus=datainputstream.readByte();
	           if(netStatus==0)
	           {
     	           theCanvas.gamePlaying.gameui.i_en_id=datainputstream.readInt();//材料ID
    	           theCanvas.gamePlaying.gameui.sh_en_imgid=datainputstream.readShort();//材料图标
		           theCanvas.gamePlaying.gameui.i_fy=datainputstream.readInt();//费用
	           }
	           else
	        	   {
	           gameInfo=datainputstream.readUTF();
	           theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
	        	   }
	           break;
		case 54219: //转移强化
	           netStatus=datainputstream.readByte();
	           if(netStatus==0)
	           {
	        	   gameTips=datainputstream.readUTF();
	           
	           money=datainputstream.readInt();
	           // The extra int is stored as a string under "chongzhu" for later use by the UI.
	           mgHasttable.put("chongzhu",datainputstream.readInt()+"");
	           }
	            else
	            {
	            gameInfo=datainputstream.readUTF();
	           
	        	theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
	        	}
	            break;
		case 54220:
        	netStatus=datainputstream.readByte();
	        gameInfo=datainputstream.readUTF();
	        theCanvas.gamePlaying.gamePopUp.toGameUI(55, -1);
        break;
	    case 55175://npc Boss
	    	// NPCs, bosses and monsters arrive in this order in one packet. The music is chosen
	    	// between the boss and monster reads: 4 inside a copy, otherwise 1 for mapType -1 and
	    	// 2 for the rest.
	    	newLoadNPC(datainputstream);
	    	loadBOSS(datainputstream);
	    	//播放背景音乐
	    		if(copyType>(byte)0)
	    			theCanvas.audioPlayer.startBGMusic((byte)4);
	    		else{
	    			if(mapType==-1)
	    				theCanvas.audioPlayer.startBGMusic((byte)1);
	    			else
	    			theCanvas.audioPlayer.startBGMusic((byte)2);
	    		}
	    	//怪
	    	loadMonster(datainputstream);
		break;
		case 55176://NPC信息
			NPCinfo(datainputstream);
			break;	
	    default:
	    	if (newcmd4(cmd,datainputstream))
				return true;
	    	break;
		
		}

	return false;
	}

	
}
