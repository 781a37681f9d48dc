package io.privonor.wave

import android.view.View

/**
 * The views of one screen, found once and kept under their keys for the actions that act on them.
 */
class ViewCacheHolder {
    @JvmField
    val views = HashMap<String, View>()
}
