package io.privonor.wave;

import java.util.LinkedHashMap;

public final class ViewCallbackState {

    public final LinkedHashMap callbacks = new LinkedHashMap<>();

}
