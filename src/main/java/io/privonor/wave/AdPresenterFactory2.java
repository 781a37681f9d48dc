/*
 * Picks a session strategy from the ad format and bundles it with the placement kind, format and
 * loader into a TaskItem.
 */
package io.privonor.wave;

import kotlin.NoWhenBranchMatchedException;

public abstract class AdPresenterFactory2 {
    public static TaskItem createPresenter(PlacementKind adUnitKind, MediatedAdFormat format, SdkLoader superLoader) {
        AdSessionStrategy presenter;

        // Only FULLSCREEN and BANNER produce a session; any other format throws
        // NoWhenBranchMatchedException, and a null format throws NullPointerException at the
        // switch.
        switch (format) {
            case FULLSCREEN:
                presenter = new FullscreenAdSession(adUnitKind);

                break;
            case BANNER:
                presenter = new BannerAdSession(adUnitKind);

                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return new TaskItem(adUnitKind, format, superLoader, presenter);
    }
}
