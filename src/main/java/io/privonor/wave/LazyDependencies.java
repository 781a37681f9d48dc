/*
 * Holds three process-wide lazy values, each built by its factory on first access rather than when
 * the class loads.
 */
package io.privonor.wave;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class LazyDependencies {

    public static final Lazy firstLazy = LazyKt.lazy(ConfigFactory.instance);

    public static final Lazy secondLazy = LazyKt.lazy(DefaultConfigProvider.INSTANCE);
    public static final Lazy thirdLazy = LazyKt.lazy(DefaultProviderFactory.Companion.getInstance());
}
