package io.privonor.wave;

import java.util.concurrent.Executor;

/**
 * The executor the SDK's background steps run on.
 */
public interface SdkExecutor extends Executor {
}
