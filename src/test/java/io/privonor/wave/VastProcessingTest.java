package io.privonor.wave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import io.privonor.wave.backend.Backend;

import java.util.HashMap;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import org.junit.After;
import org.junit.Test;

/** A VAST ad from the stand-in backend, processed as the SDK does, with the holder's parser. */
public class VastProcessingTest {
    private final Backend backend;

    public VastProcessingTest() throws Exception {
        backend = new Backend().start(0);
    }

    @After
    public void tearDown() throws Exception {
        backend.close();
    }

    private String wrapper(String tagUri) {
        return "<VAST version=\"4.1\"><Ad><Wrapper><Error>" + backend.filesUrl() + "error/wrapper?code=[ERRORCODE]</Error>"
                + "<VASTAdTagURI>" + tagUri + "</VASTAdTagURI></Wrapper></Ad></VAST>";
    }

    /** Runs the task; completes with the parsed ad or the error. */
    private Object process(String xml) throws Exception {
        CompletableFuture<Object> outcome = new CompletableFuture<>();
        new VastProcessingTask(new HashMap<>(), xml, WaveServices.vastParser.getValue(), "ad1",
                ad -> { outcome.complete(ad); return Unit.INSTANCE; },
                e -> { outcome.complete(e); return Unit.INSTANCE; }).invoke();
        return outcome.get(10, TimeUnit.SECONDS);
    }

    @Test
    public void wrapperLeadsToTheStandInsMediaFile() throws Exception {
        backend.videoAd("v1", new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'}, 15);
        TrackingEvents ad = (TrackingEvents) process(wrapper(backend.filesUrl() + "vast/v1"));

        assertEquals(Long.valueOf(15_000L), ad.durationMs);
        assertEquals(backend.filesUrl() + "media/v1.mp4", ad.mediaFiles.getPlayable().url);
    }

    @Test
    public void failedWrapperIsReportedToTheErrorUrlsReadSoFar() throws Exception {
        Object outcome = process(wrapper(backend.filesUrl() + "vast/missing"));

        assertTrue(outcome instanceof VastParseException);
        assertTrue(backend.fileRequests.contains("/error/wrapper?code=" + VastError.WRAPPER_ERROR.code));
    }
}
