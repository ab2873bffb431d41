package realtime

/** A realtime connection, and its state (Connected when connected). */
interface RealtimeConnection {
    val state: State

    fun connect(reconnect: Boolean)

    interface State {
        fun current(): Any
    }
}

data object Connected
