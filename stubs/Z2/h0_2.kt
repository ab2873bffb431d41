// Stand-in for a drop target's accepted media types under an obfuscated name: the function that gives them.
package Z2

typealias h0_2 = () -> Any?
