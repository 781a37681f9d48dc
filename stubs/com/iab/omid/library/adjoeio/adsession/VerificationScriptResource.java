// Stand-in for the Open Measurement SDK (not served by a registry): a measurement service, so it
// only keeps the sessions and events it is given.
package com.iab.omid.library.adjoeio.adsession;

import java.net.URL;

public final class VerificationScriptResource {
    public final String vendorKey;
    public final URL resourceUrl;
    public final String parameters;

    private VerificationScriptResource(String vendorKey, URL resourceUrl, String parameters) {
        this.vendorKey = vendorKey;
        this.resourceUrl = resourceUrl;
        this.parameters = parameters;
    }

    public static VerificationScriptResource createVerificationScriptResourceWithParameters(String vendorKey,
            URL resourceUrl, String parameters) {
        if (vendorKey == null || vendorKey.isEmpty() || resourceUrl == null || parameters == null || parameters.isEmpty()) {
            throw new IllegalArgumentException("Vendor key, URL and parameters must be set");
        }
        return new VerificationScriptResource(vendorKey, resourceUrl, parameters);
    }

    public static VerificationScriptResource createVerificationScriptResourceWithoutParameters(URL resourceUrl) {
        if (resourceUrl == null) {
            throw new IllegalArgumentException("URL must be set");
        }
        return new VerificationScriptResource(null, resourceUrl, null);
    }
}
