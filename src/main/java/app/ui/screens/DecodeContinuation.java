/*
 * Resumes a suspended ConflateDecoder.decode call: invokeSuspend stores the resumed result, sets
 * the top bit of label and re-enters decode with this continuation as its state.
 */
package app.ui.screens;

import continuation.BaseContinuation;

public final class DecodeContinuation extends BaseContinuation {
    public final ConflateDecoder decoder;
    public int label;
    public Object result;

    public DecodeContinuation(ConflateDecoder decoder, BaseContinuation completion) {
        super(completion);
        this.decoder = decoder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.decoder.decode(this);
    }
}
