package com.alratia.xiyou;
import com.alratia.android.util.lcdui.Graphics;
import com.alratia.android.util.lcdui.Image;

public class GameUI extends ICanvas {
    Image guod;
    Image guon;

    public Image[] ui_Images;
    public Image ui_back;//背景

    public int gameMenuSubStatus = 0;

    public Image buy_bg;//竖版框背景
    public Image buy_select;//框标题背景
    public Image buy_buy;//购买
    public Image buy_c;//关闭
    public Image buy_pm;//排名
    public Image buy_name;//名字
    public Image buy_xz;//星座
    public Image shop_goodsBg;//商品框
    public Image buy_serch;
    public Image buy_signl;//箭头
    public Image buy_signr;//箭头
    public Image yj_lz;

    public String myselfBank = "";

    /**
     * Does nothing while gameStatus is 60 or -12 to -16. Otherwise it opens the mail at _idxFlag,
     * clamped to the last entry, and marks it read.
     */
    public void judgeSysMsgIndex(int _idxFlag) {
        if (igMainCanvas.ac.gameStatus == 60 || igMainCanvas.ac.gameStatus == -12) {
        } else if (igMainCanvas.ac.gameStatus == -13 || igMainCanvas.ac.gameStatus == -14) {
        } else if (igMainCanvas.ac.gameStatus == -15 || igMainCanvas.ac.gameStatus == -16) {
        } else {
            if (igMainGame.mailList.size() > 0) {
                // The requested index is stored first and then clamped against the list size.
                igMainCanvas.ac.lineIndex = _idxFlag;
                if (igMainCanvas.ac.getIndex() >= igMainGame.mailList.size()) {
                    igMainCanvas.ac.lineIndex = igMainGame.mailList.size() - 1;
                }
                if (igMainCanvas.ac.lineIndex < igMainGame.mailList
                        .size()) {
                    igMainCanvas.msg = (com.alratia.xiyou.SysMsg) igMainGame.mailList
                            .elementAt(igMainCanvas.ac.getIndex());
                    igMainCanvas.msg.isRead = true;
                    String str = igMainCanvas.msg.body;

                    igMainCanvas.commonV = igMainCanvas.ac.addStrbuffer(str,
                            igMainCanvas.ac1.clip_W);
                    igMainCanvas.ac1.init();
                } else {
                    igMainCanvas.ac.init();
                    igMainCanvas.ac1.init();
                    igMainCanvas.commonV.removeAllElements();
                }
            } else {
                igMainCanvas.ac.init();
                igMainCanvas.ac1.init();
                // On an empty mail list commonV may not exist yet, so it is cleared only when
                // present.
                if (igMainCanvas.commonV != null) {
                    igMainCanvas.commonV.removeAllElements();
                }
            }
            // This is reached on every path outside the excluded statuses, even when the mail list
            // is empty.
            igMainGame.writeSysMsg();

        }
    }
    public void drawgundong(Graphics g,int x,int y,int h, int maxh,int move_y){
    	// The bar is drawn only when the content is taller than the visible area. At or below that
    	// height nothing is drawn.
    	if((maxh - h) > 0){
    		// This is a 40 px wide clip centred on x, because both bar images are drawn HCENTER.
    		g.setClip(x-20,y,40,h);
    		
    		if(guod == null){
    			guod=Image.createImage("/guntiaod.png");
    		}
    		// The cached track image is scaled again only when the visible height changes, not on
    		// every frame.
    		if(guod.getHeight() != h){
    			guod = Image.resizeImage(guod, 12, h);
    		}
    		// The thumb height is in proportion to the visible part of the content. For example,
    		// h=200 and maxh=800 give a 50 px thumb.
    		int guody= (guod.getHeight()*h) / maxh;
    		if(maxh<=h)guody=guod.getHeight();

    		if(guon == null){ 		
    			guon=Image.createImage("/guntiaon.png");
    		}
    		// The thumb is cached the same way and rescaled only when its computed height changes.
    		if(guon.getHeight() != guody){
    		guon = Image.resizeImage(guon, 6, guody);
    		}
    		
    		g.drawImage(guod, x, y, Graphics.HCENTER | Graphics.TOP);
    		if(maxh<=h)
    		{
    			g.drawImage(guon, x, y, Graphics.HCENTER | Graphics.TOP);
    		}
    		else
    		{
    			// A negative move_y moves the thumb down, scaled by track height over content
    			// height. For example, move_y=-400, track 200 and maxh=800 put the thumb 100 px
    			// below y.
    			g.drawImage(guon, x, y-(guod.getHeight()*move_y)/maxh, Graphics.HCENTER | Graphics.TOP);
    		}
    	}
    }
    private void drawBank(Graphics g) {
    	drawMenuBg(g);
    	g.setClip(m_b_X_0,m_b_Y_0,m_b_W_0,m_b_H_0);
    	g.drawImage(ui_Images[0],m_b_X_0 + 16,m_b_Y_0 + 40,0);
    	int y=45;
    	int INTER=34;
    	// On wide screens the row spacing grows to 34*5/4 = 42. So NPCID 9 puts the marker at
    	// 45+42*6 = 297 there, and at 45+34*6 = 249 otherwise.
    	if(ScreenWidth > 480){
    		INTER=INTER*5/4;
    	}
    	// marker row depends on the NPC being visited
    	switch(Byte.parseByte( (String)igMainGame.mgHasttable.get("NPCID") )) {
    	case 0:
            y=45;
    		break;
    	    case 1:
    	    	y=45+INTER*3;
    			break;
    	    case 2:
    	    	y=45+INTER*2;
    			break;
    	    case 4:
    	    	y=45+INTER;
    			break;
    		case 7:
    	    	y=45+INTER*4;
    			break;
    	    case 8:
    	    	y=45+INTER*5;
    			break;
    	    case 9:
    	    	y=45+INTER*6;
    			break;
    	}
    	g.drawImage(ui_Images[1],m_b_X_0 + 114,m_b_Y_0 + 25,0);
    	if(ScreenWidth > 480){
    		g.drawImage(ui_Images[3],m_b_X_0 + 102,m_b_Y_0 + y,0);  
    	}else{
    		g.drawImage(ui_Images[3],m_b_X_0 + 104,m_b_Y_0 + y,0);
    		
    	}
    	g.drawImage(ui_Images[2],m_b_X_0 + 114 + (ui_Images[1].getWidth() - ui_Images[2].getWidth())/2,m_b_Y_0 + 32 + g.getFont().getHeight()+5,0);
    	int x=m_b_X_0 + 114 + (ui_Images[1].getWidth() - ui_Images[2].getWidth())/2;
    	int y0=m_b_Y_0 + 25 + g.getFont().getHeight() + 10 +(ui_Images[2].getHeight() - ui_Images[6].getHeight())/2;
    	if(ScreenWidth > 480){
    		 	// ui_Images[6] is a strip of six equal frames, and frame k starts at width*k/6.
    		 	// NPCID 4 shows frame 5 in the second slot instead of frame 1.
    		 	g.drawRegion(ui_Images[6],0,0,ui_Images[6].getWidth()/6,ui_Images[6].getHeight(),0,x + 18,y0 ,0);
    	    if(Byte.parseByte((String)igMainGame.mgHasttable.get("NPCID")) == 4) {
    	        g.drawRegion(ui_Images[6],ui_Images[6].getWidth()*5/6,0,ui_Images[6].getWidth()/6,ui_Images[6].getHeight(),0,x + 100,y0,0);
    	    } else {
    	        g.drawRegion(ui_Images[6],ui_Images[6].getWidth()/6,0,ui_Images[6].getWidth()/6,ui_Images[6].getHeight(),0,x + 100,y0,0);
    	    }
    	    g.drawRegion(ui_Images[6],ui_Images[6].getWidth()*2/6,0,ui_Images[6].getWidth()/6,ui_Images[6].getHeight(),0,x + 193,y0,0);
    	    g.drawRegion(ui_Images[6],ui_Images[6].getWidth()*3/6,0,ui_Images[6].getWidth()/6,ui_Images[6].getHeight(),0,x + 285,y0,0);
    	    g.drawRegion(ui_Images[6],ui_Images[6].getWidth()*4/6,0,ui_Images[6].getWidth()/6,ui_Images[6].getHeight(),0,x + 343,y0,0);
    	}else{
    		g.drawRegion(ui_Images[6],0,0,ui_Images[6].getWidth()/6,ui_Images[6].getHeight(),0,x + 15,y0 ,0);
       	    if(Byte.parseByte((String)igMainGame.mgHasttable.get("NPCID")) == 4) {
       	        g.drawRegion(ui_Images[6],ui_Images[6].getWidth()*5/6,0,ui_Images[6].getWidth()/6,ui_Images[6].getHeight(),0,x + 80,y0,0);
       	    } else {
       	        g.drawRegion(ui_Images[6],ui_Images[6].getWidth()/6,0,ui_Images[6].getWidth()/6,ui_Images[6].getHeight(),0,x + 80,y0,0);
       	    }
       	    g.drawRegion(ui_Images[6],ui_Images[6].getWidth()*2/6,0,ui_Images[6].getWidth()/6,ui_Images[6].getHeight(),0,x + 155,y0,0);
       	    g.drawRegion(ui_Images[6],ui_Images[6].getWidth()*3/6,0,ui_Images[6].getWidth()/6,ui_Images[6].getHeight(),0,x + 228,y0,0);
       	    g.drawRegion(ui_Images[6],ui_Images[6].getWidth()*4/6,0,ui_Images[6].getWidth()/6,ui_Images[6].getHeight(),0,x + 275,y0,0);
    	}
    	
    	
    	g.setColor(0x913d03);
    	// The name is centred on the header image's width minus 11 px.
    	g.drawString(myselfBank,m_b_X_0 + 114 + (ui_Images[1].getWidth() - 11 - g.getFont().stringWidth(myselfBank))/2,m_b_Y_0 + 32,0);
    	if(ScreenWidth <= 480){
    		// This image is drawn only on screens 480 px wide or less, aligned to the top-right
    		// corner of ui_back.
    		g.drawImage(ui_Images[7],(ICanvas.ScreenWidth-ui_back.getWidth())/2+ui_back.getWidth()-ui_Images[7].getWidth(),(ICanvas.ScreenHeight-ui_back.getHeight())/2,0);
    	}
		
    	igMainCanvas.ac.drawVerticalFrame(g,igMainGame.frienderList,57);

    }
    
    public void drawGMhelp(Graphics g) {
    	drawMenuBg(g);
    	g.setClip(m_b_X_0,m_b_Y_0,m_b_W_0,m_b_H_0);
    	g.setColor(0);
    	g.drawString("客服答疑",igMainCanvas.ac.clip_X + igMainCanvas.ac.select.getWidth()/2,m_b_Y_0+40,Graphics.TOP|Graphics.HCENTER);
    	if(ScreenWidth > 480){
    		g.drawImage(yj_lz, (ScreenWidth-ui_back.getWidth()>>1)+7 + 300, (ScreenHeight-ui_back.getHeight()>>1) + 32 + 10,0);
        }
     	else{
        	g.drawImage(yj_lz, (ScreenWidth-ui_back.getWidth()>>1)+7 + 240, (ScreenHeight-ui_back.getHeight()>>1) + 32 + 10,0);
        }
    	igMainCanvas.ac.drawVerticalFrame(g,igMainCanvas.cmdDatas,igGameMenu);
			
		// The body text is drawn only when the command list has entries.
		if(igMainCanvas.cmdDatas.size() > 0){
			igMainCanvas.ac1.drawCommonVector(g,igMainCanvas.commonV,igGameMenu);
		}
    }
    public void drawMessage(Graphics g) {
    	drawMenuBg(g);
    	g.setClip(m_b_X_0,m_b_Y_0,m_b_W_0,m_b_H_0);
    	g.setColor(0);
    	g.drawString("游戏公告",igMainCanvas.ac.clip_X + igMainCanvas.ac.select.getWidth()/2,m_b_Y_0+40,Graphics.TOP|Graphics.HCENTER);
    	// Wide screens shift the header image 60 px further right than narrow ones.
    	if(ScreenWidth > 480){
    		g.drawImage(ui_Images[2], (ScreenWidth-ui_back.getWidth()>>1)+7 + 300, (ScreenHeight-ui_back.getHeight()>>1) + 32 + 10,0);
        }
     	else{
        	g.drawImage(ui_Images[2], (ScreenWidth-ui_back.getWidth()>>1)+7 + 240, (ScreenHeight-ui_back.getHeight()>>1) + 32 + 10,0);
        }
    	// As in drawGMhelp, the list frame is drawn first and the body text is drawn only for a
    	// non-empty list.
    	igMainCanvas.ac.drawVerticalFrame(g,igMainCanvas.cmdDatas,igGameMenu);	
		if(igMainCanvas.cmdDatas.size() > 0){
			igMainCanvas.ac1.drawCommonVector(g,igMainCanvas.commonV,igGameMenu);
		}
    }


  //商城界面
    public void drawBuy(Graphics g) {
    	// Sub-status 0 is the list page, 1 the detail header, and 2 the detail header with the
    	// purchase dialog drawn over it.
    	if (gameMenuSubStatus == 0) {
    		// A full-screen clip is set so a clip left from an earlier draw cannot cut off the
    		// background.
    		g.setClip(0, 0, ScreenWidth, ScreenHeight);
    		g.setColor(0);
    		g.drawImage(ui_back, ScreenWidth >> 1, ScreenHeight >> 1,
    				Graphics.VCENTER | Graphics.HCENTER);
    		g.drawImage(buy_pm, (ScreenWidth-ui_back.getWidth())/2 
    				+ (ui_back.getWidth() - buy_select.getWidth()) / 2 + 12,
    				((ScreenHeight - ui_back.getHeight()) >> 1) + 25,
    				0);
            g.drawImage(buy_name, (ScreenWidth-buy_name.getWidth())/2,
            		((ScreenHeight - ui_back.getHeight()) >> 1) + 25,
    				0);
            g.drawImage(buy_xz, (ScreenWidth-ui_back.getWidth())/2 
            		+ (ui_back.getWidth() - buy_select.getWidth()) / 2
    				+ buy_select.getWidth() - buy_xz.getWidth() - 18,
    				((ScreenHeight - ui_back.getHeight()) >> 1) + 25,
    				0);
            String page=igMainCanvas.buyNum +" / "+igMainCanvas.shopPage;
            // The left arrow shows only when buyNum > 1 and the right arrow only when buyNum <
            // shopPage. Any other pair, such as a single page, shows just the text, for example "1
            // / 1".
            if(igMainCanvas.buyNum >1 && igMainCanvas.buyNum<igMainCanvas.shopPage){
            	g.drawImage(buy_signl,ScreenWidth/2-buy_signl.getWidth()*2,
            			(ScreenHeight-ui_back.getHeight())/2+ui_back.getHeight()-buy_signl.getHeight()-10,
        				0);
            	g.drawString(page,(ICanvas.ScreenWidth - g.getFont().stringWidth(page)) / 2,
            			(ScreenHeight-ui_back.getHeight())/2+ui_back.getHeight()-buy_serch.getHeight()-5,
        				0);
            	g.drawImage(buy_signr,ScreenWidth/2+buy_signr.getWidth(),
            			(ScreenHeight-ui_back.getHeight())/2+ui_back.getHeight()-buy_signr.getHeight()-10,
        				0);
            }else if(igMainCanvas.buyNum == 1 && igMainCanvas.buyNum < igMainCanvas.shopPage){
            	 g.drawString(page,(ICanvas.ScreenWidth - g.getFont().stringWidth(page)) / 2,
             			(ScreenHeight-ui_back.getHeight())/2+ui_back.getHeight()-buy_serch.getHeight()-5,
         				0);
            	 g.drawImage(buy_signr,ScreenWidth/2+buy_signr.getWidth(),
             			(ScreenHeight-ui_back.getHeight())/2+ui_back.getHeight()-buy_signr.getHeight()-10,
         				0);
            }else if(igMainCanvas.buyNum > 1 && igMainCanvas.buyNum == igMainCanvas.shopPage){
            	g.drawImage(buy_signl,ScreenWidth/2-buy_signl.getWidth()*2,
            			(ScreenHeight-ui_back.getHeight())/2+ui_back.getHeight()-buy_signl.getHeight()-10,
        				0);
            	g.drawString(page,(ICanvas.ScreenWidth - g.getFont().stringWidth(page)) / 2,
            			(ScreenHeight-ui_back.getHeight())/2+ui_back.getHeight()-buy_serch.getHeight()-5,
        				0);
            }else{
            	g.drawString(page,(ICanvas.ScreenWidth - g.getFont().stringWidth(page)) / 2,
            			(ScreenHeight-ui_back.getHeight())/2+ui_back.getHeight()-buy_serch.getHeight()-5,
        				0);
            }
            g.drawImage(buy_serch,(ScreenWidth-ui_back.getWidth())/2 
            		+ (ui_back.getWidth() - buy_select.getWidth()) / 2 + buy_select.getWidth() - buy_serch.getWidth() - 18,
    				(ScreenHeight-ui_back.getHeight())/2+ui_back.getHeight()-buy_serch.getHeight()-10,
    				0);
            igMainCanvas.ac.drawVerticalFrame(g, igMainCanvas.cmdDatas,igGameMenu);	
    	}else if(gameMenuSubStatus == 1 || gameMenuSubStatus == 2){
    		g.setClip(0, 0, ScreenWidth, ScreenHeight);
    		g.drawImage(ui_back, ScreenWidth >> 1, ScreenHeight >> 1,
    				Graphics.VCENTER | Graphics.HCENTER);
    		String shopName="名称："+igMainCanvas.ac.shopName;
    		String shopSex="性质："+igMainCanvas.ac.shopSex;
    		g.setColor(0);
    		g.drawString(shopName,
    				(ScreenWidth-ui_back.getWidth())/2 
            		+ (ui_back.getWidth() - buy_select.getWidth()) / 2 + 12,
    				((ScreenHeight - ui_back.getHeight()) >> 1) + 25,
    				0);
    		g.drawString(shopSex, 
    				(ScreenWidth-ui_back.getWidth())/2 
            		+ (ui_back.getWidth() - buy_select.getWidth()) / 2
    				+ buy_select.getWidth() - g.getFont().stringWidth(shopSex) - 18,
    				((ScreenHeight - ui_back.getHeight()) >> 1) + 25,
    				0);
            igMainCanvas.ac.drawVerticalFrame(g, igMainCanvas.cmdDatas,igGameMenu);	
    	}

		// This runs after the detail header in the same call, so the dialog always appears on top
		// of it.
		if (gameMenuSubStatus == 2) {
    		g.setClip(0, 0, ScreenWidth, ScreenHeight);
			g.drawImage(buy_bg,(ICanvas.ScreenWidth - buy_bg.getWidth()) / 2,
					(ICanvas.ScreenHeight - buy_bg.getHeight()) / 2,0);
			g.drawImage(shop_goodsBg,(ICanvas.ScreenWidth - shop_goodsBg.getWidth()) / 2,
					(ICanvas.ScreenHeight - shop_goodsBg.getHeight()) / 2,0);
			g.drawImage(buy_c,
					(ICanvas.ScreenWidth - buy_bg.getWidth()) / 2 + buy_bg.getWidth() - buy_c.getWidth(),
					(ICanvas.ScreenHeight - buy_bg.getHeight()) / 2,0);
			g.drawImage(buy_buy,
					(ICanvas.ScreenWidth - buy_bg.getWidth()) / 2 + buy_bg.getWidth() - buy_buy.getWidth() - 10,
					(ICanvas.ScreenHeight - buy_bg.getHeight()) / 2 + buy_bg.getHeight() - buy_buy.getHeight() - 10,0);
			igMainCanvas.ac1.drawCommonVector(g,igMainCanvas.cutString3.textVector,igGameMenu);
		}
    }
    
}
