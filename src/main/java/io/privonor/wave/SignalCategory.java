package io.privonor.wave;

/** The categories of device signals (SignalCategorySwitchMap's table). */
public enum SignalCategory {
    DEVELOPER,
    NETWORK,
    BATTERY,
    SYSTEM,
    SECURITY,
    HARDWARE,
    PROCESS,
    CLOCK,
    TELEPHONY,
    WIFI,
    STORAGE,
    INPUT,
    LOCATION,
    NFC,
    NOTIFICATION,
    AUDIO,
    DISPLAY,
    SETTINGS,
}
