/*
 * Review-write event for a star-rating click. It holds the chosen rating as an int and compares by
 * that value alone.
 */
package app.page.handlers;

import kr.co.quavorix.brandi_app.app.page.review_write_act.ReviewWriteEvent;

public final class OnClickStarRatingEvent extends ReviewWriteEvent {
    public final int rating;

    public OnClickStarRatingEvent(int rating) {
        this.rating = rating;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof OnClickStarRatingEvent)) {
            return false;
        } else {
            OnClickStarRatingEvent event = (OnClickStarRatingEvent) other;
            // Only the rating is compared, so two clicks on the same star count as equal events.
            return rating == event.rating;
        }
    }

    @Override
    public int hashCode() {
        // The rating serves as its own hash, e.g. rating 4 hashes to 4, consistent with equals.
        return rating;
    }

    @Override
    public String toString() {
        return "OnClickStarRatingEvent(rating=" + this.rating + ")";
    }
}
