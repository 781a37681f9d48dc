package io.privonor.wave.internal;

import com.squareup.wire.GrpcCall;

import io.privonor.wave.ConfigRequest;
import io.privonor.wave.ConfigResponse;
import io.privonor.wave.ConfigService;
import io.privonor.wave.ConfigSource;
import io.privonor.wave.FlagMessage;
import io.privonor.wave.LogConfigMessage;
import io.privonor.wave.MmpConfig;
import io.privonor.wave.ProtoSettingsRecord;
import io.privonor.wave.PulseConfig;
import io.privonor.wave.WaveServices;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Lazy;
import kotlin.jvm.functions.Function1;

import okio.ByteString;

/**
 * The start: fetches the remote config once, stores its sections under the keys their consumers
 * read, hands it to the config listeners, then tells the registered callbacks the outcome. After a failure the next register fetches again.
 */
public final class WaveLifecycle {
    public interface Callback {
        void onStarted();

        void onFailed(Throwable error);
    }

    /**
     * Callbacks registered before the start ends wait for its outcome; after a successful start
     * they are told at once.
     */
    public static final class Callbacks {
        private final List<Callback> waiting = new ArrayList<>();
        private boolean started;

        public void register(Callback callback) {
            synchronized (this) {
                if (!started) {
                    waiting.add(callback);
                    return;
                }
            }
            callback.onStarted();
        }

        void finish(Throwable error) {
            List<Callback> due;
            synchronized (this) {
                started = error == null;
                due = new ArrayList<>(waiting);
                waiting.clear();
            }
            for (Callback callback : due) {
                if (error == null) {
                    callback.onStarted();
                } else {
                    callback.onFailed(error);
                }
            }
        }
    }

    /** Built on the first fetch, so a missing backend setting is reported like a failed fetch. */
    public final Lazy<? extends ConfigService> configService;
    public final Lazy<ConfigSource> configSource;
    public final Callbacks callbacks = new Callbacks();
    /** Each is given every config fetched. */
    public final CopyOnWriteArrayList<Function1<ConfigResponse, ?>> configListeners =
            new CopyOnWriteArrayList<>();
    public volatile ConfigResponse config;
    private boolean fetching;

    public WaveLifecycle(Lazy<? extends ConfigService> configService, Lazy<ConfigSource> configSource) {
        this.configService = configService;
        this.configSource = configSource;
    }

    /**
     * Registers the callback and starts the config fetch unless one runs or has succeeded.
     */
    public static void register(WaveLifecycle lifecycle, Callback callback) {
        lifecycle.callbacks.register(callback);
        lifecycle.start();
    }

    public final void start() {
        synchronized (this) {
            if (fetching || config != null) {
                return;
            }
            fetching = true;
        }
        ConfigRequest request;
        GrpcCall<ConfigRequest, ConfigResponse> call;
        try {
            // The start's one-shot wiring goes first, so its config listeners hear this fetch.
            WaveServices.sdkInitializer.getValue().initialize();
            request = new ConfigRequest(WaveServices.getApplication().getPackageName(), ByteString.EMPTY);
            call = configService.getValue().GetConfig();
        } catch (RuntimeException e) {
            finish(null, e);
            return;
        }
        call.enqueue(request, new GrpcCall.Callback<ConfigRequest, ConfigResponse>() {
            @Override
            public void onSuccess(GrpcCall<ConfigRequest, ConfigResponse> call, ConfigResponse response) {
                finish(response, null);
            }

            @Override
            public void onFailure(GrpcCall<ConfigRequest, ConfigResponse> call, IOException error) {
                finish(null, error);
            }
        });
    }

    private void finish(ConfigResponse response, Throwable error) {
        if (response != null) {
            store("FEATURE_COLLECTION_CONFIG", response.featureCollectionConfig, FlagMessage.class);
            store("ifv_config", response.ifvConfig, ProtoSettingsRecord.class);
            store("pulse_config", response.pulseConfig, PulseConfig.class);
            store("att_config", response.attConfig, MmpConfig.class);
            store("SENTRY_LOG_CONFIG", response.logConfig, LogConfigMessage.class);
            config = response;
            for (Function1<ConfigResponse, ?> listener : configListeners) {
                listener.invoke(response);
            }
        }
        synchronized (this) {
            fetching = false;
        }
        callbacks.finish(error);
    }

    /** A section the backend didn't send leaves the stored one in place. */
    private void store(String key, Object section, Class<?> type) {
        if (section != null) {
            ConfigSource.store(configSource.getValue(), key, section, type);
        }
    }
}
