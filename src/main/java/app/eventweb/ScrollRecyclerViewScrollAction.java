/*
 * A one-argument Kotlin callback applied to a ScrollRecyclerView scroll-change listener: it logs
 * the x and y offsets it was built with, then notifies the listener.
 */
package app.eventweb;

import androidx.recyclerview.widget.RecyclerView;

import logging.AppLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kr.co.quavorix.brandi_app.app.view.ScrollRecyclerView;

public final class ScrollRecyclerViewScrollAction implements Function1 {
    public final int offsetX;
    public final int offsetY;

    public ScrollRecyclerViewScrollAction(int offsetX, int offsetY, RecyclerView scrollRecyclerView) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        // The argument must be an OnScrollRecyclerChangeListener; any other type throws
        // ClassCastException here.
        ScrollRecyclerView.OnScrollRecyclerChangeListener changeListener = (ScrollRecyclerView.OnScrollRecyclerChangeListener) value;
        AppLogger.d("ScrollRecyclerView >> " + this.offsetX + " " + this.offsetY);
        changeListener.onScrollRecyclerChanged();
        return Unit.INSTANCE;
    }
}
