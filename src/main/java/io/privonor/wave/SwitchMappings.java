/*
 * Holds three lookup tables, one each for AdNetwork, AdFormat and AdType, that map a constant's
 * ordinal to a case number for switch statements. Numbers run from 1 in the order listed, so
 * AdNetwork.PANGLE maps to 7, and any constant not listed keeps 0.
 */
package io.privonor.wave;

import io.privonor.wave.ad.AdType;

public abstract class SwitchMappings {
    public static final int[] $SwitchMap$io$privonor$wave$AdNetwork;
    public static final int[] $SwitchMap$io$privonor$wave$AdFormat;
    public static final int[] $SwitchMap$io$privonor$wave$ad$AdType;

    static {
        // Sizing the table by values().length lets every ordinal index it, including constants
        // that have no case.
        int[] networks = new int[AdNetwork.values().length];
        // Each assignment sits in its own try, so a constant missing at run time leaves only its
        // slot at 0 and the other entries are still set.
        try {
            networks[AdNetwork.UNSUPPORTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            networks[AdNetwork.NONE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            networks[AdNetwork.PRIVONOR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            networks[AdNetwork.MINTEGRAL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            networks[AdNetwork.VUNGLE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            networks[AdNetwork.META.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            networks[AdNetwork.PANGLE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$io$privonor$wave$AdNetwork = networks;
        int[] formats = new int[AdFormat.values().length];
        try {
            formats[AdFormat.VIDEO_INTERSTITIAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            formats[AdFormat.VIDEO_REWARDED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            formats[AdFormat.BANNER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$io$privonor$wave$AdFormat = formats;
        // AdType comes from the ad subpackage; its table is filled the same way.
        int[] adTypes = new int[AdType.values().length];
        try {
            adTypes[AdType.VIDEO_REWARDED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            adTypes[AdType.INTERSTITIAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            adTypes[AdType.BANNER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$io$privonor$wave$ad$AdType = adTypes;
    }
}
