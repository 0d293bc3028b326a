/*
 * Adds a visible flag to an ad, which a lifecycle observer updates through the static setter; the
 * setter returns the value it just assigned.
 */
package com.telsavio.telsavio.ad.bean;

import MonobathPalmilla.AdSource;

public abstract class NativeAdObject<T> extends AdObject<AdSource, T> {
    /**
     * 宿主生命周期是否处于 resumed 状态
     */
    public boolean visible = false;

    public static boolean setVisible(NativeAdObject adObject, boolean visible) {
        return adObject.visible = visible;
    }
}
