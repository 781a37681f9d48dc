package io.privonor.wave;

/** The kinds of device and user identifiers the SDK may collect (SwitchMapHolder's first table). */
public enum IdentifierType {
    IDFA,
    IDFV,
    USER_ID,
    SESSION_ID,
    DEVICE,
    DID,
    DPID,
    MAC,
    MMP,
}
