package app.animation

/** A mode chosen from the mode menu: hands [option] to [onSelect], then runs [action] (closes the menu). */
class SelectModeLambda(val action: () -> Unit, val onSelect: Function1<Any?, Any?>, val option: Any?, val kind: Int) : () -> Unit {
    override fun invoke() {
        onSelect(option)
        action()
    }
}
