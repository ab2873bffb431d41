// Another name the decompiled Kotlin files give the composable-lambda stand-ins (see composable/ComposableLambda.kt).
package composables

typealias ComposableLambdas = composable.ComposableLambdas

/** The composable-lambda stand-in under the name Java callers construct (a class, since Java can't see aliases). */
class ComposableLambda(key: Int, block: Any, tracked: Boolean) : composable.ComposableLambda(key, block, tracked)
