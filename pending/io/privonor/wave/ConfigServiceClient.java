package io.privonor.wave;

import com.squareup.wire.GrpcClient;

/**
 * Wraps the given Wire GrpcClient as the ConfigService.
 */
public final class ConfigServiceClient implements ConfigService {
    public final GrpcClient client;

    public ConfigServiceClient(GrpcClient grpcClient) {
        this.client = grpcClient;
    }
}
