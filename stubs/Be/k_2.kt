// Stand-in for the LiveKit SDK's audio handler under its obfuscated name.
package Be

typealias k_2 = audiohandlers.DefaultAudioHandler
