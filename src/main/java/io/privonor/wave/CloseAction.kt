package io.privonor.wave

/**
 * What the close control of a shown ad does.
 */
enum class CloseAction {
    FAST_FORWARD,
    SKIP,
    CLOSE,
    REWARD_SKIP,
    REWARD_CLOSE,
    ;

    companion object {
        @JvmStatic
        fun mapSkipAction(type: CloseType, rewarded: Boolean): CloseAction = SkipActionMapper.mapSkipAction(type, rewarded)
    }
}
