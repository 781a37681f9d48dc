// Stand-in for the Open Measurement SDK (not served by a registry): a measurement service, so it
// only keeps the sessions and events it is given.
package com.iab.omid.library.adjoeio.adsession;

public final class AdSessionConfiguration {
    public final CreativeType creativeType;
    public final ImpressionType impressionType;
    public final Owner impressionOwner;
    public final Owner mediaEventsOwner;
    public final boolean isolateVerificationScripts;

    private AdSessionConfiguration(CreativeType creativeType, ImpressionType impressionType, Owner impressionOwner,
            Owner mediaEventsOwner, boolean isolateVerificationScripts) {
        this.creativeType = creativeType;
        this.impressionType = impressionType;
        this.impressionOwner = impressionOwner;
        this.mediaEventsOwner = mediaEventsOwner;
        this.isolateVerificationScripts = isolateVerificationScripts;
    }

    public static AdSessionConfiguration createAdSessionConfiguration(CreativeType creativeType,
            ImpressionType impressionType, Owner impressionOwner, Owner mediaEventsOwner,
            boolean isolateVerificationScripts) {
        // Only a NONE impression owner is refused here. A null creative type, impression type or
        // impression owner passes, though the OM SDK throws on each.
        if (impressionOwner == Owner.NONE) {
            throw new IllegalArgumentException("Impression owner is none");
        }
        return new AdSessionConfiguration(creativeType, impressionType, impressionOwner, mediaEventsOwner,
                isolateVerificationScripts);
    }
}
