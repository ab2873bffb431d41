// Stand-in for kotlin's Function0 under another obfuscated name: the click action of actions.ClickAction, as a type
// of its own that Java classes implement.
package of

fun interface a_2 : actions.ClickAction
