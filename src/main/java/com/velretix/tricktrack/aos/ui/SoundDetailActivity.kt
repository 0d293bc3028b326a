/*
 * Shows the detail screen for one sound item, which arrives serialized in the launching intent
 * along with a title, a collection id and an ad flag, each read lazily on first use. onCreate may
 * request an ad, then inflates the binding, passes the voice URL to the helper's downloadMissing,
 * creates the player, and only then wires listeners and applies the theme, since both read the
 * binding. The play button toggles playback, and the SoundPlayListener callbacks drive the loading
 * indicator, the play icon's selected state, vibration and a pulsing scale animation on the cover.
 * onDestroy stops the pulse and vibration before the player is released.
 */
package com.velretix.tricktrack.aos.ui

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.core.view.ViewCompat

import com.bumptech.glide.Glide
import com.velretix.tricktrack.aos.R
import com.velretix.tricktrack.aos.data.response.Gizmos
import com.velretix.tricktrack.aos.help.SoundHelper
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import MonobathPalmilla.AdShowListener
import LanreRia.SoundPlayListener
import LanreRia.VibratorHelper
import RatemeterSquinancy.ClickHelper
import UnprincessImmemorially.AdManager
import LanveTia.ActivitySoundDetailBinding

class SoundDetailActivity : BaseActivity() {
    private lateinit var binding: ActivitySoundDetailBinding
    /**
     * A missing or null extra falls back to an empty Gizmos(), while an extra of another type
     * makes the cast throw.
     */
    private val data: Gizmos by lazy {
        intent.getSerializableExtra("data") as Gizmos? ?: Gizmos()
    }

    private val title: String by lazy {
        intent.getStringExtra("title") ?: ""
    }
    private val collectionId: String by lazy {
        intent.getStringExtra("collection_id") ?: ""
    }

    /**
     * Defaults to true, so an intent built without this extra still requests the ad.
     */
    private val showAd: Boolean by lazy {
        intent.getBooleanExtra("show_ad", true)
    }

    private var pulseAnimator: ValueAnimator? = null
    private val soundHelper = SoundHelper()


    companion object {
        // The extra keys here must match the ones read by the lazy properties above; any mismatch
        // silently yields their fallback values.
        fun start(context: Context, title: String, data: Gizmos, collectionId: String, showAd: Boolean) {
            val intent = Intent(context, SoundDetailActivity::class.java)
            intent.putExtra("collection_id", collectionId)
            intent.putExtra("title", title)
            intent.putExtra("data", data)
            intent.putExtra("show_ad", showAd)
            context.startActivity(intent)
        }
    }

    /**
     * Needs binding to be assigned, so it may only run after inflation in onCreate.
     */
    fun applyTheme() {
        binding.closeButton.setImageWithColor(data.bgColor)
        binding.starView.setImageWithColor(data.bgColor)
        binding.shadowImage.setImageWithColor(data.bgColor)
        binding.ivPlay.setImageWithColor(data.bgColor)


        Glide.with(binding.cover)
            .load(data.image_url)
            .into(binding.cover)

        binding.tvName.text = title

        // Matching is exact string equality, so a lowercase form such as "#c470e8" or any unknown
        // value takes the else branch and gets the first purple scheme.
        when (data.bgColor) {
            "#C470E8" -> {
                binding.root.setBackgroundColor(Color.parseColor("#C470E8"))
                binding.playCardView.setBackgroundColor(Color.parseColor("#C470E8"))
                binding.ivPlayShadow.setBackgroundResource(R.drawable.bg_play_button_shadow1)
            }

            "#55A3F2" -> {
                binding.root.setBackgroundColor(Color.parseColor("#55A3F2"))
                binding.playCardView.setBackgroundColor(Color.parseColor("#55A3F2"))
                binding.ivPlayShadow.setBackgroundResource(R.drawable.bg_play_button_shadow2)
            }

            "#EF9D1B" -> {
                binding.root.setBackgroundColor(Color.parseColor("#EF9D1B"))
                binding.playCardView.setBackgroundColor(Color.parseColor("#EF9D1B"))
                binding.ivPlayShadow.setBackgroundResource(R.drawable.bg_play_button_shadow3)
            }

            "#4DAF8E" -> {
                binding.root.setBackgroundColor(Color.parseColor("#4DAF8E"))
                binding.playCardView.setBackgroundColor(Color.parseColor("#4DAF8E"))
                binding.ivPlayShadow.setBackgroundResource(R.drawable.bg_play_button_shadow4)
            }

            else -> {
                binding.root.setBackgroundColor(Color.parseColor("#C470E8"))
                binding.playCardView.setBackgroundColor(Color.parseColor("#C470E8"))
                binding.ivPlayShadow.setBackgroundResource(R.drawable.bg_play_button_shadow1)
            }
        }
    }

    /**
     * Cancels any running animator first, so repeated onPlayStart calls never leave two animators
     * writing the cover scale. Each 520 ms cycle goes 1 to 0.86 to 1.16 and back to 1, so the
     * infinite repeat restarts without a visible jump.
     */
    private fun startPulse() {
        pulseAnimator?.cancel()
        pulseAnimator = ValueAnimator.ofFloat(1f, 0.86f, 1.16f, 1f).apply {
            duration = 520
            repeatCount = android.animation.ValueAnimator.INFINITE
            addUpdateListener {
                val scale = it.animatedValue as Float
                binding.cover.scaleX = scale
                binding.cover.scaleY = scale
            }
            start()
        }
    }

    /**
     * Cancelling leaves the cover at the last frame's scale, for example 1.16, so the scale is
     * reset explicitly. It also works when no animator exists.
     */
    private fun stopPulse() {
        pulseAnimator?.cancel()
        pulseAnimator = null
        binding.cover.scaleX = 1f
        binding.cover.scaleY = 1f
    }

    fun setupListeners() {
        binding.closeButton.setOnClickListener {
            finish()
        }


        // Returning false leaves the event unconsumed, so the click listener below still fires.
        // ACTION_CANCEL restores the scale when the gesture is taken away or aborted.
        binding.playButton.setOnTouchListener { view, motionEvent ->
            when (motionEvent.action) {
                android.view.MotionEvent.ACTION_DOWN -> {
                    view.clearAnimation()
                    ViewCompat.animate(view).setDuration(80L)
                        .scaleX(0.84f)
                        .scaleY(0.84f)
                        .start()
                }

                android.view.MotionEvent.ACTION_UP,
                android.view.MotionEvent.ACTION_CANCEL -> {
                    view.clearAnimation()
                    ViewCompat.animate(view).setDuration(80L)
                        .scaleX(1f)
                        .scaleY(1f)
                        .start()
                }
            }
            false
        }
        binding.playButton.setOnClickListener {
            // Taps that ClickHelper.isFastClick flags are ignored before any state change.
            if (ClickHelper.isFastClick(it)) return@setOnClickListener
            // The icon's selected state doubles as the playing flag, so every callback below must
            // keep it in step with playback.
            if (binding.ivPlay.isSelected) {
                binding.ivPlay.isSelected = !binding.ivPlay.isSelected
                soundHelper.pause()
                VibratorHelper.stop()
                stopPulse()
            } else {
                // Selected is set before loading finishes (again in the loading callback, after
                // play() has told the outgoing listener to clear it), so a second tap while loading
                // takes the stop branch above.
                binding.ivPlay.isSelected = !binding.ivPlay.isSelected
                soundHelper.play(
                    data.voiceUrl,
                    object : SoundPlayListener {


                        override fun onDownloadStart() {
                            binding.loadingView.visibility = View.VISIBLE
                            binding.ivPlay.isSelected = true
                        }

                        // Only these three collection ids get the alert pattern; every other id,
                        // including the empty fallback, gets the short pulse.
                        override fun onPlayStart() {
                            if (collectionId == "10000002"
                                || collectionId == "10000004"
                                || collectionId == "10000010"
                            ) {
                                VibratorHelper.playAlert()
                            } else {
                                VibratorHelper.playShortPulse()
                            }

                            binding.loadingView.visibility = View.GONE
                            binding.ivPlay.isSelected = true
                            startPulse()
                        }

                        // Playback ending naturally returns the screen to idle, so the next tap
                        // takes the play branch again.
                        override fun onPlayComplete() {
                            VibratorHelper.stop()
                            stopPulse()
                            binding.ivPlay.isSelected = false
                        }

                        // Clears loading, selection, pulse and vibration together so the button is
                        // ready for a retry.
                        override fun onPlayError() {
                            ToastUtils.showShort("Voice download error, please try other voice")
                            binding.loadingView.visibility = View.GONE
                            binding.ivPlay.isSelected = false
                            stopPulse()
                            VibratorHelper.stop()
                        }


                    },
                )
            }

        }
    }

    /**
     * All setup happens in onCreate instead.
     */
    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (showAd) {
            // The ad is requested before the content view is set. Only a shown ad clears the
            // category screen's detail-ad flag; close and click do nothing.
            AdManager.showAd(
                this,
                "ad_scenes_voice_detail",
                object : AdShowListener() {
                    override fun onAdClosed(first: String?, second: String?, third: String?) {}

                    override fun onAdShown(first: String?, second: String?, third: String?) {
                        SoundCategoryDetailActivity.setShowDetailAd(false)
                    }

                    override fun onAdClicked(first: String?, second: String?, third: String?) {}
                })
        }

        // Must run before setupListeners and applyTheme, which dereference the lateinit binding.
        binding = ActivitySoundDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)

        ClickHelper.addPressFeedback(binding.closeButton, true)
        // An empty voice URL skips the download call, but the player is still created below.
        if (data.voiceUrl.isNotEmpty()) {
            soundHelper.downloadMissing(arrayListOf(data.voiceUrl))
        }
        soundHelper.createPlayer()

        setupListeners()
        applyTheme()
    }

    /**
     * The pulse and vibration are stopped while the binding is still usable. The sound helper is
     * released last, after the superclass teardown.
     */
    override fun onDestroy() {
        stopPulse()
        VibratorHelper.stop()
        super.onDestroy()
        soundHelper.release()
    }
}
