// Stand-in for the LiveKit SDK's room under its obfuscated name.
package Ge

typealias K0_2 = io.livekit.android.room.Room
