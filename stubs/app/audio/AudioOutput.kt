// Stand-in for the LiveKit SDK's audio output type (the SDK is an AAR), under the app's package that names it.
package app.audio

enum class AudioOutput { MEDIA, CALL }
