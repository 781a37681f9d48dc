package io.belriza.events

/**
 * A unit of time or count used in Measurements.
 */
enum class Unit(private val label: String) {
    /**
     * A generic unit for counting items.
     */
    COUNT("count"),

    /**
     * A unit for measuring time in milliseconds.
     */
    MILLISECONDS("milliseconds"),

    /**
     * A unit for measuring time in seconds.
     */
    SECONDS("seconds");

    companion object {
        /**
         * Matches the lowercase label, not the enum name: "seconds" gives SECONDS, "SECONDS" or
         * unknown text gives null.
         */
        internal fun fromString(string: String): Unit? {
            return entries.firstOrNull { it.toString() == string }
        }
    }

    override fun toString(): String {
        return label
    }
}
