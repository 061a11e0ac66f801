/*
 * Shows the splash layout, then after 500 ms starts AppActivity and finishes itself so that Back
 * does not return to the splash.
 */
package jp.fennoren.telephones;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

public class SplashActivity extends Activity {
    private Handler hdl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //スプラッシュを表示するアクティビティではタイトルを非表示（オプション）	
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        //スプラッシュ表示用画面のレイアウトを設定する。
        this.setContentView(R.layout.splash);
        // Keeping the handler in a field lets onDestroy remove the pending runnable.
        hdl = new Handler();
        hdl.postDelayed(new splashHandler(), 500);

    }

    @Override
    protected void onDestroy() {
        // A splash closed before the delay ends does not start AppActivity.
        hdl.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Inner class, so it can finish the enclosing splash after starting the game activity.
     */
    class splashHandler implements Runnable {
        public void run() {
            //次画面のアクティビティ起動
            Intent intent = new Intent(getApplication(), AppActivity.class);
            startActivity(intent);

            //SplashActivityを終了
            SplashActivity.this.finish();
        }
    }
}
