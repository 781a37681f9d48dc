/*
 * Produces one set of the config's inputs joined with every item's inputs; an input that appears
 * in several places is kept once.
 */
package io.privonor.wave

class CombinedInputSetSupplier(
    private val deferredServices: DeferredServices,
) : () -> Set<Any?> {
    override fun invoke(): Set<Any?> {
        return ((deferredServices.config.inputs.value as Set<Any?>) +
                (deferredServices.items
                    .flatMap { (it.inputs.value as Set<Any?>) })) as Set<Any?>
    }
}
