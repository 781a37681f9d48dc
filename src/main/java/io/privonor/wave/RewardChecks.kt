package io.privonor.wave

object RewardChecks {
    /** Only a reward of an ad with an id can be told apart from others, so only such a reward is delivered. */
    @JvmStatic
    fun isDeliverable(id: String?): Boolean = !id.isNullOrEmpty()
}
