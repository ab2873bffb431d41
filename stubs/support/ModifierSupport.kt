// Other name of the modifier materialization's stand-in (util/ComposeUtil.kt).
package support

typealias ModifierSupport = util.ComposeUtil
