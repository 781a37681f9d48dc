/*
 * Routes events from an HTML companion web view back to a video ad presenter. Each callback except
 * the touch listener getter first checks that the presenter is in the companion state; otherwise
 * it reports the invalid state with the callback's name and stops. Show marks the creative shown
 * and, when OM is enabled, starts measurement over the web view. Click logs and forwards the URL
 * to the show view model. Close and failure log and move the presenter to the state resolved from
 * the current creative mode.
 */
package io.privonor.wave;

import android.view.View;
import android.webkit.WebView;

import java.util.Arrays;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class MraidCallbacks implements CompletionCallback {

    public final VideoAdPresenter presenter;
    public final VastAd ad;

    public MraidCallbacks(VideoAdPresenter videoAdPresenter, VastAd vastAd) {
        this.presenter = videoAdPresenter;
        this.ad = vastAd;
    }

    @Override // io.privonor.wave.CompletionCallback
    public void onShow(WebView view) {
        // The guard drops a show that arrives outside the companion state, so the creative is
        // neither marked shown nor measured there.
        if (!this.presenter.isInState(AdStateCompanion.INSTANCE)) {
            this.presenter.onInvalidState(AdStateCompanion.INSTANCE, "onShow");
            return;
        }
        this.presenter.showViewModel.onCreativeShown();
        if (this.ad.omEnabled) {
            OmSessionManager omSessionManager = this.presenter.getViewModel();
            OmCreativeType type = OmCreativeType.HtmlDisplay;
            VideoAdPresenter videoAdPresenter = this.presenter;
            List obstructions = videoAdPresenter.getFriendlyObstructions();
            List emptyList = CollectionsKt.emptyList();
            VastAd vastAd = this.ad;
            // Measurement uses the HTML display creative type on the companion web view, passing
            // an empty list ahead of the presenter's friendly obstructions.
            omSessionManager.startMeasurement(vastAd, type, view, emptyList, obstructions);
        }
    }

    @Override // io.privonor.wave.CompletionCallback
    public void onClick(String url) {
        if (!this.presenter.isInState(AdStateCompanion.INSTANCE)) {
            this.presenter.onInvalidState(AdStateCompanion.INSTANCE, "onClick");
            return;
        }
        AppLogger appLogger = AppLogger.instance;
        LogTag logTag = LogTag.Video;
        BaseAd delegatingAdListener = this.presenter.showViewModel.getCurrentAd();
        // With no current ad, or an ad whose extra pairs are null, the trace falls back to an
        // empty array and logs without context fields.
        Pair[] pairs = delegatingAdListener != null ? delegatingAdListener.extraPairs() : null;
        if (pairs == null) {
            pairs = new Pair[0];
        }
        // The pairs are copied into a new array that is passed as the trace call's varargs.
        appLogger.logTrace(logTag, "HTML companion was clicked", Arrays.copyOf(pairs, pairs.length));
        // handleClick is called statically with the show view model as its first argument and the
        // clicked URL as its last.
        AdShowViewModel.handleClick(this.presenter.showViewModel, AdFormat.CREATIVE, null, url);
    }

    @Override // io.privonor.wave.CompletionCallback
    public void onClose() {
        if (!this.presenter.isInState(AdStateCompanion.INSTANCE)) {
            this.presenter.onInvalidState(AdStateCompanion.INSTANCE, "onCloseCall");
            return;
        }
        AppLogger appLogger = AppLogger.instance;
        LogTag logTag = LogTag.Show;
        BaseAd delegatingAdListener = this.presenter.showViewModel.getCurrentAd();
        Pair[] pairs = delegatingAdListener != null ? delegatingAdListener.extraPairs() : null;
        if (pairs == null) {
            pairs = new Pair[0];
        }
        appLogger.logTrace(logTag, "Dismissing mraid because of close mraid call", Arrays.copyOf(pairs, pairs.length));
        VideoAdPresenter videoAdPresenter = this.presenter;
        // resolveEvent maps the current creative mode to the next state, and transitionTo moves
        // the presenter there, dismissing the companion.
        videoAdPresenter.transitionTo(videoAdPresenter.resolveEvent(videoAdPresenter.showViewModel.creativeMode));
    }

    @Override // io.privonor.wave.CompletionCallback
    public View.OnTouchListener getTouchListener() {
        // The presenter itself is returned, so web view touches reach the same object that tracks
        // the ad state.
        return this.presenter;
    }

    @Override // io.privonor.wave.CompletionCallback
    public void onFailure() {
        if (!this.presenter.isInState(AdStateCompanion.INSTANCE)) {
            this.presenter.onInvalidState(AdStateCompanion.INSTANCE, "onFailure");
            return;
        }
        AppLogger appLogger = AppLogger.instance;
        LogTag logTag = LogTag.Show;
        BaseAd delegatingAdListener = this.presenter.showViewModel.getCurrentAd();
        Pair[] pairs = delegatingAdListener != null ? delegatingAdListener.extraPairs() : null;
        if (pairs == null) {
            pairs = new Pair[0];
        }
        appLogger.logTrace(logTag, "Dismissing mraid because of onFailure call", Arrays.copyOf(pairs, pairs.length));
        VideoAdPresenter videoAdPresenter = this.presenter;
        // Failure ends the companion the same way close does, through the state resolved from the
        // creative mode.
        videoAdPresenter.transitionTo(videoAdPresenter.resolveEvent(videoAdPresenter.showViewModel.creativeMode));
    }
}
