// Other name of the key-hash update's stand-in (helpers/NodeHelpers.kt).
package nodesupport

typealias NodeUpdates = helpers.NodeHelpers
