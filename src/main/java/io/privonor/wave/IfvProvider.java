/*
 * Gives out a stored IFV scope only while the feature is enabled and consent allows it.
 * isAccessAllowed is the gate for both getScope and the consent callback. When consent is missing,
 * it also drops the in-memory cache and asks storage to clear the two stored keys. getScope reads
 * the stored integer and keeps the mapped result in cachedScope. onConsentChanged hands fetching
 * to IfvFetchAction on the task executor once consent is granted.
 */
package io.privonor.wave;

import android.content.SharedPreferences;

public final class IfvProvider extends BaseLogHandler {
    public final ConfigSource storage;
    public final IfvConfigProvider settingsSource;
    public final BoundServiceClient consentSource;
    public IfvConfig config;
    public boolean enabled;
    public IfvInfo cachedScope;
    public String cachedIfv;

    public IfvProvider(ConfigSource storage,
                       IfvConfigProvider settingsSource,
                       BoundServiceClient consentSource,
                       CollectorScope scope) {
        super(scope, LogSource.IDFV);
        this.storage = storage;
        this.settingsSource = settingsSource;
        this.consentSource = consentSource;
        // The config is read once here; nothing in this class reloads it.
        this.config = settingsSource.currentConfig();
    }

    public final boolean isAccessAllowed() {
        // A disabled config returns false without clearing any cache or stored key.
        if (!config.enabled) return false;

        if (!scope.isAllowed(source)) {
            cachedIfv = null;
            cachedScope = null;
            storage.clear(new String[]{"io.privonor.wave.IFV", "io.privonor.wave.IFV_SCOPE"});
            AppLogger.instance.logTrace(LogTag.IFV, LogTag.Consent,
                    "IFV access blocked by consent");
            return false;
        }

        return true;
    }

    public IfvInfo getScope() {
        if (!isAccessAllowed()) return null;
        IfvInfo cached = cachedScope;
        if (cached != null) return cached;

        SharedPreferences prefs = (SharedPreferences) storage.preferences.getValue();
        IfvInfo result = null;
        // A stored 1 gives AppIfvScope and a stored 2 gives DeveloperIfvScope. Any other stored
        // number, say 7, is wrapped as IntValueDefault(7).
        int value = prefs.getInt("io.privonor.wave.IFV_SCOPE", Integer.MIN_VALUE);

        // Integer.MIN_VALUE marks a missing stored scope
        Integer scopeValue = value;
        if (value == Integer.MIN_VALUE) scopeValue = null;

        if (scopeValue != null) {
            int intValue = scopeValue;
            if (intValue == 1) result = AppIfvScope.INSTANCE;
            else if (intValue == 2) result = DeveloperIfvScope.INSTANCE;
            else result = new IntValueDefault(intValue);
            // Only a found value is cached. When the key is missing, null is returned and the next
            // call reads storage again.
            cachedScope = result;
        }

        return result;
    }

    @Override
    public final void onConsentChanged(boolean isGranted) {
        if (isGranted && isAccessAllowed()) {
            TaskExecutor.execute(new IfvFetchAction(this));
        }
    }
}
