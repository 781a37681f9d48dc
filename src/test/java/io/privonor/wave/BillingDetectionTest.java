package io.privonor.wave;

import static org.junit.Assert.assertThrows;

import org.junit.Test;

/**
 * The billing library's classes are looked up under encoded names: in this build the lookups find
 * nothing, and they say so with ClassNotFoundException (the absent-class answer their callers
 * handle), not with another failure.
 */
public class BillingDetectionTest {
    @Test
    public void theBillingClassLookupsFindNoClass() {
        assertThrows(ClassNotFoundException.class, () -> ClassForNameProvider.Companion.getInstance().invoke());
        assertThrows(ClassNotFoundException.class, () -> ClassForNameSupplier.INSTANCE.invoke());
    }
}
