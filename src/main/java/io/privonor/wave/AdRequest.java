package io.privonor.wave;

/**
 * The request an ad was served for: its request id, the bid (auction) id, the creative id and
 * the format's name.
 */
public final class AdRequest {
    public final String requestId;
    public final String bidId;
    public final String creativeId;
    public final String formatName;

    public AdRequest(String requestId, String bidId, String creativeId, String formatName) {
        this.requestId = requestId;
        this.bidId = bidId;
        this.creativeId = creativeId;
        this.formatName = formatName;
    }
}
