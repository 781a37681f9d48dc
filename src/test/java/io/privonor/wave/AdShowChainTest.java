package io.privonor.wave;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.privonor.wave.sdk.PrivonorRewardedAdShowListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class AdShowChainTest {

    /** Records what the app's listener hears, in order. */
    static class Heard implements PrivonorRewardedAdShowListener {
        final List<String> events = new ArrayList<>();
        public void onShow() { events.add("shown"); }
        public void onClose() { events.add("closed"); }
        public void onShowFailed(ShowError error) { events.add("failed:" + error.getMessage()); }
        public void onAdRewarded(float amount) { events.add("rewarded:" + amount); }
    }

    static class Task extends AbstractAdShowHandler {
        int shows;
        Task(Float reward, io.privonor.wave.sdk.PrivonorAdShowListener listener) {
            super(new AdShowRequest(new AdShowRequest.ShownAd(new AdShowRequest.ShowConfig(
                    new AdShowRequest.RewardPlacement(reward)), io.privonor.wave.ad.AdType.VIDEO_REWARDED, "placement-1"), "msg"), new ClockProvider(), listener);
        }
        @Override public void showAd() { shows++; }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showThenCloseNotifiesTheSessionListenersAndTheAppOnceEach() {
        Heard heard = new Heard();
        Task task = new Task(null, heard);
        List<AdShowRequest> closedFor = new ArrayList<>();
        task.session.closedListeners.add(flags -> {
            closedFor.add(((PrivacyFlags) flags).state);
            return Unit.INSTANCE;
        });
        AdEventDispatcher dispatcher = new AdEventDispatcher(task);

        dispatcher.dispatchCompleted(new AdEventData());
        dispatcher.dispatchClosed(new AdEventData());
        idle();

        assertEquals(List.of("shown", "closed"), heard.events);
        assertEquals(List.of(task.request), closedFor);
        assertEquals(1, task.shows);
    }

    @Test
    public void rewardGoesOnlyToARewardedListenerWithTheAmountOrZero() {
        Heard rewarded = new Heard();
        List<String> plain = new ArrayList<>();
        new AdEventDispatcher(new Task(5f, rewarded)).dispatch(new AdEventData());
        new AdEventDispatcher(new Task(null, rewarded)).dispatch(new AdEventData());
        new AdEventDispatcher(new Task(5f, new io.privonor.wave.sdk.PrivonorAdShowListener() {
            public void onShow() { plain.add("shown"); }
            public void onClose() { plain.add("closed"); }
            public void onShowFailed(ShowError error) { plain.add("failed"); }
        })).dispatch(new AdEventData());
        idle();

        assertEquals(List.of("rewarded:5.0", "rewarded:0.0"), rewarded.events);
        assertEquals(List.of(), plain);
    }

    @Test
    public void failureReachesTheAppWithANonNullMessage() {
        Heard heard = new Heard();
        AdEventDispatcher dispatcher = new AdEventDispatcher(new Task(null, heard));
        dispatcher.dispatchError(new AdShowError(null));
        dispatcher.dispatchError(new AdShowError("no markup"));
        idle();

        assertEquals(List.of("failed:", "failed:no markup"), heard.events);
    }

    @Test
    public void closingARewardedShowSendsItsMessageToTheLoaderFoundForItOnly() {
        List<String> messages = new ArrayList<>();
        AdEventListener loader = new AdEventListener() {
            public io.privonor.wave.ad.AdType getAdType() { return io.privonor.wave.ad.AdType.VIDEO_REWARDED; }
            public void onEvent(String id, LoadConfig config, LoadCallback callback) { }
            public void onMessage(String message) { messages.add(message); }
        };
        AdShowRequest request = new AdShowRequest(new AdShowRequest.ShownAd(new AdShowRequest.ShowConfig(null), io.privonor.wave.ad.AdType.VIDEO_REWARDED, "placement-1"), "msg-1");
        Heard heard = new Heard();
        new AdEventDispatcher(new RewardedAdShowTask(request, heard, r -> r == request ? loader : null, new ClockProvider()))
                .dispatchClosed(new AdEventData());
        AdShowRequest other = new AdShowRequest(new AdShowRequest.ShownAd(new AdShowRequest.ShowConfig(null), io.privonor.wave.ad.AdType.VIDEO_REWARDED, "placement-1"), "msg-2");
        new AdEventDispatcher(new RewardedAdShowTask(other, heard, r -> r == request ? loader : null, new ClockProvider()))
                .dispatchClosed(new AdEventData());
        idle();

        assertEquals(List.of("msg-1"), messages);
        assertEquals(List.of("closed", "closed"), heard.events);
    }
}
