// Stand-in for the Compose runtime's composable lambda under its obfuscated name (see composable/ComposableLambda.kt).
package s3

typealias d_2 = composable.ComposableLambda
