package io.privonor.wave;

public abstract class AdEventListener extends AdEventBase {
    public AdEventListener() {
        super(0);
    }

    /**
     * The int argument is ignored, so this behaves like the no-argument constructor.
     */
    public AdEventListener(int i) {
        this();
    }

    public abstract void onEvent(String str, EventType eventType, AdCallback adCallback);

    public abstract void onMessage(String str);
}
