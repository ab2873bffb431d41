// Stand-in for Compose foundation's lazy-layout key-index map constructor under an obfuscated name: the map of the
// keyed items of a list's content (see lazylayout/KeyIndexMap.kt); the nearest range bounds the items it maps.
package J2

@Suppress("UNUSED_PARAMETER")
fun q0_2(nearestRange: IntRange, content: app.layout.IntervalList) = lazylayout.GateActionPermissionRequest(content)
