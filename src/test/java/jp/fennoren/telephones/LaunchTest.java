/*
 * Checks the launch path: the package's launch intent opens SplashActivity, which after 500 ms of
 * main-looper time starts AppActivity and finishes. launch() and messages() are shared helpers, so
 * AdJobsTest and ShareRankingAnalyticsTest start from the same launched AppActivity and read the
 * stubs' output as the log lines kept under each tag.
 */
package jp.fennoren.telephones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Jobs 1 and 2: the launcher starts the splash, which hands off to AppActivity. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * Asks the package manager for this package's launcher entry, as a home screen would, so the
     * manifest decides which activity starts.
     */
    static Intent launcherIntent() {
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("jp.fennoren.telephones");
    }

    /** Starts the app as a launcher does and sets up the AppActivity that the splash starts. */
    static ActivityController<AppActivity> launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcherIntent()).setup().get();
        // Running 500 ms of queued main-looper work lets the splash's delayed handoff fire; the
        // test below shows that 499 ms is not enough.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // getNextStartedActivity takes the intent the splash actually sent, so AppActivity starts
        // with exactly what the splash passed; setup then runs it through create, start and
        // resume.
        return Robolectric.buildActivity(AppActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
    }

    static List<String> messages(String tag) {
        List<String> messages = new ArrayList<String>();
        // Messages come back in the order they were logged.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void launcherShowsSplashThenStartsAppActivityAfter500ms() {
        Intent launcher = launcherIntent();
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        // create() alone, so that the main looper's clock stands still until idleFor.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).create().get();
        ViewGroup content = splash.findViewById(android.R.id.content);
        assertEquals(0xFF1A237E, ((ColorDrawable) content.getChildAt(0).getBackground()).getColor());

        // At 499 ms nothing has started and the splash is still open; one more millisecond below
        // reaches the 500 ms delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
        // peekNextStartedActivity leaves the intent in place, unlike getNextStartedActivity below,
        // which removes it.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        assertFalse(splash.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(AppActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void appActivityRegistersAndStartsEachAdAndActivatesGameFeat() {
        // The log is not cleared here, so the register and start lines written while AppActivity
        // was being created are still there.
        launch();
        List<String> ads = messages("ImobileSdkAd");
        for (String spot : Arrays.asList(SpotParams.BANNER_SPOT_ID, SpotParams.ICON_SPOT_ID)) {
            // Each spot must be registered with the publisher and media ids and then started; the
            // stub reports running true only for a spot that was registered before start.
            assertTrue(ads.contains("register inline " + spot + " (publisher PUBLISHER_ID, media MEDIA_ID)"));
            assertTrue(ads.contains("start " + spot + " running true"));
        }
        for (String spot : Arrays.asList(SpotParams.WALL_SPOT_ID, SpotParams.INTERSTITIAL_SPOT_ID)) {
            assertTrue(ads.contains("register full screen " + spot + " (publisher PUBLISHER_ID, media MEDIA_ID)"));
            assertTrue(ads.contains("start " + spot + " running true"));
        }
        // GameFeat is activated exactly once, with all three options false.
        assertEquals(Arrays.asList("activateGF false false false"), messages("GameFeatAppController"));
    }
}
