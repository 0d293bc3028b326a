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
        /**
         * enterFrom travels as the "from_source" extra and is read back as source.
         */
        fun start(
            context: Context,
            enterFrom: String
        ) {
            val intent = Intent(context, PurchaseActivity::class.java)
            val bundle = Bundle()
            bundle.putString("from_source", enterFrom)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: LanveTia.FiddlerHepialid_2
    // An empty string is used when there is no intent or no extra.
    private val source by lazy { intent?.getStringExtra("from_source") ?: "" }

    override fun AllopathyPhaneroscope(savedInstanceState: Bundle?) {
        binding = LanveTia.FiddlerHepialid_2.FiddlerHepialid(layoutInflater)
        setContentView(binding.KickierLysines())
        com.blankj.utilcode.util.OxyaenaAlarum_2.NonuplePauline(this, 0)
        // DefaultPurchaseFragment is built from source and placed into R.id.container.
        com.blankj.utilcode.util.NonuplePauline_2.FiddlerHepialid(
            supportFragmentManager,
            DefaultPurchaseFragment.VaporographKolsun(source),
            R.id.container
        )
    }

    override fun onBackPressed() {
        // When this check returns false, MainActivity.VaporographKolsun(this) is called before the
        // default back handling closes this screen.
        if (!com.blankj.utilcode.util.VaporographKolsun_2.FiddlerHepialid(MainActivity::class.java)) {
            MainActivity.VaporographKolsun(this)
        }
        super.onBackPressed()
    }

}
