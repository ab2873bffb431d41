// Stand-in for Compose animation's FiniteAnimationSpec under an obfuscated name: the real spec it stands for.
package v2

class s0_2(val real: androidx.compose.animation.core.FiniteAnimationSpec<Float>)
