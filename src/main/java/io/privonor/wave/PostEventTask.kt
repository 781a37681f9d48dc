package io.privonor.wave

/**
 * Sends one event of the shown ad, taken with its snapshot, to the view model's event source.
 * The event is queued when the task is made, on the caller's thread, and each task sends what is
 * queued in that order, so listeners (OM among them) hear a show's events in the order they
 * happened although the tasks run on the background pool.
 */
internal class PostEventTask(
    viewModel: AdShowViewModel,
    ad: BaseAd,
    eventType: EventType,
    placement: PlacementType,
    snapshot: ShowSnapshot,
) : () -> Unit {
    init {
        synchronized(queue) { queue.addLast(viewModel to AnalyticsEvent(ad, eventType, placement, snapshot)) }
    }

    override fun invoke() {
        synchronized(queue) {
            while (queue.isNotEmpty()) {
                val (viewModel, event) = queue.removeFirst()
                viewModel.eventSource.dispatch(event)
            }
        }
    }

    private companion object {
        val queue = ArrayDeque<Pair<AdShowViewModel, AnalyticsEvent>>()
    }
}
