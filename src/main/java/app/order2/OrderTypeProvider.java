/*
 * Zero-argument supplier whose behavior is picked by kind. With kind 0, target is treated as an
 * OrderFragment and its "orderType" argument string is returned. With any other kind, target is
 * treated as a ProducerHolder. PipelineInit.prepare runs first, then a sequence is built from the
 * holder's producer. A target of the wrong type for its kind throws ClassCastException.
 */
package app.order2;

import android.os.BaseBundle;

import com.facebook.imagepipeline.producers.t0_2;

import imaging.ProducerHolder;

import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.order_frag.OrderFragment;

import pipeline.PipelineInit;

public final class OrderTypeProvider implements Function0 {
    public final int kind;
    public final Object target;

    public OrderTypeProvider(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        if (this.kind != 0) {
            ProducerHolder producerHolder = (ProducerHolder) this.target;
            PipelineInit.prepare();
            return producerHolder.createSequence((t0_2) producerHolder.producerLazy.getValue());
        }
        OrderFragment orderFragment = (OrderFragment) this.target;
        OrderFragment.Companion companion = OrderFragment.Companion;
        BaseBundle arguments = orderFragment.getArguments();
        // A fragment with no arguments bundle yields null rather than an exception; getString also
        // returns null when the key is absent.
        if (arguments != null) {
            return arguments.getString("orderType");
        }
        return null;
    }
}
