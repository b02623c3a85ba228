package unnamed;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Runs the game in headless MicroEmulator as the host starts it, and hands it keys through the
 * host's display, which calls the canvas' keyPressed and keyReleased between frames.
 */
final class Phone {

	static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, SELECT = -5, LEFT_SOFT = -6,
			RIGHT_SOFT = -7;

	static void start(String... more) {
		String[] args = new String[4 + more.length];
		args[0] = "--usesystemclassloader";
		args[1] = "--rms";
		args[2] = "memory";
		args[3] = "unnamed.MainMidlet";
		System.arraycopy(more, 0, args, 4, more.length);
		Headless.main(args);
		waitFor(() -> BigFishMidlet.game != null);
	}

	/** From the start through the sound choice (off) and the intro to the main menu. */
	static void toMenu(String... more) {
		start(more);
		waitFor(() -> page() == 13);
		press(RIGHT_SOFT);
		waitFor(() -> page() == 1);
		press(SELECT);
		waitFor(() -> page() == 2);
	}

	static void press(int key) {
		hold(key);
		release(key);
	}

	static void hold(int key) {
		MIDletBridge.getMIDletAccess(BigFishMidlet.midlet).getDisplayAccess().keyPressed(key);
	}

	static void release(int key) {
		MIDletBridge.getMIDletAccess(BigFishMidlet.midlet).getDisplayAccess().keyReleased(key);
	}

	/** Moves the menu's cursor down to entry and selects it. */
	static void open(int entry) {
		while (intOf(GameView.class, "selCursor") != entry) {
			int at = intOf(GameView.class, "selCursor");
			press(DOWN);
			waitFor(() -> intOf(GameView.class, "selCursor") != at);
		}
		press(SELECT);
		waitFor(() -> page() != 2 || BigFishMidlet.screen == 1);
	}

	static int page() {
		return intOf(GameView.class, "currentPage");
	}

	static BigFishMidlet canvas() {
		return (BigFishMidlet) Display.getDisplay(BigFishMidlet.midlet).getCurrent();
	}

	/** Runs r on the host's event thread, between two frames, and waits for it. */
	static void between(Runnable r) {
		CountDownLatch done = new CountDownLatch(1);
		Display.getDisplay(BigFishMidlet.midlet).callSerially(() -> {
			r.run();
			done.countDown();
		});
		try {
			assertTrue("timed out", done.await(20, TimeUnit.SECONDS));
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	/** Waits for condition, then for the frame that met it to end. */
	static void waitFor(BooleanSupplier condition) {
		waitUntil(condition);
		between(() -> {
		});
	}

	static void waitUntil(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			sleep(20);
		}
	}

	static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	static int intOf(Class<?> owner, String name) {
		return ((Integer) get(owner, name)).intValue();
	}

	static Object get(Class<?> owner, String name) {
		try {
			Field f = owner.getDeclaredField(name);
			f.setAccessible(true);
			return f.get(null);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}
