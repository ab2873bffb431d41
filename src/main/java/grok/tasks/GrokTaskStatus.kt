package grok.tasks

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A scheduled task's status: Archived, Completed, Failed or Scheduled (GrokTaskStatusCompanion encodes it). */
public sealed interface GrokTaskStatus

@Serializable
@SerialName("ai.x.grok.tasks.GrokTaskStatus.Archived")
public data object Archived : GrokTaskStatus

@Serializable
@SerialName("ai.x.grok.tasks.GrokTaskStatus.Completed")
public data object Completed : GrokTaskStatus
