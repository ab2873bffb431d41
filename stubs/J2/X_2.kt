// Stand-in for the Compose runtime's State under an obfuscated name, as the decompiled code casts it: its value.
package J2

typealias X_2 = androidx.compose.runtime.State<Any?>
