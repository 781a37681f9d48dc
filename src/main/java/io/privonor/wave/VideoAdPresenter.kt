/*
 * Shows a VAST video ad as a sequence of states: the main video, an optional companion, an install
 * prompt, and idle, which closes the ad. handleEvent handles each AdState. It records the state as
 * the shared view model's creativeMode, then builds and starts the player, schedules tracking
 * pixels, sets up the skip or close button and starts Open Measurement. resolveEvent picks the
 * state that follows the current creativeMode, and the skip button, destroyVideo and the failure
 * paths all move forward through it. prepareMainPage wires the skip, mute and install buttons.
 * prepareCompanion attaches the session web view or loads the companion image, which the companion
 * branch of handleEvent later makes visible.
 */
package io.privonor.wave

import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import com.iab.omid.library.adjoeio.adsession.FriendlyObstructionPurpose

/**
 * Uses showViewModel, viewModel, binding, transitionTo, configureClose and webController from
 * AdPresenter, and passes itself to every video listener and callback it creates.
 */
internal class VideoAdPresenter(
    viewModel: AdShowViewModel,
    binding: AdMainPageBinding,
    omSessionManager: OmSessionManager,
) : AdPresenter(
    viewModel,
    binding,
    omSessionManager,
) {
    /**
     * Null until the main page builds a player. Every use goes through a safe call, so clearing,
     * skipping, muting and destroyVideo do nothing without one. destroy() does not reset this
     * field.
     */
    var videoPlayer: ForwardingHost? = null
    val views get() = binding
    val host: View get() = binding.rootLayout

    // The SDK's own views over the creative, which Open Measurement is told are not obstructions.
    val friendlyObstructions: List<FriendlyObstruction>
        get() = listOf(
            FriendlyObstruction(binding.closeButton, FriendlyObstructionPurpose.CLOSE_AD, null),
            FriendlyObstruction(binding.skipButton, FriendlyObstructionPurpose.VIDEO_CONTROLS, null),
            FriendlyObstruction(binding.muteButton, FriendlyObstructionPurpose.VIDEO_CONTROLS, null),
            FriendlyObstruction(binding.installButton, FriendlyObstructionPurpose.OTHER, "install button"),
        )

    /**
     * Compares with equals against the view model's current creativeMode.
     */
    fun isInState(state: AdState) = showViewModel.creativeMode == state

    /** A companion call that came while the companion isn't on screen is only logged. */
    fun onInvalidState(expected: AdState, call: String) = AppLogger.instance.logWarn(LogTag.Show, "Companion call outside its state",
        *showViewModel.currentAd?.extraPairs().orEmpty(), "Call" to call, "Expected" to expected.toString())

    // The video page gives way to the companion.
    private fun clearMainPage() {
        // Stops playback before the companion takes the screen, leaving videoPlayer still pointing
        // at the destroyed host.
        videoPlayer?.destroy()
        // Hides the video surface and its controls so they do not sit over the companion container
        // or image.
        binding.videoContainer.visibility = View.GONE
        binding.muteButton.visibility = View.GONE
        binding.skipButton.visibility = View.GONE
    }

    override fun handleEvent(it: AdState) {
        when (it) {
            is MainViewState -> {
                // Sets the mode before anything else, so the placement lookups and resolveEvent
                // calls below all see the main state. Non-VAST ads keep this mode but show
                // nothing.
                showViewModel.setCreativeMode(MainViewState.instance)
                val ad = showViewModel.currentAd
                if (ad !is VastAd) return

                @Suppress("LogNotTimber")
                AppLogger.instance.logTrace(LogTag.Show, "Showing ad main page", *showViewModel.currentAd?.extraPairs().orEmpty())

                binding.videoContainer.visibility = View.VISIBLE

                // Only used when the video file is missing on the device.
                val streamingFallback = ad.vastConfig.streamingFallbackEnabled
                val mediaResource = showViewModel.videoResource
                // Uses a local file when there is one and sets isVideoLocal true. Otherwise it
                // logs and either streams from the remote url (with isVideoLocal false) or gets
                // null. For example, with a missing file and fallback off, the result is null and
                // the ad is reported as failed below. A null videoResource also gives null.
                val videoUri: Uri? = if (mediaResource != null) {
                    (if (mediaResource.isLocallyAvailable()) mediaResource.localPath else null)?.let { Uri.parse(it) }?.also {
                        showViewModel.isVideoLocal = true
                    } ?: run {
                        @Suppress("LogNotTimber")
                        AppLogger.instance.logWarn(
                            LogTag.Video,
                            LogTag.AdResource,
                            "Video was not available locally",
                            *showViewModel.currentAd?.extraPairs().orEmpty(),
                            LogKey.UrlKind to mediaResource.url,
                        )

                        if (streamingFallback) {
                            @Suppress("LogNotTimber")
                            AppLogger.instance.logWarn(
                                LogTag.Video,
                                LogTag.AdResource,
                                "Video was not available locally, falling back to url",
                                *showViewModel.currentAd?.extraPairs().orEmpty(),
                                LogKey.UrlKind to mediaResource.url,
                            )

                            Uri.parse(mediaResource.url).also {
                                showViewModel.isVideoLocal = false
                            }
                        } else {
                            null
                        }
                    }
                } else {
                    null
                }

                // True once a URI exists, because the player is assigned just before its safe
                // call. It is false when no URI could be resolved.
                val videoStarted = videoUri?.let { uri ->
                    var loopConfig = LoopConfig()
                    var volume = 1.0
                    val soundEnabled: Boolean
                    // A muted config turns sound off and keeps volume at 1.0. Otherwise a
                    // configured volume replaces 1.0, so 0.5f becomes 0.5.
                    if (ad.creativeInfo?.video?.mute?.isMuted == true) {
                        soundEnabled = false
                    } else {
                        ad.creativeInfo?.video?.mute?.volume?.let { volume = it.toDouble() }
                        soundEnabled = true
                    }
                    val loadTimeout = ad.vastConfig.loadTimeout
                    // Only LOOP playback gets a looping config with VideoLoopListener; all other
                    // modes keep the default LoopConfig().
                    if (ad.creativeInfo?.video?.playbackMode == PlaybackMode.LOOP) {
                        loopConfig = LoopConfig(true, false, VideoLoopListener(this))
                    }
                    // The listener sets are positional. Each one holds a single listener bound to
                    // this presenter, except two empty sets and one that holds the presenter
                    // itself.
                    videoPlayer = ForwardingHost(
                        PlayerType.VideoView,
                        showViewModel.app,
                        binding.videoContainer,
                        VideoListeners(
                            linkedSetOf(VideoPreparedListener(this)),
                            linkedSetOf(ProgressEventHandler(this)),
                            linkedSetOf(VideoErrorListener(this)),
                            linkedSetOf(VideoProgressListener(this)),
                            linkedSetOf(VideoFirstQuartileListener(this)),
                            linkedSetOf(HalfProgressListener(this)),
                            linkedSetOf(VideoThirdQuartileListener(this)),
                            linkedSetOf(VideoCompleteListener(this)),
                            linkedSetOf(),
                            linkedSetOf(VideoClickAction(this)),
                            linkedSetOf(this),
                            linkedSetOf(),
                            linkedSetOf(VideoBufferingListener(this)),
                        ),
                        AppLogger.instance,
                        loadTimeout,
                        false,
                        loopConfig,
                        false,
                        VideoScaleMode.FIT,
                        Color.BLACK,
                        true,
                        soundEnabled,
                        0xFF635EFF.toInt(),
                        volume,
                        true,
                        null,
                    )
                    // Runs only when autoMute is configured. The mute icon changes only if
                    // setMuted reports true, so the icon keeps matching the player.
                    ad.creativeInfo?.video?.autoMute?.let { autoMute ->
                        videoPlayer?.let { player ->
                            if (!autoMute) {
                                if (player.setMuted(false)) {
                                    binding.muteButton.setImageResource(R.drawable.privonor_ads_btn_mute_24)
                                }
                            } else if (player.setMuted(true)) {
                                binding.muteButton.setImageResource(R.drawable.privonor_ads_btn_unmute_white)
                            }
                        }
                    }
                    // When the player has no timeout, no timeout runnable is posted and the source
                    // is set straight away.
                    videoPlayer?.let { player ->
                        val uriString = uri.toString()
                        // Arm the start timeout before handing the source to the video view
                        player.timeout?.let { timeout ->
                            player.handler.postDelayed(player.timeoutRunnable, timeout.toLong())
                        }
                        player.playerView.videoView.setVideoURI(Uri.parse(uriString))
                        true
                    }
                } ?: false

                // Reports a main-page failure, and destroyVideo then moves on to whatever
                // resolveEvent picks next.
                if (!videoStarted) {
                    showViewModel.reportShowFailure(PlacementType.MAIN, MainPageFallback)
                    destroyVideo()
                }

                // Each pixel is scheduled only when its url is available locally. The delay comes
                // from the config, and the placement comes from the main creative mode set above.
                if (ad.creativeInfo?.video?.creative?.url?.isLocallyAvailable() == true) {
                    val delay = ad.creativeInfo!!.video!!.creative!!.delay
                    val callback = CreativeViewPixelCallback(this, ad)
                    val placement = showViewModel.creativeMode.placement
                    showViewModel.taskScheduler.schedule(delay, RequestMutator(showViewModel, placement), callback)
                }

                if (ad.creativeInfo?.video?.videoConfig?.url?.isLocallyAvailable() == true) {
                    val delay = ad.creativeInfo!!.video!!.videoConfig!!.delay
                    val callback = VideoStartPixelCallback(this, ad)
                    val placement = showViewModel.creativeMode.placement
                    showViewModel.taskScheduler.schedule(delay, RequestMutator(showViewModel, placement), callback)
                }

                // Default skip offset in milliseconds, used when the config gives no skipOffsetMs.
                var skipDelay = 10_000L
                // For rewarded ads the button is set up only when a skip config exists. Its
                // visibility defaults to true if there is no closeConfig, and otherwise follows
                // skippable == true.
                if (ad.isRewarded) {
                    ad.creativeInfo?.video?.skip?.let { skipConfig ->
                        val isVisible = skipConfig.closeConfig?.let { config -> config.skippable == true } ?: true
                        val action = CloseAction.mapSkipAction(skipConfig.closeType, true)
                        val style = CloseButtonStrategy.create(skipConfig.closeConfig?.style ?: CloseButtonStyle.CIRCLE, true)
                        configureClose(AdAction.SKIP, action, skipConfig.skipOffsetMs ?: skipDelay, isVisible, style)
                    }
                } else {
                    // For other ads the button is always set up. The close type defaults to SKIP,
                    // the style to CIRCLE and visibility to false. For example, with no skip
                    // config it is hidden with a 10000 ms offset.
                    val action = CloseAction.mapSkipAction(
                        ad.creativeInfo?.video?.skip?.closeType ?: CloseType.SKIP,
                        false,
                    )
                    val style = CloseButtonStrategy.create(
                        ad.creativeInfo?.video?.skip?.closeConfig?.style ?: CloseButtonStyle.CIRCLE,
                        false,
                    )
                    ad.creativeInfo?.video?.skip?.skipOffsetMs?.let { skipDelay = it }
                    configureClose(
                        AdAction.SKIP,
                        action,
                        skipDelay,
                        ad.creativeInfo?.video?.skip?.closeConfig?.skippable ?: false,
                        style,
                    )
                }

                // The call-to-action (it opens the click-through) slides in over the video.
                if (ad.trackingEvents.clickThrough != null) AdAnimationStarter(this, ad).invoke()

                // Measures the video container, passing the ad's own obstruction list together
                // with the SDK buttons listed above.
                if (ad.omEnabled) {
                    viewModel.startMeasurement(ad, OmCreativeType.NativeVideo, binding.videoContainer, ad.trackingEvents.friendlyObstructions, friendlyObstructions)
                }
            }

            is AdStateCompanion -> {
                // Records the companion mode before every early exit, so each transitionTo below
                // resolves from the companion state to the install prompt or to idle.
                showViewModel.setCreativeMode(AdStateCompanion)

                // Header and footer ads never show a companion and go straight to the next state.
                if (showViewModel.isHeaderOrFooterAd) {
                    transitionTo(
                        resolveEvent(showViewModel.creativeMode),
                    )
                    return
                }

                val ad = showViewModel.currentAd
                if (ad !is VastAd) {
                    transitionTo(resolveEvent(showViewModel.creativeMode))
                    return
                }

                // A null companionData skips everything here and falls through to the transitionTo
                // at the end.
                showViewModel.companionData?.let { companion ->
                    @Suppress("LogNotTimber")
                    AppLogger.instance.logTrace(
                        LogTag.Companion,
                        "Showing vast ad companion",
                        *showViewModel.currentAd?.extraPairs().orEmpty(),
                    )
                    // A companion that is not marked visible is reported as a failure, and the ad
                    // moves on.
                    if (!showViewModel.isCompanionVisible) {
                        showViewModel.reportShowFailure(PlacementType.COMPANION, CompanionShowEvent)
                        transitionTo(resolveEvent(showViewModel.creativeMode))
                        return
                    }
                    when (companion) {
                        is StaticScope -> {
                            // An HTML companion needs the ad session. Without one, a
                            // PlayerNotFound failure is reported and the ad moves on.
                            showViewModel.adSession.value?.apply {
                                clearMainPage()
                                binding.companionContainer.visibility = View.VISIBLE

                                // The container is set on the session before show() puts the
                                // companion into it.
                                container = binding.companionContainer
                                show(binding.companionContainer, MraidCallbacks(this@VideoAdPresenter, ad))
                            } ?: run {
                                showViewModel.reportShowFailure(PlacementType.COMPANION, PlayerNotFoundError.INSTANCE)
                                transitionTo(resolveEvent(showViewModel.creativeMode))
                                return
                            }
                        }

                        is ClickTrackable -> {
                            // The image was loaded while hidden in prepareCompanion. It becomes
                            // clickable only here, because prepareMainPage made it unclickable.
                            binding.companionImage.visibility = View.VISIBLE
                            clearMainPage()
                            showViewModel.postCompanionImpression()
                            binding.companionImage.isClickable = true

                            if (ad.omEnabled) {
                                viewModel.startMeasurement(ad, OmCreativeType.NativeDisplay, binding.companionImage, ad.trackingEvents.friendlyObstructions, friendlyObstructions)
                            }
                        }

                        is StaticMemberGroup -> Unit
                    }

                    // Set external close button behaviour
                    val action = CloseAction.mapSkipAction(
                        ad.creativeInfo?.video?.companion?.closeType ?: CloseType.CLOSE,
                        ad.isRewarded,
                    )
                    // The companion close defaults to type CLOSE, style CIRCLE, an offset of 5000
                    // ms and not skippable.
                    val style = CloseButtonStrategy.create(
                        ad.creativeInfo?.video?.companion?.closeConfig?.style ?: CloseButtonStyle.CIRCLE,
                        ad.isRewarded,
                    )

                    configureClose(
                        AdAction.CLOSE,
                        action,
                        ad.creativeInfo?.video?.companion?.skipOffsetMs ?: 5000L,
                        ad.creativeInfo?.video?.companion?.closeConfig?.skippable ?: false,
                        style,
                    )
                } ?: transitionTo(
                    resolveEvent(showViewModel.creativeMode),
                )
            }

            is InstallPromptState -> {
                // Reached when resolveEvent finds adTiming set after the companion.
                showInstallPrompt()
            }

            is AdStateIdle -> {
                // Leaving the main video goes through AdCloseHandler with no delay. It uses the
                // mapped skip action when there is a skip config, and CLOSE otherwise. It then
                // returns without the session and web view teardown below.
                if (showViewModel.creativeMode is MainViewState) {
                    showViewModel.setCreativeMode(AdStateIdle)
                    val videoAd = showViewModel.currentAd as? VastAd
                    val skipConfig = videoAd?.creativeInfo?.video?.skip
                    val skipAction = if (videoAd != null && skipConfig != null) {
                        CloseAction.mapSkipAction(skipConfig.closeType, videoAd.isRewarded)
                    } else {
                        null
                    }

                    AdCloseHandler.handleClose(this, AdAction.CLOSE, skipAction ?: CloseAction.CLOSE, 0L)
                    return
                }

                // The dismissed flag is checked and set first, so a second idle event does not
                // remove or destroy the session again.
                val session = showViewModel.adSession.value
                if (session != null && !session.dismissed) {
                    session.dismissed = true
                    val adView = (session.state as? ActiveState)?.webView
                    if (adView != null) {
                        (adView.parent as? ViewGroup)?.removeView(adView)
                    }
                    session.destroy()
                }

                // Only a loaded web view is detached and destroyed. The listener and close view
                // are cleared in every case, so the controller no longer calls back into this
                // page.
                if (showViewModel.useWebView.value) {
                    val controller = webController
                    val state = controller.state
                    if (state is LoadedWebState) {
                        val webView = state.webView
                        (webView.parent as? ViewGroup)?.removeView(webView)
                        webView.destroy()
                    }
                    controller.listener = null
                    controller.closeView = null
                }
                // Closes the ad after all views are released.
                showViewModel.closeAd()
            }
        }
    }

    /**
     * From the main state it goes to the companion when one is allowed. Otherwise it resolves as
     * if leaving the companion, which means the install prompt when adTiming has a value and idle
     * when it does not. For example, with no companion and no timing, main leads to idle. Every
     * other state leads to idle.
     */
    override fun resolveEvent(eventType: AdState): AdState {
        return when (eventType) {
            is MainViewState -> when {
                showViewModel.isCompanionAllowed() -> AdStateCompanion
                else -> resolveEvent(AdStateCompanion)
            }

            AdStateCompanion -> when {
                showViewModel.adTiming.value != null -> InstallPromptState.INSTANCE
                else -> AdStateIdle
            }

            else -> AdStateIdle
        }
    }

    /**
     * Adds this presenter as the touch listener for the companion image and the install button, on
     * top of the base views.
     */
    override fun attachTouchListeners() {
        super.attachTouchListeners()

        binding.run {
            listOf(companionImage, installButton).forEach { view ->
                view.setOnTouchListener(this@VideoAdPresenter)
            }
        }
    }

    override fun prepareMainPage() {
        @Suppress("LogNotTimber")
        AppLogger.instance.logTrace(
            LogTag.Show,
            "Preparing ad main page for show",
            *showViewModel.currentAd?.extraPairs().orEmpty(),
        )

        super.prepareMainPage()

        binding.apply {
            skipButton.apply {
                // The skip button starts disabled. configureClose receives the offset and
                // visibility for it.
                isEnabled = false
            }
            // A skip destroys the player and records the click. It closes the ad directly when the
            // next state is idle, and otherwise transitions to that state.
            skipButton.setOnClickListener {
                @Suppress("LogNotTimber")
                AppLogger.instance.logTrace(
                    LogTag.Show,
                    "Video skip was clicked",
                    *showViewModel.currentAd?.extraPairs().orEmpty(),
                )

                @Suppress("LogNotTimber")
                AppLogger.instance.logTrace(
                    LogTag.Video,
                    "Destroying video",
                    *showViewModel.currentAd?.extraPairs().orEmpty(),
                )
                videoPlayer?.destroy()

                AdShowViewModel.handleClick(showViewModel, AdFormat.SKIP_BUTTON)

                val resolved = resolveEvent(showViewModel.creativeMode)

                if (resolved == AdStateIdle) {
                    showViewModel.closeAd()
                } else {
                    transitionTo(resolved)
                }
            }

            muteButton.apply {
                visibility = View.VISIBLE
            }
            // Toggles mute on the player view. The block yields the new muted state, or null after
            // reporting an exception, so the icon and the mute or unmute event change only when
            // the toggle succeeded.
            muteButton.setOnClickListener {
                videoPlayer?.run {
                    try {
                        // mute and the updated isMuted hold the same value, and that value is what
                        // the block returns.
                        val mute = !isMuted
                        playerView.setVolumeMuted(mute)
                        playerView.isMuted = mute
                        isMuted = !isMuted
                        isMuted
                    } catch (e: Exception) {
                        errorReporter?.let { reporter ->
                            val report = reporter.createReport("Error trying to toggle video mute state.")
                            report.contexts.addAll(arrayOf(sessionInfo))
                            val playerReport = withPlayerInfo(report)
                            playerReport.throwable = e
                            playerReport.send()
                        }
                        null
                    }
                }?.let { muted ->
                    binding.muteButton.setImageResource(
                        if (muted) R.drawable.privonor_ads_btn_unmute_white else R.drawable.privonor_ads_btn_mute_24,
                    )
                    AdShowViewModel.postCreativeEvent(
                        showViewModel,
                        if (muted) EventType.VIDEO_MUTE else EventType.VIDEO_UNMUTE,
                    )
                }
            }

            // Reset here so a stray tap does nothing until the companion branch enables clicks.
            companionImage.isClickable = false

            // Only records the install click. What it leads to is left to handleClick.
            installButton.setOnClickListener {
                @Suppress("LogNotTimber")
                AppLogger.instance.logTrace(
                    LogTag.Video,
                    "Video install button was clicked",
                    *showViewModel.currentAd?.extraPairs().orEmpty(),
                )
                AdShowViewModel.handleClick(showViewModel, AdFormat.VIDEO_INSTALL_BUTTON)
            }
        }
    }

    /**
     * Destroys the player only when the next state is not idle, and always transitions to that
     * resolved state.
     */
    fun destroyVideo() {
        val event = resolveEvent(showViewModel.creativeMode)
        if (event !is AdStateIdle) {
            @Suppress("LogNotTimber")
            AppLogger.instance.logTrace(LogTag.Video, "Destroying video", *showViewModel.currentAd?.extraPairs().orEmpty())
            videoPlayer?.destroy()
        }
        transitionTo(resolveEvent(showViewModel.creativeMode))
    }

    fun prepareCompanion() {
        @Suppress("LogNotTimber")
        AppLogger.instance.logTrace(
            LogTag.Companion,
            "Preparing vast ad companion for show",
            *showViewModel.currentAd?.extraPairs().orEmpty(),
        )

        // Uses the same gate as resolveEvent, so nothing is prepared for a companion that will
        // never be shown.
        if (!showViewModel.isCompanionAllowed()) return
        val companion = showViewModel.companionData ?: return

        when (companion) {
            is StaticScope -> {
                val session = showViewModel.adSession.value
                if (session != null) {
                    val container = binding.companionContainer
                    // A session already dismissed by the idle teardown is not given a container
                    // again.
                    val destroyed = session.dismissed
                    if (!destroyed) {
                        session.container = container
                        // The session loaded its page when it was made; its web view goes into the
                        // container once it has one.
                        session.attachWebView()
                    }
                }
            }

            is ClickTrackable -> {
                // Prepare static companion
                binding.companionImage.apply {
                    // Kept INVISIBLE so it holds its layout space until the companion branch makes
                    // it visible.
                    visibility = View.INVISIBLE
                    // Only a locally available image is used. Otherwise setImageURI receives null.
                    setImageURI(
                        companion.image?.run {
                            if (isLocallyAvailable()) {
                                localPath
                            } else null
                        }?.let { Uri.parse(it) },
                    )

                    setOnClickListener {
                        @Suppress("LogNotTimber")
                        AppLogger.instance.logTrace(
                            LogTag.Video,
                            "Static companion was clicked",
                            *showViewModel.currentAd?.extraPairs().orEmpty(),
                        )

                        // A companion tap goes to the view model's call-to-action handler with a
                        // null argument.
                        showViewModel.onCtaClicked(null)
                    }
                }
            }

            is StaticMemberGroup -> Unit
        }
    }
}
