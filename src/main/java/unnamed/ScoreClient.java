/*
 * Runs one HTTP request on its own thread, which the constructor starts at once. In mode 0 it
 * downloads the score list as text and passes it to GameView.parseScores, or clears GameView's
 * score flags on any failure. In mode 1 it sends GameView's last player name and final score. Both
 * requests go to the host from server().
 */
package unnamed;

import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

/**
 * A background worker thread for the online high-score list. Mode 0 downloads
 * the scores and hands them to {@link GameView}; mode 1 submits a score.
 */
public final class ScoreClient extends Thread implements Drawable {

    /** Request mode: 0 = load scores, 1 = submit score. */
    private int state = 0;
    /**
     * These are static, so every worker instance uses the same connection and stream; the finally
     * block closes them and sets them back to null.
     */
    public static HttpConnection connection;
    public static InputStream inputStream;

    /**
     * Constructs the worker and starts its thread in the given mode.
     *
     * @param mode Requested mode code.
     */
    public ScoreClient(int mode) {
        // state must be assigned before start(), because run() may begin as soon as start() is
        // called.
        state = mode;
        start();
    }

    /** The score server: the MIDlet's Score-Server property, else the game's own address. */
    private static String server() {
        String server = BigFishMidlet.midlet.getAppProperty("Score-Server");
        // Falls back to a fixed host when the application descriptor has no Score-Server entry.
        return server != null ? server : "http://203.0.113.10";
    }

    /**
     * Runs the score download (mode 0) or upload (mode 1) in a background thread.
     */
    public final void run() {
        switch (state) {
            case 0:
                try {
                    inputStream = (connection =
                            (HttpConnection) Connector
                                    .open(server() + "/wapsite/ShowScore.asp?game=BigFishHunting&series=60&top=10"))
                            .openInputStream();

                    connection.getType();
                    // getLength returns -1 when the server sends no content length, which selects
                    // the read-until-end branch below.
                    int length = (int) connection.getLength();
                    int rc;
                    if ((rc = connection
                            .getResponseCode()) == HttpConnection.HTTP_OK) {
                        String data = "";

                        int ch;
                        if (length > 0) {
                            int remaining = length;
                            // Each byte becomes one char; the loop stops after the announced
                            // length or at end of stream, whichever comes first.
                            while (remaining > 0 && (ch = inputStream.read()) != -1) {
                                data += (char) ch;
                                remaining--;
                            }
                        } else {
                            // length unknown: read until end of stream
                            while ((ch = inputStream.read()) != -1) {
                                data += (char) ch;
                            }
                        }

                        if (data != null) {
                            GameView.parseScores(data);
                        }
                    } else {
                        // A non-200 code is turned into an exception, so the catch block treats it
                        // like a network failure. For example, a 404 sets isScoreReqSent,
                        // isThreadStarted and isScoreReady to false.
                        throw new Exception(
                                "Cannot connect ... " + rc);
                    }
                } catch (Exception e) {
                    GameView.isScoreReqSent = false;
                    GameView.isThreadStarted = false;
                    GameView.isScoreReady = false;
                } finally {

                    try {

                        if (inputStream != null) {
                            inputStream.close();
                            inputStream = null;
                        }
                        if (connection != null) {
                            connection.close();
                            connection = null;
                        }

                    } catch (Exception e) {
                    }

                }
                break;
            case 1:
                HttpConnection submitConnection = null;
                try {
                    String url = server() + "/wapsite/SubmitScore.asp?game=BigFishHunting&name=" +
                            GameView.g_sLastPlayername + "&score=" +
                            GameView.finalScore + "&series=60";

                    submitConnection = (HttpConnection) Connector.open(url);

                    // getResponseCode makes the request actually go out; the returned code is
                    // ignored, and any exception is swallowed, so a failed submission is not
                    // reported.
                    submitConnection.getResponseCode();

                } catch (Exception e) {
                } finally {
                    try {

                        if (submitConnection != null) {
                            submitConnection.close();
                        }

                    } catch (Exception e) {
                    }
                }

                break;
        }

    }

}
