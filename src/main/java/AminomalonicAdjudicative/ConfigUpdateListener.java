/*
 * Single-method callback handed a configuration value of type T.
 */
package AminomalonicAdjudicative;

/**
 * 配置更新监听
 */
public interface ConfigUpdateListener<T> {
    void onConfigUpdated(T value);
}
