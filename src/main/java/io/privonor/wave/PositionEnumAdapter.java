/*
 * Decodes the enum ProtoPayloadA for Wire by mapping wire values 1 to 8 onto its eight screen
 * positions.
 */
package io.privonor.wave;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class PositionEnumAdapter extends EnumAdapter {
    public PositionEnumAdapter(KClass cls, Syntax syntax) {
        super(cls, syntax, null);
    }

    /**
     * Any other number, including 0, gives null, which makes EnumAdapter's decode throw for that
     * value instead of returning a position; for example 5 gives TOP_CENTER.
     */
    public final WireEnum fromValue(int i) {
        ProtoPayloadA.Companion.getClass();
        switch (i) {
            case 1:
                return ProtoPayloadA.TOP_LEFT;
            case 2:
                return ProtoPayloadA.TOP_RIGHT;
            case 3:
                return ProtoPayloadA.BOTTOM_LEFT;
            case 4:
                return ProtoPayloadA.BOTTOM_RIGHT;
            case 5:
                return ProtoPayloadA.TOP_CENTER;
            case 6:
                return ProtoPayloadA.BOTTOM_CENTER;
            case 7:
                return ProtoPayloadA.LEFT_CENTER;
            case 8:
                return ProtoPayloadA.RIGHT_CENTER;
            default:
                return null;
        }
    }
}
