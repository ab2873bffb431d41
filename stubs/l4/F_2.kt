// Stand-in for Compose's FontVariation.Settings under its obfuscated name: a = its settings.
package l4

import androidx.compose.ui.text.font.FontVariation

class F_2(@JvmField val a: List<FontVariation.Setting>)
