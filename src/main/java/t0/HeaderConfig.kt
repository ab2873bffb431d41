package t0

/** What the editor's header shows under its title: the editor's content, or nothing. */
sealed class c_2

class a_2(val content: of.a_2) : c_2()

class b_2 private constructor() : c_2() {
    companion object {
        @JvmField
        val a = b_2()
    }
}

/** The editor header's setup: the selected suggestion, whether it can be edited, what it shows, and if it is pinned. */
data class i_2(val selection: String?, val editable: Boolean, val mode: c_2, val pinned: Boolean)
