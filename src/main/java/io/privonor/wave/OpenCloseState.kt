package io.privonor.wave

/**
 * The MRAID calls a creative makes through mraid:// urls, by their names; UNKNOWN for any other.
 */
enum class OpenCloseState(val mraidName: String?) {
    CLOSE("close"),
    OPEN("open"),
    UNKNOWN(null);

    companion object {
        val all: List<OpenCloseState> = entries
    }
}
