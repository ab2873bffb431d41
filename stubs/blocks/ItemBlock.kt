// Stand-in for a lazy grid's item content under an invented name: the block that adds its items.
package blocks

class ItemBlock(@JvmField val content: (Any?) -> Any?)
