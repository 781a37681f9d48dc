package io.privonor.wave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.privonor.wave.backend.Backend;
import io.privonor.wave.dsp.ads.PrivonorAds;
import io.privonor.wave.dsp.ads.PrivonorAdsAdLoadFailureException;
import io.privonor.wave.dsp.ads.PrivonorAdsInterstitialAd;
import io.privonor.wave.dsp.ads.PrivonorAdsInterstitialAdListener;
import io.privonor.wave.dsp.ads.PrivonorAdsRewardedAd;
import io.privonor.wave.dsp.ads.PrivonorAdsRewardedAdLoadListener;

import java.net.URI;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Ad loads as an app makes them, against the backend stand-in (on the process-wide backend address). */
@RunWith(RobolectricTestRunner.class)
public class AdLoadTest {
    private final AtomicReference<Object> outcome = new AtomicReference<>();
    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        // The holder's client keeps the first address, so each test's backend takes the same port.
        String url = System.getProperty(GrpcClientFactory.BACKEND_URL_PROPERTY);
        backend = new Backend().start(url == null ? 0 : URI.create(url).getPort());
        System.setProperty(GrpcClientFactory.BACKEND_URL_PROPERTY, backend.url());
    }

    @After
    public void stopBackend() throws Exception {
        backend.close();
    }

    private Object awaitOutcome() throws InterruptedException {
        for (int i = 0; i < 200 && outcome.get() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return outcome.get();
    }

    private final PrivonorAdsInterstitialAdListener interstitialListener = new PrivonorAdsInterstitialAdListener() {
        @Override
        public void onAdLoaded(PrivonorAdsInterstitialAd ad) {
            outcome.set(ad);
        }

        @Override
        public void onAdLoadFailed(PrivonorAdsAdLoadFailureException exception) {
            outcome.set(exception);
        }
    };

    @Test
    public void interstitialLoadsTheMarkupOfItsAuction() throws Exception {
        PrivonorAds.loadInterstitialAd("placement-1", "auction-1", interstitialListener);
        PrivonorAdsInterstitialAd ad = (PrivonorAdsInterstitialAd) awaitOutcome();
        assertTrue(ad.getAd().contains("data-auction=\"auction-1\""));
        assertEquals("placement-1", ad.getPlacementId());
        assertEquals("auction-1", backend.admRequests.get(0).auctionId);
    }

    @Test
    public void rewardedLoadsTheMarkupOfItsAuction() throws Exception {
        PrivonorAds.loadRewardedAd("placement-2", "auction-2", new PrivonorAdsRewardedAdLoadListener() {
            @Override
            public void onAdLoaded(PrivonorAdsRewardedAd ad) {
                outcome.set(ad);
            }

            @Override
            public void onAdLoadFailed(PrivonorAdsAdLoadFailureException exception) {
                outcome.set(exception);
            }
        });
        PrivonorAdsRewardedAd ad = (PrivonorAdsRewardedAd) awaitOutcome();
        assertTrue(ad.getAd().contains("data-auction=\"auction-2\""));
        assertEquals("auction-2", ad.getAdToken());
        assertEquals("placement-2", ad.getPlacementId());
    }

    @Test
    public void loadTheBackendRefusesReachesTheListenerAsFailure() throws Exception {
        PrivonorAds.loadInterstitialAd("placement-3", "", interstitialListener);
        assertTrue(awaitOutcome() instanceof PrivonorAdsAdLoadFailureException);
    }

    @Test
    public void rewardedLoadTheBackendFindsNoAdForFailsToTheListener() throws Exception {
        PrivonorAds.loadRewardedAd("unknown-placement", "", new PrivonorAdsRewardedAdLoadListener() {
            @Override
            public void onAdLoaded(PrivonorAdsRewardedAd ad) {
                outcome.set(ad);
            }

            @Override
            public void onAdLoadFailed(PrivonorAdsAdLoadFailureException exception) {
                outcome.set(exception);
            }
        });
        assertTrue(awaitOutcome() instanceof PrivonorAdsAdLoadFailureException);
    }

    private final LoadCallback session = new LoadCallback() {
        @Override
        public void onSuccess(PrivonorAdsInterstitialAd ad) {
            outcome.set(ad);
        }

        @Override
        public void onFailure(WaveError error) {
            outcome.set(error);
        }
    };

    @Test
    public void mediationInterstitialLoadsTheAdItsResponseNames() throws Exception {
        WaveServices.interstitialAdLoader.getValue().onEvent("placement-4",
                new ResponseLoadConfig(Collections.singletonMap(AdResponseParser.AD_RESPONSE, "auction-4")), session);
        PrivonorAdsInterstitialAd ad = (PrivonorAdsInterstitialAd) awaitOutcome();
        assertTrue(ad.getAd().contains("data-auction=\"auction-4\""));
        assertEquals("placement-4", ad.getPlacementId());
    }

    @Test
    public void mediationConfigWithoutAResponseOrOfAnotherKindFailsWithoutALoad() {
        InterstitialAdLoader loader = WaveServices.interstitialAdLoader.getValue();
        loader.onEvent("placement-5", new ResponseLoadConfig(Collections.emptyMap()), session);
        assertEquals("Could not read ad response from load config extras", ((LoadError) outcome.get()).message);
        loader.onEvent("placement-5", new LoadConfig() {}, session);
        assertSame(UnsupportedConfigError.INSTANCE, outcome.get());
        assertTrue(backend.admRequests.isEmpty());
    }
}
