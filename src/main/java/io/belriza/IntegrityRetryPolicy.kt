package io.belriza

/**
 * Retry settings for Integrity API requests.
 */
public class IntegrityRetryPolicy(
    public val firstRetryCount: Int,
    public val secondRetryCount: Int,
    public val thirdRetryCount: Int,
    public val integrityTokenRetries: List<Int>,
) {
    public companion object {
        /**
         * DEFAULT shares this list; listOf gives a read-only list, so callers see the same four
         * values and cannot change them.
         */
        private val defaultTokenRetries = listOf(5, 10, 10, 10)
        private val fallbackTokenRetries = listOf(1, 1, 1)

        /**
         * The default policy: **5** retries for each retry count and integrity token retries of 5, 10, 10 and 10.
         */
        public val DEFAULT: IntegrityRetryPolicy = IntegrityRetryPolicy(
            firstRetryCount = 5,
            secondRetryCount = 5,
            thirdRetryCount = 5,
            integrityTokenRetries = defaultTokenRetries
        )
    }
}
