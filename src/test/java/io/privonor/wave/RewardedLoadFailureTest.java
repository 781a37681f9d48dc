package io.privonor.wave;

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
public class RewardedLoadFailureTest {

    @Test
    public void failureReachesTheListenerFromTheMainThreadOnly() {
        AtomicReference<PrivonorAdsAdLoadFailureException> failed = new AtomicReference<>();
        PrivonorAdsRewardedAdLoadListener listener = new PrivonorAdsRewardedAdLoadListener() {
            @Override
            public void onAdLoaded(PrivonorAdsRewardedAd ad) {
                throw new AssertionError("loaded");
            }

            @Override
            public void onAdLoadFailed(PrivonorAdsAdLoadFailureException exception) {
                failed.set(exception);
            }
        };
        PrivonorAdsAdLoadFailureException exception = new PrivonorAdsAdLoadFailureException("no fill", null);

        new RewardedAdLoadFailureHandler("placement", "request", listener).invoke(exception);
        assertNull(failed.get());
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(exception, failed.get());
    }
}
