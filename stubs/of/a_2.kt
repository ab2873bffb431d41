// Stand-in for kotlin's Function0 under an obfuscated name (see actions/ClickAction.kt).
package of

typealias a_2 = actions.ClickAction
