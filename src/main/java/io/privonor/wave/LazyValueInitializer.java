package io.privonor.wave;

import kotlin.jvm.functions.Function0;

/**
 * Whether a reader's attribution provider is in the app: the class its tag names loads (without
 * being initialised). Worked out once per reader, through its lazyValue.
 */
public final class LazyValueInitializer implements Function0<Boolean> {
    public final AdUnitBase unit;

    public LazyValueInitializer(AdUnitBase unit) {
        this.unit = unit;
    }

    @Override
    public Boolean invoke() {
        try {
            Class.forName(unit.tag, false, LazyValueInitializer.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }
}
