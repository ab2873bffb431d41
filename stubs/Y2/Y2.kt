// Stand-ins under obfuscated names: f_2 = a text field's decoration box content (it gets the inner text field, a
// composable lambda), k_2 = the view model a prompt bar's trailing icon is given.
package Y2

import androidx.compose.runtime.Composer

fun interface f_2 {
    fun a(content: s3.d_2, composer: Composer, changed: Int)
}

interface k_2
