package io.privonor.wave;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Fetches the app's install referrer from the store once, with the settings of
 * "install_referrer_config": each attempt connects to the store's service and gives up after the
 * timeout; a failed fetch is retried by InstallReferrerCallback.
 */
public final class InstallReferrerFetcher {
    public final Context context;
    public final InstallReferrerManager settings;
    public final Lazy executor = LazyKt.lazy(() -> {
        Executor background = TaskExecutor.getDefault();
        return (SdkExecutor) background::execute;
    });
    /** Counted down when the referrer step is over, with or without a referrer. */
    public final CountDownLatch finished = new CountDownLatch(1);
    public volatile InstallReferrerData referrer;

    public InstallReferrerFetcher(Context context, InstallReferrerManager settings) {
        this.context = context;
        this.settings = settings;
    }

    public final void fetch() {
        InstallReferrerConfig config = (InstallReferrerConfig) settings.getValue();
        if (!config.enabled) {
            startFetch();
            return;
        }
        scheduleFetch(config, 0);
    }

    /** A connection that isn't answered within the timeout counts as a failed setup (-3). */
    public final void scheduleFetch(InstallReferrerConfig config, int attempt) {
        ReferrerConnection connection = new ReferrerConnection(context);
        InstallReferrerCallback callback = new InstallReferrerCallback(attempt, config, this, connection, new AtomicBoolean());
        new Handler(Looper.getMainLooper()).postDelayed(() -> callback.onReferrerResult(-3), config.timeout);
        connection.startConnection(callback);
    }

    /** The referrer step is over: what follows may go on. */
    public final void startFetch() {
        finished.countDown();
    }
}
