package io.belriza.config2

import io.belriza.config.Assignment

/** Where the fetched remote-config assignments are kept, as the {"assignments": [...]} JSON. */
internal interface RemoteConfigStore {
    /** The stored assignments by config key; null when none are stored. */
    fun loadAssignments(): Map<String, Assignment>?

    fun storeAssignments(json: String)
}
