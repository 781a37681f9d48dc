package io.privonor.wave

/**
 * How a VAST ad's call-to-action comes on screen (VastAd.creative): the direction it slides in
 * from and the effect it then plays; with neither set it slides in from the end.
 */
class CtaCreative(@JvmField val layout: Layout = Layout()) {
    class Layout(@JvmField val animation: Animation = Animation())

    class Animation(@JvmField val transition: Transition? = null, @JvmField val effect: CtaAnimation? = null)

    class Transition(@JvmField val direction: TransitionDirection?)
}
