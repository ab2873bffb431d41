// Stand-in for Compose foundation's snap fling behavior under an obfuscated name: its snap provider, the decay and
// the spring it settles with.
package C2

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.DecayAnimationSpec

class k_2(@JvmField val a: e_2, @JvmField val b: DecayAnimationSpec<Float>, @JvmField val c: AnimationSpec<Float>)
