/*
 * Base for XML node wrappers that hold two lazily computed values, one built from the node and one
 * from the wrapper itself. Neither value is computed until it is first read, so the one holding
 * this runs only after construction.
 */
package io.privonor.wave;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.w3c.dom.Node;

public abstract class XmlNodeWrapper extends BaseXmlNode {
    public final Lazy nodeLazy;
    public final Lazy selfLazy;
    public XmlNodeWrapper(Node node) {
        super(node, 0);
        this.nodeLazy =
                LazyKt.lazy(new VideoClicksProvider(node));
        this.selfLazy =LazyKt.lazy(new ClickThroughLambda(this));
    }

    public XmlNodeWrapper(Node node, int mask) {
        this(node);
    }
}
