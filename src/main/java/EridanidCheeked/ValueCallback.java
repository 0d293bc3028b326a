/*
 * A varargs listener: one call may deliver zero, one or several values.
 */
package EridanidCheeked;

/**
 * 数值回调，可带多个值
 */
public interface ValueCallback<T> {
    @SuppressWarnings("unchecked")
    void onValue(T... values);
}
