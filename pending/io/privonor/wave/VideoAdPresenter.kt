package io.privonor.wave

import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup

class VideoAdPresenter(
    viewModel: AdShowViewModel,
    binding: AdMainPageBinding,
    omSessionManager: OmSessionManager,
) : AdPresenter(
    viewModel,
    binding,
    omSessionManager,
) {
    var videoPlayer: ForwardingHost? = null

    override fun handleEvent(it: AdState) {
        when (it) {
            is InitialDisplayState -> {
                viewModel.setCreativeMode(InitialDisplayState)
                val ad = viewModel.currentAd
                if (ad !is VastAd) return

                @Suppress("LogNotTimber")
                AppLogger.logTrace(LogTag.Show, "Showing ad main page", *viewModel.currentAd?.extraPairs().orEmpty())

                binding.videoContainer.visibility = View.VISIBLE

                val streamingFallback = ad.creative.streamingFallbackEnabled
                val mediaResource = viewModel.mediaResource.value
                // The local file is used only when the resource reports it is available and has a
                // local URI. Otherwise the remote URL is used, but only when streaming fallback is
                // enabled. In every other case the result is null, and the page falls back further
                // down. isVideoLocal is set only when a URI is actually chosen.
                val videoUri: Uri? = if (mediaResource != null) {
                    (if (mediaResource.isAvailable) mediaResource.localUri else null)?.let { Uri.parse(it) }?.also {
                        viewModel.isVideoLocal = true
                    } ?: run {
                        @Suppress("LogNotTimber")
                        AppLogger.logWarn(
                            LogTag.Video,
                            LogTag.AdResource,
                            "Video was not available locally",
                            *viewModel.currentAd?.extraPairs().orEmpty(),
                            LogKey.UrlKind to mediaResource.url,
                        )

                        if (streamingFallback) {
                            @Suppress("LogNotTimber")
                            AppLogger.logWarn(
                                LogTag.Video,
                                LogTag.AdResource,
                                "Video was not available locally, falling back to url",
                                *viewModel.currentAd?.extraPairs().orEmpty(),
                                LogKey.UrlKind to mediaResource.url,
                            )

                            Uri.parse(mediaResource.url).also {
                                viewModel.isVideoLocal = false
                            }
                        } else {
                            null
                        }
                    }
                } else {
                    null
                }

                // videoStarted is false only when no URI was chosen. The player is assigned just
                // above, so the inner let always yields true.
                val videoStarted = videoUri?.let { uri ->
                    var loopConfig = LoopConfig()
                    var volume = 1.0
                    val soundEnabled: Boolean
                    // A muted config wins and its volume is ignored. Without a configured volume,
                    // playback uses 1.0.
                    if (ad.creativeInfo?.video?.mute?.isMuted == true) {
                        soundEnabled = false
                    } else {
                        ad.creativeInfo?.video?.mute?.volume?.let { volume = it.toDouble() }
                        soundEnabled = true
                    }
                    val loadTimeout = ad.creative.loadTimeout
                    // Looping is enabled only for PlaybackMode.LOOP. Any other mode keeps the
                    // default LoopConfig.
                    if (ad.creativeInfo?.video?.playbackMode == PlaybackMode.LOOP) {
                        loopConfig = LoopConfig(true, false, VideoLoopListener(this))
                    }
                    videoPlayer = ForwardingHost(
                        PlayerType.VideoView,
                        viewModel.app,
                        binding.videoContainer,
                        VideoListeners(
                            linkedSetOf(VideoPreparedListener(this)),
                            linkedSetOf(),
                            linkedSetOf(VideoErrorListener(this)),
                            linkedSetOf(VideoProgressListener(this)),
                            linkedSetOf(VideoFirstQuartileListener(this)),
                            linkedSetOf(VideoMidpointListener(this)),
                            linkedSetOf(VideoThirdQuartileListener(this)),
                            linkedSetOf(VideoCompleteListener(this)),
                            linkedSetOf(),
                            linkedSetOf(VideoClickListener(this)),
                            linkedSetOf(this),
                            linkedSetOf(),
                            linkedSetOf(VideoBufferingListener(this)),
                        ),
                        AppLogger,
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
                    // The mute icon changes only when setMuted reports that the state was applied.
                    ad.creativeInfo?.video?.autoMute?.let { autoMute ->
                        videoPlayer?.let { player ->
                            if (autoMute) {
                                if (player.setMuted(false)) {
                                    binding.muteButton.setImageResource(R.drawable.privonor_ads_btn_mute_24)
                                }
                            } else if (player.setMuted(true)) {
                                binding.muteButton.setImageResource(R.drawable.privonor_ads_btn_unmute_white)
                            }
                        }
                    }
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

                // This falls back to the main page, but execution continues. Pixels, the skip
                // control and measurement below are still set up.
                if (!videoStarted) {
                    viewModel.transitionTo(PlacementType.MAIN, MainPageFallback)
                    destroyVideo()
                }

                // The `!!` calls re-read the same chain that the condition just found non-null.
                if (ad.creativeInfo?.video?.creative?.url?.isAvailable == true) {
                    val delay = ad.creativeInfo!!.video!!.creative!!.delay
                    val callback = CreativeViewPixelCallback(this, ad)
                    val placement = viewModel.creativeMode.placement
                    viewModel.pixelScheduler.schedule(delay, RequestMutator(viewModel, placement), callback)
                }

                if (ad.creativeInfo?.video?.videoConfig?.creative?.isAvailable == true) {
                    val delay = ad.creativeInfo!!.video!!.videoConfig!!.delay
                    val callback = VideoStartPixelCallback(this, ad)
                    val placement = viewModel.creativeMode.placement
                    viewModel.pixelScheduler.schedule(delay, RequestMutator(viewModel, placement), callback)
                }

                // 10_000 is used when the skip config gives no delay. For a rewarded ad the skip
                // control appears only when a skip config exists, and it is visible by default.
                // For any other ad it is always shown, and it is hidden by default.
                var skipDelay = 10_000L
                if (ad.isRewarded) {
                    ad.creativeInfo?.video?.skipConfig?.let { skipConfig ->
                        val isVisible = skipConfig.closeConfig?.let { config -> config.isVisible == true } ?: true
                        val action = CloseAction.mapSkipAction(skipConfig.type, true)
                        val style = ButtonStyle.create(skipConfig.closeConfig?.style ?: ButtonShape.CIRCLE, true)
                        showCloseControl(AdAction.SKIP, action, skipConfig.delay ?: skipDelay, isVisible, style)
                    }
                } else {
                    val action = CloseAction.mapSkipAction(
                        ad.creativeInfo?.video?.skipConfig?.type ?: CloseButtonType.SKIP,
                        false,
                    )
                    val style = ButtonStyle.create(
                        ad.creativeInfo?.video?.skipConfig?.closeConfig?.style ?: ButtonShape.CIRCLE,
                        false,
                    )
                    ad.creativeInfo?.video?.skipConfig?.delay?.let { skipDelay = it }
                    showCloseControl(
                        AdAction.SKIP,
                        action,
                        skipDelay,
                        ad.creativeInfo?.video?.skipConfig?.closeConfig?.isVisible ?: false,
                        style,
                    )
                }

                // Open Measurement runs on the video container only for ads with OM enabled.
                if (ad.isOmEnabled) {
                    omSessionManager.startMeasurement(
                        ad = ad,
                        adFormat = MeasurementFormat.NativeVideo,
                        view = binding.videoContainer,
                        friendlyObstructions = ad.trackingEvents.friendlyObstructions ?: emptyList(),
                        sdkFriendlyObstructions = friendlyObstructions,
                    )
                }
            }

            is CompanionState -> {
                viewModel.setCreativeMode(CompanionState)

                // Header or footer ads skip the companion and move straight to the next state.
                if (viewModel.isHeaderOrFooterAd.value) {
                    transitionTo(
                        resolveEvent(viewModel.creativeMode),
                    )
                    return
                }

                val ad = viewModel.currentAd
                if (ad !is VastAd) {
                    transitionTo(resolveEvent(viewModel.creativeMode))
                    return
                }

                viewModel.companionData.value?.let { companion ->
                    @Suppress("LogNotTimber")
                    AppLogger.logTrace(
                        LogTag.Companion,
                        "Showing vast ad companion",
                        *viewModel.currentAd?.extraPairs().orEmpty(),
                    )
                    // If the companion is not visible, only the show event is recorded and the
                    // flow advances.
                    if (!viewModel.isCompanionVisible.value) {
                        viewModel.transitionTo(PlacementType.COMPANION, CompanionShowEvent)
                        transitionTo(resolveEvent(viewModel.creativeMode))
                        return
                    }
                    when (companion) {
                        is StaticScope -> {
                            // A static-scope companion needs a live session. Without one, an error
                            // is recorded, the flow advances, and the return skips the close
                            // control below.
                            viewModel.companionSession.value?.apply {
                                clearMainPage()
                                binding.companionContainer.visibility = View.VISIBLE

                                attachWebView(binding.companionContainer) {
                                    omSessionManager.startMeasurement(
                                        ad = ad,
                                        adFormat = MeasurementFormat.NativeDisplay,
                                        view = binding.companionContainer,
                                        friendlyObstructions = ad.trackingEvents.friendlyObstructions ?: emptyList(),
                                        sdkFriendlyObstructions = friendlyObstructions,
                                    )
                                }
                            } ?: run {
                                viewModel.transitionTo(PlacementType.COMPANION, PlayerNotFoundError)
                                transitionTo(resolveEvent(viewModel.creativeMode))
                                return
                            }
                        }

                        is ClickTrackable -> {
                            binding.companionImage.visibility = View.VISIBLE
                            clearMainPage()
                            // The impression is posted when the image companion becomes visible,
                            // not when it is prepared.
                            viewModel.postCompanionImpression()
                            binding.companionImage.isClickable = true

                            if (ad.isOmEnabled) {
                                omSessionManager.startMeasurement(
                                    ad = ad,
                                    adFormat = MeasurementFormat.NativeDisplay,
                                    view = binding.companionImage,
                                    friendlyObstructions = ad.trackingEvents.friendlyObstructions ?: emptyList(),
                                    sdkFriendlyObstructions = friendlyObstructions,
                                )
                            }
                        }

                        is StaticMemberGroup -> Unit
                    }

                    // Set external close button behaviour
                    val action = CloseAction.mapSkipAction(
                        ad.creativeInfo?.companion?.closeConfig?.type ?: CloseButtonType.CLOSE,
                        ad.isRewarded,
                    )
                    val style = ButtonStyle.create(
                        ad.creativeInfo?.companion?.closeConfig?.closeConfig?.style ?: ButtonShape.CIRCLE,
                        ad.isRewarded,
                    )

                    // The companion close control defaults to a delay of 5000 and is hidden by
                    // default.
                    showCloseControl(
                        AdAction.CLOSE,
                        action,
                        ad.creativeInfo?.companion?.closeConfig?.delay ?: 5000L,
                        ad.creativeInfo?.companion?.closeConfig?.closeConfig?.isVisible ?: false,
                        style,
                    )
                } ?: transitionTo(
                    resolveEvent(viewModel.creativeMode),
                )
            }

            is InstallPromptState -> {
                showInstallPrompt()
            }

            is PendingCloseState -> {
                // While the video is still the active creative, closing goes through
                // AdCloseHandler with no delay. It uses the configured skip action, or CLOSE when
                // there is no skip config. It returns before the companion is torn down.
                if (viewModel.creativeMode is InitialDisplayState) {
                    viewModel.setCreativeMode(PendingCloseState)
                    val videoAd = viewModel.currentAd as? VastAd
                    val skipConfig = videoAd?.creativeInfo?.video?.skipConfig
                    val skipAction = if (videoAd != null && skipConfig != null) {
                        CloseAction.mapSkipAction(skipConfig.type, videoAd.isRewarded)
                    } else {
                        null
                    }

                    // A delay of 0 closes immediately.
                    AdCloseHandler.handleClose(this, AdAction.CLOSE, skipAction ?: CloseAction.CLOSE, 0L)
                    return
                }

                // isDestroyed is set before teardown so a repeated PendingCloseState tears the
                // session down only once. The ad view is detached from its parent before onDestroy
                // runs.
                val session = viewModel.companionSession.value
                if (session != null && !session.isDestroyed) {
                    session.isDestroyed = true
                    session.destroyCount += 1L
                    val adView = session.adView
                    if (adView != null) {
                        (adView.parent as? ViewGroup)?.removeView(adView)
                        session.adView = null
                    }
                    session.onDestroy()
                }

                if (viewModel.hasWebCompanion.value) {
                    val controller = webController.value
                    val state = controller.state
                    // The WebView is removed from its parent before destroy(), because Android
                    // expects a WebView to be detached before it is destroyed.
                    if (state is LoadedWebState) {
                        val webView = state.webView
                        (webView.parent as? ViewGroup)?.removeView(webView)
                        webView.destroy()
                    }
                    controller.listener = null
                    controller.companion = null
                }
                viewModel.closeAd()
            }
        }
    }

    /**
     * This resolves the next state in a fixed order: video, then companion, then install prompt,
     * then close. For example, InitialDisplayState with the companion not allowed and timing null
     * resolves through CompanionState to PendingCloseState.
     */
    override fun resolveEvent(eventType: AdState): AdState {
        return when (eventType) {
            is InitialDisplayState -> when {
                viewModel.isCompanionAllowed() -> CompanionState
                else -> resolveEvent(CompanionState)
            }

            CompanionState -> when {
                viewModel.timing.value != null -> InstallPromptState
                else -> PendingCloseState
            }

            InstallPromptState,
            PendingCloseState,
            -> PendingCloseState
        }
    }

    /**
     * The companion image and install button pass touches to this presenter in addition to the
     * base listeners.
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
        AppLogger.logTrace(
            LogTag.Show,
            "Preparing ad main page for show",
            *viewModel.currentAd?.extraPairs().orEmpty(),
        )

        super.prepareMainPage()

        binding.apply {
            // The skip button starts disabled.
            skipButton.apply {
                isEnabled = false
            }
            // The player is destroyed before the click is handled. When closing is next, the ad
            // closes directly instead of entering PendingCloseState.
            skipButton.setOnClickListener {
                @Suppress("LogNotTimber")
                AppLogger.logTrace(
                    LogTag.Show,
                    "Video skip was clicked",
                    *viewModel.currentAd?.extraPairs().orEmpty(),
                )

                @Suppress("LogNotTimber")
                AppLogger.logTrace(
                    LogTag.Video,
                    "Destroying video",
                    *viewModel.currentAd?.extraPairs().orEmpty(),
                )
                videoPlayer?.destroy()

                viewModel.handleClick(AdFormat.SKIP_BUTTON)

                val resolved = resolveEvent(viewModel.creativeMode)

                if (resolved == PendingCloseState) {
                    viewModel.closeAd()
                } else {
                    transitionTo(resolved)
                }
            }

            muteButton.apply {
                visibility = View.VISIBLE
            }
            muteButton.setOnClickListener {
                videoPlayer?.run {
                    try {
                        // The view is updated first, and isMuted ends up equal to mute.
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
                    viewModel.postCreativeEvent(
                        if (muted) EventType.VIDEO_MUTE else EventType.VIDEO_UNMUTE,
                    )
                }
            }

            // The image becomes clickable only once the companion is shown in CompanionState.
            companionImage.isClickable = false

            installButton.setOnClickListener {
                @Suppress("LogNotTimber")
                AppLogger.logTrace(
                    LogTag.Video,
                    "Video install button was clicked",
                    *viewModel.currentAd?.extraPairs().orEmpty(),
                )
                viewModel.handleClick(AdFormat.VIDEO_INSTALL_BUTTON)
            }
        }
    }

    /**
     * The player is destroyed only when another state follows. When closing is next, the player is
     * left for the close path. The current creative mode is re-entered in both cases.
     */
    fun destroyVideo() {
        val event = resolveEvent(viewModel.creativeMode)
        if (event !is PendingCloseState) {
            @Suppress("LogNotTimber")
            AppLogger.logTrace(LogTag.Video, "Destroying video", *viewModel.currentAd?.extraPairs().orEmpty())
            videoPlayer?.destroy()
        }
        enterState(viewModel.creativeMode)
    }

    fun prepareCompanion() {
        @Suppress("LogNotTimber")
        AppLogger.logTrace(
            LogTag.Companion,
            "Preparing vast ad companion for show",
            *viewModel.currentAd?.extraPairs().orEmpty(),
        )

        // Nothing is prepared when the companion is not allowed or has no data.
        if (!viewModel.isCompanionAllowed()) return
        val companion = viewModel.companionData.value ?: return

        when (companion) {
            is StaticScope -> {
                val session = viewModel.companionSession.value
                if (session != null) {
                    val container = binding.companionContainer
                    val destroyed = session.isDestroyed
                    if (!destroyed) {
                        session.container = container
                        // Only a detached session is moved to attached. Loading starts only from
                        // the attached state, so a session that is already loading or loaded is
                        // not loaded again. refresh still runs either way.
                        if (session.loadState is DetachedState) {
                            session.loadState = AttachedState
                        }
                        // Start loading once the session is attached to its container
                        if (!destroyed && session.loadState == AttachedState) {
                            session.loadState = LoadingState
                            TaskRunner.execute(LoadCompanionTask(session))
                        }
                        session.refresh()
                    }
                }
            }

            is ClickTrackable -> {
                // Prepare static companion
                binding.companionImage.apply {
                    // The image is INVISIBLE rather than GONE so it keeps its place in the layout
                    // until CompanionState shows it.
                    visibility = View.INVISIBLE
                    setImageURI(
                        companion.image.run {
                            // An image that is not available locally sets a null URI and leaves
                            // the view empty.
                            if (isAvailable) {
                                localUri
                            } else null
                        }?.let { Uri.parse(it) },
                    )

                    setOnClickListener {
                        @Suppress("LogNotTimber")
                        AppLogger.logTrace(
                            LogTag.Video,
                            "Static companion was clicked",
                            *viewModel.currentAd?.extraPairs().orEmpty(),
                        )

                        viewModel.onCtaClicked(null)
                    }
                }
            }

            is StaticMemberGroup -> Unit
        }
    }
}
