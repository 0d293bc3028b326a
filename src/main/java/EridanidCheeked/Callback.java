/*
 * Has a single abstract method, so Kotlin and Java callers can pass a lambda.
 */
package EridanidCheeked;

/**
 * 单结果回调
 */
public interface Callback<T> {
    void onResult(T result);
}
