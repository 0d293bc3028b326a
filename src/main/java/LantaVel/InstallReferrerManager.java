/*
 * Collects install attribution from two asynchronous sources, the Play Install Referrer service
 * and AppsFlyer conversion data, and turns the result into an InstallInfoBean that is stored,
 * reported and announced to listeners. start registers both callbacks once per process. The Play
 * path parses the referrer query string into currentBean. The AppsFlyer path either builds afBean
 * through source-specific parsers or appends its raw data to currentBean. All state is static and
 * shared by both callbacks, and gpState and afState decide which callback calls dispatchInstall;
 * in the non-organic case it is usually the one that finishes second. Once the
 * KEY_INSTALL_PARAMS_SENT cache flag is set, dispatchInstallInfo does nothing.
 */
package LantaVel;

import CalappaBirma.BaseCache;

import HibernianismMonocracy.FacebookConversionParser;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.google.gson.Gson;
import com.bribeza.base.app.BaseConfig;
import com.bribeza.base.installl.bean.ForTelsavioInstallInfoBean;
import com.bribeza.base.installl.bean.InstallInfoBean;
import com.bribeza.base.installl.bean.InstallParamsRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InstallReferrerManager {

    /**
     * A null or empty list makes every notify method return at once. The list is iterated
     * directly, so it should not be changed while a notification is looping over it.
     */
    public static List<InstallInfoListener> listeners;
    // When set, the real referrer and conversion data are replaced by the mock values below
    public static boolean mockMode;
    public static String mockReferrerUrl = "";
    /**
     * Format is "key=value, key=value". Each pair is split on "=" and its second part is read, so
     * a pair without "=" throws, and a value containing "=" is cut at that sign.
     */
    public static String mockConversionString = "";
    /**
     * The four labels below are returned by resolveUtmSource when a referrer has neither
     * utm_source nor pid.
     */
    public static String googleAdsSource = "Google Ads ACI";
    public static String facebookSource = "Facebook";
    public static String tiktokSource = "TikTok";
    public static String afValueNull = "Af value null";
    /**
     * parseReferrer only adds to this map, so keys from an earlier parse remain and getParam can
     * still return them.
     */
    public static final Map<String, String> referrerParams = new HashMap<>();
    public static String rawReferrer = "";
    /**
     * WAITTING means the callback has not run yet. FAIL means it finished without dispatching, or
     * failed. SUCCESS means that side dispatched.
     */
    static final int FAIL = 2;
    static final int WAITTING = 0;
    static final int SUCCESS = 1;
    public static int afState = WAITTING;
    public static int gpState = WAITTING;
    /**
     * Set before any work, so a second call to start returns at once even if the first call threw.
     */
    public static boolean started = false;

    /**
     * Built only from non-organic AppsFlyer data and cleared for any other af_status. When set, it
     * is preferred over currentBean unless currentBean's referrer contains "telsavio".
     */
    public static InstallInfoBean afBean;

    /**
     * In-memory copy of the stored bean. getCachedBean reloads it from the cache while it is null
     * or has no utm source.
     */
    public static InstallInfoBean cachedBean;
    public static InstallInfoBean currentBean;

    /**
     * Mirrors the Play utm source that is persisted under file_key_install_gp_referrer_utm_source.
     */
    public static String gpUtmSource;


    public static void start(Application application, Boolean bool) {
        if (started) {
            return;
        }

        started = true;
        try {
            InstallReferrerClient referrerClient;
            referrerClient = InstallReferrerClient.newBuilder(application).build();
            referrerClient.startConnection(new InstallReferrerStateListener() {

                @Override
                public void onInstallReferrerSetupFinished(int responseCode) {
                    ReferrerDetails response = null;
                    // Stays "" when getInstallReferrer fails. parseReferrer then returns an empty
                    // bean, and currentBean is still replaced by it.
                    String referrerUrl = "";
                    switch (responseCode) {
                        case InstallReferrerClient.InstallReferrerResponse.OK:
                            try {
                                response = referrerClient.getInstallReferrer();
                            } catch (Throwable e) {
                                gpState = FAIL;
                                e.printStackTrace();
                            }

                            if (response != null) {
                                // The appended pair makes parseReferrer set info source "gp". For
                                // example "utm_source=google-play&utm_medium=organic" becomes
                                // "utm_source=google-play&utm_medium=organic&info_source=gp".
                                referrerUrl = response.getInstallReferrer() + "&info_source=gp";
                                referrerUrl = mockMode ? mockReferrerUrl : referrerUrl;
                                setRawReferrer(referrerUrl);
                            }
                            currentBean = setCurrentBean(parseReferrer(referrerUrl));
                            // rawReferrer is still "" if no response arrived, so the bean then
                            // records an empty Play referrer.
                            currentBean.setGpReferrerUrl(getRawReferrer());
                            currentBean.setInfoSource("gp");

                            // For the example above the source is "google-play", so it is saved
                            // and listeners hear onReferrerUpdated. An empty referrer, or one that
                            // falls through to resolveUtmSource's "google-play" check, gives ""
                            // and skips both.
                            if (!TextUtils.isEmpty(currentBean.getUtmSource())) {
                                saveGpUtmSource(currentBean.getUtmSource());
                                notifyReferrerUpdated();
                            }

                            gpState = FAIL;
                            // Play dispatches only for a "telsavio" referrer or once AppsFlyer has
                            // finished. Otherwise gpState ends as FAIL, so the AppsFlyer callback
                            // dispatches instead.
                            if (isTelsavioSource(referrerUrl) || getAfState() == FAIL) {
                                gpState = SUCCESS;
                                dispatchInstall(application);
                            } else {
                                gpState = FAIL;
                            }

                            break;

                        case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                            gpState = FAIL;
                            break;

                        case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                            gpState = FAIL;
                            break;
                    }

                    try {
                        // Reached after every response code, including failures and codes that
                        // have no case here.
                        referrerClient.endConnection();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onInstallReferrerServiceDisconnected() {
                    gpState = FAIL;
                }
            });
            AppsFlyerLib instance = AppsFlyerLib.getInstance();
            instance.setDebugLog(true);
            instance.init(BaseConfig.Values.appsFlyerDevKey(), new AppsFlyerConversionListener() {
                @Override
                public void onConversionDataSuccess(Map<String, Object> data) {
                    // Marked first so that a Play callback arriving after this point sees
                    // AppsFlyer as finished and dispatches on its own.
                    setAfState(FAIL);

                    if (data == null) {
                        // Dispatches with whatever currentBean and afBean hold at this moment.
                        dispatchInstall(application);
                        return;
                    }

                    if (mockMode) {
                        data.clear();
                        String[] mocks = mockConversionString.split(", ");
                        for (String mock : mocks) {
                            String[] keyAndValue = mock.split("=");
                            data.put(keyAndValue[0], keyAndValue[1]);
                        }
                    }

                    // A missing af_status becomes "", which takes the organic branch below.
                    String afStatus = data.get("af_status") == null ? "" : (String) data.get("af_status");
                    if (afStatus.equals("Non-organic")) {
                        // The checkers are tried in order and the first one that accepts the data
                        // builds afBean. ConversionDataParser is the fallback.
                        if (FacebookConversionParser.matches(data)){
                            setAfBean(FacebookConversionParser.parse(data));
                        } else if (HibernianismMonocracy.GoogleAdsConversionParser.matches(data)) {
                            setAfBean(HibernianismMonocracy.GoogleAdsConversionParser.parse(data));
                        } else if (HibernianismMonocracy.TikTokConversionParser.matches(data)) {
                            setAfBean(HibernianismMonocracy.TikTokConversionParser.parse(data));
                        } else {
                            setAfBean(HibernianismMonocracy.ConversionDataParser.parse(data));
                        }
                        // rawReferrer is "" if the Play callback has not run yet.
                        getAfBean().setGpReferrerUrl(rawReferrer);
                        // AppsFlyer dispatches only if Play has already finished without
                        // dispatching. Otherwise Play dispatches later, and afBean is preferred
                        // then unless the Play referrer is telsavio.
                        if (gpState == FAIL) {
                            setAfState(SUCCESS);
                            dispatchInstall(application);
                        }
                    } else {
                        // Organic or any other status: clearing afBean makes dispatchInstallInfo
                        // fall back to currentBean.
                        setAfBean(null);
                        StringBuilder afBuilder = new StringBuilder();
                        // Appends "key=value&" for each entry in the map's iteration order,
                        // keeping the trailing "&". For example {af_status=Organic} gives
                        // "af_status=Organic&".
                        for (Map.Entry<String, Object> entry : data.entrySet()) {
                            String key = entry.getKey();
                            afBuilder.append(key).append("=").append(entry.getValue()).append("&");
                        }
                        String afReferrer = afBuilder.toString();

                        // af_status is used as the utm source only when Play gave none, for
                        // example "Organic".
                        if (TextUtils.isEmpty(getCurrentBean().getUtmSource())) {
                            String valueString = (String) data.get("af_status");
                            getCurrentBean().setUtmSource(valueString);
                        }
                        // "gp" becomes "gp_af". If getInfoSource returns null, string
                        // concatenation gives "null_af".
                        getCurrentBean().setInfoSource(getCurrentBean().getInfoSource() + "_af");
                        getCurrentBean().setAfReferrer(afReferrer);
                        getCurrentBean().setGpReferrerUrl(rawReferrer);
                        // The organic path dispatches whatever gpState is, so it can dispatch
                        // before the Play referrer arrives.
                        dispatchInstall(application);
                    }

                }

                @Override
                public void onConversionDataFail(String errorMessage) {
                    // Only marks AppsFlyer as finished and does not dispatch, so a later Play
                    // callback dispatches instead.
                    setAfState(FAIL);
                }

                @Override
                public void onAppOpenAttribution(Map<String, String> attributionData) {
                    setAfState(FAIL);
                }

                @Override
                public void onAttributionFailure(String errorMessage) {
                    // Unlike onConversionDataFail, this records the error text in currentBean and
                    // dispatches immediately.
                    setAfState(FAIL);
                    getCurrentBean().setInfoSource(getCurrentBean().getInfoSource() + "_af");
                    getCurrentBean().setAfReferrer("onAttributionFailure=" + errorMessage);
                    getCurrentBean().setGpReferrerUrl(rawReferrer);

                    dispatchInstall(application);
                }
            }, application);
            AppsFlyerLib.getInstance().start(application);
        } catch (Throwable e) {
            e.printStackTrace();
        }


        // This is the same check that makes dispatchInstallInfo return early. When it is false, a
        // bean stored by an earlier run is re-sent and re-announced on every start. When it is
        // true, only the telsavio copy is refreshed.
        if (!BaseCache.getBoolean(CalappaBirma.InstallCacheKeys.KEY_INSTALL_PARAMS_SENT, false)) {
            InstallInfoBean storedInstall = loadStoredBean();
            if (storedInstall != null) {
                // Reads the same stored entry a second time. The telsavio copy is rewritten from
                // it before the bean is sent.
                saveTelsavioInstallInfo(loadStoredBean());
                sendInstallData(application, storedInstall);
                // Listeners receive the stored bean rather than a fresh one, since neither
                // callback has necessarily answered yet.
                notifyListeners(shouldSendTelsavio(), storedInstall);
            }
        } else {
            saveTelsavioInstallInfo(loadStoredBean());
        }
    }

    /**
     * Single entry point for both callbacks. It adds nothing to dispatchInstallInfo.
     */
    public static void dispatchInstall(final Context context) {
        dispatchInstallInfo(context);
    }

    /**
     * Bean choice: currentBean if its referrer contains "telsavio", else afBean if set, else
     * currentBean. If the result is null, nothing is sent.
     */
    public static void dispatchInstallInfo(Context context) {
        if (BaseCache.getBoolean(CalappaBirma.InstallCacheKeys.KEY_INSTALL_PARAMS_SENT, false)) {
            return;
        }

        // Example: if currentBean's referrer contains "telsavio", currentBean wins even when
        // afBean is set. Otherwise a non-null afBean wins. If both are null, info is null.
        InstallInfoBean info = currentBean != null && isTelsavioReferrer(currentBean.getReferrerUrl()) ? currentBean : afBean == null ? currentBean : afBean;

        if (info == null) {
            return;
        }

        // The first stored bean with an info source is never overwritten. Later beans still reach
        // the telsavio copy, the senders and the listeners.
        InstallInfoBean storeInstallInfoBean = loadStoredBean();
        if (storeInstallInfoBean == null || TextUtils.isEmpty(storeInstallInfoBean.getInfoSource())) {
            saveInstallBean(info);
        }

        saveTelsavioInstallInfo(info);
        sendInstallData(context, info);
        // Evaluated after saveInstallBean, so on the first dispatch shouldSendTelsavio reads the
        // new bean's utm source through cachedBean.
        notifyListeners(shouldSendTelsavio(), info);
    }

    /**
     * A null bean sends nothing. Otherwise the info report and the params report each apply their
     * own sent flag.
     */
    public static void sendInstallData(@NonNull Context context, InstallInfoBean install) {
        if (null == install) {
            return;
        }

        sendInstallInfo(context, install);
        sendInstallParams(install);
    }

    public static void sendInstallInfo(@NonNull Context context, @NonNull InstallInfoBean installInfoBean) {
        // Guarded by KEY_INSTALL_INFO_SENT, a separate flag from KEY_INSTALL_PARAMS_SENT, and
        // neither flag is set in this method.
        if (!BaseCache.getBoolean(CalappaBirma.InstallCacheKeys.KEY_INSTALL_INFO_SENT, false)) {
            ConstrainsCountersignal.InstallReporter.reportInstallInfo(context, installInfoBean);
            ConstrainsCountersignal.InstallAttributionReporter.logInstallEvent(context, installInfoBean);
        }
    }

    public static void notifyListeners(boolean isTelsavio, InstallInfoBean installInfoBean) {
        if (null == listeners || listeners.size() == 0) {
            return;
        }

        for (InstallInfoListener item : listeners) {
            item.onInstallInfoChanged(isTelsavio, installInfoBean);
        }

    }

    public static void notifyReset() {
        if (null == listeners || listeners.size() == 0) {
            return;
        }

        for (InstallInfoListener item : listeners) {
            item.onReferrerReset();
        }

    }

    public static void notifyReferrerUpdated() {
        if (null == listeners || listeners.size() == 0) {
            return;
        }

        for (InstallInfoListener item : listeners) {
            item.onReferrerUpdated();
        }

    }

    /**
     * Copies the bean field by field into an InstallParamsRequest. The fb install referrer is
     * taken from the bean's adjust fb referrer.
     */
    public static void sendInstallParams(InstallInfoBean install) {
        if (null == install) {
            return;
        }

        if (!BaseCache.getBoolean(CalappaBirma.InstallCacheKeys.KEY_INSTALL_PARAMS_SENT, false)) {
            InstallParamsRequest request = new InstallParamsRequest();
            request.mGpReferrer = install.getGpReferrerUrl();
            request.mInfoSource = install.getInfoSource();

            request.mCpiCost = install.getCpiCost();
            request.mAdjustReferrer = install.getAdjustReferrer();
            request.mAfReferrer = install.getAfReferrer();

            request.setCnl(install.getCnl());
            request.setPCnl(install.getPCnl());
            request.setUtmSource(install.getUtmSource());
            request.setUtmCampaign(install.getUtmCampaign());
            request.setUtmCampaignName(install.getUtmCampaignName());
            request.setUtmMedium(install.getUtmMedium());
            request.setUtmMediumName(install.getUtmMediumName());
            request.setUtmContent(install.getUtmContent());
            request.setUtmCountry(install.getUtmCountry());
            request.setUtmCreativeId(install.getUtmCreativeId());
            request.setUtmCreativeName(install.getUtmCreativeName());
            request.setFbInstallReferrer(install.getAdjustFbReferrer());

            ConstrainsCountersignal.InstallAttributionReporter.reportInstallParams(request);
        }
    }

    /**
     * A cached bean with a utm source takes priority. Otherwise the Play utm source is used, from
     * memory or from the cache, and may be "" when neither has one.
     */
    public static boolean shouldSendTelsavio() {
        if (null != getCachedBean() && !TextUtils.isEmpty(getCachedBean().getUtmSource())) {
            return BeldeVex.AudienceFilter.INSTANCE.isGooglePlayTraffic(getCachedBean().getUtmSource());
        }

        if (TextUtils.isEmpty(gpUtmSource)) {
            gpUtmSource = getGpUtmSource();
        }

        return BeldeVex.AudienceFilter.INSTANCE.isGooglePlayTraffic(gpUtmSource);
    }

    /**
     * Never returns null. An empty key, a missing key or an empty stored value all give "".
     */
    @NonNull
    public static String getParam(String key) {
        if (referrerParams == null) {
            return "";
        } else {
            if (TextUtils.isEmpty(key)) {
                return "";
            } else {
                String value = "";
                if (referrerParams.containsKey(key)) {
                    value = referrerParams.get(key);
                }

                String result = "";
                if (!TextUtils.isEmpty(value)) {
                    result = value;
                }

                return result;
            }
        }
    }

    /**
     * Updates the in-memory copy and the cache together, so getGpUtmSource returns the same value
     * after a restart.
     */
    public static void saveGpUtmSource(String utmSource) {
        gpUtmSource = utmSource;
        BaseCache.put("file_key_install_gp_referrer_utm_source", utmSource);
    }

    public static InstallInfoBean getCurrentBean() {
        // AppsFlyer may answer before the Play referrer: start from an empty bean then.
        if (currentBean == null) currentBean = new InstallInfoBean();
        return currentBean;
    }

    /**
     * Reloads from the cache only while the in-memory value is empty. The default of "" means an
     * uncached source stays empty.
     */
    public static String getGpUtmSource() {
        if (gpUtmSource != null && !TextUtils.isEmpty(gpUtmSource)) {
            return gpUtmSource;
        } else {
            gpUtmSource = BaseCache.getString("file_key_install_gp_referrer_utm_source", "");
            return gpUtmSource;
        }
    }

    public static String getRawReferrer() {
        return rawReferrer;
    }

    public static InstallInfoBean toInstallInfo(String params) {
        return parseReferrer(params);
    }

    /**
     * Pieces that are empty, or that do not split into exactly two parts on "=", are skipped. For
     * example "a=b=c" and "cnl=" are both ignored. Fields are then read through getParam, so they
     * can also come from an earlier parse.
     */
    public static InstallInfoBean parseReferrer(String referrer) {
        InstallInfoBean installInfo = new InstallInfoBean();

        if (TextUtils.isEmpty(referrer)) {
            return installInfo;
        }
        String[] params = referrer.split("&");
        for (String param : params) {

            if (TextUtils.isEmpty(param)) {
                continue;
            }

            String[] keyValue = param.split("=");
            if (keyValue.length == 2) {
                String key = keyValue[0];
                String value = keyValue[1];
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                    referrerParams.put(key, value);
                }
            }
        }
        installInfo.setCnl(getParam("cnl"));

        // Fallback order is utm_source, then pid, then the guesses in resolveUtmSource.
        String utmSource = getParam("utm_source");
        if (TextUtils.isEmpty(utmSource)) {
            utmSource = getParam("pid");
        }
        if (TextUtils.isEmpty(utmSource)) {
            utmSource = resolveUtmSource(referrer);
        }

        installInfo.setUtmSource(utmSource);
        installInfo.setUtmCampaign(getParam("utm_campaign"));
        installInfo.setUtmMedium(getParam("utm_medium"));
        installInfo.setUtmContent(getParam("utm_content"));

        installInfo.setInfoSource(getParam("info_source"));
        installInfo.setCpiCost(getParam("cpi_cost"));
        // The full referrer is kept so dispatchInstallInfo can test it for "telsavio".
        installInfo.setReferrerUrl(referrer);
        return installInfo;
    }

    public static InstallInfoBean setCurrentBean(InstallInfoBean currentBean) {
        InstallReferrerManager.currentBean = currentBean;
        return currentBean;
    }

    public static String setRawReferrer(String rawReferrer) {
        InstallReferrerManager.rawReferrer = rawReferrer;
        return rawReferrer;
    }

    /**
     * The first matching rule wins. Key checks use the accumulated referrerParams, while the
     * substring checks use only the given referrer. For example "gclid=abc&info_source=gp" gives
     * "Google Ads ACI", a referrer containing "google-play" gives "", and an unmatched one gives
     * "Af value null".
     */
    public static String resolveUtmSource(String referrer) {
        // For a Play referrer the map is never empty, because info_source=gp is always appended
        // and parsed.
        if (referrerParams.isEmpty()) {
            return "";
        }

        if (referrerParams.containsKey("gclid")) {
            return googleAdsSource;
        }

        if (referrerParams.containsKey("af_tranid")) {
            return afValueNull;
        }
        if (referrerParams.containsKey("not%20set")) {
            return afValueNull;
        }
        if (referrer.contains("facebook")) {
            return facebookSource;
        }
        if (referrer.contains("bytedance")) {
            return tiktokSource;
        }

        if (referrer.contains("google-play")) {
            return "";
        }

        return afValueNull;
    }

    public static boolean isTelsavioSource(String referrer) {
        return isTelsavioReferrer(referrer);
    }

    /**
     * Only a case-sensitive "telsavio" substring returns true. Null or empty input returns false.
     */
    public static boolean isTelsavioReferrer(String referrer) {
        if (TextUtils.isEmpty(referrer)) {
            return false;
        } else if (referrer.contains("telsavio")) {
            return true;
        } else if (referrer.contains("adjust")) {
        } else if (referrer.contains("kochava")) {
        }

        return false;
    }

    /**
     * Keeps cachedBean in step with the stored copy, so getCachedBean does not reload it.
     */
    public static void saveInstallBean(InstallInfoBean bean) {
        cachedBean = bean;
        BaseCache.putData("file_key_install_info", bean, true);
    }

    /**
     * May return null when nothing has been stored.
     */
    public static InstallInfoBean getCachedBean() {
        if (null == cachedBean || TextUtils.isEmpty(cachedBean.getUtmSource())) {
            cachedBean = loadStoredBean();
        }
        return cachedBean;
    }

    public static InstallInfoBean getAfBean() {
        return afBean;
    }

    public static InstallInfoBean setAfBean(InstallInfoBean afBean) {
        InstallReferrerManager.afBean = afBean;
        return afBean;
    }

    public static int getGpState() {
        return gpState;
    }

    public static int getAfState() {
        return afState;
    }

    public static int setAfState(int afState) {
        InstallReferrerManager.afState = afState;
        return afState;
    }

    public static int setGpState(int gpState) {
        InstallReferrerManager.gpState = gpState;
        return gpState;
    }

    /**
     * Returns null when nothing is stored under file_key_install_info.
     */
    public static InstallInfoBean loadStoredBean() {
        return BaseCache.getData("file_key_install_info", null, InstallInfoBean.class);
    }

    /**
     * Only utm fields are copied into a reduced bean and stored as a JSON string. Unlike
     * file_key_install_info, this copy is overwritten on every call, while a null bean leaves the
     * previous copy in place.
     */
    public static void saveTelsavioInstallInfo(InstallInfoBean bean) {
        if (bean == null) {
            return;
        }

        ForTelsavioInstallInfoBean installInfoBean = new ForTelsavioInstallInfoBean();
        installInfoBean.setUtmSource(bean.getUtmSource());
        installInfoBean.setUtmCampaign(bean.getUtmCampaign());
        installInfoBean.setmUtmCampaignName(bean.getUtmCampaignName());
        installInfoBean.setUtmContent(bean.getUtmContent());
        installInfoBean.setUtmMedium(bean.getUtmMedium());
        installInfoBean.setmUtmMediumName(bean.getUtmMediumName());
        installInfoBean.setUtmCountry(bean.getUtmCountry());
        installInfoBean.setUtmCreativeId(bean.getUtmCreativeId());
        installInfoBean.setmUtmCreativeName(bean.getUtmCreativeName());
        installInfoBean.setmUtmMediumSource(bean.getUtmMediaSource());

        Gson gson = new Gson();
        String json = gson.toJson(installInfoBean);
        BaseCache.putData("file_key_install_info_for_telsavio", json, true);
    }

}
