/*
 * Repositions the anchor view and the banner view of a WaveAdViewActivity whenever either the
 * given anchor or the activity's own anchor overlaps the visible area. It is invoked as a
 * five-argument function, reads the padding from dimension resources, and leaves all rectangle
 * math and bounds assignment to ViewLayoutUtils.
 */
package io.privonor.wave

import android.graphics.Rect
import android.view.View
import io.privonor.wave.dsp.domain.fullscreen.show.ui.WaveAdViewActivity

internal class BannerLayoutUpdater(
    private val activity: WaveAdViewActivity
) : (View, Rect, Rect, Rect, Rect) -> Unit {

    override fun invoke(
        anchorView: View,
        visibleArea: Rect,
        anchorBounds: Rect,
        rootBounds: Rect,
        bannerBounds: Rect
    ) {
        val anchorInView = ViewLayoutUtils.intersects(anchorView, visibleArea)
        // If neither anchor intersects the visible area, nothing is moved.
        if (anchorInView || ViewLayoutUtils.intersects(activity.binding.anchorView, visibleArea)) {
            val adjustedAnchorRect = ViewLayoutUtils.adjustRect(bannerBounds, anchorBounds)
            ViewLayoutUtils.setBounds(anchorView, adjustedAnchorRect)

            val bannerView = activity.binding.bannerView
            val hPadding =
                activity.resources
                    .getDimension(R.dimen.privonor_ads_popup_banner_horizontal_margin)
                    .toInt()
            val vPadding =
                activity.resources
                    .getDimension(R.dimen.privonor_ads_popup_banner_top_margin)
                    .toInt()
            // The Rect is left, top, right, bottom, so the banner gets side and top padding but
            // none at the bottom.
            val paddedRect = Rect(hPadding, vPadding, hPadding, 0)
            val adjustedBannerRect = ViewLayoutUtils.adjustRect(paddedRect, anchorBounds)
            ViewLayoutUtils.setBounds(bannerView, adjustedBannerRect)
        }
    }
}
