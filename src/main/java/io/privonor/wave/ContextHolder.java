package io.privonor.wave;

import android.content.Context;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.reflect.KClass;

/**
 * Base of the device collectors: the context they read from, and the error types whose failures
 * they drop without a report (none unless given).
 */
public abstract class ContextHolder {
    protected final Context context;
    protected final List<KClass<? extends Throwable>> ignoredErrors;

    public ContextHolder(Context context) {
        this(context, CollectionsKt.emptyList());
    }

    public ContextHolder(Context context, List<KClass<? extends Throwable>> ignoredErrors) {
        this.context = context;
        this.ignoredErrors = ignoredErrors;
    }
}
