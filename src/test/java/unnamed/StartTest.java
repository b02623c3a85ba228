package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest {

	@Test
	public void logoThenSoundChoiceThenIntroThenMenu() {
		Phone.start();
		assertEquals(0, Phone.page());
		Phone.waitFor(() -> Phone.page() == 13);
		Phone.press(Phone.LEFT_SOFT);
		Phone.waitFor(() -> Phone.page() == 1);
		Phone.press(Phone.SELECT);
		Phone.waitFor(() -> Phone.page() == 2);
		assertTrue(GameView.soundPlayer.soundOn);
	}
}
