// Stand-in name for kotlin's Instant under an obfuscated name.
package yf

typealias h_2 = kotlin.time.Instant
