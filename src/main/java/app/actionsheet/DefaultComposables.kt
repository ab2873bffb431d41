/*
 * Holds one shared composable lambda that ignores both its arguments and draws nothing.
 */
package app.actionsheet

import app.lambda.ComposableLambda

object DefaultComposables {
    /** Content that draws nothing. */
    @JvmField
    val defaultContent = ComposableLambda(1609447290, { _: Any?, _: Any? -> Unit }, false)
}
