package io.privonor.wave;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The views of the full-screen ad page (layout privonor_ads_main_page) that the presenters use.
 */
public final class AdMainPageBinding implements ViewBinding {
    public final FrameLayout rootLayout;
    public final FrameLayout backgroundContainer;
    public final FrameLayout contentContainer;
    public final FrameLayout playerContainer;
    public final FrameLayout videoContainer;
    public final ImageView lastFrameImage;
    public final FrameLayout companionContainer;
    public final ImageView companionImage;
    public final FrameLayout overlayContainer;
    public final ImageView muteButton;
    public final ImageView closeButton;
    public final TextView skipButton;
    public final Button installButton;
    public final View anchorView;
    public final FrameLayout bannerView;
    /** The call-to-action as the video animates it: it slides in and carries the effect. */
    public final View animatedContainer, sparkleView, pulseView;

    private AdMainPageBinding(FrameLayout root) {
        this.rootLayout = root;
        this.backgroundContainer = root.findViewById(R.id.background_container);
        this.contentContainer = root.findViewById(R.id.content_container);
        this.playerContainer = root.findViewById(R.id.player_container);
        this.videoContainer = root.findViewById(R.id.video_container);
        this.lastFrameImage = root.findViewById(R.id.last_frame_image);
        this.companionContainer = root.findViewById(R.id.companion_container);
        this.companionImage = root.findViewById(R.id.companion_image);
        this.overlayContainer = root.findViewById(R.id.overlay_container);
        this.muteButton = root.findViewById(R.id.mute_button);
        this.closeButton = root.findViewById(R.id.close_button);
        this.skipButton = root.findViewById(R.id.skip_button);
        this.installButton = root.findViewById(R.id.install_button);
        this.anchorView = root.findViewById(R.id.anchor_view);
        this.bannerView = root.findViewById(R.id.banner_view);
        this.animatedContainer = this.sparkleView = this.pulseView = installButton;
    }

    public static AdMainPageBinding inflate(LayoutInflater inflater) {
        return new AdMainPageBinding((FrameLayout) inflater.inflate(R.layout.privonor_ads_main_page, null, false));
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
