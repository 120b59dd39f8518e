/*
 * Defines a closed set of tab outcomes: a loading branch with a single Initial state, and a
 * content branch with empty and error cases.
 */
package app.product.tab;

import app.base.ui.Tagged;

public abstract class Outcome implements Tagged {

    public static abstract class Loading extends Outcome {

        public static final class Initial extends Loading {
            /**
             * Shared singleton, so Initial states can be compared by identity.
             */
            public static final Initial instance = new Initial();
        }

        public Loading() {
        }
    }

    public static abstract class Content2 extends Outcome {

        public static final class EmptyContent extends Content2 {
        }

        public static final class ErrorContent extends Content2 {
        }

        public Content2() {
        }
    }
}
