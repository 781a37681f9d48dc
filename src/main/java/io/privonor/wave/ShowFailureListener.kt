package io.privonor.wave

// Posts a ShowFailureTask when a VastAd request reports CREATIVES_SHOW_FAILURE.
internal class ShowFailureListener(private val owner: AdController) : (CreativeRequest) -> Unit {
    override fun invoke(request: CreativeRequest) {
        // Requests whose adInfo is not a VastAd are dropped, whatever their error type.
        val ad = request.adInfo as? VastAd ?: return
        if (request.errorType == ErrorType.CREATIVES_SHOW_FAILURE) {
            TaskExecutor.post(ShowFailureTask(owner, ad))
        }
    }
}
