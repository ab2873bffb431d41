package app.chat2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.LayoutDirection;

import controls.UiComponents;
import actions.ClickLambda;
import app.dispatch.ComposeLambdaWrapper;
import app.schedule.ScheduleState;

import k3.H0_2;
import k3.t_2;

import kotlin.jvm.functions.Function1;

import of.a_2;

import s3.d_2;
import s3.e_2;

/**
 * Builds a field screen as a composable method that reads a set of captured fields, wraps some of
 * them in composable lambdas and passes everything to UiComponents.FieldLayout. The method first
 * folds the content argument and this instance into a dirty bit mask and may take an early path
 * instead of drawing. When it draws, it keeps a ClickLambda around onSelected through the
 * composer's remembered slot. On every exit it hands the restart scope a hd.K that can call this
 * method again with the same changed value and content.
 */
public final class ScreenContent implements Y2.f_2 {
    public final String title;
    public final ScreenState state;
    public final MutableState uiState;
    public final ScheduleState scope;
    public final a1.w0 pickerLauncher;
    public final boolean isLoading;
    public final ScreenCallbacks callbacks;
    public final Function1 onSelected;
    public final a_2 onReset;
    public final boolean showDialog;
    public final boolean isEnabled;
    public final boolean isSelected;
    public final a_2 onAction;
    public final boolean isReadOnly;
    public final a_2 onRetry;
    public final a_2 onCancel;

    public ScreenContent(String title, ScreenState state, MutableState uiState, ScheduleState scope, a1.w0 pickerLauncher, boolean isLoading, ScreenCallbacks callbacks, Function1 onSelected, a_2 onReset, boolean showDialog, boolean isEnabled, boolean isSelected, a_2 onAction, boolean isReadOnly, a_2 onRetry, a_2 onCancel) {
        this.title = title;
        this.state = state;
        this.uiState = uiState;
        this.scope = scope;
        this.pickerLauncher = pickerLauncher;
        this.isLoading = isLoading;
        this.callbacks = callbacks;
        this.onSelected = onSelected;
        this.onReset = onReset;
        this.showDialog = showDialog;
        this.isEnabled = isEnabled;
        this.isSelected = isSelected;
        this.onAction = onAction;
        this.isReadOnly = isReadOnly;
        this.onRetry = onRetry;
        this.onCancel = onCancel;
    }

    @Override
    public final void a(d_2 content, Composer composer, int changed) {
        t_2 composerImpl = (t_2) composer;
        composerImpl.Y(24750005);
        // The 2 and 4 bits of changed are used as given when set, and otherwise 4 or 2 is added
        // depending on h(content); for example changed 0 with h false gives dirty 2.
        int dirty = (changed & 6) == 0 ? changed | (composerImpl.h(content) ? 4 : 2) : changed;
        if ((changed & 48) == 0) {
            // Likewise 32 or 16 is added from f(this), so the example above with f false becomes 2
            // | 16 = 18.
            dirty |= composerImpl.f(this) ? 32 : 16;
        }
        // Only a dirty value with bits 2 and 16 set and bit 1 clear matches: 18 & 19 = 18 can
        // skip, while 4 | 16 = 20 gives 16 and always draws.
        if ((dirty & 19) == 18 && composerImpl.z()) {
            composerImpl.Q();
        } else {
            // A title of length zero turns on the empty-title argument, and a null title would
            // throw here.
            boolean isTitleEmpty = this.title.length() == 0;
            ScreenState state = this.state;
            // The uiState value is cast to LayoutDirection, so the state must hold one.
            final LayoutDirection layoutDirection = (LayoutDirection) this.uiState.getValue();
            ScheduleState scope = this.scope;
            a_2 onReset = this.onReset;
            // The ComposeLambdaWrapper is given kind 2 with the screen state, scope and reset
            // callback, and the new lambda is keyed by a fixed number.
            d_2 initfieldComposableLambda = e_2.e(-2015797451, new ComposeLambdaWrapper(state, scope, onReset, 2), composerImpl);
            final d_2 contentComposableLambda = e_2.e(220620147, new ContentLambda(this.showDialog, this.isEnabled, this.isSelected, this.onAction, this.isReadOnly, this.onRetry, this.onCancel), composerImpl);
            composerImpl.W(5004770);
            Function1 onSelected = this.onSelected;
            boolean selectedChanged = composerImpl.f(onSelected);
            // A ClickLambda of kind 3 is created only when f(onSelected) reports a change or the
            // slot holds k3.n_2.b, and it is then stored with h0.
            Object object = composerImpl.K();
            // Reuse the remembered callback unless onSelected changed or nothing is stored yet.
            if (selectedChanged || object == k3.n_2.b) {
                object = new ClickLambda(onSelected, 3);
                composerImpl.h0(object);
            }
            final a_2 callbackAction = (a_2) object;
            // p(false) follows the W(5004770) call that opens the remembered-callback block.
            composerImpl.p(false);
            final ScreenCallbacks callbacks = this.callbacks;
            // Bits 2 and 4 of dirty are moved into bits 19 and 20 and combined with 12779520; for
            // dirty 18 the shifted part is 524288, and the second-to-last argument is null.
            UiComponents.FieldLayout(state.header, scope, pickerLauncher, isTitleEmpty, isLoading, initfieldComposableLambda, content, contentComposableLambda, state.footer, callbacks, layoutDirection, null, callbackAction, composerImpl, (dirty << 18 & 3670016) | 12779520, 0);
        }
        H0_2 restartScope = composerImpl.r();
        if (restartScope != null) {
            final int changedFlags = changed;
            // The original changed value, not dirty, is passed to hd.K along with kind 2, this
            // instance and content.
            restartScope.d = new hd.K(changedFlags, 2, this, content);
        }
    }
}
