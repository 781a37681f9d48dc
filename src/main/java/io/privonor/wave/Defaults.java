/*
 * Declares an empty final class with no members and no behaviour.
 */
package io.privonor.wave;

public final class Defaults {
}
