/*
 * Runs the game's menu front end as a page state machine: a logo splash, a sound-choice prompt, an
 * intro screen, the main menu and its subpages, high-score name entry, score submission and an
 * online score table. The owner calls update() each frame to read BigFishMidlet.g_iPressedKeys and
 * move between pages through setPage(), and calls paint() to draw the page that currentPage names.
 * setPage loads each page's images, fonts or wrapped text into mostly static fields, and paint and
 * the list helpers read those fields. Scrolling text goes through wrapText, setListItems,
 * updateList and drawList, which share a clamped scroll offset. submitScore enters this flow after
 * a game, and parseScores fills the table that page 7 draws once isScoreReady is set.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

import mobile.engine.core.font.BitmapFont;
import app.sound.SoundPlayer;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class GameView implements Drawable {

	/**
	 * plainFont measures line widths in wrapText and is set before list drawing; boldFont draws
	 * soft-key labels and the sound page strings.
	 */
	private static Font plainFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
	private static Font boldFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
	// characters cycled through by each numeric key while entering a name
	private static char[] key0 = { '0' };
	private static char[] key1 = { '1', '.', '-' };
	private static char[] key2 = { 'a', 'b', 'c', '2' };
	private static char[] key3 = { 'd', 'e', 'f', '3' };
	private static char[] key4 = { 'g', 'h', 'i', '4' };
	private static char[] key5 = { 'j', 'k', 'l', '5' };
	private static char[] key6 = { 'm', 'n', 'o', '6' };
	private static char[] key7 = { 'p', 'q', 'r', 's', '7' };
	private static char[] key8 = { 't', 'u', 'v', '8' };
	private static char[] key9 = { 'w', 'x', 'y', 'z', '9' };
	/**
	 * These three flags drive page 7 in order: OK sets isScoreReqSent, paint starts the client
	 * once and sets isThreadStarted, and parseScores sets isScoreReady so the table is drawn.
	 */
	public static boolean isScoreReqSent;
	public static boolean isThreadStarted;
	public static boolean isScoreReady;
	/**
	 * Selects the branch taken in both paint and update; only setPage assigns it.
	 */
	private static int currentPage;
	/**
	 * Loaded from the store on page 1, where a stored 0 becomes 1, and copied into GameMenu when
	 * the game starts.
	 */
	public static int g_iGamelevel;
	/**
	 * finalScore is set by submitScore and inserted into the store at g_iPlayerPosition once a
	 * name is confirmed on page 11.
	 */
	public static int finalScore;
	/**
	 * Index of the first stored score that finalScore beats, or -1 when it beats none.
	 */
	private static int g_iPlayerPosition;
	/**
	 * Highlighted main menu entry, kept within 0..6 by wrapping in update.
	 */
	private static int selCursor;
	/**
	 * Frame counter: page 0 moves on after it passes 50, and page 1 wraps it back to 0 after 10
	 * for the blinking prompt.
	 */
	private static int animCount;
	/**
	 * Counts painted frames on page 7 before the score client starts; only Back resets it to 0.
	 */
	private static int g_iDownThTime;
	/**
	 * Multi-tap timer for name entry: every key press sets it to 20, paint lowers it while the
	 * name is shorter than 8, and at 0 the same key appends instead of cycling.
	 */
	private static int cursorcounter = 20;
	/**
	 * current is the digit key used last and charIndex is the position inside that key's character
	 * array.
	 */
	private static int current = 0;
	private static int charIndex = 0;
	private static int Angle = 0;
	/**
	 * Vertical list offset in pixels, kept between -fillTo and 0; fillTo is totalHeight minus
	 * viewHeight, so 10 lines in a 107-pixel view give 150 - 107 = 43.
	 */
	private static int scrollCounter;
	private static int fillTo;
	private static int totalHeight;
	/**
	 * Running y position used only while drawScrollList draws its lines.
	 */
	private static int yOffset_list;
	private static int viewHeight;
	/**
	 * Entry order matches the selCursor switch in update: 0 starts the game and 6 opens the exit
	 * prompt.
	 */
	private static String[] mainMenu = { "Start", "Instructions", "Controls",
			"Sound Settings", "Top Score", "About", "Exit" };
	/**
	 * Ten slots that parseScores resets to "empty" and "--" before filling; drawScoreTable shows
	 * the first seven.
	 */
	private static String[] playerName = { "empty", "empty", "empty", "empty",
			"empty", "empty", "empty", "empty", "empty", "empty" };
	private static String[] playerScore = { "--", "--", "--", "--", "--", "--",
			"--", "--", "--", "--" };
	/**
	 * Five default names and scores handed to HighScoreStore when page 1 creates it.
	 */
	private String[] highScoreNames = { "REEF", "MIRAGE", "MASTER", "KOI",
			"BUBBLES" };
	private int[] highScores = { 50, 40, 30, 20, 10 };
	/**
	 * Parallel arrays of the same length given to SoundPlayer; index 0 is played when sound is
	 * switched on from page 13.
	 */
	private static String[] sndFileNames = { "/Intro.amr",
			"/Whenuserscores.amr", "/Whenusergetsanegativescore.amr",
			"/Whenthehookhitstheplatform.amr",
			"/catchestunafishandsuccessful.amr",
			"/Level over unsuccessful.amr", };
	private static String[] sndMimeTypes = { "audio/amr", "audio/amr",
			"audio/amr", "audio/amr", "audio/amr", "audio/amr" };

	/** The last player's player name */
	public static String g_sLastPlayername;
	/**
	 * m_iList_Text is the list drawList renders, set by setListItems; m_tempV holds the current
	 * page's wrapped lines, which pages 4, 8 and 9 draw directly.
	 */
	private static Vector m_iList_Text = new Vector();
	private static Vector m_tempV = new Vector();
	/**
	 * Name being typed on page 11, at most 8 characters; emptied once the name is committed.
	 */
	private static StringBuffer m_sPlayerName = new StringBuffer();
	/**
	 * Kept static so page 10 can build a GameMenu from any instance.
	 */
	private static BigFishMidlet midlet;
	/**
	 * Built with argument 0 from page 7 after the frame delay, and with argument 1 when OK is
	 * pressed on page 12.
	 */
	private static ScoreClient scoreClient;
	/**
	 * Full-screen intro image for page 1, dropped when the menu images load; MainScrPresJoyS is
	 * the prompt drawn at the bottom of pages 1 and 2.
	 */
	private static Image PressJoyS;
	public static Image MainScrPresJoyS;
	private static Image arrowUp;
	private static Image arrowDown;
	/**
	 * Loaded once on the first visit to page 2; its null test also guards the font and arrow
	 * loading.
	 */
	public static Image backgrnd;
	/**
	 * Created on page 1; supplies level, lockSound, m_intScore, names and intScores, and receives
	 * the level and last score on exit.
	 */
	public static HighScoreStore t_theHighScoreStore;
	/**
	 * Five bitmap fonts built on page 2: slot 0 draws the selected menu item, slot 1 the other
	 * items, slot 2 most body text, and slots 3 and 4 come from the score tables.
	 */
	public static BitmapFont[] bf;
	/**
	 * Created on page 1, so page 13 sets soundOn only after calling setPage(1).
	 */
	public static SoundPlayer soundPlayer;
	/**
	 * Splash images for page 0; page 1 sets them to null.
	 */
	private Image[] logoImages;
	private Image[] blockImages;
	private Image imgRot;
	/**
	 * logoTick follows animCount up by one per paint, and logoFrame and blinkStep advance on the
	 * paints where it is even.
	 */
	private byte logoTick;
	private byte logoFrame = 0;
	/**
	 * Cycles 0..5, and the block image is drawn only for steps 0..2, so it shows half the time.
	 */
	private byte blinkStep = 0;
	/**
	 * Top-left position of imgRot on the splash.
	 */
	private int xCoord = 12;
	private int yCoord = 148;
	/**
	 * Top-left position for each splash frame, indexed by logoFrame (0..2).
	 */
	private int[][] logoPositions = { { 58, 56 }, { 59, 64 }, { 58, 59 } };
	private int[][] blockPositions = { { 0, 74 }, { 29, 0 }, { 70, 0 } };
	/**
	 * Restored from the store on page 1 and written back to the store when the player confirms
	 * exit.
	 */
	public int lastScore=0;

	/**
	 * Starts on page 0, so the splash images are loaded before the first paint.
	 */
	public GameView(BigFishMidlet theMidlet) {

		logoFrame = 0;
		blinkStep = 0;
		// get MIDlet reference
		midlet = theMidlet;
		setPage(0);

	}

	/**
	 * Sets currentPage and prepares what that page draws; pages 5, 6 and 13 only set the number.
	 * Page 10 is never stored: it shows page 2 and hands control to the game. Load failures are
	 * printed and swallowed, so the fields they would have filled stay null.
	 */
	private void setPage(int page) {

		switch (page) {
		case 0: {
			currentPage = 0;
			try {

				// One failed image skips the rest of this block, leaving later splash images null.
				MainScrPresJoyS = Image.createImage("/pressjoystick_60.png");
				logoImages = new Image[3];
				blockImages = new Image[3];
				// Builds the resource names logo1..logo3 and block1..block3 from t_temp + 1.
				for (byte t_temp = 0; t_temp < 3; t_temp++) {
					logoImages[t_temp] = Image.createImage("/synqualogo/logo"
							+ (t_temp + 1) + ".png");
					blockImages[t_temp] = Image.createImage("/synqualogo/block"
							+ (t_temp + 1) + ".png");
				}

				imgRot = Image.createImage("/synqualogo/synqua.png");
			} catch (Exception e1) {

				System.out.println("Exception during creating loading img "
						+ e1);
			}
			return;

		}
		case 1: {

			currentPage = 1;
			// Reset so the intro prompt blink starts from 0.
			animCount = 0;
			logoImages = null;
			blockImages = null;
			imgRot = null;
			try {
				PressJoyS = Image.createImage("/intro.png");
			} catch (Exception e1) {
				System.out
						.println("Exception during creating imgs for INTRO_PAGE"
								+ e1);
			}
			// A fresh player replaces any earlier one, so sound choices must be applied after this
			// call.
			soundPlayer = new SoundPlayer(sndFileNames, sndMimeTypes);
			// Slots are filled on page 2, and loadFont builds a slot only while it is still null.
			bf = new BitmapFont[5];
			t_theHighScoreStore = new HighScoreStore("BigFishHunter",
					highScoreNames, highScores);
			// A stored level of 0 counts as a first run: both the store and g_iGamelevel become 1.
			t_theHighScoreStore.load();
			if (t_theHighScoreStore.level == 0) {
				g_iGamelevel = t_theHighScoreStore.level = 1;
			} else {
				g_iGamelevel = t_theHighScoreStore.level;
			}
			System.out.println("get level from rms "
					+ t_theHighScoreStore.level);
			System.out.println("get sound from rms "
					+ t_theHighScoreStore.lockSound);
			lastScore=t_theHighScoreStore.m_intScore;				
			System.out.println("get Last Score from rms "
					+ lastScore);

		}
			return;
		case 2: {
			currentPage = 2;

			// After the first visit backgrnd is set, so returning to the menu just changes the
			// page.
			if (backgrnd == null) {
				try {

					if (PressJoyS != null) {
						PressJoyS = null;
					}

					backgrnd = Image.createImage("/menu.png");
					// This image is created and not kept.
					Image.createImage("/menu_scroll.png");
					arrowUp = Image.createImage("/au.png");
					arrowDown = Image.createImage("/ad.png");

					// Each table row gives one glyph: columns 0 and 1 go to the cc arrays and
					// columns 2 and 3 go to the img arrays as bytes. A table with fewer rows than
					// the key array throws inside the loop, and the catch below then leaves this
					// and later fonts null.
					short[][] v = readShortTable("/font02_small.cpl");

					short[][] rows = readShortTable("/font01_Big.cpl");

					short rows123[][] = readShortTable("/1.cpl");
					short rows1151[][] = readShortTable("/score_1.cpl");

					// IN is the glyph key list shared by fonts 0 and 1; ALL is the longer list
					// used by font 2.
					byte IN[] = { 65, 66, 67, 68, 69, 70, 71, 72, 73, 74, 75,
							76, 77, 78, 79, 80, 81, 82, 83, 84, 85, 86, 87, 88,
							89, 90, 97, 98, 99, 100, 101, 102, 103, 104, 105,
							106, 107, 108, 109, 110, 111, 112, 113, 114, 115,
							116, 117, 118, 119, 120, 121, 122, 49, 50, 51, 52,
							53, 54, 55, 56, 57, 48 };

							byte ALL[] = {65, 66, 67, 68, 69, 70, 71, 72, 73, 74, 75, 76, 77, 78, 79, 80, 81, 82, 83, 84, 85, 86, 87, 88, 89, 90, 97, 98, 99, 100, 101, 102, 103, 104, 105, 106, 107, 108, 109, 110, 111, 112, 113, 114, 115, 116, 117, 118, 119, 120, 121, 122, 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 44, 46, 47, 63, 58, 59, 39, 45, 61, 95, 43, 40, 41, 92, 64, 37, 36, -87, 33, 38, 35, 42};
								byte[] img = new byte[IN.length];
								byte[] img2 = new byte[IN.length];
								int[] cc = new int[IN.length];
								int[] cc2 = new int[IN.length];
								// The byte counter works because every key array here has fewer
								// than 128 entries.
								byte i;

								for (i = 0; i < IN.length; i++) {
									cc[i] = rows[i][0];
									cc2[i] = rows[i][1];
									img[i] = (byte) rows[i][2];
									img2[i] = (byte) rows[i][3];
								}

								// Font 0 pairs menu-text.png with the /font01_Big.cpl table.
								loadFont(0, "/menu-text.png", (byte) 16, (byte) 5, IN,
										img, img2, cc, cc2, (byte) 62, (byte) 0, 176, 208);
								byte[] img1 = new byte[IN.length];
								byte[] img21 = new byte[IN.length];
								int[] cc1 = new int[IN.length];
								int[] cc21 = new int[IN.length];

								for (i = 0; i < IN.length; i++) {
									cc1[i] = v[i][0];
									cc21[i] = v[i][1];
									img1[i] = (byte) v[i][2];
									img21[i] = (byte) v[i][3];
								}

								// Font 1 uses the same keys with the /font02_small.cpl table.
								loadFont(1, "/menu-small-text.png", (byte) 16, (byte) 5,
										IN, img1, img21, cc1, cc21, (byte) 62, (byte) 0, 176,
										208);

								byte[] img11 = new byte[ALL.length];
								byte[] img211 = new byte[ALL.length];
								int[] cc11 = new int[ALL.length];
								int[] cc211 = new int[ALL.length];

								for (i = 0; i < ALL.length; i++) {
									cc11[i] = rows123[i][0];
									cc211[i] = rows123[i][1];
									img11[i] = (byte) rows123[i][2];
									img211[i] = (byte) rows123[i][3];
								}

								// Font 2 uses the ALL keys with the /1.cpl table and a space width
								// of 1.
								loadFont(2, "/menu-font5copywhite.png", (byte) 8, (byte) 5,
										ALL, img11, img211, cc11, cc211, (byte) 62, (byte) 1,
										176, 208);

								byte a_Data[] = { 48, 49, 50, 51, 52, 53, 54, 55, 56,
										57, 45 };

								byte[] img12 = new byte[a_Data.length];
								byte[] img212 = new byte[a_Data.length];
								int[] cc12 = new int[a_Data.length];
								int[] cc212 = new int[a_Data.length];

								for (i = 0; i < a_Data.length; i++) {
									cc12[i] = rows1151[i][0];
									cc212[i] = rows1151[i][1];
									img12[i] = (byte) rows1151[i][2];
									img212[i] = (byte) rows1151[i][3];
								}

								// Font 3 pairs score_1.png with the /score_1.cpl table.
								loadFont(3, "/score_1.png", (byte) 10, (byte) 13,
										a_Data, img12, img212, cc12, cc212, (byte) 10,
										(byte) 1, 176, 208);

								byte data1[] = { 48, 49, 50, 51, 52, 53, 54, 55, 56,
										57, 45, 61 };

								// Read only after fonts 0 to 3 are built, so a failure here leaves
								// only font 4 empty.
								short rows111[][] = readShortTable("/2.cpl");
								byte[] img13 = new byte[data1.length];
								byte[] img213 = new byte[data1.length];
								int[] cc13 = new int[data1.length];
								int[] cc213 = new int[data1.length];

								for (i = 0; i < data1.length; i++) {
									cc13[i] = rows111[i][0];
									cc213[i] = rows111[i][1];
									img13[i] = (byte) rows111[i][2];
									img213[i] = (byte) rows111[i][3];
								}

								loadFont(4, "/score.png", (byte) 10, (byte) 14,
										data1, img13, img213, cc13, cc213, (byte) 10,
										(byte) 1, 176, 208);
								} catch (Exception ie) {
					System.out
							.println("Exception during creating imgs for MENU_PAGE "
									+ ie);
				}
			}
			return;
		}
		case 3: {
			currentPage = 3;
			// wrapText returns a new Vector that replaces m_tempV, and setListItems points
			// drawList at it with a 107-pixel view.
			m_tempV.removeAllElements();
			String text = "It's the most awaited time of the year - The Big Fish Hunting competition. Participants from different parts of the world have come to compete and win the prestigious title of the Big Fish Hunter. Each round in this competition will have a target that you have to achieve by catching fishes. Bigger the fish you catch, more will be the points you will get. So what are you waiting for? Just hop into your boat and go fishing.";
			m_tempV = wrapText(text, 120);
			setListItems(m_tempV, 107);
			return;
		}
		case 4: {
			currentPage = 4;

			m_tempV.removeAllElements();
			String text = "Press 5 / Joystick to release the hook.";
			m_tempV = wrapText(text, 120);
			setListItems(m_tempV, 107);

			return;
		}
		case 5: {
			currentPage = 5;
			return;
		}
		case 6: {
			currentPage = 6;
			return;
		}
		case 7: {
			currentPage = 7;
			m_tempV.removeAllElements();
			// Each '^' makes wrapText end the current line.
			String t_sInst = "List of top 7 players and their score. Downloading data may ^take some time. This functionality is available only with compatible handsets and operator networks.";
			m_tempV = wrapText(t_sInst, 120);
			setListItems(m_tempV, 107);
			// Entering the page clears both flags, so OK must be pressed again to start a new
			// download.
			isScoreReqSent = false;
			isScoreReady = false;
			return;
		}
		case 8: {
			currentPage = 8;
			m_tempV.removeAllElements();
			m_tempV = wrapText("BIG FISH HUNTER ^^Developed By Acme Mobile Works ^^Licensed To Contoso Interactive",
			120);
			setListItems(m_tempV, 107);
			return;
		}
		case 9: {
			currentPage = 9;
			m_tempV.removeAllElements();
			// No setListItems call: paint draws these lines straight from m_tempV.
			m_tempV = wrapText("Do you really want ^to exit ?", 120);
			return;
		}
		case 10: {
			// Sets currentPage to 2, so the menu is what shows when control comes back from the
			// game.
			setPage(2);
			// The first start builds GameMenu with the stored level; later starts keep the
			// existing object and wrap any level above 15 back to 1.
			if (BigFishMidlet.g_iGameStarted == false) {
				try {
					BigFishMidlet.g_obGameMenu = new GameMenu(midlet);

					BigFishMidlet.g_obGameMenu.gameLevel = g_iGamelevel;

				} catch (Exception e) {
					System.out
							.println("error in creation game object menu class"
									+ e);

				}
			} else {
				if (BigFishMidlet.g_obGameMenu.gameLevel > 15) {
					BigFishMidlet.g_obGameMenu.gameLevel = 1;
				}
			}

			// Switching BigFishMidlet.screen to 1 hands the display to the game.
			BigFishMidlet.screen = 1;
			return;
		}
		case 11: {
			currentPage = 11;

			// Restarts the multi-tap timer for a fresh name.
			cursorcounter = 20;

			return;

		}

		case 12: {
			currentPage = 12;
			m_tempV.removeAllElements();
			m_tempV = wrapText("Wanna compete with other gamers? ^Submit your score now ... " + "^(Note: This function is available "
							+ " only with compatible handsets & operator networks.)",
					120);

			setListItems(m_tempV, 107);
			return;
		}
		case 13: {
			currentPage = 13;
			return;
		}
		}

	}

	/**
	 * Draws the page currentPage names. Pages 0, 7 and 11 also change state here (logo frames, the
	 * score-client delay, the multi-tap timer), so their timing counts paint calls; page 10 has no
	 * case.
	 */
	public final void paint(Graphics g) {
		switch (currentPage) {

		case 0: {
			g.setColor(0xEAEAEAFF);
			g.fillRect(0, 0, 176, 208);
			// If update and paint alternate, animCount and logoTick rise together, and the frame
			// and blink step advance on every second paint.
			if (logoTick < animCount) {
				logoTick++;

			}
			if (logoTick % 2 == 0) {
				if (logoFrame < 2) {
					logoFrame++;
				} else {
					logoFrame = 0;
				}
				if (blinkStep < 5) {
					blinkStep++;

				} else {
					blinkStep = 0;
				}
			}
			if (blinkStep < 3) {
				g.drawImage(blockImages[logoFrame], blockPositions[logoFrame][0], blockPositions[logoFrame][1],
						Graphics.TOP | Graphics.LEFT);
			}
			g.drawImage(logoImages[logoFrame], logoPositions[logoFrame][0], logoPositions[logoFrame][1],
					Graphics.TOP | Graphics.LEFT);
			g.drawImage(imgRot, xCoord, yCoord, Graphics.TOP | Graphics.LEFT);

			return;
		}
		case 1: {
			g.drawImage(PressJoyS, 0, 0, Graphics.TOP | Graphics.LEFT);
			// The prompt is hidden when animCount is 0, 5 or 10, which makes it flicker.
			if (animCount % 5 != 0) {
				g.drawImage(MainScrPresJoyS, 88, 190,
						Graphics.HCENTER | Graphics.TOP);
			}
			return;
		}

		case 2: {

			g.drawImage(backgrnd, 0, 0, Graphics.TOP | Graphics.LEFT);
			// Renaming entry 0 persists after the game ends.
			if (BigFishMidlet.g_iGameStarted) {
				// Only the label changes here; update still calls setPage(10) for entry 0 whatever
				// it says.
				if (GameMenu.hasResume) {
					mainMenu[0] = "Play again";
				} else {
					mainMenu[0] = "Resume";
				}
			}
			// Rows sit 15 pixels apart starting at y 19; the selected row uses font 0 and the
			// others font 1.
			for (int t_iCount = 0; t_iCount < mainMenu.length; t_iCount++) {
				if (t_iCount == selCursor) {
					bf[0].draw(g, mainMenu[t_iCount], 88 + 15, (4 + 15)
							+ (t_iCount * 15), (Graphics.HCENTER | Graphics.TOP), true);
				} else {
					bf[1].draw(g, mainMenu[t_iCount], 88 + 15, (4 + 15)
							+ (t_iCount * 15), (Graphics.HCENTER | Graphics.TOP), true);
				}
			}
			g.drawImage(MainScrPresJoyS, 88, 190,
					Graphics.HCENTER | Graphics.TOP);
			return;
		}
		case 3: {
			g.drawImage(backgrnd, 0, 0, Graphics.TOP | Graphics.LEFT);
			drawList(g, 25);
			g.setColor(0, 0, 0);
			drawRightSoftKey(g, "Back");
			return;
		}
		case 4: {
			g.drawImage(backgrnd, 0, 0, Graphics.TOP | Graphics.LEFT);
			drawScrollList(g, m_tempV, 10, 15, 42,
					25, 0);
			g.setColor(0, 0, 0);
			drawRightSoftKey(g, "Back");
			return;
		}
		case 5: {
			g.drawImage(backgrnd, 0, 0, Graphics.TOP | Graphics.LEFT);

			// Bar n is filled when n is at most volume/10, and is 5n tall at x 35 + 11n; at volume
			// 40, bars 1 to 4 are red.
			for (int vol_counter = 1; vol_counter <= 10; vol_counter++) {
				if (vol_counter <= soundPlayer.volume / 10) {
					g.setColor(255, 0, 0);
					g.fillRect(35 + vol_counter * 11, 80 - vol_counter * 5, 8,
							vol_counter * 5);
				}
				g.setColor(0, 0, 0);
				g.drawRect(35 + vol_counter * 11, 80 - vol_counter * 5, 8,
						vol_counter * 5);
			}

			g.setFont(boldFont);

			g.setColor(0, 0, 0);
			g.drawString("Volume (" + soundPlayer.volume + "%)", 88 + 10, 80
					+ 10, (Graphics.HCENTER | Graphics.TOP));

			g.setColor(0, 0, 0);
			// A frame marks the focused control: option 0 is the volume block and option 1 is the
			// mute line.
			if (BigFishMidlet.g_iOption == 0) {
				g.drawRect(40, 28, 120, 74);
			} else if (BigFishMidlet.g_iOption == 1) {
				g.drawRect(35, 110, 120, 30);
			}

			g.setColor(0, 0, 0);

			// "Mute OFF" appears while soundOn is true.
			if (soundPlayer.soundOn)
				g.drawString("Mute OFF", 88 + 5, 120, (Graphics.HCENTER | Graphics.TOP));
			else
				g.drawString("Mute ON", 88 + 5, 120, (Graphics.HCENTER | Graphics.TOP));

			g.setFont(boldFont);
			g.setColor(0, 0, 0);
			
			drawRightSoftKey(g, "Back");
			return;
		}
		case 6: {
			g.drawImage(backgrnd, 0, 0, Graphics.TOP | Graphics.LEFT);
			drawRightSoftKey(g, "Back");
			drawHighScores(g);
			return;
		}
		case 7: {
			g.drawImage(backgrnd, 0, 0, Graphics.TOP | Graphics.LEFT);
			// The two flags choose the phase: the info text with OK, then a waiting message, then
			// the score table.
			if (!isScoreReqSent && !isScoreReady) {
				drawList(g, 25);
				drawLeftSoftKey(g, "Ok");
			} else if (isScoreReqSent && !isScoreReady) {
				bf[2].draw(g, "getting score ...", 88, 54, Graphics.HCENTER | Graphics.VCENTER, true);
				// Waits five painted frames after the request before starting the client once.
				// isThreadStarted prevents a second start.
				if (g_iDownThTime < 5) {
					g_iDownThTime++;
				} else if (!isThreadStarted) {
					isThreadStarted = true;
					try {
						// A failure is only printed, and isThreadStarted stays true, so no retry
						// happens until Back resets it.
						scoreClient = new ScoreClient(0);
					} catch (Exception e) {
						System.out.println("Exception in in");
					}
				}
			} else if (isScoreReqSent && isScoreReady) {
				drawScoreTable(g);
			}

			drawRightSoftKey(g, "Back");
			return;
		}
		case 8: {
			g.drawImage(backgrnd, 0, 0, Graphics.TOP | Graphics.LEFT);
			for (int t_iCount = 0; t_iCount < m_tempV.size(); t_iCount++) {
				bf[2].draw(g, (String) m_tempV.elementAt(t_iCount), 42,
						25 + (t_iCount * 15), (Graphics.TOP | Graphics.LEFT), true);
			}
			drawRightSoftKey(g, "Back");
			return;
		}
		case 9: {
			g.drawImage(backgrnd, 0, 0, Graphics.TOP | Graphics.LEFT);
			// Lines are centred horizontally and anchored by their bottom edge, starting at y 60.
			for (int t_iCount = 0; t_iCount < m_tempV.size(); t_iCount++) {
				bf[2].draw(g, (String) m_tempV.elementAt(t_iCount),
						88 + 20, 60 + (t_iCount * 15), (Graphics.HCENTER | Graphics.BOTTOM), true);
			}
			drawLeftSoftKey(g, "Yes");
			drawRightSoftKey(g, "No");

			break;
		}
		case 11: {
			g.drawImage(backgrnd, 0, 0, Graphics.TOP | Graphics.LEFT);
			// the key-repeat timer only runs while there is room for another character
			if (m_sPlayerName.length() < 8) {
				if (cursorcounter > 0) {
					cursorcounter--;
				}
			}
			g.setColor(0, 0, 0);

			bf[2].draw(g, "You have a new ", 60, 30,
					(Graphics.TOP | Graphics.LEFT), true);
			bf[2].draw(g, "high score ...", 65, 50,
					(Graphics.TOP | Graphics.LEFT), true);
			
			
			bf[2].draw(g, "Enter your name", 60, 80, (Graphics.TOP | Graphics.LEFT), true);
			
			bf[2].draw(g, m_sPlayerName.toString(), 75, 106,
					(Graphics.TOP | Graphics.LEFT), true);
			
			bf[2].draw(g, " Press * to clear", 60, 128,
					(Graphics.TOP | Graphics.LEFT), true);
			
		
			// Restores the full-screen clip before outlining the name box.
			g.setClip(0, 0, 176, 208);
			g.setColor(0x61CBF8);
			// The outline spans x 69..134 and y 100..120, around the typed name drawn at y 106.
			g.drawRect(88 - 19, 8 + 92, 65, 20);
			drawLeftSoftKey(g, "Ok");
			drawRightSoftKey(g, "Cancel");
			return;
		}
		case 12: {
			g.drawImage(backgrnd, 0, 0, Graphics.TOP | Graphics.LEFT);
			drawLeftSoftKey(g, "Ok");
			drawRightSoftKey(g, "Cancel");
			drawList(g, 25);
			break;
		}
		case 13: {
			// The sound prompt draws on plain black and needs none of the menu images.
			g.setColor(0x000000);
			g.fillRect(0, 0, 176, 208);
			g.setColor(0xF7EF68);
			g.setFont(boldFont);
			g.drawString("Choose Sound Setting", (176) / 2, (208) / 2,
					(Graphics.HCENTER | Graphics.TOP));
			g.drawString("ON", 2, 208, (Graphics.LEFT | Graphics.BOTTOM));
			g.drawString("OFF", (176-2), 208, (Graphics.RIGHT | Graphics.BOTTOM));

			return;
		}
		default:
			break;
		}
	}

	/**
	 * Reads the pressed-key mask once per frame and moves between pages with setPage. Each action
	 * tests its own bit mask, so several actions can run in one frame if their bits are set
	 * together.
	 */
	public final void update() {

		switch (currentPage) {
		case 0: {
			// After 51 updates the splash gives way to the sound prompt.
			animCount++;
			if (animCount > 50) {
				setPage(13);
			}
			return;
		}
		case 1: {
			// A key in mask 0x4020 leaves the intro for the menu; the counter keeps the prompt
			// blinking.
			if ((BigFishMidlet.g_iPressedKeys & 0x4020) != 0) {
				setPage(2);
			}
			animCount++;
			if (animCount > 10) {
				animCount = 0;

			}
			return;
		}
		case 2: {
			// Moving up from entry 0 wraps to 6, and moving down from 6 wraps to 0.
			if ((BigFishMidlet.g_iPressedKeys & 0x404) != 0) {
				selCursor--;
				if (selCursor < 0) {
					selCursor = mainMenu.length - 1;
				}
			} else if ((BigFishMidlet.g_iPressedKeys & 0x900) != 0) {
				selCursor++;
				if (selCursor > (mainMenu.length - 1)) {
					selCursor = 0;
				}
			}
			if ((BigFishMidlet.g_iPressedKeys & 0x4020) != 0) {

				// Angle is reset on every menu selection.
				Angle = 0;
				switch (selCursor) {
				case 0: {
					// Before resuming, the time since pauseStartMillis is added to pausedMillis; a
					// value of 0 means no pause and nothing is added.
					if (GameMenu.pauseStartMillis != 0) {
						GameMenu.pausedMillis += System.currentTimeMillis()
								- GameMenu.pauseStartMillis;
					}
					setPage(10);

				}
					break;
				case 1: {
					setPage(3);
				}
					break;
				case 2: {
					setPage(4);
				}
					break;
				case 3: {
					setPage(5);
				}
					break;
				case 4: {
					setPage(6);
				}
					break;
				case 5: {
					setPage(8);
				}
					break;
				case 6: {
					setPage(9);
				}
				}
			}
			return;
		}
		case 3: {
			if ((BigFishMidlet.g_iPressedKeys & 0x10000) != 0) {
				setPage(2);
			}
			updateList();
			return;
		}
		case 4: {
			if ((BigFishMidlet.g_iPressedKeys & 0x10000) != 0) {
				setPage(2);
			}
			updateList();
			return;
		}
		case 5: {

			// Raises volume in steps of 10 up to 100 and turns sound on.
			if ((BigFishMidlet.g_iPressedKeys & 0x2040) != 0) {
				if (BigFishMidlet.g_iOption == 0) {
					if (soundPlayer.volume < 100) {
						soundPlayer.volume += 10;

					}
					soundPlayer.applyVolume();

					soundPlayer.soundOn = true;

				}
			}
			if ((BigFishMidlet.g_iPressedKeys & 0x1010) != 0) {
				if (BigFishMidlet.g_iOption == 0) {
					// Lowers volume to no less than 10; at 10 sound stops and soundOn becomes
					// false, so 20 steps down to 10 and mutes.
					if (soundPlayer.volume > 10) {
						soundPlayer.volume -= 10;

					}
					if (soundPlayer.volume <= 10) {

						soundPlayer.stopSounds();
						soundPlayer.soundOn = false;

					}

					soundPlayer.applyVolume();

				}
			}
			if ((BigFishMidlet.g_iPressedKeys & 0x404) != 0) {
				if (BigFishMidlet.g_iOption == 1) {
					BigFishMidlet.g_iOption = 0;
				}
			}
			if ((BigFishMidlet.g_iPressedKeys & 0x900) != 0) {
				if (BigFishMidlet.g_iOption == 0) {
					BigFishMidlet.g_iOption = 1;
				}
			}
			// Selecting while the mute line is focused toggles soundOn; any selection reapplies
			// the volume, stopping sounds first when sound is off.
			if (((BigFishMidlet.g_iPressedKeys & 0x4020) != 0)) {
				if (BigFishMidlet.g_iOption == 1) {

					soundPlayer.soundOn = !soundPlayer.soundOn;

				}
				if (soundPlayer.soundOn) {
					soundPlayer.applyVolume();

				} else {
					soundPlayer.stopSounds();
					soundPlayer.applyVolume();

				}

			}
			if ((BigFishMidlet.g_iPressedKeys & 0x10000) != 0) {
				setPage(2);
			}
			return;
		}
		case 6: {
			if ((BigFishMidlet.g_iPressedKeys & 0x10000) != 0) {
				setPage(2);
			}
			return;
		}
		case 7: {

			// OK only raises the request flag; paint waits and starts the client.
			if ((BigFishMidlet.g_iPressedKeys & 0x8000) != 0) {
				if (!isScoreReqSent)
					isScoreReqSent = true;
			}
			if ((BigFishMidlet.g_iPressedKeys & 0x10000) != 0) {
				// Back closes the static stream and connection; exceptions are ignored, for
				// example when nothing was opened, and every page-7 flag and counter is reset.
				try {
					ScoreClient.inputStream.close();
					ScoreClient.inputStream = null;
					ScoreClient.connection.close();
					ScoreClient.connection = null;

				} catch (Exception e) {
				}
				scoreClient = null;
				g_iDownThTime = 0;
				isScoreReady = false;
				isThreadStarted = false;
				isScoreReqSent = false;
				setPage(2);
			}
			updateList();
			return;
		}
		case 8: {
			if ((BigFishMidlet.g_iPressedKeys & 0x10000) != 0) {
				setPage(2);
			}
			updateList();
			break;
		}
		case 9: {
			if ((BigFishMidlet.g_iPressedKeys & 0x10000) != 0) {
				setPage(2);
			}
			
			// On Yes, the current level and last score are taken from GameMenu when one exists,
			// stored, and the game exits.
			if((BigFishMidlet.g_iPressedKeys & 0x8000)!= 0) {
				if (BigFishMidlet.g_obGameMenu!=null)
				{
					g_iGamelevel=BigFishMidlet.g_obGameMenu.gameLevel;
				}
				t_theHighScoreStore.level = g_iGamelevel;
				System.out.println("  g_iGamelevel  "+g_iGamelevel);
				if (BigFishMidlet.g_obGameMenu!=null)
				{
					lastScore=GameMenu.lastScoreValue;
				}
				t_theHighScoreStore.m_intScore=lastScore;
				System.out.println("  g_iGamelevel  "+g_iGamelevel);
				BigFishMidlet.exitGame();	
			}
			break;
		}
		case 11:
			// OK commits only a non-empty name: it inserts the score at the saved position and
			// moves to page 12.
			if ((BigFishMidlet.g_iPressedKeys & 0x8000) != 0) {
				if (m_sPlayerName.length() > 0) {
					g_sLastPlayername = m_sPlayerName.toString();
					m_sPlayerName.setLength(0);
					t_theHighScoreStore.insertScore(g_iPlayerPosition,
							finalScore, g_sLastPlayername);
					setPage(12);
					System.out.println(g_sLastPlayername
							+ " g_iPlayerPosition " + g_iPlayerPosition);
				}
			}
			
			if ((BigFishMidlet.g_iPressedKeys & 0x10000) != 0) {
				setPage(2);
			}

			// A key in mask 0x60000 removes the last character, if there is one.
			if ((BigFishMidlet.g_iPressedKeys & 0x60000) != 0) {
				if (m_sPlayerName.length() > 0) {
					m_sPlayerName.setLength(m_sPlayerName.length() - 1);
				}
			}
			// a new key (or the same key after the timer ran out) appends a character,
			// pressing the same key again within the timer cycles the last one
			if ((BigFishMidlet.g_iPressedKeys & 0x1) != 0) {
				// Appends when under 8 characters and the name is empty, the key differs from the
				// last one, or the timer has run out; otherwise it cycles the last character.
				// Pressing 2 twice quickly gives "b", and pressing 2 again after the timer gives
				// "ba". At 8 characters the timer stops, so a press only rewrites the last
				// character.
				if (m_sPlayerName.length() < 8
						&& (m_sPlayerName.length() == 0 || current != 0 || current == 0 && cursorcounter == 0)) {
					current = 0;
					charIndex = 0;
					m_sPlayerName.append(key0[charIndex]);
				} else if (m_sPlayerName.length() < 8
						|| m_sPlayerName.length() == 8 && cursorcounter > 0) {
					// key0 has one entry, so cycling always leaves '0'.
					if (charIndex < key0.length - 1) {
						charIndex++;
					} else {
						charIndex = 0;
					}
					m_sPlayerName.setCharAt(m_sPlayerName.length() - 1,
							key0[charIndex]);
				}
				// Every press restarts the 20-frame multi-tap timer.
				cursorcounter = 20;
			}
			// Same rule for key1, with current set to 1.
			if ((BigFishMidlet.g_iPressedKeys & 0x2) != 0) {
				if (m_sPlayerName.length() < 8
						&& (m_sPlayerName.length() == 0 || current != 1 || current == 1 && cursorcounter == 0)) {
					current = 1;
					charIndex = 0;
					m_sPlayerName.append(key1[charIndex]);
				} else if (m_sPlayerName.length() < 8
						|| m_sPlayerName.length() == 8 && cursorcounter > 0) {
					if (charIndex < key1.length - 1) {
						charIndex++;
					} else {
						charIndex = 0;
					}
					m_sPlayerName.setCharAt(m_sPlayerName.length() - 1,
							key1[charIndex]);
				}
				cursorcounter = 20;
			}

			if ((BigFishMidlet.g_iPressedKeys & 0x4) != 0) {
				if (m_sPlayerName.length() < 8
						&& (m_sPlayerName.length() == 0 || current != 2 || current == 2 && cursorcounter == 0)) {
					current = 2;
					charIndex = 0;
					m_sPlayerName.append(key2[charIndex]);
				} else if (m_sPlayerName.length() < 8
						|| m_sPlayerName.length() == 8 && cursorcounter > 0) {
					if (charIndex < key2.length - 1) {
						charIndex++;
					} else {
						charIndex = 0;
					}
					m_sPlayerName.setCharAt(m_sPlayerName.length() - 1,
							key2[charIndex]);
				}
				cursorcounter = 20;
			}

			if ((BigFishMidlet.g_iPressedKeys & 0x8) != 0) {
				if (m_sPlayerName.length() < 8
						&& (m_sPlayerName.length() == 0 || current != 3 || current == 3 && cursorcounter == 0)) {
					current = 3;
					charIndex = 0;
					m_sPlayerName.append(key3[charIndex]);
				} else if (m_sPlayerName.length() < 8
						|| m_sPlayerName.length() == 8 && cursorcounter > 0) {
					if (charIndex < key3.length - 1) {
						charIndex++;
					} else {
						charIndex = 0;
					}
					m_sPlayerName.setCharAt(m_sPlayerName.length() - 1,
							key3[charIndex]);
				}
				cursorcounter = 20;
			}

			if ((BigFishMidlet.g_iPressedKeys & 0x10) != 0) {
				if (m_sPlayerName.length() < 8
						&& (m_sPlayerName.length() == 0 || current != 4 || current == 4 && cursorcounter == 0)) {
					current = 4;
					charIndex = 0;
					m_sPlayerName.append(key4[charIndex]);
				} else if (m_sPlayerName.length() < 8
						|| m_sPlayerName.length() == 8 && cursorcounter > 0) {
					if (charIndex < key4.length - 1) {
						charIndex++;
					} else {
						charIndex = 0;
					}
					m_sPlayerName.setCharAt(m_sPlayerName.length() - 1,
							key4[charIndex]);
				}
				cursorcounter = 20;
			}

			if ((BigFishMidlet.g_iPressedKeys & 0x20) != 0) {
				if (m_sPlayerName.length() < 8
						&& (m_sPlayerName.length() == 0 || current != 5 || current == 5 && cursorcounter == 0)) {
					current = 5;
					charIndex = 0;
					m_sPlayerName.append(key5[charIndex]);
				} else if (m_sPlayerName.length() < 8
						|| m_sPlayerName.length() == 8 && cursorcounter > 0) {
					if (charIndex < key5.length - 1) {
						charIndex++;
					} else {
						charIndex = 0;
					}
					m_sPlayerName.setCharAt(m_sPlayerName.length() - 1,
							key5[charIndex]);
				}
				cursorcounter = 20;
			}

			if ((BigFishMidlet.g_iPressedKeys & 0x40) != 0) {
				if (m_sPlayerName.length() < 8
						&& (m_sPlayerName.length() == 0 || current != 6 || current == 6 && cursorcounter == 0)) {
					current = 6;
					charIndex = 0;
					m_sPlayerName.append(key6[charIndex]);
				} else if (m_sPlayerName.length() < 8
						|| m_sPlayerName.length() == 8 && cursorcounter > 0) {
					if (charIndex < key6.length - 1) {
						charIndex++;
					} else {
						charIndex = 0;
					}
					m_sPlayerName.setCharAt(m_sPlayerName.length() - 1,
							key6[charIndex]);
				}
				cursorcounter = 20;
			}

			if ((BigFishMidlet.g_iPressedKeys & 0x80) != 0) {
				if (m_sPlayerName.length() < 8
						&& (m_sPlayerName.length() == 0 || current != 7 || current == 7 && cursorcounter == 0)) {
					current = 7;
					charIndex = 0;
					m_sPlayerName.append(key7[charIndex]);
				} else if (m_sPlayerName.length() < 8
						|| m_sPlayerName.length() == 8 && cursorcounter > 0) {
					if (charIndex < key7.length - 1) {
						charIndex++;
					} else {
						charIndex = 0;
					}
					m_sPlayerName.setCharAt(m_sPlayerName.length() - 1,
							key7[charIndex]);
				}
				cursorcounter = 20;
			}

			if ((BigFishMidlet.g_iPressedKeys & 0x100) != 0) {
				if (m_sPlayerName.length() < 8
						&& (m_sPlayerName.length() == 0 || current != 8 || current == 8 && cursorcounter == 0)) {
					current = 8;
					charIndex = 0;
					m_sPlayerName.append(key8[charIndex]);
				} else if (m_sPlayerName.length() < 8
						|| m_sPlayerName.length() == 8 && cursorcounter > 0) {
					if (charIndex < key8.length - 1) {
						charIndex++;
					} else {
						charIndex = 0;
					}
					m_sPlayerName.setCharAt(m_sPlayerName.length() - 1,
							key8[charIndex]);
				}
				cursorcounter = 20;
			}

			if ((BigFishMidlet.g_iPressedKeys & 0x200) != 0) {
				if (m_sPlayerName.length() < 8
						&& (m_sPlayerName.length() == 0 || current != 9 || current == 9 && cursorcounter == 0)) {
					current = 9;
					charIndex = 0;
					m_sPlayerName.append(key9[charIndex]);
				} else if (m_sPlayerName.length() < 8
						|| m_sPlayerName.length() == 8 && cursorcounter > 0) {
					if (charIndex < key9.length - 1) {
						charIndex++;
					} else {
						charIndex = 0;
					}
					m_sPlayerName.setCharAt(m_sPlayerName.length() - 1,
							key9[charIndex]);
				}
				cursorcounter = 20;
			}
			return;
		case 12:
			if ((BigFishMidlet.g_iPressedKeys & 0x8000) != 0) {
				// Builds the client with argument 1, then page 7 clears the request flags on
				// entry.
				scoreClient = new ScoreClient(1);
				setPage(7);
			}
			if ((BigFishMidlet.g_iPressedKeys & 0x10000) != 0) {
				setPage(2);
			}
			updateList();
			return;
		case 13:
			// page 1 creates a new sound player, so the choice is applied after it
			if ((BigFishMidlet.g_iPressedKeys & 0x10000) != 0) {
				setPage(1);
				// setPage(1) has just created the sound player, so this choice applies to it.
				soundPlayer.soundOn = false;
			} else if ((BigFishMidlet.g_iPressedKeys & 0x8000) != 0) {
				setPage(1);
				soundPlayer.soundOn = true;
				// Plays the first sound in sndFileNames.
				soundPlayer.playSound(0);
			}
			break;
		}
		return;
	}

	/**
	 * Draws up to ten lines from index offset*10, 15 pixels apart from y 25. pageCount is (size -
	 * 1) / 10, so 12 lines give 1 and the down arrow is shown.
	 */
	private static void drawScrollList(Graphics g, Vector g_iList_Text, int id1, int id2, int id3, int id4, int offset) {

		int pageCount = (g_iList_Text.size() - 1) / 10;
		int itemCount = 10;

		int currScrollPos = itemCount * offset;
		int indx = -1;
		final int gap = 25;
		yOffset_list = gap;
		g.setColor(0xFF0000);
		g.setFont(plainFont);

		// Draws a full ten lines when more lines follow, otherwise the rest of the list.
		if (currScrollPos + itemCount < g_iList_Text.size()) {
			for (indx = currScrollPos; indx < (currScrollPos + itemCount); indx++) {

				bf[2].draw(g, (String) g_iList_Text.elementAt(indx), 42,
						yOffset_list, (Graphics.TOP | Graphics.LEFT), true);

				yOffset_list += 15;

			}
		}

		else {
			for (indx = currScrollPos; indx < (g_iList_Text.size()); indx++) {

				bf[2].draw(g, (String) g_iList_Text.elementAt(indx), 42,
						yOffset_list, (Graphics.TOP | Graphics.LEFT), true);

				yOffset_list += 15;
			}

		}

		if ((pageCount != 0)) {
			if (0 < pageCount)
				g.drawImage(arrowDown, 88, 191, Graphics.HCENTER | Graphics.TOP);
		}
	}

	// Splits text into lines narrower than 110 pixels; '^' forces a line break.
	public static Vector wrapText(String text, int maxWidth) {
		// Collects characters into buf; each space ends a word, which joins line if the combined
		// width fits and otherwise starts a new line. A '^' straight after a word leaves that word
		// in buf, so it opens the next line.
		Vector v = new Vector(0);
		int last = 0;
		final int l = text.length();
		StringBuffer line = new StringBuffer();
		StringBuffer buf = new StringBuffer();
		while (last < l) {
			char c = text.charAt(last);
			last++;
			if (c == '^') {
				v.addElement(line.toString());
				line.delete(0, line.length());
			} else if (c == ' ') {
				buf.append(c);
				String temp = line.toString();
				temp += buf.toString();
				int w = plainFont.stringWidth(temp);
				if (w < 110) {
					line.append(buf);
					buf.delete(0, buf.length());
				} else {
					v.addElement(line.toString());
					line.delete(0, line.length());
					line.append(buf);
					buf.delete(0, buf.length());
				}
			} else {
				buf.append(c);
			}
		}
		// The last word joins the last line if it fits, otherwise it becomes a line of its own.
		String temp = line.toString();
		temp += buf.toString();
		int w = plainFont.stringWidth(temp);
		if (w < 110) {
			if (buf.charAt(0) == '^') {
				buf.deleteCharAt(0);
			}
			line.append(buf);
			v.addElement(line.toString());
		} else {
			if (buf.charAt(0) == '^') {
				buf.deleteCharAt(0);
			}
			v.addElement(line.toString());
			v.addElement(buf.toString());
		}
		return v;
	}

	/**
	 * Sets up scrolling for t from the top; 10 lines in a 107-pixel view give totalHeight 150 and
	 * fillTo 43.
	 */
	public static void setListItems(Vector t, int maxHeight) {
		viewHeight = maxHeight;
		totalHeight = t.size() * 15;
		fillTo = totalHeight - viewHeight;
		scrollCounter = 0;
		m_iList_Text = t;
	}

	/**
	 * Both tests for each mask apply, so a held key moves the list 6 pixels per update; it is
	 * clamped to 0 first and then to -fillTo, so a range of 43 takes about 8 updates.
	 */
	private static void updateList() {
		if ((BigFishMidlet.g_iHeldKeys & 0x900) != 0) {
			scrollCounter -= 2;
		}
		if ((BigFishMidlet.g_iHeldKeys & 0x900) != 0) {
			scrollCounter -= 4;
		}
		if ((BigFishMidlet.g_iHeldKeys & 0x404) != 0) {
			scrollCounter += 2;
		}
		if ((BigFishMidlet.g_iHeldKeys & 0x404) != 0) {
			scrollCounter += 4;
		}
		if (scrollCounter > 0) {
			scrollCounter = 0;
		}
		if (scrollCounter < -fillTo) {
			scrollCounter = -fillTo;
		}
	}

	/**
	 * Row i is drawn at y = 25 + 15i + scrollCounter and only while y lies between 13 and 25 +
	 * viewHeight; the loop ends once y passes that bottom by more than 100. currentPage 8 selects
	 * font 0 at x 10, and other pages use font 2 at x 42.
	 */
	private static void drawList(Graphics g, int topGap) {
		Vector v = m_iList_Text;
		g.clipRect(0, 25, 176, viewHeight);
		for (int i = 0; i < v.size(); i++) {
			int y = (i * 15) + scrollCounter + 25;
			if (y < 10) {
				continue;
			} else if (y > 25 + viewHeight + 100) {
				break;
			}
			if (currentPage == 8) {
				if (y > 13 && y < 25 + viewHeight) {
					bf[0].draw(g, (String) v.elementAt(i), 10, y, (Graphics.TOP | Graphics.LEFT), true);
				}
			} else {
				g.setFont(plainFont);
				g.setColor(0, 0, 0);

				if (y > 13 && y < 25 + viewHeight) {
					bf[2].draw(g, "" + v.elementAt(i), 42, y, (Graphics.TOP | Graphics.LEFT), true);
				}
				
			}
		}
		g.setClip(0, 0, 176, 208);
		// The up arrow shows whenever the list is scrolled away from its top.
		if (scrollCounter != 0) {
			g.drawImage(arrowUp, 88, 8, Graphics.HCENTER | Graphics.TOP);
		}
		// The down arrow shows while more text lies below, until scrollCounter reaches -fillTo.
		if (scrollCounter > -fillTo) {
			g.drawImage(arrowDown, 88, (25 + viewHeight + 10), Graphics.HCENTER | Graphics.TOP);
		}
	}

	/**
	 * Labels are drawn in upper case at the bottom edge: left label centred at x 20, right label
	 * starting at x 136.
	 */
	private static void drawLeftSoftKey(Graphics g, String t1) {
		g.setColor(0x000000);
		g.setFont(boldFont);
		g.drawString(t1.toUpperCase(), (0) + 20, 208, (Graphics.HCENTER | Graphics.BOTTOM));
	}

	private static void drawRightSoftKey(Graphics g, String t1) {
		g.setColor(0x000000);
		g.setFont(boldFont);
		g.drawString(t1.toUpperCase(), 176 - 40, 208, (Graphics.LEFT | Graphics.BOTTOM));
	}

	/**
	 * One row per stored name, 20 pixels apart from y 40, with names centred at x 74 and scores at
	 * x 118.
	 */
	private static void drawHighScores(Graphics g) {
		bf[2].draw(g, "name", 88 - 14, 20, (Graphics.HCENTER | Graphics.TOP), true);
		bf[2].draw(g, "score", 88 + 30, 20, (Graphics.HCENTER | Graphics.TOP), true);

		int l = t_theHighScoreStore.names.length;
		for (int i = 0; i < l; i++) {
			bf[2].draw(g, t_theHighScoreStore.names[i], 88 - 14, 40 + i * 20,
					(Graphics.HCENTER | Graphics.TOP), true);

			bf[2].draw(g, "" + t_theHighScoreStore.intScores[i], 88 + 30,
					40 + i * 20, (Graphics.HCENTER | Graphics.TOP), true);
			
		}
	}

	/**
	 * Finds the first stored score strictly below score; a tie does not count. With 50, 40, 30,
	 * 20, 10, a score of 35 gives position 2 and opens name entry, while 10 gives -1 and returns
	 * to the menu with the cursor on the first entry.
	 */
	public final void submitScore(int score) {
		finalScore = score;
		g_sLastPlayername = "";
		g_iPlayerPosition = -1;
		int[] scores = t_theHighScoreStore.intScores;
		for (int i = 0; i < scores.length; i++) {
			if (score > scores[i]) {
				g_iPlayerPosition = i;
				break;
			}
		}
		if (g_iPlayerPosition != -1) {

			for (int indx = 0; indx < 5; indx++)
				System.out.println((t_theHighScoreStore.names[indx] + "   "
						+ t_theHighScoreStore.intScores[indx]));

			setPage(11);
		} else {
			selCursor = 0;
			setPage(2);
		}
	}

	/**
	 * Draws only the first seven of the ten slots, 15 pixels apart from y 35.
	 */
	private static void drawScoreTable(Graphics g) {
		bf[2].draw(g, "Name", 50, 20, (Graphics.TOP | Graphics.LEFT), true);
		bf[2].draw(g, "Score", 110, 20, (Graphics.TOP | Graphics.LEFT), true);
		for (int i = 0; i < 7; i++) {
			if (playerName[i] != null && playerScore[i] != null) {
				bf[2].draw(g, playerName[i], 50, 35 + (15 * i), Graphics.TOP | Graphics.LEFT,
						true);

				bf[2].draw(g, playerScore[i], 110, 35 + (15 * i),
						(Graphics.TOP | Graphics.LEFT), true);
				
			}
		}
	}

	// Parses "name~~score~~name~~score..." as sent by the score server.
	public static void parseScores(String content) {

		// Each name runs to the next '~' and each score must be followed by "~~";
		// "ann~~12~~bob~~9~~" fills ann/12 and bob/9, and the loop ends when 2 or fewer characters
		// remain. The reply "null~~null" leaves every slot at its reset value, and isScoreReady is
		// set either way.
		for (int indx = 0; indx < 10; indx++) {
			playerName[indx] = "empty";
			playerScore[indx] = "--";
		}
		String playersCount = null;
		int index = 0;
		String empty = "null~~null";
		String temp = content.trim();
		if (!temp.equals(empty)) {
			String t;
			while (temp.length() > 2) {
				t = temp.substring(0, temp.indexOf('~'));
				playerName[index] = t;
				t = temp.substring(t.length() + 2, temp.length());
				String t1 = t.substring(0, t.indexOf('~'));
				playerScore[index] = t1;
				t = t.substring(t1.length() + 2, t.length());
				temp = t;
				index++;
			}
		}
		isScoreReady = true;
	}

	/**
	 * Builds the font only if the slot is empty, always sized for a 176 by 208 screen.
	 */
	private static void loadFont(int a_iIndex, String a_sImgPath, byte height,
			byte gab, byte[] a_ikey, byte[] cs2, byte[] cs3, int[] cc2,
			int[] cc3, byte caseofset, byte spaceWidth, int w, int h) {
		if ((bf[a_iIndex]) == null) {
			bf[a_iIndex] = new BitmapFont(a_sImgPath, height, gab, a_ikey,
					cs2, cs3, cc2, cc3, caseofset, spaceWidth, 176, 208);
		}
	}

	/**
	 * Reads a big-endian row count and column count, then the values row by row; a header of 2 and
	 * 4 is followed by 8 shorts.
	 */
	private static short[][] readShortTable(String resName) throws IOException {
		DataInputStream dis = new DataInputStream(GameView.class
				.getResourceAsStream(resName));
		short numRows = dis.readShort();
		short numCols = dis.readShort();

		short[][] table = new short[numRows][numCols];

		for (int i = 0; i < numRows; i++) {
			for (int j = 0; j < numCols; j++) {
				table[i][j] = dis.readShort();
			}
		}
		dis.close();
		return table;

	}

}
