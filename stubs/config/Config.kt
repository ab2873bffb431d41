// Stand-in for Decompose's default stack animator (fade) under a decompiled name.
package config

import com.arkivanov.decompose.extensions.compose.stack.animation.StackAnimator
import com.arkivanov.decompose.extensions.compose.stack.animation.fade

object Config {
    @JvmStatic
    fun current(): StackAnimator = fade()
}
