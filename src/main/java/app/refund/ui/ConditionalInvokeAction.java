/*
 * Zero-argument callback that passes the captured $item to $onSelect only when $unitary is false.
 * With $unitary true the call does nothing and still returns Unit.
 */
package app.refund.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.refund.RefundSelectionRef;
import app.refund2.ExchangeRef;

public final class ConditionalInvokeAction implements Function0 {
        public final RefundSelectionRef $onSelect;
        public final ExchangeRef $item;
        public final boolean $unitary;

        public ConditionalInvokeAction(boolean z, RefundSelectionRef refundSelectionRef, ExchangeRef exchangeRef) {
            this.$unitary = z;
            this.$onSelect = refundSelectionRef;
            this.$item = exchangeRef;
        }

        @Override
        public final Object invoke() {
            if (!this.$unitary) {
                this.$onSelect.invoke(this.$item);
            }
            // Unit is returned on both paths because Function0 must yield an Object result.
            return Unit.INSTANCE;
        }
    }
