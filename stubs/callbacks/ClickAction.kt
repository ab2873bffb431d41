// Another name the decompiled files give kotlin's Function0 stand-in (see actions/ClickAction.kt); Java callers
// implement it, so it is an interface that extends it.
package callbacks

interface ClickAction : actions.ClickAction
