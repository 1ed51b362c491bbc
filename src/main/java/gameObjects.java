/*
 * Keeps a fixed pool of game objects in five groups of 15 slots, then moves, animates, collides
 * and draws them. loadAndInit clears every slot and loads the object definitions, images and
 * movement scripts for a level. add fills a free slot from a definition. processAll runs each live
 * object's script, then moves, animates and clips it; only groups 0 and 4 spawn child objects.
 * collisionDetection tests group 0 against group 1 and, outside entry, level end and screenshot
 * mode, groups 0 and 2 against the main object in objects[4][0]. Positions are kept in 64ths of a
 * screen pixel, directions wrap within 0–1349, and speeds are stored ×30.
 */
import java.io.InputStream;

import javax.microedition.lcdui.Graphics;

class gameObjects
{

     /**
      * Number of slots in each of the five object groups; every loop over a group and the
      * free-slot search in add are bounded by it.
      */
     final int NO_OBJ = 15;
     boolean SCREENSHOT_MODE = false;
     /**
      * Set when a group 0 object is hit by a group 1 object but survives: the counter is reset to
      * 0 and the object's slot index is stored.
      */
     int lasthit_counter=50, lasthit_obj=-1;
     /**
      * Result of the last add call: when false, latestType and latestNumber name the slot that was
      * just filled; when true, no free slot was found and those fields still hold an older slot.
      */
     boolean latestFailed = false;
     int latestType;
     int latestNumber;
     int[] latestSize = new int[2];

     /**
      * Direction table indexed by direction/15, giving per-axis step factors, plus getRotationFor
      * used for aiming.
      */
     sinCosTab gradTab = new sinCosTab();
     /**
      * Movement scripts indexed by the slot byte read from the script file; object definitions and
      * add refer to them by this index.
      */
     objectScripts[] script = new objectScripts[25];
     imageObjects images = new imageObjects();
     gameObjectInits inits = new gameObjectInits();

     /**
      * Indexed [group][slot]. A slot is live while status != 0, and it is reused by add once
      * status is set back to 0.
      */
     gameObject[][] objects = new gameObject[5][NO_OBJ];
     /**
      * -1 means no level end pending; add sets it to 0 when asked for definition 39.
      */
     int levelEndCounter = -1;

     // main object lives in objects[4][0]
     int main_x;
     int main_y;
     /**
      * Entry coordinates in screen pixels; makeMainEnter copies them into main_x/main_y.
      */
     int mainEnterX;
     int mainEnterY;
     int mainEnterMode=0;
     /**
      * memc toggles 0/1 each frame during entry so draw can blink the main object; memTime is the
      * entry length in frames.
      */
     int memc = 0, memTime = 35;
     int main_lives;
     int main_score;
     int main_exp = 0;
     int main_level = 1;
     boolean main_levelup = false;
     int main_levelup_counter = 0;
     boolean main_gameover;
     boolean main_levelend;
     boolean main_continue;
     /**
      * Makes playerState report game over only once; reset in the constructor and after a
      * successful script load.
      */
     int gameOverCounter = 0;

     // global ID counter
     int idCounter = 0;

     /**
      * Returns 1 only on the first call after main_gameover becomes true, because gameOverCounter
      * reaches 1 just once; every later call, and any call before game over, returns 0.
      */
     public int playerState()
     {
          if(main_gameover)
          {
               gameOverCounter++;
               if(gameOverCounter == 1) return 1;
          }
          return 0;
     }

     /**
      * Starts the entry sequence. mainEnterMode counts down from memTime in processArray, and
      * collisions with the main object are skipped until it reaches 0.
      */
     public void makeMainEnter()
     {
          memc = 0;
          mainEnterMode = memTime;
          main_x = mainEnterX;
          main_y = mainEnterY;
          // Definition 0 is created with no script and no mother, so its group comes from inits
          // and it takes the first free slot there.
          add(0,-1,main_x,main_y,-1,-1);
          // Assumes the main object landed in objects[4][0], which is empty after loadAndInit
          // cleared all slots.
          objects[4][0].animationCurrent = 1;
     }

     /**
      * Allocates all 5×15 object slots and all 25 script slots up front, so later code never meets
      * a null slot.
      */
     public gameObjects(boolean screenshotMode)
     {
          SCREENSHOT_MODE = screenshotMode;

          for(int i=0;i<NO_OBJ;i++)
          {
               objects[0][i] = new gameObject();
               objects[1][i] = new gameObject();
               objects[2][i] = new gameObject();
               objects[3][i] = new gameObject();
               objects[4][i] = new gameObject();
          }
          for(int i=0;i<25;i++) script[i] = new objectScripts();

          gameOverCounter = 0;
     }

     /**
      * Must run before any add: it clears all slots, loads definitions and images, and fills the
      * script table from "/sets/script<no>.set". Any exception while reading is swallowed, which
      * leaves the scripts read so far in place and skips the gameOverCounter reset.
      */
     public void loadAndInit(int no, int tile_no)
     {
          levelEndCounter = -1;
          for(int i=0;i<NO_OBJ;i++)
          {
               objects[0][i].status = 0;
               objects[1][i].status = 0;
               objects[2][i].status = 0;
               objects[3][i].status = 0;
               objects[4][i].status = 0;
          }

          inits.load(no, tile_no);

          // Loads images for all 40 definitions that have one, so add can read each image's size.
          for(int i=0; i<40; i++)
          {
               if(inits.inits[i].imageNumber != -1)
               {
                    images.load(inits.inits[i].imageNumber, inits.inits[i].imageFileNumber, inits.inits[i].numberOfAnimations);
               }
          }

          try
          {
               byte[] buff;
               buff = new byte[90];
               // Resource path built from the level number, e.g. no = 3 gives "/sets/script3.set".
               InputStream istrScript = getClass().getResourceAsStream("/sets/script" +no+ ".set");

               // header: two bytes whose product is the data size, 83 bytes per script
               istrScript.read(buff, 0, 2);
               // Example: header bytes 83 and 2 give 166 / 83 = 2 script records. Bytes are
               // signed, so header values must stay within 0–127.
               int scriptNum = buff[0] * buff[1] / 83;

               for(int i=0;i<scriptNum;i++)
               {
                    istrScript.read(buff, 0, 83);

                    // The first record byte chooses which of the 25 script slots is overwritten,
                    // so it must lie in 0–24.
                    int slot = buff[0];
                    script[slot].initSpeed   = buff[1];
                    script[slot].initDir     = buff[2];
                    // each sub-script occupies 16 bytes, of which the first 11 are used
                    for(int j=0;j<5;j++)
                    {
                         // Sub-scripts start at record offsets 3, 19, 35, 51 and 67; the last one
                         // uses bytes 67–77 of the 83-byte record.
                         int p = j * 16 + 3;
                         script[slot].sub[j].time         = buff[p];
                         script[slot].sub[j].speedChange  = buff[p + 1];
                         script[slot].sub[j].dirChange    = buff[p + 2];
                         script[slot].sub[j].startCreation= buff[p + 3];
                         script[slot].sub[j].stopCreation = buff[p + 4];
                         script[slot].sub[j].aiming       = buff[p + 5];
                         script[slot].sub[j].jumpTo       = buff[p + 6];
                         script[slot].sub[j].facChange    = buff[p + 7];
                         script[slot].sub[j].kill         = buff[p + 8];
                         script[slot].sub[j].posXChange   = buff[p + 9];
                         script[slot].sub[j].posYChange   = buff[p + 10];
                    }
               }

               istrScript.close();

               gameOverCounter = 0;

          } catch  (Exception e) {}
     }

     /**
      * Fixed processing order by group: 0, 1, main group 4, 3, then 2; draw uses the same order.
      */
     public void processAll()
     {
          processArray(0);
          processArray(1);
          processArray(4);
          processArray(3);
          processArray(2);
     }

     /**
      * Visits slots in index order. An object added during the pass into a higher slot of the same
      * group is reached and processed in that same pass.
      */
     public void processArray(int typ)
     {
          for(int i=0;i<NO_OBJ;i++)
          {
               if(objects[typ][i].status != 0)
               {
                    // The main object skips runScript, and its position is rebuilt from
                    // main_x/main_y every frame, so outside code moves it by changing those
                    // fields.
                    if(typ==4 && i == 0)
                    {
                         objects[typ][i].position[0] = main_x * 64;
                         objects[typ][i].position[1] = main_y * 64;
                         // Entry phase: memc alternates 0,1,0,1 for blinking. While mainEnterMode
                         // is above memTime-10 (the first 10 frames), main_y drops by 5 a frame,
                         // 50 pixels in all.
                         if(mainEnterMode > 0)
                         {
                              memc++;
                              if(memc==2) memc=0;
                              if(mainEnterMode > memTime - 10) main_y -= 5;
                              mainEnterMode--;
                         }

                         process(typ, i);
                    }
                    else
                    {
                         // The script runs before movement so its speed, direction and position
                         // changes take effect this frame.
                         runScript(typ,i);
                         process(typ, i);
                    }
               }
          }
     }

     /**
      * Per-frame update of one object: wrap angles, move, animate, follow the mother, clip, then
      * spawn creations (groups 0 and 4 only). Each removal sets status to 0 and returns at once,
      * so the later steps do not run.
      */
     private void process(int typ, int i)
     {
          // Speed is stored ×30, so xs is the whole-number step multiplier, e.g. speed 60 gives xs
          // = 2.
          int xs = objects[typ][i].speed / 30;
          int dd = objects[typ][i].direction;
          int df = objects[typ][i].facing;
          // One add or subtract only wraps values within -1350..2699 into 0–1349; scripts change
          // angles a bit at a time, and a larger jump stays out of range until a later frame.
          if(dd >= 1350) dd -= 1350;
          if(dd < 0    ) dd += 1350;
          if(df >= 1350) df -= 1350;
          if(df < 0    ) df += 1350;
          objects[typ][i].facing = df;
          objects[typ][i].direction = dd;
          // Turns the 0–1349 direction into a table index from 0 to 89, e.g. direction 450 gives
          // row 30.
          dd /= 15;

          // Moves in 64ths of a pixel: the table factor times xs is added to each axis.
          objects[typ][i].position[0] += gradTab.gradTab[dd][0] * xs;
          objects[typ][i].position[1] += gradTab.gradTab[dd][1] * xs;



          // animationCounter starts at -1 in add, so with animationSpeed 3 the first frame lasts 4
          // ticks and each later frame lasts 3.
          if(objects[typ][i].animationType != 0)
          {
               objects[typ][i].animationCounter++;
               if(objects[typ][i].animationCounter >= objects[typ][i].animationSpeed)
               {
                    objects[typ][i].animationCounter = 0;
                    objects[typ][i].animationCurrent++;
                    // At animationMax, type 1 wraps to frame 0 and type 3 removes the object;
                    // other types are not changed here.
                    if(objects[typ][i].animationCurrent == objects[typ][i].animationMax)
                    {
                         if(objects[typ][i].animationType==1) objects[typ][i].animationCurrent = 0;
                         if(objects[typ][i].animationType==3)
                         {
                              objects[typ][i].status = 0;
                              return;
                         }
                    }
               }
          }

          // Hierarchy type 1 follows its mother: it is moved by the change in the mother's
          // position since the last frame, keeping its offset to her.
          if(objects[typ][i].hierarchyType==1)
          {
               int mt=objects[typ][i].motherTyp;
               int mn=objects[typ][i].motherNo;
               // The slot index alone is not enough: a dead mother's slot may be reused, so a
               // different ID also orphans the child, which is then removed.
               if((objects[typ][i].motherID != objects[mt][mn].ID) || (objects[mt][mn].status == 0))
               {
                    objects[typ][i].status = 0;
                    return;
               }
               else
               {
                    objects[typ][i].position[0] -= objects[typ][i].motherPosition[0];
                    objects[typ][i].position[1] -= objects[typ][i].motherPosition[1];
                    objects[typ][i].position[0] += objects[mt][mn].position[0];
                    objects[typ][i].position[1] += objects[mt][mn].position[1];
                    objects[typ][i].motherPosition[0] = objects[mt][mn].position[0];
                    objects[typ][i].motherPosition[1] = objects[mt][mn].position[1];
               }
          }
          // Screen position is the fixed-point position divided by 64; clipping, spawn offsets and
          // drawing all use it.
          objects[typ][i].screenPos[0] = objects[typ][i].position[0] / 64;
          objects[typ][i].screenPos[1] = objects[typ][i].position[1] / 64;

          // Clip 1 removes the object once its box, extended by its image size, lies fully outside
          // the 128×128 screen area.
          if(objects[typ][i].clip == 1)
          {
               if( objects[typ][i].screenPos[0] + objects[typ][i].size[0] < 0
                || objects[typ][i].screenPos[0] - objects[typ][i].size[0] > 128
                || objects[typ][i].screenPos[1] + objects[typ][i].size[1] < 0
                || objects[typ][i].screenPos[1] - objects[typ][i].size[1] > 128)
               {
                    objects[typ][i].status = 0;
                    return;
               }
          }
          else if(objects[typ][i].clip == 2)
          {
               // Clip 2 is the same test with an extra 8-pixel margin, so objects are removed
               // slightly later.
               if( objects[typ][i].screenPos[0] + objects[typ][i].size[0] + 8 < 0
                || objects[typ][i].screenPos[0] - objects[typ][i].size[0] - 8 > 128
                || objects[typ][i].screenPos[1] + objects[typ][i].size[1] + 8 < 0
                || objects[typ][i].screenPos[1] - objects[typ][i].size[1] - 8 > 128)
               {
                    objects[typ][i].status = 0;
                    return;
               }
          }

          // Only groups 0 and 4 spawn children here; doCreation can still spawn for any group.
          if(typ!=0 && typ!=4) return;

          int fullCType, cType;
          for(int k=0;k<5;k++)
          {
               fullCType = cType = objects[typ][i].creations[k].type;
               // The low 3 bits give the trigger: 1 fires every timer frames while active, 4 fires
               // once. Bits 8 and 16 choose how the child is aimed.
               cType = cType & 7;
               if(objects[typ][i].creations[k].active && (cType == 1 || cType == 4))
               {
                    if(objects[typ][i].creations[k].init != -1)
                    {
                         // One-shot creations (including type 3, which add turns into an active 4)
                         // switch themselves off before firing, so they fire at most once until a
                         // script turns them on again.
                         if(cType==4) objects[typ][i].creations[k].active = false;
                         objects[typ][i].creations[k].counter++;
                         if(cType==4 || objects[typ][i].creations[k].counter >= objects[typ][i].creations[k].timer)    // timed creation?
                         {
                              // Keeps only bits 3–5. Example: type 9 (8|1) fires on its timer and
                              // gives 8, the aim-at-main case.
                              fullCType = fullCType & 56;
                              objects[typ][i].creations[k].counter = 0;
                              int n = objects[typ][i].creations[k].init;
                              int xw = objects[typ][i].creations[k].offset[0] + objects[typ][i].screenPos[0];
                              int yw = objects[typ][i].creations[k].offset[1] + objects[typ][i].screenPos[1];
                              // The child goes at this object's screen position plus the creation
                              // offset, with this object as mother.
                              add(n,-1,xw,yw,typ,i);
                              if(!latestFailed)
                              {
                                   // Only runs when add succeeded, because latestType/latestNumber
                                   // would otherwise point at an older object.
                                   if(fullCType==8)
                                   {
                                        // Aim case: the direction comes from getRotationFor on the
                                        // fixed-point offset between the new object and the main
                                        // object, scaled ×15 into direction units.
                                        int cx = (objects[latestType][latestNumber].position[0] - objects[4][0].position[0]);
                                        int cy = (objects[latestType][latestNumber].position[1] - objects[4][0].position[1]);
                                        int cr= gradTab.getRotationFor(cx,cy);
                                        objects[latestType][latestNumber].direction = cr*15;
                                   }
                                   else if(fullCType==16)
                                   {
                                        // Inherit case: the child's facing and direction both
                                        // become the parent's facing plus the child's own facing,
                                        // wrapped once into 0–1349.
                                        int cr= objects[typ][i].facing + objects[latestType][latestNumber].facing;
                                        objects[latestType][latestNumber].direction = cr;
                                        objects[latestType][latestNumber].facing = cr;
                                        if(objects[latestType][latestNumber].facing < 0) objects[latestType][latestNumber].facing += 1350;
                                        if(objects[latestType][latestNumber].facing >=1350) objects[latestType][latestNumber].facing -= 1350;
                                        if(objects[latestType][latestNumber].direction < 0) objects[latestType][latestNumber].direction += 1350;
                                        if(objects[latestType][latestNumber].direction >=1350) objects[latestType][latestNumber].direction -= 1350;
                                   }
                                   // -99 means no extra rotation. Otherwise the offset is ×15,
                                   // e.g. 10 adds 150; the sum is not wrapped here but by process
                                   // on the next frame.
                                   if(objects[typ][i].creations[k].offsetRotation != -99)
                                   {
                                        objects[latestType][latestNumber].direction += objects[typ][i].creations[k].offsetRotation * 15;
                                   }
                              }
                         }
                    }
               }
          }
     }

    // run script of object[type][i]
    private void runScript(int type, int i)
    {
         // No script (-1) means runScript leaves the object alone.
         int scr = objects[type][i].script;
         if(scr == -1) return;
         int s = objects[type][i].scriptPos;
         // A sub-script with time 0 ends the script, so it is stopped for good.
         if(script[scr].sub[s].time != 0)
         {
              if(objects[type][i].scriptCounter==0) // just begun scriptpart s
                       {
                            if(script[scr].sub[s].startCreation != -1)
                            {
                                 // Bits 0–4 of startCreation turn on creation slots 0–4, e.g. 5
                                 // turns on slots 0 and 2.
                                 int sc1 = script[scr].sub[s].startCreation;
                                 int bit0 = (sc1 & 1);
                                 int bit1 = (sc1 & 2);
                                 int bit2 = (sc1 & 4);
                                 int bit3 = (sc1 & 8);
                                 int bit4 = (sc1 & 16);
                                 if(bit0 == 1) objects[type][i].creations[0].active = true;
                                 if(bit1 == 2) objects[type][i].creations[1].active = true;
                                 if(bit2 == 4) objects[type][i].creations[2].active = true;
                                 if(bit3 == 8) objects[type][i].creations[3].active = true;
                                 if(bit4 == 16) objects[type][i].creations[4].active = true;
                            }
                            // Applied after the start mask, so a slot named in both masks ends up
                            // off.
                            if(script[scr].sub[s].stopCreation != -1)
                            {
                                 int sc1 = script[scr].sub[s].stopCreation;
                                 int bit0 = (sc1 & 1);
                                 int bit1 = (sc1 & 2);
                                 int bit2 = (sc1 & 4);
                                 int bit3 = (sc1 & 8);
                                 int bit4 = (sc1 & 16);
                                 if(bit0 == 1) objects[type][i].creations[0].active = false;
                                 if(bit1 == 2) objects[type][i].creations[1].active = false;
                                 if(bit2 == 4) objects[type][i].creations[2].active = false;
                                 if(bit3 == 8) objects[type][i].creations[3].active = false;
                                 if(bit4 == 16) objects[type][i].creations[4].active = false;
                            }
                            // A non-zero kill removes the object as soon as this sub-script
                            // begins, before any of its per-frame changes are applied.
                            if(script[scr].sub[s].kill != 0)
                            {
                                 objects[type][i].status = 0;
                                 return;
                            }
                       }
                       // Applied every frame of the sub-script, including the first: angle and
                       // speed deltas add up, and position deltas are in pixels and so scaled ×64.
                       objects[type][i].facing += script[scr].sub[s].facChange;
                       objects[type][i].direction += script[scr].sub[s].dirChange;
                       objects[type][i].speed += script[scr].sub[s].speedChange;
                       objects[type][i].position[0] += script[scr].sub[s].posXChange * 64;
                       objects[type][i].position[1] += script[scr].sub[s].posYChange * 64;
                       objects[type][i].scriptCounter++;
                       // Tested with ==, so the sub-script lasts exactly time frames, e.g. time 10
                       // runs 10 frames and then moves on.
                       if(objects[type][i].scriptCounter == script[scr].sub[s].time)
                       {
                            objects[type][i].scriptCounter = 0;
                            // A jump can point back to an earlier sub-script to loop; without one,
                            // the script goes on to the next sub-script and ends after the fifth.
                            if(script[scr].sub[s].jumpTo != -1)
                            {
                                 objects[type][i].scriptCounter = 0;
                                 objects[type][i].scriptPos = script[scr].sub[s].jumpTo;
                                 s = objects[type][i].scriptPos;
                            }
                            else
                            {
                                 objects[type][i].scriptPos++;
                                 if(objects[type][i].scriptPos == 5) objects[type][i].script = -1;
                            }
                       }

         }
         else objects[type][i].script = -1;
    }


     /**
      * Spawns from every creation slot whose type equals nr, whether active or not. checkCol calls
      * it with 2 for hit and death effects.
      */
     public void doCreation(int type, int i, int nr)
     {
          for(int k=0;k<5;k++)
          {
               if(objects[type][i].creations[k].type==nr)
               {
                    int n = objects[type][i].creations[k].init;
                    int xw = objects[type][i].creations[k].offset[0] + objects[type][i].screenPos[0];
                    int yw = objects[type][i].creations[k].offset[1] + objects[type][i].screenPos[1];
                    add(n,-1,xw,yw,type,i);
               }
          }
     }

     /**
      * Axis-aligned box test in fixed-point units, using colSize as half-extents in pixels. Both
      * axes must overlap; touching edges count.
      */
     private boolean obj2obj(int t1, int i1, int t2, int i2)
     {
          boolean test=false;
          int ex1,ex2;
          // Example: x 640 and 1000, both colSize 3 give ex = 192, so the ranges are 448..832 and
          // 808..1192, and xmax1 832 lies in the second range.
          ex1 = objects[t1][i1].colSize[0] * 64;
          ex2 = objects[t2][i2].colSize[0] * 64;
          int xmin1 = objects[t1][i1].position[0] - ex1;
          int xmin2 = objects[t2][i2].position[0] - ex2;
          int xmax1 = objects[t1][i1].position[0] + ex1;
          int xmax2 = objects[t2][i2].position[0] + ex2;
          if(xmin1 >= xmin2 && xmin1 <= xmax2) test = true;
          else if(xmax1 >= xmin2 && xmax1 <= xmax2) test = true;
          else if(xmin2 >= xmin1 && xmin2 <= xmax1) test = true;
          else if(xmax2 >= xmin1 && xmax2 <= xmax1) test = true;
          // Returns early when the x ranges are apart, so the y test is skipped.
          if(test == false) return (false);

          ex1 = objects[t1][i1].colSize[1] * 64;
          ex2 = objects[t2][i2].colSize[1] * 64;
          int ymin1 = objects[t1][i1].position[1] - ex1;
          int ymin2 = objects[t2][i2].position[1] - ex2;
          int ymax1 = objects[t1][i1].position[1] + ex1;
          int ymax2 = objects[t2][i2].position[1] + ex2;
          test = false;
          if(ymin1 >= ymin2 && ymin1 <= ymax2) test = true;
          else if(ymax1 >= ymin2 && ymax1 <= ymax2) test = true;
          else if(ymin2 >= ymin1 && ymin2 <= ymax1) test = true;
          else if(ymax2 >= ymin1 && ymax2 <= ymax1) test = true;
          return (test);

     }

     /**
      * Tests every live object in group t1 against every live object in group t2; t2 is either the
      * shot group 1 or the main group 4.
      */
     private void checkCol(int t1, int t2)
     {
          for(int i=0;i<NO_OBJ;i++)
          {
               if(objects[t1][i].status !=0)
               {
                    for(int j=0;j<NO_OBJ;j++)
                    {
                         if(objects[t2][j].status !=0)
                         {
                              if(obj2obj(t1, i, t2, j)) // collision detected
                              {
                                   // Group 1 hit: the main object gains experience, the group 0
                                   // object loses the group 1 object's hitsNum, and the group 1
                                   // object is always removed.
                                   if(t2==1)
                                   {
                                        main_exp++;
                                        // The experience threshold grows with level: 63 at level
                                        // 1, 126 at level 2. Experience resets to 0 on each
                                        // level-up.
                                        if(main_exp >= 63 * main_level)
                                        {
                                             main_exp = 0;
                                             main_level++;
                                             main_levelup = true;
                                        }
                                        doCreation(t2,j,2);
                                        // hitsNum -99 means the object takes no damage and is
                                        // never removed by a hit here.
                                        if(objects[t1][i].hitsNum != -99)
                                        {
                                             objects[t1][i].hitsNum -= objects[t2][j].hitsNum;
                                             if(objects[t1][i].hitsNum <= 0)
                                             {
                                                  doCreation(t1,i,2);
                                                  objects[t1][i].status = 0;
                                                  // The kill score is the definition's score ×3.
                                                  main_score += objects[t1][i].score * 3;
                                             }
                                             else
                                             {
                                                  // Tracks the last object that was hit but survived;
                                                  // its slot index is stored in lasthit_obj.
                                                  lasthit_counter = 0;
                                                  lasthit_obj = i;
                                             }
                                        }
                                        objects[t2][j].status = 0;
                                   }
                                   else
                                   {
                                        // Contact with the main object: the main object's hit
                                        // effect spawns, the group 0 or 2 object loses one hit,
                                        // the main object is removed and a life is lost. myCanv is
                                        // then given mode 6 and sms 1.
                                        doCreation(t2,j,2);
                                        if(objects[t1][i].hitsNum != -99)
                                        {
                                             objects[t1][i].hitsNum--;
                                             if(objects[t1][i].hitsNum <= 0)
                                             {
                                                  doCreation(t1,i,2);
                                                  objects[t1][i].status = 0;
                                             }
                                        }
                                        objects[t2][j].status = 0;
                                        main_lives--;
                                        myCanv.GAME_MODE = 6;
                                        myCanv.sms = 1;
                                   }


                              } // collision detected
                         }
                         // Ends the inner loop after slot 0, since only objects[4][0] is treated
                         // as the main object.
                         if(t2==4){j=20;} // only one main object
                    }
               }
          }
     }




    public void collisionDetection()
    {
         checkCol(0,1);
         // The main object can be hit only after entry has finished, when the level is not ending
         // and not in screenshot mode; group 0 against 1 is always tested.
         if(mainEnterMode==0 && !main_levelend && !SCREENSHOT_MODE)
         {
              checkCol(0,4);
              checkCol(2,4);
         }
    }

    // add one object of type "nr" to list at "type"
     public void add(int nr, int scrpt, int x, int y, int mother_type, int mother_number)
     {
          // The definition chooses the group. The special definition 39 only starts the level-end
          // counter and creates nothing.
          int type = inits.inits[nr].type;
          int k;
          if(nr==39)
          {
               levelEndCounter = 0;
               return;
          }
          k=0;
          // A child of the same group searches from its mother's slot onward, so it sits after her
          // and is processed later in the same pass.
          if(mother_number != -1 && mother_type == type) k=mother_number;
          for(int c=k;c<NO_OBJ;c++)
          {
               if(objects[type][c].status == 0)
               {
                    objects[type][c].ID = idCounter;
                    idCounter++;


                    objects[type][c].status = 1;
                    objects[type][c].imageNumber = inits.inits[nr].imageNumber;
                    objects[type][c].screenPos[0] = x;
                    objects[type][c].screenPos[1] = y;
                    objects[type][c].position[0] = x*64;
                    objects[type][c].position[1] = y*64;
                    objects[type][c].clip = inits.inits[nr].clip;

                    objects[type][c].hierarchyType = inits.inits[nr].hierarchy;
                    if(inits.inits[nr].hierarchy != 0)
                    {
                         objects[type][c].motherTyp = mother_type;
                         objects[type][c].motherNo = mother_number;
                         // Requires a real mother index whenever the definition is hierarchical,
                         // because the mother's ID and position are read here to set up following.
                         objects[type][c].motherID = objects[mother_type][mother_number].ID;
                         objects[type][c].motherPosition[0] = objects[mother_type][mother_number].position[0];
                         objects[type][c].motherPosition[1] = objects[mother_type][mother_number].position[1];
                    }





                    // Objects without an image get size 0, so clipping uses only their position.
                    if(objects[type][c].imageNumber == -1) // no image
                    {
                         objects[type][c].size[0] = 0;
                         objects[type][c].size[1] = 0;
                    }
                    else
                    {
                          objects[type][c].size[0]     = images.images[objects[type][c].imageNumber].size[0];
                          objects[type][c].size[1]     = images.images[objects[type][c].imageNumber].size[1];
                    }
                    objects[type][c].script = scrpt;
                    objects[type][c].scriptPos = 0;
                    objects[type][c].scriptCounter = 0;
                    // An explicit script overrides the definition's own script. Either way
                    // direction and facing become initDir×15 and speed initSpeed×30, e.g. initDir
                    // 30 gives 450. A definition speed other than -99 then overrides the script
                    // speed.
                    if(scrpt != -1)
                    {
                         objects[type][c].direction = script[scrpt].initDir * 15;
                         objects[type][c].facing = script[scrpt].initDir * 15;
                         objects[type][c].speed = script[scrpt].initSpeed * 30;
                    }
                    else
                    {
                         int sc = inits.inits[nr].script;
                         if(sc != -1)
                         {
                              objects[type][c].script = sc;
                              objects[type][c].direction = script[sc].initDir * 15;
                              objects[type][c].facing =  script[sc].initDir * 15;
                              objects[type][c].speed = script[sc].initSpeed * 30;
                         }
                         else
                         {
                              objects[type][c].facing = 0;
                              objects[type][c].direction = 0;
                              objects[type][c].speed = 0;
                         }
                    }
                    // init speed available
                    if(inits.inits[nr].speed != -99) objects[type][c].speed = inits.inits[nr].speed * 30;

                    objects[type][c].colSize[0] = inits.inits[nr].colSize[0];
                    objects[type][c].colSize[1] = inits.inits[nr].colSize[1];

                    // hitsNum is the damage counter that checkCol lowers; hitsTotal keeps the
                    // starting value.
                    objects[type][c].hitsNum = inits.inits[nr].hits;
                    objects[type][c].hitsTotal = inits.inits[nr].hits;

                    objects[type][c].animationType = inits.inits[nr].animType;
                    objects[type][c].animationSpeed = inits.inits[nr].animSpeed;
                    objects[type][c].animationMax  = inits.inits[nr].numberOfAnimations;
                    objects[type][c].animationCurrent = 0;
                    // -1 rather than 0, so the first animation frame lasts one tick longer than
                    // later frames.
                    objects[type][c].animationCounter=-1;

                    // Creations start inactive and wait for a script's startCreation mask. Type 3
                    // is the exception: it becomes an active one-shot 4 that fires when process
                    // next runs on this object.
                    for(int k2=0;k2<5;k2++)
                    {
                         objects[type][c].creations[k2].type = inits.inits[nr].creations[k2].type;
                         objects[type][c].creations[k2].init = inits.inits[nr].creations[k2].init;
                         objects[type][c].creations[k2].offset[0] = inits.inits[nr].creations[k2].offset[0];
                         objects[type][c].creations[k2].offset[1] = inits.inits[nr].creations[k2].offset[1];
                         objects[type][c].creations[k2].timer   = inits.inits[nr].creations[k2].timer;
                         objects[type][c].creations[k2].counter = 0;
                         objects[type][c].creations[k2].active = false;
                         objects[type][c].creations[k2].offsetRotation = inits.inits[nr].creations[k2].offsetRotation;
                         if(objects[type][c].creations[k2].type == 3)
                         {
                              objects[type][c].creations[k2].type = 4;
                              objects[type][c].creations[k2].active = true;
                         }
                    }
                    objects[type][c].score = inits.inits[nr].score;
                    // Callers such as process read these fields right after add to adjust the new
                    // object.
                    latestType = type;
                    latestNumber = c;
                    latestSize[0] = objects[type][c].size[0];
                    latestSize[1] = objects[type][c].size[1];
                    latestFailed = false;
                    return;
               }
          }
          // Reached only when every slot from k onward is live; nothing is created and
          // latestType/latestNumber keep their old values.
          latestFailed = true;
    }

     /**
      * Draws each live object in the group with its current animation frame at its screen
      * position.
      */
     public void drawArray(Graphics g, int typ)
     {
          for(int i=0;i<NO_OBJ;i++)
          {
               if(objects[typ][i].status != 0)
               {
                    images.draw(g, objects[typ][i].imageNumber,
                                   objects[typ][i].animationCurrent,
                                   objects[typ][i].screenPos[0],
                                   objects[typ][i].screenPos[1]);
               }
          }
     }

     /**
      * Same group order as processAll, so later groups are drawn over earlier ones.
      */
     public void draw(Graphics g)
     {
          drawArray(g,0);
          drawArray(g,1);
          // During entry the main object is drawn only on frames where memc is 1, so it blinks;
          // after entry it is always drawn.
          if(mainEnterMode <=0 || memc!=0) drawArray(g,4);
          drawArray(g,3);
          drawArray(g,2);

     }


}
