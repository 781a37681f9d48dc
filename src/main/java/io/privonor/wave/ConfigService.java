package io.privonor.wave;

import com.squareup.wire.GrpcCall;

/**
 * config.service.v1.ConfigService: the remote configuration the SDK fetches at start.
 */
public interface ConfigService {
    GrpcCall<ConfigRequest, ConfigResponse> GetConfig();
}
