/*
 * Packs several unrelated no-argument actions into one class, chosen by kind, with payload cast to
 * whatever that kind expects. Kind 0 runs the Function0 held in a MutableState. Kind 1 runs an
 * optional callback. Kind 2 asks a ProductOptionController to retry. Every other kind returns the
 * image pipeline's network fetch sequence.
 */
package app.consent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.facebook.imagepipeline.core.ProducerSequenceFactory;
import com.facebook.imagepipeline.systrace.FrescoSystrace;

import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.options.ProductOptionController;

import androidx.compose.runtime.MutableState;

public final class SwitchFunction0 implements Function0 {
    public final int kind;
    public final Object payload;

    /**
     * Kind and payload must agree; a payload of the wrong type is only detected at invoke, as a
     * ClassCastException.
     */
    public SwitchFunction0(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function0) ((MutableState) this.payload).getValue()).invoke();
                return Unit.INSTANCE;
            case 1:
                Function0 callback = (Function0) this.payload;
                // A null payload is allowed for this kind and simply does nothing.
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            case 2:
                Object onRetryClicked$lambda$0;
                ((ProductOptionController) this.payload).onClickRetryButton(); onRetryClicked$lambda$0 = Unit.INSTANCE;
                return onRetryClicked$lambda$0;
            default:
                ProducerSequenceFactory holder = (ProducerSequenceFactory) this.payload;
                // Any kind other than 0, 1 or 2 is the image pipeline's own lazy merged into this
                // class: its network fetch sequence without the transform metadata.
                FrescoSystrace.isTracing();
                return holder.getNetworkFetchEncodedImageProducerSequence();
        }
    }
}
