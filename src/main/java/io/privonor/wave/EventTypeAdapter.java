/*
 * Maps the integers 0 to 7 read from the wire to EventType3 constants for the Wire enum adapter.
 */
package io.privonor.wave;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class EventTypeAdapter extends EnumAdapter {
    public EventTypeAdapter(KClass kClass, Syntax syntax, EventType3 identity) {
        super(kClass, syntax, identity);
    }

    @Override
    public final WireEnum fromValue(int value) {
        switch (value) {
            case 0:
                return EventType3.EVENT_TYPE_UNSPECIFIED;
            case 1:
                return EventType3.BID;
            case 2:
                return EventType3.IMPRESSION;
            case 3:
                return EventType3.CLICK;
            case 4:
                return EventType3.APP_FOREGROUND;
            case 5:
                return EventType3.APP_BACKGROUND;
            case 6:
                return EventType3.AL_IMPRESSION;
            case 7:
                return EventType3.AL_CLICK;
            default:
                return null;
        }
    }
}
