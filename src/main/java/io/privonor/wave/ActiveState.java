package io.privonor.wave;

import android.webkit.WebView;

/**
 * A slot state that holds the slot's web view.
 */
public class ActiveState extends AdViewState {
    public final WebView webView;

    public ActiveState(WebView webView, String name) {
        super(name);
        this.webView = webView;
    }
}
