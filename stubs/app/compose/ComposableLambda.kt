// Stand-in for the Compose runtime's composable lambda under an invented name (see composable/ComposableLambda.kt).
package app.compose

typealias ComposableLambda = composable.ComposableLambda
