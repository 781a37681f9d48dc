package io.privonor.wave.example;

import android.app.Activity;
import android.os.Bundle;

import io.privonor.wave.ShowError;
import io.privonor.wave.WaveInitializer;
import io.privonor.wave.WaveServices;
import io.privonor.wave.dsp.ads.PrivonorAds;
import io.privonor.wave.dsp.ads.PrivonorAdsAdLoadFailureException;
import io.privonor.wave.dsp.ads.PrivonorAdsInterstitialAd;
import io.privonor.wave.dsp.ads.PrivonorAdsInterstitialAdListener;
import io.privonor.wave.dsp.ads.PrivonorAdsRewardedAd;
import io.privonor.wave.dsp.ads.PrivonorAdsRewardedAdLoadListener;
import io.privonor.wave.sdk.PrivonorAdShowListener;
import io.privonor.wave.sdk.PrivonorInitializationListener;

import java.util.concurrent.CountDownLatch;

/**
 * The host app's part: gives its Application to the SDK and starts it, printing what the SDK
 * tells its listener.
 */
public class WaveExampleActivity extends Activity
        implements PrivonorAdsInterstitialAdListener, PrivonorAdsRewardedAdLoadListener {
    /** Counted down once the SDK has answered. */
    public static final CountDownLatch answered = new CountDownLatch(1);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WaveServices.instance.initialize(getApplication());
        WaveInitializer.init(new PrivonorInitializationListener() {
            @Override
            public void onInitializationSuccess() {
                System.out.println("Wave SDK initialized");
                answered.countDown();
            }

            @Override
            public void onInitializationFailed(Throwable error) {
                System.out.println("Wave SDK initialization failed: " + error);
                answered.countDown();
            }
        });
        PrivonorAds.getBiddingToken(token -> System.out.println("Bidding token: " + token));
        PrivonorAds.loadInterstitialAd("example-interstitial", "example-auction-1", this);
        PrivonorAds.loadRewardedAd("example-rewarded", "example-auction-2", this);
    }

    @Override
    public void onAdLoaded(PrivonorAdsInterstitialAd ad) {
        System.out.println("Interstitial loaded: " + ad.getAd());
        PrivonorAds.showInterstitialAd(ad, new PrivonorAdShowListener() {
            @Override
            public void onShow() {
                System.out.println("Interstitial shown");
            }

            @Override
            public void onClose() {
                System.out.println("Interstitial closed");
            }

            @Override
            public void onShowFailed(ShowError error) {
                System.out.println("Interstitial show failed: " + error.getMessage());
            }
        });
    }

    @Override
    public void onAdLoaded(PrivonorAdsRewardedAd ad) {
        System.out.println("Rewarded ad loaded: " + ad.getAd());
    }

    @Override
    public void onAdLoadFailed(PrivonorAdsAdLoadFailureException exception) {
        System.out.println("Ad load failed: " + exception);
    }
}
