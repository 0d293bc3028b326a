/*
 * Holds one server reply, filled by Gson from the "error", "data" and "msg" JSON fields or built
 * by hand with a local failure code. isSuccess is true only for error code 0. Because errorCode
 * starts at -1, a new object counts as failed until a code is set.
 */
package EvvaRio;

import PleasurelessOctocorallan.AbstractApiResponse;

import com.google.gson.annotations.SerializedName;

/**
 * 网络请求结果的通用数据结构
 *
 * @param <TResult> 返回数据对应的泛型
 */
public class ApiResponse<TResult> extends AbstractApiResponse<TResult> {
  /**
   * 错误码
   */
  @SerializedName("error")
  private int errorCode = -1;
  /**
   * 返回业务结果对应的字段
   */
  @SerializedName("data")
  public TResult data;
  /**
   * 服务器返回的错误信息
   */
  @SerializedName("msg")
  private String msg;

  public boolean successful = false;
  public okhttp3.Call call;

  public ApiResponse() {
    this.data = null;
    msg = null;
    call = null;
  }

  public void setErrorCode(int errCode) {
    this.errorCode = errCode;
  }

  public void setMsg(String errMsg) {
    this.msg = errMsg;
  }

  /**
   * 判断网络请求返回是否完整正确
   */
  @Override
  public boolean isSuccess() {
    // For example, a parsed reply with error 0 passes, while one with error 5 or a hand-built -17
    // fails.
    return errorCode == 0;
  }

  /**
   * 返回错误码
   */
  @Override
  public int getErrorCode() {
    return errorCode;
  }

  @Override
  public TResult getData() {
    return data;
  }

  @Override
  public String getMessage() {
    return msg;
  }
}
