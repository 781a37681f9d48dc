package io.privonor.wave

/**
 * Builds the regex matching the value assigned to the ad's target key (encoded: the key the
 * target getters are asked for, as AppIdResolver asks for [StringConstants.textValue35]).
 */
internal object RegexFactory : (() -> Regex) {

    /**
     * Group 1 holds the value after the tag and "=", up to the next comma or closing brace.
     */
    override fun invoke() = "${Regex.escape(StringConstants.textValue35)}=([^,}]+)".toRegex()
}
