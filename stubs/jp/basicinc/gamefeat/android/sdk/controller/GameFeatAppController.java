// Stand-in for the GameFeat SDK's app controller: no offer wall service is reached; it logs each call.
package jp.basicinc.gamefeat.android.sdk.controller;

import android.content.Context;
import android.util.Log;

public class GameFeatAppController {
    private static final String TAG = "GameFeatAppController";
    private boolean activated;

    public void activateGF(Context context, boolean option1, boolean option2, boolean option3) {
        activated = true;
        Log.i(TAG, "activateGF " + option1 + " " + option2 + " " + option3);
    }

    public void show(Context context) {
        Log.i(TAG, "show offer wall, activated " + activated);
    }
}
