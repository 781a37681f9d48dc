package io.privonor.wave;

/**
 * What PulseRpc holds to reach the backend: a holder of the shared gRPC client (WaveGrpcClient),
 * whose client the Pulse reporter takes for its calls.
 */
public interface TimeProvider {
}
