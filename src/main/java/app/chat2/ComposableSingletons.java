/*
 * Holds one static d_2, built once in the static initializer around the AnimatedPanel singleton.
 */
package app.chat2;

import s3.d_2;

public abstract class ComposableSingletons {
    public static final d_2 content;

    static {
        AnimatedPanel animatedPanel = AnimatedPanel.INSTANCE;
        content = new d_2(-2078091220, animatedPanel, false);
    }
}
