/*
 * Maps a class to a sequence over the fields FieldGraphSearch.getDeclaredFieldsSafe returns.
 */
package io.privonor.wave

private val classSequenceMapper = { clazz: Class<*> ->
  FieldGraphSearch.getDeclaredFieldsSafe(clazz).asSequence() }
