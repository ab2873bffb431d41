// Stand-in names for Media3's Player, its events and its listener (Google Maven only).
package app.player.events

typealias PlayerHandle = androidx.media3.common.Player

typealias PlayerEvents = androidx.media3.common.Player.Events

typealias PlayerListener = androidx.media3.common.Player.Listener
