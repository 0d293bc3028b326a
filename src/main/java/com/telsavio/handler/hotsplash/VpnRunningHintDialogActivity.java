/*
 * Shows a dialog-style screen whose message and button label depend on whether ConnectState
 * reports a connection. Its single button asks the ad manager to open an ad and then closes the
 * screen. launch starts it from an Application context, which needs the new-task flag, and
 * onCreate takes the layout from AppConfig when one is set before filling the views. The back key
 * is ignored, so the button is the way out.
 */
package com.telsavio.handler.hotsplash;

import DochmiacalSiphonostomata.AppConfig;
import com.velretix.tricktrack.aos.R.id;
import com.velretix.tricktrack.aos.R.layout;
import com.velretix.tricktrack.aos.R.string;
import UnprincessImmemorially.AdManager;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telsavio.handler.ConnectState;

public class VpnRunningHintDialogActivity extends Activity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A translucent status bar lets the dialog layout draw behind it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        if (AppConfig.dialogLayout > 0) {
            setContentView(AppConfig.dialogLayout);
        } else {
            setContentView(layout.dialog_vpn_running_hint);
        }
        setupViews();
    }

    public final void setupViews() {
        // Both views must exist in whichever layout was chosen; if one is missing, findViewById
        // returns null and the later calls throw.
        TextView dialogText = findViewById(id.dialog_vpn_running_status_start_msg);
        TextView btn = findViewById(id.dialog_vpn_running_status_start_btn);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ad is requested before finish, while this activity is still in front.
                AdManager.openAd(VpnRunningHintDialogActivity.this, "", null);
                finish();
            }
        });

        if (ConnectState.isConnected()) {
            // The message resource is a format string whose placeholder is filled with the app
            // name string.
            dialogText.setText(String.format(
                    getResources().getString(string.dialog_switch_msg_connected),
                    getResources().getString(string.app_name_str)
            ));
            btn.setText(string.dialog_switch_btn_connected);
        } else {
            dialogText.setText(String.format(
                    getResources().getString(string.dialog_switch_msg_stopped),
                    getResources().getString(string.app_name_str)
            ));
            btn.setText(string.dialog_switch_btn_stopped);
        }
    }

    public static void launch(Application app) {
        try {
            Intent intent = new Intent(app.getApplicationContext(), VpnRunningHintDialogActivity.class);
            // This flag is required when starting an activity from a non-activity context.
            // Failures are only printed, so the caller carries on.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            app.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // 禁止返回键
    }
}
