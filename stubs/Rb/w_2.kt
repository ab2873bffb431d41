// Stand-in for Kotlin's NoWhenBranchMatchedException under an obfuscated name.
package Rb

class w_2 : RuntimeException()
