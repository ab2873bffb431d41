// Another name the decompiled files give the remembered composable lambda (see ComposableLambda.kt).
package composable

object Lambdas {
    @JvmStatic
    fun remembered(key: Int, block: Any, composer: androidx.compose.runtime.Composer): ComposableLambda =
        ComposableLambda.remember(key, block, composer)
}
