// Stand-in for the Open Measurement SDK (not served by a registry): a measurement service, so it
// only keeps the sessions and events it is given.
package com.iab.omid.library.adjoeio.adsession.media;

public enum InteractionType {
    CLICK, INVITATION_ACCEPTED
}
