// Other name of the key-hash update's stand-in (helpers/NodeHelpers.kt).
package keyhash

typealias KeyHashes = helpers.NodeHelpers
