package io.privonor.wave;

/**
 * The IFV is shared by the apps of one developer (stored scope 2).
 */
public final class DeveloperIfvScope extends IfvInfo {
    public static final DeveloperIfvScope INSTANCE = new DeveloperIfvScope();

    private DeveloperIfvScope() {
        super(2);
    }
}
