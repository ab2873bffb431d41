package cursor

/** Passes cursor positions on to the input method through its connection (an ImeConnection). */
interface CursorAnchorMonitor {
    val connection: Any
}
