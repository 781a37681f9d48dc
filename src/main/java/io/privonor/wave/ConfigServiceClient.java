/*
 * Wire gRPC client for the config service: GetConfig asks the held GrpcClient for a new call to
 * the GetConfig method path, sending ConfigRequest and reading ConfigResponse through their
 * adapters.
 */
package io.privonor.wave;

import com.squareup.wire.GrpcCall;
import com.squareup.wire.GrpcClient;
import com.squareup.wire.GrpcMethod;

public final class ConfigServiceClient implements ConfigService {
    public final GrpcClient client;

    public ConfigServiceClient(GrpcClient grpcClient) {
        this.client = grpcClient;
    }

    @Override
    public GrpcCall<ConfigRequest, ConfigResponse> GetConfig() {
        return client.newCall(new GrpcMethod<>("/config.service.v1.ConfigService/GetConfig",
                ConfigRequest.ADAPTER, ConfigResponse.ADAPTER));
    }
}
