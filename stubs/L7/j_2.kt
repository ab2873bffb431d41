// Stand-in for a value under an obfuscated name that a merged lambda hands back as it is.
package L7

class j_2
