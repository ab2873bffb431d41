// Stand-in for the Compose runtime's composable lambda under its obfuscated name (see composable/ComposableLambda.kt);
// Java callers need a class, so it is a subclass (e_2.kt remembers one under a key).
package s3

import composable.ComposableLambda

open class d_2 : ComposableLambda {
    constructor(real: androidx.compose.runtime.internal.ComposableLambda) : super(real)

    constructor(key: Int, block: Any, tracked: Boolean) : super(key, block, tracked)
}
