/*
 * Holds three shared singletons: a Runnable that does nothing, an EmptyAction with only a
 * toString, and an ErrorConsumer that routes unhandled errors to RxPlugins.onError.
 */
package rx.functions;

import callbacks.ValueConsumer;

import exceptions.UnhandledErrorException;

import plugins.RxPlugins;

public final class Functions {

    public static final EmptyRunnable EMPTY_RUNNABLE = new EmptyRunnable();
    public static final EmptyAction   EMPTY_ACTION   = new EmptyAction();
    public static final ErrorConsumer ERROR_CONSUMER = new ErrorConsumer();

    public static final class EmptyRunnable implements Runnable {

        @Override
        public final void run() {
            // Do nothing.
        }

        @Override
        public final String toString() {
            return "EmptyRunnable";
        }

    }

    public static final class EmptyAction {

        @Override
        public final String toString() {
            return "EmptyAction";
        }

    }

    public static final class ErrorConsumer implements ValueConsumer {

        @Override
        public final void accept(Object value) {
            // The cast fails with ClassCastException for any value that is not a Throwable; null
            // passes through.
            Throwable throwable = (Throwable) value;

            // A null throwable appears as "null" in the message and is replaced by a new
            // NullPointerException as the second constructor argument.
            RxPlugins.onError(
                    new UnhandledErrorException(
                            "The exception was not handled due to missing onError handler in the subscribe() method call. Further reading: https://github.com/ReactiveX/RxJava/wiki/Error-Handling"
                                    + " | " + throwable,
                            throwable == null ? new NullPointerException() : throwable
                    )
            );
        }

    }

}
