// Other name of kotlin's Function0 stand-in (actions/ClickAction.kt).
package functions

typealias Action = actions.ClickAction
