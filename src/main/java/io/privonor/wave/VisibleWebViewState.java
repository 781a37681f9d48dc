package io.privonor.wave;

import android.webkit.WebView;

/**
 * An active state whose web view has been added to the slot's container.
 */
public class VisibleWebViewState extends ActiveState {
    public VisibleWebViewState(WebView webView, String name) {
        super(webView, name);
    }
}
