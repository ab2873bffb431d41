// Stand-in for Compose's FontListFontFamilyTypefaceAdapter as the font resolver reaches it: a = its typeface
// cache, b = the scope async loads run in.
package l4

import kotlinx.coroutines.CoroutineScope

class AsyncFontLoader(@JvmField val a: C2.e_2, @JvmField val b: CoroutineScope)
