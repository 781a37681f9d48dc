/*
 * Final class with no fields or methods, usable only as a type.
 */
package io.privonor.wave;

public final class EmptyHolder {
}
