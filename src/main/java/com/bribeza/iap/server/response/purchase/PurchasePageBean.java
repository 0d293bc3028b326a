/*
 * Holds the three combinations for one placement and returns an empty ComboInfo for any
 * combination missing from the JSON.
 */
package com.bribeza.iap.server.response.purchase;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 一组商品组合：节日、新用户、默认（购买页与弹窗共用）
 */
public class PurchasePageBean implements Serializable {
    private ComboInfo holiday;
    private ComboInfo newUser;
    @SerializedName("default")
    private ComboInfo defaultCombo;

    public ComboInfo getHoliday() {
        return holiday == null ? new ComboInfo() : holiday;
    }

    public ComboInfo getNewUser() {
        return newUser == null ? new ComboInfo() : newUser;
    }

    public ComboInfo getDefault() {
        // The empty ComboInfo is created on each call and not stored.
        return defaultCombo == null ? new ComboInfo() : defaultCombo;
    }
}
