package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import scoreserver.ScoreServer;

/**
 * The online score pages, against the stand-in score server on a port of the tests' own, which
 * tests.jad points the game at, so that they pass beside the README's server on local.jad's port.
 */
public class OnlineScoresTest {

	private static final int PORT = 18081;

	@BeforeClass
	public static void toMenu() {
		Phone.toMenu("--propertiesjad", "src/test/resources/tests.jad");
	}

	/** A new high score's name entry (the name "a"), Ok, then Ok on page 12 submits it. */
	private static void submit(int score) {
		if (Phone.page() != 2) {
			Phone.press(Phone.RIGHT_SOFT);
			Phone.waitFor(() -> Phone.page() == 2);
		}
		Phone.between(() -> BigFishMidlet.game.submitScore(score));
		Phone.waitFor(() -> Phone.page() == 11);
		Phone.press('2');
		Phone.waitFor(() -> ((StringBuffer) Phone.get(GameView.class, "m_sPlayerName")).length() == 1);
		Phone.press(Phone.LEFT_SOFT);
		Phone.waitFor(() -> Phone.page() == 12);
		Phone.press(Phone.LEFT_SOFT);
		Phone.waitFor(() -> Phone.page() == 7);
	}

	private static String shown() throws Exception {
		try (InputStream in = new URL("http://127.0.0.1:" + PORT
				+ "/wapsite/ShowScore.asp?game=BigFishHunting&series=60&top=10").openStream()) {
			return new Scanner(in).useDelimiter("\\A").next();
		}
	}

	@Test
	public void aSubmittedHighScoreShowsInTheDownloadedTable() throws Exception {
		HttpServer server = ScoreServer.start(PORT);
		try {
			submit(60);
			long end = System.currentTimeMillis() + 10000;
			while (!shown().equals("a~~60~~") && System.currentTimeMillis() < end) {
				Phone.sleep(50);
			}
			Phone.press(Phone.LEFT_SOFT);
			Phone.waitFor(() -> GameView.isScoreReady);
			assertEquals("a", ((String[]) Phone.get(GameView.class, "playerName"))[0]);
			assertEquals("60", ((String[]) Phone.get(GameView.class, "playerScore"))[0]);
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void withNoServerPageSevenAsksAgainAndThatWorksOnceItIsUp() throws Exception {
		submit(100);
		Phone.press(Phone.LEFT_SOFT);
		Phone.waitFor(() -> GameView.isScoreReqSent);
		Phone.waitFor(() -> !GameView.isScoreReqSent);
		assertFalse(GameView.isScoreReady);

		HttpServer server = ScoreServer.start(PORT);
		try {
			Phone.press(Phone.LEFT_SOFT);
			Phone.waitFor(() -> GameView.isScoreReady);
			assertEquals("empty", ((String[]) Phone.get(GameView.class, "playerName"))[0]);
		} finally {
			server.stop(0);
		}
	}
}
