// Stand-ins for the LiveKit SDK's option classes under obfuscated names: a_2 its audio options (the app's
// AudioSettings), d_2 the overrides a room is built with, e_2 the room options.
package Ae

typealias a_2 = app.audio.AudioSettings

class d_2(val connector: Any? = null, val audioOptions: a_2? = null)

class e_2
