/*
 * Marker interface that declares no members.
 */
package io.privonor.wave;

public interface Tagged {}
