/*
 * Runs an ad's show screens as a small state machine: the main page plays an MRAID ad in the
 * player session, the install prompt shows a companion web page, and any other state tears
 * everything down and closes the ad. handleEvent acts on a state, and resolveEvent picks the next
 * one: after the main view comes the install prompt if adTiming is set, otherwise idle. Teardown
 * and showInstallPrompt share the session's dismissed flag, so the player is destroyed at most
 * once. Touches on the containers are recorded into showViewModel.adState but never consumed.
 */
package io.privonor.wave

import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import java.util.concurrent.TimeUnit

internal open class AdPresenter(
    d: AdShowViewModel,
    y: AdMainPageBinding,
    val viewModel: OmSessionManager,
) : AdCloseHandler(d, y), View.OnTouchListener {

    /**
     * Created on first access with no close view or web view, so the teardown branch also creates
     * it when web views are in use.
     */
    protected val webController by lazy {
        CompanionWebHolder(
            context = d.app,
            closeView = null,
            webView = null
        )
    }

    override fun handleEvent(c: AdState) {
        when (c) {
            is MainViewState -> {
                val ad = showViewModel.currentAd
                AppLogger.instance.logTrace(
                    LogTag.Show,
                    "Showing ad main page",
                    *(ad?.extraPairs() ?: emptyArray())
                )
                // creativeMode is set before any early exit, because resolveEvent is given this
                // mode to choose the next state.
                showViewModel.creativeMode = MainViewState.instance
                val ad2 = showViewModel.currentAd
                if (ad2 is MraidAd) {
                    binding.playerContainer.visibility = View.VISIBLE
                    val adSession = showViewModel.adSession.value
                    // With no player session, the failure is reported and the flow moves on: to
                    // the install prompt if adTiming is set, else to idle.
                    if (adSession == null) {
                        showViewModel.reportShowFailure(
                            PlacementType.MAIN,
                            PlayerNotFoundError.INSTANCE
                        )
                        val next = resolveEvent(showViewModel.creativeMode)
                        transitionTo(next)
                        return
                    }
                    adSession.show(binding.playerContainer, AdShowCallback(this, ad2))

                    // Every skip setting falls back to a default. For example, a rewarded ad with
                    // no skip data gets CloseType.CLOSE mapped for rewarded, a CIRCLE button, a
                    // 30000 ms timeout and skippable false.
                    val closeType =
                        ad2.creativeInfo?.video?.skip?.closeType ?: CloseType.CLOSE
                    val action = CloseAction.mapSkipAction(closeType, ad2.isRewarded)
                    val closeStyle = ad2.creativeInfo?.video?.skip?.closeConfig?.style
                        ?: CloseButtonStyle.CIRCLE
                    val strategy = CloseButtonStrategy.create(closeStyle, ad2.isRewarded)
                    val timeout = ad2.creativeInfo?.video?.skip?.skipOffsetMs
                        ?: if (ad2.isRewarded) 30_000L else 10_000L
                    val skippable =
                        ad2.creativeInfo?.video?.skip?.closeConfig?.skippable ?: false

                    configureClose(AdAction.CLOSE, action, timeout, skippable, strategy)
                } else {
                    // Non-MRAID ads never show the main page and go straight to the next state.
                    val next = resolveEvent(showViewModel.creativeMode)
                    transitionTo(next)
                }
            }

            InstallPromptState.INSTANCE -> showInstallPrompt()
            else -> {
                // The dismissed flag makes teardown run once.
                val adSession = showViewModel.adSession.value
                if (adSession != null && !adSession.dismissed) {
                    adSession.dismissed = true
                    // The player's web view is taken out of its parent before the session is
                    // destroyed, so no destroyed view stays in the layout.
                    val playerView = (adSession.state as? ActiveState)?.webView
                    if (playerView != null) {
                        (playerView.parent as? ViewGroup)?.removeView(playerView)
                    }
                    adSession.destroy()
                }
                // The companion web view is destroyed only when it actually loaded. Its close view
                // and listener are cleared in every case, so late web callbacks no longer reach
                // this presenter.
                if (showViewModel.useWebView.value) {
                    val controller = webController
                    val state = controller.state
                    if (state is LoadedWebState) {
                        val webView = state.webView
                        (webView.parent as? ViewGroup)?.removeView(webView)
                        webView.destroy()
                    }
                    controller.closeView = null
                    controller.listener = null
                }
                // closeAd runs last, after the player and the web page have been released.
                showViewModel.closeAd()
            }
        }
    }

    /**
     * Only MainViewState can lead to the install prompt; every other state, the install prompt
     * included, leads to idle.
     */
    override fun resolveEvent(c: AdState): AdState {
        return when (c) {
            is MainViewState -> {
                if (showViewModel.adTiming.value != null) InstallPromptState.INSTANCE else AdStateIdle
            }

            else -> AdStateIdle
        }
    }

    /**
     * One listener serves all four containers; onTouch returns false, so each view still handles
     * its own touches.
     */
    override fun attachTouchListeners() {
        listOf(
            binding.contentContainer,
            binding.overlayContainer,
            binding.backgroundContainer,
            binding.companionContainer
        ).forEach {
            it.setOnTouchListener(this)
        }
    }

    /**
     * Loads the companion page into the companion container when web views are in use.
     */
    final override fun prepareInstallPrompt() {
        AppLogger.instance.logTrace(
            LogTag.Companion,
            "Preparing ad install prompt for show",
            *(showViewModel.currentAd?.extraPairs() ?: emptyArray())
        )
        if (showViewModel.useWebView.value) {
            // Init Companion
            val adTiming = showViewModel.adTiming.value
            adTiming?.let { timing ->
                val path = if (timing.hasCreative()) timing.path else null
                path?.let {
                    webController.loadUrl(binding.companionContainer, "file:///$it${timing.query}")
                }
            }
        }
    }

    override fun prepareMainPage() {
        AppLogger.instance.logTrace(
            LogTag.Show,
            "Preparing ad main page for show",
            *(showViewModel.currentAd?.extraPairs() ?: emptyArray())
        )
        val adSession = showViewModel.adSession.value
        if (adSession != null) {
            val container = binding.playerContainer
            // A dismissed session has already been destroyed, so it is not attached to the
            // container again.
            val released = adSession.dismissed
            if (!released) {
                adSession.container = container
                // The slot started loading its page when it was made; its web view goes into the
                // container once it has one.
                adSession.attachWebView()
            }
        }
        // The parent's preparation runs only after the player session has been handed its
        // container.
        super.prepareMainPage()
    }

    fun showInstallPrompt() {
        // With this mode set, both early returns below resolve to idle.
        showViewModel.creativeMode = InstallPromptState.INSTANCE
        if (showViewModel.adTiming.value == null) {
            val next = resolveEvent(showViewModel.creativeMode)
            transitionTo(next)
            return
        }
        AppLogger.instance.logTrace(
            LogTag.InstallPrompt,
            "Showing ad install prompt",
            *(showViewModel.currentAd?.extraPairs() ?: emptyArray())
        )
        // The companion page needs web views, so without them the failure is reported and the ad
        // goes to idle.
        if (!showViewModel.useWebView.value) {
            showViewModel.reportShowFailure(
                PlacementType.INSTALL_PROMPT,
                CompanionShowEvent
            )
            val next = resolveEvent(showViewModel.creativeMode)
            transitionTo(next)
            return
        } else {
            this.prepareCreative()
        }

        // Release the player before the companion page is shown
        val adSession = showViewModel.adSession.value
        // Setting dismissed here makes the later teardown skip the player, because it has already
        // been released.
        if (adSession != null && !adSession.dismissed) {
            adSession.dismissed = true
            val playerView = (adSession.state as? ActiveState)?.webView
            if (playerView != null) {
                (playerView.parent as? ViewGroup)?.removeView(playerView)
            }
            adSession.destroy()
        }

        val controller = webController
        val listener = InstallPromptListener(this)
        // The listener is set before the state is checked, so the scheduled timeout and ready
        // tasks report to it.
        controller.listener = listener
        val state = controller.state
        // A loaded page shows its close view, arms the timeout only if timeoutMillis is set, and
        // queues the ready task to run when deferred actions allow.
        if (state is LoadedWebState) {
            controller.closeView?.visibility = View.VISIBLE
            controller.timeoutMillis?.let { delay ->
                (LazyDependencies.thirdLazy.value as RetryPolicy).runAfter(
                    delay.toLong(),
                    TimeUnit.MILLISECONDS,
                    WebTimeoutTask(controller)
                )
            }
            controller.deferredActions.value.enqueueOrRun(WebReadyTask(controller))
        } else if (state is ResultWebState) {
            listener.onShown()
        } else {
            controller.fail(WebShowError(state.reason))
        }

        // VAST ads show the last video frame behind the companion page
        if (showViewModel.currentAd is VastAd) {
            // The frame is requested at videoDuration times 1000, so 15000 gives 15000000, and a
            // null duration gives 0. The player is paused and hidden only when a frame is
            // returned.
            binding.rootLayout.setBackgroundColor(Color.BLACK)
            val media = showViewModel.mediaResource.value
            if (media != null) {
                val frame = media.getFrameAtTime((showViewModel.videoDuration ?: 0L) * 1000L)
                if (frame != null) {
                    with(binding.lastFrameImage) {
                        setImageBitmap(frame)
                        visibility = View.VISIBLE
                    }
                    showViewModel.adSession.value?.pause()
                    binding.playerContainer.visibility = View.GONE
                }
            }
        }
        // The install prompt always uses a plain close action with a 5000 ms timeout.
        configureClose(AdAction.CLOSE, CloseAction.CLOSE, 5000L)
    }

    /**
     * Implementation of View.OnTouchListener
     */
    final override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        event?.let {
            val x = it.rawX
            val y = it.rawY
            val action = it.actionMasked
            val eventTime = it.eventTime
            with(showViewModel.adState) {
                // Raw screen coordinates are overwritten on every event, whatever its action.
                this.stats = Stats(x, y)

                when (action) {
                    MotionEvent.ACTION_DOWN -> {
                        this.startTime = eventTime
                        this.endTime = null
                    }

                    MotionEvent.ACTION_UP -> {
                        // The press duration is up time minus down time, clamped at zero. For
                        // example, down at 1000 and up at 1250 gives 250. An up with no recorded
                        // down leaves endTime null.
                        this.endTime = this.startTime?.let { start ->
                            (eventTime - start.toLong()).coerceAtLeast(0L)
                        }
                        this.startTime = null
                    }

                    MotionEvent.ACTION_CANCEL -> {
                        this.startTime = null
                        this.endTime = null
                    }
                }
            }
        }

        // Returning false leaves the event unconsumed, so normal view handling continues.
        return false
    }
}
