package com.alratia.xiyou;
import com.alratia.android.util.lcdui.Graphics;
import com.alratia.android.util.lcdui.Image;
import java.util.Vector;

//游戏  

public class GamePlaying extends ICanvas{
    
    Image hpimg = null;
    Image hp_baoji = null;
    Image hp_fashu = null;

    //法术攻击效果
    Image magic0=null;
    Image magic1=null;
    Image magic2=null;  
    
    public Vector Monster=new Vector();    //所有存活的怪物
    
    public Vector all_Element = new Vector();  //小地图上的图标

    public Vector V_magic = new Vector();  //进入 地图特效  如雨滴、雪花 、心... 
    public Vector V_HP = new Vector();      //显示伤害数值
    public Member mubiao = null;  //鼠标选中的目标 till动画 
    public Member mubiaoPlayer = null;    //选中的目标
    
    /**
     * Each entry is drawn and then its Num is lowered by 10, and it is removed once Num reaches
     * zero or below. The text rises by 10 - Num/10 pixels, so an entry starting at Num 100 climbs
     * 1 pixel per frame.
     */
    public void drawHP(Graphics graph){  ////显示伤害数值
   	 // Digit strips are 10 glyphs wide, so one glyph is width/10. Centering subtracts
   	 // glyph*digits/2: a 100 px strip showing 345 shifts left by 10*3/2 = 15.
   	 if(V_HP.size()>0){
   			 for(int i=0;i<V_HP.size();i++){
   				int digits=1;
   				// Values of 1000 or more are all centred as 4 digits.
   				if (((HPelement)V_HP.elementAt(i)).HPnum>=1000){
   					digits=4;//位数
   				} else if(((HPelement)V_HP.elementAt(i)).HPnum>=100){
   					digits=3;//位数
   				}
   				else if(((HPelement)V_HP.elementAt(i)).HPnum>=10){
   					digits=2;//位数
   				}
   				int offsetX=0;
   				// Type 2 uses the baoji strip, types 1, 3 and 20 use the fashu strip, and types
   				// 11, 23 and the rest of 20..30 draw fightString as text. Type 22 and any other
   				// type use hpimg.
   				if(((HPelement)V_HP.elementAt(i)).attackedType==2){
   					igMainCanvas.drawShuZi(graph, hp_baoji, ""+((HPelement)V_HP.elementAt(i)).HPnum, ((HPelement)V_HP.elementAt(i)).x-hp_baoji.getWidth()/10*digits/2+offsetX, ((HPelement)V_HP.elementAt(i)).y +MainCanvas.ViewMapY- hp_baoji.getHeight()-40-(10-((HPelement)V_HP.elementAt(i)).Num/10)  , hp_baoji.getWidth()/10, hp_baoji.getHeight());	
   				}else if(((HPelement)V_HP.elementAt(i)).attackedType==1 || ((HPelement)V_HP.elementAt(i)).attackedType==3){
   					igMainCanvas.drawShuZi(graph, hp_fashu,""+((HPelement)V_HP.elementAt(i)).HPnum,  ((HPelement)V_HP.elementAt(i)).x-hp_fashu.getWidth()/10*digits/2+offsetX, ((HPelement)V_HP.elementAt(i)).y +MainCanvas.ViewMapY- hp_fashu.getHeight()-40-(10-((HPelement)V_HP.elementAt(i)).Num/10)  , hp_fashu.getWidth()/10, hp_fashu.getHeight());   					
   				}else if(((HPelement)V_HP.elementAt(i)).attackedType==11){
   					igMainCanvas.drawFont(graph, ((HPelement)V_HP.elementAt(i)).fightString,  ((HPelement)V_HP.elementAt(i)).x-font.stringWidth(((HPelement)V_HP.elementAt(i)).fightString)/2,((HPelement)V_HP.elementAt(i)).y +MainCanvas.ViewMapY- hp_fashu.getHeight()-40-(10-((HPelement)V_HP.elementAt(i)).Num/10)+2,0,0xC1FF79);
   				} else if(((HPelement)V_HP.elementAt(i)).attackedType>=20&&((HPelement)V_HP.elementAt(i)).attackedType<=30){
   					if(((HPelement)V_HP.elementAt(i)).attackedType==20)
   						igMainCanvas.drawShuZi(graph, hp_fashu,""+((HPelement)V_HP.elementAt(i)).HPnum,  ((HPelement)V_HP.elementAt(i)).x-hp_fashu.getWidth()/10*digits/2+offsetX, ((HPelement)V_HP.elementAt(i)).y +MainCanvas.ViewMapY- hp_fashu.getHeight()-40-(10-((HPelement)V_HP.elementAt(i)).Num/10)  , hp_fashu.getWidth()/10, hp_fashu.getHeight());   					
   					else if(((HPelement)V_HP.elementAt(i)).attackedType==22)
   						igMainCanvas.drawShuZi(graph, hpimg,""+((HPelement)V_HP.elementAt(i)).HPnum,  ((HPelement)V_HP.elementAt(i)).x-hpimg.getWidth()/10*digits/2+offsetX, ((HPelement)V_HP.elementAt(i)).y +MainCanvas.ViewMapY- hpimg.getHeight()-40-(10-((HPelement)V_HP.elementAt(i)).Num/10)  , hpimg.getWidth()/10, hpimg.getHeight());   					
   					else if(((HPelement)V_HP.elementAt(i)).attackedType==23){
   						// Type 23 text sits one fashu strip height lower than the other text
   						// entries.
   						igMainCanvas.drawFont(graph, ((HPelement)V_HP.elementAt(i)).fightString,  ((HPelement)V_HP.elementAt(i)).x-font.stringWidth(((HPelement)V_HP.elementAt(i)).fightString)/2,((HPelement)V_HP.elementAt(i)).y +MainCanvas.ViewMapY- hp_fashu.getHeight()-40-(10-((HPelement)V_HP.elementAt(i)).Num/10)+hp_fashu.getHeight()+2,0,0xC1FF79);
   					}else
   						igMainCanvas.drawFont(graph, ((HPelement)V_HP.elementAt(i)).fightString,  ((HPelement)V_HP.elementAt(i)).x-font.stringWidth(((HPelement)V_HP.elementAt(i)).fightString)/2,((HPelement)V_HP.elementAt(i)).y +MainCanvas.ViewMapY- hp_fashu.getHeight()-40-(10-((HPelement)V_HP.elementAt(i)).Num/10)+2,0,0xC1FF79);
   				}else{
   					igMainCanvas.drawShuZi(graph, hpimg, ""+((HPelement)V_HP.elementAt(i)).HPnum, ((HPelement)V_HP.elementAt(i)).x-hpimg.getWidth()/10*digits/2+offsetX, ((HPelement)V_HP.elementAt(i)).y +MainCanvas.ViewMapY- hpimg.getHeight()-40-(10-((HPelement)V_HP.elementAt(i)).Num/10)  , hpimg.getWidth()/10, hpimg.getHeight());						
   				}
   		 		((HPelement)V_HP.elementAt(i)).Num-=10;
   		 		if(((HPelement)V_HP.elementAt(i)).Num<=0)
   		 			V_HP.removeElementAt(i);
   			 }
   		 }		   
   }
  
  /**
   * moveNum is lowered once per call for every index. When it reaches zero, index 3 zeroes
   * mubiaoPlayer's HP and any other index zeroes the HP of every monster. Then isMagic is cleared
   * and V_magic is emptied, so mubiaoPlayer must be set before an index 3 effect runs out.
   */
  public void drawMagic(Graphics graph,int index){  //进入特效
    	 Member mSprite;
    	 igMainGame.ogMember.moveNum-=1;  //持续时间帧数
    	 switch(index){
    	 case 0:
    		 for(int i=0;i<V_magic.size();i++){
    			 mSprite = (Member)V_magic.elementAt(i);
    			 mSprite.ani.setLoop(false);// 是否循环播放动画指定关闭
    			 mSprite.ani.setPosition(mSprite.drawX, mSprite.drawY+MainCanvas.ViewMapY);
    			 mSprite.ani.paint(graph);
    			 mSprite.ani.nextFrame();
     			// Past newY the sprite switches to action 1. Once that loop ends, it respawns 10
     			// to 100 px above newY at a random x kept 20 px inside the screen edges.
     			if(mSprite.drawY>mSprite.newY){
     				mSprite.ani.setAction(1);
     				if(mSprite.ani.loopFinished){
     					mSprite.AttackNum=0;
    				    mSprite.drawY=(short)igMainCanvas.getRandomInt(mSprite.newY-100, mSprite.newY-10);
     				    mSprite.drawX=(short)igMainCanvas.getRandomInt(20,ScreenWidth-20);
     				} 
     			
    			}else{
    				// Transform 0 drifts left and any other transform drifts right, 5 px per frame
    				// on each axis.
    				if(mSprite.ani.getTransform()==0)
    					mSprite.drawX-=5;
    				else
    					mSprite.drawX+=5;
    				mSprite.drawY+=5;
    				mSprite.ani.setAction(0);
     			}
    			 
    		 }
    		 break;
    	 case 1:
    		 for(int i = 0; i < V_magic.size(); i++) {
				mSprite = (Member) V_magic.elementAt(i);
				mSprite.ani.setLoop(false);// 是否循环播放动画指定关闭
				mSprite.ani.setPosition(mSprite.drawX, mSprite.drawY + MainCanvas.ViewMapY);
				mSprite.ani.paint(graph);
				mSprite.ani.nextFrame();
				if (mSprite.drawY > mSprite.newY) {
					mSprite.ani.setAction(1);
					if (mSprite.ani.loopFinished) {
						mSprite.AttackNum = 0;
						mSprite.drawY = (short) igMainCanvas.getRandomInt(mSprite.newY - 100, mSprite.newY - 10);
						mSprite.drawX = (short) igMainCanvas.getRandomInt(20, ScreenWidth - 20);
					}
				}else{
					// Index 1 falls straight down with no horizontal drift.
					mSprite.drawY += 5;
					mSprite.ani.setAction(0);
				}    				 
			}
		 break;
         case 2:
				for(int i = 0; i < V_magic.size(); i++) {
					mSprite = (Member) V_magic.elementAt(i);
					mSprite.ani.setPosition(mSprite.drawX, mSprite.drawY + MainCanvas.ViewMapY);
					mSprite.ani.paint(graph);
					mSprite.ani.nextFrame();
					// Position in V_magic picks one of eight outward directions at 10 px per
					// frame. Sprites past index 7 are drawn but never moved.
					switch(i)
					{
					case 0:
						mSprite.drawX -= 10;
						mSprite.drawY -= 10;
						break;
					case 1:
						mSprite.drawY -= 10;
						break;
					case 2:
						mSprite.drawX += 10;
						mSprite.drawY -= 10;
						break;
					case 3:
						mSprite.drawX -= 10;
						break;
					case 4:
						mSprite.drawX += 10;
						break;
					case 5:
						mSprite.drawX -= 10;
						mSprite.drawY += 10;
						break;
					case 6:
						mSprite.drawY += 10;
						break;
					case 7:
						mSprite.drawX += 10;
						mSprite.drawY += 10;
						break;
					}
				}
			 break;
    	 case 3:
    		 for(int i=0;i<V_magic.size();i++){
    			 mSprite = (Member)V_magic.elementAt(i);
    			 mSprite.ani.setLoop(false);// 是否循环播放动画指定关闭
    			 mSprite.ani.setPosition(mSprite.drawX, mSprite.drawY+MainCanvas.ViewMapY);
    			 mSprite.ani.paint(graph);
    			 mSprite.ani.nextFrame();
    			 // One finished sprite loop forces moveNum to zero, so index 3 ends on that same
    			 // frame.
    			 if(mSprite.ani.loopFinished)
    				 igMainGame.ogMember.moveNum=0;
    		 }
    		 break;
    	 case 4:
    		 for(int i=0;i<V_magic.size();i++){
    			 mSprite = (Member)V_magic.elementAt(i);
    			 mSprite.ani.setLoop(false);// 是否循环播放动画指定关闭
    			 mSprite.ani.setPosition(mSprite.drawX, mSprite.drawY+MainCanvas.ViewMapY);
    			 mSprite.ani.paint(graph);
    			 mSprite.ani.nextFrame();
     			if(mSprite.drawY>mSprite.newY){
     				mSprite.ani.setAction(1);
     				if(mSprite.ani.loopFinished){
     					mSprite.AttackNum=0;
    				    // Unlike index 0, this respawns only 80 to 100 px above newY, and the
    				    // horizontal drift per frame comes from npcXY.
    				    mSprite.drawY=(short)igMainCanvas.getRandomInt(mSprite.newY-100, mSprite.newY-80);
     				    mSprite.drawX=(short)igMainCanvas.getRandomInt(20,ScreenWidth-20);
     				} 
     			
    			}else{
    				if(mSprite.ani.getTransform()==0)
 	 					   mSprite.drawX-=mSprite.npcXY;
 	 				   else
 	 					   mSprite.drawX+=mSprite.npcXY;
    				mSprite.drawY+=5;
    				mSprite.ani.setAction(0);
     			}
    			 
    		 }
    		 break;
    	 }
    	 
    	 if(igMainGame.ogMember.moveNum<=0){
    		 if(index==3)
				 mubiaoPlayer.meHP=0;
			   else{
				   for(int i=0;i<Monster.size();i++){
					   Member mSprite2= (Member)Monster.elementAt(i);
					   mSprite2.meHP=0;
				   }
			   }
    		 igMainGame.ogMember.isMagic=false;
    		 V_magic.removeAllElements(); 
    	 }
     }
   
    public void drawMubiao(Graphics graph) {  //鼠标选中的目标显示的TILL
	   // The marker is drawn 9 px below the target's draw point.
	   int till=9;
		if(this.mubiaoPlayer!=null){
			// No marker is drawn for these two specific targets.
			if( (mubiaoPlayer.ogmName.equals("领取闭关经验")&&mubiaoPlayer.ogmUID==22) || mubiaoPlayer.ogmUID==33102){
			}else{
				switch(mubiaoPlayer.type)
				{
				case 0:
				case 5:{
					// The tou marker is used when the player's B_R is nonzero and differs from the
					// target's, or when both worldIDs are nonzero and differ. Otherwise ani is
					// used.
					if(igMainGame.ogMember.B_R!=0 && igMainGame.ogMember.B_R != mubiaoPlayer.B_R){
						mubiao.tou.setPosition(mubiaoPlayer.drawX, mubiaoPlayer.drawY + MainCanvas.ViewMapY + till);
						mubiao.tou.paint(graph);
						mubiao.tou.nextFrame();
					}else if(igMainGame.ogMember.worldID!=0&&mubiaoPlayer.worldID!=0&&mubiaoPlayer.worldID!=igMainGame.ogMember.worldID)
					{
						mubiao.tou.setPosition(mubiaoPlayer.drawX, mubiaoPlayer.drawY + MainCanvas.ViewMapY + till);
						mubiao.tou.paint(graph);
						mubiao.tou.nextFrame();
					}else
					{
						mubiao.ani.setPosition(mubiaoPlayer.drawX, mubiaoPlayer.drawY + MainCanvas.ViewMapY + till);
						mubiao.ani.paint(graph);
						mubiao.ani.nextFrame();
					}
				}
					break;
				case 2:
				case 101:	{
					mubiao.tou.setPosition(mubiaoPlayer.drawX, mubiaoPlayer.drawY + MainCanvas.ViewMapY + till);
					mubiao.tou.paint(graph);
					mubiao.tou.nextFrame();
				}
					break;
				case 3:{
					mubiao.ani.setPosition(mubiaoPlayer.drawX, mubiaoPlayer.drawY + MainCanvas.ViewMapY + till);
					mubiao.ani.paint(graph);
					mubiao.ani.nextFrame();
				}
				break;
				case 6:{
					// The shen marker has its own offset of 2 px right and 7 px down instead of
					// till.
					mubiao.shen.setPosition(mubiaoPlayer.drawX + 2, mubiaoPlayer.drawY + MainCanvas.ViewMapY + 7);
					mubiao.shen.paint(graph);
					mubiao.shen.nextFrame();
					mubiao.shen.setAction(0);
				}
				break;
				case 7:{
					mubiao.tou.setPosition(mubiaoPlayer.drawX, mubiaoPlayer.drawY + MainCanvas.ViewMapY + till);
					mubiao.tou.paint(graph);
					mubiao.tou.nextFrame();
				}
				break;
				default:
				{
					mubiao.ani.setPosition(mubiaoPlayer.drawX, mubiaoPlayer.drawY + MainCanvas.ViewMapY + till);
					mubiao.ani.paint(graph);
					mubiao.ani.nextFrame();
		
				}
			}
			mubiao.ani.setAction(0);
			}  
	 	}
		
   }
   
    public void drawUseEquip(Graphics graph) {}
    
    public void drawMiddString(Graphics graph,String str){
   	 
    }
    
    public void drawReadYou(Graphics graph){}
    
    public void drawMiniMap(Graphics graphics){         //绘制小地图
    	int W = 50;
    	int H = 30;
    	int hy = 9;
    	// The minimap is a 50x34 box in the top-right corner, 9 px from the top.
    	graphics.setClip(ScreenWidth-W, hy,W, H+4);
    	graphics.setColor(255,255,255);
    	graphics.drawRect(ScreenWidth-W, hy, W-1, H+3);
    	// SetupIndex0[3] == 1 gives an opaque black fill, and any other value gives a translucent
    	// overlay.
    	if(igMainCanvas.SetupIndex0[3]==1){
    		graphics.setColor(0);
        	graphics.fillRect(ScreenWidth-W, hy, W, H+4);
    	}else{
    		igMainCanvas.drawAlpImage(graphics, ScreenWidth-W, hy, W, H+4,0x50000000);
    	}
		int x,y;
	    for(int i = 0; i < all_Element.size(); i++) {
			if (igMainGame.ogMember.ogmUID==((Member)all_Element.elementAt(i)).ogmUID){                //玩家
			    // Scaling works in thousandths to stay in integers. With ScreenWidth 480, drawX
			    // 240 gives 500*50/1000 = 25, minus 2 to centre the 4 px dot, so 23.
			    x = ((int)((((Member)all_Element.elementAt(i)).drawX*1000/ScreenWidth)*W/1000))-2;
			    // Y is scaled from a 0..100 range: drawY 50 gives 500*30/1000 = 15.
			    y = ((int)(((Member)all_Element.elementAt(i)).drawY*1000/100)*H/1000) ;
			    graphics.setColor(0xffffff);
			    graphics.fillRect(ScreenWidth-W+x, hy+y, 4, 4);
			    	    
			}else{
				// Only the player's own dot is drawn; other elements add nothing.
				switch(((Member)all_Element.elementAt(i)).type) {
				    default:
				        break;
				}
			}
	    }
	    for(int i = 0; i < igMainCanvas.M_GoMap.length; i++) {  //地图跳转指针
  		     x = ((int)((igMainCanvas.M_GoMap[i].drawX*1000/ScreenWidth)*W/1000))-2;
  			   y = ((int)((igMainCanvas.M_GoMap[i].drawY*1000/100)*H/1000));
			    graphics.setColor(0x00ffff);
			    graphics.fillRect(ScreenWidth-W+x, hy+y, 4, 4);	    
	    }
    }
    public void drawMagic(Graphics graph, Member hero) {   //绘制主角魔法技能
		graph.setClip(0.0F, 0.0F, ScreenWidth, ScreenHeight);
		Member mBulletSprite;
		// The loop runs backwards so that removing an element does not shift the ones still to be
		// visited.
		for (int i = hero.HeroMagic.size() - 1; i >= 0; i--) {
			mBulletSprite = (Member) hero.HeroMagic.elementAt(i);
			// AttackNum is the remaining life. Ages 5-6 show magic0, ages 3-4 show magic1 and ages
			// 1-2 show magic2, which matches the 3..6 range set in setMagic.
			switch (mBulletSprite.AttackNum) {
			case 1:
			case 2:
				graph.drawImage(magic2, mBulletSprite.drawX, mBulletSprite.drawY + MainCanvas.ViewMapY, 3);
				break;
			case 3:
			case 4:
				graph.drawImage(magic1, mBulletSprite.drawX, mBulletSprite.drawY + MainCanvas.ViewMapY, 3);
				break;
			case 5:
			case 6:
				graph.drawImage(magic0, mBulletSprite.drawX, mBulletSprite.drawY + MainCanvas.ViewMapY, 3);
				break;
			}
			// speedX is applied to both axes on diagonals, so diagonal movement is faster than
			// straight movement.
			switch (mBulletSprite.npcXY) {
			case 1:// 左上
				mBulletSprite.drawX -= mBulletSprite.speedX;
				mBulletSprite.drawY -= mBulletSprite.speedX;
				break;
			case 2:// 左下
				mBulletSprite.drawX -= mBulletSprite.speedX;
				mBulletSprite.drawY += mBulletSprite.speedX;
				break;
			case 3:// 左
				mBulletSprite.drawX -= mBulletSprite.speedX;
				break;
			case 4:// 右上
				mBulletSprite.drawX += mBulletSprite.speedX;
				mBulletSprite.drawY -= mBulletSprite.speedX;
				break;
			case 5:// 右下
				mBulletSprite.drawX += mBulletSprite.speedX;
				mBulletSprite.drawY += mBulletSprite.speedX;
				break;
			case 6:// 右
				mBulletSprite.drawX += mBulletSprite.speedX;
				break;
			case 7:// 上
				mBulletSprite.drawY -= mBulletSprite.speedX;
				break;
			case 8:// 下
				mBulletSprite.drawY += mBulletSprite.speedX;
				break;
			}
			mBulletSprite.AttackNum--;
			if (mBulletSprite.AttackNum <= 0)
				hero.HeroMagic.removeElementAt(i);
		}
	}

	public void drawGongjian(Member member,Member target) {
		int sub = 0;
		if(member.isMa != -1)
			sub = 11;
		graphics.setClip(0.0F, 0.0F, ScreenWidth, ScreenHeight);
		graphics.setColor(0xc4ff);
		// Two adjacent lines give a 2 px thick stroke, drawn 11 px higher when isMa is not -1.
		graphics.drawLine(member.drawX, member.drawY + MainCanvas.ViewMapY-12-sub, target.drawX, target.drawY	+ MainCanvas.ViewMapY-12-sub);
		graphics.drawLine(member.drawX, member.drawY + MainCanvas.ViewMapY-11-sub, target.drawX, target.drawY	+ MainCanvas.ViewMapY-11-sub);
	}
	
	 public void setMagic(Member hero){   //产生主角魔法
	    	// Sparks are not created when SetupIndex0[0] is 1.
	    	if(igMainCanvas.SetupIndex0[0]!=1){
	    	byte top = (byte) igMainCanvas.getRandomInt(3,7+3);
			for(int i=0;i<top;i++)
			{
				 Member bmrSprite = new Member();
				 // Sparks spawn within 10 px of the hero horizontally and 10 to 30 px above.
				 bmrSprite.drawX = (short)igMainCanvas.getRandomInt(hero.drawX - 10, hero.drawX + 10); 
				 bmrSprite.drawY = (short)igMainCanvas.getRandomInt(hero.drawY - 30, hero.drawY - 10); 
				 
				 bmrSprite.speedX = (byte) igMainCanvas.getRandomInt(2,2+2);
				 bmrSprite.AttackNum = (byte) igMainCanvas.getRandomInt(3,3+3) ;

				 
				 // npcXY points each spark away from (hero.drawX, hero.drawY-20). A spark that
				 // lands exactly on that point keeps the npcXY a new Member starts with.
				 if(bmrSprite.drawX<hero.drawX){
					 if(bmrSprite.drawY<hero.drawY-20)
						 bmrSprite.npcXY=1;
					 else if(bmrSprite.drawY>hero.drawY-20)
						 bmrSprite.npcXY=2;
					 else
						 bmrSprite.npcXY=3;
				 }else if(bmrSprite.drawX>hero.drawX){
					 if(bmrSprite.drawY<hero.drawY-20)
						 bmrSprite.npcXY=4;
					 else if(bmrSprite.drawY>hero.drawY-20)
						 bmrSprite.npcXY=5;
					 else
						 bmrSprite.npcXY=6;
				 }else{
					 if(bmrSprite.drawY<hero.drawY-20)
						 bmrSprite.npcXY=7;
					 else if(bmrSprite.drawY>hero.drawY-20)
						 bmrSprite.npcXY=8;
				 }
				 hero.HeroMagic.addElement(bmrSprite);
			}
	    	}
	    }
    
    
}
