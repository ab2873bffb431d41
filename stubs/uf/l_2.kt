// Stand-in for Kotlin's IntRange under an obfuscated name.
package uf

typealias l_2 = IntRange
