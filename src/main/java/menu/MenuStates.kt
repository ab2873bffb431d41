package menu

/** What a menu that loads its entries shows: the entries once [ReadyMenuState], a retry after a failure, or loading. */
interface MenuState

data class ReadyMenuState(val items: List<String>) : MenuState

object RetryMenuState : MenuState

object IdleMenuState : MenuState

/** An entry of a ready menu was chosen. */
data class MenuItemSelected(val item: String) : MenuEvent

/** An entry of a ready menu was removed. */
data class MenuItemRemoved(val item: String) : MenuEvent

/** The menu is asked to load its entries again. */
object MenuRetry : MenuEvent

/** Turns a chosen entry into its event for the menu's owner. */
class EventForwarder(val onEvent: (Any?) -> Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = onEvent(MenuItemSelected(item as String))
}

/** Turns a removed entry into its event for the menu's owner. */
class EventMapper(val onEvent: (Any?) -> Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = onEvent(MenuItemRemoved(item as String))
}

/** Asks the menu's owner to load again. */
class EventTrigger(val onEvent: (Any?) -> Any?, val kind: Int) : invokers.InvokeFunction0<Any?> {
    override fun invoke(): Any? = onEvent(MenuRetry)
}
