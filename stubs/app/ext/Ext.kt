// Stand-ins for kotlin's List.random and Compose UI's Modifier.composed under invented names (see helpers/ComposeHelpers.kt).
package app.ext

import androidx.compose.ui.Modifier
import kotlin.random.Random

object CollectionHelpers {
    @JvmStatic
    fun random(list: List<*>, random: Random): Any? = list.random(random)
}

object ComposeHelpers {
    @JvmStatic
    fun attach(modifier: Modifier, factory: Function3<Any?, Any?, Any?, Any?>): Modifier = helpers.ComposeHelpers.composed(modifier, factory)
}
