/*
 * Holds the state of one ad together with its ordering and pricing fields. Subclasses implement
 * load and set data when loading finishes, and isReady checks for that data. Instances sort by
 * ascending priority.
 */
package com.telsavio.telsavio.ad.bean;

import MonobathPalmilla.AdSource;

import android.content.Context;

public abstract class AdObject<E extends AdSource, T> implements Comparable<AdObject> {
    /**
     * Default media id until setMediaId changes it.
     */
    public int mediaId = 100001;
    /**
     * 广告 ID
     */
    public String adId;
    /**
     * 广告来源 ID
     */
    public String sourceId;
    /**
     * 广告加载完成后设置
     */
    public T data;
    /**
     * 广告加载成功的时间戳
     */
    public long loadTime;
    /**
     * 广告价格
     */
    public double price = 0.01D;
    /**
     * 广告标题
     */
    public String title;
    /**
     * 广告优先级，用于排序
     */
    public int priority;
    /**
     * 广告权重
     */
    public int weight;

    public abstract void load(Context context, String str, E e);

    public String getAdId() {
        return adId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public int getPriority() {
        return priority;
    }

    public int getWeight() {
        return weight;
    }

    public long getLoadTime() {
        return loadTime;
    }

    public String getTitle() {
        return title;
    }

    public double getPrice() {
        return price;
    }

    public int getMediaId() {
        return mediaId;
    }

    /**
     * 从广告加载完成到现在经过的毫秒数，最多一天
     */
    public int getAgeMillis() {
        // Elapsed time is capped at one day, 86,400,000 ms, which fits in an int. An unset
        // loadTime of 0 gives the cap, and a loadTime in the future gives a negative value.
        return (int) Math.min(24 * 60 * 60 * 1000L, System.currentTimeMillis() - loadTime);
    }

    /**
     * 从广告加载完成到现在经过的秒数，未加载时返回 -1
     */
    public long getElapsedSeconds() {
        long now = System.currentTimeMillis();
        long diff = now - loadTime;
        // A zero loadTime means the ad never loaded, and a gap of zero or less means a load time
        // now or later; both give -1. An ad loaded 2,500 ms ago gives 2.
        if (diff <= 0L || loadTime == 0L) {
            return -1L;
        }
        return diff / 1000L;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setMediaId(int adMediaId) {
        this.mediaId = adMediaId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * 广告是否已准备就绪（已加载完成）
     */
    public boolean isReady(Context context) {
        // The context is not used here, and readiness depends only on data having been set.
        return data != null;
    }

    public void onVisibilityChanged(Context context, boolean visible) {
    }

    @Override
    public int compareTo(AdObject o) {
        // Subtraction puts smaller priorities first: priority 1 against 5 gives -4, so 1 sorts
        // ahead.
        return this.getPriority() - o.getPriority();
    }
}
