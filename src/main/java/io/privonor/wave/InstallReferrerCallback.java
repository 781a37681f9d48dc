/*
 * Handles the Install Referrer setup result for one connection attempt by moving the work onto the
 * fetcher's executor and running the static handler there. The AtomicBoolean passed in lets only
 * the first result carrying it be processed. A bad setup code or a successful read ends the
 * connection and calls startFetch. A failed read is retried through scheduleFetch until
 * retryConfig.retries is reached.
 */
package io.privonor.wave;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.TuplesKt;

/**
 * Install Referrer API callback; a failed fetch is retried up to the configured number of times.
 */
public final class InstallReferrerCallback implements ReferrerResultListener {

	public final InstallReferrerFetcher listener;
	public final AtomicBoolean finished;
	public final ReferrerConnection referrerClient;
	public final InstallReferrerConfig retryConfig;
	public final int attempt;

	public InstallReferrerCallback(
			int attempt,
			InstallReferrerConfig retryConfig,
			InstallReferrerFetcher listener,
			ReferrerConnection referrerClient,
			AtomicBoolean finished
	) {
		this.listener = listener;
		this.finished = finished;
		this.referrerClient = referrerClient;
		this.retryConfig = retryConfig;
		this.attempt = attempt;
	}

	@Override
	public final void onReferrerResult(int responseCode) {
		((SdkExecutor) listener.executor.getValue()).execute(() -> onReferrerResult(
				finished,
				responseCode,
				referrerClient,
				listener,
				retryConfig,
				attempt
		));
	}

	public static final void onReferrerResult(
			AtomicBoolean finished,
			int responseCode,
			ReferrerConnection referrerClient,
			InstallReferrerFetcher listener,
			InstallReferrerConfig retryConfig,
			int attempt
	) {
		// Later results carrying the same flag return here without touching the connection.
		if (finished.compareAndSet(false, true) == false) return;

		// 0 is the OK response code
		if (responseCode != 0) {
			// A setup failure is not retried; only a failed read below is.
			AppLogger.instance.logWarn(
					LogTag.InstallReferrer,
					"Install referrer setup failed with response code: " + responseCode
			);
			referrerClient.endConnection();
			listener.startFetch();
		} else {
			try {
				InstallReferrerData response = referrerClient.fetchReferrer();
				// The referrer data is handed to ReferrerResultTask before the connection is
				// closed.
				TaskExecutor.execute(new ReferrerResultTask(
						listener,
						response
				));
				referrerClient.endConnection();
				listener.startFetch();
			} catch (Exception e) {
				AppLogger appLogger = AppLogger.instance;
				appLogger.logWarn(LogTag.InstallReferrer, "Failed to get install referrer", e);
				referrerClient.endConnection();
				// With retries = 2, failures on attempts 0 and 1 schedule attempts 1 and 2; a
				// failure on attempt 2 falls through to startFetch.
				if (attempt < retryConfig.retries) {
					++attempt;
					appLogger.logTrace(
							LogTag.InstallReferrer,
							"Retrying install referrer fetch",
							TuplesKt.to("Attempt", Integer.valueOf(attempt)),
							TuplesKt.to("MaxRetries", Integer.valueOf(retryConfig.retries))
					);
					listener.scheduleFetch(retryConfig, attempt);
				} else {
					listener.startFetch();
				}
			}
		}
	}
}
