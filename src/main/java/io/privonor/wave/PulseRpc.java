package io.privonor.wave;

public final class PulseRpc {
    public final ServiceConfig serviceConfig;
    public final SdkHeaders sdkHeaders;
    public final TimeProvider timeProvider;

    public PulseRpc(ServiceConfig serviceConfig, SdkHeaders sdkHeaders, TimeProvider timeProvider) {
        this.serviceConfig = serviceConfig;
        this.sdkHeaders = sdkHeaders;
        this.timeProvider = timeProvider;
    }
}
