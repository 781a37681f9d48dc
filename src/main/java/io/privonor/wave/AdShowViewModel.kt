/*
 * Runs one ad show. Construction looks up the ad by adId and publishes it through LiveData, or
 * flags a load failure and closes. Playback, click and mode callbacks update the show flags and
 * showingCreatives, then hand events to TaskExecutor with a ShowSnapshot taken at call time.
 * setCreativeMode starts the reward and close timers on taskScheduler for each mode. closeAd
 * grants any pending reward, reports a failure of the whole show at most once and queues the final
 * update.
 */
package io.privonor.wave

import android.app.Application
import android.content.pm.PackageManager
import android.media.MediaMetadataRetriever
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

internal class AdShowViewModel(
    val app: Application,
    val adId: String,
    val adRepository: AdRepository,
    val eventSource: AdEventSource,
    val configProvider: DeviceSettings,
    val viewCallbackState: ViewCallbackState,
    val taskScheduler: TaskScheduler,
    val adState: Counters
) : AndroidViewModel(app) {
    var videoStarted = false
    var videoFinished = false
    /**
     * Last playback position in ms from onVideoProgress, null until the first video event; it goes
     * into each snapshot's InteractionState.
     */
    var videoPosition: Long? = null
    var videoDuration: Long? = null
    var isSkippable: Boolean? = null
    /**
     * Set by the first launchUrl, so at most one URL is ever launched from this view model.
     */
    var urlLaunched = false
    /**
     * While true, scheduleClose returns at once without scheduling or enabling close.
     */
    var closeRequested = false
    var currentAd: BaseAd? = null
    /**
     * Guard that keeps USER_REWARDED to a single post per show.
     */
    var rewardSent = false
    /**
     * Keeps closeAd's whole-show failure report to one, even if closeAd runs again.
     */
    var showFailed = false
    var pendingUpdate: CreativeUpdateType? = null
    val closeTimer = CloseTimer()
    /**
     * Placements that reached onCreativeShown; while empty, no reward is granted, CTA clicks are
     * ignored and failures count as unshown.
     */
    val showingCreatives = mutableSetOf<PlacementType>()
    /**
     * Placements whose failure event was sent; add returns false on a repeat, so each placement
     * reports at most once.
     */
    val failedCreatives = mutableSetOf<PlacementType>()

    /**
     * Current display state; its placement tags events, snapshots and the choice of click URL. Set
     * it through setCreativeMode so the matching timers start.
     */
    @JvmField
    var creativeMode: AdState = AdStateIdle
    var stats = Stats()

    /**
     * Each of these is computed once, on first read, by an initializer given this view model;
     * later reads return the same value.
     */
    val adOptions: PixelSize by lazy(AdOptionsInitializer(this))
    val skipEnabled by lazy(SkipEnabledInitializer(this))
    val companionData by lazy(CompanionDataInitializer(this))
    val closeDelayEnabled: Boolean by lazy(CloseDelayInitializer(this))
    val skipDisabled: Boolean by lazy(SkipDisabledInitializer(this))
    val isPlayable by lazy(HasPlayableLambda(this))
    val skipConfig by lazy(SkipConfigInitializer(this))
    val isMuted: Boolean by lazy(MutedInitializer(this))
    val autoLaunchUrls: Boolean by lazy(AutoLaunchInitializer(this))
    val ctaPopupEnabled: Boolean by lazy(IsEnabledCheck(this))

    val _adData = MutableLiveData<BaseAd>()
    val adData: LiveData<BaseAd> = _adData

    /**
     * URL to open, paired with whether the launch was automatic rather than user driven.
     */
    val _launchUrlData = MutableLiveData<Pair<String, Boolean>>()
    val launchUrlData: LiveData<Pair<String, Boolean>> = _launchUrlData

    val _errorData = MutableLiveData<LogEntry>()
    val errorData: LiveData<LogEntry> = _errorData

    val _loadFailedData = MutableLiveData<Boolean>()
    val loadFailedData: LiveData<Boolean> = _loadFailedData

    val adSession = MutableLiveData<AdWebViewSlot>()
    /**
     * Asks the package manager once whether the device has the WebView system feature.
     */
    val useWebView: Lazy<Boolean> = lazy { app.packageManager.hasSystemFeature(PackageManager.FEATURE_WEBVIEW) }
    val adTiming = MutableLiveData<AdTiming>()
    val mediaResource = MutableLiveData<MediaMetadataRetriever>()

    // The VAST video: isVideoLocal tells whether it plays from the file cache or from its URL.
    var isVideoLocal = false
    /**
     * Null unless currentAd is a VastAd with a playable media file; it is computed on first read,
     * so it reflects currentAd at that moment.
     */
    val videoResource: VideoResource? by lazy {
        (currentAd as? VastAd)?.mediaFiles?.playable?.let { VideoResource(it.url, WaveServices.resourceDownloader.value) }
    }
    // A show in a header or footer slot has no companion; a hidden companion is only counted as shown.
    var isHeaderOrFooterAd = false
    var isCompanionVisible = true
    fun isCompanionAllowed(): Boolean = companionData != null && !isHeaderOrFooterAd

    /** The VAST Tracking pixels of a video event go to their URLs. */
    fun sendTrackingPixels(event: VideoEvent) {
        (currentAd as? VastAd)?.trackingEvents?.eventUrls?.get(event)?.urls
            ?.forEach { url -> TaskExecutor.execute { WaveServices.adTrackingSender.value.send(url) } }
    }

    /** The image companion's impression goes to its tracking URLs once it is on screen. */
    fun postCompanionImpression() {
        // Does nothing when there is no companion or it has no impression URLs.
        val urls = companionData?.eventUrls?.urls ?: return
        urls.forEach { url -> TaskExecutor.execute { WaveServices.adTrackingSender.value.send(url) } }
    }

    val _ctaData = MutableLiveData<CtaPopupState>()
    val ctaData: LiveData<CtaPopupState> = _ctaData

    /**
     * loadAd only queues a task, while loadAdData runs right away. currentAd is set, or the
     * failure is flagged and closeAd called, before the constructor returns. Because loadAdData
     * uses LiveData.setValue, construction must happen on the main thread.
     */
    init {
        loadAd()
        loadAdData()
    }

    /**
     * Freezes the current state for work that runs later on another thread. With a format it adds
     * a ClickState. isAutomatic true gives resetClick true and no click time, leaving
     * adState.endTime alone. null or false gives resetClick false and takes endTime, then clears
     * it so the click time is used only once.
     */
    fun createSnapshot(format: AdFormat? = null, isAutomatic: Boolean? = null): ShowSnapshot {
        val isLandscape = adOptions.isLandscape
        val currentOptions = configProvider.currentOptions()
        val eventStats = adState.stats
        val viewStats = stats
        val interactionState = InteractionState(videoStarted, videoPosition, videoDuration, isSkippable)
        val snapshot = format?.let {
            val resetClick = isAutomatic ?: false
            val clickTimeSnapshot = if (isAutomatic == true) null else adState.endTime.also { adState.endTime = null }
            ClickState(format, resetClick, clickTimeSnapshot)
        }
        val muted = isMuted
        val closeDelayed = isCloseDelayed
        val placement = creativeMode.placement
        return ShowSnapshot(
            isLandscape,
            currentOptions,
            eventStats,
            viewStats,
            interactionState,
            snapshot,
            muted,
            closeDelayed,
            placement
        )
    }

    fun loadAd() {
        TaskExecutor.execute(LoadAdTask(this))
    }

    companion object {
        @JvmStatic
        fun postCreativeEvent(viewModel: AdShowViewModel, eventType: EventType) {
            // No ad means no event. The snapshot and placement are read now, so the event carries
            // the state at call time, not when the task runs.
            val ad = viewModel.currentAd ?: return
            val snapshot = viewModel.createSnapshot()
            val placement = viewModel.creativeMode.placement
            TaskExecutor.execute(PostEventTask(viewModel, ad, eventType, placement, snapshot))
        }

        @JvmStatic
        fun handleClick(
            viewModel: AdShowViewModel,
            format: AdFormat = AdFormat.CREATIVE,
            isAutomatic: Boolean? = null,
            fallbackCtaUrl: String? = null
        ) {
            // Logs the click, posts CLICK with a snapshot holding the click state, clears the ad
            // timing, then may launch a URL. The snapshot must be taken before the clearing below,
            // or the click time would already be null.
            val logMessage = if (isAutomatic == true) "Auto clicked" else "User clicked"
            AppLogger.instance.logTrace(
                LogTag.Show,
                logMessage,
                *(viewModel.currentAd?.extraPairs() ?: arrayOf()),
                "Location" to format.name,
                "CurrentCreative" to viewModel.creativeMode.placement.name
            )
            val ad = viewModel.currentAd
            if (ad != null) {
                val snapshot = viewModel.createSnapshot(format, isAutomatic)
                val placement = viewModel.creativeMode.placement
                TaskExecutor.execute(PostEventTask(viewModel, ad, EventType.CLICK, placement, snapshot))
            }

            // The timing is cleared even when there is no ad to post for.
            viewModel.adState.startTime = null
            viewModel.adState.endTime = null

            val creative = viewModel.currentAd
            if (creative != null && format.isClickable && !creative.clicksDisabled) {
                // MAIN uses the VAST clickThrough, COMPANION the companion click URL (VAST ads
                // only), and INSTALL_PROMPT the fallback. Any null falls back to fallbackCtaUrl,
                // so a non-VAST ad in MAIN opens the fallback URL.
                val url = when (viewModel.creativeMode.placement) {
                    PlacementType.MAIN -> (creative as? VastAd)?.trackingEvents?.clickThrough?.url
                    PlacementType.COMPANION -> {
                        (creative as? VastAd)?.let { viewModel.companionData?.clickUrl }
                    }
                    PlacementType.INSTALL_PROMPT -> fallbackCtaUrl
                } ?: fallbackCtaUrl
                if (url != null) {
                    // An automatic click, or an ad set to auto-launch, opens the URL without user
                    // action.
                    val launchAutomatically = isAutomatic == true || viewModel.autoLaunchUrls
                    viewModel.launchUrl(url, launchAutomatically)
                }
            }
        }
    }

    /**
     * A placement that differs from the current mode is logged as an error, but the failure is
     * still handled for the given placement.
     */
    fun reportShowFailure(creativeType: PlacementType, throwable: PlayerError) {
        if (creativeMode.placement != creativeType) {
            AppLogger.instance.logError(
                LogTag.Show,
                "Creative show failure was called with mismatching creative",
                throwable,
                *(currentAd?.extraPairs() ?: arrayOf()),
                CreativeTypeLogKey.key to creativeType.name,
                SnapshotLogKey.key to createSnapshot()
            )
        }
        // A failure after the placement was shown is only logged; the failure event below is for
        // placements that never showed.
        val showedCreative = creativeType in showingCreatives

        // Walks the cause chain, starting with the throwable itself, until the predicate matches
        // or the chain ends.
        fun Throwable.findCauses(predicate: (Throwable) -> Boolean): Boolean {
            var current: Throwable? = this
            while (current != null) {
                if (predicate(current)) return true
                current = current.cause
            }
            return false
        }

        // Known failure types, or ones flagged as non-fatal, are only logged as warnings
        val isExpectedError = throwable.findCauses { cause ->
            ExceptionGroups.expectedErrors.any { it.isInstance(cause) }
        } || throwable.findCauses { cause ->
            ExceptionGroups.expectedCauses.any { it.isInstance(cause) }
        } || generateSequence<Throwable>(throwable) { it.cause }.any { cause ->
            when (cause) {
                is CreativeLoadException -> cause.fatal == false
                is CreativeRenderException -> cause.fatal == false
                else -> false
            }
        }

        // isExpectedError only picks the log level; the reporting that follows is the same either
        // way.
        if (isExpectedError) {
            AppLogger.instance.logWarn(
                LogTag.Show,
                "Creative show failure",
                throwable,
                *(currentAd?.extraPairs() ?: arrayOf()),
                CreativeTypeLogKey.key to creativeType.name,
                CreativeShownLogKey.key to showedCreative,
                SnapshotLogKey.key to createSnapshot()
            )
        } else {
            AppLogger.instance.logError(
                LogTag.Show,
                "Creative show failure",
                throwable,
                *(currentAd?.extraPairs() ?: arrayOf()),
                CreativeTypeLogKey.key to creativeType.name,
                CreativeShownLogKey.key to showedCreative,
                SnapshotLogKey.key to createSnapshot()
            )
        }

        // A first failure of an unshown placement queues a failure event. These entries also make
        // closeAd report the whole show as failed if nothing ever showed.
        if (!showedCreative) {
            if (failedCreatives.add(creativeType)) {
                val ad = currentAd
                if (ad != null) {
                    val snapshot = createSnapshot()
                    TaskExecutor.execute(CreativeEventLambda(this, ad, creativeType, snapshot, throwable))
                }
            } else {
                AppLogger.instance.logWarn(
                    LogTag.Show,
                    "Creative show failure was already reported for this creative",
                    *(currentAd?.extraPairs() ?: arrayOf()),
                    CreativeTypeLogKey.key to creativeType.name
                )
            }
        }
    }

    /**
     * Position and videoStarted are updated for every event, but once videoFinished is true,
     * nothing more is posted.
     */
    fun onVideoProgress(event: VideoEvent, positionMs: Long) {
        AppLogger.instance.logTrace(
            LogTag.Video,
            "Video playback event was triggered",
            *(currentAd?.extraPairs() ?: arrayOf()),
            LogKeys.key to event
        )
        videoPosition = positionMs
        videoStarted = true
        if (!videoFinished) {
            // START marks the creative shown before VIDEO_START is posted, so showingCreatives is
            // filled in before a later COMPLETE checks it for the reward.
            if (event == VideoEvent.START) {
                onCreativeShown()
            }
            if (event == VideoEvent.COMPLETE) {
                // On COMPLETE the reward is granted first, then close is enabled at once with a
                // zero delay.
                grantRewardIfEligible()
                scheduleClose(0L)
            }
            val eventType = when (event) {
                VideoEvent.START -> EventType.VIDEO_START
                VideoEvent.FIRST_QUARTILE -> EventType.VIDEO_FIRST_QUARTILE
                VideoEvent.HALF -> EventType.VIDEO_HALF
                VideoEvent.THIRD_QUARTILE -> EventType.VIDEO_THIRD_QUARTILE
                VideoEvent.COMPLETE -> EventType.VIDEO_COMPLETE
            }
            postCreativeEvent(this, eventType)
        }
    }

    fun closeAd() {
        // Granting first lets a rewarded show that reached the screen still earn its reward when
        // closed early.
        grantRewardIfEligible()
        // A show none of whose creatives came on screen failed as a whole: reported once.
        if (showingCreatives.isEmpty() && failedCreatives.isNotEmpty() && !showFailed) {
            showFailed = true
            currentAd?.let { TaskExecutor.execute(FailureReporter(this, it, configProvider.currentOptions())) }
        }
        AppLogger.instance.logTrace(LogTag.AdState, "Closing ad", *(currentAd?.extraPairs() ?: arrayOf()))
        // The view-model update is queued last, after any reward and failure tasks.
        TaskExecutor.execute(ViewModelUpdater(this))
    }

    /**
     * Does nothing if close was requested, the ad is not VAST, or its vastConfig is missing or
     * disabled. A positive delay schedules the CloseEnabler, while zero or a negative delay runs
     * it now; for example, a delay of 10 000 ms from the main view enables close ten seconds
     * later.
     */
    fun scheduleClose(delayMs: Long) {
        if (closeRequested) {
            return
        }
        val ad = currentAd
        if (ad !is VastAd) {
            return
        }
        val vastConfig = ad.vastConfig
        if (vastConfig != null && vastConfig.enabled) {
            val closeEnabler = CloseEnabler(this, ad)
            if (delayMs > 0) {
                val handler = ScheduleLambda(this, closeEnabler)
                taskScheduler.schedule(delayMs, TrueProvider, handler)
                return
            }
            closeEnabler.invoke()
        }
    }

    /**
     * The mode is stored even without an ad, but timers need one. Companion and install prompt
     * modes enable close at once.
     */
    fun setCreativeMode(mode: AdState) {
        creativeMode = mode
        val ad = currentAd ?: return
        when {
            mode == AdStateCompanion -> scheduleClose(0L)
            mode == InstallPromptState.INSTANCE -> scheduleClose(0L)
            mode == MainViewState.instance -> {
                if (ad.isRewarded) {
                    // Uses the ad's timing duration, else 30 000 ms for an MRAID ad. A rewarded
                    // VAST ad without timing gets no reward timer.
                    val rewardDelay = ad.creativeInfo?.details?.timing?.durationMs ?: if (ad is MraidAd) 30_000L else null
                    if (rewardDelay != null) {
                        val handler = ActionInvoker(this)
                        taskScheduler.schedule(rewardDelay, TrueProvider, handler)
                    }
                }
                if (!isCloseDelayed && !isMuted) {
                    // Uses the timing duration, else 10 000 ms for a non-rewarded ad, else none.
                    // For example, a non-rewarded VAST ad without timing calls scheduleClose(10
                    // 000).
                    val closeDelay = ad.creativeInfo?.details?.timing?.durationMs ?: if (!ad.isRewarded) 10_000L else null
                    if (closeDelay != null) {
                        scheduleClose(closeDelay)
                    }
                }
            }
            mode == AdStateIdle -> Unit
        }
    }

    /**
     * Takes the placement and snapshot now, then sends the update off-thread for the current ad.
     */
    fun sendCreativeUpdate(update: CreativeUpdateType) {
        val ad = currentAd ?: return
        val snapshot = createSnapshot()
        val handler = CreativeShownHandler(this, ad, creativeMode.placement, snapshot, update)
        TaskExecutor.execute(handler)
    }

    fun onCtaClicked(url: String?) {
        // Clicks before the current placement has shown are dropped.
        if (creativeMode.placement !in showingCreatives) {
            return
        }
        // In the main view with the popup enabled, the popup opens only if the ad has CTA info;
        // otherwise nothing happens. Other cases count as a user click, with url as the fallback.
        if (creativeMode is MainViewState && ctaPopupEnabled) {
            val ctaInfo = currentAd?.creativeInfo?.details?.cta
            if (ctaInfo != null) {
                _ctaData.postValue(CtaPopupState(true, ctaInfo.text, ctaInfo.backgroundColor, ctaInfo.textColor, adState.stats))
            }
        } else {
            handleClick(this, fallbackCtaUrl = url)
        }
    }

    fun launchUrl(url: String, isAutomatic: Boolean) {
        if (urlLaunched) {
            return
        }
        urlLaunched = true
        AppLogger.instance.logTrace(LogTag.Show, "Launching url", *(currentAd?.extraPairs() ?: arrayOf()), UrlKind.instance to url)
        // setValue means this must run on the main thread.
        _launchUrlData.value = url to isAutomatic
    }

    /**
     * Returns null when there is no ad and Unit otherwise. The reward goes out only for rewarded
     * ads, after something has shown, and only once.
     */
    fun grantRewardIfEligible(): Unit? {
        val ad = currentAd ?: return null
        if (showingCreatives.isNotEmpty() && ad.isRewarded && !rewardSent) {
            rewardSent = true
            postCreativeEvent(this, EventType.USER_REWARDED)
        }
        return Unit
    }

    /**
     * Close is delayed only when the delay option is on and skipping is not disabled.
     */
    val isCloseDelayed: Boolean
        get() = closeDelayEnabled && !skipDisabled

    fun loadAdData() {
        // A missing id is logged as an ERROR tagged Show with the adId, loadFailedData is set and
        // closeAd runs. With currentAd null, closeAd posts no reward or failure but still queues
        // the final update.
        val ad = adRepository.ads[adId]
        if (ad != null) {
            currentAd = ad
            _adData.value = ad
            return
        }
        val error = IllegalArgumentException("Unable to get ad data with the provided id")
        val pairs = arrayOf(AdIdLogKey.key to adId)
        AppLogger.instance.log(
            LogEntry(
                LogLevel.ERROR,
                error.message ?: "",
                mutableSetOf(LogTag.Show.qualifiedName),
                error,
                pairs.toMap().mapKeys { it.key.toString() }.toMutableMap()
            )
        )
        _loadFailedData.value = true
        closeAd()
    }

    fun onCreativeShown() {
        // The empty check comes before the add, so CreativeShownTask runs only for the first
        // placement shown. CREATIVE_SHOW is posted on every call, repeats included.
        if (showingCreatives.isEmpty()) {
            currentAd?.let { ad ->
                val snapshot = createSnapshot()
                TaskExecutor.execute(CreativeShownTask(this, ad, creativeMode.placement, snapshot))
            }
        }
        showingCreatives.add(creativeMode.placement)
        postCreativeEvent(this, EventType.CREATIVE_SHOW)
    }
}
