package com.alratia.xiyou;
import com.alratia.android.util.lcdui.Graphics;
import com.alratia.android.util.lcdui.Image;

/**
 * Draws the tabbed chat panel: a row of chat[4] tab tiles above the panel chat[1], the tab labels,
 * each channel's message list, and the input bar with its emoji strip.
 */
public class GameUI extends ICanvas {

    /**
     * Top-left corner of the panel image chat[1]; every tab, label and input-bar piece is placed
     * relative to it.
     */
    public static int dikuang_x;
    public static int dikuang_y;
    public static Image[] chat = null;  // 聊天面板图片
    public static Image xiazudui = null;//下组队框
    public static Image mood = null;
    public static Image [] mood1 = null;  // 心情
    /**
     * Horizontal offset of the tab row from the panel's left edge.
     */
    int jiange_x;
    public Image temp = null;
    public Image charu = null;//插入框
    public Image duihuakuang = null;//对话框
    public Image fasong = null;//发送框
    public Image biaoqingdikuang = null; //表情底框
    public Image trangle_right = null; //表情三角
    public Image trangle_left = null;  //表情三角
    /**
     * First emoji index shown, inclusive; biaoqing_end is exclusive, so the defaults show eight
     * icons, 0 to 7.
     */
    public int biaoqing_start = 0;
    public int biaoqing_end = 8;

    //世界聊天
    public void doDrawChatWorld(Graphics g)
    {
        int _y = 0;
        // Screens wider than 480 pixels push the tab row down 5 pixels.
        if (ScreenWidth > 480)_y = 5;
        g.drawImage(chat[4], dikuang_x + jiange_x, dikuang_y - chat[4].getHeight() + 9 + _y, 0);

        for (int i = 0; i < 4;++i)
            g.drawImage(chat[4], dikuang_x +jiange_x + chat[4].getWidth() +chat[3].getWidth() +  i * chat[4].getWidth(),
                        dikuang_y - chat[4].getHeight() + 9 +_y, 0);

        // The panel is drawn after the tab tiles because tiles start at dikuang_y - height + 9 +
        // _y. With a 40-pixel tile and _y = 5, their bottom 14 pixels fall inside the panel and
        // are covered by it.
        g.drawImage(chat[1], dikuang_x, dikuang_y, 0);
        // Drawn after the panel so the arrow stays on top, since it reaches 12 + _y pixels below
        // dikuang_y. The arrow sits after as many chat[4] tiles as the tab's position: one here,
        // two for team, three for guild, four for system and five for settings.
        g.drawImage(chat[3], dikuang_x + jiange_x + chat[4].getWidth(), dikuang_y - chat[3].getHeight() + 12+_y,
                    0); //向下小箭头

        int marginLeft = 0;
        if (ScreenWidth > 480)marginLeft = 6 ;
        g.drawImage(chat [6], dikuang_x + jiange_x + 17, dikuang_y - chat [4].getHeight() / 2, 0);

        marginLeft = 0;
        if (ScreenWidth > 480)marginLeft = -3 ;

        // Each tab slot has a label pair: chat[7]/[8], [9]/[10], [11]/[12], [13]/[14] and
        // [15]/[16]. The page that owns the slot draws the odd image, and every other page draws
        // the even one.
        g.drawImage(chat [7],
                    dikuang_x + jiange_x + chat[3].getWidth() + chat[4].getWidth() / 2 - 14 - 11 - 3 + marginLeft * 2,
                    dikuang_y - chat [4].getHeight() / 2 + 2 - 3, 0);

        g.drawImage(chat [10],
                    dikuang_x + jiange_x + chat[3].getWidth() + chat[4].getWidth() - 14 + chat[4].getWidth() / 2 +
                    marginLeft * 2,
                    dikuang_y - chat [4].getHeight() / 2 + 2, 0);

        g.drawImage(chat [12],
                    dikuang_x + jiange_x + chat[3].getWidth() + chat[4].getWidth()*2 - 14 + chat[4].getWidth() / 2 +
                    marginLeft * 2,
                    dikuang_y - chat [4].getHeight() / 2 + 2, 0);

        g.drawImage(chat [14],
                    dikuang_x + jiange_x + chat[3].getWidth() + chat[4].getWidth()*3 - 14 + chat[4].getWidth() / 2 +
                    marginLeft * 2,
                    dikuang_y - chat [4].getHeight() / 2 + 2, 0);

        g.drawImage(chat [16],
                    dikuang_x + jiange_x + chat[3].getWidth() + chat[4].getWidth()*4 - 12 + chat[4].getWidth() / 2 +
                    marginLeft *2,
                    dikuang_y - chat [4].getHeight() / 2 + 2 -3, 0);

        //画聊天界面 -13
        igMainCanvas.ac.drawVerticalFrame(g, MainGame.chatList[0], -13);

    }

    //队伍聊天
   public void doDrawChatTeam(Graphics g)
   {
       // Resets the clip to the full screen so a clip left by earlier drawing cannot cut off the
       // tabs.
       g.setClip(0, 0, ScreenWidth, ScreenHeight);

       int _y = 0;
       if (ScreenWidth > 480)_y = 5;
       g.drawImage(chat[4], dikuang_x+jiange_x, dikuang_y - chat[4].getHeight() + 9+_y, 0);
       g.drawImage(chat[4], dikuang_x + jiange_x +chat[4].getWidth(), dikuang_y - chat[4].getHeight() + 9 + _y, 0);

       for (int i = 0; i < 3;++i)
           g.drawImage(chat[4], dikuang_x+jiange_x+ chat[4].getWidth() * 2 +chat[3].getWidth() + i * chat[4].getWidth(),
                       dikuang_y - chat[4].getHeight() + 9+_y,
                       0);

       g.drawImage(chat[1], dikuang_x, dikuang_y, 0);
       g.drawImage(chat[3], dikuang_x+jiange_x+ chat[4].getWidth()*2, dikuang_y - chat[3].getHeight() + 12 + _y,
                   0); //向下小箭头

       int marginLeft = 0;
       if (ScreenWidth > 480)marginLeft = 6 ;
       g.drawImage(chat [6], dikuang_x +jiange_x + 17, dikuang_y - chat [4].getHeight() / 2, 0);

       marginLeft = 0;
       if (ScreenWidth > 480)marginLeft = -3 ;
       g.drawImage(chat[8], dikuang_x+jiange_x +chat[3].getWidth() + chat[4].getWidth() / 2 - 14 - 15 +marginLeft * 2,
                   dikuang_y - chat[4].getHeight() / 2 + 2, 0);
       g.drawImage(chat[9], dikuang_x + jiange_x+ chat[3].getWidth() + chat[4].getWidth() - 14 - 15 + chat[4].getWidth() /
                   2 +marginLeft * 2,
                   dikuang_y - chat[4].getHeight() / 2 + 2, 0);
       g.drawImage(chat[12], dikuang_x + jiange_x+chat[3].getWidth() + chat[4].getWidth() * 2 - 14  + chat[4].getWidth()
                   / 2 + marginLeft * 2,
                   dikuang_y - chat[4].getHeight() / 2 + 2, 0);
       g.drawImage(chat[14], dikuang_x+jiange_x +chat[3].getWidth() + chat[4].getWidth() * 3 - 14 + chat[4].getWidth()
                   / 2 + marginLeft * 2,
                   dikuang_y - chat[4].getHeight() / 2 + 2, 0);
       g.drawImage(chat[16],
                   dikuang_x + jiange_x+ chat[3].getWidth() + chat[4].getWidth() * 4 - 12 + chat[4].getWidth() /
                   2 + marginLeft *2,
                   dikuang_y - chat [4].getHeight() / 2 + 2 -3, 0);

       //画聊天界面 -14
       igMainCanvas.ac.drawVerticalFrame(g, MainGame.chatList[1], -14);
   }
   //帮派聊天
   public void doDrawChatMember(Graphics g)
   {
       int _y = 0;
       if (ScreenWidth > 480)_y = 5;


       for (int i = 0; i < 3;++i)
           g.drawImage(chat[4], dikuang_x + jiange_x + i * chat[4].getWidth(), dikuang_y - chat[4].getHeight() + 9 +
                       _y, 0);

       for (int i = 0; i < 2;++i)
           g.drawImage(chat[4],
                       dikuang_x + jiange_x + chat[3].getWidth() + chat[4].getWidth() * 3 + i * chat[4].getWidth(),
                       dikuang_y - chat[4].getHeight() + 9 + _y, 0);

       g.drawImage(chat[1], dikuang_x, dikuang_y, 0);

       g.drawImage(chat[3], dikuang_x + jiange_x + chat[4].getWidth() * 3, dikuang_y - chat[3].getHeight() + 12+_y,
                   0); //向下小箭头

       int marginLeft = 0;
       if (ScreenWidth > 480)marginLeft = 6 ;
       g.drawImage(chat [6], dikuang_x + jiange_x + 17, dikuang_y - chat [4].getHeight() / 2, 0);

       marginLeft = 0;
       if (ScreenWidth > 480)marginLeft = -3 ;
       g.drawImage(chat[8], dikuang_x + jiange_x + chat[3].getWidth() + chat[4].getWidth() / 2 - 14 - 15 + marginLeft * 2,
                    dikuang_y - chat[4].getHeight() / 2 + 2, 0);

       g.drawImage(chat[10],
                   dikuang_x+jiange_x + chat[3].getWidth() + chat[4].getWidth() - 14 - 15 + chat[4].getWidth() / 2 +
                   marginLeft * 2,
                   dikuang_y - chat[4].getHeight() / 2 + 2, 0);

       g.drawImage(chat[11],
                   dikuang_x +jiange_x+ chat[3].getWidth() + chat[4].getWidth() * 2 - 14 - 15 + chat[4].getWidth() / 2 +
                    marginLeft * 2,
                   dikuang_y - chat[4].getHeight() / 2 + 2 - 3, 0);

       g.drawImage(chat[14],
                   dikuang_x + jiange_x + chat[3].getWidth() + chat[4].getWidth() * 3 - 14  + chat[4].getWidth() / 2 +
                   marginLeft * 2,
                   dikuang_y - chat[4].getHeight() / 2 + 2, 0);

       g.drawImage(chat[16],
                   dikuang_x+jiange_x + chat[3].getWidth() + chat[4].getWidth() * 4 - 12 + chat[4].getWidth() / 2 +
                    marginLeft *2,
                   dikuang_y - chat [4].getHeight() / 2 + 2 -3, 0);

       //画聊天界面 -15
       igMainCanvas.ac.drawVerticalFrame(g, MainGame.chatList[2], -15);
   }

   //系统聊天
   public void doDrawChatSystem(Graphics g)
   {

       int _y = 0;
       if (ScreenWidth > 480)_y = 5;
       for (int i = 0; i < 4;++i)
           g.drawImage(chat[4], dikuang_x + jiange_x + i * chat[4].getWidth(), dikuang_y - chat[4].getHeight() + 9 +
                       _y, 0);

       g.drawImage(chat[4], dikuang_x + jiange_x + chat[3].getWidth()+chat[4].getWidth() * 4,
                   dikuang_y - chat[4].getHeight() + 9 + _y, 0);

       g.drawImage(chat[1], dikuang_x, dikuang_y, 0);

       g.drawImage(chat[3], dikuang_x + jiange_x + chat[4].getWidth() * 4, dikuang_y - chat[3].getHeight() + 12+_y,
                   0); //向下小箭头

       int marginLeft = 0;
       if (ScreenWidth > 480)marginLeft = 6 ;
       g.drawImage(chat [6], dikuang_x + jiange_x + 17, dikuang_y - chat [4].getHeight() / 2, 0);

       marginLeft = 0;
       if (ScreenWidth > 480)marginLeft = -3 ;

       g.drawImage(chat[8], dikuang_x + jiange_x + chat[3].getWidth() + chat[4].getWidth() / 2 - 14 - 15 + marginLeft * 2,
                   dikuang_y - chat[4].getHeight() / 2 + 2, 0);

       g.drawImage(chat[10],
                   dikuang_x + jiange_x + chat[3].getWidth() + chat[4].getWidth() - 14 - 15 + chat[4].getWidth() / 2 +
                   marginLeft * 2,
                   dikuang_y - chat[4].getHeight() / 2 + 2, 0);

       g.drawImage(chat[12],
                   dikuang_x + jiange_x + chat[3].getWidth() + chat[4].getWidth() * 2 - 14 - 15 + chat[4].getWidth() / 2 +
                   marginLeft * 2,
                   dikuang_y - chat[4].getHeight() / 2 + 2, 0);

       g.drawImage(chat[13],
                   dikuang_x+jiange_x + chat[3].getWidth() + chat[4].getWidth() * 3 - 14  + chat[4].getWidth() / 2 - 6 -
                    5 - 3 + marginLeft *2,
                   dikuang_y - chat[4].getHeight() / 2 + 2 - 2, 0);

       g.drawImage(chat[16],
                   dikuang_x+jiange_x + chat[3].getWidth() + chat[4].getWidth() * 4 - 12 + chat[4].getWidth() / 2 +
                    marginLeft *2,
                   dikuang_y - chat [4].getHeight() / 2 + 2 -3, 0);
       // Same full-screen clip reset, done here before the message list is drawn.
       g.setClip(0, 0, ScreenWidth, ScreenHeight);
        //画聊天界面 -16
        igMainCanvas.ac.drawVerticalFrame(g, MainGame.chatList[3], -16);
      
   }

   //聊天设置
   public void doDrawChatSet(Graphics g)
   {
       // The settings page draws only tabs and labels, no message list.
       int marginLeft = 0;
       int _y = 0;
       if (ScreenWidth > 480)_y = 5;
       for (int i = 0; i < 5;++i)
           g.drawImage(chat[4], dikuang_x+ jiange_x + i * chat[4].getWidth(), dikuang_y - chat[4].getHeight() + 9 + _y,
                       0);

       g.drawImage(chat[1], dikuang_x, dikuang_y, 0);

       g.drawImage(chat[3], dikuang_x + jiange_x + chat[4].getWidth() * 5, dikuang_y - chat[3].getHeight() + 12+_y,
                   0); //向下小箭头

       if (ScreenWidth > 480)marginLeft = 6 ;
       g.drawImage(chat [6], dikuang_x + jiange_x + 17, dikuang_y - chat [4].getHeight() / 2, 0);

       marginLeft = 0;
       if (ScreenWidth > 480)marginLeft = -3 ;
       g.drawImage(chat[8], dikuang_x + jiange_x+ chat[3].getWidth() + chat[4].getWidth() / 2 - 14 - 15  + marginLeft * 2,
                   dikuang_y - chat[4].getHeight() / 2 + 2, 0);
       g.drawImage(chat[10], dikuang_x + jiange_x + chat[3].getWidth() + chat[4].getWidth() - 14 - 15
                   + chat[4].getWidth() / 2 + marginLeft * 2,
                   dikuang_y - chat[4].getHeight() / 2 + 2, 0);

       g.drawImage(chat[12], dikuang_x+ jiange_x +chat[3].getWidth() + chat[4].getWidth() * 2 - 14 - 15
                   + chat[4].getWidth() / 2 + marginLeft * 2,
                   dikuang_y - chat[4].getHeight() / 2 + 2, 0);

       g.drawImage(chat[14], dikuang_x + jiange_x +chat[3].getWidth() + chat[4].getWidth() * 3 - 14 - 15
                   + chat[4].getWidth() / 2 + marginLeft * 2,
                   dikuang_y - chat[4].getHeight() / 2 + 2, 0);

       g.drawImage(chat[15], dikuang_x+ jiange_x +chat[3].getWidth() + chat[4].getWidth() * 4 - 12 - 20
                   + chat[4].getWidth() / 2 + 4   + marginLeft *2,

                   dikuang_y - chat [4].getHeight() / 2 + 2 -3 - 2, 0);

   }

   /**
    * chat, xiazudui, mood and mood1 are static, so this frees them for every GameUI. Any draw
    * method called afterwards throws until they are loaded again. The null checks make repeated
    * calls harmless.
    */
   public void clearChatImage() {

       // 聊天面板图片
       if (chat != null) {
           for (int i = 0; i < chat.length; i++) {
               if (chat[i] != null) {
                   chat [i].clear();
                   chat[i] = null;
               }
           }
           chat = null;
       }
       if (temp != null) {
           temp.clear();
           temp = null;
       }
       if (xiazudui != null) {
           xiazudui.clear();
           xiazudui = null;
       }
       if (charu != null) {
           charu.clear();
           charu = null;
       }
       if (duihuakuang != null) {
           duihuakuang.clear();
           duihuakuang = null;
       }
       if (fasong != null) {
           fasong.clear();
           fasong = null;
       }
       if (mood != null) {
           mood.clear();
           mood = null;
       }


       if (mood1 != null) {
           for (int i = 0; i < mood1.length; i++) {
               if (mood1 [i] != null) {
                   mood1 [i].clear();
                   mood1 [i] = null;
               }
           }
           mood1 = null;
       }
       if (biaoqingdikuang != null) {
           biaoqingdikuang.clear();
           biaoqingdikuang = null;
       }
       if (biaoqingdikuang != null) {
           biaoqingdikuang.clear();
           biaoqingdikuang = null;
       }
       if (trangle_right != null) {
           trangle_right.clear();
           trangle_right = null;
       }
       if (trangle_left != null) {
           trangle_left.clear();
           trangle_left = null;
       }
   }

    public void addMenuTitle(String[] menu, String title, String Dlg)
   {
       // Replaces the whole menu and the NPC member instead of appending. A null menu throws after
       // the old entries are already removed, leaving taskMenu empty and the previous member in
       // place.
       igMainCanvas.taskMenu.removeAllElements();
       for (int i = 0; i < menu.length; ++i)
           igMainCanvas.taskMenu.addElement(menu[i]);
       igMainCanvas.npcMember = new Member();
       igMainCanvas.npcMember.ogmName = title;
       igMainCanvas.npcMember.MianDlg = Dlg;
   }

    public void doDrawXia() {
       graphics.setClip(0, 0, ScreenWidth, ScreenHeight);
       int _y = 0;
       int _x = 0;
       // Screens wider than 480 pixels move the input bar 10 pixels right and 20 pixels up.
       if (ScreenWidth > 480) {
           _y = -20;
           _x = 10;
       }
       // xiazudui is never drawn here, but its width and height place every piece of the input
       // bar, so it must be loaded before this runs.
       graphics.drawImage(duihuakuang, dikuang_x + 10 + _x,
                   dikuang_y + chat [1].getHeight() - xiazudui.getHeight() - 6 + _y, 0);
       graphics.setClip(0, 0, ScreenWidth, ScreenHeight);
       // charu and fasong sit 4 pixels higher than duihuakuang (-10 against -6), and each piece
       // follows the previous one with a 3-pixel gap.
       graphics.drawImage(charu,
                   dikuang_x + 10 + xiazudui.getWidth() + 3 + duihuakuang.getWidth() + 3 + _x,
                   dikuang_y + chat [1].getHeight() - xiazudui.getHeight() - 10 + _y, 0);
       graphics.drawImage(fasong,
                   dikuang_x + 10 + xiazudui.getWidth() + 3 + duihuakuang.getWidth() + 3 + charu.getWidth() + _x,
                   dikuang_y + chat [1].getHeight() - xiazudui.getHeight() - 10 + _y, 0);

       graphics.setClip(0, 0, ScreenWidth, ScreenHeight);
       // The emoji strip is drawn only while both counters are even; an odd value in either one
       // hides it.
       if (GAME_CHAT_CHATRU_BIAOQING % 2 == 0 && GAME_CHAT_CHARUTOBIAOQING % 2 == 0) {

           graphics.setClip(0, 0, ScreenWidth, ScreenHeight);

           // j is the top of the emoji strip, placed so the strip ends 2 pixels above the input
           // bar's top before the wide-screen shift.
           int j = dikuang_y + chat[1].getHeight() - xiazudui.getHeight() - 6 - 2 - biaoqingdikuang.getHeight();
           int jj = j + biaoqingdikuang.getHeight();

           int jjj = (jj-j-mood1 [0].getWidth())/2; //居中时顶部的偏移

           graphics.drawImage(biaoqingdikuang, dikuang_x+10+2, dikuang_y + chat [1].getHeight() - xiazudui.getHeight() - 6 - 2 - biaoqingdikuang.getHeight(),0);
           graphics.drawImage(trangle_left, dikuang_x+10+2, dikuang_y + chat [1].getHeight() - xiazudui.getHeight() - 6 - 2 - biaoqingdikuang.getHeight(), 0);
           graphics.drawImage(trangle_right, dikuang_x + chat [1].getWidth() - trangle_right.getWidth() - 12, dikuang_y + chat [1].getHeight() - xiazudui.getHeight() - 6 - 2 - biaoqingdikuang.getHeight(), 0);

           // Spacing comes from mood1[3] alone, so every emoji image is treated as that wide. With
           // a 30-pixel icon, jiange is 42 and the first icon lands at dikuang_x + 84, the eighth
           // at dikuang_x + 378.
           int jiange = mood1 [3].getWidth() + 12;
           // Draws indices from biaoqing_start up to but not including biaoqing_end. mood1 must
           // hold at least biaoqing_end images, and at least four, or this throws.
           for (int i = biaoqing_start; i < biaoqing_end; i++) {
               int index = i - biaoqing_start;
               graphics.drawImage(mood1 [i], dikuang_x + jiange * 2 + index * jiange, dikuang_y +
                           chat [1].getHeight() - xiazudui.getHeight() - 6 - 2 - biaoqingdikuang.getHeight() + 9, 0);
           }

       }
       graphics.setClip(0, 0, ScreenWidth, ScreenHeight);
       // Drawn last so this corner image overlaps both the panel and the emoji strip.
       graphics.drawImage(chat [2], dikuang_x + chat [1].getWidth() - chat [2].getWidth() - 5, dikuang_y - chat [2].getHeight() + 5, 0);

   }

}
