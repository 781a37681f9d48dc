/*
 * Holds a scale factor and two sizes, and exposes two more sizes that are each computed only on
 * first access by a factory given this object.
 */
package io.privonor.wave;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ScaledRange {
    public final float scale;
    public final PixelSize startOptions;
    public final PixelSize endOptions;
    public final Lazy<PixelSize> end;
    public final Lazy<PixelSize> start;

    public ScaledRange(float f, PixelSize adOptions2, PixelSize adOptions22) {
        this.scale = f;
        this.startOptions = adOptions2;
        this.endOptions = adOptions22;
        // The factories get this before construction ends, but lazy delegates run them only on
        // first read, after every field is set.
        FirstLazyFactory firstLazyFactory = new FirstLazyFactory(this);
        this.start = LazyKt.lazy(firstLazyFactory);
        ScaledSizeProvider scaledSizeProvider = new ScaledSizeProvider(this);
        this.end = LazyKt.lazy(scaledSizeProvider);
    }
}
