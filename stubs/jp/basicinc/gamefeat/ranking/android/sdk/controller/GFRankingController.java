// Stand-in for the GameFeat ranking SDK: no ranking server is reached; it logs each call with the
// ranking ids and scores it is handed.
package jp.basicinc.gamefeat.ranking.android.sdk.controller;

import android.content.Context;
import android.util.Log;

public class GFRankingController {
    private static final String TAG = "GFRankingController";
    private static GFRankingController instance;

    public static void show(Context context, String rankingId) {
        Log.i(TAG, "show ranking " + rankingId);
    }

    public static GFRankingController getIncetance(Context context) {
        if (instance == null) {
            instance = new GFRankingController();
        }
        return instance;
    }

    public void sendScore(String[] rankingIds, String[] scores) {
        Log.i(TAG, "sendScore " + pairs(rankingIds, scores));
    }

    public void sendHistoryScore(String[] rankingIds, String[] scores) {
        Log.i(TAG, "sendHistoryScore " + pairs(rankingIds, scores));
    }

    private static String pairs(String[] rankingIds, String[] scores) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < rankingIds.length; i++) {
            sb.append(rankingIds[i]).append('=').append(scores[i]).append(' ');
        }
        return sb.toString().trim();
    }
}
