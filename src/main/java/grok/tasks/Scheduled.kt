package grok.tasks

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ud.b_2
import yf.h_2

/**
 * 任务已调度.
 *
 * @property isPaused 任务是否被暂停.
 */
@Serializable
@SerialName("ai.x.grok.tasks.GrokTaskStatus.Scheduled")
public data class Scheduled(
    @Serializable(with = b_2::class) val timestamp: h_2,
    val isPaused: Boolean,
) : GrokTaskStatus {
    /**
     * Empty companion object, so extensions can be declared on Scheduled.Companion.
     */
    public companion object
}
