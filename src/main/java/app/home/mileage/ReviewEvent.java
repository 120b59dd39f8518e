/*
 * Review screen events as PagerScreenEvent values: a default event and a default sub event, each a
 * single shared instance compared by identity.
 */
package app.home.mileage;

import app.base.ui.PagerScreenEvent;

public abstract class ReviewEvent implements PagerScreenEvent {

    public static final class ReviewDefault extends ReviewEvent {
        public static final ReviewDefault instance = new ReviewDefault();
    }


    public abstract static class ReviewSubEvent extends ReviewEvent {

        public static final class ReviewSubDefault extends ReviewSubEvent {
            public static final ReviewSubDefault instance = new ReviewSubDefault();
        }

    }

}
