package review;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import response.Review;

import app.data.DatabaseRepository;

import app.compose.EventHandler;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ReviewSubmitLambda implements Function2 {
    public final Modifier $modifier;
    public final Review $review;
    public final boolean $enabled;
    public final DatabaseRepository $repository;
    public final EventHandler $onEvent;

    public ReviewSubmitLambda(Modifier modifier, Review review, boolean z, DatabaseRepository databaseRepository, EventHandler eventHandler, int i) {
        this.$modifier = modifier;
        this.$review = review;
        this.$enabled = z;
        this.$repository = databaseRepository;
        this.$onEvent = eventHandler;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer p1_ = (Composer) p1;
        // All five captured values go to ReviewLikeBar in declaration order. The trailing value is
        // the constant 4103 whatever was captured, and the second argument is not read.
        ReviewLikeKt.ReviewLikeBar(this.$modifier, this.$review, this.$enabled, this.$repository, this.$onEvent, p1_, RecomposeScopeImplKt.updateChangedFlags(4103));
        return Unit.INSTANCE;
    }
}
