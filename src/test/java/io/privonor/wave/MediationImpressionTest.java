package io.privonor.wave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class MediationImpressionTest {

    /** Test-side stand-in of another network's ad listener interface. */
    public interface FakeAdListener {
        void onAdDisplayed(String adUnit);
    }

    /** Test-side stand-in of another network's ad view, holding its listener in a private field. */
    static class FakeAdView {
        private FakeAdListener listener;
    }

    static class NoListenerView {
    }

    @Test
    public void impressionReachesTheHandlerAndTheOriginalListener() throws Exception {
        FakeAdView view = new FakeAdView();
        List<String> original = new ArrayList<>();
        view.listener = original::add;
        List<String> seen = Collections.synchronizedList(new ArrayList<>());
        Function1<Object[], Object> handler = args -> seen.add((String) args[0]);
        LinkedBlockingQueue<Boolean> results = new LinkedBlockingQueue<>();

        ListenerProxies.INSTANCE.registerListener(view, FakeAdListener.class,
                Collections.singletonMap("onAdDisplayed", handler), ok -> {
                    results.add(ok);
                    return Unit.INSTANCE;
                });

        assertEquals(Boolean.TRUE, results.poll(5, TimeUnit.SECONDS));
        assertTrue(view.listener instanceof ListenerProxyMarker);
        view.listener.onAdDisplayed("unit-1");
        assertEquals(Collections.singletonList("unit-1"), seen);
        assertEquals(Collections.singletonList("unit-1"), original);
    }

    @Test
    public void missingListenerFieldReportsFalseAtOnce() {
        List<Boolean> results = new ArrayList<>();
        ListenerProxies.INSTANCE.registerListener(new NoListenerView(), FakeAdListener.class,
                Collections.emptyMap(), ok -> {
                    results.add(ok);
                    return Unit.INSTANCE;
                });
        assertEquals(Collections.singletonList(false), results);
    }

    @Test
    public void aBannerAdTheSdkLookupsCannotReadIsReportedAsAnError() {
        List<Object> seen = new ArrayList<>();
        AdInfoCallback callbacks = new AdInfoCallback() {
            @Override
            public void logImpression(MediatedAdInfo adInfo) {
                seen.add(adInfo);
            }

            @Override
            public void logError(Throwable throwable) {
                seen.add(throwable);
            }
        };
        new PrimaryListenerHandler(WaveServices.laBannerHandler.getValue(), callbacks).invoke(new Object[]{new Object()});
        assertEquals(1, seen.size());
        assertTrue(seen.get(0) instanceof ClassNotFoundException);
    }
}
