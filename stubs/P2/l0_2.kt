// Stand-in for Compose foundation's text key commands under an obfuscated name (the ones the key mapping gives).
package P2

enum class l0_2 { COPY, PASTE, CUT, SELECT_ALL }
