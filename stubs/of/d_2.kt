// Stand-in for the Compose runtime's composable lambda under an obfuscated name (see composable/ComposableLambda.kt).
package of

typealias d_2 = composable.ComposableLambda
