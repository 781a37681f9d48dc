/*
 * Holds a set, stored as the passed LinkedHashSet reference, and a count supplied separately
 * rather than computed from the set.
 */
package io.privonor.wave;

import java.util.LinkedHashSet;
import java.util.Set;

public final class CountedSet {
    public final Set items;
    public final int count;

    public CountedSet(LinkedHashSet linkedHashSet, int i) {
        this.items = linkedHashSet;
        this.count = i;
    }
}
