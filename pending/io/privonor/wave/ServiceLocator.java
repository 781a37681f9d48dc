/*
 * Gathers eighteen components, each created on demand from the Application passed to the
 * constructor. Each field wraps its own initializer object in a Kotlin Lazy, so nothing is built
 * while the locator itself is constructed. A component's initializer runs the first time its Lazy
 * value is read. That result is cached and returned on every later read, and Kotlin's default lazy
 * mode synchronizes the first read so concurrent callers get the same instance.
 */
package io.privonor.wave;

import android.app.Application;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ServiceLocator {
    /**
     * Callers read a component through getValue(). The fields are final, so the set of eighteen is
     * fixed once the constructor returns.
     */
    public final Lazy firstComponent;
    public final Lazy secondComponent;
    public final Lazy thirdComponent;
    public final Lazy fourthComponent;
    public final Lazy fifthComponent;
    public final Lazy sixthComponent;
    public final Lazy seventhComponent;
    public final Lazy eighthComponent;
    public final Lazy ninthComponent;
    public final Lazy tenthComponent;
    public final Lazy eleventhComponent;
    public final Lazy twelfthComponent;
    public final Lazy thirteenthComponent;
    public final Lazy fourteenthComponent;
    public final Lazy fifteenthComponent;
    public final Lazy sixteenthComponent;
    public final Lazy seventeenthComponent;
    public final Lazy eighteenthComponent;

    public ServiceLocator(Application context) {
        this.firstComponent = LazyKt.lazy(new Qe(context));
        this.secondComponent = LazyKt.lazy(new Ve(context));
        this.thirdComponent = LazyKt.lazy(new Oe(context));
        this.fourthComponent = LazyKt.lazy(new cf(context));
        this.fifthComponent = LazyKt.lazy(new Ze(context));
        this.sixthComponent = LazyKt.lazy(new Se(context));
        this.seventhComponent = LazyKt.lazy(new Ye(context));
        this.eighthComponent = LazyKt.lazy(new Pe(context));
        this.ninthComponent = LazyKt.lazy(new df(context));
        this.tenthComponent = LazyKt.lazy(new ef(context));
        this.eleventhComponent = LazyKt.lazy(new bf(context));
        this.twelfthComponent = LazyKt.lazy(new Te(context));
        this.thirteenthComponent = LazyKt.lazy(new Ue(context));
        this.fourteenthComponent = LazyKt.lazy(new We(context));
        this.fifteenthComponent = LazyKt.lazy(new Xe(context));
        this.sixteenthComponent = LazyKt.lazy(new Ne(context));
        this.seventeenthComponent = LazyKt.lazy(new Re(context));
        this.eighteenthComponent = LazyKt.lazy(new af(context));
    }
}
