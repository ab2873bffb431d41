// Stand-in for the Java getter of the Compose runtime's State (getValue()), as the decompiled Kotlin calls it.
package app.ui.compose2

fun <T> androidx.compose.runtime.State<T>.getValue(): T = value
