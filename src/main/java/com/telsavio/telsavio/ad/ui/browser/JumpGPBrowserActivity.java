package com.telsavio.telsavio.ad.ui.browser;

import android.content.Intent;
import android.net.Uri;

/**
 * 广告点击浏览器：跳到 Google Play 的链接交给商店打开并关闭本页
 */
public class JumpGPBrowserActivity extends CommonBrowserActivity {

    @Override
    public void openUrl(String url) {
        if (url != null && (url.startsWith("market://") || url.contains("play.google.com/store"))) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // The intent targets the Play Store package, so it fails rather than opening a browser
            // when that app is missing.
            intent.setPackage("com.android.vending");
            try {
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The page finishes even if starting the Play Store failed.
            finish();
            return;
        }
        super.openUrl(url);
    }
}
