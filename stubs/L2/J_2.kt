// Stand-in for Compose's pager state under its obfuscated name: k() is the current page and u_2 the settled page.
package L2

import androidx.compose.runtime.mutableStateOf

class J_2(initialPage: Int) {
    @JvmField
    val u_2 = mutableStateOf(initialPage)

    private val current = mutableStateOf(initialPage)

    fun k(): Int = current.value

    fun scrollTo(page: Int) {
        current.value = page
        u_2.value = page
    }
}
