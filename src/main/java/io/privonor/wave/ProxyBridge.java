/*
 * Registers a reflective listener with a class resolved at runtime and turns its callbacks into
 * tasks. Every class, method and name it needs comes from a Lazy field, so nothing is looked up
 * until start runs. start builds a dynamic proxy for the looked-up listener interface and passes
 * it to the looked-up registration method. handleInvocation then answers each call on that proxy.
 */
package io.privonor.wave;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.random.Random;

public final class ProxyBridge extends SdkLoader {
    public final Lazy listenerClass = LazyKt.lazy(ImpressionListenerClassLookup.INSTANCE);
    public final Lazy registerMethod = LazyKt.lazy(new ListenerRegistrationLookup(this));
    public final Lazy callbackMethodName = LazyKt.lazy(CallbackMethodNameLookup.INSTANCE);
    public final Lazy hashCodeMethodName = LazyKt.lazy(HashCodeMethodNameLookup.INSTANCE);
    public final Lazy classLoader = LazyKt.lazy(ClassLoaderLookup.INSTANCE);
    public final Lazy impressionDataClass = LazyKt.lazy(new ImpressionDataClassLookup(this));
    public final Lazy adUnitGetter = LazyKt.lazy(new ImpressionAdUnitLookup(this));
    public final Lazy networkGetter = LazyKt.lazy(new ImpressionNetworkLookup(this));
    public final Lazy revenueGetter = LazyKt.lazy(new ImpressionRevenueLookup(this));
    public final Lazy classMethod = LazyKt.lazy(new ClassMethodLookup(this));

    public ProxyBridge() {
        // The superclass receives the target class name held in ClassMethodNames.
        super(ClassMethodNames.targetClassName);
    }

    // Handles calls on the listener proxy: the callback method is forwarded as a task,
    // the second looked-up method gets a random int, anything else gets Unit.
    public static final Object handleInvocation(ProxyBridge bridge, AdInfoCallback callback, Object proxy,
            Method method, Object[] args) {
        if (method.getName().equals((String) bridge.callbackMethodName.getValue())) {
            // The call arguments go to a ReflectAdInfoTask run through TaskExecutor, so the proxy
            // call returns Unit without waiting for that work.
            TaskExecutor.execute(new ReflectAdInfoTask(bridge, args, callback));
            return Unit.INSTANCE;
        }
        if (method.getName().equals((String) bridge.hashCodeMethodName.getValue())) {
            return Random.Default.nextInt();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final void start(ImpressionLogger logger) {
        // The registration method is invoked with a null receiver, so it is called as a static
        // method. Any Exception, including one thrown by a Lazy lookup, goes to logger.logError,
        // and start returns without registering.
        try {
            ((Method) this.registerMethod.getValue())
                    .invoke(null,
                    Proxy.newProxyInstance(((Class) listenerClass.getValue()).getClassLoader(),
                    new Class[]{(Class) listenerClass.getValue()},
                    (proxy, method, args) -> handleInvocation(this, logger, proxy, method, args)));
            return;
        } catch (Exception e) {
            logger.logError(e);
            return;
        }
    }
}
