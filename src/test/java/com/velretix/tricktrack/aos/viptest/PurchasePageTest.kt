/*
 * Tests the VIP purchase page without Play Billing. They open the page as a user whose first
 * launch is either long past or happening now, and read the plans from the page's RecyclerView.
 * They then check buying, restoring and a verified purchase. Shared purchase state is reset before
 * each test, and the verified purchase is driven through the page's private pay listener, read by
 * reflection.
 */
package com.velretix.tricktrack.aos.viptest

import NonsusceptiblenessFlipping.AdSwitch
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bribeza.iap.PurchaseVerifyError
import com.bribeza.iap.listener.IapPayListener
import com.velretix.tricktrack.aos.R
import com.velretix.tricktrack.aos.ui.dialog.LoadingDialog
import com.velretix.tricktrack.aos.vip.BasePurchaseFragment
import com.velretix.tricktrack.aos.vip.DefaultPurchaseFragment
import com.velretix.tricktrack.aos.vip.PlanItemAdapter
import com.velretix.tricktrack.aos.vip.PurchaseActivity
import com.velretix.tricktrack.aos.vip.PurchaseSuccessDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PurchasePageTest {

    @Before
    fun setUp() {
        // Stored purchase config and the static purchased flag are reset, so one test's plans or
        // purchase never carry into the next.
        forgetPurchaseConfig()
        PurchaseActivity.isPurchased = false
    }

    /** Opens the purchase page as the app does; [firstLaunch] is the stored first-launch time. */
    private fun openPage(firstLaunch: Long): DefaultPurchaseFragment {
        // The first-launch time decides new-user status. 0 lies far in the past, while the current
        // time makes the user new.
        SceatPacking.AppLaunchState.setFirstLaunchTime(firstLaunch)
        val intent = Intent().putExtra("from_source", "test")
        val activity = Robolectric.buildActivity(PurchaseActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails unless exactly one default purchase fragment is attached.
        return activity.supportFragmentManager.fragments.filterIsInstance<DefaultPurchaseFragment>().single()
    }

    private fun plans(page: DefaultPurchaseFragment): RecyclerView =
        page.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!.apply {
            // The list is measured and laid out at 1080×1920, so it creates view holders. Without
            // this, findViewHolderForAdapterPosition would return null.
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }

    private fun ids(list: RecyclerView) = (list.adapter as PlanItemAdapter).items.map { it.productId }

    @Test
    fun pageShowsDefaultComboPlansAndPreselectsTheFirst() {
        val page = openPage(0L) // new-user window long over
        val list = plans(page)
        // A user who is not new gets combo type 3 with the week, year and lifetime plans. The
        // first plan is selected.
        assertEquals(3, page.activeType)
        assertEquals(listOf("vip_week", "vip_year", "vip_lifetime"), ids(list))
        assertTrue(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.item_bg)!!.isSelected)
        assertFalse(list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.item_bg)!!.isSelected)
    }

    @Test
    fun newUserGetsNewUserComboAndAnExpiredHolidayIsSkipped() {
        // the bundled holiday combo has plans but ended in 2024
        val page = openPage(System.currentTimeMillis())
        // A new user gets combo type 2 with the two new-user plans.
        assertEquals(2, page.activeType)
        assertEquals(listOf("vip_week_newuser", "vip_lifetime_newuser"), ids(plans(page)))
    }

    @Test
    fun buyingWithoutPlayBillingToastsAndDismissesTheLoadingDialog() {
        val page = openPage(0L)
        page.requireView().findViewById<View>(R.id.purchase_button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // With no billing service, the purchase stays marked in progress. The page shows the
        // unavailable toast, closes the loading dialog and records no purchase.
        assertTrue(page.purchaseInProgress)
        assertEquals("Google Play is unavailable, please try again later.", latestToast())
        assertTrue(page.childFragmentManager.fragments.none { it is LoadingDialog })
        assertFalse(PurchaseActivity.isPurchased)
    }

    @Test
    fun restoreWithNothingOwnedToastsNoTransaction() {
        val page = openPage(0L)
        page.requireView().findViewById<View>(R.id.restore_button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // With nothing owned, restoring shows the no-transaction toast and no success dialog.
        assertEquals(page.getString(R.string.sub_restore_no_transaction), latestToast())
        assertTrue(page.childFragmentManager.fragments.none { it is PurchaseSuccessDialog })
    }

    @Test
    fun verifiedPurchaseShowsSuccessDialogAndTurnsAdsOff() {
        // Ads are switched on first, so the assertion below shows the purchase turned them off.
        AdSwitch.setAdEnabled(true)
        val page = openPage(0L)
        // the test's own call: the page's registered pay listener hears a verified purchase
        val listener = BasePurchaseFragment::class.java.getDeclaredField("purchaseListener")
            .apply { isAccessible = true }.get(page) as IapPayListener
        // SUCCESS.value reports a verified purchase. The page must then show the success dialog,
        // disable ads and set the purchased flag.
        listener.onVerifyResult(PurchaseVerifyError.SUCCESS.value, "", null, null, "new")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.childFragmentManager.fragments.any { it is PurchaseSuccessDialog })
        assertFalse(AdSwitch.isAdEnabled())
        assertTrue(PurchaseActivity.isPurchased)
    }
}
