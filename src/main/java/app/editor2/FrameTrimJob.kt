/*
 * Runs trimmer.f, then lazyListState.f with the last item index, then g on the scroll state with
 * index, as a coroutine that can resume. It returns early when index is 0 or no greater than the
 * scroll state's f. label records where a resume enters: 1 after trimmer.f and 2 after
 * lazyListState.f. Both routes end in the same g call.
 */
package app.editor2

import H2.H_2
import Nd.n_2
import Ye.J_2
import ff.i_2
import k3.g0_2
import k3.p0_2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class FrameTrimJob(
  val index: Int,
  val trimmer: n_2,
  val lazyListState: H_2,
  val scrollState: g0_2,
  completion: Continuation<Any?>?
): i_2(2, completion), Function2<Any?, Any?, Any?> {
  var label = 0

  override fun create(value: Any?, completion: Continuation<*>): Continuation<J_2> {
    return FrameTrimJob(index, trimmer, lazyListState, scrollState, completion as Continuation<Any?>)
  }

  override fun invoke(p1: Any?, p2: Any?): Any? {
    return (create(p1 as CoroutineScope, p2 as Continuation<*>) as FrameTrimJob).invokeSuspend(J_2.a)
  }

  override fun invokeSuspend(result: Any?): Any? {
    val suspended = ef.a_2.COROUTINE_SUSPENDED
    val unit: J_2 = J_2.a
    val scroll: g0_2 = scrollState
    val i = index

    when (label) {
      0 -> {
        Ba.b_2.w(result)
        // Nothing to do when the target is the first item or already reached
        if (i == 0 || i <= (scroll as p0_2).f()) {
          return unit
        }
        label = 1
        if (trimmer.f(this) === suspended) {
          return suspended
        }
      }
      1 -> {
        Ba.b_2.w(result)
      }
      2 -> {
        Ba.b_2.w(result)
        (scroll as p0_2).g(i)
        return unit
      }
      else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }

    // lastIndex is n minus 1 of what h returns, so with n at 10 it is 9.
    val lastIndex = lazyListState.h().n - 1
    label = 2
    if (lazyListState.f(lastIndex, 0, this) === suspended) {
      return suspended
    }
    (scroll as p0_2).g(i)
    return unit
  }
}
