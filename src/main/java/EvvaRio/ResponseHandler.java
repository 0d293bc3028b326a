/*
 * Turns an OkHttp response into an ApiResponse and hands it to an ApiCallback on the main thread.
 * handleResponse and handleResponseAlt run on the caller's thread: they check the body and the
 * HTTP status, decrypt the body when the reply has a request-key header, and parse it with Gson.
 * Failures map to local codes: -13 for no body, the HTTP status for a non-2xx reply, -14 for empty
 * or unreadable text, and -15 for unparsable JSON. Every outcome passes through deliverResult and
 * postResult, which show a toast or log out for certain codes on the UI thread before calling the
 * callback.
 */
package EvvaRio;

import okhttp3.Response;

import PleasurelessOctocorallan.ApiCallback;

import PolabianEvermo.ServerErrorCodes;

import SlapdashCollagens.NetworkState;
import SlapdashCollagens.MainThreadRunner;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 网络请求返回结果处理
 */

public class ResponseHandler {

  /**
   * 处理解析加密后的数据，并返回对应数据结构
   *
   * @param context  上下文对象
   * @param url      接口对应的URL
   * @param response 网络请求返回数据
   * @param resultClass    泛型类型的Class
   * @param callback 处理结果接收回调
   * @param <TResult> 处理结果对应的泛型类型
   */
  public static <TResult> void handleResponse(@NonNull Context context, final String url,
      Response response, final Class resultClass,
      ApiCallback<TResult> callback) {
    // With no callback there is nobody to report to, so the response is left unread.
    if (callback == null) {
      return;
    }

    // Starts at code -1, and each early exit below sets its own code before delivering.
    final ApiResponse<TResult> handledResponse = new ApiResponse<>();

    // 返回数据为空
    if (response == null || response.body() == null) {
      handledResponse.setErrorCode(-13);
      deliverResult(context, url, handledResponse, callback);
      return;
    }

    // A non-2xx status such as 404 is delivered as the error code itself, with the HTTP reason
    // phrase as the message.
    if (!response.isSuccessful()) {
      handledResponse.setErrorCode(response.code());
      handledResponse.setMsg(response.message());
      deliverResult(context, url, handledResponse, callback);
      return;
    }

    String srcEnc;
    try {
      // 响应头中有密钥时解密返回数据，否则直接读取
      String channel = response.header(PolabianEvermo.RequestHeaders.REQUEST_KEY);
      if (TextUtils.isEmpty(channel)) {
        srcEnc = response.body().string();
      } else {
        // An OkHttp body can be read only once, so each branch reads it a single time, with either
        // string() or bytes().
        srcEnc = OxoindolineBegone.RequestCipher.INSTANCE.decryptWithAppKey(
            context, channel, Base64.decode(response.body().bytes(), Base64.DEFAULT));
      }
    } catch (Exception e) {
      e.printStackTrace();
      // Any failure in reading, Base64 decoding or decryption lands here and is reported as -14
      // below, the same as an empty body.
      srcEnc = null;
    }

    if (TextUtils.isEmpty(srcEnc)) {
      handledResponse.setErrorCode(-14);
      deliverResult(context, url, handledResponse, callback);
      return;
    }


    ApiResponse<TResult> apiResult = null;
    try {
      // Builds ApiResponse<resultClass> at runtime so Gson fills data with that class instead of
      // generic maps. Gson uses the no-arg constructor, so a reply without an error field keeps -1
      // and fails isSuccess.
      Type type = TypeToken.getParameterized(ApiResponse.class, resultClass).getType();
      apiResult = new Gson().fromJson(srcEnc, type);
    } catch (Exception e) {
      e.printStackTrace();
    }

    // -15 means the JSON could not be parsed. A parsed result is passed on as is, even when its
    // own error code is nonzero, so receivers must check isSuccess.
    if (apiResult == null) {
      handledResponse.setErrorCode(-15);
      deliverResult(context, url, handledResponse, callback);
      return;
    }

    // 请求成功
    deliverResult(context, url, apiResult, callback);
  }

  /**
   * This matches handleResponse except that it decrypts with decryptWithCommonKey. It is the reply side
   * of doRequestAlt, and the two must stay paired.
   */
  public static <TResult> void handleResponseAlt(@NonNull Context context, final String url,
      Response response, final Class resultClass,
      ApiCallback<TResult> callback) {
    if (callback == null) {
      return;
    }

    final ApiResponse<TResult> handledResponse = new ApiResponse<>();

    // 返回数据为空
    if (response == null || response.body() == null) {
      handledResponse.setErrorCode(-13);
      deliverResult(context, url, handledResponse, callback);
      return;
    }

    if (!response.isSuccessful()) {
      handledResponse.setErrorCode(response.code());
      handledResponse.setMsg(response.message());
      deliverResult(context, url, handledResponse, callback);
      return;
    }

    String srcEnc;
    try {
      // 响应头中有密钥时解密返回数据，否则直接读取
      String channel = response.header(PolabianEvermo.RequestHeaders.REQUEST_KEY);
      if (TextUtils.isEmpty(channel)) {
        srcEnc = response.body().string();
      } else {
        // Uses the common key to match encryptWithCommonKey in doRequestAlt.
        srcEnc = OxoindolineBegone.RequestCipher.INSTANCE.decryptWithCommonKey(
            context, channel, Base64.decode(response.body().bytes(), Base64.DEFAULT));
      }
    } catch (Exception e) {
      e.printStackTrace();
      srcEnc = null;
    }

    if (TextUtils.isEmpty(srcEnc)) {
      handledResponse.setErrorCode(-14);
      deliverResult(context, url, handledResponse, callback);
      return;
    }


    ApiResponse<TResult> apiResult = null;
    try {
      Type type = TypeToken.getParameterized(ApiResponse.class, resultClass).getType();
      apiResult = new Gson().fromJson(srcEnc, type);
    } catch (Exception e) {
      e.printStackTrace();
    }

    if (apiResult == null) {
      handledResponse.setErrorCode(-15);
      deliverResult(context, url, handledResponse, callback);
      return;
    }

    // 请求成功
    deliverResult(context, url, apiResult, callback);
  }

  /**
   * 返回结果到主线程
   *
   * @param context  上下文对象
   * @param url      接口URL
   * @param response 处理后的数据
   * @param callback 处理结果接收回调
   * @param <TResult> 处理结果对应的泛型类型
   */
  public static <TResult> void deliverResult(@NonNull final Context context, final String url,
      final ApiResponse<TResult> response,
      ApiCallback<TResult> callback) {
    postResult(context, response, callback);
  }

  /**
   * 分发返回结果
   *
   * @param context  上下文对象
   * @param response 处理后的数据
   * @param callback 处理结果接收回调
   * @param <TResult> 处理结果对应的泛型类型
   */
  public static <TResult> void postResult(@NonNull final Context context,
      final ApiResponse<TResult> response,
      ApiCallback<TResult> callback) {
    // Everything inside runs on the UI thread, so the toast, the logout and the callback all
    // happen there even when the response was handled on an IoExecutor thread.
    MainThreadRunner.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        // HTTP statuses and local negative codes share this field with server codes; for example,
        // 404 falls to default, while a server code of 5 logs the user out.
        switch (response.getErrorCode()) {
          // -17 is the code NetworkClient sends when its NetworkState precheck fails.
          case -17:
            NetworkState.showNoNetworkToast(context);
            break;
          // Codes 1, 5, 6, 9 and 72 all end the session the same way, and none of them stops the
          // callback below from running.
          case 1:
            BeldeVex.UserSession.Companion.logout();
            break;
          case 9:
            BeldeVex.UserSession.Companion.logout();
            break;
          case 72:
            BeldeVex.UserSession.Companion.logout();
            break;
          case 5:
            BeldeVex.UserSession.Companion.logout();
            break;
          case 6:
            BeldeVex.UserSession.Companion.logout();
            break;
          default:
            break;
        }

        if (!ServerErrorCodes.isSuccess(response.getErrorCode())) {
          TextUtils.isEmpty(response.getMessage());
        }
        // Called for success and failure alike, so receivers tell them apart with isSuccess or
        // getErrorCode.
        if (callback != null) {
          callback.onResult(response);
        }
      }
    });
  }
}
