// Stand-in for kotlin's Function0 under an invented name (actions.ClickAction is another name of it for Java callers).
package functions

typealias Action = () -> Any?
