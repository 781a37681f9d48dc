// Stand-in for the Open Measurement SDK (not served by a registry): a measurement service, so it
// only keeps the sessions and events it is given.
package com.iab.omid.library.adjoeio.adsession;

public enum ImpressionType {
    BEGIN_TO_RENDER, VIEWABLE
}
