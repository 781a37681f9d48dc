package io.privonor.wave;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class LazyDependencies {

    /**
     * Each value is created by its factory on first access and then reused.
     */
    public static final Lazy config = LazyKt.lazy(ConfigFactory.instance);

    public static final Lazy secondary = LazyKt.lazy(SecondaryFactory.instance);
    public static final Lazy tertiary = LazyKt.lazy(TertiaryFactory.instance);
}
