/*
 * Checks that RewardedAdCreator and RewardedAdLoadFailureHandler, when invoked, post their result
 * to the main looper instead of calling the listener at once. The shared outcome stays null until
 * the looper is idled, and then holds the built ad or the very same exception. The listener writes
 * whichever callback fires into one AtomicReference, so each test reads a single result.
 */
package io.privonor.wave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.privonor.wave.dsp.ads.PrivonorAdsAdLoadFailureException;
import io.privonor.wave.dsp.ads.PrivonorAdsRewardedAd;
import io.privonor.wave.dsp.ads.PrivonorAdsRewardedAdLoadListener;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RewardedLoadCallbacksTest {
    /**
     * Holds the ad on success or the exception on failure, and null while no callback has run.
     */
    private final AtomicReference<Object> outcome = new AtomicReference<>();
    private final PrivonorAdsRewardedAdLoadListener listener = new PrivonorAdsRewardedAdLoadListener() {
        @Override
        public void onAdLoaded(PrivonorAdsRewardedAd ad) {
            outcome.set(ad);
        }

        @Override
        public void onAdLoadFailed(PrivonorAdsAdLoadFailureException exception) {
            outcome.set(exception);
        }
    };

    @Test
    public void loadedAdReachesTheListenerFromTheMainThreadOnly() {
        new RewardedAdCreator("request", "token", listener).invoke("ad");
        assertNull(outcome.get());
        // Runs the posted callback; until this point the listener has not been reached.
        shadowOf(Looper.getMainLooper()).idle();
        PrivonorAdsRewardedAd ad = (PrivonorAdsRewardedAd) outcome.get();
        // The delivered ad carries the loaded value together with the request id and token that
        // were given to the creator.
        assertEquals("ad", ad.getAd());
        assertEquals("request", ad.getRequestId());
        assertEquals("token", ad.getAdToken());
    }

    @Test
    public void failureReachesTheListenerFromTheMainThreadOnly() {
        PrivonorAdsAdLoadFailureException exception = new PrivonorAdsAdLoadFailureException("no fill", null);
        new RewardedAdLoadFailureHandler("placement", "request", listener).invoke(exception);
        assertNull(outcome.get());
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(exception, outcome.get());
    }
}
