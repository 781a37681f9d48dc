/*
 * Lambda creating a new Registry on every call; nothing is cached.
 */
package io.privonor.wave

private val networkClientProvider = { Registry() }
