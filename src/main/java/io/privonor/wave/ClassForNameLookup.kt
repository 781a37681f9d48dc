/*
 * Lambda that loads, by reflection, the class named in ReflectionTargets.className each time it is
 * called.
 */
package io.privonor.wave

val ClassForNameLookup = {
    Class.forName(ReflectionTargets.className)
}
