package io.privonor.wave

import java.io.IOException
import java.net.URL
import org.w3c.dom.Element
import org.w3c.dom.Node

/**
 * Parses VAST XML. A Wrapper is followed to the response at its VASTAdTagURI (taken from the
 * parse state's map when it holds that URI, else downloaded), at most [MAX_WRAPPER_DEPTH] times.
 * The Error URLs of every level read are kept in the state, so a failure can be reported to them.
 */
class VastParser(@JvmField val tracker: VastErrorReporter) {

    /**
     * Parses the VAST response [xml] of the ad [sourceId]. Throws [VastParseException] when the XML is not
     * VAST, has no ad, a wrapper can't be followed, or the InLine ad has no Linear creative.
     */
    @Throws(VastParseException::class)
    fun parse(sourceId: String, xml: String, state: SubscriptionState): TrackingEvents {
        var levelXml = xml
        while (true) {
            val level = readAd(sourceId, levelXml)
            state.list.add(level)
            state.linkedSet.addAll(level.texts("Error"))
            if (!level.isWrapper) return collect(state, sourceId)
            if (state.list.size > MAX_WRAPPER_DEPTH) throw WrapperLimitReached.INSTANCE
            val uri = level.root.getElementText("VASTAdTagURI")
                ?: throw VastParseException(VastError.WRAPPER_ERROR, "Wrapper without VASTAdTagURI in ad $sourceId.")
            levelXml = state.map[uri] as String? ?: try {
                URL(uri).readText()
            } catch (e: IOException) {
                throw VastParseException(VastError.WRAPPER_ERROR, "Wrapper download failed for ad $sourceId.", e)
            }
        }
    }

    /**
     * Reports [error] to the Error URLs collected while parsing.
     */
    fun reportError(state: SubscriptionState, error: VastParseException) {
        SetDispatchLambda(this, error.error, state.linkedSet).invoke()
    }

    private fun readAd(sourceId: String, xml: String): XmlDocumentHolder {
        val root = try {
            XmlUtils.parse(xml).documentElement
        } catch (e: Exception) {
            throw VastParseException(VastError.XML_PARSING_ERROR, "Invalid VAST xml for ad $sourceId.", e)
        }
        if (root.nodeName != "VAST") {
            throw VastParseException(VastError.XML_PARSING_ERROR, "Root element is not VAST for ad $sourceId.")
        }
        val ad: Node = root.findChild("Ad")
            ?: throw VastParseException(VastError.NO_ADS_AFTER_WRAPPER, "No <Ad> in VAST response for ad $sourceId.")
        val element = ad.findChild("InLine") ?: ad.findChild("Wrapper")
            ?: throw VastParseException(VastError.XML_PARSING_ERROR, "No <InLine> or <Wrapper> for ad $sourceId.")
        return XmlDocumentHolder(element)
    }

    private fun collect(state: SubscriptionState, sourceId: String): TrackingEvents {
        @Suppress("UNCHECKED_CAST")
        val levels = state.list as List<XmlDocumentHolder>
        val inLine = levels.last()
        val linear = inLine.currentDocument() ?: throw NoLinearCreativeError.INSTANCE
        val clickThrough = (linear.selfLazy.value as Node?)?.let(XmlUtils::readValue)
        return TrackingEvents(
            levels.firstNotNullOfOrNull { it.adServingId.value },
            (linear.duration.value as String?)?.let(::parseDuration),
            MediaFiles.from(inLine.mediaFiles.value),
            clickThrough?.let(TrackingEvents::ClickThrough),
            levels.flatMap { it.verifications() },
            eventUrls = levels.flatMap { XmlUtils.selectNodes(it.root, "Creatives/Creative/Linear/TrackingEvents/Tracking") }
                .mapNotNull { tracking ->
                    val event = TRACKING_EVENTS[(tracking as Element).getAttribute("event")]
                    XmlUtils.readValue(tracking)?.let { url -> event?.to(url) }
                }
                .groupBy({ it.first }, { it.second }).mapValues { EventUrls(it.value) },
            errorUrls = state.linkedSet.toSet(),
            clickEvents = EventGroup(htmlCompanion(inLine, sourceId), null),
        )
    }

    /** The first HTML companion of the InLine response: its page shows in a web-view slot after the video. */
    private fun htmlCompanion(inLine: XmlDocumentHolder, sourceId: String): StaticScope? {
        val node = XmlUtils.selectNodes(inLine.root, "Creatives/Creative/CompanionAds/Companion")
            .firstOrNull { it.getElementText("HTMLResource") != null } ?: return null
        val html = MetaRefreshHandler(node.getElementText("HTMLResource")!!, "$sourceId-companion", WaveServices.resourceDownloader.value)
        val clickThrough = (CompanionClickThroughGetter(node).invoke() as Node?)?.let(XmlUtils::readValue)
        return StaticScope(html, EventUrls(emptyList()), clickThrough, LinkedHashSet<String>())
    }

    companion object {
        const val MAX_WRAPPER_DEPTH = 5

        // The VAST Tracking events the video reports, by their event attribute.
        private val TRACKING_EVENTS = mapOf(
            "start" to VideoEvent.START,
            "firstQuartile" to VideoEvent.FIRST_QUARTILE,
            "midpoint" to VideoEvent.HALF,
            "thirdQuartile" to VideoEvent.THIRD_QUARTILE,
            "complete" to VideoEvent.COMPLETE,
        )

        /**
         * "HH:MM:SS" or "HH:MM:SS.mmm" in milliseconds; null when it has another form.
         */
        @JvmStatic
        fun parseDuration(text: String): Long? {
            val parts = text.split(':')
            if (parts.size != 3) return null
            val hours = parts[0].toLongOrNull() ?: return null
            val minutes = parts[1].toLongOrNull() ?: return null
            val seconds = parts[2].toDoubleOrNull() ?: return null
            return (hours * 3600 + minutes * 60) * 1000 + Math.round(seconds * 1000)
        }
    }
}
