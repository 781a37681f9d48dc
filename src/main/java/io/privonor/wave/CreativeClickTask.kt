package io.privonor.wave

/** A click on the creative shown for placement: its click URL opens, when it has one. */
class CreativeClickTask(private val creative: AdCreative2, private val placement: String) : () -> Unit {
    override fun invoke() {
        AppLogger.instance.logTrace(LogTag.Show, "User clicked", *creative.extraPairs(), "Placement" to placement)
        creative.clickUrl?.let { ClickTask(creative, it).invoke() }
    }
}
