package io.privonor.wave

/** What a mediation network hands a loader for one load. */
interface LoadConfig
