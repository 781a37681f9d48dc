package io.privonor.wave;

/**
 * A state of an ad web-view slot (AdWebViewSlot), known by its name.
 */
public abstract class AdViewState {
    public final String name;

    public AdViewState(String name) {
        this.name = name;
    }
}
