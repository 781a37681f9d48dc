/*
 * An immutable holder that groups four collaborators so they travel together; the constructor's
 * parameter order differs from the field order, so callers pass settings, session, cache, then
 * dispatcher.
 */
package io.privonor.wave;

public final class SessionBundle {
    public final Encrypter cache;
    public final SdkHeaders dispatcher;
    public final ProtoService session;
    public final AdResponseBuilder settings;

    public SessionBundle(AdResponseBuilder settings, ProtoService session, Encrypter cache, SdkHeaders dispatcher) {
        this.settings = settings;
        this.session = session;
        this.cache = cache;
        this.dispatcher = dispatcher;
    }
}
