/*
 * Runs play as a state machine: update() is called once per frame and draw(Graphics) paints the
 * result, both keyed on state. On state 0, update lays the level out through beginLevel, then
 * waits in the intro for the 0x4020 key mask. Each playing frame moves the boat, then steps the
 * hook, the fish and the other objects in that order, then checks the target before the clock. The
 * hook has its own state machine in updateHook, and land turns what it carries into points when it
 * reaches SURFACE. Level time is wall-clock time minus pausedMillis, which both the state 4 pause
 * and the menu hand-over add to.
 */
package unnamed;

import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The play screen: a boat on the surface drops its hook for the fish, the crab walks the floor,
 * platforms send the hook back and items float. A level ends on its target score or its time.
 * state: 0 not begun, 1 the level's intro, 3 playing, 4 paused by hideNotify, 5 handed back to
 * the menu, 6 the game's end shown, 7 the game over.
 */
public final class GameMenu implements Drawable {

	/**
	 * Read when state 4 ends: the pause lasted now - pausedAt, and that is added to pausedMillis.
	 */
	public static long pausedAt;
	/**
	 * Set to the moment play is handed to the menu (state 5), and back to 0 on return and at each
	 * level's start.
	 */
	public static long pauseStartMillis;
	/**
	 * Milliseconds out of play since levelStartMillis, taken off the elapsed time in the timeLeft
	 * formula; zeroed by beginLevel and again when the intro is left.
	 */
	public static long pausedMillis;
	/**
	 * True from the end of a game (state 7) until Play again clears it.
	 */
	public static boolean hasResume;
	public static int lastScoreValue;
	/**
	 * Counts playing frames only and is never reset; the crab's legs flip on every 4th and the
	 * weed steps on every 5th.
	 */
	public static int frameCounter;
	/**
	 * Set when the wing is landed, cleared when each level begins.
	 */
	public static boolean bonusUnlocked;
	/**
	 * Pixels per frame that the hook rises while it carries a fish.
	 */
	public static int riseSpeed;
	/**
	 * While this is true as a fish lands, scoreText is parsed as the fish's points, so scoreText
	 * must then hold a decimal integer or Integer.parseInt throws.
	 */
	public static boolean scoreChanged;
	public static String scoreText;
	public static Image orbitImage;
	public static Image wingOff;
	public static Image wingOn;
	public static Image crownOff;
	public static Image splashOn;
	public static Image weedFrames;
	public static Image crabWalkFrames;
	public static Image crabOpenFrames;
	public static Image crabCloseFrames;
	public static Image hookIcon;
	public static Image shipImage;
	public static Image shipLeftEdge;
	public static Image shipRightEdge;
	public static Image eggTintEffect;
	public static Image bombWithEffect;
	/**
	 * Loaded together, only while sea is still null, so later GameMenu instances reuse them; if
	 * sea itself fails to load, the next constructor tries the whole set again.
	 */
	private static Image sea;
	private static Image boat;
	private static Image hook;
	/**
	 * Indexed by Enemy kind; beginLevel only draws kinds below 5.
	 */
	private static Image[] fishSprites = new Image[5];
	// the hook hangs at the water line below the boat and turns at the floor
	private static final int SURFACE = 44;
	/**
	 * The hook turns back once its 10-pixel-high box reaches this line; the scenery and the crab
	 * are placed above it.
	 */
	private static final int FLOOR = 200;
	/**
	 * With this width the resting hook hangs at boatX + 17, and the boat is kept within 0 to 136
	 * on the 176-wide screen.
	 */
	private static final int BOAT_WIDTH = 40;
	/**
	 * Items are hit as 16 by 16 squares from their posX, posY.
	 */
	private static final int ITEM_SIZE = 16;

	/**
	 * Runs 1 to 15 in play; 16 marks a won game until the next beginLevel wraps it to 1.
	 */
	public int gameLevel;
	public int state = 0;
	/**
	 * Carried from level to level; the constructor starts it at the game's lastScore.
	 */
	int score;
	/**
	 * An absolute score, not the points still needed in this level.
	 */
	int target;
	long levelStartMillis;
	/**
	 * Can go negative on the frame the level times out; draw shows at least 0.
	 */
	long timeLeft;
	private long timeLimit;
	int boatX = 68;
	int hookX;
	int hookY = SURFACE;
	// 0 at the boat, 1 sinking, 2 rising, 3 held by the crab
	int hookState;
	/**
	 * At most one of caughtFish and caughtItem is set, because catching either sets hookState 2
	 * and returns before the rest of the sinking checks.
	 */
	Enemy caughtFish;
	GameObject caughtItem;
	Enemy[] fishes;
	/**
	 * The y that each fish returns to whenever toEdge resets it.
	 */
	private int[] fishLanes;
	GameObject[] items;
	GameObject[] platforms;
	/**
	 * The current signed step of each moving platform; fixed platforms keep 0.
	 */
	private int[] platformSteps;
	GameObject[] scenery;
	GameObject crab;
	private int crabStep = 1;
	private String popupText;
	/**
	 * Frames left to show popupText above the boat.
	 */
	private int popupTimer;
	/**
	 * Frames left in state 6 before the menu takes over.
	 */
	private int endTimer;
	private Random random = new Random();

	/**
	 * Leaves state at 0, so the first update lays out the level.
	 */
	public GameMenu(BigFishMidlet theMidlet) {
		BigFishMidlet.g_iGameStarted = true;
		if (sea == null) {
			sea = load("/sea.png");
			boat = load("/boat.png");
			hook = load("/hook.png");
			for (int i = 0; i < fishSprites.length; i++) {
				fishSprites[i] = load("/fish" + i + ".png");
			}
			orbitImage = load("/orbit.png");
			wingOff = load("/wing_off.png");
			wingOn = load("/wing_on.png");
			crownOff = load("/crown.png");
			splashOn = load("/splash.png");
			eggTintEffect = load("/egg.png");
			bombWithEffect = load("/bomb.png");
			weedFrames = load("/weed.png");
			crabWalkFrames = load("/crab_walk.png");
			crabOpenFrames = load("/crab_open.png");
			crabCloseFrames = load("/crab_close.png");
			hookIcon = load("/hook_icon.png");
			shipImage = load("/ship.png");
			shipLeftEdge = load("/ship_left.png");
			shipRightEdge = load("/ship_right.png");
		}
		score = BigFishMidlet.game.lastScore;
	}

	/**
	 * Prints the failure and returns null instead of throwing, so one missing image does not stop
	 * the others from loading.
	 */
	private static Image load(String name) {
		try {
			return Image.createImage(name);
		} catch (Exception e) {
			System.out.println("Exception during creating imgs for GAME " + name + " " + e);
			return null;
		}
	}

	/**
	 * Lays out level gameLevel and shows its intro: more and faster fish and more platforms as
	 * the level rises; the target is that many points above the score the level begins with.
	 * Levels run 1 to 15: one above, as a won game leaves and stores, begins as level 1.
	 */
	private void beginLevel() {
		if (gameLevel > 15) {
			gameLevel = 1;
		}
		state = 1;
		// Level 1 from score 0 gives 0 + 100 + 50 = 150; level 2 from 150 gives 150 + 100 + 100 =
		// 350.
		target = score + 100 + gameLevel * 50;
		// From 62 seconds at level 1 up to 90 at level 15.
		timeLimit = (60 + gameLevel * 2) * 1000L;
		timeLeft = timeLimit;
		// Pause time from an earlier level must not shorten or lengthen this one.
		pausedMillis = 0;
		pauseStartMillis = 0;
		bonusUnlocked = false;
		scoreChanged = false;
		hookState = 0;
		hookX = boatX + BOAT_WIDTH / 2 - 3;
		hookY = SURFACE;
		caughtFish = null;
		caughtItem = null;
		popupTimer = 0;

		// Level 1 gets 2 fish, and level 12 and above get the cap of 8.
		int count = Math.min(8, 2 + gameLevel / 2);
		fishes = new Enemy[count];
		fishLanes = new int[count];
		for (int i = 0; i < count; i++) {
			// Level 1 picks kinds 0 and 1 only, and from level 9 on all five kinds can appear.
			int kind = random.nextInt(Math.min(5, 2 + gameLevel / 3));
			// Lanes are spread down from y 64 in steps of 96 / count; with 2 fish they are 64 and
			// 112.
			fishLanes[i] = 64 + i * 96 / count;
			fishes[i] = new Enemy(kind, 0, fishLanes[i], 1 + gameLevel / 4,
					20 + random.nextInt(60), i % 2);
			// Speed rises again by gameLevel / 6 on top of what the constructor was given.
			fishes[i].speed += gameLevel / 6;
			// Every fish starts off-screen, waiting out its timer.
			toEdge(i);
		}

		// Levels 1 to 3 get 1 platform and level 15 gets 4, at y 80, 104, 128 and 152. Even slots
		// are fixed (kind 9) and odd slots move (kind 10).
		count = 1 + gameLevel / 4;
		platforms = new GameObject[count];
		platformSteps = new int[count];
		for (int i = 0; i < count; i++) {
			int y = 80 + i * 24;
			if (i % 2 == 0) {
				platforms[i] = new GameObject(10 + random.nextInt(100), y, (byte) 9,
						random.nextInt(3));
			} else {
				platforms[i] = new GameObject(45 + random.nextInt(65), y, (byte) 10,
						(gameLevel + i) % 3, 20 + random.nextInt(20),
						20 + random.nextInt(20), 1 + gameLevel / 8);
				// A moving platform starts by stepping right by its tag.
				platformSteps[i] = platforms[i].tag;
			}
		}

		// the wing, two of the other floating kinds and the bomb
		byte[] itemKinds = { 2, 3, 4, 11 };
		// Slot 0 is always the wing and slot 3 always the bomb, which land scores at -50 through
		// its default case; slots 1 and 2 may draw the same kind.
		items = new GameObject[4];
		items[0] = new GameObject(0, 0, (byte) 1);
		items[1] = new GameObject(0, 0, itemKinds[random.nextInt(4)]);
		items[2] = new GameObject(0, 0, itemKinds[random.nextInt(4)]);
		items[3] = new GameObject(0, 0, (byte) 12);
		for (int i = 0; i < items.length; i++) {
			// Items are placed at x 10 to 149 and y 60 to 169.
			items[i].posX = 10 + random.nextInt(140);
			items[i].posY = 60 + random.nextInt(110);
			items[i].active = true;
		}

		scenery = new GameObject[2];
		// updateObjects animates scenery[1] and leaves scenery[0] still.
		scenery[0] = new GameObject(random.nextInt(150), FLOOR - 14, (byte) 0);
		scenery[1] = new GameObject(random.nextInt(160), FLOOR - 42, (byte) 6);
		// Stands on the floor; 26 is the crab's hit-box height in updateHook.
		crab = new GameObject(10 + random.nextInt(90), FLOOR - 26, (byte) 8);
		crabStep = 1;
	}

	/** Sends fish i back to its edge and lane, to wait out its timer before it swims in. */
	private void toEdge(int i) {
		Enemy fish = fishes[i];
		// Direction 0 waits just past the left edge and swims right; any other direction waits at
		// x 176 and swims left.
		fish.x = fish.direction == 0 ? -fish.width : 176;
		fish.y = fishLanes[i];
		// The negative timer counts up by one per frame in updateFishes, and the fish swims once
		// it reaches 0.
		fish.timer = -fish.lifetime;
		fish.hit = 0;
	}

	public final void update() {
		// Read once, so every timing step in this frame uses the same instant.
		long now = System.currentTimeMillis();
		switch (state) {
		case 0:
			beginLevel();
			return;
		case 1:
			// 0x4020 is the mask this class uses to start, resume, drop the hook and work it free
			// from the crab.
			if ((BigFishMidlet.g_iPressedKeys & 0x4020) != 0) {
				// The clock starts only on leaving the intro, so time spent reading it is not
				// counted.
				levelStartMillis = now;
				pausedMillis = 0;
				state = 3;
			}
			return;
		case 4:
			if ((BigFishMidlet.g_iPressedKeys & 0x4020) != 0) {
				pausedMillis += now - pausedAt;
				state = 3;
			}
			return;
		case 5:
			// back from the menu, which has added its time to pausedMillis
			pauseStartMillis = 0;
			state = 3;
			return;
		case 6:
			// After 25 frames the menu screen takes over and the score goes to submitScore.
			if (--endTimer <= 0) {
				hasResume = true;
				state = 7;
				BigFishMidlet.screen = 0;
				BigFishMidlet.game.submitScore(score);
			}
			return;
		case 7:
			// Play again
			score = 0;
			hasResume = false;
			beginLevel();
			return;
		}

		// playing: the right soft key hands play back to the menu
		if ((BigFishMidlet.g_iPressedKeys & 0x10000) != 0) {
			pauseStartMillis = now;
			state = 5;
			BigFishMidlet.screen = 0;
			return;
		}
		frameCounter++;
		if (popupTimer > 0) {
			popupTimer--;
		}
		// Held keys move the boat 3 pixels per frame, clamped at both edges.
		if ((BigFishMidlet.g_iHeldKeys & 0x1010) != 0) {
			boatX = Math.max(0, boatX - 3);
		}
		if ((BigFishMidlet.g_iHeldKeys & 0x2040) != 0) {
			boatX = Math.min(176 - BOAT_WIDTH, boatX + 3);
		}
		// The hook steps first, so a fish it catches this frame is already caughtFish and
		// updateFishes skips it.
		updateHook();
		updateFishes();
		updateObjects();

		lastScoreValue = score;
		// For example, a start at 10000 ms, now 25000 ms and 3000 ms paused leave 62000 - (25000 -
		// 10000 - 3000) = 50000 ms at level 1.
		timeLeft = timeLimit - (now - levelStartMillis - pausedMillis);
		// The target is checked first, so reaching it on the very frame the time runs out still
		// counts as a win.
		if (score >= target) {
			gameLevel++;
			// Passing level 15 ends the game won; draw shows "You won" while gameLevel is above
			// 15.
			if (gameLevel > 15) {
				endGame();
			} else {
				beginLevel();
			}
		} else if (timeLeft <= 0) {
			GameView.soundPlayer.playSound(5);
			endGame();
		}
	}

	private void endGame() {
		state = 6;
		endTimer = 25;
	}

	/**
	 * The hook is a 5 by 10 box at hookX, hookY; edges count as touching, so a box that only meets
	 * it is a hit.
	 */
	private boolean hookTouches(int x, int y, int w, int h) {
		return x <= hookX + 5 && hookX <= x + w && y <= hookY + 10 && hookY <= y + h;
	}

	private void updateHook() {
		switch (hookState) {
		case 0:
			hookX = boatX + BOAT_WIDTH / 2 - 3;
			hookY = SURFACE;
			if ((BigFishMidlet.g_iPressedKeys & 0x4020) != 0) {
				hookState = 1;
			}
			return;
		case 1:
			// The hook sinks 3 pixels per frame from 44, so it turns at hookY 191 after 49 frames,
			// when 191 + 10 reaches FLOOR.
			hookY += 3;
			if (hookY + 10 >= FLOOR) {
				hookState = 2;
				return;
			}
			// The floor, fish, items, platforms and crab are checked in that order, and the first
			// one touched decides the frame. Waiting fish, with a negative timer, cannot be
			// caught.
			for (int i = 0; i < fishes.length; i++) {
				if (fishes[i].timer >= 0 && fishes[i].checkHit(hookX, hookY)) {
					caughtFish = fishes[i];
					hookState = 2;
					return;
				}
			}
			for (int i = 0; i < items.length; i++) {
				if (items[i] != null && items[i].active
						&& hookTouches(items[i].posX, items[i].posY, ITEM_SIZE, ITEM_SIZE)) {
					caughtItem = items[i];
					// Marked while it hangs on the hook; land clears it for the wing only, which
					// it keeps.
					caughtItem.suppressed = true;
					hookState = 2;
					return;
				}
			}
			for (int i = 0; i < platforms.length; i++) {
				GameObject p = platforms[i];
				boolean hit;
				if (p.kind == GameObject.KIND_PLATFORM) {
					// A fixed platform's span depends on its layout. Layout 0 covers posX - 9 to
					// posX + 44, layout 1 covers posX to posX + 53, and layout 2 covers posX - 9
					// to posX + 53.
					int left = p.layout == 1 ? p.posX : p.posX - 9;
					int right = p.layout == 0 ? p.posX + 44 : p.posX + 53;
					hit = hookTouches(left, p.posY, right - left, 8);
				} else {
					// Every other platform kind is hit as an 18 by 8 box.
					hit = hookTouches(p.posX, p.posY, 18, 8);
				}
				if (hit) {
					GameView.soundPlayer.playSound(3);
					hookState = 2;
					return;
				}
			}
			// The crab's 31 by 26 box catches the hook last. hookY stays where it is while state 3
			// holds it.
			if (hookTouches(crab.posX, crab.posY, 31, 26)) {
				crab.variant = 1;
				hookState = 3;
			}
			return;
		case 2:
			if (caughtFish != null) {
				hookY -= riseSpeed;
				// Puts the fish's centre under the line, which meets the hook at hookX + 3.
				caughtFish.x = hookX + 3 - caughtFish.width / 2;
				caughtFish.y = hookY + 8;
			} else if (caughtItem != null) {
				hookY -= 3;
				caughtItem.posX = hookX;
				caughtItem.posY = hookY + 10;
			} else {
				hookY -= 4;
			}
			// Clamped to the surface so the next resting frame starts from the same spot, then
			// land scores the catch.
			if (hookY <= SURFACE) {
				hookY = SURFACE;
				hookState = 0;
				land();
			}
			return;
		case 3:
			// each press pulls the hook a little way out of the crab's claws
			if ((BigFishMidlet.g_iPressedKeys & 0x4020) != 0) {
				// Ten presses reach 60; after nine, the crab still holds the hook at 54.
				crab.hookProgress += 6;
				crab.hooked = !crab.hooked;
				crab.frameIndexB = (byte) (1 - crab.frameIndexB);
				if (crab.hookProgress >= 60) {
					// Back to variant 0, so updateObjects walks the crab again, and the hook rises
					// empty.
					crab.variant = 0;
					crab.hookProgress = 0;
					crab.hooked = false;
					crab.frameIndexB = 0;
					hookState = 2;
				}
			}
			return;
		}
	}

	/** What the hook brought up scores at the boat. */
	private void land() {
		if (caughtFish != null) {
			// A fish adds points only when scoreChanged is set, but it is sent back to its edge
			// either way.
			if (scoreChanged) {
				score += Integer.parseInt(scoreText);
				scoreChanged = false;
				popup("+" + scoreText);
			}
			GameView.soundPlayer.playSound(1);
			// toEdge needs the fish's slot, for its lane, so the slot is looked up by identity.
			for (int i = 0; i < fishes.length; i++) {
				if (fishes[i] == caughtFish) {
					toEdge(i);
				}
			}
			caughtFish = null;
		}
		if (caughtItem != null) {
			int points;
			// Any kind without a case, such as the bomb, costs 50 points; a bomb then a wing leave
			// a score of 0 - 50 + 30 = -20.
			switch (caughtItem.kind) {
			case 1:
				points = 30;
				break;
			case 2:
				points = 40;
				break;
			case 3:
				points = 100;
				break;
			case 4:
				points = 60;
				break;
			case 11:
				points = 80;
				break;
			default:
				points = -50;
				break;
			}
			score += points;
			if (points < 0) {
				// The minus sign comes from the number itself, so -50 shows as "-50".
				popup("" + points);
				GameView.soundPlayer.playSound(2);
			} else {
				popup("+" + points);
				GameView.soundPlayer.playSound(1);
			}
			if (caughtItem.kind == 1) {
				// the wing lights up at the top of the screen for the rest of the level
				bonusUnlocked = true;
				// Kept in its slot as kind 2 and inactive, so it is no longer animated or caught;
				// every other landed item frees its slot.
				caughtItem.kind = 2;
				caughtItem.suppressed = false;
				caughtItem.active = false;
				caughtItem.posX = 80;
				caughtItem.posY = 4;
			} else {
				for (int i = 0; i < items.length; i++) {
					if (items[i] == caughtItem) {
						items[i] = null;
					}
				}
			}
			caughtItem = null;
		}
	}

	private void popup(String text) {
		popupText = text;
		popupTimer = 20;
	}

	private void updateFishes() {
		for (int i = 0; i < fishes.length; i++) {
			Enemy fish = fishes[i];
			// A caught fish is moved by updateHook instead.
			if (fish == caughtFish) {
				continue;
			}
			if (fish.timer < 0) {
				fish.timer++;
				continue;
			}
			fish.x += fish.direction == 0 ? fish.speed : -fish.speed;
			// It counts as gone only once it is wholly past an edge; then toEdge returns it to its
			// own starting side.
			fish.spawn(fish.x + fish.width / 2, fish.y);
			if (fish.x > 176 || fish.x + fish.width < 0) {
				toEdge(i);
			}
		}
	}

	private void updateObjects() {
		for (int i = 0; i < items.length; i++) {
			if (items[i] != null && items[i].active) {
				items[i].animate();
			}
		}
		if (crab.variant == 0) {
			crab.posX += crabStep;
			// Because the tests use ≤ and ≥, a crab whose startX equals its limitX turns on every
			// frame and only shifts between two pixels.
			if (crab.posX <= crab.startX || crab.posX >= crab.limitX) {
				crabStep = -crabStep;
			}
			if (frameCounter % 4 == 0) {
				crab.frameIndexA = (byte) (1 - crab.frameIndexA);
			}
		}
		for (int i = 0; i < platforms.length; i++) {
			GameObject p = platforms[i];
			// Platforms in mode 2 stay where they are. A platform steps right at its left bound,
			// and steps left once posX + 9 reaches its right bound.
			if (p.kind == GameObject.KIND_MOVING_PLATFORM && p.mode != 2) {
				p.posX += platformSteps[i];
				if (p.posX <= p.leftBound) {
					platformSteps[i] = p.tag;
				} else if (p.posX + 9 >= p.rightBound) {
					platformSteps[i] = -p.tag;
				}
			}
		}
		GameObject weed = scenery[1];
		if (frameCounter % 5 == 0) {
			// Steps every 5th frame and wraps at frameCount.
			weed.frameIndex = (byte) ((weed.frameIndex + 1) % weed.frameCount);
		}
	}

	public final void draw(Graphics g) {
		// The whole screen is reset first, since each font draw and any earlier clip would
		// otherwise cut the sea.
		g.setClip(0, 0, 176, 208);
		g.drawImage(sea, 0, 0, Graphics.TOP | Graphics.LEFT);
		// the frame that hands over from the menu draws before the first update lays the level out
		if (state == 0) {
			return;
		}
		for (int i = 0; i < scenery.length; i++) {
			scenery[i].render(g);
		}
		for (int i = 0; i < platforms.length; i++) {
			platforms[i].render(g);
		}
		for (int i = 0; i < items.length; i++) {
			if (items[i] != null) {
				items[i].render(g);
			}
		}
		// Reset again so that no clip left by the render calls above cuts the fish, boat or line.
		g.setClip(0, 0, 176, 208);
		for (int i = 0; i < fishes.length; i++) {
			Enemy fish = fishes[i];
			// Called only while playing, so fish stand still in the intro and while paused.
			if (state == 3) {
				fish.update(g);
			}
			// A waiting fish is not drawn.
			if (fish.timer >= 0) {
				g.drawImage(fishSprites[fish.kind], fish.x, fish.y, Graphics.TOP | Graphics.LEFT);
			}
		}
		g.drawImage(boat, boatX, SURFACE - 16, Graphics.TOP | Graphics.LEFT);
		g.setColor(0x000000);
		// The line runs from under the boat to the top centre of the hook.
		g.drawLine(boatX + BOAT_WIDTH / 2, SURFACE - 4, hookX + 3, hookY);
		g.drawImage(hook, hookX, hookY, Graphics.TOP | Graphics.LEFT);
		// last, so that its lines stand over everything while it holds the hook
		crab.render(g);

		// Rounds up, so 61500 ms shows as 62; the intro shows the full limit, because timeLeft has
		// not started counting.
		long seconds = ((state == 1 ? timeLimit : timeLeft) + 999) / 1000;
		GameView.bf[3].draw(g, "" + score, 2, 2, Graphics.TOP | Graphics.LEFT, true);
		GameView.bf[4].draw(g, "" + target, 174, 2, Graphics.TOP | Graphics.RIGHT, true);
		GameView.bf[4].draw(g, "" + Math.max(0, seconds), 2, 14, Graphics.TOP | Graphics.LEFT, true);
		GameView.bf[3].draw(g, "" + gameLevel, 174, 14, Graphics.TOP | Graphics.RIGHT, true);
		// Drawn centred above the boat for the 20 frames that popup sets.
		if (popupTimer > 0) {
			GameView.bf[2].draw(g, popupText, boatX + BOAT_WIDTH / 2, SURFACE - 28,
					Graphics.HCENTER | Graphics.TOP, true);
		}
		switch (state) {
		case 1:
			GameView.bf[2].draw(g, "Level " + gameLevel, 88, 70, Graphics.HCENTER | Graphics.TOP, true);
			GameView.bf[2].draw(g, "Target " + target, 88, 90, Graphics.HCENTER | Graphics.TOP, true);
			GameView.bf[2].draw(g, "Time " + seconds + " sec", 88, 110, Graphics.HCENTER | Graphics.TOP, true);
			GameView.bf[2].draw(g, "Press 5 to start", 88, 140, Graphics.HCENTER | Graphics.TOP, true);
			return;
		case 3:
			GameView.bf[2].draw(g, "Pause", 174, 206, Graphics.BOTTOM | Graphics.RIGHT, true);
			return;
		case 4:
			GameView.bf[2].draw(g, "Paused", 88, 90, Graphics.HCENTER | Graphics.TOP, true);
			GameView.bf[2].draw(g, "Press 5 to resume", 88, 110, Graphics.HCENTER | Graphics.TOP, true);
			return;
		case 6:
			GameView.bf[2].draw(g, gameLevel > 15 ? "You won" : "Time up", 88, 100,
					Graphics.HCENTER | Graphics.TOP, true);
			return;
		}
	}
}
