/*
 * Creates a LiveKit Room on demand, from a suspending call.
 */
package rooms

import io.livekit.android.room.Room

fun interface RoomFactory {
    suspend fun create(): Room
}
