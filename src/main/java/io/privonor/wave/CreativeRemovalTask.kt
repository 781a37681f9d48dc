package io.privonor.wave

/** The creative is done with: its ad leaves the loaded ads and its web sessions are released. */
class CreativeRemovalTask(private val creative: AdCreative2) : () -> Unit {
    override fun invoke() {
        WaveServices.entryRemovalListener.value.onEntryRemoved(creative.id)
    }
}
