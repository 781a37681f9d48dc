package io.privonor.wave;

/**
 * Maps a click location's ordinal to the case number of OmTracker's click switch: 1 for a skip,
 * 2 and 3 for a click on the video or its install button. Other locations map to 0, sending
 * nothing. Catching NoSuchFieldError leaves a missing constant's slot at 0.
 */
public abstract class EnumMappings {
    public static final int[] $SwitchMap$io$privonor$wave$AdFormat;

    static {
        int[] locations = new int[AdFormat.values().length];
        try {
            locations[AdFormat.SKIP_BUTTON.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            locations[AdFormat.CREATIVE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            locations[AdFormat.VIDEO_INSTALL_BUTTON.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$io$privonor$wave$AdFormat = locations;
    }
}
