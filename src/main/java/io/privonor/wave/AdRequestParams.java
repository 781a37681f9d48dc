/*
 * Holds a request context and target as two final fields, passing 0 to the AdTypeAdapter
 * constructor.
 */
package io.privonor.wave;

public final class AdRequestParams extends AdTypeAdapter {
    public final AdRequestContext context;
    public final AdRequestTarget target;

    public AdRequestParams(String id, String name, AdRequestContext context, AdRequestTarget target) {
        super(0);
        this.context = context;
        this.target = target;
    }
}
