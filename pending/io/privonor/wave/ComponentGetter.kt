/*
 * Returns whatever the view model's component resolves to on each call, which may be null.
 */
package io.privonor.wave

class ComponentGetter(private val viewModel: AdShowViewModel) : () -> Any? {
    override fun invoke(): Any? {
        return viewModel.component.resolve()
    }
}
