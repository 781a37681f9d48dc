/*
 * Invoking it posts true to the view model's _loadFailedData.
 */
package io.privonor.wave

internal class ViewModelUpdater(
    private val viewModel: AdShowViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel._loadFailedData.postValue(true)
    }
}
