// Stand-in for Decompose's navigation state of a list of items under an obfuscated name: a is the list.
package R8

class c_2<T>(@JvmField val a: List<T>)
