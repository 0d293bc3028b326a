/*
 * LiveData whose emit forwards to setValue, so emit may only be called on the main thread.
 */
package BenzaldehydePhascolomys;

import androidx.lifecycle.MutableLiveData;

/**
 * 浏览器事件值（主线程写入，页面观察）
 */
public class ValueSink<T> extends MutableLiveData<T> {

    public void emit(T value) {
        setValue(value);
    }
}
