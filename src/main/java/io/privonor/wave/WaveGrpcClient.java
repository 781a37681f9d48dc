/*
 * Wraps a Wire GrpcClient as a TimeProvider; the client is stored as given.
 */
package io.privonor.wave;

import com.squareup.wire.GrpcClient;

public final class WaveGrpcClient implements TimeProvider {
    public final GrpcClient client;

    public WaveGrpcClient(GrpcClient grpcClient) {
        this.client = grpcClient;
    }
}
