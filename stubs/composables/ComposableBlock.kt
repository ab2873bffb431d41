// Stand-in for a composable content lambda's compiled type under an invented name.
package composables

typealias ComposableBlock = Function2<androidx.compose.runtime.Composer, Int, Unit>
