/*
 * Draws screen transitions as filled rectangles whose offsets grow with the frames elapsed since
 * startTime. out either slides four horizontal bands apart (type 0) or pushes screen halves
 * outward (type 1). Both in methods slide the bands in from the sides and, once finished, draw
 * white text in the middle. The five-argument in chooses that text from the level and whether it
 * was cleared.
 */
import javax.microedition.lcdui.Graphics;

class fader{
	
	int timer = 0;
	int w;
	int h;
	int fps;
	int type = 0;
	
	int y1,y2,y3,y4;
	
	public fader(int width, int height, long frames){
		w = width;
		h = height+1;
		// One less than the frame count, so progress reaches the full width on the last frame of
		// the transition.
		fps = (int)frames-1;
		
		y1 = 0;
		y2 = ( h / 4 );
		y3 = ( h / 4 ) * 2;
		y4 = ( h / 4 ) * 3;
	}
	
	public void setType(int newType){ if ( newType > 1) return; type = newType;}	
	
	
	public void out(Graphics g, int thisTime, int startTime){
		
		int red;
						
		if ( thisTime < startTime || thisTime >  startTime + fps) return;

		// For w 176 and fps 15, six frames in gives 6*176/15 = 70, which serves as both the slide
		// distance and the red intensity.
		red = (( thisTime - startTime ) * w / fps);
		if ( red > 176 )
			g.setColor(128*256*256);
		else
			g.setColor(red*256*256);
			
		if ( type == 0 )
		{
		// Alternate bands move in opposite directions.
		g.fillRect( -red , 0, w, h/4);
		g.fillRect( red , y2, w,  h/4);
		g.fillRect( -red , y3, w, h/4);
		g.fillRect( red , y4, w, h/4);
		}
				
		if ( type == 1 )
		{		

		g.fillRect( 0 , 0 - red, w, ( h / 2 ));
		g.fillRect( 0 , y3 + red, w,  ( h / 2 ));
		g.fillRect( 0 - red , 0, w/2, h);
		g.fillRect( w / 2 + red , 0, w/2, h);
		}
	
	}
	
	public void in(Graphics g, int thisTime, int startTime){
		
		int red;		
		
		if ( thisTime < startTime ) return;
		
		// After the transition, red stays at 176, so on a 176-wide screen the bands cover it fully
		// and the color reaches black.
		if ( thisTime  >  startTime + fps) red = 176;
		else red = ( thisTime - startTime ) * w / fps;
		g.setColor( ( 176 - red) *256*256 );

		g.fillRect( - w + red, 0, w, h/4);
		g.fillRect( - red + w, y2, w,  h/4);
		g.fillRect( - w + red, y3, w, h/4);
		g.fillRect(  - red + w, y4, w, h/4);	
		
		if ( thisTime >=  startTime + fps )
		{
		g.setColor( 0xffffff );
		g.drawString("加载中...", w / 2, h / 2 - 8, Graphics.TOP | Graphics.HCENTER);		
		}
		
			
}			
		
		public void in(Graphics g, int thisTime, int startTime, boolean levelCleared, int level){
			
			int red;		
						
			if ( thisTime < startTime ) return;
			
			// This one ends at 208 instead, so the bands overshoot by 32 pixels while the color
			// fades to black.
			if ( thisTime  >  startTime + fps) red = 176 + 32;
			else red = ( thisTime - startTime ) * w / fps;
			g.setColor( ( 176 + 32 - red) *256*256 );

			g.fillRect( - w + red, 0, w, h/4);
			g.fillRect( - red + w, y2, w,  h/4);
			g.fillRect( - w + red, y3, w, h/4);
			g.fillRect(  - red + w, y4, w, h/4);	
	
			if ( thisTime >=  startTime + fps )
			{
			
			if ( levelCleared )
			{
			g.setColor( 0xffffff );
			if (level == 1){
			g.drawString("-第一关通过-", w / 2, h / 2 - 16, Graphics.TOP | Graphics.HCENTER);		
			g.drawString("回 到 地 球！", w / 2, h / 2 + 10, Graphics.TOP | Graphics.HCENTER);								
			}	
			else if (level == 2){
				g.drawString("-第二关通过-", w / 2, h / 2 - 16, Graphics.TOP | Graphics.HCENTER);		
				g.drawString("次 元 空 间！", w / 2, h / 2 + 10, Graphics.TOP | Graphics.HCENTER);								
			}
			else if (level == 3){
				g.drawString("-第三关通过-", w / 2, h / 2 - 16, Graphics.TOP | Graphics.HCENTER);		
				g.drawString("穿 越 洞 窟！", w / 2, h / 2 + 10, Graphics.TOP | Graphics.HCENTER);								
			}
			else if (level == 4){
				// The last level draws its text near the top instead of in the center.
				g.drawString("恭喜您！", w / 2, 2, Graphics.TOP | Graphics.HCENTER);		
				g.drawString("大获全胜！！", w / 2, 12, Graphics.TOP | Graphics.HCENTER);								
	
				
			
	
					
			}
			}
			else{
				g.setColor( 0xffffff );
				g.drawString("载入中...", w / 2, h / 2 - 8, Graphics.TOP | Graphics.HCENTER);		
				}
												
			
			}
		}
		
}
