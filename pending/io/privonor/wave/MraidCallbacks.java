/*
 * Routes an HTML companion's web-view events (show, click, close and failure) to a
 * VideoAdPresenter and its session. Each event callback first checks that the presenter is in the
 * DISPLAYED state. If it is not, the callback reports the invalid state with its own name and
 * stops, so late or out-of-order events do nothing else. A show marks the session shown and, for
 * OM-enabled ads, starts a measurement session on the web view. Click, close and failure log a
 * trace with the listener's parameters, then either forward the click or dismiss the presenter
 * with the result for the session's close state.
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
        // The guard comes before any session call, so a show that arrives outside DISPLAYED
        // neither marks the session shown nor starts an OM session.
        if (!this.presenter.isInState(AdStateCompanion.DISPLAYED)) {
            this.presenter.onInvalidState(AdStateCompanion.DISPLAYED, "onShow");
            return;
        }
        this.presenter.session.onShown();
        if (this.ad.omEnabled) {
            OmSessionManager omSessionManager = this.presenter.omSessionManager;
            CreativeType2 type = CreativeType2.HtmlDisplay;
            VideoAdPresenter videoAdPresenter = this.presenter;
            List obstructions = videoAdPresenter.getObstructionViews();
            List emptyList = CollectionsKt.emptyList();
            VastAd vastAd = this.ad;
            // The session is started on the web view that reported the show, as an HtmlDisplay
            // creative, with an empty list and the presenter's obstruction views.
            omSessionManager.startSession(vastAd, type, view, emptyList, obstructions);
        }
    }

    @Override // io.privonor.wave.CompletionCallback
    public void onClick(String str) {
        if (!this.presenter.isInState(AdStateCompanion.DISPLAYED)) {
            this.presenter.onInvalidState(AdStateCompanion.DISPLAYED, "onClick");
            return;
        }
        AppLogger appLogger = AppLogger.INSTANCE;
        LogTag logTag = LogTag.Video;
        DelegatingAdListener delegatingAdListener = this.presenter.session.listener;
        // When no listener is attached, or it returns no parameters, the log gets an empty array,
        // so logTrace never receives a null varargs array.
        Pair[] pairs = delegatingAdListener != null ? delegatingAdListener.logParams() : null;
        if (pairs == null) {
            pairs = new Pair[0];
        }
        appLogger.logTrace(logTag, "HTML companion was clicked", Arrays.copyOf(pairs, pairs.length));
        this.presenter.session.onClick(str);
    }

    @Override // io.privonor.wave.CompletionCallback
    public void onClose() {
        if (!this.presenter.isInState(AdStateCompanion.DISPLAYED)) {
            this.presenter.onInvalidState(AdStateCompanion.DISPLAYED, "onCloseCall");
            return;
        }
        AppLogger appLogger = AppLogger.INSTANCE;
        LogTag logTag = LogTag.Show;
        DelegatingAdListener delegatingAdListener = this.presenter.session.listener;
        Pair[] pairs = delegatingAdListener != null ? delegatingAdListener.logParams() : null;
        if (pairs == null) {
            pairs = new Pair[0];
        }
        appLogger.logTrace(logTag, "Dismissing mraid because of close mraid call", Arrays.copyOf(pairs, pairs.length));
        VideoAdPresenter videoAdPresenter = this.presenter;
        // The dismiss result is derived from the session's closeState at the time of the call, so
        // a close and a failure end the ad the same way.
        videoAdPresenter.dismiss(videoAdPresenter.resultFor(videoAdPresenter.session.closeState));
    }

    @Override // io.privonor.wave.CompletionCallback
    public View.OnTouchListener getTouchListener() {
        // The presenter itself handles touches on the companion view.
        return this.presenter;
    }

    @Override // io.privonor.wave.CompletionCallback
    public void onFailure() {
        if (!this.presenter.isInState(AdStateCompanion.DISPLAYED)) {
            this.presenter.onInvalidState(AdStateCompanion.DISPLAYED, "onFailure");
            return;
        }
        AppLogger appLogger = AppLogger.INSTANCE;
        LogTag logTag = LogTag.Show;
        DelegatingAdListener delegatingAdListener = this.presenter.session.listener;
        Pair[] pairs = delegatingAdListener != null ? delegatingAdListener.logParams() : null;
        if (pairs == null) {
            pairs = new Pair[0];
        }
        appLogger.logTrace(logTag, "Dismissing mraid because of onFailure call", Arrays.copyOf(pairs, pairs.length));
        VideoAdPresenter videoAdPresenter = this.presenter;
        videoAdPresenter.dismiss(videoAdPresenter.resultFor(videoAdPresenter.session.closeState));
    }
}
