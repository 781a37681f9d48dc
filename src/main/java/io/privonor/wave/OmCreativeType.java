package io.privonor.wave;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * How a creative is measured by Open Measurement: a native video, a native display (image
 * companion) or an HTML display in a WebView.
 */
public enum OmCreativeType {
    NativeVideo,
    NativeDisplay,
    HtmlDisplay;

    public static final List<OmCreativeType> ALL = Collections.unmodifiableList(Arrays.asList(values()));
}
