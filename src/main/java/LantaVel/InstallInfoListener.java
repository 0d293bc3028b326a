package LantaVel;

import com.bribeza.base.installl.bean.InstallInfoBean;

public interface InstallInfoListener {
    void onReferrerUpdated();

    void onReferrerReset();

    /**
     * isTelsavio is the value of shouldSendTelsavio() at the moment of dispatch.
     */
    void onInstallInfoChanged(boolean isTelsavio, InstallInfoBean installInfoBean);
}
