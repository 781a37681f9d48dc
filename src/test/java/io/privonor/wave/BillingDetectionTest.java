package io.privonor.wave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemProperties;

/**
 * The billing library's classes are looked up under encoded names: in this build the lookups find
 * nothing, and they say so with ClassNotFoundException (the absent-class answer their callers
 * handle), not with another failure.
 */
@RunWith(RobolectricTestRunner.class)
public class BillingDetectionTest {
    @Test
    public void theBillingClassLookupsFindNoClass() {
        assertThrows(ClassNotFoundException.class, () -> ClassForNameProvider.Companion.getInstance().invoke());
        assertThrows(ClassNotFoundException.class, () -> ClassForNameSupplier.INSTANCE.invoke());
    }

    @Test
    public void withNoBillingLibraryTheDetectedVersionIsNone() {
        WaveServices.instance.initialize(RuntimeEnvironment.getApplication());
        assertEquals(BillingLibraryVersion.NONE, WaveServices.billingDetectorHost.getValue().version.getValue());
    }

    @Test
    public void aSetVersionPropertyWinsAndOnlyItsMajorVersionCounts() {
        // The property's name is encoded too (empty in this build).
        ShadowSystemProperties.override(BillingConstants.VERSION_PROPERTY, "6.2.1");
        assertEquals(BillingLibraryVersion.V5_V7, BillingDetectorHostFactory.INSTANCE.invoke().version.getValue());
    }
}
