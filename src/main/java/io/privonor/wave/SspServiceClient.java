/*
 * Each GetAdm call asks the held GrpcClient for a new call to the SspService GetAdm method.
 */
package io.privonor.wave;

import com.squareup.wire.GrpcCall;
import com.squareup.wire.GrpcClient;
import com.squareup.wire.GrpcMethod;

/**
 * Wraps the given Wire GrpcClient as the SspService.
 */
public final class SspServiceClient implements SspService {
    public final GrpcClient client;

    public SspServiceClient(GrpcClient grpcClient) {
        this.client = grpcClient;
    }

    @Override
    public GrpcCall<GetAdmRequest, GetAdmResponse> GetAdm() {
        // The path names the remote method, and the two adapters encode the request and decode the
        // response.
        return client.newCall(new GrpcMethod<>("/ssp.service.v1.SspService/GetAdm",
                GetAdmRequest.ADAPTER, GetAdmResponse.ADAPTER));
    }
}
