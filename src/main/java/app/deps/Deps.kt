package app.deps

import app.model.FeedState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/** What the image feed's visibility depends on: whether the user is signed in ([status]). */
class Deps(val status: Status) {
    class Status(val flow: Flow<Boolean>)

    /** A signed-in user sees the feed; otherwise it stays as [hidden]. */
    fun feedStateFor(signedIn: Boolean, hidden: Flow<FeedState>): Flow<FeedState> =
        if (signedIn) flowOf(FeedState.Visible) else hidden
}
