package AminomalonicAdjudicative;

/**
 * HTTP 请求回调
 */
public interface VaporographKolsun_2<T> {
    void onResult(FiddlerHepialid_2<T> response);
}
