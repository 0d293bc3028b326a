/*
 * Chooses and caches the ad configuration that the rest of the SDK reads. fetchCloudConfig
 * downloads a cloud copy into AdSdkStorage, and getConfig picks one of these in turn: a new-user
 * bundled asset, the in-memory copy, a bundled asset after an app update, the stored cloud copy,
 * or an empty config. Bundled assets are parsed with Gson, and an A/B entry matching the device
 * tag wins over the default section. Asset reads use appContext, which stays null until
 * fetchCloudConfig has run. A single lazily created instance is shared, and registered listeners
 * get each successful non-test cloud result.
 */
package BeldeRel;

import HyocholicSuborned.AdRuntimeConfig;

import InsulinPatagiate.AdSdkStorage;

import PhilologicallyMarkaz.AbTagProvider;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CloudAdConfig {

    /**
     * Written only by checkAppUpdated, so it is stale until that method runs.
     */
    public static boolean appUpdated;
    private Context appContext;
    /**
     * Guards against overlapping fetches and is cleared by any callback result, success or not.
     */
    private boolean requesting;
    /**
     * Created on the first addListener call; while null, notifyListeners does nothing.
     */
    private List<AminomalonicAdjudicative.ConfigUpdateListener<BerginizationAlgolagnist.AdConfig>> listeners = null;

    /**
     * Regular config from the cloud, from storage or from the bundled asset; once set, getConfig
     * returns it without reloading.
     */
    private BerginizationAlgolagnist.AdConfig config;
    /**
     * Result of new_ad_config.json, consulted only for new users.
     */
    private BerginizationAlgolagnist.AdConfig newConfig;

    /**
     * Set only after a successful cloud response; together with isCacheExpired it skips refetches
     * within the same process.
     */
    private boolean configFetched = false;

    /**
     * -1-初始，1-是新用户，2-是老用户
     */
    private int homeOpenState = -1;

    /**
     * True only if a version code was stored before and the running code is higher. For example,
     * stored 40 and running 41 gives true, while stored 0 (never written) always gives false.
     */
    public static boolean checkAppUpdated() {
        int code = AdSdkStorage.getInt("sp_key_common_img_cache_app_version_code", 0);
        if (code > 0 && AdRuntimeConfig.appVersionCode > code) {
            appUpdated = true;
        } else {
            appUpdated = false;
        }
        return appUpdated;
    }

    @NonNull
    private BerginizationAlgolagnist.AdConfig loadConfig(Context context, String assetName) {
        String str = null;
        if (AdRuntimeConfig.testMode) {
            str = "{\"default_ad_config\":{\"ad_max_cache_count\":3,\"video_max_cache_count\":2,\"ad_native_max_cache_count\":1,\"ad_show_min_delay_time\":10,\"show_fb_loading_time\":1500,\"common_interstitial_ad_cloud\":[{\"platform_cache_type\":100001,\"id\":100001,\"loadDelaySec\":0,\"name\":\"common_adb_i_h\",\"showDelayMin\":0.0,\"unit\":\"ca-app-pub-3940256099942544/1033173712\",\"weight\":1},{\"platform_cache_type\":100001,\"id\":100001,\"loadDelaySec\":0,\"name\":\"common_adb_i_m\",\"showDelayMin\":0.0,\"unit\":\"ca-app-pub-3940256099942544/8691691433\",\"weight\":2}],\"extra_interstitial_ad_cloud\":[{\"platform_cache_type\":100001,\"id\":200001,\"loadDelaySec\":0,\"name\":\"extra_adb_i_h\",\"showDelayMin\":0.0,\"unit\":\"ca-app-pub-3940256099942544/1033173712\",\"weight\":1},{\"platform_cache_type\":100001,\"id\":200001,\"loadDelaySec\":0,\"name\":\"extra_adb_i_m\",\"showDelayMin\":0.0,\"unit\":\"ca-app-pub-3940256099942544/8691691433\",\"weight\":2}],\"common_native_ad_cloud\":[{\"platform_cache_type\":100001,\"id\":400002,\"loadDelaySec\":0,\"name\":\"common_nat_ad_n_h\",\"showDelayMin\":0.0,\"unit\":\"ca-app-pub-3940256099942544/2247696110\",\"weight\":1}],\"extra_native_ad_cloud\":[{\"platform_cache_type\":100001,\"id\":140001,\"loadDelaySec\":0,\"name\":\"extra_ad_n_h\",\"showDelayMin\":0.0,\"unit\":\"ca-app-pub-3940256099942544/2247696110\",\"weight\":1},{\"platform_cache_type\":100001,\"id\":140001,\"loadDelaySec\":0,\"name\":\"extra_ad_n_m\",\"showDelayMin\":0.0,\"unit\":\"ca-app-pub-3940256099942544/1044960115\",\"weight\":2}],\"common_reward_ad_cloud\":[{\"platform_cache_type\":100001,\"id\":300001,\"loadDelaySec\":0,\"name\":\"common_reward_adb_h\",\"showDelayMin\":0.0,\"unit\":\"ca-app-pub-3940256099942544/5224354917\",\"weight\":1}],\"extra_reward_ad_cloud\":[{\"platform_cache_type\":100001,\"id\":110001,\"loadDelaySec\":0,\"name\":\"extra_reward_adb_h\",\"showDelayMin\":0.0,\"unit\":\"ca-app-pub-3940256099942544/5224354917\",\"weight\":1}]}}";
        } else {
            str = readAsset(context, assetName);
        }

        BerginizationAlgolagnist.AdConfig result = null;
        if (!TextUtils.isEmpty(str)) {
            try {
                BerginizationAlgolagnist.AdConfigFile configFile = new Gson().fromJson(str, BerginizationAlgolagnist.AdConfigFile.class);
                String tag = AbTagProvider.getDeviceTag(context);
                List<BerginizationAlgolagnist.AdConfigFile.AbAdConfig> abEntries = configFile.getAbConfigs();
                if (abEntries != null) {
                    for (BerginizationAlgolagnist.AdConfigFile.AbAdConfig abEntry : abEntries) {
                        List<String> abTags = abEntry.getTags();
                        // An entry without a tag list matches no device.
                        if (abTags != null && abTags.contains(tag)) {
                            result = abEntry.getConfig();
                            break;
                        }
                    }
                }
                if (result == null) {
                    result = configFile.getDefaultConfig();
                }
            } catch (Throwable th2) {
                // A malformed JSON string ends up here, which leaves result null.
                th2.printStackTrace();
            }
        }
        // Empty text, a parse failure or a missing default section all yield an empty AdConfig, so
        // callers never get null.
        return result == null ? new BerginizationAlgolagnist.AdConfig() : result;
    }

    /**
     * Joins lines with no separator, which JSON tolerates; any failure to open or read returns "",
     * which loadConfig treats as no text.
     */
    private String readAsset(Context context, String assetName) {
        InputStream stream = null;
        BufferedReader bufferedReader = null;
        try {
            String result;
            StringBuilder builder = new StringBuilder();
            stream = context.getAssets().open(assetName);
            bufferedReader = new BufferedReader(new InputStreamReader(stream));
            while (true) {
                String str = bufferedReader.readLine();
                if (str != null) {
                    builder.append(str);
                } else {
                    result = builder.toString();
                    break;
                }
            }
            return result;
        } catch (Throwable th) {
            th.printStackTrace();
        } finally {
            try {
                if (stream != null) {
                    stream.close();
                }
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    private boolean isCacheExpired() {
        long lastTime = AdSdkStorage.getLong("file_key_cloud_app_update_time", 0L);
        // Allows 300000 ms, which is five minutes; a missing timestamp reads as 0, so the cache
        // counts as expired.
        return (double) (System.currentTimeMillis() - lastTime) > 300000.0d;
    }

    /**
     * The JVM initialises this holder class on the first getInstance call, so exactly one instance
     * is created lazily.
     */
    private static class Holder {
        private final static CloudAdConfig INSTANCE = new CloudAdConfig();

        static CloudAdConfig get() {
            return INSTANCE;
        }
    }

    public static CloudAdConfig getInstance() {
        return Holder.get();
    }

    private CloudAdConfig() {
    }

    public void fetchCloudConfig(Context context) {
        // Kept for the later asset reads in getConfig.
        appContext = context.getApplicationContext();

        // 1. 如果内存中已经加载过配置，并且文件缓存未过期，则直接使用
        if (configFetched && !isCacheExpired()) {
            return;
        }

        // 2. 如果当前正在请求中，直接返回，防止重复请求
        if (requesting) {
            return;
        }
        requesting = true;

        AminomalonicAdjudicative.HttpCallback<BerginizationAlgolagnist.AdConfig> callback = new AminomalonicAdjudicative.HttpCallback<BerginizationAlgolagnist.AdConfig>() {
            @Override
            public void onResult(AminomalonicAdjudicative.HttpResult<BerginizationAlgolagnist.AdConfig> response) {
                // Cleared before the success check, so a failed fetch does not block the next
                // attempt.
                requesting = false;
                if (response.isSuccess() && response.getData() != null) {
                    // 3. 配置下发了数据才进行保存
                    AdSdkStorage.putObject("file_key_cloud_app_config", response.getData(), true);
                    // This time is what isCacheExpired compares against.
                    AdSdkStorage.putLong("file_key_cloud_app_update_time", System.currentTimeMillis());
                    configFetched = true;

                    // In test mode the cloud data is still stored, but it neither replaces the
                    // in-memory config nor reaches listeners.
                    if (AdRuntimeConfig.testMode) {
                        return;
                    }

                    // From now on getConfig returns this cloud data, unless the new-user branch
                    // applies.
                    config = response.getData();
                    notifyListeners(response);
                }
            }
        };
        // 4. 发起网络请求
        ComparativistCaulerpaceous.AdSdkHttpClient.getInstance().fetchJson(context.getApplicationContext(), "https://api.adconfig.example/cfg", new HashMap<>(), BerginizationAlgolagnist.AdConfig.class, callback);
    }

    /**
     * Because getConfig can return newConfig for a new user, the assignment here can cache the
     * new-user config in config. If both lookups produce null, the interval falls back to 3600000
     * ms, which is one hour.
     */
    public long getIntervalMillis() {
        if (config == null) {
            config = getConfig();
        }
        if (config != null) {
            return config.getAdValidInterval();
        }
        if (newConfig == null) {
            newConfig = getConfig();
        }
        if (newConfig != null) {
            return newConfig.getAdValidInterval();
        }
        return 3600000L;
    }


    /**
     * Every listener receives the same data object, in the order it was added.
     */
    private void notifyListeners(@NonNull AminomalonicAdjudicative.HttpResult<BerginizationAlgolagnist.AdConfig> response) {
        if (listeners != null && response.getData() != null) {
            for (AminomalonicAdjudicative.ConfigUpdateListener<BerginizationAlgolagnist.AdConfig> listener : listeners) {
                listener.onConfigUpdated(response.getData());
            }
        }
    }

    /**
     * No duplicate check is made, so a listener added twice is notified twice per update.
     */
    public void addListener(@NonNull AminomalonicAdjudicative.ConfigUpdateListener<BerginizationAlgolagnist.AdConfig> listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(listener);
    }

    @NonNull
    public BerginizationAlgolagnist.AdConfig getConfig() {
        // A new user gets new_ad_config.json, but only when its getInterstitialUnits() is non-null.
        // Otherwise the regular config applies, and the asset is read again on each call.
        if (isNewUser()) {
            if (newConfig != null && newConfig.getInterstitialUnits() != null) {
                return newConfig;
            }

            newConfig = loadNewAdConfig(appContext);
            if (newConfig != null && newConfig.getInterstitialUnits() != null) {
                return newConfig;
            }
        }

        if (config != null) return config;

        // After an app update, or when the switch forces it, the bundled asset is used instead of
        // the stored cloud copy and is cached in config.
        if (checkAppUpdated() || NonsusceptiblenessFlipping.AdSwitch.forceBundledAdConfig) {
            config = loadAdConfig(appContext);
            return config;
        }

        try {
            // A read or deserialisation failure leaves config null, so the bundled asset is loaded
            // next.
            config = AdSdkStorage.getObject("file_key_cloud_app_config", null, BerginizationAlgolagnist.AdConfig.class);
        } catch (Throwable tr) {
            tr.printStackTrace();
        }

        if (config == null) {
            config = loadAdConfig(appContext);
        }

        if (config == null) {
            config = new BerginizationAlgolagnist.AdConfig();
        }

        return config;
    }

    /**
     * The first answer is cached in homeOpenState for the life of the process. A user counts as
     * new if the open count is at most 1, if no first-open time was recorded, or if the first open
     * was under a day ago.
     */
    public boolean isNewUser() {
        if (homeOpenState == 1 || homeOpenState == 2) {
            return homeOpenState == 1;
        }

        int cnt = AdSdkStorage.getInt("sp_key_home_open_app_count", 0);
        if (cnt <= 1) {
            homeOpenState = 1;
            return true;
        }

        long ts = AdSdkStorage.getLong("sp_key_home_first_open_ts", -1L);
        if (ts == -1) {
            // 老用户但没记录ts
            homeOpenState = 1;
            return true;
        }

        long diffMillis = System.currentTimeMillis() - ts;
        // 24 * 60 * 60 * 1000 is 86400000 ms. A first open 10 hours ago means a new user and 30
        // hours ago means an old one; a negative difference also counts as new.
        if (diffMillis < 24 * 60 * 60 * 1000) {
            homeOpenState = 1;
            return true;
        }

        homeOpenState = 2;
        return false;
    }

    @NonNull
    private BerginizationAlgolagnist.AdConfig loadAdConfig(Context context) {
        return loadConfig(context, "ad_config.json");
    }

    @NonNull
    private BerginizationAlgolagnist.AdConfig loadNewAdConfig(Context context) {
        return loadConfig(context, "new_ad_config.json");
    }
}
