/*
 * Abstract listener that receives load events, each with a placement id, load config and callback,
 * and also plain text messages.
 */
package io.privonor.wave;

public abstract class AdEventListener extends AdEventBase {
    public AdEventListener() {
        super();
    }

    /**
     * The int argument is ignored.
     */
    public AdEventListener(int i) {
        this();
    }

    public abstract void onEvent(String placementId, LoadConfig loadConfig, LoadCallback loadCallback);

    public abstract void onMessage(String message);
}
