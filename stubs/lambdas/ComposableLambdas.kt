// Other names the decompiled Kotlin files give the composable-lambda stand-ins (see composable/ComposableLambda.kt).
package lambdas

typealias ComposableLambda = composable.ComposableLambda
typealias ComposableLambdas = composable.ComposableLambdas
