package io.privonor.wave

/** The tasks a config selected, in load order. */
class TaskListEvent(@JvmField val tasks: List<TaskItem>)
