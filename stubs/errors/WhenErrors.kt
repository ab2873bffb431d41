// Stand-in for the Compose compiler's no-branch-matched helper under another invented name (see ComposeErrors.kt).
package errors

object WhenErrors {
    fun noBranch(key: Int, composer: androidx.compose.runtime.Composer, isNode: Boolean): Throwable =
        ComposeErrors.unexpectedBranch(key, composer, isNode)
}
