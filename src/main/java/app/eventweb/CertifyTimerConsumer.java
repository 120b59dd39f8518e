/*
 * Adapts CertifyTimerCallback to ValueConsumer, so each emitted timer value runs one tick; the
 * callback ignores the value it is passed.
 */
package app.eventweb;

import reactive.ValueConsumer;

public final class CertifyTimerConsumer implements ValueConsumer {
    public final CertifyTimerCallback timerCallback;

    public CertifyTimerConsumer(final CertifyTimerCallback timerCallback) {
        this.timerCallback = timerCallback;
    }

    @Override
    public final void accept(Object value) {
        this.timerCallback.invoke(value);
    }
}
