package app.compose.filter;

import android.os.BaseBundle;
import app.delivery.ui.AnalyticsTrackingAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderFragment;

/**
 * A zero-argument callback that switches on kind over one stored target. Kind 0 fires an analytics
 * tracking action and returns Unit. Kind 1 returns the result of calling h() on its target. Kind 2
 * returns the productIds string from an OrderFragment's arguments. Any other kind builds an image
 * pipeline producer from a holder's fields.
 */
public final class ProviderAction implements Function0 {

    public final int kind;

    public final Object target;

    public ProviderAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        int i = this.kind;
        Object target = this.target;
        switch (i) {
            case 0:
                ((AnalyticsTrackingAction) target).invoke();
                return Unit.INSTANCE;
            case 1:
                return ((h0.t0_2) target).h();
            case 2:
                OrderFragment.Companion companion = OrderFragment.companion;
                BaseBundle bundle = ((OrderFragment) target).getArguments();
                // getArguments is null when the fragment has no bundle, and null is then returned.
                // getString also yields null when the key is absent.
                if (bundle != null) {
                    return bundle.getString("productIds");
                }
                return null;
            default:
                zb.v_2 producerHolder = (zb.v_2) target;
                com.facebook.imagepipeline.producers.e1_2 producerContext = producerHolder.e;
                zb.s_2 producerArgs = producerHolder.b;
                jc.b_2.a();
                com.facebook.imagepipeline.producers.t0_2 value = (com.facebook.imagepipeline.producers.t0_2) producerHolder.l.getValue();
                // Throws NullPointerException if field b is null, before the producer is built.
                producerArgs.getClass();
                return new com.facebook.imagepipeline.producers.d1_2<>(value, producerContext);
        }
    }
}
