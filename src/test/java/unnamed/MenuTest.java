/*
 * Checks each main-menu page through GameView's fields, read by Phone.get and Phone.intOf, and
 * checks HighScoreStore directly.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

/** The main menu's pages; each test opens its page from the menu and goes back to it. */
public class MenuTest {

	@BeforeClass
	public static void toMenu() {
		Phone.toMenu();
	}

	private static int cursor() {
		return Phone.intOf(GameView.class, "selCursor");
	}

	private static void back() {
		Phone.press(Phone.RIGHT_SOFT);
		Phone.waitFor(() -> Phone.page() == 2);
	}

	@Test
	public void upAndDownWrapRoundTheSevenEntriesAndSelectOpensThePage() {
		Phone.open(6);
		back();
		Phone.press(Phone.DOWN);
		Phone.waitFor(() -> cursor() == 0);
		Phone.press(Phone.UP);
		Phone.waitFor(() -> cursor() == 6);
		Phone.press(Phone.UP);
		Phone.waitFor(() -> cursor() == 5);
		Phone.press(Phone.SELECT);
		Phone.waitFor(() -> Phone.page() == 8);
		back();
	}

	@Test
	public void instructionsAndControlsWrapScrollAndGoBack() {
		Phone.open(1);
		assertEquals(3, Phone.page());
		Vector lines = (Vector) Phone.get(GameView.class, "m_iList_Text");
		assertTrue(lines.size() > 7);
		int fillTo = Phone.intOf(GameView.class, "fillTo");
		// Each line is 15 pixels, and 107 pixels show at once; holding down scrolls to -fillTo,
		// and holding up scrolls back to 0.
		assertEquals(lines.size() * 15 - 107, fillTo);
		Phone.hold(Phone.DOWN);
		Phone.waitFor(() -> Phone.intOf(GameView.class, "scrollCounter") == -fillTo);
		Phone.release(Phone.DOWN);
		Phone.hold(Phone.UP);
		Phone.waitFor(() -> Phone.intOf(GameView.class, "scrollCounter") == 0);
		Phone.release(Phone.UP);
		back();

		Phone.open(2);
		assertEquals(4, Phone.page());
		// The controls page holds two lines.
		assertEquals(2, ((Vector) Phone.get(GameView.class, "m_tempV")).size());
		back();
	}

	@Test
	public void soundSettingsStepTheVolumeAndToggleMute() {
		Phone.open(3);
		assertEquals(5, Phone.page());
		// Sound starts off at volume 100. Right turns it on without changing the volume; each left
		// takes 10 off, and after nine the volume is 10 and sound is off.
		assertFalse(GameView.soundPlayer.soundOn);
		assertEquals(100, GameView.soundPlayer.volume);
		Phone.press(Phone.RIGHT);
		Phone.waitFor(() -> GameView.soundPlayer.soundOn);
		assertEquals(100, GameView.soundPlayer.volume);
		for (int volume = 90; volume >= 10; volume -= 10) {
			int expected = volume;
			Phone.press(Phone.LEFT);
			Phone.waitFor(() -> GameView.soundPlayer.volume == expected);
		}
		assertFalse(GameView.soundPlayer.soundOn);

		Phone.press(Phone.DOWN);
		// Down moves to the second option, where select turns sound back on.
		Phone.waitFor(() -> BigFishMidlet.g_iOption == 1);
		Phone.press(Phone.SELECT);
		Phone.waitFor(() -> GameView.soundPlayer.soundOn);
		Phone.press(Phone.UP);
		Phone.waitFor(() -> BigFishMidlet.g_iOption == 0);
		back();
	}

	@Test
	public void topScoreShowsTheStoredTable() {
		Phone.open(4);
		assertEquals(6, Phone.page());
		// The table as first stored, highest score first.
		assertArrayEquals(new String[] { "REEF", "MIRAGE", "MASTER", "KOI", "BUBBLES" },
				GameView.t_theHighScoreStore.names);
		assertArrayEquals(new int[] { 50, 40, 30, 20, 10 }, GameView.t_theHighScoreStore.intScores);
		back();
	}

	@Test
	public void aboutShowsTheTitle() {
		Phone.open(5);
		assertEquals(8, Phone.page());
		assertEquals("BIG FISH HUNTER ", ((Vector) Phone.get(GameView.class, "m_tempV")).elementAt(0));
		back();
	}

	@Test
	public void theScoreTableShiftsDownBelowANewEntryAndReadsBack() {
		HighScoreStore store = new HighScoreStore("table", new String[] { "A", "B", "C", "D", "E" },
				new int[] { 50, 40, 30, 20, 10 });
		// Inserting at index 2 moves C and D down one place and drops E. A second store with the
		// same name loads the table back, so the insert was saved.
		store.insertScore(2, 35, "x");
		HighScoreStore read = new HighScoreStore("table", new String[5], new int[5]);
		read.load();
		assertArrayEquals(new String[] { "A", "B", "x", "C", "D" }, read.names);
		assertArrayEquals(new int[] { 50, 40, 35, 30, 20 }, read.intScores);
	}
}
