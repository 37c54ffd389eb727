/*
 * Lays out and draws scrollable text inside a rectangle on the imported Graphics: wrapped strings
 * with inline colour, font and image markup, option arrays and object lists as selectable menus,
 * and chat, game-info and mail panes built from ChatItem blocks. The top-level draw methods
 * compare a hash or the identity of their input with the last one and, when it changed, run a
 * layout pass. In that pass initStatus or _initStatus clears counters, initArea saves the caller's
 * clip and sizes the area, the text is wrapped into textVector and addRowCount sums rows. In most
 * of them isMoreThanCanvas then decides overflow, computes maxRowCount and ends the pass, so later
 * calls only redraw from rightLineIndex. KeyPress, chatKey, pointChat, moveCutString_Y and
 * pointMoveChat move rightLineIndex, menuIndex and chatIndex, which the next draw call reads.
 */
package com.alratia.xiyou;

import com.alratia.android.util.lcdui.Font;
import com.alratia.android.util.lcdui.Graphics;
import com.alratia.android.util.lcdui.Image;

import java.lang.reflect.Array;
import java.util.Vector;

/**
 * Layout fields follow one protocol. isFirstGetRowCount marks a layout pass, during which
 * addRowCount sums rows into rowCount and the list drawers only record positions. The first
 * isMoreThanCanvas call after that derives isMoreThanCanvas and maxRowCount from rowCount,
 * addHeight and maxCanvasHeight, then clears the flag. One instance holds a single cache, so
 * alternating two different inputs through the same method rebuilds the layout on every call.
 */
public class CutString {
    private static final Vector String = null;
    /**
     * A colour run is written as '$', one digit for mainCanvas.getColor, the text, then '@'. The
     * drawing code starts the coloured text two characters after '$', so the digit is never drawn.
     * A run may end on a later wrapped line, which is why the drawers also handle a lone '$' or a
     * lone '@'.
     */
    public static char colorStart = '$' , colorEnd = '@';
    /**
     * A font run starts with '^' and ends with '&'. initTextVer1 reads the two characters after
     * '^' as a font size. darwfontString parses only the first of them and begins the enlarged
     * text two characters after the marker.
     */
    public static char fontStart = '^' , fontEnd = '&';

     /**
      * Set by moveCutString_Y to the instance whose move_Y holds the drag offset. The
      * drawStringText variants shift their rows by that offset while it is non-null.
      */
     CutString cut;



    /**
     * Index of the highlighted entry in the option array or object list; -1 means nothing is
     * highlighted. drawArreyText and drawVectorText clamp it to the last entry when it runs past
     * the end.
     */
    public int menuIndex = -1;
    /**
     * Pending selection from setMenuIndex, applied once by the next list draw and then set back to
     * -1. It starts at -1 because it copies menuIndex at construction.
     */
    private int resetMunuIndex = menuIndex;

    /** 当前页面的第一个item（行数） */
    public int rightLineIndex = 0;
    /**
     * Largest value rightLineIndex may take when scrolling, set by isMoreThanCanvas on overflow.
     * drawCutString instead stores the rows per page in it, and KeyPress uses that as the page
     * size for its page counter.
     */
    public int maxRowCount = 0;
    /** 当前页面最多显示的行数 */
    private int curRowNum = 0;
    /** 最多显示栏目数 */
    public int maxArrayCount = 0;
    /** 被选中的栏目的纵坐标 */
    private int cursorY = 0;
    /**
     * X of the highlighted list entry, or the text origin recorded by drawRowText. The
     * drawStringText variants move x back here after drawing the text that follows an inline tag.
     */
    private int cursorX = 0;
    /**
     * Top edge of the drawing area from initArea. It is used with maxCanvasHeight to test whether
     * the cursor or a chat item has left the visible area.
     */
    private int currentY = 0;
    /**
     * Total rows of the current content, summed only during a layout pass. KeyPress also reuses it
     * as a page counter for keys 52, 1024, 2048 and 16384.
     */
    private int rowCount = 0;
    /** 绘制区域的高度 */
    private int maxCanvasHeight = 100;
    /**
     * Usable width. initArea stores the given width minus 3, and wrapping, centring and clipping
     * all measure against it.
     */
    public int maxCanvasWidth = 100;
    /**聊天列表当前索引值**/
    public int chatIndex=0;
    /**扩展的Vector大小**/
    public int oldVerLeng=0;
    /** 原显示物栏目总数的hashCode */
    private int oldArrHash = 0;
    /**
     * The caller's clip rectangle, saved by initArea on each layout pass. The draw methods restore
     * it before returning so their own clipping does not leak out.
     */
    private int oldCilpX = 0;
    private int oldCilpY = 0;
    private int oldCilpWidth = 0;
    private int oldCilpHeight = 0;
    /**
     * Hash of the last string laid out by drawRowText, drawMail or drawCutString. _initStatus
     * resets it to 0, so callers store the new hash only after resetting.
     */
    public int oldHashcode = 0;
    /**
     * True when the laid-out content is taller than the area. The key and drag handlers move
     * rightLineIndex only while it is set.
     */
    public boolean isMoreThanCanvas = false;
    /**
     * Starts true so the first draw call performs a layout pass. It is public, so outside code can
     * request a rebuild on the next draw.
     */
    public boolean isFirstGetRowCount = true;

    /**
     * Cached answer of isMoreThanH for the string whose hash is in _oldHash.
     */
    private boolean isMoreThanH = false;

    /**
     * Game status (mainCanvas.iCanvas.igGameStatus) in force when the current list or text was
     * laid out; -1 after a full reset.
     */
    private byte oldStatus = -1;
    /**
     * Hash of the first message. drawChat records it once the list has more than maxChatNum - 2
     * entries, and drawGameInfo whenever the list is non-empty. Both compare it only when the list
     * has more than maxChatNum - 1 entries.
     */
    private int oldVerHash0=0;
    /**
     * Hash of the last laid-out Vector, which is content-based for java.util.Vector. drawChat and
     * drawGameInfo rebuild when it changes.
     */
    private int oldVerHash=0;
    public byte isReward=0;
    /**界面刚打开时使用**/
    public boolean ifBegin=true;

    /**
     * Colour for unselected chat lines. drawChat type 0 sets it from mainCanvas.selectChat, and
     * type 1 keeps whatever is stored.
     */
    public int chatColor=0x00ffffff;

    /**
     * Extra pixel height beyond rows * rowHeight, caused by inline images and enlarged fonts.
     * initTextVer1 and drawStringText rebuild it, and isMoreThanCanvas and the scrollbar add it to
     * the content height.
     */
    int addHeight=0;
    /**
     * Wrapped lines of the current string, one entry per row. initTextVer only appends, so
     * _initStatus empties it before every rebuild. KeyPress can rewrite entries to carry a colour
     * marker onto a new page.
     */
    public Vector<String> textVector;
    /**
     * ChatItem blocks built by drawChat, drawGameInfo or drawMail, each holding its own y and
     * height. The key, tap and drag handlers move and mark these items.
     */
    private Vector<ChatItem> chatVector;
    /**
     * Vector last laid out by the list form of drawRowText. It is compared by identity to decide
     * whether a rebuild is needed.
     */
    private Object object;
    /** 上次分析字符串的hashCode **/
    private int _oldHash = 0;

    MainCanvas mainCanvas;
    /**
     * Pixel height of one text row, fontHeight + 3. Each row's y is origin + row * rowHeight -
     * rightLineIndex * rowHeight.
     */
    private int rowHeight;

    /**
     * Accumulated drag offset in pixels. moveCutString_Y keeps it between -(maxRowCount *
     * rowHeight) and 0, and initArea resets it.
     */
    public int move_Y=0;
    public boolean move=false;


    /**
     * Per-line segment tables from initTextVer1. Each entry is a two-row String array: row 0 holds
     * segment type codes and row 1 the matching text or tag content.
     */
    public Vector textVector1;



    /**
     * Scrollbar track and thumb images. drawgundong loads them on first use and resizes them to
     * the needed heights.
     */
    Image guod;

    Image guon;


    /**
     * Only sets the row height and creates empty line and chat lists; the drawing methods fill the
     * rest on their first layout pass.
     */
    public CutString(MainCanvas mc){
        mainCanvas = mc;
        rowHeight = ICanvas.fontHeight + 3;
        textVector = new Vector<String>();
        StringBuffer sb = new StringBuffer();
        chatVector = new Vector<ChatItem>();
    }

    /**
     * 规则： 绘制列表(Vector)数据，适用对象绘制双/单 功能表格。
     * @param igGraphic
     * @param y
     *            绘制区域的起始纵坐标
     * @param verIndex
     *            Vector中对象类型的识别参数
     * @param isCenter
     *            横向居中
     * @return 显示Vector对象的个数
     *
     */
    public int drawRowText(Graphics igGraphic, Vector ver, int x, int y, int width, int height,
                           int verIndex, boolean isCenter) {
        // A rebuild is needed when no vector is given, when none was remembered, or when a
        // different Vector object arrives. The same object with changed contents is not detected
        // by this test.
        if (ver != null) {
            if (object == null) {
                isFirstGetRowCount = true;
            } else if (object != ver) {
                isFirstGetRowCount = true;
            }
        } else {
            isFirstGetRowCount = true;
        }
        if (isFirstGetRowCount) {
            // The test reduces to object == ver. If a rebuild was requested for the very vector
            // remembered under the same game status, _initStatus clears only the counters and
            // keeps rightLineIndex and menuIndex for this pass. Any other case resets scroll and
            // selection with initStatus and remembers the new vector and status.
            if (oldStatus == mainCanvas.iCanvas.igGameStatus && object != null && (object == null || object == ver)) {
                _initStatus();
            } else {
                initStatus();
                object = ver;
                oldStatus = mainCanvas.iCanvas.igGameStatus;
            }
            // oldVerHash and oldVerLeng are written after the reset because _initStatus zeroes
            // both.
            oldVerHash = ver != null ? ver.hashCode() : 0;
            initArea(igGraphic, y, width, height);
            oldVerLeng = ver != null ? ver.size() : 0;
        }
        int leng = 0;
        int count=0;
        if (ver != null) {
            // On the layout pass drawVectorText only counts rows and records the cursor, so the
            // entries appear from the next call onward. Its result is the whole vector size, not
            // the number of visible rows.
            leng += drawVectorText(igGraphic, ver, x, y, 0, count, verIndex, isCenter);
            count += leng;
        }
        maxArrayCount = leng;
        // Ends the layout pass. isMoreThanCanvas decides overflow and maxRowCount, and with
        // verIndex 1 it also jumps rightLineIndex to the last page.
        drawRightLine(igGraphic, x, y, verIndex);

        // Restores the clip saved at the last layout pass.
        igGraphic.setClip(oldCilpX, oldCilpY, oldCilpWidth, oldCilpHeight);
        return count;
    }

    /**
     * Resets the chat selection to the first item and re-enables the scroll reset in initChatStat;
     * call it when the chat view opens.
     */
    public void initChatNum(){
        chatIndex=0;
        rightLineIndex=0;
        ifBegin=true;
    }

    /**点击聊天回到移动条所在位置**/
    public int getMoveChatIndex(){
        return chatIndex;
    }

    public void drawChat(Graphics igGraphic, Vector ver, int x, int y, int width, int height,int type) {
        // Opens the clip to the full screen before the rebuild, so initArea saves this full-screen
        // rectangle as the one to restore.
        igGraphic.setClip(0.0F, 0.0F, ICanvas.ScreenWidth, ICanvas.ScreenHeight);
        if (ver != null) {
            // There are three rebuild triggers: a different content hash, a different size, or,
            // for a full list, a different first message.
            if(ver.hashCode()!=oldVerHash){
                isFirstGetRowCount = true;
            }  else if(ver.size()!=oldVerLeng){
                isFirstGetRowCount = true;
            }else if(ver.size()>mainCanvas.theGame.maxChatNum-1){
                if(ver.elementAt(0).hashCode()!=oldVerHash0){
                    isFirstGetRowCount = true;
                }
            }
        }
        if (isFirstGetRowCount && ver != null) {
            // Stacks one ChatItem per SysMsg from y downward, with 6 pixels between items; m ends
            // as the total stacked height. Example: items 38 and 19 high give m = 38 + 6 + 19 + 6
            // = 69, and with rowHeight 19 addRowCount adds 69 / 19 = 3 rows.
            int m = 0;
            chatVector.removeAllElements();
            for (int i = 0; i < ver.size(); i++) {
                ChatItem chatItem = new ChatItem(x, y + m, width-6, ((SysMsg)ver.elementAt(i)).body,((SysMsg)ver.elementAt(i)).GoodsImg,((SysMsg)ver.elementAt(i)).ifGoods,((SysMsg)ver.elementAt(i)).goodsNameColor);
                chatVector.addElement(chatItem);
                m += chatItem.height + 6;
            }
            // initChatStat keeps the current scroll unless ifBegin is set, so new messages do not
            // jump the view after the user has scrolled.
            initChatStat();
            oldVerHash = ver.hashCode();
            initArea(igGraphic, y, width, height);
            if(ver.size()>mainCanvas.theGame.maxChatNum-2){
                oldVerHash0=ver.elementAt(0).hashCode();   //记录第一条数据用于判断是否刷新页面
            }
            oldVerLeng=ver.size();
            addRowCount(m / rowHeight);

        }

        // Clips to the area, 4 pixels wider and 6 pixels shorter than the size stored by initArea.
        igGraphic.setClip((float)x, (float)y, maxCanvasWidth+4, maxCanvasHeight - 6);
        if(ver!=null&&ver.size()>0){
            // Type 0 frames the selected message with a filled box and a border, shifted up by
            // rightLineIndex * fontHeight like the items, and picks chatColor from
            // mainCanvas.selectChat. chatIndex must be a valid index into chatVector here.
            switch(type){
                case 0:
                    igGraphic.setColor(0x4F597D);
                    igGraphic.fillRect(x, chatVector.elementAt(chatIndex).y-rightLineIndex*ICanvas.fontHeight+2, width-6, chatVector.elementAt(chatIndex).height+4);
                    igGraphic.setColor(0x7875AC);
                    igGraphic.drawRect(x,  chatVector.elementAt(chatIndex).y-rightLineIndex*ICanvas.fontHeight+2, width-6, chatVector.elementAt(chatIndex).height+4);

                    if(mainCanvas.selectChat==6){
                        chatColor=0x00ffffff;
                    }else {
                        chatColor=0x6FBBF9;
                    }
                    igGraphic.setColor(chatColor);
                    break;
                case 1:
                    igGraphic.setColor(chatColor);
                    break;
            }
        }
        // The message at chatIndex is painted in a fixed highlight colour and every other one in
        // chatColor. paint applies rightLineIndex as the scroll offset.
        for (int i = 0; i < chatVector.size(); i++) {
            if(i==chatIndex){
                igGraphic.setColor(0xE4FF78);
            }else{
                igGraphic.setColor(chatColor);
            }
            chatVector.elementAt(i).paint(igGraphic, rightLineIndex);
        }
        // Clears the layout flag through isMoreThanCanvas(0); on calls without a rebuild it has no
        // effect.
        drawRightLine(igGraphic, x + 1, y - 1, 0);
    }

    /**游戏信息**/
    public void drawGameInfo(Graphics igGraphic, Vector ver, int x, int y, int width, int height) {
        // Uses the same three rebuild triggers as drawChat.
        if (ver != null) {
            if(ver.hashCode()!=oldVerHash){
                isFirstGetRowCount = true;
            }  else if(ver.size()!=oldVerLeng){
                isFirstGetRowCount = true;
            }else if(ver.size()>mainCanvas.theGame.maxChatNum-1){
                if(ver.elementAt(0).hashCode()!=oldVerHash0){
                    isFirstGetRowCount = true;
                }
            }
        }
        if (isFirstGetRowCount && ver != null) {
            int m = 0;
            chatVector.removeAllElements();
            for (int i = 0; i < ver.size(); i++) {
                int color=((SysMsg)ver.elementAt(i)).fontColor;
                String str =((SysMsg)ver.elementAt(i)).body;
                // Items are placed bottom-up: the first starts at y + height - (n + 1) * 19 and
                // later ones follow with 2-pixel gaps, so short lists sit low in the area.
                // Example: height 100, n = 3 and y = 0 put the first item at 100 - 76 = 24. Each
                // item carries the font colour of its own message.
                ChatItem chatItem = new ChatItem(x, height-(ver.size()+1)*19+y + m, width-6,str,((SysMsg)ver.elementAt(i)).GoodsImg,((SysMsg)ver.elementAt(i)).ifGoods,((SysMsg)ver.elementAt(i)).goodsNameColor,color);
                chatVector.addElement(chatItem);
                m += chatItem.height + 2;
            }
            // initStatus resets the scroll, then the hashes are stored again because _initStatus
            // zeroed them.
            initStatus();
            oldVerHash = ver.hashCode();
            initArea(igGraphic, y, width, height);
            if(ver.size()>0){
                oldVerHash0=ver.elementAt(0).hashCode();   //记录第一条数据用于判断是否刷新页面
            }
            oldVerLeng=ver.size();
            addRowCount(m / rowHeight);
            // When rowCount exceeds the rows that fit at fontHeight, the view scrolls so the
            // newest lines show. Example: rowCount 9, height 100 and fontHeight 16 give 6 visible
            // rows and rightLineIndex 3. isFirstGetRowCount is not cleared here; it stays set
            // until some call reaches isMoreThanCanvas.
            if(rowCount>height/ICanvas.fontHeight){
                rightLineIndex=rowCount-height/ICanvas.fontHeight;
            }
        }
        for (int i = 0; i < chatVector.size(); i++) {
            igGraphic.setColor(chatVector.elementAt(i).fontColor);
            chatVector.elementAt(i).paint(igGraphic, rightLineIndex);
        }
    }

    /**
     * 获取聊天信息所占行数
     * @param ver
     * @param x
     * @param y
     * @param width
     * @param height
     * @return
     */
    public int getChatLenght(Vector ver, int x, int y, int width, int height) {
        Vector<String> v=new Vector<String>();
        int m = 0;
        for (int i = 0; i < ver.size(); i++) {
            ChatItem chatItem = new ChatItem(x, y + m, width-6, (String)ver.elementAt(i));
            m += chatItem.height;
        }
        return m/rowHeight;
    }

    /**
     * 绘制书信文本
     */
    public void drawMail(Graphics g, String str, int x, int y, int width, int height) {
        // A rebuild starts when the text hash changes or when isFirstGetRowCount was already set.
        // A null string never triggers one by itself.
        if (str != null) {
            if(str.hashCode()!=oldHashcode){
                isFirstGetRowCount = true;
            }
        }
        if (isFirstGetRowCount ) {
            if (str != null) {
                int m = 0;
                chatVector.removeAllElements();
                    // The whole mail becomes one ChatItem, which wraps it internally; its height
                    // divided by rowHeight gives the row count.
                    ChatItem chatItem = new ChatItem(x, y + m, width-6, str);
                    chatVector.addElement(chatItem);
                    m += chatItem.height;
                initStatus();
                // Stored after initStatus because _initStatus zeroes oldHashcode.
                oldHashcode = str.hashCode();
                initArea(g, y, width, height);
                addRowCount(m / rowHeight);

            }
            // With verIndex 1, an overflowing mail opens scrolled to its last page, because
            // rightLineIndex is set to maxRowCount.
            isMoreThanCanvas(1);
        }
        // Clips to the stored area with a small margin, paints the mail at the current scroll and
        // restores the caller's clip. drawRightLine then affects only a pending layout pass.
        g.setClip(x -1, y -1, maxCanvasWidth+9, maxCanvasHeight+2);
        for (int i = 0; i < chatVector.size(); i++) {
            chatVector.elementAt(i).paint(g, rightLineIndex);
        }
        g.setClip(oldCilpX, oldCilpY, oldCilpWidth, oldCilpHeight);
        drawRightLine(g, x +6, y, 1);
    }

    /** 获取当前页数 */
    public int getCurrPageNumber() {
        // The page count is the ceiling of lines / curRowNum, or 1 when the lines fill less than
        // one page. Example: 25 lines with 10 rows per page give 3. curRowNum must be above zero
        // (initArea with a height of at least rowHeight), otherwise the modulo throws
        // ArithmeticException.
        return textVector.size() < curRowNum ? 1
                : textVector.size() % curRowNum == 0 ? textVector.size()
                / curRowNum : textVector.size() / curRowNum + 1;
    }

    /** 得到当前位置 */
    public int getNowPageMemeber(int nowPage) {
        return nowPage / curRowNum + 1;
    }

    /**
     *
     * @return 当前文本的最大索引
     */
    public int getMax() {
        return textVector.size() - 1;
    }

    private boolean isRepaint(final String paramText,final String[] paramArrStr) {
        // Decides whether the text-plus-options form must rebuild. The array is compared by its
        // identity hash, so a new array with equal contents still counts as a change. Switching
        // between text-only and array-only input also rebuilds, and passing neither rebuilds on
        // every call.
        if (((paramText != null) && (this.oldHashcode != paramText.hashCode()))
                || ((paramArrStr != null) && (this.oldArrHash != paramArrStr.hashCode()))
                || ((paramText != null) && (paramArrStr == null) && (this.oldArrHash != 0))
                || ((paramArrStr != null) && (paramText == null) && (this.oldHashcode != 0))
                || ((paramText == null) && (paramArrStr == null)))
            return true;
        return false;
    }

    /**
     * 无序文本绘制
     */
    public int drawRowText(Graphics igGraphic, String paramText,
                           String[] paramArrStr, int x, int y, int width, int height, boolean isCenter,
                           boolean isRightLine, int color) {
        // The flag is replaced by isRepaint's result, so a rebuild requested by setting
        // isFirstGetRowCount from outside is ignored when the inputs are unchanged.
        isFirstGetRowCount = isRepaint(paramText, paramArrStr);
        // Reserves 12 pixels on the right for the scrollbar that drawgundong draws at x + width +
        // 6.
        if (isRightLine)
            width -= 12;

        if (isFirstGetRowCount) {
            // With the same option array as before, menuIndex and rightLineIndex are kept and only
            // the counters are cleared; otherwise selection and scroll are reset too.
            if ((paramArrStr != null)
                    && (paramArrStr.hashCode() == this.oldArrHash)) {
                _initStatus();
            } else {
                initStatus();
            }
            // The hashes are stored after the reset because initStatus zeroes both.
            this.oldStatus = mainCanvas.iCanvas.igGameStatus;
            if (paramText != null)
                this.oldHashcode = paramText.hashCode();
            if (paramArrStr != null)
                this.oldArrHash = paramArrStr.hashCode();

            this.oldCilpX = igGraphic.getClipX();
            initArea(igGraphic, y, width, height);
            // initTextVer wraps the string into textVector for drawing and row counting.
            // initTextVer1 also builds textVector1 and recomputes addHeight from inline images and
            // enlarged fonts, which the overflow test and scrollbar use.
            initTextVer(paramText);
            initTextVer1(paramText);
            //初始化文字绘制逻辑
        }
        int leng = 0;
        // Text rows come first, from row 0. Their count becomes the starting row of the option
        // array, so the options follow directly below the text.
        int count = drawStringTexttemp(igGraphic, x, y, 0, 0, color, isCenter);
        // Records the origin so the drawStringText variants can return x here after inline tags.
        this.cursorX = x;
        this.cursorY = y;
        if (paramArrStr != null) {
            leng += drawArreyText(igGraphic, paramArrStr, x, y, 0, count, isCenter);
            count += leng;
        }
        this.maxArrayCount = leng;
        isMoreThanCanvas(0);
        if (isRightLine) {
            // The scrollbar's content height is all rows plus addHeight. Example: 12 rows of 19
            // plus 20 extra pixels give 248, so a 100-pixel area shows a thumb 100 * 100 / 248 =
            // 40 pixels tall.
            drawgundong(igGraphic, x + width + 6, y, height, rowHeight * count
                    + addHeight, move_Y);
        }

        igGraphic.setClip(oldCilpX, oldCilpY, oldCilpWidth, oldCilpHeight);
        return count;
    }



    /**
     * Draws the visible rows of textVector and handles two kinds of markup. One is an inline tag:
     * '<', a type digit, an index, then '>'; types 9 and 2 draw money through gameShop and type 1
     * draws an equipment image. The other is the '$'/'@' colour run. It returns the total line
     * count and adds it to rowCount during a layout pass.
     */
    public int drawStringText(Graphics igGraphic, int x, int y, int anchor,
                              int curRowCount, int color, boolean isCenter) {
        igGraphic.setClip(x - 5, y - 1, maxCanvasWidth + 15, maxCanvasHeight + 3);
        // y1 keeps the unshifted top for the per-row clip rectangles, because y itself is shifted
        // by the drag offset and by image tags.
        int y1 = y;

        // Only the part of the drag offset smaller than one row is applied here, because
        // moveCutString_Y already turns whole rows into rightLineIndex. Example: move_Y -45 with
        // rowHeight 19 gives rightLineIndex 2 and an extra shift of -45 % 19 = -7.
        if(cut!=null){
            y+=cut.move_Y%rowHeight;
        }
        addHeight=0;
        int oldClor=color;

        // Draws at most curRowNum lines starting at rightLineIndex. Each row's y is origin +
        // (curRowCount + i - rightLineIndex) * rowHeight.
        for (int i = rightLineIndex; i < textVector.size() && i < curRowNum + rightLineIndex; i++) {
            String tempStr = textVector.elementAt(i).toString();
            if (isCenter)
                x = (ICanvas.ScreenWidth - igGraphic.getFont().stringWidth(tempStr)) / 2;
            int market2 = y1 - 1;

            igGraphic.setClip((float) (x - 5), (float) market2, maxCanvasWidth + 30, maxCanvasHeight + 3);
            if (tempStr.indexOf(colorStart) == -1 && tempStr.indexOf(colorEnd) == -1) {
                //一般思密达的文字绘制
                if (tempStr.indexOf('<') != -1) {
                    int _x = 0;
                    int imgIndex;
                    int type;
                    String firstString;
                    String secondString = "";
                    try {
                        // The character after '<' is the tag type and the digits up to '>' are the
                        // image index; text before '<' and after '>' is drawn around the image. A
                        // missing '>' or a non-numeric part throws, and the catch draws the raw
                        // line instead. Example: "Cost<9150>ok" gives type 9, index 150, "Cost"
                        // and "ok".
                        type = Integer.parseInt(tempStr.substring(tempStr.indexOf('<') + 1, tempStr.indexOf('<') + 2));//type表示类型
                        imgIndex = Integer.parseInt(tempStr.substring(tempStr.indexOf('<') + 2, tempStr.indexOf('>')));//imgIndex表示序号
                        firstString = tempStr.substring(0, tempStr.indexOf('<'));
                        if (tempStr.indexOf('>') < tempStr.length() - 1) {
                            secondString = tempStr.substring(tempStr.indexOf('>') + 1);
                        }
                    } catch (Exception e) {
                        igGraphic.setColor(oldClor);
                        igGraphic.drawString(tempStr, x, rowHeight * curRowCount + y + rowHeight * i
                                - rightLineIndex * rowHeight, anchor);
                        continue;
                    }
                    if (!firstString.equals("")) {
                        // For a type 1 tag, the leading text is drawn 15 pixels lower so it lines
                        // up with the taller image. The area height and addHeight are raised only
                        // while that text is drawn.
                        if(type==1){
                            y += 15;
                            maxCanvasHeight+=15;
                            addHeight+=15;
                        }
                        igGraphic.setColor(oldClor);
                        igGraphic.drawString(firstString, x, rowHeight * curRowCount + y + rowHeight * i - rightLineIndex * rowHeight, anchor);
                        if(type==1){
                            y-=15;
                            maxCanvasHeight-=15;
                            addHeight-=15;
                        }

                    }
                    // Types 9 and 2 draw money through gameShop.drawMoney, with a last flag of 0
                    // or 1, and then reapply a clip built from cursorX and cursorY. The returned
                    // value is used later as an absolute x.
                    if (type == 9) {
                        _x = mainCanvas.gameShop.drawMoney(igGraphic, x + ICanvas.font.stringWidth(firstString)+5, rowHeight * curRowCount + y + rowHeight * i - rightLineIndex * rowHeight, imgIndex, 0, anchor);
                        igGraphic.setClip(cursorX - 5, cursorY, maxCanvasWidth + 9, maxCanvasHeight +2);
                    } else if (type == 1) {
                        _x = ICanvas.font.stringWidth(firstString) + 2;
                        y += 10;
                        maxCanvasHeight+=10;
                        addHeight+=10;
                        igGraphic.drawImage(mainCanvas.getEquipImg(imgIndex), x + ICanvas.font.stringWidth(firstString) + 2, rowHeight * curRowCount + y + rowHeight * i - rightLineIndex * rowHeight -10 , anchor);
                        y+=5;
                        maxCanvasHeight+=5;
                        addHeight+=5;
                        _x += 36;
                    } else if(type == 2){
                        _x = mainCanvas.gameShop.drawMoney(igGraphic, x + ICanvas.font.stringWidth(firstString)+5, rowHeight * curRowCount + y + rowHeight * i - rightLineIndex * rowHeight, imgIndex, 1, anchor);
                        igGraphic.setClip(cursorX - 5, cursorY, maxCanvasWidth + 9, maxCanvasHeight + 2);
                    }
                    // Text after the tag starts at the x returned by drawMoney for types 9 and 2,
                    // or after the measured width for type 1. x then returns to cursorX for the
                    // next row.
                    if (!secondString.equals("")) {
                        if (type == 9||type == 2) {
                            x=_x;
                        }else{
                            x += _x;
                        }
                        igGraphic.setColor(oldClor);
                        igGraphic.setClip(x- 5, market2, maxCanvasWidth + 30, maxCanvasHeight + 3);
                        igGraphic.drawString(secondString, x, rowHeight * curRowCount + y + rowHeight * i - rightLineIndex * rowHeight, anchor);
                        x = cursorX;
                    }
                } else {
                    igGraphic.setColor(oldClor);
                    igGraphic.drawString(tempStr, x, rowHeight * curRowCount + y + rowHeight * i- rightLineIndex * rowHeight, anchor);
                }
            } else {
                //带有个体颜色变化的文字绘制
                int writeWidth = 0;
                // Walks the line one colour run at a time, with writeWidth as the pen offset. Each
                // branch removes at least one marker from tempStr, so the loop ends.
                do {
                    if ((tempStr.indexOf(colorStart) != -1)
                            && (tempStr.indexOf(colorEnd) != -1)
                            && (tempStr.indexOf(colorEnd) > tempStr
                            .indexOf(colorStart))) {
                        //剩余字符中包含##$###@格式
                        if (tempStr.indexOf(colorStart) == 0) {
                            int sex=-ICanvas.font.stringWidth("<")+2;
                            writeWidth += sex;
                        }
                        // Text before '$' is drawn in the colour currently set, then the pen moves
                        // past it plus 5 pixels of spacing.
                        igGraphic.drawSubstring(tempStr, 0, tempStr
                                .indexOf(colorStart), x + writeWidth, rowHeight
                                * curRowCount + y + rowHeight * i
                                - rightLineIndex * rowHeight, anchor);
                        writeWidth += ICanvas.font.stringWidth(tempStr.substring(0, tempStr
                                .indexOf(colorStart)))+5;



                        // The single character after '$' selects the colour; a non-digit or
                        // missing character falls back to mainCanvas.getColor(1).
                        try {
                            color = mainCanvas.getColor(Integer.parseInt(tempStr.substring(tempStr
                                    .indexOf(colorStart) + 1, tempStr
                                    .indexOf(colorStart) + 2)));
                        } catch (Exception e) {
                            color = mainCanvas.getColor(1);
                        }
                        igGraphic.setColor(color);
                        // The run text starts two characters after '$' and stops before '@'.
                        // Example: "HP $3100@ left" draws "HP ", then "100" in colour 3, and
                        // leaves " left" for the next pass.
                        igGraphic.drawSubstring(tempStr, tempStr.indexOf(colorStart) + 2,
                                (tempStr.indexOf(colorEnd) - tempStr
                                        .indexOf(colorStart)) - 2, x + writeWidth, rowHeight
                                * curRowCount + y + rowHeight * i
                                - rightLineIndex * rowHeight, anchor);
                        writeWidth += ICanvas.font.stringWidth(tempStr.substring(tempStr.indexOf(colorStart) + 2, tempStr
                                .indexOf(colorEnd)))+3;


                        tempStr = tempStr.substring(tempStr.indexOf(colorEnd) + 1, tempStr
                                .length());
                        igGraphic.setColor(oldClor);
                    } else if ((tempStr.indexOf(colorStart) != -1)
                            && (tempStr.indexOf(colorEnd) == -1)) {
                        //剩余字符中包含##$###
                        igGraphic.setColor(color);
                        // A '$' with no closing '@' colours everything after it to the end of the
                        // line, since the run continues on the next wrapped line; tempStr is then
                        // emptied to end the loop. The prefix uses the colour left by any earlier
                        // run.
                        igGraphic.drawSubstring(tempStr, 0, tempStr
                                .indexOf(colorStart), x + writeWidth, rowHeight
                                * curRowCount + y + rowHeight * i
                                - rightLineIndex * rowHeight, anchor);
                        writeWidth += ICanvas.font.stringWidth(tempStr.substring(0, tempStr
                                .indexOf(colorStart)));
                        try {
                            color = mainCanvas.getColor(Integer.parseInt(tempStr.substring(tempStr
                                    .indexOf(colorStart) + 1, tempStr
                                    .indexOf(colorStart) + 2)));
                        } catch (Exception e) {
                            color = mainCanvas.getColor(1);
                        }
                        igGraphic.setColor(color);
                        igGraphic.drawSubstring(tempStr, tempStr.indexOf(colorStart) + 2,
                                (tempStr.length() - tempStr
                                        .indexOf(colorStart)) - 2, x + writeWidth, rowHeight
                                * curRowCount + y + rowHeight * i
                                - rightLineIndex * rowHeight, anchor);
                        tempStr = "";
                        igGraphic.setColor(oldClor);
                    } else if ((tempStr.indexOf(colorStart) != -1)
                            && (tempStr.indexOf(colorEnd) != -1)
                            && (tempStr.indexOf(colorEnd) < tempStr
                            .indexOf(colorStart))) {
                        //剩余字符中包含##@##$格式
                        try {
                            // When '@' comes before '$', the text up to '@' closes a run begun on
                            // an earlier line. Its colour is read from the digit after the
                            // following '$'.
                            color = mainCanvas.getColor(Integer.parseInt(tempStr.substring(tempStr
                                    .indexOf(colorStart) + 1, tempStr
                                    .indexOf(colorStart) + 2)));
                        } catch (Exception e) {
                            color = mainCanvas.getColor(1);
                        }
                        igGraphic.setColor(color);
                        igGraphic.drawSubstring(tempStr, 0, tempStr
                                .indexOf(colorEnd), x + writeWidth, rowHeight
                                * curRowCount + y + rowHeight * i
                                - rightLineIndex * rowHeight, anchor);
                        writeWidth += ICanvas.font.stringWidth(tempStr.substring(0, tempStr
                                .indexOf(colorEnd)))+5;
                        igGraphic.setColor(oldClor);
                        tempStr = tempStr.substring(tempStr.indexOf(colorEnd) + 1, tempStr
                                .length());
                        igGraphic.setColor(oldClor);
                    } else if ((tempStr.indexOf(colorStart) == -1)
                            && (tempStr.indexOf(colorEnd) != -1)) {
                        //剩余字符中包含##@###格式
                        igGraphic.setColor(color);
                        // When only '@' remains, the text before it is drawn in the current run
                        // colour and the text after it in the caller's colour.
                        igGraphic.drawSubstring(tempStr, 0, tempStr
                                .indexOf(colorEnd), x + writeWidth, rowHeight
                                * curRowCount + y + rowHeight * i
                                - rightLineIndex * rowHeight, anchor);
                        writeWidth += ICanvas.font.stringWidth(tempStr.substring(0, tempStr
                                .indexOf(colorEnd)))+5;
                        igGraphic.setColor(oldClor);
                        igGraphic.drawSubstring(tempStr, tempStr.indexOf(colorEnd) + 1,
                                (tempStr.length() - tempStr
                                        .indexOf(colorEnd)) - 1, x + writeWidth, rowHeight
                                * curRowCount + y + rowHeight * i
                                - rightLineIndex * rowHeight, anchor);
                        tempStr = tempStr.substring(tempStr.indexOf(colorEnd) + 1, tempStr
                                .length());
                    }
                } while ((tempStr.indexOf(colorStart) != -1)
                        || (tempStr.indexOf(colorEnd) != -1));
                // Whatever is left with no markers is drawn after the last run.
                if ((tempStr.length() > 0)
                        && (tempStr.indexOf(colorStart) == -1)
                        && (tempStr.indexOf(colorEnd) == -1))
                    igGraphic.drawString(tempStr, x + writeWidth, rowHeight
                            * curRowCount + y + rowHeight * i
                            - rightLineIndex * rowHeight, anchor);
            }
        }
        // Returns the full line count, not the rows shown, and adds it to rowCount only during a
        // layout pass.
        int count=textVector.size();
        addRowCount(count);
        return count;
    }

    /**
     * A variant of the text-plus-options drawRowText for areas whose top may be covered: clipY
     * raises the top edge of the clip. It does not reserve scrollbar width or call initTextVer1,
     * so addHeight keeps its previous value.
     */
    public int drawRowText(Graphics igGraphic, String paramText,
                           String[] paramArrStr, int x, int y, int width, int height, boolean isCenter,
                           boolean isRightLine, int color,int clipY) {
        isFirstGetRowCount = isRepaint(paramText, paramArrStr);
        if (isFirstGetRowCount) {
            if ((paramArrStr != null)
                    && (paramArrStr.hashCode() == this.oldArrHash)) {
                _initStatus();
            } else {
                initStatus();
            }
            this.oldStatus = mainCanvas.iCanvas.igGameStatus;
            if (paramText != null)
                this.oldHashcode = paramText.hashCode();
            if (paramArrStr != null)
                this.oldArrHash = paramArrStr.hashCode();

            this.oldCilpX = igGraphic.getClipX();
            initArea(igGraphic, y, width, height);
            initTextVer(paramText);
        }
        int leng = 0;
        // Text rows use the clipY-aware drawStringText, and the options follow below them as in
        // the other variant.
        int count = drawStringText(igGraphic, x, y, 0, 0, color, isCenter,clipY);
        this.cursorX = x;
        this.cursorY = y;
        if (paramArrStr != null) {
            leng += drawArreyText(igGraphic, paramArrStr, x, y, 0, count, isCenter);
            count += leng;
        }
        this.maxArrayCount = leng;
        isMoreThanCanvas(0);
        // With isRightLine set, only the overflow state is updated; this variant draws no
        // scrollbar.
        if (isRightLine)
            drawRightLine(igGraphic, x, y, 0);
        igGraphic.setClip(oldCilpX, oldCilpY, oldCilpWidth,
                oldCilpHeight);
        return count;
    }

    public int drawStringText(Graphics igGraphic, int x, int y, int anchor,
                              int curRowCount, int color, boolean isCenter,int clipY) {
        // When clipY lies below y, the clip starts at clipY and hides the rows above it.
        if (clipY>y) {
            igGraphic.setClip(x - 5, clipY, maxCanvasWidth + 15, maxCanvasHeight + 2);
        }   else{
            igGraphic.setClip(x - 5, y - 1, maxCanvasWidth + 15, maxCanvasHeight + 2);
        }

        // The whole drag offset is added here, unlike the remainder used by the seven-argument
        // variant.
        if(cut!=null){
            y+=cut.move_Y;
        }

        // The caller's current colour is kept so each run can return to it.
        int oldClor=igGraphic.getColor();

        for (int i = rightLineIndex; i < textVector.size() && i < curRowNum + rightLineIndex; i++) {
            String tempStr = textVector.elementAt(i).toString();
            if (isCenter)
                x = (ICanvas.ScreenWidth - ICanvas.font.stringWidth(tempStr)) / 2;
            // Tag and colour handling match the seven-argument variant, but without the 15-pixel
            // shifts for type 1 and without the extra 5- and 3-pixel spacing around runs.
            if (tempStr.indexOf(colorStart) == -1 && tempStr.indexOf(colorEnd) == -1) {
                //一般思密达的文字绘制
                if (tempStr.indexOf('<') != -1) {
                    int _x = 0;
                    int imgIndex;
                    int type;
                    String firstString;
                    String secondString = "";
                    try {
                        type = Integer.parseInt(tempStr.substring(tempStr.indexOf('<') + 1, tempStr.indexOf('<') + 2));//type表示类型
                        imgIndex = Integer.parseInt(tempStr.substring(tempStr.indexOf('<') + 2, tempStr.indexOf('>')));//imgIndex表示序号
                        firstString = tempStr.substring(0, tempStr.indexOf('<'));
                        if (tempStr.indexOf('>') < tempStr.length() - 1) {
                            secondString = tempStr.substring(tempStr.indexOf('>') + 1);
                        }
                    } catch (Exception e) {
                        igGraphic.drawString(tempStr, x, rowHeight * curRowCount + y + rowHeight * i
                                - rightLineIndex * rowHeight, anchor);
                        continue;
                    }
                    if (!firstString.equals("")) {
                        igGraphic.drawString(firstString, x, rowHeight * curRowCount + y + rowHeight * i - rightLineIndex * rowHeight, anchor);

                    }
                    if (type == 9) {
                        _x = mainCanvas.gameShop.drawMoney(igGraphic, x + ICanvas.font.stringWidth(firstString)+5, rowHeight * curRowCount + y + rowHeight * i - rightLineIndex * rowHeight, imgIndex, 0, anchor);
                        igGraphic.setClip(cursorX - 5, cursorY, maxCanvasWidth + 9, maxCanvasHeight +2);
                    } else if (type == 1) {
                        _x = ICanvas.font.stringWidth(firstString) + 2;
                        // The image is drawn on the text row with no vertical shift, and the width
                        // advance is the text width + 2 + 36.
                        igGraphic.drawImage(mainCanvas.getEquipImg(imgIndex), x + ICanvas.font.stringWidth(firstString) + 2, rowHeight * curRowCount + y + rowHeight * i - rightLineIndex * rowHeight, anchor);
                        _x += 36;
                    } else if(type == 2){
                        _x = mainCanvas.gameShop.drawMoney(igGraphic, x + ICanvas.font.stringWidth(firstString)+5, rowHeight * curRowCount + y + rowHeight * i - rightLineIndex * rowHeight, imgIndex, 1, anchor);
                        igGraphic.setClip(cursorX - 5, cursorY, maxCanvasWidth + 9, maxCanvasHeight + 2);
                    }
                    if (!secondString.equals("")) {
                        if (type == 9||type == 2) {
                            x=_x;
                        }else{
                            x += _x;
                        }
                        igGraphic.drawString(secondString, x, rowHeight * curRowCount + y + rowHeight * i - rightLineIndex * rowHeight, anchor);
                        x = cursorX;
                    }
                } else {
                    igGraphic.drawString(tempStr, x, rowHeight * curRowCount + y + rowHeight * i- rightLineIndex * rowHeight, anchor);
                }
            } else {
                //带有个体颜色变化的文字绘制
                int writeWidth = 0;
                do {
                    if ((tempStr.indexOf(colorStart) != -1)
                            && (tempStr.indexOf(colorEnd) != -1)
                            && (tempStr.indexOf(colorEnd) > tempStr
                            .indexOf(colorStart))) {
                        //剩余字符中包含##$###@格式
                        igGraphic.drawSubstring(tempStr, 0, tempStr
                                .indexOf(colorStart), x + writeWidth, rowHeight
                                * curRowCount + y + rowHeight * i
                                - rightLineIndex * rowHeight, anchor);
                        writeWidth += ICanvas.font.stringWidth(tempStr.substring(0, tempStr
                                .indexOf(colorStart)));
                        try {
                            color = mainCanvas.getColor(Integer.parseInt(tempStr.substring(tempStr
                                    .indexOf(colorStart) + 1, tempStr
                                    .indexOf(colorStart) + 2)));
                        } catch (Exception e) {
                            color = mainCanvas.getColor(1);
                        }
                        igGraphic.setColor(color);
                        igGraphic.drawSubstring(tempStr, tempStr.indexOf(colorStart) + 2,
                                (tempStr.indexOf(colorEnd) - tempStr
                                        .indexOf(colorStart)) - 2, x + writeWidth, rowHeight
                                * curRowCount + y + rowHeight * i
                                - rightLineIndex * rowHeight, anchor);
                        writeWidth += ICanvas.font.stringWidth(tempStr.substring(tempStr.indexOf(colorStart) + 2, tempStr
                                .indexOf(colorEnd)));
                        tempStr = tempStr.substring(tempStr.indexOf(colorEnd) + 1, tempStr
                                .length());
                        igGraphic.setColor(oldClor);
                    } else if ((tempStr.indexOf(colorStart) != -1)
                            && (tempStr.indexOf(colorEnd) == -1)) {
                        //剩余字符中包含##$###
                        igGraphic.drawSubstring(tempStr, 0, tempStr
                                .indexOf(colorStart), x + writeWidth, rowHeight
                                * curRowCount + y + rowHeight * i
                                - rightLineIndex * rowHeight, anchor);
                        writeWidth += ICanvas.font.stringWidth(tempStr.substring(0, tempStr
                                .indexOf(colorStart)));
                        igGraphic.setColor(oldClor);
                        try {
                            color = mainCanvas.getColor(Integer.parseInt(tempStr.substring(tempStr
                                    .indexOf(colorStart) + 1, tempStr
                                    .indexOf(colorStart) + 2)));
                        } catch (Exception e) {
                            color = mainCanvas.getColor(1);
                        }
                        igGraphic.setColor(color);
                        igGraphic.drawSubstring(tempStr, tempStr.indexOf(colorStart) + 2,
                                (tempStr.length() - tempStr
                                        .indexOf(colorStart)) - 2, x + writeWidth, rowHeight
                                * curRowCount + y + rowHeight * i
                                - rightLineIndex * rowHeight, anchor);
                        tempStr = "";
                    } else if ((tempStr.indexOf(colorStart) != -1)
                            && (tempStr.indexOf(colorEnd) != -1)
                            && (tempStr.indexOf(colorEnd) < tempStr
                            .indexOf(colorStart))) {
                        //剩余字符中包含##@##$格式
                        try {
                            color = mainCanvas.getColor(Integer.parseInt(tempStr.substring(tempStr
                                    .indexOf(colorStart) + 1, tempStr
                                    .indexOf(colorStart) + 2)));
                        } catch (Exception e) {
                            color = mainCanvas.getColor(1);
                        }
                        igGraphic.setColor(color);
                        igGraphic.drawSubstring(tempStr, 0, tempStr
                                .indexOf(colorEnd), x + writeWidth, rowHeight
                                * curRowCount + y + rowHeight * i
                                - rightLineIndex * rowHeight, anchor);
                        writeWidth += ICanvas.font.stringWidth(tempStr.substring(0, tempStr
                                .indexOf(colorEnd)));
                        igGraphic.setColor(oldClor);
                        tempStr = tempStr.substring(tempStr.indexOf(colorEnd) + 1, tempStr
                                .length());
                        igGraphic.setColor(oldClor);
                    } else if ((tempStr.indexOf(colorStart) == -1)
                            && (tempStr.indexOf(colorEnd) != -1)) {
                        //剩余字符中包含##@###格式
                        igGraphic.setColor(color);
                        igGraphic.drawSubstring(tempStr, 0, tempStr
                                .indexOf(colorEnd), x + writeWidth, rowHeight
                                * curRowCount + y + rowHeight * i
                                - rightLineIndex * rowHeight, anchor);
                        writeWidth += ICanvas.font.stringWidth(tempStr.substring(0, tempStr
                                .indexOf(colorEnd)));
                        igGraphic.setColor(oldClor);
                        igGraphic.drawSubstring(tempStr, tempStr.indexOf(colorEnd) + 1,
                                (tempStr.length() - tempStr
                                        .indexOf(colorEnd)) - 1, x + writeWidth, rowHeight
                                * curRowCount + y + rowHeight * i
                                - rightLineIndex * rowHeight, anchor);
                        tempStr = tempStr.substring(tempStr.indexOf(colorEnd) + 1, tempStr
                                .length());
                    }
                } while ((tempStr.indexOf(colorStart) != -1)
                        || (tempStr.indexOf(colorEnd) != -1));
                if ((tempStr.length() > 0)
                        && (tempStr.indexOf(colorStart) == -1)
                        && (tempStr.indexOf(colorEnd) == -1))
                    igGraphic.drawString(tempStr, x + writeWidth, rowHeight
                            * curRowCount + y + rowHeight * i
                            - rightLineIndex * rowHeight, anchor);
            }
        }
        int count=textVector.size();
        addRowCount(count);
        return count;
    }

    /** 绘制数组数据 */
    private int drawArreyText(Graphics igGraphic, String[] paramArrStr, int x,
                              int y, int anchor, int curRowCount, boolean isCenter) {
        int leng = paramArrStr.length;

        // Applies a selection requested through setMenuIndex exactly once.
        if (resetMunuIndex != -1) {
            menuIndex = resetMunuIndex;
            resetMunuIndex = -1;
        }
        // Every option is drawn, not only a window of curRowNum. Options start at row curRowCount
        // and are shifted up by rightLineIndex rows.
        for (int i = 0; i < paramArrStr.length; i++) {
            int xx = x;
            // Centring is inside maxCanvasWidth, offset from x by half of the leftover width.
            if (isCenter)
                xx = x + ((maxCanvasWidth
                        - ICanvas.font.stringWidth(paramArrStr[i])) >> 1);

            igGraphic.setFont(ICanvas.font);
            igGraphic.setColor(0, 150, 255);
            // An option is drawn red in the large font when it is menuIndex, or when it is the
            // last option and menuIndex has run past the end; in that case menuIndex is clamped.
            // Example: with 4 options, menuIndex 6 highlights option 3 and sets menuIndex to 3.
            // Its position goes to cursorX and cursorY for key scrolling.
            if ((i == menuIndex)
                    || ((i == leng - 1) && (menuIndex > leng - 1))) {
                if ((i == leng - 1) && (menuIndex > leng - 1))
                    menuIndex = leng - 1;
                igGraphic.setColor(255, 0, 0);
                igGraphic.setFont(ICanvas.largeFont);
                cursorY = rowHeight * curRowCount + y + i * rowHeight
                        - rightLineIndex * rowHeight;
                cursorX = xx;
            }
            // Skipped during the layout pass, so that pass gathers only positions and counts. Each
            // drawn option is underlined fh + 3 pixels below its top, using the height of
            // whichever font is set.
            if (!isFirstGetRowCount) {
                igGraphic.drawString(paramArrStr[i], xx, rowHeight
                        * curRowCount + y + i * rowHeight - rightLineIndex
                        * rowHeight, 0);


                int fh = igGraphic.getFont().getHeight();
                igGraphic.drawLine(xx,rowHeight
                        * curRowCount + y + i * rowHeight - rightLineIndex
                        * rowHeight+fh+3,ICanvas.font.stringWidth(paramArrStr[i])+xx,rowHeight
                        * curRowCount + y + i * rowHeight - rightLineIndex
                        * rowHeight+fh+3);
            }
        }
        igGraphic.setFont(ICanvas.font);
        // Counts all options as rows so the overflow test covers them.
        addRowCount(leng);
        return leng;
    }

    /** 绘制Vector数据 */
    private int drawVectorText(Graphics igGraphic, Vector paramVector, int x,
                               int y, int anchor, int curRowCount, int verIndex, boolean isCenter) {
        // Clips to the area with a small margin. The loop shows at most curRowNum entries,
        // starting at rightLineIndex.
        igGraphic.setClip(x -1, y -1, maxCanvasWidth+9, maxCanvasHeight+2);

        int leng = paramVector.size();
        if (resetMunuIndex != -1) {
            menuIndex = resetMunuIndex;
            resetMunuIndex = -1;
        }
        for (int i = rightLineIndex; i < paramVector.size() && i < curRowNum + rightLineIndex; i++) {
            int xx = x;
            if (isCenter) {
                // verIndex names the object type in the vector and the field shown: 0 is
                // Member.ogmName, 2 is SysMsg.from and 3 is Magic.EquipName. Any other value draws
                // an empty name at x. Each element must be of the named type, or the cast throws
                // ClassCastException.
                if (verIndex == 0) {
                    xx = x + ((maxCanvasWidth - ICanvas.font.stringWidth(((Member) paramVector.elementAt(i)).ogmName)) >> 1);
                } else if (verIndex == 2) {
                    xx = x + ((maxCanvasWidth - ICanvas.font.stringWidth(((SysMsg) paramVector.elementAt(i)).from)) >> 1);
                } else if (verIndex == 3) {
                    xx = x + ((maxCanvasWidth - ICanvas.font.stringWidth(((Magic) paramVector.elementAt(i)).EquipName)) >> 1);
                }
            }
            igGraphic.setFont(ICanvas.font);
            igGraphic.setColor(0, 150, 255);
            if ((i == menuIndex) || ((i == leng - 1) && (menuIndex > leng - 1))) {
                if ((i == leng - 1) && (menuIndex > leng - 1))
                    menuIndex = leng - 1;
                igGraphic.setColor(255, 0, 0);
                igGraphic.setFont(ICanvas.largeFont);
                cursorY = rowHeight * curRowCount + y + i * rowHeight- rightLineIndex * rowHeight;
                cursorX = xx;
            }
            if (!isFirstGetRowCount) {
                String strt = "";
                int playerID = 0;

                if (verIndex == 0) {
                    strt = ((Member) paramVector.elementAt(i)).ogmName;
                    playerID = ((Member) paramVector.elementAt(i)).ogmUID;
                } else if (verIndex == 2) {
                    strt = ((SysMsg) paramVector.elementAt(i)).from;
                    playerID = ((SysMsg) paramVector.elementAt(i)).fromID;
                } else if (verIndex ==3) {
                    strt = ((Magic) paramVector.elementAt(i)).EquipName;
                }

                // Member or SysMsg entries whose id lies between 1 and 1999 show
                // mainCanvas.gamePlaying.gmImage instead of their name. Magic entries keep id 0
                // and always show the name.
                if ((playerID > 0) && (playerID < 2000)){
                    igGraphic.drawImage(mainCanvas.gamePlaying.gmImage, xx, rowHeight * curRowCount + y + i * rowHeight- rightLineIndex * rowHeight, 20);
                } else {
                    igGraphic.drawString(strt, xx, rowHeight * curRowCount + y + i * rowHeight- rightLineIndex * rowHeight, 0);
                    // The underline sits fh - 3 below the row top, closer than the fh + 3 used by
                    // drawArreyText.
                    int fh = igGraphic.getFont().getHeight();
                    igGraphic.drawLine(xx,rowHeight * curRowCount + y + i * rowHeight- rightLineIndex * rowHeight+fh-3,ICanvas.font.stringWidth(strt)+xx,rowHeight * curRowCount + y + i * rowHeight- rightLineIndex * rowHeight+fh-3);


                }
            }
            igGraphic.setFont(ICanvas.font);

        }
        // Returns and counts the full vector size, not the rows shown.
        addRowCount(leng);
        return leng;
    }

    /**
     * 初始化普通文字
     */
    public int initTextVer(String paramString) {
        if (paramString != null) {
            // Wraps through mainCanvas.addStrbuffer_1 to maxCanvasWidth, so initArea or
            // drawCutString must set the width first. Lines are appended to what textVector
            // already holds. It returns the new size, or 1 for null text.
            String[] arr = mainCanvas.addStrbuffer_1(paramString, maxCanvasWidth);
            for (int i = 0; i < arr.length; i++) {
                textVector.addElement(arr[i]);
            }
            return textVector.size();
        }
        return 1;
    }

    public int getTextIndexNum() {
        // Line count, never less than 2.
        return textVector.size() > 2 ? textVector.size() : 2;
    }

    /**
     * 绘制用于分页显示的CutString
     * @param paramG
     * @param paramStr2
     * @param paramX
     * @param paramY
     * @param paramWidth
     * @param tHeight
     * @param isCenter
     */
    public void drawCutString(Graphics paramG, String paramStr2,
                              int paramX, int paramY, int paramWidth, int tHeight, boolean isCenter) {
        // Rebuilds only when the text hash changes, and paramStr2 must be non-null. initStatus
        // runs before the hash is stored because it zeroes oldHashcode. The width is taken
        // straight from paramWidth, and maxRowCount becomes the rows that fit in tHeight, e.g. 100
        // / 19 = 5.
        if (paramStr2.hashCode() != this.oldHashcode) {
            initStatus();
            this.oldHashcode = paramStr2.hashCode();
            maxCanvasWidth = paramWidth;
            initTextVer(paramStr2);
            maxRowCount = tHeight / rowHeight;
        }
        int plusY = paramY;
        int rowNum = this.textVector.size();
        // Every wrapped line is drawn with no clipping or scrolling. Centred lines use x at half
        // the screen width with anchor 0x10|1; others use the given x with anchor 0.
        for (int i = 0; i < rowNum; i++) {

            if (isCenter) {
                paramG.drawString(this.textVector.elementAt(i).toString(),
                        ICanvas.ScreenWidth / 2,rowHeight * i + plusY, 0x10 | 1);
            } else {
                paramG.drawString(this.textVector.elementAt(i).toString(),
                        paramX, rowHeight * i + plusY, 0);
            }
        }
    }

    /**
     * 替换字符串中的指定字符
     * @param paramStr 初始化的字符串 paramChar 需要替换的字符 addStr 需要增加的字符
     */
    public String replaceStr(String paramStr, String paramChar, String addStr) {

        String tempStr = paramStr;
        StringBuffer paramBuffer = new StringBuffer();
        int bufferIndex = 0;
        // Each pass cuts the text before the next match into str1 and continues after the match.
        // paramChar must be non-empty: indexOf of an empty string is always 0, and the loop would
        // never end.
        while (true) {
            int i = tempStr.indexOf(paramChar);
            if (i >= 0) {
                bufferIndex++;
                String str1 = tempStr.substring(0, i);
                if (paramChar.equals("\t")) { // 对TAB键特殊处理
                    int m = 0;
                    // A tab becomes padding: str1 is extended with addStr until its pixel width
                    // reaches 40, 50 or 70, cycling with the match count (1st 40, 2nd 50, 3rd 70,
                    // 4th 40, and so on). A segment already that wide gets no separator at all.
                    // addStr must have a positive width, or the inner loop never ends.
                    if (bufferIndex % 3 == 0) {
                        m = 70;
                    } else if (bufferIndex % 3 == 2) {
                        m = 50;
                    } else {
                        m = 40;
                    }
                    while (ICanvas.font.stringWidth(str1) < m) {
                        str1 += addStr;
                    }
                    paramBuffer.append(str1);
                } else {
                    paramBuffer.append(str1 + addStr);
                }
                tempStr = tempStr.substring(i + paramChar.length(), tempStr
                        .length());
            } else {
                break;
            }
        }
        paramBuffer.append(tempStr);
        return paramBuffer.toString();
    }

    /**
     * 替换字符串中的指定字符
     *
     * @param paramStr
     * @param paramChar
     * @param addStr
     * @return
     */
    public static String replaceString(String paramStr, String paramChar,
                                       String addStr) {
        // Replaces every occurrence of paramChar with addStr, scanning left to right without
        // rescanning inserted text. Example: "a,b,c" with "," and ";" gives "a;b;c". paramChar
        // must be non-empty.
        String tempStr = paramStr;
        StringBuffer paramBuffer = new StringBuffer();
        while (true) {
            int i = tempStr.indexOf(paramChar);
            if (i != -1) {
                String str1 = tempStr.substring(0, i);
                paramBuffer.append(str1 + addStr);
                tempStr = tempStr.substring(i + paramChar.length(), tempStr
                        .length());
            } else {
                break;
            }
        }
        paramBuffer.append(tempStr);

        return paramBuffer.toString();
    }

    public static String replaceString(String paramStr,
                                       String[] paramArrChar, String addStr) {
        String tempStr = paramStr;
        if (paramArrChar != null) {
            // Patterns are applied one after another, so later patterns also see text inserted by
            // earlier ones.
            for (int i = 0; i < paramArrChar.length; i++) {
                tempStr = replaceString(tempStr, paramArrChar[i], addStr);
            }
        }
        return tempStr;
    }

    public static String replaceString(String paramStr,
                                       String[] paramArrChar, String[] addStr) {
        String tempStr = paramStr;
        if ((paramArrChar != null) && (addStr != null)) {
            // Pairs patterns with replacements by index, so addStr needs at least as many entries
            // as paramArrChar.
            for (int i = 0; i < paramArrChar.length; i++) {
                tempStr = replaceString(tempStr, paramArrChar[i], addStr[i]);
            }
        }
        return tempStr;
    }

    /**
     * 更新文字是否超出绘制区域的状态
     */
    private void drawRightLine(Graphics igGraphic, int x, int y, int verIndex) {
        isMoreThanCanvas(verIndex);
    }

    /**分析字符串长度*/
    public boolean isMoreThanH(String paramText, int _sysMaxWidth, int height) {
        if (paramText != null) {
            // Recomputes only when the text hash changes; otherwise, and for null text, it returns
            // the cached result for the last string.
            if (_oldHash != paramText.hashCode()) {
                _oldHash = paramText.hashCode();
                Vector<String> textVector = new Vector<String>();
                textVector.removeAllElements();
                StringBuffer strbuff1 = new StringBuffer();
                int i = 0;
                // Wraps character by character. Each '|' ends a line; empty pieces are dropped and
                // tabs are padded with spaces by replaceStr. A piece closes as soon as its width
                // passes the limit, keeping the character that crossed it, and the final piece is
                // added at the last character. Example: 5 lines at rowHeight 19 take 95 pixels,
                // more than a height of 90, so the result is true.
                while (i < paramText.length()) {
                    strbuff1.append(paramText.charAt(i));
                    int index = strbuff1.toString().indexOf("|");
                    while (index >= 0) {
                        if (strbuff1.toString().substring(0, index).length() > 0){
                            String ss = strbuff1.toString().substring(0, index);
                            ss = replaceStr(ss, "\t", " ");
                            textVector.addElement(ss);
                        }
                        strbuff1.delete(0, index + 1);
                        index = strbuff1.toString().indexOf("|");
                    }

                    if (ICanvas.font.stringWidth(strbuff1.toString()) > _sysMaxWidth - 6- ICanvas.fontWidth) {//左右两边各3个像素，滚动条占两个字
                        textVector.addElement(strbuff1.toString());
                        strbuff1.delete(0, strbuff1.length());
                    } else if (paramText.length() - 1 == i) {
                        textVector.addElement(strbuff1.toString());
                    }

                    i++;
                }
                isMoreThanH = textVector.size() * rowHeight > height;
            }
        }
        return isMoreThanH;
    }

    /**返回文字高度是否大于给定高度*/
    public boolean getIsMoreThanH() {
        return isMoreThanH;
    }

    void initStatus() {
        // Full reset: scroll position, selection, visible row count, remembered status and option
        // array hash, then everything _initStatus clears.
        curRowNum = 0;
        oldStatus = -1;
        rightLineIndex = 0;
        this.menuIndex = -1;
        oldArrHash = 0;
        _initStatus();
    }

    /** 打开聊天框时调用 */
    public void initChatStat(){
        curRowNum = 0;
        oldStatus = -1;
        // rightLineIndex is kept once the user has used chatKey (ifBegin is then false), so a
        // rebuild for a new message does not move the view.
        if(ifBegin){
            rightLineIndex = 0;
        }
        oldArrHash = 0;
        _initStatus();
    }

    private void initArea(Graphics igGraphic, int y, int width, int height) {
        // Saves the caller's clip for later restore, then sizes the area. Example: height 100 with
        // rowHeight 19 allows curRowNum = 5 full rows. Any drag offset is cleared because the
        // layout changed.
        oldCilpX = igGraphic.getClipX();
        oldCilpY = igGraphic.getClipY();
        oldCilpWidth = igGraphic.getClipWidth();
        oldCilpHeight = igGraphic.getClipHeight();
        currentY = y;
        maxCanvasWidth = width - 3;//减去滚动条宽度
        maxCanvasHeight = height;
        curRowNum = height / rowHeight;
        move_Y=0;
    }

    /**
     * height y width
     *
     * @return 返回最后一段文字的y坐标值
     */
    public int getYEnd(String paramString1, int param, int y, int width,
                       int itemHeight) {
        // Wraps to the given width through addStrbuffer_1 and returns y plus the line count times
        // (fontHeight + itemHeight). Example: 3 lines, fontHeight 16, itemHeight 4 and y 10 give
        // 70.
        String[] arr = mainCanvas.addStrbuffer_1(paramString1, width);
        return arr.length * (ICanvas.fontHeight + itemHeight) + y;
    }

    /** 当前毫秒数 */
    private long getCurTime() {
        return System.currentTimeMillis();
    }

    /** 状态初始化 */
    private void _initStatus() {
        // Partial reset used between layouts. It clears the hashes, counters, cursor and both line
        // lists and requests a layout pass. It keeps rightLineIndex, menuIndex, curRowNum and
        // oldArrHash.
        oldHashcode = 0;
        oldVerLeng=0;
        oldVerHash0=0;
        oldVerHash=0;
        object = null;
        rowCount = 0;
        this.maxRowCount = 0;
        cursorY = 0;
        maxArrayCount = 0;
        currentY = 0;
        isFirstGetRowCount = true;
        isMoreThanCanvas = false;
        textVector.removeAllElements();
        if (textVector1 != null) {
            textVector1.removeAllElements();
        }
    }

    /**
     * 判断文字是否大于舞台高度
     * 舞台高度之内的文字其实显示出来了
     * 此处判断大于舞台的文字的实际大小
     * @return 文本是否大于舞台
     */
    private boolean isMoreThanCanvas(int verIndex) {
        // Runs once per layout pass. maxRowCount is the overflow divided by rowHeight, rounded up.
        // Example: 12 rows of 19 with no addHeight take 228 pixels in a 100-pixel area, so
        // maxRowCount = (228 + 18 - 100) / 19 = 7 and rows 7 to 11 fill the last page. Clearing
        // the flag makes later addRowCount calls no-ops until the next rebuild.
        if (isFirstGetRowCount) {
            isMoreThanCanvas = (rowCount * rowHeight+addHeight) > maxCanvasHeight;
            if (isMoreThanCanvas) {
                this.maxRowCount = (rowCount * rowHeight + rowHeight - 1+addHeight - maxCanvasHeight) / rowHeight;
                if (verIndex == 1)
                    rightLineIndex =this.maxRowCount;
            }
            isFirstGetRowCount = false;
        }
        return isMoreThanCanvas;
    }

    /**
     * vector 每向下一步rowCount增加
     */
    private void addRowCount(int addCount) {
        // Adds only during a layout pass, so redrawing the same content every frame does not grow
        // rowCount.
        if (isFirstGetRowCount) {
            rowCount += addCount;// 初始化时计算所有文字然后返回所占行数
        }
    }

    /**
     * 判断所选文字是否超出当前显示区域
     * @return 是否超出当前显示区域
     */
    private boolean isCursorMoreThanScreen() {
        // True when the bottom of the highlighted row lies below the bottom edge of the area.
        return cursorY + rowHeight > maxCanvasHeight + currentY;
    }

    /**
     * 重置菜单索引 如：确定返回后想返回不同的位置
     *
     * @param menuIndex
     */
    public void setMenuIndex(int menuIndex) {
        // Takes effect on the next drawArreyText or drawVectorText call, not immediately.
        resetMunuIndex = menuIndex;
    }

    /**
     * 返回所选文字所在的纵坐标
     */
    public int getCursorY() {
        return cursorY;
    }

    public int getCursorX() {
        return cursorX;
    }

    /**
     * 发送各种键的值
     */
    public int KeyPress(int key) {
        // Returns the key unchanged, or a replacement code the caller acts on. It returns -102
        // when moving up from the first chat item with no option selected. It returns -104 when
        // the page counter is already at the last page.
        switch (key) {
            // -3 pages back by curRowNum rows, stopping at 0.
            case -3:
                rightLineIndex -= curRowNum;
                rightLineIndex = rightLineIndex < 0 ? 0 : rightLineIndex;
                break;
            case -4:
                // -4 pages forward; a move past the last line is undone.
                rightLineIndex += curRowNum;
                rightLineIndex = rightLineIndex > textVector.size() - 1 ? rightLineIndex - curRowNum : rightLineIndex;
                // If the new top line has no '$' but an earlier line opened a colour run without
                // closing it, that '$' and its digit are copied to the front of the top line so
                // drawing keeps the colour. The search stops at the first line containing '@'.
                // textVector is changed in place, and a line that already starts a run is not
                // prefixed again.
                if (rightLineIndex > 0 && textVector.elementAt(rightLineIndex).indexOf(colorStart) == -1) {
                    for (int i = rightLineIndex - 1; i >= 0; i--) {
                        String str = textVector.elementAt(i).toString();
                        if (str.indexOf(colorStart) != -1 && str.indexOf(colorStart) > str.indexOf(colorEnd) && str.indexOf(colorEnd) == -1) {
                            str = str.substring(str.indexOf(colorStart), str.indexOf(colorStart) + 2)+ textVector.elementAt(rightLineIndex);
                            textVector.setElementAt(str, rightLineIndex);
                            break;
                        } else if (str.indexOf(colorEnd) != -1) {
                            break;
                        }
                    }
                }
                break;
            case 1024:
            case 16384:
            case 2048:
            case 52:
                // rowCount is reused here to count pages of maxRowCount lines. Example: 25 lines
                // with maxRowCount 10 make (25 + 9) / 10 - 1 = 2 the last page index. At that
                // point the key becomes -104 and mainCanvas.menuVector is left alone; otherwise
                // the counter advances and the menu vector is cleared.
                if (maxRowCount != 0) {
                    if (rowCount >= (textVector.size()+maxRowCount-1)/maxRowCount-1) {
                        key = -104;
                        break;
                    }
                    rowCount++;
                }
                mainCanvas.menuVector.removeAllElements();
                break;
            case 49:
            case -1:
                // Up in a chat list steps chatIndex back, not below 0. If that item's top is above
                // the area, the view scrolls up by its height in font rows.
                if(oldVerLeng>0){
                    chatIndex = --chatIndex < 0 ? 0 : chatIndex;
                    if(chatIndex<chatVector.size()&&chatVector.elementAt(chatIndex).y-rightLineIndex*ICanvas.fontHeight<currentY){
                        rightLineIndex-=chatVector.elementAt(chatIndex).height/ICanvas.fontHeight;
                    }

                }

                // The condition reduces to isMoreThanCanvas alone, so any overflowing content
                // scrolls up one row per press, stopping at 0.
                if ((isMoreThanCanvas && cursorY - currentY < maxCanvasHeight >> 1) || (isMoreThanCanvas && maxArrayCount == 0)|| isMoreThanCanvas ) {
                    rightLineIndex = --rightLineIndex < 0 ? 0 : rightLineIndex;
                }
                if(chatIndex==0&&menuIndex==-1) {
                    key = -102;
                    break;
                }
                menuIndex = --menuIndex < -1 ? -1 : menuIndex;
                break;
            case 55:
            case -2:
                // Down moves chatIndex forward, but not past the last message.
                if(oldVerLeng>0){
                    chatIndex = ++chatIndex > oldVerLeng-1 ? oldVerLeng-1 : chatIndex;
                }

                // Scrolls one row down, at most to maxRowCount, once the highlighted row is past
                // the middle of the area or when there are no options at all.
                if ((isMoreThanCanvas && cursorY+(rowHeight >> 1) -currentY > maxCanvasHeight >> 1) || (isMoreThanCanvas && maxArrayCount == 0)) {
                    rightLineIndex = ++rightLineIndex > maxRowCount ? maxRowCount : rightLineIndex;
                }
                // The selection moves only while the highlighted row is still inside the area, and
                // never past the last option.
                if (!isCursorMoreThanScreen() && maxArrayCount != 0) {
                    menuIndex = ++menuIndex > maxArrayCount - 1 ? maxArrayCount - 1 : menuIndex;
                }
                break;
            case 35:
                // 35 pages forward and wraps back to the top after the last line.
                rightLineIndex += curRowNum;
                rightLineIndex = rightLineIndex > textVector.size() - 1 ? 0 : rightLineIndex;
                break;
        }

        return key;
    }

    /** 获取当前聊天游标 */
    public int getChatIndex(){
        // Returns the first item marked ifHeight by indexMoveDown, or 0 when none is marked.
        for(int i=0;i<chatVector.size();i++){
            if(chatVector.elementAt(i).ifHeight){
                return i;
            }
        }
        return 0;
    }

    /**
     * 发送各种键的值
     */
    public int chatKey(int key) {
        // Marks that the user has scrolled, so initChatStat stops resetting rightLineIndex.
        ifBegin=false;
        switch (key) {
            case 49:
            case -1:
                if(oldVerLeng>0){
                    chatIndex = --chatIndex < 0 ? 0 : chatIndex;
                    setChatIndex(chatIndex);
                }

                if ((isMoreThanCanvas && cursorY - currentY < maxCanvasHeight >> 1) || (isMoreThanCanvas && maxArrayCount == 0)|| isMoreThanCanvas ) {
                    // Sums the heights from the item marked by indexMoveDown back to the new
                    // chatIndex. If that span needs more font rows than are visible, the view
                    // scrolls up by the excess, never below 0. Example: heights 48 and 32 with
                    // fontHeight 16 make 5 rows, so with curRowNum 4 rightLineIndex drops by 1.
                    int qianHeight=0;
                    int oleIndex=getChatIndex();
                    for(int i=oleIndex;i>=chatIndex;i--){
                        qianHeight+=chatVector.elementAt(i).height;
                    }
                    if (qianHeight/ICanvas.fontHeight>curRowNum) {
                        rightLineIndex -=qianHeight/ICanvas.fontHeight-curRowNum;
                        rightLineIndex = rightLineIndex < 0 ? 0 : rightLineIndex;
                    }

                }

                // Returns -102 from the first item when no option is selected, as KeyPress does.
                if(chatIndex==0&&menuIndex==-1) {
                    key = -102;
                    break;
                }
                menuIndex = --menuIndex < -1 ? -1 : menuIndex;
                break;
            case 55:
            case -2:
                if(oldVerLeng>0){
                    chatIndex = ++chatIndex > oldVerLeng-1 ? oldVerLeng-1 : chatIndex;
                    setChatIndex(chatIndex);
                }

                if ((isMoreThanCanvas && cursorY +(rowHeight >> 1) -currentY > maxCanvasHeight >> 1) || (isMoreThanCanvas && maxArrayCount == 0)) {
                    indexMoveDown();
                }
                break;
        }

        return key;
    }

    /**坐标下移*/
    public void indexMoveDown(){
        // Sums the heights of items 0 to chatIndex. When they need more font rows than fit,
        // rightLineIndex is set so the selected item ends at the bottom, and only that item is
        // marked ifHeight. Example: heights 32, 32 and 48 make 112 / 16 = 7 rows, so with
        // curRowNum 5 rightLineIndex becomes 2. chatVector must hold an item at chatIndex.
        int dangHeight=0;
        for(int i=0;i<=chatIndex;i++){
            dangHeight+=chatVector.elementAt(i).height;
        }
        if (dangHeight/ICanvas.fontHeight>curRowNum) {
            rightLineIndex = ((dangHeight/ICanvas.fontHeight-curRowNum));
            for(int i=0;i<chatVector.size();i++){
                if(chatVector.elementAt(i).ifHeight){
                    chatVector.elementAt(i).ifHeight=false;     //清除其他条目的标记
                }
            }
            chatVector.elementAt(chatIndex).ifHeight=true;     //标记当前条目
        }
    }

    /**设置当前聊天条目的处理标记*/
    public void setChatIndex(int index){
        // Clears ifHandle on every item, then sets it on the item at chatIndex, so no more than
        // one item carries it. chatIndex must index chatVector.
        for(int i=0;i<chatVector.size();i++){
            if(chatVector.elementAt(i).ifHandle){
                chatVector.elementAt(i).ifHandle=false;
            }
        }
        chatVector.elementAt(chatIndex).ifHandle=true;
    }

    /**点击聊天条目**/
    public void pointChat(int cursorX, int cursorY) {
        // Hit-tests each item's box using the area width. The first hit is selected; tapping the
        // item already selected sends key 16384 to mainCanvas.iCanvas.igKeyPress instead.
        for(int i=0;i<chatVector.size();i++){
            if(mainCanvas.isCollide(cursorX,cursorY,chatVector.elementAt(i).x,chatVector.elementAt(i).y,maxCanvasWidth,chatVector.elementAt(i).height)){
                if(chatIndex==i){
                    mainCanvas.iCanvas.igKeyPress(16384);

                }else{
                    chatIndex=i;
                }
                break;
            }
        }
    }

    /**菜单翻页*/
    public void moveCutString_Y(int paramInt,CutString tempcut) {   //对应向下移动
        // Only overflowing content can be dragged. The offset accumulates in tempcut.move_Y and is
        // clamped between -(maxRowCount * (fontHeight + 3)) and 0, where fontHeight + 3 is
        // rowHeight. Whole rows go into rightLineIndex, and drawStringText applies the remainder
        // through cut. Example: two drags of -30 with rowHeight 19 and maxRowCount 7 give move_Y
        // -60 and rightLineIndex 3; the limit is -133.
        if (isMoreThanCanvas) {
            cut = tempcut;
            tempcut.move_Y += paramInt;
            if (-tempcut.move_Y > maxRowCount * (ICanvas.fontHeight + 3)) {
                tempcut.move_Y = -maxRowCount * (ICanvas.fontHeight + 3);
            }
            tempcut.move_Y = tempcut.move_Y > 0 ? 0 : tempcut.move_Y;
            rightLineIndex = -(cut.move_Y / rowHeight);
        } else {
            // Without overflow the link is dropped, so drawStringText applies no offset.
            cut = null;
        }
    }

    /**聊天list拖动*/
    public void pointMoveChat(int y){
        // A positive y (dragging down) is refused once the first item already starts below the
        // area top. A negative y is refused once the last item ends above the area bottom.
        // Otherwise every item moves by y and is told through setChatY.
        if(chatVector.size()>0){
            if(y>0){
                if(chatVector.elementAt(0).y>currentY){
                    return;
                }
            }else if(y<0){
                if(chatVector.elementAt(chatVector.size()-1).y+chatVector.elementAt(chatVector.size()-1).height<currentY+maxCanvasHeight){
                    return;
                }
            }
        }

        for(int i=0;i<chatVector.size();i++){
            chatVector.elementAt(i).y=chatVector.elementAt(i).y+y;
            chatVector.elementAt(i).setChatY(y);
        }
    }

    /** 绘制带字体大小标记的文字 */
    public int darwfontString(Graphics igGraphic, String tempStr, int x, int y,
                              int curRowCount, int color, int i, int anchor, int writeWidth) {
        // Draws one row that contains '^'/'&' font runs. Text outside the runs uses ICanvas.font
        // and text inside uses ICanvas.Maxfont. The pen advances by widths measured in
        // ICanvas.font.
        if ((tempStr.indexOf(fontStart) != -1)
                || (tempStr.indexOf(fontEnd) != -1)) {
            do {
                if ((tempStr.indexOf(fontStart) != -1)
                        && (tempStr.indexOf(fontEnd) != -1)
                        && (tempStr.indexOf(fontEnd) > tempStr
                        .indexOf(fontStart))) {
                    //剩余字符中包含##^###&格式
                    if (tempStr.indexOf(fontStart) == 0) {
                        int sex=-ICanvas.font.stringWidth("<")+2;
                        writeWidth += sex;
                    }
                    // When the digit after '^' parses, y moves down by the Maxfont-to-font height
                    // difference and addHeight grows by the same amount. The enlarged run is then
                    // drawn that difference higher again.
                    try {
                        color = mainCanvas.getColor(Integer.parseInt(tempStr.substring(tempStr
                                .indexOf(fontStart) + 1, tempStr
                                .indexOf(fontStart) + 2)));
                        igGraphic.setFont(ICanvas.Maxfont);
                        y +=ICanvas.Maxfont.getHeight()-ICanvas.font.getHeight();
                        addHeight +=ICanvas.Maxfont.getHeight()-ICanvas.font.getHeight();
                    } catch (Exception e) {
                        igGraphic.setFont(ICanvas.font);
                    }
                    igGraphic.setFont(ICanvas.font);
                    igGraphic.drawSubstring(tempStr, 0, tempStr
                            .indexOf(fontStart), x + writeWidth, rowHeight
                            * curRowCount + y + rowHeight * i
                            - rightLineIndex * rowHeight, anchor);
                    writeWidth += ICanvas.font.stringWidth(tempStr.substring(0, tempStr
                            .indexOf(fontStart)))+5;
                    igGraphic.setFont(ICanvas.Maxfont);
                    igGraphic.drawSubstring(tempStr, tempStr.indexOf(fontStart) + 2,
                            (tempStr.indexOf(fontEnd) - tempStr
                                    .indexOf(fontStart)) - 2, x + writeWidth, rowHeight
                            * curRowCount + y + rowHeight * i
                            - rightLineIndex * rowHeight-(ICanvas.Maxfont.getHeight()-ICanvas.font.getHeight()), anchor);
                    writeWidth += ICanvas.font.stringWidth(tempStr.substring(tempStr.indexOf(fontStart) + 2, tempStr
                            .indexOf(fontEnd)))+3;

                    tempStr = tempStr.substring(tempStr.indexOf(fontEnd) + 1, tempStr
                            .length());
                    igGraphic.setFont(ICanvas.font);
                } else if ((tempStr.indexOf(fontStart) != -1)
                        && (tempStr.indexOf(fontEnd) == -1)) {
                    //剩余字符中包含##^###
                    try {
                        color = mainCanvas.getColor(Integer.parseInt(tempStr.substring(tempStr
                                .indexOf(fontStart) + 1, tempStr
                                .indexOf(fontStart) + 2)));
                        igGraphic.setFont(ICanvas.Maxfont);
                        y +=ICanvas.Maxfont.getHeight()-ICanvas.font.getHeight();
                        addHeight +=ICanvas.Maxfont.getHeight()-ICanvas.font.getHeight();
                    } catch (Exception e) {
                        igGraphic.setFont(ICanvas.font);
                    }
                    igGraphic.setFont(ICanvas.font);
                    igGraphic.drawSubstring(tempStr, 0, tempStr
                            .indexOf(fontStart), x + writeWidth, rowHeight
                            * curRowCount + y + rowHeight * i
                            - rightLineIndex * rowHeight, anchor);
                    writeWidth += ICanvas.font.stringWidth(tempStr.substring(0, tempStr
                            .indexOf(fontStart)));


                    igGraphic.setFont(ICanvas.Maxfont);
                    igGraphic.drawSubstring(tempStr, tempStr.indexOf(fontStart) + 2,
                            (tempStr.length() - tempStr
                                    .indexOf(fontStart)) - 2, x + writeWidth, rowHeight
                            * curRowCount + y + rowHeight * i
                            - rightLineIndex * rowHeight-((ICanvas.Maxfont.getHeight()-rowHeight)), anchor);
                    tempStr = "";
                    igGraphic.setFont(ICanvas.font);
                } else if ((tempStr.indexOf(fontStart) != -1)
                        && (tempStr.indexOf(fontEnd) != -1)
                        && (tempStr.indexOf(fontEnd) < tempStr
                        .indexOf(fontStart))) {
                    //剩余字符中包含##&##^格式
                    try {
                        color = mainCanvas.getColor(Integer.parseInt(tempStr.substring(tempStr
                                .indexOf(fontStart) + 1, tempStr
                                .indexOf(fontStart) + 2)));
                        igGraphic.setFont(ICanvas.Maxfont);
                        y +=ICanvas.Maxfont.getHeight()-ICanvas.font.getHeight();
                        addHeight +=ICanvas.Maxfont.getHeight()-ICanvas.font.getHeight();
                    } catch (Exception e) {
                        igGraphic.setFont(ICanvas.font);
                    }
                    igGraphic.setFont(ICanvas.Maxfont);
                    igGraphic.drawSubstring(tempStr, 0, tempStr
                            .indexOf(fontEnd), x + writeWidth, rowHeight
                            * curRowCount + y + rowHeight * i
                            - rightLineIndex * rowHeight-(ICanvas.Maxfont.getHeight()-rowHeight), anchor);
                    writeWidth += ICanvas.font.stringWidth(tempStr.substring(0, tempStr
                            .indexOf(fontEnd)))+5;
                    igGraphic.setFont(ICanvas.font);
                    tempStr = tempStr.substring(tempStr.indexOf(fontEnd) + 1, tempStr
                            .length());
                } else if ((tempStr.indexOf(fontStart) == -1)
                        && (tempStr.indexOf(fontEnd) != -1)) {
                    //剩余字符中包含##&###格式
                    igGraphic.setFont(ICanvas.Maxfont);
                    y +=ICanvas.Maxfont.getHeight()-ICanvas.font.getHeight();
                    addHeight +=ICanvas.Maxfont.getHeight()-ICanvas.font.getHeight();
                    igGraphic.drawSubstring(tempStr, 0, tempStr
                            .indexOf(fontEnd), x + writeWidth, rowHeight
                            * curRowCount + y + rowHeight * i
                            - rightLineIndex * rowHeight, anchor);
                    writeWidth += ICanvas.font.stringWidth(tempStr.substring(0, tempStr
                            .indexOf(fontEnd)))+5;
                    igGraphic.setFont(ICanvas.font);
                    igGraphic.drawSubstring(tempStr, tempStr.indexOf(fontEnd) + 1,
                            (tempStr.length() - tempStr
                                    .indexOf(fontEnd)) - 1, x + writeWidth, rowHeight
                            * curRowCount + y + rowHeight * i
                            - rightLineIndex * rowHeight, anchor);
                    tempStr = tempStr.substring(tempStr.indexOf(fontEnd) + 1, tempStr
                            .length());
                }
            } while ((tempStr.indexOf(fontStart) != -1)
                    || (tempStr.indexOf(fontEnd) != -1));
            if ((tempStr.length() > 0)
                    && (tempStr.indexOf(fontStart) == -1)
                    && (tempStr.indexOf(fontEnd) == -1)) {
                igGraphic.setFont(ICanvas.font);
                igGraphic.drawString(tempStr, x + writeWidth, rowHeight
                        * curRowCount + y + rowHeight * i
                        - rightLineIndex * rowHeight, anchor);
            }

        }

        // Strings without markers are drawn only here, at x plus the incoming writeWidth. After
        // markers, the remaining tail is drawn here again at the same position. The return value
        // is always 0.
        int endX=x+writeWidth;
        igGraphic.drawString(tempStr, endX, rowHeight
                * curRowCount + y + rowHeight * i
                - rightLineIndex * rowHeight, anchor);

        return 0;
    }


    // 将一维的数据变量到二维上做分屏和分行显示
    public int initTextVer1(String paramString) {
        // Splits the string into lines of segments for textVector1. Row 0 codes are "0" for plain
        // text, "1" plus a digit for colour start, "2" for colour end, "4" plus two digits for
        // font start, "5" for font end, and "3" plus extra height for a '<...>' tag, whose content
        // sits in row 1. A line ends at '|', when it would exceed maxCanvasWidth - largeFontWidth,
        // or when an image no longer fits.
        if (paramString != null) {
            StringBuffer strbuff1 = new StringBuffer();
            textVector1 = new Vector();
            int tempWidth = 0;
            boolean ists = false;  //判断标签是否完全
            boolean isbig = false;   //判断标签是否是大标签
            boolean isbigback = false;  //判断大标签是否结束
            int fontbigy=0;    //文字最高
            int imgy=0;           //图片最高
            // addHeight is rebuilt from zero. Each line adds its tallest image overhang, or, on
            // lines with an enlarged font, the larger of that and the font's extra height.
            addHeight=0;
            // Both rows of the table grow together through addstr, so index k in each row
            // describes segment k.
            int[] dims = {2,1};
            String[][] tempsrt =
                   (String[][])Array.newInstance(String.class, dims);  //动态二维数组创建

            // The first line defaults to plain text.
            tempsrt[0][0]="0";
            int i = 0;
            while (i < paramString.length()) {

                strbuff1.append(paramString.charAt(i));

                if(paramString.charAt(i)== fontStart){
                    // The marker is already in strbuff1, so a length above 1 means text precedes
                    // it. That text closes the current slot, coded plain unless a marker already
                    // coded it, and a new slot opens. With no text but a previous marker, a new
                    // slot also opens so consecutive markers do not overwrite each other.
                    if (strbuff1.toString().length() > 1) {
                        if(!ists){
                            tempsrt[0][tempsrt[0].length - 1] = "0";
                        }
                        tempsrt[1][tempsrt[1].length-1]=strbuff1.toString().substring(0,strbuff1.toString().length()-1);
                        tempWidth+=ICanvas.graphics.getFont().stringWidth(tempsrt[1][tempsrt[1].length-1]);   //计算标签宽度
                        tempsrt[0] = addstr(tempsrt[0]);
                        tempsrt[1] = addstr(tempsrt[1]);
                    }  else if (ists){
                        tempsrt[0] = addstr(tempsrt[0]);
                        tempsrt[1] = addstr(tempsrt[1]);                             //判断是为了过滤一行中连着的标识 例如 <112><212><312>
                    }

                    // The two characters after '^' give the font size and must be digits. The
                    // shared ICanvas.Maxfont and the ICanvas.graphics font change, so later widths
                    // are measured in the enlarged font. fontbigy keeps the largest extra height
                    // on this line.
                    ICanvas.Maxfont=Font.getFont(Font.FACE_SYSTEM ,1,Integer.parseInt(paramString.charAt(i+1)+""+paramString.charAt(i+2)+""));
                    ICanvas.graphics.setFont(ICanvas.Maxfont);

                    int fontOffset = 0;
                    if(ICanvas.Maxfont.getmyH()-ICanvas.font.getmyH()>0){
                        fontOffset = ICanvas.Maxfont.getmyH()-ICanvas.font.getmyH();
                    }
                    if(fontbigy<=fontOffset){
                        fontbigy= fontOffset;
                    }
                    tempsrt[0][tempsrt[0].length - 1] = "4"+paramString.charAt(i+1)+paramString.charAt(i+2);//标示文字模块中包含^11
                    strbuff1.delete(0, strbuff1.toString().length());
                    isbig=true;
                    ists = true;
                    // A new '^' after a closed run clears isbigback, so the line keeps counting as
                    // enlarged.
                    if(isbigback){
                        if(isbigback){
                            isbigback=false;
                        }  else{
                            isbigback=true;
                        }
                    }
                    // Skips the two size digits.
                    i=i+2;
                }   else if (paramString.charAt(i)== colorStart) {
                    if (strbuff1.toString().length() > 1) {
                        if(!ists){
                            tempsrt[0][tempsrt[0].length - 1] = "0";
                        }
                        tempsrt[1][tempsrt[1].length-1]=strbuff1.toString().substring(0,strbuff1.toString().length()-1);
                        tempWidth+=ICanvas.graphics.getFont().stringWidth(tempsrt[1][tempsrt[1].length-1]);
                        tempsrt[0] = addstr(tempsrt[0]);
                        tempsrt[1] = addstr(tempsrt[1]);
                    }  else if (ists){
                        tempsrt[0] = addstr(tempsrt[0]);
                        tempsrt[1] = addstr(tempsrt[1]);                             //判断是为了过滤一行中连着的标识 例如 <112><212><312>
                    }
                    // Stores '1' plus the colour digit and skips that digit.
                    tempsrt[0][tempsrt[0].length - 1] = "1"+paramString.charAt(i+1);//标示文字模块中包含$k
                    strbuff1.delete(0, strbuff1.toString().length());
                    ists = true;
                    i++;
                } else if(paramString.charAt(i)== colorEnd) {
                    if (strbuff1.toString().length() > 1) {
                        if(!ists){
                            tempsrt[0][tempsrt[0].length - 1] = "0";
                        }
                        tempsrt[1][tempsrt[1].length-1]=strbuff1.toString().substring(0,strbuff1.toString().length()-1);
                        tempWidth+=ICanvas.graphics.getFont().stringWidth(tempsrt[1][tempsrt[1].length-1]);
                        tempsrt[0] = addstr(tempsrt[0]);
                        tempsrt[1] = addstr(tempsrt[1]);
                    } else if (ists){
                        tempsrt[0] = addstr(tempsrt[0]);
                        tempsrt[1] = addstr(tempsrt[1]);                             //判断是为了过滤一行中连着的标识 例如 <112><212><312>
                    }
                    tempsrt[0][tempsrt[0].length - 1] = "2";//    $11   @
                    strbuff1.delete(0, strbuff1.toString().length());
                    ists = true;
                }   else if(paramString.charAt(i)== fontEnd) {
                    if (strbuff1.toString().length() > 1) {
                        if(!ists){
                            tempsrt[0][tempsrt[0].length - 1] = "0";
                        }
                        tempsrt[1][tempsrt[1].length-1]=strbuff1.toString().substring(0,strbuff1.toString().length()-1);
                        tempWidth+=ICanvas.graphics.getFont().stringWidth(tempsrt[1][tempsrt[1].length-1]);
                        tempsrt[0] = addstr(tempsrt[0]);
                        tempsrt[1] = addstr(tempsrt[1]);
                    }  else if (ists){
                        tempsrt[0] = addstr(tempsrt[0]);
                        tempsrt[1] = addstr(tempsrt[1]);                             //判断是为了过滤一行中连着的标识 例如 <112><212><312>
                    }
                    // '&' restores ICanvas.font for measuring and sets isbigback, so the
                    // enlarged-line state ends when this line ends.
                    ICanvas.graphics.setFont(ICanvas.font);
                    tempsrt[0][tempsrt[0].length - 1] = "5";
                    strbuff1.delete(0, strbuff1.toString().length());
                    isbigback=true;
                    ists = true;
                } else  {                                       //如果是普通的字符串
                    int index = strbuff1.toString().indexOf("|");   //|为分行标识
                    if (index >= 0) {
                        if (strbuff1.toString().substring(0, index).length() > 0) {
                            if(!ists){
                                tempsrt[0][tempsrt[0].length - 1] = "0";
                            }
                            tempsrt[1][tempsrt[1].length-1]=strbuff1.toString().substring(0,strbuff1.toString().length()-1);
                        }
                        // A fresh table with nothing stored is skipped, so repeated '|' adds no
                        // empty line.
                        if(tempsrt[0].length-1!=0||tempsrt[0][tempsrt[0].length - 1]!=null){
                            textVector1.addElement(tempsrt);
                        }
                        // On an enlarged line, the line height grows by the larger of the image
                        // and font overhangs. The enlarged state ends only after '&' was seen.
                        // Otherwise only the image overhang counts and imgy restarts.
                        if(isbig){
                            if(isbigback){
                                isbig=false;
                                isbigback=false;
                            }
                            addHeight+=imgy>fontbigy?imgy:fontbigy;
                        }  else{
                            addHeight+=imgy;
                            imgy=0;
                        }
                        ists=false;          //一行结束  要重新判断标识符
                        int[] dims1 = {2,1};
                        tempsrt = (String[][])Array.newInstance(String.class, dims1);//创建新的二维数组String类型
                        tempWidth=0;
                        strbuff1.delete(0, strbuff1.toString().length());     //字符串叠加叠空
                    } else if (paramString.charAt(i)=='<') {  //判断是否有标签
                        if (strbuff1.toString().length() > 1) {          //不能为第一个字符
                            if(!ists){
                                tempsrt[0][tempsrt[0].length - 1] = "0";
                            }

                            tempsrt[1][tempsrt[1].length - 1] = strbuff1.toString().substring(0,strbuff1.toString().length()-1);
                            tempWidth+=ICanvas.graphics.getFont().stringWidth(tempsrt[1][tempsrt[1].length-1]);
                        }else if (ists){
                            tempsrt[0] = addstr(tempsrt[0]);
                            tempsrt[1] = addstr(tempsrt[1]);    //判断是为了过滤一行中连着的标识 例如 <112><212><312>
                        }

                        // imgindex is the position of the closing '>'. The content between the
                        // brackets gives width and extra height through getimgW and getimgH. A '<'
                        // with no later '>' makes substring throw.
                        int imgindex = paramString.indexOf(">", i + 1);     //截取大串里标签 得到标签序号
                        tempWidth+=getimgW(paramString.substring(i+1,imgindex));
                        // If the image would overflow the line, the current line is closed and a
                        // new line starts with the image as its first segment, with tempWidth
                        // restarting at the image width.
                        if(tempWidth>maxCanvasWidth-ICanvas.largeFontWidth){  //如果一行不能放下图片则换行 且标签是当前的标签
                            if(isbig){
                                if(isbigback){
                                    isbig=false;
                                    isbigback=false;
                                }
                                addHeight+=imgy>fontbigy?imgy:fontbigy;
                            }  else{
                                addHeight+=imgy;
                                imgy=0;
                            }
                            textVector1.addElement(tempsrt);
                            ists=false;          //一行结束  要重新判断标识符
                            int[] dims1 = {2,1};
                            tempsrt = (String[][])Array.newInstance(String.class, dims1);//创建新的二维数组String类型
                            tempsrt[0][tempsrt[0].length - 1] = "3"+getimgH(paramString.substring(i+1,imgindex));  //标识一个<>
                            tempsrt[1][tempsrt[1].length-1]=paramString.substring(i+1,imgindex);                //给一维Vector赋值 字符串最后一位已经提前赋值
                            tempsrt[0]=addstr(tempsrt[0]);
                            tempsrt[1] = addstr(tempsrt[1]);
                            tempWidth=getimgW(paramString.substring(i+1,imgindex));   //宽度初始化为当前标签图片的宽度
                            int imgHeight=getimgH(paramString.substring(i+1,imgindex));
                            if(imgy<=imgHeight){
                                imgy=imgHeight;
                            }
                        }else{    //当前行能放下图片则直接添加标签
                            // Otherwise the image is appended to the current line after any
                            // pending text, and a new empty slot opens after it.
                            int imgHeight=getimgH(paramString.substring(i+1,imgindex));
                            if(imgy<=imgHeight){
                                imgy=imgHeight;
                            }
                            if (strbuff1.toString().length() > 1) {//不能为第一个字符
                                tempsrt[0] = addstr(tempsrt[0]);
                                tempsrt[1] = addstr(tempsrt[1]);
                            }
                            tempsrt[0][tempsrt[0].length - 1] = "3"+getimgH(paramString.substring(i+1,imgindex));  //标识一个<>
                            tempsrt[1][tempsrt[1].length-1]=paramString.substring(i+1,imgindex);                //给一维Vector赋值 字符串最后一位已经提前赋值
                            tempsrt[0]=addstr(tempsrt[0]);
                            tempsrt[1] = addstr(tempsrt[1]);
                        }

                        // Continues after the '>'.
                        i=imgindex;
                        strbuff1.delete(0, strbuff1.toString().length());

                    }
                }
                // At the last character, the line is closed with whatever text remains and the
                // count is returned. A trailing marker leaves an empty text in its slot.
                if (paramString.length() - 1 == i) {
                    if(!ists){
                        tempsrt[0][tempsrt[0].length - 1] = "0";
                    }
                    if(isbig){
                        addHeight+=imgy>fontbigy?imgy:fontbigy;
                    }  else{
                        addHeight+=imgy;
                    }
                    tempsrt[1][tempsrt[1].length-1]=strbuff1.toString().substring(0,strbuff1.toString().length());
                    strbuff1.delete(0, strbuff1.toString().length());     //字符串叠加叠空
                    textVector1.addElement(tempsrt);
                    return textVector1.size();
                }
                // The wrap test measures the buffered text plus the finished segments against
                // maxCanvasWidth - largeFontWidth. A wrap is held back when the next character is
                // '&', so a closing font marker stays on the same line as its text.
                if (ICanvas.graphics.getFont().stringWidth(strbuff1.toString().substring(0,strbuff1.toString().length()))+tempWidth
                        > maxCanvasWidth-ICanvas.largeFontWidth && i+1<paramString.length()&&paramString.charAt(i+1)!= fontEnd) {//判断当前是否超出边框
                    if(!ists){
                        tempsrt[0][tempsrt[0].length - 1] = "0";
                    }   else if(ists){           //如果已经加上了标识
                        ists=false;
                    } else{
                        ists=true;
                    }

                    if(isbig){
                        if(isbigback){
                            isbig=false;
                            isbigback=false;
                        }
                        addHeight+=imgy>fontbigy?imgy:fontbigy;
                    }  else{
                        addHeight+=imgy;
                        imgy=0;
                    }
                    tempsrt[1][tempsrt[1].length-1]=strbuff1.toString().substring(0,strbuff1.toString().length());
                    strbuff1.delete(0, strbuff1.toString().length());     //字符串叠加叠空
                    textVector1.addElement(tempsrt);
                    int[] dims1 = {2,1};
                    tempsrt = (String[][])Array.newInstance(String.class, dims1);//创建新的二维数组String类型
                    tempWidth=0;
                }
                i++;
            }
            return textVector1.size();
        }
        return 1;
    }

    /**增加二维数组元素*/
    public  String[] addstr(String[] str){
        // Returns a copy one slot longer whose last slot is null; null input gives a one-slot
        // array. Example: {"0", "1a"} becomes {"0", "1a", null}.
        String[] str1;
        if(str==null){
            str1=new String[1];
        } else {
            str1 = new String[str.length + 1];
            System.arraycopy(str, 0, str1, 0, str.length);
        }
        return str1;
    }

    /**绘制滚动条　*/
    public  void drawgundong(Graphics g,int x,int y,int h,int maxh,int move_y ){
        // Draws only when the content height maxh is at least the area height h.
        if(maxh-h>=0){
            g.setClip(x-20,y,40.0F,h);
            // Images load once and are reloaded if a load produced zero height. The track is
            // resized to 12 pixels wide and h tall.
            if(guod==null ||guod.getHeight()==0) {
                guod = Image.createImage("/guntiaod.png");

            }

            if(guod.getHeight()!=h){
                guod=Image.resizeImage(guod, 12.0F, h);
            }

            // Thumb height is proportional to the visible share. Example: h 100 and maxh 250 give
            // 100 * 100 / 250 = 40.
            int guody= guod.getHeight()*h/maxh;
            if(maxh<=h){
                guody= guod.getHeight();
            }

            if(guon==null ||guon.getHeight()==0) {
                guon = Image.createImage("/guntiaon.png");

            }

            if(guon.getHeight()!=guody){
                guon=Image.resizeImage(guon, 6.0F, guody);
            }
            //滚动条的条底
            g.drawImage(guod, x, y, 17);
            //滚动条条本身
            if(maxh<=h){
                g.drawImage(guon,	x, y, 17);
            }else{
                // move_y is 0 or negative while dragged, so the thumb moves down by its share.
                // Example: move_y -50 with a 100-pixel track and maxh 250 lowers it by 20.
                g.drawImage(guon, x, y-(guod.getHeight()*move_y)/maxh , 17);
            }
        }
    }

    public int drawStringTexttemp(Graphics igGraphic, int x, int y, int anchor,
                                  int curRowCount, int color,boolean isCenter) {
        // The clip extends 50 pixels past the area width, wider than in the other drawers.
        igGraphic.setClip(x - 5, y - 1, maxCanvasWidth+50, maxCanvasHeight + 3);
        mainCanvas.stringType=0;
        igGraphic.setColor(color);
        if(textVector!=null){
            // Hands each visible line, markup included, to mainCanvas.drawComplex; centred lines
            // use the screen width. It returns the total line count and adds it to rowCount during
            // a layout pass.
            for (int i = rightLineIndex; i < textVector.size()&&i<curRowNum+rightLineIndex; i++) {
                String tempStr =textVector.elementAt(i);
                int center_w = ICanvas.font.stringWidth(tempStr);
                if (isCenter){
                    int centerX = x + ((maxCanvasWidth - center_w) >> 1);
                    mainCanvas.drawComplex(igGraphic, tempStr,(ICanvas.ScreenWidth-center_w)/2 ,rowHeight * curRowCount + y + rowHeight * i - rightLineIndex * rowHeight,color);
                }
                else{
                    mainCanvas.drawComplex(igGraphic, tempStr,x ,rowHeight * curRowCount + y + rowHeight * i - rightLineIndex * rowHeight,color);
                }
            }
        }

        int count=0;
        if(textVector!=null){
            count=textVector.size();
        }
        addRowCount(count);
        return count;
    }

    //标签图片高
    public int getimgH(String string) {
        int imgIndex=0;
        int type=0;
        // Tag content is one type digit followed by the image index. A parse failure leaves type
        // or index at 0.
        try{
            type = Integer.parseInt(string.substring(0, 1));    //图片类型 type  不是字符
            imgIndex = Integer.parseInt(string.substring(1, string.length()));//图片序号
        }catch(Exception e){

        }
        // Only type 1 has a height: the part of the equipment image taller than the current font,
        // never negative. Example: a 40-pixel image with a 16-pixel font gives 24.
        if (type == 1){

            int height=mainCanvas.getEquipImg(imgIndex).getHeight()-ICanvas.graphics.getFont().getHeight()>0?mainCanvas.getEquipImg(imgIndex).getHeight()-ICanvas.graphics.getFont().getHeight():0;
            return height;
        }
        return 0;
    }
    //标签图片宽
    public int getimgW(String string){
        int _x=0;
        int type=0;
        int imgIndex=0;
        try{
            type = Integer.parseInt(string.substring(0, 1));
            imgIndex = Integer.parseInt(string.substring(1, string.length()));
        }catch(Exception e){

        }
        // Width by tag type: 9 and 2 ask gameShop.getMoneyW with flag 0 or 1, 1 uses the equipment
        // image width, and any other type gives 0.
        if (type == 9){
            _x = mainCanvas.gameShop.getMoneyW(imgIndex,0);
        }   else if (type == 1){
            _x =  mainCanvas.getEquipImg(imgIndex).getWidth();
        }else if(type == 2){
            _x = mainCanvas.gameShop.getMoneyW(imgIndex,1);
        }
        return _x;
    }

    public int getmaxCanvasHeight(){
        return maxCanvasHeight;
    }
}
