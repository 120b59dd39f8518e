/*
 * Defers a call to ReviewProductHeaderKt.ProductInfo with the captured ReviewProductTmpData.
 * invoke treats its first argument as the Compose Composer, ignores the second, and passes a fixed
 * value through RecomposeScopeImplKt.updateChangedFlags.
 */
package review;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ReviewPhotoLambda implements Function2 {
    public final ReviewProductTmpData $information;

    public ReviewPhotoLambda(ReviewProductTmpData reviewDraft, int i) {
        this.$information = reviewDraft;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer p1_ = (Composer) p1;
        ReviewProductHeaderKt.ProductInfo(this.$information, p1_, RecomposeScopeImplKt.updateChangedFlags(9));
        return Unit.INSTANCE;
    }
}
