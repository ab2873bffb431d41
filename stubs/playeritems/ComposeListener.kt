// Stand-in for a media item of the player (Media3) under an invented name.
package playeritems

data class ComposeListener(val uri: String)
