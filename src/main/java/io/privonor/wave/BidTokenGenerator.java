/*
 * Assembles an ad request message from host app, identity, consent, flag and clock state, then
 * turns it into a text token by Wire encoding it, compressing it with TokenCodec.compress and
 * encoding the result with TokenCodec.encode. The constructor stores its collaborators and reads
 * the feature collection config from storage once. generateBidToken hands the token to the
 * caller's listener, then invokes each function in callbacks.tokenListeners with the per-call
 * request id. It logs stage timings on success and on failure.
 */
package io.privonor.wave;

import com.squareup.wire.Message;

import io.privonor.wave.dsp.ads.BiddingTokenListener;
import io.privonor.wave.internal.WaveLifecycle;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.UUID;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import okio.ByteString;

/**
 * Creates bid tokens.
 *
 */
public final class BidTokenGenerator {
    public BidTokenGenerator(
            HostAppInfo services,
            Environment identityProvider,
            ConsentPreferencesWatcher deviceInfoProvider,
            BooleanFlags featureFlags,
            RequestFactory featureCollector,
            SessionInfo sessionInfo,
            WaveLifecycle lifecycle,
            ConfigSource storage,
            CollectorScope settings,
            TimeSource callbacks
    ) {
        this.services = services;
        this.identityProvider = identityProvider;
        this.deviceInfoProvider = deviceInfoProvider;
        this.featureFlags = featureFlags;
        this.featureCollector = featureCollector;
        this.sessionInfo = sessionInfo;
        this.lifecycle = lifecycle;
        this.storage = storage;
        this.settings = settings;
        this.callbacks = callbacks;
        // Storage is read only here, at construction, and nothing in this class reads it again.
        // The field is public and non-final, so other code may replace the value.
        this.featureConfig = (FlagMessage) ConfigSource.read(
                storage,
                "FEATURE_COLLECTION_CONFIG",
                FlagMessage.class,
                new FlagMessage()
        );
    }

    /**
     * The feature collection configuration, read from storage.
     */
    public FlagMessage featureConfig;

    public boolean tokenInFlight;

    public final HostAppInfo services;
    public final Environment identityProvider;
    public final ConsentPreferencesWatcher deviceInfoProvider;
    public final BooleanFlags featureFlags;
    public final RequestFactory featureCollector;
    public final SessionInfo sessionInfo;
    public final WaveLifecycle lifecycle;
    public final ConfigSource storage;
    public final CollectorScope settings;
    public final TimeSource callbacks;

    /**
     * Builds the bid token payload from the current SDK state (consent, settings, etc.),
     * serializes, compresses and encodes it, and returns the result via the provided listener
     * (an empty string on failure).
     *
     * @param listener        A listener to receive the generated bid token.
     * @param diagnosticsData Pre-collected diagnostics about the device's state, used for inclusion
     *                        in the final payload.
     */
    public void generateBidToken(
            final BiddingTokenListener listener,
            final long creationStartTime,
            final Diagnostics diagnosticsData,
            Long deviceFeaturesCollectedTime
    ) {
        // Stage timestamps start null and are filled in as each stage finishes, so the failure log
        // shows how far generation got. For example, a set PayloadCreationTime with a null
        // SerializationTime means adRequest.encode() threw.
        Long payloadCreationTime = null;
        Long serializationTime = null;
        Long compressionTime = null;
        // Guards against a second delivery: once the real token has been handed over, a later
        // exception is still logged but the listener is not called again with an empty string.
        boolean tokenDelivered = false;

        try {
            BidRequest requestContext = new BidRequest(
                    (AdService) this.services.adService.getValue(),
                    this.featureCollector.buildDeviceInfo(false, null),
                    this.services.sdkInfo(),
                    ByteString.EMPTY
            );

            // A new random id is made on every call. It goes into the request and, after delivery,
            // to each token listener, so those listeners receive the id rather than the token
            // itself.
            String requestId = UUID.randomUUID().toString();
            SdkInfo appInfo = this.services.sdkInfo();
            SessionInfo platformInfo = this.services.sessionInfo();
            MediaInfo userInfo = this.services.userInfo();

            // getIdentity() is called separately for each element, so the two strings come from
            // two calls rather than from one shared Pair.
            GeoInfo geoInfo = new GeoInfo(
                    (String) this.identityProvider.getIdentity().getFirst(),
                    (String) this.identityProvider.getIdentity().getSecond(),
                    ByteString.EMPTY
            );

            // The same millisecond reading feeds both the timestamp and the offset lookup.
            // TimeZone.getOffset returns milliseconds, so dividing by 1000 gives seconds: a zone
            // at UTC+2 yields 7200000 / 1000 = 7200, and UTC-5 yields -18000. A clock reading of
            // zero or less gets offset 0 without consulting the time zone.
            long currentTimeMillis = System.currentTimeMillis();
            // Local time zone offset in seconds
            Timestamp timestamp = new Timestamp(
                    currentTimeMillis,
                    currentTimeMillis <= 0L
                            ? 0
                            : Calendar.getInstance().getTimeZone().getOffset(currentTimeMillis) / 1000,
                    ByteString.EMPTY
            );

            // currentConsent is read once, so the consent string and gdprApplies both come from
            // the same snapshot object.
            ConsentState consent = this.deviceInfoProvider.currentConsent;
            VendorSettings vendorSettings = new VendorSettings(
                    consent.consentString,
                    consent.gdprApplies,
                    Collections.emptyMap(),
                    this.featureFlags.underAgeOfConsent,
                    this.featureFlags.childDirected,
                    this.featureFlags.doNotSell,
                    Boolean.valueOf(this.settings.testMode),
                    ByteString.EMPTY
            );

            Message adRequest = new RequestAdRequest(
                    requestContext,
                    appInfo,
                    platformInfo,
                    "",
                    requestId,
                    null,
                    userInfo,
                    geoInfo,
                    vendorSettings,
                    timestamp,
                    diagnosticsData,
                    ByteString.EMPTY
            );

            // Each timestamp is taken right after its stage, so adjacent values give stage
            // durations. PayloadCreationTime minus CreationStartTime is the message-building time,
            // SerializationTime minus PayloadCreationTime is the encode time, and CompressionTime
            // minus SerializationTime is the compression time.
            payloadCreationTime = System.currentTimeMillis();
            byte[] serialized = adRequest.encode();
            serializationTime = System.currentTimeMillis();
            byte[] compressed = TokenCodec.compress(serialized);
            compressionTime = System.currentTimeMillis();
            String token = TokenCodec.encode(compressed);

            AppLogger.instance.logDebug(
                    LogTag.BidTokenGeneration,
                    "Successfully generated a bid token",
                    new Pair<>(BidTokenType.INSTANCE, token),
                    new Pair<>("CreationStartTime", creationStartTime),
                    new Pair<>("PayloadCreationTime", payloadCreationTime),
                    new Pair<>("SerializationTime", serializationTime),
                    new Pair<>("CompressionTime", compressionTime),
                    new Pair<>("DeviceFeaturesCollectedTime", deviceFeaturesCollectedTime),
                    new Pair<>(TotalTimeMarker.INSTANCE, System.currentTimeMillis() - creationStartTime)
            );

            // This is set before the listener is called, so if onTokenReady or a token listener
            // throws, the catch block logs the error without making a second, empty delivery. A
            // throwing token listener also ends the loop, so the listeners after it are not
            // invoked.
            tokenDelivered = true;
            listener.onTokenReady(token);

            for (Function1 callback : this.callbacks.tokenListeners) {
                callback.invoke(requestId);
            }
        } catch (Exception e) {
            // Only Exception subclasses are caught, so an Error thrown during generation
            // propagates and the listener receives nothing. The log carries whichever stage
            // timestamps were reached, with the unreached ones still null.
            AppLogger.instance.logError(
                    LogTag.BidTokenGeneration,
                    "Failed to generate bid token",
                    e,
                    new Pair<>("CreationStartTime", creationStartTime),
                    new Pair<>("PayloadCreationTime", payloadCreationTime),
                    new Pair<>("SerializationTime", serializationTime),
                    new Pair<>("CompressionTime", compressionTime),
                    new Pair<>("DeviceFeaturesCollectedTime", deviceFeaturesCollectedTime),
                    new Pair<>(
                            TotalTimeMarker.INSTANCE,
                            System.currentTimeMillis() - creationStartTime
                    )
            );
            // Every failure before the token is delivered reaches the listener as an empty token
            // instead of an exception.
            if (!tokenDelivered) {
                listener.onTokenReady("");
            }
        }
    }
}
