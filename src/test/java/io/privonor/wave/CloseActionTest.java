package io.privonor.wave;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CloseActionTest {
    @Test
    public void rewardVariantsApplyOnlyToRewardedAds() {
        assertEquals(CloseAction.REWARD_SKIP, CloseAction.mapSkipAction(CloseType.REWARD_GRANTED_SKIP, true));
        assertEquals(CloseAction.SKIP, CloseAction.mapSkipAction(CloseType.REWARD_GRANTED_SKIP, false));
        assertEquals(CloseAction.REWARD_CLOSE, CloseAction.mapSkipAction(CloseType.REWARD_GRANTED_CLOSE, true));
        assertEquals(CloseAction.CLOSE, CloseAction.mapSkipAction(CloseType.REWARD_GRANTED_CLOSE, false));
        assertEquals(CloseAction.FAST_FORWARD, CloseAction.mapSkipAction(CloseType.FAST_FORWARD, true));
    }
}
