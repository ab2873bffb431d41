package tasks

import components.ComponentFactories
import taskrunner.Task

/** How the chat's task overlay makes its screens, and where their actions go. */
class TaskRunnerSetup(val factories: ComponentFactories, val onTaskAction: (Task) -> Unit)
