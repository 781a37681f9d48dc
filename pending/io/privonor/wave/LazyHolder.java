/*
 * Holds sixteen shared values, each built on first getValue by the INSTANCE of its matching
 * factory and then cached for the life of the class.
 */
package io.privonor.wave;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class LazyHolder {
    /**
     * Kotlin's lazy with no mode argument synchronizes its first initialization, so each factory
     * runs at most once even when several threads read together; a factory that throws leaves the
     * value uncomputed, and it is tried again on the next read.
     */
    public static final Lazy lazyOne = LazyKt.lazy(LazyFactoryOne.INSTANCE);
    public static final Lazy lazyTwo = LazyKt.lazy(LazyFactoryTwo.INSTANCE);
    public static final Lazy lazyThree = LazyKt.lazy(LazyFactoryThree.INSTANCE);
    public static final Lazy lazyFour = LazyKt.lazy(LazyFactoryFour.INSTANCE);
    public static final Lazy lazyFive = LazyKt.lazy(LazyFactoryFive.INSTANCE);
    public static final Lazy lazySix = LazyKt.lazy(LazyFactorySix.INSTANCE);
    public static final Lazy lazySeven = LazyKt.lazy(LazyFactorySeven.INSTANCE);
    public static final Lazy lazyEight = LazyKt.lazy(LazyFactoryEight.INSTANCE);
    public static final Lazy lazyNine = LazyKt.lazy(LazyFactoryNine.INSTANCE);
    public static final Lazy lazyTen = LazyKt.lazy(LazyFactoryTen.INSTANCE);
    public static final Lazy lazyEleven = LazyKt.lazy(LazyFactoryEleven.INSTANCE);
    public static final Lazy lazyTwelve = LazyKt.lazy(LazyFactoryTwelve.INSTANCE);
    public static final Lazy lazyThirteen = LazyKt.lazy(LazyFactoryThirteen.INSTANCE);
    public static final Lazy lazyFourteen = LazyKt.lazy(LazyFactoryFourteen.INSTANCE);
    public static final Lazy lazyFifteen = LazyKt.lazy(LazyFactoryFifteen.INSTANCE);
    public static final Lazy lazySixteen = LazyKt.lazy(LazyFactorySixteen.INSTANCE);
}
