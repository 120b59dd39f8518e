/*
 * Captures a modifier, a Review, an enabled flag, a DatabaseRepository and an EventHandler so
 * ReviewLikeKt.ReviewLikeBar can be called later as a two-argument function. invoke casts its
 * first argument to k_2, ignores the second, and forwards the five values in constructor order.
 */
package review;

import androidx.compose.ui.e_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import response.Review;

import app.data.DatabaseRepository;

import app.compose.EventHandler;

import u0.e2_2;
import u0.k_2;

public final class ReviewSubmitLambda implements Function2 {
    public final e_2 $modifier;
    public final Review $review;
    public final boolean $enabled;
    public final DatabaseRepository $repository;
    public final EventHandler $onEvent;

    public ReviewSubmitLambda(e_2 modifier, Review review, boolean z, DatabaseRepository databaseRepository, EventHandler eventHandler, int i) {
        this.$modifier = modifier;
        this.$review = review;
        this.$enabled = z;
        this.$repository = databaseRepository;
        this.$onEvent = eventHandler;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        k_2 p1_ = (k_2) p1;
        ReviewLikeKt.ReviewLikeBar(this.$modifier, this.$review, this.$enabled, this.$repository, this.$onEvent, p1_, e2_2.a(4103));
        return Unit.INSTANCE;
    }
}
