package review;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import draft.ReviewDraft;

import u0.e2_2;
import u0.k_2;

public final class ReviewPhotoLambda implements Function2 {
    public final ReviewDraft $information;

    public ReviewPhotoLambda(ReviewDraft reviewDraft, int i) {
        this.$information = reviewDraft;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        k_2 p1_ = (k_2) p1;
        // The captured draft goes to ProductInfo with the fixed value 9, and the second argument
        // is ignored.
        ReviewProductHeader.ProductInfo(this.$information, p1_, e2_2.a(9));
        return Unit.INSTANCE;
    }
}
