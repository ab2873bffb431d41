// Another name the decompiled Java files give the composable-lambda stand-in (see composable/ComposableLambda.kt);
// Java callers need a class, so it extends it.
package slots

class ComposableLambda(key: Int, block: Any, tracked: Boolean) : composable.ComposableLambda(key, block, tracked)
