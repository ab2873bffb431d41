/*
 * Holds one composable lambda, built once in the static initializer around
 * LazyItemContent.INSTANCE.
 */
package app.chat;

public abstract class PreviewContents {
    public static final composables.ComposableLambda composable;

    static {
        LazyItemContent content = LazyItemContent.INSTANCE;
        composable = new composables.ComposableLambda(498657474, content, false);
    }
}
