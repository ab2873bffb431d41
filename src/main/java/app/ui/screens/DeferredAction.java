/*
 * Adapts a one-argument callback to a no-argument click action by binding a ScheduleEntry when the
 * action is built, then passing it to the callback on each invoke, which returns Unit.
 */
package app.ui.screens;

import base.Unit;

import app.chat3.ScheduleEntry;

import callbacks.ClickAction;

import kotlin.jvm.functions.Function1;

public final class DeferredAction implements ClickAction {
    public final int variant;
    public final Function1 block;
    public final ScheduleEntry argument;

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.block.invoke(this.argument);
                return Unit.INSTANCE;
            default:
                this.block.invoke(this.argument);
                return Unit.INSTANCE;
        }
    }

    /**
     * Neither argument is checked here; a null block fails only when invoke runs, while a null
     * entry is passed through to the block.
     */
    public DeferredAction(Function1 block, ScheduleEntry entry, int variant) {
        this.variant = variant;
        this.block = block;
        this.argument = entry;
    }
}
