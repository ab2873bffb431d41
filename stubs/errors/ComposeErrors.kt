// Stand-in for the Compose compiler's no-branch-matched helper under an invented name: the exception that a when
// over a sealed state throws when no branch matches.
package errors

import androidx.compose.runtime.Composer

object ComposeErrors {
    fun unexpectedBranch(key: Int, composer: Composer, isNode: Boolean): Throwable = NoWhenBranchMatchedException()
}
