/*
 * Pairs a MutableState timestamp with a boolean flag to tell quick repeat events apart from slow
 * ones. Kind 1 or any other non-zero kind records the current time and clears the flag, and kind 0
 * sets the flag only if no timestamp is stored or more than 300 ms have passed.
 */
package app.chat2;

import app.livedata.ComposeUtils;

import androidx.compose.runtime.MutableState;

import of.a_2;

import Ye.J_2;

public final class TimeoutCheck implements a_2 {
    public final int kind;
    public final MutableState timestamp;
    public final MutableState flag;
    public TimeoutCheck(MutableState timestamp, MutableState flag, int kind) {
        this.kind = kind;
        this.timestamp = timestamp;
        this.flag = flag;
    }
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Long lastTimeStamp = (Long) timestamp.getValue();
                // With a stored 1000 and a current time of 1301 the difference is 301, so the flag
                // is set, while 1300 leaves it unchanged; this branch never clears it.
                if (lastTimeStamp == null || System.currentTimeMillis() - lastTimeStamp > 300L) {
                    flag.setValue(Boolean.TRUE);
                }
                return J_2.a;
            default:
                Long currentTime = System.currentTimeMillis();
                timestamp.setValue(currentTime);
                ComposeUtils.setBooleanState(flag, false);
                return J_2.a;
        }
    }
}
