/*
 * Declares the asynchronous network calls that post events, claims and other JSON-serializable
 * bodies to an endpoint. Apart from flush, every method takes a Logger first and a kotlin
 * Continuation last and returns Object, the form a Kotlin suspend function takes when seen from
 * Java, so a caller gets either the result or the suspension marker. Most send methods also carry
 * an API token and a request id, while fetchSerializable, retryFetch and fetchSignedClaim take
 * only a Logger, their input and the endpoint.
 */
package io.belriza;

import io.belriza.billing.JsonSerializable;
import io.belriza.config2.ClaimHandler;
import io.belriza.log.Logger;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface ApiService {
    Object sendPayload(Logger logger, EventPayload eventPayload, String endpoint, String apiToken, String requestId, Continuation continuation);

    Object sendClaimRequest(Logger logger, ClaimHandler claimHandler, String endpoint, String apiToken, String requestId, Continuation continuation);

    Object fetchSerializable(Logger logger, JsonSerializable jsonSerializable, String endpoint, Continuation continuation);

    Object sendSerializable(Logger logger, JsonSerializable jsonSerializable, String endpoint, String apiToken, String requestId, Continuation continuation);

    Object sendWithBody(Logger logger, String endpoint, String apiToken, String requestId, JsonSerializable jsonSerializable, Continuation continuation);

    /**
     * The only synchronous member; it takes a raw List and returns nothing.
     */
    void flush(List list);

    Object sendClaim(Logger logger, ClaimRequest claimRequest, String endpoint, String apiToken, String requestId, Continuation continuation);

    Object retryFetch(Logger logger, JsonSerializable jsonSerializable, String endpoint, Continuation continuation);

    Object retrySerializable(Logger logger, JsonSerializable jsonSerializable, String endpoint, String apiToken, String requestId, Continuation continuation);

    Object fetchSignedClaim(Logger logger, SignProtocol signProtocol, String endpoint, Continuation continuation);

    Object sendBatch(Logger logger, JsonSerializable jsonSerializable, String endpoint, String apiToken, String requestId, Continuation continuation);

    Object sendOptional(Logger logger, JsonSerializable jsonSerializable, String endpoint, String apiToken, String requestId, Continuation continuation);
}
