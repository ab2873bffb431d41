// Stand-in for a merged function-reference class under an obfuscated name: the Customize screen's callbacks.
package app.flow

import app.customize.CustomizeActions
import app.customize.PresetId

/** Kind 1 is the enabled switch, 2 a preset, 3 the instruction text. */
class Y0_2(
    val arity: Int,
    val receiver: Any?,
    val owner: Class<*>,
    val name: String,
    val signature: String,
    val flags: Int,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val actions = receiver as CustomizeActions
        when (kind) {
            1 -> actions.setEnabled(value as Boolean)
            2 -> actions.selectPreset(value as PresetId)
            else -> actions.onPromptChanged(value as String)
        }
    }

    override fun equals(other: Any?) = other is Y0_2 && other.receiver == receiver && other.kind == kind

    override fun hashCode() = System.identityHashCode(receiver) * 31 + kind
}
