/*
 * MIDlet entry point that creates the game canvas on the first startGame call and shows it through
 * DisplayManager. On destroy it saves the high scores, when a store exists, before shutting
 * DisplayManager down.
 */
package unnamed;

import app.DisplayManager;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class MainMidlet extends MIDlet {

    private boolean canvasShown;
    private BigFishMidlet canvas;
    private boolean initialized;

    public void resetStarted() {
        canvasShown = false;
    }

    public void startGame() {
        if (!initialized) {
            initialized = true;
            resetStarted();
        }

        // Guards against building a second canvas, and with it a second game thread; calling
        // resetStarted lets the next startGame build a new one.
        if (!canvasShown) {
            canvas = new BigFishMidlet(this);
            DisplayManager.setCurrent(Display.getDisplay(this), canvas);
            canvasShown = true;
        }
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
        
        if (GameView.t_theHighScoreStore != null) {
            GameView.t_theHighScoreStore.save();
        }

        DisplayManager.shutdown();
    }

    public final void quit() {
        // destroyApp already calls DisplayManager.shutdown, so this path runs it twice.
        destroyApp(true);
        DisplayManager.shutdown();
    }

    public void startApp() {
        DisplayManager.current.resume();
    }

    public MainMidlet() {
        // Registers this midlet with DisplayManager when it is constructed, which the platform
        // does before calling startApp.
        DisplayManager.midlet = this;
    }
}
