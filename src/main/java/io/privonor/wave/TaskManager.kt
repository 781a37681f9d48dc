package io.privonor.wave

/**
 * The Logger: tracks the impressions and clicks of ads that other mediation networks show. Each
 * [AdConfig] the holder hands on selects its [tasks] and loads them (TaskDispatcher); the sorted
 * list of selected tasks goes to the [events] listeners.
 */
class TaskManager(
    @JvmField val logEventSender: LogEventSender,
    @JvmField val configHolder: ConfigHolder,
    @JvmField val tasks: List<TaskItem>,
    @JvmField val metricsSink: MetricsSink,
    @JvmField val consentChecker: CollectorScope,
) {
    @JvmField
    val consentType = LogSource.LOGGER

    @JvmField
    val events = ListenerRegistry()

    init {
        val dispatcher = TaskDispatcher(this)
        configHolder.accept { dispatcher(it as AdConfig) }
    }
}
