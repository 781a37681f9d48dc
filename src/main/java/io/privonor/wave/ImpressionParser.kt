package io.privonor.wave

/** Reads what a mediation SDK's impression object tells about the shown ad and its waterfall. */
interface ImpressionParser {
    fun parseWaterfallResponse(waterfallRaw: Any): Result<MediationImpressionInfo>
}
