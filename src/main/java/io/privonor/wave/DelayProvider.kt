package io.privonor.wave

/**
 * How long, in milliseconds, the last activity must stay stopped before the app counts as left;
 * long enough to ride over one activity handing over to the next.
 */
object DelayProvider : () -> Long {
    override fun invoke(): Long = 700L
}
