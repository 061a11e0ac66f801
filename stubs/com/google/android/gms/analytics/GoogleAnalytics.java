// Stand-in for Google Analytics: no analytics service is reached. It makes trackers from a tracking id
// or from a tracker XML resource (its ga_trackingId string) and logs each call.
package com.google.android.gms.analytics;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

import org.xmlpull.v1.XmlPullParser;

public class GoogleAnalytics {
    private static final String TAG = "GoogleAnalytics";
    private final Context context;
    private final Logger logger = new Logger();

    private GoogleAnalytics(Context context) {
        this.context = context;
    }

    public static GoogleAnalytics getInstance(Context context) {
        // Each call makes a new instance here, whereas the library's getInstance returns one
        // shared instance.
        return new GoogleAnalytics(context);
    }

    public Logger getLogger() {
        return logger;
    }

    public Tracker newTracker(String trackingId) {
        Log.i(TAG, "newTracker " + trackingId);
        return new Tracker(trackingId);
    }

    public Tracker newTracker(int configResId) {
        String trackingId = null;
        try (XmlResourceParser parser = context.getResources().getXml(configResId)) {
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.getEventType() == XmlPullParser.START_TAG
                        && "ga_trackingId".equals(parser.getAttributeValue(null, "name"))) {
                    trackingId = parser.nextText();
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
        Log.i(TAG, "newTracker " + context.getResources().getResourceEntryName(configResId) + " " + trackingId);
        return new Tracker(trackingId);
    }
}
