/*
 * Web view state labelled Shown for the given WebView.
 */
package io.privonor.wave;

import android.webkit.WebView;

public final class ShownWebEvent extends VisibleWebViewState {
  public ShownWebEvent(WebView webView) {
    super(webView, "Shown");
  }
}
