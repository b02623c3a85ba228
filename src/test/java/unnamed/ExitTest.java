/*
 * Plays level 1 up to its target, hands play to the menu, then cancels and confirms the exit page.
 * It then restarts the MIDlet through the emulator and checks that the stored level and score come
 * back.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;

public class ExitTest {

	@Test
	public void exitAsksThenStoresTheLevelAndLastScoreForTheNextStart() {
		Phone.toMenu();
		Phone.open(0);
		Phone.waitFor(() -> BigFishMidlet.g_obGameMenu != null && BigFishMidlet.g_obGameMenu.state == 1);
		GameMenu game = BigFishMidlet.g_obGameMenu;
		Phone.press(Phone.SELECT);
		Phone.waitFor(() -> game.state == 3);
		// Level 1's target from 0 is 150, so this moves play to level 2 with score 150.
		Phone.between(() -> game.score = game.target);
		Phone.waitFor(() -> game.state == 1);
		Phone.press(Phone.SELECT);
		Phone.waitFor(() -> game.state == 3);
		Phone.press(Phone.RIGHT_SOFT);
		Phone.waitFor(() -> BigFishMidlet.screen == 0);

		Phone.open(6);
		// The exit entry opens page 9; the right soft key cancels back to the menu, and the left
		// soft key ends the MIDlet.
		assertEquals(9, Phone.page());
		Phone.press(Phone.RIGHT_SOFT);
		Phone.waitFor(() -> Phone.page() == 2);
		Phone.open(6);
		MainMidlet first = BigFishMidlet.midlet;
		Phone.press(Phone.LEFT_SOFT);
		Phone.waitUntil(() -> MIDletBridge.getCurrentMIDlet() != first);

		// the next start, by the host, in this JVM: a phone would begin with the level unread
		GameView.g_iGamelevel = 0;
		((Common) MIDletBridge.getMicroEmulator()).initMIDlet(true);
		Phone.waitUntil(() -> BigFishMidlet.midlet != first);
		Phone.waitFor(() -> Phone.page() == 13);
		Phone.press(Phone.RIGHT_SOFT);
		Phone.waitFor(() -> GameView.g_iGamelevel != 0);
		assertEquals(2, GameView.g_iGamelevel);
		// 150 is the score play had when the game was left.
		assertEquals(150, BigFishMidlet.game.lastScore);
	}
}
