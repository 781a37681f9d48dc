package io.privonor.wave

/** Orders tasks by network, then format. */
class TaskComparator : Comparator<TaskItem> {
    override fun compare(a: TaskItem, b: TaskItem) =
        compareValuesBy(a, b, { it.network }, { it.format })
}
