/*
 * Turns ad events into calls to the handler's session listeners. For reward, closed, clicked and
 * completed events it builds a PrivacyFlags from the handler's request and invokes each listener
 * in the matching session list on the calling thread. Except for clicks, it then posts a notifier
 * task through TaskExecutor. Errors skip the listener lists and only post an ErrorNotifier.
 */
package io.privonor.wave;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class AdEventDispatcher implements AdEventCallbacks {
    public final AbstractAdShowHandler target;

    public AdEventDispatcher(AbstractAdShowHandler dispatcher) {
        this.target = dispatcher;
    }

    @Override
    public void dispatch(AdEventData data) {
        AbstractAdShowHandler interactionStep = this.target;
        ClockProvider session = interactionStep.session;
        // All reward listeners for one event receive this same PrivacyFlags instance, and they run
        // before RewardCallbackInvoker is posted.
        PrivacyFlags rewardCallback = new PrivacyFlags(interactionStep.request, null, null);
        for (Function1 listener : (ArrayList<Function1>) session.rewardListeners) {
            listener.invoke(rewardCallback);
        }
        TaskExecutor.post(new RewardCallbackInvoker(interactionStep));
    }

    @Override
    public void dispatchError(AdShowError full) {
        AbstractAdShowHandler interactionStep = this.target;
        String m = full.getMessage();
        // A throwable without a message yields an empty string, so ShowError always gets a
        // non-null message.
        if (m == null) {
            m = "";
        }

        ShowError error = new ShowError(m, full);
        AbstractAdShowHandler ad = (AbstractAdShowHandler) interactionStep;
        TaskExecutor.post(new ErrorNotifier(ad, error));
    }

    @Override
    public void dispatchClosed(AdEventData data) {
        AbstractAdShowHandler ad = (AbstractAdShowHandler) this.target;
        ClockProvider session = ad.session;
        PrivacyFlags rewardCallback = new PrivacyFlags(ad.request, null, null);
        for (Function1 listener : (ArrayList<Function1>) session.closedListeners) {
            listener.invoke(rewardCallback);
        }
        // showAd() runs after the closed listeners and before the close notification is posted.
        ad.showAd();
        TaskExecutor.post(new AdCloseNotifier(ad));
    }

    /**
     * Clicks only reach clickedListeners, and no notifier task is posted afterwards.
     */
    @Override
    public void dispatchClicked(AdEventData data) {
        AbstractAdShowHandler ad = (AbstractAdShowHandler) this.target;
        ClockProvider session = ad.session;
        PrivacyFlags rewardCallback = new PrivacyFlags(ad.request, null, null);
        for (Function1 listener : (ArrayList<Function1>) session.clickedListeners) {
            listener.invoke(rewardCallback);
        }
    }

    @Override
    public void dispatchCompleted(AdEventData data) {
        AbstractAdShowHandler ad = (AbstractAdShowHandler) this.target;
        ClockProvider session = ad.session;
        PrivacyFlags rewardCallback = new PrivacyFlags(ad.request, null, null);
        // Completion is reported to shownListeners, not to a separate list, before
        // ShowListenerNotifier is posted.
        for (Function1 listener : (ArrayList<Function1>) session.shownListeners) {
            listener.invoke(rewardCallback);
        }
        TaskExecutor.post(new ShowListenerNotifier(ad));
    }
}
