/*
 * Runs a whole shooter game as a state machine keyed on GAME_MODE: intro, title menu, options,
 * play, name entry, hiscore table, a paid-message prompt and a demo notice. Two threads take turns
 * through the justUpdated flag. run() applies the held keys to the ship and calls repaint and
 * serviceRepaints, and paint draws one frame for the current mode, advances its timers and
 * switches modes. Key events only set and clear the GKEY flags that both sides read, and paint
 * clears some of them so one press acts once. During play the canvas copies its ship, lives, score
 * and end flags into the gameObjects store before its collision, process and draw calls and reads
 * them back after, so both sides stay in step.
 */
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

class myCanv extends GameCanvas implements Runnable{
	/**
	 * When true, fire during play pauses the run loop, and a paused run() returns instead of
	 * waiting for fire; it is also handed to the gameObjects constructor.
	 */
	boolean SCREENSHOT_MODE=false;
	/**
	 * When true, play ends after 450 frames, a blinking label shows during play, and the game-over
	 * paths lead to mode 66.
	 */
	boolean DEMO_MODE=false;
	/**
	 * Flips the demo label every 10 frames during play and counts the 75 frames that mode 66
	 * lasts.
	 */
	int demoVerTimer=0;
	// Flags that run() polls in its busy loop while paint and the key events set them from other
	// threads: volatile, or the loop may never see them change.
	volatile boolean APP_END=false;

	/**
	 * Frame count used as the unit for fade and timer lengths, e.g. the intro lasts targetFPS*4 =
	 * 60 frames; the frame pace itself comes from the 46 ms hold in paint.
	 */
	int targetFPS=15;
	hiScore hiscoreTable=new hiScore();
	
	/**
	 * Object store shared with the rest of the game; play hands state to it and reads state back
	 * on every frame.
	 */
	gameObjects objects=new gameObjects(SCREENSHOT_MODE);
	camera kamera=new camera();
	backgroundHandler bkg=new backgroundHandler();
	objectAdder adder=new objectAdder();
	fader fade;
	
	/**
	 * hud_num holds the digit images 0 to 9, indexed directly by the scoreTab values.
	 */
	Image introImage,hud_ship,hud_num[]=new Image[10];
	music musik=new music();

	/**
	 * x,y is the ship in play-area pixels and mspeed its step per input pass; ix,iy centre the
	 * pictures; xc,yc,wc,hc is the clip taken at first paint and used for layout; w,h is the play
	 * area, capped at 128.
	 */
	int x=20,y=20,mspeed=5,mx=0,my=0,ix,iy,wc,hc,xc,yc,w,h,numColors;
	volatile boolean db=false, GKEY_UP=false,GKEY_DOWN=false,GKEY_LEFT=false,GKEY_RIGHT=false,GKEY_FIRE=false, GKEY_STAR=false,GKEY_DIEZ=false;
	/**
	 * turnCnt counts sideways steps in a row, clamped to -2..2, to pick the banked frame;
	 * fireTimer lets a volley out every third frame; fireTimer2 alternates the spread patterns.
	 */
	int turnCnt=0,fireTimer=0,fireTimer2=0;
	volatile boolean FIRST_PAINT=true, justUpdated=true,pause=false;
	/**
	 * Current and previous frame times in milliseconds, used for pacing and the fps figure.
	 */
	long tidNu=0,tidNyss=0,tidNyss2=0;
	int fps=0,tidTCW=0,fpsC,fpsAW,fpsA;	
	/**
	 * Modes: 0 intro, 1 title, 2 play, 3 options, 4 name entry, 5 hiscore table, 6 message prompt,
	 * 66 demo notice. The field is static, so the constructor resets it for each new canvas.
	 */
	public static int GAME_MODE=0;
	/**
	 * titleTimer2 of 9999 means no title choice yet; once Start is chosen it holds the titleTimer
	 * of that frame, and the fade and the game start count from it.
	 */
	int introTimer=0,titleTimer=0,titleTimer2=9999,gameTimer=0;
	boolean GAME_OVER=false,LEVEL_END=false;
	/**
	 * scoreTab holds the six digits the HUD draws; playerLives is spare ships, one icon each, and
	 * a new game replaces it with gameLives*2.
	 */
	int LEVEL=1,playerLives=2,playerScore=0,scoreTab[]=new int[6];
	/**
	 * Chooses the prompt that mode 6 shows: 1 extra life, 2 next level, 3 score ranking; each
	 * prompt sets it back to 0 once answered.
	 */
	public static byte sms = 0;
	String hiTableRankString[]={"1...","2...","3...","4...","5..."};
	String hiTableScoreString[]=new String[5];
	String hiTableNameString[]=new String[5];
	
	/**
	 * Frame at which the closing fade starts; 29999 keeps the fade and the following mode switch
	 * out of reach until play sets a real frame.
	 */
	int closingFadeStart=0;
	
	
	/**
	 * gameType, nompa, nol, boss and songs are read from /sets/game.set by the constructor; boss
	 * and songs hold 20 entries each.
	 */
	int gameType,nompa,nol,boss[]=new int[20],songs[]=new int[20];
	/**
	 * Index 0 is "-" and 1 to 26 are letters, so hsB below holds three indexes and a fresh entry
	 * reads "A--".
	 */
	String[] bokstav={"-","A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z"};
	/**
	 * hsBpos is the name slot being edited; hspos is the table row from checkForHiscore, or -1
	 * when the score does not qualify.
	 */
	int[] hsB={1,0,0};int hsBpos=0,hsTimer=0,hspos=-1;
	
	/**
	 * Turns the five table rows into strings once, just before mode 5, so the table screen only
	 * draws them on each frame.
	 */
	public void createHiTableStrings()
	{
		for(int i=0;i<5;i++)
		{
			hiTableScoreString[i]=""+hiscoreTable.getScore(i);
			hiTableNameString[i] = hiscoreTable.getName(i);
		}
	}
	
	
	public myCanv(Display d){
		// false keeps key events flowing to keyPressed and keyReleased, which are the only source
		// of the GKEY flags.
		super(false);
		this.setFullScreenMode(true);
		GAME_MODE=0;
		sms=0;
	 	
		this.d=d;
		myF=Font.getFont(Font.FACE_PROPORTIONAL,Font.STYLE_PLAIN,Font.SIZE_MEDIUM);	
		

		// Layout: two skipped bytes, then gameType, nompa and nol, then 20 boss bytes and 20 song
		// bytes, each a signed byte. Any exception, such as a missing resource, is swallowed and
		// leaves the fields at 0.
		try{
			byte[] buf=new byte[64];
			InputStream ip=getClass().getResourceAsStream("/sets/game.set");
			ip.read(buf,0,2);
			ip.read(buf,0,1);gameType=buf[0];
			ip.read(buf,0,1);nompa=buf[0];
			ip.read(buf,0,1);nol=buf[0];
			for(int i=0;i<20;i++){ip.read(buf,0,1);boss[i]=buf[0];}
			for(int i=0;i<20;i++){ip.read(buf,0,1);songs[i]=buf[0];}
			ip.close();
		}
		catch(Exception ex){}

		d.setCurrent(this);
	
		w=this.getWidth();
		h=this.getHeight();
		// play area is at most 128x128, centered on larger screens
		if(w>128){w=128;reX=(this.getWidth()-128)/2; redo=true;}
		if(h>128){h=128;reY=(this.getHeight()-128)/2; redo=true;}
		// The adder only gets the size when an axis is under 128.
		if(h!=128 || w!=128)adder.setObjectAdderProps(w,h);

		db=this.isDoubleBuffered();
		numColors=d.numColors();

		ix=w/2;
		iy=h/2;
		// The fader is sized to the play area and times its fades in targetFPS units.
		fade=new fader(w,h,targetFPS);
		bkg.setBackgroundproperties(w,h);
			// A failed load is only printed; construction carries on.
			try{
			introImage=Image.createImage("/intro/tiger.png");
			hud_ship=Image.createImage("/hud/lives.png");
			for(int i=0;i<10;i++)hud_num[i]=Image.createImage("/hud/"+i+".png");
			}catch(java.io.IOException e){
				System.out.println("666666666666666666666");
			}
	}



	/**
	 * Swaps introImage to the title picture; a failed load leaves the previous picture in place.
	 */
	public void loadTitleImage(){ 
		try{
			introImage=Image.createImage("/intro/title.png");
		}catch(IOException e){}
	}

	/**
	 * Swaps introImage to /intro/null.png when play starts, as loadTitleImage does on return to
	 * the title.
	 */
	public void nullTitleImage(){ 
		try{
			introImage=Image.createImage("/intro/null.png");
		}catch(IOException e){}
	}

	
	/**
	 * Background tiles load before the camera because the camera takes its bounds from the tileset
	 * size. The ship starts centred and a quarter screen below the bottom, e.g. y=128+32=160, and
	 * makeMainEnter runs from that point. The difficulty setting goes to loadAndInit.
	 */
	public void initLevel(int level){
		bkg.loadTileNumbers(level);
		bkg.loadTileset(level);
		kamera.load(level,bkg.tilesWidth[0],bkg.tilesHeight[0]);	
		objects.loadAndInit(level,gameDiff);
		x=this.w/2;
		y=this.h+this.h/4;
		objects.mainEnterX=x;
		objects.mainEnterY=y;
		objects.main_x=x;
		objects.main_y=y;
		objects.makeMainEnter();
		adder.load(level);
	}


	
	/**
	 * Only horizontal input (inc 0) with vertical scrolling changes the frame of the object at
	 * objects[4][0]. From turnCnt 0, steps left give -1 and -2 with the middle frame 1; the third
	 * step reaches -3, clamps to -2 and shows frame 0. Right mirrors this with frame 2, and no
	 * input resets to the middle.
	 */
	public void mainAnimation(int inc,int dir){
		if(bkg.verticalScroll==1 && inc==0){
			if(dir==1){
				turnCnt--;
				if(turnCnt<-2){objects.objects[4][0].animationCurrent=0;turnCnt=-2;}
				else objects.objects[4][0].animationCurrent=1;
			}
			else if(dir==2){
				turnCnt++;
				if(turnCnt>2){objects.objects[4][0].animationCurrent=2;turnCnt=2;}
				else objects.objects[4][0].animationCurrent=1;
			}
			else{
				turnCnt=0;
				objects.objects[4][0].animationCurrent=1;
			}
		}
	}
	
	/**
	 * Called once per play frame and fires with no key check; a volley leaves every third frame.
	 * main_level 1 fires one centre shot; 2 alternates a side pair at x±4,y+3 with a single; 3
	 * always fires the pair; 4 alternates the pair with all three; 5 and up always fire three.
	 * Nothing fires once the game is over or the level has ended.
	 */
	public void mainFire(){
		if(!GAME_OVER && !LEVEL_END){
			fireTimer++;
			if(fireTimer>=3){
				fireTimer=0;
			
				if(objects.main_level==1)
					objects.add(1,1,x,y,-1,-1);

				else if(objects.main_level==2){
					fireTimer2++;
					if(fireTimer2>=2){
						objects.add(1,1,x-4,y+3,-1,-1);
						objects.add(1,1,x+4,y+3,-1,-1);
						fireTimer2=0;
					}
					else objects.add(1,1,x,y,-1,-1);
				}

				else if(objects.main_level==3){
					objects.add(1,1,x-4,y+3,-1,-1);
					objects.add(1,1,x+4,y+3,-1,-1);
					fireTimer2=0;
				}
				
				else if(objects.main_level==4){
					fireTimer2++;
					if(fireTimer2>=2){
						objects.add(1,1,x-4,y+3,-1,-1);
						objects.add(1,1,x+4,y+3,-1,-1);
						fireTimer2=0;
					}
					else{
						objects.add(1,1,x,y,-1,-1);
						objects.add(1,1,x-4,y+3,-1,-1);
						objects.add(1,1,x+4,y+3,-1,-1);
					}
				}

				else if(objects.main_level>=5){
					objects.add(1,1,x,y,-1,-1);
					objects.add(1,1,x-4,y+3,-1,-1);
					objects.add(1,1,x+4,y+3,-1,-1);
				}
			
			}
			

		}
	}

	/**
	 * Splits playerScore into four digits and pads two zeros, so the HUD shows the score times
	 * 100, the same figure passed to checkForHiscore. Example: 1234 gives 1,2,3,4,0,0, drawn as
	 * 123400.
	 */
	public void convertScore(){
		int thousands=0,hundreds=0,tens=0,ones=0;	
		
		thousands=playerScore/1000;
		hundreds=(playerScore-(thousands*1000))/100;
		tens=(playerScore-(thousands*1000)-(hundreds*100))/10;
		ones=playerScore-(thousands*1000)-(hundreds*100)-(tens*10);
		
		scoreTab[0]=thousands;
		scoreTab[1]=hundreds;
		scoreTab[2]=tens;
		scoreTab[3]=ones;
		scoreTab[4]=0;
		scoreTab[5]=0;
	}
	
	/**
	 * Only raises the flag; run() sees it, leaves its loop and tears the application down.
	 */
	public void exitApp(){
		APP_END=true;
	}
	
	public void hideNotify(){}
	public void showNotify(){}

	public void paint(Graphics g){
		
	 						System.out.println("GAME_MODE ="+GAME_MODE);
		// Nothing is drawn while paused, or until run() has done an input step since the last
		// frame.
		if(!pause && !justUpdated)
			if(FIRST_PAINT){
				// First paint draws no game frame. It takes the clip, and with redo it fills the
				// whole screen dark, shifts the origin to the centred area and records a 128x128
				// clip, then starts the frame clock.
				if(redo){
					xc=g.getClipX();yc=g.getClipY();wc=g.getClipWidth();hc=g.getClipHeight();
					g.setColor(0x140000);
					g.fillRect(0,0,wc,hc);
					g.translate(reX,reY);
					g.setClip(0,0,128,128);
					xc=0;yc=0;wc=128;hc=128;
				}
				else{
					xc=g.getClipX();yc=g.getClipY();wc=g.getClipWidth();hc=g.getClipHeight();
				}
				FIRST_PAINT=false;
				tidNyss=System.currentTimeMillis();
				justUpdated=true;
			}
			
			else{

				// The Graphics handed to paint starts unshifted, so the offset and clip are
				// applied again on every frame.
				if(redo){
					g.translate(reX,reY);
					g.setClip(0,0,128,128);
				}

				tidNu=System.currentTimeMillis();
				long diff=tidNu-tidNyss;
				
				// frames are held at least 46 ms apart
				if(diff<46L){
					try{Thread.sleep(46L-diff);}catch(Exception e){}
					tidNu=System.currentTimeMillis();

				}

				// Example: 50 ms between frames gives fps 1000/50 = 20.
				if( (tidNu-tidNyss)!=0)
					fps=1000/(int)(tidNu-tidNyss);	
				
				tidNyss2=tidNyss;
				tidNyss=tidNu;
				fpsC++;
				fpsA+=fps;
				// fpsAW is the average of the last 12 fps values.
				if(fpsC==12){
					fpsC=0;
					fpsAW=fpsA/12;
					fpsA=0;
				}
				 

				if(GAME_MODE==0)
				{	
					g.setFont(myF);
					// The intro picture loaded by the constructor shows between the fades.
					g.drawImage(introImage,ix,iy,Graphics.VCENTER|Graphics.HCENTER);
					// The fader gets introTimer with a start of 0 for the fade out and targetFPS*3
					// (45) for the fade in. At targetFPS*4 (60) frames the title picture and music
					// load and mode 1 begins.
					fade.setType(1);
					fade.out(g,introTimer,0);
					fade.in(g,introTimer,targetFPS*3);
					if (introTimer>=(targetFPS*4)){
						loadTitleImage();
						introTimer=0;
						titleTimer=0;
						titleTimer2=9999;
						musik.load(0,"/aud/title.mid");
						musik.play(28);
						GAME_MODE=1;
						musik.activate();
						fade.setType(0);
					}
					introTimer++;
				}
				else if(GAME_MODE==1){
					
					g.setFont(myF);
					g.drawImage(introImage,ix,iy,Graphics.VCENTER|Graphics.HCENTER);
					// flash steps 0x40, 0x80, 0xC0, reaches 0x100, is set to 0xC0 and falls to 0,
					// then climbs again. colorF puts it in green and blue with full red, e.g. 0x80
					// gives 0xFF8080, so the chosen item pulses between red and near white.
					flash+=flashDir;
					if (flash==0x100){flash=0xC0;flashDir=-0x40;}
					if (flash==0){flashDir=0x40;}
					int colorF=flash+flash*256+0xff0000;
					selStart=0xffffff;
					selOptions=0xffffff;
					selExit=0xffffff;
					if(sel==0)selStart=colorF;
					if(sel==1)selOptions=colorF;
					if(sel==2)selExit=colorF;
					// The menu moves only before a choice. Each move sets titleTimer to
					// 3*targetFPS (45), which puts off the switch to the hiscore table at 120.
					if(titleTimer2==9999){
						if(GKEY_DOWN){titleTimer=3*targetFPS;sel++;if(sel==3)sel=0;GKEY_DOWN=false;}
						if(GKEY_UP){titleTimer=3*targetFPS;sel--;if(sel==-1)sel=2;GKEY_UP=false;}
					}
					g.setColor(selStart);g.drawString("开始游戏",wc/2,hc/2-2,Graphics.TOP|Graphics.HCENTER);							
					g.setColor(selOptions);g.drawString("游戏选项",wc/2,hc/2+13,Graphics.TOP|Graphics.HCENTER);
					g.setColor(selExit);g.drawString("退出游戏",wc/2,hc/2+28,Graphics.TOP|Graphics.HCENTER);
					g.setColor(0xffffff);
					// Start records the current titleTimer; the game is set up targetFPS frames
					// later, once the fade has run. Options goes to mode 3 and Exit raises
					// APP_END.
					if(GKEY_FIRE && titleTimer2==9999 && sel==0){
						sel=0;
						titleTimer2=titleTimer;
					}
					if(GKEY_FIRE && titleTimer2==9999 && sel==1){
						sel=0;
						GAME_MODE=3;
					}
					if(GKEY_FIRE && titleTimer2==9999 && sel==2)exitApp();
					fade.out(g,titleTimer,0);
					fade.in(g,titleTimer,titleTimer2);
					// New game: option values 0,1,2 give 0,2,4 spare ships, which the options
					// screen labels as 1, 3 and 5 lives. Odd levels play ue.mid and even ones
					// e.mid.
					if(titleTimer==(titleTimer2+targetFPS)){
						nullTitleImage();
						LEVEL=1;
						objects.main_level=1;
						objects.main_exp=0;
						initLevel(LEVEL);
						closingFadeStart=29999;
						playerLives=gameLives*2;
						objects.main_lives=playerLives;
						playerScore=0;
						objects.main_score=playerScore;
						objects.main_levelup_counter=0;
						objects.main_levelup=false;
						GAME_OVER=false;
						LEVEL_END=false;
						gameTimer=0;
						objects.main_gameover=false;
						objects.main_levelend=false;
						objects.gameOverCounter=0;
						System.gc();
						GAME_MODE=2;
						fade.setType(1);
						if((LEVEL & 1)==1)
							musik.load(0,"/aud/ue.mid");
						else
							musik.load(0,"/aud/e.mid");
						musik.play(28);			
					}

					titleTimer++;
					// 120 idle frames on the title with no choice show the hiscore table.
					if(titleTimer==120 && titleTimer2==9999){
						createHiTableStrings();
						GAME_MODE=5;
					}

				}
				else if(GAME_MODE==3){
					g.setFont(myF);
					g.drawImage(introImage,ix,iy,Graphics.VCENTER|Graphics.HCENTER);
					flash+=flashDir;
					if (flash==0x100){flash=0xC0;flashDir=-0x40;}
					if (flash==0){flashDir=0x40;}
					int colorF=flash+flash*256+0xff0000;
					selDiff=0xffffff;
					selLives=0xffffff;
					selAudio=0xffffff;
					selBack=0xffffff;
					if(sel==0)selDiff=colorF;
					if(sel==1)selLives=colorF;
					if(sel==2)selAudio=colorF;
					if(sel==3)selBack=colorF;
					if(GKEY_DOWN){sel++;if(sel==4)sel=0;GKEY_DOWN=false;}
					if(GKEY_UP){sel--;if(sel==-1)sel=3;GKEY_UP=false;}
					g.setColor(selDiff);
					if(gameDiff==0)g.drawString("游戏难度: 简单",wc/2,hc/2-2,Graphics.TOP|Graphics.HCENTER);	
					if(gameDiff==1)g.drawString("游戏难度: 一般",wc/2,hc/2-2,Graphics.TOP|Graphics.HCENTER);	
					if(gameDiff==2)g.drawString("游戏难度: 困难",wc/2,hc/2-2,Graphics.TOP|Graphics.HCENTER);	
					g.setColor(selLives);
					if(gameLives==0)g.drawString("生命: 1",wc/2,hc/2+13,Graphics.TOP|Graphics.HCENTER);	
					if(gameLives==1)g.drawString("生命: 3",wc/2,hc/2+13,Graphics.TOP|Graphics.HCENTER);	
					if(gameLives==2)g.drawString("生命: 5",wc/2,hc/2+13,Graphics.TOP|Graphics.HCENTER);	
					g.setColor(selAudio);
					if(gameAudio==0)g.drawString("声音: 关",wc/2,hc/2+28,Graphics.TOP|Graphics.HCENTER);	
					if(gameAudio==1)g.drawString("声音: 开",wc/2,hc/2+28,Graphics.TOP|Graphics.HCENTER);	
					g.setColor(selBack);g.drawString("返 回",wc/2,hc/2+43,Graphics.TOP|Graphics.HCENTER);	
					if(GKEY_LEFT && sel==0){GKEY_LEFT=false;gameDiff--;if(gameDiff==-1)gameDiff=0;}
					if(GKEY_RIGHT && sel==0){GKEY_RIGHT=false;gameDiff++;if(gameDiff==3)gameDiff=2;}
					if(GKEY_LEFT && sel==1){GKEY_LEFT=false;gameLives--;if(gameLives==-1)gameLives=0;}
					if(GKEY_RIGHT && sel==1){GKEY_RIGHT=false;gameLives++;if(gameLives==3)gameLives=2;}
					if(GKEY_LEFT && sel==2){GKEY_LEFT=false;gameAudio--;if(gameAudio==-1)gameAudio=0;musik.deActivate();}
					if(GKEY_RIGHT && sel==2){GKEY_RIGHT=false;gameAudio++;if(gameAudio==2)gameAudio=1;musik.activate();}
					if(GKEY_FIRE && sel==3){GKEY_FIRE=false;sel=0;GAME_MODE=1;}
					
				}
				else if(GAME_MODE==2){
					// count rises once per play frame and drives the blink of the hint text.
					count++;
					
					// The camera moves first and the background draws at its position. The canvas
					// state is then handed to objects for collisions, processing and drawing, and
					// read back after, since those calls may move the ship or change lives, score
					// and the end flags.
					kamera.run();
					bkg.yPos=kamera.yPos;
					bkg.xPos=kamera.xPos;
					bkg.draw(g);
					objects.main_lives=this.playerLives;
					objects.main_score=this.playerScore;
					objects.main_gameover=GAME_OVER;
					objects.main_levelend=LEVEL_END;
					objects.main_x=x;objects.main_y=y;
					objects.collisionDetection();
					objects.processAll();
					objects.draw(g);
					x=objects.main_x;y=objects.main_y;
					playerLives=objects.main_lives;
					playerScore=objects.main_score;
					GAME_OVER=objects.main_gameover;
					LEVEL_END=objects.main_levelend;

					// In demo mode the music stops after 450 play frames and the closing fade
					// starts from that frame.
					if(DEMO_MODE && gameTimer==450){
						musik.stop(0);
						closingFadeStart=gameTimer;
					}

					// closingFadeStart is reset on every frame this holds, so the transition at
					// closingFadeStart+targetFPS counts from the last such frame.
					if( objects.playerState()==1 || objects.levelEndCounter==0){
						if(objects.levelEndCounter==0){
							musik.load(0,"/aud/clear.mid");
							musik.play(1);
						}
						else musik.stop(0);
						closingFadeStart=gameTimer;
					}
					// levelEndCounter is -1 unless the level is ending. It counts up right after
					// the check above, so the clear tune loads only on the frame it is 0.
					if(objects.levelEndCounter!=-1){
						objects.levelEndCounter++;
						LEVEL_END=true;
					}

					// Shots and new enemies added here appear from the next frame on.
					mainFire();
					adder.run(objects,targetFPS);
					
					if(DEMO_MODE){
						g.setColor(0xff0000);
						demoVerTimer++;
						if(demoVerTimer>10)g.drawString("版 本",wc/2,hc-16,Graphics.TOP|Graphics.HCENTER);else g.drawString("试玩",wc/2,hc-16,Graphics.TOP|Graphics.HCENTER);
						if(demoVerTimer>20)demoVerTimer=0;
					}

					// health bar of the last enemy hit
					if(objects.lasthit_obj!=-1){
						objects.lasthit_counter++;
						if(objects.lasthit_counter>=10){objects.lasthit_counter=0;objects.lasthit_obj=-1;}
						else{
							int barHalfWidth=objects.objects[0][objects.lasthit_obj].hitsTotal;
							if(barHalfWidth>1){
								barHalfWidth/=2;
								g.setColor(0,0,0);
								g.fillRect(wc/2-barHalfWidth,18,barHalfWidth*2,3);
								int healthHalfWidth=objects.objects[0][objects.lasthit_obj].hitsNum/2;
								if( healthHalfWidth<barHalfWidth/3)g.setColor(0xff0000);else g.setColor(0xffff00);
								g.fillRect(wc/2-healthHalfWidth,19,healthHalfWidth*2,1);
							}
						}
					}

					
					g.setColor(0,0,0);
					g.fillRect(2,hc-8,25,6);
					// The bar is full at 25 px when main_exp reaches main_level*63. Example: level
					// 2 with exp 63 gives 63000/126 = 500 permille, and 500*25/1000 = 12 px.
					int expPermille=(objects.main_exp*1000)/(objects.main_level*63);	
					int expWidth=(expPermille*25)/1000;
					g.setColor(0x00ff00);
					g.fillRect(2,hc-7,expWidth,4);
		
					// The weapon-upgrade text stays for 20 frames.
					if(objects.main_levelup){
						objects.main_levelup_counter++;
						if(objects.main_levelup_counter>=20){objects.main_levelup_counter=0;objects.main_levelup=false;}
						g.setColor(0xffffff);g.drawString("武器升级!",wc/2,hc/2-5,Graphics.TOP|Graphics.HCENTER);
					}

					// Digits are drawn 9 px apart along the top, and one ship icon per spare life
					// below them.
					convertScore();
					for(int i=0;i<6;i++)
						g.drawImage(hud_num[scoreTab[i]],i*9,1,Graphics.TOP|Graphics.LEFT);
					for(int i=0;i<playerLives;i++)
						g.drawImage(hud_ship,i*9,9,Graphics.TOP|Graphics.LEFT);

					fade.out(g,gameTimer,0);
					fade.in(g,gameTimer,closingFadeStart,LEVEL_END,LEVEL);
					// targetFPS frames after the closing fade starts, a finished level opens the
					// next-level prompt. A lost game resets the title state and checks the
					// hiscore; a qualifying score goes to name entry starting at "A--".
					if( gameTimer==(closingFadeStart+targetFPS)){
						if(LEVEL_END)
						{
							GAME_MODE=6;
							sms=2;
						}else{
							loadTitleImage();
							LEVEL=1;
							introTimer=0;
							titleTimer=0;
							titleTimer2=9999;

							GAME_OVER=false;
							LEVEL_END=false;
							GKEY_FIRE=false;
							GKEY_UP=false;
							GKEY_DOWN=false;
							System.gc();
							fade.setType(0);
							hspos = hiscoreTable.checkForHiscore(this.playerScore*100);
							if (hspos == -1)
							{
								musik.load(0,"/aud/title.mid");
								musik.play(28);
								GAME_MODE=1;
							}
							else
							{
								hsB[0] = 1;
								hsB[1] = 0;
								hsB[2] = 0;
								hsBpos = 0;
								hsTimer = 0;
								GAME_MODE=4;
							}  
							if(DEMO_MODE){demoVerTimer=0;GAME_MODE=66;}
						}
					}
					// The two key hints show on 4 of every 5 play frames; the clip is reset first
					// so they draw at fixed spots in the 128 area.
					if( (count) % 5 != 0 )
					{
						
						g.setClip(0,0,128,128);
						g.setColor(0x00ff00);
						g.drawString("按#键增加生命数量",64,116,Graphics.BOTTOM|Graphics.HCENTER);
						g.drawString("按*键退出游戏",64,128,Graphics.BOTTOM|Graphics.HCENTER);
					}
					// During play * quits the application and # opens the extra-life prompt.
					if(GKEY_STAR){exitApp();GKEY_STAR=false;}
					if(GKEY_DIEZ){GAME_MODE=6;sms=1;GKEY_DIEZ=false;}

					
					
 				gameTimer++;
				}
				
				else if(GAME_MODE==66) {
					g.setFont(myF);
					
					flash += flashDir;
					if (flash == 0x100) {
						flash = 0xC0;
						flashDir = -0x40;
					}
					if (flash == 0) {
						flashDir = 0x40;
					}
					g.setColor(40);
					g.fillRect(0,0,128,128);					
					int colorF=flash+flash*256+0xff0000;
					
					g.setColor(0xffffff);g.drawString("Buy the",64,22,Graphics.TOP|Graphics.HCENTER);
					g.setColor(0xffffff);g.drawString("Full Version",64,36,Graphics.TOP|Graphics.HCENTER);
					g.setColor(0xffffff);g.drawString("Now!",64,50,Graphics.TOP|Graphics.HCENTER);
					g.setColor(colorF);g.drawString("www.studio.example",64,76,Graphics.TOP|Graphics.HCENTER);
					
					demoVerTimer++;
					if(demoVerTimer>=75){demoVerTimer=0;GAME_MODE=1;}
				
				}else if(GAME_MODE==4) {
					g.setFont(myF);
					g.drawImage(introImage,ix,iy,Graphics.VCENTER|Graphics.HCENTER);

					flash+=flashDir;
					if (flash==0x100){flash=0xC0;flashDir=-0x40;}
					if (flash==0){flashDir=0x40;}
					int colorF=flash+flash*256+0xff0000;

					g.setColor(0xffffff);g.drawString("成绩不错！",wc/2,h-28,Graphics.TOP|Graphics.HCENTER);
					if(hsBpos==0)g.setColor(colorF);else g.setColor(0xffffff);g.drawString(bokstav[hsB[0]],wc/2-12,h-16,Graphics.TOP|Graphics.HCENTER);							
					if(hsBpos==1)g.setColor(colorF);else g.setColor(0xffffff);g.drawString(bokstav[hsB[1]],wc/2,h-16,Graphics.TOP|Graphics.HCENTER);							
					if(hsBpos==2)g.setColor(colorF);else g.setColor(0xffffff);g.drawString(bokstav[hsB[2]],wc/2+12,h-16,Graphics.TOP|Graphics.HCENTER);							
						
					
					if(GKEY_RIGHT){hsB[hsBpos]++;if(hsB[hsBpos]>26)hsB[hsBpos]=0;}
					if(GKEY_LEFT){hsB[hsBpos]--;if(hsB[hsBpos]<0)hsB[hsBpos]=26;}
					
						if(GKEY_FIRE){
							GKEY_FIRE=false;
							hsBpos++;
							if(hsBpos==3){
								String myName = bokstav[hsB[0]] + bokstav[hsB[1]] + bokstav[hsB[2]];   
				   				hiscoreTable.setName( hspos, myName  );
								
								musik.load(0,"/aud/title.mid");
								musik.play(28);
				  			GAME_MODE=6;sms=3;
				  			System.gc();
				  		}else{
								hsB[hsBpos]=1;
							}
						}
						fade.out(g,hsTimer,0);
						hsTimer++;
				}else if(GAME_MODE==5) {
					g.drawImage(introImage,ix,iy,Graphics.VCENTER|Graphics.HCENTER);

					flash+=flashDir;
					if (flash==0x100){flash=0xC0;flashDir=-0x40;}
					if (flash==0){flashDir=0x40;}
					int colorR=flash;
					int dirR=flashDir;

					int colorF=255 + flash * 256 + flash*256*256;
					g.setColor(colorF);
					for(int i = 0;i<5;i++){
						g.drawString(hiTableRankString[i],20,hc/2-6+i*10,Graphics.TOP|Graphics.HCENTER);	
						g.drawString(hiTableScoreString[i],80,hc/2-6+i*10,Graphics.TOP|Graphics.RIGHT);	
						g.drawString(hiTableNameString[i],104,hc/2-6+i*10,Graphics.TOP|Graphics.HCENTER);							


						colorR+=dirR;
					if (colorR==0x100){colorR=0xC0;dirR=-0x40;}
					if (colorR==0){dirR=0x40;}
					colorF=255 + colorR * 256 + colorR*256*256;
					g.setColor(colorF);

					}
					
					titleTimer++;
					// Coming from the title at 120, the table shows for 105 frames unless fire is
					// pressed first; titleTimer returns as 45 so the idle countdown starts over.
					if(titleTimer == 225 || this.GKEY_FIRE ){
						System.gc();
						GKEY_FIRE=false;
						titleTimer=3*targetFPS;
						GAME_MODE=1;
					}

				}

				else if(GAME_MODE==6){

					g.setColor(0x78BAD8);
					g.fillRect(0,0,128,128);
					g.setColor(0xff0000);
					g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL));

					// Extra life: after a successful send the life is added, the ship is put back
					// at the entry point and object type 0 is added there. After a failed send,
					// play resumes while objects.main_lives is 0 or more, otherwise the game-over
					// path runs.
					if(sms==1){
						g.drawString("按*键可发送短信", 64, 24, Graphics.BOTTOM|Graphics.HCENTER);
						g.drawString("来增加您的生命数.", 64, 44, Graphics.BOTTOM|Graphics.HCENTER);
						g.drawString("短信资费: 1元/条.", 64, 64, Graphics.BOTTOM|Graphics.HCENTER);
						g.drawString("按#键取消并返回游戏", 64, 84, Graphics.BOTTOM|Graphics.HCENTER);
						if(GKEY_STAR){
                    if( sendSMS("123456789","SERVICE_CODE_LIVES,GoodLuck!")){
								this.playerLives++;
								// x and y are the ship's position that play hands to objects each frame, so a respawn
								// sets them to the entry point too.
								objects.main_x=objects.mainEnterX;
								objects.main_y=objects.mainEnterY;
								x=objects.main_x;y=objects.main_y;
								objects.add(0,-1,objects.main_x,objects.main_y,-1,-1);
								GAME_MODE=2;
        			} else {
					    if (objects.main_lives>=0)
						{
						    GAME_MODE=2;
						    objects.makeMainEnter();					
						    x=objects.main_x;y=objects.main_y;
				        } else {
					        objects.main_gameover=true;
					        loadTitleImage();
							LEVEL=1;
							introTimer=0;
							titleTimer=0;
							titleTimer2=9999;
							GAME_OVER=false;
							LEVEL_END=false;
							GKEY_FIRE=false;
							GKEY_UP=false;
							GKEY_DOWN=false;
							System.gc();
							fade.setType(0);
							hspos = hiscoreTable.checkForHiscore(this.playerScore*100);
							if (hspos == -1)
							{
								musik.load(0,"/aud/title.mid");
								musik.play(28);
								GAME_MODE=1;
							}
							else
							{
								hsB[0] = 1;
								hsB[1] = 0;
								hsB[2] = 0;
								hsBpos = 0;
								hsTimer = 0;
								GAME_MODE=4;
							}  
				        }
                    }
					GKEY_STAR=false;
					sms = 0;
					
						}
						else if(GKEY_DIEZ){
					        if (playerLives>=0)
							{
							    GAME_MODE=2;
							    objects.makeMainEnter();					
							    x=objects.main_x;y=objects.main_y;
					        } else {
						        objects.main_gameover=true;
						        loadTitleImage();
								LEVEL=1;
								introTimer=0;
								titleTimer=0;
								titleTimer2=9999;
								GAME_OVER=false;
								LEVEL_END=false;
								GKEY_FIRE=false;
								GKEY_UP=false;
								GKEY_DOWN=false;
								System.gc();
								fade.setType(0);
								hspos = hiscoreTable.checkForHiscore(this.playerScore*100);
								if (hspos == -1)
								{
									musik.load(0,"/aud/title.mid");
									musik.play(28);
									GAME_MODE=1;
								}
								else
								{
									hsB[0] = 1;
									hsB[1] = 0;
									hsB[2] = 0;
									hsBpos = 0;
									hsTimer = 0;
									GAME_MODE=4;
								}  
				        }
							
						GKEY_DIEZ=false; 	
						sms = 0;
						}
					}
					
					// Next level: a successful send on level 4 returns to the title or name entry.
					// Below level 4 it sets up the next level, waits 8 seconds, starts its music
					// and resumes play. A failed send or # returns to the title.
					if(sms == 2){
					g.drawString("按*键可发送短信", 88, 64, Graphics.BOTTOM|Graphics.HCENTER);
					g.drawString("来体验下一关卡!", 88, 84, Graphics.BOTTOM|Graphics.HCENTER);
					g.drawString("短信资费: 1元/条.", 88, 104, Graphics.BOTTOM|Graphics.HCENTER);
					g.drawString("按#键取消并退出游戏", 88, 124, Graphics.BOTTOM|Graphics.HCENTER);
						if(GKEY_STAR){
                    if( sendSMS("123456789","SERVICE_CODE_LEVEL,GoodLuck!")){
					    if(LEVEL==4){
							long wait1=System.currentTimeMillis();
							
							loadTitleImage();
							LEVEL=1;
							introTimer=0;
							titleTimer=0;
							titleTimer2=9999;
							GAME_OVER=false;
							LEVEL_END=false;
							GKEY_FIRE=false;
							GKEY_UP=false;
							GKEY_DOWN=false;
							System.gc();
							fade.setType(0);
							hspos = hiscoreTable.checkForHiscore(this.playerScore*100);
							
							// busy-wait until 8 seconds have passed
							while(true){
								if(System.currentTimeMillis()-wait1<8000);
								else break;
							}							

							if (hspos == -1)
							{
								musik.load(0,"/aud/title.mid");
								musik.play(28);
								GAME_MODE=1;
							}
							else
							{
								hsB[0] = 1;
								hsB[1] = 0;
								hsB[2] = 0;
								hsBpos = 0;
								hsTimer = 0;
								GAME_MODE=4;
							}  
							
        				}
        				else {
        					// levelEndCounter goes back to -1 here so the new level does not start
        					// in the ending state.
        					long wait1=System.currentTimeMillis();
        					LEVEL++;
        					initLevel(LEVEL);
							closingFadeStart=29999;
							GAME_OVER=false;
							LEVEL_END=false;
							gameTimer=0;
							objects.main_gameover=false;
							objects.main_levelend=false;
							objects.gameOverCounter=0;
							objects.levelEndCounter=-1;
							System.gc();
							
							fade.setType(1);
							while(true){
								if(System.currentTimeMillis()-wait1<8000);else break;
							}
	
						
							if((LEVEL & 1)==1)
								musik.load(0,"/aud/ue.mid");
							else
								musik.load(0,"/aud/e.mid");	
							musik.play(28);			
							GAME_MODE=2;	
        				}
                    } else {
					        loadTitleImage();
							LEVEL=1;
							introTimer=0;
							titleTimer=0;
							titleTimer2=9999;
							GAME_OVER=false;
							LEVEL_END=false;
							GKEY_FIRE=false;
							GKEY_UP=false;
							GKEY_DOWN=false;
							System.gc();
							fade.setType(0);
							hspos = hiscoreTable.checkForHiscore(this.playerScore*100);
							
							if (hspos == -1)
							{
								musik.load(0,"/aud/title.mid");
								musik.play(28);
								GAME_MODE=1;
							}
							else
							{
								hsB[0] = 1;
								hsB[1] = 0;
								hsB[2] = 0;
								hsBpos = 0;
								hsTimer = 0;
								GAME_MODE=4;
							}  
							if(DEMO_MODE){demoVerTimer=0;GAME_MODE=66;}
                    }
					
							GKEY_STAR=false;
							sms = 0;
						
						}else if(GKEY_DIEZ){
					        loadTitleImage();
							LEVEL=1;
							introTimer=0;
							titleTimer=0;
							titleTimer2=9999;
							GAME_OVER=false;
							LEVEL_END=false;
							GKEY_FIRE=false;
							GKEY_UP=false;
							GKEY_DOWN=false;
							System.gc();
							fade.setType(0);
							hspos = hiscoreTable.checkForHiscore(this.playerScore*100);
							
							if (hspos == -1)
							{
								musik.load(0,"/aud/title.mid");
								musik.play(28);
								GAME_MODE=1;
							}
							else
							{
								hsB[0] = 1;
								hsB[1] = 0;
								hsB[2] = 0;
								hsBpos = 0;
								hsTimer = 0;
								GAME_MODE=4;
							}  
							if(DEMO_MODE){demoVerTimer=0;GAME_MODE=66;}
							
								GKEY_DIEZ=false;
								sms = 0;
						}
					}
					// Ranking: each key path ends in mode 1.
					if(sms == 3){
					g.drawString("按*键可发送短信", 64, 4, Graphics.BOTTOM|Graphics.HCENTER);
					g.drawString("来查看您的分数在", 64, 24, Graphics.BOTTOM|Graphics.HCENTER);
					g.drawString("网络上的排名.", 64, 44, Graphics.BOTTOM|Graphics.HCENTER);
					g.drawString("短信资费: 1元/条.", 64, 64, Graphics.BOTTOM|Graphics.HCENTER);
					g.drawString("按#键取消并退出游戏", 64, 84, Graphics.BOTTOM|Graphics.HCENTER);
						if(GKEY_STAR){
						// Sent or not, the ranking screen returns to the title, as # does.
	                    sendSMS("123456789","SERVICE_CODE_SCORE"+ playerScore+"i0i0");
						{	
	                        loadTitleImage();
							LEVEL=1;
							introTimer=0;
							titleTimer=0;
							titleTimer2=9999;
							GAME_OVER=false;
							LEVEL_END=false;
							GKEY_FIRE=false;
							GKEY_UP=false;
							GKEY_DOWN=false;
							System.gc();
							fade.setType(0);
							if (hspos == -1)
							{
								musik.load(0,"/aud/title.mid");
								musik.play(28);
								GAME_MODE=1;
							}
							else
							{
								hsB[0] = 1;
								hsB[1] = 0;
								hsB[2] = 0;
								hsBpos = 0;
								hsTimer = 0;
								GAME_MODE=1;
							}  
						} 
							GKEY_STAR=false;
							sms = 0;
						
						}else if(GKEY_DIEZ){
							loadTitleImage();
							LEVEL=1;
							introTimer=0;
							titleTimer=0;
							titleTimer2=9999;
							GAME_OVER=false;
							LEVEL_END=false;
							GKEY_FIRE=false;
							GKEY_UP=false;
							GKEY_DOWN=false;
							System.gc();
							fade.setType(0);
							if (hspos == -1)
							{
								musik.load(0,"/aud/title.mid");
								musik.play(28);
								GAME_MODE=1;
							}
							else
							{
								hsB[0] = 1;
								hsB[1] = 0;
								hsB[2] = 0;
								hsBpos = 0;
								hsTimer = 0;
								GAME_MODE=1;
							}  
						
							GKEY_DIEZ=false;
							sms = 0;

						}
					}
					// The footer and the yes and no labels draw for every prompt, yes over the
					// left corner and no over the right.
					g.drawString("加入qq群12345678", 64, 99, Graphics.BOTTOM|Graphics.HCENTER);
					g.drawString("有机会获取更多游戏!", 64, 112, Graphics.BOTTOM|Graphics.HCENTER);
					g.drawString("是", 13, 128, Graphics.BOTTOM|Graphics.HCENTER);
					g.drawString("否", 115, 128, Graphics.BOTTOM|Graphics.HCENTER);
				
				}
		 justUpdated=true;
			}

  				
	}

	public boolean sendSMS(String objectNumber, String sms){

		MessageConnection smsconn = null;
		boolean isOK = true;
		try {

			String address = "sms://"+objectNumber;
			smsconn = (MessageConnection) Connector.open(address);
			TextMessage txtmessage = (TextMessage) smsconn.newMessage(MessageConnection.TEXT_MESSAGE);
			txtmessage.setAddress(address);
			txtmessage.setPayloadText(sms);
			smsconn.send(txtmessage);

		} catch (Throwable t) {

			isOK = false;
		}
		if (smsconn != null) {
			try {
				smsconn.close();
			} catch (Exception ioe) {

				return false;
			}
		}
		return isOK;

	}


	
	/**
	 * Game actions and the number keys 2, 4, 6, 8 and 7 set the same flags, and star and pound
	 * have flags of their own. A flag stays set until release unless paint clears it to make one
	 * press count once.
	 */
	public void keyPressed(int keyCode)
	{
		switch(this.getGameAction(keyCode))
		{
			case Canvas.LEFT:
				GKEY_LEFT=true;
			break;
			case Canvas.RIGHT:
				GKEY_RIGHT=true;
			break;
			case Canvas.UP:
				GKEY_UP=true;
			break;
			case Canvas.DOWN:
				GKEY_DOWN=true;
			break;
			case Canvas.FIRE:
				GKEY_FIRE=true;
			break;
		}

		switch(keyCode){
			case KEY_NUM4:
				GKEY_LEFT=true;
			break;
			case KEY_NUM6:
				GKEY_RIGHT=true;
			break;
			case KEY_NUM2:
				GKEY_UP=true;
			break;
			case KEY_NUM8:
				GKEY_DOWN=true;
			break;
			case KEY_NUM7:
				GKEY_FIRE=true;
			break;
			case KEY_STAR:
				GKEY_STAR=true;
			break;
			case KEY_POUND:
				GKEY_DIEZ=true;
			break;
		}	
	}

	/**
	 * Release clears the same flags through both mappings.
	 */
	public void keyReleased(int keyCode)
	{
		switch(this.getGameAction(keyCode))
		{
			case Canvas.LEFT:
				GKEY_LEFT=false;
			break;
			case Canvas.RIGHT:
				GKEY_RIGHT=false;
			break;
			case Canvas.UP:
				GKEY_UP=false;
			break;
			case Canvas.DOWN:
				GKEY_DOWN=false;
			break;
			case Canvas.FIRE:
				GKEY_FIRE=false;
			break;
		}
		
		switch(keyCode){
			case KEY_NUM4:
				GKEY_LEFT=false;
			break;
			case KEY_NUM6:
				GKEY_RIGHT=false;
			break;
			case KEY_NUM2:
				GKEY_UP=false;
			break;
			case KEY_NUM8:
				GKEY_DOWN=false;
			break;
			case KEY_NUM7:
				GKEY_FIRE=false;
			break;
			case KEY_STAR:
				GKEY_STAR=false;
			break;		
			case KEY_POUND:
				GKEY_DIEZ=false;
			break;
		
		}	
	}
	/**
	 * Owner given through setSuper; run() calls destroyApp and notifyDestroyed on it once APP_END
	 * is set.
	 */
	mvs sp;
	public void setSuper(mvs owner){sp=owner;}
	Thread thread;
	public void setThread(Thread thread){this.thread=thread;}

	/**
	 * Loops until APP_END is set. While paused it waits for fire. Otherwise, after each painted
	 * frame it moves the ship one step per held direction and repaints; serviceRepaints makes it
	 * wait until paint has run.
	 */
	public void run(){
		while(APP_END==false){
		
			if (pause==true){
				if(SCREENSHOT_MODE==true)
					return;

				else
					if (GKEY_FIRE==true){
						justUpdated=true;
						pause=false;
					}
			}
			else if(justUpdated){
				justUpdated=false;

				if(GAME_MODE==2){
					if(SCREENSHOT_MODE && GKEY_FIRE)
						pause=true;

					if(GKEY_LEFT){
						x-=mspeed;
						mainAnimation(0,1);
					}
					else if(GKEY_RIGHT){
						x+=mspeed;
						mainAnimation(0,2);
					}
					else mainAnimation(0,0);
					if(GKEY_UP){
						y-=mspeed;
						mainAnimation(1,1);
					}
					else if(GKEY_DOWN){
						y+=mspeed;
						mainAnimation(1,2);
					}
					else mainAnimation(1,0);
	
					// At an edge the ship is clamped and the key flag cleared, so a held key stops
					// pushing until it is pressed again.
					if(x>w){x=w;GKEY_RIGHT=false;}
					if(x<0){x=0;GKEY_LEFT=false;}
	
					// The bottom clamp is skipped while mainEnterMode is below memTime-9, so the
					// ship can rise from its start point under the screen.
					if(y>h && objects.mainEnterMode<(objects.memTime-9))
						{y=h;GKEY_DOWN=false;}
					if(y<0){y=0;GKEY_UP=false;}
				}
			
				this.repaint();this.serviceRepaints();
			}
	
		}
		// Exceptions during teardown are swallowed.
		try{
			d.setCurrent(null);	
			sp.destroyApp(false);
			sp.notifyDestroyed();
		}
		catch(Exception e){}
	}
	
	/**
	 * Also sets justUpdated so run() resumes with an input step and a repaint.
	 */
	public void unPause(){
		justUpdated=true;
		pause=false;
	}

	public void pause(){pause=true;}

	/**
	 * Closes the hiscore table and the music and drops the game objects; after this, play would
	 * fail on the null fields.
	 */
	public void stop(){
		
		hiscoreTable.close();	
		musik.close();						
		

		objects = null;
		kamera = null;				
		bkg = null;
		adder = null;	
		System.gc();
	}

	Display d;
	Font myF;
	/**
	 * Static play-frame counter; only its value mod 5 is used.
	 */
	static int count;
	
	/**
	 * Colours of the menu entries, the index of the highlighted entry, and the flash pulse with
	 * its step.
	 */
	int selStart=0xffffff,selOptions=0xffffff,selExit=0xffffff,selBack=0xffffff,selDiff=0xffffff,selLives=0xffffff,selAudio=0xffffff,sel=0,flash=0,flashDir=0x40;
	/**
	 * Option indexes set in mode 3: lives 0..2, audio 0..1, difficulty 0..2.
	 */
	int gameLives=1,gameAudio=1,gameDiff=1;
	/**
	 * Offset of the centred 128x128 area; redo is true when either screen side is over 128.
	 */
	int reX=0,reY=0;
	boolean redo=false;
}
