// Stand-in for a dismissable sheet's state under an obfuscated name: c hides it.
package Pd

class n_2(@JvmField val c: () -> Any?)
