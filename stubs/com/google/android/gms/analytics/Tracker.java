// Stand-in for a Google Analytics tracker: no hit leaves the machine; send logs the hit with the
// tracker's id, screen name and advertising-id flag.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {
    private static final String TAG = "Tracker";
    private final String trackingId;
    private String screenName;
    private boolean advertisingIdCollection;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
        advertisingIdCollection = enabled;
        Log.i(TAG, "enableAdvertisingIdCollection " + enabled);
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
        Log.i(TAG, "setScreenName " + screenName);
    }

    public void send(Map<String, String> hit) {
        Log.i(TAG, "send " + trackingId + " screen " + screenName + " adid " + advertisingIdCollection + " " + hit);
    }
}
