// Other name of the layout node setters' stand-in (node/NodeSetters.kt).
package nodes

typealias NodeSetters = node.NodeSetters
