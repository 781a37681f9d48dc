package io.privonor.wave

/**
 * Builds the regex matching the value assigned to [Logs.DPID_TAG].
 */
internal object RegexFactory : (() -> Regex) {

    /**
     * Group 1 holds the value after the tag and "=", up to the next comma or closing brace.
     */
    override fun invoke() = "${Regex.escape(Logs.DPID_TAG)}=([^,}]+)".toRegex()
}
