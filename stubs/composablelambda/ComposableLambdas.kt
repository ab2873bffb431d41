// Another name the decompiled Kotlin files give the composable-lambda stand-ins (see composable/ComposableLambda.kt).
package composablelambda

typealias ComposableLambdas = composable.ComposableLambdas
