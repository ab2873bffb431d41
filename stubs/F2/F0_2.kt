// Stand-in for Compose's PaddingValues under its obfuscated name: a real PaddingValues whose a and c are its bottom
// and top in dp (start and end through androidx.compose.foundation.layout.c_2's e and d).
package F2

import androidx.compose.foundation.layout.PaddingValues

interface F0_2 : PaddingValues {
    fun a(): Float = calculateBottomPadding().value

    fun c(): Float = calculateTopPadding().value
}
