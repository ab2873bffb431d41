// Stand-in for Compose foundation's LazyListState under an obfuscated name: h() is its layout info (n: the count of
// items), f scrolls to an item, with the caller's continuation. For the scroll step that IndexedAction runs (its
// onScroll), it also keeps its scroll state: h = the scroll still to consume, d = whether a scroll is in progress,
// f = its layout info (LayoutInfo: p = its orientation, offset = the first item's scroll offset, up to maxOffset; a = the info after a
// scroll that needs no remeasure, or null), b = whether a lookahead pass ran, c = the approach pass's info;
// c() and b() = whether it can scroll backward and forward, g = apply a layout info (its scroll is consumed), v = the
// placement invalidator (J2.L_2.o), i = the prefetcher's notice of a scroll, k = the remeasurement to force.
package H2

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.mutableStateOf
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class H_2(@JvmField val real: LazyListState, maxOffset: Int = 0) {
    data class LayoutInfo(
        @JvmField val n: Int,
        @JvmField val offset: Int = 0,
        @JvmField val maxOffset: Int = 0,
        @JvmField val consumed: Int = 0,
        @JvmField val p: androidx.compose.foundation.gestures.Orientation = androidx.compose.foundation.gestures.Orientation.Vertical,
    ) {
        fun a(delta: Int, updateAnimations: Boolean): LayoutInfo? =
            (offset - delta).takeIf { it in 0..maxOffset }?.let { copy(offset = it, consumed = delta) }
    }

    @JvmField var h = 0f

    @JvmField var d = false

    @JvmField val f = mutableStateOf<Any?>(LayoutInfo(real.layoutInfo.totalItemsCount, real.firstVisibleItemScrollOffset, maxOffset))

    @JvmField var b = false

    @JvmField var c: LayoutInfo? = null

    @JvmField val v = mutableStateOf(Unit, androidx.compose.runtime.neverEqualPolicy())

    /** The last scroll the prefetcher was told of, and the info it came with. */
    var prefetched: Pair<Float, LayoutInfo>? = null
        private set

    @JvmField var k: Remeasurement? = null

    fun interface Remeasurement {
        fun k()
    }

    fun h(): LayoutInfo = (f.value as LayoutInfo).copy(n = real.layoutInfo.totalItemsCount)

    fun c(): Boolean = (f.value as LayoutInfo).offset > 0

    fun b(): Boolean = (f.value as LayoutInfo).let { it.offset < it.maxOffset }

    @Suppress("UNUSED_PARAMETER")
    fun g(info: LayoutInfo, isLookingAhead: Boolean, visibleItemsStayedTheSame: Boolean) {
        f.value = info
        h -= info.consumed
    }

    fun i(delta: Float, info: LayoutInfo) {
        prefetched = delta to info
    }

    fun f(index: Int, offset: Int, completion: Continuation<Any?>): Any? =
        suspend { real.scrollToItem(index, offset) }.startCoroutineUninterceptedOrReturn(completion)
}

typealias v_2 = H_2.LayoutInfo
