/*
 * Holds one enemy's position, kind-dependent size, speed and power, plus a trail of ripples kept
 * in three parallel vectors. spawn adds ripples at a given point, and update draws them and moves
 * them each frame until they shrink away. checkHit tests a 5 by 10 box against the enemy's
 * half-width hit box. On a hit it sets the enemy's scoring fields and shared GameMenu values.
 * update and checkHit read GameMenu.frameCounter and GameMenu.bonusUnlocked, and checkHit plays a
 * sound through GameView.soundPlayer for kind 4.
 */
package unnamed;

import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class Enemy implements Drawable {
 
    public int x;
    public int y;  

    public int speed;
    public byte kind;
    public byte direction;

    public byte width;
    public byte height;
    public static boolean enabled;

    public int lifetime;
    public int timer;
    /**
     * Parallel vectors of Integer: element i of xPositions, yPositions and sizes together describe
     * one ripple. Every add and remove touches all three at the same index.
     */
    private Vector xPositions;
    private Vector yPositions;
    private Vector sizes;
    /**
     * True from the first spawn until update has seen the ripple list empty on a frame that is a
     * multiple of 50.
     */
    private boolean started;
    private Random random = new Random();
	public byte power;
	public byte points;
	public byte flags;
	public byte state;
	public byte phase;	
	public  int hit = 0;
    
    public Enemy() {}
    
    /**
     * Kinds 0, 1, 3 and 4 override speed, while kind 2 keeps the passed value. Any other kind
     * leaves width, height and power at 0.
     */
    public Enemy(int kind, int x, int y, int speed, int lifetime, int direction) {
        this.x = x;
        this.y = y;
        this.speed = speed;
        this.lifetime = lifetime;
		this.timer = -lifetime;
        this.kind = (byte)kind;
        this.direction = (byte)direction;

        switch (this.kind) {
            case 0:
                  width = 23;
                  height = 11;
				  power = 2;
				  this.speed = 1;
				  break;
            case 1:
				  width = 22;
                  height = 17;
				  power = 2;
				  this.speed = 2;
				  break;	 
            case 2:
				  width = 27;
                  height = 17;
				  power = 2; 
				  break;
            case 3:
				  width = 30;
                  height = 15;
				  power = 2;
				  this.speed = 3;
				  break;
            case 4:
			      width = 64;
                  height = 19;
				  power = 3;
				  this.speed = 4;
				  break;
        }
    }
    
    /**
     * Each added ripple starts at (x, y + 10) with size 3. The first call while started is false
     * begins a new burst. Later calls add one ripple with roughly a one-in-five chance, since
     * nextInt() % 5 ranges from -4 to 4 and only 0 passes. They stop adding once the burst's
     * ripple count is reached.
     */
    public final void spawn(int x, int y) {
        
        if (!started) {
            
            started = true;
            // Math.abs of a value from -3 to 3 gives 0 to 3, so a burst holds 3 to 6 ripples; a
            // random value of -7, for example, gives 3 + 3 = 6.
            int noOfRipples = 3 + Math.abs(random.nextInt() % 4);
            xPositions = new Vector(noOfRipples);
            yPositions = new Vector(noOfRipples);
            sizes = new Vector(noOfRipples);
            xPositions.addElement(new Integer(x));
            yPositions.addElement(new Integer(y + 10));
            sizes.addElement(new Integer(3));
            
        }
        else if (started && random.nextInt() % 5 == 0) {
            
            // A Vector created with capacity n only grows when it is full. This guard therefore
            // keeps capacity fixed at noOfRipples, and it caps each burst at that count.
            if (xPositions.size() < xPositions.capacity()) {
                
                xPositions.addElement(new Integer(x));
                yPositions.addElement(new Integer(y + 10));
                sizes.addElement(new Integer(3));
                
            }
        }
        
    }


    /**
     * Each ripple is drawn as a filled arc spanning 208 degrees, starting at 0. After drawing, the
     * ripple moves: left by speed when direction is 1, otherwise right. It also rises 2 or 3
     * pixels every call. Its size drops by one on frames where GameMenu.frameCounter is a multiple
     * of 6. A ripple whose size has fallen to 1 or less is removed without being drawn.
     */
    public final void update(Graphics g) {
        
        if (xPositions != null) {
            
            for (int i = 0; i < xPositions.size(); i++) {

                int size = ((Integer)sizes.elementAt(i)).intValue();
                
                if (size > 1) {
                    
                    g.setColor(0xDEFCF6);
                    int x = ((Integer)xPositions.elementAt(i)).intValue();
                    int y = ((Integer)yPositions.elementAt(i)).intValue();
                    g.fillArc(x, y, size, size, 0, 208);
                    
                    if (direction == 1) {
                        
                        x -= speed;
                        // Math.abs(nextInt() % 2) is 0 or 1, so the ripple rises 2 or 3 pixels.
                        y -= 2 + Math.abs(random.nextInt() % 2);
                        
                        if ((GameMenu.frameCounter % 6) == 0) {
                            size--;
                        }
                        
                        xPositions.setElementAt(new Integer(x), i);
                        yPositions.setElementAt(new Integer(y), i);
                        sizes.setElementAt(new Integer(size), i);
                        
                    }
                    else {
                        
                        x += speed;
                        y -= 2 + Math.abs(random.nextInt() % 2);
                        
                        if ((GameMenu.frameCounter % 6) == 0) {
                            size--;
                        }
                        
                        xPositions.setElementAt(new Integer(x), i);
                        yPositions.setElementAt(new Integer(y), i);
                        sizes.setElementAt(new Integer(size), i);
                        
                    }
                } else {
                    
                    xPositions.removeElementAt(i);
                    yPositions.removeElementAt(i);
                    sizes.removeElementAt(i);
                    // Removing shifts later ripples down one index, so i is stepped back to visit
                    // the ripple that now sits at i.
                    i--;
                    
                }
                
            }
            
            // While started stays true on an empty list, spawn keeps adding to the same vectors. A
            // fresh burst with a new random size begins only after this reset.
            if (xPositions.size() == 0 && ((GameMenu.frameCounter % 50) == 0)) {
                started = false;
            }
            
        }
    }

    /**
     * Builds a hit box from the enemy's top-left position, using half the sprite width. For
     * direction 0 the box starts at width / 2, and for direction 1 it starts 2 pixels in (0 pixels
     * for kind 2). Kinds 1, 3 and 4 start the box 5 pixels lower. An unmatched kind or direction
     * leaves all four values at 0, so the test is against the point (0, 0).
     */
    public final boolean checkHit(int x, int y) {
        int eX = 0, eY = 0, eW = 0, eH = 0;
        boolean Hit = false;
        
        switch (kind) {
            
        case 0:
            
            switch (direction) {
                
            case 0: eX = this.x + (width >> 1);
                eY = this.y; eW = (width >> 1); eH = height; break;
            case 1: eX = this.x + 2; eY = this.y; 
                eW = (width >> 1); eH = height; break;
            }
            
            break;		

        case 1:
            
            switch (direction) {
                
            case 0: eX = this.x + (width >> 1);
                eY = this.y + 5; eW = (width >> 1); eH = height; break;
            case 1: eX = this.x + 2; eY = this.y + 5; 
                eW = (width >> 1); eH = height; break;                			
            }				
            
            break;                
        case 2:
            
            switch (direction) {
                
            case 0: eX = this.x + (width >> 1);
                eY = this.y; eW = (width >> 1); eH = height; break;
            case 1: eX = this.x; eY = this.y; 
                eW = (width >> 1); eH = height; break;
            }
            
            break;                
        case 3:
            switch (direction) {
                
            case 0: eX = this.x + (width >> 1);
                eY = this.y + 5; eW = (width >> 1); eH = height; break;
            case 1: eX = this.x + 2; eY = this.y + 5; 
                eW = (width >> 1); eH = height; break;	

            }

            break;
            

        case 4:
			switch (direction) {
                
            case 0: eX = this.x + (width >> 1);
                eY = this.y + 5; eW = (width >> 1); eH = height; break;
            case 1: eX = this.x + 2; eY = this.y + 5; 
                eW = (width >> 1); eH = height; break;	

            }
            break;
        }


        // Overlap test against the 5 by 10 box at (x, y), with touching edges counting as a hit.
        // Example: kind 0, direction 0 and this.x = 100 give eX = 111 and eW = 11. The horizontal
        // test then passes for x from 106 to 122.
        if (eX + eW >= x && eX <= x + 5 && eY + eH >= y 
            && eY <= y + 10) {
            // Each kind sets its points and score text and picks riseSpeed, one higher once
            // bonusUnlocked is set. Kinds 3 and 4 also resize.
            switch(kind){

            case 0:
                points = 2;
                phase = state = 0;  
                if(!GameMenu.bonusUnlocked)
                    GameMenu.riseSpeed = 5;
                else
                    GameMenu.riseSpeed = 6;
				GameMenu.scoreChanged = true;
                     GameMenu.scoreText = "50";
				 break;

            case 1:
                points = 1;
                phase = state = 0;

                if(!GameMenu.bonusUnlocked)
                    GameMenu.riseSpeed = 4;
                else
                    GameMenu.riseSpeed = 5;
				GameMenu.scoreChanged = true;
				GameMenu.scoreText = "75";
					break;

            case 2:
                points = 0;
                phase = state = 0;
                if(!GameMenu.bonusUnlocked)       	
                    GameMenu.riseSpeed = 3;

                else
                    GameMenu.riseSpeed = 4;
				GameMenu.scoreChanged = true;
                 GameMenu.scoreText = "175";
                break;
 
            case 3:
                GameMenu.scoreChanged = true;
                points = 4;
                phase = state = 0;

                if(!GameMenu.bonusUnlocked){ 
                    GameMenu.riseSpeed = 3;
                }
                else {
                    GameMenu.riseSpeed = 4;
                }
                // The new size stays on the object, so a later checkHit builds its box from it.
                // For kind 4 that gives 63 >> 1 = 31 instead of 32.
                width = 31;
                height = 18;
				GameMenu.scoreChanged = true;
				GameMenu.scoreText = "125";
                
                break;

            case 4:
                GameMenu.scoreChanged = true;
                points = 1;
                phase = state = 0;


                if(!GameMenu.bonusUnlocked)  
                    GameMenu.riseSpeed = 2;
                else
                    GameMenu.riseSpeed = 3;
			
				GameMenu.scoreText = "250";
                width = 63;
                height = 24;
                
                 // playSound also returns early when soundOn is false, so this check only skips
                 // the call.
                 if(GameView.soundPlayer.soundOn){
                GameView.soundPlayer.playSound(4);
			}
					break;
                  }
            
            // A kind outside 0 to 4 still reports a hit here without changing any score fields.
            // Nothing in this class resets hit back to 0.
            Hit = true;
            hit = 1;
            }
        
        return Hit;
    }

}
