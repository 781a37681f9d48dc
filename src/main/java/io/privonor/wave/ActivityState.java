package io.privonor.wave;

import java.io.Serializable;

/** The saved attribution state AdidFileReader reads its id from. */
public final class ActivityState implements Serializable {
    private static final long serialVersionUID = 1L;

    public String adid;
}
