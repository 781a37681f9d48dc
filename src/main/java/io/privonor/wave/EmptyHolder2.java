/*
 * An empty final class that holds no fields or methods.
 */
package io.privonor.wave;

public final class EmptyHolder2 {
}
