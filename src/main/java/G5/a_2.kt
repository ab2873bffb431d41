package G5

import app.dispatch.RootConfig

object a_2 {
    /** The root's first stack for a session state: that state's configuration alone. */
    @JvmStatic
    fun I(state: W.j_2): () -> List<RootConfig> = { listOf(RootConfig(state)) }
}
