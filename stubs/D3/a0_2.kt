// Stand-in for Compose UI's Matrix as the decompiled code boxes it, under an obfuscated name: a = the matrix; the
// companion's b maps a packed offset through a matrix.
package D3

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Matrix

class a0_2(val a: Matrix) {
    companion object {
        @JvmStatic
        fun b(offset: Long, matrix: Matrix): Long = matrix.map(Offset(offset)).packedValue
    }
}
