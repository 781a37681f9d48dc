/*
 * Manages one ad's WebView inside a host FrameLayout, tracking its progress through AdViewState
 * objects. Construction posts an InitAction to TaskExecutor. Each show() then puts a fresh
 * LoadingView in the container, attaches the WebView hidden, arms an optional timeout and queues a
 * DismissAction on a lazily created DeferredActionQueue. pause and resume forward to the WebView.
 * destroy removes the views, clears the state and sets dismissed, after which show, attachWebView
 * and resume return early. sessionId works as a generation counter: show and destroy both
 * increment it.
 */
package io.privonor.wave;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.FrameLayout;

import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;

public final class AdWebViewSlot {

    public final Lazy<DeferredActionQueue> deferredQueue;
    public final Context context;
    public final String adId;
    public final AdMarkupType adContext;
    public final MetaRefreshHandler request;
    public final PixelSize size;
    public final Long timeoutMillis;

    public final Pair[] extras;
    public AdViewState state;
    public long sessionId;
    public boolean dismissed;
    public FrameLayout container;
    public LoadingView loadingView;
    public final AdWebViewClient jsBridge;
    public CompletionCallback completionCallback;

    public AdWebViewSlot(Context context, String slotId, AdMarkupType config,
                         MetaRefreshHandler request, PixelSize options,
                         Long timeoutMillis, Pair[] extras) {
        this.context = context;
        this.adId = slotId;
        this.adContext = config;
        this.request = request;
        this.size = options;
        this.timeoutMillis = timeoutMillis;
        this.extras = extras;
        state = CompanionStateNone.INSTANCE;
        // The queue is built only on the first getValue, which happens in show.
        deferredQueue = LazyKt.lazy(WorkerFactory.INSTANCE);
        jsBridge = new AdWebViewClient(this);

        TaskExecutor.post(new InitAction(this));
    }

    public static final void evaluateScript(final AdWebViewSlot session, String js) {
        AdViewState current = session.state;
        ActiveState active = current instanceof ActiveState ? (ActiveState) current : null;
        // Scripts are dropped when the slot is not in an active state or has no WebView.
        if (active == null) return;
        WebView wv = active.webView;
        if (wv == null) return;
        // The script runs as a javascript: URL; for example, "f()" loads "javascript:f()".
        wv.loadUrl("javascript:" + js);
    }

    public final void attachWebView() {
        // This needs the container that show stores, so calling it before show does nothing.
        if (dismissed || container == null) return;
        AdViewState current = state;

        // The visible state is excluded, so a WebView that was already added and switched to that
        // state is not added again.
        if (current instanceof ActiveState && !(current instanceof VisibleWebViewState)) {
            ActiveState active = (ActiveState) current;
            // The WebView is added hidden and covers the whole container.
            active.webView.setVisibility(View.INVISIBLE);
            container.addView(active.webView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));

            state = new VisibleWebViewState(active.webView, "OnScreen");
        }
    }

    public final void show(FrameLayout targetContainer, CompletionCallback callback) {
        if (dismissed) return;
        AdViewState current = state;
        FailedState failed = current instanceof FailedState ? (FailedState) current :
                null;

        if (failed != null) {
            // A failed slot reports failure at once and leaves the views and the stored callback
            // untouched.
            callback.onFailure();
            return;
        }
        completionCallback = callback;
        // An already stored container wins over the one passed in. The first container stays in
        // use until destroy clears it.
        FrameLayout dest = container != null ? container : targetContainer;
        container = dest;
        // The previous loading view is removed so that repeated shows do not stack spinners.
        if (loadingView != null && loadingView.getParent() instanceof ViewGroup) {
            ((ViewGroup) loadingView.getParent()).removeView(loadingView);
        }
        LoadingView lv = new LoadingView(context);
        loadingView = lv;
        // Each show gets its own generation so a stale timeout can be recognised and ignored.
        long generation = ++this.sessionId;
        ViewGroup parent = lv.getParent() instanceof ViewGroup ? (ViewGroup) lv.getParent() :
                null;
        if (parent != null) parent.removeView(lv);
        if (dest != null) {
            ViewLayoutUtils.addChild(dest, lv);
        }
        attachWebView();
        Long timeout = timeoutMillis;
        // A null timeout arms no timer.
        if (timeout != null) {
            RetryPolicy timer = (RetryPolicy) LazyDependencies.thirdLazy.getValue();
            long ms = timeout.longValue();
            // The action carries this show's generation. A later show or destroy will have moved
            // sessionId past it.
            timer.runAfter(ms, TimeUnit.MILLISECONDS,
                    new StateSwapAction(generation, this));
        }
        DeferredActionQueue wq = deferredQueue.getValue();
        wq.enqueueOrRun(new DismissAction(this));
    }

    public final void pause() {
        AdViewState current = state;
        ActiveState active = current instanceof ActiveState ? (ActiveState) current : null;
        if (active == null) return;
        WebView wv = active.webView;
        if (wv == null) return;
        wv.onPause();
    }

    public final void destroy() {
        View loadingView2 = loadingView;

        // The loading view is detached and cleared before the WebView is torn down.
        if (loadingView2 != null) {
            ViewParent parent = loadingView2.getParent();
            ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
            if (viewGroup != null) viewGroup.removeView(loadingView2);

            loadingView = null;
        }
        AdViewState current = state;
        ActiveState active = current instanceof ActiveState ? (ActiveState) current : null;

        if (active != null) {
            WebView wv = active.webView;
            if (wv != null) {

                ViewParent parent = wv.getParent();
                ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;

                if (viewGroup != null) viewGroup.removeView(wv);

                // Child views are removed before the WebView itself is destroyed.
                wv.removeAllViews();
                wv.destroy();
            }
        }
        container = null;
        completionCallback = null;
        state = CompanionStateNone.INSTANCE;
        dismissed = true;
        // The bump makes generations held by timers from earlier shows stale.
        sessionId++;
    }

    public final void resume() {
        if (dismissed) return;
        AdViewState current = state;
        ActiveState active = current instanceof ActiveState ? (ActiveState) current : null;
        if (active == null) return;
        WebView wv = active.webView;
        if (wv == null) return;
        wv.onResume();
    }

}
