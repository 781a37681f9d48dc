/*
 * Reports whether the given resources are currently in night mode.
 */
package io.privonor.wave

import android.content.res.Configuration
import android.content.res.Resources

object DarkModeCheck : (Resources) -> Boolean {

    const val defaultIndex = 0

    override fun invoke(resources: Resources): Boolean {
        // Masking keeps only the night bits, so UI_MODE_NIGHT_YES gives true and both NO and
        // UNDEFINED give false.
        return resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    }
}
