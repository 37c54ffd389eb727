package com.alratia.xiyou;

import com.alratia.android.util.lcdui.Image;
import com.alratia.android.util.rms.RecordStore;
import com.alratia.android.util.rms.RecordStoreException;
import com.alratia.net.INet;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Handles incoming game packets for the local player and keeps the player's message list and saved
 * login info.
 */
public final class MainGame implements INet {

  public static byte urlIndex = 0;
  public static byte urlNetIndex = 0;
  public static String MID = "";
  public static int UID = -1;

  public OMember ogMember = null;
  public Vector mailList = null;
  public byte netStatus = -1;
  /**
   * Most messages kept in mailList; addMSG drops the last entry once this count is reached.
   */
  public byte maxMSGNum = 20;
  public boolean firstGame = true;
  public int openMusicState = 1;
  public byte isMSG = -1;
  public byte localID = -1;
  /**
   * Members that killed the local player; cmd34061 adds each UID at most once.
   */
  public Vector chouren = new Vector();
  public String killerName = "";
  String challengerTips = "";
  String victorTips = "";
  private MainCanvas theCanvas;
  public Hashtable mgHasttable;
  public SysTrap theTrap;

  /**
   * Reads one attack packet. The stream has no length prefix, so every field must be read in order
   * even when no member matches.
   */
  private void cmd34061(DataInputStream dataIn)
      throws IOException {
    byte attackType = dataIn.readByte();
    int AttackID = dataIn.readInt();
    Member fighter;
    short X;
    short Y;
    // Coordinates follow the attacker ID for the local player and ordinary players, but not for a
    // type-2 boss.
    if (ogMember.ogmUID == AttackID) {
      fighter = ogMember;
      X = dataIn.readShort();
      Y = dataIn.readShort();
      fighter.newX = X;
      fighter.newY = Y;
    } else if (attackType == 2) {
      fighter = getMember(theCanvas.gamePlaying.V_BOSS, AttackID);
      if (fighter != null) {
        fighter.npcXY = 6;
      }
    } else {
      // X and Y are read even if the player is not found, so the later fields stay aligned.
      fighter = getMember(theCanvas.gamePlaying.V_Player, AttackID);
      X = dataIn.readShort();
      Y = dataIn.readShort();
      if (fighter != null) {
        fighter.npcXY = 6;
        fighter.newX = X;
        fighter.newY = Y;
      }
    }
    byte MagicType = dataIn.readByte();
    int i;
    // Cooldowns restart only for the local player's own casts. A pending skillUse entry is matched
    // by magicInjury, and its freetime is stored times ten, e.g. 3 becomes 30.
    if ((fighter != null) && (fighter.ogmUID == ogMember.ogmUID)) {
      for (i = 0; i < theCanvas.skillUse.size(); i++) {
        if (MagicType == ((Magic) theCanvas.skillUse
            .elementAt(i)).magicInjury) {
          boolean isremove = false;
          int j;
          for (j = 0; (theCanvas.skillStorage != null)
              && (j < theCanvas.skillStorage
              .size()); j++) {
            Magic magicSelect = (Magic) theCanvas.skillStorage
                .elementAt(j);
            if (magicSelect.EquipUID == ((Magic) theCanvas.skillUse
                .elementAt(i)).EquipUID) {
              magicSelect.freetimeCD = ((short) (((Magic) theCanvas.skillUse
                  .elementAt(i)).freetime * 10));
              magicSelect.h_time = 1;
              magicSelect.h = ((Magic) theCanvas.skillUse
                  .elementAt(i)).h_time;
              isremove = true;
            }
          }
          // Equipped skill slots (magicType 2) get the same cooldown as the stored copy.
          for (j = 0; j < 8; j++) {
            if ((theCanvas.magicType[j] == 2)
                && ((Magic) theCanvas.magicVectors
                .elementAt(j) != null)) {

              Magic magicSelect = (Magic) theCanvas.magicVectors
                  .elementAt(j);
              if (magicSelect.EquipUID == ((Magic) theCanvas.skillUse
                  .elementAt(i)).EquipUID) {
                magicSelect.freetimeCD = ((short) (((Magic) theCanvas.skillUse
                    .elementAt(i)).freetime * 10));
                magicSelect.h_time = 1;
                magicSelect.h = ((Magic) theCanvas.skillUse
                    .elementAt(i)).h_time;

              }
            }
          }

          // The pending entry is removed only when skillStorage held the matching EquipUID.
          if (isremove) {
            theCanvas.skillUse.removeElementAt(i);
          }

        }
      }
    }
    byte cont = dataIn.readByte();
    GameInput.Info(new StringBuilder().append(
        "魔法类型：").append(MagicType).toString());
    GameInput.Info(new StringBuilder().append(
        "挨打数量：").append(cont).toString());
    if (fighter != null) {
      GameInput.Info(new StringBuilder().append(
          "fighter name:").append(fighter.ogmName)
          .toString());
      execuJiNeng(fighter, MagicType);
    }
    // One record per target, read as type, ID, HP value and hit type.
    for (i = 0; i < cont; i++) {
      byte typeB = dataIn.readByte();
      int AttacktedID = dataIn.readInt();
      // This is the target's HP after the hit, not the damage. It is assigned to meHP below, so
      // damage is meHP minus this value, e.g. 500 and 420 give 80.
      int ReduceHP = dataIn.readInt();
      byte attackedType = dataIn.readByte();
      int ogmUID = ogMember.ogmUID;

      // A locked target that reaches zero HP clears the lock and its timer.
      if ((ReduceHP <= 0) && (theCanvas.gamePlaying.ifSetMubiao)
          && (theCanvas.gamePlaying.killerID == AttacktedID)) {

        theCanvas.gamePlaying.ifSetMubiao = false;
        theCanvas.gamePlaying.killerID = 0;
        theCanvas.gamePlaying.killTime = 0;
      }
      Member monster;
      if (ogMember.ogmUID == AttacktedID) {
        monster = ogMember;
        if (ReduceHP <= 0) {
          theCanvas.gamePlaying.ifDie = true;
          // Records the attacker's name so the death screen can show who killed the local player.
          for (int e = 0; e < theCanvas.gamePlaying.all_Element
              .size(); e++) {
            if (((Member) theCanvas.gamePlaying.all_Element
                .elementAt(e)).ogmUID == AttackID) {
              this.killerName = ((Member) theCanvas.gamePlaying.all_Element
                  .elementAt(e)).ogmName;
              break;
            }
          }

        }

      } else if (typeB == 2) {
        monster = getMember(theCanvas.gamePlaying.V_BOSS,
            AttacktedID);
        // A boss listed as its own target with hit type 0 goes back to npcXY 0.
        if ((fighter != null)
            && (monster != null)
            && (fighter.ogmUID == monster.ogmUID)
            && (attackedType == 0)) {
          fighter.npcXY = 0;
        }
      } else {
        monster = getMember(theCanvas.gamePlaying.V_Player,
            AttacktedID);
      }
      if (monster != null) {
        monster.attackedType = attackedType;

        if ((monster.attackedType != 3) && (MagicType != -1)
            && (fighter != null)) {
          fighter.magicType = MagicType;
          zhongzhao(fighter, monster, fighter.magicType);
        }
        // Each non-type-3 hit on the local player queues an entry in V_LR and sends 34078.
        if ((monster.attackedType != 3) && (MagicType != -1)
            && (monster.ogmUID == ogMember.ogmUID)) {
          theCanvas.gamePlaying.V_LR.addElement("1");
          gameSendCmd(34078, false);
        }

        // Hit animation and HP display run only if the new HP is not above the current HP, and
        // either the attacker is someone else or MagicType is 1.
        if (((fighter != null) && (monster != null)
            && (monster.meHP >= ReduceHP) && (fighter.ogmUID != monster.ogmUID))
            || ((monster != null) && (monster.meHP >= ReduceHP) && (MagicType == 1))) {
          if (typeB == 0) {
            if ((monster.ani != null)
                && (monster.ani.actionIndex != 4)) {
              theCanvas.gamePlaying.setMemberAction(monster, 2);
            }
            theCanvas.gamePlaying.setMagic(monster);
          } else {
            if ((monster.ani != null)
                && (monster.ani.actionIndex != 4)) {
              monster.ani.setAction(monster.ACT[2]);
            }
            theCanvas.gamePlaying.setMagic(monster);
          }
          theCanvas.gamePlaying.AttackHP(monster, monster.meHP
              - ReduceHP);
        }
        if (monster != null) {
          GameInput.Info(new StringBuilder().append(
              "monster id:")
              .append(monster.ogmUID)
              .append(",monster name:")
              .append(monster.ogmName)
              .append(",掉了").append(monster.meHP - ReduceHP)
              .append("血！！！").append("攻击类型：")
              .append((int) monster.attackedType).toString());
        }
        // Must come after the damage display above, which still needs the old meHP.
        monster.meHP = ReduceHP;
        int ii;
        // A type-0 member other than the local player that brings the local player to zero HP is
        // remembered in chouren.
        if ((monster.ogmUID == ogMember.ogmUID)
            && (fighter != null) && (fighter.type == 0)
            && (fighter.ogmUID != ogMember.ogmUID)
            && (monster.meHP <= 0)) {
          boolean ifchouren = false;
          for (ii = 0; ii < this.chouren.size(); ii++) {
            if (((Member) this.chouren.elementAt(ii)).ogmUID == fighter.ogmUID) {
              ifchouren = true;
              break;
            }
          }
          if (!ifchouren) {
            this.chouren.addElement(fighter);
          }
        }
      }
    }
  }

  /**
   * Unpacks five decimal digits, e.g. 10110 gives flags 1, 0, 1, 1, 0 from bindDiuqi to
   * bindJiaoyi. A short caps the top digit at 3.
   */
  public void bind(IEquip equip, short bind) {
    equip.bindDiuqi = ((byte) (bind / 10000));
    equip.bindChushou = ((byte) (bind % 10000 / 1000));
    equip.bindZengsong = ((byte) (bind % 1000 / 100));
    equip.bindJuntuan = ((byte) (bind % 100 / 10));
    equip.bindJiaoyi = ((byte) (bind % 10));
  }

  /**
   * The local player's UID always returns ogMember, whatever vector is passed. Returns null if the
   * UID is not in the vector.
   */
  public Member getMember(Vector members, int playID) {
    if (ogMember.ogmUID != playID) {
      for (int i = 0; i < members.size(); i++) {
        if (((Member) members.elementAt(i)).ogmUID == playID) {
          return (Member) members.elementAt(i);
        }
      }
    } else {
      return ogMember;
    }
    return null;
  }

  /**
   * Ones digit goes to qiangduo and tens digit to yinshen, e.g. 21 gives 1 and 2.
   */
  private void buff(Member thePlayer, int buff) {
    thePlayer.qiangduo = ((byte) (buff % 10));
    thePlayer.yinshen = ((byte) (buff / 10));

  }

  /**
   * Sets up a duel. Slot 0 is copied from the local player at full HP, left of centre. Slot 1 is
   * read from the stream, right of centre.
   */
  private void initFightMsg(DataInputStream dataIn)
      throws IOException {
    theCanvas.fightMember = new Member[2];
    theCanvas.fightMember[0] = new Member();
    theCanvas.fightMember[0].ogmUID = ogMember.ogmUID;
    theCanvas.fightMember[0].ogmName = ogMember.ogmName;
    theCanvas.fightMember[0].ogmSex = ogMember.ogmSex;
    theCanvas.fightMember[0].ogmType = ogMember.ogmType;
    theCanvas.fightMember[0].ogmLevel = ogMember.ogmLevel;
    theCanvas.fightMember[0].meMaxHP = ogMember.meMaxHP;
    theCanvas.fightMember[0].meHP = ogMember.meMaxHP;
    theCanvas.fightMember[0].worldID = ogMember.worldID;
    theCanvas.fightMember[0].workID = ogMember.workID;
    theCanvas.fightMember[0].wuqiType = ogMember.wuqiType;
    theCanvas.fightMember[0].wuqi = ogMember.wuqi;
    theCanvas.fightMember[0].yifu = ogMember.yifu;
    theCanvas.fightMember[0].isMa = ogMember.isMa;

    theCanvas.fightMember[0].drawX = ((short) (ICanvas.ScreenWidth / 2 - 75));
    theCanvas.fightMember[0].drawY = ((short) (ICanvas.ScreenHeight / 2 + 75));
    theCanvas.fightMember[0].transform = 2;
    theCanvas.fightMember[0].speedX = 10;
    theCanvas.fightMember[0].ifbianXing = false;

    theCanvas.gamePlaying.loadImages(theCanvas.fightMember[0]);
    theCanvas.gamePlaying.loadWq(theCanvas.fightMember[0]);
    theCanvas.fightMember[0].ACT = theCanvas.gamePlaying.PlayerACT;

    theCanvas.fightMember[1] = new Member();
    theCanvas.fightMember[1].ogmUID = dataIn.readInt();
    theCanvas.fightMember[1].ogmName = dataIn.readUTF();
    theCanvas.fightMember[1].ogmSex = dataIn.readByte();
    theCanvas.fightMember[1].ogmType = dataIn.readByte();
    theCanvas.fightMember[1].ogmLevel = dataIn.readShort();
    theCanvas.fightMember[1].meMaxHP = dataIn.readInt();
    theCanvas.fightMember[1].meHP = dataIn.readInt();
    theCanvas.fightMember[1].worldID = dataIn.readByte();
    theCanvas.fightMember[1].workID = dataIn.readByte();
    theCanvas.fightMember[1].wuqiType = dataIn.readByte();
    theCanvas.fightMember[1].wuqi = dataIn.readByte();
    theCanvas.fightMember[1].yifu = dataIn.readByte();
    // Skipped byte keeps the stream aligned for isMa.
    dataIn.readByte();
    theCanvas.fightMember[1].isMa = dataIn.readByte();

    theCanvas.fightMember[1].drawX = ((short) (ICanvas.ScreenWidth / 2 + 75));
    theCanvas.fightMember[1].drawY = ((short) (ICanvas.ScreenHeight / 2 + 75));
    theCanvas.fightMember[1].transform = 0;
    theCanvas.fightMember[1].speedX = 10;
    theCanvas.fightMember[1].ifbianXing = false;

    theCanvas.gamePlaying.loadImages(theCanvas.fightMember[1]);
    theCanvas.gamePlaying.loadWq(theCanvas.fightMember[1]);
    theCanvas.fightMember[1].ACT = theCanvas.gamePlaying.PlayerACT;

    this.killerName = dataIn.readUTF();

    // Pet fields follow only when the flag byte is 1. The image path is built from the pet number.
    for (int i = 0; i < 2; i++) {
      theCanvas.fightMember[i].fightHavePet = dataIn.readByte();
      if (theCanvas.fightMember[i].fightHavePet == 1) {
        theCanvas.fightMember[i].fightPetImg = dataIn.readByte();
        theCanvas.fightMember[i].fightPetName = dataIn
            .readUTF();
        theCanvas.fightMember[i].fightPet = Image
            .createImage(new StringBuilder().append(
                "/pet_").append(
                (int) theCanvas.fightMember[i].fightPetImg)
                .append(".png").toString());
      }
    }
    theCanvas.fightMember[0].fightXiuWei = dataIn.readInt();
    this.challengerTips = dataIn.readUTF();
    this.victorTips = dataIn.readUTF();

    theCanvas.fightMsg = new FightMsg[1];
    theCanvas.fightMsg[0] = new FightMsg();
    // Any netStatus other than 0 or 1 leaves fightID at its default.
    if (this.netStatus == 0) {
      theCanvas.fightMsg[0].fightID = ogMember.ogmUID;
    } else if (this.netStatus == 1) {
      theCanvas.fightMsg[0].fightID = theCanvas.fightMember[1].ogmUID;

    }
    // fightType must be present in mgHasttable as a numeric string, or parseByte throws
    // NumberFormatException.
    if (Byte.parseByte((String) this.mgHasttable.get("fightType")) == 0) {
      theCanvas.fightMsg[0].fightType = 0;
    } else if (this.netStatus == 1) {
      theCanvas.fightMsg[0].fightType = 1;
      // For a non-zero fight type with netStatus 1, slot 0 is set to isMa -1, and its images are
      // reloaded to match.
      theCanvas.fightMember[0].isMa = -1;
      theCanvas.gamePlaying.loadImages(theCanvas.fightMember[0]);
      theCanvas.gamePlaying.loadWq(theCanvas.fightMember[0]);
    } else {
      theCanvas.fightMsg[0].fightType = 0;

    }
  }

  public void addMSG(SysMsg sysMsg) {
    if (!sysMsg.isRead) {
      if (sysMsg.type == 1) {
        isMSG = 2;
      } else if ((sysMsg.type == 4) || (sysMsg.type == 56)) {
        isMSG = 0;
      } else if (sysMsg.type == 2) {
        isMSG = 1;
      } else {
        isMSG = 2;
      }
    }
    theCanvas.msg.msgRemainNumber = 0;
    boolean isHave = false;
    int i;
    if ((sysMsg.type != 0) || (sysMsg.type != 10)) {
      for (i = 0; i < this.mailList.size(); i++) {
        // A message with the same sender ID replaces an earlier one if the body matches or the
        // sender is the fixed reward name. Nothing is added in that case.
        if ((sysMsg.type > 0)
            && (sysMsg.fromID == ((SysMsg) this.mailList.elementAt(i)).fromID)
            && ((sysMsg.body.equals(((SysMsg) this.mailList.elementAt(i)).body)) || (sysMsg.from
            .equals("领奖消息")))) {
          this.mailList.setElementAt(sysMsg, i);
          isHave = true;
          break;
        }
      }
    }
    if (!isHave) {
      // The list is newest first, so the last entry is dropped when full.
      if (this.mailList.size() >= this.maxMSGNum) {
        this.mailList.removeElementAt(this.maxMSGNum - 1);
      }
      this.mailList.insertElementAt(sysMsg, 0);
    }
    for (i = 0; i < this.mailList.size(); i++) {
      if (!((SysMsg) this.mailList.elementAt(i)).isRead) {
        theCanvas.msg.msgRemainNumber += 1;
      }
    }
    if (theCanvas.msg.msgRemainNumber == 0) {
      isMSG = -1;
    }
    // When menu 54 is open, the selection moves down one so it stays on the same message after the
    // insert.
    if ((theCanvas.gamePlaying.gameui != null)
        && (theCanvas.gamePlaying.gameui.igGameMenu == 54)
        && (!isHave)) {
      isMSG = -1;
      if (this.mailList.size() == 1) {
        theCanvas.ac.lineIndex = 0;
      } else {
        theCanvas.ac.lineIndex += 1;
      }
      theCanvas.gamePlaying.gameui
          .judgeSysMsgIndex(theCanvas.ac.getIndex());
    }
    // The sound plays on every call, including each message restored by readSysMsg.
    theCanvas.audioPlayer.startAudioMusic((byte) 58);
  }

  /**
   * Restores saved messages from a store named per UID. Each one passes through addMSG, so the cap
   * and duplicate rules apply.
   */
  public void readSysMsg() {
    byte[] recordData = (byte[]) null;
    try {
      RecordStore recordStore = RecordStore.openRecordStore(new StringBuilder().append(
          "YMZY_").append(ogMember.ogmUID).toString(), false);
      recordData = recordStore.getRecord(1);
      recordStore.closeRecordStore();
    } catch (RecordStoreException localRecordStoreException) {
      return;
    } catch (FileNotFoundException localFileNotFoundException) {
      // no stored messages; recordData stays null
    }

    if (recordData != null) {
      ByteArrayInputStream byteIn = new ByteArrayInputStream(
          recordData);
      DataInputStream dataIn = new DataInputStream(byteIn);
      try {
        // The count byte is signed, so a negative value reads no messages.
        int msgCount = dataIn.readByte();
        for (int i = 0; i < msgCount; i++) {
          SysMsg msg = new SysMsg();
          msg.type = dataIn.readByte();
          msg.fromID = dataIn.readInt();
          msg.fromTitle = dataIn.readUTF();
          msg.from = dataIn.readUTF();
          msg.body = dataIn.readUTF();

          msg.orderID = dataIn.readInt();
          msg.isRead = dataIn.readBoolean();
          // Sender ID -2 marks a trap message. It carries four extra fields and is forced to type
          // 99.
          if (msg.fromID == -2) {
            SysTrap theTrap = new SysTrap();
            theTrap.shiIndex = dataIn.readByte();
            theTrap.shiType = dataIn.readByte();
            theTrap.shiCount = dataIn.readInt();
            theTrap.shiRate = dataIn.readByte();
            msg.type = 99;
            msg.setTheTrap(theTrap);
          }
          // Type 9 stores a second orderID, which overwrites the first, and then bujianID.
          if (msg.type == 9) {
            msg.orderID = dataIn.readInt();
            msg.bujianID = dataIn.readInt();
          }

          addMSG(msg);
        }
        // The music setting is the last value after all messages.
        this.openMusicState = dataIn.readInt();
        dataIn.close();
        byteIn.close();
      } catch (IOException localIOException1) {
        // a truncated record ends reading silently
      }
    }
  }

  /**
   * Reads saved login info. If reading fails partway, the fields read so far keep their new
   * values.
   */
  public void readInfo() {
    byte[] userInfo = null;
    try {
      RecordStore recordStore = RecordStore.openRecordStore(
          "MYZY_UID", false);
      userInfo = recordStore.getRecord(1);
      recordStore.closeRecordStore();
      if (userInfo == null) {
        return;
      }
    } catch (Exception e) {
      return;
    }
    ByteArrayInputStream byteIn = new ByteArrayInputStream(userInfo);
    DataInputStream dataIn = new DataInputStream(byteIn);
    try {
      UID = dataIn.readInt();
      theCanvas.gameMenu.username = dataIn.readUTF();
      GameInput.inputString = theCanvas.gameMenu.username;
      theCanvas.gameWorld.NameString = MID = dataIn.readUTF();
      GameInput.inputString1 = MID;
      // "0" means no MID, but NameString and inputString1 keep "0".
      if (MID.equals("0")) {
        MID = "";
      }
      localID = dataIn.readByte();
      urlNetIndex = dataIn.readByte();
      // Negative indexes are reset to 0.
      if (urlNetIndex < 0) {
        urlNetIndex = 0;
      }
      urlIndex = dataIn.readByte();
      if (urlIndex < 0) {
        urlIndex = 0;
      }
      this.firstGame = dataIn.readBoolean();
      // Any player above level 1 is never treated as a first game.
      if (this.ogMember.ogmLevel > 1) {
        this.firstGame = false;
      }
      theCanvas.ifGoXinshou = dataIn.readBoolean();
      dataIn.close();
      byteIn.close();
    } catch (Exception localException1) {
    }
  }
}
