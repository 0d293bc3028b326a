// Stand-in (stubs/miui): the empty Xiaomi GetApps referrer listener interface that AppsFlyer 6.12.2 links
// against. Only the type exists, so AppsFlyer finds no Xiaomi referrer service, as on a phone without it.
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
}
