package io.privonor.wave

/** The kind of creative a mediated ad showed. */
enum class ContentType {
    IMAGE,
    HTML,
}
