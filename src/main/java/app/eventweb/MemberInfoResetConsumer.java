/*
 * Adapts MemberInfoResetListener to ValueConsumer, so each emitted value triggers one reset; the
 * value itself is passed through and ignored.
 */
package app.eventweb;

import reactive.ValueConsumer;

public final class MemberInfoResetConsumer implements ValueConsumer {
    public final MemberInfoResetListener resetCallback;

    public MemberInfoResetConsumer(final MemberInfoResetListener resetCallback) {
        this.resetCallback = resetCallback;
    }

    @Override
    public final void accept(Object value) {
        this.resetCallback.invoke(value);
    }
}
