/*
 * Adapts a single-argument callback into a call on a GateAction. Kind 0 passes the value as an
 * index, along with the item held in valueSource, to selectItem; any other kind attaches the Uri
 * held in valueSource.
 */
package app.di

import android.net.Uri
import androidx.compose.runtime.State
import model.FileUri

class ConversationCallback(
    private val owner: GateAction,
    private val valueSource: State<*>,
    private val kind: Int,
) : (Any?) -> Unit {
    /** A callback of a conversation's loader (ScreenBinding case 0), without a value source. */
    constructor(owner: GateAction, kind: Int) : this(owner, androidx.compose.runtime.mutableStateOf(null), kind)

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> owner.selectItem(value as Int, valueSource.value as ParamValue)
            else -> if (value as Boolean) {
                val uri = (valueSource.value as Uri).toString()
                owner.handleEvent(ConversationEvent.AttachFiles(setOf(FileUri(uri))))
            }
        }
    }
}
