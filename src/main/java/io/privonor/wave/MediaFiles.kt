package io.privonor.wave

import org.w3c.dom.Element

/**
 * The MediaFile choices of a VAST Linear creative, in document order.
 */
class MediaFiles(@JvmField val files: List<File>) {
    class File(
        @JvmField val url: String,
        @JvmField val type: String,
        @JvmField val width: Int,
        @JvmField val height: Int,
    )

    /**
     * The first MP4 file, else the first file; null when there is none.
     */
    val playable: File? get() = files.firstOrNull { it.type == "video/mp4" } ?: files.firstOrNull()

    companion object {
        /**
         * Reads MediaFile elements; a file without a URL is left out, a missing size counts as 0.
         */
        @JvmStatic
        fun from(nodes: List<*>): MediaFiles = MediaFiles(
            nodes.filterIsInstance<Element>().mapNotNull { file ->
                XmlUtils.readValue(file)?.let { url ->
                    File(url, file.getAttribute("type"), file.getAttribute("width").toIntOrNull() ?: 0,
                        file.getAttribute("height").toIntOrNull() ?: 0)
                }
            },
        )
    }
}
