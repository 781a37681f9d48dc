/*
 * Builds two lookup tables once, when the class loads, that map an enum constant's ordinal to a
 * small case number: one for PlacementType, one for OmCreativeType. Each table has one slot per
 * constant of its enum, so any constant not listed keeps 0.
 */
package io.privonor.wave;

public abstract class EnumSwitchMaps2 {
    public static final int[] $SwitchMap$io$privonor$wave$CreativeRole;
    public static final int[] $SwitchMap$io$privonor$wave$CreativeFormat;

    static {
        int[] iArr = new int[PlacementType.values().length];
        // If a listed constant is absent at run time, NoSuchFieldError is caught and that slot
        // stays 0 instead of class loading failing.
        try {
            iArr[PlacementType.MAIN.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[PlacementType.COMPANION.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[PlacementType.INSTALL_PROMPT.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$io$privonor$wave$CreativeRole = iArr;
        int[] iArr2 = new int[OmCreativeType.values().length];
        try {
            iArr2[OmCreativeType.NativeVideo.ordinal()] = 1;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr2[OmCreativeType.NativeDisplay.ordinal()] = 2;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr2[OmCreativeType.HtmlDisplay.ordinal()] = 3;
        } catch (NoSuchFieldError unused6) {
        }
        $SwitchMap$io$privonor$wave$CreativeFormat = iArr2;
    }
}
