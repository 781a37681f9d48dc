package io.belriza.ads

/**
 * State of ad impression - if it was skipped or completed.
 */
public enum class AdImpressionState(public val encodedName: String) {
    /**
     * Ad was skipped.
     */
    SKIPPED("skipped"),

    /**
     * Ad view was completed.
     */
    COMPLETED("completed"),
}
