/*
 * Adapts an IntervalList to the lazy-layout ItemProvider contract. The item count, content types
 * and item content come from the intervals. Keys come from the key/index map, with the intervals
 * as a fallback, and reverse lookup uses only the map. Equality depends on the intervals alone.
 */
package app.layout

import androidx.compose.runtime.Composable
import lazylayout.GateActionPermissionRequest
import lazylayout.ItemProvider
import lazylayout.ListItemRenderer

class SurveyItemProvider(
    val scope: ImageGenerationRepository,
    val intervals: IntervalList,
    val keyIndexMap: GateActionPermissionRequest,
) : ItemProvider {

    override fun itemCount(): Int = intervals.sizeInfo().size

    // Keys from the key/index map win; otherwise the interval content supplies one.
    override fun getKey(index: Int): Any? = keyIndexMap.keyAt(index) ?: intervals.itemAt(index)

    override fun getContentType(index: Int): Any? = intervals.contentAt(index)

    /**
     * Reverse lookup reads only keyIndexMap and never consults the intervals.
     */
    override fun getIndex(key: Any?): Int {
        return keyIndexMap.indexOf(key)
    }

    @Composable
    override fun Item(index: Int, key: Any?) {
        // The renderer receives the key, the index and the scope's pinned items, and the lambda
        // draws the interval item at that same index.
        ListItemRenderer.Render(key, index, scope.pinnedItems) {
            intervals.Item(index)
        }
    }

    /**
     * Two providers are equal whenever their intervals match, even if their scope or key map
     * differ; hashCode follows the same rule.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SurveyItemProvider) return false
        return intervals == other.intervals
    }

    override fun hashCode() = intervals.hashCode()
}
