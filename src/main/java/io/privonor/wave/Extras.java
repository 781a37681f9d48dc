/*
 * Wraps a map of extra values, using an empty map when none is given.
 */
package io.privonor.wave;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class Extras {

    public final Map values;

    public Extras(Map values) {
        this.values = values;
    }

    public Extras() {
        this(MapsKt.emptyMap());
    }
}
