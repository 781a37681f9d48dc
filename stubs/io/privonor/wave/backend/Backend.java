package io.privonor.wave.backend;

import com.squareup.wire.ProtoAdapter;

import io.privonor.wave.AdEnvelope;
import io.privonor.wave.ConfigRequest;
import io.privonor.wave.ConfigResponse;
import io.privonor.wave.PulseEvent;
import io.privonor.wave.RawSamplesProto;
import io.privonor.wave.GetAdmRequest;
import io.privonor.wave.GetAdmResponse;
import io.privonor.wave.LogRequest;
import io.privonor.wave.DspUrlsMessage;
import io.privonor.wave.ViewController;

import java.io.Closeable;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import kotlin.Unit;

import mockwebserver3.Dispatcher;
import mockwebserver3.MockResponse;
import mockwebserver3.MockWebServer;
import mockwebserver3.RecordedRequest;
import okhttp3.Headers;
import okhttp3.Protocol;
import okio.Buffer;
import okio.ByteString;
import okio.GzipSource;
import okio.Okio;

/**
 * Stands in for the SDK's backend: the gRPC services it calls (config.service.v1.ConfigService/
 * GetConfig, ssp.service.v1.SspService/GetAdm, pulse.service.v1.PulseService/SendPulseEvent and
 * SendRawSamples, external_events.service.v3.ExternalEventsService/LogEvent, the tracking events of
 * ViewController.PATH), served over HTTP/2 with prior knowledge on this machine's loopback. Each request
 * is decoded and each answer encoded with the SDK's own Wire adapters; answers come from what the
 * request asks for and what this server holds. A call is one more handle(...) line. Beside it, a
 * plain HTTP/1.1 listener (its address: filesUrl()) serves the files the SDK downloads (the OM
 * SDK's JS at /omsdk-v1.js, VAST markup, media files) and keeps the path of every request made to
 * it (tracking and error pixels among them).
 */
public final class Backend implements Closeable {
    /** gRPC status codes used here. */
    public static final int OK = 0;
    public static final int NOT_FOUND = 5;
    public static final int UNIMPLEMENTED = 12;
    public static final int INTERNAL = 13;

    /** A failed call: its gRPC status and message. */
    public static final class Status extends RuntimeException {
        public final int code;

        public Status(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private interface Call {
        ByteString answer(ByteString request) throws IOException;
    }

    private final MockWebServer server = new MockWebServer();
    private final Map<String, Call> calls = new ConcurrentHashMap<>();
    /** The remote config per app id (package name). */
    public final Map<String, ConfigResponse> configs = new ConcurrentHashMap<>();
    /** The Pulse events received, in order. */
    public final List<PulseEvent> pulseEvents = new CopyOnWriteArrayList<>();
    public final List<RawSamplesProto> rawSamples = new CopyOnWriteArrayList<>();
    private final MockWebServer filesServer = new MockWebServer();
    /** The files served over HTTP/1.1, by path. */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** The paths (with query) requested from the files listener, in order. */
    public final List<String> fileRequests = new CopyOnWriteArrayList<>();
    /** The ad markup requests received (ssp.service.v1.SspService/GetAdm), in order. */
    public final List<GetAdmRequest> admRequests = new CopyOnWriteArrayList<>();
    /** The external events received (external_events.service.v3.ExternalEventsService/LogEvent), in order. */
    public final List<AdEnvelope> externalEvents = new CopyOnWriteArrayList<>();
    /** base: the SDK log lines received (sdk_logs.service.v3.SDKLogService/LogEvent), in order. */
    public final List<LogRequest> logLines = new CopyOnWriteArrayList<>();
    /** show-a: the tracking events of shown ads received (ViewController.PATH), in order. */
    public final List<DspUrlsMessage> trackingEvents = new CopyOnWriteArrayList<>();

    public Backend() {
        handle("/config.service.v1.ConfigService/GetConfig", ConfigRequest.ADAPTER, ConfigResponse.ADAPTER,
                request -> {
                    ConfigResponse config = configs.get(request.appId);
                    if (config == null) {
                        throw new Status(NOT_FOUND, "no config for app " + request.appId);
                    }
                    return config;
                });
        handle("/pulse.service.v1.PulseService/SendPulseEvent", PulseEvent.ADAPTER, ProtoAdapter.EMPTY,
                event -> {
                    pulseEvents.add(event);
                    return Unit.INSTANCE;
                });
        handle("/pulse.service.v1.PulseService/SendRawSamples", RawSamplesProto.ADAPTER, ProtoAdapter.EMPTY,
                samples -> {
                    rawSamples.add(samples);
                    return Unit.INSTANCE;
                });
        // The markup of an ad built for the auction asked for; a request naming no auction finds none.
        handle("/ssp.service.v1.SspService/GetAdm", GetAdmRequest.ADAPTER, GetAdmResponse.ADAPTER,
                request -> {
                    admRequests.add(request);
                    if (request.auctionId.isEmpty()) {
                        throw new Status(NOT_FOUND, "no auction");
                    }
                    return new GetAdmResponse("<html><body><div id=\"ad\" data-auction=\""
                            + request.auctionId + "\"></div></body></html>", ByteString.EMPTY);
                });
        // proto: the external events (clicks and impressions the SDK logs) are kept as sent.
        handle("/external_events.service.v3.ExternalEventsService/LogEvent", AdEnvelope.ADAPTER, ProtoAdapter.EMPTY,
                event -> {
                    externalEvents.add(event);
                    return Unit.INSTANCE;
                });
        // base: the SDK log lines are kept as sent.
        handle("/sdk_logs.service.v3.SDKLogService/LogEvent", LogRequest.ADAPTER, ProtoAdapter.EMPTY,
                line -> {
                    logLines.add(line);
                    return Unit.INSTANCE;
                });
        // show-a: the tracking events of shown ads are kept as sent.
        handle(ViewController.PATH, DspUrlsMessage.ADAPTER, ProtoAdapter.EMPTY,
                event -> {
                    trackingEvents.add(event);
                    return Unit.INSTANCE;
                });
        server.setProtocols(List.of(Protocol.H2_PRIOR_KNOWLEDGE));
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest recorded) {
                return answer(recorded);
            }
        });
        files.put("/omsdk-v1.js", "var omidNativeSdk = {};".getBytes(StandardCharsets.UTF_8));
        filesServer.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest recorded) {
                fileRequests.add(recorded.getTarget());
                byte[] file = files.get(recorded.getUrl().encodedPath());
                return file == null ? new MockResponse.Builder().code(404).build()
                        : new MockResponse.Builder().code(200).body(new Buffer().write(file)).build();
            }
        });
    }

    /**
     * A video ad: VAST InLine markup (also served at /vast/ID) whose MediaFile is /media/ID.mp4 on
     * the files listener, holding the given bytes; its Impression URL is /impression/ID, its Error
     * URL /error/ID?code=[ERRORCODE], its Tracking URLs /tracking/ID/EVENT.
     */
    public String videoAd(String id, byte[] media, int durationSeconds) {
        files.put("/media/" + id + ".mp4", media);
        String vast = "<VAST version=\"4.1\"><Ad id=\"" + id + "\"><InLine><AdServingId>" + id + "</AdServingId>"
                + "<Impression>" + filesUrl() + "impression/" + id + "</Impression>"
                + "<Error>" + filesUrl() + "error/" + id + "?code=[ERRORCODE]</Error><Creatives><Creative><Linear>"
                + "<Duration>00:00:" + String.format("%02d", durationSeconds) + "</Duration><TrackingEvents>"
                + Stream.of("start", "firstQuartile", "midpoint", "thirdQuartile", "complete").map(event -> "<Tracking event=\"" + event
                        + "\">" + filesUrl() + "tracking/" + id + "/" + event + "</Tracking>").collect(Collectors.joining())
                + "</TrackingEvents><MediaFiles>"
                + "<MediaFile type=\"video/mp4\" width=\"1280\" height=\"720\">" + filesUrl() + "media/" + id
                + ".mp4</MediaFile></MediaFiles></Linear></Creative></Creatives></InLine></Ad></VAST>";
        files.put("/vast/" + id, vast.getBytes(StandardCharsets.UTF_8));
        return vast;
    }

    public <Q, R> void handle(String path, ProtoAdapter<Q> requestAdapter, ProtoAdapter<R> responseAdapter,
                              Function<Q, R> handler) {
        calls.put(path, request -> responseAdapter.encodeByteString(handler.apply(requestAdapter.decode(request))));
    }

    /**
     * Starts on the loopback address, on the given port (0: a free one). A free port is chosen
     * first and then bound as a fixed one, so that a later stand-in can rebind it (with address
     * reuse) while this one's sockets linger.
     */
    public Backend start(int port) throws IOException {
        if (port == 0) {
            try (ServerSocket free = new ServerSocket(0)) {
                port = free.getLocalPort();
            }
        }
        server.start(InetAddress.getLoopbackAddress(), port);
        filesServer.start(InetAddress.getLoopbackAddress(), 0);
        return this;
    }

    /** The address to give the SDK as its backend setting. */
    public String url() {
        return server.url("/").toString();
    }

    /** The address of the files listener, to give the SDK as its files setting. */
    public String filesUrl() {
        return filesServer.url("/").toString();
    }

    @Override
    public void close() throws IOException {
        server.close();
        filesServer.close();
    }

    private MockResponse answer(RecordedRequest recorded) {
        Call call = calls.get(recorded.getUrl().encodedPath());
        MockResponse.Builder response = new MockResponse.Builder()
                .code(200)
                .addHeader("content-type", "application/grpc")
                .body(new Buffer()); // an error answer is an empty body before its trailers
        int status = OK;
        String message = null;
        if (call == null) {
            status = UNIMPLEMENTED;
            message = "unknown method " + recorded.getUrl().encodedPath();
        } else {
            try {
                ByteString answer = call.answer(unframe(recorded.getBody()));
                response.body(new Buffer().writeByte(0).writeInt(answer.size()).write(answer));
            } catch (Status e) {
                status = e.code;
                message = e.getMessage();
            } catch (IOException | RuntimeException e) {
                status = INTERNAL;
                message = String.valueOf(e);
            }
        }
        Headers.Builder trailers = new Headers.Builder().add("grpc-status", String.valueOf(status));
        if (message != null) {
            trailers.add("grpc-message", message);
        }
        return response.trailers(trailers.build()).build();
    }

    /** One gRPC length-prefixed message: flag byte (1 = gzip), 4-byte length, the message. */
    private static ByteString unframe(ByteString body) throws IOException {
        Buffer buffer = new Buffer().write(body == null ? ByteString.EMPTY : body);
        byte compressed = buffer.readByte();
        ByteString message = buffer.readByteString(buffer.readInt());
        if (compressed == 0) {
            return message;
        }
        return Okio.buffer(new GzipSource(new Buffer().write(message))).readByteString();
    }
}
