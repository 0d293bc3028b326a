/*
 * Tests how InstallReferrerManager turns a referrer query string into an InstallInfoBean, and
 * which bean it hands to listeners. Parsing is checked on its own. Dispatch is then checked by
 * setting an attributed bean and a current bean and reading which one a registered listener
 * receives. Because the manager holds its parameters, beans and listeners in shared state, each
 * step resets what the previous one left behind.
 */
package com.velretix.tricktrack.aos.nettest

import LantaVel.InstallInfoListener
import LantaVel.InstallReferrerManager
import com.bribeza.base.installl.bean.InstallInfoBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 12: install attribution parsing and the bean that is dispatched. */
@RunWith(RobolectricTestRunner::class)
class InstallReferrerTest {

    @Before
    fun setUp() {
        // The shared parameter map is cleared and BaseConfig is given an empty host, so no state
        // from other tests affects parsing.
        InstallReferrerManager.referrerParams.clear()
        initBaseConfig("")
    }

    private fun parse(referrer: String): InstallInfoBean {
        // Clearing first keeps keys from an earlier referrer out of this one. For example,
        // utm_medium from the organic case must not carry into the pid case.
        InstallReferrerManager.referrerParams.clear()
        return InstallReferrerManager.parseReferrer(referrer)
    }

    @Test
    fun parsesPlayReferrers() {
        val organic = parse("utm_source=google-play&utm_medium=organic&info_source=gp")
        assertEquals("google-play", organic.utmSource)
        assertEquals("organic", organic.utmMedium)
        assertEquals("gp", organic.infoSource)

        // A pid value with no utm_source becomes utmSource unchanged. A click id, a matching
        // utm_content or a matching c parameter map to the manager's own googleAdsSource,
        // facebookSource and tiktokSource constants. An af_tranid alone yields afValueNull.
        assertEquals("fb_app", parse("pid=fb_app&utm_campaign=c1").utmSource)
        assertEquals(InstallReferrerManager.googleAdsSource, parse("gclid=Cj0KCQ&utm_medium=cpc").utmSource)
        assertEquals(InstallReferrerManager.facebookSource, parse("utm_content=facebook_ad_1&x=1").utmSource)
        assertEquals(InstallReferrerManager.tiktokSource, parse("c=bytedance_ads&x=1").utmSource)
        assertEquals(InstallReferrerManager.afValueNull, parse("af_tranid=abc").utmSource)
    }

    @Test
    fun dispatchPrefersTelsavioThenAppsFlyer() {
        val chosen = mutableListOf<InstallInfoBean>()
        InstallReferrerManager.listeners = listOf(object : InstallInfoListener {
            override fun onReferrerUpdated() {}
            override fun onReferrerReset() {}
            // Every dispatched bean is recorded, so chosen.last() is the bean of the most recent
            // dispatch.
            override fun onInstallInfoChanged(isTelsavio: Boolean, bean: InstallInfoBean) {
                chosen.add(bean)
            }
        })
        val app = RuntimeEnvironment.getApplication()
        val af = InstallInfoBean().apply { utmSource = "Facebook" }
        InstallReferrerManager.setAfBean(af)

        // A current bean whose utm_source is telsavio_push wins over the attributed bean.
        // assertSame checks that the listener receives the very object, not a copy.
        InstallReferrerManager.setCurrentBean(parse("utm_source=telsavio_push&info_source=gp"))
        InstallReferrerManager.dispatchInstallInfo(app)
        assertSame(InstallReferrerManager.currentBean, chosen.last())

        // With a plain store referrer as the current bean, dispatch hands over the attributed bean
        // instead.
        InstallReferrerManager.setCurrentBean(parse("utm_source=google-play"))
        InstallReferrerManager.dispatchInstallInfo(app)
        assertSame(af, chosen.last())

        // Without an attributed bean, dispatch falls back to the current bean.
        InstallReferrerManager.setAfBean(null)
        InstallReferrerManager.dispatchInstallInfo(app)
        assertSame(InstallReferrerManager.currentBean, chosen.last())
        // The listener is removed so that later tests do not feed this test's list.
        InstallReferrerManager.listeners = null
    }
}
