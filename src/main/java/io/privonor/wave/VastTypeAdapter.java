/*
 * Wire enum adapter that turns the wire numbers 1 to 16 into VastType constants, which cover the
 * listed VAST and DAAST versions and their wrapper forms.
 */
package io.privonor.wave;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class VastTypeAdapter extends EnumAdapter {
   public VastTypeAdapter(KClass type, Syntax syntax) {
      super(type, syntax, null);
   }

    @Override
    public WireEnum fromValue(int value) {
        VastType.Companion.getClass();
        switch (value) {
           case 1: return VastType.VAST_1_0;
           case 2: return VastType.VAST_2_0;
           case 3: return VastType.VAST_3_0;
           case 4: return VastType.VAST_1_0_WRAPPER;
           case 5: return VastType.VAST_2_0_WRAPPER;
           case 6: return VastType.VAST_3_0_WRAPPER;
           case 7: return VastType.VAST_4_0;
           case 8: return VastType.VAST_4_0_WRAPPER;
           case 9: return VastType.DAAST_1_0;
           case 10: return VastType.DAAST_1_0_WRAPPER;
           case 11: return VastType.VAST_4_1;
           case 12: return VastType.VAST_4_1_WRAPPER;
           case 13: return VastType.VAST_4_2;
           case 14: return VastType.VAST_4_2_WRAPPER;
           case 15: return VastType.VAST_4_3;
           case 16: return VastType.VAST_4_3_WRAPPER;
           // 0 and any number outside 1 to 16 give null, which the base EnumAdapter treats as an
           // unrecognised constant rather than a value.
           default: return null;
        }
    }
}
