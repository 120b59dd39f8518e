/*
 * Adapts MemberInfoTimerCallback to ValueConsumer, so each emitted timer value runs one countdown
 * tick; the callback ignores the value.
 */
package app.eventweb;

import reactive.ValueConsumer;

public final class MemberInfoTimerConsumer implements ValueConsumer {
    public final MemberInfoTimerCallback timerCallback;

    public MemberInfoTimerConsumer(final MemberInfoTimerCallback timerCallback) {
        this.timerCallback = timerCallback;
    }

    @Override
    public final void accept(Object value) {
        this.timerCallback.invoke(value);
    }
}
