package io.privonor.wave

/**
 * Each invocation creates a new AmbientSample rather than reusing one.
 */
private val providerSingleton = { AmbientSample() }
