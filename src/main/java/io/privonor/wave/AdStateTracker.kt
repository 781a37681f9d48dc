package io.privonor.wave

/** Keeps the parser ResultCallbackLambda reads a network's result value with. */
class AdStateTracker(@JvmField val responseParser: Any)
