package io.privonor.wave

import android.view.View

/** Receives each view of the watched type found under a new window root. */
fun interface RootScanCallback : (View) -> Unit
