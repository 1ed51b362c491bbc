/*
 * Draws a scrolling background from a grid of 32-pixel tile images. loadTileNumbers reads the tile
 * grid from a set file and marks which tile indices occur in it. loadTileset then loads only the
 * marked images, and draw paints the visible part of the grid offset by xPos and yPos, so the
 * three calls must come in that order. Exceptions while loading are caught and ignored.
 */
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;


class backgroundHandler{

	Image[] bkgBild = new Image[32];
	
		
	
	int width;
	int height;
	
	int xPos = 0;
	int yPos = 0;

	int tileSize = 32;
	
	int horizontalScroll = 0;

	int verticalScroll = 0;
	
	int[] tilesUsed = new int[32];
	byte[] tiles = new byte[800]; 
	byte[] tilesWidth = new byte[1]; 
	byte[] tilesHeight = new byte[1]; 
	
		 
	public backgroundHandler(){
		
		
		
	}
	
	public void setBackgroundproperties(int newWidth, int newHeight){
		
		width = newWidth;
		height = newHeight;
		
		
	}
	
	void loadTileNumbers(int setNumber){
	
	try{
	
	InputStream iStream;	
		
	for ( int i = 0; i < 32; i ++ ) tilesUsed[i] = 0;
		
	
	iStream = getClass().getResourceAsStream("/sets/tile"+setNumber+".set");
	iStream.read(tilesWidth, 0, 1);	
	iStream.read(tilesHeight, 0, 1);
	// The two header bytes give a width and height whose product is the number of tile bytes read.
	// Afterwards the width is divided by 4 and the height multiplied by 4, which keeps the count:
	// 20 by 10 reads 200 bytes and becomes 5 wide and 40 tall.
	iStream.read(tiles, 0, tilesWidth[0]*tilesHeight[0]);
	iStream.close();
		
	tilesWidth[0] /= 4;
	tilesHeight[0] = (byte) ( tilesHeight[0] * 4 );
		
	xPos = 0;
	// With 32-pixel tiles this is rows*32 - 192, so a 40-row grid starts at yPos 1088, near the
	// bottom.
	yPos = (tilesHeight[0]*tileSize - (128/tileSize+2)*tileSize);
	
	if (tilesWidth[0] > 128/tileSize) horizontalScroll = 1;
	if (tilesHeight[0] > 128/tileSize ) verticalScroll = 1;	
	
	for(int i =0;i<(tilesWidth[0]*tilesHeight[0]);i++)
	{
		tilesUsed[tiles[i]] = 1;
	}
	
	
	
	
	}catch(Exception e){
		}
	
		
		
	}
	
	void loadTileset(int tilesetNumber){	
		
		try{
			
		for ( int i = 0; i < 32; i ++ ){
		
			if ( tilesUsed[i] == 1) bkgBild[i] = Image.createImage("/nbkg"+tilesetNumber+"/til"+i+".png");
		}
	
		}	
		catch (IOException e) {	}

		
	}
	
	
	
	void draw(Graphics g){
		
				
		if (horizontalScroll == 1){					
			if (xPos < 0) xPos = 0;
			if (xPos > tilesWidth[0]*tileSize-160) xPos = tilesWidth[0]*tileSize-160;
		}
		if (verticalScroll == 1){					
			if (yPos < 0) yPos = 0;
			if (yPos > tilesHeight[0]*tileSize-160) yPos = tilesHeight[0]*tileSize-160;
		}
		
		
		int xCounter;
		int yCounter;
				
		int xStartTile;
		int yStartTile;
		
		
		// For xPos 70 the first column is tile 2, drawn at x -6 so that it is partly hidden.
		xCounter = - xPos % tileSize;			
		yStartTile = yPos / tileSize;			
		yCounter = - yPos % tileSize;
		xStartTile = xPos / tileSize;
					
		int xStartPos = xCounter;
		
		byte showX = 4;
		byte showY = 4;
		
		if ( width <= 96) showX = 3;
		if ( height <= 96) showY = 3;				
		if ( height <= 54) showY = 2;				
		
		// A scrolling axis draws one extra row or column to cover the partial tile at the far
		// edge.
		for(int j = 0;j< showY + verticalScroll;j++){
			
			int thisArrayPos = xStartTile+(yStartTile*tilesWidth[0]);		
			
			for(int i =0;i< showX + horizontalScroll;i++)
			{
										
						
					g.drawImage( bkgBild[ tiles[ thisArrayPos + i ] ], xCounter, yCounter, Graphics.TOP | Graphics.LEFT );
					
				
				xCounter +=tileSize;
			
							
			}
						
			xCounter = xStartPos;
			yCounter += tileSize;
			yStartTile++;	
	
		}
					
		
		
		
		
	}	
		
		
		
	
	
	
}
