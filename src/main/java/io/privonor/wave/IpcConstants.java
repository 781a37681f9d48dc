/*
 * Holds only compile-time string constants: a package, an authority, a call name, bundle keys, an
 * intent action and interface descriptors. The private constructor keeps the class from being
 * instantiated.
 */
package io.privonor.wave;

/**
 * Names of the Play services app set id service that BoundServiceClient binds to for the IFV.
 */
public final class IpcConstants {
    private IpcConstants() {
    }

    public static final String PACKAGE = "com.google.android.gms";
    public static final String AUTHORITY = "com.google.android.gms.chimera";
    public static final String METHOD = "serviceIntentCall";
    /**
     * As static final Strings these values are inlined into callers at compile time, so changing
     * one means rebuilding the code that uses it.
     */
    public static final String KEY_ACTION = "serviceActionBundleKey";
    public static final String INTENT_KEY = "serviceResponseIntentKey";
    public static final String ACTION = "com.google.android.gms.appset.service.START";
    public static final String SECONDARY_DESCRIPTOR = "com.google.android.gms.common.internal.IGmsServiceBroker";
    public static final String SECONDARY_CALLBACK_DESCRIPTOR = "com.google.android.gms.common.internal.IGmsCallbacks";
    public static final String SERVICE_DESCRIPTOR = "com.google.android.gms.appset.internal.IAppSetService";
    public static final String RESULT_DESCRIPTOR = "com.google.android.gms.appset.internal.IAppSetIdCallback";
}
