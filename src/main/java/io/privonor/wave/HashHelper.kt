package io.privonor.wave

/**
 * The step of the generated message hash for one optional field: adds the field's hash (0 when
 * null) and multiplies by the factor.
 */
object HashHelper {
  fun accumulate(value: Any?, result: Int, factor: Int): Int = (result + (value?.hashCode() ?: 0)) * factor
}
