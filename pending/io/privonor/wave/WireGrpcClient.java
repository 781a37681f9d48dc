package io.privonor.wave;

import com.squareup.wire.GrpcClient;

/**
 * Only holds the GrpcClient.
 */
public final class WireGrpcClient implements SettingsProvider2 {
    public final GrpcClient grpcClient;

    public WireGrpcClient(GrpcClient grpcClient) {
        this.grpcClient = grpcClient;
    }
}
