/*
 * Represents a failed task with an optional message, serialized under a fixed name as a
 * GrokTaskStatus case.
 */
package grok.tasks

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 任务失败.
 */
@Serializable
@SerialName("ai.x.grok.tasks.GrokTaskStatus.Failed")
public data class Failed(
    val message: String?,
) : GrokTaskStatus {
    public companion object
}
