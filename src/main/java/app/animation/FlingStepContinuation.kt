/*
 * Holds the suspended state of FlingHandler.fling and resumes it. invokeSuspend stores the resume
 * value, sets the sign bit of coroutineFlags and calls fling again with this object as its
 * continuation.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package app.animation

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class FlingStepContinuation(
    val owner: FlingHandler,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    // Holds the raw resume value; Result.success(null) is stored as null.
    var result: Result<Any?> = Result.success(null)
    var valueRef: Ref.ObjectRef<Any?>? = null
    var coroutineFlags: Int = 0

    override fun invokeSuspend(data: Result<Any?>): Any? {
        this.result = data
        this.coroutineFlags = this.coroutineFlags or Int.MIN_VALUE
        return this.owner.fling(0L, this)
    }
}
