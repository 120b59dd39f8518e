/*
 * RxJava Consumer that passes each Throwable it receives straight to the wrapped
 * UndeliverableErrorHandler.
 */
package app.launch;

import app.dialog.filter.UndeliverableErrorHandler;

import io.reactivex.rxjava3.functions.Consumer;

import kr.co.quavorix.brandi_app.RootApplication;

public final class RootAppConsumer implements Consumer<Throwable> {
    public final UndeliverableErrorHandler handler;

    public RootAppConsumer(UndeliverableErrorHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void accept(Throwable message) {
        RootApplication app = RootApplication.instance;
        // The handler runs on the calling thread, and anything it throws propagates out of accept.
        handler.invoke(message);
    }
}
