// Stand-in for the Compose runtime's composer under the names the decompiled code casts to (runtime.ComposerImpl,
// k3.t_2 and the aliases below). It implements androidx.compose.runtime.Composer by handing every call to the real
// composer it wraps, adds the members the decompiled code calls under other names, and hands itself back from
// startRestartGroup and into updateScope blocks, so that the decompiled casts hold wherever control comes back.
@file:Suppress("SEALED_INHERITOR_IN_DIFFERENT_MODULE", "SEALED_INHERITOR_IN_DIFFERENT_PACKAGE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ScopeUpdateScope

open class ComposerImpl(val real: Composer) : Composer by real {
    override fun startRestartGroup(key: Int): Composer {
        real.startRestartGroup(key)
        return this
    }

    override fun endRestartGroup(): RestartScope? = real.endRestartGroup()?.let(::RestartScope)

    fun isSkipping(): Boolean = skipping

    override fun <T> consume(key: CompositionLocal<T>): T = real.consume(key)

    @Deprecated("The real composer's compositeKeyHashCode, as an Int")
    override val compoundKeyHash: Int get() = real.compoundKeyHash

    /** The real shouldExecute with its arguments in the order the decompiled code passes them. */
    fun shouldExecute(flags: Int, changed: Boolean): Boolean = real.shouldExecute(changed, flags)

    /** Closes the innermost open group: a node opened by startNode/startReusableNode when [isNode], else a group. */
    fun end(isNode: Boolean) = if (isNode) real.endNode() else real.endReplaceGroup()

    fun endGroup(isNode: Boolean) = end(isNode)

    fun startGroup(key: Int) = real.startReplaceGroup(key)

    /** startReplaceGroup */
    fun W(key: Int) = startReplaceGroup(key)

    /** endGroup / endNode */
    fun p(isNode: Boolean) = end(isNode)

    fun N(flags: Int, changed: Boolean): Boolean = shouldExecute(flags, changed)

    val compositeKeyHash: Long get() = real.compositeKeyHashCode

    fun currentLocals(): CompositionLocalMap = real.currentCompositionLocalMap

    fun currentLocalMap(): CompositionLocalMap = real.currentCompositionLocalMap

    fun currentCompositionLocalMap(): CompositionLocalMap = real.currentCompositionLocalMap

    fun defaultsInvalid(): Boolean = real.defaultsInvalid

    fun isDefaultsInvalid(): Boolean = real.defaultsInvalid

    @JvmName("defaultsInvalidNow")
    fun getDefaultsInvalid(): Boolean = real.defaultsInvalid

    fun changedValue(value: Any?): Boolean = real.changed(value)
    fun changedBoolean(value: Boolean): Boolean = real.changed(value)
    fun changedInt(value: Int): Boolean = real.changed(value)
    fun changedLong(value: Long): Boolean = real.changed(value)
    fun changedFloat(value: Float): Boolean = real.changed(value)

    companion object {
        /** The composer as the decompiled code expects it: itself when already wrapped, else a new wrapper. */
        @JvmStatic
        fun wrap(composer: Composer): k3.t_2 = composer as? k3.t_2 ?: k3.t_2((composer as? ComposerImpl)?.real ?: composer)
    }
}

/**
 * The recompose scope: blocks get the wrapped composer; the decompiled Kotlin code sets its restart block as
 * [updateBlock] or [block].
 */
class RestartScope(private val scope: ScopeUpdateScope) : ScopeUpdateScope {
    override fun updateScope(block: (Composer, Int) -> Unit) = scope.updateScope { c, changed -> block(ComposerImpl.wrap(c), changed) }

    @Suppress("UNCHECKED_CAST")
    var updateBlock: Any? = null
        set(value) {
            field = value
            updateScope { c, changed -> (value as Function2<Any?, Any?, Any?>).invoke(c, changed) }
        }

    /** The restart block under the name the decompiled Kotlin files set it by. */
    var block: Any?
        get() = updateBlock
        set(value) {
            updateBlock = value
        }
}
