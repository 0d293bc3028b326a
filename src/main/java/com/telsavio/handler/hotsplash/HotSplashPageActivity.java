/*
 * Shows a splash screen for four seconds while a text switcher steps through loading messages,
 * then finishes itself and either opens the running-hint dialog or asks the ad manager to show an
 * ad, chosen by an intent extra. onCreate picks the layout and messages from AppConfig when they
 * are set, then calls startDelayedJump, which posts the jump and shows the first message. After
 * that, updateLoadingText and startLoadingInfoCycle call each other through the shared handler
 * every 1.5 seconds until the messages run out. The back key is ignored.
 */
package com.telsavio.handler.hotsplash;

import DochmiacalSiphonostomata.AppConfig;
import com.velretix.tricktrack.aos.R.id;
import com.velretix.tricktrack.aos.R.layout;
import UnprincessImmemorially.AdManager;

import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

public class HotSplashPageActivity extends AppCompatActivity {

    /**
     * Null when the chosen layout has no view with this id; the message methods then do nothing.
     */
    public TextSwitcher loadingInfoSwitcher;
    /**
     * Index into loadingInfos of the message on screen; only the posted cycle runnable advances
     * it.
     */
    public int loadingIndex = 0;
    public String[] loadingInfos;
    // Holds the delayed jump and message updates, so that onDestroy can remove them.
    public final Handler handler = new Handler();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A positive configured layout id wins; zero or a negative value falls back to the bundled
        // layout.
        if (AppConfig.splashLayout > 0) {
            setContentView(AppConfig.splashLayout);
        } else {
            setContentView(layout.activity_splash);
        }

        loadingInfoSwitcher = findViewById(id.tv_sw_loading_info);
        if (loadingInfoSwitcher != null) {
            // A null or empty configured array falls back to two built-in messages.
            if (AppConfig.loadingInfos != null && AppConfig.loadingInfos.length != 0) {
                loadingInfos = AppConfig.loadingInfos;
            } else {
                loadingInfos = new String[]{"Detecting server signal", "Detecting server speed"};
            }
            loadingInfoSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
                @Override
                public View makeView() {
                    TextView textView = new TextView(getApplicationContext());
                    // Size is in dp; 20 is used unless a positive size is configured.
                    if (AppConfig.loadingTextSize > 0) {
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, AppConfig.loadingTextSize);
                    } else {
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
                    }
                    // Used as a color resource id and applied only when positive; otherwise the
                    // TextView keeps its default color.
                    if (AppConfig.loadingTextColor > 0) {
                        textView.setTextColor(getResources().getColor(AppConfig.loadingTextColor));
                    }
                    textView.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                    return textView;
                }
            });
        }

        // The extra defaults to false, so a missing extra leads to the ad path.
        startDelayedJump(getIntent().getBooleanExtra("need_show_running_dialog", false));
    }

    public final void startDelayedJump(final boolean showRunningDialog) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Finishing first with a zero transition removes the splash without animation
                // before the next screen or ad appears.
                finish();
                overridePendingTransition(0, 0);
                if (showRunningDialog) {
                    // Started from the Application because this activity has just finished.
                    VpnRunningHintDialogActivity.launch(HotSplashPageActivity.this.getApplication());
                } else {
                    AdManager.showAd(HotSplashPageActivity.this, "ad_scenes_hot_splash", null);
                }
            }
        }, 4000);
        // Shows the first message at once; the later ones come from the cycle this starts.
        updateLoadingText();
    }

    public final void startLoadingInfoCycle() {
        try {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // With two messages, index 0 shows at once and index 1 after 1.5 s. At 3 s the
                    // index reaches 2, equal to the length, so the cycle stops before the 4 s
                    // jump.
                    loadingIndex++;
                    if (loadingInfos != null) {
                        if (loadingIndex >= loadingInfos.length) {
                            return;
                        }
                        updateLoadingText();
                    }
                }
            }, 1500);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void updateLoadingText() {
        try {
            if (loadingInfoSwitcher == null) {
                return;
            }
            loadingInfoSwitcher.setText(loadingInfos[loadingIndex]);
            // Each update posts the next step, so the cycle is a chain of single delayed posts
            // rather than a repeating timer.
            startLoadingInfoCycle();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // An instance destroyed early, such as by a rotation, neither jumps nor stays held.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onBackPressed() {
        // 禁止返回键
    }
}
