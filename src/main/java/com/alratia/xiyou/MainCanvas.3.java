package com.alratia.xiyou;
import com.alratia.android.util.lcdui.Image;
import java.util.Vector;

/**
 * Owns the screens and shared images. init() must run before initImg(), and initImg() before
 * igInit(), because igInit() writes into gamePlaying.
 */
public class MainCanvas implements Runnable {
	
	public SysMsg msg = null;

	public short ScreenWidth = 0;

	public short ScreenHeight = 0;

	public AudioPlayer audioPlayer;

	public GameLoading loading = null;

	public GameAbout gameAbout = null;

	public GameMenu gameMenu = null;

	public GamePlaying gamePlaying = null;

	public GameHome gameHome = null;

	public GameInput gameWorld = null;

	public ICanvas iCanvas;

	public CutString cutString = null;  

	public CutString cutString2 = null;

	public CutString cutString3 = null;

	public CutString cutString4 = null;

	public CutString gameInfoCutString = null;

	public Image xingbie = null;

	public static short ViewMapY = 0;

	public Image shuzi2 = null;

	public Vector magicVectors;

	public byte[] magicType;

	public CutString gameFight = null;

	public Image jiaocuoImage;

	public Image winImage;

	public Image loseImage;

	public float coefficientW;

	public float coefficientH;

	public AdapteClip ac;

	public AdapteClip ac1;

	public AdapteClip ac2;

	public MainGame theGame = null;

	/**
	 * The order matters. theGame is built and set up first because every screen below takes it in
	 * its constructor. readifFirst() runs before setMusic() so ifAudio holds the stored setting.
	 * The menu becomes the active canvas last, once it is fully set up.
	 */
	public void init() {
		theGame = new MainGame(this);
		theGame.initSelf();
		msg = new SysMsg(this, theGame);
		gameWorld = new GameInput(this, theGame);
		loading = new GameLoading(this);
		gameMenu = new GameMenu(this, theGame);

		gameAbout = new GameAbout(this, theGame);

		ac = new AdapteClip(this, theGame);

		ac1 = new AdapteClip(this, theGame);

		ac2 = new AdapteClip(this, theGame);

		theGame.readifFirst();
		audioPlayer = AudioPlayer.getInstance();
		gameMenu.setMusic(theGame.ifAudio);
		gameMenu.init();
		gameMenu.igInit();

		iCanvas = gameMenu;

	}

	/**
	 * Each image is loaded only while its field is null, so repeated calls reuse what is already
	 * loaded. Any exception is printed and the rest of the loading is skipped, which leaves the
	 * later fields null.
	 */
	public void igInit() {

		try {
			// The map view starts 170 px above the bottom edge, e.g. a height of 480 gives 310.
			ViewMapY = (short) (ScreenHeight - 170);

			if (gamePlaying.jiantou == null) {
				gamePlaying.jiantou = Image.createImage("/jiantou.png");
			}

			if (gamePlaying.chongfengImage == null) {
				gamePlaying.chongfengImage = Image.createImage("/chongfeng.png");
			}

			if (gamePlaying.yinshen == null) {
				gamePlaying.yinshen = Image.createImage("/yinshen.png");
			}

			if (gamePlaying.shunyi == null) {
				gamePlaying.shunyi = Image.createImage("/shunyi.png");
			}

			if (gamePlaying.shuzImage == null) {
				gamePlaying.shuzImage = Image.createImage("/shuzi.png");
			}

			if (gamePlaying.lvImage == null) {
				gamePlaying.lvImage = Image.createImage("/lv.png");
			}

			if (gamePlaying.touxiang == null) {
				// The portrait file is picked by the member's ogmSex value.
				gamePlaying.touxiang = Image
						.createImage("/touxiang" + theGame.ogMember.ogmSex + ".png");
			}

			if (gamePlaying.msg_lt == null) {
				gamePlaying.msg_lt = Image.createImage("msg_lt.png");
			}
			if (gamePlaying.msg_jy == null) {
				gamePlaying.msg_jy = Image.createImage("msg_jy.png");
			}
			if (gamePlaying.msg_normal == null) {
				gamePlaying.msg_normal = Image.createImage("msg_normal.png");
			}

			if (gamePlaying.touBj == null) {
				gamePlaying.touBj = Image.createImage("/touxbj.png");
			}
			if (gamePlaying.touLv == null) {
				gamePlaying.touLv = Image.createImage("/toulv.png");
			}

			if (gamePlaying.xuekuang == null) {
				gamePlaying.xuekuang = Image.createImage("/xuekuang.png");
			}
			if (gamePlaying.xueHp == null) {
				gamePlaying.xueHp = Image.createImage("/xuehp.png");
			}
			if (gamePlaying.xueMp == null) {
				gamePlaying.xueMp = Image.createImage("/xuemp.png");
			}
			if (gamePlaying.xueBody == null) {
				gamePlaying.xueBody = Image.createImage("/xuebody.png");
			}
			if (gamePlaying.xueLevel == null) {
				gamePlaying.xueLevel = Image.createImage("/levelsz.png");
			}

			if (gamePlaying.fighthp == null) {
				gamePlaying.fighthp = Image.createImage("/fighthp.png");
			}

			if (gamePlaying.jialevelbjimg == null) {
				gamePlaying.jialevelbjimg = Image
						.createImage("/jialevelbj.png");
			}

			if (gamePlaying.jialevelzhiimg == null) {
				gamePlaying.jialevelzhiimg = Image
						.createImage("/jialevelzhi.png");
			}

			if (gamePlaying.jiakuangimg == null) {
				gamePlaying.jiakuangimg = Image.createImage("/jiakuang.png");
			}

			if (gamePlaying.levelbj == null) {
				gamePlaying.levelbj = Image.createImage("/levelbj.png");
			}

			if (gamePlaying.fightinfo == null) {
				gamePlaying.fightinfo = Image.createImage("/fightinfo.png");
			}

			if (gamePlaying.playerS == null) {
				gamePlaying.playerS = Image.createImage("/players.png");
			}

			if (shuzi2 == null) {
				shuzi2 = Image.createImage("/shuzi2.png");
			}

			if (gamePlaying.playerS == null) {
				gamePlaying.playerS = Image.createImage("/players.png");
			}

			if (gamePlaying.playerBuff == null) {
				gamePlaying.playerBuff = Image.createImage("/add_buff.png");
			}

			// players.png is a strip of six equal frames. Frame i starts at width*i/6; multiplying
			// before dividing keeps integer rounding from drifting, e.g. a width of 300 gives 50
			// px frames at 0, 50, ..., 250.
			for (int i = 0; i < gamePlaying.playerState.length; i++) {
				gamePlaying.playerState[i] = Image
						.createImage(gamePlaying.playerS,
								(gamePlaying.playerS.getWidth() * i / 6), 0,
								gamePlaying.playerS.getWidth() / 6,
								gamePlaying.playerS.getHeight(), 0);
			}

			// The fighting pose is the sixth frame, index 5, e.g. x = 250 on a 300 px strip.
			if (gamePlaying.playerFight == null) {
				gamePlaying.playerFight = Image.createImage(
						gamePlaying.playerS,
						(gamePlaying.playerS.getWidth() * 5 / 6), 0,
						gamePlaying.playerS.getWidth() / 6,
						gamePlaying.playerS.getHeight(), 0);
			}

			if (gamePlaying.upLV == null) {
				gamePlaying.upLV = new Member();

				gamePlaying.upLV.ani = new SpriteX("/tishi.sprite",
						"/tishi.png");
			}

			if (gamePlaying.mubiao == null) {
				gamePlaying.mubiao = new Member();
				gamePlaying.mubiao.ani = new SpriteX("/mubiaoquan.sprite",
						"/mubiaoquan1.png");
				gamePlaying.mubiao.tou = new SpriteX("/mubiaoquan.sprite",
						"/mubiaoquan2.png");
				gamePlaying.mubiao.shen = new SpriteX("/mubiaoquan3.sprite",
						"/mubiaoquan3.png");
			}

			if (gamePlaying.magic0 == null) {
				gamePlaying.magic0 = Image.createImage("/magic0_0.png");
			}
			if (gamePlaying.magic1 == null) {
				gamePlaying.magic1 = Image.createImage("/magic0_1.png");
			}
			if (gamePlaying.magic2 == null) {
				gamePlaying.magic2 = Image.createImage("/magic0_2.png");
			}
			if (gamePlaying.hpimg == null) {
				gamePlaying.hpimg = Image.createImage("/hp.png");
			}
			if (gamePlaying.hp_fashu == null) {
				gamePlaying.hp_fashu = Image.createImage("/fashu.png");
			}

			if (gamePlaying.workImage == null) {
				gamePlaying.workImage = Image.createImage("/zhiye.png");
			}

			if (zuduiBg == null) {
				zuduiBg = Image.createImage("/zuduibg.png");
			}
			if (zuduiLv == null) {
				zuduiLv = Image.createImage("/zuduilv.png");
			}
			if (zuduiShuzi == null) {
				zuduiShuzi = Image.createImage("/zuduishuzi.png");
			}
			if (zuiXue == null) {
				zuiXue = Image.createImage("/zuixue.png");
			}
			if (zuduiJT == null) {
				zuduiJT = Image.createImage("/zuduijt.png");
			}
			// Eight shortcut slots sit in a row flush with the bottom edge, starting at x = 137.
			// On screens wider than 480 the icons are scaled to 65x65, e.g. slot 7 then starts at
			// 137 + 7*65 = 592.
			if (gamePlaying.kuaijie == null) {
				gamePlaying.kuaijie = new MyBottom[8];
				for (int i = 0; i < 8; i++) {
					gamePlaying.kuaijie[i] = new MyBottom();
					gamePlaying.kuaijie[i].img = Image
							.createImage("/kuaijie.png");
					gamePlaying.kuaijie_yinying = Image
							.createImage("/kuaijie_yinying.png");
					if (ScreenWidth > 480) {
						gamePlaying.kuaijie[i].img = Image.resizeImage(
								gamePlaying.kuaijie[i].img, 65, 65);
						gamePlaying.kuaijie_yinying = Image.resizeImage(
								gamePlaying.kuaijie_yinying, 65, 65);
					}
					gamePlaying.kuaijie[i].imgX = 137
							+ gamePlaying.kuaijie[i].img.getWidth() * i;
					gamePlaying.kuaijie[i].imgY = ScreenHeight
							- gamePlaying.kuaijie[i].img.getHeight();
				}

			}
			// The usable bar width is the screen width minus 257, rounded down to whole icons and
			// capped at eight icons. With 65 px icons, a width of 800 gives 543/65 = 8 icons, so
			// 520; a width of 1024 gives 11 icons, capped to 520.
			this.iconWidth = (ScreenWidth - 257) / gamePlaying.kuaijie[0].img.getWidth()
					* gamePlaying.kuaijie[0].img.getWidth();
			if (this.iconWidth > gamePlaying.kuaijie[0].img.getWidth() * 8) {
				this.iconWidth = gamePlaying.kuaijie[0].img.getWidth() * 8;
			}

			// These two are reloaded from the resources on every call, so the coefficient scaling
			// applies to the original size and does not compound.
			selectBgImage = Image.createImage("/select_icon_bg.jpg");
			selectImages = Image.createImage("/select_icon_0.png");
			selectBgImage = Image.resizeImage(selectBgImage, selectBgImage
					.getWidth()
					* this.coefficientW, selectBgImage.getHeight()
					* this.coefficientH);
			selectImages = Image.resizeImage(selectImages, selectImages
					.getWidth()
					* this.coefficientW, selectImages.getHeight()
					* this.coefficientH);
			toChangan.ani = new SpriteX("/gomap.sprite", "/gomap.png");
			toChangan.drawX = 428;
			toChangan.drawY = 460;
			initKuaiJie();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * All eight shortcut slots start empty: a null entry in magicVectors and -1 in magicType. The
	 * saved skill settings are read only after that reset.
	 */
	public void initKuaiJie() {
		magicVectors = new Vector();
		for (int i = 0; i < 8; i++) {
			magicVectors.addElement(null);
		}

		magicType = new byte[8];
		for (int i = 0; (magicType != null) && (i < magicType.length); i++) {
			magicType[i] = -1;
		}
		theGame.readSkillIcon();
		theGame.readAutoSkill();
		theGame.readZiDong();

	}

	Image selectImages;

	public Image selectBgImage;

	public int iconWidth;

	public Image worldImage;

	public Image menu_1 = null;

	public Image menu_2 = null;

	public Image BJfbtqk = null;

	public Image triangle = null;

	public Image zuduiBg;

	public Image zuduiLv;

	public Image zuduiShuzi;

	public Image zuiXue;

	public Image zuduiJT;

	public Image dikuangimg;

	public Image trangle;

	public Image zhanghuchongzhi = null;

	public Image downmenu = null;

	public Image smallBG_unselect;

	public Image smallBG_select;

	public Image handle_people;


	public byte[] shuxingLan;

	public byte[] shuxingArrow;

	public Image liaotiankuang0;

	public Image liaotiankuang1;

	/**
	 * The shuxingLan and shuxingArrow arrays must already be allocated; every entry is set to 0.
	 */
	public void initShuxing() {
		for (byte i = 0; i < shuxingLan.length; i++) {
			shuxingLan[i] = 0;
		}
		for (byte i = 0; i < shuxingArrow.length; i++) {
			shuxingArrow[i] = 0;
		}
	}

	/**
	 * This runs only while gamePlaying is null, so the screens and images are built once.
	 */
	public void initImg() {
		if (gamePlaying == null) {
			theGame.getInfo();
			cutString = new CutString(this);
			cutString2 = new CutString(this);
			cutString3 = new CutString(this);
			cutString4 = new CutString(this);
			gameInfoCutString = new CutString(this);
			gameFight = new CutString(this);

			gameShop = new GameShop(this, theGame); 

			gamePlaying = new GamePlaying(this, theGame); 

			gameHome = new GameHome(this, theGame);



			worldImage = Image.createImage("/worldid.png");
			jiaocuoImage = Image.createImage("/jiaocuo.png");
			winImage = Image.createImage("/win.png");
			loseImage = Image.createImage("/lose.png");

			menu_1 = Image.createImage("/menu_1.png");
			menu_2 = Image.createImage("/menu_2.png");
			BJfbtqk = Image.createImage("/bjtaiaxk.png");
			triangle = Image.createImage("/triangle.png");
			downmenu = Image.createImage("/downmenu.png");


			dikuangimg = Image.createImage("/public_dikuang.png");

			// The account panel is the shared frame scaled to 350x280, or to 480x350 on screens
			// wider than 480.
			zhanghuchongzhi = Image.resizeImage(dikuangimg, 350, 280);
			if (ScreenWidth > 480) {
				zhanghuchongzhi = Image.resizeImage(dikuangimg, 480, 350);
			}

			liaotiankuang0 = Image.createImage("/liaotiankuang0.png");
			liaotiankuang1 = Image.createImage("/liaotiankuang1.png");
			trangle = Image.createImage("/buy_signr.png");
			smallBG_unselect = Image.createImage("/f_select_001.png");
			smallBG_select = Image.createImage("/f_select_002.png");

			handle_people = Image.createImage("/f_i_image_001.png");

			xingbie = Image.createImage("/xingbie.png");

			// Goods images are loaded before gamePlaying.loadChangImage() is called.
			initGoodsImg();

			gamePlaying.loadChangImage();

		}
	}

	public GameShop gameShop = null;

	public Member toChangan;

}
