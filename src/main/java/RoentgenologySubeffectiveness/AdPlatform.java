/*
 * A base class holding one ad placement's settings plus its load routine. Subclasses implement
 * load, and callers read the public fields through the getters. The fields are assigned from
 * outside and stay 0 or null until then.
 */
package RoentgenologySubeffectiveness;

import android.content.Context;

/**
 * 广告平台基类：一个广告位的配置与加载
 */
public abstract class AdPlatform {

    public int platformSecondId;
    public String placementId;
    public String unitName;
    public int weight;
    public int loadDelaySec;
    public double showDelayMin;

    /** 加载广告 */
    public abstract void load(Context context, MonobathPalmilla.AdLoadListener loadListener, String s);

    /** 平台二级 id */
    public int getPlatformSecondId() {
        return platformSecondId;
    }

    /** 广告位 id */
    public String getPlacementId() {
        return placementId;
    }

    /** 广告位名称 */
    public String getUnitName() {
        return unitName;
    }

    /** 权重 */
    public int getWeight() {
        return weight;
    }

    /** 加载延迟（秒） */
    public int getLoadDelaySec() {
        return loadDelaySec;
    }

    /** 展示延迟（分钟） */
    public double getShowDelayMin() {
        return showDelayMin;
    }
}
