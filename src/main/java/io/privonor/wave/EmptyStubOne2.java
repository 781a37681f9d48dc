/*
 * Declares an empty final class with no members or behaviour.
 */
package io.privonor.wave;

public final class EmptyStubOne2 {
}
