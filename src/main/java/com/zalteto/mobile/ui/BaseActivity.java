/*
 * Base for the app's screens: onCreate locks orientation when a resource flag asks for it and lets
 * content draw behind the status bar, and onStart attaches handlers to common views that the
 * layout may contain. These views are the back button, logout button, privacy link and company
 * footer. Subclasses call super.onCreate before setting their content view, so the lookups in
 * onStart find their inflated layout.
 */
package com.zalteto.mobile.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalteto.mobile.R;
import com.zalteto.mobile.api.LruMemoryCache;
import com.zalteto.mobile.api.PreferenceStorage;
import com.zalteto.mobile.ui.login.LoginActivity;

import java.util.Calendar;

public class BaseActivity extends AppCompatActivity {

    /**
     * Writes into the layout's own title view instead of calling super, so the window title stays
     * unchanged and layouts without that view ignore the call.
     */
    @Override
    public void setTitle(int titleId) {
        TextView titleTextView = findViewById(R.id.text_activity_title);
        if (titleTextView != null)
            titleTextView.setText(titleId);
    }

    public void openPrivacyPolicy(){
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.carrier.example/downloads/PDF/piccole-e-medie-imprese/informativa_privacy_trattamento_dati_SMALL.pdf"));
        startActivity(browserIntent);
    }

    public void logout() {
        // Stored preferences and the cached user are removed before the login screen opens, so it
        // starts without the previous session's data.
        PreferenceStorage.getInstance().clear();
        LruMemoryCache.getInstance().getUserCache().evictAll();
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getResources().getBoolean(R.bool.portrait_only)){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        Window window = getWindow();
        // Translucent status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // From KitKat up, content is laid out under the status bar with stable insets; on Lollipop
        // and later the translucent flag set above is cleared again and the bar itself is made
        // transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Each view is optional: a null lookup skips its handler, so screens without a back
        // button, logout button or privacy link still work.
        TextView backButton = findViewById(R.id.btn_back);
        if (backButton != null)
            backButton.setOnClickListener(view -> onBackPressed());

        Button logout = findViewById(R.id.btn_logout);
        if (logout != null)
            logout.setOnClickListener(view -> logout());

        TextView privacyLink = findViewById(R.id.privacy_link);
        if (privacyLink != null)
            privacyLink.setOnClickListener(view -> openPrivacyPolicy());

        TextView companyInfo = findViewById(R.id.fastweb_piva);
        if (companyInfo != null) {
            // The text is the resource string, a space, the current calendar year and a trailing
            // dash, rebuilt on every onStart.
            companyInfo.setText(getResources().getString(R.string.fastweb_spa) + " " + Calendar.getInstance().get(Calendar.YEAR) + " -");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
