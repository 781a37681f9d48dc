/*
 * Supplies a new DefaultComponent on every call, never a shared one.
 */
package io.privonor.wave

object DefaultComponentProvider : () -> DefaultComponent {

    override fun invoke(): DefaultComponent {
        return DefaultComponent()
    }
}
