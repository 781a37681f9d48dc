// Stand-in for the Open Measurement SDK (not served by a registry): a measurement service, so it
// only keeps the sessions and events it is given.
package com.iab.omid.library.adjoeio.adsession;

import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

public final class AdSessionContext {
    public final Partner partner;
    public final WebView webView;
    public final String omidJsScriptContent;
    public final List<VerificationScriptResource> verificationScriptResources;
    public final String contentUrl;
    public final String customReferenceData;

    private AdSessionContext(Partner partner, WebView webView, String omidJsScriptContent,
            List<VerificationScriptResource> verificationScriptResources, String contentUrl, String customReferenceData) {
        this.partner = partner;
        this.webView = webView;
        this.omidJsScriptContent = omidJsScriptContent;
        this.verificationScriptResources = verificationScriptResources;
        this.contentUrl = contentUrl;
        this.customReferenceData = customReferenceData;
    }

    public static AdSessionContext createNativeAdSessionContext(Partner partner, String omidJsScriptContent,
            List<VerificationScriptResource> verificationScriptResources, String contentUrl, String customReferenceData) {
        // Custom reference data of any length passes in both factories here, while the OM SDK
        // throws when it is longer than 256 characters.
        if (partner == null || omidJsScriptContent == null || verificationScriptResources == null) {
            throw new IllegalArgumentException("Partner, script and resources must be set");
        }
        return new AdSessionContext(partner, null, omidJsScriptContent, new ArrayList<>(verificationScriptResources),
                contentUrl, customReferenceData);
    }

    public static AdSessionContext createHtmlAdSessionContext(Partner partner, WebView webView, String contentUrl,
            String customReferenceData) {
        if (partner == null || webView == null) {
            throw new IllegalArgumentException("Partner and WebView must be set");
        }
        return new AdSessionContext(partner, webView, null, new ArrayList<>(), contentUrl, customReferenceData);
    }
}
