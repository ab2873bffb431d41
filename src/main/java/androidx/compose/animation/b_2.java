/*
 * Helpers that add size-change animation by chaining a SizeAnimationModifierElement with a spring
 * spec and an alignment onto a modifier, plus c, which checks a packed size against the constant
 * a.
 */
package androidx.compose.animation;

import alignment.AlignmentProvider;
import alignment.Alignments;

import androidx.compose.ui.Modifier;

import app.permission.ModifierUtils;

import geometry.SizeValue;

import specs.AnimationSpec;
import specs.AnimationSpecBase;
import specs.AnimationSpecFactory;
import specs.RichTextCompanion;
import specs.SpringSpec;

public abstract class b_2 {
    public static final long a;

    static {
        // Packs Integer.MIN_VALUE into both 32-bit halves
        long half = Integer.MIN_VALUE;
        a = half & 0xffffffffL | half << 32;
    }

    /**
     * Always uses the default alignment and a spec built from the fixed arguments 0 and 400 and a
     * SizeValue taken from RichTextCompanion.currentTime(). The caller cannot pass a spec.
     */
    public static Modifier a(
            Modifier modifier) {
        AlignmentProvider alignment = Alignments.defaultAlignment;
        long packed = RichTextCompanion.currentTime();
        SpringSpec spec = AnimationSpecFactory.createSpec(
                0.0F,
                400.0F,
                new SizeValue(packed),
                1);
        return ModifierUtils.wrapModifier(modifier).then(new SizeAnimationModifierElement(
                spec,
                alignment,
                null));
    }

    public static Modifier b(
            final Modifier modifier, AnimationSpec animationSpec,
            int mask) {
        AnimationSpecBase spec = animationSpec;
        // Bit 1 of mask discards the given animationSpec and builds the same spec as the
        // single-argument a. Unlike that method, this one always uses centerAlignment.
        if ((mask & 1) != 0) {
            long packed = RichTextCompanion.currentTime();
            spec = AnimationSpecFactory.createSpec(
                    0.0F,
                    400.0F,
                    new SizeValue(packed),
                    1);
        }

        Modifier wrapped = ModifierUtils.wrapModifier(modifier);
        AlignmentProvider alignment = Alignments.centerAlignment;
        return wrapped.then(new SizeAnimationModifierElement(
                spec,
                alignment,
                null));
    }

    /**
     * Example: a value whose two halves are both Integer.MIN_VALUE equals a, so c returns false,
     * and any other packed size returns true.
     */
    public static final boolean c(long size) {
        return !SizeValue.areEqual(size, a);
    }
}
