package io.privonor.wave;

import kotlin.jvm.functions.Function0;

/**
 * Whether this is the app's first launch with the SDK: true until a launch is recorded in the
 * config store, which the first check does.
 */
public final class FirstLaunchCheck implements Function0<Boolean> {
    static final String KEY = "io.privonor.wave.LAUNCHED";
    public final ComponentHolder holder;

    public FirstLaunchCheck(ComponentHolder holder) {
        this.holder = holder;
    }

    @Override
    public Boolean invoke() {
        boolean first = !holder.source.has(KEY);
        if (first) {
            holder.source.put(KEY, true);
        }
        return first;
    }
}
