package io.privonor.wave;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an annotation type as a JSON qualifier: TypeNames.jsonQualifiers keeps only annotations
 * whose type carries it, and adapters are matched on type plus these qualifiers.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.ANNOTATION_TYPE)
public @interface JsonQualifier {
}
