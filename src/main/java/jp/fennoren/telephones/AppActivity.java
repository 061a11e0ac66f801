/*
 * Lets the Cocos2d-x game activity show ads, open links and share screens, report rankings and
 * send analytics hits. onCreate stores the activity in static fields and registers each ad spot
 * whose three IDs are all set in SpotParams. The static methods reach the activity only through
 * those fields, so onCreate must run before any of them is called. Most of them post their work to
 * the UI thread with runOnUiThread. The banner and icon containers are found again later by the
 * view IDs 0 and 2.
 */
package jp.fennoren.telephones;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Logger;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

import jp.basicinc.gamefeat.android.sdk.controller.GameFeatAppController;
import jp.basicinc.gamefeat.ranking.android.sdk.controller.GFRankingController;
import jp.co.imobile.sdkads.android.ImobileIconParams;
import jp.co.imobile.sdkads.android.ImobileSdkAd;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity{

    private static final String PROPERTY_ID = "UA-XXXXXXXX-X";
	
    /**
     * Parsed position and height from the last startIconAd call; the UI-thread runnable reads
     * positionY when it runs, not when it is posted.
     */
    static float fPY ;
    static float fH ;
    static int positionY;
    static int height;
    public static int GENERAL_TRACKER = 0;
	static boolean visible = false;


    
    public enum TrackerName {
        APP_TRACKER, // Tracker used only in this app.
        GLOBAL_TRACKER,
        ECOMMERCE_TRACKER,
    }
    /**
     * Holds one tracker per TrackerName, created lazily by getTracker.
     */
    HashMap<TrackerName, Tracker> mTrackers = new HashMap<TrackerName, Tracker>();
    
    private static Cocos2dxActivity activity;
    private static GameFeatAppController gfAppController;
    private static AppActivity instance;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Setting these first lets static callers use the activity as soon as onCreate has run.
        instance = this;
        activity = this;


        // A spot is registered and started only when its publisher, media and spot IDs are all
        // non-empty; banner and icon are inline spots, wall and interstitial are full-screen.
        if(!"".equals(SpotParams.BANNER_PUBLISHER_ID)
                        && !"".equals(SpotParams.BANNER_MEDIA_ID)
                        && !"".equals(SpotParams.BANNER_SPOT_ID))
        {
            ImobileSdkAd.registerSpotInline(this, SpotParams.BANNER_PUBLISHER_ID, SpotParams.BANNER_MEDIA_ID, SpotParams.BANNER_SPOT_ID);
            ImobileSdkAd.start(SpotParams.BANNER_SPOT_ID);
        }

        if(!"".equals(SpotParams.WALL_PUBLISHER_ID)
                        && !"".equals(SpotParams.WALL_MEDIA_ID)
                        && !"".equals(SpotParams.WALL_SPOT_ID))
        {
                ImobileSdkAd.registerSpotFullScreen(this, SpotParams.WALL_PUBLISHER_ID, SpotParams.WALL_MEDIA_ID, SpotParams.WALL_SPOT_ID);
                ImobileSdkAd.start(SpotParams.WALL_SPOT_ID);
        }
        
        if(!"".equals(SpotParams.INTERSTITIAL_PUBLISHER_ID)
                && !"".equals(SpotParams.INTERSTITIAL_MEDIA_ID)
                && !"".equals(SpotParams.INTERSTITIAL_SPOT_ID))
        {
                ImobileSdkAd.registerSpotFullScreen(this, SpotParams.INTERSTITIAL_PUBLISHER_ID, SpotParams.INTERSTITIAL_MEDIA_ID, SpotParams.INTERSTITIAL_SPOT_ID);
                ImobileSdkAd.start(SpotParams.INTERSTITIAL_SPOT_ID);
        }
        
        if(!"".equals(SpotParams.ICON_PUBLISHER_ID)
                && !"".equals(SpotParams.ICON_MEDIA_ID)
                && !"".equals(SpotParams.ICON_SPOT_ID))
        {
                ImobileSdkAd.registerSpotInline(this, SpotParams.ICON_PUBLISHER_ID, SpotParams.ICON_MEDIA_ID, SpotParams.ICON_SPOT_ID);
                ImobileSdkAd.start(SpotParams.ICON_SPOT_ID);
        }

        // activateGF runs after ad registration; gameFeetWallAd later needs this controller.
        gfAppController = new GameFeatAppController();
	    gfAppController.activateGF(instance, false, false, false);
	}


	/*
	 * dp to px
	 */
    private static int convertDpToPixel(Activity activity, int dpValue) {
		// ピクセルの取得
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Adding 0.5 before truncating rounds to the nearest pixel, e.g. 17 dp at density 1.5
		// gives 25.5 + 0.5 = 26.
		return (int) (dpValue * metrics.density + 0.5f);
	}
    

    public static void startInGameAd() {
        activity.runOnUiThread(new Runnable() {
            public void run() {
        	FrameLayout.LayoutParams adParams; //レイアウトパラメータ
        	ViewGroup adView; //Add Space for iMobile
                
        	
        	// The banner is full width, with the height taken from the ad_height dimension, and is
        	// anchored at the bottom center.
        	int ad_height = activity.getResources().getDimensionPixelSize(R.dimen.ad_height);
        	adParams = new FrameLayout.LayoutParams(
        			FrameLayout.LayoutParams.FILL_PARENT, ad_height); //レイアウトパラメータを作成
        	adParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;

        	
        	adView = activity.findViewById(0);
        	// The container is created and the ad shown only once; later calls find view 0 and do
        	// nothing.
        	if (adView == null) {
            adView = new RelativeLayout(activity);
            adView.setId(0);
            adView.setPadding(convertDpToPixel(activity, 17), 0, 0, 0);
            activity.addContentView(adView, adParams); //レイアウトパラメータを適用
            ImobileSdkAd.showAd(activity, SpotParams.BANNER_SPOT_ID, adView);
        	}
		}
		});
    }
    
    public static void showBannerAd() {
        activity.runOnUiThread(new Runnable() {
            public void run() {
            	// Does nothing if startInGameAd has not yet created the container.
            	ViewGroup adView = activity.findViewById(0);
            	if (adView != null) {
            		adView.setVisibility(View.VISIBLE);
            	}
        	}
        });
    }
    public static void removeBannerAd() {
    	activity.runOnUiThread(new Runnable() {
            public void run() {
            	ViewGroup adView = activity.findViewById(0);
        		if (adView != null) {
        			adView.setVisibility(View.GONE);
        		}
        	}
        });
    }
    
    public static void startWallAd() {
    	activity.runOnUiThread(new Runnable() {
            public void run() {
                // An empty wall spot ID skips the call, which matches onCreate not registering
                // that spot.
                if(! "".equals(SpotParams.WALL_SPOT_ID)) {
                    ImobileSdkAd.showAd(activity, SpotParams.WALL_SPOT_ID);
                }
        	}
        });
    }
    
    public static void startIconAd(String yPosition, String bHeight) {
    	
    	System.out.println("size. Y= " + yPosition + "　H = " + bHeight);
    	
    	//入ってきた座標はfloatのストリングのため、realに変換
    	fPY = Float.parseFloat(yPosition);
    	positionY = (int) fPY;
    	fH = Float.parseFloat(bHeight);
    	height = (int) fH;
    	//高さを引く
    	positionY = positionY - height ;
    	
    	
    	System.out.println("size. Y= " + positionY);
    	activity.runOnUiThread(new Runnable() {
            public void run() {
            	//View表示がついているかどうか確認
            	ViewGroup adView = activity.findViewById(2);

            	// An existing container is only made visible again; its padding keeps the first
            	// call's position.
            	if (adView != null) {
            		adView.setVisibility(View.VISIBLE);
            		}
            	else
            		{
            	RelativeLayout.LayoutParams adParams; //レイアウトパラメータ

            	adParams = new RelativeLayout.LayoutParams(
            			RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT); //レイアウトパラメータを作成

               	adView = new RelativeLayout(activity);
                adView.setId(2);

                adView.setPadding(convertDpToPixel(activity, 17), positionY, 0, 0);
                activity.addContentView(adView, adParams); //レイアウトパラメータを適用
                
                ImobileIconParams iconParams = new ImobileIconParams();
                // Shows one 57-size icon with no title text.
                iconParams.setIconSize(57);  //大きさの指示
                iconParams.setIconNumber(1); //表示するアイコンの数
                iconParams.setIconTitleEnable(false);
                ImobileSdkAd.showAd(activity, SpotParams.ICON_SPOT_ID, adView, iconParams);
        	}
            }
        });
    }
    
    public static void removeIconAd() {
    	activity.runOnUiThread(new Runnable() {
            public void run() {
            	ViewGroup adView = activity.findViewById(2);
            	
        		if (adView != null) {
        			System.out.println("nuu. 非表示");
        			adView.setVisibility(View.GONE);
        		}
        	}
        });
    }
    
    public static void startIntersAd() {
    	activity.runOnUiThread(new Runnable() {
            public void run() {
                ImobileSdkAd.showAd(activity, SpotParams.INTERSTITIAL_SPOT_ID);
        	}
        });
    }
    
    public static void gameFeetWallAd() {
    	activity.runOnUiThread(new Runnable() {
            public void run() {
            		// Uses the controller created in onCreate.
            		gfAppController.show(activity);
        	}
        });
    }
    
    public static void openUrl(String url){
        Uri uri = Uri.parse(url);
        Intent i = new Intent(Intent.ACTION_VIEW,uri);
        // Runs on the calling thread and hands the parsed URI to whichever app handles
        // ACTION_VIEW.
        instance.startActivity(i);
    }

    /**
     * Sent as image/jpeg, so that share targets post the image stream together with the text.
     */
    public static void twitter_post(String resultStr,String filePath){
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        // filePath is parsed as a URI string, so it must already be in URI form for receivers to
        // read the image.
        intent.putExtra(Intent.EXTRA_STREAM,Uri.parse(filePath));
        intent.putExtra(Intent.EXTRA_TEXT,
                "サンプルズ公式アプリで" + resultStr.toString() + "個のミラーボールをよけたよ。DISCO TIMEが入った新作だよ。ちょっと簡単になったよ。http://apps.example/tb2/ #ishoutdisco2");
        instance.startActivity(intent);
    }

    public static void line_post(String resultStr){
        // 本文はURLエンコードしてクエリに渡す
        String text = "サンプルズ公式アプリで" + resultStr + "個のミラーボールをよけたよ。DISCO TIMEが入った新作だよ。ちょっと簡単になったよ。http://apps.example/tb2/ #ishoutdisco2";
        // The message text goes to LINE's web message scheme as an ACTION_VIEW intent.
        String url = "http://line.me/R/msg/text/?" + Uri.encode(text);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        instance.startActivity(intent);
    }


    @Override
    protected void onDestroy() {
        ImobileSdkAd.activityDestory();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // The ad SDK stops all spots while the activity is paused and restarts them in onResume.
        ImobileSdkAd.stopAll();
        super.onPause();
    }

    @Override
    protected void onResume() {
        ImobileSdkAd.startAll();
        super.onResume();
    }

    public static void showLeaderBoard(){
        System.out.println("showing leaderBoard");
        activity.runOnUiThread(new Runnable() {
            public void run() {
                GFRankingController.show(activity, "jp.fennoren.telephones2.mirrorball");
            }
        });
    }
    
    public static void submitToScoreBoard(String score){
        activity.runOnUiThread(new Runnable() {
            public void run() {
                // One-element arrays pair index by index: the ranking ID at index 0 gets the score
                // at index 0.
                String[] ranking_id = {"jp.fennoren.telephones2.mirrorball"};
				String[] top_score = {score};
                
                GFRankingController appController = GFRankingController.getIncetance(activity);
                appController.sendScore(ranking_id, top_score);
            }
        });
    }
    
    public static void submitToScoreHistory(String score){
        activity.runOnUiThread(new Runnable() {
            public void run() {
                // Same pairing as submitToScoreBoard, but recorded through sendHistoryScore.
                String[] ranking_id = {"jp.fennoren.telephones2.mirrorball"};
				String[] top_score = {score};
                
                GFRankingController appController = GFRankingController.getIncetance(activity);
                appController.sendHistoryScore(ranking_id, top_score);
            }
        });
    }

    /**
     * Synchronized so that concurrent callers share one tracker per name instead of each creating
     * one.
     */
    synchronized public Tracker getTracker(TrackerName trackerId) {
        if (!mTrackers.containsKey(trackerId)) {

            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            analytics.getLogger().setLogLevel(Logger.LogLevel.VERBOSE);
            Tracker t = null;
            // APP_TRACKER uses the property ID, GLOBAL_TRACKER its XML config, and every other
            // name the ecommerce config.
            if (trackerId == TrackerName.APP_TRACKER) {
                t = analytics.newTracker(PROPERTY_ID);
            } else if (trackerId == TrackerName.GLOBAL_TRACKER) {
                t = analytics.newTracker(R.xml.global_tracker);
            } else {
                t = analytics.newTracker(R.xml.ecommerce_tracker);
            }
            t.enableAdvertisingIdCollection(true);
            mTrackers.put(trackerId, t);

        }
        return mTrackers.get(trackerId);
    }

    public static void GAISendScreen(String screenName) {
        System.out.println("gga : スクリーン：" + screenName);
        Tracker t = instance.getTracker(
                TrackerName.APP_TRACKER);
        t.setScreenName(screenName);
        // Sends an app-view hit after setting the screen name on the shared app tracker.
        t.send(new HitBuilders.AppViewBuilder().build());
    }

    public static void GAISendEvent(String categoryName, String actionName, String labelName, String value) {
        // A non-integer value throws here, before any hit is built or sent.
        int _value = Integer.parseInt(value);
        System.out.println("gga : category：" + categoryName + "　action：" + actionName + "　label：" + labelName + "　value：" + value);
        Tracker t = instance.getTracker(
                TrackerName.APP_TRACKER);
        t.send(new HitBuilders.EventBuilder()
                .setCategory(categoryName)
                .setAction(actionName)
                .setLabel(labelName)
                .setValue(_value)
                .build());
    }


}
