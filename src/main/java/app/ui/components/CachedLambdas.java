/*
 * Holds five shared ComposableLambda instances, each built once with its own integer key, a body
 * and false; four wrap ScreenLambda singletons and the fifth wraps TimelineKey.INSTANCE.
 */
package app.ui.components;

import composable.ComposableLambda;

/**
 * The class is abstract and has no instance members, so only its static fields are used.
 */
public abstract class CachedLambdas {
    public static final ComposableLambda titleLambda =
            new ComposableLambda(-1655076792, ScreenLambda.TITLE, false);

    public static final ComposableLambda bodyLambda =
            new ComposableLambda(1491075416, ScreenLambda.BODY, false);

    public static final ComposableLambda labelLambda =
            new ComposableLambda(-268049449, ScreenLambda.LABEL, false);

    public static final ComposableLambda iconLambda =
            new ComposableLambda(-307480776, ScreenLambda.ICON, false);

    public static final ComposableLambda trailingLambda =
            new ComposableLambda(-1900195210, TimelineKey.INSTANCE, false);
}
