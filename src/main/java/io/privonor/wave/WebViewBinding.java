/*
 * View binding pairing a FrameLayout root with its WebView; both are set only by the constructor,
 * and getRoot returns the frame layout.
 */
package io.privonor.wave;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class WebViewBinding implements ViewBinding {
    public final FrameLayout root;
    public final WebView webView;

    public WebViewBinding(FrameLayout frameLayout, WebView webView) {
        this.root = frameLayout;
        this.webView = webView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
