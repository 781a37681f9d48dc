/*
 * Holds a list and a ConfigSource plus eight lazy values, each built by a DeferredField object
 * given this instance; a value is built only on its first getValue and then kept.
 */
package io.privonor.wave;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class DeferredServices {
    public final ConfigSource config;
    /**
     * Initializers run before the constructor body, so items and config are still null when this
     * is handed over here.
     */
    public final Lazy deferredC = LazyKt.lazy(new DeferredFieldA(this));
    public final Lazy deferredD = LazyKt.lazy(new DeferredFieldB(this));
    public final Lazy deferredE = LazyKt.lazy(new DeferredFieldC(this));
    public final Lazy deferredF = LazyKt.lazy(new DeferredFieldD(this));
    public final Lazy deferredG = LazyKt.lazy(new DeferredFieldE(this));
    public final Lazy deferredH = LazyKt.lazy(new DeferredFieldF(this));
    public final Lazy deferredI = LazyKt.lazy(new DeferredFieldG(this));
    public final Lazy deferredJ = LazyKt.lazy(new DeferredFieldH(this));
    public final List items;

    public DeferredServices(ArrayList arrayList, ConfigSource configSource) {
        this.items = arrayList;
        this.config = configSource;
    }
}
