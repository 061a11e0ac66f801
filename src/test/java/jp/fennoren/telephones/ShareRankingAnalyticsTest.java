/*
 * Drives the share, ranking and analytics jobs through AppActivity's static calls on a launched
 * activity. It checks what they produce: the intents the activity starts, read one at a time
 * through started(), and the lines the GameFeat ranking and Google Analytics stubs log. Both share
 * jobs must build the same SENTENCE from a score of 12.
 */
package jp.fennoren.telephones;

import static jp.fennoren.telephones.LaunchTest.messages;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Jobs 9 to 14, called as the game calls them once the app has started. */
@RunWith(RobolectricTestRunner.class)
public class ShareRankingAnalyticsTest {
    /**
     * Expected share text for the score "12": the score sits inside the first sentence, and the
     * URL and hashtag close the text.
     */
    private static final String SENTENCE = "サンプルズ公式アプリで12個のミラーボールをよけたよ。DISCO TIMEが入った新作だよ。"
            + "ちょっと簡単になったよ。http://apps.example/tb2/ #ishoutdisco2";
    private AppActivity app;

    @Before
    public void launch() {
        app = LaunchTest.launch().get();
        // Clears the launch's log lines so only this test's calls are compared.
        ShadowLog.clear();
    }

    private Intent started() {
        // Returns and removes the most recent intent the activity started, or null if none was
        // started.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void openUrlViewsTheUrl() {
        AppActivity.openUrl("http://apps.example/tb2/");
        Intent intent = started();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("http://apps.example/tb2/"), intent.getData());
    }

    @Test
    public void twitterPostSendsTheResultAsTextWithTheImageStream() {
        AppActivity.twitter_post("12", "file:///sdcard/result.png");
        Intent intent = started();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("image/jpeg", intent.getType());
        assertEquals(SENTENCE, intent.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(Uri.parse("file:///sdcard/result.png"), intent.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void linePostViewsTheEncodedResult() {
        AppActivity.line_post("12");
        Intent intent = started();
        String url = intent.getDataString();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertTrue(url.startsWith("http://line.me/R/msg/text/?"));
        // A null fragment means the '#' of the hashtag was percent-encoded; left raw, the URI
        // would cut the text there and treat the hashtag as a fragment.
        assertNull(intent.getData().getFragment());
        // Decoding everything after the fixed prefix must give back the whole sentence, so the
        // encoding may neither lose nor add anything.
        assertEquals(SENTENCE, Uri.decode(url.substring("http://line.me/R/msg/text/?".length())));
    }

    @Test
    public void leaderBoardShowsTheRanking() {
        AppActivity.showLeaderBoard();
        assertEquals(Arrays.asList("show ranking jp.fennoren.telephones2.mirrorball"), messages("GFRankingController"));
    }

    @Test
    public void scoresGoToTheBoardAndTheHistory() {
        AppActivity.submitToScoreBoard("120");
        AppActivity.submitToScoreHistory("80");
        // The stub logs each ranking id with its score as id=score, so each call sends one score
        // under the same ranking id the leaderboard shows.
        assertEquals(Arrays.asList("sendScore jp.fennoren.telephones2.mirrorball=120",
                "sendHistoryScore jp.fennoren.telephones2.mirrorball=80"), messages("GFRankingController"));
    }

    @Test
    public void trackersAreMadeOnceAndSendScreensAndEvents() {
        for (AppActivity.TrackerName kind : AppActivity.TrackerName.values()) {
            // Asking twice for each kind must return the same object, so a tracker is made on the
            // first request and reused after that.
            assertSame(app.getTracker(kind), app.getTracker(kind));
        }
        // Three newTracker lines, one per tracker: the first is made from a tracking id, the other
        // two from XML resources, whose names the stub logs.
        assertEquals(Arrays.asList("newTracker UA-XXXXXXXX-X", "newTracker global_tracker UA-XXXXXXXX-X",
                "newTracker ecommerce_tracker UA-XXXXXXXX-X"), messages("GoogleAnalytics"));

        AppActivity.GAISendScreen("title");
        AppActivity.GAISendEvent("game", "over", "stage1", "7");
        // A value that is not a number fails while it is parsed, before anything is sent, so no
        // third send line appears.
        assertThrows(NumberFormatException.class, () -> AppActivity.GAISendEvent("game", "over", "stage1", "x"));
        // One enableAdvertisingIdCollection line for each tracker made above, then the screen hit
        // and the event hit; the event still carries the screen name set by GAISendScreen, with 7
        // parsed into its value.
        assertEquals(Arrays.asList("enableAdvertisingIdCollection true", "enableAdvertisingIdCollection true",
                "enableAdvertisingIdCollection true", "setScreenName title",
                "send UA-XXXXXXXX-X screen title adid true {type=screenview}",
                "send UA-XXXXXXXX-X screen title adid true {type=event, category=game, action=over, label=stage1, value=7}"),
                messages("Tracker"));
    }
}
