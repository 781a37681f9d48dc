package io.privonor.wave;

import static org.junit.Assert.assertNull;

import org.junit.Test;

public class AppLovinAdLookupTest {
    @Test
    public void absentClassesAnswerNullAndTheAdLookupGoesOn() {
        assertNull(AppLovinAdLookup.adContainerClass.getValue());
        assertNull(AppLovinAdLookup.targetMethod.getValue());
        assertNull(AppLovinAdLookup.alVersion.getValue());
        assertNull(AppLovinAdLookup.findAdObject(new Object()));
    }
}
