package io.privonor.wave

import java.lang.reflect.Method

internal object MethodLookupSupplier : () -> Method {
    override fun invoke(): Method {
        // Throws unless the class has a public no-argument method with that name.
        return (AppLovinAdLookup.targetClass.value as Class<*>).getMethod(StringConstants.textValue13)
    }
}
