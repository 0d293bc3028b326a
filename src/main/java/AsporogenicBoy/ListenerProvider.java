/*
 * Supplies a page lifecycle listener, always null here, so callers must handle null.
 */
package AsporogenicBoy;

import com.telsavio.telsavio.activity.BaseActivity;

/**
 * 页面生命周期监听的提供者
 */
public class ListenerProvider {

    /** 本应用不监听页面生命周期 */
    public static BaseActivity.PageLifecycleListener createListener() {
        return null;
    }
}
