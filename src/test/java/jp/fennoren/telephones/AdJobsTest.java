/*
 * Drives the ad jobs through AppActivity's static entry points once LaunchTest.launch has set up
 * the activity, then checks that activity's views and the lines the ad stubs log. The @Before step
 * clears the log, so each test expects only the lines its own calls produce. Sizes and paddings
 * are in px at hdpi.
 */
package jp.fennoren.telephones;

import static jp.fennoren.telephones.LaunchTest.messages;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** Jobs 3 to 8, called as the game calls them once the app has started. hdpi: 1 dp is 1.5 px. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "hdpi")
public class AdJobsTest {
    /**
     * Kept so the lifecycle test can pause, resume, stop and destroy the same activity the jobs
     * act on.
     */
    private ActivityController<AppActivity> controller;
    private AppActivity app;

    @Before
    public void launch() {
        controller = LaunchTest.launch();
        app = controller.get();
        ShadowLog.clear();
    }

    @Test
    public void bannerIsBuiltOnceAtTheBottomAndToggled() {
        AppActivity.startInGameAd();
        AppActivity.startInGameAd();
        ViewGroup content = app.findViewById(android.R.id.content);
        // The banner is found by id 0 and the icon below by id 2, so these ids must match the ids
        // AppActivity gives its containers.
        ViewGroup banner = app.findViewById(0);
        // One child after two start calls shows that the second call adds no second banner; the
        // single showAd line below shows it makes no second request either.
        assertEquals(1, content.getChildCount());
        assertSame(banner, content.getChildAt(0));
        // 75 px is 50 dp at 1.5 px per dp.
        assertEquals(75, banner.getLayoutParams().height);
        assertEquals(26, banner.getPaddingLeft());
        // The stub's placeholder TextView holds the spot id, so reading it proves this container
        // got the banner spot.
        assertEquals(SpotParams.BANNER_SPOT_ID, ((TextView) banner.getChildAt(0)).getText().toString());
        assertEquals(Arrays.asList("showAd BANNER_SPOT_ID inline"), messages("ImobileSdkAd"));

        AppActivity.removeBannerAd();
        assertEquals(View.GONE, banner.getVisibility());
        AppActivity.showBannerAd();
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void iconIsBuiltOnceHiddenAndShownAgain() {
        AppActivity.startIconAd("300.0", "57.0");
        ViewGroup icon = app.findViewById(2);
        // 243 is the y argument 300 less the icon size 57.
        assertEquals(243, icon.getPaddingTop());
        assertEquals(SpotParams.ICON_SPOT_ID, ((TextView) icon.getChildAt(0)).getText().toString());

        AppActivity.removeIconAd();
        assertEquals(View.GONE, icon.getVisibility());
        // A new y of 100 must not move the hidden icon: the padding stays 243 and no second showAd
        // line appears, so this call only shows the existing view again.
        AppActivity.startIconAd("100.0", "57.0");
        assertEquals(View.VISIBLE, icon.getVisibility());
        assertEquals(243, icon.getPaddingTop());
        assertEquals(Arrays.asList("showAd ICON_SPOT_ID inline icons size 57, 1 icon(s), title false"),
                messages("ImobileSdkAd"));

        // The position strings are parsed as numbers and the failure is not caught, so it reaches
        // the caller.
        assertThrows(NumberFormatException.class, () -> AppActivity.startIconAd("abc", "57.0"));
    }

    @Test
    public void wallIsShownFullScreen() {
        AppActivity.startWallAd();
        assertEquals(Arrays.asList("showAd WALL_SPOT_ID full screen"), messages("ImobileSdkAd"));
    }

    @Test
    public void interstitialIsShownFullScreen() {
        AppActivity.startIntersAd();
        assertEquals(Arrays.asList("showAd INTERSTITIAL_SPOT_ID full screen"), messages("ImobileSdkAd"));
    }

    @Test
    public void gameFeatWallIsShownByTheActivatedController() {
        AppActivity.gameFeetWallAd();
        assertEquals(Arrays.asList("show offer wall, activated true"), messages("GameFeatAppController"));
    }

    @Test
    public void adsFollowTheActivityLifecycle() {
        // setup has already resumed the activity, so the first pause stops the ads, resume
        // restarts them, and only destroy, not stop, logs activityDestory.
        controller.pause();
        controller.resume();
        controller.pause().stop().destroy();
        // The spot ids come out sorted because the stub keeps them in a TreeMap and a TreeSet.
        String all = "[BANNER_SPOT_ID, ICON_SPOT_ID, INTERSTITIAL_SPOT_ID, WALL_SPOT_ID]";
        assertEquals(Arrays.asList("stopAll " + all, "startAll " + all, "stopAll " + all, "activityDestory"),
                messages("ImobileSdkAd"));
    }
}
