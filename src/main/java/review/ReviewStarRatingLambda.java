package review;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.text.AnnotatedString;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ReviewStarRatingLambda implements Function2 {
    public final AnnotatedString $ratingState;

    public ReviewStarRatingLambda(AnnotatedString annotatedString, int i) {
        this.$ratingState = annotatedString;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer p1_ = (Composer) p1;
        // The captured string is always passed with the fixed value 1, and the second argument is
        // ignored.
        MessageKt.AnnotatedMessage(this.$ratingState, p1_, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
