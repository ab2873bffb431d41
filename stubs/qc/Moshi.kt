// Moshi under its obfuscated names: both are the library's Moshi class.
package qc

typealias c_2 = com.squareup.moshi.Moshi

typealias Moshi = com.squareup.moshi.Moshi
