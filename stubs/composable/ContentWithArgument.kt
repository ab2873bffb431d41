// For the Compose runtime's composable lambda (ComposableLambdaImpl): it implements every FunctionN, so Kotlin's
// arity check reads it as a function of two arguments, and a checked cast to a composable function with a parameter
// (as the decompiled files write) fails. This hands such a lambda on as a function of one argument and the composer.
package composable

import androidx.compose.runtime.Composer

class ContentWithArgument(private val block: Any) : Function3<Any?, Composer, Int, Any?> {
    override fun invoke(argument: Any?, composer: Composer, changed: Int): Any? =
        erased<Function3<Any?, Composer, Int, Any?>>(block).invoke(argument, composer, changed)

    @Suppress("UNCHECKED_CAST")
    private fun <T> erased(value: Any): T = value as T
}
