// Stand-in for the i-mobile ad SDK: no ad service is reached. It keeps the registered spots and which
// of them run, logs each call, and shows a registered spot as a plain placeholder with its spot ID.
package jp.co.imobile.sdkads.android;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

public class ImobileSdkAd {
    private static final String TAG = "ImobileSdkAd";
    private static final Map<String, String> spots = new TreeMap<String, String>();
    private static final Set<String> running = new TreeSet<String>();

    public static void registerSpotInline(Activity activity, String publisherId, String mediaId, String spotId) {
        register("inline", publisherId, mediaId, spotId);
    }

    public static void registerSpotFullScreen(Activity activity, String publisherId, String mediaId, String spotId) {
        register("full screen", publisherId, mediaId, spotId);
    }

    private static void register(String kind, String publisherId, String mediaId, String spotId) {
        spots.put(spotId, kind);
        Log.i(TAG, "register " + kind + " " + spotId + " (publisher " + publisherId + ", media " + mediaId + ")");
    }

    public static void start(String spotId) {
        if (spots.containsKey(spotId)) {
            running.add(spotId);
        }
        Log.i(TAG, "start " + spotId + " running " + running.contains(spotId));
    }

    public static void startAll() {
        running.addAll(spots.keySet());
        Log.i(TAG, "startAll " + running);
    }

    public static void stopAll() {
        running.clear();
        Log.i(TAG, "stopAll " + spots.keySet());
    }

    public static void activityDestory() {
        spots.clear();
        running.clear();
        Log.i(TAG, "activityDestory");
    }

    public static void showAd(Activity activity, String spotId) {
        showAd(activity, spotId, null, null);
    }

    public static void showAd(Activity activity, String spotId, ViewGroup container) {
        showAd(activity, spotId, container, null);
    }

    public static void showAd(Activity activity, String spotId, ViewGroup container, ImobileIconParams params) {
        if (!spots.containsKey(spotId)) {
            Log.i(TAG, "showAd " + spotId + " not registered, nothing shown");
            return;
        }
        if (container != null) {
            // The placeholder carries the spot id as text, which AdJobsTest reads back, whereas
            // the SDK itself fills the container with an ad it loads from its servers.
            TextView placeholder = new TextView(activity);
            placeholder.setText(spotId);
            placeholder.setTextColor(Color.WHITE);
            placeholder.setBackgroundColor(params == null ? Color.rgb(0, 90, 160) : Color.rgb(0, 120, 60));
            container.addView(placeholder);
        }
        Log.i(TAG, "showAd " + spotId + " " + spots.get(spotId) + (params == null ? "" : " icons " + params));
    }
}
