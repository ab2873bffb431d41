// Another name the decompiled files give kotlin's Function0 stand-in (see actions/ClickAction.kt).
package callbacks

typealias ClickAction = actions.ClickAction
