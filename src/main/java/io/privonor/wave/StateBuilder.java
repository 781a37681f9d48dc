/*
 * Turns a window of event samples and the current event parameters into an EventFeatureSet. Only
 * samples flagged hasProximity are used. If any remain, it records the share of them flagged near
 * and how often the near flag switches between neighbours. When params.active is set, it adds the
 * elapsed time since params.startTime and whether that time is under a threshold derived from N.
 */
package io.privonor.wave;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

public abstract class StateBuilder {
    public static EventFeatureSet buildState(List<EventSample> window,
                                               int N,
                                               long now,
                                             EventParams params) {

        // The threshold is in the same units as now and startTime; for example, N=2 gives
        // 3_000_000.
        long N_ns = (N + 1) * 1_000_000L;

        List<EventSample> selected = new ArrayList<>();
        Iterator<EventSample> iterator = window.iterator();

        while (iterator.hasNext()) {
            EventSample element = iterator.next();
            if (element.hasProximity) {
                selected.add(element);
            }
        }

        EventFeatureSet f = new EventFeatureSet();


        if (!selected.isEmpty()) {

            int passedCount;
            int changeCount = 0;
            float rate;
            if (selected.isEmpty()) {
                passedCount = 0;
            } else {

                passedCount = 0;
                for (EventSample item : selected) {
                    if (item.near) {
                        ++passedCount;
                        if (passedCount < 0) {
                            CollectionsKt.throwCountOverflow();
                        }
                    }
                }
            }


            // Example: near flags true, false, false, true give passedCount 2, rate 0.5 and
            // changeCount 2 (true to false, then false to true).
            rate = (float) passedCount / (float) selected.size();

            for (int index = 1; index < selected.size(); ++index) {
                if (selected.get(index).near != selected.get(index - 1).near) {
                    ++changeCount;
                }
            }

            f = EventFeatureSet.copy$default(f, true, rate, changeCount, false, false, 0.0F, 56);

        }

        float velMean = 0.0F;

        if (params.active) {
            // A startTime of 0 or below counts as unset and leaves velMean at 0.
            boolean inWindow = params.started && params.startTime > 0L;

            if (inWindow) {
                long dtNs = RangesKt.coerceAtLeast(now - params.startTime, 0L);
                // Negative elapsed time is clamped to 0. Dividing by 1E06 is floating point, so
                // 2_500_000 gives 2.5.
                velMean = (float) (dtNs / 1E06);
            }

            // With N=2 and 2_500_000 elapsed, 2_500_000 < 3_000_000, so recent is true.
            boolean recent = params.started && params.startTime > 0L && now - params.startTime < N_ns;

            return EventFeatureSet.copy$default(f, false, 0.0F, 0, true, recent, velMean, 7);
        } else {
            // Inactive params return the proximity result, or a fresh EventFeatureSet if no sample
            // had proximity.
            return f;
        }

    }
}
