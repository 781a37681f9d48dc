/*
 * Builds five lookup tables once, when the class is initialized: for CtaAnimation, ProtoPayloadA,
 * VideoEndAction, CloseType and ProgressIndicator. Each table is indexed by a constant's ordinal
 * and holds a 1-based case number, so a switch over table[constant.ordinal()] keeps the same
 * numbering even if the enum's declaration order changes. Each array is sized to values().length,
 * so every ordinal present at run time has a slot, and any constant not listed keeps 0.
 */
package io.privonor.wave;

public abstract class EnumSwitchMaps3 {
    public static final int[] $SwitchMap$io$privonor$wave$ButtonAnimation;
    public static final int[] $SwitchMap$io$privonor$wave$ScreenPosition;
    public static final int[] $SwitchMap$io$privonor$wave$VideoEndAction;
    public static final int[] $SwitchMap$io$privonor$wave$CloseButtonKind;
    public static final int[] $SwitchMap$io$privonor$wave$ProgressIndicator;

    static {
        // Each assignment has its own try. A constant missing from the enum at run time throws
        // NoSuchFieldError, which leaves only that slot at 0 and does not stop the other entries
        // or fail class initialization.
        int[] animationMap = new int[CtaAnimation.values().length];
        try {
            // The stored number follows this listing, not the declaration order: if WOBBLE were
            // declared third, animationMap[2] would hold 1.
            animationMap[CtaAnimation.WOBBLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            animationMap[CtaAnimation.SCALE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            animationMap[CtaAnimation.OPACITY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            animationMap[CtaAnimation.SPARKLES.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // Despite the field name, this table is indexed by CtaAnimation ordinals.
        $SwitchMap$io$privonor$wave$ButtonAnimation = animationMap;
        int[] positionMap = new int[ProtoPayloadA.values().length];
        try {
            positionMap[ProtoPayloadA.TOP_LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            positionMap[ProtoPayloadA.TOP_RIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            positionMap[ProtoPayloadA.BOTTOM_LEFT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            positionMap[ProtoPayloadA.BOTTOM_RIGHT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            positionMap[ProtoPayloadA.TOP_CENTER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            positionMap[ProtoPayloadA.BOTTOM_CENTER.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            positionMap[ProtoPayloadA.LEFT_CENTER.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            positionMap[ProtoPayloadA.RIGHT_CENTER.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        // Indexed by ProtoPayloadA ordinals, with the eight positions numbered 1 to 8 in the order
        // listed above.
        $SwitchMap$io$privonor$wave$ScreenPosition = positionMap;
        int[] videoEndMap = new int[VideoEndAction.values().length];
        try {
            videoEndMap[VideoEndAction.SKIP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            videoEndMap[VideoEndAction.LOOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            videoEndMap[VideoEndAction.FREEZE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$io$privonor$wave$VideoEndAction = videoEndMap;
        int[] closeButtonMap = new int[CloseType.values().length];
        try {
            closeButtonMap[CloseType.FAST_FORWARD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            closeButtonMap[CloseType.SKIP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            closeButtonMap[CloseType.CLOSE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            closeButtonMap[CloseType.REWARD_GRANTED_SKIP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            closeButtonMap[CloseType.REWARD_GRANTED_CLOSE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // Indexed by CloseType ordinals. These are the same five constants that SkipActionMapper
        // switches on.
        $SwitchMap$io$privonor$wave$CloseButtonKind = closeButtonMap;
        int[] progressMap = new int[ProgressIndicator.values().length];
        try {
            progressMap[ProgressIndicator.CIRCLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            progressMap[ProgressIndicator.REWARD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            progressMap[ProgressIndicator.REWARD_CIRCLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // Assigned last; all five tables are final once this static block completes.
        $SwitchMap$io$privonor$wave$ProgressIndicator = progressMap;
    }
}
