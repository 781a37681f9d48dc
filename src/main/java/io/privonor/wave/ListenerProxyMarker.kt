package io.privonor.wave

/** Implemented by every listener proxy that ListenerProxies builds. */
internal interface ListenerProxyMarker
