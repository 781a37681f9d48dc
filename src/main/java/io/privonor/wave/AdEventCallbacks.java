package io.privonor.wave;

/**
 * The events of one ad show: rewarded, failed, closed, clicked and shown.
 */
public interface AdEventCallbacks {
    void dispatch(AdEventData data);

    void dispatchError(AdShowError error);

    void dispatchClosed(AdEventData data);

    void dispatchClicked(AdEventData data);

    void dispatchCompleted(AdEventData data);
}
