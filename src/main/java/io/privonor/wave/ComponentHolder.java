/*
 * Keeps a config source and a Lazy whose value FirstLaunchCheck, given this holder, builds on
 * first access.
 */
package io.privonor.wave;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ComponentHolder {
    public final ConfigSource source;
    public final Lazy component;

    public ComponentHolder(ConfigSource source) {
        this.source = source;
        component = LazyKt.lazy(new FirstLaunchCheck(this));
    }
}
