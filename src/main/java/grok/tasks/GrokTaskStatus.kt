package grok.tasks

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A scheduled task's status; Failed and Scheduled stand in their own files. */
sealed interface GrokTaskStatus

@Serializable
@SerialName("ai.x.grok.tasks.GrokTaskStatus.Archived")
data object Archived : GrokTaskStatus

@Serializable
@SerialName("ai.x.grok.tasks.GrokTaskStatus.Completed")
data object Completed : GrokTaskStatus
