/*
 * Three boolean flags carried together as one immutable value.
 */
package flags

data class ChatFlags(val first: Boolean, val second: Boolean, val third: Boolean)
