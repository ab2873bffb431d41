// Stand-in for a library's error under an obfuscated name.
package a5

class k_2(message: String? = null) : Exception(message)
