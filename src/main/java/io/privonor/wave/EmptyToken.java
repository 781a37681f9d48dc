/*
 * Final class with no members; any instance is just a stateless value.
 */
package io.privonor.wave;

public final class EmptyToken {
}
