/*
 * A Kotlin callback that notifies a ScrollRecyclerView scroll-state listener and logs the new
 * scroll state it was created with.
 */
package app.eventweb;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import logging.AppLogger;

import kr.co.quavorix.brandi_app.app.view.ScrollRecyclerView;

public final class ScrollStateChangedAction implements Function1 {
    public final int newState;

    public ScrollStateChangedAction(int newState) {
        this.newState = newState;
    }

    @Override
    public final Object invoke(Object listenerObj) {
        // The cast throws ClassCastException for any other argument type. The listener is notified
        // before the log line is written.
        ScrollRecyclerView.OnScrollStateChangedListener listener = (ScrollRecyclerView.OnScrollStateChangedListener) listenerObj;
        listener.onScrollStateChanged();
        AppLogger.d("ScrollRecyclerView >> newState >> " + newState);
        return Unit.INSTANCE;
    }
}
