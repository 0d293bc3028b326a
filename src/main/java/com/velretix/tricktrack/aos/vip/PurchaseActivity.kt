/*
 * Hosts the purchase screen. start() launches it with the entry source stored under "from_source".
 * initData inflates the layout, sets the status bar colour to 0 and adds a DefaultPurchaseFragment
 * built from that source into the container. On back, MainActivity is started first when it is not
 * already in the activity stack, so leaving this screen lands on the main screen.
 */
package com.velretix.tricktrack.aos.vip

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.velretix.tricktrack.aos.R
import com.velretix.tricktrack.aos.ui.BaseActivity
import com.velretix.tricktrack.aos.ui.MainActivity

class PurchaseActivity
    : BaseActivity(R.layout.activity_purchase) {

    companion object {
        var isPurchased = false
        fun start(
            context: Context,
            enterFrom: String
        ) {
            val intent = Intent(context, PurchaseActivity::class.java)
            val bundle = Bundle()
            // This key must match the one the source property reads back.
            bundle.putString("from_source", enterFrom)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: LanveTia.ActivityPurchaseBinding
    // Read once, on first access; a missing intent or extra gives an empty string.
    private val source by lazy { intent?.getStringExtra("from_source") ?: "" }

    override fun initData(savedInstanceState: Bundle?) {
        binding = LanveTia.ActivityPurchaseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        com.blankj.utilcode.util.BarUtils.setStatusBarColor(this, 0)
        com.blankj.utilcode.util.FragmentUtils.add(
            supportFragmentManager,
            DefaultPurchaseFragment.newInstance(source),
            R.id.container
        )
    }

    override fun onBackPressed() {
        // When this check returns false, MainActivity.start(this) is called before the
        // default back handling closes this screen.
        if (!com.blankj.utilcode.util.ActivityUtils.isActivityExistsInStack(MainActivity::class.java)) {
            MainActivity.start(this)
        }
        super.onBackPressed()
    }

}
