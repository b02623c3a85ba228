package unnamed;

import java.util.Random;

import javax.microedition.lcdui.Graphics;

/**
 * An entity drawn on the game screen. Its kind selects the sprite and the
 * drawing rules; most kinds also bob up and down.
 */
public final class GameObject implements Drawable {

    /** Entity type; selects the drawing branch in {@link #render(Graphics)}. */
    public byte kind;
    /** Sub-state of kind 8: 0 draws the crab, 1 draws the crab holding the hook. */
    public byte variant;
    /** Animation frame of the crab sprite strip (kind 8, variant 0). */
    public byte frameIndexA;
    /** Animation frame of the hook-holding crab sprite strips (kind 8, variant 1). */
    public byte frameIndexB;
    /** Layout of a kind 9 object: which side pieces are drawn next to the main image. */
    public byte layout;
    /** For kind 8: the start X plus 60. */
    public int limitX;
    /** Pixel X coordinate of this object on screen. */
    public int posX;
    /** Pixel Y coordinate of this object on screen. */
    public int posY;
    /** For kind 8: the X coordinate the object was created at. */
    public int startX;
    /** Number of animation frames; set to 2 for kind 6. */
    public byte frameCount;
    /** Current animation frame of the clipped sprite strip (kind 6). */
    public byte frameIndex;
    public byte level;
    /** Mode of a kind 10 object; 2 leaves both bounds at 0. */
    public byte mode;
    public byte flagE;
    public byte flagF;
    /** For kind 8, variant 1: selects the closed sprite strip instead of the open one. */
    public boolean hooked;
    public boolean active;
    /** Width in pixels of the red bar drawn while the crab holds the hook. */
    public int hookProgress;
    /** Extra level value given to a kind 10 object. */
    public byte tag;
    /**
     * When true, the sprite is drawn at an offset position and the bobbing
     * animation is paused.
     */
    public boolean suppressed;
    public boolean marked;
    /** Left limit of a kind 10 object. */
    public int leftBound;
    /** Right limit of a kind 10 object. */
    public int rightBound;
    /** Pixel width of one animation frame used to clip the sprite (kind 6). */
    private int clipWidth;
    /** Pixel height of one animation frame used to clip the sprite (kind 6). */
    private int clipHeight;
    private byte bobOffset, bobDirection;

    public static boolean enabled;

    public GameObject() {
    }

    /**
     * Sets position and kind; kinds 6 and 8 also get their frame size or horizontal range, and
     * every object gets a random bobbing direction.
     */
    public GameObject(int x, int y, byte type) {
        posX = x;
        posY = y;
        kind = type;
        switch (type) {
            case 6:
                clipWidth = 12;
                clipHeight = 42;
                frameCount = 2;
                break;
            case 8:
                // Example: an object created at x = 40 gets startX 40 and limitX 100.
                limitX = x + 60;
                startX = x;
                variant = 0;
                break;

            default:
                break;
        }
        // random initial bobbing direction
        Random r = new Random();
        // The remainder of nextInt() can be negative, so abs maps it to 0..9; values 0..4 start
        // the bob moving down, 5..9 moving up, giving roughly even odds.
        if (Math.abs(r.nextInt() % 10) < 5) {
            bobDirection = 0;
        } else {
            bobDirection = 1;
        }
    }

    /**
     * Constructs a kind 10 object.
     *
     * @param x          X coordinate of the object.
     * @param y          Y coordinate of the object.
     * @param type       Not used; the kind is always 10.
     * @param mode       Mode value; 2 leaves both bounds at 0.
     * @param exitOffset Distance of the left bound from {@code x}.
     * @param peakOffset Distance of the right bound from {@code x}, before adding 9.
     * @param level      Extra level value stored in {@link #tag}.
     */
    public GameObject(int x, int y, byte type, int mode, int exitOffset, int peakOffset, int level) {
        // Unlike the other constructors, this one leaves the bobbing direction at 0, so the object
        // starts moving down.
        posX = x;
        posY = y;
        kind = GameObject.KIND_MOVING_PLATFORM;
        this.mode = (byte) mode;
        tag = (byte) level;
        switch (mode) {
            case 2:
                leftBound = 0;
                rightBound = 0;
                break;
            default:
                leftBound = posX - exitOffset;
                // The extra 9 matches the width of the left edge piece, which is drawn 9 pixels
                // left of the main ship image in kind 9. Example: x = 50, exitOffset 20,
                // peakOffset 30 gives bounds 30 and 89.
                rightBound = posX + peakOffset + 9;
                break;
        }
    }

    /**
     * Constructs a kind 9 object; the type argument is ignored and layout selects which side
     * pieces render draws.
     */
    public GameObject(int x, int y, byte type, int layout) {
        posX = x;
        posY = y;
        kind = GameObject.KIND_PLATFORM;
        this.layout = (byte) layout;
    }

    /** kind byte values for known object types. */
    static final int KIND_PLATFORM = 9;
    static final int KIND_MOVING_PLATFORM = 10;

    /**
     * Renders this object onto {@code g} based on its kind. Each kind
     * has its own rendering logic and sprite selection.
     *
     * @param g The graphics context to render onto.
     */
    public final void render(Graphics g) {
        switch (kind) {
            case 0:
                // Kind 0 neither resets the clip nor uses the bob offset, so it draws with
                // whatever clip the previous object left.
                g.drawImage(GameMenu.orbitImage, posX, posY, Graphics.TOP | Graphics.LEFT);
                break;
            case 1:
                // Resets the clip to the full 176 by 208 screen so a clip left by an earlier
                // clipped draw cannot cut this sprite.
                g.setClip(0, 0, 176, 208);
                if (suppressed) {
                    g.drawImage(GameMenu.wingOff, posX - 12, posY + bobOffset - 5, Graphics.TOP | Graphics.LEFT);
                } else {
                    g.drawImage(GameMenu.wingOff, posX, posY + bobOffset, Graphics.TOP | Graphics.LEFT);
                }
                break;
            case 2:
                g.setClip(0, 0, 176, 208);
                if (suppressed) {
                    g.drawImage(GameMenu.wingOn, posX - 12, posY + bobOffset - 5, Graphics.TOP | Graphics.LEFT);
                } else {
                    g.drawImage(GameMenu.wingOn, posX, posY + bobOffset, Graphics.TOP | Graphics.LEFT);
                }
                break;
            case 3:
                g.setClip(0, 0, 176, 208);
                if (suppressed) {
                    g.drawImage(GameMenu.crownOff, posX - 6, posY + bobOffset - 10, Graphics.TOP | Graphics.LEFT);
                } else {
                    g.drawImage(GameMenu.crownOff, posX, posY + bobOffset, Graphics.TOP | Graphics.LEFT);
                }
                break;
            // Unlike kinds 1 to 3, kind 4 does not reset the clip before drawing.
            case 4:
                if (suppressed) {
                    g.drawImage(GameMenu.splashOn, posX - 12, posY + bobOffset - 10, Graphics.TOP | Graphics.LEFT);
                } else {
                    g.drawImage(GameMenu.splashOn, posX, posY + bobOffset, Graphics.TOP | Graphics.LEFT);
                }
                break;
            case 5:
                break;
            case 6: // multi-frame sprite strip
                g.setClip(0, 0, 176, 208);
                // The clip window is one frame wide; shifting the strip left by frameIndex times
                // clipWidth shows only that frame. Example: frame 1 of a 12 pixel strip is drawn
                // at posX - 12.
                g.setClip(posX, posY, clipWidth, clipHeight);
                g.drawImage(GameMenu.weedFrames, posX - frameIndex * clipWidth, posY, Graphics.TOP | Graphics.LEFT);
                // Restores the full-screen clip so later objects are not cut to this frame window.
                g.setClip(0, 0, 176, 208);
                break;
            case 7:
                break;
            case 8: // crab
                switch (variant) {
                    case 0:
                        g.setClip(posX, posY, 31, 26);
                        g.drawImage(GameMenu.crabWalkFrames, // img
                                posX - frameIndexA * 31, // x
                                posY, // y
                                Graphics.TOP | Graphics.LEFT);
                        g.setClip(0, 0, 176, 208);
                        break;
                    // Besides the crab, this state draws a full-screen overlay at fixed
                    // coordinates: the hook icon, a 60 pixel progress bar and three message lines.
                    case 1: // crab holding the hook
                        if (!hooked) {
                            g.setClip(posX, posY - 15, 44, 45);
                            g.drawImage(GameMenu.crabOpenFrames, // img
                                    posX - frameIndexB * 44, // x
                                    posY - 15, // y
                                    Graphics.TOP | Graphics.LEFT);
                        } else {
                            // The closed strip is drawn 2 pixels further left than the open strip,
                            // with the clip moved to match.
                            g.setClip(posX - 2, posY - 15, 44, 45);
                            g.drawImage(GameMenu.crabCloseFrames, // img
                                    posX - 2 - frameIndexB * 44, // x
                                    posY - 15, // y
                                    Graphics.TOP | Graphics.LEFT);
                        }
                        g.setClip(0, 0, 176, 208);
                        g.drawImage(GameMenu.hookIcon, -12, 60, Graphics.TOP | Graphics.LEFT);
                        // progress bar: white background, red fill
                        g.setColor(0x00FFFFFF);
                        g.fillRect(58, 130, 60, 5);
                        g.setColor(0x00FF0000);
                        // hookProgress is drawn as given; values above 60 overflow the white bar
                        // background.
                        g.fillRect(58, 130, hookProgress, 5);

                        g.setFont(smallFont);
                        // message lines centred on the 176px screen
                        GameView.bf[2].draw(g,
                                "Oh! The crab has caught", //
                                88, // x
                                65, // y
                                Graphics.HCENTER | Graphics.TOP, // anchor
                                true);
                        GameView.bf[2].draw(g,
                                "the hook! Keep pressing", //
                                88, // x
                                85, // y
                                Graphics.HCENTER | Graphics.TOP, // anchor
                                true);
                        GameView.bf[2].draw(g,
                                "5 / Joystick to release it.", //
                                88, // x
                                105, // y
                                Graphics.HCENTER | Graphics.TOP, // anchor
                                true);
                        break;
                }
                break;
            case 9:
                // Values other than 0, 1 and 2 draw nothing for kind 9.
                switch (layout) {
                    case 0: // left piece only
                        g.drawImage(GameMenu.shipImage, posX, posY, Graphics.TOP | Graphics.LEFT);
                        g.drawImage(GameMenu.shipLeftEdge, posX - 9, posY, Graphics.TOP | Graphics.LEFT);
                        break;
                    case 1: // right piece only
                        g.drawImage(GameMenu.shipImage, posX, posY, Graphics.TOP | Graphics.LEFT);
                        // The right piece sits at posX + 44, directly after the main image; the
                        // left piece sits 9 pixels before posX.
                        g.drawImage(GameMenu.shipRightEdge, posX + 44, posY, Graphics.TOP | Graphics.LEFT);
                        break;
                    case 2: // both pieces
                        g.drawImage(GameMenu.shipImage, posX, posY, Graphics.TOP | Graphics.LEFT);
                        g.drawImage(GameMenu.shipRightEdge, posX + 44, posY, Graphics.TOP | Graphics.LEFT);
                        g.drawImage(GameMenu.shipLeftEdge, posX - 9, posY, Graphics.TOP | Graphics.LEFT);
                        break;
                }
                break;
            case 10:
                // Kind 10 draws only the two edge pieces side by side, the right one 9 pixels
                // after the left.
                g.setClip(0, 0, 176, 208);
                g.drawImage(GameMenu.shipLeftEdge, posX, posY, Graphics.TOP | Graphics.LEFT);
                g.drawImage(GameMenu.shipRightEdge, posX + 9, posY, Graphics.TOP | Graphics.LEFT);
                break;
            case 11:
                g.setClip(0, 0, 176, 208);
                if (!suppressed) {
                    g.drawImage(GameMenu.eggTintEffect, posX, posY + bobOffset, Graphics.TOP | Graphics.LEFT);
                } else {
                    g.drawImage(GameMenu.eggTintEffect, posX - 10, posY + bobOffset - 10, Graphics.TOP | Graphics.LEFT);
                }
                break;

            case 12:
                g.setClip(0, 0, 176, 208);
                if (!suppressed) {
                    g.drawImage(GameMenu.bombWithEffect, posX, posY, Graphics.TOP | Graphics.LEFT);
                } else {
                    // Kind 12 ignores bobOffset, so it never bobs even when animate runs.
                    g.drawImage(GameMenu.bombWithEffect, posX - 10, posY, Graphics.TOP | Graphics.LEFT);
                }
                break;
        }
    }

    /**
     * Advances the bobbing animation by one frame, oscillating between -3 and +3.
     */
    public final void animate() {
        switch (bobDirection) {
            case 0: // moving down
                // The offset turns after passing 2, so it reaches 3 before reversing; likewise it
                // reaches -3 going up.
                if (!suppressed && ++bobOffset > 2) {
                    bobDirection = 1;
                }
                break;
            case 1: // moving up
                if (!suppressed && --bobOffset < -2) {
                    bobDirection = 0;
                }
                break;
        }
    }

}
