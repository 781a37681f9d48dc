package io.privonor.wave

/**
 * Which network-side values an impression may report: the config lists a field for every ad
 * unit ("MC") or for one ad unit ("<adUnitId>:MC"). No list allows nothing.
 */
object NetworkDataPolicy {
    fun isAllowed(networks: List<String>?, adUnitId: String?, field: NetworkDataField): Boolean =
        networks != null && (field.name in networks || (adUnitId != null && "$adUnitId:${field.name}" in networks))
}
