/*
 * Plays the game's looping background track and short sound effects on the Android music stream,
 * and adjusts that stream's volume. One shared instance holds a single background MediaPlayer and
 * a map from effect id to its own MediaPlayer; initAudioMusic fills the map and startAudioMusic
 * plays from it. startBGMusic goes through loadBGMusic, which swaps the background player only
 * when the requested id differs from curMusicId_bg. The isPlaySound flag gates background playback
 * and the pause and resume of the stream's mute state; setMute, initAudioPlayer and
 * clearAudioPlayer set it. XiYou.activity must be set before the first instance is built.
 */
package com.alratia.xiyou;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.alratia.android.XiYou;
import com.alratia.xmcs.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class AudioPlayer
{
	private boolean isPlaySound = false;
	private MediaPlayer bgPlayer;
	private HashMap<Byte, MediaPlayer> audioPlayerList;

	private static AudioPlayer instance;
	public static final byte BG_CITY = 1, BG_FIGHT = 2, BG_HOME = 3, BG_COPY = 4,BG_MENU=5;
	/**
	 * curMusicId_bg is the track now loaded, with 0 meaning none; oldMusicId_bg is the last track
	 * asked for, starts at BG_CITY, and is what initAudioPlayer replays.
	 */
	public static byte curMusicId_bg = 0, oldMusicId_bg = 1;
	AudioManager am;
	int maxVolumn;
	/**
	 * Effect ids run from AUDIO_BASE+1 to AUDIO_BASE+9, that is 51 to 59, matching the cases in
	 * loadAudioMusic.
	 */
	public static final byte  AUDIO_BASE=50;
	public static final byte  AUDIO_MAGIC_0=AUDIO_BASE+1;
	public static final byte  AUDIO_MAGIC_1=AUDIO_BASE+2;
	public static final byte  AUDIO_DIE_0=AUDIO_BASE+3;
	public static final byte  AUDIO_DIE_1=AUDIO_BASE+4;
	public static final byte  AUDIO_LVUP=AUDIO_BASE+5;
	public static final byte  AUDIO_ADDHP=AUDIO_BASE+6;
	public static final byte  AUDIO_CAI=AUDIO_BASE+7;
	public static final byte  AUDIO_MSG=AUDIO_BASE+8;
	public static final byte  AUDIO_GOODUP=AUDIO_BASE+9;
	
	/** 获取Singleton */
	public static AudioPlayer getInstance()
	{
		// Created lazily on first call; the constructor also stores itself here, so a later direct
		// construction replaces the shared instance.
		if (instance == null)
		{
			instance = new AudioPlayer();
		}
		return instance;
	}

	/**
	 * 构建音频操作，创建MediaPlayer、以及音频键值关系表 主要目的是把准备工作提前做好
	 */
	public AudioPlayer()
	{
		isPlaySound = true;
		bgPlayer = new MediaPlayer();
		audioPlayerList = new HashMap<Byte, MediaPlayer>();
		instance=this;
		 // Music stream volume is read and set through this manager; its maximum level is cached
		 // once for getMaxVolume and incVolumn.
		 am = (AudioManager) XiYou.activity.getSystemService(Context.AUDIO_SERVICE);
		  maxVolumn=am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
	}
	public void initAudioPlayer()
	{
		// Resetting the loaded id to 0 makes loadBGMusic treat oldMusicId_bg as new, so the last
		// requested track is reloaded and started.
		curMusicId_bg = 0;
		isPlaySound = true;
		initAudioMusic();
		
		startBGMusic(oldMusicId_bg);
		int vol=getMaxVolume();
		// Starts at a quarter of the maximum using integer division, e.g. a maximum of 15 gives
		// level 3.
		vol=vol/4;
		setVolume(vol);
	}
	/** 清空音频操作 */
	public void clearAudioPlayer()
	{
		 isPlaySound = false;
		clearAudioMusic();
		bgPlayer.stop();
	}
	/** 初始化音频素材 */
	public void initAudioMusic()
	{
	loadAudioMusic(AUDIO_MAGIC_0);
	loadAudioMusic(AUDIO_MAGIC_1);
	loadAudioMusic(AUDIO_DIE_0);
	loadAudioMusic(AUDIO_DIE_1);
	loadAudioMusic(AUDIO_LVUP);
	loadAudioMusic(AUDIO_ADDHP);
	loadAudioMusic(AUDIO_CAI);
	loadAudioMusic(AUDIO_MSG);
	loadAudioMusic(AUDIO_GOODUP);
	}
	
	/** 清空音频素材 */
	public void clearAudioMusic()
	{
		for (MediaPlayer p : audioPlayerList.values())
		{
			if (p != null) p.release();
		}
		audioPlayerList.clear();
	}
	
	public void setVolume(int count){
		  
		  am.setStreamVolume(AudioManager.STREAM_MUSIC, count, 0);
		  //    调节音量的方法调用

	}
	
	public int getMaxVolume(){
		  return maxVolumn;
	}
	public int getCurrentVolume(){
	  // 当前的媒体音量
	  return    am.getStreamVolume(AudioManager.STREAM_MUSIC);
	}
	
	public void incVolumn(){
		  // 增加媒体音量   
		  int current =  am.getStreamVolume(AudioManager.STREAM_MUSIC);
		  // Raises by one level only while below the cached maximum.
		  if(maxVolumn!=current){
		     am.setStreamVolume(AudioManager.STREAM_MUSIC, current+1, 0);
		  }
	}
	
	public void decVolumn(){
		  // 减少媒体音量
		  int current =  am.getStreamVolume(AudioManager.STREAM_MUSIC);
		  // Lowers by one level, never below 0.
		  if(current>0){
		     am.setStreamVolume(AudioManager.STREAM_MUSIC, current-1, 0);
		  }
	}
	/**
	 * 加载音效，已加载过的返回false
	 */
	public boolean loadAudioMusic(byte audioName)
	{
		MediaPlayer mp = audioPlayerList.get(audioName);
		// An id already in the map is not reloaded, so calling initAudioMusic twice keeps the
		// existing players.
		if (mp != null)
		{
			return false;
		}else if (audioName < 51 || audioName > 59){
			 mp = new MediaPlayer();
		}
		switch (audioName)
		{
			case 51:
				try
				{
					mp = MediaPlayer.create(XiYou.activity, R.raw.ad_magic_0);
				}
				catch (Exception e)
				{}
				break;
			case 52:
				try
				{
					mp = MediaPlayer.create(XiYou.activity, R.raw.ad_magic_1);
				}
				catch (Exception e)
				{}
				break;
			case 53:
				try
				{
					mp = MediaPlayer.create(XiYou.activity, R.raw.ad_die_0);
				}
				catch (Exception e)
				{}
				break;
			case 54:
				try
				{
					mp = MediaPlayer.create(XiYou.activity, R.raw.ad_die_1);
				}
				catch (Exception e)
				{}
				break;
			case 55:
				try
				{
					mp = MediaPlayer.create(XiYou.activity, R.raw.ad_lvup);
				}
				catch (Exception e)
				{}
				break;
			case 56:
				try
				{
					mp = MediaPlayer.create(XiYou.activity, R.raw.ad_addhp);
				}
				catch (Exception e)
				{}
				break;
			case 57:
				try
				{
					mp = MediaPlayer.create(XiYou.activity, R.raw.ad_cai);
				}
				catch (Exception e)
				{}
				break;
			case 58:
				try
				{
					mp = MediaPlayer.create(XiYou.activity, R.raw.ad_msg);
				}
				catch (Exception e)
				{}
				break;
			case 59:
				try
				{
					mp = MediaPlayer.create(XiYou.activity, R.raw.ad_goodup);
				}
				catch (Exception e)
				{}
				break;
		}
		// The entry is stored even when create failed and returned null; startAudioMusic skips
		// null entries.
		audioPlayerList.put(audioName, mp);
		return true;
	}

	/**
	 * 取得背景音乐，与当前背景音乐相同时返回false
	 */
	private boolean loadBGMusic(byte bgName)
	{
		// Asking for the track already loaded returns false, so startBGMusic does not restart it.
		if (curMusicId_bg == bgName)
		{
			return false;
		}
		else
		{
			curMusicId_bg = bgName;
		}
		// The old track is reset before its player is released and replaced.
		stopBGMusic();
		switch (bgName)
		{
			case 1:
				try
				{
					bgPlayer.release();
					bgPlayer = MediaPlayer.create(XiYou.activity, R.raw.bg_city);
				}
				catch (Exception e)
				{}
				break;
			case 2:
				try
				{
					bgPlayer.release();
					bgPlayer = MediaPlayer.create(XiYou.activity, R.raw.bg_fight);
				}
				catch (Exception e)
				{}
				break;
			case 3:
				try
				{
					bgPlayer.release();
					bgPlayer = MediaPlayer.create(XiYou.activity, R.raw.bg_home);
				}
				catch (Exception e)
				{}
				break;
			case 4:
				try
				{
					bgPlayer.release();
					bgPlayer = MediaPlayer.create(XiYou.activity, R.raw.bg_copy);
				}
				catch (Exception e)
				{}
				break;
				
			// Ids without a case, such as BG_MENU, keep the current player object and only go
			// through prepare and looping below.
			default:
				break;
		}
		// Errors from prepare are swallowed, so looping is still set and true is returned.
		try
		{
			bgPlayer.prepare();
		}
		catch (Exception e)
		{}
		bgPlayer.setLooping(true);
		return true;
	}
	/** 开始播放游戏中背景音乐 */
	public void startBGMusic(byte bgName)
	{
		// Recorded even while sound is off, so initAudioPlayer can start this track later.
		oldMusicId_bg = bgName;
		if (isPlaySound)
		{
			if(loadBGMusic(bgName))bgPlayer.start();
		}
	}
	/** 开始播放游戏中音效音乐 */
	public void startAudioMusic(byte sound)
	{
		MediaPlayer mp = audioPlayerList.get(sound);
		if (mp != null)
		{
			// Any exception from prepare is ignored, and the effect is then started at full left
			// and right volume.
			try
			{
				mp.prepare();
			}
			catch (Exception e)
			{
			}
			
			mp.setVolume(1.0f, 1.0f);
			mp.start();
		}
		
	}
	/** 设置静音 */
	public void setMute(boolean mute)
	{
		// Turning mute on also clears isPlaySound, which stops startBGMusic from playing and makes
		// pauseAudioMusic and resumeAudioMusic do nothing.
		isPlaySound =!mute;
		am.setStreamMute(AudioManager.STREAM_MUSIC, mute);
	}
	/** 停止播放背景音乐 */
	public void stopBGMusic()
	{
		// Only a playing track is reset; a paused or stopped player is left as it is.
		if (bgPlayer.isPlaying())
		{
			bgPlayer.reset();
			
		}
	}
	/** 暂停播放音效音乐 */
	public void pauseAudioMusic()
	{
		if(isPlaySound)am.setStreamMute(AudioManager.STREAM_MUSIC, true);
	}
	
	/** 启用播放音效音乐 */
	public void resumeAudioMusic(){
		if(isPlaySound)am.setStreamMute(AudioManager.STREAM_MUSIC, false);
	}
	/** 停止播放所有音效音乐 */
	public void stopAudioMusic()
	{
		// Releases every effect player and empties the map; effects must be loaded again before
		// startAudioMusic can play them.
		Set<Map.Entry<Byte, MediaPlayer>> data = audioPlayerList.entrySet();
		Iterator<Map.Entry<Byte, MediaPlayer>> i = data.iterator();
		while (i.hasNext())
		{
			Map.Entry<Byte, MediaPlayer> entry = i.next();
			entry.getValue().release();
			
		}
		audioPlayerList.clear();
	}
}
