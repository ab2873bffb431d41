/*
 * Modifier factories for background, click, combined click, hover and scrolling behaviour, plus a
 * key check for activation keys. Each factory appends its elements to the receiver with then. The
 * mask variants d, e, f and h first replace defaulted arguments according to mask bits, and d then
 * delegates to c. For an indication that is not an IndicationInstance, c either pairs the click
 * with d_2's indication modifier or defers to b_2 inside a composed modifier, which remembers an
 * interaction source.
 */
package androidx.compose.foundation;

import actions.ClickAction;

import app.animation.NestedScroll;
import app.animation.Orientation;
import app.animation.ScrollConfig;
import app.animation.ScrollableState;
import app.chat.ui.AbstractComposeDecoder;
import app.chat.ui.KeyCodes;
import app.chat.ui.KeyIds;
import app.permission.ModifierUtils;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import interaction.ScrollState;

import graphics.ColorSpec;
import graphics.ColorUtils;
import graphics.GradientBrush;
import androidx.compose.ui.graphics.Shape;

import helpers.ComposeHelpers;

import android.view.KeyEvent;

import androidx.compose.ui.Modifier;

import nodes.NodeCompanion;

import app.ui.menu.DropdownMenuContent;

import effects.FlingBehavior;
import effects.IndicationInstance;
import effects.ScrollDefaults;
import effects.ScrollDirection;

public abstract class a_2 {
    public static Modifier a(
            Modifier modifier, GradientBrush brush) {
        ColorSpec colorSpec = ColorUtils.defaultColorSpec;
        // Passes color 0L, the brush, alpha 1.0F and ColorUtils.defaultColorSpec, with a last
        // argument of 1 where b passes 2.
        return modifier.then(new BackgroundElement(
                0L,
                brush,
                1.0F,
                colorSpec,
                1));
    }

    public static final Modifier b(
            Modifier modifier, long color, Shape shape) {
        // Solid-colour form: the brush is null, and the shape goes in the position where a puts
        // the default color spec.
        return modifier.then(new BackgroundElement(
                color,
                null,
                1.0F,
                shape,
                2));
    }

    public static final Modifier c(
            Modifier $this$clickable$this, MutableInteractionSource interactionSource,
            Indication indication, boolean enabled, String onClickLabel, NodeCompanion role,
            ClickAction onClick) {
        ClickableElement element;
        // An IndicationInstance goes straight into ClickableElement, so this branch works even
        // when interactionSource is null.
        if (indication instanceof IndicationInstance) {
            element = new ClickableElement(interactionSource, (IndicationInstance) indication, false, enabled, onClickLabel, role, onClick);
            return $this$clickable$this.then(element);
        } else {
            Modifier modifier;
            // With no indication nothing extra is needed, so only the click element is added.
            if (indication == null) {
                modifier = new ClickableElement(interactionSource, null, false, enabled, onClickLabel, role, onClick);
            } else if (interactionSource != null) {
                // The caller's interaction source is given to both the indication modifier and the
                // click element, so both observe the same source.
                modifier = d_2.a(Modifier.Companion, interactionSource, indication).then(new ClickableElement(interactionSource, null, false, enabled, onClickLabel, role, onClick));
            } else {
                // With an indication but no source, b_2 creates or reuses a remembered source
                // during composition and builds the same pair as the branch above.
                modifier = ComposeHelpers.composed(
                        Modifier.Companion,
                        new b_2(
                                indication,
                                enabled,
                                onClickLabel,
                                role,
                                onClick));
            }

            return $this$clickable$this.then(modifier);
        }
    }

    public static Modifier d(
            Modifier modifier, MutableInteractionSource interactionSource, Indication indication,
            boolean enabled, String onClickLabel, NodeCompanion role, ClickAction onClick,
            int mask) {
        // Mask bits: 4 forces enabled to true, 8 clears onClickLabel and 16 clears role. Bits 1
        // and 2 are not read, so interactionSource and indication pass through unchanged. Example:
        // mask 12 gives enabled true and a null label, and keeps role.
        boolean resolvedEnabled = enabled;
        if ((byte) (mask & 4) != 0) {
            resolvedEnabled = true;
        }

        String resolvedLabel = onClickLabel;
        if ((byte) (mask & 8) != 0) {
            resolvedLabel = null;
        }

        NodeCompanion resolvedRole = role;
        if ((byte) (mask & 16) != 0) {
            resolvedRole = null;
        }

        return c(modifier,
                interactionSource,
                indication,
                resolvedEnabled,
                resolvedLabel,
                resolvedRole,
                onClick);
    }

    public static Modifier e(
            Modifier modifier, ClickAction onClick, boolean enabled, int mask) {
        // Bit 1 forces enabled to true. The click is built lazily inside a composed modifier
        // through DropdownMenuContent, whose two middle arguments are null.
        if ((byte) (mask & 1) != 0) {
            enabled = true;
        }

        return ComposeHelpers.composed(modifier,
                new DropdownMenuContent(enabled, null, null, onClick));
    }

    public static Modifier f(
            Modifier modifier, boolean enabled, String onClickLabel,
            NodeCompanion role, ClickAction onClick, int mask) {
        // Bits 1, 2 and 4 reset enabled, the label and the role respectively. Unlike c, both the
        // interaction source and the indication are null here, and the third element flag is true.
        if ((byte) (mask & 1) != 0) {
            enabled = true;
        }

        String resolvedLabel = onClickLabel;
        if ((byte) (mask & 2) != 0) {
            resolvedLabel = null;
        }

        NodeCompanion resolvedRole = role;
        if ((byte) (mask & 4) != 0) {
            resolvedRole = null;
        }

        return modifier.then(new ClickableElement(null,
                null,
                true,
                enabled,
                resolvedLabel,
                resolvedRole,
                onClick));
    }

    public static final Modifier g(
            Modifier modifier, MutableInteractionSource interactionSource,
            boolean enabled, String onClickLabel, NodeCompanion role, String onLongClickLabel,
            ClickAction onClick, ClickAction onDoubleClick, boolean feedbackEnabled,
            ClickAction onLongClick) {
        // The constructor takes onLongClick before onClick. The eighth argument is false here,
        // where h passes true.
        return modifier.then(
                new CombinedClickableElement(
                        interactionSource,
                        role,
                        onClickLabel,
                        onLongClickLabel,
                        onLongClick,
                        onClick,
                        onDoubleClick,
                        false,
                        enabled,
                        feedbackEnabled));
    }

    public static Modifier h(
            Modifier modifier, boolean enabled, NodeCompanion role,
            ClickAction onClick, ClickAction onLongClick, int mask) {
        // Bit 1 forces enabled to true and bit 4 clears role, while bit 2 is not read. The labels
        // and double click are null, and both trailing flags are fixed at true.
        if ((byte) (mask & 1) != 0) {
            enabled = true;
        }

        NodeCompanion resolvedRole = null;
        if ((byte) (mask & 4) != 0) {
            role = null;
        }

        resolvedRole = role;
        return modifier.then(new CombinedClickableElement(
                null,
                resolvedRole,
                null,
                null,
                onLongClick,
                onClick,
                null,
                true,
                enabled,
                true));
    }

    public static Modifier i(
            Modifier modifier, MutableInteractionSource interactionSource) {
        return modifier.then(new HoverableElement(interactionSource));
    }

    /**
     * Returns true as soon as the event's key matches any of the four activation keys from
     * KeyCodes, and false when none match.
     */
    public static final boolean j(KeyEvent event) {
        long keyId = AbstractComposeDecoder.keyOf(event);
        if (!KeyIds.matches(keyId, KeyCodes.activationKeyA()) && !KeyIds.matches(keyId,
                KeyCodes.activationKeyB()) && !KeyIds.matches(keyId,
                KeyCodes.activationKeyC()) && !KeyIds.matches(keyId, KeyCodes.activationKeyD())) {
            return false;
        }
        return true;
    }

    public static final Modifier k(
            Modifier modifier, ScrollableState state, Orientation orientation,
            boolean enabled, boolean reverseScrolling, ScrollConfig scrollConfig,
            ScrollState scrollState, boolean overscrollEnabled, FlingBehavior flingBehavior,
            NestedScroll nestedScroll) {
        float scrollDefault = ScrollDefaults.DEFAULT_VALUE;
        Modifier directionModifier;
        // Only Orientation.Vertical chooses the vertical fill, so any other value, including null,
        // gets the horizontal one.
        if (orientation == Orientation.Vertical) {
            directionModifier = ModifierUtils.applyScrollFill(Modifier.Companion,
                    ScrollDirection.VERTICAL);
        } else {
            directionModifier = ModifierUtils.applyScrollFill(Modifier.Companion,
                    ScrollDirection.HORIZONTAL);
        }

        // The direction modifier is chained before the ScrollingContainerElement, so it comes
        // first in the chain.
        return modifier.then(directionModifier).then(
                new ScrollingContainerElement(
                        nestedScroll,
                        scrollConfig,
                        orientation,
                        state,
                        scrollState,
                        flingBehavior,
                        enabled,
                        reverseScrolling,
                        overscrollEnabled));
    }
}
