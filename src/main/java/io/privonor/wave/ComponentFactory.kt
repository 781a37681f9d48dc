/*
 * Lambda that builds a new ObserverRegistry from the holder's current app context on each call.
 */
package io.privonor.wave

val ComponentFactory = { ->
    ObserverRegistry(WaveServices.appContextHolder.value)
}
