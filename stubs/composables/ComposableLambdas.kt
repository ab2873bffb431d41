// Another name the decompiled Kotlin files give the composable-lambda stand-ins (see composable/ComposableLambda.kt).
package composables

typealias ComposableLambdas = composable.ComposableLambdas
