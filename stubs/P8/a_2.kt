// Stand-in for Decompose's list of navigation items under an obfuscated name: a is the list.
package P8

class a_2<T>(@JvmField val a: List<T>)
