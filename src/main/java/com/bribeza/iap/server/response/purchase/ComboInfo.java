/*
 * Describes one product combination from the purchase config; the getters turn missing strings and
 * lists into empty values so screens can read them without null checks.
 */
package com.bribeza.iap.server.response.purchase;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品组合
 */
public class ComboInfo implements Serializable {
    /** 分组标识（A/B），为空时打点不带组合 */
    private String groupIndex;
    /** 节日活动结束时间，格式 yyyy-MM-dd HH:mm:ss */
    private String endTime;
    /** 新用户优惠时长（秒），从首次启动算起 */
    private long duration;
    /**
     * No default is given, so a missing list stays null and is replaced only in the getter.
     */
    private List<PurchaseItem> purchaseList;

    public String getGroupIndex() {
        return groupIndex;
    }

    public String getEndTime() {
        return endTime == null ? "" : endTime;
    }

    public long getDuration() {
        return duration;
    }

    public List<PurchaseItem> getPurchaseList() {
        // A missing list yields a new empty list on each call; the new list is not stored, so
        // anything added to it is lost.
        return purchaseList == null ? new ArrayList<>() : purchaseList;
    }
}
