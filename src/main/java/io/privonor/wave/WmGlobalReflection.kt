package io.privonor.wave

/** The platform's window manager global class, looked up once; null where it can't be loaded. */
object WmGlobalReflection {
    @JvmField
    val windowManagerClass: Lazy<Class<*>?> = lazy {
        try {
            Class.forName("android.view.WindowManagerGlobal")
        } catch (e: Exception) {
            null
        }
    }

    /** The tag its failure reports carry. */
    @JvmField
    val qualifiedName: QualifiedName = LogCategories.WAVO
}
