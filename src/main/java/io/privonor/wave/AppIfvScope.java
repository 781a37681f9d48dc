package io.privonor.wave;

/**
 * The IFV is shared by the apps of one developer account (stored scope 1).
 */
public final class AppIfvScope extends IfvInfo {
    public static final AppIfvScope INSTANCE = new AppIfvScope();

    private AppIfvScope() {
        super(1);
    }
}
