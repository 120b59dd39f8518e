/*
 * Defers one of three actions by kind. Kind 0 calls an optional Function0 payload. Kind 1 builds a
 * similar-product position-move effect. Any other kind invokes an OpenDeliveryInfoRef. Kind 0
 * tolerates a null payload by skipping the call.
 */
package app.notice;

import app.refund2.OpenDeliveryInfoRef;

import app.home.HomeEffect;
import app.home.SimilarProductData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TaskThunk implements Function0 {
    public final int kind;
    public final Object payload;

    public TaskThunk(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                ((OpenDeliveryInfoRef)this.payload).invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                SimilarProductData similarProductData = (SimilarProductData)this.payload;
                return new HomeEffect.SimilarProductPositionMove(similarProductData);
            }
            case 0: 
        }
        // A null callback makes this a no-op that still returns Unit.
        Function0 callback = (Function0)this.payload;
        if (callback != null) {
            callback.invoke();
        }
        return Unit.INSTANCE;
    }
}
