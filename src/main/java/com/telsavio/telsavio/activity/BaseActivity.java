/*
 * Base for screens that set the status bar color from AppTheme on creation and forward pause and
 * resume to one static listener. All instances share that listener, which is created once when the
 * class loads. The listener runs after the superclass in onPause but before it in onResume.
 */
package com.telsavio.telsavio.activity;

import AsporogenicBoy.AppTheme;
import AsporogenicBoy.ListenerProvider;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {

    // Activity 生命周期监听
    public static PageLifecycleListener listener = ListenerProvider.createListener();

    // Progress Dialog
    public ProgressDialog progressDialog = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(getResources().getColor(AppTheme.statusBarColor()));
    }

    @Override
    public void onPause() {
        super.onPause();
        // The provider may return null, and then these events are not forwarded.
        if (listener != null) {
            listener.onPause();
        }
    }

    @Override
    public void onResume() {
        if (listener != null) {
            listener.onResume();
        }
        super.onResume();
    }

    /**
     * 页面生命周期监听
     */
    public interface PageLifecycleListener {
        void onPause();

        void onResume();
    }
}
