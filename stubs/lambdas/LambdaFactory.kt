// Another name of the composable-lambda stand-in's remember (see composable/ComposableLambda.kt).
package lambdas

import androidx.compose.runtime.Composer

object LambdaFactory {
    @JvmStatic
    fun remember(key: Int, block: Any, composer: Composer): composable.ComposableLambda = composable.ComposableLambdas.remember(key, block, composer)
}
