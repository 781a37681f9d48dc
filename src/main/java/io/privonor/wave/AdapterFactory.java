/*
 * Contract for producing a JsonAdapter from a type, its annotations and an adapter chain.
 */
package io.privonor.wave;

import java.lang.reflect.Type;
import java.util.Set;

public interface AdapterFactory {
    JsonAdapter create(Type type,
              Set annotations,
              AdapterChain chain);
}
