package io.privonor.wave.dsp.domain.fullscreen.show.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.PopupWindow
import io.privonor.wave.AdMarkupType
import io.privonor.wave.ActivityFinishListener
import io.privonor.wave.AdMainPageBinding
import io.privonor.wave.AdPresenter
import io.privonor.wave.AdPresenterFactory
import io.privonor.wave.AdShowViewModel
import io.privonor.wave.AdViewModelProviderLambda
import io.privonor.wave.BaseActivity
import io.privonor.wave.FunctionObserver
import io.privonor.wave.PopupDisplayAction
import io.privonor.wave.WaveServices

/**
 * The full-screen ad screen: opened by [newIntent] for one loaded ad, found by its id, and shown
 * on the main page layout the presenters fill.
 */
class WaveAdViewActivity : BaseActivity() {
    lateinit var adId: String
    var viewType: AdMarkupType? = null
    lateinit var binding: AdMainPageBinding
    var popupWindow: PopupWindow? = null
    internal lateinit var viewModel: AdShowViewModel
    internal var presenter: AdPresenter? = null

    /**
     * The screen stays open only when its Intent names an ad and how it renders.
     */
    override fun shouldContinueCreation(): Boolean {
        adId = intent.getStringExtra(EXTRA_AD_ID) ?: return false
        viewType = intent.getStringExtra(EXTRA_VIEW_TYPE)?.let { AdMarkupType.valueOf(it) } ?: return false
        binding = AdMainPageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = AdViewModelProviderLambda(this).invoke()
        // The view model's close signal (also set when the ad isn't found) finishes the screen.
        viewModel.loadFailedData.observe(this, FunctionObserver { ActivityFinishListener(this).invoke(it == true) })
        // An MRAID ad shows once its web-view slot is made; a video ad at once (AdPresenterFactory
        // picks the presenter of the view type).
        viewModel.adSession.observe(this, FunctionObserver {
            if (presenter == null && viewType == AdMarkupType.MRAID) startPresenter()
        })
        // The CTA popup follows the view model's popup state.
        viewModel.ctaData.observe(this, FunctionObserver { PopupDisplayAction(this).invoke(it as io.privonor.wave.CtaPopupState) })
        // A click's URL opens outside the ad screen.
        viewModel.launchUrlData.observe(this, FunctionObserver {
            val url = (it as Pair<*, *>).first as String
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        })
        if (viewType != AdMarkupType.MRAID && viewModel.currentAd != null) startPresenter()
        return true
    }

    /** The popup holds the shown creative still while it is up. */
    fun pausePlayback() {
        viewModel.adSession.value?.pause()
    }

    fun resumePlayback() {
        viewModel.adSession.value?.resume()
    }

    private fun startPresenter() {
        presenter = (AdPresenterFactory(this).invoke() as AdPresenter).also { it.start() }
    }

    /** A finishing screen tells the show it closed. */
    override fun onEnabledDestroy() {
        if (isFinishing && ::viewModel.isInitialized) {
            WaveServices.experimentRepository.value.onClosed(adId)
        }
    }

    companion object {
        private const val EXTRA_AD_ID = "io.privonor.wave.AD_ID"
        private const val EXTRA_VIEW_TYPE = "io.privonor.wave.VIEW_TYPE"

        /** The Intent that opens the ad screen for the ad stored under adId. */
        @JvmStatic
        fun newIntent(context: Context, adId: String, viewType: AdMarkupType): Intent =
            Intent(context, WaveAdViewActivity::class.java)
                .putExtra(EXTRA_AD_ID, adId)
                .putExtra(EXTRA_VIEW_TYPE, viewType.name)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        @JvmStatic
        fun viewTypeOf(activity: WaveAdViewActivity): AdMarkupType? = activity.viewType

        @JvmStatic
        internal fun viewModelOf(activity: WaveAdViewActivity): AdShowViewModel = activity.viewModel
    }
}
