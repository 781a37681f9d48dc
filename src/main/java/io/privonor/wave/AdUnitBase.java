/*
 * Abstract base for named units that test a tracking configuration through matches, keeping an
 * owner, a tag and a lazily built value.
 */
package io.privonor.wave;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class AdUnitBase {
    public final Lazy lazyValue;
    public final IdentifierKeys owner;
    public final String tag;

    public abstract boolean matches(MmpCollectionConfig trackingEvent);

    public abstract String getName();

    public AdUnitBase(IdentifierKeys identifierKeys, String tag) {
        this.owner = identifierKeys;
        this.tag = tag;
        // The initializer receives this object and runs only on the first read of lazyValue, not
        // during construction.
        this.lazyValue = LazyKt.lazy(new LazyValueInitializer(this));
    }
}
