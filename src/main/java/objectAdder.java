/*
 * Spawns game objects on a timed schedule read from a level file, placing each just outside one of
 * 36 points around the edge of the play area. load reads the schedule rows and resets the cursor,
 * and setObjectAdderProps fits the edge points to the area size. run, called once per tick, counts
 * ticks and adds the current row's objects through gameObjects until all rows are used.
 */
import java.io.InputStream;

class objectAdder {
	int[][] table;
	int[][] posTable = new int[][] {
	{0,0},
	{15,0},
	{31,0},
	{47,0},
	{63,0},
	{79,0},
	{95,0},
	{111,0},
	{127,0},
	{127,0},
	{127,15},
	{127,31},
	{127,47},
	{127,63},
	{127,79},
	{127,95},
	{127,111},
	{127,127},
	{127,127},
	{111,127},
	{95,127},
	{79,127},
	{63,127},
	{47,127},
	{31,127},
	{15,127},
	{0,127},
	{0,127},
	{0,111},
	{0,95},
	{0,79},
	{0,63},
	{0,47},
	{0,31},
	{0,15},
	{0,0}
	};
	int pos;
	int timer;
	int timer2;
	int repeats;
	int total;
	boolean reachedEnd;
	public objectAdder() {
		table = new int[20][32]; //[nr][position]
		pos = 0;
		timer = 0;
		timer2 = 0;
		repeats = 0;
		total = 0;
		reachedEnd = false;
	}
	/**
	 * Spaces nine points along each edge in eighths of the size, going clockwise from the
	 * top-left. Example: a 128 by 128 area gives a step of 16, so the top points run 0, 16, and so
	 * on up to 128.
	 */
	public void setObjectAdderProps(int nX, int nY) {
		int x, y;
		x = nX/8;
		y = nY/8;
		int t=0;
		for (int i=0; i<9; i++) {
			posTable[t][0] = x*i;
			posTable[t++][1] = 0;
		}
		for (int i=0; i<9; i++) {
			posTable[t][0] = nX;
			posTable[t++][1] = y*i;
		}
		for (int i=0; i<9; i++) {
			posTable[t][0] = nX-x*i;
			posTable[t++][1] = nY;
		}
		for (int i=0; i<9; i++) {
			posTable[t][0] = 0;
			posTable[t++][1] = nY-y*i;
		}					
	}
	public void load(int setNumber) {
			try {
				byte buf[] = new byte[32];
				InputStream it = 
				getClass().getResourceAsStream(
										"/sets/adder"+
                              setNumber+
									".set");
				int size;
				it.read(buf, 0, 2);
				// The two header bytes multiply to the byte count, which is split into 32-byte
				// rows.
				size = (buf[0]*buf[1])/32;
				total = size;
				for (int wp = 0; wp<size; wp++) {
					it.read(buf, 0, 32);
					for (int p=0; p<32; p++) {
						table[wp][p] = buf[p];
					}
				}
				it.close();
			} catch (Exception e) {}
			pos = 0;
			timer = 0;
			timer2 = 0;
			repeats = 0;
			reachedEnd = false;
	}
	public void run(gameObjects go, int speed) {
		// With no rows loaded (total 0) the end is reached before any row.
		if (pos >= total) reachedEnd = true;
		if (reachedEnd) return;
		int timeDep;
		// Column 0 is the delay before a row's first spawn and column 27 the delay between its
		// repeats, both scaled by speed/2; column 26 says how many extra times the row repeats.
		if (repeats == 0) {
			timeDep = table[pos][0]*(speed/2);
		} else {
			timeDep = table[pos][27]*(speed/2);
		}
		timer++;
		if (timer>=timeDep) {
			timer=0;
			for (int rep=0; rep<5; rep++) {
				if (table[pos][1+rep*5+0] != -1) {
				//if not disabled, add object
					int n = table[pos][1+rep*5+0];
					int s = table[pos][1+rep*5+1];
					int p = table[pos][1+rep*5+2];
					int d = table[pos][1+rep*5+3];
					int spd = table[pos][1+rep*5+4];
					go.add(n,s,0,0,-1,-1);
					if (!go.latestFailed) {
						int latestType = go.latestType;
						int latestNr = go.latestNumber;
						int xSize = go.latestSize[0];
						int ySize = go.latestSize[1];
						int x,y;
						y=0;x=0;
						// Moves the object outward by latestSize so that it starts just outside
						// its edge.
						if (p<9) y=-ySize;
						else if (p>=9 && p<18) x=  xSize;
						else if (p>=18&& p<27) y=  ySize;
						else if (p>=27)        x= -xSize;
						y=posTable[p][1]+y;
						x=posTable[p][0]+x;
						go.objects[latestType][latestNr].position[0] = x*0x40;
						go.objects[latestType][latestNr].position[1] = y*0x40;
						if (d != -1) 
							go.objects[latestType][latestNr].direction = d*0xf;
						if (spd != -1) 
							go.objects[latestType][latestNr].speed = spd*0xf;
					}
				}
			}
			if (repeats==table[pos][26]) {
				pos++;
				repeats = 0;
				if (pos == total) {
					reachedEnd = true;
				}
			} else {
				repeats++;
			}
		}
	}
}
