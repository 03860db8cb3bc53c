/*
 * Shows the splash layout with a logo picked for the current orientation, then after one second
 * opens LoginActivity and finishes itself. The pending launch lives only in the handler's queue,
 * so clearing that queue in onDestroy is what stops a late navigation once the splash is gone.
 */
package com.zalteto.mobile.ui.splashscreen;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.ImageView;

import com.zalteto.mobile.R;
import com.zalteto.mobile.ui.BaseActivity;
import com.zalteto.mobile.ui.login.LoginActivity;

public class SplashScreenActivity extends BaseActivity {

    /**
     * Created with the activity on the main thread, so the delayed launch runs on the main looper
     * and can start activities directly.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        // The no-limits flag is set only from KitKat up; it lets the window lay out past the
        // screen decorations.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                    , WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }

        // Landscape gets the larger logo drawable; every other orientation gets the regular one.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ((ImageView) findViewById(R.id.logo)).setImageResource(R.drawable.login_logo_large);
        }else {
            ((ImageView) findViewById(R.id.logo)).setImageResource(R.drawable.login_logo);
        }


        // After 1000 ms this opens login and closes the splash. NO_HISTORY drops LoginActivity
        // from the back stack once the user leaves it.
        handler.postDelayed(() -> {
            Intent intent = new Intent(SplashScreenActivity.this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            startActivity(intent);
            finish();
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        // A splash left within the second opens no login.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
