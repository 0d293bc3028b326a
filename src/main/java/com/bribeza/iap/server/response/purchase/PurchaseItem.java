/*
 * One product entry from the purchase config; every getter turns a missing value into an empty
 * string.
 */
package com.bribeza.iap.server.response.purchase;

import java.io.Serializable;

/**
 * 单个商品
 */
public class PurchaseItem implements Serializable {
    /** week / month / quarter / year / lifetime */
    private String type;
    /** Google Play 商品 id */
    private String productId;
    /** 价格（不带货币符号） */
    private String price;
    /** 折扣角标，为空不显示 */
    private String discount;
    /**
     * Like the other strings, these may be absent in the JSON and are read through getters that
     * return "" for null.
     */
    private String promoteDescription;
    private String clientProductTitle;
    /** subs 或 inapp */
    private String purchaseIapType;

    /**
     * A missing type comes back as "" rather than null, so comparisons against the listed types
     * simply fail to match.
     */
    public String getType() {
        return type == null ? "" : type;
    }

    public String getProductId() {
        return productId == null ? "" : productId;
    }

    public String getPrice() {
        return price == null ? "" : price;
    }

    public String getDiscount() {
        return discount == null ? "" : discount;
    }

    public String getPromoteDescription() {
        return promoteDescription == null ? "" : promoteDescription;
    }

    public String getClientProductTitle() {
        return clientProductTitle == null ? "" : clientProductTitle;
    }

    public String getPurchaseIapType() {
        return purchaseIapType == null ? "" : purchaseIapType;
    }
}
