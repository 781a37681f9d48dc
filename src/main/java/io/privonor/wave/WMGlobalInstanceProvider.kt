/*
 * Calls, through reflection, a static no-argument method on the lazily resolved window manager
 * class and returns the instance it produces. Returns null when the class is unavailable or the
 * call fails.
 */
package io.privonor.wave

public object WMGlobalInstanceProvider : () -> Any? {
    override fun invoke(): Any? {
        val globalClass = WmGlobalReflection.windowManagerClass.value
        if (globalClass != null) {
            try {
                return globalClass.getMethod(ViewsFieldName.methodName).invoke(null)
            } catch (exception: Throwable) {
                val reporter = LogHolder.logger
                if (reporter != null) {
                    val report = reporter.newReport("Failed to obtain WMGlobal instance")
                    report.tags.addAll(arrayOf(WmGlobalReflection.qualifiedName))
                    report.error = exception
                    report.send()
                }
                return null
            }
        }
        return null
    }
}
