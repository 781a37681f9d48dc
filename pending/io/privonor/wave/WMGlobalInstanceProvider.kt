package io.privonor.wave

public object WMGlobalInstanceProvider : () -> Any? {
    /**
     * Returns null when the class is unavailable or the static call fails.
     */
    override fun invoke(): Any? {
        val globalClass = WmGlobalReflection.classLazy.value
        if (globalClass != null) {
            try {
                // invoke(null) works only for a static no-argument method.
                return globalClass.getMethod(ViewsFieldName.methodName).invoke(null)
            } catch (exception: Throwable) {
                val reporter = ErrorReporting.reporter
                if (reporter != null) {
                    val report = reporter.createReport("Failed to obtain WMGlobal instance")
                    report.tags.addAll(arrayOf(WmGlobalReflection.tag))
                    report.throwable = exception
                    report.send()
                }
                return null
            }
        }
        return null
    }
}
