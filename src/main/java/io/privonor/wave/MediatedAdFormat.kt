package io.privonor.wave

/** The format of a mediated ad the Logger tracks. */
enum class MediatedAdFormat {
    FULLSCREEN,
    BANNER,
}
