/*
 * Holds the publisher, media and spot ID triple for each ad placement. AppActivity registers a
 * placement only when all three of its strings are non-empty, and it shows ads by spot ID.
 */
package jp.fennoren.telephones;

public class SpotParams {
    /* スポット情報(各自登録した情報を入力) */
    static final String BANNER_PUBLISHER_ID = "PUBLISHER_ID"; // 例: 00000
    static final String BANNER_MEDIA_ID = "MEDIA_ID"; // 例: 00000
    static final String BANNER_SPOT_ID = "BANNER_SPOT_ID"; // 例: 00000 (バナーが必要ない場合は、""に設定してください。)

    static final String WALL_PUBLISHER_ID = "PUBLISHER_ID"; // 例: 00000
    static final String WALL_MEDIA_ID = "MEDIA_ID"; // 例: 00000
    /**
     * startWallAd also checks this ID directly before showing the wall.
     */
    static final String WALL_SPOT_ID = "WALL_SPOT_ID"; // 例: 00000 (ウォールが必要ない場合は、""に設定してください。)

    static final String INTERSTITIAL_PUBLISHER_ID = "PUBLISHER_ID"; // 例: 00000
    static final String INTERSTITIAL_MEDIA_ID = "MEDIA_ID"; // 例: 00000
    /**
     * startIntersAd passes this ID to showAd without checking it.
     */
    static final String INTERSTITIAL_SPOT_ID = "INTERSTITIAL_SPOT_ID"; // 例: 00000 (インタースティシャルが必要ない場合は、""に設定してください。)

    static final String ICON_PUBLISHER_ID = "PUBLISHER_ID"; // 例: 00000
    static final String ICON_MEDIA_ID = "MEDIA_ID"; // 例: 00000
    /**
     * Used both for registration and for the icon view that startIconAd creates.
     */
    static final String ICON_SPOT_ID = "ICON_SPOT_ID"; // 例: 00000 (アイコンの表示が必要ない場合は、""に設定してください。)
}
