// Stand-in for a map under an obfuscated name that prints itself as "(this)" among its entries.
package s2

open class L_2
