// Stand-in for Compose animation's AnimatedContent under its obfuscated name, called as the decompiled code calls
// it (the arguments, changed flags and defaults go to the compiled function).
package androidx.compose.animation

import androidx.compose.runtime.Composer

object a_2 {
    /** AnimatedContent(targetState, modifier, transitionSpec, contentAlignment, label, contentKey, content) */
    @JvmStatic
    fun a(
        targetState: Any?, modifier: Any?, transitionSpec: Any?, contentAlignment: Any?, label: String, contentKey: Any?, content: Any,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        val method = Class.forName("androidx.compose.animation.AnimatedContentKt").methods.first {
            it.name == "AnimatedContent" && it.parameterCount == 10 && it.parameterTypes[0] == Any::class.java
        }
        method.invoke(null, targetState, modifier, transitionSpec, contentAlignment, label, contentKey, content, composer, changed, defaults)
    }
}
