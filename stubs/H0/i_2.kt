// Stand-in for a selectable list item under an obfuscated name: its label.
package H0

class i_2(@JvmField val label: String)
