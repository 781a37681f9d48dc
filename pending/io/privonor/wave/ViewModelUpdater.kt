package io.privonor.wave

class ViewModelUpdater(
    private val viewModel: AdShowViewModel,
) : () -> Unit {
    override fun invoke() {
        // postValue allows calls from any thread; observers receive the value on the main thread.
        viewModel.errorLiveData.postValue(true)
    }
}
