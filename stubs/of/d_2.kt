// Stand-in for the Compose runtime's composable lambda under an obfuscated name (see composable/ComposableLambda.kt):
// a function of two values, the composer and the changed flags, that the app's own lambda classes implement too.
package of

interface d_2 : Function4<Any?, Any?, Any?, Any?, Any?>
