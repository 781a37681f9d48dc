package io.belriza.ads

/** Predefined ad units; encodedName is the unit name sent. */
public enum class AdUnit(public val encodedName: String) {
    BANNER("banner"),
    INTERSTITIAL("interstitial"),
    REWARDED("rewarded"),
    NATIVE("native"),
}
