/*
 * Full-screen canvas that drives the game. A background thread requests a repaint about every 60
 * ms, and each paint turns the key events gathered since the last frame into pressed and held bit
 * masks. Paint then updates and draws whichever screen the static screen value selects. Key
 * callbacks only set bits in the pending masks, so the masks the rest of the game reads change
 * once per frame, inside paint. The static fields share the game view, menu and midlet with other
 * classes. g_obGameMenu is read whenever screen is 1 or a started game is hidden, so it must be
 * set before either happens.
 */
package unnamed;

import com.nokia.mid.ui.FullCanvas;

import javax.microedition.lcdui.Graphics;

public final class BigFishMidlet extends FullCanvas implements Drawable, Runnable {

    /**
     * run keeps looping only while this field references the thread running it, so pointing it
     * elsewhere ends the loop.
     */
    private Thread gameThread;
    public static GameView game;
    public static MainMidlet midlet;
    public static GameMenu g_obGameMenu;
	public static int g_iPressedKeys = 0;       // keys newly pressed since the last frame
	public static int g_iHeldKeys = 0;    // keys currently held
    /**
     * Bits collected by keyPressed and keyReleased since the last paint; paint folds them into the
     * public masks and clears them.
     */
    private int pendingDown = 0;
	private int pendingUp = 0;	 
    public static int screen = 0;
    public static boolean g_iGameStarted;
    public static byte g_iOption;

    public BigFishMidlet(MainMidlet midlet) {
        BigFishMidlet.midlet = midlet;
        game = new GameView(this);

        gameThread = new Thread(this);
        gameThread.start();
    }

    public final void showNotify() {
    }

    /**
     * Hiding the canvas while a started game's menu is in state 3 records the pause time and moves
     * the menu to state 4. In any other state nothing changes.
     */
    public final void hideNotify() {
        if (g_iGameStarted) {
            if (g_obGameMenu.state == 3) {
                GameMenu.pausedAt = System.currentTimeMillis();
                g_obGameMenu.state = 4;
            }
        }
    }

    public final void paint(Graphics g) {
        g_iPressedKeys = pendingDown;
        // A key pressed and released within one frame shows in g_iPressedKeys but not in
        // g_iHeldKeys. Holding A, pressing B and releasing A gives g_iHeldKeys = B.
        g_iHeldKeys = (g_iHeldKeys | pendingDown) & ~pendingUp;
        pendingDown = 0;
        pendingUp   = 0;

        // Runs the update step for screens 0 and 1 only. The second switch reads screen again, so
        // an update that changes screen draws the new screen in the same frame. Screen 1000 has no
        // update step; it only draws the demo list.
        switch (screen) {
        case 0: game.update(); break;
        case 1: g_obGameMenu.update(); break;
        default: break;
        }
        switch (screen) {
        case 0:
            game.paint(g);
            return;
        case 1:
            g_obGameMenu.draw(g);
            return;
        case 1000:
            PagedList.drawDemo(g);
            break;
        default:
            break;
        }
    }

    public final void run() {
        // Stops once gameThread no longer refers to the current thread. Any exception in the loop
        // is printed and the loop carries on.
        while (Thread.currentThread() == gameThread) {
            try {
                long last_t = System.currentTimeMillis();
                repaint();

                long now = System.currentTimeMillis();
                long frameTime = now - last_t;

                // repaint only queues a paint request, so frameTime stays small and the sleep is
                // close to 60 ms. If frameTime exceeded 60, the negative argument would make sleep
                // throw IllegalArgumentException. The catch prints it and the next iteration runs
                // at once.
                Thread.sleep(60L - frameTime);
            } catch (Exception ex) {
                System.out.println("Exception in thread run");                
            }
        }
    }

    public static void exitGame() {
      
        // Scores are saved only once GameView has created its store; quitting before that skips
        // the save.
        if (GameView.t_theHighScoreStore != null) {
            GameView.t_theHighScoreStore.save();
        }
        
       midlet.quit();
    }

    public final void keyPressed(int keyCode) {
		// The bit is consumed in the next paint. On screen 1000 the raw key code is also passed
		// straight to PagedList, which pages or quits immediately rather than on the next frame.
		pendingDown |= keyToMask(keyCode);
        if (screen == 1000) {
			System.out.println(" 00000 " + keyCode);
            PagedList.handleKey(keyCode);
         } 
    }

    public final void keyReleased(int keyCode) {
		pendingUp |= keyToMask(keyCode);
    }

    // maps a key code to its bit in the key masks
    private static int keyToMask(int k){
        // Digits 0 to 9 take bits 0 to 9 (1 up to 512). Codes -1 to -8 take bits 10 to 17, star
        // takes bit 18 and pound takes bit 19. Any other code maps to 0 and leaves the masks
        // unchanged. For example, KEY_NUM5 gives 32, and -3 gives 4096.
        switch (k) {
				  case -8: return 131072;
				  case -7: return 65536;
				  case -6: return 32768;
				  case -5: return 16384;
				  case -4: return 8192;
				  case -3: return 4096;
				  case -2: return 2048;
				  case -1: return 1024;
				  case KEY_POUND: return 524288;
				  case KEY_STAR: return 262144;
				  case KEY_NUM0: return 1;
				  case KEY_NUM1: return 2;
	    	      case KEY_NUM2: return 4;
		          case KEY_NUM3: return 8;
		          case KEY_NUM4: return 16;
		          case KEY_NUM5: return 32;
		          case KEY_NUM6: return 64;
		          case KEY_NUM7: return 128;
		          case KEY_NUM8: return 256;
		          case KEY_NUM9: return 512;
        } 
        return 0;
    }

}
