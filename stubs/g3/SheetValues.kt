// Stand-ins for material3's SheetValue and the bottom sheet's coroutine bodies under obfuscated names: N2_2 takes the
// predictive back progress back to 0, O2_2 settles the sheet partially expanded, P2_2 hides it.
package g3

import kotlinx.coroutines.CoroutineScope

enum class c4_2 { Hidden, Expanded, PartiallyExpanded }

class N2_2(private val progress: v2.d_2, @Suppress("UNUSED_PARAMETER") completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        progress.value = 0f
    }
}

class O2_2(private val sheet: b4_2, @Suppress("UNUSED_PARAMETER") completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = sheet.e.settle(c4_2.PartiallyExpanded)
}

class P2_2(private val sheet: b4_2, @Suppress("UNUSED_PARAMETER") completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = sheet.e.settle(c4_2.Hidden)
}
