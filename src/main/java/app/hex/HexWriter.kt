package app.hex

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.action.ClickAction
import app.compose.ComposableThunk
import app.compose.DrawContent
import app.compose.endRestart
import app.lambda.ComposableLambda
import composable.compose

/** Writes the bytes of a long as lowercase hex digits into a byte array (Uuid.toString's groups). */
object HexWriter {
    /** A window corner's radius where the content reaches that corner ([touches]), else a square corner. */
    fun placementFor(radius: units.Dimens?, touches: Boolean): androidx.compose.foundation.shape.CornerSize =
        androidx.compose.foundation.shape.CornerSize(if (touches && radius != null) radius.value.dp else 0.dp)

    private const val DIGITS = "0123456789abcdef"

    /**
     * Writes bytes [startByte] until [endByte] of [value], byte 0 being the most significant, as two
     * hex digits each into [dest] from [offset].
     */
    fun writeHexBytes(value: Long, dest: ByteArray, offset: Int, startByte: Int, endByte: Int) {
        var at = offset
        for (index in startByte until endByte) {
            val byte = (value shr ((7 - index) * 8)).toInt() and 0xff
            dest[at++] = DIGITS[byte shr 4].code.toByte()
            dest[at++] = DIGITS[byte and 0xf].code.toByte()
        }
    }

    /**
     * A bar (merged into this file by the build): close ([onClose]), the [content], and while [showActions] the
     * primary and secondary actions.
     */
    @JvmStatic
    fun writeHexRow(
        showActions: Boolean, primary: ClickAction, secondary: ClickAction, onClose: ClickAction, modifier: Modifier,
        content: ComposableLambda, composer: Composer, changed: Int,
    ) {
        val restart = composer.startRestartGroup(-1879043617)
        compose(restart) {
            Row(modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                TextButton({ onClose.invoke() }) { Text("Close") }
                DrawContent(content)
                if (showActions) {
                    TextButton({ secondary.invoke() }) { Text("Skip") }
                    TextButton({ primary.invoke() }) { Text("Done") }
                }
            }
        }
        endRestart(restart, ComposableThunk(showActions, primary, secondary, onClose, modifier, content, changed))
    }
}
