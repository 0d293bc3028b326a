/*
 * Holds process-wide connection status in static fields that other code writes directly and reads
 * through the getters. The country list falls back to four built-in codes whenever no custom list
 * is set.
 */
package com.telsavio.handler;

import java.util.ArrayList;
import java.util.List;

public class ConnectState {

    public static boolean connected = false;
    public static String currentCountry = "";
    public static List<String> customCountryCodes;

    /**
     * 获取国家列表，未设置时返回默认列表
     */
    public static List<String> getCountryList() {
        // Null and empty are treated alike. The default list is built fresh on each call, so edits
        // to it are not kept, while a custom list is returned as the same shared instance.
        if (customCountryCodes == null || customCountryCodes.size() == 0) {
            return new ArrayList<String>() {
                {
                    add("US");
                    add("UK");
                    add("JP");
                    add("CA");
                }
            };
        }
        return customCountryCodes;
    }

    /**
     * VPN 是否已连接
     */
    public static boolean isConnected() {
        return connected;
    }

    /**
     * 获取当前连接的国家
     */
    public static String getCurrentCountry() {
        return currentCountry;
    }
}
