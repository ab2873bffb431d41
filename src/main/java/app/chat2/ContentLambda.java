/*
 * Wraps seven captured values into a composable body that forwards them unchanged, in constructor
 * order, to UiComponents.ActionButtons. The only decision made is whether to take the early path
 * on the composer instead of calling ActionButtons.
 */
package app.chat2;

import androidx.compose.runtime.Composer;

import controls.UiComponents;

import kotlin.jvm.functions.Function2;

import of.a_2;

public final class ContentLambda implements Function2 {
    public final boolean isExpanded;
    public final boolean isVisible;
    public final boolean isDismissible;
    public final a_2 onClose;
    public final boolean isFullWidth;
    public final a_2 onConfirm;
    public final a_2 content;

    public ContentLambda(boolean isExpanded, boolean isVisible, boolean isDismissible, a_2 onClose, boolean isFullWidth, a_2 onConfirm, a_2 content) {
        this.isExpanded = isExpanded;
        this.isVisible = isVisible;
        this.isDismissible = isDismissible;
        this.onClose = onClose;
        this.isFullWidth = isFullWidth;
        this.onConfirm = onConfirm;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer currentComposer = (Composer) composer;
        k3.t_2 composerImpl;
        // Skip when the group is unchanged and the composer allows skipping.
        if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (k3.t_2) currentComposer).z()) {
            composerImpl.Q();
        } else {
            // The final argument is always 0, whatever value changed carries.
            UiComponents.ActionButtons(this.isExpanded, this.isVisible, this.isDismissible, this.onClose, this.isFullWidth, this.onConfirm, this.content, currentComposer, 0);
        }
        return Ye.J_2.a;
    }
}
