/*
 * Callback for loading a push ad: onLoad delivers the content, onLoadFailed reports that none was
 * loaded.
 */
package com.telsavio.telsavio.listener;

import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsaVioPushBean;

/**
 * 推送广告加载监听
 */
public interface TelsaVioLoadListener {
    void onLoad(TelsaVioPushBean bean);

    void onLoadFailed();
}
