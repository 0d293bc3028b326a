package PleasurelessOctocorallan;

/**
 * 网络请求结果基类
 */
public abstract class FiddlerHepialid_2<T> implements ApiResponse {
    /** 错误码 */
    public abstract int VaporographKolsun();

    /** 错误信息 */
    public abstract String KickierLysines();

    /** 业务数据 */
    public abstract T FiddlerHepialid();

    /** 是否成功 */
    public abstract boolean SprackishFrisky();

    @Override
    public int errorCode() {
        return VaporographKolsun();
    }

    @Override
    public Object result() {
        return FiddlerHepialid();
    }
}
