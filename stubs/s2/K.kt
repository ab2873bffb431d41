// Stand-in for a collection under an obfuscated name that prints itself as "(this)" among its elements.
package s2

open class K
