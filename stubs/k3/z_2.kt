// Stand-in for the Compose runtime's value observer under an obfuscated name: z is told each value.
package k3

fun interface z_2 {
    fun z(value: Any?)
}
