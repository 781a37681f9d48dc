package io.privonor.wave

import android.view.View

/**
 * Starts the OM session of a native creative once its OM script text has been read (null when it
 * could not be).
 */
internal class AdLoadRequest(
    private val loader: OmSessionManager,
    private val assets: BaseAd,
    private val config: OmCreativeType,
    private val anchorView: View,
    private val xml: String?,
    private val options: Tagged,
    private val items: List<*>,
    private val extras: List<*>,
) : () -> Unit {
    override fun invoke() {
        loader.startSession(assets, config, anchorView, xml, options, items, extras)
    }
}
