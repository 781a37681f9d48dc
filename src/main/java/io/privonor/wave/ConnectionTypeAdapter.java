/*
 * Wire enum adapter that turns integer codes into ConnectionType constants. The type, syntax and
 * default constant are handed straight to EnumAdapter.
 */
package io.privonor.wave;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class ConnectionTypeAdapter extends EnumAdapter {
    public ConnectionTypeAdapter(KClass type, Syntax syntax, ConnectionType defaultValue) {
        super(type, syntax, defaultValue);
    }

    @Override
    public final WireEnum fromValue(int value) {
        // Codes 0 to 7 map in order from CONNECTION_UNKNOWN through CELL_5G; for example, 2 gives
        // WIFI and 6 gives CELL_4G.
        switch (value) {
            case 0:
                return ConnectionType.CONNECTION_UNKNOWN;
            case 1:
                return ConnectionType.ETHERNET;
            case 2:
                return ConnectionType.WIFI;
            case 3:
                return ConnectionType.CELL_UNKNOWN;
            case 4:
                return ConnectionType.CELL_2G;
            case 5:
                return ConnectionType.CELL_3G;
            case 6:
                return ConnectionType.CELL_4G;
            case 7:
                return ConnectionType.CELL_5G;
            // Negative codes and codes above 7 return null instead of a constant.
            default:
                return null;
        }
    }
}
