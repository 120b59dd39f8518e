package review;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import brandi.response.PhotoReviewData;

import app.page.inquiry.ProductReviewFragment;

import androidx.compose.runtime.MutableState;

public final class ReviewSwitchLambda implements Function1 {
    public final int value;
    public final Object target;

    public ReviewSwitchLambda(int value, Object target) {
        this.value = value;
        this.target = target;
    }

    /**
     * Value 0 expects target to be a MutableState and sets it to false, ignoring payload. Any other value
     * expects a ProductReviewFragment, and otherwise the cast throws.
     */
    @Override
    public final Object invoke(Object payload) {
        switch (this.value) {
            case 0: {
                MutableState mutableState = (MutableState) this.target;
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            default: {
                ProductReviewFragment productReviewFragment = (ProductReviewFragment) this.target;
                PhotoReviewData photoReviewData = (PhotoReviewData) payload;
                // A null payload hands null to setReviewImagesData.
                productReviewFragment.getReviewController().setReviewImagesData(photoReviewData != null ? photoReviewData.getData() : null);
                return Unit.INSTANCE;
            }
        }
    }
}
