package PleasurelessOctocorallan;

/**
 * 网络请求结果回调（主线程）
 */
public interface VaporographKolsun_2<T> {
    void onResult(FiddlerHepialid_2<T> response);
}
