/*
 * Reads one string from a fixed private shared-preferences file, and returns null when the key is
 * missing, the value is blank or the read throws.
 */
package io.privonor.wave;

import android.app.Application;
import android.content.Context;

import kotlin.text.StringsKt;

public final class TenjinPrefsReader {
    public final Context context;

    public TenjinPrefsReader(Application context) {
       this.context = context;
    }

    public final String readPref(String key) {
        try {
           Context context = this.context;
           String namespace = MmpConstants.NAMESPACE;
           // Mode 0 is MODE_PRIVATE, and getString returns null for an absent key.
           String value = context.getSharedPreferences(MmpConstants.TENJIN_PREFS_NAME, 0).getString(key, null);
           if (value != null && !StringsKt.isBlank((CharSequence)value)) {
               return value;
           } else {
              return null;
           }
        } catch (Throwable error) {
           AppLogger.instance.logTrace(LogTag.MMP, "Tenjin pref read failed: ".concat(error.getClass().getSimpleName()));
           return null;
        }
    }
 }
