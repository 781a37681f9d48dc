package io.privonor.wave

/** Member names read on the window manager global class: its instance getter and its root view list. */
object ViewsFieldName {
    const val methodName = "getInstance"
    const val viewsField = "mViews"
}
