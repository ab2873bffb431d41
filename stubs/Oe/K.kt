// Stand-in for the LiveKit SDK's track exception under its obfuscated name: a track could not be created or changed.
package Oe

class K(message: String) : Exception(message)
