// Stand-in for the Compose runtime's rememberComposableLambda under an obfuscated name.
package s3

object e_2 {
    @JvmStatic
    fun e(key: Int, block: Any, composer: androidx.compose.runtime.Composer): d_2 =
        composable.ComposableLambda.remember(key, block, composer)
}
