package content

/** One step the assistant took while answering. */
data class Step(val text: String)

object StepMapping {
    /** The API's steps as the message shows them, in order. */
    fun toStepList(steps: List<String>): List<Step> = steps.map(::Step)
}
