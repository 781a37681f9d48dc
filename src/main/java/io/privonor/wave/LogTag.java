package io.privonor.wave;

/**
 * Log tags; each stands for a top-level QualifiedName of the same name.
 */
public enum LogTag {
    Activity,
    AdResource,
    AdState,
    AppIdImp,
    AppOpen,
    Banner,
    BidTokenGeneration,
    BURL,
    Cache,
    Callback,
    Companion,
    Consent,
    DeviceFeatures,
    DeviceInfo,
    Enct,
    GPS,
    IFV,
    Iect,
    ImpressionTracking,
    Init,
    InstallPrompt,
    InstallReferrer,
    LA,
    Load,
    Logger,
    MMP,
    Network,
    OM,
    PL,
    PrivonorAds,
    Pulse,
    S2S,
    Show,
    SI,
    TR,
    Tracking,
    Unknown,
    VASTProcessing,
    Video,
    WebView,
    WfImp;

    private final QualifiedName qualifiedName = new QualifiedName(name());

    public final QualifiedName getQualifiedName() {
        return qualifiedName;
    }
}
