// Stand-in for the LiveKit SDK's room under an invented name (see io/livekit/android/room/Room.kt).
package rooms

typealias UiState = io.livekit.android.room.Room
