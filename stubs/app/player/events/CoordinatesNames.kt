// Stand-in for Compose UI's LayoutCoordinates.isAttached as the decompiled code calls it (k()).
package app.player.events

fun androidx.compose.ui.layout.LayoutCoordinates.k(): Boolean = isAttached
