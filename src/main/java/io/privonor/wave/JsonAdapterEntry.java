package io.privonor.wave;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Set;

/**
 * One @ToJson or @FromJson method of an adapter object. The method's parameters from
 * adaptersOffset on are JsonAdapter delegates, bound from the chain and passed after the leading
 * arguments.
 */
public abstract class JsonAdapterEntry {
    public final Type type;
    public final Set<Annotation> qualifiers;
    public final Object adapter;
    public final Method method;
    public final boolean nullable;
    private final int adaptersOffset;
    private final JsonAdapter[] delegates;

    public JsonAdapterEntry(int adaptersOffset, Type type, int parameterCount, Set<Annotation> qualifiers,
            Object adapter, Method method, boolean nullable) {
        this.adaptersOffset = adaptersOffset;
        this.type = type;
        this.qualifiers = qualifiers;
        this.adapter = adapter;
        this.method = method;
        this.nullable = nullable;
        this.delegates = new JsonAdapter[parameterCount - adaptersOffset];
    }

    public void bind(AdapterChain chain, AdapterFactory factory) {
        Type[] parameterTypes = method.getGenericParameterTypes();
        Annotation[][] parameterAnnotations = method.getParameterAnnotations();
        for (int i = adaptersOffset; i < adaptersOffset + delegates.length; i++) {
            Type delegateType = ((ParameterizedType) parameterTypes[i]).getActualTypeArguments()[0];
            Set<Annotation> delegateQualifiers = TypeNames.jsonQualifiers(parameterAnnotations[i]);
            // A delegate for the entry's own type and qualifiers is taken from after factory, so
            // it does not resolve back to this method.
            delegates[i - adaptersOffset] = TypeUtils.typesMatch(type, delegateType) && qualifiers.equals(delegateQualifiers)
                    ? chain.nextAdapter(factory, delegateType, delegateQualifiers)
                    : chain.adapter(delegateType, delegateQualifiers);
        }
    }

    /** Entries of the @FromJson list are never asked to write. */
    public void toJson(JsonOutput writer, Object value) throws Exception {
        throw new AssertionError();
    }

    /** Entries of the @ToJson list are never asked to read. */
    public Object fromJson(JsonInput reader) throws Exception {
        throw new AssertionError();
    }

    /**
     * Calls the method with the leading arguments followed by the bound delegates.
     */
    protected final Object resolve(Object... leading) throws Exception {
        Object[] args = new Object[leading.length + delegates.length];
        System.arraycopy(leading, 0, args, 0, leading.length);
        System.arraycopy(delegates, 0, args, leading.length, delegates.length);
        return method.invoke(adapter, args);
    }
}
