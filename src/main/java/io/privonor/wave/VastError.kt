package io.privonor.wave

/**
 * VAST error codes, sent in the [ERRORCODE] macro of the Error URLs.
 */
enum class VastError(@JvmField val code: Int) {
    XML_PARSING_ERROR(100),
    EXPECTED_DIFFERENT_LINEARITY(201),
    WRAPPER_ERROR(300),
    WRAPPER_LIMIT_REACHED(302),
    NO_ADS_AFTER_WRAPPER(303),
    GENERAL_LINEAR_ERROR(400),
}
