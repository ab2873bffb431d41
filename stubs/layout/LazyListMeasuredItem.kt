// Stand-ins for Compose's Placeable.PlacementScope and Placeable under invented names: the obfuscated stand-ins.
package layout

typealias LazyListMeasuredItem = U3.z0_2

typealias PlacedItem = U3.A0_2
