package io.privonor.wave;

import android.view.View;
import android.webkit.WebView;

/**
 * What a web-view slot (AdWebViewSlot) tells the presenter that shows it: the creative is on screen,
 * was clicked (with the click target, if any), asked to close, or failed; and who gets its touches.
 */
public interface CompletionCallback {
    void onShow(WebView view);

    void onClick(String url);

    void onClose();

    View.OnTouchListener getTouchListener();

    void onFailure();
}
