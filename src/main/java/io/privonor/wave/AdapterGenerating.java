/*
 * Runtime-retained annotation with a generateAdapter flag that defaults to true.
 */
package io.privonor.wave;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface AdapterGenerating {
    boolean generateAdapter() default true;
}
