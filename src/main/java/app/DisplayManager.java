package app;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import unnamed.MainMidlet;

/**
 * Keeps the running MIDlet and what it shows. The MIDlet resumes through current, which starts
 * the game on the first start and shows the game's screen again after a pause.
 */
public final class DisplayManager {

    public static MainMidlet midlet;
    public static final DisplayManager current = new DisplayManager();
    private static Display display;
    private static Displayable shown;

    /**
     * Keeps the display and the screen so that resume can show the same screen again after a
     * pause.
     */
    public static void setCurrent(Display d, Displayable next) {
        display = d;
        shown = next;
        d.setCurrent(next);
    }

    public final void resume() {
        midlet.startGame();
        display.setCurrent(shown);
    }

    /**
     * Ends the MIDlet; a second call finds it ended and does nothing.
     */
    public static void shutdown() {
        if (midlet != null) {
            MainMidlet ending = midlet;
            // Cleared before notifyDestroyed, so a call made during it already finds no MIDlet.
            midlet = null;
            ending.notifyDestroyed();
        }
    }
}
