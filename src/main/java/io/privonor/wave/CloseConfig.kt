package io.privonor.wave

/**
 * How an ad's close button looks and whether it shows, greyed out, before it may be used
 * (SkipConfig.closeConfig).
 */
class CloseConfig(@JvmField val style: CloseButtonStyle?, @JvmField val skippable: Boolean?)
