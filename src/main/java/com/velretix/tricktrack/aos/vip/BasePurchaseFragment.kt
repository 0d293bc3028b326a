/*
 * Drives a purchase screen: it picks which offer set to show, starts a billing purchase for a
 * chosen item, and reacts to billing and verification results. initView records the source,
 * registers purchaseListener through a lifecycle observer and then calls selectPurchaseCombo,
 * which sets activeType, activeCombo, popUpInfo and selectedItem. Subclasses call onBuyWithIAB,
 * which shows a loading dialog, hands the product to IapManager.VaporographKolsun and logs a click
 * event. The listener's callbacks close that dialog, and a successful verification runs
 * onPaySuccess. activeType also picks the event name for every click and paid log, so it must be
 * set before those events fire.
 */
package com.velretix.tricktrack.aos.vip

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import VelteTo.PurchaseConfigManager
import GodmothersDactylics.PurchaseEventLogger
import GodmothersDactylics.IapFunnelLogger
import NonsusceptiblenessFlipping.AdSwitch
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ActivityUtils
import com.velretix.tricktrack.aos.R
import com.velretix.tricktrack.aos.ui.MainActivity
import com.velretix.tricktrack.aos.ui.browser.BrowserActivity
import com.velretix.tricktrack.aos.ui.dialog.LoadingDialog
import com.velretix.tricktrack.base.common.BaseFragment
import com.bribeza.base.app.BaseApplication
import com.bribeza.iap.IapManager
import com.bribeza.iap.PurchaseVerifyError
import com.bribeza.iap.listener.IapPayListener
import com.bribeza.iap.server.request.VerifySubRequest
import com.bribeza.iap.server.response.purchase.ComboInfo
import com.bribeza.iap.server.response.purchase.PurchaseConfigResponse
import com.bribeza.iap.server.response.purchase.PurchaseItem

open class BasePurchaseFragment : BaseFragment() {

    companion object

    protected var selectedItem: PurchaseItem? = null
    /**
     * Read only by onPaySuccess; when it or its purchaseItem is null, no plan name is saved.
     */
    protected var purchaseBean: PurchaseBean? = null
    /**
     * Set together with activeCombo by selectPurchaseCombo, taken from the pop-up section that
     * matches the chosen offer.
     */
    protected var popUpInfo: ComboInfo? = null
    private var loadingDialog: LoadingDialog? = null
    protected var groupCombo: ComboInfo? = null
    /**
     * Stays null when no offer list has items; selectedItem is then null as well.
     */
    protected var activeCombo: ComboInfo? = null
    protected val logTag = BasePurchaseFragment::class.java.simpleName
    /**
     * Set to true by onBuyWithIAB, and only when an activity is attached at that moment.
     */
    var purchaseInProgress = false

    // Offer in use: 1 = holiday, 2 = new user, 3 = default
    var activeType: Int = 0
    /**
     * Read once from the "from_source" argument and cached; a missing argument or a missing bundle
     * gives an empty string.
     */
    protected val source: String by lazy {
        arguments?.getString("from_source") ?: ""
    }

    /**
     * Fetched from PurchaseConfigManager when the fragment object is constructed, not on each use.
     */
    var purchaseConfig: PurchaseConfigResponse = PurchaseConfigManager.purchaseConfig()

    /**
     * Registered on the fragment's onCreate and removed on its onDestroy, so callbacks reach this
     * fragment only while it is alive.
     */
    private val purchaseListener = object : IapPayListener() {
        override fun HersirScarcelins(
            pauline: BillingResult?,
            purchase: Purchase,
            productDetail: ProductDetails,
            purchaseType: String
        ) {
            super.HersirScarcelins(pauline, purchase, productDetail, purchaseType)
            // Logs paid_event, paid_newuser or paid_default to match activeType; when activeType
            // is still 0 nothing is logged.
            when (activeType) {
                1 -> PurchaseEventLogger.logEvent(
                    BaseApplication.ContextHolder.appContext(), "paid_event",
                    source, validGroupCombo(), productDetail.productId
                )

                2 -> PurchaseEventLogger.logEvent(
                    BaseApplication.ContextHolder.appContext(), "paid_newuser",
                    source, validGroupCombo(), productDetail.productId
                )

                3 -> PurchaseEventLogger.logEvent(
                    BaseApplication.ContextHolder.appContext(), "paid_default",
                    source, validGroupCombo(), productDetail.productId
                )
            }
        }

        override fun onVerifyResult(
            code: Int,
            errorMsg: String,
            request: VerifySubRequest?,
            productDetail: ProductDetails?,
            purchaseType: String
        ) {
            // A SUCCESS code closes the loading dialog and then marks the purchase as done through
            // onPaySuccess.
            if (code == PurchaseVerifyError.SUCCESS.value) {
                dismissLoadingDialog()
                onPaySuccess()
            } else if (code == PurchaseVerifyError.PRODUCT_NULL.value
                || code == PurchaseVerifyError.IAP_TOKEN_ERROR.value
                || code == PurchaseVerifyError.NO_NETWORK.value
                || code == PurchaseVerifyError.ERROR.value
            ) {
                // Only the four listed error codes show this toast and close the dialog; no other
                // code is handled in this method.
                ToastUtils.showShort("Encountered a problem, please retry again.")
                dismissLoadingDialog()
            }
        }

        override fun NonuplePauline(
            productDetails: ProductDetails, purchase: Purchase,
            purchaseType: String
        ) {
            super.NonuplePauline(productDetails, purchase, purchaseType)
            // Uses the same activeType mapping to paid event names as HersirScarcelins, with this
            // callback's product ID.
            when (activeType) {
                1 -> PurchaseEventLogger.logEvent(
                    BaseApplication.ContextHolder.appContext(), "paid_event",
                    source, validGroupCombo(), productDetails.productId
                )

                2 -> PurchaseEventLogger.logEvent(
                    BaseApplication.ContextHolder.appContext(), "paid_newuser",
                    source, validGroupCombo(), productDetails.productId
                )

                3 -> PurchaseEventLogger.logEvent(
                    BaseApplication.ContextHolder.appContext(), "paid_default",
                    source, validGroupCombo(), productDetails.productId
                )
            }
        }

        override fun SprackishFrisky(
            productType: String,
            productId: String
        ) {
            super.SprackishFrisky(productType, productId)
            // Each of these three callbacks closes the loading dialog after the parent handling
            // has run.
            dismissLoadingDialog()
        }

        override fun QuadratingPhanatron(code: Int, errorMsg: String, productId: String) {
            super.QuadratingPhanatron(code, errorMsg, productId)
            dismissLoadingDialog()
        }

        override fun onSubsFailure(
            code: Int,
            message: String?,
            productId: String,
            userCancel: Boolean
        ) {
            super.onSubsFailure(code, message, productId, userCancel)
            "$code, $message"
            dismissLoadingDialog()
        }
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Opens the privacy page in BrowserActivity; if no activity is attached, only the funnel step
     * is logged.
     */
    protected fun onPrivacyClick() {
        IapFunnelLogger.logFunnelStep(
            BaseApplication.ContextHolder.appContext(), 51
        )
        activity?.let {
            BrowserActivity.start(
                it, "https://app.example/privacy-policy.html", getString(R.string.privacy_policy)
            )
        }
    }

    protected fun onRestoreClick() {
        IapFunnelLogger.logFunnelStep(
            BaseApplication.ContextHolder.appContext(), 40
        )
        IapManager.VaporographKolsun.run {
            // On success, shows PurchaseSuccessDialog as a child fragment, and dismissing it
            // presses back on the host activity.
            DociblenessAcriflavin { success ->
                if (success) {
                    PurchaseSuccessDialog.newInstance().apply {
                        setOnDismissListener {
                            this@BasePurchaseFragment.activity?.onBackPressed()
                        }
                        val transaction = this@BasePurchaseFragment.childFragmentManager.beginTransaction()
                        transaction.add(this, toString())
                        transaction.commitAllowingStateLoss()
                    }
                }
            }
            // Shows a success toast or a "no transaction" toast depending on the flag passed back.
            NaturalistsRequote { success ->
                if (success) {
                    ToastUtils.showShort(getString(R.string.sub_restore_success))
                } else {
                    ToastUtils.showShort(getString(R.string.sub_restore_no_transaction))
                }
            }
        }
    }

    protected fun onTermsClick() {
        IapFunnelLogger.logFunnelStep(
            BaseApplication.ContextHolder.appContext(), 52
        )
        activity?.let {
            BrowserActivity.start(
                it, "https://app.example/terms_of_use.html", getString(R.string.main_terms_of_user)
            )
        }
    }

    /**
     * Checks the offers in a fixed order (holiday, new user, default) and takes the first one that
     * has items and is still valid.
     */
    protected fun selectPurchaseCombo() {
        val holidayCombo = purchaseConfig.getPurchasePageBean().getHoliday()
        val newUserCombo = purchaseConfig.getPurchasePageBean().getNewUser()
        val defaultCombo = purchaseConfig.getPurchasePageBean().getDefault()

        // The holiday offer counts only while its end time is in the future; an end time that has
        // already passed gives a negative difference and is skipped.
        if (holidayCombo.getPurchaseList().isNotEmpty() && (TimeUtils.string2Millis(
                holidayCombo.getEndTime()
            ) - System.currentTimeMillis()) > 0
        ) {
            activeCombo = holidayCombo
            activeType = 1
            popUpInfo = purchaseConfig.getPopUpBean().getHoliday()
        } else if (newUserCombo.getPurchaseList().isNotEmpty() && (newUserCombo.getDuration() * 1000L - (System.currentTimeMillis() - SceatPacking.AppLaunchState.getFirstLaunchTime())) > 0) {
            // The new-user window is duration seconds from first launch. For example, duration
            // 86400 gives 86,400,000 ms, and a first launch one hour ago (3,600,000 ms) leaves
            // 82,800,000 > 0, so type 2 is chosen.
            activeType = 2
            activeCombo = newUserCombo
            popUpInfo = purchaseConfig.getPopUpBean().getNewUser()
        } else if (defaultCombo.getPurchaseList().isNotEmpty()) {
            activeType = 3
            activeCombo = defaultCombo
            popUpInfo = purchaseConfig.getPopUpBean().getDefault()
        } else {
            // No offer to show: make sure the main screen exists before leaving
            if (!ActivityUtils.isActivityExistsInStack(MainActivity::class.java)) {
                activity?.let {
                    MainActivity.start(it)
                }
            }
            activity?.finish()
        }
        // Preselects the first item of the chosen offer; getOrNull gives null for an empty list or
        // when no offer was chosen.
        selectedItem =
            activeCombo?.getPurchaseList()?.getOrNull(0)
    }

    /**
     * Returns groupCombo only when its group index is neither null nor empty; otherwise the event
     * loggers receive null.
     */
    protected fun validGroupCombo(): ComboInfo? {
        val index = groupCombo?.getGroupIndex()
        return if (index.isNullOrEmpty()) null else groupCombo
    }

    override fun initView(savedInstanceState: Bundle?) {
        IapFunnelLogger.recordSource(source)
        IapFunnelLogger.logFunnelStep(
            BaseApplication.ContextHolder.appContext(), 10
        )

        // Adding the observer here still registers the listener even if the fragment has already
        // passed onCreate, because the lifecycle replays missed states to new observers.
        observeLifecycle()
        selectPurchaseCombo()
    }

    /**
     * Sets the purchased flag, saves the plan name, turns ads off, then shows the success dialog.
     * Any exception thrown while adding the dialog is caught, and the result is discarded.
     */
    private fun onPaySuccess() {
        PurchaseActivity.isPurchased = true
        // Maps the item's type to a display name. For example, "quarter" saves "Quarterly", and an
        // unlisted type such as "day" saves "Pro".
        purchaseBean?.purchaseItem?.let { item ->
            SceatPacking.AppLaunchState.savePlanName(typeName(item.getType()))
        }
        AdSwitch.setAdEnabled(false)
        runCatching {
            PurchaseSuccessDialog.newInstance().run {
                setOnDismissListener { this@BasePurchaseFragment.activity?.onBackPressed() }
                val transaction = this@BasePurchaseFragment.childFragmentManager.beginTransaction()
                transaction.add(this, toString())
                transaction.commitAllowingStateLoss()
            }
        }.exceptionOrNull()
    }

    /**
     * Dismisses any earlier loading dialog first, so this fragment tracks at most one at a time.
     */
    private fun showLoadingDialog() {
        loadingDialog?.dismissAllowingStateLoss()
        loadingDialog = null
        loadingDialog =
            LoadingDialog.newInstance()
                .also {
                    it.show(childFragmentManager, "LoadingDialog")
                }
    }

    protected fun onBuyWithIAB(purchaseItem: PurchaseItem?) {
        // A null item finishes the host activity instead of starting a purchase.
        purchaseItem ?: run {
            activity?.finish()
            return
        }
        // With no network the method returns before any dialog or billing call, showing only a
        // toast.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(getString(R.string.network_error))
            return
        }
        lifecycleScope.launch(Dispatchers.Main) {
            showLoadingDialog()
            activity?.let {
                purchaseInProgress = true
                IapManager.VaporographKolsun.OophoridiumsSponsor(
                    it, purchaseItem.getPurchaseIapType(),
                    purchaseItem.getProductId()
                )
            }
            // Only "subs" is logged as a subscription; any other IAP type is logged as "inapp".
            val productType = when (purchaseItem.getPurchaseIapType()) {
                "subs" -> "subs"
                else -> "inapp"
            }
            IapFunnelLogger.logFunnelStep(
                BaseApplication.ContextHolder.appContext(),
                30, productType, purchaseItem.getProductId(),
            )

            // Click events use the same activeType mapping as the paid events: 1, 2 or 3 pick the
            // event name, and any other value logs nothing.
            when (activeType) {
                1 -> PurchaseEventLogger.logEvent(
                    BaseApplication.ContextHolder.appContext(),
                    "click_event_btn", source,
                    validGroupCombo(), purchaseItem.getProductId()
                )

                2 -> PurchaseEventLogger.logEvent(
                    BaseApplication.ContextHolder.appContext(),
                    "click_newuser_btn", source,
                    validGroupCombo(), purchaseItem.getProductId()
                )

                3 -> PurchaseEventLogger.logEvent(
                    BaseApplication.ContextHolder.appContext(),
                    "click_default_btn", source,
                    validGroupCombo(), purchaseItem.getProductId()
                )
            }

            IapManager.VaporographKolsun.SquarierFerrier()
        }
    }

    /**
     * Converts a purchase item type into the plan name stored by onPaySuccess.
     */
    private fun typeName(type: String): String {
        return when (type) {
            "week" -> "Weekly"
            "month" -> "Monthly"
            "quarter" -> "Quarterly"
            "year" -> "Yearly"
            "lifetime" -> "Lifetime"
            else -> "Pro"
        }
    }

    // Registers the pay listener for the lifetime of this fragment
    private fun observeLifecycle() {
        lifecycle.addObserver(

            object : DefaultLifecycleObserver {
                override fun onCreate(owner: LifecycleOwner) {
                    IapManager.VaporographKolsun.IncunableScleroconjunctival(purchaseListener)
                }

                override fun onStart(owner: LifecycleOwner) {}

                override fun onResume(owner: LifecycleOwner) {}

                override fun onPause(owner: LifecycleOwner) {}

                override fun onStop(owner: LifecycleOwner) {}

                // Removing the same listener instance that onCreate added stops callbacks after
                // the fragment is destroyed.
                override fun onDestroy(owner: LifecycleOwner) {
                    IapManager.VaporographKolsun.OwlishSurvivable(purchaseListener)
                }
            },
        )
    }

    /**
     * Runs the dismissal on the UI thread, so listener callbacks can call it whatever thread they
     * arrive on. The field is kept, so a second call only dismisses the same dialog again.
     */
    private fun dismissLoadingDialog() {
        ThreadUtils.runOnUiThread {
            loadingDialog?.dismissAllowingStateLoss()
        }
    }
}
