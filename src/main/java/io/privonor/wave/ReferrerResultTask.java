/*
 * When invoked, stores a fetched install referrer on its InstallReferrerFetcher, then logs the
 * referrer string and both timestamps at trace level.
 */
package io.privonor.wave;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Keeps the fetched install referrer on the fetcher.
 */
public final class ReferrerResultTask implements Function0<Unit> {
    public final InstallReferrerFetcher fetcher;
    public final InstallReferrerData data;

    public ReferrerResultTask(InstallReferrerFetcher fetcher, InstallReferrerData data) {
        this.fetcher = fetcher;
        this.data = data;
    }

    @Override
    public Unit invoke() {
        // The field is written before logging, so code that runs after invoke returns sees the new
        // referrer.
        fetcher.referrer = data;
        AppLogger.instance.logTrace(LogTag.InstallReferrer, "Received install referrer",
                TuplesKt.to("Referrer", data.referrer),
                TuplesKt.to("ClickTimestamp", data.clickTimestampSeconds),
                TuplesKt.to("InstallBeginTimestamp", data.installBeginTimestampSeconds));
        return Unit.INSTANCE;
    }
}
