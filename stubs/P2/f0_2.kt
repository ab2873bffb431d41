// Stand-in for Compose foundation's selection Handle under an obfuscated name.
package P2

enum class f0_2 { Cursor, SelectionStart, SelectionEnd }
