/*
 * Tagged route hierarchy split into two abstract groups: ProductRouteState, which holds
 * LoadingState and ErrorState as plain classes, and ProductRouteLoaded. Of these, only
 * DefaultLoaded has one shared INSTANCE.
 */
package app.home.products;

import app.base.ui.Tagged;

public abstract class ProductRoute implements Tagged {

    public abstract static class ProductRouteState extends ProductRoute {

        public static final class LoadingState extends ProductRouteState {

        }
        public static final class ErrorState extends ProductRouteState {
        }
    }
    public abstract static class ProductRouteLoaded extends ProductRoute {

        public static final class DefaultLoaded extends ProductRouteLoaded {
            public static final DefaultLoaded INSTANCE = new DefaultLoaded();

        }
    }

}
