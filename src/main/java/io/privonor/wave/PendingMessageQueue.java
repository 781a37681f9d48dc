package io.privonor.wave;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.MapsKt;

/**
 * Collector of type MMP. state maps each unit's owner to a stored value, and units with a value
 * are no longer pending.
 */
public final class PendingMessageQueue extends BaseLogHandler {

    public final SettingsHolder source;
    public final List items;
    public final ComponentHolder policy;
    public final RetryPolicy config;
    public final Lazy lazyState;
    public Extras state;
    public int retryCount;
    public boolean isLoaded;
    public boolean isLoading;

    public PendingMessageQueue(SettingsHolder source, List attributes,
                                ComponentHolder policy, CollectorScope handler,
                                RetryPolicy config) {
        super(handler, LogSource.MMP);
        this.source = source;
        this.items = attributes;
        this.policy = policy;
        this.config = config;
        this.lazyState = LazyKt.lazy(DefaultConfigProvider.INSTANCE);
        this.state = new Extras();
    }

    // Units that match the event, are enabled and have no stored value yet.
    public final ArrayList collectPending(MmpCollectionConfig event) {
        Extras current = this.state;
        Iterable units = this.items;
        ArrayList pending = new ArrayList();
        Iterator iterator = units.iterator();

        while(iterator.hasNext()) {
            Object element = iterator.next();
            AdUnitBase it = (AdUnitBase)element;
            // The lazy flag is evaluated once per unit. A unit drops out as soon as state holds a
            // value for its owner.
            if (it.matches(event) && ((Boolean)it.lazyValue.getValue()).booleanValue() && (String)current.values.get(it.owner) == null) {
                pending.add(element);
            }
        }

        return pending;
    }

    public final void startLoading() {
        // Both flags guard this, so repeat calls register only one listener. isLoaded is not set
        // here.
        if (!this.isLoading && !this.isLoaded) {
            this.isLoading = true;
            SettingsHolder source = this.source;
            MmpCollectionHandler listener = new MmpCollectionHandler(this);
            source.listeners.add(listener);
        }

    }

    @Override
    public final void onConsentChanged(boolean isVisible) {
        if (!isVisible) {
            // Consent lost: the stored values and retry count are reset, so every matching unit
            // becomes pending again. state is replaced, not mutated.
            Extras cleared = new Extras(MapsKt.<IdentifierKeys, String>emptyMap());
            this.state = cleared;
            this.retryCount = 0;
        } else {
            // Consent given: loading starts only if it is neither running nor done.
            this.startLoading();
        }
    }
}
