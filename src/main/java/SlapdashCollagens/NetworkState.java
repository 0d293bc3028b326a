/*
 * Answers network questions through static calls. isNetworkAvailable asks the utility library for
 * a connection, isVpnUsed looks for an active tun, ppp or pptp interface, and showNoNetworkToast
 * shows a short fixed message.
 */
package SlapdashCollagens;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * 网络状态
 */
public class NetworkState {

    /** 网络是否可用 */
    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtils.isConnected();
    }

    /** 是否使用 VPN（存在已启用的 tun/ppp/pptp 网卡） */
    public static boolean isVpnUsed() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                String name = ni.getName();
                // Only interfaces that are up count. For example, "tun0" up gives true and "wlan0"
                // never does. Any exception thrown while listing or querying interfaces falls
                // through to false.
                if (ni.isUp() && (name.startsWith("tun") || name.startsWith("ppp") || name.startsWith("pptp"))) {
                    return true;
                }
            }
        } catch (Throwable ignored) {
        }
        return false;
    }

    /** 无网络提示 */
    public static void showNoNetworkToast(Context context) {
        ToastUtils.showShort("Network unavailable");
    }
}
