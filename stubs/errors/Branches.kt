// Stand-in for the Compose compiler's no-branch-matched error under an invented name: the error a decompiled
// `when` throws for an unknown case (the caller throws it).
package errors

import androidx.compose.runtime.Composer

object Branches {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun unexpected(key: Int, composer: Composer, flag: Boolean): Throwable = NoWhenBranchMatchedException()
}
