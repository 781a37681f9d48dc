package io.privonor.wave;

/**
 * An event of an ad show, as the ad screen hands it to AdEventCallbacks.
 */
public class AdEventData {
}
