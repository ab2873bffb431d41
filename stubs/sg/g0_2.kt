// Stand-in for a closeable resource under an obfuscated name.
package sg

typealias g0_2 = java.io.Closeable
