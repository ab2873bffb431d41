// Stand-in for a scroll block under an obfuscated name: a runs in the scroll scope.
package B2

import androidx.compose.foundation.gestures.ScrollScope

fun interface y0_2 {
    suspend fun a(scope: ScrollScope)
}
