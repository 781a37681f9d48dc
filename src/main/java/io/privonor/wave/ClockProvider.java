package io.privonor.wave;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * The listeners of one ad show: each list is called, in order, when the ad is shown, clicked,
 * rewarded or closed.
 */
public final class ClockProvider {
    public final ArrayList<Function1> shownListeners = new ArrayList<>();
    public final ArrayList<Function1> clickedListeners = new ArrayList<>();
    public final ArrayList<Function1> rewardListeners = new ArrayList<>();
    public final ArrayList<Function1> closedListeners = new ArrayList<>();
}
