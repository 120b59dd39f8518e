package app.home.mileage;

import app.base.ui.Tagged;

public abstract class ProductListEvent implements Tagged {

    public abstract static class ProductFilterEvent extends ProductListEvent {

        /**
         * Stateless reset event; use the shared instance instead of creating new objects.
         */
        public static final class ProductFilterReset extends ProductFilterEvent {
            public static final ProductFilterReset instance = new ProductFilterReset();
        }

    }

}
