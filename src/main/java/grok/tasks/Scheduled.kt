/*
 * Represents a scheduled task, holding its scheduled time and whether it is paused, serialized as
 * a GrokTaskStatus case with the timestamp encoded by the serializer named in its annotation.
 */
package grok.tasks

import kotlin.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ud.b_2
/**
 * 任务已调度.
 *
 * @property isPaused 任务是否被暂停.
 */
@Serializable
@SerialName("ai.x.grok.tasks.GrokTaskStatus.Scheduled")
public data class Scheduled(
    @Serializable(with = b_2::class) val timestamp: Instant,
    val isPaused: Boolean,
) : GrokTaskStatus {
    public companion object
}
