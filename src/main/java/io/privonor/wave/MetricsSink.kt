package io.privonor.wave

/** Listeners told the ad id and format of each mediated-ad click the Logger sends. */
class MetricsSink {
    @JvmField
    val listeners = ArrayList<(Pair<String?, MediatedAdFormat>) -> Unit>()
}
