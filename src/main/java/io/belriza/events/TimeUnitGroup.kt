/*
 * Lists the time units, each printing as its base Unit's label.
 */
package io.belriza.events

internal enum class TimeUnitGroup(val base: Unit) {
    MILLISECONDS(Unit.MILLISECONDS),
    SECONDS(Unit.SECONDS);

    override fun toString(): String {
        return base.toString()
    }
}
