package app.flow;

/**
 * Immutable wrapper around a single FlowResult. Its shared companion instance is created when the
 * class loads.
 */
public final class FlowResultHolder {
    public static final FlowResultHolderCompanion Companion = new FlowResultHolderCompanion();
    public final FlowResult payload;

    public FlowResultHolder(FlowResult flowResult) {
        this.payload = flowResult;
    }
}
