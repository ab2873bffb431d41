// Other name of the generated-code helpers' stand-in (groups/GroupHelpers.kt).
package support

typealias ComposeGroups = groups.GroupHelpers
