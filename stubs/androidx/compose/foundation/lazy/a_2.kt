// Stand-in for Compose foundation's LazyItemScope under an obfuscated name: the real type.
package androidx.compose.foundation.lazy

typealias a_2 = LazyItemScope
