package model

/** A tool call of a response, and its result once there is one. */
interface ToolCall {
    val id: String
    val result: Result?

    interface Result {
        fun valueOrNull(): Any?
    }
}
