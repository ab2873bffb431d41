package of

/** The image editor's content, a composable lambda. */
typealias a_2 = composable.ComposableLambda
