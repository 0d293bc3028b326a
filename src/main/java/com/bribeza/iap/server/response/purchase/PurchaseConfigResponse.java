/*
 * Top-level purchase config, with one combination set for the purchase page and one for the
 * pop-up.
 */
package com.bribeza.iap.server.response.purchase;

import java.io.Serializable;

/**
 * 商品配置：购买页与弹窗各自的三套组合（节日、新用户、默认）
 */
public class PurchaseConfigResponse implements Serializable {
    private PurchasePageBean purchasePageBean;
    private PurchasePageBean popUpBean;

    public PurchasePageBean getPurchasePageBean() {
        // A missing bean yields a fresh empty one that is not stored, so callers can chain getters
        // without null checks.
        return purchasePageBean == null ? new PurchasePageBean() : purchasePageBean;
    }

    public PurchasePageBean getPopUpBean() {
        return popUpBean == null ? new PurchasePageBean() : popUpBean;
    }
}
