package io.privonor.wave

import java.util.concurrent.ConcurrentHashMap

/**
 * The web sessions of the loaded ads, by ad id.
 */
class SessionCache {
    val sessions: MutableMap<String, SessionGroup> = ConcurrentHashMap()
}
