/*
 * Empty final class; it declares no members and carries no behaviour.
 */
package io.privonor.wave;

public final class NoOpMarker {
}
