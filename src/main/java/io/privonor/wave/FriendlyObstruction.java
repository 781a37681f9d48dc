package io.privonor.wave;

import android.view.View;

import com.iab.omid.library.adjoeio.adsession.FriendlyObstructionPurpose;

/**
 * A view drawn over the ad (close button, progress bar...) that OM must not count as hiding it.
 */
public final class FriendlyObstruction {
    public final View view;
    public final FriendlyObstructionPurpose purpose;
    public final String reason;

    public FriendlyObstruction(View view, FriendlyObstructionPurpose purpose, String reason) {
        this.view = view;
        this.purpose = purpose;
        this.reason = reason;
    }
}
