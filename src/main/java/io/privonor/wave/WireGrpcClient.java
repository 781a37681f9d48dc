/*
 * RpcService implementation that only holds the Wire GrpcClient it is built with.
 */
package io.privonor.wave;

import com.squareup.wire.GrpcClient;

public final class WireGrpcClient implements RpcService {
    public final GrpcClient grpcClient;

    public WireGrpcClient(GrpcClient grpcClient) {
        this.grpcClient = grpcClient;
    }
}
