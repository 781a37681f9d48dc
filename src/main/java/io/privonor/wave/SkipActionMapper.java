/*
 * Maps a CloseType to a CloseAction. The two reward variants keep their reward action only when
 * rewarded is true.
 */
package io.privonor.wave;

import kotlin.NoWhenBranchMatchedException;

public final class SkipActionMapper {
    public static CloseAction mapSkipAction(CloseType skip, boolean rewarded) {
        switch (skip) {
            case FAST_FORWARD:
                return CloseAction.FAST_FORWARD;
            case SKIP:
                return CloseAction.SKIP;
            case CLOSE:
                return CloseAction.CLOSE;
            case REWARD_GRANTED_SKIP:
                // For example, REWARD_GRANTED_SKIP with rewarded false falls back to plain SKIP.
                return rewarded ? CloseAction.REWARD_SKIP : CloseAction.SKIP;
            case REWARD_GRANTED_CLOSE:
                return rewarded ? CloseAction.REWARD_CLOSE : CloseAction.CLOSE;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
