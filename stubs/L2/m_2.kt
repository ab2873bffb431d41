// Stand-in for the pager's snap layout info under an obfuscated name: its state, layout direction and the fraction
// of a page past which a fling moves to the next page.
package L2

class m_2(@JvmField val a: J_2, @JvmField val b: androidx.compose.ui.unit.LayoutDirection, @JvmField val c: Float)
