/*
 * Wraps a Wire GrpcClient as a ProtoService, holding it in one final field.
 */
package io.privonor.wave;

import com.squareup.wire.GrpcClient;

public final class GrpcServiceClient implements ProtoService {
    public final GrpcClient client;

    public GrpcServiceClient(GrpcClient grpcClient) {
        this.client = grpcClient;
    }
}
