package app.launch;

import app.dialog.filter.UndeliverableErrorHandler;

import kr.co.quavorix.brandi_app.RootApplication;

public final class RootAppConsumer implements xl.a_2 {
    public final UndeliverableErrorHandler handler;

    public RootAppConsumer(UndeliverableErrorHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void accept(Object message) {
        RootApplication app = RootApplication.instance;
        handler.invoke(message);
    }
}
