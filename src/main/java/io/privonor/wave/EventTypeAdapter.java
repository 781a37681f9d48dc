/*
 * Maps protobuf enum numbers to PulseEventType constants for the Wire EnumAdapter. The numbers 0
 * through 7 each return one constant, and any other number returns null.
 */
package io.privonor.wave;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class EventTypeAdapter extends EnumAdapter {
    public EventTypeAdapter(KClass kClass, Syntax syntax, PulseEventType identity) {
        super(kClass, syntax, identity);
    }

    @Override
    public final WireEnum fromValue(int value) {
        switch (value) {
            case 0:
                return PulseEventType.EVENT_TYPE_UNSPECIFIED;
            case 1:
                return PulseEventType.BID;
            case 2:
                return PulseEventType.IMPRESSION;
            case 3:
                return PulseEventType.CLICK;
            case 4:
                return PulseEventType.APP_FOREGROUND;
            case 5:
                return PulseEventType.APP_BACKGROUND;
            case 6:
                return PulseEventType.AL_IMPRESSION;
            case 7:
                return PulseEventType.AL_CLICK;
            default:
                // Null marks a number with no matching constant, and the calling EnumAdapter code
                // decides how to handle it.
                return null;
        }
    }
}
