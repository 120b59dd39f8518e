/*
 * Abstract Tagged state that nests an abstract ReviewStateBase, which holds a ReviewStateEmpty
 * singleton.
 */
package newproduct;

import app.base.ui.Tagged;

public abstract class ReviewState implements Tagged {

    public abstract static class ReviewStateBase extends ReviewState {
        public static final class ReviewStateEmpty extends ReviewStateBase {
            public static final ReviewStateEmpty INSTANCE = new ReviewStateEmpty();
        }
    }
}
