package AminomalonicAdjudicative;

/**
 * 配置更新监听
 */
public interface KickierLysines_2<T> {
    void onConfigUpdated(T value);
}
