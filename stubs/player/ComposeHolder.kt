// Stand-in for the media player's holder (Media3, Google Maven only) under invented names: the item being played
// and the player engine, which takes a repeat mode and items, prepares and starts.
package player

import engine.ComposeEngine
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Provider
import playeritems.ComposeListener

class ComposeHolder(val engineProvider: Provider<ComposeEngine>) {
    val currentItem = AtomicReference<ComposeListener?>()
}
