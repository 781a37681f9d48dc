/*
 * AdEventListener for interstitials. From a ResponseLoadConfig it parses an ad and hands it to the
 * adLoader of the InterstitialAdLoader this object must be, and it reports other cases to the
 * session as failures.
 */
package io.privonor.wave;

import io.privonor.wave.ad.AdType;

import kotlin.Unit;

public abstract class InterstitialLoader extends AdEventListener {
    public final AdType adType = AdType.INTERSTITIAL;

    public InterstitialLoader() {
        super(0);
    }

    @Override
    public AdType getAdType() {
        return this.adType;
    }

    @Override
    public void onEvent(String id, LoadConfig event, LoadCallback session) {
        Unit responseUnit = null;
        // There are two different failures: a config of any other type reports
        // UnsupportedConfigError, while a response that parses to null reports a LoadError.
        ResponseLoadConfig response = event instanceof ResponseLoadConfig ? (ResponseLoadConfig) event : null;

        if (response != null) {
            // This cast throws ClassCastException for any subclass that is not an
            // InterstitialAdLoader.
            InterstitialAdLoader loader = (InterstitialAdLoader) this;

            AdEvent adEvent = AdResponseParser.parse(response);

            Unit unitConversionUnit = null;

            if (adEvent != null) {
                loader.adLoader.load(id, adEvent, new LoadCallbackAdapter(session));

                unitConversionUnit = Unit.INSTANCE;
            }

            // This is still null only when parsing failed, so a load and a failure report never
            // happen together.
            if (unitConversionUnit == null) {
                session.onFailure(new LoadError("Could not read ad response from load config extras", null));
            }

            responseUnit = Unit.INSTANCE;
        }

        if (responseUnit == null) {
            session.onFailure(UnsupportedConfigError.INSTANCE);
        }
    }
}
