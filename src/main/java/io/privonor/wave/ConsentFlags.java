/*
 * Carries three consent flags as Boolean objects, so each one can be null as well as true or
 * false.
 */
package io.privonor.wave;

public final class ConsentFlags extends ConsentData {
    public final Boolean consentGiven;
    public final Boolean trackingAllowed;
    public final Boolean gdprApplies;

    public ConsentFlags(Boolean consentGiven, Boolean trackingAllowed, Boolean gdprApplies) {
        super();
        this.consentGiven = consentGiven;
        this.trackingAllowed = trackingAllowed;
        this.gdprApplies = gdprApplies;
    }
}
