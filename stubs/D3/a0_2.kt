// Stand-in for Compose UI's Matrix as the decompiled code boxes it, under an obfuscated name: a = the matrix.
package D3

import androidx.compose.ui.graphics.Matrix

class a0_2(val a: Matrix)
