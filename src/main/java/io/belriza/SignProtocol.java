/*
 * Lists the two IP variants for signed claims, each pairing a SignType, a sign name and a Metric
 * for timing; ApiService.fetchSignedClaim takes one of these.
 */
package io.belriza;

import io.belriza.events.Unit;

import java.util.Collections;

enum SignProtocol {
    /**
     * Both metrics share the name ClaimDuration in milliseconds and differ only by their Protocol
     * tag.
     */
    IPv4(SignType.SIGN_IP_V4, "SignIPv4", new Metric("ClaimDuration", Collections.singletonMap("Protocol", "IPv4"), Unit.MILLISECONDS)),
    IPv6(SignType.SIGN_IP_V6, "SignIPv6", new Metric("ClaimDuration", Collections.singletonMap("Protocol", "IPv6"), Unit.MILLISECONDS));

    private final SignType signType;
    private final String signName;
    private final Metric metric;

    SignProtocol(SignType signType, String signName, Metric metric) {
        this.signType = signType;
        this.signName = signName;
        this.metric = metric;
    }

    public Metric getMetric() {
        return this.metric;
    }

    public String getSignName() {
        return this.signName;
    }

    SignType getSignType() {
        return this.signType;
    }
}
