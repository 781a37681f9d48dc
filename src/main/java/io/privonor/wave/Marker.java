/*
 * Declares no methods; implementing it only adds this type to a class.
 */
package io.privonor.wave;

public interface Marker {}
