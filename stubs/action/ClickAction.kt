// Other name of kotlin's Function0 stand-in (actions/ClickAction.kt); Java callers need a type, so it extends it.
package action

interface ClickAction : actions.ClickAction
