package app.result

/** A loading's progress: how many items are loading. */
data class ProgressInfo(val count: Int)

/** A successful result's value. */
data class SuccessResult(val value: Any?)

/** Maps a result's value to what a screen shows. */
fun interface ResultMapper {
    fun invoke(value: Any?): Any?
}
