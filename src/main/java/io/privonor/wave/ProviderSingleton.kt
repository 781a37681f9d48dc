/*
 * Lambda creating a new AmbientSample on each call; nothing is cached.
 */
package io.privonor.wave

internal val SecondaryResultExtractor = { AmbientSample() }
