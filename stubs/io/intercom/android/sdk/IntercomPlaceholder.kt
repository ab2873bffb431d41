// Stand-in for the Intercom SDK (an Android-only AAR that no registry here serves): each of its cards and screens draws a plain placeholder with the values it was given.
package io.intercom.android.sdk

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import composable.compose

/** Draws the SDK's [name] as a bordered column: its name, then each value it was given. */
object IntercomPlaceholder {
    @JvmStatic
    fun draw(composer: Composer, modifier: Modifier?, name: String, vararg values: Any?): Any {
        compose(composer) {
            Column((modifier ?: Modifier).border(1.dp, Color.Gray).padding(8.dp)) {
                Text(name)
                values.filterNotNull().forEach { Text(it.toString()) }
            }
        }
        return Unit
    }
}
