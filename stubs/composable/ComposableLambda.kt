// Stand-in for the Compose runtime's composable lambda under the decompiled names (composable.ComposableLambda and
// ComposableLambdas.remember): a real androidx composable lambda whose block hands the wrapped composer
// (runtime.ComposerImpl.wrap) to the decompiled function it was built from.
package composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import runtime.ComposerImpl

open class ComposableLambda(val real: androidx.compose.runtime.internal.ComposableLambda) :
    kotlin.jvm.functions.Function2<Any?, Any?, Any?>, kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?>,
    kotlin.jvm.functions.Function4<Any?, Any?, Any?, Any?, Any?>, of.d_2, Function2<Any?, Any?, Any?> {

    constructor(key: Int, block: Any, tracked: Boolean) : this(composableLambdaInstance(key, tracked, Entry(block)))

    override fun invoke(composer: Any?, changed: Any?): Any? = real.invoke(composer as Composer, changed as Int)

    override fun invoke(p1: Any?, composer: Any?, changed: Any?): Any? = real.invoke(p1, composer as Composer, changed as Int)

    override fun invoke(p1: Any?, p2: Any?, composer: Any?, changed: Any?): Any? =
        real.invoke(p1, p2, composer as Composer, changed as Int)

    override fun equals(other: Any?): Boolean = other is ComposableLambda && other.real == real

    override fun hashCode(): Int = real.hashCode()

    /**
     * The block the real lambda runs: the decompiled function, given the composer as the decompiled code casts it. Its
     * arity is the block's (the widest function type it has), which the runtime's checked casts read.
     */
    @Suppress("UNCHECKED_CAST")
    internal class Entry(val block: Any) : kotlin.jvm.internal.FunctionBase<Any?>,
        Function2<Composer, Int, Any?>, Function3<Any?, Composer, Int, Any?>, Function4<Any?, Any?, Composer, Int, Any?> {
        /** The block's own arity: the real runtime checks it before it casts a lambda to a function of that arity. */
        override val arity: Int = when (block) {
            is kotlin.jvm.internal.FunctionBase<*> -> block.arity
            is Function2<*, *, *> -> 2
            is Function3<*, *, *, *> -> 3
            else -> 4
        }

        override fun invoke(c: Composer, changed: Int): Any? =
            (block as Function2<Any?, Any?, Any?>).invoke(ComposerImpl.wrap(c), changed)

        override fun invoke(p1: Any?, c: Composer, changed: Int): Any? =
            (block as Function3<Any?, Any?, Any?, Any?>).invoke(p1, ComposerImpl.wrap(c), changed)

        override fun invoke(p1: Any?, p2: Any?, c: Composer, changed: Int): Any? =
            (block as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(p1, p2, ComposerImpl.wrap(c), changed)

        override fun equals(other: Any?): Boolean = other is Entry && other.block === block

        override fun hashCode(): Int = System.identityHashCode(block)
    }

    companion object {
        /** Remembered under [key] in the current group; a new [block] replaces the old one and recomposes its readers. */
        @JvmStatic
        fun remember(key: Int, block: Any, composer: Composer): ComposableLambda =
            ComposableLambda(composableLambda(composer, key, true, Entry(block)))
    }
}

/** A decompiled composable function typed as the real runtime calls content ([F]): it gets the wrapped composer. */
@Suppress("UNCHECKED_CAST")
fun <F> contentOf(block: Any): F = (if (block is ComposableLambda) block else ComposableLambda.Entry(block)) as F

fun content(block: Any): @Composable () -> Unit = contentOf(block)

/** Runs [content] in the group that the decompiled caller has open on [composer]. */
@Suppress("UNCHECKED_CAST")
fun compose(composer: Composer, content: @Composable () -> Unit) {
    (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
}

/** Runs [content] in the group that the decompiled caller has open on [composer], and gives its value. */
@Suppress("UNCHECKED_CAST")
fun <T> composeValue(composer: Composer, content: @Composable () -> T): T =
    (content as Function2<Composer, Int, T>).invoke(composer, 0)

object ComposableLambdas {
    @JvmStatic
    fun remember(key: Int, block: Any, composer: Composer): ComposableLambda = ComposableLambda.remember(key, block, composer)

    @JvmStatic
    fun composableLambda(key: Int, block: Any, composer: Composer): ComposableLambda = remember(key, block, composer)

    @JvmStatic
    fun rememberLambda(key: Int, block: Any, composer: Composer): ComposableLambda = remember(key, block, composer)
}

object ComposableLambdaFactory {
    @JvmStatic
    fun create(key: Int, block: Any, composer: Composer): ComposableLambda = ComposableLambda.remember(key, block, composer)

    @JvmStatic
    fun composableLambda(key: Int, block: Any, composer: Composer): ComposableLambda = ComposableLambda.remember(key, block, composer)
}
