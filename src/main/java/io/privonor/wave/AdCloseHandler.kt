package io.privonor.wave

import android.view.View

/**
 * The base of the ad screen's presenters: they move the show from state to state (handleEvent,
 * resolveEvent), prepare its pages and run its close control.
 */
internal abstract class AdCloseHandler(
    @JvmField val showViewModel: AdShowViewModel,
    @JvmField val binding: AdMainPageBinding,
) {
    private var creativePrepared = false

    abstract fun handleEvent(c: AdState)

    abstract fun resolveEvent(c: AdState): AdState

    abstract fun attachTouchListeners()

    abstract fun prepareInstallPrompt()

    /** Opens the show on its main page. */
    fun start() {
        attachTouchListeners()
        prepareMainPage()
        transitionTo(MainViewState.instance)
    }

    /** The close control starts hidden on a new main page. */
    open fun prepareMainPage() {
        binding.closeButton.visibility = View.GONE
    }

    /** Prepares the install prompt once, however often it is asked for. */
    fun prepareCreative() {
        if (!creativePrepared) {
            creativePrepared = true
            prepareInstallPrompt()
        }
    }

    fun transitionTo(state: AdState) {
        AppLogger.instance.logTrace(LogTag.AdState, "Ad state transition", "State" to state.toString())
        handleEvent(state)
    }

    /**
     * The close control comes up after delayMs; before that it shows, greyed out, only when
     * visibleWhileWaiting. A click on it closes through [handleClose].
     */
    fun configureClose(
        action: AdAction,
        closeAction: CloseAction,
        delayMs: Long,
        visibleWhileWaiting: Boolean = false,
        strategy: CloseButtonStrategy? = null,
    ) {
        val button = binding.closeButton
        strategy?.apply(button)
        button.setOnClickListener(null)
        button.isEnabled = false
        button.alpha = 0.5f
        button.visibility = if (visibleWhileWaiting) View.VISIBLE else View.GONE
        val mode = showViewModel.creativeMode
        showViewModel.closeTimer.start(delayMs) {
            // A control set up for an earlier page stays as the later page left it.
            if (showViewModel.creativeMode == mode) {
                button.isEnabled = true
                button.alpha = 1f
                button.visibility = View.VISIBLE
                button.setOnClickListener { handleClose(this, action, closeAction, 0L) }
            }
        }
    }

    companion object {
        /**
         * Closes the current page after delayMs (now for 0): a rewarded close grants the reward
         * first, then the show moves to the state after the current one.
         */
        @JvmStatic
        fun handleClose(handler: AdCloseHandler, action: AdAction, closeAction: CloseAction, delayMs: Long) {
            val close = {
                AppLogger.instance.logTrace(LogTag.Show, "Close control used", "Action" to action.name)
                if (closeAction == CloseAction.REWARD_CLOSE || closeAction == CloseAction.REWARD_SKIP) {
                    handler.showViewModel.grantRewardIfEligible()
                }
                handler.transitionTo(handler.resolveEvent(handler.showViewModel.creativeMode))
            }
            if (delayMs > 0) {
                handler.binding.rootLayout.postDelayed(close, delayMs)
            } else {
                close()
            }
        }
    }
}
