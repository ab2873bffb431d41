// Stand-in for a lazy list's semantics value under an obfuscated name, built empty (DispatchLambda kind 7).
package H2

class x_2
