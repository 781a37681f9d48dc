package io.privonor.wave

/** The kinds of ad resource downloaded, with the file extension each is saved under. */
enum class ResourceType(val extension: String) {
    HTML(".html"),
    VIDEO(".mp4"),
}
