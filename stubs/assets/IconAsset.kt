// Stand-in for Compose UI's ImageVector under a decompiled name.
package assets

typealias IconAsset = androidx.compose.ui.graphics.vector.ImageVector
