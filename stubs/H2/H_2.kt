// Stand-in for Compose foundation's LazyListState under an obfuscated name: h() is its layout info (n: the count of
// items), f scrolls to an item, with the caller's continuation.
package H2

import androidx.compose.foundation.lazy.LazyListState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class H_2(@JvmField val real: LazyListState) {
    class LayoutInfo(@JvmField val n: Int)

    fun h(): LayoutInfo = LayoutInfo(real.layoutInfo.totalItemsCount)

    fun f(index: Int, offset: Int, completion: Continuation<Any?>): Any? =
        suspend { real.scrollToItem(index, offset) }.startCoroutineUninterceptedOrReturn(completion)
}
