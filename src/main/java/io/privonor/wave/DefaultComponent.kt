package io.privonor.wave

/** The default component; DefaultComponentProvider makes a new one on each call. */
class DefaultComponent
