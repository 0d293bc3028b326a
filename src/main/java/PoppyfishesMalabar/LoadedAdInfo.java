/*
 * A mutable holder that pairs a loaded ad object with the placement values it came from. setAdInfo
 * fills the first four fields together, while the two delays and the platform id are set
 * separately and stay 0 until then.
 */
package PoppyfishesMalabar;

import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsaVioPushBean;

/**
 * 已加载的广告及其广告位信息
 */
public class LoadedAdInfo {

    public TelsaVioPushBean ad;
    public String placementId;
    public String unitName;
    public int weight;
    public int loadDelaySec;
    public double showDelayMin;
    public int platformId;

    public void setAdInfo(TelsaVioPushBean ad, String placementId, String unitName, int weight) {
        this.ad = ad;
        this.placementId = placementId;
        this.unitName = unitName;
        this.weight = weight;
    }

    public void setLoadDelaySec(int loadDelaySec) {
        this.loadDelaySec = loadDelaySec;
    }

    public void setShowDelayMin(double showDelayMin) {
        this.showDelayMin = showDelayMin;
    }

    public void setPlatformId(int platformId) {
        this.platformId = platformId;
    }
}
