/*
 * Wraps an OkHttp POST client so callers can send a BaseRequest on a background executor and get
 * an ApiResponse back through ApiCallback. requestPlain, requestEncrypted and requestEncryptedAlt
 * each queue a matching do* method on IoExecutor. The two encrypted paths first stamp device,
 * install-attribution and login fields onto the request, then serialize it with Gson, encrypt it
 * under a fresh per-request key, Base64 it and sign it into headers. Every path runs the call
 * synchronously and hands the reply to ResponseHandler, and local failures become negative codes
 * through deliverError.
 */
package EvvaRio;

import okhttp3.HttpUrl;
import okhttp3.Response;

import ArchpastorCachexia.OkHttpPostClient;

import LantaVel.InstallReferrerManager;

import SlapdashCollagens.PhoneInfo;
import SlapdashCollagens.NetworkState;
import SlapdashCollagens.DeviceInfo;
import SlapdashCollagens.IoExecutor;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.bribeza.base.app.BaseApplication;
import com.bribeza.base.app.BaseConfig;
import com.bribeza.base.auth.bean.User;
import com.bribeza.base.installl.bean.InstallInfoBean;
import com.bribeza.base.network.BaseRequest;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

/**
 * 网络请求包装类，添加通用请求参数，加密、签名请求数据
 *
 */
public class NetworkClient {
    /**
     * Built once by initClient from the constructor; every do* method posts through it, so it must
     * be set before any request runs.
     */
    public OkHttpPostClient client = null;
    public Context context;
    /**
     * Filled lazily by getInstance; the public constructor does not set it, so a client built
     * directly is separate and has its own OkHttp client.
     */
    public static NetworkClient instance;

    /**
     * Keeps the application context rather than the one passed in, so the client held by the
     * static singleton does not hold on to an Activity.
     */
    public NetworkClient(@NonNull Context context) {
        this.context = context.getApplicationContext();
        initClient();
    }

    /**
     * Being synchronized means two threads racing on the first call still end up with one
     * instance; later calls just return the cached field.
     */
    @NonNull
    public static synchronized NetworkClient getInstance() {
        if (instance == null) {
            instance = new NetworkClient(BaseApplication.ContextHolder.appContext());
        }
        return instance;
    }

    public final void initClient() {
        ArchpastorCachexia.HttpClientConfig config = new ArchpastorCachexia.HttpClientConfig();
        // Values are milliseconds: 8000 is 8 seconds to connect, and 30000 is 30 seconds each for
        // reading and writing.
        config.connectTimeoutMillis = 8000L;
        config.readTimeoutMillis = 30000L;
        config.writeTimeoutMillis = 30000L;
        config.proxy = null;
        client = new OkHttpPostClient(config);
    }

    /**
     * Falls back to a new empty bean when InstallReferrerManager has nothing cached, so callers
     * can read its getters without a null check.
     */
    @NonNull
    public InstallInfoBean getInstallInfo() {
        InstallInfoBean installInfo = InstallReferrerManager.getCachedBean();
        if (installInfo == null) {
            installInfo = new InstallInfoBean();
        }

        return installInfo;
    }

    /**
     * 通知调用者有错误发生
     *
     * @param url      请求的URL
     * @param callback 异步回调
     * @param error    错误码
     */
    public final <TResult> void deliverError(String url,
                                        @NonNull PleasurelessOctocorallan.ApiCallback<TResult> callback,
                                        int error) {
        // A new ApiResponse starts at -1, so the code set here is what the callback sees; for
        // example, -17 makes ResponseHandler.postResult show the no-network toast.
        ApiResponse<TResult> response = new ApiResponse<>();
        response.setErrorCode(error);
        ResponseHandler.deliverResult(context, url, response, callback);
    }

    /**
     * 网络请求 数据未加密
     *
     * @param url         请求的URL
     * @param baseRequest 请求的报文
     * @param callback    异步回调
     */
    public <TResult> void requestPlain(@NonNull final String url,
                                       @NonNull final BaseRequest baseRequest, final Class resultClass,
                                       @NonNull final PleasurelessOctocorallan.ApiCallback<TResult> callback) {
        // Returns at once. The network check, the request and the callback all happen later, and
        // ResponseHandler posts the callback to the main thread.
        IoExecutor.get().execute(() -> doPlainRequest(url, callback, baseRequest, resultClass));
    }

    /**
     * 网络请求 请求报文和返回都是加密数据
     *
     * @param url      请求的URL
     * @param request  请求的报文
     * @param callback 异步回调
     */
    public <TResult> void requestEncrypted(@NonNull final String url,
                                           @NonNull final BaseRequest request, final Class resultClass,
                                           @NonNull final PleasurelessOctocorallan.ApiCallback<TResult> callback) {
        // Runs doRequest, which encrypts with the app key; ResponseHandler.handleResponse decrypts
        // replies with the same app key.
        IoExecutor.get().execute(
                () -> doRequest(url, callback, request, resultClass));
    }

    /**
     * 网络请求 请求报文和返回都是加密数据
     *
     * @param url      请求的URL
     * @param request  请求的报文
     * @param callback 异步回调
     */
    public <TResult> void requestEncryptedAlt(@NonNull final String url,
                                              @NonNull final BaseRequest request, final Class resultClass,
                                              @NonNull final PleasurelessOctocorallan.ApiCallback<TResult> callback) {
        // Runs doRequestAlt, which uses the common key and the common X token and reads replies
        // through handleResponseAlt.
        IoExecutor.get().execute(
                () -> doRequestAlt(url, callback, request, resultClass));
    }

    /**
     * 网络请求实现（数据未加密）
     */
    private void doPlainRequest(final String url, final PleasurelessOctocorallan.ApiCallback callback, BaseRequest baseRequest, Class resultClass) {

        // Checked before anything is built, so an offline device gets -17 without a connection
        // attempt.
        if (!NetworkState.isNetworkAvailable(context)) {
            deliverError(url, callback, -17);
            return;
        }
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            return;
        }

        HttpUrl.Builder builder = httpUrl.newBuilder();


        // The plain path sends the raw Gson JSON with null headers and adds none of the device,
        // attribution or user fields that doRequest fills in.
        Gson gson = new GsonBuilder().create();
        String json = gson.toJson(baseRequest);
        okhttp3.Call call = client.newPostCall(builder.build()
                        .toString(),
                null, json);
        try {
            // execute() blocks this IoExecutor thread until the server answers, and
            // ResponseHandler then reads the body on the same thread before posting the result.
            Response response = call.execute();
            ResponseHandler.handleResponse(context, url, response, resultClass, callback);
        } catch (IOException e) {
            e.printStackTrace();
            // Compares exact classes, so only a SocketTimeoutException itself maps to -18; any
            // other IOException, including a subclass, maps to -11.
            if (e.getClass().equals(SocketTimeoutException.class)) {
                //请求超时
                deliverError(url, callback, -18);
            } else {
                //接口访问失败
                deliverError(url, callback, -11);
            }
        }
    }

    /**
     * Writes into the caller's BaseRequest in place, so every field set here stays on that object
     * after the call.
     */
    private void doRequest(final String url, final PleasurelessOctocorallan.ApiCallback callback, BaseRequest baseRequest, Class resultClass) {

        if (!NetworkState.isNetworkAvailable(context)) {
            deliverError(url, callback, -17);
            return;
        }
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            return;
        }

        HttpUrl.Builder builder = httpUrl.newBuilder();

        // Header map for the request key, the signature and the X token; the plain path sends none
        // of these.
        Map<String, String> h = new HashMap<>();


        //填充业务字段
        baseRequest.setDid(DeviceInfo.getDeviceId(context));
        InstallInfoBean installInfo = getInstallInfo();

        // Install attribution is copied only when it has a utm source. Otherwise only the utm
        // source is filled from InstallReferrerManager.getGpUtmSource(), and cnl, pCnl and the other utm fields keep the
        // caller's values.
        if (!TextUtils.isEmpty(installInfo.getUtmSource())) {
            baseRequest.setCnl(installInfo.getCnl());
            baseRequest.setPCnl(installInfo.getPCnl());

            baseRequest.setUtmSource(installInfo.getUtmSource());
            baseRequest.setUtmCampaign(installInfo.getUtmCampaign());
            baseRequest.setUtmMedium(installInfo.getUtmMedium());
            baseRequest.setUtmContent(installInfo.getUtmContent());
            baseRequest.setUtmCountry(installInfo.getUtmCountry());
            baseRequest.setUtmCreativeId(installInfo.getUtmCreativeId());
        }else{
            baseRequest.setUtmSource(InstallReferrerManager.getGpUtmSource());
        }

        // These device fields are written after the attribution block and replace whatever the
        // caller set; setTs stamps the time at build time, just before encryption.
        baseRequest.setGaid(DeviceInfo.getAdvertisingId(context));
        baseRequest.setMcc(DeviceInfo.getMcc(context));
        baseRequest.setMnc(DeviceInfo.getMnc(context));
        baseRequest.setLang(DeviceInfo.getLanguageAndRegion(context));
        baseRequest.setCv(com.blankj.utilcode.util.AppUtils.getAppVersionName());
        baseRequest.setTs(DeviceInfo.getTimestamp());
        baseRequest.setPkg(com.blankj.utilcode.util.AppUtils.getAppPackageName());
        baseRequest.setIsRooted(DeviceInfo.isRooted(context));
        baseRequest.setIsVPNUsed(NetworkState.isVpnUsed());
        baseRequest.setPhoneBrand(PhoneInfo.getBrand());
        baseRequest.setPhoneModel(PhoneInfo.getModel());
        baseRequest.setOsVer(PhoneInfo.getOsVersion());

        //已登录时填写uid和token
        User user = BeldeVex.UserSession.Companion.loadUser();
        // With no logged-in user, uid and token keep whatever values the caller left on the
        // request.
        if (user != null) {
            baseRequest.setUid(user.getUid());
            baseRequest.setToken(user.getToken());
        }


        //组包
        Gson gson = new GsonBuilder().create();
        //业务数据
        String json = gson.toJson(baseRequest);
        //获取加密器
        OxoindolineBegone.RequestCipher enc = OxoindolineBegone.RequestCipher.INSTANCE;
        // A new key for each request. It is sent in the REQUEST_KEY header and also passed to
        // encryptWithAppKey, and handleResponse reads a REQUEST_KEY header from the reply to
        // decrypt.
        String tmpKey = enc.newRequestKey();
        //构造消息header
        h.put(PolabianEvermo.RequestHeaders.REQUEST_KEY, tmpKey);
        //加密数据
        byte[] d = enc.encryptWithAppKey(BaseApplication.ContextHolder.appContext(), tmpKey, json);
        //加密数据转b64
        String b64 = Base64.encodeToString(d, Base64.DEFAULT);
        //对最终的payload进行签名
        String sign = PerigonadialMordacity.HmacMd5Signer.sign(b64, PolabianEvermo.RequestSignKey.HMAC_MD5_KEY);
        //sign
        h.put(PolabianEvermo.RequestHeaders.AUTHORIZATION, sign);
        h.put(PolabianEvermo.RequestHeaders.X_TOKEN, BaseConfig.Values.businessApiXToken());

        // The body posted is the same b64 string that was signed, including the line breaks
        // Base64.DEFAULT inserts, so changing it after signing would break its match with the
        // AUTHORIZATION header.
        okhttp3.Call call = client.newPostCall(builder.build()
                        .toString(),
                h, b64);
        try {
            Response response = call.execute();
            // Decrypts with the app key, which pairs with encryptWithAppKey above.
            ResponseHandler.handleResponse(context, url, response, resultClass, callback);
        } catch (IOException e) {
            e.printStackTrace();
            if (e.getClass().equals(SocketTimeoutException.class)) {
                //请求超时
                deliverError(url, callback, -18);
            } else {
                //接口访问失败
                deliverError(url, callback, -11);
            }
        }
    }

    /**
     * Same steps as doRequest and the same in-place changes to the caller's request; only the
     * cipher key, the X token and the response handler differ, so those three must change
     * together.
     */
    private void doRequestAlt(final String url, final PleasurelessOctocorallan.ApiCallback callback, BaseRequest baseRequest, Class resultClass) {

        if (!NetworkState.isNetworkAvailable(context)) {
            deliverError(url, callback, -17);
            return;
        }
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            return;
        }
        HttpUrl.Builder builder = httpUrl.newBuilder();

        Map<String, String> h = new HashMap<>();


        //填充业务字段
        baseRequest.setDid(DeviceInfo.getDeviceId(context));
        InstallInfoBean installInfo = getInstallInfo();

        if (!TextUtils.isEmpty(installInfo.getUtmSource())) {
            baseRequest.setCnl(installInfo.getCnl());
            baseRequest.setPCnl(installInfo.getPCnl());

            baseRequest.setUtmSource(installInfo.getUtmSource());
            baseRequest.setUtmCampaign(installInfo.getUtmCampaign());
            baseRequest.setUtmMedium(installInfo.getUtmMedium());
            baseRequest.setUtmContent(installInfo.getUtmContent());
            baseRequest.setUtmCountry(installInfo.getUtmCountry());
            baseRequest.setUtmCreativeId(installInfo.getUtmCreativeId());
        }else{
            baseRequest.setUtmSource(InstallReferrerManager.getGpUtmSource());
        }

        baseRequest.setGaid(DeviceInfo.getAdvertisingId(context));
        baseRequest.setMcc(DeviceInfo.getMcc(context));
        baseRequest.setMnc(DeviceInfo.getMnc(context));
        baseRequest.setLang(DeviceInfo.getLanguageAndRegion(context));
        baseRequest.setCv(com.blankj.utilcode.util.AppUtils.getAppVersionName());
        baseRequest.setTs(DeviceInfo.getTimestamp());
        baseRequest.setPkg(com.blankj.utilcode.util.AppUtils.getAppPackageName());
        baseRequest.setIsRooted(DeviceInfo.isRooted(context));
        baseRequest.setIsVPNUsed(NetworkState.isVpnUsed());
        baseRequest.setPhoneBrand(PhoneInfo.getBrand());
        baseRequest.setPhoneModel(PhoneInfo.getModel());
        baseRequest.setOsVer(PhoneInfo.getOsVersion());

        //已登录时填写uid和token
        User user = BeldeVex.UserSession.Companion.loadUser();
        if (user != null) {
            baseRequest.setUid(user.getUid());
            baseRequest.setToken(user.getToken());
        }


        //组包
        Gson gson = new GsonBuilder().create();
        //业务数据
        String json = gson.toJson(baseRequest);
        //获取加密器
        OxoindolineBegone.RequestCipher enc = OxoindolineBegone.RequestCipher.INSTANCE;
        // This key goes into encryptWithCommonKey, so the reply has to go through
        // handleResponseAlt and decryptWithCommonKey rather than the app-key handler.
        String tmpKey = enc.newRequestKey();
        //构造消息header
        h.put(PolabianEvermo.RequestHeaders.REQUEST_KEY, tmpKey);
        //加密数据
        byte[] d = enc.encryptWithCommonKey(BaseApplication.ContextHolder.appContext(), tmpKey, json);
        //加密数据转b64
        String b64 = Base64.encodeToString(d, Base64.DEFAULT);
        //对最终的payload进行签名
        String sign = PerigonadialMordacity.HmacMd5Signer.sign(b64, PolabianEvermo.RequestSignKey.HMAC_MD5_KEY);
        //sign
        h.put(PolabianEvermo.RequestHeaders.AUTHORIZATION, sign);
        // Here the value comes from commonApiXToken, whereas doRequest uses businessApiXToken.
        h.put(PolabianEvermo.RequestHeaders.X_TOKEN, BaseConfig.Values.commonApiXToken());

        okhttp3.Call call = client.newPostCall(builder.build()
                        .toString(),
                h, b64);
        try {
            Response response = call.execute();
            ResponseHandler.handleResponseAlt(context, url, response, resultClass, callback);
        } catch (IOException e) {
            e.printStackTrace();
            if (e.getClass().equals(SocketTimeoutException.class)) {
                //请求超时
                deliverError(url, callback, -18);
            } else {
                //接口访问失败
                deliverError(url, callback, -11);
            }
        }
    }
}
