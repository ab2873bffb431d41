// Stand-ins for Compose foundation's staggered-grid types under obfuscated names: d_2 = the grid's content (kept as
// a lazy list's content, see app/layout/IntervalList.kt), B_2 = the grid's state (the first visible item and offset
// of each lane; c.h holds the range of items near them), e_2 = the item provider over them.
package K2

typealias d_2 = app.layout.IntervalList

class B_2(@JvmField val firstVisibleItems: IntArray, @JvmField val scrollOffsets: IntArray) {
    @JvmField val c = ScrollPosition(firstVisibleItems.minOrNull() ?: 0)

    class ScrollPosition(index: Int) {
        @JvmField val h = androidx.compose.runtime.mutableStateOf(app.layout.ImageGenerationRepository.nearestRange(index))
    }
}

class e_2(@JvmField val state: B_2, @JvmField val content: d_2, @JvmField val keyIndexMap: lazylayout.GateActionPermissionRequest)
