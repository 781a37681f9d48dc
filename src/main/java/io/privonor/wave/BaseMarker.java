/*
 * Empty abstract base type with no members or behavior of its own.
 */
package io.privonor.wave;

public abstract class BaseMarker {
}
