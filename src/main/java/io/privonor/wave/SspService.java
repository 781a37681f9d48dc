package io.privonor.wave;

import com.squareup.wire.GrpcCall;

/**
 * ssp.service.v1.SspService: the ad markup for an auction.
 */
public interface SspService {
    GrpcCall<GetAdmRequest, GetAdmResponse> GetAdm();
}
