/*
 * Drives the one GameMenu that Start made. Each change to its fields goes through Phone.between,
 * and each result is waited for with Phone.waitFor.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Play, from Start in the menu. Each test begins a level afresh and, in its intro, where nothing
 * moves yet, clears the sea but for what it puts under the hook.
 */
public class GameMenuTest {

	private static GameMenu game;

	@BeforeClass
	public static void start() {
		Phone.toMenu();
		Phone.open(0);
		Phone.waitFor(() -> BigFishMidlet.g_obGameMenu != null && BigFishMidlet.g_obGameMenu.state == 1);
		game = BigFishMidlet.g_obGameMenu;
	}

	/** Back to the play screen if a test left it, then level gameLevel begins with score 0. */
	private static void freshLevel(int gameLevel) {
		// An earlier test may have left play for the menu or for a page reached at the end of a
		// game.
		if (BigFishMidlet.screen != 1) {
			if (Phone.page() != 2) {
				// Cancel on name entry or on the offer to submit the score
				Phone.press(Phone.RIGHT_SOFT);
			}
			Phone.waitFor(() -> Phone.page() == 2);
			Phone.open(0);
		}
		Phone.between(() -> {
			// State 0 makes the next update call beginLevel with this level, from score 0.
			game.gameLevel = gameLevel;
			game.score = 0;
			game.state = 0;
		});
		Phone.waitFor(() -> game.state == 1);
		Phone.between(() -> {
			for (int i = 0; i < game.fishes.length; i++) {
				// The timers keep every fish waiting for the whole test. Platforms at y 400 lie
				// below the floor, which the hook never passes.
				game.fishes[i].timer = -100000;
			}
			for (int i = 0; i < game.items.length; i++) {
				game.items[i] = null;
			}
			for (int i = 0; i < game.platforms.length; i++) {
				game.platforms[i].posY = 400;
			}
			// With both bounds equal, the crab only shifts between 300 and 301, off the 176-wide
			// screen.
			game.crab.posX = game.crab.startX = game.crab.limitX = 300;
		});
	}

	private static void play() {
		Phone.press(Phone.SELECT);
		Phone.waitFor(() -> game.state == 3);
	}

	private static void drop() {
		Phone.press(Phone.SELECT);
		Phone.waitFor(() -> game.hookState == 1);
	}

	/** A fish of kind that stays under the hook, its hit box from x + width / 2. */
	private static Enemy fishUnderHook(int kind) {
		// Speed 0 and timer 0 keep it swimming in place at y 120, on the hook's way down.
		Enemy fish = new Enemy(kind, 0, 120, 0, 40, 0);
		fish.x = game.hookX - fish.width / 2 - 3;
		fish.speed = 0;
		fish.timer = 0;
		game.fishes[0] = fish;
		return fish;
	}

	private static GameObject itemUnderHook(int kind) {
		// Its 16-wide box, from hookX - 4, covers the hook's 5-pixel column.
		GameObject item = new GameObject(game.hookX - 4, 120, (byte) kind);
		item.active = true;
		game.items[0] = item;
		return item;
	}

	@Test
	public void startBeginsALevelThatTheKeysPlay() {
		freshLevel(1);
		assertTrue(BigFishMidlet.g_iGameStarted);
		// Level 1 from 0 gives a target of 100 + 50 = 150.
		assertEquals(150, game.target);
		play();
		int boatX = game.boatX;
		Phone.hold(Phone.LEFT);
		// The boat moves 3 pixels per frame, so this holds for at least three frames.
		Phone.waitFor(() -> game.boatX <= boatX - 9);
		Phone.release(Phone.LEFT);
		Phone.waitFor(() -> game.hookX == game.boatX + 17);
		drop();
		Phone.waitFor(() -> game.hookState == 2);
		// Turned at the floor, at hookY 191, with nothing caught.
		assertTrue(game.hookY > 180);
		Phone.waitFor(() -> game.hookState == 0);
		assertEquals(0, game.score);
	}

	@Test
	public void caughtFishScoreAtTheBoatAndSwimInAgain() {
		freshLevel(1);
		Enemy[] fish = new Enemy[1];
		Phone.between(() -> fish[0] = fishUnderHook(0));
		play();
		drop();
		Phone.waitFor(() -> game.hookState == 2);
		// A hooked fish is expected to have hit set; after it lands, toEdge sets hit to 0 and
		// makes its timer negative.
		assertEquals(1, fish[0].hit);
		Phone.waitFor(() -> game.hookState == 0);
		assertEquals(50, game.score);
		assertEquals(0, fish[0].hit);
		assertTrue(fish[0].timer < 0);

		Phone.between(() -> fish[0] = fishUnderHook(2));
		drop();
		Phone.waitFor(() -> game.hookState == 0);
		// The kind 2 fish is expected to add 175 points to the 50 already scored.
		assertEquals(225, game.score);
	}

	@Test
	public void theCrabHoldsTheHookUntilItIsPressedFree() {
		freshLevel(1);
		// The crab shifts between hookX - 10 and hookX - 9, so its 31-pixel box always covers the
		// hook.
		Phone.between(() -> game.crab.posX = game.crab.startX = game.crab.limitX = game.hookX - 10);
		play();
		drop();
		Phone.waitFor(() -> game.hookState == 3);
		assertEquals(1, game.crab.variant);
		// Nine presses reach 54 and the hook is still held; the tenth press reaches 60 and frees
		// it.
		for (int progress = 6; progress <= 54; progress += 6) {
			int expected = progress;
			Phone.press(Phone.SELECT);
			Phone.waitFor(() -> game.crab.hookProgress == expected);
		}
		assertEquals(3, game.hookState);
		Phone.press(Phone.SELECT);
		Phone.waitFor(() -> game.hookState == 2);
		assertEquals(0, game.crab.variant);
		assertEquals(0, game.crab.hookProgress);
		Phone.waitFor(() -> game.hookState == 0);
	}

	@Test
	public void aPlatformSendsTheHookBackEmpty() {
		freshLevel(1);
		Phone.between(() -> {
			// Layout 2 spans hookX - 29 to hookX + 33 at y 100. The fish, at y 150, lies below it,
			// so the hook meets the platform first.
			game.platforms[0] = new GameObject(game.hookX - 20, 100, (byte) 9, 2);
			fishUnderHook(0).y = 150;
		});
		play();
		drop();
		Phone.waitFor(() -> game.hookState == 2);
		assertTrue(game.hookY < 108);
		Phone.waitFor(() -> game.hookState == 0);
		assertEquals(0, game.score);
	}

	@Test
	public void theBombTakesPointsOffAndTheWingUnlocksTheBonus() {
		freshLevel(1);
		// The bomb scores -50, and its slot is freed on landing.
		Phone.between(() -> itemUnderHook(12));
		play();
		drop();
		Phone.waitFor(() -> game.hookState == 2);
		assertTrue(game.items[0].suppressed);
		Phone.waitFor(() -> game.hookState == 0);
		assertEquals(-50, game.score);
		assertEquals(null, game.items[0]);

		GameObject[] wing = new GameObject[1];
		// The wing adds 30, so the score goes from -50 to -20, and the wing stays in its slot as
		// kind 2.
		Phone.between(() -> wing[0] = itemUnderHook(1));
		assertFalse(GameMenu.bonusUnlocked);
		drop();
		Phone.waitFor(() -> game.hookState == 0);
		assertEquals(-20, game.score);
		assertTrue(GameMenu.bonusUnlocked);
		assertEquals(2, wing[0].kind);
	}

	@Test
	public void timeInTheMenuDoesNotCountAgainstTheLevel() {
		freshLevel(1);
		play();
		// Hands play to the menu, which is expected to count its own time as paused.
		Phone.press(Phone.RIGHT_SOFT);
		Phone.waitFor(() -> BigFishMidlet.screen == 0);
		long left = game.timeLeft;
		assertEquals(2, Phone.page());
		Phone.sleep(1500);
		Phone.open(0);
		Phone.waitFor(() -> game.state == 3 && game.timeLeft < left);
		assertTrue(GameMenu.pausedMillis >= 1500);
		// 1.5 s spent away takes well under 700 ms off the clock.
		assertTrue(left - game.timeLeft < 700);
		assertEquals(0, GameMenu.pauseStartMillis);
	}

	@Test
	public void hidingThePhonePausesUntilFiveIsPressed() {
		freshLevel(1);
		play();
		// hideNotify sets state 4.
		Phone.between(() -> Phone.canvas().hideNotify());
		assertEquals(4, game.state);
		long left = game.timeLeft;
		Phone.sleep(1500);
		Phone.press(Phone.SELECT);
		Phone.waitFor(() -> game.state == 3 && game.timeLeft < left);
		assertTrue(GameMenu.pausedMillis >= 1500);
		assertTrue(left - game.timeLeft < 700);
	}

	@Test
	public void reachingTheTargetBeginsTheNextLevel() {
		freshLevel(1);
		play();
		Phone.between(() -> game.score = game.target);
		Phone.waitFor(() -> game.state == 1);
		assertEquals(2, game.gameLevel);
		// Level 2 begins at score 150, so its target is 150 + 100 + 100.
		assertEquals(150 + 200, game.target);
	}

	@Test
	public void timeOutEndsTheGameWithNameEntryForAHighScoreElseTheMenu() {
		freshLevel(3);
		play();
		Phone.between(() -> {
			// Pushing levelStartMillis back makes timeLeft negative on the next frame. 60 points
			// are more than the table's top score of 50.
			game.score = 60;
			game.levelStartMillis -= 1000000;
		});
		Phone.waitFor(() -> BigFishMidlet.screen == 0);
		assertEquals(11, Phone.page());
		assertTrue(GameMenu.hasResume);
		// One press of '2' types "a" into the name, and the left soft key stores it.
		Phone.press('2');
		Phone.waitFor(() -> ((StringBuffer) Phone.get(GameView.class, "m_sPlayerName")).length() == 1);
		Phone.press(Phone.LEFT_SOFT);
		Phone.waitFor(() -> Phone.page() == 12);
		assertEquals("a", GameView.t_theHighScoreStore.names[0]);
		assertEquals(60, GameView.t_theHighScoreStore.intScores[0]);

		freshLevel(3);
		play();
		// With score 0 there is no place in the table, so the game goes straight back to menu page
		// 2.
		Phone.between(() -> game.levelStartMillis -= 1000000);
		Phone.waitFor(() -> BigFishMidlet.screen == 0);
		assertEquals(2, Phone.page());
	}

	@Test
	public void playAgainBeginsAfreshAndAWonGameWrapsToLevelOne() {
		freshLevel(7);
		play();
		Phone.between(() -> {
			// 5 points do not enter the table. Reopening play then runs state 7, which keeps level
			// 7 and resets the score.
			game.score = 5;
			game.levelStartMillis -= 1000000;
		});
		Phone.waitFor(() -> Phone.page() == 2 && BigFishMidlet.screen == 0);
		Phone.open(0);
		Phone.waitFor(() -> game.state == 1);
		assertEquals(7, game.gameLevel);
		assertEquals(0, game.score);
		assertFalse(GameMenu.hasResume);

		freshLevel(15);
		play();
		// Winning level 15 leaves gameLevel at 16. If the score earned a name entry, it is
		// cancelled; then Play again wraps the level to 1.
		Phone.between(() -> game.score = game.target);
		Phone.waitFor(() -> BigFishMidlet.screen == 0);
		assertEquals(16, game.gameLevel);
		if (Phone.page() == 11) {
			Phone.press(Phone.RIGHT_SOFT);
		}
		Phone.waitFor(() -> Phone.page() == 2);
		Phone.open(0);
		Phone.waitFor(() -> game.state == 1);
		assertEquals(1, game.gameLevel);
	}

	@Test
	public void aStoredLevelAboveFifteenBeginsAsLevelOne() {
		// beginLevel wraps 16 to 1, and from score 0 the target is 150.
		freshLevel(16);
		assertEquals(1, game.gameLevel);
		assertEquals(150, game.target);
	}

	@Test
	public void fishWaitOutTheirTimerThenSwimAcrossAndBackToTheirEdge() {
		freshLevel(1);
		Enemy right = game.fishes[0];
		Enemy left = game.fishes[1];
		Phone.between(() -> {
			// Fish 0 swims right and is past the edge after a few frames, so toEdge puts it back
			// at -width. Fish 1 waits 10 frames at x 0, then swims left until toEdge puts it at
			// 176.
			right.x = 170;
			right.timer = 0;
			left.x = 0;
			left.timer = -10;
		});
		play();
		Phone.waitFor(() -> right.x == -right.width);
		assertTrue(right.timer < 0);
		Phone.waitFor(() -> left.timer == 0);
		assertEquals(0, left.x);
		Phone.waitFor(() -> left.x == 176);
		assertTrue(left.timer < 0);
	}

	@Test
	public void movingPlatformsTurnAtTheirBoundsAndModeTwoStaysStill() {
		freshLevel(5);
		GameObject[] platform = new GameObject[1];
		// With a step of 1, the test expects this platform to turn at 65 and at 55. The same
		// platform in mode 2 is expected to stay at 60.
		Phone.between(() -> platform[0] = game.platforms[1] = new GameObject(60, 100, (byte) 10, 0, 5, 5, 1));
		play();
		Phone.waitFor(() -> platform[0].posX == 65);
		Phone.waitFor(() -> platform[0].posX == 55);
		Phone.waitFor(() -> platform[0].posX == 56);

		Phone.between(() -> platform[0] = game.platforms[1] = new GameObject(60, 100, (byte) 10, 2, 5, 5, 1));
		Phone.sleep(300);
		assertEquals(60, platform[0].posX);
	}
}
