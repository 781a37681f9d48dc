/*
 * Bundles the ad services, ad event source, response builder and SDK headers into one holder whose
 * public final fields are each set once by the constructor.
 */
package io.privonor.wave;

public final class AdDependencies {

    public final AdServices adServices;

    public final AdEventSource adEventSource;

    public final AdResponseBuilder adResponseBuilder;

    public final SdkHeaders sdkHeaders;

    public AdDependencies(AdServices adServices, AdEventSource adEventSource, AdResponseBuilder adResponseBuilder, SdkHeaders sdkHeaders) {
        this.adServices = adServices;
        this.adEventSource = adEventSource;
        this.adResponseBuilder = adResponseBuilder;
        this.sdkHeaders = sdkHeaders;
    }
}
